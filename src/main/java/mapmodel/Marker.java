package mapmodel;

public final class Marker {
  public final String id;

  public Marker(String id) {
    this.id = id;
  }
}
