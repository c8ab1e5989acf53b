/*
 * Handles the JSON replies to the leave list requests that LeaveListFragment makes, with mode
 * choosing the handling. Every mode first reads AuthenticationResponse. Any code other than 200
 * shows the message as a toast and logs the user out when RedirectScreen is Login. Mode 0 answers
 * the first request and only updates the shared date format. Mode 1 appends rows to the existing
 * list. Any other mode, used by loadLeaveRequests, clears and rebuilds the rows, status options,
 * display order and export button state. A missing required key makes a getter throw JSONException
 * out of onResponse.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import selectedValues.ResponseListener2;
import helpers.ListHelpers;
import app.employee.CodePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveResponseListener implements ResponseListener2 {
    /**
     * 0, 1, or any other value for the full reload; it is fixed at construction.
     */
    public final int mode;
    public final LeaveListFragment fragment;

    public LeaveResponseListener(LeaveListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

   /**
    * Mode 0 only shows the message; the other modes also stop the refresh spinner.
    */
   @Override
  public final void onError(String message, String type) {
        switch (mode) {
            case 0: {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                fragment.swipeRefresh.setRefreshing(false);
                break;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authenticationResponse.getString("ResponseCode");
                String ResponseMessage = authenticationResponse.getString("ResponseMessage");
                String RedirectScreen = authenticationResponse.getString("RedirectScreen");


                if (ResponseCode.equals("200")) {

                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    if (requestDetails.has("Table")) {
                        JSONArray dashboardDataArray = requestDetails.getJSONArray("Table");

                        // Only the first row is read. Its DateFormat replaces the static format
                        // and the placeholder is recomputed, e.g. MM-dd-yyyy gives MM-DD-YYYY,
                        // which FilterClickListener and searchLeaves compare against.
                        if (dashboardDataArray.length() > 0) {
                            JSONObject data = dashboardDataArray.getJSONObject(0);
                            LeaveListFragment.dateFormat = data.getString("DateFormat");
                            LeaveListFragment.emptyDateText = LeaveListFragment.dateFormat.toUpperCase();
                        }

                    }
                } else {

                    Toast.makeText(fragment.getActivity(), ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }

                }

                break;
            }
            // Appends without clearing, so rows already shown stay and the new rows follow them.
            case 1: {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authenticationResponse.getString("ResponseCode");
                String ResponseMessage = authenticationResponse.getString("ResponseMessage");
                String RedirectScreen = authenticationResponse.getString("RedirectScreen");


                if (ResponseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONObject dashboardConfiguration = requestDetails.getJSONObject("DashboardConfiguration");
                    JSONObject dashboardData = requestDetails.getJSONObject("DashboardDetails");


                    if (dashboardData.has("Table")) {
                        JSONArray table = dashboardData.getJSONArray("Table");
                        int i = 0;
                        while (i < table.length()) {
                            // addRow returns the next index; the loop has no increment of its own.
                            i = ListHelpers.addRow(table.getJSONObject(i), fragment.leaveList, i, 1);
                        }

                        // Check if the table is empty
                        if (table.length() == 0) {
                            // listEmpty is set when a reply brings no rows and is not reset here
                            // when rows arrive.
                            fragment.listEmpty = true;
                        }

                        // Notify the adapter about the data change
                        fragment.leaveAdapter.notifyDataSetChanged();
                    }
                    // The spinner is stopped on success and also in the error branch.
                    fragment.swipeRefresh.setRefreshing(false);
                } else {

                    Toast.makeText(fragment.getActivity(), ResponseMessage, Toast.LENGTH_LONG).show();
                    fragment.swipeRefresh.setRefreshing(false);
                    if (RedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }

                }
                break;
            }
            default: {
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = authenticationResponse.getString("ResponseCode");
                String ResponseMessage = authenticationResponse.getString("ResponseMessage");
                String RedirectScreen = authenticationResponse.getString("RedirectScreen");


                if (ResponseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    // All four lists are cleared before refilling, so repeated refreshes do not
                    // duplicate rows or filter options.
                    fragment.leaveList.clear();
                    fragment.displayOrderList.clear();
                    fragment.statusLabels.clear();
                    fragment.statusOptions.clear();

                    JSONObject DashboardCountAndFilter = requestDetails.getJSONObject("DashboardCountAndFilter");
                    if (DashboardCountAndFilter.has("Table2")) {
                        JSONArray statusArray = DashboardCountAndFilter.getJSONArray("Table2");
                        // The leading All entry has an empty code. For example, one Table2 row
                        // with TEXTFIELD Pending and VALUEFIELD P gives the labels All, Pending,
                        // with the All pair first in statusOptions.
                        fragment.statusLabels.add("All");  // Add default "All" value
                        fragment.statusOptions.add(new CodePair("All", ""));  // Add default "All" value

                        int k = 0;
                        while (k < statusArray.length()) {
                            JSONObject statusObject = statusArray.getJSONObject(k);
                            String RawLabel = statusObject.getString("TEXTFIELD");
                            String RawValue = statusObject.getString("VALUEFIELD");
                            fragment.statusLabels.add(RawLabel);
                            // addOption returns the next index, which is the only way this loop
                            // advances.
                            k = ListHelpers.addOption(RawLabel, RawValue, fragment.statusOptions, k, 1);
                        }
                    }

                    JSONObject dashboardConfiguration = requestDetails.getJSONObject("DashboardConfiguration");
                    if (dashboardConfiguration.has("Table")) {
                        JSONArray table = dashboardConfiguration.getJSONArray("Table");
                        // Skip the leading "REVOKE_OPTION" entries; the position is not used
                        for (int i = 0; i < table.length(); i++) {
                            JSONObject jsonObject = table.getJSONObject(i);
                            String attributeName = jsonObject.getString("VC_ATTRIBUTE_NAME");
                            if (!attributeName.equals("REVOKE_OPTION")) {
                                break;
                            }
                        }
                        // If several EXPORT_EXCEL_DASHBOARD rows exist, the last one decides; if
                        // there are none, the button keeps its current visibility.
                        for (int j = 0; j < table.length(); j++) {
                            JSONObject tableObject = table.getJSONObject(j);
                            String attributeName = tableObject.getString("VC_ATTRIBUTE_NAME");
                            String intValue = tableObject.getString("I_VISIBLE");
                            if (attributeName.equals("EXPORT_EXCEL_DASHBOARD")) {
                                if (intValue.equals("1")) {
                                    fragment.exportButton.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.exportButton.setVisibility(View.GONE);
                                }
                            }


                        }
                    }

                    JSONObject dashboardData = requestDetails.getJSONObject("DashboardDetails");
                    if (dashboardData.has("Table")) {
                        JSONArray table = dashboardData.getJSONArray("Table");
                        int i = 0;
                        while (i < table.length()) {
                            i = ListHelpers.addRow(table.getJSONObject(i), fragment.leaveList, i, 1);
                        }
                    }

                    // Process TBLDisplayOrder
                    if (dashboardData.has("TBLDisplayOrder")) {
                        JSONArray displayOrderArray = dashboardData.getJSONArray("TBLDisplayOrder");
                        int idx = 0;
                        while (idx < displayOrderArray.length()) {
                            JSONObject displayOrderObject = displayOrderArray.getJSONObject(idx);
                            String TableName = displayOrderObject.getString("TableName");
                            String DisplaySequence = displayOrderObject.getString("DisplaySequence");
                            // addDisplayOrder returns the next index and fills displayOrderList,
                            // which the adapter holds by reference.
                            idx = JsonFieldHelper.addDisplayOrder(TableName, DisplaySequence, fragment.displayOrderList, idx, 1);
                        }
                    }

                    // An empty result hides the whole refresh layout and shows emptyView; the
                    // adapter is notified only when there are rows.
                    if (fragment.leaveList.size() > 0) {
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.swipeRefresh.setVisibility(View.VISIBLE);
                        fragment.leaveAdapter.notifyDataSetChanged();
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.swipeRefresh.setVisibility(View.GONE);
                    }
                    fragment.swipeRefresh.setRefreshing(false);
                } else {

                    Toast.makeText(fragment.getActivity(), ResponseMessage, Toast.LENGTH_LONG).show();
                    fragment.swipeRefresh.setRefreshing(false);
                    if (RedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }

                }
                break;
            }
        }

    }

}
