/*
 * Handles a launch by view intent: it reads a Base64 company id and an access key from the intent
 * extras and makes sure a Firebase messaging token is available. It then asks
 * NotificationTokenViewModel to register with that token. The view model's response reaches
 * handle_LoginResponse, which turns "null" strings into defaults and, for a WEB_VIEW redirect,
 * saves the session fields into the encrypted "mypre" and "PERSISTANT_LOGIN" preferences before
 * opening PWAActivity. The companion functions are the static entry points for token tasks: they
 * store a fetched token in both preference files, and the login variant also calls register.
 * Because register goes through viewModel, the view model must be assigned before either
 * registration path can run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.DeferredActionRunnable
import app.boxes.AppUtils
import app.viewmodel2.DispatchingCallback
import app.viewmodel2.DispatchingRunnable
import app.viewmodel2.NotificationTokenViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.RootLayoutBinding
import common.BaseActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class ATSLActivity : BaseActivity() {

    var context:Context = this

    lateinit var binding: RootLayoutBinding
    private lateinit var viewModel: NotificationTokenViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RootLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts a DeferredActionRunnable on a new thread. onResume does the same, so this runs on
        // every create and again on every resume.
        generateFirebaseToken()

        // Assigned before the when block because the immediate register call below and the token
        // callback both depend on it.
        viewModel = ViewModelProvider(this)[NotificationTokenViewModel::class.java]
        viewModel.context = context as ATSLActivity


        // Only ACTION_VIEW launches start a registration; any other action just shows the layout
        // and attaches the response observer.
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                val intentValue: Intent = intent
                // When the launching intent carries no extras at all, an empty bundle is read, so
                // the defaults cover both a missing bundle and a missing key.
                val tempCompanyid = (intentValue.extras ?: Bundle.EMPTY).getString("companyId", "151")
                val accessKey = (intentValue.extras ?: Bundle.EMPTY).getString("accessKey", "test value0001")
                // The companyId extra is decoded from Base64 without line wrapping and read as
                // UTF-8. Malformed Base64 makes Base64.decode throw IllegalArgumentException here
                // in onCreate.
                val decodeArcompanyid = Base64.decode(tempCompanyid, Base64.NO_WRAP)
                val companyid = String(decodeArcompanyid, StandardCharsets.UTF_8)
                // A token cached earlier by saveFirebaseToken or saveFirebaseTokenAndLogin sits
                // under "firebasetoken". The empty default means no token has been cached yet.
                val localFirbaseToken = AppUtils.getEncryptedPrefs(this, "mypre")
                    .getString("firebasetoken", "")
                // With a cached token, registration happens at once on the main thread. Otherwise
                // a background thread fetches a token first, and registration follows from
                // saveFirebaseTokenAndLogin once that task succeeds.
                if (localFirbaseToken != "") {
                    localFirbaseToken?.let { viewModel.register(companyid, accessKey!!, it) }
                } else {
                    generateFirebaseToken(companyid, accessKey!!)
                }

            }
        }

        //--------Login Api Response Handler ------------

        viewModel.apiRequest.value.observe(this, Observer(::handle_LoginResponse))


    }

    /**
     * Reads the server reply with getString, which throws JSONException on any absent key, so
     * every field read unconditionally must be present. Only the rootURL group and mL_CODE are
     * optional. Navigation and storage happen only for a WEB_VIEW redirect.
     */
    fun handle_LoginResponse(jsonObj: JSONObject) {
        // Works on a re-parsed copy, so the normalising below never touches the object held by the
        // view model.
        val resJsonObj = JSONObject(jsonObj.toString())
        var responseCode = resJsonObj.getString("responseCode").trim()
        var responseMessage = resJsonObj.getString("responseMessage").trim()
        var companyId = resJsonObj.getString("companyId").trim()
        var redirectScreen = resJsonObj.getString("redirectScreen").trim()
        var employeeId = resJsonObj.getString("employeeId").trim()
        var mobileUserId = resJsonObj.getString("mobileUserId").trim()
        var mobileUserName = resJsonObj.getString("mobileUserName").trim()
        var clientLogo = resJsonObj.getString("clientLogo").trim()
        var payslipConfig = resJsonObj.getString("payslipConfig").trim()
        var sessionKey = resJsonObj.getString("sessionKey").trim()
        var companyCode = resJsonObj.getString("s_COMPANY_CODE").trim()

        var positionTitle = resJsonObj.getString("positionTitle").trim()
        var department = resJsonObj.getString("department").trim()
        var location = resJsonObj.getString("location").trim()
        var theme = resJsonObj.getString("theme").trim()
        var employeeCode = resJsonObj.getString("employeeCode").trim()

        var dataPrivacy = resJsonObj.getString("dataPrivacy").trim()
        var termsOfUse = resJsonObj.getString("termsOfUse").trim()
        var acknowledgementLevel = resJsonObj.getString("acknowledgemenT_LEVEL").trim()
        var acknowledgementShortCode =
            resJsonObj.getString("acknowledgemenT_SHORTCODE").trim()
        var checkboxText = resJsonObj.getString("checkboX_TEXT").trim()
        var declineMsg = resJsonObj.getString("declinE_MSG").trim()
        var validationMsg = resJsonObj.getString("validatioN_MSG").trim()
        var agreementAccepted = resJsonObj.getString("agreementS_ACCEPTED").trim()
        var allowNotification = resJsonObj.getString("alloW_NOTIFICATON").trim()
        var newToken = resJsonObj.getString("neW_TOKEN").trim()
        var darkTheme = resJsonObj.getString("darK_THEME").trim()
        // Optional fields start empty and stay empty when the reply omits them.
        var rootURL = ""
        var loginURL = ""
        var logoutURL = ""
        var mL_CODE = ""
        // Only rootURL's presence is checked; once it exists, loginURL and logoutURL are read with
        // getString and must exist too.
        if (resJsonObj.has("rootURL")) {
            rootURL = resJsonObj.getString("rootURL").trim()
            loginURL = resJsonObj.getString("loginURL").trim()
            logoutURL = resJsonObj.getString("logoutURL").trim()
        }
        if (resJsonObj.has("mL_CODE")) {
            mL_CODE = resJsonObj.getString("mL_CODE").trim()
        }

        // A JSON null read through getString comes back as the text "null", which these lines
        // replace with defaults. darkTheme becomes "I". mL_CODE becomes "en" when it is "null",
        // and also when it is empty, including when the key was absent.
        if (redirectScreen.equals("null")) redirectScreen = ""
        if (responseMessage.equals("null")) responseMessage = ""
        if (employeeCode.equals("null")) employeeCode = ""
        if (dataPrivacy.equals("null")) dataPrivacy = ""
        if (termsOfUse.equals("null")) termsOfUse = ""
        if (acknowledgementLevel.equals("null")) acknowledgementLevel = ""
        if (checkboxText.equals("null")) checkboxText = ""
        if (declineMsg.equals("null")) declineMsg = ""
        if (validationMsg.equals("null")) validationMsg = ""
        if (agreementAccepted.equals("null")) agreementAccepted = ""
        if (darkTheme.equals("null")) darkTheme = "I"
        if (rootURL.equals("null")) rootURL = ""
        if (loginURL.equals("null")) loginURL = ""
        if (logoutURL.equals("null")) logoutURL = ""
        if (mL_CODE == "null" || mL_CODE == "") mL_CODE = "en"

        // The locally stored enableNotification flag overrides the server's value. When the flag
        // is "N", or has never been set, the stored alloW_NOTIFICATON is forced to "N" whatever
        // the server sent.
        val notificationFland =
            AppUtils.getEncryptedPrefs(this, "mypre")
                .getString("enableNotification", "N")
        if (notificationFland == "N") {
            allowNotification = "N"
        }

        // The message is shown for every response, including those that do not redirect.
        Toast.makeText(applicationContext, responseMessage, Toast.LENGTH_LONG).show()

        // Only a WEB_VIEW redirect saves the session and leaves this screen; any other value keeps
        // the user here after the toast.
        if (redirectScreen == "WEB_VIEW") {
            val mypreferences = AppUtils.getEncryptedPrefs(this, "mypre")
            val editor = mypreferences.edit()
            editor.putString("mobileUserName", mobileUserName)
            editor.putString("sessionKey", sessionKey)
            editor.putString("companyId", companyId)
            editor.putString("employeeId", employeeId)
            editor.putString("employeeCode", employeeCode)
            editor.putString("mobileUserId", mobileUserId)
            editor.putString("COMPANYCODE", companyCode)

            editor.putString("positionTitle", positionTitle)
            editor.putString("department", department)
            editor.putString("location", location)
            editor.putString("alloW_NOTIFICATON", allowNotification)
            editor.putString("neW_TOKEN", newToken)
            editor.putString("darK_THEME", darkTheme)
            editor.putString("rootURL", rootURL)
            editor.putString("loginURL", loginURL)
            editor.putString("logoutURL", logoutURL)
            // THEME_N* themes map to the plain theme names and switch to design version V1
            var app_design_version = "V"
            when (theme) {
                "THEME_N1" -> {
                    theme = "THEME1"
                    app_design_version = "V1"
                }
                "THEME_N2" -> {
                    theme = "THEME2"
                    app_design_version = "V1"
                }
                "THEME_N3" -> {
                    theme = "THEME3"
                    app_design_version = "V1"
                }
                "THEME_N4" -> {
                    theme = "THEME4"
                    app_design_version = "V1"
                }
                "THEME_N5" -> {
                    theme = "THEME5"
                    app_design_version = "V1"
                }
                "THEME_N6" -> {
                    theme = "THEME6"
                    app_design_version = "V1"
                }
                "THEME_N7" -> {
                    theme = "THEME7"
                    app_design_version = "V1"
                }
                "THEME_N8" -> {
                    theme = "THEME8"
                    app_design_version = "V1"
                }
                "THEME_N9" -> {
                    theme = "THEME9"
                    app_design_version = "V1"
                }
            }
            editor.putString("theme", theme)
            editor.putString("app_design_version", app_design_version)
            editor.putString("locale", mL_CODE)
            editor.apply()
            editor.commit()
            // AppUtils.saveTheme receives the already mapped name, the same value written to
            // "theme" above.
            AppUtils.saveTheme(this, theme)


            // A second preference file keeps only employeeCode and mobileUserId alongside the
            // token stored by the companion callbacks.
            val mypreferences2 = AppUtils.getEncryptedPrefs(this, "PERSISTANT_LOGIN")
            val editor2 = mypreferences2.edit()
            editor2.putString("employeeCode", employeeCode)
            editor2.putString("mobileUserId", mobileUserId)
            editor2.apply()
            editor2.commit()


            val intent = Intent(applicationContext, PWAActivity::class.java)
            // Marks this PWAActivity launch as coming from this screen through the
            // "fromcurlscheme" extra.
            intent.putExtra("fromcurlscheme", "Y")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    companion object {
        // Callbacks invoked by the token threads and their completion listeners
        @JvmStatic
        fun saveFirebaseTokenAndLogin(
            activity: ATSLActivity,
            tempCompanyid: String,
            accessKey: String,
            task: Task<*>
        ) {
            // Nothing is stored or registered unless the task succeeded with a non-null result.
            if (!task.isSuccessful) return

            // The task result is cast to String and written as "firebasetoken" to both preference
            // files. Only then is registration started with that token, so a failed task or a null
            // result ends the flow with no register call.
            if (task.result != null) {
                val firebaseToken = task.result as String
                val mypreferences =
                    AppUtils.getEncryptedPrefs(activity.applicationContext, "mypre")
                val editor = mypreferences.edit()
                editor.putString("firebasetoken", firebaseToken)
                editor.apply()
                editor.commit()

                val mypreferences2 = AppUtils.getEncryptedPrefs(activity, "PERSISTANT_LOGIN")
                val editor2 = mypreferences2.edit()
                editor2.putString("firebasetoken", firebaseToken)
                editor2.apply()
                activity.viewModel.register(tempCompanyid, accessKey, firebaseToken)
            }
        }

        /**
         * Hands the company id, the access key and mode 0 to a DispatchingCallback. Any exception
         * is printed and swallowed, so registration silently does not happen and nothing is shown
         * to the user.
         */
        @JvmStatic
        fun requestFirebaseTokenForLogin(
            activity: ATSLActivity,
            tempCompanyid: String,
            accessKey: String
        ) {
            try {
                FirebaseMessaging.c().e()
                    .a(DispatchingCallback(activity, tempCompanyid, accessKey, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Stores the token exactly as saveFirebaseTokenAndLogin does but never calls register. It
         * is the path for refreshing the cached token without logging in.
         */
        @JvmStatic
        fun saveFirebaseToken(activity: ATSLActivity, task: Task<*>) {
            if (!task.isSuccessful) return
            if (task.result != null) {
                val firebaseToken = task.result as String
                val mypreferences =
                    AppUtils.getEncryptedPrefs(activity.applicationContext, "mypre")
                val editor = mypreferences.edit()
                editor.putString("firebasetoken", firebaseToken)
                editor.apply()
                editor.commit()

                val mypreferences2 = AppUtils.getEncryptedPrefs(activity, "PERSISTANT_LOGIN")
                val editor2 = mypreferences2.edit()
                editor2.putString("firebasetoken", firebaseToken)
                editor2.apply()
            }
        }

        /**
         * Same request shape as requestFirebaseTokenForLogin, but with null company id and access
         * key and mode 1; exceptions are likewise printed and ignored.
         */
        @JvmStatic
        fun fetchFirebaseToken(activity: ATSLActivity) {
            try {
                FirebaseMessaging.c().e().a(DispatchingCallback(activity, null, null, 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs only when no token is cached. It passes the decoded company id, the access key and mode
     * 0 to a DispatchingRunnable on its own thread so onCreate is not blocked.
     */
    private fun generateFirebaseToken(tempCompanyid: String, accessKey: String) {
        val thread = Thread(
            DispatchingRunnable(
                this,
                tempCompanyid,
                accessKey,
                0
            )
        )
        thread.start()
    }

    /**
     * Takes no login data, so it cannot lead to registration by itself; it is started from both
     * onCreate and onResume.
     */
    private fun generateFirebaseToken() {
        val thread = Thread(
            DeferredActionRunnable(
                25,
                this
            )
        )
        thread.start()
    }

    override fun onResume() {
        super.onResume()
        // Starts the DeferredActionRunnable again on every resume, in addition to the run started
        // in onCreate.
        generateFirebaseToken()
    }
}
