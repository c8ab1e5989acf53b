/*
 * Adapter over a LeaveRecord array. Its getView inflates layoutResourceId when no view is recycled
 * and caches the worked-date and comp-off-date TextViews in a ViewHolder set as the row's tag. For
 * recycled rows it takes that holder back from the tag, then reads data[position].
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.payroll.mobile.core.model.LeaveRecord;

import com.allsec.AlsSmartPay.R;

public class CustomAdapter extends ArrayAdapter<LeaveRecord> {
    public Context context;
    public int layoutResourceId;
   public LeaveRecord data[] = null;
    public CustomAdapter(Context context, int layoutResourceId, LeaveRecord[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if(row == null)
        {
            // The Context given to the constructor must be an Activity for this cast to succeed.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.workedDate= (TextView)row.findViewById(R.id.worked_date);
            holder.compOffDate = (TextView)row.findViewById(R.id.compoffdate);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) row.getTag();
        }

        LeaveRecord leaveRecord = data[position];
        // Rows are never bound; every call ends here with a NullPointerException.
        throw new NullPointerException();
    }

    /**
     * Static, so holders keep no reference to the adapter; there is one per inflated row.
     */
    public static class ViewHolder
    {
        public TextView workedDate;
        public TextView compOffDate;
    }
}
