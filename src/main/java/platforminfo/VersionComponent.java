/*
 * Declares the callback that works out a device type string from a context.
 */
package platforminfo;

import android.content.Context;

public final class VersionComponent {
  public interface Extractor {
    String detectDeviceType(Context context);
  }
}
