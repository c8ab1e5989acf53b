/*
 * Fills the approver home screen's counters from the two count requests ApproverHomeFragment
 * sends. Position 0 answers the homeListPath request and writes the leave pending, approved and
 * rejected views. Any other position answers homeCountsPath and writes the cancellation views.
 * Each count arrives as text and is cut before its first dot; a zero hides its view, and any other
 * value is shown. A non-"200" responseCode shows the server message instead and logs out on a
 * "Login" redirect.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import app.insurance.response.ResponseHandler;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PendingCountCallback implements ResponseListener2 {
    /**
     * 0 or 1 as chosen by ApproverHomeFragment; it selects which group of three views the reply
     * updates.
     */
    public final int position;
    public final ApproverHomeFragment fragment;

    public PendingCountCallback(ApproverHomeFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String error, String errorCode) {
        ApproverHomeFragment fragment = this.fragment;
        switch (position) {
            case 0:
                Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        ApproverHomeFragment fragment = this.fragment;
        // position 0 fills the leave counters, any other the cancellation counters
        switch (position) {
            case 0:
                // Missing keys make getJSONObject or getString throw JSONException, which
                // onResponse passes on to its caller.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // requestDetails is read only after the code check, so a failed reply need not
                    // include it.
                    JSONArray details = response.getJSONArray("requestDetails");
                    // Each entry overwrites the same three views, so with several entries the last
                    // one's counts stay visible.
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        ResponseHandler leaveItem = new ResponseHandler(1);
                        String pending = detail.getString("pending").trim();
                        String approved = detail.getString("approved").trim();
                        String rejected = detail.getString("rejected").trim();
                        leaveItem.key = pending;
                        leaveItem.value = approved;
                        leaveItem.target = rejected;

                        // Keeps the text before the first dot, so "3.00" becomes "3" and "0.00"
                        // becomes "0"; the count is expected to contain a dot.
                        pending = pending.substring(0, pending.indexOf("."));
                        // A zero count is hidden rather than shown as 0. A non-zero one is made
                        // visible again in case an earlier reply hid it.
                        if (pending.equals("0")) {
                            fragment.leavePendingView.setVisibility(View.GONE);
                        } else {
                            fragment.leavePendingView.setVisibility(View.VISIBLE);
                            fragment.leavePendingView.setText(pending);
                        }

                        approved = approved.substring(0, approved.indexOf("."));
                        if (approved.equals("0")) {
                            fragment.leaveApprovedView.setVisibility(View.GONE);
                        } else {
                            fragment.leaveApprovedView.setVisibility(View.VISIBLE);
                            fragment.leaveApprovedView.setText(approved);
                        }

                        // Each of the three values is cut and checked on its own, so one zero
                        // hides only its own view.
                        rejected = rejected.substring(0, rejected.indexOf("."));
                        if (rejected.equals("0")) {
                            fragment.leaveRejectedView.setVisibility(View.GONE);
                        } else {
                            fragment.leaveRejectedView.setVisibility(View.VISIBLE);
                            fragment.leaveRejectedView.setText(rejected);
                        }
                    }
                } else {
                    // The 200 check comes first, so on failure no counter is changed and the views
                    // keep what they showed before.
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer logout = new SlidingDrawer();
                        logout.userLogout(fragment.getActivity());
                    }
                }
                return;
            default:
                // Cancellation counters: same parsing as position 0, writing cancelPendingView,
                // cancelApprovedView and cancelRejectedView.
                JSONObject authResponse2 = response.getJSONObject("authenticationResponse");
                String responseCode2 = authResponse2.getString("responseCode");
                String responseMessage2 = authResponse2.getString("responseMessage");
                String redirectScreen2 = authResponse2.getString("redirectScreen");
                if (responseCode2.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        ResponseHandler leaveItem = new ResponseHandler(1);
                        String pending = detail.getString("pending").trim();
                        String approved = detail.getString("approved").trim();
                        String rejected = detail.getString("rejected").trim();
                        leaveItem.key = pending;
                        leaveItem.value = approved;
                        leaveItem.target = rejected;

                        // Same cut as above: "12.0" shows as "12", and the text must contain a dot
                        // here too.
                        pending = pending.substring(0, pending.indexOf("."));
                        if (pending.equals("0")) {
                            fragment.cancelPendingView.setVisibility(View.GONE);
                        } else {
                            fragment.cancelPendingView.setVisibility(View.VISIBLE);
                            fragment.cancelPendingView.setText(pending);
                        }

                        approved = approved.substring(0, approved.indexOf("."));
                        if (approved.equals("0")) {
                            fragment.cancelApprovedView.setVisibility(View.GONE);
                        } else {
                            fragment.cancelApprovedView.setVisibility(View.VISIBLE);
                            fragment.cancelApprovedView.setText(approved);
                        }

                        rejected = rejected.substring(0, rejected.indexOf("."));
                        if (rejected.equals("0")) {
                            fragment.cancelRejectedView.setVisibility(View.GONE);
                        } else {
                            fragment.cancelRejectedView.setVisibility(View.VISIBLE);
                            fragment.cancelRejectedView.setText(rejected);
                        }
                    }
                } else {
                    // On failure the cancellation counters are left untouched, and a "Login"
                    // redirect logs the user out through SlidingDrawer.userLogout.
                    Toast.makeText(fragment.getActivity(), responseMessage2, Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        SlidingDrawer logout2 = new SlidingDrawer();
                        logout2.userLogout(fragment.getActivity());
                    }
                }
        }
    }
}
