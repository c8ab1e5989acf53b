/*
 * Multi-choice dialog listener that writes each tick into the picker's shared boolean[] selection.
 * It then rewrites the picker's display field with the labels of every ticked item, joined by
 * commas in array order.
 */
package app.dratania.listeners;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

public final class MultiChoiceSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final PickerTouchListener picker;

    public MultiChoiceSelectionListener(PickerTouchListener pickerTouchListener) {
        this.picker = pickerTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        boolean[] di = (boolean[]) this.picker.selection;
        di[which] = isChecked;
        String items1 = "";
        // Example: selection [true, false, true] with primary ["A","B","C"] gives "A,C", and
        // nothing ticked gives an empty field. primary must be at least as long as selection.
        for (int si = 0; si < ((boolean[]) this.picker.selection).length; si++) {
            if (((boolean[]) this.picker.selection)[si]) {
                if (items1.equals("")) {
                    items1 = ((String[]) this.picker.primary)[si];
                } else {
                    items1 = items1 + "," + ((String[]) this.picker.primary)[si];
                }
            }
        }
        ((TextInputEditText) this.picker.display).setText(items1);
    }
}
