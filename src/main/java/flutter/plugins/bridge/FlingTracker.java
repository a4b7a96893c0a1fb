/*
 * Holds per-gesture fling state for a scroll host: the velocity tracker, the last velocity, the
 * active pointer and the last touch coordinates, where -1 means none recorded yet.
 */
package flutter.plugins.bridge;

import android.content.Context;
import android.view.VelocityTracker;

import androidx.core.widget.NestedScrollView;

public final class FlingTracker {
  public final Context context;
  public final FlingHost host;
  public final ScrollCallback callback;
  public final ScrollListener listener;
  public VelocityTracker velocityTracker;
  public float lastVelocity;
  public int activePointerId = -1;
  public int lastX = -1;
  public int lastY = -1;
  /**
   * Starts as {Integer.MAX_VALUE, 0}.
   */
  public final int[] flingRange = new int[] {Integer.MAX_VALUE, 0};

  public FlingTracker(Context context, NestedScrollView.FlingTarget host) {
    this.context = context;
    this.host = host;
    // The callback and listener are kind-0 instances of the shared dispatcher classes.
    callback = new CallbackRelay(0);
    listener = new ServiceHandler(0);
  }
  public interface ScrollCallback {
  }
  public interface ScrollListener {
  }
}
