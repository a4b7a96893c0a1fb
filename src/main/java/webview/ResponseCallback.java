/*
 * Declares a callback that takes a single response object when done.
 */
package webview;

public interface ResponseCallback {
  void onDone(Object result);
}
