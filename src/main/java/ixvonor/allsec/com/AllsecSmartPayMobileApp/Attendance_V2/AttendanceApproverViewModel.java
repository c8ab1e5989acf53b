package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONArray;

/**
 * Holds the session values and filters of the attendance approver's dashboard, and the counts of
 * its tabs that DashboardCountListener posts.
 */
public final class AttendanceApproverViewModel extends ViewModel {

    /** The counts of one group of tabs; err_code 0 means the server answered with them. */
    public static final class DashboardCount {
        public int err_code;
        public String totPendingForApproval = "0";
        public String totApproved = "0";
        public String totRejected = "0";
        public String totCancelledByEmployee = "0";
        /** The correction types of the reply (CorrectionType.Table), which the search popup lists. */
        public JSONArray correctionTypes = new JSONArray();
    }

    public String employeeId = "";
    public String companyId = "";
    public String mobileUserId = "";
    public String userCode = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String searchLeaveTypeValueTemp = "";
    public String rectificationTypeId = "";
    public String role = "";
    public String employeeCodes = "";
    public int pageNo = 1;
    public int noOfRecords = 10;
    public int noRecord = 10;
    public Context context;

    /** The counts of the attendance tabs (DashboardCount.Table). */
    public final MutableLiveData<DashboardCount> pendingCountResponse = new MutableLiveData<>();
    /** The counts of the further tabs (DashboardCount.Table1). */
    public final MutableLiveData<DashboardCount> countResponse = new MutableLiveData<>();
}
