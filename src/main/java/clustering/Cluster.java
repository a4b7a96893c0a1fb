/*
 * A group of items of one type, read through its size and an items view that is the same backing
 * list.
 */
package clustering;

import java.util.Collection;
import java.util.List;

public final class Cluster<T> {
  private final List<T> items;

  public Cluster(List<T> items) {
    this.items = items;
  }

  public int size() {
    return items.size();
  }

  public Collection<T> items() {
    return items;
  }
}
