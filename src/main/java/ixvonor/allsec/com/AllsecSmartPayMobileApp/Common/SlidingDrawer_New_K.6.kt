package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LogoutResponseListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import binding.DrawerBinding
import core.AppConstants
import core.BaseActivity
import core.SessionManager
import app.profile.model.MenuModel
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.boxes.AppUtils
import java.io.File

class SlidingDrawer_New_K : BaseActivity() {

    lateinit var binding: DrawerBinding
    var session: SessionManager? = null
    private var mobileUserId: String? = null
    private var CompanyId: String? = null
    private var menu_modelArrayList: ArrayList<MenuModel>? = null

    /**
     * Top-level entries are checked first. If any of them matches, the group items below are never
     * searched. The loop does not stop at the first hit, so every matching entry's tab is
     * activated and the last one wins. Matching is a case-insensitive substring test of pagename.
     * menu_modelArrayList must already be loaded, or the !! throws.
     */
    fun displaySelectedPageFromName(pagename: String, linkDesc: String?) {
        var isBaseNavigationMatched = false
        val baseModuleCount = menu_modelArrayList!!.size
        // A page name matching a top-level menu entry switches to that entry's tab
        for (index in 0 until baseModuleCount) {
            val baseDescription = menu_modelArrayList!![index].description
            if (pagename.contains(menu_modelArrayList!![index].pageName, ignoreCase = true)) {
                activate_Selected_Tab(baseDescription!!)
                isBaseNavigationMatched = true
            }
        }
        if (!isBaseNavigationMatched) {
            for (sectionIndex in menu_modelArrayList!!.indices) {
                val sectionRecords = menu_modelArrayList!![sectionIndex].groups
                for (categoryIndex in sectionRecords.indices) {
                    val branchItems = sectionRecords[categoryIndex].items
                    for (entryIndex in branchItems.indices) {
                        // From here on, linkDesc is this item's key, and every intent below
                        // carries that key.
                        val linkDesc = branchItems[entryIndex].key
                        val Content_Selected_Tab = branchItems[entryIndex].label
                        // There is no break after a match, so each item whose label occurs in
                        // pagename starts its own navigation.
                        if (pagename.contains(Content_Selected_Tab, ignoreCase = true)) {
                            // The exact page names are tested before the '?' branch, so they win
                            // even when they also contain '?'.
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

                                // The '?' is escaped because split takes a regex. For
                                // "../Infostore/EmployeeProfile.aspx?12", headerType is
                                // "../Infostore/EmployeeProfile.aspx" and temp_value is "12". Only
                                // the text between the first and second '?' is passed on. pagename
                                // needs non-empty text after the '?', because trailing empty parts
                                // are dropped and values[1] would then be out of range.
                                pagename.contains("?") -> {

                                    // The part before '?' picks the screen, the part after it is passed on as "temp_value"
                                    val values =
                                        pagename.split("\\?".toRegex())
                                            .dropLastWhile { it.isEmpty() }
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
                                    // A header that matches none of the four pages leaves the
                                    // intent null, and nothing is launched.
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
                                        // Any other page opens the generic container. It receives
                                        // the item's label under "pagename" and the key under
                                        // "descripction", and both extra names differ from the
                                        // other branches.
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
     * getDir creates the app-private "profile" directory if needed. Only the path is returned, so
     * the logo file itself may not exist yet. A null CompanyId gives the name "null.svg".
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
     * This uses the same "profile" directory as the company logo. A null mobileUserId gives
     * "null.png".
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

    fun load_Role() {
        getViewModel().loadRole()
    }

    /**
     * The ids are read from the encrypted preferences, not from this activity's fields. Missing
     * values are sent as empty strings.
     */
    fun logout(context: Context) {

        val url = AppConstants.baseUrl + AppConstants.logoutEndpoint

        val parameters = JSONObject()
        val description = context.resources.getString(R.string.description)
        val multiEncryptedSharedPreferences = AppUtils.getEncryptedPrefs(context, "mypre")
        val CompanyId = multiEncryptedSharedPreferences.getString("primarycompanyId", "")

        val mobileUserId = multiEncryptedSharedPreferences.getString("mobileUserId", "")

        // Each key is added once to a fresh object, so accumulate behaves like put. If it throws,
        // the request is still sent with whatever was added.
        try {
            parameters.accumulate("moduleId", "4")
            parameters.accumulate("companyId", CompanyId)
            parameters.accumulate("mobileUserId", mobileUserId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The outcome of the logout is handled by LogoutResponseListener, which is given both the
        // context and this activity.
        ApiClient(context).postWithVerifier(
            url, parameters,
            LogoutResponseListener(context, this)
        )
    }

}
