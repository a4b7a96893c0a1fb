// Stand-in for Firebase Messaging's entry point: its app and its auto-init setting.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
  public final FirebaseApp app;
  public final AutoInit autoInit = new AutoInit(this);

  public FirebaseMessaging(FirebaseApp app) {
    this.app = app;
  }

  /** autoInitEnabled overrides the app's data-collection default when it is set. */
  public static final class AutoInit {
    public final FirebaseMessaging messaging;
    public Boolean autoInitEnabled;

    AutoInit(FirebaseMessaging messaging) {
      this.messaging = messaging;
    }

    /** Loads the stored setting; the stand-in keeps it in autoInitEnabled. */
    public void initialize() {
    }
  }
}
