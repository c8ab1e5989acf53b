package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Approver;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.reimbursement.model.KeyValueItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

/**
 * Fills the label/value rows of the claim details dialog.
 */
public class ERS_ApproverPendingDetailsPopUpListAdapter extends ArrayAdapter<KeyValueItem> {


    public Context context;
    public int layoutResourceId;
    public ArrayList<KeyValueItem> al;

    public ERS_ApproverPendingDetailsPopUpListAdapter(Context context, int layoutResourceId,
                                                      ArrayList<KeyValueItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PopUpItemHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new PopUpItemHolder();
            holder.desc = (TextView) row.findViewById(R.id.descripction);

            holder.value = (TextView) row.findViewById(R.id.value);
            row.setTag(holder);
        } else {
            holder = (PopUpItemHolder) row.getTag();
        }
        // The key is pipe-separated. The pipe is escaped because split takes a regex, where a bare
        // | would split between every character. The label is the 12th field. split drops trailing
        // empty fields, so a key with fewer than 12 remaining fields throws. The row then shows
        // an empty label with the item's value.
        String customcode[] = al.get(position).key.split("\\|");
        try {
            String name = customcode[11];
            holder.desc.setText(name);
            holder.value.setText(al.get(position).value);
        } catch (Exception e) {
   e.printStackTrace();
            holder.desc.setText("");
            holder.value.setText(al.get(position).value);


        }
        return row;
    }


    public class PopUpItemHolder {
        public TextView desc, value;


    }
}
