/*
 * Builds an employee's own leave dashboard. onCreateView reads the session values from the
 * encrypted "mypre" preferences and takes the starting tab and search values from the fragment
 * arguments, or else from the host activity's intent. It then posts a pending-status request,
 * which is answered through LeaveDashboardCallback. It wires the filter button, the add button and
 * the host activity's toolbar image to LeaveDashboardClickListener with codes 0, 1 and 2. The
 * nested start and end date pickers write into the static date inputs, and the end picker takes
 * its minimum from the start input. The fields pageChangeCallback and tabSelectedListener hold
 * FromDateTouchListener2 and ToDateTouchListener2 instances built with this fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.leave.callbacks2.RequestPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDashboardEmployee extends Fragment {

    /**
     * Static and shared by all instances and the nested classes; it is replaced on each
     * onCreateView.
     */
    public static SharedPreferences preferences;
    /**
     * Found in the host activity's layout, not in this fragment's view, and made visible when the
     * fragment builds its view.
     */
    public AppCompatImageView toolbarImage;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public FloatingActionButton addButton, filterButton;
    public String sessionKey,companyId,employeeId,userCode,role;
    public ArrayList pendingLeaves;
    public ArrayList approvedLeaves;
    public ArrayList rejectedLeaves;
    public ArrayList allLeaves;
    /**
     * Starts at "0"; nothing in this class changes it.
     */
    public String selectedStatus = "0";
    /**
     * Search values taken from the intent extras; each stays the empty string when its extra is
     * absent or when arguments were passed.
     */
    public String searchLeaveType = "";
    public String fromDate = "";
    public String toDate = "";
    /**
     * Tab index to open with; it stays 0 unless "leave_v1_selectedposition_employee" is supplied.
     */
    public int selectedPosition = 0;
    public static String datePattern = "dd/MM/yyyy";
    /**
     * Evaluates to "DD/MM/YYYY", the placeholder that means no date is chosen; a picker opened on
     * it starts at today.
     */
    public static String datePatternUpper = "dd/MM/yyyy".toUpperCase();
    /**
     * Static so that the static nested pickers can write to them; they must hold live views before
     * a picker runs.
     */
    public static TextInputEditText startDateInput;
    public static TextInputEditText endDateInput;

    public int primaryColor,primaryTextColor, secondaryTextColor, accentColor,tabIndicatorColor,tabSelectedTextColor;
    public RequestPagerAdapter pagerAdapter;

    @SuppressLint("StaticFieldLeak")
    @androidx.annotation.Nullable
    @Override
    public final View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // With no parent passed, the layout_ attributes on the XML root are ignored.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_leave_dashboard_employee, null);
        // Resolve the theme colours used by this screen
        primaryColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.tabSelectedColor);
        primaryColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.tabUnselectedColor);
        primaryTextColor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_selected_background);
        secondaryTextColor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_unselected_background);
        ThemeUtils.resolveColor(getActivity(), R.attr.tab_background);
        accentColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.selectedTabTextColor);
        tabIndicatorColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.hintInsideTextColor);
        tabSelectedTextColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.primaryTextColor);


        // Absent keys read as the empty string, which then goes into the request unchanged.
        preferences = AppUtils.getEncryptedPrefs(getActivity(),"mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String userName=preferences.getString("mobileUserName","");
        sessionKey=preferences.getString("sessionKey","");
        companyId=preferences.getString("companyId","");
        employeeId=preferences.getString("employeeId","");
        userCode=preferences.getString("mobileUserId","");
        role =preferences.getString("role","");
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabLayout);





        pendingLeaves = new ArrayList();
        approvedLeaves = new ArrayList();
        rejectedLeaves = new ArrayList();
        allLeaves = new ArrayList();

        // Get selected position from arguments
        Bundle bundle = getArguments();
        // Arguments take precedence. The intent extras are read only without them, which needs
        // getActivity() to be non-null.
        if (bundle != null) {
            selectedPosition = bundle.getInt("leave_v1_selectedposition_employee", 0);
        } else {
            // Get data from activity intent
            selectedPosition = getActivity().getIntent().getIntExtra("leave_v1_selectedposition_employee", 0);
            Intent intent =getActivity().getIntent();

            if (intent.hasExtra("searchLeaveTypeValue")) {
                Bundle extra = getActivity().getIntent().getExtras();
                if (extra != null) {
                    searchLeaveType = extra.getString("searchLeaveTypeValue", "");
                }
            }
            if (intent.hasExtra("fromDate")) {
                Bundle extra = getActivity().getIntent().getExtras();
                if (extra != null) {
                    fromDate = extra.getString("fromDate", "");
                }
            }
            if (intent.hasExtra("toDate")) {
                Bundle extra = getActivity().getIntent().getExtras();
                if (extra != null) {
                    toDate = extra.getString("toDate", "");
                }
            }

            // The extras are dropped once read, so a later onCreateView without arguments in this
            // activity starts from tab 0 and empty search values.
            getActivity().getIntent().removeExtra("leave_v1_selectedposition_employee");
            getActivity().getIntent().removeExtra("searchLeaveTypeValue");
            getActivity().getIntent().removeExtra("fromDate");
            getActivity().getIntent().removeExtra("toDate");
        }



        String url= AppConstants.baseUrl+AppConstants.inputTextColor;
        JSONObject approverWiseLeaveRequest=new JSONObject();
        String loadingMessage=getResources().getString(R.string.empty_json);
        try {

            // Uses the same body as the approver screen: module "1", submodule "5" and status "P",
            // whatever tab is selected.
            approverWiseLeaveRequest.accumulate("moduleId","1");
            approverWiseLeaveRequest.accumulate("submoduleId","5");
            approverWiseLeaveRequest.accumulate("employeeId",employeeId);
            approverWiseLeaveRequest.accumulate("companyId",companyId);
            approverWiseLeaveRequest.accumulate("status","P");
            approverWiseLeaveRequest.accumulate("userCode",userCode);
            approverWiseLeaveRequest.accumulate("SessionKey",sessionKey);
            approverWiseLeaveRequest.accumulate("role",role);


        } catch (JSONException e) {
            // A failed put still leaves the request posted with the keys added before it.
            e.printStackTrace();
        }
        ApiClient apiClient=new ApiClient(getActivity());
        // The callback receives this fragment and the code 2.
        apiClient.postPinChange(url, approverWiseLeaveRequest,new LeaveDashboardCallback(this,2));

        filterButton = rootView.findViewById(R.id.filterButton);
        addButton = rootView.findViewById(R.id.addButton);
        // The toolbar image lives in the activity, so it can only be reached while the fragment is
        // attached.
        if (getActivity() != null) {
            toolbarImage = (AppCompatImageView) getActivity().findViewById(R.id.toolbarImage);
            toolbarImage.setVisibility(View.VISIBLE);
        }
        // One listener class serves all three views; code 0 marks the filter button, 1 the add
        // button and 2 the toolbar image.
        filterButton.setOnClickListener(new LeaveDashboardClickListener(this,0));
        addButton.setOnClickListener(new LeaveDashboardClickListener(this,1));
        toolbarImage.setOnClickListener(new LeaveDashboardClickListener(this,2));
        return rootView;
    }

    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        String datestring, s_SHORT_CODE;


        public DatePickerFragment(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;


        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {


            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;

            if (datestring.equals(datePatternUpper)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DATE);
            } else {
                SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.US);
                Date date = null;
                try {
                    // Lenient parsing rolls an out-of-range day such as 31/02 into March instead
                    // of throwing.
                    date = format.parse(datestring);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);

                } catch (ParseException e) {
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DATE);
                }

            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setText(this.getString(R.string.select_date));

            String color = "#ff0000";
            String color1 = "#FFD2DAA7";

            // Styling of the dialog and its title view is handed to
            // ExtendedHoursUtils.styleDatePicker with these colour strings and the numeric
            // argument.
            ExtendedHoursUtils.styleDatePicker(color, tv, color1, datePickerDialog, 0x00060000);
            datePickerDialog.setTitle(this.getString(R.string.select_date));
            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            final Calendar c = Calendar.getInstance();
            // c.set leaves the current time of day in place; only the date part is formatted into
            // startDateInput.
            c.set(year, month, day);
            ExtendedHoursUtils.setFormattedDate(c, new SimpleDateFormat(datePattern, Locale.US), startDateInput);
            // A new start date clears the chosen end date
            endDateInput.setText(datePatternUpper);

        }
    }


    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        String datestring, s_SHORT_CODE;


        public DatePickerFragments(String datestring, String s_SHORT_CODE) {
            this.datestring = datestring;
            this.s_SHORT_CODE = s_SHORT_CODE;


        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {


            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;

            if (datestring.equals(datePatternUpper)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DATE);
            } else {
                SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.US);
                Date date = null;
                try {
                    date = format.parse(datestring);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);

                } catch (ParseException e) {
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DATE);
                }

            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // The end date cannot be earlier than the chosen start date
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
            Date startDate = null;
            try {
                // Needs startDateInput to be set; its placeholder text does not parse, which
                // leaves startDate null.
                startDate = dateFormat.parse(startDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Parsing dd/MM/yyyy gives midnight of the start day, so the start day remains
            // selectable. A start text that is no date sets no minimum.
            if (startDate != null) {
                long minDate = startDate.getTime();
                datePickerDialog.getDatePicker().setMinDate(minDate);
            }
            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setText(this.getString(R.string.select_date));

            String color = "#ff0000";
            String color1 = "#FFD2DAA7";

            ExtendedHoursUtils.styleDatePicker(color, tv, color1, datePickerDialog, 0x00060000);
            datePickerDialog.setTitle(this.getString(R.string.select_date));
            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.US);
            String startDate = format.format(c.getTime());
            endDateInput.setText(startDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);

        }
    }





    /**
     * Holds a FromDateTouchListener2 bound to this fragment, built once when the fragment object
     * is constructed.
     */
    public final FromDateTouchListener2 pageChangeCallback =
            new FromDateTouchListener2(this);

    /**
     * Holds a ToDateTouchListener2 bound to this fragment, also built when the fragment object is
     * constructed.
     */
    public final ToDateTouchListener2 tabSelectedListener =
            new ToDateTouchListener2(this);





}
