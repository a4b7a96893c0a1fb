/*
 * Write side of a task: complete and fail each finish it, and a second call of either throws
 * IllegalStateException from finish.
 */
package tasks;

public final class TaskSource<T> {
  public final Task<T> task = new Task<>();

  public void complete(T result) {
    task.finish(result, null);
  }

  public void fail(Exception exception) {
    task.finish(null, exception);
  }
}
