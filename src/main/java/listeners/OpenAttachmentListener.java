package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;

/**
 * The saved-attachment dialog's Open button: offers the file to a viewer through the app's
 * FileProvider (authority package name + ".provider"). Nothing opens when no viewer can take it.
 */
public final class OpenAttachmentListener implements DialogInterface.OnClickListener {
    public final Attendance_V1PendingEmployee fragment;
    public final File file;

    public OpenAttachmentListener(Attendance_V1PendingEmployee fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Uri fileUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "text/csv");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                fragment.startActivity(intent);
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
