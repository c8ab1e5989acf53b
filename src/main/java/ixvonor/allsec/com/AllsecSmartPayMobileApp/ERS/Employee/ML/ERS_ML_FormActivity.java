/*
 * Builds an expense claim form from server configuration: header fields above a grid of line rows,
 * where each field is a dropdown (types L and T), a date (type D) or typed text. The screen also
 * runs server-side formulas with field values filled in, saves each grid row as a claim entry,
 * submits the claim, lists and downloads saved files, and collects attachments under 1 MB. Every
 * request except the file download goes through send, which records a handler type under a
 * callback index in responseTypes. The view model's live data at that index then reaches
 * onLiveData, which passes it to FormResponseHandler with that type; index 0 instead carries
 * dropdown lists to onDropdownListLoaded. The configuration lists (headerList, gridFormList, the
 * dropdown lists and savedValueList) are read by position, so they must be filled before
 * createHeaders and createGridForm run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.FieldTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.DispatchingEditorActionListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;
import app.boxes.ObjectBox;
import app.employee.CodePair;
import app.ers.model.ErsDropdownModel;
import app.ers.model.ErsGridFormulaModel;
import app.ers.model.ErsHeaderFormulaModel;
import app.ers.model.ErsMlAttachmentByteArrayModel;
import app.ers.model.ErsMlEditSavedValueModel;
import app.ers.model.ErsMlFileListModel;
import app.ers.model.FormProperties;
import app.network2.ApiClient;
import app.threads.AttachmentAdapter;
import app.threads.CallbackRunnable;
import common.AppConstants;
import common.BaseActivity;
import http.HttpHeader;
import streams.StreamUtils;

/**
 * The multi-line (ML) expense form: header fields over a grid of line rows, each described by its
 * attribute property ("|"-separated: 0 data type, 1 short name, 2 and 3 dropdown codes and names,
 * 5 default value, 6 formula, 9 attribute id, 10 entry message, 15 control type). The form
 * configuration, formula results, saves, the submit and the file list come back through
 * FormViewModel's live data and are handled by FormResponseHandler. Each grid row is saved as one
 * entry of the claim; after the last row the saved claim opens.
 */
public class ERS_ML_FormActivity extends BaseActivity {

    /**
     * Paths appended to AppConstants.baseUrl: send uses the first six, and downloadFile uses
     * FILE_DOWNLOAD_PATH with its own ApiClient call.
     */
    static final String CONFIG_PATH = "ErsMlFormConfig";
    static final String FORMULA_PATH = "ErsMlFormula";
    static final String SAVE_PATH = "ErsMlSaveEntry";
    static final String SUBMIT_PATH = "ErsMlSubmit";
    static final String FILE_LIST_PATH = "ErsMlFileList";
    static final String FILE_DOWNLOAD_PATH = "ErsMlFileDownload";
    static final String DROPDOWN_PATH = "ErsMlDropdownList";
    /**
     * One request code serves both the gallery picker and the document picker, so onActivityResult
     * handles their results the same way.
     */
    static final int PICK_FILE = 1;
    /**
     * Used both to parse a date field's text when its picker opens and to format the picked date,
     * so a field keeps the same text format both ways.
     */
    static final String DATE_PATTERN = "dd/MM/yyyy";

    public Context context;
    public FormViewModel viewModel;
    /**
     * Not cancelable, so the user waits for the configuration, formula and save replies;
     * createHeaders and createGridForm dismiss it.
     */
    public ProgressDialog pDialog;
    public ListPopupWindow popupWindow;
    public LinearLayout header_details_ll, group_ll;
    public TextView titleText;
    public ListView attachmentList;
    public AttachmentAdapter attachmentAdapter;
    public final ArrayList<ErsMlAttachmentByteArrayModel> attachments = new ArrayList<>();
    /**
     * The temporary file the camera writes into; onCameraActivityResult reads it back once the
     * picture is taken.
     */
    public File photoFile;

    public String app_design_version, employeeId, companyId, sessionKey, mobileUserId;
    /**
     * A claimId of "0" means the claim is not saved yet, and submit refuses it; entryId goes out
     * in every requestBody, but getFormData replaces it per row.
     */
    public String claimId = "0", entryId = "0", expenseId = "", menuTitle = "";
    /**
     * A field is enabled only when its flag equals "1"; any other value shows the field read-only.
     */
    public String N_EXPENSE_MASTER_ID = "", S_EXPENSE_HEADER = "", headerEditable = "1", fieldsEditable = "1";
    /** The short name of the field whose formula was sent last; its result goes into that field. */
    public String temp_shortName = "";

    /**
     * saveGridPosition is the row getFormData saves next; no_of_grids is recounted from group_ll
     * after each build, add, remove and save.
     */
    public int saveGridPosition, no_of_grids;
    /**
     * Each index points at the formula of its list that is being sent now; each execute method
     * reads its model at that index.
     */
    public int header_formula_index, header_onload_formula_index, formula_grid_index, formula_gridDev_index;
    /**
     * Position in dorpdown_db_values_al of the list being fetched; onDropdownListLoaded uses it to
     * know which short name a reply belongs to, so the lists are requested one at a time.
     */
    public int dropdown_db_index;

    public JSONArray saved_data = new JSONArray();
    /**
     * Field definitions. Header position i also indexes headerdowpdown_al, headerCodes and the
     * i-th child of header_details_ll; grid column c indexes each row's list in allEds and
     * formdowpdown_al.
     */
    public final ArrayList<FormProperties> headerList = new ArrayList<>();
    public final ArrayList<FormProperties> gridFormList = new ArrayList<>();
    public final ArrayList<ErsHeaderFormulaModel> header_formula_al = new ArrayList<>();
    public final ArrayList<ErsHeaderFormulaModel> header_onload_formula_al = new ArrayList<>();
    public final ArrayList<ErsGridFormulaModel> grid_form_formula_al = new ArrayList<>();
    public final ArrayList<ErsGridFormulaModel> grid_form_dev_formula_al = new ArrayList<>();
    public final ArrayList<String> header_dropdownvalue_al = new ArrayList<>();
    public final ArrayList<String> duplicate_shortcodes_al = new ArrayList<>();
    /**
     * The entry id saved for each grid row; a row past its end is saved with "0" as a new entry.
     */
    public final ArrayList<String> entryId_al = new ArrayList<>();
    /**
     * Its size sets how many rows createGridForm builds; onAddChildGridClick appends one list of
     * empty strings per added row.
     */
    public final ArrayList<ArrayList<String>> dropdownvalue_al = new ArrayList<>();
    public final ArrayList<ArrayList<CodePair>> headerdowpdown_al = new ArrayList<>();
    /**
     * Dropdown choices by grid row, then column; header choices are kept by position in
     * headerdowpdown_al.
     */
    public final ArrayList<ArrayList<ArrayList<CodePair>>> formdowpdown_al = new ArrayList<>();
    public final ArrayList<ErsDropdownModel> dorpdown_db_values_al = new ArrayList<>();
    /**
     * Saved values by grid row; createHeaders takes the header values from row 0.
     */
    public final ArrayList<ArrayList<ErsMlEditSavedValueModel>> savedValueList = new ArrayList<>();
    public final ArrayList<ErsMlFileListModel> fileList_al = new ArrayList<>();
    /** One list of input views per grid row, in gridFormList order. */
    public final ArrayList<ArrayList<View>> allEds = new ArrayList<>();
    /** The header selections of dropdown fields, by header position: the chosen code. */
    public final ArrayList<ObjectBox> headerCodes = new ArrayList<>();
    /** The FormResponseHandler type waiting for each FormResponseCallback index. */
    public final int[] responseTypes = new int[9];

    /**
     * Registered as field initializers because the Activity Result API needs launchers registered
     * before the activity starts; each dispatcher gets its own index so the results stay apart.
     */
    public final ActivityResultLauncher<String> galleryPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultDispatcher(this, 0));
    public final ActivityResultLauncher<String> filePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultDispatcher(this, 1));
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), new ActivityResultDispatcher(this, 2));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_ers_ml_form);
        context = this;
        // The session values come from the encrypted preferences and are sent in every
        // requestBody.
        android.content.SharedPreferences prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        employeeId = prefs.getString("employeeId", "");
        companyId = prefs.getString("companyId", "");
        sessionKey = prefs.getString("sessionKey", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // onFifthActionClick compares this with "V1"; the default "V" selects the other home
        // screen.
        app_design_version = prefs.getString("app_design_version", "V");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            expenseId = extras.getString("expenseId", "");
            entryId = extras.getString("entryID", "0");
            // Reads "claimId", falls back to "claiM_NO", and uses "0" (unsaved) when neither extra
            // is present.
            claimId = extras.getString("claimId", extras.getString("claiM_NO", "0"));
            headerEditable = extras.getString("headereditable", "1");
            fieldsEditable = extras.getString("fieldseditable", "1");
            N_EXPENSE_MASTER_ID = extras.getString("expenseMasterId", "");
            S_EXPENSE_HEADER = extras.getString("s_EXPENSE_HEADER", "");
            menuTitle = extras.getString("menutitle", "");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ERSClickDispatcher(this, 4));
        titleText = findViewById(R.id.titleText);
        titleText.setText(menuTitle);
        header_details_ll = findViewById(R.id.header_details_ll);
        group_ll = findViewById(R.id.group_ll);
        ImageView headerToggle = findViewById(R.id.headerToggle);
        headerToggle.setOnClickListener(new ImageClickListener(headerToggle, this, 0));
        ImageView gridToggle = findViewById(R.id.gridToggle);
        gridToggle.setOnClickListener(new ImageClickListener(gridToggle, this, 1));
        ImageView addRow = findViewById(R.id.addRow);
        addRow.setOnClickListener(new LayoutIconClickListener(group_ll, addRow, this, 1));
        ((Button) findViewById(R.id.saveButton)).setOnClickListener(new ERSClickDispatcher(this, 0));
        ((Button) findViewById(R.id.submitButton)).setOnClickListener(new ERSClickDispatcher(this, 1));
        findViewById(R.id.attachButton).setOnClickListener(new ERSClickDispatcher(this, 2));
        findViewById(R.id.savedFilesButton).setOnClickListener(new ERSClickDispatcher(this, 3));
        attachmentList = findViewById(R.id.attachmentList);
        attachmentAdapter = new AttachmentAdapter(this, attachments);
        attachmentList.setAdapter(attachmentAdapter);
        popupWindow = new ListPopupWindow(this);

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // ViewModelProvider returns the same FormViewModel after a configuration change, so the
        // activity reference, dialog and session values are set again on every onCreate.
        viewModel = new ViewModelProvider(this).get(FormViewModel.class);
        viewModel.formActivity = this;
        viewModel.progressDialog = pDialog;
        viewModel.employeeId = employeeId;
        viewModel.companyId = companyId;
        viewModel.sessionKey = sessionKey;
        viewModel.mobileUserId = mobileUserId;
        viewModel.expenseId = expenseId;
        viewModel.claimId = claimId;
        viewModel.ersEntryId = entryId;

        // Indices 0 to 8 match the nine slots of responseTypes and the callbackIndex values that
        // send takes.
        observe(0, viewModel.requestDetailsLiveData);
        observe(1, viewModel.pdfLiveData);
        observe(2, viewModel.entryLiveData);
        observe(3, viewModel.loadingState);
        observe(4, viewModel.fileLiveData);
        observe(5, viewModel.attachmentLiveData);
        observe(6, viewModel.claimStatusLiveData);
        observe(7, viewModel.formDataLiveData);
        observe(8, viewModel.submitLiveData);

        // The configuration request goes out on callback 3 with handler type 8, and the dialog is
        // shown first.
        JSONObject body = requestBody();
        pDialog.show();
        send(CONFIG_PATH, body, 3, 8);
    }

    /**
     * The view model exposes each live data lazily; getValue creates it, and the observer follows
     * this activity's lifecycle.
     */
    private void observe(final int index, kotlin.Lazy liveData) {
        ((MutableLiveData<Object>) liveData.getValue()).observe(this, value -> onLiveData(index, value));
    }

    /** Index 0 carries a dropdown list; every other index goes to the handler its request set. */
    private void onLiveData(int index, Object value) {
        // executeDropdownDB sends on callback 0, so that index bypasses responseTypes and goes
        // straight to the dropdown handler.
        if (index == 0) {
            onDropdownListLoaded((JSONObject) value);
            return;
        }
        // The type is read when the value arrives. Callback 3 serves both the configuration (type
        // 8) and the file list (type 3), so the type in force is the one from whichever send ran
        // last.
        new FormResponseHandler(this, responseTypes[index]).invoke(value);
    }

    public final JSONObject requestBody() {
        // A fresh object on each call, so callers can add their own keys without affecting other
        // requests.
        JSONObject body = new JSONObject();
        try {
            body.put("EmployeeId", employeeId);
            body.put("CompanyId", companyId);
            body.put("UserCode", mobileUserId);
            body.put("SessionKey", sessionKey);
            body.put("ExpenseId", expenseId);
            body.put("ExpenseMasterId", N_EXPENSE_MASTER_ID);
            body.put("ClaimId", claimId);
            body.put("EntryId", entryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** Posts body to the path; the reply reaches FormResponseHandler as type handlerType. */
    public final void send(String path, JSONObject body, int callbackIndex, int handlerType) {
        // Recorded before posting so the type is in place when the reply reaches onLiveData.
        responseTypes[callbackIndex] = handlerType;
        new ApiClient(this).postPinChange(AppConstants.baseUrl + path, body,
                new FormResponseCallback(viewModel, this, callbackIndex));
    }

    public final String getApp_design_version() {
        return app_design_version;
    }

    public final ListPopupWindow getPopupWindow() {
        return popupWindow;
    }

    /* ---------------- building the form ---------------- */

    static String[] parts(FormProperties property) {
        // The limit of -1 keeps trailing empty parts, so "T|CITY||" splits into four parts instead
        // of two. Indexes such as 5, 6, 9 and 10 are read even when those parts are empty.
        return property.attributeProperty.split("\\|", -1);
    }

    public final void createHeaders() {
        // Clearing headerCodes keeps its positions in line with the header rows rebuilt below.
        pDialog.dismiss();
        header_details_ll.removeAllViews();
        headerCodes.clear();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < headerList.size(); i++) {
            String[] name = parts(headerList.get(i));
            View row = inflater.inflate(R.layout.ers_ml_header_row, header_details_ll, false);
            TextInputLayout layout = row.findViewById(R.id.text_header_one);
            TextInputEditText field = row.findViewById(R.id.text_header_two);
            layout.setHint(headerList.get(i).description);
            // The default value at part 5 is replaced by a saved value with the same short name
            // from row 0; if there are several, the last match wins.
            String value = name[5];
            for (ErsMlEditSavedValueModel saved : savedValueList.isEmpty() ? new ArrayList<ErsMlEditSavedValueModel>() : savedValueList.get(0)) {
                if (saved.shortName.equals(name[1])) {
                    value = saved.savedValue;
                }
            }
            // Mutable holders passed to the touch listener: the selection dialog writes the chosen
            // code into code, and headerValue later reads it through headerCodes.
            ObjectBox options = new ObjectBox();
            options.value = headerdowpdown_al.get(i);
            ObjectBox code = new ObjectBox();
            code.value = value;
            headerCodes.add(code);
            // Dropdown fields are not focusable, so no keyboard opens; they show the name that
            // displayName maps from the stored code.
            if (name[0].equals("L") || name[0].equals("T")) {
                field.setFocusable(false);
                field.setText(displayName(headerdowpdown_al.get(i), value));
                field.setOnTouchListener(new FieldTouchListener(this, options, field, code, i, 5));
            } else if (name[0].equals("D")) {
                field.setFocusable(false);
                field.setText(value);
                field.setOnTouchListener(new EditTextTouchListener(field, this, 1));
            } else {
                field.setText(value);
                field.setOnEditorActionListener(new DispatchingEditorActionListener(8, this));
            }
            // The short name in the plain tag is how headerValue finds this field again.
            field.setTag(name[1]);
            field.setEnabled(headerEditable.equals("1"));
            header_details_ll.addView(row);
        }
        // Onload formulas start from index 0 and the dialog is shown again, because it was
        // dismissed at the top of this method.
        if (!header_onload_formula_al.isEmpty()) {
            header_onload_formula_index = 0;
            pDialog.show();
            executeOnLoadFormula();
        }
    }

    public final void createGridForm() {
        // allEds is cleared so that, once rebuilt, its rows line up with the children of group_ll.
        pDialog.dismiss();
        group_ll.removeAllViews();
        allEds.clear();
        for (int row = 0; row < dropdownvalue_al.size(); row++) {
            addGridRow(row);
        }
        no_of_grids = group_ll.getChildCount();
    }

    /** Adds grid row number row, filled from the saved entry at that position when there is one. */
    final void addGridRow(int row) {
        View rowView = getLayoutInflater().inflate(R.layout.ers_ml_grid_row, group_ll, false);
        LinearLayout fields = rowView.findViewById(R.id.gridFields);
        ImageView toggle = rowView.findViewById(R.id.gridRowToggle);
        // Each row's toggle hides only that row's fields.
        toggle.setOnClickListener(new LayoutIconClickListener(fields, toggle, this, 0));
        ImageView remove = rowView.findViewById(R.id.gridRowRemove);
        // The remove icon's tag holds the row view, so the dialog can find the row's current
        // position when tapped even after earlier rows are removed.
        remove.setOnClickListener(new ListClickListener(this, allEds, attachmentAdapter, 1));
        remove.setTag(rowView);
        ArrayList<View> inputs = new ArrayList<>();
        for (int col = 0; col < gridFormList.size(); col++) {
            String[] name = parts(gridFormList.get(col));
            TextInputLayout layout = new TextInputLayout(this);
            layout.setHint(gridFormList.get(col).description);
            TextInputEditText field = new TextInputEditText(layout.getContext());
            String value = name[5];
            // Only rows with a saved entry get saved values; later rows keep the defaults from
            // part 5.
            if (row < savedValueList.size()) {
                for (ErsMlEditSavedValueModel saved : savedValueList.get(row)) {
                    if (saved.shortName.equals(name[1])) {
                        value = saved.savedValue;
                    }
                }
            }
            layout.addView(field);
            if (name[0].equals("L") || name[0].equals("T")) {
                // A row uses its own choices, or row 0's when formdowpdown_al has fewer rows; for
                // a dropdown column, formdowpdown_al must hold at least one row.
                ArrayList<CodePair> choices = row < formdowpdown_al.size() ? formdowpdown_al.get(row).get(col) : formdowpdown_al.get(0).get(col);
                // Ref holders let the dialog callbacks replace the chosen code that the next
                // dialog preselects.
                kotlin.jvm.internal.Ref.ObjectRef options = new kotlin.jvm.internal.Ref.ObjectRef();
                options.element = choices;
                kotlin.jvm.internal.Ref.ObjectRef code = new kotlin.jvm.internal.Ref.ObjectRef();
                code.element = value;
                field.setFocusable(false);
                field.setText(displayName(choices, value));
                // The keyed tag holds the code and is what fieldValue sends. For the pair ("10",
                // "Travel"), the text shows "Travel" while the server gets "10".
                field.setTag(R.id.selectedCode, value);
                field.setOnTouchListener(new FieldPairTouchListener(col, 0, this, field, layout, options, code));
            } else if (name[0].equals("D")) {
                field.setFocusable(false);
                field.setText(value);
                field.setOnTouchListener(new EditTextTouchListener(field, this, 0));
            } else {
                field.setText(value);
                field.setOnEditorActionListener(new DispatchingEditorActionListener(8, this));
            }
            // The plain tag holds the short name; it is a separate slot from the keyed
            // selectedCode tag, so both are kept.
            field.setTag(name[1]);
            field.setEnabled(fieldsEditable.equals("1"));
            fields.addView(layout);
            inputs.add(field);
        }
        // Inputs are added in gridFormList order, so allEds.get(row).get(col) belongs to column
        // col.
        allEds.add(inputs);
        group_ll.addView(rowView);
    }

    /**
     * Returns the code itself when no pair matches, for example an empty default or a list that
     * has not loaded.
     */
    static String displayName(ArrayList<CodePair> choices, String code) {
        for (CodePair pair : choices) {
            if (pair.key.equals(code)) {
                return pair.value;
            }
        }
        return code;
    }

    /** The value a field holds for the server: a dropdown's code, otherwise its text. */
    final String fieldValue(View field) {
        // Only grid dropdowns carry the keyed tag; header fields and dates fall through to their
        // trimmed text, such as a date in dd/MM/yyyy.
        Object code = field.getTag(R.id.selectedCode);
        if (code != null) {
            return code.toString();
        }
        return ((TextView) field).getText().toString().trim();
    }

    /** The header value under a short name, or "" when no header has it. */
    final String headerValue(String shortName) {
        // Returns the first header row whose tag matches; relies on row i matching headerList i
        // and headerCodes i, as createHeaders builds them.
        for (int i = 0; i < header_details_ll.getChildCount(); i++) {
            TextInputEditText field = header_details_ll.getChildAt(i).findViewById(R.id.text_header_two);
            if (shortName.equals(field.getTag())) {
                Object code = headerCodes.get(i).value;
                String[] name = parts(headerList.get(i));
                // A header dropdown gives its chosen code; a null code falls back to the shown
                // text.
                if ((name[0].equals("L") || name[0].equals("T")) && code != null) {
                    return code.toString();
                }
                return field.getText().toString().trim();
            }
        }
        return "";
    }

    /** Replaces every [SHORT_NAME] of the formula with the header value, or the grid row's. */
    final String substitute(String formula, int gridRow) {
        // Header values are replaced first, so a short name present in both header and grid takes
        // the header value. A gridRow of -1 (used by the header formulas) skips the grid.
        String result = formula;
        for (FormProperties property : headerList) {
            String shortName = parts(property)[1];
            result = result.replace("[" + shortName + "]", quote(property, headerValue(shortName)));
        }
        if (gridRow >= 0 && gridRow < allEds.size()) {
            for (int col = 0; col < gridFormList.size(); col++) {
                String shortName = parts(gridFormList.get(col))[1];
                // Example: a formula "[AMT]*[QTY]" with numeric grid values "150" and "" becomes
                // "150*0".
                result = result.replace("[" + shortName + "]", quote(gridFormList.get(col), fieldValue(allEds.get(gridRow).get(col))));
            }
        }
        return result;
    }

    static String quote(FormProperties property, String value) {
        String type = parts(property)[0];
        if (type.equals("N") || type.equals("I") || type.equals("B")) {
            return value.equals("") ? "0" : value;
        }
        return "'" + value.replace("'", "''") + "'";
    }

    final void sendFormula(String shortName, String formula, int gridRow, int callbackIndex, int handlerType) {
        // Set before sending so the reply can be matched to the field whose formula this is.
        temp_shortName = shortName;
        JSONObject body = requestBody();
        try {
            body.put("ShortName", shortName);
            body.put("Formula", substitute(formula, gridRow));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(FORMULA_PATH, body, callbackIndex, handlerType);
    }

    public final void executeHeaderFormula() {
        ErsHeaderFormulaModel model = header_formula_al.get(header_formula_index);
        // Header formulas substitute header values only and use callback 6 with handler type 0.
        sendFormula(model.shortName, model.formula, -1, 6, 0);
    }

    public final void executeOnLoadFormula() {
        ErsHeaderFormulaModel model = header_onload_formula_al.get(header_onload_formula_index);
        // Onload formulas use callback 4 with handler type 9, separate from the header formulas
        // that run on save.
        sendFormula(model.shortName, model.formula, -1, 4, 9);
    }

    public final void executeGridFormFormula() {
        ErsGridFormulaModel model = grid_form_formula_al.get(formula_grid_index);
        // The model's position picks the grid row whose values are substituted; callback 7,
        // handler type 1.
        sendFormula(model.shortName, model.formula, model.position, 7, 1);
    }

    public final void executeGridDevFormFormula() {
        ErsGridFormulaModel model = grid_form_dev_formula_al.get(formula_gridDev_index);
        // Callback 8 with handler type 7, so these replies stay apart from the other grid
        // formulas.
        sendFormula(model.shortName, model.formula, model.position, 8, 7);
    }

    /** Asks for the list of the dropdown at dropdown_db_index; the lists arrive one after another. */
    public final void executeDropdownDB() {
        ErsDropdownModel model = dorpdown_db_values_al.get(dropdown_db_index);
        JSONObject body = requestBody();
        try {
            body.put("ShortName", model.shortName);
            body.put("AttributeId", model.attributeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callback 0 sends the reply to onDropdownListLoaded rather than through responseTypes.
        send(DROPDOWN_PATH, body, 0, 0);
    }

    /** Stores a dropdown's code/name list for every header and grid field of that short name. */
    final void onDropdownListLoaded(JSONObject details) {
        // Read before dropdown_db_index advances, so this reply is tied to the request at the
        // current index.
        String shortName = dorpdown_db_values_al.get(dropdown_db_index).shortName;
        ArrayList<CodePair> list = new ArrayList<>();
        try {
            // Expects a "Table" array of valueField/textField objects; a missing table still
            // stores an empty list, and a JSONException keeps the pairs read so far.
            JSONArray table = details.optJSONArray("Table");
            for (int i = 0; table != null && i < table.length(); i++) {
                JSONObject item = table.getJSONObject(i);
                list.add(new CodePair(item.optString("valueField"), item.optString("textField")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same list object is stored for every header position and every grid row column with
        // that short name.
        for (int i = 0; i < headerList.size(); i++) {
            if (parts(headerList.get(i))[1].equals(shortName)) {
                headerdowpdown_al.set(i, list);
            }
        }
        for (int col = 0; col < gridFormList.size(); col++) {
            if (parts(gridFormList.get(col))[1].equals(shortName)) {
                // Only rows that exist now get the list; rows added later copy row 0's list in
                // onAddChildGridClick.
                for (ArrayList<ArrayList<CodePair>> row : formdowpdown_al) {
                    row.set(col, list);
                }
            }
        }
        // After the last list arrives, the header and grid are built with every list in place.
        dropdown_db_index++;
        if (dropdown_db_index < dorpdown_db_values_al.size()) {
            executeDropdownDB();
        } else {
            createHeaders();
            createGridForm();
        }
    }

    /* ---------------- saving and submitting ---------------- */

    /** Saves the grid row at saveGridPosition with the header values as one claim entry. */
    public final void getFormData() {
        // The row is chosen by saveGridPosition; its entry id comes from entryId_al, and "0"
        // creates a new entry.
        int row = saveGridPosition;
        JSONObject body = requestBody();
        try {
            body.put("EntryId", row < entryId_al.size() ? entryId_al.get(row) : "0");
            body.put("ExpenseHeader", S_EXPENSE_HEADER);
            JSONArray attributes = new JSONArray();
            // The header attributes are repeated in the save of every grid row.
            for (FormProperties property : headerList) {
                String[] name = parts(property);
                attributes.put(new JSONObject().put("S_SHORT_NAME", name[1]).put("N_ATTRIBUTE_ID", name[9])
                        .put("S_VALUE", headerValue(name[1])));
            }
            for (int col = 0; col < gridFormList.size(); col++) {
                String[] name = parts(gridFormList.get(col));
                attributes.put(new JSONObject().put("S_SHORT_NAME", name[1]).put("N_ATTRIBUTE_ID", name[9])
                        .put("S_VALUE", fieldValue(allEds.get(row).get(col))));
            }
            body.put("Attributes", attributes);
            JSONArray files = new JSONArray();
            // Attachments go only with row 0, so one save sends them once; NO_WRAP keeps the
            // Base64 on a single line.
            if (row == 0) {
                for (ErsMlAttachmentByteArrayModel file : attachments) {
                    files.put(new JSONObject().put("FileName", file.name)
                            .put("File", android.util.Base64.encodeToString(file.byteArray, android.util.Base64.NO_WRAP)));
                }
            }
            body.put("Files", files);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pDialog.show();
        // Callback 2, handler type 2.
        send(SAVE_PATH, body, 2, 2);
    }

    /**
     * Runs the header formulas, then the grid formulas, then saves (FormResponseHandler chains
     * them). Without grid formulas that chain would stop before saving, so the form then saves
     * at once.
     */
    final void save() {
        // An empty grid cannot be saved.
        if (group_ll.getChildCount() == 0) {
            Toast.makeText(this, "Please add a row", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every save starts again from row 0 with a fresh row count.
        saveGridPosition = 0;
        no_of_grids = group_ll.getChildCount();
        // Cleared so grid formulas queued by an earlier save do not remain.
        grid_form_formula_al.clear();
        grid_form_dev_formula_al.clear();
        // Header formulas run only when both header and grid formulas exist. With two header
        // formulas but no grid column of type V or with part 6 or 10 set, the form goes straight
        // to getFormData.
        if (!header_formula_al.isEmpty() && gridHasFormulas()) {
            header_formula_index = 0;
            pDialog.show();
            executeHeaderFormula();
        } else {
            getFormData();
        }
    }

    /** Whether FormResponseHandler would queue any grid formula: the rules of its header step. */
    final boolean gridHasFormulas() {
        for (FormProperties property : gridFormList) {
            String[] name = parts(property);
            // A column counts when its type is V, or its entry message (part 10) or formula (part
            // 6) is not empty.
            if (name[0].equals("V") || !name[10].isEmpty() || !name[6].isEmpty()) {
                return true;
            }
        }
        return false;
    }

    final void submit() {
        // A claim id of "0" means nothing has been saved, so there is nothing to submit.
        if (claimId.equals("0")) {
            Toast.makeText(this, "Please save the claim first", Toast.LENGTH_SHORT).show();
            return;
        }
        // No progress dialog: neither the submit's reply (handler 6) nor its error (callback 1) closes one.
        send(SUBMIT_PATH, requestBody(), 1, 6);
    }

    final void loadSavedFiles() {
        // Cleared first so the reply's files do not add to a previous list.
        fileList_al.clear();
        send(FILE_LIST_PATH, requestBody(), 3, 3);
    }

    /** Lists the claim's saved files; picking one downloads it. */
    public final void fileListPopup(ListPopupWindow popup, ArrayList<ErsMlFileListModel> files) {
        // Names are kept in file order, so a picked position maps straight back to its file.
        ArrayList<String> names = new ArrayList<>();
        for (ErsMlFileListModel file : files) {
            names.add(file.filename);
        }
        popup.setAdapter(new android.widget.ArrayAdapter<>(this, R.layout.text_view_model, names));
        popup.setAnchorView(findViewById(R.id.savedFilesButton));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            downloadFile(files.get(position));
        });
        popup.show();
    }

    final void downloadFile(final ErsMlFileListModel file) {
        JSONObject body = requestBody();
        try {
            body.put("FilePath", file.filepath);
            body.put("FileName", file.filename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses ApiClient.download instead of send. The stream response's headers are copied into
        // Volley Header objects and wrapped in an HttpResponse for handler type 4.
        new ApiClient(this).download(AppConstants.baseUrl + FILE_DOWNLOAD_PATH, body, new selectedValues.NetworkCallback() {
            @Override
            public void onResponse(com.android.volley.toolbox.StreamResponse response) {
                ArrayList<Header> headers = new ArrayList<>();
                for (HttpHeader header : response.headers) {
                    headers.add(new Header(header.name, header.value));
                }
                new FormResponseHandler(ERS_ML_FormActivity.this, 4)
                        .invoke(new HttpResponse(response.statusCode, headers, response.contentLength, response.content));
            }

            @Override
            public void onError(String message, String title) {
                // A failed download only shows its message.
                Toast.makeText(ERS_ML_FormActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Writes a downloaded file to the Download folder and offers to open it. */
    public final void save_Attachment(List<Header> headers, InputStream content, int contentLength, String fileName, HttpResponse response) {
        // The public Download folder, created when it is missing; if it cannot be created, nothing
        // is written.
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!folder.exists() && !folder.mkdirs()) {
            Toast.makeText(this, "Attachment could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        // The target file comes from AppUtils.uniqueFile, given the folder and the name.
        File file = AppUtils.uniqueFile(new File(folder, fileName), folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The whole content is read into memory and then written; try-with-resources closes
            // the file on both paths.
            out.write(StreamUtils.readBytes(content));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Attachment could not be saved", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Attachment is saved to " + folder.getAbsolutePath() + "/");
        builder.setPositiveButton("Ok", new FileDialogClickListener(this, file, 2));
        builder.setNegativeButton("Open", new FileDialogClickListener(this, file, 0));
        builder.create().show();
    }

    public static void openDownloadedFile(ERS_ML_FormActivity activity, File file) {
        // The authority must match a FileProvider declared for the app; the read grant lets the
        // viewing app open the content URI.
        Uri uri = FileProvider.getUriForFile(activity, "com.allsec.AlsSmartPay.provider", file);
        String type = activity.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // Without an app that can show the file, only a toast appears.
            Toast.makeText(activity, "No application to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /* ---------------- attachments ---------------- */

    public static void selectImage(CharSequence[] items, ERS_ML_FormActivity activity, DialogInterface dialog, int which) {
        // Matched on the item text, so the labels must equal those in onSecondActionClick;
        // "Cancel" matches none and only closes the dialog.
        String item = items[which].toString();
        dialog.dismiss();
        if (item.equals("Take Photo")) {
            try {
                // The photo goes to a temporary file in the app's external Pictures folder, and
                // the camera gets a FileProvider URI for it.
                activity.photoFile = File.createTempFile("ers_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                activity.cameraLauncher.launch(FileProvider.getUriForFile(activity, "com.allsec.AlsSmartPay.provider", activity.photoFile));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (item.equals("Choose from Library")) {
            // From Android 13 the picker opens directly. Below that, READ_EXTERNAL_STORAGE is
            // requested first and the launcher's result decides.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                onGalleryResult(activity, true);
            } else {
                activity.galleryPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (item.equals("Choose Document")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                onFilePickerResult(activity, true);
            } else {
                activity.filePermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    public static void onCameraActivityResult(ERS_ML_FormActivity activity, boolean success) {
        // Only a successful capture with a known file is added, as image/jpeg.
        if (success && activity.photoFile != null) {
            activity.addAttachment(Uri.fromFile(activity.photoFile), activity.photoFile.getName(), "image/jpeg");
        }
    }

    public static void onGalleryResult(ERS_ML_FormActivity activity, boolean granted) {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, PICK_FILE);
        }
    }

    public static void onFilePickerResult(ERS_ML_FormActivity activity, boolean granted) {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            activity.startActivityForResult(intent, PICK_FILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they come from the pickers, succeeded, and carry a URI.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The last path segment is a fallback name; the provider's display name replaces it
            // when that column exists.
            String name = uri.getLastPathSegment();
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column >= 0) {
                        name = cursor.getString(column);
                    }
                }
            }
            addAttachment(uri, name, getContentResolver().getType(uri));
        }
    }

    final void addAttachment(Uri uri, String name, String type) {
        // The whole stream is read before the size check.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] bytes = StreamUtils.readBytes(in);
            // Whole kilobytes are compared: 1,048,575 bytes gives 1023 and is accepted, while
            // 1,048,576 gives 1024 and is rejected.
            if (bytes.length / 1024 >= 1024) {
                Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                return;
            }
            attachments.add(new ErsMlAttachmentByteArrayModel(name, type, uri, bytes));
            attachmentAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Removes the picked attachment whose remove icon was tapped (its tag holds the position). */
    public static void onListItemSelected(ERS_ML_FormActivity activity, ArrayList items, AttachmentAdapter adapter, View view) {
        // The tag is unboxed to an int, so remove drops the item at that index rather than
        // searching for an equal object.
        int position = (Integer) view.getTag();
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Asks before removing a grid row; its view is the icon's tag. */
    public static void onListItemAltSelected(ERS_ML_FormActivity activity, ArrayList items, AttachmentAdapter adapter, View view) {
        View rowView = (View) view.getTag();
        // The row's position is looked up when the icon is tapped, because earlier removals shift
        // it.
        int position = activity.group_ll.indexOfChild(rowView);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to remove this row?");
        builder.setPositiveButton("Yes", new ReconDialogClickListener(activity, rowView, position));
        builder.setNegativeButton("No", new DialogClickDispatcher(7));
        builder.create().show();
    }

    public static void onGridFormDialogClick(ERS_ML_FormActivity activity, View rowView, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The view and the row's entries in allEds, entryId_al and savedValueList are removed at
        // the same index so later rows stay aligned; the bounds checks cover lists shorter than
        // the grid.
        activity.group_ll.removeView(rowView);
        if (position >= 0 && position < activity.allEds.size()) {
            activity.allEds.remove(position);
        }
        if (position >= 0 && position < activity.entryId_al.size()) {
            activity.entryId_al.remove(position);
        }
        if (position >= 0 && position < activity.savedValueList.size()) {
            activity.savedValueList.remove(position);
        }
        activity.no_of_grids = activity.group_ll.getChildCount();
    }

    /* ---------------- clicks ---------------- */

    /** Save. */
    public static void handleOnClick(ERS_ML_FormActivity activity, View view) {
        // Save.
        activity.save();
    }

    /** Submit. */
    public static void onFirstActionClick(ERS_ML_FormActivity activity, View view) {
        // Submitting is confirmed first; only Yes calls submit.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to Submit ?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            activity.submit();
        });
        builder.setNegativeButton("No", new DialogClickDispatcher(0));
        builder.create().show();
    }

    /** Attach: camera, gallery or a document. */
    public static void onSecondActionClick(ERS_ML_FormActivity activity, View view) {
        // These labels are the texts selectImage matches.
        CharSequence[] items = {"Take Photo", "Choose from Library", "Choose Document", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Attachment!");
        builder.setItems(items, new DialogClickListener(22, items, activity));
        builder.show();
    }

    /** The claim's saved files. */
    public static void onThirdActionClick(ERS_ML_FormActivity activity, View view) {
        activity.loadSavedFiles();
    }

    /** Back: asks before leaving for the claims dashboard. */
    public static void onFourthActionClick(ERS_ML_FormActivity activity, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to go back ?");
        builder.setPositiveButton("Yes", new DashboardNavigationListener(activity, "Dashboard"));
        builder.setNegativeButton("No", new DialogClickDispatcher(1));
        builder.create().show();
    }

    /** Home. */
    public static void onFifthActionClick(ERS_ML_FormActivity activity, View view) {
        // The V1 design opens Menu_Container_Activity; any other value opens SlidingDrawer.
        Intent intent = new Intent(activity, activity.app_design_version.equals("V1") ? Menu_Container_Activity.class : SlidingDrawer.class);
        activity.startActivity(intent);
    }

    /** Shows or hides the header fields. */
    public static void onImageClick(ImageView icon, ERS_ML_FormActivity activity, View view) {
        toggle(activity.header_details_ll, icon);
    }

    /** Shows or hides the grid rows. */
    public static void onSecondImageClick(ImageView icon, ERS_ML_FormActivity activity, View view) {
        toggle(activity.group_ll, icon);
    }

    /** Shows or hides one grid row's fields. */
    public static void onGridFormIconClick(LinearLayout layout, ImageView icon, ERS_ML_FormActivity activity, View view) {
        toggle(layout, icon);
    }

    /** Adds an empty grid row. */
    public static void onAddChildGridClick(LinearLayout layout, ImageView icon, ERS_ML_FormActivity activity, View view) {
        // Without grid columns there is nothing to show in a row.
        if (activity.gridFormList.isEmpty()) {
            return;
        }
        // The new row starts with empty values; each column reuses row 0's choice list, or an
        // empty list when none is loaded.
        ArrayList<String> values = new ArrayList<>();
        ArrayList<ArrayList<CodePair>> choices = new ArrayList<>();
        for (int i = 0; i < activity.gridFormList.size(); i++) {
            values.add("");
            choices.add(activity.formdowpdown_al.isEmpty() ? new ArrayList<CodePair>() : activity.formdowpdown_al.get(0).get(i));
        }
        activity.dropdownvalue_al.add(values);
        activity.formdowpdown_al.add(choices);
        // The new row's index is the current child count, so its inputs join the end of allEds.
        activity.addGridRow(activity.group_ll.getChildCount());
        activity.no_of_grids = activity.group_ll.getChildCount();
    }

    static void toggle(View layout, ImageView icon) {
        // A visible layout is hidden with its icon turned to 180 degrees; a hidden one is shown
        // and the icon goes back to 0.
        boolean shown = layout.getVisibility() == View.VISIBLE;
        layout.setVisibility(shown ? View.GONE : View.VISIBLE);
        icon.setRotation(shown ? 180f : 0f);
    }

    /* ---------------- fields ---------------- */

    /** A header dropdown: primary holds its code/name list, extra the chosen code. */
    public static boolean onInputFieldTouch(ERS_ML_FormActivity activity, ObjectBox primary, TextInputEditText field, ObjectBox extra, int position, View view, MotionEvent event) {
        // The dialog opens on ACTION_UP only. Returning false lets the touch continue its default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ArrayList<CodePair> choices = (ArrayList<CodePair>) primary.value;
            String[] names = new String[choices.size()];
            int checked = -1;
            for (int i = 0; i < choices.size(); i++) {
                names[i] = choices.get(i).value;
                // The entry whose code matches the current code is preselected; -1 means none is
                // checked.
                if (choices.get(i).key.equals(extra.value)) {
                    checked = i;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select");
            builder.setSingleChoiceItems(names, checked, new ManualCorrectionDialogClickListener(field, extra, primary, activity, position));
            builder.create().show();
        }
        return false;
    }

    public static void onHeaderChoiceSelected(TextInputEditText field, ObjectBox selected, ObjectBox choices, ERS_ML_FormActivity activity, int index, DialogInterface dialog, int which) {
        // which indexes the same list that built the names, so it maps straight to the pair.
        CodePair pair = ((ArrayList<CodePair>) choices.value).get(which);
        selected.value = pair.key;
        field.setText(pair.value);
        dialog.dismiss();
    }

    /** A grid dropdown: options holds the code/name list, code the chosen code. */
    public static boolean onFieldPairStartTouch(kotlin.jvm.internal.Ref.ObjectRef options, ERS_ML_FormActivity activity, TextInputEditText field, kotlin.jvm.internal.Ref.ObjectRef code, TextInputLayout layout, int index, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ArrayList<CodePair> choices = (ArrayList<CodePair>) options.element;
            String[] names = new String[choices.size()];
            int checked = -1;
            for (int i = 0; i < choices.size(); i++) {
                names[i] = choices.get(i).value;
                if (choices.get(i).key.equals(code.element)) {
                    checked = i;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog takes its title from the field's hint.
            builder.setTitle(layout.getHint());
            builder.setSingleChoiceItems(names, checked, new FieldsDialogClickListener(index, 0, activity, field, layout, options, code));
            builder.setNegativeButton("Cancel", new FieldsDialogClickListener(index, 1, activity, field, layout, options, code));
            builder.create().show();
        }
        return false;
    }

    /** Same as onFieldPairStartTouch, for a grid dropdown reached from its text. */
    public static boolean onGridTextTouch(kotlin.jvm.internal.Ref.ObjectRef options, ERS_ML_FormActivity activity, TextInputEditText field, kotlin.jvm.internal.Ref.ObjectRef code, TextInputLayout layout, int index, View view, MotionEvent event) {
        return onFieldPairStartTouch(options, activity, field, code, layout, index, view, event);
    }

    public static void onDialogConfirm(TextInputEditText field, kotlin.jvm.internal.Ref.ObjectRef options, kotlin.jvm.internal.Ref.ObjectRef code, TextInputLayout layout, ERS_ML_FormActivity activity, int index, DialogInterface dialog, int which) {
        // Both the ref and the keyed tag are set: fieldValue reads the tag, while the ref decides
        // the preselection the next time the dialog opens.
        CodePair pair = ((ArrayList<CodePair>) options.element).get(which);
        code.element = pair.key;
        field.setTag(R.id.selectedCode, pair.key);
        field.setText(pair.value);
        dialog.dismiss();
    }

    public static void onFieldsDialogCancel(TextInputEditText field, kotlin.jvm.internal.Ref.ObjectRef options, kotlin.jvm.internal.Ref.ObjectRef code, TextInputLayout layout, ERS_ML_FormActivity activity, int index, DialogInterface dialog, int which) {
        // Cancel keeps the earlier choice.
        dialog.dismiss();
    }

    /** A header date field. */
    public static boolean onInputTouch(TextInputEditText field, ERS_ML_FormActivity activity, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Mode 1 marks a header date and mode 0 a grid date for DateSetDispatcher.
            activity.showDatePicker(field, 1);
        }
        return false;
    }

    /** A grid date field. */
    public static boolean onInputGridTouch(TextInputEditText field, ERS_ML_FormActivity activity, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.showDatePicker(field, 0);
        }
        return false;
    }

    final void showDatePicker(TextInputEditText field, int mode) {
        Calendar calendar = Calendar.getInstance();
        try {
            // An empty or unreadable field leaves the calendar on today.
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(field.getText().toString()));
        } catch (java.text.ParseException | NullPointerException e) {
            // An empty or unreadable date opens on today.
        }
        // Calendar months are zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged.
        new DatePickerDialog(this, new DateSetDispatcher(this, field, mode),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The month from the picker is zero-based, so month 0 is printed as 01.
        calendar.set(year, month, day);
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.getTime());
    }

    public static void onDateSet(ERS_ML_FormActivity activity, TextInputEditText field, DatePicker view, int year, int month, int day) {
        field.setText(formatDate(year, month, day));
    }

    public static void onChildGridDateSet(ERS_ML_FormActivity activity, TextInputEditText field, DatePicker view, int year, int month, int day) {
        field.setText(formatDate(year, month, day));
    }

    /** Done leaves the field; the formulas run when the form is saved. */
    public static boolean onEditorAction(ERS_ML_FormActivity activity, TextView view, int actionId, KeyEvent event) {
        // Done only clears focus; returning false lets the keyboard's default action still run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus();
        }
        return false;
    }

    /* ---------------- dialogs ---------------- */

    public static void onScreenDialogClick(ERS_ML_FormActivity activity, String screenName, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the "Dashboard" target closes this screen; any other name just dismisses the
        // dialog.
        if (screenName.equals("Dashboard")) {
            activity.finish();
        }
    }

    public static void onFileDialogDefaultClick(ERS_ML_FormActivity activity, File file, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onFileDialogOtherClick(ERS_ML_FormActivity activity, File file, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opening the file is handed to a CallbackRunnable with this activity and the file.
        new CallbackRunnable(9, activity, file).run();
    }

    public static void onSavePostFileConfirm(ERS_ML_FormActivity activity, File file, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the saved file through openDownloadedFile once the dialog is closed.
        openDownloadedFile(activity, file);
    }

    /**
     * These handlers only close their dialog and change no form state.
     */
    public static void onFirstDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSecondDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onThirdDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onFourthDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onFifthDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSixthDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSeventhDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onEighthDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onGridFormDialogDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onDeleteFileConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
