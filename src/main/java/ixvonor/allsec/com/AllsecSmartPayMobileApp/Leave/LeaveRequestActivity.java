/*
 * Drives a leave application form inside a fragment. Building the view reads session values from
 * encrypted preferences, wires the input listeners and posts an opening request whose reply goes
 * to LeaveResponseHandler. Date pickers write the shared static date fields and call
 * refreshLeaveRules, which posts a moduleId 22 request for each leave rule matching the current
 * leave type and short code. Attachments go from a permission check through openAttachmentSource
 * to the camera or a document picker; onActivityResult checks the file signature, Base64-encodes
 * the file and stores it. Submit validates the form and asks for confirmation. onCreateView must
 * run before the static helpers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtil;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.leave.util.LeaveDateResponseHandler;
import app.network2.ApiClient;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import common.AppConstants;
import streams.StreamUtils;
import callbacks.PermissionResultCallback;
import dialogs.AttachmentOptionClickListener;
import models.LeaveFormField;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRule;
import savedAttachmentList.LeaveType;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A support Fragment that is both the click listener for its date icons and submit button and the
 * permission-result callback. Its static members are shared by every instance and by the nested
 * static date picker dialogs, so a second instance's onCreateView replaces the lists and fields
 * the first one relied on.
 */
public class LeaveRequestActivity extends Fragment implements View.OnClickListener, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Starts empty and is sent as the Subcategory value of each rule request. refreshLeaveRules
     * also compares it with the second segment of a rule's impact string when that rule checks the
     * sub-category.
     */
    public static String subCategory = "";
    /**
     * Static so the nested date picker dialogs can read and write them. Each holds
     * DATE_PLACEHOLDER until a date is picked, and every check for a missing date compares against
     * that placeholder text.
     */
    public static TextInputEditText fromDateField;
    public static TextInputEditText toDateField;
    /**
     * Shows the file name of the single attachment picked through the static flow (request codes 0
     * and 1), and is cleared when that file is rejected.
     */
    public static TextView attachmentNameView;
    /**
     * Format handed to ExtendedHoursUtils.setFormattedDate by the from, to and incident date
     * pickers; the to-date picker and the day count parse with their own DATE_PATTERN formatter
     * instead.
     */
    public static SimpleDateFormat dateFormat;
    public static String fromDateText;
    public static String toDateText;
    /**
     * Elements are cast to LeaveRule; each impact string is split on '|' and needs leave id,
     * sub-category and short code as its first three segments.
     */
    public static ArrayList leaveRules;
    public static TextInputEditText subCategoryField;
    public static TextInputEditText halfDayField;
    public static TextInputEditText incidentDateField;
    /**
     * Elements are cast to LeaveType; selectedLeaveIndex must point at a valid element before
     * submit validation, refreshLeaveRules, submitLeaveRequest or the to-date day count runs,
     * since all of them index this list with it.
     */
    public static ArrayList leaveTypes;
    public static int selectedLeaveIndex;
    /**
     * Filled from the encrypted preferences in onCreateView; static so the static
     * submitLeaveRequest can put sessionKey, companyId and employeeId in its request body.
     */
    public static SharedPreferences preferences;
    public static String sessionKey;
    public static String companyId;
    public static String employeeId;
    /**
     * Three index-aligned lists: attributeDefinitions[i] describes the form field
     * attributeFields[i], and attributeValues[i] holds the code chosen for a "DDl" dropdown at the
     * same index. Anything that adds to one list must add to the others in the same position, or
     * clearFieldsFor and submitLeaveRequest read mismatched entries.
     */
    public static ArrayList attributeDefinitions;
    public static ArrayList attributeFields;
    public static ArrayList attributeValues;
    /**
     * Set in onCreateView; the static submitLeaveRequest uses it for resources and to build the
     * ApiClient, so no rule request can be sent before the view exists.
     */
    public static FragmentActivity hostActivity;
    /**
     * The pattern both writes and parses every date text; "dd/MM/yyyy" means day first, so a typed
     * 02/03 is read as the second day of the third month.
     */
    public static String DATE_PATTERN = "dd/MM/yyyy";
    /**
     * Uppercasing the pattern yields "DD/MM/YYYY", which is shown in empty date fields and acts as
     * the not-yet-chosen marker in every validation.
     */
    public static String DATE_PLACEHOLDER = DATE_PATTERN.toUpperCase();

    public ArrayList attachments;
    public TextInputEditText leaveTypeField;
    public TextInputEditText reasonField;
    public TextInputEditText subCategoryInput;
    public LinearLayout subCategoryRow;
    public LinearLayout dateRow;
    public LinearLayout attachmentRow;
    public LinearLayout previewLayout;
    public LinearLayout actionLayout;
    public String leaveCode;
    public String leaveTypeCode;
    public String mobileUserId;
    public String companyCode;
    public String designVersion;
    /**
     * Base64 text of the static attachment plus its name. The size in kilobytes uses integer
     * division, so 2047 bytes count as 1 KB and anything under 1024 bytes counts as 0.
     */
    public String encodedPhoto;
    public String attachmentFileName;
    public ImageView photoView;
    public long attachmentSizeKb;
    public Dialog progressDialog;
    public TextView titleView;
    public String pendingLeaveType;
    public TextView headerLabel;
    public TextView remainingCountView;
    public ArrayList fieldList;
    public ArrayList detailList;
    /**
     * Index-aligned like the attribute lists: requiredAttachments[i] gives the rule (mandatory
     * flag, label, maxSize) and attachmentEntries[i] holds the file picked for that slot.
     */
    public ArrayList requiredAttachments;
    public ArrayList attachmentEntries;
    public LinearLayout formPlaceholder;
    public LinearLayout dynamicContainer;
    public int accentColor;
    public int hintColor;
    public LinearLayout fieldsContainer;
    public LinearLayout attachmentsContainer;
    public ArrayList fieldCache;
    public ArrayList attachmentCache;
    public AlertDialog.Builder dialogBuilder;
    public Dynamic_DatePicker_Leave_Fragment datePickerFragment;
    public String leaveName;
    /** The message of the last submit reply, shown in the leave alert. */
    public String dialogMessage;
    /**
     * Both are set before the dynamic picker or camera starts. containerId is the id of the
     * LinearLayout that receives the chosen file's row, and attachmentIndex is the
     * attachmentEntries slot the result overwrites.
     */
    public int containerId;
    public AlertDialog alertDialog;
    public int attachmentIndex;
    public LinearLayout optionsLayout;
    public LinearLayout incidentLayout;
    public ImageView attachmentButton;
    public Toolbar toolbar;
    public String selectedLeaveCode;
    /**
     * Half-day choices; the first entry "Select" matches the text the date pickers put back into
     * the half-day fields, which marks no choice.
     */
    public final String[] allLeaveOptions = {"Select", "First Half", "Second Half"};
    public final String[] firstHalfOptions = {"Select", "First Half"};
    public final String[] secondHalfOptions = {"Select", "Second Half"};
    public String selectedLeaveType = "";
    /**
     * Request code for a camera capture in the dynamic attachment flow; the static flow uses 0,
     * and the document picker uses 1 (static) or 11 (dynamic).
     */
    public final int REQUEST_CAMERA_DYNAMIC = 10;
    /**
     * Holds "Take Photo" or "Choose from Library". openAttachmentSource decides what to launch
     * from this field rather than from its own argument, so it has to be set before permissions
     * are requested.
     */
    public String selectedSource;
    public final ArrayList requiredAttributes;
    public ArrayList optionalAttributes;
    public String attachmentFlag;
    public String attachmentName;
    public String halfDayFlag;
    /** The chosen half-day label and the codes sent as fromHalf and toHalf (F, A or empty). */
    public String halfDayValue = "", halfDayCode = "", subCategoryCode = "";
    public String reasonValue;
    public String incidentDateText;
    public String pendingSubmitText;
    /**
     * Built in the constructors and attached in onCreateView; the integer given to
     * LeaveDialogTouchListener picks which dialog that listener drives (0 for leave type, 1 for
     * sub-category).
     */
    public final FromDateTouchListener fromDateTouch;
    public final ToDateTouchListener toDateTouch;
    public final LeaveDialogTouchListener leaveTypeTouch;
    public final LeaveDialogTouchListener subCategoryTouch;
    /**
     * Registered in the constructors because AndroidX only accepts registerForActivityResult
     * before the fragment reaches the CREATED state. Each launcher asks for one permission, and
     * its callback decides what happens after the answer.
     */
    public final ActivityResultLauncher<String> readMediaLauncher;
    public final ActivityResultLauncher<String> cameraStaticLauncher;
    public final ActivityResultLauncher<String> libraryLauncher;
    public final ActivityResultLauncher<String> cameraDynamicLauncher;

    /**
     * Shows a three-item chooser for the attachment source; the chosen item and the unchanged
     * source argument go to AttachmentOptionClickListener, so "Cancel" is handled there too.
     */
    public static void showAttachmentOptions(LeaveRequestActivity fragment, String source) {
        CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Add Attachment!");
        builder.setItems(options, new AttachmentOptionClickListener(fragment, options, source));
        builder.show();
    }

    /**
     * Resets every input a rule's impact string names. Example: impact "fromDt|A7" puts the
     * placeholder back in the from-date field and, if an attribute has code A7, blanks its text
     * and, for a "DDl" control, its stored code.
     */
    public static void clearFieldsFor(LeaveRequestActivity fragment, String impact) {

        // The date checks use contains, so any tag that merely includes "fromDt" or "toDt" as a
        // substring also resets the date field; attribute tags below must match the code exactly.
        if (impact.contains("fromDt")) {
            fromDateField.setText(DATE_PLACEHOLDER);
        }
        if (impact.contains("toDt")) {
            toDateField.setText(DATE_PLACEHOLDER);
        }
        // Splitting on the escaped pipe gives one tag per segment. Each tag is compared with every
        // definition, so when two definitions share a code, both fields are cleared.
        String[] tags = impact.split("\\|");
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            for (int j = 0; j < attributeDefinitions.size(); ++j) {
                if (tag.equals(((LeaveFormField) attributeDefinitions.get(j)).attributeCode)) {
                    ((EditText) attributeFields.get(j)).setText("");
                    // Only dropdown fields keep a separate stored code; clearing just the text
                    // would leave the old code to be sent by submitLeaveRequest.
                    if (((LeaveFormField) attributeDefinitions.get(j)).controlType.equals("DDl")) {
                        attributeValues.set(j, "");
                    }
                }
            }
        }

    }

    /**
     * For each rule whose impact points at the selected leave type and the given short code, sends
     * one rule request. A rule flagged checkSubCategory "Y" must also match the current
     * sub-category. Example: impact "L4|SC1|toDt", flag "N", selected leave id L4, shortCode
     * "toDt" sends a request whatever the sub-category; with flag "Y" the sub-category must also
     * equal SC1. Two matching rules send two requests.
     */
    public static void refreshLeaveRules(String shortCode) {
        for (int i = 0; i < leaveRules.size(); i++) {
            String impact = ((LeaveRule) leaveRules.get(i)).impact;
            String shortCodeOld = ((LeaveRule) leaveRules.get(i)).checkSubCategory;
            // String.split drops trailing empty segments, so an impact like "L4||" becomes one
            // element and reading the second or third segment throws; every impact must carry
            // three non-empty-ended segments.
            String[] impactArray = impact.split("\\|");
            String i_leaveId = impactArray[0];
            String i_subCategory = impactArray[1];
            String i_shortCode = impactArray[2];
            String leaveId = ((LeaveType) leaveTypes.get(selectedLeaveIndex)).leaveId;
            String subCategory = LeaveRequestActivity.subCategory;

            // Any value other than "Y", including "N" or an empty string, takes the looser branch
            // that ignores the sub-category.
            if (shortCodeOld.equals("Y")) {
                if (i_leaveId.equals(leaveId) && i_subCategory.equals(subCategory) && shortCode.equals(i_shortCode)) {
                    new LeaveRequestActivity();
                    submitLeaveRequest();
                }
            } else {
                if (i_leaveId.equals(leaveId) && shortCode.equals(i_shortCode)) {
                    new LeaveRequestActivity();
                    submitLeaveRequest();
                }
            }
        }

    }

    /**
     * Builds and posts the rule request for the selected leave type: module, employee, company,
     * leave id, sub-category and session key, plus a procFormula array holding every filled
     * attribute and the chosen dates. The reply goes to LeaveDateResponseHandler.
     */
    public static void submitLeaveRequest() {
        hostActivity.getResources().getString(R.string.return_pin);
        String urlString = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonObject;
        JSONObject jsonObject1 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // accumulate on a fresh object behaves like put here; repeating a key would turn its
            // value into an array instead.
            jsonObject1.accumulate("moduleId", "22");
            jsonObject1.accumulate("empId", employeeId);
            jsonObject1.accumulate("companyId", companyId);
            jsonObject1.accumulate("leaveId", ((LeaveType) leaveTypes.get(selectedLeaveIndex)).leaveId);
            jsonObject1.accumulate("Subcategory", subCategory);
            jsonObject1.accumulate("SessionKey", sessionKey);
            // N_ID numbers only the entries actually sent, so ids stay consecutive. Example: the
            // first attribute is blank, the second filled, both dates chosen: the second attribute
            // gets 1, fromDt 2 and toDt 3.
            int k = 1;
            for (int i = 0; i < attributeDefinitions.size(); i++) {
                if (!((EditText) attributeFields.get(i)).getText().toString().trim().equals("")) {
                    JSONObject itemObject = new JSONObject();
                    itemObject.accumulate("N_ID", k);
                    itemObject.accumulate("S_ATTRIBUTE_CODE", ((LeaveFormField) attributeDefinitions.get(i)).attributeCode);
                    // Dropdown fields send the stored code from attributeValues instead of the
                    // visible text; every other control sends its trimmed text.
                    itemObject.accumulate("S_ATTRIBUTE_VALUE", ((LeaveFormField) attributeDefinitions.get(i)).controlType.equals("DDl") ? attributeValues.get(i) : ((EditText) attributeFields.get(i)).getText().toString().trim());
                    jsonArray.put(itemObject);
                    k += 1;
                }
            }

            // A date still showing the placeholder is left out entirely rather than sent empty.
            if (!fromDateField.getText().toString().trim().equals(DATE_PLACEHOLDER)) {
                JSONObject itemObject = new JSONObject();
                itemObject.accumulate("N_ID", k);
                itemObject.accumulate("S_ATTRIBUTE_CODE", "fromDt");
                itemObject.accumulate("S_ATTRIBUTE_VALUE", fromDateField.getText().toString().trim());
                jsonArray.put(itemObject);
                k += 1;
            }

            // k is not advanced after this item because nothing is added after it.
            if (!toDateField.getText().toString().trim().equals(DATE_PLACEHOLDER)) {
                JSONObject itemObject = new JSONObject();
                itemObject.accumulate("N_ID", k);
                itemObject.accumulate("S_ATTRIBUTE_CODE", "toDt");
                itemObject.accumulate("S_ATTRIBUTE_VALUE", toDateField.getText().toString().trim());
                jsonArray.put(itemObject);
            }

            // If any accumulate throws, the exception is only printed and the request is still
            // posted with whatever was added before the failure.
            jsonObject1.accumulate("procFormula", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsonObject = jsonObject1;


        ApiClient jsonVolleyRequest = new ApiClient(hostActivity);
        // The call is asynchronous; the reply is processed by LeaveDateResponseHandler, not by
        // this method.
        jsonVolleyRequest.postPinChange(urlString, jsonObject, new LeaveDateResponseHandler());

    }

    /**
     * Returns false at the first mandatory ("Y") field whose trimmed text is empty; blank spaces
     * count as empty. With no definitions, or none mandatory, it returns true.
     */
    public static boolean allRequiredFieldsFilled() {
        boolean flag = false;
        for (int i = 0; i < attributeDefinitions.size(); i++) {
            if (((LeaveFormField) attributeDefinitions.get(i)).mandatory.equals("Y")) {
                if (((EditText) attributeFields.get(i)).getText().toString().trim().equals("")) {
                    return flag;
                }
            }
        }
        flag = true;
        return flag;
    }

    /**
     * Returns true when the permission is already granted. When it is not, the permission is
     * always added to permissionsNeeded, so it will be requested; the return becomes true again
     * only when the system says a rationale should be shown. Callers add a readable name to their
     * own list only on false.
     */
    public final boolean requestPermissionIfNeeded(String type, ArrayList permissionsNeeded) {
        boolean allowed = true;
        if (ContextCompat.checkSelfPermission(getActivity(), type) != PackageManager.PERMISSION_GRANTED) {
            allowed = false;
            permissionsNeeded.add(type);
            if (shouldShowRequestPermissionRationale(type))
                allowed = true;
        }
        return allowed;
    }

    /**
     * Only mandatory slots are checked; a slot fails when its label or detail is empty or its
     * timestamp field exceeds the rule's maxSize. Dynamic picks build their entry with the size in
     * KB as the first constructor argument, the file name second and the Base64 text third. Empty
     * lists give true.
     */
    public final boolean attachmentsWithinLimit() {
        boolean flag = false;
        for (int i = 0; i < requiredAttachments.size(); i++) {
            if (((LeaveFormField) requiredAttachments.get(i)).mandatory.equals("Y")) {
                if (((LeaveEntry) attachmentEntries.get(i)).label.equals("") || ((LeaveEntry) attachmentEntries.get(i)).detail.equals("") || ((LeaveEntry) attachmentEntries.get(i)).timestamp > ((LeaveFormField) requiredAttachments.get(i)).maxSize) {
                    return flag;
                }
            }
        }
        flag = true;
        return flag;
    }

    /**
     * Reports only the first mandatory slot that has no label or whose timestamp exceeds maxSize,
     * then stops so the user sees one toast at a time.
     */
    public final void showAttachmentError() {
        for (int i = 0; i < requiredAttachments.size(); ++i) {
            if (((LeaveFormField) requiredAttachments.get(i)).mandatory.equals("Y")) {
                if (((LeaveEntry) attachmentEntries.get(i)).label.equals("")) {
                    Toast.makeText(getActivity(), "Please upload " + ((LeaveFormField) requiredAttachments.get(i)).label, Toast.LENGTH_LONG).show();
                    break;
                }
                else if (((LeaveEntry) attachmentEntries.get(i)).timestamp > ((LeaveFormField) requiredAttachments.get(i)).maxSize) {
                    Toast.makeText(getActivity(), "Choosen " + ((LeaveFormField) requiredAttachments.get(i)).label + " is exceeds limit", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }

    }

    /**
     * Reports the first mandatory empty field only. The verb follows the control type: "DDL" gives
     * "Select ", "Date" gives "Choose ", anything else "Enter ". Example: an empty mandatory Date
     * field labelled "Return Date" shows "Please Choose Return Date".
     */
    public final void showRequiredFieldError() {
        for (int i = 0; i < attributeDefinitions.size(); ++i) {
            if (((LeaveFormField) attributeDefinitions.get(i)).mandatory.equals("Y")) {
                if (((EditText) attributeFields.get(i)).getText().toString().trim().equals("")) {
                    String select = ((LeaveFormField) attributeDefinitions.get(i)).controlType.equals("DDL") ? "Select " : ((LeaveFormField) attributeDefinitions.get(i)).controlType.equals("Date") ? "Choose " : "Enter ";
                    Toast.makeText(getActivity(), "Please " + select + ((LeaveFormField) attributeDefinitions.get(i)).label, Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    }

    /**
     * The last step of submit after validation passes; the actual send happens in
     * LeaveSubmitDialogClickListener, not here.
     */
    public final void showSubmitConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to Submit ?");
        builder.setInverseBackgroundForced(true);
        // The integer tells the shared listener class which button it serves: 2 for Yes, 3 for No.
        builder.setPositiveButton("Yes", new LeaveSubmitDialogClickListener(this, 2));
        builder.setNegativeButton("No", new LeaveSubmitDialogClickListener(this, 3));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and returns Base64 with line breaks (DEFAULT
     * flag). As a side effect it overwrites attachmentSizeKb with the re-encoded size, so any
     * caller that uses it also changes the static attachment's size.
     */
    public final String bitmapToBase64(Bitmap bitmap) {

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        byte[] byteArrayImage = bao.toByteArray();
        // The size reflects the re-encoded JPEG, not the original file, so it can be larger or
        // smaller than what the user picked.
        attachmentSizeKb = byteArrayImage.length / 1024;
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check in this branch; a null Intent throws before the try
        // block is entered.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectedFile = data.getData(); //The uri with the location of the file
            try {
                String filepath = String.valueOf(selectedFile);
                File file = new File(filepath);
                String filename = file.getName();
                String absolutePath = file.getAbsolutePath();
                ContentResolver cR = getActivity().getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // The extension comes from the content type the resolver reports, not from the
                // file name; for example "application/pdf" maps to "pdf". An unknown type yields
                // null.
                String extension = mime.getExtensionFromMimeType(cR.getType(selectedFile));
                // The name shown to the user comes from AppUtils.getFileName; the File built above
                // only turns the URI text into a path-like name.
                attachmentFileName = AppUtils.getFileName(getActivity(), selectedFile);
                attachmentNameView.setText(attachmentFileName);
                InputStream inputStream = null;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(selectedFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                byte[] imageBytes;
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                try {
                    imageBytes = StreamUtils.readAll(inputStream);
                    // The whole file is turned into hex text even though only its first bytes are
                    // compared.
                    String imgHexContent = ByteArrayToString(imageBytes);

                    // Signature check runs only when an extension is known; the extension becomes
                    // ".PDF" style before lookup. A rejected file clears all static attachment
                    // state and hides the preview, so a stale earlier attachment cannot be
                    // submitted by mistake.
                    if (extension != null && !isValidFileSignature(imgHexContent, ".".concat(extension.toUpperCase()))) {
                        encodedPhoto = null;
                        attachmentFileName = null;
                        attachmentSizeKb = 0;
                        attachmentNameView.setText("");
                        previewLayout.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Please Select Valid File", Toast.LENGTH_LONG).show();
                        return;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    ExtendedHoursUtil.process(inputStream);
                }

                // For JPEG the file is opened again, decoded to a bitmap and re-encoded through
                // bitmapToBase64, which also sets attachmentSizeKb; the preview bitmap is decoded
                // back from that Base64 text.
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    try {
                        InputStream jpegStream = getActivity().getContentResolver().openInputStream(selectedFile);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(jpegStream);
                        } finally {
                            ExtendedHoursUtil.process(jpegStream);
                        }
                        encodedPhoto = bitmapToBase64(bitmap);
                        // Decoding the Base64 again gives the exact bytes that will be sent, and
                        // the preview click listener receives those same bytes.
                        byte imageAsBytes[] = Base64.decode(encodedPhoto, Base64.DEFAULT);
                        photoView.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
                        previewLayout.setOnClickListener(new ImagePreviewClickListener(this, imageAsBytes, 0));
                        previewLayout.setVisibility(View.VISIBLE);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (extension.equalsIgnoreCase("pdf")) {
                    photoView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pdf_icon, null));
                    // The stream read for the signature check was handed to
                    // ExtendedHoursUtil.process, so a fresh stream is opened for the upload bytes.
                    inputStream = getActivity().getContentResolver().openInputStream(selectedFile);
                    try {
                        imageBytes = StreamUtils.readAll(inputStream);
                    } finally {
                        ExtendedHoursUtil.process(inputStream);
                    }
                    // Size is the raw file length in whole kilobytes, computed the same way as in
                    // bitmapToBase64.
                    attachmentSizeKb = imageBytes.length / 1024;
                    encodedPhoto = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    previewLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                encodedPhoto = null;
                attachmentFileName = null;
                attachmentSizeKb = 0;
                attachmentNameView.setText("");
                previewLayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Please Select Valid File", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            // The preview shows the returned bitmap directly, while the upload text comes from the
            // copy saved through AppUtils.saveBitmapToGallery.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            photoView.setImageBitmap(bitmap);
            previewLayout.setOnClickListener(new BitmapPreviewClickListener(this, bitmap, 0));
            // The saved copy gives a content URI, so its content type and the encoded bytes can be
            // read back like a picked file.
            Uri tempUri = AppUtils.saveBitmapToGallery(getActivity(), bitmap);
            File file = new File(String.valueOf(tempUri));
            String filename = file.getName();
            ContentResolver cR = getActivity().getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = mime.getExtensionFromMimeType(cR.getType(tempUri));
            // The name is the last segment of the saved URI plus the extension from its content
            // type; a null extension would be appended as the text "null".
            attachmentFileName = filename.concat(".").concat(extension);
            attachmentNameView.setText(attachmentFileName);
            // Only a JPEG copy is encoded; for any other reported type the name and preview change
            // but encodedPhoto keeps its previous value.
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                try {
                    InputStream photoStream = getActivity().getContentResolver().openInputStream(tempUri);
                    Bitmap bitmap1;
                    try {
                        bitmap1 = BitmapFactory.decodeStream(photoStream);
                    } finally {
                        ExtendedHoursUtil.process(photoStream);
                    }
                    encodedPhoto = bitmapToBase64(bitmap1);
                    previewLayout.setVisibility(View.VISIBLE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Uri selectedFile = data.getData(); //The uri with the location of the file
            try {
                String filepath = String.valueOf(selectedFile);
                File file = new File(filepath);
                String filename = file.getName();
                String absolutePath = file.getAbsolutePath();
                ContentResolver cR = getActivity().getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String extension = mime.getExtensionFromMimeType(cR.getType(selectedFile));
                String fileName = AppUtils.getFileName(getActivity(), selectedFile);


                // The target layout is looked up in the host activity by the stored id, so
                // containerId must name a view that is currently shown.
                LinearLayout relativeLayout = (LinearLayout) getActivity().findViewById(containerId);
                // Resetting the slot first means a pick that fails or is rejected below leaves an
                // empty entry. attachmentsWithinLimit then treats that entry as missing for a
                // mandatory attachment. The row is drawn before validation and removed again when
                // the file is rejected.
                attachmentEntries.set(attachmentIndex, new LeaveEntry(0L, "", ""));
                // Clearing the layout first keeps at most one file row per attachment slot;
                // picking again replaces the previous row.
                relativeLayout.removeAllViews();
                View bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.general_collapse_item, null);

                TextView textView = (TextView) bottomSheetView.findViewById(R.id.fileNameText);
                textView.setText(fileName);
                // The slot index stored as the tag lets the delete listener find which
                // attachmentEntries element to clear.
                textView.setTag(attachmentIndex);

                AppCompatImageView imageView = (AppCompatImageView) bottomSheetView.findViewById(R.id.previewCPhoto);
                View previewView = (LinearLayout) bottomSheetView.findViewById(R.id.previewContainer);
                View button = (AppCompatImageView) bottomSheetView.findViewById(R.id.file_deleted);
                button.setTag(containerId);


                // The integer argument tells RowRemoveClickListener which result type the row came
                // from: 0 for a picked file, 1 for a camera shot.
                button.setOnClickListener(new RowRemoveClickListener(this, textView, 0));

                relativeLayout.addView(bottomSheetView);
                InputStream inputStream = null;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(selectedFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }


                byte[] imageBytes;
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                try {
                    imageBytes = StreamUtils.readAll(inputStream);
                    String imgHexContent = LeaveRequestActivity.ByteArrayToString(imageBytes);

                    // A rejected file removes the row just drawn; the slot keeps the empty entry
                    // written above, so a mandatory slot reads as missing.
                    if (extension != null && !isValidFileSignature(imgHexContent, ".".concat(extension.toUpperCase()))) {
                        relativeLayout.removeAllViews();
                        Toast.makeText(getActivity(), "Please Select Valid File", Toast.LENGTH_LONG).show();
                        return;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    ExtendedHoursUtil.process(inputStream);
                }


                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    try {
                        InputStream jpegStream = getActivity().getContentResolver().openInputStream(selectedFile);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(jpegStream);
                        } finally {
                            ExtendedHoursUtil.process(jpegStream);
                        }

                        // The encoding is done inline rather than through bitmapToBase64, so the
                        // static attachment's attachmentSizeKb is left untouched by a dynamic
                        // pick.
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                        byte[] byteArrayImage = bao.toByteArray();
                        long attachmentSize = byteArrayImage.length / 1024;
                        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        // Entry order is size in KB, the file name shown in the row, then the
                        // Base64 text.
                        attachmentEntries.set(attachmentIndex, new LeaveEntry(attachmentSize, fileName, encodedImage));


                        byte imageAsBytes[] = Base64.decode(encodedImage, Base64.DEFAULT);
                        imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
                        previewView.setOnClickListener(new ImagePreviewClickListener(this, imageAsBytes, 1));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (extension.equalsIgnoreCase("pdf")) {
                    // PDFs show a fixed icon in the row and are stored as read, with the stream
                    // reopened because the earlier one was already consumed.
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pdf_icon, null));
                    inputStream = getActivity().getContentResolver().openInputStream(selectedFile);
                    try {
                        imageBytes = StreamUtils.readAll(inputStream);
                    } finally {
                        ExtendedHoursUtil.process(inputStream);
                    }
                    long attachmentSize = imageBytes.length / 1024;
                    String encodedPdf = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    attachmentEntries.set(attachmentIndex, new LeaveEntry(attachmentSize, fileName, encodedPdf));
                }
            } catch (Exception e) {
                // The row is cleared and a toast shown; if the failure came after the slot reset,
                // that slot keeps its empty entry.
                e.printStackTrace();
                ((LinearLayout) getActivity().findViewById(containerId)).removeAllViews();
                Toast.makeText(getActivity(), "Please Select Valid File", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CAMERA_DYNAMIC && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The thumbnail from the "data" extra is saved so a content URI can supply the name
            // and the bytes to encode.
            Uri tempUri = AppUtils.saveBitmapToGallery(getActivity(), bitmap);
            File file = new File(String.valueOf(tempUri));
            String filename = file.getName();
            ContentResolver cR = getActivity().getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = mime.getExtensionFromMimeType(cR.getType(tempUri));
            String fileName = filename.concat(".").concat(extension);


            LinearLayout relativeLayout = (LinearLayout) getActivity().findViewById(containerId);
            // Same one-row-per-slot rule as for picked files: the layout is cleared before the new
            // row is added.
            relativeLayout.removeAllViews();
            View bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.general_collapse_item, null);
            TextView textView = (TextView) bottomSheetView.findViewById(R.id.fileNameText);
            textView.setText(fileName);
            AppCompatImageView imageView = (AppCompatImageView) bottomSheetView.findViewById(R.id.previewCPhoto);
            View previewView = (LinearLayout) bottomSheetView.findViewById(R.id.previewContainer);
            textView.setTag(attachmentIndex);

            imageView.setImageBitmap(bitmap);
            previewView.setOnClickListener(new BitmapPreviewClickListener(this, bitmap, 1));


            View button = (AppCompatImageView) bottomSheetView.findViewById(R.id.file_deleted);
            button.setTag(containerId);

            button.setOnClickListener(new RowRemoveClickListener(this, textView, 1));

            relativeLayout.addView(bottomSheetView);

            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                try {
                    InputStream photoStream = getActivity().getContentResolver().openInputStream(tempUri);
                    Bitmap bitmap1;
                    try {
                        bitmap1 = BitmapFactory.decodeStream(photoStream);
                    } finally {
                        ExtendedHoursUtil.process(photoStream);
                    }
                    // bitmapToBase64 also overwrites attachmentSizeKb, the size field of the
                    // static attachment, as a side effect.
                    String encodedImage = bitmapToBase64(bitmap1);
                    // The size stored in the entry comes from a second JPEG compression at quality
                    // 100 of the same decoded bitmap.
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    long attachmentSize = os.toByteArray().length / 1024;
                    attachmentEntries.set(attachmentIndex, new LeaveEntry(attachmentSize, fileName, encodedImage));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }


        }
    }
    @Override
    public final void onClick(View v) {
        DialogFragment newFragment;
        switch (v.getId()) {
            // The picker receives the field's current text so it can open on that date, and the
            // short code "fromDt" so its rule refresh matches impacts for the from date. Both
            // pickers are platform DialogFragments, so they use the activity's platform fragment
            // manager.
            case R.id.fromDateIcon:
                newFragment = new DatePickerFragment(fromDateField.getText().toString(), "fromDt");
                newFragment.show(getActivity().getFragmentManager(), "Date Picker");
                break;
            // The to-date picker sets its minimum date from the from-date field, so it expects
            // that field to hold a parsable date already.
            case R.id.toDateIcon:
                newFragment = new DatePickerFragments(toDateField.getText().toString(), "toDt");
                newFragment.show(getActivity().getFragmentManager(), "Date Picker");
                break;
            // Validation order is leave type, sub-category, required attributes, from date, to
            // date, incident date, reason, then attachments. The first failure shows a message and
            // stops; only a fully valid form reaches the confirmation dialog. The sub-category
            // check runs only while actionLayout is visible, and the incident date check only
            // while incidentLayout is visible.
            case R.id.submitBtn:
                selectedLeaveType = leaveTypeField.getText().toString();
                String leaveCategoryText = subCategoryInput.getText().toString();
                String fromDateText = fromDateField.getText().toString();
                String toDateText = toDateField.getText().toString();
                String reasonText = reasonField.getText().toString();

                // The incident date text is copied into the field at the time of the click, so
                // later checks compare the value current at submit time.
                if (incidentLayout.getVisibility() == View.VISIBLE) {
                    incidentDateText = incidentDateField.getText().toString();
                    if (actionLayout.getVisibility() == View.VISIBLE) {

                        // "Select Leave Type" is the untouched text of the leave type field, so
                        // matching it means no type has been chosen.
                        if (selectedLeaveType.equals("Select Leave Type")) {
                            UiHelper.showActivityToast(this, "Please Select Leave Type", 1);
                        } else if (leaveCategoryText.equals(((LeaveType) leaveTypes.get(selectedLeaveIndex)).subCategoryLabel)) {
                            Toast.makeText(getActivity(), "Please Select " + ((LeaveType) leaveTypes.get(selectedLeaveIndex)).subCategoryLabel, Toast.LENGTH_LONG).show();
                        } else if (allRequiredFieldsFilled()) {
                            if (fromDateText.equals(DATE_PLACEHOLDER)) {
                                UiHelper.showActivityToast(this, "Please Select From Date", 1);
                            } else if (toDateText.equals(DATE_PLACEHOLDER)) {
                                UiHelper.showActivityToast(this, "Please Select To Date", 1);
                            } else if (incidentDateText.equals(DATE_PLACEHOLDER)) {
                                UiHelper.showActivityToast(this, "Please Select Incident date", 1);
                            } else if (reasonText.equals("")) {
                                UiHelper.showActivityToast(this, "Please type the reason", 1);
                            } else {
                                if (attachmentsWithinLimit()) {
                                    showSubmitConfirmation();
                                } else {
                                    showAttachmentError();
                                }
                            }
                        } else {
                            showRequiredFieldError();
                        }


                    } else {
                        // Same checks as the branch above, except there is no sub-category step,
                        // because that row is hidden.
                        if (actionLayout.getVisibility() == View.GONE) {
                            if (selectedLeaveType.equals("Select Leave Type")) {
                                UiHelper.showActivityToast(this, "Please Select Leave Type", 1);
                            } else if (allRequiredFieldsFilled()) {

                                if (fromDateText.equals(DATE_PLACEHOLDER)) {
                                    UiHelper.showActivityToast(this, "Please Select From Date", 1);
                                } else if (toDateText.equals(DATE_PLACEHOLDER)) {
                                    UiHelper.showActivityToast(this, "Please Select To Date", 1);
                                } else if (incidentDateText.equals(DATE_PLACEHOLDER)) {
                                    UiHelper.showActivityToast(this, "Please Select Incident date", 1);
                                } else if (reasonText.equals("")) {
                                    UiHelper.showActivityToast(this, "Please type the reason", 1);
                                } else {
                                    if (attachmentsWithinLimit()) {
                                        showSubmitConfirmation();
                                    } else {
                                        showAttachmentError();
                                    }
                                }
                            } else {
                                showRequiredFieldError();
                            }
                        }
                    }
                } else {
                    // With the incident row hidden, the incident date is never checked, and
                    // incidentDateText keeps whatever was stored at an earlier submit.
                    if (incidentLayout.getVisibility() == View.GONE) {
                        if (actionLayout.getVisibility() == View.VISIBLE) {
                            if (selectedLeaveType.equals("Select Leave Type")) {
                                UiHelper.showActivityToast(this, "Please Select Leave Type", 1);
                            } else if (leaveCategoryText.equals(((LeaveType) leaveTypes.get(selectedLeaveIndex)).subCategoryLabel)) {
                                Toast.makeText(getActivity(), "Please Select " + ((LeaveType) leaveTypes.get(selectedLeaveIndex)).subCategoryLabel, Toast.LENGTH_LONG).show();
                            } else if (allRequiredFieldsFilled()) {
                                if (fromDateText.equals(DATE_PLACEHOLDER)) {
                                    UiHelper.showActivityToast(this, "Please Select From Date", 1);
                                } else if (toDateText.equals(DATE_PLACEHOLDER)) {
                                    UiHelper.showActivityToast(this, "Please Select To Date", 1);
                                } else if (reasonText.equals("")) {
                                    UiHelper.showActivityToast(this, "Please type the reason", 1);
                                } else {
                                    if (attachmentsWithinLimit()) {
                                        showSubmitConfirmation();
                                    } else {
                                        showAttachmentError();
                                    }
                                }
                            } else {
                                showRequiredFieldError();
                            }
                        } else {
                            if (actionLayout.getVisibility() == View.GONE) {
                                if (selectedLeaveType.equals("Select Leave Type")) {
                                    UiHelper.showActivityToast(this, "Please Select Leave Type", 1);
                                } else if (allRequiredFieldsFilled()) {
                                    if (fromDateText.equals(DATE_PLACEHOLDER)) {
                                        UiHelper.showActivityToast(this, "Please Select From Date", 1);
                                    } else if (toDateText.equals(DATE_PLACEHOLDER)) {
                                        UiHelper.showActivityToast(this, "Please Select To Date", 1);
                                    } else if (reasonText.equals("")) {
                                        UiHelper.showActivityToast(this, "Please type the reason", 1);
                                    } else {
                                        if (attachmentsWithinLimit()) {
                                            showSubmitConfirmation();
                                        } else {
                                            showAttachmentError();
                                        }
                                    }
                                } else {
                                    showRequiredFieldError();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.leave_fragment, null);
        ThemeUtils.resolveThemeAttr(getActivity(), R.attr.colorPrimary);
        accentColor = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.colorSecondary);
        hintColor = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.colorOnSurface);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        titleView = (TextView) view.findViewById(R.id.toolbarTitle);
        // Recreated empty on every view creation; until it is filled again, anything indexing
        // leaveTypes with selectedLeaveIndex would fail.
        leaveTypes = new ArrayList();
        // The field and attachment containers are built in code with match-parent width and
        // vertical stacking, then placed into the layout's placeholders below.
        fieldsContainer = new LinearLayout(getActivity());
        fieldsContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        fieldsContainer.setOrientation(LinearLayout.VERTICAL);

        attachmentsContainer = new LinearLayout(getActivity());
        attachmentsContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        attachmentsContainer.setOrientation(LinearLayout.VERTICAL);

        // Guarded by getActivity because the toolbar colour and navigation listener both need an
        // attached host.
        if (getActivity() != null) {
            toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.myprimarydark));
            toolbar.setNavigationIcon(R.drawable.new_back_icon);
            toolbar.setNavigationOnClickListener(new LeaveMenuClickListener(this, 0));
        }

        if (getActivity() != null) {
            // Missing keys fall back to an empty string, except app_design_version, which falls
            // back to "V"; an empty session key is sent as is in later requests.
            preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
            SharedPreferences.Editor editor = preferences.edit();
            String mobileUserName = preferences.getString("mobileUserName", "");
            sessionKey = preferences.getString("sessionKey", "");
            companyId = preferences.getString("companyId", "");
            employeeId = preferences.getString("employeeId", "");
            mobileUserId = preferences.getString("mobileUserId", "");
            companyCode = preferences.getString("COMPANYCODE", "");
            designVersion = preferences.getString("app_design_version", "V");
        }
        ((ImageView) view.findViewById(R.id.menu_home_button)).setOnClickListener(new LeaveMenuClickListener(this, 2));

        LinearLayout timeRow = (LinearLayout) view.findViewById(R.id.timeRow);
        leaveTypeField = (TextInputEditText) view.findViewById(R.id.selectLeaveTypeSpinner);
        subCategoryInput = (TextInputEditText) view.findViewById(R.id.leaveCategorySpinner);
        incidentDateField = (TextInputEditText) view.findViewById(R.id.incidentDate);
        optionsLayout = (LinearLayout) view.findViewById(R.id.checkOutBtn);
        incidentLayout = (LinearLayout) view.findViewById(R.id.incidentRow);
        photoView = (ImageView) view.findViewById(R.id.previewCPhoto);

        attachmentButton = (ImageView) view.findViewById(R.id.file_deleted);
        headerLabel = (TextView) view.findViewById(R.id.timeTextView);
        formPlaceholder = (LinearLayout) view.findViewById(R.id.formPlaceholder);
        dynamicContainer = (LinearLayout) view.findViewById(R.id.attachmentsPlaceholder);
        // Adding the code-built containers here is what makes the dynamically created fields and
        // attachment rows appear inside the inflated layout.
        formPlaceholder.addView(fieldsContainer);
        dynamicContainer.addView(attachmentsContainer);

        // All form lists start empty on each view creation; whatever fills them must keep
        // attributeDefinitions, attributeFields and attributeValues index-aligned, and
        // requiredAttachments with attachmentEntries.
        fieldList = new ArrayList();
        detailList = new ArrayList();

        attributeDefinitions = new ArrayList();
        requiredAttachments = new ArrayList();

        fieldCache = new ArrayList();
        attachmentCache = new ArrayList();

        attributeFields = new ArrayList();
        attachmentEntries = new ArrayList();

        attributeValues = new ArrayList();

        // The static submitLeaveRequest depends on this assignment, so no date picker or rule
        // refresh can send a request before it runs.
        hostActivity = getActivity();
        // Each LeaveMenuClickListener integer selects the listener's action: 0 toolbar back, 2
        // home button, 3 attachment button, 4 form row, 5 options layout.
        attachmentButton.setOnClickListener(new LeaveMenuClickListener(this, 3));

        attachmentNameView = (TextView) view.findViewById(R.id.fileNameText);
        previewLayout = (LinearLayout) view.findViewById(R.id.previewLayout);
        attachmentRow = (LinearLayout) view.findViewById(R.id.attachmentRow);
        actionLayout = (LinearLayout) view.findViewById(R.id.timeLabel);

        subCategoryRow = (LinearLayout) view.findViewById(R.id.toeic);
        dateRow = (LinearLayout) view.findViewById(R.id.whatUpThereLabel);

        LinearLayout reasonRow = (LinearLayout) view.findViewById(R.id.whatUpThereLabel1);

        ((LinearLayout) view.findViewById(R.id.formRow)).setOnClickListener(new LeaveMenuClickListener(this, 4));

        LinearLayout incidentRow = (LinearLayout) view.findViewById(R.id.bestRegards);

        LinearLayout impactSection = (LinearLayout) view.findViewById(R.id.impactSection);

        fromDateField = (TextInputEditText) view.findViewById(R.id.fromDateLabel);
        toDateField = (TextInputEditText) view.findViewById(R.id.toDateLabel);
        subCategoryField = (TextInputEditText) view.findViewById(R.id.leavePeriodSpinner);

        reasonField = (TextInputEditText) view.findViewById(R.id.fromDateText);
        // With a plain text type and IME_ACTION_DONE, the keyboard offers a Done action for the
        // reason field instead of inserting new lines.
        reasonField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        reasonField.setRawInputType(InputType.TYPE_CLASS_TEXT);
        halfDayField = (TextInputEditText) view.findViewById(R.id.leavePeriod);

        TextInputEditText remarksEditText = (TextInputEditText) view.findViewById(R.id.remarksEditText);
        remainingCountView = (TextView) view.findViewById(R.id.characterCountText);

        LinearLayout attachmentSection = (LinearLayout) view.findViewById(R.id.attachmentSection);

        Button submitButton = (Button) view.findViewById(R.id.submitBtn);

        submitButton.setOnClickListener(this);

        attachments = new ArrayList();
        leaveRules = new ArrayList();

        // Touch listeners, not click listeners, open the pickers and dialogs, so a single tap on a
        // field reacts without first giving it focus.
        fromDateField.setOnTouchListener(fromDateTouch);


        incidentDateField.setOnTouchListener(new LeaveDatePickerTouchListener(this));
        toDateField.setOnTouchListener(toDateTouch);
        subCategoryInput.setOnTouchListener(subCategoryTouch);
        // Integers 2 and 3 make the shared LeaveDialogTouchListener drive the leave period and
        // half-day dialogs respectively.
        subCategoryField.setOnTouchListener(new LeaveDialogTouchListener(this, 2));
        halfDayField.setOnTouchListener(new LeaveDialogTouchListener(this, 3));
        leaveTypeField.setOnTouchListener(leaveTypeTouch);
        optionsLayout.setOnClickListener(new LeaveMenuClickListener(this, 5));


        reasonField.addTextChangedListener(new AttendanceTextWatcher(5, this));


        // Opening request: module id "1" with employee, company and session key. Its reply is
        // handled by LeaveResponseHandler in mode 0, which is where the form data arrives.
        String urlString = AppConstants.baseUrl + AppConstants.apiPath;
        getResources().getString(R.string.return_pin);

        // A JSONException is only printed; the request is posted even if the body is incomplete.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException jse) {
            jse.printStackTrace();
        }

        ApiClient jsonVolleyRequest = new ApiClient(getActivity());
        jsonVolleyRequest.postPinChange(urlString, jsonObject, new LeaveResponseHandler(this, 0));

        return view;
    }

    /**
     * Sets the field defaults, builds the touch listeners and registers all four permission
     * launchers. Registration happens here because launchers have to be registered before the
     * fragment is created.
     */
    public LeaveRequestActivity() {
        selectedSource = "";
        requiredAttributes = new ArrayList();
        optionalAttributes = new ArrayList();
        attachmentFlag = "N";
        attachmentName = "";
        halfDayFlag = "N";
        reasonValue = "";
        incidentDateText = "";
        pendingSubmitText = "";
        fromDateTouch = new FromDateTouchListener(this);
        toDateTouch = new ToDateTouchListener(this);
        leaveTypeTouch = new LeaveDialogTouchListener(this, 0);
        subCategoryTouch = new LeaveDialogTouchListener(this, 1);

        // READ_MEDIA_IMAGES answers for the static flow go to LeaveResponseHandler in mode 0;
        // camera answers for the dynamic flow go to mode 1.
        this.readMediaLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LeaveResponseHandler(this, 0));
        // The static camera and dynamic library launchers share the PermissionResultCallback type,
        // each with its own instance.
        this.cameraStaticLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(29, this));
        this.libraryLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(29, this));
        this.cameraDynamicLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LeaveResponseHandler(this, 1));

    }

    /**
     * Same setup as the no-argument constructor; the pending text is first reset and then
     * overwritten with the argument at the end.
     */
    public LeaveRequestActivity(String pendingSubmitText) {
        selectedSource = "";
        requiredAttributes = new ArrayList();
        optionalAttributes = new ArrayList();
        attachmentFlag = "N";
        attachmentName = "";
        halfDayFlag = "N";
        reasonValue = "";
        incidentDateText = "";
        this.pendingSubmitText = "";
        fromDateTouch = new FromDateTouchListener(this);
        toDateTouch = new ToDateTouchListener(this);
        leaveTypeTouch = new LeaveDialogTouchListener(this, 0);
        subCategoryTouch = new LeaveDialogTouchListener(this, 1);

        this.readMediaLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LeaveResponseHandler(this, 0));
        this.cameraStaticLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(29, this));
        this.libraryLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(29, this));
        this.cameraDynamicLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LeaveResponseHandler(this, 1));

        this.pendingSubmitText = pendingSubmitText;
    }

    /**
     * Writes each byte as two uppercase hex digits followed by a dash, so n bytes give 3n
     * characters. Example: bytes 0x0A and 0xFF give "0A-FF-". Negative bytes print as their
     * unsigned value because the formatter treats a Byte as 8 bits. An empty array gives "".
     */
    public static String ByteArrayToString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);

        for (byte b : bytes) {
            hexString.append(String.format("%02X-", b));
        }
        return hexString.toString();
    }

    // Compares the leading bytes (as hex) with the magic number expected for the chosen extension
    public final boolean isValidFileSignature(String hexCode, String userSelectExt) {
        // Only these four extensions can pass; any other extension, or none, returns false.
        // Comparing n signature bytes takes 3n-1 characters of the hex text, which drops the
        // trailing dash: 4 bytes use 11, 6 use 17, 2 use 5 and 8 use 23.
        List signatureList = Arrays.asList(new String[]{".PDF", ".PNG", ".JPG", ".JPEG"});
        if (signatureList.contains(userSelectExt)) {

            switch (userSelectExt) {
                case ".PDF":
                    // A file shorter than the compared prefix makes substring throw;
                    // onActivityResult catches that in its outer handler and treats the file as
                    // invalid.
                    return hexCode.substring(0, 11).equals("25-50-44-46");

                case ".PNG":
                    return hexCode.substring(0, 17).equals("89-50-4E-47-0D-0A");

                case ".JPG":
                case ".JPEG":
                    return hexCode.substring(0, 5).equals("FF-D8");

                case ".GIF":
                    return hexCode.substring(0, 17).equals("47-49-46-38-39-61");

                case ".DOC":
                case ".XLS":
                    return hexCode.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");

                case ".XLSX":
                    return hexCode.substring(0, 23).equals("50-4B-03-04-14-00-06-00");

                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 310) {
            handlePermissionResult(requestCode, "static", grantResults, permissions);
        } else if (requestCode == 311) {
            handlePermissionResult(requestCode, "dynamic", grantResults, permissions);
        }
    }

    /**
     * Before Android 13 the runtime permissions come back here. The request code and source label
     * must agree, otherwise nothing happens. When both storage and camera count as granted, the
     * picker or camera is opened through openAttachmentSource; otherwise a denial dialog appears.
     */
    public final void handlePermissionResult(int requestCode, String source, int[] grantResults, String[] permissions) {
        if (requestCode == 310) {
            if (source.equals("static")) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // Both permissions start as granted, so one that was already held and therefore
                // not requested still passes the check; the loop then writes each real answer. The
                // loop's step is the index returned by ScreenSteps.recordPermissionResult, so that
                // call has to move the index forward for the loop to end.
                HashMap<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(grantResults[i], perms, permissions[i], i, 1)) {
                }
                // Check for both permissions
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // selectedSource still says which action the user picked before the permission
                    // prompt, so the original request is resumed.
                    openAttachmentSource(selectedSource, source);

                } else {

                    // Permission Denied

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);

                    // 0 marks the denial dialog of the static flow; the dynamic flow uses 1.
                    builder.setPositiveButton("OK", new LeaveSubmitDialogClickListener(this, 0));

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } else if (requestCode == 311) {
            // Mirrors the static branch for the dynamic attachment rows.
            if (source.equals("dynamic")) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                HashMap<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(grantResults[i], perms, permissions[i], i, 1)) {
                }
                // Check for both permissions
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openAttachmentSource(selectedSource, source);

                } else {

                    // Permission Denied

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);

                    // 1 marks the denial dialog of the dynamic flow, so the listener knows which
                    // flow was refused.
                    builder.setPositiveButton("OK", new LeaveSubmitDialogClickListener(this, 1));

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }

    /**
     * Asks for whatever the chosen source still lacks. Below Android 13, taking a photo needs
     * write storage and camera, and choosing from the library needs write storage; missing ones
     * are requested with code 310 (static) or 311 (dynamic). From Android 13 on, the work is
     * passed to requestMediaPermissions.
     */
    public final void requestStoragePermissions(String source, String selectedRequest) {
        ArrayList permissionsNeeded = new ArrayList();
        final ArrayList permissionsList = new ArrayList();
        if (source.equals("Take Photo")) {
            // TIRAMISU is Android 13, where the old storage permissions are replaced by media
            // permissions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                if (!requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsNeeded))
                    permissionsList.add("Write External Storage");
                if (!requestPermissionIfNeeded(Manifest.permission.CAMERA, permissionsNeeded))
                    permissionsList.add("Camera");
                // Nothing is requested when everything is already granted; the method then returns
                // without opening anything itself.
                if (permissionsNeeded.size() > 0) {
                    if (selectedRequest.equals("static"))
                        requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 310);
                    else if (selectedRequest.equals("dynamic"))
                        requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 311);
                    return;
                }
            } else {
                requestMediaPermissions(source, selectedRequest);
            }
        } else if (source.equals("Choose from Library")) {

            // The library path needs only write storage on older versions; the camera permission
            // is not involved.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                if (!requestPermissionIfNeeded(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsNeeded))
                    permissionsList.add("Write External Storage");
                if (permissionsNeeded.size() > 0) {
                    if (selectedRequest.equals("static"))
                        requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 310);
                    else if (selectedRequest.equals("dynamic"))
                        requestPermissions((String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 311);

                    return;
                }
            } else {
                requestMediaPermissions(source, selectedRequest);
            }

        }
    }

    /**
     * From Android 13 on, requests READ_MEDIA_IMAGES first and the camera permission only after
     * the media one is granted, one launcher at a time. Static photo uses readMediaLauncher then
     * cameraStaticLauncher; dynamic photo uses libraryLauncher then cameraDynamicLauncher. When a
     * permission is already held, its branch launches nothing.
     */
    public final void requestMediaPermissions(String source, String selectedRequest) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (source.equals("Take Photo")) {

                if (selectedRequest.equals("static")) {
                    // The camera check is nested, so a missing media permission is asked for first
                    // and the camera is asked for on a later pass.
                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {

                        if (ContextCompat.checkSelfPermission(requireActivity(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        } else {
                            cameraStaticLauncher.launch(Manifest.permission.CAMERA);

                        }

                    } else {
                        readMediaLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                } else if (selectedRequest.equals("dynamic")) {
                    // The dynamic photo flow asks for the media permission through
                    // libraryLauncher, not readMediaLauncher, so its answer reaches the dynamic
                    // callback.
                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {

                        if (ContextCompat.checkSelfPermission(requireActivity(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        } else {
                            cameraDynamicLauncher.launch(Manifest.permission.CAMERA);

                        }

                    } else {
                        libraryLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                }

            } else if (source.equals("Choose from Library")) {
                // The library source needs only READ_MEDIA_IMAGES; the static and dynamic flows
                // again differ only in which launcher asks.
                if (selectedRequest.equals("static")) {
                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        readMediaLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                } else if (selectedRequest.equals("dynamic")) {
                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        libraryLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                }
            }
        }
    }


    /**
     * Picker for the from date. It opens on the field's date or today, refuses dates more than
     * thirty days in the past, and on a pick writes the from date, resets the to date and half-day
     * fields, then refreshes the rules for its short code.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        String datestring;
        String s_SHORT_CODE;

        /**
         * The current text and short code come in through the constructor instead of fragment
         * arguments.
         */
        public DatePickerFragment(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year;
            int month;
            int day;

            // The placeholder means no date yet, so the dialog opens on today.
            if (datestring.equals(DATE_PLACEHOLDER)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                // If parsing fails, year, month and day all stay 0 and the dialog is built with
                // those values.
                int yearchk = 0;
                int monthchk = 0;
                int daychk = 0;
                DateFormat formatter = new SimpleDateFormat(DATE_PATTERN, Locale.US);
                Date testDate = null;
                try {
                    testDate = formatter.parse(datestring);
                    final Calendar d = Calendar.getInstance();
                    d.setTime(testDate);
                    yearchk = d.get(Calendar.YEAR);
                    monthchk = d.get(Calendar.MONTH);
                    daychk = d.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                year = yearchk;
                month = monthchk;
                day = daychk;
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

            // The minimum is thirty days before the moment the dialog opens, including the current
            // time of day.
            final int MIN_LIMIT = -30;

            final Calendar minDate = Calendar.getInstance();

            minDate.setTime(new Date());
            minDate.add(Calendar.DATE, MIN_LIMIT);
            final long startMilli = minDate.getTime().getTime();


            try {

                // A failure to set the minimum is only printed, so the dialog still opens without
                // a lower bound.
                picker.getDatePicker().setMinDate(startMilli);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            TextView textView = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, textView);

            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setText(getString(R.string.select_date));
            final String selectedColor = "#ff0000";
            final String context = "#FFD2DAA7";
            ExtendedHoursUtils.styleDatePicker(selectedColor, textView, context, picker, 393216);

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar.getInstance keeps the current time of day; only the date part is replaced.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);

            ExtendedHoursUtils.setFormattedDate(cal, dateFormat, fromDateField);
            // Changing the from date invalidates any earlier to date and half-day choice, so both
            // go back to their unselected text and must be chosen again.
            toDateField.setText(DATE_PLACEHOLDER);
            halfDayField.setText("Select");

            // Runs after the fields are updated, so any rule request sent here carries the new
            // from date and a to date reset to the placeholder, which submitLeaveRequest leaves
            // out.
            refreshLeaveRules(s_SHORT_CODE);
        }
    }

    /**
     * Picker for the to date. Its minimum is the current from date; on a pick it writes the to
     * date, resets the leave period, counts the days in the range to enable or disable the
     * half-day field, then refreshes the rules.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        String datestring;
        String s_SHORT_CODE;

        public DatePickerFragments(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year;
            int month;
            int day;

            if (datestring.equals(DATE_PLACEHOLDER)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                int yearchk = 0;
                int monthchk = 0;
                int daychk = 0;
                DateFormat formatter = new SimpleDateFormat(DATE_PATTERN, Locale.US);
                Date testDate = null;
                try {
                    testDate = formatter.parse(datestring);
                    final Calendar d = Calendar.getInstance();
                    d.setTime(testDate);
                    yearchk = d.get(Calendar.YEAR);
                    monthchk = d.get(Calendar.MONTH);
                    daychk = d.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                year = yearchk;
                month = monthchk;
                day = daychk;
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);


            DateFormat dateFormat = new SimpleDateFormat(
                    DATE_PATTERN, Locale.US);
            Date frmDate = null;
            try {
                // Parsing the from field is where the lower bound comes from; if it still shows
                // the placeholder, parsing fails and frmDate stays null.
                frmDate = dateFormat.parse(fromDateField.getText().toString());
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // getTime needs the from date to have parsed, so the from date has to be chosen before
            // this picker opens.
            long startMilli = frmDate.getTime();


            picker.getDatePicker().setMinDate(startMilli);

            TextView textView = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, textView);

            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setText(getString(R.string.select_date));
            final String selectedColor = "#ff0000";
            final String context = "#FFD2DAA7";
            ExtendedHoursUtils.styleDatePicker(selectedColor, textView, context, picker, 393216);

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // As in the from picker, the calendar keeps the current time of day; only the
            // formatted date text is used afterwards.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);

            ExtendedHoursUtils.setFormattedDate(cal, dateFormat, toDateField);

            // A new range invalidates the earlier leave period choice, so it returns to "Select".
            subCategoryField.setText("Select");
            DateFormat.getDateInstance();
            // Both dates are read back from the fields, so the static texts always hold what the
            // user sees.
            fromDateText = fromDateField.getText().toString();
            toDateText = toDateField.getText().toString();
            DateFormat sdf = new SimpleDateFormat(
                    DATE_PATTERN, Locale.US);
            try {
                Date date1 = sdf.parse(fromDateText);
                Date date2 = sdf.parse(toDateText);

                long milliseconds1 = date1.getTime();
                long milliseconds2 = date2.getTime();

                long diff = milliseconds2 - milliseconds1;

                // Counts days inclusively. Both texts parse to midnight, so the difference is a
                // whole number of days except across a clock change, which rounding absorbs: a
                // 23-hour difference gives 0.958, rounds to 1, plus 1 gives 2. The same date on
                // both sides gives 1.
                int days = (int) Math.round(diff / 86400000.0) + 1;

                // A one-day range disables the half-day field; a longer one enables it only when
                // the selected leave type's halfDayAllowed is "Y". A count below 1 leaves the
                // field as it was.
                if (days == 1) {
                    halfDayField.setEnabled(false);
                } else if (days > 1) {
                    if (((LeaveType) leaveTypes.get(selectedLeaveIndex)).halfDayAllowed.equals("Y"))
                        halfDayField.setEnabled(true);
                    else
                        halfDayField.setEnabled(false);
                }
                // Inside the try, so a parse failure above skips the rule refresh as well.
                refreshLeaveRules(s_SHORT_CODE);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * Picker for a dynamically created date field, found in the host activity by view id. An empty
     * field opens on today. The pick is written as dd/MM/yyyy and the rules are refreshed with
     * that field's short code; no minimum date is set.
     */
    @SuppressLint("ValidFragment")
    public static class Dynamic_DatePicker_Leave_Fragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        EditText date_picker_edtView;
        int id;
        String s_SHORT_CODE;

        /**
         * id must belong to an EditText in the current activity layout; it is looked up again on
         * each open and on each pick.
         */
        public Dynamic_DatePicker_Leave_Fragment(int id, String s_SHORT_CODE) {
            this.id = id;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            String datestring = date_picker_edtView.getText().toString();
            int year;
            int month;
            int day;

            // Dynamic fields start empty rather than with the placeholder, so the empty string is
            // what means no date here.
            if (datestring.equals("")) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                int yearchk = 0;
                int monthchk = 0;
                int daychk = 0;
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                try {
                    Date testDate = formatter.parse(datestring);
                    final Calendar d = Calendar.getInstance();
                    d.setTime(testDate);
                    yearchk = d.get(Calendar.YEAR);
                    monthchk = d.get(Calendar.MONTH);
                    daychk = d.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                year = yearchk;
                month = monthchk;
                day = daychk;
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);


            TextView textView = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, textView);

            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setText(getString(R.string.select_date));
            final String selectedColor = "#ff0000";
            final String context = "#FFD2DAA7";
            ExtendedHoursUtils.styleDatePicker(selectedColor, textView, context, picker, 393216);

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            // The view is looked up again instead of reusing the one from dialog creation, so the
            // text goes to whatever view currently has that id.
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            date_picker_edtView.setText(formatter.format(cal.getTime()));
            // Each dynamic date change can trigger rule requests just like the fixed from and to
            // fields.
            refreshLeaveRules(s_SHORT_CODE);
        }
    }

    /**
     * Picker for the incident date. It opens on the field's date or today, has no minimum date,
     * and only writes the field, without refreshing any rules.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentInsidentDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        String datestring;

        public DatePickerFragmentInsidentDate(String datestring) {
            this.datestring = datestring;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year;
            int month;
            int day;

            // The incident field uses the same placeholder convention as the from and to fields.
            if (datestring.equals(DATE_PLACEHOLDER)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                int yearchk = 0;
                int monthchk = 0;
                int daychk = 0;
                DateFormat formatter = new SimpleDateFormat(DATE_PATTERN, Locale.US);
                Date testDate = null;
                try {
                    testDate = formatter.parse(datestring);
                    final Calendar d = Calendar.getInstance();
                    d.setTime(testDate);
                    yearchk = d.get(Calendar.YEAR);
                    monthchk = d.get(Calendar.MONTH);
                    daychk = d.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                year = yearchk;
                month = monthchk;
                day = daychk;
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);


            TextView textView = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, textView);

            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setText(getString(R.string.select_date));
            final String selectedColor = "#ff0000";
            final String context = "#FFD2DAA7";
            ExtendedHoursUtils.styleDatePicker(selectedColor, textView, context, picker, 393216);

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            // Uses the shared static format like the from and to pickers do.
            ExtendedHoursUtils.setFormattedDate(cal, dateFormat, incidentDateField);
        }
    }
    /**
     * Opens the camera or the document picker when the permissions for the source are held, and
     * otherwise requests them first. After they are granted, the permission callbacks call this
     * method again. The launch itself follows selectedSource, so the field and the argument must
     * agree.
     */
    public final void openAttachmentSource(String source, String selectedRequest) {
        if (source.equals("Take Photo")) {
            if (!checkPermission(source)) {
                requestStoragePermissions(source, selectedRequest);
            } else {
                // A photo source can still open the document picker if selectedSource says "Choose
                // from Library".
                if (selectedSource.equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // 0 and REQUEST_CAMERA_DYNAMIC keep the two camera flows apart in
                    // onActivityResult; any other selectedRequest value launches nothing.
                    if (selectedRequest.equals("static")) {
                        startActivityForResult(takePictureIntent, 0);
                    } else if (selectedRequest.equals("dynamic")) {
                        startActivityForResult(takePictureIntent, REQUEST_CAMERA_DYNAMIC);
                    }
                } else if (selectedSource.equals("Choose from Library")) {
                    openDocumentPicker(selectedRequest);
                }
            }
        } else if (source.equals("Choose from Library")) {
            if (!checkPermission(source)) {
                requestStoragePermissions(source, selectedRequest);
            } else {

                // Only a library selection opens anything here; a library source with a photo
                // selection does nothing.
                if (selectedSource.equals("Choose from Library")) {
                    openDocumentPicker(selectedRequest);
                }
            }

        }
    }

    /**
     * Opens the system document picker for JPEG and PDF files, wrapped in a chooser, with request
     * code 1 for the static flow and 11 for the dynamic one.
     */
    public final void openDocumentPicker(String selectedRequest) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "application/pdf"};
        // The wildcard type is required so that EXTRA_MIME_TYPES can narrow the choice to the two
        // listed types.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        // Any selectedRequest other than "static" or "dynamic" builds the intent but starts
        // nothing.
        if (selectedRequest.equals("static")) {
            Intent chooserIntent = Intent.createChooser(intent, "Select File");
            startActivityForResult(chooserIntent, 1);
        } else if (selectedRequest.equals("dynamic")) {
            Intent chooserIntent = Intent.createChooser(intent, "Select File");
            startActivityForResult(chooserIntent, 11);
        }
    }

    /**
     * Returns whether the chosen source may run now. From Android 13 on, a photo needs
     * READ_MEDIA_IMAGES and camera, and the library needs READ_MEDIA_IMAGES. On older versions a
     * photo needs camera and write storage, and the library needs write storage.
     */
    public final boolean checkPermission(String source) {
        boolean status = true;
        // The checks are nested, so the first missing permission already makes the result false.
        if (source.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        status = false;
                    }

                } else {
                    status = false;
                }
            } else {
                if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        status = false;
                    }
                } else {
                    status = false;
                }

            }
        } else if (source.equals("Choose from Library")) {
            // The library path never checks the camera permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {

                } else {
                    status = false;
                }
            } else {
                if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                } else {
                    status = false;
                }

            }
        } else {
            // An unknown source counts as not permitted, so openAttachmentSource would route it to
            // requestStoragePermissions, which also ignores it.
            status = false;
        }
        return status;

    }

}
