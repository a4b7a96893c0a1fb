package measurement;

/** An id in a log line. */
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
