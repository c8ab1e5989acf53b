package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.boxes.NumericUtils;
import app.common.KotlinSupport;
import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds session fields and the latest request state. companyId, employeeId, sessionKey and
 * activity must be set before submitRequest or uploadAttachment runs.
 */
public final class OverTimeRequestViewModel extends ViewModel {
    public String companyCode;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public OverTimeRequest_NewRequest activity;
    public JSONObject responseJson;
    public String requestId;
    public String fileType;
    public byte[] data;
    public String status;
    public String date;
    public String remarks;
    public String reason;

    /**
     * Each LiveDataProvider2 lazy returns another lazy's instance, so they share it: approver with
     * employee, detail with status, submit with list, upload with attachment, cancel with delete,
     * reload with error, final with result.
     */
    public final Lazy employeeLiveData = KotlinSupport.lazy(LiveDataFactory.liveData13);
    public final Lazy approverLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 4));
    public final Lazy statusLiveData = KotlinSupport.lazy(LiveDataFactory.liveData10);
    public final Lazy detailLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 1));
    public final Lazy listLiveData = KotlinSupport.lazy(LiveDataFactory.liveData9);
    public final Lazy submitLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 0));
    public final Lazy attachmentLiveData = KotlinSupport.lazy(LiveDataFactory.liveData14);
    public final Lazy uploadLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 5));
    public final Lazy deleteLiveData = KotlinSupport.lazy(LiveDataFactory.liveData11);
    public final Lazy cancelLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 2));
    public final Lazy errorLiveData = KotlinSupport.lazy(LiveDataFactory.liveData12);
    public final Lazy reloadLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 3));
    public final Lazy resultLiveData = KotlinSupport.lazy(LiveDataFactory.liveData15);
    public final Lazy finalLiveData = KotlinSupport.lazy(new LiveDataProvider2(this, 6));

    /**
     * date and reqId are stored first because they are read back from the fields below. A null
     * activity throws at getResources.
     */
    public final void submitRequest(String date, String reqId) {
        this.requestId = reqId;
        this.date = date;
        OverTimeRequest_NewRequest act = this.activity;

        act.getResources().getString(2132017537);
        String url = AppConstants.baseUrl + AppConstants.submitPath;

        JSONObject params = new JSONObject();

        // A JSONException is only printed and the request is still sent with whatever keys were
        // added. The unset-property throws are not caught here.
        try {
            params.accumulate("moduleId", "1");
            params.accumulate("subModuleId", "4");
            params.accumulate("companyId", getCompanyId());
            params.accumulate("employeeId", getEmployeeId());
            params.accumulate("SessionKey", getSession_Key());
            String selectedDate = this.date;
            if (selectedDate == null) {
                KotlinSupport.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            params.accumulate("D_Date", selectedDate);
            String selectedRequestId = this.requestId;
            if (selectedRequestId == null) {
                KotlinSupport.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            params.accumulate("requestId", selectedRequestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ResponseListener index 3 posts success to deleteLiveData, which cancelLiveData also
        // returns.
        new ApiClient(act).postPinChange(url, params, new ResponseListener(this, act, 3));
    }

    /**
     * fileType and data are stored first because AttachmentRequest variant 0 reads both back from
     * this view model for its files and params.
     */
    public final void uploadAttachment(byte[] data, String fileType) {
        this.fileType = fileType;
        this.data = data;
        AppCompatActivity act = this.activity;

        act.getResources().getString(2132017537);
        String url = AppConstants.baseUrl + AppConstants.uploadPath;

        JSONObject dummy = new JSONObject();
        // The value returned for an empty JSON object is used as the AccessToken header.
        String accessToken = new ApiClient(act).buildRequestBody(dummy);

        AttachmentRequest request = new AttachmentRequest(
                url,
                this,
                accessToken,
                new SwitchCallbackAdapter(15, this),
                new LibraryCallbackDispatcher(0),
                0
        );

        NumericUtils.getRequestQueue(this.activity, null).add(request);
    }

    /**
     * These getters throw when the field is unset instead of returning null.
     */
    public final String getCompanyId() {
        String id = this.companyId;
        if (id == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return id;
    }

    public final String getEmployeeId() {
        String id = this.employeeId;
        if (id == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return id;
    }

    public final String getSession_Key() {
        String key = this.sessionKey;
        if (key == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return key;
    }
}
