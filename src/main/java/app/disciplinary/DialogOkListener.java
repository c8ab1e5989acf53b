package app.disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Buttons of the disciplinary screen's dialogs. Mode 1 is the Yes of "download the letter?": it
 * downloads once storage access is held, else asks for it (the grant then downloads). Mode 2, the
 * Ok of "Attachment is saved", leaves the form as the toolbar's back does. Mode 0 only closes the dialog.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DisciplinaryActivity activity;

    public DialogOkListener(DisciplinaryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (mode == 2) {
            activity.onBackPressed();
        }
        if (mode != 1) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                activity.downloadFile();
            } else {
                activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.downloadFile();
        } else {
            // The answer comes back to onRequestPermissionsResult under 602.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 602);
        }
    }
}
