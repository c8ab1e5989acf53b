/*
 * Dispatches clicks from views of EvsaVioSubmissionActivity to static handlers on that activity,
 * passing the activity and the clicked view. One listener class serves many views, with the
 * handler fixed by the index given when the listener is built. Only the index and activity are
 * stored, so one instance can be attached to several views that want the same handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

/**
 * caseIndex picks one of ten static handlers on EvsaVioSubmissionActivity. Cases 0 to 8 are
 * explicit, and every other value, negatives included, reaches onTenthViewClick, so an
 * out-of-range index fails silently into that handler.
 */
public final class EvsaVioSubmissionClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Held as a strong reference, so the activity stays reachable for as long as a view holds this
     * listener.
     */
    public final EvsaVioSubmissionActivity activity;

    public EvsaVioSubmissionClickListener(EvsaVioSubmissionActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: an index of 3 calls onFourthViewClick, while 9 or 42 calls onTenthViewClick.
        switch (this.caseIndex) {
            case 0:
                EvsaVioSubmissionActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                EvsaVioSubmissionActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                EvsaVioSubmissionActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                EvsaVioSubmissionActivity.onFourthViewClick(this.activity, view);
                return;
            case 4:
                EvsaVioSubmissionActivity.onFifthViewClick(this.activity, view);
                return;
            case 5:
                EvsaVioSubmissionActivity.onSixthViewClick(this.activity, view);
                return;
            case 6:
                EvsaVioSubmissionActivity.onSeventhViewClick(this.activity, view);
                return;
            case 7:
                EvsaVioSubmissionActivity.onEighthViewClick(this.activity, view);
                return;
            case 8:
                EvsaVioSubmissionActivity.onNinthViewClick(this.activity, view);
                return;
            default:
                EvsaVioSubmissionActivity.onTenthViewClick(this.activity, view);
                return;
        }
    }
}
