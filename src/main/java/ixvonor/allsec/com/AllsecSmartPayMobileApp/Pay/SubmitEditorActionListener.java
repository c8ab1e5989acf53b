/*
 * When the keyboard action is Done, Next or Go, reruns the fragment's calculation for rowKey. It
 * always returns false, so the field's default action, such as moving focus on Next, still
 * happens.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import org.json.JSONException;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final FlexiBasketFragment fragment;
    public final AppCompatEditText input;
    public final String rowKey;

    public SubmitEditorActionListener(FlexiBasketFragment flexiBasketFragment, AppCompatEditText editText, String rowKey) {
        fragment = flexiBasketFragment;
        input = editText;
        this.rowKey = rowKey;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6, 5 and 2 are EditorInfo.IME_ACTION_DONE, IME_ACTION_NEXT and IME_ACTION_GO. Any other
        // action, including IME_NULL from a hardware Enter, skips the calculation.
        if (i == 6 || i == 5 || i == 2) {
            try {
                input.getText().toString();
                FlexiBasketFragment.runCalculationForRows(fragment, rowKey);
            } catch (JSONException e) {
                // A JSONException from the calculation is printed and ignored, and the editor
                // action still goes ahead.
                e.printStackTrace();
            }
        }
        return false;
    }
}
