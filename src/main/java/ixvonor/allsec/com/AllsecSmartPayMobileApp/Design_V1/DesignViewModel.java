/*
 * Holds the session values for the feedback request and sends the feedback form. setValues must
 * run before submitFeedback. submitFeedback builds a JSON body from those values and the form
 * input, then sends it through ApiClient with a ResponseListener of kind 23. The reply reaches
 * observers of getFeedbackResponse. liveData and attendanceBinding are created lazily on first
 * access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actions.ResponseListener;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class DesignViewModel extends ViewModel {
    public String companyId;
    public String sessionKey;
    public String employeeId;
    public String mobileUserId;
    public String mobileUserName;
    public String positionTitle;
    public Context context;

    /**
     * LiveDataFactory.FIRST makes a new MutableLiveData, and the Lazy keeps the first one.
     * getLiveData and getFeedbackResponse therefore hand out the same instance.
     */
    public final Lazy liveData = LazyKt.lazy(LiveDataFactory.FIRST);
    public final Lazy attendanceBinding = LazyKt.lazy(new AttendanceBindingProvider(this, 17));



    // The response listeners post to the live data through this getter.
    public final MutableLiveData getLiveData() {
        return (MutableLiveData) liveData.getValue();
    }

    /** The session the requests of this view model are made for. */
    public final void setValues(String employeeId, String companyId, String mobileUserId, String sessionKey, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.context = context;
    }

    /** A successful feedback reply (ResponseListener kind 23 posts it here). */
    public final MutableLiveData<JSONObject> getFeedbackResponse() {
        // This is the same object as getLiveData returns, only cast to the JSONObject type.
        return (MutableLiveData<JSONObject>) getLiveData();
    }

    /** Posts the feedback text and whether the user wants to be contacted further. */
    public final void submitFeedback(String feedback, String contactFurther) {
        String url = AppConstants.baseUrl + AppConstants.feedbackPath;
        JSONObject json = new JSONObject();
        try {
            // On a fresh object each key is used once, so accumulate stores a plain value rather
            // than an array. Before setValues runs, the session fields are still null.
            json.accumulate("moduleId", "1");
            json.accumulate("empId", employeeId);
            json.accumulate("companyId", companyId);
            json.accumulate("feedBack", feedback);
            json.accumulate("userCode", mobileUserId);
            json.accumulate("contactFurther", contactFurther);
            json.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A JSON failure is only printed. The request below still goes out with whatever keys
            // were added.
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url, json, new ResponseListener(this, context, 23));
    }
}
