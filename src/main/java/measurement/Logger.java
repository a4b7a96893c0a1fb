/*
 * Gives one log channel per level; notice and info both log at INFO priority, and identifier wraps
 * an id for logging.
 */
package measurement;

import android.util.Log;

public final class Logger {
  public final LogChannel error = new LogChannel(Log.ERROR);
  public final LogChannel warning = new LogChannel(Log.WARN);
  public final LogChannel notice = new LogChannel(Log.INFO);
  public final LogChannel info = new LogChannel(Log.INFO);
  public final LogChannel verbose = new LogChannel(Log.VERBOSE);

  public static LogIdentifier identifier(String id) {
    return new LogIdentifier(id);
  }
}
