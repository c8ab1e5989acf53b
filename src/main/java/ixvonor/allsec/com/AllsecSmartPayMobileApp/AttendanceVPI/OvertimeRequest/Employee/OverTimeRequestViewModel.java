/*
 * Holds the overtime request screen's identity, session and request state, and sends that screen's
 * server calls. setUserDetails must run first, because every call reads the ids, session key and
 * activity it stores, and the getters throw while those are null. Most JSON calls combine request,
 * which adds the shared fields and a sub-module id, with post, which sends to the submit path
 * through a ResponseListener whose index picks the reply handler. submitRequest builds its body by
 * hand. uploadAttachment queues a multipart AttachmentRequest that reads this model's fileType and
 * data back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.overtime.model.OvertimeTblDisplayOrder;

import app.boxes.NumericUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OverTimeRequestViewModel extends ViewModel {
    public String companyCode;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    /**
     * Set by setUserDetails. It serves as the ApiClient context, as the request queue's context
     * and as the listener's context, so any call made before it is set fails on a null reference.
     */
    public OverTimeRequest_NewRequest activity;
    public JSONObject responseJson;
    public String requestId;
    /**
     * fileType and data are stored by uploadAttachment before queuing, because AttachmentRequest
     * variant 0 reads both back when it builds its file part and fields.
     */
    public String fileType;
    public byte[] data;
    public String status;
    public String date;
    public String remarks;
    public String reason;
    public String role;
    public String mobileUserId;
    /**
     * Posted unchanged by callOverTimeRequest_SaveOrSubmit; no method in this class assigns it.
     */
    public JSONObject Post_order;

    /**
     * The typed live data are observed by the screen; the lazies are read through LiveDataProvider2.
     */
    public final Lazy employeeLiveData = LazyKt.lazy(LiveDataFactory.liveData13);
    public final MutableLiveData<String> approverLiveData = new MutableLiveData<>();
    public final Lazy statusLiveData = LazyKt.lazy(LiveDataFactory.liveData10);
    public final MutableLiveData<JSONObject> detailLiveData = new MutableLiveData<>();
    public final Lazy listLiveData = LazyKt.lazy(LiveDataFactory.liveData9);
    public final MutableLiveData<String> submitLiveData = new MutableLiveData<>();
    public final Lazy attachmentLiveData = LazyKt.lazy(LiveDataFactory.liveData14);
    public final MutableLiveData<Boolean> uploadLiveData = new MutableLiveData<>();
    public final Lazy deleteLiveData = LazyKt.lazy(LiveDataFactory.liveData11);
    public final MutableLiveData<ArrayList<OvertimeTblDisplayOrder>> cancelLiveData = new MutableLiveData<>();
    public final Lazy errorLiveData = LazyKt.lazy(LiveDataFactory.liveData12);
    public final MutableLiveData<Integer> reloadLiveData = new MutableLiveData<>();
    public final Lazy resultLiveData = LazyKt.lazy(LiveDataFactory.liveData15);
    public final MutableLiveData<Long> finalLiveData = new MutableLiveData<>();

    /**
     * Stores the date and request id on the model, then posts them under sub-module "4" to
     * listener 3. The body is built by hand, so it lacks the userCode and role fields that request
     * adds.
     */
    public final void submitRequest(String date, String reqId) {
        this.requestId = reqId;
        this.date = date;
        OverTimeRequest_NewRequest act = this.activity;

        act.getResources().getString(R.string.empty_json);
        String url = AppConstants.baseUrl + AppConstants.submitPath;

        JSONObject params = new JSONObject();

        try {
            params.accumulate("moduleId", "1");
            params.accumulate("subModuleId", "4");
            params.accumulate("companyId", getCompanyId());
            params.accumulate("employeeId", getEmployeeId());
            params.accumulate("SessionKey", getSession_Key());
            String selectedDate = this.date;
            // Both fields were just assigned from the arguments, so this throws only when a null
            // argument was passed in.
            if (selectedDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            params.accumulate("D_Date", selectedDate);
            String selectedRequestId = this.requestId;
            if (selectedRequestId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            params.accumulate("requestId", selectedRequestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(act).postPinChange(url, params, new ResponseListener(this, act, 3));
    }

    /**
     * Keeps the bytes and type on the model, then queues an AttachmentRequest with variant 0 and
     * this model as its payload. Success goes to SwitchCallbackAdapter case 15 and errors to
     * LibraryCallbackDispatcher case 0.
     */
    public final void uploadAttachment(byte[] data, String fileType) {
        this.fileType = fileType;
        this.data = data;
        AppCompatActivity act = this.activity;

        act.getResources().getString(R.string.empty_json);
        String url = AppConstants.baseUrl + AppConstants.uploadPath;

        JSONObject dummy = new JSONObject();
        // The access token is whatever ApiClient.buildRequestBody returns for an empty JSON
        // object.
        String accessToken = new ApiClient(act).buildRequestBody(dummy);

        AttachmentRequest request = new AttachmentRequest(
                url,
                this,
                accessToken,
                new SwitchCallbackAdapter(15, this),
                new LibraryCallbackDispatcher(0),
                0
        );

        // The request reads fileType and data from this model when it builds its parts, not at
        // this point.
        NumericUtils.getRequestQueue(this.activity, null).add(request);
    }

    /**
     * Must run before any other call, since it stores the identity used in every body and the
     * activity every call needs.
     */
    public final void setUserDetails(String employeeId, String companyId, String companyCode, String role,
                                     String mobileUserId, String sessionKey, OverTimeRequest_NewRequest activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.activity = activity;
    }

    /** Setup of the form (date format, applicability, shifts); the reply goes to listener 0. */
    public final void loadCount() {
        post(request("1"), 0);
    }

    /** The allowed attachment types; the reply goes to listener 1. */
    public final void fetchOvertimeExtendedHrs() {
        post(request("2"), 1);
    }

    /** The saved request being modified; the reply goes to listener 2. */
    public final void saveModifyOvertimeRegularisation(String reqId, String status, String date) {
        this.requestId = reqId;
        this.status = status;
        this.date = date;
        JSONObject params = request("3");
        try {
            params.accumulate("requestId", reqId);
            params.accumulate("status", status);
            params.accumulate("D_Date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, 2);
    }

    /** Validates the request before it is saved or submitted; the reply goes to listener 5. */
    public final void approve(String date, String reqId, String workedMins) {
        // workedMins is sent as given under the key workedHrs, with no conversion.
        JSONObject params = request("5");
        try {
            params.accumulate("D_Date", date);
            params.accumulate("requestId", reqId);
            params.accumulate("workedHrs", workedMins);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(params, 5);
    }

    /** Saves or submits Post_order, which the screen sets first; the reply goes to listener 4. */
    public final void callOverTimeRequest_SaveOrSubmit() {
        post(this.Post_order, 4);
    }

    /**
     * Builds the shared body: moduleId "1", the given sub-module id, the three checked identity
     * fields, and userCode and role taken as stored. The getters throw if their fields are unset.
     */
    private JSONObject request(String subModuleId) {
        JSONObject params = new JSONObject();
        try {
            params.accumulate("moduleId", "1");
            params.accumulate("subModuleId", subModuleId);
            params.accumulate("companyId", getCompanyId());
            params.accumulate("employeeId", getEmployeeId());
            params.accumulate("SessionKey", getSession_Key());
            params.accumulate("userCode", this.mobileUserId);
            params.accumulate("role", this.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Every JSON call except uploadAttachment goes to baseUrl plus submitPath. The listener index
     * selects the OvertimeResponseHandler case; for example, approve posts with 5, so its
     * validation reply reaches case 5.
     */
    private void post(JSONObject params, int listener) {
        new ApiClient(this.activity).postPinChange(AppConstants.baseUrl + AppConstants.submitPath, params,
                new ResponseListener(this, this.activity, listener));
    }

    /**
     * This getter and the two below turn an unset field into UninitializedPropertyAccessException
     * naming it, so null never reaches a request body.
     */
    public final String getCompanyId() {
        String id = this.companyId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return id;
    }

    public final String getEmployeeId() {
        String id = this.employeeId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return id;
    }

    public final String getSession_Key() {
        String key = this.sessionKey;
        if (key == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return key;
    }
}
