/*
 * Scroll listener whose two callbacks only check that recyclerView is not null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

// Every variant only validates its argument; no scrolling behaviour is attached.
public final class PendingApproverScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Selects a switch branch in each callback, but every branch runs the same check, so the value
     * does not change behaviour.
     */
    public final int index;

    public PendingApproverScrollListener(int index) {
        this.index = index;
    }

    /**
     * newState is ignored; the only effect is the null check, which throws if recyclerView is
     * null.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            }
        }
    }

    /**
     * dx and dy are ignored, and the method ends after the same null check as
     * onScrollStateChanged.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            }
        }
    }
}
