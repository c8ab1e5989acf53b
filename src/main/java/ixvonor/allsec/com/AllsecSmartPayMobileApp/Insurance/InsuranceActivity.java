/*
 * Loads a flexible form as a chain of posts; each reply goes to an InsuranceResponseHandler kind
 * or an InsuranceResponseCallback type. reloadData starts with the dashboard. loadNextForm fetches
 * one form at formIndex, and onFormsLoaded then starts the formulas and computed fields. A save or
 * submit goes through performAction for rules, runValidationRule for each rule, then sendForm. The
 * index fields record which step of each chain is current. Picks, the camera and the DB chooser
 * return through onActivityResult by request code; permissions return through
 * onRequestPermissionsResult by code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.DismissDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.DialogActionListener;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import app.employee.JsonResponse;
import app.insurance.response.InsuranceClickListener;
import app.insurance.response.InsuranceResponseCallback;
import app.insurance.response.InsuranceResponseHandler;
import app.insurance.response.ResponseHandler;
import app.model.ControlConfig;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import forms.FieldItem;
import forms.FormItem;
import forms.FormSection;
import formula.ButtonModel;
import formula.FormulaDetail;
import formula.ParentChildItem;
import formula.ValidationRule;
import http.HttpHeader;
import model.DbField;
import model.FormOption;
import streams.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data entry of a flexible form (menu page ../FlexibleForm/FormDataEntry.aspx). The server sends
 * the dashboard rows, then the header controls and the list of forms, then each form's fields
 * ('¥'-separated descriptors) one form at a time; InsuranceResponseHandler renders them. Values
 * are checked against the server's validation rules before a save or submit, and formulas and
 * table look-ups fill fields from the server. Attachments are uploaded and downloaded here.
 *
 * The lists are indexed [section][field]. The helpers read some of them under a second name
 * (sectionList, sections, labelColor ...); each such name is the same list object.
 */
public class InsuranceActivity extends BaseActivity {
    /**
     * onCreate sets both names to the same encrypted preferences object.
     */
    public static SharedPreferences preferences, sharedPrefs;

    /**
     * Filled from preferences and the intent in onCreate; stageId, flowType and formType come from
     * temp_value.
     */
    public String sessionKey = "", companyId = "", employeeId = "", mobileUserId = "", userCode = "",
            companyCode = "", role = "", dashboardVersion = "V", stageId = "", flowType = "", formType = "", moduleName = "";
    /** Sent as requestId; "0" is a new request, the dashboard's refNo or an opened row's VC_REF otherwise. */
    public String referenceNo = "0", requestId = "0", currentRef = "";
    public String editFlag = "Y", actionType = "", disclaimer = "";
    /** The form's notes (HTML), shown from the notes button. */
    public String htmlContent = "";
    public String selectedText = "", photoOption = "", imageTypes = "";
    /**
     * Both start as dd/MM/yyyy; parseRelations overwrites both with the pattern it is given.
     */
    public String dateFormat = "dd/MM/yyyy", dateFormatPattern = dateFormat;
    /**
     * requestCode 10 marks the DB drop-down chooser in onActivityResult and must differ from 1
     * (file pick) and 2 (camera). The colours are read from the theme in onCreate.
     */
    public int requestCode = 10, textColor, hintColor, editTextBackground;
    /**
     * Cursors into formList, formFormulas, headerFormulas, validationRules, dbFieldList and
     * resultFieldList.
     */
    public int formIndex, formulaIndex, controlFormulaIndex, validationIndex, dbFieldIndex, resultFieldIndex;
    /**
     * Limit in KB for a picked file; 0 or less turns the size check off.
     */
    public long fileUploadSize;

    public ProgressDialog progressDialog;
    public Button draftButton;
    public LinearLayout formLayout, headerLayout, savedDataLayout, buttonLayout, submitLayout, disclaimerLayout,
            uploadLayout, controlLayout;
    public TextView disclaimerText, txtSelectedFile, imageUploadSize;
    public ImageView notesButton, fileImageView;
    public AppCompatImageView ImagePreviewBtn;

    public final ArrayList<JsonResponse> dashboardRows = new ArrayList<>(), tableRows = new ArrayList<>();
    public final ArrayList<FormItem> formList = new ArrayList<>(), tabList = formList;
    /** The forms as code (form id) and label, for opening a saved row form by form. */
    public final ArrayList<FormOption> formItems = new ArrayList<>();
    public final ArrayList<FormSection> formSections = new ArrayList<>(), sectionList = formSections,
            sections = formSections, labelColor = formSections;
    public final ArrayList<List<View>> formControls = new ArrayList<>(), sectionViews = formControls,
            rowViewList = formControls, selectedValues = formControls, fieldViews = formControls;
    public final ArrayList<List<String>> fieldValues = new ArrayList<>(), rowValues = fieldValues, valueList = fieldValues;
    /**
     * dropdownFilteredItems is a list of its own; the other three names on this line are one list.
     */
    public final ArrayList<List<List<ParentChildItem>>> dropdownItems = new ArrayList<>(), dropdownOptions = dropdownItems,
            rowExtras = dropdownItems, dropdownFilteredItems = new ArrayList<>();
    public final ArrayList<List<List<String>>> dropdownLabels = new ArrayList<>(), rowOptionList = dropdownLabels;
    public final ArrayList<ControlConfig> headerControls = new ArrayList<>(), controlList = headerControls;
    public final ArrayList<FormulaDetail> headerFormulas = new ArrayList<>(), controlFormulaList = headerFormulas;
    public final ArrayList<FormulaDetail> formFormulas = new ArrayList<>(), formulaList = formFormulas, formulas = formFormulas;
    public final ArrayList<ValidationRule> validationRules = new ArrayList<>();
    public final ArrayList<ButtonModel> buttonList = new ArrayList<>();
    public final ArrayList<DbField> dbFieldList = new ArrayList<>();
    public final ArrayList<String> resultFieldList = new ArrayList<>();

    /**
     * Any type other than EMAIL or MOBILE leaves the pattern empty, so it matches only empty text.
     * For MOBILE, "+1-0123456789" and ten digits alone both match, but nine digits do not.
     */
    public static boolean isValidFormat(String text, String type) {
        String pattern = "";
        if (type.equals("EMAIL")) {
            pattern = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        }
        if (type.equals("MOBILE")) {
            pattern = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";
        }
        return Pattern.compile(pattern).matcher(text).matches();
    }

    /** A server date ("yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd") as dd/MM/yyyy; other text comes back as it is. */
    public static String formatDate(String date) {
        // Patterns are tried in order. Because SimpleDateFormat.parse reads from the start and
        // ignores trailing text, a value with a different time suffix still parses with the second
        // pattern. Only a ParseException is caught.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
            } catch (ParseException e) {
                // next pattern
            }
        }
        return date;
    }

    /** The value of field (key upper-cased) in the first row of the last table look-up, or "". */
    public static String getTableValue(InsuranceActivity activity, String field) {
        // Returns "" when no look-up has filled tableRows yet, or when the key is absent.
        return activity.tableRows.size() > 0 ? activity.tableRows.get(0).json.optString(field.toUpperCase(), "") : "";
    }

    /** Same look-up in the first dashboard row. */
    public final String getHeaderValue(String field) {
        return dashboardRows.size() > 0 ? dashboardRows.get(0).json.optString(field.toUpperCase(), "") : "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_insurance);
        textColor = ThemeUtils.getThemeColor(this, R.attr.content_color);
        hintColor = ThemeUtils.getThemeColor(this, R.attr.content_color_700);
        editTextBackground = ThemeUtils.getThemeResource(this, R.attr.content_color_highlight_background);
        preferences = sharedPrefs = AppUtils.getEncryptedPrefs(this, "mypre");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        // The user code sent in requests is the stored mobileUserId.
        mobileUserId = userCode = preferences.getString("mobileUserId", "");
        dashboardVersion = preferences.getString("app_design_version", "V");
        role = preferences.getString("role", "");
        companyCode = preferences.getString("COMPANYCODE", "");
        TextView descriptionView = findViewById(R.id.link_description);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            descriptionView.setText(extras.getString("link_description", ""));
            moduleName = extras.getString("link_description", "");
            // temp_value is "si=…&ft=…&fm=…": the stage, the flow and the form of the request.
            for (String pair : extras.getString("temp_value", "").split("&")) {
                String[] keyValue = pair.split("=");
                if (keyValue.length > 1 && keyValue[0].equals("si")) {
                    stageId = keyValue[1];
                } else if (keyValue.length > 1 && keyValue[0].equals("ft")) {
                    flowType = keyValue[1];
                } else if (keyValue.length > 1 && keyValue[0].equals("fm")) {
                    formType = keyValue[1];
                }
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new InsuranceClickListener(this, 0));
        findViewById(R.id.img_menu).setOnClickListener(new InsuranceClickListener(this, 1));
        // One view serves as both the header layout and the control layout.
        headerLayout = controlLayout = findViewById(R.id.header_layout);
        formLayout = findViewById(R.id.form_layout);
        savedDataLayout = findViewById(R.id.saved_data_layout);
        buttonLayout = findViewById(R.id.button_layout);
        submitLayout = findViewById(R.id.submit_layout);
        disclaimerLayout = findViewById(R.id.disclaimer_layout);
        disclaimerText = findViewById(R.id.disclaimer_text);
        notesButton = findViewById(R.id.notes_button);
        // Non-cancelable shared progress dialog, kept for the screen's requests.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialog);
        progressDialog.setMessage(getString(R.string.app_ess_url));
        progressDialog.setCancelable(false);
        reloadData();
    }

    /** Loads the dashboard (kind 5), at the start and again after a save or delete. */
    public final void reloadData() {
        // moduleId "1"; the reply goes to handler kind 5.
        post(AppConstants.dashboardPath, request("1"), new InsuranceResponseHandler(this, 5));
    }

    /** The fields every request of this screen carries, with the given moduleId. */
    public final JSONObject request(String moduleId) {
        // put replaces keys, so callers can override requestId afterwards. A JSONException is only
        // logged, so a body may be partly filled.
        JSONObject json = new JSONObject();
        try {
            json.put("moduleId", moduleId);
            json.put("companyId", companyId);
            json.put("employeeId", employeeId);
            json.put("SessionKey", sessionKey);
            json.put("role", role);
            json.put("userCode", userCode);
            json.put("os", "Android");
            json.put("flowType", flowType);
            json.put("stageId", stageId);
            json.put("requestId", referenceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public final void post(String path, JSONObject json, selectedValues.ResponseListener2 listener) {
        // Every form request of this screen is posted through postPinChange with baseUrl plus the
        // path.
        new ApiClient(this).postPinChange(AppConstants.baseUrl + path, json, listener);
    }

    /** Asks for the fields and saved rows of the form at formIndex; the handler calls back until the last one. */
    public final void loadNextForm() {
        JSONObject json = request("3");
        try {
            // formIndex must be below formList.size(), or get throws IndexOutOfBoundsException.
            json.put("formId", formList.get(formIndex).id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.formConfigPath, json, new InsuranceResponseHandler(this, 7));
    }

    /** Every form is rendered: the forms are listed by id for the saved rows, and the formulas and computed fields run. */
    public final void onFormsLoaded() {
        // Rebuilt from empty, so loading again does not duplicate entries.
        formItems.clear();
        for (FormItem form : formList) {
            FormOption option = new FormOption();
            option.code = form.id;
            option.label = form.name;
            formItems.add(option);
        }
        // The two chains are independent: each runs only its first item here, from index 0.
        if (formFormulas.size() > 0) {
            formulaIndex = 0;
            executeFormula();
        }
        if (resultFieldList.size() > 0) {
            resultFieldIndex = 0;
            fetchFieldResult(resultFieldList.get(0));
        }
    }

    public final void loadButtons() {
        // moduleId "4"; the reply goes to handler kind 4.
        post(AppConstants.formConfigPath, request("4"), new InsuranceResponseHandler(this, 4));
    }

    /** Each field as attribute name and value, section by section. */
    public final JSONArray fieldData() {
        JSONArray data = new JSONArray();
        for (int i = 0; i < formSections.size(); i++) {
            ArrayList fields = formSections.get(i).fields;
            for (int j = 0; j < fields.size(); j++) {
                // Split with limit -1 keeps trailing empty parts, so fixed positions hold. Part 0
                // is the attribute id, part 1 the name and part 3 the control type.
                String[] parts = ((FieldItem) fields.get(j)).definition.split("\\¥", -1);
                JSONObject field = new JSONObject();
                try {
                    // Section i is sent under formList.get(i).id, so formSections and formList
                    // must be in the same order.
                    field.put("formId", formList.get(i).id);
                    field.put("attributeId", parts[0]);
                    field.put("attributeName", parts[1]);
                    // a text box's value is what it shows; a list's is the value picked (fieldValues)
                    View control = formControls.get(i).get(j);
                    // Text boxes send their trimmed text; every other control sends its stored
                    // fieldValues entry.
                    field.put("value", parts[3].startsWith("TEXT") && control instanceof EditText
                            ? ((EditText) control).getText().toString().trim() : fieldValues.get(i).get(j));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data.put(field);
            }
        }
        return data;
    }

    /** Value of the field named name (descriptor part 1), or "". */
    public final String getControlValue(String name) {
        // The first field with that name wins, so a name repeated in a later section is never read
        // here.
        for (int i = 0; i < formSections.size(); i++) {
            ArrayList fields = formSections.get(i).fields;
            for (int j = 0; j < fields.size(); j++) {
                if (((FieldItem) fields.get(j)).definition.split("\\¥", -1)[1].equals(name)) {
                    return fieldValues.get(i).get(j);
                }
            }
        }
        return "";
    }

    /** A button's action: its validation rules are fetched first (kind 0), then the save or submit follows. */
    public final void performAction(String action, String groupId) {
        // Any action other than "save" (case-insensitive) is treated as "submit".
        actionType = action.equalsIgnoreCase("save") ? "save" : "submit";
        JSONObject json = request("5");
        try {
            json.put("action", action);
            json.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.formConfigPath, json, new InsuranceResponseHandler(this, 0));
    }

    public final void onDialogConfirmed(String action, String groupId) {
        performAction(action, groupId);
    }

    /** Runs the validation rule at validationIndex over the field values (kind 1). */
    public final void runValidationRule() {
        JSONObject json = request("6");
        try {
            // validationIndex must be within validationRules; the rule runs against every field
            // value at once.
            json.put("formula", validationRules.get(validationIndex).formula);
            json.put("fieldData", fieldData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.flexiFormulaPath, json, new InsuranceResponseHandler(this, 1));
    }

    public final void saveForm() {
        sendForm("7");
    }

    public final void submitForm() {
        sendForm("8");
    }

    private void sendForm(String moduleId) {
        JSONObject json = request(moduleId);
        try {
            // After applyRefValue opens a saved row, requestId holds its ref and replaces the
            // referenceNo that request() put in.
            json.put("requestId", requestId.equals("0") ? referenceNo : requestId);
            json.put("fieldData", fieldData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConstants.formDataPath, json, new InsuranceResponseHandler(this, 2));
    }

    private JSONObject formulaRequest(FormulaDetail formula) {
        JSONObject json = request("6");
        try {
            json.put("attributeName", formula.fieldName);
            json.put("formula", formula.formula);
            JSONArray values = new JSONArray();
            // Each formula parameter is sent with its current value. A name that matches no field
            // is sent as "".
            for (String attribute : formula.params) {
                values.put(new JSONObject().put("attributeName", attribute).put("value", getControlValue(attribute)));
            }
            json.put("fieldData", values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The form formula at formulaIndex; its value lands in the field (type 2), which chains the next. */
    public final void executeFormula() {
        FormulaDetail formula = formFormulas.get(formulaIndex);
        // Type 2 writes the result into formula.fieldName.
        post(AppConstants.flexiFormulaPath, formulaRequest(formula), new InsuranceResponseCallback(this, formula.fieldName, 2));
    }

    public static void applyNextFormula(InsuranceActivity activity) {
        activity.executeFormula();
    }

    /** The header formula at controlFormulaIndex, written into the header controls. */
    public final void executeControlFormula() {
        FormulaDetail formula = headerFormulas.get(controlFormulaIndex);
        // Same request shape as a form formula; type 4 targets the header controls.
        post(AppConstants.flexiFormulaPath, formulaRequest(formula), new InsuranceResponseCallback(this, formula.fieldName, 4));
    }

    /** The server value of a computed field (type 3). */
    public final void fetchFieldResult(String field) {
        JSONObject json = request("9");
        try {
            json.put("attributeName", field);
            json.put("fieldData", fieldData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends all field values so the server can compute the field; type 3 handles the result.
        post(AppConstants.flexiFormulaPath, json, new InsuranceResponseCallback(this, field, 3));
    }

    /** After a table look-up has filled DB fields, the formulas that depend on them run again. */
    public static void processDbFields(InsuranceActivity activity) {
        // Runs again only while DB fields remain and form formulas exist, always starting from the
        // first formula.
        if (activity.dbFieldIndex < activity.dbFieldList.size() && activity.formFormulas.size() > 0) {
            activity.formulaIndex = 0;
            activity.executeFormula();
        }
    }

    /** Opens saved row ref into the form formId (type 0 fills its fields). */
    public static void applyRefValue(InsuranceActivity activity, String ref, String formId) {
        // Set before the request, so a later save or submit targets this saved row.
        activity.requestId = ref;
        JSONObject json = activity.request("10");
        try {
            json.put("requestId", ref);
            json.put("formId", formId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The form id goes where the field name usually goes; type 0 uses it to fill that form.
        activity.post(AppConstants.formDataPath, json, new InsuranceResponseCallback(activity, formId, 0));
    }

    /** Deletes saved row ref of form formId (kind 3). */
    public static void loadVcReference(InsuranceActivity activity, String ref, String formId) {
        // Only the JSON's requestId is set to ref; activity.requestId keeps its value.
        JSONObject json = activity.request("11");
        try {
            json.put("requestId", ref);
            json.put("formId", formId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.post(AppConstants.formDataPath, json, new InsuranceResponseHandler(activity, 3));
    }

    /**
     * A field whose descriptor has part 24 "1" is open only while the field named in part 21 holds
     * the value in part 22; otherwise it is cleared and locked. pattern is the date display pattern.
     */
    public final void parseRelations(String pattern) {
        dateFormat = dateFormatPattern = pattern;
        for (int i = 0; i < formSections.size(); i++) {
            ArrayList fields = formSections.get(i).fields;
            for (int j = 0; j < fields.size(); j++) {
                String[] parts = ((FieldItem) fields.get(j)).definition.split("\\¥", -1);
                // Needs at least 25 parts. The compared value is the stored fieldValues entry of
                // the controlling field, not its shown text. Only EditText controls are opened or
                // locked.
                if (parts.length > 24 && parts[24].equals("1") && formControls.get(i).get(j) instanceof EditText) {
                    boolean open = getControlValue(parts[21]).equals(parts[22]);
                    EditText editText = (EditText) formControls.get(i).get(j);
                    editText.setEnabled(open);
                    if (!open) {
                        editText.setText("");
                        // The stored value is cleared along with the text, so fieldData sends ""
                        // for a locked field.
                        fieldValues.get(i).set(j, "");
                    }
                }
            }
        }
    }

    public final void showAlert(String message) {
        // Alerts use the same non-cancelable Ok dialog as showMessageDialog, while showMessage
        // only shows a toast.
        showMessageDialog(message);
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DismissDialogClickListener(0));
        builder.create().show();
    }

    public final boolean checkPermission(String action) {
        // On API 33 and later, READ_MEDIA_IMAGES is checked; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        String permission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (action.equals("Take Photo")) {
            // A photo needs both the storage permission and CAMERA.
            granted = granted && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    /** Code 311 for a photo or a pick, 602 for saving a file; onPermissionGranted follows a grant. */
    public final void requestPermission(String action) {
        String storage = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (action.equals("Take Photo")) {
            // Both permissions are asked together under code 311.
            requestPermissions(new String[]{storage, Manifest.permission.CAMERA}, 311);
        } else {
            requestPermissions(new String[]{storage}, action.equals("SaveFile") ? 602 : 311);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // One denial stops with a toast. An empty grantResults skips this loop, so the action then
        // goes on.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // 602 resumes the download. 311 reruns the remembered photoOption, which now passes
        // checkPermission.
        if (code == 602) {
            saveFile();
        } else if (code == 311) {
            onPermissionGranted();
        }
    }

    public final void onPermissionGranted() {
        handlePhotoOption(photoOption);
    }

    /** "Take Photo" opens the camera (result 2), "Choose from Library" the file picker (result 1). */
    public final void handlePhotoOption(String option) {
        // Saved before the permission check so onPermissionGranted can repeat the same choice.
        photoOption = option;
        if (!checkPermission(option)) {
            requestPermission(option);
        } else if (option.equals("Take Photo")) {
            // No output URI is given, so the result carries only a small bitmap in "data".
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        } else if (option.equals("Choose from Library")) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
        }
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Result of the DB drop-down chooser.
        if (code == requestCode) {
            // The DB drop-down chooser returns the field's name, the text shown and the value stored.
            for (int i = 0; i < formSections.size(); i++) {
                ArrayList fields = formSections.get(i).fields;
                for (int j = 0; j < fields.size(); j++) {
                    // Every field with the returned name is updated, not just the first.
                    if (((FieldItem) fields.get(j)).definition.split("\\¥", -1)[1].equals(data.getStringExtra("name"))
                            && formControls.get(i).get(j) instanceof EditText) {
                        ((EditText) formControls.get(i).get(j)).setText(data.getStringExtra("displaytext"));
                        fieldValues.get(i).set(j, data.getStringExtra("value"));
                    }
                }
            }
        } else if (code == 2 && data.getExtras() != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            uploadAttachment("IMG_" + System.currentTimeMillis() + ".jpg", "jpg", out.toByteArray());
        } else if (code == 1 && data.getData() != null) {
            Uri uri = data.getData();
            // Fallback name with no dot: lastIndexOf gives -1, so substring(0) makes the file type
            // "attachment".
            String name = "attachment";
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                byte[] content = StreamUtils.readStream(in);
                // fileUploadSize is in KB. For example, 2048 allows up to 2097152 bytes.
                if (fileUploadSize > 0 && content.length > fileUploadSize * 1024) {
                    showMessage("File size exceeds " + fileUploadSize + " KB");
                    return;
                }
                uploadAttachment(name, name.substring(name.lastIndexOf('.') + 1), content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Uploads a picked file; ResponseHandler mode 0 shows it in the upload row. */
    public final void uploadAttachment(String fileName, String fileType, byte[] content) {
        // Each upload gets its own progress dialog. It is passed to ResponseHandler, and the error
        // listener dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this, R.style.ProgressDialog);
        dialog.setMessage(getString(R.string.app_ess_url));
        dialog.setCancelable(false);
        dialog.show();
        // The text part is built from an empty JSON object, so it carries none of request()'s
        // session fields.
        String body = new ApiClient(this).buildRequestBody(new JSONObject());
        FormRequest upload = new FormRequest(this, AppConstants.baseUrl + AppConstants.uploadEndpoint,
                new ResponseHandler(this, dialog, fileName, fileType, 0), error -> {
                    dialog.dismiss();
                    showMessage(String.valueOf(error.getMessage()));
                }, fileName, content, body, 3);
        NumericUtils.getInstance(this, null).add(upload);
    }

    /** Downloads the attachment named selectedText; ResponseDispatcher 13 hands it to saveAttachment. */
    public final void saveFile() {
        // moduleId "12" with the attachment name taken from selectedText.
        JSONObject json = request("12");
        try {
            json.put("companyCode", companyCode);
            json.put("fileName", selectedText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postUserPin(AppConstants.baseUrl + AppConstants.downloadEndpoint, json, new ResponseDispatcher(13, this));
    }

    /** Writes a download into directory under the name from Content-Disposition; a JSON reply is a server message. */
    public final void saveAttachment(File directory, List<HttpHeader> headers, InputStream content) throws IOException {
        String contentType = "";
        // Name used when no Content-Disposition filename arrives.
        String filename = "Testfile.pdf";
        for (HttpHeader header : headers) {
            if (header.name.trim().equalsIgnoreCase("Content-Disposition")) {
                // Splits on ";" and then "=". For example, attachment; filename="report.pdf"
                // yields report.pdf once the quotes are removed. A name containing "=" is cut at
                // that sign.
                for (String segment : header.value.split("\\;")) {
                    String[] details = segment.split("\\=");
                    if (details.length > 1 && details[0].trim().equals("filename")) {
                        filename = details[1].trim().replaceAll("\"", "");
                    }
                }
            } else if (header.name.trim().equalsIgnoreCase("Content-Type")) {
                contentType = header.value;
            }
        }
        // Keeps only the last path segment, so "../x/report.pdf" becomes "report.pdf" inside
        // directory. Empty names, "." and ".." fall back to the default.
        filename = new File(filename).getName();
        if (filename.isEmpty() || filename.equals(".") || filename.equals("..")) {
            filename = "Testfile.pdf";
        }
        // A JSON body is a server message, not a file. After the message or logout, "File not
        // found" is always shown and nothing is written.
        if (contentType.contains("application/json")) {
            try {
                JSONObject response = new JSONObject(new String(StreamUtils.readStream(content)));
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                if (!auth.getString("ResponseCode").equals("200")) {
                    showMessage(auth.getString("ResponseMessage"));
                    if (auth.getString("RedirectScreen").equals("Login")) {
                        new SlidingDrawer().userLogout(this);
                    }
                } else if (response.getJSONObject("RequestDetails").has("ValidationMessage")) {
                    showMessage(response.getJSONObject("RequestDetails").getString("ValidationMessage"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // AppUtils.uniqueFile chooses the output file from the wanted name and the directory.
        File outputFile = AppUtils.uniqueFile(new File(directory, filename), directory, filename);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // The whole download is read into memory before it is written.
            out.write(StreamUtils.readStream(content));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.help_title));
            builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
            builder.setPositiveButton("Ok", new DismissDialogClickListener(0));
            // "Open" hands the saved file to DialogActionListener.
            builder.setNegativeButton("Open", new DialogActionListener(-1, this, outputFile));
            builder.create().show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first. The drawer reopens only for versions "V1"
        // and "V"; any other value just goes back.
        super.onBackPressed();
        Intent intent;
        if (dashboardVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer_New_K.class);
        } else if (dashboardVersion.equals("V")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            return;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
