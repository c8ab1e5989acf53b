/*
 * Shows a month calendar for an employee chosen on an earlier screen, whose id and name arrive as
 * intent extras. onCreate sets up the toolbar, reads session values, labels the current month and
 * calls loadMonth. loadMonth posts the logged-in employee, the selected employee, the year and the
 * month to the employee calendar service. The previous and next arrows move currentMonth and
 * currentYear, update the header and call loadMonth again. Each reply goes to a
 * JsonResponseHandler that is given this activity, the month and the year.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.attachment2.JsonResponseHandler;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import app.attachment.MultiActionClickListener;

/**
 * Handles the previous and next arrow clicks itself through onClick.
 */
public class AttendanceEmployeeCalendarDetails extends BaseActivity implements View.OnClickListener {

    //session
    public static SharedPreferences prefs;
    public ArrayList arraylist;
    public GridView gvCalendar;
    public CalendarGridAdapter adapter;
    public String sessionKey;
    public Toolbar toolbar;
    public String companyId;
    public String employeeId;
    public TextView tvMonth;
    public TextView txt_Employee;
    public ImageView previous;
    public ImageView next;
    public String appDesignVersion;
    /**
     * A one-based month from 1 to 12, unlike Calendar's zero-based MONTH; this is the value sent
     * to the service.
     */
    public int currentMonth;
    /**
     * Kept in step with currentMonth and currentYear so the header label can be formatted from it.
     */
    public Calendar mcalendar;
    public int currentYear;
    public String selecedempid;
    public TextView tvSummary;
    public LinearLayout ll_foter;
    public TextView tv_presents;

    public AttendanceEmployeeCalendarDetails() {
        new DateFormat();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.attendance_employee_calender_details_activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.icon_back);

        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        appDesignVersion = prefs.getString("app_design_version", "V");


        txt_Employee = findViewById(R.id.txt_emp);

        tvSummary = findViewById(R.id.txt_summary);
        ll_foter = findViewById(R.id.imgfoter);
        tv_presents = findViewById(R.id.foter_text_prs);

        // selectedempid is sent as accessEmpId in every request, while the name is only displayed.
        selecedempid = getIntent().getStringExtra("selectedempid");
        String selectedempname = getIntent().getStringExtra("selectedempname");
        txt_Employee.setText(selectedempname);

        mcalendar = Calendar.getInstance(Locale.getDefault());
        // Adding one gives a one-based month: Calendar MONTH 0 for January becomes 1.
        currentMonth = mcalendar.get(Calendar.MONTH) + 1;
        currentYear = mcalendar.get(Calendar.YEAR);

        previous = findViewById(R.id.previous);
        previous.setOnClickListener(this);


        tvMonth = findViewById(R.id.month);
        tvMonth.setText(android.text.format.DateFormat.format("MMMM yyyy", mcalendar.getTime()));


        next = findViewById(R.id.next);
        next.setOnClickListener(this);

        gvCalendar = findViewById(R.id.gv_calendar);

        arraylist = new ArrayList<>();
        ((LinearLayout) findViewById(R.id.legend_foter)).setVisibility(View.GONE);

        // Back button
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(5,this));

        // The first load sends the current year and month as plain decimal strings, so month 3 is
        // sent as "3", not "03".
        loadMonth(Integer.toString(currentYear),Integer.toString(currentMonth));
    }

    /**
     * Builds the request for one month. A JSONException is only printed, and the request is still
     * sent with whatever fields were added. The same year and month strings are also passed to the
     * response handler.
     */
    public final void loadMonth(String year,String month) {
        String url = AppConstants.baseUrl+AppConstants.employeeCalendarServicePath;
        getResources().getString(R.string.config_changed);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("accessEmpId", selecedempid);
            jsonObject.accumulate("moduleId", "11");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("year",year);
            jsonObject.accumulate("month",month);
            jsonObject.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client= new ApiClient(this);
        client.postPinChange(url, jsonObject, new JsonResponseHandler(this,month,year,2));
    }

    @Override
    public void onClick(View v) {

        if (v == previous) {
            // From January (1), this wraps to December (12) of the previous year; otherwise it
            // steps back one month.
            if (currentMonth <= 1) {
                currentMonth = 12;
                currentYear--;
            } else {
                currentMonth--;
            }
            // Subtracting one turns the one-based month back into Calendar's zero-based month. The
            // day of month is set to the first, so the month cannot roll over.
            mcalendar.set(currentYear, currentMonth - 1, 1);
            tvMonth.setText(android.text.format.DateFormat.format("MMMM yyyy", mcalendar.getTime()));
            loadMonth(Integer.toString(currentYear),Integer.toString(currentMonth));
        }

        if (v == next) {
            // From December (12), this wraps to January (1) of the next year; otherwise it moves
            // forward one month.
            if (currentMonth > 11) {
                currentMonth = 1;
                currentYear++;
            } else {
                currentMonth++;
            }
            mcalendar.set(currentYear, currentMonth - 1, 1);
            tvMonth.setText(android.text.format.DateFormat.format("MMMM yyyy", mcalendar.getTime()));
            loadMonth(Integer.toString(currentYear),Integer.toString(currentMonth));
        }

    }

    /**
     * Only delegates to the superclass; the month and grid are not reloaded here.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
