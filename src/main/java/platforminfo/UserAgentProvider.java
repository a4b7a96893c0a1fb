package platforminfo;

import java.util.Set;

public final class UserAgentProvider {
  public final Set<VersionEntry> entries;
  public final VersionRegistry registry;

  public UserAgentProvider(Set<VersionEntry> entries, VersionRegistry registry) {
    this.entries = entries;
    this.registry = registry;
  }
}
