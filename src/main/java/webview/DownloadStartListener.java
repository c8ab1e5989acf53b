/*
 * Gates WebView downloads behind a runtime permission before handing the request to the host
 * activity's download dialog. On Android 13 and later it checks the media-images permission, and
 * on older versions the external-storage write permission.
 */
package webview;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;

public final class DownloadStartListener implements DownloadListener {
    public final Dynamic_Web_View_Activity dynamic_web_view_activity;

    public DownloadStartListener(Dynamic_Web_View_Activity dynamic_web_view_activity) {
        this.dynamic_web_view_activity = dynamic_web_view_activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (dynamic_web_view_activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // A missing permission triggers a request with code 1 and this download is
                // abandoned; the listener itself does not resume it once the user grants access.
                ActivityCompat.requestPermissions(dynamic_web_view_activity,
                        new String[] { Manifest.permission.READ_MEDIA_IMAGES }, 1);
                return;
            }

        } else {
            // Below Android 13 → Storage permission
            if (dynamic_web_view_activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(dynamic_web_view_activity,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                return;
            }

        }
        // Reached only once the version-appropriate permission is held; the dialog receives the
        // URL, user agent, content disposition and MIME type.
        dynamic_web_view_activity.showDownloadDialog(url, userAgent, contentDisposition, mimetype);

    }
}
