/*
 * Shows a paged list of attendance requests and lets the user export them. onCreateView reads the
 * session identifiers from encrypted preferences and binds a RequestAdapter to attendanceItems and
 * displayOrderItems. It then posts a request whose reply (AttendanceResponseListener2 mode 1) sets
 * the date format and chains a configuration request (mode 2) that shows or hides the export
 * button. Attendance_PendingforApprovval reloads page 1 through mode 0, which replaces the list
 * contents in place. The export runs from AttendanceClickListener through fetchExportRequest, and
 * saveAttachment writes a received stream to a file named from its Content-Disposition header. The
 * static date pattern and date inputs are shared with those listeners.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.RequestAdapter;
import app.adapters2.RefreshTask;
import app.approval.PaginationScrollListener;
import app.attachment.DialogActionListener;
import app.boxes.AppUtils;
import http.HttpHeader;
import app.network2.ApiClient;
import pdf.PermissionDialog;
import response.ResponseHandler;
import streams.StreamUtils;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceFragment extends Fragment {


    public RecyclerView recyclerView;
    public RequestAdapter adapter;
    /**
     * Holds JsonResponse rows. The adapter is built over this same list instance, so the response
     * handlers clear and fill it in place and then call notifyDataSetChanged instead of replacing
     * it.
     */
    public ArrayList attendanceItems;
    /**
     * LabelPair entries of table name and display sequence, refilled by the mode 0 response
     * handler.
     */
    public ArrayList displayOrderItems;
    /**
     * typeNames and typeOptions are filled in parallel by the mode 0 handler. Index 0 is "All"
     * with an empty id, followed by one entry per rectification type row.
     */
    public ArrayList<String> typeNames;
    public ArrayList<app.employee.CodePair> typeOptions;
    public TextView emptyView;
    public LinearLayout emptyContainer;

    public FloatingActionButton fab;
    /**
     * rectificationTypeId, startDate and endDate go into the export request body.
     * rectificationTypeFilter, pendingFromDate and pendingToDate go into the list request body.
     */
    public String rectificationTypeId, startDate, endDate, rectificationTypeFilter, pendingFromDate, pendingToDate;
    /**
     * Static, so every instance sees the same value. The mode 1 response handler overwrites it
     * with the server's pattern and recomputes defaultDateFormat from it.
     */
    public static String dateFormat = "dd/MM/yyyy";
    /**
     * Computed once when the class loads. It stays in step with dateFormat only because the mode 1
     * handler reassigns both fields.
     */
    public static String defaultDateFormat = dateFormat.toUpperCase();
    public static SharedPreferences preferences;
    /**
     * Set by AttendanceClickListener each time the filter dialog opens. They are null until the
     * dialog has been opened once, and fetchExportRequest reads them without a null check.
     */
    public static TextInputEditText startDateInput;
    public static TextInputEditText endDateInput;
    public String sessionKey, companyId, employeeId, userCode, requestType, role;
    /**
     * "P" is sent as the status in both the list request and the export request.
     */
    public String status = "P";
    public boolean showActions = false;
    public boolean exportPending = false;

    public LinearLayoutManager layoutManager;
    public PaginationScrollListener scrollListener;
    /**
     * Reset to 1 by every full reload. pageSize is sent alongside it as noRecord.
     */
    public int pageNo = 1;
    public int pageSize;
    /**
     * Set by the default-mode response handler when a page comes back with no rows.
     */
    public boolean noMoreData = false;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Ensures that setUserVisibleHint triggers the first list load only once.
     */
    public boolean dataLoaded;
    public DatePickerTouchListener touchListenerStart;
    public DatePickerTouchListener touchListenerEnd;
    public View exportButtonView;
    public ActivityResultLauncher<String> permissionLauncher;

    public AttendanceFragment() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.attendance_activity, null, false);

        // Every request body draws its session values from here. A missing key yields "", which is
        // then sent as is.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userCode = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");

        recyclerView = (RecyclerView) view.findViewById(R.id.attendance_recycler_view);
        CheckBox selectAll = (CheckBox) view.findViewById(R.id.chk_all);
        Button confirmBtn = (Button) view.findViewById(R.id.action_confirm);
        emptyContainer = (LinearLayout) view.findViewById(R.id.empty_container);
        TextView reject_text_view = (TextView) view.findViewById(R.id.reject_text_view);
        emptyContainer.setVisibility(LinearLayout.GONE);
        ImageView image = (ImageView) view.findViewById(R.id.image_view);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        exportButtonView = view.findViewById(R.id.exportButton);

        attendanceItems = new ArrayList();
        displayOrderItems = new ArrayList();
        typeNames = new ArrayList<>();
        typeOptions = new ArrayList<>();
        refreshLayout = view.findViewById(R.id.swipeContainer);
        // The adapter receives status, requestType and showActions by value at construction, so
        // later changes to these fields do not reach it.
        adapter = new RequestAdapter(getActivity(), attendanceItems, displayOrderItems, status, requestType, showActions);
        // the rows' cancel and details requests carry the session of the list's own requests
        adapter.sessionKey = sessionKey;
        adapter.companyId = companyId;
        adapter.employeeId = employeeId;
        adapter.role = role;
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new ResponseHandler(7, this));
        emptyView = (TextView) view.findViewById(R.id.empty_text_view);

        // post defers the task until the refresh layout is attached to a message queue.
        refreshLayout.post(new RefreshTask(9, this));
        recyclerView.setOnScrollListener(scrollListener);
        fab.setOnClickListener(new AttendanceClickListener(this, 0));
        // The first request, made on every view creation. Its reply goes to mode 1, which applies
        // the server date format and then requests the configuration that decides the export
        // button's visibility.
        String url = common.AppConstants.baseUrl + common.AppConstants.apiPath;
        JSONObject requestObject = new JSONObject();
        getResources().getString(R.string.module_id);
        try {
            requestObject.accumulate("moduleId", "2");
            requestObject.accumulate("submoduleId", "4");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("userCode", userCode);
            requestObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        FragmentActivity fragmentActivity = getActivity();
        ApiClient apiHandler = new ApiClient(fragmentActivity);
        apiHandler.postPinChange(url, requestObject, new AttendanceResponseListener2(this, 1));

        return view;
    }

    /**
     * Full reload of the first page. It shows the spinner, which the mode 0 handler stops on both
     * success and error. Mode 0 clears both lists before refilling them, so rows from earlier
     * pages are dropped.
     */
    public void Attendance_PendingforApprovval() {
        pageNo = 1;
        refreshLayout.setRefreshing(true);
        String url = common.AppConstants.baseUrl + common.AppConstants.apiPath;
        JSONObject requestObject = new JSONObject();
        getResources().getString(R.string.module_id);
        try {

            requestObject.accumulate("moduleId", "1");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("status", status);
            requestObject.accumulate("SessionKey", sessionKey);
            requestObject.accumulate("requestType", requestType);
            requestObject.accumulate("fromDate", pendingFromDate);
            requestObject.accumulate("toDate", pendingToDate);
            requestObject.accumulate("rectificationTypeId", rectificationTypeFilter);
            // Pagination pair: pageNo is the 1-based page and noRecord is the page size from
            // pageSize.
            requestObject.accumulate("pageNo", pageNo);
            requestObject.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiHandler = new ApiClient(getActivity());
        apiHandler.postPinChange(url, requestObject, new AttendanceResponseListener2(this, 0));
    }


    /**
     * Picks the file name from the Content-Disposition header by splitting on ';' and then on '='.
     * For example, `attachment; filename="a.xlsx"` yields the parts "attachment" and `
     * filename="a.xlsx"`, and the second gives prop "filename" and val "a.xlsx" once the quotes
     * are removed. Only the text between the first and second '=' is kept. Without a filename part
     * the name stays "Testfile.pdf", and if several headers carry one, the last wins.
     */
    public void saveAttachment(File baseDir, List<HttpHeader> headers, InputStream inputStream) throws IOException {
        String fileName = "Testfile.pdf";
        for (int index = 0; index < headers.size(); index++) {
            headers.get(index).toString();
            String name = headers.get(index).name.trim();
            String value = headers.get(index).value;
            if (name.equalsIgnoreCase("Content-Disposition")) {
                String parts[] = value.split("\\;");
                for (int i = 0; i < parts.length; i++) {
                    String subParts[] = parts[i].split("\\=");
                    if (subParts.length > 1) {
                        String prop = subParts[0].trim();
                        String val = subParts[1].trim().replaceAll("\"", "");
                        if (prop.equals("filename"))
                            // keep only the last path segment so the file stays inside baseDir
                            fileName = new File(val).getName();
                    }
                }
            } else if (name.equals("Content-Type")) {
            }
        }
        File destFile = new File(baseDir, fileName);
        // The File returned by AppUtils.uniqueFile is the one actually written.
        destFile = AppUtils.uniqueFile(destFile, baseDir, fileName);
        // The whole stream is read into memory before anything is written.
        byte[] data = StreamUtils.readBytes(inputStream);
        FileOutputStream fileOutStream = null;
        try {
            fileOutStream = new FileOutputStream(destFile);
            fileOutStream.write(data);
            fileOutStream.flush();
            fileOutStream.close();
            // The dialog is shown only after the write succeeds. An IOException during the write
            // is caught and printed, so no dialog appears in that case. Ok goes to
            // DialogClickHandler mode 2, and Open goes to DialogActionListener mode 14 with the
            // written file.
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(getActivity());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getActivity().getResources().getString(R.string.message));
            dialogBuilder.setMessage("Attachment is saved to " + baseDir.getAbsolutePath() + "/");
            dialogBuilder.setInverseBackgroundForced(true);
            dialogBuilder.setPositiveButton("Ok", new DialogClickHandler(2, this));
            dialogBuilder.setNegativeButton("Open", new DialogActionListener(14, this, destFile));
            android.app.AlertDialog alert11 = dialogBuilder.create();
            alert11.show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutStream != null)
                fileOutStream.close();
        }

    }

    /**
     * Requires that the filter dialog has been opened, since it reads the static date inputs. A
     * field still equal to the placeholder is sent as "". For example, with the pattern
     * "dd/MM/yyyy", the text "DD/MM/YYYY" is sent as "". The reply goes to ResponseDispatcher mode
     * 3.
     */
    public void fetchExportRequest() {
        String baseUrl = common.AppConstants.baseUrl + common.AppConstants.apiPath;
        JSONObject inputJson = new JSONObject();

        getResources().getString(R.string.module_id);
        startDate = startDateInput.getText().toString();
        endDate = endDateInput.getText().toString();
        startDate = startDate.equals(defaultDateFormat) ? "" : startDate;
        endDate = endDate.equals(defaultDateFormat) ? "" : endDate;
        try {
            inputJson.accumulate("companyId", companyId);
            inputJson.accumulate("moduleId", "9");
            inputJson.accumulate("employeeId", employeeId);
            inputJson.accumulate("role", role);
            inputJson.accumulate("sessionKey", sessionKey);
            inputJson.accumulate("status", status);
            inputJson.accumulate("requestType", requestType);
            inputJson.accumulate("fromDate", startDate);
            inputJson.accumulate("toDate", endDate);
            inputJson.accumulate("rectificationTypeId", rectificationTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiHandler = new ApiClient(getActivity());
        apiHandler.postUserPin(baseUrl, inputJson, new ResponseDispatcher(3, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 602 is handled, which is the code used by AttendanceClickListener below API
        // 33.
        if (requestCode == 602) {
            switch (requestCode) {
                case 602:
                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.length == 0) {
                        return;
                    }
                    // Seeded as granted, so a result that omits WRITE_EXTERNAL_STORAGE counts as
                    // granted.
                    Map<String, Integer> perms = new HashMap<String, Integer>();
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (exportPending)
                            fetchExportRequest();
                    } else {
                        // Shown when WRITE_EXTERNAL_STORAGE was reported as denied, whether or not
                        // an export was pending.
                        PermissionDialog dialog = new PermissionDialog(getActivity());
                        dialog.show();
                    }
                    break;
                default:
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // isVisible is false before the view is attached. A hint that arrives earlier therefore
        // loads nothing and leaves dataLoaded false, so a later hint can still trigger the load.
        if (this.isVisible()) {
            if (visible && !dataLoaded) {
                Attendance_PendingforApprovval();
                dataLoaded = true;
            }
        }
    }


}
