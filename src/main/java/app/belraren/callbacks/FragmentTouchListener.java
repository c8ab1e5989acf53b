/*
 * Passes touches on the fragment's two month fields to BelraRenAppFragment's static handlers and
 * returns the handler's result as whether the touch is consumed.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.view.MotionEvent;
import android.view.View;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

public final class FragmentTouchListener implements View.OnTouchListener {
    /**
     * 0 routes to onFromMonthTouch and any other value to onToMonthTouch.
     */
    public final int kind;
    public final BelraRenAppFragment fragment;
    public final ObjectBox data;
    public final IntBox model;

    /**
     * The boxes are kept by reference, so a handler reading them sees their current contents.
     */
    public FragmentTouchListener(BelraRenAppFragment fragment, ObjectBox data, IntBox model, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
        this.model = model;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        BelraRenAppFragment fragment = this.fragment;
        IntBox model = this.model;
        ObjectBox data = this.data;
        switch (kind) {
            case 0:
                return BelraRenAppFragment.onFromMonthTouch(fragment, data, model, view, event);
            default:
                return BelraRenAppFragment.onToMonthTouch(fragment, data, model, view, event);
        }
    }
}
