/*
 * Drives the month-wise tax computation screen: it keeps the session values, sends four kinds of
 * request, and exposes each reply through a MutableLiveData getter. Three requests go to the tax
 * computation month path, and the header request goes to a URL the caller passes. Every body
 * starts with moduleId, userCode, empId, companyId, SessionKey and PARAM1 from body(), and each
 * method adds its own keys: moduleId "3" loads the months, "6" the headers, "4" one month's
 * computation and "5" a download. JSON replies pass through TaxSummaryCallback, which checks the
 * authentication block before posting, while the download's stream reply goes straight to
 * liveData3. setListOfValues must run before any request, because body() and requireContext()
 * throw while employeeId or context is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network2.ApiClient;

import com.android.volley.toolbox.StreamResponse;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class TaxSummaryViewModel extends AndroidViewModel {

    /**
     * Set by setListOfValues; read through requireContext by TaxSummaryCallback and by every
     * request method except getFilerTaxChallanView.
     */
    public Context context;
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String mobileUserId;
    public String companyCode;
    /**
     * Sent only by getFilerTaxChallanView, as FORMATID, so setFormatId must be called before it.
     */
    public String formatId;
    public String payDate;
    public String downloadName;
    public String text8;

    public final Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    public final String getEmployeeId() {
        String employeeId = this.employeeId;
        if (employeeId != null) {
            return employeeId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    /**
     * lazyLiveDataNLazy resolves through TaxSummaryLiveDataProvider to the plain fields shifted by
     * three, from lazyLiveData0 to liveData3 up to lazyLiveData3 to liveData6.
     */
    public final Lazy liveData6 = LazyKt.lazy(LiveDataProvider.SIX);
    public final Lazy lazyLiveData3Lazy = LazyKt.lazy(new TaxSummaryLiveDataProvider(this, 3));
    public final Lazy liveData5 = LazyKt.lazy(LiveDataProvider.FIVE);
    public final Lazy lazyLiveData2Lazy = LazyKt.lazy(new TaxSummaryLiveDataProvider(this, 2));
    public final Lazy liveData4 = LazyKt.lazy(LiveDataProvider.FOUR);
    public final Lazy lazyLiveData1Lazy = LazyKt.lazy(new TaxSummaryLiveDataProvider(this, 1));
    public final Lazy liveData3 = LazyKt.lazy(LiveDataProvider.THREE);
    public final Lazy lazyLiveData0Lazy = LazyKt.lazy(new TaxSummaryLiveDataProvider(this, 0));

    /**
     * AndroidViewModel needs the Application, so instances come from a factory that supplies it,
     * such as ViewModelProvider's AndroidViewModelFactory.
     */
    public TaxSummaryViewModel(Application application) {
        super(application);
    }

    /** The reply to the file download (liveData3). */
    public final MutableLiveData<Object> getLazyLiveData0() {
        return (MutableLiveData<Object>) lazyLiveData0Lazy.getValue();
    }

    /** The computation of one month (liveData4). */
    public final MutableLiveData<Object> getLazyLiveData1() {
        return (MutableLiveData<Object>) lazyLiveData1Lazy.getValue();
    }

    /** The employee detail headers (liveData5). */
    public final MutableLiveData<Object> getLazyLiveData2() {
        return (MutableLiveData<Object>) lazyLiveData2Lazy.getValue();
    }

    /** The configuration and the months (liveData6). */
    public final MutableLiveData<Object> getLazyLiveData3() {
        return (MutableLiveData<Object>) lazyLiveData3Lazy.getValue();
    }

    /** Keeps the session values that every request sends. */
    public final void setListOfValues(String employeeId, String companyId, String sessionKey, String mobileUserId,
                                      String companyCode, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.companyCode = companyCode;
        this.context = context;
    }

    public final void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    /**
     * On a new object accumulate acts like put. getEmployeeId throws
     * UninitializedPropertyAccessException, which the JSONException catch does not stop, so a
     * missing employee id aborts the request before it is sent.
     */
    private JSONObject body(String moduleId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", moduleId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("empId", getEmployeeId());
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            // PARAM1 carries the employee id a second time, next to empId.
            jsonObject.accumulate("PARAM1", getEmployeeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds one key and returns the same object, so calls can nest. accumulate turns an existing
     * key into an array, so adding a key that body already set would send an array rather than
     * replace the value.
     */
    private static JSONObject with(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.accumulate(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /** Loads the configuration and the months; the reply goes to liveData6. */
    public final void MonthDetails_api() {
        // Index 2 routes the checked reply to liveData6.
        new ApiClient(requireContext()).postJson(AppConstants.baseUrl + AppConstants.taxComputationMonthPath,
                body("3"), new TaxSummaryCallback(this, requireContext(), 2));
    }

    /** Loads the employee detail headers of the format; the reply goes to liveData5. */
    public final void getFilerTaxChallanView(Context context, String url, String noDataMessage) {
        // Uses the context and URL passed in rather than the stored ones. The callback still calls
        // requireContext on success, so setListOfValues must have run as well.
        new ApiClient(context).postJson(url, with(body("6"), "FORMATID", formatId),
                new TaxSummaryCallback(this, context, 1));
    }

    /** Loads the computation of one month; the reply goes to liveData4. */
    public final void list_details_api(String payDate) {
        // Stored before sending, so payDate holds the last requested month even when the reply
        // fails.
        this.payDate = payDate;
        new ApiClient(requireContext()).postJson(AppConstants.baseUrl + AppConstants.taxComputationMonthPath,
                with(body("4"), "payDate", payDate), new TaxSummaryCallback(this, requireContext(), 0));
    }

    /** Downloads the computation of one month as a file; the reply goes to liveData3. */
    public final void download_pdf_api(String payDate, String downloadName) {
        this.payDate = payDate;
        this.downloadName = downloadName;
        // Adds payDate, companyCode and downloadFileName after the six common keys, so the body
        // carries nine keys in all, with moduleId "5".
        JSONObject jsonObject = with(with(with(body("5"), "payDate", payDate), "companyCode", companyCode),
                "downloadFileName", downloadName);
        // postUserPin answers with a StreamResponse rather than JSON, so this path skips
        // TaxSummaryCallback and its ResponseCode check.
        new ApiClient(requireContext()).postUserPin(AppConstants.baseUrl + AppConstants.taxComputationMonthPath,
                jsonObject, new selectedValues.NetworkCallback() {
                    // Posts the raw stream reply, which observers of getLazyLiveData0 receive on
                    // the main thread.
                    @Override
                    public void onResponse(StreamResponse response) {
                        ((MutableLiveData) liveData3.getValue()).postValue(response);
                    }

                    @Override
                    public void onError(String message, String title) {
                        // Errors only show a toast, and liveData3 keeps its previous value.
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
