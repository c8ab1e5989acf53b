/*
 * Lets one View.OnClickListener class serve two click targets of Attendance_TwoListAdapter. It
 * keeps two strings and a mode, and on click passes both strings and the clicked view to the
 * static handler the mode selects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.view.View;

public final class AttendanceTwoClickListener implements View.OnClickListener {

    public final int mode;
    public final Attendance_TwoListAdapter adapter;
    public final String firstValue;
    public final String secondValue;

    /**
     * The two strings are forwarded unchanged and in this order; their meaning belongs to the
     * handler that receives them.
     */
    public AttendanceTwoClickListener(Attendance_TwoListAdapter adapter, String firstValue, String secondValue, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }


    @Override
    public final void onClick(View v) {
        // Mode 0 goes to onLoadStatusClick. Every other value, not only 1, goes to onDateClick.
        switch (this.mode) {
            case 0:
                Attendance_TwoListAdapter.onLoadStatusClick(adapter, firstValue, secondValue, v);
                return;

            default:
                Attendance_TwoListAdapter.onDateClick(adapter, firstValue, secondValue, v);
                return;
        }
    }
}
