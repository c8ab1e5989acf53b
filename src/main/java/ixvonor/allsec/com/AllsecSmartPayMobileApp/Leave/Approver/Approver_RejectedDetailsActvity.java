/*
 * Shows an approver the details of a rejected leave request. If the intent's dynamic flag is "Y",
 * it posts a request and hands the reply to a response handler. Otherwise it fills fixed text
 * fields straight from the intent extras. onCreate sets up the toolbar, then preferences, then
 * views, then reads the intent, because the intent step needs both the session values and the view
 * references. For attachments, the attachment field must be set before saveAttachment runs; it
 * picks JPEG or PDF by file extension, decodes the Base64 content and writes it to a Downloads
 * folder, then a dialog offers to open it. A permission result with code 702 either triggers that
 * save or shows a PermissionDialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import model.Attachment;

import app.leave2.RejectedDetailsFileListener;
import app.leave2.DismissDialogListener2;
import app.leave2.RejectedDetailsClickListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.attachment.FileViewTask;

import api.ResponseHandler;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

import callbacks.PermissionResultCallback;

/**
 * Every field is public, so any helper object given this activity, such as the click listeners and
 * ResponseHandler, can read and write them.
 */
public class Approver_RejectedDetailsActvity extends BaseActivity {

    // UI Components
    public Toolbar toolbar;
    public TextView employeeName, leaveType, fromDate, toDate, requestDate, fromHalfDay, toHalfDay, incidentDate;
    public TextInputEditText reason;

    // Layout Components
    public LinearLayout incidentLayout, formLayout, dynamicLayout;
    public CardView summaryCard;

    // Data Handling
    public ArrayList items;
    public Attachment attachment;
    public String designVersion;

    // Preferences & Session Data
    public static SharedPreferences preferences;
    public String employeeId, requestId, sessionKey, companyId;

    // Permission Management
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(22, this)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_rejecteddetails);

        // Order matters: loadIntentData reads sessionKey, companyId and employeeId from
        // initPreferences and writes into views found by initViews.
        initToolbar();
        initPreferences();
        initViews();
        loadIntentData();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_keys);
        toolbar.setNavigationOnClickListener(new RejectedDetailsClickListener(this, 0));
    }

    private void initPreferences() {
        // Reads from the encrypted store named "mypre"; each missing session value becomes an
        // empty string rather than null.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        preferences.getString("COMPANYCODE", "");
        // Falls back to "V" when no design version is stored.
        designVersion = preferences.getString("app_design_version", "V");
    }

    private void initViews() {
        ImageView infoButton = findViewById(R.id.info);
        infoButton.setOnClickListener(new RejectedDetailsClickListener(this, 1));

        employeeName = findViewById(R.id.employeeName);
        leaveType = findViewById(R.id.LeaveType);
        fromDate = findViewById(R.id.fromHalfDates);
        toDate = findViewById(R.id.toDates);
        requestDate = findViewById(R.id.tvRequestDate);
        fromHalfDay = findViewById(R.id.fromHalfDay);
        toHalfDay = findViewById(R.id.toHalfDay);
        reason = findViewById(R.id.reason);
        incidentLayout = findViewById(R.id.incidentLayout);
        incidentDate = findViewById(R.id.incidentDate);
        summaryCard = findViewById(R.id.summaryCard);
        formLayout = findViewById(R.id.formLayout);
        dynamicLayout = findViewById(R.id.dynamicLayout);
        // Starts empty on every onCreate; nothing here adds to it.
        items = new ArrayList<>();

    }

    private void loadIntentData() {
        // The extras bundle must be present, and the keys are case-sensitive exactly as written,
        // for example "Todate" and "dynamiC_VIEW".
        Bundle bundle = getIntent().getExtras();
        String empName = bundle.getString("employeeName");
        String fromDateValue = bundle.getString("FromDate");
        String toDateValue = bundle.getString("Todate");
        String leaveReason = bundle.getString("Reason");
        String leaveT = bundle.getString("Leavetype");
        String reqDate = bundle.getString("requestDate");
        String reqId = bundle.getString("reqid");
        requestId = reqId;
        String frmhalfday = bundle.getString("fromhalfday");
        String tohalfday = bundle.getString("tohalfday");
        String incidentDateValue = bundle.getString("incidentDate");

        String dynamicView = bundle.getString("dynamiC_VIEW");

        // The "dynamiC_VIEW" extra must be present, since equals is called on it. Only an exact
        // "Y" picks the server-driven layout; "y", "N" or any other value shows the fixed summary
        // instead.
        if (dynamicView.equals("Y")) {

            summaryCard.setVisibility(View.GONE);
            formLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);

            String url = AppConstants.baseUrl + AppConstants.ui2;

            getResources().getString(R.string.invoice_details);
            // Each key is added once to a fresh object, so accumulate stores plain values, not
            // arrays.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("moduleId", "21");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("role", "approver");
                jsonObject.accumulate("leaveReqId", requestId);
                jsonObject.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(this);
            // The reply goes to a ResponseHandler built with 28 and this activity; this method
            // does not fill dynamicLayout itself.
            apiClient.postWithHandler(url, jsonObject, new ResponseHandler(28,   this));
        }
        else {
            summaryCard.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);

            // The fixed path shows the extras as they arrive; a missing extra leaves its field
            // blank, since setText accepts null.
            incidentDate.setText(incidentDateValue);
            employeeName.setText(empName);
            leaveType.setText(leaveT);
            fromDate.setText(fromDateValue);
            toDate.setText(toDateValue);
            requestDate.setText(reqDate);
            reason.setText(leaveReason);
            fromHalfDay.setText(frmhalfday);
            toHalfDay.setText(tohalfday);

            // An empty incident date hides its row. A missing "incidentDate" extra is null, and
            // equals on it throws.
            if(incidentDateValue.equals("")) {
                incidentLayout.setVisibility(View.GONE);
            }
            else {
                incidentLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The extension is whatever follows the last dot, compared without case: "scan.final.PDF"
     * gives "PDF" and is saved as a PDF, while "report" has no dot, gives "", and nothing is
     * saved. Any other extension, such as "png", is also skipped without a message.
     */
    public static void saveAttachment(Approver_RejectedDetailsActvity activity) {
        String attachmentName = activity.attachment.fileName;
        int dotIndex = attachmentName.lastIndexOf('.');
        String fileExt = dotIndex >= 0 ? attachmentName.substring(dotIndex + 1) : "";
        String attch = activity.attachment.attributeValue;

        if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("jpeg")) {
            byte[] decodedString = Base64.decode(attch, 0);
            Bitmap myBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The saved name does not keep the attachment's own name; it uses the current time as
            // Allsec_yyyyMMdd_HH_mm_ss.jpg. Locale.US keeps the digits ASCII whatever the device
            // language.
            activity.saveBitmap(myBitmap, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
        } else if (fileExt.equalsIgnoreCase("pdf")) {
            activity.savePdf(attch, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
        }
    }

    // Runs the file view task for the given file on a background thread
    public static void startFileViewTask(Approver_RejectedDetailsActvity activity, File file) {
        // The task runs on a new plain thread, so this method returns at once.
        new Thread(new FileViewTask(22, activity, file)).start();
    }

    // ================== Save PDF ==================

    public final void savePdf(String attch, String fName) {
        // Unlike saveBitmap, this always uses the legacy external-storage Downloads path, whatever
        // the API level.
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);

        // The two branches match except for the mkdirs step and the values given to the dialog
        // listeners.
        if (folder.exists()) {
            File file = AppUtils.uniqueFile(new File(folder + "/" + fName), folder, fName);
            byte[] pdfAsBytes = Base64.decode(attch, 0);
            try {
                // Opened with append set to false, so any existing content is replaced;
                // try-with-resources closes the stream before the dialog appears.
                try (FileOutputStream os = new FileOutputStream(file, false)) {
                    os.write(pdfAsBytes);
                    os.flush();
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(getResources().getString(R.string.app_name));
                builder1.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
                builder1.setInverseBackgroundForced(true);
                builder1.setPositiveButton("Ok", new DismissDialogListener2(3));
                // "Open" sits on the negative button; its listener receives the saved file and a
                // branch-specific value.
                builder1.setNegativeButton("Open", new RejectedDetailsFileListener(this, file, 0));
                AlertDialog alert11 = builder1.create();
                alert11.show();

            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        } else {
            // If the folder cannot be created, the method returns quietly, without a dialog or a
            // failure call.
            if (!folder.mkdirs()) return;
            File file = AppUtils.uniqueFile(new File(folder + "/" + fName), folder, fName);
            byte[] pdfAsBytes = Base64.decode(attch, 0);
            try {
                try (FileOutputStream os = new FileOutputStream(file, false)) {
                    os.write(pdfAsBytes);
                    os.flush();
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(getResources().getString(R.string.app_name));
                builder1.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
                builder1.setInverseBackgroundForced(true);
                builder1.setPositiveButton("Ok", new DismissDialogListener2(0));
                builder1.setNegativeButton("Open", new RejectedDetailsFileListener(this, file, 1));
                AlertDialog alert11 = builder1.create();
                alert11.show();

            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        }

    }

    // ================== Save Bitmap ==================
    public final void saveBitmap(Bitmap bm, String fName) {
        new ContextWrapper(getApplicationContext());
        File folder;

        // On API 33 and above, the folder is Downloads under the first entry of getStorageVolumes;
        // below that, it is the legacy external-storage path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume storageVolume = storageManager.getStorageVolumes().get(0);
            folder = new File(storageVolume.getDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        }

        if (folder.exists()) {
            // There is no uniqueness step here, so two saves in the same second share a name, and
            // the second overwrites the first.
            File file = new File(folder + "/", fName);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // BitmapFactory.decodeByteArray returns null for undecodable data; compress on
                // null then throws, and the broad catch below sends the file to saveFailed.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);

                // The dialog is shown even if compress returns false, since its result is not
                // checked.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(getResources().getString(R.string.app_name));
                builder1.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
                builder1.setInverseBackgroundForced(true);
                builder1.setPositiveButton("Ok", new DismissDialogListener2(1));
                builder1.setNegativeButton("Open", new RejectedDetailsFileListener(this, file, 2));
                AlertDialog alert11 = builder1.create();
                alert11.show();

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Same flow as the branch above, once the missing folder has been created; a failed
            // mkdirs ends the method silently.
            if (!folder.mkdirs()) return;
            File file = new File(folder + "/", fName);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(getResources().getString(R.string.app_name));
                builder1.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
                builder1.setInverseBackgroundForced(true);
                builder1.setPositiveButton("Ok", new DismissDialogListener2(2));
                builder1.setNegativeButton("Open", new RejectedDetailsFileListener(this, file, 3));
                AlertDialog alert11 = builder1.create();
                alert11.show();

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 702 is handled; other codes do nothing after the superclass call.
        switch (requestCode) {
            case 702:
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // The map is seeded with WRITE_EXTERNAL_STORAGE as 0, which equals
                // PERMISSION_GRANTED. If that permission is not in the results, it stays 0 and the
                // save still runs.
                HashMap<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                // recordPermissionResult returns the next index to look at
                for (int i = 0; i < permissions.length; ) {
                    String permission = permissions[i];
                    // The loop index advances only by the value recordPermissionResult returns, so
                    // that call controls how many results are read.
                    i = ScreenSteps.recordPermissionResult(grantResults[i], perms, permission, i, 1);
                }
                // A granted result (0) saves the attachment; a denial (-1) shows the permission
                // dialog instead.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                    saveAttachment(this);
                } else {
                    new PermissionDialog(this).show();
                }
                break;
        }
    }

}
