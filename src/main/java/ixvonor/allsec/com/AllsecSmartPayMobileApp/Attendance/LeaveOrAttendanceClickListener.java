/*
 * Routes a tap on one of the calendar screen's two buttons to a request form for the titleView
 * text. Action 0 follows the fragment's secondaryTarget, and any other action follows its
 * primaryTarget. An empty target swaps a new form fragment into R.id.fragmentContainer and
 * retitles the host. A named target starts a separate activity with the trimmed text under the
 * "calendar_selected_date" extra, and target names not listed here do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LeaveOrAttendanceClickListener implements View.OnClickListener {
    /**
     * 0 selects the second button's path; every other value selects the first button's path.
     */
    public final int action;
    public final AttendanceCalendarFragment calendarFragment;

    public LeaveOrAttendanceClickListener(AttendanceCalendarFragment attendanceCalendarFragment, int i) {
        this.action = i;
        this.calendarFragment = attendanceCalendarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AttendanceCalendarFragment attendanceCalendarFragment = calendarFragment;
                // An empty secondaryTarget means the in-app fragment flow, and the new fragment is
                // tagged with the second button's text.
                if (attendanceCalendarFragment.secondaryTarget.equals("")) {
                    FragmentManager fragmentManager = attendanceCalendarFragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace removes whatever fragment currently fills the container; no back
                    // stack entry is added, so Back does not return to the calendar through this
                    // transaction.
                    transaction.replace(R.id.fragmentContainer, new LeaveRequestActivity(attendanceCalendarFragment.titleView.getText().toString()), attendanceCalendarFragment.secondButton.getText().toString());
                    transaction.commit();
                    // The title update depends on appDesignVersion: "V1" writes the button text
                    // into the host's R.id.title TextView, while "V" requires the host to be a
                    // SlidingDrawer and calls its updateTitle; other values leave the title as it
                    // is.
                    if (attendanceCalendarFragment.appDesignVersion.equals("V1")) {
                        ((TextView) attendanceCalendarFragment.requireActivity().findViewById(R.id.title)).setText(attendanceCalendarFragment.secondButton.getText().toString());
                    } else if (attendanceCalendarFragment.appDesignVersion.equals("V")) {
                        ((SlidingDrawer) attendanceCalendarFragment.requireActivity()).updateTitle(attendanceCalendarFragment.secondButton.getText().toString());
                    }
                } else if (attendanceCalendarFragment.secondaryTarget.equals("AMSRequest")) {
                    // The AMSRequest target opens a separate activity instead, passing the trimmed
                    // titleView text; no transaction or title change happens on this path.
                    Intent intent3 = new Intent(attendanceCalendarFragment.requireActivity(), Leave_V1RequestActivity.class);
                    intent3.putExtra("calendar_selected_date", attendanceCalendarFragment.titleView.getText().toString().trim());
                    attendanceCalendarFragment.startActivity(intent3);
                }
                return;
            default:
                AttendanceCalendarFragment attendanceCalendarFragment2 = calendarFragment;
                // Same pattern for the other button, using primaryTarget, firstButton and a new
                // AttendanceCorrectionActivity built from the titleView text.
                if (attendanceCalendarFragment2.primaryTarget.equals("")) {
                    FragmentManager fragmentManager2 = attendanceCalendarFragment2.getFragmentManager();
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    transaction2.replace(R.id.fragmentContainer, new AttendanceCorrectionActivity(attendanceCalendarFragment2.titleView.getText().toString()), attendanceCalendarFragment2.firstButton.getText().toString());
                    transaction2.commit();
                    if (attendanceCalendarFragment2.appDesignVersion.equals("V1")) {
                        ((TextView) attendanceCalendarFragment2.requireActivity().findViewById(R.id.title)).setText(attendanceCalendarFragment2.firstButton.getText().toString());
                    } else if (attendanceCalendarFragment2.appDesignVersion.equals("V")) {
                        ((SlidingDrawer) attendanceCalendarFragment2.requireActivity()).updateTitle(attendanceCalendarFragment2.firstButton.getText().toString());
                    }
                    return;
                } else if (attendanceCalendarFragment2.primaryTarget.equals("AttendanceCorrectionV1")) {
                    Intent intent = new Intent(attendanceCalendarFragment2.requireActivity(), Attendance_V1FormActivity.class);
                    intent.putExtra("calendar_selected_date", attendanceCalendarFragment2.titleView.getText().toString().trim());
                    attendanceCalendarFragment2.startActivity(intent);
                    return;
                } else if (!attendanceCalendarFragment2.primaryTarget.equals("AttendanceCorrectionV2")) {
                    return;
                } else {
                    Intent intent2 = new Intent(attendanceCalendarFragment2.requireActivity(), AttendanceTwoFormActivity.class);
                    intent2.putExtra("calendar_selected_date", attendanceCalendarFragment2.titleView.getText().toString().trim());
                    attendanceCalendarFragment2.startActivity(intent2);
                    return;
                }
        }
    }
}
