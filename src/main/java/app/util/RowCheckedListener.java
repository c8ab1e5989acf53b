/*
 * Routes a checkbox change to one of three static handlers, chosen by mode, and passes along the
 * stored target and extra objects together with the button and its new state.
 */
package app.util;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_Submission_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_ViewEdit_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1.AssociateAvailabilityCapture_Fragment_V1;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.boxes.ObjectBox;

public final class RowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 goes to the submission list adapter, 1 to the view-edit list adapter, and any other value
     * to the availability toggle. target and extra must have the types that the chosen branch
     * casts them to.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public RowCheckedListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (mode) {
            case 0:
                EvsaVio_Submission_ListAdapter.updateCheckedTrans((EvsaVio_Submission_ListAdapter) target, (String) extra, compoundButton, checked);
                return;
            case 1:
                // The boxed value is read when the change happens, so it reflects what the box
                // holds at that moment rather than at construction.
                EvsaVio_ViewEdit_ListAdapter.onCheckedChangeTransaction((EvsaVio_ViewEdit_ListAdapter) target, (String) ((ObjectBox) extra).value, compoundButton, checked);
                return;
            default:
                AssociateAvailabilityCapture_Fragment_V1.onAvailabilityToggled((CheckBox) target, (LinearLayout) extra, compoundButton, checked);
        }
    }
}
