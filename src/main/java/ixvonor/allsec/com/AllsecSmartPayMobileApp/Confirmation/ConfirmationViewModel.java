/*
 * Builds and sends the confirmation screen's three server requests and exposes their replies as
 * lazily made LiveData. Each request begins with the session fields from baseRequest, adds its own
 * keys, and posts to one endpoint. A ConfirmationResponseCallback index routes the reply: 0 to
 * searchLiveData, 1 to valueLiveData and 2 to tabLiveData. context and the session fields must be
 * set before any request method is called.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;
import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmationViewModel extends ViewModel {

    public String employeeId;
    public String companyId;
    public String role;
    public String companyCode;
    public String sessionKey;
    public String mobileUserId;
    public String deviceId;
    public String appVersion;
    public String moduleName;
    public String pageName;
    /**
     * Unlike in ConfirmationEditViewModel, companyIndex and roleIndex here are Integers.
     */
    public Integer companyIndex;
    public Integer roleIndex;
    public String searchText;
    public String selectedValue;
    public String selectedText;
    public Context context;
    public final Lazy<MutableLiveData> tabLiveData;
    public final Lazy<MutableLiveData> tabLiveDataProvider;
    public final Lazy<MutableLiveData> searchLiveData;
    public final Lazy<MutableLiveData> searchLiveDataProvider;
    public final Lazy<MutableLiveData> valueLiveData;
    public final Lazy<MutableLiveData> valueLiveDataProvider;

    public ConfirmationViewModel() {
        // Each provider shares its backing LiveData through ConfirmationLiveDataProvider, using
        // the same 0, 1 and 2 numbering as the response callback.
        tabLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
        tabLiveDataProvider = LazyKt.lazy(new ConfirmationLiveDataProvider(this, 2));
        searchLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
        searchLiveDataProvider = LazyKt.lazy(new ConfirmationLiveDataProvider(this, 0));
        valueLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
        valueLiveDataProvider = LazyKt.lazy(new ConfirmationLiveDataProvider(this, 1));
    }

    /** Common request fields; each request adds its own and posts to the tab, search or value data. */
    private JSONObject baseRequest(String moduleId) {
        // On a fresh object accumulate behaves like put. A repeated key would become an array, and
        // no request method adds a key that is already here.
        JSONObject data = new JSONObject();
        try {
            data.accumulate("moduleId", moduleId);
            data.accumulate("employeeId", employeeId);
            data.accumulate("userCode", mobileUserId);
            data.accumulate("companyId", companyId);
            data.accumulate("role", role);
            data.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Creates a new ApiClient for each call. The URL is the base URL with the endpoint suffix
     * appended, and index selects where the callback posts a successful reply.
     */
    private void post(JSONObject data, int index) {
        new ApiClient(context).post(AppConstants.baseUrl + AppConstants.endpointSuffix, data,
                new ConfirmationResponseCallback(this, context, index));
    }

    /** Tab headers and titles for the stages; the reply goes to tabLiveData. */
    public final void getTabResult(String stageId, String moduleName, String flowType, String formType,
                                   int noOfRecords, int pageNo, String employeeCodes, String finalRecommendation) {
        // Keeps moduleName on the view model before sending, for later reads through the field.
        this.moduleName = moduleName;
        JSONObject data = baseRequest("2");
        try {
            data.accumulate("moduleName", moduleName);
            data.accumulate("stageId", stageId);
            data.accumulate("flowType", flowType);
            data.accumulate("formType", formType);
            // The server key is "noRecord", although the parameter is named noOfRecords.
            data.accumulate("noRecord", noOfRecords);
            data.accumulate("pageNo", pageNo);
            data.accumulate("employeeCodes", employeeCodes);
            data.accumulate("finalRecommendation", finalRecommendation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(data, 2);
    }

    /** The recommendation dropdown named by labelText; the reply goes to valueLiveData. */
    public final void getSearchText(String labelText, String moduleName) {
        // Keeps the label in searchText before sending.
        this.searchText = labelText;
        JSONObject data = baseRequest("8");
        try {
            data.accumulate("moduleName", moduleName);
            data.accumulate("DBlistName", labelText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Index 1 routes the reply to valueLiveData.
        post(data, 1);
    }

    /** The search label of the stages; the reply goes to searchLiveData. */
    public final void getSeachLableText(String stageId) {
        // Sends only the base fields plus stageId; index 0 routes the reply to searchLiveData.
        JSONObject data = baseRequest("7");
        try {
            data.accumulate("stageId", stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(data, 0);
    }
}
