/*
 * Runs the sign-in screen where a user enters a user name, and also the captcha while its section
 * is shown, before login is handed to LoginViewModel. onCreate binds the views, opens two
 * encrypted preference files, and pre-fills a remembered user id if one was saved. It then wires
 * click, text and LiveData listeners and starts a push-token fetch. The companion functions work
 * on an activity passed in through with(activity), reading and writing its fields. They therefore
 * rely on onCreate having set the lateinit views and viewModel first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.CaptchaImageView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import app.boxes.AppUtils
import common.BaseActivity
import binding.RegistrationLayoutBinding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlin.text.Regex

class RegistrationCodeActivity : BaseActivity() {

    /**
     * Encrypted preferences named "mypre", holding the remembered id, its flag and the push token.
     */
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /**
     * Encrypted preferences named "PERSISTANT_LOGIN"; only the push token is written here in this
     * class.
     */
    var sharedPref_temp: SharedPreferences? = null
    var editor_temp: SharedPreferences.Editor? = null

    var context: Context = this
    /**
     * Trimmed name from the last login attempt, set by validateAndLogin and read by
     * rememberUserID.
     */
    var user_name: String = ""
    /**
     * Raw "checkingval" string; only the exact value "true" enables pre-filling the user name.
     */
    var Checkingvals=""
    var userid_name=""
    lateinit var viewModel: LoginViewModel

    val keyStr = "wxyza" // Key for encrypting the remembered user id
    val ivStr = "WXYZA"

    lateinit var binding: RegistrationLayoutBinding

    lateinit var username_allsec: TextInputLayout
    lateinit var editTextUsername: EditText
    lateinit var terms_conditions: TextView
    lateinit var signup_procedure: TextView
    lateinit var captchall: LinearLayout
    lateinit var captchaImageView: CaptchaImageView
    lateinit var captchaInput: EditText
    lateinit var captaRegenIv: ImageView
    lateinit var buttonLogin: Button

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RegistrationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref!!.edit()

        sharedPref_temp = AppUtils.getEncryptedPrefs(this, "PERSISTANT_LOGIN")
        editor_temp = sharedPref_temp!!.edit()

        // Initialize your views
        username_allsec = binding.usernameAllsec
        editTextUsername = binding.editTextUsername
        terms_conditions = binding.termsConditions
        signup_procedure = binding.signupProcedure
        captchall = binding.captchall
        captchaImageView = binding.captchaImageView
        captchaInput = binding.captchaInput
        captaRegenIv = binding.captaRegenIv
        buttonLogin = binding.buttonLogin


        // The !! throws if the helper ever returns null, so a usable default is passed for each
        // key.
        Checkingvals = UiHelper.getPreferenceString(sharedPref, "checkingval", "false")!!
        userid_name = UiHelper.getPreferenceString(sharedPref, "remUserid", "")!!

        if(Checkingvals == "true"){
            // Reverses the encryption in rememberUserID with the same key string, turning the
            // stored "remUserid" back into the typed name.
            val decryptedLogin = AppUtils.decryptAes(keyStr,userid_name)
            editTextUsername.setText(decryptedLogin)
            val endDrawableId = R.drawable.remember_check_icon
            editTextUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, endDrawableId, 0)
        }

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The cast cannot fail, because context was initialised to this activity when the object
        // was built.
        viewModel.activity = context as RegistrationCodeActivity

        // Set click listeners
        terms_conditions.setOnClickListener(RegistrationCodeClickListener(this, 0))
        signup_procedure.setOnClickListener(RegistrationCodeClickListener(this, 1))
        buttonLogin.setOnClickListener(RegistrationCodeClickListener(this, 2))

        // Observe token LiveData
        (viewModel.liveData.value as LiveData<*>).observe(this, FunctionObserver(22, ResponseHandler(21, this)))

        // Set up text watcher for username EditText
        editTextUsername.addTextChangedListener(AttendanceTextWatcher(8, this))

        // Set click listener for captcha regeneration
        captaRegenIv.setOnClickListener(RegistrationCodeClickListener(this, 3))
        // onResume also calls this after onCreate, so a fresh start launches two token fetches,
        // each writing the same keys.
        generateFirebaseToken()
    }

    /**
     * The fetch runs on a new plain thread on every call, and nothing stops overlapping fetches.
     */
    private fun generateFirebaseToken(){
        Thread {
            requestFirebaseToken(this)
        }.start()
    }

    /**
     * Opens MainActivity with a slide-in animation; this screen is not finished, so it stays on
     * the back stack.
     */
    fun launch_LoginScreen(){
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.hold)
    }

    public override fun onResume() {
        super.onResume()
        generateFirebaseToken()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Saves the encrypted name under "remUserid" and sets "checkingval" to "true", the pair
     * onCreate reads to pre-fill the field on the next start.
     */
    fun rememberUserID(user: String?) {
        val encrypted = AppUtils.encryptAes(keyStr,user_name)
        editor!!.putString("remUserid", encrypted)
        editor!!.putString("checkingval", "true")
        editor!!.apply()
        editor!!.commit()
    }

    companion object {
        /** Fetches the push token and stores it in both preference files; runs on the thread generateFirebaseToken starts. */
        @JvmStatic
        fun requestFirebaseToken(activity: RegistrationCodeActivity): Unit = with(activity) {
            try {
                // The try only covers registering the listener; an exception thrown inside the
                // callback later is not caught by this catch.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        task.exception
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    // Reassigns the activity's own preference and editor fields, so after a token
                    // arrives they point at these new instances.
                    sharedPref = AppUtils.getEncryptedPrefs(applicationContext, "mypre")
                    editor = sharedPref!!.edit()
                    editor!!.putString("firebasetoken", token)
                    editor!!.apply()
                    editor!!.commit()
                    sharedPref_temp = AppUtils.getEncryptedPrefs(applicationContext, "PERSISTANT_LOGIN")
                    editor_temp = sharedPref_temp!!.edit()
                    editor_temp!!.putString("firebasetoken", token)
                    editor_temp!!.apply()
                    editor_temp!!.commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Terms and conditions, opened from this screen. */
        @JvmStatic
        fun openTermsAndConditions(activity: RegistrationCodeActivity, view: View): Unit = with(activity) {
            // The "from" extra tells the opened screen it was reached from here;
            // openSignupProcedure passes the same value.
            val intent = Intent(this, TermsandConditionsActivity::class.java)
            intent.putExtra("from", "registrationCode")
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.hold)
        }

        /** The sign-up procedure, opened from this screen. */
        @JvmStatic
        fun openSignupProcedure(activity: RegistrationCodeActivity, view: View): Unit = with(activity) {
            val intent = Intent(this, SignupProcedureActivity::class.java)
            intent.putExtra("from", "registrationCode")
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.hold)
        }

        /** Login: checks the name and, while it is shown, the captcha, then logs in. */
        @JvmStatic
        fun validateAndLogin(activity: RegistrationCodeActivity, view: View): Unit = with(activity) {
            // trim with it <= ' ' strips spaces and control characters from both ends only, so
            // inner spaces remain part of the name.
            user_name = editTextUsername.text.toString().trim { it <= ' ' }
            // An empty name shows a toast and shakes the loginForm view; no login call is made.
            if (user_name == "") {
                Toast.makeText(this, R.string.enter_user_name, Toast.LENGTH_LONG).show()
                val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
                findViewById<View>(R.id.loginForm).startAnimation(animation)
            } else {
                // The captcha only has to be solved while its section is shown
                if (captchall.visibility == View.VISIBLE) {
                    if (captchaInput.text.toString().trim { it <= ' ' } == "") {
                        Toast.makeText(this, R.string.enter_captcha, Toast.LENGTH_LONG).show()
                        // return@with leaves the lambda, so viewModel.login below is skipped on an
                        // empty or wrong captcha.
                        return@with
                    }
                    val enteredCaptcha = captchaInput.text.toString().trim { it <= ' ' }
                    val captchaCode = captchaImageView.captchaCode
                    // All whitespace is removed from the shown code but not from the input, and
                    // the match is case-sensitive. For example, a code of "a B 3" must be entered
                    // as "aB3", and "aB 3" is rejected.
                    if (enteredCaptcha != Regex("\\s+").replace(captchaCode, "")) {
                        Toast.makeText(this, R.string.captcha_mismatch, Toast.LENGTH_LONG).show()
                        return@with
                    }
                }
                // Reached only with a non-empty name and either a hidden captcha section or a
                // matching captcha.
                viewModel.login(user_name)
            }
        }

        /** A new captcha. */
        @JvmStatic
        fun regenerateCaptcha(activity: RegistrationCodeActivity, view: View): Unit = with(activity) {
            // Gives the image a new code; any text already typed in captchaInput is left as it is.
            captchaImageView.regenerate()
        }
    }
}
