/*
 * Opens a picker dialog when a touch on an EditText ends, with one listener class serving several
 * screens. The mode decides how host is cast and which list or dialog appears. Modes 0 and 1 list
 * leave types on the attendance dashboards, 2 and 3 show single-choice lists on attendance
 * fragments, and 4 to 7 serve leave screens. Any other mode opens a 24-hour time picker on
 * TravelApproverViewDetailsActivity. Each click handler is given this listener, which carries host
 * and editText, and onTouch always returns false.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;

import app.actions.TimePickerCallback;
import app.attachment.DialogClickListener;

import dashboard.AlertOkListener;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Calendar;

public final class DialogPickerTouchListener implements View.OnTouchListener {
    /**
     * mode must match the host's type; a mismatch makes the cast in onTouch throw
     * ClassCastException on the first ACTION_UP.
     */
    public final int mode;
    public final Object host;
    /**
     * editText is not read in onTouch; it travels with this listener to whichever click handler
     * the mode chooses.
     */
    public final EditText editText;

    public DialogPickerTouchListener(Object host, EditText editText, int mode) {
        this.mode = mode;
        this.host = host;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Acting only on ACTION_UP opens one dialog per tap instead of one each for the
                // down and up events.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AttendanceDashBoardApprover dashboard = (AttendanceDashBoardApprover) host;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle(dashboard.getString(R.string.leaveType));
                    ArrayList<String> list = dashboard.leav_request_Listdata;
                    // The list is copied into an array when the dialog is built, so later changes
                    // to leav_request_Listdata don't reach an open dialog; an empty list gives a
                    // titled dialog with no items.
                    builder.setItems(list.toArray(new String[list.size()]), new DialogClickListener(25, this));
                    builder.create().show();
                }
                break;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AttendanceDashBoardEmployee dashboard = (AttendanceDashBoardEmployee) host;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle(dashboard.getString(R.string.leaveType));
                    ArrayList<String> list = dashboard.leav_request_Listdata;
                    builder.setItems(list.toArray(new String[list.size()]), new DialogClickListener(26, this));
                    builder.create().show();
                }
                break;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AttendancePendingFragment attendancePendingFragment = (AttendancePendingFragment) host;
                    // Modes 2, 3, 6 and 7 use the platform AlertDialog with a single-choice list,
                    // while modes 0, 1, 4 and 5 use the androidx builder with a plain item list.
                    AlertDialog.Builder builder = new AlertDialog.Builder(attendancePendingFragment.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = attendancePendingFragment.selectedFlags;
                    final String[] maritalStatus = list.toArray(new String[list.size()]);
                    // checkedItem -1 opens the list with no item preselected.
                    int checkedItem = -1;
                    builder.setSingleChoiceItems(maritalStatus, checkedItem, new DialogClickHandler(0, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AttendanceFragment dashboard = (AttendanceFragment) host;
                    AlertDialog.Builder builder = new AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = dashboard.typeNames;
                    final String[] maritalStatus = list.toArray(new String[list.size()]);
                    int checkedItem = -1;
                    builder.setSingleChoiceItems(maritalStatus, checkedItem, new DialogClickHandler(3, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LeaveDashBoardApprover dashboard = (LeaveDashBoardApprover) host;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = dashboard.pendingLeaves;
                    // Leave screens reuse this listener through modes 4 to 7, with their picks
                    // handled by AlertOkListener modes 13, 14, 16 and 18.
                    builder.setItems(list.toArray(new String[list.size()]), new AlertOkListener(13, this));
                    builder.create().show();
                }
                break;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LeaveDashboardEmployee dashboard = (LeaveDashboardEmployee) host;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = dashboard.pendingLeaves;
                    builder.setItems(list.toArray(new String[list.size()]), new AlertOkListener(14, this));
                    builder.create().show();
                }
                break;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Leave_V1PendingApprover dashboard = (Leave_V1PendingApprover) host;
                    AlertDialog.Builder builder = new AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = dashboard.pendingList;
                    final String[] maritalStatus = list.toArray(new String[list.size()]);
                    // As in modes 2 and 3, -1 leaves every item unchecked until the user picks
                    // one.
                    builder.setSingleChoiceItems(maritalStatus, -1, new AlertOkListener(16, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LeaveListFragment dashboard = (LeaveListFragment) host;
                    AlertDialog.Builder builder = new AlertDialog.Builder(dashboard.getActivity());
                    builder.setTitle("Pick a LeaveType");
                    ArrayList<String> list = dashboard.statusLabels;
                    final String[] maritalStatus = list.toArray(new String[list.size()]);
                    builder.setSingleChoiceItems(maritalStatus, -1, new AlertOkListener(18, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    TravelApproverViewDetailsActivity dashboard = (TravelApproverViewDetailsActivity) host;
                    // The picker opens at the current hour and minute, and the final true selects
                    // 24-hour display; e.g. a tap at 3:05 pm shows 15:05.
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    // Here the host is the activity itself, so it is passed directly as the
                    // dialog's context instead of through getActivity().
                    TimePickerDialog mTimePicker = new TimePickerDialog(dashboard, new TimePickerCallback(13, this), hour, minute, true);
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
                break;
        }
        // Returning false even after opening a dialog leaves the event for the EditText's own
        // handling.
        return false;
    }
}
