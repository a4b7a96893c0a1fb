/*
 * Holds the connected service, the time it was last called, and the settings, id store and
 * reporter that an instance id request passes through. Settings keeps the id in an AtomicReference
 * next to the consent flags, IdStore keeps a plain copy of the id, and Reporter hands an id to a
 * receiver.
 */
package measurement;

import com.google.android.gms.internal.measurement.IdReceiver;

import java.util.concurrent.atomic.AtomicReference;

/** The app's end of the measurement service; service is null while none is connected. */
public final class RemoteServiceClient {
  public RemoteService service;
  public long lastServiceCall;
  private final Logger logger;
  private final Settings settings = new Settings();
  private final IdStore idStore = new IdStore();
  private final Reporter reporter = new Reporter();

  public RemoteServiceClient(RemoteService service, Logger logger) {
    this.service = service;
    this.logger = logger;
  }

  public Settings settings() {
    return settings;
  }

  public Logger logger() {
    return logger;
  }

  public IdStore idStore() {
    return idStore;
  }

  public Reporter reporter() {
    return reporter;
  }

  /** Notes when the service was last used, so that an idle one can be let go. */
  public void afterServiceCall() {
    // This is wall-clock milliseconds, so a change to the device clock moves the recorded time.
    lastServiceCall = System.currentTimeMillis();
  }

  public static final class Settings {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    private final Consent consent = new Consent();

    public Consent consent() {
      return consent;
    }
  }

  public static final class Consent {
    /**
     * Analytics storage counts as allowed until the flag is set to false.
     */
    public boolean analyticsStorage = true;

    public boolean allowsAnalyticsStorage() {
      return analyticsStorage;
    }
  }

  public static final class IdStore {
    public String appInstanceId;

    public void setAppInstanceId(String appInstanceId) {
      this.appInstanceId = appInstanceId;
    }
  }

  public static final class Reporter {
    public void deliverAppInstanceId(String appInstanceId, IdReceiver receiver) {
      // The id goes to the receiver unchanged, null included.
      receiver.receive(appInstanceId);
    }
  }
}
