/*
 * Identifies an app by its package name and by the app id that keys its stored rows.
 */
package measurement;

public final class AppInfo {
  public final String packageName;
  public final String appId;

  public AppInfo(String packageName, String appId) {
    this.packageName = packageName;
    this.appId = appId;
  }
}
