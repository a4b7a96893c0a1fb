// Stand-in for the measurement SDK's default event parameters message: a timestamp and a list of
// parameters, and its serialized bytes.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultParams {
  long timestamp;
  final List<Param> params = new ArrayList<>();

  public static Builder newBuilder() {
    return new Builder();
  }

  public static void setTimestamp(long timestamp, DefaultParams message) {
    message.timestamp = timestamp;
  }

  /**
   * Writes its own layout with DataOutputStream (timestamp, count, then each param) instead of the
   * protobuf wire format that a generated lite message emits.
   */
  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeLong(timestamp);
      out.writeInt(params.size());
      for (Param param : params) {
        param.write(out);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  public static final class Builder {
    public DefaultParams instance = new DefaultParams();
    private boolean built;

    /** Copies the message before a change once it has been built. */
    public void copyOnWrite() {
      if (built) {
        DefaultParams copy = new DefaultParams();
        copy.timestamp = instance.timestamp;
        copy.params.addAll(instance.params);
        instance = copy;
        built = false;
      }
    }

    public Builder addParam(Param.Builder param) {
      copyOnWrite();
      instance.params.add(param.message);
      return this;
    }

    public DefaultParams build() {
      built = true;
      return instance;
    }
  }
}
