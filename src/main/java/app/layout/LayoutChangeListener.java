package app.layout;

import android.view.View;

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
                // (0).
                if (((NavigationBarItemView)this.target).icon.getVisibility() != 0) return;
                ((NavigationBarItemView)this.target).tryUpdateBadgeBounds(((NavigationBarItemView)this.target).icon);
                return;
            }
        }
        ((TooltipDrawable)this.target).updateLocationOnScreen(view);
    }
}
