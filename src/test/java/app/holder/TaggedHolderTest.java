/*
 * Each test drives one role of TaggedHolder, chosen by the constructor or factory used and the int
 * or tag passed. The roles are a pooled grouped map, a tagged conversion registry, a cached key
 * digest, JSON serialization and font result posting. Others are view bounds checks, an event-page
 * database read, future and fetch callbacks, call adaptation, fragment dispatch and a camera
 * session. Robolectric supplies the application, main looper, SQLite database, camera service and
 * surfaces. Tests idle the main looper wherever a result is posted.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.hardware.camera2.*;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import androidx.camera.view.b0_2;
import androidx.camera.view.c0_2;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.squareup.moshi.Moshi;

import calls.*;
import engine.*;
import keys.CacheKey;
import registry.ConversionEntry;
import results.ResultSink;
import session.*;
import store.*;
import surface.*;

import java.io.IOException;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * hashCode uses only the name. Every key in a test shares one recycled list, so record
     * equality also holds for equal names, and a fresh Key("b") finds b's group.
     */
    record Key(String name, List<String> recycled) implements pool.Poolable {
        public void recycle() { recycled.add(name); }
        public int hashCode() { return name.hashCode(); }
        public String toString() { return name; }
    }

    @Test
    public void pooledMapReusesEldestEntries() {
        // Holder 12 is the grouped map; values 1 to 4 are put under a, a, b and b.
        TaggedHolder map = new TaggedHolder(12);
        List<String> recycled = new ArrayList<>();
        int value = 1;
        for (String key : List.of("a", "a", "b", "b")) {
            map.putValue(new Key(key, recycled), value++);
        }
        // The groups hold a with 1 and 2 and b with 3 and 4; toString shows each key with its
        // count.
        assertEquals("GroupedLinkedMap( {a:2}, {b:2} )", map.toString());
        // pollEntry returns b's newest value, 4, which leaves 3.
        assertEquals(4, map.pollEntry(new Key("b", recycled)));
        // b moved to the front, so a is eldest, and its newest value goes first.
        assertEquals(2, map.removeEldest());
        assertEquals(1, map.removeEldest());
        // The emptied a is dropped and its key recycled on the way to b's value.
        assertEquals(3, map.removeEldest());
        // With both groups empty, the last call drops b and returns null.
        assertNull(map.removeEldest());
        // Five recycles: the duplicate a and b keys from the puts, the lookup key given to
        // pollEntry, then a and b as their groups are dropped.
        assertEquals(List.of("a", "b", "b", "a", "b"), recycled);
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }

    @Test
    public void registryMatchesInTagOrder() {
        TaggedHolder registry = new TaggedHolder(0);
        // getOrAddList keeps one list per tag and creates it on first use, so "later" exists
        // before "first" and sets the tag order.
        List later = registry.getOrAddList("later"), first = registry.getOrAddList("first");
        first.addAll(List.of(new ConversionEntry(Object.class, String.class), new ConversionEntry(Object.class, Integer.class)));
        registry.getOrAddList("later").add(new ConversionEntry(CharSequence.class, StringBuilder.class));
        later.add(new ConversionEntry(Integer.class, String.class));
        // Trace for source String and target CharSequence. "later" gives StringBuilder, since
        // String is a CharSequence and StringBuilder is one too. "first" then gives String, from
        // its Object entry. The Integer-to-String entry fails on the source and the
        // Object-to-Integer entry on the target.
        assertEquals(List.of(StringBuilder.class, String.class), registry.getMatchingEntries(String.class, CharSequence.class));
    }

    @Test
    public void cacheKeyIsSha256HexOnce() {
        // Holder 13 is the key cache.
        TaggedHolder keys = new TaggedHolder(13);
        List<Object> digests = new ArrayList<>();
        CacheKey key = digest -> {
            digests.add(digest);
            digest.update("abc".getBytes());
        };
        String sha256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(sha256, keys.getOrComputeKey(key));
        assertEquals(sha256, keys.getOrComputeKey(key));
        // The key receives the digest only once; the second call returns the stored hex string.
        assertEquals(1, digests.size());
    }

    @Test
    public void serializeGivesJsonOrNull() {
        // The quote inside the string is escaped in the JSON text.
        assertEquals("\"a\\\"b\"", TaggedHolder.fromFactory(new Moshi.Builder().build(), String.class).serialize("a\"b"));
        // NaN has no JSON literal, and serialize returns null for it rather than throwing.
        assertNull(TaggedHolder.fromFactory(new Moshi.Builder().build(), Double.class).serialize(Double.NaN));
    }

    @Test
    public void fontResultsArePosted() {
        List<Object> got = new ArrayList<>();
        // Results are posted through this main-thread handler.
        TaggedHolder poster = new TaggedHolder(new deps.Handle() {
            public void onTypefaceRetrieved(Typeface typeface) { got.add(typeface); }
            public void onTypefaceRequestFailed(int reason) { got.add(reason); }
        }, 0, new Handler(Looper.getMainLooper()));
        // A typeface result goes to onTypefaceRetrieved; a null typeface with code 3 goes to
        // onTypefaceRequestFailed with 3.
        poster.postResult(new fonts.FontResult(Typeface.DEFAULT, 0));
        poster.postResult(new fonts.FontResult(null, 3));
        // Nothing is delivered until the main looper runs the posted work.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, 3), got);
    }

    @Test
    public void boundsFindVisibleChildren() {
        FrameLayout host = new FrameLayout(app);
        // The host spans x 0 to 100.
        host.layout(0, 0, 100, 10);
        RecyclerView.LayoutManager manager = new RecyclerView.LayoutManager() { };
        manager.host = host;
        TaggedHolder bounds = new TaggedHolder(new support.AxisHelper(0, manager));
        // The children cross the left edge, lie inside at 30 to 60, cross the right edge at 80 to
        // 120, and lie outside at 130 to 170.
        for (int[] span : new int[][]{{-20, 20}, {30, 60}, {80, 120}, {130, 170}}) {
            View child = new View(app);
            host.addView(child);
            child.layout(span[0], 0, span[1], 10);
        }
        View full = host.getChildAt(1), partEnd = host.getChildAt(2);
        int fully = 24579, partly = 320;
        assertTrue(bounds.checkViewBounds(full));
        assertFalse(bounds.checkViewBounds(partEnd));
        assertSame(full, bounds.findFirstMatchingView(0, 4, fully, partly));
        // Searching back from index 3, the fully visible child still wins over the partly visible
        // one met first at index 2.
        assertSame(full, bounds.findFirstMatchingView(3, -1, fully, partly));
        // With no full-visibility flags, the match is the child crossing the right edge; the one
        // crossing the left edge at index 0 is not accepted.
        assertSame(partEnd, bounds.findFirstMatchingView(0, 4, 0, partly));
        // The empty range from 2 to 2 finds nothing.
        assertNull(bounds.findFirstMatchingView(2, 2, fully, partly));
    }

    @Test
    public void eventPageHasItsMetadata() {
        EventStore store = new EventStore(2);
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER,"
                + " uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, inline BOOLEAN)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        // Two contexts: backend b with id 1 and backend c with id 2.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'b', 0), (2, 'c', 0)");
        // Events 4, 9 and 12 belong to b, and event 7 to c.
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, uptime_ms, payload) VALUES"
                + " (4, 1, 't', 1, 1, x'01'), (7, 2, 't', 1, 1, x'02'), (9, 1, 't', 1, 1, x'03'), (12, 1, 't', 1, 1, x'04')");
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (4, 'k', 'v'), (7, 'k', 'w')");
        List<PersistedEvent> page = (List) new TaggedHolder(store, 0, new transport.EventContext("b", null, 0)).apply(db);
        // Only 4 and 9 come back: 7 belongs to c, and 12 is left off the page.
        assertEquals(List.of(4L, 9L), List.of(page.get(0).id, page.get(1).id));
        // Event 4 carries its k=v row; event 9 has none and gets an empty map; 7's row stays with
        // 7.
        assertEquals(List.of(Map.of("k", "v"), Map.of()), List.of(page.get(0).record.metadata, page.get(1).record.metadata));
    }

    @Test
    public void futureResultsByKind() {
        List<Integer> codes = new ArrayList<>();
        Surface surface = new Surface(new SurfaceTexture(0));
        // Holder 20 is the session callback, and the consumer logs each SurfaceResult's code.
        TaggedHolder session = new TaggedHolder((consumers.ResultConsumer) v -> codes.add(((SurfaceResult) v).code), 20, surface);
        session.onSuccess(null);
        session.onFailure(new CancelledException("cancelled"));
        // Success gives code 0 and cancellation code 1.
        assertEquals(List.of(0, 1), codes);
        // Any other failure is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> session.onFailure(new RuntimeException()));

        c0_2 view = new c0_2();
        view.i = new SurfaceTexture(0);
        TaggedHolder release = new TaggedHolder(view.i, 4, new b0_2(view));
        // A result with code 3 is rejected; only code 0 releases the texture and clears the view's
        // i.
        assertThrows(IllegalStateException.class, () -> release.onSuccess(new SurfaceResult(3, surface)));
        release.onSuccess(new SurfaceResult(0, surface));
        assertNull(view.i);
        assertThrows(IllegalStateException.class, () -> release.onFailure(new RuntimeException()));

        ResultSink sink = new ResultSink();
        ScheduledFuture timeout = new ScheduledThreadPoolExecutor(0).schedule(() -> { }, 1, TimeUnit.HOURS);
        List<Object> params = new ArrayList<>(List.of("a"));
        // The list is changed after being passed in.
        new TaggedHolder(sink, 0, timeout).onSuccess(params);
        params.add("b");
        // The sink keeps only "a", so the stored value is not the live list; success also cancels
        // the timeout.
        assertEquals(List.of("a"), sink.value);
        assertTrue(timeout.isCancelled());
    }

    @Test
    public void fetchCallbacksSkipStaleLoads() {
        List<Runnable> scheduled = new ArrayList<>();
        LoadJob job = new LoadJob(new JobRunner(scheduled::add, null));
        SourceLoader loader = new SourceLoader(new DecodeHelper(new CacheStrategy(0)), job, null);
        DataSource[] source = {DataSource.REMOTE};
        loaders.LoadRequest load = new loaders.LoadRequest(null, () -> source[0]);
        TaggedHolder callback = new TaggedHolder(load, 0, loader);
        // Until currentLoad is this load, both calls are ignored.
        callback.e("stale");
        callback.c(new IOException());
        assertTrue(scheduled.isEmpty() && job.errors.isEmpty());

        loader.currentLoad = load;
        callback.e("remote");
        // Remote data is kept for caching and the job is scheduled.
        assertEquals("remote", loader.dataToCache);
        assertEquals(List.of(job), scheduled);
        source[0] = DataSource.LOCAL;
        callback.e("local");
        // Local data goes straight to the job as its current data.
        assertEquals("local", job.currentData);
        callback.c(new IOException());
        // The error is recorded once on the job.
        assertEquals(1, job.errors.size());
    }

    @Test
    public void callAdapterWrapsWithExecutor() {
        RemoteCall call = new ExecutorCall(null, null);
        // Without an executor, adapt returns the call itself.
        assertSame(call, new TaggedHolder(String.class, 0, null).adapt(call));
        Executor executor = Runnable::run;
        ExecutorCall wrapped = (ExecutorCall) new TaggedHolder(String.class, 0, executor).adapt(call);
        // With an executor, the call becomes the delegate of a wrapper that holds the executor for
        // callbacks.
        assertSame(call, wrapped.delegate);
        assertSame(executor, wrapped.callbackExecutor);
    }

    @Test
    public void pagerInsetsAreTheSmallestOfItsPages() {
        ViewPager pager = new ViewPager(app);
        pager.addView(new View(app));
        View fitting = new View(app);
        // Only the second page changes the insets; the first page returns them unchanged.
        fitting.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(5, 0, 0, 10));
        pager.addView(fitting);
        WindowInsets out = pager.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(5, 40, 7, 20)).build());
        // The smaller value wins on each side: left 5 against 5, top 40 against 0, right 7 against
        // 0, bottom 20 against 10, giving 5, 0, 0, 10.
        assertEquals(Insets.of(5, 0, 0, 10), out.getSystemWindowInsets());
    }

    @Test
    public void lifecycleDispatchReachesParentManager() throws Exception {
        FragmentHostCallback host = new FragmentHostCallback(app);
        t_2 parent = new t_2();
        // The parent has its own manager, so the child's manager has one to reach.
        parent.fragmentManager = new j0_2(host, null);
        TaggedHolder child = new j0_2(host, parent).l;
        // split with an empty pattern gives one letter each, naming fourteen methods from
        // dispatchFlagK to dispatchFlagY, without R.
        for (String flag : "KLMNOPQSTUVWXY".split("")) {
            Method dispatch = TaggedHolder.class.getMethod("dispatchFlag" + flag, boolean.class);
            // The first call, with the parent's list empty, must succeed.
            dispatch.invoke(child, false);
            // A null callback on the parent's dispatcher shows that the dispatch reaches it.
            ((List) parent.fragmentManager.l.primary).add(null);
            assertTrue(assertThrows(InvocationTargetException.class, () -> dispatch.invoke(child, false)).getCause() instanceof NullPointerException);
            ((List) parent.fragmentManager.l.primary).clear();
        }
    }

    @Test
    public void cameraSessionIsCheckedThenCreated() throws Exception {
        CameraManager manager = app.getSystemService(CameraManager.class);
        // Robolectric's camera manager needs a registered camera before openCamera.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Handler main = new Handler(Looper.getMainLooper());
        List<Object> opened = new ArrayList<>();
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) { opened.add(camera); }
            public void onDisconnected(CameraDevice camera) { }
            public void onError(CameraDevice camera, int error) { }
        }, main);
        // Idling delivers onOpened, which puts the device in opened.
        shadowOf(Looper.getMainLooper()).idle();
        TaggedHolder camera = new TaggedHolder((CameraDevice) opened.get(0), new cameraimpl.CameraHandlerHolder(main));
        CameraCaptureSession.StateCallback state = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) { opened.add(session); }
            public void onConfigureFailed(CameraCaptureSession session) { }
        };
        List<OutputEntry> output = List.of(new OutputEntry(new Surface(new SurfaceTexture(0))));
        // A request without an executor is rejected.
        assertThrows(IllegalArgumentException.class, () -> camera.createConfiguredSession(new SessionRequest(0, output, null, state)));
        // Session type 1 is rejected even with an executor.
        assertThrows(IllegalArgumentException.class, () -> camera.createConfiguredSession(new SessionRequest(1, output, Runnable::run, state)));
        camera.createConfiguredSession(new SessionRequest(0, output, Runnable::run, state));
        // Idling delivers onConfigured, so opened holds the device and then the session.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, opened.size());
    }
}
