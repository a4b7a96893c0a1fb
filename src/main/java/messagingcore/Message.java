/*
 * An incoming message: its id, its sender and its string data pairs.
 */
package messagingcore;

import java.util.Map;

public record Message(String messageId, String from, Map<String, String> data) {
}
