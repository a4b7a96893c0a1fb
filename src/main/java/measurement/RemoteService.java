/*
 * Fetches an app's instance id; a call may fail with RemoteException.
 */
package measurement;

import android.os.RemoteException;

public interface RemoteService {
  String getAppInstanceId(AppInfo app) throws RemoteException;
}
