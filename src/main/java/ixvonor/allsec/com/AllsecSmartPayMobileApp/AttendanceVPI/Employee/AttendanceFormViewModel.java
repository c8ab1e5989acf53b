package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * All request fields start as empty strings, not null, so reading them before the screen fills
 * them gives "". Each Lazy holder yields its LiveData through getValue().
 */
public final class AttendanceFormViewModel extends ViewModel {

   public final Lazy dateFormatLiveData;
   public final Lazy resultLiveData;
   public final Lazy listLiveData;
   public final Lazy detailLiveData;
   public final Lazy saveLiveData;
   public final Lazy deleteLiveData;
   public final Lazy approvalLiveData;
   public final Lazy statusLiveData;
   public final Lazy errorLiveData;
   public final Lazy loadLiveData;
   public String employeeId;
   public String companyId;
   public String sessionKey;
   public String employeeName;
   public String rectificationId;
   public String requestDate;
   public String requestTime;
   public String remarks;
   public String shiftCode;
   public String pageIndex;
   public String pageSize;
   public Context context;

   public AttendanceFormViewModel() {
      this.employeeId = "";
      this.companyId = "";
      this.sessionKey = "";
      this.employeeName = "";
      this.rectificationId = "";
      this.requestDate = "";
      this.requestTime = "";
      this.remarks = "";
      this.shiftCode = "";
      // pageIndex and pageSize are kept as strings and start at "0" rather than empty.
      this.pageIndex = "0";
      this.pageSize = "0";
      this.dateFormatLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_0);
      // The getters bound to this instance use kinds 0 to 4, each exactly once. Changing a kind
      // number changes which value that holder yields.
      this.resultLiveData = Z5.c_2.M(new RegularizationLiveDataGetter(this, 2));
      this.listLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_0);
      this.detailLiveData = Z5.c_2.M(new RegularizationLiveDataGetter(this, 3));
      this.saveLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_1);
      this.deleteLiveData = Z5.c_2.M(new RegularizationLiveDataGetter(this, 4));
      this.approvalLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_1);
      this.statusLiveData = Z5.c_2.M(new RegularizationLiveDataGetter(this, 1));
      this.errorLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_2);
      this.loadLiveData = Z5.c_2.M(new RegularizationLiveDataGetter(this, 0));
   }

}
