/*
 * Loads the attendance correction form's data for AttendanceTwoFormActivity. onStart stores the
 * session values and the activity. Each load method then builds a module-14 body with its own
 * submoduleId, posts it through ApiClient and attaches an AuthResponseListener whose branch number
 * selects the live data that receives the reply. The seven liveDataN lazies are also reachable
 * under descriptive aliases that point to the very same Lazy objects. Because the activity serves
 * as both the ApiClient context and the listener's target, onStart has to run before any load.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.network2.ApiClient;
import common.AppConstants;
import kotlin.LazyKt;

public final class AttendanceTwoFormViewModel extends ViewModel {

    /**
     * Each data lazy comes from a LiveDataFactory constant and is paired with a LiveDataProvider
     * lazy that receives this view model and a type number.
     */
    public final kotlin.Lazy formLiveDataLazy;
    public final kotlin.Lazy formLiveDataProviderLazy;
    public final kotlin.Lazy submitLiveDataLazy;
    public final kotlin.Lazy submitLiveDataProviderLazy;
    public final kotlin.Lazy saveLiveDataLazy;
    public final kotlin.Lazy saveLiveDataProviderLazy;
    public final kotlin.Lazy deleteLiveDataLazy;
    public final kotlin.Lazy deleteLiveDataProviderLazy;
    public final kotlin.Lazy exportLiveDataLazy;
    public final kotlin.Lazy exportLiveDataProviderLazy;
    public final kotlin.Lazy cancelLiveDataLazy;
    public final kotlin.Lazy cancelLiveDataProviderLazy;
    public final kotlin.Lazy listLiveDataLazy;
    public final kotlin.Lazy listLiveDataProviderLazy;

    public String sessionKey;
    public String companyId;
    public String rectificationId;
    public String role;
    public String employeeId;
    public String rectificationTypeId;
    public String mobileUserId;
    public String status;
    public String branch;

    public AttendanceTwoFormActivity activity;

    public JSONObject requestDetails;

    /** The body of the last save or submit. */
    public JSONObject Post_order;

    /**
     * The results, one per branch of AuthResponseListener (branch n posts to liveDataN); the form
     * observes them under the names below.
     */
    public final kotlin.Lazy<MutableLiveData> liveData0 = LazyKt.lazy(MutableLiveData::new);
    /**
     * Each lazy creates its MutableLiveData on first getValue and returns that same instance
     * afterwards.
     */
    public final kotlin.Lazy<MutableLiveData> liveData1 = LazyKt.lazy(MutableLiveData::new);
    public final kotlin.Lazy<MutableLiveData> liveData2 = LazyKt.lazy(MutableLiveData::new);
    public final kotlin.Lazy<MutableLiveData> liveData3 = LazyKt.lazy(MutableLiveData::new);
    public final kotlin.Lazy<MutableLiveData> liveData4 = LazyKt.lazy(MutableLiveData::new);
    public final kotlin.Lazy<MutableLiveData> liveData5 = LazyKt.lazy(MutableLiveData::new);
    public final kotlin.Lazy<MutableLiveData> liveData6 = LazyKt.lazy(MutableLiveData::new);
    /** The date format of the rectification details (branch 0). */
    public final kotlin.Lazy<MutableLiveData> shiftData = liveData0;
    /** The date format of the details of a saved rectification (branch 1). */
    public final kotlin.Lazy<MutableLiveData> reasonData = liveData1;
    /** The form's settings: multiple days, screen name and correction config (loadCount). */
    public final kotlin.Lazy<MutableLiveData> correctionTypeData = liveData2;
    /** The shifts or leaves of a correction type (fnCorrectionTypeResponseApi). */
    public final kotlin.Lazy<MutableLiveData> responseData = liveData3;
    /**
     * The alias fields below copy references, so observing an alias or its liveDataN observes one
     * instance.
     */
    public final kotlin.Lazy<MutableLiveData> statusData = liveData4;
    /** Correction types, reasons and the attendance of one day (loadSingleContract). */
    public final kotlin.Lazy<MutableLiveData> attendanceData = liveData5;
    /** The result of a save or submit. */
    public final kotlin.Lazy<MutableLiveData> configData = liveData6;

    /**
     * Provider types in order: FORM 5, SUBMIT 0, SAVE 1, DELETE 6, EXPORT 4, CANCEL 3, LIST 2.
     */
    public AttendanceTwoFormViewModel() {
        this.formLiveDataLazy = LazyKt.lazy(LiveDataFactory.FORM);
        this.formLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 5));
        this.submitLiveDataLazy = LazyKt.lazy(LiveDataFactory.SUBMIT);
        this.submitLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 0));
        this.saveLiveDataLazy = LazyKt.lazy(LiveDataFactory.SAVE);
        this.saveLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 1));
        this.deleteLiveDataLazy = LazyKt.lazy(LiveDataFactory.DELETE);
        this.deleteLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 6));
        this.exportLiveDataLazy = LazyKt.lazy(LiveDataFactory.EXPORT);
        this.exportLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 4));
        this.cancelLiveDataLazy = LazyKt.lazy(LiveDataFactory.CANCEL);
        this.cancelLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 3));
        this.listLiveDataLazy = LazyKt.lazy(LiveDataFactory.LIST);
        this.listLiveDataProviderLazy = LazyKt.lazy(new LiveDataProvider(this, 2));
    }

    /**
     * Like the four getters below, this throws Kotlin's UninitializedPropertyAccessException,
     * naming the property, while the field is null.
     */
    public final String getRectificationId() {
        String rectificationId = this.rectificationId;
        if (rectificationId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RectificationId");
            // Never reached, because the call above always throws.
            throw null;
        }
        return rectificationId;
    }

    public final String getCompanyId() {
        String companyId = this.companyId;
        if (companyId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return companyId;
    }

    public final String getEmployeeId() {
        String employeeId = this.employeeId;
        if (employeeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return employeeId;
    }

    public final String getMobileUserId() {
        String mobileUserId = this.mobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
            throw null;
        }
        return mobileUserId;
    }

    public final String getSession_Key() {
        String sessionKey = this.sessionKey;
        if (sessionKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return sessionKey;
    }

    /** Keeps the session values of the form. */
    public final void onStart(String employeeId, String companyId, String role, String mobileUserId,
            String sessionKey, AttendanceTwoFormActivity activity) {
        // The only place these fields and activity are set, which the getters and every request
        // rely on.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.activity = activity;
    }

    /**
     * put replaces a value under the same key, so callers may override any of these. mobileUserId
     * goes out as "userCode".
     */
    private JSONObject sessionBody(String submoduleId) {
        JSONObject body = new JSONObject();
        try {
            body.put("moduleId", "14");
            body.put("submoduleId", submoduleId);
            body.put("employeeId", employeeId);
            body.put("companyId", companyId);
            body.put("userCode", mobileUserId);
            body.put("SessionKey", sessionKey);
            body.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** Loads the form's settings (multiple days, screen name, correction config). */
    public final void loadCount() {
        // Branch 2, the same number as correctionTypeData (liveData2).
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.rectificationEndpoint,
                sessionBody("1"), new AuthResponseListener(this, activity, 2));
    }

    /** Loads the correction types, reasons and attendance of the given day ("dd MMM yyyy"). */
    public final void loadSingleContract(String date, String multipleDay, String rectificationId) {
        // Submodule 2, with the chosen day, the multiple-day flag and the rectification id. It is
        // answered on branch 5, the number of attendanceData (liveData5).
        JSONObject body = sessionBody("2");
        try {
            body.put("date", date);
            body.put("multipleDay", multipleDay);
            body.put("RectificationId", rectificationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.rectificationEndpoint,
                body, new AuthResponseListener(this, activity, 5));
    }

    /** Loads the shifts (SC, SCR) or leaves (LC) that the correction type offers. */
    public final void fnCorrectionTypeResponseApi(String rectificationId, String correctionType) {
        // Submodule 3, unlike the others, goes to correctionEndpoint. Branch 3 matches
        // responseData (liveData3).
        JSONObject body = sessionBody("3");
        try {
            body.put("RectificationId", rectificationId);
            body.put("correctionType", correctionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.correctionEndpoint,
                body, new AuthResponseListener(this, activity, 3));
    }
}
