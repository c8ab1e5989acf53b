/*
 * Shows travel approval summaries from the hotel desk in a list, with one row per
 * TravelApprovalSummary. getView reuses recycled rows through a ViewHolder stored in the row's tag
 * and fills each row from the item at that position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.HotelDesk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hr.mobile.client.core.travel.approval.desk.TravelApprovalSummary;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class HotelDesk_Approver_Pending_ListAdapter extends ArrayAdapter<TravelApprovalSummary> {

    public ArrayList<TravelApprovalSummary> al;
    public ArrayList<String> listItem = new ArrayList<String>();


    public Context context;
    public int layoutResourceId;

    /**
     * The superclass keeps a reference to this same list, so al and the adapter's own data are
     * always the same list and any change shows in both.
     */
    public HotelDesk_Approver_Pending_ListAdapter(Context context, int resource, ArrayList<TravelApprovalSummary> objects) {
        super(context, resource, objects);
        this.layoutResourceId = resource;
        this.context = context;
        al = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The context must be an Activity, or this cast throws ClassCastException; the view
            // lookups below run only once for each newly inflated row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.employeeName = (TextView) convertView.findViewById(R.id.employee_name);
            holder.trfNo = (TextView) convertView.findViewById(R.id.trfno);
            holder.fromToPlace = (TextView) convertView.findViewById(R.id.from_to_place);
            holder.fromToDate = (TextView) convertView.findViewById(R.id.from_to_date);
            holder.approverName = (TextView) convertView.findViewById(R.id.approveer_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.trfNo.setText(al.get(position).trfNo);
        // Joins name and code, e.g. name "Name" with code "E12" shows "Name (E12)"; a null code
        // shows as "null" inside the parentheses.
        holder.employeeName.setText(al.get(position).employeeName + " (" + al.get(position).employeeCode + ")");
        holder.fromToPlace.setText(al.get(position).fromToPlace);
        holder.fromToDate.setText(al.get(position).fromToDate);
        holder.approverName.setText(al.get(position).approverName);

        return convertView;
    }

    public class ViewHolder {
        public TextView trfNo;
        public TextView employeeName;
        public TextView fromToPlace;
        public TextView fromToDate;
        public TextView approverName;
    }


}
