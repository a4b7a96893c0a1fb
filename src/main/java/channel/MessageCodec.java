/*
 * Turns channel messages into bytes with Java object serialization and back again, wrapping I/O
 * and class failures in IllegalArgumentException in both directions.
 */
package channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/** Encodes channel messages as serialized Java objects. */
public class MessageCodec {
  public ByteBuffer encode(Object message) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(message);
    } catch (IOException e) {
      throw new IllegalArgumentException("Message can't be encoded", e);
    }
    // The try block closes the stream, which flushes it, before the bytes are taken, so the
    // serialized form is complete.
    return ByteBuffer.wrap(bytes.toByteArray());
  }

  public Object decode(ByteBuffer message) {
    // A null buffer decodes to null rather than failing.
    if (message == null) {
      return null;
    }
    // Only the bytes from the buffer's position to its limit are read, and the position moves past
    // them, so a given buffer decodes once.
    byte[] data = new byte[message.remaining()];
    message.get(data);
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
      return in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalArgumentException("Message can't be decoded", e);
    }
  }
}
