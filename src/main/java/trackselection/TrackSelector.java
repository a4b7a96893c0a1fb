/*
 * Declares the factory that turns a track group and its permitted overrides into a frozen list of
 * track choices. It also declares the record for one choice: renderer index, group, track index,
 * parameters and the override it uses.
 */
package trackselection;

import collect.FrozenList;
import mediacommon.TrackGroup;

public final class TrackSelector {
  public interface TrackInfo {
    interface Factory {
      FrozenList buildSelection(int index, TrackGroup group, int[] permittedOverrides);
    }
  }

  public static final class Parameters {
  }

  public record GroupTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, Parameters parameters,
      int permittedOverride) implements TrackInfo {
  }
}
