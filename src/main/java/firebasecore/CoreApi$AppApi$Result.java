package firebasecore;

import java.util.ArrayList;

import channel.Reply;
import channel.ResultReply;

public final class CoreApi$AppApi$Result extends ResultReply {
  public CoreApi$AppApi$Result(ArrayList<Object> list, Reply reply) {
    super(list, reply);
  }
}
