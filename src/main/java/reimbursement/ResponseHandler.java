/*
 * Handles the JSON replies to requests made from the reimbursement list, with the behaviour chosen
 * by a mode fixed at construction. Every mode first reads authenticationResponse. A responseCode
 * other than "200" is passed to JsonFieldHelper, which may lead to a logout. On success, mode 0
 * shows the last requestDetails message in an alert. Modes 1 and 2 turn each requestDetails
 * element into a BillEntry appended to the adapter's entryList, copy the last entry's fields into
 * the adapter, and open ReimbursementAllowanceDynamicActivity with them in a Bundle. Modes 1 and 2
 * differ only in the editable extra.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.attachment.DialogClickListener;
import app.cache.BillEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * The adapter is both read from and written to. ActivityClickListener3 creates this handler with
 * mode 1 or 2, and any mode above 1 runs the default branch.
 */
public final class ResponseHandler implements ResponseListener2 {
    public final ReimbursementAdapter adapter;
    public final int mode;

    public ResponseHandler(ReimbursementAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    /**
     * Mode 0 drops the failure silently. Every other mode shows msg in a long Toast on the
     * adapter's context.
     */
    @Override
    public final void onError(String msg, String s2) {
        int mode = this.mode;
        ReimbursementAdapter adapter2 = adapter;
        switch (mode) {
            case 0:
                return;
            case 1:
                Toast.makeText(adapter2.context, msg, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(adapter2.context, msg, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * A key that is missing for getString, getJSONObject or getJSONArray throws JSONException out
     * of this method. Processing then stops at that point, and no dialog or screen is shown.
     */
    @Override
    public final void onResponse(JSONObject jobject) throws JSONException {
        int mode = this.mode;
        final ReimbursementAdapter adapter2 = adapter;
        switch (mode) {
            case 0:
                // The same three authentication fields are required in every mode, even when the
                // code is not "200".
                JSONObject js = jobject.getJSONObject("authenticationResponse");
                String responseCode = js.getString("responseCode");
                String responseMessage = js.getString("responseMessage");
                String redirect_screen = js.getString("redirectScreen");

                // The code is compared as a string, so only the exact text "200" counts as
                // success.
                if (responseCode.equals("200")) {
                    JSONArray jsonArray = jobject.getJSONArray("requestDetails");
                    // Each element overwrites statusMessage, so only the last element's trimmed
                    // message is shown. With an empty array statusMessage keeps its earlier value,
                    // which must be non-null for the equals check below.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject Jobject = jsonArray.getJSONObject(i);

                        adapter2.statusMessage = Jobject.getString("responseMessage").trim();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter2.context);
                    builder.setTitle("Reimbursement Alert");
                    // Not cancelable, so the dialog closes only through its OK button.
                    builder.setCancelable(false);
                    builder.setMessage(adapter2.statusMessage);
                    // The OK button runs the click listener only for this exact, case-sensitive
                    // text, which is compared after trimming. Otherwise it just closes the dialog.
                    if (adapter2.statusMessage.equals("Delete was successful")) {
                        builder.setPositiveButton("OK", new DialogClickListener(13, this));
                    } else {
                        builder.setPositiveButton("OK", null);
                    }
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {

                    // The helper receives the message, a 1, the redirect screen and "Login". When
                    // it returns true, the user is logged out through SlidingDrawer.userLogout on
                    // the adapter's context; otherwise nothing more happens.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(adapter2.context, responseMessage, 1, redirect_screen, "Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(adapter2.context);

                    }
                }
                return;
            // Entries are appended to adapter2.entryList, which is never cleared here. It must be
            // non-null and grows with every successful reply.
            case 1: {
                JSONObject js2 = jobject.getJSONObject("authenticationResponse");
                String responseCode2 = js2.getString("responseCode");
                String responseMessage2 = js2.getString("responseMessage");
                String redirect_screen2 = js2.getString("redirectScreen");

                if (responseCode2.equals("200")) {
                    JSONArray jsonArray2 = jobject.getJSONArray("requestDetails");
                    // Every element needs each key read with getString. Otherwise the loop throws
                    // part way through, and the entries already added stay in entryList.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject Jobject = jsonArray2.getJSONObject(i);
                        String n_ID = Jobject.getString("n_ID").trim();
                        // The helper's result for these keys becomes the entry's claimId and,
                        // later, the "claimId" extra.
                        String n_EMPLOYEE_ID = JsonFieldHelper.getTrimmedString(Jobject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String n_COMPONENT_ID = Jobject.getString("n_COMPONENT_ID").trim();
                        // shortCode and description are written to adapter fields first and then
                        // copied into the entry, so after the loop those fields hold the last
                        // element's values.
                        adapter2.shortCode = Jobject.getString("vC_SHORT_CODE").trim();
                        String d_PAY_DATE = JsonFieldHelper.getTrimmedString(Jobject, "d_PAY_DATE", "d_FROM_DATE");
                        String d_TO_DATE = Jobject.getString("d_TO_DATE").trim();
                        // attribute1 comes from this three-key helper call rather than from
                        // s_ATTRIBUTE1 alone. fromDate comes from the d_PAY_DATE and d_FROM_DATE
                        // call above.
                        String s_UPDATEDBY = JsonFieldHelper.getTrimmedString(Jobject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String s_ATTRIBUTE2 = Jobject.getString("s_ATTRIBUTE2").trim();
                        String s_ATTRIBUTE3 = Jobject.getString("s_ATTRIBUTE3").trim();
                        String s_ATTRIBUTE4 = Jobject.getString("s_ATTRIBUTE4").trim();
                        String s_ATTRIBUTE5 = Jobject.getString("s_ATTRIBUTE5").trim();
                        String s_ATTRIBUTE6 = Jobject.getString("s_ATTRIBUTE6").trim();
                        String s_ATTRIBUTE7 = Jobject.getString("s_ATTRIBUTE7").trim();
                        String s_ATTRIBUTE8 = Jobject.getString("s_ATTRIBUTE8").trim();
                        String s_ATTRIBUTE9 = Jobject.getString("s_ATTRIBUTE9").trim();
                        String s_ATTRIBUTE10 = Jobject.getString("s_ATTRIBUTE10").trim();

                        JsonFieldHelper.readStrings(Jobject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        adapter2.description = JsonFieldHelper.getTrimmedString(Jobject, "s_ENTRY_TYPE", "s_DESCRIPTION");
                        String displayAttribute = Jobject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String componentType = Jobject.getString("s_COMPONENT_TYPE").trim();

                        // A new BillEntry is filled for each element, so entries never share
                        // fields.
                        BillEntry entry = new BillEntry();
                        entry.id = n_ID;
                        entry.claimId = n_EMPLOYEE_ID;
                        entry.componentId = n_COMPONENT_ID;
                        entry.shortCode = adapter2.shortCode;
                        entry.fromDate = d_PAY_DATE;
                        entry.toDate = d_TO_DATE;
                        entry.attribute1 = s_UPDATEDBY;
                        entry.attribute2 = s_ATTRIBUTE2;
                        entry.attribute3 = s_ATTRIBUTE3;
                        entry.attribute4 = s_ATTRIBUTE4;
                        entry.attribute5 = s_ATTRIBUTE5;
                        entry.attribute6 = s_ATTRIBUTE6;
                        entry.attribute7 = s_ATTRIBUTE7;
                        entry.attribute8 = s_ATTRIBUTE8;
                        entry.attribute9 = s_ATTRIBUTE9;
                        entry.attribute10 = s_ATTRIBUTE10;
                        entry.description = adapter2.description;
                        entry.displayAttribute = displayAttribute;
                        entry.componentType = componentType;
                        adapter2.entryList.add(entry);
                    }

                    // Every pass overwrites the same adapter fields, so afterwards they hold the
                    // last entry in entryList. Example: with 2 entries left from an earlier reply
                    // and 1 new element, entryList has 3 and the extras describe the third. With
                    // an empty requestDetails they describe the last older entry, and with an
                    // empty list the fields keep their previous values.
                    for (int j = 0; j < adapter2.entryList.size(); j++) {

                        adapter2.selectedComponentId = ((BillEntry) adapter2.entryList.get(j)).componentId;
                        adapter2.selectedClaimId = ((BillEntry) adapter2.entryList.get(j)).claimId;
                        adapter2.recordId = ((BillEntry) adapter2.entryList.get(j)).id;
                        adapter2.shortName = ((BillEntry) adapter2.entryList.get(j)).shortCode;
                        adapter2.payElement = ((BillEntry) adapter2.entryList.get(j)).description;
                        adapter2.attribute1 = ((BillEntry) adapter2.entryList.get(j)).attribute1;
                        adapter2.attribute2 = ((BillEntry) adapter2.entryList.get(j)).attribute2;
                        adapter2.attribute3 = ((BillEntry) adapter2.entryList.get(j)).attribute3;
                        adapter2.attribute4 = ((BillEntry) adapter2.entryList.get(j)).attribute4;
                        adapter2.attribute5 = ((BillEntry) adapter2.entryList.get(j)).attribute5;
                        adapter2.attribute6 = ((BillEntry) adapter2.entryList.get(j)).attribute6;
                        adapter2.attribute7 = ((BillEntry) adapter2.entryList.get(j)).attribute7;
                        adapter2.attribute8 = ((BillEntry) adapter2.entryList.get(j)).attribute8;
                        // attribute9 is stored in the adapter's message field and sent as "att9".
                        // description travels as "payelement" and shortCode as "shortname".
                        adapter2.message = ((BillEntry) adapter2.entryList.get(j)).attribute9;
                        adapter2.attribute10 = ((BillEntry) adapter2.entryList.get(j)).attribute10;
                        adapter2.componentType = ((BillEntry) adapter2.entryList.get(j)).componentType;
                    }

                    // context must be an Activity because of the cast used for the transition
                    // below.
                    Intent i = new Intent(adapter2.context, ReimbursementAllowanceDynamicActivity.class);
                    Bundle b = new Bundle();
                    b.putString("componentId", adapter2.selectedComponentId);
                    b.putString("claimId", adapter2.selectedClaimId);
                    b.putString("n_id", adapter2.recordId);
                    b.putString("att1", adapter2.attribute1);
                    b.putString("att2", adapter2.attribute2);
                    b.putString("att3", adapter2.attribute3);
                    b.putString("att4", adapter2.attribute4);
                    b.putString("att5", adapter2.attribute5);
                    b.putString("att6", adapter2.attribute6);
                    b.putString("att7", adapter2.attribute7);
                    b.putString("att8", adapter2.attribute8);
                    b.putString("att9", adapter2.message);
                    b.putString("att10", adapter2.attribute10);
                    b.putString("payelement", adapter2.payElement);
                    b.putString("shortname", adapter2.shortName);
                    // editable "1" is the only extra that differs from the default branch;
                    // saveaddbtnvisible is "true" in both.
                    b.putString("editable", "1");
                    b.putString("saveaddbtnvisible", "true");
                    b.putString("component_type", adapter2.componentType);
                    // non_lta_back is an int taken from the adapter and is 0 if never assigned.
                    b.putInt("non_lta_back",adapter2.nonLtaBack);
                    i.putExtras(b);
                    // overridePendingTransition follows startActivity so that activity_in and
                    // activity_out apply to this transition.
                    adapter2.context.startActivity(i);
                    ((Activity) adapter2.context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


                } else {

                    // This is the same error path as mode 0: a true result from the helper logs
                    // the user out.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(adapter2.context, responseMessage2, 1, redirect_screen2, "Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(adapter2.context);

                    }
                }
                return;
            }
            // Mode 2 and any higher mode repeat mode 1's parsing and hand-off. A change to the
            // keys or extras must be made in both branches to keep them in step.
            default: {
                JSONObject js3 = jobject.getJSONObject("authenticationResponse");
                String responseCode3 = js3.getString("responseCode");
                String responseMessage3 = js3.getString("responseMessage");
                String redirect_screen3 = js3.getString("redirectScreen");


                if (responseCode3.equals("200")) {

                    JSONArray jsonArray3 = jobject.getJSONArray("requestDetails");
                    // As in mode 1, a missing key throws mid-loop, and entries already appended
                    // stay in entryList for later replies.
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject Jobject = jsonArray3.getJSONObject(i);
                        String n_ID = Jobject.getString("n_ID").trim();
                        String n_EMPLOYEE_ID = JsonFieldHelper.getTrimmedString(Jobject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String n_COMPONENT_ID = Jobject.getString("n_COMPONENT_ID").trim();
                        adapter2.shortCode = Jobject.getString("vC_SHORT_CODE").trim();
                        String d_PAY_DATE = JsonFieldHelper.getTrimmedString(Jobject, "d_PAY_DATE", "d_FROM_DATE");
                        String d_TO_DATE = Jobject.getString("d_TO_DATE").trim();
                        String s_UPDATEDBY = JsonFieldHelper.getTrimmedString(Jobject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String s_ATTRIBUTE2 = Jobject.getString("s_ATTRIBUTE2").trim();
                        String s_ATTRIBUTE3 = Jobject.getString("s_ATTRIBUTE3").trim();
                        String s_ATTRIBUTE4 = Jobject.getString("s_ATTRIBUTE4").trim();
                        String s_ATTRIBUTE5 = Jobject.getString("s_ATTRIBUTE5").trim();
                        String s_ATTRIBUTE6 = Jobject.getString("s_ATTRIBUTE6").trim();
                        String s_ATTRIBUTE7 = Jobject.getString("s_ATTRIBUTE7").trim();
                        String s_ATTRIBUTE8 = Jobject.getString("s_ATTRIBUTE8").trim();
                        String s_ATTRIBUTE9 = Jobject.getString("s_ATTRIBUTE9").trim();
                        String s_ATTRIBUTE10 = Jobject.getString("s_ATTRIBUTE10").trim();


                        JsonFieldHelper.readStrings(Jobject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        // This overwrites the adapter's description on each element, just as mode
                        // 1 does.
                        adapter2.description = JsonFieldHelper.getTrimmedString(Jobject, "s_ENTRY_TYPE", "s_DESCRIPTION");
                        String displayAttribute = Jobject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String componentType = Jobject.getString("s_COMPONENT_TYPE").trim();

                        BillEntry entry = new BillEntry();
                        entry.id = n_ID;
                        entry.claimId = n_EMPLOYEE_ID;
                        entry.componentId = n_COMPONENT_ID;
                        entry.shortCode = adapter2.shortCode;
                        entry.fromDate = d_PAY_DATE;
                        entry.toDate = d_TO_DATE;
                        entry.attribute1 = s_UPDATEDBY;
                        entry.attribute2 = s_ATTRIBUTE2;
                        entry.attribute3 = s_ATTRIBUTE3;
                        entry.attribute4 = s_ATTRIBUTE4;
                        entry.attribute5 = s_ATTRIBUTE5;
                        entry.attribute6 = s_ATTRIBUTE6;
                        entry.attribute7 = s_ATTRIBUTE7;
                        entry.attribute8 = s_ATTRIBUTE8;
                        entry.attribute9 = s_ATTRIBUTE9;
                        entry.attribute10 = s_ATTRIBUTE10;
                        entry.description = adapter2.description;
                        entry.displayAttribute = displayAttribute;
                        entry.componentType = componentType;
                        adapter2.entryList.add(entry);
                    }


                    // Only the last entry's values survive this loop, so the extras describe
                    // entryList's final element, which can come from an earlier reply.
                    for (int j = 0; j < adapter2.entryList.size(); j++) {

                        adapter2.selectedComponentId = ((BillEntry) adapter2.entryList.get(j)).componentId;
                        adapter2.selectedClaimId = ((BillEntry) adapter2.entryList.get(j)).claimId;
                        adapter2.recordId = ((BillEntry) adapter2.entryList.get(j)).id;
                        adapter2.shortName = ((BillEntry) adapter2.entryList.get(j)).shortCode;
                        adapter2.payElement = ((BillEntry) adapter2.entryList.get(j)).description;
                        adapter2.attribute1 = ((BillEntry) adapter2.entryList.get(j)).attribute1;
                        adapter2.attribute2 = ((BillEntry) adapter2.entryList.get(j)).attribute2;
                        adapter2.attribute3 = ((BillEntry) adapter2.entryList.get(j)).attribute3;
                        adapter2.attribute4 = ((BillEntry) adapter2.entryList.get(j)).attribute4;
                        adapter2.attribute5 = ((BillEntry) adapter2.entryList.get(j)).attribute5;
                        adapter2.attribute6 = ((BillEntry) adapter2.entryList.get(j)).attribute6;
                        adapter2.attribute7 = ((BillEntry) adapter2.entryList.get(j)).attribute7;
                        adapter2.attribute8 = ((BillEntry) adapter2.entryList.get(j)).attribute8;
                        adapter2.message = ((BillEntry) adapter2.entryList.get(j)).attribute9;
                        adapter2.attribute10 = ((BillEntry) adapter2.entryList.get(j)).attribute10;
                        adapter2.componentType = ((BillEntry) adapter2.entryList.get(j)).componentType;
                    }

                    Intent i = new Intent(adapter2.context, ReimbursementAllowanceDynamicActivity.class);
                    Bundle b = new Bundle();
                    b.putString("componentId", adapter2.selectedComponentId);
                    b.putString("claimId", adapter2.selectedClaimId);
                    b.putString("n_id", adapter2.recordId);
                    b.putString("att1", adapter2.attribute1);
                    b.putString("att2", adapter2.attribute2);
                    b.putString("att3", adapter2.attribute3);
                    b.putString("att4", adapter2.attribute4);
                    b.putString("att5", adapter2.attribute5);
                    b.putString("att6", adapter2.attribute6);
                    b.putString("att7", adapter2.attribute7);
                    b.putString("att8", adapter2.attribute8);
                    b.putString("att9", adapter2.message);
                    b.putString("att10", adapter2.attribute10);
                    b.putString("payelement", adapter2.payElement);
                    b.putString("shortname", adapter2.shortName);
                    // editable "0" is the only extra that differs from mode 1.
                    b.putString("editable", "0");
                    b.putString("saveaddbtnvisible", "true");
                    b.putString("component_type", adapter2.componentType);
                    b.putInt("non_lta_back",adapter2.nonLtaBack);
                    i.putExtras(b);
                    // Here too context must be an Activity for the cast that applies the
                    // transition animations.
                    adapter2.context.startActivity(i);
                    ((Activity) adapter2.context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


                } else {

                    // A true result from the helper logs the user out, as in the other modes.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(adapter2.context, responseMessage3, 1, redirect_screen3, "Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(adapter2.context);

                    }
                }
                return;
            }

        }


    }
}
