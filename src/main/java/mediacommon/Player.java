/*
 * Every listener method defaults to doing nothing, so an implementer overrides only the events it
 * needs.
 */
package mediacommon;

import java.util.List;

public final class Player {
  public interface Listener {
    default void onParametersChanged(PlaybackParameters parameters) {}

    default void onCuesChanged(List cues) {}

    default void notifyEvent() {}
  }
}
