/*
 * Pairs a marker id with the id of the group it belongs to.
 */
package mapsplugin;

public final class MarkerHolder {
  public final String markerId;
  public final String groupId;

  public MarkerHolder(String markerId, String groupId) {
    this.markerId = markerId;
    this.groupId = groupId;
  }
}
