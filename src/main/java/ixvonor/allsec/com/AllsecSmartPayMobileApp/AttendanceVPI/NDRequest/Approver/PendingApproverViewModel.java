package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the session fields and the live data holders for the pending-approver screen.
 */
public final class PendingApproverViewModel extends ViewModel {
    public JSONArray jsonArray;

    /**
     * Sends the selected approvals to the ND approval endpoint; the reply goes to callback index
     * 0, which posts the whole response to store4, exposed by liveData0.
     */
    public final void submit(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        Context context = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(context)
                .append(AppConstants.baseUrl).append(AppConstants.ndApprovalPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context,
                2132017537, "getString(...)");
        try {
            request.accumulate("moduleId", "7");
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", employeeId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("updatedby", updatedBy);
            JSONArray approvals = this.jsonArray;
            // A null array stops here, before any request is sent.
            if (approvals == null) {
                Z5.c_2.n0("jsonArray");
                throw null;
            }
            request.accumulate("TB_ATT_ND_APPROVAL", approvals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post(url, request, new ApproverResponseCallback(this, context, 0));
    }

    /**
     * Session fields default to empty strings, so accumulate never receives null from them.
     */
    public String employeeId = "";

    public String companyId = "";

    public String updatedBy = "";

    public String sessionKey = "";

    public String extraOne = "";

    public String extraTwo = "";

    public String extraThree = "";

    public String extraFour = "";

    public final Lazy store6 = Z5.c_2.M(StoreFactory.storeSlot6);

    public final Lazy liveData2 = Z5.c_2.M(new PendingApproverLiveDataProvider(this, 2));

    public final Lazy store5 = Z5.c_2.M(StoreFactory.storeSlot5);

    public final Lazy liveData1 = Z5.c_2.M(new PendingApproverLiveDataProvider(this, 1));

    public final Lazy store8 = Z5.c_2.M(StoreFactory.storeSlot8);

    public final Lazy liveData4 = Z5.c_2.M(new PendingApproverLiveDataProvider(this, 4));

    public final Lazy store7 = Z5.c_2.M(StoreFactory.storeSlot7);

    public final Lazy liveData3 = Z5.c_2.M(new PendingApproverLiveDataProvider(this, 3));

    public final Lazy store4 = Z5.c_2.M(StoreFactory.storeSlot4);

    public final Lazy liveData0 = Z5.c_2.M(new PendingApproverLiveDataProvider(this, 0));

    public Context context;
}
