/*
 * Receives replies for PendingLeaveFragment2's leave requests and applies them to that fragment's
 * shared state. With position 1, it turns the pending-list reply into ItemData objects, stores
 * them in leaveRequestList and leaveRequests, and installs a new SelectionAdapter on the static
 * listView. With any other position, it treats the reply as an approval result, shows each
 * returned message and may move to the dashboard. Both branches check authenticationResponse
 * first: only responseCode "200" is processed. Otherwise the message is shown and a "Login"
 * redirect logs the user out.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.SelectionAdapter;
import app.data.ItemData;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveListResponseCallback implements ResponseListener2 {
    /**
     * 1 when created by fetchPendingRequests, 0 when created by ApproveSelectedClickListener after
     * posting approvals.
     */
    public final int position;
    public final PendingLeaveFragment2 fragment;

    public LeaveListResponseCallback(PendingLeaveFragment2 fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    /**
     * Errors show their message and stop the refresh indicator.
     */
    @Override
    public final void onError(String error, String errorCode) {
        // The refresh indicator is stopped even when the fragment is detached; only the toast
        // needs the activity.
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        PendingLeaveFragment2 fragment = this.fragment;
        // position 1 loads the pending list, any other handles the approval result
        switch (position) {
            case 1:
                // getJSONObject and getString throw JSONException when a key is missing, so a
                // reply without these authentication keys ends onResponse before the list is
                // touched.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // The list is cleared before refilling, so a refresh replaces the rows rather
                    // than appending to them.
                    fragment.leaveRequestList.clear();
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        String employeeId = JsonFieldHelper.getTrimmedString(detail, "employeeId", "employeeCode", "employeeName");
                        String leavePeriod = JsonFieldHelper.getTrimmedString(detail, "leavePeriod", "fromDate");
                        String toDate = detail.getString("toDate").trim();
                        String incidentDate = detail.getString("incidentDate").trim();
                        String reason = detail.getString("reason").trim();
                        String leaveId = detail.getString("requestId").trim();
                        String noOfDays = detail.getString("noDays").trim();
                        String noOfDaysConsidered = JsonFieldHelper.getTrimmedString(detail, "noHrs", "requestStatus");
                        String leaveDescription = detail.getString("leaveDesc").trim();
                        String leaveStatus = JsonFieldHelper.getTrimmedString(detail, "cancelStatus", "requestDate");
                        String leaveCode = detail.getString("leaveCode").trim();
                        String subject = detail.getString("subject").trim();
                        String fileName = detail.getString("attFileName").trim();
                        String rejectedRemark = JsonFieldHelper.getTrimmedString(detail, "requestRejectionRemark", "cancellationRejectionRemark", "froM_HALF_DAY");
                        String toDate2 = detail.getString("tO_HALF_DAY").trim();
                        String earlyDate = detail.getString("dynamiC_VIEW").trim();
                        String literal = detail.getString("deletE_PENDING").trim();
                        // Android's org.json getString returns the text "null" for a JSON null, so
                        // this turns that case into an empty field.
                        if (earlyDate.equals("null")) {
                            earlyDate = "";
                        }
                        literal.equals("null");
                        fragment.leaveRequestList.add(new ItemData(employeeId, leavePeriod, toDate, incidentDate, reason, leaveId, noOfDays, noOfDaysConsidered, leaveDescription, leaveStatus, leaveCode, subject, fileName, rejectedRemark, toDate2, earlyDate));
                    }
                    // leaveRequests copies leaveRequestList in the same order, so adapter row i,
                    // list index i and the request ids read by ApproveSelectedClickListener stay
                    // aligned.
                    fragment.leaveRequests = new ItemData[fragment.leaveRequestList.size()];
                    int index = 0;
                    for (Object obj : fragment.leaveRequestList) {
                        fragment.leaveRequests[index] = (ItemData) obj;
                        index++;
                    }
                    // A non-empty result replaces the adapter each time. An empty one shows
                    // emptyView and hides refreshLayout without installing an adapter.
                    if (fragment.leaveRequests.length > 0) {
                        fragment.adapter = new SelectionAdapter(fragment.getActivity(), R.layout.approver_home_page_pending_listview, fragment.leaveRequests, 1);
                        PendingLeaveFragment2.listView.setAdapter(fragment.adapter);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                    // Reached in both cases, so the spinner stops whether or not rows arrived.
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    // A non-"200" code shows the server message and stops the refresh indicator,
                    // and a "Login" redirect logs out.
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    fragment.refreshLayout.setRefreshing(false);
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(fragment.getActivity());
                    }
                }
                return;
            default:
                // Approval result: each entry of requestDetails carries its own responseMessage
                // and redirectScreen, and every message is toasted.
                JSONObject authResponse2 = response.getJSONObject("authenticationResponse");
                String responseCode2 = authResponse2.getString("responseCode");
                String responseMessage2 = authResponse2.getString("responseMessage");
                String redirectScreen2 = authResponse2.getString("redirectScreen");
                if (responseCode2.equals("200")) {
                    JSONArray details2 = response.getJSONArray("requestDetails");
                    for (int i2 = 0; i2 < details2.length(); i2++) {
                        JSONObject detail2 = details2.getJSONObject(i2);
                        String trim = detail2.getString("responseMessage").trim();
                        String redirectTo = detail2.getString("redirectScreen").trim();
                        Toast.makeText(fragment.getActivity(), trim, Toast.LENGTH_LONG).show();
                        // Only a "Dashboard" redirect navigates. "V1" opens SlidingDrawer_New_K,
                        // "V" opens SlidingDrawer with "pageno" 2, and other design values stay on
                        // this screen.
                        if (redirectTo.equals("Dashboard")) {
                            if (fragment.appDesignVersion.equals("V1")) {
                                if (fragment.getActivity() == null) {
                                    // continue skips only this entry's navigation; later entries
                                    // are still toasted and checked.
                                    continue;
                                }
                                Intent intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                                fragment.startActivity(intent);
                                fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                            } else if (fragment.appDesignVersion.equals("V")) {
                                if (fragment.getActivity() == null) {
                                    continue;
                                }
                                Intent sliderPageIntent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                                sliderPageIntent.putExtra("pageno", 2);
                                fragment.getActivity().startActivity(sliderPageIntent);
                                fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                            }
                        }
                    }
                    // The 200 path returns here; unlike the list branch, this branch does not
                    // touch the refresh indicator.
                    return;
                }
                // Any other code shows the top-level message rather than the per-entry ones.
                Toast.makeText(fragment.getActivity(), responseMessage2, Toast.LENGTH_LONG).show();
                if (redirectScreen2.equals("Login")) {
                    SlidingDrawer sd2 = new SlidingDrawer();
                    sd2.userLogout(fragment.getActivity());
                }
        }
    }
}
