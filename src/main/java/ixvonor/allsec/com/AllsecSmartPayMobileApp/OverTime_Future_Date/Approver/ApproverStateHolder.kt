/*
 * Holds the planned overtime approver dashboard's request values and turns the count replies into
 * display objects. initialise stores the values. getPunchesApi sends two requests to the same URL
 * that differ only in status, and each one carries its own index to ApproverResponseCallback.
 * pendingResponse and approvedRejectedResponse are mapped views over firstLazy and secondLazy.
 * They are set up when the holder is constructed, so observers can attach before any reply
 * arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.network2.ApiClient
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import org.json.JSONException
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

/**
 * The planned overtime approver dashboard's session values, filters and tab counts. The counts
 * arrive through ApproverResponseCallback: pending ones in firstLazy, approved and rejected ones
 * in secondLazy (each the reply's RequestDetails).
 */
class ApproverStateHolder : ViewModel() {
    @JvmField var context: Context? = null
    @JvmField var employeeId: String = ""
    @JvmField var companyId: String = ""
    @JvmField var userCode: String = ""
    @JvmField var sessionKey: String = ""
    @JvmField var status: String = ""
    @JvmField var fromDate: String = ""
    @JvmField var toDate: String = ""
    @JvmField var role: String = ""
    @JvmField var employeeCodes: String = ""
    @JvmField var pageNo: Int = 1
    @JvmField var noRecord: Int = 10

    /**
     * The mapped properties below read firstLazy.value and secondLazy.value during construction,
     * so both LiveData objects exist as soon as the holder does.
     */
    @JvmField val firstLazy: Lazy<MutableLiveData<JSONObject>> = lazy { MutableLiveData<JSONObject>() }
    @JvmField val secondLazy: Lazy<MutableLiveData<JSONObject>> = lazy { MutableLiveData<JSONObject>() }

    /** The pending count: P is the number of pending requests. */
    val pendingResponse: LiveData<CountResponse?> = firstLazy.value.map { CountResponse.of(it, "N_PENDING", null) }

    /** The decided counts: P is the number approved, R the number rejected. */
    val approvedRejectedResponse: LiveData<CountResponse?> =
        secondLazy.value.map { CountResponse.of(it, "N_APPROVED", "N_REJECTED") }

    /**
     * Null from_date, to_date and employeeCodes are stored as empty strings, so every later
     * request still carries those keys. context is the only way getPunchesApi gets a context.
     */
    fun initialise(
        employeeId: String, companyId: String, mobileUserId: String, sessionkey: String, status: String,
        from_date: String?, to_date: String?, role: String, employeeCodes: String?, pageNo: Int, page_size: Int,
        activity: Context?
    ) {
        this.employeeId = employeeId
        this.companyId = companyId
        this.userCode = mobileUserId
        this.sessionKey = sessionkey
        this.status = status
        this.fromDate = from_date ?: ""
        this.toDate = to_date ?: ""
        this.role = role
        this.employeeCodes = employeeCodes ?: ""
        this.pageNo = pageNo
        this.noRecord = page_size
        this.context = activity
    }

    /** Asks for the tab counts: the pending one (reply index 0), then the decided ones (index 1). */
    fun getPunchesApi() {
        // Without a context set by initialise, no request is sent and both counts stay empty.
        val context = context ?: return
        val url = AppConstants.baseUrl + AppConstants.plannedOtApproverPath
        // The two replies may arrive in either order; the index, not the order, decides whether a
        // reply lands in firstLazy or secondLazy.
        listOf("P" to 0, "A,R" to 1).forEach { (countStatus, index) ->
            val request = ExtendedHoursUtils.jsonFromResource(context, R.string.empty_json, "getString(...)")
            try {
                request.accumulate("moduleId", "1")
                request.accumulate("companyId", companyId)
                request.accumulate("employeeId", employeeId)
                request.accumulate("SessionKey", sessionKey)
                request.accumulate("userCode", userCode)
                request.accumulate("role", role)
                request.accumulate("status", countStatus)
                request.accumulate("employeeCodes", employeeCodes)
                // Both dates and employeeCodes are sent even when empty.
                request.accumulate("fromDate", fromDate)
                request.accumulate("toDate", toDate)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Each request gets its own callback, carrying this holder and the index that says
            // which LiveData to fill.
            ApiClient(context).post(url, request, ApproverResponseCallback(this, context, index))
        }
    }

    /** A count reply: responseObj is null when the reply holds no count row. */
    class CountResponse(val responseObj: CountResult?) {
        companion object {
            fun of(details: JSONObject, firstKey: String, secondKey: String?): CountResponse {
                // A reply with a missing or empty Table gives a "Failure" result whose counts are
                // both null.
                val table = details.optJSONArray("Table")
                if (table == null || table.length() == 0) {
                    return CountResponse(CountResult(CountData("Failure", null, null)))
                }
                val row = table.getJSONObject(0)
                // A null key gives null, as with pending's second count. A missing key or the text
                // "null" gives "0". For example, the row {"N_APPROVED": 3} read with N_APPROVED
                // and N_REJECTED gives P "3" and R "0".
                fun count(key: String?) = key?.let { row.optString(it, "0").let { v -> if (v == "null") "0" else v } }
                return CountResponse(CountResult(CountData("Success", count(firstKey), count(secondKey))))
            }
        }
    }

    class CountResult(val data: CountData)

    /**
     * On success, P carries the first key's count and R the second's.
     */
    class CountData(val statusDesc: String, val P: String?, val R: String?)
}
