// Stand-in for androidx.lifecycle's observer: onChanged receives each new value.
package androidx.lifecycle;

public interface Observer {
  void onChanged(Object value);
}
