/*
 * Holds a fixed list of components and, for a key, returns a new set of the components that are
 * instances of the key's type.
 */
package components;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ComponentContainer {
  private final List<Object> components;

  public ComponentContainer(Object... components) {
    // List.of rejects a null component with NullPointerException.
    this.components = List.of(components);
  }

  public <T> Set<T> setOf(ComponentKey<T> key) {
    Set<T> set = new HashSet<>();
    for (Object component : components) {
      if (key.type().isInstance(component)) {
        set.add(key.type().cast(component));
      }
    }
    return set;
  }
}
