/*
 * Wraps a reply callback and a list, so that a host method answers with either its result or a
 * wrapped error.
 */
package channel;

import java.util.ArrayList;

/** Answers a host call once: [result] on success, the error list on failure. */
public class ResultReply {
  public final ArrayList<Object> list;
  public final Reply reply;

  public ResultReply(ArrayList<Object> list, Reply reply) {
    this.list = list;
    this.reply = reply;
  }

  public void success(Object result) {
    // Inserting at 0 puts the result first and changes the list in place; an empty list becomes
    // [result].
    list.add(0, result);
    reply.reply(list);
  }

  public void error(Throwable error) {
    reply.reply(ChannelError.wrap(error));
  }
}
