/*
 * Each time a touch on a view ends, opens a new DatePickerFragment on the activity behind the
 * handler. The picker is built with the touched view's id and kept in the activity's
 * datePickerFragment field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.view.MotionEvent;
import android.view.View;

public final class DatePickerTouchListener implements
        View.OnTouchListener {

    public final ReimbursementResponseHandler3 handler;

    public DatePickerTouchListener(ReimbursementResponseHandler3 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            ReimbursementAllowanceDynamicActivity activity = this.handler.activity;
            activity.datePickerFragment = new ReimbursementAllowanceDynamicActivity.DatePickerFragment(v.getId());
            ReimbursementAllowanceDynamicActivity activity1 = this.handler.activity;
            activity1.datePickerFragment.show(activity1.getFragmentManager(), "Date Picker");
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

}
