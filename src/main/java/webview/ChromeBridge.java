package webview;

public final class ChromeBridge {
  public static final class Options {
    public static int initFlag;
  }
}
