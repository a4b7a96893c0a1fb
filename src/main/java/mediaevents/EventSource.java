/*
 * Declares an empty listener interface for event sources.
 */
package mediaevents;

public final class EventSource {
  public interface Listener {
  }
}
