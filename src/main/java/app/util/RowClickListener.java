/*
 * Routes a click to one of three static screen openers, using a mode fixed by whichever
 * constructor built the listener. Each constructor packs its arguments into the same key and ref
 * fields under its own layout, and onClick unpacks them by that layout. In the two list-adapter
 * modes, the ObjectBox values are read at click time.
 */
package app.util;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_Submission_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.boxes.ObjectBox;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    // meaning of these fields depends on mode
    public final String key1;
    public final String key2;
    public final String key3;
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;
    public final Object ref5;

    /**
     * Mode 0: key1 is the first String, key2 is empId, key3 is year, ref1 to ref3 are the boxes in
     * order, ref4 is financialMonth and ref5 is proofType.
     */
    public RowClickListener(String key1,
            EvsaVio_Submission_ListAdapter evsaVioSubmissionListAdapter,
                            String empId, String year,
                            ObjectBox transaction, ObjectBox transactionList,
                            ObjectBox existingAmountAndPaid, String financialMonth, String proofType) {
        mode = 0;
        this.key1 = key1;
        target = evsaVioSubmissionListAdapter;
        this.key2 = empId;
        this.key3 = year;
        ref1 = transaction;
        ref2 = transactionList;
        ref3 = existingAmountAndPaid;
        ref4 = financialMonth;
        ref5 = proofType;
    }

    /**
     * Mode 1: key1 is empId, key2 is year, key3 is financialMonth, ref1 to ref3 are the boxes,
     * ref4 is proofType and ref5 is paidOrRemainingText. Overloading tells this constructor from
     * mode 0's by the type of the first parameter.
     */
    public RowClickListener(EvsaVio_Submission_ListAdapter evsaVioSubmissionListAdapter, String empId, String year,
            String financialMonth,
            ObjectBox transaction, ObjectBox transactionList,
            ObjectBox existingAmountAndPaid, String proofType, String paidOrRemainingText) {
        mode = 1;
        target = evsaVioSubmissionListAdapter;
        this.key1 = empId;
        this.key2 = year;
        this.key3 = financialMonth;
        ref1 = transaction;
        ref2 = transactionList;
        ref3 = existingAmountAndPaid;
        ref4 = proofType;
        ref5 = paidOrRemainingText;
    }

    /**
     * Mode 2 stores the activity in ref4, statusTextView in ref5, statusTextView1 in target, the
     * dropdown in ref1, the container in ref2, cardDownIcon in ref3, and the three ids in key1 to
     * key3.
     */
    public RowClickListener(Confirmation_Edit_Activity confirmationEditActivity, TextView statusTextView,
            TextView statusTextView1, ImageView dropdownImageView,
            LinearLayout dynamicContainer, String memId, String proposalId,
                            String transactionNumber, AppCompatImageView cardDownIcon) {
        mode = 2;
        ref4 = confirmationEditActivity;
        ref5 = statusTextView;
        target = statusTextView1;
        ref1 = dropdownImageView;
        ref2 = dynamicContainer;
        key1 = memId;
        key2 = proposalId;
        key3 = transactionNumber;
        ref3 = cardDownIcon;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object ref3 = this.ref3;
        Object ref2 = this.ref2;
        Object ref1 = this.ref1;
        Object target = this.target;
        Object ref5 = this.ref5;
        Object ref4 = this.ref4;
        switch (mode) {
            case 0:
                // Both adapter modes pass key1, key2, key3, the three unboxed values, ref4 and
                // ref5 in that order. The order fixed in each constructor therefore decides which
                // value the opener receives in each position.
                EvsaVio_Submission_ListAdapter.openEditOrViewScreen(
                        (EvsaVio_Submission_ListAdapter) target,
                        key1, key2, key3, (String) ((ObjectBox) ref1).value, (String) ((ObjectBox) ref2).value,
                        (String) ((ObjectBox) ref3).value, (String) ref4, (String) ref5, view
                );
                return;
            case 1:
                EvsaVio_Submission_ListAdapter.openViewEditScreen(
                        (EvsaVio_Submission_ListAdapter) target,
                        key1, key2, key3, (String) ((ObjectBox) ref1).value, (String) ((ObjectBox) ref2).value,
                        (String) ((ObjectBox) ref3).value, (String) ref4, (String) ref5, view
                );
                return;
            // Only mode 2 reaches this branch, because no constructor sets any other mode. The
            // activity in ref4 receives the views and ids back in their original roles.
            default:
                Confirmation_Edit_Activity.createDynamicForm(
                        (Confirmation_Edit_Activity) ref4, (TextView) ref5, (TextView) target, (ImageView) ref1,
                        (LinearLayout) ref2, key1, key2, key3, (AppCompatImageView) ref3, view
                );
        }
    }
}
