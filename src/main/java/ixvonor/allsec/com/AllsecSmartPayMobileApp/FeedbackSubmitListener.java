/*
 * Sends the feedback form to the server when the dialog's confirm button is pressed; any other
 * type only dismisses the dialog. The request body is built from the session and form fields held
 * on HelpandFeedbackActivity, and the reply goes to ResponseHandler kind 12.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

import api.ResponseHandler;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final int listenerType;
    public final HelpandFeedbackActivity activity;

    public FeedbackSubmitListener(HelpandFeedbackActivity a, int type) {
        listenerType = type;
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (listenerType) {
            case 0: {
                dialog.dismiss();
                // The text is read at press time, so edits made after the dialog opened are
                // included.
                activity.feedbackText = activity.feedbackEditText.getText().toString();
                final String url = AppConstants.baseUrl + AppConstants.feedbackPath;

                activity.getResources().getString(R.string.saving);
                JSONObject json = new JSONObject();

                // A JSONException here is only logged, and the request is still sent with whatever
                // keys were added before it.
                try {
                    json.accumulate("moduleId", "1");
                    json.accumulate("empId", activity.employeeId);
                    json.accumulate("companyId", activity.companyId);
                    json.accumulate("feedBack", activity.feedbackText);
                    json.accumulate("userCode", activity.mobileUserId);
                    // contactFurther is only set when a radio button labelled exactly Yes or No is
                    // checked.
                    json.accumulate("contactFurther", activity.contactFurther);
                    json.accumulate("SessionKey", activity.sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(activity);

                apiClient.postPinChange(url, json, new ResponseHandler(12, activity));
                break;
            }
            default:
                dialog.dismiss();
        }
    }
}
