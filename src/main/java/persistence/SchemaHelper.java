/*
 * Base for SQLite stores that opens the database at a fixed version of 1 with no cursor factory
 * and, on first creation, runs the given statements one by one.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** An SQLite store whose tables the given statements create when it is first opened. */
public abstract class SchemaHelper extends SQLiteOpenHelper {
  private final String[] schema;

  protected SchemaHelper(Context context, String name, String[] schema) {
    // The version is always 1, so SQLiteOpenHelper only ever calls onCreate for a new file.
    super(context, name, null, 1);
    this.schema = schema;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Order matters: a statement that depends on a table must come after it, and an exception from
    // execSQL stops creation at that statement.
    for (String statement : schema) {
      db.execSQL(statement);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
