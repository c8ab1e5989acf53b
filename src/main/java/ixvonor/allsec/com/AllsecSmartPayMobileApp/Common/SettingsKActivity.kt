/*
 * Shows an employee's app settings as a list of switches and sends each change to the server
 * through LoginViewModel. onCreate reads the session values from encrypted preferences,
 * initialises the view model and asks it to load the settings. The observer parses the reply into
 * SettingsModel rows, and create_Setting_Layout inflates one switch per row. Each switch passes
 * changes to onSettingToggled, which, depending on the setting code, subscribes to a Firebase
 * topic, runs fingerprint authentication, asks for a PIN or updates directly; every path that
 * reaches the server goes through updateSettings. The PIN and the stored Firebase token are
 * RSA-encrypted with a public key held in preferences before they are sent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionFieldTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.LiveDataObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import auth.AuthSession
import app.boxes.AppUtils
import app.dialog.FingerprintDialog
import app.employee.SettingsModel
import binding.DualLayoutToolbarBinding
import common.BaseActivity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputFilter
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import org.json.JSONObject

/**
 * The companion helpers take the activity as a parameter and read its fields, so they rely on
 * onCreate having filled them.
 */
class SettingsKActivity: BaseActivity() {

    /**
     * Base64 RSA public key read in onCreate; when it is empty, RSAEncryptPublickey returns null
     * instead of encrypting.
     */
    var publickey_base64: String? = null
    /**
     * Editor over the shared sharedPref; onPinConfirmed writes through it and commits with apply.
     */
    var editor: SharedPreferences.Editor? = null
    lateinit var viewModel: LoginViewModel
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var PrimaryCompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var positionTitle:String?=null
    var PrimaryEmployeeId: String? = null
    var app_design_version:String?=null
    var settings_ll: LinearLayout? = null
    lateinit var binding: DualLayoutToolbarBinding
    var tool_lay: Toolbar? = null
    /**
     * Rows parsed from the latest settings reply; load_settings clears it and the observer refills
     * it before the switches are drawn.
     */
    var settingsModelArrayList: ArrayList<SettingsModel>? = null
    var firebasetoken: String? = null;
    /**
     * Passed as the key argument to AppUtils.encryptAes when a PIN is confirmed.
     */
    var keyStr = "wxyza"
    var ivStr = "WXYZA"
    /**
     * Code and status of the most recent updateSettings call, assigned before the request is sent.
     */
    var tempAppSettingsCode:String="";
    var tempStatus:String="";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyTheme(this)

        binding = DualLayoutToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay=binding.toolbar
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.text_secondary))
        tool_lay!!.setNavigationIcon(R.drawable.ic_back)
        settings_ll=binding.bottomLayout
        // sharedPref is a companion field, so every instance of this activity reads and writes the
        // same preferences object.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor =sharedPref!!.edit()
        // Each getString has a default, so an absent key yields that default and the !! calls
        // passed to initializeWithEmplyee below still get strings.
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        PrimaryCompanyId = sharedPref!!.getString("primarycompanyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        PrimaryEmployeeId = sharedPref!!.getString("primaryemployeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        positionTitle= sharedPref!!.getString("positionTitle", "")
        // The default "V" sends back navigation to SlidingDrawer when no version is stored; any
        // value other than "V" or "V1" makes back navigation open nothing.
        app_design_version=sharedPref!!.getString("app_design_version","V")
        publickey_base64 = sharedPref!!.getString("client_specific_rsa_public_key", "")

        // The view model must receive the session values before load_settings, which triggers the
        // settings request.
        viewModel = LoginViewModel()
        viewModel.initializeWithEmplyee(
            EmployeeId!!,
            CompanyId!!,
            mobileUserId!!,
            Session_Key!!,
            PrimaryCompanyId!!,
            PrimaryEmployeeId!!,
            this
        )
        tool_lay!!.setNavigationOnClickListener(ActionClickListener(2,this))
        // updateSettings RSA-encrypts this token on every call.
        firebasetoken = sharedPref!!.getString("firebasetoken", "")
        settingsModelArrayList=ArrayList()
        load_settings()


        /* For Setting Screen loading and setting retrieval logic*/
        viewModel.loginDataHolder.value!!.observe(this, LiveDataObserver(7){ response ->
            val app_Settings_Array = (response as JSONObject).getJSONArray("requestDetails")

            // Each entry of requestDetails becomes one SettingsModel. employeeID, appSettingsID,
            // appSettingsCode, appSettingsDescription and active are required, because getString
            // throws JSONException for a missing key; the attribute fields are read only when
            // present.
            for (i in 0 until app_Settings_Array.length()) {
                var jsonObject_settings = app_Settings_Array.getJSONObject(i)
                var employeeID:String=jsonObject_settings.getString("employeeID").trim()
                var appSttingsId:String=jsonObject_settings.getString("appSettingsID").trim()
                var appSettingsCode:String=jsonObject_settings.getString("appSettingsCode").trim()
                var appSettingsDescription:String=jsonObject_settings.getString("appSettingsDescription").trim()
                var status:String=jsonObject_settings.getString("active").trim()
                var attribute1Description:String=""
                if(jsonObject_settings.has("attribute1Description")){
                     attribute1Description = jsonObject_settings.getString("attribute1Description").trim()
                }

                var attribute1Value:String=""
                if(jsonObject_settings.has("attribute1Value")){
                     attribute1Value = jsonObject_settings.getString("attribute1Value").trim()
                }
                var attribute2Description:String=""
                if(jsonObject_settings.has("attribute2Description")){
                     attribute2Description = jsonObject_settings.getString("attribute2Description").trim()
                }
                var attribute2Value:String=""
                if(jsonObject_settings.has("attribute2Value")){
                     attribute2Value = jsonObject_settings.getString("attribute2Value").trim()
                }
                var attribute1Length:String="0"
                if(jsonObject_settings.has("attribute1Length")){
                     attribute1Length = jsonObject_settings.getString("attribute1Length").trim()
                }

                var attribute2Length:String="0"
                if(jsonObject_settings.has("attribute2Length")){
                     attribute2Length = jsonObject_settings.getString("attribute2Length").trim()
                }
                // org.json returns the text "null" for a JSON null, so those values are mapped
                // back to the defaults. For example, {"attribute1Length": null} ends as "0", so
                // the later Integer.parseInt in the PIN dialog gets a number.
                if(attribute1Description=="null")
                    attribute1Description=""
                if(attribute1Value=="null")
                    attribute1Value=""
                if(attribute2Description=="null")
                    attribute2Description=""
                if(attribute2Value=="null")
                    attribute2Value=""
                if(attribute1Length=="null")
                    attribute1Length="0"
                if(attribute2Length=="null")
                    attribute2Length="0"

                // An empty length would make parseInt throw NumberFormatException, so it also
                // becomes "0".
                if (attribute1Length=="") {
                    attribute1Length = "0"
                }
                if (attribute2Length=="") {
                    attribute2Length = "0"
                }
                // Only the first attribute's description and value are stored, together with both
                // lengths.
                settingsModelArrayList!!.add(SettingsModel(appSttingsId,appSettingsCode,appSettingsDescription,status,attribute1Description,attribute1Value,attribute1Length,attribute2Length))

            }

            // The list is redrawn once, after every row of the reply has been added.
            create_Setting_Layout()
        })

        viewModel.logoutDataHolder.value!!.observe(this, LiveDataObserver(7, ResponseHandler(12, this)))
    }

    private fun create_Setting_Layout() {

        // Earlier switches are removed so that a repeated reply replaces the rows instead of
        // adding to them.
        settings_ll!!.removeAllViews()
        for(i in settingsModelArrayList!!.indices){
            val view = layoutInflater.inflate(R.layout.settings_lay, null)
            var settingmodel:SettingsModel=settingsModelArrayList!![i]
            val switch_id = view.findViewById<SwitchCompat>(R.id.switch_key)
            val sec_pin_ll_id=view.findViewById<LinearLayout>(R.id.sec_pin_ll)
            switch_id.setText(settingmodel.description)
            // The state is set before the listener is attached, so drawing the list does not fire
            // onSettingToggled. "A" checks the switch, "I" unchecks it, and any other value leaves
            // it as inflated.
            if (settingmodel.active.equals("A")) {
                switch_id.setChecked(true)
            } else if (settingmodel.active.equals("I")) {
                switch_id.setChecked(false)
            }

            val appSettingsCode = settingsModelArrayList!!.get(i).code

            // Argument order matters here. The setting code travels in the listener's status
            // parameter and reaches onSettingToggled as appSttingsId, while settingId reaches it
            // as appSettingsID.
            switch_id.setOnCheckedChangeListener(KSettingsSwitchListener(this,appSettingsCode,sec_pin_ll_id,switch_id,settingmodel.settingId,settingmodel.attribute1Description,settingmodel.attribute1Value,settingmodel.attribute1Length,settingmodel.attribute2Length))
            settings_ll!!.addView(view)
        }


    }

    /**
     * Builds the PIN entry dialog for a SEC_PIN switch. attribute1Length sets both the counter
     * maximum and the input length filter, so it must parse as an integer; otherwise parseInt
     * throws NumberFormatException here, before the dialog appears.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setPinDialog(switch_id:SwitchCompat,appSettingsID:String,appSettingsCode:String,
                             attribute1Description:String,attribute1Value:String,
                             attribute1Length:String,attribute2Length:String){

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.enter_password_dialog, null)

        val input_txt_pin = dialogView.findViewById(R.id.input_txt_pin) as TextInputLayout
        val edit_txt_pin = dialogView.findViewById(R.id.edittxt_pin) as TextInputEditText
        input_txt_pin.setCounterMaxLength(Integer.parseInt(attribute1Length))
        input_txt_pin.setHint(attribute1Description)
        edit_txt_pin.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(attribute1Length))))
        // Starts in mode 0, which matches flag true below and the first branch of
        // onPinFieldTouched.
        edit_txt_pin.transformationMethod = InputMaskTransformation(0)

        // A one-element array, so the touch listener can flip the mask state it shares with this
        // dialog.
        val flag = arrayOf(true)
        edit_txt_pin.addTextChangedListener(AttendanceTextWatcher(4,input_txt_pin))
        edit_txt_pin.setOnTouchListener(ManualCorrectionFieldTouchListener(edit_txt_pin,flag,this))

        builder.setView(dialogView)

        // The dialog is not cancelable, so it closes only through OK with a valid PIN or through
        // Cancel, which unchecks the switch.
        builder.setCancelable(false)

        builder.setPositiveButton("OK", PlannedOtDialogDispatcher(16))

        builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, whichButton ->
            dialog.dismiss()
            // Unchecking fires the switch listener with false; for SEC_PIN that sends an "I"
            // update.
            switch_id.setChecked(false)
        })

        val alert = builder.create()
        try {
            alert.show()
            alert.setCancelable(false)
            // The positive button is rebound so an invalid PIN keeps the dialog open
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                onPinConfirmed(edit_txt_pin,attribute1Length,input_txt_pin,attribute1Description,this,appSettingsID,appSettingsCode,alert,view)
            }
        } catch (e: WindowManager.BadTokenException) {
            // BadTokenException is thrown when the window cannot be shown, for example while the
            // activity is finishing; in that case the OK button is not rebound.
            e.printStackTrace()
        }

    }


    /**
     * Starts fingerprint authentication for FINGER_PRINT; the result reaches
     * SettingsActionCallback, which keeps or reverts the switch.
     */
    private fun authenticate_Fingerprint(switch_id: SwitchCompat,appSettingsID:String,appSettingsCode:String) {

        val fingerprintDialog=FingerprintDialog(this)
        val builder=fingerprintDialog.builder
        builder.setTitle("Authenticate")
        builder.setCancelable(false)
        fingerprintDialog.cancelSignal.mode = 3
        builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, whichButton ->
            dialog.dismiss()
            // Unchecking runs the switch's off path, which hides sec_pin_ll and sends an "I"
            // update.
            switch_id.setChecked(false)
        })
        fingerprintDialog.listener = SettingsActionCallback(this,appSettingsID, appSettingsCode,switch_id)
        fingerprintDialog.show()

    }

     /**
      * Every setting change that reaches the server passes through here. It encrypts the stored
      * Firebase token, records the code and status, and passes the id, status, encrypted token and
      * code to the view model. status is "A" to enable and "I" to disable; code is "" except after
      * a PIN, when it may be null if encryption failed.
      */
     fun updateSettings( status:String, appSettingsID: String, appSettingsCode: String, code: String?) {

        val firebase = RSAEncryptPublickey(firebasetoken)
        this.tempAppSettingsCode=appSettingsCode;
        this.tempStatus=status
        viewModel.updateSettings(appSettingsID, status, firebase, code)
    }

    /**
     * super finishes the activity first, then a drawer screen is chosen by app_design_version; for
     * any other version nothing is started.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when {
            app_design_version.equals("V1") -> {
                startActivity(
                    Intent(this, SlidingDrawer_New_K::class.java),
                    ActivityOptions.makeCustomAnimation(this, R.anim.enter, R.anim.exit).toBundle()
                )
            }
            app_design_version.equals("V") -> {
                startActivity(
                    Intent(this, SlidingDrawer::class.java),
                    ActivityOptions.makeCustomAnimation(this, R.anim.enter, R.anim.exit).toBundle()
                )
            }
        }
    }

    protected override fun onRestart() {
        super.onRestart()
    }

    protected override fun onResume() {
        super.onResume()
    }

    /**
     * The list is emptied before the request so the reply's rows are not appended to earlier ones.
     */
    private fun load_settings() {

        settingsModelArrayList!!.clear()
        viewModel.loadsettings()
    }

    /**
     * RSA with PKCS#1 v1.5 padding encrypts the UTF-8 bytes, and the result is returned as Base64
     * without line breaks. It returns null when no key is stored or when any of the listed crypto
     * exceptions occurs. PKCS#1 padding limits input to the key size in bytes minus 11, e.g. 245
     * bytes for a 2048-bit key; longer data raises IllegalBlockSizeException and yields null.
     */
    private fun RSAEncryptPublickey(data_String: String?): String? {
        var data_String = data_String
        var encrypt_string: String? = null
        if (publickey_base64 != "") {
            // parsePublicKey runs outside the try block, so anything it throws propagates to the
            // caller.
            val rsap: PublicKey = AppUtils.parsePublicKey(publickey_base64)
            var cipher: Cipher? = null
            try {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, rsap)
                data_String = Base64.encodeToString(
                    cipher.doFinal(data_String!!.toByteArray()),
                    Base64.NO_WRAP
                )
                encrypt_string = data_String
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            }
        }
        return encrypt_string
    }
    /**
     * Fingerprint result handler; the status parameter carries the setting code. Only success
     * sends an "A" update, and its setChecked(true) matches the state the user already set, so it
     * does not fire the listener again. Failure and error uncheck the switch, which runs the off
     * path; help messages are ignored.
     */
    fun SettingsKActivity.SettingsActionCallback(
        activity: SettingsKActivity,
        appSettingsID: String,
        status: String,
        switch_id: SwitchCompat
    ) = object : ActionCallback {
        override fun onAuthenticationFailed() {
            switch_id.setChecked(false)
        }
        override fun onAuthenticationSuccessful() {
            updateSettings("A",appSettingsID, status, "")
            switch_id.setChecked(true)
        }

        override fun onAuthenticationError(
            errMsgId: Int,
            errString: CharSequence
        ) {
            switch_id.setChecked(false)
        }

        override fun onAuthenticationHelp(
            helpMsgId: Int,
            helpString: CharSequence
        ) {
        }
    }
    /**
     * Wraps onSettingToggled as the switch's OnCheckedChangeListener, capturing the row's values
     * when the list is drawn.
     */
    fun SettingsKActivity.KSettingsSwitchListener(activity: SettingsKActivity, status: String?, sec_pin_ll_id:LinearLayout, switch_id:SwitchCompat, appSettingsID:String?, attribute1Description:String?, attribute1Value:String?, attribute1Length:String?, attribute2Length:String?) = CompoundButton.OnCheckedChangeListener { button, b ->
        onSettingToggled(activity,status,sec_pin_ll_id,switch_id,appSettingsID,attribute1Description,attribute1Value, attribute1Length,attribute2Length,button, b) }


    companion object {
        /**
         * Static, so it is shared by all instances and reassigned on each onCreate.
         */
        var sharedPref: SharedPreferences? = null

        // Switches the PIN between masked and plain text when the end drawable is tapped
        @JvmStatic
        fun onPinFieldTouched(
            edittxt_pin: TextInputEditText,
            flag: Array<Boolean>,
            activity: SettingsKActivity,
            view: View,
            motionEvent: MotionEvent
        ): Boolean {

            // Index 2 of compoundDrawables is the right-hand drawable (left, top, right, bottom).
            val DRAWABLE_END=2
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (edittxt_pin.compoundDrawables[DRAWABLE_END] != null) {
                    // A tap counts when its x falls within the drawable's width from the field's
                    // right edge; for example, a 600-pixel-wide field with a 48-pixel icon accepts
                    // x from 552.
                    if (motionEvent.x >= edittxt_pin.right - edittxt_pin.left - edittxt_pin.compoundDrawables[DRAWABLE_END].bounds.width()) {
                        // flag false means mode 1 is showing, so the tap restores mode 0 with the
                        // campaign_yes icon; otherwise the tap switches to mode 1 with
                        // campaign_no.
                        if (!flag.get(0)) {
                            edittxt_pin.transformationMethod = InputMaskTransformation(0)
                            edittxt_pin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.campaign_yes, 0)
                            flag.set(0,true)
                        } else {
                            flag.set(0, false)
                            edittxt_pin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.campaign_no,
                                0
                            )
                            edittxt_pin.transformationMethod = InputMaskTransformation(1)
                        }
                    }
                }
            }
            // Returning false lets the field also handle the touch normally, for example to place
            // the cursor.
            return false
        }


        // Handles a settings switch change depending on the setting code
        @JvmStatic
        fun onSettingToggled(activity: SettingsKActivity,appSttingsId:String?,sec_pin_ll_id:LinearLayout,switch_id:SwitchCompat?, appSettingsID:String?, attribute1Description:String?, attribute1Value:String?, attribute1Length:String?, attribute2Length:String?, button: CompoundButton, b:Boolean){
            // b is the new checked state; programmatic setChecked calls that change the state also
            // arrive here.
            if (b) {
                val CompanyId = activity.CompanyId
                when (appSttingsId) {
                    "NOTIFY" -> {
                        // Subscribes to a topic named after the company id; the server update is
                        // sent only when the subscription succeeds.
                        FirebaseMessaging.getInstance().subscribeToTopic(CompanyId!!).addOnCompleteListener { tasks ->
                            onSettingEnableComplete(activity, appSettingsID, appSttingsId, tasks)
                            // On failure the switch is reset, which calls back here with false and
                            // unsubscribes.
                            if (!tasks.isSuccessful) switch_id!!.setChecked(false)
                        }
                    }
                    "FINGER_PRINT" -> {
                        // Shows the row's sec_pin_ll before authentication starts.
                        if (appSttingsId == "FINGER_PRINT") sec_pin_ll_id.visibility = View.VISIBLE else sec_pin_ll_id.visibility =
                            View.GONE
                        // When AuthSession reports fingerprint authentication as unusable, the
                        // checks below find the first missing prerequisite in the order hardware,
                        // lock screen security, enrolled fingerprint, and show a toast for it. If
                        // none is missing, no toast appears; the switch is reset in either case.
                        val authenticationEnabled: Boolean = AuthSession.isFingerprintAuthAvailable(activity)
                        if (authenticationEnabled) {
                            activity.authenticate_Fingerprint(switch_id!!,appSettingsID!!, appSttingsId!!)
                        } else {
                            val fingerprintManagerCompat: FingerprintManagerCompat =
                                FingerprintManagerCompat.from(activity)
                            val hardwareDetected = fingerprintManagerCompat.isHardwareDetected
                            val keyguardSecure = (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure
                            val hasEnrolledFingerprints = fingerprintManagerCompat.hasEnrolledFingerprints()
                            if (!hardwareDetected) {
                                Toast.makeText(
                                    activity,
                                    "Your device doesn't support fingerprint authentication",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            } else if (!keyguardSecure) {
                                Toast.makeText(
                                    activity,
                                    "Please enable lockscreen security in your device's Settings",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (!hasEnrolledFingerprints) {
                                Toast.makeText(
                                    activity,
                                    "No fingerprint configured. Please register at least one fingerprint in your device's Settings",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Resetting runs the off path, which hides sec_pin_ll and sends an "I"
                            // update.
                            switch_id!!.setChecked(false)
                        }
                    }
                    "SEC_PIN" -> {
                        // No server update is sent here; it waits for a PIN of the right length in
                        // onPinConfirmed.
                        activity.setPinDialog(
                            switch_id!!,
                            appSettingsID!!,
                            appSttingsId!!,
                            attribute1Description!!,
                            attribute1Value!!,
                            attribute1Length!!,
                            attribute2Length!!
                        )
                    }
                    else -> {
                        // Codes without special handling are enabled directly.
                        activity.updateSettings("A",appSettingsID!!,appSttingsId!!, "")
                    }
                }
            } else {
                // Turning off mirrors turning on: NOTIFY unsubscribes first and updates only on
                // success, while every other code is disabled at once.
                if (appSttingsId == "NOTIFY") {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(activity.CompanyId!!)
                        .addOnCompleteListener { task -> onSettingDisableComplete(activity, appSettingsID, appSttingsId, task) }
                } else {
                    if (appSttingsId == "FINGER_PRINT") sec_pin_ll_id.visibility = View.GONE
                    activity.updateSettings("I",appSettingsID!!,appSttingsId!!, "")
                }
            }
        }



        /**
         * Sends the "A" update only after a successful subscribe; if the task fails, no update is
         * sent.
         */
        @JvmStatic
        fun onSettingEnableComplete(activity: SettingsKActivity,id: String?,code: String?,tasks: Task<*>)
        {
                if (tasks.isSuccessful) {
                    activity.updateSettings("A",id!!,code!!, "")
                }
        }




        /**
         * Same behavior as the PIN dialog's Cancel lambda; the reset runs the switch's off path.
         */
        @JvmStatic
        fun onPinDialogCancelled(switch_id:SwitchCompat,dialog:DialogInterface, whichButton:Int)
        {

                dialog.dismiss()
                switch_id.setChecked(false)

        }



        /**
         * Sends "I" only after the unsubscribe succeeds; if it fails, the switch stays off and no
         * update is sent.
         */
        @JvmStatic
        fun onSettingDisableComplete(
            activity: SettingsKActivity,
            id: String?,
            code: String?,
            tasks: Task<*>)
        {

                if (tasks.isSuccessful) activity.updateSettings("I",id!!,code!!, "")

        }


        /**
         * Same behavior as the fingerprint dialog's Cancel lambda; the reset hides sec_pin_ll and
         * sends "I".
         */
        @JvmStatic
        fun onFingerprintDialogCancelled(
            switch_id: SwitchCompat,
            dialog: DialogInterface,
            whichButton: Int
        ) {
            dialog.dismiss()
            switch_id.setChecked(false)
        }




        /**
         * Click handler that does nothing, for dialog buttons that need no action.
         */
        @JvmStatic
        fun ignoreDialogClick(dialog:DialogInterface,whichButton:Int){

        }


        /**
         * Without a "from" extra, opens the drawer for the stored design version without finishing
         * this activity, and V1 also passes pageno 15. With from "PWA" the activity just finishes;
         * any other from value does nothing.
         */
        @JvmStatic
        fun onBackNavigationClicked(activity: SettingsKActivity,view: View) {

            if (activity.intent.getStringExtra("from") == null) {
                var i: Intent
                if (activity.app_design_version.equals("V1")) {
                    i = Intent(activity, SlidingDrawer_New_K::class.java)
                    i.putExtra("pageno", 15)
                } else if (activity.app_design_version.equals("V")) {
                    i = Intent(activity, SlidingDrawer::class.java)
                } else {
                    return
                }
                activity.startActivity(i, ActivityOptions.makeCustomAnimation(activity, R.anim.enter, R.anim.exit).toBundle())
            } else {
                val from: String? = activity.intent.getStringExtra("from")
                if (from != null) {
                    if (from == "PWA") {
                        activity.finish()
                    }
                }
            }
        }




        /**
         * Checks the entered PIN against attribute1Length; a wrong length shows an error and
         * leaves the dialog open. A PIN of the right length is RSA-encrypted, the AES-encrypted
         * mobile user id and a checkingval flag are saved, and the encrypted PIN goes to
         * updateSettings before the dialog closes.
         */
        @JvmStatic
        fun onPinConfirmed(
            edittxt_pin: TextInputEditText,
            attribute1Length: String,
            input_txt_pin: TextInputLayout,
            attribute1Description: String,
            kSettingsActivity: SettingsKActivity,
            appSettingsID: String,
            status: String,
            alert: AlertDialog,
            view: View
        ) {

            var mpin: String = edittxt_pin.getText().toString().trim()
            // Example: attribute1Length "4" rejects "123" and accepts "1234"; because of trim,
            // surrounding spaces are not counted.
            if (mpin.length != Integer.parseInt(attribute1Length)) {
                input_txt_pin.setError("invalid " + attribute1Description)
            } else {
                var code = kSettingsActivity.RSAEncryptPublickey(mpin)
                // A failure while saving these preferences is only logged; the update below still
                // runs.
                try {
                    val remUserid =  AppUtils.encryptAes(kSettingsActivity.keyStr, kSettingsActivity.mobileUserId)
                    kSettingsActivity.editor!!.putString("remUserid", remUserid)
                    kSettingsActivity.editor!!.putString("checkingval", "true")
                    kSettingsActivity.editor!!.apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // code is null when no public key is stored or encryption failed, and it is passed
                // on as it is.
                kSettingsActivity.updateSettings("A",appSettingsID, status, code)
                alert.dismiss()
            }
        }
    }
}
