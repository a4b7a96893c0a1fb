package mapsplugin;

import clustering.ClusterManager;

/** One map: hears cluster taps and reaches its Dart side through callbackApi. */
public final class MapController implements ClusterManager.ClickListener {
  public final MapsApi.CallbackApi callbackApi;

  public MapController(MapsApi.CallbackApi callbackApi) {
    this.callbackApi = callbackApi;
  }
}
