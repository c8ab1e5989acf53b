/*
 * Backs a dropdown with its own list of ValueModel entries instead of the ArrayAdapter's storage.
 * Count, item and row view all read items, and filtering is handed to a MultiFilter built on this
 * adapter.
 */
package app.adapters3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.actions.MultiFilter;
import app.employee.ValueModel;
import app.leave.util.LeaveDateResponseHandler;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DropDownAdapter extends ArrayAdapter<Object> implements Filterable {
    public final Context context;
    public final LeaveDateResponseHandler helper;
    public final String label;
    /**
     * Callers fill this list directly. getCount, getItem and getView all index it, so it has to
     * hold every row, including the last row, which shows no text.
     */
    public ArrayList<ValueModel> items = new ArrayList<>();

    public DropDownAdapter(ERSDynamicFormActivity activity, String label) {
        super((Context) activity, R.layout.row_dropdown);
        this.context = activity;
        this.label = label;
        this.helper = new LeaveDateResponseHandler();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        return new MultiFilter(this, 1);
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's value field, not the ValueModel itself. A position outside the list
        // throws from ArrayList.get.
        return this.items.get(position).value;
    }

    @Override
    public View getView(int nPosition, View convertView, ViewGroup parent) {
        Object systemService = this.context.getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        // z is true for every row except the last. With three items, rows 0 and 1 get row_dropdown
        // with their text, and row 2 gets neither.
        boolean z = nPosition != this.items.size() - 1;
        // The last row uses its own layout and gets no text.
        int i = R.layout.row_dropdown_item;
        if (z) {
            i = R.layout.row_dropdown;
        }
        View vInflate = layoutInflater.inflate(i, (ViewGroup) null);
        if (nPosition != this.items.size() - 1) {
            ((TextView) vInflate.findViewById(R.id.dropDownText)).setText(this.items.get(nPosition).value);
        }
        return vInflate;
    }
}
