/*
 * Runs EventTask in its different kinds against an EventService on the Robolectric application,
 * then checks the service's SQLite storage, log output and callbacks. The int passed last picks
 * the work: 0 replays lifecycle steps, 2 and 3 store an event, 4 and 5 fetch the app instance id
 * into a waiting reference or a receiver. The three-argument form saves default event parameters.
 */
package app.events;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.os.Bundle;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTaskTest {
  private final EventService service = new EventService(RuntimeEnvironment.getApplication());
  private final AppInfo app = new AppInfo("com.example", "app-1");
  /**
   * The client wraps the same service, so the ids it reports can be compared with
   * service.getAppInstanceId.
   */
  private final RemoteServiceClient client = new RemoteServiceClient(service, new Logger());

  /**
   * Returns the first column of every row as a string; try-with-resources closes the cursor even
   * when reading throws.
   */
  private List<String> column(String sql) {
    List<String> values = new ArrayList<>();
    try (Cursor cursor = service.helper.storage.database().rawQuery(sql, null)) {
      while (cursor.moveToNext()) {
        values.add(cursor.getString(0));
      }
    }
    return values;
  }

  /**
   * Runs a kind-2 task and then reads every stored name, so each call also returns the rows that
   * earlier calls in the same test stored.
   */
  private List<String> storedEvents(Event event) {
    new EventTask(service, event, app, 2).run();
    return column("SELECT name FROM raw_events");
  }

  private static Event event(String name, Bundle params) {
    // Each test event uses the origin app and timestamp 10, so only the name and parameters
    // differ.
    return new Event(name, new EventParams(params), "app", 10L);
  }

  @Test
  public void lifecycleStepsAreReplayedUpToTheHostsState() {
    List<Object> steps = new ArrayList<>();
    LifecycleCallback callback = new LifecycleCallback() {
      public void onCreate(Bundle saved) { steps.add(saved == null ? null : saved.getString("k")); }
      public void onStart() { steps.add("start"); }
      public void onResume() { steps.add("resume"); }
      public void onStop() { steps.add("stop"); }
      public void onDestroy() { steps.add("destroy"); }
    };
    LifecycleHost host = new LifecycleHost();
    // The host's starting state replays nothing.
    new EventTask(host, callback, "key", 0).run();
    assertTrue(steps.isEmpty());
    // State 5 replays all five steps; onCreate gets null because the host has no saved state yet.
    host.state = 5;
    new EventTask(host, callback, "key", 0).run();
    host.savedState = new Bundle();
    Bundle saved = new Bundle();
    saved.putString("k", "v");
    // The saved bundle is looked up under the key given to the task, key, so the next onCreate
    // records v.
    host.savedState.putBundle("key", saved);
    // State 2 replays only onCreate and onStart.
    host.state = 2;
    new EventTask(host, callback, "key", 0).run();
    // The first five entries come from the state-5 run and the last two from the state-2 run.
    assertEquals(java.util.Arrays.asList(null, "start", "resume", "stop", "destroy", "v", "start"), steps);
  }

  @Test
  public void defaultEventParametersAreSavedAsOneRow() {
    Bundle params = new Bundle();
    params.putString("currency", "EUR");
    params.putInt("count", 3);
    params.putIntArray("unstorable", new int[] {1});
    new EventTask(service, "app-1", params).run();
    // Running twice still leaves one row, as the count below shows, so a second save replaces the
    // first.
    new EventTask(service, "app-1", params).run();
    // The caller's bundle keeps all three entries; the int array is dropped only from what is
    // stored.
    assertEquals(3, params.size());
    try (Cursor cursor = service.helper.storage.database().rawQuery("SELECT parameters FROM default_event_params", null)) {
      assertEquals(1, cursor.getCount());
      cursor.moveToNext();
      // ISO-8859-1 maps each byte to one character, so parameter names in the blob can be searched
      // as text.
      String blob = new String(cursor.getBlob(0), java.nio.charset.StandardCharsets.ISO_8859_1);
      assertTrue(blob.contains("currency") && blob.contains("count") && !blob.contains("unstorable"));
    }
    // The int array is not stored, and the task logs that message for it instead.
    assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Param value can't be null: 'unstorable'")));
    // Null parameters still leave the single row in place, now holding a value 12 bytes long.
    new EventTask(service, "app-1", null).run();
    assertEquals(List.of("12"), column("SELECT length(parameters) FROM default_event_params"));
    // An empty app id makes the task throw instead of storing anything.
    assertThrows(IllegalArgumentException.class, () -> new EventTask(service, "", params).run());
  }

  @Test
  public void eventIsStoredAndReferrerCampaignsAreRenamed() {
    // An ordinary event is stored under its own name.
    assertEquals(List.of("purchase"), storedEvents(event("purchase", new Bundle())));
    Bundle params = new Bundle();
    params.putString("_cis", "referrer API");
    // A _cmp event whose _cis is referrer API is stored as _cmpx.
    assertEquals(List.of("purchase", "_cmpx"), storedEvents(event("_cmp", params)));
    params.putString("_cis", "deep link");
    // With deep link as _cis the name stays _cmp; index 2 is the third stored row.
    assertEquals("_cmp", storedEvents(event("_cmp", params)).get(2));
  }

  @Test
  public void editedAndCreatedEventsReplaceTheEvaluatedOne() {
    // Listing the app's package in eesPackages and caching an evaluator for it makes the task run
    // that evaluator on the event.
    service.helper.configStore.eesPackages.add("com.example");
    EventEditor evaluator = new EventEditor();
    evaluator.newName = "edited";
    evaluator.created.add(new EditorEvent("created", 5L, Map.of("n", 1L)));
    service.helper.configStore.evaluatorCache.put("com.example", evaluator);
    // The edited event takes the original's place and the created event is stored after it.
    assertEquals(List.of("edited", "created"), storedEvents(event("_e", new Bundle())));
    // The evaluator saw the full name user_engagement for _e, the pair given in EventNames.
    assertEquals("user_engagement", evaluator.state.original.name());
    // Removing every non-digit leaves 1, the value of n, so that is the only digit in the created
    // event's stored params.
    assertEquals("1", column("SELECT params FROM raw_events WHERE name = 'created'").get(0).replaceAll("\\D", ""));
  }

  @Test
  public void evaluationFallsBackToTheEventAsItCame() {
    service.helper.configStore.eesPackages.add("com.example");
    // With no evaluator cached the event is stored unchanged.
    assertEquals(List.of("a"), storedEvents(event("a", new Bundle())));
    EventEditor evaluator = new EventEditor();
    evaluator.newName = "edited";
    evaluator.applies = false;
    service.helper.configStore.evaluatorCache.put("com.example", evaluator);
    // With applies false the new name is ignored and b is stored as it came.
    assertEquals(List.of("a", "b"), storedEvents(event("b", new Bundle())));
    evaluator.failure = new EditorException("bad rule");
    // An evaluator that fails also leaves the event stored as it came, rather than dropping it.
    assertEquals(List.of("a", "b", "c"), storedEvents(event("c", new Bundle())));
  }

  @Test
  public void eventForAnAppIdIsStoredForIt() {
    // Kind 3 takes a plain app id string and stores the event under that id, not under the app
    // field.
    new EventTask(service, event("open", new Bundle()), "app-2", 3).run();
    assertEquals(List.of("app-2"), column("SELECT app_id FROM raw_events WHERE name = 'open'"));
  }

  @Test
  public void appInstanceIdReachesTheWaiter() throws Exception {
    AtomicReference<String> reference = new AtomicReference<>();
    Thread waiter = new Thread(() -> {
      synchronized (reference) {
        try {
          reference.wait();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
      }
    });
    waiter.start();
    // Waiting until the thread is parked on the monitor makes sure the notify from the task is not
    // missed.
    while (waiter.getState() != Thread.State.WAITING) {
      Thread.sleep(1);
    }
    new EventTask(client, reference, app, 4).run();
    // The join is bounded at five seconds so a missed notify fails the test instead of hanging it.
    waiter.join(5000);
    assertFalse(waiter.isAlive());
    String id = service.getAppInstanceId(app);
    assertEquals(id, reference.get());
    // The same id is also kept by the client's id store and settings.
    assertEquals(id, client.idStore().appInstanceId);
    assertEquals(id, client.settings().appInstanceId.get());
    // With analytics storage consent off, the next fetch clears the id to null in the reference,
    // the id store and the settings.
    client.settings().consent().analyticsStorage = false;
    new EventTask(client, reference, app, 4).run();
    assertNull(reference.get());
    assertNull(client.idStore().appInstanceId);
    assertNull(client.settings().appInstanceId.get());
  }

  @Test
  public void appInstanceIdIsAlwaysDelivered() {
    List<String> delivered = new ArrayList<>();
    IdReceiver receiver = delivered::add;
    new EventTask(client, app, receiver, 5).run();
    client.settings().consent().analyticsStorage = false;
    new EventTask(client, app, receiver, 5).run();
    client.settings().consent().analyticsStorage = true;
    client.service = null;
    // With no service, the task cannot fetch an id.
    new EventTask(client, app, receiver, 5).run();
    new EventTask(client, new AtomicReference<>(), app, 4).run();
    // The receiver gets a value on every kind-5 run: the id first, then null with consent off,
    // then null with no service.
    assertEquals(java.util.Arrays.asList(service.getAppInstanceId(app), null, null), delivered);
    // Exactly two of the four runs log this failure message.
    assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.equals("Failed to get app instance id")).count());
  }
}
