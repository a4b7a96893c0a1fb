// Stand-in for Firebase Messaging's entry point: its app and its auto-init setting.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
  public final FirebaseApp a;
  public final a_2 f = new a_2(this);

  public FirebaseMessaging(FirebaseApp app) {
    a = app;
  }

  /** Auto-init: d overrides the app's data-collection default when it is set. */
  public static final class a_2 {
    public final FirebaseMessaging this$0;
    public Boolean d;

    a_2(FirebaseMessaging messaging) {
      this$0 = messaging;
    }

    /** Loads the stored setting; the stand-in keeps it in d. */
    public void a() {
    }
  }
}
