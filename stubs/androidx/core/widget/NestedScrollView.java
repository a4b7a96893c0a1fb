// Stand-in for androidx.core's NestedScrollView: only the fling target type that FlingTracker takes.
package androidx.core.widget;

import flutter.plugins.bridge.FlingHost;

/**
 * Unlike androidx's NestedScrollView, which is a FrameLayout, this class is no view.
 */
public class NestedScrollView {
  public static class FlingTarget implements FlingHost {
  }
}
