/*
 * Sends encoded bytes on a named channel, with a reply callback that MessageChannel leaves null
 * when no listener waits.
 */
package channel;

import java.nio.ByteBuffer;

/** The engine's end of the channels: carries encoded messages to the Dart side. */
public interface Messenger {
  void send(String channel, ByteBuffer message, Reply callback);
}
