/*
 * Holds the request parameters and result streams for the employee overtime screen. Identity
 * strings, paging counters and filter values are public fields set by callers, and the identity
 * getters throw, rather than return null, when their field was never set. Six lazy pairs back the
 * response streams: each lazyFactory holder is filled by ResponseCallback when a call succeeds,
 * and each lazySelect reaches the same holder through a LiveDataSelector. A getter such as
 * getListResponse therefore returns the very object the callback posts into, and nothing is
 * created until it is first read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class OverTimeEmployeeViewModel extends ViewModel {
    public String CompanyId;
    public String EmployeeId;
    public String Session_Key;
    public Context c;
    public Integer page_count;
    public Integer page_index;
    /**
     * These holders are filled by ResponseCallback kinds 0 to 5 in order. Kotlin's lazy builds
     * each one on its first getValue and returns that same instance afterwards.
     */
    public final Lazy lazyFactory3;
    public final Lazy lazyFactory4;
    public final Lazy lazyFactory5;
    public final Lazy lazyFactory6;
    public final Lazy lazyFactory7;
    public final Lazy lazyFactory8;
    public String FromDate;
    public String Filter;
    /**
     * These are the read-side lazies: lazySelect0 resolves to lazyFactory3's holder, and so on up
     * to lazySelect5, which resolves to lazyFactory8's.
     */
    public final Lazy lazySelect0;
    public final Lazy lazySelect1;
    public final Lazy lazySelect2;
    public final Lazy lazySelect3;
    public final Lazy lazySelect4;
    public final Lazy lazySelect5;
    public String MobileUserId;
    public String Status;
    public String ToDate;
    public String Role;
    public String refNo;
    public String revokeFlag;

    public OverTimeEmployeeViewModel() {
        // Paging starts at 0 for both index and count, so the unboxing getters below work before
        // any setter runs.
        this.page_index = 0;
        this.page_count = 0;
        // Each selector captures this and reads its lazyFactory only when first evaluated, which
        // is after construction finishes, so the interleaved order here does not matter.
        this.lazyFactory3 = LazyKt.lazy(LiveDataFactory.liveDataFactory3);
        this.lazySelect0 = LazyKt.lazy(new LiveDataSelector(this, 0));
        this.lazyFactory4 = LazyKt.lazy(LiveDataFactory.liveDataFactory4);
        this.lazySelect1 = LazyKt.lazy(new LiveDataSelector(this, 1));
        this.lazyFactory5 = LazyKt.lazy(LiveDataFactory.liveDataFactory5);
        this.lazySelect2 = LazyKt.lazy(new LiveDataSelector(this, 2));
        this.lazyFactory6 = LazyKt.lazy(LiveDataFactory.liveDataFactory6);
        this.lazySelect3 = LazyKt.lazy(new LiveDataSelector(this, 3));
        this.lazyFactory7 = LazyKt.lazy(LiveDataFactory.liveDataFactory7);
        this.lazySelect4 = LazyKt.lazy(new LiveDataSelector(this, 4));
        this.lazyFactory8 = LazyKt.lazy(LiveDataFactory.liveDataFactory8);
        this.lazySelect5 = LazyKt.lazy(new LiveDataSelector(this, 5));
    }

    public final Context getC() {
        Context context = this.c;
        if (context != null) {
            return context;
        }
        // The call throws UninitializedPropertyAccessException naming the field, so the following
        // throw is never reached; it only ends the path for Java.
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.EmployeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.CompanyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.MobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.Session_Key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    // The fragment's names for the fields above: context is c, status is Status, pageNo is
    // page_index and noOfRecords is page_count.
    public final Context getContext() {
        // This goes through getC, so an unset context throws instead of returning null, unlike
        // getStatus, which may return null.
        return getC();
    }

    public final void setContext(Context context) {
        this.c = context;
    }

    public final String getStatus() {
        return this.Status;
    }

    public final void setStatus(String status) {
        this.Status = status;
    }

    public final int getPageNo() {
        // This unboxes the Integer field. The setter takes an int, so only a null written straight
        // into the public field would make this throw NullPointerException.
        return this.page_index;
    }

    public final void setPageNo(int pageNo) {
        this.page_index = pageNo;
    }

    public final int getNoOfRecords() {
        return this.page_count;
    }

    public final void setNoOfRecords(int noOfRecords) {
        this.page_count = noOfRecords;
    }

    // The holders by what ResponseCallback posts into them: kind 0 cancel, 1 delete, 2 hover,
    // 3 first page, 4 next page, 5 multiple submit.
    public final MutableLiveData<JSONObject> getCancelResponse() {
        // Each getter forces its lazySelect, which in turn forces the matching lazyFactory.
        // Whichever caller, observer or poster comes first creates the holder, and every later one
        // shares it.
        return (MutableLiveData<JSONObject>) this.lazySelect0.getValue();
    }

    public final MutableLiveData<JSONObject> getDeleteResponse() {
        return (MutableLiveData<JSONObject>) this.lazySelect1.getValue();
    }

    public final MutableLiveData<JSONObject> getHoverResponse() {
        return (MutableLiveData<JSONObject>) this.lazySelect2.getValue();
    }

    public final MutableLiveData<JSONObject> getListResponse() {
        return (MutableLiveData<JSONObject>) this.lazySelect3.getValue();
    }

    public final MutableLiveData<JSONObject> getNextPageResponse() {
        return (MutableLiveData<JSONObject>) this.lazySelect4.getValue();
    }

    public final MutableLiveData<JSONObject> getSubmitResponse() {
        return (MutableLiveData<JSONObject>) this.lazySelect5.getValue();
    }
}
