/*
 * Handles server replies for the travel claim details screen, with the action code fixed at
 * construction choosing how onResponse reads the JSON. Action 0 treats the reply as the result of
 * a submit and shows one dialog per returned message. Any other code rebuilds the screen from the
 * claim details: the activity's pendingItems and selectedItems lists, its static claim fields, the
 * toggle and the floating button. Both paths first read authenticationResponse and stop the
 * refresh spinner. For any code other than "200" they show the message as a toast and log the user
 * out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.CheckedChangeHandler;
import model.EmployeeItem;
import model.TravelExpenseEntry;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TravelDetailsResponseListener implements ResponseListener2 {

    public final int action;
    public final Travel_Employee_Pending_Details_Activity activity;

    public TravelDetailsResponseListener(Travel_Employee_Pending_Details_Activity activity, int action) { this.action = action; this.activity = activity; }

    /**
     * Stopping the spinner here keeps a failed request from leaving the pull-to-refresh indicator
     * running. The error text is shown to the user as it arrived.
     */
    @Override
    public final void onError(String error, String errorCode) {
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(JSONObject serverResponse) throws JSONException {
        Travel_Employee_Pending_Details_Activity a = activity;
        switch (action) {
        // A missing key makes getJSONObject or getString throw JSONException, which leaves
        // onResponse. The spinner is stopped only after the three authentication fields have been
        // read, so a reply missing any of them leaves it running.
        case 0: {
            JSONObject authentication = serverResponse.getJSONObject("authenticationResponse");
            String responseCode = authentication.getString("responseCode").trim();
            String responseMessage = authentication.getString("responseMessage").trim();
            String redirectScreen = authentication.getString("redirectScreen").trim();
            a.refreshLayout.setRefreshing(false);
            if (responseCode.equals("200")) {
                // Each element of requestDetails opens its own dialog, so a reply with three
                // elements stacks three dialogs. Each dialog's OK button hands that element's
                // redirectScreen to DialogClickHandler.
                JSONArray leavesArray = serverResponse.getJSONArray("requestDetails");
                for (int i = 0; i < leavesArray.length(); i++) {
                    JSONObject obj = leavesArray.getJSONObject(i);
                    obj.getString("responseCode");
                    String newResponseMessage = obj.getString("responseMessage");
                    String newRedirectScreen = obj.getString("redirectScreen");
                    AlertDialog.Builder adb = new AlertDialog.Builder(a);
                    adb.setCancelable(true);
                    adb.setMessage(newResponseMessage);
                    adb.setInverseBackgroundForced(true);
                    adb.setPositiveButton("OK", new DialogClickHandler(23, this, newRedirectScreen));
                    AlertDialog dialog = adb.create();
                    dialog.show();
                }
            } else {
                Toast.makeText(a, responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(a);
                }
            }
            break;
        }
        // Same authentication handling as the submit branch. On "200", requestDetails must be an
        // object holding the travelSummary, newSectorDefaultValues and group arrays, or
        // JSONException is thrown.
        default: {
            JSONObject authentication = serverResponse.getJSONObject("authenticationResponse");
            String responseCode = authentication.getString("responseCode").trim();
            String responseMessage = authentication.getString("responseMessage").trim();
            String redirectScreen = authentication.getString("redirectScreen").trim();
            a.refreshLayout.setRefreshing(false);
            if (responseCode.equals("200")) {
                JSONObject requestDetails = serverResponse.getJSONObject("requestDetails");

                JSONArray travelSummary = requestDetails.getJSONArray("travelSummary");
                JSONArray newSectorDefaultValues = requestDetails.getJSONArray("newSectorDefaultValues");
                JSONArray approvedEmployees = requestDetails.getJSONArray("group");
                // Every element overwrites the same four static fields, so only the last element's
                // values remain. An empty array leaves them as an earlier reply set them.
                for (int i = 0; i < newSectorDefaultValues.length(); i++) {
                    JSONObject obj = newSectorDefaultValues.getJSONObject(i);
                    Travel_Employee_Pending_Details_Activity.claimStatus = obj.getString("n_SECTOR_ID");
                    Travel_Employee_Pending_Details_Activity.claimDate = obj.getString("fromplace");
                    Travel_Employee_Pending_Details_Activity.claimAmount = obj.getString("fromdate");
                    Travel_Employee_Pending_Details_Activity.claimType = obj.getString("fromtime");
                }

                // Clearing before the loop makes each reply replace the list instead of adding to
                // it, so a pull to refresh does not duplicate rows.
                a.pendingItems.clear();

                for (int i = 0; i < travelSummary.length(); i++) {
                    JSONObject eachLeave =travelSummary.getJSONObject(i);

                    // Each travelSummary entry becomes one TravelExpenseEntry with its fields
                    // trimmed. A missing key aborts the whole rebuild partway, after pendingItems
                    // has already been cleared.
                    String expenseId = JsonFieldHelper.getTrimmedString(eachLeave, "n_EMPLOYEE_ID", "n_EXPENSE_ID");
                    String claimId = eachLeave.getString("n_CLAIM_ID").trim();
                    String trfNo = eachLeave.getString("trfno").trim();
                    String record = eachLeave.getString("n_ERS_ENTRY_ID").trim();
                    String entryType = eachLeave.getString("s_ENTRY_TYPE").trim();
                    String description = eachLeave.getString("s_DESCRIPTION").trim();
                    String tooltipText = eachLeave.getString("s_TOOLTIP_TEXT").trim();
                    String sectorId = eachLeave.getString("n_SECTOR_ID").trim();
                    String expenseHead = eachLeave.getString("s_EXPENSE_HEAD").trim();
                    String fromPlace = eachLeave.getString("fromplace").trim();
                    String toPlace = eachLeave.getString("toplace").trim();
                    String fromDate = eachLeave.getString("fromdate").trim();
                    String fromTime = eachLeave.getString("fromtime").trim();
                    String toDate = eachLeave.getString("todate").trim();
                    String toTime = eachLeave.getString("totime").trim();
                    String otherCity = eachLeave.getString("s_OTHERCITY").trim();
                    String purpose = eachLeave.getString("purpose").trim();
                    String entryProperties = eachLeave.getString("s_ENTRY_PROPERTIES").trim();
                    String total = eachLeave.getString("total").trim();

                    a.pendingItems.add(new TravelExpenseEntry(expenseId, claimId, trfNo, record, entryType, description, tooltipText, sectorId, expenseHead, fromPlace, toPlace, fromDate, fromTime, toDate, toTime, otherCity, purpose, entryProperties, total));
                    // This is overwritten on each pass, so claimRemarks ends up holding the trfno
                    // of the last travelSummary entry. The click listener forwards it under
                    // "trfno".
                    Travel_Employee_Pending_Details_Activity.claimRemarks = trfNo;
                }

                // The toggle follows the entry count. With one entry it is unchecked and the
                // button hidden. With two or more it is checked, and the button shows only when
                // editType is "edit". With zero entries neither branch runs and both keep their
                // earlier state. For example, three entries in edit mode leave the toggle checked
                // and the button visible.
                if (a.pendingItems.size() == 1) {
                    a.toggle.setChecked(false);
                    a.fab.setVisibility(View.GONE);
                } else if (a.pendingItems.size() > 1) {
                    a.toggle.setChecked(true);

                    if(a.editType.equals("edit")){
                        a.fab.setVisibility(View.VISIBLE);
                    }
                    else {
                        a.fab.setVisibility(View.GONE);
                    }
                }
                // The handler is attached after the setChecked calls above, so those calls run
                // before this new handler is in place.
                a.toggle.setOnCheckedChangeListener(new CheckedChangeHandler(15, this));

                // Outside edit mode the toggle becomes read-only: the handler just attached is
                // removed, clicks are disabled, and the button is hidden whatever the count
                // decided.
                if(!a.editType.equals("edit")){
                    a.fab.setVisibility(View.GONE);
                    a.toggle.setOnCheckedChangeListener(null);
                    a.toggle.setClickable(false);
                }

                // selectedItems is rebuilt from the "group" array the same way, cleared and then
                // filled. Only the employee id, code and first name are kept for each entry.
                a.selectedItems.clear();
                for (int j=0; j < approvedEmployees.length(); j++) {
                    JSONObject itemObj = approvedEmployees.getJSONObject(j);
                    String empId = itemObj.getString("n_EMPLOYEE_ID");
                    String empCode = itemObj.getString("s_EMPLOYEE_CODE");
                    String empName = itemObj.getString("s_FIRST_NAME");
                    a.selectedItems.add(new EmployeeItem(empId, empCode, empName));
                }

                // With an empty summary the adapter is not notified. Instead the status text is
                // shown and the whole refresh layout is hidden.
                if(a.pendingItems.size() > 0) {
                    a.adapter.notifyDataSetChanged();
                } else {
                    a.statusText.setVisibility(View.VISIBLE);
                    a.refreshLayout.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(a, responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(a);
                }
            }

            break;
        }
        }
    }
}
