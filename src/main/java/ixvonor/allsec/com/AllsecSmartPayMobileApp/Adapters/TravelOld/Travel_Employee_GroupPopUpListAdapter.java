/*
 * Lists employees in a group popup, and each row shows either an add icon or a remove icon
 * depending on the edit string. Adding goes through AddClickListener and AddConfirmListener, which
 * call checkForaDuplocate and ErrorInAdding here. Removing is confirmed inline, and it ends by
 * rewriting EmployeeFormActivity.titleView from the codes in EmployeeFormActivity.selectedGroups.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import model.EmployeeItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.List;

public class Travel_Employee_GroupPopUpListAdapter extends ArrayAdapter<EmployeeItem> {

    public int layoutResourceId;
    public Context context;
    /**
     * ArrayAdapter keeps this same list, so removing from al changes the rows shown once
     * notifyDataSetChanged runs.
     */
    public List<EmployeeItem> al;
    /**
     * Only the exact value "edit" shows the add icon; any other value shows the remove icon.
     */
    public String edit;

    public class EmployeeViewHolder {
        public TextView employeeCode;
        public TextView employeeName;
        public ImageView addIcon;
        public ImageView removeIcon;
    }


    public Travel_Employee_GroupPopUpListAdapter(Context context, int layoutResourceId, List<EmployeeItem> employees, String edit) {
        super(context, layoutResourceId, employees);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = employees;
        this.edit = edit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EmployeeViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new EmployeeViewHolder();

            holder.employeeCode = (TextView) convertView.findViewById(R.id.employee_code);
            holder.employeeName = (TextView) convertView.findViewById(R.id.employee_name);
            holder.addIcon = (ImageView) convertView.findViewById(R.id.icon_add);
            holder.removeIcon = (ImageView) convertView.findViewById(R.id.icon_remove);

            // Visibility is set only when a row view is inflated. It stays correct on recycled
            // views because edit never changes for one adapter.
            if (edit.equals("edit")) {
                holder.addIcon.setVisibility(View.VISIBLE);
                holder.removeIcon.setVisibility(View.GONE);
            } else {
                holder.addIcon.setVisibility(View.GONE);
                holder.removeIcon.setVisibility(View.VISIBLE);
            }

            convertView.setTag(holder);
        } else {
            holder = (EmployeeViewHolder) convertView.getTag();
        }

        holder.employeeCode.setText(al.get(position).employeeCode);
        holder.employeeName.setText(al.get(position).employeeName);

        // Both click listeners are replaced on every bind, so a recycled view acts on its current
        // position rather than the one it was inflated for.
        holder.addIcon.setOnClickListener(new AddClickListener(this, position));

        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setCancelable(true);
                dialog.setTitle("Confirm");
                // The prompt names the employee at the bound position, read when the icon is
                // tapped.
                dialog.setMessage("Are you sure want to Remove \n" + al.get(position).employeeName + "(" + al.get(position).employeeCode + ")");
                dialog.setInverseBackgroundForced(true);
                dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // This removes the row from this adapter's list only. The summary text
                        // below is rebuilt from EmployeeFormActivity.selectedGroups, not from
                        // al.
                        al.remove(position);
                        notifyDataSetChanged();

                        List<String> array = new ArrayList<String>();
                        for (int j = 0; j < EmployeeFormActivity.selectedGroups.size(); j++) {
                            array.add(((EmployeeItem) EmployeeFormActivity.selectedGroups.get(j)).employeeCode);

                        }

                        EmployeeFormActivity.titleView.setText(array.toString());
                    }
                });

                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                dialog.create().show();

            }
        });

        return convertView;
    }

    /**
     * Shows a cancelable notice with a Close button naming the employee at position.
     * AddConfirmListener calls it when that employee is already selected.
     */
    final void ErrorInAdding(int position){


        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(true);
        dialog.setMessage("Employee \n" + al.get(position).employeeName + "(" + al.get(position).employeeCode + ")"+"is Already in the Group");
        dialog.setInverseBackgroundForced(true);
        dialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });


        dialog.create().show();
    }

    /**
     * Scans selectedGroups in order, compares the argument with each item's employeeId, and stops
     * at the first match; an empty selection returns false. With ids "12" and "15" selected, the
     * argument "15" matches at j=1 and returns true.
     */
    final boolean checkForaDuplocate(String employeecode){
        boolean checkresult =false;
        for (int j = 0; j < EmployeeFormActivity.selectedGroups.size(); j++) {
            if(employeecode.equals(((EmployeeItem) EmployeeFormActivity.selectedGroups.get(j)).employeeId)){
                checkresult=true;
                break;
            }

        }
        return checkresult;
    }

}
