/*
 * Handles the two server replies of ReimbursementFragment, chosen by action. Each reply is first
 * checked through its authenticationResponse: a code other than "200" shows responseMessage as a
 * toast and logs the user out when redirectScreen is "Login". Action 0 turns a details reply into
 * ClaimGroup objects and rebuilds the fragment's container from them. Any other action reads a pay
 * date list into payDates and payDateLabels, shows the first label in searchField and requests the
 * details for that first date, which brings a new reply back here with action 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.cache.PayDateItem;
import app.leave.util.LeaveDateResponseHandler;
import models.ClaimDetail;
import models.ClaimGroup;
import selectedValues.ResponseListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReimbursementResponseListener2 implements ResponseListener2 {
    /**
     * ReimbursementFragment passes 1 for the pay date list and 0 for the details; every value
     * except 0 is treated as the pay date list.
     */
    public final int action;

    public final ReimbursementFragment fragment;

    public ReimbursementResponseListener2(ReimbursementFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch(action) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, and
                // onResponse passes it on to its caller.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // Cleared only after a "200" code, so a failed reply leaves the groups of the
                    // previous reply in place.
                    fragment.groups.clear();
                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    for (int i = 0; i < requestDetails.length(); ++i) {
                        JSONObject requestDetail = requestDetails.getJSONObject(i);
                        String element = requestDetail.getString("s_ELEMENT").trim();
                        String expand = requestDetail.getString("s_EXPAND").trim();
                        String sequence = requestDetail.getString("n_SEQUENCE").trim();
                        // A JSON null read through getString arrives as the text "null", so each
                        // field is turned back into an empty string after trimming.
                        if (element.equals("null")) {
                            element = "";
                        }

                        if (expand.equals("null")) {
                            expand = "";
                        }

                        if (sequence.equals("null")) {
                            sequence = "";
                        }

                        ArrayList handlers = new ArrayList();
                        JSONArray reimbDetails = requestDetail.getJSONArray("reimb_Details");
                        ArrayList claimDetails = new ArrayList();

                        for (int j = 0; j < reimbDetails.length(); ++j) {
                            JSONObject reimbDetail = reimbDetails.getJSONObject(j);
                            String description = reimbDetail.getString("s_DESCRIPTION").trim();
                            String data = reimbDetail.getString("s_DATA").trim();
                            if (description.equals("null")) {
                                description = "";
                            }

                            if (data.equals("null")) {
                                data = "";
                            }

                            LeaveDateResponseHandler handler = new LeaveDateResponseHandler();
                            handlers.add(handler);
                            ClaimDetail claimDetail = new ClaimDetail();
                            claimDetail.description = description;
                            claimDetail.data = data;
                            claimDetails.add(claimDetail);
                        }

                        ArrayList groupList = this.fragment.groups;
                        // Each group keeps its element as the title and its details in reply
                        // order.
                        ClaimGroup claimGroup = new ClaimGroup();
                        claimGroup.element = element;
                        claimGroup.details = claimDetails;
                        groupList.add(claimGroup);
                    }

                    // Example: a reply with two entries in requestDetails, the first holding three
                    // reimb_Details, gives two group views in container, the first with three
                    // description and data rows.
                    if (this.fragment.groups.size() > 0) {

                        fragment. emptyText.setVisibility(View.GONE);
                        fragment. scrollView.setVisibility(View.VISIBLE);

                        // Removing the old views first keeps a later details reply from adding its
                        // groups below those of an earlier one.
                        this.fragment.container.removeAllViews();
                        for (int i = 0; i < this.fragment.groups.size(); i++) {
                            // Each group view is inflated without a parent and added to container
                            // once its rows are filled.
                            View groupView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.attendance_detail_group, (ViewGroup) null);
                            TextView groupName = groupView.findViewById(R.id.detail_group_name);
                            TextView groupExpand = groupView.findViewById(R.id.detail_group_expand);
                            groupName.setText(((ClaimGroup) this.fragment.groups.get(i)).element);
                            LinearLayout childLayout = groupView.findViewById(R.id.detail_child_layout);
                            ArrayList details = ((ClaimGroup) this.fragment.groups.get(i)).details;
                            childLayout.removeAllViews();
                            for (int j = 0; j < details.size(); j++) {
                                View childView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.claim_detail_child, (ViewGroup) null);
                                TextView descriptionText = childView.findViewById(R.id.claim_child_description);
                                TextView dataText = childView.findViewById(R.id.claim_child_data);
                                descriptionText.setText(((ClaimDetail) details.get(j)).description);
                                dataText.setText(((ClaimDetail) details.get(j)).data);
                                childLayout.addView(childView);
                            }
                            this.fragment.container.addView(groupView);
                        }
                    } else if (this.fragment.groups.size() == 0) {

                        // An empty details list hides the scroll view and shows emptyText instead.
                        fragment. emptyText.setVisibility(View.VISIBLE);
                        fragment. scrollView.setVisibility(View.GONE);
                    }

                    return;

                } else {
                    Toast.makeText(this.fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    // Only a redirectScreen of exactly "Login" logs the user out; any other value
                    // leaves just the toast.
                    if (redirectScreen.equals("Login")) {
                        (new SlidingDrawer()).userLogout(this.fragment.getActivity());
                    }
                    return;
                }

            }
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Same authentication check as the details branch.
                if (!responseCode.equals("200")) {
                    Toast.makeText(this.fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        (new SlidingDrawer()).userLogout(this.fragment.getActivity());
                    }

                } else {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // An empty list changes nothing: payDates and payDateLabels keep their earlier
                    // contents and no details request is sent.
                    if (requestDetails.length() > 0) {
                       fragment.payDates.clear();
                        this.fragment.payDateLabels.clear();

                        for (int i = 0; i < requestDetails.length(); ++i) {
                            JSONObject requestDetail = requestDetails.getJSONObject(i);
                            ArrayList payDates = this.fragment.payDates;
                            // Each entry adds exactly one PayDateItem and one label taken from
                            // vC_TEXT_FIELD, so both lists stay the same length and index i of
                            // each describes entry i.
                            String payDate = JsonFieldHelper.getTrimmedString(requestDetail,
                                    "vC_TEXT_FIELD", "vC_VALUE_FIELD");
                            PayDateItem payDateItem = new PayDateItem();
                            payDateItem.payDate = payDate;
                            payDates.add(payDateItem);
                            this.fragment.payDateLabels.add(requestDetail.getString("vC_TEXT_FIELD"));
                        }


                        // Index 0 exists here because both lists were just cleared and then filled
                        // with at least one entry.
                        fragment.searchField.setText((CharSequence) fragment.payDateLabels.get(0));

                        // Chains to the details request; its reply returns to a new listener in
                        // action 0.
                        ReimbursementFragment.loadDetailsByPayDate(this.fragment, ((PayDateItem) this.fragment.
                                payDates.get(0)).payDate);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(String message, String errorCode) {
        // Both actions show message as a toast, so an error leaves the fragment's lists and views
        // as they were.
        switch(action) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
