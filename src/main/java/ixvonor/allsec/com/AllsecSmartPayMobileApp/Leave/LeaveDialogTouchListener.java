/*
 * Drives the leave form's pick-lists. On finger lift, each mode builds a fresh single-choice
 * AlertDialog on the activity's shared dialogBuilder, stores the created dialog in alertDialog and
 * shows it. Mode 0 lists requiredAttributes and mode 1 lists optionalAttributes, each with an
 * AlertOkListener whose owner is this listener. Modes 2 and above offer half-day choices that
 * depend on whether both date fields are filled, and for mode 2 on how many days the range spans.
 * Every mode returns false, so the touch is never consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import dashboard.AlertOkListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class LeaveDialogTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Other listeners in this package cast their owner to this class and reach the activity
     * through this field, so it is the link from nested callbacks back to the screen.
     */
    public final LeaveRequestActivity leaveActivity;

    public LeaveDialogTouchListener(LeaveRequestActivity leaveRequestActivity, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        LeaveRequestActivity leaveRequestActivity = this.leaveActivity;
        switch (mode) {
            case 0:
                // Action 1 is ACTION_UP, so the dialog opens once per tap on finger lift, not on
                // press or move.
                if (motionEvent.getAction() == 1) {
                    leaveRequestActivity.dialogBuilder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                    leaveRequestActivity.dialogBuilder.setTitle("Pick a LeaveType");
                    AlertDialog.Builder builder = leaveRequestActivity.dialogBuilder;
                    ArrayList list = leaveRequestActivity.requiredAttributes;
                    // The list is copied into a String[] for the builder, and an empty list gives
                    // a dialog with no choices. The -1 below means no item starts checked.
                    String[] arrstring = (String[]) list.toArray(new String[list.size()]);
                    builder.setSingleChoiceItems(arrstring, -1, new AlertOkListener(9, this));
                    leaveRequestActivity.alertDialog = leaveRequestActivity.dialogBuilder.create();
                    leaveRequestActivity.alertDialog.show();
                }
                return false;
            case 1:
                if (motionEvent.getAction() == 1) {
                    leaveRequestActivity.dialogBuilder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                    leaveRequestActivity.dialogBuilder.setTitle("Select");
                    AlertDialog.Builder builder = leaveRequestActivity.dialogBuilder;
                    ArrayList list = leaveRequestActivity.optionalAttributes;
                    String[] arrstring = (String[]) list.toArray(new String[list.size()]);
                    // This mode passes code 12 to AlertOkListener where mode 0 passes 9; the
                    // listener instance given as owner is the same.
                    builder.setSingleChoiceItems(arrstring, -1, new AlertOkListener(12, this));
                    leaveRequestActivity.alertDialog = leaveRequestActivity.dialogBuilder.create();
                    leaveRequestActivity.alertDialog.show();
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 1) {
                    leaveRequestActivity.dialogBuilder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                    leaveRequestActivity.dialogBuilder.setTitle("Half Day");
                    DateFormat.getDateInstance();
                    // Both date fields are read into the activity's static fromDateText and
                    // toDateText before either is compared with DATE_PLACEHOLDER.
                    LeaveRequestActivity.fromDateText = LeaveRequestActivity.fromDateField.getText().toString();
                    LeaveRequestActivity.toDateText = LeaveRequestActivity.toDateField.getText().toString();
                    boolean fromEmpty = LeaveRequestActivity.fromDateText.equals(LeaveRequestActivity.DATE_PLACEHOLDER);
                    String[] halfDayOptions = leaveRequestActivity.allLeaveOptions;
                    // The span is computed only when both dates are filled. Otherwise the else
                    // branch lists allLeaveOptions with a mode 0 LeaveOptionClickListener.
                    if (!fromEmpty && !LeaveRequestActivity.toDateText.equals(LeaveRequestActivity.DATE_PLACEHOLDER)) {
                        // A fixed Locale.US keeps parsing of DATE_PATTERN independent of the
                        // device locale.
                        DateFormat format = new SimpleDateFormat(LeaveRequestActivity.DATE_PATTERN, Locale.US);
                        try {
                            // Dividing by 86400000.0 (the milliseconds in a day) and rounding
                            // absorbs a one-hour daylight-saving shift. The same date on both ends
                            // gives 0 + 1 = 1. A three-day range gives 2 + 1 = 3. A to date one
                            // day before the from date gives -1 + 1 = 0.
                            Date fromDate = format.parse(LeaveRequestActivity.fromDateText);
                            // number of days covered by the range, both ends included
                            int days = (int) Math.round((format.parse(LeaveRequestActivity.toDateText).getTime() - fromDate.getTime())
                                    / 86400000.0) + 1;
                            AlertDialog dialog;
                            // A single day offers allLeaveOptions with option listener mode 1,
                            // while longer ranges offer secondHalfOptions with mode 2.
                            if (days == 1) {
                                leaveRequestActivity.dialogBuilder.setSingleChoiceItems(halfDayOptions, -1,
                                        new LeaveOptionClickListener(this, 1));
                                dialog = leaveRequestActivity.dialogBuilder.create();
                                leaveRequestActivity.alertDialog = dialog;
                            } else {
                                // This is reached only when days is 0 or less, meaning the to date
                                // lies before the from date, and then no dialog is shown.
                                if (days <= 1) {
                                    return false;
                                }
                                leaveRequestActivity.dialogBuilder.setSingleChoiceItems(
                                        leaveRequestActivity.secondHalfOptions, -1, new LeaveOptionClickListener(this, 2));
                                dialog = leaveRequestActivity.dialogBuilder.create();
                                leaveRequestActivity.alertDialog = dialog;
                            }
                            dialog.show();
                        } catch (Exception e) {
                            // A date text that does not parse with DATE_PATTERN ends up here: the
                            // trace is printed and no dialog appears.
                            e.printStackTrace();
                        }
                    } else {
                        leaveRequestActivity.dialogBuilder.setSingleChoiceItems(halfDayOptions, -1,
                                new LeaveOptionClickListener(this, 0));
                        leaveRequestActivity.alertDialog = leaveRequestActivity.dialogBuilder.create();
                        leaveRequestActivity.alertDialog.show();
                    }
                }
                return false;
            default:
                // Modes 3 and above also read both date fields, but they choose the list only by
                // whether both are filled, without computing the span.
                if (motionEvent.getAction() == 1) {
                    leaveRequestActivity.dialogBuilder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                    leaveRequestActivity.dialogBuilder.setTitle("Half Day");
                    LeaveRequestActivity.fromDateText = LeaveRequestActivity.fromDateField.getText().toString();
                    LeaveRequestActivity.toDateText = LeaveRequestActivity.toDateField.getText().toString();
                    if (!LeaveRequestActivity.fromDateText.equals(LeaveRequestActivity.DATE_PLACEHOLDER)
                            && !LeaveRequestActivity.toDateText.equals(LeaveRequestActivity.DATE_PLACEHOLDER)) {
                        // With both dates filled, the builder created above is replaced by a new
                        // one with the same title. firstHalfOptions are then listed with
                        // LeaveHalfDayClickListener mode 1. Otherwise allLeaveOptions are listed
                        // with mode 0.
                        leaveRequestActivity.dialogBuilder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                        leaveRequestActivity.dialogBuilder.setTitle("Half Day");
                        AlertDialog.Builder builder = leaveRequestActivity.dialogBuilder;
                        LeaveHalfDayClickListener listener = new LeaveHalfDayClickListener(this, 1);
                        builder.setSingleChoiceItems(leaveRequestActivity.firstHalfOptions, -1, listener);
                    } else {
                        AlertDialog.Builder builder = leaveRequestActivity.dialogBuilder;
                        LeaveHalfDayClickListener listener = new LeaveHalfDayClickListener(this, 0);
                        builder.setSingleChoiceItems(leaveRequestActivity.allLeaveOptions, -1, listener);
                    }
                    // Both branches end here, so whichever builder is current in dialogBuilder is
                    // the one created and shown.
                    leaveRequestActivity.alertDialog = leaveRequestActivity.dialogBuilder.create();
                    leaveRequestActivity.alertDialog.show();
                }
                return false;
        }
    }
}
