/*
 * Passes keyboard editor actions from an NPS fragment EditText to the fragment: mode 0 to
 * onEditorActionCalculate, any other mode to onEditorActionRecalculate.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class NpsEditorActionListener implements TextView.OnEditorActionListener {

    // Selects which fragment handler this shared listener forwards to.
    public final int mode;

    public final NPS_Fragment_V1 fragment;

    public final EditText editText;

    public NpsEditorActionListener(NPS_Fragment_V1 fragment, EditText editText, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.editText = editText;
    }

    /**
     * The handler's boolean is returned unchanged; true tells the TextView the action was
     * consumed, so no default editor action handling follows.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                return NPS_Fragment_V1.onEditorActionCalculate(this.fragment, this.editText, textView, i, keyEvent);
            default:
                return NPS_Fragment_V1.onEditorActionRecalculate(this.fragment, this.editText, textView, i, keyEvent);
        }
    }
}
