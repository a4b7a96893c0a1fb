/*
 * Takes one item of any type and returns nothing.
 */
package mediautil;

public interface Consumer {
  void accept(Object item);
}
