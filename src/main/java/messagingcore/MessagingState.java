package messagingcore;

public final class MessagingState {
  public static final Object LOCK = new Object();
}
