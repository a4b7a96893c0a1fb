/*
 * Bundles a location manager, a GPS client and a five-second request, and keeps the latest fix and
 * the latest NMEA sentence that its listeners receive.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import locationclient.LocationClient;

public final class LocationService {
  public final NmeaListener nmeaListener = new NmeaListener();
  public final LocationManager locationManager;
  /** null where no location provider serves the app. */
  public LocationClient locationClient;
  /**
   * The builder takes the interval in milliseconds, so updates are asked for every 5000 ms.
   */
  public final LocationRequest locationRequest = new LocationRequest.Builder(5000).build();
  public Location lastLocation;
  /**
   * Each update overwrites lastLocation, which stays null until the first fix arrives.
   */
  public final LocationListener locationCallback = location -> lastLocation = location;

  public LocationService(Context context) {
    locationManager = context.getSystemService(LocationManager.class);
    locationClient = new LocationClient(locationManager, LocationManager.GPS_PROVIDER);
  }
}
