/*
 * Host API for the instance manager; it keeps the plugin state it belongs to.
 */
package webview;

public final class InstanceManagerHostImpl implements WebViewApi.InstanceManagerHost {
  public final PluginState owner;

  public InstanceManagerHostImpl(PluginState owner) {
    this.owner = owner;
  }
}
