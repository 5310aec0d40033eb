/*
 * Each test builds d_2 objects with a numeric kind and a target, runs them, and checks only the
 * target's state or the shared log afterwards. Targets report calls by appending to log through
 * add. A list comparison therefore checks both which callbacks fired and in what order, and log is
 * cleared before a section whose list must stand alone. Kinds whose effect is posted are checked
 * after the Robolectric main looper is idled. Running a kind twice on one target checks that the
 * second run adds nothing.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.y_2;
import androidx.emoji2.text.q_2;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import device.*;
import emoji.*;
import endicon.*;
import fonts.*;
import imaging.*;
import jpeg.JpegConverter;
import kotlin.Unit;
import motion.*;
import pipeline.*;
import registry.ListenerStore;
import sched.GuardedTask;
import sheet.*;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Every kind of d_2 (but 8, the rules screen) on its target, and o_2's back-callback choice. */
@RunWith(RobolectricTestRunner.class)
public class D2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();

    /**
     * Builds a new d_2 on every call, so anything remembered between two runs must be kept by the
     * target.
     */
    private static void run(int kind, Object target) {
        new d_2(kind, target).run();
    }

    /**
     * Returns Unit so that lambdas and method references built on it fit callbacks typed to return
     * Unit.
     */
    private Unit add(Object o) {
        log.add(o);
        return Unit.INSTANCE;
    }

    /**
     * Counts onCreateOptionsMenu calls; the toolbar installed as the support action bar gives the
     * activity a menu to build.
     */
    public static class MenuActivity extends compat.CompatActivity {
        int menus;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            Toolbar toolbar = new Toolbar(this);
            setContentView(toolbar);
            setSupportActionBar(toolbar);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // The pre-increment makes the return value always true, so every build is counted and
            // the menu is kept.
            return ++menus > 0;
        }
    }

    @Test
    public void activityKinds() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The baseline is taken after setup has already built the menu, so only a rebuild caused
        // by kind 0 raises the count.
        int menus = menu.menus;
        run(0, menu);
        // The rebuild is not expected synchronously; 100 ms of main-looper time must pass first.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(menu.menus > menus);

        // 20: recreated unless finishing.
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // Finished before the run, so kind 20 meets an activity that is finishing.
        finishing.finish();
        run(20, finishing);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        run(20, activity);
        // Only after idling does the recreation show: the plain activity is destroyed, while the
        // finished one stays undestroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        assertFalse(finishing.isDestroyed());
    }

    @Test
    public void pendingAndLifecycleKinds() {
        k_2 executor = new k_2();
        executor.z = () -> add("ran");
        // The second run logs nothing more: the expected log holds a single "ran" and z ends null.
        run(1, executor);
        run(1, executor);
        assertNull(executor.z);
        n_2 reporter = new n_2(() -> add("drawn"));
        run(2, reporter);
        // The exact list proves each callback fired once, in run order.
        assertEquals(List.of("ran", "drawn"), log);

        // 6: pause only with no resumed activity, stop only after pause.
        f0_2 owner = new f0_2();
        // Events reaching the owner's observers land in log.
        owner.D.observers.add(this::add);
        log.clear();
        owner.A = false;
        owner.z = 1;
        // With z at 1 and A false, this run is expected to send no event, since only one ON_PAUSE
        // appears after the next run.
        run(6, owner);
        owner.z = 0;
        owner.y = 1;
        // With z at 0 and y at 1, this run sends ON_PAUSE.
        run(6, owner);
        assertEquals(List.of(l_2.ON_PAUSE), log);
        owner.y = 0;
        owner.B = false;
        // With y back at 0 and B false, this run adds ON_STOP and leaves B true.
        run(6, owner);
        assertEquals(List.of(l_2.ON_PAUSE, l_2.ON_STOP), log);
        assertTrue(owner.B);

        t_2 fragment = new t_2();
        fragment.m0 = new FragmentViewLifecycleOwner();
        Bundle saved = new Bundle(), registry = new Bundle();
        // The registry bundle sits inside the saved state under this key; kind 5 must hand that
        // same instance to m0's C and clear the fragment's B.
        saved.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", registry);
        fragment.B = saved;
        run(5, fragment);
        assertSame(registry, fragment.m0.C.restoredState);
        assertNull(fragment.B);
    }

    @Test
    public void viewKinds() {
        View icon = new View(context);
        // Starts GONE, so the visibility check passes only if kind 9 changed it.
        icon.setVisibility(View.GONE);
        run(9, new IconAnimator(icon));
        assertEquals(View.VISIBLE, icon.getVisibility());

        DropdownToggle toggle = new DropdownToggle(new AutoCompleteTextView(context), icon);
        // Starts expanded, so the collapse by kind 10 can be seen.
        toggle.expanded = true;
        run(10, toggle);
        assertFalse(toggle.expanded);

        TextInputLayout input = new TextInputLayout(context);
        // Laying out first clears pending layout requests, so a request seen afterwards must come
        // from kind 11.
        input.layout(0, 0, 100, 100);
        run(11, input);
        assertTrue(input.C.isLayoutRequested());

        MaterialButton button = new MaterialButton(context);
        // The drawable is set on the field only, so finding it in the start slot shows that kind
        // 12 applied it.
        button.icon = new GradientDrawable();
        run(12, button);
        assertSame(button.icon, button.getCompoundDrawablesRelative()[0]);

        RecyclerView list = new RecyclerView(context);
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        list.setLayoutManager(carousel);
        // Laid out first for the same reason, so the later request comes from kind 13 acting on
        // the carousel.
        list.layout(0, 0, 100, 100);
        run(13, carousel);
        assertTrue(list.isLayoutRequested());

        // 7: keeps settling while the drag helper moves the sheet, then applies the target state.
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>(icon);
        SheetSettler settler = new SheetSettler(behavior);
        settler.targetState = 3;
        behavior.F = 2;
        behavior.G = new DragHelper(new OverScroller(context));
        behavior.G.capturedView = icon;
        // Gives the scroller a horizontal move to x 100, so the helper still has distance to
        // settle on the first run.
        behavior.G.scroller.startScroll(icon.getLeft(), icon.getTop(), 100 - icon.getLeft(), 0);
        behavior.G.settling = true;
        run(7, settler);
        assertTrue(settler.posted);
        assertEquals(2, behavior.F);
        behavior.G = null;
        run(7, settler);
        assertFalse(settler.posted);
        assertEquals(3, behavior.F);
    }

    @Test
    public void cameraKinds() throws Exception {
        y_2 view = new y_2();
        SurfaceRequest request = new SurfaceRequest();
        view.f = request;
        // Kind 3 must mark the pending surface request as not provided and drop it from f.
        run(3, view);
        assertTrue(request.willNotProvide);
        assertNull(view.f);

        run(14, new Cleanup(List.of(() -> add("closed"))));
        run(15, new Stage(() -> add("next")));
        Session session = new Session();
        session.closeListener = () -> add("session");
        run(18, session);
        // Kind 18 both calls the close listener and sets state to 2.
        assertEquals(2, session.state);
        // The stream's flush logs an entry, so kind 28 must flush the sink's stream.
        run(28, new ImageSink(new ByteArrayOutputStream() {
            @Override
            public void flush() {
                add("flush");
            }
        }));
        // One entry per kind, in run order: kinds 14, 15, 18 and 28 each fired their callback
        // exactly once.
        assertEquals(List.of("closed", "next", "session", "flush"), log);

        // 16 reopens a camera in state 6 unless cancelled; 29 (else) reopens one in state 2.
        CameraController camera = new CameraController(6);
        GuardedTask task = new GuardedTask(new DeviceCallback(camera));
        task.cancelled = true;
        // A cancelled task must not open the camera, so openCount stays 0.
        run(16, task);
        assertEquals(0, camera.openCount);
        run(16, new GuardedTask(new DeviceCallback(camera)));
        // The uncancelled task opens the camera, which is still in state 6, and marks that open as
        // a retry.
        assertTrue(camera.lastOpenFromRetry);
        // A third run on the same camera is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(16, new GuardedTask(new DeviceCallback(camera))));
        run(29, new RetryTask(camera));
        camera.state = 2;
        run(29, new RetryTask(camera));
        // Two opens in all, and the last one is not marked as a retry.
        assertEquals(2, camera.openCount);
        assertFalse(camera.lastOpenFromRetry);

        // 17: an observer in both sets is told once.
        ListenerStore store = new ListenerStore();
        ChangeObserver first = observer -> add("first");
        store.active.add(first);
        // first is in both sets and second only in waiting, so visiting both sets blindly would
        // log first twice.
        store.waiting.add(first);
        store.waiting.add((ChangeObserver) observer -> add("second"));
        log.clear();
        run(17, new StateNotifier(store));
        assertEquals(List.of("first", "second"), log);

        HandlerThread thread = new HandlerThread("t");
        thread.start();
        run(24, thread);
        // Waits up to 5 s for the thread to end, so the isAlive check shows that kind 24 ended it.
        thread.join(5000);
        assertFalse(thread.isAlive());
        Future<?> future = new FutureTask<>(() -> null);
        // Kind 26 must cancel the future the handle wraps.
        run(26, new RequestHandle(future));
        assertTrue(future.isCancelled());
        Surface surface = new Surface(new SurfaceTexture(0));
        // Kind 27 releases the surface, which leaves it invalid.
        run(27, surface);
        assertFalse(surface.isValid());
    }

    @Test
    public void closesOnce() {
        SafeImageReader reader = new SafeImageReader(new ImageSource() {
            public void detach() {
                add("detach");
            }

            public void close() {
                add("close");
            }
        });
        // With openCount at 1, kind 21 only detaches; at 0 it detaches and closes, so the close
        // waits for the count to reach zero.
        reader.openCount = 1;
        run(21, reader);
        reader.openCount = 0;
        run(21, reader);
        assertEquals(List.of("detach", "detach", "close"), log);

        log.clear();
        JpegConverter converter = new JpegConverter(() -> add("writer"));
        // Two runs log "writer" only once.
        run(23, converter);
        run(23, converter);
        JpegConverter busy = new JpegConverter(() -> add("busy"));
        busy.openImages = 1;
        // While an image is still open, the busy converter logs nothing.
        run(23, busy);
        Surface surface = new Surface(new SurfaceTexture(0));
        ReaderSurface readerSurface = new ReaderSurface(() -> add("reader"), surface, () -> add("released"));
        run(25, readerSurface);
        // Two runs log "reader" and "released" once each and leave the surface invalid.
        run(25, readerSurface);
        assertFalse(surface.isValid());
        // 22: the pending frame is processed once.
        FrameQueue queue = new FrameQueue(this::add);
        queue.inFlight = "old";
        // Both slots are set, yet only "new" reaches the consumer, and the second run adds
        // nothing.
        queue.pending = "new";
        run(22, queue);
        run(22, queue);
        // The combined log across three targets proves each fired once, in order.
        assertEquals(List.of("writer", "reader", "released", "new"), log);
    }

    @Test
    public void springMovesToFinalPositionAndStops() {
        List<Float> values = new ArrayList<>();
        // The callback records every value; values.add always returns true, so the callback always
        // yields Unit.
        SpringMotion spring = new SpringMotion(v -> values.add(v) ? Unit.INSTANCE : null, 0f, 100f);
        FrameHandler handler = SpringMotion.handler();
        start(handler, spring);
        run(19, handler);
        // Five seconds of looper time let the spring run to completion, frame by frame.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // The first frame applies the start value, the next ones step toward the target.
        assertEquals(0f, values.get(0), 0f);
        assertTrue(values.get(1) > 0f && values.get(1) < values.get(2));
        assertEquals(100f, values.get(values.size() - 1), 0f);
        // A finished spring clears both running and its entry in the handler's callbacks.
        assertTrue(!spring.running && handler.callbacks.isEmpty());

        // Finishes only when both the speed and the distance are under their thresholds.
        float[][] cases = {{99.9f, 100f, 0}, {99f, 0f, 0}, {99.9f, 0f, 1}};
        // Each case is value, velocity and expected finish. 99.9 moving at 100 is near but fast;
        // 99 at rest is slow but 1 away. Only 99.9 at rest finishes, which snaps value to 100.
        for (float[] c : cases) {
            spring.value = c[0];
            spring.velocity = c[1];
            // The last frame time is set 1 ms back, so each single run advances one short step.
            spring.lastFrameTime = SystemClock.uptimeMillis() - 1;
            // Cleared so that an empty callbacks list afterwards can only mean this frame ended
            // the spring.
            handler.callbacks.clear();
            start(handler, spring);
            run(19, handler);
            assertEquals(c[2] == 1, handler.callbacks.isEmpty() && spring.value == 100f);
        }
        // An end request snaps to the pending target.
        spring.endRequested = true;
        spring.pendingPosition = 50f;
        spring.lastFrameTime = 1;
        start(handler, spring);
        run(19, handler);
        assertEquals(50f, spring.value, 0f);
    }

    /** Puts the animation in the handler as a spring's start does, with the scale listener it registers. */
    private static void start(FrameHandler handler, SpringMotion spring) {
        handler.callbacks.add(spring);
        handler.scaleRegistration.listener = new ScaleListener(handler);
    }

    /** Kind 4 tells the callback once: the emoji metadata of the font, or the failure. */
    @Test
    public void fontCallbacks() throws Exception {
        MetadataCallback callback = new MetadataCallback() {
            public void onLoaded(EmojiMetadata repo) {
                // onLoaded logs the int read from the metadata buffer and onFailed logs the
                // message, so each outcome adds exactly one entry.
                add(repo.metadata.getInt());
            }

            public void onFailed(Throwable error) {
                add(error.getMessage());
            }
        };
        File file = File.createTempFile("emoji", ".ttf");
        // The temp font stays for the run and is removed when the JVM exits.
        file.deleteOnExit();
        // One "meta" table holding the 4 bytes of emoji metadata ("Emji").
        Files.write(file.toPath(), ByteBuffer.allocate(60).putInt(0x10000).putLong(1L << 48).putInt(0x6D657461)
                .putInt(0).putInt(28).putInt(32).putInt(1).putLong(0).putInt(1).putInt(0x456D6A69).putInt(28)
                .putInt(4).putInt(7).array());
        for (Uri uri : new Uri[]{Uri.parse("file:///missing.ttf"), Uri.fromFile(file)}) {
            // For each uri, result 1 is tried first, then 0: 1 fails whatever the file, while 0
            // tries to open the file.
            for (int result = 1; result >= 0; result--) {
                FontInfo font = new FontInfo(uri, 400, false, result);
                q_2 loader = new q_2(context, c -> new FontFamilyResult(0, new FontInfo[]{font}));
                // The first run has no callback set and logs nothing; the two later runs with F
                // set tell it once and leave F null.
                run(4, loader);
                loader.F = callback;
                run(4, loader);
                run(4, loader);
                assertNull(loader.F);
            }
        }
        // Four entries, one per uri and result. The missing file gives the not-OK message, then
        // the open failure. The real file gives the not-OK message, then the value loaded from its
        // metadata.
        assertEquals(List.of("fetchFonts result is not OK. (1)", "Unable to open file.",
                "fetchFonts result is not OK. (1)", 7), log);
    }

    @Test
    public void backCallbackChoice() {
        w_2 dispatcher = new w_2();
        b0_2 first = new b0_2(true), last = new b0_2(true);
        // Two entries are built with true, then a third with false.
        dispatcher.b.addAll(List.of(first, last, new b0_2(false)));
        b event = new b();
        // With 1, c stays null.
        new o_2(dispatcher, 1).invoke(event);
        assertNull(dispatcher.c);
        new o_2(dispatcher, 0).invoke(event);
        // With 0, c becomes last, the latest entry built with true.
        assertSame(last, dispatcher.c);
        last.a = false;
        new o_2(dispatcher, 1).invoke(event);
        // With 1, c keeps its previous value even after last's a turns false.
        assertSame(last, dispatcher.c);
        new o_2(dispatcher, 0).invoke(event);
        // With last's a false, 0 picks first, so the choice takes the latest entry whose a is
        // true.
        assertSame(first, dispatcher.c);
    }
}
