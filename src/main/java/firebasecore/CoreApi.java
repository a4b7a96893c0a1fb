package firebasecore;

import java.io.Serializable;

/** The core plugin's host APIs and the options that its Dart side sends. */
public final class CoreApi {
  public interface AppApi {
  }

  public interface CoreHostApi {
  }

  public static final class AppOptions implements Serializable {
    public final String apiKey;
    public final String appId;
    public final String projectId;

    public AppOptions(String apiKey, String appId, String projectId) {
      this.apiKey = apiKey;
      this.appId = appId;
      this.projectId = projectId;
    }
  }
}
