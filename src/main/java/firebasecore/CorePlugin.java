/*
 * Serves both core host interfaces; completeWith links a task to a channel reply, so the reply
 * goes out only when the task finishes.
 */
package firebasecore;

import channel.ResultReply;
import tasks.TaskSource;

public final class CorePlugin implements CoreApi.AppApi, CoreApi.CoreHostApi {
  /** Replies with the task's result once it completes, or with its error. */
  public static void completeWith(TaskSource source, ResultReply result) {
    source.task.addCompleteListener(task -> {
      if (task.isSuccessful()) {
        result.success(task.getResult());
      } else {
        result.error(task.getException());
      }
    });
  }
}
