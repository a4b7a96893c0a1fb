package firebasecore;

import java.io.Serializable;

public final class CoreApi {
  public interface AppApi {
  }

  public interface CoreHostApi {
  }

  public record AppOptions(String apiKey, String appId, String projectId) implements Serializable {
  }
}
