/*
 * Keeps the cluster click listener and a cache that maps each shown marker to the cluster it
 * stands for.
 */
package clusterview;

import java.util.HashMap;
import java.util.Map;

import clustering.Cluster;
import clustering.ClusterManager;
import mapmodel.Marker;

public final class ClusterRenderer {
  public ClusterManager.ClickListener clickListener;
  public final MarkerCache markerCache = new MarkerCache();

  public static final class MarkerCache {
    public final Map<Marker, Cluster> clusters = new HashMap<>();
  }
}
