/*
 * Host API for custom view callbacks; it keeps the instance registry it was built with.
 */
package webview;

public final class CustomViewCallbackHostImpl implements WebViewApi.CustomViewCallbackHost {
  public final InstanceRegistry instanceManager;

  public CustomViewCallbackHostImpl(InstanceRegistry instanceManager) {
    this.instanceManager = instanceManager;
  }
}
