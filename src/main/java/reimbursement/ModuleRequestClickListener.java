/*
 * Sends a module data request when its view is clicked. The body carries moduleId "15" and three
 * values read from the JourneyAdapter at click time. It is posted to AppConstants.baseUrl plus
 * moduleDataPath, and the reply goes to a ModuleResponseHandler that keeps the same requestId.
 */
package reimbursement;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ModuleRequestClickListener implements View.OnClickListener {
    // Selects which response handler variant is used.
    public final int type;
    public final JourneyAdapter adapter;
    public final String requestId;

    public ModuleRequestClickListener(JourneyAdapter journeyAdapter, String str, int i) {
        this.type = i;
        this.adapter = journeyAdapter;
        this.requestId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        String str2 = this.requestId;
        JourneyAdapter journeyAdapter = this.adapter;
        // Both branches build the same request; the only difference is the handler type, 0 for
        // type 0 and 1 for every other value.
        switch (type) {
            case 0: {
                Context context = journeyAdapter.context;
                context.getResources().getString(R.string.empty_json);
                String str3 = AppConstants.baseUrl + AppConstants.moduleDataPath;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.accumulate("moduleId", "15");
                    // empId, companyId and SessionKey come from periodToValue, periodFromValue and
                    // shortNameValue as they stand when the click happens.
                    jSONObject.accumulate("empId", journeyAdapter.periodToValue);
                    jSONObject.accumulate("companyId", journeyAdapter.periodFromValue);
                    jSONObject.accumulate("SessionKey", journeyAdapter.shortNameValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // requestId is not part of this body; it travels in the handler for use in the
                // follow-up request.
                new ApiClient(context).postRequest(str3, jSONObject, new ModuleResponseHandler(journeyAdapter, str2, 0));
                return;
            }
            default: {
                Context context2 = journeyAdapter.context;
                context2.getResources().getString(R.string.empty_json);
                String str4 = AppConstants.baseUrl + AppConstants.moduleDataPath;
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.accumulate("moduleId", "15");
                    jSONObject2.accumulate("empId", journeyAdapter.periodToValue);
                    jSONObject2.accumulate("companyId", journeyAdapter.periodFromValue);
                    jSONObject2.accumulate("SessionKey", journeyAdapter.shortNameValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(context2).postRequest(str4, jSONObject2, new ModuleResponseHandler(journeyAdapter, str2, 1));
                return;
            }
        }
    }
}
