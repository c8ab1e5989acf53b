package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;
import kotlin.Lazy;

/**
 * Holds the request parameters and three LiveData fields, each created on its first getValue
 * rather than in the constructor. Each provider Lazy resolves to the same object as its paired
 * field.
 */
public final class ConfirmationViewModel extends ViewModel {

    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public String deviceId;
    public String appVersion;
    public String moduleName;
    public String pageName;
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
        // Factories 0 to 2 are used only here, while the edit view model takes indices 4 to 10.
        tabLiveData = Intrinsics.lazy(LiveDataFactory.FACTORY_2);
        tabLiveDataProvider = Intrinsics.lazy(new ConfirmationLiveDataProvider(this, 2));
        searchLiveData = Intrinsics.lazy(LiveDataFactory.FACTORY_0);
        searchLiveDataProvider = Intrinsics.lazy(new ConfirmationLiveDataProvider(this, 0));
        valueLiveData = Intrinsics.lazy(LiveDataFactory.FACTORY_1);
        valueLiveDataProvider = Intrinsics.lazy(new ConfirmationLiveDataProvider(this, 1));
    }
}
