/*
 * Runs a help-and-feedback screen that collects a free-text comment and a yes/no choice, then
 * sends both to the server through DesignViewModel. onCreate reads the session values from
 * encrypted preferences and hands them to the view model before any submit can happen. The send
 * button is checked in onSendFeedbackClick, which leads through confirm_Submit to send_feedback.
 * The view model's feedbackResponse LiveData then drives a result alert. Navigation targets depend
 * on the stored app_design_version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.DesignViewModel
import android.annotation.TargetApi
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.boxes.AppUtils
import binding.HelpFeedbackBinding
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import java.util.Locale
import org.json.JSONObject

class HelpandFeedbackKActivity : BaseActivity() {

    lateinit var binding: HelpFeedbackBinding;
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    var tool_lay: Toolbar? = null

    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var MobileUserId: String? = null
    var EmployeeId: String? = null
    var app_design_version: String? = null
    var comment_area: TextInputEditText? = null
    var yes: RadioButton? = null
    var no: RadioButton? = null
    var rb: RadioButton? = null
    var selectedtext: String? = null
    /**
     * Holds the choice sent to the server; only the radio listener assigns it, so it stays null
     * until a button labelled exactly "Yes" or "No" is checked.
     */
    var feedback_yesno: String? = null
    var feedback_text: String? = null
    var radioGroup: RadioGroup? = null

    var sendfeedback: Button? = null
    /**
     * Kept across responses, so an empty requestDetails array leaves the previous message (or null
     * on the first response) in the alert.
     */
    var msg: String? = null

    lateinit var viewModel: DesignViewModel;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = HelpFeedbackBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Missing keys fall back to "" below, so the !! on the read values at the view model setup
        // does not throw for absent entries.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        Language_Change_Activity.applyStoredLocale(this)
        forceRTLIfSupported()
        editor = sharedPref!!.edit()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        // Defaults to "V", so a user with no stored version gets the SlidingDrawer screens; any
        // value other than "V" or "V1" makes the navigation handlers do nothing.
        app_design_version = sharedPref!!.getString("app_design_version", "V")

        viewModel = DesignViewModel()
        // The view model receives the session values here, before the send button is wired, so
        // submitFeedback always runs with them already set.
        viewModel.setValues(EmployeeId!!, CompanyId!!, MobileUserId!!, Session_Key!!, this);

        tool_lay = binding.toolayId
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        tool_lay!!.setNavigationIcon(R.drawable.ic_icoback)
        tool_lay!!.setNavigationOnClickListener(FeedbackClickListener2(this, 0))
        binding.profileId.setOnClickListener(FeedbackClickListener2(this, 1))

        comment_area = binding.commentareaId
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(comment_area!!.windowToken, 0)
        comment_area!!.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only what the keyboard is told, so the plain text class together
        // with IME_ACTION_DONE lets the keyboard show a Done action instead of a newline key.
        comment_area!!.setRawInputType(InputType.TYPE_CLASS_TEXT)

        yes = binding.yesId
        no = binding.noId
        radioGroup = binding.radioGrpId
        radioGroup!!.setOnCheckedChangeListener{ group, checkedId ->
            rb = findViewById(checkedId)
            selectedtext = rb!!.text.toString()
            // Compares the label text exactly, so a button whose text differs in case or wording
            // leaves feedback_yesno unchanged.
            if (selectedtext == "Yes" || selectedtext == "No") {
                feedback_yesno = selectedtext
            }
        }

        sendfeedback = binding.sendfeedbackId
        sendfeedback!!.setOnClickListener(FeedbackClickListener2(this, 2))
        // Shows the server's answer to a submitted feedback
        val resultObservation = viewModel.feedbackResponse
        resultObservation.observe(this, Observer { result: JSONObject ->
            val jone = result.getJSONArray("requestDetails")
            // Every entry overwrites msg, so only the last entry's message is shown; with two
            // entries, the second one's responseMessage wins.
            for (i in 0 until jone.length()) {
                val jtwo = jone.getJSONObject(i)
                // trim { it <= ' ' } strips leading and trailing spaces and control characters, so
                // "  Done\n" becomes "Done".
                msg = jtwo.getString("responseMessage").trim { it <= ' ' }
            }
            val alertDialogBuilder = AlertDialog.Builder(
                this@HelpandFeedbackKActivity
            )
            alertDialogBuilder.setTitle("Feedback Alert")
            alertDialogBuilder.setCancelable(false)
            // set dialog message
            alertDialogBuilder.setMessage(msg)
            // Only this exact text counts as success; any other server message, including a
            // reworded success, gets the Close button instead.
            if (msg == "Feedback submitted successfully") {
                alertDialogBuilder.setPositiveButton("OK", FeedbackDialogListener(this, 0))
            } else {
                alertDialogBuilder.setPositiveButton("Close", DialogActionListener(0))
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        })
    }

    private fun confirm_Submit() {
        val alertDialogBuilder = AlertDialog.Builder(this@HelpandFeedbackKActivity)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setTitle("Confirm")
        alertDialogBuilder.setMessage("Are you sure want to Submit ?")
        // Asks the dialog to force an inverted background; the remaining builder calls set up a
        // Yes/No confirmation before anything is sent.
        alertDialogBuilder.setInverseBackgroundForced(true)
        alertDialogBuilder.setPositiveButton("Yes", FeedbackDialogListener(this, 1))
        alertDialogBuilder.setNegativeButton("No", DialogActionListener(3))
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Reads the comment again at send time, so edits made while the confirm dialog was open are
     * included.
     */
    fun send_feedback() {
        feedback_text = comment_area!!.text.toString().trim { it <= ' ' }
        viewModel.submitFeedback(feedback_text!!, feedback_yesno!!)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun forceRTLIfSupported() {
        // Direction depends only on the default locale's language code: "ar" gives right-to-left,
        // and every other language gives left-to-right.
        if (Locale.getDefault().language == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    companion object {
        /** OK on the "Feedback submitted successfully" alert: back to the home screen of the app's design. */
        @JvmStatic
        fun onFeedbackAlertOk(activity: HelpandFeedbackKActivity, di: DialogInterface, i: Int) {
            if (activity.app_design_version == "V") {
                val sliding = Intent(
                    activity.applicationContext,
                    SlidingDrawer::class.java
                )
                activity.startActivity(sliding, ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                ).toBundle())
            } else if (activity.app_design_version == "V1") {
                val sliding = Intent(
                    activity.applicationContext,
                    SlidingDrawer_New_K::class.java
                )
                // Only the "V1" drawer gets the page number 15; the "V" drawer is started with no
                // extra.
                sliding.putExtra("pageno", 15)
                activity.startActivity(sliding, ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                ).toBundle())
            }
        }

        /** Close on any other feedback alert: the dialog closes and the entered feedback stays. */
        @JvmStatic
        fun onFeedbackAlertClose(dialog: DialogInterface, which: Int) {
        }

        /** Yes on the confirm dialog: closes it and sends the feedback. */
        @JvmStatic
        fun onConfirmSubmitYes(activity: HelpandFeedbackKActivity, di: DialogInterface, which: Int) {
            di.dismiss()
            activity.send_feedback()
        }

        /** No on the confirm dialog. */
        @JvmStatic
        fun onConfirmSubmitNo(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /** Back from the toolbar: to the home screen of the app's design. */
        @JvmStatic
        fun onNavigationClick(activity: HelpandFeedbackKActivity, v: View?): Unit = with(activity) {
            if (app_design_version == "V") {
                val intent = Intent(activity, SlidingDrawer::class.java)
                startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle())
            } else if (app_design_version == "V1") {
                val sliding = Intent(activity, SlidingDrawer_New_K::class.java)
                // Passes the same page number 15 as the success alert, so both routes open the
                // "V1" drawer the same way.
                sliding.putExtra("pageno", 15)
                startActivity(sliding, ActivityOptions.makeCustomAnimation(
                    activity, R.anim.slide_in_left, R.anim.slide_out_right
                ).toBundle())
            }
        }

        /** The profile icon: to the home screen of the app's design. */
        @JvmStatic
        fun onProfileImageClick(activity: HelpandFeedbackKActivity, v: View?): Unit = with(activity) {
            if (app_design_version == "V") {
                val intent = Intent(activity, SlidingDrawer::class.java)
                startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle())
            } else if (app_design_version == "V1") {
                // Unlike the toolbar back action, this path adds no "pageno" extra to the "V1"
                // intent.
                val sliding = Intent(activity, SlidingDrawer_New_K::class.java)
                startActivity(sliding, ActivityOptions.makeCustomAnimation(
                    activity, R.anim.slide_in_left, R.anim.slide_out_right
                ).toBundle())
            }
        }

        /** Send: checks the text and the choice, then asks to confirm. */
        @JvmStatic
        fun onSendFeedbackClick(activity: HelpandFeedbackKActivity, view: View): Unit = with(activity) {
            // Stores the trimmed text on the activity, so a comment of only spaces counts as empty
            // in the check below.
            feedback_text = comment_area!!.text.toString().trim { it <= ' ' }
            if (feedback_text == "") {
                Toast.makeText(activity, "Please Enter Feedback", Toast.LENGTH_LONG).show()
            } else if (radioGroup!!.checkedRadioButtonId == -1) {
                Toast.makeText(activity, "Please specify your preference", Toast.LENGTH_LONG).show()
            } else {
                // Checks run in order: an empty comment is reported first, and the confirm dialog
                // opens only when both inputs are present.
                confirm_Submit()
            }
        }
    }
}
