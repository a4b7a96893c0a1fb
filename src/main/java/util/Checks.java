/*
 * Guards that return their argument unchanged when it passes, so a check can wrap an expression
 * inline, and throw otherwise. requireNotEmpty rejects both null and the empty string.
 */
package util;

import android.text.TextUtils;

public final class Checks {
  public static String requireNotEmpty(String value) {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return value;
  }

  public static <T> T requireNonNull(T value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
    return value;
  }
}
