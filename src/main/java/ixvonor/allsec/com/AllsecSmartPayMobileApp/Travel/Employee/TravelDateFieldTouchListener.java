/*
 * Touch handler for a date field: when the finger lifts, it opens a DatePickerFragment for the
 * stored EditText. It passes the autoPostBack and tabModeImpact flags of the field at stepIndex
 * and fieldIndex in the fragment's pages, the current sectionIndex and the stored field's
 * controlId.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import model.FormField;
import model.NamedList;

public final class TravelDateFieldTouchListener implements View.OnTouchListener {
    public final CustomTravelFragment fragment;
    public final int stepIndex;
    public final int fieldIndex;
    public final FormField field;
    public final EditText editText;

    public TravelDateFieldTouchListener(CustomTravelFragment customTravelFragment, int i, int i2, FormField formField, EditText editText) {
        this.fragment = customTravelFragment;
        this.stepIndex = i;
        this.fieldIndex = i2;
        this.field = formField;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Opens the date picker on ACTION_UP for the given step and field
        if (motionEvent.getAction() == 1) {
            // The flags are read from pages at touch time, not from the stored field; an index out
            // of range makes get throw.
            CustomTravelFragment.DatePickerFragment datePickerFragment = new CustomTravelFragment.DatePickerFragment(view.getId(), this.editText, ((FormField) ((NamedList) this.fragment.pages.get(this.stepIndex)).items.get(this.fieldIndex)).autoPostBack, ((FormField) ((NamedList) this.fragment.pages.get(this.stepIndex)).items.get(this.fieldIndex)).tabModeImpact, this.fragment.sectionIndex, this.field.controlId);
            datePickerFragment.show(this.fragment.getActivity().getFragmentManager(), "Date Picker");
        }
        // Returning false leaves the touch unconsumed for the EditText's own handling.
        return false;
    }
}
