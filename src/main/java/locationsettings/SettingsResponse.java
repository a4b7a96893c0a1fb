package locationsettings;

public final class SettingsResponse {
}
