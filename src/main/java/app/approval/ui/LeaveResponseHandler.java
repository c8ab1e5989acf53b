/*
 * Handles replies to requests made for a PendingListFragment, with the constructor's position
 * picking how a reply is read. Mode 0 reads a reply whose requestDetails is an array and shows one
 * "Return" dialog per entry. Any other mode reads requestDetails as an object and rebuilds the
 * fragment's items, adapter and empty-state views from its employeeDashboardDetail array. In both
 * modes a code other than "200" shows the message and, when redirectScreen is "Login", logs out
 * through SlidingDrawer.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.JsonFieldHelper;

import claims.ClaimListAdapter;
import model.ClaimItem;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public final class LeaveResponseHandler implements ResponseListener2 {
    /**
     * Picks the branch in onError and onResponse: 0 for the reply to the return request sent by
     * ReturnDialogClickListener, anything else for the list reply.
     */
    public final int position;

    public LeaveResponseHandler(PendingListFragment pendingListFragment, int i) {
        this.position = i;
        this.fragment = pendingListFragment;
    }


    public final PendingListFragment fragment;

    @Override
    public final void onError(String str, String str2) {
        // Both branches show the first argument as a long toast; the second argument is not used.
        int position = this.position;
        Fragment b_2 = this.fragment;
        switch (position) {
            case 0:
                Toast.makeText(b_2.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(b_2.getActivity(), str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.position;
        int i2 = 0;
        int i3 = 0;
        PendingListFragment pendingListFragment = this.fragment;
        switch (i) {
            case 0:
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String resposecode = jSONObject2.getString("responseCode").trim();
                String responsemessage = jSONObject2.getString("responseMessage").trim();
                String redirectscreen1 = jSONObject2.getString("redirectScreen").trim();
                // A code other than "200" in this mode shows the message as a toast.
                if (resposecode.equals("200")) {
                    // Each entry of the array opens its own dialog, so n entries give n stacked
                    // dialogs and an empty array shows nothing.
                    JSONArray jsonarray = jSONObject.getJSONArray("requestDetails");
                    while (i2 < jsonarray.length()) {
                        JSONObject jSONObject3 = jsonarray.getJSONObject(i2);
                        String responsecode = jSONObject3.getString("responseCode").trim();
                        String responsemessage2 = jSONObject3.getString("responseMessage");
                        String redirectscreen = jSONObject3.getString("redirectScreen");
                        AlertDialog.Builder builder = new AlertDialog.Builder(pendingListFragment.getActivity());
                        builder.setCancelable(true);
                        builder.setMessage(responsemessage2);
                        builder.setTitle("Return");
                        builder.setInverseBackgroundForced(true);
                        // The OK button hands this handler and the entry's redirectScreen to
                        // DialogClickHandler with selector 6.
                        builder.setPositiveButton("Ok", new DialogClickHandler(6, this, redirectscreen));
                        builder.create().show();
                        i2++;
                    }
                    return;
                }
                Toast.makeText(pendingListFragment.getActivity(), responsemessage, Toast.LENGTH_LONG).show();
                // Logout happens only for exactly "Login" after trimming; any other redirectScreen
                // leaves just the toast.
                if (redirectscreen1.equals("Login")) {
                    new SlidingDrawer().userLogout(pendingListFragment.getActivity());
                    return;
                }
                return;
            default:
                JSONObject jSONObject4 = jSONObject.getJSONObject("authenticationResponse");
                // Unlike mode 0, these three values are not trimmed, so the code must be exactly
                // "200".
                String resposecode2 = jSONObject4.getString("responseCode");
                String responsemessage3 = jSONObject4.getString("responseMessage");
                String redirectscreen2 = jSONObject4.getString("redirectScreen");
                if (resposecode2.equals("200")) {
                    JSONObject jSONObject5 = jSONObject.getJSONObject("requestDetails");
                    // The employeeDashboardCount object is fetched only so that its absence throws
                    // JSONException before the list is touched.
                    jSONObject5.getJSONObject("employeeDashboardCount");
                    JSONArray jsonarray2 = jSONObject5.getJSONArray("employeeDashboardDetail");
                    // The old items are cleared and the spinner stopped before parsing, so a
                    // JSONException partway through the loop leaves a shortened list.
                    pendingListFragment.items.clear();
                    pendingListFragment.refreshLayout.setRefreshing(false);
                    while (i3 < jsonarray2.length()) {
                        JSONObject jSONObject6 = jsonarray2.getJSONObject(i3);
                        // Every ".0" is removed from n_TRF_ID, e.g. "1234.0" becomes "1234".
                        String trimResId = jSONObject6.getString("n_TRF_ID").trim();
                        // Go by the keys, not the local names: ClaimItem receives, in order, the
                        // id, the value JsonFieldHelper.getTrimmedString gives for the three
                        // travel keys, then traveL_FROM, traveL_TO, s_DISPLAY_SHORT_TEXT,
                        // s_APPROVED_STATUS, s_TRF_DATE, blocK_ID, employeeCode, employeeName and
                        // enableReturn.
                        String trimtrfId = JsonFieldHelper.getTrimmedString(jSONObject6, "vC_TRAVEL_HEAD", "vC_HDN_EXP_CATEGORY", "vC_TRAVELDESCRIPTION");
                        String destination = jSONObject6.getString("traveL_FROM").trim();
                        String purpose = jSONObject6.getString("traveL_TO").trim();
                        String vehicle = jSONObject6.getString("s_DISPLAY_SHORT_TEXT").trim();
                        String displayText = jSONObject6.getString("s_APPROVED_STATUS").trim();
                        String status = jSONObject6.getString("s_TRF_DATE").trim();
                        String trfDate = jSONObject6.getString("blocK_ID").trim();
                        String blockId = jSONObject6.getString("employeeCode").trim();
                        String employeeId = jSONObject6.getString("employeeName").trim();
                        String employeeCode = jSONObject6.getString("enableReturn").trim();
                        pendingListFragment.items.add(new ClaimItem(trimResId.replace(".0", ""), trimtrfId, destination, purpose, vehicle, displayText, status, trfDate, blockId, employeeId, employeeCode));
                        i3++;
                    }
                    // An empty detail array swaps the list area for statusText and leaves the
                    // previous adapter in place.
                    if (pendingListFragment.items.size() == 0) {
                        pendingListFragment.statusText.setVisibility(View.VISIBLE);
                        pendingListFragment.refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                    pendingListFragment.statusText.setVisibility(View.GONE);
                    pendingListFragment.refreshLayout.setVisibility(View.VISIBLE);
                    if (pendingListFragment.getActivity() != null) {
                        // A fresh adapter is built on every successful reply; when the fragment
                        // has no activity the list view keeps its old adapter, though items has
                        // already been refilled.
                        pendingListFragment.adapter = new ClaimListAdapter(R.layout.row_leave_approval, 0, pendingListFragment.getActivity(), pendingListFragment.items);
                        pendingListFragment.listView.setAdapter(pendingListFragment.adapter);
                        pendingListFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                Toast.makeText(pendingListFragment.getActivity(), responsemessage3, Toast.LENGTH_LONG).show();
                if (redirectscreen2.equals("Login")) {
                    new SlidingDrawer().userLogout(pendingListFragment.getActivity());
                    return;
                }
                return;
        }
    }
}
