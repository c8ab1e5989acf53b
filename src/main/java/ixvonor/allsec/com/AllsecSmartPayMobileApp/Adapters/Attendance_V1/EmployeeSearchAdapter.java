/*
 * Backs a searchable, checkable employee list whose rows show code, name, designation and
 * department with a checkbox. Check state lives in checked_status, indexed by position in
 * original_al, an unfiltered copy made once in the constructor, so ticks survive filtering. The
 * filter narrows al from original_al and pushes the result into the adapter's own list. getView
 * maps each visible row back to its original index by employee code. Callers read the flags with
 * getAllData and can set one with updatePosition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import core.shared.data.common.model.attendance.Employee;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class EmployeeSearchAdapter extends ArrayAdapter<Employee> {
    // Declare Variables
    public ArrayList<String> listItem = new ArrayList<>();
    public int layoutResourceId;
    public Context context;
    public ArrayList<Employee> al;
    /**
     * Copy of the starting list that filtering always searches; every checked_status index refers
     * to its order, so it must keep that order after construction.
     */
    public ArrayList<Employee> original_al;
    public String selected_codes;
    /**
     * One flag per entry of original_al, in the same order, all false until the constructor
     * applies selected_codes.
     */
    public ArrayList<Boolean> checked_status = new ArrayList<>();
    public EmployeeSearchFilter filter;

    public EmployeeSearchAdapter(Context context, int layoutResourceId, ArrayList<Employee> al, String selected_codes) {
        super(context, layoutResourceId, al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = al;
        this.original_al = new ArrayList<>();
        this.original_al.addAll(al);
        this.selected_codes=selected_codes;

        for (int i=0; i<original_al.size();i++){
            checked_status.add(i,false);
        }

        // selected_codes is comma-separated and matched exactly with no trimming, so "E1,E3"
        // checks the employees coded E1 and E3, while " E3" with a leading space matches nothing.
        String[] arrr = selected_codes.split(",");

        for (int i=0; i<original_al.size();i++){
            String temp = original_al.get(i).employeeCode;
            for (int j=0; j<arrr.length;j++){
                if (temp.equals(arrr[j])){
                    checked_status.set(i,true);
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EmployeeViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);

            holder = new EmployeeViewHolder();
            holder.employeeCode = (TextView) convertView.findViewById(R.id.employee_code_tv);
            holder.employeeName = (TextView) convertView.findViewById(R.id.employee_name_tv);
            holder.designation = (TextView) convertView.findViewById(R.id.employee_designation_tv);
            holder.department = (TextView) convertView.findViewById(R.id.employee_department_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

            convertView.setTag(holder);
        }
        else
            holder = (EmployeeViewHolder) convertView.getTag();

        holder.employeeCode.setText(al.get(position).employeeCode);
        holder.employeeName.setText(al.get(position).employeeName);
        holder.designation.setText(al.get(position).designation);
        holder.department.setText(al.get(position).department);

        // The listener is replaced on every bind and before setChecked below, so a recycled
        // checkbox reports to the employee now shown; if setChecked ran first, the old listener
        // would write the new state into the previous employee's flag.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    // Visible positions differ from original indices once filtered, so the code is
                    // looked up in original_al; pos2 stays 0 when no code matches.
                    String empCode = al.get(position).employeeCode;
                    int pos2 = 0;
                    for (int i=0;i<original_al.size();i++){
                        String temp = original_al.get(i).employeeCode;

                        if (temp.equals(empCode)){
                            pos2=i;
                            break;
                        }
                    }
                    checked_status.set(pos2,true);
                }
                else
                    {
                        String empCode = al.get(position).employeeCode;
                        int pos2 = 0;
                        for (int i=0;i<original_al.size();i++){
                            String temp = original_al.get(i).employeeCode;

                            if (temp.equals(empCode)){
                                pos2=i;
                                break;
                            }
                        }
                    checked_status.set(pos2,false);
                }
            }
        });

        // Same lookup, this time to restore the saved state; setChecked fires the listener above
        // only when the state changes, and that listener writes back the same value.
        String empCode = al.get(position).employeeCode;
        int pos2 = 0;
        for (int i=0;i<original_al.size();i++){
            String temp = original_al.get(i).employeeCode;

            if (temp.equals(empCode)){
                pos2=i;
                break;
            }
        }
        holder.checkBox.setChecked(checked_status.get(pos2));

        return convertView;
    }

    public class EmployeeViewHolder {
        public TextView employeeCode,employeeName,designation,department;
        public CheckBox checkBox;
    }

    /**
     * Returns the live list rather than a copy, in original_al order.
     */
    public ArrayList<Boolean> getAllData(){
        return checked_status;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for the adapter's lifetime.
        if (filter == null) {
            filter = new EmployeeSearchFilter();
        }
        return filter;
    }

	// Filter Class
    public class EmployeeSearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case, because both the query and the employee's toString text are
            // lowercased, and any substring match counts.
            constraint = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<Employee> filteredEmployee = new ArrayList<>();
                int countries = original_al.size();
                for (int i = 0; i < countries; i++) {
                    Employee employee = original_al.get(i);
                    if (employee.toString().toLowerCase().contains(constraint))
                        filteredEmployee.add(employee);
                }
                results.count = filteredEmployee.size();
                results.values = filteredEmployee;
            } else {
                // A query of length zero restores the full list.
                synchronized (this) {
                    results.values = original_al;
                    results.count = original_al.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // al is reassigned before clear() so the loop below reads the results and not the
            // backing list being emptied; at first that backing list is the very object al held.
            al = (ArrayList<Employee>) results.values;

            notifyDataSetChanged();
            clear();
            for (int i = 0, l = al.size(); i < l; i++)
                add(al.get(i));
            notifyDataSetInvalidated();
        }
    }

    /**
     * position is an index into original_al, not a visible row.
     */
    public void updatePosition(int position,boolean value) {
        checked_status.set(position,value);
    }
}
