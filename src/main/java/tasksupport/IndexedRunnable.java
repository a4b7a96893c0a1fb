/*
 * Initializes a named app from the given options on the calling thread and settles the task source
 * with the outcome. On success the source gets a two-element list: the app's name and an
 * AppOptions rebuilt from the options the app holds. Any exception from initialization fails the
 * source instead, such as the IllegalStateException a name already in use produces.
 */
package tasksupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.Arrays;

import firebasecore.CoreApi;
import firebasecore.CorePlugin;
import tasks.TaskSource;

/** Plugin work run on a pool; kind 1 initializes the named app and gives [name, options]. */
public final class IndexedRunnable implements Runnable {
  public final CorePlugin plugin;
  public final CoreApi.AppOptions options;
  public final String name;
  public final TaskSource source;
  public final int kind;

  public IndexedRunnable(CorePlugin plugin, CoreApi.AppOptions options, String name, TaskSource source, int kind) {
    this.plugin = plugin;
    this.options = options;
    this.name = name;
    this.source = source;
    this.kind = kind;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    FirebaseApp app;
    try {
      // Only api key, app id and project id are carried over into the new options.
      app = FirebaseApp.initializeApp(
          new FirebaseOptions(options.apiKey(), options.appId(), options.projectId()), name);
    } catch (Exception e) {
      source.fail(e);
      // Returning here keeps complete from also running, because a source can only be finished
      // once.
      return;
    }
    // The reply is built from what the app reports back, not from the request, so the caller sees
    // the options the app actually holds.
    FirebaseOptions given = app.options;
    source.complete(Arrays.asList(app.name, new CoreApi.AppOptions(given.apiKey(), given.appId(), given.projectId())));
  }
}
