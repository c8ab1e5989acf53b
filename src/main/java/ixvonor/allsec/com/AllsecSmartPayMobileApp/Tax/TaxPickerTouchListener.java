package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens a single-choice "Pick Types" dialog for one form row when the finger is released. op
 * chooses the option list and the builder field. 0 uses optionListTwo with warningDialogBuilder, 1
 * uses optionListThree with saveDialogBuilder, 2 uses optionListFour with exitDialogBuilder, and
 * any other value uses optionListOne with confirmDialogBuilder. The matching DialogClickHandler
 * codes are 0, 1, 2 and 5.
 */
public final class TaxPickerTouchListener
implements View.OnTouchListener {
    public final int op;
    public final int ActivityHandler;
    public final int Util;
    public final String UserSettingsActivity;
    public final String StringHelper;
    public final String App;
    public final int BaseFragment;
    public final String ConnectActivity;
    public final String CompanyViewModel;
    public final String ProverHelper;
    public final TaxDeclarationFormActivity ProccessHandler;
    public final String OnclickHandler;
    public final String thirdString;
    public final String ninthString;

    @Override
    public final boolean onTouch(View btn, MotionEvent event) {
        // op selects which option list and dialog builder are used; action 1 is a finger release
        switch (this.op) {
            case 0: {
                if (event.getAction() != 1) break;
                // A new builder replaces the one stored on the activity, so that field always
                // holds the most recently opened picker.
                this.ProccessHandler.warningDialogBuilder = new AlertDialog.Builder(this.ProccessHandler);
                this.ProccessHandler.warningDialogBuilder.setTitle((CharSequence)"Pick Types");
                // ActivityHandler selects the row's option list and must be a valid index. The
                // entries are copied into a String array, and -1 means no item starts selected.
                this.ProccessHandler.warningDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.ProccessHandler.optionListTwo.get((int)this.ActivityHandler)).toArray((Object[])new String[((ArrayList)this.ProccessHandler.optionListTwo.get((int)this.ActivityHandler)).size()]), -1, new DialogClickHandler(0, this, btn));
                this.ProccessHandler.warningDialogBuilder.create().show();
                break;
            }
            case 1: {
                if (event.getAction() != 1) break;
                this.ProccessHandler.saveDialogBuilder = new AlertDialog.Builder(this.ProccessHandler);
                this.ProccessHandler.saveDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.ProccessHandler.saveDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.ProccessHandler.optionListThree.get((int)this.ActivityHandler)).toArray((Object[])new String[((ArrayList)this.ProccessHandler.optionListThree.get((int)this.ActivityHandler)).size()]), -1, new DialogClickHandler(1, this, btn));
                this.ProccessHandler.saveDialogBuilder.create().show();
                break;
            }
            case 2: {
                if (event.getAction() != 1) break;
                this.ProccessHandler.exitDialogBuilder = new AlertDialog.Builder(this.ProccessHandler);
                this.ProccessHandler.exitDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.ProccessHandler.exitDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.ProccessHandler.optionListFour.get((int)this.ActivityHandler)).toArray((Object[])new String[((ArrayList)this.ProccessHandler.optionListFour.get((int)this.ActivityHandler)).size()]), -1, new DialogClickHandler(2, this, btn));
                this.ProccessHandler.exitDialogBuilder.create().show();
                break;
            }
            default: {
                if (event.getAction() != 1) break;
                this.ProccessHandler.confirmDialogBuilder = new AlertDialog.Builder(this.ProccessHandler);
                this.ProccessHandler.confirmDialogBuilder.setTitle((CharSequence)"Pick Types");
                this.ProccessHandler.confirmDialogBuilder.setSingleChoiceItems((CharSequence[])((ArrayList)this.ProccessHandler.optionListOne.get((int)this.ActivityHandler)).toArray((Object[])new String[((ArrayList)this.ProccessHandler.optionListOne.get((int)this.ActivityHandler)).size()]), -1, new DialogClickHandler(5, this, btn));
                this.ProccessHandler.confirmDialogBuilder.create().show();
            }
        }
        // Returning false leaves the event unconsumed, so the view still runs its normal touch
        // handling.
        return false;
    }

    /**
     * Arguments do not map to fields in order: n goes to ActivityHandler and n4 to op. onTouch
     * reads only op, ActivityHandler and ProccessHandler. The rest stay on this instance, which is
     * passed to DialogClickHandler.
     */
    public TaxPickerTouchListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n, int n2, String string, String string2, String string3, int n3, String string4, String string5, String string6, String string7, String string8, String string9, int n4) {
        this.op = n4;
        this.ProccessHandler = taxDeclarationFormActivity;
        this.ActivityHandler = n;
        this.Util = n2;
        this.ProverHelper = string;
        this.CompanyViewModel = string2;
        this.thirdString = string3;
        this.BaseFragment = n3;
        this.ConnectActivity = string4;
        this.App = string5;
        this.OnclickHandler = string6;
        this.UserSettingsActivity = string7;
        this.StringHelper = string8;
        this.ninthString = string9;
    }
}
