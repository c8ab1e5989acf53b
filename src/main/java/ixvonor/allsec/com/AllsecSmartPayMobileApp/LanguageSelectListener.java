/*
 * Sends the chosen language to the server when a dialog button is pressed and hands the reply to a
 * LanguageChangeResponseListener that carries the same list position and language code. The
 * session values in the body come from fields of the given Language_Change_Activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final int position;
    public final Language_Change_Activity activity;
    public final String languageCode;

    public LanguageSelectListener(int position, Language_Change_Activity activity, String languageCode) {
        this.activity = activity;
        this.languageCode = languageCode;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the network call, so it closes whether or not the change
        // later succeeds.
        dialog.dismiss();
        String languageCode = this.languageCode;
        SharedPreferences prefs = Language_Change_Activity.prefs;
        Language_Change_Activity languageActivity = this.activity;
        String url2 = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonObject2 = new JSONObject();
        languageActivity.getResources().getString(R.string.service_name);
        try {
            // moduleId "2" marks this as the change request, unlike the "1" sent when the language
            // screen loads; accumulate acts like put here because each key is new.
            jsonObject2.accumulate("moduleId", "2");
            jsonObject2.accumulate("empId", languageActivity.employeeId);
            jsonObject2.accumulate("companyId", languageActivity.companyId);
            jsonObject2.accumulate("languageCode", languageCode);
            jsonObject2.accumulate("SessionKey", languageActivity.sessionKey);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request is still posted with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(languageActivity);
        apiClient.postPlain(url2, jsonObject2, new LanguageChangeResponseListener(this.position, languageActivity, languageCode));
    }
}
