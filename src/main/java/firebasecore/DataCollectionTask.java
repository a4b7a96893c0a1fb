/*
 * Sets the named app's default for automatic data collection, then completes the task source, so
 * that a reply waiting on its task can be sent.
 */
package firebasecore;

import com.google.firebase.FirebaseApp;

import tasks.TaskSource;

/** Pooled work of the core plugin; kind 8 sets automatic data collection of the named app. */
public final class DataCollectionTask implements Runnable {
  private final String name;
  private final Boolean enabled;
  private final TaskSource source;
  private final int kind;

  public DataCollectionTask(String name, Boolean enabled, TaskSource source, int kind) {
    this.name = name;
    this.enabled = enabled;
    this.source = source;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Any failure, such as there being no app with that name, fails the source instead of escaping
    // run, and the return keeps the source from also being completed.
    try {
      FirebaseApp.getInstance(name).setDataCollectionDefaultEnabled(enabled);
    } catch (Exception e) {
      source.fail(e);
      return;
    }
    source.complete(null);
  }
}
