/*
 * Shows an approver the details of an approved leave-cancellation request and lets them save its
 * attachment to a Download folder. onCreate reads the request from the launching intent's extras.
 * It then either fills a fixed set of text views or, when the dynamiC_VIEW extra is "Y", hides
 * them and posts a details request to the server, handing the reply to ResponseHandler. Saving is
 * driven by the attachment field: the extension of its file name picks saveImage for JPEG or
 * savePdf for PDF. Both methods Base64-decode attributeValue, write the result with a timestamped
 * name and show a dialog that offers to open the file. The same dispatch runs from
 * downloadAttachment and from onRequestPermissionsResult, and openFileInBackground runs a
 * FileViewTask on a new thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import model.Attachment;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import api.ResponseHandler;

import callbacks.PermissionResultCallback;

import app.leave2.ApprovedCancellationClickListener;
import app.leave2.CancellationApprovedFileListener;
import app.leave2.DismissAlertListener;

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
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public class ApproverCancellationApprovedDetailsActivity extends BaseActivity {
    /**
     * Static, so the encrypted preferences opened by the most recent onCreate are shared by every
     * instance of this activity.
     */
    public static SharedPreferences preferences;
    public String employeeId;
    public String appDesignVersion;
    public CardView detailsCard;
    public LinearLayout staticDetailsLayout;
    public LinearLayout dynamicDetailsLayout;
    public ArrayList dynamicItems;
    /**
     * Its fileName and attributeValue drive saving; downloadAttachment and the permission callback
     * dereference it without a null check, so it must be set before either runs.
     */
    public Attachment attachment;
    public String requestId;
    public Toolbar toolbar;
    public TextView employeeNameText;
    public TextView leaveTypeText;
    public TextView requestDateText;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView reasonText;
    public TextView requestStatusText;
    public TextView fromHalfDayText;
    public TextView toHalfDayText;
    public TextView incidentDateText;
    public LinearLayout incidentDateLayout;
    public String sessionKey;
    public String companyId;
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED, as registerForActivityResult requires; the callback
     * receives this activity and the value 17.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(17, this));

    /**
     * Saves the attachment in the form its extension names: jpg or jpeg goes through saveImage,
     * pdf through savePdf, and any other extension, such as png, saves nothing.
     */
    public static void downloadAttachment(ApproverCancellationApprovedDetailsActivity approverCancellationApprovedDetailsActivity) {
        String str = approverCancellationApprovedDetailsActivity.attachment.fileName;
        // The extension is the text after the last character 46 ('.' in ASCII): "leave.form.PDF"
        // gives "PDF", which the case-insensitive check sends to the PDF branch; a name with no
        // dot gives "" and nothing is saved.
        int lastIndexOf = str.lastIndexOf(46);
        String substring = lastIndexOf >= 0 ? str.substring(lastIndexOf + 1) : "";
        String str2 = approverCancellationApprovedDetailsActivity.attachment.attributeValue;
        if (substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("jpeg")) {
            byte[] decode = Base64.decode(str2, 0);
            // The bytes are decoded into a Bitmap and re-encoded by saveImage, so the stored JPEG
            // is not byte-for-byte the uploaded one. Locale.US keeps the yyyyMMdd_HH_mm_ss digits
            // ASCII on any device locale, and two saves in the same second produce the same name.
            approverCancellationApprovedDetailsActivity.saveImage(BitmapFactory.decodeByteArray(decode, 0, decode.length), "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
        } else if (substring.equalsIgnoreCase("pdf")) {
            approverCancellationApprovedDetailsActivity.savePdf(str2, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
        }
    }

    /**
     * Opens a saved file off the main thread by running a FileViewTask on a new, unpooled thread;
     * the value 17 and the activity are passed through unchanged.
     */
    public static void openFileInBackground(ApproverCancellationApprovedDetailsActivity activity, File file) {
        // getClass() throws NullPointerException for a null activity here, before any thread
        // starts, rather than later inside the task.
        activity.getClass();
        new Thread(new FileViewTask(17, activity, file)).start();
    }


    /**
     * Writes the Base64 text str as a PDF named str2 into Download under external storage. Both
     * branches do the same work; the second runs only after mkdirs has created the missing folder.
     */
    public final void savePdf(String str, String str2) {
        File file = new File(Environment.getExternalStorageDirectory(), "Download");
        // When Download neither exists nor can be created, the method falls through and returns
        // with no file, no dialog and no failure message.
        if (file.exists()) {
            // The candidate path is Download/str2, but the bytes go to whatever file
            // AppUtils.uniqueFile returns, and that same file is the one given to the Open button
            // and to saveFailed.
            File uniqueFile = AppUtils.uniqueFile(new File(file + "/" + str2), file, str2);
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException here,
            // before the try, so it is not passed to saveFailed.
            byte[] decode = Base64.decode(str, 0);
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(uniqueFile)) {
                    fileOutputStream.write(decode);
                    fileOutputStream.flush();
                }
                // The dialog is built only after the write finished. On an I/O error the file is
                // removed and the user is told.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.alert));
                builder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissAlertListener(3));
                builder.setNegativeButton("Open", new CancellationApprovedFileListener(this, uniqueFile, 0));
                builder.create().show();
            } catch (IOException e2) {
                e2.printStackTrace();
                AppUtils.saveFailed(this, uniqueFile);
            }
        } else if (!file.mkdirs()) {
        } else {
            File uniqueFile2 = AppUtils.uniqueFile(new File(file + "/" + str2), file, str2);
            byte[] decode2 = Base64.decode(str, 0);
            try {
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(uniqueFile2)) {
                    fileOutputStream2.write(decode2);
                    fileOutputStream2.flush();
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setCancelable(false);
                builder2.setTitle(getResources().getString(R.string.alert));
                builder2.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                builder2.setInverseBackgroundForced(true);
                builder2.setPositiveButton("Ok", new DismissAlertListener(0));
                builder2.setNegativeButton("Open", new CancellationApprovedFileListener(this, uniqueFile2, 1));
                builder2.create().show();
            } catch (IOException e4) {
                e4.printStackTrace();
                AppUtils.saveFailed(this, uniqueFile2);
            }
        }
    }

    /**
     * Stores bitmap as a JPEG at quality 100 under the name str in a Download folder, then shows
     * the same saved-to dialog as savePdf. Unlike savePdf, it writes straight to Download/str
     * without the AppUtils.uniqueFile step.
     */
    public final void saveImage(Bitmap bitmap, String str) {
        new ContextWrapper(getApplicationContext());
        // On Android 13 (TIRAMISU) and later the folder is Download on the first entry of
        // getStorageVolumes(); earlier versions use Environment.getExternalStorageDirectory().
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new File(((StorageManager) getSystemService("storage")).getStorageVolumes().get(0).getDirectory().getPath() + "/Download") : new File(Environment.getExternalStorageDirectory(), "Download");
        if (file.exists()) {
            File file2 = new File(file + "/", str);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file2);
                // A null bitmap, which BitmapFactory returns for bytes it cannot decode, makes
                // compress throw NullPointerException; the catch below treats it like an I/O error
                // and passes file2 to saveFailed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.alert));
                builder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissAlertListener(1));
                builder.setNegativeButton("Open", new CancellationApprovedFileListener(this, file2, 2));
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file2);
            } finally {
                // The stream is closed here rather than by try-with-resources, so if opening
                // failed it is still null and nothing is closed; close errors are only logged.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else if (!file.mkdirs()) {
        } else {
            File file3 = new File(file + "/", str);
            FileOutputStream fileOutputStream2 = null;
            try {
                fileOutputStream2 = new FileOutputStream(file3);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setCancelable(false);
                builder2.setTitle(getResources().getString(R.string.alert));
                builder2.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                builder2.setInverseBackgroundForced(true);
                builder2.setPositiveButton("Ok", new DismissAlertListener(2));
                builder2.setNegativeButton("Open", new CancellationApprovedFileListener(this, file3, 3));
                builder2.create().show();
            } catch (Exception e3) {
                e3.printStackTrace();
                AppUtils.saveFailed(this, file3);
            } finally {
                if (fileOutputStream2 != null) {
                    try {
                        fileOutputStream2.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the screen from intent extras. getExtras() and the dynamiC_VIEW extra must be
     * non-null, and so must incidentDate on the static path, because they are dereferenced without
     * checks; other extras may be null, which setText shows as empty text.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_approver_cancellation_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.toolbar.setNavigationOnClickListener(new ApprovedCancellationClickListener(this, 0));
        // Values come from the encrypted "mypre" store; a missing key yields "" (or "V" for the
        // design version), and that value is sent as is in the request body.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        this.appDesignVersion = preferences.getString("app_design_version", "V");
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new ApprovedCancellationClickListener(this, 1));
        this.employeeNameText = (TextView) findViewById(R.id.remarksLabel);
        this.leaveTypeText = (TextView) findViewById(R.id.leaveTypeText);
        this.fromDateText = (TextView) findViewById(R.id.fromDateText);
        this.toDateText = (TextView) findViewById(R.id.toDateText);
        this.requestDateText = (TextView) findViewById(R.id.requestDateText);
        this.reasonText = (TextView) findViewById(R.id.remarksText);
        this.requestStatusText = (TextView) findViewById(R.id.requestStatusText);
        this.fromHalfDayText = (TextView) findViewById(R.id.fromHalfDayText);
        this.toHalfDayText = (TextView) findViewById(R.id.toHalfDayText);
        this.incidentDateLayout = (LinearLayout) findViewById(R.id.incidentDateRow);
        this.incidentDateText = (TextView) findViewById(R.id.incidentDateText);
        Bundle extras = getIntent().getExtras();
        String string = extras.getString("employeeName");
        String string2 = extras.getString("FromDate");
        String string3 = extras.getString("Todate");
        String string4 = extras.getString("Reason");
        String string5 = extras.getString("Leavetype");
        String string6 = extras.getString("RequestStatus");
        String string7 = extras.getString("requestDate");
        String string8 = extras.getString("fromhalfday");
        String string9 = extras.getString("tohalfday");
        // Kept in a field because the dynamic request sends it as leaveReqId.
        this.requestId = extras.getString("reqid");
        String string10 = extras.getString("incidentDate");
        String string11 = extras.getString("dynamiC_VIEW");
        this.detailsCard = (CardView) findViewById(R.id.card);
        this.staticDetailsLayout = (LinearLayout) findViewById(R.id.staticDetailsLayout);
        this.dynamicDetailsLayout = (LinearLayout) findViewById(R.id.dynamicDetailsLayout);
        this.dynamicItems = new ArrayList();
        // Only the exact string "Y" selects the server-driven layout; "y" or any other value falls
        // through to the static layout.
        if (string11.equals("Y")) {
            // Dynamic view: the request details are loaded from the server
            this.detailsCard.setVisibility(View.GONE);
            this.staticDetailsLayout.setVisibility(View.GONE);
            this.dynamicDetailsLayout.setVisibility(View.VISIBLE);
            // The URL is the base URL plus the leave details path. Each key is accumulated once,
            // so every value stays a plain string, not a JSON array.
            String str = AppConstants.baseUrl + AppConstants.leaveDetailsPath;
            getResources().getString(R.string.empty_json);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.accumulate("moduleId", "21");
                jSONObject.accumulate("empId", this.employeeId);
                jSONObject.accumulate("companyId", this.companyId);
                jSONObject.accumulate("role", "approver");
                jSONObject.accumulate("leaveReqId", this.requestId);
                jSONObject.accumulate("SessionKey", this.sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts and returns at once; the static text views stay unset on this path and remain
            // hidden.
            new ApiClient(this).post(str, jSONObject, new ResponseHandler(20, this));
            return;
        }
        this.detailsCard.setVisibility(View.VISIBLE);
        this.staticDetailsLayout.setVisibility(View.VISIBLE);
        this.dynamicDetailsLayout.setVisibility(View.GONE);
        this.employeeNameText.setText(string);
        this.leaveTypeText.setText(string5);
        this.fromDateText.setText(string2);
        this.toDateText.setText(string3);
        this.requestDateText.setText(string7);
        this.reasonText.setText(string4);
        this.requestStatusText.setText(string6);
        this.fromHalfDayText.setText(string8);
        this.toHalfDayText.setText(string9);
        this.incidentDateText.setText(string10);
        // The incident date row is hidden only for an exact empty string; a value made of spaces
        // still shows the row.
        if (string10.equals("")) {
            this.incidentDateLayout.setVisibility(View.GONE);
        } else {
            this.incidentDateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only request code 702 and repeats downloadAttachment's dispatch once storage write
     * is allowed; results for other codes go only to the superclass.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 702) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (iArr.length == 0) {
                return;
            }
            // The map is seeded with WRITE_EXTERNAL_STORAGE at 0, which is
            // PackageManager.PERMISSION_GRANTED, and the reported results then overwrite it.
            // Example: strArr {CAMERA}, iArr {0} leaves the write entry at 0, so the save runs.
            // Example: strArr {WRITE_EXTERNAL_STORAGE}, iArr {-1} replaces it with -1, so the
            // dialog branch runs.
            HashMap hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            for (int i2 = 0; i2 < strArr.length; i2++) {
                hashMap.put(strArr[i2], Integer.valueOf(iArr[i2]));
            }
            if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0) {
                String str = this.attachment.fileName;
                int lastIndexOf = str.lastIndexOf(46);
                String substring = lastIndexOf >= 0 ? str.substring(lastIndexOf + 1) : "";
                String str2 = this.attachment.attributeValue;
                if (substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("jpeg")) {
                    byte[] decode = Base64.decode(str2, 0);
                    saveImage(BitmapFactory.decodeByteArray(decode, 0, decode.length), "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
                } else if (substring.equalsIgnoreCase("pdf")) {
                    savePdf(str2, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
                }
            } else {
                // Runs when write permission was reported denied; nothing is saved in that case.
                new PermissionDialog(this).show();
            }
        }
    }

    /**
     * Defers entirely to the superclass and does not touch the views or fields set up in onCreate.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
