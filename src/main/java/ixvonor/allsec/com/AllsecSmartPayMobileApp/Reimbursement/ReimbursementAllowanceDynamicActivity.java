/*
 * Runs a claim entry screen: the user fills form fields, may attach one file or camera photo, and
 * the claim is posted as JSON. onCreate reads the session from encrypted preferences and the claim
 * context from the launch extras, then posts two requests whose replies go to
 * ReimbursementResponseHandler3. For NON_LTA components, the add and save buttons check the
 * mandatory fields, copy the inputs into fieldValues by index and call submitClaim, which posts
 * RequestDetails and, when a file name is shown, a Files entry. Attachments pass through
 * checkPermission and the permission requests to the picker or camera; onActivityResult then
 * checks the file's leading bytes, Base64-encodes it and sets fileSizeKb. Saved attachments are
 * fetched through onDependentSelected and downloadAttachment, and DatePickerFragment writes
 * dd/MM/yyyy dates into a field found by view id.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.datepicker.ScreenSteps;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;
import app.cache.BillEntry;
import app.cache.ReimbursementModel;
import app.cache.TextEntry;
import app.adapters.AttachmentAdapter;
import savedAttachmentList.AttachmentItem;
import app.network2.ApiClient;
import app.insurance.response.ButtonClickListener;
import reimbursement.ReimbursementAdapter;
import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtil;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class ReimbursementAllowanceDynamicActivity extends BaseActivity implements View.OnClickListener, DependentSelectionListener {

    /**
     * Static, so every instance of the activity shares it; onCreate reassigns it from the
     * encrypted store named "mypre" each time an instance is created.
     */
    public static SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public AlertDialog.Builder alertDialogBuilder;
    public AlertDialog alertDialog;
    public DatePickerFragment datePickerFragment;
    public TextView titleTextView;
    public Button addButton, clearButton, saveButton;
    public ListView rightListView, attachmentListView;
    public String payDate, fromDate, toDate;
    /**
     * nId starts as "0". onCreate overwrites it from the "n_id" extra and the clear button resets
     * it to "0". It is sent as N_ID in the RequestDetails row. claimId decides whether the claim
     * id row is shown, and it is sent back in every save.
     */
    public String claimId, componentId, shortCode, nId = "0", companyId, employeeId, companyCode, userId, sessionKey, payElement, componentType, editable, iconsTop, saveAddVisible = "";
    public int nonLtaBack;
    public String periodDescription;
    public String pageTitle;
    public String subTitle;
    public String appDesignVersion;
    public String pickedExtension;
    public String pickedFileId;
    public String pickedFileName;
    public String remarks;
    public LinearLayout formLayout;
    public String pendingAction;
    /**
     * Static so the static nested DatePickerFragment can write to it. The fragment looks the field
     * up again by view id on each dialog and each pick, so the EditText created in onCreate is
     * replaced as soon as a dialog opens.
     */
    public static EditText dateTargetField;
    public final String requiredSuffix = "*";
    /** The mandatory flag and the data type of the form field last built from the reply. */
    public String wildcard, statusText;
    public TextView titleView;
    /** The pay periods, bills, file size limits, attachments and drop-down entries of the replies. */
    public final ArrayList unusedList1 = new ArrayList(), unusedList2 = new ArrayList(), unusedList3 = new ArrayList();
    public final ArrayList unusedList4 = new ArrayList(), unusedList5 = new ArrayList();
    public ReimbursementAdapter arrayAdapter;
    /**
     * The form's EditTexts. Index k here must refer to the same field as index k of
     * fieldDefinitions and fieldValues, because onClick and submitClaim walk all three lists with
     * one shared index.
     */
    public final ArrayList inputFields = new ArrayList();
    public final ArrayList spinnerItems = new ArrayList();
    public EditText hiddenEditText;
    public EditText hiddenEditText2;
    /**
     * One ReimbursementModel per form field. Its mandatory, description, dataType and controlType
     * values drive the validation messages in onClick, and its columnName gives the JSON key in
     * submitClaim.
     */
    public final ArrayList fieldDefinitions = new ArrayList();
    public final ArrayList spinnerIds = new ArrayList();
    public final ArrayList spinnerLabels = new ArrayList();
    public int textSize, primaryColor, accentColor;
    public TextInputEditText claimIdField;
    public LinearLayout claimIdLayout;
    public TextView claimIdView;
    public Toolbar toolbar;
    public ImageView previewImage;
    public LinearLayout fileRowLayout;
    public ImageView cameraIcon, addPhotoIcon, deleteIcon;
    public LinearLayout previewLayout;
    public LinearLayout formContainer;
    /**
     * fileName is the name as picked and fileExtension comes from the content's MIME type.
     * fileNameText copies fileNameView at submit time, and an empty fileNameText means no file is
     * sent.
     */
    public String filePath;
    public String fileName = "", fileExtension = "", fileNameText = "";
    public TextView fileNameView;
    public BillEntry[] optionDefinitions;
    public AttachmentItem[] attributeDefinitions;
    /**
     * Both are in kilobytes by integer division, so 2047 bytes count as 1 KB. submitClaim refuses
     * to send only when fileSizeKb is strictly greater than maxFileSizeKb.
     */
    public long fileSizeKb, maxFileSizeKb;
    /**
     * Base64 text of the attachment, encoded with the DEFAULT flag, which wraps lines.
     * onActivityResult sets it, and submitClaim sends it as the "file" value.
     */
    public String fileBase64;
    /**
     * The AttachmentAdapter that onRequestPermissionsResult hands results for request code 0x25e
     * to.
     */
    public AttachmentAdapter permissionHelper;
    public Dialog chooserDialog;

    /**
     * Static and created in onCreate. DatePickerFragment.onDateSet formats with it, so a date can
     * only be set after an activity instance's onCreate has run.
     */
    public static SimpleDateFormat dateFormat;
    public String attribute1 = "", attribute2 = "", attribute3 = "", attribute4 = "", attribute5 = "";
    public String attribute6 = "", attribute7 = "", attribute8 = "", attribute9 = "", attribute10 = "";
    /**
     * Ten TextEntry items, one per S_ATTRIBUTE column, built in the constructor so that onCreate
     * can assign the att1 to att10 extras at indexes 0 to 9.
     */
    public final ArrayList attributeList = new ArrayList();
    public final ArrayList attributeValues = new ArrayList();
    /**
     * The launchers are registered in instance initializers because AndroidX accepts
     * registerForActivityResult only before the activity reaches STARTED; a later call, for
     * example from a click handler, throws. Each launcher asks for one permission string through
     * the RequestPermission contract.
     */
    public final ActivityResultLauncher<String> takePhotoLauncher;
    {
        this.takePhotoLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler(7, this));
    }

    /**
     * requestMediaPermission launches this one for the "SaveFile" action on API 33 and above.
     */
    public final ActivityResultLauncher<String> libraryLauncher;
    {
        this.libraryLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback(7, this));
    }

    /**
     * requestMediaPermission launches this one for CAMERA, and only once READ_MEDIA_IMAGES is
     * already granted.
     */
    public final ActivityResultLauncher<String> cameraLauncher;
    {
        this.cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback(7, this));
    }

    public final ArrayList attachmentList = new ArrayList();
    /**
     * onCreate adds ten empty strings. onClick overwrites slot m with the trimmed text of input m,
     * and submitClaim reads slot i for field definition i, so a form with more than ten fields
     * would index past the list.
     */
    public final ArrayList fieldValues = new ArrayList();

    /**
     * Hands the activity and the file to an OpenFileTask running on a new thread, which keeps that
     * work off the main thread. The thread is not joined, so this call returns at once.
     */
    public static void uploadFile(ReimbursementAllowanceDynamicActivity taHolder, File file) {
        new Thread(new ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask(9, taHolder, file)).start();
    }

    /**
     * Builds the ten attribute entries in column order. onCreate relies on this order when it
     * copies att1 to att10 into indexes 0 to 9.
     */
    public ReimbursementAllowanceDynamicActivity() {
        this.attributeList.clear();
        this.attributeList.add(new TextEntry("S_ATTRIBUTE1"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE2"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE3"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE4"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE5"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE6"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE7"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE8"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE9"));
        this.attributeList.add(new TextEntry("S_ATTRIBUTE10"));
    }

    /**
     * Stores the chosen saved attachment's extension, id and name, which downloadAttachment reads
     * later. If the SaveFile permission is already held, the download starts now. Otherwise the
     * permission is requested, and below API 33 the download runs from the result for code 0x25d.
     */
    @Override
    public final void onDependentSelected(String extension, String fileId, String fileNameValue) {
        this.pickedExtension = extension;
        this.pickedFileId = fileId;
        this.pickedFileName = fileNameValue;
        if (!this.checkPermission("SaveFile")) {
            this.requestPermissions2("SaveFile");
        } else {
            this.downloadAttachment();
        }
    }

    /**
     * Builds one RequestDetails row and, when a file is shown, one Files entry, then posts a
     * moduleId "6" request. The action string ("save" or "saveandadd") and a flag (0 without a
     * file, 1 with one) go to ReimbursementSaveResponseHandler, which handles the reply.
     */
    public final void submitClaim(String action) {
        String fileNameWithoutExt = this.fileName;
        // The test is indexOf > 0 rather than >= 0, so a name whose only dot is its first
        // character, such as ".pdf", is kept whole.
        if (this.fileName.indexOf(".") > 0) {
            fileNameWithoutExt = this.fileName.substring(0, this.fileName.lastIndexOf("."));
        }
        // fileName itself is kept as picked, so every submit of "bill.scan.pdf" sends
        // "bill.scan".
        this.fileNameText = this.fileNameView.getText().toString();
        JSONArray requestDetailsArray = new JSONArray();
        JSONArray filesArray = new JSONArray();
        JSONObject requestDetailObject = new JSONObject();
        try {
            requestDetailObject.put("VC_CLAIM_ID", this.claimId);
            requestDetailObject.put("N_ID", this.nId);
            requestDetailObject.put("N_COMPONENT_ID", this.componentId);
            requestDetailObject.put("VC_SHORT_CODE", this.shortCode);
            // All ten attribute columns are first sent blank. The loop below then overwrites the
            // columns named by the form's definitions, so any column that no field maps to stays
            // empty.
            requestDetailObject.put("S_ATTRIBUTE1", "");
            requestDetailObject.put("S_ATTRIBUTE2", "");
            requestDetailObject.put("S_ATTRIBUTE3", "");
            requestDetailObject.put("S_ATTRIBUTE4", "");
            requestDetailObject.put("S_ATTRIBUTE5", "");
            requestDetailObject.put("S_ATTRIBUTE6", "");
            requestDetailObject.put("S_ATTRIBUTE7", "");
            requestDetailObject.put("S_ATTRIBUTE8", "");
            requestDetailObject.put("S_ATTRIBUTE9", "");
            requestDetailObject.put("S_ATTRIBUTE10", "");
            // Field i's columnName receives fieldValues slot i, which onClick filled from input i.
            // Example: a definition with columnName S_ATTRIBUTE3 and typed text " 250 " sends
            // S_ATTRIBUTE3 = "250", because onClick trims it.
            for (int i = 0; i < this.fieldDefinitions.size(); ++i) {
                requestDetailObject.put(((ReimbursementModel) this.fieldDefinitions.get(i)).columnName, this.fieldValues.get(i));
            }
            requestDetailsArray.put(requestDetailObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject fileObject = new JSONObject();
        try {
            // There is only one attachment per claim: slno is fixed at 1 and the Files array gets
            // this single object.
            fileObject.put("slno", 1);
            fileObject.put("fileName", fileNameWithoutExt);
            fileObject.put("fileExtension", this.fileExtension);
            // In KB: encodeBitmapToBase64 sets it for images, and onActivityResult sets it from
            // the raw byte count for PDF and DOCX.
            fileObject.put("fileSize", this.fileSizeKb);
            fileObject.put("file", this.fileBase64);
            filesArray.put(fileObject);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Every JSON request in this class except the attachment download posts to baseUrl +
        // apiPath. The moduleId in the body tells the requests apart (1, 2, 5 and 6).
        String fullUrl = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject saveJson = new JSONObject();
        // The choice rests on the shown name, not on fileBase64. When a picked file fails
        // validation, onActivityResult clears the name, so Base64 left over from an earlier pick
        // is not sent.
        if (this.fileNameText.equals("")) {
            try {
                saveJson.put("moduleId", "6");
                saveJson.put("empId", this.employeeId);
                saveJson.put("companyId", this.companyId);
                saveJson.put("companyCode", this.companyCode);
                saveJson.put("periodDescription", this.periodDescription);
                saveJson.put("componentId", this.componentId);
                saveJson.put("shortCode", this.shortCode);
                saveJson.put("userId", this.userId);
                saveJson.put("SessionKey", this.sessionKey);
                if (this.claimId.equals(null)) {
                    saveJson.put("claimId", 0);
                } else {
                    saveJson.put("claimId", this.claimId);
                }
                saveJson.put("payDate", this.payDate);
                saveJson.put("fromDate", this.fromDate);
                saveJson.put("toDate", this.toDate);
                saveJson.put("RequestDetails", requestDetailsArray);
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            // No Files key and flag 0. The size limit is not checked because nothing is attached.
            new ApiClient(this).postPinChange(fullUrl, saveJson, new ReimbursementSaveResponseHandler(this, action, 0));
        } else if (this.fileSizeKb > this.maxFileSizeKb) {
            Toast.makeText(this, "File size limit exceed", Toast.LENGTH_LONG).show();
        } else {
            try {
                saveJson.put("moduleId", "6");
                saveJson.put("empId", this.employeeId);
                saveJson.put("companyId", this.companyId);
                saveJson.put("companyCode", this.companyCode);
                saveJson.put("periodDescription", this.periodDescription);
                saveJson.put("componentId", this.componentId);
                saveJson.put("shortCode", this.shortCode);
                saveJson.put("userId", this.userId);
                saveJson.put("SessionKey", this.sessionKey);
                if (this.claimId.equals(null)) {
                    saveJson.put("claimId", 0);
                } else {
                    saveJson.put("claimId", this.claimId);
                }
                saveJson.put("payDate", this.payDate);
                saveJson.put("fromDate", this.fromDate);
                saveJson.put("toDate", this.toDate);
                saveJson.put("RequestDetails", requestDetailsArray);
                saveJson.put("Files", filesArray);
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
            // Same body as the branch without a file, plus the Files array, and flag 1.
            new ApiClient(this).postPinChange(fullUrl, saveJson, new ReimbursementSaveResponseHandler(this, action, 1));
        }
    }

    /**
     * Returns true when the permission is already granted (0 is PERMISSION_GRANTED). Otherwise it
     * appends the permission to permResults, so the caller can ask for every missing one in a
     * single request, and returns whether the system suggests showing a rationale.
     */
    public final boolean requestPermissionIfNeeded(String permission, ArrayList permResults) {
        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
            permResults.add(permission);
            return this.shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Re-encodes the bitmap instead of copying the file's bytes, so fileSizeKb reflects the
     * re-compressed size. PNG is chosen only for a "png" extension; every other extension, jpg
     * included, is written as JPEG at quality 100, a value the lossless PNG format ignores.
     * Example: 300000 encoded bytes give fileSizeKb 292.
     */
    public final String encodeBitmapToBase64(Bitmap bitmap, String extension) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = extension.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        this.fileSizeKb = imageBytes.length / 1024;
        return Base64.encodeToString(imageBytes, 0);
    }

    /**
     * Request code 1 sends the chosen file to the first branch of onActivityResult.
     */
    public final void openFilePicker() {
        // The intent starts as OPEN_DOCUMENT with CATEGORY_OPENABLE, and setAction below switches
        // it to GET_CONTENT while keeping the category.
        Intent filePickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        String[] mimeTypes = new String[]{"image/jpeg", "application/pdf", "image/png", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        filePickerIntent.setType("*/*");
        filePickerIntent.setAction("android.intent.action.GET_CONTENT");
        filePickerIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        startActivityForResult(Intent.createChooser(filePickerIntent, "Select File"), 0x1);
    }

    /**
     * Both branches post the same body for pickedFileId; only the handler's flag differs, 0 for
     * jpg, jpeg or png and 1 for pdf or docx, and pickedFileName is passed along with it. For any
     * other extension nothing is sent.
     */
    public final void downloadAttachment() {
        String fullUrl = AppConstants.baseUrl + AppConstants.fileDownloadPath;
        if (this.pickedExtension.equalsIgnoreCase("jpg") || this.pickedExtension.equalsIgnoreCase("jpeg") || this.pickedExtension.equalsIgnoreCase("png")) {
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.accumulate("empId", this.employeeId);
                requestJson.accumulate("companyId", this.companyId);
                requestJson.accumulate("fileId", this.pickedFileId);
                requestJson.accumulate("SessionKey", this.sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postDialogRequest(fullUrl, requestJson, new AttachmentSaveResponseHandler(this, this.pickedFileName, 0));
        } else if (this.pickedExtension.equalsIgnoreCase("pdf") || this.pickedExtension.equalsIgnoreCase("docx")) {
            JSONObject requestJson2 = new JSONObject();
            try {
                requestJson2.accumulate("empId", this.employeeId);
                requestJson2.accumulate("companyId", this.companyId);
                requestJson2.accumulate("fileId", this.pickedFileId);
                requestJson2.accumulate("SessionKey", this.sessionKey);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            new ApiClient(this).postDialogRequest(fullUrl, requestJson2, new AttachmentSaveResponseHandler(this, this.pickedFileName, 1));
        }
    }

    /**
     * From API 33 on, every action is handed to requestMediaPermission. Below that, each needed
     * permission not yet granted is collected and all of them are requested in one system dialog:
     * storage and camera for "Take Photo", storage only for the other two actions. Photo and
     * library use code 0x258 and SaveFile uses 0x25d, the codes onRequestPermissionsResult
     * branches on. Action names are matched exactly, so an unknown name requests nothing.
     */
    public final void requestPermissions2(String permissionType) {
        ArrayList deniedPerms = new ArrayList();
        ArrayList permResults = new ArrayList();
        if (permissionType.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestMediaPermission(permissionType);
                return;
            }
            if (!this.requestPermissionIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", permResults)) {
                deniedPerms.add("Write External Storage");
            }
            if (!this.requestPermissionIfNeeded("android.permission.CAMERA", permResults)) {
                deniedPerms.add("Camera");
            }
            // An empty list means everything is already granted. requestPermissions is then
            // skipped and no result callback follows.
            if (permResults.size() > 0) {
                String[] permArray = (String[]) permResults.toArray(new String[permResults.size()]);
                this.requestPermissions(permArray, 0x258);
            }
        } else if (permissionType.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestMediaPermission(permissionType);
                return;
            }
            if (!this.requestPermissionIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", permResults)) {
                deniedPerms.add("Write External Storage");
            }
            if (permResults.size() > 0) {
                String[] permArray = (String[]) permResults.toArray(new String[permResults.size()]);
                this.requestPermissions(permArray, 0x258);
            }
        } else if (permissionType.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestMediaPermission(permissionType);
                return;
            }
            if (!this.requestPermissionIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", permResults)) {
                deniedPerms.add("Write External Storage");
            }
            if (permResults.size() > 0) {
                String[] permArray = (String[]) permResults.toArray(new String[permResults.size()]);
                this.requestPermissions(permArray, 0x25d);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Posts a moduleId "5" request for the current componentId; ReimbursementResponseHandler3
     * handles the reply in mode 0.
     */
    public final void loadPayElements() {
        String fullUrl = AppConstants.baseUrl + AppConstants.apiPath;
        this.getResources().getString(R.string.empty_json);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("moduleId", "5");
            requestJson.accumulate("empId", this.employeeId);
            requestJson.accumulate("companyId", this.companyId);
            requestJson.accumulate("componentId", this.componentId);
            requestJson.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(fullUrl, requestJson, new ReimbursementResponseHandler3(this, 0));
    }

    /**
     * Asks for at most one permission per call. For "Take Photo" it asks for READ_MEDIA_IMAGES
     * first and returns, and asks for CAMERA only on a later call once media access is granted.
     * "Choose from Library" shares the photo launcher, and "SaveFile" uses the library launcher.
     * When the needed permission is already held nothing is launched, so no callback follows.
     */
    public final void requestMediaPermission(String actionType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (actionType.equals("Take Photo")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                ActivityResultLauncher<String> launcher = this.takePhotoLauncher;
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    launcher.launch("android.permission.READ_MEDIA_IMAGES");
                    return;
                } else {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                        this.cameraLauncher.launch("android.permission.CAMERA");
                    }
                }
            } else if (actionType.equals("Choose from Library")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                ActivityResultLauncher<String> launcher2 = this.takePhotoLauncher;
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    launcher2.launch("android.permission.READ_MEDIA_IMAGES");
                }
            } else if (actionType.equals("SaveFile")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                ActivityResultLauncher<String> launcher3 = this.libraryLauncher;
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    launcher3.launch("android.permission.READ_MEDIA_IMAGES");
                    return;
                }
            }
        }
    }

    /**
     * Code 1 is a file picked through openFilePicker and code 0 is a camera capture started by
     * proceedWithPermission. -1 is RESULT_OK, so a cancelled pick or capture changes nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1 && resultCode == -1) {
            Uri pickedFileUri = data.getData();
            try {
                String filePathStr = String.valueOf(pickedFileUri);
                this.fileName = AppUtils.getFileName(this, pickedFileUri);
                File pickedFile = new File(filePathStr);
                String absolutePath = pickedFile.getAbsolutePath();
                ContentResolver cr = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // The extension comes from the MIME type the provider reports, not from the name.
                // A file renamed to .pdf is therefore judged by its declared type and then by its
                // leading bytes.
                String mimeType = cr.getType(pickedFileUri);
                this.fileExtension = mime.getExtensionFromMimeType(mimeType);
                String displayName = AppUtils.getFileName(this, pickedFileUri);
                this.fileNameView.setText(displayName);
                InputStream inputStream = null;
                try {
                    inputStream = this.getContentResolver().openInputStream(pickedFileUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                try {
                    // The whole file is read into memory and turned into hex text to compare its
                    // first bytes with the extension's signature. On a mismatch the name is
                    // cleared and the method returns, leaving fileBase64 and fileSizeKb unchanged;
                    // submitClaim then sends no file because the name is empty.
                    byte[] fileBytes = StreamUtils.readBytes(inputStream);
                    String hexString = ByteArrayToString(fileBytes);
                    String requiredExtension = ".".concat(this.fileExtension.toUpperCase());
                    if (!this.isValidFileSignature(hexString, requiredExtension)) {
                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                        this.fileNameView.setText("");
                        return;
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    ExtendedHoursUtil.process(inputStream);
                }
                // Images are opened a second time because the first stream has already been read
                // to its end. The bitmap is decoded, re-encoded by encodeBitmapToBase64 (which
                // sets fileSizeKb), then decoded back from Base64, so the preview and its click
                // handler show exactly the bytes that will be sent.
                if (this.fileExtension.equalsIgnoreCase("png") || this.fileExtension.equalsIgnoreCase("jpg") || this.fileExtension.equalsIgnoreCase("jpeg")) {
                    try {
                        InputStream imageStream = this.getContentResolver().openInputStream(pickedFileUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        ExtendedHoursUtil.process(imageStream);
                        this.fileBase64 = this.encodeBitmapToBase64(bitmap, this.fileExtension);
                        byte[] decodedBytes = Base64.decode(this.fileBase64, 0);
                        this.previewImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
                        this.previewLayout.setOnClickListener(new ButtonClickListener(15, this, decodedBytes));
                        this.previewLayout.setVisibility(View.VISIBLE);
                    } catch (FileNotFoundException e3) {
                        e3.printStackTrace();
                    }
                } else if (this.fileExtension.equalsIgnoreCase("docx") || this.fileExtension.equalsIgnoreCase("pdf")) {
                    if (this.fileExtension.equalsIgnoreCase("docx")) {
                        this.previewImage.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_file_docx, null));
                    } else {
                        this.previewImage.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_file_pdf, null));
                    }
                    InputStream docStream = this.getContentResolver().openInputStream(pickedFileUri);
                    byte[] fileBytes2 = StreamUtils.readBytes(docStream);
                    ExtendedHoursUtil.process(docStream);
                    this.fileSizeKb = fileBytes2.length / 1024;
                    this.fileBase64 = Base64.encodeToString(fileBytes2, 0);
                    this.previewLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e5) {
                e5.printStackTrace();
                this.fileNameView.setText("");
            }
        } else if (requestCode == 0 && resultCode == -1 && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // With no output Uri the capture intent returns only a small bitmap in the "data"
            // extra. That bitmap is what gets shown and stored. A result without extras is
            // treated as no picture.
            Bitmap capturedBitmap = (Bitmap) extras.get("data");
            this.previewImage.setImageBitmap(capturedBitmap);
            this.previewLayout.setOnClickListener(new ButtonClickListener(14, this, capturedBitmap));
            // The thumbnail is stored through AppUtils.getImageUri, and the returned Uri supplies
            // both the name (the last path segment of the Uri text) and the extension, taken from
            // its MIME type.
            Uri capturedUri = AppUtils.getImageUri(this, capturedBitmap);
            this.fileName = new File(String.valueOf(capturedUri)).getName();
            ContentResolver cr2 = this.getContentResolver();
            MimeTypeMap mime2 = MimeTypeMap.getSingleton();
            String mimeType2 = cr2.getType(capturedUri);
            this.fileExtension = mime2.getExtensionFromMimeType(mimeType2);
            String displayName2 = this.fileName.concat(".").concat(this.fileExtension);
            this.fileNameView.setText(displayName2);
            // Only JPEG output is encoded. For any other reported type the bitmap is shown, but
            // fileBase64 is not updated and the preview row's visibility is left as it was.
            if (this.fileExtension.equalsIgnoreCase("jpg") || this.fileExtension.equalsIgnoreCase("jpeg")) {
                try {
                    InputStream bStream = this.getContentResolver().openInputStream(capturedUri);
                    Bitmap bitmapB = BitmapFactory.decodeStream(bStream);
                    ExtendedHoursUtil.process(bStream);
                    this.fileBase64 = this.encodeBitmapToBase64(bitmapB, this.fileExtension);
                    this.previewLayout.setVisibility(View.VISIBLE);
                } catch (FileNotFoundException e6) {
                    e6.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Starts at 0. With no field definitions the check loop never runs and validation counts
        // as failed; then no toast matches any field and the click does nothing.
        int validCount = 0;
        int i = v.getId();
        // Clear blanks every input and resets nId to "0". The attachment, fieldValues and claimId
        // are left as they are.
        if (i == R.id.clearFormButton) {
            this.nId = "0";
            for (int j = 0; j < this.inputFields.size(); ++j) {
                ((EditText) this.inputFields.get(j)).setText("");
            }
        } else if (i == R.id.addButton) {
            // Stops at the first mandatory ("Y") field that is empty. If there is none, validCount
            // ends as 1 from the last field checked.
            for (int k = 0; k < this.fieldDefinitions.size(); ++k) {
                String fieldLabel = ((ReimbursementModel) this.fieldDefinitions.get(k)).mandatory;
                String fieldValue = ((EditText) this.inputFields.get(k)).getText().toString();
                if (fieldLabel.equals("Y") && fieldValue.equals("")) {
                    validCount = 0;
                } else {
                    validCount = 1;
                }
                if (validCount == 0) {
                    break;
                }
            }
            if (validCount == 0) {
                String showLabel = "";
                // Finds the first empty mandatory field again to name it in the toast. The local
                // names cross over: dataType holds controlType and subType holds dataType.
                // Example: controlType "T", dataType "D" and description "Bill Date" give "Please
                // select Bill Date". A combination not listed leaves the prefix empty, so only the
                // description is shown.
                for (int l = 0; l < this.fieldDefinitions.size(); ++l) {
                    String isRequired = ((ReimbursementModel) this.fieldDefinitions.get(l)).mandatory;
                    String label = ((ReimbursementModel) this.fieldDefinitions.get(l)).description;
                    String subType = ((ReimbursementModel) this.fieldDefinitions.get(l)).dataType;
                    String dataType = ((ReimbursementModel) this.fieldDefinitions.get(l)).controlType;
                    String fieldVal = ((EditText) this.inputFields.get(l)).getText().toString();
                    if (isRequired.equals("Y") && fieldVal.equals("")) {
                        if ("D".equals(dataType) && "S".equals(subType)) {
                            showLabel = "Please choose ";
                        } else if ("T".equals(dataType) && "S".equals(subType)) {
                            showLabel = "Please enter ";
                        } else if ("T".equals(dataType) && "I".equals(subType)) {
                            showLabel = "Please enter ";
                        } else if ("T".equals(dataType) && "D".equals(subType)) {
                            showLabel = "Please select ";
                        }
                        Toast.makeText(this, showLabel + label, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                return;
            }
            // The values are trimmed and stored by index, so field m's text lands in slot m, which
            // submitClaim pairs with definition m.
            for (int m = 0; m < this.inputFields.size(); ++m) {
                this.fieldValues.set(m, ((EditText) this.inputFields.get(m)).getText().toString().trim());
            }
            // Only components whose type is exactly "NON_LTA" are submitted. For any other type
            // the click ends here, after the values have been stored.
            if (!this.componentType.equals("NON_LTA")) {
                return;
            }
            this.submitClaim("save");
        } else if (i == R.id.saveButton) {
            // Same validation and copying as the add button. The only difference is the
            // "saveandadd" action, which submitClaim passes on to its response handler.
            for (int n = 0; n < this.fieldDefinitions.size(); ++n) {
                String fieldLabel = ((ReimbursementModel) this.fieldDefinitions.get(n)).mandatory;
                String fieldValue = ((EditText) this.inputFields.get(n)).getText().toString();
                if (fieldLabel.equals("Y") && fieldValue.equals("")) {
                    validCount = 0;
                } else {
                    validCount = 1;
                }
                if (validCount == 0) {
                    break;
                }
            }
            if (validCount == 0) {
                String showLabel = "";
                for (int o = 0; o < this.fieldDefinitions.size(); ++o) {
                    String isRequired = ((ReimbursementModel) this.fieldDefinitions.get(o)).mandatory;
                    String label = ((ReimbursementModel) this.fieldDefinitions.get(o)).description;
                    String subType = ((ReimbursementModel) this.fieldDefinitions.get(o)).dataType;
                    String dataType = ((ReimbursementModel) this.fieldDefinitions.get(o)).controlType;
                    String fieldVal = ((EditText) this.inputFields.get(o)).getText().toString();
                    if (isRequired.equals("Y") && fieldVal.equals("")) {
                        if ("D".equals(dataType) && "S".equals(subType)) {
                            showLabel = "Please choose ";
                        } else if ("T".equals(dataType) && "S".equals(subType)) {
                            showLabel = "Please enter ";
                        } else if ("T".equals(dataType) && "I".equals(subType)) {
                            showLabel = "Please enter ";
                        } else if ("T".equals(dataType) && "D".equals(subType)) {
                            showLabel = "Please select ";
                        }
                        Toast.makeText(this, showLabel + label, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                return;
            }
            for (int p = 0; p < this.inputFields.size(); ++p) {
                this.fieldValues.set(p, ((EditText) this.inputFields.get(p)).getText().toString().trim());
            }
            if (!this.componentType.equals("NON_LTA")) {
                return;
            }
            this.submitClaim("saveandadd");
        }
    }

    /**
     * Sets up the theme, views and session, then sends the start-up requests. The order matters:
     * the extras must be read before the claim id row, the save button and the icons are
     * configured, because those read claimId, editable, saveAddVisible and iconsTop.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        this.setContentView(R.layout.activity_reimbursement_allowance);
        this.primaryColor = ThemeUtils.getThemeColor(this, R.attr.labelColor);
        this.accentColor = ThemeUtils.getThemeColor(this, R.attr.primaryTextColor);
        ThemeUtils.getThemeColor(this, R.attr.editTextColor);
        this.textSize = ThemeUtils.getThemeSize(this, R.attr.editTextBackground);
        // The session values below come from this encrypted store. A missing key reads as an empty
        // string, except app_design_version, which defaults to "V".
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        prefsEditor = preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.companyCode = preferences.getString("COMPANYCODE", "");
        this.userId = preferences.getString("mobileUserId", "");
        this.appDesignVersion = preferences.getString("app_design_version", "V");
        // Everything read from the extras, including the ten attribute values copied into
        // attributeList, is skipped when the activity is started without extras.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.componentId = bundle.getString("componentId", "");
            // A componentId such as "12.0" becomes "12" before it is sent in any request.
            this.componentId = this.componentId.replace(".0", "");
            this.payElement = bundle.getString("payelement", "");
            this.componentType = bundle.getString("component_type", "");
            this.shortCode = bundle.getString("shortname", "");
            this.claimId = bundle.getString("claimId", "");
            // Unlike most extras here, n_id has no default, so a missing extra leaves nId null.
            this.nId = bundle.getString("n_id");
            this.attribute1 = bundle.getString("att1", "");
            this.attribute2 = bundle.getString("att2", "");
            this.attribute3 = bundle.getString("att3", "");
            this.attribute4 = bundle.getString("att4", "");
            this.attribute5 = bundle.getString("att5", "");
            this.attribute6 = bundle.getString("att6", "");
            this.attribute7 = bundle.getString("att7", "");
            this.attribute8 = bundle.getString("att8", "");
            this.attribute9 = bundle.getString("att9", "");
            this.attribute10 = bundle.getString("att10", "");
            bundle.getString("display_attributes", "");
            this.editable = bundle.getString("editable", "0");
            this.iconsTop = bundle.getString("icons_top", "0");
            this.nonLtaBack = bundle.getInt("non_lta_back");
            this.saveAddVisible = bundle.getString("saveaddbtnvisible");
            ((TextEntry) this.attributeList.get(0)).value = this.attribute1;
            ((TextEntry) this.attributeList.get(1)).value = this.attribute2;
            ((TextEntry) this.attributeList.get(2)).value = this.attribute3;
            ((TextEntry) this.attributeList.get(3)).value = this.attribute4;
            ((TextEntry) this.attributeList.get(4)).value = this.attribute5;
            ((TextEntry) this.attributeList.get(5)).value = this.attribute6;
            ((TextEntry) this.attributeList.get(6)).value = this.attribute7;
            ((TextEntry) this.attributeList.get(7)).value = this.attribute8;
            ((TextEntry) this.attributeList.get(8)).value = this.attribute9;
            ((TextEntry) this.attributeList.get(9)).value = this.attribute10;
        }
        this.claimIdLayout = (LinearLayout) this.findViewById(R.id.claimIdLayout);
        TextView claimIdLabel = (TextView) this.findViewById(R.id.claimIdLabel);
        this.claimIdField = (TextInputEditText) this.findViewById(R.id.claimIdField);
        // The claim id row is shown only for an existing claim, meaning any id other than "" or
        // "0".
        if (!this.claimId.equals("") && !this.claimId.equals("0")) {
            this.claimIdLayout.setVisibility(View.VISIBLE);
            this.claimIdField.setText(this.claimId);
        } else {
            this.claimIdLayout.setVisibility(View.GONE);
        }
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.fileNameView = (TextView) this.findViewById(R.id.fileNameText);
        this.previewImage = (ImageView) this.findViewById(R.id.imgFile);
        this.cameraIcon = (ImageView) this.findViewById(R.id.cameraIcon);
        this.deleteIcon = (ImageView) this.findViewById(R.id.deleteIcon);
        // One listener class serves deleteIcon, the toolbar navigation, addPhotoIcon, the attach
        // row, cameraIcon and the home icon, each with its own mode number from 0 to 5.
        this.deleteIcon.setOnClickListener(new ReimbursementButtonClickListener(this, 0));
        this.formContainer = (LinearLayout) this.findViewById(R.id.formContainer);
        this.toolbar.setNavigationOnClickListener(new ReimbursementButtonClickListener(this, 1));
        ((TextView) this.findViewById(R.id.titleText)).setText(this.payElement);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        ArrayList unusedList = new ArrayList();
        dateTargetField = new EditText(this);
        this.hiddenEditText = new EditText(this);
        RelativeLayout linearLayoutMain = (RelativeLayout) this.findViewById(R.id.mainLayout);
        ScrollView listViewHost = (ScrollView) this.findViewById(R.id.scrollContainer);
        // A vertical LinearLayout (orientation 1) is created in code and placed in formContainer.
        // It fills the width and wraps its height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT).
        this.formLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(-1, -2);
        this.formLayout.setLayoutParams(wrapParams);
        this.formLayout.setOrientation(1);
        this.formContainer.addView(this.formLayout);
        this.fileRowLayout = (LinearLayout) this.findViewById(R.id.uploadLayout);
        this.previewLayout = (LinearLayout) this.findViewById(R.id.filePreviewLayout);
        this.addPhotoIcon = (ImageView) this.findViewById(R.id.iv_attachment_save);
        this.addPhotoIcon.setOnClickListener(new ReimbursementButtonClickListener(this, 2));
        ((LinearLayout) this.findViewById(R.id.attachLayout)).setOnClickListener(new ReimbursementButtonClickListener(this, 3));
        this.addButton = (Button) this.findViewById(R.id.addButton);
        this.addButton.setOnClickListener(this);
        this.saveButton = (Button) this.findViewById(R.id.saveButton);
        // Hidden by default and shown only when editable is "1" and saveaddbtnvisible is "true";
        // any other combination keeps it hidden.
        this.saveButton.setVisibility(View.GONE);
        this.saveButton.setOnClickListener(this);
        if (this.editable.equals("1") && this.saveAddVisible.equals("false")) {
            this.saveButton.setVisibility(View.GONE);
        } else if (this.editable.equals("1") && this.saveAddVisible.equals("true")) {
            this.saveButton.setVisibility(View.VISIBLE);
        }
        this.clearButton = (Button) this.findViewById(R.id.clearFormButton);
        this.clearButton.setOnClickListener(this);
        // Ten slots, matching the ten S_ATTRIBUTE columns, so onClick can call set(m) without
        // growing the list.
        for (int i = 0; i < 10; ++i) {
            this.fieldValues.add(i, "");
        }
        this.cameraIcon.setOnClickListener(new ReimbursementButtonClickListener(this, 4));
        this.fileRowLayout.setVisibility(View.GONE);
        // icons_top "1" hides the camera and delete icons and "0", the default, shows them. Any
        // other value leaves the layout's own visibility.
        if (this.iconsTop.equals("1")) {
            this.cameraIcon.setVisibility(View.GONE);
            this.deleteIcon.setVisibility(View.GONE);
        } else if (this.iconsTop.equals("0")) {
            this.cameraIcon.setVisibility(View.VISIBLE);
            this.deleteIcon.setVisibility(View.VISIBLE);
        }
        // Two requests are sent at start: moduleId "2", handled in mode 1, and moduleId "1" for
        // this claim and component, handled in mode 3.
        String fullUrl = AppConstants.baseUrl + AppConstants.apiPath;
        this.getResources().getString(R.string.empty_json);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("moduleId", "2");
            requestJson.accumulate("empId", this.employeeId);
            requestJson.accumulate("companyId", this.companyId);
            requestJson.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(fullUrl, requestJson, new ReimbursementResponseHandler3(this, 0x1));
        ImageView backArrow = (ImageView) this.findViewById(R.id.homeIcon);
        backArrow.setOnClickListener(new ReimbursementButtonClickListener(this, 5));
        this.getResources().getString(R.string.empty_json);
        String fullUrl2 = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject requestJson2 = new JSONObject();
        try {
            requestJson2.accumulate("moduleId", "1");
            requestJson2.accumulate("empId", this.employeeId);
            requestJson2.accumulate("companyId", this.companyId);
            // These three use put rather than accumulate. In org.json, put with a null value
            // removes the key instead of storing null, so any of these dates that is still null is
            // left out of the request.
            requestJson2.put("payDate", this.payDate);
            requestJson2.put("fromDate", this.fromDate);
            requestJson2.put("toDate", this.toDate);
            requestJson2.accumulate("claimId", this.claimId);
            requestJson2.accumulate("componentId", this.componentId);
            requestJson2.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        new ApiClient(this).postPinChange(fullUrl2, requestJson2, new ReimbursementResponseHandler3(this, 0x3));
    }

    /**
     * Each request code maps to one flow: 0x258 resumes a photo or library action, 0x25d starts a
     * download, and 0x25e is passed on to the attachment adapter.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0x258 covers both the photo and the library requests from requestPermissions2. The
        // action in pendingAction resumes only when the map holds 0 (granted) for both storage and
        // camera; otherwise a dialog reports the denial.
        if (requestCode == 0x258) {
            if (requestCode == 0x258) {
                HashMap permissionMap = new HashMap();
                UiHelper.putTwoEntries(0, permissionMap, "android.permission.WRITE_EXTERNAL_STORAGE", 0, "android.permission.CAMERA");
                // The helper stores the grant result and returns the next index.
                for (int i = 0; i < permissions.length; ) {
                    String perm = permissions[i];
                    i = ScreenSteps.recordPermissionResult(grantResults[i], permissionMap, perm, i, 1);
                }
                if (((Integer) permissionMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0 && ((Integer) permissionMap.get("android.permission.CAMERA")).intValue() == 0) {
                    this.proceedWithPermission(this.pendingAction);
                } else {
                    AlertDialog.Builder deniedDialog = new AlertDialog.Builder(this);
                    deniedDialog.setCancelable(true);
                    deniedDialog.setTitle("Permission");
                    deniedDialog.setMessage("permissions denied");
                    deniedDialog.setInverseBackgroundForced(true);
                    deniedDialog.setPositiveButton("OK", new DismissDialogOnClickListener(2));
                    AlertDialog alert = deniedDialog.create();
                    alert.show();
                }
            }
        } else if (requestCode == 0x25d) {
            // This is SaveFile's request code, and the attachment download starts as soon as this
            // result arrives.
            this.downloadAttachment();
        } else {
            SharedPreferences attachPreferences = AttachmentAdapter.pref;
            // Code 0x25e belongs to permissionHelper, the AttachmentAdapter, which handles its own
            // result.
            if (requestCode == 0x25e) {
                this.permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Runs the pending action once its permissions are held: the camera capture intent for "Take
     * Photo", the file picker for "Choose from Library". Without the permissions it asks again
     * through requestPermissions2. The inner checks compare with pendingAction, so actionType
     * "Take Photo" with pendingAction "Choose from Library" opens the picker.
     */
    public final void proceedWithPermission(String actionType) {
        if (actionType.equals("Take Photo")) {
            if (this.checkPermission(actionType)) {
                if (!this.pendingAction.equals("Take Photo")) {
                    if (this.pendingAction.equals("Choose from Library")) {
                        this.openFilePicker();
                    }
                    return;
                }
                // Request code 0 matches the camera branch of onActivityResult.
                this.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
                return;
            }
            this.requestPermissions2(actionType);
        } else if (actionType.equals("Choose from Library")) {
            if (this.checkPermission(actionType)) {
                if (!this.pendingAction.equals("Choose from Library")) {
                    return;
                }
                this.openFilePicker();
                return;
            }
            this.requestPermissions2(actionType);
        }
    }

    // Compares the file's leading bytes (as hex) with the known signature for the extension.
    public final boolean isValidFileSignature(String hexSignature, String requiredExtension) {
        // Only these five extensions pass, and the comparison is exact. The caller must pass a
        // leading dot and upper case, as onActivityResult does by prefixing "." to the upper-cased
        // extension.
        String[] allowedExtensions = new String[]{".PDF", ".PNG", ".JPG", ".DOCX", ".JPEG"};
        boolean isAllowed = Arrays.asList(allowedExtensions).contains(requiredExtension);
        if (!isAllowed) {
            return false;
        }
        // Each case compares a prefix of the hex text. Every byte takes three characters ("XX-"),
        // so n bytes need 3n-1 characters without the last dash: substring(0, 17) covers six
        // bytes, (0, 23) eight, (0, 11) four and (0, 5) two. A file shorter than the prefix makes
        // substring throw StringIndexOutOfBoundsException.
        switch (requiredExtension) {
            case ".PNG": {
                return hexSignature.substring(0, 17).equals("89-50-4E-47-0D-0A");
            }
            case ".JPEG":
            case ".JPG": {
                return hexSignature.substring(0, 5).equals("FF-D8");
            }
            case ".DOC":
            case ".XLS": {
                return hexSignature.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
            }
            case ".DOCX":
            case ".XLSX": {
                return hexSignature.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
            }
            case ".GIF": {
                return hexSignature.substring(0, 17).equals("47-49-46-38-39-61");
            }
            case ".PDF": {
                return hexSignature.substring(0, 11).equals("25-50-44-46");
            }
            default:
                return false;
        }
    }

    /**
     * Writes each byte as two upper-case hex digits followed by a dash. %02X prints a byte's
     * unsigned value, so {0x0A, (byte) 0xFF} gives "0A-FF-", trailing dash included. The capacity
     * of two characters per byte is only a starting size; the builder grows to three per byte.
     */
    public static String ByteArrayToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte byt : bytes) {
            sb.append(String.format("%02X-", byt));
        }
        return sb.toString();
    }

    /**
     * Reports whether the permissions an action needs are held. On API 33 and above that is
     * READ_MEDIA_IMAGES, below it WRITE_EXTERNAL_STORAGE, with CAMERA added for "Take Photo" in
     * both cases. Any other action string returns false.
     */
    public final boolean checkPermission(String actionType) {
        boolean hasReadMedia;
        boolean hasCamera;
        boolean hasStorage;
        if (actionType.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasReadMedia = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0;
                hasCamera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
                return hasReadMedia && hasCamera;
            }
            hasCamera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
            hasStorage = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            return hasCamera == true && hasStorage == true;
        }
        if (actionType.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasReadMedia = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0;
            } else {
                hasReadMedia = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            }
        } else if (actionType.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasReadMedia = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0;
            } else {
                hasReadMedia = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            }
        } else {
            hasReadMedia = false;
        }
        return hasReadMedia;
    }

    /**
     * A date dialog bound to one EditText by view id in the host activity. It opens on the date
     * already in that field and writes the picked date back as dd/MM/yyyy.
     */
    @SuppressLint(value={"ValidFragment"})
    public static class DatePickerFragment
            extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        // The view id of the target EditText. The field is looked up in the activity each time
        // rather than kept as a reference.
        int id;

        public DatePickerFragment(int id) {
            this.id = id;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            dateTargetField = (EditText) this.getActivity().findViewById(this.id);
            String dateString = dateTargetField.getText().toString();
            int year = 0;
            int month = 0;
            int day = 0;
            // An empty field or unparseable text opens on today.
            // Calendar months are 0-based.
            if (dateString.equals("")) {
                // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
                year = calendar.get(1);
                month = calendar.get(2);
                day = calendar.get(5);
            } else {
                // Parses with the same dd/MM/yyyy pattern that onDateSet writes, so a date set by
                // this dialog reopens on that same date.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                try {
                    Date date = sdf.parse(dateString);
                    Calendar calObj = Calendar.getInstance();
                    calObj.setTime(date);
                    year = calObj.get(1);
                    month = calObj.get(2);
                    day = calObj.get(5);
                } catch (ParseException e) {
                    e.printStackTrace();
                    year = calendar.get(1);
                    month = calendar.get(2);
                    day = calendar.get(5);
                }
            }
            DatePickerDialog picker = new DatePickerDialog(this.getActivity(), this, year, month, day);
            // The maximum is one second before now, so today can still be picked but no later day
            // can.
            picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000L);
            TextView dateTitle = new TextView(this.getActivity());
            ExtendedHoursUtils.setLayoutSize(-2, -2, dateTitle);
            dateTitle.setPadding(20, 20, 20, 20);
            // Gravity 17 is CENTER and text size unit 1 is dip, so the title is centred at 20dp.
            dateTitle.setGravity(17);
            dateTitle.setTextSize(1, 20.0f);
            dateTitle.setText(this.getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", dateTitle, "#FFD2DAA7", picker, 393216);
            picker.setTitle(this.getString(R.string.select_date));
            return picker;
        }

        // Calendar.getInstance keeps the current time of day, but only the date part is set and
        // only the date is formatted. Example: day 5 of month index 2 is written as "05/03/"
        // followed by the year.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            Calendar cal = Calendar.getInstance();
            cal.set(selectedYear, selectedMonth, selectedDay);
            // The field is fetched again by id so the text reaches the field that opened this
            // dialog, even if another picker has since changed the static reference.
            dateTargetField = (EditText) this.getActivity().findViewById(this.id);
            dateTargetField.setText(dateFormat.format(cal.getTime()));
        }
    }

}
