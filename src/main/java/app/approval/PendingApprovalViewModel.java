/*
 * Keeps the parameters of the pending-approval screen and sends its approver requests, all to
 * baseUrl plus endpointPath, with ApproverResponseCallback handling each reply according to the
 * variant number passed with it. setRequestData must run first: every body and URL reads the
 * stored ids and context, and context stays null until then. Module 7 is sent by
 * fetchApproverList, 8 by getApproverActivityData with one rectification id, and 9 by
 * submitApprovalList with a batch of approval rows. Each of the five LiveData properties resolves
 * through LiveDataGetter to the MutableLiveData of the matching Mutable property, so both names
 * reach one object.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import common.AppConstants;
import kotlin.Lazy;
import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PendingApprovalViewModel extends ViewModel {
	/**
	 * Unlike the other strings this starts null, not empty, until setRequestData stores it.
	 */
	public String employeeCode;
	/**
	 * The last batch passed to submitApprovalList; null before the first submission.
	 */
	public JSONArray jsonArray;
	public Context context;
	public String employeeId = "";
	public String companyId = "";
	public String updatedBy = "";
	public String sessionKey = "";
	public String status = "";
	public String fromDate = "";
	public String toDate = "";
	/**
	 * Not set by setRequestData; getApproverActivityData stores the id it was last called with.
	 */
	public String rectificationId = "";
	public String role = "";
	public String employeeCodes = "";
	/**
	 * Created on first access by a LiveDataFactory seed; the matching LiveData property below
	 * hands out the same object.
	 */
	public final Lazy primaryMutable = LazyKt.lazy(LiveDataFactory.liveDataSeed0);
	public final Lazy primaryLiveData = LazyKt.lazy(new LiveDataGetter(this, 1));
	public final Lazy secondaryMutable = LazyKt.lazy(LiveDataFactory.liveDataSeed1);
	public final Lazy secondaryLiveData = LazyKt.lazy(new LiveDataGetter(this, 3));
	public final Lazy tertiaryMutable = LazyKt.lazy(LiveDataFactory.liveDataSeed2);
	public final Lazy tertiaryLiveData = LazyKt.lazy(new LiveDataGetter(this, 0));
	public final Lazy quaternaryMutable = LazyKt.lazy(LiveDataFactory.liveDataSeed3);
	public final Lazy quaternaryLiveData = LazyKt.lazy(new LiveDataGetter(this, 4));
	public final Lazy quinaryMutable = LazyKt.lazy(LiveDataFactory.liveDataSeed4);
	public final Lazy quinaryLiveData = LazyKt.lazy(new LiveDataGetter(this, 2));


	/**
	 * Unchecked cast: the element type JSONObject is not verified at run time.
	 */
	public final MutableLiveData<JSONObject> getPrimaryLiveData() {
		return (MutableLiveData<JSONObject>) primaryLiveData.getValue();
	}

	public final MutableLiveData<JSONObject> getSecondaryLiveData() {
		return (MutableLiveData<JSONObject>) secondaryLiveData.getValue();
	}

	public final MutableLiveData<JSONObject> getTertiaryLiveData() {
		return (MutableLiveData<JSONObject>) tertiaryLiveData.getValue();
	}

	public final MutableLiveData<JSONObject> getQuaternaryLiveData() {
		return (MutableLiveData<JSONObject>) quaternaryLiveData.getValue();
	}

	public final MutableLiveData<JSONObject> getQuinaryLiveData() {
		return (MutableLiveData<JSONObject>) quinaryLiveData.getValue();
	}

	/**
	 * Overwrites every request field except rectificationId and jsonArray; call it before any
	 * request method.
	 */
	public final void setRequestData(String employeeId, String companyId, String updatedBy, String sessionKey,
									 String status, String fromDate, String toDate, String role, String employeeCodes,
									 Context context, String employeeCode) {
		this.employeeId = employeeId;
		this.companyId = companyId;
		this.updatedBy = updatedBy;
		this.sessionKey = sessionKey;
		this.status = status;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.role = role;
		this.employeeCodes = employeeCodes;
		this.context = context;
		this.employeeCode = employeeCode;
	}

	/**
	 * The approver's reasons first: ApproverResponseCallback's default variant posts them to secondary,
	 * whose handler (ApproverResponseHandler 0) then asks for the corrections (ModuleRequest 7, variant 1).
	 */
	public final void fetchApproverList() {
		JSONObject requestBody = requestBody("7");
		// A JSONException stops the remaining keys, yet the partial body is still posted.
		try {
			requestBody.accumulate("Status", this.status);
			requestBody.accumulate("Employee_Code", this.employeeCodes);
			requestBody.accumulate("fromDate", this.fromDate);
			requestBody.accumulate("toDate", this.toDate);
			requestBody.accumulate("role", this.role);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(requestBody, 4);
	}

	/** The approval history of one correction; ApproverResponseCallback variant 3 posts it to quaternary. */
	public final void getApproverActivityData(String rectificationId) {
		// Stored before the request is built, so the field holds this id even if the request
		// fails.
		this.rectificationId = rectificationId;
		JSONObject requestBody = requestBody("8");
		try {
			requestBody.accumulate("rectificationId", rectificationId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(requestBody, 3);
	}

	/**
	 * Same as calling submitApprovalList directly.
	 */
	public final void bulkApproveAction(JSONArray jsonArray) {
		submitApprovalList(jsonArray);
	}

	/**
	 * Builds the fields shared by modules 7 and 8 from an empty JSON resource; submitApprovalList
	 * repeats the same five keys inline.
	 */
	private JSONObject requestBody(String moduleId) {
		JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(this.context, R.string.empty_json, "getString(...)");
		try {
			requestBody.accumulate("moduleId", moduleId);
			requestBody.accumulate("employeeId", this.employeeId);
			requestBody.accumulate("companyId", this.companyId);
			requestBody.accumulate("updatedby", this.updatedBy);
			requestBody.accumulate("SessionKey", this.sessionKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return requestBody;
	}

	/**
	 * Sends to baseUrl plus endpointPath; the variant tells ApproverResponseCallback which live
	 * data to update.
	 */
	private void post(JSONObject requestBody, int variant) {
		String endpoint = ExtendedHoursUtils.newStringBuilder(this.context)
				.append(AppConstants.baseUrl).append(AppConstants.endpointPath).toString();
		new ApiClient(this.context).sendRequest(endpoint, requestBody, new ApproverResponseCallback(this, this.context, variant));
	}

	public final void submitApprovalList(JSONArray jsonArray) {
		// The argument is stored before use, so the field keeps the last batch even if sending
		// fails.
		this.jsonArray = jsonArray;
		Context context = this.context;
		String endpoint = ExtendedHoursUtils.newStringBuilder(context)
				.append(AppConstants.baseUrl).append(AppConstants.endpointPath).toString();
		JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
		try {
			String moduleId = "9";
			requestBody.accumulate("moduleId", moduleId);
			requestBody.accumulate("employeeId", this.employeeId);
			requestBody.accumulate("companyId", this.companyId);
			requestBody.accumulate("updatedby", this.updatedBy);
			requestBody.accumulate("SessionKey", this.sessionKey);
			JSONArray jsonArray2 = this.jsonArray;
			// A null batch makes the Kotlin intrinsic throw UninitializedPropertyAccessException,
			// which the JSONException handler does not catch, so nothing is sent.
			if (jsonArray2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("jsonArray");
				throw null;
			}
			requestBody.accumulate("TB_ATT_CORREC_APPROVAL", jsonArray2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// ApproverResponseCallback with variant 0 handles the reply.
		new ApiClient(context).sendRequest(endpoint, requestBody, new ApproverResponseCallback(this, context, 0));
	}
}
