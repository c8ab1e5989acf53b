/*
 * Applies a choice from a half-day list dialog to the shared static fields of
 * LeaveRequestActivity, with w as the chosen row. Case 0 writes the chosen option to the
 * sub-category field and derives halfDayCode from it. Any other k writes a first-half option to
 * the half-day field and derives subCategoryCode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.DialogInterface;

/**
 * Half-day option picker for {@link LeaveDialogTouchListener}.
 *
 * k — 0 chooses from all options, any other value from the first-half options
 */
public final class LeaveHalfDayClickListener implements DialogInterface.OnClickListener {
    public final int k;
    public final LeaveDialogTouchListener owner;
    public LeaveHalfDayClickListener(LeaveDialogTouchListener owner, int k) {
        this.k=k;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (k) {
            case 0: {
                LeaveRequestActivity.subCategoryField.setText(owner.leaveActivity.allLeaveOptions[w]);
                d.dismiss();

                String subCategoryValue=LeaveRequestActivity.subCategoryField.getText().toString();

                LeaveRequestActivity f=owner.leaveActivity;
                f.halfDayValue=subCategoryValue;

                // Maps the text to a code: "First Half" gives "F", "Second Half" gives "A", and
                // anything else gives an empty code.
                if(f.halfDayValue.equals("First Half")) {f.halfDayCode="F";}
                else if(f.halfDayValue.equals("Second Half")) {f.halfDayCode="A";}
                else {f.halfDayCode="";}

                break;
            }
            default: {
                LeaveRequestActivity.halfDayField.setText(owner.leaveActivity.firstHalfOptions[w]);
                LeaveRequestActivity f=owner.leaveActivity;
                String subCategoryCode=f.firstHalfOptions[w];

                d.dismiss();

                // Only "First Half" yields "F"; every other option clears the code.
                if(subCategoryCode.equals("First Half"))
                {
                    f.subCategoryCode="F";
                }
                else
                    f.subCategoryCode="";
            }
        }
    }
}
