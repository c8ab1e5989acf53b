/*
 * Holds the session and employee values, the chosen form file and command, the owning activity,
 * and four lazily built live data that carry JSON responses to observers. Each live data is
 * created by a LiveDataFactory on first access. Each alias Lazy resolves through LiveDataProvider
 * to that same instance, so an alias and its original share one object. requestDownload stores the
 * file name and command, builds a JSON request body from the stored fields and posts it with
 * ApiClient, with a DownloadCallback receiving the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import org.json.JSONException;
import org.json.JSONObject;

import approval.DownloadCallback;
import common.AppConstants;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class EvsaVioViewModel2 extends androidx.lifecycle.ViewModel {
   /**
    * Session and identity values copied into every download request; each must be non-null when
    * requestDownload runs, or it throws UninitializedPropertyAccessException naming the field.
    */
   public String employeeId;
   public String companyId;
   public String companyCode;
   public String sessionKey;
   public String mobileUserId;
   public JSONObject Post_order;
   public String vc_Default;
   public String btnName;
   public String fileName;
   public String vcCommand;
   /**
    * Must be set before requestDownload, which uses it for resources and as the context for
    * ApiClient and the callback.
    */
   public EvsaVio_RentReceipt_FormActivity activity;
   /**
    * The field is a raw Lazy, so callers cast getValue to MutableLiveData. The lazy is built in
    * the synchronized mode, so getValue creates the live data once and returns the same instance
    * on every later call.
    */
   public final kotlin.Lazy loginResultLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory2);
   /**
    * Provider id 1 returns loginResultLiveData itself rather than a new live data.
    */
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> loginResultAlias = LazyKt.lazy(new LiveDataProvider(this, 1));
   public final kotlin.Lazy otpLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory1);
   /**
    * Provider id 3 hits the provider's default branch, which returns otpLiveData.
    */
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> otpAlias = LazyKt.lazy(new LiveDataProvider(this, 3));
   public final kotlin.Lazy detailsLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory3);
   /**
    * Provider id 0 returns detailsLiveData.
    */
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> detailsAlias = LazyKt.lazy(new LiveDataProvider(this, 0));
   public final kotlin.Lazy authLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
   /**
    * Provider id 2 returns authLiveData.
    */
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> authAlias = LazyKt.lazy(new LiveDataProvider(this, 2));

   /**
    * Overwrites the stored fileName and vcCommand first, so later reads of those fields see this
    * request's values.
    */
   public final void requestDownload(String fileName, String vcCommand) {
      this.fileName = fileName;
      this.vcCommand = vcCommand;
      androidx.appcompat.app.AppCompatActivity activity = this.activity;
      // Throws NullPointerException if activity was never set, before any request is built.
      Intrinsics.checkNotNull(activity);
      String url = AppConstants.baseUrl + AppConstants.formDownloadPath;
      Intrinsics.checkNotNullExpressionValue(activity.getResources().getString(R.string.empty_json), "getString(...)");
      JSONObject object = new JSONObject();
      try {
         // Both ids are sent as strings; the same request built in RentReceiptResponseHandler
         // sends subModuleId "1" instead of "0".
         object.accumulate("moduleId", "20");
         object.accumulate("subModuleId", "0");
         String companyId = this.companyId;
         // These null checks throw UninitializedPropertyAccessException, a runtime exception that
         // the JSONException catch below does not stop, so one missing field aborts the whole
         // request.
         if (companyId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
         }
         object.accumulate("companyId", companyId);
         String sessionKey = this.sessionKey;
         if (sessionKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
         }
         object.accumulate("SessionKey", sessionKey);
         String employeeId = this.employeeId;
         if (employeeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
         }
         object.accumulate("employeeId", employeeId);
         String companyCode = this.companyCode;
         if (companyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
            throw null;
         }
         object.accumulate("companyCode", companyCode);
         String mobileUserId = this.mobileUserId;
         if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
            throw null;
         }
         object.accumulate("UPDATEDBY", mobileUserId);
         String currentFileName = this.fileName;
         if (currentFileName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
            throw null;
         }
         object.accumulate("downloadFileName", currentFileName);
         String currentVcCommand = this.vcCommand;
         if (currentVcCommand == null) {
            Intrinsics.throwUninitializedPropertyAccessException("form_vcCommand");
            throw null;
         }
         object.accumulate("VC_COMMAND_ARGUMENT", currentVcCommand);
      } catch (JSONException e) {
         // If accumulate raises JSONException, it is printed and the request still goes out with
         // whatever fields were added before it.
         e.printStackTrace();
      }
      // The response goes to a DownloadCallback built with this view model, the activity and id
      // 13.
      new ApiClient(activity).postUserPin(url, object, new DownloadCallback(this, activity, 13));
   }
}
