package locationsettings;

/** The answer to a location settings check. */
public final class SettingsResponse {
}
