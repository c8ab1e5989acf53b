/*
 * Holds the session and filter values for the pending-for-mapping screen and posts its requests.
 * Two list queries go to the credit-card endpoint, and ResponseErrorListener puts their replies
 * into LiveData. A file request goes to a URL built from other constants and is handled by
 * DownloadCallback. init must run first, because it sets the context and the session fields that
 * all three requests read. The LiveData objects are created lazily, either directly from
 * LiveDataFactory or through LiveDataProvider, which returns one of those same instances.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

import approval.DownloadCallback;

import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FileRequestViewModel extends ViewModel
{
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String companyCode = "";
    public String employeeName = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    /**
     * The period, transactionId and fileName fields are overwritten by each requestFile call
     * before its body is built.
     */
    public String period = "";
    public String transactionId = "";
    public String fileName = "";
    public String mobileUserId = "";
    public String role = "";
    public String employeeCode = "";
    /**
     * Each data Lazy creates its MutableLiveData on first read. The provider Lazy beside it goes
     * through LiveDataProvider to that same Lazy, so both paths yield one object.
     */
    public final Lazy requestDetailsData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_11);
    public final Lazy requestDetails = LazyKt.lazy(new LiveDataProvider(this, 2));
    public final Lazy statusDetailsData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_10);
    public final Lazy statusDetails = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final Lazy fileData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_9);
    
    public FileRequestViewModel() {
        LazyKt.lazy(new LiveDataProvider(this, 0));
    }

    /**
     * Stores the three arguments and sends them with the session fields under module 12. If any
     * argument is null, the Kotlin checks throw before any field changes. employeeId is sent
     * twice, once as employeeId and once as accessEmployeeId.
     */
    public final void requestFile(final String period, final String transactionId, final String fileName) {
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.period = period;
        this.transactionId = transactionId;
        this.fileName = fileName;
        final Context context = this.context;
        final StringBuilder builder = ExtendedHoursUtils.newStringBuilder(context);
        builder.append(AppConstants.baseUrl);
        builder.append(AppConstants.endpoint);
        final String sb = builder.toString();
        final int n = R.string.empty_json;
        // The body starts from an object built from the R.string.empty_json resource, not from a
        // new JSONObject.
        final JSONObject object = ExtendedHoursUtils.emptyJsonFromResource(context, n, "getString(...)");
        try {
            object.accumulate("moduleId", "12");
            object.accumulate("companyId", this.companyId);
            object.accumulate("SessionKey", this.sessionKey);
            object.accumulate("employeeId", this.employeeId);
            object.accumulate("accessEmployeeId", this.employeeId);
            object.accumulate("period", this.period);
            object.accumulate("transactionId", this.transactionId);
            object.accumulate("companyCode", this.companyCode);
            object.accumulate("fileName", this.fileName);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // This call uses postUserPin, not postPinChange, and the reply goes to DownloadCallback
        // with type 6 rather than to ResponseErrorListener.
        new ApiClient(context).postUserPin(sb, object, new DownloadCallback(this, context, 6));
    }

    /** Keeps the session values and the search filter that the mapping requests send. */
    public final void init(String mobileUserName, String sessionKey, String companyId, String employeeId,
                           String mobileUserId, String role, String monthFrom, String monthTo, String yearFrom,
                           String yearTo, Context context, String status, String employeeCode, String companyCode) {
        // Unlike the credit-card initConfig, this also stores companyCode, which every request
        // here sends. yearFrom and yearTo are not kept.
        this.employeeName = mobileUserName;
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.mobileUserId = mobileUserId;
        this.role = role;
        this.fromDate = monthFrom;
        this.toDate = monthTo;
        this.context = context;
        this.status = status;
        this.employeeCode = employeeCode;
        this.companyCode = companyCode;
    }

    /** The card transactions waiting for a file (type 0). */
    public final MutableLiveData<JSONObject> getFileResponse() {
        return (MutableLiveData<JSONObject>) this.requestDetailsData.getValue();
    }

    /** The columns the mapping form shows (type 1). */
    public final MutableLiveData<JSONObject> getMappingFormResponse() {
        return (MutableLiveData<JSONObject>) this.statusDetailsData.getValue();
    }

    /**
     * Builds the shared body for both list queries; only moduleId differs between them. A
     * JSONException is printed and the partial body is still posted. type tells
     * ResponseErrorListener where the reply goes: 0 to requestDetailsData and any other value to
     * statusDetailsData.
     */
    private void post(String moduleId, int type) {
        JSONObject param = new JSONObject();
        try {
            param.accumulate("moduleId", moduleId);
            param.accumulate("employeeId", this.employeeId);
            param.accumulate("companyId", this.companyId);
            param.accumulate("companyCode", this.companyCode);
            param.accumulate("userCode", this.mobileUserId);
            param.accumulate("SessionKey", this.sessionKey);
            param.accumulate("status", this.status);
            param.accumulate("fromDate", this.fromDate);
            param.accumulate("toDate", this.toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this.context).postPinChange(AppConstants.BASE_URL + AppConstants.CREDIT_CARD_URL, param,
                new ResponseErrorListener(this, this.context, type));
    }

    /** Loads the transactions pending for mapping. */
    public final void load_pendingformappingDashboardDetails() {
        // Module 1 with type 0, so the reply lands in the LiveData that getFileResponse returns.
        post("1", 0);
    }

    /** Loads the mapping form's columns. */
    public final void load_mappingHeaderDetails() {
        // Module 6 with type 1, so the reply lands in the LiveData that getMappingFormResponse
        // returns.
        post("6", 1);
    }
}
