// Stand-in for Play services' lifecycle callback: the hooks that a callback overrides, in the
// order the host reaches them (d created, g started, e resumed, h stopped).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract class LifecycleCallback {
  public void d(Bundle savedState) {
  }

  public void g() {
  }

  public void e() {
  }

  public void h() {
  }
}
