/*
 * Builds the photo-picker intent with no extras; subclasses such as MultiPick add theirs on top.
 * MediaKind has one shared instance that stands for images and videos together.
 */
package visualmedia;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import pickrequest.PickRequest;

public class SinglePick {
  public Intent createIntent(Context context, PickRequest request) {
    return new Intent(MediaStore.ACTION_PICK_IMAGES);
  }

  public static final class MediaKind {
    /** Images and videos alike. */
    public static final MediaKind INSTANCE = new MediaKind();
  }
}
