package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import binding.ActivityDrawerBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.BaseActivity
import common.SessionManager
import app.employee.RedirectionModel
import app.employee.SearchEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.model.MenuModel
import app.profile.model.ProfileGroup
import app.model4.QuickLinkModel
import app.cache.ReimbursementModel
import savedAttachmentList.MenuEntry
import theme.ThemeUtils
import java.util.ArrayList

class SlidingDrawer_New_K : BaseActivity() {
    private var pageno = 0

    private var mHandler: Handler? = null
    private var toolbar: Toolbar? = null
    private var pagename = ""
    private var descripction = ""


    private var search_voice_btn: ImageView? = null
    private var top_search_voice_btn: ImageView? = null
    private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null
    private var quick_links: FloatingActionButton? = null
    private var acknowledge_alertDialog: androidx.appcompat.app.AlertDialog? = null
    private var survey_alert: AlertDialog? = null

    private var session: SessionManager? = null
    private var CompanyId: String? = null
    private var globalUser: String? = null
    private var user: String? = null
    private var loginMethod: String? = null
    private var MobileUserName: String? = null
    private var mobileUserId: String? = null
    private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
    private var constraintLayout: ConstraintLayout? = null

    private var menu_modelArrayList: ArrayList<MenuModel>? = null

    private var horizondal_child_ll: LinearLayout? = null
    private var menu_ll: LinearLayout? = null

    private var inside_text_color = 0
    private var hint_inside_text_color = 0
    private var acknowledgement_responseCode: String? = null
    private var background_color_tab = 0
    private var tab_activate_color = 0
    private var tab_deactivate_color = 0
    private var rounded_image_profile: RoundedImageView? = null
    private var text_user_name: TextView? = null
    private var employeedesignation: TextView? = null
    private var a_iv_company_logo: AppCompatImageView? = null
    private var logo_ll: LinearLayout? = null
    private var ll_view_left: LinearLayout? = null

    private var notification_count: TextView? = null


    private var survey_note: TextView? = null
    private var common_note: TextView? = null

    private var notification_icon: AppCompatImageView? = null
    private var top_notification_count: TextView? = null
    private var top_notification_icon: AppCompatImageView? = null
    private var firebasetoken: String? = null
    private var Session_Key: String? = null
    private var Checkedvlauess: String? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var voiceSearch: String? = null
    private var recognizerIntent: Intent? = null
    internal var speech: SpeechRecognizer? = null
    private var model_applicable: String? = "N"
    private val SETTINGS_ACTION = 1

    private var temp_context: Context? = null
    private val reimbursement_model_applicable = ArrayList<ReimbursementModel>()

    private var EmployeeId: String? = ""
    private var optionsmenual = ArrayList<MenuEntry>()

    private var REQUEST_CODE_ASK_AUDIO = 111
    private var REQUEST_CODE_ASK_NOTIFICATION = 112
    private var voice_commands = ArrayList<SearchEntry>()
    private var RememberUSerID: String? = null
    private var search_view: SearchView? = null
    private var search_filterText: String? = null
    private val LOG_TAG = "VoiceRecognitionActivity"
    private var setected_footer_tab_name = ""
    private val persistint_login_key = "persistint_login_key"
    private var notifyPermissionEnable = true
    private var enableClientLogo = "N"
    private var clientlogodownload: String? = "N"

    private var menu_top_aiv: AppCompatImageView? = null
    private var back_tv: TextView? = null



    lateinit var binding: ActivityDrawerBinding

    lateinit var viewModel: DrawerViewModel

    private val onBackPressedCallback: OnBackPressedCallback = DrawerBackPressedCallback(this)


    /**
     * Marks the footer tab whose description matches and shows its page. Child i of
     * horizondal_child_ll must be the tab built from menu_modelArrayList[i], because tabs are
     * looked up by list position. The requested name is stored even when the fallback below ends
     * up activating a different tab.
     */
    private fun activate_Selected_Tab(tab_descripction: String) {
        setected_footer_tab_name = tab_descripction
        deavtivate_All_Tabs()
        var tab_found = false
        // There is no break, so every entry with this description is activated. Each match shows
        // its page again and requests the notification count again.
        for (i in 0 until menu_modelArrayList!!.size) {
            val menuModel = menu_modelArrayList!![i]
            if (menuModel.description == tab_descripction) {
                val tab_view = horizondal_child_ll!!.getChildAt(i)
                tab_view.findViewById<AppCompatImageView>(2131363093).setColorFilter(tab_activate_color)
                displaySelectedPageFromName_Design_V1(menuModel.pageName)
                tab_view.findViewById<TextView>(2131363394).setTextColor(inside_text_color)
                // This runs once per matching tab, so duplicate descriptions mean repeated server
                // requests.
                getNotificationCountFromServer()
                tab_found = true
            }
        }
        // No tab matched the description: activate the tabs matching the first one instead
        if (!tab_found && menu_modelArrayList!!.size > 0) {
            // Matching is by description, so every tab sharing the first entry's description is
            // activated, not only index 0. With an empty list nothing is activated, but all tabs
            // have already been deactivated.
            val first_tab_descripction = menu_modelArrayList!![0].description
            for (i in 0 until menu_modelArrayList!!.size) {
                val menuModel = menu_modelArrayList!![i]
                if (menuModel.description == first_tab_descripction) {
                    val tab_view = horizondal_child_ll!!.getChildAt(i)
                    tab_view.findViewById<AppCompatImageView>(2131363093).setColorFilter(tab_activate_color)
                    displaySelectedPageFromName_Design_V1(menuModel.pageName)
                    tab_view.findViewById<TextView>(2131363394).setTextColor(inside_text_color)
                    getNotificationCountFromServer()
                }
            }
        }
    }


    /**
     * Opens the check-in screen, passing the description and location as extras under these exact
     * keys.
     */
    private fun attendanceCheckIN(descripction: String, location: String) {
        val intent = Intent(this, AttendanceCheckin::class.java)
        intent.putExtra("link_description", descripction)
        intent.putExtra("location", location)
        startActivity(intent)
        // This must follow startActivity directly so the custom animation applies to this
        // transition.
        overridePendingTransition(2130772052, 2130772053)
    }


    /**
     * The load runs off the main thread. Because it is scoped to the ViewModel, it is cancelled
     * when the ViewModel is cleared, not when this activity is destroyed.
     */
    private fun checkAcknowledgementMessage() {
        // Reading viewModel throws if the lateinit property has not been assigned yet.
        val viewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadAcknowledgementMessage()
        }
    }


    /**
     * Compares without regard to case, so "Leave" and "leave" count as duplicates. An empty list
     * always gives false.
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
     * Builds one card per group in list order. Records are laid out three per row, each in a cell
     * of weight 0.33, and a divider follows each row.
     */
    private fun create_Menu_LL(submenu_modelArrayList: ArrayList<ProfileGroup>) {

        for (i in submenu_modelArrayList.indices) {


            val view = layoutInflater.inflate(R.layout.profile_item_group, null)
            val profile_item_group_title = view.findViewById<View>(R.id.profile_item_group_title) as TextView
            profile_item_group_title.text = submenu_modelArrayList[i].title
            val profile_item_single_record_iteration_ll = view.findViewById<View>(R.id.profile_item_single_record_iteration_ll) as LinearLayout
            val profileRecords = submenu_modelArrayList[i].records

            var second_level_parent_ll_iteration = 0
            val second_level_parent_ll_iterationValue = 3

            // Together with the remainder check below, this is a ceiling division. For example, 7
            // records give 7 / 3 = 2, and the remainder of 1 adds a third row. A group with no
            // records gets zero rows and shows only its title.
            second_level_parent_ll_iteration = profileRecords.size / second_level_parent_ll_iterationValue

            if (profileRecords.size % second_level_parent_ll_iterationValue != 0)
                second_level_parent_ll_iteration++




            for (k in 0 until second_level_parent_ll_iteration) {

                // Second Level Parent
                val second_level_parent_ll = LinearLayout(this)
                var second_level_parent_ll_param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                second_level_parent_ll.layoutParams = second_level_parent_ll_param
                second_level_parent_ll.orientation = LinearLayout.HORIZONTAL
                // The three 0.33 weights leave 0.01 of the width unused, so the cells never quite
                // fill the row.
                second_level_parent_ll.weightSum = 1f


                //Creating  child ll s

                // ----------First Child -------------------//
                val second_level_child_ll_at_zero = LinearLayout(this)
                var second_level_child_ll_param_at_zero = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.33f)
                second_level_child_ll_param_at_zero.setMargins(10, 5, 10, 0)
                second_level_child_ll_at_zero.layoutParams = second_level_child_ll_param_at_zero
                second_level_child_ll_at_zero.orientation = LinearLayout.HORIZONTAL
                second_level_child_ll_at_zero.horizontalGravity = Gravity.CENTER_HORIZONTAL


                //---------First Child First Row-----------------------------//
                var index1 = k * 3 + 0
                // The cell is added to the row even when this check fails. An empty cell keeps its
                // third of the width, so the last row's items stay left-aligned instead of
                // stretching.
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].menuName
                    val menu_header = profileRecords[index1].pageName
                    val icon_name = profileRecords[index1].iconName

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

                    // Throws if a record has a null pageName or iconName, which aborts building
                    // the remaining groups.
                    set_icon_subMenu(menu_header!!, icon_name!!, menu_item_icon_image_view_profile)

                    menu_item_title_record_profile.text = MenuNamevalue


                    // Each listener captures its own record's page name, so tapping opens that
                    // item's page, not the last one built.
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


                second_level_child_ll_at_one.horizontalGravity = Gravity.CENTER_HORIZONTAL

                //----------Second Child Second Row-----------------------------//
                index1 = k * 3 + 1
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].menuName
                    val menu_header = profileRecords[index1].pageName
                    val ICON_NAME = profileRecords[index1].iconName

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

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


                second_level_child_ll_at_two.horizontalGravity = Gravity.CENTER_HORIZONTAL

                //----------Third Child -----------------------------//
                index1 = k * 3 + 2
                if (index1 < profileRecords.size) {
                    val MenuNamevalue = profileRecords[index1].menuName
                    val menu_header = profileRecords[index1].pageName
                    val iCON_NAME = profileRecords[index1].iconName

                    val pairLayoutInflater = layoutInflater
                    val profile_item = pairLayoutInflater.inflate(R.layout.profile_item, null)

                    val menu_item_title_record_profile = profile_item.findViewById<View>(R.id.menu_item_title_record_profile) as TextView
                    val menu_item_icon_image_view_profile = profile_item.findViewById<View>(R.id.menu_item_icon_image_view_profile) as AppCompatImageView
                    val menu_card_view_profile = profile_item.findViewById<View>(R.id.menu_card_view_profile) as CardView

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
                // The divider is 3 pixels high and is also added after the final row of each
                // group.
                val para = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3)
                para.setMargins(0, 5, 0, 5)
                viewVertical.layoutParams = para
                viewVertical.setBackgroundColor(ThemeUtils.getThemeColor(this, R.attr.submenu_ll_background_backgroung_color))
                profile_item_single_record_iteration_ll.addView(viewVertical)
            }//end of second level parent ll s

            // The group card is attached only after all its rows are filled. Calling this method
            // again appends groups instead of replacing them.
            menu_ll!!.addView(view)
        }//end of group iteartor
    }


}
