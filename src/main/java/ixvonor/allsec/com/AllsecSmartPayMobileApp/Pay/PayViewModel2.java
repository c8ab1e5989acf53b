package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds session identifiers, a progress dialog and six lazily created LiveData. Each LiveData has
 * a provider Lazy that resolves, through LiveDataGetter, to the same MutableLiveData.
 */
public final class PayViewModel2 extends ViewModel {


    public Context context;

    /**
     * Never returns null: when context is unset, the method ends in a throw. The identifier
     * getters below follow the same rule.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Z5.c_2.n0("mcontext");
        throw null;
    }

    /**
     * Stays null until a caller assigns it. PayResponseCallback.onError dismisses it, so assign it
     * before issuing requests.
     */
    public ProgressDialog progressDialog=null;

    public final Lazy firstLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_0);

    public final Lazy getFirstLiveData() {
        return this.firstLiveData;
    }

    /**
     * The provider index must be the one LiveDataGetter maps back to firstLiveData. First access
     * also forces firstLiveData to be created.
     */
    public final Lazy firstLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 0));
    public final Lazy getFirstLiveDataProvider() {
        return this.firstLiveDataProvider;
    }

    public final Lazy secondLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_2);

    public final Lazy getSecondLiveData() {
        return this.secondLiveData;
    }

    public final Lazy secondLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 2));
    public final Lazy getSecondLiveDataProvider() {
        return this.secondLiveDataProvider;
    }

    /**
     * Third uses factory 1 and getter 1, and fifth uses 3 with getter 3. These indices follow
     * LiveDataGetter's mapping, not the field order.
     */
    public final Lazy thirdLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_1);

    public final Lazy getThirdLiveData() {
        return this.thirdLiveData;
    }

    public final Lazy thirdLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 1));

    public final Lazy getThirdLiveDataProvider() {
        return this.thirdLiveDataProvider;
    }

    public final Lazy fourthLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_4);
    public final Lazy getFourthLiveData() {
        return this.fourthLiveData;
    }

    public final Lazy fourthLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 4));

    public final Lazy getFourthLiveDataProvider() {
        return this.fourthLiveDataProvider;
    }

    public final Lazy fifthLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_3);

    public final Lazy getFifthLiveData() {
        return this.fifthLiveData;
    }

    public final Lazy fifthLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 3));
    public final Lazy getFifthLiveDataProvider() {
        return this.fifthLiveDataProvider;
    }

    public final Lazy sixthLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_5);
    public final Lazy getSixthLiveData() {
        return this.sixthLiveData;
    }

    public final Lazy sixthLiveDataProvider = Z5.c_2.M(new LiveDataGetter(this, 5));

    public final Lazy getSixthLiveDataProvider() {
        return this.sixthLiveDataProvider;
    }

    public String MobileUserId;
    public final String getMobileUserId() {
        String str = this.MobileUserId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("MobileUserId");
        throw null;
    }

    public String EmployeeId;
    public final String getEmployeeId() {
        String str = this.EmployeeId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    public String Session_Key;

    public final String getSession_Key() {
        String str = this.Session_Key;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("Session_Key");
        throw null;
    }

    public String CompanyId;

    public final String getCompanyId() {
        String str = this.CompanyId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("CompanyId");
        throw null;
    }

    /**
     * These start as empty containers, never null, so callers can read or append without a null
     * check.
     */
    public  JSONArray pendingItems = new JSONArray();
    public JSONArray allItems = new JSONArray();

    public  JSONObject requestBody= new JSONObject();

}
