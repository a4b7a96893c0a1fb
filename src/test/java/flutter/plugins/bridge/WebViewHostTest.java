/*
 * Robolectric tests that send WebView host requests through CallbackDispatcher to objects
 * registered in a PluginState registry under integer ids, and check the replies. Each test
 * registers a real or hand-made WebView object, calls a host with its id, and reads the reply of
 * that call. Void calls reply a list holding null. Failures reply error lists led by the
 * exception's simple name, except in the cookie host, where the exception escapes. The last test
 * checks only that acknowledging Dart replies does not throw.
 */
package flutter.plugins.bridge;

import static org.junit.Assert.*;

import android.webkit.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewHostTest {
  private final PluginState state = new PluginState();
  private final List<Object> replies = new ArrayList<>();

  /**
   * Returns the last reply, so each assertion reads the reply to its own call even though replies
   * accumulate.
   */
  private Object call(int kind, Object host, Object... args) {
    new CallbackDispatcher(kind, host).handleRequest(new ArrayList<>(Arrays.asList(args)), replies::add);
    return replies.get(replies.size() - 1);
  }

  @Test
  public void httpAuthHandlerAnswersWhetherItUsesStoredCredentials() {
    state.registry.addInstance(new HttpAuthHandler() {
      @Override
      public boolean useHttpAuthUsernamePassword() {
        return true;
      }
    }, 1);
    // The reply wraps the handler's useHttpAuthUsernamePassword result, true here.
    assertEquals(List.of(true), call(24, new HttpAuthHandlerHostImpl(state.registry), 1));
  }

  @Test
  public void clearingTheRegistryForgetsEveryInstance() {
    state.registry.addInstance(new Object(), 1);
    // Id 7 was never registered, yet the call succeeds and empties all four registry maps.
    assertEquals(Arrays.asList((Object) null), call(25, new InstanceManagerHostImpl(state), 7));
    assertTrue(state.registry.instancesById.isEmpty() && state.registry.idsByInstance.isEmpty()
        && state.registry.weakInstances.isEmpty() && state.registry.strongInstances.isEmpty());
    // After the clear, id 1 no longer resolves, and the reply is a three-element list.
    assertEquals(3, ((List) call(0, new WebStorageHostImpl(state.registry), 1)).size());
  }

  @Test
  public void removingCookiesRepliesFromTheRemovalCallback() {
    CookieManager manager = CookieManager.getInstance();
    manager.setCookie("https://example.test", "session=1");
    state.registry.addInstance(manager, 2);
    // The reply comes back as a list holding true, and the cookie is gone from the manager.
    assertEquals(List.of(true), call(20, new CookieManagerHostImpl(state.registry), 2));
    assertNull(manager.getCookie("https://example.test"));
  }

  @Test
  public void customViewIsHidden() {
    boolean[] hidden = {false};
    // The lambda stands in for the callback's single method and sets the flag when the view is
    // hidden.
    state.registry.addInstance((android.webkit.WebChromeClient.CustomViewCallback) () -> hidden[0] = true, 3);
    assertEquals(Arrays.asList((Object) null), call(21, new CustomViewCallbackHostImpl(state.registry), 3));
    assertTrue(hidden[0]);
  }

  @Test
  public void permissionRequestIsGrantedTheResources() {
    Request request = new Request();
    state.registry.addInstance(request, 4);
    // The resource list reaches grant, which records it in the Request below.
    call(27, new PermissionRequestHostImpl(state.registry), 4, List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE));
    assertEquals(List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.granted);
  }

  @Test
  public void webStorageDeletesAllData() {
    boolean[] deleted = {false};
    state.registry.addInstance(new WebStorage() {
      @Override
      public void deleteAllData() {
        deleted[0] = true;
      }
    }, 5);
    // Kind 99 still reaches deleteAllData on the registered storage.
    assertEquals(Arrays.asList((Object) null), call(99, new WebStorageHostImpl(state.registry), 5));
    assertTrue(deleted[0]);
  }

  @Test
  public void failedCallsReplyErrorLists() {
    // Id 9 is not registered, and the failure is replied as a list led by NullPointerException.
    assertEquals("NullPointerException", ((List) call(24, new HttpAuthHandlerHostImpl(state.registry), 9)).get(0));
    state.registry.addInstance(new Request(), 4);
    // An Integer where resource strings are expected fails with ArrayStoreException, also replied
    // as an error list.
    List error = (List) call(27, new PermissionRequestHostImpl(state.registry), 4, List.of(1));
    assertEquals("ArrayStoreException", error.get(0));
    // The cookie host lets the exception escape instead of replying an error list.
    assertThrows(NullPointerException.class, () -> call(20, new CookieManagerHostImpl(state.registry), 9));
  }

  @Test
  public void dartRepliesAreAcknowledged() {
    // Acknowledging Dart replies for these kinds only has to complete without throwing.
    for (int kind : new int[] {22, 23, 26}) {
      new CallbackDispatcher(kind, new CallbackRelay(kind)).onSuccess("ignored");
    }
    List<Object> done = new ArrayList<>();
    new CallbackDispatcher(0, (WebViewApi.ChromeCallbacks.Reply) done::add).onSuccess("ignored");
    // The reply receives exactly one null.
    assertEquals(Arrays.asList((Object) null), done);
    for (int kind = 17; kind <= 29; kind++) {
      new ServiceHandler(kind).onDone("ignored");
    }
  }

  /**
   * Records granted resources; it reports no origin and no resources, and deny does nothing.
   */
  static class Request extends PermissionRequest {
    final List<String> granted = new ArrayList<>();

    @Override
    public android.net.Uri getOrigin() {
      return null;
    }

    @Override
    public String[] getResources() {
      return new String[0];
    }

    @Override
    public void grant(String[] resources) {
      granted.addAll(Arrays.asList(resources));
    }

    @Override
    public void deny() {}
  }
}
