/*
 * Wraps an id so that log lines print it as it is, through toString.
 */
package measurement;

public final class LogIdentifier {
  public final String value;

  public LogIdentifier(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
