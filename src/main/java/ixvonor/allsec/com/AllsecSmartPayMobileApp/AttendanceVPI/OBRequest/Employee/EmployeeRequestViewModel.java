/*
 * Holds one employee request screen's identifiers, its request JSON and four JSON LiveData
 * channels. Each channel sits in a factory Lazy. Each public getter goes through a second Lazy
 * that forwards, via EmployeeLazyProvider, to one of those factory Lazies.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;
import kotlin.LazyKt;

public final class EmployeeRequestViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String reqId;
    public JSONObject requestData;
    /** The session key. */
    public String userCode;
    public OBRequest_NewRequest activity;
    /**
     * The provider Lazies below only point at these factory Lazies. getLoadCountLiveData reads
     * firstLiveData through index 2, getSavedLiveData reads fourthLiveData through index 1,
     * getSaveDetailsLiveData reads thirdLiveData through index 3, and employeeCodeLazy reads
     * secondLiveData through index 0.
     */
    public final Lazy firstLiveData = LazyKt.lazy(LiveDataFactory.EIGHT);
    public final Lazy firstLazy = LazyKt.lazy(new EmployeeLazyProvider(this, 2));
    public final Lazy secondLiveData = LazyKt.lazy(LiveDataFactory.NINE);
    public final Lazy employeeCodeLazy = LazyKt.lazy(new EmployeeLazyProvider(this, 0));
    public final Lazy thirdLiveData = LazyKt.lazy(LiveDataFactory.TEN);
    public final Lazy thirdLazy = LazyKt.lazy(new EmployeeLazyProvider(this, 3));
    public final Lazy fourthLiveData = LazyKt.lazy(LiveDataFactory.ELEVEN);

    public final Lazy fourthLazy = LazyKt.lazy(new EmployeeLazyProvider(this, 1));

    /** One request's details (ViewModelResponseCallback index 1). */
    public final MutableLiveData<JSONObject> getLoadCountLiveData() {
        return (MutableLiveData<JSONObject>) firstLazy.getValue();
    }

    /** A save or submit result (ViewModelResponseCallback index 2). */
    public final MutableLiveData<JSONObject> getSavedLiveData() {
        return (MutableLiveData<JSONObject>) fourthLazy.getValue();
    }

    public final MutableLiveData<JSONObject> getSaveDetailsLiveData() {
        return (MutableLiveData<JSONObject>) thirdLazy.getValue();
    }
}
