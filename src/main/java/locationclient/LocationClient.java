/*
 * Requests location updates from one provider of a location manager.
 */
package locationclient;

import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

public final class LocationClient {
  public final LocationManager manager;
  public final String provider;

  public LocationClient(LocationManager manager, String provider) {
    this.manager = manager;
    this.provider = provider;
  }

  public void requestUpdates(LocationRequest request, LocationListener callback, Looper looper) {
    // The request's interval and minimum distance go to the provider-based call, and the callbacks
    // run on the looper's thread.
    manager.requestLocationUpdates(provider, request.getIntervalMillis(),
        request.getMinUpdateDistanceMeters(), callback, looper);
  }
}
