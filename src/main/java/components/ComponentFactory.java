/*
 * Builds one component from a container, which it can query by key for other components.
 */
package components;

public interface ComponentFactory {
  Object createComponent(ComponentContainer container);
}
