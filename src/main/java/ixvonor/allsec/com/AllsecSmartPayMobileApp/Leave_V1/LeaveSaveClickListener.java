/*
 * Handles a button on the save dialog. Mode 0 picks the attachment name, calls uploadAttachment
 * with status "0" (the value that LeaveResponseCallback reports as Save) and closes the dialog.
 * Any other mode only closes it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class LeaveSaveClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LeaveActionClickListener holder;

    public LeaveSaveClickListener(LeaveActionClickListener occ, int mode) {
        this.mode = mode;
        this.holder = occ;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                String file = "";
                // With a non-empty attachmentList, the name passed on is that of entry 0;
                // otherwise it is the text shown in attachmentTextView.
                if (holder.activity.attachmentList.size() > 0) {

                    for(int i = 0;i<holder.activity.attachmentList.size(); i++) {
                        if(i==0)
                            file = ExtendedHoursUtils.newStringBuilderOf(file).append(holder.activity.attachmentList.get(i).name).toString();
                        else
                            file = UiHelper.newStringBuilder(file, ",").append(holder.activity.attachmentList.get(i).name).toString();
                    }
                    file = holder.activity.attachmentList.get(0).name;

                } else {
                    file = holder.activity.attachmentTextView.getText().toString();
                }
                // requestId is read from the activity, where LeaveResponseCallback stores
                // N_REQUEST_ID after an upload, so it holds whatever value the activity has when
                // the user taps.
                Leave_V1RequestActivity.uploadAttachment(holder.activity, file, holder.activity.requestId, "0");
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
