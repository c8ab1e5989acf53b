/*
 * Shows pending ERS claims as list rows with no selection state. getView inflates or recycles a
 * row and caches its child views in a PendingViewHolder. It then copies the claim's text fields
 * from al at that position and applies one of ten colour styles based on the position. al holds
 * the same list given to the ArrayAdapter superclass, so the two stay in step.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.app.core.base.ers.list.model.ErsClaimItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ERS_EmployeePendingListAdapter extends ArrayAdapter<ErsClaimItem> {

	public Context context;

	public int layoutResourceId;
	
	public ArrayList<String> listItem = new ArrayList<String>();
	/**
	 * Indexed directly by position in getView, so it must hold exactly the items the adapter
	 * reports as its count.
	 */
	public ArrayList<ErsClaimItem> al;

	public ERS_EmployeePendingListAdapter(Context context, int layoutResourceId, ArrayList<ErsClaimItem> items) {
		super(context, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.al = items;

	}
	
	@Override
	public View getView(int position, final View convertView, ViewGroup parent) {
		View row1 = convertView;
		final PendingViewHolder holder;
		
		if (row1 == null) {
			// The cast requires the constructor's context to be an Activity; any other Context
			// throws ClassCastException here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row1 = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new PendingViewHolder();
			holder.expenseHeader = (TextView) row1.findViewById(R.id.expenceheader);
			holder.typeLeaves = (TextView) row1.findViewById(R.id.texttypes_leaves);
			holder.claimNo = (TextView) row1.findViewById(R.id.claimno);
			holder.date = (TextView) row1.findViewById(R.id.date);
			holder.listIndicator = (View) row1.findViewById(R.id.list_indicator);
			holder.trfNo = (TextView) row1.findViewById(R.id.trf_no);
			holder.trfNoLayout = (LinearLayout) row1.findViewById(R.id.trfno_ll);

			row1.setTag(holder);
		}
		else
		{
			holder = (PendingViewHolder) row1.getTag();
		}
		
		holder.expenseHeader.setText(al.get(position).expenseHeader);
		holder.claimNo.setText(al.get(position).claimNo);
		// An empty date is still shown as blank text; only trfNo decides whether a layout is
		// hidden.
		holder.date.setText(al.get(position).date);

		// trfNo must be non-null. An empty value hides trfNoLayout, and the other branch sets it
		// VISIBLE again so a recycled row that was hidden shows its number.
		if(al.get(position).trfNo.equals(""))
		{
			holder.trfNoLayout.setVisibility(View.GONE);
		}
		else
		{
			holder.trfNoLayout.setVisibility(View.VISIBLE);
			holder.trfNo.setText(al.get(position).trfNo);
		}

		holder.typeLeaves.setText(al.get(position).typeShort);
		
		// rows cycle through ten colour styles
		switch (position%10) {
		// Example: position 27 gives 27 % 10 = 7, so that row takes the list_8 circle, text colour
		// and indicator. Positions are never negative, so each row falls into exactly one of the
		// ten cases.
		case 0:
		    holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_1_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_1_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_1_border);
			break;

		case 1:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_2_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_2_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_2_border);
			break;

		case 2:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_3_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_3_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_3_border);
			break;

		case 3:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_4_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_4_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_4_border);
			break;

		case 4:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_5_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_5_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_5_border);
			break;

		case 5:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_6_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_6_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_6_border);
			break;

		case 6:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_7_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_7_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_7_border);
			break;

		case 7:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_8_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_8_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_8_border);
			break;

		case 8:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_9_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_9_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_9_border);
			break;

		case 9:
			holder.typeLeaves.setBackgroundResource(R.drawable.list_circle_strike_10_color);
            holder.typeLeaves.setTextColor(context.getResources().getColor(R.color.list_10_color));
			holder.listIndicator.setBackgroundResource(R.drawable.list_indicator_10_border);
			break;
		}
		return row1;
	}
	
	
	/**
	 * Caches one inflated row's child views, stored as the row's tag, so getView skips repeated
	 * findViewById lookups.
	 */
	static class PendingViewHolder {
		TextView expenseHeader;
		TextView typeLeaves;
		TextView claimNo;
		TextView date;
		View listIndicator;
		LinearLayout trfNoLayout;
		TextView trfNo;
	}

}
