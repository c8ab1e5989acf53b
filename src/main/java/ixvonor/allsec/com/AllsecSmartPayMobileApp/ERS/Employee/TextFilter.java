package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji and other symbol characters out of a free-text field: typed or pasted text that
 * holds one is dropped. Every mode filters the same way.
 */
public final class TextFilter implements InputFilter {
    public final int mode;

    public TextFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
