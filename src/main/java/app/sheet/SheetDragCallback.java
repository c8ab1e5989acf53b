/*
 * Drives bottom sheet dragging through ViewDragHelper. It decides whether a touched view may be
 * captured and clamps the dragged top between the behavior's expanded offset and its drag range.
 * It forwards each position change as a slide, and on release picks a target state that
 * startSettling animates toward. Every decision reads the shared BottomSheetBehavior and its
 * offsets through BottomSheetCalls. States follow BottomSheetBehavior's numbering: 1 dragging, 3
 * expanded, 4 collapsed, 5 hidden, 6 half-expanded.
 */
package app.sheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetCalls;

public final class SheetDragCallback  extends ViewDragHelper.Callback
{
    public final BottomSheetBehavior behavior;

    public SheetDragCallback(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onViewDragStateChanged(int newState)
    {
        // When ViewDragHelper enters its own dragging state (1), the sheet moves to dragging too,
        // but only if the behavior is draggable.
        if (newState == 1 && behavior.isDraggable())
            BottomSheetCalls.setStateInternal(behavior, 1);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
    {
        // Only the new top is passed on; left and the deltas are not used.
        BottomSheetCalls.dispatchOnSlide(behavior, top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel)
    {
        // Half-expanded (6) is the default target; each branch below overwrites it only when
        // another state wins.
        int state = 6;
        int top;

        // With an upward fling (negative y velocity), a fit-to-contents sheet expands. Otherwise
        // the sheet expands only if its top is already at or above the half-expanded offset, and
        // else stays half-expanded.
        if (yVel < 0.0F)
        {
            if (!behavior.isFitToContents())
            {
                top = releasedChild.getTop();

                System.currentTimeMillis();

                if (top <= BottomSheetCalls.halfExpandedOffset(behavior))
                    state = 3;
            } else
            {
                state = 3;
            }
        } else
        {
            // Downward or zero velocity: for a hideable sheet that shouldHide approves, the hiding
            // checks run first.
            if (behavior.isHideable() && BottomSheetCalls.shouldHide(behavior, releasedChild, yVel))
            {
                // State 5 needs a fling that is more vertical than horizontal and faster than
                // the significant velocity threshold; otherwise the release position decides.
                if (Math.abs(xVel) < Math.abs(yVel) && yVel > behavior.getSignificantVelocityThreshold())
                    state = 5;
                else
                {
                    top = releasedChild.getTop();
                    // Splits at the midpoint of the expanded offset and the parent height: with 0
                    // and 1000, a top of 500 or less looks for the nearer of the expanded and
                    // half-expanded offsets, and anything lower gives state 5.
                    if (top <= (behavior.getExpandedOffset() + BottomSheetCalls.parentHeight(behavior)) / 2)
                    {
                        // Near the top, fit-to-contents always expands. Otherwise the top must be
                        // strictly closer to the expanded offset than to the half-expanded one,
                        // e.g. top 120 with offsets 0 and 400 gives 3, while a tie keeps 6.
                        if (behavior.isFitToContents() || Math.abs(top - behavior.getExpandedOffset()) < Math.abs(top - BottomSheetCalls.halfExpandedOffset(behavior)))
                            state = 3;
                    } else
                        state = 5;
                }
            } else if (yVel != 0.0F && !(Math.abs(xVel) > Math.abs(yVel)))
            {
                // A mostly vertical downward fling collapses when fitting to contents. Otherwise
                // it collapses when the top is at least as close to the collapsed offset as to the
                // half-expanded one, e.g. top 700 with half-expanded 400 and collapsed 900: 300 ≥
                // 200 gives 4.
                if (behavior.isFitToContents() || Math.abs((top = releasedChild.getTop()) - BottomSheetCalls.halfExpandedOffset(behavior)) >= Math.abs(top - BottomSheetCalls.collapsedOffset(behavior)))
                    state = 4;
            } else
            {
                // With no vertical velocity, or a mostly horizontal release, the nearest resting
                // position decides.
                top = releasedChild.getTop();
                // When fitting to contents, the nearer of the fit-to-contents and collapsed
                // offsets wins, and a tie goes to collapsed.
                if (behavior.isFitToContents())
                    state = Math.abs(top - BottomSheetCalls.fitToContentsOffset(behavior)) < Math.abs(top - BottomSheetCalls.collapsedOffset(behavior)) ? 3 : 4;
                else
                {
                    // Above the half-expanded offset the choice is between expanded and
                    // half-expanded. At or below it, the choice is between half-expanded and
                    // collapsed, and ties collapse.
                    int threshold = BottomSheetCalls.halfExpandedOffset(behavior);
                    if (top < threshold)
                    {
                        // Compares the distance from offset 0 with the distance from the collapsed
                        // offset.
                        if (top < Math.abs(top - BottomSheetCalls.collapsedOffset(behavior)))
                            state = 3;
                    } else if (Math.abs(top - threshold) >= Math.abs(top - BottomSheetCalls.collapsedOffset(behavior)))
                        state = 4;
                }
            }
        }

        // Settling starts on every release, even when the default 6 was never overwritten.
        BottomSheetCalls.startSettling(behavior, releasedChild, state, true);
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId)
    {
        // Capture is refused while the sheet is dragging or a scrolling child is being touched. It
        // is also refused when an expanded sheet's active pointer is over a nested scroller that
        // can still scroll up. In each case false returns before the view match is checked.
        int state = behavior.getState();

        if (state == 1)
        {
            return false;
        } else if (BottomSheetCalls.touchingScrollingChild(behavior))
        {
            return false;
        } else if (state == 3 && BottomSheetCalls.activePointerId(behavior) == pointerId)
        {
            View scroll = BottomSheetCalls.nestedScrollingChildRef(behavior) != null ? (View)BottomSheetCalls.nestedScrollingChildRef(behavior).get() : null;
            if (scroll != null && scroll.canScrollVertically(-1))
            {
                return false;
            }
        }

        System.currentTimeMillis();
        // Only the view held in viewRef can be captured; a cleared reference captures nothing.
        return BottomSheetCalls.viewRef(behavior) != null && BottomSheetCalls.viewRef(behavior).get() == child;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx)
    {
        // Horizontal movement is locked: the view's current left is always returned.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy)
    {
        // A hideable sheet can be dragged down to the parent height, other sheets only to the
        // collapsed offset, and neither above the expanded offset.
        return MathUtils.clamp(top, behavior.getExpandedOffset(), getViewVerticalDragRange(child));
    }

    @Override
    public final int getViewVerticalDragRange(View child)
    {
        if (behavior.isHideable())
            return BottomSheetCalls.parentHeight(behavior);

        return BottomSheetCalls.collapsedOffset(behavior);
    }
}
