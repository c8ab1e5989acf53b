/*
 * Receives a string from page JavaScript through getValue and splits it into file content and a
 * file name, storing both on the hosting PWAActivity. It then either saves the file to downloads
 * or asks for storage permission first.
 */
package app.pwa.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

public final class HtmlOutputBridge {

    public final PWAActivity activity;

    public HtmlOutputBridge(PWAActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void processHTML(String html) {
    }

    @JavascriptInterface
    public void getValue(String value) {
        // An empty string does nothing and leaves the activity's file fields as they were.
        if (value.length() > 0) {
            activity.encoding = "base64";
            // The content is everything after the first comma; with no comma, indexOf gives -1 and
            // the whole string is kept. For input such as text/plain;name=dir/a.txt;base64,XYZ the
            // content is XYZ.
            activity.fileContent = value.substring(value.indexOf(",") + 1);

            String[] split = value.split(";");
            for (int i = 0; i < split.length; i++) {
                String[] values = split[i].split("=");
                try {
                    // Each semicolon segment is read as key=value, and a later name segment
                    // overwrites an earlier one. In the example above, name=dir/a.txt gives a.txt.
                    if (values.length >= 2 && values[0].equals("name")) {
                        String name = baseName(values[1]);
                        // A result of empty, . or .. is ignored, so the file name keeps its
                        // previous value.
                        if (name.length() > 0 && !name.equals(".") && !name.equals("..")) {
                            activity.fileName = name;
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            boolean isPermission;
            // On TIRAMISU and later the check is for READ_MEDIA_IMAGES; on earlier releases it is
            // for WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isPermission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else {
                isPermission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
            if (isPermission) {
                activity.saveFileToDownloads();
            } else {
                // Ask for one permission
                activity.requestStoragePermission();
            }
        }
    }

    private static String baseName(String name) {
        // Cuts at the last forward or backward slash. With neither present, lastIndexOf gives -1
        // and the name is returned whole.
        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(separator + 1);
    }
}
