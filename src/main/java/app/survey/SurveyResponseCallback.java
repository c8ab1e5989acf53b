/*
 * Serves SurveyActivity in two roles: as a Volley listener it shows the first file name from a
 * response in the activity's current content views, and as a permission callback it starts
 * downloadAttachment with the stored name and path once access is granted.
 */
package app.survey;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import pdf.PermissionDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SurveyResponseCallback implements ActivityResultCallback, Response.Listener {

    public final SurveyActivity activity;

    public SurveyResponseCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object responseObj) {
        NetworkResponse response = (NetworkResponse) responseObj;
        try {
            // The body is decoded with the platform default charset, which is UTF-8 on Android.
            JSONObject root = new JSONObject(new String(response.data));
            JSONObject auth = root.getJSONObject("AuthenticationResponse");
            String responseCode = auth.getString("ResponseCode");
            String responseMessage = auth.getString("ResponseMessage");
            String redirectScreen = auth.getString("RedirectScreen");

            // Other response codes, and a 200 with an empty dtFileinfo, leave the views unchanged.
            if (responseCode.equals("200")) {
                JSONArray fileInfo = root.getJSONObject("RequestDetails").getJSONArray("dtFileinfo");
                if (fileInfo.length() > 0) {
                    // Only the first entry is shown even when several are returned.
                    JSONObject file = fileInfo.getJSONObject(0);
                    file.getString("AttributeName");
                    String fileName = file.getString("FileName");

                    // These are the views last assigned to the activity, for example by
                    // SignatureLaunchClickListener; the title gets the name but is hidden, and the
                    // subtitle displays it.
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.titleView.setText(fileName);
                    activity.titleView.setVisibility(View.GONE);
                    activity.subtitleView.setText(fileName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        boolean isGranted = (boolean) resultObj;
        SurveyActivity parent = activity;
        if (isGranted) {
            parent.downloadAttachment(parent.downloadFileName, parent.downloadFilePath);
        } else {
            PermissionDialog dialog = new PermissionDialog(parent);
            dialog.show();
        }
    }
}
