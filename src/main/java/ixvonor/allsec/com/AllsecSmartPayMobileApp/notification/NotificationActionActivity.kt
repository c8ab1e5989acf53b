/*
 * Screen opened from a notification: it dismisses that notification, shows the notification's link
 * description as its title and sends one request for its action. onCreate stores the current time,
 * reads session values from the "mypre" preferences and hands this activity to the view model.
 * When the intent has extras and the activity is not being recreated, it encrypts a pipe-joined
 * string of company id, reference id, action code and UTC seconds. It posts that value with the
 * company id to the notification action URL, passing the view model and activity to a
 * LeaveCompOffResponseHandler. The view model's responseData is observed through ObserverAdapter
 * and ResponseHandler. The OK button starts hidden, and the home icon, toolbar navigation and OK
 * button each finish the activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import common.AppConstants
import common.BaseActivity
import core.ActivityNotificationActionBinding
import app.network2.ApiRequest
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import viewmodels.NotificationActionViewModel
import java.util.Calendar
import java.util.Locale

class NotificationActionActivity : BaseActivity() {

    companion object {
        /**
         * Used as the notification id when the extras lack "notification_id", so the cancel call
         * then targets id 0.
         */
        const val DEFAULT_VALUE = 0
    }

    val activity: NotificationActionActivity = this
    lateinit var viewModel: NotificationActionViewModel
    private val DATE_FORMAT = "dd/MM/yyyy".uppercase(Locale.getDefault())
    lateinit var okbtn: Button
    lateinit var responseMessage: TextView
    var titleTextView: TextView? = null
    lateinit var tool_lay: Toolbar
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var appDesignVersion: String
    lateinit var binding : ActivityNotificationActionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        val calendar = Calendar.getInstance()
        val currentTimeInMilliSeconds = calendar.timeInMillis
        // The creation time goes into "timepref" as "background_time", in milliseconds since the
        // epoch.
        val prefe = AppUtils.getEncryptedPrefs(this, "timepref")
        val spe = prefe.edit()
        spe.putLong("background_time", currentTimeInMilliSeconds)
        spe.apply()

         binding  = ActivityNotificationActionBinding.inflate(layoutInflater)
        // Get the root view from the binding object.
        val view = binding.root // Set the content view using the root view.
        setContentView(view)

        ThemeUtils.resolveColor(activity, R.attr.colorPrimary)
        ThemeUtils.resolveColor(activity, R.attr.colorSecondary)
        ThemeUtils.resolveColor(activity, R.attr.fontColor)
        ThemeUtils.resolveColor(activity, R.attr.backgroundWhiteColor)
        ThemeUtils.resolveDrawable(activity, R.attr.sharpCurveImage)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(activity, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        titleTextView = binding.titleTv
        responseMessage = binding.responseMsgTv
        okbtn = binding.okbtn
        okbtn.visibility = View.GONE
        val bundle = intent.extras
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref.edit()
        sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        sharedPref.getString("employeeCode", "")!!
        // This key falls back to "V" when absent, while the other keys fall back to empty strings.
        appDesignVersion = sharedPref.getString("app_design_version", "V")!!
        // Resets the google_places_search_distance flag to false every time this screen is
        // created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        findViewById<ImageView>(R.id.homeIcon).setOnClickListener { doFinish() }
        tool_lay.setNavigationOnClickListener { doFinish() }

        // ViewModelProvider returns the same view model across configuration changes, so the
        // activity field is reassigned on each creation to point at the current instance.
        viewModel = ViewModelProvider(this).get(NotificationActionViewModel::class.java)
        viewModel.activity = activity

        if (bundle != null) {
            val linkDescription = bundle.getString("link_description", "Notification")
            val actionCode = bundle.getString("action_code", "action_code")
            val action = bundle.getString("action", "From")
            val referenceId = bundle.getString("referenceId", "referenceId")
            val companyId = bundle.getString("companyId", "0")
            val notificationId = bundle.getInt("notification_id", DEFAULT_VALUE)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
            titleTextView!!.text = linkDescription

            // Missing extras leave their literal defaults in the string. For companyId "5",
            // referenceId "R1", action code "AP" and 1000 UTC seconds, the plain text is
            // "5|R1|AP|1000", and the seconds part makes each payload differ.
            val value =
                companyId + "|" + referenceId + "|" + actionCode + "|" + AppUtils.getUtcSeconds()
            val encryptedValue = AppUtils.encryptRsa(value)

            // On recreation savedInstanceState is non-null, so the same action is not posted a
            // second time. A null encryption result also sends nothing.
            if (encryptedValue != null && savedInstanceState == null) {
                viewModel.status = encryptedValue
                viewModel.companyId = companyId!!
                val requestActivity = viewModel.activity!!
                val url = AppConstants.BASE_URL + AppConstants.NOTIFICATION_ACTION_URL
                val jsonObject = JSONObject()
                try {
                    // Each key is added once to a fresh object, so the body holds single values:
                    // fixed module and submodule ids, the encrypted status and the company id.
                    jsonObject.accumulate("moduleId", "1")
                    jsonObject.accumulate("submoduleId", "1")
                    jsonObject.accumulate("status", viewModel.status)
                    jsonObject.accumulate("companyId", viewModel.companyId)
                } catch (e: Exception) {
                }
                viewModel.activity!!.resources.getString(R.string.empty_json)
                ApiRequest(requestActivity).sendRequest(
                    url,
                    jsonObject,
                    LeaveCompOffResponseHandler(27, viewModel, requestActivity)
                )
            }
        }

        okbtn.setOnClickListener { doFinish() }


        // Registered on every creation with this activity as lifecycle owner, so the observer
        // belongs to whichever instance is currently shown.
        viewModel.responseData.observe(this, ObserverAdapter(10, ResponseHandler(27, this)))
    }

    private fun doFinish() {
        finish()
    }
}
