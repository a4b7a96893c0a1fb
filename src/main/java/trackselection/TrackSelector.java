package trackselection;

import collect.FrozenList;
import collect.Ranking;
import mediacommon.TrackGroup;

public final class TrackSelector {
  public static final Ranking<Integer> INTEGER_RANKING = Integer::compare;

  public interface TrackInfo {
    interface Factory {
      FrozenList buildSelection(int index, TrackGroup group, int[] permittedOverrides);
    }
  }

  public static final class Parameters {
  }

  /** One track of a group, as the renderer at rendererIndex may select it. */
  public static final class GroupTrackInfo implements TrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Parameters parameters;
    public final int permittedOverride;

    public GroupTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, Parameters parameters,
        int permittedOverride) {
      this.rendererIndex = rendererIndex;
      this.group = group;
      this.trackIndex = trackIndex;
      this.parameters = parameters;
      this.permittedOverride = permittedOverride;
    }
  }
}
