/*
 * Shows an employee's attendance requests for one status, request type, date range and
 * rectification type in a paged, pull-to-refresh list, and lets the user download the same
 * filtered set as a file. loadPendingList fetches page one, empties and refills the items and
 * displayOrders lists that the adapter shares, and rebuilds the rectification type choices.
 * Scrolling to the end posts the next page, and the loading flag holds back repeat requests. The
 * export dialog puts its date fields into static fields so the static date picker dialogs can read
 * and write them, and exportToExcel reads them back. The download goes to the Download folder
 * through saveAttachment, which takes the file name from the Content-Disposition header.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1.Attendance_V1ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import callbacks.ResponseListener;

import helpers.AttachmentFileFactory;

import http.HttpHeader;

import listeners.AttachmentOkListener;
import listeners.ExportButtonListener;
import listeners.LoadMoreListener;
import listeners.OpenAttachmentListener;
import listeners.PendingListLoader;
import listeners.PermissionDeniedListener;
import listeners.RectificationTypeTouchListener;

import core.app.shared.modules.attendance.model.DisplayOrderItem;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import app.employee.CodePair;

import app.network2.ApiClient;

import parsers.DashboardParser;

import streams.StreamUtils;

import common.AppConstants;

import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

public class Attendance_V1PendingEmployee extends Fragment {
    public FloatingActionButton exportFab;
    /**
     * Rows parsed from the list response. The adapter is given this same list, so loadPendingList
     * clears and refills it in place instead of replacing it.
     */
    public ArrayList<AttendanceRecord> items;
    /**
     * Display order pairs from TBLDisplayOrder, shared with the adapter in the same way as items.
     */
    public ArrayList<DisplayOrderItem> displayOrders;
    public RecyclerView recyclerView;
    public Attendance_V1ListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noRecordView;
    /**
     * Static, so every instance reads the same preferences object. It is reassigned on each
     * onCreateView.
     */
    public static SharedPreferences prefs;
    public String sessionKey, companyId, employeeId, userId, role;
    /**
     * dataLoaded makes setUserVisibleHint load only once. pendingExport must be true for a granted
     * storage permission to start exportToExcel, and a 200 export reply clears it.
     */
    public boolean selectable, dataLoaded = false, pendingExport;
    /**
     * Static so the static nested date picker dialogs can reach them. Each time the export dialog
     * opens, they are pointed at that dialog's new fields.
     */
    public static TextInputEditText fromDateInput, toDateInput;
    public LinearLayout closeLayout;
    /**
     * The constructor replaces requestType's default. status, requestType and the three filters go
     * into every list request, while exportToExcel recomputes exportFromDate and exportToDate.
     */
    public String status, requestType = "L", fromDate, toDate, rectificationTypeId, exportFromDate = "", exportToDate = "";
    public static String dateFormat = "dd/MM/yyyy";
    /**
     * Rectification id sent with the export. Its starting value, empty, is the same id that the
     * All choice carries.
     */
    public String exportRectificationTypeId = "";
    /**
     * pageNo is the last page requested: loadPendingList resets it to 1, and each scroll load adds
     * one before sending. recordsPerPage is sent as noRecord.
     */
    public int pageNo = 1, recordsPerPage = 10;
    /**
     * Set when a next-page request goes out, so further scroll events send no other one. Refresh
     * paths reset it to false.
     */
    public boolean loading = false;
    /**
     * Parallel lists rebuilt from RectificationMaster with All at index 0 in both, so a position
     * in the names list picks the same entry in rectificationTypes.
     */
    public ArrayList<String> rectificationTypeNames;
    public ArrayList<CodePair> rectificationTypes;

    public View travelInclude;

    /**
     * Stores the filters that every list request sends. None of them is read from the fragment's
     * arguments.
     */
    public Attendance_V1PendingEmployee(String status, String requestType, String fromDate,
                                        String toDate, String rectificationTypeId, boolean selectable) {
        this.status = status;
        this.requestType = requestType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.rectificationTypeId = rectificationTypeId;
        this.selectable = selectable;
    }


    /**
     * Placeholder shown in empty date fields, DD/MM/YYYY, upper-cased from dateFormat. Comparing a
     * field's text against it is how the code tells an unset date from a chosen one.
     */
    public static String defaultDateText = dateFormat.toUpperCase();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The preferences below supply the session and identity values
        // that every request sends, with empty strings when a key is missing.
        View root = layoutInflater.inflate(R.layout.attendance_v1_pending, null, false);
        prefs = getActivity().getSharedPreferences("mypre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String username = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");

        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        userId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");


        recyclerView = root.findViewById(R.id.pendingforapprovallv);
        CheckBox checkall_cancel = root.findViewById(R.id.checkall_cancel);
        Button multiple_submit_ = root.findViewById(R.id.multiple_submit_);
        closeLayout = root.findViewById(R.id.closecbll);
        TextView selectedcount = root.findViewById(R.id.selectedcount);
        // The selection bar starts hidden.
        closeLayout.setVisibility(View.GONE);
        ImageView closeiv = root.findViewById(R.id.closeiv);

        exportFab = root.findViewById(R.id.export_to_excel);

        travelInclude = root.findViewById(R.id.travel_inclide);

        items = new ArrayList<>();
        displayOrders = new ArrayList<>();
        rectificationTypeNames = new ArrayList<>();
        rectificationTypes = new ArrayList<>();


        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);

        // The adapter keeps references to items and displayOrders, so filling those lists and
        // calling notifyDataSetChanged is what updates the screen.
        adapter = new Attendance_V1ListAdapter(getActivity(), items, displayOrders, status, requestType);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // A pull to refresh clears loading, then reloads page one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = false;
                loadPendingList();
            }
        });

        noRecordView = root.findViewById(R.id.noricordfound);
        // Posted so it runs after the view is attached, which lets the spinner show. The activity
        // check skips the load if the fragment has already been detached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(true);
                    loadPendingList();
                }
            }
        });
        recyclerView.setOnScrollListener(scrollListener);

        // Each tap builds a fresh export dialog. Both date fields start at the placeholder and
        // become the static fields used by the pickers and by exportToExcel. ExportButtonListener,
        // given this fragment, handles the proceed button.
        exportFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater = getLayoutInflater();
                View dialoglayout = layoutInflater.inflate(R.layout.attendance_v1_empexport_excel_alert_list, null, false);
                dialoglayout.setPadding(0, 0, 0, 0);
                Button excel_proceed = dialoglayout.findViewById(R.id.export_excel_Btn);
                TextInputEditText exportRectificationType = dialoglayout.findViewById(R.id.spinvalues);
                fromDateInput = dialoglayout.findViewById(R.id.from_date_);
                toDateInput = dialoglayout.findViewById(R.id.to_Date_);
                fromDateInput.setText(defaultDateText);
                toDateInput.setText(defaultDateText);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

                fromDateInput.setOnTouchListener(fromDateTouchListener);
                toDateInput.setOnTouchListener(toDateTouchListener);
                exportRectificationType.setOnTouchListener(new RectificationTypeTouchListener(Attendance_V1PendingEmployee.this, exportRectificationType));

                excel_proceed.setOnClickListener(new ExportButtonListener(Attendance_V1PendingEmployee.this));
                builder.setView(dialoglayout);
                builder.setCancelable(true);
                builder.show();
            }
        });

        // A separate request with module 2, submodule 4 and the user code. Its response goes to
        // PendingListLoader, which holds this fragment.
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String loadingMsg = getResources().getString(R.string.loading);
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.accumulate("moduleId", "2");
            jsObj.accumulate("submoduleId", "4");
            jsObj.accumulate("employeeId", employeeId);
            jsObj.accumulate("companyId", companyId);
            jsObj.accumulate("userCode", userId);
            jsObj.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).post(url, jsObj, new PendingListLoader(this));

        return root;
    }

    /**
     * Loads the next page once the last adapter item is on screen. getItemCount is the adapter's
     * total and getChildCount the number of laid-out rows. With 10 items, 6 rows and the first
     * visible row at position 4, 6 + 4 equals 10, so page pageNo + 1 is requested unless a load is
     * already running.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            recyclerView.setOnScrollListener(scrollListener);
            // got to bottom of recyclerView
            int totalItemCount = recyclerView.getChildCount();
            int lastItem = layoutManager.getItemCount();

            if (lastItem == (totalItemCount + layoutManager.findFirstVisibleItemPosition()) &&!loading) {

                loading = true;
                pageNo = pageNo + 1;
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                String loadingMsg = getResources().getString(R.string.loading);
                // Same filters as loadPendingList with the raised page number. The reply goes to
                // LoadMoreListener, not to the handler in loadPendingList.
                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.accumulate("moduleId", "1");
                    jsObj.accumulate("employeeId", employeeId);
                    jsObj.accumulate("companyId", companyId);
                    jsObj.accumulate("status", status);
                    jsObj.accumulate("SessionKey", sessionKey);
                    jsObj.accumulate("requestType", requestType);
                    jsObj.accumulate("pageNo", pageNo);
                    jsObj.accumulate("noRecord", recordsPerPage);
                    jsObj.accumulate("fromDate", fromDate);
                    jsObj.accumulate("toDate", toDate);
                    jsObj.accumulate("rectificationTypeId", rectificationTypeId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                new ApiClient(getActivity()).post(url, jsObj, new LoadMoreListener(Attendance_V1PendingEmployee.this));

            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    };

    /**
     * Opens the from date picker when the finger lifts, seeded with the field's current text.
     * Returning false leaves the event to the field's own handling.
     */
    public View.OnTouchListener fromDateTouchListener = new View.OnTouchListener() {
        public boolean onTouch(final View v, final MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                new DatePickerFragment(StringUtils.textOf(fromDateInput), "fromDt").show(getActivity().getFragmentManager(), "Date Picker");
            }
            return false;
        }
    };

    /**
     * The to date picker parses the from field for its minimum day, so it opens only after a from
     * date is chosen. While the placeholder is still there, only a message is shown.
     */
    public View.OnTouchListener toDateTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(final View v, final MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!fromDateInput.getText().toString().equals(defaultDateText)) {
                    new DatePickerFragments(StringUtils.textOf(toDateInput), "toDt").show(getActivity().getFragmentManager(), "Date Picker");
                } else {
                    Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                }
            }
            return false;
        }
    };

    /**
     * Dialog for the to date. It opens on the date already in the to field, or on today, and
     * cannot go before the from date.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        public String datestring;
        public String s_SHORT_CODE;

        public DatePickerFragments(String datestring, String s_SHORT_CODE) {
            super();
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;

            // The placeholder means no date yet, so today is used.
            if (datestring.equals(defaultDateText)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DATE);

            } else {
                // If parsing fails, the picker opens on today.
                DateFormat dateFormat = new SimpleDateFormat(Attendance_V1PendingEmployee.dateFormat, Locale.US);
                try {
                    Date date = dateFormat.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DATE);
                }

            }

            // Months are zero based in both Calendar and DatePickerDialog, so the values pass
            // through unchanged.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            SimpleDateFormat df = new SimpleDateFormat(Attendance_V1PendingEmployee.dateFormat, Locale.US);
            Date d = null;
            // The from field is parsed to set the earliest day that can be picked.
            // toDateTouchListener opens this dialog only when that field no longer holds the
            // placeholder.
            try {
                d = df.parse(Attendance_V1PendingEmployee.fromDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long dateInMillis = d.getTime();

            datePickerDialog.getDatePicker().setMinDate(dateInMillis);

            // Title
            TextView myMsg = new TextView(getActivity());
            ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, myMsg);
            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            myMsg.setText(getString(R.string.date_picker_txt));
            myMsg.setTextColor(Color.parseColor("#ff0000"));
            myMsg.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
            // Blocking descendant focus keeps the picker's inner fields from taking keyboard
            // focus.
            datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            datePickerDialog.setTitle(getString(R.string.date_picker_txt));

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Writes the chosen day into the to field using dateFormat. For example, month 0 and
            // day 5 become 05/01 followed by the four-digit year.
            Calendar c = Calendar.getInstance();

            c.set(year, month, day);
            SimpleDateFormat dfl = new SimpleDateFormat(Attendance_V1PendingEmployee.dateFormat, Locale.US);

            Attendance_V1PendingEmployee.toDateInput.setText(dfl.format(c.getTime()));

            SimpleDateFormat dfnl = new SimpleDateFormat(dateFormat, Locale.US);


        }
    }

    /**
     * Dialog for the from date. Unlike the to picker, it sets no minimum day.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        public String datestring;
        public String s_SHORT_CODE;

        public DatePickerFragment(String datestring, String s_SHORT_CODE) {
            super();
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;

            if (datestring.equals(defaultDateText)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DATE);

            } else {
                DateFormat dateFormat = new SimpleDateFormat(Attendance_V1PendingEmployee.dateFormat, Locale.US);
                try {
                    Date date = dateFormat.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DATE);
                }

            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);


            // Title
            TextView myMsg = new TextView(getActivity());
            ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, myMsg);

            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            myMsg.setText(getString(R.string.date_picker_txt));
            myMsg.setTextColor(Color.parseColor("#ff0000"));
            myMsg.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
            datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            datePickerDialog.setTitle(getString(R.string.date_picker_txt));
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Hands the chosen day, the formatter and the from field to
            // ExtendedHoursUtils.setFormattedDate. It then resets the to field to the placeholder,
            // so a to date picked against an older from date cannot remain.
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat dfl = new SimpleDateFormat(Attendance_V1PendingEmployee.dateFormat, Locale.US);

            ExtendedHoursUtils.setFormattedDate(c, dfl, Attendance_V1PendingEmployee.fromDateInput);
            Attendance_V1PendingEmployee.toDateInput.setText(defaultDateText);

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads page one the first time the fragment is both visible and shown to the user, and
        // dataLoaded stops later calls from reloading. onCreateView also starts a load, so this
        // one can come after it.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisible() && isVisibleToUser && !dataLoaded) {
            // we check that the fragment is becoming visible
            loadPendingList();
            dataLoaded = true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code, 602, is handled.
        switch (requestCode) {
            case PERMISSION_CONSTANT: {
                            // notice int i, this is the indicator to the current permission evaluated
                    if(requestCode == PERMISSION_CONSTANT) {
                        // Empty results mean the request was interrupted; nothing is granted then.
                        if (grantResults.length == 0) {
                            return;
                        }
                        // The map starts with the storage entry at 0, which is the value of
                        // PERMISSION_GRANTED. The loop passes each result and its name to
                        // recordPermissionResult, whose return value becomes the next index.
                        HashMap<String, Integer> perms = new HashMap<String, Integer>();
                        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                        for (int i = 0; i < permissions.length; i = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(grantResults[i], perms, permissions[i], i, 1));
                        // A grant starts the export only when one was waiting. Otherwise a dialog
                        // reports the denial, and PermissionDeniedListener handles its OK button.
                        if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (pendingExport) {
                                exportToExcel();
                            }
                        } else {


                            AlertDialog.Builder alertDib = new AlertDialog.Builder(getActivity());
                            alertDib.setCancelable(true);
                            alertDib.setTitle("Permission");
                            alertDib.setMessage("permissions denied");
                            alertDib.setInverseBackgroundForced(true);
                            alertDib.setPositiveButton("OK", new PermissionDeniedListener(Attendance_V1PendingEmployee.this));
                            AlertDialog alertDialog = alertDib.create();
                            alertDialog.show();
                        }
                    }
                break;
            }

        }

    }

    /**
     * Requests page one with the current filters. On code 200 it empties items and displayOrders,
     * parses Table and TBLDisplayOrder into them, rebuilds the rectification choices when they are
     * present, and shows either the list or the no-record view. Any other code shows the server
     * message and logs out when RedirectScreen is Login. The spinner stops on both success paths
     * and on error.
     */
    public void loadPendingList() {
        pageNo = 1;
        // startRefreshAndUrl is given the refresh layout and true, and returns a builder to which
        // the base URL and API path are appended.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(swipeRefreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
        String loadingMsg = getResources().getString(R.string.loading);
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.accumulate("moduleId", "1");
            jsObj.accumulate("employeeId", employeeId);
            jsObj.accumulate("companyId", companyId);
            jsObj.accumulate("status", status);
            jsObj.accumulate("SessionKey", sessionKey);
            jsObj.accumulate("requestType", requestType);
            jsObj.accumulate("fromDate", fromDate);
            jsObj.accumulate("toDate", toDate);
            jsObj.accumulate("rectificationTypeId", rectificationTypeId);
            jsObj.accumulate("pageNo", pageNo);
            jsObj.accumulate("noRecord", recordsPerPage);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).post(url, jsObj, new ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                // If AuthenticationResponse or any of its three fields is missing, getString
                // throws JSONException out of onSuccess before anything is cleared.
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMessage = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Cleared only on success, so a failed reload keeps the previous rows.
                    items.clear();
                    displayOrders.clear();
                    //RequestDetails
                    JSONObject dashboardDetails = requestDetails.getJSONObject("DashboardDetails");
                    JSONArray table = dashboardDetails.getJSONArray("Table");
                    // parseItem is given row i and the items list, and its return value becomes i,
                    // which drives the loop.
                    for (int i = 0; i < table.length(); i = DashboardParser.parseItem(table.getJSONObject(i), items, i, 1));
                    //TBLDisplayOrder
                    JSONArray displayOrderTable = dashboardDetails.getJSONArray("TBLDisplayOrder");
                    for (int i = 0; i < displayOrderTable.length(); i = DashboardParser.addDisplayOrder(displayOrderTable.getJSONObject(i).getString("TableName"), displayOrderTable.getJSONObject(i).getString("DisplaySequence"), displayOrders, i, 1));
                    //RectificationMaster
                    if (requestDetails.has("RectificationMaster")){
                        JSONObject rectificationMaster = requestDetails.getJSONObject("RectificationMaster");
                        if(rectificationMaster.has("Table")){
                            JSONArray table2 = rectificationMaster.getJSONArray("Table");
                            rectificationTypeNames.clear();
                            rectificationTypes.clear();
                            // All, with an empty id, goes first in both lists. With two server
                            // rows the names read All and then the two TEXTFIELD values, and each
                            // index matches the CodePair at the same place in rectificationTypes.
                            rectificationTypeNames.add("All");
                            rectificationTypes.add(new CodePair("All",""));
                            for(int i = 0; i< table2.length(); i++) {
                                JSONObject rectificationType = table2.getJSONObject(i);
                                String name = rectificationType.getString("TEXTFIELD");
                                String id = rectificationType.getString("VALUEFIELD");
                                rectificationTypes.add(new CodePair(name,id));
                                rectificationTypeNames.add(name);
                            }
                        }
                    }
                    // With no rows, the list area is hidden and the no-record view is shown.
                    if (items.size() > 0) {
                        noRecordView.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        noRecordView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);

                    }

                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    // A redirect to Login logs the user out through SlidingDrawer.
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer drawer = new SlidingDrawer();
                        drawer.userLogout(getActivity());
                    }
                }
            }

            @Override
            public void onError(String message, String code) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Request code used when asking for storage permission and matched in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_CONSTANT = 602;

    @TargetApi(23)
    public final boolean addPermissionIfDenied(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        } else {
            return true;
        }
    }

    /**
     * Writes the downloaded stream into dir under a name taken from Content-Disposition, or
     * Testfile.pdf when no name is given, then shows a dialog to close or open the file. An
     * IOException from reading the stream leaves the method, while write errors are only printed.
     */
    public final void saveAttachment(File dir, List<HttpHeader> headers, InputStream inputStream) throws IOException {

        String fileName = "Testfile.pdf";
        for (int i = 0; i < headers.size(); i++) {
            String s1 = headers.get(i).toString();
            String headerName = headers.get(i).name.trim();
            String headerValue = headers.get(i).value;
            // Header names are compared case-insensitively here. For attachment;
            // filename="report.xlsx", splitting on semicolons gives a filename part, and with
            // spaces and quotes removed the name is report.xlsx. Only the text between the first
            // and second equals sign is kept.
            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                String values[] = headerValue.split("\\;");
                for (int j = 0; j < values.length; j++) {
                    String[] splitted = values[j].split("\\=");
                    if (splitted.length > 1) {
                        String leftString = splitted[0].trim(); // left string
                        String rightString = splitted[1].trim().replaceAll("\"", ""); // right string;
                        if (leftString.equals("filename")) {
                            fileName = attachmentName(rightString, fileName);
                        }
                    }
                }

            } else if (headerName.equals("Content-Type")) {
            }

        }

        File file = new File(dir + "/" + fileName);
        // AttachmentFileFactory.getUniqueFile receives the planned file, the folder and the name,
        // and the file it returns is the one written.
        file = AttachmentFileFactory.getUniqueFile(file, dir, fileName);


        // The whole download is read into memory before the file is opened.
        byte[] fileData = StreamUtils.readBytes(inputStream);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(fileData);
            fileOutputStream.flush();
            fileOutputStream.close();

            AlertDialog.Builder alertDib = new AlertDialog.Builder(getActivity());
            alertDib.setCancelable(false);
            alertDib.setTitle(getActivity().getResources().getString(R.string.payslip_info));
            alertDib.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
            alertDib.setInverseBackgroundForced(true);
            // The dialog can't be dismissed with back, so the user chooses Ok or Open. Open is
            // given the file that was written.
            alertDib.setPositiveButton("Ok", new AttachmentOkListener(this));
            File finalFile = file;
            alertDib.setNegativeButton("Open", new OpenAttachmentListener(this, finalFile));
            AlertDialog alertDialog = alertDib.create();
            alertDialog.show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is also closed here, so it is released when the write fails. Closing a
            // FileOutputStream that is already closed has no effect.
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * Keeps only the last path segment of a server-supplied name, treating backslashes as
     * separators, so C:\temp\a.xlsx becomes a.xlsx and ../x.xlsx becomes x.xlsx. An empty result,
     * . or .. gives the fallback, so the file stays inside dir.
     */
    private static String attachmentName(String value, String fallback) {
        String name = new File(value.replace('\\', '/')).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return fallback;
        }
        return name;
    }

    /**
     * Sends the export request with the list filters plus the dialog's dates and rectification id,
     * and saves the reply when the status is 200. A placeholder date is sent as an empty string,
     * so either bound can be left open.
     */
    public final void exportToExcel() {
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String loadingMsg = getResources().getString(R.string.loading);
        JSONObject jsObj = new JSONObject();
        exportFromDate = StringUtils.textOf(fromDateInput);
        exportToDate = StringUtils.textOf(toDateInput);
        exportFromDate = exportFromDate.equals(defaultDateText) ? "" : exportFromDate;
        exportToDate = exportToDate.equals(defaultDateText) ? "" : exportToDate;
        try {
            jsObj.accumulate("companyId", companyId);
            jsObj.accumulate("moduleId", "9");
            jsObj.accumulate("employeeId", employeeId);
            jsObj.accumulate("role", role);
            jsObj.accumulate("sessionKey", sessionKey);
            jsObj.accumulate("status", status);
            jsObj.accumulate("requestType", requestType);
            jsObj.accumulate("fromDate", exportFromDate);
            jsObj.accumulate("toDate", exportToDate);
            jsObj.accumulate("rectificationTypeId", exportRectificationTypeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        new ApiClient(getActivity()).download(url, jsObj, new ResponseListener() {
            @Override
            public void onResponse(com.android.volley.toolbox.StreamResponse response) {


                int mStatusCode = response.contentLength;
                InputStream content = response.getContent();
                List<HttpHeader> headers = response.getHeaders();

                // Determine the response type.
                if (response.statusCode == 200) {
                    // Cleared as soon as the server answers 200 and before the file is written, so
                    // a later permission grant does not start the same export again.
                    pendingExport = false;
                    // Got a success.
                    File dir = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (dir.exists() || dir.mkdir()) {
                        try {
                            saveAttachment(dir, headers, content);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String message, String code) {

            }
        });
    }


}
