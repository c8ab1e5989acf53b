/*
 * Parses the server's JSON replies for the travel employee dashboard and turns them into dialogs,
 * toasts, a logout, or a rebuilt list. The mode fixed at construction picks the branch in both
 * onResponse and onError. Mode 0 reads requestDetails as an array of per-item results and shows a
 * dialog for each. Any other mode reads requestDetails as an object holding
 * employeeDashboardDetail, refills the fragment's shared travelList and switches between the list
 * and the empty message. The handler writes straight into the fragment's fields, so it relies on
 * onCreateView having assigned listView, emptyMessage and refreshLayout.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import claims.ClaimListAdapter;
import model.EmployeeRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

// This handler class handles the responses for the travel dashboard.
// mode=0 shows the messages returned for a delete request,
// any other mode parses the travel dashboard list and populates the listview.
public final class TravelDashboardResponseHandler implements selectedValues.ResponseListener2 {

    // decides which response parser runs
    public final int mode;

    // the travel dashboard fragment
    public final TravelEmployeeDashboardFragment fragment;

    // constructor – stores which parser (mode) and reference to fragment
    public TravelDashboardResponseHandler(TravelEmployeeDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        switch (mode) {
            case 0:
                // A missing key or wrong value type makes getJSONObject or getString throw
                // JSONException, which leaves this method rather than being caught here.
                JSONObject jAuthenticationResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = jAuthenticationResponse.getString("responseCode").trim();
                String responseMessage = jAuthenticationResponse.getString("responseMessage");
                String redirectScreen = jAuthenticationResponse.getString("redirectScreen");
                // In this mode a non-200 code shows its message, and a redirectScreen of "Login"
                // also logs the user out. The code is trimmed before comparing, so " 200" also counts.
                if (responseCode.equals("200")) {
                    JSONArray jRequestDetails = jSONObject.getJSONArray("requestDetails");
                    // Each entry gets its own "Delete" dialog, so several entries show several
                    // dialogs and an empty array shows none.
                    for (int k = 0; k < jRequestDetails.length(); k++) {
                        JSONObject jobj = jRequestDetails.getJSONObject(k);
                        String responseCode2 = jobj.getString("responseCode");
                        String responseMessage2 = jobj.getString("responseMessage");
                        String redirectScreen2 = jobj.getString("redirectScreen");
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment.getActivity());
                        builder2.setCancelable(true);
                        builder2.setMessage(responseMessage2);
                        builder2.setTitle("Delete");
                        builder2.setInverseBackgroundForced(true);
                        // The entry's own redirectScreen, not the outer one, is handed to the Ok
                        // button's handler.
                        builder2.setPositiveButton("Ok", new DialogClickHandler(15, this, redirectScreen2));
                        builder2.create().show();
                    }
                    return;
                }
                // Unlike the other mode, this branch does not check whether the fragment is still
                // attached before using its activity.
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                }
                return;
            default:
                JSONObject jauthResponse = jSONObject.getJSONObject("authenticationResponse");
                // Unlike mode 0, this code is not trimmed, so a reply of " 200" falls through to
                // the toast branch.
                String responseCode1 = jauthResponse.getString("responseCode");
                String responseMessage1 = jauthResponse.getString("responseMessage");
                String redirectScreen1 = jauthResponse.getString("redirectScreen");
                if (responseCode1.equals("200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("requestDetails");
                    JSONObject jDashboardCount = requestDetails.getJSONObject("employeeDashboardCount");
                    JSONArray jDashboardDetail = requestDetails.getJSONArray("employeeDashboardDetail");
                    // Clearing first makes each successful reply replace the rows instead of
                    // appending to them. The refresh spinner stops before any row is parsed.
                    fragment.travelList.clear();
                    fragment.refreshLayout.setRefreshing(false);
                    for (int i = 0; i < jDashboardDetail.length(); i++) {
                        JSONObject jobj = jDashboardDetail.getJSONObject(i);
                        String clsNumber = jobj.getString("n_TRF_ID").trim();
                        String clsDescription = JsonFieldHelper.getTrimmedString(jobj, "vC_TRAVEL_HEAD", "vC_HDN_EXP_CATEGORY", "vC_TRAVELDESCRIPTION");
                        String travelFrom = jobj.getString("traveL_FROM").trim();
                        String travelTo = jobj.getString("traveL_TO").trim();
                        String users = jobj.getString("s_DISPLAY_SHORT_TEXT").trim();
                        String clsStatus = jobj.getString("s_APPROVED_STATUS").trim();
                        String date = jobj.getString("s_TRF_DATE").trim();
                        String blockId = jobj.getString("blocK_ID").trim();
                        String enableRvdrn = jobj.getString("enableReturn").trim();
                        // A numeric ID sent as "1234.0" becomes "1234". The call removes every
                        // ".0" it finds, so "10.05" would become "105".
                        String clsNumber2 = clsNumber.replace(".0", "");
                        fragment.travelList.add(new EmployeeRecord(clsNumber2, clsDescription, travelFrom, travelTo, users, clsStatus, date, blockId, enableRvdrn));
                    }
                    // A non-empty list shows the swipe layout and hides the empty message. A new
                    // adapter is built only while the fragment is attached; otherwise the rows
                    // stay in travelList without reaching the ListView.
                    if (fragment.travelList.size() != 0) {
                        fragment.emptyMessage.setVisibility(View.GONE);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                        if (fragment.getActivity() != null) {
                            // This uses the same layout and type argument as the adapter created
                            // in onCreateView, so rows look the same before and after a refresh.
                            fragment.adapter = new ClaimListAdapter(R.layout.layout_travel_employee_dashboard, 1, fragment.getActivity(), fragment.travelList);
                            fragment.listView.setAdapter(fragment.adapter);
                            fragment.adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    // Reached when employeeDashboardDetail is an empty array.
                    fragment.emptyMessage.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setVisibility(View.GONE);
                    return;
                }
                // A detached fragment gets neither the toast nor the logout, because both need the
                // activity.
                if (fragment.getActivity() == null) { return; }
                Toast.makeText(fragment.getActivity(), responseMessage1, Toast.LENGTH_LONG).show();
                if (redirectScreen1.equals("Login")) {
                    SlidingDrawer sd = new SlidingDrawer();
                    sd.userLogout(fragment.getActivity());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String responseMessage, String serverResponse) {
        // Both modes show responseMessage as a long toast, so the switch only mirrors the shape of
        // onResponse.
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
