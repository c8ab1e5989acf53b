/*
 * Builds and runs an exit form screen whose fields are described by the server. On creation it
 * reads session values from encrypted preferences and routing values from the launch extras, then
 * requests the form. buildFormFields turns each group's '¥'-separated field descriptors into
 * columns, each holding a label and an input view. Submission, formula evaluation, conditional
 * refresh and dependent-dropdown filtering all walk sectionGroups and depend on fieldViews,
 * fieldValues, optionsByField, filteredOptions and filteredLabels keeping the same group and item
 * order. File fields go through permission checks, a picker or the camera, size and byte-signature
 * checks, and a multipart upload, while downloads are written to disk from the response headers.
 * Most server calls post a JSON object tagged with a moduleId and pass the reply to a separate
 * handler object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import app.leave.models.FileAttachment;
import app.leave.models.FormulaItem;
import app.reimbursement.model.KeyValuePair;
import app.leave.models.OptionItem;
import app.leave.models.OptionRecord;
import app.leave.models.PendingItem;
import app.leave.models.PendingItemGroup;
import app.leave.models.SerializableRecord;
import app.leave.models.TextPair3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.FormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.TextFilter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.internal.measurement.TwoValueCallback;

import common.AppConstants;
import common.BaseActivity;
import app.dashboard.DashboardClickListener;
import app.disciplinary.FieldTouchListener;
import http.HttpHeader;
import app.employee.JsonResponse;
import app.network2.ApiClient;
import app.insurance.response.ButtonClickListener;
import app.insurance.response.DialogChoiceListener;
import app.insurance.response.ResponseHandler;
import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.ui3.ActionClickListener;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All views, lists and indexes below belong to one screen instance, except prefs, which is static.
 * The methods share state through these public fields rather than through parameters, so the order
 * of calls matters. onCreate must create the lists before anything renders, buildFormFields must
 * fill fieldViews before any value is read back, and the index fields must be set before the
 * method that reads them runs.
 */
public class FormExitEntry extends BaseActivity {
    /**
     * Static, so every instance of this screen shares the same reference. onCreate reassigns it
     * from AppUtils.getEncryptedPrefs under the name "mypre" before reading the session key,
     * company, employee, role and design values from it.
     */
    public static SharedPreferences prefs;
    /**
     * Holds one record per DROPDOWNLIST:DB field, appended in render order by buildFormFields.
     * fetchDbOptions reads the record at dbOptionIndex, so the list must hold at least
     * dbOptionIndex + 1 entries when it runs.
     */
    public ArrayList<OptionRecord> dbOptionRecords;
    /**
     * Holds one child per headerFields entry, in the same order. submitExitForm and
     * submitCaptureData read child a's R.id.exitValue text as the value of headerFields.get(a), so
     * a missing child or one without that id fails there.
     */
    public LinearLayout headerContainer;
    public LinearLayout sectionContainer;
    public LinearLayout footerContainer;
    public TextView submitText;
    /**
     * Attribute ids from the last loadAttributeIds call, after splitting on '|'. attributeIndex
     * points into this list, and each new call clears it before refilling.
     */
    public ArrayList<String> pendingAttributeIds;
    /**
     * fieldViews.get(g).get(i) is the input for sectionGroups.get(g).items.get(i). Every
     * field-type branch in buildFormFields adds exactly one view per item, which keeps the indexes
     * aligned. The view is the attachment layout for FILEUPLOAD and FILEDOWNLOAD, the Switch for
     * CHECKBOX, the RadioGroup for RADIOBUTTONLIST, and an EditText for every other type.
     */
    public ArrayList<ArrayList<View>> fieldViews;
    /**
     * Full option list per field, parsed from descriptor part 7. Nothing filters it, so
     * clearDependentFields can rebuild a narrowed list from it every time the parent value
     * changes.
     */
    public ArrayList<ArrayList<ArrayList<OptionItem>>> optionsByField;
    /**
     * Options currently offered per field. buildFormFields starts each entry as a separate copy of
     * the optionsByField entry, and clearDependentFields replaces it with the entries whose parent
     * matches the chosen value.
     */
    public ArrayList<ArrayList<ArrayList<OptionItem>>> filteredOptions;
    /**
     * Strings paired entry by entry with filteredOptions. At parse time each one is the first
     * colon-separated piece of its option, and after clearDependentFields it is the label of each
     * option kept.
     */
    public ArrayList<ArrayList<ArrayList<String>>> filteredLabels;
    /**
     * Stored value per field. buildFormFields seeds it from descriptor part 11, then dropdown
     * branches overwrite it with the loaded value, and picker results and refreshFieldStates
     * change it later. For DROPDOWNLIST and DROPDOWNLIST:DB fields this stored key, not the
     * EditText text, is what gets submitted and substituted into formulas.
     */
    public ArrayList<ArrayList<String>> fieldValues;
    /**
     * Theme colour from content_color, resolved in onCreate and set as the text colour of every
     * generated input and radio button.
     */
    public int textColor;
    /**
     * Theme colour from content_color_700, used as the hint colour of generated inputs.
     */
    public int hintColor;
    /**
     * Drawable resource id resolved from the theme attribute content_color_highlight_background.
     * Editable fields get it as their background. Read-only fields keep the default background
     * with a colour filter of 0 in SRC_IN mode.
     */
    public int backgroundRes;
    public ArrayList attachmentList;
    /**
     * Pairs used by submitFormula, chosen by textPairIndex. first is the formula text with [name]
     * tokens, and second is the attribute that goes to the response handler.
     */
    public ArrayList<TextPair3> textPairs;
    public RelativeLayout actionLayout;
    public LinearLayout footerLayout;
    public LinearLayout headerLayout;
    public ImageView infoIcon;
    public ArrayList itemList;
    public AppCompatImageView helpIcon;
    /**
     * Employee the form is about. onCreate sets it to the signed-in employeeId and replaces it
     * with the exitEmpId extra when that extra is present and no '&' temp_value was given.
     */
    public String exitEmpId;
    /**
     * Session key from encrypted preferences. It is sent as SessionKey, or as sessionKey in
     * fetchDbOptions, in each moduleId request.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public TextView titleView;
    public String mobileUserId;
    public TextView subtitleView;
    /**
     * Preference app_design_version, defaulting to "V". onBackPressed chooses the drawer screen
     * from it.
     */
    public String designVersion;
    public TextView descriptionView;
    public String role;
    public ImageView previewImage;
    public String companyCode;
    public LinearLayout attachmentLayout;
    public Toolbar toolbar;
    /**
     * Header field descriptors, one per headerContainer child. Each name is a '¥'-separated
     * descriptor whose parts 0, 1, 3, 4 and 20 are read at submission.
     */
    public ArrayList<FileAttachment> headerFields;
    /**
     * Made visible and tagged with the chosen file or photo Uri string when a picker or camera
     * result arrives in onActivityResult.
     */
    public AppCompatImageView fileIcon;
    /**
     * Only element 0 is read, by getDetailValue, as a JSONObject keyed by upper-case names.
     */
    public ArrayList<JsonResponse> fieldResponses;
    /**
     * Only element 0 is read, by getHeaderValue, as a JSONObject keyed by upper-case field names;
     * it supplies the initial value of most rendered fields.
     */
    public ArrayList<JsonResponse> formResponses;
    /**
     * loadPendingForm sends formItems.get(pendingIndex).key as formId.
     */
    public ArrayList<PendingItem> formItems;
    /**
     * Field groups to render. Each item's name is a '¥'-separated descriptor of at least 27 parts,
     * because buildFormFields reads parts[0] to parts[26] by position. Split with limit -1 keeps
     * empty parts, so a descriptor with 27 parts, some of them empty, is accepted.
     */
    public ArrayList<PendingItemGroup> sectionGroups;
    /**
     * buildFormFields fills it in render order with one entry per field whose part 13 is
     * non-empty. processFormulas and submitFormulaValues use the entry at formulaIndex.
     */
    public ArrayList<FormulaItem> formulaItems;
    public final int columnCount;
    public String stageId;
    public String flowType;
    public String exitId;
    /**
     * Index into formItems used by loadPendingForm.
     */
    public int pendingIndex;
    /**
     * Position in formulaItems. startPendingLoads resets it to 0 and processFormulas advances it
     * past each skipped formula. submitFormulaValues leaves it on the formula it sent.
     */
    public int formulaIndex;
    /**
     * Chooses the textPairs entry that submitFormula fills in and sends.
     */
    public int textPairIndex;
    /**
     * Reset to 0 by loadAttributeIds and points into pendingAttributeIds.
     */
    public int attributeIndex;
    /**
     * Position in dbOptionRecords. startPendingLoads resets it to 0 before calling fetchDbOptions.
     */
    public int dbOptionIndex;
    /**
     * Display pattern for date fields. When it differs from dd/MM/yyyy, submitted and substituted
     * dates are parsed with it and rewritten as dd/MM/yyyy, and text that fails to parse throws a
     * RuntimeException out of the calling method.
     */
    public String datePattern;
    /**
     * onCreate sets it to "P" when flowType is "R". With "P", processFormulas evaluates formulas
     * whose part 22 is "Y" even when their field already has a value.
     */
    public String actionMode;
    public String statusText;
    public String level;
    /**
     * Picker choice, "Take Photo" or "Choose from Library", that handlePickAction acts on once
     * permissions are held. handleLeaveCamera replays it after request 311 is granted.
     */
    public String pendingAction;
    /**
     * Exclusive upper bound on document size in whole KB, computed as bytes / 1024 with integer
     * division. While it keeps its initial 0, no document passes the size check.
     */
    public long maxFileSizeKb;
    /**
     * Comma-separated extensions with leading dots, such as ".pdf,.png", that openFilePicker maps
     * to MIME types.
     */
    public String allowedExtensions;
    public String tempValue;
    /**
     * File name sent by downloadFile, so it must be set before that call.
     */
    public String fileName;
    /** Part name of the attachment upload (FormRequest kind 5): the attribute id of the file field. */
    public String n0;
    public final ActivityResultLauncher<String> mediaPermissionLauncher;
    public final ActivityResultLauncher<String> libraryPermissionLauncher;
    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    /**
     * Sets defaults before onCreate runs. exitId "0", level "0" and empty stageId and flowType are
     * sent as they are when no launch extra replaces them.
     */
    public FormExitEntry() {
        columnCount = 3;
        stageId = "";
        flowType = "";
        exitId = "0";
        pendingIndex = 0;
        formulaIndex = 0;
        textPairIndex = 0;
        attributeIndex = 0;
        dbOptionIndex = 0;
        datePattern = "dd/MM/yyyy";
        actionMode = "";
        statusText = "";
        level = "0";
        pendingAction = "";
        maxFileSizeKb = 0;
        allowedExtensions = "";
        tempValue = "";
        fileName = "";
        // The launchers are registered in the constructor because an ActivityResult registration
        // must happen before the activity reaches the STARTED state. All three share a
        // CameraPermissionCallback built with 9 and this screen.
        mediaPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(9, this));
        libraryPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(9, this));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(9, this));
    }

    /**
     * Checks text against the EMAIL or MOBILE pattern. Any other type leaves the pattern empty,
     * which matches only an empty string. matches() requires the whole text to fit, so leading or
     * trailing spaces make valid text fail.
     */
    public static boolean matchesPattern(String contactText, String type) {
        String pattern = "";
        if (type.equals("EMAIL")) {
            // The local part is word characters, dots or dashes. After '@' comes either a
            // bracketed dotted prefix of one-to-three-digit numbers or one or more dot-terminated
            // labels. The address ends in two to four letters or one to three digits, with an
            // optional closing bracket.
            pattern = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        }
        if (type.equals("MOBILE")) {
            // Accepts an optional '+' with one to three digits, then an optional dash or space,
            // then exactly ten digits. Eleven bare digits fail because the prefix group needs the
            // '+'.
            pattern = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";
        }
        Pattern emailPattern = Pattern.compile(pattern);
        Matcher matcher = emailPattern.matcher(contactText);
        return matcher.matches();
    }

    // sig is the file content as upper-case hex bytes joined by '-'; its prefix is compared to the type's magic number
    public static boolean hasValidSignature(String sig, String fileType) {
        // Types outside this list return false. Each case compares the first 3n-1 characters,
        // which hold n bytes as "XX-" groups without the final dash: 5 characters for two bytes,
        // 11 for four, 17 for six and 23 for eight. A sig shorter than that throws
        // StringIndexOutOfBoundsException, which the catch in onActivityResult absorbs.
        if (Arrays.asList(".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX", ".GIF", ".ZIP", ".MSG").contains(fileType)) {
            switch (fileType) {
                case ".PNG": {
                    return sig.substring(0, 17).equals("89-50-4E-47-0D-0A");
                }
                case ".PDF": {
                    return sig.substring(0, 11).equals("25-50-44-46");
                }
                // JPG and JPEG use the same two-byte prefix, so the file name's extension alone
                // decides which case runs.
                case ".JPG": {
                    return sig.substring(0, 5).equals("FF-D8");
                }
                case ".JPEG": {
                    return sig.substring(0, 5).equals("FF-D8");
                }
                // DOC and XLS are checked against the same eight-byte prefix.
                case ".DOC": {
                    return sig.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                }
                // Either of two eight-byte prefixes is accepted here; they differ only in their
                // last two bytes.
                case ".DOCX": {
                    return sig.substring(0, 23).equals("50-4B-03-04-14-00-08-08")
                            || sig.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                }
                case ".XLS": {
                    return sig.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                }
                case ".XLSX": {
                    return sig.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                }
                case ".GIF": {
                    return sig.substring(0, 17).equals("47-49-46-38-39-61");
                }
                case ".ZIP": {
                    return sig.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                }
                case ".MSG": {
                    return sig.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                }
            }
        }
        // Reached only for types outside the list, since every listed type returns from its own
        // case.
        return false;
    }

    /**
     * Requests the option list for the DROPDOWNLIST:DB record at dbOptionIndex and passes the
     * record's name and code to FormExitResponseHandler with selector 2. The record's options
     * array must have at least 27 entries, since indexes 0 to 26 are read unconditionally;
     * otherwise an ArrayIndexOutOfBoundsException is thrown before any request is made.
     */
    public final void fetchDbOptions() {
        String s1 = dbOptionRecords.get(dbOptionIndex).options[0];
        String s10 = dbOptionRecords.get(dbOptionIndex).options[1];
        String s11 = dbOptionRecords.get(dbOptionIndex).options[2];
        String s12 = dbOptionRecords.get(dbOptionIndex).options[3];
        String s13 = dbOptionRecords.get(dbOptionIndex).options[4];
        String s14 = dbOptionRecords.get(dbOptionIndex).options[5];
        String s15 = dbOptionRecords.get(dbOptionIndex).options[6];
        String s16 = dbOptionRecords.get(dbOptionIndex).options[7];
        String s17 = dbOptionRecords.get(dbOptionIndex).options[8];
        String s18 = dbOptionRecords.get(dbOptionIndex).options[9];
        String s19 = dbOptionRecords.get(dbOptionIndex).options[10];
        String s20 = dbOptionRecords.get(dbOptionIndex).options[11];
        String s21 = dbOptionRecords.get(dbOptionIndex).options[12];
        String s22 = dbOptionRecords.get(dbOptionIndex).options[13];
        String s23 = dbOptionRecords.get(dbOptionIndex).options[14];
        String s24 = dbOptionRecords.get(dbOptionIndex).options[15];
        String s25 = dbOptionRecords.get(dbOptionIndex).options[16];
        String s26 = dbOptionRecords.get(dbOptionIndex).options[17];
        String s27 = dbOptionRecords.get(dbOptionIndex).options[18];
        String s2 = dbOptionRecords.get(dbOptionIndex).options[19];
        String s3 = dbOptionRecords.get(dbOptionIndex).options[20];
        String s4 = dbOptionRecords.get(dbOptionIndex).options[21];
        String s5 = dbOptionRecords.get(dbOptionIndex).options[22];
        String s6 = dbOptionRecords.get(dbOptionIndex).options[23];
        String s7 = dbOptionRecords.get(dbOptionIndex).options[24];
        String s8 = dbOptionRecords.get(dbOptionIndex).options[25];
        String s9 = dbOptionRecords.get(dbOptionIndex).options[26];
        // Index 27 is read only when the array has 28 or more entries.
        if (dbOptionRecords.get(dbOptionIndex).options.length >= 28) {
            String s27a = dbOptionRecords.get(dbOptionIndex).options[27];
        }
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        // dblistname in the request comes from the record's type.
        String dblistname = dbOptionRecords.get(dbOptionIndex).type;
        String dblist_attribute_id = dbOptionRecords.get(dbOptionIndex).name;
        String dblist_attribute_value = dbOptionRecords.get(dbOptionIndex).code;
        List<String> options = new ArrayList<>();
        try {
            // Keys are added to a fresh object, so accumulate acts like put. A JSONException is
            // only printed, and the partly built object is still posted.
            jsonObject.accumulate("moduleId", "14");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", "0");
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("dblistname", dblistname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new FormExitResponseHandler(this, dblist_attribute_id, dblist_attribute_value, 2));
    }

    /**
     * Works only on API 33 and above; below that it does nothing. It asks for one permission per
     * call through the matching launcher, so Take Photo needs READ_MEDIA_IMAGES granted before
     * CAMERA is requested.
     */
    public final void requestMediaPermission(String source) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (source.equals("Take Photo")) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        // CAMERA is requested only on a later call made after READ_MEDIA_IMAGES is
                        // already granted.
                        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                        if (result1 != PackageManager.PERMISSION_GRANTED) {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                        }
                    }

                }
            }
            if (source.equals("Choose from Library")) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        libraryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    }

                }
            }
            // SaveFile uses the same media permission and the same library launcher as Choose from
            // Library.
            if (source.equals("SaveFile")) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        libraryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    }

                }
            }
        }

    }

    /**
     * Writes a download body to targetDirectory under the name from Content-Disposition, or
     * handles a JSON body as a server status message. headers is walked in order, so a later
     * Content-Disposition filename or Content-Type replaces an earlier one. Without a filename the
     * name Testfile.pdf is used.
     */
    public final void saveDownloadedFile(File targetDirectory, List<HttpHeader> headers, InputStream content) throws IOException {
        String contentType = "";
        String filename = "Testfile.pdf";
        for (int i = 0; i < headers.size(); i++) {
            HttpHeader header = headers.get(i);
            header.toString();
            String headerKey = headers.get(i).name.trim();
            String headerValue = headers.get(i).value;
            // Header names are compared ignoring case.
            if (headerKey.equalsIgnoreCase("Content-Disposition")) {
                // Example: 'attachment; filename="a b.pdf"' splits into 'attachment' and '
                // filename="a b.pdf"'. The second gives key filename and value a b.pdf with the
                // quotes removed. Segments without '=' are skipped.
                final String[] segments = headerValue.split("\\;");
                for (int j = 0; j < segments.length; j++) {
                    String entry = segments[j];
                    final String[] details = entry.split("\\=");
                    if (details.length > 1) {
                        final String ary1 = details[0].trim();
                        final String ary2 = details[1].trim().replaceAll("\"", "");
                        if (ary1.equals("filename")) {
                            filename = ary2;
                        }
                    }
                }
            } else if (headerKey.equalsIgnoreCase("Content-Type")) {
                contentType = headerValue;
            }

        }
        // getName keeps only the last path element, so a header value such as ../docs/x.pdf
        // becomes x.pdf. An empty name, "." or ".." falls back to Testfile.pdf.
        filename = new File(filename).getName();
        if (filename.isEmpty() || filename.equals(".") || filename.equals("..")) {
            filename = "Testfile.pdf";
        }
        byte[] rawContent = null;
        // A JSON content type means the server sent a status object instead of file bytes. Any
        // header value containing application/json takes this branch, including one with a
        // charset.
        if (contentType.contains("application/json")) {
            rawContent = StreamUtils.readStream(content);

            String request_json_as_string = new String(rawContent);
            try {
                JSONObject myJsonResponse = new JSONObject(request_json_as_string);
                JSONObject myJsonarray = myJsonResponse.getJSONObject("AuthenticationResponse");
                String responseCode = myJsonarray.getString("ResponseCode");
                final String responseMessage = myJsonarray.getString("ResponseMessage");
                String redirectScreen = myJsonarray.getString("RedirectScreen");

                // With ResponseCode 200, only an optional ValidationMessage from RequestDetails is
                // shown. Any other code shows ResponseMessage and, when RedirectScreen is Login,
                // logs the user out through SlidingDrawer.
                if (responseCode.equals("200")) {
                    JSONObject myJsonObject = myJsonResponse.getJSONObject("RequestDetails");
                    String validationStatus = null;
                    if (myJsonObject.has("ValidationStatus")) {
                        validationStatus = myJsonObject.getString("ValidationStatus");
                    }
                    String validationMessage = null;
                    if (myJsonObject.has("ValidationMessage")) {
                        validationMessage = myJsonObject.getString("ValidationMessage");
                        Toast.makeText(this, validationMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(this);
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // This toast follows every JSON reply, after any message shown above.
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show();
        } else {
            byte[] chunk = null;
            // The output File comes from AppUtils.uniqueFile, given the target path, the directory
            // and the name. The whole body is read into memory before anything is written.
            File outputFile = AppUtils.uniqueFile(new File(targetDirectory.getAbsolutePath() + "/" + filename), targetDirectory, filename);
            chunk = StreamUtils.readStream(content);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(outputFile);
                try {
                    fos.write(chunk);
                    fos.flush();
                } finally {
                    fos.close();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.help_title));
                String path = targetDirectory.getAbsolutePath() + "/";
                builder.setMessage("Attachment is saved to " + path);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissDialogClickListener(0));
                // Open passes outputFile to DialogChoiceListener with selector 22.
                builder.setNegativeButton("Open", new DialogChoiceListener(22, this, outputFile));

                builder.create().show();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }


        }

    }

    /**
     * Runs the picker step for action once its permissions are held, and otherwise requests them.
     * The intent launched depends on pendingAction, not on action: with action Take Photo and
     * pendingAction Choose from Library, the file picker opens. Camera results return under
     * request code 0 and picker results under 1, matching the branches in onActivityResult.
     */
    public final void handlePickAction(String action) {
        if (action.equals("Take Photo")) {
            if (!checkPermission(action)) {
                requestPermissionsFor(action);
            } else {
                if (pendingAction.equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, 0);
                } else if (pendingAction.equals("Choose from Library")) {
                    openFilePicker();
                }
            }
        } else if (action.equals("Choose from Library")) {
            // For Choose from Library, only a matching pendingAction opens the picker; any other
            // pendingAction does nothing once permission is held.
            if (!checkPermission(action)) {
                requestPermissionsFor(action);
            } else {
                if (pendingAction.equals("Choose from Library")) {
                    openFilePicker();
                }
            }
        }
    }

    /**
     * action has the form 'code|label|message|caption'. Split with limit -1 keeps empty pieces, so
     * 'S|Submit||' still yields four parts, but fewer than four pieces throws
     * ArrayIndexOutOfBoundsException. For codes A, S, U, B, R, H and W the form data is collected;
     * any other code sends an empty exitFormData array. The request carries moduleId 6 with the
     * code as statusCode and the label as status.
     */
    public final void submitExitForm(String action) {
        String[] parts = action.split("\\|", -1);
        String actionType = parts[0];
        String label = parts[1];
        String message = parts[2];
        String caption = parts[3];
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        if (actionType.equals("A") || actionType.equals("S") || actionType.equals("U") || actionType.equals("B") || actionType.equals("R") || actionType.equals("H") || actionType.equals("W")) {
            // Rows are numbered continuously, header fields first and then section fields group by
            // group. With two header fields and three section fields, I_ROW_NUM runs from 1 to 5.
            int rowNumber = 1;
            for (int a = 0; a < headerFields.size(); a++) {
                String[] innerParts = headerFields.get(a).name.split("\\¥", -1);
                String attributeName = innerParts[1];
                String fieldType = innerParts[3];
                String dataFormat = innerParts[4];
                String access_mode = innerParts[20];

                // Header values are read from headerContainer's child a, so headerContainer must
                // hold one child per headerFields entry, in the same order.
                View v = headerContainer.getChildAt(a);
                TextView t = v.findViewById(R.id.exitValue);
                String textValue = t.getText().toString();
                // Example: with datePattern yyyy-MM-dd, a value typed in that form is parsed and
                // sent as dd/MM/yyyy. An empty value is sent empty. Text that fails to parse
                // throws a RuntimeException, so no request is sent.
                if (dataFormat.equals("DATE") && !datePattern.equals("dd/MM/yyyy")) {
                    SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
                    if (!textValue.equals("")) {
                        try {
                            Date date = sdf.parse(textValue);
                            if (date != null) {
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                textValue = sdf1.format(date);
                            }
                        } catch (ParseException error) {
                            throw new RuntimeException(error);
                        }
                    }
                }

                JSONObject innerObject = new JSONObject();
                try {
                    innerObject.accumulate("I_ROW_NUM", Integer.toString(rowNumber));
                    innerObject.accumulate("VC_ATTRIBUTE_NAME", attributeName);
                    innerObject.accumulate("VC_ATTRIBUTE_VALUE", textValue);
                    innerObject.accumulate("C_ACCESS", access_mode);
                    jsonArray.put(innerObject);
                    rowNumber++;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            for (int grpIndex = 0; grpIndex < sectionGroups.size(); grpIndex++) {
                List<FileAttachment> attachments = sectionGroups.get(grpIndex).items;
                for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                    String sourceName = attachments.get(itemIndex).name;
                    String[] innerParts = sourceName.split("\\¥", -1);
                    String attributeName = innerParts[1];
                    String fieldType = innerParts[3];
                    String dataFormat = innerParts[4];
                    String access_mode = innerParts[20];

                    String textString = "";
                    // Dropdowns submit their stored key from fieldValues, not the label shown in
                    // the EditText. The other text-like types submit their text. A view of the
                    // wrong class leaves the value empty.
                    if ((fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB") || fieldType.equals("DATEPICKER") || fieldType.equals("TEXTBOX") || fieldType.equals("TEXTAREA") || fieldType.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(grpIndex).get(itemIndex) instanceof EditText) {
                        EditText t = (EditText) fieldViews.get(grpIndex).get(itemIndex);
                        if (fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB")) {
                            textString = fieldValues.get(grpIndex).get(itemIndex);
                        } else {
                            textString = t.getText().toString();
                        }
                    }
                    if (fieldType.equals("RADIOBUTTONLIST") && fieldViews.get(grpIndex).get(itemIndex) instanceof RadioGroup) {
                        final RadioGroup group = (RadioGroup) fieldViews.get(grpIndex).get(itemIndex);
                        int selectedId = group.getCheckedRadioButtonId();
                        if (selectedId != -1) {
                            // The selected button is found by id across the whole activity. Its
                            // tag, set to the option value when the button was rendered, is what
                            // gets sent.
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();
                            textString = radioButton.getTag().toString();
                        }
                    }
                    // Empty numeric fields are sent as "0". This runs after the radio read, so a
                    // numeric radio group with no selection also sends "0".
                    if (dataFormat.equals("INT") || dataFormat.equals("BIGINT") || dataFormat.equals("NUMERIC")) {
                        if (textString.equals("")) {
                            textString = "0";
                        }
                    }
                    if (dataFormat.equals("DATE") && !datePattern.equals("dd/MM/yyyy")) {
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
                        if (!textString.equals("")) {
                            try {
                                Date date = sdf.parse(textString);
                                if (date != null) {
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                    textString = sdf1.format(date);
                                }
                            } catch (ParseException error) {
                                throw new RuntimeException(error);
                            }
                        }
                    }
                    // Upload fields send the file name shown in text_value, and download fields
                    // send text_value_filename.
                    if (fieldType.equals("FILEUPLOAD")) {
                        View viewItem = (View) fieldViews.get(grpIndex).get(itemIndex);
                        TextView t = viewItem.findViewById(R.id.text_value);
                        textString = t.getText().toString();
                    }
                    if (fieldType.equals("FILEDOWNLOAD")) {
                        View viewItem = (View) fieldViews.get(grpIndex).get(itemIndex);
                        TextView t = viewItem.findViewById(R.id.text_value_filename);
                        textString = t.getText().toString();
                    }
                    // Switches send "1" when on and "0" when off.
                    if (fieldType.equals("CHECKBOX") && fieldViews.get(grpIndex).get(itemIndex) instanceof Switch) {
                        Switch switchField = (Switch) fieldViews.get(grpIndex).get(itemIndex);
                        if (switchField.isChecked()) {
                            textString = "1";
                        } else {
                            textString = "0";
                        }
                    }
                    // C_ACCESS carries descriptor part 20, the same access flag that
                    // buildFormFields uses to decide whether the field is editable ("W") or not.
                    JSONObject innerObject = new JSONObject();
                    try {
                        innerObject.accumulate("I_ROW_NUM", Integer.toString(rowNumber));
                        innerObject.accumulate("VC_ATTRIBUTE_NAME", attributeName);
                        innerObject.accumulate("VC_ATTRIBUTE_VALUE", textString);
                        innerObject.accumulate("C_ACCESS", access_mode);
                        jsonArray.put(innerObject);
                        rowNumber++;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        try {
            jsonObject.accumulate("moduleId", "6");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("statusCode", actionType);
            jsonObject.accumulate("status", label);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("exitFormData", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        // FormExitResponseHandler receives the label and the status code with selector 1.
        pagesApiClient.postPinChange(urlService, jsonObject, new FormExitResponseHandler(this, label, actionType, 1));

    }

    /**
     * Uploads one file as a FormRequest of kind 5 with an empty JSON body, queued through
     * NumericUtils. fileType is the upper-case extension, for example PDF. When no active
     * connected network is reported, only a toast appears and nothing is queued.
     */
    public final void uploadAttachment(String fileName, String fileType, byte[] rawContent) {
        String ServiceUrl = AppConstants.baseUrl + AppConstants.uploadEndpoint;
        // The progress message is the app_ess_url string resource.
        final String message = this.getString(R.string.app_ess_url);
        final ProgressDialog progressDialog = new ProgressDialog(FormExitEntry.this, R.style.ProgressDialog);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            progressDialog.show();
            // The spinner is tinted with the theme's colorPrimary. show() must come first, because
            // the dialog creates its views when it is shown.
            ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
            int progressColor = ThemeUtils.getThemeColor(FormExitEntry.this, R.attr.colorPrimary);
            progress.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            // Create a JSONObject for request
            JSONObject data = new JSONObject();
            ApiClient _api = new ApiClient(FormExitEntry.this);
            String _data = _api.buildRequestBody(data);
            // ResponseHandler gets the dialog, the file name and the file type with selector 3,
            // and TwoValueCallback gets the dialog with selector 7.
            FormRequest request = new FormRequest(FormExitEntry.this, ServiceUrl, new ResponseHandler(this, progressDialog, fileName, fileType, 3), new TwoValueCallback(7, this, progressDialog), fileName, rawContent, _data, 5);
            NumericUtils.getInstance(FormExitEntry.this, null).add(request);
        } else {
            Toast.makeText(FormExitEntry.this, "No internet connection!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds permission to list when it is not yet granted, so list ends up holding exactly the
     * permissions to request. Returns true when the permission is granted or a rationale should be
     * shown, and false when it is missing with no rationale. requestPermissionsFor requests
     * whatever is in list, whatever this method returns.
     */
    public final boolean checkAndRequestPermission(String permission, ArrayList<String> list) {
        int result = ContextCompat.checkSelfPermission(FormExitEntry.this, permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            if (this.shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * When confirm is "1", asks Yes or No first and hands action to DialogChoiceListener with
     * selector 23 on Yes. Any other confirm value goes straight to loadExitDetails.
     */
    public final void showConfirmDialog(String confirm, String message, String action) {
        if (confirm.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(FormExitEntry.this);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Yes", new DialogChoiceListener(23, this, action));
            builder.setNegativeButton("No", new DismissDialogClickListener(1));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            loadExitDetails(action);
        }
    }

    /**
     * Acts on the results of request 311 (camera and storage) and request 602 (storage for a
     * download). Other codes do nothing. An empty result array returns at once, so no dialog
     * appears.
     */
    public final void handleLeaveCamera(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 311: {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // The boxed Integers unbox for the comparison; both keys were seeded, so neither
                // is null.
                Integer storageAccepted = perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Integer cameraAccepted = perms.get(Manifest.permission.CAMERA);
                if (storageAccepted == PackageManager.PERMISSION_GRANTED && cameraAccepted == PackageManager.PERMISSION_GRANTED) {
                    // Replays the stored picker choice now that the permissions it needs are held.
                    handlePickAction(pendingAction);

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FormExitEntry.this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new DismissDialogClickListener(2));
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }
            break;
            case 602:
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                // Fill with results
                for (int j = 0; j < permissions.length; j++) {
                    perms.put(permissions[j], grantResults[j]);
                }
                Integer storageAccepted = perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storageAccepted == PackageManager.PERMISSION_GRANTED) {
                    // Storage granted for request 602 goes straight on to the download request.
                    downloadFile();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FormExitEntry.this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new DismissDialogClickListener(3));
                    AlertDialog dialog1 = builder.create();
                    dialog1.show();

                }
                break;
        }

    }

    /**
     * Fills the formula of textPairs.get(textPairIndex) with the current form values and posts it
     * with moduleId 3. The pair's second string and action go to FormExitResponseHandler with
     * selector 0.
     */
    public final void submitFormula(String action) {
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        String formula = textPairs.get(textPairIndex).first;
        String attribute = textPairs.get(textPairIndex).second;
        List<KeyValuePair> pairs = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < sectionGroups.size(); groupIndex++) {
            List<FileAttachment> attachments = sectionGroups.get(groupIndex).items;
            for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                String sourceName = attachments.get(itemIndex).name;
                String[] parts = sourceName.split("\\¥", -1);
                String s1 = parts[1];
                String s2 = parts[3];
                String s3 = parts[4];
                String saveResponse = "";
                // Values are read the same way as at submission: the stored key for dropdowns, the
                // text for other text-like types, "1"/"0" for switches, and the button tag for
                // radios.
                if ((s2.equals("DROPDOWNLIST") || s2.equals("DROPDOWNLIST:DB") || s2.equals("DATEPICKER") || s2.equals("TEXTBOX") || s2.equals("TEXTAREA") || s2.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(groupIndex).get(itemIndex) instanceof EditText) {
                    EditText t = (EditText) fieldViews.get(groupIndex).get(itemIndex);
                    if (s2.equals("DROPDOWNLIST") || s2.equals("DROPDOWNLIST:DB")) {
                        saveResponse = fieldValues.get(groupIndex).get(itemIndex);
                    } else {
                        saveResponse = t.getText().toString();
                    }
                }
                if (s2.equals("CHECKBOX") && fieldViews.get(groupIndex).get(itemIndex) instanceof Switch) {
                    Switch switchField = (Switch) fieldViews.get(groupIndex).get(itemIndex);
                    if (switchField.isChecked()) {
                        saveResponse = "1";
                    } else {
                        saveResponse = "0";
                    }
                }
                if (s2.equals("RADIOBUTTONLIST") && fieldViews.get(groupIndex).get(itemIndex) instanceof RadioGroup) {
                    final RadioGroup group = (RadioGroup) fieldViews.get(groupIndex).get(itemIndex);
                    int selectedId = group.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        RadioButton radioButton = findViewById(selectedId);
                        String selectedText = radioButton.getText().toString();
                        saveResponse = radioButton.getTag().toString();
                    }
                }
                // Empty numeric values become 0. Text, date, time and bit formats are wrapped in
                // double quotes, and formats in neither list are inserted as they are.
                if (s3.equals("INT") || s3.equals("BIGINT") || s3.equals("NUMERIC")) {
                    if (saveResponse.equals("")) {
                        saveResponse = "0";
                    }
                } else if (s3.equals("CHAR") || s3.equals("VARCHAR") || s3.equals("NVARCHAR") || s3.equals("DATE") || s3.equals("DATETIME") || s3.equals("TIME") || s3.equals("BIT")) {
                    if (s3.equals("DATE") && !datePattern.equals("dd/MM/yyyy")) {
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
                        if (!saveResponse.equals("")) {
                            try {
                                Date tempDate = sdf.parse(saveResponse);
                                if (tempDate != null) {
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                    saveResponse = sdf1.format(tempDate);
                                }
                            } catch (ParseException error) {
                                throw new RuntimeException(error);
                            }
                        }
                    }
                    // Example: with A as INT and empty and B as VARCHAR holding abc, the formula
                    // [A]+[B] becomes 0+"abc".
                    saveResponse = "\"" + saveResponse + "\"";
                }
                KeyValuePair pair = new KeyValuePair();
                pair.key = s1;
                pair.value = saveResponse;
                pairs.add(pair);
            }
        }
        // Each field name in square brackets is replaced wherever it occurs, field by field in
        // render order. Tokens that match no field name stay as written.
        for (int idx = 0; idx < pairs.size(); idx++) {
            String keyCode = "[" + pairs.get(idx).key + "]";
            String valueFormula = pairs.get(idx).value;
            formula = formula.replace(keyCode, valueFormula);
        }
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("formula", formula);
            jsonObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new FormExitResponseHandler(this, action, attribute, 0));
    }

    /**
     * Reads the current value of the field named by formulaItems.get(formulaIndex), then either
     * evaluates that formula through submitFormulaValues or moves on to the next one. Skipped
     * formulas are handled by recursion, one call per skip. The chain stops at the first formula
     * sent, and formulaIndex is left pointing at it.
     */
    public final void processFormulas() {
        String fieldName = formulaItems.get(formulaIndex).fieldName;

        String dColumn = "";
        // When several fields share the name, the last one read wins. File and link fields are not
        // read, so for them dColumn stays empty and the formula is evaluated.
        for (int groupIndex = 0; groupIndex < sectionGroups.size(); groupIndex++) {
            List<FileAttachment> attachments = sectionGroups.get(groupIndex).items;
            for (int itemindex = 0; itemindex < attachments.size(); itemindex++) {
                String sourceName = attachments.get(itemindex).name;
                String[] parts = sourceName.split("\\¥", -1);
                String s1 = parts[1];
                String s2 = parts[3];
                String s3 = parts[4];
                if (fieldName.equals(s1)) {
                    if ((s2.equals("DROPDOWNLIST") || s2.equals("DROPDOWNLIST:DB") || s2.equals("DATEPICKER") || s2.equals("TEXTBOX") || s2.equals("TEXTAREA") || s2.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(groupIndex).get(itemindex) instanceof EditText) {
                        EditText t = (EditText) fieldViews.get(groupIndex).get(itemindex);
                        if (s2.equals("DROPDOWNLIST") || s2.equals("DROPDOWNLIST:DB")) {
                            dColumn = fieldValues.get(groupIndex).get(itemindex);
                        } else {
                            dColumn = t.getText().toString();
                        }
                    }
                    if (s2.equals("CHECKBOX") && fieldViews.get(groupIndex).get(itemindex) instanceof Switch) {
                        Switch switchField = (Switch) fieldViews.get(groupIndex).get(itemindex);
                        if (switchField.isChecked()) {
                            dColumn = "1";
                        } else {
                            dColumn = "0";
                        }
                    }
                    if (s2.equals("RADIOBUTTONLIST") && fieldViews.get(groupIndex).get(itemindex) instanceof RadioGroup) {
                        final RadioGroup group = (RadioGroup) fieldViews.get(groupIndex).get(itemindex);
                        int selectedId = group.getCheckedRadioButtonId();
                        if (selectedId != -1) {
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();
                            dColumn = radioButton.getTag().toString();
                        }
                    }
                }
            }
        }
        // parts must have at least 27 entries, although only parts 13, 20 and 22 are tested below.
        String[] parts = formulaItems.get(formulaIndex).parts;
        String s1 = parts[0];
        String s2 = parts[1];
        String s3 = parts[2];
        String s4 = parts[3];
        String s5 = parts[4];
        String s6 = parts[5];
        String s7 = parts[6];
        String s8 = parts[7];
        String s9 = parts[8];
        String s10 = parts[9];
        String s11 = parts[10];
        String s12 = parts[11];
        String s13 = parts[12];
        String s14 = parts[13];
        String s15 = parts[14];
        String s16 = parts[15];
        String s17 = parts[16];
        String s18 = parts[17];
        String s19 = parts[18];
        String s20 = parts[19];
        String s21 = parts[20];
        String s22 = parts[21];
        String submit = parts[22];
        String s23 = parts[23];
        String s24 = parts[24];
        String s25 = parts[25];
        String s26 = parts[26];
        // The formula is sent for evaluation when the field is still empty, or when actionMode is
        // "P" and parts[22] is "Y". Otherwise the rule below decides between skipping and
        // evaluating.
        if ((!actionMode.equals("P") || !submit.equals("Y")) && dColumn.length() != 0) {
            // Writable fields move on to the next formula; read-only ones are evaluated only when
            // parts[13] is non-empty and they are flagged for submit, otherwise they are skipped too.
            if (!s21.equals("R") || s14.length() <= 0 || !submit.equals("Y")) {
                // Example: a TEXTBOX with access W holding 5, with actionMode not P, is skipped
                // here. The same field left empty would be evaluated instead. Past the last
                // formula the method just returns.
                if (++formulaIndex < formulaItems.size()) {
                    processFormulas();
                }
                return;
            }
        }
        // Sends a single formula per call; formulaIndex still points at the one sent.
        submitFormulaValues();
    }

    /**
     * Renders every group in two passes. The first pass parses each field's option list from part
     * 7 and seeds fieldValues from part 11. The second inflates one header per group and one
     * column per field, adds one input per field to fieldViews, and registers formulaItems and
     * dbOptionRecords. Afterwards it starts formula and DB list loading and posts the moduleId 4
     * request.
     */
    public final void buildFormFields() {

        for (int userInterfaceFormLayout_Rows = 0; userInterfaceFormLayout_Rows < sectionGroups.size(); userInterfaceFormLayout_Rows++) {
            ArrayList<ArrayList<OptionItem>> itemOptions = new ArrayList<>();
            ArrayList<ArrayList<OptionItem>> cloneOptions = new ArrayList<>();
            ArrayList<ArrayList<String>> cloneLabels = new ArrayList<>();
            List<FileAttachment> attachments = sectionGroups.get(userInterfaceFormLayout_Rows).items;
            ArrayList<String> itemValues = new ArrayList<>();
            for (int userInterfaceFormLayout_Columns = 0; userInterfaceFormLayout_Columns < attachments.size(); userInterfaceFormLayout_Columns++) {
                String sourceName = attachments.get(userInterfaceFormLayout_Columns).name;
                String[] parts = sourceName.split("\\¥", -1);
                String field_id = parts[0];
                String field_name = parts[1];
                String field_label = parts[2];
                String html_type = parts[3];
                String html_data_type = parts[4];
                String many_maxlength = parts[5];
                String many_length = parts[6];
                String many_lov = parts[7];
                String many_onchange = parts[8];
                String many_onload = parts[9];
                String many_name = parts[10];
                String many_value = parts[11];
                String recordCount = parts[12];
                String many_row_id = parts[13];
                String request_type = parts[14];
                String id = parts[15];
                String label = parts[16];
                String name = parts[17];
                String value = parts[18];
                String type = parts[19];
                String status = parts[20];
                String requestFor = parts[21];
                String message = parts[22];
                String attention = parts[23];
                String left = parts[24];
                String fontSize = parts[25];
                String right = parts[26];

                // Seeds the stored value with part 11; the dropdown branches in the second pass
                // overwrite it with the loaded value.
                itemValues.add(userInterfaceFormLayout_Columns, many_value);
                ArrayList<OptionItem> options = new ArrayList<>();
                ArrayList<OptionItem> local = new ArrayList<>();
                ArrayList<String> avatar = new ArrayList<>();
                if (!many_lov.equals("")) {
                    // Entries are split on ',' with limit -1, so empty entries survive. Each entry
                    // is split on ':' without a limit, which drops trailing empty pieces. Example:
                    // ',A:1' gives an empty entry, kept as one empty piece whose first piece
                    // becomes "--", followed by 'A:1'. Entries with four or more pieces are
                    // dropped, and so is '::', which splits to nothing.
                    String[] many_list_of_value = many_lov.split(",", -1);
                    for (int listOfValue_Rows = 0; listOfValue_Rows < many_list_of_value.length; listOfValue_Rows++) {
                        String[] part_list_of_value = many_list_of_value[listOfValue_Rows].split(":");
                        if (part_list_of_value.length == 3) {
                            String first = part_list_of_value[0];
                            String second = part_list_of_value[1];
                            String three = part_list_of_value[2];
                            if (first.equals("") && second.equals("")) {
                                first = "--";
                            }
                            // OptionItem takes the three pieces in order. The 2-piece case below
                            // passes an empty third piece.
                            options.add(new OptionItem(first, second, three));
                            local.add(new OptionItem(first, second, three));
                            avatar.add(first);
                        } else {
                            if (part_list_of_value.length == 2) {
                                String first = part_list_of_value[0];
                                String second = part_list_of_value[1];
                                if (first.equals("") && second.equals("")) {
                                    first = "--";
                                }
                                options.add(new OptionItem(first, second, ""));
                                local.add(new OptionItem(first, second, ""));
                                avatar.add(first);
                            } else {
                                if (part_list_of_value.length == 1) {
                                    String first = part_list_of_value[0];
                                    // A single piece is used for both of the first two arguments,
                                    // so 'X' becomes X, X and an empty third piece.
                                    String second = part_list_of_value[0];
                                    if (first.equals("") && second.equals("")) {
                                        first = "--";
                                    }
                                    options.add(new OptionItem(first, second, ""));
                                    local.add(new OptionItem(first, second, ""));
                                    avatar.add(first);
                                }
                            }
                        }
                    }
                }
                itemOptions.add(options);
                cloneOptions.add(local);
                cloneLabels.add(avatar);
            }
            // optionsByField and filteredOptions receive separate lists of equal content, so
            // filtering one leaves the other intact.
            optionsByField.add(itemOptions);
            filteredOptions.add(cloneOptions);
            filteredLabels.add(cloneLabels);

            // fieldValues.get(g) is added at index g, matching group order.
            fieldValues.add(userInterfaceFormLayout_Rows, itemValues);

        }
        // Generate Render

        for (int userInterfaceFormLayout_Rows = 0; userInterfaceFormLayout_Rows < sectionGroups.size(); userInterfaceFormLayout_Rows++) {
            ArrayList<View> bionic = new ArrayList<>();
            PendingItem group = sectionGroups.get(userInterfaceFormLayout_Rows).getHeader();
            List<FileAttachment> attachments = sectionGroups.get(userInterfaceFormLayout_Rows).items;
            // Each group gets one header view whose main_linear is emptied and given one vertical
            // row. refreshFieldStates later walks this structure by index.
            View v = getLayoutInflater().inflate(R.layout.header_line_layout, null);
            TextView t = v.findViewById(R.id.header_title);
            t.setText(group.getValue());
            LinearLayout container = v.findViewById(R.id.main_linear);
            container.removeAllViews();
            LinearLayout row1View = new LinearLayout(this);
            RelativeLayout.LayoutParams row1ViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            row1View.setLayoutParams(row1ViewParams);
            row1View.setOrientation(LinearLayout.VERTICAL);
            container.addView(row1View);
            // numberOfColumns equals the item count, so columns[i] holds item i's label row at
            // child 0 and its input at child 1, which is the layout refreshFieldStates expects.
            int numberOfColumns = Math.round(attachments.size());
            LinearLayout[] columns = new LinearLayout[numberOfColumns];
            for (int k = 0; k < numberOfColumns; k++) {
                LinearLayout columns_components = new LinearLayout(this.getApplicationContext());
                columns_components.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams columns_components_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                columns_components_layout.leftMargin = 10;
                columns_components_layout.rightMargin = 10;
                columns_components_layout.width = LinearLayout.LayoutParams.MATCH_PARENT;
                columns_components.setLayoutParams(columns_components_layout);
                columns[k] = columns_components;
                row1View.addView(columns[k]);
            }
            EditText currentEditText;
            for (int userInterfaceFormLayout_Columns = 0; userInterfaceFormLayout_Columns < attachments.size(); userInterfaceFormLayout_Columns++) {
                String sourceName = attachments.get(userInterfaceFormLayout_Columns).name;
                String sourceValue = attachments.get(userInterfaceFormLayout_Columns).value;
                String[] parts = sourceName.split("\\¥", -1);
                String attributeId = parts[0];
                String name = parts[1];
                String label = parts[2];
                String fieldType = parts[3];
                String dataFormat = parts[4];
                String maxLength = parts[5];
                String notice = parts[6];
                String optionItem = parts[7];
                String clause = parts[8];
                String filterField = parts[9];
                String reference = parts[10];
                String defaultValue = parts[11];
                String mobileVisibility = parts[12];
                String expression = parts[13];
                String helpText = parts[14];
                String description = parts[15];
                String searchable = parts[16];
                String critical = parts[17];
                String actionName = parts[18];
                String actionReferenceField = parts[19];
                String access_mode = parts[20];
                String dummy = parts[21];
                String isTouch = parts[22];
                String recordType = parts[23];
                String clientJS = parts[24];
                String customEvent = parts[25];
                String customEventSequence = parts[26];
                // An empty or "0" max length becomes 500, because every branch builds a
                // LengthFilter from it. A non-numeric value throws NumberFormatException and stops
                // rendering.
                if (maxLength.equals("") || maxLength.equals("0")) {
                    maxLength = "500";
                }
                // Any non-empty part 13 registers a formula for the field, whatever the field's
                // type.
                if (!expression.equals("")) {
                    formulaItems.add(new FormulaItem(name, expression, parts));
                }
                if (fieldType.equals("TEXTBOX")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    // Editable text boxes get a length filter plus a TextFilter chosen by data
                    // format: 4 for INT, 5 for BIGINT, 0 for NUMERIC and 1 for every other format.
                    if (access_mode.equals("W")) {
                        if (dataFormat.equals("INT")) {
                            int max = Integer.parseInt(maxLength);
                            InputFilter[] filters = new InputFilter[2];
                            filters[0] = new InputFilter.LengthFilter(max);
                            filters[1] = new TextFilter(4);
                            currentEditText.setFilters(filters);
                        } else {
                            if (dataFormat.equals("BIGINT")) {
                                int max = Integer.parseInt(maxLength);
                                InputFilter[] filters = new InputFilter[2];
                                filters[0] = new InputFilter.LengthFilter(max);
                                filters[1] = new TextFilter(5);
                                currentEditText.setFilters(filters);
                            } else if (dataFormat.equals("NUMERIC")) {
                                int max = Integer.parseInt(maxLength);
                                InputFilter[] filters = new InputFilter[2];
                                filters[0] = new InputFilter.LengthFilter(max);
                                filters[1] = new TextFilter(0);
                                currentEditText.setFilters(filters);
                            } else {
                                InputFilter filter = new TextFilter(1);
                                int max = Integer.parseInt(maxLength);
                                InputFilter[] filters = new InputFilter[2];
                                filters[0] = new InputFilter.LengthFilter(max);
                                filters[1] = filter;
                                currentEditText.setFilters(filters);
                            }
                        }
                        Drawable editBoxBackground = getDrawable(this.backgroundRes);
                        currentEditText.setBackground(editBoxBackground);
                        currentEditText.setFocusable(true);
                        currentEditText.setCursorVisible(true);

                    } else {
                        // Read-only text boxes keep the default background under colour filter 0
                        // and are set up by UiHelper.configureEditText with false, false and 0.
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(currentEditText, false, false, 0);
                    }
                    // Part 24 set to "1" starts the field read-only whatever its access flag.
                    // refreshFieldStates enables it later when the condition in part 21 holds.
                    if (clientJS.equals("1")) {
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(currentEditText, false, false, 0);
                    }
                    currentEditText.setTextSize(15);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setPadding(15, 25, 15, 25);
                    // Initial text comes from the loaded form values, looked up under the
                    // upper-cased field name.
                    currentEditText.setText(getHeaderValue(name));
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);

                } else if (fieldType.equals("DATEPICKER")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setTextSize(15);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setPadding(15, 25, 15, 25);
                    int max = Integer.parseInt(maxLength);
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(max);
                    currentEditText.setFilters(filters);
                    // Loaded dates are expected as yyyy-MM-dd'T'HH:mm:ss and shown in datePattern.
                    // A value in any other form is printed as an exception, and the field stays
                    // empty.
                    String fromDate = getHeaderValue(name);
                    try {
                        if (!fromDate.equals("")) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            Date d = sdf.parse(fromDate);
                            SimpleDateFormat sdf_date = new SimpleDateFormat(datePattern, Locale.US);
                            currentEditText.setText(sdf_date.format(d));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // TYPE_NULL and no focus keep the keyboard away, so input comes only through
                    // the touch listener set for writable fields.
                    currentEditText.setInputType(InputType.TYPE_NULL);
                    currentEditText.setFocusable(false);
                    currentEditText.setCursorVisible(false);
                    if (access_mode.equals("W")) {
                        Drawable editBoxBackground = getDrawable(this.backgroundRes);
                        currentEditText.setBackground(editBoxBackground);
                        currentEditText.setOnTouchListener(new FieldTouchListener(this, userInterfaceFormLayout_Rows, userInterfaceFormLayout_Columns, currentEditText, recordType, 5));
                    } else {
                        currentEditText.setOnTouchListener(null);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    if (clientJS.equals("1")) {
                        currentEditText.setOnTouchListener(null);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);

                } else if (fieldType.equals("DROPDOWNLIST")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    EditText cd = new EditText(this);
                    EditText[] componentArray = new EditText[]{cd};
                    componentArray[0].setId(View.generateViewId());
                    InputFilter filter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                    componentArray[0].setFilters(new InputFilter[]{filter});
                    componentArray[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                    componentArray[0].setRawInputType(InputType.TYPE_CLASS_TEXT);
                    componentArray[0].setTextSize(15);
                    componentArray[0].setHintTextColor(hintColor);
                    componentArray[0].setLayoutParams(params);
                    componentArray[0].setTextColor(textColor);
                    componentArray[0].setBackground(getDrawable(this.backgroundRes));
                    componentArray[0].setPadding(15, 25, 15, 25);
                    componentArray[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                    componentArray[0].setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    // The stored key is the loaded value. The shown text is the label of an option
                    // whose value equals it, with the last match winning, and it stays empty when
                    // none matches.
                    String value = getHeaderValue(name);
                    (fieldValues.get(userInterfaceFormLayout_Rows)).set(userInterfaceFormLayout_Columns, value);
                    List<OptionItem> vec_List_Of_Value = filteredOptions.get(userInterfaceFormLayout_Rows).get(userInterfaceFormLayout_Columns);
                    int c = 0;
                    while (c < (vec_List_Of_Value.size())) {
                        String value_list = vec_List_Of_Value.get(c).value;
                        String label_list = vec_List_Of_Value.get(c).label;
                        if (value.equals(value_list)) {
                            componentArray[0].setText(label_list);
                        }
                        c++;
                    }
                    // Part 25 set to "1" makes this dropdown narrow another one:
                    // clearDependentFields keeps only the options of field part 26 whose parent is
                    // this value. During rendering, fieldViews holds only earlier groups, so a
                    // dependent field in this group or a later one is not reached by this call.
                    if (customEvent.equals("1")) {
                        clearDependentFields(customEventSequence, value);
                    }
                    componentArray[0].setPadding(15, 25, 15, 25);
                    componentArray[0].setFocusable(false);
                    componentArray[0].setCursorVisible(false);
                    if (access_mode.equals("W")) {
                        componentArray[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lov, 0);
                        componentArray[0].setOnTouchListener(new FormTouchListener(this, userInterfaceFormLayout_Rows, userInterfaceFormLayout_Columns, componentArray, recordType, customEvent, customEventSequence));
                    } else {
                        componentArray[0].setOnTouchListener(null);
                        componentArray[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    if (clientJS.equals("1")) {
                        componentArray[0].setOnTouchListener(null);
                        componentArray[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    bionic.add(componentArray[0]);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(componentArray[0]);

                } else if (fieldType.equals("DROPDOWNLIST:DB")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    EditText cd = new EditText(this);
                    EditText[] componentArray = new EditText[]{cd};
                    componentArray[0].setId(View.generateViewId());
                    InputFilter filter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                    componentArray[0].setFilters(new InputFilter[]{filter});
                    componentArray[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                    componentArray[0].setRawInputType(InputType.TYPE_CLASS_TEXT);
                    componentArray[0].setTextSize(15);
                    componentArray[0].setHintTextColor(hintColor);
                    componentArray[0].setLayoutParams(params);
                    componentArray[0].setTextColor(textColor);
                    componentArray[0].setBackground(getDrawable(this.backgroundRes));
                    componentArray[0].setPadding(15, 25, 15, 25);
                    componentArray[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                    componentArray[0].setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    String value = getHeaderValue(name);
                    // DB dropdowns show the raw loaded value until their list arrives, and each
                    // one registers an OptionRecord for fetchDbOptions.
                    componentArray[0].setText(value);
                    (fieldValues.get(userInterfaceFormLayout_Rows)).set(userInterfaceFormLayout_Columns, value);
                    dbOptionRecords.add(new OptionRecord(name, optionItem, value, parts));
                    List<OptionItem> vec_List_Of_Value = filteredOptions.get(userInterfaceFormLayout_Rows).get(userInterfaceFormLayout_Columns);
                    if (customEvent.equals("1")) {
                        clearDependentFields(customEventSequence, value);
                    }
                    componentArray[0].setPadding(15, 25, 15, 25);
                    componentArray[0].setFocusable(false);
                    componentArray[0].setCursorVisible(false);
                    if (access_mode.equals("W")) {
                        componentArray[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lov, 0);
                        // Writable DB dropdowns get an ExitFormTouchListener with the option
                        // source, label, name and grid position.
                        componentArray[0].setOnTouchListener(new ExitFormTouchListener(this, optionItem, label, name, userInterfaceFormLayout_Rows, userInterfaceFormLayout_Columns));
                    } else {
                        componentArray[0].setOnTouchListener(null);
                        componentArray[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    if (clientJS.equals("1")) {
                        componentArray[0].setOnTouchListener(null);
                        componentArray[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    bionic.add(componentArray[0]);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(componentArray[0]);

                } else if (fieldType.equals("RADIOBUTTONLIST")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    final RadioGroup cd = new RadioGroup(this);
                    RadioGroup radioGroup = cd;
                    radioGroup.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams radioGroupParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cd.setLayoutParams(radioGroupParams);
                    // Options are 'label:value' pairs separated by commas, and pieces without a
                    // ':' are skipped. The value goes into the button's tag, which is what
                    // submission and formulas read.
                    String[] split_option = optionItem.split("\\,");
                    for (int index = 0; index < split_option.length; index++) {
                        String[] part_split_option = split_option[index].split("\\:");
                        if (part_split_option.length > 1) {
                            String label_list = part_split_option[0];
                            String value_lst = part_split_option[1];
                            int color = ThemeUtils.getThemeColor(this, R.attr.accentTextColor);
                            RadioButton child = new RadioButton(this);
                            ColorStateList list = ColorStateList.valueOf(color);
                            child.setButtonTintList(list);
                            child.setId(View.generateViewId());
                            child.setTag(value_lst);
                            child.setText(label_list);
                            child.setTextColor(textColor);
                            // A button whose value matches the default in part 11 or the loaded
                            // value is checked. When both match different buttons, the RadioGroup
                            // leaves only the later one checked.
                            if (defaultValue.equals(value_lst)) {
                                child.setChecked(true);
                            }
                            String value_display = getHeaderValue(name);
                            if (value_display.equals(value_lst)) {
                                child.setChecked(true);
                            }
                            cd.addView(child);
                        }
                    }
                    // Only access R disables the buttons; any other flag, including an empty one,
                    // leaves them enabled.
                    if (access_mode.equals("R")) {
                        int count = cd.getChildCount();
                        for (int x = 0; x < count; x++) {
                            ((RadioButton) cd.getChildAt(x)).setEnabled(false);
                        }
                    } else {
                        int count = cd.getChildCount();
                        for (int x = 0; x < count; x++) {
                            ((RadioButton) cd.getChildAt(x)).setEnabled(true);
                        }
                    }
                    cd.setPadding(15, 25, 15, 25);
                    bionic.add(cd);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(cd);

                } else if (fieldType.equals("TEXTAREA")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    // Text areas use TextFilter 2 with top gravity and show three lines.
                    InputFilter filter = new TextFilter(2);
                    InputFilter filters[] = {new InputFilter.LengthFilter(Integer.parseInt(maxLength)), filter};
                    currentEditText.setFilters(filters);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setTextSize(15f);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setGravity(Gravity.TOP);
                    if (access_mode.equals("W")) {
                        currentEditText.setFocusable(true);
                        currentEditText.setCursorVisible(true);
                        currentEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        Drawable editBoxBackground = getDrawable(backgroundRes);
                        currentEditText.setBackground(editBoxBackground);
                    } else {
                        currentEditText.setFocusable(false);
                        currentEditText.setCursorVisible(false);
                        currentEditText.setRawInputType(InputType.TYPE_NULL);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    if (clientJS.equals("1")) {
                        currentEditText.setFocusable(false);
                        currentEditText.setCursorVisible(false);
                        currentEditText.setRawInputType(InputType.TYPE_NULL);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setText(getHeaderValue(name));
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setLines(3);
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);

                } else if (fieldType.equals("FILEUPLOAD")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    ImageView drop = vroot.findViewById(R.id.file_delete);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    // The delete icon shows only when the item carries a stored value, and its
                    // listener gets that value with selector 20.
                    if (!sourceValue.equals("")) {
                        drop.setVisibility(View.VISIBLE);
                    } else {
                        drop.setVisibility(View.GONE);
                    }
                    drop.setOnClickListener(new ButtonClickListener(20, this, sourceValue));
                    Display display = getWindowManager().getDefaultDisplay();
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    // The label width is capped at the screen width minus 100 pixels.
                    tv.setMaxWidth(displayMetrics.widthPixels - 100);
                    tv.setText(label);
                    View vroot1 = getLayoutInflater().inflate(R.layout.file_attachment_layout, null);
                    LinearLayout viewAttachments = vroot1.findViewById(R.id.viewAttachments);
                    LinearLayout linear_value = vroot1.findViewById(R.id.linear_value);
                    ImageView img_value = vroot1.findViewById(R.id.img_value);
                    TextView text_value_attchmt = vroot1.findViewById(R.id.text_value_attchmt);
                    TextView text_value = vroot1.findViewById(R.id.text_value);
                    ImageView img_remove = vroot1.findViewById(R.id.img_remove);
                    LinearLayout layout_action = vroot1.findViewById(R.id.layout_action);
                    TextView image_view_download = vroot1.findViewById(R.id.image_view_download);
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
                    image_view_download.setTypeface(font);
                    AppCompatImageView imgbtn_delete = vroot1.findViewById(R.id.imgbtn_delete);
                    // Writable uploads get pick, remove and delete handlers and hide the download
                    // icon. Read-only uploads show a download icon that passes text_value to
                    // SaveFileClickListener with selector 0.
                    if (access_mode.equals("W")) {
                        layout_action.setVisibility(View.VISIBLE);
                        viewAttachments.setOnClickListener(new DashboardClickListener(this, text_value_attchmt, text_value, img_value, linear_value, actionName, actionReferenceField, attributeId, imgbtn_delete, 2));
                        img_remove.setOnClickListener(new ActionClickListener(this, text_value_attchmt, text_value, linear_value, imgbtn_delete, 8));
                        image_view_download.setVisibility(View.GONE);
                        imgbtn_delete.setOnClickListener(new ButtonClickListener(21, this, imgbtn_delete));
                    } else {
                        linear_value.setVisibility(View.VISIBLE);
                        img_remove.setVisibility(View.GONE);
                        layout_action.setVisibility(View.GONE);
                        image_view_download.setVisibility(View.VISIBLE);
                        imgbtn_delete.setVisibility(View.GONE);
                        image_view_download.setOnClickListener(new SaveFileClickListener(this, text_value, 0));
                    }
                    String field_dispaly_value = getHeaderValue(name);
                    text_value_attchmt.setText(field_dispaly_value);
                    text_value.setText(field_dispaly_value);
                    if (!field_dispaly_value.equals("")) {
                        linear_value.setVisibility(View.VISIBLE);
                        // The icon is chosen from the text after the last dot, ignoring case, so
                        // 'report.PDF' shows the pdf icon. Unknown extensions clear the image.
                        String[] split1 = field_dispaly_value.split("\\.");
                        String extension = split1[split1.length - 1];
                        if (extension.equalsIgnoreCase("pdf")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pdf, null));
                        } else if (extension.equalsIgnoreCase("doc")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.doc, null));
                        } else if (extension.equalsIgnoreCase("docx")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.docx, null));
                        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.xlsx, null));
                        } else {
                            img_value.setImageBitmap(null);
                        }
                    } else {
                        linear_value.setVisibility(View.GONE);
                    }
                    bionic.add(vroot1);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(vroot1);

                } else if (fieldType.equals("FILEDOWNLOAD")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    View vroot1 = getLayoutInflater().inflate(R.layout.file_attachment_layout, null);
                    LinearLayout viewAttachments = vroot1.findViewById(R.id.viewAttachments);
                    LinearLayout linear_value = vroot1.findViewById(R.id.linear_value);
                    ImageView img_value = vroot1.findViewById(R.id.img_value);
                    TextView text_value_attchmt = vroot1.findViewById(R.id.text_value_attchmt);
                    TextView text_value = vroot1.findViewById(R.id.text_value);
                    TextView text_value_filename = vroot1.findViewById(R.id.text_value_filename);
                    ImageView img_remove = vroot1.findViewById(R.id.img_remove);
                    LinearLayout layout_action = vroot1.findViewById(R.id.layout_action);
                    TextView image_view_download = vroot1.findViewById(R.id.image_view_download);
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
                    image_view_download.setTypeface(font);
                    AppCompatImageView imgbtn_delete = vroot1.findViewById(R.id.imgbtn_delete);
                    linear_value.setVisibility(View.VISIBLE);
                    img_remove.setVisibility(View.GONE);
                    layout_action.setVisibility(View.GONE);
                    image_view_download.setVisibility(View.VISIBLE);
                    imgbtn_delete.setVisibility(View.GONE);
                    image_view_download.setOnClickListener(new SaveFileClickListener(this, text_value_filename, 1));
                    // Download fields take their display text from part 15 and their file name
                    // from part 14, not from the loaded values. Their download icon passes
                    // text_value_filename with selector 1.
                    text_value_attchmt.setText(description);
                    text_value.setText(description);
                    text_value_filename.setText(helpText);
                    if (!helpText.equals("")) {
                        linear_value.setVisibility(View.VISIBLE);
                        String[] split1 = helpText.split("\\.");
                        String extension = split1[split1.length - 1];
                        if (extension.equalsIgnoreCase("pdf")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pdf, null));
                        } else if (extension.equalsIgnoreCase("doc")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.doc, null));
                        } else if (extension.equalsIgnoreCase("docx")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.docx, null));
                        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                            img_value.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.xlsx, null));
                        } else {
                            img_value.setImageBitmap(null);
                        }
                    } else {
                        linear_value.setVisibility(View.GONE);
                    }
                    bionic.add(vroot1);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(vroot1);

                } else if (fieldType.equals("EMPLOYEEATTRIBUTE")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    InputFilter filter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                    InputFilter filters[] = {filter};
                    currentEditText.setFilters(filters);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setFocusable(false);
                    currentEditText.setCursorVisible(false);
                    currentEditText.setRawInputType(InputType.TYPE_NULL);
                    currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    currentEditText.setTextSize(15f);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    // Employee attribute fields are always read-only. Their value comes from
                    // fieldResponses under the upper-cased part 7, not from the form values.
                    String value = getDetailValue(optionItem);
                    currentEditText.setText(value);
                    currentEditText.setPadding(15, 25, 15, 25);
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);

                } else if (fieldType.equals("CHECKBOX")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    // CHECKBOX uses its own layout, in which the Switch carries the label; only
                    // this layout is added to the column, so the column has no child 1.
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout_switch, null);
                    Switch sw = vroot.findViewById(R.id.simpleSwitch);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    sw.setText(label);
                    if (access_mode.equals("W")) {
                        sw.setEnabled(true);
                    } else {
                        sw.setEnabled(false);
                    }
                    // Unlike the other types, part 24 set to "1" enables the switch here even when
                    // access is not W.
                    if (clientJS.equals("1")) {
                        sw.setEnabled(true);
                    }
                    String sdsd = getHeaderValue(name);
                    // Only a loaded "1" turns the switch on; anything else, including an empty
                    // value, leaves it off.
                    if (sdsd.equals("0")) {
                        sw.setChecked(false);
                    } else {
                        if (sdsd.equals("1")) {
                            sw.setChecked(true);
                        } else {
                            sw.setChecked(false);
                        }
                    }
                    bionic.add(sw);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                } else if (fieldType.equals("LINKREDIRECT")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    InputFilter filter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                    InputFilter filters[] = {filter};
                    currentEditText.setFilters(filters);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    if (access_mode.equals("W")) {
                        currentEditText.setFocusable(true);
                        currentEditText.setCursorVisible(true);
                        currentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                        Drawable editBoxBackground = getDrawable(this.backgroundRes);
                        currentEditText.setBackground(editBoxBackground);
                    } else {
                        currentEditText.setFocusable(false);
                        currentEditText.setCursorVisible(false);
                        currentEditText.setRawInputType(InputType.TYPE_NULL);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    currentEditText.setTextSize(15f);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    currentEditText.setText(getHeaderValue(name));
                    currentEditText.setPadding(15, 25, 15, 25);
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);
                    // Link fields are built and registered in fieldViews, but their column is
                    // hidden.
                    columns[userInterfaceFormLayout_Columns].setVisibility(View.GONE);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    View vroot = getLayoutInflater().inflate(R.layout.field_line_layout, null);
                    TextView tv = vroot.findViewById(R.id.label);
                    ImageView iv = vroot.findViewById(R.id.error_value);
                    if (notice.equals("1")) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    tv.setText(label);
                    currentEditText = new EditText(this);
                    currentEditText.setId(View.generateViewId());
                    // Unknown types fall back to a plain text box with TextFilter 3.
                    InputFilter filter = new TextFilter(3);
                    InputFilter filters[] = {new InputFilter.LengthFilter(Integer.parseInt(maxLength)), filter};
                    currentEditText.setFilters(filters);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    if (access_mode.equals("W")) {
                        currentEditText.setFocusable(true);
                        currentEditText.setCursorVisible(true);
                        currentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                        Drawable editBoxBackground = getDrawable(this.backgroundRes);
                        currentEditText.setBackground(editBoxBackground);
                    } else {
                        currentEditText.setFocusable(false);
                        currentEditText.setCursorVisible(false);
                        currentEditText.setRawInputType(InputType.TYPE_NULL);
                        currentEditText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                    currentEditText.setTextSize(15f);
                    currentEditText.setHintTextColor(hintColor);
                    currentEditText.setLayoutParams(params);
                    currentEditText.setTextColor(textColor);
                    currentEditText.setPadding(15, 25, 15, 25);
                    currentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    currentEditText.setText(getHeaderValue(name));
                    currentEditText.setPadding(15, 25, 15, 25);
                    bionic.add(currentEditText);
                    params.setMargins(20, 40, 20, 0);
                    columns[userInterfaceFormLayout_Columns].addView(vroot);
                    columns[userInterfaceFormLayout_Columns].addView(currentEditText);

                }
            }

            // One view per group, so sectionContainer's child g matches group g as long as the
            // container started empty.
            sectionContainer.addView(v);
            fieldViews.add(bionic);
        }
        // Formula and DB list loading start only after every group is in fieldViews, because both
        // read field views by index.
        startPendingLoads();
        loadFieldOptions();

    }

    /**
     * Posts moduleId 11 with the fileName field to the download endpoint through postUserPin. The
     * reply goes to ResponseDispatcher with selector 18.
     */
    public final void downloadFile() {
        String pinUrl = AppConstants.baseUrl + AppConstants.downloadEndpoint;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "11");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("companyCode", companyCode);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("fileName", fileName);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dialog_bio_title = getString(R.string.app_ess_url);
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postUserPin(pinUrl, jsonObject, new ResponseDispatcher(18, this));

    }

    /**
     * Performs the same substitution as submitFormula, but the formula and target field come from
     * formulaItems.get(formulaIndex). The reply goes to FieldValueResponseHandler with the field
     * name and selector 0.
     */
    public final void submitFormulaValues() {
        final String ServiceUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        String formula = formulaItems.get(formulaIndex).formula;
        String fieldName = formulaItems.get(formulaIndex).fieldName;
        List<KeyValuePair> pairs = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < sectionGroups.size(); groupIndex++) {
            List<FileAttachment> attachments = sectionGroups.get(groupIndex).items;
            for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                String sourceName = attachments.get(itemIndex).name;
                String[] parts = sourceName.split("\\¥", -1);
                String field_name = parts[1];
                String field_type = parts[3];
                String field_format = parts[4];
                String saveResponse = "";
                if ((field_type.equals("DROPDOWNLIST") || field_type.equals("DROPDOWNLIST:DB") || field_type.equals("DATEPICKER") || field_type.equals("TEXTBOX") || field_type.equals("TEXTAREA") || field_type.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(groupIndex).get(itemIndex) instanceof EditText) {
                    EditText t = (EditText) fieldViews.get(groupIndex).get(itemIndex);
                    if (field_type.equals("DROPDOWNLIST") || field_type.equals("DROPDOWNLIST:DB")) {
                        saveResponse = fieldValues.get(groupIndex).get(itemIndex);
                    } else {
                        saveResponse = t.getText().toString();
                    }
                }
                if (field_type.equals("CHECKBOX") && fieldViews.get(groupIndex).get(itemIndex) instanceof Switch) {
                    Switch switchField = (Switch) fieldViews.get(groupIndex).get(itemIndex);
                    if (switchField.isChecked()) {
                        saveResponse = "1";
                    } else {
                        saveResponse = "0";
                    }
                }
                if (field_type.equals("RADIOBUTTONLIST") && fieldViews.get(groupIndex).get(itemIndex) instanceof RadioGroup) {
                    final RadioGroup group = (RadioGroup) fieldViews.get(groupIndex).get(itemIndex);
                    int selectedId = group.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        RadioButton radioButton = findViewById(selectedId);
                        String selectedText = radioButton.getText().toString();
                        saveResponse = radioButton.getTag().toString();
                    }
                }
                if (field_format.equals("INT") || field_format.equals("BIGINT") || field_format.equals("NUMERIC")) {
                    if (saveResponse.equals("")) {
                        saveResponse = "0";
                    }
                } else if (field_format.equals("CHAR") || field_format.equals("VARCHAR") || field_format.equals("NVARCHAR") || field_format.equals("DATE") || field_format.equals("DATETIME") || field_format.equals("TIME") || field_format.equals("BIT")) {
                    // Dates are normalised to dd/MM/yyyy before quoting, so a formula sees every
                    // date in one format whatever datePattern is shown.
                    if (field_format.equals("DATE") && !datePattern.equals("dd/MM/yyyy")) {
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
                        if (!saveResponse.equals("")) {
                            try {
                                Date tempDate = sdf.parse(saveResponse);
                                if (tempDate != null) {
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                    saveResponse = sdf1.format(tempDate);
                                }
                            } catch (ParseException error) {
                                throw new RuntimeException(error);
                            }
                        }
                    }
                    saveResponse = "\"" + saveResponse + "\"";
                }
                KeyValuePair pair = new KeyValuePair();
                pair.key = field_name;
                pair.value = saveResponse;
                pairs.add(pair);
            }
        }
        // String.replace takes its target literally, not as a regex, so the brackets and any
        // symbols in field names need no escaping.
        for (int idx = 0; idx < pairs.size(); idx++) {
            String keyCode = "[" + pairs.get(idx).key + "]";
            String valueFormula = pairs.get(idx).value;
            formula = formula.replace(keyCode, valueFormula);
        }
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("formula", formula);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(ServiceUrl, jsonObject, new FieldValueResponseHandler(this, fieldName, 0));

    }

    /**
     * Opens a system document chooser limited by allowedExtensions; the chosen file comes back
     * under request code 1.
     */
    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        String[] validExtensions = allowedExtensions.split("\\,");
        // Arrays.asList is a fixed-size view of the array, so set() can upper-case the entries in
        // place.
        List<String> list = Arrays.asList(validExtensions);
        for (int index = 0; index < list.size(); index++) {
            list.set(index, list.get(index).trim().toUpperCase());
        }

        // Entries must match exactly after trimming, leading dot included. ".pdf, .png" yields
        // application/pdf and image/png.
        List<String> addArray = new ArrayList<>();
        for (int ind = 0; ind < list.size(); ind++) {
            String tempString = list.get(ind);
            if (tempString.equals(".JPG")) {
                addArray.add("image/jpg");
            }
            if (tempString.equals(".JPEG")) {
                addArray.add("image/jpeg");
            }
            if (tempString.equals(".GIF")) {
                addArray.add("image/gif");
            }
            if (tempString.equals(".PNG")) {
                addArray.add("image/png");
            }
            if (tempString.equals(".PDF")) {
                addArray.add("application/pdf");
            }
            if (tempString.equals(".DOC")) {
                addArray.add("application/msword");
            }
            if (tempString.equals(".DOCX")) {
                addArray.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
            if (tempString.equals(".XLS")) {
                addArray.add("application/vnd.ms-excel");
            }
            if (tempString.equals(".XLSX")) {
                addArray.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
            if (tempString.equals(".ZIP")) {
                addArray.add("application/zip");
            }
            if (tempString.equals(".MSG")) {
                addArray.add("application/vnd.ms-outlook");
            }
        }
        String[] mimeArray = addArray.toArray(new String[addArray.size()]);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeArray);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }

    /**
     * Returns the current value of the field whose attribute id (part 0) equals targetEntry, read
     * the same way submission reads it. Returns "" when no field matches and the last match when
     * several do. refreshFieldStates uses it to test conditions.
     */
    public final String findFieldValue(String targetEntry) {
        String value = "";
        for (int groupIndex = 0; groupIndex < sectionGroups.size(); groupIndex++) {
            List<FileAttachment> attachments = sectionGroups.get(groupIndex).items;
            for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                String sourceName = attachments.get(itemIndex).name;
                String[] parts = sourceName.split("\\¥", -1);
                String s1 = parts[0];
                String s2 = parts[1];
                String s3 = parts[3];
                String s4 = parts[4];
                String s5 = parts[20];
                if (targetEntry.equals(s1)) {
                    if ((s3.equals("DROPDOWNLIST") || s3.equals("DROPDOWNLIST:DB") || s3.equals("DATEPICKER") || s3.equals("TEXTBOX") || s3.equals("TEXTAREA") || s3.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(groupIndex).get(itemIndex) instanceof EditText) {
                        EditText t = (EditText) fieldViews.get(groupIndex).get(itemIndex);
                        if (s3.equals("DROPDOWNLIST") || s3.equals("DROPDOWNLIST:DB")) {
                            value = fieldValues.get(groupIndex).get(itemIndex);
                        } else {
                            value = t.getText().toString();
                        }
                    }
                    // The numeric default is applied before the file, switch and radio reads, so
                    // those reads still replace it.
                    if (s4.equals("INT") || s4.equals("BIGINT") || s4.equals("NUMERIC")) {
                        if (value.equals("")) {
                            value = "0";
                        }
                    }
                    if (s3.equals("FILEUPLOAD")) {
                        View viewItem = (View) fieldViews.get(groupIndex).get(itemIndex);
                        TextView t = viewItem.findViewById(R.id.text_value);
                        value = t.getText().toString();
                    }
                    if (s3.equals("FILEDOWNLOAD")) {
                        View viewItem = (View) fieldViews.get(groupIndex).get(itemIndex);
                        TextView t = viewItem.findViewById(R.id.text_value_filename);
                        value = t.getText().toString();
                    }
                    if (s3.equals("CHECKBOX") && fieldViews.get(groupIndex).get(itemIndex) instanceof Switch) {
                        Switch switchField = (Switch) fieldViews.get(groupIndex).get(itemIndex);
                        if (switchField.isChecked()) {
                            value = "1";
                        } else {
                            value = "0";
                        }
                    }
                    if (s3.equals("RADIOBUTTONLIST") && fieldViews.get(groupIndex).get(itemIndex) instanceof RadioGroup) {
                        final RadioGroup group = (RadioGroup) fieldViews.get(groupIndex).get(itemIndex);
                        int selectedId = group.getCheckedRadioButtonId();
                        if (selectedId != -1) {
                            RadioButton radioButton = findViewById(selectedId);
                            String selectedText = radioButton.getText().toString();
                            value = radioButton.getTag().toString();
                        }
                    }

                }
            }
        }
        return value;
    }

    /**
     * Handles three results: 235 from a DB dropdown picker, 1 from openFilePicker and 0 from the
     * camera intent. Any other result only reaches super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 235 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // payload.second names the field, payload.third is the key to store and
                // payload.fourth is the text to show.
                SerializableRecord payload = (SerializableRecord) extras.get("ddrco_data_return");
                if (payload != null) {
                    for (int groupIndex = 0; groupIndex < sectionGroups.size(); groupIndex++) {
                        List<FileAttachment> attachments = sectionGroups.get(groupIndex).items;
                        for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                            String sourceName = attachments.get(itemIndex).name;
                            String[] parts = sourceName.split("\\¥", -1);
                            String field_id = parts[0];
                            String field_name = parts[1];
                            String field_label = parts[2];
                            String field_type = parts[3];
                            String field_format = parts[4];
                            String lenght = parts[5];
                            String validation = parts[6];
                            String field_values = parts[7];
                            String matching_columns = parts[8];
                            String matching_values = parts[9];
                            String field_depends = parts[10];
                            String hint_value = parts[11];
                            String row_index = parts[12];
                            String column_index = parts[13];
                            String depends_attribute = parts[14];
                            String link_type = parts[15];
                            String card_id = parts[16];
                            String card_name = parts[17];
                            String action_name = parts[18];
                            String action_reference_field = parts[19];
                            String action_display_name = parts[20];
                            String access_mode = parts[21];
                            String card_display_text = parts[22];
                            String isSubmit = parts[23];
                            String isTouch = parts[24];
                            String recordType = parts[25];
                            String clientJS = parts[26];
                            View componentView = (View) fieldViews.get(groupIndex).get(itemIndex);
                            String subGroupByValue = payload.fourth;
                            String subGroupKey = payload.third;
                            // Only the DROPDOWNLIST:DB field with that name, rendered as an
                            // EditText, is updated; every other field is skipped.
                            if (!field_name.equals(payload.second) || !field_type.equals("DROPDOWNLIST:DB") || !(componentView instanceof EditText)) {
                                continue;
                            }
                            EditText dropDown = (EditText) componentView;
                            fieldValues.get(groupIndex).set(itemIndex, subGroupKey);
                            dropDown.setText(subGroupByValue);
                            // Part 23, when non-empty, lists attribute ids separated by '|' to
                            // send through loadAttributeIds. Part 25 set to "1" clears and filters
                            // the field whose id is in part 26.
                            if (!isSubmit.equals("")) {
                                loadAttributeIds(isSubmit);
                            }
                            if (recordType.equals("1")) {
                                clearDependentFields(clientJS, subGroupKey);
                            }
                            // Conditions are re-evaluated after each update, so fields that depend
                            // on this value are enabled or cleared at once.
                            refreshFieldStates();
                        }
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A result without a Uri returns before fileIcon is touched.
            if (data.getData() == null) {
                return;
            }
            Uri selectedImageUri = data.getData();
            fileIcon.setVisibility(View.VISIBLE);
            fileIcon.setTag(selectedImageUri.toString());
            String path = String.valueOf(selectedImageUri);
            File file = new File(path);
            String basename = file.getName();
            basename = file.getAbsolutePath();
            ContentResolver cr = getContentResolver();
            // The extension comes from the content type, not from the file name. An unknown type
            // gives null, and the call below it then throws, which is caught and printed at the
            // end.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(selectedImageUri));
            String fileName = AppUtils.getFileName(this, selectedImageUri);
            try {
                if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("zip")) {
                    if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("zip")) {
                        try {
                            InputStream sizeStream = getContentResolver().openInputStream(selectedImageUri);
                            byte[] checkData;
                            try {
                                checkData = StreamUtils.readStream(sizeStream);
                            } finally {
                                sizeStream.close();
                            }
                            // Example: 2047 bytes is 1 KB by integer division, so it passes with
                            // maxFileSizeKb 2, while 2048 bytes gives 2 and does not.
                            int staticLength = checkData.length;
                            int dynamicLength = staticLength / 1024;
                            if (dynamicLength < maxFileSizeKb) {
                                InputStream inputStream = getContentResolver().openInputStream(selectedImageUri);
                                byte[] rawContent = new byte[checkData.length];
                                if (inputStream != null) {
                                    try {
                                        rawContent = StreamUtils.readStream(inputStream);
                                    } finally {
                                        inputStream.close();
                                    }
                                }
                                // Each byte becomes two upper-case hex digits and a dash; bytes
                                // 0x0A and 0xFF give "0A-FF-", the format hasValidSignature
                                // expects.
                                final StringBuilder sb = new StringBuilder(rawContent.length * 2);
                                for (byte b : rawContent)
                                    sb.append(String.format("%02X-", b));
                                String chc = sb.toString();
                                if (!hasValidSignature(chc, "." + extension.toUpperCase())) {
                                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                } else {
                                    uploadAttachment(fileName, extension.toUpperCase(), rawContent);
                                }
                            } else {
                                Toast.makeText(FormExitEntry.this, "Please choose attachment less than " + maxFileSizeKb + " KB", Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")) {
                        try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
                            byte[] rawContent = StreamUtils.readStream(imageStream);
                            uploadAttachment(fileName, extension.toUpperCase(), rawContent);
                        } catch (FileNotFoundException fe) {
                            fe.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // The camera returns a thumbnail Bitmap in the "data" extra. It is saved through
            // AppUtils.saveBitmapToGallery, and only a jpg or jpeg result is uploaded.
            Bitmap b = (Bitmap) extras.get("data");
            final Uri selectedImageUri = AppUtils.saveBitmapToGallery(this, b);
            fileIcon.setTag(selectedImageUri.toString());
            fileIcon.setVisibility(View.VISIBLE);
            File file = new File(String.valueOf(selectedImageUri));
            String basename = file.getName();
            ContentResolver cr = getContentResolver();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(selectedImageUri));
            // The upload name is the Uri's last path segment plus the extension from its content
            // type.
            String fileName = basename.concat(".").concat(extension);
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
                    byte[] rawContent = StreamUtils.readStream(imageStream);
                    uploadAttachment(fileName, extension.toUpperCase(), rawContent);
                } catch (FileNotFoundException fe) {
                    fe.printStackTrace();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads session values from encrypted preferences, takes routing values from the launch extras
     * and wires the toolbar and buttons. It then posts moduleId 1, whose reply goes to
     * ExitScreenResponseHandler with selector 2.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_main_kf);
        ThemeUtils.getThemeColor(this, R.attr.content_color_hint);
        textColor = ThemeUtils.getThemeColor(this, R.attr.content_color);
        hintColor = ThemeUtils.getThemeColor(this, R.attr.content_color_700);
        ThemeUtils.getThemeColor(this, R.attr.editTextColor);
        backgroundRes = ThemeUtils.getThemeResource(this, R.attr.content_color_highlight_background);
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String pinValue = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        designVersion = prefs.getString("app_design_version", "V");
        role = prefs.getString("role", "");
        companyCode = prefs.getString("COMPANYCODE", "");
        Bundle bundle1 = getIntent().getExtras();
        exitEmpId = employeeId;
        descriptionView = (TextView) findViewById(R.id.link_description);
        if (bundle1 != null) {
            String description = bundle1.getString("link_description", "");
            String tempText = bundle1.getString("temp_value", "");
            // A temp_value containing '&' is parsed as key=value pairs, where si sets stageId and
            // ft sets flowType. Example: 'si=7&ft=R' gives stageId 7 and flowType R, and 'a=b=c'
            // gives the value b. A temp_value without '&' is ignored, and the separate extras are
            // used instead.
            if (tempText.contains("&")) {
                String[] mySpits = tempText.split("&");
                for (int j = 0; j < mySpits.length; j++) {
                    // A bare key gives an empty value. Unknown keys are ignored.
                    String[] secSplits = mySpits[j].split("=");
                    for (int k = 0; k < secSplits.length; k++) {
                        String key = secSplits[0];
                        String value = secSplits.length > 1 ? secSplits[1] : "";
                        if (key.equals("si")) {
                            stageId = value;
                        } else if (key.equals("ft")) {
                            flowType = value;
                        }
                    }
                }
            } else {
                // Each routing value is replaced only when its extra is present, so missing extras
                // keep the constructor defaults and exitEmpId stays the signed-in employee.
                if (bundle1.getString("stagingID") != null) {
                    stageId = bundle1.getString("stagingID");
                }
                if (bundle1.getString("flowType") != null) {
                    flowType = bundle1.getString("flowType");
                }
                if (bundle1.getString("level") != null) {
                    level = bundle1.getString("level");
                }
                if (bundle1.getString("exitID") != null) {
                    exitId = bundle1.getString("exitID");
                }
                if (bundle1.getString("exitEmpId") != null) {
                    exitEmpId = bundle1.getString("exitEmpId");
                }
                if (bundle1.getString("link_description") != null) {
                    description = bundle1.getString("link_description");
                }

            }
            // The description is set only when extras exist; on the temp_value path it comes from
            // the link_description read above.
            descriptionView.setText(description);
        }
        // Flow type R sets actionMode to P, which changes which formulas processFormulas
        // evaluates.
        if (flowType.equals("R")) {
            actionMode = "P";
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        headerLayout = findViewById(R.id.header_layout);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.universal_vertical_white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new FormExitClickListener(this, 0));
        headerContainer = findViewById(R.id.header_filed_container);
        sectionContainer = findViewById(R.id.main_filed_container);
        footerContainer = findViewById(R.id.footer_filed_container);
        ImageView imgMenu = findViewById(R.id.img_menu);
        submitText = (TextView) findViewById(R.id.submit_text);
        actionLayout = findViewById(R.id.actionlayout);
        infoIcon = (ImageView) findViewById(R.id.infoIcon);
        footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
        helpIcon = findViewById(R.id.helpicon);
        imgMenu.setOnClickListener(new FormExitClickListener(this, 1));
        // All lists are created here, before the form request below, because rendering and the
        // reply handling add to them.
        headerFields = new ArrayList<>();
        fieldResponses = new ArrayList<>();
        formResponses = new ArrayList<>();
        formItems = new ArrayList<>();
        sectionGroups = new ArrayList<>();
        formulaItems = new ArrayList<>();
        fieldViews = new ArrayList<>();
        optionsByField = new ArrayList<>();
        filteredOptions = new ArrayList<>();
        filteredLabels = new ArrayList<>();
        fieldValues = new ArrayList<>();
        attachmentList = new ArrayList<>();
        textPairs = new ArrayList<>();
        itemList = new ArrayList<>();
        pendingAttributeIds = new ArrayList<>();
        dbOptionRecords = new ArrayList<>();

        actionLayout.setOnClickListener(new FormExitClickListener(this, 2));
        helpIcon.setOnClickListener(new FormExitClickListener(this, 3));
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new ExitScreenResponseHandler(this, 2));

        submitText.setOnClickListener(new FormExitClickListener(this, 4));
    }

    /**
     * Below API 33, requests the missing legacy permissions in one system dialog, under 311 for
     * the photo and library paths and under 602 for SaveFile. From API 33 it delegates to
     * requestMediaPermission. When nothing is missing, no request is made.
     */
    public final void requestPermissionsFor(String action) {
        List<String> list = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        if (action.equals("Take Photo")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, list1)) {
                    list.add("Write External Storage");
                }
                if (!checkAndRequestPermission(Manifest.permission.CAMERA, list1)) {
                    list.add("Camera");
                }
                if (list1.size() > 0) {
                    requestPermissions(list1.toArray(new String[list1.size()]), 311);
                }
            } else {
                requestMediaPermission(action);
            }
        } else if (action.equals("Choose from Library")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, list1)) {
                    list.add("Write External Storage");
                }
                if (list1.size() > 0) {
                    requestPermissions(list1.toArray(new String[list1.size()]), 311);
                }
            } else {
                requestMediaPermission(action);
            }
        } else if (action.equals("SaveFile")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, list1)) {
                    list.add("Write External Storage");
                }
                if (list1.size() > 0) {
                    requestPermissions(list1.toArray(new String[list1.size()]), 602);
                }
            } else {
                requestMediaPermission(action);
            }
        }
    }

    /**
     * Reads element 0 of fieldResponses as a JSONObject and returns the value under the
     * upper-cased name, so 'dept' is looked up as DEPT. Returns "" when there are no responses or
     * no such key.
     */
    public final String getDetailValue(String field) {
        String dValue = "";
        if (!(fieldResponses.size() > 0)) {
            return dValue;
        }
        JSONObject jsonObject = (JSONObject) fieldResponses.get(0).json;
        if (jsonObject.has(field.toUpperCase())) {
            try {
                dValue = jsonObject.getString(field.toUpperCase());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return dValue;
    }

    /**
     * Looks the upper-cased field name up in the first formResponses object. It returns "" before
     * the form data has loaded or when the key is absent, so fields render empty rather than
     * failing.
     */
    public final String getHeaderValue(String field) {
        String dValue = "";
        if (!(formResponses.size() > 0)) {
            return dValue;
        }
        JSONObject jsonObject = (JSONObject) formResponses.get(0).json;
        if (jsonObject.has(field.toUpperCase())) {
            try {
                dValue = jsonObject.getString(field.toUpperCase());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return dValue;
    }

    /**
     * Posts moduleId 4 with the routing values; the reply goes to ExitScreenResponseHandler with
     * selector 0.
     */
    public final void loadFieldOptions() {
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new ExitScreenResponseHandler(this, 0));

    }

    /**
     * Posts moduleId 2 for the form item at pendingIndex, sending its key as formId. pendingIndex
     * must lie within formItems.
     */
    public final void loadPendingForm() {
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        String formId = formItems.get(pendingIndex).key;
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("formId", formId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new ExitScreenResponseHandler(this, 3));

    }

    /**
     * Posts moduleId 5 with the routing values. action travels only to FieldValueResponseHandler,
     * with selector 1, and is not part of the request.
     */
    public final void loadExitDetails(String action) {
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "5");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageID", stageId);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new FieldValueResponseHandler(this, action, 1));

    }

    /**
     * Re-evaluates conditional fields, those whose part 24 is "1", against the current values, and
     * enables or clears each one. It relies on the view tree from buildFormFields:
     * sectionContainer child g, its main_linear, one row, and in that row one column per item with
     * the label row at child 0.
     */
    public final void refreshFieldStates() {
        for (int userInterfaceFormLayout_Rows = 0; userInterfaceFormLayout_Rows < fieldViews.size(); userInterfaceFormLayout_Rows++) {
            ViewGroup userInterfaceFormLayout_Rows_View = sectionContainer.getChildAt(userInterfaceFormLayout_Rows).findViewById(R.id.main_linear);
            // main_linear holds only the single row added in buildFormFields, so this loop runs
            // once per group with that row.
            for (int userInterfaceFormLayout_Columns = 0; userInterfaceFormLayout_Columns < userInterfaceFormLayout_Rows_View.getChildCount(); userInterfaceFormLayout_Columns++) {
                List<FileAttachment> attachments = sectionGroups.get(userInterfaceFormLayout_Rows).items;
                ViewGroup userInterfaceFormLayout_Columns_View = (ViewGroup) userInterfaceFormLayout_Rows_View.getChildAt(userInterfaceFormLayout_Columns);
                for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                    String sourceName = attachments.get(itemIndex).name;
                    int controlCount = userInterfaceFormLayout_Columns_View.getChildCount();
                    ViewGroup components = (ViewGroup) userInterfaceFormLayout_Columns_View.getChildAt(itemIndex);
                    View components_view = components.getChildAt(0);
                    TextView cd_text = (TextView) components_view.findViewById(R.id.label);
                    ImageView cd_image = (ImageView) components_view.findViewById(R.id.error_value);
                    View components_edit = components.getChildAt(1);
                    String[] parts = sourceName.split("\\¥", -1);
                    String field_id = parts[0];
                    String field_name = parts[1];
                    String field_label = parts[2];
                    String field_type = parts[3];
                    String field_format = parts[4];
                    String lenght = parts[5];
                    String validation = parts[6];
                    String field_values = parts[7];
                    String matching_columns = parts[8];
                    String matching_values = parts[9];
                    String field_depends = parts[10];
                    String hint_value = parts[11];
                    String row_index = parts[12];
                    String column_index = parts[13];
                    String depends_attribute = parts[14];
                    String link_type = parts[15];
                    String card_id = parts[16];
                    String card_name = parts[17];
                    String action_name = parts[18];
                    String action_reference_field = parts[19];
                    String access_mode = parts[20];
                    String additional_details = parts[21];
                    String validation_message = parts[22];
                    String hint_text = parts[23];
                    String card_left = parts[24];
                    String card_right = parts[25];
                    String mobile_left = parts[26];

                    if (field_type.equals("DROPDOWNLIST") || field_type.equals("DROPDOWNLIST:DB") || field_type.equals("DATEPICKER") || field_type.equals("TEXTBOX") || field_type.equals("TEXTAREA")) {
                        if (fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex) instanceof EditText) {
                            EditText components_view_layout[] = {(EditText) fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex)};
                            if (card_left.equals("1")) {
                                // condition has the form "<attribute id>|<value>", optionally prefixed with "ddl"
                                String[] filterParts = additional_details.replace("ddl", "").split("\\|");
                                // Example: part 21 'ddl12|Y' gives id 12 and value Y, and the
                                // field is enabled only while findFieldValue("12") returns Y. A
                                // value without '|', such as '12', is ignored.
                                if (filterParts.length == 2) {
                                    String row_id = filterParts[0];
                                    String row_id_value = filterParts[1];
                                    String column_id_data = findFieldValue(row_id);
                                    if (row_id_value.equals(column_id_data)) {
                                        cd_image.setVisibility(View.VISIBLE);
                                        if (field_type.equals("TEXTBOX")) {
                                            if (field_format.equals("INT") || field_format.equals("BIGINT") || field_format.equals("NUMERIC")) {
                                                // Numeric text boxes switch to a signed decimal
                                                // number keyboard when enabled.
                                                components_view_layout[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                            } else {
                                                components_view_layout[0].setInputType(InputType.TYPE_CLASS_TEXT);
                                            }
                                            Drawable editBoxBackground = getDrawable(backgroundRes);
                                            components_view_layout[0].setBackground(editBoxBackground);
                                            components_view_layout[0].setFocusableInTouchMode(true);
                                            components_view_layout[0].setFocusable(true);
                                            components_view_layout[0].setCursorVisible(true);

                                        } else {
                                            if (field_type.equals("DATEPICKER")) {
                                                Drawable editBoxBackground = getDrawable(backgroundRes);
                                                components_view_layout[0].setBackground(editBoxBackground);
                                                components_view_layout[0].setOnTouchListener(new FieldTouchListener(this, userInterfaceFormLayout_Rows, itemIndex, components_view_layout, hint_text, 6));

                                            } else if (field_type.equals("DROPDOWNLIST")) {
                                                components_view_layout[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lov, 0);
                                                components_view_layout[0].setOnTouchListener(new ExitFormTouchListener(this, userInterfaceFormLayout_Rows, itemIndex, components_view_layout, card_right, mobile_left));

                                            } else {
                                                if (field_type.equals("TEXTAREA")) {
                                                    components_view_layout[0].setFocusable(true);
                                                    components_view_layout[0].setFocusableInTouchMode(true);
                                                    components_view_layout[0].setCursorVisible(true);
                                                    components_view_layout[0].setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                                                    Drawable editBoxBackground = getDrawable(backgroundRes);
                                                    components_view_layout[0].setBackground(editBoxBackground);
                                                }
                                            }
                                        }

                                    } else {
                                        // When the condition fails, the field is emptied and
                                        // locked. A dropdown's stored value is reset to its part
                                        // 11 default rather than emptied.
                                        cd_image.setVisibility(View.GONE);
                                        if (field_type.equals("TEXTBOX")) {
                                            components_view_layout[0].setText("");
                                            components_view_layout[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                                            components_view_layout[0].setFocusable(false);
                                            components_view_layout[0].setCursorVisible(false);
                                            components_view_layout[0].setInputType(InputType.TYPE_NULL);
                                        } else if (field_type.equals("DATEPICKER")) {
                                            components_view_layout[0].setText("");
                                            components_view_layout[0].setOnTouchListener(null);
                                            components_view_layout[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                                        } else if (field_type.equals("DROPDOWNLIST")) {
                                            components_view_layout[0].setText("");
                                            fieldValues.get(userInterfaceFormLayout_Rows).set(itemIndex, hint_value);
                                            components_view_layout[0].setOnTouchListener(null);
                                            components_view_layout[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                                        } else if (field_type.equals("TEXTAREA")) {
                                            components_view_layout[0].setFocusable(false);
                                            components_view_layout[0].setCursorVisible(false);
                                            components_view_layout[0].setRawInputType(InputType.TYPE_NULL);
                                            components_view_layout[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                                        }

                                    }
                                }
                            }
                        }
                    } else if (field_type.equals("CHECKBOX")) {
                        // Conditional switches are only enabled by this branch; a failed condition
                        // leaves them as they were.
                        if (fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex) instanceof Switch) {
                            Switch components_view_layout[] = {(Switch) fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex)};
                            if (card_left.equals("1")) {
                                String[] filterParts = additional_details.replace("ddl", "").split("\\|");
                                if (filterParts.length == 2) {
                                    String row_id = filterParts[0];
                                    String row_id_value = filterParts[1];
                                    String column_id_data = findFieldValue(row_id);
                                    if (row_id_value.equals(column_id_data)) {
                                        cd_image.setVisibility(View.VISIBLE);
                                        components_view_layout[0].setEnabled(true);
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }


    }

    /**
     * Starts the formula chain and the DB list chain, each from index 0, when there is anything to
     * load. Both only send requests; later steps run from the replies.
     */
    public final void startPendingLoads() {
        if (formulaItems.size() > 0) {
            formulaIndex = 0;
            processFormulas();
        }
        if (dbOptionRecords.size() > 0) {
            dbOptionIndex = 0;
            fetchDbOptions();
        }
    }

    /**
     * Example: '12|15' queues 12 and 15, sends 12 and leaves attributeIndex at 0. Splitting '|'
     * gives no ids, because trailing empty strings are dropped, so no request is made.
     */
    public final void loadAttributeIds(String attributes) {
        String[] parts = attributes.split("\\|");
        pendingAttributeIds.clear();
        pendingAttributeIds.addAll(Arrays.asList(parts));
        if (pendingAttributeIds.size() > 0) {
            attributeIndex = 0;
            submitCaptureData(pendingAttributeIds.get(0));
        }

    }

    /**
     * Posts every header and section value with its attribute id for one attributeId, with
     * moduleId 10. Unlike submitExitForm, dates are sent as displayed, rows carry I_ATTRIBUTE_ID
     * instead of row numbers, and file fields send an empty value.
     */
    public final void submitCaptureData(String attributeId) {
        String urlService = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.app_ess_url);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int a = 0; a < headerFields.size(); a++) {
            String[] innerParts = headerFields.get(a).name.split("\\¥", -1);
            String attributeIds = innerParts[0];
            String attributeName = innerParts[1];
            String fieldType = innerParts[3];
            String dataFormat = innerParts[4];
            String access_mode = innerParts[20];

            View v = headerContainer.getChildAt(a);
            TextView t = v.findViewById(R.id.exitValue);
            String textValue = t.getText().toString();
            JSONObject innerObject = new JSONObject();
            try {
                innerObject.accumulate("I_ATTRIBUTE_ID", attributeIds);
                innerObject.accumulate("VC_ATTRIBUTE_VALUE", textValue);
                jsonArray.put(innerObject);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        for (int grpIndex = 0; grpIndex < sectionGroups.size(); grpIndex++) {
            List<FileAttachment> attachments = sectionGroups.get(grpIndex).items;
            for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                String sourceName = attachments.get(itemIndex).name;
                String[] innerParts = sourceName.split("\\¥", -1);
                String attributeIds = innerParts[0];
                String attributeName = innerParts[1];
                String fieldType = innerParts[3];
                String dataFormat = innerParts[4];
                String access_mode = innerParts[20];

                String textString = "";
                if ((fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB") || fieldType.equals("DATEPICKER") || fieldType.equals("TEXTBOX") || fieldType.equals("TEXTAREA") || fieldType.equals("EMPLOYEEATTRIBUTE")) && fieldViews.get(grpIndex).get(itemIndex) instanceof EditText) {
                    EditText t = (EditText) fieldViews.get(grpIndex).get(itemIndex);
                    if (fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB")) {
                        textString = fieldValues.get(grpIndex).get(itemIndex);
                    } else {
                        textString = t.getText().toString();
                    }
                }
                if (fieldType.equals("CHECKBOX") && fieldViews.get(grpIndex).get(itemIndex) instanceof Switch) {
                    Switch switchField = (Switch) fieldViews.get(grpIndex).get(itemIndex);
                    if (switchField.isChecked()) {
                        textString = "1";
                    } else {
                        textString = "0";
                    }
                }
                if (fieldType.equals("RADIOBUTTONLIST") && fieldViews.get(grpIndex).get(itemIndex) instanceof RadioGroup) {
                    final RadioGroup group = (RadioGroup) fieldViews.get(grpIndex).get(itemIndex);
                    int selectedId = group.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        RadioButton radioButton = findViewById(selectedId);
                        String selectedText = radioButton.getText().toString();
                        textString = radioButton.getTag().toString();
                    }
                }
                if (dataFormat.equals("INT") || dataFormat.equals("BIGINT") || dataFormat.equals("NUMERIC")) {
                    if (textString.equals("")) {
                        textString = "0";
                    }
                }
                JSONObject innerObject = new JSONObject();
                try {
                    innerObject.accumulate("I_ATTRIBUTE_ID", attributeIds);
                    innerObject.accumulate("VC_ATTRIBUTE_VALUE", textString);
                    jsonArray.put(innerObject);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
        try {
            jsonObject.accumulate("moduleId", "10");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("exitEmpId", exitEmpId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("exitID", exitId);
            jsonObject.accumulate("attributeId", attributeId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("exitCaptureData", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient pagesApiClient = new ApiClient(FormExitEntry.this);
        pagesApiClient.postPinChange(urlService, jsonObject, new FieldValueResponseHandler(this, attributeId, 2));
    }

    /**
     * Finds the field whose id equals refData with every "ddl" removed, empties its text and
     * stored value, and narrows its offered options to those whose parent equals substitute.
     * Example: choosing the value IN keeps only options whose parent is IN. Only EditText fields
     * in groups already added to fieldViews are searched.
     */
    public final void clearDependentFields(String refData, String substitute) {
        refData = refData.replace("ddl", "");
        for (int userInterfaceFormLayout_Rows = 0; userInterfaceFormLayout_Rows < fieldViews.size(); userInterfaceFormLayout_Rows++) {
            List<FileAttachment> attachments = sectionGroups.get(userInterfaceFormLayout_Rows).items;
            for (int itemIndex = 0; itemIndex < attachments.size(); itemIndex++) {
                String sourceName = attachments.get(itemIndex).name;
                String[] parts = sourceName.split("\\¥", -1);
                String field_id = parts[0];
                String field_name = parts[1];
                String field_label = parts[2];
                String field_type = parts[3];
                String field_format = parts[4];
                String lenght = parts[5];
                String validation = parts[6];
                String field_values = parts[7];
                String matching_columns = parts[8];
                String matching_values = parts[9];
                String field_depends = parts[10];
                String hint_value = parts[11];
                String row_index = parts[12];
                String column_index = parts[13];
                String depends_attribute = parts[14];
                String link_type = parts[15];
                String card_id = parts[16];
                String card_name = parts[17];
                String action_name = parts[18];
                String action_reference_field = parts[19];
                String access_mode = parts[20];
                String additional_details = parts[21];
                String validation_message = parts[22];
                String hint_text = parts[23];
                String card_left = parts[24];
                String card_right = parts[25];
                String mobile_left = parts[26];
                if (refData.equals(field_id) && fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex) instanceof EditText) {
                    EditText dropDown = (EditText) fieldViews.get(userInterfaceFormLayout_Rows).get(itemIndex);
                    dropDown.setText("");
                    fieldValues.get(userInterfaceFormLayout_Rows).set(itemIndex, "");
                    List<OptionItem> itemArray = optionsByField.get(userInterfaceFormLayout_Rows).get(itemIndex);
                    ArrayList<OptionItem> list = new ArrayList<>();
                    ArrayList<String> str = new ArrayList<>();
                    for (int c = 0; c < itemArray.size(); c++) {
                        OptionItem prod = itemArray.get(c);
                        // Filtering always starts from optionsByField, so a later choice of a
                        // different parent brings back options that an earlier choice removed.
                        if (prod.parent.equals(substitute)) {
                            list.add(prod);
                            str.add(prod.label);

                        }

                    }
                    filteredOptions.get(userInterfaceFormLayout_Rows).set(itemIndex, list);
                    filteredLabels.get(userInterfaceFormLayout_Rows).set(itemIndex, str);

                }
            }
        }

    }

    /**
     * Returns whether every permission the action needs is held. From API 33 that is
     * READ_MEDIA_IMAGES, plus CAMERA for Take Photo; below API 33 it is WRITE_EXTERNAL_STORAGE,
     * plus CAMERA. Unknown actions return false.
     */
    public final boolean checkPermission(String action) {
        boolean checkResult = false;
        if (action.equals("Take Photo")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
            } else {
                int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
            }
        } else if (action.equals("Choose from Library")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED;
            } else {
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED;
            }
        } else if (action.equals("SaveFile")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED;
            } else {
                int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                checkResult = permission1 == PackageManager.PERMISSION_GRANTED;
            }

        }
        return checkResult;
    }

    /**
     * After the default back handling, opens the drawer screen for design V1 or V with a right
     * slide. Any other design value only goes back.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent i = null;
        if (designVersion.equals("V1")) {
            i = new Intent(getApplicationContext(), SlidingDrawer_New_K.class);
        } else if (designVersion.equals("V")) {
            i = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            return;
        }
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Passes the two legacy request codes used by requestPermissionsFor on to handleLeaveCamera;
     * other codes reach only super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 311:
            case 602:
                handleLeaveCamera(requestCode, permissions, grantResults);
        }
    }

}
