/*
 * Holds the maps channel's types: a snapshot result that replies through ResultReply, a coded
 * error, serializable cluster data, a per-map callback API and the shared codec.
 */
package mapsplugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import channel.ChannelError;
import channel.MessageCodec;
import channel.Messenger;
import channel.Reply;
import channel.ResultReply;

public final class MapsApi {
  public static final class SnapshotResult extends ResultReply {
    public SnapshotResult(ArrayList<Object> list, Reply reply) {
      super(list, reply);
    }
  }

  public static final class MapsError extends ChannelError {
    public MapsError(String code, String message, Object details) {
      super(code, message, details);
    }
  }

  public record ClusterData(String clusterManagerId, List<String> markerIds) implements Serializable {
  }

  /** Calls into the Dart side of one map; the suffix tells maps apart. */
  public static final class CallbackApi {
    public final Messenger messenger;
    public final String channelSuffix;

    public CallbackApi(Messenger messenger, String suffix) {
      this.messenger = messenger;
      // An empty suffix adds nothing; any other suffix gets a leading dot, so "3" becomes ".3".
      this.channelSuffix = suffix.isEmpty() ? "" : "." + suffix;
    }
  }

  public static final class MapsCodec extends MessageCodec {
    /**
     * A single instance serves every map, since the codec keeps no state.
     */
    public static final MapsCodec INSTANCE = new MapsCodec();
  }
}
