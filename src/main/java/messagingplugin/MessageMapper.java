/*
 * Turns a message into a channel map of its id, sender and a copy of its data, so later changes to
 * the map don't reach the message; null data throws NullPointerException.
 */
package messagingplugin;

import java.util.HashMap;

import messagingcore.Message;

public final class MessageMapper {
  public static HashMap<String, Object> toMap(Message message) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("messageId", message.messageId());
    map.put("from", message.from());
    map.put("data", new HashMap<>(message.data()));
    return map;
  }
}
