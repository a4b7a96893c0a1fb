/*
 * Declares a handle interface with a single release method that takes no arguments.
 */
package sessions;

public final class SessionManager {
  public interface Handle {
    void release();
  }
}
