/*
 * Reacts to a radio group's checked change for one of four screens, chosen by the type fixed at
 * construction, and casts the held BaseActivity to that screen's class. Type 0 records the
 * feedback contact choice, type 1 hides a save button, type 2 refreshes an adapter, and any other
 * type rewrites the static FormAdapter row tables for approve or reject before refreshing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Approver_PendingDetailsActivity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import common.BaseActivity;
import form.FormAdapter;
import model.CodeGroup;

public final class RadioCheckedListener
        implements RadioGroup.OnCheckedChangeListener {

    public final int listenerType;
    public final BaseActivity activity;

    public RadioCheckedListener(BaseActivity a, int type) {
        listenerType = type;
        activity = a;
    }

    /**
     * A type paired with an activity of another class throws ClassCastException at the cast.
     */
    @Override
    public final void onCheckedChanged(RadioGroup rg, int id) {
        switch (listenerType) {
            case 0: { // HelpandFeedbackActivity
                HelpandFeedbackActivity act = (HelpandFeedbackActivity) activity;
                // The button is looked up in the whole activity by the checked id, and its label
                // text is stored.
                act.radioSelection = ((RadioButton) act.findViewById(id)).getText().toString();
                if (act.radioSelection.equals("Yes") || act.radioSelection.equals("No")) {
                    act.contactFurther = act.radioSelection;
                }
                break;
            }
            case 1: { // EmployeeFormActivity
                // Only the no button hides saveAddButton; checking another button does not make it
                // visible again.
                if (id == R.id.no) {
                    ((EmployeeFormActivity) activity).saveAddButton.setVisibility(View.GONE);
                }
                break;
            }
            case 2: { // TravelDesk_Approver_PendingDetailsActivity
                if (id == R.id.approve_radio || id == R.id.reject_radio) {
                    ((TravelDesk_Approver_PendingDetailsActivity) activity)
                            .adapter.notifyDataSetChanged();
                }
                // return here has the same effect as break, since nothing follows the switch.
                return;
            }
            default: { // Travel_Approver_PendingDetailsActivity
                if (id == R.id.approve_radio) {
                    Travel_Approver_PendingDetailsActivity act = (Travel_Approver_PendingDetailsActivity) activity;

                    act.adapter.getClass();
                    // Approve fills each row's first column with its claimed amount and marks the row
                    // "A". Reject sets the first column to "0" and marks the row "R". In both
                    // cases second-column values are written back unchanged.
                    for (int i = 0; i < FormAdapter.records.size(); i++) {
                        // Example: with three records, rows 0 to 2 each get their own claimValue
                        // and code A.
                        FormAdapter.firstColumnTexts.put(i, ((CodeGroup) FormAdapter.records.get(i)).claimValue);
                        FormAdapter.rowCodes.put(i, "A");
                        String val = (String) FormAdapter.secondColumnTexts.get(i);
                        FormAdapter.secondColumnTexts.put(i, val);
                    }
                    // The adapter is refreshed only after all rows are written, so the list
                    // redraws once.
                    act.adapter.notifyDataSetChanged();

                } else if (id == R.id.reject_radio) {
                    Travel_Approver_PendingDetailsActivity act = (Travel_Approver_PendingDetailsActivity) activity;

                    act.adapter.getClass();
                    for (int i = 0; i < FormAdapter.records.size(); i++) {
                        // Every row, including ones with a nonzero claim, gets 0 and code R.
                        FormAdapter.firstColumnTexts.put(i, "0");
                        FormAdapter.rowCodes.put(i, "R");
                        String val = (String) FormAdapter.secondColumnTexts.get(i);
                        FormAdapter.secondColumnTexts.put(i, val);
                    }
                    act.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
