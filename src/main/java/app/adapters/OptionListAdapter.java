/*
 * Keeps its own list of OptionItem entries alongside the ArrayAdapter's storage. addItem appends
 * to both, and add is overridden to route through addItem; because addItem calls super.add, that
 * call reaches ArrayAdapter directly and does not recurse. Count and items come from the own list.
 * Each row is inflated fresh, ignoring convertView, from one of two layouts chosen by highlighted,
 * so both layouts must contain a TextView with id title.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import savedAttachmentList.OptionItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class OptionListAdapter extends ArrayAdapter {
    public final ArrayList items = new ArrayList();

    public OptionListAdapter(Context context) {
        super(context, R.layout.row_item_simple_2);
    }

    public void addItem(OptionItem item) {
        this.items.add(item);
        super.add(item);
    }

    @Override
    public void add(Object object) {
        this.addItem((OptionItem) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionItem item = (OptionItem) this.items.get(position);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
        View view = inflater.inflate(item.highlighted ? R.layout.row_item_simple_2 : R.layout.activity_reimbursement_controller_menu, parent, false);
        TextView label = view.findViewById(R.id.title);
        label.setText(item.label);
        return view;
    }

}
