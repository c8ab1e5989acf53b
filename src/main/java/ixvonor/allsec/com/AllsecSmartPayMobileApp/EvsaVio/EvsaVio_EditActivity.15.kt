package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.SharedPreferences
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import common.BaseActivity
import java.io.FileOutputStream
import java.util.ArrayList

class EvsaVio_EditActivity : BaseActivity() {
    var role: String? = null
    /**
     * lateinit, so reading viewModel before it is assigned throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var viewModel: EvsaVioViewModel
    var temp_lineitem = 0
    var validation_lineitem = 0
    var proofCount: String? = ""
    var taxTranId: String? = ""
    var subCompId: String? = ""
    var vc_alert_msg: String = ""
    var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    var server_side_formula_modelArrayList: ArrayList<Any>? = null
    var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var OnValidationFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    var recaluculate_index = 0
    var recaluculate_al: ArrayList<String>? = null
    var temp_value: String? = ""
    var replace_index = 0
    var server_formula_index = 0
    var onValidationFormula_index = 0
    var sharedPref: SharedPreferences? = null
    var Session_Key: String? = null
    var save_lineitem = 0
    var onload_lineitem = 0
    var taxElementId: String = ""
    var rentId: String? = ""
    var policyLimit: String? = ""
    /**
     * Also lateinit: os must be assigned before any write or close, or the same exception is
     * thrown.
     */
    lateinit var os: FileOutputStream
    /**
     * refNo and runningValue keep numbers as strings starting at "0", so they must be parsed
     * before any arithmetic.
     */
    var refNo: String = "0"
    var runningValue: String? = "0"
    var saveData = false
    var tab_selected_position = 0
    var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    var status: String? = null
    var VC_NOTES: String = ""
    var VC_DISCLAIMER: String? = ""
    var pan_number: String = ""



    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var profile_image: ImageView? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null
    var pageFlag: String? = null
    /**
     * Three levels of nested ParentChildDropDownRelation lists; this and parentchild_al_temp start
     * null, so each read needs a null check.
     */
    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null


}
