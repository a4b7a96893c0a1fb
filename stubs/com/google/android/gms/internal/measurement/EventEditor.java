// Stand-in for the event-editing engine: evaluate records the event in state and applies the one
// edit that a caller set (a new name, events to add), or throws the failure that a caller set.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import state.EvaluationState;

public final class EventEditor {
  public final EvaluationState<EditorEvent> state = new EvaluationState<>();
  public String newName;
  public final List<EditorEvent> created = new ArrayList<>();
  public boolean applies = true;
  public EditorException failure;

  public boolean evaluate(EditorEvent event) throws EditorException {
    if (failure != null) {
      throw failure;
    }
    state.original = event;
    state.current = newName == null ? event : new EditorEvent(newName, event.timestamp(), event.params());
    state.added.clear();
    state.added.addAll(created);
    return applies;
  }
}
