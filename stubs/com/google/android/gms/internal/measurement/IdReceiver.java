// Stand-in for the measurement SDK's receiver of the app instance id, which the caller hands in.
package com.google.android.gms.internal.measurement;

public interface IdReceiver {
  void receive(String result);
}
