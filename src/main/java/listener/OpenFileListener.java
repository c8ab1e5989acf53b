/*
 * Builds a view intent for the held file when the dialog's Open button is clicked; the fragment is
 * held only for its context. Any exception thrown while building or starting the intent is printed
 * and swallowed, and in that case the dismiss call is skipped, so the dialog stays open.
 */
package listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/**
 * The saved-attachment dialog's Open button: offers the file to a viewer through the app's
 * FileProvider (authority package name + ".provider"), typed by its extension. Nothing opens when
 * no viewer can take it.
 */
public final class OpenFileListener implements DialogInterface.OnClickListener {
    public final Leave_V1PendingEmployee fragment;
    public final File file;

    public OpenFileListener(Leave_V1PendingEmployee fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Context context = fragment.context;
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            String name = file.getName();
            // The text after the last dot is lower-cased and looked up, so "Report.XLSX" gives
            // "xlsx"; a name with no dot has lastIndexOf -1, so the whole name is looked up.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // An unknown extension falls back to the wildcard type, so a viewer of any type may
            // still match.
            intent.setDataAndType(fileUri, type != null ? type : "*/*");
            // The viewer needs this grant to read the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
