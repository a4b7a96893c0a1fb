package flutter.plugins.bridge;

import android.animation.ValueAnimator;
import android.view.View;

import actionbar.ActionBarController;

public final class InvalidateOnAnimation implements ValueAnimator.AnimatorUpdateListener {
  public final AnimationCallback view;

  public InvalidateOnAnimation(ActionBarController.HideAnimation view, View ctx) {
    this.view = view;
  }

  /**
   * Each animation frame invalidates the container's parent so that it redraws while the animation
   * runs.
   */
  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    ((View) ((ActionBarController.HideAnimation) view).controller.container.getParent()).invalidate();
  }
}
