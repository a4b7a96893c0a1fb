/*
 * Declares an empty callback interface nested inside the registrar.
 */
package pluginbase;

public final class Registrar {
  public interface Callback {
  }
}
