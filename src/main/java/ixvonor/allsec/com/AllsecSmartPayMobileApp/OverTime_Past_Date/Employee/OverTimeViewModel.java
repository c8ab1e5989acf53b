package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class OverTimeViewModel extends ViewModel {
    public final Lazy detailsResult;
    public final Lazy detailsResultProvider;
    public final Lazy listResult;
    public final Lazy listResultProvider;
    public final Lazy submitResult;
    public final Lazy submitResultProvider;
    public final Lazy approvalResult;
    public final Lazy approvalResultProvider;
    public OverTime_PastDate_NewRequest activity;
    public String sessionKey;
    public String employeeId;
    public String companyId;
    public String mobileUserId;
    public String userName;
    public JSONObject payload;
    public String date;
    public String redirectScreen;

    public OverTimeViewModel() {
        this.detailsResult = Z5.c_2.M(ViewModelStoreFactory.factory11);
        this.detailsResultProvider = Z5.c_2.M(new OverTimeLiveDataProvider(this, 2));
        this.listResult = Z5.c_2.M(ViewModelStoreFactory.factory9);
        this.listResultProvider = Z5.c_2.M(new OverTimeLiveDataProvider(this, 0));
        this.submitResult = Z5.c_2.M(ViewModelStoreFactory.factory12);
        this.submitResultProvider = Z5.c_2.M(new OverTimeLiveDataProvider(this, 3));
        this.approvalResult = Z5.c_2.M(ViewModelStoreFactory.factory10);
        this.approvalResultProvider = Z5.c_2.M(new OverTimeLiveDataProvider(this, 1));
    }

    public final void requestByDate(String date) {
        this.date = date;
        OverTime_PastDate_NewRequest activity = this.activity;
        String url = AppConstants.baseUrl + AppConstants.overTimeDatePath;
        JSONObject request = new JSONObject();
        activity.getResources().getString(R.string.client_code);
        try {
            request.accumulate("moduleId", "7");
            request.accumulate("companyId", this.companyId);
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("date", this.date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(url, request, new OverTimeResponseCallback(this, activity, 2));
    }
}
