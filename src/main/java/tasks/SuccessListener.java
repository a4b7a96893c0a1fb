/*
 * Declares a callback that receives a single value of any type.
 */
package tasks;

public interface SuccessListener {
  void onReady(Object value);
}
