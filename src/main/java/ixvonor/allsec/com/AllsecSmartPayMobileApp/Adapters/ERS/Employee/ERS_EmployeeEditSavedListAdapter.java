/*
 * Binds a list of untyped objects into rows inflated from the given layout, reusing recycled rows
 * through a holder kept on the view tag. The only per-row work done here is choosing the
 * background of the leaves-type TextView. That background cycles through ten circle drawables
 * according to the row's position, so the colours repeat every ten rows. No row text is set in
 * getView.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_EmployeeEditSavedListAdapter extends ArrayAdapter<Object> {
    public Context context;
    public ArrayList<Object> al;
    public int layoutResourceId;
    public ArrayList<String> listItem=new ArrayList<String>();


    public ERS_EmployeeEditSavedListAdapter(Context context, int layoutResourceId,ArrayList<Object> al) {

        super(context, layoutResourceId, al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al=al;



    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EditSavedViewHolder holder ;

        // Only the leaves-type TextView is kept in the holder, so it is the only view that getView
        // changes for recycled rows.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new EditSavedViewHolder();
            TextView expenceheader= (TextView) convertView.findViewById(R.id.expenceheader);
            holder.leavesTypeText= (TextView) convertView.findViewById(R.id.texttypes_leaves);
            TextView claimno= (TextView) convertView.findViewById(R.id.claimno);
            TextView date= (TextView) convertView.findViewById(R.id.date);
            convertView.setTag( holder);

        }
        else {
            holder = ( EditSavedViewHolder) convertView.getTag();
        }


        // position % 10 is always between 0 and 9 for list positions, so only the first ten
        // branches are ever chosen. For example, position 23 gives 3 and uses
        // list_circle_solid_4_color, the same drawable as position 3.
        int i= position%10;
        if(i==0) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_1_color);
        }
        else if(i==1 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_2_color);
        }
        else if(i==2 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_3_color);
        }
        else if(i==3 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_4_color);
        }
        else if(i==4 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_5_color);
        }

        else if(i==5 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_6_color);
        }
        else if(i==6 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_7_color);
        }
        else if(i==7 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_8_color);
        }
        else if(i==8 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_9_color);
        }
        else if(i==9 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_10_color);
        }
        else if(i==10 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_1_color);
        }

        else if(i==11 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_2_color);
        }
        else if(i==12 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_3_color);
        }
        else if(i==13 ) {
            holder.leavesTypeText.setBackgroundResource(R.drawable.list_circle_solid_4_color);
        }

        return convertView;
    }
    /**
     * Stored in the row's tag so that recycled rows skip the findViewById lookup.
     */
    public class EditSavedViewHolder {
        public TextView leavesTypeText;
    }


}
