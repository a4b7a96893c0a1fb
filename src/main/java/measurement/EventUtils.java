package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.p3_2;

import java.util.HashMap;
import java.util.Map;

public final class EventUtils {
  public void setParamValue(p3_2.a_2 builder, Object value) {
    if (value instanceof Long) {
      builder.r((Long) value);
    } else if (value instanceof Double) {
      builder.q((Double) value);
    } else {
      builder.s(String.valueOf(value));
    }
  }

  /** The bundle's entries; deep turns nested bundles into maps too. */
  public static HashMap<String, Object> toMap(boolean deep, Bundle bundle) {
    HashMap<String, Object> map = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      map.put(key, deep && value instanceof Bundle ? toMap(true, (Bundle) value) : value);
    }
    return map;
  }

  public static Event toEvent(d_2 evaluated) {
    Bundle bundle = new Bundle();
    ParameterHelper helper = new ParameterHelper();
    for (Map.Entry<String, Object> entry : evaluated.c.entrySet()) {
      helper.putValue(bundle, entry.getKey(), entry.getValue());
    }
    return new Event(evaluated.a, new EventParams(bundle), "app", evaluated.b);
  }
}
