/*
 * Routes a touch to one of three static field handlers, chosen by the mode fixed at construction,
 * and returns the handler's result as the onTouch result. The four stored arguments are typed
 * loosely and cast per mode, so a mismatch shows up only as a ClassCastException when the field is
 * touched.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

import app.boxes.ObjectBox;

public final class ReconTouchListener implements View.OnTouchListener {

    public final int mode;

    public final Object argA;

    /**
     * Typed as KeyEvent.Callback, a type that covers both the text field used by modes 0 and 1 and
     * the screen passed in the default case.
     */
    public final KeyEvent.Callback argB;

    public final Serializable argC;

    public final Serializable argD;

    public ReconTouchListener(Object argA, KeyEvent.Callback argB, Serializable arg2, Serializable arg3, int mode) {
        this.mode = mode;
        this.argA = argA;
        this.argB = argB;
        this.argC = arg2;
        this.argD = arg3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        Serializable argD = this.argD;
        Serializable argC = this.argC;
        KeyEvent.Callback argB = this.argB;
        Object argA = this.argA;
        // Modes 0 and 1 put the dashboard in argA and the field in argB, with ObjectBox values in
        // argC and argD. The default case reverses this, with the EditText in argA and the screen
        // in argB, and it expects Strings in argC and argD.
        switch (mode) {
            case 0:
                return CreditCardDashboardEmployee.onMonthFromTouch((CreditCardDashboardEmployee) argA,
                        (TextInputEditText) argB, (ObjectBox) argC, (ObjectBox) argD, view, event);

            case 1:
                return CreditCardDashboardEmployee.onMonthToTouch((CreditCardDashboardEmployee) argA,
                        (TextInputEditText) argB, (ObjectBox) argC, (ObjectBox) argD, view, event);

            default:
                return TaxDeclarationHouseGridFormActivity.onDateFieldTouch((EditText) argA,
                        (TaxDeclarationHouseGridFormActivity) argB, (String) argC, (String) argD,
                        view, event);
        }
    }
}
