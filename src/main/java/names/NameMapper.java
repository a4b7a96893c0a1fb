/*
 * Translates a name through two arrays paired by index: a linear scan finds the first source that
 * matches and returns the target at that index.
 */
package names;

public final class NameMapper {
  /** The target name at the index of name among the sources, or null when it is not there. */
  public static String map(String name, String[] sources, String[] targets) {
    for (int i = 0; i < sources.length; i++) {
      // equals is called on the array element, so a null name never matches and ends in null.
      if (sources[i].equals(name)) {
        return targets[i];
      }
    }
    return null;
  }
}
