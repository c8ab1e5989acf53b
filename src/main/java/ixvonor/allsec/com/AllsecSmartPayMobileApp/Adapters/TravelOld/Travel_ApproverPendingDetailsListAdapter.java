/*
 * Backs an editable list of claim lines that an approver reviews. Each row's approved amount,
 * status code and remarks are kept in static maps keyed by row position, so the values survive
 * view recycling and can be read outside the adapter. The constructor seeds those maps from the
 * claim models. getView binds a row from the maps, writes user edits back through text watchers,
 * and lets the status field open a picker whose choice is applied to every row before the list is
 * redrawn. The bulk methods rewrite the same maps without redrawing, and each row's icon opens a
 * popup of the claim's detail lines.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.data.model.travel.approval.ApprovalClaim;
import app.common.data.model.travel.approval.ClaimDetail;
import app.common.data.model.travel.approval.ApprovalAction;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Travel_ApproverPendingDetailsListAdapter extends ArrayAdapter<ApprovalClaim> {

    /**
     * Index into listofactions of each row's current status, with -1 meaning none; it is passed as
     * the picker's checked item, where -1 checks nothing. Being static, these maps are shared by
     * all instances: a new adapter overwrites keys 0 to size-1 but leaves any higher keys from a
     * longer earlier list.
     */
    public static HashMap<Integer, Integer> selecteddrpdownindex = new HashMap<>();
    public static HashMap<Integer, String> selecteddrpdowntext = new HashMap<>();
    /**
     * Status code of the action last matched or picked for a row.
     */
    public static HashMap<Integer, String> approverstatus = new HashMap<>();
    /**
     * Working status code per row; getView matches it against listofactions to derive the index,
     * text and approverstatus entries, so changing it here changes what each row shows on the next
     * redraw.
     */
    public static HashMap<Integer, String> preparestatus = new HashMap<>();
    /**
     * Approved amount per row as text, starting from the model value and then overwritten by the
     * amount watcher, the picker and the bulk methods.
     */
    public static HashMap<Integer, String> approvedamount = new HashMap<>();
    public static HashMap<Integer, String> remarksal = new HashMap<>();
    /**
     * Actions offered by the picker; must match displayTextal in order and length, because the
     * dialog index of a pick is used to read both lists.
     */
    public ArrayList<ApprovalAction> listofactions;
    public ArrayList<String> displayTextal;
    public boolean editable;

    public Context context;
    public int layoutResourceId;
    public int selectedposition;
    /**
     * Static as well, so the bulk methods and the maps' readers see the list of the most recently
     * constructed adapter.
     */
    public static ArrayList<ApprovalClaim> al;


    public Travel_ApproverPendingDetailsListAdapter(Context context, int layoutResourceId, ArrayList<ApprovalClaim> items,
                                                    ArrayList<ApprovalAction> listofactions, ArrayList<String> displayTextal, boolean editable) {
        super(context, layoutResourceId, items);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        al = items;
        this.listofactions = listofactions;
        this.displayTextal = displayTextal;
        this.editable = editable;
        // Seeds every row with no picked action and the model's own amount, status and remarks;
        // the displayed status text is filled in later by getView.
        for (int i = 0; i < items.size(); i++) {
            selecteddrpdownindex.put(i, -1);
            selecteddrpdowntext.put(i, "");
            approverstatus.put(i, "");
            approvedamount.put(i, items.get(i).approvedAmount);
            preparestatus.put(i,items.get(i).prepareStatus);
            remarksal.put(i, items.get(i).remarks);
        }

    }

    /**
     * Marks every row "A" and restores each amount from its model, dropping typed amounts while
     * remarks keep their current value. Nothing is redrawn here, and the status text changes only
     * if listofactions holds an action with code "A".
     */
    public void approveAll() {

        for (int i = 0; i < al.size(); i++) {

            approvedamount.put(i,al.get(i).approvedAmount);
            preparestatus.put(i, "A");
            remarksal.put(i, remarksal.get(i));

        }

    }

    /**
     * Same as approveAll but with status "P"; the rows show it only after the list redraws.
     */
    public void pendingAll() {

        for (int i = 0; i < al.size(); i++) {

            approvedamount.put(i,al.get(i).approvedAmount);
            preparestatus.put(i, "P");
            remarksal.put(i, remarksal.get(i));

        }

    }

    /**
     * Marks every row "R" and sets every amount to "0"; the change shows only after the list
     * redraws.
     */
    public void rejectAll() {

        for (int i = 0; i < al.size(); i++) {

            approvedamount.put(i,"0");
            preparestatus.put(i, "R");
            remarksal.put(i, remarksal.get(i));

        }

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            // The context must be an Activity, since its layout inflater builds new rows.
            LayoutInflater inflater2 = ((Activity) context).getLayoutInflater();
            convertView = inflater2.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();

            holder.serialNo = (TextView) convertView.findViewById(R.id.sno);
            holder.expenseHeader = (TextView) convertView.findViewById(R.id.expanceheader);
            holder.claimAmount = (TextView) convertView.findViewById(R.id.claimaount);
            holder.approvedAmount = (EditText) convertView.findViewById(R.id.approvedaount);
            holder.status = (EditText) convertView.findViewById(R.id.status);
            holder.remarks = (EditText) convertView.findViewById(R.id.remarks);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_view);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.serialNo.setText(al.get(position).serialNo);

        holder.expenseHeader.setText(al.get(position).expenseHeader);

        holder.claimAmount.setText(al.get(position).claimAmount);

        String prepareStatus = al.get(position).prepareStatus;
        // Finds the action whose code equals the row's working status and records its index, text
        // and code. With no match the row keeps whatever these maps already held, which is -1 and
        // an empty text right after construction; if codes repeat, the last match wins.
        for (int k = 0; k < listofactions.size(); k++) {

            if (preparestatus.get(position).equals(listofactions.get(k).statusCode)) {
                selecteddrpdownindex.put(position, k);
                selecteddrpdowntext.put(position, listofactions.get(k).displayText);
                approverstatus.put(position, listofactions.get(k).statusCode);
            }

        }

        // A recycled row still carries the watchers of its earlier position, so drop them first.
        holder.approvedAmount.removeTextChangedListener(holder.amountWatcher);
        holder.remarks.removeTextChangedListener(holder.remarksWatcher);

        // Set before the new watcher is attached, so the recycled field shows this row's amount
        // without any watcher writing it back.
        holder.approvedAmount.setText(approvedamount.get(position));

        // Captures this row's position, so edits land in the map entry of the row this view is
        // bound to now.
        holder.amountWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {


                approvedamount.put(position, arg0.toString().trim());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

        };
        holder.approvedAmount.addTextChangedListener(holder.amountWatcher);

        // Setting the text again with the watcher attached makes afterTextChanged store the
        // field's trimmed text back into approvedamount.
        holder.approvedAmount.setText(approvedamount.get(position));

        holder.remarks.setText(remarksal.get(position));

        holder.status.setText(selecteddrpdowntext.get(position));

        holder.remarksWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {


                remarksal.put(position, arg0.toString().trim());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

        };
        holder.remarks.addTextChangedListener(holder.remarksWatcher);

        holder.remarks.setText(remarksal.get(position));


        if (editable) {


            holder.approvedAmount.setFocusable(true);
            holder.status.setFocusable(true);
            holder.remarks.setFocusable(true);


            // Accepts signed decimals such as -12.50.
            holder.approvedAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            holder.remarks.setInputType(InputType.TYPE_CLASS_TEXT);

            holder.remarks.setSingleLine(false);
            holder.remarks.setLines(4);

            holder.status.setText(selecteddrpdowntext.get(position));


            // Final copy so the dialog's click handler can reach this row's status field.
            final ViewHolder holderCopy = holder;


            holder.status.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reacts only on finger release, so one tap opens one dialog.
                    if (event.getAction() == MotionEvent.ACTION_UP) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Pick Types");

                        builder.setSingleChoiceItems(
                                displayTextal.toArray(new String[displayTextal.size()]), selecteddrpdownindex.get(position),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        String text;
                                        text = displayTextal.get(which);
                                        holderCopy.status.setText(text);
                                        // Only the tapped row's index and text are set here. The
                                        // loop below spreads the picked status code to every row,
                                        // and the redraw then derives each row's index and text
                                        // from it.
                                        selecteddrpdownindex.put(position, which);
                                        approverstatus.put(position, listofactions.get(which).statusCode);
                                        selecteddrpdowntext.put(position, listofactions.get(which).displayText);

                                        String status = approverstatus.get(position);

                                        // the chosen action applies to every row
                                        if (listofactions.get(which).zeroAmountFlag.equals("Y")) {
                                            // With an action flagged "Y" and three rows, all three
                                            // amounts become "0"; otherwise each row is reset to
                                            // its model amount, so typed amounts are lost.
                                            for (int i = 0; i < al.size(); i++) {
                                                approvedamount.put(i, "0");
                                            }
                                        } else {
                                            for (int i = 0; i < al.size(); i++) {
                                                approvedamount.put(i, al.get(i).approvedAmount);
                                            }
                                        }

                                        for (int i = 0; i < al.size(); i++) {

                                            preparestatus.put(i, status);

                                        }

                                        // Redraws every row so getView matches the new status code
                                        // and shows the new text and amounts.
                                        notifyDataSetChanged();

                                        dialog.dismiss();

                                    }

                                });

                        AlertDialog alert = builder.create();
                        alert.show();


                    }

                    // Returning false lets the field handle the touch as well.
                    return false;
                }
            });

            holder.status.setText(selecteddrpdowntext.get(position));

        } else {
            holder.approvedAmount.setFocusable(false);
            holder.status.setFocusable(false);
            holder.remarks.setFocusable(false);

            // TYPE_NULL gives the fields no text input type, so no soft keyboard edits them.
            holder.approvedAmount.setInputType(InputType.TYPE_NULL);
            holder.remarks.setInputType(InputType.TYPE_NULL);

            holder.remarks.setLines(4);

            holder.status.setText(selecteddrpdowntext.get(position));
            // Removes any picker listener the reused view may still carry.
            holder.status.setOnTouchListener(null);

            holder.remarks.setSingleLine(false);
        }


        // Set again on every call so the popup shows the details of the row bound now.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp(al.get(position).details,al.get(position).expenseHeader);

            }
        });
        int color = position % 10;

        return convertView;

    }


    /**
     * Caches the row's views together with the two watchers, which are kept so the next binding
     * can detach them.
     */
    public static class ViewHolder {
        public TextView serialNo;
        public TextView expenseHeader;
        public TextView claimAmount;
        public EditText approvedAmount;
        public EditText status;
        public EditText remarks;
        public ImageView icon;
        public TextWatcher amountWatcher;
        public TextWatcher remarksWatcher;

    }


    /**
     * Shows the given detail lines in a dialog whose custom title carries the heading and a close
     * icon; the dialog returned by show is kept so the close icon can dismiss it.
     */
    private void showPopUp(ArrayList<ClaimDetail> claimDetails,String expenceHeading) {

        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.old_travel_approver_costombody, null, false);
        popupView.setPadding(0, 0, 0, 0);
        final AlertDialog.Builder alertD = new AlertDialog.Builder(context);
        ListView my_lv = popupView.findViewById(R.id.approvercustomlv);


        Travel_ApproverPendingDetailsPopUpListAdapter approval_listAdapter = new Travel_ApproverPendingDetailsPopUpListAdapter(context, R.layout.old_travel_approver_custom_items, claimDetails);
        my_lv.setAdapter(approval_listAdapter);

        View titleView = layoutInflater.inflate(R.layout.ers_customtitle, null);
        alertD.setCustomTitle(titleView);
        titleView.setPadding(0, 0, 0, 0);
        ImageView cancel = titleView.findViewById(R.id.calendarpopup_close);
        TextView heading = titleView.findViewById(R.id.heading);
        heading.setText(expenceHeading);
        alertD.setCustomTitle(titleView);
        alertD.setView(popupView);
        final AlertDialog f = alertD.show();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                f.dismiss();
            }
        });

    }



}
