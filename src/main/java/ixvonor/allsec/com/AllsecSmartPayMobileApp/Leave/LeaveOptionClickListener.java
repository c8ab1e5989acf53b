/*
 * Applies a choice from a half-day list dialog to LeaveRequestActivity, with w as the row index
 * into the option array. For k 0 and 1, the chosen entry of allLeaveOptions goes into the shared
 * sub-category field, is read back as halfDayValue and is then mapped to halfDayCode. Other k
 * values take the entry from secondHalfOptions instead. In every case the dialog is dismissed
 * before the value is stored.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.DialogInterface;

/**
 * Half-day option picker for {@link LeaveDialogTouchListener}.
 *
 * k — 0 and 1 choose from all options, any other value from the second-half options
 */
public final class LeaveOptionClickListener implements DialogInterface.OnClickListener {
    public final int k;
    public final LeaveDialogTouchListener owner;
    public LeaveOptionClickListener(LeaveDialogTouchListener owner, int k) {
        this.k=k;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (k) {
            case 0:
                LeaveRequestActivity.subCategoryField.setText(owner.leaveActivity.allLeaveOptions[w]);
                d.dismiss();

                // The value is read back from the field, so halfDayValue holds exactly what the
                // field now shows.
                String subCategoryValue=LeaveRequestActivity.subCategoryField.getText().toString();

                LeaveRequestActivity f=owner.leaveActivity;
                f.halfDayValue=subCategoryValue;

                if(f.halfDayValue.equals("First Half")) {f.halfDayCode="F";}
                else if(f.halfDayValue.equals("Second Half")) {f.halfDayCode="A";}
                else {f.halfDayCode="";}

                break;
            // Does the same work as case 0, through local names of its own.
            case 1:
                LeaveRequestActivity.subCategoryField.setText(owner.leaveActivity.allLeaveOptions[w]);
                d.dismiss();

                String halfDayValue=LeaveRequestActivity.subCategoryField.getText().toString();
                LeaveRequestActivity halfDayActivity=owner.leaveActivity;
                halfDayActivity.halfDayValue=halfDayValue;

                if(halfDayActivity.halfDayValue.equals("First Half")) {halfDayActivity.halfDayCode="F";}
                else if(halfDayActivity.halfDayValue.equals("Second Half")) {halfDayActivity.halfDayCode="A";}
                else {halfDayActivity.halfDayCode="";}
                break;
            default:
                LeaveRequestActivity.subCategoryField.setText(owner.leaveActivity.secondHalfOptions[w]);

                d.dismiss();

                owner.leaveActivity.halfDayValue=owner.leaveActivity.secondHalfOptions[w];
                // Only "Second Half" maps to "A"; any other option, including "First Half", clears
                // halfDayCode.
                if(owner.leaveActivity.halfDayValue.equals("Second Half"))
                    owner.leaveActivity.halfDayCode="A";
                else
                    owner.leaveActivity.halfDayCode="";
        }
    }
}
