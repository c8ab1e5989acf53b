package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * On release, opens a date picker that writes into valueEdit. The picker is seeded from the touched
 * box's own date, and is always passed 10000.
 */
public final class TaxDateFieldFromListTouchListener
implements View.OnTouchListener {
    public final TaxDeclarationFormActivity ProccessHandler;
    public final int UserSettingsActivity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.ProccessHandler.findViewById(v.getId());
            new TaxDeclarationFormActivity.DatePickerFragment((int)v.getId(), (EditText)this.ProccessHandler.valueEdit, (int)10000, (String)((EditText)v).getText().toString()).show(this.ProccessHandler.getFragmentManager(), "Date Picker");
        }
        return false;
    }

    public TaxDateFieldFromListTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n) {
        this.ProccessHandler = taxDeclarationFormActivity;
        this.UserSettingsActivity = n;
    }
}
