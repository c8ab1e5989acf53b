/*
 * On finger release, opens a date picker that writes into the activity's thirdValueEdit. It is
 * seeded with the text of the activity's view carrying the touched id and gets the two strings
 * stored at construction. onTouch returns false, so the view's own handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class TaxDateFieldTouchListener
implements View.OnTouchListener {
    public final String OnclickHandler;
    public final TaxDeclarationFormActivity Util;
    public final String CompanyViewModel;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            new TaxDeclarationFormActivity.DatePickerFragment(v.getId(), this.Util.thirdValueEdit, this.OnclickHandler, this.CompanyViewModel, ((EditText)this.Util.findViewById(v.getId())).getText().toString()).show(this.Util.getFragmentManager(), "Date Picker");
        }
        return false;
    }

    public TaxDateFieldTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, String string, String string2) {
        this.Util = taxDeclarationFormActivity;
        this.OnclickHandler = string;
        this.CompanyViewModel = string2;
    }
}
