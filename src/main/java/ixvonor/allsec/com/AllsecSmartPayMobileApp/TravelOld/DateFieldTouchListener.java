/*
 * Opens a date picker when a form field is tapped, passing the touched view's id, the EditText the
 * activity currently holds in its editText field, and the text of the input view at the stored
 * position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import android.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DateFieldTouchListener implements View.OnTouchListener {
    public final Travel_Employee_Dynamic_Form_Activity activity;
    public final int position;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Acting only on finger release opens one picker per tap. Returning false in both paths
        // lets the field handle the touch as well.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int id = view.getId();
            Travel_Employee_Dynamic_Form_Activity formActivity = activity;
            EditText editText = formActivity.editText;
            String dateStr = ((EditText) formActivity.inputViews.get(position)).getText().toString();
            formActivity.datePickerFragment = new Travel_Employee_Dynamic_Form_Activity.DatePickerFragment(id, editText, dateStr);
            FragmentManager fragmentManager = formActivity.getFragmentManager();
            formActivity.datePickerFragment.show(fragmentManager, "Date Picker");
            return false;
        }
        return false;
    }

    public DateFieldTouchListener(Travel_Employee_Dynamic_Form_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
