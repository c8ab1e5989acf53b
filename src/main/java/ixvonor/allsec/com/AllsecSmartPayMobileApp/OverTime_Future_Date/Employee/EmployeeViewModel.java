/*
 * Holds two LiveData channels for the employee-side screen, the employee list and the approver
 * list. Each channel has a lazy that creates it and a getter lazy that returns that same instance
 * through LiveDataGetter. AuthResponseCallback posts into the creating lazies, while observers
 * reach them through getEmployeeListGetter and getApproverListGetter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmployeeViewModel extends ViewModel {

    /**
     * Creates a new MutableLiveData on first access and returns that same instance on every later
     * access.
     */
    public final Lazy employeeListLiveDataLazy;
    public final Lazy employeeListGetterLazy;

    public final Lazy approverListLiveDataLazy;

    public final Lazy approverListGetterLazy;



    public Context context;
    public String employeeId = "";
    public String companyId = "";

    public String userCode = "";
    public String sessionKey = "";
    public String status = "";


    public EmployeeViewModel() {

        //Employee Data
        employeeListLiveDataLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory1);

        // This getter reads employeeListLiveDataLazy, so both fields resolve to the same
        // LiveData instance.
        employeeListGetterLazy = LazyKt.lazy(new LiveDataGetter(EmployeeViewModel.this,1));

        //Approver List data
        approverListLiveDataLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory0);

        // Index 0 makes LiveDataGetter read approverListLiveDataLazy, so this resolves to the
        // approver list instance.
        approverListGetterLazy = LazyKt.lazy(new LiveDataGetter(EmployeeViewModel.this,0));
    }

    /**
     * Forcing this lazy also forces approverListLiveDataLazy, since the getter reads it.
     */
    public final MutableLiveData<Object> getApproverListGetter() {
        return (MutableLiveData<Object>) approverListGetterLazy.getValue();
    }

    public final MutableLiveData<Object> getEmployeeListGetter() {
        return (MutableLiveData<Object>) employeeListGetterLazy.getValue();
    }
}
