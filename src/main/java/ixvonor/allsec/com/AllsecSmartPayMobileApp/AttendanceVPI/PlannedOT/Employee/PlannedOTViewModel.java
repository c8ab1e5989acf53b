package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;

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
   public String CompanyId;
   public String EmployeeId;
   public String Session_Key;
   public String status;
   public String refNo;
   public String appVersion;
   public String deviceId;
   public String MobileUserId;
   // Each live data is exposed a second time through a lazy that returns the same instance.
   public final Lazy mutableDetailsLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory0);
   public final Lazy<MutableLiveData<JSONObject>> detailsLiveDataLazy;
   public final Lazy mutableTableLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory1);
   public final Lazy<MutableLiveData<JSONObject>> tableLiveDataLazy;
   public final Lazy mutableDeleteLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory2);
   public final Lazy<MutableLiveData<JSONObject>> deleteLiveDataLazy;
   public final Lazy mutableSubmitLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory3);
   public final Lazy<MutableLiveData<JSONObject>> submitLiveDataLazy;
   public final Lazy mutableCancelLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory4);
   public final Lazy<MutableLiveData<JSONObject>> cancelLiveDataLazy;
   public final Lazy mutableValidateLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory5);
   public final Lazy<MutableLiveData<JSONObject>> validateLiveDataLazy;

   public PlannedOTViewModel() {
      super();
      // Kinds must match PlannedOTLiveDataGetter: 3 details, 4 table, 1 delete, 0 submit, 2
      // cancel. 5 reaches the default branch, which is validate.
      this.detailsLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 3));
      this.tableLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 4));
      this.deleteLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 1));
      this.submitLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 0));
      this.cancelLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 2));
      this.validateLiveDataLazy = KotlinSupport.lazy(new PlannedOTLiveDataGetter(this, 5));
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
      String companyId = this.CompanyId;
      if (companyId != null) {
         return companyId;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("CompanyId");
         throw null;
      }
   }

   public final String getEmployeeId() {
      String employeeId = this.EmployeeId;
      if (employeeId != null) {
         return employeeId;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("EmployeeId");
         throw null;
      }
   }

   public final String getSession_Key() {
      String sessionKey = this.Session_Key;
      if (sessionKey != null) {
         return sessionKey;
      } else {
         KotlinSupport.throwUninitializedPropertyAccessException("Session_Key");
         throw null;
      }
   }
}
