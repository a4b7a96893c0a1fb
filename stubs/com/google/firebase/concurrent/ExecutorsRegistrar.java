// Stand-in for Firebase's executors: SCHEDULER gives the one shared scheduled executor.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
  private static ScheduledExecutorService scheduled;

  public static final Supplier<ScheduledExecutorService> SCHEDULER = () -> {
    synchronized (ExecutorsRegistrar.class) {
      if (scheduled == null) {
        scheduled = Executors.newSingleThreadScheduledExecutor();
      }
      return scheduled;
    }
  };
}
