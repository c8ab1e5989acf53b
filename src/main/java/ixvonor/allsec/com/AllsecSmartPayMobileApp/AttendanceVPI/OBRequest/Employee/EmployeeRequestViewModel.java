package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;

public final class EmployeeRequestViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String fromDate;
    public JSONObject requestData;
    public String userCode;
    public OBRequest_NewRequest newRequest;
    /**
     * The provider fields below read these Lazy fields by index, so each index must match the
     * field it stands for: 2 is first, 0 is second and 3 is third.
     */
    public final Lazy firstLiveData = Z5.c_2.M(EmployeeLiveDataFactory.firstLiveDataFactory);
    public final Lazy firstLazy = Z5.c_2.M(new EmployeeLazyProvider(this, 2));
    public final Lazy secondLiveData = Z5.c_2.M(EmployeeLiveDataFactory.secondLiveDataFactory);
    public final Lazy secondLazy = Z5.c_2.M(new EmployeeLazyProvider(this, 0));
    public final Lazy thirdLiveData = Z5.c_2.M(EmployeeLiveDataFactory.thirdLiveDataFactory);
    public final Lazy thirdLazy = Z5.c_2.M(new EmployeeLazyProvider(this, 3));
    public final Lazy fourthLiveData = Z5.c_2.M(EmployeeLiveDataFactory.fourthLiveDataFactory);

    public EmployeeRequestViewModel() {
        // The lazy view of fourthLiveData is created but not kept.
        Z5.c_2.M(new EmployeeLazyProvider(this, 1));
    }
}
