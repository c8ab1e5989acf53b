/*
 * Shows one pending leave request to an approver and lets the approver fetch or save its
 * attachment. onCreate loads session values from encrypted preferences and reads the request's
 * fields from the intent extras. When the "dynamiC_VIEW" extra is "Y", it hides the fixed layout
 * and posts for dynamic details; otherwise it fills the fixed views and derives fileExtension.
 * Storage permission is requested under code 605 ("static") or 702 ("dynamic"), and
 * handlePermissionResult routes each. The static route downloads the attachment from the server by
 * fileExtension; the dynamic route decodes the base64 content of the attachment field and saves it
 * via saveBitmap or saveBase64File.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import model.Attachment;

import app.network.ResponseDispatcher;

import app.leave2.DismissDialogListener;
import app.leave2.FileActionListener;
import app.leave2.FileDownloadResponse;
import app.leave2.ApproverButtonClickListener;
import app.leave2.LeaveActionResponse;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import callbacks.PermissionResultCallback;

/**
 * Activity for an approver's view of one leave request; the public fields are the state that its
 * listeners and static helpers read.
 */
public class ApproverPendingLeaveRequest_DetailsActivity extends BaseActivity {


    public Toolbar toolbar;
    /**
     * Session and identity values loaded from preferences in onCreate; every request body built
     * here sends some of them. designVersion defaults to "V" when unset.
     */
    public String sessionKey,companyId,employeeId,mobileUserId,companyCode,designVersion;
    /**
     * Static, so all instances share it; each onCreate reassigns it to the encrypted preferences
     * named "mypre".
     */
    public static SharedPreferences prefs;
    /**
     * leaveRequestId and attachmentFile come from the intent extras. fileExtension is set only in
     * the fixed-layout branch of onCreate; openAttachment and the static permission path choose
     * between image and PDF download by it.
     */
    public String leaveRequestId,attachmentFile,fileExtension;
    public ArrayList listItems;
    public String incidentDate;
    public CardView detailsCard;
    public LinearLayout contentLayout,dynamicLayout,attachmentLayout,incidentLayout;
    public Button actionButton;
    public TextView attachmentLabel,incidentDateView,fromHalfDay,toHalfDay,employeeNameView,leaveTypeView,fromDateView,
            toDateView,requestDateView,reasonView,attachmentName;
    public TextInputEditText remarksEditText;
    /** The remark typed when Approve or Reject was tapped; the confirm dialog sends it. */
    public String remarks;
    public ImageView attachmentIcon;
    /**
     * Holds the attachment for the dynamic save path. handlePermissionResult (source "dynamic")
     * and downloadAttachment read its fileName and base64 attributeValue, so it must be non-null
     * before either runs.
     */
    public Attachment attachment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_approverpending_leavereq_details);
        // Preferences must be loaded before the reads below; a missing key yields the given
        // default, mostly "".
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");

        employeeId = prefs.getString("employeeId","");
        mobileUserId = prefs.getString("mobileUserId","");

        companyCode = prefs.getString("COMPANYCODE","");
        designVersion = prefs.getString("app_design_version","V");
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        // Each ApproverButtonClickListener gets this activity and an integer that selects its
        // action: 0 for navigation, 1 for home, 2 for the action button, 3 for the attachment view
        // button and 4 for the attachment icon.
        toolbar.setNavigationOnClickListener(new ApproverButtonClickListener(this, 0));

        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new ApproverButtonClickListener(this, 1));


        employeeNameView = findViewById(R.id.employeeName);
        leaveTypeView = findViewById(R.id.leaveType);
        fromDateView = findViewById(R.id.fromDate);
        toDateView = findViewById(R.id.toDate);
        requestDateView = findViewById(R.id.requestDate);
        reasonView = findViewById(R.id.reason);
        fromHalfDay = findViewById(R.id.fromHalfday);
        toHalfDay = findViewById(R.id.toHalfday);
        remarksEditText =  findViewById(R.id.remarks);
        // The raw input type is plain text without the multi-line flag, so the keyboard offers a
        // Done action instead of inserting new lines.
        remarksEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        remarksEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        actionButton = findViewById(R.id.action_btn);
        attachmentLayout = findViewById(R.id.rl_attachment);
        attachmentLabel = findViewById(R.id.attachment_label);
        incidentLayout = findViewById(R.id.rl_date);
        incidentDateView = findViewById(R.id.incidentDate);

        detailsCard = findViewById(R.id.details_card);
        contentLayout = findViewById(R.id.content_layout);
        dynamicLayout = findViewById(R.id.dynamicLayout);
        listItems = new ArrayList<>();
        actionButton.setOnClickListener(new ApproverButtonClickListener(this, 2));
        attachmentName = findViewById(R.id.filenameTV);
        attachmentIcon = findViewById(R.id.attachment_icon);
        Button attachmentView = findViewById(R.id.attachmentView);

        attachmentView.setOnClickListener(new ApproverButtonClickListener(this, 3));



        Intent i = getIntent();
        // The extras must be present; the string extras read with equals or lastIndexOf below
        // (dynamiC_VIEW, incidentDate, attchmentfile) must be non-null or onCreate throws
        // NullPointerException.
        Bundle bundle = i.getExtras();


        String employeeName= bundle.getString("employeeName");


        String fromdate= bundle.getString("FromDate");

        String todate= bundle.getString("Todate");
        String reason= bundle.getString("Reason");
        String leavetype= bundle.getString("Leavetype");
        String requestDate= bundle.getString("requestDate");
        leaveRequestId = bundle.getString("requestId");
        attachmentFile = bundle.getString("attchmentfile");
        String fromHalfDay = bundle.getString("fromhalfday");
        String toHalfDay = bundle.getString("tohalfday");
        String incidentDateText = bundle.getString("incidentDate");
        String dynamic_view = bundle.getString("dynamiC_VIEW");

        // The comparison is exact and case-sensitive: only "Y" selects the dynamic layout; any
        // other value, "y" included, takes the fixed-layout branch.
        if (dynamic_view.equals("Y")){
            detailsCard.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);


            String url = AppConstants.baseUrl + AppConstants.dynamicRequestDetails;

            String unUsedMessage      = this.getResources().getString(R.string.wrong);

            // On a fresh JSONObject, accumulate with a new key behaves like put, so each field
            // holds a single value.
            JSONObject pinCreationObject = new JSONObject();
            try {
                pinCreationObject.accumulate("moduleId", "21");
                pinCreationObject.accumulate("empId", employeeId);
                pinCreationObject.accumulate("companyId", companyId);
                pinCreationObject.accumulate("role", "approver");
                pinCreationObject.accumulate("leaveReqId", leaveRequestId);
                pinCreationObject.accumulate("SessionKey", sessionKey);
            }catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient loginApiClient = new ApiClient(this);
            // The details come back asynchronously through LeaveActionResponse with code 2; this
            // branch fills no views itself and leaves fileExtension null.
            loginApiClient.postPinChange(url,pinCreationObject,new LeaveActionResponse(this,2));


        }else {

            detailsCard.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);

            // An empty incident date hides the whole incident row rather than showing a blank
            // value.
            incidentDateView.setText(incidentDateText);
            if (incidentDateText.equals("")){
                incidentLayout.setVisibility(View.GONE);

            }else {
                incidentLayout.setVisibility(View.VISIBLE);
            }


            // Splits at the last dot. For "scan.pdf", lastDot is 4, so fileExtension is "pdf". A
            // name with no dot gives an empty extension, and the label below then reads
            // "attachment.".
            int lastDot = attachmentFile.lastIndexOf('.');
            String fileName = (lastDot != -1) ? attachmentFile.substring(0, lastDot) : attachmentFile;
            fileExtension = (lastDot != -1) ? attachmentFile.substring(lastDot + 1) : "";
            attachmentIcon.setOnClickListener(new ApproverButtonClickListener(this, 4));

            attachmentName.setText("attachment."+fileExtension);

            employeeNameView.setText(employeeName);
            leaveTypeView.setText(leavetype);
            fromDateView.setText(fromdate);
            toDateView.setText(todate);
            requestDateView.setText(requestDate);
            reasonView.setText(reason);
            // An empty attachment name hides both the attachment row and its label; the extension
            // computed above is then "".
            if (attachmentFile.equals("")){
                attachmentLayout.setVisibility(View.GONE);
                attachmentLabel.setVisibility(View.GONE);

            }else {
                attachmentLayout.setVisibility(View.VISIBLE);
                attachmentLabel.setVisibility(View.VISIBLE);
            }
            // The locals fromHalfDay and toHalfDay shadow the TextView fields of the same names,
            // so this. is needed to reach the views.
            this.fromHalfDay.setText(fromHalfDay);
            this.toHalfDay.setText(toHalfDay);

        }




    }

    /**
     * Posts the request for the attachment and passes FileDownloadResponse code 1;
     * downloadPdfAttachment sends the same body and differs only in passing code 0.
     */
    public final void downloadImageAttachment() {
        String requestAttachmentUrl = AppConstants.baseUrl + AppConstants.leaveAttachment;

        JSONObject requestDataBodyAttach = new JSONObject();
        try {
            requestDataBodyAttach.accumulate("empId", employeeId);
            requestDataBodyAttach.accumulate("companyId", companyId);
            requestDataBodyAttach.accumulate("leaveReqId", leaveRequestId);
            requestDataBodyAttach.accumulate("SessionKey", sessionKey);
            requestDataBodyAttach.accumulate("companyCode", companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(this);
        // postDialogRequest is given the URL, the body and the handler; the response is processed
        // by FileDownloadResponse, not here.
        apiClient.postDialogRequest(requestAttachmentUrl, requestDataBodyAttach,
                new FileDownloadResponse(ApproverPendingLeaveRequest_DetailsActivity.this, 1));
    }

    /**
     * Same request as downloadImageAttachment; only the FileDownloadResponse code (0) tells the
     * handler to treat the result as a PDF.
     */
    public final void downloadPdfAttachment() {
        String requestAttachmentUrl = AppConstants.baseUrl + AppConstants.leaveAttachment;

        JSONObject requestDataBodyAttach = new JSONObject();
        try {
            requestDataBodyAttach.accumulate("empId", employeeId);
            requestDataBodyAttach.accumulate("companyId", companyId);
            requestDataBodyAttach.accumulate("leaveReqId", leaveRequestId);
            requestDataBodyAttach.accumulate("SessionKey", sessionKey);
            requestDataBodyAttach.accumulate("companyCode", companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(ApproverPendingLeaveRequest_DetailsActivity.this);
        apiClient.postDialogRequest(requestAttachmentUrl, requestDataBodyAttach,
                new FileDownloadResponse(ApproverPendingLeaveRequest_DetailsActivity.this, 0));
    }



    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. Both receive results for the single-permission requests
     * made on Android 13 and above.
     */
    public final ActivityResultLauncher<String> dynamicPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionResultCallback(20, this));


    public final ActivityResultLauncher<String> staticPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ResponseDispatcher(20, this));

    /**
     * Receives results from the legacy requestPermissions calls. Request codes 605 and 702 match
     * those used in requestStoragePermission; any other code returns after the super call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String source;

        if (requestCode == 605) {
            source = "static";
        } else if (requestCode == 702) {
            source = "dynamic";
        } else {
            return; // Unknown requestCode
        }

        handlePermissionResult(requestCode, source, grantResults, permissions);
    }

    /**
     * Pre-seeding WRITE_EXTERNAL_STORAGE as granted means only an explicit denial of that
     * permission shows the dialog. If the result omits it, the download or save still goes ahead;
     * empty arrays (an interrupted request) do nothing.
     */
    public final void handlePermissionResult(int requestCode, String source, int[] grantResults, String[] permissions) {
        // Both the source and the code must match, so a mismatched pair falls through and does
        // nothing.
        if (source.equals("static") && requestCode == 605) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with default values
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // Results are copied by index, so permissions and grantResults are read as parallel
            // arrays of equal length.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            // The seeded entry guarantees get never returns null, so unboxing here cannot throw.
            // For example, with permissions [WRITE, READ] and results [DENIED, GRANTED], the entry
            // becomes DENIED and the dialog is shown.
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Only jpg, jpeg and pdf, in any letter case, start a download; any other
                // extension, including "", does nothing.
                if (fileExtension.equalsIgnoreCase("jpg") ||
                        fileExtension.equalsIgnoreCase("jpeg")) {
                    downloadImageAttachment();
                } else if (fileExtension.equalsIgnoreCase("pdf")) {
                    downloadPdfAttachment();
                }
            } else {
                // Denial shows a cancelable dialog whose OK button is handled by
                // DismissDialogListener code 4; the dynamic branch uses code 5.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Permission");
                alertDialogBuilder.setMessage("permissions denied");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("OK", new DismissDialogListener(4));

                android.app.AlertDialog alert = alertDialogBuilder.create();
                alert.show();

            }

        } else if (source.equals("dynamic") && requestCode == 702) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with default values
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Takes the text after the last dot of the attachment's file name. For "leave.JPG"
                // the extension is "JPG", which matches case-insensitively; a name without a dot
                // gives "".
                String fileName = attachment.fileName;
                int lastDot = fileName.lastIndexOf('.');
                String extension = lastDot >= 0 ? fileName.substring(lastDot + 1) : "";
                String base64String = attachment.attributeValue;

                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    // The saved name comes from the current time to the second, in 24-hour form,
                    // with Locale.US so the digits stay ASCII on any device locale. Two image
                    // saves within one second produce the same name.
                    String filename = "Acme_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg";
                    saveBitmap(bitmap, filename);
                } else if (extension.equalsIgnoreCase("pdf")) {
                    String fileNamePDF = "Acme_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf";
                    saveBase64File(base64String, fileNamePDF);
                }
            } else {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Permission");
                alertDialogBuilder.setMessage("permissions denied");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("OK", new DismissDialogListener(5));

                android.app.AlertDialog alert = alertDialogBuilder.create();
                alert.show();

            }
        }
    }

    /**
     * Asks for storage access for one of the two save routes; source must be "static" or
     * "dynamic", otherwise nothing is requested.
     */
    public static void requestStoragePermission(ApproverPendingLeaveRequest_DetailsActivity activity, String source) {
        // On Android 13 and above, this branch always launches the matching ActivityResultLauncher
        // for READ_MEDIA_IMAGES. Its result goes to that launcher's callback, not to
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ specific permission handling
            if (source.equals("static")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 605);
                } else {
                    activity.staticPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (source.equals("dynamic")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                } else {
                    activity.dynamicPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        } else {
            // Pre-Android 13 (T) permission handling
            List<String> ungrantedPermissionsListName = new ArrayList<>();
            List<String> ungrantedPermissionsList = new ArrayList<>();

            // Check ungranted permissions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ungrantedPermissionsListName.add("Write External Storage");
                }
            }

            // Request permissions if any are not granted
            if (ungrantedPermissionsList.size() > 0) {
                if (source.equals("static")) {
                    // This result arrives in onRequestPermissionsResult with code 605 (static) or
                    // 702 (dynamic).
                    activity.requestPermissions(ungrantedPermissionsList.toArray(new String[ungrantedPermissionsList.size()]), 605);
                } else if (source.equals("dynamic")) {
                    activity.requestPermissions(ungrantedPermissionsList.toArray(new String[ungrantedPermissionsList.size()]), 702);
                }
            }
        }
    }



    /**
     * Re-encodes the bitmap as JPEG at quality 100 into the Download folder, so the file holds
     * recompressed pixels, not the original bytes. It writes straight to fileName, and
     * FileOutputStream truncates any existing file of that name.
     */
    public final void saveBitmap(Bitmap bitmap, String fileName) {
        ContextWrapper wrapper = new ContextWrapper(getApplicationContext());

        File directory;

        // On Android 13 and above, the folder is "Download" under the directory of the first
        // volume returned by StorageManager; below that, it is "Download" under the external
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android T and above
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
            StorageVolume primaryStorageVolume = storageVolumes.get(0);
            directory = new File(primaryStorageVolume.getDirectory().getPath() + "/Download");
        } else {
            // Before Android T
            directory = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        // If the folder is missing it is created first. If mkdirs fails, nothing is written and no
        // message is shown.
        if (directory.exists()) {
            File file = new File(directory + "/", fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // If the data could not be decoded, BitmapFactory returns null and this call
                // throws. The generic catch removes the file and tells the user.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The dialog's Ok button uses DismissDialogListener code 2 and Open uses
                // FileActionListener with the saved file; the mkdirs branch uses code 3 for both.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ApproverPendingLeaveRequest_DetailsActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener(2));
                alertDialogBuilder.setNegativeButton("Open", new FileActionListener(this, file, 2));
                alertDialogBuilder.create().show();

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            } finally {
                // Closing happens in finally, so the stream is released whether compress succeeded
                // or the catch ran.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (directory.mkdirs()) {
            File file = new File(directory + "/", fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ApproverPendingLeaveRequest_DetailsActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener(3));
                alertDialogBuilder.setNegativeButton("Open", new FileActionListener(this, file, 3));
                alertDialogBuilder.create().show();

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * Decodes base64 text and writes the raw bytes into the same Download folder that saveBitmap
     * uses. The target name first passes through AppUtils.uniqueFile.
     */
    public final void saveBase64File(String base64Content, String fileName) {
        File directory;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android T and above
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
            StorageVolume primaryStorageVolume = storageVolumes.get(0);
            directory = new File(primaryStorageVolume.getDirectory().getPath() + "/Download");
        } else {
            // Before Android T
            directory = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        // The two branches match except for listener codes (0 here, 1 after mkdirs). When the
        // folder is missing and mkdirs fails, nothing is saved and nothing is shown.
        if (directory.exists()) {
            File file = AppUtils.uniqueFile(new File(directory + "/" + fileName), directory, fileName);
            // Decoding happens before the try, so only IOException from opening, writing or
            // closing reaches the catch below.
            byte[] decodedBytes = Base64.decode(base64Content, Base64.DEFAULT);

            try {
                // The dialog is shown only after write, flush and close all succeed; on IO errors the
                // file is removed and the user is told.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(decodedBytes);
                    fos.flush();
                } finally {
                    fos.close();
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ApproverPendingLeaveRequest_DetailsActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener(0));
                alertDialogBuilder.setNegativeButton("Open", new FileActionListener(this, file, 0));
                alertDialogBuilder.create().show();
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        } else if (directory.mkdirs()) {
            File file = AppUtils.uniqueFile(new File(directory + "/" + fileName), directory, fileName);
            byte[] decodedBytes = Base64.decode(base64Content, Base64.DEFAULT);

            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(decodedBytes);
                    fos.flush();
                } finally {
                    fos.close();
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ApproverPendingLeaveRequest_DetailsActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener(1));
                alertDialogBuilder.setNegativeButton("Open", new FileActionListener(this, file, 1));
                alertDialogBuilder.create().show();
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        }
    }

    /**
     * Chooses the server download by fileExtension, using the same rule as the static permission
     * path. fileExtension must already be set by the fixed-layout branch of onCreate; other
     * extensions do nothing.
     */
    public static void openAttachment(ApproverPendingLeaveRequest_DetailsActivity activity){
        if (activity.fileExtension.equalsIgnoreCase("jpg") ||
                activity.fileExtension.equalsIgnoreCase("jpeg")) {
            activity.downloadImageAttachment();
        } else if (activity.fileExtension.equalsIgnoreCase("pdf")) {
            activity.downloadPdfAttachment();
        }
    }


    /**
     * Runs the dynamic save without any permission check: jpg and jpeg content is decoded to a
     * bitmap for saveBitmap, pdf goes to saveBase64File, and other extensions are ignored.
     */
    public static void downloadAttachment(ApproverPendingLeaveRequest_DetailsActivity activity){
        String fileName = activity.attachment.fileName;
        int lastDot = fileName.lastIndexOf('.');
        String extension = lastDot >= 0 ? fileName.substring(lastDot + 1) : "";
        String base64String = activity.attachment.attributeValue;

        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            String filename = "Acme_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg";
            activity.saveBitmap(bitmap, filename);
        } else if (extension.equalsIgnoreCase("pdf")) {
            String fileNamePDF = "Acme_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf";
            activity.saveBase64File(base64String, fileNamePDF);
        }
    }

    /**
     * Runs FileViewTask on a new background thread, so any work it does happens off the calling
     * thread; it is given code 20, the activity and the file.
     */
    public static void runFileViewTask(ApproverPendingLeaveRequest_DetailsActivity activity,File file){

        FileViewTask fileViewTask = new FileViewTask(20, activity, file);
        new Thread(fileViewTask).start();
    }


}
