/*
 * Supplies rows for a list of DashboardNotification items. Each row is inflated from
 * dashboardlistitem once, and its two text views are cached in a DashboardItemHolder stored as the
 * row's tag. On each bind both views are set to null text, so no field of the notification reaches
 * the screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import core.app.data.model.entity.DashboardNotification;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DashboardLeaveCustomAdapter extends ArrayAdapter<DashboardNotification> {
    public ArrayList<DashboardNotification> dataSet;
    public Context mContext;

    /**
     * The same list is handed to ArrayAdapter and kept in dataSet, so add or clear calls made
     * through the adapter show up in dataSet too.
     */
    public DashboardLeaveCustomAdapter(ArrayList<DashboardNotification> data, Context context) {
        super(context, R.layout.dashboardlistitem, data);
        this.dataSet = data;
        this.mContext = context;

    }

    public static class DashboardItemHolder
    {
        public TextView descriptionView;
        public TextView valueView;


    }

    @Override
    @NotNull
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        // Get the data item for this position
        DashboardNotification dashboardNotification = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        DashboardItemHolder viewHolder; // view lookup cache stored in tag
        final View result;

        if (convertView == null) {

            viewHolder = new DashboardItemHolder();
            // The context must be an Activity, since it is cast to reach its inflater; any other
            // Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.dashboardlistitem, parent, false);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.lv_dashboard_des);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.lv_dashboard_val);

            result=convertView;

            // Recycled rows take the holder from this tag in the else branch, which skips the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DashboardItemHolder) convertView.getTag();
            result=convertView;
        }
         viewHolder.descriptionView.setText(null);
           viewHolder.valueView.setText(null);
        // Return the completed view to render on screen
        return result;
    }
}
