/*
 * Runs the tax proof upload as a chain of form requests to one endpoint. onCreate reads the intent
 * extras and the stored session, hands the view model the list of chosen files, and subscribes one
 * EvsaVioUploadResponseHandler mode to each of its four LiveData. It then sends FILE_TYPES.
 * uploadFieldData sends CHECKBOX_DETAILS, and create_checkBoxlayout ends by sending
 * FORM_PROPERTIES. Each upload row writes into attachemnt_choosen_model_al at its own index.
 * selectFileForField sets selectedPosition before a picker opens, and onActivityResult stores the
 * result at that index. submitUpload copies the session into the view model's textValues, which
 * AttachmentRequest reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.AttachmentRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import app.boxes.ObjectBox;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.approvals.ui.ClickDispatcher;
import app.evsavio.model.EvsaVioAttachmentModel;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tax proof upload screen, opened from the submission list with the tax element, financial year,
 * phase and file type. It loads the allowed file types and the element's grid rows, the
 * declaration checkboxes and the upload form properties, lets the employee pick one file per row
 * (camera or storage) and uploads them all in one multipart request.
 */
public class EvsaVio_UploadFile_Activity extends BaseActivity {
    /**
     * Request codes for startActivityForResult that onActivityResult uses to tell a camera result
     * from a file pick, so the two values must differ.
     */
    public static final int PICK_FILE_REQUEST = 101;
    public static final int CAMERA_REQUEST = 102;

    public ArrayList<LabelPair> tblDisplayOrderArrayList = new ArrayList<>();
    /**
     * Its size sets the number of upload rows in create_uploadFormLayout.
     */
    public ArrayList<JsonResponse> grid_table_data = new ArrayList<>();
    public ArrayList<String> grid_table_taxElement = new ArrayList<>();
    /**
     * Parallel to value_field_al: index i gives checkbox i's label here and its tag there, so both
     * lists must be the same length or create_checkBoxlayout throws.
     */
    private final ArrayList<String> text_field_al = new ArrayList<>();
    private final ArrayList<String> value_field_al = new ArrayList<>();
    /**
     * One model per upload row, in row order, and an empty name means the row has no file. It is
     * cleared and refilled in place, never replaced, because viewModel.list points at this same
     * list object.
     */
    private ArrayList<EvsaVioAttachmentModel> attachemnt_choosen_model_al = new ArrayList<>();
    /**
     * confirmUpload requires every checkbox in this list to be ticked.
     */
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Allowed extensions as one text; while it is empty, onActivityResult accepts any file type.
     */
    private String temp_extensions = "";
    private String fileType = "";
    /**
     * Title given to every upload row; when empty, rows are titled "Attachment 1", "Attachment 2"
     * and so on.
     */
    private String uploadFormProperties = "";
    private TextView alert_text_2;
    private LinearLayout uploadFormLayout;
    private LinearLayout checkBoxLayout;
    public String link_description = "";
    public String temp_value = "";
    public String pageFlag = "";
    public String taxElementId = "";
    public String finYear = "";
    public String phase = "";
    public String clearFlag = "";
    /**
     * "V1" opens SlidingDrawer_New_K from the menu; any other value opens SlidingDrawer.
     */
    public String app_design_version = "V";
    public String Session_Key, CompanyId, EmployeeId, mobileUserId, employeeCode;
    /** Row of the upload form that the next chosen file goes to. */
    public int selectedPosition;
    public EvsaVioViewModel3 viewModel;
    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity starts, as registerForActivityResult requires. They differ only in the mode given
     * to UploadFileResultCallback.
     */
    private final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new UploadFileResultCallback(this, 0));
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new UploadFileResultCallback(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_evsavio_upload_file);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tvtoolbartitle)).setText("Upload Proof");
        toolbar.setNavigationIcon(R.drawable.ic_home_tint);
        toolbar.setNavigationOnClickListener(new UploadFileClickListener(this, 1));
        findViewById(R.id.profile_image).setOnClickListener(new UploadFileClickListener(this, 0));
        findViewById(R.id.btnsubmit).setOnClickListener(new UploadFileClickListener(this, 2));
        alert_text_2 = findViewById(R.id.alert_text_2);
        uploadFormLayout = findViewById(R.id.upload_form_ll);
        checkBoxLayout = findViewById(R.id.checkbox_ll);

        // Any missing extra, or a missing bundle, leaves the field as "", and that empty value is
        // then sent in every request.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            link_description = b.getString("link_description", "");
            temp_value = b.getString("temp_value", "");
            pageFlag = b.getString("pageFlag", "");
            taxElementId = b.getString("taxElementId", "");
            finYear = b.getString("finYear", "");
            phase = b.getString("phase", "");
            fileType = b.getString("fileType", "");
            clearFlag = b.getString("clearFlag", "");
        }
        // The session values come from encrypted preferences; absent keys become "", and the
        // design version falls back to "V".
        SharedPreferences sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
        employeeCode = sharedPref.getString("employeeCode", "");
        app_design_version = sharedPref.getString("app_design_version", "V");

        viewModel = new ViewModelProvider(this).get(EvsaVioViewModel3.class);
        viewModel.context = this;
        // The view model gets this list object itself, not a copy, so files chosen later are
        // visible to the upload request.
        viewModel.list = attachemnt_choosen_model_al;
        ((MutableLiveData) viewModel.loginResponseData.getValue()).observe(this, json -> new EvsaVioUploadResponseHandler(this, 0).invoke(json));
        ((MutableLiveData) viewModel.firstResponseData.getValue()).observe(this, json -> new EvsaVioUploadResponseHandler(this, 1).invoke(json));
        ((MutableLiveData) viewModel.secondResponseData.getValue()).observe(this, json -> new EvsaVioUploadResponseHandler(this, 2).invoke(json));
        ((MutableLiveData) viewModel.thirdResponseData.getValue()).observe(this, json -> new EvsaVioUploadResponseHandler(this, 3).invoke(json));
        // First step of the load chain; its reply goes to the mode 0 LiveData.
        sendRequest("FILE_TYPES", 0);
    }

    /**
     * Every request from this screen carries the same identity and tax element fields; only
     * VCDefault changes. On a new object, accumulate acts as put. companyCode also gets CompanyId.
     * A JSONException is only logged, so the body can come back partly filled.
     */
    private JSONObject requestBody(String vcDefault) {
        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "19");
            json.accumulate("employeeId", EmployeeId);
            json.accumulate("companyId", CompanyId);
            json.accumulate("SessionKey", Session_Key);
            json.accumulate("companyCode", CompanyId);
            json.accumulate("VCDefault", vcDefault);
            json.accumulate("TAX_ELEMENT_ID", taxElementId);
            json.accumulate("FIN_YEAR", finYear);
            json.accumulate("PHASE", phase);
            json.accumulate("FILE_TYPE", fileType);
            json.accumulate("UPDATEDBY", mobileUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Posts one form request; mode 0, 1 or 2 picks the LiveData (and so the handler) the reply reaches. */
    private void sendRequest(String vcDefault, int mode) {
        // A new ApiClient is made for each request. The listener holds both the view model and the
        // mode that selects the LiveData.
        new ApiClient(this).sendRequest(AppConstants.BASE_URL + AppConstants.TAX_PROOF_URL, requestBody(vcDefault), new EvsaVioResponseListener2(viewModel, this, mode));
    }

    public final String getTemp_extensions() { return temp_extensions; }
    public final void setTemp_extensions(String value) { temp_extensions = value; }
    public final String getFileType() { return fileType; }
    public final TextView getAlert_text_2() { return alert_text_2; }
    public final ArrayList<String> getText_field_al() { return text_field_al; }
    public final ArrayList<String> getValue_field_al() { return value_field_al; }
    public final ArrayList<EvsaVioAttachmentModel> getAttachemnt_choosen_model_al() { return attachemnt_choosen_model_al; }
    public final void setUploadFormProperties(String value) { uploadFormProperties = value; }

    /** After the file types and grid rows: asks for the declaration checkboxes. */
    public final void uploadFieldData() {
        sendRequest("CHECKBOX_DETAILS", 1);
    }

    /** Shows one checkbox per declaration row, then asks for the upload form properties. */
    public final void create_checkBoxlayout() {
        // Both the views and the list are cleared first, so a repeated CHECKBOX_DETAILS reply
        // replaces the checkboxes instead of adding more.
        checkBoxLayout.removeAllViews();
        checkBoxes.clear();
        for (int i = 0; i < text_field_al.size(); i++) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(text_field_al.get(i));
            // The value is kept in the tag; only the label is shown.
            checkBox.setTag(value_field_al.get(i));
            checkBoxes.add(checkBox);
            checkBoxLayout.addView(checkBox);
        }
        sendRequest("FORM_PROPERTIES", 2);
    }

    /**
     * One upload row per grid row (at least one); the form properties name the row title. Each row
     * picks its file through ClickDispatcher and clears it through ActionClickHandler.
     */
    public final void create_uploadFormLayout() {
        uploadFormLayout.removeAllViews();
        attachemnt_choosen_model_al.clear();
        // An empty grid still gets one row. For example, 3 grid rows give 3 upload rows, and 0
        // grid rows give 1.
        int rows = Math.max(1, grid_table_data.size());
        for (int i = 0; i < rows; i++) {
            // Empty placeholder, so model index i lines up with child i of uploadFormLayout, which
            // onActivityResult relies on.
            attachemnt_choosen_model_al.add(new EvsaVioAttachmentModel("", "", Uri.EMPTY, new byte[0]));
            View row = getLayoutInflater().inflate(R.layout.dynamic_upload_row, null);
            TextView title = row.findViewById(R.id.tvTitle);
            title.setText(uploadFormProperties.isEmpty() ? "Attachment " + (i + 1) : uploadFormProperties);
            ImageView upload = row.findViewById(R.id.btnUpload);
            LinearLayout body = row.findViewById(R.id.row_body);
            ObjectBox box = new ObjectBox();
            box.value = title;
            // The row index goes to the click handler, so the chosen file lands in this row's
            // slot.
            upload.setOnClickListener(new ClickDispatcher(this, box, i));
            TextView name = new TextView(this);
            // The name view must be the first child of row_body: onActivityResult finds it with
            // getChildAt(0).
            body.addView(name);
            ImageView clear = new ImageView(this);
            clear.setImageResource(R.drawable.ic_close);
            // The clear button gets the same row index and the name view it blanks.
            clear.setOnClickListener(new ActionClickHandler(name, body, this, i, clear, 1));
            body.addView(clear);
            uploadFormLayout.addView(row);
        }
    }

    private void showMessage(String message, int listenerId) {
        // Non-cancelable, so the user must press Ok; listenerId selects what DialogClickListener
        // does.
        new AlertDialog.Builder(this).setCancelable(false).setMessage(message)
                .setPositiveButton("Ok", new DialogClickListener(listenerId)).create().show();
    }

    /**
     * Any MIME type may be picked; the extension is checked only after the pick. CATEGORY_OPENABLE
     * limits the results to URIs that openInputStream can read.
     */
    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE_REQUEST);
    }

    private void takePhoto() {
        // No output URI is passed, so the camera app returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves every row unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            String name;
            byte[] bytes;
            Uri uri = Uri.EMPTY;
            if (requestCode == CAMERA_REQUEST) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The camera bitmap is stored as a JPEG at quality 100 under a time-based name,
                // and its uri stays Uri.EMPTY.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                bytes = out.toByteArray();
                name = "IMG_" + System.currentTimeMillis() + ".jpg";
            } else {
                uri = data.getData();
                // Fallback when the provider gives no display name; it has no dot, so its
                // extension is "" and it is refused whenever temp_extensions is set.
                name = "file";
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                    cursor.close();
                }
                InputStream in = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Reads 8 KB chunks and stops reading once more than 10 MB is buffered. A 12 MB
                // file stops at 10485760 + 8192 bytes and fails the check below, while a file of
                // exactly 10485760 bytes ends at end of stream and passes.
                for (int n; out.size() <= 10 * 1024 * 1024 && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                bytes = out.toByteArray();
            }
            // Text after the last dot, lower-cased: "Proof.PDF" gives "pdf", "a.tar.gz" gives
            // "gz", and a name without a dot gives "".
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            // The allowed list is split on any run of non-alphanumerics. For example, ".pdf, .JPG"
            // becomes ["", "pdf", "jpg"], which contains "pdf". An empty extension is refused
            // separately, so the leading "" never matches it.
            if (!temp_extensions.isEmpty() && (extension.isEmpty()
                    || !Arrays.asList(temp_extensions.toLowerCase().split("[^a-z0-9]+")).contains(extension))) {
                showMessage("File types are restricted to " + temp_extensions, 4);
                return;
            }
            // 10 * 1024 * 1024 = 10485760 bytes, the same bound the read loop uses.
            if (bytes.length > 10 * 1024 * 1024) {
                showMessage("Maximum/Overall File size allowed for upload is 10 MB.", 4);
                return;
            }
            // Replaces any earlier choice for this row, then shows the file name in the row's
            // first body child.
            attachemnt_choosen_model_al.set(selectedPosition, new EvsaVioAttachmentModel(name, extension, uri, bytes));
            View row = uploadFormLayout.getChildAt(selectedPosition);
            ((TextView) ((LinearLayout) row.findViewById(R.id.row_body)).getChildAt(0)).setText(name);
        } catch (Exception e) {
            // Any failure while reading, such as a missing extra, a null stream or a cursor
            // without a name column, leaves the row as it was and only shows a toast.
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finishes the screen with a slide toward the right.
     */
    public static void closeScreen(EvsaVio_UploadFile_Activity activity, View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    public static void openSlidingDrawer(EvsaVio_UploadFile_Activity activity, View view) {
        // Returns to the drawer that matches the stored design version.
        Class<?> target = "V1".equals(activity.app_design_version) ? SlidingDrawer_New_K.class : SlidingDrawer.class;
        activity.startActivity(new Intent(activity.getApplicationContext(), target));
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /** Needs at least one chosen file and every checkbox ticked, then asks before uploading. */
    public static void confirmUpload(EvsaVio_UploadFile_Activity activity, View view) {
        // Counts a row as chosen when its model name is not empty. Rows that were never picked, or
        // were cleared, are placeholders with "".
        boolean anyFile = false;
        for (EvsaVioAttachmentModel model : activity.attachemnt_choosen_model_al) {
            anyFile |= !model.name.isEmpty();
        }
        if (!anyFile) {
            activity.showMessage("Please choose a file to upload", 3);
            return;
        }
        // With no declaration rows the list is empty, so this check passes.
        for (CheckBox checkBox : activity.checkBoxes) {
            if (!checkBox.isChecked()) {
                activity.showMessage("Please accept all the declarations", 6);
                return;
            }
        }
        // Upload starts only after "Yes"; "No" goes to DialogClickListener 13.
        new AlertDialog.Builder(activity).setCancelable(false).setMessage("Do you want to upload the selected files?")
                .setPositiveButton("Yes", new UploadFileDialogListener(activity, 0))
                .setNegativeButton("No", new DialogClickListener(13)).create().show();
    }

    public static void submitUpload(EvsaVio_UploadFile_Activity activity, DialogInterface dialog, int which) {
        // The dialog is closed before the request is built.
        dialog.dismiss();
        // The upload's form fields (AttachmentRequest reads them from the view model's textValues).
        EvsaVioViewModel3 vm = activity.viewModel;
        // Same values as requestBody, with CompanyId serving as both the company id and the
        // company code.
        vm.textValue1 = activity.EmployeeId; vm.textValue2 = activity.CompanyId; vm.textValue3 = activity.employeeCode;
        vm.textValue4 = activity.CompanyId; vm.textValue5 = activity.Session_Key; vm.textValue6 = activity.mobileUserId;
        vm.textValue7 = activity.taxElementId; vm.textValue8 = activity.pageFlag; vm.textValue10 = activity.phase;
        vm.textValue11 = activity.fileType; vm.textValue12 = activity.finYear;
        ApiClient client = new ApiClient(activity);
        // The multipart text fields are the form request body with VCDefault "UPLOAD", turned into
        // text by ApiClient.buildRequestBody.
        String body = client.buildRequestBody(activity.requestBody("UPLOAD"));
        // Queued on the NumericUtils request queue; the result goes to EvsaVioResultCallback mode
        // 1 with the view model.
        NumericUtils.newRequestQueue(activity, null).add(new AttachmentRequest(
                AppConstants.BASE_URL + AppConstants.uploadAttachmentPath, activity.viewModel, body,
                new EvsaVioResultCallback(1, activity.viewModel), new LibraryCallbackDispatcher(1), 5));
    }

    /**
     * A denial only shows a toast; the user has to choose again.
     */
    public static void onStoragePermissionResult(EvsaVio_UploadFile_Activity activity, boolean granted) {
        if (granted) {
            activity.pickFile();
        } else {
            Toast.makeText(activity, "Storage permission denied", Toast.LENGTH_LONG).show();
        }
    }

    public static void onCameraPermissionResult(EvsaVio_UploadFile_Activity activity, boolean granted) {
        if (granted) {
            activity.takePhoto();
        } else {
            Toast.makeText(activity, "Camera permission denied", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handled in the same way as the storage permission result.
     */
    public static void onSaveStoragePermissionResult(EvsaVio_UploadFile_Activity activity, boolean granted) {
        onStoragePermissionResult(activity, granted);
    }

    public static void onAlertOkClick(DialogInterface dialog, int which) { dialog.dismiss(); }
    public static void onErrorOkClick(DialogInterface dialog, int which) { dialog.dismiss(); }
    public static void onSuccessOkClick(DialogInterface dialog, int which) { dialog.dismiss(); }
    public static void onWarningOkClick(DialogInterface dialog, int which) { dialog.dismiss(); }

    /** Drops the file chosen for one row. */
    public static void clearAttachment(TextView name, LinearLayout body, EvsaVio_UploadFile_Activity activity, int position, ImageView clear, View view) {
        // Blanks the row's name and puts back an empty placeholder, so confirmUpload no longer
        // counts this row.
        name.setText("");
        activity.attachemnt_choosen_model_al.set(position, new EvsaVioAttachmentModel("", "", Uri.EMPTY, new byte[0]));
    }

    /** Remembers the row and offers camera or storage. */
    public static void selectFileForField(EvsaVio_UploadFile_Activity activity, ObjectBox item, int position, View view) {
        // Must be set before any picker opens: onActivityResult writes the result at this index,
        // so only the last row tapped receives it.
        activity.selectedPosition = position;
        CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        new AlertDialog.Builder(activity).setTitle("Add File")
                .setItems(items, new app.callbacks.DialogClickListener(15, items, activity)).show();
    }

    public static void onOptionSelected(CharSequence[] items, EvsaVio_UploadFile_Activity activity, DialogInterface dialog, int which) {
        String option = items[which].toString();
        if (option.equals("Take Photo")) {
            // The camera needs a runtime permission, so it goes through the launcher. The library
            // pick calls pickFile directly, without a permission request.
            activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        } else if (option.equals("Choose from Library")) {
            activity.pickFile();
        } else {
            // "Cancel" or any other item only closes the dialog.
            dialog.dismiss();
        }
    }
}
