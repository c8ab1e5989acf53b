package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * Works like TaxTypePickerTouchListener, but indexes spareListTwo with optionIndex, the first int
 * argument, and uses DialogClickHandler code 4. It writes the same errorDialogBuilder field, so
 * the last picker opened owns it.
 */
public final class TaxSecondTypePickerTouchListener
implements View.OnTouchListener {
    public final String retainedSubComponentId;
    public final String mode;
    public final String subComponentTarget;
    public final String dependentTarget;
    public final TaxDeclarationFormActivity activity;
    public final String toggleVisibility;
    public final String hiddenMapping;
    public final int optionIndex;
    public final int codeIndex;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.activity.errorDialogBuilder = new AlertDialog.Builder(this.activity);
            this.activity.errorDialogBuilder.setTitle((CharSequence)"Pick Types");
            // The entry at optionIndex must already be a CharSequence array, and optionIndex must
            // be in range.
            this.activity.errorDialogBuilder.setSingleChoiceItems((CharSequence[])this.activity.spareListTwo.get(this.optionIndex), -1, new DialogClickHandler(4, this, v));
            this.activity.errorDialogBuilder.create().show();
        }
        return false;
    }

    /**
     * n becomes optionIndex, the index actually used, while n2 becomes codeIndex. The strings stay
     * on this instance for DialogClickHandler.
     */
    public TaxSecondTypePickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, String string3, String string4, String string5, String string6) {
        this.activity = taxDeclarationFormActivity;
        this.optionIndex = n;
        this.codeIndex = n2;
        this.toggleVisibility = string;
        this.hiddenMapping = string2;
        this.mode = string3;
        this.retainedSubComponentId = string4;
        this.subComponentTarget = string5;
        this.dependentTarget = string6;
    }
}
