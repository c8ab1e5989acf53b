/*
 * Holds the session values of the screen that shows the drawer, and posts them to fetch employee
 * details for that drawer. setDrawerdetails must run before getDrawerDash, which reads those
 * fields and the stored context; a successful answer lands in drawerDashLiveData. Beside this,
 * seven Lazy fields each build a LiveData from a LiveDataFactory constant on first read, and
 * StoreOwnerProvider reads them back by index.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class DashboardViewModel extends ViewModel {

    public String name;

    public String email;

    public String phone;

    public String address;

    public Context context;

    /**
     * These stay null until setDrawerdetails runs; getDrawerDash sends them as they stand.
     */
    public String employeeId, companyId, role, mobileUserId, sessionKey;

    /** The drawer's employee details, as the server answers getDrawerDash. */
    public final MutableLiveData<JSONObject> drawerDashLiveData = new MutableLiveData<>();

    /**
     * Each Lazy creates its value only on the first getValue, from the LiveDataFactory constant it
     * wraps.
     */
    public final Lazy titleState =
            LazyKt.lazy(LiveDataFactory.LIVE_DATA_17);

    /**
     * Its provider uses index 5, which StoreOwnerProvider maps to titleState. Reading loadingState
     * therefore returns titleState's value and creates it if needed, which works because
     * titleState is assigned just above.
     */
    public final Lazy loadingState =
            LazyKt.lazy(new StoreOwnerProvider(this, 5));

    public final Lazy dataState =
            LazyKt.lazy(LiveDataFactory.LIVE_DATA_12);

    /**
     * These final fields have no initializer, so the constructor must assign each one.
     */
    public final Lazy errorState;

    public final Lazy resultState;

    public final Lazy listState;

    public final Lazy formState;

    public final Lazy selectionState;

    /**
     * The field initializers for titleState, loadingState and dataState run before this body. No
     * Lazy here is read, so constructing the model creates no LiveData.
     */
    public DashboardViewModel() {
        // Lazy views of the state holders are created but not kept
        LazyKt.lazy(new StoreOwnerProvider(this, 0));
        errorState = LazyKt.lazy(LiveDataFactory.LIVE_DATA_13);
        LazyKt.lazy(new StoreOwnerProvider(this, 1));
        resultState = LazyKt.lazy(LiveDataFactory.LIVE_DATA_18);
        LazyKt.lazy(new StoreOwnerProvider(this, 6));
        listState = LazyKt.lazy(LiveDataFactory.LIVE_DATA_16);
        LazyKt.lazy(new StoreOwnerProvider(this, 4));
        formState = LazyKt.lazy(LiveDataFactory.LIVE_DATA_15);
        LazyKt.lazy(new StoreOwnerProvider(this, 3));
        selectionState = LazyKt.lazy(LiveDataFactory.LIVE_DATA_14);
        LazyKt.lazy(new StoreOwnerProvider(this, 2));
    }

    /** The session values of the screen that shows the drawer; getDrawerDash sends them. */
    public final void setDrawerdetails(String employeeId, String companyId, String role, String mobileUserId,
                                       String sessionKey, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.mobileUserId = mobileUserId;
        this.sessionKey = sessionKey;
        this.context = context;
    }

    /** Asks for the employee's details (moduleId 4, as the drawer does); the answer goes to drawerDashLiveData. */
    public final void getDrawerDash() {
        JSONObject holder = new JSONObject();
        try {
            holder.accumulate("moduleId", "4");
            holder.accumulate("empId", employeeId);
            holder.accumulate("userCode", mobileUserId);
            holder.accumulate("companyId", companyId);
            holder.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failed accumulate is only printed, and the partly built body is still posted.
            e.printStackTrace();
        }
        new ApiClient(context).postRequest(AppConstants.baseUrl + AppConstants.employeeDetailsPath, holder,
                new ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) {
                        drawerDashLiveData.setValue(response);
                    }

                    // Errors are dropped, so drawerDashLiveData changes only on a successful
                    // answer, and observers see no failure.
                    @Override
                    public void onError(String message, String title) {
                    }
                });
    }
}
