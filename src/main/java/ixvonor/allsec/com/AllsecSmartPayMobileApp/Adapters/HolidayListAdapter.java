/*
 * Shows holiday rows with the date followed by its weekday in parentheses, the description, the
 * day, a type label and a coloured type indicator. Child views are cached in a holder stored as
 * the row's tag, and every field is set again on each bind, so recycled rows take only the current
 * holiday's values.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.hr.mobile.shared.model.leave.Holiday;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class HolidayListAdapter extends ArrayAdapter<Holiday> {
    public Context context;
    public int layoutResourceId;
    public ArrayList<Holiday> myhealthgetset;
    public ArrayList<String> listItem = new ArrayList<>();




    public HolidayListAdapter(Context context,int layoutResourceId, ArrayList<Holiday> myhealthgetset) {
        super(context,layoutResourceId, myhealthgetset);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.myhealthgetset=myhealthgetset;

    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        HolidayViewHolder holder = null;
        if(row == null)
        {
            // The context must be an Activity, or this cast throws when the first row is inflated.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);


            holder = new HolidayViewHolder();
            holder.dateText = (TextView)row.findViewById(R.id.holiday_date);
            holder.holidayDescriptionText = (TextView)row.findViewById(R.id.holidaydescription);
            holder.dayText = (TextView)row.findViewById(R.id.holidayday);
            holder.typeText = (TextView)row.findViewById(R.id.holidaytype);
            holder.typeIndicator = (View)row.findViewById(R.id.holidaytypeindicator);

            row.setTag(holder);
        }
        else
        {
            holder = (HolidayViewHolder)row.getTag();
        }
        String date = myhealthgetset.get(position).date;
        String description = myhealthgetset.get(position).description;
        String day = myhealthgetset.get(position).day;
        String type = myhealthgetset.get(position).type;
        // Joins the two values, so a day of "Friday" gives the date, a space and "(Friday)".
        String dateAndDay = date+" ("+day+")";
        holder.dateText.setText(dateAndDay);
        holder.holidayDescriptionText.setText(description);
        holder.dayText.setText(day);
        // Adds the word only when it is missing, e.g. "Public" shows as "Public Holiday" while
        // "Public Holiday" stays as it is; a null type throws here.
        if (type.contains("Holiday")){
            holder.typeText.setText(type);
        } else {
            holder.typeText.setText(type + " Holiday");
        }
        // The match is exact and case-sensitive, so "Public Holiday" or "public" takes the third
        // border.
        if (type.equals("Public")){
            //type is public
            holder.typeIndicator.setBackgroundResource(R.drawable.publicholiday_bg_border);
        } else if (type.equals("Optional")){
            //type is optional
            holder.typeIndicator.setBackgroundResource(R.drawable.optoional_holiday_bg_border);
        } else {
            holder.typeIndicator.setBackgroundResource(R.drawable.other_holiday_bg_border);
        }
        return row;
    }

    /**
     * View lookup cache stored as the row's tag.
     */
    public class HolidayViewHolder
    {
        public TextView dateText;
        public TextView holidayDescriptionText;
        public TextView dayText;
        public TextView typeText;
        public View typeIndicator;
    }
}
