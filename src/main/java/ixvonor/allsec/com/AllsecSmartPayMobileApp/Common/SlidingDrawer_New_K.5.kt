package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.boxes.AppUtils
import app.employee.SearchEntry
import app.model4.QuickLinkModel
import app.profile.model.MenuModel
import app.profile.model.ProfileGroup
import app.profile.model.ProfileRecord
import common.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

class SlidingDrawer_New_K : BaseActivity() {


    private var quick_links: FloatingActionButton? = null

    private var menu_ll: LinearLayout? = null
    private var ll_view_left: LinearLayout? = null
    private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null
    private var menu_modelArrayList: ArrayList<MenuModel>? = null

    private lateinit var voice_commands:ArrayList<SearchEntry>
    private var globalUser: String? = null
    private lateinit var pagename: String
    private lateinit var descripction: String


    var speech: SpeechRecognizer? = null
    private var  recognizerIntent: Intent? = null


    /**
     * Builds the voice-search dialog. A new recognizer is created on every call and is destroyed
     * again when the dialog is dismissed, so each opening gets its own instance.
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
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "web_search")
        recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        // The recognizer returns at most three candidate phrases per utterance.
        recognizerIntent!!.putExtra(
            RecognizerIntent.EXTRA_MAX_RESULTS,
            3
        ) // the number of possible outcomes
        val close = alertLayout.findViewById<ImageView>(R.id.img_close_dailog)

        // voice recognizer
        val voiceList = ArrayList<String>()
        // voice_commands is lateinit, so it must be assigned before this dialog is opened or this
        // loop throws.
        for (i in voice_commands.indices) {
            voiceList.add(voice_commands[i].phrase)
        }
        val voice_CMD = sort(voiceList.toTypedArray<String>())
        voice_input.setOnClickListener(
            ViewClickDispatcher(this, tw, voice_input, progressBar, voicelinearLayout, reconizerLayout, 4)
        )

// add View
        val RECOMMENDATIONS = alertLayout.findViewById<LinearLayout>(R.id.RECOMMENDATIONS)
        RECOMMENDATIONS.removeAllViews()
        // Shows at most four suggestions. With ten phrases only the first four of voice_CMD
        // appear, and an empty list adds no suggestion views at all.
        var j = voice_CMD.size
        if (voice_CMD.size > 4) {
            j = 4
        }
        val mic = alertLayout.findViewById<TextView>(R.id.mic)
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
        // The recognition listener and the close button both need the shown dialog object, so they
        // are wired only after show().
        val dailog_Obj: AlertDialog = builder.show()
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
     * pagename and descripction are lateinit and are assigned only here, so reading them before
     * this call throws UninitializedPropertyAccessException. They are stored before the fetch
     * starts.
     */
    fun Applicability_Reimbursementbooking(pagename: String, descripction: String) {


        this.pagename=pagename
        this.descripction=descripction
        val dashboardViewModel: DashboardViewModel = viewModel
        dashboardViewModel.fetchEmployeeApplicability()

    }


    internal fun showDialog() {
        val builder = AlertDialog.Builder(this@SlidingDrawer_New_K)
        // Back press and outside touches cannot dismiss the exit prompt. The user must pick Yes or
        // No.
        builder.setCancelable(false)

        builder.setMessage("Do you want to Exit ?")
        builder.setPositiveButton("Yes",DialogButtonListener(this, 1));
        builder.setNegativeButton("No",
            PlannedOtDialogDispatcher(18))
        builder.create().show()
    }

    /**
     * quickLinks_modelArrayList must be non-null here. An empty list shows the dialog with only
     * the close button.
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
            // Icons other than the two known codes fall back to this default drawable.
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

        val bottomDialog: Dialog = builder.show()

        iv_close.setOnClickListener(ActionClickListener(0, bottomDialog));

        // Full width, bottom gravity and a transparent background make the dialog sit at the
        // bottom of the screen. The window attributes are replaced only after show().
        if (bottomDialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(bottomDialog.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            bottomDialog.window!!.attributes = layoutParams
            bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * menu_modelArrayList must be non-null. An empty list changes nothing, so the left panel keeps
     * its current visibility.
     */
    private fun show_Left_Menu() {

        val sp_loc = AppUtils.getEncryptedPrefs(
            this@SlidingDrawer_New_K,
            "mypre"
        )
        // A missing role reads as "", which is the value the ESS check below tests for.
        val str_loc = sp_loc.getString("role", "")
        //create sub menu layout when list>0
        if (menu_modelArrayList!!.size > 0) {
            ll_view_left!!.visibility = View.VISIBLE
            //hiding bottom sheet button if left menu clicked
            quick_links!!.c()
            //removing all views so no duplicates are added
            menu_ll!!.removeAllViews()
            for (i in menu_modelArrayList!!.indices) {
                // data of main menu which is parent
                val parent_menuModelData = menu_modelArrayList!![i]
                //checking is Y for displaying submenu
                val is_Admin = globalUser == "Y"
                // Clearing the submenu changes the shared model in place, so the ESS submenu stays
                // empty on later calls too, not just for this render.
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

    companion object {

        /**
         * These static entry points only forward the activity and the clicked view to the matching
         * handlers.
         */
        @JvmStatic
        fun onRoleDataClick(activity: SlidingDrawer_New_K, view: View) {
            dataAfterRoleLambda8(activity, view)
        }
        //method onCreate
        @JvmStatic
        fun onCreateFirstClick2(activity: SlidingDrawer_New_K, view: View) {
            onCreateLambda4(activity, view)
        }
        @JvmStatic
        fun onCreateSecondClick2(activity: SlidingDrawer_New_K, view: View) {
            onCreateLambda5(activity, view)
        }

        @JvmStatic
        fun onCreateThirdClick2(activity: SlidingDrawer_New_K, view: View) {
            onCreateLambda7(activity, view)
        }
        //Exit dialog yes clicked.
        private fun showDialogLambda41(activity: SlidingDrawer_New_K, dailog_Obj: DialogInterface, i: Int) {
            val sp_get =
                AppUtils.getEncryptedPrefs(activity.applicationContext, "mypre")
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

            // Closes every activity in this task, not just this screen.
            activity.finishAffinity()
        }

        @JvmStatic

        fun onRoleApplicabilityClick(activity:SlidingDrawer_New_K,str:String,view: View){
            displayBottomNavigationLayoutLambda29(str,activity,view)
        }

        @JvmStatic

        fun onDailogShow(activity:SlidingDrawer_New_K,alertDialog: AlertDialog,record: ProfileRecord,view:View){
            detectVoiceCommandsLambda38(activity,alertDialog, record,view)
        }

        // opens the web view or form linked from the bottom navigation dialog
        private fun readBottomNavigationResponseLambda26(url: String?, activity: SlidingDrawer_New_K, linkDescription: String?, formLink: String?, di: DialogInterface, i: Int) {
            di.dismiss()
            if (url!!.contains("?")) {
                // Splits on every "?". For "DYNAMIC_WEBVIEW?abc", link is "abc". If the text after
                // the first "?" holds another "?", only the part up to it is passed on.
                val urlParts = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (urlParts[0] == "DYNAMIC_WEBVIEW") {
                    val link = urlParts[1]
                    val intent = Intent(activity, Dynamic_Web_View_Activity::class.java)
                    intent.putExtra("link_description", linkDescription)
                    intent.putExtra("temp_value", link)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(2130772052, 2130772053)
                }
            }
            // An empty formLink skips the form screen.
            if (formLink != "") {
                val formParts = formLink!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // For "../FlexibleForm/FormDataEntry.aspx?id=5", temp_value becomes "id=5".
                if (formParts[0] == "../FlexibleForm/FormDataEntry.aspx") {
                    val link = formParts[1]
                    val intent = Intent(activity, InsuranceActivity::class.java)
                    // The form screen receives url as its description, not linkDescription.
                    intent.putExtra("link_description", url)
                    intent.putExtra("temp_value", link)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(2130772052, 2130772053)
                }
            }
        }

        @JvmStatic
        fun onVoiceMatchClick(activity: SlidingDrawer_New_K,alertDialog: AlertDialog, matches: ArrayList<String>, position:Int,view: View) {
            detectVoiceCommandsLambda35(activity,alertDialog, matches,position,view)
        }

        @JvmStatic
        fun onVoiceMenuMatchClick(activity: SlidingDrawer_New_K,alertDialog: AlertDialog, matches: ArrayList<String>, position:Int,view: View) {
            detectVoiceCommandsLambda40(activity,alertDialog, matches,position,view)
        }
    }
}
