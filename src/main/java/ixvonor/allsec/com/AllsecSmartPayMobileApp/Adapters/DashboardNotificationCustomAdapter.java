/*
 * Binds a list of dashboard notifications into rows of two text views, keeping the views in a
 * holder stored as the row's tag so recycled rows skip the lookups. The list given to the
 * constructor is also handed to the superclass, so the row count and the positions read in getView
 * refer to the same list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.hr.mobile.shared.model.DashboardNotification;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class DashboardNotificationCustomAdapter extends ArrayAdapter<DashboardNotification> {

    public ArrayList<DashboardNotification> dataSet;
    public Context mContext;

    public static class DashboardViewHolder {
        public TextView descriptionText;
        public TextView valueText;
    }

    public DashboardNotificationCustomAdapter(ArrayList<DashboardNotification> data, Context context) {
        super(context, R.layout.dashboardnotificationlistitem, data);
        this.dataSet = data;
        this.mContext=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        DashboardNotification dataModel = dataSet.get(position);
        DashboardViewHolder viewHolder; // view lookup cache stored in tag


        if (convertView == null) {
            viewHolder = new DashboardViewHolder();
            // The context must be an Activity, or this cast throws when the first row is inflated.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.dashboardnotificationlistitem, parent,false);

            viewHolder.descriptionText = (TextView) convertView.findViewById(R.id.lv_dashboard_des);
            viewHolder.valueText = (TextView) convertView.findViewById(R.id.lv_dashboard_val);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DashboardViewHolder) convertView.getTag();

        }

        // a missing entry fails fast; the rows themselves show no text
        if (dataModel == null) {
            throw new NullPointerException();
        }
        // Passing null shows empty text, and clearing both views on every bind stops a recycled
        // row from keeping text from an earlier position.
        viewHolder.descriptionText.setText(null);
        viewHolder.valueText.setText(null);

        return convertView;
    }
}
