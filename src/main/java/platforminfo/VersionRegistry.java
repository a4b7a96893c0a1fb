/*
 * The static field starts null, and nothing in this class assigns it.
 */
package platforminfo;

/** The versions that libraries register for all user agents; one for the process. */
public final class VersionRegistry {
  public static VersionRegistry instance;
}
