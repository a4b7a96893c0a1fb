// Stand-in for the event-editing engine's event.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public record EditorEvent(String name, long timestamp, Map<String, Object> params) {
}
