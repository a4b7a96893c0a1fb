// Stand-in for the measurement SDK's result receiver, which the caller hands in.
package com.google.android.gms.internal.measurement;

public interface b1_2 {
  void a(String result);
}
