package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import app.employee.RedirectionModel
import app.employee.SearchEntry
import app.profile.model.MenuModel
import app.model4.QuickLinkModel
import common.BaseActivity
import savedAttachmentList.MenuEntry
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SlidingDrawer_New_K : BaseActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    lateinit var viewModel: SessionViewModel
    var REQUEST_CODE_ASK_AUDIO = 0
    var REQUEST_CODE_ASK_NOTIFICATION = 0
    var sharedPref: SharedPreferences? = null
    var mobileUserId: String? = null
    var loginMethod: String? = null
    var globalUser: String? = null

    var search_view: SearchView? = null
    var menu_top_aiv: AppCompatImageView? = null
    var logo_ll: LinearLayout? = null
    var rounded_image_profile: RoundedImageView? = null
    var text_user_name: TextView? = null
    var survey_note: TextView? = null
    var quick_links: FloatingActionButton? = null
    var ll_view_left: LinearLayout? = null
    var menu_ll: LinearLayout? = null

    var survey_alert: AlertDialog? = null
    var temp_context: Context? = null
    /**
     * Non-null and starts empty, so entries can be added without a null check.
     */
    var optionsmenual: ArrayList<MenuEntry> = ArrayList()
    var redirectionModelArrayList: ArrayList<RedirectionModel>? = ArrayList()

    var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = ArrayList()

    /**
     * Unlike the lists above, this one starts null, so it must be null-checked before it is read
     * or filled.
     */
    var menu_modelArrayList: ArrayList<MenuModel>? = null

    var search_filterText: String? = ""
    var top_search_voice_btn: ImageView? = null
    var search_voice_btn: ImageView? = null
    /**
     * These colour ints stay 0 until assigned, and Android draws a colour of 0 as fully
     * transparent.
     */
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var tab_activate_color = 0
    var tab_deactivate_color = 0

    // globals search bean.
    var microphone_on = false
    var voiceSearch: String? = null
    /**
     * These start as empty strings rather than null, while the fields at 27–29 start null.
     */
    var user: String? = ""
    var MobileUserName: String? = ""
    var Session_Key: String? = ""
    var RememberUSerID: String? = ""
    var model_applicable: String? = ""
    var voice_commands: ArrayList<SearchEntry> = ArrayList()

    var positionTitle: String? = null
    //Landing page positions..
    var setected_footer_tab_name: String = ""
    var pageno = 0
    var notification_icon: AppCompatImageView? = null
    var notifyPermissionEnable: Boolean = false
    var notification_count: TextView? = null
    var top_notification_icon: AppCompatImageView? = null
    var top_notification_count: TextView? = null
    var firebasetoken: String? = null
    var enableClientLogo: String = ""
    var pagename: String = ""
    var horizondal_child_ll: LinearLayout? = null

}
