/*
 * Builds a click listener that opens the activity's list popup anchored at the clicked view. The
 * popup key comes from value: index 0 passes it as plain text, and any other index appends "_1".
 * For value 3 that gives "3" or "3_1".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener3
implements View.OnClickListener {
    public final int value;
    /**
     * This only picks the key format. Both branches anchor the popup to the same clicked view and
     * throw if that view is null.
     */
    public final int index;
    public final EvsaVioSubmissionActivity activity;

    public ActivityClickListener3(EvsaVioSubmissionActivity evsaVioSubmissionActivity, int n, int n2) {
        this.index = n2;
        this.activity = evsaVioSubmissionActivity;
        this.value = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        EvsaVioSubmissionActivity evsaVioSubmissionActivity = this.activity;
        int n2 = this.value;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                evsaVioSubmissionActivity.showListPopupWindow(view, n2 + "_1");
                return;
            }
            // Case 0 has no body and leaves the switch, so index 0 reaches the plain-value call
            // below.
            case 0: 
        }
        Intrinsics.checkNotNullParameter(view, "v");
        evsaVioSubmissionActivity.showListPopupWindow(view, String.valueOf(n2));
    }
}
