/*
 * Handles the replies to the reimbursement screen's network requests, choosing how to parse them
 * by the requestType fixed at construction. Each reply carries an authenticationResponse whose
 * responseCode "200" means success. On success the requestDetails array is read into lists, fields
 * and views of the ReimbursementIndividualActvity passed in. On any other code responseMessage is
 * toasted, and the user is logged out through SlidingDrawer when redirectScreen is "Login". Type 0
 * fills the destination, year and period fields, 1 the pay-period rows and upload controls, 2 the
 * uploadQueue and downloadQueue lists, 3 the journey list, 4 the saved attachment list, and any
 * other type the allowed upload size.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.AttachmentAdapter;
import app.boxes.AppUtils;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;
import app.cache.Token;
import cache.UploadSizeRecord;
import reimbursement.JourneyAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

/**
 * requestType cannot change after construction, so a separate instance is needed for each kind of
 * reply.
 */
public final class ReimbursementResponseHandler4 implements selectedValues.ResponseListener2 {
    /**
     * Selects the branch in both callbacks: 0 to 4 have their own parsing, and any other value
     * takes the default branch, which reads upload sizes.
     */
    public final int requestType;
    /**
     * Every branch of both callbacks writes into this activity's lists, fields and views, or uses
     * it as the toast and logout context.
     */
    public final ReimbursementIndividualActvity activity;

    public ReimbursementResponseHandler4(ReimbursementIndividualActvity actvity, int requestType) {
        this.requestType = requestType;
        this.activity = actvity;
    }

    @Override
    public final void onError(String message, String detail) {
        // Types 0 to 3 and any unlisted value show the message text as a long toast.
        switch (this.requestType) {
            default: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 0: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                return;
            }
            // errors of the saved attachment request are not shown
            case 4: 
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Each branch reads authenticationResponse first; a missing key makes getJSONObject or
        // getString throw JSONException, which propagates out of onResponse.
        switch (this.requestType) {
            default: {
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Success is the exact string "200"; any other code skips requestDetails and goes
                // to the toast and the optional logout below.
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // allowedSizeList is cleared first, so a repeated reply replaces its entries
                    // rather than appending to them.
                    reimbursementIndividualActvity.allowedSizeList.clear();
                    for (int index = 0; index < details.length(); ++index) {
                        String allowedSize = JsonFieldHelper.getTrimmedString(details.getJSONObject(index), "s_APPLICABLE", "n_ALLOWABLE_SIZE");
                        details.getJSONObject(index).getString("i_ALLOWED_UPLOAD_SIZE");
                        UploadSizeRecord record = new UploadSizeRecord();
                        record.allowedSize = allowedSize;
                        reimbursementIndividualActvity.allowedSizeList.add(record);
                    }
                    // Each pass overwrites maxFileSize, so it ends as the last entry's size: "2.5"
                    // parses to 2.5 and longValue truncates it to 2. With no entries maxFileSize
                    // keeps its earlier value, and a non-numeric size throws
                    // NumberFormatException.
                    for (int index = 0; index < reimbursementIndividualActvity.allowedSizeList.size(); ++index) {
                        reimbursementIndividualActvity.maxFileSize = Double.valueOf(Double.parseDouble(reimbursementIndividualActvity.allowedSizeList.get(index).allowedSize.trim().trim())).longValue();
                    }
                    return;
                }
                // On failure allowedSizeList has not been touched, and responseMessage is shown
                // through the application context.
                Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                // Only a redirectScreen of exactly "Login" logs the user out; any other value ends
                // the branch after the toast.
                if (!redirectScreen.equals("Login")) return;
                new SlidingDrawer().userLogout(reimbursementIndividualActvity);
                return;
            }
            case 0: {
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // Only the last row of requestDetails is used; with an empty array lastIndex
                    // is -1, and getJSONObject throws JSONException before any field is set.
                    int lastIndex = details.length() - 1;
                    String destination = details.getJSONObject(lastIndex).getString("vC_PLACE_OF_DESTINATION");
                    String entitlementYear = details.getJSONObject(lastIndex).getString("s_YEAR");
                    String periodFrom = details.getJSONObject(lastIndex).getString("s_PERIOD_FROM");
                    String periodTo = details.getJSONObject(lastIndex).getString("s_PERIOD_TO");
                    // Expects a two-digit day, an English short month name and a four-digit year;
                    // for example, a periodFrom starting "07 Aug" gives fromDay 7 and fromMonth 8.
                    DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    // The parts start at 0, so a periodFrom that fails to parse is logged and
                    // still produces the text "0/0/0" rather than ending the branch.
                    int fromYear = 0;
                    int fromMonth = 0;
                    int fromDay = 0;
                    try {
                        Date date = dateFormat.parse(periodFrom);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH
                        // counts from 0, so 1 is added to turn January into 1.
                        fromYear = calendar.get(1);
                        fromMonth = calendar.get(2) + 1;
                        fromDay = calendar.get(5);
                    }
                    catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                    // The parts are joined without zero padding as day/month/year, so the seventh
                    // of August becomes "7/8/" followed by the year.
                    String fromDateText = fromDay + "/" + fromMonth + "/" + fromYear;
                    int toYear = 0;
                    int toMonth = 0;
                    int toDay = 0;
                    // periodTo goes through the same parse and 0 fallback on its own, so a failure
                    // here leaves fromDateText as already built.
                    try {
                        Date date = dateFormat.parse(periodTo);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        toYear = calendar.get(1);
                        toMonth = calendar.get(2) + 1;
                        toDay = calendar.get(5);
                    }
                    catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                    String toDateText = toDay + "/" + toMonth + "/" + toYear;
                    // The fields are set only after both dates are handled; originField receives
                    // the destination text of the last row.
                    reimbursementIndividualActvity.originField.setText(destination);
                    reimbursementIndividualActvity.entitlementYearField.setText(entitlementYear);
                    // fromDateField and toDateField are static on the activity class, so they are
                    // reached through the class and are shared by every instance.
                    ReimbursementIndividualActvity.fromDateField.setText(fromDateText);
                    ReimbursementIndividualActvity.toDateField.setText(toDateText);
                    return;
                }
                Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (!redirectScreen.equals("Login")) return;
                new SlidingDrawer().userLogout(reimbursementIndividualActvity);
                return;
            }
            case 1: {
                JSONArray details;
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    details = response.getJSONArray("requestDetails");
                    // emptyList is cleared so that it holds only this reply's rows, one
                    // ReimbursementModel per row in array order.
                    reimbursementIndividualActvity.emptyList.clear();
                    for (int index = 0; index < details.length(); ++index) {
                        String status = details.getJSONObject(index).getString("s_STATUS").trim();
                        String payDate = details.getJSONObject(index).getString("paydate").trim();
                        String fromDate = details.getJSONObject(index).getString("fromdate").trim();
                        String toDate = details.getJSONObject(index).getString("todate").trim();
                        String description = JsonFieldHelper.getTrimmedString(details.getJSONObject(index), "paydatE_MONTH", "s_DESCRIPTION");
                        String enableFileUpload = details.getJSONObject(index).getString("c_ENABLE_FILE_UPLOAD").trim();
                        // A new editor is taken and committed for every row, so the stored
                        // paydate, fromdate and todate end as the last row's values; commit writes
                        // synchronously before the next row.
                        reimbursementIndividualActvity.preferencesEditor = ReimbursementIndividualActvity.preferences.edit();
                        reimbursementIndividualActvity.preferencesEditor.putString("paydate", payDate);
                        reimbursementIndividualActvity.preferencesEditor.putString("fromdate", fromDate);
                        reimbursementIndividualActvity.preferencesEditor.putString("todate", toDate);
                        reimbursementIndividualActvity.preferencesEditor.commit();
                        // "Y" hides backIcon when iconsTop is "1" and shows it otherwise, and it
                        // shows pickerLayout only when editableFlag is "1", hiding it for "0" and
                        // leaving it alone for other values. "N" hides both views, and any other
                        // flag leaves them as they were. With several rows, the last row's flag
                        // decides.
                        if (enableFileUpload.equals("Y")) {
                            if (reimbursementIndividualActvity.iconsTop.equals("1")) {
                                reimbursementIndividualActvity.backIcon.setVisibility(View.GONE);
                            } else {
                                reimbursementIndividualActvity.backIcon.setVisibility(View.VISIBLE);
                            }
                            if (reimbursementIndividualActvity.editableFlag.equals("0")) {
                                reimbursementIndividualActvity.pickerLayout.setVisibility(View.GONE);
                            } else if (reimbursementIndividualActvity.editableFlag.equals("1")) {
                                reimbursementIndividualActvity.pickerLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (enableFileUpload.equals("N")) {
                            reimbursementIndividualActvity.pickerLayout.setVisibility(View.GONE);
                            reimbursementIndividualActvity.backIcon.setVisibility(View.GONE);
                        }
                        ReimbursementModel model = new ReimbursementModel();
                        model.status = status;
                        model.payDate = payDate;
                        model.fromDate = fromDate;
                        model.toDate = toDate;
                        model.description = description;
                        reimbursementIndividualActvity.emptyList.add(model);
                    }
                    // Each pass overwrites these fields, so they end with the last row's values;
                    // with no rows they keep earlier ones.
                    for (int index = 0; index < reimbursementIndividualActvity.emptyList.size(); ++index) {
                        reimbursementIndividualActvity.payDate = reimbursementIndividualActvity.emptyList.get(index).payDate.trim();
                        reimbursementIndividualActvity.fromDate = reimbursementIndividualActvity.emptyList.get(index).fromDate.trim();
                        reimbursementIndividualActvity.toDate = reimbursementIndividualActvity.emptyList.get(index).toDate.trim();
                        reimbursementIndividualActvity.periodDescription = reimbursementIndividualActvity.emptyList.get(index).description.trim();
                    }
                    return;
                }
                Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (!redirectScreen.equals("Login")) return;
                new SlidingDrawer().userLogout(reimbursementIndividualActvity);
                return;
            }
            case 2: {
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // uploadQueue is cleared but downloadQueue is not; each token is inserted at
                    // its row's index, so this reply's tokens sit at the front in row order, ahead
                    // of any entries already there.
                    reimbursementIndividualActvity.uploadQueue.clear();
                    for (int index = 0; index < details.length(); ++index) {
                        String displayText = details.getJSONObject(index).getString("dispayText").trim();
                        String value = details.getJSONObject(index).getString("value").trim();
                        reimbursementIndividualActvity.uploadQueue.add(displayText);
                        reimbursementIndividualActvity.downloadQueue.add(index, new Token(value));
                    }
                    return;
                }
                Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(reimbursementIndividualActvity);
                }
                return;
            }
            case 3: {
                JourneyAdapter journeyAdapter;
                JourneyItem[] journeyArray;
                ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // selectedAttachments is cleared and refilled with one JourneyItem per row; a
                    // missing key in any row throws JSONException and leaves the list partly
                    // filled.
                    reimbursementIndividualActvity.selectedAttachments.clear();
                    for (int index = 0; index < details.length(); ++index) {
                        String journeyId = details.getJSONObject(index).getString("n_JOURNEY_ID").trim();
                        String origin = details.getJSONObject(index).getString("vC_PLACE_OF_ORGIN").trim();
                        String destination = details.getJSONObject(index).getString("vC_PLACE_OF_DESTINATION").trim();
                        String distance = details.getJSONObject(index).getString("n_DISTANCE").trim();
                        String journey = details.getJSONObject(index).getString("n_JOURNEY").trim();
                        String spentAmount = JsonFieldHelper.getTrimmedString(details.getJSONObject(index), "n_APPLICABLE", "n_TOTAL_SPENT");
                        String travelMode = JsonFieldHelper.getTrimmedString(details.getJSONObject(index), "c_CHECKED", "vC_TRAVEL_MODE");
                        String travelId = details.getJSONObject(index).getString("n_TRAVEL_ID").trim();
                        String displayAttribute = details.getJSONObject(index).getString("s_DISPLAY_ATTRIBUTE").trim();
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.journeyId = journeyId;
                        journeyItem.origin = origin;
                        journeyItem.destination = destination;
                        journeyItem.distance = distance;
                        journeyItem.journey = journey;
                        journeyItem.spentAmount = spentAmount;
                        journeyItem.travelMode = travelMode;
                        journeyItem.travelId = travelId;
                        journeyItem.displayAttribute = displayAttribute;
                        reimbursementIndividualActvity.selectedAttachments.add(journeyItem);
                    }
                    // The list is copied in the same order into an array of exactly its size,
                    // which is the form the JourneyAdapter constructor takes.
                    reimbursementIndividualActvity.journeyItems = new JourneyItem[reimbursementIndividualActvity.selectedAttachments.size()];
                    int position = 0;
                    for (JourneyItem journeyItem : reimbursementIndividualActvity.selectedAttachments) {
                        reimbursementIndividualActvity.journeyItems[position] = journeyItem;
                        ++position;
                    }
                    // An empty reply hides attachmentList and shows titleTextView instead of
                    // building an adapter.
                    if (reimbursementIndividualActvity.journeyItems.length > 0) {
                        journeyArray = reimbursementIndividualActvity.journeyItems;
                        String editableFlag = reimbursementIndividualActvity.editableFlag;
                        int nonLtaBack = reimbursementIndividualActvity.nonLtaBack;
                        // After the constructor runs, the adapter's fields are assigned directly
                        // here, including the items array and the activity's editableFlag and
                        // nonLtaBack.
                        journeyAdapter = new JourneyAdapter(reimbursementIndividualActvity, R.layout.row_reimbursement_option, journeyArray);
                        journeyAdapter.items = null;
                        journeyAdapter.journeys = UiHelper.createArrayList();
                        journeyAdapter.displayNames = new ArrayList();
                        journeyAdapter.layoutResId = R.layout.row_reimbursement_option;
                        journeyAdapter.context = reimbursementIndividualActvity;
                        journeyAdapter.editableFlag = editableFlag;
                        journeyAdapter.items = journeyArray;
                        journeyAdapter.nonLtaBack = nonLtaBack;
                        // The values come from the encrypted preferences file "mypre"; missing
                        // keys give "", and app_design_version defaults to "V".
                        JourneyAdapter.prefs = AppUtils.getEncryptedPrefs(reimbursementIndividualActvity, "mypre");
                        JourneyAdapter.prefs.edit();
                        JourneyAdapter.prefs.getString("mobileUserName", "");
                        journeyAdapter.shortNameValue = JourneyAdapter.prefs.getString("sessionKey", "");
                        journeyAdapter.periodFromValue = JourneyAdapter.prefs.getString("companyId", "");
                        journeyAdapter.periodToValue = JourneyAdapter.prefs.getString("employeeId", "");
                        JourneyAdapter.prefs.getString("COMPANYCODE", "");
                        journeyAdapter.componentIdValue = JourneyAdapter.prefs.getString("mobileUserId", "");
                        journeyAdapter.journeyKey = JourneyAdapter.prefs.getString("app_design_version", "V");
                        // requestHelper keeps the adapter, so the refresh on the next line and
                        // later calls through the activity reach the instance now set on
                        // attachmentList.
                        reimbursementIndividualActvity.requestHelper = journeyAdapter;
                        reimbursementIndividualActvity.attachmentList.setAdapter(journeyAdapter);
                        reimbursementIndividualActvity.requestHelper.notifyDataSetChanged();
                        return;
                    }
                    reimbursementIndividualActvity.attachmentList.setVisibility(View.GONE);
                    reimbursementIndividualActvity.titleTextView.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (!redirectScreen.equals("Login")) return;
                new SlidingDrawer().userLogout(reimbursementIndividualActvity);
                return;
            }
            // Case 4 has no body, so it leaves the switch and runs the code below; every other
            // branch returns before reaching it.
            case 4: 
        }
        ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            savedAttachmentList.AttachmentItem[] savedItems;
            JSONArray details = response.getJSONArray("requestDetails");
            // choiceList is cleared and refilled with one AttachmentItem per row; the value
            // JsonFieldHelper returns for the keys vC_FILE_PATH and i_FILE_SIZE is stored as
            // fileSize.
            reimbursementIndividualActvity.choiceList.clear();
            for (int index = 0; index < details.length(); ++index) {
                String id = details.getJSONObject(index).getString("n_ID").trim();
                String fileName = details.getJSONObject(index).getString("vC_FILE_NAME").trim();
                String fileInfo = JsonFieldHelper.getTrimmedString(details.getJSONObject(index), "vC_FILE_PATH", "i_FILE_SIZE");
                savedAttachmentList.AttachmentItem attachmentItem = new savedAttachmentList.AttachmentItem();
                attachmentItem.id = id;
                attachmentItem.fileName = fileName;
                attachmentItem.fileSize = fileInfo;
                reimbursementIndividualActvity.choiceList.add(attachmentItem);
            }
            // The list is copied in its own order into an array sized to choiceList, because the
            // AttachmentAdapter constructor takes an array.
            reimbursementIndividualActvity.attachmentItems = new savedAttachmentList.AttachmentItem[reimbursementIndividualActvity.choiceList.size()];
            int position = 0;
            for (savedAttachmentList.AttachmentItem attachmentItem : reimbursementIndividualActvity.choiceList) {
                reimbursementIndividualActvity.attachmentItems[position] = attachmentItem;
                ++position;
            }
            if (reimbursementIndividualActvity.attachmentItems.length > 0) {
                savedItems = reimbursementIndividualActvity.attachmentItems;
                String editableFlag = reimbursementIndividualActvity.editableFlag;
                // attachmentAdapter keeps the new AttachmentAdapter so the refresh below and
                // later calls reach the same instance.
                reimbursementIndividualActvity.attachmentAdapter = new AttachmentAdapter(reimbursementIndividualActvity, savedItems, editableFlag, reimbursementIndividualActvity);
                reimbursementIndividualActvity.listView.setAdapter(reimbursementIndividualActvity.attachmentAdapter);
                reimbursementIndividualActvity.attachmentAdapter.notifyDataSetChanged();
                return;
            }
            // With no saved attachments, listView is hidden and titleTextView is shown in its
            // place.
            reimbursementIndividualActvity.listView.setVisibility(View.GONE);
            reimbursementIndividualActvity.titleTextView.setVisibility(View.VISIBLE);
            return;
        }
        // A failed type 4 reply toasts responseMessage and logs out only when redirectScreen is
        // "Login".
        Toast.makeText(reimbursementIndividualActvity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
        if (!redirectScreen.equals("Login")) return;
        new SlidingDrawer().userLogout(reimbursementIndividualActvity);
    }
}
