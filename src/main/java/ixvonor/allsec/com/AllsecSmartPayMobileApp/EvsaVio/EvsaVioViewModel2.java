package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import org.json.JSONException;
import org.json.JSONObject;

import approval.DownloadCallback;
import common.AppConstants;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Holds the session fields sent with download requests and the lazily created observable holders.
 * The session fields and activity must be set before any request is built.
 */
public final class EvsaVioViewModel2 extends androidx.lifecycle.ViewModel {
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
   public EvsaVio_RentReceipt_FormActivity activity;
   /**
    * Each alias resolves through LiveDataProvider to the same object as the field above it; ids 1,
    * 3, 0 and 2 must match that class's mapping.
    */
   public final kotlin.Lazy loginResultLiveData = Z5.c_2.M(LiveDataFactory.liveDataFactory2);
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> loginResultAlias = Z5.c_2.M(new LiveDataProvider(this, 1));
   public final kotlin.Lazy otpLiveData = Z5.c_2.M(LiveDataFactory.liveDataFactory1);
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> otpAlias = Z5.c_2.M(new LiveDataProvider(this, 3));
   public final kotlin.Lazy detailsLiveData = Z5.c_2.M(LiveDataFactory.liveDataFactory3);
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> detailsAlias = Z5.c_2.M(new LiveDataProvider(this, 0));
   public final kotlin.Lazy authLiveData = Z5.c_2.M(LiveDataFactory.liveDataFactory0);
   public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<JSONObject>> authAlias = Z5.c_2.M(new LiveDataProvider(this, 2));

   /**
    * The arguments are stored on the fields first because the request body reads them back from
    * there.
    */
   public final void requestDownload(String fileName, String vcCommand) {
      this.fileName = fileName;
      this.vcCommand = vcCommand;
      // activity must be set before this call.
      androidx.appcompat.app.AppCompatActivity activity = this.activity;
      Z5.c_2.i(activity);
      String url = AppConstants.baseUrl + AppConstants.formDownloadPath;
      Z5.c_2.k(activity.getResources().getString(R.string.empty_json), "getString(...)");
      JSONObject object = new JSONObject();
      try {
         object.accumulate("moduleId", "20");
         // subModuleId "0" separates this request from the one built in the rent receipt response
         // handler, which sends "1".
         object.accumulate("subModuleId", "0");
         String companyId = this.companyId;
         // Any null session field ends the call by throwing, so no request is sent.
         if (companyId == null) {
            Z5.c_2.n0("CompanyId");
            throw null;
         }
         object.accumulate("companyId", companyId);
         String sessionKey = this.sessionKey;
         if (sessionKey == null) {
            Z5.c_2.n0("Session_Key");
            throw null;
         }
         object.accumulate("SessionKey", sessionKey);
         String employeeId = this.employeeId;
         if (employeeId == null) {
            Z5.c_2.n0("EmployeeId");
            throw null;
         }
         object.accumulate("employeeId", employeeId);
         String companyCode = this.companyCode;
         if (companyCode == null) {
            Z5.c_2.n0("CompanyCode");
            throw null;
         }
         object.accumulate("companyCode", companyCode);
         String mobileUserId = this.mobileUserId;
         if (mobileUserId == null) {
            Z5.c_2.n0("MobileUserId");
            throw null;
         }
         object.accumulate("UPDATEDBY", mobileUserId);
         String currentFileName = this.fileName;
         if (currentFileName == null) {
            Z5.c_2.n0("fileName");
            throw null;
         }
         object.accumulate("downloadFileName", currentFileName);
         String currentVcCommand = this.vcCommand;
         if (currentVcCommand == null) {
            Z5.c_2.n0("form_vcCommand");
            throw null;
         }
         object.accumulate("VC_COMMAND_ARGUMENT", currentVcCommand);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // Unlike the rent receipt response path, this uses postUserPin and a DownloadCallback with
      // id 13.
      new ApiClient(activity).postUserPin(url, object, new DownloadCallback(this, activity, 13));
   }
}
