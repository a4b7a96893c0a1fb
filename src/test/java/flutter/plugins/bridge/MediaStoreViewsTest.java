/*
 * Checks the player, list-building, codec, event-store cursor and view helper kinds of
 * CallbackDispatcher and ServiceHandler on Robolectric. Each test opens an EventStore named
 * transport.db whose tables come from EventStore's schema. query runs a kind as an
 * EventStore.Function over a raw cursor through tryWithCursor, which closes the cursor afterwards.
 */
package flutter.plugins.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionbar.*;
import android.animation.ValueAnimator;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.view.*;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import codec.CodecInfo;
import collect.*;
import java.util.*;
import mediacommon.*;
import mediaitems.Item;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import persistence.EventStore;
import trackselection.TrackSelector;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreViewsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final EventStore store = new EventStore(context, "transport.db");
  /**
   * Opening the database for writing runs onCreate on first open, so the tables exist before any
   * test inserts rows.
   */
  private final SQLiteDatabase db = store.getWritableDatabase();

  private Object query(Object function, String sql) {
    return EventStore.tryWithCursor(db.rawQuery(sql, null), (EventStore.Function) function);
  }

  @Test
  public void playerListenersReceiveParametersCuesAndEvents() {
    List<Object> heard = new ArrayList<>();
    Player.Listener listener = new Player.Listener() {
      public void onParametersChanged(PlaybackParameters parameters) { heard.add(parameters); }
      public void onCuesChanged(List cues) { heard.add(cues); }
      public void notifyEvent() { heard.add("event"); }
    };
    PlaybackParameters parameters = new PlaybackParameters(1.5f);
    // Kind 1 with parameters calls onParametersChanged and kind 2 with a list calls onCuesChanged.
    new CallbackDispatcher(1, parameters).invoke(listener);
    new CallbackDispatcher(2, List.of("cue")).invoke(listener);
    // ServiceHandler kind 0 calls notifyEvent, so the list records the three calls in order.
    new ServiceHandler(0).invoke(listener);
    assertEquals(List.of(parameters, List.of("cue"), "event"), heard);
    int[] handled = {0};
    new ServiceHandler(0).accept((sessions.EventDispatcher.Listener) () -> handled[0]++);
    // accept called handleEvent exactly once.
    assertEquals(1, handled[0]);
  }

  @Test
  public void itemsAndTracksBuildFrozenLists() {
    BaseList.Builder<Item> builder = new BaseList.Builder<>();
    Item item = new Item("song");
    // Kind 0 bound to a builder adds the accepted item to it.
    new CallbackDispatcher(0, builder).accept(item);
    FrozenList<Item> items = builder.build();
    assertEquals(List.of(item), items);
    // The built list is frozen, so adding throws.
    assertThrows(UnsupportedOperationException.class, () -> items.add(item));
    TrackGroup group = new TrackGroup(2);
    TrackSelector.Parameters parameters = new TrackSelector.Parameters();
    // Trace: renderer 3, a group of 2 and overrides 7 and 8 give two choices; the second has track
    // index 1 and override 8.
    FrozenList tracks = new CallbackDispatcher(0, parameters).buildSelection(3, group, new int[] {7, 8});
    TrackSelector.GroupTrackInfo second = (TrackSelector.GroupTrackInfo) tracks.get(1);
    assertEquals(2, tracks.size());
    assertEquals(Arrays.asList(3, 1, 8, group, parameters),
        Arrays.asList(second.rendererIndex(), second.trackIndex(), second.permittedOverride(), second.group(), second.parameters()));
  }

  @Test
  public void codecsAreRanked() {
    ServiceHandler handler = new ServiceHandler(0);
    assertEquals(1, handler.rankCodec(new CodecInfo("OMX.google.aac.decoder")));
    assertEquals(1, handler.rankCodec(new CodecInfo("c2.android.mp3.decoder")));
    // The first two names rank 1 and the third ranks 0.
    assertEquals(0, handler.rankCodec(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
    // That format is not supported for these arguments.
    assertFalse(handler.supportsFormat(0, 1, 2, 44100, 0));
    handler.release();
  }

  @Test
  public void storeCursorsAreReadAndDropsRecorded() {
    db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'idle', 0, NULL)");
    // Both events belong to context 1 and carry payloads 0102 and 03; context 2 has no events.
    db.execSQL("INSERT INTO events VALUES (1, 1, 'log', 16, x'0102'), (2, 1, 'log', 16, x'03')");
    db.execSQL("INSERT INTO event_metadata VALUES (1, 'a', 'x'), (1, 'b', 'y'), (2, 'a', 'z')");
    Map<Long, Set<EventStore.Metadata>> metadata = new HashMap<>();
    // Kind 6 groups metadata rows into a set for each event id.
    query(new CallbackDispatcher(6, metadata), "SELECT * FROM event_metadata");
    assertEquals(Set.of(new EventStore.Metadata("a", "x"), new EventStore.Metadata("b", "y")), metadata.get(1L));
    // Event 1 gets two entries and event 2 one, so the map holds two ids.
    assertEquals(2, metadata.size());
    // The grouping gives one row, 2 events for log, which the store-bound kind records as a drop.
    query(new CallbackDispatcher(0, store), "SELECT COUNT(*), transport_name FROM events GROUP BY transport_name");
    // Kind 10 reads that dropped count back as the long 2.
    assertEquals(2L, query(new ServiceHandler(10), "SELECT events_dropped_count FROM log_event_dropped"));
    List contexts = (List) new ServiceHandler(9).apply(db);
    // Of the two contexts only cct, the one the events point at, comes back.
    assertEquals(1, contexts.size());
    assertEquals("cct", ((ContentValues) contexts.get(0)).getAsString("backend_name"));
    // Kind 11 joins the payloads in id order: 01 02 then 03.
    assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) query(new ServiceHandler(11), "SELECT payload FROM events ORDER BY _id"));
    // Kind 12 gives the first _id as a long.
    assertEquals(1L, query(new ServiceHandler(12), "SELECT _id FROM events"));
  }

  @Test
  public void emptyCursorsGiveDefaults() {
    Map<Long, Set<EventStore.Metadata>> metadata = new HashMap<>();
    query(new CallbackDispatcher(6, metadata), "SELECT * FROM event_metadata");
    // The query has no rows because events is empty, so no drop is recorded, as the next check
    // confirms.
    query(new CallbackDispatcher(0, store), "SELECT 1, 'log' FROM events");
    assertTrue(metadata.isEmpty());
    // With no rows, kind 10 gives 0 rather than null.
    assertEquals(0L, query(new ServiceHandler(10), "SELECT * FROM log_event_dropped"));
    // With no rows, kind 11 gives an empty array, not null.
    assertEquals(0, ((byte[]) query(new ServiceHandler(11), "SELECT payload FROM events")).length);
    // With no rows, kind 12 gives null.
    assertNull(query(new ServiceHandler(12), "SELECT _id FROM events"));
    assertTrue(((List) new ServiceHandler(9).apply(db)).isEmpty());
  }

  @Test
  public void viewHelpersFollowAnimationsAndConfiguration() {
    FrameLayout parent = new FrameLayout(context);
    View container = new View(context);
    parent.addView(container);
    ActionBarController.HideAnimation hide = new ActionBarController.HideAnimation(new ActionBarController(container));
    // Clearing first means only the animation update below can mark the parent invalidated.
    shadowOf(parent).clearWasInvalidated();
    new InvalidateOnAnimation(hide, container).onAnimationUpdate(ValueAnimator.ofFloat(0, 1));
    // The update invalidates the container, which marks its parent invalidated too.
    assertTrue(shadowOf(parent).wasInvalidated());
    NestedScrollView.FlingTarget host = new NestedScrollView.FlingTarget();
    FlingTracker tracker = new FlingTracker(context, host);
    assertSame(host, tracker.host);
    // The tracker keeps the host it was given and wires a CallbackRelay and a ServiceHandler as
    // its callback and listener.
    assertTrue(tracker.callback instanceof CallbackRelay && tracker.listener instanceof ServiceHandler);
    ViewConfiguration configuration = ViewConfiguration.get(context);
    // Each helper must give the same value as the ViewConfiguration method it stands for.
    assertEquals(configuration.getScaledHoverSlop(), ViewConfigHelper.getHoverSlop(configuration));
    assertEquals(configuration.shouldShowMenuShortcutsWhenKeyboardPresent(), ViewConfigHelper.shouldShowMenuShortcuts(configuration));
    assertEquals(configuration.getScaledMaximumFlingVelocity(1, 26, 0x400000), ViewFlingHelper.getMaximumFlingVelocity(configuration, 1, 26, 0x400000));
    assertEquals(configuration.getScaledMinimumFlingVelocity(1, 26, 0x400000), ViewFlingHelper.getMinimumFlingVelocity(configuration, 1, 26, 0x400000));
  }
}
