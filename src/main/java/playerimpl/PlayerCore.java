package playerimpl;

public final class PlayerCore {
  public static int initFlag;
}
