/*
 * Receives the server reply to an entitlement request. When the reply's authenticationResponse has
 * responseCode 200, it opens the next screen from the reply's rows; otherwise it shows the message
 * and may log the user out. Mode picks both the owner type, which every branch casts to, and the
 * target screen. Mode 0 and the default open ReimbursementDependentActvity once per row of
 * requestDetails, while mode 1 opens FormExitEntry from the first row of requestDetails.table. The
 * string fields pass unchanged into intent extras, so their meaning depends on the caller.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import app.exit.ActionClickListener;
import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;
import selectedValues.ResponseListener2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DependentResponseListener implements ResponseListener2 {
    // ClaimListAdapter in mode 0, ActionClickListener in mode 1, otherwise ReimbursementListFragment2
    public final Object owner;

    /**
     * The extras these strings fill differ by mode. Mode 1, for example, sends componentId as
     * exitID, travelId as level, claimId as status, fromDate as exitTemplate and toDate as
     * link_description.
     */
    public final String componentId;

    public final String travelId;

    public final int mode;
    public final String claimId;
    public final String fromDate;
    public final String toDate;

    public DependentResponseListener(Object owner, String componentId, String travelId, String claimId, String fromDate, String toDate, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.componentId = componentId;
        this.travelId = travelId;
        this.claimId = claimId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final void onError(String message, String s1) {
        // onError only shows the message as a long toast, using the context that the current
        // mode's owner provides.
        switch (mode) {
            case 0:
                Toast.makeText(((ClaimListAdapter) owner).context, message,  Toast.LENGTH_LONG).show();
                return;

            case 1:
                Toast.makeText(((ActionClickListener) owner).adapter.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                    Toast.makeText(((ReimbursementListFragment2)owner).getActivity(), message, Toast.LENGTH_LONG).show();
                    return;
        }
    }

    @Override
    public final void onResponse(JSONObject response1) throws JSONException {
        // Each branch reads authenticationResponse with getJSONObject and getString, which throw
        // JSONException when a key is missing. onResponse declares that exception and passes it to
        // its caller instead of catching it.
        switch (mode) {
            case 0:
                JSONObject authenticationJson = response1.getJSONObject("authenticationResponse");
                String responseCode = authenticationJson.getString("responseCode");
                String responseMessage = authenticationJson.getString("responseMessage");
                String redirectScreen = authenticationJson.getString("redirectScreen");
                // Success is only the exact text 200; the code is compared as a string, not parsed
                // as a number.
                if (responseCode.equals("200")) {
                    // The owner's dependents list is cleared on success before any row is read. An
                    // empty array then starts no screen, and three rows start three activities,
                    // each carrying its own row's entitlement year.
                    JSONArray requestDetails = response1.getJSONArray("requestDetails");
                    ((ClaimListAdapter)owner).dependents.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject responsechanges = requestDetails.getJSONObject(i);
                        // trim removes surrounding whitespace from the year before it goes into
                        // the bundle.
                        String YearofEntitlement = responsechanges.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        Intent depenDetails = new Intent(((ClaimListAdapter)owner).context, ReimbursementDependentActvity.class);
                        // In mode 0, componentId is placed under the shortname key, while the
                        // default branch places it under the componentId key.
                        Bundle bundle = ScreenSteps.bundleOfStrings(
                                "componentId", null,
                                "shortname", componentId);
                        bundle.putString("travel_id", travelId);
                        bundle.putString("claimId", claimId);
                        bundle.putString("editable", "1");
                        bundle.putString("fromdate_depen", fromDate);
                        bundle.putString("todate_depen", toDate);
                        bundle.putString("YearofEntitlement", YearofEntitlement);
                        bundle.putString("editable", "1");
                        bundle.putString("realtion_id", "0");
                        bundle.putInt("non_lta_back", 1);
                        depenDetails.putExtras(bundle);
                        ((ClaimListAdapter)owner).context.startActivity(depenDetails);
                        ((Activity) ((ClaimListAdapter)owner).context).overridePendingTransition(0x7f010054, 0x7f010055);

                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(((ClaimListAdapter)owner).context, responseMessage,1, redirectScreen,"Login")) {
                    // Logout runs only when the helper returns true for the Login redirect target;
                    // a false result does nothing further here.
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(((ClaimListAdapter)owner).context);
                }
                return;

            case 1:
                JSONObject authenticationJson1 = response1.getJSONObject("authenticationResponse");
                String responseCode1 = authenticationJson1.getString("responseCode");
                String responseMessage1 = authenticationJson1.getString("responseMessage");
                String redirectScreen1 = authenticationJson1.getString("redirectScreen");
                if (responseCode1.equals("200")) {
                    // Mode 1 expects requestDetails to be an object holding a table array, unlike
                    // the plain array read by the other branches.
                    JSONObject requestDetailsJson = response1.getJSONObject("requestDetails");
                    JSONArray requestDetails = requestDetailsJson.getJSONArray("table");
                    JSONObject responsechanges;
                    // Only row 0 is used. An empty table opens nothing and shows no message.
                    if (requestDetails.length() > 0) {
                        responsechanges = requestDetails.getJSONObject(0);
                        String exitempid = responsechanges.getString("n_EMPLOYEE_ID");

                        // stageId and flowType come from the ActionClickListener's adapter; the
                        // other extras come from this listener's fields and the row's employee id.
                        Intent intent = new Intent(((ActionClickListener) owner).adapter.context, FormExitEntry.class);
                        intent.putExtra("exitID", componentId);
                        intent.putExtra("level", travelId);
                        intent.putExtra("stagingID", ((ActionClickListener) owner).adapter.stageId);
                        intent.putExtra("flowType", ((ActionClickListener) owner).adapter.flowType);
                        intent.putExtra("status", claimId);
                        intent.putExtra("exitTemplate", fromDate);
                        intent.putExtra("exitEmpId", exitempid);
                        intent.putExtra("link_description", toDate);

                        ((ActionClickListener) owner).adapter.context.startActivity(intent);
                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(((ActionClickListener) owner).adapter.context, responseMessage1,1, redirectScreen1,"Login")) {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(((ActionClickListener) owner).adapter.context);
                }
                return;
            default:
                // The default branch follows the same steps as mode 0, but goes through the
                // fragment's activity and stores each row's year on the fragment. After the loop,
                // yearOfEntitlement holds the last row's value.
                JSONObject authenticationJson2 = response1.getJSONObject("authenticationResponse");
                String responseCode2 = authenticationJson2.getString("responseCode");
                String responseMessage2 = authenticationJson2.getString("responseMessage");
                String redirectScreen2 = authenticationJson2.getString("redirectScreen");
                if (responseCode2.equals("200")) {
                    // The fragment's selectedValues list is cleared before the rows are read.
                    JSONArray details = response1.getJSONArray("requestDetails");
                    ((ReimbursementListFragment2) owner).selectedValues.clear();
                    int i = 0;
                    while (i < details.length()) {
                        JSONObject detail = details.getJSONObject(i);
                        ((ReimbursementListFragment2)owner).yearOfEntitlement = detail.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        Intent ib = new Intent(((ReimbursementListFragment2) owner).getActivity(), ReimbursementDependentActvity.class);
                        Bundle bundle = ScreenSteps.bundleOfStrings(
                                "componentId", componentId,
                                "shortname", null);
                        bundle.putString("travel_id", travelId);
                        bundle.putString("claimId", claimId);
                        bundle.putString("editable", "1");
                        bundle.putString("fromdate_depen", fromDate);
                        bundle.putString("todate_depen", toDate);
                        bundle.putString("YearofEntitlement", ((ReimbursementListFragment2) owner).yearOfEntitlement);
                        bundle.putString("editable", "1");
                        bundle.putString("realtion_id", "0");
                        bundle.putInt("non_lta_back", 1);
                        ib.putExtras(bundle);
                        ((ReimbursementListFragment2) owner).getActivity().startActivity(ib);
                        ((ReimbursementListFragment2) owner).getActivity().overridePendingTransition(0x7f010054, 0x7f010055);
                        ++i;
                    }
                } else {
                    // Failure is handled inline here. The message is always shown as a toast, and
                    // logout follows only when redirectScreen is exactly Login.
                    Toast.makeText(((ReimbursementListFragment2) owner).getActivity(), responseMessage2, Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(((ReimbursementListFragment2) owner).getActivity());
                    }
                }

                return;
        }
    }
}
