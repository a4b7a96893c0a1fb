package picker;

import java.util.ArrayList;

import channel.Reply;
import channel.ResultReply;

public final class PickerApi$Host$PickResult extends ResultReply {
  public PickerApi$Host$PickResult(ArrayList<Object> list, Reply reply) {
    super(list, reply);
  }
}
