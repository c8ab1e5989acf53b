/*
 * Click listener for slot rows that serves both availability screens. It captures a fragment, a
 * start index, an end index and a list at construction, then forwards them with the clicked view
 * to a static handler. Kind 0 goes to the original fragment's onRowCheckClick, and any other kind
 * to the V1 fragment's replaceDataOnClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1.AssociateAvailabilityCapture_Fragment_V1;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Universal [View.OnClickListener] for [AssociateAvailabilityCapture_Fragment].
 * [kind == 0] → [onRowCheckClick]
 * [kind == 1] → [replaceDataOnClick] (V1)
 */
public final class SlotClickListener implements View.OnClickListener {

    public final int kind;

    /** [AssociateAvailabilityCapture_Fragment] for kind 0, [AssociateAvailabilityCapture_Fragment_V1] otherwise. */
    public final Fragment fragment;
    public final int startIndex;
    public final int endIndex;
    /**
     * Held by reference, not copied here, so changes the fragment makes to the list before a click
     * are seen by the handler.
     */
    public final ArrayList items;

    /**
     * No check ties the fragment's type to the kind at construction; a mismatch shows up only when
     * the row is clicked.
     */
    public SlotClickListener(
            Fragment fragment,
            int startIndex,
            int endIndex,
            ArrayList items,
            int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        View view = v;
        int i = this.kind;
        int i2 = this.startIndex;
        ArrayList arrayList = this.items;
        int i3 = this.endIndex;
        Fragment fragment = this.fragment;
        // The cast must agree with the kind: a V1 fragment given kind 0, or the original fragment
        // given any other kind, throws ClassCastException on click.
        if (i != 0) {
            AssociateAvailabilityCapture_Fragment_V1.replaceDataOnClick(
                    (AssociateAvailabilityCapture_Fragment_V1) fragment, i2, i3, arrayList, view);
        } else {
            AssociateAvailabilityCapture_Fragment.onRowCheckClick(
                    (AssociateAvailabilityCapture_Fragment) fragment, i2, i3, arrayList, view);
        }
    }
}
