/*
 * Groups the web view host API interfaces and a one-method reply callback for each callback
 * family. wrapError hands any throwable to ChannelError.wrap, so every host reports failures in
 * the same channel list format.
 */
package webview;

import java.util.ArrayList;

import channel.ChannelError;

public final class WebViewApi {
  public static ArrayList<Object> wrapError(Throwable error) {
    return ChannelError.wrap(error);
  }

  public interface HttpAuthHandlerHost {
  }

  public interface InstanceManagerHost {
  }

  public interface CookieManagerHost {
  }

  public interface CustomViewCallbackHost {
  }

  public interface PermissionRequestHost {
  }

  public interface WebStorageHost {
  }

  /**
   * Each family has its own Reply type with the same signature, so a reply meant for one family
   * cannot be passed where another family's is expected.
   */
  public static final class ChromeCallbacks {
    public interface Reply {
      void onDone(Object result);
    }
  }

  public static final class ClientCallbacks {
    public interface Reply {
      void onDone(Object result);
    }
  }

  public static final class DownloadCallbacks {
    public interface Reply {
      void onDone(Object result);
    }
  }

  public static final class JavaScriptCallbacks {
    public interface Reply {
      void onDone(Object result);
    }
  }

  public static final class ViewCallbacks {
    public interface Reply {
      void onDone(Object result);
    }
  }
}
