/*
 * Converts between linked amount fields on a plan screen when the user finishes editing one of
 * them. On a done, next or go action, it reads the source field and writes a converted amount into
 * the target field. It then asks FlexiBasketFragment to recalculate rows for updateKey. Variants 0
 * and 2 divide the source by the period length, while variant 1 and any other value multiply it.
 * For plan type "M" the period is fragment.noOfMonth() and month values are recalculated too; for
 * other plans it is 12.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import org.json.JSONException;

public final class PremiumConversionListener implements TextView.OnEditorActionListener {
    /**
     * Picks the direction only. 0 and 2 run identical dividing code, and 1 and the default run
     * identical multiplying code.
     */
    public final int variant;
    public final FlexiBasketFragment fragment;

    public final AppCompatEditText sourceField;

    public final AppCompatEditText targetField;

    /**
     * Passed unchanged to runCalculationForRows after each conversion.
     */
    public final String updateKey;

     public PremiumConversionListener(FlexiBasketFragment fragment,AppCompatEditText sourceField,AppCompatEditText targetField, String updateKey, int variant) {
         this.variant=variant;
        this.fragment = fragment;
        this.sourceField = sourceField;
        this.targetField = targetField;
        this.updateKey = updateKey;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
       switch (variant){
           case 0:
                // 6, 5 and 2 are EditorInfo.IME_ACTION_DONE, IME_ACTION_NEXT and IME_ACTION_GO.
                // Any other action leaves both fields untouched.
                if (actionId == 6 || actionId == 5 || actionId == 2) {
            try {
                // planType is compared by calling equals on the field, so a null planType throws
                // NullPointerException.
                if (this.fragment.planType.equals("M")) {
                    String obj = this.sourceField.getText().toString();
                    AppCompatEditText textView = this.targetField;
                    // An empty field counts as 0, so the target becomes "0". Text that is not a
                    // whole number makes Long.parseLong throw NumberFormatException, which the
                    // JSONException handler does not catch.
                    if (obj.equals("")) {
                        obj = "0";
                    }
                    // Integer division truncates: 1000 over 3 months gives 333. Because the
                    // divisor is integral, a noOfMonth of 0 throws ArithmeticException.
                    textView.setText(Long.valueOf(Long.parseLong(obj) / this.fragment.noOfMonth()).toString());
                    this.fragment.recaluculate_Month_Values();
                } else {
                    String obj2 = this.sourceField.getText().toString();
                    // The long is divided by 12.0F as a float and then rounded to the nearest
                    // whole number. 1000 gives 83.33, shown as 83, and 1010 gives 84.17, shown as
                    // 84.
                    this.targetField.setText(Long.toString(Math.round((double) (Long.parseLong(obj2.equals("") ? "0" : obj2) / 12.0F))));
                }
                // Runs for both plan types after the target is set, so the row calculation sees
                // the new value.
                FlexiBasketFragment.runCalculationForRows(this.fragment, this.updateKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling of it
        // still runs.
        return false;
            case 1:
                if (actionId == 6 || actionId == 5 || actionId == 2) {
                    try {
                        if (fragment.planType.equals("M")) {
                            String obj3 = sourceField.getText().toString();
                            AppCompatEditText textView2 = this.targetField;
                            if (obj3.equals("")) {
                                obj3 = "0";
                            }
                            // For example, 250 with noOfMonth 4 gives 1000. A product past the
                            // long range wraps around silently.
                            textView2.setText(Long.valueOf(Long.parseLong(obj3) * this.fragment.noOfMonth()).toString());
                            this.fragment.recaluculate_Month_Values();
                        } else {
                            String obj4 = this.sourceField.getText().toString();
                            // Non-M plans scale by a fixed 12, so 100 becomes 1200.
                            this.targetField.setText(Long.valueOf(Long.parseLong(obj4.equals("") ? "0" : obj4) * 12).toString());
                        }
                        FlexiBasketFragment.runCalculationForRows(this.fragment, this.updateKey);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                return false;
            // Same steps as variant 0.
            case 2:
                if (actionId == 6 || actionId == 5 || actionId == 2) {
                    try {
                        if (this.fragment.planType.equals("M")) {
                            String str = this.sourceField.getText().toString();
                            AppCompatEditText appCompatEditText = this.targetField;
                            if (str.equals("")) {
                                str = "0";
                            }
                            appCompatEditText.setText(Long.valueOf(Long.parseLong(str) / this.fragment.noOfMonth()).toString());
                            this.fragment.recaluculate_Month_Values();
                        } else {
                            String str2 = this.sourceField.getText().toString();
                            this.targetField.setText(Long.toString(Math.round((double) (Long.parseLong(str2.equals("") ? "0" : str2) / 12.0F))));
                        }
                        FlexiBasketFragment.runCalculationForRows(this.fragment, this.updateKey);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                return false;
            // Same steps as variant 1, used for 3 and every other value.
            default:
                if (actionId == 6 || actionId == 5 || actionId == 2) {
                    try {
                        if (fragment.planType.equals("M")) {
                            String str = this.sourceField.getText().toString();
                            AppCompatEditText appCompatEditText = this.targetField;
                            if (str.equals("")) {
                                str = "0";
                            }
                            appCompatEditText.setText(Long.valueOf(Long.parseLong(str) * this.fragment.noOfMonth()).toString());
                            this.fragment.recaluculate_Month_Values();
                        } else {
                            String str2 = this.sourceField.getText().toString();
                            this.targetField.setText(Long.valueOf(Long.parseLong(str2.equals("") ? "0" : str2) * 12).toString());
                        }
                        FlexiBasketFragment.runCalculationForRows(this.fragment, this.updateKey);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                return false;
       }
    }

}
