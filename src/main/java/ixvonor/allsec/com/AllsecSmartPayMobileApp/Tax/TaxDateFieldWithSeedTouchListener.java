package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * On release, opens a date picker that writes into dateEdit. The picker is seeded from the touched
 * view's own date. The int UserSettingsActivity is passed through to the picker.
 */
public final class TaxDateFieldWithSeedTouchListener
implements View.OnTouchListener {
    public final String OnclickHandler;
    public final int UserSettingsActivity;
    public final TaxDeclarationFormActivity ProccessHandler;
    public final int ActivityHandler;
    public final String CompanyViewModel;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            new TaxDeclarationFormActivity.DatePickerFragment((int)v.getId(), (EditText)this.ProccessHandler.dateEdit, (int)this.UserSettingsActivity, (String)this.OnclickHandler, (String)this.CompanyViewModel, (String)((EditText)v).getText().toString()).show(this.ProccessHandler.getFragmentManager(), "Date Picker");
        }
        return false;
    }

    /**
     * n becomes UserSettingsActivity and n2 becomes ActivityHandler, the row's index.
     */
    public TaxDateFieldWithSeedTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, String string, String string2, int n2) {
        this.ProccessHandler = taxDeclarationFormActivity;
        this.UserSettingsActivity = n;
        this.OnclickHandler = string;
        this.CompanyViewModel = string2;
        this.ActivityHandler = n2;
    }
}
