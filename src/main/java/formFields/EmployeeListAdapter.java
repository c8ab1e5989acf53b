package formFields;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import form.EmployeeRowClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import model.EmployeeItem;

/**
 * The employees of the travel group form: name and code, with an icon that adds the employee to
 * the group ("edit", the search list) or removes them (the chosen group). A tap asks first.
 */
public class EmployeeListAdapter extends ArrayAdapter {
    public final Activity context;
    public final ArrayList items;
    public final String mode;

    public EmployeeListAdapter(Activity context, ArrayList items, String mode) {
        super(context, R.layout.employee_group_row, items);
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : context.getLayoutInflater().inflate(R.layout.employee_group_row, parent, false);
        EmployeeItem item = (EmployeeItem) items.get(position);
        ((TextView) row.findViewById(R.id.employee_name)).setText(item.employeeName + " (" + item.employeeCode + ")");
        boolean adding = mode.equals("edit");
        ImageView action = row.findViewById(R.id.employee_action);
        action.setImageResource(adding ? android.R.drawable.ic_input_add : android.R.drawable.ic_delete);
        action.setOnClickListener(new EmployeeRowClickListener(this, position, adding ? 0 : 1));
        return row;
    }
}
