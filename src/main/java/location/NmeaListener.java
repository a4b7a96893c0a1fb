/*
 * Keeps only the latest NMEA sentence and drops its timestamp; the field is null until a sentence
 * arrives.
 */
package location;

import android.location.OnNmeaMessageListener;

public final class NmeaListener implements OnNmeaMessageListener {
  public String lastMessage;

  @Override
  public void onNmeaMessage(String message, long timestamp) {
    lastMessage = message;
  }
}
