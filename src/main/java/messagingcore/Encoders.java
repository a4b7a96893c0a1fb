/*
 * Writes a report as UTF-8 JSON with messageId and event keys.
 */
package messagingcore;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import encoding.Encoder;
import reports.Report;

public final class Encoders {
  /** Writes a report as a JSON object of its fields. */
  public static final Encoder<Report> ENCODER = (report, out) -> {
    try {
      // A null field is left out, because org.json's put with a null value removes the key.
      String json = new JSONObject().put("messageId", report.messageId()).put("event", report.event()).toString();
      out.write(json.getBytes(StandardCharsets.UTF_8));
    } catch (JSONException e) {
      // JSON errors surface as IOException, the only checked type that Encoder allows.
      throw new java.io.IOException(e);
    }
  };
}
