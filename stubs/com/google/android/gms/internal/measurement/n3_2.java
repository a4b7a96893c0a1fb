// Stand-in for the measurement SDK's default event parameters message: a timestamp and a list of
// parameters; j() gives its serialized bytes.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class n3_2 {
  long timestamp;
  final List<p3_2> params = new ArrayList<>();

  public static a_2 M() {
    return new a_2();
  }

  /** Sets the timestamp. */
  public static void J(long timestamp, n3_2 message) {
    message.timestamp = timestamp;
  }

  public byte[] j() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeLong(timestamp);
      out.writeInt(params.size());
      for (p3_2 param : params) {
        param.write(out);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  public static final class a_2 {
    public n3_2 r = new n3_2();
    private boolean built;

    /** Copies the message before a change once it has been built. */
    public void j() {
      if (built) {
        n3_2 copy = new n3_2();
        copy.timestamp = r.timestamp;
        copy.params.addAll(r.params);
        r = copy;
        built = false;
      }
    }

    /** Adds a parameter. */
    public a_2 l(p3_2.a_2 param) {
      j();
      r.params.add(param.message);
      return this;
    }

    /** Builds the message. */
    public Object h() {
      built = true;
      return r;
    }
  }
}
