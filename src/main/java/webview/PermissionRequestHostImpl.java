/*
 * Host API for permission requests; it keeps the instance registry it was built with.
 */
package webview;

public final class PermissionRequestHostImpl implements WebViewApi.PermissionRequestHost {
  public final InstanceRegistry instanceManager;

  public PermissionRequestHostImpl(InstanceRegistry instanceManager) {
    this.instanceManager = instanceManager;
  }
}
