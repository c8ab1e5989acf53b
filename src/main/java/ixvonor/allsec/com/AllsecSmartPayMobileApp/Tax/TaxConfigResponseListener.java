/*
 * Turns the two tax-form replies of Form16Fragment into its state and views. Index 0 handles the
 * configuration reply from onCreateView: it refills configItems and configLabels, preselects the
 * first entry and chains fetchPeriods. Any other index handles that call's reply, rebuilding
 * periodItems, the download settings and one row per period. Both first read
 * AuthenticationResponse: ResponseCode "200" continues, and anything else toasts ResponseMessage
 * and logs out when RedirectScreen is "Login". Missing required keys throw JSONException out of
 * onResponse.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters2.MultiActionClickListener;
import app.employee.CodePair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaxConfigResponseListener implements selectedValues.ResponseListener2 {
    public final Form16Fragment fragment;
    public final int index;

    public TaxConfigResponseListener(Form16Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Shows the first message as a long toast whatever the index; the second argument is not
     * displayed.
     */
    @Override
    public final void onError(String tag1, String tag2) {
        switch (this.index) {
            case 0:
                Toast.makeText(this.fragment.getActivity(), tag1, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.fragment.getActivity(), tag1, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        String responseCode, responseMessage, redirectScreen;
        boolean hasTable;
        JSONArray configTable;
        JSONObject configItem;
        String displayText, displayValue;
        boolean hasTable2;
        JSONArray periodTable;
        JSONObject periodItem;
        String description, value;
        boolean hasDownloadModule;
        JSONObject downloadModule;
        boolean hasTable3;
        JSONArray downloadTable;
        JSONObject firstRow;
        switch (this.index) {
            case 0:
                // AuthenticationResponse and its three fields are required; getJSONObject and
                // getString throw JSONException when any is missing.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    // Cleared first so a repeated reply replaces entries rather than appending to
                    // them.
                    this.fragment.configItems.clear();
                    this.fragment.configLabels.clear();
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                     // Configuration and its Table are optional: without them the lists stay
                     // empty, the section is hidden, and fetchPeriods still runs with
                     // selectedValue unchanged, which is "" on first load.
                     hasTable = requestDetails.has("Configuration");
                    if (hasTable) {
                        JSONObject configuration = requestDetails.getJSONObject("Configuration");
                        if (configuration.has("Table")) {
                            configTable = configuration.getJSONArray("Table");
                            for (int i5 = 0; i5 < configTable.length(); i5++) {
                                configItem = configTable.getJSONObject(i5);
                                displayText = configItem.getString("DISPLAY_TEXT");
                                displayValue = configItem.getString("DISPLAY_VALUE");
                                // Each row needs DISPLAY_TEXT and DISPLAY_VALUE; the text is
                                // stored twice, as the pair key and as the label, keeping both
                                // lists aligned.
                                this.fragment.configItems.add(new CodePair(displayText, displayValue));
                                this.fragment.configLabels.add(displayText);
                            }
                        }
                    }
                    if (this.fragment.configItems.size() > 0) {
                        this.fragment.configSection.setVisibility(View.VISIBLE);
                        // Preselects entry 0: a first row {DISPLAY_TEXT: "Label A", DISPLAY_VALUE:
                        // "A1"} puts "Label A" in periodInput and "A1" in selectedValue.
                        this.fragment.selectedValue = ((CodePair) this.fragment.configItems.get(0)).value;
                        this.fragment.periodInput.setText((CharSequence) this.fragment.configLabels.get(0));
                    } else {
                        this.fragment.configSection.setVisibility(View.GONE);
                    }
                    // Must come after selectedValue is set, because fetchPeriods sends it as
                    // "year".
                    Form16Fragment.fetchPeriods(this.fragment);
                    return;
                }
                Toast.makeText(this.fragment.getActivity(), (CharSequence) responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    // Logout goes through a new SlidingDrawer instance's userLogout with the
                    // fragment's activity.
                    new SlidingDrawer().userLogout(this.fragment.getActivity());
                    return;
                }
                return;
            default:
                JSONObject authResponse2 = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse2.getString("ResponseCode");
                responseMessage = authResponse2.getString("ResponseMessage");
                redirectScreen = authResponse2.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject yearData = response.getJSONObject("RequestDetails");
                    // Period is required, unlike its Table; a Period without Table leaves
                    // periodItems empty and shows the empty-state text.
                    JSONObject periodObj = yearData.getJSONObject("Period");
                    this.fragment.periodItems.clear();
                    hasTable2 = periodObj.has("Table");
                    if (hasTable2) {
                        periodTable = periodObj.getJSONArray("Table");
                        for (int i6 = 0; i6 < periodTable.length(); i6++) {
                            periodItem = periodTable.getJSONObject(i6);
                            description = periodItem.getString("Description");
                            value = periodItem.getString("Value");
                            this.fragment.periodItems.add(new CodePair(description, value));
                        }
                    }
                    // Exactly one of titleText and itemsContainer is visible, with titleText shown
                    // when there are no periods.
                    if (this.fragment.periodItems.size() > 0) {
                        this.fragment.titleText.setVisibility(View.GONE);
                        this.fragment.itemsContainer.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.titleText.setVisibility(View.VISIBLE);
                        this.fragment.itemsContainer.setVisibility(View.GONE);
                    }
                    // Only the first Table row is read, and only if it has DownloadModuleID, in
                    // which case DownloadMethod is required too. Without such a row the fragment
                    // keeps its earlier downloadModuleId, downloadMethod and hasDownloadModule,
                    // and nothing here sets the flag back to false.
                    hasDownloadModule = yearData.has("downloadModuleID");
                    if (hasDownloadModule) {
                        downloadModule = yearData.getJSONObject("downloadModuleID");
                        hasTable3 = downloadModule.has("Table");
                        if (hasTable3) {
                            downloadTable = downloadModule.getJSONArray("Table");
                            if (downloadTable.length() > 0) {
                                firstRow = downloadTable.getJSONObject(0);
                                if (firstRow.has("DownloadModuleID")) {
                                    this.fragment.downloadModuleId = firstRow.getString("DownloadModuleID");
                                    this.fragment.downloadMethod = firstRow.getString("DownloadMethod");
                                    this.fragment.hasDownloadModule = true;
                                }
                            }
                        }
                    }
                    // Old rows are removed before rebuilding. Each row's button shows the pair key
                    // (Description) and its text view the value; the click listener gets the row
                    // position i7 and code 11.
                    this.fragment.itemsContainer.removeAllViews();
                    for (int  i7 = 0; i7 < this.fragment.periodItems.size(); i7++) {
                        View itemView = this.fragment.getLayoutInflater().inflate(R.layout.p5_items_values, (ViewGroup) null);
                        Button codeBtn = (Button) itemView.findViewById(R.id.id_btn_code);
                        TextView valueText = (TextView) itemView.findViewById(R.id.id_txt_value);
                        codeBtn.setText((CharSequence) ((CodePair) this.fragment.periodItems.get(i7)).key);
                        valueText.setText((CharSequence) ((CodePair) this.fragment.periodItems.get(i7)).value);
                        codeBtn.setOnClickListener(new MultiActionClickListener(i7, 11, this.fragment));
                        this.fragment.itemsContainer.addView(itemView);
                    }
                    return;
                }
                Toast.makeText(this.fragment.getActivity(), (CharSequence) responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.fragment.getActivity());
                    return;
                }
                return;
        }
    }
}
