/*
 * addInstance writes an object into all four maps at once. getInstance reads only instancesById,
 * so it gives null for an unknown id or for an object that has already been collected.
 */
package webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Android objects that the Dart side knows by id. strongInstances keeps an object alive until
 * the Dart side lets it go; the weak maps find it, or its id, while anything else keeps it.
 */
public final class InstanceRegistry {
  public final Map<Long, WeakReference<Object>> instancesById = new HashMap<>();
  public final Map<Object, Long> idsByInstance = new WeakHashMap<>();
  public final Map<WeakReference<Object>, Long> weakInstances = new HashMap<>();
  public final Map<Long, Object> strongInstances = new HashMap<>();

  public void addInstance(Object instance, long identifier) {
    WeakReference<Object> reference = new WeakReference<>(instance);
    // The same reference object is the value here and the key in weakInstances. WeakReference
    // keeps identity equality, so the two entries can be matched by that shared object.
    instancesById.put(identifier, reference);
    idsByInstance.put(instance, identifier);
    weakInstances.put(reference, identifier);
    // This strong entry is what keeps the object reachable; while it stays, getInstance returns
    // the object for this id.
    strongInstances.put(identifier, instance);
  }

  public Object getInstance(Long identifier) {
    WeakReference<Object> reference = instancesById.get(identifier);
    return reference == null ? null : reference.get();
  }
}
