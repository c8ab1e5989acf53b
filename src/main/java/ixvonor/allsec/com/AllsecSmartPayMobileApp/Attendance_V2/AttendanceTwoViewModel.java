package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.common.Intrinsics;

/**
 * Holds the attendance request filters and paging state, plus the LiveData holders. Each Lazy
 * builds its value on first access, not in this constructor.
 */
public final class AttendanceTwoViewModel extends ViewModel {
    public String sessionKey = "";
    public String rectificationTypeId = "";
    public String companyId = "";
    public String userCode = "";
    public String status = "";
    public String searchText = "";
    public String searchKey = "";
    public String employeeId = "";
    public String role = "";
    public String toDate = "";
    public String employeeCodes = "";
    public Context context;
    public int pageNo = 1;
    public int pageSize = 10;
    public String fromDate = "";
    public String selectedTab = "0";
    public final Lazy pendingListLiveData;
    public final Lazy listLiveData;
    public final Lazy approvalInitializer;
    public final Lazy countInitializer;
    public final Lazy correctionConfigLiveData;
    public final Lazy detailsInitializer;
    public final Lazy dateFormatLiveData;
    public final Lazy pendingListInitializer;
    public final Lazy listInitializer;
    public final Lazy correctionConfigInitializer;
    public final Lazy detailsLiveData;
    public final Lazy approvalLiveData;
    public final Lazy countLiveData;
    public final Lazy dateFormatInitializer;

    /**
     * Each LiveData is paired with an Initializer built from this view model and an index from 0
     * to 6. Those indices follow this constructor's order, not ResponseCallbackHandler's caseIds.
     */
    public AttendanceTwoViewModel() {
        this.countLiveData = Intrinsics.lazy(LiveDataFactory.COUNT);
        this.countInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 0));
        this.correctionConfigLiveData = Intrinsics.lazy(LiveDataFactory.CORRECTION_CONFIG);
        this.correctionConfigInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 1));
        this.dateFormatLiveData = Intrinsics.lazy(LiveDataFactory.DATE_FORMAT);
        this.dateFormatInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 2));
        this.listLiveData = Intrinsics.lazy(LiveDataFactory.LIST);
        this.listInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 3));
        this.approvalLiveData = Intrinsics.lazy(LiveDataFactory.APPROVAL);
        this.approvalInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 4));
        this.pendingListLiveData = Intrinsics.lazy(LiveDataFactory.PENDING_LIST);
        this.pendingListInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 5));
        this.detailsLiveData = Intrinsics.lazy(LiveDataFactory.DETAILS);
        this.detailsInitializer = Intrinsics.lazy(new AttendanceTwoApprovalLiveDataProvider(this, 6));
    }
}
