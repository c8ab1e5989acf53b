package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import app.common.Intrinsics;
import app.network2.ApiClient;

/**
 * Holds the filter and session fields for attendance approval, plus the LiveData that
 * AttendanceTwoRequestListener posts to.
 */
public final class AttendanceTwoApprovalViewModel extends ViewModel {

    public final kotlin.Lazy authLiveData$delegate;
    public final kotlin.Lazy authLiveDataProvider$delegate;
    public final kotlin.Lazy actionLiveData$delegate;
    public final kotlin.Lazy actionLiveDataProvider$delegate;
    public final kotlin.Lazy approvalLiveData$delegate;
    public final kotlin.Lazy approvalLiveDataProvider$delegate;
    public final kotlin.Lazy correctionLiveData$delegate;
    public final kotlin.Lazy correctionLiveDataProvider$delegate;
    public final kotlin.Lazy detailsLiveData$delegate;
    public final kotlin.Lazy detailsLiveDataProvider$delegate;
    public final kotlin.Lazy requestLiveData$delegate;
    public final kotlin.Lazy requestLiveDataProvider$delegate;

    public String employeeId;
    public String companyId;
    public String userCode;
    public String sessionKey;
    public String status;
    public String fromDate;
    public String toDate;
    public String rectificationTypeId;
    public String requestType;
    public String role;
    public String employeeCode;
    public JSONArray correctionApprovalDataList;
    public String searchKey;
    public String searchText;

    public Context context;

    public int pageSize;
    public int pageNo;



    public AttendanceTwoApprovalViewModel() {

        // These strings start empty rather than null, so a request built before they are set sends
        // empty values. correctionApprovalDataList, searchText and context still start as null,
        // and pageSize and pageNo start at 0.
        this.employeeId = "";
        this.companyId = "";
        this.userCode = "";
        this.sessionKey = "";
        this.status = "";
        this.fromDate = "";
        this.toDate = "";
        this.rectificationTypeId = "";
        this.requestType = "";
        this.role = "";
        this.employeeCode = "";
        this.searchKey = "";


        this.correctionLiveData$delegate = Intrinsics.lazy(LiveDataFactory.CORRECTION);
        // Provider types match the listener's numbering: correction 3, action 2, details 5,
        // request 1, approval 4, auth 0.
        this.correctionLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 3));
        this.actionLiveData$delegate = Intrinsics.lazy(LiveDataFactory.ACTION);
        this.actionLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 2));
        this.detailsLiveData$delegate = Intrinsics.lazy(LiveDataFactory.DETAILS);
        this.detailsLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 5));
        this.requestLiveData$delegate = Intrinsics.lazy(LiveDataFactory.REQUEST);
        this.requestLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 1));
        this.approvalLiveData$delegate = Intrinsics.lazy(LiveDataFactory.APPROVAL);
        this.approvalLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 4));
        this.authLiveData$delegate = Intrinsics.lazy(LiveDataFactory.AUTH);
        this.authLiveDataProvider$delegate = Intrinsics.lazy(new AttendanceTwoRequestLiveDataProvider(this, 0));


    }

    /**
     * context must be set before this call. The response goes to listener type 0, which posts to
     * authLiveData.
     */
    public final void sendCorrectionApproval(JSONArray approvalArray) {
        correctionApprovalDataList = approvalArray;

        Context ctx = this.context;
        StringBuilder sb = ExtendedHoursUtils.newStringBuilder(ctx);
        sb.append(AppConstants.baseUrl);
        sb.append(AppConstants.correctionApprovalPath);

        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(
                ctx,
                2132017537,
                "getString(...)"
        );

        try {
            // accumulate turns an existing key into an array instead of replacing it. Each key
            // must be absent from the loaded JSON to reach the server as a single value.
            requestJson.accumulate("moduleId", "17");
            requestJson.accumulate("employeeId", employeeId);
            requestJson.accumulate("companyId", companyId);
            requestJson.accumulate("requestType", requestType);
            requestJson.accumulate("SessionKey", sessionKey);
            requestJson.accumulate("employeeCode", employeeCode);
            requestJson.accumulate("correctionApprovalDataList", correctionApprovalDataList);
            requestJson.accumulate("role", role);

        } catch (JSONException e) {
            // On a JSONException the remaining keys are skipped, but the request is still posted
            // with whatever was added.
            e.printStackTrace();
        }

        new ApiClient(ctx).postJson(
                sb.toString(),
                requestJson,
                new AttendanceTwoRequestListener(this, ctx, 0)
        );
    }
}
