package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import common.KotlinSupport;

import kotlin.Lazy;

import org.json.JSONArray;

public final class NewRateTaxViewModel extends ViewModel {
    public String employeeId = "";
    public String companyId = "";
    public String extraCode = "";
    public String extraValue = "";
    public String taxElementId = "";
    public String sessionKey;
    public Context context;
    public JSONArray taxElements;
    /**
     * Each LiveDataProvider field aliases a factory field through its provider id: liveData1 is
     * liveData0, liveData3 is liveData2, and liveData5 is liveData4.
     */
    public final Lazy liveData0$delegate = KotlinSupport.lazy(LiveDataFactory.instance0);
    public final Lazy liveData1$delegate = KotlinSupport.lazy(new LiveDataProvider(this, 0));
    public final Lazy liveData2$delegate = KotlinSupport.lazy(LiveDataFactory.instance2);
    public final Lazy liveData3$delegate = KotlinSupport.lazy(new LiveDataProvider(this, 2));
    public final Lazy liveData4$delegate = KotlinSupport.lazy(LiveDataFactory.instance1);
    public final Lazy liveData5$delegate = KotlinSupport.lazy(new LiveDataProvider(this, 1));
}
