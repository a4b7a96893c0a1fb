/*
 * Wraps each intent to handle in a Request, whose own TaskSource lets the sender wait until it is
 * done.
 */
package messagingcore;

import android.content.Intent;

import tasks.TaskSource;

public final class WorkQueue {
  /** An intent to handle; completion completes when it has been handled. */
  public static final class Request {
    public final Intent intent;
    public final TaskSource<Void> completion = new TaskSource<>();

    public Request(Intent intent) {
      this.intent = intent;
    }
  }
}
