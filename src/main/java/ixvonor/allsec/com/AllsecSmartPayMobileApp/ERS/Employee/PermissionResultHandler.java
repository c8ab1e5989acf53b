package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import net.PermissionCallback;
import pdf.PermissionDialog;

import androidx.activity.result.ActivityResultCallback;

/**
 * Handles two outcomes: the storage permission request result, and the denial callback from
 * PermissionDialog.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean>, PermissionCallback {
    public final ERSEmployeeEditSavedActivity activity;

    public PermissionResultHandler(ERSEmployeeEditSavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // Unboxing means a null result would throw here. Only a grant saves the PDF; a refusal
        // shows the explanation dialog instead.
        if (result.booleanValue()) {
            this.activity.save_Pdf_files(this.activity.pdfFileName, this.activity.pdfBase64);
            return;
        }
        new PermissionDialog(this.activity).show();
    }

    @Override
    public final void onPermissionDenied() {
        // After a refusal, the claim is reloaded instead of saved.
        ERSEmployeeEditSavedActivity.sendClaimRequest(this.activity);
    }
}
