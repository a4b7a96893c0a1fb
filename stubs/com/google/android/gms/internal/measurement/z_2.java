// Stand-in for the event-editing engine: b records the event in c and applies the one edit that a
// caller set (a new name, events to add), or throws the failure that a caller set.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import state.EvaluationState;

public final class z_2 {
  public final EvaluationState<d_2> c = new EvaluationState<>();
  public String newName;
  public final List<d_2> created = new ArrayList<>();
  public boolean applies = true;
  public q0_2 failure;

  public boolean b(d_2 event) throws q0_2 {
    if (failure != null) {
      throw failure;
    }
    c.original = event;
    c.current = newName == null ? event : new d_2(newName, event.b, event.c);
    c.added.clear();
    c.added.addAll(created);
    return applies;
  }
}
