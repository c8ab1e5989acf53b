package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LayoutInflatingFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.employee.RedirectionModel
import app.employee.SearchEntry
import app.model4.QuickLinkModel
import app.profile.model.MenuModel
import menu.MenuEntry
import app.cache.ReimbursementModel
import app.survey.SurveyFormFragment
import app.threads.CallbackRunnable
import common.BaseActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

class SlidingDrawer_New_K : BaseActivity() {

    /**
     * This is a val, and the getter returns this same list, so callers that change it change the
     * activity's list.
     */
    private val reimbursement_model_applicable: ArrayList<ReimbursementModel> = ArrayList()
    /*
     *defined common values used shared preference
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var RememberUSerID: String? = null
    private var MobileUserName: String? = null
    private var Checkedvlauess: String? = null
    private var CompanyId: String? = null
    private var user: String? = null
    private var EmployeeId: String? = null
    private var positionTitle: String? = null
    private var loginMethod: String? = null
    private var Session_Key: String? = null
    private var mobileUserId: String? = null
    private var firebasetoken: String? = null
    private var model_applicable: String? = null

    /*
     *defined  values
     */
    private var optionsmenual: ArrayList<MenuEntry> = ArrayList()
    private var tab_activate_color: Int = 0
    private var tab_deactivate_color: Int = 0
    private var background_color_tab: Int = 0
    private var inside_text_color: Int = 0
    private var hint_inside_text_color: Int = 0
    private var pageno: Int = 0

    // Voice_Search
    private var microphone_on: Boolean = false
    /**
     * Request codes are how permission results are matched to their requests, so the audio and
     * notification codes must stay different from each other.
     */
    private var REQUEST_CODE_ASK_AUDIO = 123//voice

    private var REQUEST_CODE_ASK_NOTIFICATION = 1234
    private var temp_context: Context? = null
    private var voice_commands: ArrayList<SearchEntry> = ArrayList()
    private var voiceSearch: String? = null


//view
    private var horizondal_child_ll: LinearLayout? = null
    private var menu_ll: LinearLayout? = null
    private var logo_ll: LinearLayout? = null
    private var text_user_name: TextView? = null
    private var employeedesignation: TextView? = null
    private var a_iv_company_logo: AppCompatImageView? = null
    private var ll_view_left: LinearLayout? = null
    private var menu_top_aiv: AppCompatImageView? = null

    private var notification_icon: AppCompatImageView? = null
    private var notification_count: TextView? = null
    private var top_notification_icon: AppCompatImageView? = null
    private var top_notification_count: TextView? = null
    /**
     * Reading viewModel before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SessionViewModel
    private var mHandler: Handler? = null
    private var menu_modelArrayList: ArrayList<MenuModel>? = null
    private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null
    private var search_view: SearchView? = null
    private var search_voice_btn: ImageView? = null
    private var search_filterText: String? = null
    private var top_search_voice_btn: ImageView? = null

    private var constraintLayout: ConstraintLayout? = null
    private var common_note: TextView? = null

    private var back_tv: TextView? = null
    private var rounded_image_profile: RoundedImageView? = null
    private var globalUser: String? = null
    // survey form
    private var survey_note: TextView? = null
    private var survey_alert: AlertDialog? = null
    //------------------------------------ppopup notifcations
    private var acknowledge_alertDialog: androidx.appcompat.app.AlertDialog? = null
    private var acknowledgement_responseCode: String? = null

    private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
    private var notifyPermissionEnable: Boolean = false
    //quick links
    private var quick_links: FloatingActionButton? = null
    private var enableClientLogo: String = ""
    private var clientlogodownload: String? = null


    /**
     * Method to sort the given string array in increasing order of length
     * @param items string array to be sorted
     * @return sorted string array
     */
    private fun sort(items: Array<String>): Array<String>
    {
        var i: Int
        var j: Int
        var temp: String
        val length = items.size
        i = 1
        while (i < length) {
            temp = items[i]
            j = i - 1
            // Insertion sort on string length. The strict "<" never moves an item past one of
            // equal length, so ties keep their input order. Example: ["abc", "a", "bb"] becomes
            // ["a", "bb", "abc"].
            while (j >= 0 && temp.length < items[j].length) {
                items[j + 1] = items[j]
                j -= 1
            }
            items[j + 1] = temp
            i += 1
        }
        // The array is sorted in place and the same instance is returned, so the caller's array is
        // reordered too. Empty and single-element arrays come back unchanged.
        return items;
    }

    /* **************************clicks - microphone ***********/
    /*
     * Asks for the record audio permission if it is not granted yet,
     * otherwise opens the voice search dialog.
     */
    private fun takeAudioPermission()
    {
        val permission1 = android.Manifest.permission.RECORD_AUDIO
        val res = ContextCompat.checkSelfPermission(this, permission1)
        // The voice search dialog opens only when RECORD_AUDIO is already granted. When it is not,
        // this call goes to insertDummyContactWrapper("audio") and opens nothing itself.
        if (res != PackageManager.PERMISSION_GRANTED)
        {
            insertDummyContactWrapper("audio")

        } else
        {
            search_ForVoice_dialog()

        }

    }


    /**
     * Intercepts the back key and shows the dialog instead of the default handling.
     * @param event the key event being dispatched
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean
    {
        // Only the key code is checked. Returning true stops super from seeing any back key event,
        // so the default back handling never starts from here.
        if(event.keyCode == KeyEvent.KEYCODE_BACK)
        {
            showDialog()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Posts the switch to the page with the given name on the handler and refreshes the options menu
     * @param pagename name of the page to show
     */
    fun displaySelectedPageFromName_Design_V1(pagename: String?)
    {
        val callbackRunnable = CallbackRunnable(5,this,pagename)
        // mHandler must be set before this is called, or the "!!" throws. The page switch runs
        // only when the handler processes the posted runnable, after this method has returned.
        mHandler!!.post(callbackRunnable)
        // This runs before the posted page switch has taken effect.
        invalidateOptionsMenu()
    }

    override fun onBackPressed()
    {
        // Back presses that arrive through this path open the same dialog as the key-event path.
        showDialog()
    }

    /**
     * Reloads the bottom navigation data
     */
    fun newLogicDesign()
    {
// Kept as a separate entry point that only reloads the bottom navigation data.
load_BottomNavagigation_Data()
    }

    /**
     * These start non-null, so their getters never return null.
     */
    private var setected_footer_tab_name: String = ""
    private var pagename: String = ""
    private var descripction: String = ""

    override fun onResume()
    {
        super.onResume()
        // Called after super.onResume, so the notification count is fetched again every time the
        // activity returns to the foreground.
        getNotificationCountFromServer()
    }

    fun getA_iv_company_logo(): AppCompatImageView? {
        return a_iv_company_logo
    }

    fun getAcknowledge_alertDialog(): androidx.appcompat.app.AlertDialog? {
        return acknowledge_alertDialog
    }

    fun getAcknowledgement_responseCode(): String? {
        return acknowledgement_responseCode
    }

    fun getBack_tv(): TextView? {
        return back_tv
    }

    fun getBackground_color_tab(): Int {
        return background_color_tab
    }

    fun getCheckedvlauess(): String? {
        return Checkedvlauess
    }

    fun getClientlogodownload(): String? {
        return clientlogodownload
    }

    fun getCommon_note(): TextView? {
        return common_note
    }

    fun getCompanyId(): String? {
        return CompanyId
    }

    fun getConstraintLayout(): ConstraintLayout? {
        return constraintLayout
    }

    fun getDescripction(): String {
        return descripction
    }

    fun getEditor(): SharedPreferences.Editor? {
        return editor
    }

    fun getEmployeeId(): String? {
        return EmployeeId
    }

    fun getEmployeedesignation(): TextView? {
        return employeedesignation
    }

    fun getEnableClientLogo(): String {
        return enableClientLogo
    }

    fun getFirebasetoken(): String? {
        return firebasetoken
    }

    fun getGlobalUser(): String? {
        return globalUser
    }

    fun getHint_inside_text_color(): Int {
        return hint_inside_text_color
    }

    fun getHorizondal_child_ll(): LinearLayout? {
        return horizondal_child_ll
    }

    fun getInside_text_color(): Int {
        return inside_text_color
    }

    fun getLl_view_left(): LinearLayout? {
        return ll_view_left
    }

    fun getLoginMethod(): String? {
        return loginMethod
    }

    fun getLogo_ll(): LinearLayout? {
        return logo_ll
    }

    fun getMenu_ll(): LinearLayout? {
        return menu_ll
    }

    fun getMenu_modelArrayList(): ArrayList<MenuModel>? {
        return menu_modelArrayList
    }

    fun getMenu_top_aiv(): AppCompatImageView? {
        return menu_top_aiv
    }

    fun getMicrophone_on(): Boolean {
        return microphone_on
    }

    fun getMobileUserId(): String? {
        return mobileUserId
    }

    fun getMobileUserName(): String? {
        return MobileUserName
    }

    fun getModel_applicable(): String? {
        return model_applicable
    }

    fun getNotification_count(): TextView? {
        return notification_count
    }

    fun getNotification_icon(): AppCompatImageView? {
        return notification_icon
    }

    fun getNotifyPermissionEnable(): Boolean {
        return notifyPermissionEnable
    }

    /**
     * The live list is returned, not a copy.
     */
    fun getOptionsmenual(): ArrayList<MenuEntry> {
        return optionsmenual
    }

    fun getPagename(): String {
        return pagename
    }

    fun getPageno(): Int {
        return pageno
    }

    fun getPositionTitle(): String? {
        return positionTitle
    }

    fun getQuickLinks_modelArrayList(): ArrayList<QuickLinkModel>? {
        return quickLinks_modelArrayList
    }

    fun getQuick_links(): FloatingActionButton? {
        return quick_links
    }

    /**
     * Exposes the code so other classes can match the audio permission result against it.
     */
    fun getREQUEST_CODE_ASK_AUDIO(): Int {
        return REQUEST_CODE_ASK_AUDIO
    }

    /**
     * Exposes the code so other classes can match the notification permission result against it.
     */
    fun getREQUEST_CODE_ASK_NOTIFICATION(): Int {
        return REQUEST_CODE_ASK_NOTIFICATION
    }

    fun getRedirectionModelArrayList(): ArrayList<RedirectionModel>? {
        return redirectionModelArrayList
    }

    fun getReimbursement_model_applicable(): ArrayList<ReimbursementModel> {
        return reimbursement_model_applicable
    }

    fun getRememberUSerID(): String? {
        return RememberUSerID
    }

    fun getRounded_image_profile(): RoundedImageView? {
        return rounded_image_profile
    }

    fun getSearch_filterText(): String? {
        return search_filterText
    }

    fun getSearch_view(): SearchView? {
        return search_view
    }

    fun getSearch_voice_btn(): ImageView? {
        return search_voice_btn
    }

    /**
     * Returns the fragment for the given page name, with the menu list passed where the page needs it
     */
    fun getSelectedFragment_Design_V1(pagename: String?): Fragment
    {
        // Page names are matched exactly, including case. A null or unknown name falls through to
        // a LayoutInflatingFragment. Each call builds a new fragment instance.
        when (pagename) {
            "Survey" -> return SurveyFormFragment()
            "Helpdesk" -> return TabbedDashboardFragment()
            "ESS" -> {
                val fragment: Fragment = MenuDashboardFragment()
                val bundle = Bundle()
                // menu_modelArrayList is passed as it stands, null included. ESS is the only page
                // that also gets its own name under "pagename".
                bundle.putParcelableArrayList("menu_model_al", menu_modelArrayList)
                bundle.putString("pagename", pagename)
                fragment.arguments = bundle
                return fragment
            }
            "Home" -> {
                val fragment: Fragment = HomeK()
                val bundle = Bundle()
                // Home receives the menu list but, unlike ESS, no "pagename" argument.
                bundle.putParcelableArrayList("menu_model_al", menu_modelArrayList)
                fragment.arguments = bundle
                return fragment
            }
            "Profile" -> return ProfileK()
        }
        return LayoutInflatingFragment()
    }

    fun getSession_Key(): String? {
        return Session_Key
    }

    fun getSetected_footer_tab_name(): String {
        return setected_footer_tab_name
    }

    fun getSharedPref(): SharedPreferences? {
        return sharedPref
    }

    fun getSurvey_alert(): AlertDialog? {
        return survey_alert
    }

    fun getSurvey_note(): TextView? {
        return survey_note
    }

    fun getTab_activate_color(): Int {
        return tab_activate_color
    }

    fun getTab_deactivate_color(): Int {
        return tab_deactivate_color
    }

    fun getTemp_context(): Context? {
        return temp_context
    }

    fun getText_user_name(): TextView? {
        return text_user_name
    }

    fun getTop_notification_count(): TextView? {
        return top_notification_count
    }

    fun getTop_notification_icon(): AppCompatImageView? {
        return top_notification_icon
    }

    fun getTop_search_voice_btn(): ImageView? {
        return top_search_voice_btn
    }

    fun getUser(): String? {
        return user
    }

    fun getVoiceSearch(): String? {
        return voiceSearch
    }

    /**
     * The live list is returned, not a copy.
     */
    fun getVoice_commands(): ArrayList<SearchEntry> {
        return voice_commands
    }

    fun setA_iv_company_logo(a_iv_company_logo: AppCompatImageView?) {
        this.a_iv_company_logo = a_iv_company_logo
    }

    fun setAcknowledge_alertDialog(acknowledge_alertDialog: androidx.appcompat.app.AlertDialog?) {
        this.acknowledge_alertDialog = acknowledge_alertDialog
    }

    fun setAcknowledgement_responseCode(acknowledgement_responseCode: String?) {
        this.acknowledgement_responseCode = acknowledgement_responseCode
    }

    fun setBack_tv(back_tv: TextView?) {
        this.back_tv = back_tv
    }

    fun setBackground_color_tab(background_color_tab: Int) {
        this.background_color_tab = background_color_tab
    }

    fun setCheckedvlauess(checkedvlauess: String?) {
        Checkedvlauess = checkedvlauess
    }

    fun setClientlogodownload(clientlogodownload: String?) {
        this.clientlogodownload = clientlogodownload
    }

    fun setCommon_note(common_note: TextView?) {
        this.common_note = common_note
    }

    /**
     * Writes the same field as setCompanyId; the two setters differ only in name.
     */
    fun setCompanyID(companyID: String?) {
        CompanyId = companyID
    }

    /**
     * Sets both ids in one call. The employee id here cannot be null, unlike in setEmployeeId.
     */
    fun setCompanyIDEmployeeId(companyID: String?, tempEmployeeid: String) {
        CompanyId = companyID
        EmployeeId = tempEmployeeid
    }

    fun setCompanyId(companyId: String?) {
        CompanyId = companyId
    }

    fun setConstraintLayout(constraintLayout: ConstraintLayout?) {
        this.constraintLayout = constraintLayout
    }

    fun setDescripction(descripction: String) {
        this.descripction = descripction
    }

    fun setEditor(editor: SharedPreferences.Editor?) {
        this.editor = editor
    }

    fun setEmployeeId(employeeId: String?) {
        EmployeeId = employeeId
    }

    fun setEmployeedesignation(employeedesignation: TextView?) {
        this.employeedesignation = employeedesignation
    }

    private fun set_icon_subMenu(inner_sub_menu_pagename: String, inner_sub_menu_pageicon: String, lv_dashboard_icon: AppCompatImageView)
    {
        // Keys are matched exactly and case-sensitively, so pairs like
        // "ICN_ON_OFFICIAL_DUTY_REQUEST" and "ICN_On_Official_Duty_Request" are separate entries.
        // Several keys share one image id. Any key not listed gets the image in the else branch.
        when (inner_sub_menu_pageicon) {
            "ICN_DOCUMENT_MANAGEMENT" -> lv_dashboard_icon.setImageResource(2131231167)
            "ICN_SUPERANNUATION_STATEMENT" -> lv_dashboard_icon.setImageResource(2131231273)
            "ICN_DISCIPLINARY_L2" -> lv_dashboard_icon.setImageResource(2131231166)
            "ICN_OFFCYCLE_PAY_SLIP" -> lv_dashboard_icon.setImageResource(2131231239)
            "ICN_REIMBURSEMENT_SLIP" -> lv_dashboard_icon.setImageResource(2131231251)
            "INC_EMPLOYEE_ID" -> lv_dashboard_icon.setImageResource(2131231195)
            "ICN_COMPLAN" -> lv_dashboard_icon.setImageResource(2131231255)
            "ICN_../TAX/TAXVOUCHINGHOME.ASPX" -> lv_dashboard_icon.setImageResource(2131231274)
            "ICN_AMS_APPROVER_DASHBOARD" -> lv_dashboard_icon.setImageResource(2131231249)
            "S_GEO_FENCING" -> lv_dashboard_icon.setImageResource(2131231176)
            "ICN_LEGACY_TAXSLIP" -> lv_dashboard_icon.setImageResource(2131231212)
            "INC_LEGACY_REIMBURSEMENT_SLIP" -> lv_dashboard_icon.setImageResource(2131231211)
            "ICN_ON_OFFICIAL_DUTY_REQUEST" -> lv_dashboard_icon.setImageResource(2131231240)
            "ICN_ON_OFFICIAL_DUTY_APPROVAL" -> lv_dashboard_icon.setImageResource(2131231240)
            "ICN_MANUAL_CORRECTION_REQUEST" -> lv_dashboard_icon.setImageResource(2131231218)
            "ICN_MANUAL_CORRECTION_APPROVAL" -> lv_dashboard_icon.setImageResource(2131231244)
            "ICN_On_Official_Duty_Request" -> lv_dashboard_icon.setImageResource(2131231240)
            "ICN_Planned_Overtime_And_Stretch_Request" -> lv_dashboard_icon.setImageResource(2131231242)
            "ICN_NIGHT_DIFFERENTIAL_REQUEST" -> lv_dashboard_icon.setImageResource(2131231236)
            "ICN_EXTENDED_HOURS_REQUEST" -> lv_dashboard_icon.setImageResource(2131231242)
            "ICN_On_Official_Duty_Approval" -> lv_dashboard_icon.setImageResource(2131231218)
            "ICN_ATT_REC_EMP_DB" -> lv_dashboard_icon.setImageResource(2131231244)
            "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL" -> lv_dashboard_icon.setImageResource(2131231241)
            "ICN_Overtime_Approval_Bill_NonBill" -> lv_dashboard_icon.setImageResource(2131231241)
            "ICN_Planned_Overtime_Approval" -> lv_dashboard_icon.setImageResource(2131231242)
            "ICN_Unplanned_Exception_Handling" -> lv_dashboard_icon.setImageResource(2131231241)
            "ICN_ATT_RECTIFICATION" -> lv_dashboard_icon.setImageResource(2131231243)
            "ICN_NIGHT_DIFFERENTIAL_APPROVAL" -> lv_dashboard_icon.setImageResource(2131231236)
            "ICN_PLANNED_OVERTIME_REQUEST_VPI" -> lv_dashboard_icon.setImageResource(2131231241)
            "ICN_EMPLOYEE_PLANNED_OT_APPROVAL" -> lv_dashboard_icon.setImageResource(2131231242)
            "ICN_ATT_REC_APP_DB" -> lv_dashboard_icon.setImageResource(2131231243)
            "ICN_ABSCOND_LETTER" -> lv_dashboard_icon.setImageResource(2131231213)
            "ICN_ABSCOND_WARNING_LETTER" -> lv_dashboard_icon.setImageResource(2131231213)

            "ICN_REIMBURSEMENT_BOOKING" -> lv_dashboard_icon.setImageResource(2131231252)
            "ICN_FORM16" -> lv_dashboard_icon.setImageResource(2131231174)
            "ICN_NPS" -> lv_dashboard_icon.setImageResource(2131231237)
            "ICN_TAX_COMPUTATION" -> lv_dashboard_icon.setImageResource(2131231253)
            "ICN_TAX_DECLARATION" -> lv_dashboard_icon.setImageResource(2131231254)
            "ICN_PF_STATEMENT" -> lv_dashboard_icon.setImageResource(2131231238)
            "ICN_NPS_STATEMENT" -> lv_dashboard_icon.setImageResource(2131231257)
            "ICN_VPF" -> lv_dashboard_icon.setImageResource(2131231276)
            "ICN_INFOSTORE_L2" -> lv_dashboard_icon.setImageResource(2131231196)
            "ICN_SEPARATION_L2" -> lv_dashboard_icon.setImageResource(2131231266)
            "INC_ESS_AIMS" -> lv_dashboard_icon.setImageResource(2131231168)
            "ICN_ATT_CLOCK_IN_OUT" -> lv_dashboard_icon.setImageResource(2131230903)
            "ICN_ATT_CAL" -> lv_dashboard_icon.setImageResource(2131231245)
            "ICN_PAY_SLIP" -> lv_dashboard_icon.setImageResource(2131231250)
            "ICN_PAY_SALARY" -> lv_dashboard_icon.setImageResource(2131231255)
            "ICN_AMS_EMPLOYEE_DASHBOARD" -> lv_dashboard_icon.setImageResource(2131231247)
            "ICN_AMS_HOLIDAY_LIST" -> lv_dashboard_icon.setImageResource(2131231248)
            "ICN_AMS_APPROVER_REQUEST" -> lv_dashboard_icon.setImageResource(2131231249)
            "ICN_LEGACY_PAYSLIP" -> lv_dashboard_icon.setImageResource(2131231210)
            "INC_UTILITIES" -> lv_dashboard_icon.setImageResource(2131231275)
            "INC_INSURANCE" -> lv_dashboard_icon.setImageResource(2131231208)
            else -> lv_dashboard_icon.setImageResource(2131231165)
        }
    }

}
