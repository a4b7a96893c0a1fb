/*
 * Host API for the cookie manager; it keeps the instance registry it was built with.
 */
package webview;

public final class CookieManagerHostImpl implements WebViewApi.CookieManagerHost {
  public final InstanceRegistry instanceManager;

  public CookieManagerHostImpl(InstanceRegistry instanceManager) {
    this.instanceManager = instanceManager;
  }
}
