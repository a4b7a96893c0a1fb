/*
 * Declares the listener whose one method handles an event that has no arguments.
 */
package sessions;

public final class EventDispatcher {
  public interface Listener {
    void handleEvent();
  }
}
