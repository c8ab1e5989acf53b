/*
 * Turns the from and to dates passed in by the dashboard into one entry per calendar day, both
 * ends included, and shows those entries one card at a time. onCreate parses the two extras and
 * builds rows, holding a list of four JourneyDetails for each day, then shows the first card. Each
 * tap on the add icon calls addNextRow, which inflates the next unshown row. The number of cards
 * already in rowContainer is the index into rows, so cards should only be added through
 * addNextRow. Once every row is shown, the add icon is hidden and the done layout revealed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.AppUtils;

import app.adapters2.RefreshTask;

import app.dratania.listeners.DrataniaDetailsNavigationListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import common.BaseActivity;

import model2.JourneyDetails;

public class ERS_EmployeeDrataniaDynamicDetailsActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar  toolbar;
    public LinearLayout rowContainer ;
    public AppCompatImageView addButton;
    public ScrollView scrollView;
    public LinearLayout doneLayout;


    public final String datePattern = "dd/MM/yyyy";
    public static SharedPreferences preferences;
    /**
     * One entry per day, each an ArrayList of four JourneyDetails in display order.
     */
    public ArrayList rows;
    public String fromDate,toDate;
    /**
     * Starts as an empty list so that, when parsing fails, the row-building loop runs zero times.
     */
    public ArrayList dates = new ArrayList<>();

    /**
     * Day-only format, used both to strip the time from parsed dates and to print each card's
     * date.
     */
    public SimpleDateFormat dateFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_ers_employeeperdiem_dynamic_dashboard);

         rowContainer = (LinearLayout)findViewById(R.id. rowContainer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.abc_md_titlecolor));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        scrollView = (ScrollView)findViewById(R.id.scrollView);
        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        doneLayout = (LinearLayout)findViewById(R.id.doneLayout);

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();

        String employeeName = preferences.getString("mobileUserName","");
        String sessionKey = preferences.getString("sessionKey","");
        String companyKeyId = preferences.getString("companyId","");
        String employeeId = preferences.getString("employeeId","");
        String mobileUserId = preferences.getString("mobileUserId","");

        rows = new ArrayList();

        Bundle extras = getIntent().getExtras();
        dateFormat = new SimpleDateFormat(datePattern, Locale.US);
        if (extras != null) {

            // Read with an empty default; an empty string makes the parse below throw
            // ParseException, which leaves dates empty.
            fromDate = extras.getString("from_date", "");
            toDate = extras.getString("to_date", "");
    }


        toolbar.setNavigationOnClickListener(new DrataniaDetailsNavigationListener(
                this, 0));
        ImageView info = findViewById(R.id.info);
        info.setOnClickListener(new DrataniaDetailsNavigationListener(
                this, 1));
        addButton = findViewById(R.id.addIcon);
        addButton.setOnClickListener(this);


        Calendar fromC = new GregorianCalendar();
        Calendar toC = new GregorianCalendar();


        // The extras are parsed with a day plus 12-hour-clock time pattern, so a value that lacks
        // the time part fails here and no rows are built.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm", Locale.US);
        try {
            fromC.setTime(outputFormat.parse(fromDate));
            toC.setTime(outputFormat.parse(toDate));

            Date sdate = outputFormat.parse(fromDate);
            Date edate = outputFormat.parse(toDate);
            ArrayList<Date> dates = new ArrayList<>();
            Calendar sCal = new GregorianCalendar();
            // Formatting and reparsing with the day-only pattern moves both ends to midnight.
            // Without it, a start at 09:30 and an end at 08:00 two days later would stop after two
            // days, because the third pass at 09:30 is already past the end; with it, the loop
            // yields three days.
            sCal.setTime(dateFormat.parse(dateFormat.format(sdate)));
            Calendar eCal = new GregorianCalendar();
            eCal.setTime(dateFormat.parse(dateFormat.format(edate)));
            // Collects every day from the start date up to the end date
            while(sCal.before(eCal) || sCal.equals(eCal))
            {
                Date result = sCal.getTime();
                dates.add(result);
                // One day per pass; when both ends fall on the same day the loop runs once and
                // yields a single entry.
                sCal.add(Calendar.DATE, 1);
            }
            this.dates = dates;


            Date from = fromC.getTime();
            Date to = toC.getTime();


            long fromDt = from.getTime();
            long toDate = to.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // This reads the field dates, not the local list inside the try, so it sees an empty list
        // whenever parsing failed.
        for(int i=0;i<dates.size();i++) {

            String date =    dateFormat.format(dates.get(i));




            // Every day gets the same four entries apart from the date string; only the third
            // carries option text, separated by "|".
            JourneyDetails journeyDetails1 = new JourneyDetails( "Date",date,"L","L","");
            JourneyDetails journeyDetails2 = new JourneyDetails( "Place","Chennai","L","L","");
            JourneyDetails journeyDetails3 = new JourneyDetails( "Reductions","","T","DDL","No Reduction|Break fast|Dinner|Lunch");
            JourneyDetails journeyDetails4 = new JourneyDetails( "Dratania","","L","L","");


            ArrayList list = new ArrayList();
            list.add(journeyDetails1);
            list.add(journeyDetails2);
            list.add(journeyDetails3);
            list.add(journeyDetails4);

            // Stores a copy, so each row owns its own ArrayList.
            rows.add(new ArrayList(list));


        }







        // Shows only the first day's card; the rest wait for taps on the add icon.
        addNextRow();

    }






    /**
     * Inflates the card for the next unshown row, fills it with one view per JourneyDetails, then
     * updates the add icon and done layout to match how many rows remain.
     */
    public final void addNextRow() {


        // Guards the rows lookup below: once every row has a card, nothing is inflated and only
        // the visibility update runs.
        if(rowContainer.getChildCount()<rows.size()) {

            View view =   getLayoutInflater().inflate(R.layout.dratania_journey_details_view,null);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.container);


            // The card count is the index of the next row: with two cards shown, index 2, the
            // third day, is used.
            ArrayList list = (ArrayList)rows.get(rowContainer.getChildCount());

            for(int i=0;i<list.size();i++){



                View values_view =   getLayoutInflater().inflate(R.layout.custom_item_word_view,null);


                TextView bt_value = values_view.findViewById(R.id.bt_value);
                TextView label_text = values_view.findViewById(R.id.label_text);
                TextInputEditText dropdown_text = values_view.findViewById(R.id.dropdown_text);
                TextInputEditText value_text = values_view.findViewById(R.id.value_text);




                JourneyDetails journeyDetails = (JourneyDetails)list.get(i);


                String journeyValue = journeyDetails.journeyId;

                String typeValue = journeyDetails.destination;

                // destination chooses the display kind. "L" shows origin as a fixed label, and "T"
                // shows an input whose kind comes from distance. Any other value leaves the three
                // views at their layout defaults.
                if (typeValue.equals("L")) {
                    label_text.setVisibility(View.VISIBLE);
                    dropdown_text.setVisibility(View.GONE);
                    value_text.setVisibility(View.GONE);


                    label_text.setText(journeyDetails.origin);

                } else if(typeValue.equals("T")){
                    String inputType = journeyDetails.distance;

                    // "TEXT" shows an editable field prefilled with origin.
                    if(inputType.equals("TEXT") ){
                        label_text.setVisibility(View.GONE);
                        value_text.setVisibility(View.VISIBLE);
                        dropdown_text.setVisibility(View.GONE);

                    value_text.setText(journeyDetails.origin);
                    }if(inputType.equals("DDL") ){

                        label_text.setVisibility(View.GONE);
                        value_text.setVisibility(View.GONE);
                        dropdown_text.setVisibility(View.VISIBLE);
                        // The pipe is escaped because split takes a regular expression. "No
                        // Reduction|Break fast|Dinner|Lunch" gives four options, while an empty
                        // string gives one empty option.
                        String[] words = journeyDetails.amount.split("\\|");


                        // One flag per option, all false at first, handed to the picker listener
                        // together with the options and the field it fills.
                        boolean [] selectList = new boolean[words.length];


                        PickerTouchListener pickerTouchListener = new PickerTouchListener(this, words, selectList,dropdown_text);

                        dropdown_text.setOnTouchListener(pickerTouchListener);
                    }

                }

                // bt_value always gets journeyId, whatever the display kind.
                bt_value.setText(journeyValue);



                container.addView(values_view);



            }


            // Adding to rowContainer here is what moves the index forward for the next call.
            rowContainer.addView(view);

            RefreshTask runnable = new RefreshTask(11, this);
            // Posting to the scroll view queues the task on the UI thread after the current work,
            // by which time the new card is already in the container.
            scrollView.post(runnable);

        }


        // Runs on every call, so the first call from onCreate already hides the add icon when
        // there is one day or none.
        if(rows.size()<=rowContainer.getChildCount()){
            addButton.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
        }else{
            addButton.setVisibility(View.VISIBLE);
            doneLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap reveals one more day's card.
            case R.id.addIcon:


                addNextRow();


                break;


        }
    }

}
