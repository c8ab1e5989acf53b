/*
 * Shows a monthly attendance calendar. On view creation it reads session values from "mypre",
 * starts at the current month and posts a month request, and JsonResponseHandler takes the reply
 * with code 3. The previous and next buttons step month and year with wrap-around, keep the
 * Calendar in step, refresh the "MMMM yyyy" header and request the new month. showEntryDetails
 * fills the detail panel from a CalendarEntry and turns its button specs into button visibility,
 * button text and the primaryTarget and secondaryTarget fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.attachment2.JsonResponseHandler;
import common.AppConstants;
import app.calendar.model.CalendarEntry;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class AttendanceCalendarFragment extends Fragment implements View.OnClickListener {

    public static SharedPreferences prefs;
    public String employeeId, sessionKey, companyId, appDesignVersion;
    public Calendar calendar;
    public ImageView previousButton, nextButton;
    /**
     * month runs 1 to 12, one more than Calendar.MONTH, and year is the full year. Both are what
     * gets sent to the server.
     */
    public int month, year;
    public GridView calendarGridView;
    public LinearLayout summaryLayout,legend;
    public ArrayList dayitems,events;
    public TextView titleView,detailtext;
    public Button firstButton,secondButton;
    public LinearLayout layout;
    /**
     * Set from the optional third field of a button spec. They are never cleared, so a later spec
     * without a third field keeps the previous target.
     */
    public String secondaryTarget="";public String primaryTarget="";
    public CalendarGridAdapter calendarGridAdapter;
    public TextView currentMonth;

    public AttendanceCalendarFragment() {
        new DateFormat();
    }

    /**
     * Always shows the panel and hides both buttons first, so a button is visible only when its
     * spec's second field is "Y". For example, "Apply|Y|X" shows a button labelled "Apply" and
     * sets the target to "X". An empty spec leaves its button hidden. A non-empty spec needs at
     * least the text and flag fields.
     */
    public static void showEntryDetails(AttendanceCalendarFragment fragment, CalendarEntry entry) {
        fragment.layout.setVisibility(View.VISIBLE);
        // Html.fromHtml renders any markup in the details text instead of showing it raw.
        fragment.detailtext.setText(Html.fromHtml(entry.details));
        fragment.titleView.setText(entry.dateLabel);
        fragment.firstButton.setVisibility(View.GONE);
        fragment.secondButton.setVisibility(View.GONE);

        // Button specs have the form "text|Y/N|tag"
        String firstButtonSpec = entry.primaryInfo;
        if (!firstButtonSpec.equals("")) {
            // The pipe is escaped because split takes a regular expression.
            String[] fbutton = firstButtonSpec.split("\\|");
            String btntxt = fbutton[0];
            if (fbutton[1].equals("Y")) {
                fragment.firstButton.setVisibility(View.VISIBLE);
                fragment.firstButton.setText(btntxt);
            }
            // The first button's target is stored even when the flag is not "Y".
            if (fbutton.length > 2)
                fragment.primaryTarget = fbutton[2];
        }
        String secondButtonSpec = entry.secondaryInfo;
        if (!secondButtonSpec.equals("")) {
            String[] fbutton = secondButtonSpec.split("\\|");
            String btntxt = fbutton[0];
            String btnvisibe = fbutton[1];
            if (fbutton.length > 2)
                fragment.secondaryTarget = fbutton[2];
            if (btnvisibe.equals("Y")) {
                fragment.secondButton.setVisibility(View.VISIBLE);
                fragment.secondButton.setText(btntxt);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.attendance_calendar_view, null, false);

        // requireActivity throws if the fragment is not attached.
        prefs = AppUtils.getPreferences(requireActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        calendar = Calendar.getInstance(Locale.US);
        // Adds 1 to convert the 0-based Calendar.MONTH into the 1-based month used here and in
        // requests.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        previousButton =  rootView.findViewById(R.id.previousbutton);
        previousButton.setOnClickListener(this);
        currentMonth =  rootView.findViewById(R.id.currentmonth);
        currentMonth.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
        nextButton =  rootView.findViewById(R.id.nextbutton);
        nextButton.setOnClickListener(this);
        calendarGridView =  rootView.findViewById(R.id.calendargrid);
        summaryLayout =  rootView.findViewById(R.id.sumarylayout);
        legend =  rootView.findViewById(R.id.legend);
        dayitems = new ArrayList<>();
        events = new ArrayList<>();
        titleView = rootView.findViewById(R.id.calendardetailtitle);
        detailtext =  rootView.findViewById(R.id.calendardetail);
        firstButton =  rootView.findViewById(R.id.calendarfirstrequestbutton);
        secondButton =  rootView.findViewById(R.id.calendarsecondrequestbutton);
        layout =  rootView.findViewById(R.id.calendardetailinfolayout);
        // Loads the current month before the buttons are wired.
        getMonthCalenderDetails(Integer.toString(year), Integer.toString(month));
        // The second button gets action 0 and the first button gets action 1.
        secondButton.setOnClickListener(new LeaveOrAttendanceClickListener(this, 0));
        firstButton.setOnClickListener(new LeaveOrAttendanceClickListener(this, 1));

        return rootView;
    }

    @Override
    public final void onClick(View v) {

        if (v == previousButton) {

            // Wraps January back to December of the previous year, so month 1 of year Y becomes
            // month 12 of Y-1.
            if (month <= 1) {
                month = 12;
                year--;
            } else {
                month--;
            }

            // Keep the day inside the target month so the calendar does not roll over
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first keeps the month change from overflowing. The clamp then means
            // day 31 moving into a 30-day month ends on 30. month - 1 converts back to 0-based.
            calendar.set(year, month - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

            currentMonth.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));

            getMonthCalenderDetails(Integer.toString(year), Integer.toString(month));


        }
        if (v == nextButton) {

            // Since month stays between 1 and 12, this only fires at 12, which becomes month 1 of
            // the next year.
            if (month > 11) {
                month = 1;
                year++;
            } else {
                month++;
            }

            // Same day clamp as in the previous branch, so the header always names the target
            // month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(year, month - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            currentMonth.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));

            getMonthCalenderDetails(Integer.toString(year), Integer.toString(month));


        }
    }

    /**
     * Sends employeeId as both empId and accessEmpId, with module "11" and year and month as
     * unpadded strings, so March is "3". JsonResponseHandler receives month before year, along
     * with code 3.
     */
    public final void getMonthCalenderDetails(String year,String month)
    {

        String storedUrl = AppConstants.baseUrl + AppConstants.monthCalendarPath;

        getResources().getString(R.string.NetworkIssueMessage);

        JSONObject entres = new JSONObject();
        try {
            entres.accumulate("empId", employeeId);
            entres.accumulate("accessEmpId", employeeId);
            entres.accumulate("moduleId", "11");
            entres.accumulate("companyId", companyId);
            entres.accumulate("year", year);
            entres.accumulate("month", month);
            entres.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call builds a new ApiClient, and requireActivity throws if the fragment is detached
        // when a button is pressed.
        final ApiClient apiClient = new ApiClient(requireActivity());
        apiClient.postRequest(storedUrl, entres, new JsonResponseHandler(this, month,year,3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
