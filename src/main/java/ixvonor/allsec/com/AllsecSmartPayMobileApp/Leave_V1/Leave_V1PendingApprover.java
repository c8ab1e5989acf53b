/*
 * Shows leave requests to an approver and downloads their attachments. onCreateView reads the
 * session values from encrypted preferences, builds the ApprovalAdapter over the fragment's lists,
 * wires swipe refresh, paging and the filter buttons, and posts the first pending-list request.
 * fetchPendingLeaves reloads page 1 using the filters passed to the six-argument constructor.
 * searchLeaves sends the dates and employee codes typed into the static inputs instead. For a
 * download, onAction stores the request id and file name and asks for storage permission if
 * needed; once permission is granted, downloadAttachment posts the request, and saveAttachment
 * with writeAttachmentFile then store the reply under the Download folder. The two nested date
 * dialogs share the static date inputs: picking a from-date resets the to-date, and the to-date
 * picker cannot go below the from-date.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import app.insurance.response.DialogChoiceListener;
import common.AppConstants;
import dashboard.AlertOkListener;
import app.boxes.AppUtils;
import http.HttpHeader;
import app.network2.ApiClient;
import app.approval.PaginationScrollListener;
import pdf.PermissionDialog;
import response.ResponseHandler;
import app.adapters.CheckedChangeHandler;
import streams.StreamUtils;
import app.leave.callbacks2.ActionListener;
import app.leave.callbacks2.ApprovalAdapter;

/**
 * Implements ActionListener so the adapter can hand a row's request id and file name to onAction.
 */
public class Leave_V1PendingApprover extends Fragment implements ActionListener {
    /**
     * Static, so it is replaced each time a view of this fragment is created.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * The one pattern both date dialogs use to parse and format their text, with Locale.US.
     */
    public static String dateFormatPattern = "dd/MM/yyyy";
    public static TextInputEditText fromDateInput, toDateInput, employeeCodesInput;
    /**
     * Evaluates to "DD/MM/YYYY". The inputs show it while no date is set, and the pickers and
     * searchLeaves test for it by exact match.
     */
    public static String dateHint = "dd/MM/yyyy".toUpperCase();
    /**
     * Tag for the employee-code picker result; only a result with this code is copied into
     * employeeCodesInput.
     */
    public static final int EMPLOYEE_CODES_REQUEST = 235;
    /**
     * Handed to the adapter as its items. The adapter holds this same list object, so anything
     * added here appears in the adapter.
     */
    public ArrayList leaveList;
    public ArrayList leaveStatusList;
    public LinearLayoutManager layoutManager;
    /**
     * Stored by onAction so the download can still run after the permission dialog returns.
     */
    public String requestId;
    public String fileName;
    public FragmentActivity hostActivity;
    public LinearLayout filterPanel;
    public CheckBox selectAllCheckBox;
    public TextView clearFiltersView;
    public ArrayList pendingList;
    public ArrayList historyList;
    public String fromDate;
    public String toDate;
    public String leaveId;
    public String employeeCodes;
    public View emptyState;
    public ArrayList filteredList;
    public ArrayList statusItems;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout pullRefresh;
    public TextView emptyText;
    public Button submitButton;
    public LinearLayout filterLayout;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public ApprovalAdapter adapter;
    public String status;
    public String requestType;
    /**
     * Page counter for the list request. It is reset to 1 on each full reload.
     */
    public int pageNo;
    /**
     * Page size sent with the list request; the no-argument constructor sets it to 10.
     */
    public int noRecord;
    public boolean isLoading;
    /**
     * Leave type sent by searchLeaves. It starts as "", unlike leaveId, which fetchPendingLeaves
     * sends.
     */
    public String leaveIdFilter;
    /**
     * Decides what runs after the legacy permission grant: a search when true, otherwise the
     * attachment download.
     */
    public boolean isFiltered;
    public PaginationScrollListener scrollListener;
    public FromDatePickerTouchListener actionListener;
    public ToDatePickerTouchListener resultCallback;
    /**
     * Must be registered before the fragment is created, which is why the constructor does it.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Reloads the list from page 1. The helper receives the pull-refresh view and true, and the
     * builder it returns gets the base and list URLs appended.
     */
    public static void fetchPendingLeaves(Leave_V1PendingApprover fragment) {
        fragment.pageNo = 1;
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(fragment.pullRefresh, true)
                .append(AppConstants.BASE_URL).append(AppConstants.LEAVE_LIST_URL).toString();
        fragment.getResources().getString(R.string.msg_connection_error);
        // With org.json, accumulate on a new key behaves like put, and a null value adds no key.
        // Filter fields left null by the no-argument constructor are therefore left out of the
        // body.
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.accumulate("moduleId", "14");
            jsonobj.accumulate("employeeId", fragment.employeeId);
            jsonobj.accumulate("companyId", fragment.companyId);
            jsonobj.accumulate("SessionKey", fragment.sessionKey);
            jsonobj.accumulate("role", fragment.role);
            jsonobj.accumulate("pageNo", fragment.pageNo);
            jsonobj.accumulate("requestType", fragment.requestType);
            jsonobj.accumulate("status", fragment.status);
            jsonobj.accumulate("leaveId", fragment.leaveId);
            jsonobj.accumulate("fromDate", fragment.fromDate);
            jsonobj.accumulate("toDate", fragment.toDate);
            jsonobj.accumulate("noRecord", fragment.noRecord);
            jsonobj.accumulate("employeeCodes", fragment.employeeCodes);
        } catch (JSONException json) {
            // A JSON error is only printed, and the request is still posted with whatever keys
            // were added before it.
            json.printStackTrace();
        }

        // The reply goes to LeaveResponseHandler in mode 2, which is separate from mode 4 used by
        // the initial load.
        new ApiClient(fragment.getActivity()).postPinChange(url, jsonobj, new LeaveResponseHandler(fragment, 2));
    }

    /**
     * Chooses the Download folder and writes the reply there. From API 33 it uses the Download
     * folder of the first listed storage volume; below that it uses the Download folder of
     * external storage. If the folder is missing, mkdir creates only that last level. When mkdir
     * fails, nothing is written and no message is shown.
     */
    public static void saveAttachment(Leave_V1PendingApprover fragment, List headers, InputStream bodyIn, int length) {
        File sdCardDir;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = (StorageVolume) sm.getStorageVolumes().get(0);
            String path = volume.getDirectory().getPath() + "/Download";
            sdCardDir = new File(path);
        } else {
            sdCardDir = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        if (sdCardDir.exists()) {
            try {
                fragment.writeAttachmentFile(sdCardDir, headers, bodyIn);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            boolean b = sdCardDir.mkdir();
            if (b) {
                try {
                    fragment.writeAttachmentFile(sdCardDir, headers, bodyIn);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onAction(String requestId, String fileName) {
        this.requestId = requestId;
        this.fileName = fileName;
        if (!checkPermission()) {
            requestStoragePermission();
        } else {
            downloadAttachment();
        }
    }

    /**
     * Reads the session values fresh from the "mypre" preferences rather than from the fragment's
     * fields. It needs hostActivity, which is set only in onCreateView.
     */
    public final void downloadAttachment() {
        String url = AppConstants.BASE_URL + AppConstants.DOWNLOAD_ATTACHMENT_URL;
        SharedPreferences prefs = AppUtils.getEncryptedPrefs(this.hostActivity, "mypre");

        prefs.getString("mobileUserName", "");
        String s_SessionKey = prefs.getString("sessionKey", "");
        String s_CompanyId = prefs.getString("companyId", "");
        String s_EmployeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        String s_Role = prefs.getString("role", "");
        String s_CompanyCode = prefs.getString("COMPANYCODE", "");
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.accumulate("moduleId", "20");
            jsonobj.accumulate("employeeId", s_EmployeeId);
            jsonobj.accumulate("companyId", s_CompanyId);
            jsonobj.accumulate("requestId", this.requestId);
            jsonobj.accumulate("companyCode", s_CompanyCode);
            jsonobj.accumulate("role", s_Role);
            jsonobj.accumulate("fileName", this.fileName);
            jsonobj.accumulate("SessionKey", s_SessionKey);
        } catch (JSONException json) {
            json.printStackTrace();
        }
        this.hostActivity.getString(R.string.msg_connection_error);

        // The reply is handled by LeaveDataResponseHandler in mode 0, which is separate from mode
        // 1 used by searchLeaves.
        new ApiClient(this.hostActivity).postUserPin(url, jsonobj, new LeaveDataResponseHandler(this, 0));
    }

    /**
     * From API 33 it asks for READ_MEDIA_IMAGES through permissionLauncher, and DispatchHandler
     * handles that result. Below API 33 it asks for WRITE_EXTERNAL_STORAGE with code 602, and
     * onRequestPermissionsResult handles that result.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
            }
        } else {
            List<String> listPermissionsNeeded = new ArrayList<>();
            List<String> listPermissionsTag = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    listPermissionsTag.add("Write External Storage");
                }
            }
            // No request is made when the permission is already granted, so no callback follows in
            // that case.
            if (listPermissionsNeeded.size() > 0) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        602);
            }
        }
    }

    /**
     * Takes the file name from Content-Disposition, defaulting to "Testfile.pdf". It keeps the
     * file inside sdCardDir, writes the whole body and then offers to open the file.
     */
    public final void writeAttachmentFile(File sdCardDir, List headers, InputStream bodyIn)
            throws IOException {
        String contentType = "", fileName = "Testfile.pdf";
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).toString();
            // Every element must be an HttpHeader, or the cast throws ClassCastException.
            String s_HeaderName = ((HttpHeader) headers.get(i)).name.trim();
            String s_HeaderValue = ((HttpHeader) headers.get(i)).value;
            // Header names are compared ignoring case after trimming.
            if (s_HeaderName.equalsIgnoreCase("Content-Disposition")) {
                String[] parts = s_HeaderValue.split("\\;");
                for (int j = 0; j < parts.length; j++) {
                    String tmp1 = parts[j];
                    // Only the text between the first and second '=' is kept. For example,
                    // filename="a=b.pdf" yields "a" once the quotes are stripped.
                    String param[] = tmp1.split("\\=");
                    if (param.length > 1) {
                        String key = param[0].trim();
                        String value = param[1].trim().replaceAll("\"", "");
                        // The key must match "filename" exactly. A differently cased key, or an
                        // encoded form like "filename*", leaves the default name in place.
                        if (key.equals("filename")) {
                            // Keeps only the last path part. For example, "../x/report.pdf"
                            // becomes "report.pdf", while ".", ".." and an empty result keep the
                            // default.
                            String baseName = new File(value).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals("..")) {
                                fileName = baseName;
                            }
                        }
                    }
                }
            } else if (s_HeaderName.equals("Content-Type")) {
                contentType = s_HeaderValue;
            }
        }

        File file = new File(sdCardDir + "/" + fileName);
        // AppUtils.uniqueFile may hand back a different file. The canonical-path check below
        // therefore runs on whatever it returns.
        file = AppUtils.uniqueFile(file, sdCardDir, fileName);
        String dirPath = sdCardDir.getCanonicalPath() + File.separator;
        // The trailing separator makes a sibling folder whose name merely starts with the folder's
        // name fail the check. Failing it throws before any byte is read or written.
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid attachment file name: " + fileName);
        }
        // The entire body is held in memory before the file is opened.
        byte[] getAttachment = StreamUtils.readBytes(bodyIn);
        try {
            // try-with-resources closes the stream even when the write fails.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(getAttachment);
                fos.flush();
            }

            // The dialog is reached only after a successful write. It names the folder but not the
            // file.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
            builder.setCancelable(false);
            builder.setTitle(this.hostActivity.getResources().getString(R.string.action_dwonloadFile));
            String savePath = sdCardDir.getAbsolutePath() + "/";

            builder.setMessage("Attachment is saved to " + savePath);
            builder.setInverseBackgroundForced(true);
            // Ok goes to AlertOkListener in mode 15. Open gives DialogChoiceListener in mode 1 the
            // written file.
            builder.setPositiveButton("Ok", new AlertOkListener(15, this));
            builder.setNegativeButton("Open", new DialogChoiceListener(1, this, file));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Searches with the values typed into the static inputs rather than the constructor's filters,
     * and leaves page and size out of the body. The static inputs must already be set, or reading
     * their text fails.
     */
    public final void searchLeaves() {
        String url = AppConstants.BASE_URL + AppConstants.LEAVE_LIST_URL;
        getResources().getString(R.string.msg_connection_error);
        String from = fromDateInput.getText().toString();
        String to = toDateInput.getText().toString();
        // The placeholder text means no date was chosen
        if (from.equals(dateHint)) {
            from = "";
        }
        if (to.equals(dateHint)) {
            to = "";
        }
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.accumulate("companyId", companyId);
            jsonobj.accumulate("moduleId", "22");
            jsonobj.accumulate("employeeId", employeeId);
            jsonobj.accumulate("role", role);
            jsonobj.accumulate("sessionKey", sessionKey);
            jsonobj.accumulate("status", status);
            jsonobj.accumulate("requestType", requestType);
            jsonobj.accumulate("fromDate", from);
            jsonobj.accumulate("toDate", to);
            jsonobj.accumulate("employeeCodes", employeeCodesInput.getText().toString());
            jsonobj.accumulate("leaveId", leaveIdFilter);
        } catch (JSONException json) {
            json.printStackTrace();
        }
        // The result goes to LeaveDataResponseHandler in mode 1.
        new ApiClient(getActivity()).postUserPin(url, jsonobj, new LeaveDataResponseHandler(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_leave_pending_approver, null, false);
        sharedPreferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        sharedPreferences.edit();
        sharedPreferences.getString("mobileUserName", "");
        sessionKey = sharedPreferences.getString("sessionKey", "");
        companyId = sharedPreferences.getString("companyId", "");
        employeeId = sharedPreferences.getString("employeeId", "");
        mobileUserId = sharedPreferences.getString("mobileUserId", "");
        role = sharedPreferences.getString("role", "");
        sharedPreferences.getString("COMPANYCODE", "");
        hostActivity = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.selectAllCheckBox);
        submitButton = (Button) view.findViewById(R.id.actionButton);
        filterLayout = (LinearLayout) view.findViewById(R.id.selectAllLayout);
        view.findViewById(R.id.listTitle);
        filterLayout.setVisibility(View.GONE);
        view.findViewById(R.id.filterIcon);
        leaveList = new ArrayList<>();
        leaveStatusList = new ArrayList<>();
        filteredList = new ArrayList<>();
        pendingList = new ArrayList<>();
        historyList = new ArrayList<>();
        FragmentActivity activity = getActivity();
        // The adapter holds the same list objects as the fragment, so filling those lists updates
        // the adapter. status and requestType are copied now, so later reassignment on the
        // fragment does not reach it.
        ApprovalAdapter approvalAdapter = new ApprovalAdapter();
        approvalAdapter.showActions = false;
        approvalAdapter.checkedStates = new ArrayList<>();
        approvalAdapter.remarks = new ArrayList<>();
        approvalAdapter.statusCodes = new ArrayList<>();
        approvalAdapter.context = activity;
        approvalAdapter.items = leaveList;
        approvalAdapter.rowValues = filteredList;
        approvalAdapter.status = status;
        approvalAdapter.requestType = requestType;
        approvalAdapter.headerConfigs = leaveStatusList;
        approvalAdapter.callback = this;
        approvalAdapter.fragment = this;
        // statusItems is passed as it stands when the view is built.
        approvalAdapter.selections = statusItems;
        SharedPreferences adapterPrefs = AppUtils.getEncryptedPrefs(activity, "mypre");
        adapterPrefs.edit();
        adapterPrefs.getString("mobileUserName", "");
        approvalAdapter.sessionKey = adapterPrefs.getString("sessionKey", "");
        approvalAdapter.companyId = adapterPrefs.getString("companyId", "");
        approvalAdapter.employeeId = adapterPrefs.getString("employeeId", "");
        approvalAdapter.role = adapterPrefs.getString("role", "");
        adapter = approvalAdapter;
        recyclerView.setAdapter(approvalAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        clearFiltersView = (TextView) view.findViewById(R.id.clearFiltersText);
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.selectAllCheckBox);
        filterPanel = (LinearLayout) view.findViewById(R.id.footerLayoutPanel);
        pullRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh goes to ResponseHandler in mode 28.
        pullRefresh.setOnRefreshListener(new ResponseHandler(28, this));
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        emptyState = view.findViewById(R.id.emptyState);
        // Posted, so the runnable runs on the UI thread after the current work finishes.
        pullRefresh.post(new LeaveCompOffRefreshRunnable(1, this));
        // The scroll listener made in the constructor drives paging.
        recyclerView.setOnScrollListener(scrollListener);
        // The three click targets share LeaveClickListener and are told apart by mode: 1 clears
        // the filters, 2 submits and 3 opens the filter panel.
        clearFiltersView.setOnClickListener(new LeaveClickListener(this, 1));
        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(11, this));
        submitButton.setOnClickListener(new LeaveClickListener(this, 2));
        ((FloatingActionButton) view.findViewById(R.id.filterFab)).setOnClickListener(new LeaveClickListener(this, 3));

        // Initial load of the pending requests
        String url = AppConstants.BASE_URL + AppConstants.LEAVE_LIST_URL;
        JSONObject jsonobj = new JSONObject();
        getResources().getString(R.string.msg_connection_error);
        try {
            jsonobj.accumulate("moduleId", "1");
            jsonobj.accumulate("submoduleId", "5");
            jsonobj.accumulate("employeeId", employeeId);
            jsonobj.accumulate("companyId", companyId);
            jsonobj.accumulate("status", "P");
            jsonobj.accumulate("userCode", mobileUserId);
            jsonobj.accumulate("SessionKey", sessionKey);
            jsonobj.accumulate("role", role);
        } catch (JSONException json) {
            json.printStackTrace();
        }
        new ApiClient(getActivity()).postPinChange(url, jsonobj, new LeaveResponseHandler(this, 4));
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Matches the code used by requestStoragePermission below API 33.
        int code = 602;
        if (requestCode == code) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> permissionResult = new HashMap<>();

            // Seeded as granted, then overwritten by the results. A result that leaves
            // WRITE_EXTERNAL_STORAGE out therefore counts as granted.
            permissionResult.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // Results are paired with permissions by index, since the arrays are parallel.
            for (int i = 0; i < permission.length; i++) {
                permissionResult.put(permission[i], grantResults[i]);
            }
            // The seeded entry guarantees the key is present, so the unboxing here cannot fail.
            if (permissionResult.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (isFiltered) {
                    searchLeaves();
                } else {
                    downloadAttachment();
                }
            } else {
                // A denial shows PermissionDialog, and neither action runs.
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.show();
            }
        }
    }

    /**
     * Sets the defaults: request type "L", page 1 and ten rows per page. It also builds the paging
     * and date listeners and registers the permission launcher.
     */
    public Leave_V1PendingApprover() {
        new ArrayList<>();
        requestType = "L";
        pageNo = 1;
        noRecord = 10;
        isLoading = false;
        leaveIdFilter = "";
        isFiltered = false;
        scrollListener = new PaginationScrollListener(22, this);
        actionListener = new FromDatePickerTouchListener(this);
        resultCallback = new ToDatePickerTouchListener(this);
        // registerForActivityResult must be called before the fragment is created, which the
        // constructor guarantees.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchHandler(1, this));
    }

    /**
     * Checks the same permission that requestStoragePermission asks for on each API level, so the
     * two stay in step.
     */
    public final boolean checkPermission() {
        int write;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            write = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            write = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return write == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying extras from the employee-code picker is used. A
        // missing key gives "".
        if (requestCode == EMPLOYEE_CODES_REQUEST && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            String codes = data.getExtras().getString("employee_codes", "");
            employeeCodesInput.setText(codes);
        }
    }

    /**
     * Skips the no-argument setup, so fields keep Java defaults: requestType and listeners are
     * null, pageNo is 0 and no permission launcher exists.
     */
    public Leave_V1PendingApprover(int mode) {
    }

    /**
     * The no-argument setup, then the list's filters: status, request type, date range, leave type
     * and employee codes.
     */
    public Leave_V1PendingApprover(String status, String requestType, String fromDate, String toDate, String leaveId, String employeeCodes) {
        // Runs the defaults first, so the given requestType replaces "L" and the permission
        // launcher is already registered.
        this();
        this.status = status;
        this.requestType = requestType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.leaveId = leaveId;
        this.employeeCodes = employeeCodes;
    }

    /**
     * Dialog for the to-date. It opens on datestring, or on today when datestring is the hint or
     * cannot be parsed, and it limits choices to the from-date or later.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        String datestring;
        String s_SHORT_CODE;

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Calendar calendar = Calendar.getInstance();
            int year;
            int month;
            int day;
            // datestring must not be null here because equals is called on it.
            if (datestring.equals(Leave_V1PendingApprover.dateHint)) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                DateFormat format = new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, Locale.US);
                // If parsing fails, the dialog opens on today.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    // SimpleDateFormat is lenient by default, so day 31 of month 02 rolls into the
                    // next month instead of failing.
                    Date date = format.parse(datestring);
                    Calendar selected = Calendar.getInstance();
                    selected.setTime(date);
                    // Calendar months are zero-based, matching what DatePickerDialog expects, so
                    // no adjustment is needed.
                    year = selected.get(Calendar.YEAR);
                    month = selected.get(Calendar.MONTH);
                    day = selected.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // The to-date cannot lie before the chosen from-date
            DateFormat format = new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, Locale.US);
            Date fromDate;
            try {
                fromDate = format.parse(Leave_V1PendingApprover.fromDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                fromDate = null;
            }
            long time = fromDate.getTime();
            // The minimum is midnight of the from-date in local time, so that day itself stays
            // selectable.
            dialog.getDatePicker().setMinDate(time);
            TextView titleView = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(-2, -2, titleView);
            titleView.setPadding(20, 20, 20, 20);
            titleView.setGravity(17);
            titleView.setTextSize(1, 20.0F);
            titleView.setText(getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", titleView, "#FFD2DAA7", dialog, 393216);
            dialog.setTitle(getString(R.string.select_date));
            return dialog;
        }

        /**
         * datestring is the input's current text and decides the opening date; s_SHORT_CODE is
         * only stored.
         */
        public DatePickerFragments(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            Locale locale = Locale.US;
            DateFormat format = new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, locale);
            Leave_V1PendingApprover.toDateInput.setText(format.format(calendar.getTime()));
            new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, locale);
        }
    }

    /**
     * Dialog for the from-date. It opens the same way as the to-date dialog but sets no minimum
     * date.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        String datestring;
        String s_SHORT_CODE;

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Calendar calendar = Calendar.getInstance();
            int year;
            int month;
            int day;
            if (datestring.equals(Leave_V1PendingApprover.dateHint)) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                DateFormat format = new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, Locale.US);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    Date date = format.parse(datestring);
                    Calendar selected = Calendar.getInstance();
                    selected.setTime(date);
                    year = selected.get(Calendar.YEAR);
                    month = selected.get(Calendar.MONTH);
                    day = selected.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView titleView = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(-2, -2, titleView);
            titleView.setPadding(20, 20, 20, 20);
            titleView.setGravity(17);
            titleView.setTextSize(1, 20.0F);
            titleView.setText(getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", titleView, "#FFD2DAA7", dialog, 393216);
            dialog.setTitle(getString(R.string.select_date));
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            ExtendedHoursUtils.setFormattedDate(calendar,
                    new SimpleDateFormat(Leave_V1PendingApprover.dateFormatPattern, Locale.US), Leave_V1PendingApprover.fromDateInput);
            // A new from-date clears the to-date
            Leave_V1PendingApprover.toDateInput.setText(Leave_V1PendingApprover.dateHint);
        }

        /**
         * datestring must be non-null for onCreateDialog; s_SHORT_CODE is only stored.
         */
        public DatePickerFragment(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }
    }
}
