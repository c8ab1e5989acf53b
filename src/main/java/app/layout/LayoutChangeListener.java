package app.layout;

import android.view.View;

import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.tooltip.TooltipDrawable;

/**
 * One listener serves three targets. The kind decides how the target is cast, and any kind other
 * than 0 or 1 treats it as a TooltipDrawable.
 */
public final class LayoutChangeListener
implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                ((BottomAppBar.Behavior)this.target).getClass();
                throw null;
            }
            case 1: {
                // Badge bounds follow the icon, so they are updated only while the icon is VISIBLE
                // (0). The item view keeps icon and bounds update private: its icon by id, its badge
                // and BadgeUtils do the same.
                View icon = ((NavigationBarItemView)this.target).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
                if (icon.getVisibility() != View.VISIBLE) return;
                BadgeDrawable badge = ((NavigationBarItemView)this.target).getBadge();
                if (badge != null) BadgeUtils.setBadgeDrawableBounds(badge, icon, BadgeUtils.USE_COMPAT_PARENT ? (FrameLayout) icon.getParent() : null);
                return;
            }
        }
        // setRelativeToView updates the location on screen (its listener is added once only).
        ((TooltipDrawable)this.target).setRelativeToView(view);
    }
}
