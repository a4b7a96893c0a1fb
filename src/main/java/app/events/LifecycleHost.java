/*
 * Holds the lifecycle step that a host has reached and the bundle of state it saved.
 */
package app.events;

import android.os.Bundle;

public final class LifecycleHost {
  /** The lifecycle step reached: 0 none, then created, started, resumed, stopped, destroyed. */
  public int state;
  public Bundle savedState;
}
