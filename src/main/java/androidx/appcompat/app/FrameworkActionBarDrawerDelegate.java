/*
 * Every call fetches the action bar from the activity again rather than caching it. When there is
 * none, the setters do nothing, the themed context falls back to the activity, and navigation
 * counts as not visible.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * ActionBarDrawerToggle's delegate for an activity's framework action bar (the library keeps its own
 * package-private): each member hands on to the activity's android.app.ActionBar, when it has one.
 */
public final class FrameworkActionBarDrawerDelegate implements ActionBarDrawerToggle.Delegate {
    private final Activity activity;

    public FrameworkActionBarDrawerDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        ActionBar actionBar = this.activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        ActionBar actionBar = this.activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        // Reads homeAsUpIndicator through the actionBarStyle default. The drawable is null when
        // the theme leaves the attribute unset, and the TypedArray must be recycled after reading.
        TypedArray a = getActionBarThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }

    @Override
    public Context getActionBarThemedContext() {
        ActionBar actionBar = this.activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : this.activity;
    }

    @Override
    public boolean isNavigationVisible() {
        ActionBar actionBar = this.activity.getActionBar();
        // True only when the DISPLAY_HOME_AS_UP bit is set; for example, display options with only
        // the title shown give false.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }
}
