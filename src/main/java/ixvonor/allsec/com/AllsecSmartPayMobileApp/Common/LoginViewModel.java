/*
 * Holds the login form, the session values and the login and logout result holders in a ViewModel,
 * so they outlive configuration changes of the screens that share it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoginViewModel extends ViewModel {
    public String username;
    public String password;
    public String sessionKey;
    public String str;
    public String employeeId;
    public String companyCode;
    public String positionTitle;
    public String department;
    public Context context;
    // The settings screen sets the session it loads for.
    public String companyId;
    public String mobileUserId;
    public String primaryCompanyId;
    public String primaryEmployeeId;
    /**
     * Nothing is created until the first getValue. loginDataHolder and logoutDataHolder read these
     * lazies, so each result holder exists once per view model.
     */
    public final Lazy loginData = LazyKt.lazy(LiveDataFactory.factoryZero);
    public final Lazy<LiveData<JSONObject>> loginDataHolder = LazyKt.lazy(new LiveDataSupplier(this, 0));
    public final Lazy logoutData = LazyKt.lazy(LiveDataFactory.factoryOne);
    public final Lazy<LiveData<JSONObject>> logoutDataHolder = LazyKt.lazy(new LiveDataSupplier(this, 1));
}
