package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, shows "Pick Types" from the spareListTwo entry at optionIndex, with
 * DialogClickHandler code 3. errorDialogBuilder is shared with TaxSecondTypePickerTouchListener,
 * so it holds whichever picker opened last.
 */
public final class TaxTypePickerTouchListener
implements View.OnTouchListener {
    public final String label;
    public final String showLimit;
    public final int optionIndex;
    public final int codeIndex;
    public final int fieldIndex;
    public final TaxDeclarationFormActivity activity;
    public final int rowIndex;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.activity.errorDialogBuilder = new AlertDialog.Builder(this.activity);
            this.activity.errorDialogBuilder.setTitle((CharSequence)"Pick Types");
            // Each spareListTwo entry must already be a CharSequence array, because it is cast
            // directly. -1 means no preselection.
            this.activity.errorDialogBuilder.setSingleChoiceItems((CharSequence[])this.activity.spareListTwo.get(this.optionIndex), -1, new DialogClickHandler(3, this, v));
            this.activity.errorDialogBuilder.create().show();
        }
        return false;
    }

    /**
     * n becomes optionIndex, the list index. The other values stay on this instance, which is
     * handed to DialogClickHandler.
     */
    public TaxTypePickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, int n3, int n4) {
        this.activity = taxDeclarationFormActivity;
        this.optionIndex = n;
        this.codeIndex = n2;
        this.label = string;
        this.showLimit = string2;
        this.rowIndex = n3;
        this.fieldIndex = n4;
    }
}
