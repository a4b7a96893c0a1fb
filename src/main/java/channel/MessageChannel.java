/*
 * Sends typed messages to Dart over a named channel. send encodes the message with the codec and
 * hands the bytes to the messenger, then decodes the reply bytes before passing them to the
 * listener.
 */
package channel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class MessageChannel<T> {
  public final Messenger messenger;
  public final String name;
  public final MessageCodec codec;

  public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void send(T message, ResponseListener listener) {
    // A null listener passes no callback to the messenger, so nothing decodes a reply.
    messenger.send(name, codec.encode(message),
        listener == null ? null : reply -> listener.onSuccess(codec.decode((ByteBuffer) reply)));
  }

  /** Calls a Dart method: the message is [method, arguments]. */
  @SuppressWarnings("unchecked")
  public void invokeMethod(String method, Object arguments, ResponseListener listener) {
    // The cast is unchecked and only holds for a channel whose T admits a list;
    // invokeMethod("tap", 3) sends ["tap", 3].
    send((T) new ArrayList<>(Arrays.asList(method, arguments)), listener);
  }

  public interface Handler {
    void handleRequest(Object message, Reply reply);
  }

  public interface ResponseListener {
    void onSuccess(Object reply);
  }
}
