/*
 * Listens for cluster clicks and keeps the callback API that reaches one map's Dart side.
 */
package mapsplugin;

import clustering.ClusterManager;

public final class MapController implements ClusterManager.ClickListener {
  public final MapsApi.CallbackApi callbackApi;

  public MapController(MapsApi.CallbackApi callbackApi) {
    this.callbackApi = callbackApi;
  }
}
