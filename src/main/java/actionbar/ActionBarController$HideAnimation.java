package actionbar;

import flutter.plugins.bridge.AnimationCallback;

public final class ActionBarController$HideAnimation implements AnimationCallback {
  public final ActionBarController this$0;

  public ActionBarController$HideAnimation(ActionBarController controller) {
    this$0 = controller;
  }
}
