/*
 * Handles a choice or button click in the ERS dialogs: kind selects the action and payload carries
 * the object that action needs, usually the touch listener that opened the dialog. Kinds 0 to 2
 * only dismiss the dialog. The single-choice kinds use the which index to read the picked item
 * from a list on the owning activity, copy its text into a field, store its id or value in a
 * per-row list, and recompute totals where amounts change. Kind 9 dismisses the dialog and then
 * submits the refund. Each kind must be paired with the payload type its case casts to, or onClick
 * throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.ParseException;

import org.json.JSONException;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type depends on kind: PickTypesTouchListener for 3, PickTypeTouchListener for 4,
     * PickerTouchListener for 5 and 8, the refund activity for 9, and TypePickerTouchListener for
     * 6, 7, 10 and any higher value.
     */
    public final Object payload;

    public DialogChoiceListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                PickTypesTouchListener tl = (PickTypesTouchListener) payload;
                ERS_TRF_Employee_Dynamic_Form_Activity act = tl.activity;
                // Records the picked position, shows that type's keyValue in remarksEditText, and
                // keeps its keyName as trfExpenseId, which loadExpenseDetails runs with after the
                // dismiss.
                act.selectedPos2 = which;

                act.remarksEditText.setText(act.typeList.get(which).keyValue);
                act.trfExpenseId = act.typeList.get(which).keyName;
                dialog.dismiss();
                ERS_TRF_Employee_Dynamic_Form_Activity.loadExpenseDetails(act);
                break;
            }
            case 4: {
                PickTypeTouchListener tl = (PickTypeTouchListener) payload;
                ERS_TRF_Employee_Perdeim_Form_Activity act = (ERS_TRF_Employee_Perdeim_Form_Activity) tl.target;
                ((AppCompatEditText) tl.options).setText(act.currencyList.get(which).key);
                String value = act.currencyList.get(which).value;
                act.mealList.set(tl.position, value);
                // For any travelType other than "IFLY Training", the shown amount is expenseId
                // parsed as a double and halved unless the value is "0" or "1". For example,
                // expenseId "500" with value "2" shows 250.0, and with "1" shows 500.0. Text that
                // is not a number throws NumberFormatException.
                if (!act.travelType.equals("IFLY Training")) {
                    double newValue = Double.parseDouble(act.expenseId);
                    if (value.equals("0") || value.equals("1")) {
                        // keep full value
                    } else {
                        newValue /= 2;
                    }
                    ((TextView) tl.display).setText(Double.toString(newValue));
                }
                // updateTotal runs for every travel type, after mealList has been updated, so the
                // total includes the new entry.
                act.updateTotal();
                dialog.dismiss();
                break;
            }
            case 5: {
                PickerTouchListener tl = (PickerTouchListener) payload;
                AppCompatEditText pick = (AppCompatEditText) tl.primary;
                ERS_TRF_Refund_Form_Activity a = (ERS_TRF_Refund_Form_Activity) tl.host;
                // The chosen row's location is shown, and its refundId is stored in locationIds at
                // the row index held as the display view's tag, which must be an integer string or
                // parseInt throws.
                pick.setText(a.rowIds.get(which).location);
                a.locationIds.set(Integer.parseInt(tl.display.getTag().toString()), a.rowIds.get(which).refundId);
                String address = a.rowIds.get(which).address;
                AppCompatEditText txt = (AppCompatEditText) tl.selection;
                txt.setText(address);
                // An empty address leaves the field editable as plain text with the theme
                // background. A non-empty address makes it read-only through TYPE_NULL,
                // non-focusable, with a transparent tint.
                if (address.equals("")) {
                    txt.setFocusable(true);
                    txt.setInputType(InputType.TYPE_CLASS_TEXT);
                    txt.setBackground(a.getDrawable(a.themeColor));
                } else {
                    txt.setFocusable(false);
                    txt.setInputType(InputType.TYPE_NULL);
                    txt.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
                dialog.dismiss();
                break;
            }
            case 6: {
                TypePickerTouchListener tl = (TypePickerTouchListener) payload;
                TextView pick = tl.editText;
                ERS_TRF_Refund_Form_Activity a = tl.activity;
                // The chosen rateList key is both shown and stored in currencyList at the tagged
                // row, and updateTotals then recalculates with the new currency.
                pick.setText(a.rateList.get(which).key);
                a.currencyList.set(Integer.parseInt(tl.label.getTag().toString()), a.rateList.get(which).key);
                a.updateTotals();
                dialog.dismiss();
                break;
            }
            case 7: {
                TypePickerTouchListener tl = (TypePickerTouchListener) payload;
                TextView pick = tl.editText;
                ERS_TRF_Refund_Form_Activity a = tl.activity;
                pick.setText(a.unusedList.get(which).key);
                // Only the displayed text uses the key; modeOfReturnList stores the entry's value,
                // and no totals are recalculated.
                a.modeOfReturnList.set(Integer.parseInt(tl.label.getTag().toString()), a.unusedList.get(which).value);
                dialog.dismiss();
                break;
            }
            // Same steps as kind 5; PickerTouchListener opens this kind from its mode 1.
            case 8: {
                PickerTouchListener tl = (PickerTouchListener) payload;
                AppCompatEditText pick = (AppCompatEditText) tl.primary;
                ERS_TRF_Refund_Form_Activity a = (ERS_TRF_Refund_Form_Activity) tl.host;
                pick.setText(a.rowIds.get(which).location);
                a.locationIds.set(Integer.parseInt(tl.display.getTag().toString()), a.rowIds.get(which).refundId);
                String address = a.rowIds.get(which).address;
                AppCompatEditText txt = (AppCompatEditText) tl.selection;
                txt.setText(address);
                if (address.equals("")) {
                    txt.setFocusable(true);
                    txt.setInputType(InputType.TYPE_CLASS_TEXT);
                    txt.setBackground(a.getDrawable(a.themeColor));
                } else {
                    txt.setFocusable(false);
                    txt.setInputType(InputType.TYPE_NULL);
                    txt.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
                dialog.dismiss();
                break;
            }
            case 9: {
                // The dialog closes before submitting, so it is gone even if submitRefund fails.
                // JSON and parse failures are logged and reported to the user with a short message.
                dialog.dismiss();
                try {
                    // payload must be the refund activity itself for this kind.
                    ERS_TRF_Refund_Form_Activity.submitRefund((ERS_TRF_Refund_Form_Activity) payload);
                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                    Toast.makeText((ERS_TRF_Refund_Form_Activity) payload, "Unable to submit refund", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same steps as kind 6: sets the currency for the tagged row and recalculates totals.
            case 10: {
                TypePickerTouchListener tl = (TypePickerTouchListener) payload;
                TextView pick = tl.editText;
                ERS_TRF_Refund_Form_Activity a = tl.activity;
                pick.setText(a.rateList.get(which).key);
                a.currencyList.set(Integer.parseInt(tl.label.getTag().toString()), a.rateList.get(which).key);
                a.updateTotals();
                dialog.dismiss();
                break;
            }
            // Reached for kind 11 and above, with the same steps as kind 7.
            default: {
                TypePickerTouchListener tl = (TypePickerTouchListener) payload;
                TextView pick = tl.editText;
                ERS_TRF_Refund_Form_Activity a = tl.activity;
                pick.setText(a.unusedList.get(which).key);
                a.modeOfReturnList.set(Integer.parseInt(tl.label.getTag().toString()), a.unusedList.get(which).value);
                dialog.dismiss();
                break;
            }
        }
    }
}
