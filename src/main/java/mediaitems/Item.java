package mediaitems;

public final class Item {
  public final String mediaId;

  public Item(String mediaId) {
    this.mediaId = mediaId;
  }
}
