/*
 * Reads the Dart side's reply list and reports either error or success to the result.
 */
package mapsplugin;

import java.util.List;

import channel.MessageChannel;

/** Hands the Dart side's reply on a channel to the result: an error list or success. */
public final class ReplyHandler implements MessageChannel.ResponseListener {
  public final IgnoredResult result;
  public final String channelName;
  public final int kind;

  public ReplyHandler(IgnoredResult result, String channelName, int kind) {
    this.result = result;
    this.channelName = channelName;
    this.kind = kind;
  }

  @Override
  public void onSuccess(Object reply) {
    // A reply that is not a list, null included, is reported as the channel having no connection.
    if (!(reply instanceof List)) {
      result.error(new MapsApi.MapsError("channel-error",
          "Unable to establish connection on channel: \"" + channelName + "\".", ""));
    } else if (((List) reply).size() > 1) {
      List error = (List) reply;
      result.error(new MapsApi.MapsError((String) error.get(0), (String) error.get(1), error.get(2)));
    } else {
      result.success();
    }
  }
}
