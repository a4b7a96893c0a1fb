package actionbar;

import android.view.View;

public final class ActionBarController {
  public final View container;

  public ActionBarController(View container) {
    this.container = container;
  }
}
