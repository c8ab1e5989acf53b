/*
 * Forwards touch events on RegularizationNewRequestSearch's date fields to its from-date or
 * to-date touch handler and returns that handler's consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class RegularizationSearchTouchListener implements View.OnTouchListener {

    public final int    selector;

    public final RegularizationNewRequestSearch   owner;

    public RegularizationSearchTouchListener(RegularizationNewRequestSearch owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only selector 0 reaches onFromDateTouch; any other value, negatives included, reaches
        // onToDateTouch.
        if (this.selector != 0) {
            return RegularizationNewRequestSearch.onToDateTouch(this.owner, view, motionEvent);
        }
        return RegularizationNewRequestSearch.onFromDateTouch(this.owner, view, motionEvent);
    }
}
