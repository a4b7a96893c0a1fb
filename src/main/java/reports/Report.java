package reports;

/** What happened to one message, for the delivery metrics. */
public final class Report {
  public final String messageId;
  public final String event;

  public Report(String messageId, String event) {
    this.messageId = messageId;
    this.event = event;
  }
}
