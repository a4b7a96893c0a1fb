/*
 * Implements many callback interfaces in one class and selects the behaviour by kind, much like a
 * tagged union. With no payload, each callback works only from its arguments or static state. The
 * cases cover event-store SQL queries and cursor reads, report encoding, device-type detection,
 * codec ranking, Firebase component factories and no-op webview replies.
 */
package flutter.plugins.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public final class ServiceHandler implements FlingTracker.ScrollListener, mediautil.ListenerSet.Event, mediautil.Consumer, sessions.SessionManager.Handle, codec.CodecSelector.ScoreFunction, extractor.FrameParser.FramePredicate, persistence.EventStore.Function, platforminfo.VersionComponent.Extractor, tasks.Continuation, webview.WebViewApi.DownloadCallbacks.Reply, webview.ReplyCallback, webview.WebViewApi.ChromeCallbacks.Reply, webview.ResponseCallback, webview.WebViewApi.JavaScriptCallbacks.Reply, webview.WebViewApi.ViewCallbacks.Reply, components.ComponentFactory {
    // selects which of the callbacks below this instance stands for
    public final int kind;

    public ServiceHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDone(Object result) {
        switch (kind) {
            case 17:{
                return;
            }
            case 18:{
                return;
            }
            case 19:{
                return;
            }
            case 20:{
                return;
            }
        }

        switch (kind) {
            case 21:{
                return;
            }
            case 22:{
                return;
            }
            case 23:{
                return;
            }
            case 24:{
                return;
            }
            case 25:{
                return;
            }
            case 26:{
                return;
            }
            case 27:{
                return;
            }
            case 28:{
                return;
            }
        }

        return;
    }

    @Override
    public void accept(Object listener) {
        ((sessions.EventDispatcher.Listener) listener).handleEvent();
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            // Selects each transport context that has at least one event, using the join on
            // context_id, with distinct removing the duplicate rows from contexts that have
            // several events.
            case 9:{
                SQLiteDatabase database = (SQLiteDatabase) value;
                return persistence.EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new support.IndexedFunction(4));
            }
            case 10:{
                Cursor cursor = (Cursor) value;
                // Returns column 0 of the first row, or 0 when the cursor is empty.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 11:{
                // Joins all blobs in row order. The first pass sizes the output so it is allocated
                // once. Example: blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied at offset 3. An empty cursor gives a zero-length array.
                Cursor cursor = (Cursor) value;
                ArrayList blobs = new ArrayList<>();
                int total = 0;
                while(cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }

                byte[] joined = new byte[total];
                int offset = 0;
                for(int i = 0; i < blobs.size(); ++i) {
                    byte[] chunk = (byte[])blobs.get(i);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }

                return joined;
            }
            case 12:{
                Cursor cursor = (Cursor) value;
                // Unlike kind 10, an empty cursor gives null here, so no row can be told apart
                // from a stored 0.
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            }
        }

        reports.Report report = (reports.Report) value;
        encoding.Encoder encoder = messagingcore.Encoders.ENCODER;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.encode(report, stream);
        } catch (IOException e) {
            // encoding errors are ignored; whatever was written is returned
        }
        return stream.toByteArray();
    }

    @Override
    public void invoke(Object listener) {
        ((mediacommon.Player.Listener) listener).notifyEvent();
    }

    /**
     * The features are checked in a fixed order and the first match wins. A device reporting both
     * television and watch features is therefore "tv". An empty string means no listed feature is
     * present.
     */
    @Override
    public String detectDeviceType(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return "auto";
        }
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
            return "embedded";
        }
        return "";
    }

    @Override
    public boolean supportsFormat(int mimeType, int count, int channels, int sampleRate, int mode) {
        return false;
    }

    @Override
    public int rankCodec(Object value) {
        codec.CodecInfo info = (codec.CodecInfo) value;
        String name = info.name;
        // Codec names starting with "OMX.google" or "c2.android" rank 1 and other codecs rank 0.
        // The raw MTK audio decoder ranks -1 below Android O.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            int rank;
            if (mediautil.Platform.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                rank = -1;
            } else {
                rank = 0;
            }
            return rank;
        }
        return 1;
    }

    @Override
    public Object then(tasks.Task task) {
        // The task is ignored and -1 is returned, boxed as an Integer.
        return -1;
    }

    @Override
    public Object createComponent(components.ComponentContainer container) {
        switch (kind) {
            case 0:{
                return ExecutorsRegistrar.SCHEDULER.get();
            }
            case 1:{
                return TransportRegistrar.createFactory(container);
            }
        }

        // The default kind builds the user-agent provider from every registered VersionEntry,
        // together with the single registry shared by the process.
        Set entries = container.setOf(components.ComponentKey.of(platforminfo.VersionEntry.class));
        platforminfo.VersionRegistry registry = platforminfo.VersionRegistry.instance;
        // The registry is checked again inside the lock, so two threads racing past the first
        // check still create only one registry.
        if (registry == null) {
            synchronized(platforminfo.VersionRegistry.class) {
                registry = platforminfo.VersionRegistry.instance;
                if (registry == null) {
                    registry = new platforminfo.VersionRegistry();
                    platforminfo.VersionRegistry.instance = registry;
                }
            }
        }
        return new platforminfo.UserAgentProvider(entries, registry);
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void release() {
    }
}
