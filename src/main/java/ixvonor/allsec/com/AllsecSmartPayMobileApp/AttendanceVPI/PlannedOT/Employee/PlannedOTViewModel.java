package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.common.KotlinSupport;

/**
 * Holds the session values for planned OT requests and one live data per request kind.
 */
public final class PlannedOTViewModel extends ViewModel {
   /**
    * These fields start null and must be assigned before use. The getters below throw
    * UninitializedPropertyAccessException when a field is still null. appVersion, deviceId and
    * mobileUserId have no checked getter.
    */
   public Context context;
   public String companyId;
   public String employeeId;
   public String sessionKey;
   public String appVersion;
   public String deviceId;
   public String mobileUserId;
   // Each live data is exposed a second time through a lazy that returns the same instance.
   public final Lazy mutableDetailsLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.detailsLiveData);
   public final Lazy detailsLiveData;
   public final Lazy mutableTableLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.tableLiveData);
   public final Lazy tableLiveData;
   public final Lazy mutableDeleteLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.deleteLiveData);
   public final Lazy deleteLiveData;
   public final Lazy mutableSubmitLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.submitLiveData);
   public final Lazy submitLiveData;
   public final Lazy mutableCancelLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.cancelLiveData);
   public final Lazy cancelLiveData;
   public final Lazy mutableValidateLiveData = KotlinSupport.lazy(PlannedOT_LiveDataFactory.validateLiveData);
   public final Lazy validateLiveData;

   public PlannedOTViewModel() {
      super();
      // Kinds must match PlannedOTLiveDataGetter: 3 details, 4 table, 1 delete, 0 submit, 2
      // cancel. 5 reaches the default branch, which is validate.
      this.detailsLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 3));
      this.tableLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 4));
      this.deleteLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 1));
      this.submitLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 0));
      this.cancelLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 2));
      this.validateLiveData = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 5));
   }

   public final Context getContext() {
      Context context = this.context;
      if (context != null) {
         return context;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("c");
         throw null;
      }
   }

   public final String getCompanyId() {
      String companyId = this.companyId;
      if (companyId != null) {
         return companyId;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("CompanyId");
         throw null;
      }
   }

   public final String getEmployeeId() {
      String employeeId = this.employeeId;
      if (employeeId != null) {
         return employeeId;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("EmployeeId");
         throw null;
      }
   }

   public final String getSession_Key() {
      String sessionKey = this.sessionKey;
      if (sessionKey != null) {
         return sessionKey;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("Session_Key");
         throw null;
      }
   }
}
