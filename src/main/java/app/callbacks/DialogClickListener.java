package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

import app.boxes.ObjectBox;

/**
 * One dialog adapter serves three targets. Modes 0 and 1 expect TextInputEditText,
 * CreditCardDashboardEmployee and two ObjectBox values. Any other mode expects String,
 * SlidingDrawer_New_K, String and String. A type mismatch surfaces as ClassCastException on click,
 * not at construction.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final Object argA;

    public final Object argB;

    public final Serializable argC;

    public final Serializable argD;

    public DialogClickListener(Object argA, Object argB, Serializable arg3, Serializable arg4, int mode) {
        this.mode = mode;
        this.argA = argA;
        this.argB = argB;
        this.argC = arg3;
        this.argD = arg4;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Serializable argD = this.argD;
        Serializable argC = this.argC;
        Object argB = this.argB;
        Object argA = this.argA;
        switch (mode) {
            case 0:
                CreditCardDashboardEmployee.onMonthFromItemSelected((TextInputEditText) argA,
                        (CreditCardDashboardEmployee) argB, (ObjectBox) argC,
                        (ObjectBox) argD, dialog, which);
                return;

            case 1:
                CreditCardDashboardEmployee.onMonthToItemSelected((TextInputEditText) argA,
                        (CreditCardDashboardEmployee) argB, (ObjectBox) argC,
                        (ObjectBox) argD, dialog, which);
                return;

            default:
                SlidingDrawer_New_K.onDialogButtonClick((String) argA,
                        (SlidingDrawer_New_K) argB, (String) argC,
                        (String) argD, dialog, which);
                return;
        }
    }
}
