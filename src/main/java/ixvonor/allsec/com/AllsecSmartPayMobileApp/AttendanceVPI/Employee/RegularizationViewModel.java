package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import org.json.JSONObject;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * Each LiveData is paired with a provider whose RegularizationLiveDataProvider returns that same
 * LiveData: kind 0 dateFormat, 1 result, 2 list. The string fields start null.
 */
public final class RegularizationViewModel extends ViewModel {

   public final Lazy dateFormatLiveData;
   public final Lazy dateFormatLiveDataProvider;
   public final Lazy resultLiveData;
   public final Lazy resultLiveDataProvider;
   public final Lazy listLiveData;
   public final Lazy listLiveDataProvider;
   public String employeeId;
   public String companyId;
   public String sessionKey;
   public String employeeName;
   public String rectificationId;
   public String requestDate;
   public String remarks;
   public JSONObject requestDetails;
    public RegularizationRequest regularizationActivity;

   public RegularizationViewModel() {
      this.dateFormatLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_2);
      this.dateFormatLiveDataProvider = Z5.c_2.M(new RegularizationLiveDataProvider(this, 0));
      this.resultLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_3);
      this.resultLiveDataProvider = Z5.c_2.M(new RegularizationLiveDataProvider(this, 1));
      this.listLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_4);
      this.listLiveDataProvider = Z5.c_2.M(new RegularizationLiveDataProvider(this, 2));
   }
}
