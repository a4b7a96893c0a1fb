/*
 * Passes the Boolean from WebView's cookie removal to the channel reply as a success value, null
 * included.
 */
package webview;

import android.webkit.ValueCallback;

/** Replies whether removing the cookies removed any. */
public final class CookieRemovalCallback implements ValueCallback<Boolean> {
  public final CookieRemovalReply reply;

  public CookieRemovalCallback(CookieRemovalReply reply) {
    this.reply = reply;
  }

  @Override
  public void onReceiveValue(Boolean removed) {
    reply.success(removed);
  }
}
