/*
 * Holds session fields that default to empty strings, and two lazily created MutableLiveData
 * holders that API callbacks post replies into.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NDRequestViewModel extends ViewModel {

    public final Lazy primaryData;
    public final Lazy primaryDataSource;
    public String companyId;
    public Context context;
    public String employeeId;
    public final Lazy secondaryData;
    public final Lazy secondaryDataSource;
    public String sessionKey;

    public NDRequestViewModel() {
        this.sessionKey = "";
        this.companyId = "";
        this.employeeId = "";
        // Each holder has a paired Lazy built from LiveDataGetter that returns the same holder
        // when read: id 1 pairs with primaryData and id 0 with secondaryData.
        this.primaryData = LazyKt.lazy(ViewModelFactory.instance1);
        this.primaryDataSource = LazyKt.lazy(new LiveDataGetter(this, 1));
        this.secondaryData = LazyKt.lazy(ViewModelFactory.instance0);
        this.secondaryDataSource = LazyKt.lazy(new LiveDataGetter(this, 0));
    }
}
