// Stand-in for the event-editing engine's evaluation error.
package com.google.android.gms.internal.measurement;

public final class EditorException extends Exception {
  public EditorException(String message) {
    super(message);
  }
}
