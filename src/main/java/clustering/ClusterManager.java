/*
 * Holds the listener interface for cluster clicks, which MapController implements.
 */
package clustering;

public final class ClusterManager {
  public interface ClickListener {
  }
}
