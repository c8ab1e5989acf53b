package listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/**
 * The export dialog's button: exports at once when storage may be written, else asks for the
 * permission (request code 602) with isExporting set, so the grant runs the export.
 */
public final class ExportExcelClickListener implements View.OnClickListener {
    public final Leave_V1PendingEmployee fragment;

    public ExportExcelClickListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(fragment.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.isExporting = true;
            fragment.requestStoragePermissions("SaveFile");
        } else {
            fragment.exportToExcel();
        }
    }
}
