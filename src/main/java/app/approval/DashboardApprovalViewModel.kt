/*
 * Holds the request fields a screen passes in through setParameters and builds the JSON post that
 * fetchApprovals sends. The replies reach the screen through approvalsResult and statusResult, two
 * LiveData values built lazily from ViewModelLiveDataLambda with index 0 and index 1.
 * setParameters has to run before fetchApprovals, because the request body reads employeeId,
 * companyId, userCode and sessionKey from these fields at call time, and the URL, the template and
 * the ApiClient all use context.
 */
package app.approval

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils

import app.network2.ApiClient
import common.AppConstants

import org.json.JSONException
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

/**
 * The regularization approver dashboard's data: the session and filter fields sent with each
 * request, the date format (approvalsResult) and the request details (statusResult). The date
 * format is fetched first; its observer then asks for the request details.
 */
class DashboardApprovalViewModel : ViewModel() {
    /**
     * Used to build the URL, to read the empty JSON template and to create the ApiClient. It stays
     * null until setParameters supplies one.
     */
    @JvmField var context: Context? = null
    @JvmField var employeeId: String? = ""
    @JvmField var companyId: String? = ""
    @JvmField var userCode: String? = ""
    @JvmField var sessionKey: String? = ""
    @JvmField var status: String? = ""
    @JvmField var fromDate: String? = ""
    @JvmField var toDate: String? = ""
    @JvmField var rectificationId: String? = ""
    @JvmField var role: String? = ""
    @JvmField var employeeCode: String? = ""
    @JvmField var employeeCodes: String? = ""

    @JvmField val mutableDateFormat: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() }
    @JvmField val mutableRequestDetails: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() }

    /**
     * Built once, on first read. The cast is unchecked, so if index 0 yields something that is not
     * a LiveData, this getter throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    val approvalsResult: LiveData<Any?> by lazy { ViewModelLiveDataLambda(this, 0).invoke() as LiveData<Any?> }

    @Suppress("UNCHECKED_CAST")
    val statusResult: LiveData<Any?> by lazy { ViewModelLiveDataLambda(this, 1).invoke() as LiveData<Any?> }

    /**
     * Copies every argument onto the fields without checks. mobileUserId is stored as userCode and
     * searchLeaveTypeValueTemp as rectificationId, so callers must pass the values in this
     * parameter order.
     */
    fun setParameters(
        employeeId: String?,
        companyId: String?,
        mobileUserId: String?,
        sessionkey: String?,
        status: String?,
        from_date: String?,
        to_date: String?,
        searchLeaveTypeValueTemp: String?,
        role: String?,
        employeeCode: String?,
        employeeCodes: String?,
        context: Context?,
    ) {
        this.employeeId = employeeId
        this.companyId = companyId
        this.userCode = mobileUserId
        this.sessionKey = sessionkey
        this.status = status
        this.fromDate = from_date
        this.toDate = to_date
        this.rectificationId = searchLeaveTypeValueTemp
        this.role = role
        this.employeeCode = employeeCode
        this.employeeCodes = employeeCodes
        this.context = context
    }

    /** Asks for the date format; ViewModelResponseCallback index 0 posts it to approvalsResult. */
    fun fetchApprovals() {
        val url = ExtendedHoursUtils.newStringBuilder(context)
            .append(AppConstants.baseUrl).append(AppConstants.moduleRequestPath).toString()
        // Starts from the JSON parsed out of the empty_json string resource, then adds fixed
        // module ids and the session fields.
        val body = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
        try {
            // accumulate adds a key that is absent. If the template already held the same key, the
            // old and new values would be merged into a JSON array instead.
            body.accumulate("moduleId", "1")
            body.accumulate("submoduleId", "4")
            body.accumulate("employeeId", employeeId)
            body.accumulate("companyId", companyId)
            body.accumulate("userCode", userCode)
            body.accumulate("SessionKey", sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply goes to ViewModelResponseCallback with index 0, which, per the doc comment
        // above, posts it to approvalsResult.
        ApiClient(context).postJson(url, body, ViewModelResponseCallback(this, context, 0))
    }
}
