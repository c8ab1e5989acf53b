/*
 * Builds the approver's leave dashboard screen. onCreateView reads the session values from the
 * encrypted "mypre" preferences. It takes the starting tab and filter values from the fragment
 * arguments, or else from the host activity's intent, and then posts a pending-status request
 * whose reply goes to LeaveDashboardResponseHandler. The static date and employee-code inputs are
 * shared state: the nested start and end date pickers and onActivityResult write into them, so
 * they must be set before any of these run. tabSelectedListener turns a tab index into a status
 * filter and moves the pager, while pageChangeCallback keeps the tab in step when the page
 * changes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.leave.callbacks2.PendingApproverPagerAdapter;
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

public class LeaveDashBoardApprover extends Fragment {

    /**
     * Static, so every instance and the nested classes share one handle; it is replaced on each
     * onCreateView.
     */
    public static SharedPreferences preferences;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public FloatingActionButton addButton;
    /**
     * Holds four count strings at indexes 0 to 3, one for each tab position that
     * tabSelectedListener handles, and each starts at "0".
     */
    public ArrayList tabCounts;
    public String sessionKey,companyId,employeeId,userCode,role;

    public int primaryColor,accentColor,primaryTextColor,secondaryTextColor,tabIndicatorColor,tabSelectedTextColor,hintTextColor;
    public PendingApproverPagerAdapter pagerAdapter;

    /**
     * Tab index to open with; it stays 0 unless the arguments or the intent supply
     * "leave_v1_selectedposition_approver".
     */
    public int selectedPosition = 0;
    public ArrayList rejectedLeaves;
    public ArrayList pendingLeaves;
    public ArrayList approvedLeaves;
    /**
     * Set by tabSelectedListener: tab 0 gives "2", tab 1 gives "1", tab 2 gives "3" and tab 3
     * gives the empty string. It is left unchanged while searchLeaveType is non-empty.
     */
    public String statusFilter = "";
    /**
     * Filter values taken from the intent extras; each stays the empty string when its extra is
     * absent or when arguments were passed.
     */
    public String searchLeaveType = "";
    public String fromDate = "";
    public String toDate = "";
    public String employeeCodes = "";
    /**
     * onActivityResult matches this request code before it reads "employee_codes" from the result.
     */
    public static final int employeePickerRequestCode = 235;
    /**
     * These inputs are static so that the static nested date pickers can reach them. They must
     * point at live views before a picker's onCreateDialog or onDateSet, or onActivityResult, uses
     * them, or a NullPointerException follows.
     */
    public static TextInputEditText startDateInput;
    public static TextInputEditText endDateInput;
    public static TextInputEditText employeeCodesInput;
    // touch listeners of the filter dialog's date inputs
    public final FromDateTouchListener fromDateTouchListener = new FromDateTouchListener(this);
    public final ToDateTouchListener toDateTouchListener = new ToDateTouchListener(this);
    /**
     * Both pickers parse and format with this pattern in Locale.US, so the digits stay ASCII
     * whatever the device locale is.
     */
    public static String datePattern = "dd/MM/yyyy";
    /**
     * Evaluates to "DD/MM/YYYY", the placeholder text that means no date is picked. A picker
     * opened on this text starts at today, and picking a start date writes this text into the end
     * input.
     */
    public static String datePatternUpper = "dd/MM/yyyy".toUpperCase();


    @SuppressLint("StaticFieldLeak")
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the layout is inflated without a parent, the layout_ attributes on the XML root
        // are ignored.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_leave_dashboard_approver, null);
        // Resolve the theme colours used by this screen
        primaryColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.tabSelectedColor);
        primaryColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.tabUnselectedColor);
        primaryTextColor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_selected_background);
        secondaryTextColor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_unselected_background);
         hintTextColor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_background);
        accentColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.selectedTabTextColor);
        tabIndicatorColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.hintInsideTextColor);
        tabSelectedTextColor = ThemeUtils.resolveThemeColor(getActivity(), R.attr.primaryTextColor);


        // Each missing key reads as the empty string, so absent session data yields empty ids in
        // the request below rather than an error here.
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
        addButton = rootView.findViewById(R.id.addButton);



        rejectedLeaves = new ArrayList();
        pendingLeaves = new ArrayList();
        approvedLeaves = new ArrayList();
        tabCounts = new ArrayList();
        // add(index, value) needs index <= size, so these calls must run in order 0 to 3 on the
        // empty list; in any other order they throw IndexOutOfBoundsException.
        tabCounts.add(0,"0");
        tabCounts.add(1,"0");
        tabCounts.add(2,"0");
        tabCounts.add(3,"0");


        // Get selected position from arguments
        Bundle bundle = getArguments();
        // Arguments win: the intent extras are read only when there is no arguments bundle, and in
        // that case getActivity() must be non-null.
        if (bundle != null) {
            selectedPosition = bundle.getInt("leave_v1_selectedposition_approver", 0);
        } else {
            // Get data from activity intent
            selectedPosition = getActivity().getIntent().getIntExtra("leave_v1_selectedposition_approver", 0);
            Intent intent =getActivity().getIntent();

            // Each extra is read only when present. For example, an intent with only "fromDate"
            // set leaves searchLeaveType, toDate and employeeCodes as the empty string.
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

            if (intent.hasExtra("employeeCodes")) {
                Bundle extra = getActivity().getIntent().getExtras();
                if (extra != null) {
                    employeeCodes = extra.getString("employeeCodes", "");
                }
            }

            // The extras are removed once read, so a later onCreateView without arguments in the
            // same activity falls back to tab 0 and empty filters instead of reusing them.
            getActivity().getIntent().removeExtra("leave_v1_selectedposition_approver");
            getActivity().getIntent().removeExtra("searchLeaveTypeValue");
            getActivity().getIntent().removeExtra("fromDate");
            getActivity().getIntent().removeExtra("toDate");
            getActivity().getIntent().removeExtra("employeeCodes");
        }

        String url= AppConstants.baseUrl+AppConstants.inputTextColor;
        JSONObject approverWiseLeaveRequest=new JSONObject();
        String loadingMessage=getResources().getString(R.string.empty_json);
        // accumulate on a key not yet present stores the plain value, so each key here holds one
        // string. Status "P" is sent whatever tab is selected.
        try {

            approverWiseLeaveRequest.accumulate("moduleId","1");
            approverWiseLeaveRequest.accumulate("submoduleId","5");
            approverWiseLeaveRequest.accumulate("employeeId",employeeId);
            approverWiseLeaveRequest.accumulate("companyId",companyId);
            approverWiseLeaveRequest.accumulate("status","P");
            approverWiseLeaveRequest.accumulate("userCode",userCode);
            approverWiseLeaveRequest.accumulate("SessionKey",sessionKey);
            approverWiseLeaveRequest.accumulate("role",role);


        } catch (JSONException e) {
            // If a put fails, the request is still posted with the keys that were added before the
            // failure.
            e.printStackTrace();
        }
        ApiClient apiClient=new ApiClient(getActivity());
        // The reply handler receives this fragment and the code 0.
        apiClient.postPinChange(url, approverWiseLeaveRequest, new LeaveDashboardResponseHandler(this,0));

        // The add button's handler receives this fragment and the code 0.
        addButton.setOnClickListener(new LeaveDashBoardClickListener(this,0));
        return rootView;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only an OK result for employeePickerRequestCode that carries extras is used. A missing
        // "employee_codes" entry writes the empty string into employeeCodesInput.
        if (requestCode == employeePickerRequestCode && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            String code = data.getExtras().getString("employee_codes", "");
            employeeCodesInput.setText(code);
        }
    }


    /**
     * Start-date picker for the filter; datestring is the start text to open on, and s_SHORT_CODE
     * is only stored.
     */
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
                    // SimpleDateFormat is lenient by default, so an out-of-range day such as 31/02
                    // rolls into March instead of throwing.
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

            // The dialog and its title view are styled by ExtendedHoursUtils.styleDatePicker using
            // these colour strings and the numeric argument.
            ExtendedHoursUtils.styleDatePicker(color, tv, color1, datePickerDialog, 0x00060000);
            datePickerDialog.setTitle(this.getString(R.string.select_date));
            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            final Calendar c = Calendar.getInstance();
            // c keeps the current time of day; only the day, month and year reach the formatted
            // text.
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
                // startDateInput must be set here. Its placeholder text does not parse, which
                // leaves startDate null.
                startDate = dateFormat.parse(startDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Parsing dd/MM/yyyy yields midnight of the start day, so the start day itself stays
            // selectable as the end date. A start text that is no date sets no minimum.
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
     * When registered on viewPager, a swipe selects the matching tab. That runs
     * tabSelectedListener, which calls setCurrentItem with the position the pager already shows.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);


                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            };

    /**
     * Maps the chosen tab to a status filter and moves the pager. For example, picking tab 2 with
     * an empty searchLeaveType sets statusFilter to "3" and shows page 2.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    int position = tab.getPosition();
                    // While searchLeaveType is non-empty, the current statusFilter is kept
                    // whatever tab is picked, but the pager still moves.
                    if (searchLeaveType.equals("")) {

                        if (position == 0) {
                            statusFilter = "2";
                        }
                        if (position == 1) {
                            statusFilter = "1";
                        }
                        if (position == 2) {
                            statusFilter = "3";
                        }
                        if (position == 3) {
                            statusFilter = "";
                        }
                    }


                    viewPager.setCurrentItem(tab.getPosition());


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            };


}
