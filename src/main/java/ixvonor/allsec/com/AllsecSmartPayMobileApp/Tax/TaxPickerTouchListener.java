/*
 * Opens a single-choice "Pick Types" dialog when a field is released. op picks the option list,
 * the activity field that holds the builder and the DialogClickHandler code. The instance also
 * carries the row's limits, label, dependencies, read-only flag and defaults, and is handed to
 * DialogClickHandler along with the touched view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class TaxPickerTouchListener
implements View.OnTouchListener {
    /**
     * 0 uses optionListTwo, 1 optionListThree, 2 optionListFour, and any other value
     * optionListOne.
     */
    public final int op;
    /**
     * Index into the chosen outer list. The entry there is cast to ArrayList, and its elements
     * must be Strings for the copy into String[] to work.
     */
    public final int optionKey;
    public final int rowIndex;
    public final String fourthDependency;
    public final String readOnly;
    public final String secondDependency;
    public final int fieldIndex;
    public final String firstDependency;
    public final String label;
    public final String limits;
    public final TaxDeclarationFormActivity activity;
    public final String thirdDependency;
    public final String showLimit;
    public final String defaultAmounts;

    @Override
    public final boolean onTouch(View btn, MotionEvent event) {
        // op selects which option list and dialog builder are used; action 1 is a finger release
        switch (this.op) {
            case 0: {
                // Only ACTION_UP (1) opens the dialog; down and move events pass through
                // untouched.
                if (event.getAction() != 1) break;
                // A new builder replaces the activity's warningDialogBuilder on each release, so
                // the field holds the one for the latest dialog.
                this.activity.warningDialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.warningDialogBuilder.setTitle((CharSequence)"Pick Types");
                // optionKey selects the row's option list and must be a valid index. The
                // entries are copied into a String array, and -1 means no item starts selected.
                this.activity.warningDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.activity.optionListTwo.get((int)this.optionKey)).toArray((Object[])new String[((ArrayList)this.activity.optionListTwo.get((int)this.optionKey)).size()]), -1, new DialogClickHandler(0, this, btn));
                this.activity.warningDialogBuilder.create().show();
                break;
            }
            // op 1 uses optionListThree, saveDialogBuilder and handler code 1.
            case 1: {
                if (event.getAction() != 1) break;
                this.activity.saveDialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.saveDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.activity.saveDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.activity.optionListThree.get((int)this.optionKey)).toArray((Object[])new String[((ArrayList)this.activity.optionListThree.get((int)this.optionKey)).size()]), -1, new DialogClickHandler(1, this, btn));
                this.activity.saveDialogBuilder.create().show();
                break;
            }
            // op 2 uses optionListFour, exitDialogBuilder and handler code 2.
            case 2: {
                if (event.getAction() != 1) break;
                this.activity.exitDialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.exitDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.activity.exitDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.activity.optionListFour.get((int)this.optionKey)).toArray((Object[])new String[((ArrayList)this.activity.optionListFour.get((int)this.optionKey)).size()]), -1, new DialogClickHandler(2, this, btn));
                this.activity.exitDialogBuilder.create().show();
                break;
            }
            // Any other op uses optionListOne, confirmDialogBuilder and handler code 5, so codes 3
            // and 4 are never sent from here.
            default: {
                if (event.getAction() != 1) break;
                this.activity.confirmDialogBuilder = new AlertDialog.Builder(this.activity);
                this.activity.confirmDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.activity.confirmDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.activity.optionListOne.get((int)this.optionKey)).toArray((Object[])new String[((ArrayList)this.activity.optionListOne.get((int)this.optionKey)).size()]), -1, new DialogClickHandler(5, this, btn));
                this.activity.confirmDialogBuilder.create().show();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    /**
     * Arguments do not map to fields in order: n goes to optionKey and n4 to op. onTouch
     * reads only op, optionKey and activity. The rest stay on this instance, which is
     * passed to DialogClickHandler.
     */
    public TaxPickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, String string3, int n3, String string4, String string5, String string6, String string7, String string8, String string9, int n4) {
        // Example: n=2 with n4=1 shows the entries of optionListThree.get(2) and uses handler code
        // 1.
        this.op = n4;
        this.activity = taxDeclarationFormActivity;
        this.optionKey = n;
        this.rowIndex = n2;
        this.limits = string;
        this.label = string2;
        this.showLimit = string3;
        this.fieldIndex = n3;
        this.firstDependency = string4;
        this.secondDependency = string5;
        this.thirdDependency = string6;
        this.fourthDependency = string7;
        this.readOnly = string8;
        this.defaultAmounts = string9;
    }
}
