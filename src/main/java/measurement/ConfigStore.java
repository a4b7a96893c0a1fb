package measurement;

import com.google.android.gms.internal.measurement.z_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The apps' remote configs: which packages have event-editing rules, and their loaded evaluators. */
public final class ConfigStore {
  public final Set<String> eesPackages = new HashSet<>();
  public final Map<String, z_2> evaluatorCache = new HashMap<>();

  public boolean hasEesConfig(String packageName) {
    return eesPackages.contains(packageName);
  }
}
