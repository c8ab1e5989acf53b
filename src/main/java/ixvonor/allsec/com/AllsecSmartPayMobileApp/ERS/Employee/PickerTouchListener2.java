/*
 * Opens a single-choice picker dialog when a touched view is released, the dialog and its data
 * depending on the mode. Each mode casts target to a different screen or handler, so a target of
 * the wrong type fails with ClassCastException on the first release. index picks which list on
 * that object supplies the choices, and the dialog's click listener gets this object and the
 * touched view back. onTouch always returns false, so the touch is never consumed here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseHandler3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import app.insurance.response.DialogChoiceListener;

public final class PickerTouchListener2 implements View.OnTouchListener {
    public final int mode;
    /**
     * Must be the type the mode expects: the employee edit screen, the dashboard screen,
     * ReimbursementResponseHandler3, or the travel form.
     */
    public final Object target;
    /**
     * Row index into the target's per-row lists of choices and current picks.
     */
    public final int index;

    public PickerTouchListener2(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens only when the finger
                // lifts.
                if (motionEvent.getAction() == 1) {
                    ERSEmployeeEditSavedActivity activity = (ERSEmployeeEditSavedActivity) obj;

                    final AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
                    alertDialogBuilderUserInput.setTitle("Pick Approver");
                    // The current pick for this row from selectedList is pre-checked;
                    // DialogOptionClickListener mode 7 handles the choice.
                    alertDialogBuilderUserInput.setSingleChoiceItems(activity.filteredList.get(i2).toArray(new String[activity.filteredList.get(i2).size()]),
                            activity.selectedList.get(i2), new DialogOptionClickListener(7, this,view));
                    AlertDialog alert = alertDialogBuilderUserInput.create();
                    alert.show();
                }

                return false;
            case 1:
                if (motionEvent.getAction() == 1) {
                    ERS_TRF_DashboardActivity activity = (ERS_TRF_DashboardActivity) obj;

                    final AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
                    alertDialogBuilderUserInput.setTitle("Pick Approver");
                    // Same flow for the dashboard, with its own name lists, pre-checked indexes
                    // and listener mode 10.
                    alertDialogBuilderUserInput.setSingleChoiceItems(activity.approverNameLists.get(i2).toArray(new String[activity.approverNameLists.get(i2).size()]),
                            activity.selectedIndexes.get(i2), new DialogOptionClickListener(10, this,view));
                    AlertDialog alert = alertDialogBuilderUserInput.create();
                    alert.show();
                }

                return false;
            case 2:
                if (motionEvent.getAction() == 1) {
                    ReimbursementResponseHandler3 reimbursementcheck = (ReimbursementResponseHandler3) obj;

                    reimbursementcheck.activity.alertDialogBuilder = new android.app.AlertDialog.Builder(reimbursementcheck.activity);
                    reimbursementcheck.activity.alertDialogBuilder.setTitle("Pick Types");

                    // Nothing is pre-checked (-1); the list entry must already be a String array
                    // for the cast to work.
                    reimbursementcheck.activity.alertDialogBuilder.setSingleChoiceItems((String[]) reimbursementcheck.activity.unusedList5.get(i2),-1,new DialogChoiceListener(16,this,view));
                    // Builder and dialog are stored on the handler's activity, so later code there
                    // can reach or close this dialog.
                    reimbursementcheck.activity.alertDialog = reimbursementcheck.activity.alertDialogBuilder.create();
                    reimbursementcheck.activity.alertDialog.show();
                }

                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    Travel_Employee_Dynamic_Form_Activity activity = (Travel_Employee_Dynamic_Form_Activity) obj;

                    activity.dialogBuilder = new AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle("Pick Types");

                    // Travel form: choices come from viewList cast to String[], nothing
                    // pre-checked, and DialogClickHandler mode 22 takes the choice.
                    activity.dialogBuilder.setSingleChoiceItems((String[]) activity.viewList.get(i2),-1,new DialogClickHandler(22,this,view));
                    AlertDialog dialog = activity.dialogBuilder.create();
                    dialog.show();
                }

                return false;
        }
    }
}
