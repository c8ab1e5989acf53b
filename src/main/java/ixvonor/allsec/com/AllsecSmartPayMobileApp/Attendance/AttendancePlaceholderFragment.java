/*
 * Shows a fixed placeholder layout for the attendance area, with no data or behaviour of its own.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendancePlaceholderFragment extends Fragment {
    public AttendancePlaceholderFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        return layoutInflater.inflate(R.layout.fragment_attendance_placeholder, null, false);
    }
}
