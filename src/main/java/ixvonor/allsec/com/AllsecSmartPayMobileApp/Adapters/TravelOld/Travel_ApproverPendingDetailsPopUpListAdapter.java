/*
 * Shows a claim's detail lines as description and value pairs, one per row, for the popup opened
 * from the approver claim list. A row is inflated only when none is offered for reuse, and its
 * views are cached in a view holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.data.model.travel.approval.ClaimDetail;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class Travel_ApproverPendingDetailsPopUpListAdapter extends ArrayAdapter<ClaimDetail> {


    public Context context;
    public int layoutResourceId;
    public ArrayList<ClaimDetail> al;


    public Travel_ApproverPendingDetailsPopUpListAdapter(Context context, int layoutResourceId, ArrayList<ClaimDetail> items) {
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

            // The context must be an Activity, since its inflater builds new rows.
            LayoutInflater inflater= ((Activity)context).getLayoutInflater();
            viewlv = inflater.inflate(layoutResourceId, parent, false);

            holder=new ViewHolder();


            holder.description = viewlv.findViewById(R.id.descripction);
            holder.value= viewlv.findViewById(R.id.value);



            viewlv.setTag(holder);

        }
        else {
            // A reused row already carries its holder, so only the two texts are bound again
            // below, replacing whatever detail the row showed before.
            holder=(ViewHolder)viewlv.getTag();

        }




        holder.description.setText(al.get(position).description);

        holder.value.setText(al.get(position).value);



        return viewlv;

    }

    public static class ViewHolder{
        public TextView description;
        public TextView value;
    }
}
