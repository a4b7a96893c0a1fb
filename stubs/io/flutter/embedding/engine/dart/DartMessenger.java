// Stand-in for the Flutter engine's end of the channels: each message goes to the handler that the
// Dart side registered for its channel, and that handler's reply comes back to the sender.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import channel.MessageChannel;
import channel.Messenger;
import channel.Reply;

public final class DartMessenger implements Messenger {
  private final Map<String, MessageChannel.Handler> handlers = new HashMap<>();

  public void setMessageHandler(String channel, MessageChannel.Handler handler) {
    handlers.put(channel, handler);
  }

  @Override
  public void send(String channel, ByteBuffer message, Reply callback) {
    MessageChannel.Handler handler = handlers.get(channel);
    Reply reply = callback == null ? answer -> {} : callback;
    if (handler == null) {
      reply.reply(null);
    } else {
      // The handler runs at once on the calling thread, whereas the engine delivers messages to
      // Dart asynchronously.
      handler.handleRequest(message, reply);
    }
  }
}
