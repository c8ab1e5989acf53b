package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.LazyKt;

public final class ChangePasswordViewModel extends ViewModel {
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public String username;
    public String companyId;
    /**
     * status stays "no" until another class assigns it.
     */
    public String status = "no";
    public ChangePasswordKActivity activity;

    /**
     * Both values are created lazily, so nothing is built until the first access.
     */
    public final Lazy responseLiveData = LazyKt.lazy(LiveDataFactory.DEFAULT);
    public final Lazy attendanceData = LazyKt.lazy(
            new ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider(this, 15));

    /**
     * The company, the "changepassword_web" flag the screen was opened with ("yes" or "no") and
     * the screen the reply goes back to.
     */
    public final void setItems(String companyId, String status, ChangePasswordKActivity activity) {
        this.companyId = companyId;
        this.status = status;
        this.activity = activity;
    }

    /**
     * Sends the change of password; the reply reaches responseLiveData through
     * DialogButtonListener2. Module "13" is sent when the screen was opened from the web with
     * changepassword_web "yes", module "1" otherwise.
     */
    public final void setData(String mobileUserId, String mobilePassword, String mobNewPassword) {
        this.username = mobileUserId;
        this.oldPassword = mobilePassword;
        this.newPassword = mobNewPassword;
        String url = AppConstants.baseUrl + AppConstants.changePasswordUrl;
        JSONObject body = new JSONObject();
        try {
            body.accumulate("moduleId", "yes".equals(status) ? "13" : "1");
            body.accumulate("companyId", companyId);
            body.accumulate("mobileUserId", username);
            body.accumulate("mobilePassword", oldPassword);
            body.accumulate("mobNewPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postWithVerifier(url, body, new DialogButtonListener2(this, activity, 0));
    }
}
