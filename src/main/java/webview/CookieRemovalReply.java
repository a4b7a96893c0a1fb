/*
 * Channel result reply for cookie removal; its arguments go unchanged to ResultReply.
 */
package webview;

import java.util.ArrayList;

import channel.Reply;
import channel.ResultReply;

public final class CookieRemovalReply extends ResultReply {
  public CookieRemovalReply(ArrayList<Object> list, Reply reply) {
    super(list, reply);
  }
}
