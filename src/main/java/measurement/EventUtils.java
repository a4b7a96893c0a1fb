/*
 * Converts between event forms: parameter values into builder fields, bundles into maps, and
 * edited events back into Events.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EditorEvent;
import com.google.android.gms.internal.measurement.Param;

import java.util.HashMap;
import java.util.Map;

public final class EventUtils {
  public void setParamValue(Param.Builder builder, Object value) {
    // Longs and doubles keep their type; anything else, null included, is stored as its string
    // form, so true becomes "true".
    if (value instanceof Long) {
      builder.setLong((Long) value);
    } else if (value instanceof Double) {
      builder.setDouble((Double) value);
    } else {
      builder.setString(String.valueOf(value));
    }
  }

  /** The bundle's entries; deep turns nested bundles into maps too. */
  public static HashMap<String, Object> toMap(boolean deep, Bundle bundle) {
    HashMap<String, Object> map = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      // Only when deep is set are nested bundles turned into maps, recursively, so every level
      // becomes a map.
      map.put(key, deep && value instanceof Bundle ? toMap(true, (Bundle) value) : value);
    }
    return map;
  }

  public static Event toEvent(EditorEvent evaluated) {
    Bundle bundle = new Bundle();
    ParameterHelper helper = new ParameterHelper();
    for (Map.Entry<String, Object> entry : evaluated.params().entrySet()) {
      helper.putValue(bundle, entry.getKey(), entry.getValue());
    }
    // The origin is always "app", whatever the edited event came from.
    return new Event(evaluated.name(), new EventParams(bundle), "app", evaluated.timestamp());
  }
}
