/*
 * Called once a task completes, whether it has a result or an exception.
 */
package tasks;

public interface CompleteListener {
  void onComplete(Task task);
}
