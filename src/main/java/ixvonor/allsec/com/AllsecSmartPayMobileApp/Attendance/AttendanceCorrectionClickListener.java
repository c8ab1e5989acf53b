/*
 * Handles taps on the attendance correction screen, and the action code given to the constructor
 * chooses what a tap does. Codes 0 and 1 open the sliding drawer screen that matches the static
 * appDesignVersion. Code 2 validates the form and asks the user to confirm a submit, and every
 * other code validates the same way and asks to confirm a save. Validation reads the screen's
 * static input fields on AttendanceCorrectionActivity plus its instance notesField, copies the
 * text onto the fragment, and stops at the first failing check with a toast. Confirming hands the
 * fragment and a follow-up action code to AttendanceRequestDialogListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceCorrectionClickListener implements View.OnClickListener {
    /**
     * Screen whose fields are read and written on each click; its getActivity() also supplies the
     * context for intents, resources and dialogs.
     */
    public final AttendanceCorrectionActivity fragment;
    /**
     * Fixed at construction: 0 opens the drawer and closes this screen, 1 opens the drawer and
     * keeps it, 2 submits, and anything else saves.
     */
    public final int action;

    public AttendanceCorrectionClickListener(AttendanceCorrectionActivity attendanceCorrectionActivity, int i) {
        this.action = i;
        this.fragment = attendanceCorrectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            // Navigation with finish: after the drawer activity starts, the host activity is
            // finished, so Back will not return here. Only "V1" and "V" are handled; any other
            // appDesignVersion leaves the click without effect.
            case 0:
                if (AttendanceCorrectionActivity.appDesignVersion.equals("V1")) {
                    // A fragment not attached to an activity returns null here, and the intent and
                    // the transition below need that activity, so the click is ignored.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                } else {
                    if (!AttendanceCorrectionActivity.appDesignVersion.equals("V")) {
                        return;
                    }
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                }

                // The slide animations are set right after startActivity so that they apply to
                // this transition.
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                fragment.getActivity().finish();
                return;
            // Same drawer choice as case 0, but the current activity is not finished, so it stays
            // on the back stack beneath the drawer.
            case 1:
                if (AttendanceCorrectionActivity.appDesignVersion.equals("V1")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                } else {
                    if (!AttendanceCorrectionActivity.appDesignVersion.equals("V")) {
                        return;
                    }

                    if (fragment.getActivity() == null) {
                        return;
                    }

                    intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                }
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                return;
            case 2:
                // Snapshot of every input: the text is copied into the fragment fields, and the
                // checks below compare these copies, not the live views. Most inputs come from
                // static fields on AttendanceCorrectionActivity, while the status value comes from
                // the fragment's own notesField.
                fragment.inTimeValue = AttendanceCorrectionActivity.dateField.getText().toString();
                fragment.outTimeValue = AttendanceCorrectionActivity.inTimeField.getText().toString();
                fragment.breakStartValue = AttendanceCorrectionActivity.fromDateField.getText().toString();
                fragment.breakEndValue = AttendanceCorrectionActivity.toDateField.getText().toString();
                fragment.reasonValue = AttendanceCorrectionActivity.reasonField.getText().toString();
                fragment.noteValue = AttendanceCorrectionActivity.noteField.getText().toString();
                fragment.shiftValue = AttendanceCorrectionActivity.remarksField.getText().toString();
                fragment.locationValue = AttendanceCorrectionActivity.outTimeField.getText().toString();
                fragment.statusValue = fragment.notesField.getText().toString();
                // With configuration entries loaded, the entry at pageIndex decides which optional
                // fields are required; an empty list falls through to the shorter set of checks
                // further down.
                if (AttendanceCorrectionActivity.outTimeList.size() > 0) {
                    // The body acts only when i equals pageIndex, so it runs at most once. With 3
                    // entries and pageIndex 1, the checks run once for entry 1; a pageIndex of 3
                    // or -1 matches nothing, and the click ends without a toast or a dialog.
                    for (int i = 0; i < AttendanceCorrectionActivity.outTimeList.size(); i++) {
                        if (i == fragment.pageIndex) {
                            // Checks run in a fixed order, and the first failure shows one toast
                            // built from that field's label and returns; the in-time value fails
                            // while it still equals the static upperDatePattern placeholder.
                            if (fragment.inTimeValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                ExtendedHoursUtils.showToast(fragment.inTimeLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                                return;
                            }
                            // The compared texts come from string resources, so a field still
                            // showing the select prompt counts as unselected.
                            if (fragment.outTimeValue.equals(fragment.getActivity().getResources().getString(R.string.select))) {
                                ExtendedHoursUtils.showToast(fragment.dateLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                return;
                            }
                            // Location is required only when the entry's enableShift flag is
                            // exactly "Y"; any other value skips this check.
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableShift.equals("Y") && fragment.locationValue.equals(fragment.getActivity().getResources().getString(R.string.select_location))) {
                                ExtendedHoursUtils.showToast(fragment.shiftLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                return;
                            }
                            // Likewise, the status value is required only when enableActivity is
                            // "Y".
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableActivity.equals("Y") && fragment.statusValue.equals(fragment.getActivity().getResources().getString(R.string.select_activity))) {
                                ExtendedHoursUtils.showToast(fragment.locationLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                return;
                            }
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableFromToDate.equals("Y")) {
                                // Break start and end are checked only when enableFromToDate is "Y",
                                // start before end.
                                if (fragment.breakStartValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                    ExtendedHoursUtils.showToast(fragment.totalLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    // On failure the placeholder pattern is written back into the
                                    // field before returning.
                                    AttendanceCorrectionActivity.fromDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                                    return;
                                }
                                if (fragment.breakEndValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                    ExtendedHoursUtils.showToast(fragment.breakEndLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.toDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                                    return;
                                }
                            }
                            // Reason and note are required only when enableFromToTime is "Y". Each
                            // is compared with its own default text on the fragment.
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableFromToTime.equals("Y")) {
                                // Compared with the fragment's default texts rather than a
                                // resource string; if defaultInTimeText is null, equals returns
                                // false and this check always passes.
                                if (fragment.reasonValue.equals(fragment.defaultInTimeText)) {
                                    ExtendedHoursUtils.showToast(fragment.reasonLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.reasonField.setText(fragment.defaultInTimeText);
                                    return;
                                }
                                if (fragment.noteValue.equals(fragment.defaultOutTimeText)) {
                                    ExtendedHoursUtils.showToast(fragment.noteLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.noteField.setText(fragment.defaultOutTimeText);
                                    return;
                                }
                            }
                            // The shiftValue text, read from remarksField, is required in every
                            // case; only an empty string fails, so input made only of spaces
                            // passes.
                            if (fragment.shiftValue.equals("")) {
                                ExtendedHoursUtils.showToast(fragment.updatedLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                                return;
                            }
                            // All checks passed, so a cancelable confirm dialog is shown and
                            // nothing is sent yet. Yes hands the fragment with code 2 to
                            // AttendanceRequestDialogListener and No hands it with code 3, so what
                            // follows depends on that listener.
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                            builder.setCancelable(true);
                            builder.setTitle("Confirm");
                            builder.setMessage("Are you sure want to Submit ?");
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Yes", new AttendanceRequestDialogListener(fragment, 2));
                            builder.setNegativeButton("No", new AttendanceRequestDialogListener(fragment, 3));
                            builder.create().show();
                        }
                    }
                    // Reached after the loop whether or not a dialog was shown.
                    return;
                } else if (AttendanceCorrectionActivity.outTimeList.size() == 0) {
                    if (fragment.inTimeValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                        ExtendedHoursUtils.showToast(fragment.inTimeLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                        return;
                    } else if (fragment.outTimeValue.equals(fragment.getActivity().getResources().getString(R.string.select))) {
                        ExtendedHoursUtils.showToast(fragment.dateLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                        return;
                    } else if (fragment.shiftValue.equals("")) {
                        ExtendedHoursUtils.showToast(fragment.updatedLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                        return;
                    }
                }
                return;
            // Any action other than 0, 1 or 2 runs the same snapshot and checks as case 2 but ends
            // in a Save confirmation.
            default:
                fragment.inTimeValue = AttendanceCorrectionActivity.dateField.getText().toString();
                fragment.outTimeValue = AttendanceCorrectionActivity.inTimeField.getText().toString();
                fragment.breakStartValue = AttendanceCorrectionActivity.fromDateField.getText().toString();
                fragment.breakEndValue = AttendanceCorrectionActivity.toDateField.getText().toString();
                fragment.reasonValue = AttendanceCorrectionActivity.reasonField.getText().toString();
                fragment.noteValue = AttendanceCorrectionActivity.noteField.getText().toString();
                fragment.shiftValue = AttendanceCorrectionActivity.remarksField.getText().toString();
                fragment.locationValue = AttendanceCorrectionActivity.outTimeField.getText().toString();
                fragment.statusValue = fragment.notesField.getText().toString();
                // Same per-page rule as above: only the entry at pageIndex is checked, and a
                // pageIndex out of range ends the click silently.
                if (AttendanceCorrectionActivity.outTimeList.size() > 0) {
                    for (int i2 = 0; i2 < AttendanceCorrectionActivity.outTimeList.size(); i2++) {
                        if (i2 == fragment.pageIndex) {
                            if (fragment.inTimeValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                ExtendedHoursUtils.showToast(fragment.inTimeLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                                return;
                            } else if (fragment.outTimeValue.equals(fragment.getActivity().getResources().getString(R.string.select))) {
                                ExtendedHoursUtils.showToast(fragment.dateLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                return;
                            } else if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableShift.equals("Y") && fragment.locationValue.equals(fragment.getActivity().getResources().getString(R.string.select_location))) {
                                // Unlike the other failures, this one builds the message inline
                                // from shiftLabel's text and shows a long toast directly.
                                Toast.makeText(fragment.getActivity(), "Please Select " + fragment.shiftLabel.getText().toString(), Toast.LENGTH_LONG).show();
                                return;
                            } else if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableActivity.equals("Y") && fragment.statusValue.equals(fragment.getActivity().getResources().getString(R.string.select_activity))) {
                                ExtendedHoursUtils.showToast(fragment.locationLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                return;
                            }
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableFromToDate.equals("Y")) {
                                if (fragment.breakStartValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                    ExtendedHoursUtils.showToast(fragment.totalLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.fromDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                                    return;
                                } else if (fragment.breakEndValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                                    ExtendedHoursUtils.showToast(fragment.breakEndLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.toDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                                    return;
                                }
                            }
                            if (AttendanceCorrectionActivity.outTimeList.get(fragment.pageIndex).enableFromToTime.equals("Y")) {
                                if (fragment.reasonValue.equals(fragment.defaultInTimeText)) {
                                    ExtendedHoursUtils.showToast(fragment.reasonLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.reasonField.setText(fragment.defaultInTimeText);
                                    return;
                                } else if (fragment.noteValue.equals(fragment.defaultOutTimeText)) {
                                    ExtendedHoursUtils.showToast(fragment.noteLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                                    AttendanceCorrectionActivity.noteField.setText(fragment.defaultOutTimeText);
                                    return;
                                }
                            }
                            if (fragment.shiftValue.equals("")) {
                                ExtendedHoursUtils.showToast(fragment.updatedLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                                return;
                            }
                            // Save confirmation: Yes passes code 0 and No passes code 1 to
                            // AttendanceRequestDialogListener, the pair that sets save apart from
                            // the submit dialog's 2 and 3.
                            AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment.getActivity());
                            builder3.setCancelable(true);
                            builder3.setTitle("Confirm");
                            builder3.setMessage("Are you sure want to Save ?");
                            builder3.setInverseBackgroundForced(true);
                            builder3.setPositiveButton("Yes", new AttendanceRequestDialogListener(fragment, 0));
                            builder3.setNegativeButton("No", new AttendanceRequestDialogListener(fragment, 1));
                            builder3.create().show();
                        }
                    }
                    return;
                } else if (AttendanceCorrectionActivity.outTimeList.size() == 0) {
                    if (fragment.inTimeValue.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                        ExtendedHoursUtils.showToast(fragment.inTimeLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                        return;
                    } else if (fragment.outTimeValue.equals(fragment.getActivity().getResources().getString(R.string.select))) {
                        ExtendedHoursUtils.showToast(fragment.dateLabel, new StringBuilder("Please Select "), fragment.getActivity(), 1);
                        return;
                    } else if (fragment.shiftValue.equals("")) {
                        ExtendedHoursUtils.showToast(fragment.updatedLabel, new StringBuilder("Please Enter "), fragment.getActivity(), 1);
                        return;
                    }
                }
                return;
        }
    }
}
