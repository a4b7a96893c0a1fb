/*
 * original and current start null until set; added starts empty and is final, so it is never
 * replaced.
 */
package state;

import java.util.ArrayList;
import java.util.List;

/** The event an evaluation started with, the event as it stands now, and the events it created. */
public final class EvaluationState<T> {
  public T original;
  public T current;
  public final List<T> added = new ArrayList<>();
}
