/*
 * Holds RegularizationRequest's session and form values and three pairs of Lazy LiveData holders.
 * In each pair, the typed provider goes through RegularizationLiveDataProvider and returns the
 * very object its plain holder creates from LiveDataFactory, so reading either gives one shared
 * MutableLiveData per pair. RegularizationResponseCallback2 posts to the plain holders.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import org.json.JSONObject;

import java.util.ArrayList;

import app.model3.ShiftDetails;
import app.model3.TextValueCode;
import app.model3.TextValuePair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RegularizationViewModel extends ViewModel {

   public final Lazy dateFormatLiveData;
   public final Lazy<MutableLiveData<ArrayList<TextValueCode>>> dateFormatLiveDataProvider;
   public final Lazy resultLiveData;
   public final Lazy<MutableLiveData<ArrayList<ShiftDetails>>> resultLiveDataProvider;
   public final Lazy listLiveData;
   public final Lazy<MutableLiveData<ArrayList<TextValuePair>>> listLiveDataProvider;
   /**
    * These fields have no initial values and stay null until the screen sets them.
    */
   public String EmployeeId;
   public String CompanyId;
   public String Session_Key;
   public String Role;
   public String MobileUserId;
   public String employeeName;
   public String RectificationId;
   public String AttDate;
   public String requestDate;
   public String remarks;
   public JSONObject post_order;
    public RegularizationRequest context;

   public RegularizationViewModel() {
      this.dateFormatLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
      // Reading dateFormatLiveDataProvider first also creates dateFormatLiveData, since the
      // provider reads it; the other two pairs work the same way.
      this.dateFormatLiveDataProvider = LazyKt.lazy(new RegularizationLiveDataProvider(this, 0));
      this.resultLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);
      this.resultLiveDataProvider = LazyKt.lazy(new RegularizationLiveDataProvider(this, 1));
      this.listLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
      this.listLiveDataProvider = LazyKt.lazy(new RegularizationLiveDataProvider(this, 2));
   }
}
