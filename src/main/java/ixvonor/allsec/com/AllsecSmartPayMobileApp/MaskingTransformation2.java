package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Mode 0 masks the text; any other mode returns the source unchanged.
 */
public final class MaskingTransformation2 implements TransformationMethod {
    public final int mode;
    public MaskingTransformation2(int mode) {
        this.mode =mode;
    }
    /**
     * Both branches check source and view before anything else, so the outcome for either argument
     * is the same in every mode.
     */
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        switch (mode){
            case 0:
                Z5.c_2.l(charSequence, "source");
                Z5.c_2.l(view, "view");
                return new PasswordMaskingSequence(charSequence);
            default:
                Z5.c_2.l(charSequence, "source");
                Z5.c_2.l(view, "view");
                return charSequence;

        }
    }
    public void onFocusChanged(View view, CharSequence charSequence, boolean b, int direction, Rect rect) {
        switch (mode){
            case 0:
                Z5.c_2.l(view, "view");
                Z5.c_2.l(charSequence, "sourceText");
                charSequence.toString();
                break;
            default:
                Z5.c_2.l(view, "view");
                Z5.c_2.l(charSequence, "sourceText");
        }

    }
}
