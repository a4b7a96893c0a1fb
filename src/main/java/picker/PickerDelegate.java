/*
 * Holds at most one waiting pick. setPendingCall records the type, options and result only when
 * none is waiting. A caller that gets false can answer the new call with finishWithAlreadyActive.
 */
package picker;

import android.app.Activity;

/** Starts picks from the activity and keeps the one call that waits for the picked media. */
public final class PickerDelegate {
  public final Activity activity;
  public int pendingType;
  public Object pendingOptions;
  public PickerApi.Host.PickResult pendingResult;

  public PickerDelegate(Activity activity) {
    this.activity = activity;
  }

  /** Keeps the call unless another one is pending; false when one is. */
  public synchronized boolean setPendingCall(int type, Object options, PickerApi.Host.PickResult result) {
    // The check and the three writes share the object's lock, so of two threads starting a pick at
    // once only one can succeed.
    if (pendingResult != null) {
      return false;
    }
    pendingType = type;
    pendingOptions = options;
    pendingResult = result;
    return true;
  }

  public static void finishWithAlreadyActive(PickerApi.Host.PickResult result) {
    // Answers only the new call, with the already_active code; any pending call stays as it was.
    result.error(new PickerApi.PickerError("already_active", "Image picker is already active"));
  }
}
