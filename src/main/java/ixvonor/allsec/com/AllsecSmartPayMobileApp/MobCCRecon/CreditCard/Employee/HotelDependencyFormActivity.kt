/*
 * An Android screen with a form that has from-date and to-date fields and a place-of-stay picker,
 * plus toolbar buttons that open drawer activities. onCreate inflates the binding, resolves theme
 * colours, loads session values from encrypted shared preferences and attaches listeners to the
 * fields. The listeners come from small factory methods that pick a companion-object function by
 * an integer code, and each function takes the activity as a parameter so it can reach the
 * activity's fields. Date taps open a DatePickerDialog that starts on the field's current text, or
 * on today if the field is empty. Place-of-stay taps show a single-choice list built from
 * citylist_al, and a choice stores the name and its N_TOWN_ID. Every handler relies on onCreate
 * having assigned the views and lateinit fields first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.callbacks.DashboardViewModel
import app.models.CityList
import binding.AttributeValueEntry
import common.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * State is kept in public fields so the static companion functions, which receive the activity as
 * a parameter, can read and write it.
 */
class HotelDependencyFormActivity : BaseActivity() {



    /**
     * Generated view binding; it must be inflated before any of the view fields below are taken
     * from it.
     */
    lateinit var binding: AttributeValueEntry

    //Activity variables
    lateinit var sharedPref: SharedPreferences
    /**
     * Used only to write one flag during onCreate.
     */
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String

    /**
     * These view references stay null until onCreate assigns them, and the handlers dereference
     * them with !!, so no handler may run before onCreate.
     */
    var from_date_tie: TextInputEditText?=null
    var to_date_tie: TextInputEditText?=null
    var food_expense_label_tie: TextInputEditText?=null
    var food_eligibility_label_tie: TextInputEditText?=null
    var noofdays_label_tie: TextInputEditText?=null
    var placeofstay_label_tie: TextInputEditText?=null
    var lodgingexpence_label_tie: TextInputEditText?=null
    var lodging_eligibility_label_tie: TextInputEditText?=null

    var toolbar_title: TextView?=null

    /**
     * Pattern used both to write a picked date into a field and to parse that field back when the
     * picker opens again, so both directions must use the same pattern. For example, day 5 with
     * month index 2 is shown as 05/03 followed by the four-digit year.
     */
    var date_format: String= "dd/MM/yyyy"
    var date_format_cor: String= "dd MMM yyyy"

    var dateFormatter: SimpleDateFormat?=null
    var dateFormatter_api: SimpleDateFormat?=null

    lateinit var app_design_version: String
    lateinit var viewModel:DashboardViewModel
    var colored: String = "*"
    /**
     * Holds the activity object itself; the reference is taken at construction but only used for
     * dialogs and theme lookups after onCreate.
     */
    var context: Context= this

    /**
     * Parallel lists: citylist_al[i] is the label shown for citylist_Model_al[i], and
     * onCityItemSelected reads both lists at the same index, so they must keep the same length and
     * order.
     */
    var citylist_Model_al=ArrayList<CityList>()
    var citylist_al=ArrayList<String>()

    /**
     * Stays empty until a place of stay is chosen from the list.
     */
    var N_TOWN_ID: String = ""


      /**
       * Theme-resolved colours and a drawable resource id, filled in onCreate from theme
       * attributes; they hold 0 before that.
       */
      var label_color:Int=0
     var inside_text_color:Int=0
      var hint_inside_text_color:Int=0
     var edittext_line_tintcolor:Int=0
      var edittext_background_rectangle_theme:Int=0
    lateinit var tool_lay: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflating so that the layout and the attribute lookups below
        // resolve against it.
        AppUtils.applyTheme(this)
        binding = AttributeValueEntry.inflate(layoutInflater)
        setContentView(binding.root)
        label_color=ThemeUtils.getColorFromAttr(context, R.attr.label_color_theme)
        inside_text_color=ThemeUtils.getColorFromAttr(context, R.attr.inside_text_color_theme)
        hint_inside_text_color=ThemeUtils.getColorFromAttr(context, R.attr.hint_inside_text_color_theme)
        edittext_line_tintcolor=ThemeUtils.getColorFromAttr(context, R.attr.edittext_line_tintcolor_theme)
        edittext_background_rectangle_theme=ThemeUtils.getResIdFromAttr(context, R.attr.edittext_background_rectangle_theme)
        tool_lay= binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        tool_lay.setNavigationIcon(R.drawable.ic_custom_back)
         toolbar_title = binding.toolbarTitle

        val extras = intent.extras
        if (extras != null) {
             // If the extras lack this key, the given default title is shown instead.
             val link_description = extras.getString("link_description","Attendance Correction")
            toolbar_title!!.setText(link_description)
         }
        // Missing keys fall back to the empty string, so the !! calls below do not fail on a fresh
        // install; app_design_version falls back to "V".
        sharedPref = AppUtils.createEncryptedSharedPreferences( this@HotelDependencyFormActivity,"mypre")
        editor = sharedPref.edit()

        //get Session values
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version","V")!!



        // This flag is reset to false every time the screen is created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        // The home icon opens a drawer chosen by app_design_version, while the toolbar navigation
        // button always opens SlidingDrawer_New_K.
        findViewById<ImageView>(R.id.home_iv).setOnClickListener(ClickHandler_hotel(0))

        from_date_tie = binding.fromDateTie

        to_date_tie = binding.toDateTie

        noofdays_label_tie = binding.noofdaysLabelTie
        placeofstay_label_tie = binding.placeofstayLabelTie

        lodgingexpence_label_tie = binding.lodgingexpenceLabelTie
        food_expense_label_tie = binding.foodExpenseLabelTie

        food_eligibility_label_tie = binding.foodEligibilityLabelTie

        lodging_eligibility_label_tie = binding.lodgingEligibilityLabelTie


        citylist_Model_al = ArrayList<CityList>()
        citylist_al = ArrayList<String>()
        val bundle = intent.extras

        // Codes 0, 1 and 2 route to the from-date, to-date and place-of-stay handlers in
        // DatepickerListener_hotel.
        from_date_tie!!.setOnTouchListener(DatepickerListener_hotel(0))

        to_date_tie!!.setOnTouchListener(DatepickerListener_hotel(1))
        tool_lay?.setNavigationOnClickListener (ClickHandler_hotel(1))
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        // The drawer details are passed to the view model before getDrawerDash is called.
        viewModel.setDrawerdetails(EmployeeId, CompanyId, role, mobileUserId, Session_Key,context)

        viewModel.getDrawerDash()
        viewModel.drawerDashLiveData.observe(this) { data -> }


        placeofstay_label_tie!!.setOnTouchListener(DatepickerListener_hotel(2))
    }
    /**
     * Builds a click listener by code: 0 opens the drawer by design version, 1 opens the new
     * drawer, and any other code does nothing on click.
     */
    private fun ClickHandler_hotel(activity: Int): View.OnClickListener {
        return View.OnClickListener { v ->
            when (activity) {
                0 -> openDrawerByDesignVersion(this@HotelDependencyFormActivity, v)
                1 -> openNewSlidingDrawer(this@HotelDependencyFormActivity, v)
            }
        }
    }

    /**
     * Builds a touch listener by code; any code other than 0 or 1 falls through to the
     * place-of-stay handler.
     */
    private fun DatepickerListener_hotel(activity: Int): View.OnTouchListener {
        return View.OnTouchListener { v, event ->
            when (activity) {
                0 -> onFromDateFieldTouch(this@HotelDependencyFormActivity, v, event)
                1 -> onToDateFieldTouch(this@HotelDependencyFormActivity, v, event)
                else -> onPlaceOfStayFieldTouch(this@HotelDependencyFormActivity, v, event)
            }
        }
    }
    companion object {
        @JvmStatic fun openNewSlidingDrawer(activity: HotelDependencyFormActivity, v: View?) {
            activity.startActivity(Intent(activity.applicationContext, SlidingDrawer_New_K::class.java))
        }

        @JvmStatic fun openDrawerByDesignVersion(activity: HotelDependencyFormActivity, v: View?) {
            // Only "V1" and "V" match here; any other stored value means the tap opens nothing.
            if (activity.app_design_version == "V1") {
                activity.startActivity(Intent(activity.applicationContext, SlidingDrawer_New_K::class.java))
                activity.overridePendingTransition(R.anim.nothing, R.anim.down_to_mid)
            } else if (activity.app_design_version == "V") {
                activity.startActivity(Intent(activity.applicationContext, SlidingDrawer::class.java))
                activity.overridePendingTransition(R.anim.nothing, R.anim.down_to_mid)
            }
        }

        @JvmStatic fun onFromDateFieldTouch(activity: HotelDependencyFormActivity, v: View?, event: MotionEvent): Boolean {
            // Acting only on ACTION_UP opens one dialog per tap rather than one for each touch
            // event. Returning false leaves the touch unconsumed, so the field still gets it.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()

                // Get the current date
                var year = 0
                var month = 0
                var day = 0

                // The trim predicate drops leading and trailing characters at or below the space
                // character.
                val todateString = activity.from_date_tie?.text.toString().trim { it <= ' ' }

                if (todateString == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    // The field text is parsed with the same dd/MM/yyyy pattern that onFromDateSet
                    // writes, so the picker reopens on the date shown.
                    val spf = SimpleDateFormat(activity.date_format, Locale.US)
                    try {
                        val newDate: Date? = spf.parse(todateString)
                        val calendar = Calendar.getInstance()
                        calendar.time = newDate!!
                        year = calendar[Calendar.YEAR]
                        month = calendar[Calendar.MONTH]
                        day = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // The picker reports a month index starting at 0, the same scale as
                // Calendar.MONTH, so it can be passed on unchanged.
                val datePickerDialog = DatePickerDialog(
                    activity.context,
                    { view, selectedYear, selectedMonth, selectedDay ->
                        onFromDateSet(activity, view, selectedYear, selectedMonth, selectedDay)
                    },
                    year,
                    month,
                    day
                )

                datePickerDialog.setTitle("Select date")
                datePickerDialog.show()
            }
            return false
        }
        @JvmStatic fun onFromDateSet(activity: HotelDependencyFormActivity, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

            val c = Calendar.getInstance()
            // Only the year, month and day are set here; the time of day keeps the current value
            // from Calendar.getInstance().
            c[year, monthOfYear] = dayOfMonth


            val df = SimpleDateFormat(activity.date_format,Locale.US)
            // The text is produced through ExtendedHoursUtils.formatTime with a dd/MM/yyyy
            // formatter, keeping it in the form that onFromDateFieldTouch parses.
            val formattedDate = ExtendedHoursUtils.formatTime(c,df)
            activity.from_date_tie!!.setText(formattedDate)


            val date = SimpleDateFormat(activity.date_format_cor,Locale.US)
            val formattedDate_api = date.format(c.time)
        }

        /**
         * Works the same way as onFromDateFieldTouch but reads and writes to_date_tie; the two
         * date fields are handled independently of each other.
         */
        @JvmStatic fun onToDateFieldTouch(activity: HotelDependencyFormActivity, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()

                // Get the current date
                var year = 0
                var month = 0
                var day = 0

                val todateString = activity.to_date_tie?.text.toString().trim { it <= ' ' }

                if (todateString == "") {
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    val spf = SimpleDateFormat(activity.date_format, Locale.US)
                    try {
                        val newDate: Date? = spf.parse(todateString)
                        val calendar = Calendar.getInstance()
                        calendar.time = newDate!!
                        year = calendar[Calendar.YEAR]
                        month = calendar[Calendar.MONTH]
                        day = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                val datePickerDialog = DatePickerDialog(
                    activity.context,
                    { view, selectedYear, selectedMonth, selectedDay ->
                        onToDateSet(activity, view, selectedYear, selectedMonth, selectedDay)
                    },
                    year,
                    month,
                    day
                )

                datePickerDialog.setTitle("Select date")
                datePickerDialog.show()
            }
            return false
        }

        @JvmStatic fun onToDateSet(activity: HotelDependencyFormActivity, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // As with the from date, the picker's month index starting at 0 goes straight into the
            // calendar.
            c[year, monthOfYear] = dayOfMonth


            val df = SimpleDateFormat(activity.date_format,Locale.US)

            val formattedDate = ExtendedHoursUtils.formatTime(c,df)
            // The written text uses the same pattern that onToDateFieldTouch parses back.
            activity.to_date_tie!!.setText(formattedDate)



            val df_api = SimpleDateFormat(activity.date_format_cor,Locale.US)

            val formattedDate_api = df_api.format(c.time)
        }

        @JvmStatic
        fun onCityItemSelected(activity: HotelDependencyFormActivity, dialog: DialogInterface, item: Int) {
            // item is the index of the tapped row, which matches the index into citylist_al
            // because the dialog rows are built from that list.
            activity.placeofstay_label_tie!!.setText(activity.citylist_al[item])

            // The id is taken from the model list at the same index, which relies on the two lists
            // being kept parallel.
            activity.N_TOWN_ID = activity.citylist_Model_al[item].N_TOWN_ID

            // Dismissing here closes the dialog on the first tap, since the dialog has no confirm
            // button.
            dialog.dismiss() // Dismiss dialog
        }




        @JvmStatic fun onPlaceOfStayFieldTouch(activity: HotelDependencyFormActivity, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The dialog is rebuilt on every tap, so it always lists the current contents of
                // citylist_al; with an empty list it shows only the title.
                val builder = AlertDialog.Builder(activity.context)
                builder.setTitle("Pick Types")

                builder.setSingleChoiceItems(
                    activity.citylist_al.toTypedArray(),
                    -1) { dialog, item -> onCityItemSelected(activity, dialog, item) }

                builder.create().show()
            }
            return false
        }





      }
}
