/*
 * Shows one approved leave request for the signed-in employee and can save its attachment to the
 * device's Download folder. onCreate reads session values from encrypted preferences and the
 * request fields from the launching intent. When the intent marks the request as dynamic, it hides
 * the static card and posts a details request whose response goes to LeaveDetailsResponseHandler;
 * otherwise it fills the static views straight from the extras. Saving starts at saveAttachment,
 * which needs the attachment field set first and picks saveBitmapAsJpeg for JPEG names or
 * saveBase64File for PDF names; both show a dialog that offers to open the written file. A
 * storage-permission result for request code 701 leads back into saveAttachment when writing is
 * allowed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import model.Attachment;

import app.leave.callbacks.ApprovedDetailsClickListener;
import app.leave.callbacks.ApprovedDetailsFileDialogListener;
import app.leave.callbacks.LeaveDetailsResponseHandler;
import app.leave.callbacks.SimpleDismissDialogListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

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

import response.ResponseHandler;

public class EmployeeApproved_DetailsActivity extends BaseActivity {
    /**
     * Views bound in onCreate; the fields are public, so the listener and handler classes built
     * with this activity can reach them.
     */
    public TextView leaveTypeText, leaveTypeTitle, statusLabel, fromDateText, toDateText, requestDateText, fromHalfDayText, toHalfDayText, incidentDateText;
    public TextInputEditText reasonInput;
    /**
     * Session values copied from the encrypted preferences in onCreate; a missing key becomes an
     * empty string, except designVersion, which falls back to "V".
     */
    public String companyId, employeeId, mobileUserId, sessionKey,  designVersion;

    public ArrayList items;
    public Button actionButton;
    public LinearLayout incidentLayout, detailsLayout, dynamicLayout;
    public CardView detailsCard;
    /**
     * Static, so all instances of this activity share one reference, replaced each time onCreate
     * runs.
     */
    public static SharedPreferences preferences;
    public Toolbar toolbar;
    /**
     * Taken from the intent extra "RequestId" and sent as leaveReqId in the dynamic details
     * request.
     */
    public String requestId;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the single-permission result goes to ResponseHandler
     * built with index 22 and this activity.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResponseHandler(22, this));

    /**
     * Must be set before saveAttachment runs: its fileName picks the save path by extension, and
     * its attributeValue is decoded as Base64 to get the file bytes.
     */
    public Attachment attachment;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.acivity_employee_approved_details);
        // All session values come from the encrypted preferences file "mypre"; a key that is not
        // found yields an empty string here rather than an error, so later requests carry empty
        // ids.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId= preferences.getString("mobileUserId", "");
        designVersion = preferences.getString("app_design_version", "V");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // The same listener class serves all three click sources wired in onCreate, told apart by
        // the integer: 0 for toolbar navigation, 1 for the home icon and 2 for the action button.
        toolbar.setNavigationOnClickListener(new ApprovedDetailsClickListener(this, 0));
        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new ApprovedDetailsClickListener(this, 1));

        // Initialize all views with findViewById
        leaveTypeText = findViewById(R.id.leave_type_text);
        leaveTypeTitle = findViewById(R.id.leave_type_title);
        fromDateText = findViewById(R.id.from_date_text);
        toDateText = findViewById(R.id.to_date_text);
        requestDateText = findViewById(R.id.request_date_text);
        reasonInput = findViewById(R.id.reason_input);
        statusLabel = findViewById(R.id.status_label);
        fromHalfDayText = findViewById(R.id.from_halfday_text);
        toHalfDayText = findViewById(R.id.to_halfday_text);
        incidentDateText = findViewById(R.id.incident_date_text);
        // The status label starts hidden and is shown only when the request carries a non-empty
        // cancelStatus.
        statusLabel.setVisibility(View.GONE);

        incidentLayout = findViewById(R.id.incident_layout);
        // The reason is shown read-only.
        reasonInput.setEnabled(false);

        actionButton = findViewById(R.id.action_button);
        detailsCard = findViewById(R.id.details_card);
        detailsLayout = findViewById(R.id.details_layout);
        dynamicLayout= findViewById(R.id.dynamic_leave_request_layout);
        items = new ArrayList<>();

        actionButton.setOnClickListener(new ApprovedDetailsClickListener(this, 2));

        // Every request field arrives as a string extra; equals is called later on cancelStatus,
        // DynamicView and incidentDate, so those three extras must be present.
        Bundle extra = getIntent().getExtras();
        String  employeeName = extra.getString("employeeName");
        String  fromDate = extra.getString("FromDate");
        String  toDate = extra.getString("Todate");
        String  reason = extra.getString("Reason");
        String  leaveType = extra.getString("Leavetype");
        requestId = extra.getString("RequestId");
        String cancelStatus = extra.getString("cancelStatus");
        String  requestDate = extra.getString("requestDate");
        String  fromHalfDay = extra.getString("fromhalfday");
        String  toHalfDay = extra.getString("tohalfday");
        String  incidentDate = extra.getString("incidentDate");
        String  DynamicView = extra.getString("dynamiC_VIEW");

        // An empty cancelStatus shows the action button; any other value hides the button and puts
        // the value into the status label.
        if (cancelStatus.equals("")){
            actionButton.setVisibility(View.VISIBLE);
        }else {
            actionButton.setVisibility(View.GONE);
            statusLabel.setVisibility(View.VISIBLE);
            statusLabel.setText(cancelStatus);
            // Three known status texts get their own label background; any other non-empty text
            // keeps the label's layout background.
            if (cancelStatus.equals("Cancelled")) {
                    statusLabel.setBackgroundColor(Color.parseColor("#ffb6c1"));
            }else if (cancelStatus.equals("Cancellation Requested")){
                statusLabel.setBackgroundColor(Color.parseColor("#e2e1d9"));
            }else if (cancelStatus.equals("Cancellation Rejected")){
                statusLabel.setBackgroundColor(Color.parseColor("#007fae"));
            }
        }

        // With "Y", the static card and its layout are hidden and the details are fetched from the
        // server instead of read from the extras; any other value, including an empty one, uses
        // the extras.
        if (DynamicView.equals("Y")){
            detailsCard.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);
            //ApiService Leave Request details
            String base_url = AppConstants.baseUrl, Leave_details_URL = AppConstants.leaveDetailsPath;
            Resources res1 = getResources();
            String text = res1.getString(R.string.dynamic_leave_request_active_url);
            int dynamic = 21;
            // The body holds six string fields: moduleId is the number 21 sent as the string "21",
            // and role is the lowercase "employee". Each key is added once, so accumulate acts
            // like put here.
            JSONObject leaveRequest_details = new JSONObject();
            try{
                leaveRequest_details.accumulate("moduleId", String.valueOf(dynamic));
                leaveRequest_details.accumulate("empId", employeeId);
                leaveRequest_details.accumulate("companyId", companyId);
                leaveRequest_details.accumulate("role", "employee");
                leaveRequest_details.accumulate("leaveReqId", requestId);
                leaveRequest_details.accumulate("SessionKey", sessionKey);
            }catch (JSONException e){
                e.printStackTrace();
            }
            ApiClient client2 = new ApiClient(this);
            // The response goes to LeaveDetailsResponseHandler, built with this activity and index
            // 1.
            client2.postWithHandler(base_url + Leave_details_URL, leaveRequest_details, new LeaveDetailsResponseHandler(this,1));
        }else {
            detailsCard.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);
            // The leave type fills both the value field and the title.
            leaveTypeText.setText(leaveType);
            leaveTypeTitle.setText(leaveType);
            fromDateText.setText(fromDate);
            toDateText.setText(toDate);
            requestDateText.setText(requestDate);
            reasonInput.setText(reason);
            fromHalfDayText.setText(fromHalfDay);
            toHalfDayText.setText(toHalfDay);
            incidentDateText.setText(incidentDate);
            // An empty incidentDate hides the whole incident row; any other text shows it.
            if (incidentDate.equals("")) {
                incidentLayout.setVisibility(View.GONE);
            }else {
                incidentLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Static, and given the activity explicitly. The extension is the text after the last dot:
     * "scan.final.JPG" gives "JPG", which takes the JPEG branch because the checks ignore case. A
     * name with no dot gives i = -1 and an empty extension; that case, and any extension other
     * than jpg, jpeg or pdf, saves nothing and shows no dialog.
     */
    public static void saveAttachment(EmployeeApproved_DetailsActivity activity) {
        final String fileName = activity.attachment.fileName;

        String extension = "";
        int i = fileName.lastIndexOf('.');
        if(i >= 0) {
            extension = fileName.substring(i + 1);
        }

        String content = activity.attachment.attributeValue;

        if(extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            // The saved name is not the attachment's own name but a fixed prefix plus the current
            // time in the pattern yyyyMMdd_HH_mm_ss, formatted with Locale.US. Two saves within
            // the same second therefore produce the same name.
            String formattedDate = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());

            final byte[] decodedString = Base64.decode(content, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image. The compress call then
            // throws inside saveBitmapAsJpeg's try, where the file is removed and the user is
            // told.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            String newFilename = "Allsec_" + formattedDate + ".jpg";
            activity.saveBitmapAsJpeg(decodedByte, newFilename);
        } else if(extension.equalsIgnoreCase("pdf")) {
            final String formattedDate = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
            String newFilename = "Allsec_" + formattedDate + ".pdf";
            activity.saveBase64File(content, newFilename);
        }
    }

    // Opens the saved file on a background thread
    public static void openFile(EmployeeApproved_DetailsActivity activity, File file) {
        new Thread(new FileViewTask(24, activity, file)).start();
    }


    //saving bitmaps
    public final void saveBitmapAsJpeg(Bitmap myBitmap, String fileName) {
        final ContextWrapper cw = new ContextWrapper(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            // get(0) takes the first entry of the list StorageManager returns.
            StorageVolume sv = sm.getStorageVolumes().get(0);
            File directory1 = sv.getDirectory();
            final File myDir = new File(directory1.getPath() + "/Download");
            if (myDir.exists()) {
                // The name is used as given, without uniqueFile, so FileOutputStream truncates and
                // overwrites any existing file of that name.
                File file = new File(myDir + "/", fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; fos stays open until the finally
                    // block, which runs after the dialog has been shown.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // With setCancelable(false), back presses and outside taps are ignored, so Ok
                    // and Open are the only ways out; Open passes the written file to
                    // ApprovedDetailsFileDialogListener.
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(0));
                    builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, file, 0));
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                } finally {
                    // A failure while closing is only printed; the dialog already shown stays up.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Creates the folder and any missing parents; if that fails, the method returns
                // quietly, with no file and no message.
                if (!myDir.mkdirs()) {
                    return;
                }
                File file = new File(myDir + "/", fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    // Same dialog as in the existing-folder branch, but both listeners get index
                    // 1.
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(1));
                    builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, file, 1));
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Below API 33, the Download folder under Environment.getExternalStorageDirectory() is
            // used, with the same existing-or-created split as the API 33 path.
            final File myDir = new File(Environment.getExternalStorageDirectory(), "Download");
            if (myDir.exists()) {
                File file = new File(myDir + "/", fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(0));
                    builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, file, 0));
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (!myDir.mkdirs()) {
                    return;
                }
                File file = new File(myDir + "/", fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(1));
                    builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, file, 1));
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Writes the decoded bytes unchanged, so the content is not limited to one file type, though
     * saveAttachment calls this only for PDF names. The folder rule is the same as in
     * saveBitmapAsJpeg. Unlike that method, the name passes through AppUtils.uniqueFile, and the
     * stream is closed before the dialog appears.
     */
    public final void saveBase64File(String base64Content, String filename) {
        File myDir = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume sv = sm.getStorageVolumes().get(0);
            File directory = sv.getDirectory();
            myDir = new File(directory.getPath() + "/Download");
        }else {
           myDir = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        // Existing folder: write at once. Missing folder: the else branch creates it first and
        // returns quietly if mkdirs fails.
        if (myDir.exists()) {
            File output = new File(myDir + "/" + filename);

            // output becomes whatever uniqueFile returns for the requested name in this folder,
            // and that File is both written and offered to Open.
            output = AppUtils.uniqueFile(output, myDir, filename);

            byte[] arr = Base64.decode(base64Content, Base64.DEFAULT);

            FileOutputStream pdfOutStream;
            try {
                pdfOutStream = new FileOutputStream(output);
                // flush and close run before the dialog, so the file is complete when Open is
                // offered. On an IOException the file is removed and the user is told.
                try {
                    pdfOutStream.write(arr);
                    pdfOutStream.flush();
                } finally {
                    pdfOutStream.close();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                // The listener index is 2 here and 3 in the created-folder branch, matching 0 and
                // 1 in saveBitmapAsJpeg.
                builder.setPositiveButton("Ok", new SimpleDismissDialogListener(2));
                builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, output, 2));
                final AlertDialog dialog = builder.create();
                dialog.show();

            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, output);
            }
        }  else {
               // Declared before the try so the catch can pass it to saveFailed.
               File output = null;
               try {
                   // mkdirs does not throw IOException; a failure here just returns, with no
                   // dialog.
                   if (!myDir.mkdirs()) {
                       return;
                   }
                   output = new File(myDir + "/" + filename);

                   output = AppUtils.uniqueFile(output, myDir, filename);

                   byte[] arr = Base64.decode(base64Content, Base64.DEFAULT);

                   FileOutputStream pdfOutStream;

                   pdfOutStream = new FileOutputStream(output);
                   try {
                       pdfOutStream.write(arr);
                       pdfOutStream.flush();
                   } finally {
                       pdfOutStream.close();
                   }
                   AlertDialog.Builder builder = new AlertDialog.Builder(this);
                   builder.setCancelable(false);
                   builder.setTitle(getResources().getString(R.string.app_name));
                   builder.setMessage("Attachment is saved to " + myDir.getAbsolutePath() + "/");
                   builder.setInverseBackgroundForced(true);
                   builder.setPositiveButton("Ok", new SimpleDismissDialogListener(3));
                   builder.setNegativeButton("Open", new ApprovedDetailsFileDialogListener(this, output, 3));
                   final AlertDialog dialog = builder.create();
                   dialog.show();
               } catch (IOException e) {
               e.printStackTrace();
               AppUtils.saveFailed(this, output);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                              @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 701 is handled; any other code goes only to super.
        if (requestCode == 701) {
            if (requestCode == 701) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                HashMap<String, Integer> perms = new HashMap<>();
                // WRITE_EXTERNAL_STORAGE starts in the map at 0, the value of
                // PackageManager.PERMISSION_GRANTED.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                String permission;
                // Each pass reads permission i and passes it, with grantResults[i], the map, the
                // index and 1, to ScreenSteps.recordPermissionResult. Whatever that call returns
                // becomes the next index, and the loop stops once it reaches permissions.length.
                for (int i = 0; i < permissions.length; i = ScreenSteps.recordPermissionResult(grantResults[i], perms, permission, i, 1)) {
                    permission = permissions[i];
                }
                // Only a map value of 0 leads to saving; any other value shows PermissionDialog
                // instead.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                    saveAttachment(this);
                } else {
                    PermissionDialog pd1 = new PermissionDialog(this);
                    pd1.show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always closes this screen, because finish runs after super whatever super did.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
