/*
 * Holds the types that cross the picker channel: the reply for a pick, the selection and options a
 * pick is asked with, and the error sent back. PickResult and PickerError pass their arguments
 * straight to the channel base classes.
 */
package picker;

import java.util.ArrayList;

import channel.ChannelError;
import channel.Reply;
import channel.ResultReply;

public final class PickerApi {
  public interface Host {
    final class PickResult extends ResultReply {
      public PickResult(ArrayList<Object> list, Reply reply) {
        super(list, reply);
      }
    }
  }

  /** What to pick: images, videos or both. */
  public static final class MediaSelection {
    /**
     * A plain int whose values the caller chooses; nothing here checks its range.
     */
    public final int type;

    public MediaSelection(int type) {
      this.type = type;
    }
  }

  public static final class MediaOptions {
    /**
     * Read together with limit: limit only matters when several items may be picked.
     */
    public final boolean allowMultiple;
    public final boolean usePhotoPicker;
    /** The most items a multiple pick may return; null for the platform's limit. */
    public final Long limit;

    public MediaOptions(boolean allowMultiple, boolean usePhotoPicker, Long limit) {
      this.allowMultiple = allowMultiple;
      this.usePhotoPicker = usePhotoPicker;
      this.limit = limit;
    }
  }

  public static final class PickerError extends ChannelError {
    public PickerError(String code, String message) {
      // No details object is ever sent with a picker error, only the code and the message.
      super(code, message, null);
    }
  }
}
