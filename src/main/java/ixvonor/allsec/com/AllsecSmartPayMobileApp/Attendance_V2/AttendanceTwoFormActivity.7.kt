package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.data.StringTriple
import app.employee.CodePair
import binding.FormBinding
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import util2.ThemeUtils

/**
 * The activity listens for check changes on both mode radio buttons itself, so any change to
 * either button comes back to this class.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    lateinit var binding: FormBinding
    private var activity_details_ll: LinearLayout? = null
    private var attendance_date_ll: LinearLayout? = null
    private var shiftdetails_label_ll: LinearLayout? = null
    private var correction_type_group_ll: LinearLayout? = null
    private var correction_type_ll: LinearLayout? = null
    private var leave_penality_hrs_ll: LinearLayout? = null
    private var leave_details_ll: LinearLayout? = null
    private var penality_hrs_ll: LinearLayout? = null
    private var shift_details_ll: LinearLayout? = null
    private var date_ll: LinearLayout? = null
    private var attendance_time_ll: LinearLayout? = null
    private var in_date_in_time_ll: LinearLayout? = null
    private var indate_ll: LinearLayout? = null
    private var in_time_ll: LinearLayout? = null
    private var out_date_out_time_ll: LinearLayout? = null
    private var out_date_ll: LinearLayout? = null
    private var out_time_ll: LinearLayout? = null
    private var multi_in_out_time_group_ll: LinearLayout? = null
    private var multi_in_time_ll: LinearLayout? = null
    private var multi_out_time_ll: LinearLayout? = null
    private var reason_ll: LinearLayout? = null
    private var remarks_ll: LinearLayout? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var activity_spinvalues_tie: TextInputEditText? = null
    var correction_type_spinvalues_tie: TextInputEditText? = null
    var reason_spinvalues_tie: TextInputEditText? = null
    var leave_spinvalues_tie: TextInputEditText? = null
    var date_tie: TextInputEditText? = null
    var in_date_tie: TextInputEditText? = null
    var attendance_date_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var attendance_time_tie: TextInputEditText? = null
    var actual_indatetime_label_tie: TextInputEditText? = null
    var intime_tie: TextInputEditText? = null
    var outtime_tie: TextInputEditText? = null
    var multi_in_time_tie: TextInputEditText? = null
    var multi_out_time_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var penalityhrs_tie: TextInputEditText? = null
    var actual_in_date_time_label: TextView? = null
    var actual_in_out_date_time_label_ll: LinearLayout? = null
    var correction_type_label: TextView? = null
    var correction_type_label_ll: LinearLayout? = null
    var activity_label: TextView? = null
    var leave_details_label: TextView? = null
    var penalityhrs_label: TextView? = null
    var shift_details_label: TextView? = null
    var date_label: TextView? = null
    var attendance_time_label: TextView? = null
    var in_date_label: TextView? = null
    var intime_label: TextView? = null
    var out_date_label: TextView? = null
    var attendance_muti_in_time_label: TextView? = null
    var outtime_label: TextView? = null
    var attendance_multi_out_time_label: TextView? = null
    var reason_label: TextView? = null
    var remarks_label: TextView? = null
    var remarks_iv: ImageView? = null
    var reason_iv: ImageView? = null
    var attendance_date_label: TextView? = null
    var remarks_tie: TextInputEditText? = null
    lateinit var role: String
    lateinit var mobileUserId: String
    lateinit var editor: SharedPreferences.Editor
    private var config_al: ArrayList<String>? = null
    private var correctiontype_al: ArrayList<String>? = null
    private var shift_al: ArrayList<String>? = null
    private var shiftDetailsArrayList: ArrayList<CodePair>? = null
    private var correctionTypeArrayList: ArrayList<CodePair>? = null
    private var reason_all_al: ArrayList<StringTriple>? = null
    private var reason_filtered_model_al: ArrayList<StringTriple>? = null
    private var reason_filtered_al: ArrayList<String>? = null
    private var multiday_radio_button: RadioButton? = null
    private var from_date_label: TextView? = null
    private var from_date_tie: TextInputEditText? = null
    private var multiday_from_date_ll: LinearLayout? = null
    private var multiday_to_date_ll: LinearLayout? = null
    private var save: Button? = null
    private var reset: Button? = null
    private var radiogroup: RadioGroup? = null
    private var label_color = 0
    private var inside_text_color = 0
    private var hint_inside_text_color = 0
    private var edittext_line_tintcolor = 0
    private var edittext_background_rectangle_theme = 0

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be applied before inflation and before the colour lookups below, because
        // both read attributes from the active theme.
        AppUtils.applyTheme(this)
        binding = FormBinding.inflate(layoutInflater)
        setContentView((binding.root))

        // These colours come from the theme applied above. Moving this block ahead of applyTheme
        // would resolve them against the default theme.
        label_color = ThemeUtils.resolveColor(context, R.attr.labelColor)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.insideTextColor)
        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.hintColor)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.editTextLineTint)
        edittext_background_rectangle_theme = ThemeUtils.resolveResourceId(context, R.attr.editTextBackground3)

        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

        tool_lay.setNavigationIcon(R.drawable.arrow_back_white)
        toolbar_title = binding.toolbarTitle
        val extras = intent.extras
        if (extras != null) {
            // The title stays as the layout default when there are no extras, and falls back to
            // "Attendance Correction" when the extras lack the key.
            val linkDescription = extras.getString("link_description", "Attendance Correction")
            toolbar_title!!.text = linkDescription

        }
        // Every read below comes from the encrypted "mypre" file. Missing keys fall back to an
        // empty string, or "V" for app_design_version, rather than null.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        // Retrieve string values
        mobileUserName = sharedPref.getString("mobileUserName", "")!!
        session_Key = sharedPref.getString("sessionKey", "")!!
        companyId = sharedPref.getString("companyId", "")!!
        employeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // This resets the flag to false each time the form opens. apply() writes asynchronously,
        // so the stored value may lag briefly.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        // The shared click and touch listener classes dispatch on the integer code. Here 0 is the
        // header icon, 1 to 3 are save, submit and reset, and 4 is toolbar navigation.
        findViewById<ImageView>(R.id.iconThree).setOnClickListener(AttendanceTwoFormClickListener(this, 0))

        radiogroup = binding.optionGroup
        multiday_radio_button = binding.radioOption
        single_radio_button = binding.radioOptionTwo
        multiday_radio_button!!.setOnCheckedChangeListener(this)
        single_radio_button!!.setOnCheckedChangeListener(this)

        attendance_date_tie = binding.attendanceDateTie
        attendance_date_ll = binding.fieldRowTwo

        shiftdetails_label_ll = binding.fieldRowTwentyFive
        actual_in_out_date_time_label_ll = binding.actualInOutDateTimeLabelLl
        worked_hours_ll = binding.fieldRowTwentySix
        correction_type_group_ll = binding.fieldRowSixteen
        correction_type_ll = binding.fieldRowSix
        correction_type_label_ll = binding.fieldRowFive
        activity_details_ll = binding.headerLayout
        leave_penality_hrs_ll = binding.leavePenalityHrsLl
        leave_details_ll = binding.fieldRowTen
        penality_hrs_ll = binding.fieldRowTwentyOne
        shift_details_ll = binding.fieldRowTwentyFour
        date_ll = binding.dateLl
        attendance_time_ll = binding.fieldRowThree
        in_date_in_time_ll = binding.fieldRowEight
        indate_ll = binding.indateLl
        in_time_ll = binding.inTimeLl
        out_date_out_time_ll = binding.fieldRowTwelve
        out_date_ll = binding.outDateLl
        out_time_ll = binding.outTimeLl
        multi_in_out_time_group_ll = binding.multiInOutTimeGroupLl
        multi_in_time_ll = binding.fieldRowFourteen
        multi_out_time_ll = binding.fieldRowFifteen
        reason_ll = binding.fieldRowEighteen
        remarks_ll = binding.fieldRowTwenty
        multiday_from_date_ll = binding.multidayFromDateLl
        multiday_to_date_ll = binding.multidayToDateLl

        shift_details_label_tie = binding.fieldInputNineteen
        actual_indatetime_label_tie = binding.fieldInputOne
        workedhours_label_tie = binding.fieldInputFourteen
        correction_type_spinvalues_tie = binding.fieldInputFour
        activity_spinvalues_tie = binding.activitySpinvaluesTie
        leave_spinvalues_tie = binding.fieldInputNine
        penalityhrs_tie = binding.penalityhrsTie
        shift_spinvalues_tie = binding.fieldInputEighteen
        date_tie = binding.fieldInputFive
        attendance_time_tie = binding.fieldInputThree
        in_date_tie = binding.fieldInputSeven
        intime_tie = binding.fieldInputEight
        out_date_tie = binding.outDateTie
        outtime_tie = binding.outtimeTie
        multi_in_time_tie = binding.multiInTimeTie
        multi_out_time_tie = binding.fieldInputEleven
        reason_spinvalues_tie = binding.fieldInputFifteen
        remarks_tie = binding.remarksTie
        from_date_tie = binding.fromDateTie

        to_date_tie = binding.fieldInputTwenty

        remarks_iv = binding.iconTwo
        reason_iv = binding.iconOne
        attendance_date_label = binding.fieldLabelTwo
        shiftnot_edit_label = binding.fieldLabelEighteen
        actual_in_date_time_label = binding.fieldLabelSix
        workedhours_label = binding.workedhoursLabel
        correction_type_label = binding.fieldLabelFive
        activity_label = binding.fieldLabelOne
        leave_details_label = binding.fieldLabelSeven
        penalityhrs_label = binding.penalityhrsLabel
        shift_details_label = binding.fieldLabelSeventeen
        date_label = binding.fieldLabelFour
        attendance_time_label = binding.fieldLabelThree
        in_date_label = binding.fieldLabelNine
        intime_label = binding.fieldLabelTen
        out_date_label = binding.outDateLabel
        attendance_muti_in_time_label = binding.fieldLabelEleven
        outtime_label = binding.fieldLabelTwelve
        attendance_multi_out_time_label = binding.fieldLabelFourteen
        reason_label = binding.fieldLabelFifteen
        remarks_label = binding.fieldLabelSixteen
        from_date_label = binding.fieldLabelEight
        to_date_label = binding.toDateLabel

        correctionTypeArrayList = ArrayList()
        correctiontype_al = ArrayList()
        reason_all_al = ArrayList()
        reason_filtered_model_al = ArrayList()
        reason_filtered_al = ArrayList()
        config_al = ArrayList()
        shiftDetailsArrayList = ArrayList()
        shift_al = ArrayList()

        save = binding.secondaryButton
        submit = binding.tertiaryButton
        reset = binding.primaryButton

        val bundle1 = intent.extras
        if (bundle1 != null) {
            // A RectificationId of "0", which is also the default when the key is absent, keeps
            // the attendance date editable further down. Any other value removes its touch
            // listener.
            RectificationId = bundle1.getString("RectificationId", "0")
            val fromDate = bundle1.getString("fromDate", "")
            val toDate = bundle1.getString("toDate", "")

            // Missing dates on both sides compare equal as "", so an intent without dates opens in
            // single-day mode with an empty date.
            if (fromDate == toDate) {
                // The check-change listener was registered above, so this setChecked call already
                // fires onCheckedChanged during onCreate, before the view model exists.
                single_radio_button!!.setChecked(true)
                // "S" and "M" record the chosen mode alongside the visible radio state. They must
                // be kept in step with which date rows are shown.
                correctionMode = "S"
                attendance_date_tie!!.setText(fromDate)
                attendance_date_ll!!.setVisibility(View.VISIBLE)
                multiday_from_date_ll!!.setVisibility(View.GONE)
            } else {
                // Multi-day mode hides the single attendance date row and fills the from and to
                // fields instead.
                multiday_radio_button!!.setChecked(true)
                correctionMode = "M"
                attendance_date_ll!!.setVisibility(View.GONE)
                multiday_from_date_ll!!.setVisibility(View.VISIBLE)

                from_date_tie!!.setText(fromDate)
                to_date_tie!!.setText(toDate)
            }
        }
        tool_lay.setNavigationOnClickListener(AttendanceTwoFormClickListener(this, 4))
        // The view model is created only after the extras and stored credentials are read, because
        // onStart receives those values.
        viewModel = ViewModelProvider(this)[AttendanceTwoFormViewModel::class]
        viewModel.onStart(employeeId, companyId, role, mobileUserId, session_Key, context as AttendanceTwoFormActivity)
        load_count()


        // This check runs after the extras were read, so an existing record keeps its attendance
        // date fixed and the user cannot pick a new one.
        if (RectificationId == "0") {
            // Touch codes 0 to 12 each map to one field inside AttendanceTwoFormTouchListener. A
            // new field needs a code that is not already taken.
            attendance_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 5))
        } else {
            attendance_date_tie!!.setOnTouchListener(null)
        }
        from_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 6))
        to_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 7))
        in_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 8))
        out_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 9))
        correction_type_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 10))
        shift_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 11))
        reason_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 12))
        attendance_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 0))
        intime_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 1))
        outtime_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 2))
        multi_in_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 3))
        multi_out_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 4))
        save!!.setOnClickListener(AttendanceTwoFormClickListener(this, 1))
        submit!!.setOnClickListener(AttendanceTwoFormClickListener(this, 2))
        reset!!.setOnClickListener(AttendanceTwoFormClickListener(this, 3))
        // Handler indexes 0 to 4 line up with attendance, correction type, shift, reason and
        // config data. They must not be reordered independently of AttendanceRequestHandler.
        viewModel.attendanceData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 0)))
        viewModel.correctionTypeData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 1)))
        viewModel.shiftData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 2)))
        viewModel.reasonData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 3)))
        viewModel.configData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 4)))
        // These observers are attached after onStart. LiveData still delivers the latest value
        // once the activity is active, so earlier results are not dropped.
        viewModel.responseData.value.observe(this, AttendanceTwoObserver(1, this))
        viewModel.statusData.value.observe(this, AttendanceTwoFormObserver())
    }

    /**
     * This pads single digits for date and time text, for example 7 → "07" and 12 → "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0" + number.toString() else number.toString()
    }
}
