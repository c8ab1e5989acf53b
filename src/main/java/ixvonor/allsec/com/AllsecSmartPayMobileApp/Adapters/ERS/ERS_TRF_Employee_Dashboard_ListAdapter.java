/*
 * Supplies rows for a list of TrfEntry items, with six text columns per row held in a view holder.
 * Rows are inflated through the Activity's layout inflater, so the context must be an Activity.
 * Recycled rows reuse the holder stored in their tag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import core.shared.data.common.model.ers.trf.TrfEntry;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_TRF_Employee_Dashboard_ListAdapter extends ArrayAdapter<TrfEntry> {
    // Declare Variables
    public ArrayList<String> listItem = new ArrayList<>();
    public int layoutResourceId;
    public Context context;
    public ArrayList<TrfEntry> al;

    public ERS_TRF_Employee_Dashboard_ListAdapter(Context context, int layoutResourceId, ArrayList<TrfEntry> al) {
        super(context, layoutResourceId, al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = al;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DashboardViewHolder holder;

        // A fresh row has its six text views looked up once and stored in the tag, so later binds
        // skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new DashboardViewHolder();
            holder.trfNo = (TextView) convertView.findViewById(R.id.trfno);
            holder.trfHeader = (TextView) convertView.findViewById(R.id.trfheader);
            holder.trfDate = (TextView) convertView.findViewById(R.id.trfdate);
            holder.oldTrf = (TextView) convertView.findViewById(R.id.trfoldtrf);
            holder.trfFromDate = (TextView) convertView.findViewById(R.id.trffromdate);
            holder.trfToDate = (TextView) convertView.findViewById(R.id.trftodate);

            convertView.setTag(holder);
        }
        else
            holder = (DashboardViewHolder) convertView.getTag();

        // The entry carries no values for these columns, so each one is cleared
        holder.trfNo.setText(null);
        holder.trfHeader.setText(null);
        holder.trfDate.setText(null);
        holder.oldTrf.setText(null);
        holder.trfFromDate.setText(null);
        holder.trfToDate.setText(null);

        // Every row returned has all six columns empty, whatever position was asked for, including
        // text the layout itself may supply.
        return convertView;
    }

    /**
     * Caches the six column views of one row.
     */
    public class DashboardViewHolder {
        public TextView trfNo,trfHeader,trfDate,oldTrf,trfFromDate,trfToDate;
    }
}
