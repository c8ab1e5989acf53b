package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * The shared model of the card reconciliation pending-approval list: the session and filter
 * values its requests send, and the LiveData that AuthenticationListener posts each reply to
 * (0 allUserApprovers cancel, 1 tempStacks delete, 2 scheduleConfig correction config, 3
 * scheduleItemInfo first page, 4 scheduleHolidays date format, 5 allScheduledTrips next page,
 * other userConfig details).
 */
public final class ApiResponseCallback2 extends ViewModel {
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String mobileUserId = "";
    public String employeeCode = "";
    public String role = "";
    public String statusCode = "";
    public String requestType = "";
    public String fromDateStr = "";
    public String toDateStr = "";
    public String searchLeaveTypeValuetemp = "";
    public String rectificationId = "";
    public String cancelReason = "";
    public int pageNo = 1;
    public int noRecord = 10;

    public final Lazy<MutableLiveData<JSONObject>> allUserApprovers;
    public final Lazy<MutableLiveData<JSONObject>> tempStacks;
    public final Lazy<MutableLiveData<JSONObject>> scheduleConfig;
    public final Lazy<MutableLiveData<JSONObject>> scheduleItemInfo;
    public final Lazy<MutableLiveData<String>> scheduleHolidays;
    public final Lazy<MutableLiveData<JSONObject>> allScheduledTrips;
    public final Lazy<MutableLiveData<JSONObject>> userConfig;

    /**
     * Each LiveData is built once by its Lazy; LiveDataFieldGetter indices 0 to 6 read them.
     */
    public ApiResponseCallback2() {
        this.allUserApprovers = LazyKt.lazy(LiveDataSupplier.FACTORY_2);
        LazyKt.lazy(new LiveDataFieldGetter(this, 0));
        this.scheduleConfig = LazyKt.lazy(LiveDataSupplier.FACTORY_3);
        LazyKt.lazy(new LiveDataFieldGetter(this, 1));
        this.scheduleHolidays = LazyKt.lazy(LiveDataSupplier.FACTORY_4);
        LazyKt.lazy(new LiveDataFieldGetter(this, 2));
        this.tempStacks = LazyKt.lazy(LiveDataSupplier.FACTORY_5);
        LazyKt.lazy(new LiveDataFieldGetter(this, 3));
        this.userConfig = LazyKt.lazy(LiveDataSupplier.FACTORY_6);
        LazyKt.lazy(new LiveDataFieldGetter(this, 4));
        this.scheduleItemInfo = LazyKt.lazy(LiveDataSupplier.FACTORY_7);
        LazyKt.lazy(new LiveDataFieldGetter(this, 5));
        this.allScheduledTrips = LazyKt.lazy(LiveDataSupplier.FACTORY_8);
        LazyKt.lazy(new LiveDataFieldGetter(this, 6));
    }
}
