package mediautil;

public final class ListenerSet {
  /** An event that is sent to each listener of the set. */
  public interface Event {
    void invoke(Object listener);
  }
}
