/*
 * Fills each row from one CodeNameModel, reusing the recycled row when given and inflating the row
 * layout otherwise.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.payslip.model.CodeNameModel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Shows the employee details of the payslip screen, one row per entry with its description and
 * its value.
 */
public class EmployeeListAdapter extends ArrayAdapter<CodeNameModel> {

    public EmployeeListAdapter(Context context, CodeNameModel[] items) {
        super(context, R.layout.employee_details_field_layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false, so the parent's layout params apply but the list itself adds
            // the row.
            row = LayoutInflater.from(getContext()).inflate(R.layout.employee_details_field_layout, parent, false);
        }
        CodeNameModel item = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(item.code);
        ((TextView) row.findViewById(R.id.papervalue)).setText(item.name);
        return row;
    }
}
