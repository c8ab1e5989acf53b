/*
 * Holds the session identifiers for the past-date overtime screens and six lazily created response
 * holders. Each factoryNLazy is what AlertOkListener posts a successful reply into, and each
 * handlerNLazy wraps an ApiResponseHandler that resolves to factory(N+3)Lazy, so observers read
 * through handler0Lazy to handler5Lazy what listeners with index 0 to 5 post. The identifier
 * getters throw when their field was never assigned, so the fields must be set before those
 * getters are called.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AttendanceHelper extends ViewModel {

    public String EmployeeId;
    public String CompanyId;
    public String label;
    public String Session_Key;
    public String MobileUserId;
    public String value;
    public String title;
    public Context c;
    public Integer currentIndex = 0;
    public Integer lastIndex = 0;
    public final kotlin.Lazy factory6Lazy = LazyKt.lazy(ViewModelStoreFactory.factory6);

    /**
     * handler3Lazy resolves to factory6Lazy through ApiResponseHandler's n+3 mapping; the pairs
     * below follow the same pattern, up to handler5Lazy reaching factory8Lazy.
     */
    public final kotlin.Lazy handler3Lazy = LazyKt.lazy(new ApiResponseHandler(this, 3));

    public final kotlin.Lazy factory7Lazy = LazyKt.lazy(ViewModelStoreFactory.factory7);

    public final kotlin.Lazy handler4Lazy = LazyKt.lazy(new ApiResponseHandler(this, 4));

    public final kotlin.Lazy factory4Lazy = LazyKt.lazy(ViewModelStoreFactory.factory4);

    public final kotlin.Lazy handler1Lazy = LazyKt.lazy(new ApiResponseHandler(this, 1));

    public final kotlin.Lazy factory3Lazy = LazyKt.lazy(ViewModelStoreFactory.factory3);

    public final kotlin.Lazy handler0Lazy = LazyKt.lazy(new ApiResponseHandler(this, 0));

    public final kotlin.Lazy factory5Lazy = LazyKt.lazy(ViewModelStoreFactory.factory5);

    public final kotlin.Lazy handler2Lazy = LazyKt.lazy(new ApiResponseHandler(this, 2));

    public final kotlin.Lazy factory8Lazy = LazyKt.lazy(ViewModelStoreFactory.factory8);

    public final kotlin.Lazy handler5Lazy = LazyKt.lazy(new ApiResponseHandler(this, 5));

    /**
     * Each getter treats null as unassigned and raises Kotlin's
     * UninitializedPropertyAccessException naming the field; the throw null after it is never
     * reached.
     */
    public final Context getC() {
        Context c = this.c;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
            throw null;
        }
        return c;
    }

    public final String getCompanyId() {
        String companyId = this.CompanyId;
        if (companyId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return companyId;
    }

    public final String getEmployeeId() {
        String employeeId = this.EmployeeId;
        if (employeeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return employeeId;
    }

    public final String getMobileUserId() {
        String mobileUserId = this.MobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
            throw null;
        }
        return mobileUserId;
    }

    public final String getSession_Key() {
        String sessionKey = this.Session_Key;
        if (sessionKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return sessionKey;
    }
}
