/*
 * Declares a function that turns a task into a value of any type.
 */
package tasks;

public interface Continuation {
  Object then(Task task);
}
