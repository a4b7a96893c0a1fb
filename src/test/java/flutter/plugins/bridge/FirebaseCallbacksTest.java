/*
 * Drives CallbackDispatcher and ServiceHandler, which choose their behaviour from an int kind,
 * through channel requests, task listeners and component factories, then checks what they produce.
 * call wraps the arguments in a list and hands them to one kind's handleRequest. Its reply
 * callback feeds a blocking queue, and call waits up to five seconds for the reply list.
 */
package flutter.plugins.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import channel.MessageCodec;
import com.google.firebase.*;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import components.ComponentContainer;
import firebasecore.*;
import io.flutter.embedding.engine.dart.DartMessenger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import messagingcore.*;
import messagingplugin.MessagingPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platforminfo.*;
import reports.Report;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCallbacksTest {
  private final LinkedBlockingQueue<Object> replies = new LinkedBlockingQueue<>();

  private List call(int kind, Object... args) throws InterruptedException {
    new CallbackDispatcher(kind, new CorePlugin()).handleRequest(new ArrayList<>(Arrays.asList(args)), replies::add);
    // poll gives null after the timeout, so a request that never replies surfaces as a null list
    // rather than a hang.
    return (List) replies.poll(5, TimeUnit.SECONDS);
  }

  @Test
  public void automaticDataCollectionIsSetOnTheNamedApp() throws Exception {
    FirebaseApp app = FirebaseApp.initializeApp(new FirebaseOptions("key", "1:2:android:3", null), "collect");
    // A successful call replies with a one-element list holding null.
    assertEquals(Arrays.asList((Object) null), call(12, "collect", false));
    assertFalse(app.isDataCollectionDefaultEnabled());
    // An unknown app name gives an error reply whose first element is the exception's simple class
    // name.
    assertEquals("IllegalStateException", call(12, "missing", true).get(0));
  }

  @Test
  public void appIsInitializedFromOptions() throws Exception {
    CoreApi.AppOptions options = new CoreApi.AppOptions("key", "1:2:android:3", "project");
    // The first reply element is the name and options pair built for the new app.
    List described = (List) call(13, "init", options).get(0);
    assertEquals("init", described.get(0));
    assertEquals("project", ((CoreApi.AppOptions) described.get(1)).projectId());
    // A second init with the same name is rejected with IllegalStateException.
    assertEquals("IllegalStateException", call(13, "init", options).get(0));
  }

  @Test
  public void topicsAreSyncedOnlyWhenAutoInitResolvesToEnabled() {
    FirebaseMessaging messaging = new FirebaseMessaging(FirebaseApp.initializeApp(null, "topics"));
    // Trace: when an override is set it decides (false at 1, true at 3); otherwise the app's
    // default decides (true at 0, false at 2).
    boolean[] expected = {true, false, false, true};
    Boolean[] overrides = {null, false, null, true};
    for (int i = 0; i < 4; i++) {
      messaging.app.setDataCollectionDefaultEnabled(i < 2);
      messaging.autoInit.autoInitEnabled = overrides[i];
      TopicSubscriber subscriber = new TopicSubscriber();
      // A pending +news entry ends up as the topic news only when syncing runs.
      subscriber.pending.add("+news");
      new CallbackDispatcher(8, messaging).onReady(subscriber);
      assertEquals(expected[i], subscriber.topics.contains("news"));
    }
  }

  @Test
  public void receivedMessageIsSentToDart() {
    DartMessenger messenger = new DartMessenger();
    List<Object> received = new ArrayList<>();
    messenger.setMessageHandler("plugins.flutter.io/firebase_messaging",
        (message, reply) -> received.add(new MessageCodec().decode((ByteBuffer) message)));
    new CallbackDispatcher(0, new MessagingPlugin(messenger)).onChanged(new Message("m1", "sender", Map.of("k", "v")));
    List call = (List) received.get(0);
    // The first element is the method name and the second the message as a map of id, sender and
    // data.
    assertEquals("Messaging#onMessage", call.get(0));
    assertEquals(Map.of("messageId", "m1", "from", "sender", "data", Map.of("k", "v")), call.get(1));
  }

  @Test
  public void workQueueRequestCompletesWhenItsTaskIsDone() {
    WorkQueue.Request request = new WorkQueue.Request(new Intent("com.example.MESSAGE"));
    TaskSource<Void> work = new TaskSource<>();
    // The dispatcher is the listener that completes the request once the work task completes.
    work.task.addCompleteListener(new CallbackDispatcher(0, request));
    assertFalse(request.completion.task.isComplete());
    work.complete(null);
    assertTrue(request.completion.task.isSuccessful());
  }

  @Test
  public void serviceHandlerGivesPriorityReportBytesAndComponents() {
    // Kind 0 gives -1 from then for a null task.
    assertEquals(-1, new ServiceHandler(0).then(null));
    byte[] bytes = (byte[]) new ServiceHandler(0).apply(new Report("m1", "MESSAGE_DELIVERED"));
    String json = new String(bytes, StandardCharsets.UTF_8);
    // The report is encoded as UTF-8 JSON carrying its message id and event name.
    assertTrue(json.contains("\"messageId\":\"m1\"") && json.contains("MESSAGE_DELIVERED"));
    ComponentContainer container = new ComponentContainer(new VersionEntry("fire-core", "1.0"), "other");
    // Two handlers return the same object from the same container, so the component is shared
    // rather than rebuilt.
    assertSame(new ServiceHandler(0).createComponent(container), new ServiceHandler(0).createComponent(container));
    // Kind 1 gives a transport factory that keeps the container it was made from.
    assertSame(container, ((TransportRegistrar.TransportFactory) new ServiceHandler(1).createComponent(container)).container);
    UserAgentProvider first = (UserAgentProvider) new ServiceHandler(2).createComponent(container);
    UserAgentProvider second = (UserAgentProvider) new ServiceHandler(2).createComponent(container);
    assertEquals("fire-core", first.entries().iterator().next().name());
    // Only the VersionEntry in the container becomes an entry; the plain string is left out.
    assertEquals(1, first.entries().size());
    // Both providers hold the same registry object.
    assertSame(first.registry(), second.registry());
  }

  @Test
  public void deviceTypeComesFromSystemFeatures() {
    Context context = RuntimeEnvironment.getApplication();
    // With no device-type feature set, the type is the empty string.
    assertEquals("", new ServiceHandler(0).detectDeviceType(context));
    String[] features = {"embedded", "automotive", "watch", "television"};
    String[] types = {"embedded", "auto", "watch", "tv"};
    for (int i = 0; i < 4; i++) {
      shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type." + features[i], true);
      // Features pile up across iterations, so the later one wins: with embedded and automotive
      // both set the type is auto, and with all four it is tv.
      assertEquals(types[i], new ServiceHandler(0).detectDeviceType(context));
    }
  }
}
