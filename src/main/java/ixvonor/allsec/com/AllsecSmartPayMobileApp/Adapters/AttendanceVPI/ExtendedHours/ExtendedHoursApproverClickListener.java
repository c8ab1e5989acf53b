/*
 * Turns a button or list-row click into a call to one of eleven static handlers spread across the
 * app's list adapters and screens. The caller picks the handler with an integer selector and
 * stores up to three untyped arguments; onClick casts those arguments to the types that handler
 * takes and passes the clicked View last. A single listener class can then serve many rows and
 * screens. Each argument must already have the type its selector's case casts it to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_AllListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_ListAdapter_FutureDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_ListAdapter_PastDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.boxes.ObjectBox;
import app.employee.CodePair;
import app.profile.model.ProfileRecord;

import org.json.JSONObject;

public final class ExtendedHoursApproverClickListener implements View.OnClickListener {
    /**
     * Which case in onClick runs: 0 to 9 each pick one handler, and any other value, negative ones
     * included, falls through to the default tax-dashboard handler.
     */
    public final int selector;
    /**
     * The three argument slots are untyped. Their meaning depends on the selector: an adapter,
     * activity or layout in some cases, a String, JSONObject, TextView or ObjectBox in others.
     */
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;

    public ExtendedHoursApproverClickListener(Object target, Object secondArg, Object thirdArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Each case casts its arguments and returns straight after its one handler call, so no two
     * handlers run for a single click. A slot holding the wrong type for its selector throws
     * ClassCastException here, at click time, not when the listener is built.
     */
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // The boxes are unwrapped only when the click happens, so the handler gets
                // whatever String each ObjectBox holds at that moment, not its value when the
                // listener was created.
                ExtendedHours_ListAdapter.onItemClick((ExtendedHours_ListAdapter) this.target, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.thirdArg).value, v);
                return;
            case 1:
                // Here the slots hold the String and the TextView themselves, not boxes, so they
                // go through with only a cast.
                ManualCorrection_ApproverListAdapter.onItemClick((ManualCorrection_ApproverListAdapter) this.target, (String) this.secondArg, (TextView) this.thirdArg, v);
                return;
            case 2:
                OvertimeRequest_ListAdapter.onItemClick((OvertimeRequest_ListAdapter) this.target, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.thirdArg).value, v);
                return;
            case 3:
                Regularization_ListAdapter.onItemClick((Regularization_ListAdapter) this.target, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.thirdArg).value, v);
                return;
            case 4:
                Regularization_ListAdapter.onLabelClick((Regularization_ListAdapter) this.target, (String) this.secondArg, (TextView) this.thirdArg, v);
                return;
            case 5:
                Attendance_TwoListAdapter.onItemClick((Attendance_TwoListAdapter) this.target, (JSONObject) this.secondArg, (String) this.thirdArg, v);
                return;
            case 6:
                CreditCard_AllListAdapter.onItemClick((CreditCard_AllListAdapter) this.target, (String) this.secondArg, (CodePair) this.thirdArg, v);
                return;
            case 7:
                OverTime_ListAdapter_FutureDate.onItemClick((OverTime_ListAdapter_FutureDate) this.target, (String) ((ObjectBox) this.secondArg).value, (String) ((ObjectBox) this.thirdArg).value, v);
                return;
            case 8:
                // Unlike the boxed cases, the ObjectBox itself is passed on, not its value, so the
                // handler gets the box and can read or replace its contents.
                OverTime_ListAdapter_PastDate.hoverRecord((OverTime_ListAdapter_PastDate) this.target, (ObjectBox) this.secondArg, (String) this.thirdArg, v);
                return;
            case 9:
                SlidingDrawer_New_K.onProfileClick((SlidingDrawer_New_K) this.target, (androidx.appcompat.app.AlertDialog) this.secondArg, (ProfileRecord) this.thirdArg, v);
                return;
            // In this fallback the target slot holds a LinearLayout and the third slot holds the
            // dashboard, the reverse of the adapter-first order used above.
            default:
                NewRateTaxCaluculatorDashboard.onSectionToggleClick((LinearLayout) this.target, (ImageView) this.secondArg, (NewRateTaxCaluculatorDashboard) this.thirdArg, v);
                return;
        }
    }
}
