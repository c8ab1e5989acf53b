/*
 * Shows employees in a filterable checklist whose check state survives filtering. original_al is a
 * fixed copy of the starting list and checked_status runs parallel to it by index, while al holds
 * what the last filter produced. getView and the checkbox listener turn a visible position into an
 * original index by matching the employee code, so state is always read and written against
 * original_al. The Filter searches original_al, and publishResults swaps in al and rebuilds the
 * adapter's own list to match.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import core.app.data.model.entity.employee.Employee;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class EmployeeSearchAdapter extends ArrayAdapter<Employee> {
    public ArrayList<Employee> al;
    public ArrayList<Employee> original_al;
    public int layoutResourceId;
    public Context context;
    public ArrayList<String> listItem = new ArrayList<>();
    public EmployeeFilter filter;
    public String selected_codes;
    /**
     * There is one entry per employee in original_al, at the same index. getAllData and
     * updatePosition use that indexing, not the filtered position.
     */
    public ArrayList<Boolean> checked_status = new ArrayList<>();

    public EmployeeSearchAdapter(Context context, int layoutResourceId, ArrayList<Employee> data, String selected_codes) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = data;
        original_al = new ArrayList<>();
        original_al.addAll(data);
        this.selected_codes = selected_codes;
        for (int i = 0; i < original_al.size(); i++) {
            checked_status.add(i, false);
        }

        // selected_codes is a comma-separated list of codes and must be non-null. For E1,E3 over
        // employees E1, E2, E3 the flags become true, false, true. Tokens are compared exactly, so
        // a space after a comma prevents a match.
        String[] selected_array = selected_codes.split(",");
        for (int i = 0; i < original_al.size(); i++) {
            String code = original_al.get(i).code;
            for (int j = 0; j < selected_array.length; j++) {
                if (code.equals(selected_array[j])) {
                    checked_status.set(i, true);
                }
            }
        }
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        EmployeeViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new EmployeeViewHolder();
            holder.codeView = (TextView) row.findViewById(R.id.employee_code_tv);
            holder.nameView = (TextView) row.findViewById(R.id.employee_name_tv);
            holder.designationView = (TextView) row.findViewById(R.id.employee_designation_tv);
            holder.departmentView = (TextView) row.findViewById(R.id.employee_department_tv);

            holder.checkBox = (CheckBox) row.findViewById(R.id.check_box);


            row.setTag(holder);
        } else {
            holder = (EmployeeViewHolder) row.getTag();
        }

        holder.codeView.setText(al.get(position).code);
        holder.nameView.setText(al.get(position).name);
        holder.designationView.setText(al.get(position).designation);
        holder.departmentView.setText(al.get(position).department);

        // The listener is replaced before setChecked below, so the programmatic change fires this
        // row's listener. Otherwise it would fire the one left from the employee the recycled row
        // showed before, writing this row's state into that employee's slot.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String code = al.get(position).code;
                // This finds the first original index with the same code; if no code matches,
                // index 0 is updated.
                int position = 0;
                for (int i = 0; i < original_al.size(); i++) {
                    String c = original_al.get(i).code;
                    if (c.equals(code)) {
                        position = i;
                        break;
                    }
                }
                checked_status.set(position, isChecked);
            }
        });

        String code = al.get(position).code;
        int index = 0;
        for (int i = 0; i < original_al.size(); i++) {
            String c = original_al.get(i).code;
            if (c.equals(code)) {
                index = i;
                break;
            }
        }

        // State is read by original index, so an employee keeps its tick when filtering moves it
        // to another visible position.
        holder.checkBox.setChecked(checked_status.get(index));


        return row;
    }


    public class EmployeeViewHolder {
        public TextView codeView;
        public TextView nameView;
        public TextView designationView;
        public TextView departmentView;
        public CheckBox checkBox;
    }

    public ArrayList<Boolean> getAllData() {
        return checked_status;
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new EmployeeFilter();

        return filter;
    }

    public void updatePosition(int position, boolean checked) {
        checked_status.set(position, checked);
    }


    public class EmployeeFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test against each Employee.toString(),
            // which is lowercased below too; a query of ra keeps every employee whose text
            // contains ra in any case.
            constraint = constraint.toString().toLowerCase();


            FilterResults results = new FilterResults();
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<Employee> filter_list = new ArrayList<>();
                for (int i = 0, l = original_al.size(); i < l; i++) {
                    Employee employee = original_al.get(i);
                    String toCheck = employee.toString();
                    if (toCheck.toLowerCase().contains(constraint)) {
                        filter_list.add(employee);
                    }
                }
                results.count = filter_list.size();
                results.values = filter_list;
            } else {
                // An empty query returns original_al itself, restoring the full list.
                synchronized (this) {
                    results.values = original_al;
                    results.count = original_al.size();
                }
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // al becomes the result list, then the adapter's own list is cleared and refilled from
            // it. This keeps getCount in agreement with al, which getView indexes.
            al = (ArrayList<Employee>) results.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = al.size(); i < l; i++)
                add(al.get(i));
            notifyDataSetInvalidated();

        }
    }
}
