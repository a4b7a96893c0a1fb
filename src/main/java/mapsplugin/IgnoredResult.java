/*
 * Both outcomes do nothing, so callers never need to check how a call ended.
 */
package mapsplugin;

/** The result of a Dart call whose outcome nobody waits for. */
public final class IgnoredResult {
  public void success() {
  }

  public void error(Throwable error) {
  }
}
