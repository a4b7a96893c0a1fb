/*
 * Builds the picker delegate only when an activity is given, so getDelegate returns null for a
 * plugin made without one.
 */
package picker;

import android.app.Activity;

public final class PickerPlugin implements PickerApi.Host {
  private final PickerDelegate delegate;

  /** activity is the foreground activity, or null when the plugin has none. */
  public PickerPlugin(Activity activity) {
    delegate = activity == null ? null : new PickerDelegate(activity);
  }

  public PickerDelegate getDelegate() {
    return delegate;
  }
}
