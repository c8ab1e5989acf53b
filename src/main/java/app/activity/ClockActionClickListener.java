package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;

import android.view.View;

/**
 * Click listener for the clock-in/clock-out screen that dispatches
 * to the handler selected by the variant.
 */
public final class ClockActionClickListener implements View.OnClickListener {
    public final AttendanceClockinOut activity;
    @SuppressWarnings("all")
    public final int variant;

    /**
     * variant selects the handler: 0 is back, 1 is profile, 2 is check-in, and any other value is
     * check-out.
     */
    public ClockActionClickListener(AttendanceClockinOut activity, @SuppressWarnings("all") int variant) {
        super();

        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {

        @SuppressWarnings("all") final int variant = this.variant;

        @SuppressWarnings("all") final AttendanceClockinOut activity1 = this.activity;

        switch (variant) {
            case 0:
                // Each handler is a method of the activity taking the clicked view, so one
                // listener class serves all four buttons.
                activity1.onBackClick(v);
                break;

            case 1:
                activity1.onProfileClick(v);
                break;

            case 2:
                activity1.onCheckInClick(v);
                break;

            default:
                activity1.onCheckOutClick(v);
                break;
        }
    }
}
