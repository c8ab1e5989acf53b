/*
 * Checks the PIN typed into the security-PIN dialog when its OK button is pressed. A PIN whose
 * length equals the configured maximum is encrypted with the activity's RSAEncryptPublickey. The
 * activity's mobile user id is then stored encrypted in its preferences editor, the setting update
 * is sent with module "A", and the dialog is dismissed. A PIN of any other length leaves the
 * dialog open and sets an error on the input layout.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.boxes.AppUtils;

public final class PinSubmitListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TextInputEditText pinField;
    public final String maxLength;
    public final TextInputLayout inputLayout;
    public final String fieldLabel;
    public final String settingKey;
    public final String settingValue;

    public PinSubmitListener(SettingsActivity activity, TextInputEditText pinField, String maxLength,
                      TextInputLayout inputLayout, String fieldLabel,
                      String settingKey, String settingValue, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.pinField = pinField;
        this.maxLength = maxLength;
        this.inputLayout = inputLayout;
        this.fieldLabel = fieldLabel;
        this.settingKey = settingKey;
        this.settingValue = settingValue;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String transactionPin = pinField.getText().toString();
        // maxLength is text, so a non-numeric value throws NumberFormatException here. With "4",
        // only a PIN of exactly four characters passes.
        if (transactionPin.length() == Integer.parseInt(maxLength)) {
            String encryptedPin = activity.RSAEncryptPublickey(transactionPin);
            // A failure while encrypting or storing the user id is only printed; the update is
            // still sent and the dialog still closes.
            try {
                String encryptedUserId = AppUtils.encrypt(activity.key, activity.mobileUserId);
                activity.editor.putString("remUserid", encryptedUserId);
                activity.editor.putString("checkingval", "true");
                activity.editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SettingsActivity.sendSettingsUpdate(activity, "A", settingKey, settingValue, encryptedPin);
            dialog.dismiss();
        } else {
            String errorMsg = "invalid " + fieldLabel;
            inputLayout.setError(errorMsg);
        }
    }
}
