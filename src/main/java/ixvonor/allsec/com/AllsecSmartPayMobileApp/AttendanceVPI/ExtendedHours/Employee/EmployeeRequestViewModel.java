/*
 * Backs the new extended hours request screen. initData stores the session values and the host
 * activity, and load_count, loadShiftDetails and save_or_submit post JSON bodies to
 * AppConstants.baseUrl plus requestPath with an ExtendedHoursResponseListener of mode 0, 2 or 3.
 * initData must run first, since every request uses hostActivity as the ApiClient context and
 * reads the stored identifiers. The four typed MutableLiveData fields are final, and the getters
 * return those same instances, so the code that posts to them and the screen's observers share
 * them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.employee.CodePair;

import attendance.extendedhours.model.ExtendedHoursDisplayOrder;

import java.util.ArrayList;

import common.AppConstants;

import app.network2.ApiClient;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class EmployeeRequestViewModel extends ViewModel {
    /**
     * CompanyId, EmployeeId, Session_Key, role, mobileUserId and CompanyCode come from initData,
     * requestDate and reqId come from loadShiftDetails, and requestPayload comes from
     * save_or_submit.
     */
    public String CompanyId;
    public String EmployeeId;
    public String extraText;
    public String extraValue;
    public ExtendedHours_NewRequest hostActivity;
    public final Lazy requestStateSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory13);
    public final Lazy requestStateLiveData = LazyKt.lazy(new NewRequestStoreProvider(this, 4));
    public final Lazy submitSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory10);
    public final Lazy submitLiveData = LazyKt.lazy(new NewRequestStoreProvider(this, 1));
    public final Lazy detailsSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory9);
    public final Lazy errorSource;
    public final Lazy errorLiveData;
    public final Lazy progressSource;
    public final Lazy progressLiveData;
    public final Lazy resultSource;
    public String requestDate;
    public String reqId;
    public String status;
    public String AttDate;
    public JSONObject requestPayload;
    public String Session_Key;
    public String CompanyCode;
    public String role;
    public String mobileUserId;
    /** The saved request (ExtendedHoursResponseCallback mode 1). */
    public final MutableLiveData<JSONObject> countData = new MutableLiveData<>();
    /** The tables of the info popup (mode 2). */
    public final MutableLiveData<ArrayList<ExtendedHoursDisplayOrder>> shiftDetailsData = new MutableLiveData<>();
    /** The save/submit validation message (the last mode). */
    public final MutableLiveData<String> saveOrSubmitData = new MutableLiveData<>();
    /** The shifts of the dropdown (mode 0). */
    public final MutableLiveData<ArrayList<CodePair>> shiftListData = new MutableLiveData<>();

    /**
     * Each getter returns the final field itself, so observing through a getter and posting to the
     * field reach the same LiveData.
     */
    public final MutableLiveData<JSONObject> getCountData() {
        return countData;
    }

    public final MutableLiveData<ArrayList<ExtendedHoursDisplayOrder>> getShiftDetailsData() {
        return shiftDetailsData;
    }

    public final MutableLiveData<String> getSaveOrSubmitData() {
        return saveOrSubmitData;
    }

    public final MutableLiveData<ArrayList<CodePair>> getShiftListData() {
        return shiftListData;
    }

    public final void initData(String employeeId, String companyId, String companyCode, String role,
            String mobileUserId, String sessionKey, ExtendedHours_NewRequest activity) {
        // Values are stored without a null check; loadShiftDetails throws later if CompanyId,
        // EmployeeId or Session_Key is still null.
        this.EmployeeId = employeeId;
        this.CompanyId = companyId;
        this.CompanyCode = companyCode;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.Session_Key = sessionKey;
        this.hostActivity = activity;
    }

    /** Setup of the form (date format, applicability, shifts); the reply goes to listener 0. */
    public final void load_count() {
        // Module "1", sub-module "1". This is the only body here that carries userCode, taken from
        // mobileUserId, and role.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("subModuleId", "1");
            request.accumulate("companyId", this.CompanyId);
            request.accumulate("employeeId", this.EmployeeId);
            request.accumulate("SessionKey", this.Session_Key);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("role", this.role);
        } catch (JSONException e) {
            // A JSONException is printed and the body is still posted.
            e.printStackTrace();
        }
        new ApiClient(hostActivity).postPinChange(AppConstants.baseUrl + AppConstants.requestPath, request,
                new ExtendedHoursResponseListener(this, hostActivity, 0));
    }

    /** Saves or submits the request the screen built; the validation reply goes to listener 3. */
    public final void save_or_submit(JSONObject request) {
        // The body is kept in requestPayload and posted unchanged, so the caller must put the
        // module ids and session keys in it.
        this.requestPayload = request;
        new ApiClient(hostActivity).postPinChange(AppConstants.baseUrl + AppConstants.requestPath, request,
                new ExtendedHoursResponseListener(this, hostActivity, 3));
    }

    public EmployeeRequestViewModel() {
        LazyKt.lazy(new NewRequestStoreProvider(this, 0));
        this.errorSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory14);
        this.errorLiveData = LazyKt.lazy(new NewRequestStoreProvider(this, 5));
        this.progressSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory11);
        this.progressLiveData = LazyKt.lazy(new NewRequestStoreProvider(this, 2));
        this.resultSource = LazyKt.lazy(ExtendedHoursLiveDataFactory.liveDataFactory12);
        LazyKt.lazy(new NewRequestStoreProvider(this, 3));
    }

    public final void loadShiftDetails(String date, String reqId) {
        // A null reqId throws NullPointerException at once; the date is stored without a check.
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.reqId = reqId;
        this.requestDate = date;
        ExtendedHours_NewRequest extendedHours_NewRequest = this.hostActivity;
        // A null hostActivity throws before any body is built.
        Intrinsics.checkNotNull(extendedHours_NewRequest);
        String url = AppConstants.baseUrl + AppConstants.requestPath;
        JSONObject requestBody = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(extendedHours_NewRequest.getResources().getString(R.string.empty_json), "getString(...)");
        try {
            requestBody.accumulate("moduleId", "1");
            requestBody.accumulate("subModuleId", "4");
            // Fields are checked in this order: CompanyId, EmployeeId, Session_Key, requestDate
            // (reported as "date") and reqId. The first null throws
            // UninitializedPropertyAccessException, which the JSONException catch does not take,
            // so it leaves the method and nothing is posted. With Session_Key null, for example,
            // the body holds moduleId, subModuleId, companyId and employeeId at the throw.
            String company = this.CompanyId;
            if (company != null) {
                requestBody.accumulate("companyId", company);
                String employee = this.EmployeeId;
                if (employee != null) {
                    requestBody.accumulate("employeeId", employee);
                    String session = this.Session_Key;
                    if (session != null) {
                        requestBody.accumulate("SessionKey", session);
                        String currentDate = this.requestDate;
                        if (currentDate != null) {
                            requestBody.accumulate("D_Date", currentDate);
                            String currentRequestId = this.reqId;
                            if (currentRequestId != null) {
                                requestBody.accumulate("requestId", currentRequestId);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("date");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                throw null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Mode 2 of ExtendedHoursResponseListener receives the reply, and the activity checked
        // above serves as the ApiClient context.
        new ApiClient(extendedHours_NewRequest).postPinChange(url, requestBody, new ExtendedHoursResponseListener(this, extendedHours_NewRequest, 2));
    }
}
