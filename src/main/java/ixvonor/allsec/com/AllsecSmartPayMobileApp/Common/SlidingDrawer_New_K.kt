/*
 * Runs the main signed-in screen. It reads the session from the encrypted "mypre" preferences,
 * passes those values to SessionViewModel and reacts to the JSON replies the view model posts to
 * LiveData stores. Start-up goes from onCreate to role_Concept, then to load_Role or straight to
 * data_After_Role, which requests the bottom navigation. read_Bottom_Navigation_Response then
 * fills menu_modelArrayList, the quick links and the redirection rows, and builds the tabs, the
 * voice phrases and the starting tab. Tabs, the left menu grid, quick links and voice search all
 * lead either to displaySelectedPageFromName_Design_V1, which posts a fragment switch, or to
 * load_external_Page and displaySelectedPageFromName, which start other activities from a page
 * name. The companion object holds static entry points that listener objects call with this
 * activity, and the getters and setters at the end expose its fields to them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AcknowledgementSignatureActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener as DialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursApproverClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LayoutInflatingFragment
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LogoutResponseListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.boxes.AppUtils
import app.cache.ReimbursementModel
import app.employee.RedirectionModel
import app.employee.SearchEntry
import app.model4.QuickLinkModel
import app.network2.ApiClient
import app.profile.model.MenuModel
import app.profile.model.ProfileGroup
import app.profile.model.ProfileRecord
import app.survey.SurveyFormFragment
import app.threads.CallbackRunnable
import binding.DrawerBinding
import app.callbacks.DialogClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.AppConstants
import common.BaseActivity
import common.SessionManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import savedAttachmentList.MenuEntry

/**
 * Most fields hold either server data parsed from the view model's replies or views found in
 * onCreate. The three model lists are created once in onCreate and afterwards cleared and refilled
 * in place, so the getters below keep handing out the same list objects for the activity's
 * lifetime.
 */
class SlidingDrawer_New_K : BaseActivity() {
    /**
     * Chooses the starting tab in display_Bottom_Navigation_Layout. It comes from the "pageno"
     * intent extra, 0 when the extra is absent, and is set back to 0 when the Home tab is clicked.
     */
    private var pageno = 0
    /**
     * Created only in data_After_Role. displaySelectedPageFromName_Design_V1 posts to it with !!,
     * so any tab activation or menu click before that step would throw.
     */
    private var mHandler: Handler? = null
    private var toolbar: Toolbar? = null
    /**
     * Set together with descripction by Applicability_Reimbursementbooking. The pair is kept in
     * fields so the values outlive the call and stay reachable through getPagename and
     * getDescripction while the applicability request runs.
     */
    internal var pagename = ""
    /**
     * Also written by getfenceingIntent. onGeoFencingResponse later copies it into the geofencing
     * screen's "link_description" extra, so it must be set before the geofencing request replies.
     */
    internal var descripction = ""
    private var search_voice_btn: ImageView? = null
    private var top_search_voice_btn: ImageView? = null
    /**
     * Filled from the "quickLinks" array of the bottom navigation reply. Whether it is empty
     * decides if the quick-links button is shown in read_Bottom_Navigation_Response and in
     * onCreateLambda7.
     */
    private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null
    //quick links
    private var quick_links: FloatingActionButton? = null
    /**
     * Kept across calls so displayAcknowledgementPopup builds the dialog once.
     */
    //------------------------------------ppopup notifcations
    private var acknowledge_alertDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Built at most once per activity instance. read_Bottom_Navigation_Response only creates and
     * shows the redirection alert while this is still null, so a second reply does not stack
     * another alert on top.
     */
    private var survey_alert: android.app.AlertDialog? = null
    private var session: SessionManager? = null
    /**
     * Starts from the stored "companyId", and a global user's first country replaces it. It is
     * mirrored into viewModel.companyId and also names the company logo file, e.g. "<id>.svg".
     */
    private var CompanyId: String? = null
    //-------------user-------------------
    private var globalUser: String? = null
    private var user: String? = null
    private var loginMethod: String? = null
    private var MobileUserName: String? = null
    private var mobileUserId: String? = null
    /**
     * Holds one entry per row of the reply's "redirectionPage.table", but only the first row is
     * used. A non-empty list picks the starting tab and, when that row is mandatory, reduces the
     * menu to the redirection page and Profile.
     */
    private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
    private var constraintLayout: ConstraintLayout? = null
    /**
     * Holds the top-level menus in reply order. display_Bottom_Navigation_Layout adds one tab per
     * entry in the same order, so index i here and child i of horizondal_child_ll describe the
     * same tab.
     */
    private var menu_modelArrayList: ArrayList<MenuModel>? = null
//view
    private var horizondal_child_ll: LinearLayout? = null
    /**
     * Container of the left menu grid. show_Left_Menu empties it before create_Menu_LL appends the
     * groups again, so repeated openings do not duplicate them.
     */
    private var menu_ll: LinearLayout? = null
    /**
     * Tab and text colours are resolved once from theme attributes in onCreate. The active tab
     * label uses inside_text_color and inactive labels use hint_inside_text_color.
     */
    private var inside_text_color = 0
    private var hint_inside_text_color = 0
    /**
     * Loaded from "acknowledgement_responseCode". When it equals "447" and the bottom navigation
     * reply has no redirection rows, the acknowledgement message is requested.
     */
    private var acknowledgement_responseCode: String? = null
    private var background_color_tab = 0
    private var tab_activate_color = 0
    private var tab_deactivate_color = 0
    //------------Profile Photo------------------
    private var rounded_image_profile: RoundedImageView? = null
    /**
     * The name and designation views are filled once in onCreate from the stored "mobileUserName"
     * and "positionTitle".
     */
    private var text_user_name: TextView? = null
    private var employeedesignation: TextView? = null
    private var a_iv_company_logo: AppCompatImageView? = null
    private var logo_ll: LinearLayout? = null
    private var ll_view_left: LinearLayout? = null
    private var notification_count: TextView? = null
    // survey form
    private var survey_note: TextView? = null
    private var common_note: TextView? = null
    private var notification_icon: AppCompatImageView? = null
    private var top_notification_count: TextView? = null
    private var top_notification_icon: AppCompatImageView? = null
    /**
     * The Firebase token and the session key are copied into the view model in onCreate, so its
     * requests can send them without reading the preferences again.
     */
    private var firebasetoken: String? = null
    private var Session_Key: String? = null
    //---------logout----------
    private var Checkedvlauess: String? = null
    /*
     *defined common values used shared preference
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Most writes in this class take a fresh edit() of the "mypre" file into this field first and
     * end with apply. insertDummyContactWrapper instead reuses whatever editor is held here, which
     * onCreate creates.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * Only "Y" shows the two microphone buttons; any other value, the empty default included,
     * hides both.
     */
    private var voiceSearch: String? = null
    private var recognizerIntent: Intent? = null
    @JvmField var speech: SpeechRecognizer? = null
    /**
     * Starts as "N" and is exposed read-only through getModel_applicable.
     */
    internal var model_applicable: String? = "N"
    private val SETTINGS_ACTION = 1
    private var temp_context: Context? = null
    /**
     * Created once with the activity and handed out by getReimbursement_model_applicable, so every
     * caller fills and reads the same list.
     */
    internal val reimbursement_model_applicable = ArrayList<ReimbursementModel>()
    private var EmployeeId: String? = ""
    /*
     *defined  values
     */
    private var optionsmenual = ArrayList<MenuEntry>()
    /**
     * Request codes passed to requestPermissions by insertDummyContactWrapper, one for audio and
     * one for notifications. They are exposed by getters so results can be told apart by code.
     */
    private var REQUEST_CODE_ASK_AUDIO = 111
    private var REQUEST_CODE_ASK_NOTIFICATION = 112
    /**
     * Rebuilt by prepareVoiceSearch_Options_V1 from the menu. detect_Voice_Commands searches it,
     * and search_ForVoice_dialog shows the shortest phrases from it as hints.
     */
    private var voice_commands = ArrayList<SearchEntry>()
    /**
     * Read from "remUserid" and only exposed through getRememberUSerID.
     */
    private var RememberUSerID: String? = null
    private var search_view: SearchView? = null
    private var search_filterText: String? = null
    private val LOG_TAG = "VoiceRecognitionActivity"
    /**
     * These start non-null, so their getters never return null.
     */
    //Landing page positions..
    private var setected_footer_tab_name = ""
    /**
     * Used as the key, not the value, in the "PERSISTANT_LOGIN" preferences, where userLogout
     * stores "false" under it.
     */
    private val persistint_login_key = "persistint_login_key"
    /**
     * Persisted as "notifyPermissionEnable", true by default. insertDummyContactWrapper sets it
     * back to true and saves it when addPermission reports true for notifications.
     */
    private var notifyPermissionEnable = true
    /**
     * Only "Y" shows the logo row. Together with clientlogodownload not being "Y", it also starts
     * the logo download in onCreate, so a logo already marked as downloaded is not fetched again.
     */
    private var enableClientLogo = "N"
    private var clientlogodownload: String? = "N"
    /**
     * The top-left menu icon. It is hidden while a mandatory redirection locks the menu; otherwise
     * it is shown or hidden depending on the quick links.
     */
    private var menu_top_aiv: AppCompatImageView? = null
    private var back_tv: TextView? = null
    lateinit var binding: DrawerBinding
    /**
     * Obtained in onCreate. It holds the session values and posts the replies to the LiveData
     * stores observed there.
     */
    lateinit var viewModel: SessionViewModel

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    private val onBackPressedCallback: OnBackPressedCallback = DrawerBackPressedCallback(this)

    /**
     * Reads the session from the encrypted preferences, finds the drawer's views, observes the
     * replies of the drawer requests and starts with the role (or, for a global user without a
     * country, with the country list).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated, so the views pick up its attributes.
        AppUtils.applyTheme(this)
        // The root passed to setContentView is the binding's drawer layout. findViewById below and
        // binding.contentBinding in data_After_Role therefore see the same view tree.
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.drawerLayout)
        session = SessionManager(applicationContext)
        temp_context = this
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // This must come before every read below. The editor is taken at once so
        // insertDummyContactWrapper, which writes through the field without calling edit(), has
        // one to use.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref!!.edit()
        // forceRTLIfSupported reads Locale.getDefault() to choose the layout direction, so it runs
        // after the stored locale has been applied.
        Language_Change_Activity.applyStoredLocale(this)
        forceRTLIfSupported()

        // Every read has a default, so a missing key gives "", "false", "N" or true rather than
        // null.
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        positionTitle = sharedPref!!.getString("positionTitle", "")
        loginMethod = sharedPref!!.getString("loginMethod", "")
        globalUser = sharedPref!!.getString("globalUser", "")
        RememberUSerID = sharedPref!!.getString("remUserid", "")
        Checkedvlauess = sharedPref!!.getString("checkingval", "false")
        acknowledgement_responseCode = sharedPref!!.getString("acknowledgement_responseCode", "")
        notifyPermissionEnable = sharedPref!!.getBoolean("notifyPermissionEnable", true)
        // The !! holds because the default "N" is non-null, so an absent key reads as "N".
        enableClientLogo = sharedPref!!.getString("enableClientLogo", "N")!!
        clientlogodownload = sharedPref!!.getString("clientlogodownload", "N")
        voiceSearch = sharedPref!!.getString("voiceSearch", "")
        firebasetoken = sharedPref!!.getString("firebasetoken", "")
        pageno = intent.getIntExtra("pageno", 0)

        // ViewModelProvider returns the same SessionViewModel across configuration changes. The
        // session values are pushed into it before any load call below starts a request.
        viewModel = ViewModelProvider(this)[SessionViewModel::class.java]
        viewModel.c = this
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        viewModel.MobileUserId = mobileUserId
        viewModel.firebasetoken = firebasetoken

        // Theme colours are read after AppUtils.applyTheme ran, so they come from the applied
        // theme.
        tab_activate_color = ThemeUtils.getThemeColor(this, R.attr.theme_bottom_menu_selection)
        tab_deactivate_color = ThemeUtils.getThemeColor(this, R.attr.theme_bottom_menu_Unselection)
        background_color_tab = ThemeUtils.getThemeColor(this, R.attr.background_color_tab)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.theme_menu_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color)
        // The three lists start empty here. read_Bottom_Navigation_Response clears and refills
        // them, and other methods dereference them with !!, so they must exist before any reply
        // arrives.
        menu_modelArrayList = ArrayList()
        quickLinks_modelArrayList = ArrayList()
        redirectionModelArrayList = ArrayList()

        constraintLayout = findViewById(R.id.constraintLayout)
        horizondal_child_ll = findViewById(R.id.horizondal_child_ll)
        menu_ll = findViewById(R.id.menu_ll)
        ll_view_left = findViewById(R.id.ll_view_left)
        logo_ll = findViewById(R.id.logo_ll)
        a_iv_company_logo = findViewById(R.id.a_iv_company_logo)
        text_user_name = findViewById(R.id.text_user_name)
        employeedesignation = findViewById(R.id.employeedesignation)
        rounded_image_profile = findViewById(R.id.rounded_image_profile)
        menu_top_aiv = findViewById(R.id.menu_top_aiv)
        notification_icon = findViewById(R.id.notification_icon)
        notification_count = findViewById(R.id.notification_count)
        top_notification_icon = findViewById(R.id.top_notification_icon)
        top_notification_count = findViewById(R.id.top_notification_count)
        search_view = findViewById(R.id.search_view)
        search_voice_btn = findViewById(R.id.search_voice_btn)
        top_search_voice_btn = findViewById(R.id.top_search_voice_btn)
        common_note = findViewById(R.id.common_note)
        survey_note = findViewById(R.id.survey_note)
        back_tv = findViewById(R.id.back_tv)

        // The stored name is shown with each word capitalised, e.g. "HELLO WORLD" becomes "Hello
        // World". The !! only fails for a stored null, since a missing key reads as "".
        text_user_name!!.text = getCapsSentences(MobileUserName!!)
        employeedesignation!!.text = positionTitle
        // The photo file is named after mobileUserId. When it does not exist, setProfileImage
        // shows a bundled default image.
        setProfileImage(getCurrentUser_Profile_Path())
        // The client logo row shows only for companies that enabled it.
        logo_ll!!.visibility = if (enableClientLogo == "Y") View.VISIBLE else View.GONE
        // The same flag drives both microphone buttons, so they are always visible or hidden
        // together.
        if (voiceSearch == "Y") {
            search_voice_btn!!.visibility = View.VISIBLE
            top_search_voice_btn!!.visibility = View.VISIBLE
        } else {
            search_voice_btn!!.visibility = View.GONE
            top_search_voice_btn!!.visibility = View.GONE
        }

        // One click listener class serves all seven views; the number passed as second argument is
        // what tells them apart.
        menu_top_aiv!!.setOnClickListener(DrawerKItemClickListener(this, 1))
        notification_icon!!.setOnClickListener(DrawerKItemClickListener(this, 2))
        top_notification_icon!!.setOnClickListener(DrawerKItemClickListener(this, 3))
        rounded_image_profile!!.setOnClickListener(DrawerKItemClickListener(this, 4))
        search_voice_btn!!.setOnClickListener(DrawerKItemClickListener(this, 5))
        top_search_voice_btn!!.setOnClickListener(DrawerKItemClickListener(this, 6))
        back_tv!!.setOnClickListener(DrawerKItemClickListener(this, 7))
        session!!.checkSession()

        // Observers are attached before role_Concept or load_Global_CountryList starts any
        // request. Each one uses this activity as owner, so replies arrive on the main thread and
        // only while the activity is at least started.
        observe(viewModel.liveDataH) { onGlobalCountryResponse(it) }
        observe(viewModel.liveDataJ) { onGeoFencingResponse(it) }
        observe(viewModel.liveDataL, SlidingDrawer_New_KOnCreate6(this))
        observe(viewModel.liveDataN) { read_Bottom_Navigation_Response(it) }
        observe(viewModel.liveDataR) { onAcknowledgementResponse(it) }
        observe(viewModel.liveDataT) { onNotificationCountResponse(it) }
        observe(viewModel.liveDataV) { onRoleResponse(it) }
        // liveDataP's lazy value is itself treated as a LiveData and observed with an untyped
        // observer, unlike the JSONObject stores passed to observe.
        @Suppress("UNCHECKED_CAST")
        val logo = viewModel.liveDataP.value as LiveData<Any>
        logo.observe(this) { ResponseHandler2(this, 5).invoke(it) }

        // A global user without a stored country first loads the country list; everyone else
        // goes through the role.
        if (globalUser != "Y" || sharedPref!!.getString("globalCountryCode", "") != "") {
            role_Concept()
        } else {
            load_Global_CountryList()
        }
        // enableClientLogo "Y" with clientlogodownload "N" starts the download. Once
        // clientlogodownload is "Y" the request is skipped, and a disabled logo is never
        // requested.
        if (enableClientLogo == "Y" && clientlogodownload != "Y") {
            download_ClientLogo()
        }
        // Runs on every creation, but insertDummyContactWrapper is only reached while
        // POST_NOTIFICATIONS is not granted.
        askNotificationPermision()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Reading store.value forces the lazy store to be created. The cast assumes it holds LiveData
     * of JSONObject, and observing with this activity as owner ties the observer to its lifecycle.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observe(store: Lazy<*>, handler: (JSONObject) -> Unit) {
        (store.value as LiveData<JSONObject>).observe(this) { handler(it) }
    }

    /**
     * The first country of the global access list becomes the company; the role is loaded next.
     * An empty list shows the validation message instead.
     */
    private fun onGlobalCountryResponse(response: JSONObject) {
        // GlobalAccess must be present: getJSONObject throws a JSONException when it is missing,
        // and this method does not catch it.
        val globalAccess = response.getJSONObject("GlobalAccess")
        // countries starts as an empty array, so a reply without "Table" ends in the message
        // dialog below.
        var countries = JSONArray()
        var message = ""
        if (globalAccess.has("Table")) {
            countries = globalAccess.getJSONArray("Table")
            if (countries.length() > 0) {
                // Only the first country is used. For example, a Table of three rows stores row
                // 0's trimmed code and id and ignores the other two.
                val country = countries.getJSONObject(0)
                val countryCode = country.getString("CountryCode").trim()
                CompanyId = country.getString("CountryId").trim()
                // A fresh editor is taken and all four keys go out in one apply. Later reads of
                // companyId, COMPANYCODE and globalCountryCode therefore agree with each other.
                editor = sharedPref!!.edit()
                editor!!.putString("globalCountryCode", countryCode)
                editor!!.putString("companyId", CompanyId)
                editor!!.putString("COMPANYCODE", countryCode)
                editor!!.putString("GlobalAccess", globalAccess.toString())
                editor!!.apply()
                // Updated here so the view model already holds the chosen company when
                // role_Concept runs below.
                viewModel.companyId = CompanyId
            }
            // The validation text comes from the first Table1 row. Without such a row the dialog
            // below shows an empty message.
            if (globalAccess.has("Table1") && globalAccess.getJSONArray("Table1").length() > 0) {
                message = globalAccess.getJSONArray("Table1").getJSONObject(0).getString("ValidationMessage")
            }
        }
        // With no country the user gets only an OK button that closes the dialog. role_Concept is
        // not called, so the screen stays without tabs.
        if (countries.length() == 0) {
            AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.show()
        } else {
            role_Concept()
        }
    }

    /**
     * The first role of the reply is stored before the bottom navigation loads.
     */
    private fun onRoleResponse(response: JSONObject) {
        // A reply without a "role" array throws here, before data_After_Role is reached.
        val roles = response.getJSONArray("role")
        // An empty array stores nothing, so "role" stays empty and role_Concept requests it again
        // on the next start. data_After_Role still runs below in both cases.
        if (roles.length() > 0) {
            editor = sharedPref!!.edit()
            // Only the first role is kept, trimmed, under "role". show_Left_Menu later reads it
            // back from the preferences.
            editor!!.putString("role", roles.getJSONObject(0).getString("valuefeiled").trim())
            editor!!.apply()
        }
        data_After_Role()
    }

    /**
     * A pending acknowledgement opens the popup with its message; OK opens the signature screen
     * for its code.
     */
    private fun onAcknowledgementResponse(response: JSONObject) {
        val details = response.getJSONObject("RequestDetails")
        // Only the first row of Table is shown. An empty or missing Table opens nothing.
        if (details.has("Table") && details.getJSONArray("Table").length() > 0) {
            val row = details.getJSONArray("Table").getJSONObject(0)
            displayAcknowledgementPopup(row.getString("DisplayMessage"), row.getString("Code"))
        }
    }

    /**
     * Shows UNREAD_COUNT from the first Table row in both badges. The badges are hidden only when
     * the text is exactly "0", so "3" shows both and "0" hides both. A reply without rows leaves
     * the badges as they were.
     */
    private fun onNotificationCountResponse(response: JSONObject) {
        val details = response.getJSONObject("RequestDetails")
        if (details.has("Table") && details.getJSONArray("Table").length() > 0) {
            val unread = details.getJSONArray("Table").getJSONObject(0).getString("UNREAD_COUNT")
            val visibility = if (unread != "0") View.VISIBLE else View.GONE
            notification_count!!.text = unread
            top_notification_count!!.text = unread
            notification_count!!.visibility = visibility
            top_notification_count!!.visibility = visibility
        }
    }

    /**
     * The geofencing screen opens with the description kept by getfenceingIntent.
     */
    private fun onGeoFencingResponse(response: JSONObject) {
        // Without messageList nothing opens. mockLocationMessage falls back to an empty string
        // when its key is absent.
        if (response.has("messageList")) {
            val messageList = response.getJSONObject("messageList")
            val mockLocationMessage =
                if (messageList.has("mockLocationMessage")) messageList.getString("mockLocationMessage") else ""
            val intent = Intent(this, GeofensingActivity::class.java)
            intent.putExtra("link_description", descripction)
            intent.putExtra("mockLocationMessage", mockLocationMessage)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }


    /**
     * Greys every tab, then colours each tab whose menu description equals the given name, posts
     * that menu's page and requests a fresh notification count. If two menus share the
     * description, both are coloured and two page switches are posted. It relies on tab views and
     * menu entries sharing indexes, as display_Bottom_Navigation_Layout builds them.
     */
    private fun activate_Selected_Tab(tab_descripction: String) {
        // Recorded before any match is checked, so the field keeps the requested name even when a
        // different tab ends up active.
        setected_footer_tab_name = tab_descripction
        deavtivate_All_Tabs()
        var tab_found = false
        for (i in 0 until menu_modelArrayList!!.size) {
            val menuModel = menu_modelArrayList!![i]
            if (menuModel.description == tab_descripction) {
                val tab_view = horizondal_child_ll!!.getChildAt(i)
                tab_view.findViewById<AppCompatImageView>(R.id.tabIcon).setColorFilter(tab_activate_color)
                displaySelectedPageFromName_Design_V1(menuModel.pageName)
                tab_view.findViewById<TextView>(R.id.tabLabel).setTextColor(inside_text_color)
                getNotificationCountFromServer()
                tab_found = true
            }
        }
        // No tab matched the description: activate the tabs matching the first one instead
        if (!tab_found && menu_modelArrayList!!.size > 0) {
            // Example: tabs described "Home" and "ESS" and a request for "Survey" give no match,
            // so the first description, "Home", is activated. With an empty menu list nothing is
            // activated.
            val first_tab_descripction = menu_modelArrayList!![0].description
            for (i in 0 until menu_modelArrayList!!.size) {
                val menuModel = menu_modelArrayList!![i]
                if (menuModel.description == first_tab_descripction) {
                    val tab_view = horizondal_child_ll!!.getChildAt(i)
                    tab_view.findViewById<AppCompatImageView>(R.id.tabIcon).setColorFilter(tab_activate_color)
                    displaySelectedPageFromName_Design_V1(menuModel.pageName)
                    tab_view.findViewById<TextView>(R.id.tabLabel).setTextColor(inside_text_color)
                    getNotificationCountFromServer()
                }
            }
        }
    }


    /**
     * location is "Y" or "N" as chosen by the caller and travels as the "location" extra beside
     * the link description.
     */
    private fun attendanceCheckIN(descripction: String, location: String) {
        val intent = Intent(this, AttendanceCheckin::class.java)
        intent.putExtra("link_description", descripction)
        intent.putExtra("location", location)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


    /**
     * The request runs on the IO dispatcher inside viewModelScope, so it is cancelled only when
     * the view model is cleared. The reply comes back through liveDataR to
     * onAcknowledgementResponse.
     */
    private fun checkAcknowledgementMessage() {
        val viewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadAcknowledgementMessage()
        }
    }


    /**
     * Case-insensitive linear search of the entries collected so far. For example, "pay slip"
     * matches an entry "Pay Slip"; an empty list gives false.
     */
    private fun check_For_Duplicate(voice_command: String, al: ArrayList<SearchEntry>): Boolean {
        var isDuplicate = false
        for (i in 0 until al.size) {
            if (al[i].voiceCommand.equals(voice_command, ignoreCase = true)) {
                isDuplicate = true
                break
            }
        }
        return isDuplicate
    }


    /**
     * Appends one group view per submenu to menu_ll, laying out its records in rows of three cells
     * with a divider under each row. It does not clear menu_ll; show_Left_Menu does that first. A
     * click on a cell passes the record's label to displaySelectedPageFromName_Design_V1.
     */
    private fun create_Menu_LL(submenu_modelArrayList: ArrayList<ProfileGroup>) {

        for (i in submenu_modelArrayList.indices) {


            // Inflated without a parent, so the layout_* attributes of the layout's root are not
            // applied when the view is added to menu_ll.
            val view = layoutInflater.inflate(R.layout.profile_item_group, null)
            val profile_item_group_title = view.findViewById<View>(R.id.profile_item_group_title) as TextView
            profile_item_group_title.text = submenu_modelArrayList[i].title
            val profile_item_single_record_iteration_ll = view.findViewById<View>(R.id.profile_item_single_record_iteration_ll) as LinearLayout
            val profileRecords = submenu_modelArrayList[i].items

            var second_level_parent_ll_iteration = 0
            val second_level_parent_ll_iterationValue = 3

            // The row count is the record count divided by three, rounded up. 7 records give 7 / 3
            // = 2, plus one for the remainder 1, so 3 rows; 6 records give exactly 2; 0 records
            // give no rows and only the title.
            second_level_parent_ll_iteration = profileRecords.size / second_level_parent_ll_iterationValue

            if (profileRecords.size % second_level_parent_ll_iterationValue != 0)
                second_level_parent_ll_iteration++




            for (k in 0 until second_level_parent_ll_iteration) {

                // Second Level Parent
                val second_level_parent_ll = LinearLayout(this)
                // Each row gets weightSum 1 and three children of weight 0.33, so the cells share
                // the width equally whether or not they hold a record.
                var second_level_parent_ll_param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                second_level_parent_ll.layoutParams = second_level_parent_ll_param
                second_level_parent_ll.orientation = LinearLayout.HORIZONTAL
                second_level_parent_ll.weightSum = 1f


                //Creating  child ll s

                // ----------First Child -------------------//
                val second_level_child_ll_at_zero = LinearLayout(this)
                var second_level_child_ll_param_at_zero = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.33f)
                // These margins are raw pixels, not dp.
                second_level_child_ll_param_at_zero.setMargins(10, 5, 10, 0)
                second_level_child_ll_at_zero.layoutParams = second_level_child_ll_param_at_zero
                second_level_child_ll_at_zero.orientation = LinearLayout.HORIZONTAL
                second_level_child_ll_at_zero.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)


                //---------First Child First Row-----------------------------//
                var index1 = k * 3 + 0
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].key
                    val menu_header = profileRecords[index1].label
                    val icon_name = profileRecords[index1].value

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

                    // Both label and value must be non-null here (!!). The icon is chosen from the
                    // value alone.
                    set_icon_subMenu(menu_header!!, icon_name!!, menu_item_icon_image_view_profile)

                    // The record's key is the visible title, while the label is what a click sends
                    // on.
                    menu_item_title_record_profile.text = MenuNamevalue


                    // The label is passed as the page name; the lambda captures this record's
                    // label, not the loop index.
                    profile_item.setOnClickListener { displaySelectedPageFromName_Design_V1(menu_header) }

                    second_level_child_ll_at_zero.addView(profile_item)

                    index1++
                }
                second_level_parent_ll.addView(second_level_child_ll_at_zero)

                // ----------Second Child -------------------//
                val second_level_child_ll_at_one = LinearLayout(this)
                var second_level_child_ll_param_at_one = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.33f)
                second_level_child_ll_param_at_one.setMargins(10, 5, 10, 0)
                second_level_child_ll_at_one.layoutParams = second_level_child_ll_param_at_one
                second_level_child_ll_at_one.orientation = LinearLayout.HORIZONTAL


                second_level_child_ll_at_one.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)

                //----------Second Child Second Row-----------------------------//
                index1 = k * 3 + 1
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].key
                    val menu_header = profileRecords[index1].label
                    val ICON_NAME = profileRecords[index1].value

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

                    // Same as the first cell, for record k*3+1.
                    set_icon_subMenu(menu_header!!, ICON_NAME!!, menu_item_icon_image_view_profile)

                    menu_item_title_record_profile.text = MenuNamevalue

                    profile_item.setOnClickListener { displaySelectedPageFromName_Design_V1(menu_header) }


                    second_level_child_ll_at_one.addView(profile_item)
                    index1++
                }
                second_level_parent_ll.addView(second_level_child_ll_at_one)



                // ----------Third Child -------------------//
                val second_level_child_ll_at_two = LinearLayout(this)
                var second_level_child_ll_param_at_two = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.33f)
                second_level_child_ll_param_at_two.setMargins(10, 5, 10, 0)
                second_level_child_ll_at_two.layoutParams = second_level_child_ll_param_at_two
                second_level_child_ll_at_two.orientation = LinearLayout.HORIZONTAL


                second_level_child_ll_at_two.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)

                //----------Third Child -----------------------------//
                index1 = k * 3 + 2
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].key
                    val menu_header = profileRecords[index1].label
                    val iCON_NAME = profileRecords[index1].value

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

                    // Same as the first cell, for record k*3+2.
                    set_icon_subMenu(menu_header!!, iCON_NAME!!, menu_item_icon_image_view_profile)

                    menu_item_title_record_profile.text = MenuNamevalue

                    profile_item.setOnClickListener { displaySelectedPageFromName_Design_V1(menu_header) }


                    second_level_child_ll_at_two.addView(profile_item)
                }
                second_level_parent_ll.addView(second_level_child_ll_at_two)


                //Adding child ll s to second level parent
                profile_item_single_record_iteration_ll.addView(second_level_parent_ll)


                //Adding Divider View as a Ruller
                val viewVertical = View(this)
                // A divider 3 pixels high with 5-pixel margins above and below, tinted with the
                // submenu background colour from the theme.
                val para = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3)
                para.setMargins(0, 5, 0, 5)
                viewVertical.layoutParams = para
                viewVertical.setBackgroundColor(ThemeUtils.getThemeColor(this, R.attr.submenu_ll_background_backgroung_color))
                profile_item_single_record_iteration_ll.addView(viewVertical)
            }//end of second level parent ll s

            // The group is added only after all of its rows, so each group appears in menu_ll as
            // one unit.
            menu_ll!!.addView(view)
        }//end of group iteartor
    }


    /**
     * Tries each stage in turn until one produces something. An exact command opens at once.
     * Otherwise it lists commands containing a whole phrase, then commands containing any single
     * word, then every item of a submenu whose title equals a phrase, then items of submenus whose
     * title contains a word, and finally a not-found line. The help view is swapped for the
     * suggestions, and each row carries its own click listener.
     */
    fun detect_Voice_Commands(
        compare_string_al: ArrayList<String>,
        alertDialog: AlertDialog,
        suggestions_ll: LinearLayout,
        voice_help_ll: LinearLayout,
        suggestions_inner_ll: LinearLayout
    ) {

        val thisAnim = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.top_to_bottom
        )
        suggestions_ll.animation = thisAnim
        // Set when a phrase matches a command exactly. It stops both loops and skips every
        // suggestion stage.
        var thisIsAGoodWord = false

        // A recognised phrase equal to a voice command opens its page directly
        for (thisString in compare_string_al) {
            // Phrases are tried in the order given and commands in list order, so the first phrase
            // with an exact match wins even if a later phrase would match too.
            for (j in voice_commands.indices) {
                if (thisString.equals(voice_commands[j].voiceCommand, ignoreCase = true)) {
                    val pageName = voice_commands[j].pageName
                    val linkDesc = voice_commands[j].linkDesc
                    alertDialog.dismiss()
                    speech?.stopListening()
                    // pageName must be non-null. Top-menu entries carry the menu code there and
                    // item entries carry the item label.
                    displaySelectedPageFromName(pageName!!, linkDesc)

                    thisIsAGoodWord = true
                    break
                }
            }
            if (thisIsAGoodWord) {
                break
            }
        }

        if (!thisIsAGoodWord) {
            suggestions_ll.visibility = View.VISIBLE
            voice_help_ll.visibility = View.GONE
            // Stage two: a command qualifies when its lower-cased text contains a whole
            // lower-cased phrase. For example, hearing "pay" matches "Pay Slip" and "Legacy
            // Payslip"; duplicates by command text, case ignored, are added once.
            val temp_ord_al = ArrayList<SearchEntry>()
            for (i_k in voice_commands.indices) {
                val voice_command = voice_commands[i_k].voiceCommand!!
                val voice_comm = voice_command.lowercase(Locale.getDefault())
                val link_desc = voice_commands[i_k].linkDesc
                val page_name = voice_commands[i_k].pageName

                for (p in compare_string_al.indices) {
                    val str = compare_string_al[p].lowercase(Locale.getDefault())
                    // The test runs one way only. A phrase longer than the command, such as "show
                    // my pay slip" against "Pay Slip", does not match here and falls through to
                    // the single-word stage.
                    if (voice_comm.contains(str)) {
                        if (!check_For_Duplicate(voice_command, temp_ord_al)) {
                            val se = SearchEntry(page_name, link_desc, voice_command)
                            temp_ord_al.add(se)
                        }

                    }
                }
            }

            if (temp_ord_al.isNotEmpty()) {
                // Old suggestions are removed first, so rows from an earlier recognition do not
                // remain.
                suggestions_inner_ll.removeAllViews()
                for (p in temp_ord_al.indices) {
                    val param3 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val prod = TextView(this)
                    prod.layoutParams = param3
                    prod.textSize = 15f
                    prod.setTextColor(inside_text_color)
                    prod.text = temp_ord_al[p].voiceCommand
                    prod.setPadding(5, 10, 5, 10)

                    // Each row's listener gets the whole list and its own index p. The last
                    // argument differs between the three suggestion lists.
                    prod.setOnClickListener(
                        MultiActionClickListener(
                            this@SlidingDrawer_New_K,
                            alertDialog,
                            temp_ord_al,
                            p,
                            0
                        )
                    )


                    suggestions_inner_ll.addView(prod)

                }
            } else {
                //Record match not found
                //Match found with single word
                val temp_ord_al_Two = ArrayList<SearchEntry>()
                // Stage three splits each phrase on spaces and drops trailing empty pieces. For
                // example, "show my pay slip" gives four words, and any command containing any of
                // them, "my" included, becomes a suggestion.
                for (str in compare_string_al.indices) {
                    val thisIndStr = ExtendedHoursUtils.splitRegex(
                        " ",
                        compare_string_al[str],
                        0
                    ).filterIsInstance<String>().dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (ind_str in thisIndStr) {
                        val comp_str = ind_str.lowercase(Locale.getDefault())
                        for (verbal_cmd in voice_commands.indices) {
                            val voice_command = voice_commands[verbal_cmd].voiceCommand!!
                            val voice_comm =
                                voice_command.lowercase(
                                    Locale.getDefault()
                                )
                            val linkDesc = voice_commands[verbal_cmd].linkDesc
                            val pageName = voice_commands[verbal_cmd].pageName
                            if (voice_comm.contains(comp_str)) {
                                if (!check_For_Duplicate(voice_command, temp_ord_al_Two)) {
                                    val se = SearchEntry(pageName, linkDesc, voice_command)
                                    temp_ord_al_Two.add(se)
                                }

                            }
                        }
                    }
                }

                // Cleared before the result is known, so the later stages always start from an
                // empty list.
                suggestions_inner_ll.removeAllViews()
                if (temp_ord_al_Two.size > 0) {
                    for (p in temp_ord_al_Two.indices) {
                        val param3 = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val prod = TextView(this)
                        prod.layoutParams = param3
                        prod.textSize = 15f
                        prod.setTextColor(inside_text_color)
                        prod.text = temp_ord_al_Two[p].voiceCommand
                        prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)

                        prod.setOnClickListener(
                            MultiActionClickListener(
                                this@SlidingDrawer_New_K,
                                alertDialog,
                                temp_ord_al_Two,
                                p,
                                1
                            )
                        )

                        suggestions_inner_ll.addView(prod)
                    }
                } else {
                    // Checking applications menu
                    var thisCmdMatchedInMnu = false
                    // Stage four: a phrase equal to a submenu title, case ignored, lists every
                    // record of that submenu. Records are not de-duplicated, and the same group
                    // can be added once per matching phrase.
                    for (i_m in menu_modelArrayList!!.indices) {
                        val tempMdl = menu_modelArrayList!![i_m]
                        val tempPM = tempMdl.groups
                        for (p in tempPM.indices) {
                            val recList = tempPM[p]

                            val tempPH = recList.title
                            for (l in compare_string_al.indices) {
                                val thisStr = compare_string_al[l]
                                if (tempPH.equals(thisStr, ignoreCase = true)) {
                                    val brr = recList.items
                                    for (prcnt in brr.indices) {
                                        val pr = brr[prcnt]
                                        val pr_str = pr.key
                                        val prod = TextView(this)
                                        val param3 = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        prod.layoutParams = param3
                                        prod.textSize = 15f
                                        prod.setTextColor(inside_text_color)
                                        prod.text = pr_str
                                        prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)
                                        // Here the row listener gets the record itself and the
                                        // dialog, rather than a list and an index.
                                        prod.setOnClickListener(
                                            ExtendedHoursApproverClickListener(
                                                this@SlidingDrawer_New_K,
                                                alertDialog, pr, 9
                                            )
                                        )
                                        suggestions_inner_ll.addView(prod)
                                    }
                                    thisCmdMatchedInMnu = true
                                }
                            }
                        }
                    }

                    // Stage five runs only when no submenu title matched exactly.
                    if (!thisCmdMatchedInMnu) {
                        suggestions_inner_ll.removeAllViews()

                        // Collects records whose submenu title contains any spoken word. Each
                        // entry uses the record's label as page name and its key as both link
                        // description and shown text.
                        val tempPMAl = ArrayList<SearchEntry>()
                        for (thi in compare_string_al.indices) {
                            val IndtempStr = ExtendedHoursUtils.splitRegex(
                                " ",
                                compare_string_al[thi], 0
                            ).filterIsInstance<String>().dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (bbb in IndtempStr) {
                                val rTemp = bbb.lowercase(Locale.getDefault())
                                for (i_m in menu_modelArrayList!!.indices) {
                                    val tempMdl = menu_modelArrayList!![i_m]
                                    val tempPM = tempMdl.groups
                                    for (p in tempPM.indices) {
                                        val recList = tempPM[p]

                                        // The title must be non-null here (!!), whereas stage four
                                        // compares it with the null-tolerant equals.
                                        val tempPH = recList.title!!.lowercase(Locale.getDefault())
                                        if (tempPH.contains(rTemp)) {
                                            val pr = recList.items
                                            for (pr_ in pr.indices) {
                                                val pr_str = pr[pr_].key!!
                                                // Duplicates are judged by key, case ignored, so the
                                                // same item under two matching titles appears once.
                                                if (!check_For_Duplicate(pr_str, tempPMAl)) {
                                                    tempPMAl.add(
                                                        SearchEntry(
                                                            pr[pr_].label,
                                                            pr_str, pr_str
                                                        )
                                                    )
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (tempPMAl.size > 0) {
                            for (p in tempPMAl.indices) {
                                val param3 = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                val prod = TextView(this)
                                prod.layoutParams = param3
                                prod.textSize = 15f
                                prod.setTextColor(inside_text_color)
                                prod.text = tempPMAl[p].voiceCommand
                                prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)
                                prod.setOnClickListener(
                                    MultiActionClickListener(
                                        this@SlidingDrawer_New_K, alertDialog,
                                        tempPMAl, p, 2
                                    )
                                )
                                suggestions_inner_ll.addView(prod)
                            }
                        } else {
                            // Last resort: a single fixed English line in larger text, with no
                            // click action.
                            val prod = TextView(this)
                            val param3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            prod.layoutParams = param3
                            prod.textSize = 20f
                            prod.text = "Not able to find search matches please try again"
                            prod.setTextColor(inside_text_color)
                            prod.setPadding(5, 10, 5, 10)
                            suggestions_inner_ll.addView(prod)
                        }
                    }

                }
            }
        }
    }





    /**
     * Fills a fresh popup_layout with the message, hides its checkbox and labels the main button
     * "OK". The acknowledgement code travels with the OK button's listener.
     */
    fun displayAcknowledgementPopup(displayMessage: String, from_scrn: String?) {
        val view = layoutInflater.inflate(R.layout.popup_layout, null)
        view.setPadding(0, 0, 0, 0)
        val rr = view.findViewById<TextView>(R.id.user_name)
        val popup_ok_bt = view.findViewById<Button>(R.id.data_saved_btn)
        val cb = view.findViewById<CheckBox>(R.id.remember_me_cb)
        cb.visibility = View.GONE

        popup_ok_bt.text = "OK"
        val cancel = view.findViewById<Button>(R.id.pass_change_later_bt)
        rr.text = displayMessage
        val builder = AlertDialog.Builder(this)

        // Dialog content view, cancelable
        builder.setView(view)
        builder.setCancelable(true)
        if (acknowledge_alertDialog == null) {
            acknowledge_alertDialog = builder.show()
        }
        popup_ok_bt.setOnClickListener(DrawerKActionClickListener(this, from_scrn))
        cancel.setOnClickListener(DrawerKItemClickListener(this, 0))
    }


    /**
     * Rebuilds the tab strip from menu_modelArrayList, one inflated tab per menu in list order. It
     * then activates the starting tab chosen from pageno and the first redirection row.
     */
    @SuppressLint("RestrictedApi")
    private fun display_Bottom_Navigation_Layout() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Each tab's minimum width is the screen width in pixels divided by the number of menus,
        // e.g. 1080 / 4 = 270. The 200 fallback only covers an empty list, which adds no tabs
        // anyway.
        val tab_width = displayMetrics.widthPixels
        val menu_size_width =
            if (menu_modelArrayList!!.size > 0) tab_width / menu_modelArrayList!!.size else 200
        // Old tabs are removed first, so a second reply replaces the strip instead of appending to
        // it.
        horizondal_child_ll!!.removeAllViews()
        for (j_ in menu_modelArrayList!!.indices) {
            val menuModel = menu_modelArrayList!![j_]
            val indFlView = layoutInflater.inflate(R.layout.bt_navigation_ind_item, null)
            val ivl = indFlView.findViewById<AppCompatImageView>(R.id.tabIcon)
            var imgId: Int
            // The icon starts as image_not_found and only four icon codes replace it, so
            // ICN_HELP_DESK_L1 and any unknown code keep the placeholder.
            imgId = R.drawable.image_not_found
            val logo = menuModel.iconCode
            if (logo != null) {
                when (logo) {
                    "ICN_HOME_L1" -> imgId = R.drawable.home_s
                    "ICN_PROFILE_L1" -> imgId = R.drawable.proflie_s
                    "ICN_HELP_DESK_L1" -> {}

                    "ICN_ESS_L1" -> imgId = R.drawable.ess_s
                    "ICN_SURVEY_L1" -> imgId = R.drawable.survey_s
                }
            }

            ivl.setImageResource(imgId)

            val multi_lang = indFlView.findViewById<TextView>(R.id.tabLabel)
            multi_lang.text = menu_modelArrayList!![j_].title

            indFlView.minimumWidth = menu_size_width
            horizondal_child_ll!!.addView(indFlView)
            // The tab's listener is given the menu title, while activate_Selected_Tab matches
            // against descriptions.
            indFlView.setOnClickListener(
                DrawerKActionClickListener(
                    menuModel.title, this
                )
            )
        }
        var tabV: String
        // pageno 6, 15, 16 and 22 map to "Help Desk", "Profile", "ESS" and "Survey". 0 and every
        // other value use the first redirection page, or "Home" when there is none. For example,
        // pageno 15 activates "Profile", and pageno 3 with no redirections activates "Home".
        if (pageno == 0) {
            if (redirectionModelArrayList!!.size == 0) {
                tabV = "Home"
                activate_Selected_Tab(tabV)
                return
            }
            val redirectionModel = redirectionModelArrayList!![0]
            // The first redirection row's pageName must be non-null (!!).
            tabV = redirectionModel.pageName!!
        } else if (pageno == 6) {
            tabV = "Help Desk"
        } else if (pageno == 15) {
            tabV = "Profile"
        } else if (pageno == 16) {
            tabV = "ESS"
        } else if (pageno == 22) {
            tabV = "Survey"
        } else {
            if (redirectionModelArrayList!!.size == 0) {
                tabV = "Home"
                activate_Selected_Tab(tabV)
                return
            }
            val redirectionModel = redirectionModelArrayList!![0]
            tabV = redirectionModel.pageName!!
        }

        activate_Selected_Tab(tabV)
    }

    // Item names that repeat across submenus are spoken together with their submenu title.
    private fun prepareVoiceSearch_Options_V1() {

        // First pass: collects every item key that also appears under a submenu with a different
        // title, so the second pass can tell those keys apart.
        val clear_menu_list = ArrayList<String>()

        var i = 0
        val size = menu_modelArrayList!!.size
        while (i < size) {

            val child_mod_l = menu_modelArrayList!![i].submenu_modelArrayList//GETMODULE

            val mod = menu_modelArrayList!![i].description

            var j = 0
            val size1 = child_mod_l.size
            while (j < size1) {

                val module = child_mod_l[j].title

                val items = child_mod_l[j].items

                for (k in items.indices) {
                    val items_key = items[k].key
                    // A key already known to repeat is not checked again.
                    if (!clear_menu_list.contains(items_key)) {

                        ExtendedHoursUtils.checkStrings(mod, module, items_key)

                        // hasDuplicate_V1 scans the whole menu for each key, so this pass grows
                        // roughly with the square of the item count.
                        val status_duplicate_menu = hasDuplicate_V1(
                            mod,
                            module,
                            items_key
                        )

                        if (status_duplicate_menu) {
                            clear_menu_list.add(items_key)
                        }

                    }
                }

                ++j
            }
            ++i
        }


        // Cleared before refilling, so each bottom navigation reply replaces the phrases instead
        // of adding to them.
        voice_commands.clear()


        var i1 = 0
        val size1 = menu_modelArrayList!!.size
        while (i1 < size1) {
            val child_mod_l = menu_modelArrayList!![i1].submenu_modelArrayList//GETMODULE
            val mod = menu_modelArrayList!![i1].description
            val code = menu_modelArrayList!![i1].code
            // Each top menu adds an entry with its code as page name and its description as both
            // link description and phrase.
            voice_commands.add(SearchEntry(code, mod, mod))
            var j = 0
            val size2 = child_mod_l.size
            while (j < size2) {
                val module = child_mod_l[j].title
                val items = child_mod_l[j].items
                for (k in items.indices) {
                    val items_key = items[k].key
                    val items_label = items[k].label
                    val search_string: String
                    // A repeated key is combined with its submenu title through
                    // UiHelper.concatThree, with a space between them. For example, a key
                    // "Dashboard" under the titles "Leave" and "Attendance" yields one phrase from
                    // each title. A unique key is used as it is and must be non-null.
                    if (clear_menu_list.contains(items_key))
                        search_string = UiHelper.concatThree(module, " ", items_key)
                    else
                        search_string = items_key!!
                    voice_commands.add(SearchEntry(items_label, items_key, search_string))
                }
                ++j
            }
            ++i1
        }

    }


    /**
     * Requests the country list on the IO dispatcher. The reply reaches onGlobalCountryResponse
     * through liveDataH.
     */
    private fun load_Global_CountryList() {
        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadCountryList()
        }

    }


    /**
     * Requests the menu, quick links, notes and redirection rows on the IO dispatcher. The reply
     * reaches read_Bottom_Navigation_Response through liveDataN.
     */
    private fun load_BottomNavagigation_Data() {

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadBottomNavigation()
        }
    }

    /**
     * Routes a menu or quick-link page name to a screen. Fixed names come first, then the
     * attendance correction and leave forms, then tax vouching and Form 11. Last comes any name
     * containing "?": the part before the mark picks the screen and the part after it becomes
     * "temp_value". A name without "?" opens Menu_Container_Activity with the name and the
     * description.
     */
    private fun load_external_Page(pagename: String, descripction: String) {
        if (pagename == "Reimbursement_Booking") {
            Applicability_Reimbursementbooking(
                pagename,
                descripction
            )
        } else if (pagename == "S_GEO_FENCING") {
            getfenceingIntent(descripction)
        } else if (pagename == "AttendanceCheckIn" || pagename == "AttendanceCheckInWithLocation") {
            // Only AttendanceCheckInWithLocation sends "Y"; plain AttendanceCheckIn sends "N".
            var status: String = "N"
            if (pagename == "AttendanceCheckIn") {
                status = "N"
            } else if (pagename == "AttendanceCheckInWithLocation") {
                status = "Y"
            }

            attendanceCheckIN(descripction, status)
        } else if (pagename == "ATTENDANCE_CLOCK_IN_OUT") {
            attendanceClockINCLockOut(descripction)
        } else {

            if (pagename == "AttendanceCorrectionV1") {
                val intent = Intent(
                    this,
                    Attendance_V1FormActivity::class.java
                )
                intent.putExtra("link_description", descripction)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return

            } else if (pagename == "AttendanceCorrectionV2") {
                val intent = Intent(
                    this,
                    AttendanceTwoFormActivity::class.java
                )
                intent.putExtra("link_description", descripction)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return
            } else if (pagename == "AMSRequest") {
                val intent = Intent(
                    this,
                    Leave_V1RequestActivity::class.java
                )
                intent.putExtra("link_description", descripction)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return
            } else {

            // class_name stays Menu_Container_Activity unless a known prefix names a dedicated
            // screen. The test further down uses that default to tell the two cases apart.
            var class_name: Class<*> = Menu_Container_Activity::class.java

            // activty is replaced only for the tax vouching page and INEDGE_FORM11. Those two skip
            // the "?" handling and reach the intent at the end of the method.
            var activty: Class<*> = Menu_Container_Activity::class.java
            if (pagename == "../Tax/TaxVouchingHome.aspx") {
                activty =
                    EvsaVioSubmissionActivity::class.java
            }  else if (pagename == "INEDGE_FORM11") {
                activty = Form_11_Activity::class.java

            } else {


                var form_link: String = ""

                if (pagename.contains("?")) {
                    // Splits on a literal "?", escaped for the regex. Kotlin keeps trailing empty
                    // parts, so "DYNAMIC_WEBVIEW?" gives ["DYNAMIC_WEBVIEW", ""] and an empty
                    // temp_value, while "a?b?c" gives three parts of which only "b" is passed on.
                    val arrayOfStrings: Array<String> = pagename.split("\\?".toRegex())
                        .toTypedArray()

                    // Example: "../Exit/FormExitDataEntry.aspx?x=1" opens FormExitEntry with
                    // temp_value "x=1". DYNAMIC_FORM, DYNAMIC_FILE_DOWNLOAD and CommonDetails keep
                    // the default class and fall through to Menu_Container_Activity. Any other
                    // prefix returns without opening anything.
                    when (arrayOfStrings[0]) {
                        "../FlexibleForm/FormDataDashboard.aspx" -> {
                            class_name = ConfirmationDashboard::class.java
                            form_link = arrayOfStrings[1]
                        }
                        "../Infostore/FormDataDashboard.aspx" -> {
                            class_name = InfoStoreTabsDashboardActivity::class.java
                            form_link = arrayOfStrings[1]
                        }
                        "../FlexibleForm/FormDataEntry.aspx" -> {
                            class_name = InsuranceActivity::class.java
                            form_link = arrayOfStrings[1]
                        }
                        "../Infostore/EmployeeProfile.aspx" -> {
                            class_name = InfostoreEmployeeActivity::class.java
                            form_link = arrayOfStrings[1]

                        }
                        "../Exit/FormExitDataDashboard.aspx" -> {
                            class_name = SeparationTabsDashboardActivity::class.java
                            form_link = arrayOfStrings[1]
                        }
                        "../Exit/FormExitDataEntry.aspx" -> {
                            class_name = FormExitEntry::class.java
                            form_link = arrayOfStrings[1]

                        }
                        "../FlexibleForm/EmployeeLetter.aspx" -> {
                            class_name = PostingLetterDownloadActivity::class.java
                            form_link = arrayOfStrings[1]

                        }
                        "DYNAMIC_WEBVIEW" -> {
                            class_name = Dynamic_Web_View_Activity::class.java
                            form_link = arrayOfStrings[1]

                        }
                        "DYNAMIC_FORM" -> form_link = arrayOfStrings[1]
                        "DYNAMIC_FILE_DOWNLOAD" -> {}
                        "CommonDetails" -> {
                            form_link = arrayOfStrings[1]
                        }
                        else -> {
                            return
                        }
                    }

                    // Known form pages open their own screen with the part after '?'
                    if (class_name != Menu_Container_Activity::class.java) {
                        val intent = UiHelper.createIntentWithExtraK(
                            this,
                            class_name, "link_description", descripction
                        )
                        intent.putExtra("temp_value", form_link)

                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        return
                    }

                    // Here the full name, "?" part included, is sent as "pagename", together with
                    // "frompage" set to "ESS".
                    var intent = UiHelper.createIntentWithExtraK(
                        this,
                        activty, "pagename", pagename
                    )
                    intent.putExtra("descripction", descripction)
                    intent.putExtra("frompage", "ESS")

                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    // A name without "?" goes to Menu_Container_Activity with the name and the
                    // description.
                    val intent = UiHelper.createIntentWithExtraK(
                        this,
                        activty, "pagename", pagename
                    )
                    intent.putExtra("descripction", descripction)

                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                return

            }

            // Reached only by the tax vouching page and INEDGE_FORM11, where the page name itself
            // travels as "temp_value".
            val intent = UiHelper.createIntentWithExtraK(
                this,
                activty, "link_description", descripction
            )
            intent.putExtra("temp_value", pagename)

            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        }

        }
    }

    /**
     * Called from onResume and once per activated tab. The reply updates both badges through
     * liveDataT.
     */
    private fun getNotificationCountFromServer() {

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadNotificationCount()
        }

    }


    // True when the item name also appears under a submenu with another title.
    private fun hasDuplicate_V1(
        descripction: String,
        sub_menu_description: String,
        inner_sub_menu_description: String,
    ): Boolean {
        var k = 0
        val size1 = menu_modelArrayList!!.size
        while (k < size1) {

            val child_mod_l = menu_modelArrayList!![k].submenu_modelArrayList//GETMODULE

            var j = 0
            val size2 = child_mod_l.size
            while (j < size2) {

                // Submenus with the same title are skipped in every top menu. A key repeated under
                // one title in two menus therefore does not count, and the first match returns at
                // once.
                if (child_mod_l[j].title != sub_menu_description) {


                    val module_child_list = child_mod_l[j].items

                    for (l in module_child_list.indices) {

                        val items_key_1 = module_child_list[l].key

                        if (items_key_1 == inner_sub_menu_description)
                            return true
                    }
                }
                ++j
            }
            ++k
        }

        return false
    }

    /**
     * Starts the logo request on the IO dispatcher. onCreate calls it only when the logo is
     * enabled and not yet marked as downloaded.
     */
    fun download_ClientLogo() {

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadClientLogo()
        }
    }

    /**
     * Stores the description before the request, so onGeoFencingResponse, which runs when the
     * reply arrives, can pass it to the geofencing screen.
     */
    private fun getfenceingIntent(descripction: String) {


        this.descripction = descripction

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadGeoFencing()
        }

    }


    /**
     * Lower-cases the whole text, then upper-cases the first character of each space-separated
     * word. For example, "HELLO  wORLD" splits into "hello", "" and "world"; the empty piece adds
     * nothing, giving "Hello World". An empty input gives an empty string.
     */
    private fun getCapsSentences(tagName: String): String {
        val sentences =
            tagName.lowercase(Locale.getDefault()).split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val results = StringBuilder()
        for (i in sentences.indices) {
            if (i > 0 && sentences[i].isNotEmpty()) results.append(" ")
            if (sentences[i].isNotEmpty())
                results.append(
                    sentences[i].substring(0, 1).uppercase(Locale.getDefault()) +
                            sentences[i].substring(1)
                )
        }
        return results.toString()
    }

        /**
         * Parses the bottom navigation reply into the three lists and then lays out the screen.
         * The whole body sits in one try block, so a missing required key stops parsing at that
         * point, leaves the lists as far as they were filled and only prints a stack trace. A
         * responseCode other than "200" shows the message and, when redirectScreen is "Login",
         * logs the user out.
         */
        fun read_Bottom_Navigation_Response(response:JSONObject) {
                try {
                        val authenticationResponseObject = response.getJSONObject("authenticationResponse")
                        val navigationResponseCode = authenticationResponseObject.getString("responseCode")
                        val navigationResponseMessage = authenticationResponseObject.getString("responseMessage")
                        val navigationResponseRedirectionScreen = authenticationResponseObject.getString("redirectScreen")

                        if (navigationResponseCode == "200") {
                                // All three lists are cleared first, so each reply replaces the
                                // previous menu rather than adding to it.
                                menu_modelArrayList!!.clear()
                                quickLinks_modelArrayList!!.clear()
                                redirectionModelArrayList!!.clear()

                                // menu and quickLinks are required arrays; redirectionPage and
                                // homePageNote are optional.
                                val mainViewAllDetailsArray = response.getJSONArray("menu")
                                val quickLinksDetailsArray = response.getJSONArray("quickLinks")
                                
                                if (response.has("redirectionPage")) {
                                        val redirectionPageObject = response.getJSONObject("redirectionPage")
                                        if (redirectionPageObject.has("table")) {
                                                val redirectionPageTableArray = redirectionPageObject.getJSONArray("table")
                                                for (r in 0 until redirectionPageTableArray.length()) {
                                                        val redirectionPageTableObject = redirectionPageTableArray.getJSONObject(r)
                                                        val redirectionPage = redirectionPageTableObject.getString("redirectionPage")
                                                        val redirectionAlert = redirectionPageTableObject.getString("redirectionAlert")
                                                        val note = redirectionPageTableObject.getString("note")
                                                        // Optional fields default to an empty string, and
                                                        // mandatory defaults to "Y", so a row without it is
                                                        // treated as mandatory.
                                                        val disciplinary_form = if (redirectionPageTableObject.has("disciplinaryForm")) redirectionPageTableObject.getString("disciplinaryForm") else ""
                                                        val header_name = if (redirectionPageTableObject.has("headerName")) redirectionPageTableObject.getString("headerName") else ""
                                                        val insurance_form = if (redirectionPageTableObject.has("insuranceForm")) redirectionPageTableObject.getString("insuranceForm") else ""
                                                        val mandatory = if (redirectionPageTableObject.has("mandatory")) redirectionPageTableObject.getString("mandatory") else "Y"
                                                        
                                                        redirectionModelArrayList!!.add(RedirectionModel(redirectionPage, redirectionAlert, note, disciplinary_form, header_name, insurance_form, mandatory))
                                                }
                                        }
                                }
                                
                                // First process basic menu data
                                for (i in 0 until mainViewAllDetailsArray.length()) {
                                        val mainViewAllDetailsObject = mainViewAllDetailsArray.getJSONObject(i)
                                        var id = mainViewAllDetailsObject.getString("id")
                                        var description = mainViewAllDetailsObject.getString("description")
                                        var pagename = mainViewAllDetailsObject.getString("pagename")
                                        var icon = mainViewAllDetailsObject.getString("icon")

                                        // getString turns a JSON null into the text "null", which
                                        // is why each value is compared with "null" after
                                        // trimming.
                                        id = id.trim { it <= ' ' }
                                        description = description.trim { it <= ' ' }
                                        pagename = pagename.trim { it <= ' ' }
                                        icon = icon.trim { it <= ' ' }
                                        
                                        // Replace "null" string values with empty string
                                        if (id == "null") id = ""
                                        if (description == "null") description = ""
                                        if (pagename == "null") pagename = ""
                                        if (icon == "null") icon = ""
                                        
                                        // Create subMenu list
                                        val subMenuArrayList = ArrayList<ProfileGroup>()
                                        val subMenuArray = mainViewAllDetailsObject.getJSONArray("subMenu")
                                        
                                        for (j in 0 until subMenuArray.length()) {
                                                val subMenuObject = subMenuArray.getJSONObject(j)
                                                // Submenu and child values are not trimmed, unlike
                                                // the top-level ones.
                                                var subId = subMenuObject.getString("id")
                                                var subDescription = subMenuObject.getString("description")
                                                var subPagename = subMenuObject.getString("pagename")
                                                var subIcon = subMenuObject.getString("icon")
                                                
                                                // Replace "null" with empty string
                                                if (subId == "null") subId = ""
                                                if (subDescription == "null") subDescription = ""
                                                if (subPagename == "null") subPagename = ""
                                                if (subIcon == "null") subIcon = ""

                                                
                                                // Create children list for deeper level
                                                val childrenArrayList = ArrayList<ProfileRecord>()
                                                val childrenArray = subMenuObject.getJSONArray("subMenu")
                                                
                                                for (k in 0 until childrenArray.length()) {
                                                        val childObject = childrenArray.getJSONObject(k)
                                                        var childId = childObject.getString("id")
                                                        var childDescription = childObject.getString("description")
                                                        var childPagename = childObject.getString("pagename")
                                                        var childIcon = childObject.getString("icon")

                                                        // Replace "null" with empty string
                                                        if (childId == "null") childId = ""
                                                        if (childDescription == "null") childDescription = ""
                                                        if (childPagename == "null") childPagename = ""
                                                        if (childIcon == "null") childIcon = ""

                        // The description of an AMSRequest child is stored as "leavepagename".
                        // When several exist, the last one parsed wins.
                        if(childPagename =="AMSRequest"){
                                editor = sharedPref!!.edit()
                                editor!!.putString("leavepagename", childDescription)
                                editor!!.apply()
                        }
                        
                        // Create ProfileRecord for children
                        val childRecord = ProfileRecord(childId, childDescription, childPagename, childIcon)
                        childrenArrayList.add(childRecord)
                                                }
                                            // A submenu with no children is left out in this pass.
                                            if (childrenArrayList.size > 0)
                                        {
                                                // Create ProfileGroup for subMenu
                                                val subMenuGroup = ProfileGroup(subId, subDescription, subPagename, subIcon, childrenArrayList)
                                                subMenuArrayList.add(subMenuGroup)
                                        }
                                        }
                        
                        // Create MenuModel with subMenuArrayList
                        menu_modelArrayList!!.add(MenuModel(id, description, pagename, icon, subMenuArrayList))
                                }

                                // Quick links get the same trimming and "null" handling as top
                                // menus.
                                for (i in 0 until quickLinksDetailsArray.length()) {
                                        val quickLinksDetailsObject = quickLinksDetailsArray.getJSONObject(i)
                                        var id = quickLinksDetailsObject.getString("id")
                                        var description = quickLinksDetailsObject.getString("description")
                                        var pagename = quickLinksDetailsObject.getString("pagename")
                                        var icon = quickLinksDetailsObject.getString("icon")
                                        
                                        // Trim surrounding whitespace and control characters
                                        id = id.trim { it <= ' ' }
                                        description = description.trim { it <= ' ' }
                                        pagename = pagename.trim { it <= ' ' }
                                        icon = icon.trim { it <= ' ' }
                                        
                                        // Replace "null" string values with empty string
                                        if (id == "null") id = ""
                                        if (description == "null") description = ""
                                        if (pagename == "null") pagename = ""
                                        if (icon == "null") icon = ""

                                        // Each quick link keeps its description, page name and
                                        // icon; its id is read but not stored.
                                        quickLinks_modelArrayList!!.add(QuickLinkModel(description, pagename, icon))
                                }

                                // Process homePageNote
                                if (response.has("homePageNote")) {
                                        val notesObject = response.getJSONObject("homePageNote")
                                        
                                        if (notesObject.has("table")) {
                                                val notes_table_array = notesObject.getJSONArray("table")
                                                // Each row sets the note text, so the last row wins.
                                                // A non-empty note makes the view visible, but an
                                                // empty one does not hide it again.
                                                for (i in 0 until notes_table_array.length()) {
                                                        val noteTableObject = notes_table_array.getJSONObject(i)
                                                        var noteText = noteTableObject.getString("note")
                                                        
                                                        if (noteText == "null") {
                                                                noteText = ""
                                                        }
                                                        
                                                        common_note!!.setText(noteText)
                                                        if (noteText != "") {
                                                                common_note!!.visibility = View.VISIBLE
                                                        }
                                                }
                                        }
                                }

                                // mandatory comes from the first redirection row, or "Y" when
                                // there are none. "Y" with rows locks the screen to the
                                // redirection page and Profile. "Y" without rows shows the menu
                                // icon and shows the quick-links button only if there are links.
                                // Any other value shows both only when quick links exist.
                                val mandatory = if (redirectionModelArrayList!!.size > 0) redirectionModelArrayList!!.get(0).mandatory else "Y"
                                if (mandatory == "Y") {
                                if (redirectionModelArrayList!!.size > 0) {
                                        survey_note!!.visibility = View.VISIBLE
                                        // quick_links is bound in data_After_Role, which runs
                                        // before this reply is requested.
                                        quick_links!!.hide()
                                        //top border menu
                                        menu_modelArrayList!!.clear()
                                        menu_top_aiv!!.visibility = View.GONE

                                        val redirectionPage = redirectionModelArrayList!!.get(0).redirectionPage
                                        redirectionModelArrayList!!.get(0).redirectionAlert
                                        for (i in 0 until mainViewAllDetailsArray.length()) {
                                                val mainViewAllDetailsObject = mainViewAllDetailsArray.getJSONObject(i)
                                                var id = mainViewAllDetailsObject.getString("id")
                                                var description = mainViewAllDetailsObject.getString("description")
                                                var pagename = mainViewAllDetailsObject.getString("pagename")
                                                var icon = mainViewAllDetailsObject.getString("icon")
                                                
                                                // Trim surrounding whitespace and control characters
                                                id = id.trim { it <= ' ' }
                                                description = description.trim { it <= ' ' }
                                                pagename = pagename.trim { it <= ' ' }
                                                icon = icon.trim { it <= ' ' }
                                                
                                                // Replace "null" string values with empty string
                                                if (id == "null") id = ""
                                                if (description == "null") description = ""
                                                if (pagename == "null") pagename = ""
                                                if (icon == "null") icon = ""
                                                
                                                // The menu is rebuilt from the raw array, keeping
                                                // only menus whose pagename is the redirection page
                                                // or "Profile". For example, redirection page
                                                // "Survey" leaves at most those two tabs.
                                                if (pagename == redirectionPage || pagename == "Profile") {
                                                        // Create subMenu list
                                                        val subMenuArrayList = ArrayList<ProfileGroup>()
                                                        val subMenuArray = mainViewAllDetailsObject.getJSONArray("subMenu")
                                                        
                                                        // Unlike the first pass, this pass keeps submenus
                                                        // without children.
                                                        for (j in 0 until subMenuArray.length()) {
                                                                val subMenuObject = subMenuArray.getJSONObject(j)
                                                                var subId = subMenuObject.getString("id")
                                                                var subDescription = subMenuObject.getString("description")
                                                                var subPagename = subMenuObject.getString("pagename")
                                                                var subIcon = subMenuObject.getString("icon")
                                                                
                                                                // Replace "null" with empty string
                                                                if (subId == "null") subId = ""
                                                                if (subDescription == "null") subDescription = ""
                                                                if (subPagename == "null") subPagename = ""
                                                                if (subIcon == "null") subIcon = ""
                                                                
                                                                // Create children list for deeper level
                                                                val childrenArrayList = ArrayList<ProfileRecord>()
                                                                val childrenArray = subMenuObject.getJSONArray("subMenu")
                                                                
                                                                for (k in 0 until childrenArray.length()) {
                                                                        val childObject = childrenArray.getJSONObject(k)
                                                                        var childId = childObject.getString("id")
                                                                        var childDescription = childObject.getString("description")
                                                                        var childPagename = childObject.getString("pagename")
                                                                        var childIcon = childObject.getString("icon")
                                                                        
                                                                        // Replace "null" with empty string
                                                                        if (childId == "null") childId = ""
                                                                        if (childDescription == "null") childDescription = ""
                                                                        if (childPagename == "null") childPagename = ""
                                                                        if (childIcon == "null") childIcon = ""
                                                                        
                                                                        // Create ProfileRecord for children
                                                                        val childRecord = ProfileRecord(childId, childDescription, childPagename, childIcon)
                                                                        childrenArrayList.add(childRecord)
                                                                }
                                                                
                                                                // Create ProfileGroup for subMenu
                                                                val subMenuGroup = ProfileGroup(subId, subDescription, subPagename, subIcon, childrenArrayList)
                                                                subMenuArrayList.add(subMenuGroup)
                                                        }
                                                        
                                                        // Create MenuModel with subMenuArrayList
                                                        menu_modelArrayList!!.add(MenuModel(id, description, pagename, icon, subMenuArrayList))
                                                }
                                        }

                                        
                                } else {
                                        menu_top_aiv!!.visibility = View.VISIBLE
                                        if (quickLinks_modelArrayList!!.size != 0) {
                                                quick_links!!.show()
                                        } else {
                                                quick_links!!.hide()
                                        }
                                }
                                } else {
                                        if (quickLinks_modelArrayList!!.size != 0) {
                                                menu_top_aiv!!.visibility = View.VISIBLE
                                                quick_links!!.show()
                                        } else {
                                                menu_top_aiv!!.visibility = View.GONE
                                                quick_links!!.hide()
                                        }
                                }
                                // Tabs and voice phrases are built from the list as it stands now,
                                // so a locked screen also limits voice search to the kept menus.
                                display_Bottom_Navigation_Layout()
                                prepareVoiceSearch_Options_V1()

                                // With redirection rows, the redirection alert is prepared.
                                // Otherwise the acknowledgement is checked when the stored code is
                                // "447".
                                if (redirectionModelArrayList!!.size > 0) {
                                        val redirectionPage = redirectionModelArrayList!!.get(0).redirectionPage
                                        val redirectionAlert = redirectionModelArrayList!!.get(0).redirectionAlert
                                        val note = redirectionModelArrayList!!.get(0).note
                                        val disciplinaryForm = redirectionModelArrayList!!.get(0).disciplinaryForm
                                        val headerName = redirectionModelArrayList!!.get(0).headerName
                                        val insuranceForm = redirectionModelArrayList!!.get(0).insuranceForm

                                        // The redirection page name is matched against tab
                                        // descriptions; if none equals it, the first tab is
                                        // activated.
                                        activate_Selected_Tab(redirectionPage!!)
                                        // android.app.AlertDialog is used here, matching the type
                                        // of survey_alert, unlike the appcompat dialogs elsewhere.
                                        val dialogBuilder = android.app.AlertDialog.Builder(this)
                                        dialogBuilder.setCancelable(false)
                                        dialogBuilder.setMessage(redirectionAlert)
                                        dialogBuilder.setInverseBackgroundForced(true)
                                        dialogBuilder.setPositiveButton("Ok", DialogClickListener(redirectionPage, this, headerName, insuranceForm, 2))
                                        dialogBuilder.setNegativeButton("Cancel", DialogActionListener(16, mandatory, this))
                                        // For Disciplinary, the page opens at once, before the
                                        // alert, when the form link starts with the FormDataEntry
                                        // page. For example,
                                        // "../FlexibleForm/FormDataEntry.aspx?id=5" sends
                                        // temp_value "id=5", and a link without "?" sends an empty
                                        // one.
                                        if (redirectionPage== "Disciplinary") {
                                                val questionPatter = "\\?"
                                                // Split the form link into page and query, dropping trailing empty parts
                                                val formParts = Regex(questionPatter).split(disciplinaryForm!!, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                if (formParts[0]== "../FlexibleForm/FormDataEntry.aspx"){
                                                        val tempValue = formParts.getOrElse(1) { "" }
                                                        val intent = Intent(this, DisciplinaryActivity::class.java)
                                                        intent.putExtra("link_description", redirectionPage)
                                                        intent.putExtra("temp_value", tempValue)
                                                        startActivity(intent)
                                                        this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
                                                        }  
                                                }
                                                // No alert is built for an empty redirection text.
                                                if (redirectionAlert != "") {
                                                        // Defaults to "true". onAlertButtonClick stores
                                                        // "false" for a non-mandatory alert, so from then on
                                                        // non-mandatory alerts are skipped while mandatory
                                                        // ones still show.
                                                        val hasNonmandatoryalert = sharedPref!!.getString("hasnonmandatoryalert", "true")
                                                        if (mandatory == "Y") {
                                                                // Shown only while survey_alert is null, so there is
                                                                // at most one redirection alert per activity
                                                                // instance. The note under it is filled at the same
                                                                // time.
                                                                if (survey_alert == null) {
                                                                        survey_alert = dialogBuilder.create()
                                                                        survey_alert!!.show()
                                                                        survey_note!!.text = note
                                                                        survey_note!!.visibility = View.VISIBLE
                                                                }
                                                        }else if (mandatory == "N" && hasNonmandatoryalert == "true") {
                                                                if (survey_alert == null) {
                                                                        survey_alert = dialogBuilder.create()
                                                                        survey_alert!!.show()
                                                                        survey_note!!.text = note
                                                                        survey_note!!.visibility = View.VISIBLE
                                                                }
                                                        }
                                                }
                                }else if (acknowledgement_responseCode == "447") {
                                        checkAcknowledgementMessage()
                                }

                        }
                        else {
                                // Failure path: the server message is shown as a long toast. Only
                                // redirectScreen "Login" also logs the user out, through a
                                // SlidingDrawer instance.
                                Toast.makeText(this, navigationResponseMessage, Toast.LENGTH_LONG).show()
                                if (navigationResponseRedirectionScreen == "Login") {
                                        SlidingDrawer().userLogout(this)
                                }
                        }
                } catch (e: Exception) {
                        e.printStackTrace()
                }
        }        


    /**
     * Opens the voice search dialog. It creates a new recognizer and recognition intent, shows up
     * to four of the shortest phrases as hints, and wires the microphone, the close button and the
     * recognizer listener to this dialog. Dismissing the dialog destroys the recognizer, so each
     * opening works with its own instance.
     */
    private fun search_ForVoice_dialog() {

        val alertLayout = layoutInflater.inflate(R.layout.custom_voice_dialog, null)
        val builder = AlertDialog.Builder(this@SlidingDrawer_New_K, R.style.custom_Voice_Dialog)
        val voicelinearLayout = alertLayout.findViewById<LinearLayout>(R.id.voice_input_layout)
        val reconizerLayout = alertLayout.findViewById<LinearLayout>(R.id.speech_recognizer_layout)
        val voiceProcessLayout =
            alertLayout.findViewById<LinearLayout>(R.id.voice_processing_layout)
        voicelinearLayout.visibility = View.GONE
        reconizerLayout.visibility = View.VISIBLE
        val tw: Typewriter = alertLayout.findViewById(R.id.voice_text)
        tw.setCharacterDelay(150L)
        val progressBar = alertLayout.findViewById<ProgressBar>(R.id.speech_progress_bar)
        val voice_input = alertLayout.findViewById<AppCompatImageView>(R.id.viewRequestWorklistBtn)
        voice_input.visibility = View.VISIBLE
        speech = SpeechRecognizer.createSpeechRecognizer(this@SlidingDrawer_New_K)
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
            Locale.getDefault()
        )
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        // "web_search" is the value of RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH, and at most
        // three results are requested.
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "web_search")
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        recognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_MAX_RESULTS,
            3
        ) // the number of possible outcomes
        val close = alertLayout.findViewById<ImageView>(R.id.img_close_dailog)

        // voice recognizer
        val voiceList = ArrayList<String>()
        // Hints are built from each entry's phrase.
        for (i in voice_commands.indices) {
            voiceList.add(voice_commands[i].phrase)
        }
        // sort orders the array made by toTypedArray, shortest first, so voice_commands itself
        // keeps its order.
        val voice_CMD = sort(voiceList.toTypedArray<String>())
        voice_input.setOnClickListener(
            ViewClickDispatcher(this, tw, voice_input, progressBar, voicelinearLayout, reconizerLayout, 4)
        )

// add View
        val RECOMMENDATIONS = alertLayout.findViewById<LinearLayout>(R.id.RECOMMENDATIONS)
        RECOMMENDATIONS.removeAllViews()
        // At most four hints are shown: j is the phrase count capped at 4.
        var j = voice_CMD.size
        if (voice_CMD.size > 4) {
            j = 4
        }
        val mic = alertLayout.findViewById<TextView>(R.id.mic)
        // The mic label's typeface is loaded from the bundled fontawesome-webfont.ttf asset each
        // time the dialog opens.
        val typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        mic.typeface = typeface

        for (i in 0 until j) {
            val verifiedATM = TextView(this@SlidingDrawer_New_K)
            verifiedATM.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            verifiedATM.text = voice_CMD[i]
            verifiedATM.setTextColor(Color.BLACK)
            verifiedATM.gravity = Gravity.CENTER
            verifiedATM.textSize = 14f
            verifiedATM.setPadding(3, 7, 3, 7)
            RECOMMENDATIONS.addView(verifiedATM)
        }

        builder.setView(alertLayout)
        val dailog_Obj: AlertDialog = builder.show()
        // The listener is set after show, so it can be given the dialog object that show returns.
        speech!!.setRecognitionListener(
            SpeechStateListener(
                progressBar,
                voice_input,
                this,
                tw,
                dailog_Obj,
                voicelinearLayout,
                reconizerLayout,
                voiceProcessLayout
            )
        );

        mic.setOnClickListener(ExtendedHoursClickListener(9))
        close.setOnClickListener(ExtendedHoursDashboardClickListener(10, dailog_Obj, this@SlidingDrawer_New_K));

        dailog_Obj.setOnDismissListener { dialog: DialogInterface? ->

            /*
             * Lets check if speach to text conversion already running
             * or not, then stop it
             */
            if (speech != null) {
                speech!!.destroy()
            }
        }
    }

    /**
     * Keeps the page name and description in fields, then asks the view model for the employee's
     * applicability. The request is made directly here, not launched on the IO dispatcher as the
     * other loads are.
     */
    fun Applicability_Reimbursementbooking(pagename: String, descripction: String) {


        this.pagename=pagename
        this.descripction=descripction
        val dashboardViewModel: SessionViewModel = viewModel
        dashboardViewModel.fetchEmployeeApplicability()

    }


    /**
     * A non-cancelable exit prompt, so only its two buttons close it.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(this@SlidingDrawer_New_K)
        builder.setCancelable(false)

        builder.setMessage("Do you want to Exit ?")
        builder.setPositiveButton("Yes",DialogButtonListener(this, 1));
        builder.setNegativeButton("No",
            PlannedOtDialogDispatcher(18))
        builder.create().show()
    }

    /**
     * Shows the quick links in a dialog pinned to the bottom at full width, with a transparent
     * window background. Each row gets an icon from its icon code (two known codes, otherwise a
     * default) and a click listener carrying its link and title.
     */
    private fun showQuick_Links() {
        val view =
            layoutInflater.inflate(R.layout.quick_links_bottomsheet, null, false)
        view.setPadding(0, 0, 0, 0)
        val builder = AlertDialog.Builder(this@SlidingDrawer_New_K)
        val iv_close = view.findViewById<Button>(R.id.iv_close)
        val linearLayout = view.findViewById<LinearLayout>(R.id.quicklinks)
        linearLayout.removeAllViews()
        for (i in quickLinks_modelArrayList!!.indices) {
            val v1: View = layoutInflater.inflate(R.layout.layout_side_menu, null)
            val textView = v1.findViewById<TextView>(R.id.menu_item_text)
            val quicklink_name = quickLinks_modelArrayList!![i].title
            val quickLinks_link = quickLinks_modelArrayList!![i].link
            val quicklink_icon = quickLinks_modelArrayList!![i].icon
            var drawableResource: Int = R.drawable.view_ddemo
            when (quicklink_icon) {
                "ICN_LEAVE_REQ_L3" -> {
                    drawableResource = R.drawable.leave_req
                }
                "ICN_ATT_RECTIFICATION" -> {
                    drawableResource = R.drawable.rectification
                }
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    drawableResource,
                    null
                ), null, null, null
            )
            textView.text = quicklink_name
            linearLayout.addView(v1)
            val list :RelativeLayout= v1.findViewById(R.id.rl_quick_list)
            list.setOnClickListener(DrawerKPairClickListener(this,quickLinks_link,quicklink_name,3));
        }

        builder.setView(view)

        // The dialog's window exists only after show, so its attributes are changed afterwards.
        val bottomDialog: Dialog = builder.show()

        iv_close.setOnClickListener(ActionClickListener(0, bottomDialog));

        if (bottomDialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // Starts from the window's current attributes, then overrides width, height and
            // gravity.
            layoutParams.copyFrom(bottomDialog.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            bottomDialog.window!!.attributes = layoutParams
            bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Opens the left panel when there are menus. It hides the quick-links button, clears the old
     * grid and builds the groups of each top menu in turn.
     */
    private fun show_Left_Menu() {

        val sp_loc = AppUtils.getEncryptedPrefs(
            this@SlidingDrawer_New_K,
            "mypre"
        )
        // role is read again from the preferences rather than from a field, so a role stored after
        // onCreate is seen.
        val str_loc = sp_loc.getString("role", "")
        //create sub menu layout when list>0
        if (menu_modelArrayList!!.size > 0) {
            ll_view_left!!.visibility = View.VISIBLE
            //hiding bottom sheet button if left menu clicked
            quick_links!!.hide()
            //removing all views so no duplicates are added
            menu_ll!!.removeAllViews()
            for (i in menu_modelArrayList!!.indices) {
                // data of main menu which is parent
                val parent_menuModelData = menu_modelArrayList!![i]
                //checking is Y for displaying submenu
                val is_Admin = globalUser == "Y"
                // A global user ("Y") without a stored role has the ESS menu's submenu emptied in
                // place. The change stays in the shared model until the next reply rebuilds the
                // list; for example, globalUser "Y", role "" and type "ESS" give no ESS groups in
                // the grid.
                if (is_Admin && str_loc == "" && parent_menuModelData.type == "ESS") {
                    //skipping the ESS submenu
                    parent_menuModelData.submenu.clear()
                }
                val submenuList: ArrayList<ProfileGroup> = parent_menuModelData.submenu
                //passing submenu list
                create_Menu_LL(submenuList)
            }
        }
    }

    /**
     * Opens a page from a voice or text match in two stages: first by top-level page name, then by
     * item label. A name can match several entries and each match acts; a name that matches
     * nothing does nothing.
     */
    fun displaySelectedPageFromName(pagename: String, linkDesc: String?) {
        var isBaseNavigationMatched = false
        val baseModuleCount = menu_modelArrayList!!.size
        // A page name matching a top-level menu entry switches to that entry's tab
        for (index in 0 until baseModuleCount) {
            val baseDescription = menu_modelArrayList!![index].description
            // A top menu matches when the requested name contains its page name, case ignored.
            // Each such menu activates its tab by description.
            if (pagename.contains(menu_modelArrayList!![index].pageName, ignoreCase = true)) {
                activate_Selected_Tab(baseDescription!!)
                isBaseNavigationMatched = true
            }
        }
        // Items are searched only when no top menu matched.
        if (!isBaseNavigationMatched) {
            for (sectionIndex in menu_modelArrayList!!.indices) {
                val sectionRecords = menu_modelArrayList!![sectionIndex].groups
                for (categoryIndex in sectionRecords.indices) {
                    val branchItems = sectionRecords[categoryIndex].items
                    for (entryIndex in branchItems.indices) {
                        // The description passed on is the matched item's key.
                        val linkDesc = branchItems[entryIndex].key
                        val Content_Selected_Tab = branchItems[entryIndex].label
                        // An item matches when the requested name contains its label, case
                        // ignored, and then the requested name itself picks the screen. For
                        // example, "AMSRequest" matching an item labelled "AMSRequest" opens
                        // Leave_V1RequestActivity with that item's key.
                        if (pagename.contains(Content_Selected_Tab, ignoreCase = true)) {
                            when {
                                pagename == "Reimbursement_Booking" -> {
                                    Applicability_Reimbursementbooking(Content_Selected_Tab!!, linkDesc!!)
                                }

                                pagename == "S_GEO_FENCING" -> {
                                    getfenceingIntent(linkDesc!!)
                                }

                                pagename == "AttendanceCheckIn" -> {
                                    attendanceCheckIN(linkDesc!!, "N")
                                }

                                pagename == "AttendanceCheckInWithLocation" -> {
                                    attendanceCheckIN(linkDesc!!, "Y")
                                }

                                pagename == "ATTENDANCE_CLOCK_IN_OUT" -> {
                                    attendanceClockINCLockOut(linkDesc!!)
                                }

                                // Only four form prefixes are handled here. Any other prefix
                                // leaves the intent null, and nothing opens.
                                pagename.contains("?") -> {

                                    // The part before '?' picks the screen, the part after it is passed on as "temp_value"
                                    val values =
                                        pagename.split("\\?".toRegex())
                                            .toTypedArray()
                                    val headerType = values[0]
                                    var intent_QuestionTabs: Intent? = null
                                    when (headerType) {
                                        "../Exit/FormExitDataDashboard.aspx" -> {
                                            intent_QuestionTabs =
                                                Intent(this, SeparationTabsDashboardActivity::class.java)
                                            intent_QuestionTabs.putExtra("link_description", linkDesc)
                                            intent_QuestionTabs.putExtra("temp_value", values[1])
                                        }

                                        "../Infostore/EmployeeProfile.aspx" -> {
                                            intent_QuestionTabs =
                                                Intent(this, InfostoreEmployeeActivity::class.java)
                                            intent_QuestionTabs.putExtra("link_description", linkDesc)
                                            intent_QuestionTabs.putExtra("temp_value", values[1])
                                        }

                                        "../Infostore/FormDataDashboard.aspx" -> {
                                            intent_QuestionTabs =
                                                Intent(this, InfoStoreTabsDashboardActivity::class.java)
                                            intent_QuestionTabs.putExtra("link_description", linkDesc)
                                            intent_QuestionTabs.putExtra("temp_value", values[1])
                                        }

                                        "../Exit/FormExitDataEntry.aspx" -> {
                                            intent_QuestionTabs =
                                                Intent(this, FormExitEntry::class.java)
                                            intent_QuestionTabs.putExtra("link_description", linkDesc)
                                            intent_QuestionTabs.putExtra("temp_value", values[1])
                                        }
                                    }
                                    if (intent_QuestionTabs != null) {
                                        startActivity(intent_QuestionTabs)
                                        overridePendingTransition(
                                            R.anim.animations_two,
                                            R.anim.animations_two_mirror
                                        )
                                    }
                                }

                                else -> {
                                    var intent_NonTabs: Intent?
                                    if (pagename == "AttendanceCorrectionV1") {
                                        intent_NonTabs =
                                            Intent(this, Attendance_V1FormActivity::class.java)
                                        intent_NonTabs.putExtra("link_description", linkDesc)
                                    } else if (pagename == "AttendanceCorrectionV2") {
                                        intent_NonTabs =
                                            Intent(this, AttendanceTwoFormActivity::class.java)
                                        intent_NonTabs.putExtra("link_description", linkDesc)
                                    } else if (pagename == "AMSRequest") {
                                        intent_NonTabs =
                                            Intent(this, Leave_V1RequestActivity::class.java)
                                        intent_NonTabs.putExtra("link_description", linkDesc)
                                    } else {
                                        // Any other name opens Menu_Container_Activity with the
                                        // item's label and key.
                                        intent_NonTabs = Intent(this, Menu_Container_Activity::class.java)
                                        intent_NonTabs.putExtra("pagename", Content_Selected_Tab)
                                        intent_NonTabs.putExtra("descripction", linkDesc)
                                    }
                                    startActivity(intent_NonTabs)
                                    overridePendingTransition(
                                        R.anim.animations_two,
                                        R.anim.animations_two_mirror
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns "<CompanyId>.svg" inside the app-private "profile" directory; a null CompanyId
     * yields "null.svg". The file may not exist yet, and saveSvgToFile writes it.
     */
    fun getCurrentCompanyLogo_Path(): File {
        val wrapper = ContextWrapper(this)
        var filePhoto = wrapper.getDir("profile", MODE_PRIVATE)
        if (!filePhoto.exists()) {
            filePhoto.mkdir()
        }
        filePhoto = File(filePhoto, CompanyId + ".svg")
        return filePhoto
    }

    /**
     * Returns "<mobileUserId>.png" in the same "profile" directory. setProfileImage falls back to
     * a default image when the file does not exist.
     */
    fun getCurrentUser_Profile_Path(): File {
        val wrapper = ContextWrapper(applicationContext)
        var filePhoto = wrapper.getDir("profile", MODE_PRIVATE)
        if (!filePhoto.exists()) {
            filePhoto.mkdir()
        }
        filePhoto = File(filePhoto, "$mobileUserId.png")
        return filePhoto
    }

    /**
     * Called by role_Concept when no role is stored, and the reply reaches onRoleResponse through
     * liveDataV. Unlike the other loads, it is called directly rather than launched on the IO
     * dispatcher.
     */
    fun load_Role() {
        viewModel.loadRole()
    }

    /**
     * Posts a logout request with the primary company id, not the current companyId, and with the
     * mobile user id. LogoutResponseListener receives the reply together with this activity.
     */
    fun logout(context: Context) {

        val url = AppConstants.baseUrl + AppConstants.logoutEndpoint

        val parameters = JSONObject()
        val description = context.resources.getString(R.string.description)
        val multiEncryptedSharedPreferences = AppUtils.getEncryptedPrefs(context, "mypre")
        // This local CompanyId hides the field and is read from "primarycompanyId".
        val CompanyId = multiEncryptedSharedPreferences.getString("primarycompanyId", "")

        val mobileUserId = multiEncryptedSharedPreferences.getString("mobileUserId", "")

        // accumulate on a fresh object adds each key once. A JSONException is only printed, and
        // the request is still sent.
        try {
            parameters.accumulate("moduleId", "4")
            parameters.accumulate("companyId", CompanyId)
            parameters.accumulate("mobileUserId", mobileUserId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(context).postWithVerifier(
            url, parameters,
            LogoutResponseListener(context, this)
        )
    }
    // Voice_Search
    // globals search bean.
    private var microphone_on = false

    /**
     * Clears all of "AndroidHivePref", trims "mypre" according to "checkingval", opens
     * MainActivity and finishes this activity.
     */
    fun pwa_userLogout(context: Context) {

        val prefs = AppUtils.getEncryptedPrefs(context, "AndroidHivePref")

        val editor = prefs.edit()
        editor.clear()
        editor.apply()
        editor.commit()
        val i = Intent(context, MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes the
        // activities above it in that task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val mypre = AppUtils.getEncryptedPrefs(context, "mypre")
        Checkedvlauess = mypre.getString("checkingval", "false")
        val LogoutEditor = mypre.edit()

        // "checkingval" is read fresh. With "false", everything in "mypre" goes; with "true", only
        // the listed session keys are removed, so values such as employeeId, companyId and role
        // stay. Any other value leaves "mypre" unchanged.
        when(Checkedvlauess){
            "false" -> {
                LogoutEditor.clear()
                LogoutEditor.apply()
                LogoutEditor.commit()
            }
            "true" -> {
                UiHelper.removeAllPreferences(LogoutEditor,"mobileUserName", "sessionKey", "COMPANYCODE",
                    "positionTitle")
                UiHelper.removeAllPreferences(LogoutEditor,"department", "location", "isInternational",
                    "alloW_NOTIFICATON")
                LogoutEditor.remove("neW_TOKEN")
                LogoutEditor.remove("sTheme")
                LogoutEditor.apply()
                LogoutEditor.commit()
            }
        }

        user = ""

        context.startActivity(i)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        finish()
    }

    /**
     * Adds the permission to the list when it is not granted. Returns true when it is granted, or
     * when it is not granted but the system says a rationale should be shown. Returns false when
     * it is not granted and no rationale is due.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return if (!shouldShowRequestPermissionRationale(permission)) false else true
        }
        return true
    }

    /**
     * Asks only when POST_NOTIFICATIONS is not granted; the request itself goes through
     * insertDummyContactWrapper.
     */
    private fun askNotificationPermision() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            insertDummyContactWrapper("notification")
        }
    }

    /**
     * Clears "AndroidHivePref", trims "mypre" by "checkingval" and restarts MainActivity in a
     * cleared task. With "true" it removes more keys than pwa_userLogout, including employeeId,
     * mobileUserId, role and the global access data, and it stores "false" as the persistent login
     * flag.
     */
    fun userLogout(context: Context) {

        val prefs = AppUtils.getEncryptedPrefs(context, "AndroidHivePref")

        val editor = prefs.edit()
        editor.clear()
        editor.apply()
        editor.commit()

        val mypre = AppUtils.getEncryptedPrefs(context, "mypre")
        Checkedvlauess = mypre.getString("checkingval", "false")
        // globalUser is read again before the keys are removed, because "globalUser" is itself one
        // of the keys removed below.
        globalUser = mypre.getString("globalUser", "false")

        val LogoutEditor = mypre.edit()

        when (Checkedvlauess) {
            "false" -> {
                LogoutEditor.clear()
                LogoutEditor.apply()
                LogoutEditor.commit()
            }

            "true" -> {
                UiHelper.removeAllPreferences(
                    LogoutEditor, "mobileUserName", "sessionKey", "employeeId", "mobileUserId"
                )
                UiHelper.removeAllPreferences(
                    LogoutEditor, "COMPANYCODE", "positionTitle", "department", "location"
                )
                UiHelper.removeAllPreferences(
                    LogoutEditor, "isInternational", "alloW_NOTIFICATON", "neW_TOKEN", "sTheme"
                )
                UiHelper.removeAllPreferences(
                    LogoutEditor, "role", "persistentLogin", "globalUser", "globalCountryCode"
                )
                LogoutEditor.remove("GlobalAccess")

                // companyId is removed only for global users, whose companyId
                // onGlobalCountryResponse wrote from the chosen country.
                if (globalUser == "Y") {
                    LogoutEditor.remove("companyId")
                }
                LogoutEditor.apply()
                LogoutEditor.commit()

                val persistantLogin = AppUtils.getEncryptedPrefs(
                    context, "PERSISTANT_LOGIN"
                )
                val editor3 = persistantLogin.edit()
                editor3.putString(persistint_login_key, "false")
                editor3.apply()
            }
        }
        user = ""

        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity of the task, this one included, before
        // MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // context must be an Activity, because it is cast to one for the transition right after.
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }

    private fun attendanceClockINCLockOut(descripction: String) {
        var intent: Intent? = Intent(this@SlidingDrawer_New_K, AttendanceClockinOut::class.java)

        intent!!.putExtra("link_description", descripction)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }




    /**
     * Prepares what the bottom navigation reply needs and then requests it. The page-switch
     * handler and the quick-links button are set before the request, because
     * read_Bottom_Navigation_Response and activate_Selected_Tab use both with !!.
     */
    fun data_After_Role() {
        // Handler() binds to the calling thread's looper. The callers shown here, role_Concept and
        // the role observer, run on the main thread.
        mHandler = Handler()
        quick_links = binding.contentBinding.quickLinks

        newLogicDesign()

        quick_links!!.setOnClickListener(DrawerKItemClickListener(this, 8))
    }


    /**
     * Goes over the tab views actually present, not the menu list, and sets the inactive colour on
     * every icon and label.
     */
    private fun deavtivate_All_Tabs() {
        for (i in 0 until horizondal_child_ll!!.childCount) {
            val child_view = horizondal_child_ll!!.getChildAt(i)
            val tab_icon = child_view.findViewById<AppCompatImageView>(R.id.tabIcon)
            tab_icon.setColorFilter(tab_deactivate_color)

            val tab_name = child_view.findViewById<TextView>(R.id.tabLabel)
            tab_name.setTextColor(hint_inside_text_color)
        }
    }





    /**
     * Uses right-to-left only for Arabic ("ar"); every other language, e.g. "en", gets
     * left-to-right.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun forceRTLIfSupported() {

        if (Locale.getDefault().language == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Requests RECORD_AUDIO for "audio" or POST_NOTIFICATIONS for "notification" when not granted;
     * any other type does nothing. For notifications, a true result from addPermission (granted,
     * or a rationale is due) also sets notifyPermissionEnable back to true and saves it through
     * the editor field.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(type: String) {
        if (type.equals("audio")) {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO)) permissionsNeeded.add(
                "Record Audio"
            )
            // The request is made only when addPermission put the permission into the list, i.e.
            // when it is not granted.
            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(), REQUEST_CODE_ASK_AUDIO
                )
                return
            }
        } else if (type.equals("notification")) {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            if (!addPermission(permissionsList, Manifest.permission.POST_NOTIFICATIONS)) permissionsNeeded.add(
                "Record Audio"
            ) else {
                if (!notifyPermissionEnable) {
                    notifyPermissionEnable = true
                    editor!!.putBoolean("notifyPermissionEnable", true)
                    editor!!.apply()
                    editor!!.commit()
                }
            }

            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(), REQUEST_CODE_ASK_NOTIFICATION
                )
                return
            }
        }
    }










    /**
     * An empty stored role means the role is requested first, and data_After_Role then runs from
     * onRoleResponse. A stored role goes straight on.
     */
    fun role_Concept() {

        if (sharedPref!!.getString("role", "") == "") {
            load_Role()
        } else {
            data_After_Role()
        }
    }

    /**
     * Writes the bytes over the company logo file and closes the stream through use. An
     * IOException is printed and thrown again, so the caller sees it.
     */
    @Throws(IOException::class)
    fun saveSvgToFile(svgData: ByteArray) {
        try {
            FileOutputStream(getCurrentCompanyLogo_Path()).use { fos ->
                fos.write(svgData)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }





    /**
     * Cancels, stops and destroys the given drawer's recognizer, so speech must be non-null when
     * this runs.
     */
    private fun onSearchVoiceCancelClick(drawer: SlidingDrawer_New_K, dialog: DialogInterface?) {

        drawer.speech!!.cancel()
        drawer.speech!!.stopListening()
        drawer.speech!!.destroy()
    }

    /**
     * Decodes the stored photo in ARGB_8888 when the file exists, otherwise the bundled
     * profile_custom image. decodeFile returns null for an unreadable file, which leaves the view
     * without an image.
     */
    private fun setProfileImage(photoPath: File) {
        val bitmap: Bitmap? = if (photoPath.exists()) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeFile(photoPath.absolutePath, options)
        } else {
            // Handle the case where the file doesn't exist
            BitmapFactory.decodeResource(
                resources, R.drawable.profile_custom
            ) // Load a default image
        }
        rounded_image_profile!!.setImageBitmap(bitmap)

    }
    /**
     * Assigned in onCreate from "positionTitle" and shown under the user name.
     */
    private var positionTitle: String? = null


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
            // Insertion sort by length; the strict < keeps equal-length strings in their original
            // order. The array is changed in place and the same array is returned. For example,
            // ["Pay Slip", "ESS", "Leave"] becomes ["ESS", "Leave", "Pay Slip"].
            while (j >= 0 && temp.length < items[j].length) {
                items[j + 1] = items[j]
                j -= 1
            }
            items[j + 1] = temp
            i += 1
        }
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
        if (res != PackageManager.PERMISSION_GRANTED)
        {
            // When the permission is missing, only the request is made; the dialog does not open
            // in this call.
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
        // The dialog opens on the key-up only. Returning true stops super from seeing any back key
        // event, so the default back handling never starts from here.
        if(event.keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.action == KeyEvent.ACTION_UP) showDialog()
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
        // Posting defers the switch until the current message has finished, for example until a
        // tab loop in activate_Selected_Tab returns. mHandler must already exist from
        // data_After_Role.
        mHandler!!.post(callbackRunnable)
        invalidateOptionsMenu()
    }

    override fun onBackPressed()
    {
        showDialog()
    }

    /**
     * Reloads the bottom navigation data
     */
    fun newLogicDesign()
    {
load_BottomNavagigation_Data()
    }

    override fun onResume()
    {
        super.onResume()
        // Runs after onCreate and on every return to this screen, so the badge count is refreshed
        // whenever the screen comes back to the front.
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

    /**
     * Returns whichever editor was last assigned, possibly the one taken in onCreate.
     */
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

    /**
     * Returns the live list, not a copy, so changes made by either side are shared.
     */
    fun getMenu_modelArrayList(): ArrayList<MenuModel>? {
        return menu_modelArrayList
    }

    fun getMenu_top_aiv(): AppCompatImageView? {
        return menu_top_aiv
    }

    /**
     * True while onSearchVoiceViewClick has listening switched on; each click flips it.
     */
    fun getMicrophone_on(): Boolean {
        return microphone_on
    }

    fun setMicrophone_on(on: Boolean) {
        microphone_on = on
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

    fun getREQUEST_CODE_ASK_AUDIO(): Int {
        return REQUEST_CODE_ASK_AUDIO
    }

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
        // "ESS" gets the menu list and its own page name, and "Home" gets only the menu list.
        // "Survey", "Helpdesk" and "Profile" get no arguments, and null or any other name gives a
        // LayoutInflatingFragment. The names are compared exactly, including case.
        when (pagename) {
            "Survey" -> return SurveyFormFragment()
            "Helpdesk" -> return TabbedDashboardFragment()
            "ESS" -> {
                val fragment: Fragment = MenuDashboardFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("menu_model_al", menu_modelArrayList)
                bundle.putString("pagename", pagename)
                fragment.arguments = bundle
                return fragment
            }
            "Home" -> {
                val fragment: Fragment = HomeK()
                val bundle = Bundle()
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

    fun getSurvey_alert(): android.app.AlertDialog? {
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

    // Context has a getUser of its own, so this one reads the user under another name.
    fun getUserValue(): String? {
        return user
    }

    fun getVoiceSearch(): String? {
        return voiceSearch
    }

    /**
     * Returns the live list, which prepareVoiceSearch_Options_V1 refills in place.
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
     * Writes the same field as setCompanyId, and the company that the drawer's requests send.
     */
    fun setCompanyID(companyID: String?) {
        CompanyId = companyID
        viewModel.companyId = companyID
    }

    /**
     * Sets both company and employee, here and in the view model, so later requests use the new
     * pair.
     */
    fun setCompanyIDEmployeeId(companyID: String?, tempEmployeeid: String) {
        CompanyId = companyID
        EmployeeId = tempEmployeeid
        viewModel.companyId = companyID
        viewModel.employeeId = tempEmployeeid
    }

    /**
     * Only the field changes; unlike setCompanyID, viewModel.companyId keeps its old value.
     */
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

    /**
     * Only the field changes; viewModel.employeeId is left as it was.
     */
    fun setEmployeeId(employeeId: String?) {
        EmployeeId = employeeId
    }

    fun setEmployeedesignation(employeedesignation: TextView?) {
        this.employeedesignation = employeedesignation
    }

    /**
     * Maps an icon code to a drawable by exact, case-sensitive match, so mixed-case codes such as
     * ICN_On_Official_Duty_Request need their own entries. Any other code gets ic_menu_default.
     */
    private fun set_icon_subMenu(inner_sub_menu_pagename: String, inner_sub_menu_pageicon: String, lv_dashboard_icon: AppCompatImageView)
    {
        when (inner_sub_menu_pageicon) {
            "ICN_DOCUMENT_MANAGEMENT" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_document_management)
            "ICN_SUPERANNUATION_STATEMENT" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_superannuation_statement)
            "ICN_DISCIPLINARY_L2" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_disciplinary)
            "ICN_OFFCYCLE_PAY_SLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_offcycle_payslip)
            "ICN_REIMBURSEMENT_SLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_reimbursement_slip)
            "INC_EMPLOYEE_ID" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_employee_id)
            "ICN_COMPLAN" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_complan)
            "ICN_../TAX/TAXVOUCHINGHOME.ASPX" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_tax_vouching)
            "ICN_AMS_APPROVER_DASHBOARD" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_ams_approver)
            "S_GEO_FENCING" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_geo_fencing)
            "ICN_LEGACY_TAXSLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_legacy_taxslip)
            "INC_LEGACY_REIMBURSEMENT_SLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_legacy_reimbursement_slip)
            "ICN_ON_OFFICIAL_DUTY_REQUEST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_official_duty)
            "ICN_ON_OFFICIAL_DUTY_APPROVAL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_official_duty)
            "ICN_MANUAL_CORRECTION_REQUEST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_manual_correction_request)
            "ICN_MANUAL_CORRECTION_APPROVAL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_manual_correction_approval)
            "ICN_On_Official_Duty_Request" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_official_duty)
            "ICN_Planned_Overtime_And_Stretch_Request" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_request)
            "ICN_NIGHT_DIFFERENTIAL_REQUEST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_night_differential)
            "ICN_EXTENDED_HOURS_REQUEST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_request)
            "ICN_On_Official_Duty_Approval" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_manual_correction_request)
            "ICN_ATT_REC_EMP_DB" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_manual_correction_approval)
            "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_approval)
            "ICN_Overtime_Approval_Bill_NonBill" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_approval)
            "ICN_Planned_Overtime_Approval" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_request)
            "ICN_Unplanned_Exception_Handling" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_approval)
            "ICN_ATT_RECTIFICATION" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_rectification_approval)
            "ICN_NIGHT_DIFFERENTIAL_APPROVAL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_night_differential)
            "ICN_PLANNED_OVERTIME_REQUEST_VPI" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_approval)
            "ICN_EMPLOYEE_PLANNED_OT_APPROVAL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_overtime_request)
            "ICN_ATT_REC_APP_DB" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_rectification_approval)
            "ICN_ABSCOND_LETTER" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_abscond_letter)
            "ICN_ABSCOND_WARNING_LETTER" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_abscond_letter)

            "ICN_REIMBURSEMENT_BOOKING" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_reimbursement_booking)
            "ICN_FORM16" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_form16)
            "ICN_NPS" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_nps)
            "ICN_TAX_COMPUTATION" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_tax_computation)
            "ICN_TAX_DECLARATION" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_tax_declaration)
            "ICN_PF_STATEMENT" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_pf_statement)
            "ICN_NPS_STATEMENT" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_nps_statement)
            "ICN_VPF" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_vpf)
            "ICN_INFOSTORE_L2" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_infostore)
            "ICN_SEPARATION_L2" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_separation)
            "INC_ESS_AIMS" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_ess_aims)
            "ICN_ATT_CLOCK_IN_OUT" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_clock_in_out)
            "ICN_ATT_CAL" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_attendance_calendar)
            "ICN_PAY_SLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_payslip)
            "ICN_PAY_SALARY" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_complan)
            "ICN_AMS_EMPLOYEE_DASHBOARD" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_ams_employee_dashboard)
            "ICN_AMS_HOLIDAY_LIST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_holiday_list)
            "ICN_AMS_APPROVER_REQUEST" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_ams_approver)
            "ICN_LEGACY_PAYSLIP" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_legacy_payslip)
            "INC_UTILITIES" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_utilities)
            "INC_INSURANCE" -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_insurance)
            else -> lv_dashboard_icon.setImageResource(R.drawable.ic_menu_default)
        }
    }

    companion object {


        /**
         * Opens the quick-links sheet.
         */
        @JvmStatic
        fun onRoleDataClick(activity: SlidingDrawer_New_K, view: View) {
            dataAfterRoleLambda8(activity, view)
        }
        //method onCreate
        @JvmStatic
        fun onCreateFirstClick2(activity: SlidingDrawer_New_K, view: View) {
            // Opens the profile photo screen, passing the last selected tab name.
            onCreateLambda4(activity, view)
        }
        @JvmStatic
        fun onCreateSecondClick2(activity: SlidingDrawer_New_K, view: View) {
            // Starts voice search, asking for the audio permission first when needed.
            onCreateLambda5(activity, view)
        }

        @JvmStatic
        fun onCreateThirdClick2(activity: SlidingDrawer_New_K, view: View) {
            // Closes the left panel and decides whether the quick-links button shows.
            onCreateLambda7(activity, view)
        }
        //Exit dialog yes clicked.
        @JvmStatic
        fun onDialogClick(activity: Activity, dailog_Obj: DialogInterface, i: Int) {
            val sp_get =
                AppUtils.getEncryptedPrefs(activity.applicationContext, "mypre")
            // "false" wipes "mypre"; "true" removes only the session keys, keeping values such as
            // mobileUserId and companyId; any other value removes nothing. finishAffinity then
            // closes this activity and those below it with the same affinity.
            val strPin = sp_get.getString("checkingval", "false")
            val editor = sp_get.edit()
            if (strPin == "false") {
                editor.clear()
                editor.apply()
                editor.commit()
            } else if (strPin == "true") {
                editor.remove("mobileUserName")
                editor.remove("sessionKey")
                editor.remove("employeeId")
                editor.remove("COMPANYCODE")
                editor.remove("positionTitle")
                editor.remove("department")
                editor.remove("location")
                editor.remove("isInternational")
                editor.remove("alloW_NOTIFICATON")
                editor.remove("neW_TOKEN")
                editor.remove("sTheme")
                editor.apply()
                editor.commit()
            }

            activity.finishAffinity()
        }

        @JvmStatic

        fun onBottomNavigationClick(activity:SlidingDrawer_New_K,str:String,view: View){
            // Home also resets pageno to 0 before the tab is activated.
            displayBottomNavigationLayoutLambda29(str,activity,view)
        }

        @JvmStatic

        fun onProfileClick(activity:SlidingDrawer_New_K,alertDialog: AlertDialog,record: ProfileRecord,view:View){
            // Closes the voice dialog and opens the record by its label, with its key as
            // description.
            detectVoiceCommandsLambda38(activity,alertDialog, record,view)
        }

        // opens the web view or form linked from the bottom navigation dialog
        @JvmStatic
        fun onDialogButtonClick(url: String?, activity: SlidingDrawer_New_K, linkDescription: String?, formLink: String?, di: DialogInterface, i: Int) {
            di.dismiss()
            // url must be non-null. A "DYNAMIC_WEBVIEW?..." url opens the web view with the part
            // after "?". Independently, a form link starting with the FormDataEntry page opens
            // InsuranceActivity with url as its description, so both screens can open from one
            // click. For example, formLink "../FlexibleForm/FormDataEntry.aspx?id=7" sends
            // temp_value "id=7".
            if (url!!.contains("?")) {
                val urlParts = url.split("\\?".toRegex()).toTypedArray()
                if (urlParts[0] == "DYNAMIC_WEBVIEW") {
                    val link = urlParts[1]
                    val intent = Intent(activity, Dynamic_Web_View_Activity::class.java)
                    intent.putExtra("link_description", linkDescription)
                    intent.putExtra("temp_value", link)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
            if (formLink != "") {
                val formParts = formLink!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (formParts[0] == "../FlexibleForm/FormDataEntry.aspx") {
                    val link = formParts.getOrElse(1) { "" }
                    val intent = Intent(activity, InsuranceActivity::class.java)
                    intent.putExtra("link_description", url)
                    intent.putExtra("temp_value", link)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

        @JvmStatic
        fun onVoiceMatchClick(activity: SlidingDrawer_New_K,alertDialog: AlertDialog, matches: ArrayList<SearchEntry>, position:Int,view: View) {
            detectVoiceCommandsLambda35(activity,alertDialog, matches,position,view)
        }

        @JvmStatic
        fun onVoiceMenuMatchClick(activity: SlidingDrawer_New_K,alertDialog: AlertDialog, matches: ArrayList<SearchEntry>, position:Int,view: View) {
            detectVoiceCommandsLambda40(activity,alertDialog, matches,position,view)
        }

        private fun detectVoiceCommandsLambda35(
            activity: SlidingDrawer_New_K,
            alertDialog: AlertDialog,
            tempMatchesAl: ArrayList<SearchEntry>,
            i: Int,
            view: View
        ) {
            // Only this handler checks speech for null. The other voice handlers below use !! and
            // need the recognizer to exist.
            if (activity.speech != null) {
                activity.speech!!.cancel()
                activity.speech!!.stopListening()
            }
            alertDialog.dismiss()
            val pageName = tempMatchesAl[i].pageName
            val linkDesc = tempMatchesAl[i].linkDesc

            activity.displaySelectedPageFromName(pageName!!, linkDesc)
        }

        private fun detectVoiceCommandsLambda37(
            activity: SlidingDrawer_New_K,
            alertDialog: AlertDialog,
            revTempMatchesAl: ArrayList<SearchEntry>,
            i: Int,
            view: View
        ) {
            activity.speech!!.cancel()
            activity.speech!!.stopListening()
            alertDialog.dismiss()
            val pageName = revTempMatchesAl[i].pageName
            val linkDesc = revTempMatchesAl[i].linkDesc
            activity.displaySelectedPageFromName(pageName!!, linkDesc)
        }

        private fun detectVoiceCommandsLambda38(
            activity: SlidingDrawer_New_K,
            alertDialog: AlertDialog,
            record: ProfileRecord,
            view: View
        ) {
            activity.speech!!.cancel()
            activity.speech!!.stopListening()
            alertDialog.dismiss()
            val linkDesc = record.key
            val pageName = record.label
            activity.displaySelectedPageFromName(pageName!!, linkDesc)
        }

        private fun detectVoiceCommandsLambda40(
            activity: SlidingDrawer_New_K,
            alertDialog: AlertDialog,
            menuTempMatchesAl: ArrayList<SearchEntry>,
            i: Int,
            view: View
        ) {
            activity.speech!!.cancel()
            activity.speech!!.stopListening()
            alertDialog.dismiss()

            val pageName = menuTempMatchesAl[i].pageName
            val linkDesc = menuTempMatchesAl[i].linkDesc

            activity.displaySelectedPageFromName(pageName!!, linkDesc)
        }

        /**
         * Replaces the content frame with the fragment for the page, fading in and out.
         * commitAllowingStateLoss lets the commit run even after the state has been saved, at the
         * cost of that change being lost if the activity is restored.
         */
        @JvmStatic
        fun onDisplayPageClick(activity: SlidingDrawer_New_K, fragment: String?) {
            val frfrmnt_Design_V1 = activity.getSelectedFragment_Design_V1(fragment)
            if (frfrmnt_Design_V1 != null) {
                val fm: FragmentManager = activity.supportFragmentManager
                val ft_new = fm.beginTransaction()
                ft_new.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out, 0, 0
                )
                ft_new.replace(
                    R.id.flContent,
                    frfrmnt_Design_V1,
                    null
                )
                ft_new.commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onMenuLLClick(
            drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
        ) {
            // Both names must be non-null (!!); the routing itself happens in load_external_Page.
            drawer.load_external_Page(pagename!!, descripction!!)
        }

        @JvmStatic
        fun onMenuLinkClick(
            drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
        ) {
            drawer.load_external_Page(pagename!!, descripction!!)
        }

        @JvmStatic
        fun onQuickLinksItemClick(
            drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
        ) {
            drawer.load_external_Page(pagename!!, descripction!!)
        }

        private fun dataAfterRoleLambda8(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.showQuick_Links()
        }

        /**
         * Opens the signature screen with the acknowledgement code; the popup is not dismissed
         * here.
         */
        @JvmStatic
        fun onAcknowledgementPopupClick(drawer: SlidingDrawer_New_K, code: String, it: View?) {
            val intent = Intent(drawer, AcknowledgementSignatureActivity::class.java)
            intent.putExtra("Code", code)
            drawer.startActivity(intent)
        }

        @JvmStatic
        fun onNavigationClick(drawer: SlidingDrawer_New_K, it: View?) {
            // acknowledge_alertDialog must exist, and only displayAcknowledgementPopup sets it.
            drawer.acknowledge_alertDialog!!.dismiss()
        }

        private fun displayBottomNavigationLayoutLambda29(tabName: String?, drawer: SlidingDrawer_New_K, it: View?) {
            if (tabName == "Home") drawer.pageno = 0
            drawer.activate_Selected_Tab(tabName!!)
        }

        @JvmStatic
        fun onCreateSecondClick(drawer: SlidingDrawer_New_K, it: View?) {
            // Both notification icons lead to the same list screen.
            drawer.startActivity(
                Intent(
                    drawer.applicationContext, NotificationsListActivity::class.java
                )
            )
            drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        }

        @JvmStatic
        fun onNavigationSecondaryClick(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.startActivity(
                Intent(
                    drawer.applicationContext, NotificationsListActivity::class.java
                )
            )
            drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        }

        private fun onCreateLambda4(drawer: SlidingDrawer_New_K, it: View?) {
            val intent = Intent(drawer, ProfileKPhoto::class.java)
            intent.putExtra("from", drawer.setected_footer_tab_name)
            drawer.startActivity(intent)
            drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        }

        private fun onCreateLambda5(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.takeAudioPermission()
        }

        @JvmStatic
        fun onCreateThirdClick(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.takeAudioPermission()
        }

        @JvmStatic
        fun onCreateFirstClick(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.show_Left_Menu()
        }

        /**
         * With redirection rows, the button is left as show_Left_Menu set it, which is hidden.
         * Otherwise it follows whether quick links exist.
         */
        private fun onCreateLambda7(drawer: SlidingDrawer_New_K, it: View?) {
            drawer.ll_view_left!!.visibility = View.GONE
            if (drawer.redirectionModelArrayList!!.size != 0) {

            } else if (drawer.quickLinks_modelArrayList!!.size != 0) {
                drawer.quick_links!!.show()
            } else {
                drawer.quick_links!!.hide()
            }
        }

        @JvmStatic
        fun onAlertButtonClick(
            finalMandatory: String, drawer: SlidingDrawer_New_K, it: DialogInterface?, which: Int
        ) {
            // Dismisses first. A non-mandatory alert stores "hasnonmandatoryalert" as "false", so
            // read_Bottom_Navigation_Response skips such alerts from then on. A mandatory alert
            // stores nothing and appears again on new activity instances.
            it!!.dismiss()
            finalMandatory.run {
                if (finalMandatory == "N") {
                    val editor = drawer.sharedPref!!.edit()
                    editor.putString("hasnonmandatoryalert", "false")
                    editor.apply()
                }

            }
        }

        @JvmStatic
        fun onSearchVoiceViewClick(
            drawer: SlidingDrawer_New_K,
            voice_search: Typewriter,
            ic_voice_search: AppCompatImageView,
            pb_voice: ProgressBar,
            ll_voice: LinearLayout,
            ll_voice_progress: LinearLayout,
            it: View?
        ) {
            // Toggles listening. When it is on, the icon switches back, the text clears, the
            // progress stops and listening stops. When it is off, the mic-on icon and the progress
            // show and listening starts.
            if (drawer.microphone_on) {
                voice_search.visibility = View.VISIBLE
                ic_voice_search.setBackgroundResource(R.drawable.ic_voice_onspeaker)
                drawer.microphone_on = false
                voice_search.text = ""
                pb_voice.isIndeterminate = false
                pb_voice.visibility = View.GONE

                drawer.speech!!.stopListening()
            } else {
                ic_voice_search.setBackgroundResource(R.drawable.ic_voice_onspeaker_mic_on)
                drawer.microphone_on = true
                voice_search.visibility = View.VISIBLE
                ll_voice.visibility = View.GONE
                ll_voice_progress.visibility = View.VISIBLE

                voice_search.text = ""


                pb_voice.visibility = View.VISIBLE
                pb_voice.isIndeterminate = true
                // Recreate the recognizer when recognition is not available
                if (SpeechRecognizer.isRecognitionAvailable(drawer)) drawer.speech else {
                    drawer.speech!!.stopListening()
                    drawer.speech!!.destroy()
                    drawer.speech = SpeechRecognizer.createSpeechRecognizer(drawer)
                    drawer.speech
                }!!.startListening(drawer.recognizerIntent)
            }
        }

        @JvmStatic
        fun onDrawerViewClick(it: View?) {
        }

        @JvmStatic
        fun onDialogButtonClick(
            dialog: AlertDialog, drawer: SlidingDrawer_New_K, it: View?
        ) {
            // Closes the dialog and destroys the recognizer, so speech must be non-null.
            dialog.dismiss()
            drawer.speech!!.destroy()
        }

        @JvmStatic
        fun onDetectVoiceCommandClick(activity: SlidingDrawer_New_K, alertDialog: AlertDialog, matches: ArrayList<SearchEntry>, position: Int, view: View) {
            detectVoiceCommandsLambda37(activity, alertDialog, matches, position, view)
        }

        @JvmStatic
        fun onMenuItemLinkClick(drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?) {
            // Same routing as onMenuLLClick.
            onMenuLLClick(drawer, pagename, descripction, it)
        }

        // Closes the quick-links sheet.
        @JvmStatic
        fun onQuickLinksDialogClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        // "No" on the exit prompt: the dialog closes and the screen stays.
        @JvmStatic
        fun onShowDialogClick(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }
    }
}
