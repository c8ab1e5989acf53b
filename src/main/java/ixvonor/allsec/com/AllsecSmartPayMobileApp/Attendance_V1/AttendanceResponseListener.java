/*
 * Handles server responses for the attendance approval list held by AttendancePendingFragment. The
 * request type fixed at construction selects the branch. Type 0 adds a further page of rows and
 * type 1 rebuilds the list together with display order, correction config and correction types.
 * Type 2 reads the date format, and any other value reports the result of a bulk action. Every
 * branch first reads AuthenticationResponse. A code other than "200" shows the message and logs
 * the user out when the redirect screen is "Login". Per-row state is kept in parallel lists on the
 * adapter: checked flag, status, remarks, in time and out time. The code extends or rebuilds these
 * lists to match the adapter's items.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actions.CorrectionApprovalAdapter;
import app.data.CorrectionConfig;
import app.employee.CodePair;
import app.employee.JsonResponse;
import app.util.StringUtils;

/**
 * Handles the server responses of the attendance approval fragment; {@code requestType}
 * tells which request the response belongs to.
 */
public final class AttendanceResponseListener implements selectedValues.ResponseListener2 {
    /**
     * 0 is a paging load, 1 a full reload, 2 a date format fetch, and any other value a bulk
     * action.
     */
    public final int requestType;
    /**
     * The fragment whose lists, views and adapter each response updates. Its activity is used for
     * toasts, logout and navigation.
     */
    public final AttendancePendingFragment fragment;

    public AttendanceResponseListener(AttendancePendingFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    /**
     * Every request type shows result1 as a long toast; a reload also stops the refresh indicator.
     */
    @Override
    public void onError(String result1, String result2) {
        // The toast is the same for every type. Only the state reset differs.
        switch (requestType) {
            case 0:
                Toast.makeText(fragment.getActivity(), result1, Toast.LENGTH_LONG).show();
                // Clearing isLoading lets the fragment ask for the page again.
                fragment.isLoading = false;
                break;
            case 1:
                Toast.makeText(fragment.getActivity(), result1, Toast.LENGTH_LONG).show();
                // Stops the pull-to-refresh spinner so it does not keep spinning after a failed
                // reload.
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                Toast.makeText(fragment.getActivity(), result1, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(fragment.getActivity(), result1, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, so a response without
     * a required key ends here and the exception propagates to the caller.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (requestType) {
            case 0: {
                // All four branches read these three fields before anything else, so each of them
                // is required in every response.
                JSONObject authenticationResponseObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponseObject.getString("ResponseCode");
                String responseMessage = authenticationResponseObject.getString("ResponseMessage");
                String redirect = authenticationResponseObject.getString("RedirectScreen");
                // The response code is compared as text, so only exactly "200" counts as success.
                if (responseCode.equals("200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    JSONObject ds = details.getJSONObject("DashboardDetails");
                    JSONArray ja = ds.getJSONArray("Table");
                    // The loop index advances by the helper's return value. Each row is passed
                    // with fragment.employeeNames and a step of 1.
                    int len = ja.length();
                    // each row is appended by the helper, which also returns the next index
                    for (int i = 0; i < len; i = StringUtils.addJsonAndAdvance(ja.getJSONObject(i), fragment.employeeNames, i, 1)) {
                    }
                    // isLoading, set while a page is asked for, stays true only when a page
                    // comes back empty.
                    fragment.isLoading = false;
                    if (ja.length() == 0) {
                        fragment.isLoading = true;
                    }
                    // The list is refreshed once for the new items and again below after the
                    // per-row state lists have been extended.
                    fragment.adapter.notifyDataSetChanged();
                    CorrectionApprovalAdapter adapter = fragment.adapter;
                    // Only rows past the current state size get defaults, so choices on earlier
                    // rows survive paging. For example, 20 items and 10 states fill indexes 10 to
                    // 19 with FALSE, "P", "" and the two times.
                    if (adapter.items.size() != adapter.checkedStates.size()) {
                        int i2 = adapter.checkedStates.size();
                        while (i2 < adapter.items.size()) {
                            adapter.checkedStates.add(i2, Boolean.FALSE);
                            adapter.statuses.add(i2, "P");
                            adapter.remarks.add(i2, "");
                            // Each adapter item must be a JsonResponse, or this cast throws
                            // ClassCastException.
                            JSONObject jsonObject = ((JsonResponse) adapter.items.get(i2)).json;
                            String inTime = "";
                            // A missing key and a JSON null both leave the time as "". For a JSON
                            // null value getString returns the text "null", which is replaced
                            // below.
                            if (jsonObject.has("Approved In Time")) {
                                try {
                                    inTime = jsonObject.getString("Approved In Time");
                                    if (inTime.equals("null")) {
                                        inTime = "";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String outTime = "";
                            if (jsonObject.has("Approved Out Time")) {
                                try {
                                    outTime = jsonObject.getString("Approved Out Time");
                                    if (outTime.equals("null")) {
                                        outTime = "";
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            // The in time goes into history and the out time into filteredItems at
                            // the same index as the row.
                            adapter.history.add(i2, inTime);
                            adapter.filteredItems.add(i2, outTime);
                            i2 += 1;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    // The logout happens only when the server names the Login screen. Other
                    // failures just show the message.
                    if (redirect.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            case 1: {
                JSONObject authenticationResponseObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponseObject.getString("ResponseCode");
                String responseMessage = authenticationResponseObject.getString("ResponseMessage");
                String redirect = authenticationResponseObject.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    // Names and ids are cleared first, so a reload replaces the list rather than
                    // adding to it.
                    fragment.employeeNames.clear();
                    fragment.employeeIds.clear();
                    JSONObject ds = details.getJSONObject("DashboardDetails");
                    JSONArray ja = ds.getJSONArray("Table");
                    int len = ja.length();
                    for (int i = 0; i < len; i = StringUtils.addJsonAndAdvance(ja.getJSONObject(i), fragment.employeeNames, i, 1)) {
                    }
                    JSONArray ja2 = ds.getJSONArray("TBLDisplayOrder");
                    int len2 = ja2.length();
                    String tableName;
                    String displaySequence;
                    // The update clause runs after the body, so it receives the TableName and
                    // DisplaySequence just read from row i2, together with fragment.employeeIds
                    // and a step of 1.
                    for (int i2 = 0; i2 < len2; i2 = JsonFieldHelper.addDisplayOrder(tableName, displaySequence, fragment.employeeIds, i2, 1)) {
                        JSONObject job2 = ja2.getJSONObject(i2);
                        tableName = job2.getString("TableName");
                        displaySequence = job2.getString("DisplaySequence");
                    }
                    // CorrectionConfig is required, but its Table is optional. extraParams is
                    // cleared only when Table is present, so without it the previous config stays.
                    JSONObject correctionConfigObject = details.getJSONObject("CorrectionConfig");
                    if (correctionConfigObject.has("Table")) {
                        fragment.extraParams.clear();
                        JSONArray ja3 = correctionConfigObject.getJSONArray("Table");
                        int len3 = ja3.length();
                        for (int i3 = 0; i3 < len3; i3++) {
                            JSONObject job2 = ja3.getJSONObject(i3);
                            String vcAttributeName = job2.getString("VC_ATTRIBUTE_NAME");
                            String iMandatory = job2.getString("I_MANDATORY");
                            String visible = job2.getString("I_VISIBLE");
                            String vcDescription = job2.getString("VC_DESCRIPTION");
                            // Only the EXPORT_EXCEL_APPROVAL row changes the view: an I_VISIBLE of
                            // "1" shows loadingView and any other value hides it. Every row, this
                            // one included, is still added to extraParams.
                            if (vcAttributeName.equals("EXPORT_EXCEL_APPROVAL")) {
                                if (visible.equals("1")) {
                                    fragment.loadingView.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.loadingView.setVisibility(View.GONE);
                                }
                            }
                            // Only the attribute name and the mandatory flag are kept. Visibility
                            // and description are not stored.
                            fragment.extraParams.add(new CorrectionConfig(vcAttributeName, iMandatory));
                        }
                    }
                    // CorrectionType and its Table are both optional. When either is missing, the
                    // previous filter lists stay.
                    if (details.has("CorrectionType")) {
                        JSONObject correctionTypeObject = details.getJSONObject("CorrectionType");
                        if (correctionTypeObject.has("Table")) {
                            JSONArray ja4 = correctionTypeObject.getJSONArray("Table");
                            fragment.selectedFlags.clear();
                            fragment.selectedRemarks.clear();
                            // "All" is always the first entry of both lists, so the rows from the
                            // server start at index 1.
                            fragment.selectedFlags.add("All");
                            fragment.selectedRemarks.add(new CodePair("All", ""));
                            int len4 = ja4.length();
                            String sText;
                            String sValue;
                            // S_TEXT goes into selectedFlags in the body, and the update passes
                            // the S_TEXT and S_VALUE pair to the helper with selectedRemarks. Two
                            // rows give three entries in each list, counting "All".
                            for (int i4 = 0; i4 < len4; i4 = StringUtils.addPairAndAdvance(sText, sValue, fragment.selectedRemarks, i4, 1)) {
                                JSONObject job4 = ja4.getJSONObject(i4);
                                sText = job4.getString("S_TEXT");
                                sValue = job4.getString("S_VALUE");
                                fragment.selectedFlags.add(sText);
                            }
                        }
                    }
                    // An empty name list shows the no-record text and hides the list instead.
                    if (fragment.employeeNames.size() > 0) {
                        fragment.tvNoRecordFound.setVisibility(View.GONE);
                        fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                        fragment.adapter.notifyDataSetChanged();
                        CorrectionApprovalAdapter adapter = fragment.adapter;
                        // All five per-row lists are emptied so they can be rebuilt for the new
                        // items.
                        adapter.checkedStates.clear();
                        adapter.statuses.clear();
                        adapter.remarks.clear();
                        adapter.history.clear();
                        adapter.filteredItems.clear();
                        if (adapter.items.size() != adapter.checkedStates.size()) {
                            // Filling starts at index 0 on the lists emptied above. It runs only
                            // when the sizes differ.
                            int i2 = 0;
                            while (i2 < adapter.items.size()) {
                                adapter.checkedStates.add(i2, Boolean.FALSE);
                                adapter.statuses.add(i2, "P");
                                adapter.remarks.add(i2, "");
                                JSONObject jsonObject = ((JsonResponse) adapter.items.get(i2)).json;
                                String inTime = "";
                                if (jsonObject.has("Approved In Time")) {
                                    try {
                                        inTime = jsonObject.getString("Approved In Time");
                                        if (inTime.equals("null")) {
                                            inTime = "";
                                        }
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                                String outTime = "";
                                if (jsonObject.has("Approved Out Time")) {
                                    try {
                                        outTime = jsonObject.getString("Approved Out Time");
                                        if (outTime.equals("null")) {
                                            outTime = "";
                                        }
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }
                                adapter.history.add(i2, inTime);
                                adapter.filteredItems.add(i2, outTime);
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        fragment.tvNoRecordFound.setVisibility(View.VISIBLE);
                        fragment.swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // The spinner is stopped on both success paths, whether rows came back or not.
                    fragment.swipeRefreshLayout.setRefreshing(false);
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    // Stopped before a possible logout, so the spinner does not stay on if the
                    // screen remains visible.
                    fragment.swipeRefreshLayout.setRefreshing(false);
                    if (redirect.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            case 2: {
                JSONObject authenticationResponseObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponseObject.getString("ResponseCode");
                String responseMessage = authenticationResponseObject.getString("ResponseMessage");
                String redirect = authenticationResponseObject.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    // The date format changes only when Table exists and has at least one row.
                    // Otherwise the current static values stay.
                    if (details.has("Table")) {
                        JSONArray ja = details.getJSONArray("Table");
                        if (ja.length() > 0) {
                            JSONObject job = ja.getJSONObject(0);
                            AttendancePendingFragment.defaultDateFormat = job.getString("DateFormat");
                            // upperDateFormat is taken from the server text before the fallback
                            // below, so it never reflects the default. For "dd-MMM-yyyy" it
                            // becomes "DD-MMM-YYYY". Both fields are static and shared by every
                            // fragment instance.
                            AttendancePendingFragment.upperDateFormat = AttendancePendingFragment.defaultDateFormat.toUpperCase();
                            // An empty or "null" server value falls back to "dd/MM/yyyy".
                            AttendancePendingFragment.defaultDateFormat = (AttendancePendingFragment.defaultDateFormat.equals("") || AttendancePendingFragment.defaultDateFormat.equals("null")) ? "dd/MM/yyyy" : AttendancePendingFragment.defaultDateFormat;
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }
            default: {
                JSONObject authenticationResponseObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponseObject.getString("ResponseCode");
                String responseMessage = authenticationResponseObject.getString("ResponseMessage");
                String redirect = authenticationResponseObject.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    // ActionStatus is required on success. Only its first row is read, and an
                    // empty array produces no message at all.
                    JSONArray ja5 = details.getJSONArray("ActionStatus");
                    if (ja5.length() > 0) {
                        JSONObject job5 = ja5.getJSONObject(0);
                        String resultMessage = job5.getString("ResultMessage");
                        if (resultMessage.equals("")) {
                            // An empty ResultMessage means the bulk action succeeded. The app then
                            // opens the menu container with a pageno extra of 19.
                            Toast.makeText(fragment.getActivity(), "Bulk action was Successful", Toast.LENGTH_LONG).show();
                            Intent in=new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                            in.putExtra("pageno",19);
                            fragment.getActivity().startActivity(in);

                        } else {
                            // A non-empty result message is shown as the error text, and the
                            // screen stays where it is.
                            Toast.makeText(fragment.getActivity(), resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
            }
        }
    }
}
