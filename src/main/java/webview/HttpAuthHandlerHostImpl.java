/*
 * Host API for HTTP auth handlers; it keeps the instance registry it was built with.
 */
package webview;

public final class HttpAuthHandlerHostImpl implements WebViewApi.HttpAuthHandlerHost {
  public final InstanceRegistry instanceManager;

  public HttpAuthHandlerHostImpl(InstanceRegistry instanceManager) {
    this.instanceManager = instanceManager;
  }
}
