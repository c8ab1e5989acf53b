package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

import app.common.KotlinRuntime;

import kotlin.Lazy;

/**
 * Holds session identifiers and search filters for the new request screen, plus lazily created
 * live data. Each live data field is created on first use and is paired with a second lazy built
 * from this view model with a numeric key. The callback posts only to the live data of each pair.
 */
public final class EmployeeNewRequestViewModel extends androidx.lifecycle.ViewModel {
    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public String from_Date;
    public String to_Date;
    public String employeeCode;
    public String RectificationId;
    public String requestType;
    public String requestStatus;
    public RegularizationNewRequestSearch request;
    public final Lazy dateFormatLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_0);
    public final Lazy dateFormat = KotlinRuntime.lazy(new RequestViewModelLiveDataSupplier(this, 1));
    public final Lazy detailsLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_1);
    public final Lazy details = KotlinRuntime.lazy(new RequestViewModelLiveDataSupplier(this, 3));
    public final Lazy summaryLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_2);
    public final Lazy summary = KotlinRuntime.lazy(new RequestViewModelLiveDataSupplier(this, 4));
    public final Lazy statusLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_3);
    public final Lazy status = KotlinRuntime.lazy(new RequestViewModelLiveDataSupplier(this, 2));
    public final Lazy responseLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_4);
    public final Lazy response = KotlinRuntime.lazy(new RequestViewModelLiveDataSupplier(this, 0));

    /**
     * These getters raise an uninitialized property error naming the field, e.g. "CompanyId", when
     * it was never assigned. An empty string passes the check. from_Date, to_Date, requestType and
     * requestStatus have no such guard and may stay null.
     */
    public final String getCompanyId() {
        String str = this.companyId;
        if (str == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("CompanyId");
            return null;
        }
        return str;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("EmployeeId");
            return null;
        }
        return str;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("MobileUserId");
            return null;
        }
        return str;
    }

    public final String getRole() {
        String str = this.role;
        if (str == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("Role");
            return null;
        }
        return str;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("Session_Key");
            return null;
        }
        return str;
    }

    public final void setSession_Key(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * What the search screen observes: the date format after the first request, then the results
     * of cancel, delete, status and search (EmployeeNewRequestCallback modes 0, 1, 2, 3 and 4).
     */
    public final MutableLiveData<Object> getRegularizationList() {
        return (MutableLiveData<Object>) dateFormat.getValue();
    }

    public final MutableLiveData<Object> getCancelResponse() {
        return (MutableLiveData<Object>) response.getValue();
    }

    public final MutableLiveData<Object> getDeleteResponse() {
        return (MutableLiveData<Object>) summary.getValue();
    }

    public final MutableLiveData<Object> getStatusResponse() {
        return (MutableLiveData<Object>) status.getValue();
    }

    public final MutableLiveData<Object> getSearchResponse() {
        return (MutableLiveData<Object>) details.getValue();
    }
}
