package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class HomeK : Fragment() {

    /**
     * Routes a menu page name to a screen. Exact names are checked first, then any name containing
     * "POSTING_APP_PENDING", then names of the form "<page>?<value>". Everything else opens
     * Menu_Container_Activity with the raw page name.
     */
    private fun load_external_Page(pagename: String, desc: String) {
        val intent: Intent
        // Assigned exactly once in every branch that reaches the end; branches that launch
        // nothing, or launch on their own, return early, so the transition override runs only
        // after a launch through this path.
        val launched: Activity
        when (pagename) {
            "Reimbursement_Booking" -> {
                // Returns before the transition override; that branch handles its own launch.
                Applicability_Reimbursementbooking(pagename, desc)
                return
            }
            "S_GEO_FENCING" -> {
                // Skipped when the fragment has no host activity. The return still follows, so no
                // transition is applied either way.
                if (activity != null) {
                    getfenceingIntent(desc)
                }
                return
            }
            "AttendanceCheckIn" -> {
                if (activity != null) {
                    // The only difference from "AttendanceCheckInWithLocation" is this flag: "N"
                    // here, "Y" there.
                    attendanceCheckIN(desc, "N")
                }
                return
            }

            "AttendanceCheckInWithLocation" -> {
                if (activity != null) {
                    attendanceCheckIN(desc, "Y")
                }
                return
            }

            "ATTENDANCE_CLOCK_IN_OUT" -> {
                if (activity != null) {
                    attendanceClockINCLockOut(desc)
                }
                return
            }

            "AttendanceCorrectionV1" -> {
                intent = Intent(
                    activity,
                    Attendance_V1FormActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "AttendanceCorrectionV2" -> {
                intent = Intent(
                    activity,
                    AttendanceTwoFormActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "AMSRequest" -> {
                intent = Intent(
                    activity,
                    Leave_V1RequestActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "../Tax/TaxVouchingHome.aspx" -> {
                intent = Intent(
                    activity,
                    EvsaVioSubmissionActivity::class.java
                )
                // Here desc is put directly under "link_description", and the page name itself
                // goes through the helper as "temp_value". The correction and leave cases instead
                // pass desc through the helper.
                intent.putExtra("link_description", desc)
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "temp_value",
                    pagename,
                    this,
                    intent
                )
            }

            "INEDGE_FORM11" -> {
                intent = Intent(
                    activity,
                    Form_11_Activity::class.java
                )
                intent.putExtra("link_description", desc)
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "temp_value",
                    pagename,
                    this,
                    intent
                )
            }

            else -> {
                // Matched with contains, not equality, because the page name carries an id after a
                // pipe. For example, "POSTING_APP_PENDING|42" gives pid "42", and with "A|B|C"
                // only "B" is used.
                if (pagename.contains("POSTING_APP_PENDING")) {
                    var pid = "0"
                    val st = pagename.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // With no pipe, or only empty text after it (trailing empties are dropped), st
                    // has one element, so st[1] throws and pid stays "0".
                    try {
                        pid = st[1]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (activity != null) {
                        val i = Intent(
                            activity,
                            PostingActivity::class.java
                        )
                        // Extras are looked up by exact key string, so these key spellings have to
                        // match what the receiving screen reads.
                        i.putExtra("descripction", desc)
                        i.putExtra("posting_id", pid)
                        i.putExtra("selected_month", "0")
                        i.putExtra("selected_year", "0")
                        i.putExtra("code", "P")
                        i.putExtra("statusText", "Approval Pending")
                        // Started directly and followed by return, so this screen opens without
                        // the custom transition.
                        startActivity(i)
                    }
                    return
                }
                // Page names of the form "<page>?<value>" open the screen for <page>
                if (pagename.contains("?")) {
                    // The "?" is escaped because split takes a regex here. For example,
                    // "DYNAMIC_WEBVIEW?17" gives ["DYNAMIC_WEBVIEW", "17"], and only v[1] is
                    // passed on; text after a second "?" is ignored.
                    val v = pagename.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Prefixes not listed below return without launching anything and without the
                    // transition.
                    when (v[0]) {
                        "../FlexibleForm/FormDataEntry.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InsuranceActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "CommonDetails" -> {
                            val id1 = v[1]
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            // The full page name, with its "?value" suffix, is forwarded rather
                            // than v[1], so the receiving screen gets the whole string.
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        "../FlexibleForm/FormDataDashboard.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                ConfirmationDashboard::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Exit/FormExitDataEntry.aspx" -> {
                            val o = v[1]
                            intent = Intent(
                                activity,
                                FormExitEntry::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                o,
                                this,
                                intent
                            )
                        }

                        "../Exit/FormExitDataDashboard.aspx" -> {
                            val o = v[1]
                            intent = Intent(
                                activity,
                                SeparationTabsDashboardActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                o,
                                this,
                                intent
                            )
                        }

                        "../FlexibleForm/EmployeeLetter.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                PostingLetterDownloadActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Infostore/FormDataDashboard.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InfoStoreTabsDashboardActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Infostore/EmployeeProfile.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InfostoreEmployeeActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "DYNAMIC_WEBVIEW" -> {
                            val n = v[1]
                            val i2 = Intent(
                                activity,
                                Dynamic_Web_View_Activity::class.java
                            )
                            i2.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                i2,
                                "temp_value",
                                n,
                                this,
                                i2
                            )
                        }

                        "DYNAMIC_FILE_DOWNLOAD" -> {
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        "DYNAMIC_FORM" -> {
                            val id = v[1]
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        else -> return
                    }
                } else {
                    // requireActivity throws when the fragment is not attached, so a detached
                    // fragment returns here before anything is built.
                    if (activity == null) return
                    val i = Intent(
                        activity,
                        Menu_Container_Activity::class.java
                    )
                    i.putExtra("pagename", pagename)
                    i.putExtra("descripction", desc)
                    requireActivity().startActivity(i)
                    // The host activity receives the transition, since it made the start call.
                    launched = requireActivity()
                }
            }
        }
        // Android applies a pending transition only when it is set right after the start call, so
        // this must stay the last step after each launch.
        launched.overridePendingTransition(R.anim.fade_out_animation, R.anim.slide_in_from_left)
    }
}
