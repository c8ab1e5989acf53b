/*
 * Shows an approver the details of a rejected leave cancellation request, either from intent
 * extras or, when the "dynamiC_VIEW" extra is "Y", by hiding the static layout and posting a
 * details request to the server. An attachment held in the attachment field is saved to a Download
 * directory. openAttachment and the storage-permission result both take the file type from the
 * name's extension, decode the Base64 body, and pass it to saveImage for JPEG or savePdf for PDF.
 * Each successful save shows a non-cancelable dialog whose "Open" button gets a listener holding
 * the saved file. Session values are read from encrypted preferences into fields during onCreate.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import model.Attachment;

import app.leave2.RejectedFileDeleteDialogListener;
import app.leave2.SimpleDismissDialogListener;
import app.leave2.RejectedDetailsNavigationListener;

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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

import callbacks.PermissionResultCallback;

import api.ResponseHandler;

public class ApproverCancellationRejectedDetailsActivity extends BaseActivity {
    /**
     * Raw list, replaced by a new ArrayList<String> on every onCreate.
     */
    public ArrayList items;
    public String requestId;
    public String companyId;
    public String employeeId;
    public Toolbar toolbar;
    public TextView employeeNameView;
    public TextView leaveTypeView;
    public TextView requestDateView;
    public TextView statusView;
    public TextView fromDateView;
    public TextView fromHalfDayView;
    public TextView toDateView;
    public TextView reasonView;
    public TextView toHalfDayView;
    public TextView incidentDateView;
    public LinearLayout attachmentLayout;
    /**
     * Must be set before openAttachment or a granted 702 permission result runs, since both read
     * fileName and attributeValue from it without a null check.
     */
    public Attachment attachment;
    /**
     * Static, so it is shared by every instance of this activity and reassigned by each onCreate.
     */
    public static SharedPreferences preferences;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. Results go to PermissionResultCallback with code 19.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(19, this)
    );

    public String sessionKey;
    public CardView detailsCard;
    public LinearLayout staticDetailsLayout;
    public LinearLayout dynamicViewLayout;
    /**
     * Falls back to "V" when the preference is missing.
     */
    public String designVersion;
    /**
     * Builds the screen in a fixed order: theme, layout, toolbar, preferences, views, then either
     * the server request or the static fields. The intent must carry extras, and "dynamiC_VIEW" is
     * compared with equals, so it must be present.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_leave_cancel_details_approver);
        toolbar = (Toolbar) findViewById(R.id.toolbar_leave_makeleave_two);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24);
        toolbar.setNavigationOnClickListener(new RejectedDetailsNavigationListener(this, 0));

        // Missing keys read as empty strings, so the request below can be sent with empty ids.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor=preferences.edit();
        String mobileusername = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String userid = preferences.getString("mobileUserId", "");
        designVersion= preferences.getString("app_design_version", "V");

        ImageView onstcikybackbt = (ImageView) findViewById(R.id.backbtn2_two);
        onstcikybackbt.setOnClickListener(new RejectedDetailsNavigationListener(this, 1));
        employeeNameView = (TextView)findViewById(R.id.employeetemtit_two);
        leaveTypeView = (TextView)findViewById(R.id.litem5_two);
        fromDateView = (TextView)findViewById(R.id.litem52_two);
        toDateView = (TextView)findViewById(R.id.litem53_two);
        requestDateView = (TextView)findViewById(R.id.litem6_two);
        reasonView = (TextView)findViewById(R.id.litem2_two);
        statusView = (TextView)findViewById(R.id.pend42_two);
        fromHalfDayView=(TextView)findViewById(R.id.title54_two);
        toHalfDayView=(TextView)findViewById(R.id.title64_two);
        attachmentLayout=(LinearLayout)findViewById(R.id.pend1009);
        incidentDateView=(TextView)findViewById(R.id.litem001);
        Bundle bundle = getIntent().getExtras();
        final String employeeName = bundle.getString("employeeName");
        final String fromDate = bundle.getString("FromDate");
        final String todate = bundle.getString("Todate");
        final String reason = bundle.getString("Reason");
        final String leaveType = bundle.getString("Leavetype");
        final String requestStatus = bundle.getString("requestStatus");
        final String requestDate = bundle.getString("requestDate");
        final String fromhalfday = bundle.getString("fromhalfday");
        final String tohalfday = bundle.getString("tohalfday");
        requestId = bundle.getString("reqid");
        final String incidentdate = bundle.getString("incidentDate");
        final String dynamicView = bundle.getString("dynamiC_VIEW");
        detailsCard=(CardView)findViewById(R.id.rootview_two);
        staticDetailsLayout=(LinearLayout)findViewById(R.id.leave_lay_one2);
        dynamicViewLayout=(LinearLayout)findViewById(R.id.dynamicViewCancelLayout);
        items = new ArrayList<String>();

        // Only the exact value "Y" selects the server-driven view. Any other string, including "",
        // shows the static card filled from extras.
        if(dynamicView.equals("Y")){

            detailsCard.setVisibility(View.GONE);
            staticDetailsLayout.setVisibility(View.GONE);
            dynamicViewLayout.setVisibility(View.VISIBLE);

            String requestUrl = AppConstants.baseUrl+ AppConstants.leaveDetailsPath;
            String requState = getResources().getString(R.string.server_message);
            // Request body keys: moduleId "21", role "approver", plus the leave request id from
            // the "reqid" extra and the session values from preferences.
            JSONObject dynamicviewobj=new JSONObject();
            try {
                dynamicviewobj.accumulate("moduleId","21");
                dynamicviewobj.accumulate("empId",employeeId);
                dynamicviewobj.accumulate("companyId", companyId);
                dynamicviewobj.accumulate("role", "approver");
                dynamicviewobj.accumulate("leaveReqId",requestId);
                dynamicviewobj.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient httpClient1 = new ApiClient(ApproverCancellationRejectedDetailsActivity.this);

            // The response goes to ResponseHandler with code 22 and this activity, which handles
            // filling dynamicViewLayout.
            httpClient1.postJson(requestUrl, dynamicviewobj, new ResponseHandler(22, this));
        }
        else {

            detailsCard.setVisibility(View.VISIBLE);
            staticDetailsLayout.setVisibility(View.VISIBLE);
            dynamicViewLayout.setVisibility(View.GONE);

            incidentDateView.setText(incidentdate);

            employeeNameView.setText(employeeName);
            leaveTypeView.setText(leaveType);
            fromDateView.setText(fromDate);
            toDateView.setText(todate);
            requestDateView.setText(requestDate);
            reasonView.setText(reason);
            statusView.setText(requestStatus);
            fromHalfDayView.setText(fromhalfday);
            toHalfDayView.setText(tohalfday);

            // The attachment row follows the incident date rather than the attachment itself: an
            // empty "incidentDate" hides it and any other value shows it. The extra must be
            // non-null here.
            if (incidentdate.equals("")){
                attachmentLayout.setVisibility(View.GONE);
            }  else{
                attachmentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Static entry point that saves the activity's current attachment. The extension is the text
     * after the last dot, compared case-insensitively. For "scan.v2.JPG" the extension is "JPG",
     * so the JPEG branch runs. For "report", with no dot, it is "" and nothing is saved or shown.
     */
    public static void openAttachment(ApproverCancellationRejectedDetailsActivity activity) {
        String filename = activity.attachment.fileName;
        int lastIndex = filename.lastIndexOf('.');
        String fileExtension = (lastIndex >= 0) ? filename.substring(lastIndex + 1) : "";

        String encodedImage = activity.attachment.attributeValue;

        if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {
            // The Base64 body becomes raw bytes, then a Bitmap, which saveImage re-encodes as JPEG
            // rather than writing the original bytes.
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // Locale.US keeps the timestamp digits and separators ASCII whatever the device
            // locale. The pattern resolves to seconds, so the name changes once per second.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
            String timeStamp = dateFormat.format(new Date());
            String imageFileName = "Attachment_" + timeStamp + ".jpg";

            activity.saveImage(bmp, imageFileName);
        } else if (fileExtension.equalsIgnoreCase("pdf")) {
            // The PDF path keeps the Base64 string encoded, and savePdf does its own decoding.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
            String timeStamp = dateFormat.format(new Date());
            String imageFileName = "Attachment_" + timeStamp + ".pdf";

            activity.savePdf(encodedImage, imageFileName);
        }
    }

    /**
     * Writes the decoded PDF under the external storage "Download" directory and offers to open
     * it. The dialog appears only after the write and close succeed. I/O errors are logged and the
     * partial file is deleted.
     */
    public final void savePdf(String base64EncodepdfData, String fileName) {

        // The directory always comes from Environment.getExternalStorageDirectory here, even on
        // API 33+, where saveImage uses the first storage volume instead.
        File Downloaddir = new File(Environment.getExternalStorageDirectory(), "Download");

        // Both branches write the file the same way. The second runs only if mkdirs creates the
        // directory; if that fails, nothing is written and no dialog appears.
        if (Downloaddir.exists()) {

            // AppUtils.uniqueFile chooses the target from the candidate path plus the directory
            // and name. saveImage has no such step.
            File file = AppUtils.uniqueFile(new File(Downloaddir + "/", fileName), Downloaddir, fileName);
            byte[] binaryPdfData = Base64.decode(base64EncodepdfData, Base64.DEFAULT);

            // Try-with-resources closes the stream again after the explicit close. A second close
            // on FileOutputStream has no effect.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(binaryPdfData);
                outputStream.flush();
                outputStream.close();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Attachment is saved to "+Downloaddir.getAbsoluteFile()+"/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new SimpleDismissDialogListener(3));
                // The "Open" button sits on the negative slot and carries the saved file. Each
                // save branch passes its own listener code: 0 and 1 here, 2 and 3 in saveImage.
                builder.setNegativeButton("Open", new RejectedFileDeleteDialogListener(this, file, 0));
                AlertDialog alert = builder.create();
                alert.show();
            } catch(IOException e) {
                e.printStackTrace();
                AppUtils.saveFailed(this, file);
            }
        }

        else {
            if (Downloaddir.mkdirs()) {

                File file = AppUtils.uniqueFile(new File(Downloaddir + "/", fileName), Downloaddir, fileName);
                byte[] binaryPdfData = Base64.decode(base64EncodepdfData, Base64.DEFAULT);

                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    outputStream.write(binaryPdfData);
                    outputStream.flush();
                    outputStream.close();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to "+Downloaddir.getAbsoluteFile()+"/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(0));
                    builder.setNegativeButton("Open", new RejectedFileDeleteDialogListener(this, file, 1));
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch(IOException e) {
                    e.printStackTrace();
                    AppUtils.saveFailed(this, file);
                }
            }
        }
    }
    /**
     * Starts a plain thread running FileViewTask with code 19 and returns at once, so the caller
     * cannot wait for or observe the result.
     */
    public static void saveFileInBackground(ApproverCancellationRejectedDetailsActivity activity, File file){
        new Thread(new FileViewTask(19, activity, file)).start();
    }
    /**
     * Re-encodes the bitmap as JPEG at quality 100 into a Download directory, creating it when
     * absent, and then shows the same saved/Open dialog as savePdf.
     */
    public final void saveImage(Bitmap finalBitmap, String image_name) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());

        File myDir;
        // On API 33 (TIRAMISU) and later, the path is "Download" under the directory of the first
        // volume returned by getStorageVolumes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager)getSystemService(Context.STORAGE_SERVICE);
            StorageVolume sv = storageManager.getStorageVolumes().get(0);
            File primaryStorageDirectory = sv.getDirectory();
            String path = primaryStorageDirectory.getPath();
            myDir = new File(path + "/Download");
        } else {
            myDir = new File(Environment.getExternalStorageDirectory(),"Download");
        }
        if (myDir.exists()) {

            // The file is opened directly under the given name, so an existing file with that name
            // is replaced.
            File file = new File(myDir + "/", image_name);
            FileOutputStream out = null;
            try {

                out = new FileOutputStream(file);

                // The dialog is shown after compress returns but before the stream is closed in
                // finally.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Attachment is saved to "+myDir.getAbsoluteFile()+"/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new SimpleDismissDialogListener(1));
                builder.setNegativeButton("Open", new RejectedFileDeleteDialogListener(this, file, 2));
                AlertDialog alert = builder.create();
                alert.show();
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
            if (myDir.mkdirs()) {
                File file = new File(myDir + "/", image_name);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Attachment is saved to "+myDir.getAbsoluteFile()+"/");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new SimpleDismissDialogListener(2));
                    builder.setNegativeButton("Open", new RejectedFileDeleteDialogListener(this, file, 3));
                    AlertDialog alert = builder.create();
                    alert.show();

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
    }

    /**
     * Only request code 702 is handled, and it repeats openAttachment's extension dispatch on the
     * current attachment.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 702:
                if(requestCode==702) {

                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.length == 0) {
                        return;
                    }
                    // The map is seeded with WRITE_EXTERNAL_STORAGE set to 0 (PERMISSION_GRANTED),
                    // then overwritten by the actual results. A result set that does not include
                    // that permission therefore counts as granted. With permissions
                    // [WRITE_EXTERNAL_STORAGE] and grantResults [-1], the entry becomes -1 and the
                    // PermissionDialog is shown.
                    Map<String, Integer> perms = new HashMap<>();
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // The Integer is unboxed and compared with 0,
                    // PackageManager.PERMISSION_GRANTED.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                        String filename = attachment.fileName;
                        int lastIndex = filename.lastIndexOf('.');
                        String fileExtension = (lastIndex >= 0) ? filename.substring(lastIndex + 1) : "";

                        String encodedImage = attachment.attributeValue;

                        if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {
                            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                            String timeStamp = dateFormat.format(new Date());
                            String imageFileName = "Attachment_" + timeStamp + ".jpg";

                            saveImage(bmp, imageFileName);
                        } else if (fileExtension.equalsIgnoreCase("pdf")) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);
                            String timeStamp = dateFormat.format(new Date());
                            String imageFileName = "Attachment_" + timeStamp + ".pdf";

                            savePdf(encodedImage, imageFileName);
                        }
                    } else {
                        new PermissionDialog(ApproverCancellationRejectedDetailsActivity.this).showDialog();

                    }
                }
        }
    }

    /**
     * Adds nothing beyond the superclass handling of configuration changes.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
