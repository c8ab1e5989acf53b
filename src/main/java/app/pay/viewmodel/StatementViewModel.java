/*
 * Holds the session and module details of a statement screen, sends four kinds of statement
 * requests plus a file download to the common service, and exposes the replies through lazily
 * created LiveData. setUserDetails must run before any request, since the getters used to build
 * each body throw while a value is unset. Each request builds a JSON body from sessionBody plus
 * extra keys, posts it through ApiClient and gives ResponseCallback an index that names the
 * LiveData to fill. Some LiveData fields are aliases that return the same instance as another
 * field.
 */
package app.pay.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import approval.DownloadCallback;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class StatementViewModel extends ViewModel {
    public String companyId;

    public String employeeId;

    public String secondaryId;

    public String sessionKey;

    public String moduleName;

    public String dateFrom;

    public String dateTo;

    public String statusFilter;

    public String reasonText;

    public String remarksText;

    /**
     * The fields built by LiveDataFactory (dataOne, dataTwo, dataFour, dataFive, dataSeven) each
     * own a new MutableLiveData, while the LiveDataGetter fields return one of those instead.
     */
    public final Lazy<MutableLiveData<Object>> dataFour;

    /**
     * dataThree returns the same object as dataFour, so observing either one sees the same
     * replies.
     */
    public final Lazy<MutableLiveData<Object>> dataThree;

    public final Lazy<MutableLiveData<Object>> dataTwo;

    /**
     * Shares its instance with dataTwo.
     */
    public final Lazy<MutableLiveData<Object>> dataSix;

    public final Lazy<MutableLiveData<Object>> dataOne;

    /**
     * Shares its instance with dataOne.
     */
    public final Lazy<MutableLiveData<Object>> dataNine;

    public final Lazy<MutableLiveData<Object>> dataSeven;

    /**
     * Shares its instance with dataSeven.
     */
    public final Lazy<MutableLiveData<Object>> dataTen;

    public final Lazy<MutableLiveData<Object>> dataFive;

    /**
     * Shares its instance with dataFive.
     */
    public final Lazy<MutableLiveData<Object>> dataZero;

    public Context context;
    public String companyCode, mobileUserId, role;

    public StatementViewModel() {

        // The order here does not matter: lazy defers each supplier until its field is first read,
        // so the getters that take this never see a half-built object.
        this.dataFour = LazyKt.lazy(LiveDataFactory.FOURTH_FACTORY);
        this.dataThree = LazyKt.lazy(new LiveDataGetter(this, 3));
        this.dataTwo = LazyKt.lazy(LiveDataFactory.THIRD_FACTORY);
        this.dataSix = LazyKt.lazy(new LiveDataGetter(this, 2));
        this.dataOne = LazyKt.lazy(LiveDataFactory.SECOND_FACTORY);
        this.dataNine = LazyKt.lazy(new LiveDataGetter(this, 1));
        this.dataSeven = LazyKt.lazy(LiveDataFactory.FIFTH_FACTORY);
        this.dataTen = LazyKt.lazy(new LiveDataGetter(this, 4));
        this.dataFive = LazyKt.lazy(LiveDataFactory.FIRST_FACTORY);
        this.dataZero = LazyKt.lazy(new LiveDataGetter(this, 0));
    }

    /**
     * If context is unset, this calls Intrinsics.throwUninitializedPropertyAccessException with the field name, then throws. It never returns
     * null.
     */
    public final Context getContext() {
        Context mcontext = this.context;
        if (mcontext != null) {
            return mcontext;

        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    /**
     * Same pattern as getContext: an unset value throws instead of returning null.
     */
    public final String getModuleName() {
        String moduleName = this.moduleName;
        if (moduleName != null) {
            return moduleName;

        }
        Intrinsics.throwUninitializedPropertyAccessException("moduleName");
        throw null;
    }

    public final String getCompanyId() {
        String cmopyid = this.companyId;
        if (cmopyid != null) {
            return cmopyid;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String empid = this.employeeId;
        if (empid != null) {
            return empid;

        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String skey = this.sessionKey;
        if (skey != null) {
            return skey;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    /**
     * Keeps the session values and the statement module that every request sends.
     */
    public final void setUserDetails(String employeeId, String companyId, String companyCode, String sessionKey, String mobileUserId, String role, String moduleName, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.role = role;
        this.moduleName = moduleName;
        this.context = context;
    }

    /**
     * Every request starts from these seven keys; companyCode and mobileUserId are read directly
     * and skip the unset check that the other four stored values get.
     */
    private JSONObject sessionBody(String moduleId) {
        JSONObject request = new JSONObject();
        try {
            // accumulate on a fresh object acts like put; a JSONException is printed and the body
            // is returned with the keys added so far, while the unset-value exception from a
            // getter is not caught and leaves the request unsent.
            request.accumulate("moduleId", moduleId);
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyId", getCompanyId());
            request.accumulate("companyCode", this.companyCode);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("ModuleName", getModuleName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Adds one key and returns the same object so calls can chain; accumulating a key that is
     * already present would turn its value into an array.
     */
    private JSONObject with(JSONObject request, String key, String value) {
        try {
            request.accumulate(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int index) {
        // Each call builds a new ApiClient, and the index picks the LiveData in ResponseCallback,
        // e.g. index 2 ends in dataFour.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.COMMON_SERVICE_PATH, request,
                new ResponseCallback(this, getContext(), index));
    }

    /** Loads the periods to pick from (moduleId "1"); the reply goes to dataOne. */
    public final void setheader() {
        post(sessionBody("1"), 0);
    }

    /** Loads the employee details and page settings of a period (moduleId "2"); the reply goes to dataTwo. */
    public final void requestProfileDetails(String period) {
        post(with(sessionBody("2"), "Period", period), 1);
    }

    /** Loads the employee detail headers of the format (moduleId "3"); the reply goes to dataFour. */
    public final void requestStatementlistdetails(String formatId) {
        post(with(sessionBody("3"), "FORMATID", formatId), 2);
    }

    /** Loads the statement rows of a period (moduleId "4"); the reply goes to dataSeven. */
    public final void fetchStatementDetails(String period) {
        post(with(sessionBody("4"), "Period", period), 3);
    }

    /** Downloads the statement of a period as a file (moduleId "5"); the file goes to dataFive. */
    public final void fetchDownloadPdf(String period, String fileName, String formatId) {
        // The body gets Period, FileName and FORMATID on top of the session keys, and the reply
        // goes to a DownloadCallback rather than a ResponseCallback.
        JSONObject request = with(with(with(sessionBody("5"), "Period", period), "FileName", fileName), "FORMATID", formatId);
        new ApiClient(getContext()).postUserPin(AppConstants.baseUrl + AppConstants.COMMON_SERVICE_PATH, request,
                new DownloadCallback(this, getContext(), 7));
    }
}
