/*
 * Invalidates the parent of the action bar container on every animation frame, so the container is
 * redrawn as the hide animation moves it.
 */
package flutter.plugins.bridge;

import android.animation.ValueAnimator;
import android.view.View;

import actionbar.ActionBarController;

public final class InvalidateOnAnimation implements ValueAnimator.AnimatorUpdateListener {
  public final AnimationCallback animation;

  public InvalidateOnAnimation(ActionBarController.HideAnimation animation, View view) {
    this.animation = animation;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    ((View) ((ActionBarController.HideAnimation) animation).controller.container.getParent()).invalidate();
  }
}
