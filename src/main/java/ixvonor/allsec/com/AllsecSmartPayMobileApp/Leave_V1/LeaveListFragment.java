/*
 * Shows the user's leave requests in a pull-to-refresh list, lets them filter by dates, and
 * downloads attachments into the device's Downloads folder. onCreateView reads the session values
 * from encrypted preferences and wires the adapter to leaveList and displayOrderList, which
 * LeaveResponseListener later fills. It then posts a first request whose reply sets the shared
 * date format. Filtering and downloads both need storage permission: checkPermission tests it,
 * requestStoragePermission asks for it, and onRequestPermissionsResult resumes the pending action
 * chosen by searchRequested. Download and search replies return through AttachmentResponseListener
 * into saveAttachment, which picks the folder, and writeAttachment, which names, writes and
 * announces the file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.datepicker.ScreenSteps;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.leave.callbacks2.ActionListener;
import app.leave.callbacks2.LeaveAdapter;
import common.AppConstants;
import dashboard.AlertOkListener;
import http.HttpHeader;
import app.insurance.response.DialogChoiceListener;
import app.network2.ApiClient;
import app.approval.PaginationScrollListener;
import pdf.PermissionDialog;
import response.ResponseHandler;
import streams.StreamUtils;
import app.boxes.AppUtils;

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

public final class LeaveListFragment extends Fragment implements ActionListener {
    public String leaveId;
    public int pageNo;
    public int noRecord;
    public boolean listEmpty;
    public FragmentActivity activity;
    public LinearLayout filterLayout;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Shared by reference with the adapter; LeaveResponseListener clears or appends to it and then
     * notifies the adapter.
     */
    public ArrayList leaveList;
    public ArrayList statusLabels;
    public ArrayList statusOptions;
    public ArrayList displayOrderList;
    /**
     * Set by onAction and read by downloadAttachment, also when the download resumes after a
     * permission prompt.
     */
    public String requestId;
    public String fileName;
    /**
     * Static, so one preferences handle is shared by every instance of this fragment and is
     * replaced each time a view is created.
     */
    public static SharedPreferences prefs;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public String status;
    public String requestType;
    public String fromDate;
    public String toDate;
    /**
     * Sent as leaveId by searchLeaves; the filter dialog resets it to an empty string each time it
     * opens.
     */
    public String leaveIdFilter;
    /**
     * Static because FilterClickListener assigns them from the dialog it inflates and searchLeaves
     * reads them back; they stay null until that dialog has been opened once.
     */
    public static TextInputEditText fromDateField;
    public static TextInputEditText toDateField;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    /**
     * True from a search click until a successful search reply; onRequestPermissionsResult uses it
     * to choose between searchLeaves and downloadAttachment.
     */
    public boolean searchRequested;
    public FloatingActionButton addButton;
    public View exportButton;
    public PaginationScrollListener scrollListener;
    public ArrayList reportTypes;
    public LeaveDatePickerTouchListener fromTouchListener;
    public LeaveDatePickerTouchListener toTouchListener;
    public LeaveAdapter leaveAdapter;
    /**
     * Replaced by the DateFormat value of the first server reply, and emptyDateText is recomputed
     * along with it, so the placeholder matches the format in use.
     */
    public static String dateFormat = "dd/MM/yyyy";
    public static String emptyDateText = dateFormat.toUpperCase();

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.message_list_layout, null, false);

        // The session values used by later requests come from the encrypted preference store named
        // mypre; missing keys become empty strings.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor ed = prefs.edit();
        String mobileUserName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        String compcod = prefs.getString("COMPANYCODE", "");
        this.activity = getActivity();

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        CheckBox selectAllCheck = view.findViewById(R.id.selectAll);
        Button approveSelectedButton = view.findViewById(R.id.buttonApproveSelected);
        filterLayout = view.findViewById(R.id.filterSection);
        TextView filterTextView = view.findViewById(R.id.textViewTitleFilter);

        filterLayout.setVisibility(View.GONE);
        ImageView filterImage = view.findViewById(R.id.filterimage);
        leaveList = new ArrayList<>();
        displayOrderList = new ArrayList<>();

        statusLabels = new ArrayList<>();
        statusOptions = new ArrayList<>();

        FragmentActivity adapterActivity = getActivity();
        // The adapter holds the same list objects as this fragment, so filling leaveList and
        // displayOrderList elsewhere and then calling notifyDataSetChanged updates the rows.
        LeaveAdapter adapter = new LeaveAdapter();
        adapter.context = adapterActivity;
        adapter.items = leaveList;
        adapter.approvals = displayOrderList;
        adapter.userRole = requestType;
        adapter.listener = this;
        adapter.options = reportTypes;
        // The adapter's string fields are copied from the same preference store, each under the
        // key shown on its line, with empty strings for missing keys.
        SharedPreferences adapterPrefs = AppUtils.getEncryptedPrefs(adapterActivity, "mypre");
        adapterPrefs.edit();
        adapterPrefs.getString("mobileUserName", "");
        adapter.leaveType = adapterPrefs.getString("sessionKey", "");
        adapter.fromDate = adapterPrefs.getString("companyId", "");
        adapter.toDate = adapterPrefs.getString("employeeId", "");
        adapter.reason = adapterPrefs.getString("role", "");
        adapter.appliedOn = adapterPrefs.getString("COMPANYCODE", "");
        adapter.status = adapterPrefs.getString("mobileUserId", "");
        adapter.employeeName = adapterPrefs.getString("employeeCode", "");
        this.leaveAdapter = adapter;
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        addButton =  view.findViewById(R.id.addButton);
        exportButton =  view.findViewById(R.id.export_excel_dashboard);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is handled by ResponseHandler in mode 29. The runnable is posted, so it
        // runs later on the UI thread rather than inside onCreateView.
        swipeRefresh.setOnRefreshListener(new ResponseHandler(29, this));
        emptyView = view.findViewById(R.id.emptyView);
        swipeRefresh.post(new LeaveCompOffRefreshRunnable(2, this));
        recyclerView.setOnScrollListener(scrollListener);

        // The add button opens the filter dialog that FilterClickListener builds in mode 0.
        addButton.setOnClickListener(new FilterClickListener(this, 0));

        String url = AppConstants.baseUrl + AppConstants.leaveEndpoint;
        JSONObject jsonRequest = new JSONObject();
        String alertProcessing = getResources().getString(R.string.alert_processing);

        // The first request asks for status P and is answered through LeaveResponseListener mode
        // 0, which only reads the DateFormat setting. A JSONException is printed, and the request
        // is still sent with whatever keys were added before it.
        try {
            jsonRequest.accumulate("moduleId", "1");
            jsonRequest.accumulate("submoduleId", "5");
            jsonRequest.accumulate("employeeId", employeeId);
            jsonRequest.accumulate("companyId", companyId);
            jsonRequest.accumulate("status", "P");
            jsonRequest.accumulate("userCode", mobileUserId);
            jsonRequest.accumulate("SessionKey", sessionKey);
            jsonRequest.accumulate("role", role);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        FragmentActivity activity = getActivity();

        ApiClient apiClient = new ApiClient(activity);
        apiClient.postPlain(url, jsonRequest, new LeaveResponseListener(this, 0));

        return view;
    }




    /**
     * Called by the adapter through ActionListener when an attachment is chosen. The id and name
     * are stored in fields first, so a download that waits for a permission prompt can still use
     * them.
     */
    @Override
    public final void onAction(String attachmentId, String attachmentName) {
        requestId = attachmentId;
        fileName = attachmentName;
        if (!checkPermission()) {
            requestStoragePermission();
        } else {
            downloadAttachment();
        }
    }

    /**
     * Builds the attachment request from values re-read from preferences plus the requestId and
     * fileName set by onAction, then posts it. The stream reply goes to AttachmentResponseListener
     * in mode 1, which saves the file only on HTTP 200.
     */
    public final void downloadAttachment() {
        String url = AppConstants.baseUrl + AppConstants.attachmentEndpoint;
        SharedPreferences prefs = AppUtils.getEncryptedPrefs(activity, "mypre");
        String mobileUserName = prefs.getString("mobileUserName", "");
        String sessionKey = prefs.getString("sessionKey", "");
        String companyId = prefs.getString("companyId", "");
        String employeeId = prefs.getString("employeeId", "");
        String mobileUserId = prefs.getString("mobileUserId", "");
        String role = prefs.getString("role", "");
        String compcod = prefs.getString("COMPANYCODE", "");

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("moduleId", "20");
            jsonRequest.accumulate("employeeId", employeeId);
            jsonRequest.accumulate("companyId", companyId);
            jsonRequest.accumulate("requestId", requestId);
            jsonRequest.accumulate("companyCode", compcod);
            jsonRequest.accumulate("role", role);
            jsonRequest.accumulate("fileName", fileName);
            jsonRequest.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String alertProcessing = activity.getString(R.string.alert_processing);
        ApiClient apiClient = new ApiClient(activity);
        apiClient.postUserPin(url, jsonRequest, new AttachmentResponseListener(this, 1));
    }

    /**
     * Sends the filter chosen in the dialog, so fromDateField and toDateField must already be set.
     * A date still showing the placeholder is sent as an empty string, e.g. a from field reading
     * DD/MM/YYYY becomes "". The reply goes to AttachmentResponseListener in mode 0, which clears
     * searchRequested and passes the body to saveAttachment on HTTP 200.
     */
    public final void searchLeaves() {
        String url = AppConstants.baseUrl + AppConstants.leaveEndpoint;
        String alertProcessing = getResources().getString(R.string.alert_processing);
        fromDate = fromDateField.getText().toString();
        toDate = toDateField.getText().toString();
        fromDate = fromDate.equals(emptyDateText) ? "" : fromDate;
        toDate = !toDate.equals(emptyDateText) ? toDate : "";

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("companyId", companyId);
            jsonRequest.accumulate("moduleId", "22");
            jsonRequest.accumulate("employeeId", employeeId);
            jsonRequest.accumulate("role", role);
            jsonRequest.accumulate("sessionKey", sessionKey);
            jsonRequest.accumulate("status", status);
            jsonRequest.accumulate("requestType", requestType);
            jsonRequest.accumulate("fromDate", fromDate);
            jsonRequest.accumulate("toDate", toDate);
            jsonRequest.accumulate("leaveId", leaveIdFilter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postUserPin(url, jsonRequest, new AttachmentResponseListener(this, 0));
    }

    /**
     * Reloads the list from page 1 with the current filter fields. The URL starts from the builder
     * that ScreenSteps.startRefreshAndUrl returns for the refresh layout, with the base URL and
     * leave endpoint appended. The reply goes to LeaveResponseListener in mode 2, which clears
     * every list before rebuilding it, so repeated calls do not duplicate rows.
     */
    public static void loadLeaveRequests(LeaveListFragment fragment) {
        fragment.pageNo = 1;
        String url = ScreenSteps.startRefreshAndUrl(fragment.swipeRefresh, true).append(AppConstants.baseUrl)
                .append(AppConstants.leaveEndpoint).toString();
        String alertProcessing = fragment.getResources().getString(R.string.alert_processing);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("moduleId", "1");
            jsonRequest.accumulate("employeeId", fragment.employeeId);
            jsonRequest.accumulate("companyId", fragment.companyId);
            jsonRequest.accumulate("SessionKey", fragment.sessionKey);
            jsonRequest.accumulate("role", fragment.role);
            jsonRequest.accumulate("pageNo", fragment.pageNo);
            jsonRequest.accumulate("requestType", fragment.requestType);
            jsonRequest.accumulate("status", fragment.status);
            jsonRequest.accumulate("leaveId", fragment.leaveId);
            jsonRequest.accumulate("fromDate", fragment.fromDate);
            jsonRequest.accumulate("toDate", fragment.toDate);
            jsonRequest.accumulate("noRecord", fragment.noRecord);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(fragment.getActivity());
        apiClient.postPlain(url, jsonRequest, new LeaveResponseListener(fragment, 2));
    }

    /**
     * Handles only request code 602, the code that requestStoragePermission passes. On grant,
     * searchRequested picks whether the pending search or the pending download resumes; on denial
     * a PermissionDialog is shown.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 602: {
                if (requestCode == 602) {
                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.length == 0) {
                        return;
                    }
                    // The permission starts as granted. If the result arrays omit it, the check
                    // below still passes.
                    HashMap<String, Integer> perms = new HashMap<String, Integer>();
                    // Initial
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    // Fill with results
                    for (int i = 0; i < permissions.length; ) {
                        String permission = permissions[i];
                        i = ScreenSteps.recordPermissionResult(grantResults[i], perms, permission, i, 1);
                    }
                    // Check for WRITE_EXTERNAL_STORAGE
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // All Permissions Granted
                        if (searchRequested) {
                            searchLeaves();
                        } else {
                            downloadAttachment();
                        }
                    } else {
                        PermissionDialog permDialog = new PermissionDialog(getActivity());
                        permDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Asks for the permission that checkPermission tests. From API 33 the request goes through
     * permissionLauncher for READ_MEDIA_IMAGES, so its answer arrives in that launcher's callback
     * and not in onRequestPermissionsResult. Below API 33, WRITE_EXTERNAL_STORAGE is requested
     * with code 602, and only if it is not yet granted.
     */
    public final void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        602
                );
            }
        } else {
            List<String> permissionsList = new ArrayList<String>();
            List<String> permissionsNeeded = new ArrayList<String>();
            int writeStorage = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStorage != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsList.add("Write External Storage");
            }

            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 602);
            }
        }
    }


    /**
     * Names the file from the filename parameter of a Content-Disposition header, falling back to
     * Testfile.pdf, and makes the name unique in the folder. It then writes the whole body and
     * shows a success dialog whose Open button is given the saved file. If opening or writing the
     * file fails, the error is printed and no dialog appears.
     */
    public final void writeAttachment(File attachmentDir, List<HttpHeader> headers, InputStream charData)
            throws IOException {
        File attachment;
        String attachmentName = "Testfile.pdf";
        for (int i = 0; i < headers.size(); i++) {
            HttpHeader param = headers.get(i);
            param.toString();
            String headerName = headers.get(i).name.trim();
            String headerValue = headers.get(i).value;

            // Header names are matched without regard to case, as HTTP treats them.
            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                // For the value attachment; filename="leave.pdf" the split on ; yields attachment
                // and filename="leave.pdf". The second part splits on = into filename and
                // "leave.pdf", which is then trimmed and stripped of quotes to give leave.pdf.
                // Parts without an = are skipped.
                String[] headerNameValuePair = headerValue.split("\\;");
                for (int j = 0; j < headerNameValuePair.length; j++) {
                    String attachVal = headerNameValuePair[j];
                    String[] attchNameValuePair = attachVal.split("\\=");
                    // Only the text between the first and second = is kept, so filename=a=b yields
                    // a.
                    if (attchNameValuePair.length > 1) {
                        String attchName = attchNameValuePair[0].trim();
                        String attchValue = attchNameValuePair[1].trim();
                        attchValue = attchValue.replaceAll("\"", "");
                        if (attchName.equals("filename")) {
                            // fileNameOnly drops any directory part, e.g. ../docs/leave.pdf
                            // becomes leave.pdf, so the written path is attachmentDir plus a bare
                            // name.
                            attachmentName = fileNameOnly(attchValue, attachmentName);
                        }
                    }
                }
            } else if (headerName.equals("Content-Type")) {

            }
        }

        // Create unique file name
        attachment = new File(attachmentDir + "/" + attachmentName);
        attachment = AppUtils.uniqueFile(attachment, attachmentDir, attachmentName);
        // The whole body is read into memory before the output file is opened.
        final byte[] data = StreamUtils.readBytes(charData);
        try {
            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream outputStream = new FileOutputStream(attachment)) {
                outputStream.write(data);
                outputStream.flush();
            }
            // The message names only the folder, not the unique file name chosen above.
            String msg = "Attachment is saved to " + attachmentDir.getAbsolutePath() + "/";
            final File filePath = attachment;
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog is not cancelable, so the user must press Ok or Open to leave it.
            builder.setCancelable(false);
            builder.setTitle(activity.getResources().getString(R.string.alert_title_success));
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Ok", new AlertOkListener(17, this));
            builder.setNegativeButton("Open", new DialogChoiceListener(2, this, filePath));
            AlertDialog alert = builder.create();
            alert.show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last path segment of name, or fallback when that segment is empty, . or .., e.g.
     * fileNameOnly("..", "Testfile.pdf") returns Testfile.pdf.
     */
    private static String fileNameOnly(String name, String fallback) {
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }

    /**
     * Chooses the Downloads folder and writes the attachment there. From API 33 the folder is
     * built under the directory of the first volume that StorageManager lists; below that it sits
     * under the external storage root.
     */
    public static void saveAttachment(LeaveListFragment fragment, List<HttpHeader> headers, InputStream charData, int len) {
        File attachmentDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
            StorageVolume sv = sm.getStorageVolumes().get(0);
            File ph = sv.getDirectory();
            attachmentDir = new File(ph.getPath()+ "/" + Environment.DIRECTORY_DOWNLOADS);
        } else {
            attachmentDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        }

        // An existing folder is written to directly; IOExceptions from the write are printed, not
        // rethrown.
        if (attachmentDir.exists()) {
            try {
                fragment.writeAttachment(attachmentDir, headers, charData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            // mkdir creates only the last folder, so nothing is written when its parent is missing
            // or creation fails.
            if (attachmentDir.mkdir()) {
                try {
                    fragment.writeAttachment(attachmentDir, headers, charData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tests the same permission that requestStoragePermission asks for: READ_MEDIA_IMAGES from API
     * 33, WRITE_EXTERNAL_STORAGE below that.
     */
    public final boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

           return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
