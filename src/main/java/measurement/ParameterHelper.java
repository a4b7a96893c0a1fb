/*
 * normalizeValue widens a value to one of the stored types, and putValue writes a value into a
 * bundle according to its type.
 */
package measurement;

import android.os.Bundle;

/** Keeps the parameter values that can be stored: strings, whole numbers and decimals. */
public final class ParameterHelper {
  /** The value as it is stored, or null when it can't be stored. */
  public Object normalizeValue(Object value, String name) {
    if (value instanceof String || value instanceof Long || value instanceof Double) {
      return value;
    }
    // Smaller whole numbers widen to Long, so Integer 7 becomes 7L.
    if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return ((Number) value).longValue();
    }
    if (value instanceof Float) {
      // Float widens to Double.
      return ((Float) value).doubleValue();
    }
    if (value instanceof Boolean) {
      // Booleans are stored as numbers: true gives 1L and false gives 0L.
      return (Boolean) value ? 1L : 0L;
    }
    return null;
  }

  public void putValue(Bundle bundle, String name, Object value) {
    if (value instanceof Long) {
      bundle.putLong(name, (Long) value);
    } else if (value instanceof Double) {
      bundle.putDouble(name, (Double) value);
    } else {
      // Any other value, null included, is stored as its string form.
      bundle.putString(name, String.valueOf(value));
    }
  }
}
