// Stand-in for the measurement SDK's event parameter message: a name and one value.
package com.google.android.gms.internal.measurement;

import java.io.DataOutputStream;
import java.io.IOException;

public final class p3_2 {
  String name;
  Object value;

  public static a_2 N() {
    return new a_2();
  }

  void write(DataOutputStream out) throws IOException {
    out.writeUTF(name);
    if (value instanceof Long) {
      out.writeByte('l');
      out.writeLong((Long) value);
    } else if (value instanceof Double) {
      out.writeByte('d');
      out.writeDouble((Double) value);
    } else {
      out.writeByte('s');
      out.writeUTF((String) value);
    }
  }

  public static final class a_2 {
    final p3_2 message = new p3_2();

    /** Sets the name. */
    public a_2 m(String name) {
      message.name = name;
      return this;
    }

    /** Sets a string value. */
    public a_2 s(String value) {
      message.value = value;
      return this;
    }

    /** Sets a whole-number value. */
    public a_2 r(long value) {
      message.value = value;
      return this;
    }

    /** Sets a decimal value. */
    public a_2 q(double value) {
      message.value = value;
      return this;
    }
  }
}
