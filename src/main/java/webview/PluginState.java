/*
 * The registry is created with the state and never replaced, since the field is final.
 */
package webview;

/** What the web view plugin keeps while it is attached: the registry its host APIs share. */
public final class PluginState {
  public final InstanceRegistry registry = new InstanceRegistry();
}
