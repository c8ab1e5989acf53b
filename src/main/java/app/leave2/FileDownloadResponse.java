/*
 * Handles the server reply to an attachment download on the pending leave request screen. Both
 * modes read authenticationResponse first. On responseCode "200" they take the Base64 file text
 * from requestDetails and save it through the activity: mode 0 as a PDF via saveBase64File, any
 * other mode as a JPEG bitmap via saveBitmap. Otherwise the server message is shown as a toast,
 * and a redirectScreen of "Login" logs the user out. A missing key makes getJSONObject or
 * getString throw JSONException, which goes to the caller.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;


import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileDownloadResponse implements
        selectedValues.ApiCallback {

    public final int mode;
    public final ApproverPendingLeaveRequest_DetailsActivity activity;

    public FileDownloadResponse(final ApproverPendingLeaveRequest_DetailsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Errors are dropped: nothing is shown and the activity is not told.
     */
    @Override
    public final void onError(final String message, final String detail) {
    }

    @Override
    public final void onResponse(final JSONObject response) throws JSONException {
        switch (this.mode) {
            case 0: {
                final JSONObject authResponse = response.getJSONObject("authenticationResponse");
                final String responseCode = authResponse.getString("responseCode");
                final String responseMessage = authResponse.getString("responseMessage");
                final String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    final JSONObject requestDetails = response.getJSONObject("requestDetails");
                    // Surrounding whitespace is trimmed before the text is passed to
                    // saveBase64File.
                    final String file = requestDetails.getString("file").trim();
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder.append("Northwind_");
                    // The name is a fixed prefix, the current local time as yyyyMMdd_HH_mm_ss,
                    // then ".pdf"; Locale.US keeps the digits ASCII on any device locale, and two
                    // downloads in the same second get the same name.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                    nameBuilder.append(timestamp);
                    nameBuilder.append(".pdf");
                    final String fileName = nameBuilder.toString();
                    this.activity.saveBase64File(file, fileName);
                }
                else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    // Only "Login" triggers a logout; any other redirect value leaves the user on
                    // this screen after the toast.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            }
            default: {
                final JSONObject authResponse = response.getJSONObject("authenticationResponse");
                final String responseCode = authResponse.getString("responseCode");
                final String responseMessage = authResponse.getString("responseMessage");
                final String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    final JSONObject requestDetails = response.getJSONObject("requestDetails");
                    String requestFile;
                    String rawFile = requestDetails.getString("file");
                    requestFile = rawFile.trim();
                    byte[] imageBytes = Base64.decode(requestFile, Base64.DEFAULT);
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // decodable image, and that null is passed to saveBitmap as it is.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    String prefix = "Northwind_";
                    // Same timestamp pattern as mode 0, ending in ".jpg" instead of ".pdf".
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                    String type = ".jpg";
                    final String fileName = prefix + timestamp + type;
                    final SharedPreferences sharedPreferences = ApproverPendingLeaveRequest_DetailsActivity.prefs;
                    this.activity.saveBitmap(bitmap, fileName);
                }
                else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
            }
        }
    }
}
