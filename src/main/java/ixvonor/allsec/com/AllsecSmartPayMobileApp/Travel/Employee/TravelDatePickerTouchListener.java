/*
 * Touch handler for a date field whose step is worked out from the form state instead of being
 * stored. On finger release it opens a DatePickerFragment for the stored EditText, with the
 * autoPostBack and tabModeImpact flags of item fieldIndex in the current step's page, plus
 * sectionIndex and the stored field's controlId.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import model.CategorySelection;
import model.FormField;
import model.NamedList;

public final class TravelDatePickerTouchListener implements View.OnTouchListener {
    public final CustomTravelFragment fragment;
    public final int fieldIndex;
    public final FormField field;
    public final EditText editText;

    public TravelDatePickerTouchListener(CustomTravelFragment customTravelFragment, int i, FormField formField, EditText editText) {
        this.fragment = customTravelFragment;
        this.fieldIndex = i;
        this.field = formField;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int i = this.fieldIndex;
        CustomTravelFragment customTravelFragment = this.fragment;
        // Opens the date picker on ACTION_UP, using the field of the current step
        if (action == 1) {
            // The step index is the number of entries answersBySection holds for the current
            // section's key: with two entries stored, the flags come from pages.get(2). That key
            // must be present, or get returns null and size() throws.
            new CustomTravelFragment.DatePickerFragment(view.getId(), this.editText, ((FormField) ((NamedList) customTravelFragment.pages.get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).items.get(i)).autoPostBack, ((FormField) ((NamedList) customTravelFragment.pages.get(((ArrayList) customTravelFragment.answersBySection.get(((CategorySelection) customTravelFragment.sections.get(customTravelFragment.sectionIndex)).key)).size())).items.get(i)).tabModeImpact, customTravelFragment.sectionIndex, this.field.controlId).show(customTravelFragment.getActivity().getFragmentManager(), "Date Picker");
        }
        return false;
    }
}
