// Stand-in for androidx.core's NestedScrollView: only the fling host type that FlingTracker takes.
package androidx.core.widget;

import flutter.plugins.bridge.FlingHost;

public class NestedScrollView {
  public static class c_2 implements FlingHost {
  }
}
