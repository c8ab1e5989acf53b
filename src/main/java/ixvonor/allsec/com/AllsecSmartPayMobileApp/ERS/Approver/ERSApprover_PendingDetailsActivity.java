/*
 * Shows one expense claim to an approver and lets them act on it. onCreate reads session values
 * from the encrypted "mypre" preferences, and reads the claim id, the claim owner, the tab
 * position and the editable flag from the intent. It sets the title and which panels are visible,
 * then posts a request with moduleId "11" whose reply goes to PendingDetailsResponseHandler. The
 * buttons and the attachment icon share ApproverButtonClickListener, told apart by mode, and
 * confirmations go through showConfirmDialog. Attachments are base64 strings that save_Pdf_files
 * writes into Downloads, either directly or after a storage permission result with request code
 * 602 that reuses the fileName and base64Data fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.DialogActionListener;
import app.boxes.AppUtils;
import app.model6.TextTriple;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import header.ClaimDetails;
import header.ErsHeaderBuilder;
import header.ErsHeaderData;
import pdf.PermissionDialog;
import keyboard.KeyboardStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ERSApprover_PendingDetailsActivity extends BaseActivity implements KeyboardStateListener {
    /**
     * Static, so every instance shares one reference; each onCreate replaces it with the
     * preferences it opens.
     */
    public static SharedPreferences preferences;
    public LinearLayout pdfLayout;
    public TextView claimIdText;
    public TextView titleText;
    /**
     * claimId starts as "0" but becomes "" when a bundle exists without a "claimId" key; whatever
     * value results is shown in claimIdText and sent in the request.
     */
    public String claimId = "0", claimEmployeeId = "", companyId, employeeId, mobileUserId, sessionKey, appDesignVersion;
    public RadioGroup approvalRadioGroup;
    public ArrayList<ClaimDetails> headerList;
    public ArrayList<ErsHeaderData> itemsList;
    public ArrayList<Integer> detailsList;
    public ArrayList<ErsHeaderBuilder> summaryList;
    public ArrayList<String> footerList, valuesList;
    public ArrayList labelsList;
    public ArrayList<TextTriple> attachmentList;
    /**
     * These must hold the attachment before a storage permission request, because the permission
     * result repeats the save with exactly these two values.
     */
    public String fileName, base64Data;
    public Button submitButton, returnButton,actionButton;
    public LayoutInflater layoutInflater;
    /**
     * Boxed, but onCreate assigns it a primitive boolean before the if test, so unboxing there
     * never meets null.
     */
    public Boolean editable;
    public LinearLayout editLayout, actionLayout, attachmentLayout;

    /**
     * Registered as a field initializer, which runs during construction and so before the activity
     * reaches STARTED, as registerForActivityResult requires; the grant result goes to
     * ResponseDispatcher with mode 1.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ResponseDispatcher(1, this));
    public Toolbar toolbar;
    public AppCompatImageView attachmentImage;

    /**
     * Status "approveorreject" gives the submit question and "return" gives the return question;
     * any other status leaves the message empty. The same status string goes to the Ok listener,
     * so what happens after confirming depends on it; Cancel only dismisses.
     */
    public final void showConfirmDialog(final String status) {
        String alertMessage = "";
        if (status.equals("approveorreject")) {
            alertMessage = "Are you sure want to Submit?";
        } else if (status.equals("return")) {
            alertMessage = "Are you sure want to Return?";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        builder.setMessage(alertMessage);

        builder.setInverseBackgroundForced(false);

        builder.setPositiveButton("Ok", new DialogActionListener(18, this,status));

        builder.setNegativeButton("Cancel", new DismissDialogClickListener(0));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(ERSApprover_PendingDetailsActivity.this);
        setContentView(R.layout.ers_approver__pending_details_activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.left_back_icon);

        preferences = AppUtils.getEncryptedPrefs(ERSApprover_PendingDetailsActivity.this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        // Falls back to "V" when no design version was stored.
        appDesignVersion = preferences.getString("app_design_version", "V");

        ((ImageView) findViewById(R.id.backtomenu_im)).setOnClickListener(new ApproverButtonClickListener(this, 0));
        // The bundle is null when the activity starts without extras; each read below checks for
        // that.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            claimId = bundle.getString("claimId", "");
            claimEmployeeId = bundle.getString("employeeId", "");

        }
        // The position picks the title: 0 gives "Pending Details", 1 "Approved Details", 2
        // "Rejected Details", and any other value, such as 3, keeps the layout's title. With no
        // bundle it is 0. The toolbar's navigation listener also receives it.
        int selectedposition = bundle != null ? bundle.getInt("selectedposition", 0) : 0;
        // With no bundle or no "editable" key the screen is read-only, and the edit and action
        // panels are hidden below.
        editable = bundle != null && bundle.getBoolean("editable", false);
        toolbar.setNavigationOnClickListener(new ApproverItemClickListener(this, selectedposition, 2));
        titleText = findViewById(R.id.title);
        claimIdText = findViewById(R.id.claimId);
        pdfLayout = findViewById(R.id.pdflayout);

        if (selectedposition == 0) {
            titleText.setText("Pending Details");
        } else if (selectedposition == 1) {
            titleText.setText("Approved Details");
        }
        if (selectedposition == 2) {
            titleText.setText("Rejected Details");
        }
        // These lists start empty; the response handler created below receives this activity,
        // which gives it access to them when the reply arrives.
        headerList = new ArrayList();
        summaryList = new ArrayList();
        footerList = new ArrayList();
        editLayout = findViewById(R.id.editLayout);

        HorizontalScrollView approveHSV = findViewById(R.id.approveHSV);
        attachmentLayout = findViewById(R.id.attachmentlinearLayout);
        layoutInflater = LayoutInflater.from(this);
        attachmentList = new ArrayList();
        actionLayout = findViewById(R.id.actionLayout);
        approvalRadioGroup = findViewById(R.id.approval_radio_group);
        RadioButton approveRadioButton = findViewById(R.id.approveRb);
        RadioButton rejectedRadioButton = findViewById(R.id.rejectedRb);

        detailsList = new ArrayList();
        valuesList = new ArrayList();
        itemsList = new ArrayList();
        labelsList = new ArrayList();
        claimIdText.setText(claimId);
        submitButton = findViewById(R.id.submitBtn);
        returnButton = findViewById(R.id.returnBtn);
        actionButton = findViewById(R.id.actionBtn);
        attachmentImage = findViewById(R.id.attachmentIcon);


        if (editable) {
            editLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        }

        approvalRadioGroup.setOnCheckedChangeListener(new ApproverStatusRadioListener(this));

        // The approver's own employee id is sent as both empId and approverId, and the claim
        // owner's id from the intent as accessEmpId.
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        final JSONObject postdata = new JSONObject();
        getResources().getString(R.string.moduleid);
        // On a new object, accumulate acts like put because each key is added once; a
        // JSONException is only printed, and the request is still sent with the keys added before
        // it.
        try {
            postdata.accumulate("moduleId", "11");
            postdata.accumulate("empId", employeeId);
            postdata.accumulate("approverId", employeeId);
            postdata.accumulate("accessEmpId", claimEmployeeId);
            postdata.accumulate("claimId", claimId);
            postdata.accumulate("companyId", companyId);
            postdata.accumulate("userCode", mobileUserId);
            postdata.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(ERSApprover_PendingDetailsActivity.this);
        // The reply is passed to PendingDetailsResponseHandler with mode 1 rather than read here.
        apiClient.postRequest(url, postdata,
                new PendingDetailsResponseHandler(this, 1));

        // One listener class serves the back icon and the submit, return, action and attachment
        // controls, told apart by mode 0, 1, 2, 3 and 4.
        submitButton.setOnClickListener(new ApproverButtonClickListener(this, 1));
        returnButton.setOnClickListener(new ApproverButtonClickListener(this, 2));
        actionButton.setOnClickListener(new ApproverButtonClickListener(this, 3));

        // The first child of the content frame is the inflated layout root. Its global layout
        // listener fires on every layout pass of that tree, including passes caused by window
        // resizes.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardVisibilityListener(activityRootView, ERSApprover_PendingDetailsActivity.this));


        attachmentImage.setOnClickListener(new ApproverButtonClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 602) {
            if (requestCode == 602) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // The map is seeded with WRITE_EXTERNAL_STORAGE set to 0, which equals
                // PackageManager.PERMISSION_GRANTED. So when the result arrays don't include that
                // permission, the check below passes and the save runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);

                // permissions and grantResults are parallel arrays, so index i pairs each name
                // with its result; a repeated name keeps its last result.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // A denial shows PermissionDialog instead of saving; the stored name and data are
                // not cleared here.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    save_Pdf_files(fileName, base64Data);
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(ERSApprover_PendingDetailsActivity.this);
                    permissionDialog.show();
                }
            }
        }
    }

    /**
     * On API 33 and above the Downloads folder is taken from the first storage volume, and below
     * that from getExternalStorageDirectory. If the folder exists the file is written at once.
     * Otherwise the folder is created first, and if mkdirs fails the method returns without any
     * message.
     */
    public final void save_Pdf_files(String fileName, String data) {

        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            // Index 0 of the available volumes is used, so an empty list throws
            // IndexOutOfBoundsException here.
            StorageVolume storageVolume = storageManager.getStorageVolumes().get(0);
            file = new File(storageVolume.getDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        } else {
            file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        }

        if (file.exists()) {

            File file_base64 = new File(file + "/" + fileName);
            // The name goes through AppUtils.uniqueFile together with the folder, and the File it
            // returns is the one written.
            file_base64 = AppUtils.uniqueFile(file_base64, file, fileName);

            // Base64.decode throws IllegalArgumentException on bad input, and this call sits
            // outside the try, so that case never reaches the toast below.
            byte[] file_data = Base64.decode(data, Base64.DEFAULT);
            FileOutputStream fos = null;
            File finalFileBase = file_base64;
            try {
                // The stream is closed inside the try so the bytes are complete before the success
                // dialog; the finally block closes it when write or flush threw first.
                fos = new FileOutputStream((finalFileBase));
                fos.write(file_data);
                fos.flush();
                fos.close();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.success));
                // The message names the folder, not the final file name chosen above.
                alertDialogBuilder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogClickListener(1));
                // Ok only dismisses; Open hands the written file to FileDownloadClickListener.
                alertDialogBuilder.setNegativeButton("Open", new FileDownloadClickListener(this, finalFileBase, 0));
                alertDialogBuilder.create().show();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write removes the partial file, so no truncated attachment is left in
                // Downloads.
                finalFileBase.delete();
                Toast.makeText(this, "Unable to save attachment", Toast.LENGTH_LONG).show();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            // If the folder can't be created, nothing is saved and the user sees no message.
            if (!file.mkdirs()) {
                return;
            }
            File file_base64 = new File(file + "/" + fileName);
            file_base64 = AppUtils.uniqueFile(file_base64, file, fileName);

            // The same decode, write and report steps as the branch above, with dismiss mode 2 and
            // open mode 1 instead of 1 and 0.
            byte[] file_data = Base64.decode(data, Base64.DEFAULT);
            FileOutputStream fos = null;
            File finalFileBase = file_base64;
            try {
                fos = new FileOutputStream((finalFileBase));
                fos.write(file_data);
                fos.flush();
                fos.close();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.success));
                alertDialogBuilder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new DismissDialogClickListener(2));
                alertDialogBuilder.setNegativeButton("Open", new FileDownloadClickListener(this, finalFileBase, 1));
                alertDialogBuilder.create().show();
            } catch (IOException e) {
                e.printStackTrace();
                finalFileBase.delete();
                Toast.makeText(this, "Unable to save attachment", Toast.LENGTH_LONG).show();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

    }


}
