/*
 * Holds the view an action bar lives in, plus a hide animation callback that keeps the controller
 * whose container it acts on.
 */
package actionbar;

import android.view.View;

import flutter.plugins.bridge.AnimationCallback;

public final class ActionBarController {
  public final View container;

  public ActionBarController(View container) {
    this.container = container;
  }

  public static final class HideAnimation implements AnimationCallback {
    public final ActionBarController controller;

    public HideAnimation(ActionBarController controller) {
      this.controller = controller;
    }
  }
}
