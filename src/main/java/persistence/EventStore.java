/*
 * Keeps transport events in SQLite. SCHEMA lists the tables for contexts, events, event metadata
 * and dropped-event counts, and SchemaHelper creates them on first open. recordDrop appends one
 * row per call. tryWithCursor runs a cursor-reading function, such as IndexedFunction, and always
 * closes the cursor afterwards.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;

import clientmetrics.DroppedEvent;

public final class EventStore extends SchemaHelper {
  /**
   * The statements run in array order when the database is first created; events point at a
   * context through context_id and metadata at an event through event_id.
   */
  private static final String[] SCHEMA = {
    "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
        + " priority INTEGER NOT NULL, extras TEXT)",
    "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
        + " transport_name TEXT NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0, payload BLOB)",
    "CREATE TABLE event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)",
    "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
        + " events_dropped_count INTEGER NOT NULL)",
  };

  public EventStore(Context context, String name) {
    super(context, name, SCHEMA);
  }

  /**
   * Every call inserts a new row, so drops for the same source and reason pile up as separate rows
   * rather than one summed row. The reason is stored as its enum ordinal, so reordering the enum
   * changes what stored numbers mean.
   */
  public void recordDrop(int count, DroppedEvent.Reason reason, String logSource) {
    getWritableDatabase().execSQL(
        "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
        new Object[] {logSource, reason.ordinal(), count});
  }

  /** Applies the function to the cursor and closes the cursor, whatever happens. */
  public static Object tryWithCursor(Cursor cursor, Function function) {
    // If apply throws, the finally still closes the cursor and the exception then propagates to
    // the caller.
    try {
      return function.apply(cursor);
    } finally {
      cursor.close();
    }
  }

  public interface Function {
    Object apply(Object value);
  }

  public record Metadata(String name, String value) {
  }
}
