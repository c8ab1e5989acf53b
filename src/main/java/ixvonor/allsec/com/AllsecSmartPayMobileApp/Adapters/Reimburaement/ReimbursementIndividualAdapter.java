/*
 * Lists reimbursement claim rows and lets each row delete its claim or open the claim's journeys
 * in ReimbursementIndividualActvity for editing or viewing. Every action posts JSON through
 * NetWorkRequest.postEncryptedJson to one service URL. A moduleId picks the operation, and session
 * values read from the "mypre" preferences in the constructor identify the user. Delete uses
 * module 21 and ends in a dialog. Edit and view first fetch claims with module 15, then fetch
 * journeys for each claim with module 17 and start one activity per journey. The callbacks share
 * the adapter's fields and two lists, each cleared before it is refilled; a non-200 response shows
 * a toast, and the user is logged out when the server names the login screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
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
 * Extends ArrayAdapter, so the list's size and items come from the array handed to super. getView
 * reads rows from the data field, which holds that same array.
 */
public class ReimbursementIndividualAdapter extends ArrayAdapter<ReimbursementItem> {
    public Context context;
    /**
     * The same array passed to super, so the adapter's count matches it and getView can index it
     * by position.
     */
    public ReimbursementItem data[] = null;
    public int layoutResourceId;
    /**
     * Static, so every adapter instance shares it; each constructor call reassigns it to the
     * "mypre" file.
     */
    public static SharedPreferences sharedPref;
    public String nid;
    public ArrayList<String> listItem = new ArrayList<String>();

    /**
     * Session values copied once in the constructor, so later changes to the preferences are not
     * seen by this adapter.
     */
    public String MobileUserName,Session_Key,CompanyId,EmployeeId,COMPANYCODE,MobileUserId,app_design_version;
    public SharedPreferences.Editor editor;
    public final CharSequence[] myListss = new CharSequence[] { "Individual", "Dependent"};
    public String yearofentitlement,
            perioffrom,
            periodto,
            claimId,
            payelement,
            origin_place,
            destinations,
            distancess,
            spentamts,
            journey,
            nidsss,
            travelid;
    public String shorcode,componentiss,
            claimidss,attribute1,
            attribute2,attribute3,
            attribute4,attribute5,
            attribute6,attribute7,
            attribute8,attribute9,
            attribute10,
            relation_ids,
    s_ATTRIBUTE10,
            s_ATTRIBUTE2,
            s_ATTRIBUTE3,
            s_ATTRIBUTE4,
            s_ATTRIBUTE5,
            s_ATTRIBUTE6,
    s_ATTRIBUTE1,
s_ATTRIBUTE7,
    s_ATTRIBUTE8,
    s_ATTRIBUTE9,  s_DESCRIPTION,Description,componentId,travelid_, fromdates, todates, age;
    /**
     * Passed through unchanged as the non_lta_back int extra of every activity this adapter
     * starts.
     */
    public int non_lta_back;
    public String n_ID,journey_idd,
            applicable,
            realtion_text,
            shotcodes_values,shortcodes,
            name, n_COMPONENT_ID,vC_SHORT_CODE,vC_CLAIM_ID;
    /**
     * Only "1" and "0" change button visibility in getView; any other value leaves the visibility
     * set in the row layout.
     */
    public String editable;
    /**
     * Journeys parsed from the latest module 17 response. It is cleared before each refill, so it
     * holds only the last response handled.
     */
    public ArrayList<ReimbursementItem> LTa_realtion_GetsetModel = new ArrayList<>();
    public String travel_mode,paydescription;
    public String paydates;
    /**
     * component_type is set for each claim just before its module 17 request, which reads it when
     * the request starts. The callbacks write their captured copy back into it before using it.
     */
    public String component_type,
            component_id,checked,relation_id,msg,realtionship;
    /**
     * Claims parsed from the latest module 15 response, shared by the edit and view paths.
     */
    public List<ReimbursementItem> lta_edit_details_datas_controls = new ArrayList<ReimbursementItem>();

    /**
     * editable picks which buttons the rows show. context must be an Activity, because getView and
     * the navigation code cast it.
     */
    public ReimbursementIndividualAdapter(Context context, int layoutResourceId, ReimbursementItem[] data,String editable, int non_lta_back) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.editable = editable;
        this.data = data;
        this.non_lta_back = non_lta_back;
        // Reading here fixes these values for the adapter's life; a missing key becomes an empty
        // string.
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "");
        MobileUserId = sharedPref.getString("mobileUserId", "");
        // Defaults to "V", so when no value is stored the delete dialog returns to SlidingDrawer.
        app_design_version = sharedPref.getString("app_design_version", "V");

    }

    /**
     * Builds or reuses a row, then binds the item at position: its nid goes into the text, and its
     * ids go into the three button listeners.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        // Only a freshly inflated row has its views looked up and its visibility set. A recycled
        // row reuses the holder stored in its tag. Since editable never changes after
        // construction, the visibility that row already has still holds.
        if (row == null) {

            // Casting to Activity requires the adapter to be built with an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.nidText = (TextView) row.findViewById(R.id.nid);
            holder.deleteButton = (ImageView) row.findViewById(R.id.delete);
            holder.editButton = (ImageView) row.findViewById(R.id.edit);
            holder.viewEditButton = (ImageView) row.findViewById(R.id.view_edit);

            // Editable rows offer delete and edit; read-only rows only the view button
            if (editable.equals("1")) {

                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                holder.viewEditButton.setVisibility(View.GONE);
            } else if (editable.equals("0")) {
                holder.deleteButton.setVisibility(View.INVISIBLE);
                holder.editButton.setVisibility(View.INVISIBLE);
                holder.viewEditButton.setVisibility(View.VISIBLE);
            }


            // Storing the holder lets the else branch skip findViewById on recycled rows.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // journeyId, nid and claimTravelId are copied into finals so the listeners below can
        // capture them.
        final ReimbursementItem LTA_realtion_details = data[position];
        final String n_ID = LTA_realtion_details.journeyId;
        final String nidss = LTA_realtion_details.nid;
        final String travelid_lta = LTA_realtion_details.claimTravelId;

        // Listeners are set on every call, not only on inflation, because a recycled row must act
        // on its new position's ids and not on the ids of the item it was first built for.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends the row's journeyId as nId and its claimTravelId as travelId.
                DeleteSingleclaim(n_ID, travelid_lta);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Edit and view both pass only the row's journeyId, which becomes the nId of each
                // later module 17 request.
                EditDatas_details(n_ID);
            }
        });


        holder.viewEditButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view_EditDatas_details(n_ID);
            }
        });

        // Set on new and recycled rows alike, so a reused row never keeps the previous item's
        // text.
        holder.nidText.setText(nidss);
        return row;
    }

        /**
         * Caches the four views of one row so recycled rows need no lookups.
         */
        public class ViewHolder {
            public ImageView deleteButton;
            public ImageView viewEditButton;
            public TextView nidText;
            public ImageView editButton;
        }

    /**
     * Asks the server to delete one claim with module 21 and reports the outcome in a dialog whose
     * OK button may navigate away. The second parameter is sent under the travelId key.
     */
    private void DeleteSingleclaim(String n_ID,String journey_id) {
        String LoadingMsg = context.getResources().getString(R.string.loading);
        String ServerUrl = AppConstants.baseUrl + AppConstants.servicePath;
        // Module 21 selects deletion; the edit and view paths use 15 for claims and 17 for
        // journeys against the same URL.
        String moduleId = "21";
        JSONObject postDataParams = new JSONObject();
        try {
            // Each key is accumulated once on a fresh object, so every value is stored plainly and
            // not wrapped in an array.
            postDataParams.accumulate("moduleId", moduleId);
            postDataParams.accumulate("empId", EmployeeId);
            postDataParams.accumulate("companyId", CompanyId);
            postDataParams.accumulate("nId", n_ID);
            postDataParams.accumulate("travelId", journey_id);
            postDataParams.accumulate("userId", MobileUserId);
            postDataParams.accumulate("SessionKey", Session_Key);


        } catch (JSONException e) {
            // On a JSON error the stack trace is printed, and the request still goes out with the
            // keys added so far.
            e.printStackTrace();

        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(ServerUrl, postDataParams, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject dataResponse) throws JSONException {

                // Every response carries an authenticationResponse block whose responseCode
                // decides between the result branch and the error branch.
                JSONObject jsonObject = dataResponse.getJSONObject("authenticationResponse");

                String responseCode = jsonObject.getString("responseCode");
                String responceMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {

                    JSONArray dataResponseJsonArray = dataResponse.getJSONArray("requestDetails");

                    // msg is overwritten on each pass. With two entries, for example, the dialog
                    // shows the second entry's trimmed message.
                    for (int index = 0; index < dataResponseJsonArray.length(); index++) {

                        JSONObject dataResponseObject = dataResponseJsonArray.getJSONObject(index);
                        msg = dataResponseObject.getString("responseMessage").trim();

                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Reimbursement Alert");
                    // Not cancelable, so the dialog closes only through its OK button.
                    builder.setCancelable(false);
                    builder.setMessage(msg);
                    // Only this exact text, after trimming, adds the OK button that leaves the
                    // screen. Other messages get an OK button that only closes the dialog.
                    if (msg.equals("Delete was successful")) {
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = null;
                                // V1 returns to Menu_Container_Activity and V to SlidingDrawer,
                                // both with pageno 7. Any other version, such as V2, returns
                                // before an intent is built, so OK only closes the dialog.
                                if (app_design_version.equals("V1")) {
                                    intent = new Intent(context, Menu_Container_Activity.class);
                                } else if (app_design_version.equals("V")) {
                                    intent = new Intent(context, SlidingDrawer.class);
                                } else {
                                    return;
                                }
                                intent.putExtra("pageno", 7);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                        });
                    } else {
                        // A null listener still shows OK, and pressing it dismisses the dialog.
                        builder.setPositiveButton("OK", null);
                    }
                    AlertDialog alert = builder.create();
                    alert.show();


                } else {
                    // Any code other than "200" shows the server's message. redirectScreen "Login"
                    // also logs the user out through a new SlidingDrawer instance.
                    Toast.makeText(context, responceMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String results, String ServerUrl) {
                // A transport failure only shows the given text; no state changes.
                Toast.makeText(context, results, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * First step of the edit path. It fetches the employee's claims with module 15, which sends no
     * row id, then starts one module 17 request per claim. nid_journey is the tapped row's
     * journeyId and is passed unchanged to each of those requests.
     */
    public void EditDatas_details(final String nid_journey) {
        String LoadingMsg = context.getResources().getString(R.string.loading);

        String ServerUrl = AppConstants.baseUrl + AppConstants.servicePath;
        String moduleId = "15";
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.accumulate("moduleId", moduleId);
            postDataParams.accumulate("empId", EmployeeId);
            postDataParams.accumulate("companyId", CompanyId);
            postDataParams.accumulate("SessionKey", Session_Key);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(ServerUrl, postDataParams, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject dataResponse) throws JSONException {

                JSONObject jsonObject = dataResponse.getJSONObject("authenticationResponse");

                String responseCode = jsonObject.getString("responseCode");
                String responceMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray dataResponseJsonArray = dataResponse.getJSONArray("requestDetails");

                    // Cleared first so claims left by an earlier edit or view tap are not launched
                    // again.
                    lta_edit_details_datas_controls.clear();
                    for (int index = 0; index < dataResponseJsonArray.length(); index++) {

                        JSONObject dataResponseObject = dataResponseJsonArray.getJSONObject(index);


                        // These values, and the claim id and description below, come from
                        // JsonFieldHelper with the listed key names. The other fields are read
                        // with getString, which throws JSONException when the key is absent.
                        String s_opensatus_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "s_OPEN_STATUS", "empname");
                        String s_department_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "departmenT_NAME", "location");
                        String dt_period_lta_from = dataResponseObject.getString("dT_PERIOD_FROM").trim();
                        String dt_period_lta_to = dataResponseObject.getString("dT_PERIOD_TO").trim();
                        String vc_year_lta = dataResponseObject.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String n_travelid_lta = dataResponseObject.getString("n_TRAVEL_ID").trim();
                        String vC_CLAIMID = JsonFieldHelper.getTrimmedString(dataResponseObject, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        String n_from_date = dataResponseObject.getString("d_FROM_DATE").trim();
                        String n_to_date = dataResponseObject.getString("d_TO_DATE").trim();

                        // The value stored as description is what the activity later receives as
                        // payelement.
                        String paydates_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "paydatE_MONTH", "s_DESCRIPTION");

                        String n_short_code_lta = dataResponseObject.getString("s_SHORT_CODE").trim();
                        String n_component_id_lta = dataResponseObject.getString("n_COMPONENT_ID").trim();
                        String s_component_type_lta = dataResponseObject.getString("s_COMPONENT_TYPE").trim();


                        ReimbursementItem lta_Details = new ReimbursementItem();

                        lta_Details.openStatus = s_opensatus_lta;
                        lta_Details.department = s_department_lta;
                        lta_Details.periodFrom = dt_period_lta_from;
                        lta_Details.periodTo = dt_period_lta_to;
                        lta_Details.yearOfEntitlement = vc_year_lta;
                        lta_Details.travelId = n_travelid_lta;
                        lta_Details.claimId = vC_CLAIMID;
                        lta_Details.fromDate = n_from_date;
                        lta_Details.toDate = n_to_date;

                        lta_Details.description = paydates_lta;

                        lta_Details.shortCode = n_short_code_lta;
                        lta_Details.componentId = n_component_id_lta;
                        lta_Details.componentType = s_component_type_lta;


                        lta_edit_details_datas_controls.add(lta_Details);
                    }
                    // Runs only after the whole list is built. Each pass copies one claim into the
                    // shared fields and fires its own request, so two claims mean two module 17
                    // requests, both for the same nid_journey.
                    for (int i = 0; i < lta_edit_details_datas_controls.size(); i++) {

                        travelid = lta_edit_details_datas_controls.get(i).travelId;
                        yearofentitlement = lta_edit_details_datas_controls.get(i).yearOfEntitlement;
                        perioffrom = lta_edit_details_datas_controls.get(i).periodFrom;
                        periodto = lta_edit_details_datas_controls.get(i).periodTo;
                        claimId = lta_edit_details_datas_controls.get(i).claimId;
                        Description = lta_edit_details_datas_controls.get(i).description;
                        shorcode = lta_edit_details_datas_controls.get(i).shortCode;
                        componentId = lta_edit_details_datas_controls.get(i).componentId;
                        component_type = lta_edit_details_datas_controls.get(i).componentType;

                        // The call reads component_type when it starts, which is why this loop
                        // sets that field just before calling.
                        Edit_LTA_GetSecondApi(travelid, yearofentitlement, perioffrom, periodto, claimId, Description, shorcode, componentId, nid_journey);


                    }


                } else {
                    Toast.makeText(context, responceMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String message, String ServerUrl) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Read-only twin of EditDatas_details: the same module 15 request and parsing, but each claim
     * goes to View_LTA_GetSecondApi, which opens the activity with editable "0".
     */
    public void view_EditDatas_details(final String nid_journey) {
        String ServerUrl = AppConstants.baseUrl + AppConstants.servicePath;
        String LoadingMsg = context.getResources().getString(R.string.loading);
        String moduleId = "15";
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.accumulate("moduleId", moduleId);
            postDataParams.accumulate("empId", EmployeeId);
            postDataParams.accumulate("companyId", CompanyId);
            postDataParams.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(ServerUrl, postDataParams, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject dataResponse) throws JSONException {

                JSONObject jsonObject = dataResponse.getJSONObject("authenticationResponse");

                String responseCode = jsonObject.getString("responseCode");
                String responceMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {

                    JSONArray dataResponseJsonArray = dataResponse.getJSONArray("requestDetails");

                    // This list is shared with the edit path; clearing it here discards whatever
                    // an earlier tap left.
                    lta_edit_details_datas_controls.clear();
                    for (int index = 0; index < dataResponseJsonArray.length(); index++) {
                        JSONObject dataResponseObject = dataResponseJsonArray.getJSONObject(index);

                        String s_opensatus_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "s_OPEN_STATUS", "empname");
                        String s_department_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "departmenT_NAME", "location");
                        String dt_period_lta_from = dataResponseObject.getString("dT_PERIOD_FROM").trim();
                        String dt_period_lta_to = dataResponseObject.getString("dT_PERIOD_TO").trim();
                        String vc_year_lta = dataResponseObject.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String n_travelid_lta = dataResponseObject.getString("n_TRAVEL_ID").trim();
                        String vC_CLAIMID = JsonFieldHelper.getTrimmedString(dataResponseObject, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        String n_from_date = dataResponseObject.getString("d_FROM_DATE").trim();
                        String n_to_date = dataResponseObject.getString("d_TO_DATE").trim();

                        String paydates_lta = JsonFieldHelper.getTrimmedString(dataResponseObject, "paydatE_MONTH", "s_DESCRIPTION");

                        String n_short_code_lta = dataResponseObject.getString("s_SHORT_CODE").trim();
                        String n_component_id_lta = dataResponseObject.getString("n_COMPONENT_ID").trim();
                        String s_component_type_lta = dataResponseObject.getString("s_COMPONENT_TYPE").trim();


                        ReimbursementItem lta_Details = new ReimbursementItem();

                        lta_Details.openStatus = s_opensatus_lta;
                        lta_Details.department = s_department_lta;
                        lta_Details.periodFrom = dt_period_lta_from;
                        lta_Details.periodTo = dt_period_lta_to;
                        lta_Details.yearOfEntitlement = vc_year_lta;
                        lta_Details.travelId = n_travelid_lta;
                        lta_Details.claimId = vC_CLAIMID;
                        lta_Details.fromDate = n_from_date;
                        lta_Details.toDate = n_to_date;

                        lta_Details.description = paydates_lta;

                        lta_Details.shortCode = n_short_code_lta;
                        lta_Details.componentId = n_component_id_lta;
                        lta_Details.componentType = s_component_type_lta;


                        lta_edit_details_datas_controls.add(lta_Details);
                    }
                    // One View_LTA_GetSecondApi request per parsed claim, each sent with the
                    // tapped row's journeyId.
                    for (int i = 0; i < lta_edit_details_datas_controls.size(); i++) {

                        travelid = lta_edit_details_datas_controls.get(i).travelId;
                        yearofentitlement = lta_edit_details_datas_controls.get(i).yearOfEntitlement;
                        perioffrom = lta_edit_details_datas_controls.get(i).periodFrom;
                        periodto = lta_edit_details_datas_controls.get(i).periodTo;
                        claimId = lta_edit_details_datas_controls.get(i).claimId;
                        Description = lta_edit_details_datas_controls.get(i).description;
                        shorcode = lta_edit_details_datas_controls.get(i).shortCode;
                        componentId = lta_edit_details_datas_controls.get(i).componentId;
                        component_type = lta_edit_details_datas_controls.get(i).componentType;

                        View_LTA_GetSecondApi(travelid, yearofentitlement, perioffrom, periodto, claimId, Description, shorcode, componentId, nid_journey);


                    }


                } else {
                    Toast.makeText(context, responceMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String message, String ServerUrl) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Fetches the journeys behind one claim with module 17 and opens
     * ReimbursementIndividualActvity in edit mode once per journey. Claim fields arrive as
     * parameters and are captured by the callback, while journey fields come from the response.
     * journey_id is sent as nId.
     */
    private void Edit_LTA_GetSecondApi(final String travelid,
                                       final String Yearofentitlement,
                                       final String from_dates,
                                       final String todates,
                                       final String claimids,
                                       final String description,
                                       final String shortcode,
                                       final String componentid,
                                       String journey_id
    ) {
         String LoadingMsg = context.getResources().getString(R.string.loading);
        // Captured at entry so this request keeps its own claim's type, even if component_type is
        // changed for another claim before the callback runs.
        final String componentType = component_type;

        String ServerUrl = AppConstants.baseUrl + AppConstants.servicePath;
        String moduleId = "17";
        JSONObject postDataParams1 = new JSONObject();
        try {
            postDataParams1.accumulate("moduleId", moduleId);
            postDataParams1.accumulate("empId", EmployeeId);
            postDataParams1.accumulate("companyId", CompanyId);
            // The row's journeyId, not a claim id, selects the journeys, so every claim's request
            // asks for the same nId.
            postDataParams1.accumulate("nId", journey_id);
            postDataParams1.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(ServerUrl, postDataParams1, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject dataResponse) throws JSONException {

                JSONObject jsonObject = dataResponse.getJSONObject("authenticationResponse");

                String responseCode = jsonObject.getString("responseCode");
                String responceMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray dataResponseJsonArray = dataResponse.getJSONArray("requestDetails");

                    // Cleared before refilling, so each callback walks only the journeys it has
                    // just parsed.
                    LTa_realtion_GetsetModel.clear();
                    for (int index = 0; index < dataResponseJsonArray.length(); index++) {
                        JSONObject dataResponseObject = dataResponseJsonArray.getJSONObject(index);

                        String n_journey_id_test2 = dataResponseObject.getString("n_JOURNEY_ID").trim();
                        String vC_PLACE_OF_DESTINATION_test2 = dataResponseObject.getString("vC_PLACE_OF_ORGIN").trim();
                        String vC_PLACE_DESTINATION_test2 = dataResponseObject.getString("vC_PLACE_OF_DESTINATION").trim();
                        String n_DISTANCE_test2 = dataResponseObject.getString("n_DISTANCE").trim();
                        String n_JOURNEY_test2 = dataResponseObject.getString("n_JOURNEY").trim();
                        String n_APPLICABLE_test2 = dataResponseObject.getString("n_APPLICABLE").trim();
                        String n_TOTAL_SPENT_test2 = dataResponseObject.getString("n_TOTAL_SPENT").trim();
                        String c_CHECKED_test2 = dataResponseObject.getString("c_CHECKED").trim();
                        String vC_TRAVEL_MODE_test2 = dataResponseObject.getString("vC_TRAVEL_MODE").trim();

                        // Only journey fields are set on this item; the claim fields reach the
                        // bundle from this method's parameters.
                        ReimbursementItem lta_realtion_details_model = new ReimbursementItem();

                        lta_realtion_details_model.journeyId = n_journey_id_test2;
                        // The origin comes from the vC_PLACE_OF_ORGIN key despite the local
                        // variable's name, and the destination comes from vC_PLACE_OF_DESTINATION.
                        lta_realtion_details_model.originPlace = vC_PLACE_OF_DESTINATION_test2;
                        lta_realtion_details_model.destinationPlace = vC_PLACE_DESTINATION_test2;
                        lta_realtion_details_model.distance = n_DISTANCE_test2;
                        lta_realtion_details_model.journey = n_JOURNEY_test2;
                        lta_realtion_details_model.applicable = n_APPLICABLE_test2;
                        lta_realtion_details_model.totalSpent = n_TOTAL_SPENT_test2;
                        lta_realtion_details_model.checked = c_CHECKED_test2;
                        lta_realtion_details_model.travelMode = vC_TRAVEL_MODE_test2;


                        LTa_realtion_GetsetModel.add(lta_realtion_details_model);
                    }
                    // Starts one activity per journey, so a response listing three journeys opens
                    // three screens, started in list order. The shared journey fields are updated
                    // on each pass before being copied into the bundle.
                    for (int i = 0; i < LTa_realtion_GetsetModel.size(); i++) {
                        journey_idd = LTa_realtion_GetsetModel.get(i).journeyId;
                        journey = LTa_realtion_GetsetModel.get(i).journey;
                        origin_place = LTa_realtion_GetsetModel.get(i).originPlace;
                        destinations = LTa_realtion_GetsetModel.get(i).destinationPlace;
                        distancess = LTa_realtion_GetsetModel.get(i).distance;
                        applicable = LTa_realtion_GetsetModel.get(i).applicable;
                        spentamts = LTa_realtion_GetsetModel.get(i).totalSpent;
                        checked = LTa_realtion_GetsetModel.get(i).checked;
                        travel_mode = LTa_realtion_GetsetModel.get(i).travelMode;
                        // Restores this request's claim type into the shared field before it goes
                        // into the bundle.
                        component_type = componentType;
                        Intent reimbursement_intents = new Intent(context, ReimbursementIndividualActvity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelid);
                        bundle.putString("yearofentitlement", Yearofentitlement);
                        bundle.putString("claimId", claimids);
                        // The claim description is sent as payelement and the short code as
                        // shortname.
                        bundle.putString("payelement", description);
                        bundle.putString("shortname", shortcode);
                        bundle.putString("perioffrom", from_dates);
                        bundle.putString("periodto", todates);
                        bundle.putString("origin_place", origin_place);
                        bundle.putString("destinations", destinations);
                        bundle.putString("distancess", distancess);
                        bundle.putString("spentamts", spentamts);
                        bundle.putString("journeyid", journey_idd);
                        bundle.putString("journey", journey);
                        bundle.putString("componentId", componentid);
                        bundle.putString("travelmode", travel_mode);


                        // editable "1" opens the screen for editing; saveaddbtnvisible is sent as
                        // "true" on both the edit and view paths.
                        bundle.putString("editable", "1");
                        bundle.putString("component_type", component_type);
                        bundle.putString("saveaddbtnvisible", "true");

                        bundle.putInt("non_lta_back", non_lta_back);
                        reimbursement_intents.putExtras(bundle);
                        // Each start is followed by the slide-in-right transition, which also
                        // depends on context being an Activity.
                        context.startActivity(reimbursement_intents);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }


                } else {
                    Toast.makeText(context, responceMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String message, String ServerUrl) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Same as Edit_LTA_GetSecondApi, except that the screen opens with editable "0" and the bundle
     * carries no journey entry.
     */
    private void View_LTA_GetSecondApi(final String travelid,
                                       final String Yearofentitlement,
                                       final String from_dates,
                                       final String todates,
                                       final String claimids,
                                       final String description,
                                       final String shortcode,
                                       final String componentid,
                                       String journey_id
    ) {
        String ServerUrl = AppConstants.baseUrl + AppConstants.servicePath;
        String moduleId = "17";
         String LoadingMsg = context.getResources().getString(R.string.loading);
        // Captured for the same reason as in the edit path; the callback puts this value back into
        // component_type.
        final String componentType = component_type;
        JSONObject postDataParams1 = new JSONObject();
        try {
            postDataParams1.accumulate("moduleId", moduleId);
            postDataParams1.accumulate("empId", EmployeeId);
            postDataParams1.accumulate("companyId", CompanyId);
            postDataParams1.accumulate("nId", journey_id);
            postDataParams1.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();

        }

        NetWorkRequest netWorkRequest = new NetWorkRequest(context);

        netWorkRequest.postEncryptedJson(ServerUrl, postDataParams1, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject dataResponse) throws JSONException {

                JSONObject jsonObject = dataResponse.getJSONObject("authenticationResponse");

                String responseCode = jsonObject.getString("responseCode");
                String responceMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray dataResponseJsonArray = dataResponse.getJSONArray("requestDetails");

                    LTa_realtion_GetsetModel.clear();
                    for (int index = 0; index < dataResponseJsonArray.length(); index++) {
                        JSONObject dataResponseObject = dataResponseJsonArray.getJSONObject(index);

                        String n_journey_id_test2 = dataResponseObject.getString("n_JOURNEY_ID").trim();
                        String vC_PLACE_OF_DESTINATION_test2 = dataResponseObject.getString("vC_PLACE_OF_ORGIN").trim();
                        String vC_PLACE_DESTINATION_test2 = dataResponseObject.getString("vC_PLACE_OF_DESTINATION").trim();
                        String n_DISTANCE_test2 = dataResponseObject.getString("n_DISTANCE").trim();
                        String n_JOURNEY_test2 = dataResponseObject.getString("n_JOURNEY").trim();
                        String n_APPLICABLE_test2 = dataResponseObject.getString("n_APPLICABLE").trim();
                        String n_TOTAL_SPENT_test2 = dataResponseObject.getString("n_TOTAL_SPENT").trim();
                        String c_CHECKED_test2 = dataResponseObject.getString("c_CHECKED").trim();
                        String vC_TRAVEL_MODE_test2 = dataResponseObject.getString("vC_TRAVEL_MODE").trim();

                        ReimbursementItem lta_realtion_details_model = new ReimbursementItem();

                        lta_realtion_details_model.journeyId = n_journey_id_test2;
                        lta_realtion_details_model.originPlace = vC_PLACE_OF_DESTINATION_test2;
                        lta_realtion_details_model.destinationPlace = vC_PLACE_DESTINATION_test2;
                        lta_realtion_details_model.distance = n_DISTANCE_test2;
                        lta_realtion_details_model.journey = n_JOURNEY_test2;
                        lta_realtion_details_model.applicable = n_APPLICABLE_test2;
                        lta_realtion_details_model.totalSpent = n_TOTAL_SPENT_test2;
                        lta_realtion_details_model.checked = c_CHECKED_test2;
                        lta_realtion_details_model.travelMode = vC_TRAVEL_MODE_test2;


                        LTa_realtion_GetsetModel.add(lta_realtion_details_model);
                    }
                    // One read-only screen per journey in this response, with the shared journey
                    // fields refreshed on each pass.
                    for (int i = 0; i < LTa_realtion_GetsetModel.size(); i++) {
                        journey_idd = LTa_realtion_GetsetModel.get(i).journeyId;
                        journey = LTa_realtion_GetsetModel.get(i).journey;
                        origin_place = LTa_realtion_GetsetModel.get(i).originPlace;
                        destinations = LTa_realtion_GetsetModel.get(i).destinationPlace;
                        distancess = LTa_realtion_GetsetModel.get(i).distance;
                        applicable = LTa_realtion_GetsetModel.get(i).applicable;
                        spentamts = LTa_realtion_GetsetModel.get(i).totalSpent;
                        checked = LTa_realtion_GetsetModel.get(i).checked;
                        travel_mode = LTa_realtion_GetsetModel.get(i).travelMode;
                        component_type = componentType;


                        Intent reimbursement_intents = new Intent(context, ReimbursementIndividualActvity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelid);
                        bundle.putString("yearofentitlement", Yearofentitlement);
                        bundle.putString("claimId", claimids);
                        bundle.putString("payelement", description);
                        bundle.putString("shortname", shortcode);
                        bundle.putString("perioffrom", from_dates);
                        bundle.putString("periodto", todates);
                        bundle.putString("origin_place", origin_place);
                        bundle.putString("destinations", destinations);
                        bundle.putString("distancess", distancess);
                        bundle.putString("spentamts", spentamts);
                        bundle.putString("journeyid", journey_idd);
                        // Unlike the edit path, no "journey" key is added here, so the activity
                        // receives journeyid but not the journey value.
                        bundle.putString("componentId", componentid);
                        bundle.putString("travelmode", travel_mode);


                        // editable "0" opens the screen read-only.
                        bundle.putString("editable", "0");
                        bundle.putString("component_type", component_type);

                        bundle.putString("saveaddbtnvisible", "true");
                        bundle.putInt("non_lta_back", non_lta_back);
                        reimbursement_intents.putExtras(bundle);
                        context.startActivity(reimbursement_intents);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }


                } else {
                    Toast.makeText(context, responceMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(context);
                    }
                }
            }

            @Override
            public void onFailure(String message, String ServerUrl) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }
        });
    }
}
