/*
 * One adapter type stands in for many callback interfaces. Each constructor records a kind code
 * and a target object, and each interface method casts target to the type it expects and forwards
 * to it. The caller must pair a constructor with the methods that match its target, since a
 * mismatched cast fails with ClassCastException. kind is read only in performDismiss and
 * createState to choose between two target types. Several constructors pick a target wrapper by
 * Build.VERSION.SDK_INT, so the wrapped object depends on the device API level.
 */
package app.ui;

import app.accessibility.ViewCommand;
import app.base.BaseContext;
import app.camera.CameraDeviceApi23;
import app.camera.CameraDeviceApi24;
import app.camera.CameraDeviceApi28;
import app.camera.CameraHandler;
import app.camera.CaptureSessionApi28;
import app.camera.SessionHandler;
import app.capture.CaptureSessionImpl;
import app.capture.SessionOpener;
import app.capture.StateNames;
import app.compat.ToolbarMenuCallback;
import app.core.Failures;
import app.core.WishListAdapter;
import app.data.BinderProxy;
import app.data.ContextUtils;
import app.data.Exceptions;
import app.data.Logger;
import app.data.MenuHoverTask;
import app.data.StatePair;
import app.drawer.DrawerListener;
import app.events.Subscriber;
import app.futures.FutureCallback;
import app.gms.ServiceClient;
import app.gms.ServiceProxy;
import app.holder.TaggedHolder;
import app.input.InputContentInfoApi25;
import app.list.ItemRemovalListener;
import app.menu.CascadingPopup;
import app.menu.MenuCallback;
import app.menu.MenuEntry;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.net.Connection;
import app.net.ConnectionFinder;
import app.net.Plan;
import app.net.PlanResult;
import app.net.RequestQueue;
import app.pager.PageChangeListener;
import app.parcel.ParcelWriter;
import app.request.RequestPayload;
import app.result.SuccessListener;
import app.session.LegacyCaptureSession;
import app.support.CompositeValue;
import app.support.ItemNotifier;
import app.swipe.DismissListener;
import app.tasks.TaskSource;
import app.threading.ExecutorServiceWrapper;
import app.view.Insets;
import app.view.InsetsListener;
import app.view.ViewOffsets;
import app.widget.MenuHoverListener;
import app.widget.MenuItemClickListener;
import app.widget.MenuPresenter;
import app.widget.MenuViewCallback;
import app.widget.ToolbarItemListener;
import app.widget.ToolbarMenuListener;
import app.widget.WorkParams;
import app.work.WorkManagerState;
import app.work.WorkSetting;
import app.work.WorkState;
import format.FloatFormatter;

import android.content.ClipDescription;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import fr.velnero.android.WishListActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackAdapter implements ConnectionFinder, ItemRemovalListener, InsetsListener, MenuHoverListener, PresenterCallback, MenuCallback, MenuViewCallback, ViewCommand, PageChangeListener, SuccessListener, FloatFormatter, DrawerListener, FutureCallback
{
	/**
	 * Set once by each constructor. performDismiss treats 15 as a swipe-dismiss target and
	 * createState treats 17 as a StatePair target; every other value takes the default branch.
	 */
	public final int kind;
	/**
	 * Not final because setDecimalPlaces replaces it after construction.
	 */
	public Object target;

	public CallbackAdapter(final CameraDevice cameraDevice, final Handler handler)
	{
		this.kind = 29;
		// API 28 and later wraps the device with no handler, and requireNonNull throws
		// NullPointerException for a null device. API 24, API 23 and older each wrap the given
		// Handler in a CameraHandler.
		if (Build.VERSION.SDK_INT >= 28)
			this.target = new CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null);
		else if (Build.VERSION.SDK_INT >= 24)
			this.target = new CameraDeviceApi24(cameraDevice, new CameraHandler(handler));
		else if (Build.VERSION.SDK_INT >= 23)
			this.target = new CameraDeviceApi23(cameraDevice, new CameraHandler(handler));
		else
			this.target = new TaggedHolder(cameraDevice, new CameraHandler(handler));
	}

	@Override
	public void onItemRemoved(final int n)
	{
		final WishListAdapter adapter = (WishListAdapter)this.target;
		final ItemNotifier notifier = adapter.notifier;
		notifier.itemRemoved(n);
		// Size is read from the list at call time. With 5 items left and n = 2, positions 2 to 4
		// are reported through rangeChanged(2, 3); when n is at or past the end, no range is sent.
		final int size = adapter.wishList.items.size();
		if (n < size)
			notifier.rangeChanged(n, size - n);
		// Only an empty list shows the empty-state view. The adapter owner's target must be a
		// WishListActivity.
		if (size == 0)
		{
			final WishListActivity activity = (WishListActivity)adapter.owner.target;
			int defaultValue = WishListActivity.DEFAULT_VALUE;
			ContextUtils.setVisible((View)activity.emptyStateView.getValue());
		}
	}

	/**
	 * Page-scroll, page-selected and drawer-state notifications are accepted and ignored.
	 */
	@Override
	public void onPageScrollStateChanged(final int n)
	{
	}

	@Override
	public void onMenuVisibilityChanged(final MenuModel menu, final boolean b)
	{
		// A submenu event first closes the whole menu tree from its root menu. The event is then
		// relayed to the presenter's callback if one is set.
		if (menu instanceof SubMenuModel)
			((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
		final PresenterCallback callback = ((MenuPresenter)this.target).callback;
		if (callback != null)
			callback.onMenuVisibilityChanged(menu, b);
	}

	/**
	 * Sends the RequestPayload target through the service binder. The interface token and payload
	 * go into a pooled Parcel, and transaction 1 runs with flag 1 (IBinder.FLAG_ONEWAY) and no
	 * reply parcel.
	 */
	@Override
	public void accept(final Object o, final Object o2)
	{
		try
		{
			final com.google.android.gms.common.internal.a_2 client = (ServiceClient)o;
			final TaskSource source = (TaskSource)o2;
			final BinderProxy proxy = (ServiceProxy)client.q();
			final RequestPayload payload = (RequestPayload)this.target;
			final Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(proxy.descriptor);
			ParcelWriter.write(parcel, payload);
			try
			{
				proxy.remote.transact(1, parcel, null, 1);
			}
			finally
			{
				// Recycling in finally returns the parcel to the pool even when transact throws.
				parcel.recycle();
			}
			// The task is resolved only after transact returns. A RemoteException leaves through
			// rethrow and the task stays unset.
			source.task.setResult(null);
		}
		catch (final Throwable t)
		{
			throw rethrow(t);
		}
	}

	@Override
	public void onSuccess(final Object o)
	{
		// A non-Void result fails the cast; the value is otherwise ignored.
		final Void result = (Void)o;
	}

	@Override
	public void onMenuItemPreview(final MenuModel menu, final MenuItemModel item)
	{
		final CascadingPopup popup = (CascadingPopup)this.target;
		final Handler handler = popup.handler;
		// Clears every pending hover task before scheduling a new one, so only the latest preview
		// fires.
		handler.removeCallbacksAndMessages(null);
		final ArrayList entries = popup.menus;
		final int size = entries.size();
		int i = 0;
		while (true)
		{
			if (i >= size)
			{
				i = -1;
				break;
			}
			// Finds the popup entry that shows this menu by identity; a menu not in the stack
			// schedules nothing.
			if (menu == ((MenuEntry)entries.get(i)).menu)
				break;
			i++;
		}
		if (i == -1)
			return;
		i++;
		// Passes the entry after the match, or null when the match is last. With three entries and
		// a match at index 2, next is null.
		final MenuEntry next = i < entries.size() ? (MenuEntry)entries.get(i) : null;
		// The menu is the message token, so cancelMenuItemCallbacks can drop this task. It runs
		// 200 ms after now on the uptime clock.
		handler.postAtTime(new MenuHoverTask(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
	}

	@Override
	public Insets onApplyWindowInsets(final View view, final Insets insets)
	{
		final AppBarLayout appBarLayout = (AppBarLayout)this.target;
		Insets e;
		// Insets are kept only when the app bar fits system windows; otherwise null is stored.
		if (appBarLayout.getFitsSystemWindows())
			e = insets;
		else
			e = null;
		// Layout is redone only when the stored value changes. Drawing is then enabled only when U
		// is non-null and the top inset is above 0. The incoming insets are always returned
		// unchanged.
		if (!Objects.equals(appBarLayout.E, e))
		{
			appBarLayout.E = e;
			appBarLayout.setWillNotDraw(!(appBarLayout.U != null && appBarLayout.getTopInset() > 0));
			appBarLayout.requestLayout();
		}
		return insets;
	}

	@Override
	public boolean performDismiss(final View view)
	{
		switch (kind)
		{
			case 15:
				final SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target;
				if (behavior.w(view))
				{
					// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
					final boolean b = view.getLayoutDirection() == 1;
					final int direction = behavior.C;
					// Slides the view one full width off screen. It moves left when the behavior
					// value is 0 in RTL or 1 in LTR, and right otherwise. Example: width 300, LTR,
					// value 1 gives an offset of -300.
					ViewOffsets.offsetHorizontal(view, ((direction == 0 && b) || (direction == 1 && !b)) ? (-view.getWidth()) : view.getWidth());
					view.setAlpha(0.0f);
					final DismissListener listener = behavior.z;
					if (listener != null)
						listener.onDismiss(view);
					return true;
				}
				return false;
			default:
				final DrawerLayout drawerLayout = (DrawerLayout)this.target;
				// Any other kind treats target as a DrawerLayout. The view is closed through
				// c(view, true) and reported as handled only when both checks on it pass.
				if (DrawerLayout.l(view) && drawerLayout.h(view) != 2)
				{
					drawerLayout.c(view, true);
					return true;
				}
				return false;
		}
	}

	@Override
	public String formatValue(final float n)
	{
		// Uses the pattern last set by setDecimalPlaces; the float is widened to double for
		// format.
		return ((DecimalFormat)this.target).format(n);
	}

	@Override
	public Connection nextRequest()
	{
		try
		{
			final RequestQueue queue = (RequestQueue)this.target;
			IOException firstFailure = null;
			// Loops until a plan yields a connection or the queue owner is canceled.
			while (!queue.owner.canceled)
			{
				try
				{
					final Plan plan = queue.nextPlan();
					if (!plan.isReady())
					{
						// A plan that is not ready is attempted. If the attempt returns neither a
						// follow-up plan nor a failure, it is retried once.
						PlanResult result = plan.attempt();
						if (result.next == null && result.failure == null)
							result = plan.retryAttempt();
						final Plan next = result.next;
						final Throwable failure = result.failure;
						// An IOException thrown here is caught below; any other Throwable leaves
						// the method.
						if (failure != null)
							throw failure;
						if (next != null)
						{
							// A follow-up plan goes to the front of pending and the loop starts
							// over instead of completing the current plan.
							queue.pending.addFirst(next);
							continue;
						}
					}
					return plan.complete();
				}
				catch (final IOException ex)
				{
					// The first IOException is kept as primary and later ones are attached as
					// suppressed. Three failed plans give one exception carrying two suppressed.
					if (firstFailure == null)
						firstFailure = ex;
					else
						Exceptions.addSuppressed(firstFailure, ex);
					// The loop continues only while the queue allows another retry; once it
					// refuses, the collected failure is thrown.
					if (!queue.retry(null))
						throw firstFailure;
				}
			}
			// Cancellation ends the loop and reports "Canceled" through Failures.raise. null is
			// returned only if that call returns.
			Failures.raise("Canceled");
			return null;
		}
		catch (final Throwable t)
		{
			throw rethrow(t);
		}
	}

	@Override
	public void onPageSelected(final int n)
	{
	}

	@Override
	public void cancelMenuItemCallbacks(final MenuModel menu, final MenuItem menuItem)
	{
		((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
	}

	@Override
	public boolean isMenuItemActive(final MenuModel menu, final MenuItem menuItem)
	{
		final MenuItemClickListener listener = ((ActionMenuView)this.target).b0;
		// Without a click listener on the ActionMenuView, the item is never handled.
		if (listener == null)
			return false;
		final Toolbar toolbar = ((ToolbarMenuListener)listener).toolbar;
		// Walks a snapshot of the copy-on-write list, so changes during the loop do not affect it.
		// The loop stops at the first entry whose check returns true.
		final Iterator iterator = ((CopyOnWriteArrayList)toolbar.h0.B).iterator();
		boolean handled;
		while (true)
		{
			if (!iterator.hasNext())
			{
				// If no entry handles the item, falls back to the action bar window callback with
				// feature id 0. It returns false when no item listener is set.
				final ToolbarItemListener itemListener = toolbar.j0;
				handled = itemListener != null ? ((ToolbarMenuCallback)itemListener).actionBar.windowCallback.onMenuItemSelected(0, menuItem) : false;
				break;
			}
			if (((androidx.fragment.app.c0_2)iterator.next()).a.o())
			{
				handled = true;
				break;
			}
		}
		if (handled)
			return true;
		return false;
	}

	@Override
	public RequestQueue getRequestQueue()
	{
		return (RequestQueue)this.target;
	}

	@Override
	public Object createState()
	{
		switch (kind)
		{
			// Builds a new state object on every call.
			case 17:
				final StatePair pair = (StatePair)this.target;
				// Kind 17 splits a StatePair into a BaseContext and a CompositeValue.
				return new WorkState((BaseContext)pair.primary, (CompositeValue)pair.secondary);
		}
		final WorkParams params = (WorkParams)this.target;
		// Any other kind expects WorkParams and passes its four executors, two settings and config
		// in that order.
		return new WorkManagerState((ExecutorServiceWrapper)params.executor1, (ExecutorServiceWrapper)params.executor2, (ExecutorServiceWrapper)params.executor3, (ExecutorServiceWrapper)params.executor4, (WorkSetting)params.setting1, (WorkSetting)params.setting2, (CompositeValue)params.config);
	}

	@Override
	public void onMenuItemChanged(final MenuModel menu)
	{
		final MenuCallback callback = ((ActionMenuView)this.target).T;
		if (callback != null)
			callback.onMenuItemChanged(menu);
	}

	@Override
	public boolean onMenuItemSelected(final MenuModel menu)
	{
		final MenuPresenter presenter = (MenuPresenter)this.target;
		// The presenter's own root menu is not treated as a selection.
		if (menu == presenter.menu)
			return false;
		// Any other menu must be a SubMenuModel. Its item id is recorded as the open submenu even
		// when no callback is set, in which case false is returned.
		presenter.openSubMenuId = ((SubMenuModel)menu).item.itemId;
		final PresenterCallback callback = presenter.callback;
		if (callback != null)
			return callback.onMenuItemSelected(menu);
		return false;
	}

	@Override
	public void onDrawerStateChanged(final int n)
	{
	}

	@Override
	public void onPageScrolled(final int n, final float n2)
	{
	}

	public synchronized void removeItem(final Subscriber subscriber)
	{
		// Throws NullPointerException for a null subscriber before the set is touched. The method
		// is synchronized, so removals from the LinkedHashSet target never overlap.
		subscriber.getClass();
		((LinkedHashSet)this.target).remove(subscriber);
	}

	@Override
	public void onConfigureFailed(final Throwable t)
	{
		((SessionOpener)((CaptureSessionImpl)this.target).opener.delegate).cancel();
		synchronized (((CaptureSessionImpl)this.target).lock)
		{
			final int state = StateNames.ordinalOf(((CaptureSessionImpl)this.target).state);
			// Finishes the session only when its state ordinal is 3, 5 or 6 and the failure is not
			// a CancellationException; a cancellation is neither logged nor finished.
			if ((state == 3 || state == 5 || state == 6) && !(t instanceof CancellationException))
			{
				Logger.log("CaptureSession", "Opening session with fail ".concat(StateNames.nameOf(((CaptureSessionImpl)this.target).state)), t);
				((CaptureSessionImpl)this.target).finish();
			}
		}
	}

	public void setDecimalPlaces(final int n)
	{
		final StringBuffer sb = new StringBuffer();
		// Only the first step adds the decimal point. n = 2 yields "###,###,###,##0.00", while n =
		// 0 or below yields "###,###,###,##0" with no point.
		for (int i = 0; i < n; ++i)
		{
			if (i == 0)
				sb.append(".");
			sb.append("0");
		}
		this.target = new DecimalFormat("###,###,###,##0" + sb.toString());
	}

	public CallbackAdapter(final int kind, final byte marker) {
		this.kind = kind;
		switch (kind) {
			case 4: {
				// Kind 4 gets an access-ordered LinkedHashMap (third argument true), so iteration
				// runs from least to most recently accessed. Every other kind gets an empty
				// LinkedHashSet.
				this.target = new LinkedHashMap<>(0, 0.75f, true);
				return;
			}
			default: {
				this.target = new LinkedHashSet<>();
				return;
			}
		}
	}

	public CallbackAdapter(final Context context) {
		this.kind = 22;
		this.target = new androidx.emoji2.text.l_2(context, 2);
	}

	public CallbackAdapter(final int n) {
		// Kind 20 formats floats with n decimal places.
		this.kind = 20;
		this.setDecimalPlaces(n);
	}

	public CallbackAdapter(final CameraCaptureSession cameraCaptureSession, final Handler handler) {
		this.kind = 28;
		// API 28 and later wraps the session with no handler; older versions wrap the Handler in a
		// SessionHandler.
		if (Build.VERSION.SDK_INT >= 28) {
			this.target = new CaptureSessionApi28(cameraCaptureSession, null);
		}
		else {
			this.target = new LegacyCaptureSession(cameraCaptureSession, new SessionHandler(handler));
		}
	}

	public CallbackAdapter(final int kind, final Object target) {
		// The caller supplies a target already of the type that the matching methods cast to.
		this.kind = kind;
		this.target = target;
	}

	public CallbackAdapter(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
		this.kind = 5;
		// API 25 and later uses InputContentInfoApi25; older versions hold the same three values
		// in a CompositeValue.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new InputContentInfoApi25(uri, clipDescription, uri2);
		}
		else {
			this.target = new CompositeValue(uri, clipDescription, uri2, 14);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// T is inferred at each call site, so the unchecked cast lets a checked throwable leave
		// unchanged. The RuntimeException return type allows callers to write throw rethrow(t).
		throw (T) thrown;
	}
}
