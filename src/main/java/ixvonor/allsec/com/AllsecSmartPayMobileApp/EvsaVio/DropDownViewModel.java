package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MultiSupplier;
import kotlin.Lazy;

/**
 * Request parameters and reply of EvsaVio_DropDownDBChooserActivity. LeaveCompOffResponseHandler
 * mode 24 posts a successful reply to lazyData; the screen observes it as responseData, read back
 * through MultiSupplier kind 5.
 */
public final class DropDownViewModel extends ViewModel {
    public String EmployeeId;
    public String EmployeeCode;
    public String CompanyId;
    public String CompanyCode;
    public String Session_Key;
    public String taxTranId;
    public String taxElementId;
    public String pageFlag;
    public String dataSource;
    public Context c;
    public final Lazy lazyData = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    /** The same MutableLiveData under the name MultiSupplier reads. */
    public final Lazy liveData = lazyData;
    public final Lazy responseLiveData = LazyKt.lazy(new MultiSupplier(5, this));

    public final LiveData<Object> getResponseData() {
        return (LiveData<Object>) responseLiveData.getValue();
    }
}
