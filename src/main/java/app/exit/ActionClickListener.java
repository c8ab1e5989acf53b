/*
 * Sends one of two API requests when a view is clicked, chosen by the action type fixed at
 * construction. Type 0 picks a page name from the adapter's infoList, splits the pipe-delimited
 * exitData into fields, and posts a request whose response goes to a DependentResponseListener
 * carrying those fields. Any other type posts a moduleId 9 request with exitData as the exit ID
 * and routes the response to a ResponseDispatcher bound to the adapter. Both paths only read the
 * adapter's session, employee, company, role, stage and flow fields, and the listener keeps no
 * state beyond its three final fields.
 */
package app.exit;

import android.content.Context;
import android.view.View;

import app.leave.models.TextPair2;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import reimbursement.DependentResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * StageListAdapter creates these listeners with 0 for action buttons and 1 for status values;
     * every non-zero value takes the default branch.
     */
    public final int actionType;
    public final StageListAdapter adapter;
    /**
     * For type 0 this must hold at least six pipe-separated fields; for other types it is sent
     * unchanged as exitID.
     */
    public final String exitData;

    public ActionClickListener(StageListAdapter adapter, String exitData, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.exitData = exitData;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        StageListAdapter adapter = this.adapter;
        String exitData = this.exitData;
        switch (type) {

            case 0: {

                String pageName = "";
                // The loop never breaks, so a later match overwrites an earlier one: with
                // INNER_PAGE entries "A" then "B", pageName ends as "B".
                for (int idx = 0; idx < adapter.infoList.size(); idx += 1) {
                    String pageType = ((TextPair2) adapter.infoList.get(idx)).second;
                    String value = ((TextPair2) adapter.infoList.get(idx)).first;

                    if (pageType.equals("INNER_PAGE"))
                        pageName = value;
                }

                // Fall back to the edit page when no inner page is configured
                if (pageName.equals("")) {
                    for (int idx2 = 0; idx2 < adapter.infoList.size(); idx2 += 1) {
                        String pageType2 = ((TextPair2) adapter.infoList.get(idx2)).second;
                        String value2 = ((TextPair2) adapter.infoList.get(idx2)).first;

                        if (pageType2.equals("EDIT"))
                            pageName = value2;
                    }
                }

                // The limit of -1 keeps trailing empty fields, so "E1|L2|||APPROVED|" yields six
                // parts with parts[5] equal to "". With fewer than six fields, parts[5] throws,
                // the outer catch swallows it, and no request is sent.
                String[] parts = exitData.split("\\|", -1);
                try {
                    String selectedLevel = parts[0];
                    String textValue4 = parts[1];
                    String textValue5 = parts[4];
                    String tabId2 = parts[5];

                    String apiUrl = AppConstants.baseUrl + AppConstants.apiPath;
                    Context tottContext = adapter.context;
                    tottContext.getResources().getString(R.string.empty_json);

                    JSONObject apiRequest = new JSONObject();
                    try {

                        // Each key is added once to a fresh object, so accumulate stores plain
                        // values here rather than arrays.
                        apiRequest.accumulate("moduleId", "1");
                        apiRequest.accumulate("subModuleId", "5");
                        apiRequest.accumulate("exitID", selectedLevel);
                        apiRequest.accumulate("empId", adapter.employeeId);
                        apiRequest.accumulate("companyId", adapter.companyId);
                        apiRequest.accumulate("stageID", adapter.stageId);
                        apiRequest.accumulate("flowType", adapter.flowType);
                        apiRequest.accumulate("level", textValue4);
                        apiRequest.accumulate("role", adapter.role);
                        apiRequest.accumulate("SessionKey", adapter.sessionKey);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The callback gets this listener, exit ID, level, fields 4 and 5 of exitData
                    // and the chosen page name; fields 2 and 3 are never read.
                    DependentResponseListener callbackListener = new DependentResponseListener(
                            this, selectedLevel, textValue4, textValue5, tabId2, pageName, 1);

                    ApiClient apiClient = new ApiClient(tottContext);
                    apiClient.postPinChange(apiUrl, apiRequest, callbackListener);

                } catch (Exception e2) {
                    // Any failure, including a short exitData, is only printed, so a click can end
                    // without a request and without feedback.
                    e2.printStackTrace();
                }
                break;
            }

            default: {
                StageListAdapter adapter3 = adapter;
                String apiUrl2 = AppConstants.baseUrl + AppConstants.apiPath;
                Context tottContext2 = adapter3.context;
                tottContext2.getResources().getString(R.string.empty_json);

                JSONObject apiRequest2 = new JSONObject();
                try {

                    // Unlike type 0, this request carries no subModuleId, flowType or level.
                    apiRequest2.accumulate("moduleId", "9");
                    apiRequest2.accumulate("empId", adapter3.employeeId);
                    apiRequest2.accumulate("companyId", adapter3.companyId);
                    apiRequest2.accumulate("role", adapter3.role);
                    apiRequest2.accumulate("exitID", exitData);
                    apiRequest2.accumulate("stageID", adapter3.stageId);
                    apiRequest2.accumulate("SessionKey", adapter3.sessionKey);

                } catch (JSONException e3) {
                    e3.printStackTrace();
                }

                // The response is handled by a ResponseDispatcher created with code 11 and this
                // adapter.
                ResponseDispatcher dispatcher = new ResponseDispatcher(11, adapter3);
                ApiClient apiClient2 = new ApiClient(tottContext2);
                apiClient2.postPinChange(apiUrl2, apiRequest2, dispatcher);
                break;
            }
        }
    }
}
