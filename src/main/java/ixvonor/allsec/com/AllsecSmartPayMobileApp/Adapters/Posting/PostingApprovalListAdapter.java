/*
 * Shows requests that await or have passed approval as cards. Each card's rows are built from the
 * record's JSON in a fixed column order, and an approver can pick a status, type remarks, and
 * approve or reject each card. Per-card tick, status code and remarks are kept in three parallel
 * lists indexed by adapter position. addAllData must size these lists before binding, and
 * get_Approve_Or_Reject_Data hands them out. Editing controls appear only when the list-wide
 * status_code is P. Icon taps and decisions post JSON to one endpoint, told apart by moduleId, and
 * show the reply in dialogs or pass a download to PostingActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;
import app.shared.lib.common.leave.model.ApprovalOption;
import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;
import core.app.shared.modules.attendance.model.approval.ApprovalData;
import app.network2.ApiClient;
import app.core.common.lib.callback.NetworkCallback;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;

import app.boxes.AppUtils;
import com.android.volley.toolbox.StreamResponse;
import http.HttpHeader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostingApprovalListAdapter extends RecyclerView.Adapter< PostingApprovalListAdapter.ItemViewHolder> {
    /**
     * When true, every card shows its checkbox. A long press on a pending card sets it, and
     * disbaleCheckBox clears it.
     */
    public boolean enablecheckbox = false;
    public ArrayList<AttendanceRecord> posting_approval_list;
    public Context context;
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    public ArrayList<DisplayOrderItem> tblDisplayOrderArrayList;
    public ArrayList<String> letterdisplayStatusList;
    /**
     * The three lists are parallel per-position lists. They hold whether the card is ticked, its
     * status code, and its typed remarks. Status codes are P (shown as --), A (approve) and R
     * (reject). The lists start empty and grow only in addAllData, so binding a position not yet
     * added throws IndexOutOfBoundsException.
     */
    public ArrayList<Boolean> checked_arraylist = new ArrayList<>();
    public ArrayList<String> approval_arraylist = new ArrayList<>();
    public ArrayList<String> remarks_array_list = new ArrayList<>();
    /**
     * Used as the base of the letter's download file name and in the letter preview heading.
     */
    public String descripction;
    public String EmployeeId, mobileUserId, role, sessionKey, companyId,COMPANYCODE;
    public String posting_id;
    /**
     * Status of the whole list. P turns on long-press selection, editable remarks, the status
     * picker, and the approve and reject icons.
     */
    public String status_code;

    /**
     * Stores the records, display-order items and list-wide values. The per-position lists stay
     * empty here, so addAllData must run before the first bind.
     */
    public PostingApprovalListAdapter(Context context, ArrayList<AttendanceRecord> posting_approval_list, ArrayList<DisplayOrderItem> tblDisplayOrderArrayList,  ArrayList<String> letterdisplayStatusList,
                                      String posting_id, String status_code, String descripction) {
        this.context = context;
        this.posting_approval_list = posting_approval_list;
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList;
        this.letterdisplayStatusList = letterdisplayStatusList;
        this.posting_id = posting_id;
        this.status_code = status_code;
        this.descripction = descripction;
        // shared preference
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
        role = sharedPref.getString("role", "");
        sessionKey = sharedPref.getString("sessionKey", "");
        companyId = sharedPref.getString("companyId", "");
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "");

  }


   /**
    * Holds a card's container for column rows, its checkbox area and its checkbox. The long-press
    * behaviour is fixed from the adapter's status_code when the holder is created.
    */
   public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout childLayout;
        public LinearLayout checkBoxLayout;
        public CheckBox checkBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // child_ll receives the column rows that onBindViewHolder inflates on a card's first
            // bind.
            childLayout = itemView.findViewById(R.id.child_ll);
            checkBoxLayout = itemView.findViewById(R.id.check_boxll);
            checkBox = itemView.findViewById(R.id.select_checkbox);
            // Only pending lists enter selection mode on a long press.
            if (status_code.equals("P")) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        enablecheckbox = true;
                        // Refreshes all cards so that every one shows its checkbox, not just the
                        // pressed one.
                        notifyDataSetChanged();
                        // The cast requires the adapter's context to be a PostingActivity. That
                        // screen's emptyLayout and actionButton are shown, and its list scroll
                        // listener is removed while selection is on.
                        PostingActivity postingActivity = (PostingActivity)context;
                        postingActivity.emptyLayout.setVisibility(View.VISIBLE);
                        postingActivity.actionButton.setVisibility(View.VISIBLE);
                        postingActivity.postingList.setOnScrollListener(null);

                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
            }else {
                // Holders on non-pending lists get no long-press handler.
                itemView.setOnLongClickListener(null);
            }
        }
    }

    /**
     * Ticks or unticks every tracked card and sets its status to A when ticking or back to P when
     * unticking, so an R picked earlier is replaced. Remarks are left alone. The loop runs over
     * checked_arraylist, so cards not yet added by addAllData are skipped.
     */
    public void set_Select_Deselect_All(boolean isChecked){
        String approval_status = "P";
        if(isChecked){
            approval_status = "A";
        }
        for (int i = 0; i<checked_arraylist.size(); i++){
            checked_arraylist.set(i,isChecked);
            approval_arraylist.set(i,approval_status);
        }
       notifyDataSetChanged();
    }

    /**
     * Pads the three per-position lists up to the record count with unticked, P and empty remarks,
     * and keeps entries that already exist. For example, 3 tracked entries and 5 records add
     * positions 3 and 4. It must run after records are appended to posting_approval_list and
     * before they are bound.
     */
    public void addAllData(){

        // When the sizes match, nothing changes and no refresh happens. When the record list is
        // shorter, the loop adds nothing but the refresh still runs.
        if(posting_approval_list.size() != checked_arraylist.size()){
            for (int i=checked_arraylist.size(); i<posting_approval_list.size(); i++){
                checked_arraylist.add(i,false);
                approval_arraylist.add(i,"P");
                remarks_array_list.add(i,"");
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Leaves selection mode. Ticks and statuses stay in the lists, and only the checkbox area is
     * hidden on the next bind.
     */
    public void disbaleCheckBox(){
        enablecheckbox = false;
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // Each card's view type is its position, so a holder is only rebound to the position it
        // was created for. This lets onBindViewHolder build a card's rows once and later only
        // refresh the checkbox, listener and status text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return posting_approval_list.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

       // Zero children means the card is being bound for the first time and its column rows still
       // have to be built further down.
       int childcnt = holder.childLayout.getChildCount();
       if(enablecheckbox){
           holder.checkBoxLayout.setVisibility(View.VISIBLE);
       }else{
           holder.checkBoxLayout.setVisibility(View.GONE);
       }

        // The stored tick is applied before the new listener is attached. Any listener from an
        // earlier bind still sees this change, and because view types are per position it belongs
        // to the same position.
        if(checked_arraylist.get(position)){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }

        // A tick stores A and an untick stores P, replacing any status picked with the picker. The
        // status field text is then rewritten to Approve or --.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checked_arraylist.set(position, isChecked);
                String approval_status = "P";
                if(isChecked){
                    approval_status = "A";
                }
                approval_arraylist.set(position, approval_status);

                // The status field is taken as the card child at the index of APPROVAL_STATUS in
                // this fixed list, which is index 8.
                String[] col_array =  "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject".split("\\|");
                for(int k=0; k<col_array.length; k++){
                  String colname = col_array[k];
                  if(colname.equals("APPROVAL_STATUS")){
                      View child = holder.childLayout.getChildAt(k);
                      TextInputEditText status_edittext = child.findViewById(R.id.approval_status);
                      status_edittext.setText(approval_status.equals("A")? "Approve" : "--");
                  }
                }
            }
        });

        // On every bind, a stored A or R is written back into the status field so the card shows
        // the current choice. P leaves the field as it already is.
        String approval_status = approval_arraylist.get(position);
        if(approval_status.equals("A") || approval_status.equals("R") ){
            String table_display_order = "";
                String col_names = "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject";
            // Without display-order items the column string stays empty. Splitting it gives a
            // single empty name, so no field is touched.
            if(tblDisplayOrderArrayList.size()>0){
                table_display_order = col_names;
            }
            String[] col_array = table_display_order.split("\\|");
            for(int k=0; k<col_array.length; k++){
                String colname = col_array[k];
               if(colname.equals("APPROVAL_STATUS")){
                   View child = holder.childLayout.getChildAt(k);
               // child is null when the card has fewer rows than the index. This happens on a
               // first bind, where the rows are only built further down.
               if(child != null) {
                   TextInputEditText status_edittext = child.findViewById(R.id.approval_status);
                   String approval_status_string = approval_status.equals("A") ? "Approve" : approval_status.equals("R") ? "Reject" : "--";
                   status_edittext.setText(approval_status_string);
               }
               }
            }
        }


        // Builds the card's column rows only on the first bind. Each column of the fixed order
        // that exists as a key in the record's JSON adds one inflated row, in that order. With no
        // display-order items, no rows are built.
        if (childcnt == 0) {
           try {
               String table_display_order = "";

               if(tblDisplayOrderArrayList.size()>0){
                   String display_sequence = tblDisplayOrderArrayList.get(0).displaySequence;
                   // the fixed column order is used instead of the server's display sequence
                   table_display_order = "Action|REFNO|EMPLOYEE_CODE|FIRSTNAME|REQUEST_TYPE|VC_DESCRIPTION|EFFECTIVE_DATE|LETTER_DATE|APPROVAL_STATUS|APPROVERREMARKS|ActionApproveReject";
               }
               String[] col_array = table_display_order.split("\\|");
               JSONObject json = posting_approval_list.get(position).data;
               for (int k = 0; k < col_array.length; k++) {
                   final String colname = col_array[k];
                   // Columns absent from the record's JSON get no row. Row indexes therefore match
                   // the fixed list, which the status and remarks lookups rely on, only when every
                   // column is present.
                   if (json.has(colname)) {
                       // Every row inflates the same item layout, which holds the controls for all
                       // kinds of column. The branches below decide which parts are visible.
                       View view = ((Activity)context).getLayoutInflater().inflate(R.layout.include_posting_list_items,null);
                       TextView label_tv = view.findViewById(R.id.label_tv);
                       TextView value_tv = view.findViewById(R.id.value_tv);
                       AppCompatImageView view_iv = view.findViewById(R.id.a_iv_view);
                       AppCompatImageView profile_iv = view.findViewById(R.id.a_iv_profile);
                       AppCompatImageView file_iv = view.findViewById(R.id.a_iv_file);
                       TextInputEditText remarks_et =   view.findViewById(R.id.posting_approval_remarks);
                       TextInputEditText approval_status_et =   view.findViewById(R.id.approval_status);
                       AppCompatImageView cancel_iv  = view.findViewById(R.id.a_iv_cancel);
                       AppCompatImageView submit_iv  = view.findViewById(R.id.a_iv_submit);
                       LinearLayout value_ll = view.findViewById(R.id.value_ll);
                       LinearLayout iv_ll1 = view.findViewById(R.id.a_iv_ll);
                       String colvalue = json.getString(colname);
                       // A JSON null comes back from getString as the text null and is shown as
                       // empty.
                       if(colvalue.equals("null")){ colvalue="";}

                       label_tv.setText(colname);
                       value_tv.setText(colvalue);

                       // refno is empty when the record has no REFNO. It is captured here for this
                       // row's icon, approve and reject listeners.
                       final String refno = json.has("REFNO")? json.getString("REFNO"): "";
                       // The Action row shows icons instead of a value. The view-details and
                       // approver-profile icons always show, and the letter icon depends on
                       // letterdisplayStatusList.
                       if (colname.equalsIgnoreCase("Action")) {
                           value_ll.setVisibility(View.GONE);
                           iv_ll1.setVisibility(View.VISIBLE);
                           view_iv.setVisibility(View.VISIBLE);
                           profile_iv.setVisibility(View.VISIBLE);

                           if (letterdisplayStatusList.size() > 0) {

                               // The same list is used for every card, and each entry overwrites
                               // the letter icon's visibility, so the last entry decides. For
                               // example, ["Y","null"] ends with the icon hidden. An empty list
                               // leaves the icon as the layout has it.
                               for(int i=0; i<letterdisplayStatusList.size(); i++){
                                   String letterstatus = letterdisplayStatusList.get(i).toString();
                                   if(letterstatus.equals("null")){ letterstatus=""; }
                                   if (!letterstatus.equals("")) {
                                       file_iv.setVisibility(View.VISIBLE);
                                   }else{
                                       file_iv.setVisibility(View.GONE);
                                   }
                               }

                           }

                       }
                       else if(colname.equalsIgnoreCase("APPROVERREMARKS")){
                           // The remarks row hides the plain value and icons, shows the edit
                           // field, and replaces the raw label.
                           value_ll.setVisibility(View.VISIBLE);
                           remarks_et.setVisibility(View.VISIBLE);
                           value_tv.setVisibility(View.GONE);
                           iv_ll1.setVisibility(View.GONE);
                           label_tv.setText("Approver Remarks");
                           // On pending lists the field is editable and preloaded from
                           // remarks_array_list. Each edit is stored trimmed at this position, so
                           // typing " ok " stores ok. The watcher is added only once, because rows
                           // are built once per card.
                           if (status_code.equals("P")) {
                               remarks_et.setFocusable(true);
                               remarks_et.setCursorVisible(true);

                               remarks_et.setText(remarks_array_list.get(position));
                               remarks_et.addTextChangedListener(new TextWatcher() {
                                   @Override
                                   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                   }

                                   @Override
                                   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                   }

                                   @Override
                                   public void afterTextChanged(Editable editable) {
                                       String remarks = editable.toString().trim();
                                       remarks_array_list.set(position, remarks);
                                   }
                               });
                           } else {
                               // On decided lists the field is neither focusable nor shows a
                               // cursor, and it is not filled from remarks_array_list.
                               remarks_et.setFocusable(false);
                               remarks_et.setCursorVisible(false);
                           }
                       }
                       else if(colname.equalsIgnoreCase("ActionApproveReject")){
                           // The approve and reject icons appear only on pending lists. On other
                           // lists the whole row is hidden.
                           iv_ll1.setVisibility(View.GONE);

                           if (status_code.equals("P")) {
                             value_ll.setVisibility(View.GONE);
                             iv_ll1.setVisibility(View.VISIBLE);
                             submit_iv.setVisibility(View.VISIBLE);
                             cancel_iv.setVisibility(View.VISIBLE);

                           // Both listeners receive the full column array, so they can read the
                           // remarks from the row at the APPROVERREMARKS index, which is 9.
                           submit_iv.setOnClickListener(new ApproveClickListener(PostingApprovalListAdapter.this, col_array, holder, refno));

                           cancel_iv.setOnClickListener(new RejectClickListener(PostingApprovalListAdapter.this, col_array, holder, refno));

                              label_tv.setText("");
                        }else {
                            view.setVisibility(View.GONE);
                        }


                       }
                       else if(colname.equals("APPROVAL_STATUS")){
                               // The status row shows an edit field with the status label in place
                               // of the plain value.
                               label_tv.setText("Approver Status");
                               approval_status_et.setVisibility(View.VISIBLE);
                               value_tv.setVisibility(View.GONE);
                               iv_ll1.setVisibility(View.GONE);
                           String option_string = "";
                           // Options are comma-separated label:code pairs. Pending lists offer
                           // Approve and Reject, and decided lists show Approved and Rejected.
                           if(status_code.equals("P")){
                               option_string = "--:P,Approve:A,Reject:R";
                           }else{
                               option_string = "--:P,Approved:A,Rejected:R";
                           }

                           String[] statusArray = option_string.split(",");
                           ArrayList<String> labelList = new ArrayList<>();
                           ArrayList<ApprovalOption> approvalList = new ArrayList<>();
                           for(int i=0; i<statusArray.length; i++){
                               // Approve:A gives label Approve and code A. labelList and
                               // approvalList are filled in the same order, which the picker
                               // depends on when it maps a chosen index to a code.
                               String[] lovArray = statusArray[i].split(":");
                               labelList.add(lovArray[0]);
                               ApprovalOption lovitem = new ApprovalOption(lovArray[0], lovArray[1]);
                               approvalList.add(lovitem);
                           }
                           // On pending lists the initial text follows the row's stored choice;
                           // other lists follow the status_code of the whole list.
                           for(int i=0; i<approvalList.size(); i++){
                               String val = approvalList.get(i).code;
                               // On a decided list with status_code R the text becomes Rejected.
                               // On a pending card holding P it becomes --. If no code matches,
                               // the text is not set.
                               if((status_code.equals("P") ? approval_arraylist.get(position) : status_code).equals(val)){
                                   approval_status_et.setText(approvalList.get(i).label);
                               }
                           }

                           if(status_code.equals("P")){
                               // Only pending lists open the status picker on touch. The picker
                               // gets the label view for its title, plus the status field and
                               // value view it updates.
                               approval_status_et.setOnTouchListener(new StatusTouchListener(PostingApprovalListAdapter.this, label_tv, labelList, approval_status_et, position, approvalList, value_tv));
                           }else{
                               approval_status_et.setOnTouchListener(null);
                           }

                           }
                       else {
                           // Any other column shows its plain value under a readable label. Names
                           // not listed here keep the raw column name set earlier.
                           value_ll.setVisibility(View.VISIBLE);
                           iv_ll1.setVisibility(View.GONE);
                           if (colname.equals("REFNO")) {
                               label_tv.setText("Ref No");
                           } else if (colname.equals("EMPLOYEE_CODE")) {
                               label_tv.setText("Employee Code");
                           } else if (colname.equals("FIRSTNAME")) {
                               label_tv.setText("Employee Name");
                           } else if (colname.equals("EFFECTIVE_DATE")) {
                               label_tv.setText("Effective Date");
                           } else if (colname.equals("LETTER_DATE")) {
                               label_tv.setText("Letter Date");
                           } else if (colname.equals("REQUEST_TYPE")) {
                               label_tv.setText("Request Type");
                           } else if (colname.equals("VC_DESCRIPTION")) {
                               label_tv.setText("Posting Sub-Nature");
                           }
                           else if (colname.equals("APPROVAL_STATUS")) {
                               label_tv.setText("Approver Status");
                           }
                       }

                       // These listeners are attached on every row, though only the Action row
                       // makes the profile and view icons visible. Each one fetches data for this
                       // row's refno.
                       profile_iv.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               loadApproverDetails(refno);
                           }
                       });

                       view_iv.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               viewChangeRequestDetails(refno);
                           }
                       });

                       file_iv.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               previewLetter(refno);
                           }
                       });

                       // Rows are appended in column order, and other code finds them by child
                       // index.
                       holder.childLayout.addView(view);
                   }

               }
           }catch (Exception e){
             // Any exception while building prints its trace and stops adding further rows for
             // this card. The card then has children, so later binds do not rebuild it.
             e.printStackTrace();
           }
        }



    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent but not attached, as RecyclerView expects.
        final View view = LayoutInflater.from(context).inflate(R.layout.common_select_dynamic_liste_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Requests approver details for one reference number with moduleId 4 and shows them in a
     * dialog. The body carries the session values read in the constructor plus refNo. A
     * JSONException while adding fields is printed, and the request is still sent.
     */
    private void loadApproverDetails(String refno){
        final String url = AppConstants.serverUrl + AppConstants.postingEndpoint;
        final JSONObject requestBodyAdmin = AppUtils.createRequestBody(context, R.string.loading);

        try {
            requestBodyAdmin.accumulate("moduleId", "4");
            requestBodyAdmin.accumulate("employeeId", EmployeeId);
            requestBodyAdmin.accumulate("mobileUserId", mobileUserId);
            requestBodyAdmin.accumulate("role", role);
            requestBodyAdmin.accumulate("sessionKey", sessionKey);
            requestBodyAdmin.accumulate("companyId", companyId);
            requestBodyAdmin.accumulate("refNo", refno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new NetWorkRequest(context).postEncryptedJson(url, requestBodyAdmin, new NetworkCallback() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The reply is checked through AuthenticationResponse. A ResponseCode other than
                // the string 200 shows ResponseMessage, and the user is logged out when
                // showMessageAndCheckRedirect returns true for the Login redirect.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if(responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                        ArrayList<AttendanceRecord> approval_details_list = new ArrayList<>();
                        // Each Table entry becomes one record. Without Table the list stays empty,
                        // and the dialog shows blocks without record rows.
                        if (requestDetails.has("Table")) {
                            JSONArray table = requestDetails.getJSONArray("Table");
                            for (int i = 0; i < table.length(); i++) {
                                AttendanceRecord approvalD_Record = new AttendanceRecord(table.getJSONObject(i));
                                approval_details_list.add(approvalD_Record);
                            }
                        }

                        ArrayList<DisplayOrderItem> tblDisplayOrderArrayList = new ArrayList<>();
                        if (requestDetails.has("TBLDisplayOrder")) {
                            JSONArray tblDisplayOrder = requestDetails.getJSONArray("TBLDisplayOrder");
                            // The loop header does not advance the index. Each pass moves it to
                            // the value that addDisplayOrderItem returns.
                            for (int i = 0; i < tblDisplayOrder.length(); ) {
                                final JSONObject json = tblDisplayOrder.getJSONObject(i);
                                // adds the item and returns the next index
                                i = AppUtils.addDisplayOrderItem(json.getString("TableName"), json.getString("DisplaySequence"), tblDisplayOrderArrayList, i, 1);

                            }
                        }

                        display_Approver_Details_Alert(approval_details_list, tblDisplayOrderArrayList);

                       if (requestDetails.has("Table")) {
                           JSONArray table = requestDetails.getJSONArray("Table");
                           for (int i = 0; i < table.length(); i++) {
                               final JSONObject json = table.getJSONObject(i);

                           }
                       }
                }else{
                    if(AppUtils.showMessageAndCheckRedirect(context,responseMessage,1, redirectScreen,"Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }

            }
            @Override
            public void onFailure(String etitle, String emessage) {
                // Network failures show only the error title, not the message.
                Toast.makeText(context, etitle, Toast.LENGTH_LONG).show();
            }
        });

    }

   /**
    * Builds one block per display-order item. Each block lists every record, with one label and
    * value row per column named in that item's DisplaySequence.
    */
   private void display_Approver_Details_Alert(ArrayList<AttendanceRecord> approval_details_list, ArrayList<DisplayOrderItem> dispArray){
       View view = ((Activity) context).getLayoutInflater().inflate(R.layout.posting_status_list_alert, null, false);

       view.setPadding(0, 0, 0, 0);
       androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

       LinearLayout jsonParseLinear = (LinearLayout)  view.findViewById(R.id.quick_links_child_ll);
       jsonParseLinear.removeAllViews();
       for (int k=0; k<dispArray.size(); k++){
           String tables = dispArray.get(k).displaySequence;
           // Limit -1 keeps trailing empty names, so A|B| gives three columns, the last with an
           // empty label.
           String[] tableArray = tables.split("\\|", -1);
           View childview;
               childview = ((Activity) context).getLayoutInflater().inflate(R.layout.include_exit_status_child_item, null);
           LinearLayout child_ll = (LinearLayout) childview.findViewById(R.id.child_ll);
               for(int i = 0; i<approval_details_list.size(); i++){

                   JSONObject json = approval_details_list.get(i).data;
                   for (int j = 0; j < tableArray.length; j++) {
                       View subchildview = ((Activity) context).getLayoutInflater().inflate(R.layout.include_posting_status_list_item, null);
                       View view_visible = subchildview.findViewById(R.id.view_visible);
                       TextView label_tv = subchildview.findViewById(R.id.label_tv);
                       TextView value_tv = subchildview.findViewById(R.id.value_tv);
                       String colname = tableArray[j];
                       label_tv.setText(colname);

                       try {
                           // Values may contain HTML markup and are rendered through
                           // Html.fromHtml. A column missing from the record throws, is caught,
                           // and leaves that value text unset.
                           value_tv.setText(Html.fromHtml(json.getString(colname)));
                       }catch (Exception e){
                           e.printStackTrace();}
                       // The separator inside the item layout is shown after a record's last
                       // column, marking where the next record starts.
                       if(j==tableArray.length-1){
                           view_visible.setVisibility(View.VISIBLE);
                       }

                       child_ll.addView(subchildview);
                   }

               }

                 jsonParseLinear.addView(childview);

           // A 5-pixel-high empty view, full width, spaces one block from the next.
           LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
           View view1 = new View(context);
           view1.setLayoutParams(params);
                   jsonParseLinear.addView(view1);
       }


       // The custom title gets an empty heading and a close icon. The dialog returned by show() is
       // kept so the icon can dismiss it.
       View view2 = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
       alert.setCustomTitle(view2);
       final ImageView closeImage = view2.findViewById(R.id.calendarpopup_close);
       TextView heading = view2.findViewById(R.id.heading);
       String pageTitle = "";
       heading.setText(pageTitle);
       alert.setCustomTitle(view2);
       alert.setView(view);
       final androidx.appcompat.app.AlertDialog dialog = alert.show();
       closeImage.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.dismiss();
           }
       });


   }




    /**
     * Fetches the field-level changes of one request with moduleId 5. On success,
     * create_View_Request_Details shows them. The body and reply checks match loadApproverDetails.
     */
    private void viewChangeRequestDetails(String refno){
        final String url = AppConstants.serverUrl + AppConstants.postingEndpoint;
        final JSONObject requestBodyAdmin = AppUtils.createRequestBody(context, R.string.loading);
        try {
            requestBodyAdmin.accumulate("moduleId", "5");
            requestBodyAdmin.accumulate("employeeId", EmployeeId);
            requestBodyAdmin.accumulate("mobileUserId", mobileUserId);
            requestBodyAdmin.accumulate("role", role);
            requestBodyAdmin.accumulate("sessionKey", sessionKey);
            requestBodyAdmin.accumulate("companyId", companyId);
            requestBodyAdmin.accumulate("refNo", refno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new NetWorkRequest(context).postEncryptedJson(url, requestBodyAdmin, new NetworkCallback() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    create_View_Request_Details(requestDetails);

                }else{
                    if(AppUtils.showMessageAndCheckRedirect(context,responseMessage,1, redirectScreen,"Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }

            }
            @Override
            public void onFailure(String etitle, String emessage) {
                Toast.makeText(context, etitle, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Shows one section per Config entry, titled by its Tab Name. Rows come from the array under
     * that same name in the first Data object, one row per ATTRIBUTENAME with its Old Value and
     * New Value. Any missing key throws JSONException out to the caller's onSuccess. An empty Data
     * array leaves sections with titles only.
     */
    private void create_View_Request_Details(JSONObject requestDetails) throws JSONException {
        View view2 = ((Activity) context).getLayoutInflater().inflate(R.layout.posting_status_list_alert, null, false);

        view2.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

        LinearLayout parent_ll = (LinearLayout)  view2.findViewById(R.id.quick_links_child_ll);
        parent_ll.removeAllViews();

        JSONArray configArray = requestDetails.getJSONArray("Config");

        for (int i=0; i<configArray.length(); i++){
            JSONObject configObj = configArray.getJSONObject(i);
            View childview = ((Activity) context).getLayoutInflater().inflate(R.layout.include_posting_child_design_v1, null);
            TextView title_tv = childview.findViewById(R.id.title_tv);
            String tabname = configObj.getString("Tab Name");
            title_tv.setText(tabname);
            LinearLayout content_ll = childview.findViewById(R.id.child_item_ll);
            JSONArray dataArray = requestDetails.getJSONArray("Data");
            if(dataArray.length()>0){
                JSONObject  dataObj = dataArray.getJSONObject(0);
                JSONArray tabarray = dataObj.getJSONArray(tabname);
                if(tabarray.length()>0){
                    for (int j=0; j<tabarray.length();j++){
                        JSONObject json = tabarray.getJSONObject(j);
                        View subchildview = ((Activity) context).getLayoutInflater().inflate(R.layout.include_posting_status_view_item, null);
                        String tab_attr_name = json.getString("ATTRIBUTENAME");
                        String tab_old_name = json.getString("Old Value");
                        String tab_new_name = json.getString("New Value");
                        TextView attribute_name_label_tv = subchildview.findViewById(R.id.attribute_name_label_tv);
                        TextView old_value_tv = subchildview.findViewById(R.id.old_value_tv);
                        TextView new_value_tv = subchildview.findViewById(R.id.new_value_tv);
                        attribute_name_label_tv.setText(tab_attr_name);
                        old_value_tv.setText(tab_old_name);
                        new_value_tv.setText(tab_new_name);
                        content_ll.addView(subchildview);
                    }

                }

            }

            parent_ll.addView(childview);
        }


        View view3 = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(view3);
        final ImageView closeImage = view3.findViewById(R.id.calendarpopup_close);
        TextView heading = view3.findViewById(R.id.heading);
        String pageTitle = "";
        heading.setText(pageTitle);
        alert.setCustomTitle(view3);
        alert.setView(view2);
        final androidx.appcompat.app.AlertDialog dialog = alert.show();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });




    }

    /**
     * Fetches the letter HTML with moduleId 8. Only CONTENT from the first Table entry is used,
     * and a missing or empty Table shows nothing.
     */
    private void previewLetter(String refno){
        final String url = AppConstants.serverUrl + AppConstants.postingEndpoint;
        final JSONObject requestBodyAdmin = AppUtils.createRequestBody(context, R.string.loading);
        try {
            requestBodyAdmin.accumulate("moduleId", "8");
            requestBodyAdmin.accumulate("employeeId", EmployeeId);
            requestBodyAdmin.accumulate("mobileUserId", mobileUserId);
            requestBodyAdmin.accumulate("role", role);
            requestBodyAdmin.accumulate("sessionKey", sessionKey);
            requestBodyAdmin.accumulate("companyId", companyId);
            requestBodyAdmin.accumulate("refNo", refno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new NetWorkRequest(context).postEncryptedJson(url, requestBodyAdmin, new NetworkCallback() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if(responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if(requestDetails.has("Table")){
                        JSONArray table_array = requestDetails.getJSONArray("Table");
                        if(table_array.length()>0){
                            JSONObject letterObj = table_array.getJSONObject(0);
                            String content = letterObj.getString("CONTENT");
                            // The file name is built from descripction with a .pdf suffix. It is
                            // carried into the preview so the download button can send the same
                            // name.
                            String fileName = AppUtils .buildFileName( new StringBuilder(), descripction,".pdf");
                            preview_Letter_in_Webview(content, refno, fileName);;
                        }
                    }

                }else{
                    if(AppUtils.showMessageAndCheckRedirect(context,responseMessage,1, redirectScreen,"Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }

            }
            @Override
            public void onFailure(String etitle, String emessage) {
                Toast.makeText(context, etitle, Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Shows the letter HTML in a WebView dialog whose heading adds descripction to Posting Letter
     * -. A download button fetches the file.
     */
    private void preview_Letter_in_Webview(String content, String refno, String fileName){
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.posting_preview_letter_alert, null, false);

        view.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);

        WebView webview = view.findViewById(R.id.letter_preview_webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.clearCache(true);
        // Along with the cache cleared above, the webview.db and webviewCache.db databases and all
        // cookies are removed before each preview.
        context.getApplicationContext().deleteDatabase("webview.db");
        context.getApplicationContext().deleteDatabase("webviewCache.db");
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();


        Button download_btn = view.findViewById(R.id.download_btn);

        // The HTML is passed Base64-encoded with the base64 flag, so characters such as # or % in
        // the markup are not read as URL syntax by loadData. getBytes uses the platform default
        // charset.
        String encodedHtml = Base64.encodeToString(content.getBytes(), Base64.NO_PADDING);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadData(encodedHtml, "text/html", "base64");

        View view2 = ((Activity) context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);
        alert.setCustomTitle(view2);
        final ImageView closeImage = view2.findViewById(R.id.calendarpopup_close);
        TextView heading = view2.findViewById(R.id.heading);
        heading.setText(AppUtils.createStringBuilder("Posting Letter - ").append(descripction).toString());
        alert.setCustomTitle(view2);
        alert.setView(view);
        // The button downloads with the same refno and file name used by this preview.
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                download_letter(refno, fileName);
            }
        });
        final androidx.appcompat.app.AlertDialog dialog = alert.show();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });




    }

    /**
     * Requests the letter file with moduleId 9 as a raw stream through ApiClient.postUserPin. The
     * body starts from a new JSONObject instead of createRequestBody. It adds companyCode and
     * downloadFileName and sends the session key under SessionKey.
     */
    private void download_letter(String refno,String fileName){

        final String url = AppConstants.serverUrl + AppConstants.postingEndpoint;
        JSONObject requestBodyAdmin = new JSONObject();
        try {
            requestBodyAdmin.accumulate("moduleId", "9");
            requestBodyAdmin.accumulate("employeeId", EmployeeId);
            requestBodyAdmin.accumulate("mobileUserId", mobileUserId);
            requestBodyAdmin.accumulate("companyId", companyId);
            requestBodyAdmin.accumulate("refNo", refno);
            requestBodyAdmin.accumulate("companyCode", COMPANYCODE);
            requestBodyAdmin.accumulate("role", role);
            requestBodyAdmin.accumulate("downloadFileName", fileName);
            requestBodyAdmin.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        context.getString(R.string.loading);

        new ApiClient(context).postUserPin(url, requestBodyAdmin, new selectedValues.NetworkCallback() {
            @Override
            public void onResponse(StreamResponse response) {
                int contentLength = response.contentLength;
                InputStream inputStream = response.getContent();
                List<HttpHeader> headersList = response.getHeaders();

                // Only status 200 is handled. The stream, headers, length and file name are handed
                // to the PostingActivity, which the context must be.
                if(response.statusCode == 200){
                    PostingActivity postingActivity = (PostingActivity) context;
                    postingActivity.attachmentParts = headersList;
                    postingActivity.attachmentStream = inputStream;
                    postingActivity.downloadContentLength = contentLength;
                    postingActivity.downloadFileName = fileName;
                    // 0 is PackageManager.PERMISSION_GRANTED. With write permission already
                    // granted, saveAttachment runs at once. Otherwise a request with code 602 is
                    // made, but only when addPermission has put an entry into permissionsList.
                    if (ContextCompat.checkSelfPermission(postingActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        ArrayList<String> permissionsNeeded = new ArrayList<>();
                        ArrayList<String> permissionsList = new ArrayList<>();
                        if (!postingActivity.addPermission(permissionsList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            permissionsNeeded.add("Write External Storage");
                        }
                        if (permissionsList.size() > 0) {
                            postingActivity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 602);
                        }
                    } else {
                        postingActivity.saveAttachment();
                    }
                }
            }

            @Override
            public void onError(String etitle, String emessage) {
                // Errors show only their title.
                Toast.makeText(context, etitle, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Submits one decision for a reference number with moduleId 6. status is A from the approve
     * path or R from the reject path. The body also sends posting_id as postingType, plus the
     * remarks.
     */
    final void approve_or_reject( String refno, final String status, final String remarks){
        final String url = AppConstants.serverUrl + AppConstants.postingEndpoint;
        final JSONObject requestBodyAdmin = AppUtils.createRequestBody(context, R.string.loading);

        try {
            requestBodyAdmin.accumulate("moduleId", "6");
            requestBodyAdmin.accumulate("employeeId", EmployeeId);
            requestBodyAdmin.accumulate("mobileUserId", mobileUserId);
            requestBodyAdmin.accumulate("role", role);
            requestBodyAdmin.accumulate("sessionKey", sessionKey);
            requestBodyAdmin.accumulate("companyId", companyId);
            requestBodyAdmin.accumulate("postingType", posting_id);
            requestBodyAdmin.accumulate("refNo", refno);
            requestBodyAdmin.accumulate("status", status);
            requestBodyAdmin.accumulate("remarks", remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new NetWorkRequest(context).postEncryptedJson(url, requestBodyAdmin, new NetworkCallback() {

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");

                if(responseCode.equals("200")){
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    // The first ActionStatus Message is shown. Its Ok button starts
                    // Menu_Container_Activity with pageno 23. Without ActionStatus entries,
                    // nothing is shown after a 200 reply.
                    if(requestDetails.has("ActionStatus")){
                       JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                       if(actionStatus.length()>0){
                           JSONObject json = actionStatus.getJSONObject(0);
                           final String msgStatus = json.getString("Message");
                           AlertDialog.Builder builder = new AlertDialog.Builder(context);
                           builder.setCancelable(true);
                           builder.setMessage(msgStatus);
                           builder.setInverseBackgroundForced(true);
                           builder.setPositiveButton("Ok",
                                   new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           Intent posting = new Intent(context, Menu_Container_Activity.class);
                                           posting.putExtra("pageno", 23);
                                           context.startActivity(posting);
                                           dialog.dismiss();
                                       }
                                   });
                           AlertDialog alert = builder.create();
                           alert.show();
                       }
                    }
                }else{
                    if(AppUtils.showMessageAndCheckRedirect(context,responseMessage,1, redirectScreen,"Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }

            }
            @Override
            public void onFailure(String etitle, String emessage) {
                Toast.makeText(context, etitle, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Hands over the adapter's own three list objects, not copies. Changes made through the
     * returned object also show in this adapter's later binds.
     */
    public ApprovalData get_Approve_Or_Reject_Data() {
        ApprovalData approvalData = new ApprovalData();
        approvalData.approvalStatusList = approval_arraylist;
        approvalData.checkedList = checked_arraylist;
        approvalData.remarksList = remarks_array_list;
        return approvalData;
    }
}
