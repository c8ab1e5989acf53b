/*
 * Passes the dialog, the button and a bound set of field state to one of two static handlers on
 * ERS_ML_FormActivity. Mode 0 goes to onDialogConfirm and any other value goes to
 * onFieldsDialogCancel.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FieldsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final TextInputEditText editText;
    /**
     * These are shared Ref.ObjectRef boxes. When a handler sets their element, every holder of the
     * same box reads the new value afterwards.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef startField;
    public final kotlin.jvm.internal.Ref.ObjectRef endField;
    public final TextInputLayout layout;
    public final ERS_ML_FormActivity activity;
    public final int index;

    /**
     * The argument order here differs from the handlers' order, which puts editText first and
     * activity fifth.
     */
    public FieldsDialogClickListener(int index, int mode, ERS_ML_FormActivity activity, TextInputEditText editText, TextInputLayout layout, kotlin.jvm.internal.Ref.ObjectRef startField, kotlin.jvm.internal.Ref.ObjectRef endField) {
        this.mode = mode;
        this.editText = editText;
        this.startField = startField;
        this.endField = endField;
        this.layout = layout;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default:
                ERS_ML_FormActivity.onFieldsDialogCancel(editText, startField, endField, layout, activity, index, dialog, which);
                break;
            case 0:
                ERS_ML_FormActivity.onDialogConfirm(editText, startField, endField, layout, activity, index, dialog, which);
                break;
        }

    }
}
