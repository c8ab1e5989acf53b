package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ExpandableHeightListView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attachment2.AttachmentAdapter;
import app.attachment2.AttachmentAdapter2;
import com.android.volley.RequestQueue;
import common.AppConstants;
import common.BaseActivity;
import app.employee.CodePair;
import volley.BaseRequest;
import app.model6.FormulaItem;
import app.model6.UriRecord;
import app.network2.ApiClient;
import app.network2.ErrorResponseHandler;
import app.network2.JsonResponseHandler;
import app.network2.UnauthenticatedRequest;
import pdf.PermissionDialog;
import app.adapters3.DropDownAdapter;
import app.reimbursement.model.AttachmentRequirement;
import app.reimbursement.model.DropdownListModel;
import app.reimbursement.model.FormField;
import app.reimbursement.model.TextRecord;
import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;

public class ERSDynamicFormActivity extends BaseActivity implements View.OnClickListener
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Body attribute rows. Each attributeProperty is split on the pipe character and read by
     * position: 0 data type code, 1 short name, 4 default text, 5 maximum length, 6 a value that
     * makes the field read-only when non-empty, 7 mandatory flag Y, 9 attribute id, 10 validation
     * message, 11 label, 15 control kind, 16 revalidation flag, 17 autocomplete flag.
     */
    public ArrayList<FormField> formRows;
    /**
     * Header attribute rows in the same pipe format; they are drawn into secondaryContainer and
     * their values live in headerInputViews and headerSelectedValues rather than in the body
     * lists.
     */
    public ArrayList<FormField> headerFormRows;
    /**
     * Holder created in onCreate inside form_container; buildFormFields empties it and adds one
     * vertical LinearLayout per body row.
     */
    public LinearLayout rowContainer;
    /**
     * Input views for the body rows in row order; each body branch of buildFormFields appends one
     * entry, so index i here is read together with formRows.get(i) and selectedValues.get(i).
     */
    public ArrayList inputViews;
    /**
     * Header counterpart of inputViews, filled from headerFormRows; FILEUPLOAD header rows and
     * header rows of unknown kind add nothing here, so it can be shorter than headerFormRows.
     */
    public ArrayList headerInputViews;
    /**
     * Theme colours and the background resource are read once in onCreate and applied to every
     * generated text input and dropdown field.
     */
    public int textColor;
    public int hintColor;
    public int backgroundRes;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Claim header text box; validateAndSubmit refuses to save while it is empty and sends its
     * current text as expenseHeader.
     */
    public TextInputEditText claimHeaderInput;
    public Button saveButton;
    public Button submitButton;
    public TextView titleView;
    public String fromScreen;
    public LinearLayout addAttachmentLayout;
    /**
     * attachmentListView shows pickedFiles through attachmentAdapter, fileListView shows
     * savedFiles through fileAdapter; both are expanded to their full height in onCreate.
     */
    public ExpandableHeightListView attachmentListView;
    public ExpandableHeightListView fileListView;
    public AttachmentAdapter attachmentAdapter;
    public AttachmentAdapter2 fileAdapter;
    /**
     * Attachments chosen in this session, as UriRecord entries; the save payload sends code as the
     * file name and type as the base64 content, and the duplicate check compares new names against
     * code.
     */
    public ArrayList pickedFiles;
    /**
     * Attachments listed through fileAdapter; they count toward the mandatory-attachment check and
     * the duplicate-name check but are not placed in ERSFileList when saving.
     */
    public ArrayList savedFiles;
    public ArrayList reimbursementItems;
    public ArrayList hiddenItems;
    /**
     * Working lists rebuilt by collectFormulas on each call: formulaValues holds name and prepared
     * value pairs, formulaCandidates the formulas found in the rows, and formulaList the
     * candidates that survive the empty-field filter.
     */
    public ArrayList formulaValues;
    public ArrayList formulaList;
    public ArrayList formulaCandidates;
    /**
     * Shared watcher created in onCreate and attached to every date textbox whose column 16 is 1,
     * so picking a date triggers revalidation.
     */
    public ValidationTextWatcher textWatcher;
    public LinearLayout formContainer;
    public Toolbar toolbar;
    /**
     * AttachmentRequirement entries gathered from FILEUPLOAD rows, body rows first and header rows
     * after; only the first entry drives the upload label, the mandatory icon and the attachment
     * checks.
     */
    public ArrayList fileUploadFields;
    /**
     * Encrypted preferences and their editor; the editor writes the google_places_search_distance
     * flag, reset in onCreate and set by updateDistanceSearchFlag.
     */
    public SharedPreferences prefs;
    public TextView fileUploadLabel;
    public SharedPreferences.Editor prefsEditor;
    public AppCompatImageView fileUploadIcon;
    /**
     * Session values read from preferences in onCreate and sent with every request this class
     * builds; an absent key leaves an empty string.
     */
    public String sessionKey;
    /**
     * ValidationRule entries; while any of them has status 1, validateAndSubmit shows validation
     * messages and does not save.
     */
    public ArrayList validationRules;
    public String companyId;
    public String employeeId;
    /**
     * pendingFileName and pendingFileData are read when the storage permission result arrives with
     * code 602 and are then handed to save_Pdf_files.
     */
    public String pendingFileName;
    public String mobileUserId;
    public String pendingFileData;
    /**
     * Key appended to the distance request and handed to each DropDownAdapter for address
     * suggestions; it is read from the preference key gogole_places_api_key exactly as spelled.
     */
    public String placesApiKey;
    /**
     * Container from the layout that receives one wrapper layout per header row.
     */
    public LinearLayout secondaryContainer;
    public String designVersion;
    /**
     * DropdownListModel entries for DROPDOWNLIST:DB header rows, queued by buildFormFields;
     * fetchDropdownList requests the entry at dropdownIndex.
     */
    public ArrayList dropdownParams;
    public String userCode;
    public String expenseId;
    /**
     * Temporary JPEG the camera writes into; it is set before the capture intent starts and read
     * back when request code 0 returns.
     */
    public File cameraImageFile;
    public String entryId;
    /**
     * Value of the extra headereditable; 1 makes claimHeaderInput editable. onCreate calls equals
     * on it, so the launching intent must carry this extra.
     */
    public String headerEditable;

    /**
     * Per-row option tables and selected codes, indexed by row. buildFormFields reads
     * headerDbOptions and listValues for body rows and dbOptions and headerListValues for header
     * rows, and updateDistanceSearchFlag reads dbOptions by header index; these lists start empty
     * and need an entry for each index before get or set is called with it, or the call throws and
     * the surrounding catch skips that row.
     */
    public final ArrayList<CodePair[]> headerDbOptions = new ArrayList<>();
    public final ArrayList<CodePair[]> dbOptions = new ArrayList<>();
    public final ArrayList<String[]> listValues = new ArrayList<>();
    public final ArrayList<String[]> headerListValues = new ArrayList<>();
    /**
     * selectedValues holds the code chosen for each body dropdown and headerSelectedValues the
     * code for each header dropdown; the save payload and the formulas use these codes, not the
     * displayed text.
     */
    public final ArrayList<String> selectedValues = new ArrayList<>();
    public final ArrayList<String> headerSelectedValues = new ArrayList<>();

    /**
     * Defaults used when the launching intent omits the matching extras; claimId 0 is sent to the
     * server as it stands.
     */
    public String claimId = "0";
    public String expenseMasterId = "";
    public String menuTitle = "";
    public String claimHeader = "";
    public String attachmentAction = "";

    /**
     * Set by the first collectFormulas call that reaches the send step; after that,
     * collectFormulas still rebuilds its lists but sends nothing, and that method never resets the
     * flag.
     */
    public boolean formulaSent = false;
    /**
     * Bracketed names of fields that count as empty; the same list object is cleared and refilled
     * on each collectFormulas call.
     */
    public final ArrayList bracketedNamesList = new ArrayList<>();
    /**
     * Position in dropdownParams for the next fetchDropdownList call; buildFormFields resets it to
     * 0 before the first fetch.
     */
    public int dropdownIndex = 0;

    /**
     * Permission launchers must be registered before the activity reaches STARTED, which field
     * initialisation satisfies. Each passes a distinct id to PermissionResultCallback: 0 for the
     * media-images request, 1 for the camera and 2 for the SaveFile path.
     */
    public final ActivityResultLauncher mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 0));

    public final ActivityResultLauncher cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 1));

    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 2));

    /**
     * Creates an empty file in the app-specific Pictures directory to receive a camera photo. The
     * name starts with JPEG_ and a yyyyMMdd_HHmmss timestamp formatted in the default locale, and
     * createTempFile adds a unique part, so two captures in the same second still get different
     * files. When external storage is unavailable getExternalFilesDir returns null and
     * createTempFile falls back to the default temporary directory.
     */
    public static File createNewImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    // Runs the "js" distance formulas against the values of the address autocomplete fields
    public static void executeDistanceFormulas(ERSDynamicFormActivity activity) {
        // Collects a mapping from bracketed short name to current text for body rows that are type
        // C textboxes with autocomplete flag 1; buildFormFields stores an AutoCompleteTextView in
        // inputViews for those rows, which is why the cast below holds.
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < activity.formRows.size(); i++) {
            // Split drops trailing empty strings, so a row whose last columns are empty has fewer
            // than 18 parts and columns[17] throws; this first loop has no catch, so the exception
            // leaves the method.
            String[] columns = ((FormField) activity.formRows.get(i)).attributeProperty.split("\\|");
            String str = columns[1];
            String str2 = columns[0];
            String str3 = columns[15];
            String autoComplete = columns[17];
            if (str3.equals("TEXTBOX") && str2.equals("C") && autoComplete.equals("1")) {
                EditText editText = (AutoCompleteTextView) activity.inputViews.get(i);
                Editable text = editText.getText();
                if (text != null) {
                    list.add(new FormulaItem("[" + str + "]", text.toString()));
                }
            }
        }

        // Second pass: each body row whose formula starts with js can trigger one distance
        // request.
        for (int i2 = 0; i2 < activity.formRows.size(); i2++) {
            String str20 = ((FormField) activity.formRows.get(i2)).formula;

            if (str20.startsWith("js")) {
                // Every occurrence of js is removed, then the rest is split on commas into origin
                // field, destination field and response key; for example js[FROM],[TO],KM gives
                // [FROM], [TO] and KM, and the first two are looked up in the list built above.
                String[] split2 = str20.replace("js", "").split(",");
                try {
                    String str28 = split2[0];
                    String str29 = split2[1];
                    String str30 = split2[2];
                    String fieldResult = "";
                    // Linear search that does not stop at a match, so when two entries share a
                    // name the later one wins.
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        if (str28.equals(((FormulaItem) list.get(i4)).name)) {
                            fieldResult = ((FormulaItem) list.get(i4)).value;
                        }
                    }

                    String fieldResult1 = "";
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        if (str29.equals(((FormulaItem) list.get(i4)).name)) {
                            fieldResult1 = ((FormulaItem) list.get(i4)).value;
                        }
                    }

                    // A request goes out only when both addresses are non-empty, so a formula
                    // naming a field that is not an autocomplete textbox, or one that is still
                    // blank, sends nothing.
                    if (!fieldResult.equals("") && !fieldResult1.equals("")) {
                        activity.fetchDistance(fieldResult, fieldResult1, str30);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Compares the leading bytes of a file (as "XX-XX-..." hex) with the signature of its extension
    public static boolean hasValidSignature(final String fileData, final String extension) {
        // The extension must be upper case with a leading dot, as callers build it with a dot plus
        // mime.toUpperCase(); anything outside this list returns false before the switch is
        // reached.
        final List<String> fileExtensions = Arrays.asList(".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX");
        if (!fileExtensions.contains(extension))
            return false;
        // fileData is in ByteArrayToString form, two hex digits and a dash per byte, so n bytes
        // take 3n-1 characters: 4 bytes give 11, 6 give 17 and 8 give 23. Data shorter than the
        // compared length makes substring throw StringIndexOutOfBoundsException. DOC and XLS share
        // one prefix and DOCX and XLSX share another, so this check cannot tell the members of
        // each pair apart.
        switch (extension) {
            case ".PDF":
                return fileData.substring(0, 11).equals("25-50-44-46");
            case ".PNG":
                return fileData.substring(0, 17).equals("89-50-4E-47-0D-0A");
            case ".GIF":
                return fileData.substring(0, 17).equals("47-49-46-38-39-61");
            case ".JPG":
                return fileData.substring(0, 5).equals("FF-D8");
            case ".JPEG":
                return fileData.substring(0, 5).equals("FF-D8");
            case ".DOC":
                return fileData.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
            case ".DOCX":
                return fileData.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
            case ".XLS":
                return fileData.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
            case ".XLSX":
                return fileData.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
        }
        return false;
    }

    /**
     * Opens the system document picker for openable files. setType with a wildcard plus
     * EXTRA_MIME_TYPES lets the picker accept several types at once, ALLOW_MULTIPLE lets the
     * result come back as ClipData, and request code 1 routes the result to the picker branch of
     * onActivityResult.
     */
    public final void galleryIntent() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        String[] mimeTypes = {"image/jpeg", "image/jpg", "image/png",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword",
                "application/pdf", "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list to request and returns shouldShowRequestPermissionRationale, which is false on the
     * first request and after the user chose not to be asked again.
     */
    public final boolean checkAndQueuePermission(String paramString, ArrayList paramArrayList) {
        if (ContextCompat.checkSelfPermission(this, paramString) != PackageManager.PERMISSION_GRANTED) {
            paramArrayList.add(paramString);
            return shouldShowRequestPermissionRationale(paramString);
        }
        return true;
    }

    /**
     * Handles a TextRecord from request code 235 by scanning the body rows. A row matches when its
     * short name equals secondaryText, its attribute id equals primaryText, its kind is
     * DROPDOWNLIST:DB and its view is an EditText; every matching row gets thirdText as its stored
     * code and fourthText as its shown text.
     */
    public final void applyHeaderDropdownResult(TextRecord result) {
        for (int k = 0; k < formRows.size(); k++) {
            String[] c1_headers = ((FormField) formRows.get(k)).attributeProperty.split("\\|");
            String attribute_name_headers = c1_headers[1];
            String list_status_headers = c1_headers[15];
            String er_attri_idheaders = c1_headers[9];
            String propertyValue_autocompleteheaders = c1_headers[16];
            String propertys_form = result.fourthText, out_headers = result.thirdText, attr_id_headers = result.primaryText;
            if (attribute_name_headers.equals(result.secondaryText) && attr_id_headers.equals(er_attri_idheaders) && list_status_headers.equals("DROPDOWNLIST:DB") && inputViews.get(k) instanceof EditText) {
                TextView tv_headers = (EditText) inputViews.get(k);
                selectedValues.set(k, out_headers);
                tv_headers.setText(propertys_form);
                // Column 16 set to 1 marks fields whose change re-runs formula evaluation in
                // validate mode.
                if (propertyValue_autocompleteheaders.equals("1")) {
                    collectFormulas("validate");
                }
            }
        }
    }

    /**
     * Header counterpart for request code 236: the same matching rules applied to headerFormRows,
     * writing into headerInputViews and headerSelectedValues.
     */
    public final void applyRowDropdownResult(TextRecord data) {
        for (int k = 0; k < headerFormRows.size(); k++) {
            String[] c1_headers = ((FormField) headerFormRows.get(k)).attributeProperty.split("\\|");
            String attribute_name_headers = c1_headers[1];
            String list_status_headers = c1_headers[15];
            String er_attri_idheaders = c1_headers[9];
            String propertyValue_autocompleteheaders = c1_headers[16];
            String propertys_form = data.fourthText, out_headers = data.thirdText, attr_id_headers = data.primaryText;

            if (attribute_name_headers.equals(data.secondaryText) && attr_id_headers.equals(er_attri_idheaders) && list_status_headers.equals("DROPDOWNLIST:DB") && headerInputViews.get(k) instanceof EditText) {
                TextView tv_headers = (EditText) headerInputViews.get(k);
                headerSelectedValues.set(k, out_headers);
                tv_headers.setText(propertys_form);
                if (propertyValue_autocompleteheaders.equals("1")) {
                    collectFormulas("validate");
                }
            }
        }
    }

    /**
     * Queries the maps Distance Matrix web service for the metric distance between two addresses.
     * Uri.encode percent-escapes each address so spaces and commas stay inside their own query
     * parameter; the reply reaches ERSDynamicFormResponseListener in mode 1 together with
     * responseKey.
     */
    public final void fetchDistance(String pickupAddress, String dropLocationAddress, String responseKey) {
        String origins = "&origins=".concat(Uri.encode(pickupAddress));
        String destinations = "&destinations=".concat(Uri.encode(dropLocationAddress));
        String key = "&key=" + placesApiKey;
        String url = "https://maps.googleapis.com/maps/api/distancematrix/json?units=metric" + origins + destinations + key;

        getString(R.string.please_wait);
        ApiClient networkRequest = new ApiClient(this);
        ERSDynamicFormResponseListener responseListener = new ERSDynamicFormResponseListener(this, responseKey, 1);

        (networkRequest.progressDialog = new ProgressDialog(this, R.style.CustomProgressDialog)).setCancelable(false);
        // The queue comes from NumericUtils.getRequestQueue with the client's requestQueue field;
        // the request is added to it only after the network check below.
        RequestQueue requestApplication =
                NumericUtils.getRequestQueue(this, networkRequest.requestQueue);
        // When no network is available nothing is sent and no dialog appears, so the caller
        // receives neither a response nor an error.
        if (networkRequest.isNetworkAvailable()) {
            // The dialog was made non-cancelable above, so the user waits until the request
            // handlers finish; its spinner is tinted with the theme accent colour.
            networkRequest.progressDialog.show();
            ProgressBar spinner = (ProgressBar) networkRequest.progressDialog.findViewById(android.R.id.progress);
            int i = ThemeUtils.getColor(this, R.attr.colorAccent);
            spinner.getIndeterminateDrawable().setColorFilter(i,
                    PorterDuff.Mode.SRC_IN);

            networkRequest.lastRequestTime = System.currentTimeMillis();
            // The URL carries only the two addresses and the key, no session values; success goes
            // through JsonResponseHandler and failure through ErrorResponseHandler to the same
            // listener.
            BaseRequest jSONObjectRequest = new UnauthenticatedRequest(url,
                    new JsonResponseHandler(
                            networkRequest, url, responseListener,
                            0),
                    new ErrorResponseHandler(networkRequest, responseListener, 1));
            // Volley DefaultRetryPolicy takes timeout, retry count and backoff multiplier: 500000
            // ms per attempt with 3 retries and multiplier 0 keeps each timeout at 500 s, so one
            // request can run up to 4 × 500 s = 2000 s before failing.
            jSONObjectRequest.retryPolicy = new com.android.volley.DefaultRetryPolicy(500000, 3, 0);
            requestApplication.add(jSONObjectRequest);
        }
    }

    /**
     * Requests the option list for the header dropdown at dropdownIndex, sending Request DDL_LIST
     * with its attribute id and short code; the listener is created in mode 0 with the short code.
     * dropdownIndex must lie inside dropdownParams or get throws.
     */
    public final void fetchDropdownList() {
        getResources().getString(R.string.please_wait);
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject json = new JSONObject();
        String attribute_id = ((DropdownListModel) dropdownParams.get(dropdownIndex)).attributeId;
        String attribute_short_name = ((DropdownListModel) dropdownParams.get(dropdownIndex)).shortCode;

        try {
            json.accumulate("moduleId", "23");
            json.accumulate("empId", employeeId);
            json.accumulate("companyId", companyId);
            json.accumulate("Request", "DDL_LIST");
            json.accumulate("ReimbAttibuteId", attribute_id);
            json.accumulate("ReimbAttibuteShortCode", attribute_short_name);
            json.accumulate("claimId", claimId);
            json.accumulate("userCode", userCode);
            json.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient networkRequest = new ApiClient(this);
        networkRequest.sendRequest(url, json, new ERSDynamicFormResponseListener(this, attribute_short_name, 0));
    }

    /**
     * Sets the google_places_search_distance preference when a header DROPDOWNLIST row's stored
     * value is one of its listed validation values. For each such row it finds the option in
     * dbOptions whose key equals selectedValue, splits validationValues on the pipe and looks for
     * that key; for example selectedValue 2 with validationValues 1|2 sets the flag, while 3 does
     * not. flagged limits the method to a single write.
     */
    public final void updateDistanceSearchFlag() {
        boolean flagged = false;
        for (int k = 0; k < this.headerFormRows.size(); k++) {
            String[] columns = ((FormField) this.headerFormRows.get(k)).attributeProperty.split("\\|");
            try {
                boolean found = false;
                String er_attribute_name = columns[11];
                String er_attribute_type = columns[0];
                String isMandatoryAttachment = columns[7];
                String listStatus = columns[15];
                String er_editable = columns[4];
                String er_maximum_length = columns[5];
                String er_minimum_lengt = columns[6];
                String attribute_short_name = columns[1];
                String dropDownValue = columns[16];
                String attributeId = columns[9];
                String AutoCompleteTextId = columns[17];

                String validationFlag = ((FormField) this.headerFormRows.get(k)).validationValues;
                if (listStatus.equals("DROPDOWNLIST")) {
                    String str87 = ((FormField) this.headerFormRows.get(k)).selectedValue;
                    // Once found is true, the inner break leaves the pipe scan and the check below
                    // leaves the option loop, so later options are not examined.
                    for (int i8 = 0; i8 < ((CodePair[]) this.dbOptions.get(k)).length; i8++) {
                        CodePair code_pair5 = ((CodePair[]) this.dbOptions.get(k))[i8];
                        if (str87.equals(code_pair5.key)) {
                            String[] columns5 = validationFlag.split("\\|");
                            for (int i9 = 0; i9 < columns5.length; i9++) {
                                if (code_pair5.key.equals(columns5[i9])) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                }

                if (!flagged && found) {
                    prefsEditor.putBoolean("google_places_search_distance", true);
                    prefsEditor.apply();
                    flagged = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Each row is a pipe-separated attribute definition; builds one input per row
    public final void buildFormFields(ArrayList array) {
        // Only rowContainer's children are removed here; inputViews, dropdownParams and
        // fileUploadFields are appended to by this method and are not cleared by it.
        rowContainer.removeAllViews();

        // Math.round of a float size gives the size itself, so there is one wrapper layout per
        // body row and layouts[j] belongs to array.get(j).
        int length = Math.round((float) array.size());

        LinearLayout[] layouts = new LinearLayout[length];

        for (int i = 0; i < length; i++) {
            Context context = getApplicationContext();
            layouts[i] = new LinearLayout(context);
            layouts[i].setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParams.leftMargin = 10;
            linearLayoutParams.rightMargin = 10;
            // Width -1 is MATCH_PARENT again; the 10 side margins are pixels, not dp.
            linearLayoutParams.width = -1;
            layouts[i].setLayoutParams(linearLayoutParams);
            rowContainer.addView(layouts[i]);
        }

        // Header DROPDOWNLIST:DB rows are queued before any view is built, so the option fetch
        // started at the end of this method knows all of them.
        int headerRowsSize = headerFormRows.size();
        for (int i = 0; i < headerRowsSize; i++) {
            String rowData = ((FormField) headerFormRows.get(i)).attributeProperty;
            String[] columns = rowData.split("\\|");
            String attributeName = columns[1];
            String attributeId = columns[9];
            String validation_rule = columns[15];

            if (validation_rule.equals("DROPDOWNLIST:DB")) {
                dropdownParams.add(new DropdownListModel(attributeId, attributeName));
            }
        }

        for (int j = 0; j < array.size(); j++) {
            String propertyList = ((FormField) array.get(j)).attributeProperty;

            // split takes a regular expression, hence the escaped pipe. Trailing empty columns are
            // dropped, so a row ending in several empty fields yields fewer than 18 parts,
            // columns[17] throws, and the catch below skips the row without adding any view to
            // inputViews.
            String[] columns = propertyList.split("\\|");
            try {
                String er_attribute_name = columns[11];
                String er_attribute_type = columns[0];
                String isMandatoryAttachment = columns[7];
                String listStatus = columns[15];
                String er_editable = columns[4];
                String er_maximum_length = columns[5];
                String er_minimum_lengt = columns[6];
                String attribute_short_name = columns[1];
                String dropDownValue = columns[16];
                String attributeId = columns[9];
                String AutoCompleteTextId = columns[17];

                // Length limit for the input filters: an empty or 0 column 5 means 500 characters,
                // otherwise the column value, so 40 gives a 40-character filter. A non-numeric
                // value makes parseInt throw and the row is skipped.
                String propertyValueTemp = "";
                if (!er_maximum_length.equals("") && !er_maximum_length.equals("0")) {
                    propertyValueTemp = er_maximum_length;
                } else propertyValueTemp = "500";

                // formula, formulaValue and validationValues come from the row object itself, not
                // from the pipe string.
                String formula = ((FormField) array.get(j)).formula;
                String formulaResultValue = ((FormField) array.get(j)).formulaValue;
                String deviationTemp = ((FormField) array.get(j)).validationValues;
                // HIDDEN rows show a read-only text with a transparent background; the column 4
                // text set first is replaced by the row's stored value further down.
                if (listStatus.equals("HIDDEN")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout label_layout = new LinearLayout(this);
                    label_layout.setOrientation(LinearLayout.VERTICAL);
                    View view = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView label_txt = (TextView) view.findViewById(R.id.fieldLabelText);
                    ImageView image_view = (ImageView) view.findViewById(R.id.mandatoryIcon);
                    label_txt.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        image_view.setVisibility(View.VISIBLE);
                    } else image_view.setVisibility(View.GONE);

                    EditText editText = new EditText(this);
                    editText.setId(View.generateViewId());

                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setTextSize(15);
                    editText.setHintTextColor(this.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(this.textColor);
                    editText.setBackground(getDrawable(this.backgroundRes));
                    editText.setPadding(15, 25, 15, 25);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                    // TYPE_NULL together with setFocusable(false) keeps the keyboard from opening,
                    // so the value changes only from code.
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    editText.setFocusable(false);
                    editText.setText(er_editable);
                    editText.setPadding(15, 25, 15, 25);
                    inputViews.add(editText);
                    // params is the same object already given to setLayoutParams, so margins set
                    // afterwards still take effect at the next layout pass.
                    params.setMargins(20, 40, 20, 0);
                    editText.setText(((FormField) array.get(j)).getValue());
                    layouts[j].addView(view);
                    layouts[j].addView(editText);
                    // Type V hides the whole wrapper, label included, while the view stays in
                    // inputViews, so its value is still read and sent.
                    if (er_attribute_type.equals("V")) {
                        layouts[j].setVisibility(View.GONE);
                    }

                } else if (listStatus.equals("TEXTBOX")) {

                    // TEXTBOX rows prepare both a plain EditText and an AutoCompleteTextView with
                    // the same styling; only one of them ends up on screen and in inputViews.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll = new LinearLayout(this);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    View view = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv = (TextView) view.findViewById(R.id.fieldLabelText);
                    ImageView iv = (ImageView) view.findViewById(R.id.mandatoryIcon);
                    tv.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv.setVisibility(View.VISIBLE);
                    } else iv.setVisibility(View.GONE);
                    EditText etProperty = new EditText(this);
                    final AutoCompleteTextView autoTextView = new AutoCompleteTextView(this);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    etProperty.setTextSize(15);
                    etProperty.setHintTextColor(this.hintColor);
                    etProperty.setLayoutParams(lp);
                    etProperty.setTextColor(this.textColor);
                    etProperty.setBackground(getDrawable(this.backgroundRes));
                    etProperty.setPadding(15, 25, 15, 25);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setText(er_editable);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    autoTextView.setTextSize(15);
                    autoTextView.setHintTextColor(this.hintColor);
                    autoTextView.setLayoutParams(lp);
                    autoTextView.setTextColor(this.textColor);
                    autoTextView.setBackground(getDrawable(this.backgroundRes));
                    autoTextView.setPadding(15, 25, 15, 25);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setText(er_editable);
                    etProperty.setId(View.generateViewId());
                    autoTextView.setId(View.generateViewId());

                    boolean isPlacesDistanceEnabled = false;
                    // Column 0 selects the keyboard. N offers a signed decimal keyboard, but the
                    // DigitsKeyListener accepts only 0 to 9, so neither a minus sign nor a decimal
                    // point can be typed.
                    if (er_attribute_type.equals("N")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etProperty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        // An empty column 6 leaves the field editable with the length filter; any
                        // other value makes it read-only with the bg_form_field background and no
                        // length filter.
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("I")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("M")) {
                        // M shows four top-aligned lines with multi-line input enabled.
                        etProperty.setLines(4);
                        etProperty.setGravity(Gravity.TOP);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        etProperty.setSingleLine(false);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("C")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                        // Autocomplete flag 1 on a type C row switches to the AutoCompleteTextView
                        // fed by DropDownAdapter with the places key; its item click listener
                        // receives column 16 and variant 0. These are the rows
                        // executeDistanceFormulas reads.
                        if (AutoCompleteTextId.equals("1")) {
                            autoTextView.setLines(1);
                            autoTextView.setPadding(15, 25, 15, 25);
                            autoTextView.setText(((FormField) array.get(j)).getValue());
                            DropDownAdapter adapter = new DropDownAdapter(this, this.placesApiKey);
                            autoTextView.setAdapter(adapter);
                            autoTextView.setOnItemClickListener(new DropdownItemClickListener(this, autoTextView, dropDownValue, 0));
                            isPlacesDistanceEnabled = true;
                        }
                    } else if (er_attribute_type.equals("D")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        etProperty.setFocusable(false);
                        etProperty.setCursorVisible(false);
                        etProperty.setOnTouchListener(new DatePickerTouchListener(this, j, etProperty, 0));
                        etProperty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                    } else if (er_attribute_type.equals("B")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    }

                    // Read-only text fields are limited to three visible lines.
                    if (!er_minimum_lengt.equals("")) {
                        etProperty.setMaxLines(3);
                    }

                    //Hide the Deviation attribute
                    if (er_attribute_name.equals("Deviation") || (attribute_short_name.equals("DEV") || attribute_short_name.equals("DEV1"))) {
                        // The hidden row still receives its stored value so it is read by
                        // collectFormulas and sent on save.
                        layouts[j].setVisibility(View.GONE);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                    }

                    // A formula without ] references no other field; when it also contains
                    // DBO.FNC_ in any letter case, the precomputed formulaValue is shown instead
                    // of the stored value.
                    if (!formula.equals("")) {
                        if (!formula.contains("]")) {
                            if (!er_attribute_type.equals("V")) {
                                if (formula.toUpperCase().contains("DBO.FNC_")) {
                                    etProperty.setText(formulaResultValue);
                                }
                            }
                        }
                    }
                    lp.setMargins(20, 40, 20, 0);
                    if (!isPlacesDistanceEnabled) {
                        layouts[j].addView(view);
                        layouts[j].addView(etProperty);
                    } else {
                        layouts[j].addView(view);
                        layouts[j].addView(autoTextView);
                    }
                    // The view placed on screen is the one stored, so collectFormulas and
                    // validateAndSubmit read what the user sees.
                    if (isPlacesDistanceEnabled) {
                        inputViews.add(autoTextView);
                    } else {
                        // Column 16 set to 1 wires revalidation: date rows through the shared
                        // textWatcher when the picker changes the text, other rows when the editor
                        // action or a focus change fires. Autocomplete rows get no such listener
                        // here.
                        if (dropDownValue.equals("1")) {
                            if (er_attribute_type.equals("D")) {
                                etProperty.addTextChangedListener(this.textWatcher);
                            } else {
                                etProperty.setOnEditorActionListener(new FocusClearingEditorActionListener(etProperty, 0));
                                etProperty.setOnFocusChangeListener(new ValidateOnFocusChangeListener(this, 0));
                            }
                        }
                        inputViews.add(etProperty);
                    }
                } else if (listStatus.equals("TEXTAREA")) {
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll1 = new LinearLayout(this);
                    ll1.setOrientation(LinearLayout.VERTICAL);
                    View view1 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv1 = (TextView) view1.findViewById(R.id.fieldLabelText);
                    ImageView iv1 = (ImageView) view1.findViewById(R.id.mandatoryIcon);
                    tv1.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv1.setVisibility(View.VISIBLE);
                    } else iv1.setVisibility(View.GONE);
                    EditText etText = new EditText(this);
                    etText.setId(View.generateViewId());
                    etText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etText.setInputType(InputType.TYPE_CLASS_TEXT);
                    etText.setTextSize(15);
                    etText.setHintTextColor(this.hintColor);
                    etText.setLayoutParams(lp1);
                    etText.setTextColor(this.textColor);
                    etText.setBackground(getDrawable(this.backgroundRes));
                    etText.setPadding(15, 25, 15, 25);
                    etText.setFilters(new InputFilter[]{new TextFilter(0)});
                    etText.setText(er_editable);
                    etText.setLines(3);
                    etText.setMaxLines(3);
                    etText.setMinLines(3);

                    if (er_minimum_lengt.equals("")) {
                        etText.setFocusable(true);
                        etText.setCursorVisible(true);
                        TextFilter textFilter = new TextFilter(1);
                        InputFilter[] arrayFilter = new InputFilter[2];
                        arrayFilter[0] = new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp));
                        arrayFilter[1] = textFilter;
                        etText.setFilters(arrayFilter);
                    } else {
                        etText.setFocusable(false);
                        etText.setCursorVisible(false);
                        etText.setBackground(getDrawable(R.drawable.bg_form_field));
                    }
                    etText.setPadding(15, 25, 15, 25);
                    inputViews.add(etText);
                    lp1.setMargins(20, 40, 20, 0);
                    etText.setText(((FormField) array.get(j)).getValue());
                    layouts[j].addView(view1);
                    layouts[j].addView(etText);
                } else if (listStatus.equals("DROPDOWNLIST:DB")) {
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll2 = new LinearLayout(this);
                    ll2.setOrientation(LinearLayout.VERTICAL);
                    View view2 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv2 = (TextView) view2.findViewById(R.id.fieldLabelText);
                    ImageView iv2 = (ImageView) view2.findViewById(R.id.mandatoryIcon);
                    tv2.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv2.setVisibility(View.VISIBLE);
                    } else iv2.setVisibility(View.GONE);
                    EditText etDBOListItem = new EditText(this);
                    etDBOListItem.setId(View.generateViewId());
                    etDBOListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etDBOListItem.setRawInputType(InputType.TYPE_NULL);
                    etDBOListItem.setText(er_editable);
                    etDBOListItem.setTextSize(15);
                    etDBOListItem.setHintTextColor(this.hintColor);
                    etDBOListItem.setLayoutParams(lp2);
                    etDBOListItem.setTextColor(this.textColor);
                    etDBOListItem.setBackground(getDrawable(this.backgroundRes));
                    etDBOListItem.setPadding(15, 25, 15, 25);
                    etDBOListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etDBOListItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                    etDBOListItem.setFocusable(false);
                    selectedValues.set(j, ((FormField) array.get(j)).getValue());
                    etDBOListItem.setText(((FormField) array.get(j)).displayText);
                    etDBOListItem.setPadding(15, 25, 15, 25);
                    etDBOListItem.setOnClickListener(new DropDownChooserClickListener(this, attributeId, attribute_short_name, er_attribute_name, j, 0));
                    layouts[j].addView(view2);
                    inputViews.add(etDBOListItem);
                    lp2.setMargins(20, 40, 20, 0);
                    layouts[j].addView(etDBOListItem);
                } else if (listStatus.equals("DROPDOWNLIST")) {
                    LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll5 = new LinearLayout(this);
                    ll5.setOrientation(LinearLayout.VERTICAL);
                    View view5 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.fieldLabelText);
                    ImageView iv5 = (ImageView) view5.findViewById(R.id.mandatoryIcon);
                    tv5.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv5.setVisibility(View.VISIBLE);
                    } else iv5.setVisibility(View.GONE);
                    final EditText etTextListItem = new EditText(this);
                    etTextListItem.setId(View.generateViewId());
                    etTextListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etTextListItem.setRawInputType(InputType.TYPE_NULL);
                    etTextListItem.setTextSize(15);
                    etTextListItem.setHintTextColor(this.hintColor);
                    etTextListItem.setLayoutParams(lp5);
                    etTextListItem.setTextColor(this.textColor);
                    etTextListItem.setBackground(getDrawable(this.backgroundRes));
                    etTextListItem.setPadding(15, 25, 15, 25);
                    etTextListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    for (int l = 0; l < ((String[]) listValues.get(j)).length; l++) {
                        if (er_editable.equals(((String[]) listValues.get(j))[l])) {
                            etTextListItem.setText(((String[]) listValues.get(j))[l]);
                        }
                    }
                    etTextListItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                    etTextListItem.setFocusable(false);
                    etTextListItem.setPadding(15, 25, 15, 25);
                    String str87 = ((FormField) array.get(j)).getValue();
                    for (int i8 = 0; i8 < ((CodePair[]) headerDbOptions.get(j)).length; i8++) {
                        CodePair code_pair5 = ((CodePair[]) headerDbOptions.get(j))[i8];
                        if (str87.equals(code_pair5.getKey())) {
                            selectedValues.set(j, code_pair5.getKey());
                            etTextListItem.setText(code_pair5.getValue());
                        }
                    }
                    // The touch listener receives the row index, this view, column 16, the default
                    // text and the row's validationValues.
                    etTextListItem.setOnTouchListener(new DynamicChoiceTouchListener(this, j, new EditText[]{etTextListItem}, dropDownValue, er_editable, deviationTemp, 0));
                    layouts[j].addView(view5);
                    inputViews.add(etTextListItem);
                    lp5.setMargins(20, 40, 20, 0);
                    layouts[j].addView(etTextListItem);
                } else if (listStatus.equals("CHECKBOX")) {
                    LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll6 = new LinearLayout(this);
                    ll6.setOrientation(LinearLayout.VERTICAL);
                    View view6 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv6 = (TextView) view6.findViewById(R.id.fieldLabelText);
                    ImageView iv6 = (ImageView) view6.findViewById(R.id.mandatoryIcon);
                    tv6.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv6.setVisibility(View.VISIBLE);
                    } else iv6.setVisibility(View.GONE);
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setContentDescription(er_attribute_name);
                    checkBox.setPadding(15, 25, 15, 25);
                    inputViews.add(checkBox);
                    lp6.setMargins(20, 40, 20, 0);
                    layouts[j].addView(view6);
                    layouts[j].addView(checkBox);
                } else if (listStatus.equals("FILEUPLOAD")) {
                    fileUploadFields.add(new AttachmentRequirement(er_attribute_name, isMandatoryAttachment));
                    inputViews.add(new View(this));
                } else {
                    LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll7 = new LinearLayout(this);
                    ll7.setOrientation(LinearLayout.VERTICAL);
                    View view7 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv7 = (TextView) view7.findViewById(R.id.fieldLabelText);
                    ImageView iv7 = (ImageView) view7.findViewById(R.id.mandatoryIcon);
                    tv7.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv7.setVisibility(View.VISIBLE);
                    } else iv7.setVisibility(View.GONE);
                    EditText etProperty = new EditText(this);
                    final AutoCompleteTextView autoTextView = new AutoCompleteTextView(this);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    etProperty.setTextSize(15);
                    etProperty.setHintTextColor(this.hintColor);
                    etProperty.setLayoutParams(lp7);
                    etProperty.setTextColor(this.textColor);
                    etProperty.setBackground(getDrawable(this.backgroundRes));
                    etProperty.setPadding(15, 25, 15, 25);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setText(er_editable);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    autoTextView.setTextSize(15);
                    autoTextView.setHintTextColor(this.hintColor);
                    autoTextView.setLayoutParams(lp7);
                    autoTextView.setTextColor(this.textColor);
                    autoTextView.setBackground(getDrawable(this.backgroundRes));
                    autoTextView.setPadding(15, 25, 15, 25);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setText(er_editable);
                    etProperty.setId(View.generateViewId());
                    autoTextView.setId(View.generateViewId());

                    boolean isPlacesDistanceEnabled = false;
                    if (er_attribute_type.equals("N")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etProperty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("I")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("M")) {
                        etProperty.setLines(4);
                        etProperty.setGravity(Gravity.TOP);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        etProperty.setSingleLine(false);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("C")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                        if (AutoCompleteTextId.equals("1")) {
                            autoTextView.setLines(1);
                            autoTextView.setPadding(15, 25, 15, 25);
                            autoTextView.setText(((FormField) array.get(j)).getValue());
                            DropDownAdapter adapter = new DropDownAdapter(this, this.placesApiKey);
                            autoTextView.setAdapter(adapter);
                            autoTextView.setOnItemClickListener(new DropdownItemClickListener(this, autoTextView, dropDownValue, 1));
                            isPlacesDistanceEnabled = true;
                        }
                    } else if (er_attribute_type.equals("D")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        etProperty.setFocusable(false);
                        etProperty.setCursorVisible(false);
                        etProperty.setOnTouchListener(new DatePickerTouchListener(this, j, etProperty, 1));
                        etProperty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                    } else if (er_attribute_type.equals("B")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    }

                    //Hide the Deviation attribute
                    if (er_attribute_name.equals("Deviation") || (attribute_short_name.equals("DEV") || attribute_short_name.equals("DEV1"))) {
                        layouts[j].setVisibility(View.GONE);
                        etProperty.setText(((FormField) array.get(j)).getValue());
                    }
                    if (!formula.equals("") && !formula.contains("]") && !er_attribute_type.equals("V")) {
                        if (formula.toUpperCase().contains("DBO.FNC_")) {
                            etProperty.setText(formulaResultValue);
                        }
                    }
                    lp7.setMargins(20, 40, 20, 0);
                    if (!isPlacesDistanceEnabled) {
                        layouts[j].addView(view7);
                        layouts[j].addView(etProperty);
                    } else {
                        layouts[j].addView(view7);
                        layouts[j].addView(autoTextView);
                    }
                    if (isPlacesDistanceEnabled) {
                        inputViews.add(autoTextView);
                    } else {
                        if (dropDownValue.equals("1")) {
                            if (er_attribute_type.equals("D")) {
                                etProperty.addTextChangedListener(this.textWatcher);
                            } else {
                                etProperty.setOnEditorActionListener(new FocusClearingEditorActionListener(etProperty, 1));
                                etProperty.setOnFocusChangeListener(new ValidateOnFocusChangeListener(this, 1));
                            }
                        }
                        inputViews.add(etProperty);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first requirement gathered from the body rows sets the shared upload label and
        // mandatory icon.
        if (fileUploadFields.size() > 0) {
            fileUploadLabel.setText(((AttachmentRequirement) fileUploadFields.get(0)).label);
            if (((AttachmentRequirement) fileUploadFields.get(0)).mandatory.equals("Y")) {
                fileUploadIcon.setVisibility(View.VISIBLE);
            } else fileUploadIcon.setVisibility(View.GONE);
        }

        // Header section: built like the body loop, drawn into secondaryContainer and stored in
        // headerInputViews, with listener variant 2 and TextFilter 2 and 3.
        int length2 = Math.round((float) headerFormRows.size());

        LinearLayout[] layouts2 = new LinearLayout[length2];
        for (int i = 0; i < length2; i++) {
            Context context2 = getApplicationContext();
            layouts2[i] = new LinearLayout(context2);
            layouts2[i].setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParams2.leftMargin = 10;
            linearLayoutParams2.rightMargin = 10;
            linearLayoutParams2.width = -1;
            layouts2[i].setLayoutParams(linearLayoutParams2);
            secondaryContainer.addView(layouts2[i]);
        }

        // Unlike the body loop, a header TEXTBOX has no B branch, header FILEUPLOAD rows add no
        // placeholder, and unknown kinds add nothing.
        for (int k = 0; k < headerFormRows.size(); k++) {
            String propertyList = ((FormField) headerFormRows.get(k)).attributeProperty;

            String[] columns = propertyList.split("\\|");
            try {
                String er_attribute_name = columns[11];
                String er_attribute_type = columns[0];
                String isMandatoryAttachment = columns[7];
                String listStatus = columns[15];
                String er_editable = columns[4];
                String er_maximum_length = columns[5];
                String er_minimum_lengt = columns[6];
                String attribute_short_name = columns[1];
                String dropDownValue = columns[16];
                String attributeId = columns[9];
                String AutoCompleteTextId = columns[17];

                String propertyValueTemp = "";
                if (!er_maximum_length.equals("") && !er_maximum_length.equals("0")) {
                    propertyValueTemp = er_maximum_length;
                } else propertyValueTemp = "500";

                String formula = ((FormField) headerFormRows.get(k)).formula;
                String formulaResultValue = ((FormField) headerFormRows.get(k)).formulaValue;
                String deviationTemp = ((FormField) headerFormRows.get(k)).validationValues;
                if (listStatus.equals("HIDDEN")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout label_layout = new LinearLayout(this);
                    label_layout.setOrientation(LinearLayout.VERTICAL);
                    View view = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView label_txt = (TextView) view.findViewById(R.id.fieldLabelText);
                    ImageView image_view = (ImageView) view.findViewById(R.id.mandatoryIcon);
                    label_txt.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        image_view.setVisibility(View.VISIBLE);
                    } else image_view.setVisibility(View.GONE);

                    EditText editText = new EditText(this);
                    editText.setId(View.generateViewId());

                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setTextSize(15);
                    editText.setHintTextColor(this.hintColor);
                    editText.setLayoutParams(params);
                    editText.setTextColor(this.textColor);
                    editText.setBackground(getDrawable(this.backgroundRes));
                    editText.setPadding(15, 25, 15, 25);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    editText.setFocusable(false);
                    editText.setText(er_editable);
                    editText.setPadding(15, 25, 15, 25);
                    headerInputViews.add(editText);
                    params.setMargins(20, 40, 20, 0);
                    editText.setText(((FormField) headerFormRows.get(k)).getValue());
                    layouts2[k].addView(view);
                    layouts2[k].addView(editText);

                    if (er_attribute_type.equals("V")) {
                        layouts2[k].setVisibility(View.GONE);
                    }
                } else if (listStatus.equals("TEXTBOX")) {

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll = new LinearLayout(this);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    View view = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv = (TextView) view.findViewById(R.id.fieldLabelText);
                    ImageView iv = (ImageView) view.findViewById(R.id.mandatoryIcon);
                    tv.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv.setVisibility(View.VISIBLE);
                    } else iv.setVisibility(View.GONE);
                    EditText etProperty = new EditText(this);
                    final AutoCompleteTextView autoTextView = new AutoCompleteTextView(this);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    etProperty.setTextSize(15);
                    etProperty.setHintTextColor(this.hintColor);
                    etProperty.setLayoutParams(lp);
                    etProperty.setTextColor(this.textColor);
                    etProperty.setBackground(getDrawable(this.backgroundRes));
                    etProperty.setPadding(15, 25, 15, 25);
                    etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etProperty.setText(er_editable);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    autoTextView.setTextSize(15);
                    autoTextView.setHintTextColor(this.hintColor);
                    autoTextView.setLayoutParams(lp);
                    autoTextView.setTextColor(this.textColor);
                    autoTextView.setBackground(getDrawable(this.backgroundRes));
                    autoTextView.setPadding(15, 25, 15, 25);
                    autoTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    autoTextView.setText(er_editable);
                    etProperty.setId(View.generateViewId());
                    autoTextView.setId(View.generateViewId());

                    boolean isPlacesDistanceEnabled = false;
                    if (er_attribute_type.equals("N")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        etProperty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("I")) {
                        etProperty.setInputType(InputType.TYPE_CLASS_NUMBER);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("M")) {
                        etProperty.setLines(4);
                        etProperty.setGravity(Gravity.TOP);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                        etProperty.setSingleLine(false);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                    } else if (er_attribute_type.equals("C")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                        if (er_minimum_lengt.equals("")) {
                            etProperty.setFocusable(true);
                            etProperty.setCursorVisible(true);
                            etProperty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp))});
                        } else {
                            etProperty.setFocusable(false);
                            etProperty.setCursorVisible(false);
                            etProperty.setBackground(getDrawable(R.drawable.bg_form_field));
                        }
                        if (AutoCompleteTextId.equals("1")) {
                            autoTextView.setLines(1);
                            autoTextView.setPadding(15, 25, 15, 25);
                            autoTextView.setText(((FormField) headerFormRows.get(k)).getValue());
                            DropDownAdapter adapter = new DropDownAdapter(this, this.placesApiKey);
                            autoTextView.setAdapter(adapter);
                            autoTextView.setOnItemClickListener(new DropdownItemClickListener(this, autoTextView, dropDownValue, 2));
                            isPlacesDistanceEnabled = true;
                        }
                    } else if (er_attribute_type.equals("D")) {
                        etProperty.setLines(1);
                        etProperty.setPadding(15, 25, 15, 25);
                        etProperty.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        etProperty.setFocusable(false);
                        etProperty.setCursorVisible(false);
                        etProperty.setOnTouchListener(new DatePickerTouchListener(this, k, etProperty, 2));
                        etProperty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                    }

                    if (!er_minimum_lengt.equals("")) {
                        etProperty.setMaxLines(3);
                    }

                    // Hide the Deviation attribute
                    if (er_attribute_name.equals("Deviation") || (attribute_short_name.equals("DEV") || attribute_short_name.equals("DEV1"))) {
                        layouts2[k].setVisibility(View.GONE);
                        etProperty.setText(((FormField) headerFormRows.get(k)).getValue());
                    }

                    if (!formula.equals("") && !formula.contains("]") && !er_attribute_type.equals("V")) {
                        if (formula.toUpperCase().contains("DBO.FNC_")) {
                            etProperty.setText(formulaResultValue);
                        }
                    }
                    lp.setMargins(20, 40, 20, 0);
                    if (!isPlacesDistanceEnabled) {
                        layouts2[k].addView(view);
                        layouts2[k].addView(etProperty);
                    } else {
                        layouts2[k].addView(view);
                        layouts2[k].addView(autoTextView);
                    }
                    if (isPlacesDistanceEnabled) {
                        headerInputViews.add(autoTextView);
                    } else {
                        if (dropDownValue.equals("1")) {
                            if (er_attribute_type.equals("D")) {
                                etProperty.addTextChangedListener(this.textWatcher);
                            } else {
                                etProperty.setOnEditorActionListener(new FocusClearingEditorActionListener(etProperty, 2));
                                etProperty.setOnFocusChangeListener(new ValidateOnFocusChangeListener(this, 2));
                            }
                        }
                        headerInputViews.add(etProperty);
                    }
                } else if (listStatus.equals("TEXTAREA")) {
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll1 = new LinearLayout(this);
                    ll1.setOrientation(LinearLayout.VERTICAL);
                    View view1 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv1 = (TextView) view1.findViewById(R.id.fieldLabelText);
                    ImageView iv1 = (ImageView) view1.findViewById(R.id.mandatoryIcon);
                    tv1.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv1.setVisibility(View.VISIBLE);
                    } else iv1.setVisibility(View.GONE);
                    EditText etText = new EditText(this);
                    etText.setId(View.generateViewId());
                    etText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etText.setInputType(InputType.TYPE_CLASS_TEXT);
                    etText.setTextSize(15);
                    etText.setHintTextColor(this.hintColor);
                    etText.setLayoutParams(lp1);
                    etText.setTextColor(this.textColor);
                    etText.setBackground(getDrawable(this.backgroundRes));
                    etText.setPadding(15, 25, 15, 25);
                    etText.setFilters(new InputFilter[]{new TextFilter(2)});
                    etText.setText(er_editable);
                    etText.setLines(3);
                    etText.setMaxLines(3);
                    etText.setMinLines(3);

                    if (er_minimum_lengt.equals("")) {
                        etText.setFocusable(true);
                        etText.setCursorVisible(true);
                        TextFilter textFilter = new TextFilter(3);
                        InputFilter[] arrayFilter = new InputFilter[2];
                        arrayFilter[0] = new InputFilter.LengthFilter(Integer.parseInt(propertyValueTemp));
                        arrayFilter[1] = textFilter;
                        etText.setFilters(arrayFilter);
                    } else {
                        etText.setFocusable(false);
                        etText.setCursorVisible(false);
                        etText.setBackground(getDrawable(R.drawable.bg_form_field));
                    }
                    etText.setPadding(15, 25, 15, 25);
                    headerInputViews.add(etText);
                    lp1.setMargins(20, 40, 20, 0);
                    etText.setText(((FormField) headerFormRows.get(k)).getValue());
                    layouts2[k].addView(view1);
                    layouts2[k].addView(etText);
                } else if (listStatus.equals("DROPDOWNLIST:DB")) {
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll2 = new LinearLayout(this);
                    ll2.setOrientation(LinearLayout.VERTICAL);
                    View view2 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv2 = (TextView) view2.findViewById(R.id.fieldLabelText);
                    ImageView iv2 = (ImageView) view2.findViewById(R.id.mandatoryIcon);
                    tv2.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv2.setVisibility(View.VISIBLE);
                    } else iv2.setVisibility(View.GONE);
                    EditText etDBOListItem = new EditText(this);
                    etDBOListItem.setId(View.generateViewId());
                    etDBOListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etDBOListItem.setRawInputType(InputType.TYPE_NULL);
                    etDBOListItem.setText(er_editable);
                    etDBOListItem.setTextSize(15);
                    etDBOListItem.setHintTextColor(this.hintColor);
                    etDBOListItem.setLayoutParams(lp2);
                    etDBOListItem.setTextColor(this.textColor);
                    etDBOListItem.setBackground(getDrawable(this.backgroundRes));
                    etDBOListItem.setPadding(15, 25, 15, 25);
                    etDBOListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etDBOListItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                    etDBOListItem.setFocusable(false);
                    headerSelectedValues.set(k, ((FormField) headerFormRows.get(k)).getValue());
                    etDBOListItem.setText(((FormField) headerFormRows.get(k)).displayText);
                    etDBOListItem.setPadding(15, 25, 15, 25);
                    etDBOListItem.setOnClickListener(new DropDownChooserClickListener(this, attributeId, attribute_short_name, er_attribute_name, k, 1));
                    layouts2[k].addView(view2);
                    headerInputViews.add(etDBOListItem);
                    lp2.setMargins(20, 40, 20, 0);
                    layouts2[k].addView(etDBOListItem);
                } else if (listStatus.equals("DROPDOWNLIST")) {
                    LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll5 = new LinearLayout(this);
                    ll5.setOrientation(LinearLayout.VERTICAL);
                    View view5 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.fieldLabelText);
                    ImageView iv5 = (ImageView) view5.findViewById(R.id.mandatoryIcon);
                    tv5.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv5.setVisibility(View.VISIBLE);
                    } else iv5.setVisibility(View.GONE);
                    final EditText etTextListItem = new EditText(this);
                    etTextListItem.setId(View.generateViewId());
                    etTextListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    etTextListItem.setRawInputType(InputType.TYPE_NULL);
                    etTextListItem.setTextSize(15);
                    etTextListItem.setHintTextColor(this.hintColor);
                    etTextListItem.setLayoutParams(lp5);
                    etTextListItem.setTextColor(this.textColor);
                    etTextListItem.setBackground(getDrawable(this.backgroundRes));
                    etTextListItem.setPadding(15, 25, 15, 25);
                    etTextListItem.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // Header static dropdowns look up headerListValues and dbOptions by header
                    // index k and store the matching key in headerSelectedValues.
                    for (int l = 0; l < ((String[]) headerListValues.get(k)).length; l++) {
                        if (er_editable.equals(((String[]) headerListValues.get(k))[l])) {
                            etTextListItem.setText(((String[]) headerListValues.get(k))[l]);
                        }
                    }
                    etTextListItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                    etTextListItem.setFocusable(false);
                    etTextListItem.setPadding(15, 25, 15, 25);
                    String str87 = ((FormField) headerFormRows.get(k)).getValue();
                    for (int i8 = 0; i8 < ((CodePair[]) dbOptions.get(k)).length; i8++) {
                        CodePair code_pair5 = ((CodePair[]) dbOptions.get(k))[i8];
                        if (str87.equals(code_pair5.getKey())) {
                            headerSelectedValues.set(k, code_pair5.getKey());
                            etTextListItem.setText(code_pair5.getValue());
                        }
                    }
                    etTextListItem.setOnTouchListener(new DynamicChoiceTouchListener(this, k, new EditText[]{etTextListItem}, dropDownValue, er_editable, deviationTemp, 1));
                    layouts2[k].addView(view5);
                    headerInputViews.add(etTextListItem);
                    lp5.setMargins(20, 40, 20, 0);
                    layouts2[k].addView(etTextListItem);
                } else if (listStatus.equals("CHECKBOX")) {
                    LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout ll6 = new LinearLayout(this);
                    ll6.setOrientation(LinearLayout.VERTICAL);
                    View view6 = getLayoutInflater().inflate(R.layout.layout_form_label, null);
                    TextView tv6 = (TextView) view6.findViewById(R.id.fieldLabelText);
                    ImageView iv6 = (ImageView) view6.findViewById(R.id.mandatoryIcon);
                    tv6.setText(er_attribute_name);
                    if (isMandatoryAttachment.equals("Y")) {
                        iv6.setVisibility(View.VISIBLE);
                    } else iv6.setVisibility(View.GONE);
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setContentDescription(er_attribute_name);
                    checkBox.setPadding(15, 25, 15, 25);
                    headerInputViews.add(checkBox);
                    lp6.setMargins(20, 40, 20, 0);
                    layouts2[k].addView(view6);
                    layouts2[k].addView(checkBox);
                } else if (listStatus.equals("FILEUPLOAD")) {
                    // Header upload rows append a requirement, which becomes the first entry when
                    // no body row had one; the label and icon above were already set from the body
                    // rows.
                    fileUploadFields.add(new AttachmentRequirement(er_attribute_name, isMandatoryAttachment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With every view built, the distance flag is recomputed from the header rows and the
        // first DB dropdown fetch starts at index 0 when any was queued.
        updateDistanceSearchFlag();
        if (this.dropdownParams.size() > 0) {
            dropdownIndex = 0;
            fetchDropdownList();
        }
    }

    /**
     * Asks for the permissions an attachment action needs. On API 33 and above it hands over to
     * requestPermission and its launchers; below that it queues only the missing legacy
     * permissions and calls requestPermissions with code 311 for the camera and library actions or
     * 602 for SaveFile. If nothing is missing no request is made, so no result callback follows.
     */
    public final void requestAttachmentPermission(String paramString) {
        ArrayList localArrayList = new ArrayList<>();
        ArrayList permissionsList = new ArrayList<>();
        if (paramString.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(paramString);
                return;
            }
            // Take Photo needs both storage write and camera access.
            if (!checkAndQueuePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                localArrayList.add("Write External Storage");
            }
            if (!checkAndQueuePermission(Manifest.permission.CAMERA, permissionsList)) {
                localArrayList.add("Camera");
            }
            if (permissionsList.size() > 0) {
                requestPermissions((String[]) permissionsList.toArray(new String[permissionsList.size()]), 311);
            }
        } else if (paramString.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(paramString);
                return;
            }
            if (!checkAndQueuePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                localArrayList.add("Write External Storage");
            }
            if (permissionsList.size() > 0) {
                requestPermissions((String[]) permissionsList.toArray(new String[permissionsList.size()]), 311);
            }
        } else if (paramString.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(paramString);
                return;
            }
            if (!checkAndQueuePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                localArrayList.add("Write External Storage");
            }
            if (permissionsList.size() > 0) {
                requestPermissions((String[]) permissionsList.toArray(new String[permissionsList.size()]), 602);
            }
        }
    }

    /**
     * Routes returned results by request code: 1 is the document picker, 0 the camera capture, 235
     * and 236 the dropdown chooser for body and header rows. Other codes and cancelled results are
     * ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            // Names already attached, new and saved, for the duplicate check; the comparison is by
            // name only, so two different files both named bill.pdf count as duplicates.
            ArrayList combined_list = new ArrayList<>();
            for (int i = 0; i < pickedFiles.size(); i++) {
                combined_list.add(((UriRecord) pickedFiles.get(i)).code);
            }
            for (int i = 0; i < savedFiles.size(); i++) {
                combined_list.add(((UriRecord) savedFiles.get(i)).code);
            }
            // A multi-selection arrives as ClipData with getData null; a single pick arrives in
            // getData. If both are null the method returns without feedback.
            if (data.getData() == null) {
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    ArrayList exists_list = new ArrayList<>();
                    boolean exists = false;
                    for (int currentItem = 0; currentItem < count; currentItem++) {
                        // Clip items are handled in order, each with the whitelist, size and
                        // signature checks.
                        Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                        String filePath = String.valueOf(imageUri);
                        new File(filePath).getName();
                        new File(filePath).getAbsolutePath();
                        ContentResolver cr = getContentResolver();
                        // The extension is derived from the content type through MimeTypeMap, not
                        // from the file name.
                        String mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(imageUri));

                        String file_name = AppUtils.getFileName(this, imageUri);
                        // Eight extensions are accepted. One unsupported item stops the batch at
                        // that point: items accepted earlier in the loop stay in pickedFiles and
                        // later items are not examined.
                        if (!mime.equalsIgnoreCase("png") && !mime.equalsIgnoreCase("jpg") && !mime.equalsIgnoreCase("jpeg") && !mime.equalsIgnoreCase("pdf") && !mime.equalsIgnoreCase("doc") && !mime.equalsIgnoreCase("docx") && !mime.equalsIgnoreCase("xls") && !mime.equalsIgnoreCase("xlsx")) {
                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mime.equalsIgnoreCase("pdf") || mime.equalsIgnoreCase("doc") || mime.equalsIgnoreCase("docx") || mime.equalsIgnoreCase("xls") || mime.equalsIgnoreCase("xlsx")) {
                            try {
                                // Size in kilobytes; attachments must stay under 1 MB
                                byte[] fileBytes = AppUtils.readUriBytes(this, imageUri);
                                // Integer division: 1048575 bytes is 1023 KB and passes, 1048576
                                // bytes is exactly 1024 KB and is rejected.
                                if (fileBytes.length / 1024 >= 1024L) {
                                    Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The whole file is turned into dash-separated hex, but only the
                                // leading characters are compared with the signature for its
                                // extension.
                                if (!hasValidSignature(ByteArrayToString(fileBytes), ".".concat(mime.toUpperCase()))) {
                                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                // The IOException is rethrown unchecked, so it propagates out of
                                // onActivityResult.
                                throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                            }
                        } else {
                            try {
                                // Images are decoded and re-compressed at quality 100 to measure
                                // their size, so the 1 MB limit applies to the re-encoded bytes
                                // rather than to the file as stored.
                                Bitmap bitmap;
                                try (InputStream bitmapStream = getContentResolver().openInputStream(imageUri)) {
                                    bitmap = BitmapFactory.decodeStream(bitmapStream);
                                }
                                encodeImage(bitmap, mime);
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                if (mime.equalsIgnoreCase("jpeg") || mime.equalsIgnoreCase("jpg")) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                } else if (mime.equalsIgnoreCase("png")) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                }
                                // Integer KB after re-encoding; below 1024 the original bytes are
                                // read for the signature check, otherwise the pick is rejected
                                // with a toast.
                                long fileSize = out.toByteArray().length / 1024;
                                if (fileSize < 1024L) {
                                    byte[] inputData = new byte[8000];
                                    // The signature is checked on the original bytes read again
                                    // from the Uri, not on the re-encoded image.
                                    try (InputStream iStream = getContentResolver().openInputStream(imageUri)) {
                                        if (iStream != null) {
                                            inputData = StreamUtils.readBytes(iStream);
                                        }
                                    }
                                    if (!hasValidSignature(ByteArrayToString(inputData), ".".concat(mime.toUpperCase()))) {
                                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                // Only printed; the item then continues to the duplicate check and
                                // can still be added.
                                e.printStackTrace();
                            }
                        }
                        // New names are encoded by type and appended. Images are re-encoded from
                        // the decoded bitmap, so the stored data is a fresh compression at quality
                        // 100, whereas documents keep their original bytes.
                        if (!combined_list.contains(file_name)) {
                            if (mime.equalsIgnoreCase("jpg") || mime.equalsIgnoreCase("jpeg")) {
                                try {
                                    String encodedString = encodeImage(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), mime);
                                    pickedFiles.add(new UriRecord(imageUri, file_name, mime, encodedString));
                                    attachmentAdapter.notifyDataSetChanged();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (mime.equalsIgnoreCase("png")) {
                                try {
                                    String encodedString = encodeImage(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), mime);
                                    pickedFiles.add(new UriRecord(imageUri, file_name, mime, encodedString));
                                    attachmentAdapter.notifyDataSetChanged();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (mime.equalsIgnoreCase("pdf")) {
                                try {
                                    InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                                    try {
                                        // Base64.DEFAULT wraps the output with line breaks every
                                        // 76 characters; the string is stored as produced.
                                        String base64File = Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT);
                                        pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                        attachmentAdapter.notifyDataSetChanged();
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            } else if (mime.equalsIgnoreCase("doc") || mime.equalsIgnoreCase("docx")) {
                                try {
                                    InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                                    try {
                                        String base64File = Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT);
                                        pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                        attachmentAdapter.notifyDataSetChanged();
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            } else if (mime.equalsIgnoreCase("xls") || mime.equalsIgnoreCase("xlsx")) {
                                try {
                                    InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                                    try {
                                        String base64File = Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT);
                                        pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                        attachmentAdapter.notifyDataSetChanged();
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            }

                        } else {
                            // Duplicates are not added; their names are gathered and reported
                            // together after the loop.
                            exists_list.add(file_name);
                            exists = true;
                        }
                    }
                    if (exists) {
                        StringBuilder message;
                        // One name gives the singular message, two or more the plural one, each
                        // followed by a bulleted list of the names.
                        if (exists_list.size() == 1) {
                            message = new StringBuilder("You are already choosen the selected file\n\n ");
                        } else {
                            message = new StringBuilder("You are already choosen the selected files\n\n ");
                        }
                        for (int x = 0; x < exists_list.size(); x++) {
                            message.append("• ");
                            message.append((String) exists_list.get(x));
                            message.append("\n");
                        }
                        // The dialog is cancelable and its Ok button only dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setMessage(message.toString());
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DismissClickListener(3));
                        builder.create().show();
                        return;
                    }
                }
                // Multi-selection handling ends here; the code below handles a single getData
                // result only.
                return;
            }
            // Single pick: the same whitelist, size and signature checks, but the whole block sits
            // in a try that catches Exception, so even the RuntimeException rethrows below end
            // there and are only printed.
            Uri imageUri = data.getData();
            String filePath = String.valueOf(imageUri);
            new File(filePath).getName();
            new File(filePath).getAbsolutePath();
            ContentResolver cr = getContentResolver();
            String mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(imageUri));
            String file_name = AppUtils.getFileName(this, imageUri);
            try {
                if (!mime.equalsIgnoreCase("png") && !mime.equalsIgnoreCase("jpg") && !mime.equalsIgnoreCase("jpeg") && !mime.equalsIgnoreCase("pdf") && !mime.equalsIgnoreCase("doc") && !mime.equalsIgnoreCase("docx") && !mime.equalsIgnoreCase("xls") && !mime.equalsIgnoreCase("xlsx")) {
                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mime.equalsIgnoreCase("pdf") || mime.equalsIgnoreCase("doc") || mime.equalsIgnoreCase("docx") || mime.equalsIgnoreCase("xls") || mime.equalsIgnoreCase("xlsx")) {
                    try {
                        byte[] fileBytes = AppUtils.readUriBytes(this, imageUri);
                        if (fileBytes.length / 1024 >= 1024L) {
                            Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!hasValidSignature(ByteArrayToString(fileBytes), ".".concat(mime.toUpperCase()))) {
                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (IOException e) {
                        throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                    }
                } else {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        encodeImage(bitmap, mime);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        if (mime.equalsIgnoreCase("jpeg") || mime.equalsIgnoreCase("jpg")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } else if (mime.equals("png")) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        // The same 1 MB rule, applied to the re-encoded image.
                        if (out.toByteArray().length / 1024 >= 1024L) {
                            Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                            return;
                        }
                        InputStream iStream = getContentResolver().openInputStream(imageUri);
                        byte[] inputData = new byte[8000];
                        if (!hasValidSignature(ByteArrayToString(iStream != null ? StreamUtils.readBytes(iStream) : inputData), ".".concat(mime.toUpperCase()))) {
                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // Images pass the size check again before being added, and a PNG over the limit is
                // dropped here without a message; a PDF is read again and rechecked for size and
                // signature, with a toast on rejection.
                if (!combined_list.contains(file_name)) {
                    if (mime.equalsIgnoreCase("jpg") || mime.equalsIgnoreCase("jpeg")) {
                        try {
                            String encodedString = encodeImage(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), mime);
                            pickedFiles.add(new UriRecord(imageUri, file_name, mime, encodedString));
                            attachmentAdapter.notifyDataSetChanged();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (mime.equalsIgnoreCase("png")) {
                        try {
                            final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            String encodedString = encodeImage(bitmap, mime);
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            if (mime.equalsIgnoreCase("jpeg") || mime.equalsIgnoreCase("jpg")) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } else if (mime.equals("png")) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            }
                            if (out.toByteArray().length / 1024 < 1024L) {
                                pickedFiles.add(new UriRecord(imageUri, file_name, mime, encodedString));
                                attachmentAdapter.notifyDataSetChanged();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (mime.equalsIgnoreCase("pdf")) {
                        try {
                            InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                            try {
                                byte[] fileBytes = StreamUtils.readBytes(inputStream);
                                if (fileBytes.length / 1024 < 1024L) {
                                    if (!hasValidSignature(ByteArrayToString(fileBytes), ".".concat(mime.toUpperCase()))) {
                                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    String base64File = Base64.encodeToString(fileBytes, Base64.DEFAULT);
                                    pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                    attachmentAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                }
                            } finally {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                        }
                    } else if (mime.equalsIgnoreCase("doc") || mime.equalsIgnoreCase("docx")) {
                        try {
                            InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                            try {
                                String base64File = Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT);
                                pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                attachmentAdapter.notifyDataSetChanged();
                            } finally {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                        }
                    } else if (mime.equalsIgnoreCase("xls") || mime.equalsIgnoreCase("xlsx")) {
                        try {
                            InputStream inputStream = this.getContentResolver().openInputStream(imageUri);
                            try {
                                String base64File = Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT);
                                pickedFiles.add(new UriRecord(imageUri, file_name, mime, base64File));
                                attachmentAdapter.notifyDataSetChanged();
                            } finally {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                        }
                    }
                    // Returning here leaves the dialog below for names that are already attached.
                    return;
                }
                // Reached only when file_name is already attached: nothing is added and the name
                // is shown in a cancelable dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setMessage("You are already choosen the selected file\n\n \u2022 " + file_name);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissClickListener(2));
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            // The camera wrote the full image to cameraImageFile through EXTRA_OUTPUT; it is
            // decoded, saved through AppUtils.saveBitmapToGallery and read back through the
            // returned Uri. The name is the Uri's last path segment plus the extension, so a Uri
            // ending in /123 whose type maps to jpg gives 123.jpg.
            Uri uri = AppUtils.saveBitmapToGallery(this, BitmapFactory.decodeFile(cameraImageFile.getAbsolutePath()));
            String fileName = new File(String.valueOf(uri)).getName();
            ContentResolver cr = getContentResolver();
            String mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
            String file_name = fileName.concat(".").concat(mime);
            // Only jpg and jpeg results are added; the photo is re-encoded at quality 50 by
            // encodePhotoImage.
            if (mime.equalsIgnoreCase("jpg") || mime.equalsIgnoreCase("jpeg")) {
                try {
                    String reEncodedString = encodePhotoImage(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), mime);
                    pickedFiles.add(new UriRecord(uri, file_name, mime, reEncodedString));
                    attachmentAdapter.notifyDataSetChanged();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ((requestCode == 235) && (resultCode == RESULT_OK)) {
            // The chooser returns a TextRecord under ddrco_data_return; a missing bundle or record
            // leaves the form unchanged.
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                TextRecord record = (TextRecord) bundle.get("ddrco_data_return");
                if (record != null) {
                    applyHeaderDropdownResult(record);
                }
            }
        } else if ((requestCode == 236) && (resultCode == RESULT_OK)) {
            final Bundle bundle = data.getExtras();
            if (bundle == null) return;
            TextRecord record = (TextRecord) bundle.get("ddrco_data_return");
            if (record == null) return;
            applyRowDropdownResult(record);
        }
    }

    /**
     * Save and submit share one path: both start formula evaluation in save mode, and the listener
     * created by collectFormulas receives that mode; nothing is posted here directly.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button || id == R.id.save_button) {
            collectFormulas("save");
        }
    }

    /**
     * Sets up the screen and starts loading the form definition; AppUtils.applyTheme runs before
     * setContentView and before the theme colours are read.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.reimbursement_dynamic_form);

        ThemeUtils.getColor(this, R.attr.labelColor);
        textColor = ThemeUtils.getColor(this, R.attr.text_color);
        hintColor = ThemeUtils.getColor(this, R.attr.text_color_hint);
        ThemeUtils.getColor(this, R.attr.editTextColor);
        backgroundRes = ThemeUtils.getResourceId(this, R.attr.et_background);

        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.menu_icon));
        toolbar.setNavigationIcon(R.drawable.ic_close);
        titleView = (TextView) findViewById(R.id.claim_header);
        // Session values come from the encrypted preference file mypre; missing keys become empty
        // strings and designVersion defaults to V.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefsEditor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        designVersion = prefs.getString("app_design_version", "V");
        userCode = prefs.getString("mobileUserId", "");

        // The distance flag is cleared on each creation; updateDistanceSearchFlag sets it again
        // once the form is built.
        prefsEditor.putBoolean("google_places_search_distance", false);
        prefsEditor.apply();

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ERSFormClickListener(this, 0));
        // getExtras returns null when the intent has no extras, in which case the next line
        // throws; the launching screen must supply at least expenseId and headereditable.
        Bundle bundle = getIntent().getExtras();
        expenseId = bundle.getString("expenseId");
        // entryID, claimId and menutitle default to 0 when absent, the other optional strings to
        // empty text.
        entryId = bundle.getString("entryID", "0");
        headerEditable = bundle.getString("headereditable");
        bundle.getString("fieldseditable");
        bundle.getString("expensE_HEADER", "");
        claimHeader = bundle.getString("claiM_HEADER", "");
        expenseMasterId = bundle.getString("expenseMasterId", "");
        claimId = bundle.getString("claimId", "0");
        menuTitle = bundle.getString("menutitle", "0");
        fromScreen = bundle.getString("from", "");
        bundle.putBoolean("fromclaimdashboard", true);
        titleView.setText(menuTitle);

        // The preference key is spelled gogole_places_api_key and must be matched exactly where it
        // is written.
        placesApiKey = prefs.getString("gogole_places_api_key", "");
        new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        new SimpleDateFormat("dd MMM yyyy", Locale.US);
        formContainer = (LinearLayout) findViewById(R.id.form_container);
        claimHeaderInput = (TextInputEditText) findViewById(R.id.claim_header_input);
        // rowContainer is created in code so buildFormFields can empty and refill it without
        // touching the rest of form_container.
        rowContainer = new LinearLayout(this);
        rowContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        formContainer.addView(rowContainer);
        addAttachmentLayout = (LinearLayout) findViewById(R.id.add_attachment_layout);
        attachmentListView = (ExpandableHeightListView) findViewById(R.id.attachmentListView);
        fileListView = (ExpandableHeightListView) findViewById(R.id.fileListView);

        pickedFiles = new ArrayList<>();
        savedFiles = new ArrayList<>();
        reimbursementItems = new ArrayList<>();
        hiddenItems = new ArrayList<>();
        formulaValues = new ArrayList<>();
        formulaList = new ArrayList<>();
        formulaCandidates = new ArrayList<>();
        fileUploadFields = new ArrayList<>();
        validationRules = new ArrayList<>();

        fileUploadLabel = (TextView) findViewById(R.id.file_upload_label);
        fileUploadIcon = (AppCompatImageView) findViewById(R.id.file_upload_icon_Visibility_Control);
        // attachmentAdapter is built over pickedFiles; the picker and camera code add to that list
        // and call notifyDataSetChanged to refresh it.
        attachmentAdapter = new AttachmentAdapter(this, pickedFiles);
        fileAdapter = new AttachmentAdapter2(savedFiles, this, "ERS");
        attachmentListView.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
        fileListView.setAdapter(fileAdapter);
        fileAdapter.notifyDataSetChanged();
        secondaryContainer = (LinearLayout) findViewById(R.id.secondary_form_container);
        attachmentListView.setExpanded(true);
        fileListView.setExpanded(true);
        formRows = new ArrayList<>();
        headerFormRows = new ArrayList<>();
        inputViews = new ArrayList<>();
        headerInputViews = new ArrayList<>();
        dropdownParams = new ArrayList<>();
        saveButton = (Button) findViewById(R.id.save_button);
        submitButton = (Button) findViewById(R.id.submit_button);
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        claimHeaderInput.setText(claimHeader);
        // The claim header is editable when headereditable is 1 or when no header text was passed
        // in, so a new claim can be named.
        if (headerEditable.equals("1") || claimHeader.equals("")) {
            claimHeaderInput.setFocusable(true);
            claimHeaderInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            claimHeaderInput.setFocusable(false);
            claimHeaderInput.setInputType(InputType.TYPE_NULL);
        }
        claimHeaderInput.setLines(2);
        toolbar.setNavigationOnClickListener(new ERSFormClickListener(this, 1));
        textWatcher = new ValidationTextWatcher(this, 0);
        // Initial load: moduleId 3 with claimType ERS; ErsResponseHandler with id 3 handles the
        // reply.
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        getResources().getString(R.string.please_wait);
        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "3");
            json.accumulate("empId", this.employeeId);
            json.accumulate("companyId", this.companyId);
            json.accumulate("expenseId", this.expenseId);
            json.accumulate("ersEntryId", this.entryId);
            json.accumulate("claimId", this.claimId);
            json.accumulate("claimType", "ERS");
            json.accumulate("userCode", this.mobileUserId);
            json.accumulate("SessionKey", this.sessionKey);
            json.accumulate("expenseMasterId", this.expenseMasterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient networkRequest = new ApiClient(this);
        networkRequest.sendRequest(url, json, new ErsResponseHandler(3, this));
        // The add-attachment row uses ERSFormClickListener variant 2; the back button uses 0 and
        // the toolbar navigation 1.
        addAttachmentLayout.setOnClickListener(new ERSFormClickListener(this, 2));
    }

    /**
     * Legacy permission results for code 311, camera or library, and 602, saving a file.
     */
    @Override
    public final void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
        if (paramInt == 311) {
            if (paramInt == 311) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (paramArrayOfInt.length == 0) {
                    return;
                }
                HashMap localHashMap = new HashMap<>();
                int i = 0;
                // Both entries start at 0, which equals PERMISSION_GRANTED, so a permission that
                // was not part of this request counts as granted; a library request that asked
                // only for storage still passes the camera test below.
                localHashMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                localHashMap.put(Manifest.permission.CAMERA, 0);
                String permission;
                // Each step passes the grant result, the map, the permission name and the index to
                // recordPermissionResult, and its return value becomes the next index.
                for (; i < paramArrayOfString.length; i = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(paramArrayOfInt[i], localHashMap, permission, i, 1)) {
                    permission = paramArrayOfString[i];
                }
                // With both granted, the action stored in attachmentAction is resumed; otherwise
                // PermissionDialog is shown.
                if (((Integer) localHashMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)).intValue() == PackageManager.PERMISSION_GRANTED && ((Integer) localHashMap.get(Manifest.permission.CAMERA)).intValue() == PackageManager.PERMISSION_GRANTED) {
                    showCameraPreview(attachmentAction);
                } else {
                    new PermissionDialog(this).show();
                }
            }
        } else if (paramInt == 602) {
            // The pending file is written without reading the grant results in paramArrayOfInt.
            save_Pdf_files(pendingFileName, pendingFileData);
        }
    }

    // Substitutes the current field values into the attribute formulas and sends them for evaluation
    public final void collectFormulas(String str) {
        String str4;
        // All working lists are cleared first, so each call reflects only the current field
        // values.
        formulaValues.clear();
        formulaList.clear();
        formulaCandidates.clear();
        ArrayList bracketedNames = this.bracketedNamesList;
        bracketedNames.clear();

        for (int i = 0; i < formRows.size(); i++) {
            String[] split = ((FormField) formRows.get(i)).attributeProperty.split("\\|");
            String str7 = split[1];
            String str8 = split[0];
            String str9 = split[15];
            String str10 = split[4];
            String str11 = ((FormField) formRows.get(i)).formula;
            // js formulas belong to executeDistanceFormulas, so they are blanked here and never
            // become candidates.
            if (str11.startsWith("js")) {
                str11 = "";
            }
            String formulaNames = ((FormField) formRows.get(i)).formula;
            // Value source by control kind: dropdowns use the stored code from selectedValues,
            // text fields their current text, checkboxes true or false, upload rows Y when any
            // attachment exists, and hidden rows an empty string.
            if (str9.equals("DROPDOWNLIST") || str9.equals("DROPDOWNLIST:DB")) {
                str4 = (String) selectedValues.get(i);
            } else if (str9.equals("TEXTBOX") || str9.equals("TEXTAREA")) {
                if (inputViews.get(i) instanceof EditText) {
                    EditText editText = (EditText) inputViews.get(i);
                    str4 = editText.getText().toString();
                    if (str8.equals("D")) {
                        // Dates become a SQL Server Convert with style 103, the dd/mm/yyyy form,
                        // with single quotes doubled so the text stays one literal, so a'b gives
                        // Convert(datetime,'a''b',103); an empty date gives
                        // Convert(datetime,'',103), which counts as empty below.
                        str4 = "Convert(datetime,'" + str4.replace("'", "''") + "',103)";
                    }
                } else {
                    Toast.makeText(this, "wront instance", Toast.LENGTH_SHORT).show();
                    str4 = "";
                }
            } else if (str9.equals("CHECKBOX")) {
                if (inputViews.get(i) instanceof CheckBox) {
                    str4 = Boolean.toString(((CheckBox) inputViews.get(i)).isChecked());
                } else {
                    str4 = "";
                }
            } else if (str9.equals("FILEUPLOAD")) {
                str4 = (pickedFiles.size() > 0 || savedFiles.size() > 0) ? "Y" : "";
            } else if (str9.equals("HIDDEN") || !(inputViews.get(i) instanceof EditText)) {
                str4 = "";
            } else {
                EditText editText2 = (EditText) inputViews.get(i);
                str4 = editText2.getText().toString();
                if (str8.equals("D")) {
                    str4 = "Convert(datetime,'" + str4.replace("'", "''") + "',103)";
                }
            }
            // Empty N and B values become 0 so arithmetic formulas stay well formed.
            if ((str8.equals("N") || str8.equals("B")) && str4.equals("")) {
                str4 = "0";
            }
            // Types other than N, D and B are wrapped in double quotes with inner quotes doubled,
            // so He said "hi" becomes "He said ""hi"""; checkbox values are quoted the same way
            // when the row's type is not numeric.
            if (!str8.equals("N") && !str8.equals("D") && !str8.equals("B")) {
                str4 = "\"" + str4.replace("\"", "\"\"") + "\"";
            }
            // A field counts as empty when it is a date textbox holding the empty Convert, or a
            // dropdown whose value still equals its quoted column 4 default; its bracketed name
            // then goes to bracketedNames instead of formulaValues.
            if (!(str9.equals("DROPDOWNLIST") || str9.equals("DROPDOWNLIST:DB"))) {
                if (!str9.equals("TEXTBOX") || !str8.equals("D")) {
                    formulaValues.add(new FormulaItem(str7, str4));
                } else if (str4.equals("Convert(datetime,'',103)")) {
                    bracketedNames.add("[" + str7 + "]");
                } else {
                    formulaValues.add(new FormulaItem(str7, str4));
                }
            } else if (str4.equals("\"" + str10.replace("\"", "\"\"") + "\"")) {
                bracketedNames.add("[" + str7 + "]");
            } else {
                formulaValues.add(new FormulaItem(str7, str4));
            }

            String er_attribute_id7 = split[9];
            // Candidates are the non-empty formulas that do not start with DBO.FNC_GET; this test
            // is case-sensitive, unlike the DBO.FNC_ test in buildFormFields.
            if (!str11.equals("") && !str11.startsWith("DBO.FNC_GET")) {
                formulaCandidates.add(new FormulaItem(str7, str11, formulaNames, er_attribute_id7));
            }
        }

        // Formulas that reference an empty field are skipped
        if (bracketedNames.size() == 0) {
            // With no empty fields every candidate goes through unchanged.
            formulaList.addAll(formulaCandidates);
        } else {
            for (int j = 0; j < formulaCandidates.size(); j++) {
                String replacedString = ((FormulaItem) formulaCandidates.get(j)).sourceText;
                boolean flag = false;
                for (int p = 0; p < bracketedNames.size(); p++) {
                    if (replacedString.contains((CharSequence) bracketedNames.get(p))) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    formulaList.add(formulaCandidates.get(j));
                }
            }
        }

        // Each bracketed name in the formula is replaced by that field's prepared value when the
        // source text mentions it, so [QTY]*[RATE] with QTY 2 and RATE 10, both type N, becomes
        // 2*10. Values were already quoted or converted above, so the result is ready for
        // server-side evaluation.
        for (int i9 = 0; i9 < formulaList.size(); i9++) {
            String replacedString7 = ((FormulaItem) formulaList.get(i9)).sourceText;
            String replacedString8 = ((FormulaItem) formulaList.get(i9)).formula;
            for (int i10 = 0; i10 < formulaValues.size(); i10++) {
                String placeholder = "[" + ((FormulaItem) formulaValues.get(i10)).name + "]";
                String replacement = ((FormulaItem) formulaValues.get(i10)).value;
                if (replacedString7.contains(placeholder)) {
                    replacedString8 = replacedString8.replace(placeholder, replacement);
                }
                ((FormulaItem) formulaList.get(i9)).formula = replacedString8;
            }
        }

        // N_ID numbers the formulas from 1 in list order; N_ATTRIBUTE_ID ties each result back to
        // its row.
        int p = 1;
        JSONArray formula = new JSONArray();
        for (int i11 = 0; i11 < formulaList.size(); i11++) {
            JSONObject json = new JSONObject();
            try {
                json.accumulate("N_ID", Integer.toString(p));
                json.accumulate("N_ATTRIBUTE_ID", ((FormulaItem) formulaList.get(i11)).attributeId);
                json.accumulate("S_FORMULA", ((FormulaItem) formulaList.get(i11)).formula);
                formula.put(json);
                p++;
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        // Only the first call sends; formulaSent is set before the request, so a second call made
        // while the first is in flight sends nothing either.
        if (!formulaSent) {
            formulaSent = true;
            String url = AppConstants.baseUrl + AppConstants.endpoint;
            getResources().getString(R.string.please_wait);
            JSONObject json = new JSONObject();
            try {
                json.accumulate("moduleId", "15");
                json.accumulate("empId", employeeId);
                json.accumulate("companyId", companyId);
                json.accumulate("expenseId", expenseId);
                json.accumulate("ersEntryId", entryId);
                json.accumulate("claimId", claimId);
                json.accumulate("ERSFormulaList", formula);
                json.accumulate("userCode", mobileUserId);
                json.accumulate("SessionKey", sessionKey);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            ApiClient networkRequest = new ApiClient(this);
            // moduleId 15 request; the listener receives the mode string, save or validate, and
            // variant 2.
            networkRequest.sendRequest(url, json, new ERSDynamicFormResponseListener(this, str, 2));
        }
    }

    /**
     * Checks the form and, for the save action, posts it. The three booleans mean passed when
     * true: isCommonError turns false when a mandatory text or dropdown field is blank,
     * isMandatoryError when a mandatory dropdown still shows its column 4 default, and
     * isAttachmentMandatoryError when the first upload requirement is mandatory and no attachment
     * exists.
     */
    public final void validateAndSubmit(String action) {
        boolean isCommonError;
        boolean isMandatoryError;
        boolean isAttachmentMandatoryError;
        // An empty claim header fails at once without scanning the fields.
        boolean isClaimHeaderEmpty = this.claimHeaderInput.getText().toString().equals("");

        if (!isClaimHeaderEmpty) {
            isCommonError = true;
            isMandatoryError = true;
            // The loop runs over inputViews but reads formRows at the same index, so formRows must
            // be at least as long; the first failure found ends the scan.
            for (int k = 0; k < this.inputViews.size(); k++) {
                String[] columns = ((FormField) this.formRows.get(k)).attributeProperty.split("\\|");
                try {
                    String er_mandatory = columns[7];
                    String er_validation_rule = columns[15];
                    String propertyvalue = columns[4];
                    // A field is checked only when it is mandatory Y, its kind is HIDDEN, TEXTBOX,
                    // TEXTAREA or one of the two dropdowns, and its view is an EditText; every
                    // other field is skipped.
                    if (!er_mandatory.equals("Y")
                            || !er_validation_rule.equals("HIDDEN") && !er_validation_rule.equals("TEXTBOX")
                            && !er_validation_rule.equals("TEXTAREA") && !er_validation_rule.equals("DROPDOWNLIST")
                            && !er_validation_rule.equals("DROPDOWNLIST:DB")
                            || !(this.inputViews.get(k) instanceof EditText)) {
                        continue;
                    }
                    EditText etProp = (EditText) this.inputViews.get(k);
                    if (etProp.getText().toString().trim().equals("")) {
                        isCommonError = false;
                        break;
                    }
                    // A mandatory dropdown whose text still equals its default counts as not
                    // chosen.
                    if ((er_validation_rule.equals("DROPDOWNLIST") || er_validation_rule.equals("DROPDOWNLIST:DB"))
                            && etProp.getText().toString().trim().equals(propertyvalue)) {
                        isMandatoryError = false;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (this.fileUploadFields.size() > 0 && ((AttachmentRequirement) this.fileUploadFields.get(0)).mandatory.equals("Y")) {
                // Passes when any new or saved attachment exists.
                isAttachmentMandatoryError = (this.pickedFiles.size() + this.savedFiles.size()) != 0;
            } else {
                isAttachmentMandatoryError = true;
            }
        } else {
            isCommonError = false;
            isMandatoryError = true;
            isAttachmentMandatoryError = true;
        }

        boolean canSubmit = isCommonError && isMandatoryError && isAttachmentMandatoryError;
        if (canSubmit) {
            // With all checks passed, only the save action posts; any other action string does
            // nothing here.
            if (action.equals("save")) {
                // While any validation rule has status 1, the first such rule's attribute id is
                // looked up in the body rows, its column 10 message is shown for each matching
                // row, and the method returns without saving.
                for (int k = 0; k < this.validationRules.size(); k++) {
                    if (((ValidationRule) this.validationRules.get(k)).status.equals("1")) {
                        for (int k2 = 0; k2 < this.validationRules.size(); k2++) {
                            if (((ValidationRule) this.validationRules.get(k2)).status.equals("1")) {
                                String attrId = ((ValidationRule) this.validationRules.get(k2)).attributeId;

                                for (int k3 = 0; k3 < this.formRows.size(); k3++) {
                                    String[] columns = ((FormField) this.formRows.get(k3)).attributeProperty.split("\\|");
                                    String formAttributeId = columns[9];
                                    String validationMsg = columns[10];

                                    if (attrId.equals(formAttributeId)) {
                                        Toast.makeText(this, validationMsg, Toast.LENGTH_LONG).show();
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                }

                // The header text is read again at send time, so it matches what was just checked.
                String claimHeader = this.claimHeaderInput.getText().toString();
                String url = AppConstants.baseUrl + AppConstants.endpoint;
                getResources().getString(R.string.please_wait);
                JSONObject json = new JSONObject();
                try {
                    // Save request with moduleId 5; trfClaimId and sectorId are fixed at 0 and
                    // ERSApprovers is sent empty.
                    json.accumulate("moduleId", "5");
                    json.accumulate("empId", this.employeeId);
                    json.accumulate("companyId", this.companyId);
                    json.accumulate("expenseId", this.expenseId);
                    json.accumulate("ersEntryId", this.entryId);
                    json.accumulate("claimId", this.claimId);
                    json.accumulate("trfClaimId", "0");
                    json.accumulate("sectorId", "0");
                    json.accumulate("expenseHeader", claimHeader);
                    json.accumulate("expenseMasterId", this.expenseMasterId);
                    json.accumulate("userCode", this.mobileUserId);
                    json.accumulate("SessionKey", this.sessionKey);
                    json.accumulate("claimType", "ERS");
                    json.accumulate("ERSApprovers", new JSONArray());
                    JSONArray jSONArray = new JSONArray();
                    // One entry per body view with id, short name and value. Dropdowns send the
                    // stored code; other rows send trimmed text from an EditText or an empty
                    // string, and empty text becomes 0 when the row's visibility is I, N or B.
                    for (int i7 = 0; i7 < this.inputViews.size(); i7++) {
                        JSONObject jSONObjectDynamic = new JSONObject();
                        String[] columns5 = ((FormField) this.formRows.get(i7)).attributeProperty.split("\\|");
                        try {
                            String attrId = columns5[9];
                            String shortName = columns5[1];
                            String attributeType = columns5[15];

                            jSONObjectDynamic.accumulate("N_ATTRIBUTE_ID", attrId);
                            jSONObjectDynamic.accumulate("S_SHOR_NAME", shortName);
                            Object attributeValue;
                            if (attributeType.equals("DROPDOWNLIST") || attributeType.equals("DROPDOWNLIST:DB")) {
                                attributeValue = this.selectedValues.get(i7);
                            } else {
                                String text;
                                if (this.inputViews.get(i7) instanceof EditText) {
                                    text = ((EditText) this.inputViews.get(i7)).getText().toString().trim();
                                } else {
                                    text = "";
                                }
                                attributeValue = text;
                                FormField row = (FormField) this.formRows.get(i7);
                                if (text.equals("") && (row.visibility.equals("I") || row.visibility.equals("N") || row.visibility.equals("B"))) {
                                    attributeValue = "0";
                                }
                            }
                            jSONObjectDynamic.accumulate("S_VALUE", attributeValue);
                            jSONArray.put(jSONObjectDynamic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    json.accumulate("ERSAttributes", jSONArray);

                    JSONArray headerAttributes = new JSONArray();
                    // Header attributes follow the same rules using headerSelectedValues and
                    // headerInputViews.
                    for (int i8 = 0; i8 < this.headerInputViews.size(); i8++) {
                        JSONObject jSONObjectDynamic = new JSONObject();
                        String[] strsHeader = ((FormField) this.headerFormRows.get(i8)).attributeProperty.split("\\|");
                        try {
                            String attrId = strsHeader[9];
                            String shortName = strsHeader[1];
                            String attributeType = strsHeader[15];

                            jSONObjectDynamic.accumulate("N_ATTRIBUTE_ID", attrId);
                            jSONObjectDynamic.accumulate("S_SHOR_NAME", shortName);

                            Object attributeValue;
                            if (attributeType.equals("DROPDOWNLIST") || attributeType.equals("DROPDOWNLIST:DB")) {
                                attributeValue = this.headerSelectedValues.get(i8);
                            } else {
                                String text;
                                if (this.headerInputViews.get(i8) instanceof EditText) {
                                    text = ((EditText) this.headerInputViews.get(i8)).getText().toString().trim();
                                } else {
                                    text = "";
                                }
                                attributeValue = text;
                                FormField row = (FormField) this.headerFormRows.get(i8);
                                if (text.equals("") && (row.visibility.equals("I") || row.visibility.equals("N") || row.visibility.equals("B"))) {
                                    attributeValue = "0";
                                }
                            }
                            jSONObjectDynamic.accumulate("S_VALUE", attributeValue);
                            headerAttributes.put(jSONObjectDynamic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    json.accumulate("ERSHeaderAttributes", headerAttributes);

                    // Only attachments picked in this session are sent, numbered from 1 in list
                    // order.
                    JSONArray jSONArrayFiles = new JSONArray();
                    int slNo = 1;
                    for (int k = 0; k < this.pickedFiles.size(); k++) {
                        JSONObject jSONObjectDynamic = new JSONObject();
                        jSONObjectDynamic.accumulate("slNo", Integer.toString(slNo));
                        jSONObjectDynamic.accumulate("fileName", ((UriRecord) this.pickedFiles.get(k)).code);
                        jSONObjectDynamic.accumulate("file", ((UriRecord) this.pickedFiles.get(k)).type);
                        slNo++;
                        jSONArrayFiles.put(jSONObjectDynamic);
                    }

                    json.accumulate("ERSFileList", jSONArrayFiles);
                    ApiClient networkRequest = new ApiClient(this);
                    // The listener receives the claim header text and variant 3.
                    networkRequest.sendRequest(url, json, new ERSDynamicFormResponseListener(this, claimHeader, 3));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Failure path: shows one message in priority order, claim header first, then the
            // first mandatory field that is blank, as Enter plus its label, or a mandatory
            // dropdown still at its default, as Select plus its label, then a missing mandatory
            // attachment.
            String message;
            if (this.claimHeaderInput.getText().toString().equals("")) {
                message = "Enter Claim Header";
            } else {
                boolean noToastFailure = true;
                for (int k = 0; k < this.inputViews.size(); k++) {
                    String[] columns = ((FormField) this.formRows.get(k)).attributeProperty.split("\\|");
                    String toastMessage;
                    try {
                        String er_mandatory = columns[7];
                        String er_validation_rule = columns[15];
                        String propertyvalue = columns[4];
                        String propertyName = columns[11];
                        // The same field selection as the check above, split into two tests.
                        if (!er_mandatory.equals("Y") || !(this.inputViews.get(k) instanceof EditText)) {
                            continue;
                        }
                        EditText etProp = (EditText) this.inputViews.get(k);
                        if (!er_validation_rule.equals("HIDDEN") && !er_validation_rule.equals("TEXTBOX") && !er_validation_rule.equals("TEXTAREA")
                                && !er_validation_rule.equals("DROPDOWNLIST") && !er_validation_rule.equals("DROPDOWNLIST:DB")) {
                            continue;
                        }
                        if (etProp.getText().toString().trim().equals("")) {
                            toastMessage = "Enter " + propertyName;
                        } else {
                            if (!er_validation_rule.equals("DROPDOWNLIST") && !er_validation_rule.equals("DROPDOWNLIST:DB")) {
                                continue;
                            }
                            if (!etProp.getText().toString().trim().equals(propertyvalue)) {
                                continue;
                            }
                            toastMessage = "Select " + propertyName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    try {
                        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
                        // The first message shown ends the method; if showing it throws,
                        // noToastFailure turns false and the scan goes on.
                        return;
                    } catch (Exception e) {
                        noToastFailure = false;
                        e.printStackTrace();
                    }
                }
                // The attachment message is shown only when no toast failed, an upload requirement
                // exists and the first one is mandatory.
                if (!noToastFailure || this.fileUploadFields.size() <= 0 || !((AttachmentRequirement) this.fileUploadFields.get(0)).mandatory.equals("Y")) {
                    return;
                }
                // With attachments present there is nothing left to report, so the method returns
                // without a message.
                if ((this.pickedFiles.size() + this.savedFiles.size()) != 0) {
                    return;
                }
                message = "Please choose " + ((AttachmentRequirement) this.fileUploadFields.get(0)).label;
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * API 33 and above only: launches at most one request per call through the registered
     * launchers. For Take Photo, media images are requested first and the camera only once media
     * images is granted, so two calls are needed when both are missing. Below API 33 this method
     * does nothing.
     */
    public final void requestPermission(String action) {
        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                }
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        } else if (action.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // SaveFile goes through the storage launcher, id 2, while the permission requested
                // is again READ_MEDIA_IMAGES.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }
    }

    // Writes a base64 attachment into the Download folder and offers to open it
    public final void save_Pdf_files(String str, String str2) {
        File file;
        // On API 33 and above the Download folder of the first storage volume is used, below that
        // Download under external storage; the storage string passed to getSystemService is the
        // storage manager service name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager) getSystemService("storage"))
                    .getStorageVolumes().get(0)).getDirectory().getPath() + "/Download");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
        }

        // When the folder is missing it is created, and a failed creation returns silently; both
        // branches then write the file the same way and differ only in the listener ids.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }

            // AppUtils.uniqueFile receives the desired path, the folder and the name, and returns
            // the file that is actually written.
            File file2 = AppUtils.uniqueFile(
                    new File(file + "/" + str), file, str);

            // Flag 0 is Base64.DEFAULT, which accepts the line breaks that DEFAULT encoding
            // produces; malformed input throws IllegalArgumentException, which neither catch
            // clause handles.
            byte[] decode = Base64.decode(str2, 0);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                fileOutputStream.write(decode);
                fileOutputStream.flush();
                fileOutputStream.close();
                // The dialog cannot be dismissed by back or an outside touch; Ok closes it and
                // Open hands the written file to FileDialogClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.file_saved_successfully));
                builder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissClickListener(1));
                builder.setNegativeButton("Open", new FileDialogClickListener(this, file2, 1));
                builder.create().show();
                return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e2) {
                e2.printStackTrace();
                return;
            }
        }
        File file5 = AppUtils.uniqueFile(
                new File(file + "/" + str), file, str);

        byte[] decode2 = Base64.decode(str2, 0);
        try (FileOutputStream fileOutputStream2 = new FileOutputStream(file5)) {
            fileOutputStream2.write(decode2);
            fileOutputStream2.flush();
            fileOutputStream2.close();
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setCancelable(false);
            builder2.setTitle(getResources().getString(R.string.file_saved_successfully));
            builder2.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
            builder2.setInverseBackgroundForced(true);
            builder2.setPositiveButton("Ok", new DismissClickListener(0));
            builder2.setNegativeButton("Open", new FileDialogClickListener(this, file5, 0));
            builder2.create().show();
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Runs the attachment action after a permission check. action selects which permissions are
     * checked, while the attachmentAction field decides what is launched, so a Take Photo call
     * with attachmentAction set to Choose from Library opens the picker once the Take Photo
     * permissions are granted. Missing permissions lead to requestAttachmentPermission instead.
     */
    public final void showCameraPreview(String action) {
        if (action.equals("Take Photo")) {
            if (!checkPermission(action)) {
                requestAttachmentPermission(action);
            } else if (attachmentAction.equals("Take Photo")) {
                Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The camera writes into a FileProvider Uri whose authority is the package
                    // name plus .provider, which must match a FileProvider declared in the
                    // manifest or getUriForFile throws IllegalArgumentException; with EXTRA_OUTPUT
                    // set, request 0 reads the image from cameraImageFile rather than from the
                    // result intent.
                    cameraImageFile = createNewImageFile(this);
                    cam_intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraImageFile));
                    startActivityForResult(cam_intent, 0);
                } catch (IOException e) {
                    // Failure to create the temporary file is rethrown unchecked.
                    throw new RuntimeException(e);
                }

            } else if (attachmentAction.equals("Choose from Library")) {
                galleryIntent();
            }
        } else if (action.equals("Choose from Library")) {
            if (!checkPermission(action))
                requestAttachmentPermission(action);
            else if (attachmentAction.equals("Choose from Library"))
                galleryIntent();
        }
    }

    /**
     * Renders each byte as two upper-case hex digits followed by a dash; a Byte formatted with %X
     * is treated as unsigned, so the bytes 0x0A and (byte) 0xFF give 0A-FF-. The trailing dash
     * stays, which hasValidSignature ignores because it compares prefixes only. An empty array
     * gives an empty string.
     */
    public static String ByteArrayToString(final byte[] data) {
        final StringBuilder stringBuilder = new StringBuilder(data.length * 2);
        for (final byte b : data)
            stringBuilder.append(String.format("%02X-", b));
        return stringBuilder + "";
    }

    /**
     * Reports whether the permissions for an action are granted: on API 33 and above
     * READ_MEDIA_IMAGES, plus CAMERA for Take Photo; below that WRITE_EXTERNAL_STORAGE, plus
     * CAMERA for Take Photo. Unknown actions return false.
     */
    public final boolean checkPermission(String action) {
        boolean success = false;
        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (result == PackageManager.PERMISSION_GRANTED &&
                        result1 == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            } else {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result1 == PackageManager.PERMISSION_GRANTED &&
                        result == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            } else {
                int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result1 == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            }
        } else if (action.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            } else {
                int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result1 == PackageManager.PERMISSION_GRANTED) {
                    success = true;
                }
            }
        }
        return success;
    }

    /**
     * Compresses the bitmap at quality 100 as JPEG for jpeg or jpg in any letter case, or as PNG
     * for exactly png, and returns Base64.DEFAULT text with line breaks. Any other type leaves the
     * stream empty and returns an empty string.
     */
    public final String encodeImage(Bitmap imageBitmap, String type) {
        String encImage = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("jpg")) {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } else {
            if (type.equals("png")) {
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
        }
        byte[] b = baos.toByteArray();
        encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Same as encodeImage at quality 50; PNG is lossless and ignores the quality value, so only
     * JPEG output shrinks.
     */
    public final String encodePhotoImage(Bitmap imageBitmap, String type) {
        String encImage = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("jpg")) {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        } else {
            if (type.equals("png")) {
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            }
        }
        byte[] b = baos.toByteArray();
        encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }
}
