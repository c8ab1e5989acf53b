package app.sheet;

import android.support.v4.media.t_2;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.boxes.NumericUtils;

/**
 * Drag callback that turns drags of the sheet view into calls on the given bottom sheet behavior.
 */
public final class SheetDragCallback  extends NumericUtils
{
    public final BottomSheetBehavior behavior;

    public SheetDragCallback(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onViewDragStateChanged(int newState)
    {
        if (newState == 1 && behavior.W)
            behavior.D(1);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top)
    {
        behavior.v(top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel)
    {
        // State 6 is kept whenever no branch below picks another state.
        int state = 6;
        int top;

        // Negative y velocity means an upward fling, since screen y grows downward.
        if (yVel < 0.0F)
        {
            if (!behavior.n)
            {
                top = releasedChild.getTop();

                System.currentTimeMillis();

                if (top <= behavior.Q)
                    state = 3;
            } else
            {
                state = 3;
            }
        } else
        {
            if (behavior.U && behavior.E(releasedChild, yVel))
            {
                // State 5 needs a fling that is more vertical than horizontal and faster than
                // behavior.p; otherwise the release position decides.
                if (Math.abs(xVel) < Math.abs(yVel) && yVel > behavior.p)
                    state = 5;
                else
                {
                    top = releasedChild.getTop();
                    // Splits at the midpoint of y() and f0: with 0 and 1000, a top of 500 or less
                    // looks for the nearer of y() and Q, and anything lower gives state 5.
                    if (top <= (behavior.y() + behavior.f0) / 2)
                    {
                        if (behavior.n || Math.abs(top - behavior.y()) < Math.abs(top - behavior.Q))
                            state = 3;
                    } else
                        state = 5;
                }
            } else if (yVel != 0.0F && !(Math.abs(xVel) > Math.abs(yVel)))
            {
                if (behavior.n || Math.abs((top = releasedChild.getTop()) - behavior.Q) >= Math.abs(top - behavior.S))
                    state = 4;
            } else
            {
                // With no usable vertical velocity, the release position alone picks the nearest
                // offset.
                top = releasedChild.getTop();
                if (behavior.n)
                    state = Math.abs(top - behavior.P) < Math.abs(top - behavior.S) ? 3 : 4;
                else
                {
                    int threshold = behavior.Q;
                    if (top < threshold)
                    {
                        // Compares the distance from offset 0 with the distance from S.
                        if (top < Math.abs(top - behavior.S))
                            state = 3;
                    } else if (Math.abs(top - threshold) >= Math.abs(top - behavior.S))
                        state = 4;
                }
            }
        }

        behavior.F(releasedChild, state, true);
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child)
    {
        int state = behavior.X;

        if (state == 1)
        {
            return false;
        } else if (behavior.n0)
        {
            return false;
        } else if (state == 3 && behavior.l0 == pointerId)
        {
            View scroll = behavior.h0 != null ? (View)behavior.h0.get() : null;
            if (scroll != null && scroll.canScrollVertically(-1))
            {
                return false;
            }
        }

        System.currentTimeMillis();
        // Only the view held in g0 can be captured; a cleared reference captures nothing.
        return behavior.g0 != null && behavior.g0.get() == child;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left)
    {
        // Horizontal movement is pinned to the view's current left edge.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top)
    {
        return t_2.c(top, behavior.y(), getViewVerticalDragRange());
    }

    @Override
    public final int getViewVerticalDragRange()
    {
        if (behavior.U)
            return behavior.f0;

        return behavior.S;
    }
}
