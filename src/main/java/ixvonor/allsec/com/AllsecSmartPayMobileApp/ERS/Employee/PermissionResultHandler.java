package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import pdf.PermissionDialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Handles the storage permission request result, and the pull-to-refresh of the saved claim.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener {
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
    public final void onRefresh() {
        // Pulling the list down reloads the claim.
        ERSEmployeeEditSavedActivity.sendClaimRequest(this.activity);
    }
}
