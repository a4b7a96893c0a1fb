package location;

import android.location.OnNmeaMessageListener;

/** Keeps the last NMEA sentence that the GNSS engine reported. */
public final class NmeaListener implements OnNmeaMessageListener {
  public String lastMessage;

  @Override
  public void onNmeaMessage(String message, long timestamp) {
    lastMessage = message;
  }
}
