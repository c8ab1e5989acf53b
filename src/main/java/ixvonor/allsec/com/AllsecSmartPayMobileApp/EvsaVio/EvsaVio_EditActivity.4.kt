package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnblurFormulaResult
import common.BaseActivity
import java.util.ArrayList

// Fills the form fields from the onblur, onload and validation formula results
// and raises the related alert dialogs.
class EvsaVio_EditActivity : BaseActivity() {

    private var onload_lineitem: Int = 0
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    /**
     * Set when a save-time or validation alert is shown, or when a save starts. While true, it
     * blocks further alerts and the save in the methods below.
     */
    private var call_save = false
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var edittext_background_rectangle_theme: Int = 0
    private var OnBlurSaveFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var OnLoadFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var save_lineitem: Int = 0
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var temp_lineitem: Int = 0
    /**
     * Set together with call_save when validation shows an alert or starts saving.
     */
    private var saveData = false



    /**
     * Applies save-time onblur results to the save_lineitem row and shows at most one alert.
     */
    private fun autoFill_OnBlurSaveFormulaResult() {
        val row: ArrayList<View> = allEds!![save_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            // Each properties string must split into at least 15 pipe-separated fields, or reading
            // index 14 throws. Only the id and the control type are used below.
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            // Every result whose id matches is applied in turn, so when two results share an id,
            // the later one's value and read-only state win.
            for (j in 0 until OnBlurSaveFormulaResult!!.size) {
                val componentIDAc = OnBlurSaveFormulaResult!![j].componentId
                val alertMsg = OnBlurSaveFormulaResult!![j].alertMessage
                val reset = OnBlurSaveFormulaResult!![j].resetValue
                val readonly = OnBlurSaveFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                // Views in a row sit in the same order as transFormDataArrayList, so the row must
                // hold at least as many views as there are form entries.
                val view = row[index]
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            // Only the exact string "Y" locks the field. Any other value,
                            // including empty, makes it editable again.
                            if (readonly == "Y") {
                                // SRC_IN with a transparent colour draws the whole background
                                // clear, which hides the box outline.
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                // Putting in a fresh drawable is what removes the transparent
                                // filter when a field turns editable again.
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                // These controls act on a tap rather than on typing, so locking
                                // disables them and stops clicks instead of dropping focus.
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isEnabled = false
                                view.isClickable = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isEnabled = true
                                view.isClickable = true
                            }
                        }
                    }
                    "DROPDOWNLIST" -> {
                        if(view is EditText) {
                            var spin = EditText(this)
                            spin.setText(reset)
                            if (readonly == "Y") {
                                spin.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                spin.isClickable = false
                                spin.isEnabled = false
                            } else {
                                spin.setBackground(getDrawable(edittext_background_rectangle_theme))
                                spin.isClickable = true
                                spin.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }


                    // Once call_save is true, this method shows no further alert. Nothing here
                    // sets it back to false, so later passes stay silent.
                    if (alertMsg != "" && !call_save) {
                        call_save = true
                        val builder = AlertDialog.Builder(this)
                        // The dialog cannot be closed by back or by a touch outside it, so Ok and
                        // its listener are the only way out.
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(21))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Applies onload results to the onload_lineitem row. Every result with a message shows its own
     * alert.
     */
    private fun autoFill_OnLoadFormulaResult() {
        val row: ArrayList<View> = allEds!![onload_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            for (j in 0 until OnLoadFormulaResult!!.size) {
                val componentIDAc = OnLoadFormulaResult!![j].componentId
                val alertMsg = OnLoadFormulaResult!![j].alertMessage
                val reset = OnLoadFormulaResult!![j].resetValue
                val readonly = OnLoadFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                val view = row[index]
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isEnabled = false
                                view.isClickable = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isEnabled = true
                                view.isClickable = true
                            }
                        }
                    }
                    "DROPDOWNLIST" -> {
                        if(view is EditText) {
                            var spin = EditText(this)
                            spin.setText(reset)
                            if (readonly == "Y") {
                                spin.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                spin.isClickable = false
                                spin.isEnabled = false
                            } else {
                                spin.setBackground(getDrawable(edittext_background_rectangle_theme))
                                spin.isClickable = true
                                spin.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }


                    // With no guard flag, every matching result with a message opens its own
                    // dialog, so several can stack on screen.
                    if (alertMsg != "") {

                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(23))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Applies validation results to the temp_lineitem row, then saves if no alert was raised.
     */
    fun autoFill_OnValidationFormulaResult() {
        // temp_lineitem chooses both the row of views and the matching entry in
        // contrltypelvalue_al.
        val row: ArrayList<View>  = allEds!![temp_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            for (j in 0 until onblurFormulaResult!!.size) {
                val componentIDAc = onblurFormulaResult!![j].componentId
                val alertMsg = onblurFormulaResult!![j].alertMessage
                val reset = onblurFormulaResult!![j].resetValue
                val readonly = onblurFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                val view = row[index]
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB","DROPDOWNLIST" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            // Keeps the stored value for this line item in step with the shown
                            // text. The inner list must already have a slot at index, because set
                            // does not grow the list.
                            contrltypelvalue_al!![temp_lineitem].set(index,reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }


                    if (alertMsg != "" && !call_save) {
                        call_save = true
                        // Setting saveData here stops the closing block from saving while this
                        // alert is on screen.
                        saveData = true
                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(26))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
        // Saving runs only when this pass raised no alert and neither flag was set earlier. Both
        // flags are set before the call, so a later pass cannot start a second save.
        if (!call_save && !saveData) {
            saveData = true
            call_save = true
            saveData()
        }
    }


}
