/*
 * Keeps measurement.db with three tables: default parameters per app, raw events, and each app's
 * instance id. SchemaHelper receives the table statements, and database returns the writable
 * store.
 */
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import persistence.SchemaHelper;

/** The measurement store, in SQLite; only the thread that made it may use it. */
public final class StorageHelper extends SchemaHelper {
  private static final String[] SCHEMA = {
    "CREATE TABLE default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)",
    "CREATE TABLE raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, origin TEXT,"
        + " timestamp INTEGER NOT NULL, params TEXT)",
    "CREATE TABLE apps (app_id TEXT PRIMARY KEY, app_instance_id TEXT NOT NULL)",
  };

  public final AppMeasurementHost host;
  private final EventUtils utils = new EventUtils();
  /**
   * The field is set during construction, so the worker is whichever thread built the helper, such
   * as the thread running EventService's constructor.
   */
  private final Thread worker = Thread.currentThread();

  public StorageHelper(Context context, AppMeasurementHost host) {
    super(context, "measurement.db", SCHEMA);
    this.host = host;
  }

  public void checkThread() {
    // Every other thread gets IllegalStateException; the check compares thread identity only.
    if (Thread.currentThread() != worker) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  /** Opens the store, creating its tables the first time. */
  public void checkInitialized() {
    database();
  }

  public EventUtils utils() {
    return utils;
  }

  public Logger logger() {
    return host.logger;
  }

  public SQLiteDatabase database() {
    return getWritableDatabase();
  }
}
