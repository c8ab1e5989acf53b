/*
 * Parses server replies for the house grid screen on behalf of its view model, switching on mode.
 * Both modes first read AuthenticationResponse; a ResponseCode other than "200" shows
 * ResponseMessage as a long toast and logs out through SlidingDrawer when RedirectScreen is
 * "Login". Mode 0 toasts the first Table row's message and, when that row names "Dashboard",
 * reopens TaxDeclarationHouseGridActivity. Other modes build a HouseGridPropertyGridModel from
 * Table, Table1 and Table2 and post it to the view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.BottomData;
import app.model2.HouseGridProperty;
import app.model2.HouseGridPropertyGridModel;
import app.model2.HouseGridPropertyList;
import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class TaxHouseGridResponseHandler implements ResponseListener2 {
    /**
     * 0 takes the Table-row message and redirect path; any other value builds the grid model.
     */
    public final int mode;
    public final TaxDeclarationHouseGridActivityViewModel viewModel;

    public TaxHouseGridResponseHandler(TaxDeclarationHouseGridActivityViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Does nothing on error, so no toast is shown and the view model's LiveData keeps its previous
     * value.
     */
    @Override
    public final void onError(String error, String message) {
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int mode = this.mode;
        TaxDeclarationHouseGridActivityViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    // getJSONObject and getString throw JSONException when a key is missing, and
                    // that propagates out of onResponse before any toast.
                    JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authResponse.getString("ResponseCode");
                    String responseMessage = authResponse.getString("ResponseMessage");
                    String redirectScreen = authResponse.getString("RedirectScreen");
                    // Intrinsics.areEqual is a null-safe equals, so only the exact string "200"
                    // counts as success; "201" or " 200" takes the failure path below.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONArray table = response.getJSONObject("RequestDetails").getJSONArray("Table");
                        // An empty Table ends handling with no toast and no navigation.
                        if (table.length() > 0) {
                            JSONObject firstRow = table.getJSONObject(0);
                            // The first row's message replaces the one from
                            // AuthenticationResponse; rows after the first are never read.
                            responseMessage = firstRow.getString("ResponseMessage");
                            String rowRedirectScreen = firstRow.getString("RedirectScreen");
                            Toast.makeText(viewModel.mcontext, responseMessage, Toast.LENGTH_SHORT).show();
                            // Only "Dashboard" navigates; any other RedirectScreen value leaves
                            // the user on the current screen after the toast.
                            if (Intrinsics.areEqual(rowRedirectScreen, "Dashboard")) {
                                Context context = viewModel.mcontext;
                                // Starts TaxDeclarationHouseGridActivity again with the seven
                                // extras keyed as TaxItemClickListener keys them when it first
                                // opens that activity.
                                Intent intent = new Intent(context, TaxDeclarationHouseGridActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("N_COMP_ID", viewModel.getN_COMP_ID());
                                bundle.putString("S_COMP_DESCRIPTION", viewModel.getS_COMP_DESCRIPTION());
                                bundle.putString("S_ALLOW_LIMIT", viewModel.getS_ALLOW_LIMIT());
                                bundle.putString("N_LIMIT", viewModel.getN_LIMIT());
                                bundle.putString("s_CODE", viewModel.getS_CODE());
                                bundle.putString("s_DESCRIPTION", viewModel.getS_DESCRIPTION());
                                bundle.putString("taxType", viewModel.getTaxType());
                                intent.putExtras(bundle);
                                Context context1 = viewModel.mcontext;
                                // checkNotNull throws a NullPointerException here if the view
                                // model holds no context.
                                Intrinsics.checkNotNull(context1);
                                context1.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Failure path: the message is shown as a long toast, and the session is ended
                    // only when RedirectScreen is exactly "Login".
                    Toast.makeText(viewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                    if (!Intrinsics.areEqual(redirectScreen, "Login")) {
                        return;
                    }
                    new SlidingDrawer().userLogout(viewModel.mcontext);
                    return;
                }
            default:
                {
                    JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authResponse.getString("ResponseCode");
                    String responseMessage = authResponse.getString("ResponseMessage");
                    String redirectScreen = authResponse.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        // Table, Table1 and Table2 are each optional; a missing one leaves its
                        // list empty instead of throwing.
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ArrayList houseGrids = new ArrayList();
                        if (requestDetails.has("Table")) {
                            JSONArray table = requestDetails.getJSONArray("Table");
                            int length = table.length();
                            for (int i = 0; i < length; i++) {
                                // Each Table row is one house, and its N_ID is the key that groups
                                // property rows from Table1.
                                String gridId = table.getJSONObject(i).getString("N_ID");
                                ArrayList properties = new ArrayList();
                                // Table1 is scanned in full for every house, so 3 houses and 12
                                // property rows mean 36 comparisons.
                                if (requestDetails.has("Table1")) {
                                    JSONArray propertyTable = requestDetails.getJSONArray("Table1");
                                    int propertyCount = propertyTable.length();
                                    for (int j = 0; j < propertyCount; j++) {
                                        JSONObject property = propertyTable.getJSONObject(j);
                                        String propertyGridId = property.getString("N_ID");
                                        String propertyDescription = property.getString("S_DESCRIPTION");
                                        String propertyValue = property.getString("Value");
                                        String propertyOrder = property.getString("N_ORDER");
                                        // getString returns a JSON null as the text "null", so it
                                        // is replaced with "0" before storing.
                                        if (Intrinsics.areEqual(propertyValue, "null")) {
                                            propertyValue = "0";
                                        }
                                        // Rows whose N_ID differs belong to another house and are
                                        // skipped; kept rows stay in Table1 order, and N_ORDER is
                                        // stored but not used for sorting here.
                                        if (Intrinsics.areEqual(gridId, propertyGridId)) {
                                            Intrinsics.checkNotNull(propertyGridId);
                                            Intrinsics.checkNotNull(propertyDescription);
                                            Intrinsics.checkNotNull(propertyValue);
                                            Intrinsics.checkNotNull(propertyOrder);
                                            properties.add(new HouseGridProperty(propertyGridId, propertyDescription, propertyValue, propertyOrder));
                                        }
                                    }
                                }
                                Intrinsics.checkNotNull(gridId);
                                // A house with no matching property rows is still added, with an
                                // empty list.
                                houseGrids.add(new HouseGridPropertyList(gridId, properties));
                            }
                        }
                        // Table2 rows become BottomData pairs of Description and Value, with
                        // "null" values turned into "0" the same way.
                        ArrayList bottomData = new ArrayList();
                        if (requestDetails.has("Table2")) {
                            JSONArray totalsTable = requestDetails.getJSONArray("Table2");
                            int totalsCount = totalsTable.length();
                            for (int i = 0; i < totalsCount; i++) {
                                JSONObject total = totalsTable.getJSONObject(i);
                                String totalDescription = total.getString("Description");
                                String totalValue = total.getString("Value");
                                if (Intrinsics.areEqual(totalValue, "null")) {
                                    totalValue = "0";
                                }
                                Intrinsics.checkNotNull(totalDescription);
                                Intrinsics.checkNotNull(totalValue);
                                bottomData.add(new BottomData(totalDescription, totalValue));
                            }
                        }
                        // postValue can be called from any thread; houses and totals reach
                        // observers together as one HouseGridPropertyGridModel.
                        viewModel.getLeaveCompOffReasonDetailsCount().postValue(new HouseGridPropertyGridModel(houseGrids, bottomData));
                        return;
                    }
                    // Same failure handling as mode 0: long toast, then logout only for "Login".
                    Toast.makeText(viewModel.mcontext, responseMessage, Toast.LENGTH_LONG).show();
                    if (!Intrinsics.areEqual(redirectScreen, "Login")) {
                        return;
                    }
                    new SlidingDrawer().userLogout(viewModel.mcontext);
                    return;
                }
        }
    }
}
