package firebasecore;

import java.util.ArrayList;

import channel.Reply;
import channel.ResultReply;

public final class CoreApi$CoreHostApi$Result extends ResultReply {
  public CoreApi$CoreHostApi$Result(ArrayList<Object> list, Reply reply) {
    super(list, reply);
  }
}
