/*
 * Turns server replies for SeparationListFragment into list data. Kind 0 handles the full load. It
 * stores display order, menu entries, action headers and status colours on the fragment and its
 * listAdapterHelper, then appends grid rows to itemsList and shows either the list or the empty
 * view. Any other kind appends only further grid rows, and sets hasNextPage when a reply brings
 * none. Both kinds show the message on a non-"200" code and log out on a "Login" redirect. Only
 * kind 0 stops the pull-to-refresh indicator, and it does so on errors as well.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.leave.util.LeaveDateResponseHandler;
import app.leave.models.TextPair;
import app.leave.models.TextPair2;
import app.leave.models.TextTriple;
import app.employee.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GridDataResponseHandler implements selectedValues.ResponseListener2 {
    public final SeparationListFragment fragment;
    public final int kind;

    public GridDataResponseHandler(SeparationListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, String errorTitle) {
        // Only kind 0 stops the refresh indicator on error. Other kinds leave it as it is.
        switch (kind) {
            case 0:
                Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                fragment.pullToRefresh.setRefreshing(false);
                break;
            default:
                Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0: {
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResp.getString("ResponseCode");
                String message = authResp.getString("ResponseMessage");
                String redirectScreen = authResp.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject reqDetails = response.getJSONObject("RequestDetails");
                    // The reply must contain Count. A missing key makes getJSONObject throw before
                    // any data is stored.
                    reqDetails.getJSONObject("Count");
                    JSONObject gridData = reqDetails.getJSONObject("GridData");
                    JSONArray orderArr = gridData.getJSONArray("TBLDisplayOrder");
                    // The loop has no increment clause; i moves only through the index the helper
                    // returns.
                    for (int i = 0; i < orderArr.length(); ) {
                        JSONObject obj = orderArr.getJSONObject(i);
                        // shared helper stores the table's display order and returns the next index
                        i = JsonFieldHelper.addDisplayOrder(obj.getString("TableName"), obj.getString("DisplaySequence"),
                                fragment.selectedItems, i, 1);
                    }

                    // Menu entries are appended to attachments without clearing it first.
                    JSONArray dashArr = reqDetails.getJSONObject("DashbordMenu").getJSONArray("Table");
                    for (int i = 0; i < dashArr.length(); i++) {
                        JSONObject obj = dashArr.getJSONObject(i);
                        String desc = obj.getString("Description").trim();
                        String page = JsonFieldHelper.getTrimmedString(obj, "Page", "Action");
                        TextPair2 menuItem = new TextPair2();
                        menuItem.first = desc;
                        menuItem.second = page;
                        fragment.attachments.add(menuItem);
                    }

                    JSONObject customCfg = reqDetails.getJSONObject("CustomConfig");
                    JSONArray actions = customCfg.getJSONArray("Table");
                    ArrayList<TextPair> actionList = new ArrayList<>();
                    // Each action row becomes a pair of header and key column, in server order.
                    for (int i = 0; i < actions.length(); i++) {
                        JSONObject obj = actions.getJSONObject(i);
                        obj.getString("ActionText");
                        String actionHeader = obj.getString("ActionHeader");
                        String keyCol = obj.getString("KeyColumn");
                        TextPair action = new TextPair();
                        action.first = actionHeader;
                        action.second = keyCol;
                        actionList.add(action);
                    }
                    // The action list replaces listAdapterHelper.items rather than adding to it.
                    fragment.listAdapterHelper.items = actionList;

                    ArrayList<LeaveDateResponseHandler> popups = new ArrayList<>();
                    JSONArray tbl1 = customCfg.getJSONArray("Table1");
                    for (int i = 0; i < tbl1.length(); i++) {
                        JSONObject obj = tbl1.getJSONObject(i);
                        obj.getString("Screen");
                        obj.getString("Parameter");
                        popups.add(new LeaveDateResponseHandler());
                    }
                    fragment.listAdapterHelper.getClass();

                    ArrayList<TextTriple> statusList = new ArrayList<>();
                    JSONArray tbl2 = customCfg.getJSONArray("Table2");
                    for (int i = 0; i < tbl2.length(); i++) {
                        JSONObject obj = tbl2.getJSONObject(i);
                        // Header, status and colour code are trimmed before being stored.
                        String header = obj.getString("Header").trim();
                        String status = obj.getString("Staus").trim();
                        String colorCode = obj.getString("ColourCode").trim();
                        obj.getString("PopupModuleId");
                        TextTriple statusItem = new TextTriple();
                        statusItem.first = header;
                        statusItem.second = status;
                        statusItem.third = colorCode;
                        statusList.add(statusItem);
                    }
                    // The status triples replace listAdapterHelper.extras.
                    fragment.listAdapterHelper.extras = statusList;

                    // Grid rows are read only when the first display-order entry names "Table".
                    // Otherwise itemsList and the views stay as they were.
                    if (orderArr.length() > 0 && orderArr.getJSONObject(0).getString("TableName").trim().equals("Table")) {
                        JSONArray gridRows = gridData.getJSONArray("Table");
                        for (int i = 0; i < gridRows.length(); i++) {
                            JSONObject obj = gridRows.getJSONObject(i);
                            // Each grid row is wrapped whole in a JsonResponse and appended after
                            // any rows already loaded.
                            JsonResponse credential = new JsonResponse(obj);
                            fragment.itemsList.add(credential);
                        }
                        // An empty result shows emptyView and hides pullToRefresh. A non-empty one
                        // only notifies the adapter and does not hide emptyView again.
                        if (fragment.itemsList.size() > 0) {
                            fragment.listAdapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.pullToRefresh.setVisibility(View.GONE);
                        }
                    }
                    // The refresh indicator is stopped here on the "200" path.
                    fragment.pullToRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                    fragment.pullToRefresh.setRefreshing(false);
                    if (redirectScreen.equals("Login")) new SlidingDrawer().userLogout(fragment.getActivity());
                }
                break;
            }
            default: {
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResp.getString("ResponseCode");
                String message = authResp.getString("ResponseMessage");
                String redirectScreen = authResp.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject gridData = response.getJSONObject("RequestDetails").getJSONObject("GridData");
                    JSONArray orderArr = gridData.getJSONArray("TBLDisplayOrder");
                    // Further pages use the same "Table" check as the first load.
                    if (orderArr.length() > 0 && orderArr.getJSONObject(0).getString("TableName").trim().equals("Table")) {
                        JSONArray gridRows = gridData.getJSONArray("Table");
                        for (int i = 0; i < gridRows.length(); i++) {
                            JSONObject obj = gridRows.getJSONObject(i);
                            JsonResponse credential = new JsonResponse(obj);
                            fragment.itemsList.add(credential);
                        }
                        // An empty page sets hasNextPage to true. A non-empty page leaves it
                        // unchanged.
                        if (gridRows.length() == 0) fragment.hasNextPage = true;
                        // The adapter is notified for empty and non-empty pages alike.
                        fragment.listAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) new SlidingDrawer().userLogout(fragment.getActivity());
                }
                break;
            }
        }
    }
}
