/*
 * Holds the parameters of the regularization search requests and the live data their replies flow
 * into. Each result has a pair of lazies. The backing one is what EmployeeNewRequestCallback posts
 * into. The public one, built by RequestViewModelLiveDataSupplier, is what the screen reads
 * through the getters. The string fields start null, and the guarded getters throw until the
 * screen assigns them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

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
    /**
     * Backing live data. The callback posts mode 0's date format here, mode 4's details into
     * detailsLiveData, mode 2 into summaryLiveData, mode 3 into statusLiveData and mode 1 into
     * responseLiveData.
     */
    public final Lazy dateFormatLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
    /**
     * Each public lazy passes a different index to the supplier, and the indices don't follow
     * declaration order: 1 here, then 3, 4, 2 and 0.
     */
    public final Lazy dateFormat = LazyKt.lazy(new RequestViewModelLiveDataSupplier(this, 1));
    public final Lazy detailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
    public final Lazy details = LazyKt.lazy(new RequestViewModelLiveDataSupplier(this, 3));
    public final Lazy summaryLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
    public final Lazy summary = LazyKt.lazy(new RequestViewModelLiveDataSupplier(this, 4));
    public final Lazy statusLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);
    public final Lazy status = LazyKt.lazy(new RequestViewModelLiveDataSupplier(this, 2));
    public final Lazy responseLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
    public final Lazy response = LazyKt.lazy(new RequestViewModelLiveDataSupplier(this, 0));

    /**
     * These getters raise an uninitialized property error naming the field, e.g. "CompanyId", when
     * it was never assigned. An empty string passes the check. from_Date, to_Date, requestType and
     * requestStatus have no such guard and may stay null.
     */
    public final String getCompanyId() {
        String str = this.companyId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            // Not reached, since the call above always throws; Java still needs a return on this
            // path.
            return null;
        }
        return str;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            return null;
        }
        return str;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
            return null;
        }
        return str;
    }

    public final String getRole() {
        String str = this.role;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Role");
            return null;
        }
        return str;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            return null;
        }
        return str;
    }

    /**
     * Stores the value without a check, so passing null makes getSession_Key throw again.
     */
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

    /**
     * Like the other getters here, this returns the public lazy's value with an unchecked cast, so
     * callers see Object and must cast each posted value themselves.
     */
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
