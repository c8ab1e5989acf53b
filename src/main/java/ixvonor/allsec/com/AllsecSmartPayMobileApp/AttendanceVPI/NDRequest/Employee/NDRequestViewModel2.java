/*
 * Keeps the identity values that requests need (company, employee, session key, context) plus six
 * lazily built MutableLiveData streams of JSONObject, one per result kind. Each stream comes from
 * a LiveDataProvider given this model and a kind number from 0 to 5, and it is created the first
 * time its getter is called. The checked getters throw UninitializedPropertyAccessException when a
 * value was never set, so callers must assign the public fields before reading them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONObject;

public final class NDRequestViewModel2 extends ViewModel {

    /**
     * companyId, employeeId, sessionKey and context have checked getters below; mobileUserId, role
     * and designVersion have none and stay null until they are set.
     */
    public String companyId;

    public Context context;

    public String employeeId;

    public String mobileUserId;

    public String sessionKey;

    public String role;

    public String designVersion;

    /**
     * Each ViewModelFactory lazy is paired with a LiveDataProvider lazy; the getters below read
     * only the LiveDataProvider ones.
     */
    public final Lazy fourthResponseLiveData=LazyKt.lazy(ViewModelFactory.instance6);

    /**
     * The number given to LiveDataProvider is the kind that the matching getter documents, so
     * liveDataLazy3 backs getRequestDetailsLiveData.
     */
    public final Lazy liveDataLazy3=LazyKt.lazy(new LiveDataProvider
            (this,3));

    public final Lazy fifthResponseLiveData=LazyKt.lazy(ViewModelFactory.instance7);

    public final Lazy liveDataLazy4 =LazyKt.lazy(new LiveDataProvider
            (this,4));

    public final Lazy secondResponseLiveData=LazyKt.lazy(ViewModelFactory.instance4);

    public final Lazy liveDataLazy1=LazyKt.lazy(new LiveDataProvider
            (this,1));

    public final Lazy firstResponseLiveData=LazyKt.lazy(ViewModelFactory.instance3);

    public final Lazy liveDataLazy0=LazyKt.lazy(new LiveDataProvider
            (this,0));

    public final Lazy thirdResponseLiveData=LazyKt.lazy(ViewModelFactory.instance5);

    public final Lazy liveDataLazy2=LazyKt.lazy(new LiveDataProvider
            (this,2));

    public final Lazy sixthResponseLiveData=LazyKt.lazy(ViewModelFactory.instance8);

    public final Lazy liveDataLazy5=LazyKt.lazy(new LiveDataProvider
            (this,5));

    /** The request the last cancel, delete or lookup was about, and the status the list is loaded for. */
    public String refNo = "";

    public String status = "";

    /** Kind 0: a cancel result. */
    public final MutableLiveData<JSONObject> getCancelLiveData() {
        // getValue builds the stream on the first call and returns the same object afterwards, so
        // every observer shares it; the cast is unchecked and assumes the provider yields a
        // MutableLiveData.
        return (MutableLiveData<JSONObject>) liveDataLazy0.getValue();
    }

    /** Kind 1: a delete result. */
    public final MutableLiveData<JSONObject> getDeleteLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy1.getValue();
    }

    /** Kind 2: one request's details. */
    public final MutableLiveData<JSONObject> getStatusLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy2.getValue();
    }

    /** Kind 3: the first page. */
    public final MutableLiveData<JSONObject> getRequestDetailsLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy3.getValue();
    }

    /** Kind 4: the next page. */
    public final MutableLiveData<JSONObject> getDashboardLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy4.getValue();
    }

    /** Kind 5: a bulk submit result. */
    public final MutableLiveData<JSONObject> getSubmitLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy5.getValue();
    }

    public final String getEmployeeId()
    {
        String  employeeId=this.employeeId;
        if(employeeId==null)
        {
           // The getter throws instead of returning null, so a missing login value fails at the
           // first request that needs it.
           Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
           throw null;
        }
        return employeeId;
    }

    public final String getSession_Key()
    {
        String  sessionKey=this.sessionKey;
        if(sessionKey==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return sessionKey;
    }

    public final String getCompanyId()
    {
        String  companyId=this.companyId;

        if(companyId==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return companyId;
    }

    public final Context getContext()  {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
            throw null;
        }
        return context;
    }

}
