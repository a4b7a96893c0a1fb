/*
 * Applies queued topic changes while holding the object's lock, so two syncs never drain the queue
 * at once.
 */
package messagingcore;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

/** Keeps the topics the app is subscribed to; sync applies the changes that wait in pending. */
public final class TopicSubscriber {
  /** "+topic" subscribes, "-topic" unsubscribes. */
  public final Queue<String> pending = new ArrayDeque<>();
  public final Set<String> topics = new HashSet<>();

  public synchronized void sync() {
    // Changes drain in arrival order, so "+a" followed by "-a" leaves a unsubscribed.
    for (String change = pending.poll(); change != null; change = pending.poll()) {
      if (change.startsWith("+")) {
        topics.add(change.substring(1));
      } else {
        topics.remove(change.substring(1));
      }
    }
  }
}
