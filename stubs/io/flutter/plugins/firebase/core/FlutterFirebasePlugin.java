// Stand-in for the Firebase plugins' shared base: the pool that their work runs on.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePlugin {
  public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
