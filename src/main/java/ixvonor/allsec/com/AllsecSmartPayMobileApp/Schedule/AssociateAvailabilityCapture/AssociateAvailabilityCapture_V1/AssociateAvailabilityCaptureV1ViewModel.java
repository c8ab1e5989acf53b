package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import Z5.c_2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONArray;

/**
 * Each pair of fields resolves to one MutableLiveData per view model. Field order does not matter,
 * because nothing is built until a lazy is first read.
 */
public final class AssociateAvailabilityCaptureV1ViewModel extends ViewModel {

    // Each LiveData is paired with a second lazy that resolves to the same instance.
    public final Lazy secondLiveData = c_2.M(V1LiveDataInitializer.secondFactory);
    public final Lazy secondLiveDataLazy = c_2.M(new V1LiveDataResolver(this, 1));

    public final Lazy thirdLiveData = c_2.M(V1LiveDataInitializer.thirdFactory);

    public final Lazy thirdLiveDataLazy = c_2.M(new V1LiveDataResolver(this, 2));

    public final Lazy firstLiveData = c_2.M(V1LiveDataInitializer.firstFactory);

    public final Lazy firstLiveDataLazy = c_2.M(new V1LiveDataResolver(this, 0));

    public final Lazy fourthLiveData = c_2.M(V1LiveDataInitializer.fourthFactory);

    public final Lazy fourthLiveDataLazy = c_2.M(new V1LiveDataResolver(this, 3));

    /**
     * Public fields without defaults. Each one remains null until a caller sets it.
     */
    public String employeeId;
    public String storeId;
    public String captureDate;
    public String startTime;
    public String endTime;
    public String note;
    public String authToken;
    public String deviceId;
    public Context context;
    public JSONArray slots;
}
