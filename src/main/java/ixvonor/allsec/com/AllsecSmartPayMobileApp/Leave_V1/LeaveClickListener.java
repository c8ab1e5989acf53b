/*
 * Handles clicks on the pending-approver leave screen, with the mode fixed at construction
 * choosing the action. The default mode builds the filter dialog and points the fragment's static
 * date and employee-code fields at that dialog's views. The dialog's filter button is a mode 0
 * listener that reads those same static fields before it searches. Mode 1 leaves row-selection
 * mode, and mode 2 asks for confirmation before SubmitDialogClickListener handles the bulk submit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.leave.callbacks2.ApprovalAdapter;

import com.google.android.material.textfield.TextInputEditText;

public final class LeaveClickListener implements View.OnClickListener {
    public final int mode;
    public final Leave_V1PendingApprover fragment;

    public LeaveClickListener(Leave_V1PendingApprover fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // If either date still shows the hint, both fields are reset to the hint, so a
                // search never runs with only half a date range.
                fragment.isFiltered = true;

                if (Leave_V1PendingApprover.fromDateInput.getText().toString().equalsIgnoreCase(Leave_V1PendingApprover.dateHint)
                        || Leave_V1PendingApprover.toDateInput.getText().toString().equalsIgnoreCase(Leave_V1PendingApprover.dateHint)) {
                    Leave_V1PendingApprover.fromDateInput.setText(Leave_V1PendingApprover.dateHint);
                    Leave_V1PendingApprover.toDateInput.setText(Leave_V1PendingApprover.dateHint);
                }

                // The search waits on storage permission; when it is missing, the permission
                // request is made instead and searchLeaves is not called on this click.
                if (!fragment.checkPermission()) {
                    fragment.requestStoragePermission();
                } else {
                    fragment.searchLeaves();
                }
                break;
            }
            case 1: {
                // Mode 1 hides the selection controls, turns off per-row actions, clears
                // select-all and then restores the fragment's scroll listener.
                fragment.filterPanel.setVisibility(View.GONE);
                fragment.submitButton.setVisibility(View.GONE);
                ApprovalAdapter adapter = fragment.adapter;
                adapter.showActions = false;
                adapter.notifyDataSetChanged();
                fragment.selectAllCheckBox.setChecked(false);
                fragment.recyclerView.setOnScrollListener(fragment.scrollListener);
                break;
            }
            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setCancelable(true);
                builder.setMessage("Do you want to submit ?");
                builder.setInverseBackgroundForced(true);
                // Ok goes to mode 0, which validates and posts the selected decisions; cancel goes
                // to mode 1, which only dismisses the dialog.
                builder.setPositiveButton("Ok", new SubmitDialogClickListener(this, 0));
                builder.setNegativeButton("cancel", new SubmitDialogClickListener(this, 1));
                builder.create().show();
                break;
            }
            default: {
                // The default mode clears the leave id filter and opens a new filter dialog.
                fragment.leaveIdFilter = "";

                LayoutInflater inflater = fragment.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.leave_v1_pending_dialog_layout, null, false);
                dialogLayout.setPadding(0, 0, 0, 0);

                Button filterButton = dialogLayout.findViewById(R.id.filter);
                TextInputEditText leaveTypeInput = dialogLayout.findViewById(R.id.leaveType);
                String emptyText = "";
                leaveTypeInput.setText(emptyText);

                // These static fields are replaced every time the dialog opens, so the touch
                // listeners and the mode 0 check always read the views of the dialog now on
                // screen. They must be assigned before the setText and listener calls below.
                Leave_V1PendingApprover.fromDateInput = dialogLayout.findViewById(R.id.fromDate);
                Leave_V1PendingApprover.toDateInput = dialogLayout.findViewById(R.id.toDate);
                Leave_V1PendingApprover.employeeCodesInput = dialogLayout.findViewById(R.id.employeeCodes);

                // Both dates start at the hint text, which the listeners treat as "no date
                // chosen".
                Leave_V1PendingApprover.fromDateInput.setText(Leave_V1PendingApprover.dateHint);
                Leave_V1PendingApprover.toDateInput.setText(Leave_V1PendingApprover.dateHint);

                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());

                // The from and to fields use the fragment's own touch listeners, while leave type
                // and employee code use pickers from the attendance packages, with modes 6 and 10.
                Leave_V1PendingApprover.fromDateInput.setOnTouchListener(fragment.actionListener);
                Leave_V1PendingApprover.toDateInput.setOnTouchListener(fragment.resultCallback);
                leaveTypeInput.setOnTouchListener(new DialogPickerTouchListener(fragment, leaveTypeInput, 6));
                Leave_V1PendingApprover.employeeCodesInput.setOnTouchListener(new AttendanceTouchListener(10, fragment));

                filterButton.setOnClickListener(new LeaveClickListener(fragment, 0));

                dialogBuilder.setView(dialogLayout);
                dialogBuilder.setCancelable(true);

                dialogBuilder.show();
                break;
            }
        }
    }
}
