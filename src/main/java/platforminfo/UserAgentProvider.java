/*
 * Pairs the registered version entries with the shared version registry.
 */
package platforminfo;

import java.util.Set;

public record UserAgentProvider(Set<VersionEntry> entries, VersionRegistry registry) {
}
