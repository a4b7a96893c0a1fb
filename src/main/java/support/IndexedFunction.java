/*
 * Reads a whole cursor into a list of ContentValues, one per row, with every column copied. The
 * cursor ends past its last row. Closing it is the caller's job, which EventStore.tryWithCursor
 * does.
 */
package support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import persistence.EventStore;

/** A cursor function chosen by kind; kind 4 turns every row into its column values. */
public final class IndexedFunction implements EventStore.Function {
  public final int kind;

  public IndexedFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object value) {
    Cursor cursor = (Cursor) value;
    List<ContentValues> rows = new ArrayList<>();
    // The first moveToNext from the start position lands on the first row, so an empty cursor
    // gives an empty list, not null.
    while (cursor.moveToNext()) {
      ContentValues row = new ContentValues();
      DatabaseUtils.cursorRowToContentValues(cursor, row);
      rows.add(row);
    }
    return rows;
  }
}
