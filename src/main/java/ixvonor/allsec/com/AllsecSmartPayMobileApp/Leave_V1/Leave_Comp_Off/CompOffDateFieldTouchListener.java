/*
 * Opens a date picker when a CompOffFragment date field is tapped. Mode 0 serves the From field
 * and any other mode serves the To field. The Calendar given at construction is wrapped in an
 * ObjectBox, and its year, month and day start each picker; the chosen date goes to the given
 * OnDateSetListener. A picker opens only on finger lift and only when the touched view is the
 * fragment's matching field. The method returns false either way, so the event is not consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import app.boxes.ObjectBox;
import kotlin.jvm.internal.Intrinsics;

public final class CompOffDateFieldTouchListener implements View.OnTouchListener {
    public final int mode;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * The box is made here, but the Calendar inside it is the caller's object. It is read on every
     * touch, so changes to that Calendar between touches move the picker's starting date.
     */
    public final ObjectBox holder;
    public final CompOffFragment fragment;

    public CompOffDateFieldTouchListener(CompOffFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener, Calendar calendar, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dateSetListener = dateSetListener;
        this.holder = new ObjectBox();
        this.holder.value = calendar;
    }


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // The identity check ignores touches from any view other than the fragment's From
                // field, even if this listener is attached elsewhere.
                if (view == this.fragment.getFrom_date_()) {
                    Intrinsics.checkNotNull(motionEvent);
                    if (motionEvent.getAction() == 1) {
                        FragmentActivity activity = this.fragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the order
                        // DatePickerDialog takes them in.
                        new DatePickerDialog(activity, this.dateSetListener, ((Calendar) this.holder.value).get(1), ((Calendar) this.holder.value).get(2), ((Calendar) this.holder.value).get(5)).show();
                    }
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                if (view == this.fragment.getTo_Date_()) {
                    Intrinsics.checkNotNull(motionEvent);
                    if (motionEvent.getAction() == 1) {
                        FragmentActivity activity = this.fragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        new DatePickerDialog(activity, this.dateSetListener, ((Calendar) this.holder.value).get(1), ((Calendar) this.holder.value).get(2), ((Calendar) this.holder.value).get(5)).show();
                    }
                }
                return false;
        }
    }
}
