package mapsplugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import channel.ChannelError;
import channel.MessageCodec;
import channel.Messenger;
import channel.Reply;
import channel.ResultReply;

/** The maps plugin's messages to and from its Dart side. */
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

  /** A cluster of markers as the Dart side sees it. */
  public static final class ClusterData implements Serializable {
    public final String clusterManagerId;
    public final List<String> markerIds;

    public ClusterData(String clusterManagerId, List<String> markerIds) {
      this.clusterManagerId = clusterManagerId;
      this.markerIds = markerIds;
    }
  }

  /** Calls into the Dart side of one map; the suffix tells maps apart. */
  public static final class CallbackApi {
    public final Messenger messenger;
    public final String channelSuffix;

    public CallbackApi(Messenger messenger, String suffix) {
      this.messenger = messenger;
      this.channelSuffix = suffix.isEmpty() ? "" : "." + suffix;
    }
  }

  public static final class MapsCodec extends MessageCodec {
    public static final MapsCodec INSTANCE = new MapsCodec();
  }
}
