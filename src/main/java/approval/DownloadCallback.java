/*
 * Routes a downloaded file stream by kind. Most kinds post the StreamResponse to a LiveData held
 * by the target view model. Kind 4 gives it to the confirmation screen, kind 0 writes it under the
 * external Download folder, and kind 9 hands that folder to the survey screen. A constructor fixes
 * kind and target once; onResponse then casts target to the type its kind expects, and onError
 * only shows a toast.
 */
package approval;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.boxes.AppUtils;
import app.callbacks.FileRequestViewModel;
import app.pay.viewmodel.StatementViewModel;

import com.android.volley.toolbox.StreamResponse;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.CoeDownloadViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel4;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDetailsViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import streams.StreamUtils;

/**
 * Receives a file that ApiClient.postUserPin downloads. Built with a view model, the reply goes to
 * the view model's file LiveData, which its screen observes (kinds 2 COE, 5 payslip, 6 file
 * request, 7 statement, 10 tax computation, 13 and 14 rent receipt and proof); kind 4 hands it to
 * the confirmation screen that asked for it. Built with a name, it is saved in the Download
 * folder: kind 0 for the approval list, kind 9 for a survey attachment.
 */
public final class DownloadCallback implements selectedValues.NetworkCallback {
    public final int kind;
    public final Object target;
    public final Context context;
    public final String fileName;

    public DownloadCallback(int kind, Object target, String fileName) {
        this.kind = kind;
        this.target = target;
        // Toasts need a Context: an ApprovalAdapter target lends its context, and any other target
        // must itself be a Context, or the cast throws.
        this.context = target instanceof ApprovalAdapter ? ((ApprovalAdapter) target).context : (Context) target;
        this.fileName = fileName;
    }

    public DownloadCallback(Object viewModel, Context context, int kind) {
        // The view model form leaves fileName null, and only kind 0 reads fileName, so kind 0
        // needs the name constructor.
        this(kind, viewModel, context, null);
    }

    private DownloadCallback(int kind, Object target, Context context, String fileName) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(StreamResponse response) throws Exception {
        // Each case casts target or context to the class its kind was built for; a kind paired
        // with another target throws ClassCastException.
        switch (this.kind) {
            case 0:
                save(response, this.fileName);
                break;
            case 2:
                ((CoeDownloadViewModel) this.target).getDownloadResult().postValue(response);
                break;
            case 4:
                Confirmation_Edit_Activity activity = (Confirmation_Edit_Activity) this.context;
                // This case reads context, not target, and takes the file name from the activity's
                // temp name instead of fileName.
                activity.save_Attachment(response.headers, response.content, response.contentLength, activity.getTemp_file_name(), response);
                break;
            case 5:
                post(((PayViewModel) this.target).factoryLazy.getValue(), response);
                break;
            case 6:
                post(((FileRequestViewModel) this.target).fileData.getValue(), response);
                break;
            case 7:
                post(((StatementViewModel) this.target).dataFive.getValue(), response);
                break;
            case 9:
                ((SurveyActivity) this.target).saveAttachment(downloadFolder(), response.headers, response.content);
                break;
            case 10:
                post(((TaxDetailsViewModel) this.target).liveData1.getValue(), response);
                break;
            case 13:
                post(((EvsaVioViewModel2) this.target).detailsLiveData.getValue(), response);
                break;
            // Every kind without its own case, 14 among them, lands here and expects an
            // EvsaVioViewModel4 target.
            default:
                post(((EvsaVioViewModel4) this.target).fileDownloadData.getValue(), response);
                break;
        }
    }

    @Override
    public void onError(String message, String title) {
        // Both constructors set context, so every kind reports errors the same way; title is not
        // shown.
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    private static void post(Object liveData, StreamResponse response) {
        ((MutableLiveData) liveData).postValue(response);
    }

    private static File downloadFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        // The result is not checked; when the folder already exists it is simply reused.
        folder.mkdirs();
        return folder;
    }

    /** Writes the reply into the Download folder under the name asked for, next to any older copy. */
    private void save(StreamResponse response, String name) throws IOException {
        File folder = downloadFolder();
        File file = AppUtils.uniqueFile(new File(folder, name), folder, name);
        // try-with-resources closes the stream even if the write fails; the IOException then
        // leaves onResponse, and the toast below is not shown.
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(StreamUtils.readBytes(response.content));
        }
        Toast.makeText(this.context, "Attachment is saved to " + folder.getAbsolutePath() + "/", Toast.LENGTH_LONG).show();
    }
}
