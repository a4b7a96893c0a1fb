/*
 * Declares a callback that receives one result object when work is done.
 */
package webview;

public interface ReplyCallback {
  void onDone(Object result);
}
