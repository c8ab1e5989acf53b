package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import app.sheet.SheetSettler;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetCalls;

/**
 * Shrunk helper: a runnable that does one deferred action, selected by its type. 1 refreshes a
 * carousel's keylines after its RecyclerView changed size; 5 continues a side sheet's settling
 * for the SheetSettler it holds.
 */
public final class DeferredViewAction implements Runnable {
    public final int type;
    public final Object target;

    public DeferredViewAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                CarouselLayoutManager carousel = (CarouselLayoutManager) target;
                // Setting the alignment it has refreshes the keyline state and requests a layout.
                carousel.setCarouselAlignment(carousel.getCarouselAlignment());
                return;
            }
            case 5: {
                SheetSettler settler = (SheetSettler) target;
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) settler.target;
                settler.scheduled = false;
                ViewDragHelper dragHelper = SideSheetCalls.getViewDragHelper(behavior);
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.postSettle(settler.pendingState);
                } else if (behavior.getState() == 2) {
                    SideSheetCalls.setStateInternal(behavior, settler.pendingState);
                }
                return;
            }
            default:
                return;
        }
    }
}
