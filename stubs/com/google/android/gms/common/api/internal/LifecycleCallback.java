// Stand-in for Play services' lifecycle callback: the hooks that a callback overrides, in the
// order the host reaches them.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Play services' class also takes a lifecycle fragment and has onActivityResult and
 * onSaveInstanceState hooks; this one has none of them.
 */
public abstract class LifecycleCallback {
  public void onCreate(Bundle savedState) {
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }
}
