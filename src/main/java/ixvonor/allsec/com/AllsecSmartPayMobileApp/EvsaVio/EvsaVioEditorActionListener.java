/*
 * Keeps a checkbox in step with an EditText when the keyboard action key is pressed, with the id
 * picking the rule. Ids 0 to 2 and 4 to 8 set the checkbox from whether UiHelper.textEquals finds
 * the field matching the empty string, so they can both check and clear it. Id 3 and any id above
 * 8 only clear the box on a match and leave it alone otherwise. Every branch returns false, so the
 * event is not consumed and the default editor handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class EvsaVioEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckBox checkbox;
    public final EditText view;
    public final int id;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = this.id;
        CheckBox checkbox = this.checkbox;
        EditText view = this.view;
        switch (id) {
            case 0: {
                int actionValue = actionId;
                // Masking with 255 keeps only the low byte of actionId, so option flags in higher
                // bits do not block a match. For example, an actionId of 262 masks to 6 and
                // passes, while 5 does not.
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 1: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 2: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 3: {
                int actionValue = actionId;
                // Here a match clears the checkbox, but no match leaves it as it was, so this id
                // never checks the box by itself.
                if ((actionValue & 255) == 6 && UiHelper.textEquals(view, "")) {
                    checkbox.setChecked(false);
                }
                return false;
            }
            case 4: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 5: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 6: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 7: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            case 8: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6) {
                    checkbox.setChecked(!UiHelper.textEquals(view, ""));
                }
                return false;
            }
            default: {
                int actionValue = actionId;
                if ((actionValue & 255) == 6 && UiHelper.textEquals(view, "")) {
                    checkbox.setChecked(false);
                }
                return false;
            }
        }
    }

    /**
     * Both constructors store the same three values and differ only in parameter order, so callers
     * may pass either the checkbox or the field first.
     */
    public EvsaVioEditorActionListener(CheckBox checkbox, EditText view, int id) {
        this.id = id;
        this.checkbox = checkbox;
        this.view = view;
    }

    public EvsaVioEditorActionListener(EditText view, CheckBox checkbox, int id) {
        this.id = id;
        this.view = view;
        this.checkbox = checkbox;
    }
}
