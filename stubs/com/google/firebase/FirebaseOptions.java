// Stand-in for Firebase's app options.
package com.google.firebase;

public final class FirebaseOptions {
  public final String apiKey;
  public final String appId;
  public final String projectId;

  public FirebaseOptions(String apiKey, String appId, String projectId) {
    this.apiKey = apiKey;
    this.appId = appId;
    this.projectId = projectId;
  }
}
