/*
 * Opens a file already saved on the device in whatever app handles its type when the dialog button
 * is pressed. The file is shared through a FileProvider content URI with read permission granted,
 * and a missing handler gives a toast instead of a crash.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The "Open" button of the dialog shown after a download: opens the saved file, shared through
 * the app's FileProvider, in an app for its type.
 */
public final class OpenFileClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final File file;

    public OpenFileClickListener(int kind, Activity activity, File file) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = FileProvider.getUriForFile(activity, "com.allsec.AlsSmartPay.provider", file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open this file", Toast.LENGTH_LONG).show();
        }
    }
}
