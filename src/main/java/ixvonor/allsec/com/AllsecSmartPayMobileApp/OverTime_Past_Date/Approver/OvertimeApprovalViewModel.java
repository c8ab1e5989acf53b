/*
 * Builds and sends the overtime approver's requests and holds their results as LiveData. Each
 * request method takes the session fields set on the view model, adds its own keys and posts
 * through ApiClient with an ApprovalRequestCallback. The callback's index names the holder that
 * receives a successful reply, and the screen observes those holders through the getter-backed
 * lazies. context and the string fields must be set before any request, since the URL, the body
 * and the client all read them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import kotlin.LazyKt;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OvertimeApprovalViewModel extends ViewModel {
   public Context context;
   /**
    * The string fields start empty, so a request sent before they are set carries empty strings
    * rather than nulls.
    */
   public String employeeId = "";
   public String companyId = "";
   public String userCode = "";
   public String sessionKey = "";
   public String status = "";
   public String fromDate = "";
   public String toDate = "";
   public String role = "";
   public String employeeCodes = "";
   /**
    * pageNo and noRecord start at 0 and are sent as numbers in the list requests.
    */
   public int pageNo;
   public int noRecord;
   /**
    * Holds the last list passed to sendApprovalRequest or bulk_Approve; both overwrite it before
    * sending.
    */
   public JSONArray jsonArray;
   /**
    * Five holders are created by LazyViewModelFactory and written by ApprovalRequestCallback. Each
    * of the other five wraps a LiveDataGetter that returns one of them, so each pair shares one
    * MutableLiveData.
    */
   public final Lazy lazyLiveData5 = LazyKt.lazy(LazyViewModelFactory.FACTORY_5);
   public final Lazy lazyLiveData1 = LazyKt.lazy(new LiveDataGetter(this, 2));
   public final Lazy lazyLiveData4 = LazyKt.lazy(LazyViewModelFactory.FACTORY_4);
   public final Lazy lazyLiveData2 = LazyKt.lazy(new LiveDataGetter(this, 1));
   public final Lazy lazyLiveData9 = LazyKt.lazy(LazyViewModelFactory.FACTORY_7);
   public final Lazy lazyLiveData7 = LazyKt.lazy(new LiveDataGetter(this, 4));
   public final Lazy lazyLiveData6 = LazyKt.lazy(LazyViewModelFactory.FACTORY_6);
   public final Lazy lazyLiveData3Lazy = LazyKt.lazy(new LiveDataGetter(this, 3));
   public final Lazy lazyLiveData8 = LazyKt.lazy(LazyViewModelFactory.FACTORY_3);
   public final Lazy lazyLiveData0 = LazyKt.lazy(new LiveDataGetter(this, 0));

   public final void sendApprovalRequest(JSONArray list) {
      this.jsonArray = list;
      Context context = this.context;
      String url = ExtendedHoursUtils.newStringBuilder(context)
            .append(AppConstants.baseUrl).append(AppConstants.overtimeApprovalEndpoint).toString();
      JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");

      try {
         // moduleId "6" and the TY_ATT_OT_APPROVAL array make up the approval body, which
         // bulk_Approve builds the same way.
         request.accumulate("moduleId", "6");
         request.accumulate("companyId", this.companyId);
         request.accumulate("employeeId", this.employeeId);
         request.accumulate("SessionKey", this.sessionKey);
         request.accumulate("userCode", this.userCode);
         request.accumulate("role", this.role);
         request.accumulate("TY_ATT_OT_APPROVAL", this.jsonArray);
      } catch (JSONException e) {
         // A JSONException is only printed; the request still goes out with whatever keys were
         // added.
         e.printStackTrace();
      }

      // Callback index 0 posts the whole reply to lazyLiveData8, which getLiveData9 returns.
      new ApiClient(context).postPinChange(url, request, new ApprovalRequestCallback(this, context, 0));
   }

   /*
    * The pending-approver screen observes five of the holders: lazyLiveData2 (control config,
    * request index 1), lazyLiveData1 (bulk approval, index 3), lazyLiveData3 (first page, index 2),
    * lazyLiveData7 (next page, index 4) and lazyLiveData0 (single approval, index 0).
    */
   public final MutableLiveData<JSONObject> getFavcLiveData2() {
      return (MutableLiveData<JSONObject>) lazyLiveData2.getValue();
   }

   public final MutableLiveData<JSONObject> getFavcLiveData1() {
      return (MutableLiveData<JSONObject>) lazyLiveData1.getValue();
   }

   public final MutableLiveData<JSONObject> getLazyLiveData3() {
      return (MutableLiveData<JSONObject>) lazyLiveData3Lazy.getValue();
   }

   public final MutableLiveData<JSONObject> getFavcLiveData0Node() {
      return (MutableLiveData<JSONObject>) lazyLiveData7.getValue();
   }

   public final MutableLiveData<JSONObject> getLiveData9() {
      return (MutableLiveData<JSONObject>) lazyLiveData0.getValue();
   }

   /**
    * Gives the six keys every request shares, with moduleId as the only parameter; callers add
    * their own keys afterwards.
    */
   private JSONObject sessionRequest(String moduleId) {
      JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
      try {
         request.accumulate("moduleId", moduleId);
         request.accumulate("companyId", this.companyId);
         request.accumulate("employeeId", this.employeeId);
         request.accumulate("SessionKey", this.sessionKey);
         request.accumulate("userCode", this.userCode);
         request.accumulate("role", this.role);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return request;
   }

   private void postList(int index) {
      JSONObject request = sessionRequest("5");
      try {
         // accumulate on an existing key would turn its value into a JSONArray, so none of these
         // names may repeat a key that sessionRequest added.
         request.accumulate("status", this.status);
         request.accumulate("pageNo", this.pageNo);
         request.accumulate("noRecord", this.noRecord);
         request.accumulate("employeeCodes", this.employeeCodes);
         request.accumulate("fromDate", this.fromDate);
         request.accumulate("toDate", this.toDate);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // List requests go to apiPath, while approvals go to overtimeApprovalEndpoint.
      String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
      new ApiClient(context).postPinChange(url, request, new ApprovalRequestCallback(this, context, index));
   }

   /** Date format and field configuration of the approver list (moduleId "3"). */
   public final void load_Control_Config() {
      String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
      new ApiClient(context).postPinChange(url, sessionRequest("3"), new ApprovalRequestCallback(this, context, 1));
   }

   /** First page of the pending list (moduleId "5", as the dashboard's list request). */
   public final void load_Data() {
      postList(2);
   }

   /**
    * Sends the same body as load_Data and differs only in callback index 4. The server sees a new
    * page only when pageNo or the filters change between calls, and the reply lands in
    * lazyLiveData9.
    */
   public final void load_Next_Data() {
      postList(4);
   }

   /** Several decisions at once, sent like sendApprovalRequest; the reply goes to index 3. */
   public final void bulk_Approve(JSONArray list) {
      this.jsonArray = list;
      JSONObject request = sessionRequest("6");
      try {
         request.accumulate("TY_ATT_OT_APPROVAL", this.jsonArray);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.overtimeApprovalEndpoint).toString();
      // Uses the same URL and body as sendApprovalRequest; only index 3 differs, so the reply goes
      // to lazyLiveData5 and reaches the screen through getFavcLiveData1.
      new ApiClient(context).postPinChange(url, request, new ApprovalRequestCallback(this, context, 3));
   }
}
