/*
 * Every channel logs under the Measurement tag; logArgs(1, 2, "Ids") writes "Ids: 1, 2" at the
 * channel's priority.
 */
package measurement;

import android.util.Log;

/** Writes log lines at one priority: the message, then its arguments. */
public final class LogChannel {
  public final int priority;

  public LogChannel(int priority) {
    this.priority = priority;
  }

  public void log(String message) {
    Log.println(priority, "Measurement", message);
  }

  public void logArg(Object arg, String message) {
    log(message + ": " + arg);
  }

  public void logArgs(Object arg1, Object arg2, String message) {
    log(message + ": " + arg1 + ", " + arg2);
  }
}
