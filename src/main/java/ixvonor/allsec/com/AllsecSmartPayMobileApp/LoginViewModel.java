/*
 * Starts a login for a user id by choosing the service base URL from the id, building a JSON body
 * and posting it through ApiClient. The reply goes to a ResponseHandler bound to this model. The
 * activity field must be assigned first, since it supplies resources, encrypted preferences and
 * the client's context. Both lazy fields resolve to one MutableLiveData, because liveData's
 * supplier returns resultLiveData's value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.boxes.AppUtils;
import common.AppConstants;
import app.network2.ApiClient;
import response.ResponseHandler;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class LoginViewModel extends ViewModel {
    public String user_name;
    public RegistrationCodeActivity activity;
    public final Lazy resultLiveData = LazyKt.lazy(LiveDataFactory.ALTERNATE);
    public final Lazy liveData = LazyKt.lazy(new MultiSupplier(0, this));

    public final void login(final String user_name) {
        Intrinsics.checkNotNullParameter(user_name, "user_name");
        this.user_name = user_name;
        final Context activity = this.activity;
        // Throws when activity was never assigned, before the base URL is touched.
        Intrinsics.checkNotNull(activity);
        final String charSequence = this.user_name;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user_name");
            return;
        }
        // User ids containing "S" are routed to the UAT service
        AppConstants.baseUrl = (kotlin.text.StringsKt.contains(charSequence, "S", false) ? "https://uat.payroll.example:444/MobileServiceUAT/service/" : "https://live.payroll.example/mobileservices/api/");
        // Must follow the assignment above, because it reads the URL just chosen.
        final String string = ExtendedHoursUtils.appendTwo(new StringBuilder(), AppConstants.baseUrl, "Login/post");
        final JSONObject jsonObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(activity.getString(R.string.empty_json), "getString(...)");
        // On a JSON failure the stack trace is printed and the request still goes out with the
        // fields added so far.
        try {
            jsonObject.accumulate("moduleId", "6");
            final String charSequence2 = this.user_name;
            if (charSequence2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user_name");
                return;
            }
            jsonObject.accumulate("mobileUserId", charSequence2);
            jsonObject.accumulate("DisableOTP", "N");
            final String string3 = AppUtils.getEncryptedPrefs(this.activity, "mypre").getString("firebasetoken", "");
            // The stored token defaults to an empty string, so accessToken is sent only when one
            // was saved.
            if (!Intrinsics.areEqual(string3, "")) {
                jsonObject.accumulate("accessToken", string3);
            }
        }
        catch (final JSONException ex) {
            ex.printStackTrace();
        }
        final ApiClient apiClient = new ApiClient(this.activity);
        final String charSequence3 = this.user_name;
        if (charSequence3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user_name");
            return;
        }
        apiClient.postDeviceInfo(string, jsonObject, charSequence3, new ResponseHandler(27, this));
    }
}
