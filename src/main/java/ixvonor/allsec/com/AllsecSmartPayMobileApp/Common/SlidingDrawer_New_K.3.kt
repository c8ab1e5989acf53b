package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity
import androidx.lifecycle.viewModelScope
import android.content.Intent
import common.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.model.MenuModel
import app.employee.SearchEntry
import java.util.Locale

class SlidingDrawer_New_K : BaseActivity() {

    private var menu_modelArrayList: ArrayList<MenuModel>? = null
    private var descripction: String = ""
    private var voice_commands: ArrayList<SearchEntry> = ArrayList()

    // Item names that repeat across submenus are spoken together with their submenu title.
    private fun prepareVoiceSearch_Options_V1() {

        val clear_menu_list = ArrayList<String>()

        var i = 0
        // Throws if the menu list has not been set before this runs.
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
                    // Keys already marked are skipped, so each key triggers at most one full scan
                    // by hasDuplicate_V1.
                    if (!clear_menu_list.contains(items_key)) {

                        ExtendedHoursUtils.checkStrings(mod, module, items_key)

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


        // The list is rebuilt from scratch, so calling this again does not add entries twice. It
        // must run after the first pass, because it reads clear_menu_list.
        voice_commands.clear()


        var i1 = 0
        val size1 = menu_modelArrayList!!.size
        while (i1 < size1) {
            val child_mod_l = menu_modelArrayList!![i1].submenu_modelArrayList//GETMODULE
            val mod = menu_modelArrayList!![i1].description
            val code = menu_modelArrayList!![i1].code
            // Top-level menus are entered with their code first and the description as both key
            // and search text. Items below use label and key instead.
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
                    if (clear_menu_list.contains(items_key))
                        search_string = ExtendedHoursUtils.concatWithChar(module, ' ', items_key)
                    else
                        search_string = items_key!!
                    voice_commands.add(SearchEntry(items_label, items_key, search_string))
                }
                ++j
            }
            ++i1
        }

    }


    private fun load_Global_CountryList() {
        val viewModel = viewModel

        // The job runs on the IO dispatcher in the ViewModel's scope. It is cancelled when the
        // ViewModel is cleared, not when this activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadCountryList()
        }

    }


    private fun load_BottomNavagigation_Data() {

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadBottomNavigation()
        }
    }

    private fun load_external_Page(pagename: String, descripction: String) {
        if (pagename == "Reimbursement_Booking") {
            Applicability_Reimbursementbooking(
                pagename,
                descripction
            )
        } else if (pagename == "S_GEO_FENCING") {
            getfenceingIntent(descripction)
        } else if (pagename == "AttendanceCheckIn" || pagename == "AttendanceCheckInWithLocation") {
            // "N" is the check-in without location and "Y" is the one with location. Any other
            // page never reaches here.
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
                // The same transition pair is used for every screen opened from this method.
                overridePendingTransition(2130772052, 2130772053)
                return

            } else if (pagename == "AttendanceCorrectionV2") {
                val intent = Intent(
                    this,
                    AttendanceTwoFormActivity::class.java
                )
                intent.putExtra("link_description", descripction)
                startActivity(intent)
                overridePendingTransition(2130772052, 2130772053)
                return
            } else if (pagename == "AMSRequest") {
                val intent = Intent(
                    this,
                    Leave_V1RequestActivity::class.java
                )
                intent.putExtra("link_description", descripction)
                startActivity(intent)
                overridePendingTransition(2130772052, 2130772053)
                return
            } else {

            // class_name is changed only by the query routes below; activty is changed only by the
            // two exact-name pages. The two stay separate so the check further down can tell a
            // matched query route from the rest.
            var class_name: Class<*> = Menu_Container_Activity::class.java

            var activty: Class<*> = Menu_Container_Activity::class.java
            if (pagename == "../Tax/TaxVouchingHome.aspx") {
                activty =
                    EvsaVioSubmissionActivity::class.java
            }  else if (pagename == "INEDGE_FORM11") {
                activty = Form_11_Activity::class.java

            } else {


                var form_link: String = ""

                if (pagename.contains("?")) {
                    // Only the part after the first '?' is used as form_link. For example,
                    // "../Infostore/EmployeeProfile.aspx?x=1" gives
                    // ["../Infostore/EmployeeProfile.aspx", "x=1"].
                    val arrayOfStrings: Array<String> = pagename.split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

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
                            // A page before '?' that matches none of the routes returns without
                            // opening any screen.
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
                        overridePendingTransition(2130772052, 2130772053)
                        return
                    }

                    var intent = UiHelper.createIntentWithExtraK(
                        this,
                        activty, "pagename", pagename
                    )
                    // Extra keys are matched as exact strings by the receiving screen, so the
                    // spelling "descripction" is part of the key.
                    intent.putExtra("descripction", descripction)
                    intent.putExtra("frompage", "ESS")

                    startActivity(intent)
                    overridePendingTransition(2130772052, 2130772053)
                } else {
                    // Pages without '?' go to the default container with no "frompage" extra,
                    // unlike the query case.
                    val intent = UiHelper.createIntentWithExtraK(
                        this,
                        activty, "pagename", pagename
                    )
                    intent.putExtra("descripction", descripction)

                    startActivity(intent)
                    overridePendingTransition(2130772052, 2130772053)
                }
                // This return means the launch at the end is reached only by the tax vouching and
                // INEDGE_FORM11 pages.
                return

            }

            // Those two pages get the raw pagename as temp_value, unlike the query routes, which
            // pass only the part after '?'.
            val intent = UiHelper.createIntentWithExtraK(
                this,
                activty, "link_description", descripction
            )
            intent.putExtra("temp_value", pagename)

            startActivity(intent)
            overridePendingTransition(2130772052, 2130772053)

        }

        }
    }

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

                // Submenus are compared by title only, so a key under a same-titled submenu in
                // another top menu does not count as a duplicate.
                if (child_mod_l[j].title != sub_menu_description) {


                    val module_child_list = child_mod_l[j].items

                    for (l in module_child_list.indices) {

                        val items_key_1 = module_child_list[l].key

                        if (items_key_1 == inner_sub_menu_description)
                            // Stops at the first match; how many other copies exist does not
                            // matter.
                            return true
                    }
                }
                ++j
            }
            ++k
        }

        return false
    }

    private fun download_ClientLogo() {

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadClientLogo()
        }
    }

    private fun getfenceingIntent(descripction: String) {


        // Kept in the field because the geo-fencing load runs asynchronously and does not take
        // this value.
        this.descripction = descripction

        val viewModel = viewModel

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadGeoFencing()
        }

    }


    private fun getCapsSentences(tagName: String): String {
        // Lowercasing uses the device locale, so in some locales letters such as 'I' may map
        // differently.
        val sentences =
            tagName.lowercase(Locale.getDefault()).split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val results = StringBuilder()
        for (i in sentences.indices) {
            // Empty pieces from repeated spaces are skipped, so runs of spaces become one. For
            // example, "HELLO  wORLD" gives "Hello World". Empty input gives "".
            if (i > 0 && sentences[i].isNotEmpty()) results.append(" ")
            if (sentences[i].isNotEmpty())
                results.append(
                    sentences[i].substring(0, 1).uppercase(Locale.getDefault()) +
                            sentences[i].substring(1)
                )
        }
        return results.toString()
    }

}
