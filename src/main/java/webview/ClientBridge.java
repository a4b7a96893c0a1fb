package webview;

public final class ClientBridge {
  public static final class Defaults {
    public static int initFlag;
  }

  public static final class Options {
    public static int initFlag;
  }
}
