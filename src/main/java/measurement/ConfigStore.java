/*
 * hasEesConfig is a set lookup, so it is false for any package never added, null included;
 * evaluatorCache holds one editor per string key.
 */
package measurement;

import com.google.android.gms.internal.measurement.EventEditor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The apps' remote configs: which packages have event-editing rules, and their loaded evaluators. */
public final class ConfigStore {
  public final Set<String> eesPackages = new HashSet<>();
  public final Map<String, EventEditor> evaluatorCache = new HashMap<>();

  public boolean hasEesConfig(String packageName) {
    return eesPackages.contains(packageName);
  }
}
