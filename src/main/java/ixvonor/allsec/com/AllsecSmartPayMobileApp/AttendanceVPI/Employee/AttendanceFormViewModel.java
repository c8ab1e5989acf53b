/*
 * Holds the attendance screen's session and filter values, builds JSON bodies for the
 * regularisation endpoint, and sends each one with a callback that posts the reply into one of
 * this model's LiveData holders. init has to run first, because it supplies the context that post
 * hands to ApiClient and the session values that request copies into every body. Each public
 * action picks a submodule id and a kind. request fills the shared keys and post sends the body.
 * The kind then decides, in EmployeeResponseCallback2, which holder receives the reply and whether
 * it gets the whole reply or only its RequestDetails.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AttendanceFormViewModel extends ViewModel {

   /**
    * Each Lazy runs its factory or getter once, on the first getValue, and returns that same
    * result afterwards. EmployeeResponseCallback2 casts the values of dateFormatLiveData,
    * listLiveData, saveLiveData, approvalLiveData and errorLiveData to MutableLiveData and posts
    * replies into them.
    */
   public final Lazy dateFormatLiveData;
   public final Lazy resultLiveDataLazy;
   public final Lazy listLiveData;
   public final Lazy detailLiveDataLazy;
   public final Lazy saveLiveData;
   public final Lazy deleteLiveDataLazy;
   public final Lazy approvalLiveData;
   public final Lazy statusLiveDataLazy;
   public final Lazy errorLiveData;
   public final Lazy loadLiveDataLazy;
   /**
    * The constructor sets these to empty strings, and the page fields to "0", so a body built
    * before init carries empty values rather than nulls; context alone stays null until init
    * assigns it.
    */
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
   public String userCode = "";
   public String role = "";
   public String fromDate = "";
   public String toDate = "";
   public String rectificationTypeId = "";
   public String status = "";
   public String employeeCode = "";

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
      this.pageIndex = "0";
      this.pageSize = "0";
      this.dateFormatLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
      this.resultLiveDataLazy = LazyKt.lazy(new RegularizationLiveDataGetter(this, 2));
      this.listLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
      this.detailLiveDataLazy = LazyKt.lazy(new RegularizationLiveDataGetter(this, 3));
      this.saveLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
      this.deleteLiveDataLazy = LazyKt.lazy(new RegularizationLiveDataGetter(this, 4));
      this.approvalLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
      this.statusLiveDataLazy = LazyKt.lazy(new RegularizationLiveDataGetter(this, 1));
      this.errorLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
      this.loadLiveDataLazy = LazyKt.lazy(new RegularizationLiveDataGetter(this, 0));
   }

   /**
    * The screen's session and filters, in its order: user name, session key, company id, employee
    * id, mobile user id, role, from and to dates, the rectification type searched, the context,
    * the tab's status and the employee code.
    */
   public final void init(String employeeName, String sessionKey, String companyId, String employeeId, String userCode,
         String role, String fromDate, String toDate, String rectificationTypeId, Context context, String status,
         String employeeCode) {
      this.employeeName = employeeName;
      this.sessionKey = sessionKey;
      this.companyId = companyId;
      this.employeeId = employeeId;
      this.userCode = userCode;
      this.role = role;
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.rectificationTypeId = rectificationTypeId;
      this.context = context;
      this.status = status;
      this.employeeCode = employeeCode;
   }

   /**
    * Unchecked cast of the Lazy's value; it throws ClassCastException on first use if the getter
    * produced something other than a MutableLiveData.
    */
   private static MutableLiveData<JSONObject> liveData(Lazy lazy) {
      return (MutableLiveData<JSONObject>) lazy.getValue();
   }

   public final MutableLiveData<JSONObject> getResultLiveData() { return liveData(resultLiveDataLazy); }
   public final MutableLiveData<JSONObject> getDetailLiveData() { return liveData(detailLiveDataLazy); }
   public final MutableLiveData<JSONObject> getDeleteLiveData() { return liveData(deleteLiveDataLazy); }
   public final MutableLiveData<JSONObject> getStatusLiveData() { return liveData(statusLiveDataLazy); }
   public final MutableLiveData<JSONObject> getLoadLiveData() { return liveData(loadLiveDataLazy); }

   /**
    * moduleId is fixed at "1" for every action. accumulate on a key not yet present simply puts
    * it, so each key holds one string. A JSONException is printed, and the partly filled object is
    * still returned and sent.
    */
   private JSONObject request(String subModuleId, String requestId) {
      JSONObject request = new JSONObject();
      try {
         request.accumulate("moduleId", "1");
         request.accumulate("submoduleId", subModuleId);
         request.accumulate("SessionKey", sessionKey);
         request.accumulate("companyId", companyId);
         request.accumulate("employeeId", employeeId);
         request.accumulate("userCode", userCode);
         request.accumulate("role", role);
         request.accumulate("requestId", requestId);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return request;
   }

   /** Posts to the regularisation requests; kind picks the live data of the reply. */
   private void post(JSONObject request, int kind) {
      // A new ApiClient is made for every call with the current context, and the callback receives
      // the same context for its toasts and redirect checks.
      new ApiClient(context).postRequest(AppConstants.baseUrl + AppConstants.regularizationUrl, request,
            new EmployeeResponseCallback2(this, context, kind));
   }

   /** The tab's requests with their columns; the Details reach resultLiveData. */
   public final void loadData() {
      // Listing sends submoduleId "0" with an empty requestId, then adds the tab's filters on top
      // of the shared keys.
      JSONObject request = request("0", "");
      try {
         request.accumulate("status", status);
         request.accumulate("fromDate", fromDate);
         request.accumulate("toDate", toDate);
         request.accumulate("rectificationTypeId", rectificationTypeId);
         request.accumulate("employeeCode", employeeCode);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // Kind 2 makes the callback post only the reply's RequestDetails object, into
      // dateFormatLiveData.
      post(request, 2);
   }

   /** Deletes a saved request; the ActionStatus reaches detailLiveData. */
   public final void deleteRequest(String requestId) {
      // The id is recorded on the model, and the body carries it separately as requestId. Kind 3
      // posts the whole reply to listLiveData.
      this.rectificationId = requestId;
      post(request("3", requestId), 3);
   }

   /** The request's approval details; the table reaches deleteLiveData. */
   public final void loadDetails(String requestId) {
      this.rectificationId = requestId;
      // Submodule "4" with kind 4, which the callback handles in its default branch, so only
      // RequestDetails reaches saveLiveData.
      post(request("4", requestId), 4);
   }

   /** Cancels a request; the ActionStatus reaches statusLiveData. */
   public final void cancelRequest(String requestId) {
      this.rectificationId = requestId;
      // Submodule "5"; kind 1 posts the whole reply to approvalLiveData.
      post(request("5", requestId), 1);
   }

   /** Submits the comma-separated request ids; the ActionStatus reaches loadLiveData. */
   public final void approveOrReject(String requestIds) {
      // Submodule "6". rectificationId is left unchanged here, and kind 0 posts the whole reply to
      // errorLiveData.
      post(request("6", requestIds), 0);
   }
}
