/*
 * Marks a type as a fling host; it declares no methods.
 */
package flutter.plugins.bridge;

public interface FlingHost {
}
