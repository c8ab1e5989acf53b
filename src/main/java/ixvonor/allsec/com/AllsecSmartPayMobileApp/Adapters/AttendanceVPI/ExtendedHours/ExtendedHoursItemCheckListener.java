/*
 * Forwards a checkbox change in a list row to the matching adapter's static handler, together with
 * the adapter, the row position and an extra object captured when the listener was made. The type
 * code picks the handler and so fixes what that object must be: a view holder class for types 0 to
 * 5, and a CompoundButton.OnCheckedChangeListener for the rest. All values are fixed at
 * construction, so the position is the one the row had then and is not re-read when the box is
 * toggled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenListAdapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtendedHoursItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which adapter callback is invoked.
    public final int type;

    public final RecyclerView.Adapter adapter;

    public final int position;

    // A view holder, or for the mobile recon adapters a listener.
    public final Object holderOrListener;

    /**
     * adapter and holderOrListener must match the casts in the branch that type selects, or
     * onCheckedChanged throws ClassCastException.
     */
    public ExtendedHoursItemCheckListener(RecyclerView.Adapter adapter, int position, Object holderOrListener, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holderOrListener = holderOrListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        int position = this.position;
        Object holderOrListener = this.holderOrListener;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                // Type 0 pairs ExtendedHours_ApproverListAdapter with ExtendedHoursViewHolder from
                // this package.
                ExtendedHours_ApproverListAdapter.handleApprovalCheckChanged((ExtendedHours_ApproverListAdapter) adapter, position, (ExtendedHoursViewHolder) holderOrListener, compoundButton, isChecked);
                break;
            case 1:
                // ApproverViewHolder is written fully qualified because several packages each
                // declare a class of that name. The package must match the adapter's, as in types
                // 1 to 5.
                ManualCorrection_ApproverListAdapter.onItemCheckedChanged((ManualCorrection_ApproverListAdapter) adapter, position, (ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ApproverViewHolder) holderOrListener, compoundButton, isChecked);
                break;
            case 2:
                NDRequest_ApproverListAdapter.onItemCheckedChanged((NDRequest_ApproverListAdapter) adapter, position, (ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ApproverViewHolder) holderOrListener, compoundButton, isChecked);
                break;
            case 3:
                OBRequest_ApproverListAdapter.onItemCheckedChanged((OBRequest_ApproverListAdapter) adapter, position, (ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.ApproverViewHolder) holderOrListener, compoundButton, isChecked);
                break;
            case 4:
                PlannedOT_ApproverListAdapter.onItemCheckedChanged((PlannedOT_ApproverListAdapter) adapter, position, (ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.ApproverViewHolder) holderOrListener, compoundButton, isChecked);
                break;
            case 5:
                // Type 5 reaches its handler through Companion and passes the holder before the
                // position, the reverse of the other cases.
                PlannedOvertimeRequest_ApproverListAdapter.Companion.onCheckChanged((PlannedOvertimeRequest_ApproverListAdapter) adapter, (ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.ApproverViewHolder) holderOrListener, position, compoundButton, isChecked);
                break;
            case 6:
                // For type 6 and default, the extra object is cast to a check listener rather than
                // a holder, and is passed on to the adapter's handler.
                BelraRenAppListAdaptar.onToggleCheckedChanged((BelraRenAppListAdaptar) adapter, position, (CompoundButton.OnCheckedChangeListener) holderOrListener, compoundButton, isChecked);
                break;
            // Type 7 and every unlisted value, negative ones included, land here, so the adapter
            // must then be a BelraRenListAdapter.
            default:
                BelraRenListAdapter.onToggleCheckedChanged((BelraRenListAdapter) adapter, position, (CompoundButton.OnCheckedChangeListener) holderOrListener, compoundButton, isChecked);
                break;
        }
    }
}
