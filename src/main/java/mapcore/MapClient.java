/*
 * Declares callbacks for a tapped cluster marker and for a finished map snapshot bitmap.
 */
package mapcore;

import android.graphics.Bitmap;

import mapmodel.Marker;

public final class MapClient {
  public interface MarkerTapListener {
    boolean onClusterTap(Marker marker);
  }

  public interface SnapshotCallback {
    void onSnapshot(Bitmap bitmap);
  }
}
