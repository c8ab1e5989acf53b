/*
 * Parses the two reimbursement replies started by ReimbursementListFragment and writes the results
 * back into that fragment. Mode 0 handles the eligibility details: it rebuilds the groups in the
 * expandable list and one detail row per component in itemContainer. Every other mode, used with 1
 * for the first request, records the pay period entries, stores the last entry's dates in
 * preferences and payDate, and calls fetchDetails when the first entry is OPEN or CLOSED. In both
 * modes a responseCode other than "200" shows responseMessage and logs the user out when
 * redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters2.MultiActionClickListener;

import beans.ReimbursementItem;

import selectedValues.ResponseListener2;

import eligibility.EligibilityGroup;
import eligibility.EligibilityItem;

import java.util.ArrayList;
import java.util.List;

import app.cache.ReimbursementModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reimbursement.ReimbursementExpandableAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class ReimbursementResponseListener implements ResponseListener2 {

    /**
     * Must already have run onCreateView, since editor, expandableList, itemContainer, adapter and
     * reimbursementItems are used here.
     */
    public final ReimbursementListFragment fragment;

    /**
     * 0 selects the details parser and a silent onError; any other value selects the pay period
     * parser.
     */
    public final int mode;

    public ReimbursementResponseListener(ReimbursementListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * A missing key makes getString throw, which ends this method at that point with the
     * fragment's lists possibly half rebuilt.
     */
    @Override
    public final void onResponse(JSONObject object) throws JSONException {

        switch (mode) {

            default: {

                // All three header fields must be present even on failure, because they are read
                // before responseCode is checked.
                JSONObject jsonObject = object.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    // Cleared only on success, so a failed reply keeps the previous entries.
                    fragment.statusItems.clear();


                    JSONArray requestArray = object.getJSONArray("requestDetails");

                    String message = "";
                    // Each entry overwrites the same three preference keys and commits them
                    // synchronously, so after the loop they hold the last entry's values; message
                    // is likewise the last entry's.
                    for (int i = 0; i < requestArray.length(); i++) {

                        JSONObject object1 = requestArray.getJSONObject(i);
                        String status = object1.getString("s_STATUS").trim();
                        String paydate = object1.getString("paydate").trim();
                        String fromdate = object1.getString("fromdate").trim();
                        String todate = object1.getString("todate").trim();
                        // description is taken through JsonFieldHelper from the two named keys.
                        String baydate = JsonFieldHelper.getTrimmedString(object1, "paydatE_MONTH", "s_DESCRIPTION");
                        message = object1.getString("s_MESSAGE").trim();


                        fragment.editor = ReimbursementListFragment.preferences.edit();
                        fragment.editor.putString("paydate", paydate);
                        fragment.editor.putString("fromdate", fromdate);
                        fragment.editor.putString("todate", todate);
                        fragment.editor.commit();


                        ReimbursementModel reimbursementModel = new ReimbursementModel();

                        reimbursementModel.status = status;
                        reimbursementModel.payDate = paydate;
                        reimbursementModel.fromDate = fromdate;
                        reimbursementModel.toDate = todate;
                        reimbursementModel.description = baydate;

                        fragment.statusItems.add(reimbursementModel);

                    }
                    // Leaves payDate as the last entry's value: entries with paydate "A" then "B"
                    // give "B", which fetchDetails then sends. An empty array leaves payDate
                    // unchanged.
                    for (int j = 0; j < fragment.statusItems.size(); j++) {
                        fragment.payDate = fragment.statusItems.get(j).payDate.trim();
                    }


                    // The branch follows the first entry's status. An empty requestDetails array
                    // takes neither branch, as an unknown status does.
                    if (!fragment.statusItems.isEmpty() && fragment.statusItems.get(0).status.equals("OPEN")) {

                        ReimbursementListFragment.fetchDetails(fragment);
                    } else if (!fragment.statusItems.isEmpty() && fragment.statusItems.get(0).status.equals("CLOSED")) {

                        // CLOSED still loads the details and also shows message, the last entry's
                        // s_MESSAGE, in an alert whose Ok button goes to DialogClickHandler mode
                        // 16.
                        ReimbursementListFragment.fetchDetails(fragment);

                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.setTitle("Reimbursement Alert");
                        builder.setCancelable(true);
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogClickHandler(16, this));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();


                    }
                } else {
                    // Only a "Login" redirectScreen also logs out, through a new SlidingDrawer
                    // instance; any other value just shows the toast.
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }

            case 0: {

                JSONObject object1 = object.getJSONObject("authenticationResponse");
                String code = object1.getString("responseCode");
                String message = object1.getString("responseMessage");
                String screen = object1.getString("redirectScreen");

                // Cleared before responseCode is checked, so a failed reply empties both lists,
                // but the expandable list and itemContainer are not rebuilt in that case.
                fragment.groups.clear();
                fragment.reimbursementItems.clear();

                if (code.equals("200")) {

                    JSONArray jsonArray = object.getJSONArray("requestDetails");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object2 = jsonArray.getJSONObject(i);
                        String componentId = object2.getString("n_COMPONENT_ID").trim();
                        String payElement = object2.getString("payElement").trim();
                        String annualEligibility = object2.getString("annualEligibility").trim();
                        String proratedEligibility = object2.getString("proratedEligibility").trim();
                        String tillDateEligibility = object2.getString("tillDateEligibility").trim();
                        // These reads keep no value but still require their keys, since getString
                        // throws when one is missing.
                        object2.getString("tillDatePaid");
                        object2.getString("balanceEligibility");
                        object2.getString("submitClaim");
                        String shortname = object2.getString("s_SHORT_NAME").trim();
                        String status = JsonFieldHelper.getTrimmedString(object2, "s_STATUS", "s_ALLOW_NEW_REQUEST");
                        String componentType = object2.getString("s_COMPONENT_TYPE").trim();
                        String icon = object2.getString("s_ICON").trim();

                        // Removes a trailing ".0" from the amounts for display, so "1200.0" becomes
                        // "1200". A value without it is unchanged.
                        proratedEligibility = proratedEligibility.replaceAll("\\.0$", "");
                        // A value such as "1200.50" or "1200.00" is left as is, because the
                        // pattern needs a dot directly before a single final zero.
                        tillDateEligibility = tillDateEligibility.replaceAll("\\.0$", "");
                        annualEligibility = annualEligibility.replaceAll("\\.0$", "");


                        // Each entry becomes its own group holding exactly one item with its
                        // eligibility amounts.
                        List<EligibilityItem> items = new ArrayList<>();
                        EligibilityItem item = new EligibilityItem();
                        item.annualEligibility = annualEligibility;
                        item.proratedEligibility = proratedEligibility;
                        item.tillDateEligibility = tillDateEligibility;
                        item.componentId = componentId;
                        item.payElement = payElement;
                        item.shortName = shortname;
                        item.componentType = componentType;
                        items.add(item);


                        EligibilityGroup group = new EligibilityGroup();

                        group.status = "";
                        group.componentType = "";
                        group.icon = "";
                        group.items = new ArrayList<>();

                        group.payElement = payElement;
                        group.status = status;
                        group.componentType = componentType;
                        group.icon = icon;
                        group.items = items;

                        fragment.groups.add(group);
                        // A new adapter over the same groups list is set on each pass, so after
                        // the loop the list shows every group added.
                        fragment.adapter = new ReimbursementExpandableAdapter(fragment.getActivity(), fragment.groups);
                        fragment.expandableList.setAdapter(fragment.adapter);
                        fragment.adapter.notifyDataSetChanged();


                        // Flat copy of the entry used for the detail rows built below.
                        ReimbursementItem itemBean = new ReimbursementItem();
                        itemBean.componentId = componentId;
                        itemBean.payElement = payElement;
                        itemBean.annualEligibility = annualEligibility;
                        itemBean.proratedEligibility = proratedEligibility;
                        itemBean.tillDateEligibility = tillDateEligibility;
                        itemBean.shortName = shortname;
                        itemBean.status = status;
                        itemBean.componentType = componentType;
                        itemBean.icon = icon;

                        fragment.reimbursementItems.add(itemBean);
                    }
                    // Expands groups 0 through totalGroups - 1, with the count taken from the
                    // adapter's groups.
                    fragment.totalGroups = fragment.adapter.groups.size();
                    for (int i = 0; i < fragment.totalGroups; i++) {
                        fragment.expandableList.expandGroup(i);
                    }

                    // Old rows are removed first, so each reply replaces the detail rows instead
                    // of appending to them.
                    fragment.itemContainer.removeAllViews();

                    for (int i = 0; i < fragment.reimbursementItems.size(); i++) {

                        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
                        View detailLayout = inflater.inflate(R.layout.eligibility_details_layout, null);
                        TextView componentNameView = detailLayout.findViewById(R.id.componentNameView);
                        componentNameView.setText(fragment.reimbursementItems.get(i).payElement);
                        TextView annualEligiblityView = detailLayout.findViewById(R.id.annualEligibilityValueView);
                        TextView proratedEligibilityView = detailLayout.findViewById(R.id.proratedEligibilityValueView);
                        TextView tillDateEligibilityView = detailLayout.findViewById(R.id.tillDateEligibilityValueView);
                        Button submitClaimView = detailLayout.findViewById(R.id.submitMyClaimButton);

                        annualEligiblityView.setText(fragment.reimbursementItems.get(i).annualEligibility);
                        proratedEligibilityView.setText(fragment.reimbursementItems.get(i).proratedEligibility);
                        tillDateEligibilityView.setText(fragment.reimbursementItems.get(i).tillDateEligibility);
                        String submitClaimStatus = fragment.reimbursementItems.get(i).status;

                        // "Y" enables the claim button with a MultiActionClickListener carrying
                        // row index i and action 10; "N" dims it to 0.1 alpha and removes its
                        // listener; any other value leaves the button as inflated.
                        if (submitClaimStatus.equals("Y")) {
                            submitClaimView.setAlpha(1);
                            if (fragment.getActivity() != null) {
                                submitClaimView.setOnClickListener(new MultiActionClickListener(i, 10, fragment));
                            }
                        } else if (submitClaimStatus.equals("N")) {
                            submitClaimView.setAlpha((float) 0.1);
                            submitClaimView.setOnClickListener(null);
                        }


                        // Maps the icon code to a theme attribute resolved through ThemeUtils.
                        // ICN_CAR_MAINT shares car_exp_icon, ICN_ENTERTAINMENT uses food_icon, and
                        // any unknown code falls back to other_icon.
                        int iconId;

                        String iconValue = fragment.reimbursementItems.get(i).icon;

                        if (iconValue.equals("ICN_PROF_ATTIRE_REIMB")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.prof_attire_icon);
                        } else if (iconValue.equals("ICN_BOOK")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.book_icon);
                        } else if (iconValue.equals("ICN_CAR_EXP")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.car_exp_icon);
                        } else if (iconValue.equals("ICN_PDF")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.pdf_icon);
                        } else if (iconValue.equals("ICN_CAR_MAINT")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.car_exp_icon);
                        } else if (iconValue.equals("ICN_INTERNET")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.internet_icon);
                        } else if (iconValue.equals("ICN_GYM")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.gym_icon);
                        } else if (iconValue.equals("ICN_DRIVER")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.driver_expense_icon);
                        } else if (iconValue.equals("ICN_LTA")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.lta_icon);
                        } else if (iconValue.equals("ICN_MEDICAL")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.medical_icon);
                        } else if (iconValue.equals("ICN_FUEL")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.fuel_icon);
                        } else if (iconValue.equals("ICN_TELEPHONE")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.phone_icon);
                        } else if (iconValue.equals("ICN_CONV")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.conv_icon);
                        } else if (iconValue.equals("ICN_ENTERTAINMENT")) {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.food_icon);
                        } else {
                            iconId = ThemeUtils.getResourceId(fragment.getActivity(), R.attr.other_icon);
                        }

                        // The icon goes at the start (left) of the component name, with no other
                        // drawables.
                        componentNameView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);

                        fragment.itemContainer.addView(detailLayout);

                    }
                } else {
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                    if (screen.equals("Login")) {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }

                }


                break;
            }

        }

    }

    /**
     * Mode 0, the details request, fails without any message; other modes show message as a long
     * toast.
     */
    @Override
    public final void onError(String message, String detail) {

        switch (mode) {
            case 0:
                break;
            default:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
        }

    }
}
