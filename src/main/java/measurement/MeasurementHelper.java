/*
 * Ties measurement to the store: it reaches the logger and the utilities through the storage
 * helper, and writes each incoming event as a raw_events row.
 */
package measurement;

import android.content.ContentValues;

import org.json.JSONObject;

public final class MeasurementHelper {
  public final StorageHelper storage;
  public final ConfigStore configStore = new ConfigStore();
  public final EventUtils utils;

  public MeasurementHelper(StorageHelper storage) {
    this.storage = storage;
    // utils is taken from the store once, so the two share one EventUtils.
    this.utils = storage.utils();
  }

  public static void ensureInitialized(Object component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
  }

  public Logger logger() {
    return storage.logger();
  }

  /** Events are handled on the store's worker thread only. */
  public void checkReady() {
    // Throws IllegalStateException when called from any thread other than the one that created the
    // storage helper.
    storage.checkThread();
  }

  public void handleEvent(Event event, AppInfo app) {
    handleEventForApp(event, app.appId);
  }

  public void handleEventForApp(Event event, String appId) {
    ContentValues values = new ContentValues();
    values.put("app_id", appId);
    values.put("name", event.name);
    values.put("origin", event.origin);
    values.put("timestamp", event.timestamp);
    // The parameter bundle is flattened deeply into maps and written as a JSON string, such as
    // {"level":3}.
    values.put("params", new JSONObject(EventUtils.toMap(true, event.params.bundle)).toString());
    // insertOrThrow raises SQLException on failure, such as a null app_id or name breaking NOT
    // NULL, instead of returning -1.
    storage.database().insertOrThrow("raw_events", null, values);
  }
}
