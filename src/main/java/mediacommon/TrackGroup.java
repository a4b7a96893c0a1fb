package mediacommon;

/** A group of tracks of the same content, one format each. */
public final class TrackGroup {
  public final int length;

  public TrackGroup(int length) {
    this.length = length;
  }
}
