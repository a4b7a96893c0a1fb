/*
 * A fixed list over an array: get casts each element back to E, size is the array length, and an
 * index out of range throws.
 */
package collect;

public final class FrozenList<E> extends BaseList<E> {
  private final Object[] items;

  FrozenList(Object[] items) {
    this.items = items;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
