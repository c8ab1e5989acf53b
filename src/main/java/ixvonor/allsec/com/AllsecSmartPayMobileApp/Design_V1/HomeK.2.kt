package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import app.employee.GlobalAccessModel

class HomeK : Fragment() {
    /**
     * Source for both home sections; the orientation value "Vertical" or "Horizontal" decides
     * which section an entry goes to.
     */
    private var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var global_spinvalues: TextInputEditText? = null
    private var hint_inside_text_color: Int = 0
    private var globalAccessModelArrayList: ArrayList<GlobalAccessModel>? = null
    private var global_dl_list: ArrayList<String>? = null
    private var quickLinks_ll: LinearLayout? = null
    private var quickLinks_ll_new: LinearLayout? = null
    private var notification_ll_new: LinearLayout? = null
    private var notification_ll: LinearLayout? = null

    private var notification_new_header: TextView? = null
    /**
     * Holds the description passed to getfenceingIntent until the attendance result is handled.
     */
    private var descripction: String = ""

    private var EmployeeId: String? = null
    private var CompanyId: String? = null


    /**
     * Builds the notification section from "Vertical" entries whose category is "Notification",
     * with one child row per announcement. An entry with no announcements adds no parent view.
     */
    private fun create_Notification_Layout() {
        run {
            // Old rows are cleared first so that calling this again rebuilds the section instead
            // of adding duplicates.
            notification_ll_new!!.removeAllViews()
            for (i in dashboardDetailsArrayList!!.indices) {
                // requireActivity() throws when the fragment is detached; this check skips
                // inflation in that case.
                if (activity != null) {
                    if (dashboardDetailsArrayList!![i].orientation == "Vertical") {
                        val parent = requireActivity().layoutInflater.inflate(R.layout.item_home_notification_parent, null)
                        val ll_sub_item = parent.findViewById<LinearLayout>(R.id.ll_sub_item)
                        if (dashboardDetailsArrayList!![i].category == "Notification") {
                            // The header holds only one title; with several Notification entries,
                            // the last one's title is kept.
                            notification_new_header!!.text = dashboardDetailsArrayList!![i].title
                            val announcementDetailsArrayList =
                                dashboardDetailsArrayList!![i].announcements
                            // Each Notification entry sets notification_ll to VISIBLE or GONE, so
                            // the last such entry processed decides whether the section shows.
                            if (announcementDetailsArrayList.size > 0) {
                                notification_ll!!.visibility = View.VISIBLE
                                for (j in announcementDetailsArrayList.indices) {
                                    val child = requireActivity().layoutInflater.inflate(R.layout.layout_for_beneficiary, null)
                                    val iv_icon: AppCompatImageView = child.findViewById(R.id.iv_icon)
                                    val tv_label = child.findViewById<TextView>(R.id.tv_label)
                                    val label = announcementDetailsArrayList[j].label
                                    val url = announcementDetailsArrayList[j].url
                                    child.setOnClickListener(HomeItemClickListener(url, this, label, 3))
                                    tv_label.text = label
                                    ll_sub_item.addView(child)
                                }
                                notification_ll_new!!.addView(parent)
                            } else {
                                notification_ll!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds one quick-link strip for each "Horizontal" entry, with one fixed-width tile per
     * announcement. An entry with no announcements adds no strip.
     */
    private fun create_Slider_Quick_Links() {
        run {
            // Old rows are cleared first so that calling this again rebuilds the section instead
            // of adding duplicates.
            quickLinks_ll_new!!.removeAllViews()
            val width: Int
            val px: Int
            if (activity != null) {
                val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                // 30 px are held back from the screen width before dividing among the items in a
                // row.
                width = metrics.widthPixels - 30
                // Items per row: 3 in portrait, 5 otherwise
                px = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    3
                } else {
                    5
                }
            } else {
                // This fallback width is never used for views, because the loop below adds nothing
                // while activity is null.
                px = 3
                width = 480
            }
            // Integer division drops the remainder. For example, a 1080 px portrait screen gives
            // (1080 - 30) / 3 = 350 px per item, and landscape divides by 5.
            val width_per_item = width / px
            for (i in dashboardDetailsArrayList!!.indices) {
                if (activity != null) {
                    if (dashboardDetailsArrayList!![i].orientation == "Horizontal") {
                        val parent = requireActivity().layoutInflater.inflate(R.layout.item_home_quick_links_parent, null)
                        val tv_cat_label = parent.findViewById<TextView>(R.id.tv_cat_label)
                        tv_cat_label.text = dashboardDetailsArrayList!![i].title
                        val ll_sub_item = parent.findViewById<LinearLayout>(R.id.ll_sub_item)
                        val announcementDetailsArrayList =
                            dashboardDetailsArrayList!![i].announcements
                        // Each Horizontal entry sets quickLinks_ll to VISIBLE or GONE, so the last
                        // Horizontal entry processed decides whether the section shows.
                        if (announcementDetailsArrayList.size > 0) {
                            quickLinks_ll!!.visibility = View.VISIBLE
                            for (j in announcementDetailsArrayList.indices) {
                                val child = requireActivity().layoutInflater.inflate(R.layout.item_home_cat_child, null)
                                val iv_sub_item = child.findViewById<AppCompatImageView>(R.id.iv_sub_item)
                                val tv_sub_item = child.findViewById<TextView>(R.id.tv_sub_item)
                                val label = announcementDetailsArrayList[j].label
                                val url = announcementDetailsArrayList[j].url
                                val iconName = announcementDetailsArrayList[j].iconName
                                // Keys match the server's iconName exactly and are case-sensitive,
                                // including the "INC_" prefixes and mixed-case entries. Any name
                                // not listed falls back to icn_home_no_data, and several names
                                // share one drawable.
                                when (iconName) {
                                    "ICN_COMPLAN" -> iv_sub_item.setImageResource(R.drawable.icn_complan)
                                    "ICN_AMS_EMPLOYEE_DASHBOARD" -> iv_sub_item.setImageResource(R.drawable.icn_ams_employee_dashboard)

                                    "ICN_NPS_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_nps_statement)
                                    "ICN_COMPLAN_L3" -> iv_sub_item.setImageResource(R.drawable.icn_complan_l3)
                                    "ICN_NPS" -> iv_sub_item.setImageResource(R.drawable.icn_nps)
                                    "ICN_DOCUMENT_MANAGEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_document_manage)
                                    "INC_EMPLOYEE_ID" -> iv_sub_item.setImageResource(R.drawable.icn_employee_id)
                                    "ICN_LEAVE_REQ_L3" -> iv_sub_item.setImageResource(R.drawable.icn_leave_req_l3)
                                    "ICN_LEGACY_TAXSLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_taxslip)
                                    "INC_INSURANCE" -> iv_sub_item.setImageResource(R.drawable.icn_insurance)
                                    "ICN_VPF" -> iv_sub_item.setImageResource(R.drawable.icn_vpf)

                                    "ICN_LEGACY_PAYSLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_payslip)
                                    "INC_ESS_AIMS" -> iv_sub_item.setImageResource(R.drawable.icn_ess_aims)
                                    "ICN_INFOSTORE_L2" -> iv_sub_item.setImageResource(R.drawable.icn_infostore_l2)
                                    "INC_UTILITIES" -> iv_sub_item.setImageResource(R.drawable.icn_utilities)
                                    "INC_LEGACY_REIMBURSEMENT_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_slip)
                                    "ICN_PF_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_pf_statement)
                                    "ICN_REIMBURSEMENT_BOOKING" -> iv_sub_item.setImageResource(R.drawable.icn_reimbursement_booking)
                                    "ICN_TAX_COMPUTATION" -> iv_sub_item.setImageResource(R.drawable.icn_tax_computation)
                                    "ICN_REIMBURSEMENT_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_reibursmt_slip)
                                    "ICN_PAY_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_pay_slip)
                                    "ICN_SUPERANNUATION_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_superannuation_statement)
                                    "ICN_OFFCYCLE_PAY_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_offcycle_payslip)
                                    "ICN_PAY_SALARY" -> iv_sub_item.setImageResource(R.drawable.icn_pay_salary)
                                    "ICN_../TAX/TAXVOUCHINGHOME.ASPX" -> iv_sub_item.setImageResource(R.drawable.icn_voucher_counting)
                                    "S_GEO_FENCING" -> iv_sub_item.setImageResource(R.drawable.icn_nsop_ems)
                                    "ICN_TAX_DECLARATION" -> iv_sub_item.setImageResource(R.drawable.icn_tax_declaration)
                                    "ICN_TAX_DEC_L3" -> iv_sub_item.setImageResource(R.drawable.icn_tax_dec_l3)
                                    "ICN_FORM16" -> iv_sub_item.setImageResource(R.drawable.icn_form16)
                                    "ICN_Overtime_Approval_Bill_NonBill" -> iv_sub_item.setImageResource(R.drawable.icn_overtime_bill_approval)
                                    "ICN_Planned_Overtime_Approval" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_approval)
                                    "ICN_PLANNED_OVERTIME_REQUEST_VPI" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_request)
                                    "ICN_Planned_Overtime_And_Stretch_Request" -> iv_sub_item.setImageResource(R.drawable.icn_overtime_and_sventretch_rpt)
                                    "ICN_SEPARATION_L2" -> iv_sub_item.setImageResource(R.drawable.icn_separation_l2)
                                    "ICN_DISCIPLINARY_L2" -> iv_sub_item.setImageResource(R.drawable.icn_disciplinary_l2)

                                    "ICN_AMS_APPROVER_DASHBOARD" -> iv_sub_item.setImageResource(R.drawable.icn_ams_approver_dashboard)
                                    "ICN_NIGHT_DIFFERENTIAL_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_night_diff_request)

                                    "ICN_NIGHT_DIFFERENTIAL_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_night_diff_approval)

                                    "ICN_On_Official_Duty_Request" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_request)

                                    "ICN_On_Official_Duty_Approval" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_approval)
                                    "ICN_ATT_REC_APP_DB" -> iv_sub_item.setImageResource(R.drawable.icn_rectification_approver_db)
                                    "ICN_MANUAL_CORRECTION_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_rectification)
                                    "ICN_EMPLOYEE_PLANNED_OT_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_approval)


                                    "ICN_AMS_APPROVER_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_ams_approver_request)

                                    "ICN_AMS_HOLIDAY_LIST" -> iv_sub_item.setImageResource(R.drawable.icn_holiday_list)
                                    "ICN_ATT_REC_EMP_DB" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_rectification)
                                    "ICN_MANUAL_CORRECTION_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_manual_correction_request)
                                    "ICN_ATT_CAL" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_calendar)
                                    "ICN_ATT_RECTIFICATION" -> iv_sub_item.setImageResource(R.drawable.icn_rectification_approver_db)
                                    "ICN_ON_OFFICIAL_DUTY_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_option)
                                    "ICN_ON_OFFICIAL_DUTY_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_option)
                                    "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL" -> iv_sub_item.setImageResource(R.drawable.icn_billnonbill_exceptionhand)
                                    "ICN_EXTENDED_HOURS_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_ams_exception_request_list)
                                    "ICN_Unplanned_Exception_Handling" -> iv_sub_item.setImageResource(R.drawable.icn_billnonbill_exceptionhand)
                                    "ICN_ATT_CLOCK_IN_OUT" -> iv_sub_item.setImageResource(R.drawable.clock_in_out_icon)
                                    "ICN_ABSCOND_LETTER" -> iv_sub_item.setImageResource(R.drawable.icn_abscond_letter)
                                    "ICN_ABSCOND_WARNING_LETTER" -> iv_sub_item.setImageResource(R.drawable.icn_abscond_letter)
                                    else -> iv_sub_item.setImageResource(R.drawable.icn_home_no_data)
                                }
                                // Every icon gets the same tint, taken from
                                // hint_inside_text_color.
                                iv_sub_item.backgroundTintList =
                                    ColorStateList.valueOf(hint_inside_text_color)
                                val ll_subitem_inside = child.findViewById<LinearLayout>(R.id.ll_subitem_inside)
                                ll_subitem_inside.setOnClickListener(
                                    HomeItemClickListener(this, url, label, 0)
                                )
                                // Every link gets the same fixed width, so 3 or 5 items fill a row
                                // and the columns line up.
                                val ll_sub_item_child_params = LinearLayout.LayoutParams(
                                    width_per_item,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                child.layoutParams = ll_sub_item_child_params
                                tv_sub_item.text = label
                                ll_sub_item.addView(child)
                            }
                            quickLinks_ll_new!!.addView(parent)
                        } else {
                            quickLinks_ll!!.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is shown before the attendance request starts, and the description is kept in
     * descripction so it is still available when the result arrives.
     */
    private fun getfenceingIntent(descripction1: String) {
        pDialog!!.show()
        descripction = descripction1
        viewModel.attendanceDetailsCoroutine()
    }

    private fun loadData() {
        // The dialog is shown before the employee-info request starts.
        pDialog!!.show()
        viewModel.submitEmployeeInfo()
    }

    companion object {

        /**
         * The index i selects from both global_dl_list and globalAccessModelArrayList, so the two
         * lists must have the same length and order. The shown text and the stored values come
         * from the same position.
         */
        private fun onGlobalTouchDialogClick(homeK: HomeK, di: DialogInterface, i: Int) {
            homeK.global_spinvalues!!.setText(homeK.global_dl_list!![i])
            di.dismiss()
            homeK.editor = homeK.sharedPref!!.edit()
            homeK.editor!!.putString(
                "globalCountryCode",
                homeK.globalAccessModelArrayList!![i].countryCode
            )
            homeK.editor!!.putString(
                "companyId",
                homeK.globalAccessModelArrayList!![i].countryId
            )
            val EmpId = homeK.globalAccessModelArrayList!![i].employeeId
            // An empty employeeId leaves the stored "employeeId", the EmployeeId field and the
            // activity's employee id unchanged, so the previous selection's employee stays in
            // effect.
            if (EmpId != "") {
                homeK.editor!!.putString("employeeId", EmpId)
                homeK.EmployeeId = EmpId
            }
            // The same countryCode is written under both "globalCountryCode" and "COMPANYCODE",
            // and countryId under "companyId"; readers of either key see the selected entry.
            homeK.editor!!.putString(
                "COMPANYCODE",
                homeK.globalAccessModelArrayList!![i].countryCode
            )
            // The role is reset to an empty string so that load_Role starts without the previous
            // company's role.
            homeK.editor!!.putString("role", "")
            homeK.CompanyId = homeK.globalAccessModelArrayList!![i].countryId
            (homeK.requireActivity() as SlidingDrawer_New_K).companyID = homeK.CompanyId
            if (EmpId != "") {
                (homeK.requireActivity() as SlidingDrawer_New_K).setCompanyIDEmployeeId(
                    homeK.CompanyId,
                    EmpId
                )
            }
            // apply() writes the in-memory preferences at once, before load_Role runs below, so
            // that role load can read the new company, country code and cleared role.
            homeK.editor!!.apply()
            if (homeK.activity != null) {
                (homeK.activity as SlidingDrawer_New_K?)!!.load_Role()
            }
        }

        private fun onDashboardTabSelected(tab: TabLayout.Tab, i: Int) {}
    }
}
