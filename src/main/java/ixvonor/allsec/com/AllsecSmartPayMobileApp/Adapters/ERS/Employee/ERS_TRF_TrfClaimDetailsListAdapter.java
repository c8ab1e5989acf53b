/*
 * Renders each claim row as a stack of label/value lines chosen by the dashboard's comma-separated
 * "key|label" config, and shows edit, delete and attachment icons according to the row's
 * alloW_EDIT and alloW_DELETE flags. Tapping edit opens the dynamic form activity with ids taken
 * from trfClaimDetails_al at the same position. Delete asks for confirmation, posts a
 * DELETE_CLAIM_ENTRY request and, on a "Dashboard" redirect, asks the dashboard to fetch claims
 * again. The attachment icon posts a file-list request and shows the results in a popup anchored
 * to the icon. Session values come from the "mypre" preferences at construction, and the context
 * must be an ERS_TRF_DashboardActivity, since several casts rely on it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;
import app.model6.DetailPair;
import app.mobile.shared.core.model.ers.TrfClaimDetail;
import app.reimbursement.model.JsonWrapper;
import app.trf.attachment.LabelListAdapter;
import app.core.common.lib.callback.NetworkCallback;

import com.allsec.AlsSmartPay.R;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;

public class ERS_TRF_TrfClaimDetailsListAdapter extends ArrayAdapter<JsonWrapper> {
    public Context context;
    public int layoutResourceId;
    /**
     * Session values are read once in the constructor, so a later change to the preferences is not
     * seen by this instance. list_config, by contrast, is reloaded from the activity on every
     * getView.
     */
    public String MobileUserName, list_config,Session_Key,expence_descripction, CompanyId, EmployeeId, mobileUserId;
    public SharedPreferences.Editor editor;
    /**
     * Static, so it is shared by all instances, and each new adapter reassigns it.
     */
    public static SharedPreferences sharedPref;
    public String expenseMasterId;
    public ArrayList<JsonWrapper> jsonobject_al;
    /**
     * Read by the click handlers with the same position as jsonobject_al, so the two lists are
     * treated as parallel. A row whose index is past the end of this list throws
     * IndexOutOfBoundsException when its edit or attachment icon is tapped.
     */
    public ArrayList<TrfClaimDetail> trfClaimDetails_al;
    public ERS_TRF_TrfClaimDetailsListAdapter(Context context, int layoutResourceId, ArrayList<JsonWrapper> jsonobject_al,
                                               String expenseMasterId, ArrayList<TrfClaimDetail> trfClaimDetails_al,String expence_descripction) {
        super(context, layoutResourceId, jsonobject_al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        // The cast throws ClassCastException if the adapter is built with any other kind of
        // context.
        list_config= ((ERS_TRF_DashboardActivity)context).formulaItems;
        this.jsonobject_al = jsonobject_al;
        this.expenseMasterId = expenseMasterId;
        this.trfClaimDetails_al = trfClaimDetails_al;
        this.expence_descripction =expence_descripction;
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        // A missing key yields "", which is then sent as is in the request bodies.
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated and its holder built only when there is no recycled view, so
        // the font asset is loaded once per new row rather than on every bind.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.editTextView = (TextView) convertView.findViewById(R.id.edit_textview);
            holder.deleteTextView = (TextView) convertView.findViewById(R.id.delete_textview);
            holder.attachmentDownloadTextView = (TextView) convertView.findViewById(R.id.attachemnt_download_textview);
            // Loading Font Awesome Fonts
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            // The three icons are glyphs drawn with the icon font, so their text only renders
            // correctly with this typeface set.
            holder.editTextView.setTypeface(font);
            holder.deleteTextView.setTypeface(font);
            holder.attachmentDownloadTextView.setTypeface(font);
            holder.dynamicListLayout = convertView.findViewById(R.id.dynamic_list_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The config is re-read on every bind, so a change in the activity shows on the next
        // redraw. For example, "claimNo|Claim No,amount|Amount" produces two label/value lines per
        // row.
        list_config=((ERS_TRF_DashboardActivity)context).formulaItems;
        String[] list_config_array = list_config.split(",");
        // Remove previously added views before adding them again
        holder.dynamicListLayout.removeAllViews();
        // An entry is used only when it splits into exactly two parts. "a|b|c" gives three parts
        // and is skipped. "amount|" gives just ["amount"], because split drops trailing empty
        // strings, so it is skipped too.
        for(int i=0;i<list_config_array.length;i++) {
            String[] configArray = list_config_array[i].split("\\|");
            if (configArray.length == 2) {
                String jsonKey = configArray[0];
                String jsonValueLabel = configArray[1];
                String jsonValue = "";
                JSONObject obj = jsonobject_al.get(position).json;
                try {
                    // A missing key throws JSONException, which is caught, so the line is still
                    // added with an empty value. Android's getString turns a JSON null into the
                    // text "null", which the next check blanks, along with any real "null" string.
                    jsonValue = obj.getString(jsonKey);
                    if (jsonValue.equals("null")) {
                        jsonValue = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Inflated with a null parent, so the layout parameters declared on the item's
                // root element are not applied when it is added to the row.
                View instance = ((ERS_TRF_DashboardActivity) context).getLayoutInflater().inflate(R.layout.include_ers_trf_claim_list_item, null);
                TextView json_key_text_view = instance.findViewById(R.id.label_text_view);
                TextView json_value_text_view = instance.findViewById(R.id.value_text_view);
                json_key_text_view.setText(jsonValueLabel);
                json_value_text_view.setText(jsonValue);
                holder.dynamicListLayout.addView(instance);

            }
        }
        JSONObject obj = jsonobject_al.get(position).json;
        // Both icons are hidden first so a recycled view never keeps the previous row's icons. If
        // a flag key is missing, the catch leaves them hidden.
        holder.editTextView.setVisibility(View.GONE);
        holder.deleteTextView.setVisibility(View.GONE);
        try {
            // Either key missing throws before any visibility is set. Only an exact "Y" after
            // trimming shows an icon, so "y" or "Yes" hides it. The attachment icon follows the
            // edit flag, not a flag of its own.
            String strEdit = obj.getString("alloW_EDIT").trim();
            String strDelete = obj.getString("alloW_DELETE").trim();
            if(strEdit.equals("null")){
                strEdit ="";
            }
            if(strDelete.equals("null")){
                strDelete ="";
            }
            if (strEdit.equals("Y")) {
                holder.editTextView.setVisibility(View.VISIBLE);
                holder.attachmentDownloadTextView.setVisibility(View.VISIBLE);
            } else {
                holder.editTextView.setVisibility(View.GONE);
                holder.attachmentDownloadTextView.setVisibility(View.GONE);
            }
            if (strDelete.equals("Y")) {
                holder.deleteTextView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteTextView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind, so a recycled view always acts on the position it
        // currently shows.
        holder.editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        context,
                        ERS_TRF_Employee_Dynamic_Form_Activity.class);
                Bundle bundle = new Bundle();
                // The ids come from trfClaimDetails_al rather than from the row's JSON, so both
                // lists must stay in the same order.
                String trfClaimId = trfClaimDetails_al.get(position).trfClaimId;
                String traveEntryId = trfClaimDetails_al.get(position).trfEntryId;
                String sectionId = trfClaimDetails_al.get(position).sectorId;
                String clainHeader = trfClaimDetails_al.get(position).claimHeader;
                String claimId = trfClaimDetails_al.get(position).claimId;
                String n_EXPENSE_ID = trfClaimDetails_al.get(position).expenseId;
                bundle.putString("trfClaimId", trfClaimId);
                bundle.putString("trfEntryId", traveEntryId);
                bundle.putString("sectorId", sectionId);
                bundle.putString("expenseMasterId", expenseMasterId);
                bundle.putString("claiM_HEADER", clainHeader);
                bundle.putString("n_EXPENSE_ID", n_EXPENSE_ID);
                bundle.putString("claimId", claimId);
                // The "1" and the menu title are passed as strings alongside the ids. Their
                // meaning is up to the form activity.
                bundle.putString("edit", "1");
                bundle.putString("menutitle",expence_descripction);
                intent.putExtras(bundle);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the lookup throws, both ids stay "0" and the confirmation and request still
                // go ahead with those values.
                String claimId = "0";
                String ersEntryId = "0";
                try {
                    claimId = trfClaimDetails_al.get(position).claimId;
                    ersEntryId = trfClaimDetails_al.get(position).trfEntryId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                confirm_Delete(claimId,ersEntryId);
            }
        });
        holder.attachmentDownloadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped icon is passed on so the attachment popup can be anchored to it.
                String traveEntryId = trfClaimDetails_al.get(position).trfEntryId;
                load_Attachments(traveEntryId,v);
            }
        });
        return convertView;
    }
    /**
     * The dialog is cancelable, so Back or a tap outside dismisses it without deleting. Only "Yes"
     * reaches delteClaim.
     */
    private void confirm_Delete(final String claimId, final String ersEntryId){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to Delete ?");

        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delteClaim(claimId,ersEntryId);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Builds the body as a fresh JSONObject, unlike load_Attachments, which starts from the object
     * returned by AppUtils.createRequestJson.
     */
    private void delteClaim(String claimId, String ersEntryId){
        //server details
        String server_url = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject jsonBody = new JSONObject();
        try {
            // On a fresh object, accumulate behaves like put. A key added twice would become a
            // JSON array instead.
            jsonBody.accumulate("moduleId", "6");
            jsonBody.accumulate("empId", EmployeeId);
            jsonBody.accumulate("companyId", CompanyId);
            jsonBody.accumulate("claimId", claimId);
            jsonBody.accumulate("actionRequest", "DELETE_CLAIM_ENTRY");
            jsonBody.accumulate("ersEntryId", ersEntryId);
            jsonBody.accumulate("userCode", mobileUserId);

            jsonBody.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Send the request
       NetWorkRequest networkCall = new NetWorkRequest(context);
       networkCall.postEncryptedJson(server_url, jsonBody, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Success has two levels: the outer authenticationResponse code must be the string
                // "200", and then each requestDetails entry carries its own message.
                JSONObject obj1 = response.getJSONObject("authenticationResponse");
                String responseCode = obj1.getString("responseCode");
                String responseMessage = obj1.getString("responseMessage");
                String redirectScreen = obj1.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray jsonValues = response.getJSONArray("requestDetails");
                    // Each entry opens its own dialog, so n entries stack n dialogs. Only pressing
                    // Ok on one whose redirect is "Dashboard" reloads the claim list.
                    for (int k = 0; k < jsonValues.length(); k++) {
                        JSONObject objD = jsonValues.getJSONObject(k);
                        String messageCode = objD.getString("responseCode");
                        String message = objD.getString("responseMessage");
                        final String redirect = objD.getString("redirectScreen");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Not cancelable, so the user must press Ok, the only path to the
                        // dashboard refresh.
                        builder.setCancelable(false);
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (redirect.equals("Dashboard")) {
                                    ((ERS_TRF_DashboardActivity) context).fetchClaimDetails();
                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                } else {
                    // Any other outer code shows the server message, and a "Login" redirect also
                    // logs the user out.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String message, String code) {
                // A transport or server error only shows a toast, and the list is left unchanged.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Caches the row's view lookups and is stored as the row view's tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView editTextView;
        public TextView deleteTextView;
        public TextView attachmentDownloadTextView;
        public LinearLayout dynamicListLayout;
    }
    @Override
    public int getCount() {
        // The count comes from jsonobject_al alone, so entries in trfClaimDetails_al beyond its
        // size are never reached.
        return jsonobject_al.size();
    }

    private void load_Attachments(String traveEntryId,View v) {
        String server_url = AppConstants.baseUrl + AppConstants.serviceUrl;
        // Module "19" with claimtype "TRF" is added on top of the fields already in the object
        // returned here.
        JSONObject jsonBody = AppUtils.createRequestJson(context, R.string.loading);
        try {
            jsonBody.accumulate("moduleId", "19");
            jsonBody.accumulate("empId", EmployeeId);
            jsonBody.accumulate("companyId", CompanyId);
            jsonBody.accumulate("trfEntryId", traveEntryId);
            jsonBody.accumulate("userCode", mobileUserId);
            jsonBody.accumulate("claimtype", "TRF");
            jsonBody.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Send the request
        NetWorkRequest nwr = new NetWorkRequest(context);
       nwr.postEncryptedJson(server_url, jsonBody, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject obj1 = response.getJSONObject("authenticationResponse");
                String responseCode = obj1.getString("responseCode");
                String responseMessage = obj1.getString("responseMessage");
                String redirectScreen = obj1.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // Each "file" entry becomes a pair of the trimmed file name and the id
                    // returned by JsonFieldHelper.getTrimmedString. An empty array still opens the
                    // popup, with no items and a measured width of 0.
                    JSONArray jsonValues = response.getJSONArray("file");
                    ArrayList<DetailPair> attachmentEntry_al = new ArrayList<>();
                    for (int k = 0; k < jsonValues.length(); k++) {
                        JSONObject objD = jsonValues.getJSONObject(k);
                        String claimId = JsonFieldHelper.getTrimmedString(objD, "n_ID", "ersFile");
                        String fileName = objD.getString("ersFileName");
                        fileName = fileName.trim();
                        attachmentEntry_al.add(new DetailPair(fileName,claimId));
                    }
                    // The popup is anchored to the tapped icon and aligned to its end edge.
                    ListPopupWindow menu = new ListPopupWindow(context, null, 0, R.style.MyPopupMenu);
                    menu.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    menu.setDropDownGravity(Gravity.END);
                    LabelListAdapter menu_adapter = new LabelListAdapter(R.layout.ers_file_popup_item, 0,
                            context, "emp_trf_intermediate", attachmentEntry_al);
                    menu.setAnchorView(v);
                    menu.setAdapter(menu_adapter);
                    // The content width is set to match the parent, but the popup width is then
                    // set from the widest measured item.
                    menu.setWidth(measureContentWidth(menu_adapter));
                    menu.show();
                } else {
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Visible rows come straight from the list's children, and off-screen rows are built fresh
     * through the adapter with no recycled view. For example, with the first visible position 5
     * and four children, rows 5 to 8 are visible: pos 7 returns child 2, while pos 10 returns a
     * newly built view.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
    /**
     * Every item is measured with UNSPECIFIED specs so each reports its natural width, and the
     * largest is returned. An adapter with no items returns 0.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final ListAdapter adapter = listAdapter;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // When the view type changes, the reused view is dropped so the adapter is never
            // handed a recycled view of the wrong type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // The measuring parent is created lazily, only if there is at least one item, and is
            // then reused for every item.
            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(context);
            }
            // One view per type is reused across items, so the adapter can rebind it instead of
            // inflating a new one each time.
            itemView = adapter.getView(i, itemView, mMeasureParent);
            try {
                itemView.measure(widthMeasureSpec, heightMeasureSpec);
                final int itemWidth = itemView.getMeasuredWidth();
                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth;
                }
            }
            catch (Exception e){
                WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display d = w.getDefaultDisplay();
                int displayWidth = d.getWidth();
                int displayHeight = d.getHeight();
                e.printStackTrace();
                // On any measuring failure the width becomes twice the display width, for example
                // 2160 on a 1080-pixel display. The loop continues, and later items raise this
                // value only if they measure wider.
                maxWidth = displayWidth*2;
            }
        }

        return maxWidth;
    }

}
