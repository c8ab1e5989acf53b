/*
 * Holds the session and filter values for the credit-card request screens, builds their JSON
 * request bodies and posts them to the credit-card endpoint, with the replies surfacing through
 * LiveData. initConfig must run first, because it sets the context and the session fields that
 * every request reads. Each post carries a kind number that matches the kind in the getter
 * comments. Paging state lives in pageIndex and pageSize, while selectedId and searchText name the
 * request that the status, delete and cancel calls act on.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigViewModel extends ViewModel {
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String companyCode = "";
    public String employeeName = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String remarks = "";
    public final String period;
    public String requestId;
    /**
     * Starts at 1. loadDetails resets it to 1, and loadRecord sends whatever value the caller has
     * left here.
     */
    public int pageIndex;
    public int pageSize;
    /**
     * Holds "0" until a caller picks a request. The status, delete and cancel calls all send it as
     * RectificationId.
     */
    public String selectedId;
    /**
     * cancel_Approval sends this value as cancelReason, so set it before cancelling.
     */
    public String searchText;
    public String mobileUserId = "";
    public String role = "";
    public String employeeCode = "";
    public final Lazy summaryData;
    public final Lazy employeeList;
    public final Lazy statusData;
    public final Lazy categoryReasons;
    public final Lazy itemsData;
    public final Lazy updateResult;
    public final Lazy totalData;
    public final Lazy statementMap;
    public final Lazy reportData;
    public final Lazy fileResult;

    public ConfigViewModel() {
        this.period = "";
        this.requestId = "";
        this.pageIndex = 1;
        this.pageSize = 10;
        this.selectedId = "0";
        this.searchText = "";
        // Five of these Lazies come from shared LiveDataFactory providers and five from
        // TabsLiveDataProvider bound to this instance, with each index 0 to 4 used once. None of
        // them creates anything until it is first read.
        this.summaryData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_7);
        final int n = 3;
        this.employeeList = LazyKt.lazy(new TabsLiveDataProvider(this, n));
        this.statusData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_8);
        final int n2 = 4;
        this.categoryReasons = LazyKt.lazy(new TabsLiveDataProvider(this, n2));
        this.itemsData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_6);
        final int n3 = 2;
        this.updateResult = LazyKt.lazy(new TabsLiveDataProvider(this, n3));
        this.totalData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_5);
        final int n4 = 1;
        this.statementMap = LazyKt.lazy(new TabsLiveDataProvider(this, n4));
        this.reportData = LazyKt.lazy(LiveDataFactory.LIVE_DATA_4);
        final int n5 = 0;
        this.fileResult = LazyKt.lazy(new TabsLiveDataProvider(this, n5));
    }

    /** Keeps the session values and the search filter that the card requests send; the years are not sent. */
    public final void initConfig(String mobileUserName, String sessionKey, String companyId, String employeeId,
                                 String mobileUserId, String role, String monthFrom, String monthTo, String yearFrom,
                                 String yearTo, Context context, String status, String employeeCode) {
        // Until this runs, context is null and the string fields hold their "" defaults, and the
        // request methods would send those.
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
    }

    /** The details of one request (status popup); kind 3. */
    public final MutableLiveData<JSONObject> getBalanceData() {
        // Reading the Lazy creates the LiveData on the first call and returns that same instance
        // afterwards, so observers and the code that posts replies share one object.
        return (MutableLiveData<JSONObject>) this.statusData.getValue();
    }

    /** The first page of requests; kind 4. */
    public final MutableLiveData<JSONObject> getItemsData() {
        return (MutableLiveData<JSONObject>) this.itemsData.getValue();
    }

    /** A further page of requests; kind 0. */
    public final MutableLiveData<JSONObject> getReportData() {
        return (MutableLiveData<JSONObject>) this.reportData.getValue();
    }

    /** The outcome of a delete; kind 1. */
    public final MutableLiveData<JSONObject> getAlertData() {
        return (MutableLiveData<JSONObject>) this.summaryData.getValue();
    }

    /** The outcome of a cancellation; kind 2. */
    public final MutableLiveData<JSONObject> getHistoryData() {
        return (MutableLiveData<JSONObject>) this.totalData.getValue();
    }

    /**
     * Builds the four fields that every request shares. If accumulate throws, the stack trace is
     * printed and the object built so far is still returned, so the request goes out without the
     * keys that failed.
     */
    private JSONObject body(String moduleId) {
        JSONObject param = new JSONObject();
        try {
            param.accumulate("moduleId", moduleId);
            param.accumulate("employeeId", employeeId);
            param.accumulate("companyId", companyId);
            param.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Builds the module 1 list query for both the first-page and later-page loads, which differ
     * only in pageIndex. For example, right after loadDetails it sends pageNo 1 and noRecord 10.
     */
    private JSONObject listBody() {
        JSONObject param = body("1");
        try {
            param.accumulate("userCode", mobileUserId);
            param.accumulate("status", status);
            param.accumulate("fromDate", fromDate);
            param.accumulate("toDate", toDate);
            param.accumulate("pageNo", pageIndex);
            param.accumulate("noRecord", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Each call creates a new ApiClient and a new listener. The kind passed here is the number the
     * getter comments refer to.
     */
    private void post(JSONObject param, int kind) {
        new ApiClient(context).postPinChange(AppConstants.BASE_URL + AppConstants.CREDIT_CARD_URL, param,
                new TabsResponseListener(this, context, kind));
    }

    /** Loads the first page again. */
    public final void loadDetails() {
        // The reset must happen before the body is built, because listBody reads pageIndex;
        // swapping the two lines would resend the previous page number.
        pageIndex = 1;
        post(listBody(), 4);
    }

    /** Loads the page in pageIndex, pageSize rows long. */
    public final void loadRecord() {
        // pageIndex is not advanced here, so a caller that wants the next page increments it
        // before the call. For example, pageIndex 3 asks for pageNo 3 of 10 rows. Kind 0 keeps
        // these replies apart from first-page replies, which use kind 4.
        post(listBody(), 0);
    }

    /** Loads the details of the request in selectedId. */
    public final void load_Status_Data() {
        // Module 10 adds role and the selected request id to the shared fields.
        JSONObject param = body("10");
        try {
            param.accumulate("role", role);
            param.accumulate("RectificationId", selectedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(param, 3);
    }

    /** Deletes the request in selectedId. */
    public final void delete() {
        // Module 5 sends the same two extra fields as the status call, but the reply arrives under
        // kind 1.
        JSONObject param = body("5");
        try {
            param.accumulate("RectificationId", selectedId);
            param.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(param, 1);
    }

    /** Cancels the request in selectedId with the reason in searchText. */
    public final void cancel_Approval() {
        // Module 18 is the only request that sends employeeCode and cancelReason.
        JSONObject param = body("18");
        try {
            param.accumulate("employeeCode", employeeCode);
            param.accumulate("RectificationId", selectedId);
            param.accumulate("cancelReason", searchText);
            param.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(param, 2);
    }
}
