/*
 * Handles the back and info clicks of the attendance approver screen, choosing its branch from the
 * action code set at construction. Both branches open a drawer activity chosen by the fragment's
 * designVersion and slide it in from the right. Action 0 also finishes the host activity. A
 * version other than "V1" or "V", or a fragment that is no longer attached, makes the click do
 * nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ApproverClickListener implements View.OnClickListener {
    public final int action;
    public final AttendanceApproverFragment fragment;

    public ApproverClickListener(AttendanceApproverFragment attendanceApproverFragment, int n) {
        this.action = n;
        this.fragment = attendanceApproverFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0: {
                // "V1" maps to SlidingDrawer_New_K and "V" maps to SlidingDrawer. A null intent
                // also covers a detached fragment, so the getActivity() calls below can run
                // without their own null check.
                intent = this.fragment.designVersion.equals("V1") ? (this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class)) : (!this.fragment.designVersion.equals("V") || this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer.class));
                if (intent == null) return;
                this.fragment.startActivity(intent);
                this.fragment.getActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                this.fragment.getActivity().finish();
                return;
            }
            default: {
                // Every code other than 0 lands here, including 1 from the info icon, and the host
                // activity stays open.
                intent = this.fragment.designVersion.equals("V1") ? (this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class)) : (!this.fragment.designVersion.equals("V") || this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer.class));
                if (intent == null) return;
                this.fragment.startActivity(intent);
                this.fragment.getActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                return;
            }
        }
    }
}
