package components;

public final class ComponentKey<T> {
  public final Class<T> type;

  private ComponentKey(Class<T> type) {
    this.type = type;
  }

  public static <T> ComponentKey<T> of(Class<T> type) {
    return new ComponentKey<>(type);
  }
}
