/*
 * Declares a callback that relays one result object when work is done.
 */
package webview;

public interface ReplyRelay {
  void onDone(Object result);
}
