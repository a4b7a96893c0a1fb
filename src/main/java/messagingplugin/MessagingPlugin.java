/*
 * Opens the channel this plugin uses to talk to the Dart side, over the given messenger, under one
 * fixed channel name.
 */
package messagingplugin;

import channel.MessageChannel;
import channel.MessageCodec;
import channel.Messenger;

public final class MessagingPlugin {
  public final MessageChannel<Object> methodChannel;

  public MessagingPlugin(Messenger messenger) {
    methodChannel = new MessageChannel<>(messenger, "plugins.flutter.io/firebase_messaging", new MessageCodec(), null);
  }
}
