/*
 * Reads the server replies for the pending-to-submit fragment and writes the results into that
 * fragment's shared state. Both branches first read authenticationResponse. A responseCode of
 * "200" means success; anything else shows the message and logs out when redirectScreen is
 * "Login". The delete branch clears the selected claim and shows an OK dialog per requestDetails
 * entry, wired to DialogOptionClickListener operation 0. The list branch fills the tab counters,
 * rebuilds the claim rows with "null" text turned into empty strings, and installs a new adapter
 * with one unselected entry per claim, which the long-press and toolbar listeners later work on.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.trf.attachment.StatusListAdapter;
import app.reimbursement.model.ClaimItem;
import app.reimbursement.model.SelectableItem;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

// Handles the pending-to-submit responses: operation 0 is the claim delete result, any other the dashboard list.
public final class EmployeeDashboardCallback implements ResponseListener2 {
    /**
     * 0 marks a claim delete reply; any other value marks the dashboard list load, in onResponse
     * and onError alike.
     */
    public final int operation;
    public final ERSEmployee_PendingtoSubmitFragmet fragment;

    public EmployeeDashboardCallback(ERSEmployee_PendingtoSubmitFragmet fragment, int operation) {
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject responseDetails) throws JSONException {
        switch (operation) {
            case 0: {
                // Every key read here must exist; a missing one throws JSONException out of
                // onResponse before any state changes.
                JSONObject authenticationResponse =  responseDetails.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String responseRedirectScreen = authenticationResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {

                    // Cleared before the dialogs appear, so opening the panel no longer reselects
                    // the deleted claim.
                    fragment.selected_claim_no="";
                    JSONArray requestDetails = responseDetails.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject jsonObject = requestDetails.getJSONObject(i);
                        String code = jsonObject.getString("responseCode");
                        String message = jsonObject.getString("responseMessage");
                        final String redirectScreen = jsonObject.getString("redirectScreen");
                        FragmentActivity activity = fragment.getActivity();
                        // Left unshown when the user has already left the fragment.
                        if (activity == null) {
                            continue;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        // Passing this callback as owner lets the dialog reach the fragment and
                        // its design version, and the entry's redirect screen decides whether the
                        // dashboard opens.
                        builder.setPositiveButton("Ok",
                                new DialogOptionClickListener(0, this, redirectScreen));

                        AlertDialog options = builder.create();
                        options.show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (responseRedirectScreen.equals("Login")) {
                        // A new SlidingDrawer instance serves only to run userLogout against the
                        // fragment's activity.
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(fragment.getActivity());

                    }
                }
                break;
            }
            default:
                JSONObject authenticationResponse =  responseDetails.getJSONObject("authenticationResponse");
                // Values are trimmed in this branch, so a code of " 200 " still counts as success.
                String responseCode = authenticationResponse.getString("responseCode").trim();
                String responseMessage = authenticationResponse.getString("responseMessage").trim();
                String redirectScreen = authenticationResponse.getString("redirectScreen").trim();
                // The spinner is stopped before the code is checked, so it ends on success and
                // failure alike.
                fragment.swipeRefreshLayoutSS.setRefreshing(false);
                if (responseCode.equals("200")) {
                    JSONObject requestDetails =   responseDetails.getJSONObject("requestDetails");
                    JSONArray  employee_DashboardDetails = requestDetails.getJSONArray("employeeDashboardDetails");
                    JSONObject employeeDashboardCount =  requestDetails.getJSONObject("employeeDashboardCount");

                    String employeeDashboardCount_N_FINALSUBMIT =  employeeDashboardCount.getString("n_FINALSUBMIT");
                    String employeeDashboardCount_N_PENDING =  employeeDashboardCount.getString("n_PENDING");
                    String employeeDashboardCount_APPROVEDREJECTED =  employeeDashboardCount.getString("n_APPROVEDREJECTED");

                    // Tab 0 gets the final-submit count, tab 1 pending and tab 2
                    // approved/rejected; further tabs are left as they were. Each tab needs a
                    // custom view holding tab_subtitle, since getCustomView() returns null
                    // otherwise.
                    for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {


                        TextView itemOne = (TextView) fragment.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_subtitle);
                        if (i == 0)
                            itemOne.setText(employeeDashboardCount_N_FINALSUBMIT);
                        else if (i == 1)
                            itemOne.setText(employeeDashboardCount_N_PENDING);
                        else if (i == 2)
                            itemOne.setText(employeeDashboardCount_APPROVEDREJECTED);
                    }

                    // Refilling starts from empty, so a refresh replaces the earlier rows instead
                    // of adding to them.
                    fragment.al.clear();

                    for (int i = 0; i < employee_DashboardDetails.length(); i++) {
                        JSONObject jsonObject = employee_DashboardDetails.getJSONObject(i);
                        String shorT_DISPLAY_NAME = jsonObject.getString("shorT_DISPLAY_NAME").trim();
                        String n_EXPENSE_MASTER_ID = jsonObject.getString("n_EXPENSE_MASTER_ID").trim();
                        String claiM_NO = jsonObject.getString("claiM_NO").trim();
                        String claiM_HEADER = jsonObject.getString("claiM_HEADER").trim();
                        String expensE_HEADER = jsonObject.getString("expensE_HEADER").trim();
                        String total = jsonObject.getString("total").trim();
                        String approvaL_STATUS = jsonObject.getString("approvaL_STATUS").trim();
                        String trF_CLAIM_ID = jsonObject.getString("trF_CLAIM_ID").trim();
                        String clearanceStatus = jsonObject.getString("clearanceStatus").trim();
                        String allsecRemarks = jsonObject.getString("allsecRemarks").trim();
                        String approvedAmount = jsonObject.getString("approvedAmount").trim();
                        String rejectedAmount = jsonObject.getString("rejectedAmount").trim();
                        String approvedDate   = jsonObject.getString("approvedDate").trim();
                        String approverRemarks = jsonObject.getString("approverRemarks").trim();
                        String submitDate = jsonObject.getString("submitDate").trim();
                        String claimDate = jsonObject.getString("claimDate").trim();
                        String iS_TRAVEL = jsonObject.getString("iS_TRAVEL").trim();
                        String trf_description = jsonObject.getString("trF_DESCRIPTION").trim();

                        // Each field stays empty unless its trimmed text is something other than
                        // "null"; e.g. total "null" becomes "" while "1500" stays "1500".
                        String _shorT_DISPLAY_NAME ="";
                        String _n_EXPENSE_MASTER_ID="";
                        String _claiM_NO ="";
                        String _claiM_HEADER="";
                        String _expensE_HEADER="";
                        String _total="";
                        String _approvaL_STATUS ="";
                        String _trF_CLAIM_ID ="";
                        String _clearanceStatus ="";
                        String _allsecRemarks ="";
                        String _approvedAmount="";
                        String _rejectedAmount="";
                        String _approvedDate="";
                        String _approverRemarks ="";
                        String _submitDate ="";
                        String _claimDate ="";
                        String _is_travel="";
                        String _trf_description="";

                        if(!shorT_DISPLAY_NAME.equals("null"))
                            _shorT_DISPLAY_NAME = shorT_DISPLAY_NAME;
                        if(!n_EXPENSE_MASTER_ID.equals("null"))
                            _n_EXPENSE_MASTER_ID = n_EXPENSE_MASTER_ID;
                        if(!claiM_NO.equals("null"))
                            _claiM_NO = claiM_NO;
                        if(!claiM_HEADER.equals("null"))
                            _claiM_HEADER = claiM_HEADER;
                        if(!expensE_HEADER.equals("null"))
                            _expensE_HEADER = expensE_HEADER;
                        if(!total.equals("null"))
                            _total = total;
                        if(!approvaL_STATUS.equals("null"))
                            _approvaL_STATUS = approvaL_STATUS;
                        if(!trF_CLAIM_ID.equals("null"))
                            _trF_CLAIM_ID = trF_CLAIM_ID;
                        if(!clearanceStatus.equals("null"))
                            _clearanceStatus = clearanceStatus;
                        if(!allsecRemarks.equals("null"))
                            _allsecRemarks= allsecRemarks;
                        if(!approvedAmount.equals("null"))
                            _approvedAmount = approvedAmount;
                        if(!rejectedAmount.equals("null"))
                            _rejectedAmount = rejectedAmount;
                        if(!approvedDate.equals("null"))
                            _approvedDate = approvedDate;
                        if(!approverRemarks.equals("null"))
                            _approverRemarks = approverRemarks;
                        if(!submitDate.equals("null"))
                            _submitDate = submitDate;
                        if(!claimDate.equals("null"))
                            _claimDate = claimDate;
                        if(!iS_TRAVEL.equals("null"))
                            _is_travel = iS_TRAVEL;
                        if(!trf_description.equals("null"))
                            _trf_description = trf_description;


                        // The arguments are positional strings, so this order must match the
                        // ClaimItem constructor's parameter order.
                        fragment.al.add(new ClaimItem(
                                _shorT_DISPLAY_NAME,
                                _n_EXPENSE_MASTER_ID,
                                _claiM_NO,
                                _claiM_HEADER,
                                _expensE_HEADER,
                                _total,


                                _approvaL_STATUS,
                                _trF_CLAIM_ID,
                                _clearanceStatus,
                                _allsecRemarks,
                                _approvedAmount,
                                _rejectedAmount,
                                _approvedDate,
                                _approverRemarks,
                                _submitDate,
                                _claimDate,
                                _is_travel,
                                _trf_description
                        ));
                    }


                    // With no rows the no-record view replaces the list container; otherwise a new
                    // adapter is built over the refilled list.
                    if (fragment.al.size() > 0) {
                        fragment.noricordfound.setVisibility(View.GONE);
                        fragment.swipeRefreshLayoutSS.setVisibility(View.VISIBLE);
                        // A detached fragment gets no new adapter, so whatever adapter it held
                        // before stays installed.
                        if (fragment.getActivity() != null) {
                            Context context = fragment.getActivity();
                            ArrayList<ClaimItem> items = fragment.al;
                            StatusListAdapter listAdapter = new StatusListAdapter(context, R.layout.row_status_claim, items);
                            listAdapter.layoutRes = R.layout.row_status_claim;
                            listAdapter.context = context;
                            listAdapter.rows = items;
                            // Selection entries are keyed by claim number, so selectMatching can
                            // find a claim whatever position it holds.
                            listAdapter.items = new ArrayList<>();
                            // one unselected entry per claim, keyed by claim number
                            for (int i = 0; i < items.size(); i++) {
                                SelectableItem selectable = new SelectableItem();
                                selectable.name = items.get(i).claimNo;
                                selectable.selected = false;
                                listAdapter.items.add(selectable);
                            }
                            // Unselected rows take the theme's unselectedTint attribute, selected
                            // rows the fixed highlight colour.
                            listAdapter.defaultTint = ThemeUtils.resolveColor(context, R.attr.unselectedTint);
                            listAdapter.selectedTint = context.getResources().getColor(R.color.highlight);
                            // Swapping in the new adapter drops any visible highlight, while
                            // selected_claim_no keeps its value.
                            fragment.adapter = listAdapter;
                            fragment.ls.setAdapter(listAdapter);
                            fragment.adapter.notifyDataSetChanged();

                        }
                    } else {
                        fragment.noricordfound.setVisibility(View.VISIBLE);
                        fragment.swipeRefreshLayoutSS.setVisibility(View.GONE);
                    }
                } else {
                    // Same failure handling as the delete branch: the message is shown, and a
                    // "Login" redirect logs the user out.
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(fragment.getActivity());

                    }
                }
                break;
        }
    }

    @Override
    public final void onError(String responseMessage, String responseCode) {
        // Both the delete request and the dashboard load report errors to the user; the dashboard
        // load also stops the refresh spinner.
        switch (operation) {
            case 0: {
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                fragment.swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
        }
    }
}
