/*
 * Turns a cluster into channel data: the manager id and its markers' ids, in the cluster's
 * iteration order.
 */
package mapsplugin;

import java.util.ArrayList;
import java.util.List;

import clustering.Cluster;

public final class Convert {
  public static MapsApi.ClusterData toClusterData(String clusterManagerId, Cluster cluster) {
    List<String> markerIds = new ArrayList<>();
    for (Object item : cluster.items()) {
      // Every item must be a MarkerHolder, or the cast throws ClassCastException.
      markerIds.add(((MarkerHolder) item).markerId);
    }
    return new MapsApi.ClusterData(clusterManagerId, markerIds);
  }
}
