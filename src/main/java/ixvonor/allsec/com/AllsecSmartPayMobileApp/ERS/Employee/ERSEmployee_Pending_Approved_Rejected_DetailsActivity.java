/*
 * Shows one claim's details and saves its attachment to Downloads. onCreate reads the session
 * values, takes selectedposition and claiM_NO from the intent, titles the toolbar from the
 * position, puts an ExpandableMenuAdapter over claimItems and childMap, and posts a moduleId 8
 * request for that claim id with the reply going to ErsResponseHandler code 4. The storage flow
 * depends on attachmentName and attachmentData already being set: when request 602 is granted,
 * onRequestPermissionsResult passes them to save_Pdf_files, which Base64-decodes the data into a
 * file and shows a dialog. Results from permissionLauncher go to ErsResponseHandler code 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.attachment2.ExpandableMenuAdapter;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.reimbursement.model.ApproverRow;
import app.reimbursement.model.DropdownGroup;
import app.reimbursement.model.KeyValueItem;
import common.AppConstants;
import common.BaseActivity;
import pdf.PermissionDialog;

/**
 * Fields are public, so the listener and handler objects built with this activity can read and
 * fill them.
 */
public class ERSEmployee_Pending_Approved_Rejected_DetailsActivity extends BaseActivity {

    public Toolbar toolbar;

    public SharedPreferences prefs;

    public String sessionKey, companyId, employeeId;

    /**
     * claimItems and childMap are the group list and child map given to expandableAdapter in
     * onCreate.
     */
    public ArrayList claimItems;

    public HashMap childMap;

    public ExpandableListView expandableList;

    public ExpandableMenuAdapter expandableAdapter;

    public String claimNo;
    /**
     * Zero is used as the default selected position, as the Base64 flags value (0 is
     * Base64.DEFAULT) and as the storage-volume index in save_Pdf_files.
     */
    public static final int DEFAULT_VALUE = 0;
    public int selectedPosition = DEFAULT_VALUE;

    public String mobileUserId, designVersion;

    public RelativeLayout backLayout;

    public LinearLayout headerLayout, leftLayout, rightLayout;

    public ImageView attachmentIcon;

    /**
     * headerItems, detailItems, footerItems and extraItems all start empty in onCreate.
     */
    public ArrayList<KeyValueItem> headerItems;

    public ArrayList<DropdownGroup> detailItems;

    public ArrayList<ApproverRecord> footerItems;
    public ArrayList<ApproverRow> extraItems;

    /**
     * These are read when permission request 602 is granted. attachmentData is Base64 text and
     * attachmentName becomes the file name.
     */
    public String attachmentName, attachmentData;

    /**
     * Registered in a field initializer, which runs while the activity is being constructed;
     * registerForActivityResult must be called before the activity starts.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ErsResponseHandler(3,this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.ers_employee_pending_app_rej_details);

        toolbar = findViewById(R.id.toolbar11);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_keyboard_backspace_24);

        // Initialize the SharedPreferences and its Editor
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();

        // Initialize the SharedPreferences strings
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // Defaults to "V" when the preference is missing.
        designVersion = prefs.getString("app_design_version", "V");

        ImageView iv_closebtn = (ImageView) findViewById(R.id.iv_closebtn);
        // The close icon, toolbar navigation and back layout each use a DetailsNavigationListener,
        // with codes 0, 1 and 2.
        iv_closebtn.setOnClickListener(new DetailsNavigationListener(this,0));

        Bundle extras = getIntent().getExtras();
        // A missing key gives position 0, so the title becomes "Pending For Submit Details"; a
        // missing claim number gives "0".
        selectedPosition = extras.getInt("selectedposition", DEFAULT_VALUE);
        claimNo = extras.getString("claiM_NO", "0");

        TextView toolbarTextView = findViewById(R.id.toolbar_text);

        // Set the text based on the index
        if (selectedPosition == 0) {
            toolbarTextView.setText("Pending For Submit Details");
        } else if (selectedPosition == 1) {
            toolbarTextView.setText("Pending For Approval Details");
        } else if (selectedPosition == 2) {
            toolbarTextView.setText("Approved / Rejected Details");
        }
        toolbar.setNavigationOnClickListener(new DetailsNavigationListener(this,1));
        claimItems = new ArrayList<>();
        childMap = new HashMap<>();

        expandableList = (ExpandableListView) findViewById(R.id.expandableList11);
        // The adapter gets the list and map fields themselves, so filling those fields supplies
        // the rows.
        expandableAdapter = new ExpandableMenuAdapter(this, claimItems, childMap,0);
        expandableList.setAdapter(expandableAdapter);

        LinearLayout approvelayout = (LinearLayout) findViewById(R.id.lay1234);

        headerLayout = (LinearLayout) findViewById(R.id.attachment_header);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        attachmentIcon = (ImageView) findViewById(R.id.download_attachment);

        backLayout.setOnClickListener(new DetailsNavigationListener(this,2));

        leftLayout = (LinearLayout) findViewById(R.id.leftLayout);
        rightLayout = (LinearLayout) findViewById(R.id.rightLayout);
        headerItems = new ArrayList();
        detailItems = new ArrayList();
        footerItems = new ArrayList();
        extraItems = new ArrayList();

        String url_link_want = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject jsonParams = new JSONObject();
        try {
            // moduleId 8 asks for one claim, identified by claimId.
            jsonParams.accumulate("moduleId", "8");
            jsonParams.accumulate("empId", employeeId);
            jsonParams.accumulate("companyId", companyId);
            jsonParams.accumulate("claimId", claimNo);
            jsonParams.accumulate("userCode", mobileUserId);
            jsonParams.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to ErsResponseHandler with code 4.
        new ApiClient(this).postPinChange(url_link_want, jsonParams, new ErsResponseHandler(4,this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 602) {
            if (requestCode == 602) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // The map is seeded with WRITE_EXTERNAL_STORAGE as granted before the real results
                // overwrite it. For example, if permissions is [READ_EXTERNAL_STORAGE] with a
                // denial, the write entry stays granted and the save still goes ahead.
                Map<String, Integer> perms = new HashMap<>();

                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for Write External Storage permissions
                Integer ExReadStorage = perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // The seeded entry means perms.get never returns null here, so unboxing for the
                // comparison is safe from a null.
                if (ExReadStorage == PackageManager.PERMISSION_GRANTED) {
                    save_Pdf_files(attachmentName, attachmentData);
                } else {
                    // When storage is refused, a PermissionDialog is shown instead of saving.
                    new PermissionDialog(this).show();
                }
            }
        }
    }

    /**
     * Picks the Downloads folder, creates it if needed, writes the decoded bytes to a file from
     * AppUtils.uniqueFile and shows a non-cancelable dialog with Ok and Open buttons.
     */
    public final void save_Pdf_files(String attachmentName, String attachmentData) {
        File pdfFolder ;
        // On API 33 and higher, the path comes from the first volume returned by StorageManager;
        // older versions use getExternalStorageDirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            List<StorageVolume> volumes = storageManager.getStorageVolumes();
            StorageVolume primaryVolume = volumes.get(DEFAULT_VALUE); // Assuming index 0 is the primary storage volume
            String primaryStoragePath = primaryVolume.getDirectory().getPath();
            pdfFolder = new File(primaryStoragePath + "/" + Environment.DIRECTORY_DOWNLOADS);
        } else {
            pdfFolder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        }

        // Both branches write and show the dialog in the same way; the second branch runs only
        // after mkdirs has created the folder.
        if (pdfFolder.exists()) {

            // The candidate path folder/name, the folder and the name are passed to
            // AppUtils.uniqueFile, and the file it returns is the one written.
            final File pdfFile = AppUtils.uniqueFile(new File(pdfFolder + "/" + attachmentName), pdfFolder, attachmentName);
            // Base64.decode throws IllegalArgumentException on malformed input, which neither
            // catch block below handles.
            byte[] pdfAsBytes = Base64.decode(attachmentData, DEFAULT_VALUE);
            try (FileOutputStream os = new FileOutputStream(pdfFile)) {
                os.write(pdfAsBytes);
                os.flush();
                os.close();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.dialog_title_downloaded));
                builder.setMessage("Attachment is saved to " + pdfFolder.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                // In this branch, Ok uses DialogDismissListener code 0 and Open uses
                // FileDeleteConfirmListener code 1.
                builder.setPositiveButton("Ok", new DialogDismissListener(0));
                builder.setNegativeButton("Open", new FileDeleteConfirmListener(this, pdfFile,1));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // mkdirs also creates missing parent folders. If it returns false, nothing is written
            // and no message is shown.
            boolean isDirectoryCreated = pdfFolder.mkdirs();


            if (isDirectoryCreated) {

                File pdfFile = AppUtils.uniqueFile(new File(pdfFolder + "/" + attachmentName), pdfFolder, attachmentName);

                byte[] pdfAsBytes = Base64.decode(attachmentData, DEFAULT_VALUE);


                try (FileOutputStream os = new FileOutputStream(pdfFile)) {
                    os.write(pdfAsBytes);
                    os.flush();
                    os.close();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.dialog_title_downloaded));
                    builder.setMessage("Attachment is saved to " + pdfFolder.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    // Here the codes are reversed: Ok uses code 1 and Open uses code 0.
                    builder.setPositiveButton("Ok", new DialogDismissListener(1));
                    builder.setNegativeButton("Open", new FileDeleteConfirmListener(this, pdfFile,0));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
