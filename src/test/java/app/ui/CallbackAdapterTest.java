/*
 * Exercises CallbackAdapter, a single class built from a kind number and a target whose callback
 * methods act on that target. The targets are cascading popups, menu presenters, an action menu
 * view, an app bar, swipe and drawer dismissal, a connection plan queue, a capture session and a
 * binder service client. Each test sets the target's fields directly, calls one adapter method and
 * checks the target's state or what its listeners recorded. Most targets use kind 0, and the swipe
 * behavior uses 15.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;

import androidx.appcompat.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.capture.*;
import app.compat.*;
import app.menu.*;
import app.net.*;
import app.tasks.TaskSource;
import app.view.Insets;
import app.widget.*;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records a closed menu as itself and an opened submenu as ["open", submenu]. */
    private static PresenterCallback recorder(List<Object> events) {
        // Returning the result of events.add makes onMenuItemSelected report true, since
        // ArrayList.add always returns true.
        return new PresenterCallback() {
            public void onMenuVisibilityChanged(MenuModel menu, boolean all) { events.add(menu); }
            public boolean onMenuItemSelected(MenuModel subMenu) { return events.add(List.of("open", subMenu)); }
        };
    }

    @Test
    public void menuHoverOpensSubmenuAfterDelayAndPresenterTracksIt() {
        MenuModel root = new MenuModel(), shown = new MenuModel();
        SubMenuModel sub = new SubMenuModel(root, new MenuItemModel(42));
        List<Object> events = new ArrayList<>(), forwarded = new ArrayList<>();
        root.callbacks.add(recorder(events));
        shown.callbacks.add(recorder(events));
        CascadingPopup popup = new CascadingPopup();
        popup.menus.addAll(List.of(new MenuEntry(root), new MenuEntry(shown)));
        CallbackAdapter hover = new CallbackAdapter(0, popup);
        // Previewing an item of root schedules the submenu open on the main looper instead of
        // running it at once.
        hover.onMenuItemPreview(root, sub.item);
        // Nothing fires at 199 ms. One more millisecond reaches the 200 ms delay, when the other
        // shown menu closes before the submenu opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(shown, List.of("open", sub)), events);
        hover.onMenuItemPreview(root, sub.item);
        // Canceling the callbacks for root removes the pending open, so no new events appear even
        // a full second later.
        hover.cancelMenuItemCallbacks(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, events.size());

        MenuPresenter presenter = new MenuPresenter(root);
        CallbackAdapter callback = new CallbackAdapter(0, presenter);
        // With no presenter callback the submenu is not opened, but its item id 42 is still
        // recorded as the open submenu.
        assertFalse(callback.onMenuItemSelected(sub));
        assertEquals(42, presenter.openSubMenuId);
        presenter.callback = recorder(forwarded);
        // root is refused because it is not a submenu. sub goes to the callback, which records
        // ["open", sub] and returns true.
        assertFalse(callback.onMenuItemSelected(root));
        assertTrue(callback.onMenuItemSelected(sub));
        // Closing the submenu with the all flag also closes root, so root's own callback receives
        // root. The presenter callback receives sub.
        callback.onMenuVisibilityChanged(sub, true);
        assertSame(root, events.get(2));
        assertEquals(List.of(List.of("open", sub), sub), forwarded);
    }

    @Test
    public void menuViewForwardsItemsAndChanges() {
        ActionMenuView menuView = new ActionMenuView(app);
        CallbackAdapter callback = new CallbackAdapter(0, menuView);
        MenuItem item = new RoboMenuItem(7);
        // With no listener in b0, the item is not handled.
        assertFalse(callback.isMenuItemActive(null, item));
        Toolbar toolbar = new Toolbar(app);
        menuView.b0 = new ToolbarMenuListener(toolbar);
        toolbar.h0.B.add(new androidx.fragment.app.c0_2(new androidx.fragment.app.j0_2(null, null)));
        List<Object> seen = new ArrayList<>();
        // The proxy implements Window.Callback and records the method name and its first two
        // arguments.
        toolbar.j0 = new ToolbarMenuCallback(new ToolbarActionBar((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, args) -> seen.addAll(List.of(method.getName(), args[0], args[1])))));
        assertTrue(callback.isMenuItemActive(null, item));
        // Dispatch through the toolbar ends in the window callback's onMenuItemSelected with
        // feature id 0 and the item.
        assertEquals(List.of("onMenuItemSelected", 0, item), seen);

        MenuModel menu = new MenuModel();
        // While T is unset the change goes nowhere. Once T is set, the menu is passed to it and
        // lands after the three entries the proxy recorded.
        callback.onMenuItemChanged(menu);
        menuView.T = seen::add;
        callback.onMenuItemChanged(menu);
        assertSame(menu, seen.get(3));
    }

    @Test
    public void appBarKeepsInsetsWhenFitting() {
        AppBarLayout bar = new AppBarLayout(app);
        bar.U = new ColorDrawable();
        bar.setFitsSystemWindows(true);
        CallbackAdapter callback = new CallbackAdapter(0, bar);
        // Insets with a 24-pixel top system inset.
        Insets insets = new Insets(new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 0)).build());
        // While the bar fits system windows, the insets are kept in E and returned unchanged, and
        // the bar starts drawing.
        assertSame(insets, callback.onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.E);
        assertFalse(bar.willNotDraw());
        bar.measure(0, 0);
        bar.layout(0, 0, 0, 0);
        // A new Insets around the same impl counts as unchanged, so no layout is requested after
        // the bar has been laid out.
        callback.onApplyWindowInsets(bar, new Insets(insets.impl));
        assertFalse(bar.isLayoutRequested());
        // Once the bar no longer fits system windows, E is cleared and the bar stops drawing,
        // while the insets are still returned.
        bar.setFitsSystemWindows(false);
        assertSame(insets, callback.onApplyWindowInsets(bar, insets));
        assertNull(bar.E);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void swipeAndDrawerDismiss() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List<Object> dismissed = new ArrayList<>();
        // The listener records where the dismissed view ended up and its alpha.
        behavior.z = view -> dismissed.addAll(List.of(view.getLeft(), view.getAlpha()));
        CallbackAdapter swipe = new CallbackAdapter(15, behavior);
        for (int direction : new int[]{1, 0}) {
            View view = new View(app);
            view.layout(0, 0, 50, 10);
            // C picks the direction: 1 moves the 50-pixel-wide view to left -50 and 0 moves it to
            // 50. Its alpha becomes 0 both times.
            behavior.C = direction;
            assertTrue(swipe.performDismiss(view));
        }
        assertEquals(List.of(-50, 0f, 50, 0f), dismissed);

        DrawerLayout layout = new DrawerLayout(app);
        View content = new View(app), drawer = new View(app);
        layout.addView(content);
        layout.addView(drawer);
        CallbackAdapter drawerDismiss = new CallbackAdapter(0, layout);
        // Dismissing the first child is refused. The second child is dismissed and set to GONE.
        assertFalse(drawerDismiss.performDismiss(content));
        assertTrue(drawerDismiss.performDismiss(drawer));
        assertEquals(View.GONE, drawer.getVisibility());
    }

    /** A route whose first attempt gives first and whose retry succeeds; both are logged. */
    record Route(String name, PlanResult first, List<String> log) implements Plan {
        /**
         * isReady returning false sends every plan through attempt. Each step appends to the
         * shared log so the order can be checked.
         */
        public boolean isReady() { return false; }
        public PlanResult attempt() { log.add(name); return first; }
        public PlanResult retryAttempt() { log.add(name + " retry"); return new PlanResult(null, null); }
        public Connection complete() { log.add(name + " done"); return new Connection(); }
    }

    private static Route failing(String name, List<String> log) {
        return new Route(name, new PlanResult(null, new IOException(name)), log);
    }

    @Test
    public void connectionPlansRetryAndSuppressFailures() {
        List<String> log = new ArrayList<>();
        // deferred's first attempt gives neither a next plan nor a failure. The queue then retries
        // it and completes it.
        Route deferred = new Route("deferred", new PlanResult(null, null), log);
        CallbackAdapter finder = new CallbackAdapter(0, new RequestQueue(new RealCall(),
                List.of(failing("a", log), new Route("b", new PlanResult(deferred, null), log))));
        assertNotNull(finder.nextRequest());
        assertEquals(List.of("a", "b", "deferred", "deferred retry", "deferred done"), log);

        CallbackAdapter failed = new CallbackAdapter(0, new RequestQueue(new RealCall(), List.of(failing("x", log), failing("y", log))));
        // When every plan fails, the first failure is thrown and the later ones are attached to it
        // as suppressed.
        IOException thrown = assertThrows(IOException.class, failed::nextRequest);
        assertEquals("x", thrown.getMessage());
        assertEquals("y", thrown.getSuppressed()[0].getMessage());

        RealCall canceled = new RealCall();
        // A canceled call makes nextRequest throw an IOException whose message is "Canceled".
        canceled.canceled = true;
        CallbackAdapter stopped = new CallbackAdapter(0, new RequestQueue(canceled, List.of(deferred)));
        assertEquals("Canceled", assertThrows(IOException.class, stopped::nextRequest).getMessage());
    }

    @Test
    public void captureFailureStopsOpenerAndClosesWhileOpening() {
        // Tries every state with both failure types.
        for (int state : new int[]{StateNames.OPENING, StateNames.CLOSED, StateNames.RELEASING, StateNames.OPENED}) {
            for (Throwable failure : new Throwable[]{new IOException(), new CancellationException()}) {
                SessionOpener opener = new SessionOpener();
                CaptureSessionImpl session = new CaptureSessionImpl(new OpenerWrapper(opener));
                session.state = state;
                new CallbackAdapter(0, session).onConfigureFailed(failure);
                // The opener is canceled in every case.
                assertTrue(opener.canceled);
                // Only an IOException outside OPENED moves the session to RELEASED. A
                // cancellation, or the OPENED state, leaves the state as it was.
                boolean closes = state != StateNames.OPENED && failure instanceof IOException;
                assertEquals(closes ? StateNames.RELEASED : state, session.state);
            }
        }
    }

    @Test
    public void binderTransactionIsOneWayThenCompletesTask() {
        List<Integer> received = new ArrayList<>();
        // The binder accepts one transaction and throws RemoteException on any later one, so the
        // second accept fails.
        app.gms.ServiceClient client = new app.gms.ServiceClient("svc", new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (!received.isEmpty()) {
                    throw new RemoteException("down");
                }
                // The data parcel must begin with the "svc" interface token, or enforceInterface
                // throws.
                data.enforceInterface("svc");
                // Records the code, the flags, whether a reply parcel exists and the first int
                // after the token.
                received.addAll(List.of(code, flags, reply == null ? 0 : 1, data.readInt()));
                // Jumps to the last 4 bytes to read the trailing int.
                data.setDataPosition(data.dataSize() - 4);
                return received.add(data.readInt());
            }
        });
        TaskSource sent = new TaskSource(), failed = new TaskSource();
        new CallbackAdapter(0, new app.request.RequestPayload(5)).accept(client, sent);
        // Shows code 1, flags 1 (FLAG_ONEWAY), no reply parcel, a first int of 1 and a trailing
        // int of 5 from the payload.
        assertEquals(List.of(1, 1, 0, 1, 5), received);
        // The one-way send completes the task as soon as the transaction returns.
        assertTrue(sent.task.complete);
        assertThrows(RemoteException.class, () -> new CallbackAdapter(0, new app.request.RequestPayload(5)).accept(client, failed));
        // A failing transaction passes the RemoteException to the caller and leaves the task
        // incomplete.
        assertFalse(failed.task.complete);
    }
}
