/*
 * Shows a label and a value for each PayslipDetail in the array given at construction. A new row
 * is inflated only when no recycled view arrives, and its two TextViews are cached in a holder
 * kept in the row tag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.PaySlip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import mobile.app.core.shared.model.payroll.PayslipDetail;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

	public class PayslipEmplyeeDetails_LeaveRequestAdapter extends ArrayAdapter<PayslipDetail> {

		public Context context;
		public int layoutResourceId;
		public PayslipDetail data[] = null;
		public ArrayList<String> listItem = new ArrayList<>();

		public PayslipEmplyeeDetails_LeaveRequestAdapter(Context context, int layoutResourceId, PayslipDetail[] data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			PayslipViewHolder holder = null;
			
			if(row == null)
			{
				// The context must be an Activity, because the inflater is taken from it.
				LayoutInflater inflater = ((Activity)context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
				
				holder = new PayslipViewHolder();
				holder.label = (TextView)row.findViewById(R.id.label_payslip);
				holder.value = (TextView)row.findViewById(R.id.values_payslip);

				
				row.setTag(holder);
			}
			else
			{
				holder = (PayslipViewHolder)row.getTag();
			}
			
				// Reads from the array kept by this adapter rather than from getItem; both come
				// from the same constructor argument.
				PayslipDetail item = data[position];
				String label = item.label;
				String value = item.value;
				
				holder.label.setText(label);
				holder.value.setText(value);

			return row;
		}
		
		/**
		 * Holds the two TextViews found once per inflated row.
		 */
		public class PayslipViewHolder
		{
			public TextView label;
			public TextView value;
			

		}
	}
