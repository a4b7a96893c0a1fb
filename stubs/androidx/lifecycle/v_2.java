// Stand-in for androidx.lifecycle's observer: h receives each new value.
package androidx.lifecycle;

public interface v_2 {
  void h(Object value);
}
