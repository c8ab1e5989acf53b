/*
 * Lists pending travel claims for an approver, one summary per row with expense type, claim
 * number, date, employee, travel header and amount. getView inflates a row only when none is
 * offered for reuse, caches its text views in a holder tagged on the row, and then binds every
 * text again from the summary at that position. Each row also gets a round badge whose background
 * is picked from ten drawables by row position, so neighbouring rows differ in colour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.data.model.travel.approval.TravelClaimSummary;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class Travel_Approver_Pending_ListAdapter extends ArrayAdapter<TravelClaimSummary> {


    public ArrayList<String> listItem=new ArrayList<>();

    public Context context;
    public int layoutResourceId;
    /**
     * The same list handed to the superclass, read by position in getView.
     */
    public ArrayList<TravelClaimSummary> al;


    public Travel_Approver_Pending_ListAdapter(Context context, int layoutResourceId, ArrayList<TravelClaimSummary> items) {
        super(context, layoutResourceId, items);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = items;


    }


    @Override
    public View getView( int position, View convertView, ViewGroup parent) {


        View viewlv=convertView;

        ViewHolder holder=null;

        if (convertView == null) {

            // The context must be an Activity, since its layout inflater builds new rows.
            LayoutInflater inflater= ((Activity)context).getLayoutInflater();
            viewlv = inflater.inflate(layoutResourceId, parent, false);

            holder=new ViewHolder();


            holder.expenseType = viewlv.findViewById(R.id.expencetype);
            holder.typeBadge = viewlv.findViewById(R.id.texttypes_leaves);

            holder.claimNo = viewlv.findViewById(R.id.claimno);
            holder.date= viewlv.findViewById(R.id.date);
            holder.employeeName= viewlv.findViewById(R.id.employee_name);
            holder.travelHeader= viewlv.findViewById(R.id.trfheader);
            holder.amount= viewlv.findViewById(R.id.amount);


            // Tagging the holder on the row lets a recycled row skip the findViewById lookups.
            viewlv.setTag(holder);

        }
        else {
            holder=(ViewHolder)viewlv.getTag();

        }




        // Every text is set on each call, since a recycled row still shows the claim it was last
        // bound to.
        holder.expenseType.setText(al.get(position).expenseType);

        holder.claimNo.setText(al.get(position).claimNo);
        holder.date.setText(al.get(position).date);
        holder.employeeName.setText(al.get(position).employeeName);
        holder.travelHeader.setText(al.get(position).travelHeader);
        holder.amount.setText(al.get(position).amount);



        // badge colour cycles with the row position
        if (position % 10 == 0) {
            // The remainder is always 0 to 9. For example, position 23 gives 23 % 10 = 3 and takes
            // the fourth drawable, while positions 0, 10 and 20 all take the first.
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_1_color);
        } else if (position % 10 == 1) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_2_color);
        } else if (position % 10 == 2) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_3_color);

        } else if (position % 10 == 3) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_4_color);

        } else if (position % 10 == 4) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_5_color);

        } else if (position % 10 == 5) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_6_color);
        } else if (position % 10 == 6) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_7_color);

        } else if (position % 10 == 7) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_8_color);


        } else if (position % 10 == 8) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_9_color);
        } else if (position % 10 == 9) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_10_color);

        } else if (position % 10 == 10) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_1_color);
        }

        else if (position % 10 == 11) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_2_color);

        }else if (position % 10 == 12) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_3_color);

        }else if (position % 10 == 13) {
            holder.typeBadge.setBackgroundResource(R.drawable.list_circle_solid_4_color);

        }


        return viewlv;

    }


    /**
     * Caches the row's views; typeBadge only has its background set here, never its text.
     */
    public static class ViewHolder{
        public TextView expenseType;
        public TextView typeBadge;

        public TextView claimNo;
        public TextView date;
        public TextView employeeName;
        public TextView travelHeader;
        public TextView amount;
    }
}
