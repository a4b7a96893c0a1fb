/*
 * An Event acts on the single listener passed to invoke.
 */
package mediautil;

public final class ListenerSet {
  public interface Event {
    void invoke(Object listener);
  }
}
