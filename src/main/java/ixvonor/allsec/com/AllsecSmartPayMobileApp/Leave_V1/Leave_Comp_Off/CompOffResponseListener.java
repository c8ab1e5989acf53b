/*
 * Handles the two server replies of the comp-off request screen for a LeaveCompOffViewModel: kind
 * 0 reads the form's reason list and page title, and any other kind reads the result of a submit.
 * Both paths first check AuthenticationResponse and stop on any code but "200", logging the user
 * out when the message helper reports a redirect to Login. The reasons path fills the view model's
 * reasonTexts and reasonItems and posts them through its lazily built live data. The submit path
 * either shows a server message or opens the menu container.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.model.leave.CompOffReasonData;
import kotlin.jvm.internal.Intrinsics;
import app.employee.CodePair;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompOffResponseListener implements selectedValues.ResponseListener2 {
    /**
     * 0 for the reply to the request takeInitialValues sends, 1 for the reply to submitRequest;
     * any value other than 0 takes the submit path.
     */
    public final int kind;
    public final LeaveCompOffViewModel viewModel;

    public CompOffResponseListener(LeaveCompOffViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String error, String message) {
        // Only the error text is shown; message is not used.
        Toast.makeText(this.viewModel.context, error, Toast.LENGTH_SHORT).show();
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        int kind = this.kind;
        LeaveCompOffViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // A null response fails here before any key is read.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // Any code but "200" ends the call without touching the lists or live data;
                // userLogout runs only when the helper returns true for this RedirectScreen and
                // "Login".
                if (!Intrinsics.areEqual(responseCode, "200")) {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.context);
                        return;
                    }
                    return;
                }
                JSONObject requestDetails = response.getJSONObject("RequestDetails");
                JSONObject reason = requestDetails.getJSONObject("Reason");
                // Without a Table key the lists stay as they were, and the live data still
                // receives a result built from them.
                if (reason.has("Table")) {
                    JSONArray reasonTable = reason.getJSONArray("Table");
                    int length = reasonTable.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject row = reasonTable.getJSONObject(index);
                        String text = row.getString("TEXTFIELD");
                        String value = row.getString("VALUEFIELD");
                        // These two reads keep no value, but getString throws JSONException when a
                        // key is missing, so every row must carry all four fields or the reply
                        // fails part way with earlier rows already added.
                        row.getString("TEXTFIELD_ML");
                        row.getString("I_DEFAULT");
                        // Rows are appended without clearing the lists first, so a second reasons
                        // reply repeats every entry; texts and pairs stay aligned by index.
                        viewModel.reasonTexts.add(text);
                        viewModel.reasonItems.add(new CodePair(text, value));
                    }
                }
                String pageName;
                if (requestDetails.has("pageName")) {
                    JSONObject pageNameObject = requestDetails.getJSONObject("pageName");
                    if (pageNameObject.has("Table")) {
                        JSONArray pageNameTable = pageNameObject.getJSONArray("Table");
                        // The title falls back to "CompOffRequest" when pageName is absent, has no
                        // Table, or its Table is empty; with one row {PageName: "X"} the title is
                        // "X".
                        pageName = pageNameTable.length() > 0 ? ExtendedHoursUtils.getStringFromArray(pageNameTable, 0, "PageName", "getString(...)") : "CompOffRequest";
                    } else {
                        pageName = "CompOffRequest";
                    }
                } else {
                    pageName = "CompOffRequest";
                }
                ((MutableLiveData) viewModel.resultLiveData.getValue()).postValue(new CompOffReasonData(viewModel.reasonTexts, viewModel.reasonItems, reason, pageName));
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject submitAuthentication = response.getJSONObject("AuthenticationResponse");
                String submitResponseCode = submitAuthentication.getString("ResponseCode");
                String submitResponseMessage = submitAuthentication.getString("ResponseMessage");
                String submitRedirectScreen = submitAuthentication.getString("RedirectScreen");
                if (!Intrinsics.areEqual(submitResponseCode, "200")) {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(viewModel.context, submitResponseMessage, 1, submitRedirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(viewModel.context);
                        return;
                    }
                    return;
                }
                // A missing RequestDetails or Message key throws JSONException; an empty Message
                // array ends the call with no feedback at all.
                JSONArray messages = response.getJSONObject("RequestDetails").getJSONArray("Message");
                if (messages.length() > 0) {
                    String messageValue = messages.getJSONObject(0).getString("MessageValue");
                    // A non-empty first MessageValue is shown and the screen stays; an empty one,
                    // as in [{"MessageValue": ""}], counts as success and opens the menu
                    // container.
                    if (!Intrinsics.areEqual(messageValue, "")) {
                        Toast.makeText(viewModel.context, messageValue, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(viewModel.context, (Class<?>) Menu_Container_Activity.class);
                    // The menu container receives 24 under the "pageno" extra.
                    intent.putExtra("pageno", 24);
                    Context context = viewModel.context;
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
