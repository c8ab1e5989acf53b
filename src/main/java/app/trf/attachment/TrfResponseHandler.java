/*
 * Handles API replies for TRF requests that start from the attachment adapter.
 * TrfRowClickListener's default branch uses mode 0 for its submission request, and
 * TrfDialogClickListener's delete uses mode 1. Both modes accept the reply only when
 * authenticationResponse.responseCode is "200". Mode 0 expects requestDetails as an object with an
 * optional table array, and it can open the TRF dashboard for the row stored in screen.index.
 * Other modes expect requestDetails as an array and show one Ok dialog for each entry. When the
 * status is not 200, JsonFieldHelper decides, and a true result for "Login" logs the user out.
 */
package app.trf.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.attachment.DialogActionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class TrfResponseHandler implements ResponseListener2 {
    public final AttachmentAdapter screen;
    public final int position;

    /**
     * The mode is stored in the field named position and chooses both the error handling and the
     * response parsing.
     */
    public TrfResponseHandler(AttachmentAdapter listener, int actionSelectionMode) {
        this.position = actionSelectionMode;

        this.screen = listener;
    }

    @Override
    public final void onError(String s, String s1) {

        switch (this.position){

            // Mode 0 ignores errors without showing anything, while every other mode shows the
            // first argument in a long toast.
            case 0: break;
            
            default:  Toast.makeText(screen.context,s,Toast.LENGTH_LONG).show(); break;
        }

    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.position) {
            case 0: {
                JSONObject JsonObject = response.getJSONObject("authenticationResponse");
                // Mode 0 trims these fields, so a code with surrounding spaces still matches
                // "200"; the default branch compares them untrimmed.
                String strStatusCode = JsonObject.getString("responseCode").trim();
                String strStatusMessage = JsonObject.getString("responseMessage").trim();
                String ActionName = JsonObject.getString("redirectScreen").trim();

                JSONArray table_array = null;
                if (strStatusCode.equals("200")) {

                    JSONObject data = response.getJSONObject("requestDetails");

                    // When the table key is absent, nothing is shown and no screen opens.
                    if (data.has("table")) {
                        table_array = data.getJSONArray("table");
                        for (int i = 0; i < table_array.length(); i++) {
                            JSONObject jsonObject = table_array.getJSONObject(i);
                            String strStatusCode1 = jsonObject.getString("responseCode");
                            String strStatusMessage1 = jsonObject.getString("responseMessage");
                            String ActionName1 = jsonObject.getString("redirectScreen");

                            // The helper handles each table row. When it returns true for
                            // "Dashboard", the dashboard opens using screen.index, which the row
                            // listener set to the clicked item before sending the request. Several
                            // matching rows can each start the activity.
                            if (JsonFieldHelper.showErrorAndCheckRedirect(screen.context, strStatusMessage1, 1, ActionName1, "Dashboard")) {
                                Intent intent = new Intent(screen.context, ERS_TRF_DashboardActivity.class);

                                intent.putExtra("expenseId", screen.pendingItems.get(screen.index).trfClaimId);
                                intent.putExtra("expenseMasterId", screen.claimType);
                                intent.putExtra("menutitle", screen.moduleId);
                                intent.putExtra("claiM_HEADER", screen.pendingItems.get(screen.index).expenseHeader);
                                intent.putExtra("claimId", screen.pendingItems.get(screen.index).claimNo);
                                intent.putExtra("from", "");
                                screen.context.startActivity(intent);
                            }
                        }
                    }
                } else {
                    // For a non-200 status, the helper gets the top-level message and redirect,
                    // and a true result for "Login" logs the user out.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(screen.context, strStatusMessage, 1, ActionName, "Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(screen.context);
                    }
                }


                break;
            }
            default:
                JSONObject jObj1 = response.getJSONObject("authenticationResponse");
                String strStatusCode1 = jObj1.getString("responseCode");
                String strStatusMessage1 = jObj1.getString("responseMessage");
                String ActionName1 = jObj1.getString("redirectScreen");

                if (strStatusCode1.equals("200")) {
                    // This branch reads requestDetails as an array. If the reply holds an object
                    // instead, getJSONArray throws a JSONException that leaves onResponse, which
                    // declares it.
                    JSONArray jsonArray_2 = response.getJSONArray("requestDetails");
                    for (int i = 0; i < jsonArray_2.length(); i++) {
                        JSONObject jObj = jsonArray_2.getJSONObject(i);
                        String strStatusCode = jObj.getString("responseCode");
                        String strStatusMessage = jObj.getString("responseMessage");
                        String ActionName = jObj.getString("redirectScreen");

                        // Each entry gets its own dialog that cannot be cancelled. Its Ok button
                        // hands this handler and the entry's redirect screen to
                        // DialogActionListener with mode 4.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen.context);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(strStatusMessage);
                        alertDialogBuilder.setInverseBackgroundForced(true);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogActionListener(4,this, ActionName));
                        AlertDialog alert11 = alertDialogBuilder.create();
                        alert11.show();
                    }
                } else {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(screen.context, strStatusMessage1, 1, ActionName1, "Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(screen.context);
                    }
                }
                break;
        }

    }

}
