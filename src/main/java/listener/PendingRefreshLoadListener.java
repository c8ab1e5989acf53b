/*
 * Rebuilds the fragment's shared lists on a full reload. A 200 clears the rows, the display order
 * and both filter lists, then refills each one from its own section of RequestDetails. It then
 * shows either the empty text or the list and notifies the adapter. Any other code shows the
 * message and may log the user out.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.employee.CodePair;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import app.core.common.shared.model.dynamic.AttendanceRecord;
import app.core.common.shared.model.dynamic.DisplayOrderItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/**
 * The reply of the first page: the rows, the display order and the export dialog's filter choices
 * ("All" first, then each DashboardCountAndFilter Table2 row) are rebuilt, and the export button
 * follows the EXPORT_EXCEL_DASHBOARD setting. With no rows the empty text replaces the list.
 */
public final class PendingRefreshLoadListener implements selectedValues.ResponseListener2 {
    public final Leave_V1PendingEmployee fragment;

    public PendingRefreshLoadListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
        if (authenticationResponse.getString("ResponseCode").equals("200")) {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            // All four lists are cleared before parsing, so a reload replaces the old entries
            // instead of appending to them. A reply that lacks a section leaves that list empty.
            fragment.pendingLeaves.clear();
            fragment.leaveRecords.clear();
            fragment.selectedNames.clear();
            fragment.selectableItems.clear();
            if (requestDetails.has("DashboardCountAndFilter")) {
                JSONObject filter = requestDetails.getJSONObject("DashboardCountAndFilter");
                if (filter.has("Table2")) {
                    JSONArray options = filter.getJSONArray("Table2");
                    // "All" is added only when Table2 exists. Both lists grow together, so they
                    // stay index-aligned: position 0 is All and position k+1 is Table2 row k.
                    fragment.selectedNames.add("All");
                    fragment.selectableItems.add(new CodePair("All", ""));
                    for (int k = 0; k < options.length(); k++) {
                        JSONObject option = options.getJSONObject(k);
                        fragment.selectedNames.add(option.getString("TEXTFIELD"));
                        fragment.selectableItems.add(new CodePair(option.getString("TEXTFIELD"), option.getString("VALUEFIELD")));
                    }
                }
            }
            if (requestDetails.has("DashboardConfiguration")) {
                JSONObject configuration = requestDetails.getJSONObject("DashboardConfiguration");
                if (configuration.has("Table")) {
                    JSONArray table = configuration.getJSONArray("Table");
                    for (int j = 0; j < table.length(); j++) {
                        JSONObject row = table.getJSONObject(j);
                        // Only the EXPORT_EXCEL_DASHBOARD row is acted on. An I_VISIBLE of "1"
                        // shows the button and any other value hides it. With no such row the
                        // button keeps its visibility, and if several rows match, the last one
                        // wins.
                        if (row.getString("VC_ATTRIBUTE_NAME").equals("EXPORT_EXCEL_DASHBOARD")) {
                            fragment.exportButton.setVisibility(row.getString("I_VISIBLE").equals("1") ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
            // getJSONObject throws when DashboardDetails is absent, so unlike the optional
            // sections above, this one is required.
            JSONObject dashboardDetails = requestDetails.getJSONObject("DashboardDetails");
            if (dashboardDetails.has("Table")) {
                JSONArray table = dashboardDetails.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    // Each row is wrapped as one record, kept in reply order.
                    fragment.pendingLeaves.add(new AttendanceRecord(table.getJSONObject(i)));
                }
            }
            if (dashboardDetails.has("TBLDisplayOrder")) {
                JSONArray displayOrder = dashboardDetails.getJSONArray("TBLDisplayOrder");
                for (int i = 0; i < displayOrder.length(); i++) {
                    // Each entry keeps its table name and its DisplaySequence string as read,
                    // without parsing them.
                    DisplayOrderItem item = new DisplayOrderItem();
                    item.tableName = displayOrder.getJSONObject(i).getString("TableName");
                    item.columns = displayOrder.getJSONObject(i).getString("DisplaySequence");
                    fragment.leaveRecords.add(item);
                }
            }
            // Exactly one of the empty text and the list ends up visible.
            if (fragment.pendingLeaves.size() > 0) {
                fragment.noRecordText.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.noRecordText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            }
            // This runs even when no rows came back, so the adapter also learns that the cleared
            // items are gone.
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), authenticationResponse.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
            if (authenticationResponse.getString("RedirectScreen").equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
        // This runs after both branches, so the spinner stops whether or not the server accepted
        // the request.
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onError(String message, String title) {
        // The spinner is stopped on a failed request as well, before the message is shown.
        fragment.swipeRefresh.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
