/*
 * Click handler for the reimbursement screen's buttons; the mode given at construction chooses the
 * action, and every branch works on the shared ReimbursementAllowanceDynamicActivity. Modes 0 and
 * 4 post a reimbursement list request built from the activity's employee, company, date, session
 * and claim fields, then open a list dialog whose ListView and claim id TextView are stored back
 * on the activity. Mode 1 returns to page 7 of the menu screen, mode 2 asks before removing, mode
 * 3 offers the attachment sources, and any other mode goes to the home screen. Screen classes are
 * picked by appDesignVersion, "V1" or "V".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.network2.ApiClient;
import app.insurance.response.DialogChoiceListener;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReimbursementButtonClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 claim list, 1 back to page 7, 2 remove prompt, 3 attachment
     * picker, 4 attachment list, anything else home.
     */
    public final int mode;

    /**
     * Screen whose fields feed the request bodies and receive the dialog views; it also serves as
     * the context for dialogs, intents and the API client.
     */
    public final ReimbursementAllowanceDynamicActivity activity;

    public ReimbursementButtonClickListener(ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity, int i) {
        this.mode = i;
        this.activity = reimbursementAllowanceDynamicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity = this.activity;
        int i = this.mode;
        if (i == 0) {
            // Mode 0 asks for the claim list with moduleId "9"; mode 4 sends the same fields to
            // the same path with moduleId "10".
            String str = AppConstants.baseUrl + AppConstants.reimbursementListPath;
            // accumulate on a fresh object behaves like put because each key is added once; a
            // repeated key would turn its value into an array.
            JSONObject jSONObject = new JSONObject();
            reimbursementAllowanceDynamicActivity.getResources().getString(R.string.empty_json);
            try {
                jSONObject.accumulate("moduleId", "9");
                jSONObject.accumulate("empId", reimbursementAllowanceDynamicActivity.employeeId);
                jSONObject.accumulate("companyId", reimbursementAllowanceDynamicActivity.companyId);
                jSONObject.accumulate("fromDate", reimbursementAllowanceDynamicActivity.fromDate);
                jSONObject.accumulate("toDate", reimbursementAllowanceDynamicActivity.toDate);
                jSONObject.accumulate("SessionKey", reimbursementAllowanceDynamicActivity.sessionKey);
                // claimId falls back to 0 only when both claimId and nId are null; if just nId is
                // set, the current claimId value is passed to accumulate as it stands.
                if (reimbursementAllowanceDynamicActivity.claimId == null && reimbursementAllowanceDynamicActivity.nId == null) {
                    jSONObject.accumulate("claimId", 0);
                } else {
                    jSONObject.accumulate("claimId", reimbursementAllowanceDynamicActivity.claimId);
                }
                jSONObject.accumulate("componentId", reimbursementAllowanceDynamicActivity.componentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient apiClient = new ApiClient(reimbursementAllowanceDynamicActivity);
            // The reply goes to ReimbursementResponseHandler3 with code 2 (mode 4 uses code 4),
            // and the dialog below is built as soon as postPinChange returns.
            apiClient.postPinChange(str, jSONObject, new ReimbursementResponseHandler3(reimbursementAllowanceDynamicActivity, 2));
            AlertDialog.Builder builder = new AlertDialog.Builder(reimbursementAllowanceDynamicActivity);
            // Mode 4 inflates the same layout. Mode 0 keeps the list as rightListView and mode 4
            // as attachmentListView, and both overwrite claimIdView.
            View inflate = reimbursementAllowanceDynamicActivity.getLayoutInflater().inflate(R.layout.dialog_attachment_list, null);
            builder.setView(inflate);
            builder.setTitle("Claim Lists");
            reimbursementAllowanceDynamicActivity.rightListView = (ListView) inflate.findViewById(R.id.non_lta_attachment_lists);
            reimbursementAllowanceDynamicActivity.claimIdView = (TextView) inflate.findViewById(R.id.claim_id);
            builder.show();
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Back to the home screen of the current design version
                        if (reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V1")) {
                            reimbursementAllowanceDynamicActivity.startActivity(new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), SlidingDrawer_New_K.class));
                        } else {
                            // Any version other than "V1" or "V" returns here, so no activity
                            // starts and no transition runs.
                            if (!reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V")) {
                                return;
                            }
                            reimbursementAllowanceDynamicActivity.startActivity(new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), SlidingDrawer.class));
                        }
                        // The slide transition is applied to the launch just made, so it has to
                        // follow startActivity.
                        reimbursementAllowanceDynamicActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        reimbursementAllowanceDynamicActivity.getResources().getString(R.string.empty_json);
                        String str2 = AppConstants.baseUrl + AppConstants.reimbursementListPath;
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject2.accumulate("moduleId", "10");
                            jSONObject2.accumulate("empId", reimbursementAllowanceDynamicActivity.employeeId);
                            jSONObject2.accumulate("companyId", reimbursementAllowanceDynamicActivity.companyId);
                            jSONObject2.accumulate("componentId", reimbursementAllowanceDynamicActivity.componentId);
                            jSONObject2.accumulate("SessionKey", reimbursementAllowanceDynamicActivity.sessionKey);
                            if (reimbursementAllowanceDynamicActivity.claimId == null && reimbursementAllowanceDynamicActivity.nId == null) {
                                jSONObject2.accumulate("claimId", 0);
                            } else {
                                jSONObject2.accumulate("claimId", reimbursementAllowanceDynamicActivity.claimId);
                            }
                            jSONObject2.accumulate("fromDate", reimbursementAllowanceDynamicActivity.fromDate);
                            jSONObject2.accumulate("toDate", reimbursementAllowanceDynamicActivity.toDate);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        ApiClient apiClient2 = new ApiClient(reimbursementAllowanceDynamicActivity);
                        apiClient2.postPinChange(str2, jSONObject2, new ReimbursementResponseHandler3(reimbursementAllowanceDynamicActivity, 4));
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(reimbursementAllowanceDynamicActivity);
                        View inflate2 = reimbursementAllowanceDynamicActivity.getLayoutInflater().inflate(R.layout.dialog_attachment_list, null);
                        builder2.setView(inflate2);
                        builder2.setTitle("Attachment Files Lists");
                        reimbursementAllowanceDynamicActivity.attachmentListView = (ListView) inflate2.findViewById(R.id.non_lta_attachment_lists);
                        reimbursementAllowanceDynamicActivity.claimIdView = (TextView) inflate2.findViewById(R.id.claim_id);
                        builder2.show();
                    }
                } else {
                    // DialogChoiceListener receives this array along with code 17 and the
                    // activity, and the index of the clicked item refers to this order.
                    CharSequence[] strArr = {"Take Photo", "Choose from Library", "Cancel"};
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(reimbursementAllowanceDynamicActivity);
                    builder3.setTitle("Add Attachment!");
                    builder3.setItems(strArr, new DialogChoiceListener(17, reimbursementAllowanceDynamicActivity, strArr));
                    builder3.show();
                    // The attachment icon switches to ic_attachment_added as soon as the chooser
                    // is shown, before any item is picked, and also when the user then picks
                    // Cancel.
                    reimbursementAllowanceDynamicActivity.addPhotoIcon.setImageDrawable(ResourcesCompat.getDrawable(reimbursementAllowanceDynamicActivity.getResources(), R.drawable.ic_attachment_added, null));
                }
            } else {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(reimbursementAllowanceDynamicActivity);
                // Cancelable, so back also closes the prompt without calling either button
                // listener.
                builder4.setCancelable(true);
                builder4.setMessage("Are you sure want to Remove ?");
                builder4.setInverseBackgroundForced(true);
                // Ok and Cancel both go to ResetFormOnClickListener with this listener, told apart
                // by codes 0 and 1.
                builder4.setPositiveButton("Ok", new ResetFormOnClickListener(this, 0));
                builder4.setNegativeButton("Cancel", new ResetFormOnClickListener(this, 1));
                builder4.create().show();
            }
        } else if (reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V1")) {
            Intent intent = new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), Menu_Container_Activity.class);
            intent.putExtra("pageno", 7);
            intent.putExtra("cancel_selectedposition_approver", reimbursementAllowanceDynamicActivity.nonLtaBack);
            reimbursementAllowanceDynamicActivity.startActivity(intent);
            reimbursementAllowanceDynamicActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V")) {
            Intent intent2 = new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), SlidingDrawer.class);
            intent2.putExtra("pageno", 7);
            intent2.putExtra("cancel_selectedposition_approver", reimbursementAllowanceDynamicActivity.nonLtaBack);
            reimbursementAllowanceDynamicActivity.startActivity(intent2);
            reimbursementAllowanceDynamicActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
