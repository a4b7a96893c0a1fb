/*
 * Builder gathers items in order, then build copies them into an array that backs a new
 * FrozenList, so later adds leave built lists unchanged.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list that can't be changed once built; add, set and remove throw. */
public abstract class BaseList<E> extends AbstractList<E> {
  public static final class Builder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public Builder<E> add(E item) {
      items.add(item);
      return this;
    }

    public FrozenList<E> build() {
      return new FrozenList<>(items.toArray());
    }
  }
}
