/*
 * A single click listener serves several buttons on the attendance correction form, and the index
 * fixed at construction decides what a click does. Indexes 0 and 1 hand the form to the activity's
 * static submitCorrection with the flag "0" or "1". Index 2 clears the form. Index 3 and any other
 * index open a drawer screen with a slide animation. The listener reads and writes the activity's
 * public fields directly, so the form state it changes is the same state the activity and its
 * response listener use.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceV1ButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 submit, 2 resets, 3 navigates by design version, and
     * any other value falls through to the default navigation.
     */
    public final int index;
    public final Attendance_V1FormActivity activity;

    public AttendanceV1ButtonListener(Attendance_V1FormActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0 -> Attendance_V1FormActivity.submitCorrection(activity, "0");
            case 1 -> Attendance_V1FormActivity.submitCorrection(activity, "1");
            case 2 -> {
                // A rectificationId of "0" gets a full reset of lists, IDs and every input; any
                // other id clears only the date, time and remarks inputs. That keeps the chosen
                // correction type, the loaded lists and the first group of date fields, including
                // dateInput.
                if (activity.rectificationId.equals("0")) {
                    activity.rawItems.clear();
                    activity.itemLabels.clear();
                    activity.allItems.clear();
                    activity.filteredItems.clear();
                    activity.filteredLabels.clear();

                    activity.rectificationId = "0";
                    activity.rectificationTypeId = "";
                    activity.shiftId = "";
                    activity.leaveId = "";
                    activity.activityCode = "";
                    activity.reasonCode = "";
                    activity.selectedParts.clear();
                    activity.typeOptions.clear();
                    activity.typeLabels.clear();

                    // dateInput is a static member of the activity class, so it is reached through
                    // the class and not through the instance.
                    Attendance_V1FormActivity.dateInput.setText("");
                    activity.inputSingleDate.setText("");
                    activity.inputPenaltyDate.setText("");
                    activity.inputLeaveDate.setText("");
                    activity.inputDate.setText("");
                    activity.inputMultiDate.setText("");
                    activity.inputFromDate.setText("");
                    activity.inputToDate.setText("");
                    activity.inputAttendanceDate.setText("");
                    activity.inputFromTime.setText("");
                    activity.inputAttendanceTime.setText("");
                    activity.inputFromField.setText("");
                    activity.inputToTime.setText("");
                    activity.inputToField.setText("");
                    activity.inputEndDate.setText("");
                    activity.inputStartTime.setText("");
                    activity.inputEndTime.setText("");
                    activity.inputRemarksDate.setText("");
                    activity.inputRemarks.setText("");

                    // After the reset, the layout for the current mode is applied again: "S"
                    // selects single day, and any other value, including an empty one, selects
                    // multi day.
                    if (activity.correctionMode.equals("S")) {
                        activity.select_Single_Day();
                    } else {
                        activity.select_Multi_Day();
                    }
                } else {
                    activity.inputMultiDate.setText("");
                    activity.inputFromDate.setText("");
                    activity.inputToDate.setText("");
                    activity.inputAttendanceDate.setText("");
                    activity.inputFromTime.setText("");
                    activity.inputAttendanceTime.setText("");
                    activity.inputFromField.setText("");
                    activity.inputToTime.setText("");
                    activity.inputToField.setText("");
                    activity.inputEndDate.setText("");
                    activity.inputStartTime.setText("");
                    activity.inputEndTime.setText("");
                    activity.inputRemarksDate.setText("");
                    activity.inputRemarks.setText("");
                }
            }
            case 3 -> {
                Intent intent;
                // The comparison is exact and case-sensitive: "V1" opens the newer drawer, "V" the
                // older one, and any other value returns without starting an activity or running
                // an animation.
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }

                activity.startActivity(intent);
                // overridePendingTransition must follow startActivity so that the slide animation
                // applies to the transition just started.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            // Unlike index 3, the default branch does not look at appDesignVersion and always
            // opens SlidingDrawer_New_K.
            default -> {
                activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }
}
