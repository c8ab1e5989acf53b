/*
 * Shows the details of one rejected leave request and lets its attachment be saved to a Download
 * folder on the device. onCreate reads session values from encrypted preferences and the request
 * fields from the launching Intent's extras. When the "dynamiC_VIEW" extra is "Y", it hides the
 * fixed detail views and posts a JSON request whose response goes to a ResponseHandler; otherwise
 * it fills the fixed views straight from the extras. Saving starts from downloadAttachment or from
 * the permission result for request code 701. Both pick saveBitmap or savePdf from the
 * attachment's extension, and those methods write the decoded Base64 data, then show a saved
 * dialog or call showSaveFailed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import model.Attachment;

import app.leave.callbacks.DismissDialogListener;
import app.leave.callbacks.RejectedDetailsFileDialogListener;
import app.leave.callbacks.RejectedDetailsNavListener;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.Toast;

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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

import callbacks.PermissionResultCallback;

import response.ResponseHandler;

public class EmployeeRejected_DetailsActivity extends BaseActivity {

    /**
     * Both ids are read from preferences in onCreate and sent as "empId" and "companyId" in the
     * JSON body of the dynamic-view request.
     */
    public String employeeId, companyId;
    public TextView toDateView, fromDateView, requestDateView, leaveTypeView, leaveTypeTitle, rejectRemarkView;
    public TextInputEditText reasonInput;

    public TextView fromHalfDayView, toHalfDayView, incidentDateView;
    public LinearLayout incidentLayout;
    /**
     * Must be assigned before downloadAttachment or the permission result runs, because both read
     * fileName and attributeValue from it without checking it first.
     */
    public Attachment attachment;

    public CardView cardView;
    public LinearLayout detailsLayout, dynamicLayout;

    public String requestId;
    /**
     * Raw list created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList items;


    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. The grant or denial is passed to
     * PermissionResultCallback together with this activity.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(26, this));

    // Saves the current attachment as an image or a PDF, depending on its extension
    public static void downloadAttachment(EmployeeRejected_DetailsActivity activity) {
        // The extension is the text after the last dot. For "scan.final.PDF" it is "PDF", which
        // matches "pdf" case-insensitively. A name with no dot leaves it empty, so neither branch
        // below runs and nothing is saved.
        final String attachName = activity.attachment.fileName;
        String extension = "";
        int i = attachName.lastIndexOf('.');
        if (i >= 0) {
            extension = attachName.substring(i + 1);
        }

        String attachData = activity.attachment.attributeValue;
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
            // returns null and saveBitmap's catch block reports the failure.
            byte[] imageDecode = Base64.decode(attachData, 0);
            Bitmap divideBitmap = BitmapFactory.decodeByteArray(imageDecode, 0, imageDecode.length);
            // Locale.US keeps the timestamp digits ASCII whatever the device locale. Because the
            // name has one-second resolution, two JPEG saves in the same second get the same name,
            // and saveBitmap overwrites the first file.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
            String formattedDate = df.format(Calendar.getInstance().getTime());
            activity.saveBitmap(divideBitmap, "Allsec_" + formattedDate + ".jpg");
        } else if (extension.equalsIgnoreCase("pdf")) {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
            String formattedDate = df.format(Calendar.getInstance().getTime());
            activity.savePdf(attachData, "Allsec_" + formattedDate + ".pdf");
        }
    }

    /**
     * FileViewTask runs on a new background thread, so opening the file does not block the UI
     * thread.
     */
    public static void openFile(EmployeeRejected_DetailsActivity activity, File file) {
        new Thread(new FileViewTask(29, activity, file)).start();
    }

    //REQUEST PERMISSSIONS DATA
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 701 is handled here; any other code gets only the superclass handling.
        if (requestCode == 701) {
            if (requestCode == 701) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                Map<String, Integer> permissionResults = new HashMap<>();
                // The write permission is pre-set to granted. If the result arrays omit it, the
                // save goes ahead instead of showing PermissionDialog.
                permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // permissions and grantResults are parallel arrays. Each entry here overwrites the
                // pre-set value, so a real denial of the write permission replaces the default
                // grant.
                for (int i = 0; i < permissions.length; i++) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }
                if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the extension and naming logic of downloadAttachment, so a change to
                    // the accepted types or the name pattern must be made in both places.
                    final String attachName = attachment.fileName;
                    String extension = "";
                    int i = attachName.lastIndexOf('.');
                    if (i >= 0) {
                        extension = attachName.substring(i + 1);
                    }
                    String attachData = attachment.attributeValue;

                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {

                        byte[] imageDecode = Base64.decode(attachData, 0);
                        Bitmap divideBitmap = BitmapFactory.decodeByteArray(imageDecode, 0, imageDecode.length);
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                        String formattedDate = df.format(Calendar.getInstance().getTime());
                        saveBitmap(divideBitmap, "Allsec_" + formattedDate + ".jpg");
                    } else if (extension.equalsIgnoreCase("pdf")) {

                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                        String formattedDate = df.format(Calendar.getInstance().getTime());
                        savePdf(attachData, "Allsec_" + formattedDate + ".pdf");
                    }

                } else {
                    // Reached only when the write permission was explicitly returned as not
                    // granted.
                    new PermissionDialog(EmployeeRejected_DetailsActivity.this).show();

                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG into a Download folder and confirms with a dialog. On TIRAMISU
     * and later, the folder is "Download" under the first volume that StorageManager lists.
     * Earlier versions use the legacy external storage root. A missing folder is created first,
     * and if mkdirs fails the method returns without any message.
     */
    public final void saveBitmap(Bitmap divideBitmap, String fileName) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory, filename;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);

            List<StorageVolume> volumes = storageManager.getStorageVolumes();
            StorageVolume volume = volumes.get(0);

            directory = new File(volume.getDirectory().getPath() + "/Download");
        } else {
            directory = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        if (directory.exists()) {
            // The file name is used as given, so FileOutputStream replaces any existing file with
            // that name.
            filename = new File(directory + "/", fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filename);
                // Quality 100 is the highest JPEG setting. A null bitmap throws here, and the
                // catch block turns that into showSaveFailed.
                divideBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The dialog cannot be cancelled, so the user must choose Ok or Open. Open hands
                // the written file to RejectedDetailsFileDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeRejected_DetailsActivity.this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.saved));
                builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissDialogListener(3));
                builder.setNegativeButton("Open", new RejectedDetailsFileDialogListener(EmployeeRejected_DetailsActivity.this, filename, 0));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                // Runs for any exception, including a failed open or a null bitmap, and removes
                // whatever partial file was created.
                showSaveFailed(filename);
            } finally {
                // The stream is closed in finally, after the dialog is shown or the failure is
                // handled, so the file handle is released on both paths.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // mkdirs also creates any missing parent folders. The write below is attempted only if
            // creation succeeded.
            boolean success = directory.mkdirs();
            if (success) {
                filename = new File(directory + "/", fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filename);
                    divideBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeRejected_DetailsActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.saved));
                    builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new DismissDialogListener(0));
                    builder.setNegativeButton("Open", new RejectedDetailsFileDialogListener(EmployeeRejected_DetailsActivity.this, filename, 1));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    showSaveFailed(filename);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Follows the same folder choice as saveBitmap, but writes the decoded bytes unchanged instead
     * of re-encoding them. The target name goes through AppUtils.uniqueFile before writing.
     */
    public final void savePdf(String attachData, String fileName) {
        File directory;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);

            List<StorageVolume> volumes = storageManager.getStorageVolumes();
            StorageVolume volume = volumes.get(0);

            directory = new File(volume.getDirectory().getPath() + "/Download");
        } else {
            directory = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        File filename;
        if (directory.exists()) {

            // The File returned by uniqueFile is the one written, shown in the Open action, and
            // deleted on failure.
            filename = AppUtils.uniqueFile(new File(directory + "/" + fileName), directory, fileName);

            // Decoding happens before the try, so only IOExceptions from opening or writing the
            // file reach showSaveFailed.
            byte[] pdfAsBytes = Base64.decode(attachData, 0);
            try {
                // try-with-resources closes the stream before the dialog appears, so the file is
                // complete by the time Open can be tapped.
                try (FileOutputStream os = new FileOutputStream(filename)) {
                    os.write(pdfAsBytes);
                    os.flush();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeRejected_DetailsActivity.this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.saved));
                builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissDialogListener(1));
                builder.setNegativeButton("Open", new RejectedDetailsFileDialogListener(EmployeeRejected_DetailsActivity.this, filename, 2));
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (IOException e) {
                e.printStackTrace();
                showSaveFailed(filename);
            }
        } else {
            // Same fallback as in saveBitmap: create the folder, and return silently if that
            // fails.
            boolean success = directory.mkdirs();
            if (success) {

                filename = AppUtils.uniqueFile(new File(directory + "/" + fileName), directory, fileName);

                byte[] pdfAsBytes = Base64.decode(attachData, 0);
                try {
                    try (FileOutputStream os = new FileOutputStream(filename)) {
                        os.write(pdfAsBytes);
                        os.flush();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeRejected_DetailsActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.saved));
                    builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new DismissDialogListener(2));
                    builder.setNegativeButton("Open", new RejectedDetailsFileDialogListener(EmployeeRejected_DetailsActivity.this, filename, 3));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (IOException e) {
                    e.printStackTrace();
                    showSaveFailed(filename);
                }
            } else {
                return;
            }
        }
    }


    /**
     * Deletes the target file, then shows a short failure toast. The result of delete is not
     * checked, so a file that was never created causes no extra error.
     */
    private void showSaveFailed(File file) {
        file.delete();
        Toast.makeText(this, "Attachment could not be saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so every instance shares it; each onCreate reassigns it to the encrypted "mypre"
     * preferences.
     */
    public static SharedPreferences prefs;
    /**
     * sessionKey is sent as "SessionKey" in the request body. appDesignVersion falls back to "V"
     * when the preference is absent.
     */
    public String sessionKey, appDesignVersion;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_employee_rejected__details);

        // The preferences must be opened before any of the reads below, since they all go through
        // this static field.
        prefs = AppUtils.getEncryptedPrefs(EmployeeRejected_DetailsActivity.this, "mypre");

        SharedPreferences.Editor editor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar_id_leave_details);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_imd);
        // The toolbar's back arrow and the close image both use RejectedDetailsNavListener, each
        // with its own int selector.
        toolbar.setNavigationOnClickListener(new RejectedDetailsNavListener(this,0));
        ImageView closeImg=(ImageView)findViewById(R.id.btn_cancel);
        closeImg.setOnClickListener(new RejectedDetailsNavListener(this,1));
        leaveTypeView = findViewById(R.id.text_leave_type_ind);
        leaveTypeTitle = findViewById(R.id.text_select_leave_type_title);
        fromDateView = findViewById(R.id.txt_from_rvw_emp);
        toDateView = findViewById(R.id.txt_To_rvw_emp);
        requestDateView = findViewById(R.id.text_request_date);
        rejectRemarkView = findViewById(R.id.tv_employee_rejected_remark);

        fromHalfDayView = findViewById(R.id.tv_from_half_day_details_ind);
        toHalfDayView = findViewById(R.id.tv_to_half_day_details_ind);
        reasonInput = findViewById(R.id.et_leave_details_reason_ind);
        // Disabled so the reason is shown read-only.
        reasonInput.setEnabled(false);

        incidentLayout = findViewById(R.id.linear_possible_incident_date);
        incidentDateView = findViewById(R.id.tv_poss_incidents_date_ind);

        // The extra keys are case-sensitive and must match the sender exactly, including "Todate"
        // and "dynamiC_VIEW".
        Bundle bundle = getIntent().getExtras();
        String employeeName = bundle.getString("employeeName");

        String fromDate = bundle.getString("FromDate");
        String toDate = bundle.getString("Todate");
        String reason = bundle.getString("Reason");
        String leaveType = bundle.getString("Leavetype");
        String requestDate = bundle.getString("requestDate");
        String rejectRemark = bundle.getString("req_reject_remark");
        String fromHalfDay = bundle.getString("fromhalfday");
        String toHalfDay = bundle.getString("tohalfday");
        requestId = bundle.getString("reqid");
        String incidentDate = bundle.getString("incidentDate");
        String dynamicView = bundle.getString("dynamiC_VIEW");

        cardView = findViewById(R.id.leaveDetails);
        detailsLayout = findViewById(R.id.details);
        dynamicLayout = findViewById(R.id.dynamicLayout);

        items=new ArrayList();

        // Only the exact string "Y" selects the server-driven layout; any other value shows the
        // fixed card filled from the extras.
        if(dynamicView.equals("Y")){
            cardView.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);

            // In this branch none of the fixed views is filled from the extras; the screen content
            // depends on the response handler.
            String url = AppConstants.baseUrl + AppConstants.rejectedLeaveDetailsUrl;
            String apiFor = getResources().getString(R.string.parser_regularise_rejected);
            // accumulate on a new object behaves like put for each distinct key, so every field is
            // sent as a single value. moduleId and role are fixed strings.
            JSONObject j3 = new JSONObject();
            try {
                j3.accumulate("moduleId", "21");
                j3.accumulate("empId", employeeId);
                j3.accumulate("companyId", companyId);
                j3.accumulate("role", "employee");
                j3.accumulate("leaveReqId", requestId);
                j3.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request returns immediately; ResponseHandler receives the result later with this
            // activity as its target.
            new ApiClient(EmployeeRejected_DetailsActivity.this).postRequest(url, j3, new ResponseHandler(4, EmployeeRejected_DetailsActivity.this));
        }else {
            cardView.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);

            leaveTypeView.setText(leaveType);
            leaveTypeTitle.setText(leaveType);
            fromDateView.setText(fromDate);
            toDateView.setText(toDate);
            requestDateView.setText(requestDate);
            reasonInput.setText(reason);
            rejectRemarkView.setText(rejectRemark);

            fromHalfDayView.setText(fromHalfDay);
            toHalfDayView.setText(toHalfDay);

            // The text is set before the visibility check, so the row keeps the value even when it
            // is hidden.
            incidentDateView.setText(incidentDate);

            // An empty incident date hides the whole incident row rather than showing a blank
            // value.
            if (incidentDate.equals("")) {
                incidentLayout.setVisibility(View.GONE);
            } else {
                incidentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // finish is called after the default back handling, so the activity is closed even if the
        // superclass did not finish it.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only forwards to the superclass, so configuration changes get no handling specific to
        // this screen.
        super.onConfigurationChanged(newConfig);
    }
}
