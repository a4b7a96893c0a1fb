// Stand-in for the event-editing engine's event: name a, timestamp b, parameters c.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public final class d_2 {
  public final String a;
  public final long b;
  public final Map<String, Object> c;

  public d_2(String name, long timestamp, Map<String, Object> params) {
    a = name;
    b = timestamp;
    c = params;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof d_2 && a.equals(((d_2) other).a) && b == ((d_2) other).b
        && c.equals(((d_2) other).c);
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b, c);
  }
}
