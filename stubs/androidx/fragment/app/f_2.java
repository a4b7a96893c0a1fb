// Stand-in for the core plugin's pooled work; kind 8 sets automatic data collection of the named
// app and completes the source.
package androidx.fragment.app;

import com.google.firebase.FirebaseApp;

import tasks.TaskSource;

public final class f_2 implements Runnable {
  private final String name;
  private final Boolean enabled;
  private final TaskSource source;
  private final int kind;

  public f_2(String name, Boolean enabled, TaskSource source, int kind) {
    this.name = name;
    this.enabled = enabled;
    this.source = source;
    this.kind = kind;
  }

  @Override
  public void run() {
    try {
      FirebaseApp.getInstance(name).setDataCollectionDefaultEnabled(enabled);
    } catch (Exception e) {
      source.fail(e);
      return;
    }
    source.complete(null);
  }
}
