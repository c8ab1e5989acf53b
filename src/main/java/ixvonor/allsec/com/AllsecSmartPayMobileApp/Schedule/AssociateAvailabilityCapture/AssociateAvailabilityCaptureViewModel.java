package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import Z5.c_2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONArray;

/**
 * Each field pair resolves to one MutableLiveData per view model instance. Declaration order does
 * not matter, because nothing is created until a lazy is first read.
 */
public final class AssociateAvailabilityCaptureViewModel extends ViewModel {

    // Each LiveData is paired with a second lazy that resolves to the same instance.
    public final Lazy secondLiveData = c_2.M(LiveDataInitializer.secondFactory);
    public final Lazy secondLiveDataLazy = c_2.M(new LiveDataResolver(this, 1));

    public final Lazy thirdLiveData = c_2.M(LiveDataInitializer.thirdFactory);

    public final Lazy thirdLiveDataLazy = c_2.M(new LiveDataResolver(this, 2));

    public final Lazy firstLiveData = c_2.M(LiveDataInitializer.firstFactory);

    public final Lazy firstLiveDataLazy = c_2.M(new LiveDataResolver(this, 0));

    public final Lazy fourthLiveData = c_2.M(LiveDataInitializer.fourthFactory);

    public final Lazy fourthLiveDataLazy = c_2.M(new LiveDataResolver(this, 3));

    /**
     * Plain public fields with no defaults, so each stays null until a caller assigns it.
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
