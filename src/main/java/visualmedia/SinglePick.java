package visualmedia;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import pickrequest.PickRequest;

/** Asks the photo picker for one item. */
public class SinglePick {
  public Intent createIntent(Context context, PickRequest request) {
    return new Intent(MediaStore.ACTION_PICK_IMAGES);
  }

  /** The kinds of media a pick may return. */
  public static final class MediaKind {
    /** Images and videos alike. */
    public static final MediaKind INSTANCE = new MediaKind();
  }
}
