/*
 * Builds and runs a form whose fields are defined by the server. onCreate reads session values
 * from encrypted preferences and the stage from the intent extras, then posts the first request to
 * InfoStoreResponseHandler. buildFormSections expects sectionList, formItems, groupList and
 * dataRows to be filled before it runs. It turns each field descriptor, a string split on the
 * U+00A5 character, into a label and an input view. The nested lists sectionList entries,
 * viewRows, cellValues, optionValueLists, optionLists and optionLabels are all indexed first by
 * section and then by field, and every reader here relies on that alignment. Field values are read
 * back from the view text or, for code-valued dropdowns, from cellValues, and are posted as JSON
 * through ApiClient, each request with its own moduleId. Attachments pass through permission
 * checks, a picker, the camera or a crop screen, and size and signature checks before
 * uploadAttachment sends them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee;

import http.HttpHeader;

import crop.CropGuidelines;
import crop.CropOptions;
import crop.CropResult;

import app.model.EntryBundle;
import app.model.ItemList;
import app.model.StringQuad;
import app.model.StringHolder;
import app.model.StringTriple;

import buttons.ButtonItem;
import model.FieldRule;
import model.FormulaItem;
import model.NameValue;

import app.infostore.handlers.AuthResponseHandler;
import app.infostore.handlers.AutoCompleteChooserLauncher;
import app.infostore.handlers.AttachmentPickerClickListener;
import app.infostore.handlers.DismissClickListener;
import app.infostore.handlers.EvaluationContext;
import app.infostore.handlers.FormActionClickListener;
import app.infostore.handlers.FormFieldValue;
import app.infostore.handlers.InfoStoreNavigationClickListener;
import app.infostore.handlers.InfoStoreResponseHandler;
import app.infostore.handlers.PickTypesTouchListener;
import app.infostore.handlers.ResponseHandler;
import app.infostore.handlers.SaveFileClickListener;
import app.infostore.handlers.StringPair;

import app.leave.models.OptionItem;

import pickers.DatePickerTouchListener;
import pickers.ListChooserClickListener;

import attachments.AttachmentRemoveClickListener;
import previews.PreviewClickListener;
import dialogs.OpenFileClickListener;
import app.attachment2.JsonResponseHandler;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import streams.StreamUtils;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;

import android.Manifest;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.datepicker.ScreenSteps;

import com.google.android.gms.internal.measurement.TwoValueCallback;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.network2.ApiClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.employee.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * An activity that keeps all its state in public fields and passes itself to every listener and
 * response handler it creates, so those classes work on this same instance.
 */
public class InfoStoreGridItemDeclarationActivity extends BaseActivity {
    public static final int INITIAL_ZERO = 0;
    public Toolbar toolbar;
    public TextView txtTitle;
    public LinearLayout formContainer;
    public LinearLayout actionLayout;
    public LinearLayout footerLayout;
    public ImageView attachButton;
    /**
     * Taken from the VC_COMMAND_ARGUMENT extra and sent as stageId by the form, formula and
     * download requests.
     */
    public String stageId;
    public String moduleName;
    public String flowType;
    public String formType;
    public String mappedStages;
    /**
     * One StringTriple per form, read by position. loadFormDetails reads the entry at stageIndex.
     * buildFormSections reads the entry at each section index, but only for sections that have
     * buttons in groupList.
     */
    public ArrayList<StringTriple> formItems;
    /**
     * Saved values, one JSON row per section, read by getJsonValue with the section index. An
     * empty list means nothing is saved yet, and every lookup then gives an empty string.
     */
    public ArrayList<JsonResponse> dataRows;
    /**
     * Only the first row is ever read, by getHeaderValue.
     */
    public ArrayList<JsonResponse> headerRows;
    /**
     * Each EntryBundle is one section: a header that carries its title, and entries whose text is
     * a field descriptor. A field's position in entries is the index it has in viewRows,
     * cellValues and the three option lists.
     */
    public ArrayList<EntryBundle> sectionList;
    /**
     * Section buttons. When this list is non-empty it needs one ItemList per section, read by the
     * section's position.
     */
    public ArrayList<ItemList> groupList;
    public ArrayList<ButtonItem> footerButtons;
    /**
     * One rule per field whose descriptor has a non-empty formula in column 13, appended in build
     * order. dependentIndex selects the rule that refreshDependentFields and
     * submitDependentFormula work on.
     */
    public ArrayList<FieldRule> dependentFields;
    /**
     * One entry per DROPDOWNLIST:DB or BUTTON:DB field, appended in build order. dropDownIndex
     * selects the entry that replace_DropDownValues_Formula evaluates.
     */
    public ArrayList<FormFieldValue> dropDownFormulas;
    /**
     * submitFormulaValues reads the formula at formulaIndex. No method in this class adds entries,
     * so the list must be filled from outside before that call.
     */
    public ArrayList<FormulaItem> formulaList;
    public ArrayList<Object> valueList;
    /**
     * Full option list of each field, indexed by section and then field. It is never narrowed, and
     * clearDependentFields filters from it each time.
     */
    public ArrayList<ArrayList<ArrayList<OptionItem>>> optionValueLists;
    /**
     * Options currently offered for each field, indexed by section and then field. It starts as a
     * copy of optionValueLists, and a field's entry is replaced with the subset whose parent
     * matches the value of its cascade parent.
     */
    public ArrayList<ArrayList<ArrayList<OptionItem>>> optionLists;
    /**
     * Stored value of each field, indexed by section and then field. For DROPDOWNLIST,
     * DROPDOWNLIST:DB and BUTTON:DB fields this entry, not the label shown in the box, is what the
     * submit and formula methods send.
     */
    public ArrayList<ArrayList<String>> cellValues;
    /**
     * Labels that run parallel to optionLists, rebuilt together with it by clearDependentFields.
     */
    public ArrayList<ArrayList<ArrayList<String>>> optionLabels;
    /**
     * One input view per field, indexed by section and then field: an EditText, a RadioGroup or
     * the whole inflated attachment layout. Views are added in the same order as the sectionList
     * entries.
     */
    public ArrayList<ArrayList<View>> viewRows;
    /**
     * Attribute ids split from a dependents string by loadPendingFields. pendingIndex points into
     * this list.
     */
    public ArrayList<String> pendingFieldIds;
    public ArrayList<Object> pendingList;
    /**
     * Theme colours and the id of the field background drawable, resolved in onCreate and applied
     * to every generated input.
     */
    public int textColor;
    public int hintColor;
    public int fieldBackground;
    public SharedPreferences prefs;
    /**
     * Session values read from the encrypted preferences in onCreate and copied into each request
     * body. Each defaults to an empty string when its key is absent.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public ImageView imagePreview;
    public String role;
    public LinearLayout attachmentLayout;
    public String appDesignVersion;
    public String companyCode;
    /**
     * Shown and tagged with the picked uri when the document picker returns. onCreate leaves it
     * null, so it must be set before that result arrives.
     */
    public AppCompatImageView attachmentPreview;
    public String employeeCode;
    /**
     * The attachment field picked last: its file name, the stored name sent with the form, its
     * download icon and the layout that shows the file.
     */
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public LinearLayout spareLayout;
    /**
     * Cursors into the lists above: stageIndex into formItems, dependentIndex into
     * dependentFields, dropDownIndex into dropDownFormulas, pendingIndex into pendingFieldIds, and
     * formulaIndex into formulaList. Inside this class only dependentIndex, dropDownIndex and
     * pendingIndex are ever assigned, and only to 0. All five are public.
     */
    public int stageIndex = 0, dependentIndex = 0, dropDownIndex = 0, pendingIndex = 0, formulaIndex = 0;
    /**
     * Comes from the prev_link_description extra and stays an empty string when that extra is
     * absent.
     */
    public String previousLinkDescription = "";
    /**
     * Sent as runningValue by submitFormData and submitMasterData. It starts at "0".
     */
    public String runningValue = "0";
    /**
     * Display pattern for dates. Saved values in the yyyy-MM-dd'T'HH:mm:ss pattern are reformatted
     * to it for DATEPICKER fields and for EMPLOYEEATTRIBUTE fields of type DATE.
     */
    public String dateFormat = "dd/MM/yyyy";
    /**
     * Only the exact value "Y" shows each section's edit control and makes submitFormData send the
     * master-data request.
     */
    public String editableFlag = "";
    /**
     * formId and formSubType are copied from formItems at stageIndex by loadFormDetails. formId
     * then goes into the status, download and form requests.
     */
    public String formId = "";
    public String formSubType = "";
    /**
     * Request code under which a chooser returns a StringQuad. onActivityResult passes that
     * StringQuad to applyChooserResult.
     */
    public final int REQUEST_FILE = 236;
    // The DB drop-down chooser started by DropDownClickListener answers under this code, like ListChooserClickListener's.
    public final int pickFileRequest = REQUEST_FILE;
    /**
     * A second chooser request code, handled exactly like REQUEST_FILE in onActivityResult.
     */
    public final int REQUEST_IMAGE = 237;
    /**
     * Starts at "0" and is sent by the editable branch of submitFormData and by submitMasterData.
     * The other requests send employeeId as requestId instead.
     */
    public String requestId = "0";
    /**
     * Size limit for picked documents, compared in whole kilobytes with a strict less-than. At its
     * starting value of 0 no document passes.
     */
    public long allowedTdsApprovalDocSizeInKB = 0L;
    /**
     * Comma list of dotted extensions that openFilePicker maps to MIME types. An empty string
     * gives an empty MIME list.
     */
    public String allowedExtensions = "";
    /**
     * Sent as DocumentName by download_Saved_File, so it must be set before a download is
     * requested.
     */
    public String documentName = "";
    /**
     * The picker action, "Take Photo" or "Choose from Library", that requestPickerAction and the
     * permission callbacks act on once permission is given. It starts as an empty string, which
     * matches neither action, so a caller has to set it before asking for a picker.
     */
    public String pendingPermissionAction = "";

    /**
     * The media permission launcher.
     */
    public final ActivityResultLauncher<String> photoPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // A denial does nothing. A grant re-enters requestPickerAction, which checks again
                // and then either asks for the next missing permission or opens the picker.
                if (isGranted) {
                    requestPickerAction(pendingPermissionAction);
                }
            });
    /**
     * Used for SaveFile from SDK 33 on: a grant starts download_Saved_File, and a denial does
     * nothing.
     */
    public final ActivityResultLauncher<String> savePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    download_Saved_File();
                }
            });
    /**
     * Second step of Take Photo from SDK 33 on, launched only once image access is already held. A
     * grant goes back through requestPickerAction, which now finds both permissions and starts the
     * camera.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    requestPickerAction(pendingPermissionAction);
                }
            });

    /**
     * Matches the whole value against a pattern chosen by type. For any type other than EMAIL or
     * MOBILE the pattern is empty, and it matches only an empty value. MOBILE accepts an optional
     * plus sign with one to three digits and an optional dash or space, then exactly ten digits:
     * "+12 0123456789" and "0123456789" pass, but "01234 56789" fails. EMAIL needs a final part of
     * two to four letters or one to three digits, so a six-letter ending fails. Both arguments
     * must be non-null, since equals and matcher are called on them.
     */
    public static boolean isValidByType(String value, String type) {
        return Pattern.compile(type.equals("EMAIL")
                ? "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
                : type.equals("MOBILE") ? "^(\\+\\d{1,3}[- ]?)?\\d{10}$" : "").matcher(value).matches();
    }

    /**
     * Checks that hexFileInput starts with the leading bytes expected for fileExtension. The input
     * must be written as two upper-case hex digits per byte, each followed by a dash, as
     * onActivityResult builds it. The extension must be upper case with its dot, such as ".PDF"; a
     * lower-case or unlisted extension returns false. The prefix compared is three characters per
     * byte less one, so four bytes compare the first 11 characters. An input shorter than that
     * prefix makes substring throw instead of returning false.
     */
    public static boolean hasValidFileSignature(String hexFileInput, String fileExtension) {
        boolean bl = false;
        // The list and the switch name the same eleven extensions, so every listed extension
        // reaches a case and sets the result.
        if (Arrays.asList(new String[]{".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX", ".GIF", ".ZIP", ".MSG"}).contains(fileExtension)) {
            switch (fileExtension) {
                case ".PDF":
                    bl = hexFileInput.substring(0, 11).equals("25-50-44-46");
                    break;
                case ".GIF":
                    bl = hexFileInput.substring(0, 17).equals("47-49-46-38-39-61");
                    break;
                case ".JPEG":
                case ".JPG":
                    // Only two bytes are compared for JPEG and JPG, which is 5 characters.
                    bl = hexFileInput.substring(0, 5).equals("FF-D8");
                    break;
                case ".PNG":
                    bl = hexFileInput.substring(0, 17).equals("89-50-4E-47-0D-0A");
                    break;
                // DOC and XLS share one eight-byte prefix, and XLSX, ZIP and MSG share another one
                // below. DOCX accepts either of two prefixes that differ only in their last two
                // bytes.
                case ".DOC":
                case ".XLS":
                    bl = hexFileInput.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                    break;
                case ".DOCX":
                    bl = hexFileInput.substring(0, 23).equals("50-4B-03-04-14-00-08-08")
                            || hexFileInput.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                    break;
                case ".XLSX":
                case ".ZIP":
                case ".MSG":
                    bl = hexFileInput.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                    break;
            }
        }
        return bl;
    }

    /**
     * Posts moduleId 18 for the given form and the activity's stage, sending selectedPopItem as
     * runningValue and appReqStatus as AppReqStatus. The reply goes to ResponseHandler in mode 2
     * together with formId. Being static, it reads the session fields from the activity passed in,
     * so that activity must already have run onCreate.
     */
    public static void submitStageAction(InfoStoreGridItemDeclarationActivity activity, String selectedPopItem,
                                         String formId, String appReqStatus) {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        activity.getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "18");
            jsonObject.accumulate("employeeId", activity.employeeId);
            jsonObject.accumulate("accessemployeeId", activity.employeeId);
            jsonObject.accumulate("mobileUserId", activity.mobileUserId);
            jsonObject.accumulate("moduleName", activity.moduleName);
            jsonObject.accumulate("role", activity.role);
            jsonObject.accumulate("sessionKey", activity.sessionKey);
            jsonObject.accumulate("companyId", activity.companyId);
            jsonObject.accumulate("formId", formId);
            jsonObject.accumulate("runningValue", selectedPopItem);
            jsonObject.accumulate("stageId", activity.stageId);
            jsonObject.accumulate("AppReqStatus", appReqStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(baseURL, jsonObject, new ResponseHandler(activity, formId, 2));
    }

    /**
     * Reads key in upper case from the first header row only, so "formTitle" is looked up as
     * "FORMTITLE". It returns an empty string when there are no header rows, when the key is
     * missing, or when getString fails.
     */
    public static String getHeaderValue(InfoStoreGridItemDeclarationActivity activity, String key) {
        String value = "";
        if (activity.headerRows.size() > 0) {
            JSONObject jsonObject = activity.headerRows.get(0).json;
            if (jsonObject.has(key.toUpperCase())) {
                try {
                    value = jsonObject.getString(key.toUpperCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Turns sectionList into views in two passes. The first fills the option lists and cellValues
     * for every section; the second inflates each section and its fields; refreshDependentSections
     * then starts the formula chains. The first pass has to finish first, because a cascade
     * dropdown built in the second pass narrows another field's options through
     * clearDependentFields. The lists are appended to, not cleared, so they must be empty on
     * entry, as onCreate leaves them. Every descriptor needs at least 33 parts, because the second
     * pass reads index 32.
     */
    public static void buildFormSections(InfoStoreGridItemDeclarationActivity activity) {
        // First pass: collect option lists and default values of every field
        for (int sectionIndex = 0; sectionIndex < activity.sectionList.size(); sectionIndex++) {
            ArrayList<ArrayList<OptionItem>> sectionOptions = new ArrayList<>();
            ArrayList<ArrayList<OptionItem>> sectionFilteredOptions = new ArrayList<>();
            ArrayList<ArrayList<String>> sectionOptionLabels = new ArrayList<>();
            ArrayList<StringHolder> entries = activity.sectionList.get(sectionIndex).entries;
            ArrayList<String> sectionValues = new ArrayList<>();
            for (int fieldIndex = 0; fieldIndex < entries.size(); fieldIndex++) {
                // The limit -1 keeps trailing empty columns, so a descriptor that ends in
                // separators still yields every index. This pass reads up to index 26, so it needs
                // 27 parts.
                String[] fieldParts = entries.get(fieldIndex).text.split("\\\u00a5", -1);
                String fieldId = fieldParts[0];
                String fieldName = fieldParts[1];
                String fieldLabel = fieldParts[2];
                String controlType = fieldParts[3];
                String dataType = fieldParts[4];
                String maxLength = fieldParts[5];
                String mandatory = fieldParts[6];
                String listValues = fieldParts[7];
                String column8 = fieldParts[8];
                String column9 = fieldParts[9];
                String column10 = fieldParts[10];
                String defaultValue = fieldParts[11];
                String column12 = fieldParts[12];
                String formula = fieldParts[13];
                String column14 = fieldParts[14];
                String column15 = fieldParts[15];
                String column16 = fieldParts[16];
                String column17 = fieldParts[17];
                String uploadTypes = fieldParts[18];
                String uploadSize = fieldParts[19];
                String access = fieldParts[20];
                String column21 = fieldParts[21];
                String clearFlag = fieldParts[22];
                String dependentFieldIds = fieldParts[23];
                String column24 = fieldParts[24];
                String cascadeFlag = fieldParts[25];
                String childFieldRef = fieldParts[26];
                if (fieldParts.length >= 28) {
                    String groupReference = fieldParts[27];
                }
                if (maxLength.equals("") || maxLength.equals("0")) {
                    maxLength = "500";
                }
                if (maxLength.contains(",")) {
                    String firstLength = maxLength.split(",")[0];
                }
                // The default value from column 11 seeds this field's cell. Adding at fieldIndex
                // is an append, because fields are visited in order from 0. The second pass
                // overwrites the cell for some dropdown types.
                sectionValues.add(fieldIndex, defaultValue);
                ArrayList<OptionItem> options = new ArrayList<>();
                ArrayList<OptionItem> filteredOptions = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                // listValues is a comma list whose entries are label:value:parent, label:value, or
                // a bare value. In "Male:M:,Female:F:" split drops each trailing empty parent, so
                // both entries have two parts and get an empty parent.
                if (!listValues.equals("")) {
                    // The limit -1 keeps empty entries, so "A,,B" gives three entries. The empty
                    // middle one becomes an option labelled "--" with an empty value.
                    String[] optionEntries = listValues.split(",", -1);
                    for (int optionIndex = 0; optionIndex < optionEntries.length; optionIndex++) {
                        // Split without a limit drops trailing empty parts, so ":" and "::" give
                        // no parts and add no option. Entries with four or more parts match no
                        // branch and are skipped too.
                        String[] optionParts = optionEntries[optionIndex].split(":");
                        if (optionParts.length == 3) {
                            String label = optionParts[0];
                            String value = optionParts[1];
                            String parent = optionParts[2];
                            // Both label and value are empty only for an entry such as "::P". That
                            // entry keeps its parent P and is shown as "--".
                            if (label.equals("") && value.equals("")) {
                                label = "--";
                            }
                            // Separate OptionItem objects go into the full list and the offered
                            // list, so replacing the offered list later leaves the full list as it
                            // was.
                            options.add(new OptionItem(label, value, parent));
                            filteredOptions.add(new OptionItem(label, value, parent));
                            labels.add(label);
                        } else if (optionParts.length == 2) {
                            String label = optionParts[0];
                            String value = optionParts[1];
                            if (label.equals("") && value.equals("")) {
                                label = "--";
                            }
                            options.add(new OptionItem(label, value, ""));
                            filteredOptions.add(new OptionItem(label, value, ""));
                            labels.add(label);
                        } else if (optionParts.length == 1) {
                            // A bare entry uses its value as the label as well, so "Other" gives
                            // label and value "Other". An empty entry becomes "--".
                            String value = optionParts[0];
                            String label;
                            if (value.equals("") && value.equals("")) {
                                label = "--";
                            } else {
                                label = value;
                            }
                            options.add(new OptionItem(label, value, ""));
                            filteredOptions.add(new OptionItem(label, value, ""));
                            labels.add(label);
                        }
                    }
                }
                sectionOptions.add(options);
                sectionFilteredOptions.add(filteredOptions);
                sectionOptionLabels.add(labels);
            }
            // These three lists grow by one entry per section, so their section index matches
            // sectionList only when they start empty.
            activity.optionValueLists.add(sectionOptions);
            activity.optionLists.add(sectionFilteredOptions);
            activity.optionLabels.add(sectionOptionLabels);
            activity.cellValues.add(sectionIndex, sectionValues);
        }
        // Second pass: build the views of every section
        for (int sectionIndex = 0; sectionIndex < activity.sectionList.size(); sectionIndex++) {
            ArrayList<View> sectionViews = new ArrayList<>();
            StringTriple form = activity.sectionList.get(sectionIndex).header;
            ArrayList<StringHolder> entries = activity.sectionList.get(sectionIndex).entries;
            // Each section inflates its own copy of the section layout, so the views found below
            // belong to that copy alone.
            View sectionView = activity.getLayoutInflater().inflate(R.layout.layout_infostore_section, null);
            TextView sectionTitle = (TextView) sectionView.findViewById(R.id.sectionTitle);
            LinearLayout editLayout = (LinearLayout) sectionView.findViewById(R.id.editLayout);
            // Section buttons come from groupList at the section's index. Each button is tagged
            // with the current stageIndex and gets a FormActionClickListener carrying the action
            // plus the section's form id and summary from formItems.
            if (activity.groupList.size() > 0) {
                ArrayList<ButtonItem> actions = activity.groupList.get(sectionIndex).items;
                LinearLayout buttonLayout = (LinearLayout) sectionView.findViewById(R.id.footerSectionLayout);
                buttonLayout.removeAllViews();
                for (int actionIndex = 0; actionIndex < actions.size(); actionIndex++) {
                    View buttonView = activity.getLayoutInflater().inflate(R.layout.layout_section_button, null);
                    Button button = (Button) buttonView.findViewById(R.id.sectionButton);
                    String label = actions.get(actionIndex).caption;
                    String action = actions.get(actionIndex).action;
                    button.setText(label);
                    button.setTag(Integer.valueOf(activity.stageIndex));
                    String actionFormId = activity.formItems.get(sectionIndex).code;
                    String actionFormType = activity.formItems.get(sectionIndex).summary;
                    button.setOnClickListener(new FormActionClickListener(sectionIndex, activity, action, actionFormId, actionFormType));
                    buttonLayout.addView(buttonView);
                }
            }
            // The edit control is visible only when editableFlag is "Y", but its listener is
            // attached in mode 1 either way.
            editLayout.setVisibility(activity.editableFlag.equals("Y") ? View.VISIBLE : View.GONE);
            editLayout.setOnClickListener(new InfoStoreNavigationClickListener(activity, 1));
            sectionTitle.setText(form.title);
            LinearLayout fieldContainer = (LinearLayout) sectionView.findViewById(R.id.panelcontent);
            fieldContainer.removeAllViews();
            LinearLayout column = new LinearLayout(activity);
            column.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            column.setOrientation(1);
            fieldContainer.addView(column);
            // Math.round of an int size returns the same number. One vertical layout is made per
            // field in advance, so the flags checked after each branch can hide a whole field at
            // once.
            int fieldCount = Math.round(entries.size());
            LinearLayout[] fieldLayouts = new LinearLayout[fieldCount];
            for (int layoutIndex = 0; layoutIndex < fieldCount; layoutIndex++) {
                fieldLayouts[layoutIndex] = new LinearLayout(activity.getApplicationContext());
                fieldLayouts[layoutIndex].setOrientation(1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                layoutParams.width = -1;
                fieldLayouts[layoutIndex].setLayoutParams(layoutParams);
                column.addView(fieldLayouts[layoutIndex]);
            }
            // Each branch below adds exactly one view to sectionViews per field. That keeps
            // viewRows.get(section).get(field) aligned with sectionList entries, and any new
            // branch must keep that rule.
            for (int fieldIndex = 0; fieldIndex < entries.size(); fieldIndex++) {
                String[] fieldParts = entries.get(fieldIndex).text.split("\\\u00a5", -1);
                String fieldId = fieldParts[0];
                String fieldName = fieldParts[1];
                String fieldLabel = fieldParts[2];
                String controlType = fieldParts[3];
                String dataType = fieldParts[4];
                String maxLength = fieldParts[5];
                String mandatory = fieldParts[6];
                String listValues = fieldParts[7];
                String column8 = fieldParts[8];
                String column9 = fieldParts[9];
                String column10 = fieldParts[10];
                String defaultValue = fieldParts[11];
                String column12 = fieldParts[12];
                String formula = fieldParts[13];
                String column14 = fieldParts[14];
                String column15 = fieldParts[15];
                String column16 = fieldParts[16];
                String column17 = fieldParts[17];
                String uploadTypes = fieldParts[18];
                String uploadSize = fieldParts[19];
                String access = fieldParts[20];
                String column21 = fieldParts[21];
                String clearFlag = fieldParts[22];
                String dependentFieldIds = fieldParts[23];
                String column24 = fieldParts[24];
                String cascadeFlag = fieldParts[25];
                String childFieldRef = fieldParts[26];
                if (fieldParts.length >= 28) {
                    String groupReference = fieldParts[27];
                }
                // Columns 28 to 32 are read without a length check, so this pass needs 33 parts.
                // Only column 31, the hidden flag, is used.
                String column28 = fieldParts[28];
                String column29 = fieldParts[29];
                String column30 = fieldParts[30];
                String hiddenFlag = fieldParts[31];
                String column32 = fieldParts[32];
                // A non-empty formula in column 13 registers a rule for refreshDependentFields,
                // built from this field's name, formula and whole descriptor.
                if (!formula.equals("")) {
                    activity.dependentFields.add(new FieldRule(fieldName, formula, fieldParts));
                }
                // The control is chosen by the exact, case-sensitive text of column 3. Anything
                // unmatched, DUMMYFIELD included, falls through to the plain text field at the
                // end.
                if (controlType.equals("TEXTBOX")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ((ImageView) labelView.findViewById(R.id.mandatoryIcon)).setVisibility(mandatory.equals("1") ? View.VISIBLE : View.GONE);
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    // The default is written first. When saved data rows exist, it is replaced by
                    // getJsonValue, which returns "" when the key is missing.
                    editText.setText(defaultValue);
                    // Access "R" makes the field read-only. The background gets a SRC_IN colour
                    // filter of 0, and UiHelper.configureEditText is called with false flags, so
                    // the input type, focus and cursor of the else branch are never set.
                    if (access.equals("R")) {
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(editText, false, false, 0);
                    } else {
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        // INT and NUMERIC fields get input type 12290. Every other data type,
                        // BIGINT and DATE included, gets input type 1.
                        if (!dataType.equals("INT") && !dataType.equals("NUMERIC")) {
                            editText.setInputType(1);
                        } else {
                            editText.setInputType(12290);
                        }
                        editText.setFocusable(true);
                        editText.setCursorVisible(true);
                    }
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    // An empty or zero length becomes 500, as in the first pass, and "50,2" becomes
                    // 50. A value that is not a number makes parseInt throw, and the field then has
                    // no length limit.
                    if (maxLength.equals("") || maxLength.equals("0")) {
                        maxLength = "500";
                    }
                    if (maxLength.contains(",")) {
                        maxLength = maxLength.split(",")[0];
                    }
                    try {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editText.setImeOptions(6);
                    if (activity.dataRows.size() > 0) {
                        editText.setText(activity.getJsonValue(sectionIndex, fieldName));
                    }
                    editText.setPadding(15, 25, 15, 25);
                    sectionViews.add(editText);
                    // params is the same object the EditText already holds, so margins set after
                    // setLayoutParams still apply. The view is not attached until the addView
                    // calls below.
                    params.setMargins(20, 40, 20, 0);
                    // The label goes in first and the input below it, both inside this field's own
                    // layout.
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("TEXTAREA")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ((ImageView) labelView.findViewById(R.id.mandatoryIcon)).setVisibility(mandatory.equals("1") ? View.VISIBLE : View.GONE);
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setLines(2);
                    editText.setMaxLines(5);
                    editText.setText(defaultValue);
                    if (access.equals("R")) {
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(editText, false, false, 0);
                    } else {
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        if (!dataType.equals("INT") && !dataType.equals("NUMERIC")) {
                            editText.setInputType(1);
                        } else {
                            editText.setInputType(12290);
                        }
                        editText.setFocusable(true);
                        editText.setCursorVisible(true);
                    }
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    // The length rule matches TEXTBOX: empty or "0" means 500, and "50,2" keeps
                    // 50.
                    if (maxLength.equals("") || maxLength.equals("0")) {
                        maxLength = "500";
                    }
                    if (maxLength.contains(",")) {
                        maxLength = maxLength.split(",")[0];
                    }
                    try {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editText.setImeOptions(6);
                    if (activity.dataRows.size() > 0) {
                        editText.setText(activity.getJsonValue(sectionIndex, fieldName));
                    }
                    editText.setPadding(15, 25, 15, 25);
                    sectionViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("DATEPICKER")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ((ImageView) labelView.findViewById(R.id.mandatoryIcon)).setVisibility(mandatory.equals("1") ? View.VISIBLE : View.GONE);
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setImeOptions(6);
                    editText.setText(defaultValue);
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    // Read before the data-row check. With no data rows it is empty, so the
                    // default value stays in the box and no parse is tried.
                    String savedValue = activity.getJsonValue(sectionIndex, fieldName);
                    if (activity.dataRows.size() > 0) {
                        editText.setText(savedValue);
                    }
                    // A saved value in the yyyy-MM-dd'T'HH:mm:ss pattern is shown in dateFormat,
                    // which is dd/MM/yyyy unless changed. A value that does not parse stays as
                    // saved, since the exception is only printed.
                    try {
                        if (!savedValue.equals("")) {
                            Locale locale = Locale.US;
                            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(savedValue);
                            editText.setText(new SimpleDateFormat(activity.dateFormat, locale).format(date));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editText.setInputType(0);
                    editText.setFocusable(false);
                    editText.setCursorVisible(false);
                    // Read-only dates get no touch listener, so tapping them does nothing.
                    if (access.equals("R")) {
                        editText.setOnTouchListener(null);
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    } else {
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        // The listener receives the section and field index, the box itself, and
                        // the dependents string from column 23.
                        editText.setOnTouchListener(new DatePickerTouchListener(activity, sectionIndex, fieldIndex, editText, dependentFieldIds, 2));
                    }
                    sectionViews.add(editText);
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("DROPDOWNLIST")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ImageView mandatoryIcon = (ImageView) labelView.findViewById(R.id.mandatoryIcon);
                    if (mandatory.equals("1")) {
                        mandatoryIcon.setVisibility(View.VISIBLE);
                    } else {
                        mandatoryIcon.setVisibility(View.GONE);
                    }
                    labelText.setText(fieldLabel);
                    // The EditText is held in a one-element array, and that array is what
                    // PickTypesTouchListener receives.
                    EditText[] dropDownText = {new EditText(activity)};
                    dropDownText[0].setId(View.generateViewId());
                    dropDownText[0].setImeOptions(6);
                    dropDownText[0].setRawInputType(1);
                    dropDownText[0].setTextSize(15.0F);
                    dropDownText[0].setHintTextColor(activity.hintColor);
                    dropDownText[0].setLayoutParams(params);
                    dropDownText[0].setTextColor(activity.textColor);
                    dropDownText[0].setBackground(activity.getDrawable(activity.fieldBackground));
                    dropDownText[0].setPadding(15, 25, 15, 25);
                    dropDownText[0].setImeOptions(6);
                    // The trimmed saved value replaces the default in cellValues. With no data
                    // rows the cell therefore becomes empty, and the column 11 default is not used
                    // for this type.
                    String savedValue = activity.getJsonValue(sectionIndex, fieldName).trim();
                    activity.cellValues.get(sectionIndex).set(fieldIndex, savedValue);
                    ArrayList<OptionItem> fieldOptions = activity.optionLists.get(sectionIndex).get(fieldIndex);
                    // The box shows the label of the option whose value equals the saved value. If
                    // several match, the last one wins; with no match the box stays empty. With
                    // options No:0 and Yes:1 and a saved "1", the box shows Yes while cellValues
                    // holds "1".
                    for (int optionIndex = 0; optionIndex < fieldOptions.size(); optionIndex++) {
                        String optionValue = fieldOptions.get(optionIndex).value;
                        String optionLabel = fieldOptions.get(optionIndex).label;
                        if (savedValue.equals(optionValue)) {
                            dropDownText[0].setText(optionLabel);
                        }
                    }
                    // Cascade flag "1" narrows the child named in column 26 to options whose
                    // parent equals this value. clearDependentFields loops over viewRows, which at
                    // this point holds only the sections already finished, so a child in this or a
                    // later section is not narrowed during the build.
                    if (cascadeFlag.equals("1")) {
                        activity.clearDependentFields(childFieldRef, savedValue);
                    }
                    dropDownText[0].setPadding(15, 25, 15, 25);
                    dropDownText[0].setFocusable(false);
                    dropDownText[0].setCursorVisible(false);
                    // Read-only dropdowns lose the touch listener and the arrow icon. Writable
                    // ones react to touch, because the box itself never takes focus.
                    if (access.equals("R")) {
                        dropDownText[0].setOnTouchListener(null);
                        dropDownText[0].getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    } else {
                        dropDownText[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                        dropDownText[0].setOnTouchListener(new PickTypesTouchListener(activity, sectionIndex, fieldIndex, dropDownText,
                                dependentFieldIds, cascadeFlag, childFieldRef, sectionIndex, fieldId));
                    }
                    sectionViews.add(dropDownText[0]);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(dropDownText[0]);
                } else if (controlType.equals("DROPDOWNLIST:DB") || controlType.equals("BUTTON:DB")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ((ImageView) labelView.findViewById(R.id.mandatoryIcon)).setVisibility(mandatory.equals("1") ? View.VISIBLE : View.GONE);
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setImeOptions(6);
                    editText.setRawInputType(0);
                    editText.setText(defaultValue);
                    activity.cellValues.get(sectionIndex).set(fieldIndex, defaultValue);
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setBackground(activity.getDrawable(activity.fieldBackground));
                    editText.setPadding(15, 25, 15, 25);
                    editText.setImeOptions(6);
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                    editText.setFocusable(false);
                    String savedValue = activity.getJsonValue(sectionIndex, fieldName).trim();
                    editText.setText(savedValue);
                    // Each such field registers an entry for replace_DropDownValues_Formula, in
                    // build order, carrying its name, list reference, saved value and descriptor.
                    activity.dropDownFormulas.add(new FormFieldValue(fieldName, listValues, savedValue, fieldParts));
                    editText.setPadding(15, 25, 15, 25);
                    if (access.equals("R")) {
                        editText.setOnTouchListener(null);
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    } else {
                        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                        // Tapping opens ListChooserClickListener with the list reference, label,
                        // name and position. applyChooserResult later stores the chosen value in
                        // cellValues and shows its label in this box.
                        editText.setOnClickListener(new ListChooserClickListener(activity, listValues, fieldLabel, fieldName, sectionIndex, fieldIndex, 1));
                    }
                    fieldLayouts[fieldIndex].addView(labelView);
                    sectionViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("AUTOCOMPLEDTEXT:DB")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ImageView mandatoryIcon = (ImageView) labelView.findViewById(R.id.mandatoryIcon);
                    if (mandatory.equals("1")) {
                        mandatoryIcon.setVisibility(View.VISIBLE);
                    } else {
                        mandatoryIcon.setVisibility(View.GONE);
                    }
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setText(defaultValue);
                    // The cell keeps the default value, but readers take the box text for this
                    // type. applyChooserResult sets both the cell and the box to the chosen value.
                    activity.cellValues.get(sectionIndex).set(fieldIndex, defaultValue);
                    if (access.equals("R")) {
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(editText, false, false, 0);
                    } else {
                        UiHelper.configureEditText(editText, false, false, 0);
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        editText.setOnClickListener(new AutoCompleteChooserLauncher(0, activity, listValues, maxLength, fieldName));
                    }
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    editText.setImeOptions(6);
                    if (activity.dataRows.size() > 0) {
                        editText.setText(activity.getJsonValue(sectionIndex, fieldName));
                    }
                    editText.setPadding(15, 25, 15, 25);
                    sectionViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("EMPLOYEEATTRIBUTE")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ImageView mandatoryIcon = (ImageView) labelView.findViewById(R.id.mandatoryIcon);
                    if (mandatory.equals("1")) {
                        mandatoryIcon.setVisibility(View.VISIBLE);
                    } else {
                        mandatoryIcon.setVisibility(View.GONE);
                    }
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setText(defaultValue);
                    activity.cellValues.get(sectionIndex).set(fieldIndex, defaultValue);
                    if (access.equals("R")) {
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(editText, false, false, 0);
                    } else {
                        UiHelper.configureEditText(editText, false, false, 0);
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        editText.setOnClickListener(new AutoCompleteChooserLauncher(1, activity, listValues, maxLength, fieldName));
                    }
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    editText.setImeOptions(6);
                    String savedValue = activity.getJsonValue(sectionIndex, fieldName);
                    // DATE values are reformatted as in DATEPICKER. A value that does not parse,
                    // an empty one included, throws ParseException and leaves the default text in
                    // the box.
                    if (dataType.equals("DATE")) {
                        Locale locale = Locale.US;
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                        try {
                            Date date = format.parse(savedValue);
                            editText.setText(new SimpleDateFormat(activity.dateFormat, locale).format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        editText.setText(savedValue);
                    }
                    editText.setPadding(15, 25, 15, 25);
                    sectionViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                } else if (controlType.equals("FILEUPLOAD")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ImageView mandatoryIcon = (ImageView) labelView.findViewById(R.id.mandatoryIcon);
                    if (mandatory.equals("1")) {
                        mandatoryIcon.setVisibility(View.VISIBLE);
                    } else {
                        mandatoryIcon.setVisibility(View.GONE);
                    }
                    labelText.setText(fieldLabel);
                    View attachmentView = activity.getLayoutInflater().inflate(R.layout.layout_infostore_attachment, null);
                    LinearLayout attachLayout = (LinearLayout) attachmentView.findViewById(R.id.attachLayout);
                    LinearLayout previewLayout = (LinearLayout) attachmentView.findViewById(R.id.previewLayout);
                    ImageView fileIcon = (ImageView) attachmentView.findViewById(R.id.imgFile);
                    TextView fileNameText = (TextView) attachmentView.findViewById(R.id.fileNameText);
                    TextView filePathText = (TextView) attachmentView.findViewById(R.id.filePathText);
                    ImageView removeIcon = (ImageView) attachmentView.findViewById(R.id.iv_attachment_save);
                    LinearLayout uploadLayout = (LinearLayout) attachmentView.findViewById(R.id.uploadLayout);
                    TextView downloadIcon = (TextView) attachmentView.findViewById(R.id.downloadIcon);
                    downloadIcon.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf"));
                    AppCompatImageView previewIcon = (AppCompatImageView) attachmentView.findViewById(R.id.iv_attachment_remove);
                    String savedValue = activity.getJsonValue(sectionIndex, fieldName);
                    // Only access "W" allows picking, removing and previewing. Any other value,
                    // "R" or empty included, gets the view-only layout with SaveFileClickListener
                    // in mode 1.
                    if (access.equals("W")) {
                        uploadLayout.setVisibility(View.VISIBLE);
                        attachLayout.setOnClickListener(new AttachmentPickerClickListener(activity, fileNameText, filePathText, fileIcon,
                                previewLayout, uploadTypes, uploadSize, fieldId, previewIcon, downloadIcon));
                        removeIcon.setOnClickListener(new AttachmentRemoveClickListener(activity, fileNameText, filePathText, previewLayout, previewIcon, 5));
                        // The download icon is shown only when a saved file name exists.
                        if (savedValue.equals("")) {
                            downloadIcon.setVisibility(View.GONE);
                        } else {
                            downloadIcon.setVisibility(View.VISIBLE);
                        }
                        downloadIcon.setOnClickListener(new SaveFileClickListener(activity, filePathText, 0));
                        previewIcon.setOnClickListener(new PreviewClickListener(24, activity, previewIcon));
                    } else {
                        previewLayout.setVisibility(View.VISIBLE);
                        removeIcon.setVisibility(View.GONE);
                        uploadLayout.setVisibility(View.GONE);
                        downloadIcon.setVisibility(View.VISIBLE);
                        previewIcon.setVisibility(View.GONE);
                        downloadIcon.setOnClickListener(new SaveFileClickListener(activity, filePathText, 1));
                    }
                    // Both texts get the saved name. filePathText is what submitFormData sends,
                    // and the picker listener above holds both texts.
                    fileNameText.setText(savedValue);
                    filePathText.setText(savedValue);
                    // The preview shows only for a saved file, and this overrides the visibility
                    // set for the view-only layout above. The icon follows the text after the last
                    // dot, ignoring case: "scan.final.PDF" gives the pdf icon, xls and xlsx share
                    // one icon, and an unknown extension or a name without a dot clears the image.
                    if (!savedValue.equals("")) {
                        previewLayout.setVisibility(View.VISIBLE);
                        String[] nameParts = savedValue.split("\\.");
                        String extension = nameParts[nameParts.length - 1];
                        if (extension.equalsIgnoreCase("pdf")) {
                            fileIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_file_pdf, null));
                        } else if (extension.equalsIgnoreCase("doc")) {
                            fileIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_file_doc, null));
                        } else if (extension.equalsIgnoreCase("docx")) {
                            fileIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_file_docx, null));
                        } else if (!extension.equalsIgnoreCase("xls") && !extension.equalsIgnoreCase("xlsx")) {
                            fileIcon.setImageBitmap(null);
                        } else {
                            fileIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_file_xls, null));
                        }
                    } else {
                        previewLayout.setVisibility(View.GONE);
                    }
                    sectionViews.add(attachmentView);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(attachmentView);
                } else if (controlType.equals("RADIOBUTTONLIST")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ImageView mandatoryIcon = (ImageView) labelView.findViewById(R.id.mandatoryIcon);
                    if (mandatory.equals("1")) {
                        mandatoryIcon.setVisibility(View.VISIBLE);
                    } else {
                        mandatoryIcon.setVisibility(View.GONE);
                    }
                    labelText.setText(fieldLabel);
                    RadioGroup radioGroup = new RadioGroup(activity);
                    radioGroup.setOrientation(1);
                    radioGroup.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                    // Split without a limit drops trailing empty entries, so "Yes:Y,No:N," gives
                    // two buttons.
                    String[] radioEntries = listValues.split("\\,");
                    for (int radioIndex = 0; radioIndex < radioEntries.length; radioIndex++) {
                        String[] radioParts = radioEntries[radioIndex].split("\\:");
                        if (radioParts.length > 1) {
                            String radioLabel = radioParts[0];
                            String radioValue = radioParts[1];
                            int accentColor = ThemeUtils.resolveColor(activity, R.attr.accentTextColor);
                            RadioButton radioButton = new RadioButton(activity);
                            radioButton.setButtonTintList(ColorStateList.valueOf(accentColor));
                            radioButton.setId(View.generateViewId());
                            // The tag carries the option value, which is what the submit and
                            // formula readers send for this field.
                            radioButton.setTag(radioValue);
                            radioButton.setText(radioLabel);
                            radioButton.setTextColor(activity.textColor);
                            // A button is checked when it matches either the default or the saved
                            // value. When the two pick different buttons, RadioGroup keeps checked
                            // the one that is added last.
                            if (defaultValue.equals(radioValue)) {
                                radioButton.setChecked(true);
                            }
                            if (activity.getJsonValue(sectionIndex, fieldName).equals(radioValue)) {
                                radioButton.setChecked(true);
                            }
                            radioGroup.addView(radioButton);
                        }
                    }
                    // Read-only disables every button one by one; writable enables them.
                    if (access.equals("R")) {
                        for (int childIndex = 0; childIndex < radioGroup.getChildCount(); childIndex++) {
                            ((RadioButton) radioGroup.getChildAt(childIndex)).setEnabled(false);
                        }
                    } else {
                        for (int childIndex = 0; childIndex < radioGroup.getChildCount(); childIndex++) {
                            ((RadioButton) radioGroup.getChildAt(childIndex)).setEnabled(true);
                        }
                    }
                    radioGroup.setPadding(15, 25, 15, 25);
                    sectionViews.add(radioGroup);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(radioGroup);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    new LinearLayout(activity).setOrientation(1);
                    View labelView = activity.getLayoutInflater().inflate(R.layout.layout_field_label, null);
                    TextView labelText = (TextView) labelView.findViewById(R.id.fieldLabelText);
                    ((ImageView) labelView.findViewById(R.id.mandatoryIcon)).setVisibility(mandatory.equals("1") ? View.VISIBLE : View.GONE);
                    labelText.setText(fieldLabel);
                    EditText editText = new EditText(activity);
                    editText.setId(View.generateViewId());
                    editText.setText(defaultValue);
                    if (access.equals("R")) {
                        editText.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                        UiHelper.configureEditText(editText, false, false, 0);
                    } else {
                        editText.setBackground(activity.getDrawable(activity.fieldBackground));
                        if (!dataType.equals("INT") && !dataType.equals("NUMERIC")) {
                            editText.setInputType(1);
                        } else {
                            editText.setInputType(12290);
                        }
                        editText.setFocusable(true);
                        editText.setCursorVisible(true);
                    }
                    editText.setTextSize(15.0F);
                    editText.setHintTextColor(activity.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(activity.textColor);
                    editText.setPadding(15, 25, 15, 25);
                    if (maxLength.equals("") || maxLength.equals("0")) {
                        maxLength = "500";
                    }
                    if (maxLength.contains(",")) {
                        maxLength = maxLength.split(",")[0];
                    }
                    try {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editText.setImeOptions(6);
                    if (activity.dataRows.size() > 0) {
                        editText.setText(activity.getJsonValue(sectionIndex, fieldName));
                    }
                    editText.setPadding(15, 25, 15, 25);
                    sectionViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    fieldLayouts[fieldIndex].addView(labelView);
                    fieldLayouts[fieldIndex].addView(editText);
                }
                // Hidden flag "1" in column 31, and DUMMYFIELD, hide the field's layout. The view
                // still stays in viewRows, so its value is still read and submitted.
                if (hiddenFlag.equals("1")) {
                    fieldLayouts[fieldIndex].setVisibility(View.GONE);
                }
                if (controlType.equals("DUMMYFIELD")) {
                    fieldLayouts[fieldIndex].setVisibility(View.GONE);
                }
            }
            // A section is added to the screen, and its views to viewRows, only after all its
            // fields are built. That is why clearDependentFields sees only the earlier sections
            // during the build.
            activity.formContainer.addView(sectionView);
            activity.viewRows.add(sectionViews);
        }
        // Runs once, after every section exists, because the chains read views from all sections.
        activity.refreshDependentSections();
    }

    /**
     * Posts moduleId 19 with the activity's current formId and stage, sending employeeId as
     * requestId and selectedPopItem as runningValue. The reply goes to InfoStoreResponseHandler in
     * mode 1.
     */
    public static void submitFormStatus(InfoStoreGridItemDeclarationActivity activity, String selectedPopItem, String appReqStatus) {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        activity.getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "19");
            jsonObject.accumulate("employeeId", activity.employeeId);
            jsonObject.accumulate("accessemployeeId", activity.employeeId);
            jsonObject.accumulate("mobileUserId", activity.mobileUserId);
            jsonObject.accumulate("moduleName", activity.moduleName);
            jsonObject.accumulate("role", activity.role);
            jsonObject.accumulate("sessionKey", activity.sessionKey);
            jsonObject.accumulate("companyId", activity.companyId);
            jsonObject.accumulate("requestId", activity.employeeId);
            jsonObject.accumulate("formId", activity.formId);
            jsonObject.accumulate("runningValue", selectedPopItem);
            jsonObject.accumulate("AppReqStatus", appReqStatus);
            jsonObject.accumulate("stageId", activity.stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(baseURL, jsonObject, new InfoStoreResponseHandler(activity, 1));
    }

    /**
     * Writes a downloaded attachment into the folder result and offers to open it. The name comes
     * from the filename parameter of a Content-Disposition header; if there is none, or the name
     * is empty, "." or "..", the default Testfile.pdf is kept. The whole stream is read into
     * memory first, and a read failure propagates as IOException before any file is created.
     */
    public final void saveAttachment(File result, List<HttpHeader> headers, InputStream inputStream) throws IOException {
        String f_name = "Testfile.pdf";
        for (int h_p = 0; h_p < headers.size(); h_p++) {
            headers.get(h_p).toString();
            String k_name = headers.get(h_p).name.trim();
            String k_value = headers.get(h_p).value;
            if (k_name.equalsIgnoreCase("Content-Disposition")) {
                // Parameters are split on ';' and each one on '=', and only the text between the
                // first and second '=' is kept, so "filename=a=b.pdf" yields "a". Quotes are
                // removed. A later matching header overrides an earlier one.
                String[] k_headerVariables = k_value.split("\\;");
                for (int hv_p = 0; hv_p < k_headerVariables.length; hv_p++) {
                    String[] v_name = k_headerVariables[hv_p].split("\\=");
                    if (v_name.length > 1) {
                        String name = v_name[0].trim();
                        String value = v_name[1].trim().replaceAll("\"", "");
                        if (name.equals("filename")) {
                            // File.getName keeps only the last path part, so "../x.pdf" becomes
                            // "x.pdf", and "a/b/pay.pdf" is saved as pay.pdf.
                            String baseName = new File(value).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals("..")) {
                                f_name = baseName;
                            }
                        }
                    }
                }
            } else {
                k_name.equals("Content-Type");
            }
        }
        byte[] data = StreamUtils.readBytes(inputStream);
        File out = AppUtils.uniqueFile(new File(result + "/" + f_name), result, f_name);
        try {
            // try-with-resources closes the stream even when write fails. The dialog appears only
            // after a successful write and cannot be cancelled, so the user must choose Ok or
            // Open.
            try (FileOutputStream f_out = new FileOutputStream(out)) {
                f_out.write(data);
                f_out.flush();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.alert));
            builder.setMessage("Attachment is saved to " + result.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Ok", new DismissClickListener(4));
            builder.setNegativeButton("Open", new OpenFileClickListener(24, this, out));
            builder.create().show();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Opens the camera or the document picker once permissions allow it. The branch is chosen by
     * j_name, but the screen opened is chosen by pendingPermissionAction: with Take Photo granted
     * and pendingPermissionAction set to "Choose from Library", the document picker opens. Without
     * permission it asks through requestStoragePermission, whose grant callbacks call back here
     * with pendingPermissionAction. Any other name does nothing.
     */
    public final void requestPickerAction(String j_name) {
        if (j_name.equals("Take Photo")) {
            boolean hasPermissions = checkPermission(j_name);
            if (hasPermissions) {
                if (pendingPermissionAction.equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 0 is handled in onActivityResult, which uploads the returned
                    // thumbnail bitmap.
                    startActivityForResult(intent, 0);
                } else if (pendingPermissionAction.equals("Choose from Library")) {
                    openFilePicker();
                }
            } else {
                requestStoragePermission(j_name);
            }
        } else if (j_name.equals("Choose from Library")) {
            boolean hasPermissions = checkPermission(j_name);
            if (hasPermissions) {
                if (pendingPermissionAction.equals("Choose from Library")) {
                    openFilePicker();
                }
            } else {
                requestStoragePermission(j_name);
            }
        }
    }

    /**
     * Shows message in a cancellable alert with a single Ok button. The message goes through
     * Html.fromHtml, so tags such as <b> are rendered rather than shown.
     */
    public final void displayMessageWithClickListener(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.alert));
        builder.setMessage(Html.fromHtml(message));
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Ok", new DismissClickListener(1));
        builder.create().show();
    }

    /**
     * Sends the values of the section at sectionIndex in one of three request shapes. With
     * editableFlag "Y" it posts moduleId 15 as master data, with subModuleId "1" when parentFlag2
     * is "N" and "2" otherwise. Otherwise, with parentFlag2 "N", it posts moduleId 16; in every
     * other case it posts moduleId 17. selectedPopItem is "status|description": for "S|Submitted"
     * the description Submitted goes to ResponseHandler in mode 0, 6 or 5, and the first branch
     * also sends status S.
     */
    public final void submitFormData(String selectedPopItem, String formId, String parentFlag2, int sectionIndex) {
        if (editableFlag.equals("Y")) {
            // The limit -1 keeps an empty description for "S|". With no '|' at all, items[1]
            // throws, the catch leaves the description empty, and the status already holds the
            // whole text.
            String[] items = selectedPopItem.split("\\|", -1);
            String status_Success = "";
            String statusDescription2;
            try {
                status_Success = items[0];
                statusDescription2 = items[1];
            } catch (Exception e) {
                e.printStackTrace();
                statusDescription2 = "";
            }
            String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
            getResources().getString(R.string.empty_json);
            JSONObject jsonObject = new JSONObject();
            JSONArray t_masterDataArray = new JSONArray();
            // Row numbers start at 1 and count only the fields of the chosen section, so its third
            // field is row 3.
            int j_1 = 1;
            for (int s_p = 0; s_p < sectionList.size(); s_p++) {
                ArrayList<StringHolder> v_arrList = sectionList.get(s_p).entries;
                for (int v_p = 0; v_p < v_arrList.size(); v_p++) {
                    String[] j_fields = v_arrList.get(v_p).text.split("\\\u00a5", -1);
                    // In this branch VC_COLUMNNAME takes column 0, the field id, and VC_COLUMNDESC
                    // takes column 1, the field name. C_ACCESS comes from column 20.
                    String f_name = j_fields[0];
                    String fieldTitle = j_fields[1];
                    String f_icon = j_fields[3];
                    String f_type = j_fields[4];
                    String f_id = j_fields[20];
                    if (sectionIndex == s_p) {
                        String f_value = "";
                        // Only the chosen section's views are read, so viewRows must hold that
                        // section, which is true once buildFormSections has run.
                        View fieldView = viewRows.get(s_p).get(v_p);
                        switch (f_icon) {
                            case "DROPDOWNLIST":
                            case "DROPDOWNLIST:DB":
                            case "BUTTON:DB":
                            case "AUTOCOMPLEDTEXT:DB":
                            case "DATEPICKER":
                            case "TEXTBOX":
                            case "TEXTAREA":
                                // The code-valued dropdown types send the stored value from
                                // cellValues. The other listed types send the box text, so a
                                // DATEPICKER sends its date as shown, in dateFormat.
                                if (fieldView instanceof EditText) {
                                    EditText editText = (EditText) fieldView;
                                    if (f_icon.equals("DROPDOWNLIST") || f_icon.equals("DROPDOWNLIST:DB") || f_icon.equals("BUTTON:DB"))
                                        f_value = cellValues.get(s_p).get(v_p);
                                    else
                                        f_value = editText.getText().toString();
                                }
                                break;
                            case "RADIOBUTTONLIST":
                                if (fieldView instanceof RadioGroup) {
                                    // A radio list sends the tag of its checked button, found
                                    // through the activity by its generated id, or an empty string
                                    // when nothing is checked.
                                    int c_selectedId = ((RadioGroup) fieldView).getCheckedRadioButtonId();
                                    if (c_selectedId != -1) {
                                        f_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                    }
                                }
                                break;
                            default:
                                if (fieldView instanceof EditText) {
                                    f_value = ((EditText) fieldView).getText().toString();
                                }
                                break;
                        }
                        // Empty values of INT, BIGINT and NUMERIC fields are sent as "0"; other
                        // types are sent as read.
                        if ((f_type.equals("INT") || f_type.equals("BIGINT") || f_type.equals("NUMERIC")) && f_value.equals("")) {
                            f_value = "0";
                        }
                        // FILEUPLOAD views are not EditText, so the switch leaves their value
                        // empty, and the stored name is taken from filePathText here.
                        if (f_icon.equals("FILEUPLOAD")) {
                            f_value = ((TextView) fieldView.findViewById(R.id.filePathText)).getText().toString();
                        }
                        JSONObject data = new JSONObject();
                        try {
                            data.accumulate("I_ROWNUM", Integer.toString(j_1));
                            data.accumulate("VC_COLUMNNAME", f_name);
                            data.accumulate("VC_COLUMNDESC", fieldTitle);
                            data.accumulate("VC_VALUE", f_value);
                            data.accumulate("C_ACCESS", f_id);
                            t_masterDataArray.put(data);
                            j_1++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            try {
                jsonObject.accumulate("moduleId", "15");
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("accessemployeeId", employeeId);
                jsonObject.accumulate("mobileUserId", mobileUserId);
                jsonObject.accumulate("role", role);
                jsonObject.accumulate("subModuleId", parentFlag2.equals("N") ? "1" : "2");
                jsonObject.accumulate("sessionKey", sessionKey);
                jsonObject.accumulate("moduleName", moduleName);
                jsonObject.accumulate("stageId", stageId);
                jsonObject.accumulate("formId", formId);
                jsonObject.accumulate("runningValue", runningValue);
                jsonObject.accumulate("requestId", requestId);
                jsonObject.accumulate("status", status_Success);
                jsonObject.accumulate("statusDescription", statusDescription2);
                jsonObject.accumulate("TY_MASTER_DATA", t_masterDataArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postPinChange(baseURL, jsonObject, new ResponseHandler(this, statusDescription2, 0));
        } else if (parentFlag2.equals("N")) {
            String[] items = selectedPopItem.split("\\|", -1);
            String statusDescription2;
            try {
                String status_ar_flag2 = items[0];
                statusDescription2 = items[1];
            } catch (Exception e) {
                e.printStackTrace();
                statusDescription2 = "";
            }
            String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
            getResources().getString(R.string.empty_json);
            JSONObject jsonObject = new JSONObject();
            JSONArray t_masterDataArray = new JSONArray();
            int j_1 = 1;
            for (int s_p = 0; s_p < sectionList.size(); s_p++) {
                ArrayList<StringHolder> v_arrList = sectionList.get(s_p).entries;
                for (int v_p = 0; v_p < v_arrList.size(); v_p++) {
                    String[] j_fields = v_arrList.get(v_p).text.split("\\\u00a5", -1);
                    // This branch and the next one use column 1, the field name, where the
                    // editable branch sends column 0.
                    String f_name = j_fields[1];
                    String f_icon = j_fields[3];
                    String f_type = j_fields[4];
                    String f_access = j_fields[20];
                    if (sectionIndex == s_p) {
                        String f_value = "";
                        View fieldView = viewRows.get(s_p).get(v_p);
                        switch (f_icon) {
                            case "DROPDOWNLIST":
                            case "DROPDOWNLIST:DB":
                            case "BUTTON:DB":
                            case "DATEPICKER":
                            case "TEXTBOX":
                            case "TEXTAREA":
                            case "AUTOCOMPLEDTEXT:DB":
                                if (fieldView instanceof EditText) {
                                    EditText editText = (EditText) fieldView;
                                    if (f_icon.equals("DROPDOWNLIST") || f_icon.equals("DROPDOWNLIST:DB") || f_icon.equals("BUTTON:DB"))
                                        f_value = cellValues.get(s_p).get(v_p);
                                    else
                                        f_value = editText.getText().toString();
                                }
                                break;
                            case "RADIOBUTTONLIST":
                                if (fieldView instanceof RadioGroup) {
                                    int c_selectedId = ((RadioGroup) fieldView).getCheckedRadioButtonId();
                                    if (c_selectedId != -1) {
                                        f_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                    }
                                }
                                break;
                            default:
                                if (fieldView instanceof EditText) {
                                    f_value = ((EditText) fieldView).getText().toString();
                                }
                                break;
                        }
                        if ((f_type.equals("INT") || f_type.equals("BIGINT") || f_type.equals("NUMERIC")) && f_value.equals("")) {
                            f_value = "0";
                        }
                        if (f_icon.equals("FILEUPLOAD")) {
                            f_value = ((TextView) fieldView.findViewById(R.id.filePathText)).getText().toString();
                        }
                        JSONObject data = new JSONObject();
                        try {
                            data.accumulate("I_ROW_NUM", Integer.toString(j_1));
                            data.accumulate("VC_ATTRIBUTE_NAME", f_name);
                            data.accumulate("VC_ATTRIBUTE_VALUE", f_value);
                            data.accumulate("C_ACCESS", f_access);
                            data.accumulate("I_FORM_ID", formId);
                            t_masterDataArray.put(data);
                            j_1++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            try {
                jsonObject.accumulate("moduleId", "16");
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("accessemployeeId", employeeId);
                jsonObject.accumulate("mobileUserId", mobileUserId);
                jsonObject.accumulate("role", role);
                jsonObject.accumulate("sessionKey", sessionKey);
                jsonObject.accumulate("moduleName", moduleName);
                jsonObject.accumulate("requestId", employeeId);
                jsonObject.accumulate("level", "0");
                jsonObject.accumulate("flowType", flowType);
                jsonObject.accumulate("stageId", stageId);
                jsonObject.accumulate("status", "P");
                jsonObject.accumulate("statusDescription", "Save");
                jsonObject.accumulate("TY_INFO_FORM_DATA", t_masterDataArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postPinChange(baseURL, jsonObject, new ResponseHandler(this, statusDescription2, 6));
        } else {
            String[] items = selectedPopItem.split("\\|", -1);
            String status_Success2 = items[0];
            String statusDescription2 = items[1];
            String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
            getResources().getString(R.string.empty_json);
            JSONObject jsonObject = new JSONObject();
            JSONArray t_masterDataArray = new JSONArray();
            int j_1 = 1;
            for (int s_p = 0; s_p < sectionList.size(); s_p++) {
                ArrayList<StringHolder> v_arrList = sectionList.get(s_p).entries;
                for (int v_p = 0; v_p < v_arrList.size(); v_p++) {
                    String[] j_fields = v_arrList.get(v_p).text.split("\\\u00a5", -1);
                    // Rows are built exactly as in the moduleId 16 branch. The request differs: it
                    // sends runningValue and the stage, and no status, level or flowType.
                    String f_id = j_fields[0];
                    String f_name = j_fields[1];
                    String f_icon = j_fields[3];
                    String f_type = j_fields[4];
                    String f_access = j_fields[20];
                    if (sectionIndex == s_p) {
                        String f_value = "";
                        View fieldView = viewRows.get(s_p).get(v_p);
                        switch (f_icon) {
                            case "DROPDOWNLIST":
                            case "DROPDOWNLIST:DB":
                            case "BUTTON:DB":
                            case "AUTOCOMPLEDTEXT:DB":
                            case "DATEPICKER":
                            case "TEXTBOX":
                            case "TEXTAREA":
                                if (fieldView instanceof EditText) {
                                    EditText editText = (EditText) fieldView;
                                    if (f_icon.equals("DROPDOWNLIST") || f_icon.equals("DROPDOWNLIST:DB") || f_icon.equals("BUTTON:DB"))
                                        f_value = cellValues.get(s_p).get(v_p);
                                    else
                                        f_value = editText.getText().toString();
                                }
                                break;
                            case "RADIOBUTTONLIST":
                                if (fieldView instanceof RadioGroup) {
                                    int c_selectedId = ((RadioGroup) fieldView).getCheckedRadioButtonId();
                                    if (c_selectedId != -1) {
                                        f_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                    }
                                }
                                break;
                            default:
                                if (fieldView instanceof EditText) {
                                    f_value = ((EditText) fieldView).getText().toString();
                                }
                                break;
                        }
                        if ((f_type.equals("INT") || f_type.equals("BIGINT") || f_type.equals("NUMERIC")) && f_value.equals("")) {
                            f_value = "0";
                        }
                        if (f_icon.equals("FILEUPLOAD")) {
                            f_value = ((TextView) fieldView.findViewById(R.id.filePathText)).getText().toString();
                        }
                        JSONObject data = new JSONObject();
                        try {
                            data.accumulate("I_ROW_NUM", Integer.toString(j_1));
                            data.accumulate("VC_ATTRIBUTE_NAME", f_name);
                            data.accumulate("VC_ATTRIBUTE_VALUE", f_value);
                            data.accumulate("C_ACCESS", f_access);
                            data.accumulate("I_FORM_ID", formId);
                            t_masterDataArray.put(data);
                            j_1++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            try {
                jsonObject.accumulate("moduleId", "17");
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("accessemployeeId", employeeId);
                jsonObject.accumulate("mobileUserId", mobileUserId);
                jsonObject.accumulate("moduleName", moduleName);
                jsonObject.accumulate("role", role);
                jsonObject.accumulate("sessionKey", sessionKey);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("requestId", employeeId);
                jsonObject.accumulate("runningValue", runningValue);
                jsonObject.accumulate("stageId", stageId);
                jsonObject.accumulate("TY_INFO_FORM_DATA", t_masterDataArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postPinChange(baseURL, jsonObject, new ResponseHandler(this, statusDescription2, 5));
        }
    }

    /**
     * Nothing is sent without an active, connected network; the user gets a toast instead. The
     * upload runs through FormRequest on the queue from NumericUtils.getInstance.
     */
    public final void uploadAttachment(byte[] bytes, String fileName, String s_x, Bitmap bitmap) {
        String baseURL = AppConstants.baseUrl + AppConstants.uploadUrl;
        String message = getString(R.string.empty_json);
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        // Connectivity is judged from the active network. If no ConnectivityManager is returned,
        // the device counts as offline and only the toast appears.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetwork = null;
        if (conMgr != null) {
            activeNetwork = conMgr.getActiveNetworkInfo();
        }
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // The dialog is shown before its progress bar is looked up, since ProgressDialog
            // creates its views only when shown. The bar is then tinted with the theme's
            // colorPrimaryDark.
            progressDialog.show();
            ProgressBar mProgress = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
            int progressBarColor = ThemeUtils.resolveColor(this, R.attr.colorPrimaryDark);
            mProgress.getIndeterminateDrawable().setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);
            String requestBody = new ApiClient(this).buildRequestBody(new JSONObject());
            // The success side receives the activity, dialog, file name, extension and bitmap
            // through EvaluationContext. The failure side receives TwoValueCallback in mode 4 with
            // the same dialog. The bitmap is null for documents and set for camera and cropped
            // images.
            EvaluationContext docHolderListener = new EvaluationContext();
            docHolderListener.activity = this;
            docHolderListener.dialog = progressDialog;
            docHolderListener.fileName = fileName;
            docHolderListener.extension = s_x;
            docHolderListener.bitmap = bitmap;
            TwoValueCallback errorListener = new TwoValueCallback(4, this, progressDialog);
            FormRequest responsee = new FormRequest(this, baseURL, docHolderListener, errorListener, fileName, bytes, requestBody, 2);
            NumericUtils.getInstance(this, null).add(responsee);
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the download endpoint for documentName in the current stage and form, with moduleName
     * in upper case, and passes the reply to ResponseDispatcher in mode 12. moduleName must not be
     * null, which holds when the launching intent carried extras.
     */
    public final void download_Saved_File() {
        String baseURL = AppConstants.baseUrl + AppConstants.downloadUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("companyCode", companyCode);
            jsonObject.accumulate("employeeCode", employeeCode);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("DocumentName", documentName);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("formId", formId);
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getString(R.string.empty_json);
        new ApiClient(this).postUserPin(baseURL, jsonObject, new ResponseDispatcher(12, this));
    }

    /**
     * Handles the platform permission results for request codes 311 and 602; any other code
     * returns at once. Each result is recorded into a map that starts every watched permission at
     * 0. The follow-up runs only when every watched entry equals 0 afterwards: for 311, storage
     * and camera, then requestPickerAction with pendingPermissionAction; for 602, storage alone,
     * then download_Saved_File. Otherwise a cancellable "permissions denied" alert is shown.
     */
    public final void handleLeaveCamera(int requestCode, String[] perms, int[] result) {
        int index = 0;
        Integer defaultValue = 0;
        AlertDialog.Builder builder;
        DismissClickListener okListener;
        if (requestCode == 311) {
            HashMap<String, Integer> perms1 = new HashMap<>();
            perms1.put("android.permission.WRITE_EXTERNAL_STORAGE", defaultValue);
            perms1.put("android.permission.CAMERA", defaultValue);
            while (index < perms.length) {
                String permission = perms[index];
                // The loop ends only when the index returned by recordPermissionResult reaches perms.length.
                index = ScreenSteps.recordPermissionResult(result[index], perms1, permission, index, 1);
            }
            if (perms1.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() == 0
                    && perms1.get("android.permission.CAMERA").intValue() == 0) {
                requestPickerAction(pendingPermissionAction);
                return;
            }
            builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Permission");
            builder.setMessage("permissions denied");
            builder.setInverseBackgroundForced(true);
            okListener = new DismissClickListener(2);
        } else {
            if (requestCode != 602) {
                return;
            }
            HashMap<String, Integer> perms1 = new HashMap<>();
            perms1.put("android.permission.WRITE_EXTERNAL_STORAGE", defaultValue);
            while (index < perms.length) {
                String permission = perms[index];
                index = ScreenSteps.recordPermissionResult(result[index], perms1, permission, index, 1);
            }
            if (perms1.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() == 0) {
                download_Saved_File();
                return;
            }
            builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Permission");
            builder.setMessage("permissions denied");
            builder.setInverseBackgroundForced(true);
            okListener = new DismissClickListener(3);
        }
        // Both denial paths end here with an OK button, built with DismissClickListener mode 2 for
        // 311 and mode 3 for 602.
        builder.setPositiveButton("OK", okListener);
        builder.create().show();
    }

    /**
     * Returns true when permissionName is already granted. Otherwise it adds the name to
     * permissionList, so the caller will request it, and returns
     * shouldShowRequestPermissionRationale. That is false on a first request or after the user
     * chose not to be asked again, and true after an earlier plain denial.
     */
    public final boolean checkAndRequestPermission(String permissionName, ArrayList<String> permissionList) {
        int permission = ContextCompat.checkSelfPermission(this, permissionName);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permissionName);
            return shouldShowRequestPermissionRationale(permissionName);
        }
        return true;
    }

    /**
     * Applies a chooser row to every field, in every section, whose name in column 1 equals
     * rowItem.secondary. DROPDOWNLIST:DB and BUTTON:DB fields store the value (quaternary) in
     * cellValues and show the label (tertiary). AUTOCOMPLEDTEXT:DB fields store and show the
     * value, then reload the fields listed in column 23. Other control types with that name are
     * left alone.
     */
    public final void applyChooserResult(StringQuad rowItem) {
        for (int s_p = 0; s_p < sectionList.size(); s_p++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(s_p).entries;
            for (int v_p = 0; v_p < v_arrList.size(); v_p++) {
                String[] j_fields = v_arrList.get(v_p).text.split("\\\u00a5", -1);
                String f_icon = "";
                String f_name = "";
                String f_dependents = "";
                // A descriptor too short for a column stops the assignments at that point. The
                // remaining empty strings then match no name or no control type, and the field is
                // skipped.
                try {
                    String f_id = j_fields[0];
                    f_name = j_fields[1];
                    String f_title = j_fields[2];
                    f_icon = j_fields[3];
                    String f_type = j_fields[4];
                    String f_length = j_fields[5];
                    String f_mandatory = j_fields[6];
                    String f_values = j_fields[7];
                    f_dependents = j_fields[23];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String label = rowItem.tertiary;
                String value = rowItem.quaternary;
                if (f_name.equals(rowItem.secondary)) {
                    if (f_icon.equals("DROPDOWNLIST:DB") || f_icon.equals("BUTTON:DB")) {
                        if (viewRows.get(s_p).get(v_p) instanceof EditText) {
                            TextView textView = (EditText) viewRows.get(s_p).get(v_p);
                            cellValues.get(s_p).set(v_p, value);
                            textView.setText(label);
                        }
                    } else if (f_icon.equals("AUTOCOMPLEDTEXT:DB")) {
                        // Unlike the branch above, the view is cast without an instanceof check.
                        // That holds because buildFormSections always builds AUTOCOMPLEDTEXT:DB
                        // fields as EditText.
                        TextView textView = (EditText) viewRows.get(s_p).get(v_p);
                        cellValues.get(s_p).set(v_p, value);
                        textView.setText(value);
                        // Dependents are '|'-separated attribute ids, such as "21|22", handed to
                        // loadPendingFields to post one by one.
                        if (!f_dependents.equals("")) {
                            loadPendingFields(f_dependents);
                        }
                    }
                }
            }
        }
    }

    /**
     * Evaluates formulaList at formulaIndex on the server using the values of one section. Each
     * field of that section replaces the placeholder that ExtendedHoursUtils.appendTwo builds from
     * "[", its column 1 name and "]". String, date, time and bit types are quoted, so the VARCHAR
     * value Ann is substituted as "Ann" with its quotes, and an empty INT becomes 0. The reply
     * goes to AuthResponseHandler in mode 1 with the popup item, section, level and flowType.
     */
    public final void submitFormulaValues(String selectedPopItem, String level, String flowType, int sectionIndex) {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        String formulaData = formulaList.get(formulaIndex).formula;
        ArrayList<NameValue> valueList = new ArrayList<>();
        for (int d_section = 0; d_section < sectionList.size(); d_section++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(d_section).entries;
            for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                String field_title = j_fields[1];
                String f_icon = j_fields[3];
                String field_type = j_fields[4];
                if (sectionIndex == d_section) {
                    String field_value = "";
                    // TEXTAREA and FILEUPLOAD are not among the control types read here. Such
                    // fields contribute an empty value, which is quoted when their data type is a
                    // string type.
                    switch (f_icon) {
                        case "DROPDOWNLIST":
                        case "DROPDOWNLIST:DB":
                        case "DATEPICKER":
                        case "TEXTBOX":
                        case "AUTOCOMPLEDTEXT:DB":
                        case "BUTTON:DB":
                            if (viewRows.get(d_section).get(d_field) instanceof EditText) {
                                EditText editText = (EditText) viewRows.get(d_section).get(d_field);
                                if (!f_icon.equals("DROPDOWNLIST") && !f_icon.equals("DROPDOWNLIST:DB")
                                        && !f_icon.equals("BUTTON:DB"))
                                    field_value = editText.getText().toString();
                                else
                                    field_value = cellValues.get(d_section).get(d_field);
                            }
                            break;
                        case "RADIOBUTTONLIST":
                            if (viewRows.get(d_section).get(d_field) instanceof RadioGroup) {
                                RadioGroup radioGroup = (RadioGroup) viewRows.get(d_section).get(d_field);
                                int c_selectedId = radioGroup.getCheckedRadioButtonId();
                                if (c_selectedId != -1) {
                                    field_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                }
                            }
                            break;
                    }
                    // A data type outside both groups, such as FLOAT, is substituted exactly as
                    // read and may be empty.
                    switch (field_type) {
                        case "INT":
                        case "BIGINT":
                        case "NUMERIC":
                            if (field_value.equals(""))
                                field_value = "0";
                            break;
                        case "CHAR":
                        case "VARCHAR":
                        case "NVARCHAR":
                        case "DATE":
                        case "DATETIME":
                        case "TIME":
                        case "BIT":
                            // String, date, time and bit types are put between two
                            // quote strings before substitution. Numeric types are left bare.
                            field_value = "\"" + field_value + "\"";
                            break;
                    }
                    valueList.add(new NameValue(field_title, field_value));
                }
            }
        }
        // Replacement runs in field order and replaces every occurrence of each placeholder in the
        // formula text.
        for (int v_size = 0; v_size < valueList.size(); v_size++)
            formulaData = formulaData.replace(ExtendedHoursUtils.appendTwo(new StringBuilder("["), valueList.get(v_size).name, "]"),
                    valueList.get(v_size).value);
        try {
            jsonObject.accumulate("moduleId", "6");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestId", employeeId);
            jsonObject.accumulate("formula", formulaData);
            jsonObject.accumulate("stageIds", "");
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("moduleName", moduleName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(baseURL, jsonObject,
                new AuthResponseHandler(this, selectedPopItem, sectionIndex, level, flowType, 1));
    }

    /**
     * Looks at the current rule, dependentFields at dependentIndex, and reads the present value of
     * the field it names; when several fields share that name, the last one read wins. It calls
     * submitDependentFormula only when the rule's clear flag, column 22, is "Y" or that value is
     * empty. With flag "N" and a value already filled, nothing is posted. dependentIndex must be
     * in range; refreshDependentSections calls this only for a non-empty list.
     */
    public final void refreshDependentFields() {
        String masterFormulaRefField = dependentFields.get(dependentIndex).fieldName;
        String childRefFieldAttrValue = "";
        for (int d_section = 0; d_section < sectionList.size(); d_section++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(d_section).entries;
            for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                String fieldName = j_fields[1];
                String fieldTitle = j_fields[2];
                String fieldIcon = j_fields[3];
                String f_type = j_fields[4];
                if (masterFormulaRefField.equals(fieldName)) {
                    switch (fieldIcon) {
                        case "DROPDOWNLIST":
                        case "DROPDOWNLIST:DB":
                        case "BUTTON:DB":
                        case "DATEPICKER":
                        case "TEXTBOX":
                        case "TEXTAREA":
                        case "AUTOCOMPLEDTEXT:DB":
                            if (viewRows.get(d_section).get(d_field) instanceof EditText) {
                                EditText editText = (EditText) viewRows.get(d_section).get(d_field);
                                if (!fieldIcon.equals("DROPDOWNLIST") && !fieldIcon.equals("DROPDOWNLIST:DB")
                                        && !fieldIcon.equals("BUTTON:DB"))
                                    childRefFieldAttrValue = editText.getText().toString();
                                else
                                    childRefFieldAttrValue = cellValues.get(d_section).get(d_field);
                            }
                            break;
                        case "RADIOBUTTONLIST":
                            if (viewRows.get(d_section).get(d_field) instanceof RadioGroup) {
                                RadioGroup radioGroup = (RadioGroup) viewRows.get(d_section).get(d_field);
                                int c_selectedId = radioGroup.getCheckedRadioButtonId();
                                if (c_selectedId != -1) {
                                    childRefFieldAttrValue = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                }
                            }
                            break;
                    }
                }
            }
        }
        // The flag comes from the descriptor stored in the rule when buildFormSections registered
        // it, not from the field looked up above.
        String[] ruleParts = dependentFields.get(dependentIndex).fieldParts;
        String fieldId = ruleParts[0];
        String fieldName = ruleParts[1];
        String fieldLabel = ruleParts[2];
        String controlType = ruleParts[3];
        String dataType = ruleParts[4];
        String maxLength = ruleParts[5];
        String mandatory = ruleParts[6];
        String listValues = ruleParts[7];
        String column8 = ruleParts[8];
        String column9 = ruleParts[9];
        String column10 = ruleParts[10];
        String defaultValue = ruleParts[11];
        String column12 = ruleParts[12];
        String formula = ruleParts[13];
        String column14 = ruleParts[14];
        String column15 = ruleParts[15];
        String column16 = ruleParts[16];
        String column17 = ruleParts[17];
        String uploadTypes = ruleParts[18];
        String uploadSize = ruleParts[19];
        String access = ruleParts[20];
        String column21 = ruleParts[21];
        String clearFlag = ruleParts[22];
        String dependentFieldIds = ruleParts[23];
        String column24 = ruleParts[24];
        String cascadeFlag = ruleParts[25];
        String childFieldRef = ruleParts[26];
        if (ruleParts.length >= 28) {
            String groupReference = ruleParts[27];
        }
        if (clearFlag.equals("Y") || childRefFieldAttrValue.length() == 0) {
            submitDependentFormula();
        }
    }

    /**
     * Posts the current rule's formula with every field of every section substituted, where
     * submitFormulaValues uses a single section. Values are prepared the same way: quoted for
     * string, date, time and bit types, and "0" for empty numeric ones. moduleName is sent in
     * upper case, and the reply goes to ResponseHandler in mode 3 with the rule's field name.
     */
    public final void submitDependentFormula() {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        String formulaData = dependentFields.get(dependentIndex).formula;
        String masterFormulaRefField = dependentFields.get(dependentIndex).fieldName;
        ArrayList<NameValue> valueList = new ArrayList<>();
        for (int d_section = 0; d_section < sectionList.size(); d_section++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(d_section).entries;
            for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                String field_title = "";
                String f_icon = "";
                String field_type = "";
                // A short descriptor leaves its later columns as empty strings instead of
                // throwing. An empty control type matches no case, so that field's value stays
                // empty.
                try {
                    field_title = j_fields[1];
                    f_icon = j_fields[3];
                    field_type = j_fields[4];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String field_value = "";
                switch (f_icon) {
                    case "DROPDOWNLIST":
                    case "DROPDOWNLIST:DB":
                    case "BUTTON:DB":
                    case "DATEPICKER":
                    case "TEXTBOX":
                    case "TEXTAREA":
                    case "AUTOCOMPLEDTEXT:DB":
                        if (viewRows.get(d_section).get(d_field) instanceof EditText) {
                            EditText editText = (EditText) viewRows.get(d_section).get(d_field);
                            if (!f_icon.equals("DROPDOWNLIST") && !f_icon.equals("DROPDOWNLIST:DB")
                                    && !f_icon.equals("BUTTON:DB"))
                                field_value = editText.getText().toString();
                            else
                                field_value = cellValues.get(d_section).get(d_field);
                        }
                        break;
                    case "RADIOBUTTONLIST":
                        if (viewRows.get(d_section).get(d_field) instanceof RadioGroup) {
                            RadioGroup radioGroup = (RadioGroup) viewRows.get(d_section).get(d_field);
                            int c_selectedId = radioGroup.getCheckedRadioButtonId();
                            if (c_selectedId != -1) {
                                field_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                            }
                        }
                        break;
                }
                switch (field_type) {
                    case "INT":
                    case "BIGINT":
                    case "NUMERIC":
                        if (field_value.equals(""))
                            field_value = "0";
                        break;
                    case "CHAR":
                    case "VARCHAR":
                    case "NVARCHAR":
                    case "DATE":
                    case "DATETIME":
                    case "TIME":
                    case "BIT":
                        field_value = "\"" + field_value + "\"";
                        break;
                }
                valueList.add(new NameValue(field_title, field_value));
            }
        }
        for (int v_size = 0; v_size < valueList.size(); v_size++)
            formulaData = formulaData.replace(ExtendedHoursUtils.appendTwo(new StringBuilder("["), valueList.get(v_size).name, "]"),
                    valueList.get(v_size).value);
        try {
            jsonObject.accumulate("moduleId", "6");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestId", employeeId);
            jsonObject.accumulate("formula", formulaData);
            jsonObject.accumulate("stageIds", "");
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(baseURL, jsonObject, new ResponseHandler(this, masterFormulaRefField, 3));
    }

    /**
     * Request codes used here: 236 and 237 return a StringQuad under "ddrco_data_return", 1 is the
     * file picker, 0 is the camera and 203 is the crop screen. A resultCode of -1 is RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        StringQuad r_item;
        // Both chooser codes read the same StringQuad extra and continue to applyChooserResult at
        // the end. Every other code returns inside its own branch.
        if (requestCode == REQUEST_FILE && resultCode == -1) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            r_item = (StringQuad) extras.get("ddrco_data_return");
            if (r_item == null) {
                return;
            }
        } else if (requestCode == REQUEST_IMAGE && resultCode == -1) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            r_item = (StringQuad) extras.get("ddrco_data_return");
            if (r_item == null) {
                return;
            }
        } else if (requestCode == 1 && resultCode == -1) {
            // Request code 1 is the document picker opened by openFilePicker.
            if (intent.getData() == null) {
                return;
            }
            Uri uri = intent.getData();
            // The preview is shown and tagged with the picked uri before the file is checked.
            attachmentPreview.setVisibility(View.VISIBLE);
            attachmentPreview.setTag(uri.toString());
            String uriString = String.valueOf(uri);
            new File(uriString).getName();
            new File(uriString).getAbsolutePath();
            ContentResolver cr = getContentResolver();
            // The extension comes from the MIME type the resolver reports. With no type, it is
            // taken from the text after the last dot of the file name.
            String s_x = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
            String fileName = AppUtils.getFileName(this, uri);
            if (s_x == null && fileName != null) {
                s_x = fileName.substring(fileName.lastIndexOf('.') + 1);
            }
            // With neither a MIME extension nor a file name, s_x stays null, and the first
            // equalsIgnoreCase throws. The outer catch turns that into the "Please Select Valid
            // File" toast.
            try {
                // Only these ten extensions are handled, ignoring case. Anything else, .msg
                // included, falls through to the return with no message.
                if (s_x.equalsIgnoreCase("png") || s_x.equalsIgnoreCase("jpg") || s_x.equalsIgnoreCase("jpeg")
                        || s_x.equalsIgnoreCase("gif") || s_x.equalsIgnoreCase("pdf") || s_x.equalsIgnoreCase("doc")
                        || s_x.equalsIgnoreCase("docx") || s_x.equalsIgnoreCase("xls") || s_x.equalsIgnoreCase("xlsx")
                        || s_x.equalsIgnoreCase("zip")) {

                    // Documents are checked for size and signature and uploaded as picked. Images
                    // go to the crop screen instead and skip both checks.
                    if (s_x.equalsIgnoreCase("pdf") || s_x.equalsIgnoreCase("doc") || s_x.equalsIgnoreCase("docx")
                            || s_x.equalsIgnoreCase("xls") || s_x.equalsIgnoreCase("xlsx") || s_x.equalsIgnoreCase("zip")) {
                        try {
                            byte[] finalData;
                            // This first read only measures the file, and the whole content is
                            // held in memory to do it.
                            try (InputStream sizeStream = getContentResolver().openInputStream(uri)) {
                                finalData = StreamUtils.readBytes(sizeStream);
                            }
                            // Size is compared in whole kilobytes by integer division with a
                            // strict less-than. 150000 bytes is 146 KB: accepted under a limit of
                            // 200, refused under a limit of 146.
                            if (finalData.length / 1024 < allowedTdsApprovalDocSizeInKB) {
                                // The file is opened and read a second time for the bytes that are
                                // checked and sent. A null stream leaves a zero-filled array of
                                // the measured size.
                                InputStream inputStream = getContentResolver().openInputStream(uri);
                                byte[] docByteArray = new byte[finalData.length];
                                if (inputStream != null) {
                                    docByteArray = StreamUtils.readBytes(inputStream);
                                    inputStream.close();
                                }
                                // Hex dump of the file, checked against known file signatures
                                StringBuilder strBuilder = new StringBuilder(docByteArray.length * 2);
                                for (byte b : docByteArray) {
                                    // Formatting a Byte with %02X gives two unsigned digits, so
                                    // byte -1 becomes "FF-". A file starting with bytes 0x25 0x50
                                    // gives "25-50-".
                                    strBuilder.append(String.format("%02X-", Byte.valueOf(b)));
                                }
                                // The extension is upper-cased and given a dot, so "pdf" becomes
                                // ".PDF", to match hasValidFileSignature. A file shorter than the
                                // compared prefix throws there, and the inner catch only prints
                                // the stack trace.
                                if (hasValidFileSignature(strBuilder.toString(), ".".concat(s_x.toUpperCase()))) {
                                    uploadAttachment(docByteArray, fileName, s_x, null);
                                } else {
                                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(this, "Please choose attachment less than " + allowedTdsApprovalDocSizeInKB + " KB",
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (s_x.equalsIgnoreCase("png") || s_x.equalsIgnoreCase("jpg") || s_x.equalsIgnoreCase("jpeg")
                            || s_x.equalsIgnoreCase("gif")) {
                        // Images are cropped at a fixed 1:1 ratio with guidelines on, within crop
                        // width and height limits of 400 to 1800. The crop screen answers under
                        // request code 203.
                        CropOptions options1 = new CropOptions();
                        options1.guidelines = CropGuidelines.ON;
                        options1.minCropWidth = 400;
                        options1.minCropHeight = 400;
                        options1.maxCropWidth = 1800;
                        options1.maxCropHeight = 1800;
                        options1.fixAspectRatio = true;
                        options1.aspectRatioX = 1;
                        options1.aspectRatioY = 1;
                        options1.fixAspectRatio = true;
                        options1.validate();
                        options1.validate();
                        Intent crop = new Intent();
                        crop.setClass(this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options1);
                        crop.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        startActivityForResult(crop, 203);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
            }
            return;
        } else {
            // A camera result carries only a bitmap in the "data" extra. It is saved to the
            // gallery through AppUtils, and the saved copy's name, MIME extension and bytes are
            // uploaded together with the bitmap.
            if (requestCode == 0 && resultCode == -1) {
                Bitmap photo = intent == null ? null : (Bitmap) intent.getParcelableExtra("data");
                if (photo == null) {
                    return;
                }
                Uri photoUri = AppUtils.saveBitmapToGallery(this, photo);
                String photoName = AppUtils.getFileName(this, photoUri);
                String photoExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(photoUri));
                try (InputStream photoStream = getContentResolver().openInputStream(photoUri)) {
                    uploadAttachment(StreamUtils.readStream(photoStream), photoName, photoExt, photo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only the crop result is left. Any other code ends here and never reaches
            // applyChooserResult.
            if (requestCode != 203) {
                return;
            }
            CropResult result = null;
            if (intent != null) {
                result = (CropResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // A cancelled crop returns before result is used. An accepted crop needs the
            // CROP_IMAGE_EXTRA_RESULT extra, since result.uri is read next.
            if (resultCode != -1) {
                return;
            }
            Uri imageUri = result.uri;
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            // The name and extension come from the gallery copy of the cropped bitmap, while the
            // uploaded bytes are read from the crop result's own uri.
            Uri croppedImageUri = AppUtils.saveBitmapToGallery(this, bitmap);
            String fileName = AppUtils.getFileName(this, croppedImageUri);
            ContentResolver cr = getContentResolver();
            String extFileName = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(croppedImageUri));
            InputStream inputStream;
            try {
                inputStream = getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // try-with-resources closes the crop stream after the upload call, even when reading
            // fails.
            try (InputStream cropStream = inputStream) {
                uploadAttachment(StreamUtils.readStream(cropStream), fileName, extFileName, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        applyChooserResult(r_item);
    }

    /**
     * Sets up the screen and posts the first request. The theme is applied before setContentView,
     * so both the inflated layout and the theme colours resolved next use it. Session values come
     * from the encrypted "mypre" preferences and stage and module values from the intent extras,
     * and every list starts empty, as buildFormSections expects. The request posts moduleId 9 for
     * the stage, and its reply goes to InfoStoreResponseHandler in mode 3.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_infostore_grid_declaration);
        ThemeUtils.resolveColor(this, R.attr.labelColor);
        textColor = ThemeUtils.resolveColor(this, R.attr.primaryTextColor);
        hintColor = ThemeUtils.resolveColor(this, R.attr.hintInsideTextColor);
        ThemeUtils.resolveColor(this, R.attr.editTextColor);
        fieldBackground = ThemeUtils.resolveResourceId(this, R.attr.editTextBackground);
        txtTitle = (TextView) findViewById(R.id.titleText);
        formContainer = (LinearLayout) findViewById(R.id.middleSectionLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        actionLayout = (LinearLayout) findViewById(R.id.actionsLayout);
        attachButton = (ImageView) findViewById(R.id.homeIcon);
        footerLayout = (LinearLayout) findViewById(R.id.footerActions);
        formItems = new ArrayList<>();
        dataRows = new ArrayList<>();
        headerRows = new ArrayList<>();
        sectionList = UiHelper.createArrayList();
        groupList = new ArrayList<>();
        footerButtons = new ArrayList<>();
        optionValueLists = new ArrayList<>();
        optionLists = new ArrayList<>();
        optionLabels = new ArrayList<>();
        viewRows = UiHelper.createArrayList();
        cellValues = new ArrayList<>();
        pendingFieldIds = UiHelper.createArrayList();
        dependentFields = new ArrayList<>();
        dropDownFormulas = new ArrayList<>();
        formulaList = new ArrayList<>();
        pendingList = new ArrayList<>();
        valueList = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        companyCode = prefs.getString("COMPANYCODE", "");
        employeeCode = prefs.getString("employeeCode", "");
        appDesignVersion = prefs.getString("app_design_version", "V");
        // With no extras, stageId, moduleName and the other fields fed from extras stay null. With
        // extras, each missing key reads as an empty string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stageId = extras.getString("VC_COMMAND_ARGUMENT", "");
            mappedStages = extras.getString("mappedStages", "");
            moduleName = extras.getString("moduleName", "");
            flowType = extras.getString("flowType", "");
            formType = extras.getString("formType", "");
            String link_description = extras.getString("link_description", "");
            // prev_link_description falls back to the current value, the empty string the field
            // starts with.
            previousLinkDescription = extras.getString("prev_link_description", previousLinkDescription);
            // The title changes only when link_description is non-empty; otherwise the layout's
            // own title text stays.
            if (!link_description.equals("")) {
                txtTitle.setText(link_description);
            }
        }
        // Back navigation uses mode 0 and the header icon mode 2 of the same listener class; the
        // section edit control uses mode 1.
        toolbar.setNavigationOnClickListener(new InfoStoreNavigationClickListener(this, 0));
        attachButton.setOnClickListener(new InfoStoreNavigationClickListener(this, 2));
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageId", stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        client.postPinChange(baseURL, jsonObject, new InfoStoreResponseHandler(this, 3));
    }

    /**
     * Posts moduleId 15 with subModuleId "3" and an empty TY_MASTER_DATA array, so no field values
     * go with it. It also sends the status and description split from selectedPopItem: "S|Done"
     * sends S and Done, and "S" alone sends S with an empty description. The reply goes to
     * ResponseHandler in mode 1 with the description.
     */
    public final void submitMasterData(String selectedPopItem, String formId) {
        String[] items = selectedPopItem.split("\\|", -1);
        String statusDescription = "";
        String successStatus = "";
        try {
            successStatus = items[0];
            statusDescription = items[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        JSONArray t_masterDataArray = new JSONArray();
        try {
            jsonObject.accumulate("moduleId", "15");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("subModuleId", "3");
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("formId", formId);
            jsonObject.accumulate("runningValue", runningValue);
            jsonObject.accumulate("status", successStatus);
            jsonObject.accumulate("statusDescription", statusDescription);
            jsonObject.accumulate("TY_MASTER_DATA", t_masterDataArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        client.postPinChange(baseURL, jsonObject, new ResponseHandler(this, statusDescription, 1));
    }

    /**
     * allowedExtensions is a comma list such as ".pdf,.png". It is trimmed, upper-cased and mapped
     * to MIME types, so " .png" matches too, and unknown or empty entries are dropped. An empty
     * setting offers an empty type list.
     */
    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        // Arrays.asList is backed by the split array, so set() works in place, while add or remove
        // would throw.
        List<String> l_items = Arrays.asList(allowedExtensions.split("\\,"));
        for (int n_f = 0; n_f < l_items.size(); ++n_f) {
            l_items.set(n_f, l_items.get(n_f).trim().toUpperCase());
        }
        ArrayList<String> l_extensions = new ArrayList<>();
        for (int n_f = 0; n_f < l_items.size(); ++n_f) {
            String f_entry = l_items.get(n_f);
            // Several entries can map to the same type: ".JPG,.JPEG" adds image/jpeg twice.
            if (f_entry.equals(".JPG")) {
                l_extensions.add("image/jpeg");
            }
            if (f_entry.equals(".JPEG")) {
                l_extensions.add("image/jpeg");
            }
            if (f_entry.equals(".GIF")) {
                l_extensions.add("image/gif");
            }
            if (f_entry.equals(".PNG")) {
                l_extensions.add("image/png");
            }
            if (f_entry.equals(".PDF")) {
                l_extensions.add("application/pdf");
            }
            if (f_entry.equals(".DOC")) {
                l_extensions.add("application/msword");
            }
            if (f_entry.equals(".DOCX")) {
                l_extensions.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
            if (f_entry.equals(".XLS")) {
                l_extensions.add("application/vnd.ms-excel");
            }
            if (f_entry.equals(".XLSX")) {
                l_extensions.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
            if (f_entry.equals(".ZIP")) {
                l_extensions.add("application/zip");
            }
            if (f_entry.equals(".MSG")) {
                l_extensions.add("application/vnd.ms-outlook");
            }
        }
        String[] extensions = l_extensions.toArray(new String[l_extensions.size()]);
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", extensions);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }

    /**
     * Requests whatever actionName needs and leaves the rest to the result callbacks. From
     * TIRAMISU on it goes through requestMediaPermission and the activity result launchers. Below
     * that it collects each missing permission and requests them together, under 311 for Take
     * Photo and Choose from Library or 602 for SaveFile, and onRequestPermissionsResult passes
     * those results to handleLeaveCamera. When nothing is missing, no request is made and no
     * callback follows.
     */
    public final void requestStoragePermission(String actionName) {
        ArrayList<String> permissions_Not_Accepted = new ArrayList<>();
        ArrayList<String> permissions_to_Request = new ArrayList<>();

        if (actionName.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(actionName);
            } else {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions_to_Request)) {
                    permissions_Not_Accepted.add("Write External Storage");
                }
                if (!checkAndRequestPermission(Manifest.permission.CAMERA, permissions_to_Request)) {
                    permissions_Not_Accepted.add("Camera");
                }
                // Storage and camera go out in one request, so their results come back together in
                // one callback.
                if (permissions_to_Request.size() > 0) {
                    requestPermissions(permissions_to_Request.toArray(new String[permissions_to_Request.size()]), 311);
                }
            }
        } else if (actionName.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(actionName);
            } else {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions_to_Request)) {
                    permissions_Not_Accepted.add("Write External Storage");
                }
                if (permissions_to_Request.size() > 0) {
                    requestPermissions(permissions_to_Request.toArray(new String[permissions_to_Request.size()]), 311);
                }
            }
        } else if (actionName.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(actionName);
            } else {
                if (!checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions_to_Request)) {
                    permissions_Not_Accepted.add("Write External Storage");
                }
                if (permissions_to_Request.size() > 0) {
                    requestPermissions(permissions_to_Request.toArray(new String[permissions_to_Request.size()]), 602);
                }
            }
        }
    }

    /**
     * Evaluates the list reference of the current DB dropdown, dropDownFormulas at dropDownIndex,
     * but only while the field it names still has no value; a filled field posts nothing. Every
     * field in every section adds a pair built from its name, its prepared value and its list
     * values. Each pair's first text is then replaced by its second, with no brackets added. The
     * result is posted as DBListReferenceKey with moduleId 13 to JsonResponseHandler in mode 9,
     * with the entry's field name and saved value.
     */
    public final void replace_DropDownValues_Formula() {
        String f_refAttr = dropDownFormulas.get(dropDownIndex).fieldName;
        String getJsonVal = "";
        for (int d_section = 0; d_section < sectionList.size(); d_section++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(d_section).entries;
            for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                String fieldTitle = "";
                String field_type_aux = "";
                try {
                    // Column 1 is the name and column 3 the control type, the same columns the
                    // other readers use. Columns 2 and 4 are read but not used.
                    fieldTitle = j_fields[1];
                    String field_type = j_fields[2];
                    field_type_aux = j_fields[3];
                    String f_type = j_fields[4];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (f_refAttr.equals(fieldTitle)) {
                    switch (field_type_aux) {
                        case "DROPDOWNLIST":
                        case "DROPDOWNLIST:DB":
                        case "BUTTON:DB":
                        case "DATEPICKER":
                        case "TEXTBOX":
                        case "TEXTAREA":
                        case "AUTOCOMPLEDTEXT:DB":
                            if (viewRows.get(d_section).get(d_field) instanceof EditText) {
                                EditText editText = (EditText) viewRows.get(d_section).get(d_field);
                                if (!field_type_aux.equals("DROPDOWNLIST") && !field_type_aux.equals("DROPDOWNLIST:DB")
                                        && !field_type_aux.equals("BUTTON:DB")) {
                                    getJsonVal = editText.getText().toString();
                                } else
                                    getJsonVal = cellValues.get(d_section).get(d_field);
                            }
                            break;
                        case "RADIOBUTTONLIST":
                            if (viewRows.get(d_section).get(d_field) instanceof RadioGroup) {
                                RadioGroup radioGroup = (RadioGroup) viewRows.get(d_section).get(d_field);
                                int c_selectedId = radioGroup.getCheckedRadioButtonId();
                                if (c_selectedId != -1) {
                                    getJsonVal = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                }
                            }
                            break;
                    }
                }
            }
        }
        String[] fieldParts = dropDownFormulas.get(dropDownIndex).fieldParts;
        String fieldId = fieldParts[0];
        String fieldName = fieldParts[1];
        String fieldLabel = fieldParts[2];
        String controlType = fieldParts[3];
        String dataType = fieldParts[4];
        String maxLength = fieldParts[5];
        String mandatory = fieldParts[6];
        String listValues = fieldParts[7];
        String column8 = fieldParts[8];
        String column9 = fieldParts[9];
        String column10 = fieldParts[10];
        String defaultValue = fieldParts[11];
        String column12 = fieldParts[12];
        String formula = fieldParts[13];
        String column14 = fieldParts[14];
        String column15 = fieldParts[15];
        String column16 = fieldParts[16];
        String column17 = fieldParts[17];
        String uploadTypes = fieldParts[18];
        String uploadSize = fieldParts[19];
        String access = fieldParts[20];
        String column21 = fieldParts[21];
        String clearFlag = fieldParts[22];
        String dependentFieldIds = fieldParts[23];
        String column24 = fieldParts[24];
        String cascadeFlag = fieldParts[25];
        String childFieldRef = fieldParts[26];
        if (fieldParts.length >= 28) {
            String groupReference = fieldParts[27];
        }

        // An empty value is the only case that posts anything.
        if (getJsonVal.length() == 0) {
            String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
            getResources().getString(R.string.empty_json);
            JSONObject jsonObject = new JSONObject();
            String formulaDataKeyValue = dropDownFormulas.get(dropDownIndex).fieldTitle;
            String stageId_key_value = dropDownFormulas.get(dropDownIndex).fieldName;
            String selectedValue = dropDownFormulas.get(dropDownIndex).fieldValue;
            ArrayList<StringPair> valueList = new ArrayList<>();
            for (int d_section = 0; d_section < sectionList.size(); d_section++) {
                ArrayList<StringHolder> v_arrList = sectionList.get(d_section).entries;
                for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                    String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                    String field_title = j_fields[1];
                    String f_icon = j_fields[3];
                    String field_type = j_fields[4];
                    String f_listValues = j_fields[7];
                    String field_value = "";
                    switch (f_icon) {
                        case "DROPDOWNLIST":
                        case "DROPDOWNLIST:DB":
                        case "BUTTON:DB":
                        case "DATEPICKER":
                        case "TEXTBOX":
                        case "TEXTAREA":
                        case "AUTOCOMPLEDTEXT:DB":
                            if (viewRows.get(d_section).get(d_field) instanceof EditText) {
                                EditText editText = (EditText) viewRows.get(d_section).get(d_field);
                                if (!f_icon.equals("DROPDOWNLIST") && !f_icon.equals("DROPDOWNLIST:DB")
                                        && !f_icon.equals("BUTTON:DB"))
                                    field_value = editText.getText().toString();
                                else
                                    field_value = cellValues.get(d_section).get(d_field);
                            }
                            break;
                        case "RADIOBUTTONLIST":
                            if (viewRows.get(d_section).get(d_field) instanceof RadioGroup) {
                                RadioGroup radioGroup = (RadioGroup) viewRows.get(d_section).get(d_field);
                                int c_selectedId = radioGroup.getCheckedRadioButtonId();
                                if (c_selectedId != -1) {
                                    field_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                                }
                            }
                            break;
                    }
                    switch (field_type) {
                        case "INT":
                        case "BIGINT":
                        case "NUMERIC":
                            if (field_value.equals(""))
                                field_value = "0";
                            break;
                        case "CHAR":
                        case "VARCHAR":
                        case "NVARCHAR":
                        case "DATE":
                        case "DATETIME":
                        case "TIME":
                        case "BIT":
                            // Values are quoted and zero-filled as in the formula methods, before
                            // the plain text replacement below.
                            field_value = "\"" + field_value + "\"";
                            break;
                    }
                    valueList.add(new StringPair(field_title, field_value, f_listValues));
                }
            }
            for (int v_size = 0; v_size < valueList.size(); v_size++)
                formulaDataKeyValue = formulaDataKeyValue.replace(valueList.get(v_size).first, valueList.get(v_size).second);
            try {
                jsonObject.accumulate("moduleId", "13");
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("accessemployeeId", employeeId);
                jsonObject.accumulate("mobileUserId", mobileUserId);
                jsonObject.accumulate("moduleName", moduleName);
                jsonObject.accumulate("role", role);
                jsonObject.accumulate("sessionKey", sessionKey);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("DBListReferenceKey", formulaDataKeyValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient client = new ApiClient(this);
            client.postPinChange(baseURL, jsonObject, new JsonResponseHandler(this, stageId_key_value, selectedValue, 9));
        }
    }

    /**
     * Opens the form at stageIndex. formId and formSubType are copied from formItems, so formItems
     * must hold that index. It posts moduleId 10 with level "0", flowType and employeeId as
     * requestId, and the reply goes to InfoStoreResponseHandler in mode 0.
     */
    public final void loadFormDetails() {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        formId = formItems.get(stageIndex).code;
        formSubType = formItems.get(stageIndex).summary;
        try {
            jsonObject.accumulate("moduleId", "10");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("formId", formId);
            jsonObject.accumulate("requestId", employeeId);
            jsonObject.accumulate("level", "0");
            jsonObject.accumulate("flowType", flowType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(baseURL, jsonObject, new InfoStoreResponseHandler(this, 0));
    }

    /**
     * Returns the saved value of field j_2 in section idx, read from dataRows at idx under the
     * upper-cased name, so "basicPay" is looked up as "BASICPAY". Empty dataRows, a missing key or
     * a failing getString all give an empty string. When dataRows is non-empty it must hold a row
     * at idx.
     */
    public final String getJsonValue(int idx, String j_2) {
        String value = "";
        if (dataRows.size() > 0) {
            JSONObject jsonObject = dataRows.get(idx).json;
            if (jsonObject.has(j_2.toUpperCase()))
                try {
                    value = jsonObject.getString(j_2.toUpperCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        return value;
    }

    /**
     * Posts moduleId 14 with the session and the stage only, no field values. It passes the popup
     * item, section, level and flowType on to AuthResponseHandler in mode 0.
     */
    public final void submitStageValues(String selectedPopItem, String level, String flowType, int sectionIndex) {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "14");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("stageId", stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        client.postPinChange(baseURL, jsonObject, new AuthResponseHandler(this, selectedPopItem, sectionIndex, level, flowType, 0));
    }

    /**
     * Starts both chains from their first entry: the dependent-formula check at dependentIndex 0
     * and the list reference at dropDownIndex 0. Each starts only when its list is non-empty, and
     * both can start in the same call.
     */
    public final void refreshDependentSections() {
        if (dependentFields.size() > 0) {
            dependentIndex = 0;
            refreshDependentFields();
        }
        if (dropDownFormulas.size() > 0) {
            dropDownIndex = 0;
            replace_DropDownValues_Formula();
        }
    }

    /**
     * A date picked in a field with dependent fields reloads them, as DatePickerTouchListener does.
     */
    public final void onDateSelected(String dependentFieldIds) {
        loadPendingFields(dependentFieldIds);
    }

    /**
     * Replaces pendingFieldIds with the '|'-separated ids in sortedMatrix and posts the first one
     * through submitInfoCapture, with pendingIndex set to 0. "21|22" gives two ids and posts "21".
     * An empty string still gives one empty id, which is posted; only a string made of separators,
     * such as "|", gives no ids and posts nothing.
     */
    public final void loadPendingFields(String sortedMatrix) {
        String[] matrix = sortedMatrix.split("\\|");
        pendingFieldIds.clear();
        pendingFieldIds.addAll(Arrays.asList(matrix));
        if (pendingFieldIds.size() > 0) {
            pendingIndex = 0;
            submitInfoCapture(pendingFieldIds.get(0));
        }
    }

    /**
     * Posts moduleId 11 for attributeId with the current value of every field in every section,
     * keyed by the field id in column 0. Empty numeric values become "0", and nothing is quoted.
     * FILEUPLOAD and unlisted control types send an empty value. The reply goes to ResponseHandler
     * in mode 4 with attributeId.
     */
    public final void submitInfoCapture(String attributeId) {
        String baseURL = AppConstants.baseUrl + AppConstants.infoStoreUrl;
        getResources().getString(R.string.empty_json);
        JSONObject jsonObject = new JSONObject();
        JSONArray t_infoArray = new JSONArray();
        for (int s_p = 0; s_p < sectionList.size(); s_p++) {
            ArrayList<StringHolder> v_arrList = sectionList.get(s_p).entries;
            for (int v_p = 0; v_p < v_arrList.size(); v_p++) {
                String[] j_fields = v_arrList.get(v_p).text.split("\\\u00a5", -1);
                String f_id = "";
                String f_icon = "";
                String f_type = "";
                String f_value = "";
                // A descriptor with fewer than five parts leaves its later columns empty instead
                // of throwing, and that field is sent with an empty value.
                try {
                    f_id = j_fields[0];
                    String f_name = j_fields[1];
                    f_icon = j_fields[3];
                    f_type = j_fields[4];
                    String f_access = j_fields[20];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                switch (f_icon) {
                    case "DROPDOWNLIST":
                    case "DROPDOWNLIST:DB":
                    case "BUTTON:DB":
                    case "DATEPICKER":
                    case "TEXTBOX":
                    case "TEXTAREA":
                    case "AUTOCOMPLEDTEXT:DB":
                        if (viewRows.get(s_p).get(v_p) instanceof EditText) {
                            EditText editText = (EditText) viewRows.get(s_p).get(v_p);
                            if (!f_icon.equals("DROPDOWNLIST") && !f_icon.equals("DROPDOWNLIST:DB")
                                    && !f_icon.equals("BUTTON:DB"))
                                f_value = editText.getText().toString();
                            else
                                f_value = cellValues.get(s_p).get(v_p);
                        }
                        break;
                    case "RADIOBUTTONLIST":
                        if (viewRows.get(s_p).get(v_p) instanceof RadioGroup) {
                            RadioGroup radioGroup = (RadioGroup) viewRows.get(s_p).get(v_p);
                            int c_selectedId = radioGroup.getCheckedRadioButtonId();
                            if (c_selectedId != -1) {
                                f_value = ((RadioButton) findViewById(c_selectedId)).getTag().toString();
                            }
                        }
                        break;
                }

                switch (f_type) {
                    case "INT":
                    case "BIGINT":
                    case "NUMERIC":
                        if (f_value.equals(""))
                            f_value = "0";
                        break;
                }

                JSONObject data = new JSONObject();
                try {
                    data.accumulate("I_ATTRIBUTE_ID", f_id);
                    data.accumulate("VC_ATTRIBUTE_VALUE", f_value);
                    t_infoArray.put(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            jsonObject.accumulate("moduleId", "11");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("requestId", employeeId);
            jsonObject.accumulate("attributeId", attributeId);
            jsonObject.accumulate("TY_INFO_CAPTURE_DATA", t_infoArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        client.postPinChange(baseURL, jsonObject, new ResponseHandler(this, attributeId, 4));
    }

    /**
     * Clears the child field whose id in column 0 equals m_field with every "ddl" removed, so
     * "ddl42" targets field 42. It then narrows that child's options to those whose parent equals
     * ff_value. The child's text and cell become empty, and optionLists and optionLabels get new
     * lists filtered from the full optionValueLists, so an earlier narrowing never hides options
     * for a later parent value. An empty ff_value keeps the options that had no parent part. Only
     * EditText views are touched.
     */
    public final void clearDependentFields(String m_field, String ff_value) {
        String converted_field = m_field.replace("ddl", "");
        for (int fd_field = 0; fd_field < viewRows.size(); fd_field++) {
            // Sections are counted through viewRows, not sectionList, so during buildFormSections
            // only the finished sections are searched.
            ArrayList<StringHolder> v_arrList = sectionList.get(fd_field).entries;
            for (int d_field = 0; d_field < v_arrList.size(); d_field++) {
                // Every descriptor here needs at least 27 parts, as in the first build pass.
                String[] j_fields = v_arrList.get(d_field).text.split("\\\u00a5", -1);
                String fieldId = j_fields[0];
                String fieldName = j_fields[1];
                String fieldLabel = j_fields[2];
                String controlType = j_fields[3];
                String dataType = j_fields[4];
                String maxLength = j_fields[5];
                String mandatory = j_fields[6];
                String listValues = j_fields[7];
                String column8 = j_fields[8];
                String column9 = j_fields[9];
                String column10 = j_fields[10];
                String defaultValue = j_fields[11];
                String column12 = j_fields[12];
                String formula = j_fields[13];
                String column14 = j_fields[14];
                String column15 = j_fields[15];
                String column16 = j_fields[16];
                String column17 = j_fields[17];
                String uploadTypes = j_fields[18];
                String uploadSize = j_fields[19];
                String access = j_fields[20];
                String column21 = j_fields[21];
                String clearFlag = j_fields[22];
                String dependentFieldIds = j_fields[23];
                String column24 = j_fields[24];
                String cascadeFlag = j_fields[25];
                String childFieldRef = j_fields[26];
                if (j_fields.length >= 28) {
                    String groupReference = j_fields[27];
                }
                if (converted_field.equals(fieldId) && viewRows.get(fd_field).get(d_field) instanceof EditText) {
                    EditText editText = (EditText) viewRows.get(fd_field).get(d_field);
                    editText.setText("");
                    cellValues.get(fd_field).set(d_field, "");
                    ArrayList<OptionItem> t_values = optionValueLists.get(fd_field).get(d_field);
                    ArrayList<OptionItem> mList = new ArrayList<>();
                    ArrayList<String> mListLabels = new ArrayList<>();
                    for (int t_p = 0; t_p < t_values.size(); t_p++) {
                        OptionItem row = t_values.get(t_p);
                        if (row.parent.equals(ff_value)) {
                            mList.add(row);
                            mListLabels.add(row.label);
                        }
                    }
                    optionLists.get(fd_field).set(d_field, mList);
                    optionLabels.get(fd_field).set(d_field, mListLabels);
                }
            }
        }
    }

    /**
     * From SDK 33 on, asks for one permission per call through the activity result launchers;
     * below 33 it does nothing. Take Photo asks for image access first, and for the camera only
     * once image access is held; the grant callback reaches that second step through
     * requestPickerAction. Choose from Library and SaveFile ask only for image access, and a
     * SaveFile grant starts the download. A permission that is already held launches nothing.
     */
    public final void requestMediaPermission(String actionName) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            if (actionName.equals("Take Photo")) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == 0) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                } else {
                    photoPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (actionName.equals("Choose from Library")) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                    photoPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (actionName.equals("SaveFile")) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                    savePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }
    }

    /**
     * Reports whether all permissions that action needs are held. From TIRAMISU on that is image
     * access, plus the camera for Take Photo; earlier it is storage, plus the camera for Take
     * Photo. Any other action returns false.
     */
    public final boolean checkPermission(String action) {
        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int resultCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                return (result == 0 && resultCamera == 0);
            } else {
                int resultCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int resultStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return (resultStorage == 0 && resultCamera == 0);
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                return result == 0;
            } else {
                int resultStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return resultStorage == 0;
            }
        } else if (action.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                return result == 0;
            } else {
                int resultStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return resultStorage == 0;
            }
        }
        return (false);
    }

    /**
     * Only the two codes that requestStoragePermission uses, 311 and 602, are passed on to
     * handleLeaveCamera; other codes are left to the superclass call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 311 || requestCode == 602) {
            handleLeaveCamera(requestCode, permissions, grantResults);
        }
    }
}
