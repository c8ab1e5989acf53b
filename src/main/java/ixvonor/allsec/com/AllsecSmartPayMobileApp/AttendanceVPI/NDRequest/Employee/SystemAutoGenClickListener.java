/*
 * Handles the buttons of the NDRequest_SystemAutoGen screen, with the index given at construction
 * choosing the action. Index 0 returns to a drawer activity picked by the design version. Index 1
 * leaves selection mode, and index 2 opens Menu_Container_Activity on page 52. Index 3 and any
 * other value ask for confirmation before a bulk submit, then hand off to
 * SystemAutoGenDialogListener, which calls prepareSubmit with "1" for index 3 and "0" otherwise.
 * The listener reads and writes the activity's fields directly, so those fields must be set before
 * a click arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SystemAutoGenClickListener implements View.OnClickListener {
    public final NDRequest_SystemAutoGen activity;
    public final int index;

    public SystemAutoGenClickListener(NDRequest_SystemAutoGen nDRequest_SystemAutoGen, int i) {
        this.index = i;
        this.activity = nDRequest_SystemAutoGen;
    }

    @Override
    public void onClick(View view) {
        NDRequest_SystemAutoGen autoGenActivity;
        Intent intent;
        int defaultValue;
        switch (this.index) {
            case 0:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                String str = autoGenActivity.designVersion;
                String str2 = "app_design_version";
                // A null designVersion throws UninitializedPropertyAccessException before any
                // navigation happens.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                } else if (Intrinsics.areEqual(str, "V1")) {
                    intent = new Intent(autoGenActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else {
                    str2 = autoGenActivity.designVersion;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app_design_version");
                        throw null;
                    } else if (!Intrinsics.areEqual(str2, "V")) {
                        return;
                    } else {
                        intent = new Intent(autoGenActivity.getApplicationContext(), SlidingDrawer.class);
                    }
                }
                // Both design versions share this start call and the slide transition.
                autoGenActivity.startActivity(intent);
                autoGenActivity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_right_out);
                return;
            case 1:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                // Each view is checked just before it is used. A missing checkAllBox therefore
                // throws only after both layouts are hidden and the adapter's check boxes are
                // disabled, and those changes stay in place.
                View view2 = autoGenActivity.selectAllLayout;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("select_all_ll");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                view2 = autoGenActivity.buttonLayout;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("button_ll");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                NDRequest_AutoGen_ListAdapter nDRequest_AutoGen_ListAdapter = autoGenActivity.listAdapter;
                Intrinsics.checkNotNull(nDRequest_AutoGen_ListAdapter);
                nDRequest_AutoGen_ListAdapter.disbaleCheckBox();
                CompoundButton checkBox = autoGenActivity.checkAllBox;
                if (checkBox != null) {
                    checkBox.setChecked(false);
                    // The activity's saved scrollListener is put back on the list once selection
                    // mode ends.
                    autoGenActivity.getLs().setOnScrollListener(autoGenActivity.scrollListener);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("checkall");
                throw null;
            case 2:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                intent = new Intent(autoGenActivity.getApplicationContext(), Menu_Container_Activity.class);
                // SystemAutoGenDialogListener passes the same "pageno" value of 52 when it opens
                // this activity.
                intent.putExtra("pageno", 52);
                autoGenActivity.startActivity(intent);
                autoGenActivity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_right_out);
                return;
            case 3:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(autoGenActivity);
                // Because the dialog is cancelable, tapping outside it or pressing back closes it
                // without running either button's listener.
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setMessage("Do you want to submit ?");
                alertDialogBuilder.setInverseBackgroundForced(true);
                // Index 2 in SystemAutoGenDialogListener gathers the adapter's selected data, sets
                // enabledFlag to TRUE and calls prepareSubmit with "1".
                alertDialogBuilder.setPositiveButton("Ok", new SystemAutoGenDialogListener(autoGenActivity, 2));
                alertDialogBuilder.setNegativeButton("cancel", new DialogClickListener(6));
                alertDialogBuilder.create().show();
                return;
            default:
                defaultValue = NDRequest_SystemAutoGen.DEFAULT_VALUE;
                autoGenActivity = this.activity;
                Intrinsics.checkNotNullParameter(autoGenActivity, "activity");
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(autoGenActivity);
                alertDialogBuilder2.setCancelable(true);
                alertDialogBuilder2.setMessage("Do you want to submit ?");
                alertDialogBuilder2.setInverseBackgroundForced(true);
                // Index 3 falls to the dialog listener's default branch, which calls prepareSubmit
                // with "0" and leaves enabledFlag unchanged.
                alertDialogBuilder2.setPositiveButton("Ok", new SystemAutoGenDialogListener(autoGenActivity, 3));
                alertDialogBuilder2.setNegativeButton("cancel", new DialogClickListener(7));
                alertDialogBuilder2.create().show();
                return;
        }
    }
}
