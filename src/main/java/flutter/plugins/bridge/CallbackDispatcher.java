/*
 * Implements many unrelated callback interfaces in one class and picks the behaviour from the
 * integer kind, casting the fixed payload to whatever that case needs. Several methods switch on
 * kind and let any unmatched kind fall through to a final default branch. Some methods ignore kind
 * completely: accept, buildSelection, onComplete, onSnapshot, onChanged and onClusterTap. The code
 * covers webview host message handlers, Firebase core and messaging calls, the image picker,
 * player listener events, event-store cursor reads, map snapshots and cluster taps. A kind paired
 * with a payload of the wrong type only fails later, as a ClassCastException when the callback
 * runs.
 */
package flutter.plugins.bridge;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import webview.WebStorageHostImpl;

public final class CallbackDispatcher implements mediautil.ListenerSet.Event, trackselection.TrackSelector.TrackInfo.Factory, mediautil.Consumer, mediaevents.EventSource.Listener, persistence.EventStore.Function, tasks.SuccessListener, tasks.CompleteListener, mapcore.MapClient.MarkerTapListener, channel.MessageChannel.Handler, androidx.lifecycle.Observer, mapcore.MapClient.SnapshotCallback, browser.BrowserLauncher.Listener, pluginbase.Registrar.Callback, channel.MessageChannel.ResponseListener {
    // selects which of the callbacks below this instance stands for
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type depends on kind and on which method is
     * called.
     */
    public final Object payload;

    /**
     * Neither argument is checked here. A mismatch between kind and payload only shows up at the
     * cast inside the callback.
     */
    public CallbackDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result argument is discarded in every case. Kinds 22, 23 and 26 acknowledge their
        // own reply type with null, and any other kind treats payload as a ChromeCallbacks reply.
        switch (kind) {
            case 22:{
                ((webview.ReplyForwarder)payload).onDone(null);
                return;
            }
            case 23:{
                ((webview.ReplyRelay)payload).onDone(null);
                return;
            }
            case 26:{
                ((webview.WebViewApi.ClientCallbacks.Reply)payload).onDone(null);
                return;
            }
        }

        ((webview.WebViewApi.ChromeCallbacks.Reply)payload).onDone(null);
    }

    /**
     * Each item is cast to mediaitems.Item and appended to the builder held as payload. An item of
     * any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        ((collect.BaseList.Builder)payload).add((mediaitems.Item) item);
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // Groups cursor rows into payload, keyed by the id in column 0. Each key gets its set
            // created the first time that id is seen. Example: rows (5,a,x), (5,b,y), (7,c,z) give
            // {5: {(a,x), (b,y)}, 7: {(c,z)}}. The keys are autoboxed Long values, so callers must
            // look them up with Long keys.
            case 6:{
                Map metadataById = (Map)payload;
                Cursor cursor = (Cursor) value;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set metadata = (Set)metadataById.get(id);
                    if (metadata == null) {
                        metadata = new HashSet();
                        metadataById.put(id, metadata);
                    }

                    metadata.add(new persistence.EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                }

                // The output is the change made to the caller's map, so nothing is returned.
                return null;
            }
        }

        // Every row left in the cursor is recorded as dropped for reaching max retries, with
        // column 0 as the count and column 1 as the log source. An empty cursor records nothing.
        persistence.EventStore store = (persistence.EventStore)payload;
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDrop(count, clientmetrics.DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource);
        }

        return null;
    }

    /**
     * Kind 1 passes the payload's playback parameters to the listener. Every other kind passes the
     * payload as the list of cues.
     */
    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 1:{
                mediacommon.PlaybackParameters parameters = (mediacommon.PlaybackParameters)payload;
                mediacommon.Player.Listener playerListener = (mediacommon.Player.Listener)listener;
                playerListener.onParametersChanged(parameters);
                return;
            }
        }

        ((mediacommon.Player.Listener) listener).onCuesChanged((List) payload);
    }

    /**
     * Builds one GroupTrackInfo per track in the group, pairing track i with
     * permittedOverrides[i]. The array must hold at least group.length entries. An empty group
     * gives an empty list. Example: a group of length 3 reads overrides[0] to overrides[2].
     */
    @Override
    public final collect.FrozenList buildSelection(int index, mediacommon.TrackGroup group, int[] permittedOverrides) {
        trackselection.TrackSelector.Parameters parameters = (trackselection.TrackSelector.Parameters) payload;
        collect.BaseList.Builder builder = new collect.BaseList.Builder<>();
        for(int groupIndex = 0; groupIndex < group.length; ++groupIndex) {
            builder.add(new trackselection.TrackSelector.GroupTrackInfo(index, group, groupIndex, parameters, permittedOverrides[groupIndex]));
        }

        return builder.build();
    }

    @Override
    public final void onReady(Object value) {
        switch (kind) {
            // The auto-init flag is read under a lock on autoInit, after initialize() has loaded
            // it. An explicitly stored setting takes precedence. When none is stored, the app's
            // default data-collection setting decides, and topics are synced only when the result
            // is enabled.
            case 8:{
                FirebaseMessaging messaging = (FirebaseMessaging)payload;
                messagingcore.TopicSubscriber subscriber = (messagingcore.TopicSubscriber)value;
                FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
                boolean enabled;
                synchronized(autoInit) {
                    autoInit.initialize();
                    Boolean stored = autoInit.autoInitEnabled;
                    enabled = stored != null ? stored.booleanValue() : autoInit.messaging.app.isDataCollectionDefaultEnabled();
                }

                if (enabled) {
                    subscriber.sync();
                }

                return;
            }
        }

        // The default kind registers the NMEA listener and then, only if a location client exists,
        // requests updates delivered on the calling thread's Looper. A null client leaves just the
        // NMEA listener registered.
        location.LocationService service = (location.LocationService) payload;
        location.NmeaListener nmeaListener = service.nmeaListener;
        service.locationManager.addNmeaListener(nmeaListener, null);
        locationclient.LocationClient client = service.locationClient;
        if (client != null) {
            client.requestUpdates(service.locationRequest, service.locationCallback, Looper.myLooper());
        }
    }

    /**
     * Kinds are dispatched through a chain of switches, and any kind they do not match is handled
     * as the WebStorage delete-all request at the end. The message is an ArrayList of positional
     * arguments. Most branches reply with a list holding the result at index 0, or with the list
     * produced by the matching wrapError.
     */
    @Override
    public final void handleRequest(Object message, channel.Reply reply) {
        switch (kind) {
            // Sets data collection for the app named in args[0] using the flag in args[1]. The
            // work runs on Firebase's cached thread pool, and the reply is sent only when that
            // task's source completes. This case does not read payload.
            case 12:{
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList)message;
                String name = (String)args.get(0);
                Boolean enabled = (Boolean)args.get(1);
                firebasecore.CoreApi.AppApi.Result result = new firebasecore.CoreApi.AppApi.Result(list, reply);
                tasks.TaskSource source = new tasks.TaskSource<>();
                FlutterFirebasePlugin.cachedThreadPool.execute(new firebasecore.DataCollectionTask(name, enabled, source, 8));
                firebasecore.CorePlugin.completeWith(source, result);
                return;
            }
            // Initializes the app named in args[0] with the options in args[1] on the background
            // pool. completeWith replies once the task finishes.
            case 13:{
                firebasecore.CoreApi.CoreHostApi api = (firebasecore.CoreApi.CoreHostApi)payload;
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList)message;
                String name = (String)args.get(0);
                firebasecore.CoreApi.AppOptions options = (firebasecore.CoreApi.AppOptions)args.get(1);
                firebasecore.CoreApi.CoreHostApi.Result result = new firebasecore.CoreApi.CoreHostApi.Result(list, reply);
                firebasecore.CorePlugin plugin = (firebasecore.CorePlugin)api;
                tasks.TaskSource source = new tasks.TaskSource<>();
                FlutterFirebasePlugin.cachedThreadPool.execute(new tasksupport.IndexedRunnable(plugin, options, name, source, 1));
                firebasecore.CorePlugin.completeWith(source, result);
                return;
            }
        }

        switch (kind) {
            case 16:{
                picker.PickerApi.Host host = (picker.PickerApi.Host)payload;
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList)message;
                picker.PickerApi.MediaSelection selection = (picker.PickerApi.MediaSelection)args.get(0);
                picker.PickerApi.MediaOptions options = (picker.PickerApi.MediaOptions)args.get(1);
                picker.PickerApi.Host.PickResult result = new picker.PickerApi.Host.PickResult(list, reply);
                picker.PickerDelegate delegate = ((picker.PickerPlugin)host).getDelegate();
                // Without a delegate there is no foreground activity to launch the picker from, so
                // the call ends with an error.
                if (delegate == null) {
                    result.error(new picker.PickerApi.PickerError("no_activity", "image_picker plugin requires a foreground activity."));
                    return;
                } else {
                    // When setPendingCall returns false, the call is finished through
                    // finishWithAlreadyActive and no intent is launched.
                    if (!delegate.setPendingCall(selection.type, null, result)) {
                        picker.PickerDelegate.finishWithAlreadyActive(result);
                        return;
                    }

                    Activity activity = delegate.activity;
                    Intent intent;
                    // The non-photo-picker path asks for content of any type, then narrows it to
                    // images and videos through EXTRA_MIME_TYPES.
                    if (!options.usePhotoPicker) {
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.allowMultiple);
                    } else {
                        visualmedia.SinglePick.MediaKind mediaKind = visualmedia.SinglePick.MediaKind.INSTANCE;
                        if (options.allowMultiple) {
                            // The multi-select contract is given the item limit computed from the
                            // options. The single-select branch builds the same kind of request
                            // without a limit.
                            int maxItems = picker.SelectionLimits.maxItems(options);
                            visualmedia.MultiPick contract = new visualmedia.MultiPick(maxItems);
                            pickrequest.PickRequest request = new pickrequest.PickRequest();
                            request.mediaKind = mediaKind;
                            intent = contract.createIntent(activity, request);
                        } else {
                            visualmedia.SinglePick contract = new visualmedia.SinglePick();
                            pickrequest.PickRequest request = new pickrequest.PickRequest();
                            request.mediaKind = mediaKind;
                            intent = contract.createIntent(activity, request);
                        }
                    }

                    // The chosen media only comes back through the activity result, matched by
                    // this request code.
                    activity.startActivityForResult(intent, 2347);
                    return;
                }
            }
            case 17:{
                browser.BrowserApi.Host host = (browser.BrowserApi.Host)payload;
                ArrayList<Object> list = new ArrayList<>();
                ArrayList args = (ArrayList)message;
                String target = (String)args.get(0);
                Boolean requireNonBrowser = (Boolean)args.get(1);
                browser.BrowserApi.ViewOptions viewOptions = (browser.BrowserApi.ViewOptions)args.get(2);
                browser.BrowserApi.TabOptions tabOptions = (browser.BrowserApi.TabOptions)args.get(3);
                // Any Throwable from open is turned into an error list, so exactly one reply is
                // sent either way.
                try {
                    list.add(0, ((browser.BrowserLauncher)host).open(target, requireNonBrowser, viewOptions, tabOptions));
                } catch (Throwable error) {
                    list = browser.BrowserApi.wrapError(error);
                }

                reply.reply(list);
                return;
            }
        }

        switch (kind) {
            case 24:{
                webview.WebViewApi.HttpAuthHandlerHost host = (webview.WebViewApi.HttpAuthHandlerHost)payload;
                ArrayList<Object> list = new ArrayList<>();
                // The identifier may arrive as any Number type. It is normalised to Long before
                // the instance lookup. A missing instance makes requireNonNull throw inside the
                // try, and that becomes an error reply.
                Number number = (Number)((ArrayList)message).get(0);
                try {
                    Long identifier = number != null ? Long.valueOf(number.longValue()) : null;
                    HttpAuthHandler handler = (HttpAuthHandler)((webview.HttpAuthHandlerHostImpl)host).instanceManager.getInstance(identifier);
                    Objects.requireNonNull(handler);
                    list.add(0, Boolean.valueOf(handler.useHttpAuthUsernamePassword()));
                } catch (Throwable error) {
                    list = webview.WebViewApi.wrapError(error);
                }

                reply.reply(list);
                return;
            }
            // Ignores the message and empties all four registry maps, forgetting every tracked
            // instance, whether held weakly or strongly. The reply carries null on success.
            case 25:{
                webview.WebViewApi.InstanceManagerHost host = (webview.WebViewApi.InstanceManagerHost)payload;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    webview.InstanceRegistry registry = ((webview.InstanceManagerHostImpl)host).owner.registry;
                    registry.instancesById.clear();
                    registry.idsByInstance.clear();
                    registry.weakInstances.clear();
                    registry.strongInstances.clear();
                    list.add(0, null);
                } catch (Throwable error) {
                    list = webview.WebViewApi.wrapError(error);
                }

                reply.reply(list);
                return;
            }
        }

        switch (kind) {
            // No reply is sent in this branch. CookieRemovalReply answers when removeAllCookies
            // reports back through the callback.
            case 20:{
                webview.WebViewApi.CookieManagerHost host = (webview.WebViewApi.CookieManagerHost)payload;
                ArrayList list = new ArrayList<>();
                Number number = (Number)((ArrayList)message).get(0);
                webview.CookieRemovalReply removalReply = new webview.CookieRemovalReply(list, reply);
                Long identifier;
                if (number == null) {
                    identifier = null;
                } else {
                    identifier = Long.valueOf(number.longValue());
                }

                webview.CookieManagerHostImpl impl = (webview.CookieManagerHostImpl)host;
                CookieManager manager = (CookieManager)impl.instanceManager.getInstance(identifier);
                Objects.requireNonNull(manager);
                manager.removeAllCookies(new webview.CookieRemovalCallback(removalReply));
                return;
            }
            // Looks up the custom-view callback by id and tells it the custom view was hidden.
            case 21:{
                webview.WebViewApi.CustomViewCallbackHost host = (webview.WebViewApi.CustomViewCallbackHost)payload;
                ArrayList<Object> list = new ArrayList<>();
                Number number = (Number)((ArrayList)message).get(0);
                try {
                    Long identifier;
                    if (number == null) {
                        identifier = null;
                    } else {
                        identifier = Long.valueOf(number.longValue());
                    }

                    WebChromeClient.CustomViewCallback callback = (WebChromeClient.CustomViewCallback)((webview.CustomViewCallbackHostImpl)host).instanceManager.getInstance(identifier);
                    Objects.requireNonNull(callback);
                    callback.onCustomViewHidden();
                    list.add(0, null);
                } catch (Throwable t) {
                    list = webview.WebViewApi.wrapError(t);
                }

                reply.reply(list);
                return;
            }
            // Grants the resources listed in args[1]. A non-String element makes toArray throw
            // ArrayStoreException, which the catch turns into an error reply.
            case 27:{
                webview.WebViewApi.PermissionRequestHost host = (webview.WebViewApi.PermissionRequestHost)payload;
                ArrayList<Object> list = new ArrayList<>();
                ArrayList args = (ArrayList)message;
                Number number = (Number)args.get(0);
                List resources = (List)args.get(1);
                try {
                    Long identifier;
                    if (number == null) {
                        identifier = null;
                    } else {
                        identifier = Long.valueOf(number.longValue());
                    }

                    PermissionRequest request = (PermissionRequest)((webview.PermissionRequestHostImpl)host).instanceManager.getInstance(identifier);
                    Objects.requireNonNull(request);
                    request.grant((String[])resources.toArray(new String[0]));
                    list.add(0, null);
                } catch (Throwable t) {
                    list = webview.WebViewApi.wrapError(t);
                }

                reply.reply(list);
                return;
            }
        }

        // The default kind looks up a WebStorage instance by id and deletes all of its stored
        // data.
        webview.WebViewApi.WebStorageHost host = (webview.WebViewApi.WebStorageHost)payload;
        ArrayList<Object> list = new ArrayList<>();
        Number number = (Number)((ArrayList)message).get(0);
        try {
            Long identifier;
            if (number == null) {
                identifier = null;
            } else {
                identifier = Long.valueOf(number.longValue());
            }

            WebStorage storage = (WebStorage)((WebStorageHostImpl)host).instanceManager.getInstance(identifier);
            Objects.requireNonNull(storage);
            storage.deleteAllData();
            list.add(0, null);
        } catch (Throwable t) {
            list = webview.WebViewApi.wrapError(t);
        }

        reply.reply(list);
    }

    /**
     * The task argument is not inspected, so the request's completion is set to null whatever the
     * task's outcome.
     */
    @Override
    public final void onComplete(tasks.Task task) {
        messagingcore.WorkQueue.Request request = (messagingcore.WorkQueue.Request)this.payload;
        request.completion.complete(null);
    }

    public final void onSnapshot(Bitmap bitmap) {
        mapsplugin.MapsApi.SnapshotResult result = (mapsplugin.MapsApi.SnapshotResult)this.payload;
        // A null bitmap is reported as an error instead of a result.
        if (bitmap == null) {
            result.error(new mapsplugin.MapsApi.MapsError("Snapshot failure", "Unable to take snapshot", null));
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The bytes are copied out before recycle() frees the bitmap, and the bitmap must not
            // be used after that point.
            byte[] bytes = stream.toByteArray();
            bitmap.recycle();
            result.success(bytes);
        }
    }

    /**
     * Each observed message is converted to a map and sent to Dart as "Messaging#onMessage", with
     * no result callback.
     */
    @Override
    public final void onChanged(Object value) {
        messagingplugin.MessagingPlugin plugin = (messagingplugin.MessagingPlugin)payload;
        messagingcore.Message message = (messagingcore.Message)value;
        HashMap map = messagingplugin.MessageMapper.toMap(message);
        plugin.methodChannel.invokeMethod("Messaging#onMessage", map, null);
    }

    @Override
    public final boolean onClusterTap(mapmodel.Marker marker) {
        clusterview.ClusterRenderer renderer = (clusterview.ClusterRenderer)payload;
        clustering.ClusterManager.ClickListener listener = renderer.clickListener;
        // The cluster is only reported when a click listener is set and the tapped marker's
        // cluster has at least one item. The group id is taken from the cluster's first item.
        if (listener != null) {
            clustering.Cluster group = renderer.markerCache.clusters.get(marker);
            mapsplugin.MapController controller = (mapsplugin.MapController)listener;
            if (group.size() > 0) {
                mapsplugin.MapsApi.ClusterData data = mapsplugin.Convert.toClusterData(((mapsplugin.MarkerHolder[])group.items().toArray(new mapsplugin.MarkerHolder[0]))[0].groupId, group);
                mapsplugin.IgnoredResult ignored = new mapsplugin.IgnoredResult();
                mapsplugin.MapsApi.CallbackApi callbackApi = controller.callbackApi;
                // The channel name is the fixed onClusterTap prefix plus the callback API's
                // suffix, so it matches the channel on the Dart side.
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onClusterTap" + callbackApi.channelSuffix;
                mapsplugin.MapsApi.MapsCodec codec = mapsplugin.MapsApi.MapsCodec.INSTANCE;
                channel.Messenger messenger = callbackApi.messenger;
                channel.MessageChannel messageChannel = new channel.MessageChannel<>(messenger, channelName, codec, null);
                List list = Collections.singletonList(data);
                // The ReplyHandler is given an IgnoredResult, so whatever Dart answers is dropped.
                messageChannel.send(new ArrayList<>(list), new mapsplugin.ReplyHandler(ignored, channelName, 4));
            }
        }

        // Returns false on every path, whether or not anything was sent.
        return false;
    }
}
