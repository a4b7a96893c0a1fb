/*
 * Defines the channel error, which carries a code and details, and wrap, which builds the
 * three-item error list sent back to Dart.
 */
package channel;

import java.util.ArrayList;
import java.util.Arrays;

/** An error with a code that the Dart side reads; wrap turns any error into the reply list. */
public class ChannelError extends RuntimeException {
  public final String code;
  public final Object details;

  public ChannelError(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }

  public static ArrayList<Object> wrap(Throwable error) {
    if (error instanceof ChannelError) {
      ChannelError e = (ChannelError) error;
      return new ArrayList<>(Arrays.asList(e.code, e.getMessage(), e.details));
    }
    // Any other throwable becomes [simple class name, toString(), "Cause: " + cause]; an
    // IllegalStateException with no cause gives a third item of "Cause: null".
    return new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
        "Cause: " + error.getCause()));
  }
}
