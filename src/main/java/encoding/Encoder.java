/*
 * Writes a value to a stream, letting I/O failures escape as IOException.
 */
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder<T> {
  void encode(T value, OutputStream out) throws IOException;
}
