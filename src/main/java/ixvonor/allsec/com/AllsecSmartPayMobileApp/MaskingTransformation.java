/*
 * Decides how a text field's characters are shown: mode 0 wraps the text in a
 * PasswordMaskingSequence built with 4 and 0, and every other mode returns the text unchanged. The
 * one-argument constructor assigns only 0 or 1; any other value leaves mode at the int default of
 * 0, so masking applies.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class MaskingTransformation implements TransformationMethod {
    public int mode;

    public MaskingTransformation(int maskingMode) {
        switch (maskingMode) {
            case 0:
                this.mode = 0;
                break;
            case 1:
                this.mode = 1;
                break;
            default:
        }
    }

    public MaskingTransformation(int mode, int unused) {
        this.mode = mode;
    }

    @Override
    public final CharSequence getTransformation(CharSequence input, View view) {
        switch (this.mode) {
            case 0:
                return new PasswordMaskingSequence(input, 4, 0);
            default:
                return input;
        }
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
