/*
 * Binds travel claim rows, one per TravelApprovalItem, and keeps each row's editable actual amount
 * in a static map keyed by list position. The constructor seeds that map from the items. getView
 * fills recycled rows through a ViewHolder and writes every edit back to the map through a watcher
 * for each row, so the map, not the items, holds the current amounts. The status decides whether
 * the claims section shows, and the editable flag decides whether the amount accepts input.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.TravelDesk;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.Travel_ApproverPendingDetailsPopUpListAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.data.model.travel.approval.ApprovalAction;
import app.common.data.model.travel.approval.ClaimDetail;
import app.travel.approval.model.TravelApprovalItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TravelDesk_ApproverPendingDetailsListAdapter extends ArrayAdapter<TravelApprovalItem> {
    /**
     * Static, so all instances share it; each constructor call replaces it with that instance's
     * list, the same list that backs the adapter.
     */
    public static ArrayList<TravelApprovalItem> al;
    public ArrayList<ApprovalAction> listofactions;
    public ArrayList<String> displayTextal;
    public Context context;
    public int layoutResourceId;
    public int selectedposition;
    public boolean editable;
    public String status;
    public int edittext_line_tintcolor;

    /**
     * Amount text for each list position, shared by all instances; the constructor overwrites keys
     * 0 to size-1 and leaves any higher keys from an earlier, longer list in place.
     */
    public static HashMap<Integer, String> actual_amountal = new HashMap<Integer, String>();


    public TravelDesk_ApproverPendingDetailsListAdapter(Context context, int resource, ArrayList<TravelApprovalItem> objects, boolean editable,
                                                        String status) {

        super(context, resource, objects);
        this.layoutResourceId = resource;
        this.context = context;
        al = objects;
        this.listofactions = listofactions;
        this.displayTextal = displayTextal;
        this.editable = editable;
        this.status = status;

        // Seeds the map from the items, e.g. three items give keys 0, 1 and 2 holding each item's
        // actualAmount, so the rows first show those values.
        for (int i = 0; i < objects.size(); i++) {
            actual_amountal.put(i, objects.get(i).actualAmount);
        }

        edittext_line_tintcolor = ThemeUtils.getAttrColor(context, R.attr.edittext_line_tintcolor);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The context must be an Activity or this cast throws ClassCastException; views are
            // found once for each new row and kept in its tag.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.trfNo = (TextView) convertView.findViewById(R.id.trf_no);
            holder.empCode = (TextView) convertView.findViewById(R.id.emp_code);
            holder.employeeName = (TextView) convertView.findViewById(R.id.empname);
            holder.designation = (TextView) convertView.findViewById(R.id.designation);
            holder.travelMode = (TextView) convertView.findViewById(R.id.travel_mode);
            holder.sectorFromTo = (TextView) convertView.findViewById(R.id.sector_from_to);
            holder.travelFromToDate = (TextView) convertView.findViewById(R.id.travel_from_to_date);
            holder.claimStatus = (TextView) convertView.findViewById(R.id.claim_status);
            holder.actualAmount = (EditText) convertView.findViewById(R.id.actual_amount);
            holder.claimsLayout = (LinearLayout) convertView.findViewById(R.id.claimsattusll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row keeps its last state; the match is
        // exact and case-sensitive, so only "Pending" hides the claims section, and a null status
        // throws.
        if (status.equals("Pending")) {
            holder.claimsLayout.setVisibility(View.GONE);
        } else {
            holder.claimsLayout.setVisibility(View.VISIBLE);
        }

        holder.trfNo.setText(al.get(position).claimId);
        holder.empCode.setText(al.get(position).empCode);
        holder.employeeName.setText(al.get(position).empName);
        holder.designation.setText(al.get(position).designation);
        holder.travelMode.setText(al.get(position).travelMode);
        holder.sectorFromTo.setText(al.get(position).travelPlace);
        holder.travelFromToDate.setText(al.get(position).travelDate);
        holder.claimStatus.setText(al.get(position).travelFor);
        // A recycled row still carries the watcher of its previous position
        if (holder.amountWatcher != null) {
            holder.actualAmount.removeTextChangedListener(holder.amountWatcher);
        }
        // The stored amount is loaded before the new watcher is attached, so this setText writes
        // nothing back to the map.
        holder.actualAmount.setText(actual_amountal.get(position));
        // The watcher captures this call's position, so edits go to that key even after the row
        // view is reused for other positions.
        holder.amountWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                actual_amountal.put(position, s.toString().trim());
            }
        };
        holder.actualAmount.addTextChangedListener(holder.amountWatcher);

        // The watcher is attached by now, so this setText fires afterTextChanged and stores the
        // trimmed text, e.g. " 150 " is saved as "150".
        holder.actualAmount.setText(actual_amountal.get(position));
        // Editable rows get the theme tint, focus and a numeric input type that allows a sign and
        // a decimal point, e.g. "-12.50"; otherwise the underline is made transparent and focus
        // and input type are cleared.
        if (editable) {
            holder.actualAmount.getBackground().setColorFilter(edittext_line_tintcolor, PorterDuff.Mode.SRC_IN);
            holder.actualAmount.setFocusable(true);
            holder.actualAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            holder.actualAmount.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
            holder.actualAmount.setFocusable(false);
            holder.actualAmount.setInputType(InputType.TYPE_NULL);
        }

        int tempVal = position % 10;
        return convertView;
    }

    /**
     * Shows a dialog whose body lists the given ClaimDetail entries through
     * Travel_ApproverPendingDetailsPopUpListAdapter, under a custom title that holds the given
     * text and a close icon.
     */
    private void showPopUp(ArrayList<ClaimDetail> details, String title) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.old_travel_approver_costombody, null, false);
        v.setPadding(0, 0, 0, 0);
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(context);

        ListView lv = (ListView) v.findViewById(R.id.approvercustomlv);
        Travel_ApproverPendingDetailsPopUpListAdapter customLvitemsadapter = new Travel_ApproverPendingDetailsPopUpListAdapter(context, R.layout.old_travel_approver_custom_items, details);


        lv.setAdapter(customLvitemsadapter);

        View customtitleview = inflater.inflate(R.layout.ers_customtitle, null);
        alertdialogbuilder.setCustomTitle(customtitleview);
        customtitleview.setPadding(0, 0, 0, 0);
        final ImageView iv = (ImageView) customtitleview.findViewById(R.id.calendarpopup_close);
        final TextView heading = (TextView) customtitleview.findViewById(R.id.heading);
        heading.setText(title);
        alertdialogbuilder.setCustomTitle(customtitleview);

        alertdialogbuilder.setView(v);
        // show() both builds and displays the dialog; the instance it returns is final so the
        // close icon's listener can dismiss it.
        final AlertDialog create_p = alertdialogbuilder.show();
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                create_p.dismiss();
            }
        });
    }

    /**
     * Caches one row's views; amountWatcher holds the watcher now attached to actualAmount so the
     * next bind can remove it.
     */
    public class ViewHolder {
        public TextView trfNo;
        public TextView empCode;
        public TextView employeeName;
        public TextView designation;
        public TextView travelMode;
        public TextView sectorFromTo;
        public TextView travelFromToDate;
        public TextView claimStatus;
        public EditText actualAmount;
        public LinearLayout claimsLayout;
        public TextWatcher amountWatcher;

    }


}
