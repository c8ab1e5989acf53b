/*
 * Shows an employee's leave requests as a paged list loaded from the leave endpoint, and lets the
 * user export them to a spreadsheet or download an attachment into the Download folder on external
 * storage. onCreateView reads the filters from the arguments and the session values from the
 * "mypre" preferences, builds the adapter and list, then posts a first page load. A swipe refresh
 * starts again at page 1, and scrolling to the end asks for the next page. The export dialog's two
 * date fields are static fields shared with the static date picker fragments: picking a from date
 * clears the to date, and the to picker cannot go earlier than the from date. Download and export
 * both POST a JSON body and pass the streamed reply to saveAttachment, which names the file from
 * the Content-Disposition header; a download first checks the storage write permission and resumes
 * from onRequestPermissionsResult on code 602.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import http.HttpHeader;
import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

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
import com.android.volley.toolbox.StreamResponse;

import listener.DialogOkListener;
import listener.SaveOkListener;
import listener.OpenFileListener;
import listener.PendingListLoadListener;
import listener.PendingScrollLoadListener;
import listener.PendingRefreshLoadListener;
import listener.ExcelDateTouchListener;
import listener.ExportExcelClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.employee.CodePair;
import app.core.common.shared.model.dynamic.DisplayOrderItem;
import app.core.common.shared.model.dynamic.AttendanceRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.AppConstants;
import helpers.AttachmentFileFactory;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_V1ListAdapter;

import app.network2.ApiClient;

import streams.StreamUtils;

import callbacks.ResponseListener;

/**
 * Its public fields are shared state. pageNo, pageSize and isLoading drive paging; requestId and
 * fileName hold a pending download across the permission prompt; isExporting picks which path
 * resumes once permission is granted.
 */
public class Leave_V1PendingEmployee extends Fragment {

    /**
     * The framework re-creates the fragment (a turn of the screen, a restored process) through
     * this one; onCreateView then reads the filters back from the arguments.
     */
    public Leave_V1PendingEmployee() {
        // Defaults are an empty status, request type "L", empty dates and an empty leave id. It
        // goes through the five-argument constructor so that an arguments bundle always exists for
        // onCreateView.
        this("", "L", "", "", "");
    }

    /**
     * These filters go into every paged list request and to the adapter. They also go into the
     * arguments, which the framework keeps when it re-creates the fragment.
     */
    public Leave_V1PendingEmployee(String status, String requestType, String fromDate, String toDate, String leaveId) {
        // The fields are set here as well, so they hold values before onCreateView runs;
        // onCreateView then reads the same values back from the arguments.
        this.status = status;
        this.requestType = requestType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.leaveId = leaveId;
        // These keys must match the ones onCreateView reads; if one side is renamed, that filter
        // comes back null after re-creation.
        Bundle arguments = new Bundle();
        arguments.putString("status", status);
        arguments.putString("requestType", requestType);
        arguments.putString("fromDate", fromDate);
        arguments.putString("toDate", toDate);
        arguments.putString("leaveId", leaveId);
        setArguments(arguments);
    }

    public Leave_V1ListAdapter adapter;
    public ArrayList<AttendanceRecord> pendingLeaves;
    public ArrayList<DisplayOrderItem> leaveRecords;
    public String status;
    /**
     * Passed only to the adapter.
     */
    public String filterValue = "0";
    public String requestType = "L";
    /**
     * Day/month/year pattern used for every parse and format of the export dates.
     */
    public static String DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Static so the static picker fragments can write into them. Each export click repoints them
     * at the fields of the dialog it just opened.
     */
    public static TextInputEditText fromDateField;
    public static TextInputEditText toDateField;
    public String fromDate, toDate, leaveId;
    public static SharedPreferences preferences;
    /**
     * Uppercasing "dd/MM/yyyy" gives "DD/MM/YYYY". This is both the placeholder text and the
     * marker for "no date chosen" that the pickers, the to-date touch check and exportToExcel
     * compare against.
     */
    public static String DATE_HINT = DATE_FORMAT.toUpperCase();
    /**
     * Requests the next page when the last loaded row scrolls into view, using the same filters as
     * loadPendingLeaves.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            recyclerView.setOnScrollListener(scrollListener);
            // Counts the rows currently attached to the list, which is roughly the number visible
            // on screen.
            int visibleItemCount = recyclerView.getChildCount();
            // Load the next page once the end of the list is reached
            if (layoutManager.getItemCount() == layoutManager.findFirstVisibleItemPosition() + visibleItemCount) {
                // isLoading blocks the request while it is true; the refresh handler and the first
                // posted load both set it back to false.
                if (!isLoading) {
                    // The page number is raised before the body is built, so after the first page
                    // of 10 this asks for page 2.
                    pageNo++;
                    swipeRefresh.setRefreshing(true);
                    final String URL = AppConstants.baseUrl + AppConstants.leaveEndpoint;
                    String message = getResources().getString(R.string.loading);
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.accumulate("moduleId", "1");
                        jsonBody.accumulate("employeeId", employeeId);
                        jsonBody.accumulate("companyId", companyId);
                        jsonBody.accumulate("SessionKey", sessionKey);
                        jsonBody.accumulate("role", role);
                        jsonBody.accumulate("pageNo", pageNo);
                        jsonBody.accumulate("requestType", requestType);
                        jsonBody.accumulate("status", status);
                        jsonBody.accumulate("leaveId", leaveId);
                        jsonBody.accumulate("fromDate", fromDate);
                        jsonBody.accumulate("toDate", toDate);
                        // noRecord carries the page size, 10, so each page adds up to that many
                        // rows.
                        jsonBody.accumulate("noRecord", pageSize);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient apiClient = new ApiClient(getActivity());
                    // The reply goes to PendingScrollLoadListener, which gets this fragment and so
                    // can reach its public fields.
                    apiClient.sendRequest(URL, jsonBody, new PendingScrollLoadListener(Leave_V1PendingEmployee.this));
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        }
    };
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public String sessionKey, companyId, employeeId, userCode, role;
    public LinearLayout closeLayout;
    public ArrayList<String> selectedNames;
    public ArrayList<CodePair> selectableItems;
    public SwipeRefreshLayout swipeRefresh;
    public int pageNo = 1;
    public int pageSize = 10;
    public boolean isLoading = false;
    public TextView noRecordText;
    public FloatingActionButton exportButton;
    public String leaveIdFilter = "";
    public boolean isExporting = false;
    public Context context;
    public View includeView;
    public String requestId;
    public String fileName;

    /**
     * The id and name are kept in fields because the download may only run later, from the
     * permission callback, which gets no arguments. If write access is missing, the "SaveFile"
     * request is made; otherwise the download starts at once.
     */
    public void onDownloadRequested(String fileId, String fileName) {
        this.requestId = fileId;
        this.fileName = fileName;
        if(ContextCompat.checkSelfPermission(context,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
            requestStoragePermissions("SaveFile");
        else
            downloadAttachment();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 602) {
            if (requestCode == 602) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // The map starts with write access marked granted, and the returned results then
                // overwrite it. Example: permissions [WRITE_EXTERNAL_STORAGE] with results
                // [DENIED] leaves DENIED in the map, so the denial alert shows.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for permissions
                if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The same grant serves both flows; isExporting decides whether an export or
                    // the pending download continues.
                    if(isExporting)
                        exportToExcel();
                    else
                        downloadAttachment();
                } else {
                    // On denial, nothing is saved; a cancelable alert with an OK button handled by
                    // DialogOkListener is shown instead.
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setCancelable(true);
                    alert.setTitle("Permission");
                    alert.setMessage("permissions denied");
                    alert.setInverseBackgroundForced(true);
                    alert.setPositiveButton("OK", new DialogOkListener(this));
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Reads the session values fresh from the "mypre" preferences instead of the fields
     * onCreateView filled. It posts with moduleId "20" and the requestId and fileName stored by
     * onDownloadRequested.
     */
    public final void downloadAttachment() {
        final String URL = AppConstants.baseUrl + AppConstants.attachmentEndpoint;
        SharedPreferences mypreferences = context.getSharedPreferences("mypre", 0);
        String userName = mypreferences.getString("mobileUserName", "");
        String sessionKeyTxt = mypreferences.getString("sessionKey", "");
        String companyIdTxt = mypreferences.getString("companyId", "");
        String employeeIdTxt = mypreferences.getString("employeeId", "");
        String userCodeTxt = mypreferences.getString("mobileUserId", "");
        String roleTxt = mypreferences.getString("role", "");
        String companyCodeTxt = mypreferences.getString("COMPANYCODE", "");
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", "20");
            jsonBody.accumulate("employeeId", employeeIdTxt);
            jsonBody.accumulate("companyId", companyIdTxt);
            jsonBody.accumulate("requestId", requestId);
            jsonBody.accumulate("companyCode", companyCodeTxt);
            jsonBody.accumulate("role", roleTxt);
            jsonBody.accumulate("fileName", fileName);
            jsonBody.accumulate("SessionKey", sessionKeyTxt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = context.getString(R.string.loading);
        ApiClient apiClient = new ApiClient(context);
        // postUserPin delivers a StreamResponse. Only a 200 status is written to disk; any other
        // status, or a call to onError, leaves the screen as it is.
        apiClient.postUserPin(URL, jsonBody, new ResponseListener() {
            @Override
            public void onResponse(StreamResponse response) {
                int responseStatus = response.contentLength;
                InputStream responseStream = response.getContent();
                List<HttpHeader> headers = response.getHeaders();
                if (response.statusCode == 200) {
                    saveAttachment(headers, responseStream, responseStatus, fileName);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }



    /**
     * The target is a "Download" folder at the root of external storage. mkdir creates only that
     * single level, and if it fails nothing is written. An IOException while writing is logged and
     * not shown to the user.
     */
    public void saveAttachment (List<HttpHeader> headers, InputStream responseStream,int responseStatus, String fileName) {
        File folder;
        folder = new File(Environment.getExternalStorageDirectory(), "Download");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {
            try {
                writeAttachmentFile(folder, headers, responseStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the saved file name from the response headers, writes the whole body, then offers to
     * open the file.
     */
    public final void writeAttachmentFile(File folder, List<HttpHeader> headers, InputStream fis) throws IOException {
        // Kept as the name when no header gives a usable filename.
        String fname = "Testfile.pdf";
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.get(i).toString();
            String header_name = headers.get(i).name.trim();
            String header_value = headers.get(i).value;
            // The file name is taken from the Content-Disposition header
            if (header_name.equalsIgnoreCase("Content-Disposition")) {
                String cd[] = header_value.split("\\;");
                for (int j = 0; j < cd.length; j++) {
                    // Only the text between the first and second '=' is used as the value.
                    String tmp[] = cd[j].split("\\=");
                    if (tmp.length > 1) {
                        String cd_name = tmp[0].trim();
                        String cd_value = tmp[1].trim();
                        cd_value = cd_value.replaceAll("\"", "");
                        // The match is exact and case-sensitive, so a part named "filename*" or
                        // "FileName" is not used.
                        if (cd_name.equals("filename")) {
                            // getName keeps only the last path segment, so "../x/report.pdf"
                            // becomes "report.pdf". An empty result, "." or ".." leaves the
                            // default name in place.
                            String baseName = new File(cd_value).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals(".."))
                                fname = baseName;
                        }
                    }
                }
            } else if (header_name.equals("Content-Type")) {
            }
        }
        File pdfFile = new File(folder + "/" + fname);
        // The file actually written is the one AttachmentFileFactory.getUniqueFile returns for
        // this folder and name, which may differ from pdfFile.
        File file = AttachmentFileFactory.getUniqueFile(pdfFile, folder, fname);
        // The whole body is read into one byte array before the output file is opened, so the full
        // file is held in memory at once.
        byte[] buffer = StreamUtils.readBytes(fis);
        try {
            // try-with-resources closes the stream even if the write throws. The dialog below is
            // shown only after a write and close that both succeed.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(buffer);
                fos.flush();
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setCancelable(false);
            alert.setTitle(context.getResources().getString(R.string.payslip_info));
            // The message names the folder, not the file; the Open button is what reaches the file
            // itself.
            String alertMessages = "Attachment is saved to " + folder.getAbsolutePath() + "/";
            alert.setMessage(alertMessages);
            alert.setInverseBackgroundForced(true);
            alert.setPositiveButton("Ok", new SaveOkListener(this));
            // OpenFileListener gets the file that was actually written, not pdfFile.
            alert.setNegativeButton("Open", new OpenFileListener(this,file));
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the from-date picker on the current field text; if the field holds the hint, the
     * picker opens on today.
     */
    public View.OnTouchListener fromDateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Acting only on ACTION_UP opens one picker per tap. Returning false lets the field go
            // on handling the touch itself.
            if(event.getAction()==MotionEvent.ACTION_UP){
                DatePickerFragment fragment = new DatePickerFragment(StringUtils.textOf(fromDateField), "fromDt");
                // The activity's framework fragment manager is used because the picker extends
                // android.app.DialogFragment, not the androidx one.
                fragment.show(getActivity().getFragmentManager(), "Date Picker");
            }
            return false;
        }
    };

    /**
     * As a static class it holds no reference to the list fragment; it reaches the export dialog
     * only through the static date fields.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        public String datestring;
        public String s_SHORT_CODE;
        /** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
        public DatePickerFragment() {
            this(DATE_HINT, "fromDt");
        }
        /**
         * value is the text to open on, either the hint or a dd/MM/yyyy date.
         */
        public DatePickerFragment(String value, String code){
            datestring = value;
            s_SHORT_CODE = code;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = 0, month = 0, day = 0;
            // The hint text means no date yet, so the picker opens on today; otherwise it opens on
            // the field's dd/MM/yyyy value. Calendar months count from 0, as DatePickerDialog
            // expects, so March is 2. If parsing fails, the picker opens on today.
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            if (!datestring.equals(DATE_HINT)) {
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                try {
                    Date d = format.parse(datestring);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // This fragment is passed as the listener, so the chosen date arrives in onDateSet
            // below.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),this, year, month, day);
            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setPadding(20,20,20,20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            tv.setText(getString(R.string.date_picker_txt));
            tv.setTextColor(Color.parseColor("#ff0000")); // set the color
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7")); // set the background
            // Blocking focus for the picker's children stops its inner text fields from taking
            // focus, so a date is chosen by tapping or spinning rather than typing.
            dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            dialog.setTitle(getString(R.string.date_picker_txt));
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            // The calendar, a dd/MM/yyyy US-locale formatter and the from field are passed to
            // ExtendedHoursUtils.setFormattedDate.
            ExtendedHoursUtils.setFormattedDate(c, new SimpleDateFormat(DATE_FORMAT, Locale.US), fromDateField);
            // Putting the to field back to the hint makes the user choose a to date again, so an
            // old to date earlier than the new from date is not kept.
            toDateField.setText(DATE_HINT);
        }
    }

    /**
     * The to picker needs a chosen from date, because it uses that date as its earliest selectable
     * day; until then a toast asks for the from date first.
     */
    public View.OnTouchListener toDateTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if(event.getAction()==MotionEvent.ACTION_UP){
                if(!fromDateField.getText().toString().equals(DATE_HINT)) {
                    DatePickerFragments fragments = new DatePickerFragments(StringUtils.textOf(toDateField), "toDt");
                    fragments.show(getActivity().getFragmentManager(), "Date Picker");
                } else {
                    Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                }
            }
            return false;
        }
    };

    /**
     * A second picker for the to date. It differs from DatePickerFragment in setting a minimum
     * date and in writing only to the to field.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        public String datestring;
        public String s_SHORT_CODE;
        /** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
        public DatePickerFragments() {
            this(DATE_HINT, "toDt");
        }
        public DatePickerFragments(String value, String code){
            datestring = value;
            s_SHORT_CODE = code;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = 0, month = 0, day = 0;
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            if (!datestring.equals(DATE_HINT)) {
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                try {
                    Date d = format.parse(datestring);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),this, year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            Date date2 = null;
            try {
                // The from field's dd/MM/yyyy text is parsed to set the lower bound of the picker.
                date2 = dateFormat.parse(fromDateField.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long minDateInMillis = date2.getTime();
            // The parsed date is midnight of the from day in the device time zone, so that day
            // itself can still be picked as the to date.
            dialog.getDatePicker().setMinDate(minDateInMillis);
            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setPadding(20,20,20,20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            tv.setText(getString(R.string.date_picker_txt));
            tv.setTextColor(Color.parseColor("#ff0000")); // set the color
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7")); // set the background
            dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            dialog.setTitle(getString(R.string.date_picker_txt));
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            // Writes the chosen date straight into the to field in dd/MM/yyyy form. The from field
            // is left unchanged.
            toDateField.setText(format.format(c.getTime()));
            SimpleDateFormat simpleFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.leave_v1_pending_employee, null, false);
        // Reading the filters back from the arguments keeps them after the framework re-creates
        // the fragment through the no-argument constructor.
        status = requireArguments().getString("status");
        requestType = requireArguments().getString("requestType");
        fromDate = requireArguments().getString("fromDate");
        toDate = requireArguments().getString("toDate");
        leaveId = requireArguments().getString("leaveId");
        // Mode 0 is MODE_PRIVATE. The session values read here are copied into fields that every
        // paged request sends.
        preferences = getActivity().getSharedPreferences("mypre", 0);
        SharedPreferences.Editor editor = preferences.edit();
        String userName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userCode = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");
        String companycode = preferences.getString("COMPANYCODE", "");
        // Stored for the download, permission and dialog code, which runs from callbacks after
        // this method has returned.
        context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.pendingforapprovallv);
        CheckBox checkbox = (CheckBox) rootView.findViewById(R.id.checkall_cancel);
        Button btn = (Button) rootView.findViewById(R.id.multiple_submit_);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.closecbll);
        TextView mcont = (TextView) rootView.findViewById(R.id.selectedcount);
        // The multi-select bar starts hidden.
        closeLayout.setVisibility(View.GONE);
        ImageView close = (ImageView) rootView.findViewById(R.id.closeiv);
        pendingLeaves = new ArrayList<>();
        leaveRecords = new ArrayList<>();
        selectedNames = new ArrayList<>();
        selectableItems = new ArrayList<>();
        // The adapter receives both lists and the current filters; the filters are passed once
        // here, at construction.
        adapter = new Leave_V1ListAdapter(getActivity(), pendingLeaves, leaveRecords, status, requestType, filterValue, fromDate, toDate, leaveId);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        exportButton = (FloatingActionButton) rootView.findViewById(R.id.export_to_excel);
        includeView = (View) rootView.findViewById(R.id.travel_inclide);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // A pull to refresh clears isLoading and reloads from page 1 through loadPendingLeaves.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                loadPendingLeaves();
            }
        });
        noRecordText = (TextView) rootView.findViewById(R.id.noricordfound);
        // Posting delays the first load until the refresh layout is attached, so its spinner can
        // show. The getActivity check skips the load if the fragment was detached in the meantime.
        swipeRefresh.post(new Runnable() {
            @Override public void run() {
                if(getActivity() != null) {
                    isLoading = false;
                    swipeRefresh.setRefreshing(true);
                    loadPendingLeaves();
                }
            }
        });

        recyclerView.setOnScrollListener(scrollListener);
        // Each click inflates a new export dialog and repoints the static date fields at it.
        // leaveIdFilter is cleared first, so an export sends an empty leaveId unless something
        // sets it while this dialog is open.
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaveIdFilter = "";
                LayoutInflater li = getLayoutInflater();
                View promptsView = li.inflate(R.layout.leave_v1_empexport_excel_alert_list, null, false);
                promptsView.setPadding(0, 0, 0, 0);
                Button export = (Button) promptsView.findViewById(R.id.export_excel_Btn);
                TextInputEditText spinArrow = (TextInputEditText) promptsView.findViewById(R.id.spinvalues);
                fromDateField = (TextInputEditText) promptsView.findViewById(R.id.from_date_);
                toDateField = (TextInputEditText) promptsView.findViewById(R.id.to_Date_);
                // Both fields start on the hint, which exportToExcel turns into empty strings.
                fromDateField.setText(DATE_HINT);
                toDateField.setText(DATE_HINT);
                spinArrow.setText("");
                final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                fromDateField.setOnTouchListener(fromDateTouchListener);
                toDateField.setOnTouchListener(toDateTouchListener);
                // ExcelDateTouchListener gets this fragment and the spinArrow field;
                // ExportExcelClickListener gets this fragment only.
                spinArrow.setOnTouchListener(new ExcelDateTouchListener(Leave_V1PendingEmployee.this, spinArrow));
                export.setOnClickListener(new ExportExcelClickListener(Leave_V1PendingEmployee.this));
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(true);
                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        // A separate request with moduleId "1", submoduleId "5" and status "P" is sent while the
        // view is built, and its reply goes to PendingListLoadListener. It is sent before the
        // posted page load, which runs only later on the main thread.
        final String URL = AppConstants.baseUrl + AppConstants.leaveEndpoint;
        JSONObject jsonBody = new JSONObject();
        String message = getResources().getString(R.string.loading);
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("submoduleId", "5");
            jsonBody.accumulate("employeeId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("status", "P");
            jsonBody.accumulate("userCode", userCode);
            jsonBody.accumulate("SessionKey", sessionKey);
            jsonBody.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.sendRequest(URL, jsonBody, new PendingListLoadListener(Leave_V1PendingEmployee.this));
        return rootView;
    }

    /**
     * Always restarts at page 1 with the current filters and shows the spinner; the reply goes to
     * PendingRefreshLoadListener. Its body must keep the same keys as the scroll listener's, which
     * differs only in pageNo.
     */
    public void loadPendingLeaves() {
        pageNo = 1;
        swipeRefresh.setRefreshing(true);
        final String URL = AppConstants.baseUrl + AppConstants.leaveEndpoint;
        String message = getResources().getString(R.string.loading);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("employeeId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("SessionKey", sessionKey);
            jsonBody.accumulate("role", role);
            jsonBody.accumulate("pageNo",pageNo);
            jsonBody.accumulate("requestType", requestType);
            jsonBody.accumulate("status", status);
            jsonBody.accumulate("leaveId", leaveId);
            jsonBody.accumulate("fromDate", fromDate);
            jsonBody.accumulate("toDate", toDate);
            jsonBody.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.sendRequest(URL, jsonBody, new PendingRefreshLoadListener(Leave_V1PendingEmployee.this));
    }

    /**
     * Sends the export request with moduleId "22", the dates from the export dialog and
     * leaveIdFilter, and saves the spreadsheet that comes back.
     */
    public final void exportToExcel() {
        String URL = AppConstants.baseUrl + AppConstants.leaveEndpoint;
        String loading = getResources().getString(R.string.loading);
        // The dialog dates overwrite the fromDate and toDate fields, so later refreshes and page
        // loads also send these dates.
        fromDate = StringUtils.textOf(fromDateField);
        toDate = StringUtils.textOf(toDateField);
        // The hint means no date was chosen, so an empty string goes to the server. Example:
        // "DD/MM/YYYY" becomes "".
        fromDate = (fromDate.equals(DATE_HINT)) ? "" : fromDate;
        toDate =(toDate.equals(DATE_HINT)) ? "" : toDate;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("moduleId", "22");
            jsonBody.accumulate("employeeId", employeeId);
            jsonBody.accumulate("role", role);
            jsonBody.accumulate("sessionKey", sessionKey);
            jsonBody.accumulate("status", status);
            jsonBody.accumulate("requestType", requestType);
            jsonBody.accumulate("fromDate", fromDate);
            jsonBody.accumulate("toDate", toDate);
            jsonBody.accumulate("leaveId", leaveIdFilter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postUserPin(URL, jsonBody, new ResponseListener() {
            @Override
            public void onResponse(StreamResponse response) {
                int responseStatus = response.contentLength;
                InputStream responseStream = response.getContent();
                List<HttpHeader> headers = response.getHeaders();
                // isExporting is cleared only after a 200 reply, so a later permission grant
                // resumes a download rather than another export.
                if (response.statusCode == 200) {
                    isExporting= false;
                    saveAttachment(headers, responseStream, responseStatus, "temp_file.xlsx");
                }
            }
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns shouldShowRequestPermissionRationale, which is false the first time a
     * permission is asked for.
     */
    @TargetApi(23)
    public final boolean addPermissionIfDenied(List<String> permissions, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }
    @TargetApi(23)
    public final void requestStoragePermissions(String tag_) {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (tag_.equals("Take Photo")) {

            if (!addPermissionIfDenied(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage");
            if (!addPermissionIfDenied(permissionsList, android.Manifest.permission.CAMERA))
                permissionsNeeded.add("Camera");

        } else if (tag_.equals("Choose from Library") || tag_.equals("SaveFile")) {

            if (!addPermissionIfDenied(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage");
        }

        // An empty list means every needed permission is already granted, so nothing is requested.
        if (permissionsList.size() > 0) {
            if (tag_.equals("SaveFile")) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        602);
            }
        }
    }
}
