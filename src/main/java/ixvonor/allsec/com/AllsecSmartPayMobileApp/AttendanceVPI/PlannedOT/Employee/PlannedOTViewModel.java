/*
 * Holds the state shared by the planned overtime employee screen: session values set from outside,
 * plus six JSON live data objects, one each for the details, table, delete, submit, cancel and
 * validate replies. PlannedOTRequestCallback posts successful replies into these for their
 * observers. Each live data is built on first use by its LiveDataFactory lazy, and the matching
 * second lazy created in the constructor reads that same lazy through PlannedOTLiveDataGetter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PlannedOTViewModel extends ViewModel {
   /**
    * These public fields start as null and must be assigned before the getters below are called,
    * because those getters throw instead of returning null.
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
   public final Lazy mutableDetailsLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
   public final Lazy<MutableLiveData<JSONObject>> detailsLiveDataLazy;
   public final Lazy mutableTableLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory1);
   public final Lazy<MutableLiveData<JSONObject>> tableLiveDataLazy;
   public final Lazy mutableDeleteLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory2);
   public final Lazy<MutableLiveData<JSONObject>> deleteLiveDataLazy;
   public final Lazy mutableSubmitLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory3);
   public final Lazy<MutableLiveData<JSONObject>> submitLiveDataLazy;
   public final Lazy mutableCancelLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory4);
   public final Lazy<MutableLiveData<JSONObject>> cancelLiveDataLazy;
   public final Lazy mutableValidateLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory5);
   public final Lazy<MutableLiveData<JSONObject>> validateLiveDataLazy;

   public PlannedOTViewModel() {
      super();
      // Field initializers have already run at this point, so each getter lazy wraps an existing
      // lazy. The kind numbers must match PlannedOTLiveDataGetter's switch: 3 details, 4 table, 1
      // delete, 0 submit, 2 cancel, 5 validate.
      this.detailsLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 3));
      this.tableLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 4));
      this.deleteLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 1));
      this.submitLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 0));
      this.cancelLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 2));
      this.validateLiveDataLazy = LazyKt.lazy(new PlannedOTLiveDataGetter(this, 5));
   }

   public final Context getContext() {
      Context context = this.context;
      if (context != null) {
         return context;
      } else {
         // The string passed here is the property name reported in the exception; throw null is
         // never reached, because this call always throws.
         Intrinsics.throwUninitializedPropertyAccessException("c");
         throw null;
      }
   }

   public final String getCompanyId() {
      String companyId = this.CompanyId;
      if (companyId != null) {
         return companyId;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
         throw null;
      }
   }

   public final String getEmployeeId() {
      String employeeId = this.EmployeeId;
      if (employeeId != null) {
         return employeeId;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
         throw null;
      }
   }

   public final String getSession_Key() {
      String sessionKey = this.Session_Key;
      if (sessionKey != null) {
         return sessionKey;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
         throw null;
      }
   }
}
