/*
 * Handles server replies for the employee travel form and writes the parsed data into fields of
 * the EmployeeFormActivity it was built with. The mode given at construction picks the branch.
 * Modes 0 and 1 fill the employee list; mode 1 also builds the search dialog, whose search field
 * later issues the mode 0 request. Mode 2 loads cities and preselected groups, and any other mode
 * loads travel types. Every branch first reads responseCode, responseMessage and redirectScreen
 * from authenticationResponse. On any code but "200" it toasts the message and logs the user out
 * when redirectScreen is "Login". Lists are cleared before refilling, so each reply replaces what
 * the previous one loaded.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import formFields.EmployeeListAdapter;
import travel.CityItem;
import model.EmployeeItem;
import model.ExpenseItem;
import selectedValues.ResponseListener2;

public final class EmployeeFormResponseListener implements ResponseListener2 {

    public final int mode;
    public final EmployeeFormActivity activity;

    public EmployeeFormResponseListener(EmployeeFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every mode handles a failure the same way: the message is shown as a long toast and no
     * activity state changes.
     */
    public final void onError(java.lang.String message, java.lang.String body) {
        switch (this.mode) {
            case 0:
                android.widget.Toast.makeText(this.activity, message, android.widget.Toast.LENGTH_LONG).show();
                break;
            case 1:
                android.widget.Toast.makeText(this.activity, message, android.widget.Toast.LENGTH_LONG).show();
                break;
            case 2:
                android.widget.Toast.makeText(this.activity, message, android.widget.Toast.LENGTH_LONG).show();
                break;
            default:
                android.widget.Toast.makeText(this.activity, message, android.widget.Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * A missing key makes getString, getJSONObject or getJSONArray throw JSONException out of this
     * method, which can leave a list that the branch already cleared partly filled.
     */
    public final void onResponse(org.json.JSONObject response) throws org.json.JSONException {
        switch (this.mode) {
            case 0:
                org.json.JSONObject status = response.getJSONObject("authenticationResponse");
                java.lang.String responseCode = status.getString("responseCode");
                java.lang.String responseMsg = status.getString("responseMessage");
                java.lang.String redirectScreen = status.getString("redirectScreen");

                // Success is only the exact string "200". Any other code, including other 2xx
                // values, takes the error path.
                if (responseCode.equals("200")) {
                    // Mode 0 refreshes the same itemList that mode 1's dialog adapter was given,
                    // so clearing and adding here changes what that dialog shows once
                    // notifyDataSetChanged runs.
                    this.activity.itemList.clear();
                    org.json.JSONArray requestDetails = response.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails.length(); i++) {
                        org.json.JSONObject requestDetailResponse = requestDetails.getJSONObject(i);
                        // Each field is trimmed before the EmployeeItem is built, e.g. " E01 "
                        // becomes "E01".
                        java.lang.String empId = requestDetailResponse.getString("n_EMPLOYEE_ID").trim();
                        java.lang.String empCode = requestDetailResponse.getString("s_EMPLOYEE_CODE").trim();
                        java.lang.String empName = requestDetailResponse.getString("s_FIRST_NAME").trim();
                        this.activity.itemList.add(new EmployeeItem(empId, empCode, empName));
                    }
                    // groupAdapter must already exist. In the shown flow, mode 1 creates it before
                    // its search field can issue the mode 0 request.
                    this.activity.groupAdapter.notifyDataSetChanged();
                } else {
                    android.widget.Toast.makeText(this.activity, responseMsg, android.widget.Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        // A fresh SlidingDrawer is created just to call userLogout with this
                        // activity.
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            case 1:
                org.json.JSONObject authResponse = response.getJSONObject("authenticationResponse");
                java.lang.String responseCode1 = authResponse.getString("responseCode");
                java.lang.String responseMsg1 = authResponse.getString("responseMessage");
                java.lang.String redirectScreen1 = authResponse.getString("redirectScreen");

                if (responseCode1.equals("200")) {
                    // Mode 1 parses the same employee fields as mode 0, but then opens a new
                    // dialog over the list instead of refreshing an existing one.
                    this.activity.itemList.clear();
                    org.json.JSONArray requestDetails1 = response.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails1.length(); i++) {
                        org.json.JSONObject data = requestDetails1.getJSONObject(i);
                        java.lang.String empId1 = data.getString("n_EMPLOYEE_ID").trim();
                        java.lang.String empCode1 = data.getString("s_EMPLOYEE_CODE").trim();
                        java.lang.String empName1 = data.getString("s_FIRST_NAME").trim();
                        this.activity.itemList.add(new EmployeeItem(empId1, empCode1, empName1));
                    }

                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this.activity);
                    // The inflater, list view, search field, adapter and close icon are stored on
                    // the activity, so mode 0 and the touch listeners can reach them after this
                    // method returns.
                    this.activity.inflater = (android.view.LayoutInflater) this.activity.getSystemService("layout_inflater");
                    android.view.View dialogView = this.activity.inflater.inflate(R.layout.leave_choose_group_dialog, null, false);
                    this.activity.groupListView = dialogView.findViewById(R.id.mPendingDetailsList);
                    this.activity.searchEditText = dialogView.findViewById(R.id.chooseLeaveGroupEditView);
                    // The adapter is given activity.itemList, the same list that later mode 0
                    // replies clear and refill before notifying this adapter.
                    this.activity.groupAdapter = new EmployeeListAdapter(this.activity, this.activity.itemList, "edit");
                    this.activity.groupListView.setAdapter(this.activity.groupAdapter);
                    android.view.View titleView = this.activity.inflater.inflate(R.layout.expense_dialog_title, null);
                    dialogBuilder.setCustomTitle(titleView);
                    dialogBuilder.setView(dialogView);
                    android.widget.TextView title = titleView.findViewById(R.id.expense_dialog_title);
                    title.setText("Company Search");
                    titleView.setPadding(0, 0, 0, 0);
                    this.activity.dialogCloseIcon = titleView.findViewById(R.id.expense_dialog_close);
                    // show() creates the dialog, displays it and returns it. That instance is
                    // needed by the close icon's DialogDismissListener, so the listeners are wired
                    // after this call.
                    android.app.AlertDialog dialog = dialogBuilder.show();
                    this.activity.dialogCloseIcon.setOnClickListener(new DialogDismissListener(dialog, 1));
                    // Touches on the search field go to EmployeeFormTouchListener mode 1, which
                    // posts the search text and routes the reply back to this class in mode 0.
                    this.activity.searchEditText.setOnTouchListener(new EmployeeFormTouchListener(this.activity, 1));
                    this.activity.groupAdapter.notifyDataSetChanged();
                } else {
                    android.widget.Toast.makeText(this.activity, responseMsg1, android.widget.Toast.LENGTH_LONG).show();
                    if (redirectScreen1.equals("Login")) {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            case 2:
                org.json.JSONObject status2 = response.getJSONObject("authenticationResponse");
                java.lang.String responseCode2 = status2.getString("responseCode");
                java.lang.String responseMsg2 = status2.getString("responseMessage");
                java.lang.String redirectScreen2 = status2.getString("redirectScreen");

                if (responseCode2.equals("200")) {
                    // Mode 2 expects requestDetails to be an object holding both a cityList and a
                    // group array. Both are fetched before either loop, so a missing group array
                    // throws even when cities are present, after these two lists were already
                    // cleared.
                    this.activity.expenseList.clear();
                    this.activity.cityNames.clear();
                    org.json.JSONObject requestDetails2 = response.getJSONObject("requestDetails");
                    org.json.JSONArray cityList = requestDetails2.getJSONArray("cityList");
                    org.json.JSONArray groupList = requestDetails2.getJSONArray("group");
                    for (int i = 0; i < cityList.length(); i++) {
                        org.json.JSONObject requestDetailResponse = cityList.getJSONObject(i);
                        java.lang.String empId2 = requestDetailResponse.getString("text").trim();
                        java.lang.String empCode2 = requestDetailResponse.getString("value").trim();
                        // expenseList and cityNames grow in step, so the same index refers to one
                        // city in both: the text is shown in the picker and the CityItem also
                        // keeps the value.
                        this.activity.expenseList.add(new CityItem(empId2, empCode2));
                        this.activity.cityNames.add(empId2);
                    }
                    // selectedGroups and titleView are static on EmployeeFormActivity, so this
                    // state is shared class-wide, not per activity instance. Unlike modes 0 and 1,
                    // the group fields are stored without trimming.
                    ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.selectedGroups.clear();
                    for (int j = 0; j < groupList.length(); j++) {
                        org.json.JSONObject data = groupList.getJSONObject(j);
                        java.lang.String employeeId = data.getString("n_EMPLOYEE_ID");
                        java.lang.String employeeCode = data.getString("s_EMPLOYEE_CODE");
                        java.lang.String firstName = data.getString("s_FIRST_NAME");
                        ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.selectedGroups.add(new EmployeeItem(employeeId, employeeCode, firstName));
                    }
                    if (ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.selectedGroups.size() > 0) {
                        this.activity.selectGroupCheckBox.setChecked(true);
                        java.util.ArrayList codeList = new java.util.ArrayList();
                        for (int i = 0; i < ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.selectedGroups.size(); i++) {
                            codeList.add(((EmployeeItem) ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.selectedGroups.get(i)).employeeCode);
                        }
                        // The title shows the employee codes in ArrayList.toString form, e.g.
                        // codes "E1" and "E2" give "[E1, E2]".
                        ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity.titleView.setText(codeList.toString());
                    } else {
                        // An empty group array leaves selectedGroups empty and unchecks the box,
                        // while titleView keeps whatever text it already had.
                        this.activity.selectGroupCheckBox.setChecked(false);
                    }
                } else {
                    android.widget.Toast.makeText(this.activity, responseMsg2, android.widget.Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            default:
                org.json.JSONObject authResp = response.getJSONObject("authenticationResponse");
                java.lang.String responseCode3 = authResp.getString("responseCode");
                java.lang.String responseMsg3 = authResp.getString("responseMessage");
                java.lang.String redirectScreen3 = authResp.getString("redirectScreen");

                if (responseCode3.equals("200")) {
                    // Any other mode reads requestDetails.travelTypes, an array nested one level
                    // deeper than the arrays in modes 0 and 1.
                    org.json.JSONArray requestDetails3 = response.getJSONObject("requestDetails").getJSONArray("travelTypes");
                    this.activity.expenseItems.clear();
                    // expenseItems and sectorList stay index-aligned. sectorList holds the
                    // descriptions shown in the mode 2 picker.
                    this.activity.sectorList.clear();
                    for (int i = 0; i < requestDetails3.length(); i++) {
                        org.json.JSONObject data = requestDetails3.getJSONObject(i);
                        // All six keys must be present in every entry. A missing one throws from
                        // getString after the earlier entries were already added.
                        java.lang.String expenseId = data.getString("n_EXPENSE_ID").trim();
                        java.lang.String description = data.getString("s_DESCRIPTION").trim();
                        java.lang.String shortName = data.getString("s_SHORT_NAME").trim();
                        java.lang.String expenseMasterId = data.getString("n_EXPENSE_MASTER_ID").trim();
                        java.lang.String masterType = data.getString("s_MASTER_TYPE").trim();
                        java.lang.String entryType = data.getString("s_ENTRY_TYPE").trim();
                        // Only expenseId, shortName and expenseMasterId are stored on the
                        // ExpenseItem. The description goes to sectorList at the same index.
                        ExpenseItem expenseItem = new ExpenseItem();
                        expenseItem.expenseId = expenseId;
                        expenseItem.shortName = shortName;
                        expenseItem.expenseMasterId = expenseMasterId;
                        this.activity.expenseItems.add(expenseItem);
                        this.activity.sectorList.add(description);
                    }
                } else {
                    android.widget.Toast.makeText(this.activity, responseMsg3, android.widget.Toast.LENGTH_LONG).show();
                    if (redirectScreen3.equals("Login")) {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
        }
    }
}
