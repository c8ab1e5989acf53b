package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.boxes.BooleanBox
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import binding.EvsaVioEditBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import common.BaseActivity
import java.io.FileOutputStream

/**
 * Screen state is held in nullable lists and counters on the activity. Nullable fields stay null
 * until assigned, so read them with null checks.
 */
class EvsaVio_EditActivity : BaseActivity() {

    lateinit var delete: FloatingActionButton
    lateinit var edit: FloatingActionButton
    lateinit var fab: FloatingActionButton

    lateinit var drawer_layout: DrawerLayout
    lateinit var navigation_view: NavigationView
    private var notesAndDesclaimerLl: LinearLayout? = null

    private var tab_selected_position: Int = 0
    private var formInfo_al: ArrayList<JsonResponse>? = null

    private var button_data_ll: LinearLayout? = null
    private var multiple_entry_data_ll: LinearLayout? = null
    private var employee_details_ll: LinearLayout? = null
    private var final_submit_button_data_ll: LinearLayout? = null
    private var form_data_ll: LinearLayout? = null


    private var button_modelArrayList: ArrayList<Any>? = null
    private var buttonModelArrayList: ArrayList<Any>? = null
    private var server_side_formula_modelArrayList: ArrayList<Any>? = null
    private var formula_Serverdetails: ArrayList<String>? = null
    private var formula_OnLoaddetails: ArrayList<String>? = null
    private var OnLoadFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var OnBlurSaveFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var formula_onValidationdetails: ArrayList<String>? = null
    private var OnValidationFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    /**
     * These index and line-item counters all start at zero, like the lists they step through.
     */
    private var onLoadFormula_index: Int = 0
    private var formula_index: Int = 0
    private var onValidationFormula_index: Int = 0
    private var server_formula_index: Int = 0
    private var formTrans_al: ArrayList<String>? = null
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    private var allChkbxs: ArrayList<CheckBox>? = null
    private var desclaimer_chk: CheckBox? = null
    private var recaluculate_al: ArrayList<String>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    /**
     * Three levels deep, matching ddl_list_al. parentchild_al_temp has the same shape.
     */
    private var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    private var form_dataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    private var note: AppCompatImageView? = null

    private var VC_NOTES = ""
    private var VC_DISCLAIMER: String? = ""
    private var temp_lineitem: Int = 0
    private var save_lineitem: Int = 0
    private var onload_lineitem: Int = 0
    private var validation_lineitem: Int = 0
    private var replace_index: Int = 0
    private var recaluculate_index: Int = 0
    private var call_save: Boolean = false
    private var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    private var taxElementId = ""
    private var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null
    private var mobileUserId: String? = null
    private var sharedPref: SharedPreferences? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var edittext_background_rectangle_theme: Int = 0
    private var inside_text_color: Int = 0
    private var label_color: Int = 0
    private var hint_inside_text_color: Int = 0
    private var edittext_line_tintcolor: Int = 0
    private var taxTranId: String? = ""
    private var employeeCode: String? = null
    private var status: String? = null
    private var form_position: Int = 0
    private var compId: String? = ""
    private var subCompId: String? = ""
    private var MobileUserName: String? = null
    private var link_description: String? = ""
    private var COMPANYCODE: String? = null
    private var saveData: Boolean = false
    private var temp_value: String? = ""
    private var rentId: String? = ""
    private var allowEdit: String? = ""
    private var addPolicy: String? = ""
    private var policyLimit: String? = ""
    private var proofCount: String? = ""
    private var pageFlag: String? = null
    /**
     * Starts as "0" rather than empty and can never be null, so it can be read without a null
     * check.
     */
    private var refNo: String = "0"
    private var runningValue: String? = "0"
    private var formula_details: ArrayList<Any>? = null

    private var finalFormId: String? = ""
    private var cMultiLineForm: String? = ""
    /**
     * This is a request code, compared with the one returned so a result can be matched to its
     * request. Keep it different from the permission request code below.
     */
    private var DROP_DOWN_CHOOSER_CODE = 234
    private var role: String? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to binding, os and the other lateinit fields.
     */
    lateinit var viewModel: EvsaVioViewModel
    private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    lateinit var buttonStatus: String
    lateinit var editActivityTitle: String
    /**
     * The pattern gives a two-digit day, a two-digit month and a four-digit year. Day 5 of month 3
     * therefore starts "05/03/". MM is month and mm is minutes, so the case matters.
     */
    private var dateFormat = "dd/MM/yyyy"
    private var tool_lay: Toolbar? = null
    private var profile_image: ImageView? = null
    private var toolbar_title: TextView? = null
    lateinit var os: FileOutputStream
    private var editor: SharedPreferences.Editor? = null
    private var app_design_version: String? = null
    private var employeeCodes: String = ""
    private var finalRecommendTypeValue: String = ""

    lateinit var binding: EvsaVioEditBinding
    lateinit var menuImg: ImageView
    lateinit var level: String

    private var pan_number: String = ""
    private var vc_alert_msg: String = ""


    // Static entry points that forward view and dialog callbacks to their handlers.
    companion object {

        @JvmStatic
        fun onAddLineItemClick(activity: EvsaVio_EditActivity,headerID:String,cntrlCaption:String,position:Int,view: View ) {

           addLineItemFormClick(activity,headerID,cntrlCaption,position,view)
        }


        /**
         * No activity is passed in, so the handler it calls cannot reach this screen's fields
         * through its arguments.
         */
        @JvmStatic
        fun onAutoFillLoadDialogClick(di: DialogInterface ,which :Int) {

           autoFillOnLoadDialogOk(di,which)
        }

        /**
         * The activity is passed in here, so the OK handler can read and change this screen's
         * fields through the activity argument.
         */
        @JvmStatic
        fun onAddConfirmationDialogClick(activity:EvsaVio_EditActivity,di: DialogInterface ,which :Int) {

           addConfirmationOkClick(activity,di,which)
        }



        @JvmStatic
        fun onCreateActionClick(activity: EvsaVio_EditActivity,view: View) {

         onCreateActionTapped(activity,view)
        }

        @JvmStatic
        fun onDynamicFormClick(activity: EvsaVio_EditActivity,headerID:String ,cntrlCaption:String,position:Int,dataType:String,view: View) {

           createDynamicFormClick(activity,headerID,cntrlCaption,position,dataType,view)
        }

        /**
         * Like onAutoFillLoadDialogClick, this gets only the dialog and the pressed button, not
         * the activity.
         */
        @JvmStatic
        fun onAutoFillValidationDialogClick(di: DialogInterface ,which :Int) {

           autoFillOnValidationDialogOk(di,which)
        }
        /**
         * The Boolean is the touch listener's result, returned unchanged. True consumes the event;
         * false lets the view's own touch handling run too.
         */
        @JvmStatic
        fun onAddLineItemTouch(activity: EvsaVio_EditActivity,rowIndex:Int,colIndex:Int,txtBoxId:Array<EditText>,activityAlive:BooleanBox,txtChkBoxId:CheckBox,caption:String,tempView:View ,
                               event: MotionEvent):Boolean {

           return addLineItemTouch(activity,rowIndex,colIndex,txtBoxId,activityAlive,txtChkBoxId,caption,tempView,event)
        }

        @JvmStatic
        fun onDynamicFormFocusChange(activity: EvsaVio_EditActivity,vCProperty:String ,position:Int,view: View ,hasFocus :Boolean) {

           createDynamicFormFocusChange(activity,vCProperty,position,view,hasFocus)
        }

        /**
         * This routes to the cancel handler. The OK path is onAddConfirmationDialogClick, which
         * also receives the activity; this one receives only the dialog and the button.
         */
        @JvmStatic
        fun onConfirmationDialogClick(di: DialogInterface ,which :Int) {

           addConfirmationCancelClick(di,which)
        }
        /**
         * monthOfYear comes from the date picker unchanged and is zero-based, so March arrives as
         * 2 and December as 11. Add one before showing or storing it as a calendar month.
         */
        @JvmStatic
        fun onLineItemDateSet(activity: EvsaVio_EditActivity, edtView: EditText, box: CheckBox , picker: DatePicker,year: Int,monthOfYear:Int,
                              dayOfMonth: Int) {

          addLineItemDateSelected(activity,edtView,box,picker,year,monthOfYear,dayOfMonth)
        }

        @JvmStatic
        fun onDynamicFormExpandClick(layout: LinearLayout,icon: ImageView,activity: EvsaVio_EditActivity,view: View) {

           createDynamicFormExpand(layout,icon,activity,view)
        }

        /**
         * The result is returned to the touch listener as is. True consumes the event; false lets
         * the view handle it too.
         */
        @JvmStatic
        fun onDynamicFormTouch(activity: EvsaVio_EditActivity,rowIndex:Int,colIndex:Int, addtxtBoxId: EditText, dynamictxtBoxId: ObjectBox,dynamicChkBox: CheckBox ,isFromMultiEntry : BooleanBox,tag:String,
                               tempView: View  ,event: MotionEvent):Boolean {

          return createDynamicFormTouch(activity,rowIndex,colIndex,addtxtBoxId,dynamictxtBoxId,dynamicChkBox,isFromMultiEntry,tag,tempView,event)
        }

        @JvmStatic
        fun onCreateViewClick(activity: EvsaVio_EditActivity,view: View) {

           onCreateViewTapped(activity,view)
        }

        /**
         * selectedMonth is zero-based in the same way as in onLineItemDateSet; a value of 0 means
         * January.
         */
        @JvmStatic
        fun onLineItemDateChanged(activity: EvsaVio_EditActivity,dtSelected:EditText ,chkBox:CheckBox,optionIndex:BooleanBox,caption: String,position:Int,dtPicker: DatePicker ,selectedYear :Int,selectedMonth:Int
                                  ,selectedDay:Int) {

           addLineItemDateChanged(activity,dtSelected,chkBox,optionIndex,caption,position,dtPicker,selectedYear,selectedMonth
              ,selectedDay)
        }
    }

}
