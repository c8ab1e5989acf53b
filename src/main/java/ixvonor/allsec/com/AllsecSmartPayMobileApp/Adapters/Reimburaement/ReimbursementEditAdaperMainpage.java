/*
 * Backs a list of reimbursement entries: each BillEntry becomes a row showing its display
 * attribute, with edit and delete icons when the editable flag is "1" or a single view icon when
 * it is "0". The delete icon hands the entry id to a DeleteClickListener, and
 * DeleteConfirmListener later calls DeleteSingleclaim, which posts moduleId "12". The edit and
 * view icons post moduleId "9" for the entry's details, copy the last returned row into a Bundle
 * and open ReimbursementAllowanceDynamicActivity. Session values read in the constructor go with
 * each request, and a non-"200" response shows a toast and logs out when redirectScreen is
 * "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;
import app.core.common.lib.callback.NetworkCallback;
import app.cache.BillEntry;

import com.allsec.AlsSmartPay.R;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getView reads rows from the data array by position rather than through getItem, so data must
 * stay in step with the list the superclass was given.
 */
public class ReimbursementEditAdaperMainpage extends ArrayAdapter<BillEntry> {
    /**
     * Static, so every instance shares it, and each constructor call replaces it with the "mypre"
     * preferences of its own context.
     */
    public static SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    public String app_design_version;
    public Context context;
    public int layoutResourceId;
    public BillEntry data[] = null;
    public ArrayList<BillEntry> myhealthgetset;
    /**
     * Cleared and refilled by each successful detail response in EditDatas_details and
     * view_EditDatas_details, so it only ever holds the rows of the latest one.
     */
    public List<BillEntry> edit_details_datas_controls = new ArrayList<BillEntry>();
    public ArrayList<String> listItem = new ArrayList<>();
    /**
     * Copied from preferences once in the constructor, so a later change to the stored session is
     * not seen by an adapter that already exists.
     */
    public String Session_Key, MobileUserName, CompanyId, EmployeeId, COMPANYCODE, MobileUserId;
    /**
     * Mostly scratch fields: the detail callbacks write the last returned row into them before
     * building the Bundle, and getView overwrites fromdates, todates, componentiss, claimidss and
     * shotcodes_values on every row it binds. editable is the exception: the constructor sets it
     * once and getView reads it to choose which icons a row shows.
     */
    public String msg, nid, vC_CLAIM_ID, n_ID, n_COMPONENT_ID, vC_SHORT_CODE, claimId, shortcodes, s_DESCRIPTION, s_ATTRIBUTE1, s_ATTRIBUTE2, s_ATTRIBUTE3,
            s_ATTRIBUTE4, s_ATTRIBUTE5, s_ATTRIBUTE6, s_ATTRIBUTE7, s_ATTRIBUTE8, s_ATTRIBUTE9, s_ATTRIBUTE10, paydates, todates,
            fromdates, payelement, editable, attribute1, attribute2, attribute3, attribute4, attribute5, attribute6, attribute7, attribute8,
            attribute9, attribute10, component_id, shotcodes_values, component_type, claimidss, componentiss, nidsss;
    /**
     * Forwarded unchanged under the key non_lta_back to the screen opened by both the edit and the
     * view path.
     */
    public int non_lta_back;

    /**
     * Missing session keys fall back to empty strings, and app_design_version falls back to "V",
     * which makes a successful delete return through SlidingDrawer.
     */
    public ReimbursementEditAdaperMainpage(Context context, int layoutResourceId, BillEntry[] datas, String editable, int non_lta_back) {
        super(context, layoutResourceId, datas);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = datas;
        this.editable = editable;
        this.non_lta_back = non_lta_back;

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPref = context.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "");
        MobileUserId = sharedPref.getString("mobileUserId", "");
        app_design_version = sharedPref.getString("app_design_version", "V");

    }

    /**
     * Holds a row's views so a recycled row takes them from its tag instead of calling
     * findViewById again.
     */
    public class ViewHolder {
        public TextView nid;
        public ImageView edit, view_edit;
        public ImageView delete;

    }

    /**
     * Inflates and configures a row only when there is no view to recycle; otherwise it reuses the
     * holder stored in the view's tag. Icon visibility is set only at inflation, which works
     * because editable is fixed for the adapter's lifetime, so a recycled row already carries the
     * right icons.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here, and the same cast is used for the transition animations
            // after each navigation.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();

            holder.nid = convertView.findViewById(R.id.nid);
            holder.delete = convertView.findViewById(R.id.delete);
            holder.edit = convertView.findViewById(R.id.edit);
            holder.view_edit = convertView.findViewById(R.id.view_edit);

            // editable must be non-null. With "1" the delete and edit icons show and the view icon
            // is gone; with "0" the reverse; any other value leaves each icon as the layout
            // declares it.
            if (editable.equals("1")) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.VISIBLE);
                holder.view_edit.setVisibility(View.GONE);
            } else if (editable.equals("0")) {
                // INVISIBLE keeps the space of the hidden icons, while the view icon in editable
                // mode is GONE and takes no space.
                holder.delete.setVisibility(View.INVISIBLE);
                holder.edit.setVisibility(View.INVISIBLE);
                holder.view_edit.setVisibility(View.VISIBLE);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners below are rebound on every call, because a recycled row would otherwise still
        // act on the entry it showed before.
        final BillEntry edit = data[position];

        // Captured as final so the click handlers use this row's id and dates; the fields assigned
        // next are overwritten by every bind and end up holding the last-bound row, not the
        // clicked one.
        final String reimbursementId = edit.n_Id;
        String nid = edit.displayAttribute;
        fromdates = edit.fromDate;
        todates = edit.toDate;
        componentiss = edit.componentId;
        claimidss = edit.claimId;
        shotcodes_values = edit.shortCode;


        // DeleteConfirmListener later reads this adapter and this id back from the
        // DeleteClickListener to call DeleteSingleclaim.
        holder.delete.setOnClickListener(new DeleteClickListener(this, reimbursementId));
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Arguments come from the captured entry; edit and view send identical requests
                // and differ only in the editable value placed in the next screen's Bundle.
                EditDatas_details(edit.fromDate, edit.toDate, edit.componentId, edit.claimId, reimbursementId);

            }
        });
        holder.view_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view_EditDatas_details(edit.fromDate, edit.toDate, edit.componentId, edit.claimId, reimbursementId);

            }
        });

        holder.nid.setText(nid);

        return convertView;
    }

    /**
     * Sends a delete request for one entry with moduleId "12", then shows the server's message in
     * an alert. Only for the exact text "Delete was successful" does its OK button reopen
     * the menu screen at page 7, in the layout chosen by app_design_version.
     */
    public void DeleteSingleclaim(String reimbursementId)

    {
        // All three requests post to this same URL and differ in moduleId: "12" for delete, "9"
        // for both detail requests.
        String URL = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        try {
            // accumulate on a fresh object acts like put, because each key is added only once.
            jsonObject.accumulate("moduleId", "12");
            jsonObject.accumulate("empId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("nId", reimbursementId);
            // userId is sent only by the delete request; the detail requests omit it.
            jsonObject.accumulate("userId", MobileUserId);
            jsonObject.accumulate("SessionKey", Session_Key);


        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever keys
            // were added before it.
            e.printStackTrace();

        }

        NetWorkRequest networkService = new NetWorkRequest(context);
        networkService.postEncryptedJson(URL, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // A missing key makes getJSONObject or getString throw JSONException, which leaves
                // onSuccess through its throws clause before any dialog or toast is shown.
                JSONObject myresponse = result.getJSONObject("authenticationResponse");
                final String responseCode = myresponse.getString("responseCode");
                final String responseMessage = myresponse.getString("responseMessage");
                final String redirectScreen = myresponse.getString("redirectScreen");

                // responseCode is compared as the string "200"; any other value, for example
                // "401", takes the toast branch instead.
                if (responseCode.equals("200")) {
                    final JSONArray jsonarray = result.getJSONArray("requestDetails");
                    // msg ends up holding the last element's message, so with several elements
                    // only the last is shown; an empty array leaves msg with whatever an earlier
                    // response stored in the field.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        // trim removes surrounding whitespace so the exact comparison below can
                        // still match padded text.
                        msg = jsonobject.getString("responseMessage").trim();


                    }//alert dialog
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("Reimbursement Alert");
                    // Not cancelable, so the dialog closes only through its OK button, and on
                    // success that button is the only route to the menu screen.
                    dialog.setCancelable(false);
                    dialog.setMessage(msg);
                    // Case-sensitive exact match: "Delete was successful." with a trailing period,
                    // or any other wording, gets a plain OK button that only closes the dialog.
                    if (msg.equals("Delete was successful")) {
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Only "V1" and "V" navigate; for any other app_design_version
                                // value, pressing OK just closes the dialog and the user stays on
                                // the current screen.
                                if(app_design_version.equals("V1")){
                                    Intent intent = new Intent(context, Menu_Container_Activity.class);
                                    intent.putExtra("pageno", 7);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }else if(app_design_version.equals("V")){
                                    Intent intent = new Intent(context, SlidingDrawer.class);
                                    intent.putExtra("pageno", 7);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                        });

                    } else {
                        // A null listener still closes the dialog, since AlertDialog dismisses
                        // itself after a button click.
                        dialog.setPositiveButton("OK", null);
                    }
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                } else {
                    // Failure path shared by all three callbacks: the server's message is toasted,
                    // and a redirectScreen of "Login" logs the user out through a new
                    // SlidingDrawer instance given this context.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String httpStatus) {
                // Transport errors only show the error text; unlike a non-"200" response, they
                // never trigger a logout.
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The parameters shadow the same-named fields, so the request uses the clicked entry's values
     * rather than whatever row getView bound last. On success it stores every returned row, copies
     * the last one into a Bundle and opens ReimbursementAllowanceDynamicActivity with editable
     * "1".
     */
    public void EditDatas_details(String fromdates, String todates, String componentiss, String claimidss, String reimbursementId) {
        String URL = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        context.getResources().getString(R.string.loading);
        try {
            // moduleId "9"; the response is read as detail rows, and view_EditDatas_details builds
            // exactly the same body.
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("empId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("fromDate", fromdates);
            jsonObject.accumulate("toDate", todates);
            jsonObject.accumulate("claimId", claimidss);
            jsonObject.accumulate("componentId", componentiss);

            jsonObject.accumulate("nId", reimbursementId);
            jsonObject.accumulate("SessionKey", Session_Key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest networkService = new NetWorkRequest(context);
        networkService.postEncryptedJson(URL, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject myresponse = result.getJSONObject("authenticationResponse");
                final String responseCode = myresponse.getString("responseCode");
                final String responseMessage = myresponse.getString("responseMessage");
                final String redirectScreen = myresponse.getString("redirectScreen");

                if (responseCode.equals("200")) {
                    // Cleared first so rows from an earlier response, including one handled by
                    // view_EditDatas_details, cannot mix with this one.
                    edit_details_datas_controls.clear();
                    final JSONArray jsonarray = result.getJSONArray("requestDetails");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        // getString throws JSONException for any missing key, so every row must
                        // carry each of these fields or onSuccess stops before any screen is
                        // opened.
                        String n_ID = jsonobject.getString("n_ID").trim();
                        String vC_CLAIM_ID = JsonFieldHelper.getTrimmedString(jsonobject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String n_COMPONENT_ID = jsonobject.getString("n_COMPONENT_ID").trim();
                        // Assigned to the field rather than a local, like s_DESCRIPTION below; the
                        // row's own copy goes into shortCode.
                        vC_SHORT_CODE = jsonobject.getString("vC_SHORT_CODE").trim();
                        String fromDate = JsonFieldHelper.getTrimmedString(jsonobject, "d_PAY_DATE", "d_FROM_DATE");
                        String toDate = jsonobject.getString("d_TO_DATE").trim();
                        String s_ATTRIBUTE1 = JsonFieldHelper.getTrimmedString(jsonobject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String s_ATTRIBUTE2 = jsonobject.getString("s_ATTRIBUTE2").trim();
                        String s_ATTRIBUTE3 = jsonobject.getString("s_ATTRIBUTE3").trim();
                        String s_ATTRIBUTE4 = jsonobject.getString("s_ATTRIBUTE4").trim();
                        String s_ATTRIBUTE5 = jsonobject.getString("s_ATTRIBUTE5").trim();
                        String s_ATTRIBUTE6 = jsonobject.getString("s_ATTRIBUTE6").trim();
                        String s_ATTRIBUTE7 = jsonobject.getString("s_ATTRIBUTE7").trim();
                        String s_ATTRIBUTE8 = jsonobject.getString("s_ATTRIBUTE8").trim();
                        String s_ATTRIBUTE9 = jsonobject.getString("s_ATTRIBUTE9").trim();
                        String s_ATTRIBUTE10 = jsonobject.getString("s_ATTRIBUTE10").trim();
                        JsonFieldHelper.readStrings(jsonobject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        jsonobject.getString("s_ENTRY_TYPE").trim();

                        s_DESCRIPTION = jsonobject.getString("s_DESCRIPTION").trim();
                        // This local nid shadows the field inside the loop and becomes
                        // displayAttribute; the field nid is set later from n_Id.
                        String nid = jsonobject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String component_type_s = jsonobject.getString("s_COMPONENT_TYPE").trim();


                        // Each row becomes a BillEntry carrying the same fields getView reads,
                        // plus description, the ten attributes and componentType.
                        BillEntry datas_1 = new BillEntry();
                        datas_1.n_Id = n_ID;
                        datas_1.claimId = vC_CLAIM_ID;
                        datas_1.componentId = n_COMPONENT_ID;
                        datas_1.shortCode = vC_SHORT_CODE;
                        datas_1.fromDate = fromDate;
                        datas_1.toDate = toDate;
                        datas_1.attribute1 = s_ATTRIBUTE1;
                        datas_1.attribute2 = s_ATTRIBUTE2;
                        datas_1.attribute3 = s_ATTRIBUTE3;
                        datas_1.attribute4 = s_ATTRIBUTE4;
                        datas_1.attribute5 = s_ATTRIBUTE5;
                        datas_1.attribute6 = s_ATTRIBUTE6;
                        datas_1.attribute7 = s_ATTRIBUTE7;
                        datas_1.attribute8 = s_ATTRIBUTE8;
                        datas_1.attribute9 = s_ATTRIBUTE9;
                        datas_1.attribute10 = s_ATTRIBUTE10;
                        datas_1.description = s_DESCRIPTION;
                        datas_1.displayAttribute = nid;
                        datas_1.componentType = component_type_s;

                        edit_details_datas_controls.add(datas_1);


                    }
                    // the last stored row supplies the values handed to the next screen
                    for (int i = 0; i < ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.size(); i++) {
                        // Each pass overwrites the same fields, so with three rows only the third
                        // row's values survive into the Bundle.
                        component_id = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).componentId;
                        claimId = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).claimId;
                        nid = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).n_Id;
                        shortcodes = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).shortCode;

                        payelement = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).description;
                        attribute1 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute1;
                        attribute2 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute2;
                        attribute3 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute3;
                        attribute4 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute4;
                        attribute5 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute5;
                        attribute6 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute6;
                        attribute7 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute7;
                        attribute8 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute8;
                        attribute9 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute9;
                        attribute10 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute10;
                        component_type = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).componentType;


                    }
                    // With an empty requestDetails array the loop above never runs, so the Bundle
                    // gets whatever these fields held before, null on first use, and the screen
                    // still opens.
                    Intent intent = new Intent(context, ReimbursementAllowanceDynamicActivity.class);

                    Bundle bundle = new Bundle();
                    // The row's fromDate and toDate are not passed on; the screen gets the ids,
                    // the ten attributes, description as payelement and the short code as
                    // shortname.
                    bundle.putString("componentId", component_id);
                    bundle.putString("claimId", claimId);
                    bundle.putString("n_id", nid);
                    bundle.putString("att1", attribute1);
                    bundle.putString("att2", attribute2);
                    bundle.putString("att3", attribute3);
                    bundle.putString("att4", attribute4);
                    bundle.putString("att5", attribute5);
                    bundle.putString("att6", attribute6);
                    bundle.putString("att7", attribute7);
                    bundle.putString("att8", attribute8);
                    bundle.putString("att9", attribute9);
                    bundle.putString("att10", attribute10);
                    bundle.putString("payelement", payelement);
                    bundle.putString("shortname", shortcodes);
                    // The only Bundle value that differs from view_EditDatas_details, which puts
                    // "0" here.
                    bundle.putString("editable", "1");
                    bundle.putString("saveaddbtnvisible", "true");
                    bundle.putString("component_type", component_type);
                    bundle.putInt("non_lta_back", non_lta_back);
                    intent.putExtras(bundle);
                    // startActivity is called on the adapter's context, and the transition
                    // override that follows needs it to be an Activity.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    // Same failure handling as DeleteSingleclaim: toast first, then logout when
                    // redirectScreen is "Login"; no screen is opened on this branch.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String httpStatus) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same request, parsing and Bundle as EditDatas_details, differing only in the editable value
     * "0"; it is reached from the view icon, which getView shows only when the list's editable
     * flag is "0".
     */
    public void view_EditDatas_details(String fromdates, String todates, String componentiss, String claimidss, String reimbursementId) {
        String URL = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();

        context.getResources().getString(R.string.loading);
        try {
            // Body identical to EditDatas_details, including moduleId "9" and parameters that take
            // priority over the same-named fields.
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("empId", EmployeeId);
            jsonObject.accumulate("companyId", CompanyId);
            jsonObject.accumulate("fromDate", fromdates);
            jsonObject.accumulate("toDate", todates);
            jsonObject.accumulate("claimId", claimidss);
            jsonObject.accumulate("componentId", componentiss);

            jsonObject.accumulate("nId", reimbursementId);
            jsonObject.accumulate("SessionKey", Session_Key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest networkService = new NetWorkRequest(context);
        networkService.postEncryptedJson(URL, jsonObject, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject myresponse = result.getJSONObject("authenticationResponse");
                final String responseCode = myresponse.getString("responseCode");
                final String responseMessage = myresponse.getString("responseMessage");
                final String redirectScreen = myresponse.getString("redirectScreen");

                if (responseCode.equals("200")) {
                    // Shares the list with EditDatas_details, so clearing it here discards rows
                    // stored by an earlier edit response.
                    edit_details_datas_controls.clear();
                    final JSONArray jsonarray = result.getJSONArray("requestDetails");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        // Parsing mirrors EditDatas_details key for key, so a change to the
                        // response format has to be made in both callbacks.
                        String n_ID = jsonobject.getString("n_ID").trim();
                        String vC_CLAIM_ID =  JsonFieldHelper.getTrimmedString(jsonobject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String n_COMPONENT_ID = jsonobject.getString("n_COMPONENT_ID").trim();
                        vC_SHORT_CODE = jsonobject.getString("vC_SHORT_CODE").trim();
                        String fromDate = JsonFieldHelper.getTrimmedString(jsonobject, "d_PAY_DATE", "d_FROM_DATE");
                        String toDate = jsonobject.getString("d_TO_DATE").trim();
                        String s_ATTRIBUTE1 = JsonFieldHelper.getTrimmedString(jsonobject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String s_ATTRIBUTE2 = jsonobject.getString("s_ATTRIBUTE2").trim();
                        String s_ATTRIBUTE3 = jsonobject.getString("s_ATTRIBUTE3").trim();
                        String s_ATTRIBUTE4 = jsonobject.getString("s_ATTRIBUTE4").trim();
                        String s_ATTRIBUTE5 = jsonobject.getString("s_ATTRIBUTE5").trim();
                        String s_ATTRIBUTE6 = jsonobject.getString("s_ATTRIBUTE6").trim();
                        String s_ATTRIBUTE7 = jsonobject.getString("s_ATTRIBUTE7").trim();
                        String s_ATTRIBUTE8 = jsonobject.getString("s_ATTRIBUTE8").trim();
                        String s_ATTRIBUTE9 = jsonobject.getString("s_ATTRIBUTE9").trim();
                        String s_ATTRIBUTE10 = jsonobject.getString("s_ATTRIBUTE10").trim();
                        JsonFieldHelper.readStrings(jsonobject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        jsonobject.getString("s_ENTRY_TYPE").trim();

                        s_DESCRIPTION = jsonobject.getString("s_DESCRIPTION").trim();
                        // As in the edit path, this local nid is the display text, not the id sent
                        // onward.
                        String nid = jsonobject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String component_type_s = jsonobject.getString("s_COMPONENT_TYPE").trim();


                        BillEntry datas_1 = new BillEntry();
                        datas_1.n_Id = n_ID;
                        datas_1.claimId = vC_CLAIM_ID;
                        datas_1.componentId = n_COMPONENT_ID;
                        datas_1.shortCode = vC_SHORT_CODE;
                        datas_1.fromDate = fromDate;
                        datas_1.toDate = toDate;
                        datas_1.attribute1 = s_ATTRIBUTE1;
                        datas_1.attribute2 = s_ATTRIBUTE2;
                        datas_1.attribute3 = s_ATTRIBUTE3;
                        datas_1.attribute4 = s_ATTRIBUTE4;
                        datas_1.attribute5 = s_ATTRIBUTE5;
                        datas_1.attribute6 = s_ATTRIBUTE6;
                        datas_1.attribute7 = s_ATTRIBUTE7;
                        datas_1.attribute8 = s_ATTRIBUTE8;
                        datas_1.attribute9 = s_ATTRIBUTE9;
                        datas_1.attribute10 = s_ATTRIBUTE10;
                        datas_1.description = s_DESCRIPTION;
                        datas_1.displayAttribute = nid;
                        datas_1.componentType = component_type_s;

                        edit_details_datas_controls.add(datas_1);


                    }
                    // the last stored row supplies the values handed to the next screen
                    for (int i = 0; i < ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.size(); i++) {
                        // These are the same fields EditDatas_details writes, so the two paths
                        // overwrite each other's values.
                        component_id = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).componentId;
                        claimId = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).claimId;
                        nid = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).n_Id;
                        shortcodes = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).shortCode;

                        payelement = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).description;
                        attribute1 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute1;
                        attribute2 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute2;
                        attribute3 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute3;
                        attribute4 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute4;
                        attribute5 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute5;
                        attribute6 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute6;
                        attribute7 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute7;
                        attribute8 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute8;
                        attribute9 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute9;
                        attribute10 = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).attribute10;
                        component_type = ReimbursementEditAdaperMainpage.this.edit_details_datas_controls.get(i).componentType;


                    }
                    // An empty requestDetails array still opens the screen, carrying field values
                    // left by the previous edit or view response.
                    Intent intent = new Intent(context, ReimbursementAllowanceDynamicActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("componentId", component_id);
                    bundle.putString("claimId", claimId);
                    bundle.putString("n_id", nid);
                    bundle.putString("att1", attribute1);
                    bundle.putString("att2", attribute2);
                    bundle.putString("att3", attribute3);
                    bundle.putString("att4", attribute4);
                    bundle.putString("att5", attribute5);
                    bundle.putString("att6", attribute6);
                    bundle.putString("att7", attribute7);
                    bundle.putString("att8", attribute8);
                    bundle.putString("att9", attribute9);
                    bundle.putString("att10", attribute10);
                    bundle.putString("payelement", payelement);
                    bundle.putString("shortname", shortcodes);
                    // The only Bundle value that differs from EditDatas_details, which sends "1";
                    // saveaddbtnvisible stays "true" in both.
                    bundle.putString("editable", "0");
                    bundle.putString("saveaddbtnvisible", "true");
                    bundle.putString("component_type", component_type);
                    bundle.putInt("non_lta_back", non_lta_back);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    // Same failure handling as the other callbacks; no screen is opened on this
                    // branch.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String httpStatus) {
                // Only errorMsg is shown; neither navigation nor logout follows.
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
