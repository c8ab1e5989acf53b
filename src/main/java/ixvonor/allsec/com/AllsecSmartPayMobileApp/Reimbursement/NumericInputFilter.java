package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a bill number field to digits: typed or pasted text that holds any other character is
 * dropped. Every mode filters the same way.
 */
public final class NumericInputFilter implements InputFilter {
    public final int mode;

    public NumericInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
