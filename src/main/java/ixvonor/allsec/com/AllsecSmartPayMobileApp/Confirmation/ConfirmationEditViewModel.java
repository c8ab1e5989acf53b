/*
 * Holds the session fields, list selections and eight lazily made LiveData values for the
 * confirmation edit screen. Each LiveData comes in two lazy fields: a backing one built by a
 * LiveDataFactory and a provider one whose EditLiveDataProvider reads the backing one, so both
 * hand out the same instance. EditResponseCallback posts server replies into the backing fields,
 * and observers read them through either field. The String getters throw when their field is still
 * null, so the fields must be assigned before they are read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ConfirmationEditViewModel extends ViewModel {

    /**
     * Session identity fields; none has a default, so any getter below throws until its field is
     * set.
     */
    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public String deviceId;
    public String appVersion;
    public String moduleName;
    public String pageName;
    public String companyIndex;
    public String roleIndex;
    public String searchText;
    public String selectedValue;
    public String selectedText;
    /**
     * Context read through getc(); it is null until assigned.
     */
    public Context c;
    public Integer selectedIndex;
    public Integer previousIndex;
    public final Lazy<MutableLiveData> searchLiveData;
    public final Lazy<MutableLiveData> editLiveData;
    public final Lazy<MutableLiveData> dashboardLiveData;
    public final Lazy<MutableLiveData> tabLiveData;
    public final Lazy<MutableLiveData> statusLiveData;
    public final Lazy<MutableLiveData> textLiveData;
    public final Lazy<MutableLiveData> valueLiveData;
    public final Lazy<MutableLiveData> dashboardLiveDataProvider;
    public final Lazy<MutableLiveData> tabLiveDataProvider;
    public final Lazy<MutableLiveData> searchLiveDataProvider;
    public final Lazy<MutableLiveData> valueLiveDataProvider;
    public final Lazy<MutableLiveData> textLiveDataProvider;
    public final Lazy<MutableLiveData> statusLiveDataProvider;
    public final Lazy<MutableLiveData> editLiveDataProvider;

    /**
     * Each provider Lazy resolves its backing Lazy on first use, so building a provider first
     * still yields the same MutableLiveData as the backing field. For example,
     * dashboardLiveDataProvider uses index 6, which EditLiveDataProvider maps to its default
     * branch, dashboardLiveData.
     */
    public ConfirmationEditViewModel() {
        this.selectedIndex = 0;
        // Both indices start at 0, so previousIndex equals selectedIndex until one of them is
        // reassigned.
        this.previousIndex = this.selectedIndex;
        this.dashboardLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_10);
        this.dashboardLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 6));
        this.tabLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_6);
        this.tabLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 2));
        this.searchLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_7);
        this.searchLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 3));
        this.valueLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_5);
        this.valueLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 1));
        this.textLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_9);
        this.textLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 5));
        this.statusLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_8);
        this.statusLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 4));
        this.editLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
        this.editLiveDataProvider = LazyKt.lazy(new EditLiveDataProvider(this, 0));
    }

    /**
     * Returns c, or throws UninitializedPropertyAccessException naming "c" when it is null.
     */
    public final Context getc() {
        Context c = this.c;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
        }
        return c;
    }

    public final String getModuleName() {
        String moduleName = this.moduleName;
        if (moduleName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moduleName");
        }
        return moduleName;
    }

    /**
     * The exception message uses "CompanyId", capitalised unlike the field.
     */
    public final String getCompanyId() {
        String companyId = this.companyId;
        if (companyId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        }
        return companyId;
    }

    public final String getEmployeeId() {
        String employeeId = this.employeeId;
        if (employeeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        }
        return employeeId;
    }

    public final String getMobileUserId() {
        String mobileUserId = this.mobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        }
        return mobileUserId;
    }

    public final String getRole() {
        String role = this.role;
        if (role == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Role");
        }
        return role;
    }

    /**
     * Fails the same way as the other getters, but the message names "Session_Key".
     */
    public final String getSession_Key() {
        String sessionKey = this.sessionKey;
        if (sessionKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        }
        return sessionKey;
    }
}
