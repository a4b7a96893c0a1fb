/*
 * Static pass-throughs to ViewConfiguration's per-device fling velocity limits. They take the
 * input device id, the motion axis and a last argument passed on as given, and return the scaled
 * maximum or minimum velocity.
 */
package flutter.plugins.bridge;

import android.view.ViewConfiguration;

public final class ViewFlingHelper {
  public static int getMaximumFlingVelocity(
      ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int deviceIdAndSource) {
    return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, deviceIdAndSource);
  }
  public static int getMinimumFlingVelocity(
      ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int deviceIdAndSource) {
    return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, deviceIdAndSource);
  }
}
