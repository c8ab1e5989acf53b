/*
 * Shows the attendance correction requests that wait for this approver as a paged list. The
 * approver can mark rows and submit their decisions together, or export a filtered report into the
 * Download folder. onCreateView wires the list, refresh, selection, submit and export controls,
 * then asks the server for the correction types. fetchDashboard requests page 1, and CANOpeation
 * rebuilds items, the display order, the config and the adapter's per-row lists from the reply,
 * while scrollListener appends later pages. The adapter's parallel selection, status, remarks and
 * time lists must stay index-aligned with items, and the static date and employee-code fields are
 * shared between the export dialog, exportExcel and the two date picker dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1.Attendance_V1_ApproverListAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ResponseListener;
import callbacks.StreamResponseListener;

import com.allsec.AlsSmartPay.R;
import com.android.volley.toolbox.StreamResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.data.CorrectionConfig;

import helpers.ApiConstants;
import helpers.AttachmentFileFactory;

import http.HttpHeader;

import app.employee.CodePair;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;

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

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import streams.StreamUtils;

public class Attendance_V1PendingApprover extends Fragment {
   public RecyclerView recyclerView;
    /**
     * Rows of the current list. This same list object is passed to the adapter at creation, and
     * this fragment clears, refills and appends to it. Submit reads it by position, in step with
     * the adapter's per-row lists.
     */
    public ArrayList<AttendanceRecord> items;
    /**
     * Column order entries read from TBLDisplayOrder on each full load. The list is handed to the
     * adapter when it is created, and CANOpeation clears and refills it on every 200 reply.
     */
    public ArrayList<DisplayOrderItem> displayOrders;
   public Attendance_V1_ApproverListAdapter adapter;
    public Button submitButton;
    public TextView noRecordText, cancelText;
    public CheckBox selectAll_ch;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    public static SharedPreferences sharedPrefs;
    /**
     * The constructor sets status, requestType, fromDate, toDate, rectificationTypeId and
     * employeeCodes. They are sent unchanged with every list and paging request, and status and
     * requestType also go with submit and export. The constructor always overwrites the "L"
     * default of requestType. The remaining credentials come from shared preferences in
     * onCreateView and default to "" when a key is missing.
     */
    public String sessionKey, companyId, employeeId, mobileUserId, role, status, requestType = "L", fromDate, toDate, rectificationTypeId, employeeCodes;
    /**
     * Set to true only in setUserVisibleHint, after its first fetch, so later visibility changes
     * do not reload the list.
     */
    public boolean _areLecturesLoaded = false;
    /**
     * Holds name and mandatory-value pairs from the CorrectionConfig table. Submit looks for
     * APPROVER_REMARKS with value "1" to decide whether rejected rows need a remark. The same list
     * is passed to the adapter.
     */
    public ArrayList<CorrectionConfig> correctionConfigs;
    public View travelInclude;
    /**
     * Display names for the correction type picker, parallel to correctionTypes. Index 0 is always
     * "All", and a picked position indexes both lists.
     */
    public ArrayList<String> correctionTypeNames;
    public LinearLayout selectAll_LL;
    public LinearLayout closeLL;
    /**
     * Each entry pairs a name with a value. The first entry is always ("All", ""), so picking All
     * exports with an empty rectificationTypeId.
     */
    public ArrayList<CodePair> correctionTypes;

    /**
     * pageNum is sent as pageNo. fetchDashboard resets it to 1 and each scroll load increments it
     * first, so the first appended request asks for page 2. pageSize is sent as noRecord.
     */
    public int pageNum = 1, pageSize = 10;
    /**
     * While true, scrollListener requests no more pages. It becomes true when an appended page
     * returns no rows, and pull-to-refresh or the initial post set it back to false.
     */
    public boolean isLoading = false;

    /**
     * Request code passed to requestPermissions by the export button and matched again in
     * onRequestPermissionsResult.
     */
    public static int STORAGE_PERMISSION_ALL = 602;
    public static String DATE_PATTERN = "dd/MM/yyyy";
    /**
     * Uppercasing "dd/MM/yyyy" gives "DD/MM/YYYY". That text is the placeholder shown in both date
     * fields and marks a field with no date chosen. exportExcel sends "" for it, and the pickers
     * open on today's date when they see it.
     */
    public static String DATE_PATTERN_Capital = DATE_PATTERN.toUpperCase();
    /**
     * These fields are static so that the static date picker classes can write to them. Each
     * opening of the export dialog rebinds them to that dialog's views, so they always point at
     * the most recently opened dialog.
     */
    public static TextInputEditText fromTIE, toTIE, employeeCodeTIE;
    /**
     * Request code for the employee search activity; onActivityResult matches on it.
     */
    public static int RESULT_CODE_EMPLOYEE_CODES = 235;
    /**
     * Rectification type for the export request. It is reset to "" (the All value) each time the
     * export dialog opens and is set from correctionTypes when a type is picked.
     */
    public String exportRectificationTypeId = "";
    /**
     * Cleared when an export reply has status 200. After a permission grant,
     * onRequestPermissionsResult exports only while this is true.
     */
    public boolean isExportingExcel = false;

    /**
     * The filter values stored here are not read from arguments or saved state; every request uses
     * the values given at construction.
     */
    public Attendance_V1PendingApprover(String status, String requestType, String fromDate, String toDate, String rectificationTypeId, String employeeCodes) {
        this.status = status;
        this.requestType = requestType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.rectificationTypeId = rectificationTypeId;
        this.employeeCodes = employeeCodes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.attendance_v1_pending_approver, null, false);
        // All calls below read the session and identity values from the "mypre" preferences. A
        // missing key yields "", which is then sent as is.
        sharedPrefs =  getActivity().getSharedPreferences(
                "mypre", Context.MODE_PRIVATE);
        sharedPrefs.edit();

        String mobileUserName = sharedPrefs.getString("mobileUserName", "");
        sessionKey = sharedPrefs.getString("sessionKey", "");
        companyId = sharedPrefs.getString("companyId", "");
        employeeId = sharedPrefs.getString("employeeId", "");
        mobileUserId = sharedPrefs.getString("mobileUserId", "");
        role = sharedPrefs.getString("role", "");

        recyclerView = rootView.findViewById(R.id.pendingforapprovallv);
        final CheckBox cancelAllCheckBox = rootView.findViewById(R.id.checkall_cancel);
        submitButton = rootView.findViewById(R.id.multiple_submit_);
         closeLL = rootView.findViewById(R.id.closecbll);
        final TextView selectedTV = rootView.findViewById(R.id.selectedcount);

        // The close row starts hidden; nothing else in this class shows it.
        closeLL.setVisibility(View.GONE);

        final ImageView closeIV = rootView.findViewById(R.id.closeiv);

        items = new ArrayList<AttendanceRecord>();
        displayOrders = new ArrayList<DisplayOrderItem>();
        correctionTypeNames = new ArrayList<>();
        correctionTypes = new ArrayList<>();

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        correctionConfigs = new ArrayList<>();
        // The adapter gets the same items, displayOrders and correctionConfigs lists plus this
        // fragment. The cancel action below turns its enablecheckbox flag off.
        adapter = new Attendance_V1_ApproverListAdapter(getActivity(), items, displayOrders, status, requestType, correctionConfigs, this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        selectAll_LL = rootView.findViewById(R.id.select_all_ll);
        travelInclude = rootView.findViewById(R.id.travel_inclide);

        // Pull-to-refresh clears isLoading so that paging can resume after an earlier empty page,
        // then reloads from page 1, which replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                fetchDashboard();
            }
        });

        noRecordText = rootView.findViewById(R.id.noricordfound);
        // post runs the first load after the layout is attached. The getActivity check skips it if
        // the fragment has already been detached by then, because fetchDashboard needs resources
        // and an activity.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(true);
                    fetchDashboard();
                }
            }
        });

        // setOnScrollListener holds a single listener, so each call here and in the cancel handler
        // replaces whatever was set before.
        recyclerView.setOnScrollListener(scrollListener);

        cancelText = rootView.findViewById(R.id.cancel_tv);
        selectAll_ch = rootView.findViewById(R.id.checkall);
        // Cancel leaves selection mode: it hides select-all and submit, turns off the adapter's
        // checkboxes and unchecks select-all. If select-all was already unchecked, its listener
        // does not fire, and selections made row by row stay in the adapter's lists.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAll_LL.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                adapter.enablecheckbox = false;
                adapter.notifyDataSetChanged();
                selectAll_ch.setChecked(false);
                recyclerView.setOnScrollListener(scrollListener);
            }
        });

        selectAll_ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mark every row as selected (approved) or unselected (pending)
                String selectedStatus = b ? "A" : "P";
                // The loop is bounded by checked_arraylist, so only rows that already have per-row
                // entries change. approval_arraylist must be at least as long, or set throws.
                for (int i = 0; i < adapter.checked_arraylist.size(); i++) {
                    adapter.checked_arraylist.set(i, b);
                    adapter.approval_arraylist.set(i, selectedStatus);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Submit asks for confirmation, then collects every checked row whose status is not "P".
        // It checks that remarks are present where the config requires them and posts all chosen
        // rows in one request.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setMessage("Do you want to submit ?");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // These are plain references to the adapter's own lists, indexed
                                // by the same position as items, so edits made in the rows are
                                // seen here directly.
                                final ArrayList<String> m_holderpositionStatus = adapter.approval_arraylist;
                                final ArrayList<Boolean> m_selectedStatus = adapter.checked_arraylist;
                                final ArrayList<String> m_remarks = adapter.remarks_array_list;
                                final ArrayList<String> m_approveInTime = adapter.in_time_array_list;
                                final ArrayList<String> m_approveOutTime = adapter.out_time_array_list;
                                boolean _isSelectedOption = false;
                                // A row counts only when it is checked and its status is something
                                // other than "P". For example, two checked rows with statuses "P"
                                // and "A" pass this check, while checked rows that are all "P"
                                // show the "select one item" toast.
                                for (int i = 0; i < m_selectedStatus.size(); i++) {
                                    if (m_selectedStatus.get(i) == true) {
                                        if (!m_holderpositionStatus.get(i).equals("P")) {
                                            _isSelectedOption = true;
                                            break;
                                        }
                                    }
                                }
                                if (_isSelectedOption == true) {
                                    JSONArray jsonArray = new JSONArray();
                                    int Sno = 1;
                                    // getItemCount is the adapter's count. Each position up to it
                                    // reads items and the five per-row lists, so all of them must
                                    // have at least that many entries.
                                    for (int i = 0; i < layoutManager.getItemCount(); ++i) {
                                        AttendanceRecord m_Table1 = items.get(i);
                                        JSONObject m_pedingobj = m_Table1.data;
                                        try {
                                            // Rows without N_REGREQ_ID are skipped and do not use
                                            // up a serial number.
                                            if (m_pedingobj.has("N_REGREQ_ID")) {
                                                String n_regid = m_pedingobj.getString("N_REGREQ_ID");
                                                // The id is pipe-separated into id, employee id,
                                                // name, from, to and level, and the pipe is escaped
                                                // because split takes a regex. With fewer than six
                                                // parts, the index exception is caught: fields read
                                                // before it keep their values and the rest stay "".
                                                // For example, "12|E7|N" gives _id "12" and
                                                // _employeeid "E7", with the dates and n_level left
                                                // "".
                                                String[] NRegsplits = n_regid.split("\\|");
                                                String _id= "", _employeeid = "";
                                                String _employeename = "";
                                                String _fromdate= "", _todate= "";
                                                String n_level= "";
                                                try {
                                                    _id = NRegsplits[0];
                                                    _employeeid = NRegsplits[1];
                                                    _employeename = NRegsplits[2];
                                                    _fromdate = NRegsplits[3];
                                                    _todate = NRegsplits[4];
                                                    n_level = NRegsplits[5];
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                layoutManager.findViewByPosition(i);
                                                JSONObject json = new JSONObject();
                                                if(m_selectedStatus.get(i) == true) {
                                                    if (!m_holderpositionStatus.get(i).equals("P")) {

                                                        // Sno counts only the rows actually added. If
                                                        // positions 0 and 2 qualify, they are sent with
                                                        // N_SNO "1" and "2".
                                                        json.accumulate("N_SNO", Integer.toString(Sno));
                                                        json.accumulate("N_ID", _id);
                                                        json.accumulate("N_EMPLOYEE_ID", _employeeid);
                                                        json.accumulate("C_APPROVAL_STATUS", m_holderpositionStatus.get(i));
                                                        // Remarks and times come from the adapter's lists.
                                                        // Times start as the row's "Approved In Time" and
                                                        // "Approved Out Time", with the text "null" turned
                                                        // into "".
                                                        String remarks = m_remarks.get(i), inTime = m_approveInTime.get(i), outTime = m_approveOutTime.get(i);
                                                        json.accumulate("VC_APPROVAL_REMARKS", remarks);
                                                        json.accumulate("T_IN_TIME", inTime);
                                                        json.accumulate("T_OUT_TIME", outTime);
                                                        json.accumulate("N_LEVEL", n_level);
                                                        jsonArray.put(json);
                                                        Sno++;
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                    }
                                    // Remarks are mandatory only when a config named
                                    // APPROVER_REMARKS has the value "1". The first such match
                                    // ends the search.
                                    boolean approverRemarks = false;
                                    for (int i = 0; i < correctionConfigs.size(); i++) {
                                        String descriptionName = correctionConfigs.get(i).name;
                                        String mandatoryValue = correctionConfigs.get(i).value;
                                        if (descriptionName.equals("APPROVER_REMARKS")) {
                                            if (mandatoryValue.equals("1")) {
                                                approverRemarks = true;
                                                break;
                                            }
                                        }
                                    }
                                    boolean _isRemarksValid = true;
                                    if(approverRemarks == true) {
                                        // Only rows with status "R" need a remark. One rejected
                                        // row with an empty remark blocks the whole submission,
                                        // while approved rows may have blank remarks.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            try {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                String approveStatus = jsonObject.getString("C_APPROVAL_STATUS"),
                                                        approverRemark = jsonObject.getString("VC_APPROVAL_REMARKS");
                                                if (approveStatus.equals("R") && (approverRemark.equals(""))) {
                                                    _isRemarksValid = false;
                                                    break;
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }

                                    if(_isRemarksValid == true) {
                                        // The reply is handed to CANOpeation, which treats it like
                                        // a list reply. On 200 it rebuilds the list from
                                        // RequestDetails, and a reply without that object makes
                                        // getJSONObject throw a JSONException out of onSuccess.
                                        String actionurl =  ApiConstants.BASE_URL + ApiConstants.SERVICE_PATH;
                                        JSONObject jsonObj = new JSONObject();
                                        String greetings = getActivity().getResources().getString(
                                                R.string.loading);
                                        try {
                                            jsonObj.accumulate("moduleId", "8");
                                            jsonObj.accumulate("employeeId", employeeId);
                                            jsonObj.accumulate("companyId", companyId);
                                            jsonObj.accumulate("requestType", requestType);
                                            jsonObj.accumulate("SessionKey", sessionKey);
                                            // correctionApproval holds only the chosen rows, so
                                            // its length can be smaller than the list.
                                            jsonObj.accumulate("correctionApproval", jsonArray);
                                            jsonObj.accumulate("role", role);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ApiClient cu = new ApiClient(getActivity());
                                        cu.postRequest(actionurl, jsonObj, new ResponseListener() {

                                            @Override
                                            public void onSuccess(JSONObject response) throws JSONException {
                                                CANOpeation(response);
                                            }

                                            /* for checking error responce*/
                                            @Override
                                            public void onError(String error, String redirectLink) {
                                                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getActivity(), "Please enter Approver Remarks", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Please select one item to submit", Toast.LENGTH_SHORT).show();
                                }
                                // The dialog is closed on every path, right after the asynchronous
                                // request has been sent or after a toast.
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        });

                final AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // The export button opens a dialog with From and To dates, a rectification type and an
        // employee code filter, then sends them to exportExcel.
        FloatingActionButton exportExcel = rootView.findViewById(R.id.export_to_excel);
        exportExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so that a type picked in an earlier dialog does not carry over; "" matches
                // the All entry.
                exportRectificationTypeId = "";
                View dialoglayout = getLayoutInflater().inflate(R.layout.leave_v1_empexport_excel_approver_alert_list, null, false);
                dialoglayout.setPadding(0, 0, 0, 0);
                Button exportExcelBtn = dialoglayout.findViewById(R.id.export_excel_Btn);
                TextInputEditText rectificationTypeTIE = dialoglayout.findViewById(R.id.spinvalues);
                rectificationTypeTIE.setText("");
                fromTIE = dialoglayout.findViewById(R.id.from_date_);
                toTIE = dialoglayout.findViewById(R.id.to_Date_);
                employeeCodeTIE = dialoglayout.findViewById(R.id.employee_code_tie);

                // Both dates start at the placeholder, which means no date. The To picker refuses
                // to open until From holds a real date.
                fromTIE.setText(DATE_PATTERN_Capital);
                toTIE.setText(DATE_PATTERN_Capital);

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                        getActivity());

                fromTIE.setOnTouchListener(fromDateTouchListener);

                toTIE.setOnTouchListener(toDateTouchListener);

                // On ACTION_UP this shows correctionTypeNames in a list dialog. Returning false
                // lets the touch carry on to the view's normal handling.
                rectificationTypeTIE.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            LayoutInflater inflater = (LayoutInflater) getActivity()
                                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(
                                    R.layout.simple_spinner_dialogbox, null, false);
                            final ListView icardLV = layout
                                    .findViewById(R.id.simple_spinner_lv);

                            ArrayAdapter<String> data_list = new ArrayAdapter<String>(getActivity(),
                                    R.layout.simple_spinner, correctionTypeNames);
                            data_list
                                    .setDropDownViewResource(R.layout.simple_spinner);
                            icardLV.setAdapter(data_list);

                            final AlertDialog.Builder dialog = new AlertDialog.Builder(
                                    getActivity());
                            dialog.setView(layout);
                            final AlertDialog simpleAlert = dialog.show();
                            icardLV.setDividerHeight(2);
                            icardLV
                                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        public void onItemClick(AdapterView<?> parent,
                                                                final View view, int position,
                                                                long id) {
                                            // The list dialog closes 200 ms after a tap, while the
                                            // chosen name and id are applied at once.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    simpleAlert.dismiss();
                                                }
                                            },  200);

                                            // The position indexes both parallel lists. Position 0
                                            // is All, which sets exportRectificationTypeId to "".
                                            if (position >= 0) {
                                                rectificationTypeTIE.setText(correctionTypeNames.get(position));
                                                exportRectificationTypeId = correctionTypes.get(position).value;
                                            }
                                        }
                                    });
                        }
                        return false;
                    }
                });

                // Opens the employee search for a result. The chosen codes come back through
                // onActivityResult into employeeCodeTIE.
                employeeCodeTIE.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            Intent intent = new Intent(getActivity(), Attendance_Employee_SearchActivity.class);
                            intent.putExtra("module_name", "leave");
                            intent.putExtra("is_leaveapp", true);
                            // The array holds only 13, so the loop always adds is_losspayfrom as
                            // true.
                            int methods[] = new int[1];
                            methods[0] = 13;
                            for (int i = 0; i < methods.length; ++i) {
                                if (methods[i] == 13) {
                                    intent.putExtra("is_losspayfrom", true);
                                    continue;
                                }
                            }
                            intent.putExtra("is_singleselected", true);
                            intent.putExtra("from_dashboard", true);
                            startActivityForResult(intent, RESULT_CODE_EMPLOYEE_CODES);
                        }
                        return false;
                    }
                });


                // From API level 23 (M), the export button checks the storage write permission
                // first. Older versions export straight away without a runtime check.
                exportExcelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> listPermissionsNeeded = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // A false result means the permission is missing and no rationale is
                            // due. It has been added to the list and is requested here, and the
                            // export then depends on onRequestPermissionsResult.
                            if (!checkPermission(listPermissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String[] permission = new String[listPermissionsNeeded.size()];
                                permission = listPermissionsNeeded.toArray(permission);
                                requestPermissions(permission, STORAGE_PERMISSION_ALL);
                            } else {
                                exportExcel();
                            }
                        } else {
                            exportExcel();
                        }

                    }
                });

                builder.setView(dialoglayout);
                builder.setCancelable(true);

                androidx.appcompat.app.AlertDialog alertDialog = builder.create();

                alertDialog.show();
            }
        });

        // At start-up the correction types are requested. On success the two parallel lists are
        // rebuilt with All first; a reply without Table1 leaves only All.
        String actionurl = ApiConstants.BASE_URL + ApiConstants.SERVICE_PATH;
        JSONObject jsonObj = new JSONObject();
        String greetings = getResources().getString(
                R.string.loading);
        try {
            jsonObj.accumulate("moduleId", "2");
            jsonObj.accumulate("submoduleId", "4");
            jsonObj.accumulate("employeeId", employeeId);
            jsonObj.accumulate("companyId", companyId);
            jsonObj.accumulate("userCode", mobileUserId);
            jsonObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient cu = new ApiClient(getActivity());
        cu.postRequest(actionurl, jsonObj, new ResponseListener() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Clearing first stops repeated replies from adding duplicates. CANOpeation also
                // rebuilds these lists from CorrectionType, so whichever reply arrives last
                // decides what the picker shows.
                correctionTypeNames.clear();
                correctionTypes.clear();

                correctionTypeNames.add("All");
                correctionTypes.add(new CodePair("All", ""));
                if (response.has("Table1")) {
                    JSONArray jsonArray = response.getJSONArray("Table1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String text = jsonObject.getString("S_TEXT"),
                                value = jsonObject.getString("S_VALUE");

                        correctionTypeNames.add(text);
                        correctionTypes.add(new CodePair(text, value));
                    }
                }
            }

            @Override
            public void onError(String error, String redirectLink) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG)
                        .show();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the employee search request code with RESULT_OK is handled. The codes go into the
        // static employeeCodeTIE, that is, the field of the export dialog opened most recently.
        if (requestCode == RESULT_CODE_EMPLOYEE_CODES && resultCode == Activity.RESULT_OK) {
            if(data.getExtras() != null) {
                String selectedEmployeeCodes = data.getExtras().getString("employee_codes", "");
                employeeCodeTIE.setText(selectedEmployeeCodes);
            }
        }
    }

    /**
     * Handles every full-list reply and the submit reply. ResponseCode "200" rebuilds the list.
     * Any other code shows the message, and if RedirectScreen is "Login" the user is logged out. A
     * missing key makes getJSONObject or getString throw JSONException to the caller's onSuccess.
     */
    private void CANOpeation(JSONObject json) throws JSONException {
        final String authenticationObject = "AuthenticationResponse";
        JSONObject authenticationJSON = json.getJSONObject(authenticationObject);
        String CAN_Authentication_ResponseCode = authenticationJSON.getString("ResponseCode");
        String CAN_Authentication_ResponseMessage = authenticationJSON.getString("ResponseMessage");
        String CAN_Authentication_RedirectLink = authenticationJSON
                .getString("RedirectScreen");
        if (CAN_Authentication_ResponseCode.equals("200")) {
            String canRequest = "RequestDetails";
            JSONObject canRequestObject = json.getJSONObject(canRequest);
            // A 200 response replaces items and displayOrders completely, so any pages appended by
            // scrolling are dropped. The adapter's per-row selection, status, remarks and times go
            // with them, so that no selection points at a row of the old list; they are filled
            // again below.
            items.clear();
            displayOrders.clear();
            adapter.checked_arraylist.clear();
            adapter.approval_arraylist.clear();
            adapter.remarks_array_list.clear();
            adapter.in_time_array_list.clear();
            adapter.out_time_array_list.clear();
            // DashboardDetails must hold both Table and TBLDisplayOrder. getJSONArray throws if
            // either is missing, and by then the lists above have already been cleared.
            JSONObject leaveObject = canRequestObject
                    .getJSONObject("DashboardDetails");
            JSONArray tableObj = leaveObject.getJSONArray("Table");
            for (int i = 0; i < tableObj.length(); i++) {
                JSONObject dataobj = tableObj.getJSONObject(i);
                AttendanceRecord allOrdwersHistory1 = new AttendanceRecord(dataobj);
                items.add(allOrdwersHistory1);
            }

            JSONArray displayTable = leaveObject.getJSONArray("TBLDisplayOrder");
            for (int i = 0; i < displayTable.length(); i++) {
                JSONObject jsonObject = displayTable.getJSONObject(i);
                displayOrders.add(new DisplayOrderItem(jsonObject.getString("TableName"), jsonObject.getString("DisplaySequence")));
            }

            // The CorrectionConfig object is required, but its Table is optional. The old configs
            // are cleared only when Table is present, so without it the previous configuration
            // stays in use.
            JSONObject CorrectionConfig = canRequestObject.getJSONObject("CorrectionConfig");
            if (CorrectionConfig.has("Table")) {
                correctionConfigs.clear();
                JSONArray jsonArray = CorrectionConfig.getJSONArray("Table");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String descriptionName = jsonObject.getString("VC_ATTRIBUTE_NAME"),
                            mandatory = jsonObject.getString("I_MANDATORY"),
                            visible = jsonObject.getString("I_VISIBLE"),
                            description = jsonObject.getString("VC_DESCRIPTION");

                    // A visible value of "1" shows the export section and any other value hides
                    // it. If the attribute is missing, the section keeps its current visibility.
                    if(descriptionName.equals("EXPORT_EXCEL_APPROVAL")) {
                        if(visible.equals("1")) {
                            travelInclude.setVisibility(View.VISIBLE);
                        } else {
                            travelInclude.setVisibility(View.GONE);
                        }
                    }

                    // Each config keeps the attribute name and its I_MANDATORY value, which submit
                    // compares with "1".
                    correctionConfigs.add(new CorrectionConfig(descriptionName, mandatory));
                }
            }

            // Unlike the start-up request, this block is optional. When CorrectionType or its
            // Table is missing, the picker keeps its current entries.
            if(canRequestObject.has("CorrectionType")) {
                JSONObject correctionTypeObject = canRequestObject.getJSONObject("CorrectionType");
                if (correctionTypeObject.has("Table")) {
                    JSONArray jsonArray = correctionTypeObject.getJSONArray("Table");
                    correctionTypeNames.clear();
                    correctionTypes.clear();

                    correctionTypeNames.add("All");
                    correctionTypes.add(new CodePair("All", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String text = jsonObject.getString("S_TEXT"),
                                value = jsonObject.getString("S_VALUE");

                        correctionTypeNames.add(text);
                        correctionTypes.add(new CodePair(text, value));
                    }
                }
            }

            // With rows present the list is shown. With none, the no-records text is shown and the
            // whole swipe layout is hidden, which also hides its pull-to-refresh.
            if(items.size() > 0) {
                noRecordText.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                // Initialise the per-row selection, status, remarks and approved times once per load
                if (adapter.al.size() != adapter.checked_arraylist.size()) {
                    for (int i = 0; i < adapter.al.size(); i++) {
                        adapter.checked_arraylist.add(i, Boolean.FALSE);
                        adapter.approval_arraylist.add(i, "P");
                        adapter.remarks_array_list.add(i, "");
                        JSONObject pendingObject = adapter.al.get(i).data;
                        String inTime = "";
                        if (pendingObject.has("Approved In Time")) {
                            try {
                                inTime = pendingObject.getString("Approved In Time");
                                // org.json returns the text "null" for a JSON null value, and that
                                // text is turned into "" so it is not shown or sent back as a
                                // time.
                                if (inTime.equals("null")) {
                                    inTime = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String outTime = "";
                        if (pendingObject.has("Approved Out Time")) {
                            try {
                                outTime = pendingObject.getString("Approved Out Time");
                                if (outTime.equals("null")) {
                                    outTime = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        adapter.in_time_array_list.add(i, inTime);
                        adapter.out_time_array_list.add(i, outTime);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                noRecordText.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
            // The spinner stops after both the empty and non-empty outcomes.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Toast.makeText(getActivity(),
                    CAN_Authentication_ResponseMessage, Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
            // Only a "Login" redirect logs the user out through SlidingDrawer; any other redirect
            // just shows the toast.
            if (CAN_Authentication_RedirectLink
                    .equals("Login")) {
                SlidingDrawer nsDrawer = new SlidingDrawer();
                nsDrawer
                        .userLogout(getActivity());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_ALL) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> permissionResults = new HashMap<>();
            // The map is seeded with "granted" for write storage. If the results do not name that
            // permission, it counts as granted, and when they do, the real result overwrites the
            // seed.
            permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i],
                        name = permission;
                permissionResults.put(name, grantResults[i]);
            }
            // PERMISSION_GRANTED is 0. The seeded key guarantees a value here, so unboxing never
            // meets null.
            if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                if (isExportingExcel) {
                    exportExcel();
                }
            } else {
                // A denial shows a dialog with an OK button only; nothing is exported or requested
                // again.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setTitle("Permission");
                builder.setMessage("permissions denied");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Resets to page 1, shows the spinner and posts the constructor's filters with the page number
     * and size. Success goes to CANOpeation, which replaces the whole list, and an error shows a
     * toast and stops the spinner. isLoading is left as it is; the refresh and initial-load
     * callers clear it first.
     */
    public void fetchDashboard() {
        pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        String pendingForApprovalURL = ApiConstants.BASE_URL
                + ApiConstants.SERVICE_PATH;

        String greetings = getResources().getString(
                R.string.loading);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.accumulate("moduleId", "7");
            jsonObj.accumulate("employeeId", employeeId);
            jsonObj.accumulate("companyId", companyId);

            jsonObj.accumulate("status", status);
            jsonObj.accumulate("SessionKey", sessionKey);
            jsonObj.accumulate("fromDate", fromDate);
            jsonObj.accumulate("toDate", toDate);
            jsonObj.accumulate("rectificationTypeId", rectificationTypeId);
            jsonObj.accumulate("employeeCodes", employeeCodes);
            jsonObj.accumulate("requestType", requestType);
            jsonObj.accumulate("role", role);
            jsonObj.accumulate("pageNo", pageNum);
            jsonObj.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient cu = new ApiClient(getActivity());
        cu.postRequest(pendingForApprovalURL, jsonObj, new ResponseListener() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                CANOpeation(response);
            }

            /* for checking error responce*/
            @Override
            public void onError(String error, String redirectLink) {
                Toast.makeText(getActivity(),
                        error, Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            Attendance_V1PendingApprover.this.recyclerView.setOnScrollListener(scrollListener);
            // getChildCount counts attached row views. With 10 items, the first visible at
            // position 4 and 6 children, 4 plus 6 equals 10, so a page is requested.
            int visibleItemCount = Attendance_V1PendingApprover.this.recyclerView.getChildCount();
            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Load the next page once the last item has scrolled into view
            if ((visibleItemCount + pastVisibleItem) == layoutManager.getItemCount()) {
                if (isLoading == false) {
                    // The page number goes up before the request is built, so after
                    // fetchDashboard's page 1 the first scroll load asks for page 2.
                    pageNum++;
                    String pendingForApprovalURL = ApiConstants.BASE_URL + ApiConstants.SERVICE_PATH;
                    String greetings = getResources().getString(
                            R.string.loading);
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.accumulate("moduleId", "7");
                        jsonObj.accumulate("employeeId", employeeId);
                        jsonObj.accumulate("companyId", companyId);
                        jsonObj.accumulate("status", status);
                        jsonObj.accumulate("SessionKey", sessionKey);
                        jsonObj.accumulate("fromDate", fromDate);
                        jsonObj.accumulate("toDate", toDate);
                        jsonObj.accumulate("rectificationTypeId", rectificationTypeId);
                        jsonObj.accumulate("employeeCodes", employeeCodes);
                        jsonObj.accumulate("requestType", requestType);
                        jsonObj.accumulate("role", role);
                        jsonObj.accumulate("pageNo", pageNum);
                        jsonObj.accumulate("noRecord", pageSize);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient cu = new ApiClient(getActivity());
                    cu.postRequest(pendingForApprovalURL, jsonObj, new ResponseListener() {

                        @Override
                        public void onSuccess(JSONObject response) throws JSONException {
                            // Appended rows go into items, and the adapter's per-row lists get
                            // their entries. A non-200 response is ignored here.
                            JSONObject authenticationJSON = response.getJSONObject("AuthenticationResponse");
                            if (authenticationJSON.getString("ResponseCode").equals("200")) {
                                JSONArray tableObj = response.getJSONObject("RequestDetails")
                                        .getJSONObject("DashboardDetails").getJSONArray("Table");
                                // An empty page sets isLoading, so later scrolls send no requests
                                // until a refresh or initial load clears it again.
                                if (tableObj.length() == 0) {
                                    isLoading = true;
                                }
                                for (int i = 0; i < tableObj.length(); i++) {
                                    items.add(new AttendanceRecord(tableObj.getJSONObject(i)));
                                }
                                adapter.add_Pagination_data();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String error, String redirectLink) {
                            Toast.makeText(getActivity(),
                                    error, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    };

    /**
     * Reads the export dialog's fields, sends "" for any date still showing the placeholder, and
     * posts the filters through postUserPin as a stream. Only status 200 is handled, by saving the
     * body into the Download folder; other codes and errors produce no message.
     */
    public final void exportExcel() {
        String actionurl = ApiConstants.BASE_URL + ApiConstants.SERVICE_PATH;
        String greetings = getResources().getString(
                R.string.loading);
        JSONObject jsonObj = new JSONObject();
        String fromDateFiled = fromTIE.getText().toString(), toDateFiled = toTIE.getText().toString();
        if (fromDateFiled.equals(DATE_PATTERN_Capital)) {
            fromDateFiled = "";
        }
        if (toDateFiled.equals(DATE_PATTERN_Capital)) {
            toDateFiled = "";
        }
        try {
            jsonObj.accumulate("companyId", companyId);
            jsonObj.accumulate("moduleId", "9");
            jsonObj.accumulate("employeeId", employeeId);
            jsonObj.accumulate("role", role);
            jsonObj.accumulate("sessionKey", sessionKey);
            jsonObj.accumulate("status", status);
            jsonObj.accumulate("requestType", requestType);
            jsonObj.accumulate("fromDate", fromDateFiled);
            jsonObj.accumulate("toDate", toDateFiled);
            jsonObj.accumulate("employeeCodes", employeeCodeTIE.getText().toString());
            jsonObj.accumulate("rectificationTypeId", exportRectificationTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient cu = new ApiClient(getActivity());
        cu.postUserPin(actionurl, jsonObj, new StreamResponseListener() {
            @Override
            public void onSuccess(StreamResponse response) {
                int responseLength = response.contentLength;
                InputStream attachment = response.getContent();
                List<HttpHeader> responseHeaders =  response.getHeaders();
                switch (response.statusCode) {
                    case 200:
                        isExportingExcel = false;
                        // The folder is Download under the external storage root, and mkdir
                        // creates only that one level. If creating it fails, nothing is saved and
                        // no message is shown.
                        File downloadFolder = new File(Environment.getExternalStorageDirectory(), "Download");
                        boolean downloadFolderBoolean = true;
                        if (!downloadFolder.exists())
                            downloadFolderBoolean = downloadFolder.mkdir();
                        if (downloadFolderBoolean) {
                            try {
                                // An IOException, including a rejected file name, is only printed,
                                // so the user sees no dialog.
                                saveAttachment(downloadFolder, responseHeaders, attachment);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(String error, String redirectLink) {
            }
        });
    }

    /**
     * Takes the name from the filename= part of Content-Disposition, removes quotes and falls back
     * to "Testfile.pdf". For example, attachment; filename="Report.xlsx" splits on ";" and then on
     * "=", which gives the key filename and the value Report.xlsx. Only the text between the first
     * and second "=" is kept, and a key such as filename* does not match.
     */
    public final void saveAttachment(final File directory, List<HttpHeader> responseHeaders, final InputStream attachment) throws IOException {
        String fileName = "Testfile.pdf";
        for (int i = 0; i < responseHeaders.size(); i++) {
            responseHeaders.get(i).toString();
            String responseHeaderKey = responseHeaders.get(i).name.trim(),
                    responseHeaderValue = responseHeaders.get(i).value;
            // Take the file name from the Content-Disposition header
            if (responseHeaderKey.equalsIgnoreCase("Content-Disposition")) {
                String[] headerValues = responseHeaderValue.split(";");
                for (int j = 0; j < headerValues.length; j++) {
                    String[] splits = headerValues[j].split("=");
                    if (splits.length > 1) {
                        String headerKey = splits[0].trim(),
                                headerValue = splits[1].trim().replaceAll("\"","");
                        if (headerKey.equals("filename"))  {
                            fileName = headerValue;
                        }
                    }
                }
            } else if (responseHeaderKey.equals("Content-Type")) {
            }
        }
        // getName keeps only the last path element, so "a/b/r.csv" becomes "r.csv". An empty name,
        // "." or ".." falls back to the default.
        fileName = new File(fileName).getName();
        if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            fileName = "Testfile.pdf";
        }
        // The candidate file in the folder is passed to AttachmentFileFactory.getUniqueFile
        // together with the folder and name; whatever file it returns is checked next.
        File downloadFile = AttachmentFileFactory.getUniqueFile(new File(directory.getAbsolutePath() + "/" + fileName), directory, fileName);
        String directoryPath = directory.getCanonicalPath();
        // The resolved file must lie inside the folder, which is why the prefix includes the
        // separator. Otherwise an IOException is thrown before any bytes are read.
        if (!downloadFile.getCanonicalPath().startsWith(directoryPath + File.separator)) {
            throw new IOException("Invalid attachment file name: " + fileName);
        }
        // The whole body is read into memory before the output file is opened.
        byte[] bytes = StreamUtils.toByteArray(attachment);

        // try-with-resources also closes the stream. The result dialog is built only after the
        // write and flush have succeeded.
        try (FileOutputStream outputStream = new FileOutputStream(downloadFile)) {
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
            final File finalDownloadFile = downloadFile;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setTitle(getActivity().getResources().getString(R.string.payslip_info));
            // The message names the folder rather than the file, because getUniqueFile may return
            // a name other than the one in the header.
            builder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // Open builds a content URI through FileProvider with the authority packageName +
            // ".provider" and grants read access. The type is always text/csv, whatever the file
            // name is, and the viewer starts only if some app resolves the intent.
            builder.setNegativeButton("Open",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            try {
                                Uri fileUri = FileProvider.getUriForFile(
                                        getActivity(),
                                        getActivity().getPackageName() + ".provider",
                                        finalDownloadFile);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(fileUri, "text/csv");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                PackageManager pm = getActivity().getPackageManager();
                                if (intent.resolveActivity(pm) != null) {
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            android.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when the permission is granted. Otherwise it adds the permission to
     * listPermissionsNeeded and returns whether a rationale should be shown, so the caller
     * requests only on a false result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean checkPermission(List<String> listPermissionsNeeded,String permission) {
        int result = ContextCompat.checkSelfPermission(getActivity(), permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * On ACTION_UP this opens the From picker with the field's current text. It uses the platform
     * FragmentManager because the pickers extend android.app.DialogFragment.
     */
    public View.OnTouchListener fromDateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                FragmentManager manager = getActivity().getFragmentManager();
                DatePickerFragment datepicker = new DatePickerFragment(fromTIE.getText().toString(), "fromDt");
                datepicker.show(manager, "Date Picker");
            }
            return false;
        }
    };
    /**
     * The To picker opens only once From holds a real date, because DatePickerFragments parses
     * fromTIE to set its minimum date.
     */
    public View.OnTouchListener toDateTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!fromTIE.getText().toString().equals(DATE_PATTERN_Capital)) {
                    FragmentManager manager = getActivity().getFragmentManager();
                    DatePickerFragments datepicker = new DatePickerFragments(toTIE.getText().toString(), "toDt");
                    datepicker.show(manager, "Date Picker");
                } else {
                    Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                }
            }
            return false;
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and shown, so an earlier hint does
        // nothing; in that case the post in onCreateView makes the first load.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_areLecturesLoaded) {
                fetchDashboard();
                _areLecturesLoaded = true;
            }
        }
    }

    /**
     * Picker for the export To date. It opens on the date in toTIE, cannot go earlier than the
     * date in fromTIE, and writes its result back into toTIE.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        public String datestring = "", s_SHORT_CODE = "";

        public DatePickerFragments(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year, month, day;
            Calendar calendar = Calendar.getInstance();
            // The placeholder or unparseable text opens the picker on today's date. Otherwise the
            // dd/MM/yyyy text is parsed, and Calendar's zero-based month is what DatePickerDialog
            // expects.
            if (datestring.equals(DATE_PATTERN_Capital)) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                DateFormat df = new SimpleDateFormat(DATE_PATTERN, Locale.US);
                try {
                    Date date = df.parse(datestring);
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    e.printStackTrace();
                }
            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateDialog;
            dateDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
            // fromTIE holds text that DatePickerFragment formatted with the same pattern, since
            // the To picker opens only when From is not the placeholder. setMinDate then blocks
            // dates before From.
            Date dt = null;
            try {
                dt = dateFormat.parse(fromTIE.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long fromdate = dt.getTime();
            dateDialog
                    .getDatePicker().setMinDate(fromdate);

            TextView tv= new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setText(getString(R.string.date_picker_txt));
            tv.setTextColor(Color.parseColor("#ff0000"));
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

            // Blocks the picker's child views from taking focus, so the date is chosen with the
            // picker's controls rather than typed in.
            dateDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            dateDialog.setTitle(getString(R.string.date_picker_txt));
            return dateDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            // getInstance keeps the current time of day, but only the date part is formatted.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            SimpleDateFormat date_format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
            String value = date_format.format(calendar.getTime());
            // Writes to the static toTIE, that is, the field of the most recently opened export
            // dialog.
            toTIE.setText(value);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        }
    }

    /**
     * Picker for the export From date. It opens on the field's date or on today's date and has no
     * minimum date.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        public String datestring, s_SHORT_CODE = "";

        public DatePickerFragment(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year;
            int month;
            int day;
            Calendar calendar = Calendar.getInstance();
            // The same rule as the To picker applies: the placeholder or unparseable text opens on
            // today's date, and a valid dd/MM/yyyy text opens on that date.
            if (datestring.equals(DATE_PATTERN_Capital)) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                DateFormat df = new SimpleDateFormat(DATE_PATTERN, Locale.US);
                try {
                    Date date = df.parse(datestring);
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    e.printStackTrace();
                }
            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateDialog = null;

            dateDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView tv= new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setText(getString(R.string.date_picker_txt));
            tv.setTextColor(Color.parseColor("#ff0000"));
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
            dateDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            dateDialog.setTitle(getString(R.string.date_picker_txt));
            return dateDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            fromTIE.setText(new SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.getTime()));
            // Resetting To to the placeholder forces To to be picked again, with the new From date
            // as its minimum.
            toTIE.setText(DATE_PATTERN_Capital);
        }
    }

}
