/*
 * Keeps the session and employee identifiers an activity hands over, builds the proof-type
 * dropdown request and exposes replies as LiveData. Callers need setInitialData and setContext,
 * and must set pageFlag, before loadDropDown, because the request reads those fields and ApiClient
 * is built with the context. Replies land in items through LiveDataReplyListener. getAdapterItems
 * reads a separate lazy value built by MultiSupplier with this view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MultiSupplier;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import common.Checks;

public final class EvsaVioViewModel5 extends ViewModel {
    public String displayText;
    public String nSeq;
    public String description;
    public String value;
    public String bankName;
    public Context context;
    /**
     * Created on first access; loadDropDown casts it to MutableLiveData, so the factory has to
     * produce one.
     */
    public final Lazy items = Checks.lazy(LiveDataFactory.liveDataFactory0);
    /**
     * Nothing is built until getAdapterItems first asks for the value.
     */
    private final Lazy adapterItems = Checks.lazy(new MultiSupplier(4, this));
    public String employeeId;
    public String employeeCode;
    public String companyId;
    public String mobileUserId;
    public String companyCode;
    public String sessionKey;
    public String role;
    public String pageFlag;

    /**
     * Only stores the values; no request is sent until loadDropDown.
     */
    public final void setInitialData(String employeeId, String employeeCode, String companyId, String mobileUserId,
                                     String companyCode, String sessionKey, String role) {
        this.employeeId = employeeId;
        this.employeeCode = employeeCode;
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.companyCode = companyCode;
        this.sessionKey = sessionKey;
        this.role = role;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /** The list that EvsaVio_AddNew_Activity shows: the reply that loadDropDown posts to items. */
    public final LiveData<JSONObject> getAdapterItems() {
        return (LiveData<JSONObject>) adapterItems.getValue();
    }

    /** The proof types for pageFlag (module 4, like the other proof requests); "200" replies go to items. */
    public final void loadDropDown() {
        // A fresh object on each call, so every request carries the fields' current values.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "4");
            request.accumulate("subModuleId", "2");
            request.accumulate("companyId", companyId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyCode", companyCode);
            request.accumulate("PAGEFLAG", pageFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is not returned; the listener gets the items LiveData and the context and
        // posts into items.
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.apiEndpoint, request,
                new LiveDataReplyListener((MutableLiveData<JSONObject>) items.getValue(), context));
    }
}
