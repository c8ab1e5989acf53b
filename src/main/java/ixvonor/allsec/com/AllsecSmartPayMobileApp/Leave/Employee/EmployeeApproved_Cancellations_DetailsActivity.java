/*
 * Shows the details of an approved leave-cancellation request for the signed-in employee. Session
 * values come from encrypted preferences and the request fields come from the launching intent's
 * extras. When the extra dynamiC_VIEW is "Y", the fixed detail card is hidden and a request is
 * posted to the server with handler code 29. Otherwise the fixed text views are filled straight
 * from the extras. Separately, once storage permission is granted through the launcher or the
 * legacy callback, the attachment in the attachment field is written to the Download folder as a
 * JPEG or PDF, and the user can open it on a background thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import model.Attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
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

import api.ResponseHandler;

import common.AppConstants;

import common.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeApproved_Cancellations_DetailsActivity extends BaseActivity {
    public String sessionKey, companyId;
    public String employeeId;
    public ArrayList items;
    /**
     * Static, so every new instance of this activity replaces the shared reference when onCreate
     * reassigns it.
     */
    public static SharedPreferences preferences;

    public TextView approveLeaveType, app_header;

    public TextView fromDateText;

    public TextView toDateText;
    public TextView createdOnText;
    public TextInputEditText reasonText;
    public TextView fromFacetTitle, toFacetTitle;
    public TextView dateOfIncedentText;
    public TextView tv_status;
    public CardView employeeDeatilsCardView;
    public LinearLayout employeeDetailsList, incident_Layout, itemRootLayout;
    /**
     * Falls back to "V" when the preference key is absent.
     */
    public String appDesignVersion;
    public Toolbar toolbar;
    /**
     * Holds the "reqid" extra, which the dynamic branch sends to the server as leaveReqId.
     */
    public String type;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. A grant goes straight to the attachment save, and a denial shows a
     * cancelable dialog with a single OK button.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) handleStoragePermissionGranted(this);
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Permission");
            builder.setMessage("permissions denied");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("OK", (dialog, id) -> dialog.dismiss());
            builder.create().show();
        }
    });
    /**
     * Must be set before a permission grant arrives: handleStoragePermissionGranted dereferences
     * it, taking the extension from fileName and the Base64 content from attributeValue.
     */
    public Attachment attachment;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_cencellation_approved_details);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Every key below is read with a default of "", so a missing login value is sent to the
        // server as an empty string rather than failing here.
        preferences = AppUtils.getEncryptedPrefs(EmployeeApproved_Cancellations_DetailsActivity.this, "mypre");

        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        ImageView home = findViewById(R.id.home_img_id);
        home.setOnClickListener(v -> {
            finish();
        });
        approveLeaveType = findViewById(R.id.approve_leavetype);
        app_header = findViewById(R.id.approve_leavetype_header);
        fromDateText = findViewById(R.id.approve_fromdate);
        toDateText = findViewById(R.id.approve_todate);
        createdOnText = findViewById(R.id.approve_createddate);
        reasonText = findViewById(R.id.approve_tiet_leave_request_remarks);
        // Disabled so that the remarks field only displays the reason and cannot be edited.
        reasonText.setEnabled(false);
        tv_status = findViewById(R.id.tv_status);
        fromFacetTitle = findViewById(R.id.approve_fromhalfday);
        toFacetTitle = findViewById(R.id.approve_tohalfday);
        incident_Layout = findViewById(R.id.approve_incident_Layout);
        dateOfIncedentText = findViewById(R.id.approve_dateofincedent);
        // The launching intent must carry dynamiC_VIEW, and for the fixed view also incidentDate,
        // because equals is called on both without a null check.
        Bundle bundle = getIntent().getExtras();
        bundle.getString("employeeName");
        String fromDate = bundle.getString("FromDate");
        String toDate = bundle.getString("Todate");
        String reason = bundle.getString("Reason");
        String approveType = bundle.getString("Leavetype");
        bundle.getString("RequestStatus");
        String cancelstatus = bundle.getString("cancelstatus");
        String createDate = bundle.getString("requestDate");
        String fromFacet = bundle.getString("fromhalfday");
        String toFacet = bundle.getString("tohalfday");
        type = bundle.getString("reqid");
        String dateIncedent = bundle.getString("incidentDate");
        String dynamiC_VIEW = bundle.getString("dynamiC_VIEW");
        employeeDeatilsCardView = findViewById(R.id.employeeDeatils);
        employeeDetailsList = findViewById(R.id.employeeDeatilslist);
        itemRootLayout = findViewById(R.id.item_rootLayout);

        items = new ArrayList();

        // The cancellation status is set before the branch, so it shows in both the dynamic and
        // the fixed layout.
        tv_status.setText(cancelstatus);

        // "Y" swaps the fixed employee card for the item root layout and loads the content from
        // the server; any other value shows only the values passed in the extras.
        if (dynamiC_VIEW.equals("Y")) {
            employeeDeatilsCardView.setVisibility(View.GONE);
            employeeDetailsList.setVisibility(View.GONE);
            itemRootLayout.setVisibility(View.VISIBLE);

            String url = AppConstants.baseUrl + AppConstants.apiEndpoint;
            getResources().getString(R.string.View_Cansellation);

            // Each key is accumulated once into a fresh object, so accumulate acts like put.
            // moduleId "21" and role "employee" are fixed values. If a JSONException occurs, the
            // request is still sent with whatever keys were added before it.
            JSONObject data = new JSONObject();
            try {
                data.accumulate("moduleId", "21");
                data.accumulate("empId", employeeId);
                data.accumulate("companyId", companyId);
                data.accumulate("role", "employee");
                data.accumulate("leaveReqId", type);
                data.accumulate("SessionKey", sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply is routed to a ResponseHandler created with code 29 and this activity; no
            // fields of the fixed layout are set in this branch.
            new ApiClient(EmployeeApproved_Cancellations_DetailsActivity.this).postPinChange(url, data, new ResponseHandler(29, this));
        } else {
            // Fixed layout: the header and the leave-type field both show the Leavetype extra.
            employeeDeatilsCardView.setVisibility(View.VISIBLE);
            employeeDetailsList.setVisibility(View.VISIBLE);
            itemRootLayout.setVisibility(View.GONE);
            app_header.setText(approveType);

            approveLeaveType.setText(approveType);
            fromDateText.setText(fromDate);
            toDateText.setText(toDate);
            createdOnText.setText(createDate);
            reasonText.setText(reason);
            fromFacetTitle.setText(fromFacet);
            toFacetTitle.setText(toFacet);
            dateOfIncedentText.setText(dateIncedent);
            // Only an exactly empty incident date hides the incident row; any other text,
            // including whitespace, keeps it visible.
            if (dateIncedent.equals("")) {
                incident_Layout.setVisibility(View.GONE);

            } else {
                incident_Layout.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Chooses the save path from the text after the last dot of the attachment's file name,
     * ignoring case. For example, "scan.v2.PDF" has its last dot at index 7, which gives "PDF" and
     * the PDF branch. A name with no dot gives "", and so does any other extension such as png; in
     * those cases nothing is saved and no message appears.
     */
    public static void handleStoragePermissionGranted(EmployeeApproved_Cancellations_DetailsActivity activity) {
        String mimeType = activity.attachment.fileName;
        int i = mimeType.lastIndexOf('.');
        String extension = (i >= 0) ? mimeType.substring(i + 1) : "";
        String content = activity.attachment.attributeValue;
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            Bitmap bt;
            // Base64.DEFAULT decoding; BitmapFactory returns null when the bytes are not a
            // decodable image, and the resulting failure inside saveBitmapToDownloads is caught
            // there and reported through AppUtils.saveFailed.
            byte[] bs = android.util.Base64.decode(content, android.util.Base64.DEFAULT);
            bt = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            // The timestamp pattern yyyyMMdd_HH_mm_ss is formatted with Locale.US so the digits
            // stay ASCII on any device locale. It has one-second resolution, and this path does
            // not call uniqueFile, so two saves within the same second target the same name and
            // FileOutputStream truncates the earlier file.
            activity.saveBitmapToDownloads(bt, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
        } else if (extension.equalsIgnoreCase("pdf")) {
            activity.savePdfToDownloads(content, "Allsec_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
        }
    }


    /**
     * Save bitmap in Download
     *
     * @param bitmap Bitmap
     */
    public void saveBitmapToDownloads(Bitmap bitmap, String fileName) {
        File downloadFolder;
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume storageVolume = storageManager.getStorageVolumes().get(0);
            downloadFolder = new File(storageVolume.getDirectory().getPath() + "/Download");
        } else {
            downloadFolder = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        if (downloadFolder.exists()) {
            File file = new File(downloadFolder + "/", fileName);
            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(file);
                // Re-encodes the decoded bitmap as a JPEG at quality 100, so the saved bytes are a
                // new encoding rather than the original attachment bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // The dialog is not cancelable, so the user must pick Ok to dismiss it or Open to
                // view the saved file through startBackgroundTask.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(EmployeeApproved_Cancellations_DetailsActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.app_name));
                alertDialog.setMessage("Attachment is saved to " + downloadFolder.getAbsolutePath() + "/");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });

                alertDialog.setNegativeButton("Open", (dialog, id) -> {
                    startBackgroundTask(EmployeeApproved_Cancellations_DetailsActivity.this, file);

                });

                AlertDialog al = alertDialog.create();
                al.show();
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // mkdirs creates any missing parent directories as well; the save below runs only when
            // it returns true.
            boolean mkdir = downloadFolder.mkdirs();
            if (mkdir) {
                File file = new File(downloadFolder + "/", fileName);
                FileOutputStream stream = null;

                try {
                    stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(EmployeeApproved_Cancellations_DetailsActivity.this);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle(getResources().getString(R.string.app_name));
                    alertDialog.setMessage("Attachment is saved to " + downloadFolder.getAbsolutePath() + "/");
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    });

                    alertDialog.setNegativeButton("Open", (dialog, id) -> {
                        startBackgroundTask(EmployeeApproved_Cancellations_DetailsActivity.this, file);
                    });

                    AlertDialog al = alertDialog.create();
                    al.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the decoded PDF bytes unchanged. The folder is resolved the same way as in
     * saveBitmapToDownloads, and before writing, the target name is passed through
     * AppUtils.uniqueFile with the folder and the requested name.
     */
    public void savePdfToDownloads(String base64Data, String fileName) {
        File downloadFolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume storageVolume = storageManager.getStorageVolumes().get(0);
            downloadFolder = new File(storageVolume.getDirectory().getPath() + "/Download");
        } else {
            downloadFolder = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        if (downloadFolder.exists()) {
            // Get unique file name
            File file = new File(downloadFolder + "/" + fileName);
            file = AppUtils.uniqueFile(file, downloadFolder, fileName);

            // Decoding happens before the try, so only the file write can reach the IOException
            // handler and saveFailed.
            byte[] pdfBytes = Base64.decode(base64Data, Base64.DEFAULT);
            try {
                // Try-with-resources closes the stream before the dialog is built, so the file is
                // complete by the time Open can be tapped.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(pdfBytes);
                    fos.flush();
                }
                // A copy is needed because file was reassigned by uniqueFile, and the Open lambda
                // can only capture an effectively final variable.
                File finalFile = file;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(EmployeeApproved_Cancellations_DetailsActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.app_name));
                alertDialog.setMessage("Attachment is saved to " + downloadFolder.getAbsolutePath() + "/");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });

                alertDialog.setNegativeButton("Open", (dialog, id) -> {
                    startBackgroundTask(EmployeeApproved_Cancellations_DetailsActivity.this, finalFile);

                });

                AlertDialog al = alertDialog.create();
                al.show();
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        } else {
            boolean mkdir = downloadFolder.mkdirs();
            if (mkdir) {
                // Get unique file name
                File file = new File(downloadFolder + "/" + fileName);
                file = AppUtils.uniqueFile(file, downloadFolder, fileName);

                // Same order as the existing-folder branch: the name is made unique, then the
                // bytes are decoded, written and closed, and then the dialog is shown.
                byte[] pdfBytes = Base64.decode(base64Data, Base64.DEFAULT);
                try {
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(pdfBytes);
                        fos.flush();
                    }
                    File finalFile = file;

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(EmployeeApproved_Cancellations_DetailsActivity.this);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle(getResources().getString(R.string.app_name));
                    alertDialog.setMessage("Attachment is saved to " + downloadFolder.getAbsolutePath() + "/");
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    });

                    alertDialog.setNegativeButton("Open", (dialog, id) -> {
                        startBackgroundTask(EmployeeApproved_Cancellations_DetailsActivity.this, finalFile);
                    });

                    AlertDialog al = alertDialog.create();
                    al.show();
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                }
            }
        }
    }

    /**
     * Runs a FileViewTask with code 23 on a new plain thread, keeping that work off the UI thread;
     * each tap on Open starts a separate thread.
     */
    public static void startBackgroundTask(EmployeeApproved_Cancellations_DetailsActivity activity, File file) {
        Thread t = new Thread(new FileViewTask(23, activity, file));
        t.start();
    }

    /**
     * Legacy permission callback, used only for request code 701; on success it shares the save
     * path with the launcher callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 701) {
            if (requestCode == 701) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                Map<String, Integer> perms = new HashMap<>();
                // The map starts with WRITE_EXTERNAL_STORAGE marked as granted. If the result
                // arrays do not mention it, the save still runs.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Pairs each permission name with the result at the same index; a later entry
                // overwrites the default put above.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Compares the unboxed result with PERMISSION_GRANTED; a grant leads to
                // handleStoragePermissionGranted, and any other value shows the same denial dialog
                // as the launcher.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    handleStoragePermissionGranted(this);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeApproved_Cancellations_DetailsActivity.this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", (dialog, id) -> {
                        dialog.dismiss();
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }

    /**
     * Android calls this only for the configuration changes the manifest declares the activity
     * handles itself; here it adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
