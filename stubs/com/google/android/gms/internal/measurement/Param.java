// Stand-in for the measurement SDK's event parameter message: a name and one value.
package com.google.android.gms.internal.measurement;

import java.io.DataOutputStream;
import java.io.IOException;

public final class Param {
  String name;
  Object value;

  public static Builder newBuilder() {
    return new Builder();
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

  public static final class Builder {
    final Param message = new Param();

    public Builder setName(String name) {
      message.name = name;
      return this;
    }

    /**
     * A null name or string is stored as given in this stub, unlike protobuf-generated setters,
     * which throw on null.
     */
    public Builder setString(String value) {
      message.value = value;
      return this;
    }

    public Builder setLong(long value) {
      message.value = value;
      return this;
    }

    public Builder setDouble(double value) {
      message.value = value;
      return this;
    }
  }
}
