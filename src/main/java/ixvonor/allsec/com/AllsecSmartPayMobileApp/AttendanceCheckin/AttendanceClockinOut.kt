/*
 * Runs a clock-in and clock-out screen. It reads the signed-in user's details from the "mypre"
 * preferences, hands them to the view model, and asks it for details as soon as the screen is
 * built. When the view model publishes the headers reply, load_Configuration fills a parallel pair
 * of lists (code pairs and their labels) from ActivityList, then marks the activity that
 * PunchInformation records, with its in and out times. The user picks an activity in a dialog
 * built from the label list, and the check-in and check-out buttons submit "I" or "O" with the
 * chosen value. When the view model publishes the submit reply, its message is toasted and the
 * screen hands over to the drawer screen that matches app_design_version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.activity.SubmitActivityViewModel as ClockinViewModel
import app.boxes.AppUtils
import common.BaseActivity
import app.employee.CodePair
import binding.ConfirmationViewModel
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AttendanceClockinOut : BaseActivity() {

    /**
     * Inflated in onCreate and set as the content view; every view field below is read from it, so
     * it must be set before they are used.
     */
    lateinit var binding: ConfirmationViewModel
    /**
     * Created in onCreate and given the session fields through setAllData before getDataFromServer
     * asks it for details.
     */
    lateinit var viewModel: ClockinViewModel
    var role: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null


    /**
     * Defaults to "V" when the preference is missing; only "V" and "V1" lead to a drawer screen,
     * so any other value makes the profile click and the submit reply do nothing beyond the toast.
     */
    var app_design_version: String? = null
    var toolbar_title: TextView? = null
    var tool_lay: Toolbar? = null
    var profile_image: ImageView? = null
    var link_description: String? = ""
    var checkinbtn: Button? = null
    var checkoutbtn: Button? = null
    var intime_value_tv: TextView? = null
    var outtime_value_tv: TextView? = null

    /**
     * Kept parallel with activityStrList: index i in one matches index i in the other, with index
     * 0 the "--" placeholder, which lets onActivityChosen read the pair at the index of the chosen
     * label.
     */
    var activityList: java.util.ArrayList<CodePair>? = null
    /**
     * Holds the value half of the chosen CodePair; "0" matches the placeholder's value.
     */
    var activity_selected_value = "0"
    var activityStrList: java.util.ArrayList<String>? = null
    var activity_details_tie: TextInputEditText? = null

    var dateFormat = "dd/MM/yyyy"
    var temp_file_length: Long = 0

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setupActivity(this)
        binding = ConfirmationViewModel.inflate(layoutInflater)
        setContentView(binding.root)

        // Each key is read once here; a missing key gives "" rather than null, so the view model
        // receives empty strings for absent session data.
        sharedPref = AppUtils.getPreferences(this@AttendanceClockinOut, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")


        val extras = intent.extras


        profile_image = binding.profileImage
        toolbar_title = binding.toolbarTitle
        tool_lay = binding.toolLay

        activity_details_tie = binding.activityDetailsTie
        intime_value_tv = binding.intimeValueTv
        outtime_value_tv = binding.outtimeValueTv

        checkinbtn = binding.checkinBtn
        checkoutbtn = binding.checkoutBtn



        activity_selected_value = "0"

        // When extras exist, the toolbar title becomes link_description; without extras the title
        // keeps its layout text.
        if (extras != null) {
            link_description = extras.getString("link_description")!!
            toolbar_title!!.text = link_description
        }

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this@AttendanceClockinOut!!, R.color.login_bg_color))
        tool_lay!!.setNavigationIcon(R.drawable.android_back_navigation_icn)

        tool_lay!!.setNavigationOnClickListener { onBackClick(it) }

        profile_image!!.setOnClickListener { onProfileClick(it) }



        viewModel = ViewModelProvider(this)[ClockinViewModel::class.java]
        viewModel.setAllData(EmployeeId, CompanyId, mobileUserId, Session_Key, role, employeeCode, COMPANYCODE)
        viewModel.setDelegates(this)


        activityList = ArrayList()
        activityStrList = ArrayList()


        // Runs only after setAllData, so the details request carries the session fields.
        getDataFromServer()


        activity_details_tie!!.setOnTouchListener { v, event -> onActivityTouch(v, event) }


        // Each published headers reply rebuilds the activity lists and punch times through
        // load_Configuration.
        viewModel.headers.value.observe(this) {
            load_Configuration(it)
        }


        checkinbtn!!.setOnClickListener { onCheckInClick(it) }

        checkoutbtn!!.setOnClickListener { onCheckOutClick(it) }


        viewModel.params.value.observe(this) {
            // params holds the whole reply; its ResponseMessage is the text shown.
            Toast.makeText(this@AttendanceClockinOut, it.getJSONObject("AuthenticationResponse").getString("ResponseMessage"), Toast.LENGTH_LONG).show()
            val startbtn: Intent
            // finish removes this screen, so back from the drawer does not return here.
            if (app_design_version == "V") {
                startbtn = Intent(this@AttendanceClockinOut, SlidingDrawer::class.java)
                startActivity(startbtn)
                AppUtils.slideup(this@AttendanceClockinOut)
                finish()
            } else if (app_design_version == "V1") {
                startbtn = Intent(this@AttendanceClockinOut, SlidingDrawer_New_K::class.java)
                startActivity(startbtn)
                AppUtils.slideup(this@AttendanceClockinOut)
                finish()
            }
        }
    }

    /**
     * Resets the selection to the placeholder value and clears the field and both times, so stale
     * punch times do not stay on screen while the request runs; the reply arrives through the
     * headers observer.
     */
    fun getDataFromServer() {

        activity_selected_value = "0"

        activity_details_tie!!.setText("")
        intime_value_tv!!.text = ""
        outtime_value_tv!!.text = ""

        viewModel.getDetails()

    }

    /**
     * Reads RequestDetails in two passes. First, ActivityList.Table rebuilds both lists, starting
     * with the "--"/"0" placeholder; an empty Table leaves the previous lists untouched. Then each
     * PunchInformation.Table row whose I_ACTIVITY_ID equals a pair's value selects that activity
     * and shows its PUNCH_IN and PUNCH_OUT; when several rows match, the last one wins. A missing
     * RequestDetails, or a missing punch key, throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun load_Configuration(it: JSONObject) {

        val regObj = it.getJSONObject("RequestDetails")


        if (regObj.has("ActivityList")) {

            val jrel = regObj.getJSONObject("ActivityList")


            if (jrel.has("Table")) {


                val tempSer = jrel.getJSONArray("Table")
                if (tempSer.length() > 0) {

                    activityList!!.clear()
                    activityStrList!!.clear()

                    // Placeholder entry shown until an activity is picked
                    activityList!!.add( CodePair("--", "0"))
                    activityStrList!!.add("--")

                    for (i in 0 until tempSer.length()) {

                        val jsonObject3 = tempSer.getJSONObject(i)
                        var ACTIVITY_ID = ""
                        var s = ""
                        // For example, a row {TEXTFIELD: "Meeting", VALUEFIELD: "7"} adds
                        // CodePair("Meeting", "7") and the label "Meeting"; a row without
                        // VALUEFIELD adds an empty label and value.
                        if (jsonObject3.has("VALUEFIELD")) {
                            ACTIVITY_ID = jsonObject3.getString("TEXTFIELD")
                            s= jsonObject3.getString("VALUEFIELD")
                        }
                        activityList!!.add( CodePair(ACTIVITY_ID, s)
                        )
                        activityStrList!!.add(ACTIVITY_ID)
                    }

                }
                // True whenever the placeholder was added, so the field shows "--" and the value
                // resets to "0" until a punch row selects a match.
                if (activityList!!.size > 0) {
                    activity_details_tie!!.setText(activityStrList!!.get(0))
                    activity_selected_value = activityList!![0].value
                }
            }

        }




        if (regObj.has("PunchInformation")) {

            val jrel = regObj.getJSONObject("PunchInformation")


            if (jrel.has("Table")) {


                val tempSer = jrel.getJSONArray("Table")
                if (tempSer.length() > 0) {


                    for (i in 0 until tempSer.length()) {

                        val jsonObject3 = tempSer.getJSONObject(i)
                        val ACTIVITY_ID = jsonObject3.getString("I_ACTIVITY_ID")
                        val PUNCH_IN = jsonObject3.getString("PUNCH_IN")
                        val PUNCH_OUT = jsonObject3.getString("PUNCH_OUT")


                        // Show the recorded punch times against the matching activity
                        for (j in activityList!!.indices) {

                            // Matching is on the value half; for example, I_ACTIVITY_ID "7"
                            // selects the pair ("Meeting", "7") and shows "Meeting" with that
                            // row's times.
                            if (ACTIVITY_ID == activityList!!.get(j)?.value) {

                                activity_selected_value =activityList!![j].value
                                activity_details_tie!!.setText(activityStrList!![j])

                                intime_value_tv!!.text = PUNCH_IN

                                outtime_value_tv!!.text = PUNCH_OUT

                            }
                        }


                    }

                }
            }

        }


    }


    /**
     * Turns a timestamp in yyyy-MM-dd'T'HH:mm:ss form into day/month/year and drops the time; an
     * empty input, or one that fails to parse, returns an empty string.
     */
    private fun formatDate(dateString: String): String {
        var outputDateString: String? = ""
        if (dateString != "") {
            try {
                val inputSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val outputSDF = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                val date: Date = inputSDF.parse(dateString)!!

                // Formatting the date
                outputDateString = outputSDF.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return outputDateString.toString()
    }


    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Opens the drawer screen without finishing, so this screen stays on the back stack beneath
     * it.
     */
    fun onProfileClick(view: View) {
        val startbtn: Intent
        if (app_design_version == "V") {
            startbtn = Intent(applicationContext, SlidingDrawer::class.java)
            startActivity(startbtn)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        } else if (app_design_version == "V1") {
            startbtn = Intent(applicationContext, SlidingDrawer_New_K::class.java)
            startActivity(startbtn)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }

    /**
     * Opens a single-choice dialog of the labels when the finger lifts, with nothing preselected
     * (-1). Returning false lets the touch still reach the text field's own handling.
     */
    private fun onActivityTouch(v: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            val builder: AlertDialog.Builder
            builder = AlertDialog.Builder(this@AttendanceClockinOut!!)
            builder.setTitle("Pick Types")
            builder.setSingleChoiceItems(
                activityStrList!!.toTypedArray<Any?>().map { it.toString() }
                    .toTypedArray(),
                -1
            ) { dialog, which -> onActivityChosen(dialog, which) }

            val alert = builder.create()
            alert.show()
        }
        return false
    }

    fun onCheckInClick(view: View) {
        // The check reads the field's text rather than activity_selected_value, so the "--"
        // placeholder blocks submission.
        if ((activity_details_tie!!.getText().toString() == "--")) {
            Toast.makeText(applicationContext, "Select Activity", Toast.LENGTH_LONG).show()
        } else {

            // "I" marks a check-in; the reply comes back through the params observer, which toasts
            // it and leaves the screen.
            viewModel.submitActivity("I", activity_selected_value)
        }
    }

    fun onCheckOutClick(view: View) {
        if ((activity_details_tie!!.getText().toString() == "--")) {
            Toast.makeText(applicationContext, "Select Activity", Toast.LENGTH_LONG).show()
        } else {

            // "O" marks a check-out and takes the same reply path as a check-in.
            viewModel.submitActivity("O", activity_selected_value)
        }
    }

    /**
     * which is an index into the label list the dialog showed; because the lists are parallel, the
     * pair at the same index gives the label and value, so choosing "--" resets the value to "0".
     */
    fun onActivityChosen(dialog: DialogInterface, which: Int) {
        activity_details_tie!!.setText(activityList!!.get(which)?.key)
        activity_selected_value = activityList!!.get(which)?.value.toString()
        dialog.dismiss()
    }

    /**
     * Being inside the class, the companion can reach the private onActivityTouch; it returns the
     * same false the instance method does.
     */
    companion object {
        /** The activity field's touch, for the shared touch listener. */
        @JvmStatic
        fun onActivityTouch(activity: AttendanceClockinOut, v: View, event: MotionEvent): Boolean = activity.onActivityTouch(v, event)
    }
}
