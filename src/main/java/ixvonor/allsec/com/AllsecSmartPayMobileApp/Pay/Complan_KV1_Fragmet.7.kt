package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout

import app.boxes.AppUtils
import app.employee.CodePair
import app.leave.util.LeaveDateResponseHandler
import app.model.strings.ComplanConfig
import app.model.strings.ComplanSettings
import app.model.strings.EmployeeLevelConfig
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import binding.ComplanBinding

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray

/**
 * Screen fragment that builds its view from one layout, loads the session values from encrypted
 * preferences, passes them to PayViewModel2 and then starts loading its data. The lists below stay
 * null until onCreateView runs.
 */
class Complan_KV1_Fragmet : Fragment() {

    lateinit var viewModel: PayViewModel2
    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var monthHT: HashMap<String, Int>? = null
    private var headerConfigArrayList: ArrayList<LeaveDateResponseHandler>? = null
    private var updateSettingsArrayList: ArrayList<UpdateSettings>? = null
    private var settingsArrayList: ArrayList<ComplanSettings>? = null
    private var ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var options_ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var employeeLevelConfigArrayList: ArrayList<EmployeeLevelConfig>? = null
    private var dispayInformationArrayList: ArrayList<StringTriple>? = null
    /**
     * Starts as an empty array rather than null, and onCreateView empties it again so data from an
     * earlier view is not carried over.
     */
    private var formula_execution_jsonArray_optionsdatasource: JSONArray = JSONArray()
    private var calculate_formula_execution_jsonArray: JSONArray = JSONArray()
    /**
     * Stays empty until onCreateView reads it from preferences, where a missing key gives "V"
     * rather than "".
     */
    internal var app_design_version = ""
    private var time_period_tv: TextView? = null
    private var last_update_tv: TextView? = null
    private var submit_complan_btn: Button? = null

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares one reference,
         * and each onCreateView replaces it.
         */
        private var sharedPref: SharedPreferences? = null
    }

    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName = ""
    private var Session_Key = ""
    private var CompanyId = ""
    private var EmployeeId = ""
    private var mobileUserId = ""
    private var companyCode = ""
    private var role = ""
    private var pDialog: ProgressDialog? = null
    /**
     * Either returns the bound root view or throws NullPointerException naming the first required
     * child it could not find. It never returns null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, so the root takes no layout params from
        // container. It must be a RelativeLayout, because the binding cast further down would fail
        // otherwise.
        val view: View = layoutInflater.inflate(2131558661, null, false)
        // every required child view must be present; i holds the id reported when one is missing
        var i = 2131362392
        // The as-casts are nullable only for a missing view. A view that exists with a different
        // type throws ClassCastException here instead of reaching the NullPointerException at the
        // end.
        val coordinatorLayout = view.findViewById<View?>(2131362392) as LinearLayout?
        if (coordinatorLayout != null) {
            i = 2131362394
            // Only coordinatorLayout, lastUpdateTv, profileImage, submitButton, timePeriodTv and
            // toolbar are kept for the binding. The other children are checked for presence only.
            if (view.findViewById<View?>(2131362394) as ListView? != null) {
                i = 2131362396
                if (view.findViewById<View?>(2131362396) as LinearLayout? != null) {
                    i = 2131362397
                    if (view.findViewById<View?>(2131362397) as TextView? != null) {
                        i = 2131363038
                        if (view.findViewById<View?>(2131363038) as TextView? != null) {
                            i = 2131363039
                            if (view.findViewById<View?>(2131363039) as TextView? != null) {
                                i = 2131363044
                                if (view.findViewById<View?>(2131363044) as TextView? != null) {
                                    i = 2131363045
                                    if (view.findViewById<View?>(2131363045) as TextView? != null) {
                                        i = 2131363046
                                        if (view.findViewById<View?>(2131363046) as TextView? != null) {
                                            i = 2131363049
                                            if (view.findViewById<View?>(2131363049) as LinearLayout? != null) {
                                                i = 2131363217
                                                val lastUpdateTv = view.findViewById<View?>(2131363217) as TextView?
                                                if (lastUpdateTv != null) {
                                                    i = 2131363285
                                                    if (view.findViewById<View?>(2131363285) as LinearLayout? != null) {
                                                        i = 2131363296
                                                        if (view.findViewById<View?>(2131363296) as LinearLayout? != null) {
                                                            i = 2131363410
                                                            if (view.findViewById<View?>(2131363410) as Button? != null) {
                                                                i = 2131363580
                                                                if (view.findViewById<View?>(2131363580) as TextView? != null) {
                                                                    i = 2131363581
                                                                    if (view.findViewById<View?>(2131363581) as TextView? != null) {
                                                                        i = 2131363656
                                                                        if (view.findViewById<View?>(2131363656) as LinearLayout? != null) {
                                                                            i = 2131363860
                                                                            val profileImage = view.findViewById<View?>(2131363860) as ImageView?
                                                                            if (profileImage != null) {
                                                                                i = 2131363961
                                                                                if (view.findViewById<View?>(2131363961) as LinearLayout? != null) {
                                                                                    i = 2131364030
                                                                                    if (view.findViewById<View?>(2131364030) as Button? != null) {
                                                                                        i = 2131364250
                                                                                        val submitButton = view.findViewById<View?>(2131364250) as Button?
                                                                                        if (submitButton != null) {
                                                                                            i = 2131364377
                                                                                            val timePeriodTv = view.findViewById<View?>(2131364377) as TextView?
                                                                                            if (timePeriodTv != null) {
                                                                                                i = 2131364422
                                                                                                if (view.findViewById<View?>(2131364422) as AppBarLayout? != null) {
                                                                                                    i = 2131364425
                                                                                                    val toolbar = view.findViewById<View?>(2131364425) as Toolbar?
                                                                                                    if (toolbar != null) {
                                                                                                        i = 2131364432
                                                                                                        if (view.findViewById<View?>(2131364432) as TextView? != null) {
                                                                                                            i = 2131364585
                                                                                                            if (view.findViewById<View?>(2131364585) as Button? != null) {
                                                                                                                // Every lookup above has succeeded by this point, so
                                                                                                                // the non-null views can be handed to the binding.
                                                                                                                binding = ComplanBinding(
                                                                                                                    view as RelativeLayout,
                                                                                                                    coordinatorLayout,
                                                                                                                    lastUpdateTv,
                                                                                                                    profileImage,
                                                                                                                    submitButton,
                                                                                                                    timePeriodTv,
                                                                                                                    toolbar
                                                                                                                )
                                                                                                                // requireActivity throws if the fragment is
                                                                                                                // detached. During onCreateView it is attached.
                                                                                                                binding.toolbarAttCorr.setTitleTextColor(
                                                                                                                    ContextCompat.getColor(
                                                                                                                        requireActivity(),
                                                                                                                        2131099729
                                                                                                                    )
                                                                                                                )
                                                                                                                binding.toolbarAttCorr.setNavigationIcon(2131230857)
                                                                                                                // The "!!" on the next line throws
                                                                                                                // NullPointerException if no preferences object is
                                                                                                                // returned, before any session value is read.
                                                                                                                sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
                                                                                                                editor = sharedPref!!.edit()
                                                                                                                // Each value defaults to "" when its key is absent,
                                                                                                                // so the fields are never null, though they may be
                                                                                                                // empty.
                                                                                                                MobileUserName =
                                                                                                                    UiHelper.getPreferenceString(sharedPref, "mobileUserName", "")
                                                                                                                Session_Key = UiHelper.getPreferenceString(sharedPref, "sessionKey", "")
                                                                                                                CompanyId = UiHelper.getPreferenceString(sharedPref, "companyId", "")
                                                                                                                EmployeeId = UiHelper.getPreferenceString(sharedPref, "employeeId", "")
                                                                                                                mobileUserId = UiHelper.getPreferenceString(sharedPref, "mobileUserId", "")
                                                                                                                companyCode = UiHelper.getPreferenceString(sharedPref, "COMPANYCODE", "")
                                                                                                                // Read directly from the preferences rather than
                                                                                                                // through UiHelper like the other values.
                                                                                                                role = sharedPref!!.getString("role", "").toString()
                                                                                                                app_design_version =
                                                                                                                    UiHelper.getPreferenceString(sharedPref, "app_design_version", "V")
                                                                                                                // Scoped to this fragment, so the same PayViewModel2
                                                                                                                // is returned when the view is recreated for the
                                                                                                                // same fragment instance.
                                                                                                                viewModel = ViewModelProvider(this).get(PayViewModel2::class.java)

                                                                                                                // Has to follow the preference reads above, because
                                                                                                                // it receives the values they just set, and has to
                                                                                                                // precede loadComplanData.
                                                                                                                viewModel.setParams(EmployeeId, CompanyId, companyCode, Session_Key, mobileUserId, role, requireContext())
                                                                                                                formula_execution_jsonArray_optionsdatasource = JSONArray()
                                                                                                                calculate_formula_execution_jsonArray = JSONArray()
                                                                                                                // One listener class handles all three clicks. The
                                                                                                                // int picks the action: 0 for toolbar navigation, 1
                                                                                                                // for the profile image and 2 for the submit button.
                                                                                                                binding.toolbarAttCorr.setNavigationOnClickListener(Complan_KV1_ClickListener(this, 0))
                                                                                                                binding.profileImage.setOnClickListener(Complan_KV1_ClickListener(this, 1))
                                                                                                                headerConfigArrayList = ArrayList()
                                                                                                                configArrayList = ArrayList()
                                                                                                                updateSettingsArrayList = ArrayList()
                                                                                                                settingsArrayList = ArrayList()
                                                                                                                complan_components_ll = binding.complanComponentsLl
                                                                                                                ddl_data_al = ArrayList()
                                                                                                                options_ddl_data_al = ArrayList()
                                                                                                                ddl_data_selected_al = ArrayList()
                                                                                                                options_ddl_data_selected_al = ArrayList()
                                                                                                                employeeLevelConfigArrayList = ArrayList()
                                                                                                                // Not cancelable, so the back key cannot dismiss it
                                                                                                                // while it is showing.
                                                                                                                pDialog = ProgressDialog(activity)
                                                                                                                pDialog!!.setCancelable(false)
                                                                                                                time_period_tv = binding.timePeriodTv
                                                                                                                last_update_tv = binding.lastUpdateTv
                                                                                                                submit_complan_btn = binding.submitComplanBtn
                                                                                                                // month abbreviation -> position, counted from April
                                                                                                                monthHT = HashMap()
                                                                                                                // The values run in order without gaps from 6 to 17,
                                                                                                                // so the positions follow April-to-March order. For
                                                                                                                // example, Jan (15) comes after Dec (14), and Mar
                                                                                                                // minus Apr gives 11. A month missing from the map
                                                                                                                // returns null from a lookup.
                                                                                                                monthHT!!["Apr"] = 6
                                                                                                                monthHT!!["May"] = 7
                                                                                                                monthHT!!["Jun"] = 8
                                                                                                                monthHT!!["Jul"] = 9
                                                                                                                monthHT!!["Aug"] = 10
                                                                                                                monthHT!!["Sep"] = 11
                                                                                                                monthHT!!["Oct"] = 12
                                                                                                                monthHT!!["Nov"] = 13
                                                                                                                monthHT!!["Dec"] = 14
                                                                                                                monthHT!!["Jan"] = 15
                                                                                                                monthHT!!["Feb"] = 16
                                                                                                                monthHT!!["Mar"] = 17
                                                                                                                dispayInformationArrayList = ArrayList()

                                                                                                                // Attached before loading starts, so the button
                                                                                                                // already responds while data is being fetched.
                                                                                                                submit_complan_btn!!.setOnClickListener(Complan_KV1_ClickListener(this, 2))
                                                                                                                // Runs last, after every list, the month map and the
                                                                                                                // text-view fields have been initialised.
                                                                                                                loadComplanData()
                                                                                                                return binding.root
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i was set just before each lookup, so it holds the id of the first view that was
        // missing. getResourceName throws Resources.NotFoundException instead if that id is
        // unknown.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            i
        )
        )
    }
}
