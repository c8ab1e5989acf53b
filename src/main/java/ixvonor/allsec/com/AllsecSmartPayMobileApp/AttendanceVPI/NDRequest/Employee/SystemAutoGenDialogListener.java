/*
 * Reacts to dialog buttons on the NDRequest_SystemAutoGen screen, with the index given at
 * construction choosing the action. Index 0 forwards the choice to the activity's static
 * onSpinnerItemSelected. Index 1 closes the dialog and may return to Menu_Container_Activity.
 * Index 2 and any other value start a bulk submit of the adapter's selected data. Before calling
 * prepareSubmit, the submit branches store pendingData, reset currentIndex to 0 and empty
 * itemList.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import app.requests.AutoGenMultipleRequest;

import java.util.ArrayList;

public final class SystemAutoGenDialogListener implements DialogInterface.OnClickListener {
    public final NDRequest_SystemAutoGen activity;
    public final int index;

    public SystemAutoGenDialogListener(NDRequest_SystemAutoGen nDRequest_SystemAutoGen, int i) {
        this.index = i;
        this.activity = nDRequest_SystemAutoGen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        NDRequest_SystemAutoGen autoGenActivity;
        int defaultValue;
        switch (this.index) {
            case 0:
                // i is the button or item index the dialog reports, passed through unchanged.
                NDRequest_SystemAutoGen.onSpinnerItemSelected(this.activity, dialogInterface, i);
                return;
            case 1:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                dialogInterface.dismiss();
                // areEqual accepts a null requestStatus and returns false for it. Only the value
                // "1" moves on to the flag check.
                if (Intrinsics.areEqual(autoGenActivity.requestStatus, "1")) {
                    Boolean bool = autoGenActivity.enabledFlag;
                    // enabledFlag is read only when requestStatus is "1", and a null flag at that
                    // point throws from checkNotNull. In this listener only the "1" submit branch
                    // sets it.
                    Intrinsics.checkNotNull(bool);
                    if (bool.booleanValue()) {
                        Intent intent = new Intent(autoGenActivity.getApplicationContext(), Menu_Container_Activity.class);
                        intent.putExtra("pageno", 52);
                        autoGenActivity.startActivity(intent);
                        autoGenActivity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_right_out);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                NDRequest_AutoGen_ListAdapter nDRequest_AutoGen_ListAdapter = autoGenActivity.listAdapter;
                Intrinsics.checkNotNull(nDRequest_AutoGen_ListAdapter);
                // pendingData is stored on the activity first, and prepareSubmit then receives
                // that same object.
                autoGenActivity.pendingData = nDRequest_AutoGen_ListAdapter.get_Approve_Or_Reject_Data();
                autoGenActivity.currentIndex = 0;
                // Only this "1" branch sets the flag. The "0" branch leaves whatever value it had
                // before.
                autoGenActivity.enabledFlag = Boolean.TRUE;
                ArrayList arrayList = autoGenActivity.itemList;
                Intrinsics.checkNotNull(arrayList);
                // The list is cleared in place rather than replaced, so any other holder of the
                // same ArrayList also sees it empty.
                arrayList.clear();
                AutoGenMultipleRequest autoGenMultipleRequest = autoGenActivity.pendingData;
                Intrinsics.checkNotNull(autoGenMultipleRequest);
                autoGenActivity.prepareSubmit(autoGenMultipleRequest, "1");
                dialogInterface.dismiss();
                return;
            default:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                NDRequest_AutoGen_ListAdapter nDRequest_AutoGen_ListAdapter2 = autoGenActivity.listAdapter;
                Intrinsics.checkNotNull(nDRequest_AutoGen_ListAdapter2);
                autoGenActivity.pendingData = nDRequest_AutoGen_ListAdapter2.get_Approve_Or_Reject_Data();
                autoGenActivity.currentIndex = 0;
                ArrayList arrayList2 = autoGenActivity.itemList;
                Intrinsics.checkNotNull(arrayList2);
                arrayList2.clear();
                AutoGenMultipleRequest autoGenMultipleRequest2 = autoGenActivity.pendingData;
                Intrinsics.checkNotNull(autoGenMultipleRequest2);
                // Follows the same steps as the "1" branch, but passes "0" and leaves enabledFlag
                // as it was.
                autoGenActivity.prepareSubmit(autoGenMultipleRequest2, "0");
                dialogInterface.dismiss();
                return;
        }
    }
}
