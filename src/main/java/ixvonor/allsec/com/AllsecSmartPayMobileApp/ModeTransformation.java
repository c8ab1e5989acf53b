/*
 * Shows a field's text masked or plain: mode 0 wraps it in PasswordMaskingSequence, and any other
 * mode returns it as is.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ModeTransformation implements TransformationMethod {
    public int mode;
    public ModeTransformation(int mode) {
         // Any value except 1 becomes 0, so new ModeTransformation(5) masks; only the two-argument
         // constructor can store other values.
         this(mode == 1 ? 1 : 0, 0);
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        switch (mode) {
            case 0:
                return new PasswordMaskingSequence(source, 0, 0);
        }
        return source;
    }

    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        switch (mode) {
            case 0:
                sourceText.toString();
        }
    }

    public ModeTransformation(int mode, int ignored) {
         this.mode = mode;
    }
}
