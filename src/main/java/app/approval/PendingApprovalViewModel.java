package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.KotlinUtils;
import common.AppConstants;
import kotlin.Lazy;
import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PendingApprovalViewModel extends ViewModel {
	public String employeeCode;
	public JSONArray jsonArray;
	public Context context;
	public String employeeId = "";
	public String companyId = "";
	public String updatedBy = "";
	public String sessionKey = "";
	public String status = "";
	public String fromDate = "";
	public String toDate = "";
	public String rectificationId = "";
	/**
	 * Each ...Mutable creates its backing live data lazily. Its ...LiveData partner wraps a
	 * LiveDataGetter whose index maps back to the same field, e.g. 1 for primary and 3 for
	 * secondary.
	 */
	public final Lazy primaryMutable = KotlinUtils.lazy(LiveDataFactory.liveDataSeed0);
	public final Lazy primaryLiveData = KotlinUtils.lazy(new LiveDataGetter(this, 1));
	public final Lazy secondaryMutable = KotlinUtils.lazy(LiveDataFactory.liveDataSeed1);
	public final Lazy secondaryLiveData = KotlinUtils.lazy(new LiveDataGetter(this, 3));
	public final Lazy tertiaryMutable = KotlinUtils.lazy(LiveDataFactory.liveDataSeed2);
	public final Lazy tertiaryLiveData = KotlinUtils.lazy(new LiveDataGetter(this, 0));
	public final Lazy quaternaryMutable = KotlinUtils.lazy(LiveDataFactory.liveDataSeed3);
	public final Lazy quaternaryLiveData = KotlinUtils.lazy(new LiveDataGetter(this, 4));
	public final Lazy quinaryMutable = KotlinUtils.lazy(LiveDataFactory.liveDataSeed4);
	public final Lazy quinaryLiveData = KotlinUtils.lazy(new LiveDataGetter(this, 2));


	/**
	 * Stores the list, then posts it together with the session fields. context must be set before
	 * this is called.
	 */
	public final void submitApprovalList(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
		Context context = this.context;
		String endpoint = ExtendedHoursUtils.newStringBuilder(context)
				.append(AppConstants.baseUrl).append(AppConstants.endpointPath).toString();
		JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(context, 2132017537, "getString(...)");
		try {
			String moduleId = "9";
			// accumulate on a new key acts like put. Calling it twice with the same key would turn
			// the value into a JSON array.
			requestBody.accumulate("moduleId", moduleId);
			requestBody.accumulate("employeeId", this.employeeId);
			requestBody.accumulate("companyId", this.companyId);
			requestBody.accumulate("updatedby", this.updatedBy);
			requestBody.accumulate("SessionKey", this.sessionKey);
			JSONArray jsonArray2 = this.jsonArray;
			// jsonArray was just assigned from the argument, so this branch is reached only when
			// null is passed in. The throw null marks the branch as ending.
			if (jsonArray2 == null) {
				KotlinUtils.throwUninitialized("jsonArray");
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
