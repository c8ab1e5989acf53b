/*
 * Turns the server's replies on the complan screen into view and list updates on a
 * ComplanDetailsFragment, with mode choosing how a reply is read. Every reply is first checked
 * through authenticationResponse: a responseCode other than "200" shows responseMessage in a
 * toast, and a redirectScreen of "Login" also logs the user out. Modes 0 and 1 read the
 * configuration object and the componentDetail array, refilling the fragment's headerItems,
 * detailItems and rowLayouts before binding a new FormAdapter to detailList. Mode 0 also switches
 * the header labels and footer from Y/N flags, while mode 1 shows errorMessage in a dialog; any
 * other mode shows the first result's message in a dialog whose Ok handler depends on
 * redirectScreen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.payslip.model.FieldEntry;
import app.payslip.model.FormSettings;
import ui.adapter.FormAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayConfigResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 and 1 expect requestDetails to be an object holding configuration and componentDetail; any
     * other value expects requestDetails to be an array and reads only its first element.
     */
    public final int mode;
    /**
     * The fragment whose lists, adapter and views every mode writes to directly, so responses must
     * be delivered on the main thread while the fragment's views exist.
     */
    public final ComplanDetailsFragment fragment;

    public PayConfigResponseHandler(ComplanDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Every mode shows the same long toast with error_val on the fragment's activity; the three
     * branches do not differ.
     */
    @Override
    public final void onError(String error_val, String error_short) {
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getActivity(), error_val, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(fragment.getActivity(), error_val, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), error_val, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * getString, getJSONObject and getJSONArray throw JSONException when a key is absent, so a
     * reply missing any field read below stops processing at that point and the exception goes to
     * the caller; views and lists changed before it keep their new state.
     */
    @Override
    public final void onResponse(JSONObject response_from_server) throws JSONException {
        ComplanDetailsFragment complanDetailsFragment;
        switch (mode) {
            case 0:
                complanDetailsFragment = fragment;
                // The status block is read before anything else, so even a failed reply must carry
                // responseCode, responseMessage and redirectScreen.
                JSONObject appUserObj = response_from_server.getJSONObject("authenticationResponse");
                String respCode = appUserObj.getString("responseCode").trim();
                String respString = appUserObj.getString("responseMessage").trim();
                String redirectToScreen = appUserObj.getString("redirectScreen").trim();
                // The code is trimmed and then compared as text: " 200 " becomes "200" and takes
                // the success path, while "201" or "500" goes to the toast branch.
                if (respCode.equals("200")) {
                    JSONObject resObj = response_from_server.getJSONObject("requestDetails");
                    JSONObject resData = resObj.getJSONObject("configuration");
                    // Both lists are cleared before refilling, so repeating the request replaces
                    // earlier rows instead of adding to them.
                    complanDetailsFragment.headerItems.clear();
                    complanDetailsFragment.detailItems.clear();
                    String complanstatus = resData.getString("complanStatus").trim();
                    // Names differ only by case: headerText, headerName, headerDays and headerType
                    // hold the Y/N flags enanblePayElement, enableEligibility, enableAnnual and
                    // enableMonthly, while headertext, headername, headerdays and headertype hold
                    // the matching label texts.
                    String headerText = resData.getString("enanblePayElement").trim();
                    String headerName = resData.getString("enableEligibility").trim();
                    String headerDays = resData.getString("enableAnnual").trim();
                    String headerType = resData.getString("enableMonthly").trim();
                    String complanoption = resData.getString("complanOption").trim();
                    String headertext = resData.getString("payElementText").trim();
                    String headername = resData.getString("eligibilityText").trim();
                    String headerdays = resData.getString("annualText").trim();
                    String headertype = resData.getString("monthlyText").trim();
                    String headeroption = resData.getString("optionsText").trim();
                    String errormessage = resData.getString("errorMessage").trim();
                    String footerText = resData.getString("tickerMessage").trim();
                    // Only a non-empty errorMessage changes these views: it shows the summary and
                    // hides submit and cancel. An empty message leaves them as they were.
                    if (!errormessage.equals("")) {
                        complanDetailsFragment.summaryLayout.setVisibility(View.VISIBLE);
                        complanDetailsFragment.submitButton.setVisibility(View.GONE);
                        complanDetailsFragment.cancelButton.setVisibility(View.GONE);
                    }
                    // A label is shown with its text only when its flag is exactly "Y" after
                    // trimming; "N", "y" or an empty flag hides it. For example, enanblePayElement
                    // "Y" with payElementText "Basic" shows netText reading "Basic".
                    if (headerText.equals("Y")) {
                        complanDetailsFragment.netText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.netText.setText(headertext);
                    } else {
                        complanDetailsFragment.netText.setVisibility(View.GONE);
                    }
                    if (headerName.equals("Y")) {
                        complanDetailsFragment.taxText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.taxText.setText(headername);
                    } else {
                        complanDetailsFragment.taxText.setVisibility(View.GONE);
                    }
                    // enableMonthly drives deductionText, complanOption drives bonusText and
                    // enableAnnual drives arrearText, filled from monthlyText, optionsText and
                    // annualText respectively.
                    if (headerType.equals("Y")) {
                        complanDetailsFragment.deductionText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.deductionText.setText(headertype);
                    } else {
                        complanDetailsFragment.deductionText.setVisibility(View.GONE);
                    }
                    if (complanoption.equals("Y")) {
                        complanDetailsFragment.bonusText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.bonusText.setText(headeroption);
                    } else {
                        complanDetailsFragment.bonusText.setVisibility(View.GONE);
                    }
                    if (headerDays.equals("Y")) {
                        complanDetailsFragment.arrearText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.arrearText.setText(headerdays);
                    } else {
                        complanDetailsFragment.arrearText.setVisibility(View.GONE);
                    }
                    // An empty tickerMessage hides the whole buttonBarLayout; otherwise the text
                    // goes into footerText and the bar is shown.
                    if (footerText.equals("")) {
                        complanDetailsFragment.buttonBarLayout.setVisibility(View.GONE);
                    } else {
                        complanDetailsFragment.footerText.setText(footerText);
                        complanDetailsFragment.buttonBarLayout.setVisibility(View.VISIBLE);
                    }
                    // FormSettings takes the five flags followed by four labels (eligibility,
                    // annual, monthly, options); payElementText is used only for netText above.
                    // After each load headerItems holds just this one entry.
                    complanDetailsFragment.headerItems.add(new FormSettings(headerText, headerName, headerDays, headerType, complanoption, headername, headerdays, headertype, headeroption));
                    JSONArray resArray = resObj.getJSONArray("componentDetail");
                    // A new array sized to componentDetail replaces any earlier one, so
                    // rowLayouts[j] lines up with detailItems.get(j); an empty array gives zero
                    // rows.
                    complanDetailsFragment.rowLayouts = new LinearLayout[resArray.length()];
                    for (int j = 0; j < resArray.length(); j++) {
                        JSONObject resObj2 = resArray.getJSONObject(j);
                        String componetId = resObj2.getString("componetId").trim();
                        String shortcode = resObj2.getString("shortCode").trim();
                        String componentText = resObj2.getString("componetDescription").trim();
                        String controlType = androidx.lifecycle.JsonFieldHelper.getTrimmedString(resObj2, "category", "controlType");
                        String datatype = resObj2.getString("dataType").trim();
                        String maxlength = resObj2.getString("maximumLength").trim();
                        String dataSource = resObj2.getString("dataSource").trim();
                        androidx.lifecycle.JsonFieldHelper.readStrings(resObj2, "allowEdit", "allowUpdate", "oneTimeSubmission", "annualEntry");
                        String amount = resObj2.getString("annualValue").trim();
                        String monthly = resObj2.getString("monthlyValue").trim();
                        String isEligibleText = resObj2.getString("eligibility").trim();
                        String amountText = androidx.lifecycle.JsonFieldHelper.getTrimmedString(resObj2, "orderSequence", "optionsControlType");
                        String amountTypeText = resObj2.getString("optionsDataType").trim();
                        String yesterday = resObj2.getString("optionsValue").trim();
                        String periodText = resObj2.getString("optionsDataSource").trim();
                        // required in the response but not used
                        resObj2.getString("errorMessage");
                        // FieldEntry receives fourteen trimmed values in this order: id, short
                        // code, description, control type, data type, maximum length, data source,
                        // annual value, monthly value and eligibility, then amountText,
                        // amountTypeText (optionsDataType), yesterday (optionsValue) and
                        // periodText (optionsDataSource).
                        complanDetailsFragment.detailItems.add(new FieldEntry(componetId, shortcode, componentText, controlType, datatype, maxlength, dataSource, amount, monthly, isEligibleText, amountText, amountTypeText, yesterday, periodText));
                        complanDetailsFragment.rowLayouts[j] = new LinearLayout(complanDetailsFragment.getActivity());
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the
                        // parent's width and is only as tall as its content.
                        complanDetailsFragment.rowLayouts[j].setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                        complanDetailsFragment.rowLayouts[j].setOrientation(LinearLayout.VERTICAL);
                        complanDetailsFragment.rowLayouts[j].setVisibility(View.VISIBLE);
                    }
                    // With at least one component, grossText is hidden and the list is shown with
                    // a new FormAdapter over headerItems and detailItems; an empty componentDetail
                    // shows grossText and hides the list, leaving detailAdapter as it was.
                    if (complanDetailsFragment.detailItems.size() > 0) {
                        complanDetailsFragment.grossText.setVisibility(View.GONE);
                        complanDetailsFragment.detailList.setVisibility(View.VISIBLE);
                        complanDetailsFragment.detailAdapter = new FormAdapter(complanDetailsFragment.getActivity(), complanDetailsFragment.headerItems, complanDetailsFragment.detailItems);
                        complanDetailsFragment.detailList.setAdapter(complanDetailsFragment.detailAdapter);
                        complanDetailsFragment.detailAdapter.notifyDataSetChanged();
                        // The complanStatus check below calls setAllChecked again, and that call
                        // sets the final value.
                        complanDetailsFragment.detailAdapter.setAllChecked(true);
                    } else {
                        complanDetailsFragment.grossText.setVisibility(View.VISIBLE);
                        complanDetailsFragment.detailList.setVisibility(View.GONE);
                    }
                    // Only the exact status "OPEN" shows statusLayout and passes true; any other
                    // status, such as "CLOSED", hides it and passes false, replacing the true set
                    // above.
                    if (complanstatus.equals("OPEN")) {
                        complanDetailsFragment.statusLayout.setVisibility(View.VISIBLE);
                        complanDetailsFragment.detailAdapter.setAllChecked(true);
                    } else {
                        complanDetailsFragment.statusLayout.setVisibility(View.GONE);
                        complanDetailsFragment.detailAdapter.setAllChecked(false);
                    }
                } else {
                    // Failure path shared by every mode: the server's message is shown as a toast,
                    // and only redirectScreen "Login" also ends the session through
                    // SlidingDrawer.userLogout with the fragment's activity.
                    Toast.makeText(complanDetailsFragment.getActivity(), respString, Toast.LENGTH_LONG).show();
                    if (redirectToScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(complanDetailsFragment.getActivity());
                    }
                }
                return;
            // Reloads the same configuration and components as mode 0 but does not change the
            // header label visibility; errorMessage, not complanStatus, decides the buttons and
            // the value passed to setAllChecked.
            case 1:
                complanDetailsFragment = fragment;
                JSONObject appUserObj2 = response_from_server.getJSONObject("authenticationResponse");
                String respCode2 = appUserObj2.getString("responseCode").trim();
                String respString2 = appUserObj2.getString("responseMessage").trim();
                String redirectToScreen2 = appUserObj2.getString("redirectScreen").trim();
                if (respCode2.equals("200")) {
                    JSONObject resObj3 = response_from_server.getJSONObject("requestDetails");
                    JSONObject resData2 = resObj3.getJSONObject("configuration");
                    complanDetailsFragment.headerItems.clear();
                    complanDetailsFragment.detailItems.clear();
                    // required in the response but not used
                    resData2.getString("complanStatus");
                    String headerText2 = resData2.getString("enanblePayElement").trim();
                    String headerName2 = resData2.getString("enableEligibility").trim();
                    String headerDays2 = resData2.getString("enableAnnual").trim();
                    String headerType2 = resData2.getString("enableMonthly").trim();
                    String complanoption2 = resData2.getString("complanOption").trim();
                    String headername2 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(resData2, "payElementText", "eligibilityText");
                    String headerdays2 = resData2.getString("annualText").trim();
                    String headertype2 = resData2.getString("monthlyText").trim();
                    String headeroption2 = resData2.getString("optionsText").trim();
                    String errormessage2 = resData2.getString("errorMessage").trim();
                    String footerText2 = resData2.getString("tickerMessage").trim();
                    // The ticker text is written even when it is empty, and buttonBarLayout's
                    // visibility is not changed in this mode.
                    complanDetailsFragment.footerText.setText(footerText2);
                    complanDetailsFragment.headerItems.add(new FormSettings(headerText2, headerName2, headerDays2, headerType2, complanoption2, headername2, headerdays2, headertype2, headeroption2));
                    JSONArray resArray2 = resObj3.getJSONArray("componentDetail");
                    complanDetailsFragment.rowLayouts = new LinearLayout[resArray2.length()];
                    for (int j2 = 0; j2 < resArray2.length(); j2++) {
                        JSONObject resObj22 = resArray2.getJSONObject(j2);
                        String componetId2 = resObj22.getString("componetId").trim();
                        String shortcode2 = resObj22.getString("shortCode").trim();
                        String componentText2 = resObj22.getString("componetDescription").trim();
                        String controlType2 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(resObj22, "category", "controlType");
                        String datatype2 = resObj22.getString("dataType").trim();
                        String maxlength2 = resObj22.getString("maximumLength").trim();
                        String dataSource2 = resObj22.getString("dataSource").trim();
                        androidx.lifecycle.JsonFieldHelper.readStrings(resObj22, "allowEdit", "allowUpdate", "oneTimeSubmission", "annualEntry");
                        String amount2 = resObj22.getString("annualValue").trim();
                        String monthly2 = resObj22.getString("monthlyValue").trim();
                        String isEligibleText2 = resObj22.getString("eligibility").trim();
                        String amountText2 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(resObj22, "orderSequence", "optionsControlType");
                        String amountTypeText2 = resObj22.getString("optionsDataType").trim();
                        String yesterday2 = resObj22.getString("optionsValue").trim();
                        String periodText2 = resObj22.getString("optionsDataSource").trim();
                        // required in the response but not used
                        resObj22.getString("errorMessage");
                        complanDetailsFragment.detailItems.add(new FieldEntry(componetId2, shortcode2, componentText2, controlType2, datatype2, maxlength2, dataSource2, amount2, monthly2, isEligibleText2, amountText2, amountTypeText2, yesterday2, periodText2));
                        complanDetailsFragment.rowLayouts[j2] = new LinearLayout(complanDetailsFragment.getActivity());
                        complanDetailsFragment.rowLayouts[j2].setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                        complanDetailsFragment.rowLayouts[j2].setOrientation(LinearLayout.VERTICAL);
                        complanDetailsFragment.rowLayouts[j2].setVisibility(View.VISIBLE);
                    }
                    // The adapter is rebuilt only when components arrived; with none, detailList
                    // and detailAdapter keep what they held before.
                    if (complanDetailsFragment.detailItems.size() > 0) {
                        complanDetailsFragment.detailAdapter = new FormAdapter(complanDetailsFragment.getActivity(), complanDetailsFragment.headerItems, complanDetailsFragment.detailItems);
                        complanDetailsFragment.detailList.setAdapter(complanDetailsFragment.detailAdapter);
                        complanDetailsFragment.detailAdapter.notifyDataSetChanged();
                    }
                    // A non-empty errorMessage shows the summary, hides submit and cancel, and
                    // also shows the message in a cancelable dialog whose Ok button gets a
                    // DialogClickHandler built with mode 0 and this handler.
                    if (!errormessage2.equals("")) {
                        complanDetailsFragment.summaryLayout.setVisibility(View.VISIBLE);
                        complanDetailsFragment.submitButton.setVisibility(View.GONE);
                        complanDetailsFragment.cancelButton.setVisibility(View.GONE);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(complanDetailsFragment.getActivity());
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setMessage(errormessage2);
                        alertDialogBuilder.setInverseBackgroundForced(true);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogClickHandler(0, this));
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        // Here true goes with an errorMessage being present, and false with its
                        // absence.
                        complanDetailsFragment.detailAdapter.setAllChecked(true);
                    } else {
                        // An empty errorMessage hides the summary and shows submit and cancel
                        // again, undoing what an earlier reply that carried a message set.
                        complanDetailsFragment.summaryLayout.setVisibility(View.GONE);
                        complanDetailsFragment.submitButton.setVisibility(View.VISIBLE);
                        complanDetailsFragment.cancelButton.setVisibility(View.VISIBLE);
                        complanDetailsFragment.detailAdapter.setAllChecked(false);
                    }
                } else {
                    Toast.makeText(complanDetailsFragment.getActivity(), respString2, Toast.LENGTH_LONG).show();
                    if (redirectToScreen2.equals("Login")) {
                        new SlidingDrawer().userLogout(complanDetailsFragment.getActivity());
                    }
                }
                return;
            // Handles a reply whose requestDetails is an array of results rather than an object.
            default:
                complanDetailsFragment = fragment;
                JSONObject appUserObj3 = response_from_server.getJSONObject("authenticationResponse");
                String respCode3 = appUserObj3.getString("responseCode").trim();
                String respString3 = appUserObj3.getString("responseMessage").trim();
                String redirectToScreen3 = appUserObj3.getString("redirectScreen").trim();
                if (respCode3.equals("200")) {
                    JSONArray resArray3 = response_from_server.getJSONArray("requestDetails");
                    // Only element 0 is read: an empty array makes getJSONObject(0) throw
                    // JSONException, and any later elements are ignored.
                    JSONObject resObj4 = resArray3.getJSONObject(0);
                    // These two fields are not trimmed, so only exactly "Dashboard" selects the
                    // first dialog; "Dashboard " with a trailing space falls to the second.
                    String redirectToScreen4 = resObj4.getString("redirectScreen");
                    String respString4 = resObj4.getString("responseMessage");
                    // Both dialogs are cancelable and show responseMessage. They differ only in
                    // the mode given to LoadComplanDataClickListener for Ok: 0 for "Dashboard" and
                    // 1 for any other screen.
                    if (redirectToScreen4.equals("Dashboard")) {
                        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(complanDetailsFragment.getActivity());
                        alertDialogBuilder2.setCancelable(true);
                        alertDialogBuilder2.setMessage(respString4);
                        alertDialogBuilder2.setInverseBackgroundForced(true);
                        alertDialogBuilder2.setPositiveButton("Ok", new LoadComplanDataClickListener(this, 0));
                        AlertDialog alertDialog2 = alertDialogBuilder2.create();
                        alertDialog2.show();
                    } else {
                        AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(complanDetailsFragment.getActivity());
                        alertDialogBuilder3.setCancelable(true);
                        alertDialogBuilder3.setMessage(respString4);
                        alertDialogBuilder3.setInverseBackgroundForced(true);
                        alertDialogBuilder3.setPositiveButton("Ok", new LoadComplanDataClickListener(this, 1));
                        AlertDialog alertDialog3 = alertDialogBuilder3.create();
                        alertDialog3.show();
                    }
                } else {
                    Toast.makeText(complanDetailsFragment.getActivity(), respString3, Toast.LENGTH_LONG).show();
                    if (redirectToScreen3.equals("Login")) {
                        new SlidingDrawer().userLogout(complanDetailsFragment.getActivity());
                    }
                }
                return;
        }
    }
}
