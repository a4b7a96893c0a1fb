/*
 * Builds the same picker intent as SinglePick and adds the most items the user may choose, so the
 * picker lets the user choose up to maxItems items. SelectionLimits.maxItems gives a value already
 * capped at the platform limit.
 */
package visualmedia;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import pickrequest.PickRequest;

public final class MultiPick extends SinglePick {
  public final int maxItems;

  public MultiPick(int maxItems) {
    this.maxItems = maxItems;
  }

  @Override
  public Intent createIntent(Context context, PickRequest request) {
    // The extra is added to the intent the superclass returns, so anything SinglePick puts on that
    // intent is kept.
    return super.createIntent(context, request).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
  }
}
