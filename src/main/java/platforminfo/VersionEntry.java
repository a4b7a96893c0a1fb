/*
 * Holds one library name and its version as an immutable value.
 */
package platforminfo;

public record VersionEntry(String name, String version) {
}
