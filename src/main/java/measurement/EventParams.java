/*
 * Wraps an event's parameter bundle; copyBundle returns a new Bundle, so callers can change its
 * entries without touching this one.
 */
package measurement;

import android.os.Bundle;

public final class EventParams {
  public final Bundle bundle;

  public EventParams(Bundle bundle) {
    this.bundle = bundle;
  }

  public String getString(String key) {
    return bundle.getString(key);
  }

  public Bundle copyBundle() {
    return new Bundle(bundle);
  }
}
