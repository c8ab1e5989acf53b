/*
 * Shows pending claims as rows with expense type, reference number and total, an edit or view icon
 * chosen by the type passed in, and a circle badge whose color cycles through ten backgrounds by
 * row position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.mobile.shared.lib.model.travel.PendingClaimItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class Travel_EmployeePendingForSubmitListAdapter extends
		ArrayAdapter<PendingClaimItem> {

	public int layoutResourceId;

	public Context context;
	/**
	 * Expected to be "edit" or "view"; equals is called on it, so it must be non-null, and other
	 * values keep the layout's icon.
	 */
	public String type;
	public ArrayList<PendingClaimItem> al;
	public ArrayList<String> listItem = new ArrayList<String>();

	public Travel_EmployeePendingForSubmitListAdapter(Context context,
			int layoutResourceId, ArrayList<PendingClaimItem> al, String type) {
		super(context, layoutResourceId, al);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.al = al;
		this.type = type;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		SubmitViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new SubmitViewHolder();

			holder.expanceType = (TextView) row.findViewById(R.id.expancetype);
			holder.trfno = (TextView) row.findViewById(R.id.trfno);
			holder.total = (TextView) row.findViewById(R.id.total);
			holder.texttypes = (TextView) row.findViewById(R.id.texttypes_leaves);
			holder.imageView = (ImageView) row.findViewById(R.id.imageView);

			// The icon is chosen only when a row is inflated; because type never changes, recycled
			// rows keep the right icon.
			if (type.equals("edit")) {
				holder.imageView.setImageResource(R.drawable.icon_grey_edit);

			} else if (type.equals("view")) {
				holder.imageView.setImageResource(R.drawable.icon_view);
			}

			row.setTag(holder);
		} else {
			holder = (SubmitViewHolder) row.getTag();
		}

		// Text is set on every bind, so a recycled row always shows its current item's values.
		holder.expanceType.setText(al.get(position).expenseType);
		holder.trfno.setText(al.get(position).trfNo);
		holder.total.setText(al.get(position).total);

		// position % 10 is always 0 to 9, so the colors repeat every ten rows; position 23 gives 3
		// and uses the fourth color.
		switch (position % 10) {

		case 0:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_1_color);
			break;
		case 1:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_2_color);
			break;
		case 2:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_3_color);
			break;
		case 3:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_4_color);
			break;
		case 4:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_5_color);
			break;
		case 5:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_6_color);
			break;
		case 6:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_7_color);
			break;
		case 7:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_8_color);
			break;
		case 8:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_9_color);
			break;
		case 9:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_10_color);
			break;

		case 10:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_1_color);
			break;

		case 11:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_2_color);
			break;

		case 12:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_3_color);
			break;

		case 13:
			holder.texttypes.setBackgroundResource(R.drawable.list_circle_solid_4_color);
			break;

		}

		return row;

	}

	/**
	 * Caches the row's views and is stored as the row's tag, so recycled rows are rebound without
	 * looking the views up again.
	 */
	public class SubmitViewHolder {

		public TextView expanceType, trfno, total, texttypes;

		public ImageView imageView;

	}

}
