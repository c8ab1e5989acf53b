package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, shows "Pick Types" from the spareListTwo entry at ActivityHandler, with
 * DialogClickHandler code 3. errorDialogBuilder is shared with TaxSecondTypePickerTouchListener,
 * so it holds whichever picker opened last.
 */
public final class TaxTypePickerTouchListener
implements View.OnTouchListener {
    public final String OnclickHandler;
    public final String ProcessCacheHandler;
    public final int ActivityHandler;
    public final int Util;
    public final int ConnectionManager;
    public final TaxDeclarationFormActivity CompanyViewModel;
    public final int Activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            this.CompanyViewModel.errorDialogBuilder = new AlertDialog.Builder(this.CompanyViewModel);
            this.CompanyViewModel.errorDialogBuilder.setTitle((CharSequence)"Pick Types");
            // Each spareListTwo entry must already be a CharSequence array, because it is cast
            // directly. -1 means no preselection.
            this.CompanyViewModel.errorDialogBuilder.setSingleChoiceItems((CharSequence[])this.CompanyViewModel.spareListTwo.get(this.ActivityHandler), -1, new DialogClickHandler(3, this, v));
            this.CompanyViewModel.errorDialogBuilder.create().show();
        }
        return false;
    }

    /**
     * n becomes ActivityHandler, the list index. The other values stay on this instance, which is
     * handed to DialogClickHandler.
     */
    public TaxTypePickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, int n3, int n4) {
        this.CompanyViewModel = taxDeclarationFormActivity;
        this.ActivityHandler = n;
        this.Util = n2;
        this.OnclickHandler = string;
        this.ProcessCacheHandler = string2;
        this.Activity = n3;
        this.ConnectionManager = n4;
    }
}
