package platforminfo;

import android.content.Context;

public final class VersionComponent {
  /** Reads one value of the user agent off the device. */
  public interface Extractor {
    String detectDeviceType(Context context);
  }
}
