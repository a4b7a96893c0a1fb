/*
 * A task completes exactly once through finish, which stores either a result or an exception under
 * the task's own lock; a second finish throws. Listeners added before completion are queued and
 * run by the finishing thread once the lock is released. Listeners added after completion run at
 * once on the thread that adds them. All getters share the same lock.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** Work that completes once, with a result or an exception, and then tells its listeners. */
public final class Task<T> {
  private boolean complete;
  private T result;
  private Exception exception;
  private final List<CompleteListener> listeners = new ArrayList<>();

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized boolean isSuccessful() {
    // A task that finished with no exception counts as successful even when its result is null.
    return complete && exception == null;
  }

  public synchronized T getResult() {
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  /** Runs the listener when the task completes, at once when it already has. */
  public void addCompleteListener(CompleteListener listener) {
    synchronized (this) {
      // Only the check and the add happen under the lock. A listener for a finished task runs
      // outside the lock, so other threads are not held up while it works.
      if (!complete) {
        listeners.add(listener);
        return;
      }
    }
    listener.onComplete(this);
  }

  void finish(T result, Exception exception) {
    synchronized (this) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
      this.exception = exception;
    }
    // Once complete is set, addCompleteListener stops adding to the list, so this loop sees the
    // final set of queued listeners in the order they were added.
    for (CompleteListener listener : listeners) {
      listener.onComplete(this);
    }
  }
}
