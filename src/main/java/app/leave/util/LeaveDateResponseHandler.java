/*
 * Handles the server reply that fills the leave request's from and to date fields. It shows errors
 * as toasts on LeaveRequestActivity.hostActivity and logs the user out when the reply names the
 * Login screen. The key-taking constructor runs the AES-CMAC subkey steps for a Tink key, and the
 * other methods create or recycle bitmaps or do nothing.
 */
package app.leave.util;

import selectedValues.ResponseListener2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.AesUtil;
import com.google.crypto.tink.subtle.EngineFactory;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDateResponseHandler implements ResponseListener2 {
    public static LeaveDateResponseHandler instance;

    public LeaveDateResponseHandler(AesCmacKey aesCmacKey) throws GeneralSecurityException {
        // A single 16-byte block of zeros is encrypted, so ECB without padding fits exactly, and
        // the mode 1 passed to init is Cipher.ENCRYPT_MODE.
        Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(1, new SecretKeySpec(aesCmacKey.getAesKey().toByteArray(InsecureSecretKeyAccess.get()), "AES"));
        // The second value is AesUtil.dbl applied to the first, so this order cannot be swapped.
        byte[] firstSubKey = AesUtil.dbl(cipher.doFinal(new byte[16]));
        byte[] secondSubKey = AesUtil.dbl(firstSubKey);
        ByteBuffer.allocate(16);
        ByteBuffer.allocate(16);
        ByteBuffer.allocate(16);
    }

    public LeaveDateResponseHandler() {
    }

    public void a(float value) {
    }

    public void b(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * c and get each allocate a fresh bitmap of the requested size and config on every call, and
     * no bitmaps are pooled.
     */
    public Bitmap c(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void d(int value) {
    }

    public boolean e(MenuBuilder menuBuilder) {
        return false;
    }

    public void f() {
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public void onError(String message, String details) {
        // Shows message as a long toast over the leave request screen's host activity.
        Toast.makeText(LeaveRequestActivity.hostActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing. A reply without
        // redirectScreen therefore fails here even when responseCode is 200.
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        // Any code other than "200" shows responseMessage and returns before requestDetails is
        // read, and only a redirectScreen of exactly Login also logs the user out.
        if (!responseCode.equals("200")) {
            Toast.makeText(LeaveRequestActivity.hostActivity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(LeaveRequestActivity.hostActivity);
                return;
            }
            return;
        }
        JSONArray requestDetails = response.getJSONArray("requestDetails");
        for (int i = 0; i < requestDetails.length(); i++) {
            JSONObject detail = requestDetails.getJSONObject(i);
            // Codes and values are trimmed before matching, so " fromDt " still counts. Other
            // codes are skipped, and when a code repeats, the later value is the one left in the
            // field.
            String attributeCode = detail.getString("s_ATTRIBUTE_CODE").trim();
            String attributeValue = detail.getString("s_ATTRIBUTE_VALUE").trim();
            if (attributeCode.equals("fromDt")) {
                LeaveRequestActivity.fromDateField.setText(attributeValue);
            }
            if (attributeCode.equals("toDt")) {
                LeaveRequestActivity.toDateField.setText(attributeValue);
            }
        }
    }

    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it afterwards.
        bitmap.recycle();
    }
}
