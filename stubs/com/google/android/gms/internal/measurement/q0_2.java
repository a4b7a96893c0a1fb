// Stand-in for the event-editing engine's evaluation error.
package com.google.android.gms.internal.measurement;

public final class q0_2 extends Exception {
  public q0_2(String message) {
    super(message);
  }
}
