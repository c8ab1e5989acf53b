/*
 * Fills PayslipFragment from the payslip service's replies, with type choosing the kind of reply.
 * Type 0 builds component headers and their sub-component rows for the fragment's adapter. Type 1
 * builds the month list, preselects its first entry and starts the deductions and payslip fetches
 * for that period. Any other type builds the year list shown through an EmployeeListAdapter. Every
 * type first reads authenticationResponse, and a non-200 code toasts the message and logs out when
 * redirectScreen is "Login". Views are changed directly here, so onResponse has to run on the main
 * thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import adapter.EmployeeListAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import app.payslip.model.CodeNameModel;
import app.payslip.model.KeyValueModel;
import app.payslip.model.LabelTextModel;
import app.payslip.model.PayslipMonthItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 Response callback for {@link PayslipFragment} requests: fills the fragment's
 payslip lists and adapters and toggles its views.
 */
public final class PaySlipResponseCallback implements selectedValues.ResponseListener2
{

    public final PayslipFragment fragment;

    /**
     * 0 is the component reply, 1 the month reply and any other value the year reply; onError
     * toasts only for 0 and 1.
     */
    public final int type;

    public PaySlipResponseCallback(PayslipFragment fragment,int type)
    {
        this.type=type;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response)
            throws JSONException
    {

        switch (this.type){
            case 0:{
                // Handle JSON Response
                JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                if (responseCode.equals("200"))
                {
                    // Both collections are cleared before refilling, so a repeated request
                    // replaces the previous payslip instead of appending to it.
                    fragment.headers.clear();
                    fragment.detailsMap.clear();

                    // An empty array leaves headers and detailsMap empty and still notifies the
                    // adapter, so the list shows nothing.
                    JSONArray reqDetails = response.getJSONArray("requestDetails");

                    for (int i = 0; i < reqDetails.length(); i++)
                    {
                        JSONObject item = reqDetails.getJSONObject(i);
                        // Each item needs s_COMPONENT, n_AMOUNT and s_TYPE. A missing key throws
                        // JSONException partway through, leaving headers and detailsMap partly
                        // filled and the adapter not notified.
                        String component = item.getString("s_COMPONENT").trim();
                        String amount = item.getString("n_AMOUNT").trim();
                        // This local type shadows the type field inside the loop body.
                        String type = item.getString("s_TYPE").trim();

                        LabelTextModel header = new LabelTextModel();
                        header.label = component;
                        // The amount stays text, trimmed, with no number parsing, so a value such
                        // as "1,200.00" passes through unchanged.
                        header.text = amount;
                        fragment.headers.add(header);

                        ArrayList<KeyValueModel> subList = new ArrayList<>();
                        // sub_Component must be present on every item, even as an empty array, or
                        // getJSONArray throws.
                        JSONArray subComponents = item.getJSONArray("sub_Component");

                        for (int j = 0; j < subComponents.length(); j++)
                        {
                            JSONObject sub = subComponents.getJSONObject(j);
                            String subComp = sub.getString("s_COMPONENT").trim();
                            String subAmt = sub.getString("n_AMOUNT").trim();
                            String subType = sub.getString("s_TYPE").trim();
                            String order = sub.getString("n_DIS_ORD").trim();
                            String bold = sub.getString("s_BOLD").trim();

                            KeyValueModel entry = new KeyValueModel();
                            entry.key = subComp;
                            entry.value = subAmt;
                            subList.add(entry);
                        }

                        // headers.get(i) is the header added in this same iteration, because
                        // headers was cleared first and gains exactly one entry per item; the map
                        // is keyed by that model object.
                        fragment.detailsMap.put(fragment.headers.get(i), subList);
                    }

                    // A single notify after the loop redraws all groups at once.
                    fragment.adapter.notifyDataSetChanged();
                }
                else
                {
                    // On failure the previous headers and details stay in place, since they are
                    // cleared only on success.
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login"))
                    {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }

            case 1:{
                JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");

                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                if (responseCode.equals("200"))
                {
                    JSONArray requestMonths = response.getJSONArray("requestDetails");

                    // With an empty array the old groups and children are kept, so the visibility
                    // check below still sees the previous months.
                    if (requestMonths.length() > 0)
                    {
                        fragment.groups.clear();
                        fragment.children.clear();

                        for (int i = 0; i < requestMonths.length(); i++)
                        {
                            JSONObject month = requestMonths.getJSONObject(i);

                            // The visible month label comes from JsonFieldHelper, given this entry
                            // and the three listed keys.
                            String label = androidx.lifecycle.JsonFieldHelper.getTrimmedString(month, "n_PAYSLIP_FORMAT", "displaY_ORDER", "displaY_TEXT");
                            // Passed first to PayslipMonthItem; the item's dateRange, read below
                            // for the first month, is split on "|".
                            String rawValue = month.getString("valuE_TEXT").trim();
                            String allowDownload = month.getString("s_ALLOW_DOWNLOAD").trim();
                            String downloadModule = month.getString("s_DOWNLOAD_MODULE").trim();

                            // An empty value and the literal text "null" both fall back to the
                            // fragment's current moduleId; org.json returns a JSON null as the
                            // string "null".
                            if (downloadModule.equals("") || downloadModule.equals("null"))
                            {
                                // moduleId is overwritten with the first month's module only after
                                // the loop, so every month falls back to the value from before
                                // this reply.
                                downloadModule = fragment.moduleId;
                            }

                            fragment.groups.add(new PayslipMonthItem(rawValue, allowDownload, downloadModule));
                            // groups and children grow in step, so index k of each describes the
                            // same month.
                            fragment.children.add(label);
                        }

                        // The first month is preselected: its label fills the search box, and its
                        // module, dates and download flag drive what follows.
                        fragment.searchInput.setText((CharSequence)fragment.children.get(0));
                        fragment.moduleId = fragment.groups.get(0).s_DOWNLOAD_MODULE;

                        // value holds "from|to"
                        String[] values = fragment.groups.get(0).dateRange.split("\\|");

                        // split drops trailing empty strings: "A|B" gives fromDate "A" and toDate
                        // "B", but "A|" or "A" gives a one-element array, and values[1] throws
                        // ArrayIndexOutOfBoundsException.
                        fragment.fromDate = values[0];
                        fragment.toDate = values[1];

                        // Only an exact "Y" shows the download icon; INVISIBLE keeps the icon's
                        // space in the layout, unlike GONE.
                        if (fragment.groups.get(0).allowDownload.equals("Y"))
                        {
                            fragment.iconText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            fragment.iconText.setVisibility(View.INVISIBLE);
                        }

                        // Both fetches use the first month's range; the second goes through a
                        // static helper that takes the fragment.
                        fragment.fetchDeductionsForPeriod(
                                fragment.fromDate,
                                fragment.toDate
                        );

                        PayslipFragment.fetchPayslipsForPeriod(
                                fragment,
                                fragment.fromDate,
                                fragment.toDate
                        );
                    }

                    // children is non-empty whenever this reply or an earlier one added months, so
                    // an empty reply after a filled one keeps showing the old content.
                    if (fragment.children.size() > 0)
                    {
                        fragment.titleText.setVisibility(View.GONE);
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                        fragment.footerView.setVisibility(View.VISIBLE);
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }
                    else if (fragment.groups.size() != 0)
                    {
                        // Reached only when children is empty but groups is not; the method then
                        // returns before listView is hidden.
                        return;
                    }
                    else
                    {
                        fragment.titleText.setVisibility(View.VISIBLE);
                        fragment.footerView.setVisibility(View.GONE);
                        fragment.emptyLayout.setVisibility(View.GONE);
                        fragment.contentLayout.setVisibility(View.GONE);
                    }

                    // The month list starts collapsed after every successful reply that gets past
                    // the checks above.
                    fragment.listView.setVisibility(View.GONE);

                }
                else
                {
                    Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login"))
                    {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }
                break;
            }

            default:{
                JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");

                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");
                String redirectScreen = authenticationResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray requestYears = response.getJSONArray("requestDetails");

                    // selectedItems is rebuilt on every success; items then becomes a new array
                    // copy of it that is handed to a new adapter.
                    fragment.selectedItems.clear();

                    for (int i = 0; i < requestYears.length(); i++) {

                        JSONObject yearItem = requestYears.getJSONObject(i);

                        String description = yearItem.getString("s_DESCRIPTION").trim();
                        String yearValue = yearItem.getString("value").trim();
                        // n_ORDER is kept as text, and nothing here sorts by it; entries keep the
                        // reply's order.
                        String order = yearItem.getString("n_ORDER").trim();

                        fragment.selectedItems.add(new CodeNameModel(description, yearValue, order));
                    }

                    // The array is sized from the list, so the loop fills every slot: three years
                    // give items of length 3, indices 0 to 2.
                    fragment.items = new CodeNameModel[fragment.selectedItems.size()];

                    int index = 0;

                    for (CodeNameModel item : fragment.selectedItems) {
                        fragment.items[index++] = item;
                    }

                    // An empty reply shows titleText and hides the content, unlike type 1, which
                    // keeps the old months.
                    if (fragment.items.length > 0) {

                        fragment.titleText.setVisibility(View.GONE);
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                        fragment.listView.setVisibility(View.GONE);

                        // The adapter is replaced on each reply, so it always wraps the newest
                        // items array.
                        fragment.listAdapter = new EmployeeListAdapter(fragment.getActivity(),fragment.items);
                        fragment.listView.setAdapter(fragment.listAdapter);
                        fragment.listAdapter.notifyDataSetChanged();

                    } else {

                        fragment.titleText.setVisibility(View.VISIBLE);
                        fragment.emptyLayout.setVisibility(View.GONE);
                        fragment.contentLayout.setVisibility(View.GONE);
                        fragment.listView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // On failure the previous year list and adapter stay as they were.
                    Toast.makeText(fragment.getActivity(),responseMessage,Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login"))
                    {
                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                break;

            }



        }

    }

    @Override
    public final void onError(String errorMessage, String errorResponse)
    {
        // Types 0 and 1 toast errorMessage; any other type, the year request, ignores the error
        // without any message.
        switch (this.type){
            case 0:{
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();

                break;
            }

            case 1:{
                Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                break;
            }

            default:{

            }

        }


    }
}
