package messagingcore;

import java.util.Map;

/** A message that arrived from the messaging server. */
public final class Message {
  public final String messageId;
  public final String from;
  public final Map<String, String> data;

  public Message(String messageId, String from, Map<String, String> data) {
    this.messageId = messageId;
    this.from = from;
    this.data = data;
  }
}
