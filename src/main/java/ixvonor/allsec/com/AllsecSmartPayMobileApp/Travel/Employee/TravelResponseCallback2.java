/*
 * Handles server replies for TravelListFragment, and the action code tells which request the reply
 * belongs to. Code 0 handles the return request sent by ReturnDialogListener, and every other code
 * handles the submitted-list fetch. Both read authenticationResponse first and continue only on a
 * "200" code. Otherwise the message is shown as a long toast, and a redirectScreen of "Login" also
 * logs the user out. A missing key makes the JSONObject getters throw JSONException out of
 * onResponse.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import claims.ClaimListAdapter;
import model.EmployeeRecord;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TravelResponseCallback2 implements ResponseListener2 {
    public final TravelListFragment fragment;
    public final int action;

    public TravelResponseCallback2(TravelListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message, String errorCode) {
        // Both branches show the message as a long toast, and errorCode is not read.
        switch (action) {
            case 0:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject object) throws JSONException {

        switch (action) {
            case 0:
                JSONObject authenticationResponse = object.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode").trim();
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                // The code is trimmed before comparing. Any value other than "200" shows its message,
                // and a redirectScreen of "Login" also logs the user out.
                if (responseCode.equals("200")) {
                    // Here requestDetails is an array, while in the list reply it is an object.
                    // Each element opens its own dialog, so n entries stack n dialogs.
                    JSONObject requestDetail = null;
                    JSONArray requestDetails = object.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails.length(); i++) {
                        requestDetail = requestDetails.getJSONObject(i);
                        // These reassign the outer variables, so after the loop they hold the
                        // values of the last element.
                        responseCode = requestDetail.getString("responseCode");
                        responseMessage = requestDetail.getString("responseMessage");
                        redirectScreen = requestDetail.getString("redirectScreen");

                        AlertDialog.Builder b= new AlertDialog.Builder(fragment.getActivity());
                        b.setCancelable(true);
                        b.setMessage(responseMessage);
                        b.setTitle("Return");
                        b.setInverseBackgroundForced(true);
                        // The Ok button hands this entry's redirectScreen to DialogClickHandler
                        // code 14, together with this callback.
                        b.setPositiveButton("Ok", new DialogClickHandler(14, this, redirectScreen));
                        AlertDialog alert=b.create();
                        alert.show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                return;
            default:
                JSONObject authenticationResponse2 = object.getJSONObject("authenticationResponse");
                // The code is compared without trimming, so only an exact "200" passes.
                String responseCode2 = authenticationResponse2.getString("responseCode");
                // These are the locals declared in case 0. Java scopes them across the whole
                // switch, and each is assigned here before it is used.
                responseMessage = authenticationResponse2.getString("responseMessage");
                redirectScreen = authenticationResponse2.getString("redirectScreen");
                if (responseCode2.equals("200")) {
                    JSONObject requestDetails2 = object.getJSONObject("requestDetails");
                    JSONObject employeeDashboardCount = requestDetails2.getJSONObject("employeeDashboardCount");
                    JSONArray employeeDashboardDetail = requestDetails2.getJSONArray("employeeDashboardDetail");
                    // The list is emptied and the refresh spinner stopped before parsing. A parse
                    // exception partway through therefore leaves a partial list and no spinner.
                    fragment.travelItems.clear();
                    fragment.refreshLayout.setRefreshing(false);
                    for (int i2 = 0; i2 < employeeDashboardDetail.length(); i2++) {
                        JSONObject travelLog = employeeDashboardDetail.getJSONObject(i2);
                        String n_TRF_ID = travelLog.getString("n_TRF_ID").trim();
                        // The description comes from JsonFieldHelper.getTrimmedString, given three
                        // candidate keys. The choice among them is made inside that helper.
                        String vC_TRAVELDESCRIPTION = JsonFieldHelper.getTrimmedString(travelLog, "vC_TRAVEL_HEAD", "vC_HDN_EXP_CATEGORY", "vC_TRAVELDESCRIPTION");

                        String traveL_FROM = travelLog.getString("traveL_FROM").trim();
                        String traveL_TO = travelLog.getString("traveL_TO").trim();
                        String s_DISPLAY_SHORT_TEXT = travelLog.getString("s_DISPLAY_SHORT_TEXT").trim();
                        String s_APPROVED_STATUS = travelLog.getString("s_APPROVED_STATUS").trim();
                        String s_TRF_DATE = travelLog.getString("s_TRF_DATE").trim();
                        String blocK_ID = travelLog.getString("blocK_ID").trim();
                        String enableReturn = travelLog.getString("enableReturn").trim();

                        // Strips ".0" so an id sent as a float reads as an integer; for example
                        // "1234.0" becomes "1234". replace removes every occurrence, not just a
                        // trailing one.
                        String n_TRF_ID_new = n_TRF_ID.replace(".0","");

                        fragment.travelItems.add(new EmployeeRecord(n_TRF_ID_new, vC_TRAVELDESCRIPTION, traveL_FROM, traveL_TO, s_DISPLAY_SHORT_TEXT, s_APPROVED_STATUS, s_TRF_DATE, blocK_ID,enableReturn));
                    }
                    // An empty result hides the list, shows emptyText and returns before any
                    // adapter is rebuilt.
                    if (fragment.travelItems.size() == 0) {
                        fragment.emptyText.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                    fragment.emptyText.setVisibility(View.GONE);
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                    // The adapter is rebuilt only while the fragment is attached to an activity.
                    // The visibility changes above happen either way.
                    if (fragment.getActivity() != null) {
                        fragment.listAdapter = new ClaimListAdapter(R.layout.row_travel_claim, 1, fragment.getActivity(), fragment.travelItems);
                        fragment.listView.setAdapter(fragment.listAdapter);
                        ((ClaimListAdapter) fragment.listAdapter).notifyDataSetChanged();
                    }
                    return;
                }
                // On a non-200 reply, a detached fragment gets neither the toast nor the logout.
                if (fragment.getActivity() == null) { return; }
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                }
        }
    }
}
