/*
 * Turns a server reply holding a Base64 "file" field into a saved attachment for the
 * pending-request details screen. Both modes first check authenticationResponse: a responseCode of
 * "200" means success, and any other code shows the server message and logs out when
 * redirectScreen is "Login". On success, mode 0 decodes the data into a bitmap, shows it in
 * receiptImage and saves it under a .jpg name. Other modes pass the Base64 text unchanged to
 * saveBase64ToDownloads under a .pdf name. Saved names are a fixed prefix plus the current local
 * time.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;


import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileResponseHandler implements selectedValues.ApiCallback {
    // 0: image attachment, otherwise: PDF attachment
    public final int mode;

    public final EmployeePending_DetailsActivity activity;

    public FileResponseHandler(EmployeePending_DetailsActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (mode){
            case 0:
                JSONObject jsonObject = response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String text = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // jsonObject and text are reused from here on: they now hold requestDetails
                    // and its trimmed Base64 file text instead of the auth block and message.
                    jsonObject = response.getJSONObject("requestDetails");
                    text = jsonObject.getString("file").trim();
                    // Base64.DEFAULT accepts line breaks inside the text; input that is not valid
                    // Base64 makes decode throw IllegalArgumentException.
                    byte[] imageBytes = Base64.decode(text, Base64.DEFAULT);

                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    activity.receiptImage.setImageBitmap(bitmap);
                    // The pattern gives year, month and day run together, then hour, minute and
                    // second joined by underscores; Locale.US keeps the digits ASCII whatever the
                    // device language, and two saves in the same second get the same name.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                    activity.saveBitmapToDownloads(bitmap, "Contoso_" + dateFormat.format(new Date()) + ".jpg");

                } else {
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(activity);
                    }
                }
                break;
            default:
                JSONObject authResponse = response.getJSONObject("authenticationResponse");

                String code = authResponse.getString("responseCode");

                String msg = authResponse.getString("responseMessage");

                String redirect = authResponse.getString("redirectScreen");

                if (code.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    String base64 = requestDetails.getString("file").trim();

                    // Generate file name with timestamp
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                    String fileName = "Contoso_" + sdf.format(new Date()) + ".pdf";

                    // The text is passed still Base64-encoded; decoding and writing are left to
                    // saveBase64ToDownloads.
                    activity.saveBase64ToDownloads(base64, fileName);

                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) new SlidingDrawer().userLogout(activity);
                }

        }

    }

    @Override
    public void onError(String message, String responseData) {

    }
}
