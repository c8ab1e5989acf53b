/*
 * Routes a checkbox or switch toggle in a list row to the static handler of whichever list adapter
 * built that row, so one listener class serves eight different request and approver lists. The
 * adapter creates it with its own instance, the row position, the row's string values, the row's
 * view holder and a mode number. onCheckedChanged casts the stored adapter and holder to that
 * mode's types and forwards them with the toggled button and its new state.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.AutoGenViewHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RegularizationApproverViewHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_ItemHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTimePastDateViewHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;


public final class ExtendedHoursCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the handler: 0 extended hours, 1 ND request, 2 overtime request approver, 3
     * regularization approver, 4 attendance V2 approver, 5 comp-off approver, 6 future-date
     * overtime approver, and any other value the past-date overtime approver.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Row data handed through to the handler; this class never reads or changes it.
     */
    public final String[] values;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The adapter and holder are stored only as RecyclerView base types, so they must match
        // the concrete types of the mode's handler. A mismatch, for example mode 3 with an
        // overtime adapter, throws ClassCastException at the cast before any handler runs.
        switch (mode) {
            case 0:
                ExtendedHours_AutoGen_ListAdapter.onItemCheckChanged((ExtendedHours_AutoGen_ListAdapter) this.adapter, this.position, this.values, (ExtendedHoursViewHolder2) this.holder, compoundButton, isChecked);
                break;
            case 1:
                NDRequest_AutoGen_ListAdapter.onItemCheckChanged((NDRequest_AutoGen_ListAdapter) this.adapter, this.position, this.values, (AutoGenViewHolder) this.holder, compoundButton, isChecked);
                break;
            case 2:
                OvertimeRequest_ApproverListAdapter.onApproveCheckChanged((OvertimeRequest_ApproverListAdapter) this.adapter, this.position, this.values, (app.filter.ApproverViewHolder) this.holder, compoundButton, isChecked);
                break;
            case 3:
                Regularization_ApproverListAdapter.onSelectChanged((Regularization_ApproverListAdapter) this.adapter, this.position, this.values, (RegularizationApproverViewHolder) this.holder, compoundButton, isChecked);
                break;
            case 4:
                Attendance_VTwo_ApproverListAdapter.onCheckedChanged((Attendance_VTwo_ApproverListAdapter) this.adapter, this.position, this.values, (Attendance_VTwo_ApproverListAdapter.ApproverViewHolder) this.holder, compoundButton, isChecked);
                break;
            case 5:
                Leave_Compoff_ApproverListAdapter.onApproveCheckChanged((Leave_Compoff_ApproverListAdapter) this.adapter, this.position, this.values, (Leave_CompOff_ItemHolder) this.holder, compoundButton, isChecked);
                break;
            case 6:
                OverTime_FutureDate_ApproverListAdapter.onApproveCheckChanged((OverTime_FutureDate_ApproverListAdapter) this.adapter, this.position, this.values, (OverTime_FutureDate_ApproverListAdapter.OverTimeFutureDateViewHolder) this.holder, compoundButton, isChecked);
                break;
            // Catches every mode outside 0 to 6, so a value like 7 or -1 goes to the past-date
            // overtime handler instead of failing in the switch.
            default:
                OverTime_PastDate_ApproverListAdapter.onApproveCheckChanged((OverTime_PastDate_ApproverListAdapter) this.adapter, this.position, this.values, (OverTimePastDateViewHolder) this.holder, compoundButton, isChecked);
        }
    }

    /**
     * Stores everything as given, with the mode last and unchecked, so a bad adapter and mode
     * pairing only shows up when the button is toggled.
     */
    public ExtendedHoursCheckedChangeListener(RecyclerView.Adapter adapter, int position, String[] values, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.values = values;
        this.holder = holder;
    }
}
