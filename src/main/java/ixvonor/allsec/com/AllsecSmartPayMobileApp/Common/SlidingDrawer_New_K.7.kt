package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AcknowledgementSignatureActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity
import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import base.BaseActivity
import base.SessionManager
import binding.DrawerBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.model4.QuickLinkModel
import app.employee.RedirectionModel
import app.boxes.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class SlidingDrawer_New_K : BaseActivity() {

    private lateinit var setected_footer_tab_name: String
    private var tab_deactivate_color: Int = 0
    private var microphone_on = false
    var speech: SpeechRecognizer? = null
    private var REQUEST_CODE_ASK_AUDIO = 0
    private var REQUEST_CODE_ASK_NOTIFICATION = 0
    private lateinit var persistint_login_key: String
    private var notifyPermissionEnable: Boolean = false
    var session: SessionManager? = null

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private var acknowledge_alertDialog: AlertDialog? = null

    private var hint_inside_text_color: Int = 0

    lateinit var binding: DrawerBinding
    private var pageno = 0

    private var mHandler: Handler? = null
    private var recognizerIntent: Intent? = null
    private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
    private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null

    //-------------user-------------------
    private var globalUser: String? = ""
    private var user: String? = ""
    private var horizondal_child_ll: LinearLayout? = null

    //---------logout----------
    private var Checkedvlauess: String? = "false"

    fun pwa_userLogout(context: Context) {

        val prefs = AppUtils.getEncryptedPrefs(context, "AndroidHivePref")

        val editor = prefs.edit()
        editor.clear()
        editor.apply()
        editor.commit()
        val i = Intent(context, MainActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(i)

        // mypre is a separate preferences file from AndroidHivePref, so clearing that file above
        // does not affect the checkingval read here.
        val mypre = AppUtils.getEncryptedPrefs(context, "mypre")
        Checkedvlauess = mypre.getString("checkingval", "false")
        val LogoutEditor = mypre.edit()

        // An absent checkingval reads as "false", so the whole mypre file is cleared; "true" keeps
        // the file and removes only the listed keys; any other value leaves mypre untouched.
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

        context.startActivity(Intent(context, MainActivity::class.java))
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        finish()
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        // Returns true when the permission is already granted. Otherwise the permission is queued
        // for a request, and the result says whether a rationale should be shown. False therefore
        // means "not granted and no rationale".
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return if (!shouldShowRequestPermissionRationale(permission)) false else true
        }
        return true
    }

    private fun askNotificationPermision() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            insertDummyContactWrapper("notification")
        }
    }

    fun userLogout(context: Context) {

        val prefs = AppUtils.getEncryptedPrefs(context, "AndroidHivePref")

        val editor = prefs.edit()
        editor.clear()
        editor.apply()
        editor.commit()
        val i = Intent(context, MainActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(i)

        val mypre = AppUtils.getEncryptedPrefs(context, "mypre")
        Checkedvlauess = mypre.getString("checkingval", "false")
        globalUser = mypre.getString("globalUser", "false")

        val LogoutEditor = mypre.edit()

        // "false" (also the default when the key is absent) wipes mypre; "true" removes the
        // session keys but keeps the rest; any other stored value changes nothing here.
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

                // companyId is dropped only for a global user; an absent globalUser reads as
                // "false", so the key is kept.
                if (globalUser == "Y") {
                    LogoutEditor.remove("companyId")
                }
                LogoutEditor.apply()
                LogoutEditor.commit()

                val persistantLogin = AppUtils.getEncryptedPrefs(
                    context, "PERSISTANT_LOGIN"
                )
                val editor3 = persistantLogin.edit()
                // persistint_login_key is lateinit, so it must be assigned before this branch runs
                // or the access throws UninitializedPropertyAccessException.
                editor3.putString(persistint_login_key, "false")
                editor3.apply()
            }
        }
        user = ""

        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }

    private fun attendanceClockINCLockOut(descripction: String) {
        var intent: Intent? = Intent(this@SlidingDrawer_New_K, AttendanceClockinOut::class.java)

        intent!!.putExtra("link_description", descripction)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }


    private fun onMenuLLClick(
        drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
    ) {
        // Both pagename and descripction must be non-null; a null fails the !! before any page
        // loads.
        drawer.load_external_Page(pagename!!, descripction!!)
    }

    private fun onMenuLLClick2(
        drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
    ) {
        drawer.load_external_Page(pagename!!, descripction!!)
    }

    private fun onMenuLLClick3(
        drawer: SlidingDrawer_New_K, pagename: String?, descripction: String?, it: View?
    ) {
        drawer.load_external_Page(pagename!!, descripction!!)
    }

    private var quick_links: FloatingActionButton? = null
    internal fun data_After_Role() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        mHandler = Handler()
        quick_links = binding.content.quickLinks

        newLogicDesign()

        quick_links!!.setOnClickListener(DrawerKItemClickListener(this, 8))
    }

    private fun onDataAfterRoleClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.showQuick_Links()
    }

    private fun deavtivate_All_Tabs() {
        // Every child of horizondal_child_ll must contain tab_icon and tab_name; a child missing
        // either throws when its colour is set.
        for (i in 0 until horizondal_child_ll!!.childCount) {
            val child_view = horizondal_child_ll!!.getChildAt(i)
            val tab_icon = child_view.findViewById<AppCompatImageView>(R.id.tab_icon)
            tab_icon.setColorFilter(tab_deactivate_color)

            val tab_name = child_view.findViewById<TextView>(R.id.tab_name)
            tab_name.setTextColor(hint_inside_text_color)
        }
    }

    private fun onAcknowledgeClick(drawer: SlidingDrawer_New_K, code: String, it: View?) {
        val intent = Intent(drawer, AcknowledgementSignatureActivity::class.java)
        intent.putExtra("Code", code)
        drawer.startActivity(intent)
    }


    private fun onAcknowledgeDismissClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.acknowledge_alertDialog!!.dismiss()
    }

    private fun onBottomNavClick(tabName: String?, drawer: SlidingDrawer_New_K, it: View?) {
        // Selecting Home also resets pageno to 0 before the tab is activated; other tabs keep the
        // current page number.
        if (tabName == "Home") drawer.pageno = 0
        drawer.activate_Selected_Tab(tabName!!)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun forceRTLIfSupported() {

        // Only Arabic forces RTL; every other locale, including other right-to-left languages,
        // gets LTR.
        if (Locale.getDefault().language == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(type: String) {
        if (type.equals("audio")) {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO)) permissionsNeeded.add(
                "Record Audio"
            )
            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(), REQUEST_CODE_ASK_AUDIO
                )
                return
            }
        } else if (type.equals("notification")) {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            // addPermission also returns true for a denied permission whose rationale should be
            // shown, so the flag below is stored in that case too.
            if (!addPermission(permissionsList, Manifest.permission.POST_NOTIFICATIONS)) permissionsNeeded.add(
                "Record Audio"
            ) else {
                // The in-memory flag keeps the preference from being rewritten on every call;
                // editor must already be set.
                if (!notifyPermissionEnable) {
                    notifyPermissionEnable = true
                    editor!!.putBoolean("notifyPermissionEnable", true)
                    editor!!.apply()
                    editor!!.commit()
                }
            }

            // A request goes out only when addPermission queued the permission, that is, when it
            // is not yet granted.
            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(), REQUEST_CODE_ASK_NOTIFICATION
                )
                return
            }
        }
    }

    private fun onNotificationClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.startActivity(
            Intent(
                drawer.applicationContext, NotificationsListActivity::class.java
            )
        )
        drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }

    private fun onNotificationClick2(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.startActivity(
            Intent(
                drawer.applicationContext, NotificationsListActivity::class.java
            )
        )
        drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }

    //------------Profile Photo------------------
    private var rounded_image_profile: RoundedImageView? = null
    private fun onProfileClick(drawer: SlidingDrawer_New_K, it: View?) {
        val intent = Intent(drawer, ProfileKPhoto::class.java)
        // setected_footer_tab_name is lateinit, so a tab must have been selected before this runs;
        // it tells the profile screen which tab opened it.
        intent.putExtra("from", drawer.setected_footer_tab_name)
        drawer.startActivity(intent)
        drawer.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }


    private fun onAudioClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.takeAudioPermission()
    }


    private fun onAudioClick2(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.takeAudioPermission()
    }

    private var ll_view_left: LinearLayout? = null
    private fun onMenuClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.show_Left_Menu()
    }


    private fun onQuickLinksVisibilityClick(drawer: SlidingDrawer_New_K, it: View?) {
        drawer.ll_view_left!!.visibility = View.GONE
        // A non-empty redirection list leaves the quick-links button as it is; only without
        // redirections does the quick-links list decide show or hide. Both lists must be non-null.
        if (drawer.redirectionModelArrayList!!.size != 0) {

        } else if (drawer.quickLinks_modelArrayList!!.size != 0) {
            drawer.quick_links!!.show()
        } else {
            drawer.quick_links!!.hide()
        }
    }

    private fun onReadNavResponseOkClick(
        finalMandatory: String, drawer: SlidingDrawer_New_K, it: DialogInterface?, which: Int
    ) {
        it!!.dismiss()
        finalMandatory.run {
            // Only a non-mandatory alert ("N") is marked as handled; a mandatory one leaves
            // hasnonmandatoryalert unchanged, so it can come up again.
            if (finalMandatory == "N") {
                val editor = drawer.sharedPref!!.edit()
                editor.putString("hasnonmandatoryalert", "false")
                editor.apply()
            }

        }
    }

    internal fun role_Concept() {

        // A missing or empty role triggers loading it; data_After_Role runs only once a role is
        // stored.
        if (sharedPref!!.getString("role", "") == "") {
            load_Role()
        } else {
            data_After_Role()
        }
    }

    @Throws(IOException::class)
    internal fun saveSvgToFile(svgData: ByteArray) {
        try {
            // use closes the stream even if the write fails; the IOException is logged and
            // rethrown so the caller still sees it.
            FileOutputStream(getCurrentCompanyLogo_Path()).use { fos ->
                fos.write(svgData)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }


    private fun onVoiceMicClick(
        drawer: SlidingDrawer_New_K,
        voice_search: Typewriter,
        ic_voice_search: AppCompatImageView,
        pb_voice: ProgressBar,
        ll_voice: LinearLayout,
        ll_voice_progress: LinearLayout,
        it: View?
    ) {
        // The mic works as a toggle. With it on, a tap stops listening and resets the progress UI;
        // with it off, a tap clears the text, shows the spinner and starts listening.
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

    private fun onVoiceDialogNoopClick(it: View?) {
    }

    private fun onSearchVoiceDismissClick(
        dialog: AlertDialog, drawer: SlidingDrawer_New_K, it: View?
    ) {
        dialog.dismiss()
        drawer.speech!!.destroy()
    }

    private fun onSearchVoiceCancelClick(drawer: SlidingDrawer_New_K, dialog: DialogInterface?) {

        drawer.speech!!.cancel()
        drawer.speech!!.stopListening()
        drawer.speech!!.destroy()
    }

    private fun setProfileImage(photoPath: File) {
        // A missing file falls back to the bundled profile_custom image. A file that exists but
        // cannot be decoded gives a null bitmap, which leaves the view empty.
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

}
