/*
 * Keeps the toolbar's drawer arrow icon and its accessibility description in step with a
 * navigation drawer. The constructor picks a delegate from the toolbar, the activity or the
 * framework action bar, and builds the arrow drawable from the delegate's themed context. The
 * slide, open and close callbacks then feed a progress from 0 to 1 into setIndicatorOffset.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import drawer.DrawerSlideListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DrawerToggleListener implements DrawerSlideListener {
    /**
     * Supplies the themed context for the arrow and sets the action bar's content description.
     */
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDrawerDescriptionRes;
    public final int closeDrawerDescriptionRes;
    public final boolean drawerSlideAnimationEnabled = true;
    public final boolean drawerIndicatorEnabled = true;
    public boolean toggled = false;

    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // A toolbar takes precedence: its own delegate is used even when the activity could
        // provide one.
        if (toolbar != null) {
            this.delegate = new androidx.appcompat.app.ToolbarDrawerDelegate(toolbar);
            // The indicator is always enabled here, so the navigation click always toggles the drawer.
            toolbar.setNavigationOnClickListener(new androidx.appcompat.app.DrawerNavigationClickListener(0, drawerLayout));
        } else if (activity instanceof androidx.appcompat.app.ActionBarDrawerToggle.DelegateProvider) {
            this.delegate = ((androidx.appcompat.app.ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            this.delegate = new androidx.appcompat.app.FrameworkActionBarDrawerDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerDescriptionRes = R.string.navigation_drawer_open;
        this.closeDrawerDescriptionRes = R.string.navigation_drawer_close;
        // Built only after the delegate is set, since its argument comes from the delegate's themed
        // context.
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    @Override
    public final void onDrawerSlide(float f) {
        if (this.drawerSlideAnimationEnabled) {
            // Clamps out-of-range slide values: 1.3 becomes 1.0, -0.2 becomes 0.0, and 0.4 passes
            // through unchanged.
            setIndicatorOffset(Math.min(1.0f, Math.max(0.0f, f)));
        } else {
            setIndicatorOffset(0.0f);
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        setIndicatorOffset(1.0f);
        if (this.drawerIndicatorEnabled) {
            // Once the drawer is open, the description offers closing it, and after closing it
            // offers opening it.
            this.delegate.setActionBarDescription(this.closeDrawerDescriptionRes);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        setIndicatorOffset(0.0f);
        if (this.drawerIndicatorEnabled) {
            this.delegate.setActionBarDescription(this.openDrawerDescriptionRes);
        }
    }

    public final void setIndicatorOffset(float f) {
        DrawerArrowDrawable arrow = this.arrowDrawable;
        // The vertical mirror changes only at the exact end values 1 and 0, and the drawable is
        // invalidated only when it flips; values in between keep its last state.
        if (f == 1.0f) {
            arrow.setVerticalMirror(true);
        } else if (f == 0.0f) {
            arrow.setVerticalMirror(false);
        }
        // Progress 0 draws the hamburger and 1 the full arrow, with in-between shapes for partial
        // slides.
        this.arrowDrawable.setProgress(f);
    }
}
