/*
 * Opens a URL by sending a view intent from the current activity, and reports whether some app
 * handled it.
 */
package browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import channel.ChannelError;

public final class BrowserLauncher implements BrowserApi.Host {
  public Activity activity;

  public BrowserLauncher(Activity activity) {
    this.activity = activity;
  }

  /** True when an app took the URL; requireNonBrowser leaves browsers out. */
  public Boolean open(String url, Boolean requireNonBrowser, BrowserApi.ViewOptions viewOptions,
      BrowserApi.TabOptions tabOptions) {
    // Without an activity the call throws a NO_ACTIVITY channel error, which ChannelError.wrap
    // turns into a [code, message, details] reply.
    if (activity == null) {
      throw new ChannelError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // With this flag Android starts only a non-browser app for the URL; when none matches,
    // startActivity throws and false is returned.
    if (requireNonBrowser) {
      intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
    }
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      return false;
    }
    return true;
  }

  public interface Listener {
  }
}
