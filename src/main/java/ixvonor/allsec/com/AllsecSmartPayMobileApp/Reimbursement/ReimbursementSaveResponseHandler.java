/*
 * Handles the server reply to a reimbursement save, where action tells a plain save from a
 * save-and-add. A 200 response code leads to a dialog for each entry of the requestDetails array.
 * For a save the dialog is chosen from that entry's redirectScreen, and for a save-and-add from
 * its responseMessage. Any other code shows the top-level message as a toast and, when its
 * redirectScreen is "Login", also calls SlidingDrawer.userLogout. The mode changes only the dialog
 * wiring: mode 0 hands buttons to AlertActionClickListener with codes 0 to 3, while other modes
 * use ReimbursementDialogClickListener with codes 0 to 5 and add Cancel buttons to the
 * save-and-add dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class ReimbursementSaveResponseHandler implements ResponseListener2 {

    // Mode 0 answers with AlertActionClickListener dialogs, other modes with ReimbursementDialogClickListener
    public final int mode;

    /**
     * Context for dialogs and toasts; ReimbursementDialogClickListener reads it back through this
     * field.
     */
    public final ReimbursementAllowanceDynamicActivity activity;

    // "save" or "saveandadd"
    public final String action;

    /**
     * Arguments come as activity, action, mode; action must not be null when requestDetails has
     * entries, because it is the receiver of equals.
     */
    public ReimbursementSaveResponseHandler(ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity, String str, int i) {
        this.mode = i;
        this.activity = reimbursementAllowanceDynamicActivity;
        this.action = str;
    }

    @Override // selectedValues.ResponseListener2
    public void onError(String issue, String responseCode) {
    }

    @Override // selectedValues.ResponseListener2
    public void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.mode;
        Context context = this.activity;
        String str3 = this.action;
        switch (i) {
            case 0:
                // A missing authenticationResponse, responseCode, responseMessage or
                // redirectScreen throws JSONException out of onResponse, since all three strings
                // are read before the code is checked.
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject2.getString("responseCode");
                String string2 = jSONObject2.getString("responseMessage");
                String string3 = jSONObject2.getString("redirectScreen");
                if (string.equals("200")) {
                    // requestDetails must be an array here; an empty array shows nothing, and an
                    // array of two entries stacks two dialogs with the later one on top.
                    JSONArray jSONArray = jSONObject.getJSONArray("requestDetails");
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                        // Per-entry values are trimmed, so " Dashboard " still matches while a
                        // different letter case does not.
                        String trim = jSONObject3.getString("responseMessage").trim();
                        String trim2 = jSONObject3.getString("redirectScreen").trim();
                        // An action other than "save" or "saveandadd" passes through the loop
                        // without showing anything.
                        if (str3.equals("save")) {
                            if (trim2.equals("Dashboard")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setCancelable(true);
                                builder.setMessage(trim);
                                builder.setTitle("Reimbursement Alert");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new AlertActionClickListener(this, 0));
                                builder.create().show();
                            } else {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                                builder2.setCancelable(true);
                                builder2.setMessage(trim);
                                builder2.setTitle("Reimbursement Alert");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new AlertActionClickListener(this, 1));
                                builder2.create().show();
                            }
                        } else if (str3.equals("saveandadd")) {
                            // Success is detected by the exact text "Save was successful" after
                            // trimming, not by a code; any other message takes the second dialog.
                            if (trim.equals("Save was successful")) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
                                builder3.setCancelable(true);
                                builder3.setMessage(trim);
                                builder3.setTitle("Reimbursement Alert");
                                builder3.setInverseBackgroundForced(true);
                                builder3.setPositiveButton("Ok", new AlertActionClickListener(this, 2));
                                builder3.create().show();
                            } else {
                                AlertDialog.Builder builder4 = new AlertDialog.Builder(context);
                                builder4.setCancelable(true);
                                builder4.setMessage(trim);
                                builder4.setTitle("Reimbursement Alert");
                                builder4.setInverseBackgroundForced(true);
                                builder4.setPositiveButton("Ok", new AlertActionClickListener(this, 3));
                                builder4.create().show();
                            }
                        }
                    }
                    return;
                } else if (string3.equals("Login")) {
                    Toast.makeText(context.getApplicationContext(), string2, Toast.LENGTH_LONG).show();
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    Toast.makeText(context.getApplicationContext(), string2, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Same parsing as mode 0; only the listeners and buttons of the dialogs differ.
                JSONObject jSONObject4 = jSONObject.getJSONObject("authenticationResponse");
                String string4 = jSONObject4.getString("responseCode");
                String string5 = jSONObject4.getString("responseMessage");
                String string6 = jSONObject4.getString("redirectScreen");
                if (string4.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                        String trim3 = jSONObject5.getString("responseMessage").trim();
                        String trim4 = jSONObject5.getString("redirectScreen").trim();
                        if (str3.equals("save")) {
                            if (trim4.equals("Dashboard")) {
                                AlertDialog.Builder builder5 = new AlertDialog.Builder(context);
                                // This dialog alone is not cancelable, so leaving it takes Ok,
                                // which through ReimbursementDialogClickListener code 0 opens page
                                // 7.
                                builder5.setCancelable(false);
                                builder5.setMessage(trim3);
                                builder5.setTitle("Reimbursement Alert");
                                builder5.setInverseBackgroundForced(true);
                                builder5.setPositiveButton("Ok", new ReimbursementDialogClickListener(this, 0));
                                builder5.create().show();
                            } else {
                                AlertDialog.Builder builder6 = new AlertDialog.Builder(context);
                                builder6.setCancelable(true);
                                builder6.setTitle("Reimbursement Alert");
                                builder6.setMessage(trim3);
                                builder6.setInverseBackgroundForced(true);
                                builder6.setPositiveButton("Ok", new ReimbursementDialogClickListener(this, 1));
                                builder6.create().show();
                            }
                        } else if (str3.equals("saveandadd")) {
                            // Save-and-add dialogs here have no title and offer Cancel, which only
                            // dismisses (codes 3 and 5); Ok after success (code 2) clears the
                            // form, while Ok otherwise (code 4) only dismisses.
                            if (trim3.equals("Save was successful")) {
                                AlertDialog.Builder builder7 = new AlertDialog.Builder(context);
                                builder7.setCancelable(true);
                                builder7.setMessage(trim3);
                                builder7.setInverseBackgroundForced(true);
                                builder7.setPositiveButton("Ok", new ReimbursementDialogClickListener(this, 2));
                                builder7.setNegativeButton("Cancel", new ReimbursementDialogClickListener(this, 3));
                                builder7.create().show();
                            } else {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(context);
                                builder8.setCancelable(true);
                                builder8.setMessage(trim3);
                                builder8.setInverseBackgroundForced(true);
                                builder8.setPositiveButton("Ok", new ReimbursementDialogClickListener(this, 4));
                                builder8.setNegativeButton("Cancel", new ReimbursementDialogClickListener(this, 5));
                                builder8.create().show();
                            }
                        }
                    }
                    return;
                } else if (string6.equals("Login")) {
                    Toast.makeText(context.getApplicationContext(), string5, Toast.LENGTH_LONG).show();
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    Toast.makeText(context.getApplicationContext(), string5, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
