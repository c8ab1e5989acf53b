/*
 * Transformation for a text field's displayed text. Mode 0 shows the text through a
 * PasswordMaskingSequence wrapper, and any other mode shows it unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class MaskingTransformation2 implements TransformationMethod {
    public final int mode;
    public MaskingTransformation2(int mode) {
        this.mode =mode;
    }
    /**
     * The stored text is never altered; only what the view draws is replaced. A null source or
     * view throws NullPointerException from the Kotlin checks.
     */
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                Intrinsics.checkNotNullParameter(view, "view");
                return new PasswordMaskingSequence(charSequence);
            default:
                Intrinsics.checkNotNullParameter(charSequence, "source");
                Intrinsics.checkNotNullParameter(view, "view");
                return charSequence;

        }
    }
    /**
     * Both modes only check their arguments here, so a null view or text throws and nothing else
     * changes.
     */
    public void onFocusChanged(View view, CharSequence charSequence, boolean b, int direction, Rect rect) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(charSequence, "sourceText");
                charSequence.toString();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(charSequence, "sourceText");
        }

    }
}
