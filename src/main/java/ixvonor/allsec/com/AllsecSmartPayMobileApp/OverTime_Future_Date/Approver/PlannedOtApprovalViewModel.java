package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

/**
 * Each LiveData and its response getter is created lazily on first access, and only once per view
 * model, because LazyKt.lazy synchronizes initialization by default.
 */
public final class PlannedOtApprovalViewModel extends ViewModel {

    public final Lazy employeeLiveData$delegate;
    public final Lazy employeeResponse$delegate;
    public final Lazy statusLiveData$delegate;
    public final Lazy statusResponse$delegate;
    public final Lazy approvalLiveData$delegate;
    public final Lazy approvalResponse$delegate;

    public final Lazy rejectLiveData$delegate;
    public final Lazy rejectResponse$delegate;

    public final Lazy countLiveData$delegate;
    public final Lazy countResponse$delegate;
    public Context context;

    public int pageNo;
    public int noRecord;
    public JSONArray jsonArray;
    public String employeeId = "";
    public String companyId = "";

    public String userCode = "";
    public String sessionKey = "";
    public String status = "";
    public String fromDate = "";
    public String toDate = "";
    public String role = "";
    public String employeeCodes = "";

    public PlannedOtApprovalViewModel() {

        //Fetch Data Start
        employeeLiveData$delegate = LazyKt.lazy(ApproverLiveDataFactory.Employee);



        // The provider index differs for each pair (2, 1, 4, 3, 0 below). Keep each index matched
        // to the LiveData it is meant to read.
        employeeResponse$delegate = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,2));


        //Status Data Start
        statusLiveData$delegate = LazyKt.lazy(ApproverLiveDataFactory.Status);


        statusResponse$delegate = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,1));

        //Approval Call Start
        approvalLiveData$delegate = LazyKt.lazy(ApproverLiveDataFactory.Approve);

        approvalResponse$delegate = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,4));

        //Rejection Call Start

        rejectLiveData$delegate = LazyKt.lazy(ApproverLiveDataFactory.Reject);

        rejectResponse$delegate = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this,3));

        countLiveData$delegate = LazyKt.lazy(ApproverLiveDataFactory.Count);

        countResponse$delegate = LazyKt.lazy(new ApproverLiveDataProvider(PlannedOtApprovalViewModel.this, 0));


    }

    /**
     * Requires context and the identity fields to be set first, because unset fields go out as
     * empty strings. The array is kept in jsonArray and replaces any earlier submission.
     */
    public final void submitPlannedOtApproval(JSONArray jsonArray1) {
        jsonArray = jsonArray1;
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOtPath).toString();
        final JSONObject mainJen = ExtendedHoursUtils.jsonFromResource(context, 2132017537, "getString(...)");
        try {
            // moduleId "7" marks this as the approval submission. The dashboard list request posts
            // to the same path with "5".
            mainJen.accumulate("moduleId", "7");
            mainJen.accumulate("companyId", companyId);
            mainJen.accumulate("employeeId", employeeId);
            mainJen.accumulate("SessionKey", sessionKey);
            mainJen.accumulate("userCode", userCode);
            mainJen.accumulate("role", role);
            // If the resource template already holds one of these keys, accumulate turns its value
            // into an array instead of replacing it.
            mainJen.accumulate("TY_ATT_PLANNED_OT_APPROVAL", jsonArray);

        } catch (JSONException jsonException) {
            // On failure the request below is still sent, carrying whatever fields were added
            // before the exception.
            jsonException.printStackTrace();
        }
        new ApiClient(context).post(url, mainJen, new ApproverDataCallback(PlannedOtApprovalViewModel.this,context,0));
    }
}
