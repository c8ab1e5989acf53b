/*
 * Merges requests to settle a bottom or side sheet into one runnable posted on the sheet view's
 * next animation frame. postSettle records the latest requested state in pendingState. It posts
 * settleRunnable only while scheduled is false, then sets it, so several calls before the frame
 * leave one post carrying the last state. Later calls post again only once scheduled is false
 * again. kind chooses the bottom-sheet or side-sheet path.
 */
package app.sheet;

import app.dispatch.TaskDispatcher;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.DeferredViewAction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetCalls;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetCalls;

public final class SheetSettler
{
    public final CoordinatorLayout.Behavior<?> target;
    public int pendingState;
    public boolean scheduled = false;
    /**
     * 0 for bottom sheets and 1 for side sheets; it decides which cast and accessors postSettle
     * uses.
     */
    public int kind = 0;
    public final Runnable settleRunnable;

    public SheetSettler(BottomSheetBehavior behavior)
    {
        this.target = behavior;
        this.settleRunnable = new TaskDispatcher(19, this);
    }

    public SheetSettler(BottomSheetBehavior behavior, int ignored)
    {
        this(behavior);
    }

    public SheetSettler(SideSheetBehavior behavior)
    {
        this.target = behavior;
        this.kind = 1;
        this.settleRunnable = new DeferredViewAction(5, this);
    }

    public final void postSettle(int state)
    {
        switch(kind)
        {
            case 0:
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>)target;
                // With no view reference, or a cleared one, the call does nothing and pendingState
                // keeps its old value.
                if (BottomSheetCalls.viewRef(behavior) == null || BottomSheetCalls.viewRef(behavior).get() == null)
                    return;
                // This is written before the scheduled check, so a later call overrides the state
                // of a post already queued, e.g. postSettle(4) then postSettle(3) before the frame
                // posts once with pendingState 3.
                pendingState = state;
                if (!scheduled)
                {
                    ViewCompat.postOnAnimation((View)BottomSheetCalls.viewRef(behavior).get(), settleRunnable);
                    scheduled = true;
                }
                break;
            default:
                SideSheetBehavior<?> behavior_1 = (SideSheetBehavior<?>)target;
                if (SideSheetCalls.viewRef(behavior_1) == null || SideSheetCalls.viewRef(behavior_1).get() == null)
                    return;
                pendingState = state;
                if (!scheduled)
                {
                    // Side sheets follow the same rules, posting on the view held in viewRef.
                    ViewCompat.postOnAnimation((View)SideSheetCalls.viewRef(behavior_1).get(), settleRunnable);
                    scheduled = true;
                }
                break;
        }
    }
}
