/*
 * Declares a callback that forwards one result object when work is done.
 */
package webview;

public interface ReplyForwarder {
  void onDone(Object result);
}
