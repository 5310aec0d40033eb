/*
 * Routes a click in a DeckFragment to an action by kind. Kinds 0, 1 and 2 launch what
 * DeckActionSupplier kinds 6, 0 and 1 supply. Any other kind launches supplier kind 2 only when
 * camera permission is held, and otherwise requests it with the fragment's request code.
 */
package app.ui;

import app.compat.CompatActivity;
import app.data.ContextUtils;
import app.permissions.Permissions;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener
{
	public final int kind;
	public final DeckFragment owner;

	public ClickActionListener(final DeckFragment owner, final int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view)
	{
		DeckFragment owner;
		switch (kind)
		{
			case 0:
				owner = this.owner;
				ContextUtils.launch(owner, new DeckActionSupplier(owner, 6));
				return;
			case 1:
				owner = this.owner;
				ContextUtils.launch(owner, new DeckActionSupplier(owner, 0));
				return;
			case 2:
				owner = this.owner;
				ContextUtils.launch(owner, new DeckActionSupplier(owner, 1));
				return;
			default:
				break;
		}
		final DeckFragment owner2 = this.owner;
		final CompatActivity activity = owner2.getHostActivity();
		// getClass throws NullPointerException when the fragment has no host activity, so nothing
		// is checked or launched.
		activity.getClass();
		if (!ContextUtils.hasPermission(activity, "android.permission.CAMERA"))
		{
			final CompatActivity activity2 = owner2.getHostActivity();
			activity2.getClass();
			Permissions.request(activity2, new String[] { "android.permission.CAMERA" }, owner2.permissionRequestCode);
			return;
		}
		ContextUtils.launch(owner2, new DeckActionSupplier(owner2, 2));
	}
}
