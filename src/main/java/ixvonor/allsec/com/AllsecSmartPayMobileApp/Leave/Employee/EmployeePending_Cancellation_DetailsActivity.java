/*
 * Shows the details of one pending leave cancellation and saves its attachment to the device.
 * onCreate reads the session, company and employee ids from encrypted preferences. It then either
 * fills the fixed detail views from the intent extras or posts those ids with the request id to
 * the server. saveAttachment needs the attachment field to be set first: it picks the file type
 * from the name and decodes the Base64 data. saveToDownloads then writes the file to the Download
 * folder and shows a dialog offering to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import model.Attachment;

import app.leave.callbacks.CancellationDetailsClickListener;
import app.leave.callbacks.DialogDismissListener;
import app.leave.callbacks.PendingCancellationFileDialogListener;

import response.ResponseHandler;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

/**
 * Shows one leave cancellation that waits for approval, like the rejected one: from the
 * launching intent's extras, or from the server when the "dynamiC_VIEW" extra is "Y" (the reply
 * fills dynamicLayout through ResponseHandler kind 2). Attachments are saved to the Download
 * folder.
 */
public class EmployeePending_Cancellation_DetailsActivity extends BaseActivity {
    /**
     * Read from preferences, with "V" when the key is absent.
     */
    public String appDesignVersion;
    public ArrayList list;
    /** Asks for storage access; the answer goes to ResponseHandler kind 24, which saves the attachment. */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResponseHandler(24, this));
    /**
     * Static, so every instance shares it; each onCreate replaces it with a fresh lookup of the
     * "mypre" store.
     */
    public static SharedPreferences preferences;
    public LinearLayout dynamicLayout, normalDetailsLayout, attachmentLayout;
    /**
     * Missing preference keys give empty strings, so the server request would then carry empty ids
     * rather than fail here.
     */
    public String employeeId, sessionKey, companyId, requestId;
    public CardView detailsCard;
    public TextView leaveTypeView, leaveTypeTitle, fromDateView, toDateView, requestDateView, statusView, fromHalfDayView, toHalfDayView, incidentDateView;
    public TextInputEditText reasonInput;
    /**
     * Must be non-null before saveAttachment runs, since that method reads fileName and
     * attributeValue directly.
     */
    public Attachment attachment;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        // The layout is shared with the rejected-cancellation screen, which is why the
        // cancel-reason field is hidden below.
        setContentView(R.layout.activity_rejected_cancellation_details);

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        detailsCard = findViewById(R.id.ll_view);
        normalDetailsLayout = findViewById(R.id.normal_details);
        dynamicLayout = findViewById(R.id.dynamic_view);
        leaveTypeView = findViewById(R.id.et_leave);
        leaveTypeTitle = findViewById(R.id.tlable_title);
        fromDateView = findViewById(R.id.et_from);
        toDateView = findViewById(R.id.et_to);
        requestDateView = findViewById(R.id.et_request);
        statusView = findViewById(R.id.et_status);
        reasonInput = findViewById(R.id.et_reason);
        // The reason is display-only on this screen.
        reasonInput.setEnabled(false);
        fromHalfDayView = findViewById(R.id.from_half);
        toHalfDayView = findViewById(R.id.to_half);
        incidentDateView = findViewById(R.id.et_attachment);
        attachmentLayout = findViewById(R.id.ll_attachment);
        findViewById(R.id.et_cancel_reason).setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The same listener class handles both buttons: mode 0 for toolbar back navigation and
        // mode 1 for the home button.
        toolbar.setNavigationOnClickListener(new CancellationDetailsClickListener(this, 0));
        ImageView btnHome = findViewById(R.id.btn_homemine);
        btnHome.setOnClickListener(new CancellationDetailsClickListener(this, 1));

        // Expects the launching intent to carry extras. A missing key gives null, and
        // TextView.setText(null) shows empty text.
        Bundle extras = getIntent().getExtras();
        String leaveFrom = extras.getString("FromDate");
        String leaveTo = extras.getString("Todate");
        String leaveReason = extras.getString("Reason");
        String leaveType = extras.getString("Leavetype");
        String cancelStatus = extras.getString("cancelStatus");
        String requestDate = extras.getString("requestDate");
        requestId = extras.getString("reqid");
        String fromHalfDay = extras.getString("fromhalfday");
        String toHalfDay = extras.getString("tohalfday");
        String incidentDate = extras.getString("incidentDate");
        String dynamicView = extras.getString("dynamiC_VIEW");
        list = new ArrayList();
        // The status is set before branching, so it appears in both the dynamic and the static
        // views.
        statusView.setText(cancelStatus);

        // Comparing from the literal side keeps a missing extra safe: null simply falls through to
        // the static branch.
        if ("Y".equals(dynamicView)) {
            detailsCard.setVisibility(View.GONE);
            normalDetailsLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);
            JSONObject postData = new JSONObject();
            try {
                // Each key is added once to a new object, so accumulate behaves like put here.
                postData.accumulate("moduleId", "21");
                postData.accumulate("empId", employeeId);
                postData.accumulate("companyId", companyId);
                postData.accumulate("role", "employee");
                postData.accumulate("leaveReqId", requestId);
                postData.accumulate("SessionKey", sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postWithHandler(AppConstants.baseUrl + AppConstants.endpoint, postData, new ResponseHandler(2, this));
        } else {
            detailsCard.setVisibility(View.VISIBLE);
            normalDetailsLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);
            leaveTypeView.setText(leaveType);
            leaveTypeTitle.setText(leaveType);
            fromDateView.setText(leaveFrom);
            toDateView.setText(leaveTo);
            requestDateView.setText(requestDate);
            reasonInput.setText(leaveReason);
            fromHalfDayView.setText(fromHalfDay);
            toHalfDayView.setText(toHalfDay);
            incidentDateView.setText(incidentDate);
            // The attachment row is driven by the incident date text: null or "" hides it, and any
            // other value shows it.
            attachmentLayout.setVisibility(incidentDate == null || incidentDate.equals("") ? View.GONE : View.VISIBLE);
        }
    }

    /** Opens the saved file in another app, off the UI thread. */
    public static void startDownloadThread(EmployeePending_Cancellation_DetailsActivity activity, File file) {
        // A new thread is started on every call; the task gets mode 26 together with the activity
        // and file.
        new Thread(new FileViewTask(26, activity, file)).start();
    }

    /** Saves the chosen attachment: a jpg/jpeg as an image, a pdf as it is; other types are not saved. */
    public static void saveAttachment(EmployeePending_Cancellation_DetailsActivity activity) {
        String fileName = activity.attachment.fileName;
        // The text after the last dot is the type, so "scan.final.PDF" gives "PDF", which matches
        // case-insensitively. A name with no dot gives "", and nothing is saved.
        int lastIndexOf = fileName.lastIndexOf('.');
        String extension = lastIndexOf >= 0 ? fileName.substring(lastIndexOf + 1) : "";
        String data = activity.attachment.attributeValue;
        // The timestamp has second resolution, in 24-hour form, with underscores between the time
        // fields. Two saves in the same second produce the same base name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            // Flag 0 is Base64.DEFAULT. A jpeg input is re-encoded and saved with a ".jpg" suffix.
            byte[] decode = Base64.decode(data, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            activity.saveToDownloads(bitmap, null, "Corvena_" + stamp + ".jpg");
        } else if (extension.equalsIgnoreCase("pdf")) {
            activity.saveToDownloads(null, Base64.decode(data, 0), "Corvena_" + stamp + ".pdf");
        }
    }

    /** Writes the image (as JPEG) or the bytes into the Download folder and offers to open the file. */
    public final void saveToDownloads(Bitmap bitmap, byte[] bytes, String fileName) {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, the first storage volume from the storage service is used, with
            // "/Download" appended to its root path.
            folder = new File(((StorageManager) getSystemService("storage")).getStorageVolumes().get(0).getDirectory().getPath() + "/Download");
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        // If the folder is absent and cannot be created, the method returns without writing
        // anything or showing a dialog.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        // An image is written to the exact name, so an existing file with that name is truncated
        // and replaced. Raw bytes instead go through AppUtils.uniqueFile with the folder and name.
        File file = bitmap != null ? new File(folder + "/", fileName)
                : AppUtils.uniqueFile(new File(folder + "/" + fileName), folder, fileName);
        // The dialog is built inside the try block, so it appears only after the write succeeds.
        // The stream is closed when the block ends.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            if (bitmap != null) {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } else {
                stream.write(bytes);
                stream.flush();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.downloaded));
            builder.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            // Mode 0 marks an image and mode 1 marks raw bytes. The Open button gets the same mode
            // plus the written file.
            builder.setPositiveButton("Ok", new DialogDismissListener(bitmap != null ? 0 : 1));
            builder.setNegativeButton("Open", new PendingCancellationFileDialogListener(this, file, bitmap != null ? 0 : 1));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing or while building the dialog is passed to
            // AppUtils.saveFailed along with the target file.
            AppUtils.saveFailed(this, file);
        }
    }
}
