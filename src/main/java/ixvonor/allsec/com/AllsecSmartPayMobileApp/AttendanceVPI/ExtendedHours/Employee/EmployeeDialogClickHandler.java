/*
 * Handles the button presses of the dialogs on the system-generated extended hours screen, with
 * the action chosen by the type given at construction. Types 1 and 2 take the adapter's current
 * batch, reset processIndex and actionItems, and start validateSelection with "1" or "0". Type 0
 * hands over to the activity's static handleClick. Any other type leaves for
 * Menu_Container_Activity only when approvalStatus is "1" and actionConfirmed is true.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

import attendance.extendedhours.model.ExtendedHoursAutoGenBatch;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeDialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final ExtendedHours_SystemAutoGen activity;

    public EmployeeDialogClickHandler(ExtendedHours_SystemAutoGen extendedHours_SystemAutoGen, int i) {
        this.type = i;
        this.activity = extendedHours_SystemAutoGen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.type;
        ExtendedHours_SystemAutoGen extendedHours_SystemAutoGen = this.activity;
        switch (i) {
            case 0:
                // The dialog and the pressed button are passed on unchanged; this case does not
                // dismiss the dialog itself.
                ExtendedHours_SystemAutoGen.handleClick(extendedHours_SystemAutoGen, dialogInterface, which);
                return;
            case 1: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                ExtendedHours_AutoGen_ListAdapter extendedHours_AutoGen_ListAdapter = extendedHours_SystemAutoGen.listAdapter;
                Intrinsics.checkNotNull(extendedHours_AutoGen_ListAdapter);
                // The batch is read from the adapter when Ok is pressed, so it reflects the check
                // boxes at that moment. A null adapter or a null batch throws before
                // validateSelection runs.
                extendedHours_SystemAutoGen.batch = extendedHours_AutoGen_ListAdapter.get_Approve_Or_Reject_Data();
                // processIndex returns to 0 and actionItems is emptied before validateSelection
                // runs, so values from an earlier submit are not carried in. A null actionItems
                // throws.
                extendedHours_SystemAutoGen.processIndex = 0;
                // Only this case sets actionConfirmed to TRUE, the flag the last case checks
                // before navigating.
                extendedHours_SystemAutoGen.actionConfirmed = Boolean.TRUE;
                ArrayList arrayList = extendedHours_SystemAutoGen.actionItems;
                Intrinsics.checkNotNull(arrayList);
                arrayList.clear();
                ExtendedHoursAutoGenBatch extendedHoursAutoGenBatch = extendedHours_SystemAutoGen.batch;
                Intrinsics.checkNotNull(extendedHoursAutoGenBatch);
                extendedHours_SystemAutoGen.validateSelection(extendedHoursAutoGenBatch, "1");
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                ExtendedHours_AutoGen_ListAdapter extendedHours_AutoGen_ListAdapter2 = extendedHours_SystemAutoGen.listAdapter;
                Intrinsics.checkNotNull(extendedHours_AutoGen_ListAdapter2);
                extendedHours_SystemAutoGen.batch = extendedHours_AutoGen_ListAdapter2.get_Approve_Or_Reject_Data();
                // Unlike case 1, actionConfirmed is left as it was, so a TRUE from an earlier type
                // 1 press still holds.
                extendedHours_SystemAutoGen.processIndex = 0;
                ArrayList arrayList2 = extendedHours_SystemAutoGen.actionItems;
                Intrinsics.checkNotNull(arrayList2);
                arrayList2.clear();
                ExtendedHoursAutoGenBatch extendedHoursAutoGenBatch2 = extendedHours_SystemAutoGen.batch;
                Intrinsics.checkNotNull(extendedHoursAutoGenBatch2);
                extendedHours_SystemAutoGen.validateSelection(extendedHoursAutoGenBatch2, "0");
                dialogInterface.dismiss();
                return;
            }
            default: {
                int count = ExtendedHours_SystemAutoGen.initialCount;
                Intrinsics.checkNotNullParameter(extendedHours_SystemAutoGen, "activity");
                // The dialog is dismissed first, whatever the outcome.
                dialogInterface.dismiss();
                // Navigation needs approvalStatus equal to "1" and actionConfirmed TRUE. With
                // approvalStatus "1" and a null actionConfirmed, checkNotNull throws; any other
                // approvalStatus, including null, just returns.
                if (Intrinsics.areEqual(extendedHours_SystemAutoGen.approvalStatus, "1")) {
                    Boolean bool = extendedHours_SystemAutoGen.actionConfirmed;
                    Intrinsics.checkNotNull(bool);
                    if (bool.booleanValue()) {
                        Intent intent = new Intent(extendedHours_SystemAutoGen.getApplicationContext(), Menu_Container_Activity.class);
                        // pageno 50, as in EmployeeClickHandler type 2.
                        intent.putExtra("pageno", 50);
                        extendedHours_SystemAutoGen.startActivity(intent);
                        extendedHours_SystemAutoGen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
