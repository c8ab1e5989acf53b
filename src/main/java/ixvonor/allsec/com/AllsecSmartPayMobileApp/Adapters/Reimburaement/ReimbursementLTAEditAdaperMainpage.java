/*
 * Shows a list of claim rows, one per ReimbursementItem, each titled with its journey id and
 * carrying edit and delete icons, and loads claim data from the server for editing. Every request
 * is an encrypted POST to the same service URL, with a numeric moduleId choosing the operation and
 * the employee and company ids taken from saved preferences. An edit tap sends a module 15 request
 * for claim details. Its success handler then sends a module 17 request for journeys and opens
 * ReimbursementIndividualActvity for the matching journey. LTA_RELATION_EditDatas_details chains
 * module 15 to module 16 in the same way and opens ReimbursementDependentActvity for each
 * relation. Response handlers write their results into instance fields, which later handlers and
 * Bundle extras read, so the order of the chained calls matters.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;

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
import savedAttachmentList.ClaimGroup;
import beans.ReimbursementItem;
import app.core.common.lib.callback.JsonArrayCallback;

import androidx.lifecycle.JsonFieldHelper;
import app.boxes.AppUtils;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backed by a fixed array. The constructor passes the array to ArrayAdapter and also keeps it in
 * data, which getView indexes directly.
 */
public class ReimbursementLTAEditAdaperMainpage extends ArrayAdapter<ReimbursementItem> {


    /**
     * The array shown by the list. getView reads row values from this array, not from getItem.
     */
    public ReimbursementItem[] data = null;
    /**
     * Static, so it is shared by every instance and reassigned by each constructor call.
     */
    public static SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;
    public Context context;
    /**
     * The session values are filled once in the constructor. fromdates, todates and componentiss
     * are overwritten on every getView call and then read by EditDatas_details.
     */
    public String MobileUserName,Session_Key,CompanyId,EmployeeId,MobileUserId,COMPANYCODE,headervaluetext,nidsss,msg,claimidss,fromdates,todates,componentiss;
    public int layoutResourceId;
    /**
     * Claim and journey values written by the module 15 and module 17 handlers and then copied
     * into the Bundle extras of the activity they start.
     */
    public String yearofentitlement,shotcodes_values,claimId,shorcode,perioffrom,periodto,origin_place,
            destinations,distancess,travelid,spentamts,journey_idd,componentId,Description,paydates,paydescription,relation_id,realtion_text,relation_ids;
    public String age,realtionship,name;
    /**
     * journey is written both by getView, for each bound row, and by the module 17 handler, so it
     * holds whichever value was written last.
     */
    public String journey, applicable, checked, travel_mode;
    public ArrayList<String> listItem = new ArrayList<String>();
    public ClaimGroup continent;


    /**
     * Relation rows from the latest module 16 response. The handler clears the list before
     * refilling it.
     */
    public ArrayList<ReimbursementItem> LTa_realtion_GetsetModel = new ArrayList<ReimbursementItem>();
    /**
     * Journey rows from the latest module 17 response, searched by journey id after each edit tap.
     */
    public ArrayList<ReimbursementItem> LTaGetsetModel = new ArrayList<ReimbursementItem>();
    public List<ReimbursementItem> edit_details_datas_controls = new ArrayList<>();
    /**
     * Claim rows from the latest module 9 or module 15 response. Every handler that fills the list
     * clears it first, so it never mixes two responses.
     */
    public List<ReimbursementItem> lta_edit_details_datas_controls = new ArrayList<>();

    /**
     * Reads the session values once. A key missing from preferences gives an empty string, which
     * is then sent as is in later requests.
     */
    public ReimbursementLTAEditAdaperMainpage(Context context, int layoutResourceId, ReimbursementItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // Opens the app's private preferences file "mypre", which the session values are read
        // from.
        sharedPref = context.getSharedPreferences("mypre",Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "");


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final RowHolder holder;
        if (row == null) {
            // Casts the context to Activity to get its inflater, so the adapter must be built with
            // an Activity context or this throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RowHolder();
            holder.titleText = (TextView) row.findViewById(R.id.nid);
            holder.deleteButton = (ImageView) row.findViewById(R.id.delete);
            holder.editButton = (ImageView) row.findViewById(R.id.edit);
            row.setTag(holder);
        } else {
            // A recycled row already carries its holder, set when it was inflated.
            holder = (RowHolder) row.getTag();
        }
        // Indexes the array directly, so position must be below data.length.
        ReimbursementItem picture = data[position];
        // These fields are shared by all rows. After the list draws, they hold the values of the
        // last row bound, which need not be the row later tapped.
        journey = picture.journeyId;
        fromdates =picture.fromDate;
        todates =picture.toDate;
        componentiss =picture.componentId;


        // The listeners are set again on each bind, so a recycled row acts for its current
        // position and not for the one it was first built for.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on this row has no action
            }
        });


        // The listener captures picture, the item bound at this call, rather than reading the
        // shared fields, so the journey id stays correct for the tapped row.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit flow loads its data from the server by employee and company only, and
                // opens the tapped row's journey.
                LTA_EditDatas_details(picture.journeyId);
            }
        });

        // The row title is the item's journey id.
        holder.titleText.setText(journey);

        return row;
    }

    /**
     * Holds a row's child views so recycled rows skip the view lookups.
     */
    public class RowHolder {
        public TextView titleText;
        public ImageView editButton,deleteButton;

    }


    /**
     * Sends the module 12 request with nidsss as nId and the fixed user id "MOB", then shows the
     * server's response message in a dialog.
     */
    public void DeleteSingleclaim() {
        String loadingText = context.getResources().getString(R.string.loading);
        String consumerAPI = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.accumulate("moduleId", "12");
            paramJsonObject.accumulate("empId", EmployeeId);
            paramJsonObject.accumulate("companyId", CompanyId);
            paramJsonObject.accumulate("nId", nidsss);
            paramJsonObject.accumulate("userId", "MOB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAPI, paramJsonObject, new JsonArrayCallback() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only the error code is shown, and errorMsg is not displayed.
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {

                // Each element overwrites msg, so the dialog shows the message from the last
                // element. With an empty array, msg keeps its earlier value, which is null until a
                // response has set it.
                for (int headercode = 0; headercode < mSuccessArray.length(); headercode++) {
                    JSONObject c = mSuccessArray.getJSONObject(headercode);
                    // getString throws JSONException when responseMessage is absent, so no dialog
                    // is built for that response.
                    msg = c.getString("responseMessage").trim();

                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Reimbursement Alert");
                // With cancelable off, the user can only close the dialog with its OK button, and
                // not with back or by tapping outside.
                builder.setCancelable(false);
                builder.setMessage(msg);

                // The exact, case-sensitive server text decides whether an OK button that returns
                // to SlidingDrawer is added. Any other message gets an OK button that only closes
                // the dialog.
                if ("Delete was successful".equals(msg)) {
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // After a successful delete, opens the SlidingDrawer screen with the
                            // same slide-in animation the other screens use.
                            Intent edt = new Intent(context, SlidingDrawer.class);
                            context.startActivity(edt);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                        }
                    });

                } else {
                    builder.setPositiveButton("OK", null);
                }

                AlertDialog dialogg = builder.create();


                dialogg.show();

            }
        });


    }

    /**
     * Sends the module 9 request for the claim period and component taken from the fields last set
     * in getView and for claimidss. The handler only fills lta_edit_details_datas_controls.
     */
    public void EditDatas_details() {

        String loadingText = context.getResources().getString(R.string.loading);
        String consumerAPI = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.accumulate("moduleId", "9");
            paramJsonObject.accumulate("empId", EmployeeId);
            paramJsonObject.accumulate("companyId", CompanyId);
            paramJsonObject.accumulate("fromDate", fromdates);
            paramJsonObject.accumulate("toDate", todates);
            paramJsonObject.accumulate("claimId", claimidss);
            paramJsonObject.accumulate("componentId", componentiss);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAPI, paramJsonObject, new JsonArrayCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {
                // Cleared before filling, so the list holds exactly the rows of this response.
                lta_edit_details_datas_controls.clear();
                for (int headercode = 0; headercode < mSuccessArray.length(); headercode++) {
                    JSONObject c = mSuccessArray.getJSONObject(headercode);
                    String paymonth = JsonFieldHelper.getTrimmedString(c,"s_OPEN_STATUS","empname");
                    String paydeparment = JsonFieldHelper.getTrimmedString(c, "departmenT_NAME", "location");
                    // JSONObject.getString throws JSONException when a key is missing. That ends
                    // onSuccess early, and the list keeps only the rows parsed before the failing
                    // one.
                    String paydoj = c.getString("dT_PERIOD_FROM").trim();
                    String paydol = c.getString("dT_PERIOD_TO").trim();
                    String claimmodule = c.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                    String shortname = c.getString("n_TRAVEL_ID").trim();
                    String loadin = JsonFieldHelper.getTrimmedString(c,"miN_DATE","n_SUBMIT_FLAG","vC_CLAIMID");
                    String employed = c.getString("d_FROM_DATE").trim();
                    String paycurrency = c.getString("d_TO_DATE").trim();
                    String paydate = JsonFieldHelper.getTrimmedString(c, "paydatE_MONTH", "s_DESCRIPTION");
                    String shortcodes = c.getString("s_SHORT_CODE").trim();
                    String Componetes = c.getString("n_COMPONENT_ID").trim();
                    ReimbursementItem roledetails = new ReimbursementItem();
                    roledetails.employeeName = paymonth;
                    roledetails.location = paydeparment;
                    roledetails.periodFrom = paydoj;
                    roledetails.periodTo = paydol;
                    roledetails.yearOfEntitlement = claimmodule;
                    roledetails.travelId = shortname;
                    roledetails.claimId = loadin;
                    roledetails.fromDate = employed;
                    roledetails.toDate = paycurrency;
                    roledetails.description = paydate;
                    roledetails.shortCode = shortcodes;
                    roledetails.componentId = Componetes;
                    lta_edit_details_datas_controls.add(roledetails);
                }

            }

        });

    }
    /**
     * journeyId picks which row of the module 17 response is opened. The claim values come from
     * the module 15 response, whose request has no journey or claim filter.
     */
    public void LTA_EditDatas_details(final String journeyId) {

        String loadingText = context.getResources().getString(R.string.loading);
        String consumerAPI = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.accumulate("moduleId", "15");
            paramJsonObject.accumulate("empId", EmployeeId);
            paramJsonObject.accumulate("companyId", CompanyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAPI, paramJsonObject, new JsonArrayCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {
                // The same parsing as EditDatas_details, and it replaces that method's rows in the
                // shared list.
                lta_edit_details_datas_controls.clear();
                for (int headercode = 0; headercode < mSuccessArray.length(); headercode++) {
                    JSONObject c = mSuccessArray.getJSONObject(headercode);
                    String paymonth = JsonFieldHelper.getTrimmedString(c,"s_OPEN_STATUS","empname");
                    String paydeparment = JsonFieldHelper.getTrimmedString(c, "departmenT_NAME", "location");
                    String paydoj = c.getString("dT_PERIOD_FROM").trim();
                    String paydol = c.getString("dT_PERIOD_TO").trim();
                    String claimmodule = c.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                    String shortname = c.getString("n_TRAVEL_ID").trim();
                    String loadin = JsonFieldHelper.getTrimmedString(c,"miN_DATE","n_SUBMIT_FLAG","vC_CLAIMID");
                    String employed = c.getString("d_FROM_DATE").trim();
                    String paycurrency = c.getString("d_TO_DATE").trim();
                    String paydate = JsonFieldHelper.getTrimmedString(c, "paydatE_MONTH", "s_DESCRIPTION");
                    String shortcodes = c.getString("s_SHORT_CODE").trim();
                    String Componetes = c.getString("n_COMPONENT_ID").trim();
                    ReimbursementItem roledetails = new ReimbursementItem();
                    roledetails.employeeName = paymonth;
                    roledetails.location = paydeparment;
                    roledetails.periodFrom = paydoj;
                    roledetails.periodTo = paydol;
                    roledetails.yearOfEntitlement = claimmodule;
                    roledetails.travelId = shortname;
                    roledetails.claimId = loadin;
                    roledetails.fromDate = employed;
                    roledetails.toDate = paycurrency;
                    roledetails.description = paydate;
                    roledetails.shortCode = shortcodes;
                    roledetails.componentId = Componetes;
                    lta_edit_details_datas_controls.add(roledetails);
                }

                // Each pass overwrites the same fields, so only the last row's values remain. For
                // example, with three rows the fields hold row index 2. With an empty response
                // they keep their earlier values, which are null at first.
                for(int i =0;i<lta_edit_details_datas_controls.size(); i++)
                {
                    travelid = lta_edit_details_datas_controls.get(i).travelId;
                    yearofentitlement = lta_edit_details_datas_controls.get(i).yearOfEntitlement;
                    perioffrom = lta_edit_details_datas_controls.get(i).periodFrom;
                    periodto = lta_edit_details_datas_controls.get(i).periodTo;
                     claimId = lta_edit_details_datas_controls.get(i).claimId;
                     Description = lta_edit_details_datas_controls.get(i).description;
                     shorcode = lta_edit_details_datas_controls.get(i).shortCode;
                     componentId = lta_edit_details_datas_controls.get(i).componentId;
                }


        // The module 17 handler below reads travelid, claimId, Description, shorcode and
        // componentId, which only the module 15 handler above sets. The request is sent from
        // that handler, so these fields hold the current claim data.
        String consumerAP = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObjects = AppUtils.createRequestJson(context,R.string.loading);
        try {
            paramJsonObjects.accumulate("moduleId", "17");
            paramJsonObjects.accumulate("empId", EmployeeId);
            paramJsonObjects.accumulate("companyId", CompanyId);
            // nId is sent as the fixed string "0".
            paramJsonObjects.accumulate("nId", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAP, paramJsonObjects, new JsonArrayCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {
                // Cleared so the journey search below sees only this response's rows.
                LTaGetsetModel.clear();
                for (int i = 0; i < mSuccessArray.length(); i++) {
                    JSONObject c = mSuccessArray.getJSONObject(i);
                    // getString never returns null; it throws instead. That is why the journeyId
                    // comparison below cannot hit a null row id.
                    String ssvalue = c.getString("n_JOURNEY_ID");
                    String journeyorgin = c.getString("vC_PLACE_OF_ORGIN");
                    String placesdestination = c.getString("vC_PLACE_OF_DESTINATION");
                    String distance = c.getString("n_DISTANCE");
                    String journeys = c.getString("n_JOURNEY");
                    String applicable = c.getString("n_APPLICABLE");
                    String totalpend = c.getString("n_TOTAL_SPENT");
                    String actualamt = c.getString("c_CHECKED");
                    String traveltype = c.getString("vC_TRAVEL_MODE");
                    ReimbursementItem rolenamevalues = new ReimbursementItem();
                    rolenamevalues.journeyId = ssvalue;
                    rolenamevalues.originPlace = journeyorgin;
                    rolenamevalues.destination = placesdestination;
                    rolenamevalues.distance = distance;
                    rolenamevalues.journey = journeys;
                    rolenamevalues.applicable = applicable;
                    rolenamevalues.totalSpent = totalpend;
                    rolenamevalues.checked = actualamt;
                    rolenamevalues.travelMode = traveltype;
                    LTaGetsetModel.add(rolenamevalues);
                }
                for(int s =0;s<LTaGetsetModel.size(); s++)
                {
                    // Rows whose journey id is not the tapped one are skipped. For example, with
                    // ids "4" and "7" and a tap on "7", the first row is skipped and the second
                    // opens the screen. If no id matches, nothing is started and the tap shows
                    // nothing.
                    if (!LTaGetsetModel.get(s).journeyId.equals(journeyId)) continue;
                    journey_idd = LTaGetsetModel.get(s).journeyId;
                    journey = LTaGetsetModel.get(s).journey;
                    origin_place = LTaGetsetModel.get(s).originPlace;
                    destinations = LTaGetsetModel.get(s).destination;
                    distancess = LTaGetsetModel.get(s).distance;
                    applicable = LTaGetsetModel.get(s).applicable;
                    spentamts = LTaGetsetModel.get(s).totalSpent;
                    checked = LTaGetsetModel.get(s).checked;
                    travel_mode = LTaGetsetModel.get(s).travelMode;

                    // One ReimbursementIndividualActvity is started per tap, for the tapped row's
                    // journey, with the claim values from the last claim row.
                    Intent edt = new Intent(context,ReimbursementIndividualActvity.class);
                    Bundle dataPack = new Bundle();
                    dataPack.putString("travel_id",travelid);
                    dataPack.putString("yearofentitlement",yearofentitlement);
                    dataPack.putString("claimId",claimId);
                    dataPack.putString("payelement", Description);
                    dataPack.putString("shortname",shorcode);
                    dataPack.putString("perioffrom",perioffrom);
                    dataPack.putString("periodto",periodto);
                    dataPack.putString("origin_place", origin_place);
                    dataPack.putString("destinations",destinations);
                    dataPack.putString("distancess",distancess);
                    dataPack.putString("spentamts",spentamts);
                    dataPack.putString("journeyid",journey_idd);
                    dataPack.putString("componentId",componentId);
                    dataPack.putString("travelmode",travel_mode);
                    // Both flags are passed as strings, "1" and "true", and not as int or boolean
                    // extras.
                    dataPack.putString("editable","1");
                    dataPack.putString("saveaddbtnvisible","true");
                    edt.putExtras(dataPack);
                    context.startActivity(edt);


                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Stops at the first match, so duplicate journey ids still open only one
                    // screen.
                    break;
                }

            }
        });
            }
        });


    }
    /**
     * Sends the same module 15 request as LTA_EditDatas_details, then from its handler sends
     * module 16 for the employee's relations.
     */
    public void LTA_RELATION_EditDatas_details()
    {
        String consumerAP = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObjects = AppUtils.createRequestJson(context,R.string.loading);
        try {
            paramJsonObjects.accumulate("moduleId", "15");
            paramJsonObjects.accumulate("empId", EmployeeId);
            paramJsonObjects.accumulate("companyId", CompanyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAP, paramJsonObjects, new JsonArrayCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {


                lta_edit_details_datas_controls.clear();
                for (int headercode = 0; headercode < mSuccessArray.length(); headercode++) {
                    JSONObject c = mSuccessArray.getJSONObject(headercode);
                    String paymonth = JsonFieldHelper.getTrimmedString(c,"s_OPEN_STATUS","empname");
                    String paydeparment = JsonFieldHelper.getTrimmedString(c, "departmenT_NAME", "location");
                    String paydoj = c.getString("dT_PERIOD_FROM").trim();
                    String paydol = c.getString("dT_PERIOD_TO").trim();
                    String claimmodule = c.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                    String shortname = c.getString("n_TRAVEL_ID").trim();
                    String loadin = JsonFieldHelper.getTrimmedString(c,"miN_DATE","n_SUBMIT_FLAG","vC_CLAIMID");
                    String employed = c.getString("d_FROM_DATE").trim();
                    String paycurrency = c.getString("d_TO_DATE").trim();
                    String paydate = JsonFieldHelper.getTrimmedString(c, "paydatE_MONTH", "s_DESCRIPTION");
                    String shortcodes = c.getString("s_SHORT_CODE").trim();
                    String Componetes = c.getString("n_COMPONENT_ID").trim();
                    ReimbursementItem roledetails = new ReimbursementItem();
                    roledetails.employeeName = paymonth;
                    roledetails.location = paydeparment;
                    roledetails.periodFrom = paydoj;
                    roledetails.periodTo = paydol;
                    roledetails.yearOfEntitlement = claimmodule;
                    roledetails.travelId = shortname;
                    roledetails.claimId = loadin;
                    roledetails.fromDate = employed;
                    roledetails.toDate = paycurrency;
                    roledetails.description = paydate;
                    roledetails.shortCode = shortcodes;
                    roledetails.componentId = Componetes;
                    lta_edit_details_datas_controls.add(roledetails);
                }

                // Last row wins here too. Only the fields are kept for the module 16 handler, and
                // the local copies are dropped at the end of each pass.
                for(int i =0;i<lta_edit_details_datas_controls.size(); i++)
                {
                    travelid = lta_edit_details_datas_controls.get(i).travelId;
                    yearofentitlement = lta_edit_details_datas_controls.get(i).yearOfEntitlement;
                    String responseclmststus = lta_edit_details_datas_controls.get(i).employeeName;
                    String position = lta_edit_details_datas_controls.get(i).location;
                    perioffrom = lta_edit_details_datas_controls.get(i).periodFrom;
                    periodto = lta_edit_details_datas_controls.get(i).periodTo;
                    String employeed = lta_edit_details_datas_controls.get(i).fromDate;
                    String curency = lta_edit_details_datas_controls.get(i).toDate;
                    claimId = lta_edit_details_datas_controls.get(i).claimId;
                    Description = lta_edit_details_datas_controls.get(i).description;
                    shorcode = lta_edit_details_datas_controls.get(i).shortCode;
                    componentId = lta_edit_details_datas_controls.get(i).componentId;
                }


        // This module 16 request depends on claim fields filled by the module 15 handler above in
        // the same way as the module 17 request in LTA_EditDatas_details, so it is sent from there.
        String loadingText = context.getResources().getString(R.string.loading);
        String consumerAPI = AppConstants.baseUrl + AppConstants.serviceUrl;
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.accumulate("moduleId", "16");
            paramJsonObject.accumulate("empId", EmployeeId);
            paramJsonObject.accumulate("companyId", CompanyId);
            // nId is the fixed "0", as in the module 17 request.
            paramJsonObject.accumulate("nId", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NetWorkRequest(context).postEncryptedArray(consumerAPI, paramJsonObject, new JsonArrayCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(JSONArray mSuccessArray) throws JSONException {

                // Cleared so the loop below starts activities only for this response's relations.
                LTa_realtion_GetsetModel.clear();
                for(int i =0;i<mSuccessArray.length();i++)
                {
                    JSONObject c = mSuccessArray.getJSONObject(i);
                    // n_RELATION is stored as relation and vC_RELATION as relationText. Both go
                    // into the extras under the "realtionship" and "realtion_text" keys.
                    String ssvalue = c.getString("n_RELATION_ID");
                    String journeyorgin = c.getString("vC_NAME");
                    String placesdestination= c.getString("n_AGE");
                    String distance = c.getString("n_RELATION");
                    String journeys = c.getString("c_CHECKED");
                    String applicable = c.getString("vC_RELATION");
                    ReimbursementItem rolenamevalues = new ReimbursementItem();
                    rolenamevalues.relationId = ssvalue;
                    rolenamevalues.relation = distance;
                    rolenamevalues.name = journeyorgin;
                    rolenamevalues.relationText = applicable;
                    rolenamevalues.age = placesdestination;
                    LTa_realtion_GetsetModel.add(rolenamevalues);
                }

                // There is no filter or break, so every relation row starts its own
                // ReimbursementDependentActvity with the same claim values. For example, two
                // relations start two activities, and the second one ends up on top.
                for(int s =0;s<LTa_realtion_GetsetModel.size(); s++)
                {
                    name = LTa_realtion_GetsetModel.get(s).name;
                    age = LTa_realtion_GetsetModel.get(s).age;
                    realtionship = LTa_realtion_GetsetModel.get(s).relation;
                    relation_ids = LTa_realtion_GetsetModel.get(s).relationId;
                    realtion_text = LTa_realtion_GetsetModel.get(s).relationText;


                    Intent edt = new Intent(context,ReimbursementDependentActvity.class);
                    Bundle dataPack = new Bundle();
                    // travel_id, claimId, payelement, shortname and componentId come from the last
                    // module 15 row, set by the handler above.
                    dataPack.putString("travel_id",travelid);
                    dataPack.putString("claimId",claimId);
                    dataPack.putString("payelement", Description);
                    dataPack.putString("shortname",shorcode);
                    dataPack.putString("name",name);
                    dataPack.putString("age",age);
                    dataPack.putString("realtionship",realtionship);
                    dataPack.putString("realtion_id",relation_ids);
                    dataPack.putString("componentId",componentId);
                    dataPack.putString("realtion_text",realtion_text);

                    edt.putExtras(dataPack);
                    context.startActivity(edt);


                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });
            }
        });

    }


}
