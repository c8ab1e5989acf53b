/*
 * Converts between a row's two amount fields when focus leaves one of them, then has the fragment
 * recalculate the rows for rowKey. For plan "M" the factor is noOfMonth(), and
 * recaluculate_Month_Values also runs. Every other plan uses a fixed 12. An empty source field
 * counts as "0".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import org.json.JSONException;

/**
 * Keeps the annual and monthly amount fields of one row in step. Mode 0 acts only when the annual
 * field loses focus. Any other mode recomputes the annual field only when the monthly field loses
 * focus.
 */
public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final FlexiBasketFragment fragment;
    /**
     * sourceInput is only read and targetView is only written. The constructor's caller decides
     * which field is annual and which is monthly.
     */
    public final AppCompatEditText sourceInput;
    public final AppCompatEditText targetView;
    /**
     * Passed on unchanged to FlexiBasketFragment.runCalculationForRows once the target has been
     * updated.
     */
    public final String rowKey;

    public AmountFocusListener(FlexiBasketFragment fragment, AppCompatEditText input, AppCompatEditText target, String rowKey, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        sourceInput = input;
        targetView = target;
        this.rowKey = rowKey;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = mode;
        String str = this.rowKey;
        AppCompatEditText appCompatEditText = this.sourceInput;
        // The fallback used when the source field is empty, so Long.parseLong gets "0". Text that
        // is not empty goes to Long.parseLong as it is.
        String str2 = "0";
        TextView textView = this.targetView;
        FlexiBasketFragment flexiBasketFragment = this.fragment;
        switch (i) {
            case 0:
                // Annual value left: derive the monthly value
                if (!z) {
                    try {
                        if (flexiBasketFragment.planType.equals("M")) {
                            String obj = appCompatEditText.getText().toString();
                            if (!obj.equals("")) {
                                str2 = obj;
                            }
                            // Long division truncates, and noOfMonth() must not be 0 here. If
                            // noOfMonth() returns 12, an input of 1000 gives 83.
                            textView.setText(Long.valueOf(Long.parseLong(str2) / flexiBasketFragment.noOfMonth()).toString());
                            flexiBasketFragment.recaluculate_Month_Values();
                        } else {
                            String obj2 = appCompatEditText.getText().toString();
                            if (!obj2.equals("")) {
                                str2 = obj2;
                            }
                            // Float division followed by rounding: 1000 / 12 gives 83.33 and
                            // rounds to 83, and 1002 / 12 gives 83.5 and rounds to 84. This path
                            // does not call recaluculate_Month_Values.
                            textView.setText(Long.toString(Math.round((double) (Long.parseLong(str2) / 12.0f))));
                        }
                        // Runs after the target text is set, so the row calculation sees both
                        // fields already in step.
                        FlexiBasketFragment.runCalculationForRows(flexiBasketFragment, str);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Monthly value changed: derive the annual value
                if (z) {
                    // Gaining focus does nothing. The conversion happens only when focus leaves.
                    return;
                }
                try {
                    if (flexiBasketFragment.planType.equals("M")) {
                        String obj3 = appCompatEditText.getText().toString();
                        if (!obj3.equals("")) {
                            str2 = obj3;
                        }
                        // Multiplication, for example 500 with noOfMonth() returning 12 gives
                        // 6000.
                        textView.setText(Long.valueOf(Long.parseLong(str2) * flexiBasketFragment.noOfMonth()).toString());
                        flexiBasketFragment.recaluculate_Month_Values();
                    } else {
                        String obj4 = appCompatEditText.getText().toString();
                        if (!obj4.equals("")) {
                            str2 = obj4;
                        }
                        // Outside plan "M" the factor is fixed at 12, so 500 becomes 6000, and no
                        // month recalculation runs.
                        textView.setText(Long.valueOf(Long.parseLong(str2) * 12).toString());
                    }
                    FlexiBasketFragment.runCalculationForRows(flexiBasketFragment, str);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
