/*
 * Handles three click actions for AttendanceOptionsFragment, chosen by the constructor code. Codes
 * 0 and 1 open a drawer activity chosen by appDesignVersion, and code 0 also finishes the host
 * activity. Any other code replaces fragmentContainer with the correction screen and sets the
 * host's title in the way its design version uses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public final class AttendanceMenuClickListener implements View.OnClickListener {
    public final int action;
    public final AttendanceOptionsFragment fragment;

    public AttendanceMenuClickListener(AttendanceOptionsFragment attendanceOptionsFragment, int n) {
        this.action = n;
        this.fragment = attendanceOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0: {
                // "V1" maps to SlidingDrawer_New_K and "V" maps to SlidingDrawer. Any other
                // version, or a detached fragment, yields null and the click does nothing.
                intent = this.fragment.appDesignVersion.equals("V1") ? (this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class)) : (!this.fragment.appDesignVersion.equals("V") || this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer.class));
                if (intent == null) return;
                this.fragment.startActivity(intent);
                // The host is finished before the transition is overridden, which is the reverse
                // of action 1's sequence.
                this.fragment.getActivity().finish();
                this.fragment.getActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                return;
            }
            case 1: {
                // Same drawer choice as action 0, but the host activity stays open.
                intent = this.fragment.appDesignVersion.equals("V1") ? (this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class)) : (!this.fragment.appDesignVersion.equals("V") || this.fragment.getActivity() == null ? null : new Intent(this.fragment.getActivity(), SlidingDrawer.class));
                if (intent == null) return;
                this.fragment.startActivity(intent);
                this.fragment.getActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                return;
            }
            // Replaces the page container with the correction screen, tagged and titled
            // "Attendance Correction". The "V" title path needs a SlidingDrawer host.
            default: {
                FragmentManager fragmentManager = this.fragment.getFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The tag lets the screen be found later with findFragmentByTag.
                fragmentTransaction.replace(R.id.fragmentContainer, new AttendanceCorrectionActivity(), "Attendance Correction");
                // commit schedules the swap rather than running it at once, and the title is set
                // right away.
                fragmentTransaction.commit();
                if (this.fragment.appDesignVersion.equals("V1")) {
                    ((TextView)this.fragment.getActivity().findViewById(R.id.title)).setText("Attendance Correction");
                    return;
                }
                // A version other than "V1" or "V" swaps the screen but leaves the title
                // unchanged.
                if (!this.fragment.appDesignVersion.equals("V")) return;
                ((SlidingDrawer)this.fragment.getActivity()).updateTitle("Attendance Correction");
                return;
            }
        }
    }
}
