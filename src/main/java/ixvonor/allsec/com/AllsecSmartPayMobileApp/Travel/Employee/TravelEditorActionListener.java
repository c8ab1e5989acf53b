/*
 * Editor-action handler for travel form text fields: when the keyboard reports done, next or go,
 * it asks the hosting TravelViewActivity to submit the data of the fragment's current
 * sectionIndex.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.view.KeyEvent;
import android.widget.TextView;

import model.FormField;

public final class TravelEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final CustomTravelFragment fragment;
    public final FormField field;

    public TravelEditorActionListener(CustomTravelFragment customTravelFragment, FormField formField, int i) {
        this.kind = i;
        this.fragment = customTravelFragment;
        this.field = formField;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        CustomTravelFragment customTravelFragment = this.fragment;
        // Reacts to the IME actions done, next and go
        switch (i2) {
            case 0:
                // The ids 6, 5 and 2 are EditorInfo.IME_ACTION_DONE, IME_ACTION_NEXT and
                // IME_ACTION_GO; any other action, such as a hardware enter key reported as 0,
                // submits nothing.
                if (i == 6 || i == 5 || i == 2) {
                    ((TravelViewActivity) customTravelFragment.getActivity()).submitData(customTravelFragment.sectionIndex);
                }
                // Returning false lets the editor run its default handling as well.
                return false;
            case 1:
                if (i == 6 || i == 5 || i == 2) {
                    ((TravelViewActivity) customTravelFragment.getActivity()).submitData(customTravelFragment.sectionIndex);
                }
                return false;
            case 2:
                if (i == 6 || i == 5 || i == 2) {
                    ((TravelViewActivity) customTravelFragment.getActivity()).submitData(customTravelFragment.sectionIndex);
                }
                return false;
            default:
                if (i == 6 || i == 5 || i == 2) {
                    ((TravelViewActivity) customTravelFragment.getActivity()).submitData(customTravelFragment.sectionIndex);
                }
                return false;
        }
    }
}
