/*
 * Registers a notification token: register saves the company id, access key and token in fields,
 * builds a JSON body from a fixed module id and those three values, and posts it through ApiClient
 * to the notification-token path with a response handler bound to this view model. register reads
 * the public context field, which this class does not assign.
 */
package app.viewmodel2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MultiSupplier;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class NotificationTokenViewModel extends ViewModel {
    public final Lazy<MutableLiveData<JSONObject>> apiRequest = LazyKt.lazy(new MultiSupplier(1, this));
    public String companyId;
    public String accessKey;
    public String notificationToken;
    public Context context;
    public final Lazy notifier = LazyKt.lazy(LiveDataFactory.FIRST);

    public final void register(String companyId, String accessKey, String notificationToken) {
        // Only companyId and accessKey are checked on entry; a null notificationToken gets through
        // and fails later.
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
        this.companyId = companyId;
        this.accessKey = accessKey;
        this.notificationToken = notificationToken;
        Context context = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.notificationTokenPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            // moduleId is always sent as the string "15".
            request.accumulate("moduleId", "15");
            String value = this.companyId;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("companyId");
                throw null;
            }
            request.accumulate("companyId", value);
            value = this.accessKey;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("accessKey");
                throw null;
            }
            request.accumulate("accessKey", value);
            value = this.notificationToken;
            // A null token throws UninitializedPropertyAccessException here, outside the
            // JSONException handler, so nothing is posted.
            if (value == null) {
                Intrinsics.throwUninitializedProperty("notificationToken");
                throw null;
            }
            if (value == null) {
                Intrinsics.throwUninitializedProperty("notificationToken");
                throw null;
            }
            request.accumulate("notificationToken", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url, request, new LeaveCompOffResponseHandler(17, this, context));
    }
}
