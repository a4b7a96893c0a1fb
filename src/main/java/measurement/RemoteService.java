package measurement;

import android.os.RemoteException;

/** The measurement service that a client calls. */
public interface RemoteService {
  String getAppInstanceId(AppInfo app) throws RemoteException;
}
