package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

import org.json.JSONArray;

// Each live data is created lazily; its "Init" companion lazily returns the same instance.
public final class OvertimeApproverViewModel extends ViewModel {
    /**
     * Each plain delegate comes from LiveDataFactory. Its Init partner reads it back through
     * LiveDataProvider, so the index passed must match the field it sits beside.
     */
    public final Lazy approvalResultLiveData$delegate = Intrinsics.lazy(LiveDataFactory.approvalResult);
    public final Lazy approvalResultLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,1));
    public final Lazy approveRejectLiveData$delegate = Intrinsics.lazy(LiveDataFactory.approveReject);
    public final Lazy approveRejectLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,6));
    /**
     * String fields start as "" rather than null.
     */
    public String approverCode = "";
    public int count;
    /**
     * dataArray stays null until it is assigned.
     */
    public JSONArray dataArray;
    public final Lazy dashboardLiveData$delegate = Intrinsics.lazy(LiveDataFactory.dashboard);
    public final Lazy dashboardLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,5));
    public String clientName = "";
    public String contactPerson = "";
    public Context context;
    public String employeeCode = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String mins = "";
    public String remarks = "";
    public String requestType = "";
    public final Lazy loginLiveData$delegate = Intrinsics.lazy(LiveDataFactory.login);
    public final Lazy loginLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,3));
    public final Lazy overtimeDetailsLiveData$delegate = Intrinsics.lazy(LiveDataFactory.overtimeDetails);
    public final Lazy overtimeDetailsLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,4));
    public final Lazy pendingCountLiveData$delegate = Intrinsics.lazy(LiveDataFactory.pendingCount);
    public final Lazy pendingCountLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,2));
    public String pendingRequestId = "";
    public final Lazy quarterlyLiveData$delegate = Intrinsics.lazy(LiveDataFactory.quarterly);
    /**
     * Index 7 has no case of its own in LiveDataProvider; it reaches quarterly through the default
     * branch.
     */
    public final Lazy quarterlyLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,7));
    public String searchKey = "";
    public final Lazy requestDetailsLiveData$delegate = Intrinsics.lazy(LiveDataFactory.requestDetails);
    public final Lazy requestDetailsLiveDataInit$delegate = Intrinsics.lazy(new LiveDataProvider(this,0));
    public int position;
}
