/*
 * Serves app instance ids from the measurement store, which the constructor builds together with
 * the helper chain around it.
 */
package measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.UUID;

public final class EventService implements RemoteService {
  public final MeasurementHelper helper;

  public EventService(Context context) {
    helper = new MeasurementHelper(new StorageHelper(context, new AppMeasurementHost()));
  }

  /** The app's instance id, made the first time it is asked for and kept in the store. */
  @Override
  public synchronized String getAppInstanceId(AppInfo app) {
    // Because the method is synchronized, two calls on one service can't both miss the row and
    // both insert; a second insert would break the app_id primary key and throw.
    SQLiteDatabase db = helper.storage.database();
    try (Cursor cursor = db.rawQuery("SELECT app_instance_id FROM apps WHERE app_id = ?", new String[] {app.appId})) {
      if (cursor.moveToFirst()) {
        return cursor.getString(0);
      }
    }
    // A random UUID without its dashes gives a 32-character hex id.
    String id = UUID.randomUUID().toString().replace("-", "");
    ContentValues values = new ContentValues();
    values.put("app_id", app.appId);
    values.put("app_instance_id", id);
    db.insertOrThrow("apps", null, values);
    return id;
  }
}
