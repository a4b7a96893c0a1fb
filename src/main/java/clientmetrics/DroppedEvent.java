/*
 * Names why an event was dropped; the only reason is reaching the retry limit.
 */
package clientmetrics;

public final class DroppedEvent {
  public enum Reason {
    MAX_RETRIES_REACHED
  }
}
