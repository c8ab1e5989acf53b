package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

public final class DesignViewModel extends ViewModel {
    public String companyId;
    public String sessionKey;
    public String employeeId;
    public String mobileUserId;
    public String mobileUserName;
    public String positionTitle;
    public Context context;

    /**
     * Backed by the id-0 factory, so its value comes from createLiveData.
     */
    public final Lazy liveData = Intrinsics.lazy(LiveDataFactory.FIRST);
    /**
     * The provider receives this view model and id 17.
     */
    public final Lazy attendanceBinding = Intrinsics.lazy(new AttendanceBindingProvider(this, 17));



    // The response listeners post to the live data through this getter.
    public final MutableLiveData getLiveData() {
        return (MutableLiveData) liveData.getValue();
    }
}
