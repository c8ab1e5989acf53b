/*
 * A TransformationMethod for text fields. With variant 0 it wraps the displayed text in a
 * PasswordMaskingSequence built with 0; any other variant shows the text unchanged. Both methods
 * reject a null source, view or text through Kotlin's null checks before doing anything else.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PasswordMaskingSequence;

public final class InputMaskTransformation implements TransformationMethod {
    public final int variant;

    /**
     * The variant is fixed at construction, and only 0 masks.
     */
    public InputMaskTransformation(int i) {
        this.variant = i;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNull(source, "source");
                Intrinsics.checkNotNull(view, "view");
                return new PasswordMaskingSequence(source, 0);
            default:
                Intrinsics.checkNotNull(source, "source");
                Intrinsics.checkNotNull(view, "view");
                return source;
        }
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Both branches only check their arguments, so a focus change never alters what is shown.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNull(view, "view");
                Intrinsics.checkNotNull(sourceText, "sourceText");
                break;
            default:
                Intrinsics.checkNotNull(view, "view");
                Intrinsics.checkNotNull(sourceText, "sourceText");
                break;
        }
    }
}
