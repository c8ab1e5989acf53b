/*
 * Click handler for the cancelled-details screen. Type 0 closes the screen. Any other type opens
 * one of two drawer home screens, chosen by the activity's designVersion, without finishing the
 * current screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CancelledDetailsClickListener2 implements View.OnClickListener {
    public final int type;
    public final AttendanceCancelledDetailsAcivity activity;

    public CancelledDetailsClickListener2(AttendanceCancelledDetailsAcivity attendanceCancelledDetailsAcivity, int type) {
        this.type = type;
        this.activity = attendanceCancelledDetailsAcivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttendanceCancelledDetailsAcivity attendanceCancelledDetailsAcivity = this.activity;
        switch (this.type) {
            case 0:
                attendanceCancelledDetailsAcivity.finish();
                return;
            default:
                // designVersion must be non-null here. Matching is exact and case-sensitive: "V1"
                // opens SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value does
                // nothing.
                String str = attendanceCancelledDetailsAcivity.designVersion;
                if (str.equals("V1")) {
                    attendanceCancelledDetailsAcivity.startActivity(new Intent(attendanceCancelledDetailsAcivity, (Class<?>) SlidingDrawer_New_K.class));
                    // overridePendingTransition must follow startActivity directly to replace the
                    // default transition with fades.
                    attendanceCancelledDetailsAcivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } else {
                    if (str.equals("V")) {
                        attendanceCancelledDetailsAcivity.startActivity(new Intent(attendanceCancelledDetailsAcivity, (Class<?>) SlidingDrawer.class));
                        attendanceCancelledDetailsAcivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    return;
                }
        }
    }
}
