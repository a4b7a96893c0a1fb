/*
 * Robolectric tests that drive the image picker, browser launcher, map snapshot, cluster tap and
 * location hosts through CallbackDispatcher and check what they reply or start. Each request goes
 * through call, which gives the dispatcher an integer kind, the host object and the arguments, and
 * appends every reply to the shared replies list, so assertions read replies in the order the
 * calls were made. Started activities are read back from the activity's shadow. The cluster tap
 * travels over a DartMessenger channel. Location callbacks arrive only after the main looper is
 * idled.
 */
package flutter.plugins.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.*;
import android.os.Looper;
import android.provider.MediaStore;
import browser.BrowserLauncher;
import clustering.Cluster;
import clusterview.ClusterRenderer;
import io.flutter.embedding.engine.dart.DartMessenger;
import java.nio.ByteBuffer;
import java.util.*;
import location.LocationService;
import mapmodel.Marker;
import mapsplugin.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import picker.PickerApi.MediaOptions;
import picker.PickerApi.MediaSelection;
import picker.PickerPlugin;

@RunWith(RobolectricTestRunner.class)
public class PickerMapsLocationTest {
  /**
   * JUnit builds a fresh test instance per test method, so each test gets its own set-up activity
   * and an empty queue of started activities.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Error replies are lists whose first element is the error code, which is why tests cast a reply
   * to List and read get(0).
   */
  private final List<Object> replies = new ArrayList<>();

  /**
   * The arguments are copied into an ArrayList so the dispatcher gets a resizable list rather than
   * the fixed-size view from Arrays.asList.
   */
  private void call(int kind, Object host, Object... args) {
    new CallbackDispatcher(kind, host).handleRequest(new ArrayList<>(Arrays.asList(args)), replies::add);
  }

  /**
   * Sends a kind-16 pick request with selection 2 and a limit of 3, then removes the
   * started-for-result activity from the shadow's queue and returns its intent.
   */
  private Intent pick(boolean multiple, boolean photoPicker) {
    call(16, new PickerPlugin(activity), new MediaSelection(2), new MediaOptions(multiple, photoPicker, 3L));
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(2347, started.requestCode);
    return started.intent;
  }

  @Test
  public void pickerLaunchesThePhotoPickerOrTheContentChooser() {
    // Multiple selection in the photo picker passes the limit of 3 from the options as the maximum
    // pick count.
    assertEquals(3, pick(true, true).getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
    // A single pick still uses the photo picker action but sets no maximum.
    Intent single = pick(false, true);
    assertEquals(MediaStore.ACTION_PICK_IMAGES, single.getAction());
    assertFalse(single.hasExtra(MediaStore.EXTRA_PICK_IMAGES_MAX));
    // With the photo picker off, the request falls back to GET_CONTENT, and selection 2 lists
    // video before image in the MIME types.
    Intent legacy = pick(true, false);
    assertEquals(Intent.ACTION_GET_CONTENT, legacy.getAction());
    assertArrayEquals(new String[] {"video/*", "image/*"}, legacy.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
  }

  @Test
  public void pickerFailsWithoutActivityOrWhileAPickIsPending() {
    // Without an activity the reply is an error list with code no_activity.
    call(16, new PickerPlugin(null), new MediaSelection(0), new MediaOptions(false, true, null));
    assertEquals("no_activity", ((List) replies.get(0)).get(0));
    PickerPlugin plugin = new PickerPlugin(activity);
    call(16, plugin, new MediaSelection(0), new MediaOptions(false, true, null));
    // Taking the started activity off the queue leaves the plugin's first pick pending, since no
    // result is delivered.
    shadowOf(activity).getNextStartedActivityForResult();
    // A second pick while the first is pending replies already_active and starts nothing, which
    // the null from the now empty queue confirms.
    call(16, plugin, new MediaSelection(0), new MediaOptions(false, true, null));
    assertEquals("already_active", ((List) replies.get(1)).get(0));
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void browserOpensTheUrlOrRepliesAnError() {
    // On success the reply is a list holding true, and the started activity carries the URL as its
    // data.
    call(17, new BrowserLauncher(activity), "https://example.test", false, null, null);
    assertEquals(List.of(true), replies.get(0));
    assertEquals("https://example.test", shadowOf(activity).getNextStartedActivity().getDataString());
    call(17, new BrowserLauncher(null), "https://example.test", false, null, null);
    // The browser uses upper-case NO_ACTIVITY, unlike the picker's no_activity.
    assertEquals("NO_ACTIVITY", ((List) replies.get(1)).get(0));
  }

  @Test
  public void snapshotRepliesPngBytesOrFailure() {
    Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    // A bitmap replies a list whose first element is a non-empty PNG byte array, and the bitmap is
    // recycled afterwards, so the caller must not reuse it.
    new CallbackDispatcher(0, new MapsApi.SnapshotResult(new ArrayList<>(), replies::add)).onSnapshot(bitmap);
    assertTrue(((byte[]) ((List) replies.get(0)).get(0)).length > 0);
    assertTrue(bitmap.isRecycled());
    // A null bitmap replies an error list with code Snapshot failure.
    new CallbackDispatcher(0, new MapsApi.SnapshotResult(new ArrayList<>(), replies::add)).onSnapshot(null);
    assertEquals("Snapshot failure", ((List) replies.get(1)).get(0));
  }

  @Test
  public void tappedClusterIsSentOnTheMapsChannel() {
    DartMessenger messenger = new DartMessenger();
    // The channel name ends in map1, the id given to CallbackApi below; with another id the
    // messenger stub would find no handler, and nothing would be recorded.
    messenger.setMessageHandler("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onClusterTap.map1",
        (message, reply) -> {
          replies.add(MapsApi.MapsCodec.INSTANCE.decode((ByteBuffer) message));
          reply.reply(MapsApi.MapsCodec.INSTANCE.encode(new ArrayList<>()));
        });
    ClusterRenderer renderer = new ClusterRenderer();
    Marker marker = new Marker("c1");
    renderer.markerCache.clusters.put(marker, new Cluster<>(List.of(new MarkerHolder("m1", "g1"), new MarkerHolder("m2", "g1"))));
    // With no click listener set, the tap returns false and sends nothing.
    assertFalse(new CallbackDispatcher(0, renderer).onClusterTap(marker));
    assertTrue(replies.isEmpty());
    renderer.clickListener = new MapController(new MapsApi.CallbackApi(messenger, "map1"));
    // Even when the listener sends the cluster, the tap still returns false.
    assertFalse(new CallbackDispatcher(0, renderer).onClusterTap(marker));
    MapsApi.ClusterData data = (MapsApi.ClusterData) ((List) replies.get(0)).get(0);
    assertEquals("g1", data.clusterManagerId());
    // The cluster's items give the manager id g1 and the marker ids in their order, m1 then m2.
    assertEquals(List.of("m1", "m2"), data.markerIds());
  }

  @Test
  public void locationUpdatesAndNmeaReachTheService() {
    LocationService service = new LocationService(activity);
    // The GPS provider is enabled before onReady so that the service has a provider to request
    // updates from.
    shadowOf(service.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    new CallbackDispatcher(0, service).onReady(null);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(52.5);
    shadowOf(service.locationManager).simulateLocation(location);
    shadowOf(service.locationManager).simulateNmeaMessage("$GPGGA", 1L);
    // Listener callbacks are posted to the main looper, so they are delivered only after it is
    // idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(52.5, service.lastLocation.getLatitude(), 0);
    assertEquals("$GPGGA", service.nmeaListener.lastMessage);
    LocationService withoutClient = new LocationService(activity);
    // With locationClient cleared, onReady runs for a service that has no client.
    withoutClient.locationClient = null;
    new CallbackDispatcher(0, withoutClient).onReady(null);
    // The first service's manager still has exactly one GPS request after the clientless service's
    // onReady.
    assertEquals(1, shadowOf(service.locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
  }
}
