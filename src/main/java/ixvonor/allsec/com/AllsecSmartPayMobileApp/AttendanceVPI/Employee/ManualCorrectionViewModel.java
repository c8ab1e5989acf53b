package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import org.json.JSONObject;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import app.common.Intrinsics;

/**
 * Its Strings and requestDetails are not initialised, so they stay null until set, unlike the
 * empty defaults in EmployeeViewModel.
 */
public final class ManualCorrectionViewModel extends ViewModel {
    public String employeeId;
    public String fromDate;
    public String toDate;
    public ManualCorrection_Request requestScreen;
    public final Lazy resultLiveData;
    public final Lazy resultSupplier;
    public final Lazy submitLiveData;
    public final Lazy submitSupplier;
    public final Lazy cancelLiveDataState;
    public final Lazy cancelSupplier;
    public String sessionKey;
    public String companyId;
    public String filterKey;
    public JSONObject requestDetails;

    public ManualCorrectionViewModel() {
        this.resultLiveData = Intrinsics.lazy(LiveDataFactory.RESULT_STATE);
        // Each supplier Lazy returns the value of the state Lazy just above it.
        this.resultSupplier = Intrinsics.lazy(new RequestLiveDataSupplier(this, 0));
        this.submitLiveData = Intrinsics.lazy(LiveDataFactory.SUBMIT_STATE);
        this.submitSupplier = Intrinsics.lazy(new RequestLiveDataSupplier(this, 1));
        this.cancelLiveDataState = Intrinsics.lazy(LiveDataFactory.CANCEL_STATE);
        this.cancelSupplier = Intrinsics.lazy(new RequestLiveDataSupplier(this, 2));
    }
}
