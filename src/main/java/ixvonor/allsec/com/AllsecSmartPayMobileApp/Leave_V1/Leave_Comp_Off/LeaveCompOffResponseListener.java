/*
 * Handles server replies for the pending comp-off view model; the mode fixed at construction
 * selects the reply kind: 0 delete, 1 status lookup, anything else submit. Each reply is checked
 * through AuthenticationResponse. ResponseCode 200 continues into RequestDetails; any other code
 * toasts ResponseMessage and logs out through SlidingDrawer when RedirectScreen is Login. Delete
 * and submit treat an empty first ActionResult message as success: they toast and open
 * Menu_Container_Activity with pageno 24, and otherwise show that message. The status mode turns
 * Table rows and TBLDisplayOrder into the two lists passed to display_Status_Alert.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.employee.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveCompOffResponseListener implements selectedValues.ResponseListener2{

    public final int mode;

    /**
     * Supplies mcontext for toasts, intents and logout, and receives the status lists in mode 1.
     */
    public final LeaveCompOffPendingEmloyeeViewModel viewModel;

    public LeaveCompOffResponseListener(LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel,int i) {
        this.mode = i;
        this.viewModel = leaveCompOffPendingEmloyeeViewModel;
    }

    @Override
    public final void onError(String error, String errorMsg) {
        // All three branches do the same thing: a long toast of the first argument on the view
        // model's context. errorMsg is never shown.
        int currentMode = this.mode;
        LeaveCompOffPendingEmloyeeViewModel viewModel = this.viewModel;
        switch (currentMode) {
            case 0:
                Toast.makeText(viewModel.mcontext, error, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(viewModel.mcontext, error, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(viewModel.mcontext, error, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int currentMode = this.mode;
        LeaveCompOffPendingEmloyeeViewModel  leaveCompOffPendingEmloyeeViewModel = this.viewModel;
        switch (currentMode) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception leaves this method as its signature declares.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // The code is compared as text, so only the exact string 200 counts as success.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    String actionMessage = "";
                    // Only the first ActionResult entry's Message is read. A missing or empty
                    // array leaves the message empty, and that counts as success.
                    if (requestDetails.has("ActionResult") && requestDetails.getJSONArray("ActionResult").length() > 0) {
                        actionMessage = ExtendedHoursUtils.getStringFromArray(requestDetails.getJSONArray("ActionResult"), 0, "Message", "getString(...)");
                    }
                    if (actionMessage.equals("")) {
                        Toast.makeText(this.viewModel.mcontext, "Delete was Successful", Toast.LENGTH_LONG).show();
                        Intent activity = new Intent(this.viewModel.mcontext, Menu_Container_Activity.class);
                        // On success, pageno 24 is the only extra given to
                        // Menu_Container_Activity.
                        activity.putExtra("pageno", 24);
                        Context context = this.viewModel.mcontext;
                        Intrinsics.checkNotNull(context);
                        context.startActivity(activity);
                        return;
                    }
                    Toast.makeText(this.viewModel.mcontext, actionMessage, Toast.LENGTH_SHORT).show();
                    return;
                }

                // On failure, the message is toasted first; logout happens only when
                // RedirectScreen is exactly Login, and any other value leaves the user where they
                // are.
                Toast.makeText(this.viewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.mcontext);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    ArrayList statusRows = new ArrayList<>();
                    // Table is optional: without it statusRows stays empty, but TBLDisplayOrder is
                    // still required.
                    if (requestDetails.has("Table")) {
                        JSONArray tableArray = requestDetails.getJSONArray("Table");
                        int length = tableArray.length();
                        for (int i = 0; i < length; i++) {
                            statusRows.add(new JsonResponse(tableArray.getJSONObject(i)));
                        }
                    }
                    ArrayList displayOrder = new ArrayList<>();
                    // TBLDisplayOrder is read from requestDetails whichever way the comparison
                    // goes; if it is missing, a JSONException leaves the method.
                    JSONArray displayOrderArray = jSONObject.getJSONObject("RequestDetails") == requestDetails ? requestDetails.getJSONArray("TBLDisplayOrder") : requestDetails.getJSONArray("TBLDisplayOrder");
                    int orderCount = displayOrderArray.length();
                    // The loop has no increment of its own. The index advances only through the
                    // value addDisplayOrder returns, given the entry's TableName and
                    // DisplaySequence, the list, the current index and 1.
                    for (int i = 0; i < orderCount; ) {
                        JSONObject orderEntry = displayOrderArray.getJSONObject(i);
                        i = JsonFieldHelper.addDisplayOrder(orderEntry.getString("TableName"), orderEntry.getString("DisplaySequence"), displayOrder, i, 1);
                    }
                    // Both lists go to display_Status_Alert, even when both are empty.
                    this.viewModel.display_Status_Alert(statusRows, displayOrder);
                    return;
                }
                Toast.makeText(this.viewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.viewModel.mcontext);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Same flow as mode 0, except the success toast reads Submitted Successfully; both
                // modes open the same page.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    String actionMessage = "";
                    if (requestDetails.has("ActionResult") && requestDetails.getJSONArray("ActionResult").length() > 0) {

                        actionMessage = ExtendedHoursUtils.getStringFromArray(requestDetails.getJSONArray("ActionResult"), 0, "Message", "getString(...)");
                    }
                    if (actionMessage.equals("")) {
                        Toast.makeText(leaveCompOffPendingEmloyeeViewModel.mcontext, "Submitted Successfully", Toast.LENGTH_LONG).show();
                        Intent activity = new Intent(leaveCompOffPendingEmloyeeViewModel.mcontext, Menu_Container_Activity.class);
                        activity.putExtra("pageno", 24);
                        Context context = leaveCompOffPendingEmloyeeViewModel.mcontext;
                        Intrinsics.checkNotNull(context);
                        context.startActivity(activity);
                        return;
                    }
                    Toast.makeText(leaveCompOffPendingEmloyeeViewModel.mcontext, actionMessage, Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(leaveCompOffPendingEmloyeeViewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                if (Intrinsics.areEqual(redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(leaveCompOffPendingEmloyeeViewModel.mcontext);
                    return;
                }
                return;
            }
        }
    }
}
