/*
 * Host API for web storage; it keeps the instance registry it was built with.
 */
package webview;

public final class WebStorageHostImpl implements WebViewApi.WebStorageHost {
  public final InstanceRegistry instanceManager;

  public WebStorageHostImpl(InstanceRegistry instanceManager) {
    this.instanceManager = instanceManager;
  }
}
