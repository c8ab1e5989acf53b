/*
 * Turns a long press on a list row into multi-select mode for the adapter that created the
 * listener. The integer type chooses the adapter class. Each branch casts the stored adapter to
 * that class, sets its checkbox flag, refreshes the list, then calls enable_Select_All on the
 * callback the adapter holds. Every branch except type 16 returns false; type 16 hands the press
 * to a static method on its adapter and returns that method's result. The type and the adapter
 * must match, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ListActionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.RecordActionListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTInterface;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRecordCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeFutureDateRecordCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_ListAdapter_FutureDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_ListAdapter_PastDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.PastDateActionCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import overtimerequest.OvertimeRequestCallback;

// Long-press handler shared by the list adapters: switches the adapter into
// multi-select mode and tells its callback to enable "select all".
public final class SelectAllLongClickListener implements View.OnLongClickListener {
    /**
     * Branch selector, fixed at construction; ExtendedHoursViewHolder3, for example, passes 0
     * together with an ExtendedHours_ListAdapter.
     */
    public final int type;
    /**
     * Stored as the general adapter type so one listener class can serve every list screen; each
     * switch branch narrows it with a cast.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * The pair is not checked here; a type that does not match the adapter only fails on the first
     * long press, when the cast runs.
     */
    public SelectAllLongClickListener(RecyclerView.Adapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        RecyclerView.Adapter base = this.adapter;
        // Cases 0 to 19 each name one adapter class; 20, and every other value including
        // negatives, falls to the default branch.
        switch (type) {
            case 0:
                ExtendedHours_ListAdapter adapter = (ExtendedHours_ListAdapter) base;

                // The flag is set before the refresh so that rows rebound by notifyDataSetChanged
                // already see checkbox mode switched on.
                adapter.setEnablecheckbox(true);
                // Rebinds every row, not only the pressed one, so all rows can show their
                // checkboxes.
                adapter.notifyDataSetChanged();

                // This adapter exposes its callback as a public field. It is read after the
                // refresh, so if the field is null the checkbox mode is already on when the next
                // call throws.
                RecordActionCallback callback = adapter.interface_data;
                callback.enable_Select_All();
                // False tells the view system the long click was not consumed.
                return false;

            case 1:
                ManualCorrection_ApproverListAdapter adapter2 = (ManualCorrection_ApproverListAdapter) base;

                adapter2.setEnablecheckbox(true);
                adapter2.notifyDataSetChanged();

                // Approver adapters return their callback from a getter whose name varies by class
                // (getInterface_attendance, getInterface_otFuture, getInterface_app), so each
                // branch calls the getter its own class defines.
                adapter2.getInterface_attendance().enable_Select_All();
                return false;

            case 2:
                ManualCorrection_ListAdapter adapter3 = (ManualCorrection_ListAdapter) base;

                adapter3.setEnablecheckbox(true);
                adapter3.notifyDataSetChanged();

                adapter3.getInterface_app().enable_Select_All();
                return false;

            case 3:
                NDRequest_ApproverListAdapter adapter4 = (NDRequest_ApproverListAdapter) base;

                adapter4.setEnablecheckbox(true);
                adapter4.notifyDataSetChanged();

                adapter4.getInterface_otFuture().enable_Select_All();
                return false;

            case 4:
                NDRequest_ListAdapter adapter5 = (NDRequest_ListAdapter) base;

                adapter5.setEnablecheckbox(true);
                adapter5.notifyDataSetChanged();

                // Same field-based lookup as case 0, typed to this adapter's own callback
                // interface.
                ListActionCallback callback1 = adapter5.interface_data;
                callback1.enable_Select_All();
                return false;

            case 5:
                OBRequest_ApproverListAdapter adapter6 = (OBRequest_ApproverListAdapter) base;

                adapter6.setEnablecheckbox(true);
                adapter6.notifyDataSetChanged();

                // Shares the getInterface_otFuture getter name with cases 3, 7, 9, 11 and 17.
                adapter6.getInterface_otFuture().enable_Select_All();
                return false;

            case 6:
                OBRequest_ListAdapter adapter7 = (OBRequest_ListAdapter) base;

                adapter7.setEnablecheckbox(true);
                adapter7.notifyDataSetChanged();

                RecordActionListener callback2 = adapter7.interface_data;
                callback2.enable_Select_All();
                return false;

            case 7:
                OvertimeRequest_ApproverListAdapter adapter8 = (OvertimeRequest_ApproverListAdapter) base;

                adapter8.setEnablecheckbox(true);
                adapter8.notifyDataSetChanged();

                adapter8.getInterface_otFuture().enable_Select_All();
                return false;

            case 8:
                OvertimeRequest_ListAdapter adapter9 = (OvertimeRequest_ListAdapter) base;

                adapter9.setEnablecheckbox(true);
                adapter9.notifyDataSetChanged();

                // The callback type here is imported from the overtimerequest package rather than
                // from the Adapters packages.
                OvertimeRequestCallback callback3 = adapter9.interface_data;
                callback3.enable_Select_All();
                return false;

            case 9:
                PlannedOT_ApproverListAdapter adapter10 = (PlannedOT_ApproverListAdapter) base;

                adapter10.setEnablecheckbox(true);
                adapter10.notifyDataSetChanged();

                adapter10.getInterface_otFuture().enable_Select_All();
                return false;

            case 10:
                PlannedOT_ListAdapter adapter11 = (PlannedOT_ListAdapter) base;

                adapter11.setEnablecheckbox(true);
                adapter11.notifyDataSetChanged();

                PlannedOTInterface callback4 = adapter11.interface_data;
                callback4.enable_Select_All();
                return false;

            case 11:
                PlannedOvertimeRequest_ApproverListAdapter adapter12 = (PlannedOvertimeRequest_ApproverListAdapter) base;


                adapter12.setEnablecheckbox(true);
                adapter12.notifyDataSetChanged();

                adapter12.getInterface_otFuture().enable_Select_All();
                return false;

            case 12:
                PlannedOvertimeRequest_ListAdapter adapter13 = (PlannedOvertimeRequest_ListAdapter) base;


                adapter13.setEnablecheckbox(true);
                adapter13.notifyDataSetChanged();

                // Unlike most list adapters, this one and OverTime_ListAdapter_PastDate hand out
                // their callback through a getter instead of a public field.
                PlannedOvertimeRecordCallback callback5 = adapter13.getInterface_data();
                callback5.enable_Select_All();
                return false;

            case 13:
                Regularization_ApproverListAdapter adapter14 = (Regularization_ApproverListAdapter) base;


                adapter14.setEnablecheckbox(true);
                adapter14.notifyDataSetChanged();

                adapter14.getInterface_attendance().enable_Select_All();
                return false;

            case 14:
                Regularization_ListAdapter adapter15 = (Regularization_ListAdapter) base;

                adapter15.setEnablecheckbox(true);
                adapter15.notifyDataSetChanged();

                adapter15.getInterface_app().enable_Select_All();
                return false;

            case 15:
                Attendance_VTwo_ApproverListAdapter adapter16 = (Attendance_VTwo_ApproverListAdapter) base;

                adapter16.setEnablecheckbox(true);
                adapter16.notifyDataSetChanged();

                adapter16.getInterface_attendance().enable_Select_All();
                return false;

            case 16:
                // No work is done in this class for this branch: the adapter's static
                // handleLongClick gets the adapter and the pressed view, and its boolean is passed
                // back unchanged, so this is the one case whose result is not fixed at false.
                return Leave_Compoff_ApproverListAdapter.handleLongClick((Leave_Compoff_ApproverListAdapter) base, view);

            case 17:
                OverTime_FutureDate_ApproverListAdapter adapter17 = (OverTime_FutureDate_ApproverListAdapter) base;

                adapter17.setEnablecheckbox(true);
                adapter17.notifyDataSetChanged();

                adapter17.getInterface_otFuture().enable_Select_All();
                return false;

            case 18:
                OverTime_ListAdapter_FutureDate adapter18 = (OverTime_ListAdapter_FutureDate) base;

                adapter18.setEnablecheckbox(true);
                adapter18.notifyDataSetChanged();

                OverTimeFutureDateRecordCallback callback6 = adapter18.interface_data;
                callback6.enable_Select_All();
                return false;

            case 19:
                OverTime_ListAdapter_PastDate adapter19 = (OverTime_ListAdapter_PastDate) base;

                adapter19.setEnablecheckbox(true);
                adapter19.notifyDataSetChanged();

                PastDateActionCallback callback7 = adapter19.getInterface_data();
                callback7.enable_Select_All();
                return false;

            // Reached for type 20 and for any value not listed above, so an unknown type code
            // lands here and throws on the cast unless the adapter really is an
            // OverTime_PastDate_ApproverListAdapter.
            default:
                OverTime_PastDate_ApproverListAdapter adapter20 = (OverTime_PastDate_ApproverListAdapter) base;
                adapter20.setEnablecheckbox(true);
                adapter20.notifyDataSetChanged();

                // Like the approver adapters in cases 1, 13 and 15, this one reaches its callback
                // through getInterface_attendance.
                adapter20.getInterface_attendance().enable_Select_All();
                return false;
        }
    }
}
