/*
 * Shows a horizontally scrolling date strip with seven days visible, running from six months
 * before today to one month after, and requests today's attendance details when the view is
 * created. onCreateView first copies the session key, company id and employee id from the
 * encrypted "mypre" preferences into fields. It then calls getDayDetails, which sends those fields
 * and a date as a JSON request and hands the reply to a ResponseDispatcher tagged 28 with this
 * fragment. The previous and next buttons and the date strip report back through listener objects
 * that each receive this fragment and a small index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import utils.SharedPrefsHelper;
import common.AppConstants;
import crop.CalendarBuilder;
import app.network.ResponseDispatcher;

public class AttendanceCalendarFragment2 extends Fragment {
    public TextView dateLabel;
    public String sessionKey,companyId,employeeId,appDesignVersion;
    public Button previousButton, nextButton;
    public LinearLayout calendarLL;
    public static SharedPreferences sharedPref;
    public TextView selectedDateLabel;
    /**
     * Both start empty, and onCreateView does not assign either of them.
     */
    public String pendingDate ="";
    public String selectedDate = "";
    /**
     * Expects the date in the dd/MMM/yyyy form that onCreateView sends. It relies on employeeId,
     * companyId and sessionKey already being read from preferences. A JSONException while building
     * the body is only printed, so the request is still posted with whatever keys were added
     * before the failure.
     */
    public final void getDayDetails(String date) {

        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String pin =getResources().getString(R.string.pin);
        JSONObject postPara = new JSONObject();
        try {
            postPara.accumulate("empId", employeeId);
            postPara.accumulate("moduleId", "14");
            postPara.accumulate("companyId", companyId);
            postPara.accumulate("date", date);
            postPara.accumulate("SessionKey", sessionKey);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        // The reply goes to a ResponseDispatcher with tag 28 and this fragment, not to a callback
        // defined in this class.
        apiClient.postPinChange(url, postPara, new ResponseDispatcher(28, this));
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root view gets no layout parameters from a container at
        // this point.
        View view = inflater.inflate(R.layout.attendence_calender, null, false);
        DrawerLayout drawerLayout = view.findViewById(R.id.calender_drawer_layout);

        dateLabel = view.findViewById(R.id.tv2);
        TextView totalDays = view.findViewById(R.id.totalDays);
        TextView presentDays = view.findViewById(R.id.presentDays);
        TextView absentDays = view.findViewById(R.id.absentDays);
        TextView otDays = view.findViewById(R.id.otDays);
        TextView lopDays = view.findViewById(R.id.lopDays);
        LinearLayout in_Rel =  view.findViewById(R.id.in_rel);
        LinearLayout out_Rel = view.findViewById(R.id.out_rel);
        LinearLayout inoutRel =  view.findViewById(R.id.in_out_rel);
        LinearLayout lopRel =  view.findViewById(R.id.lop_rel);

        // Missing preference entries read as empty strings, except the design version, which
        // defaults to "V".
        sharedPref = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor =sharedPref.edit();
        sharedPref.getString("mobileUserName","");
        sessionKey = sharedPref.getString("sessionKey","");
        companyId = sharedPref.getString("companyId","");
        employeeId = sharedPref.getString("employeeId","");
        sharedPref.getString("mobileUserId","");
        appDesignVersion = sharedPref.getString("app_design_version", "V");

        previousButton = view.findViewById(R.id.previousButton);
        nextButton = view.findViewById(R.id.nextButton);
        calendarLL = view.findViewById(R.id.calendarLL);
        selectedDateLabel = view.findViewById(R.id.selectedDateLabel);


        // End of the selectable range: one month after today.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.MONTH, 1);

        // Start of the range, which despite the variable name is six months before today, so the
        // strip covers about seven months in all.
        Calendar oneMonthAgo = Calendar.getInstance();
        oneMonthAgo.add(Calendar.MONTH, -6);

        CalendarBuilder calendarBuilder = new CalendarBuilder(view);
        calendarBuilder.startDate = oneMonthAgo;
        calendarBuilder.endDate = currentCalendar;
        calendarBuilder.numberOfDatesOnScreen = 7;
        // Date selections in the strip are delivered to a PositionedFragmentRef that holds this
        // fragment with index 0.
        calendarBuilder.build().callback = new PositionedFragmentRef(this, 0);

        // This local hides the field of the same name, which keeps its initial empty value. The US
        // locale keeps the month abbreviation in English whatever the device language, because
        // this text is sent to the server.
        String selectedDate = new SimpleDateFormat("dd/MMM/yyyy", java.util.Locale.US).format(new Date());
        getDayDetails(selectedDate);
        String outputDateFormat = "dd MMM yyyy";
        SimpleDateFormat outputDateFormatter = new SimpleDateFormat(outputDateFormat, Locale.US);
        // The label shows today in a spaced display form, separate from the slash form sent in the
        // request.
        String formattedDatePickerInDate = outputDateFormatter.format(new Date());
        dateLabel.setText(formattedDatePickerInDate);


        // The shared listener class tells the buttons apart by index: 0 for next and 1 for
        // previous.
        nextButton.setOnClickListener(new CalendarDateClickListener(this,0));
        previousButton.setOnClickListener(new CalendarDateClickListener(this,1));

        return view;
    }

}
