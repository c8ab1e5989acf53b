/*
 * Keeps the tax computation session of a screen and sends its three requests, each built from the
 * same session fields plus keys for that operation. initialize must run first, because every
 * request reads the context and employee id through getters that throw
 * UninitializedPropertyAccessException while those are unset. Replies land in three lazily created
 * live data holders. The Source lazies resolve through LiveDataSupplier to those very holders.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.Context;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Lazy;

import com.android.volley.toolbox.StreamResponse;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class TaxViewModel extends ViewModel {
   public String employeeId;
   public String companyId;
   public String companyCode;
   public String sessionKey;
   public String payDate;
   public String selectedMonth;
   public String downloadName;
   public String mobileUserId;
   public Context appContext;
   /**
    * Each Lazy runs its initializer once, on the first getValue. Its paired Source lazy, through
    * LiveDataSupplier kinds 2, 1 and 0, returns that same holder.
    */
   public final Lazy detailsData = LazyKt.lazy(LiveDataProvider.NINE);
   public final Lazy detailsDataSource = LazyKt.lazy(new LiveDataSupplier(this, 2));
   public final Lazy loginData = LazyKt.lazy(LiveDataProvider.EIGHT);
   public final Lazy loginDataSource = LazyKt.lazy(new LiveDataSupplier(this, 1));
   public final Lazy refreshData = LazyKt.lazy(LiveDataProvider.SEVEN);
   public final Lazy refreshDataSource = LazyKt.lazy(new LiveDataSupplier(this, 0));

   public final Context getContext() {
      Context context = this.appContext;
      // Works like a Kotlin lateinit check: without a context this throws, so no request goes out
      // before initialize. The throw null only satisfies the compiler.
      if(context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mcontext");
         throw null;
      }
      return context;
   }

   public final String getEmployeeId() {
      String id = this.employeeId;
      if(id == null) {
         Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
         throw null;
      }
      return id;
   }

   /** Keeps the session of the screen; every request below sends it. */
   public final void initialize(String employeeId, String companyId, String sessionKey, String mobileUserId,
                                String companyCode, Context context) {
      this.employeeId = employeeId;
      this.companyId = companyId;
      this.sessionKey = sessionKey;
      this.mobileUserId = mobileUserId;
      this.companyCode = companyCode;
      this.appContext = context;
   }

   /** The session part of a tax computation request; moduleId selects the operation. */
   private JSONObject request(String moduleId) {
      // On a fresh object accumulate acts like put, since each key is added once, and the employee
      // id goes out as both empId and PARAM1. A JSONException is only printed, and the object
      // built so far is still returned and sent.
      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.accumulate("moduleId", moduleId);
         jsonObject.accumulate("userCode", mobileUserId);
         jsonObject.accumulate("empId", getEmployeeId());
         jsonObject.accumulate("companyId", companyId);
         jsonObject.accumulate("SessionKey", sessionKey);
         jsonObject.accumulate("PARAM1", getEmployeeId());
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return jsonObject;
   }

   /** moduleId "3" lists the months; the reply goes to detailsData. */
   public final void loadMonths() {
      // A new ApiClient is created for each request, from the same context the toasts use.
      new ApiClient(getContext()).postJson(AppConstants.baseUrl + AppConstants.taxComputationUrl, request("3"),
              new AuthResponseListener(this, getContext(), 1));
   }

   /** moduleId "4" loads one month's details; the reply goes to loginData. */
   public final void loadDetails(String payDate) {
      // The pay date is stored before sending, so it holds the latest requested month even when
      // the reply fails.
      this.payDate = payDate;
      JSONObject jsonObject = request("4");
      try {
         jsonObject.accumulate("payDate", payDate);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      new ApiClient(getContext()).postJson(AppConstants.baseUrl + AppConstants.taxComputationUrl, jsonObject,
              new AuthResponseListener(this, getContext(), 0));
   }

   /** moduleId "5" downloads the month's PDF; the file comes to refreshData. */
   public final void downloadPdf(String selectedMonth, String downloadName) {
      // The month and file name are stored here and also sent, as payDate and downloadFileName,
      // together with companyCode.
      this.selectedMonth = selectedMonth;
      this.downloadName = downloadName;
      JSONObject jsonObject = request("5");
      try {
         jsonObject.accumulate("payDate", selectedMonth);
         jsonObject.accumulate("companyCode", companyCode);
         jsonObject.accumulate("downloadFileName", downloadName);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // This reply arrives through postUserPin as a StreamResponse rather than JSON, so observers
      // of refreshData receive the raw stream together with its headers.
      new ApiClient(getContext()).postUserPin(AppConstants.baseUrl + AppConstants.taxComputationUrl, jsonObject,
              new selectedValues.NetworkCallback() {
                 @Override
                 public void onResponse(StreamResponse response) {
                    ((MutableLiveData) refreshData.getValue()).postValue(response);
                 }

                 @Override
                 public void onError(String message, String title) {
                    // A failure only shows the message; refreshData is not updated, so its
                    // observers see no change.
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                 }
              });
   }
}
