/*
 * Click handler for one option row of a drop-down chooser: a click passes the option's id and name
 * to DropDownChooserActivity.finishWithSelection for the activity it was built with.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.View;

import model.DropDownOption;

public final class DropDownClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DropDownChooserActivity activity;
    public final DropDownOption item;

    public DropDownClickListener2(DropDownChooserActivity dropDownChooserActivity, DropDownOption dropDownOption, int i) {
        this.kind = i;
        this.activity = dropDownChooserActivity;
        this.item = dropDownOption;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so any value of kind gives the same result.
        switch (this.kind) {
            case 0:
                DropDownChooserActivity.finishWithSelection(this.activity, this.item.id, this.item.name);
                return;
            default:
                DropDownChooserActivity.finishWithSelection(this.activity, this.item.id, this.item.name);
                return;
        }
    }
}
