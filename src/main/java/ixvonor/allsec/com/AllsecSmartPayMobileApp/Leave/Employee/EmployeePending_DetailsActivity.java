/*
 * Shows one pending leave request to the employee who raised it. Fields are filled from the
 * launching intent's extras, or, when the "dynamiC_VIEW" extra is "Y", a leave-details request is
 * posted and its response goes to LeaveDetailsResponseHandler2. onCreate reads session values from
 * encrypted preferences into fields (employee, company, session key, company code), and the
 * attachment requests reuse them. Attachments are fetched by extension: jpg/jpeg go through
 * requestImageAttachment and pdf through requestPdfAttachment. Saving asks for storage permission
 * first; on older platforms the result comes back through onRequestPermissionsResult to
 * handlePermissionResult, which decodes the base64 content of the attachment field into a Download
 * folder and offers to open the file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtil;

import model.Attachment;

import app.network.ResponseDispatcher;

import app.leave.callbacks.CloseDialogListener;
import app.leave.callbacks.PendingDetailsFileDialogListener;
import app.leave.callbacks.LeaveDetailsResponseHandler2;
import app.leave.callbacks.FileResponseHandler;
import app.leave.callbacks.PendingActionClickListener;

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
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

import callbacks.PermissionResultCallback;

public class EmployeePending_DetailsActivity extends BaseActivity {
    public TextView leaveTypeText;
    public TextView leaveTypeSummaryText;
    public TextInputEditText reasonInput;
    public TextView requestDateText;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView attachmentLabel;
    public TextView attachmentHeader;
    public TextView fromHalfDayText;
    public TextView toHalfDayText;
    public TextView incidentDateText;
    public LinearLayout incidentLayout;
    public LinearLayout attachmentLayout;
    public ImageView attachmentImage;
    public ImageView receiptImage;
    public Toolbar toolbar;
    /**
     * Static, so every instance shares it, and each onCreate reassigns it to the encrypted "mypre"
     * preferences.
     */
    public static SharedPreferences sharedPreferences;
    public ArrayList<Attachment> pendingItems;

    /**
     * Text after the last dot of attachmentFile, set only in the extras-driven branch of onCreate.
     * For example, "scan.v2.JPG" gives "JPG", which later checks match case-insensitively; a name
     * with no dot gives "". Any value other than jpg, jpeg or pdf makes openAttachmentByType and
     * the static permission path request nothing.
     */
    public String fileExtension;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String mobileUserId;
    /**
     * Read from the "attachemntfile" extra; an empty value hides both the attachment row and its
     * header.
     */
    public String attachmentFile;
    public String companyCode;
    /**
     * Read from the "Reuestid" extra and sent as leaveReqId in the details and attachment
     * requests.
     */
    public String leaveRequestId;
    public CardView detailsCard;
    public LinearLayout contentLayout;
    public LinearLayout dynamicLayout;
    public LinearLayout deleteLayout;
    /**
     * The save paths take the format from the extension of fileName and the content from
     * attributeValue as base64. It must be set before saveAttachmentByType or the dynamic
     * permission result runs, because both dereference it.
     */
    public Attachment attachment;
    /**
     * Falls back to "V" when the preference is absent, unlike the other keys, which fall back to
     * "".
     */
    public String appDesignVersion;
    /**
     * Kept as a field so that the finally block in saveBase64ToDownloads can hand the same stream
     * to ExtendedHoursUtil.process after the write. Each save call replaces it.
     */
    public FileOutputStream outputStream;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches the started state. On API 33 and later the static path launches
     * it for READ_MEDIA_IMAGES, and its result goes to PermissionResultCallback instead of
     * onRequestPermissionsResult.
     */
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionResultCallback(25, this));

    /**
     * Counterpart of storagePermissionLauncher for the dynamic path; its result goes to
     * ResponseDispatcher.
     */
    public final ActivityResultLauncher<String> mediaPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ResponseDispatcher(25, this));

    /**
     * Reads the session, wires the listeners, then fills the screen either from extras or from a
     * server request, depending on the "dynamiC_VIEW" extra.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout picks it up.
        AppUtils.applyTheme(EmployeePending_DetailsActivity.this);
        setContentView(R.layout.activity_pending_details);
        ((Button) findViewById(R.id.pending_delete_button)).setOnClickListener(new PendingActionClickListener(this, 0));

        // Every key below falls back to an empty string when missing, and the requests built later
        // then carry those empty values unchanged.
        sharedPreferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String userName = sharedPreferences.getString("mobileUserName", "");
        sessionKey = sharedPreferences.getString("sessionKey", "");
        companyId = sharedPreferences.getString("companyId", "");
        employeeId = sharedPreferences.getString("employeeId", "");
        mobileUserId = sharedPreferences.getString("mobileUserId", "");
        companyCode = sharedPreferences.getString("COMPANYCODE", "");
        appDesignVersion = sharedPreferences.getString("app_design_version", "V");

        // Back navigation on the toolbar is handled by a PendingActionClickListener, the same
        // class used for the delete button, the header icon and the attachment icon, each given a
        // different number.
        toolbar = findViewById(R.id.title_toolbar1);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new PendingActionClickListener(this, 1));

        ((ImageView) findViewById(R.id.pendings_icon)).setOnClickListener(new PendingActionClickListener(this, 2));

        leaveTypeText = findViewById(R.id.leavetype_text);
        leaveTypeSummaryText = findViewById(R.id.leavetypesummary_text);
        fromDateText = findViewById(R.id.from_text);
        toDateText = findViewById(R.id.to_text);
        requestDateText = findViewById(R.id.requestdate_text);
        reasonInput = findViewById(R.id.reason_input);
        // The reason field is display-only; it is filled from the extras but can't be edited.
        reasonInput.setEnabled(false);
        receiptImage = findViewById(R.id.cancel_receipt_placeholder);
        attachmentLabel = findViewById(R.id.attachmentextension);
        fromHalfDayText = findViewById(R.id.fromhalfday_text);
        toHalfDayText = findViewById(R.id.tohalfday_text);
        incidentDateText = findViewById(R.id.incidentdate_text);
        incidentLayout = findViewById(R.id.incident_lay);
        attachmentLayout = findViewById(R.id.attachment_layout);
        attachmentHeader = findViewById(R.id.attachment_header);
        attachmentImage = findViewById(R.id.attachmenticon_image);
        receiptImage = findViewById(R.id.cancel_receipt_placeholder);
        detailsCard = findViewById(R.id.cardview);
        contentLayout = findViewById(R.id.content_lay);
        dynamicLayout = findViewById(R.id.dynamic_lay);
        deleteLayout = findViewById(R.id.delete_layout);
        pendingItems = new ArrayList();

        // Without extras nothing is filled, and the delete row keeps the visibility the layout
        // gives it.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String employeeName = extras.getString("employeeName", "");
            String fromDate = extras.getString("FromDate", "");
            String toDate = extras.getString("Todate", "");
            String reason = extras.getString("Reason", "");
            String leaveType = extras.getString("Leavetype", "");
            this.leaveRequestId = extras.getString("Reuestid", "");
            String requestDate = extras.getString("requestDate", "");
            this.attachmentFile = extras.getString("attachemntfile", "");
            String fromHalfDay = extras.getString("fromhalfday", "");
            String toHalfDay = extras.getString("tohalfday", "");
            String incidentDate = extras.getString("incidentDate", "");
            String showDelete = extras.getString("deletE_PENDING", "");
            String dynamicView = extras.getString("dynamiC_VIEW", "");

            // Only the exact value "Y" switches to the server-rendered view; a missing extra reads
            // as "" and takes the extras-driven branch.
            if (dynamicView.equals("Y")) {
                detailsCard.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                dynamicLayout.setVisibility(View.VISIBLE);
                String url = AppConstants.baseUrl + AppConstants.leaveDetailsPath;
                String version = getResources().getString(R.string.app_version);
                JSONObject json = new JSONObject();
                try {
                    // moduleId "21" and role "employee" are fixed. On a fresh JSONObject,
                    // accumulate simply sets each key.
                    json.accumulate("moduleId", "21");
                    json.accumulate("empId", employeeId);
                    json.accumulate("companyId", companyId);
                    json.accumulate("role", "employee");
                    json.accumulate("leaveReqId", leaveRequestId);
                    json.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    // A JSONException here is only logged, so the request is still posted with
                    // whatever keys were added before the failure.
                    e.printStackTrace();
                }
                // The details response is handled asynchronously by LeaveDetailsResponseHandler2,
                // which receives this activity so it can fill the dynamic layout.
                new ApiClient(this).postPinChange(url, json, new LeaveDetailsResponseHandler2(this, 1));
            } else {
                detailsCard.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                dynamicLayout.setVisibility(View.GONE);
                fromHalfDayText.setText(fromHalfDay);
                toHalfDayText.setText(toHalfDay);
                incidentDateText.setText(incidentDate);
                // An empty incident date hides the whole incident row instead of showing a blank
                // value.
                if (incidentDate.equals("")) {
                    incidentLayout.setVisibility(View.GONE);
                } else {
                    incidentLayout.setVisibility(View.VISIBLE);
                }

                String extension = "";
                // The extension is taken after the last dot, so "a.b.pdf" gives "pdf". With no
                // dot, extension stays "" and the label reads "attachment.".
                int dotIndex = this.attachmentFile.lastIndexOf('.');
                if (dotIndex != -1) {
                    String baseName = this.attachmentFile.substring(0, dotIndex);
                }
                if (dotIndex != -1) {
                    extension = this.attachmentFile.substring(dotIndex + 1);
                }
                this.fileExtension = extension;
                // The label shows a generic name plus the real extension, never the stored file
                // name.
                attachmentLabel.setText("attachment." + this.fileExtension);

                // Tapping the attachment icon goes through PendingActionClickListener rather than
                // calling the fetch methods directly.
                attachmentImage.setOnClickListener(new PendingActionClickListener(this, 3));

                leaveTypeText.setText(leaveType);

                // The leave type fills both the detail field and the summary field.
                leaveTypeSummaryText.setText(leaveType);
                fromDateText.setText(fromDate);
                toDateText.setText(toDate);
                requestDateText.setText(requestDate);
                reasonInput.setText(reason);
                // An empty attachmentFile hides the attachment row and header together, so the
                // icon listener set above can't be reached.
                if (this.attachmentFile.equals("")) {
                    attachmentLayout.setVisibility(View.GONE);
                    attachmentHeader.setVisibility(View.GONE);

                } else {
                    attachmentLayout.setVisibility(View.VISIBLE);
                    attachmentHeader.setVisibility(View.VISIBLE);

                }
            }
            // This check runs after either branch, so the delete row's visibility depends only on
            // the "deletE_PENDING" extra being "Y".
            if (showDelete.equals("Y")) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the same five session and request keys as requestPdfAttachment to the same endpoint.
     * The two differ only in the number passed to FileResponseHandler: 0 here, 1 for PDF.
     */
    public final void requestImageAttachment() {

        String url = AppConstants.baseUrl + AppConstants.leaveAttachmentPath;
        JSONObject json = new JSONObject();
        try {
            json.accumulate("empId", this.employeeId);
            json.accumulate("companyId", this.companyId);
            json.accumulate("leaveReqId", this.leaveRequestId);
            json.accumulate("SessionKey", this.sessionKey);
            json.accumulate("companyCode", this.companyCode);
        } catch (JSONException e) {
            // A failed accumulate is only logged; the request is still sent with the keys added so
            // far.
            e.printStackTrace();
        }
        new ApiClient(this).postDialogRequest(url, json, new FileResponseHandler(this, 0));
    }

    /**
     * PDF counterpart of requestImageAttachment; the response handler receives 1.
     */
    public final void requestPdfAttachment() {
        String url = AppConstants.baseUrl + AppConstants.leaveAttachmentPath;
        JSONObject json = new JSONObject();
        try {
            json.accumulate("companyId", this.companyId);
            json.accumulate("empId", this.employeeId);
            json.accumulate("leaveReqId", this.leaveRequestId);
            json.accumulate("SessionKey", this.sessionKey);
            json.accumulate("companyCode", this.companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postDialogRequest(url, json, new FileResponseHandler(this, 1));
    }

    /**
     * Completes a permission request. "static" with code 604 re-fetches the attachment by
     * fileExtension, and "dynamic" with code 701 saves the attachment field to storage. Any other
     * pairing does nothing.
     */
    public final void handlePermissionResult(int requestCode, String permissionType, int[] grantResults, String[] permissions) {
        PermissionDialog dialog;

        if (permissionType.equals("static") && requestCode == 604) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            // Storage permission counts as granted unless a result says otherwise
            HashMap<String, Integer> results = new HashMap<>();
            // The default of 0 (PackageManager.PERMISSION_GRANTED) means a result set that leaves
            // out WRITE_EXTERNAL_STORAGE is treated as granted.
            results.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);

            // The index walks both arrays together, relying on the platform delivering permissions
            // and grantResults at equal length.
            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i], grantResults[i]);
            }

            // A denied write permission (-1) shows PermissionDialog instead of proceeding.
            if (results.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() == 0) {
                // jpg or jpeg fetches the image and pdf fetches the PDF; any other extension does
                // nothing, and no dialog is shown.
                if (!this.fileExtension.equalsIgnoreCase("jpg") && !this.fileExtension.equalsIgnoreCase("jpeg")) {
                    if (this.fileExtension.equalsIgnoreCase("pdf")) {
                        requestPdfAttachment();
                    }
                } else {
                    requestImageAttachment();
                }
            } else {
                dialog = new PermissionDialog(this);
                dialog.show();
            }
        } else if (permissionType.equals("dynamic") && requestCode == 701) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> results = new HashMap<>();
            results.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);

            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i], grantResults[i]);
            }

            // Same grant test as the static branch, with the same default of granted when the
            // permission is absent from the results.
            if (results.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() == 0) {
                // The extension comes from attachment.fileName, not from the fileExtension field,
                // so this path works on whatever attachment was loaded.
                String fname = this.attachment.fileName;
                String ext = "";
                int i = fname.lastIndexOf('.');
                if (i >= 0) {
                    ext = fname.substring(i + 1);
                }
                String base64EncodedString = this.attachment.attributeValue;
                if (!ext.equalsIgnoreCase("jpg") && !ext.equalsIgnoreCase("jpeg")) {
                    if (ext.equalsIgnoreCase("pdf")) {
                        // The output name is a fixed prefix plus a Locale.US timestamp, for
                        // example a save at 14:05:09 gives "..._14_05_09.pdf" after the date.
                        // Locale.US keeps the digits Western whatever the device language.
                        saveBase64ToDownloads(base64EncodedString, "Contoso_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
                    }
                } else {
                    // Flag 0 is Base64.DEFAULT. The image is decoded into a Bitmap and re-encoded
                    // as JPEG on save instead of writing the original bytes. Undecodable data
                    // gives a null bitmap, which makes compress throw inside
                    // saveBitmapToDownloads' catch and reach AppUtils.saveFailed.
                    byte[] byteArray = Base64.decode(base64EncodedString, 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    saveBitmapToDownloads(bitmap, "Contoso_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
                }
            } else {
                // The denied path shows the same PermissionDialog as the static branch.
                dialog = new PermissionDialog(this);
                dialog.show();
            }
        }
    }

    /**
     * Starts the permission request for the "static" (view) or "dynamic" (save) flow. On API 33
     * and later the result comes back through a launcher callback; below that it comes back
     * through onRequestPermissionsResult with code 604 or 701.
     */
    public static void requestStoragePermission(EmployeePending_DetailsActivity activity, String permissionType) {
        // From API 33 on, image access is asked for through the READ_MEDIA_IMAGES launchers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionType.equals("static")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 604);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.storagePermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                }
            } else if (permissionType.equals("dynamic")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 701);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.mediaPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                }
            }
        } else {
            // Below API 33, write permission is requested only when it is missing. If it is
            // already granted, nothing is requested and no permission callback follows for this
            // call.
            ArrayList<String> denialCodes = new ArrayList<>();
            ArrayList<String> pendingPermissions = new ArrayList<>();
            // A value of 0 is PERMISSION_GRANTED, so anything else counts as missing.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                pendingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                // A rationale flag of false after a check fails covers both a first request and a
                // permanent denial, and the label is recorded in either case.
                if (!activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    denialCodes.add("Write External Storage");
                }
            }

            // A permissionType other than "static" or "dynamic" requests nothing even when
            // permission is missing.
            if (pendingPermissions.size() > 0) {
                if (permissionType.equals("static")) {
                    activity.requestPermissions((String[]) pendingPermissions.toArray(new String[pendingPermissions.size()]), 604);
                } else if (permissionType.equals("dynamic")) {
                    activity.requestPermissions((String[]) pendingPermissions.toArray(new String[pendingPermissions.size()]), 701);
                }
            }
        }
    }

    /**
     * Uses the same extension dispatch as the static permission branch, with no permission step.
     * An unmatched or empty extension does nothing.
     */
    public static void openAttachmentByType(EmployeePending_DetailsActivity activity) {
        if (!activity.fileExtension.equalsIgnoreCase("jpg") && !activity.fileExtension.equalsIgnoreCase("jpeg")) {
            if (activity.fileExtension.equalsIgnoreCase("pdf")) {
                activity.requestPdfAttachment();
            }
        } else {
            activity.requestImageAttachment();
        }
    }

    /**
     * Mirrors the dynamic branch of handlePermissionResult without the permission check: the
     * extension of attachment.fileName selects a bitmap or raw-byte save with a timestamped name.
     */
    public static void saveAttachmentByType(EmployeePending_DetailsActivity activity) {
        String fileName = activity.attachment.fileName;
        String extension = "";
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex >= 0) {
            extension = fileName.substring(dotIndex + 1);
        }

        String base64Content = activity.attachment.attributeValue;

        if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("jpeg")) {
            if (extension.equalsIgnoreCase("pdf")) {
                // Uses the same Locale.US timestamp pattern as handlePermissionResult, so names
                // from both paths have the same shape.
                String outputName = "Contoso_" + new java.text.SimpleDateFormat("yyyyMMdd_HH_mm_ss", java.util.Locale.US).format(new Date()) + ".pdf";
                activity.saveBase64ToDownloads(base64Content, outputName);
            }
        } else {
            byte[] decodedBytes = Base64.decode(base64Content, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            String outputName = "Contoso_" + new java.text.SimpleDateFormat("yyyyMMdd_HH_mm_ss", java.util.Locale.US).format(new Date()) + ".jpg";
            activity.saveBitmapToDownloads(bitmap, outputName);
        }
    }

    /**
     * Each call starts a new plain thread running FileViewTask with this activity and the given
     * file.
     */
    public static void saveFileInBackground(EmployeePending_DetailsActivity activity, File file) {
        (new Thread(new FileViewTask(27, activity, file))).start();
    }


    /**
     * Writes the bitmap as quality-100 JPEG into a Download folder and shows a non-cancelable
     * dialog with Ok and Open. If the folder neither exists nor can be created, nothing is written
     * and no dialog appears.
     */
    public final void saveBitmapToDownloads(Bitmap bitmap, String fileName) {
        ContextWrapper contextWrapper = new ContextWrapper(this.getApplicationContext());
        File dir;
        // On API 33 and later the folder is under the first volume returned by StorageManager;
        // earlier, it is under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // "storage" is the value of Context.STORAGE_SERVICE.
            StorageManager sm = (StorageManager) this.getSystemService("storage");
            StorageVolume storageVolume = (StorageVolume) sm.getStorageVolumes().get(0);
            dir = new File(storageVolume.getDirectory().getPath() + "/Download");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        if (dir.exists()) {
            // The name is used as given, so FileOutputStream truncates and replaces any existing
            // file with that name.
            File filename = new File(dir.toString() + "/", fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filename);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(this.getResources().getString(R.string.strAttachmentTitle));
                builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new CloseDialogListener(1));
                // Open hands the written file to PendingDetailsFileDialogListener; Ok only closes
                // the dialog.
                builder.setNegativeButton("Open", new PendingDetailsFileDialogListener(this, filename, 1));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception ex) {
                // This catches any exception, including a null bitmap, and reports the target file
                // through AppUtils.saveFailed.
                ex.printStackTrace();
                AppUtils.saveFailed(this, filename);
            } finally {
                // The stream is closed in every case, after the dialog is shown on success and
                // after saveFailed on failure.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ex) {

                    ex.printStackTrace();
                }

            }

        } else if (dir.mkdirs()) {
            File filename = new File(dir.toString() + "/", fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filename);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(this.getResources().getString(R.string.strAttachmentTitle));
                builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new CloseDialogListener(2));
                builder.setNegativeButton("Open", new PendingDetailsFileDialogListener(this, filename, 2));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.saveFailed(this, filename);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

            }

        }
    }


    /**
     * Decodes the whole base64 string in memory and writes the raw bytes unchanged, which suits
     * PDFs. The folder choice and the exists-or-mkdirs rule match saveBitmapToDownloads.
     */
    public final void saveBase64ToDownloads(String base64String, String fileName) {
        File dir;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) this.getSystemService("storage");
            StorageVolume storageVolume = (StorageVolume) sm.getStorageVolumes().get(0);
            dir = new File(storageVolume.getDirectory().getPath() + "/Download");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        if (dir.exists()) {
            // The target comes from AppUtils.uniqueFile rather than being used directly, unlike
            // the bitmap path.
            File fullPath = AppUtils.uniqueFile(new File(dir.toString() + "/", fileName), dir, fileName);

            byte[] pdfAsBytes = Base64.decode(base64String, 0);
            try {
                // The stream is closed inside the try before the dialog. The finally block still
                // passes the field to ExtendedHoursUtil.process whether the write succeeded or
                // threw.
                this.outputStream = new FileOutputStream(fullPath);
                this.outputStream.write(pdfAsBytes);
                this.outputStream.flush();
                this.outputStream.close();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(this.getResources().getString(R.string.strAttachmentTitle));
                builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new CloseDialogListener(3));
                builder.setNegativeButton("Open", new PendingDetailsFileDialogListener(EmployeePending_DetailsActivity.this, fullPath, 3));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                AppUtils.saveFailed(this, fullPath);
            } finally {
                ExtendedHoursUtil.process(this.outputStream);
            }

        } else if (dir.mkdirs()) {
            File fullPath = AppUtils.uniqueFile(new File(dir.toString() + "/", fileName), dir, fileName);
            byte[] pdfAsBytes = Base64.decode(base64String, 0);
            try {
                this.outputStream = new FileOutputStream(fullPath);
                this.outputStream.write(pdfAsBytes);
                this.outputStream.flush();
                this.outputStream.close();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(this.getResources().getString(R.string.strAttachmentTitle));
                builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new CloseDialogListener(0));
                builder.setNegativeButton("Open", new PendingDetailsFileDialogListener(EmployeePending_DetailsActivity.this, fullPath, 0));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                AppUtils.saveFailed(this, fullPath);
            } finally {
                ExtendedHoursUtil.process(this.outputStream);
            }

        }

    }

    /**
     * finish() after super ends the activity explicitly when back is pressed.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only codes 604 and 701 reach handlePermissionResult, labelled "static" and "dynamic".
     * Results of the launcher-based requests on API 33 and later arrive through the launcher
     * callbacks, not here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 604) {
            this.handlePermissionResult(requestCode, "static", grantResults, permissions);
        } else if (requestCode == 701) {
            this.handlePermissionResult(requestCode, "dynamic", grantResults, permissions);
        }
    }
}
