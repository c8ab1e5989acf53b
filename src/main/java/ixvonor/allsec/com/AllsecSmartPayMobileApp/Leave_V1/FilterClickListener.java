/*
 * Drives the leave filter dialog, with mode choosing the role. Mode 0 is attached to the
 * fragment's add button: it inflates the dialog, resets both date fields to the placeholder and
 * leaveIdFilter to an empty string, and gives the dialog's search button a second listener in mode
 * 1. Mode 1 marks a search as requested and closes the dialog. It then either runs
 * LeaveListFragment.searchLeaves or first asks for storage permission. The date fields are static
 * fields of LeaveListFragment, so mode 0 must have opened the dialog before mode 1 reads them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaveListFragment fragment;
    /**
     * Set only on the mode-1 instance, to the dialog that the mode-0 instance showed, so the
     * search click can dismiss it; it stays null in mode 0.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    public FilterClickListener(LeaveListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                fragment.leaveIdFilter = "";
                LayoutInflater inflater = fragment.getLayoutInflater();
                View dialogView =  inflater.inflate(R.layout.activity_leavefilterdialog, null, false);
                dialogView.setPadding(0,0,0,0);
                Button searchButton =  dialogView.findViewById(R.id.searchButton);
                TextInputEditText leaveIdField =  dialogView.findViewById(R.id.leaveId);
                // Kept in static fields because searchLeaves later reads the chosen dates back
                // from these same views.
                LeaveListFragment.fromDateField =  dialogView.findViewById(R.id.from_date);
                LeaveListFragment.toDateField =  dialogView.findViewById(R.id.to_date);

                // The placeholder is the upper-cased date format, e.g. dd/MM/yyyy becomes
                // DD/MM/YYYY, and later stands for no date chosen.
                LeaveListFragment.fromDateField.setText(LeaveListFragment.emptyDateText);
                LeaveListFragment.toDateField.setText(LeaveListFragment.emptyDateText);
                leaveIdField.setText("");
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
                LeaveListFragment.fromDateField.setOnTouchListener(fragment.fromTouchListener);
                LeaveListFragment.toDateField.setOnTouchListener(fragment.toTouchListener);
                leaveIdField.setOnTouchListener(new DialogPickerTouchListener(fragment, leaveIdField, 7));
                FilterClickListener searchListener = new FilterClickListener(fragment, 1);
                searchButton.setOnClickListener(searchListener);
                builder.setView(dialogView);
                builder.setCancelable(true);
                // show() returns the dialog it built, and the search listener keeps it so it can
                // dismiss it later.
                searchListener.dialog = builder.show();
                break;
            }
            default: {
                // Search button clicked
                fragment.searchRequested = true;
                // A range with only one end set is discarded. If either field still shows the
                // placeholder, both are reset to it, so searchLeaves sends two empty dates.
                if (LeaveListFragment.fromDateField.getText().toString().equalsIgnoreCase(LeaveListFragment.emptyDateText) ||
                        LeaveListFragment.toDateField.getText().toString().equalsIgnoreCase(LeaveListFragment.emptyDateText)) {
                    LeaveListFragment.fromDateField.setText( LeaveListFragment.emptyDateText);
                    LeaveListFragment.toDateField.setText( LeaveListFragment.emptyDateText);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Without permission the search does not run here; it resumes from
                // onRequestPermissionsResult after the user grants it.
                if (!fragment.checkPermission()) {
                    fragment.requestStoragePermission();
                } else {
                    fragment.searchLeaves();
                }
                break;
            }
        }
    }
}
