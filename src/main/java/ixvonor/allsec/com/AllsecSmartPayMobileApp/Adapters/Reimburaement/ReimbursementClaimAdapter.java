/*
 * Shows an array of Holiday records as list rows, writing each record's date, description and day
 * into three TextViews. getView inflates layoutResourceId only when it gets no recycled row, keeps
 * the three views in a ViewHolder set as the row's tag, and reads them back from the tag on later
 * calls. The constructor passes the same array to ArrayAdapter, which sets the row count. The
 * context must be an Activity because getView casts it to get its inflater.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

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

public class ReimbursementClaimAdapter extends ArrayAdapter<Holiday> {
    public Context context;
    public int layoutResourceId;
    /**
     * Holds the same array given to super, so data[position] matches the positions ArrayAdapter
     * reports. A null entry would throw in getView when its fields are read.
     */
    public Holiday data[]=null;
    public ArrayList<String> listItem = new ArrayList<>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // A new row is built only when no view is passed in to reuse. Otherwise the cached holder
        // avoids calling findViewById again.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent,false);

            holder = new ViewHolder();
            holder.holidayDateView = (TextView) row.findViewById(R.id.holiday_date);
            holder.holidayDescriptionView = (TextView) row.findViewById(R.id.holidaydescription);
            holder.holidayDayView = (TextView) row.findViewById(R.id.holidayday);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }


        // Every call overwrites all three texts, so a reused row never keeps values from its
        // earlier position.
        Holiday weather = data[position];
        String d_HOLIDAY_DATE = weather.date;
        String c_HOLIDAY_DESCRIPTION = weather.description;
        String c_DAY = weather.day;
        holder.holidayDateView.setText(d_HOLIDAY_DATE);
        holder.holidayDescriptionView.setText(c_HOLIDAY_DESCRIPTION);
        holder.holidayDayView.setText(c_DAY);
        return row;
    }
    public static class ViewHolder {
        public TextView holidayDateView;
        public TextView holidayDescriptionView;
        public TextView holidayDayView;

    }
    public ReimbursementClaimAdapter(Context context, int layoutResourceId, Holiday[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
}
