// Stand-in for Material NavigationView: a drawer panel listing the items of its menu; a click
// hands the item to the menu callback (DrawerNavigationHandler), which tells the listener H.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuPresenter;

import d1.w1_2;

import i.l_2;

import navigation.drawer.DrawerNavigationHandler;

public class NavigationView extends LinearLayout {
    /** The item-selected listener. */
    public Object H;
    public final l_2 menu;
    /** The system window insets last applied (ScrimInsetsFrameLayout.insets). */
    public Rect z;
    /** The scrim drawn over the inset areas (insetForeground). */
    public Drawable y = new ColorDrawable(0x44000000);
    /** The menu presenter: header layout z above menu view y. */
    public final NavigationMenuPresenter G;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new l_2(new PopupMenu(context, this).getMenu());
        DrawerNavigationHandler handler = new DrawerNavigationHandler(this);
        menu.callback = handler;
        G = new NavigationMenuPresenter(context);
        addView(G.z);
        addView(G.y);
        setOnApplyWindowInsetsListener((view, insets) -> handler.d(view, new w1_2(insets)).g());
    }

    /** Draws the scrim over the top and bottom inset areas. */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Only the top and bottom insets get the scrim here, unlike Material's
        // ScrimInsetsFrameLayout, which also covers the left and right insets.
        if (z != null && y != null) {
            y.setBounds(0, 0, getWidth(), z.top);
            y.draw(canvas);
            y.setBounds(0, getHeight() - z.bottom, getWidth(), getHeight());
            y.draw(canvas);
        }
    }

    public void setNavigationItemSelectedListener(Object listener) {
        H = listener;
    }

    /** Adds the items of the menu resource, one clickable row each. */
    public void inflateMenu(int menuId) {
        new MenuInflater(getContext()).inflate(menuId, menu.menu);
        for (int index = 0; index < menu.menu.size(); index++) {
            MenuItem item = menu.menu.getItem(index);
            // Each item becomes a plain title row, unlike Material's menu view, which also shows
            // icons, checked state and group dividers.
            TextView row = new TextView(getContext());
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(view -> menu.performItemAction(item));
            G.y.addView(row);
        }
    }
}
