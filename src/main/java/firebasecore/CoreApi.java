/*
 * Groups the core plugin's host interfaces, each of which answers a call through a ResultReply
 * subclass, and the app options record, which is serializable so that MessageCodec can write it.
 */
package firebasecore;

import java.io.Serializable;
import java.util.ArrayList;

import channel.Reply;
import channel.ResultReply;

public final class CoreApi {
  public interface AppApi {
    final class Result extends ResultReply {
      public Result(ArrayList<Object> list, Reply reply) {
        super(list, reply);
      }
    }
  }

  public interface CoreHostApi {
    final class Result extends ResultReply {
      public Result(ArrayList<Object> list, Reply reply) {
        super(list, reply);
      }
    }
  }

  public record AppOptions(String apiKey, String appId, String projectId) implements Serializable {
  }
}
