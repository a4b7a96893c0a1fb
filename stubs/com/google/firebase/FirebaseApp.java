// Stand-in for Firebase's app object: named apps, their options and their data-collection flag.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
  private static final Map<String, FirebaseApp> APPS = new HashMap<>();
  public final String name;
  public final FirebaseOptions options;
  private boolean dataCollectionEnabled = true;

  private FirebaseApp(String name, FirebaseOptions options) {
    this.name = name;
    this.options = options;
  }

  public static FirebaseApp initializeApp(FirebaseOptions options, String name) {
    synchronized (APPS) {
      if (APPS.containsKey(name)) {
        throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
      }
      FirebaseApp app = new FirebaseApp(name, options);
      APPS.put(name, app);
      return app;
    }
  }

  public static FirebaseApp getInstance(String name) {
    synchronized (APPS) {
      FirebaseApp app = APPS.get(name);
      if (app == null) {
        throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
      }
      return app;
    }
  }

  public synchronized void setDataCollectionDefaultEnabled(Boolean enabled) {
    // Null gives true here and nothing is stored, whereas Firebase clears the saved value and
    // falls back to the manifest setting.
    dataCollectionEnabled = enabled == null || enabled;
  }

  /** Whether data collection is enabled by default. */
  public synchronized boolean isDataCollectionDefaultEnabled() {
    return dataCollectionEnabled;
  }
}
