package channel;

/** Sends the answer to a message back to the side that sent it. */
public interface Reply {
  void reply(Object reply);
}
