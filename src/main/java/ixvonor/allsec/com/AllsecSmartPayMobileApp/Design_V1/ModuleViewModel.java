/*
 * Holds the identity and session fields of a module screen and four lazily created live data
 * holders of JSON. Each holder is paired with a lazy provider built from this model and a mode
 * number: 2, 1, 0 and 3 in declaration order.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ModuleViewModel extends ViewModel {
    public Context context;
    public String description;
    public String label;
    public String code;
    public String name;
    public String iconUrl;
    // The home screen sets the session it loads for.
    public String employeeId;
    public String companyId;
    public String mobileUserId;
    public String sessionKey;

    /**
     * Neither a holder nor its provider exists until its getValue is first called, so constructing
     * the view model allocates no live data.
     */
    public final Lazy<MutableLiveData<JSONObject>> firstOptions = LazyKt.lazy(LiveDataFactory.FIRST);

    /**
     * Mode numbers do not follow declaration order: the first provider uses 2 and the third uses
     * 0.
     */
    public final Lazy<LiveData<JSONObject>> firstProvider = LazyKt.lazy(new LiveDataProvider(this, 2));

    public final Lazy<MutableLiveData<JSONObject>> secondOptions = LazyKt.lazy(LiveDataFactory.SECOND);

    public final Lazy<LiveData<JSONObject>> secondProvider = LazyKt.lazy(new LiveDataProvider(this, 1));

    public final Lazy<MutableLiveData<JSONObject>> thirdOptions = LazyKt.lazy(LiveDataFactory.THIRD);

    public final Lazy<LiveData<JSONObject>> thirdProvider = LazyKt.lazy(new LiveDataProvider(this, 0));

    public final Lazy<MutableLiveData<JSONObject>> fourthOptions = LazyKt.lazy(LiveDataFactory.FOURTH);

    public final Lazy<LiveData<JSONObject>> fourthProvider = LazyKt.lazy(new LiveDataProvider(this, 3));
}
