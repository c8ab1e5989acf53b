/*
 * Holds the session values of the flexi booking screen, builds the JSON requests for its four
 * server calls and sends them, then exposes the replies as LiveData. Each request starts from the
 * same base fields and goes to the attendance service URL with an AuthResponseCallback whose
 * variant decides which lazy holder receives a success reply. setDetails must run before any load
 * or slot call, because the getters it feeds throw a Kotlin UninitializedPropertyAccessException
 * while their field is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class FlexiBookingViewModel extends ViewModel {

    // region Fields
    public Context context;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String mobileUserId;
    public String employeeName;
    public String userName;
    public String searchQuery = "";
    public String companyCode;
    public String role;
    // endregion

    // region LiveData LazyValues
    public final Lazy liveDataLazy0 = LazyKt.lazy(LiveDataFactory.FACTORY_0);
    /**
     * Each SourceLazy resolves, through LiveDataProvider, to the very instance held by the
     * matching liveDataLazy, so a reply posted to liveDataLazy0 reaches observers of
     * getLiveDataLazy0Source.
     */
    public final Lazy liveDataLazy0SourceLazy = LazyKt.lazy(new LiveDataProvider(this, 0));

    public final Lazy liveDataLazy1 = LazyKt.lazy(LiveDataFactory.FACTORY_1);
    public final Lazy liveDataLazy1SourceLazy = LazyKt.lazy(new LiveDataProvider(this, 1));

    public final Lazy liveDataLazy2 = LazyKt.lazy(LiveDataFactory.FACTORY_2);
    public final Lazy liveDataLazy2SourceLazy = LazyKt.lazy(new LiveDataProvider(this, 2));

    public final Lazy liveDataLazy3 = LazyKt.lazy(LiveDataFactory.FACTORY_3);
    public final Lazy liveDataLazy3SourceLazy = LazyKt.lazy(new LiveDataProvider(this, 3));

    public final Lazy liveDataLazy4 = LazyKt.lazy(LiveDataFactory.FACTORY_4);
    public final Lazy liveDataLazy4SourceLazy = LazyKt.lazy(new LiveDataProvider(this, 4));
    // endregion


    // region Getters
    public final String getSession_Key() {
        // Follows the Kotlin lateinit pattern: a null field throws an exception naming the
        // property instead of returning null, and the four getters below do the same.
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }
    // endregion

    /** The booking of a slot (variant 0). */
    public final MutableLiveData<JSONObject> getLiveDataLazy0Source() {
        return (MutableLiveData<JSONObject>) liveDataLazy0SourceLazy.getValue();
    }

    /** The slots of a day (variant 2). */
    public final MutableLiveData<JSONObject> getLiveDataLazy1Source() {
        return (MutableLiveData<JSONObject>) liveDataLazy1SourceLazy.getValue();
    }

    /** The revoking of a slot (variant 1). */
    public final MutableLiveData<JSONObject> getLiveDataLazy2Source() {
        return (MutableLiveData<JSONObject>) liveDataLazy2SourceLazy.getValue();
    }

    /** Any other reply (the default variant). */
    public final MutableLiveData<JSONObject> getLiveDataLazy3Source() {
        return (MutableLiveData<JSONObject>) liveDataLazy3SourceLazy.getValue();
    }

    /** The days of a timeline, shown as tabs (variant 3). */
    public final MutableLiveData<JSONObject> getLiveDataLazy4Source() {
        return (MutableLiveData<JSONObject>) liveDataLazy4SourceLazy.getValue();
    }

    /** Keeps the session values of the screen. */
    public final void setDetails(String employeeId, String companyId, String mobileUserId, String userName,
            String companyCode, String sessionKey, String role, Context context) {
        // Stores references only and validates nothing, so a null passed here surfaces later as an
        // exception from the matching getter.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.userName = userName;
        this.companyCode = companyCode;
        this.sessionKey = sessionKey;
        this.role = role;
        this.context = context;
    }

    private JSONObject requestJson(String submoduleId) {
        // accumulate acts like put on this fresh object because each key is added once; a repeated
        // key would turn its value into an array.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "21");
            request.accumulate("submoduleId", submoduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("userCode", getMobileUserId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int variant) {
        // getContext throws if setDetails has not supplied a context; the same context feeds both
        // the client and the callback's toasts and logout.
        Context context = getContext();
        // The callback carries the caller's variant, which picks the holder; for example
        // bookSlotClick passes 0, so its success reply lands in liveDataLazy0.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.attendanceServicePath, request,
                new AuthResponseCallback(this, context, variant));
    }

    /** Loads the employee's current timeline (its days as tabs). */
    public final void getEmployeeIdData() {
        getTtabViewData("");
    }

    /** Loads a timeline: "ID", or "ID|P" / "ID|N" for the previous or next one. */
    public final void getTtabViewData(String timelineId) {
        // Uses submodule "1" plus a timelineId; variant 3 routes the reply to liveDataLazy4.
        JSONObject request = requestJson("1");
        try {
            request.accumulate("timelineId", timelineId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 3);
    }

    /** Loads the slots of one day of a timeline. */
    public final void getSlotDetails(String timelineId, String date) {
        // Uses submodule "2" plus a timelineId and date; variant 2 routes the reply to
        // liveDataLazy1.
        JSONObject request = requestJson("2");
        try {
            request.accumulate("timelineId", timelineId);
            request.accumulate("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 2);
    }

    /** Revokes the booking of a slot. */
    public final void revokeSlot(String slotId, String date) {
        // Uses submodule "4"; variant 1 routes the reply to liveDataLazy2.
        post(slotJson("4", slotId, date), 1);
    }

    /** Books a slot. */
    public final void bookSlotClick(String slotId, String date) {
        // Uses submodule "3"; variant 0 routes the reply to liveDataLazy0.
        post(slotJson("3", slotId, date), 0);
    }

    private JSONObject slotJson(String submoduleId, String slotId, String date) {
        // Shared by revoke and book, which differ only in submodule and variant.
        JSONObject request = requestJson(submoduleId);
        try {
            request.accumulate("slotId", slotId);
            request.accumulate("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }
}
