/*
 * Fills the payslip details screen of a PaySlip_V1_Details_Activity from server replies, with mode
 * choosing which reply shape is expected. The authenticationResponse block is read first for every
 * mode; a responseCode other than exactly "200" shows responseMessage as a toast and, when
 * redirectScreen is "Login", logs the user out. Mode 0 turns requestDetails into grouped
 * components with sub-components in the activity's values list and redraws detailsLayout from it;
 * any other mode turns it into code and name entries in items and redraws contentLayout. Both
 * paths clear the list and remove old rows first, so a repeated reply replaces the screen instead
 * of adding to it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.payslip.model.CodeNameModel;
import app.payslip.model.GroupedListModel;
import app.payslip.model.PayslipSubComponentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaySlipDetailsHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 selects the grouped component reply; any other value selects the flat reply of
     * s_DESCRIPTION, value and n_ORDER entries.
     */
    public final int mode;
    public final PaySlip_V1_Details_Activity activity;

    public PaySlipDetailsHandler(PaySlip_V1_Details_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String error_val, String error_short) {
        // Every mode reports a failed request with a toast.
        Toast.makeText(activity, error_val, Toast.LENGTH_LONG).show();
    }

    /**
     * The status fields are read before the switch and are not trimmed, so a respCode of " 200"
     * takes the failure path. A missing status field throws JSONException before any mode-specific
     * work.
     */
    @Override
    public final void onResponse(JSONObject response_from_server) throws JSONException {
        PaySlip_V1_Details_Activity paySlip_v1_details_activity;
        PayslipSubComponentItem payslip_sub_comp;
        GroupedListModel model_s;
        int i;
        JSONObject appUserObj = response_from_server.getJSONObject("authenticationResponse");
        String respCode = appUserObj.getString("responseCode");
        String respString = appUserObj.getString("responseMessage");
        String redirectToScreen = appUserObj.getString("redirectScreen");
        switch (mode) {
            case 0:
                paySlip_v1_details_activity = activity;
                if (respCode.equals("200")) {
                    // Cleared before parsing so that values holds only this reply's groups.
                    paySlip_v1_details_activity.values.clear();
                    JSONArray resArray = response_from_server.getJSONArray("requestDetails");
                    for (int j = 0; j < resArray.length(); j++) {
                        JSONObject resObj = resArray.getJSONObject(j);
                        String s_component = resObj.getString("s_COMPONENT").trim();
                        String n_amount = resObj.getString("n_AMOUNT").trim();
                        // required in the response but not shown
                        resObj.getString("s_TYPE");
                        // Each component must carry a sub_Component array; an empty one gives a
                        // group with no sub-rows.
                        JSONArray subcomponentsArray = resObj.getJSONArray("sub_Component");
                        ArrayList<PayslipSubComponentItem> sub_comp_data = new ArrayList();
                        for (int k = 0; k < subcomponentsArray.length(); k++) {
                            JSONObject subcomp_resObj = subcomponentsArray.getJSONObject(k);
                            String subcomp_s_component = subcomp_resObj.getString("s_COMPONENT").trim();
                            String subcomp_n_amount = subcomp_resObj.getString("n_AMOUNT").trim();
                            // required in the response but not shown
                            subcomp_resObj.getString("s_TYPE");
                            subcomp_resObj.getString("n_DIS_ORD");
                            subcomp_resObj.getString("s_BOLD");
                            payslip_sub_comp = new PayslipSubComponentItem(subcomp_s_component, subcomp_n_amount);
                            sub_comp_data.add(payslip_sub_comp);
                        }
                        // Groups keep the order of requestDetails, and sub-components keep the
                        // order of their own array.
                        model_s = new GroupedListModel(s_component, n_amount, sub_comp_data);
                        paySlip_v1_details_activity.values.add(model_s);
                    }
                    // Old rows are removed before drawing, so the layout matches values exactly
                    // after each reply.
                    paySlip_v1_details_activity.detailsLayout.removeAllViews();
                    // Rows are added flat into detailsLayout, with each group's header row
                    // followed directly by its sub-component rows. For example, two groups with 3
                    // and 0 sub-components add 1+3+1 = 5 views.
                    for (i = 0; i < paySlip_v1_details_activity.values.size(); i++) {
                        // Inflated with no parent and then added with addView, so the row takes
                        // detailsLayout's default layout params rather than those declared on the
                        // row's root.
                        View row_view = paySlip_v1_details_activity.getLayoutInflater().inflate(R.layout.activity_payslip_version_1_weeks_row, null);
                        TextView rowTextDate = (TextView) row_view.findViewById(R.id.row_name);
                        TextView rowTextData = (TextView) row_view.findViewById(R.id.row_title);
                        rowTextDate.setText(((GroupedListModel) paySlip_v1_details_activity.values.get(i)).groupName);
                        rowTextData.setText(((GroupedListModel) paySlip_v1_details_activity.values.get(i)).groupTitle);
                        paySlip_v1_details_activity.detailsLayout.addView(row_view);
                        ArrayList<PayslipSubComponentItem> sub_comp_data_recv = ((GroupedListModel) paySlip_v1_details_activity.values.get(i)).items;
                        for (int l = 0; l < sub_comp_data_recv.size(); l++) {
                            View sub_row_view = paySlip_v1_details_activity.getLayoutInflater().inflate(R.layout.activity_payslip_comp_sub_comp_row, null);
                            TextView subcomp_s_component = (TextView) sub_row_view.findViewById(R.id.tvClaimDetails);
                            TextView subcomp_s_type = (TextView) sub_row_view.findViewById(R.id.tvClaimDetailValues);
                            subcomp_s_component.setText(((PayslipSubComponentItem) sub_comp_data_recv.get(l)).component);
                            subcomp_s_type.setText(((PayslipSubComponentItem) sub_comp_data_recv.get(l)).amount);
                            paySlip_v1_details_activity.detailsLayout.addView(sub_row_view);
                        }
                    }
                } else {
                    Toast.makeText(paySlip_v1_details_activity, respString, Toast.LENGTH_LONG).show();
                    if (redirectToScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(paySlip_v1_details_activity);
                    }
                }
                return;
            default:
                if (respCode.equals("200")) {
                    JSONArray resArray2 = response_from_server.getJSONArray("requestDetails");
                    paySlip_v1_details_activity = activity;
                    // Cleared first so that items, and the rows drawn from it, reflect only this
                    // reply.
                    paySlip_v1_details_activity.items.clear();
                    for (int i2 = 0; i2 < resArray2.length(); i2++) {
                        JSONObject resObj2 = resArray2.getJSONObject(i2);
                        // Entries keep the array order; n_ORDER is stored in the model and is not
                        // used here to sort rows.
                        String text = resObj2.getString("s_DESCRIPTION").trim();
                        String value = resObj2.getString("value").trim();
                        String order = resObj2.getString("n_ORDER").trim();
                        paySlip_v1_details_activity.items.add(new CodeNameModel(text, value, order));
                    }
                    // An empty requestDetails array hides scrollView and shows messageText;
                    // contentLayout is still emptied below, so no stale rows remain.
                    if (paySlip_v1_details_activity.items.size() > 0) {
                        paySlip_v1_details_activity.scrollView.setVisibility(View.VISIBLE);
                        paySlip_v1_details_activity.messageText.setVisibility(View.GONE);
                    } else {
                        paySlip_v1_details_activity.messageText.setVisibility(View.VISIBLE);
                        paySlip_v1_details_activity.scrollView.setVisibility(View.GONE);
                    }
                    // Rows from an earlier reply are removed before one code and name row is added
                    // per entry.
                    paySlip_v1_details_activity.contentLayout.removeAllViews();
                    i = 0;
                    while (i < paySlip_v1_details_activity.items.size()) {
                        View row_view2 = paySlip_v1_details_activity.getLayoutInflater().inflate(R.layout.activity_payslip_code_name_row, null);
                        TextView rowTextCode = (TextView) row_view2.findViewById(R.id.row_code);
                        TextView rowTextName = (TextView) row_view2.findViewById(R.id.rowTextName);
                        rowTextCode.setText(((CodeNameModel) paySlip_v1_details_activity.items.get(i)).code);
                        rowTextName.setText(((CodeNameModel) paySlip_v1_details_activity.items.get(i)).name);
                        paySlip_v1_details_activity.contentLayout.addView(row_view2);
                        i++;
                    }
                } else {
                    paySlip_v1_details_activity = activity;
                    Toast.makeText(paySlip_v1_details_activity, respString, Toast.LENGTH_LONG).show();
                    if (redirectToScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(paySlip_v1_details_activity);
                    }
                }
                return;
        }
    }
}
