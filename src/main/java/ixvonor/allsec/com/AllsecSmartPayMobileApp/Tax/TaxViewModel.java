package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;

public final class TaxViewModel extends ViewModel {
   public String employeeId;
   public String deviceId;
   public String companyCode;
   public String sessionKey;
   public String payrollMonth;
   public String financialYear;
   public String accessToken;
   public String userName;
   public Context appContext;
   /**
    * Each Source field wraps a LiveDataSupplier whose kind matches its holder: 2 is details, 1 is
    * login and 0 is refresh.
    */
   public final Lazy detailsData = Z5.c_2.M(LiveDataProvider.NINE);
   public final Lazy detailsDataSource = Z5.c_2.M(new LiveDataSupplier(this, 2));
   public final Lazy loginData = Z5.c_2.M(LiveDataProvider.EIGHT);
   public final Lazy loginDataSource = Z5.c_2.M(new LiveDataSupplier(this, 1));
   public final Lazy refreshData = Z5.c_2.M(LiveDataProvider.SEVEN);
   public final Lazy refreshDataSource = Z5.c_2.M(new LiveDataSupplier(this, 0));

   public final Context getContext() {
      Context context = this.appContext;
      // Never returns null: if appContext was never set, the method ends in a throw.
      if(context == null) {
         Z5.c_2.n0("mcontext");
         throw null;
      }
      return context;
   }

   public final String getEmployeeId() {
      String id = this.employeeId;
      // Same rule as getContext, applied to employeeId.
      if(id == null) {
         Z5.c_2.n0("EmployeeId");
         throw null;
      }
      return id;
   }
}
