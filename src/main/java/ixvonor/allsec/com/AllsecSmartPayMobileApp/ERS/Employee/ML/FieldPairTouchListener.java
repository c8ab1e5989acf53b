/*
 * Carries state for one field into one of two static touch handlers on ERS_ML_FormActivity: an
 * index, a TextInputEditText, its TextInputLayout and two Ref.ObjectRef holders.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FieldPairTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Ref.ObjectRef is a mutable box, so the handler and anything else holding the same box see
     * each other's writes to its element.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef startField;
    public final ERS_ML_FormActivity activity;
    public final TextInputEditText input;
    public final kotlin.jvm.internal.Ref.ObjectRef endField;
    public final TextInputLayout layout;
    public final int index;

    /**
     * The parameter order differs from the field order: i becomes index and enddd becomes input.
     */
    public FieldPairTouchListener(int i,
                                  int mode,
                                  ERS_ML_FormActivity activity,
                                  TextInputEditText enddd,
                                  TextInputLayout layout,
                                  kotlin.jvm.internal.Ref.ObjectRef startField,
                                  kotlin.jvm.internal.Ref.ObjectRef endField) {

        this.mode = mode;
        this.startField = startField;
        this.activity = activity;
        this.input = enddd;
        this.endField = endField;
        this.layout = layout;
        this.index = i;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            default:
                // Reached for any mode other than 0. The handler's return value is passed back as
                // the consumed flag.
                return ERS_ML_FormActivity.onGridTextTouch(startField, activity, input, endField, layout, index, v, event);
            case 0:
                return ERS_ML_FormActivity.onFieldPairStartTouch(startField, activity, input, endField, layout, index, v, event);
        }
    }
}
