package messagingcore;

public final class WorkerService {
  public static int initFlag;
}
