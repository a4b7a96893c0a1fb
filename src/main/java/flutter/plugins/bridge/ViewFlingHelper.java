package flutter.plugins.bridge;

import android.view.ViewConfiguration;

/**
 * Pass-through to the per-device fling limits. Device id, axis and source go through unchanged, so
 * callers choose which input device the limits are for.
 */
public final class ViewFlingHelper {
  public static int getMaximumFlingVelocity(
      ViewConfiguration view, int inputDeviceId, int axis, int deviceIdAndSource) {
    return view.getScaledMaximumFlingVelocity(inputDeviceId, axis, deviceIdAndSource);
  }
  public static int getMinimumFlingVelocity(
      ViewConfiguration view, int inputDeviceId, int axis, int deviceIdAndSource) {
    return view.getScaledMinimumFlingVelocity(inputDeviceId, axis, deviceIdAndSource);
  }
}
