/*
 * Opens one of two navigation-drawer screens from a click in AttendanceTabsFragment, choosing the
 * screen class by the fragment's designVersion and using a right-to-left slide animation. caseId,
 * set in the constructor, decides only whether the hosting activity is finished afterwards. Case 0
 * finishes it, so going back does not return to the attendance tabs, while any other value leaves
 * it in place.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DrawerLaunchClickListener implements View.OnClickListener {
    /**
     * 0 finishes the host activity after launching; every other value keeps it open.
     */
    public final int caseId;
    public final AttendanceTabsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.caseId;
        AttendanceTabsFragment attendanceTabsFragment = this.fragment;
        switch (i) {
            case 0:
                SharedPreferences sharedPreferences = AttendanceTabsFragment.preferences;
                // Throws if the stored fragment is null, before any launch is attempted.
                Intrinsics.checkNotNullParameter(attendanceTabsFragment, "fragment");
                // designVersion "V1" selects SlidingDrawer_New_K and "V" selects SlidingDrawer;
                // any other value, including null since areEqual compares null-safely, launches
                // nothing.
                if (Intrinsics.areEqual(attendanceTabsFragment.designVersion, "V1")) {
                    // A fragment no longer attached to an activity returns null from
                    // getActivity(), and the click is then ignored instead of building an Intent
                    // without a context.
                    if (attendanceTabsFragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(attendanceTabsFragment.getActivity(), SlidingDrawer_New_K.class);
                } else {
                    if (!Intrinsics.areEqual(attendanceTabsFragment.designVersion, "V") || attendanceTabsFragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(attendanceTabsFragment.getActivity(), SlidingDrawer.class);
                }
                attendanceTabsFragment.startActivity(intent, ActivityOptions.makeCustomAnimation(attendanceTabsFragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
                // Finishing after startActivity removes the attendance screen from the back stack,
                // so the drawer screen replaces it.
                attendanceTabsFragment.requireActivity().finish();
                return;
            default:
                SharedPreferences sharedPreferences2 = AttendanceTabsFragment.preferences;
                Intrinsics.checkNotNullParameter(attendanceTabsFragment, "fragment");
                // Same selection rules as case 0: "V1", then "V", else nothing.
                if (Intrinsics.areEqual(attendanceTabsFragment.designVersion, "V1")) {
                    if (attendanceTabsFragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(attendanceTabsFragment.getActivity(), SlidingDrawer_New_K.class);
                } else {
                    if (!Intrinsics.areEqual(attendanceTabsFragment.designVersion, "V") || attendanceTabsFragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(attendanceTabsFragment.getActivity(), SlidingDrawer.class);
                }
                // Default branch: same launch, but the host activity stays open underneath the
                // drawer screen.
                attendanceTabsFragment.startActivity(intent, ActivityOptions.makeCustomAnimation(attendanceTabsFragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
                return;
        }
    }

    public DrawerLaunchClickListener(AttendanceTabsFragment attendanceTabsFragment, int i) {
        this.caseId = i;
        this.fragment = attendanceTabsFragment;
    }
}
