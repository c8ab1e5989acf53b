package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import app.data.StringTriple

class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private var remarks_iv: ImageView? = null
    private var reason_all_al: ArrayList<StringTriple>? = null
    private var reason_filtered_model_al: ArrayList<StringTriple>? = null
    private var reason_filtered_al: ArrayList<String>? = null
    private var config_al: ArrayList<String>? = null
    private var reason_spinvalues_tie: TextInputEditText? = null
    private var actual_in_out_date_time_label_ll: LinearLayout? = null
    private var worked_hours_ll: LinearLayout? = null
    private var shiftdetails_label_ll: LinearLayout? = null
    private var shift_details_ll: LinearLayout? = null
    private var leave_penality_hrs_ll: LinearLayout? = null
    private var attendance_time_ll: LinearLayout? = null
    private var multi_in_time_ll: LinearLayout? = null
    private var multi_out_time_ll: LinearLayout? = null
    private var indate_ll: LinearLayout? = null
    private var out_date_ll: LinearLayout? = null
    private var in_time_ll: LinearLayout? = null
    private var out_time_ll: LinearLayout? = null
    lateinit var viewModel: AttendanceTwoFormViewModel
    private var correctionMode: String = "S"
    private var RectificationId: String = "0"
    private var rectificationType: String? = ""
    private var rectificationTypeId: String? = ""

    /**
     * Shows or hides the form sections for the chosen correction type and rebuilds the reason
     * choices for it. s_Value is one pipe-delimited config row.
     */
    private fun select_Correction_Type(s_Value: String) {
        // Holds every field of the current selection, including any past the seventh, replacing
        // the previous selection's fields.
        config_al!!.clear()
        // Layout: id|type|in/out flag|shift flag|worked hours flag|remarks flag|type id
        val s_SplitValues= s_Value.split("|")
        config_al!!.addAll(s_SplitValues.asList())
        if(s_SplitValues.isNotEmpty()){
            run {
                var correctionTypeId = s_SplitValues[0]
                var correctionType = s_SplitValues[1]
                var i_ShowInOutTime=s_SplitValues[2]
                var s_ShowShiftDetails=s_SplitValues[3]
                var s_WorkedHours=s_SplitValues[4]
                var s_Remarks=s_SplitValues[5]
                rectificationTypeId = s_SplitValues[6]
                rectificationType = correctionType
                // In mode "M" this section, worked hours and the shift label stay hidden whatever
                // the flags say. Otherwise only the exact flag "0" hides them.
                if(i_ShowInOutTime == "0".toString()||correctionMode=="M"){
                    actual_in_out_date_time_label_ll!!.visibility= View.GONE
                }else{
                    actual_in_out_date_time_label_ll!!.visibility= View.VISIBLE
                }
                if(s_WorkedHours=="0".toString()||correctionMode=="M"){
                    worked_hours_ll!!.visibility= View.GONE
                }else{
                    worked_hours_ll!!.visibility= View.VISIBLE
                }

                if(s_ShowShiftDetails == "0".toString()||correctionMode=="M"){
                    shiftdetails_label_ll!!.visibility= View.GONE
                }else{
                    shiftdetails_label_ll!!.visibility= View.VISIBLE
                }
                if(correctionType=="SC"||correctionType=="SCR"){
                    shift_details_ll!!.visibility= View.VISIBLE
                }else{
                    shift_details_ll!!.visibility= View.GONE
                }


                if(correctionType=="LC"){
                    leave_penality_hrs_ll!!.visibility= View.VISIBLE
                }else{
                    leave_penality_hrs_ll!!.visibility= View.GONE
                }

                if(correctionType == "ACD"){
                    indate_ll!!.visibility= View.VISIBLE
                    out_date_ll!!.visibility= View.VISIBLE
                    in_time_ll!!.visibility= View.VISIBLE
                    out_time_ll!!.visibility= View.VISIBLE
                }else{
                    indate_ll!!.visibility= View.GONE
                    out_date_ll!!.visibility= View.GONE
                    in_time_ll!!.visibility= View.GONE
                    out_time_ll!!.visibility= View.GONE
                }
                if(correctionType == "ACT"){
                    multi_in_time_ll!!.visibility= View.VISIBLE
                    multi_out_time_ll!!.visibility= View.VISIBLE
                }else{
                    multi_in_time_ll!!.visibility= View.GONE
                    multi_out_time_ll!!.visibility= View.GONE
                }
                if(correctionType == "ACST"){
                    attendance_time_ll!!.visibility= View.VISIBLE
                }else{
                    attendance_time_ll!!.visibility= View.GONE
                }

                // Unlike the flags above, remarks show only on an exact "1", so an empty or
                // unexpected value hides them.
                if(s_Remarks  == "1".toString()){
                    remarks_iv!!.visibility= View.VISIBLE
                }else
                    remarks_iv!!.visibility= View.GONE
                // A reason picked for the previous type may not belong to this one, so it is
                // cleared.
                reason_spinvalues_tie!!.setText("")



                // Both lists are rebuilt together and stay index-aligned, so position i in the
                // string list matches position i in the model list. If no reason's third field
                // equals the type, both stay empty.
                reason_filtered_model_al!!.clear()
                reason_filtered_al!!.clear()
                for(i in 0 until reason_all_al!!.size){
                    val corrTypeRef : String   = reason_all_al!![i].third
                    val reason : String= reason_all_al!![i].second

                    if(corrTypeRef==correctionType)
                    {
                        reason_filtered_model_al!!.add(reason_all_al!![i])
                        reason_filtered_al!!.add(reason)
                    }
                }

                // Only LC, SC and SCR fetch extra data. Every other type needs nothing from the
                // server here.
                when (correctionType) {
                    "LC" -> {
                        run {
                            viewModel.fnCorrectionTypeResponseApi(RectificationId, correctionType)
                        }
                    }
                    "SC", "SCR" -> {
                        run {
                            viewModel.fnCorrectionTypeResponseApi(RectificationId, correctionType)
                        }
                    }
                }

            }
        }

    }

}
