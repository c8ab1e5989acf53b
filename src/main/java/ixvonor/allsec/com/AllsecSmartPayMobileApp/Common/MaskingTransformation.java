/*
 * A TransformationMethod that shows text through a PasswordMaskingSequence built with 2 and 0 for
 * variant 0, and shows it as typed otherwise.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PasswordMaskingSequence;

public final class MaskingTransformation implements TransformationMethod {
    public int variant;

    public MaskingTransformation(int i) {
        // Any value other than 1 selects the masking variant
        this(i != 1 ? 0 : 1, 0);
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        switch (variant) {
            case 0:
                return new PasswordMaskingSequence(source, 2, 0);
            default:
                return source;
        }
    }

    /**
     * Focus changes have no effect.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    /**
     * The second argument is not stored. This constructor keeps the variant exactly as given, so
     * any value other than 0 also shows plain text.
     */
    public MaskingTransformation(int variant, int i) {
        this.variant = variant;
    }
}
