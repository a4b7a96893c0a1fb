/*
 * Declares the browser channel's host interface and option types, and wrapError, which turns any
 * throwable into the channel's error reply list.
 */
package browser;

import java.util.ArrayList;

import channel.ChannelError;

public final class BrowserApi {
  public static ArrayList<Object> wrapError(Throwable error) {
    return ChannelError.wrap(error);
  }

  public interface Host {
  }

  public static final class ViewOptions {
  }

  public static final class TabOptions {
  }
}
