package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.actions.ResponseListener;
import app.network2.ApiClient;
import common.AppConstants;

import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each Lazy wraps either a shared StoreFactory or an AttendanceStoreProvider bound to this model
 * with index 0, 1 or 2.
 */
public final class AttendanceEditViewModel extends ViewModel {
    public final Lazy lazyFirst = LazyKt.lazy(StoreFactory.FOURTH);
    public String firstField;
    public final Lazy lazySecond = LazyKt.lazy(new AttendanceStoreProvider(this, 0));
    public String secondField;
    public final Lazy lazyThird = LazyKt.lazy(StoreFactory.FIFTH);
    public String thirdField;
    public final Lazy lazyFourth;
    public String fourthField;
    public Context context;

    public AttendanceEditViewModel() {
        // Two of the lazies are created without being kept
        LazyKt.lazy(new AttendanceStoreProvider(this, 1));
        // Field initialisers run before this body, so lazyFourth is the only kept Lazy assigned
        // here.
        lazyFourth = LazyKt.lazy(StoreFactory.SIXTH);
        LazyKt.lazy(new AttendanceStoreProvider(this, 2));
    }

    /**
     * The session values of the weekly calendar's requests: employee, company, mobile user and
     * session key, and the context the requests run in.
     */
    public final void initialize(String employeeId, String companyId, String mobileUserId, String sessionKey, Context context) {
        this.firstField = employeeId;
        this.secondField = companyId;
        this.thirdField = mobileUserId;
        this.fourthField = sessionKey;
        this.context = context;
    }

    /**
     * The store that the day-details reply is posted to.
     */
    public final Object getFirst() {
        return lazyFirst.getValue();
    }

    /**
     * The day-details replies, as the weekly calendar observes them.
     */
    public final LiveData<JSONObject> getGetDayDetails() {
        return (LiveData<JSONObject>) lazySecond.getValue();
    }

    /**
     * Posts the details request for one date, given as "dd/MMM/yyyy"; ResponseListener kind 5
     * posts the whole reply to getFirst(). A JSONException while building the body is only
     * printed, so the request is still sent with whatever fields were added before it.
     */
    public final void getDayDetails(String date) {
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject postPara = new JSONObject();
        try {
            postPara.accumulate("empId", firstField);
            postPara.accumulate("moduleId", "14");
            postPara.accumulate("companyId", secondField);
            postPara.accumulate("date", date);
            postPara.accumulate("SessionKey", fourthField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url, postPara, new ResponseListener(this, context, 5));
    }
}
