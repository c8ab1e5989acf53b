/*
 * Builds and runs a dynamic expense entry form for a TRF claim. onCreate reads session values from
 * encrypted preferences and claim identifiers from the launching intent, then posts a moduleId 20
 * request whose listener is built with this activity. buildFormFields turns each FormField's
 * pipe-separated attributeProperty into a labelled view in its own row layout, keeps the input
 * views in inputViews, and ends by calling submitFormulas. submitFormulas reads values back by
 * field index, substitutes them for bracketed field names in each formula and posts the list as
 * moduleId 15. Attachments come from a document picker or the camera, are checked for type, size
 * and leading bytes, Base64-encoded and added to selectedAttachments, with runtime permissions
 * gating both sources.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ExpandableHeightListView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.DismissDialogClickListener;
import common.BaseActivity;
import app.network2.ApiClient;
import form.PickerTouchListener;
import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

/**
 * The fields are public, and the listener classes used here (response, touch, click and permission
 * listeners) are built with this activity as an argument, so state in this class is open to that
 * code. Several lists below are read by formFields position and need one entry per field for the
 * form to build and submit.
 */
public class ERS_TRF_Employee_Dynamic_Form_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * editType "edit" shows actionLayout and "view" hides it. sectorId and expenseMasterId come
     * from the intent extras and go into every request this class sends.
     */
    public String editType = "", sectorId = "0", expenseMasterId = "";
    /**
     * editMode "1" leaves the remarks field without its touch listener. trfClaimId is sent as
     * "trfId" in the onCreate request and as "trfClaimId" in the later ones.
     */
    public String trfEntryId, claimId, menuTitle = "", editMode = "0", sessionKey, employeeId, companyId, expenseId = "0", claimHeader1 = "", trfClaimId, mobileUserId;
    public Toolbar toolbar;
    /**
     * The four colours are resolved from theme attributes in onCreate and applied to every label
     * and input that buildFormFields creates.
     */
    public int labelColor, inputTextColor, hintColor, accentColor, selectedPos2 = -1;

    public LinearLayout formContainer, actionLayout, submitLayout;
    public Button submitButton;
    public final String requiredMarker = "*";
    public TextInputEditText headerEditText;
    public TextView headerAmountText;
    public TextInputEditText remarksEditText;

    /**
     * inputViews gets one view per rendered HIDDEN, TEXTAREA, TEXTBOX, DROPDOWNLIST or CHECKBOX
     * field, in build order. submitFormulas reads inputViews.get(u) with the formFields index u,
     * so it assumes both lists line up.
     */
    public ArrayList<Object> inputViews, headerItems, detailItems;
    /**
     * Each FormField carries the pipe-separated attributeProperty plus formula, formulaValue,
     * listValues, value and default value, which buildFormFields and submitFormulas read.
     */
    public ArrayList<app.reimbursement.model.FormField> formFields;

    public TextView labelView;
    public LinearLayout formParent;
    public String designVersion;
    /**
     * One entry per FILEUPLOAD field (label and mandatory flag). Only the first entry sets the
     * file label and remove icon after the form is built.
     */
    public ArrayList<app.reimbursement.model.AttachmentRequirement> fileUploads;
    public TextView fileNameView;
    public AppCompatImageView fileRemoveIcon;
    /**
     * selectedAttachments holds files picked in this session and savedAttachments holds stored
     * ones. The code names of both lists are combined for the duplicate-name check in
     * onActivityResult.
     */
    public ArrayList<app.model6.UriRecord> selectedAttachments, savedAttachments;
    /**
     * Per-field list of labels, indexed like formFields. A dropdown whose listValues is non-empty
     * looks up selectedValues in it to choose the text to show.
     */
    public ArrayList<ArrayList<String>> choiceLabels;
    public app.attachment2.AttachmentAdapter attachmentAdapter;
    public app.attachment2.AttachmentAdapter2 savedAttachmentAdapter;
    public ExpandableHeightListView attachmentListView, savedAttachmentListView;
    /**
     * Created at the end of onCreate. buildFormFields attaches it to date TEXTBOX fields whose
     * choice flag is "1".
     */
    public ValidationTextWatcher tw;
    /**
     * formulaItems, formulaCandidates and validatedFormulas are cleared and rebuilt on every
     * submitFormulas call.
     */
    public ArrayList<app.model6.FormulaItem> formulaItems, validatedFormulas, formulaCandidates, pendingFormulas;
    public AlertDialog.Builder dialogBuilder;
    public ArrayList pendingItems;

    public String trfExpenseId = "";
    public final ArrayList<app.model6.LabelPair> typeList = new ArrayList<>();
    public final ArrayList<String> typeOptions = new ArrayList<>();
    public final ArrayList<NameValuePair> attributeEntries = new ArrayList<>();
    /**
     * Per-field arrays of key and value pairs. For a dropdown without listValues, the key is shown
     * in the field and the value is stored in selectedValues.
     */
    public final ArrayList<app.employee.CodePair[]> fieldOptions = new ArrayList<>();
    /**
     * Per-field string arrays, indexed like formFields. A dropdown's initial value is compared
     * against the entries of its array.
     */
    public final ArrayList<String[]> listeners = new ArrayList<>();
    /**
     * Per-field stored dropdown values, indexed like formFields. submitFormulas uses the entry as
     * the field's value, so it must hold an entry at every DROPDOWNLIST index.
     */
    public final ArrayList<String> selectedValues = new ArrayList<>();
    /**
     * The picture source chosen by the user. handleSourceChoice acts on this value, not on its
     * argument, once permissions are granted.
     */
    public String pendingPhotoSource = "";
    /**
     * Set the first time submitFormulas sends its request. Later calls still build the formula
     * list but send nothing until the flag is cleared.
     */
    public boolean formulaSent = false;
    /**
     * Bracketed names ("[name]") of date fields left blank and dropdowns left at their default,
     * collected by submitFormulas to drop formulas that refer to them.
     */
    public final ArrayList<String> referencedNames = new ArrayList<>();
    /**
     * Attached to the remarks field in onCreate unless editMode is "1".
     */
    public final PickTypesTouchListener pickTouchListener = new PickTypesTouchListener(this);
    /**
     * Static, so it is shared by every instance. It is reassigned on each onCreate.
     */
    public static SharedPreferences prefs;

    /**
     * Posts a moduleId 3 request with the employee, company, expense, entry, claim and sector
     * identifiers and the session key, and passes a response listener built with the activity and
     * tag 1. trfExpenseId defaults to "", so it is sent empty unless it has been set before the
     * call. Each key is new to the object, so accumulate stores a plain value.
     */
    public static void loadExpenseDetails(ERS_TRF_Employee_Dynamic_Form_Activity activity) {
        String api_link = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject obj = new JSONObject();
        activity.getResources().getString(R.string.empty_json);
        try {
            obj.accumulate("moduleId", "3");
            obj.accumulate("empId", activity.employeeId);
            obj.accumulate("companyId", activity.companyId);
            obj.accumulate("trfExpenseId", activity.trfExpenseId);
            obj.accumulate("trfEntryId", activity.trfEntryId);
            obj.accumulate("trfClaimId", activity.trfClaimId);
            obj.accumulate("sectorId", activity.sectorId);
            obj.accumulate("claimType", "TRF");
            obj.accumulate("userCode", activity.mobileUserId);
            obj.accumulate("SessionKey", activity.sessionKey);
            obj.accumulate("expenseMasterId", activity.expenseMasterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is always posted, whether or not building the JSON succeeded.
        new ApiClient(activity).postPinChange(api_link, obj, new ERSTrfResponseListener(activity, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the layout and the theme attributes
        // resolved below use it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_ers_trf_dynamic_form);
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Missing preference keys become "", and those empty strings are sent as they are in every
        // request.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // designVersion falls back to "V" when no design version is stored.
        designVersion = prefs.getString("app_design_version", "V");
        // Resolved once here. buildFormFields reads these fields and does not resolve them again.
        labelColor = ThemeUtils.resolveColor(this, R.attr.labelColor);
        inputTextColor = ThemeUtils.resolveColor(this, R.attr.primaryTextColor);
        hintColor = ThemeUtils.resolveColor(this, R.attr.hintInsideTextColor);
        accentColor = ThemeUtils.resolveColor(this, R.attr.editTextColor);
        new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        ((ImageView) findViewById(R.id.id_menu)).setOnClickListener(new NavigationOrAttachClickListener(this, 0));
        // getExtras() is used without a null check, so this activity must be started with extras.
        // Each key has its own default when absent.
        Bundle extras = getIntent().getExtras();
        trfEntryId = extras.getString("trfEntryId", "");
        trfClaimId = extras.getString("trfClaimId", "");
        sectorId = extras.getString("sectorId", "");
        expenseMasterId = extras.getString("expenseMasterId", "");
        claimHeader1 = extras.getString("claiM_HEADER", "");
        claimId = extras.getString("claimId", "0");
        menuTitle = extras.getString("menutitle", "0");
        expenseId = extras.getString("n_EXPENSE_ID", "0");
        editMode = extras.getString("edit", "0");
        String from = extras.getString("from", "");
        headerEditText = (TextInputEditText) findViewById(R.id.expense_name);
        headerItems = new ArrayList();
        detailItems = new ArrayList();
        headerAmountText = (TextView) findViewById(R.id.header_amount);
        remarksEditText = (TextInputEditText) findViewById(R.id.expens__add_remark);
        attachmentListView = (ExpandableHeightListView) findViewById(R.id.listattachment);
        savedAttachmentListView = (ExpandableHeightListView) findViewById(R.id.listattachment1);
        // The back navigation listener gets the "from" extra and tag 1.
        this.toolbar.setNavigationOnClickListener(new DetailsActionListener(this, from, 1));
        editType = extras.getString("edittype", "");
        headerEditText.setText(claimHeader1);
        formParent = (LinearLayout) findViewById(R.id.linear_form123);
        actionLayout = (LinearLayout) findViewById(R.id.linear_action123);
        pendingItems = new ArrayList();
        // The form rows are built in this code-created container, which sits inside the layout's
        // linear_form123. buildFormFields clears it on each call.
        formContainer = new LinearLayout(this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and orientation 1 is vertical.
        this.formContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        this.formContainer.setOrientation(1);
        this.formParent.addView(formContainer);
        submitLayout = (LinearLayout) findViewById(R.id.linearsubmit);
        submitButton = (Button) findViewById(R.id.submit);
        // Any other editType leaves actionLayout with its layout-defined visibility.
        if (editType.equals("edit")) {
            actionLayout.setVisibility(View.VISIBLE);
        } else if (editType.equals("view")) {
            actionLayout.setVisibility(View.GONE);
        }
        formFields = new ArrayList<>();
        inputViews = new ArrayList();
        fileUploads = new ArrayList<>();
        selectedAttachments = new ArrayList<>();
        savedAttachments = new ArrayList<>();
        choiceLabels = new ArrayList<>();
        // Both adapters are built over the lists themselves, so code that adds to a list only
        // needs notifyDataSetChanged to refresh the view.
        attachmentAdapter = new app.attachment2.AttachmentAdapter(this, selectedAttachments);
        savedAttachmentAdapter = new app.attachment2.AttachmentAdapter2(savedAttachments, this, "TRF");
        submitButton.setOnClickListener(this);
        attachmentListView.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
        savedAttachmentListView.setAdapter(savedAttachmentAdapter);
        savedAttachmentAdapter.notifyDataSetChanged();
        // Expanded mode lets the attachment lists grow to show every row inside the scrolling
        // form.
        attachmentListView.setExpanded(true);
        savedAttachmentListView.setExpanded(true);
        formulaItems = new ArrayList<>();
        validatedFormulas = new ArrayList<>();
        formulaCandidates = new ArrayList<>();
        pendingFormulas = new ArrayList<>();
        fileNameView = (TextView) findViewById(R.id.fileName1);
        fileRemoveIcon = (AppCompatImageView) findViewById(R.id.fileRemove1);
        // Posts the moduleId 20 request with the claim identifiers and passes a response listener
        // built with this activity and tag 0.
        String api_link = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject obj = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            obj.accumulate("moduleId", "20");
            obj.accumulate("empId", employeeId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("trfId", trfClaimId);
            obj.accumulate("expenseMasterId", expenseMasterId);
            obj.accumulate("userCode", mobileUserId);
            obj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(api_link, obj, new ERSTrfResponseListener(this, 0));
        // With editMode "1" any earlier touch listener is removed; otherwise pickTouchListener
        // handles touches on remarks.
        remarksEditText.setOnTouchListener(this.editMode.equals("1") ? null : pickTouchListener);
        submitLayout.setOnClickListener(new NavigationOrAttachClickListener(this, 1));
        // The watcher is created last, and buildFormFields is not called from onCreate, so date
        // fields built later get a non-null watcher.
        tw = new ValidationTextWatcher(this, 1);
    }

    /**
     * Request code 1 is the document picker from openFilePicker and code 0 is the camera capture
     * from handleSourceChoice. Results with any other code, or not RESULT_OK, are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String encodedString;
        // data is dereferenced without a null check in this branch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Names already present in both attachment lists are collected once per result. Files
            // added during this same result are not added here, so the duplicate check covers only
            // earlier choices.
            ArrayList<String> attachmentNames = new ArrayList();
            for (int i = 0; i < this.selectedAttachments.size(); i++) {
                attachmentNames.add(selectedAttachments.get(i).code);
            }
            for (int i2 = 0; i2 < this.savedAttachments.size(); i2++) {
                attachmentNames.add(savedAttachments.get(i2).code);
            }
            boolean z;
            String fullPath;
            File file;
            String fileName;
            ContentResolver cR;
            MimeTypeMap mime;
            String extension;
            byte[] bArray;
            // A multi-file pick arrives as ClipData with getData() null. If both are null there is
            // nothing to add.
            if (data.getData() == null) {
                if (data.getClipData() == null) {
                    return;
                }
                int clipCount = data.getClipData().getItemCount();
                ArrayList<String> duplicateNames = new ArrayList();
                z = false;
                for (int i3 = 0; i3 < clipCount; i3++) {
                    Uri clipUri = data.getClipData().getItemAt(i3).getUri();
                    fullPath = String.valueOf(clipUri);
                    file = new File(fullPath);
                    fileName = file.getName();
                    file = new File(fullPath);
                    fullPath = file.getAbsolutePath();
                    cR = getContentResolver();
                    mime = MimeTypeMap.getSingleton();
                    // The extension comes from the content MIME type, not the file name. An
                    // unknown type gives null, and the extension.equals call below then throws
                    // into the outer catch, which ends the method.
                    extension = mime.getExtensionFromMimeType(cR.getType(clipUri));
                    // The display name from AppUtils is what the duplicate check compares and what
                    // the new record stores.
                    String doc = AppUtils.getFileName(this, clipUri);
                    try {
                        if (extension.equals("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("pdf") || extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                            // Documents are size-checked on their raw bytes. Images take the else
                            // branch and are measured after re-compression.
                            if (extension.equalsIgnoreCase("pdf") || extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                                try {
                                    bArray = AppUtils.readUriBytes(this, clipUri);
                                    // Integer division in KB: 1,048,575 bytes gives 1023 and
                                    // passes, while 1,048,576 bytes gives 1024 and is refused.
                                    if (bArray.length / 1024 < 1024) {

                                        // The whole stream is read again, and readBytes replaces
                                        // the preallocated array when the stream opens. The
                                        // resulting hex dump is what the signature check reads.
                                        InputStream inputStream2 = getContentResolver().openInputStream(clipUri);
                                        byte[] bytes1 = new byte[8 * 1000];
                                        if (inputStream2 != null) {
                                            bytes1 = StreamUtils.readBytes(inputStream2);
                                        }
                                        String hex = ByteArrayToString(bytes1);
                                        // The extension is upper-cased with a leading dot to match
                                        // the signature table, so "docx" is checked as ".DOCX".
                                        if (!hasValidSignature(hex, "."+extension.toUpperCase())){
                                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                            // Returning here ends the whole result. Later files in
                                            // the same selection are not processed, and files
                                            // already added in this loop stay in the list.
                                            return;
                                        }

                                    } else {
                                        Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } catch (IOException e) {
                                    // This RuntimeException is thrown inside the outer try, so the
                                    // catch below prints it and returns without adding the file.
                                    throw new RuntimeException(new StringBuilder("Something went wrong : ").append(e.getMessage()).toString(), e);
                                }
                            } else {
                                try {
                                    final InputStream imageStream = getContentResolver().openInputStream(clipUri);
                                    // The size limit for images applies to the bitmap
                                    // re-compressed at quality 100, not to the picked file. A PNG
                                    // can therefore pass or fail differently from its size on
                                    // disk.
                                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                                    String encodedImages = encodeBitmap(selectedImage, extension);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                                        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    } else if (extension.equals("png")) {
                                        selectedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    }

                                    long size = baos.toByteArray().length / 1024;

                                    if (size < 1024) {

                                        InputStream inputStream2 = getContentResolver().openInputStream(clipUri);
                                        byte[] bytes1 = new byte[8 * 1000];
                                        if (inputStream2 != null) {
                                            bytes1 = StreamUtils.readBytes(inputStream2);
                                        }
                                        String hex = ByteArrayToString(bytes1);
                                        if (!hasValidSignature(hex, "."+extension.toUpperCase())){
                                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                    } else {
                                        Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } catch (IOException e) {
                                    // An IOException on the image path is only printed. Flow goes
                                    // on to the duplicate check and may still add the file.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Extensions outside png, jpg, jpeg, pdf, doc, docx, xls and xlsx end
                            // the result with a short toast.
                            Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e2) {
                        // A check that throws, e.g. on a file shorter than its signature, refuses it.
                        e2.printStackTrace();
                        return;
                    }
                    // A name already in either list is collected for the dialog and the flag is
                    // set. Otherwise the file is encoded by its type and appended, and the adapter
                    // is refreshed after each add.
                    if (attachmentNames.contains(doc)) {
                        duplicateNames.add(doc);
                        z = true;
                    } else {
                        // The image is decoded again and re-encoded through encodeBitmap, so the
                        // stored Base64 holds the re-compressed bytes rather than the original
                        // file.
                        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                            encodedString = null;
                            try {
                                Bitmap img = BitmapFactory.decodeStream(getContentResolver().openInputStream(clipUri));
                                encodedString = encodeBitmap(img, extension);
                                selectedAttachments.add(new app.model6.UriRecord(clipUri, doc, extension, encodedString));
                                attachmentAdapter.notifyDataSetChanged();
                            } catch (FileNotFoundException e22) {
                                e22.printStackTrace();
                            }
                        } else if (extension.equals("png")) {
                            encodedString = null;
                            Bitmap img = null;
                            try {
                                img = BitmapFactory.decodeStream(getContentResolver().openInputStream(clipUri));
                                encodedString = encodeBitmap(img, extension);
                                selectedAttachments.add(new app.model6.UriRecord(clipUri, doc, extension, encodedString));
                                attachmentAdapter.notifyDataSetChanged();
                            } catch (FileNotFoundException e222) {
                                e222.printStackTrace();
                            }
                        } else if (extension.equalsIgnoreCase("pdf")) {
                            // Documents are stored as Base64 of their raw bytes. Base64.DEFAULT
                            // inserts line breaks every 76 characters.
                            try {
                                InputStream inputStream2 = getContentResolver().openInputStream(clipUri);
                                try {
                                    encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                                    selectedAttachments.add(new app.model6.UriRecord(clipUri, doc, extension, encodedString));
                                    attachmentAdapter.notifyDataSetChanged();
                                } finally {
                                    // The finally block closes the stream even when reading or
                                    // encoding fails. The IOException is then rethrown, and no
                                    // outer catch surrounds it here.
                                    inputStream2.close();
                                }
                            } catch (IOException e) {
                                throw new RuntimeException(new StringBuilder("Something went wrong : ").append(e.getMessage()).toString(), e);
                            }
                        } else if (extension.equals("doc") || extension.equals("docx")) {
                            try {
                                InputStream inputStream2 = getContentResolver().openInputStream(clipUri);
                                try {
                                    encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                                    selectedAttachments.add(new app.model6.UriRecord(clipUri, doc, extension, encodedString));
                                    attachmentAdapter.notifyDataSetChanged();
                                } finally {
                                    inputStream2.close();
                                }
                            } catch (IOException ex) {
                                throw new RuntimeException(new StringBuilder("Something went wrong : ").append(ex.getMessage()).toString(), ex);
                            }
                        } else if (extension.equals("xls") || extension.equals("xlsx")) {
                            try {
                                InputStream inputStream2 = getContentResolver().openInputStream(clipUri);
                                try {
                                    encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                                    selectedAttachments.add(new app.model6.UriRecord(clipUri, doc, extension, encodedString));
                                    attachmentAdapter.notifyDataSetChanged();
                                } finally {
                                    inputStream2.close();
                                }
                            } catch (IOException ex2) {
                                throw new RuntimeException(new StringBuilder("Something went wrong : ").append(ex2.getMessage()).toString(), ex2);
                            }
                        }
                    }
                }
                // With no duplicates the method ends silently, leaving the added files in the
                // list.
                if (!z) {
                    return;
                }
                StringBuilder sb2 = new StringBuilder();
                // The heading is singular for one duplicate and plural otherwise; each name then
                // follows on its own bullet line.
                if (duplicateNames.size() == 1) {
                    sb2.append("You are already choosen the selected file\n\n ");
                } else {
                    sb2.append("You are already choosen the selected files\n\n ");
                }
                for (int i4 = 0; i4 < duplicateNames.size(); i4++) {
                    sb2.append("\u2022 ").append((String) duplicateNames.get(i4)).append("\n");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ERS_TRF_Employee_Dynamic_Form_Activity.this);
                builder.setCancelable(true);
                builder.setMessage(sb2.toString());
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissDialogClickListener(2));
                builder.create().show();
            } else {
                // A single picked file follows the same checks as the multi-file loop. Any
                // rejection returns before the duplicate check.
                uri = data.getData();
                fullPath = String.valueOf(uri);
                file = new File(fullPath);
                fileName = file.getName();
                file = new File(fullPath);
                fullPath = file.getAbsolutePath();
                cR = getContentResolver();
                mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType(cR.getType(uri));
                String fileExtensionName = AppUtils.getFileName(this, uri);
                try {
                    if (extension.equals("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("pdf") || extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                        if (extension.equalsIgnoreCase("pdf") || extension.equals("doc") || extension.equals("docx") || extension.equals("xls") || extension.equals("xlsx")) {
                            try {
                                bArray = AppUtils.readUriBytes(this, uri);
                                if (bArray.length / 1024 < 1024) {

                                    InputStream inputStream2 = getContentResolver().openInputStream(uri);
                                    byte[] bytes1 = new byte[8 * 1000];
                                    if (inputStream2 != null) {
                                        bytes1 = StreamUtils.readBytes(inputStream2);
                                    }
                                    String hex = ByteArrayToString(bytes1);
                                    if (!hasValidSignature(hex, "."+extension.toUpperCase())){
                                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                } else {
                                    Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                throw new RuntimeException(new StringBuilder("Something went wrong : ").append(e.getMessage()).toString(), e);
                            }
                        } else {
                            try {
                                final InputStream imageStream = getContentResolver().openInputStream(uri);
                                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                                String encodedImages = encodeBitmap(selectedImage, extension);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                                    selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                } else if (extension.equals("png")) {
                                    selectedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                }

                                long size = baos.toByteArray().length / 1024;

                                if (size < 1024) {

                                    InputStream inputStream2 = getContentResolver().openInputStream(uri);
                                    byte[] bytes1 = new byte[8 * 1000];
                                    if (inputStream2 != null) {
                                        bytes1 = StreamUtils.readBytes(inputStream2);
                                    }
                                    String hex = ByteArrayToString(bytes1);
                                    if (!hasValidSignature(hex, "."+extension.toUpperCase())){
                                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                } else {
                                    Toast.makeText(this, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                // A duplicate single file adds nothing. The dialog names it and the method
                // returns.
                if (attachmentNames.contains(fileExtensionName)) {
                    String msg = "You are already choosen the selected file\n\n \u2022 " + fileExtensionName;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ERS_TRF_Employee_Dynamic_Form_Activity.this);
                    builder.setCancelable(true);
                    builder.setMessage(msg);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new DismissDialogClickListener(1));
                    builder.create().show();
                    return;
                }
                // The encoding rules match the multi-file loop: images are re-encoded from the
                // bitmap and documents from their raw bytes.
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    try {
                        Bitmap img = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        encodedString = encodeBitmap(img, extension);
                        selectedAttachments.add(new app.model6.UriRecord(uri, fileExtensionName, extension, encodedString));
                        attachmentAdapter.notifyDataSetChanged();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (extension.equals("png")) {
                    try {
                        Bitmap img = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        encodedString = encodeBitmap(img, extension);
                        selectedAttachments.add(new app.model6.UriRecord(uri, fileExtensionName, extension, encodedString));
                        attachmentAdapter.notifyDataSetChanged();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (extension.equalsIgnoreCase("pdf")) {
                    try {
                        InputStream inputStream2 = getContentResolver().openInputStream(uri);
                        try {
                            encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                            selectedAttachments.add(new app.model6.UriRecord(uri, fileExtensionName, extension, encodedString));
                            attachmentAdapter.notifyDataSetChanged();
                        } finally {
                            inputStream2.close();
                        }
                    } catch (IOException ex) {
                        throw new RuntimeException(new StringBuilder("Something went wrong : ").append(ex.getMessage()).toString(), ex);
                    }
                } else if (extension.equals("doc") || extension.equals("docx")) {
                    try {
                        InputStream inputStream2 = getContentResolver().openInputStream(uri);
                        try {
                            encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                            selectedAttachments.add(new app.model6.UriRecord(uri, fileExtensionName, extension, encodedString));
                            attachmentAdapter.notifyDataSetChanged();
                        } finally {
                            inputStream2.close();
                        }
                    } catch (IOException ex2) {
                        throw new RuntimeException(new StringBuilder("Something went wrong : ").append(ex2.getMessage()).toString(), ex2);
                    }
                } else if (extension.equals("xls") || extension.equals("xlsx")) {
                    try {
                        InputStream inputStream2 = getContentResolver().openInputStream(uri);
                        try {
                            encodedString = Base64.encodeToString(StreamUtils.readBytes(inputStream2), Base64.DEFAULT);
                            selectedAttachments.add(new app.model6.UriRecord(uri, fileExtensionName, extension, encodedString));
                            attachmentAdapter.notifyDataSetChanged();
                        } finally {
                            inputStream2.close();
                        }
                    } catch (IOException ex3) {
                        throw new RuntimeException(new StringBuilder("Something went wrong : ").append(ex3.getMessage()).toString(), ex3);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            uri = AppUtils.saveBitmapToGallery(this, (Bitmap) data.getExtras().get("data"));
            File selectedOutputPath2 = new File(String.valueOf(uri));
            // getName on the URI string gives its last path segment. For example, a URI ending in
            // "/media/57" with a JPEG MIME type gives the name "57.jpg".
            String encodedString2 = selectedOutputPath2.getName();
            ContentResolver contentResolver = getContentResolver();
            MimeTypeMap mime2 = MimeTypeMap.getSingleton();
            String extension = mime2.getExtensionFromMimeType(contentResolver.getType(uri));
            String fileName2 = encodedString2 + "." + extension;
            // Only a JPEG result is added. Any other MIME type from the saved URI leaves the list
            // unchanged without a message.
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                try {
                    Bitmap img = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    encodedString = encodeBitmap(img, extension);
                    selectedAttachments.add(new app.model6.UriRecord(uri, fileName2, extension, encodedString));
                    attachmentAdapter.notifyDataSetChanged();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compresses at quality 100 to JPEG for "jpg"/"jpeg" in any case, or to PNG for lowercase
     * "png", then Base64-encodes with Base64.DEFAULT. For any other extension nothing is written,
     * and the encoding of zero bytes is returned.
     */
    public final String encodeBitmap(Bitmap bitmap, String extension) {
        String encodedImages;
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        } else if (extension.equals("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
        }
        byte[] ba = bao.toByteArray();
        encodedImages = Base64.encodeToString(ba, Base64.DEFAULT);
        return encodedImages;
    }

    /**
     * Only the submit button is handled here. Its action string is checked verbatim in
     * submitFormulas, so the spelling must stay as it is.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            submitFormulas("caluculateandsave");
        }
    }

    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        String[] mimetypes = new String[]{"image/jpeg", "image/jpg", "image/png", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword", "application/pdf", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimetypes);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }

    /**
     * Rebuilds the whole form from the given fields. One vertical row layout is created per field,
     * so field i always renders into row i, even when it produces no views. dropdowns read
     * listeners, fieldOptions, selectedValues and choiceLabels at index i, so those lists must be
     * filled first. Each field is built inside its own try, and an error skips only that field.
     */
    public final void buildFormFields(ArrayList<app.reimbursement.model.FormField> formFields) {
        String fieldName, fieldType, Value, lenth, mandatory, formulaName, control, selectemployeeNameFlag;
        String fieldValue, choiceQuery;
        boolean fieldLoadingFromChoice;
        this.formContainer.removeAllViews();
        // Rounding the float of an int gives back the same count, so there is exactly one row per
        // field.
        LinearLayout[] linlayout = new LinearLayout[Math.round((float) formFields.size())];
        for (int flop = 0; flop < linlayout.length; flop++) {
            linlayout[flop] = new LinearLayout(getApplicationContext());
            linlayout[flop].setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lparams.leftMargin = 10;
            lparams.rightMargin = 10;
            lparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linlayout[flop].setLayoutParams(lparams);
            this.formContainer.addView(linlayout[flop]);
        }
        for (int i = 0; i < formFields.size(); i++) {
            // attributeProperty is split on literal "|". The indices used are 0 type, 1 name, 4
            // value, 5 length, 6 read-only flag, 7 mandatory, 11 prompt, 15 control and 16 choice
            // flag, with index 9 read in submitFormulas. String.split drops trailing empty parts,
            // so a property whose last parts are empty can be too short. Reading index 16 then
            // throws and the field is skipped.
            String[] stringArray = ((app.reimbursement.model.FormField) formFields.get(i)).attributeProperty.split("\\|");
            try {
                String prompt = stringArray[11];
                fieldName = stringArray[1];
                fieldType = stringArray[0];
                mandatory = stringArray[7];
                control = stringArray[15];
                Value = stringArray[4];
                lenth = stringArray[5];
                // A length of "" or "0" means 500 characters. A non-numeric length makes parseInt
                // throw and skips the field.
                if (lenth.equals("") || lenth.equals("0")) {
                    lenth = "500";
                }
                formulaName = ((app.reimbursement.model.FormField) formFields.get(i)).formula;
                fieldValue = ((app.reimbursement.model.FormField) formFields.get(i)).formulaValue;
                choiceQuery = stringArray[16];
                selectemployeeNameFlag = stringArray[6];
                // HIDDEN fields get a read-only text box and a label. Type "V" also hides the
                // whole row.
                fieldLoadingFromChoice = control.equals("HIDDEN");
                LinearLayout.LayoutParams surfaceParams;
                if (fieldLoadingFromChoice) {
                    surfaceParams = new LinearLayout.LayoutParams(-1, -2);
                    LinearLayout surface = new LinearLayout(this);
                    surface.setOrientation(1);

                    if (mandatory.equals("Y")) {
                        this.labelView = new TextView(this);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(prompt);

                        // The red span covers only the appended marker. For the prompt "Amount",
                        // start is 6 and end is 7, so only the "*" turns red.
                        int start = builder.length();
                        builder.append(requiredMarker);
                        int end = builder.length();

                        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        this.labelView.setLayoutParams(surfaceParams);
                        this.labelView.setTextColor(this.labelColor);
                        this.labelView.setTextSize(14.0f);
                        this.labelView.setText(builder);
                    } else {
                        this.labelView = new TextView(this);
                        this.labelView.setLayoutParams(surfaceParams);
                        this.labelView.setTextColor(this.labelColor);
                        this.labelView.setTextSize(14.0f);
                        this.labelView.setText(prompt);
                    }
                    EditText field = new EditText(this);
                    field.setId(View.generateViewId());
                    // 6 is EditorInfo.IME_ACTION_DONE.
                    field.setImeOptions(6);
                    field.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    field.setTextSize(15.0f);
                    field.setHintTextColor(this.hintColor);
                    field.setLayoutParams(surfaceParams);
                    field.setTextColor(this.inputTextColor);
                    field.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
                    field.setPadding(2, 2, 2, 50);
                    field.setImeOptions(6);
                    field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                    // Input type 0 with focus disabled means no keyboard opens, so the shown value
                    // cannot be edited.
                    field.setInputType(0);
                    field.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    field.setFocusable(false);
                    field.setText(Value);
                    field.setPadding(2, 2, 2, 50);
                    this.inputViews.add(field);
                    this.labelView.setPadding(0, 20, 0, 0);
                    // The label and the input share this params object, and it is changed here
                    // before layout, so both get the 20/40/20 margins.
                    surfaceParams.setMargins(20, 40, 20, 0);
                    // This last setText wins over the earlier ones. It shows the field's value, or
                    // its default when the value is "".
                    field.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                    linlayout[i].addView(this.labelView);
                    linlayout[i].addView(field);
                    if (fieldType.equals("V")) {
                        linlayout[i].setVisibility(View.GONE);
                    }
                } else {
                    EditText ui;
                    LinearLayout.LayoutParams surfaceParams2;
                    LinearLayout surface2;
                    // TEXTAREA shows a fixed three-line box. A non-empty read-only flag makes it
                    // non-focusable; otherwise TextFilter(4) is added next to the length filter.
                    if (control.equals("TEXTAREA")) {
                        surfaceParams2 = new LinearLayout.LayoutParams(-1, -2);
                        surface2 = new LinearLayout(this);
                        surface2.setOrientation(1);
                        if (mandatory.equals("Y")) {
                            this.labelView = new TextView(this);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(prompt);

                            int start = builder.length();
                            builder.append(requiredMarker);
                            int end = builder.length();

                            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(builder);
                        } else {
                            this.labelView = new TextView(this);
                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(prompt);
                        }
                        ui = new EditText(this);
                        ui.setId(View.generateViewId());
                        ui.setImeOptions(6);
                        ui.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        ui.setTextSize(15.0f);
                        ui.setHintTextColor(this.hintColor);
                        ui.setLayoutParams(surfaceParams2);
                        ui.setTextColor(this.inputTextColor);
                        ui.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
                        ui.setPadding(2, 2, 2, 50);
                        ui.setImeOptions(6);
                        ui.setText(Value);
                        ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                        ui.setLines(3);
                        ui.setMaxLines(3);
                        ui.setMinLines(3);
                        if (!selectemployeeNameFlag.equals("")) {
                            ui.setFocusable(false);
                            ui.setCursorVisible(false);
                        } else {
                            ui.setFocusable(true);
                            ui.setCursorVisible(true);
                            TextFilter ed = new TextFilter(4);
                            ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth)), ed});
                        }
                        ui.setPadding(2, 2, 2, 50);
                        this.inputViews.add(ui);
                        this.labelView.setPadding(0, 20, 0, 0);
                        surfaceParams2.setMargins(20, 40, 20, 0);
                        ui.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                        linlayout[i].addView(this.labelView);
                        linlayout[i].addView(ui);
                    } else if (control.equals("TEXTBOX")) {
                        surfaceParams2 = new LinearLayout.LayoutParams(-1, -2);
                        surface2 = new LinearLayout(this);
                        surface2.setOrientation(1);
                        if (mandatory.equals("Y")) {
                            this.labelView = new TextView(this);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(prompt);

                            int start = builder.length();
                            builder.append(requiredMarker);
                            int end = builder.length();

                            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(builder);
                        } else {
                            this.labelView = new TextView(this);
                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(prompt);
                        }
                        ui = new EditText(this);
                        ui.setImeOptions(6);
                        // Raw input type 1 is TYPE_CLASS_TEXT; the type switch below may replace
                        // it.
                        ui.setRawInputType(1);
                        ui.setTextSize(15.0f);
                        ui.setHintTextColor(this.hintColor);
                        ui.setLayoutParams(surfaceParams2);
                        ui.setTextColor(this.inputTextColor);
                        ui.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
                        ui.setPadding(2, 2, 2, 50);
                        ui.setImeOptions(6);
                        ui.setText(Value);
                        ui.setId(View.generateViewId());
                        if (!selectemployeeNameFlag.equals("")) {
                            ui.setFocusable(false);
                            ui.setCursorVisible(false);
                        } else {
                            ui.setFocusable(true);
                            ui.setCursorVisible(true);
                        }
                        switch (fieldType) {
                            case "N":
                                ui.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                // The digit key listener set after the input type limits typed
                                // characters to 0 through 9, even though the input type allows
                                // decimal and signed numbers.
                                ui.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                                ui.setPadding(2, 2, 2, 50);
                                ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                                String stre = String.valueOf(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                                ui.setText(stre);
                                break;
                            case "D":
                                ui.setLines(1);
                                ui.setPadding(2, 2, 2, 50);
                                ui.setImeOptions(6);
                                ui.setText(Value);
                                // The date field opens a picker through PickerTouchListener with
                                // the field index. It is not focusable, so text comes only from
                                // the picker or the stored value.
                                ui.setOnTouchListener(new PickerTouchListener(this, i, ui, 1));
                                ui.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                                ui.setFocusable(false);
                                ui.setCursorVisible(false);
                                String stro = formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue();
                                ui.setText(stro);
                                break;
                            case "M":
                                ui.setLines(4);
                                // Gravity 48 is Gravity.TOP, so the four-line box starts at its
                                // first line.
                                ui.setGravity(48);
                                ui.setPadding(2, 2, 2, 50);
                                ui.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                                ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                                break;
                            case "C":
                                ui.setLines(1);
                                ui.setPadding(2, 2, 2, 50);
                                ui.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                                ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                                break;
                            case "I":
                                ui.setInputType(InputType.TYPE_CLASS_NUMBER);
                                ui.setPadding(2, 2, 2, 50);
                                ui.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                                ui.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(lenth))});
                                break;
                        }
                        // A field whose prompt is exactly "Deviation" is built and keeps its value
                        // but its row is hidden.
                        if (prompt.equals("Deviation")) {
                            linlayout[i].setVisibility(View.GONE);
                            ui.setText(formFields.get(i).getValue().equals("") ? formFields.get(i).getDefaultValue() : formFields.get(i).getValue());
                        }
                        // A formula starting with "DBO.FNC_" that has no "]" (no field references)
                        // shows the server-computed formulaValue instead of the stored value.
                        if (!formulaName.equals("") && !formulaName.contains("]") && !fieldType.equals("V") && formulaName.startsWith("DBO.FNC_")) {
                            ui.setText(fieldValue);
                        }
                        this.labelView.setPadding(0, 20, 10, 0);
                        surfaceParams2.setMargins(20, 40, 20, 0);
                        linlayout[i].addView(this.labelView);
                        linlayout[i].addView(ui);
                        // With the choice flag "1", a date field revalidates through the text
                        // watcher on each change, and other textboxes use editor-action and focus
                        // listeners.
                        if (choiceQuery.equals("1")) {
                            if (fieldType.equals("D")) {
                                ui.addTextChangedListener(this.tw);
                            } else {
                                ui.setOnEditorActionListener(new FocusClearingEditorActionListener(ui, 3));
                                ui.setOnFocusChangeListener(new FocusValidationListener(1, this));
                            }
                        }
                        // The textbox joins inputViews only after its listeners are attached. That
                        // is still one entry per field, in order.
                        this.inputViews.add(ui);
                    } else if (control.equals("DROPDOWNLIST")) {
                        surfaceParams2 = new LinearLayout.LayoutParams(-1, -2);
                        surface2 = new LinearLayout(this);
                        surface2.setOrientation(1);
                        if (mandatory.equals("Y")) {
                            this.labelView = new TextView(this);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(prompt);

                            int start = builder.length();
                            builder.append(requiredMarker);
                            int end = builder.length();

                            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(builder);
                        } else {
                            this.labelView = new TextView(this);
                            this.labelView.setLayoutParams(surfaceParams2);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(prompt);
                        }
                        // The dropdown's text field is held in a one-element array, and the same
                        // array is passed to ChoiceDialogTouchListener.
                        EditText[] etcontrol = new EditText[]{new EditText(this)};
                        etcontrol[0].setId(View.generateViewId());
                        etcontrol[0].setImeOptions(6);
                        etcontrol[0].setRawInputType(InputType.TYPE_NULL);
                        etcontrol[0].setText(Value);
                        etcontrol[0].setTextSize(15.0f);
                        etcontrol[0].setHintTextColor(this.hintColor);
                        etcontrol[0].setLayoutParams(surfaceParams2);
                        etcontrol[0].setTextColor(this.inputTextColor);
                        etcontrol[0].setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
                        etcontrol[0].setPadding(2, 2, 2, 50);
                        etcontrol[0].setImeOptions(6);
                        // The shown text stays Value when it matches an entry of this field's
                        // listeners array. The array must exist at index i even if it is empty.
                        int k = 0;
                        while (true) {
                            ArrayList<String[]> arrayList = this.listeners;
                            if (k >= ((String[]) arrayList.get(i)).length) {
                                break;
                            }
                            if (Value.equals(((String[]) arrayList.get(i))[k])) {
                                etcontrol[0].setText(((String[]) this.listeners.get(i))[k]);
                            }
                            k++;
                        }
                        etcontrol[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                        etcontrol[0].setFocusable(false);
                        etcontrol[0].setPadding(2, 2, 2, 50);
                        final String defaultText = formFields.get(i).getDefaultValue();
                        // Without listValues, the option whose value equals the field default is
                        // selected: its value goes into selectedValues and its key is shown. With
                        // several matches the last one wins, and with none the text stays Value.
                        if (formFields.get(i).listValues.equals("")) {
                            int j1 = 0;
                            while (true) {
                                if (j1 >= this.fieldOptions.get(i).length) {
                                    break;
                                }
                                String text = this.fieldOptions.get(i)[j1].getValue();
                                if (defaultText.equals(text)) {
                                    this.selectedValues.set(i, this.fieldOptions.get(i)[j1].getValue());
                                    etcontrol[0].setText(this.fieldOptions.get(i)[j1].getKey());
                                }
                                j1++;
                            }
                            etcontrol[0].setOnTouchListener(new ChoiceDialogTouchListener(this, i, etcontrol, choiceQuery, 0));
                        } else {
                            // With listValues, the stored selection is shown if it appears in this
                            // field's choiceLabels. Tag 1, instead of 0, tells the touch listener
                            // which source to use.
                            String temp = this.selectedValues.get(i);
                            int k1 = 0;
                            while (true) {
                                if (k1 >= this.choiceLabels.get(i).size()) {
                                    break;
                                }
                                String text = this.choiceLabels.get(i).get(k1);
                                if (text.equals(temp)) {
                                    etcontrol[0].setText(this.choiceLabels.get(i).get(k1));
                                }
                                k1++;
                            }
                            etcontrol[0].setOnTouchListener(new ChoiceDialogTouchListener(this, i, etcontrol, choiceQuery, 1));
                        }
                        linlayout[i].addView(this.labelView);
                        this.inputViews.add(etcontrol[0]);
                        this.labelView.setPadding(0, 20, 0, 0);
                        surfaceParams2.setMargins(20, 40, 20, 0);
                        linlayout[i].addView(etcontrol[0]);
                    } else if (control.equals("CHECKBOX")) {
                        LinearLayout.LayoutParams surfaceParams3 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout surface3 = new LinearLayout(this);
                        surface3.setOrientation(1);
                        if (mandatory.equals("Y")) {
                            this.labelView = new TextView(this);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(prompt);

                            int start = builder.length();
                            builder.append(requiredMarker);
                            int end = builder.length();

                            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                            this.labelView.setLayoutParams(surfaceParams3);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(builder);
                        } else {
                            this.labelView = new TextView(this);
                            this.labelView.setLayoutParams(surfaceParams3);
                            this.labelView.setTextColor(this.labelColor);
                            this.labelView.setTextSize(14.0f);
                            this.labelView.setText(prompt);
                        }
                        // The checkbox is always created unchecked. Its prompt is kept as the
                        // content description, and submitFormulas later reads its checked state as
                        // "true" or "false".
                        CheckBox ui2 = new CheckBox(this);
                        ui2.setContentDescription(prompt);
                        ui2.setPadding(2, 2, 2, 50);
                        this.inputViews.add(ui2);
                        this.labelView.setPadding(0, 20, 0, 0);
                        surfaceParams3.setMargins(20, 40, 20, 0);
                        linlayout[i].addView(this.labelView);
                        linlayout[i].addView(ui2);
                    } else if (control.equals("FILEUPLOAD")) {
                        fileUploads.add(new app.reimbursement.model.AttachmentRequirement(prompt, mandatory));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the first upload requirement is shown. The remove icon is visible when that one is
        // mandatory.
        if (this.fileUploads.size() > 0) {
            this.fileNameView.setText(((app.reimbursement.model.AttachmentRequirement) this.fileUploads.get(0)).label);
            if (((app.reimbursement.model.AttachmentRequirement) this.fileUploads.get(0)).mandatory.equals("Y")) {
                this.fileRemoveIcon.setVisibility(View.VISIBLE);
            } else {
                this.fileRemoveIcon.setVisibility(View.GONE);
            }
        }
        // Every build ends with a "validate" pass, which posts the formula list once formulaSent
        // allows it.
        submitFormulas("validate");
    }

    /**
     * Returns whether the permissions for the given source are granted. From Android 13 (TIRAMISU)
     * storage means READ_MEDIA_IMAGES, and before that WRITE_EXTERNAL_STORAGE. "Take Photo" also
     * needs CAMERA. Any other source string gives false.
     */
    public final boolean checkPermission(String source) {
        int resultStorage, resultCamera;

        if (source.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, READ_MEDIA_IMAGES);
                resultCamera = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, CAMERA);
                return (resultStorage == PackageManager.PERMISSION_GRANTED) && (resultCamera == PackageManager.PERMISSION_GRANTED);

            } else {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, WRITE_EXTERNAL_STORAGE);
                resultCamera = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, CAMERA);
                return (resultStorage == PackageManager.PERMISSION_GRANTED) && (resultCamera == PackageManager.PERMISSION_GRANTED);
            }
        } else if (source.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, READ_MEDIA_IMAGES);
                return resultStorage == PackageManager.PERMISSION_GRANTED;
            } else {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, WRITE_EXTERNAL_STORAGE);
                return resultStorage == PackageManager.PERMISSION_GRANTED;
            }
        } else if (source.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, READ_MEDIA_IMAGES);
                return resultStorage == PackageManager.PERMISSION_GRANTED;
            } else {
                resultStorage = ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, WRITE_EXTERNAL_STORAGE);
                return resultStorage == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }


    /**
     * Acts only from Android 13 on and requests one permission per call. For "Take Photo" the
     * media permission comes first, and the camera is asked for only once media is granted, so
     * full access may need two rounds. The results go to the launcher listeners registered at the
     * end of the class.
     */
    public final void requestMediaPermission(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (source.equals("Take Photo")) {
                boolean needStorage = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
                if (needStorage) {
                    mediaPermissionLauncher.launch(READ_MEDIA_IMAGES);
                } else if (ContextCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionLauncher.launch(CAMERA);
                }
            } else if (source.equals("Choose from Library")) {
                boolean needStorage = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
                if (needStorage) {
                    mediaPermissionLauncher.launch(READ_MEDIA_IMAGES);
                }
            } else if (source.equals("Remove photo")) {
                boolean needStorage = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;

                if (needStorage) {
                    mediaPermissionLauncher.launch(READ_MEDIA_IMAGES);
                }
            }
        }
    }

    /**
     * If permissions are missing, requests them and returns; the grant callback calls this again
     * with pendingPhotoSource. Once granted, the action follows pendingPhotoSource: camera capture
     * with request code 0, or the file picker. So a "Take Photo" call with a pending library
     * choice opens the picker.
     */
    public final void handleSourceChoice(String source) {
        if (source.equals("Take Photo")) {
            if (!checkPermission(source)) {
                requestPermissionsFor(source);
                return;
            }
            if (pendingPhotoSource.equals("Take Photo")) {
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
            } else if (pendingPhotoSource.equals("Choose from Library")) {
                openFilePicker();
            }
        } else if (source.equals("Choose from Library")) {
            if (!checkPermission(source)) {
                requestPermissionsFor(source);
                return;
            }
            if (pendingPhotoSource.equals("Choose from Library")) {
                openFilePicker();
            }
        }
    }

    /**
     * Below Android 13, asks for the missing permissions together under request code 311, and from
     * Android 13 on delegates to requestMediaPermission. When nothing is missing, no request is
     * made.
     */
    public final void requestPermissionsFor(String source) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        ArrayList<String> permissionList = new ArrayList<>();
        if (source.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(WRITE_EXTERNAL_STORAGE);
                    // A permission with no rationale to show is noted in permissionList by a
                    // readable name.
                    if (!shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        permissionList.add("Write External Storage");
                    }
                }

                if (ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(CAMERA);
                    if (!shouldShowRequestPermissionRationale(CAMERA)) {
                        permissionList.add("Camera");
                    }
                }

                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 311);
                }
            } else {
                requestMediaPermission(source);
            }
        } else if (source.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ERS_TRF_Employee_Dynamic_Form_Activity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(WRITE_EXTERNAL_STORAGE);
                    if (!shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        permissionList.add("Write External Storage");
                    }
                }

                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 311);
                }
            } else {
                requestMediaPermission(source);
            }
        }
    }

    /**
     * Rebuilds the formula list from the current inputs and posts it as moduleId 15. The action
     * picks which fields' formulas are sent: "validate" and "caluculateandsave" take non-"V"
     * fields, and "validateandsave" takes only "V" fields. In both cases formulas starting with
     * "DBO.FNC_GET" are skipped. The action is also passed to the response listener.
     */
    public final void submitFormulas(String action) {
        String value;
        String formularPath;
        String mathchedText;
        String minuText;
        String actualFormular;
        String text;
        String formularName;
        this.formulaItems.clear();
        this.validatedFormulas.clear();
        this.formulaCandidates.clear();
        ArrayList<String> derivedFieldIds = this.referencedNames;
        derivedFieldIds.clear();
        for (int u = 0; u < formFields.size(); u++) {
            String[] stringArray = formFields.get(u).attributeProperty.split("\\|");
            String name2 = stringArray[1];
            String fieldType = stringArray[0];
            String typeReferences = stringArray[15];
            String defaultValue2 = stringArray[4];
            String formula2 = formFields.get(u).formula;
            String trimmedFormula = formula2;
            // The value comes from selectedValues for dropdowns, from the EditText at the same
            // index for textboxes and text areas, or from the checkbox state. Any other control
            // gives "".
            if (typeReferences.equals("DROPDOWNLIST")) {
                value = selectedValues.get(u);
            } else if (typeReferences.equals("TEXTBOX") || typeReferences.equals("TEXTAREA")) {
                if (inputViews.get(u) instanceof EditText) {
                    value = ((EditText) inputViews.get(u)).getText().toString();
                    if (fieldType.equals("D")) {
                        // A date becomes a SQL Server conversion with style 103 (dd/mm/yyyy), with
                        // single quotes doubled. For example, 05/03/2024 becomes
                        // Convert(datetime,'05/03/2024',103).
                        value = "Convert(datetime,'" + value.replace("'", "''") + "',103)";
                    }
                } else {
                    value = "";
                }
            } else {
                value = typeReferences.equals("CHECKBOX") && (inputViews.get(u) instanceof CheckBox) ? Boolean.toString(((CheckBox) inputViews.get(u)).isChecked()) : "";
            }
            // A blank number is sent as 0, so [Qty]*[Rate] with Qty empty and Rate 150 becomes
            // 0*150.
            if (fieldType.equals("N") && value.equals("")) {
                value = "0";
            }
            if (!fieldType.equals("N") && !fieldType.equals("D")) {
                // Values other than numbers and dates are wrapped in double quotes, and inner
                // quotes are doubled, so Say "hi" becomes "Say ""hi""".
                value = "\"" + value.replace("\"", "\"\"") + "\"";
            }
            // A dropdown still at its attribute default (index 4, quoted the same way), or a blank
            // date textbox, gives no substitution. Its bracketed name is recorded instead, so
            // formulas using it are dropped below.
            if (typeReferences.equals("DROPDOWNLIST")) {
                if (!value.equals("\"" + defaultValue2.replace("\"", "\"\"") + "\"")) {
                    this.formulaItems.add(new app.model6.FormulaItem(name2, value));
                } else {
                    derivedFieldIds.add("[" + name2 + "]");
                }
            } else if (typeReferences.equals("TEXTBOX") && fieldType.equals("D")) {
                // A blank date gives exactly Convert(datetime,'',103), because dates are not
                // quoted, and that is the case treated as blank here.
                if (!value.equals("Convert(datetime,'',103)")) {
                    this.formulaItems.add(new app.model6.FormulaItem(name2, value));
                } else {
                    derivedFieldIds.add("[" + name2 + "]");
                }
            } else {
                this.formulaItems.add(new app.model6.FormulaItem(name2, value));
            }
            text = formFields.get(u).formula;
            formularName = stringArray[9];
            // Formulas are gathered whatever the control type; the pass above only decides which
            // values are available to substitute.
            if (action.equals("validate") || action.equals("caluculateandsave")) {
                if (!fieldType.equals("V") && !trimmedFormula.equals("") && !text.startsWith("DBO.FNC_GET")) {
                    this.formulaCandidates.add(new app.model6.FormulaItem(name2, trimmedFormula, text, formularName));
                }
            } else if (action.equals("validateandsave") && fieldType.equals("V") && !trimmedFormula.equals("") && !text.startsWith("DBO.FNC_GET")) {
                this.formulaCandidates.add(new app.model6.FormulaItem(name2, trimmedFormula, text, formularName));
            }
        }
        // Formulas that reference a blank date or an unselected dropdown are left out.
        if (derivedFieldIds.size() == 0) {
            // With no excluded names, every candidate is kept.
            this.validatedFormulas.addAll(this.formulaCandidates);
        } else {
            // A candidate is kept only if its source text contains none of the excluded names. The
            // inner loop breaks on the first match, so that formula is skipped.
            for (int minu = 0; minu < this.formulaCandidates.size(); minu++) {
                String originalFormular = this.formulaCandidates.get(minu).sourceText;
                int p = 0;
                while (true) {
                    if (p >= derivedFieldIds.size()) {
                        this.validatedFormulas.add(this.formulaCandidates.get(minu));
                        break;
                    }
                    String requiredFieldName = derivedFieldIds.get(p);
                    if (!originalFormular.contains(requiredFieldName)) {
                        p++;
                    } else {
                        break;
                    }
                }
            }
        }
        // Each bracketed name found in the unchanged source text is replaced in the working
        // formula by that field's value. Matching on sourceText means text put in by one
        // substitution is not matched again.
        for (int u2 = 0; u2 < this.validatedFormulas.size(); u2++) {
            formularPath = this.validatedFormulas.get(u2).sourceText;
            actualFormular = this.validatedFormulas.get(u2).formula;
            for (int q = 0; q < this.formulaItems.size(); q++) {
                mathchedText = "[" + this.formulaItems.get(q).name + "]";
                minuText = this.formulaItems.get(q).value;
                if (formularPath.contains(mathchedText)) {
                    actualFormular = actualFormular.replace(mathchedText, minuText);
                }
                this.validatedFormulas.get(u2).formula = actualFormular;
            }
        }
        // Each kept formula becomes an entry with a 1-based N_ID, its attribute id and the
        // substituted formula. m advances only after a successful put, so ids stay consecutive.
        JSONArray jsonArray = new JSONArray();
        int m = 1;
        for (int e = 0; e < this.validatedFormulas.size(); e++) {
            JSONObject parentObj = new JSONObject();
            try {
                parentObj.accumulate("N_ID", Integer.toString(m));
                parentObj.accumulate("N_ATTRIBUTE_ID", this.validatedFormulas.get(e).attributeId);
                parentObj.accumulate("S_FORMULA", this.validatedFormulas.get(e).formula);
                jsonArray.put(parentObj);
                m++;
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Only the first call sends. Any later call rebuilds the lists above but posts nothing
        // while formulaSent stays true.
        if (!formulaSent) {
            formulaSent = true;
            String api_link = AppConstants.baseUrl + AppConstants.endpoint;
            JSONObject obj = new JSONObject();
            getResources().getString(R.string.empty_json);
            try {
                obj.accumulate("moduleId", "15");
                obj.accumulate("empId", employeeId);
                obj.accumulate("companyId", companyId);
                obj.accumulate("expenseId", trfExpenseId);
                obj.accumulate("ersEntryId", trfEntryId);
                obj.accumulate("claimId", claimId);
                obj.accumulate("ERSFormulaList", jsonArray);
                obj.accumulate("sectorId", sectorId);
                obj.accumulate("expenseMasterId", expenseMasterId);
                obj.accumulate("trfClaimId", trfClaimId);
                obj.accumulate("userCode", mobileUserId);
                obj.accumulate("SessionKey", sessionKey);
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            new ApiClient(this).postPinChange(api_link, obj, new TrfFormResponseListener(this, action, 1));
        }
    }

    /**
     * Handles only request code 311 from requestPermissionsFor, which is used only below Android
     * 13.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 311: {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // Both permissions start as granted and are then overwritten by the reported
                // results. A permission left out of the request because it was already granted
                // still counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(CAMERA, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    perms.put(permission, grantResults[i]);
                }
                // With both granted, the pending source is retried through handleSourceChoice;
                // otherwise a dialog reports the denial.
                if (perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    handleSourceChoice(pendingPhotoSource);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new DismissDialogClickListener(0));
                    builder.create().show();
                }
            }
        }
    }

    // Hex dump of the bytes, each followed by a dash ("25-50-44-46-...").
    public static String ByteArrayToString(byte[] bytes) {
        // Each byte adds three characters, so the builder grows past its initial capacity of twice
        // the byte count.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte bbb : bytes) {
            // %02X on a Byte formats negative values as their unsigned 8-bit form, so -1 prints as
            // "FF".
            sb.append(String.format("%02X-", bbb));
        }
        return sb.toString();
    }

    // Compares the leading bytes of the file with the known signature for its extension.
    public static boolean hasValidSignature(String data, String extensionType) {
        // Extensions outside this list are refused before any bytes are compared.
        final String fileFormats[] = {".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX"};
        final java.util.List<String> allowedExtensions = Arrays.asList(fileFormats);
        boolean contains_Type = allowedExtensions.contains(extensionType);
        if (!contains_Type) {
            return false;
        }
        boolean isValid = false;
        switch (extensionType) {
            case ".PDF":
                // Prefix lengths follow the dump format of three characters per byte without the
                // final dash: 11 characters cover 4 bytes, 17 cover 6, 5 cover 2 and 23 cover 8.
                isValid = data.substring(0, 11).equals("25-50-44-46");
                break;
            case ".PNG":
                isValid = data.substring(0, 17).equals("89-50-4E-47-0D-0A");
                break;
            case ".JPG":
                isValid = data.substring(0, 5).equals("FF-D8");
                break;
            case ".JPEG":
                isValid = data.substring(0, 5).equals("FF-D8");
                break;
            case ".GIF":
                isValid = data.substring(0, 17).equals("47-49-46-38-39-61");
                break;
            // DOC and XLS share one expected prefix, as do DOCX and XLSX, so a file of the paired
            // type with the same leading bytes also passes.
            case ".DOC":
                isValid = data.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                break;
            case ".XLS":
                isValid = data.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                break;
            case ".XLSX":
                isValid = data.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                break;
            case ".DOCX":
                isValid = data.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                break;
        }
        return isValid;
    }

    /**
     * Registered in a field initializer, so registration happens when the activity is constructed,
     * before it starts, as AndroidX requires. The media and camera results go to listeners built
     * with this activity and tags 0 and 1.
     */
    public final ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ERSTrfResponseListener(this, 0));

    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ERSTrfResponseListener(this, 1));

}
