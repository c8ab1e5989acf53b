package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.leave.LeaveDashboardConfigBuilder;

/**
 * Copies the day type shown in row index to other visible rows and to their dayEntries entries.
 * Mode 0 covers the rows before index; any other mode covers index and every row after it.
 */
public final class DayTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final Leave_V1RequestActivity activity;
    public final int index;

    public DayTypeClickListener(Leave_V1RequestActivity lover, int index, int mode) {
        this.mode = mode;
        this.activity = lover;
        this.index = index;
    }
    @Override
    public void onClick(View v) {

        // Row i of dateSplitRowsLayout and dayEntries entry i must describe the same day. A list
        // shorter than the layout throws IndexOutOfBoundsException.
        int count = activity.dateSplitRowsLayout.getChildCount();
        View vView = activity.dateSplitRowsLayout.getChildAt(index);
        TextInputEditText spineterList = (TextInputEditText)vView.findViewById(R.id.option_select);
        String selectedDayValue = spineterList.getText().toString();

        switch (mode) {
            case 0:
                // Apply the selected day type to the rows before this one
                for (int i=0; i < count; i++) {
                    if(i<index) {
                        View rowView = activity.dateSplitRowsLayout.getChildAt(i);
                        TextView dateInput = (TextView)rowView.findViewById(R.id.day_date);
                        TextInputEditText spinner = (TextInputEditText)rowView.findViewById(R.id.option_select);
                        // Hidden rows keep both their text and their stored code.
                        if(spinner.getVisibility()== View.VISIBLE) {
                            spinner.setText(selectedDayValue);
                            // "First Half" maps to FH and "Second Half" to SH. Any other text,
                            // including an empty field, maps to FD.
                            if(selectedDayValue.equals("First Half"))
                                ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "FH";
                            else if(selectedDayValue.equals("Second Half"))
                                ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "SH";
                            else
                                ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "FD";
                        }
                    }

                }
                return;
            default:
                // Apply the selected day type to this row and the rows after it
                for (int i = index; i < count; i++) {
                    View rowView = activity.dateSplitRowsLayout.getChildAt(i);
                    TextView dateInput = (TextView)rowView.findViewById(R.id.day_date);
                    TextInputEditText spinner = (TextInputEditText)rowView.findViewById(R.id.option_select);
                    if(spinner.getVisibility()== View.VISIBLE) {
                        spinner.setText(selectedDayValue);
                        if(selectedDayValue.equals("First Half"))
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "FH";
                        else if(selectedDayValue.equals("Second Half"))
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "SH";
                        else
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(i)).description = "FD";
                    }
                }
                return;
        }

    }
}
