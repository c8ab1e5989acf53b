/*
 * Shows attendance correction requests awaiting approval and drives their export. onCreateView
 * loads session values from the encrypted "mypre" preferences, builds a CorrectionApprovalAdapter
 * over lists it shares with the fragment, wires the refresh, select-all, reset and submit
 * controls, and posts a moduleId "2" request answered through AttendanceResponseListener mode 2.
 * The pending list is requested by Attendance_PendingforApprovval (moduleId "7"), which
 * setUserVisibleHint calls the first time the fragment is visible. Export (moduleId "9") reads
 * static date and code inputs and runs once storage permission is granted, and saveAttachment
 * writes a downloaded file. Fields are public because listener classes such as
 * ApprovalSubmitListener read the adapter, the layout manager and the session values directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.datepicker.ScreenSteps;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import app.actions.CorrectionApprovalAdapter;
import app.adapters.CheckedChangeHandler;
import app.adapters2.RefreshTask;
import app.approval.PaginationScrollListener;
import app.attachment.DialogActionListener;
import app.boxes.AppUtils;
import http.HttpHeader;
import app.employee.CodePair;
import streams.StreamUtils;
import app.network2.ApiClient;
import response.ResponseHandler;
import common.AppConstants;
import pdf.PermissionDialog;

public final class AttendancePendingFragment extends Fragment {
    /**
     * Static, so it holds whichever instance last ran onCreateView, which reassigns it each time.
     */
    public static SharedPreferences authenticatedPreferences = null;
    /**
     * Request code matched in onActivityResult to receive chosen employee codes.
     */
    public static final int REQUEST_EMPLOYEE_CODES = 235;
    /**
     * Request code matched in onRequestPermissionsResult before the export is started.
     */
    public static final int REQUEST_WRITE_STORAGE = 602;
    /**
     * Placeholder shown in empty date fields. Its upper-case form "DD/MM/YYYY" is what
     * showExportExcelData compares against to treat an untouched field as no date.
     */
    public static String defaultDateFormat = "dd/MM/yyyy";
    /**
     * These inputs are static and so are shared by every instance. showExportExcelData and
     * onActivityResult read them directly, so they must be assigned before either runs.
     */
    public static TextInputEditText editTextStartDate;
    public static TextInputEditText editTextEndDate;
    public static TextInputEditText editTextEmployeeCodes;
    public static String upperDateFormat = defaultDateFormat.toUpperCase();
    public ArrayList<CodePair> selectedRemarks;
    public CorrectionApprovalAdapter adapter;
    /**
     * Set after the first list fetch so that later visibility hints do not fetch again.
     */
    public boolean dataLoaded;
    public boolean isLoading;
    public LinearLayoutManager layoutManager;
    public String role;
    public boolean exportApprovalStatus;
    public LinearLayout bottomLayout;
    public LinearLayout contentLayout;
    /**
     * employeeNames, employeeIds and extraParams are handed to the adapter by reference as items,
     * headers and selectedRows. Filling these lists changes what the adapter sees, and
     * ApprovalSubmitListener casts their elements to JsonResponse and CorrectionConfig.
     */
    public ArrayList employeeIds;
    public ArrayList employeeNames;
    public ArrayList extraParams;
    /**
     * Sent as rectificationTypeId in the list request, while approvalFilter is sent as
     * employeeCodes.
     */
    public String lowerCaseApprovalFilter;
    public String approvalFilter;
    public String approvalStatus;
    public String companyId;
    public String employeeId;
    public String fromDate;
    public String toDate;
    public String rectificationTypeId;
    public String requestType;
    public String sessionKey;
    public Button submitButton;
    /**
     * Reset to 1 before each list request and sent with noRecord as the paging values.
     */
    public int pageNo;
    public int noRecord;
    public String userCode;
    public PaginationScrollListener scrollListener;
    public CheckBox selectAllCheckBox;
    public RecyclerView recyclerView;
    public TouchHandler retryRequestResponseListener;
    public TextView resetDatesTextView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView tvNoRecordFound;
    public View loadingView;
    public TouchHandler pageLayoutRequestListener;
    public ArrayList<String> selectedFlags;
    public androidx.activity.result.ActivityResultLauncher permissionRequest;

    /**
     * Resets paging to page 1, then uses ScreenSteps.startRefreshAndUrl to start the refresh
     * indicator and return a builder that receives the base URL and API path. It posts the
     * filters, session key and paging values under moduleId "7", and AttendanceResponseListener
     * mode 1 handles the reply.
     */
    public final void Attendance_PendingforApprovval() {
        this.pageNo = 1;
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(this.swipeRefreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
        this.getResources().getString(R.string.apiversion);
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("moduleId", "7");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("status", this.approvalStatus);
            jSONObject.accumulate("SessionKey", this.sessionKey);
            jSONObject.accumulate("fromDate", this.fromDate);
            jSONObject.accumulate("toDate", this.toDate);
            jSONObject.accumulate("rectificationTypeId", this.lowerCaseApprovalFilter);
            jSONObject.accumulate("employeeCodes", this.approvalFilter);
            jSONObject.accumulate("requestType", this.requestType);
            jSONObject.accumulate("role", this.role);
            jSONObject.accumulate("pageNo", this.pageNo);
            jSONObject.accumulate("noRecord", this.noRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this.getActivity()).postPinChange(url, jSONObject, new AttendanceResponseListener(this, 1));
    }

    /**
     * Writes a downloaded body into the directory file. The name comes from the response headers
     * and falls back to "Testfile.pdf", and AppUtils.uniqueFile is given both the target path and
     * the directory. On success a dialog offers Ok and Open, and Open is passed the file that was
     * actually written.
     */
    public final void saveAttachment(final File file, final List list, final InputStream inputStream) throws IOException {
        final String s = "filename";
        String fileName = "Testfile.pdf";
        for (int i = 0; i < list.size(); ++i) {
            ((HttpHeader) list.get(i)).toString();
            // The header name is trimmed and compared without regard to case, so
            // "content-disposition" is matched too.
            final String key = ((HttpHeader) list.get(i)).name.trim();
            final String value = ((HttpHeader) list.get(i)).value;
            if (key.equalsIgnoreCase("Content-Disposition")) {
                // Splits the header into parameters. For `attachment; filename="a.pdf"`, the first
                // part has no '=' and is skipped, and the second gives key "filename" and value
                // a.pdf once the quotes are removed. A value that itself contains '=' keeps only
                // the text before it.
                final String[] split = value.split(";");
                for (int j = 0; j < split.length; ++j) {
                    final String[] split2 = split[j].split("=");
                    if (split2.length > 1) {
                        final String trim = split2[0].trim();
                        final String parameterValue = split2[1].trim().replaceAll("\"", "");
                        // The parameter name is matched case-sensitively, unlike the header name.
                        if (trim.equals(s)) {
                            // Keeping only the last path element turns a value such as
                            // "../x/report.pdf" into "report.pdf". An empty name, "." and ".."
                            // leave the default in place.
                            final String baseName = new File(parameterValue).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals("..")) {
                                fileName = baseName;
                            }
                        }
                    }
                }
            }
            else {
                key.equals("Content-Type");
            }
        }
        final File uniqueFile = AppUtils.uniqueFile(new File(file + "/" + fileName), file, fileName);
        // The whole body is read into memory before the output file is opened.
        final byte[] bytes = StreamUtils.readBytes(inputStream);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(uniqueFile);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The dialog is shown only after a successful write. File and write errors are only
            // logged, and the user sees nothing.
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.getActivity());
            alertDialog.setCancelable(false);
            alertDialog.setTitle(this.getActivity().getResources().getString(R.string.success_title));
            alertDialog.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
            alertDialog.setInverseBackgroundForced(true);
            alertDialog.setPositiveButton("Ok", new DialogClickHandler(1, this));
            alertDialog.setNegativeButton("Open", new DialogActionListener(13, this, uniqueFile));
            alertDialog.create().show();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without a parent, so the layout's root parameters are not resolved against a
        // container here.
        final View inflate = layoutInflater.inflate(R.layout.fragment_my_attendence, (ViewGroup)null, false);
        AttendancePendingFragment.authenticatedPreferences = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        AttendancePendingFragment.authenticatedPreferences.edit();
        AttendancePendingFragment.authenticatedPreferences.getString("mobileUserName", "");
        // Missing preference keys become empty strings, which are then sent as they are in every
        // request.
        this.sessionKey = AttendancePendingFragment.authenticatedPreferences.getString("sessionKey", "");
        this.companyId = AttendancePendingFragment.authenticatedPreferences.getString("companyId", "");
        this.employeeId = AttendancePendingFragment.authenticatedPreferences.getString("employeeId", "");
        this.userCode = AttendancePendingFragment.authenticatedPreferences.getString("mobileUserId", "");
        this.role = AttendancePendingFragment.authenticatedPreferences.getString("role", "");
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view);
        final CheckBox checkBox = (CheckBox)inflate.findViewById(R.id.pendingSelectAllCheckBox);
        this.submitButton = (Button)inflate.findViewById(R.id.submit_button);
        this.bottomLayout = (LinearLayout)inflate.findViewById(R.id.bottom_layout);
        final TextView textView = (TextView)inflate.findViewById(R.id.listTitle);
        this.bottomLayout.setVisibility(View.GONE);
        final ImageView imageView = (ImageView)inflate.findViewById(R.id.fab_icon);
        this.employeeNames = new ArrayList();
        this.employeeIds = new ArrayList();
        this.selectedFlags = new ArrayList<>();
        this.selectedRemarks = new ArrayList<>();
        this.swipeRefreshLayout = (SwipeRefreshLayout)inflate.findViewById(R.id.swipe_refresh_layout);
        this.extraParams = new ArrayList();
        final FragmentActivity activity = this.getActivity();
        final ArrayList employeeNames = this.employeeNames;
        final ArrayList employeeIds = this.employeeIds;
        final ArrayList extraParams = this.extraParams;
        // The adapter is built field by field with its row action views hidden and empty parallel
        // lists that the adapter's own code fills.
        final CorrectionApprovalAdapter adapter = new CorrectionApprovalAdapter();
        adapter.actionsVisible = false;
        adapter.checkedStates = new ArrayList();
        adapter.statuses = new ArrayList();
        adapter.remarks = new ArrayList();
        adapter.history = new ArrayList();
        adapter.filteredItems = new ArrayList();
        adapter.context = activity;
        adapter.items = employeeNames;
        adapter.headers = employeeIds;
        // The current string references are copied, so a later reassignment of approvalStatus or
        // requestType on the fragment does not reach the adapter.
        adapter.status = this.approvalStatus;
        adapter.requestType = this.requestType;
        adapter.selectedRows = extraParams;
        adapter.host = this;
        // The adapter gets its own copy of the session values, read again from the same
        // preferences.
        final SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(activity, "mypre");
        encryptedPrefs.edit();
        encryptedPrefs.getString("mobileUserName", "");
        adapter.sessionKey = encryptedPrefs.getString("sessionKey", "");
        adapter.companyId = encryptedPrefs.getString("companyId", "");
        adapter.employeeId = encryptedPrefs.getString("employeeId", "");
        adapter.role = encryptedPrefs.getString("role", "");
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.getActivity();
        // Kept in a field because ApprovalSubmitListener uses its item count to decide how many
        // rows to examine.
        this.recyclerView.setLayoutManager(this.layoutManager = new LinearLayoutManager(this.getActivity()));
        this.contentLayout = (LinearLayout)inflate.findViewById(R.id.content);
        this.loadingView = inflate.findViewById(R.id.loading_view);
        this.swipeRefreshLayout.setOnRefreshListener(new ResponseHandler(6, this));
        this.tvNoRecordFound = (TextView)inflate.findViewById(R.id.tv_no_record);
        this.swipeRefreshLayout.post(new RefreshTask(8, this));
        this.recyclerView.setOnScrollListener(this.scrollListener);
        this.resetDatesTextView = (TextView)inflate.findViewById(R.id.tv_reset_dates);
        this.selectAllCheckBox = (CheckBox)inflate.findViewById(R.id.select_all_checkbox);
        // ClickHandler modes route the reset-dates text (1), the submit button (2) and the
        // floating button (3) to different actions.
        this.resetDatesTextView.setOnClickListener(new ClickHandler(this, 1));
        this.selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(9, this));
        this.submitButton.setOnClickListener(new ClickHandler(this, 2));
        ((FloatingActionButton)inflate.findViewById(R.id.btn_submit)).setOnClickListener(new ClickHandler(this, 3));
        // The request carries moduleId "2" with submoduleId "4" and the user code, and
        // AttendanceResponseListener mode 2 handles the reply.
        final String string = AppConstants.baseUrl + AppConstants.apiPath;
        final JSONObject jsonObject = new JSONObject();
        this.getResources().getString(R.string.apiversion);
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("submoduleId", "4");
            jsonObject.accumulate("employeeId", this.employeeId);
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("userCode", this.userCode);
            jsonObject.accumulate("SessionKey", this.sessionKey);
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
        }
        final FragmentActivity activity2 = this.getActivity();
        new ApiClient(activity2).postPinChange(string, jsonObject, new AttendanceResponseListener(this, 2));
        return inflate;
    }

    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // Only the storage request code is handled, and other codes do nothing beyond the
        // superclass call.
        if (n == 602 && n == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (array2.length == 0) {
                return;
            }
            final HashMap hashMap = new HashMap();
            // The map is seeded as granted. If the results array never lists this permission,
            // the export path is taken.
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
            // records each permission's grant result
            for (int i = 0; i < array.length; i = ScreenSteps.recordPermissionResult(array2[i], hashMap, array[i], i, 1)) {
            }
            // A granted result starts the export only when exportApprovalStatus is set. A denial
            // shows PermissionDialog.
            if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED) {
                if (this.exportApprovalStatus) {
                    this.showExportExcelData();
                }
            }
            else {
                new PermissionDialog(this.getActivity()).show();
            }
        }
    }

    /**
     * Sends the export filters under moduleId "9" through postUserPin, and ResponseDispatcher mode
     * 2 handles the reply. A date field still showing "DD/MM/YYYY" is sent as an empty date, while
     * typed text is sent unchanged, as are the typed employee codes.
     */
    public final void showExportExcelData() {
        final String string = AppConstants.baseUrl + AppConstants.apiPath;
        this.getResources().getString(R.string.apiversion);
        String replace = editTextStartDate.getText().toString();
        String replace2 = editTextEndDate.getText().toString();
        if (replace.equals(upperDateFormat)) {
            replace = "";
        }
        if (replace2.equals(upperDateFormat)) {
            replace2 = "";
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("employeeId", this.employeeId);
            jsonObject.accumulate("role", this.role);
            jsonObject.accumulate("sessionKey", this.sessionKey);
            jsonObject.accumulate("status", this.approvalStatus);
            jsonObject.accumulate("requestType", this.requestType);
            jsonObject.accumulate("fromDate", replace);
            jsonObject.accumulate("toDate", replace2);
            jsonObject.accumulate("employeeCodes", editTextEmployeeCodes.getText().toString());
            jsonObject.accumulate("rectificationTypeId", this.rectificationTypeId);
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
        }
        final FragmentActivity activity = this.getActivity();
        new ApiClient(activity).postUserPin(string, jsonObject, new ResponseDispatcher(2, this));
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only the employee-code request with resultCode -1 (Activity.RESULT_OK) and extras
        // present is handled, and the codes replace the text of the static input.
        if (n == 235 && n2 == -1 && intent.getExtras() != null) {
            final String string = intent.getExtras().getString("employee_codes", "");
            AttendancePendingFragment.editTextEmployeeCodes.setText(string);
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean b) {
        super.setUserVisibleHint(b);
        // isVisible() is false until the view is attached, so a hint that arrives earlier leaves
        // dataLoaded false and a later hint can still trigger the single fetch.
        if (this.isVisible() && b && !this.dataLoaded) {
            this.Attendance_PendingforApprovval();
            this.dataLoaded = true;
        }
    }
}
