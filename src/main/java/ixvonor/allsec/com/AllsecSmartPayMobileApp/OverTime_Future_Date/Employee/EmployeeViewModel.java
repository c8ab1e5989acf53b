package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmployeeViewModel extends ViewModel {

    public final Lazy employeeListLiveData$delegate;
    public final Lazy employeeListGetter$delegate;

    public final Lazy approverListLiveData$delegate;

    public final Lazy approverListGetter$delegate;



    public Context context;
    public String employeeId = "";
    public String companyId = "";

    public String userCode = "";
    public String sessionKey = "";
    public String status = "";


    /**
     * Nothing is created here. Each LiveData is built on first access through its Lazy.
     */
    public EmployeeViewModel() {

        //Employee Data
        employeeListLiveData$delegate = LazyKt.lazy(LiveDataFactory.liveDataFactory1);

        // This getter reads employeeListLiveData$delegate, so both fields resolve to the same
        // LiveData instance.
        employeeListGetter$delegate = LazyKt.lazy(new LiveDataGetter(EmployeeViewModel.this,1));

        //Approver List data
        approverListLiveData$delegate = LazyKt.lazy(LiveDataFactory.liveDataFactory0);

        approverListGetter$delegate = LazyKt.lazy(new LiveDataGetter(EmployeeViewModel.this,0));
    }

    public final MutableLiveData<Object> getApproverListGetter() {
        return (MutableLiveData<Object>) approverListGetter$delegate.getValue();
    }

    public final MutableLiveData<Object> getEmployeeListGetter() {
        return (MutableLiveData<Object>) employeeListGetter$delegate.getValue();
    }
}
