/*
 * Handles a pick from an autocomplete dropdown on the dynamic form. The chosen item's string is
 * written into the bound text view. When the field's flag equals "1", the activity's distance
 * formulas are then run on the activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Selects a switch branch in onItemClick; 0, 1 and any other value all set the text and check
     * the flag in the same way.
     */
    public final int mode;
    public final ERSDynamicFormActivity activity;
    public final AutoCompleteTextView autoCompleteView;
    /**
     * Compared with "1" on every click, so it must not be null or onItemClick throws
     * NullPointerException before the formulas can run.
     */
    public final String flagValue;

    public DropdownItemClickListener(ERSDynamicFormActivity activity, AutoCompleteTextView autoCompleteView, String flagValue, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.autoCompleteView = autoCompleteView;
        this.flagValue = flagValue;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AutoCompleteTextView acv = autoCompleteView;
        switch (mode) {
            case 0:
                // The cast assumes the adapter's items are strings; any other item type throws
                // ClassCastException before the text is set.
                acv.setText((String) parent.getItemAtPosition(position));
                if (flagValue.equals("1")) {
                    ERSDynamicFormActivity.executeDistanceFormulas(activity);
                }
                return;
            case 1:
                acv.setText((String) parent.getItemAtPosition(position));
                if (flagValue.equals("1")) {
                    ERSDynamicFormActivity.executeDistanceFormulas(activity);
                }
                return;
            default:
                acv.setText((String) parent.getItemAtPosition(position));
                if (flagValue.equals("1")) {
                    ERSDynamicFormActivity.executeDistanceFormulas(activity);
                }
                return;
        }
    }
}
