package actionbar;

import flutter.plugins.bridge.AnimationCallback;

/** The animation that hides the action bar of this$0. */
public final class ActionBarController$HideAnimation implements AnimationCallback {
  public final ActionBarController this$0;

  public ActionBarController$HideAnimation(ActionBarController controller) {
    this$0 = controller;
  }
}
