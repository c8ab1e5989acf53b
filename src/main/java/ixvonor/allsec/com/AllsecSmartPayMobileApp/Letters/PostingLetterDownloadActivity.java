/*
 * Shows a letter screen: it reads session values from encrypted preferences and a module name from
 * the launching intent, then posts a moduleId "1" request whose reply goes to
 * PostingLetterResponseHandler. downloadPdf and uploadAcknowledgement post to the same URL with
 * moduleId "2" and "3", using the masterId, referenceId and templateDescription fields, which
 * start empty here. saveAttachment writes a downloaded stream to a file named from the
 * Content-Disposition header and shows a dialog with Ok and Open choices. Storage permission is
 * checked per SDK level, and a grant under request code 602 leads to downloadPdf. A signature
 * returned under request code 42 is uploaded through an UploadRequest.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters;

import http.HttpHeader;

import app.insurance.response.DialogChoiceListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import response.ResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import app.boxes.NumericUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import streams.StreamUtils;

import common.AppConstants;
import common.BaseActivity;

import app.letters.PostingLetterDownloadClickListener;
import app.letters.PostingLetterResponseHandler;
import app.letters.model.LetterAcknowledgement;
import app.letters.model.LetterItem;

import dashboard.AlertOkListener;

import app.documents.UploadRequest;

public class PostingLetterDownloadActivity extends BaseActivity {

    public LinearLayout contentLayout, progressLayout, buttonLayout;
    public ImageView headerLogo;
    public TextView descriptionTxt;
    public Toolbar mToolBar;
    /**
     * Checked in onActivityResult: a result counts as a returned signature only when its request
     * code is 42 and it came back RESULT_OK.
     */
    public final int requestCode = 42;
    public String moduleName = "", linkDescription = "";
    public String sessionKey, companyId, employeeId, mobileUserId, designVersion, role, companyCode, employeeCode;
    public final String signatureFileName = "Letter_Download_signature.jpeg";
    public static SharedPreferences prefs;
    public FileOutputStream mOutput;
    public ArrayList<LetterAcknowledgement> selectedList;
    public ArrayList<LetterItem> itemsList;
    public boolean pendingDownload = false;
    /**
     * downloadPdf and uploadAcknowledgement send these values. Each starts as an empty string, so
     * a call made before they are assigned sends empty ids and a download name of ".pdf".
     */
    public String masterId = "", referenceId = "", templateDescription = "", fileName = "";

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Its results go to CameraPermissionCallback with code 1,
     * not to onRequestPermissionsResult.
     */
    public final ActivityResultLauncher<String> permissionLauncher = this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(1, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.postings_download_activity);
        ThemeUtils.getAttrColor(this, R.attr.colorAppTheme);
        ThemeUtils.getAttrColor(this, R.attr.colorlogintext);
        ThemeUtils.getAttrColor(this, R.attr.colorLogoutbtn);
        ThemeUtils.getAttrColor(this, R.attr.colorAppThemeLight);
        ThemeUtils.getAttrValue(this, R.attr.colorBackground);

        String MYPREFERENCE = "mypre";
        prefs = AppUtils.getEncryptedPrefs(this, MYPREFERENCE);
        prefs.edit();

        prefs.getString("mobileUserName", "");
        // These values go into each request below; each falls back to "" when its key is missing.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        designVersion = prefs.getString("app_design_version", "V");
        role = prefs.getString("role", "");
        companyCode = prefs.getString("COMPANYCODE", "");
        employeeCode = prefs.getString("employeeCode", "");

        Bundle b = getIntent().getExtras();

        // Views are bound before the extras are read, because the description text is set just
        // below.
        getViews();

        // Without extras, moduleName and linkDescription stay "", and the first request goes out
        // with an empty moduleName.
        if (b != null){
            linkDescription = b.getString("link_description", "");
            String moduleNameVal = b.getString("temp_value", "");
            // moduleName becomes the text after the first "=" when there is one, else the whole
            // value: "type=Posting" gives "Posting", "a=b=c" gives "b", and "Posting" gives
            // "Posting". The loop repeats the same assignment, so the result matches doing it
            // once. For "=" the split returns an empty array, the loop never runs and moduleName
            // stays "".
            String[] sideValues = moduleNameVal.split("=");
            for (int i = 0; i < sideValues.length; i++) {
                moduleName = sideValues[0];
                if (sideValues.length > 1) moduleName = sideValues[1];
            }
            descriptionTxt.setText(linkDescription);
        }

        selectedList = new ArrayList<>();
        itemsList = new ArrayList<>();

        mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.admin_white));
        mToolBar.setNavigationIcon(R.drawable.menu_icon);

        mToolBar.setNavigationOnClickListener(new PostingLetterDownloadClickListener(this,0));
        headerLogo.setOnClickListener(new PostingLetterDownloadClickListener(this,1));

        // Runs last so the request carries the moduleName parsed from the extras.
        loadLetterDetails();
    }

    private void getViews(){
        headerLogo = findViewById(R.id.myteam_logo);
        descriptionTxt = findViewById(R.id.description_txt);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.content_layout);
        progressLayout = findViewById(R.id.progress_layout);
        buttonLayout = findViewById(R.id.btn_layout);
    }

    /**
     * Posts moduleId "1" with subModuleId "0" and the session values to the shared API URL through
     * ApiClient.postPinChange. The reply is handled by PostingLetterResponseHandler with action 0.
     * accumulate is called once per key, so each value stays a single string rather than becoming
     * an array.
     */
    public final void loadLetterDetails() {
        String Url = AppConstants.baseUrl + AppConstants.apiPath;
        getResources().getString(R.string.msg_loading);
        JSONObject postData = new JSONObject();
        try {
            postData.accumulate("moduleId", "1");
            postData.accumulate("subModuleId", "0");
            postData.accumulate("employeeId", employeeId);
            postData.accumulate("SessionKey", sessionKey);
            postData.accumulate("companyId", companyId);
            postData.accumulate("userCode", mobileUserId);
            postData.accumulate("moduleName", moduleName);
            postData.accumulate("employeeCode", employeeCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient wc = new ApiClient(this);
        wc.postPinChange(Url, postData, new PostingLetterResponseHandler(this,0));
    }

    /**
     * Handles a signature coming back under request code 42. The bytes under "buff" are sent to
     * the signature path as an UploadRequest with an empty JSON body built by ApiClient, and
     * DispatchHandler and ResponseHandler with code 2 handle the outcome. Other request codes and
     * non-OK results are passed only to the superclass, and a result without extras sends nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == this.requestCode && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();

            if(bundle != null) {
                byte[] image = bundle.getByteArray("buff");
                String Url = AppConstants.baseUrl + AppConstants.signaturePath;
                getResources().getString(R.string.msg_loading);
                JSONObject postData = new JSONObject();
                ApiClient wc = new ApiClient(this);
                String body = wc.buildRequestBody(postData);
                UploadRequest imageRequest = new UploadRequest(this, Url
                        , new DispatchHandler(2, this)
                        , new ResponseHandler(2, this), image, body,1);
                NumericUtils.newRequestQueue(this, null).add(imageRequest);
            }
        }
    }

    /**
     * Requests the letter as a PDF with moduleId "2", using masterId, referenceId and
     * templateDescription. The download name is templateDescription plus ".pdf", so "Offer"
     * becomes "Offer.pdf". The reply goes through postUserPin to ResponseDispatcher with code 15.
     */
    public final void downloadPdf() {

        String Url = AppConstants.baseUrl  + AppConstants.apiPath;
        JSONObject postData = new JSONObject();
        try {
            postData.accumulate("moduleId", "2");
            postData.accumulate("employeeId", employeeId);
            postData.accumulate("SessionKey", sessionKey);
            postData.accumulate("companyId", companyId);
            postData.accumulate("userCode", mobileUserId);
            postData.accumulate("downloadFileName", templateDescription+".pdf");
            postData.accumulate("fileFormat", "PDF");
            postData.accumulate("masterId", masterId);
            postData.accumulate("templateDescription", templateDescription);
            postData.accumulate("referanceId", referenceId);
            postData.accumulate("employeeCode", employeeCode);
            postData.accumulate("companyCode", companyCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        getString(R.string.msg_loading);
        ApiClient wc = new ApiClient(this);
        wc.postUserPin(Url, postData, new ResponseDispatcher(15, this));
    }

    /**
     * Saves a downloaded body into destDir and tells the user where it went. The name comes from
     * the filename parameter of a Content-Disposition header, with "Testfile.pdf" as the fallback.
     * The whole stream is read into memory before anything is written.
     */
    public final void saveAttachment(File destDir, List<HttpHeader> headers, InputStream inputStream) {
        byte[] array = new byte[0];
        String attachmentName = "Testfile.pdf";

        File desc = null;

        // Every header is checked, so if several Content-Disposition headers carry a filename, the
        // last one wins. The header name match ignores case, but the "filename" parameter match
        // does not.
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).toString();
            String name = headers.get(i).name.trim();
            String value = headers.get(i).value;

            if (name.equalsIgnoreCase("Content-Disposition")) {
                // Example: 'attachment; filename="Letter.pdf"' splits on ";" into "attachment" and
                // ' filename="Letter.pdf"'. The second part splits on "=" into "filename" and
                // '"Letter.pdf"', which becomes Letter.pdf after trimming and quote removal. A
                // part without "=", such as "attachment", is skipped, and a filename* parameter
                // does not match.
                String values[] = value.split("\\;");
                for (int j = 0; j < values.length; j++) {
                    String values2[] = values[j].split("\\=");
                    if (values2.length > 1) {
                        String name2, value2;
                        name2 = values2[0].trim();
                        value2 = values2[1].trim();
                        value2 = value2.replaceAll("\"", "");
                        if (name2.equals("filename")) {
                            // getName keeps only the last path segment, so "../docs/Letter.pdf"
                            // becomes "Letter.pdf". An empty name, ".", or ".." leaves the
                            // fallback in place.
                            String baseName = new File(value2).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals("..")) {
                                attachmentName = baseName;
                            }
                        }
                    }
                }
            } else if (name.equals("Content-Type")) {
            }
        }

        desc = new File(destDir.getAbsolutePath()+"/"+attachmentName);
        // The file that is written is the one AppUtils.uniqueFile returns for this path, directory
        // and name.
        desc = AppUtils.uniqueFile(desc, destDir, attachmentName);

        try {
            // If reading fails, nothing is written and nothing is reported as saved.
            array = StreamUtils.toByteArray(inputStream);
        }
        catch(IOException e2) {
            e2.printStackTrace();
            return;
        }

        try {

            // The full byte array is written in one call. If the write or flush throws before the
            // close here, the finally block closes the stream.
            this.mOutput  = new FileOutputStream(desc);
            mOutput.write(array);
            mOutput.flush();
            mOutput.close();

            mOutput.close();

            final File filePath = desc;

            // The dialog cannot be cancelled, so the user must pick Ok or Open. Open receives the
            // saved file, while the message names only the directory.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);

            alertDialog.setTitle(getResources().getString(R.string.download));

            alertDialog.setMessage("Attachment is saved to " + destDir.getAbsolutePath() + "/");

            alertDialog.setInverseBackgroundForced(true);

            alertDialog.setPositiveButton("Ok",
                    new AlertOkListener(26, this));


            alertDialog.setNegativeButton("Open",
                    new DialogChoiceListener(5, this,filePath));

            alertDialog.create().show();

            // Reloads the letter list only when pendingDownload is set, and it starts false.
            if (pendingDownload) {
                loadLetterDetails();
            }
        }
        catch (FileNotFoundException fe){
            // When the file cannot be created or written, the error is only printed: no dialog
            // appears and no reload happens.
            fe.printStackTrace();
        }
        catch (IOException e4) {
            e4.printStackTrace();
        }
        finally {
            if (mOutput != null) {
                try {
                    mOutput.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports whether the permission for this SDK level is held: READ_MEDIA_IMAGES on API 33 and
     * up, WRITE_EXTERNAL_STORAGE below.
     */
    public final boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int res = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            return res == PackageManager.PERMISSION_GRANTED;
        } else {
            int res = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return res == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * On API 33 and up the request always goes through permissionLauncher. Below that,
     * WRITE_EXTERNAL_STORAGE is requested with code 602 only when checkPermission reports it
     * missing. If it is already held, nothing is requested and no result callback follows.
     */
    public static void requestStoragePermission(PostingLetterDownloadActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
            }
        } else {
            ArrayList permissions = new ArrayList<>();
            ArrayList permissionsToRequest = new ArrayList<>();

            if (!activity.checkPermission()) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissions.add("Write External Storage");
            }

            int permissionsCount = permissionsToRequest.size();
            if (permissionsCount > 0)
                activity.requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 602);
        }
    }

    /**
     * Only request code 602 is handled. Each returned permission overwrites its entry in the map,
     * and a 0 (PERMISSION_GRANTED) for WRITE_EXTERNAL_STORAGE starts downloadPdf; any other value
     * shows PermissionDialog. Example: permissions [WRITE_EXTERNAL_STORAGE] with grantResults [0]
     * downloads, while grantResults [-1] shows the dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int REQUEST_CODE = 602;
        if (requestCode == REQUEST_CODE) {

            // The map is seeded with WRITE_EXTERNAL_STORAGE as denied, so a result that
            // leaves that permission out does not lead to downloadPdf.
            HashMap perms = new HashMap();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, Integer.valueOf(PackageManager.PERMISSION_DENIED));
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            if (((Integer) perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)).intValue() == 0) {
                downloadPdf();
            } else {
                new PermissionDialog(this).show();
            }
        }
    }

    /**
     * Sends the encoded signature image as acknowledgementFile with moduleId "3" for the letter in
     * referenceId, along with the session values. The reply goes to PostingLetterResponseHandler
     * with action 1.
     */
    public static void uploadAcknowledgement(PostingLetterDownloadActivity activity, String encodedImage) {

        String Url = AppConstants.baseUrl  + AppConstants.apiPath;
        JSONObject postData = new JSONObject();
        try {
            postData.accumulate("moduleId", "3");
            postData.accumulate("companyId", activity.companyId);
            postData.accumulate("employeeId", activity.employeeId);
            postData.accumulate("sessionKey", activity.sessionKey);
            postData.accumulate("moduleName", activity.moduleName);
            postData.accumulate("referanceId", activity.referenceId);
            postData.accumulate("acknowledgementFile", encodedImage);
            postData.accumulate("companyCode", activity.companyCode);
            postData.accumulate("employeeCode", activity.employeeCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.getString(R.string.msg_loading);
        ApiClient wc = new ApiClient(activity);
        wc.postPinChange(Url, postData, new PostingLetterResponseHandler(activity,1));
    }
}
