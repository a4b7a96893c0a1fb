// Stand-in for Firebase's app options.
package com.google.firebase;

public record FirebaseOptions(String apiKey, String appId, String projectId) {
}
