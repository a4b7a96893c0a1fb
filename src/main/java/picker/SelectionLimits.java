/*
 * Works out how many items a multiple pick may return from the options and the photo picker's own
 * maximum.
 */
package picker;

import android.provider.MediaStore;

public final class SelectionLimits {
  /** The requested limit, capped at what the photo picker allows. */
  public static int maxItems(PickerApi.MediaOptions options) {
    int platformMax = MediaStore.getPickImagesMaxLimit();
    // With limit 5 and a platform maximum of 100 this gives 5; with limit 500 it gives 100. The
    // cast comes after min, so the value always fits an int.
    return options.limit == null ? platformMax : (int) Math.min(options.limit, platformMax);
  }
}
