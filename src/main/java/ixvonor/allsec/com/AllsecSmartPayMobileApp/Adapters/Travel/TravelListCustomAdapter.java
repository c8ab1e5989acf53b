/*
 * Shows each TravelDetail as a row with its from and to places, inflating the row layout only when
 * no recycled view is supplied and keeping the two text views in a holder on the row's tag. The
 * context given to the constructor must be an Activity, because getView casts it to obtain the
 * layout inflater.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Travel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import mobile.app.core.shared.model.travel.TravelDetail;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class TravelListCustomAdapter extends ArrayAdapter<TravelDetail> {
    /**
     * The list passed to the superclass; getView reads the record for each position from it.
     */
    public final ArrayList<TravelDetail> traveldetails;
    public Context mContext;
    public int selected_position;

    public TravelListCustomAdapter(Context context, ArrayList<TravelDetail> traveldetails, int sel_position)
    {
        super(context, R.layout.travel_list_items, traveldetails);
        this.traveldetails = traveldetails;
        this.mContext = context;
        this.selected_position = sel_position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TravelListViewHolder holder = null;

        View row = convertView;
        if (row == null)
        {
            holder = new TravelListViewHolder();

            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(R.layout.travel_list_items, parent, false);

            holder.fromPlaceView = row.findViewById(R.id.fromplace);
            holder.toPlaceView = row.findViewById(R.id.toplace);

            // The holder saved here is what the else branch reads back when this view is recycled.
            row.setTag(holder);
        }
        else
        {
            holder = (TravelListViewHolder) convertView.getTag();
        }

        // Both places are set on every bind, so a recycled row shows only the current record's
        // values.
        holder.fromPlaceView.setText(traveldetails.get(position).fromPlace);
        holder.toPlaceView.setText(traveldetails.get(position).toPlace);

        return row;
    }

    public static class TravelListViewHolder
    {
        public TextView fromPlaceView;
        public TextView toPlaceView;
    }
}
