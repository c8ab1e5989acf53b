package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * Works like TaxTypePickerTouchListener, but indexes spareListTwo with Util, the first int
 * argument, and uses DialogClickHandler code 4. It writes the same errorDialogBuilder field, so
 * the last picker opened owns it.
 */
public final class TaxSecondTypePickerTouchListener
implements View.OnTouchListener {
    public final String StringHelper;
    public final String UserSettingsActivity;
    public final String ProcessCacheHandler;
    public final String ConnectActivity;
    public final TaxDeclarationFormActivity CompanyViewModel;
    public final String Activity;
    public final String ConnectionManager;
    public final int Util;
    public final int ActivityHandler;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.CompanyViewModel.errorDialogBuilder = new AlertDialog.Builder(this.CompanyViewModel);
            this.CompanyViewModel.errorDialogBuilder.setTitle((CharSequence)"Pick Types");
            // The entry at Util must already be a CharSequence array, and Util must be in range.
            this.CompanyViewModel.errorDialogBuilder.setSingleChoiceItems((CharSequence[])this.CompanyViewModel.spareListTwo.get(this.Util), -1, new DialogClickHandler(4, this, v));
            this.CompanyViewModel.errorDialogBuilder.create().show();
        }
        return false;
    }

    /**
     * n becomes Util, the index actually used, while n2 becomes ActivityHandler. The strings stay
     * on this instance for DialogClickHandler.
     */
    public TaxSecondTypePickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, String string3, String string4, String string5, String string6) {
        this.CompanyViewModel = taxDeclarationFormActivity;
        this.Util = n;
        this.ActivityHandler = n2;
        this.Activity = string;
        this.ConnectionManager = string2;
        this.UserSettingsActivity = string3;
        this.StringHelper = string4;
        this.ProcessCacheHandler = string5;
        this.ConnectActivity = string6;
    }
}
