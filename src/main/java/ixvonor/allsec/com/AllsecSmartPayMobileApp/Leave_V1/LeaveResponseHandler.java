/*
 * Parses the server's JSON replies for the pending-approver leave screen, with the mode fixed at
 * construction choosing which reply is expected. Every mode first reads AuthenticationResponse. A
 * ResponseCode other than the string "200" shows ResponseMessage as a toast, and a RedirectScreen
 * of "Login" also logs the user out. The default mode stores the date format and then posts the
 * moduleId 13 request, whose reply comes back here as mode 0 to load leave types and dashboard
 * flags. Mode 2 replaces the leave list, mode 1 appends a further page, and mode 3 reports the
 * bulk submit sent by SubmitDialogClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.data.CorrectionConfig;
import app.employee.CodePair;
import app.employee.JsonResponse;
import app.leave.callbacks2.ApprovalAdapter;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveResponseHandler implements ResponseListener2 {
    public final int mode;
    public final Leave_V1PendingApprover fragment;

    public LeaveResponseHandler(Leave_V1PendingApprover fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * A missing key makes getJSONObject, getJSONArray or getString throw JSONException. The
     * exception leaves onResponse and skips the rest of that mode, including stopping the refresh
     * spinner.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.mode) {
            // Mode 0 handles the configuration reply.
            case 0: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONObject leaveTypeFilter = requestDetails.getJSONObject("LeaveTypeFilter");

                    // The leave-type lists are rebuilt only when Table is present; otherwise the
                    // old entries stay. Both lists start with "All", which has an empty code in
                    // historyList, so an index in pendingList matches the same index in
                    // historyList. For example, rows A/1 and B/2 give ["All","A","B"] and
                    // [("All",""),("A","1"),("B","2")].
                    if (leaveTypeFilter.has("Table")) {
                        fragment.pendingList.clear();
                        fragment.historyList.clear();
                        fragment.pendingList.add("All");
                        fragment.historyList.add(new CodePair("All", ""));

                        JSONArray typeRows = leaveTypeFilter.getJSONArray("Table");
                        String type = "";

                        for (int i = 0; i < typeRows.length(); i++) {
                            JSONObject typeRow = typeRows.getJSONObject(i);
                            type = typeRow.getString("TEXTFIELD");
                            String typeCode = typeRow.getString("VALUEFIELD");

                            fragment.pendingList.add(type);
                            fragment.historyList.add(new CodePair(type, typeCode));
                        }
                    }

                    JSONObject dashboardConfig = requestDetails.getJSONObject("DashboardConfig");

                    // Every dashboard row is kept in filteredList as its attribute name plus its
                    // I_MANDATORY value. SubmitDialogClickListener later looks there for
                    // APPROVER_REMARKS with value "1".
                    if (dashboardConfig.has("Table")) {
                        fragment.filteredList.clear();
                        JSONArray dashboardRows = dashboardConfig.getJSONArray("Table");

                        for (int i = 0; i < dashboardRows.length(); i++) {
                            JSONObject dashboardRow = dashboardRows.getJSONObject(i);
                            String attributeName = dashboardRow.getString("VC_ATTRIBUTE_NAME");
                            String visible = dashboardRow.getString("I_VISIBLE");
                            String mandatory = dashboardRow.getString("I_MANDATORY");
                            String description = dashboardRow.getString("VC_DESCRIPTION");

                            // The I_VISIBLE value of the EXPORT_EXCEL_APPROVAL row sets
                            // emptyState's visibility: "1" shows it and any other value hides it.
                            if (attributeName.equals("EXPORT_EXCEL_APPROVAL")) {
                                if (visible.equals("1")) {
                                    fragment.emptyState.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.emptyState.setVisibility(View.GONE);
                                }
                            }

                            fragment.filteredList.add(new CorrectionConfig(attributeName, mandatory));
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            // Mode 1 appends the next page of rows to leaveList without clearing it.
            case 1: {
                JSONObject responseData = response.getJSONObject("AuthenticationResponse");
                String responseCode = responseData.getString("ResponseCode");
                String responseMessage = responseData.getString("ResponseMessage");
                String redirectScreen = responseData.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONArray leaveTable = requestDetails.getJSONArray("Table");

                    for (int i = 0; i < leaveTable.length(); i++) {
                        JSONObject leaveItem = leaveTable.getJSONObject(i);
                        JsonResponse leaveResponse = new JsonResponse(leaveItem);
                        fragment.leaveList.add(leaveResponse);
                    }

                    // A page with no rows sets isLoading to true.
                    if (leaveTable.length() == 0) {
                        fragment.isLoading = true;
                    }

                    fragment.adapter.notifyDataSetChanged();

                    ApprovalAdapter approvalAdapter = fragment.adapter;
                    // The adapter keeps three lists parallel to its items: a checked flag, a
                    // status code and a remark. Only the new tail is filled with the defaults
                    // false, "P" and "", so choices already made on earlier rows survive. For
                    // example, with 20 items and 10 states, indices 10 to 19 are added.
                    if (approvalAdapter.items.size() != approvalAdapter.checkedStates.size()) {
                        for (int i = approvalAdapter.checkedStates.size(); i < approvalAdapter.items.size(); i++) {
                            approvalAdapter.checkedStates.add(i, false);
                            approvalAdapter.statusCodes.add(i, "P");
                            approvalAdapter.remarks.add(i, "");
                        }
                        approvalAdapter.notifyDataSetChanged();
                    }

                    // Modes 1 and 2 stop the pull-to-refresh spinner on both the success and the
                    // error paths.
                    fragment.pullRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    fragment.pullRefresh.setRefreshing(false);

                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            // Mode 2 is a full reload that replaces leaveList and leaveStatusList.
            case 2: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    fragment.leaveList.clear();
                    // Both lists are cleared first, so a reload never stacks new rows or
                    // display-order entries on top of old ones.
                    fragment.leaveStatusList.clear();
                    JSONArray leaveTable = requestDetails.getJSONArray("Table");

                    for (int i = 0; i < leaveTable.length(); i++) {
                        JSONObject leaveItem = leaveTable.getJSONObject(i);
                        JsonResponse leaveResponse = new JsonResponse(leaveItem);
                        fragment.leaveList.add(leaveResponse);
                    }

                    JSONArray statusTable = requestDetails.getJSONArray("TBLDisplayOrder");

                    for (int i = 0; i < statusTable.length(); ) {
                        JSONObject statusItem = statusTable.getJSONObject(i);
                        // records TableName and DisplaySequence, then advances the index
                        i = JsonFieldHelper.addDisplayOrder(statusItem.getString("TableName"), statusItem.getString("DisplaySequence"),
                                fragment.leaveStatusList, i, 1);
                    }

                    if (fragment.leaveList.size() > 0) {
                        fragment.emptyText.setVisibility(View.GONE);
                        fragment.pullRefresh.setVisibility(View.VISIBLE);
                        fragment.adapter.notifyDataSetChanged();

                        // On reload, all three parallel lists are cleared and refilled for every
                        // item, so no earlier selection carries over. For example, 5 items give 5
                        // entries each of false, "P" and "".
                        ApprovalAdapter adapter = fragment.adapter;
                        adapter.checkedStates.clear();
                        adapter.statusCodes.clear();
                        adapter.remarks.clear();
                        for (int i = 0; i < adapter.items.size(); i++) {
                            adapter.checkedStates.add(i, false);
                            adapter.statusCodes.add(i, "P");
                            adapter.remarks.add(i, "");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rows, the empty message replaces the list, and the adapter's
                        // parallel lists are left as they were.
                        fragment.emptyText.setVisibility(View.VISIBLE);
                        fragment.pullRefresh.setVisibility(View.GONE);
                    }

                    fragment.pullRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    fragment.pullRefresh.setRefreshing(false);

                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            // Mode 3 reports the result of the bulk approval submit.
            case 3: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONArray actionResponse = requestDetails.getJSONArray("ActionResponse");

                    // Only the first ActionResponse row is read. An empty Result string counts as
                    // success, and any other value is shown as the message. An empty
                    // ActionResponse array shows nothing.
                    if (actionResponse.length() > 0) {
                        JSONObject actionResult = actionResponse.getJSONObject(0);
                        String result = actionResult.getString("Result");

                        if (result.equals("")) {
                            Toast.makeText(fragment.getActivity(), "Bulk submit was Successful", Toast.LENGTH_LONG).show();
                            // On success, the menu container activity is started with pageno 21
                            // and a slide-left animation.
                            Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 21);
                            fragment.startActivity(intent);
                            fragment.getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                        } else {
                            Toast.makeText(fragment.getActivity(), result, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            // The default mode handles the date-format reply and then sends the configuration
            // request.
            default: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");

                        // dateFormatPattern keeps the format exactly as sent. dateHint gets it in
                        // upper case, for example "dd/MM/yyyy" becomes "DD/MM/YYYY"; the filter
                        // fields show this text and the listeners compare against it to tell
                        // whether a date has been picked.
                        if (table.length() > 0) {
                            JSONObject tableRow = table.getJSONObject(0);
                            String dateFormat = tableRow.getString("DateFormat");
                            Leave_V1PendingApprover.dateFormatPattern = dateFormat;
                            Leave_V1PendingApprover.dateHint = dateFormat.toUpperCase();
                        }
                    }

                    SharedPreferences prefs = Leave_V1PendingApprover.sharedPreferences;
                    String url = AppConstants.baseUrl + AppConstants.inputTextColor;
                    JSONObject json = new JSONObject();
                    String description = fragment.getResources().getString(R.string.UnknowError);

                    // The body carries moduleId 13 and the fragment's session fields. Its reply
                    // goes to a mode 0 handler, so the leave-type lists and dashboard flags load
                    // only after the date format has been stored.
                    try {
                        json.accumulate("moduleId", "13");
                        json.accumulate("employeeId", fragment.employeeId);
                        json.accumulate("companyId", fragment.companyId);
                        json.accumulate("role", fragment.role);
                        json.accumulate("SessionKey", fragment.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ApiClient apiClient = new ApiClient(fragment.getActivity());
                    apiClient.postPinChange(url, json, new LeaveResponseHandler(fragment, 0));
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
        }
    }

    /**
     * Errors show resultCode as a toast. Only modes 1 and 2 stop the refresh spinner, matching the
     * modes whose success paths stop it.
     */
    @Override
    public final void onError(String resultCode, String error) {
        Toast.makeText(fragment.getActivity(), resultCode, Toast.LENGTH_LONG).show();
        if (this.mode == 1 || this.mode == 2) fragment.pullRefresh.setRefreshing(false);
    }
}
