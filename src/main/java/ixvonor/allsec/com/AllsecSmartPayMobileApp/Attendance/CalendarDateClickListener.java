/*
 * Handles the two request buttons of AttendanceCalendarFragment2, passing on the date shown in its
 * dateLabel. Action 0 leads to leave requests and is driven by pendingDate and nextButton's text.
 * Every other action leads to attendance correction and is driven by selectedDate and
 * previousButton's text. The string value decides between swapping fragmentContainer for an in-app
 * screen and starting a separate activity.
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

public final class CalendarDateClickListener implements View.OnClickListener {
    public final int action;
    public final AttendanceCalendarFragment2 fragment;

    public CalendarDateClickListener(AttendanceCalendarFragment2 attendanceCalendarFragment2, int n) {
        this.action = n;
        this.fragment = attendanceCalendarFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // An empty pendingDate swaps the page container for the in-app leave request.
                // "AMSRequest" starts the separate leave activity, and any other value does
                // nothing.
                if (this.fragment.pendingDate.equals("")) {
                    FragmentManager fragmentManager = this.fragment.getFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The leave screen gets the label text untrimmed, and nextButton's text serves
                    // as both the fragment tag and the new title.
                    fragmentTransaction.replace(R.id.fragmentContainer, new LeaveRequestActivity(this.fragment.dateLabel.getText().toString()),
                            this.fragment.nextButton.getText().toString());
                    fragmentTransaction.commit();
                    // "V1" writes the title straight into R.id.title. "V" needs the host to be a
                    // SlidingDrawer. Other versions keep the old title.
                    if (this.fragment.appDesignVersion.equals("V1")) {
                        ((TextView)this.fragment.getActivity().findViewById(R.id.title)).setText(this.fragment.nextButton.getText().toString());
                    } else if (this.fragment.appDesignVersion.equals("V")) {
                        ((SlidingDrawer)this.fragment.getActivity()).updateTitle(this.fragment.nextButton.getText().toString());
                    }
                } else if (this.fragment.pendingDate.equals("AMSRequest")) {
                    Intent intent = new Intent(this.fragment.getActivity(), Leave_V1RequestActivity.class);
                    // Unlike the in-app branch, this path trims the date before passing it as
                    // "calendar_selected_date".
                    intent.putExtra("calendar_selected_date", this.fragment.dateLabel.getText().toString().trim());
                    this.fragment.startActivity(intent);
                    return;
                }
                break;
            }
            default: {
                // An empty selectedDate swaps the page container for the correction screen.
                // "AttendanceCorrectionV1" and "AttendanceCorrectionV2" start their form
                // activities, and any other value does nothing.
                if (this.fragment.selectedDate.equals("")) {
                    FragmentManager fragmentManager = this.fragment.getFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The correction screen gets the untrimmed label text, and previousButton's
                    // text becomes both the tag and the title.
                    fragmentTransaction.replace(R.id.fragmentContainer, new AttendanceCorrectionActivity(this.fragment.dateLabel.getText().toString()),
                            this.fragment.previousButton.getText().toString());
                    fragmentTransaction.commit();
                    // The title follows the same rule as the leave branch: R.id.title for "V1",
                    // SlidingDrawer.updateTitle for "V", and no change otherwise.
                    if (this.fragment.appDesignVersion.equals("V1")) {
                        ((TextView)this.fragment.getActivity().findViewById(R.id.title)).setText(this.fragment.previousButton.getText().toString());
                    } else if (this.fragment.appDesignVersion.equals("V")) {
                        ((SlidingDrawer)this.fragment.getActivity()).updateTitle(this.fragment.previousButton.getText().toString());
                    }
                } else {
                    Intent intent;
                    if (this.fragment.selectedDate.equals("AttendanceCorrectionV1")) {
                        intent = new Intent(this.fragment.getActivity(), Attendance_V1FormActivity.class);
                    } else {
                        // Any value other than the two known form names returns before an intent
                        // is built.
                        if (!this.fragment.selectedDate.equals("AttendanceCorrectionV2")) return;
                        intent = new Intent(this.fragment.getActivity(), AttendanceTwoFormActivity.class);
                    }
                    // Both form activities receive the trimmed date under the same
                    // "calendar_selected_date" key.
                    intent.putExtra("calendar_selected_date", this.fragment.dateLabel.getText().toString().trim());
                    this.fragment.startActivity(intent);
                }
                break;
            }
        }
    }
}
