/*
 * Holds session fields and four lazy live-data fields. listLiveData and detailLiveData create
 * their MutableLiveData on first access, and the two holder fields resolve to those same objects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LeaveViewModel extends ViewModel {
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String requestId;
    public Context context;
    public final Lazy listLiveData = LazyKt.lazy(LeaveLiveDataFactory.INSTANCE);
    public final Lazy detailLiveData = LazyKt.lazy(LeaveLiveDataFactory.leaveDetailLiveData);
    public final Lazy listLiveDataHolder = LazyKt.lazy(new LeaveLiveDataProvider(this, 0));
    public final Lazy detailLiveDataHolder = LazyKt.lazy(new LeaveLiveDataProvider(this, 1));
}
