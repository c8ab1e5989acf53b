/*
 * Dialog button listener shared by the comp-off approver list, which uses it to confirm an approve
 * or reject, and EvsaVioSubmissionActivity, which uses it to confirm a form choice. Each
 * constructor fills the same loosely typed fields with its own objects. onClick casts them back
 * according to the mode, so the mode and the constructor used must agree.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;

import android.content.DialogInterface;
import android.widget.Button;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class Leave_CompOff_DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Holds the approver list adapter or the submission activity, depending on which constructor
     * was used.
     */
    public final Object target;
    public final Object holder;
    public final String employeeCode;
    public final String statusCode;
    /**
     * Holds a String[] of paths in the adapter modes and a title string in mode 2; secondExtra
     * likewise holds a Ref.ObjectRef or an amount string.
     */
    public final Serializable firstExtra;
    public final Serializable secondExtra;
    public final int mode;

    public Leave_CompOff_DialogActionListener(EvsaVioSubmissionActivity activity, String employeeCode, Button submitButton, String type, String optionalTitle, String finalAmount) {
        // Fixed at 2 so that this constructor's objects always reach the activity branch.
        this.mode = 2;
        this.target = activity;
        this.employeeCode = employeeCode;
        this.holder = submitButton;
        this.statusCode = type;
        this.firstExtra = optionalTitle;
        this.secondExtra = finalAmount;
    }

    // Modes 0 and 1 serve the approver list adapter, mode 2 the tax proof screen.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Serializable serializable = this.secondExtra;
        Serializable serializable2 = this.firstExtra;
        Object obj = this.holder;
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                // The boxed element is read at click time, so the value passed is whatever the box
                // holds when the button is pressed.
                Leave_Compoff_ApproverListAdapter.approveSelected((Leave_Compoff_ApproverListAdapter) obj2, (Leave_CompOff_ItemHolder) obj, this.employeeCode, this.statusCode, (String[]) serializable2, (String) ((Ref.ObjectRef) serializable).element, dialog, which);
                return;
            case 1:
                Leave_Compoff_ApproverListAdapter.rejectSelected((Leave_Compoff_ApproverListAdapter) obj2, (Leave_CompOff_ItemHolder) obj, this.employeeCode, this.statusCode, (String[]) serializable2, (String) ((Ref.ObjectRef) serializable).element, dialog, which);
                return;
            // Any mode other than 0 and 1 lands here and casts the fields to the types that the
            // first constructor stores.
            default:
                EvsaVioSubmissionActivity.confirmFormButtonChoice((EvsaVioSubmissionActivity) obj2, this.employeeCode, (Button) obj, this.statusCode, (String) serializable2, (String) serializable, dialog, which);
                return;
        }
    }

    public Leave_CompOff_DialogActionListener(Leave_Compoff_ApproverListAdapter adapter, Leave_CompOff_ItemHolder holder, String employeeCode, String statusCode, String[] paths, Ref.ObjectRef approverViewModel, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.holder = holder;
        this.employeeCode = employeeCode;
        this.statusCode = statusCode;
        this.firstExtra = paths;
        this.secondExtra = approverViewModel;
    }
}
