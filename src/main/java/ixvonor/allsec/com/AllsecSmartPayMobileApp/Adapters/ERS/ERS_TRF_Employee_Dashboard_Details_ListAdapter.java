/*
 * Shows the travel entries of one expense claim as rows with route, start and end times, purpose
 * and total, each with an edit icon. Tapping the icon opens the employee dynamic form activity in
 * edit mode for that row. It passes the row's ids together with the expense master id and header
 * given to the constructor. The context must be an Activity, since it is cast to one both for
 * inflating and for the slide transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Dynamic_Form_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import expense.ExpenseItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_TRF_Employee_Dashboard_Details_ListAdapter extends ArrayAdapter<ExpenseItem> {
    // Declare Variables
    public ArrayList<String> listItem = new ArrayList<>();
    public int layoutResourceId;
    public Context context;
    public ArrayList<ExpenseItem> al;
    /**
     * Sent unchanged into every edit screen this adapter opens, under expenseMasterId and, for the
     * header, s_EXPENSE_HEAD.
     */
    public String n_EXPENSE_MASTER_ID;
    public String s_EXPENSE_HEADER;

    public ERS_TRF_Employee_Dashboard_Details_ListAdapter(Context context, int layoutResourceId, ArrayList<ExpenseItem> al,String n_EXPENSE_MASTER_ID,String s_EXPENSE_HEADER) {
        super(context, layoutResourceId, al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = al;
        this.n_EXPENSE_MASTER_ID = n_EXPENSE_MASTER_ID;
        this.s_EXPENSE_HEADER = s_EXPENSE_HEADER;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DetailsViewHolder holder;

        if (convertView == null) {
            // A ClassCastException is thrown here if the adapter was built with a context that is
            // not an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new DetailsViewHolder();
            holder.fromPlace = (TextView) convertView.findViewById(R.id.fromplace);
            holder.toPlace = (TextView) convertView.findViewById(R.id.toplace);
            holder.fromTime = (TextView) convertView.findViewById(R.id.fromtime);
            holder.toTime = (TextView) convertView.findViewById(R.id.totime);
            holder.purpose = (TextView) convertView.findViewById(R.id.purpose);
            holder.total = (TextView) convertView.findViewById(R.id.total);
            holder.sectorId = (TextView) convertView.findViewById(R.id.sectorid);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.edit);

            convertView.setTag(holder);
        }
        else
            holder = (DetailsViewHolder) convertView.getTag();

        // The sector column shows the entry's trfEntryId.
        holder.sectorId.setText(al.get(position).trfEntryId);
        holder.fromPlace.setText(al.get(position).fromPlace);
        holder.toPlace.setText(al.get(position).toPlace);
        // Date and time are joined with one space, so a date D and time T display as "D T"; a null
        // part appears as the text null.
        holder.fromTime.setText(al.get(position).fromDate + " " + al.get(position).fromTime);
        holder.toTime.setText(al.get(position).toDate + " " + al.get(position).toTime);
        holder.purpose.setText(al.get(position).purpose);
        holder.total.setText(al.get(position).total);

        // A new listener is attached on every bind so a recycled row's icon opens the entry now at
        // this position.
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ERS_TRF_Employee_Dynamic_Form_Activity.class);
                Bundle b = new Bundle();
                b.putString("expenseId",al.get(position).expenseId);
                b.putString("trfEntryId", al.get(position).trfEntryId);
                b.putString("trfClaimId", al.get(position).claimId);
                b.putString("expenseMasterId", n_EXPENSE_MASTER_ID);
                b.putString("s_EXPENSE_HEAD", s_EXPENSE_HEADER);
                // The entry id goes under two keys, trfEntryId and n_TRFENTRY_ID, alongside
                // edittype carrying the value edit.
                b.putString("n_TRFENTRY_ID", al.get(position).trfEntryId);
                b.putString("edittype","edit");
                i.putExtras(b);
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return convertView;
    }

    public class DetailsViewHolder {
        public TextView fromPlace,toPlace,fromTime,toTime,purpose,total,sectorId;
        public ImageView editIcon;
    }
}
