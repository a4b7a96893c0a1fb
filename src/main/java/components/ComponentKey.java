/*
 * Identifies components by class; as a record it compares its field, so keys for the same class
 * are equal.
 */
package components;

public record ComponentKey<T>(Class<T> type) {
  public static <T> ComponentKey<T> of(Class<T> type) {
    return new ComponentKey<>(type);
  }
}
