package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask;

import app.adapters.AttachmentAdapter;
import savedAttachmentList.AttachmentItem;
import app.boxes.AppUtils;
import app.cache.JourneyItem;
import streams.StreamUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import reimbursement.JourneyAdapter;
import app.insurance.response.ButtonClickListener;
import app.cache.ReimbursementModel;
import cache.UploadSizeRecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementIndividualActvity extends BaseActivity implements DependentSelectionListener {

    /**
     * These journey inputs are filled from the launch extras in onCreate and read back as text by
     * submitReimbursement at the moment of submitting, so whatever the user typed last is what
     * gets sent.
     */
    public TextInputEditText originField;
    public TextInputEditText destinationField;
    public TextInputEditText distanceField;
    public TextInputEditText entitlementYearField;
    public TextInputEditText totalSpentField;
    /**
     * Static so the static DatePickerFragment can write the picked date into it and
     * DatePickerFragments can read it as its lower bound; it refers to the view of whichever
     * instance ran onCreate last.
     */
    public static TextInputEditText fromDateField;
    public DialogFragment mDatePickerFragment;
    /**
     * Static for the same reason as fromDateField; DatePickerFragments writes its picked date here
     * and submitReimbursement reads it.
     */
    public static TextInputEditText toDateField;
    public TextInputEditText travelModeField;
    public ListView attachmentList;
    public Dialog dialog;

    public String toDateString;
    /**
     * Assigned in onCreate as dd/MM/yyyy with the US locale and used by both fragments' onDateSet,
     * so picking a date relies on onCreate having run first.
     */
    public static SimpleDateFormat dateFormat;
    /**
     * onCreate gives this list ten empty strings at indices 0 through 9.
     */
    public final ArrayList rowValues = UiHelper.createArrayList();

    public String companyId, employeeId, sessionKey, companyCode, userId, appDesignVersion;
    public final ArrayList<String> customList = UiHelper.createArrayList();

    public String componentId = "";
    /**
     * An empty claimId or travelId is sent by submitReimbursement as the number 0; any other value
     * is sent as the text it arrived as.
     */
    public String claimId = "";
    public String travelId = "";
    public String journeyId = "";
    public String yearOfEntitlement = "";
    public String payDate;
    /**
     * Compared with "true" and "false"; onCreate defaults it to "false" when extras exist, and it
     * changes addButton only while editableFlag is "1".
     */
    public String saveaddbtnvisible = "";
    /**
     * Holds the display name of a picked document, or the last path segment of the saved camera
     * image's Uri; submitReimbursement sends it without its last extension.
     */
    public String selectedFileName = "";
    /**
     * Derived from the content's MIME type rather than from the file name; it selects the
     * signature check, the encoding path and the "fileExtension" value sent.
     */
    public String fileExt = "";

    public final ArrayList<String> neededPermissions = new ArrayList<>();
    public Button doneButton;
    public String journeyValue;
    public Button addButton;
    public String imageSourceValue;
    public AttachmentAdapter attachmentAdapter;
    public ListView listView;
    public String fromPeriod = "";
    public String toPeriod = "";

    /**
     * Request code for the "SaveFile" system dialog below API 33; onRequestPermissionsResult
     * answers it by calling downloadFile.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 605;

    public LinearLayout previewLayout;
    public String claimDescription;
    public String claimStatus;
    public LinearLayout pickerLayout;

    public Button attachButton;
    public static SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Whole kilobytes, truncated by integer division (2047 bytes gives 1), written by each
     * encoding path and compared with maxFileSize before a submit that carries a file.
     */
    public long fileSize;
    /**
     * For images this is Base64 of freshly recompressed pixels; for PDF and DOCX it is Base64 of
     * the original bytes.
     */
    public String encodedFile;
    public final ArrayList pendingFiles = new ArrayList();
    /**
     * Copied from the file-name label at submit time; an empty label sends the claim without the
     * "Files" array.
     */
    public String fileLabelText = "";
    /**
     * fileExtension, fileId and downloadFileName are set together by onDependentSelected and read
     * by downloadFile, including when downloadFile runs later from a permission result.
     */
    public String fileExtension;
    public String fileId;
    public String downloadFileName;
    public ImageView previewImage;
    public TextView selectedFileNameView;
    public TextView titleTextView;
    public final ArrayList uploadQueue = new ArrayList();

    public final ArrayList downloadQueue = new ArrayList();
    /**
     * A fileSize above this value makes submitReimbursement show a toast and post nothing.
     */
    public long maxFileSize;

    public final ArrayList journeyRows = UiHelper.createArrayList();

    public String fromDateString;
    public String periodDescription;

    public JourneyItem[] journeyItems;
    public AttachmentItem[] attachmentItems;
    public final ArrayList<JourneyItem> selectedAttachments = new ArrayList<>();
    public final ArrayList<AttachmentItem> choiceList = new ArrayList<>();
    public final ArrayList<UploadSizeRecord> allowedSizeList = new ArrayList<>();
    /** The pay periods of module 19; fromDate and toDate keep the last one's dates. */
    public final ArrayList<ReimbursementModel> emptyList = new ArrayList<>();
    public String fromDate;
    public String toDate;
    /**
     * Read with Bundle.getInt, so a missing "non_lta_back" extra gives 0.
     */
    public int nonLtaBack;
    public JourneyAdapter requestHelper;
    public AlertDialog.Builder alertBuilder;
    public String origin = "";
    public String destination = "";
    public String distance = "";
    public String spentAmount;
    public String travelMode = "";
    /**
     * Copied from the "journey" extra and sent as N_JOURNEY in the journey entry.
     */
    public String journeyData;
    /**
     * "1" hides the back and home icons, "0" shows them; any other value, including null when
     * there are no extras, leaves the layout's visibility.
     */
    public String iconsTop;
    /**
     * "1" makes the inputs focusable and shows the done and attach buttons, "0" locks them; the
     * initial "" (no extras) matches neither, so layout defaults stay.
     */
    public String editableFlag = "";

    /**
     * Request code for the camera and library dialogs below API 33; its result is judged on both
     * WRITE_EXTERNAL_STORAGE and CAMERA.
     */
    private static final int STORAGE_PERMISSION_CODE = 601;

    /**
     * Registered in field initializers because activity-result registration has to happen before
     * the activity reaches STARTED; each launcher asks for one permission and its callback object
     * receives the grant result.
     */
    public final ActivityResultLauncher<String> readStoragePermissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ApiResponseCallback(8, this));
    /**
     * On API 33 and above the "SaveFile" path launches this one with READ_MEDIA_IMAGES, so
     * DispatchHandler, not ApiResponseCallback, gets that result.
     */
    public final ActivityResultLauncher<String> writeStoragePermissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new DispatchHandler(8, this));
    /**
     * Launched only on API 33 and above, and only when READ_MEDIA_IMAGES is already granted while
     * CAMERA is not.
     */
    public final ActivityResultLauncher<String> cameraRequest = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(8, this));

    /**
     * Filled from the "shortname" extra and sent as shortCode in module 14.
     */
    public String shortCode = "";

    public Toolbar toolbar;

    public ImageView backIcon, homeIcon, attachIcon;

    /**
     * Builds the module 14 body from the current view contents and posts it. The journey array
     * always holds exactly one entry. A "Files" array is added only when the file-name label is
     * non-empty, and then only if fileSize does not exceed maxFileSize; otherwise a toast is shown
     * and nothing is posted. IndividualApiResponseHandler receives s with mode 0 for a
     * journey-only post and mode 1 for a post carrying the file.
     */
    public static void submitReimbursement(ReimbursementIndividualActvity activity, String s) {
        // Drops only the last extension, and only when the dot is not the first character.
        // "a.b.pdf" becomes "a.b", while ".pdf" is left as it is. The extension travels separately
        // in "fileExtension". selectedFileName itself is kept, so a second submit sends the same name.
        String fileName = activity.selectedFileName;
        if (fileName.indexOf(".")>0) {
            fileName=fileName.substring(0,fileName.lastIndexOf("."));
        }

        // The label, not encodedFile, picks the branch below; onActivityResult clears the label
        // when a picked file fails its check, so such a submit goes without "Files" even if an
        // earlier encodedFile is still set.
        activity.fileLabelText=activity.selectedFileNameView.getText().toString();
        String origin=activity.originField.getText().toString();
        String destination=activity.destinationField.getText().toString();
        String distance=activity.distanceField.getText().toString();
        activity.yearOfEntitlement=activity.entitlementYearField.getText().toString();
        String totalAmount=activity.totalSpentField.getText().toString();
        activity.fromDateString=fromDateField.getText().toString();
        activity.toDateString=toDateField.getText().toString();

        JSONArray  journeyArray = new JSONArray();
        JSONArray  filesArray = new JSONArray();
        JSONObject journeyObject1 = new JSONObject();

        try {
            journeyObject1.put("N_JOURNEY_ID",activity.journeyId);
            journeyObject1.put("VC_PLACE_OF_ORGIN",origin);
            journeyObject1.put("VC_PLACE_OF_DESTINATION",destination);
            journeyObject1.put("N_DISTANCE",distance);
            journeyObject1.put("N_JOURNEY",activity.journeyData);
            // The single journey entry always carries N_APPLICABLE "0" and C_CHECKED "Y";
            // N_JOURNEY_ID comes from the "journeyid" extra.
            journeyObject1.put("N_APPLICABLE","0");
            journeyObject1.put("N_TOTAL_SPENT",totalAmount);
            journeyObject1.put("C_CHECKED","Y");
            journeyArray.put(journeyObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject journeyObject2 = new JSONObject();

        try {
            journeyObject2.put("slno",1);
            journeyObject2.put("fileName",fileName);
            journeyObject2.put("fileExtension",activity.fileExt);
            journeyObject2.put("fileSize",activity.fileSize);
            // encodedFile and fileSize are the values left by the most recent successful encode,
            // not recomputed here.
            journeyObject2.put("file",activity.encodedFile);

            filesArray.put(journeyObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both branches post to the same path; they differ only in the "Files" key, the size check
        // and the handler mode.
        String urllLeave = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject holidayObject = new JSONObject();

        // The two branches repeat the same keys in the same order, so a change to one body needs
        // the same change in the other.
        if (activity.fileLabelText.equals("")) {
            try {
                holidayObject.put("moduleId", "14");
                holidayObject.put("empId", activity.employeeId);
                holidayObject.put("companyId", activity.companyId);
                holidayObject.put("companyCode", activity.companyCode);
                holidayObject.put("periodDescription", activity.periodDescription);
                holidayObject.put("componentId", activity.componentId);
                holidayObject.put("shortCode", activity.shortCode);
                holidayObject.put("userId", activity.userId);
                holidayObject.put("YearofEntitlement", activity.yearOfEntitlement);
                holidayObject.put("SessionKey",activity.sessionKey);

                // For example claimId "57" is sent as the string "57", while an empty claimId is
                // sent as the integer 0.
                if (activity.claimId.equals("")) {
                    holidayObject.put("claimId", 0);
                } else {
                    holidayObject.put("claimId", activity.claimId);
                }
                if (activity.travelId.equals("")) {
                    holidayObject.put("travelId", 0);
                } else {
                    holidayObject.put("travelId", activity.travelId);
                }

                holidayObject.put("payDate", activity.payDate);

                holidayObject.put("fromDate",activity.fromDateString);
                holidayObject.put("toDate", activity.toDateString);
                holidayObject.put("Journey", journeyArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(activity);
            apiClient.postPinChange(urllLeave, holidayObject, new IndividualApiResponseHandler(activity, s,0));
        }else {
            // With fileSize 2100 and maxFileSize 2048 the toast is shown and no request is made;
            // the fields and the attachment stay as they are so the user can pick a smaller file.
            if (activity.fileSize > activity.maxFileSize) {
                Toast.makeText(activity,"File size limit exceed",Toast.LENGTH_LONG).show();
            }
            else {
                try {
                    holidayObject.put("moduleId", "14");
                    holidayObject.put("empId", activity.employeeId);
                    holidayObject.put("companyId", activity.companyId);
                    holidayObject.put("companyCode", activity.companyCode);
                    holidayObject.put("periodDescription", activity.periodDescription);
                    holidayObject.put("componentId", activity.componentId);
                    holidayObject.put("shortCode", activity.shortCode);
                    holidayObject.put("userId", activity.userId);
                    holidayObject.put("YearofEntitlement", activity.yearOfEntitlement);
                    holidayObject.put("SessionKey", activity.sessionKey);
                    if (activity.claimId.equals("")) {
                        holidayObject.put("claimId", 0);
                    } else {
                        holidayObject.put("claimId", activity.claimId);
                    }
                    if (activity.travelId.equals("")) {
                        holidayObject.put("travelId", 0);
                    } else {
                        holidayObject.put("travelId", activity.travelId);
                    }

                    holidayObject.put("payDate", activity.payDate);

                    holidayObject.put("fromDate", activity.fromDateString);
                    holidayObject.put("toDate", activity.toDateString);
                    holidayObject.put("Journey", journeyArray);
                    holidayObject.put("Files", filesArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient apiClient = new ApiClient(activity);
                apiClient.postPinChange(urllLeave, holidayObject, new IndividualApiResponseHandler(activity, s, 1));
            }
        }
    }

    /**
     * Runs OpenFileTask with mode 10 on a new plain thread, off the main thread, so anything it
     * does to views has to be posted back to the main thread.
     */
    public static void startFileUpload(ReimbursementIndividualActvity activity, File file) {
        new Thread(new OpenFileTask(10, activity, file)).start();
    }

    /**
     * Posts module 17 with nId "0" and hands the reply to ReimbursementResponseHandler4 with mode
     * 0; it reads employeeId, companyId and sessionKey, so it needs onCreate to have loaded them.
     */
    public static void fetchUnreadCount(ReimbursementIndividualActvity activity) {
        activity.getResources().getString(R.string.PreLoader);
        String baseUrl = AppConstants.baseUrl+ AppConstants.apiPath;

        JSONObject jsonObject = new JSONObject();
        try {

            // accumulate on a new key behaves like put; calling it twice with the same key would
            // turn the value into a JSON array.
            jsonObject.accumulate("moduleId", "17");
            jsonObject.accumulate("empId", activity.employeeId);
            jsonObject.accumulate("companyId", activity.companyId);
            jsonObject.accumulate("nId", "0");
            jsonObject.accumulate("SessionKey",activity.sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(activity);
        apiClient.postPinChange(baseUrl, jsonObject, new ReimbursementResponseHandler4(activity, 0));
    }

    public final void openFilePicker() {

        Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimetypes = {"image/jpeg", "application/pdf", "image/png","application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        chooseFile.setType("*/*");
        chooseFile.setAction(Intent.ACTION_GET_CONTENT);
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        chooseFile = Intent.createChooser(chooseFile, "Select File");
        // Request code 1 routes the result to the first branch of onActivityResult, where the
        // signature check rejects types outside the four listed.
        startActivityForResult(chooseFile, 1);
    }

    /**
     * Called when an attachment download is requested.
     */
    @Override
    public final void onDependentSelected(String fileExt, String fileId ,String fileName){
        // Stored before the permission check so the deferred download started from
        // onRequestPermissionsResult (code 605) reads the same extension, id and name; with
        // permission already granted the download starts at once.
        fileExtension = fileExt;
        this.fileId = fileId;
        downloadFileName = fileName;
        if(!checkPermission("SaveFile")){
            requestPermissionsFor("SaveFile");
        }else {
            downloadFile();
        }
    }

    /**
     * Adds the permission to the list when it is not granted.
     */
    public final boolean collectMissingPermissions(String permission, ArrayList<String> deniedPermissions) {

        // true means either granted or a rationale should be shown, so callers treat false as
        // denied with no rationale; the list is filled whatever is returned, and only the list
        // decides whether requestPermissionsFor opens a dialog.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            // Add permission to missing list
            deniedPermissions.add(permission);

            /*
             * shouldShowRequestPermissionRationale returns:
             * true → permission previously denied
             * false → either first time OR "Don't ask again"
             */
            return shouldShowRequestPermissionRationale(permission);

        } else {

            // Permission already granted
            return true;

        }
    }

    /**
     * Only "png" (any case) keeps PNG; every other extension, including "jpg" and "jpeg", is
     * recompressed as JPEG at quality 100, so the bytes sent are a new compression of the decoded
     * pixels, not the original file. As a side effect it sets fileSize.
     */
    public final String encodeBitmapToBase64(Bitmap bitmap, String fileExt) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compress the bitmap in the format matching the extension

        if (fileExt.equalsIgnoreCase("png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // For example 150000 compressed bytes give fileSize 146.
        fileSize = byteArray.length/1024;

        // Base64.DEFAULT inserts line breaks into the output; Base64.decode with DEFAULT accepts
        // them, as the preview step in onActivityResult relies on.
        return android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
    }

    /**
     * Requests the selected attachment from the server.
     * Images are handled with mode 0, PDF and DOCX files with mode 1.
     */
    public final void downloadFile() {

        // Extensions compare case-insensitively; any value other than jpg, jpeg, png, pdf or docx
        // makes this method send nothing.
        if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("png")) {

            final String lFileId=fileId;
            final String lfileName= downloadFileName;
            String baseUrl = AppConstants.baseUrl + AppConstants.fileFetchPath;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("fileId", lFileId);
                jsonObject.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(ReimbursementIndividualActvity.this);
            // The handler receives the file name and mode 0 for images; the PDF and DOCX branch
            // below differs only in mode 1.
            apiClient.postDialogRequest(baseUrl, jsonObject, new AttachmentResponseHandler(ReimbursementIndividualActvity.this, lfileName,0));

        }
        else if (fileExtension.equalsIgnoreCase("pdf")||fileExtension.equalsIgnoreCase("docx")) {

            final String lFileId=fileId;
            final String lfileName= downloadFileName;
            String baseUrl = AppConstants.baseUrl + AppConstants.fileFetchPath;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("fileId", lFileId);
                jsonObject.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(ReimbursementIndividualActvity.this);
            apiClient.postDialogRequest(baseUrl, jsonObject, new AttachmentResponseHandler(ReimbursementIndividualActvity.this, lfileName,1));
        }
    }

    /**
     * PERMISSION REQUEST HANDLER
     * ========================================================
     * Only missing permissions are requested, all in a single system dialog.
     *
     * Android < 13 → Storage permissions
     * Android >= 13 → Media image permissions
     */
    public final void requestPermissionsFor(String permissionType) {
        // Below API 33 it gathers every missing permission into one requestPermissions call: write
        // storage plus camera for "Take Photo", write storage alone for the other two types. "Take
        // Photo" and "Choose from Library" use code 601, "SaveFile" uses 605. From API 33 on it
        // hands over to requestMediaPermission. If nothing is missing no dialog opens and no
        // result callback follows, so both callers call this only after checkPermission returned
        // false. An unknown type does nothing.
        final String lPermissionType = permissionType;
        ArrayList<String> missingPermissionNames = new ArrayList<>();
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        if (lPermissionType.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){

                /* STORAGE */
                if (!collectMissingPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsToRequest))
                    missingPermissionNames.add("Write External Storage");

                /* CAMERA */
                if (!collectMissingPermissions(Manifest.permission.CAMERA, permissionsToRequest))
                    missingPermissionNames.add("Camera");

                // Code 601 makes onRequestPermissionsResult judge storage and camera together,
                // counting any permission absent from the request as granted.
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(
                            permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            STORAGE_PERMISSION_CODE
                    );
                    return;
                }

            }else {
                // From API 33 on permissions are asked one at a time through the launchers, whose
                // callbacks take over instead of onRequestPermissionsResult.
                requestMediaPermission( lPermissionType);
            }
        } else if (lPermissionType.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                /* STORAGE */

                if (!collectMissingPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsToRequest))
                    missingPermissionNames.add("Write External Storage");

                if (permissionsToRequest.size() > 0) {
                    requestPermissions(
                            permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            STORAGE_PERMISSION_CODE
                    );
                    return;
                }
            }else {
                requestMediaPermission( lPermissionType);
            }

        } else if (lPermissionType.equals("SaveFile")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                /* STORAGE */

                if (!collectMissingPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsToRequest))
                    missingPermissionNames.add("Write External Storage");

                if (permissionsToRequest.size() > 0) {
                    // Code 605 sends the result to the branch that calls downloadFile.
                    requestPermissions(
                            permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            REQUEST_EXTERNAL_STORAGE
                    );
                    return;
                }
            }else {
                requestMediaPermission( lPermissionType);
            }

        }
    }

    /**
     * Does nothing below API 33. Each call launches at most one permission request, and what
     * follows the grant is up to the launcher's callback object.
     */
    public final void requestMediaPermission(String permissionType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionType.equals("Take Photo")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return;
                }

                // READ_MEDIA_IMAGES is requested first; CAMERA is requested only on a later call,
                // once READ_MEDIA_IMAGES is already granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        cameraRequest.launch(
                                Manifest.permission.CAMERA);
                    }

                } else {

                    readStoragePermissionRequest.launch(
                            Manifest.permission.READ_MEDIA_IMAGES);
                }

            }else if (permissionType.equals("Choose from Library")) {

                // When READ_MEDIA_IMAGES is granted this method does nothing; opening the picker
                // stays with handlePhotoSource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {

                } else {

                    readStoragePermissionRequest.launch(
                            Manifest.permission.READ_MEDIA_IMAGES);
                }

            }else if (permissionType.equals("SaveFile")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {

                } else {

                    // Uses the write-storage launcher, so the DispatchHandler callback receives
                    // this grant result.
                    writeStoragePermissionRequest.launch(
                            Manifest.permission.READ_MEDIA_IMAGES);
                }

            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from openFilePicker; code 0 in the next branch comes from the
        // camera intent in handlePhotoSource.
        if ((requestCode == 1 && resultCode == RESULT_OK)) {
            Uri chooseFile = data.getData();
            try
            {

                String convertString=String.valueOf(chooseFile);
                // The name from AppUtils.getFileName is shown in the label and later trimmed of
                // its extension by submitReimbursement.
                selectedFileName = AppUtils.getFileName(this, chooseFile);
                File file = new File(convertString);
                String path = file.getAbsolutePath();
                ContentResolver cr = getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // The extension comes from the MIME type, e.g. "application/pdf" gives "pdf"; a
                // type MimeTypeMap does not know gives null, and the toUpperCase below then throws
                // into the outer catch, which clears the label.
                fileExt = mime.getExtensionFromMimeType(cr.getType(chooseFile));
                String displayName = AppUtils.getFileName(this,chooseFile);
                selectedFileNameView.setText(displayName);
                InputStream inputStream;
                try {
                    // Open an input stream from the file Uri
                    inputStream = getContentResolver().openInputStream(chooseFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    inputStream = null;
                }

                ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

                // The inner catch only covers IOException; a file shorter than the compared
                // signature makes substring throw, and that reaches the outer catch, which clears
                // the label as well.
                try {
                    // Read the content and check its signature against the extension
                    byte[] fileBytes = StreamUtils.readBytes(inputStream);
                    // Reads the whole file into memory to compare its leading bytes with the
                    // signature expected for the extension. On a mismatch the label is cleared and
                    // the method returns before encodedFile or the preview is updated.
                    if (!isValidFileSignature(ByteArrayToString(fileBytes),"." + fileExt.toUpperCase())){
                        selectedFileNameView.setText("");
                        Toast.makeText(this,"Please Select Valid File",Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs before the early return above completes, so the
                    // stream is closed on both the rejected and the accepted path.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

                // Images are opened a second time and decoded to a Bitmap, so what gets encoded is
                // the decoded pixels rather than the file's bytes.
                if (fileExt.equalsIgnoreCase("png")||fileExt.equalsIgnoreCase("jpg")||fileExt.equalsIgnoreCase("jpeg")) {

                    InputStream imageStream = getContentResolver().openInputStream(chooseFile);
                    Bitmap bitmap1 = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // fileSize is set inside encodeBitmapToBase64 from the recompressed size,
                    // which can differ from the size of the picked file.
                    encodedFile=encodeBitmapToBase64(bitmap1, fileExt);
                    // Decoding the just-encoded string means the preview shows exactly what would
                    // be uploaded; the same bytes go to the preview click listener with mode 18.
                    byte[] bytes = Base64.decode(encodedFile, Base64.DEFAULT);
                    bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    previewImage.setImageBitmap(bitmap1);
                    previewLayout.setOnClickListener(new ButtonClickListener(18, this, bytes));
                    previewLayout.setVisibility(View.VISIBLE);

                }else if (fileExt.equalsIgnoreCase("docx")||fileExt.equalsIgnoreCase("pdf")){
                    if (fileExt.equalsIgnoreCase("docx")) {
                        previewImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_file_in, null));
                    }else {
                        previewImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pdf2, null));
                    }
                    InputStream fileStream = getContentResolver().openInputStream(chooseFile);
                    byte[] bytes = StreamUtils.readBytes(fileStream);
                    fileStream.close();

                    // For example 1048576 raw bytes give fileSize 1024.
                    fileSize = bytes.length/1024;
                    encodedFile=Base64.encodeToString(bytes, Base64.DEFAULT);
                    previewLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                selectedFileNameView.setText("");
            }

        }else if(requestCode == 0 && resultCode == RESULT_OK && data != null && data.getExtras() != null){
            // The camera intent returns its bitmap in the "data" extra. The bitmap is saved to the
            // gallery to get a Uri, from which the name and MIME type are read. A result without
            // extras is treated as no picture.
            Bitmap bitmap1 = (Bitmap)data.getExtras().get("data");
            previewImage.setImageBitmap(bitmap1);
            previewLayout.setOnClickListener(new ButtonClickListener(19, this, bitmap1));
            Uri imageUri = AppUtils.saveBitmapToGallery(this,bitmap1);
            String convertString=String.valueOf(imageUri);
            File file = new File(convertString);
            // The name is the last path segment of the Uri's text, so a Uri ending in "/media/42"
            // gives "42", and with extension "jpg" the label reads "42.jpg".
            selectedFileName=file.getName();
            ContentResolver cr = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            fileExt = mime.getExtensionFromMimeType(cr.getType(imageUri));
            selectedFileNameView.setText(selectedFileName.concat(".").concat(fileExt));
            try
            {
                // Only jpg and jpeg are read back and encoded here, and no signature check is made
                // on this path; for any other extension encodedFile and fileSize keep their
                // earlier values.
                if (fileExt.equalsIgnoreCase("jpg")||fileExt.equalsIgnoreCase("jpeg")) {
                    InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    bitmap1 = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    encodedFile=encodeBitmapToBase64(bitmap1, fileExt);
                    previewLayout.setVisibility(View.VISIBLE);
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Preferences must be read before the three module requests below, since their bodies
        // carry employeeId, companyId and sessionKey.
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_reimbursement_request_actvity);

        // Assigned to the static field so the picker fragments can format their dates with it.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);

        pickerLayout = findViewById(R.id.picker_layout);
        previewLayout = findViewById(R.id.previewLayout);
        fromDateField = (TextInputEditText) findViewById(R.id.edit_text_date_from_mailbox);
        // This listener is removed further down when editableFlag is "0", so a locked form cannot
        // open the from-date picker.
        fromDateField.setOnTouchListener(new DatePickerTouchListener2(this) );
        // Each value is read with a default, so a missing key puts "" into the request bodies
        // rather than null; appDesignVersion defaults to "V".
        preferences = AppUtils.getEncryptedPrefs(this,"mypre");
        preferencesEditor = preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        companyCode = preferences.getString("COMPANYCODE", "");
        userId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        toDateField= (TextInputEditText)findViewById(R.id.edit_text_date_to_mailbox);
        toDateField.setOnTouchListener(new DatePickerTouchListener3(this) );
        // Get the toolbar view inside the activity layout
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(
                ContextCompat.getColor(this, R.color.toolbar_text)
        );

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new IndividualActionClickListener(this,3));

        // Uses add at an index, which requires the list to already hold j elements; it starts
        // empty, so j counts up from 0.
        for (int j = 0; j < 10; j++) {
            rowValues.add(j, "");
        }
        selectedFileNameView=findViewById(R.id.textViewDocument);
        previewImage=findViewById(R.id.preview_image);
        TextInputEditText remarks  = (TextInputEditText) findViewById(R.id.edit_text_subject_email);
        TextInputEditText secondaryField = (TextInputEditText) findViewById(R.id.secondaryField);

        originField = (TextInputEditText) findViewById(R.id.edit_text_subject_email_origin);
        destinationField = (TextInputEditText) findViewById(R.id.edit_text_subject_email_destination);
        distanceField = (TextInputEditText) findViewById(R.id.edit_text_subject_email_distance);
        entitlementYearField = (TextInputEditText) findViewById(R.id.edit_text_subject_entitlement);
        travelModeField=findViewById(R.id.travelMode_field);
        attachButton=(Button)findViewById(R.id.button_attachments);
        totalSpentField=findViewById(R.id.edit_text_subject_email_totalspent);
        addButton=findViewById(R.id.addButton);

        getResources().getString(R.string.PreLoader);
        // Each module's reply goes to ReimbursementResponseHandler4 with its own mode: 1 for
        // module 2, 2 for module 19 and, further down, 5 for module 1.
        String SmallUrl = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonObjectOT = new JSONObject();
        try {

            jsonObjectOT.accumulate("moduleId", "2");
            jsonObjectOT.accumulate("empId", employeeId);
            jsonObjectOT.accumulate("companyId", companyId);
            jsonObjectOT.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClientOT = new ApiClient(ReimbursementIndividualActvity.this);
        apiClientOT.postPinChange(SmallUrl, jsonObjectOT, new ReimbursementResponseHandler4(this, 1));

        getResources().getString(R.string.PreLoader);
        String baseUrlt = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonObjectt = new JSONObject();
        try {

            jsonObjectt.accumulate("moduleId", "19");
            jsonObjectt.accumulate("empId", employeeId);
            jsonObjectt.accumulate("companyId", companyId);
            jsonObjectt.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClientt = new ApiClient(ReimbursementIndividualActvity.this);
        apiClientt.postPinChange(baseUrlt, jsonObjectt, new ReimbursementResponseHandler4(this, 2));

        // Without extras none of these are read: componentId, claimId and the other ""-initialised
        // fields stay "", spentAmount and journeyData stay null, editableFlag stays "" so the lock
        // blocks below change nothing, and module 1 is not requested.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            componentId = extras.getString("componentId","");
            claimId = extras.getString("claimId","");
            travelId = extras.getString("travel_id","");
            yearOfEntitlement = extras.getString("yearofentitlement","");
            fromPeriod= extras.getString("perioffrom","");
            toPeriod= extras.getString("periodto","");
            origin= extras.getString("origin_place","");
            destination= extras.getString("destinations","");
            distance= extras.getString("distancess","");
            spentAmount= extras.getString("spentamts","");
            journeyId= extras.getString("journeyid","");
            journeyValue= extras.getString("journey","");
            extras.getString("payelement","");
            shortCode= extras.getString("shortname","");
            travelMode=extras.getString("travelmode","");
            // When extras exist but lack the key, "editable" defaults to "0", which locks the
            // form, and "icons_top" defaults to "0", which shows the icons.
            editableFlag=extras.getString("editable","0");
            iconsTop=extras.getString("icons_top","0");
            nonLtaBack=extras.getInt("non_lta_back");
            saveaddbtnvisible=extras.getString("saveaddbtnvisible", "false");

            // Strips a trailing ".0" from numbers that arrive as decimal text, e.g. "150.0" becomes "150".
            spentAmount=spentAmount.replaceAll("\\.0$","");
            distance=distance.replaceAll("\\.0$","");
            // Unlike the end-anchored regex replacements above, replace removes every ".0"
            // anywhere in the string; "12.0" gives "12".
            componentId=componentId.replace(".0","");
            journeyData=journeyValue;

            final String regenerateloaders=componentId;

            getResources().getString(R.string.PreLoader);
            String baseUrl = AppConstants.baseUrl + AppConstants.apiPath;

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.accumulate("moduleId", "1");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                // claimId is sent here exactly as received, including "", unlike
                // submitReimbursement, which turns "" into 0.
                jsonObject.accumulate("claimId", claimId);
                jsonObject.accumulate("componentId", regenerateloaders);
                jsonObject.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(ReimbursementIndividualActvity.this);
            apiClient.postPinChange(baseUrl, jsonObject, new ReimbursementResponseHandler4(this, 5));
        }
        destinationField.setText(destination);
        originField.setText(origin);
        distanceField.setText(distance);
        entitlementYearField.setText(yearOfEntitlement);
        fromDateField.setText(fromPeriod);
        toDateField.setText(toPeriod);
        totalSpentField.setText(spentAmount);
        travelModeField.setText(travelMode);

        // Mode 14 of AttendanceTouchListener handles travel-mode input; it is removed below when
        // editableFlag is "0".
        travelModeField.setOnTouchListener(new AttendanceTouchListener(14,this));

        // Each block that follows applies the same rule: "1" makes the field focusable, "0" makes
        // it non-focusable, and any other value keeps the layout default.
        if (editableFlag.equals("1")){
            originField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            originField.setFocusable(false);
        }

        if (editableFlag.equals("1")){
            destinationField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            destinationField.setFocusable(false);
        }

        if (editableFlag.equals("1")){
            distanceField.setFocusable(true);

        }else if (editableFlag.equals("0")){
            distanceField.setFocusable(false);
        }

        if (editableFlag.equals("1")){
            entitlementYearField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            entitlementYearField.setFocusable(false);

        }

        // Non-focusable alone would still let a touch listener open a picker, so the date and
        // travel-mode fields also drop their listeners when locked.
        if (editableFlag.equals("1")){
            fromDateField.setFocusable(true);

        }else if (editableFlag.equals("0")){
            fromDateField.setFocusable(false);
            fromDateField.setOnTouchListener(null);
        }

        if (editableFlag.equals("1")){
            toDateField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            toDateField.setFocusable(false);
            toDateField.setOnTouchListener(null);
        }

        if (editableFlag.equals("1")){
            travelModeField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            travelModeField.setFocusable(false);
            travelModeField.setOnTouchListener(null);
        }

        if (editableFlag.equals("1")){
            totalSpentField.setFocusable(true);
        }else if (editableFlag.equals("0")){
            totalSpentField.setFocusable(false);

        }

        doneButton=findViewById(R.id.doneButton);

        doneButton.setOnClickListener(new IndividualActionClickListener(this,4));

        // addButton visibility is set only when editableFlag is "1"; with "0" it keeps its layout
        // visibility, and its click listener below is attached either way.
        if (editableFlag.equals("1") && saveaddbtnvisible.equals("false")){
            addButton.setVisibility(View.GONE);
        }else if (editableFlag.equals("1") && saveaddbtnvisible.equals("true")){
            addButton.setVisibility(View.VISIBLE);
        }

        // Click modes used on this screen: 0 back icon, 1 attach button, 2 menu icon, 3 toolbar
        // navigation, 4 done, 5 add, 6 attach icon, 7 attach layout, 8 home icon.
        addButton.setOnClickListener(new IndividualActionClickListener(this,5));

        attachIcon=findViewById(R.id.iv_attachment);
        attachIcon.setOnClickListener(new IndividualActionClickListener(this,6));

        ((LinearLayout) findViewById(R.id.attachLayout)).setOnClickListener(new IndividualActionClickListener(this,7));

        backIcon=findViewById(R.id.back_icon);
        homeIcon=findViewById(R.id.home_icon);
        homeIcon.setOnClickListener(new IndividualActionClickListener(this,8));
        backIcon.setOnClickListener(new IndividualActionClickListener(this,0));
        attachButton.setOnClickListener(new IndividualActionClickListener(this,1));

        if (editableFlag.equals("1")){
            doneButton.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.VISIBLE);
        }else if (editableFlag.equals("0")){
            doneButton.setVisibility(View.GONE);
            attachButton.setVisibility(View.GONE);
        }

        ImageView mPlanMenu=(ImageView)findViewById(R.id.plan_menuIcon);
        mPlanMenu.setOnClickListener(new IndividualActionClickListener(this,2));
        // The constant comes first so a null iconsTop, when there are no extras, matches neither
        // branch instead of throwing.
        if ("1".equals(iconsTop))
        {
            backIcon.setVisibility(View.GONE);
            homeIcon.setVisibility(View.GONE);
        }  else if ("0".equals(iconsTop))
        {
            backIcon.setVisibility(View.VISIBLE);
            homeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /*
         * ----------------------------------------------------------
         * STORAGE + CAMERA PERMISSION RESULT
         * ----------------------------------------------------------
         */
        if (requestCode == STORAGE_PERMISSION_CODE) {

            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            // Both keys start at 0, which equals PackageManager.PERMISSION_GRANTED, so a
            // permission not in this request counts as granted. If only CAMERA was requested
            // because storage was already granted, storage stays 0 and the outcome rests on the
            // camera result alone.
            Map<String, Integer> permissionResults = new HashMap<>();

            permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            permissionResults.put(Manifest.permission.CAMERA, 0);

            // Indexing grantResults by the permissions index relies on the two arrays having the
            // same length.
            for (int i = 0; i < permissions.length; i++)
                permissionResults.put(permissions[i], grantResults[i]);

            // On success handlePhotoSource is run again with imageSourceValue; it rechecks the
            // permissions and then opens the camera or the picker.
            if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && permissionResults.get(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {

                // All granted → call action
                handlePhotoSource(imageSourceValue);

            } else {

                // At least one denied
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission");
                builder.setMessage("permissions denied");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("OK", new DismissDialogOnClickListener(0));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
        /*
         * ----------------------------------------------------------
         * EXTERNAL STORAGE PERMISSION RESULT
         * ----------------------------------------------------------
         */
        else if (requestCode == REQUEST_EXTERNAL_STORAGE) {

            // Retries the pending download using the extension, id and name stored by
            // onDependentSelected.
            downloadFile();

        }
        /*
         * ----------------------------------------------------------
         * ATTACHMENT ADAPTER PERMISSION RESULT
         * ----------------------------------------------------------
         */
        else if (requestCode == 606) {

            // Requests made with code 606 are answered by the attachment adapter, which receives
            // the raw arrays unchanged.
            attachmentAdapter.onPermissionResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * source decides which permissions are checked, while imageSourceValue decides the action; a
     * "Take Photo" source with imageSourceValue "Choose from Library" opens the picker. Any other
     * source does nothing.
     */
    public final void handlePhotoSource(String source) {

        // ----------------- TAKE PHOTO -----------------
        if (source.equals("Take Photo")) {
            if (!checkPermission(source)) {
                requestPermissionsFor(source);
                return;
            }

            // ACTION_IMAGE_CAPTURE is started without an output Uri, so the result carries a small
            // bitmap in the "data" extra, which is what onActivityResult reads for request code 0.
            if (imageSourceValue.equals("Take Photo")) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
            } else if (imageSourceValue.equals("Choose from Library")) {
                openFilePicker();
            }
        }

        // ----------------- CHOOSE FROM GALLERY -----------------
        else if (source.equals("Choose from Library")) {
            if (!checkPermission(source)) {
                requestPermissionsFor(source);
                return;
            }

            if (imageSourceValue.equals("Choose from Library")) {
                openFilePicker();
            }
        }
    }

    /**
     * Only the five keys in codeList get past the first check, matched case-sensitively with a
     * leading dot. Each byte takes three characters ("XX-") in the hex string, so n bytes compare
     * as 3n-1 characters: 2 bytes (5 chars) for JPG and JPEG, 4 (11) for PDF, 6 (17) for PNG and 8
     * (23) for DOCX. The string must be at least that long, or substring throws.
     */
    public final boolean isValidFileSignature(String fileSignature , String expectedExtension) {
        String code = "";
        List<String> codeList = Arrays.asList(new String[]{".PDF", ".PNG", ".JPG", ".DOCX", ".JPEG"});
        // Returns false before any substring is taken, so an unlisted or null-derived extension
        // never reaches the switch.
        if (!codeList.contains(expectedExtension)){
            return false;
        }
        // Compare the leading bytes with the known signature of the extension
        switch (expectedExtension) {
            case ".PNG":
                code = fileSignature.substring(0, 17);
                if (code.equals("89-50-4E-47-0D-0A")){
                    return true;
                }
                break;
            case ".JPG":
                code = fileSignature.substring(0, 5);
                if (code.equals("FF-D8")){
                    return true;
                }
                break;
            case ".JPEG":
                code = fileSignature.substring(0, 5);
                if (code.equals("FF-D8")){
                    return true;
                }
                break;
            case ".PDF":
                code = fileSignature.substring(0, 11);
                if (code.equals("25-50-44-46")){
                    return true;
                }
                break;
            case ".DOCX":
                code = fileSignature.substring(0, 23);
                if (code.equals("50-4B-03-04-14-00-06-00")){
                    return true;
                }
                break;
            case ".XLSX":
                code = fileSignature.substring(0, 23);
                if (code.equals("50-4B-03-04-14-00-06-00")){
                    return true;
                }
                break;
            case ".DOC":
                code = fileSignature.substring(0, 23);
                if (code.equals("D0-CF-11-E0-A1-B1-1A-E1")){
                    return true;
                }
                break;
            case ".XLS":
                code = fileSignature.substring(0, 23);
                if (code.equals("D0-CF-11-E0-A1-B1-1A-E1")){
                    return true;
                }
                break;
            case ".GIF":
                code = fileSignature.substring(0, 17);
                if (code.equals("47-49-46-38-39-61")){
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a hyphen, with a hyphen at the end
     * too; the bytes 0x25 and -1 give "25-FF-". Negative bytes print as their unsigned value
     * because the formatter adds 256, and an empty array gives "".
     */
    public static String ByteArrayToString(byte[] ba)
    {
        StringBuilder hex = new StringBuilder(ba.length * 2);
        for (byte b : ba)
            hex.append(String.format("%02X-", b));
        return  hex.toString();
    }

    /**
     * From API 33 on it checks READ_MEDIA_IMAGES, plus CAMERA for "Take Photo"; below API 33 it
     * checks WRITE_EXTERNAL_STORAGE, plus CAMERA for "Take Photo". Any other type returns false.
     */
    public final boolean checkPermission(String permissionType) {
        if (permissionType.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readImagePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.READ_MEDIA_IMAGES
                );
                int cameraPermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.CAMERA
                );
                return readImagePermission == PackageManager.PERMISSION_GRANTED
                        && cameraPermission == PackageManager.PERMISSION_GRANTED;
            } else { // below TIRAMISU
                int cameraPermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.CAMERA
                );
                int writeStoragePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                return cameraPermission == PackageManager.PERMISSION_GRANTED
                        && writeStoragePermission == PackageManager.PERMISSION_GRANTED;
            }

        } else if (permissionType.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readImagePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.READ_MEDIA_IMAGES
                );
                return readImagePermission == PackageManager.PERMISSION_GRANTED;
            } else { // below TIRAMISU
                int writeStoragePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                return writeStoragePermission == PackageManager.PERMISSION_GRANTED;
            }

        } else if (permissionType.equals("SaveFile")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readImagePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.READ_MEDIA_IMAGES
                );
                return readImagePermission == PackageManager.PERMISSION_GRANTED;
            } else { // below TIRAMISU
                int writeStoragePermission = ContextCompat.checkSelfPermission(
                        ReimbursementIndividualActvity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                return writeStoragePermission == PackageManager.PERMISSION_GRANTED;
            }
        }

        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Date picker for the "from" field. The starting date is today when datestring is empty or
     * not a dd/MM/yyyy date, otherwise that date.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        /**
         * Set by the constructor and compared with "" in onCreateDialog, so it has to be non-null.
         */
        String datestring;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current date as the default date in the picker

            final Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, the same as DatePickerDialog's month argument, so the
            // value is passed on without adding 1.
            int year = 0, month = 0, day = 0;
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            // If parsing fails, year, month and day keep today's values set just above.
            if (!datestring.equals("")) {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
                Date convertedDate = null;
                try {
                    convertedDate = dateFormat.parse(datestring);

                    final Calendar c1 = Calendar.getInstance();
                    c1.setTime(convertedDate);
                    year = c1.get(Calendar.YEAR);
                    month = c1.get(Calendar.MONTH);
                    day = c1.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // Dates up to 30 days back can be selected
            Date currentDate = new Date();
            // The minimum is the current moment minus 30 days, time of day included; no maximum is
            // set, so future dates stay selectable.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTime(currentDate);
            minCalendar.add(Calendar.DAY_OF_MONTH, -30);
            long selectedMinDate = minCalendar.getTime().getTime();

            try {
                datePickerDialog.getDatePicker().setMinDate(selectedMinDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView tvdiaTitle = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, tvdiaTitle);
            tvdiaTitle.setPadding(20, 20, 20, 20);
            tvdiaTitle.setGravity(Gravity.CENTER);
            tvdiaTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvdiaTitle.setText(getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", tvdiaTitle, "#FFD2DAA7", datePickerDialog, 393216);
            datePickerDialog.setTitle(getString(R.string.select_date));

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            Calendar calendar = Calendar.getInstance();
            // set changes only the date and keeps the current time of day; the zero-based month
            // from the picker matches what Calendar expects.
            calendar.set(year, month, day);

            // The formatted day goes into the static fromDateField through the static dateFormat
            // set in onCreate.
            ExtendedHoursUtils.setFormattedDate(calendar, dateFormat, fromDateField);
        }

        @SuppressLint("ValidFragment")
        public DatePickerFragment(String s) {
            datestring = s;
        }
    }

    /**
     * Picker for the to-date field, using the same rule for its starting date as
     * DatePickerFragment; its earliest selectable day comes from the text in fromDateField.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        String datestring;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current date as the default date in the picker

            final Calendar c = Calendar.getInstance();
            int year = 0, month = 0, day = 0;
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            if (!datestring.equals("")) {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
                Date convertedDate = null;
                try {
                    convertedDate = dateFormat.parse(datestring);

                    final Calendar c1 = Calendar.getInstance();
                    c1.setTime(convertedDate);
                    year = c1.get(Calendar.YEAR);
                    month = c1.get(Calendar.MONTH);
                    day = c1.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);

            // If fromDateField is empty or not dd/MM/yyyy, startDate stays at the current moment,
            // so the to-date cannot be earlier than today.
            Date startDate = new Date();
            try {
                startDate = sdf.parse(fromDateField.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long selectedMinDate = startDate.getTime();

            // Unlike the from picker, setMinDate here is not wrapped in a try block.
            datePickerDialog.getDatePicker().setMinDate(selectedMinDate);

            TextView tvdiaTitle = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, tvdiaTitle);
            tvdiaTitle.setPadding(20, 20, 20, 20);
            tvdiaTitle.setGravity(Gravity.CENTER);
            tvdiaTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvdiaTitle.setText(getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", tvdiaTitle, "#FFD2DAA7", datePickerDialog, 393216);
            datePickerDialog.setTitle(getString(R.string.select_date));

            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            // Writes the formatted day into the static toDateField, which submitReimbursement
            // reads as toDate.
            ExtendedHoursUtils.setFormattedDate(calendar, dateFormat, toDateField);
        }

        @SuppressLint("ValidFragment")
        public DatePickerFragments(String s) {
            datestring = s;
        }
    }

}
