/*
 * Binds AttendanceRequestItem rows to list views, tracks which rows the approver has ticked, and
 * posts the ticked rows to the attendance approval endpoint as one batch. Three Boolean lists run
 * parallel to data, each indexed by the same list position: ticked state, checkbox visibility and
 * badge visibility. getView reads these lists and writes the ticked list, while checkAll and
 * checkBoxImageview change them in bulk and call notifyDataSetChanged so visible rows re-bind.
 * Tick changes update the static selectAllCheckBox and footerText of AttendanceListFragment, so
 * that fragment's widgets must exist before a row is bound or ticked. multipleapprove_approver
 * reads the ticked list at call time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import models.AttendanceRequestItem;
import common.AppConstants;
import constants.ApiConstants;
import app.core.common.lib.callback.JsonArrayCallback;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceApproverAdapter extends ArrayAdapter<AttendanceRequestItem> {

    public Context context;
    public int layoutResourceId;
    /**
     * Rows in display order; position i of this array matches index i of the three Boolean lists
     * below.
     */
    public AttendanceRequestItem data[] = null;
    /**
     * Ticked state per row, all false at start; the only source for the footer count and for which
     * rows are sent for approval.
     */
    public ArrayList<Boolean> positionArray;
    /**
     * Whether each row's checkbox is shown; all false at start, so selection is hidden until
     * checkBoxImageview turns it on.
     */
    public ArrayList<Boolean> checkboxArray;
    /**
     * Whether each row's badge is shown; all true at start.
     */
    public ArrayList<Boolean> imageviewArray;

    public AttendanceApproverAdapter(Context context, int layoutResourceId, AttendanceRequestItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        // The constructor argument only sets capacity, so the loops below must add one entry per
        // item or get(position) would throw; data must be non-null because its length is read.
        positionArray = new ArrayList<Boolean>(data.length);
        checkboxArray = new ArrayList<Boolean>(data.length);
        imageviewArray = new ArrayList<Boolean>(data.length);

        for (AttendanceRequestItem s : data) {
            positionArray.add(false);
        }
        for (AttendanceRequestItem s : data) {
            checkboxArray.add(false);
        }
        for (AttendanceRequestItem s : data) {
            imageviewArray.add(true);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final AttendanceApproverAdapter.ApproverViewHolder holder;

        if (convertView == null) {
            // The cast requires the adapter to be built with an Activity as its context, otherwise
            // it throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new AttendanceApproverAdapter.ApproverViewHolder();
            holder.leaveApplicationView = (TextView) row.findViewById(R.id.leave_application_pending);
            holder.dateFromView = (TextView) row.findViewById(R.id.date_pending_from);
            TextView toDatesView = (TextView) row.findViewById(R.id.to_pending_dates);
            CardView mCardView= (CardView) row.findViewById(R.id.card_view);
            holder.leavesView = (TextView) row.findViewById(R.id.text_leaves);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkall_multiple);
            LinearLayout layout= (LinearLayout) row.findViewById(R.id.wholeclick_lin);
            // Keeps the badge background as inflated so rows past position 13 can get it back
            // after a recycled row was painted with a colour.
            holder.leavesBackground = holder.leavesView.getBackground();
            row.setTag(holder);
        } else {
            holder = (AttendanceApproverAdapter.ApproverViewHolder) row.getTag();
            // Detaching the old listener before setChecked below stops a recycled row's listener,
            // still bound to its previous position, from firing and overwriting that position's
            // ticked state.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
            // The badge colour is picked from the position on every bind. Positions 0 to 9 use
            // colours 1 to 10, 10 to 13 cycle back to colours 1 to 4, and higher positions get back
            // the layout's own background.
            if (position == 0) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
            else if (position == 1) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if (position == 2) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if (position == 3) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else if (position == 4) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_5_color);
            }
            else if (position == 5) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_6_color);
            }
            else if (position == 6) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_7_color);
            }
            else if (position == 7) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_8_color);
            }
            else if (position == 8) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_9_color);
            }
            else if (position == 9) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_10_color);
            }
            else if (position == 10){

                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_1_color);}
            else if (position == 11) {

                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_2_color);

            }
            else if (position == 12) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_3_color);}
            else if (position == 13) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else {
                holder.leavesView.setBackground(holder.leavesBackground);
            }
        // The checkbox mirrors the stored state, not the recycled view's state, so scrolling never
        // moves ticks between rows.
        holder.checkBox.setChecked(positionArray.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    positionArray.set(position, true);
                }
                else {
                    // Unticking one row clears select-all with its listener detached, so
                    // checkAll(false) does not run and wipe every other selection.
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(null);
                    AttendanceListFragment.selectAllCheckBox.setChecked(false);

                    // Installs a listener that forwards to this adapter's checkAll, replacing
                    // whatever listener select-all had before.
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkAll(isChecked);
                        }
                    });
                    positionArray.set(position, false);
                }
                // Recounts all ticked rows on each change rather than adding or subtracting one;
                // with 3 of 5 rows ticked the footer shows "3".
                int sum=0;
                for(int i=0;i<positionArray.size();i++) {
                    if (positionArray.get(i)){
                        sum++;
                    }
                }
                AttendanceListFragment.footerText.setText(Integer.toString(sum));
            }
        });
        // Visibility is reapplied on every bind because recycled rows keep the previous row's
        // visibility.
        if (checkboxArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBox.setVisibility(View.GONE);
        }
        if (imageviewArray.get(position)) {
            holder.leavesView.setVisibility(View.VISIBLE);
        }
        else {
            holder.leavesView.setVisibility(View.GONE);
        }

        AttendanceRequestItem item;
        item = data[position];

        String date1= (item.primaryText);
        String date2= (item.secondaryText);
        String date3= (item.badgeText);

        holder.leaveApplicationView.setText(date1);
        holder.dateFromView.setText(date2);
        holder.leavesView.setText(date3);


        return row;
    }

    public class ApproverViewHolder
    {

        public TextView leaveApplicationView;
        public TextView dateFromView;
        public TextView leavesView;
        public CheckBox checkBox;
        public Drawable leavesBackground;


    }

    /**
     * Sets every row to the same state, asks the list to re-bind visible rows, then writes the
     * ticked count (0 or the row count) to the footer.
     */
    public void checkAll(boolean checked){
        int sum=0;
        for(int i=0; i <positionArray.size(); i++){
            positionArray.set(i, checked);
        }
        notifyDataSetChanged();
        for(int j=0;j<positionArray.size();j++) {
            if (positionArray.get(j)){
                sum++;
            }
        }
        AttendanceListFragment.footerText.setText(Integer.toString(sum));
    }

    /**
     * Applies one checkbox visibility and one badge visibility to every row, for example (true,
     * false) shows checkboxes and hides badges.
     */
    public void checkBoxImageview(boolean checkboxFalsetrue, boolean imageviewtruefalse){
        for(int i=0; i <checkboxArray.size(); i++){
            checkboxArray.set(i, checkboxFalsetrue);
            imageviewArray.set(i, imageviewtruefalse);
        }
        notifyDataSetChanged();
    }


    /**
     * Sends only rows ticked at call time, each as an approval entry with status "A" and remark
     * "Approved", inside a request carrying moduleId "7", the given employee id and company id.
     */
    public void multipleapprove_approver(final String empid, final String companyid) {

        JSONArray jsonArray = new JSONArray();

        String pleawait;
        pleawait = context.getResources().getString(R.string.loading);
        int sno=1;
        for (int i=0; i < positionArray.size();i++) {
            if (positionArray.get(i)) {
                JSONObject jsonObject = new JSONObject();

                try {
                    // N_SNO numbers the sent entries from 1 in list order, skipping unticked rows:
                    // with positions 1 and 4 ticked, they are sent as "1" and "2".
                    jsonObject.put("N_SNO", Integer.toString(sno));
                    jsonObject.put("N_ID", data[i].requestId );
                    jsonObject.put("N_EMPLOYEE_ID", data[i].employeeId );
                    jsonObject.put("T_IN_TIME", data[i].inTime );
                    jsonObject.put("T_OUT_TIME", data[i].outTime );
                    jsonObject.put("S_APPROVAL_STATUS", "A");
                    jsonObject.put("S_APPROVAL_REMARKS", "Approved");
                    jsonObject.put("N_LEVEL", data[i].level );
                    jsonArray.put(jsonObject);
                    sno++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // Shows the built entry array on screen before the request is sent.
        Toast.makeText(this.context, "" + jsonArray, Toast.LENGTH_LONG).show();
        String url = AppConstants.baseUrl + ApiConstants.attendanceApprovalPath;
        JSONObject multi_obj = new JSONObject();
        try {
            multi_obj.put("moduleId", "7");
            multi_obj.put("empId", empid);
            multi_obj.put("companyId", companyid);
            multi_obj.put("Appdtls", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String json_multiapp = multi_obj.toString();
        // The request is sent even when no row is ticked, with an empty Appdtls array.
        new NetWorkRequest(context).postJsonArray(url, multi_obj, new JsonArrayCallback() {
            @Override
            public void onError(String p1, String p2) {
                // Failure only shows a toast; ticked state is left unchanged, so the approver can
                // try again.
                Toast.makeText(context, "Approval request failed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray jsonArray) throws JSONException {

                // Each element of the response opens AttendanceApproverTabsActivity and shows its trimmed
                // responseMessage. A missing responseMessage key makes getString throw the
                // JSONException declared here.
                for (int j = 0; j < jsonArray.length(); j++){
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    String cres_value = jsonObject.getString("responseMessage").trim();

                    Intent i_b = new Intent(context, AttendanceApproverTabsActivity.class);
                    context.startActivity(i_b);
                    Toast.makeText(context, cres_value, Toast.LENGTH_LONG).show();

                }
            }
        });
    }

}
