/*
 * Layout change listener that, when a view's bounds actually change, posts a DeferredViewAction
 * bound to the carousel layout manager to run later on the view's message queue. Both mode values
 * behave identically.
 */
package carousel.ui;

import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.DeferredViewAction;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

    public final int mode;
    public final CarouselLayoutManager carousel;


    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int i) {
        this.mode = i;
        this.carousel = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                // Equal old and new bounds mean a layout pass with no size or position change, so
                // nothing is posted and repeated passes don't queue extra work.
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    return;
                }
                v.post(new DeferredViewAction(1, carousel));
                break;
            default:
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    return;
                }
                v.post(new DeferredViewAction(1, carousel));
                break;
        }
    }
}
