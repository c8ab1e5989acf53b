package listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;

/**
 * The export dialog's proceed button: exports at once when storage may be written, else asks for
 * the permission (request code 602) and leaves the export pending until the answer arrives.
 */
public final class ExportButtonListener implements View.OnClickListener {
    public final Attendance_V1PendingEmployee fragment;

    public ExportButtonListener(Attendance_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        List<String> permissionsNeeded = new ArrayList<>();
        // Below Android M, storage permission is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !fragment.addPermissionIfDenied(permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.pendingExport = true;
            fragment.requestPermissions(permissionsNeeded.toArray(new String[0]), 602);
        } else {
            fragment.exportToExcel();
        }
    }
}
