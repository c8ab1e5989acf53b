/*
 * Handles a dialog button whose action is chosen by mode: mode 0 opens an in-app screen picked
 * from the url and fileName strings, and any other mode queues a file download through the system
 * DownloadManager. Opening a screen in mode 0 needs the context to be a SlidingDrawer_New, and the
 * download mode needs a Dynamic_Web_View_Activity; in either case the cast throws otherwise.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import common.BaseActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String description;
    public final BaseActivity context;
    public final String url;
    public final String fileName;

    /**
     * The parameter order is url, description, fileName, mode; in the download mode description
     * becomes the User-Agent header and fileName the saved file's name.
     */
    public DialogActionClickListener(BaseActivity baseActivity, String url, String description, String fileName, int mode) {
        this.mode = mode;
        this.context = baseActivity;
        this.url = url;
        this.description = description;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        String fileName = this.fileName;
        BaseActivity baseActivity = this.context;
        String description = this.description;
        String url = this.url;
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                // A url such as "DYNAMIC_WEBVIEW?abc" splits into ["DYNAMIC_WEBVIEW", "abc"] and
                // opens the dynamic web view with "abc" as temp_value; the -1 limit keeps trailing
                // empty parts, so "DYNAMIC_WEBVIEW?" still gives parts[1] as "".
                if (url.contains("?")) {
                    String[] parts = url.split("\\?", -1);
                    if (parts[0].equals("DYNAMIC_WEBVIEW")) {
                        String tempValue = parts[1];
                        SlidingDrawer_New slidingDrawer = (SlidingDrawer_New) baseActivity;
                        Intent intent = new Intent(slidingDrawer, Dynamic_Web_View_Activity.class);
                        intent.putExtra("link_description", description);
                        intent.putExtra("temp_value", tempValue);
                        slidingDrawer.startActivity(intent);
                        slidingDrawer.overridePendingTransition(R.anim.enter_rtl, R.anim.exit_rtl);
                    }
                }
                // This check runs even when the web view branch above has already started an
                // activity. For "../FlexibleForm/FormDataEntry.aspx?id=5" temp_value is "id=5";
                // with no "?" split returns the whole string and temp_value is "". Here the url,
                // not description, is sent as link_description.
                String[] formParts = fileName.split("\\?");
                if (formParts[0].equals("../FlexibleForm/FormDataEntry.aspx")) {
                    String tempValue = formParts.length > 1 ? formParts[1] : "";
                    SlidingDrawer_New slidingDrawer = (SlidingDrawer_New) baseActivity;
                    Intent intent2 = new Intent(slidingDrawer, InsuranceActivity.class);
                    intent2.putExtra("link_description", url);
                    intent2.putExtra("temp_value", tempValue);
                    slidingDrawer.startActivity(intent2);
                    slidingDrawer.overridePendingTransition(R.anim.enter_rtl, R.anim.exit_rtl);
                    return;
                }
                return;
            default:
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The WebView's cookies for this url are copied onto the request so the download
                // carries the same session as the page.
                request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                request.addRequestHeader("User-Agent", description);
                request.allowScanningByMediaScanner();
                // 1 is VISIBLE_NOTIFY_COMPLETED, so the system notification stays after the
                // download finishes; "download" below is the DOWNLOAD_SERVICE name.
                request.setNotificationVisibility(1);
                DownloadManager downloadManager = (DownloadManager) ((Dynamic_Web_View_Activity) baseActivity).getSystemService("download");
                // The file is written under fileName in the public Downloads directory; enqueue
                // returns at once and the system performs the transfer.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadManager.enqueue(request);
                return;
        }
    }
}
