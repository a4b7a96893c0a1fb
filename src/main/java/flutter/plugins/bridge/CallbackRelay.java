/*
 * One callback type shared by several bridge interfaces, with kind recording which use an instance
 * serves.
 */
package flutter.plugins.bridge;

import webview.ReplyForwarder;
import webview.ReplyRelay;
import webview.WebViewApi;

public final class CallbackRelay implements FlingTracker.ScrollCallback, ReplyForwarder, ReplyRelay, WebViewApi.ClientCallbacks.Reply {
  public final int kind;

  public CallbackRelay(int kind) {
    this.kind = kind;
  }

  /** Acknowledges that a call finished; every kind ignores what the reply carries. */
  @Override
  public void onDone(Object result) {
  }
}
