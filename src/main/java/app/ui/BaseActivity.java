package app.ui;

import android.os.Bundle;

import app.data.ContextUtils;

import base.SimpleActivity;

import lazy.LazyValue;

/**
 * Base of the screens: shows the layout given to the constructor and holds the card history of
 * the application.
 */
public class BaseActivity extends SimpleActivity {
    public static final int DEFAULT_VALUE = 0;

    public final int layoutId;
    public final LazyValue cardHistory = new LazyValue(() -> ContextUtils.getContainer(this).historyLazy.get());

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
