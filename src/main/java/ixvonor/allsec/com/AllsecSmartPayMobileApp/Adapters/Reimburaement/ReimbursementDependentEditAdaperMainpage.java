/*
 * Binds an array of dependent entries to list rows and runs the server calls behind each row's
 * buttons. Each row shows the entry's name and, depending on the editable flag, either edit and
 * delete icons or a single view icon. Edit and view both send two chained posts to the same
 * service URL: a module 15 request whose last returned row fills the adapter's claim fields, then
 * a module 16 request for the tapped relation id whose entries open ReimbursementDependentActvity
 * with those fields. Delete goes through a confirmation dialog to DeleteSingleclaim, which posts
 * module 22 and, on the success message, returns to the main screen. Session, employee and company
 * ids come from the "mypre" preferences, read once in the constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;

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
import beans.ReimbursementItem;
import app.core.common.lib.callback.NetworkCallback;

import androidx.lifecycle.JsonFieldHelper;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ArrayAdapter so the list view asks getView for each position of the array passed to the
 * constructor; the adapter also holds the per-request state that the edit, view and delete calls
 * share.
 */
public class ReimbursementDependentEditAdaperMainpage  extends ArrayAdapter<ReimbursementItem>{
    /**
     * Must be an Activity, because getView and the navigation steps cast it to Activity for the
     * inflater and the slide transition; dialogs, toasts and network requests are also built from
     * it.
     */
    public Context context;
    public int layoutResourceId;
    /**
     * The same array handed to the superclass; getView indexes it directly by position.
     */
    public ReimbursementItem data[] = null;
    /**
     * The claim and dependent fields are filled by the edit and view requests: the first reply
     * sets travelid, perioffrom, periodto, claimId, Description and shorcode, and the second sets
     * name, age, realtionship, relation_ids and realtion_text just before each Bundle is built.
     * editable is the row-mode flag given to the constructor.
     */
    public String  claimId,name,age,realtionship,travelid,perioffrom,periodto,editable,relation_ids,Description,shorcode,realtion_text;
    /**
     * Also set from the last row of the first reply and passed on in the Bundle.
     */
    public String  componentId,component_type;
    /**
     * msg holds the text shown after a delete; the id, session and version fields are read from
     * preferences in the constructor and sent with every request.
     */
    public String  msg,EmployeeId,CompanyId,Session_Key,COMPANYCODE,MobileUserId,app_design_version,MobileUserName;
    /**
     * Static, so all instances share it; each constructor call reassigns it to the same "mypre"
     * file.
     */
    public static  SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;

    public ArrayList<String> listItem = new ArrayList<String>();
    /**
     * Claim rows parsed from the module 15 reply; cleared before each parse so it only holds the
     * latest reply.
     */
    public List<ReimbursementItem>  lta_edit_details_datas_controls = new ArrayList<ReimbursementItem>();
    /**
     * Dependent entries parsed from the module 16 reply; cleared before each parse.
     */
    public ArrayList<ReimbursementItem>  LTa_realtion_GetsetModel = new ArrayList<ReimbursementItem>();

    /**
     * Caches one row's views in the row's tag so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder
    {

        public TextView nidView;
        public ImageView deleteView;
        public ImageView editView;
        public ImageView viewDependentView;

    }
    /**
     * editable decides the row buttons: "1" shows edit and delete, "0" shows only view, and any
     * other value leaves the visibilities the layout itself sets.
     */
    public ReimbursementDependentEditAdaperMainpage(Context context, int layoutResourceId, ReimbursementItem[] data, String editable)
    {
        // The superclass gets the same array, so the number of rows follows its length.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.editable=editable;

        // Keys that are missing read as empty strings, except app_design_version, which falls back
        // to "V"; that value later picks the screen opened after a successful delete.
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName","");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId=sharedPref.getString("companyId","");
        EmployeeId=sharedPref.getString("employeeId","");
        COMPANYCODE=sharedPref.getString("COMPANYCODE","");
        MobileUserId=sharedPref.getString("mobileUserId","");
        app_design_version = sharedPref.getString("app_design_version", "V");
    }
    /**
     * Reuses convertView when the list offers one; otherwise it inflates the layout and stores a
     * new holder in its tag. Listeners and the name are bound again on every call, so a recycled
     * row acts for the position it now shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        ViewHolder holder = null;

        if(convertView == null)
        {
            // Requires the context to be an Activity; any other Context type fails this cast.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.nidView = (TextView)row.findViewById(R.id.nid);
            holder.deleteView = (ImageView) row.findViewById(R.id.delete);
            holder.editView = (ImageView) row.findViewById(R.id.edit);
            holder.viewDependentView = (ImageView) row.findViewById(R.id.view_dependent);


            // Editable rows offer edit/delete; read-only rows offer only the view action
            if (editable.equals("1")) {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.editView.setVisibility(View.VISIBLE);
                holder.viewDependentView.setVisibility(View.GONE);
            }else if (editable.equals("0"))
            {
                // INVISIBLE rather than GONE keeps the space of the hidden icons, so read-only
                // rows keep the same layout width as editable ones.
                holder.deleteView.setVisibility(View.INVISIBLE);
                holder.editView.setVisibility(View.INVISIBLE);
                holder.viewDependentView.setVisibility(View.VISIBLE);
            }

            // Visibility is set only when a row is inflated; recycled rows keep it, which holds
            // because editable does not change for the adapter's life.
            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        // position indexes the constructor's array directly, so it must stay below that array's
        // length.
        ReimbursementItem claims = data[position];
        final String relationId = claims.relationId;
        String name = claims.name;
        final String claimId = claims.claimTravelId;
        // A new listener per bind captures this row's claimTravelId and relationId; on Ok,
        // ConfirmDeleteListener passes them to DeleteSingleclaim as travelId and nId.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this,claimId,relationId));

        // Edit and view both send the row's relationId as nId for the module 16 request; the two
        // paths differ only in the editable value they put in the Bundle.
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDatas_details(relationId);
            }
        });
        // With editable "0" this is the only icon left visible, so it is the read-only way into
        // the dependent screen.
        holder.viewDependentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_EditDatas_details(relationId);
            }
        });

        holder.nidView.setText(name);
        return row;

    }

    /**
     * Read-only path: posts module 15 with the employee, company and session key, and only after a
     * "200" reply posts module 16 for nId. This order makes sure the claim fields are set before
     * the dependent screen opens with editable "0".
     */
    public void view_EditDatas_details(final String nId){
        String service = AppConstants.serviceUrl;
        String service_url = AppConstants.baseUrl + service;
        String loading = context.getResources().getString(R.string.loading);

        JSONObject dataobj = new JSONObject();
        try {
            // Each key is added once to a fresh object, so accumulate stores a plain value here,
            // just as put would.
            dataobj.accumulate("moduleId", "15");
            dataobj.accumulate("empId", EmployeeId);
            dataobj.accumulate("companyId", CompanyId);
            dataobj.accumulate("SessionKey",Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        // The reply arrives in this callback; onFailure only shows the given text as a toast, and
        // nothing else runs.
        netWorkRequest.postEncryptedJson(service_url,dataobj,new NetworkCallback()
        {

            @Override
            public void onFailure(String objectResponse,String code)
            {
                Toast.makeText(context,objectResponse,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException
            {
                // The reply must hold an authenticationResponse object with responseCode,
                // responseMessage and redirectScreen; a missing key makes getJSONObject or
                // getString throw JSONException, which onSuccess declares instead of catching.
                JSONObject claims = object.getJSONObject("authenticationResponse");
                String responseCode = claims.getString("responseCode");
                String responseMessage = claims.getString("responseMessage");
                String redirectScreen = claims.getString("redirectScreen");
                // Any responseCode other than "200" goes to the else branch, which shows
                // responseMessage and logs out when redirectScreen is "Login"; no second request
                // is sent then.
                if (responseCode.equals("200")) {
                    JSONArray traveldeatailsobj = object.getJSONArray("requestDetails");
                    // Cleared first so rows from an earlier call are not mixed with this reply.
                    lta_edit_details_datas_controls.clear();
                    for (int j = 0; j < traveldeatailsobj.length(); j++) {
                        JSONObject empobj = traveldeatailsobj.getJSONObject(j);
                        String status = JsonFieldHelper.getTrimmedString(empobj,"s_OPEN_STATUS","empname");
                        String empname = JsonFieldHelper.getTrimmedString(empobj,"departmenT_NAME","location");
                        String prescriptionFromdate = empobj.getString("dT_PERIOD_FROM").trim();
                        String prescriptionTodate = empobj.getString("dT_PERIOD_TO").trim();
                        String year_of_extitlement = empobj.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String travelid = empobj.getString("n_TRAVEL_ID").trim();
                        String claimId = JsonFieldHelper.getTrimmedString(empobj,"miN_DATE","n_SUBMIT_FLAG","vC_CLAIMID");
                        String paydateFrom = empobj.getString("d_FROM_DATE").trim();
                        String paydateTo = empobj.getString("d_TO_DATE").trim();
                        String Description = JsonFieldHelper.getTrimmedString(empobj, "paydatE_MONTH", "s_DESCRIPTION");
                        String shorcode = empobj.getString("s_SHORT_CODE").trim();
                        String componentId = empobj.getString("n_COMPONENT_ID").trim();
                        String component_type = empobj.getString("s_COMPONENT_TYPE").trim();

                        ReimbursementItem newsItemobj = new ReimbursementItem();
                        newsItemobj.status = status;
                        newsItemobj.empName = empname;
                        newsItemobj.periodFrom = prescriptionFromdate;
                        newsItemobj.periodTo = prescriptionTodate;
                        newsItemobj.yearOfEntitlement = year_of_extitlement;
                        newsItemobj.travelId = travelid;
                        newsItemobj.claimId = claimId;
                        newsItemobj.payDateFrom = paydateFrom;
                        newsItemobj.payDateTo = paydateTo;
                        newsItemobj.description = Description;
                        newsItemobj.shortCode = shorcode;
                        newsItemobj.componentId = componentId;
                        newsItemobj.componentType = component_type;
                        lta_edit_details_datas_controls.add(newsItemobj);
                    }
                    // Each pass overwrites the same fields, so they end up holding the last row's
                    // values; with three rows, for example, the Bundle later gets the third row's
                    // travel id, dates and component. With no rows the fields keep whatever they
                    // held before.
                    for(int i=0;i< lta_edit_details_datas_controls.size();i++)
                    {
                        travelid= lta_edit_details_datas_controls.get(i).travelId;
                        perioffrom= lta_edit_details_datas_controls.get(i).periodFrom;
                        periodto= lta_edit_details_datas_controls.get(i).periodTo;
                        claimId= lta_edit_details_datas_controls.get(i).claimId;
                        Description= lta_edit_details_datas_controls.get(i).description;
                        shorcode= lta_edit_details_datas_controls.get(i).shortCode;
                        componentId=lta_edit_details_datas_controls.get(i).componentId;
                        component_type=lta_edit_details_datas_controls.get(i).componentType;
                    }

                    // Built inside the first callback, so the second request starts only after the
                    // claim fields have been set.
                    String service_url = AppConstants.baseUrl + service;

                    String loading = context.getResources().getString(R.string.loading);

                    JSONObject dataobj = new JSONObject();
                    try {
                        dataobj.accumulate("moduleId", "16");
                        dataobj.accumulate("empId", EmployeeId);
                        dataobj.accumulate("companyId", CompanyId);
                        // nId is the tapped row's relationId, which selects the dependent entries
                        // returned.
                        dataobj.accumulate("nId", nId);
                        dataobj.accumulate("SessionKey",Session_Key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NetWorkRequest netWorkRequest = new NetWorkRequest(context);
                    netWorkRequest.postEncryptedJson(service_url,dataobj,new NetworkCallback()
                    {

                        @Override
                        public void onFailure(String objectResponse,String code)
                        {
                            Toast.makeText(context,objectResponse,Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(JSONObject object) throws JSONException
                        {
                            JSONObject claims = object.getJSONObject("authenticationResponse");
                            String responseCode = claims.getString("responseCode");
                            String responseMessage = claims.getString("responseMessage");
                            String redirectScreen = claims.getString("redirectScreen");
                            if (responseCode.equals("200")) {
                                JSONArray traveldeatailsobj = object.getJSONArray("requestDetails");
                                // Cleared so that only this reply's entries are turned into
                                // screens.
                                LTa_realtion_GetsetModel.clear();
                                for (int j = 0; j < traveldeatailsobj.length(); j++) {
                                    JSONObject empobj = traveldeatailsobj.getJSONObject(j);

                                    // n_RELATION_ID is stored as relationId; the local is called
                                    // name, but the person's name comes from vC_NAME.
                                    String name = empobj.getString("n_RELATION_ID");
                                    String surename = empobj.getString("vC_NAME");
                                    String age = empobj.getString("n_AGE");
                                    String realtionship = empobj.getString("n_RELATION");
                                    String c_check = empobj.getString("c_CHECKED");
                                    String realtion_text = empobj.getString("vC_RELATION");

                                    ReimbursementItem newsItemobj = new ReimbursementItem();
                                    newsItemobj.relationId = name;
                                    newsItemobj.relationship = realtionship;
                                    newsItemobj.name = surename;
                                    newsItemobj.relationText = realtion_text;
                                    newsItemobj.age = age;

                                    LTa_realtion_GetsetModel.add(newsItemobj);
                                }
                                // Starts ReimbursementDependentActvity once per returned entry, so
                                // a reply with two entries starts two screens; the shared fields
                                // are rewritten from each entry before its Bundle is built, and
                                // the claim fields stay the same for all of them.
                                for(int i=0;i< LTa_realtion_GetsetModel.size();i++)
                                {
                                    name=LTa_realtion_GetsetModel.get(i).name;
                                    age=LTa_realtion_GetsetModel.get(i).age;
                                    realtionship=LTa_realtion_GetsetModel.get(i).relationship;
                                    relation_ids=LTa_realtion_GetsetModel.get(i).relationId;
                                    realtion_text=LTa_realtion_GetsetModel.get(i).relationText;
                                    Intent i1 = new Intent(context, ReimbursementDependentActvity.class);
                                    Bundle b = new Bundle();
                                    b.putString("travel_id", travelid);
                                    b.putString("claimId", claimId);
                                    b.putString("payelement", Description);
                                    b.putString("shortname", shorcode);
                                    b.putString("name", name);
                                    b.putString("age", age);
                                    b.putString("fromdate_depen", perioffrom);
                                    b.putString("todate_depen", periodto);
                                    b.putString("realtionship",realtionship);
                                    b.putString("realtion_id",relation_ids);
                                    b.putString("componentId",componentId);
                                    b.putString("realtion_text",realtion_text);
                                    b.putString("component_type",component_type);
                                    // "0" opens the screen read-only; this value is the only
                                    // difference from EditDatas_details.
                                    b.putString("editable","0");
                                    b.putInt("non_lta_back",1);
                                    i1.putExtras(b);
                                    // Each start is followed by the slide-in-from-right
                                    // transition, which needs the Activity cast.
                                    context.startActivity(i1);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            else
                            {
                                // Error reply to the second request: show the server's message,
                                // and end the session when the server asks for the login screen.
                                Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                                if (redirectScreen.equals("Login")) {
                                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                                    slidingDrawer.userLogout(context);
                                }
                            }


                        }
                    });
                }
                else
                {
                    // Error reply to the first request: the same toast and logout handling, and
                    // the dependent request is never sent.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

        });
    }
    /**
     * Editable path: the same two chained requests as view_EditDatas_details, with the module 16
     * request sent only after a "200" reply to module 15, but the dependent screen opens with
     * editable "1".
     */
    public void EditDatas_details(final String nId){
        String service = AppConstants.serviceUrl;
        String service_url = AppConstants.baseUrl + service;
        String loading = context.getResources().getString(R.string.loading);

        JSONObject dataobj = new JSONObject();
        try {
            dataobj.accumulate("moduleId", "15");
            dataobj.accumulate("empId", EmployeeId);
            dataobj.accumulate("companyId", CompanyId);
            dataobj.accumulate("SessionKey",Session_Key);
        } catch (JSONException e) {
            // A JSONException here is only printed, and the request still goes out with the keys
            // already added.
            e.printStackTrace();
        }
        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(service_url,dataobj,new NetworkCallback()
        {

            @Override
            public void onFailure(String objectResponse,String code)
            {
                // Network failure on the first request shows the given text and stops; no
                // dependent screen opens.
                Toast.makeText(context,objectResponse,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException
            {
                JSONObject claims = object.getJSONObject("authenticationResponse");
                String responseCode = claims.getString("responseCode");
                String responseMessage = claims.getString("responseMessage");
                String redirectScreen = claims.getString("redirectScreen");
                // Only a "200" code goes on to the module 16 request; other codes stop in the else
                // branch below.
                if (responseCode.equals("200")) {
                    JSONArray traveldeatailsobj = object.getJSONArray("requestDetails");
                    // Cleared so that rows from an earlier edit or view call are dropped.
                    lta_edit_details_datas_controls.clear();
                    for (int j = 0; j < traveldeatailsobj.length(); j++) {
                        JSONObject empobj = traveldeatailsobj.getJSONObject(j);
                        String status = JsonFieldHelper.getTrimmedString(empobj, "s_OPEN_STATUS", "empname");
                        String empname = JsonFieldHelper.getTrimmedString(empobj, "departmenT_NAME", "location");
                        String prescriptionFromdate = empobj.getString("dT_PERIOD_FROM").trim();
                        String prescriptionTodate = empobj.getString("dT_PERIOD_TO").trim();
                        String year_of_extitlement = empobj.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String travelid = empobj.getString("n_TRAVEL_ID").trim();
                        String claimId = JsonFieldHelper.getTrimmedString(empobj,"miN_DATE","n_SUBMIT_FLAG","vC_CLAIMID");
                        String paydateFrom = empobj.getString("d_FROM_DATE").trim();
                        String paydateTo = empobj.getString("d_TO_DATE").trim();
                        String Description = JsonFieldHelper.getTrimmedString(empobj, "paydatE_MONTH", "s_DESCRIPTION");
                        String shorcode = empobj.getString("s_SHORT_CODE").trim();
                        String componentId = empobj.getString("n_COMPONENT_ID").trim();
                        String component_type = empobj.getString("s_COMPONENT_TYPE").trim();

                        ReimbursementItem newsItemobj = new ReimbursementItem();
                        newsItemobj.status = status;
                        newsItemobj.empName = empname;
                        newsItemobj.periodFrom = prescriptionFromdate;
                        newsItemobj.periodTo = prescriptionTodate;
                        newsItemobj.yearOfEntitlement = year_of_extitlement;
                        newsItemobj.travelId = travelid;
                        newsItemobj.claimId = claimId;
                        newsItemobj.payDateFrom = paydateFrom;
                        newsItemobj.payDateTo = paydateTo;
                        newsItemobj.description = Description;
                        newsItemobj.shortCode = shorcode;
                        newsItemobj.componentId = componentId;
                        newsItemobj.componentType = component_type;
                        lta_edit_details_datas_controls.add(newsItemobj);
                    }
                    // Leaves the fields holding the last row's values, as in the read-only path;
                    // with an empty array they keep their earlier values.
                    for (int i = 0; i < lta_edit_details_datas_controls.size(); i++) {
                        travelid = lta_edit_details_datas_controls.get(i).travelId;
                        perioffrom = lta_edit_details_datas_controls.get(i).periodFrom;
                        periodto = lta_edit_details_datas_controls.get(i).periodTo;
                        claimId = lta_edit_details_datas_controls.get(i).claimId;
                        Description = lta_edit_details_datas_controls.get(i).description;
                        shorcode = lta_edit_details_datas_controls.get(i).shortCode;
                        componentId = lta_edit_details_datas_controls.get(i).componentId;
                        component_type = lta_edit_details_datas_controls.get(i).componentType;
                    }

                    String service_url = AppConstants.baseUrl + service;

                    String loading = context.getResources().getString(R.string.loading);

                    JSONObject dataobj = new JSONObject();
                    try {
                        // Module 16 with nId, sent only after the module 15 reply has filled the
                        // claim fields used in the Bundle below.
                        dataobj.accumulate("moduleId", "16");
                        dataobj.accumulate("empId", EmployeeId);
                        dataobj.accumulate("companyId", CompanyId);
                        dataobj.accumulate("nId", nId);
                        dataobj.accumulate("SessionKey", Session_Key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NetWorkRequest netWorkRequest = new NetWorkRequest(context);
                    netWorkRequest.postEncryptedJson(service_url, dataobj, new NetworkCallback() {

                        @Override
                        public void onFailure(String objectResponse, String code) {
                            Toast.makeText(context, objectResponse, Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onSuccess(JSONObject object) throws JSONException {
                            JSONObject claims = object.getJSONObject("authenticationResponse");
                            String responseCode = claims.getString("responseCode");
                            String responseMessage = claims.getString("responseMessage");
                            String redirectScreen = claims.getString("redirectScreen");
                            if (responseCode.equals("200")) {
                                JSONArray traveldeatailsobj = object.getJSONArray("requestDetails");
                                // Cleared before parsing, so an earlier reply's entries cannot
                                // open extra screens.
                                LTa_realtion_GetsetModel.clear();
                                for (int j = 0; j < traveldeatailsobj.length(); j++) {
                                    JSONObject empobj = traveldeatailsobj.getJSONObject(j);

                                    String name = empobj.getString("n_RELATION_ID");
                                    String surename = empobj.getString("vC_NAME");
                                    String age = empobj.getString("n_AGE");
                                    String realtionship = empobj.getString("n_RELATION");
                                    String c_check = empobj.getString("c_CHECKED");
                                    String realtion_text = empobj.getString("vC_RELATION");

                                    ReimbursementItem newsItemobj = new ReimbursementItem();
                                    newsItemobj.relationId = name;
                                    newsItemobj.relationship = realtionship;
                                    newsItemobj.name = surename;
                                    newsItemobj.relationText = realtion_text;
                                    newsItemobj.age = age;

                                    LTa_realtion_GetsetModel.add(newsItemobj);
                                }
                                // One screen start per dependent entry returned, each with its own
                                // name, age and relation values and the shared claim fields.
                                for (int i = 0; i < LTa_realtion_GetsetModel.size(); i++) {
                                    name = LTa_realtion_GetsetModel.get(i).name;
                                    age = LTa_realtion_GetsetModel.get(i).age;
                                    realtionship = LTa_realtion_GetsetModel.get(i).relationship;
                                    relation_ids = LTa_realtion_GetsetModel.get(i).relationId;
                                    realtion_text = LTa_realtion_GetsetModel.get(i).relationText;
                                    Intent i1 = new Intent(context, ReimbursementDependentActvity.class);
                                    Bundle b = new Bundle();
                                    b.putString("travel_id", travelid);
                                    b.putString("claimId", claimId);
                                    b.putString("payelement", Description);
                                    b.putString("shortname", shorcode);
                                    b.putString("name", name);
                                    b.putString("age", age);
                                    b.putString("fromdate_depen", perioffrom);
                                    b.putString("todate_depen", periodto);
                                    b.putString("realtionship", realtionship);
                                    b.putString("realtion_id", relation_ids);
                                    b.putString("componentId", componentId);
                                    b.putString("realtion_text", realtion_text);
                                    b.putString("component_type", component_type);
                                    // "1" lets the opened screen edit the entry, unlike the "0"
                                    // sent by view_EditDatas_details.
                                    b.putString("editable", "1");
                                    b.putInt("non_lta_back", 1);
                                    i1.putExtras(b);
                                    context.startActivity(i1);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            } else {
                                // Error reply to the second request: toast the message, and log
                                // out when redirectScreen is "Login".
                                Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                                if (redirectScreen.equals("Login")) {
                                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                                    slidingDrawer.userLogout(context);
                                }
                            }


                        }
                    });
                } else {
                    // Error reply to the first request: toast and optional logout, with no second
                    // request.
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }

                }
            }

        });
    }

    /**
     * Called from ConfirmDeleteListener after the user taps Ok; posts module 22 with the row's
     * ids, the mobile user id and the session key, then shows the server's message in a dialog.
     */
    public void DeleteSingleclaim(final String travelId,final String nId){
        String service = AppConstants.serviceUrl;
        String service_url = AppConstants.baseUrl + service;


        JSONObject dataobj = new JSONObject();
        try {
            dataobj.accumulate("moduleId", "22");
            dataobj.accumulate("empId", EmployeeId);
            dataobj.accumulate("companyId", CompanyId);
            // nId and travelId arrive as the row's relationId and claimTravelId, captured in
            // getView.
            dataobj.accumulate("nId",nId);
            dataobj.accumulate("travelId",travelId);
            // Unlike the edit and view requests, this one also sends the mobile user id.
            dataobj.accumulate("userId",MobileUserId);
            dataobj.accumulate("SessionKey",Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest netWorkRequest = new NetWorkRequest(context);
        netWorkRequest.postEncryptedJson(service_url, dataobj, new NetworkCallback() {

            @Override
            public void onFailure(String objectResponse,String code) {
                // Network failure only shows a toast; no dialog appears and the list stays as it
                // is.
                Toast.makeText(context,objectResponse,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                JSONObject claims = object.getJSONObject("authenticationResponse");
                String responseCode = claims.getString("responseCode");
                String responseMessage = claims.getString("responseMessage");
                String redirectScreen = claims.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray traveldeatailsobj = object.getJSONArray("requestDetails");
                    // msg is overwritten for each element, so the dialog shows the responseMessage
                    // of the last element.
                    for (int i = 0; i < traveldeatailsobj.length(); i++) {
                        JSONObject country = traveldeatailsobj.getJSONObject(i);

                        msg = country.getString("responseMessage").trim();

                    }

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Reimbursement Alert");
                    // Not cancelable, so back or an outside tap cannot close it; only its OK
                    // button can.
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(msg);
                    // Exact, case-sensitive match; any other text gets an OK button with a null
                    // listener, which only closes the dialog and leaves the user on this screen.
                    if (msg.equals("Delete was successful")) {
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i;
                                // "V1" opens Menu_Container_Activity and "V", also the default
                                // when the preference is missing, opens SlidingDrawer; any other
                                // version returns without navigating, and the dialog still closes.
                                if (app_design_version.equals("V1")) {
                                    i = new Intent(context, Menu_Container_Activity.class);
                                } else if (app_design_version.equals("V")) {
                                    i = new Intent(context, SlidingDrawer.class);
                                } else {
                                    return;
                                }

                                // The opened screen receives pageno 7 as an int extra.
                                i.putExtra("pageno", 7);
                                context.startActivity(i);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                        });

                    } else {
                        alertDialog.setPositiveButton("OK", null);
                    }

                    AlertDialog alertDialog1 = alertDialog.create();
                    alertDialog1.show();
                } else {
                    // Non-200 reply: toast the top-level responseMessage, and log out through
                    // SlidingDrawer when redirectScreen is "Login".
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

        });

    }
}
