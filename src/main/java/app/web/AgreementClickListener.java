package app.web;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.network2.ApiClient;
import app.network.ResponseDispatcher;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Click listener for the buttons of the Agreement screen; {@code action} selects the button:
 *
 *   0 → Submits the acknowledgement (the checkbox must be checked when it is shown).
 *   1 → Calls {@link Agrement_Activity#showDeclineDialog()}.
 *   other → If the screen was opened from "Login", asks whether to exit the app; otherwise
 *           opens the sliding drawer matching {@code appDesignVersion}.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int action;

    public final Agrement_Activity activity;

    /**
     * Constructs a new listener for the specified agreement action.
     *
     * @param activity The Agrement_Activity instance to handle the action for
     * @param action   The action type identifier
     */
    public AgreementClickListener(Agrement_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        Agrement_Activity agrement_Activity = this.activity;

        switch (i) {
            case 0:
                if (agrement_Activity.ck_hide.getVisibility() != View.VISIBLE || agrement_Activity.ckb.isChecked()) {
                    // Prepare API request to accept agreement
                    String baseUrlApi = AppConstants.baseUrl + AppConstants.apiPath;

                    JSONObject jSONObject = new JSONObject();

                    try {
                        // Build JSON payload with agreement details
                        jSONObject.accumulate("moduleId", "10");
                        jSONObject.accumulate("companyId", agrement_Activity.companyId);
                        jSONObject.accumulate("mobileUserId", agrement_Activity.mobileUserId);
                        jSONObject.accumulate("employeeId", agrement_Activity.employeeId);
                        jSONObject.accumulate("acknowledgementLevel", agrement_Activity.acknowledgementLevel);
                        jSONObject.accumulate("acknowledgementCode", agrement_Activity.acknowledgementShortcode);
                        jSONObject.accumulate("SessionKey", agrement_Activity.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new ApiClient(agrement_Activity).postJson(baseUrlApi, jSONObject, new ResponseDispatcher(12, agrement_Activity));
                } else {
                    // Show validation message if checkbox is not checked
                    Toast.makeText(agrement_Activity, agrement_Activity.validationMsg, Toast.LENGTH_SHORT).show();
                }
                return;

            case 1:
                SharedPreferences sharedPreferences = Agrement_Activity.preferences;
                agrement_Activity.showDeclineDialog();
                return;

            default:
                if (agrement_Activity.source.equals("Login")) {
                    // Show exit confirmation when coming from Login
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(agrement_Activity);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage("Are you sure want to exit & close the App?");
                    alertDialogBuilder.setPositiveButton("OK", new LogoutConfirmListener(this, 0));
                    alertDialogBuilder.setNegativeButton("Cancel", new LogoutConfirmListener(this, 1));
                    alertDialogBuilder.create().show();
                } else if (agrement_Activity.appDesignVersion.equals("V1")) {
                    // Route to the sliding drawer matching the app design version
                    Intent intent = new Intent(agrement_Activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    intent.putExtra("pageno", 15);
                    agrement_Activity.startActivity(intent);
                    agrement_Activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (agrement_Activity.appDesignVersion.equals("V")) {
                    Intent intent2 = new Intent(agrement_Activity.getApplicationContext(), SlidingDrawer.class);
                    agrement_Activity.startActivity(intent2);
                    agrement_Activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
        }
    }
}
