/*
 * Marks a type as an animation callback; it declares no methods.
 */
package flutter.plugins.bridge;

public interface AnimationCallback {
}
