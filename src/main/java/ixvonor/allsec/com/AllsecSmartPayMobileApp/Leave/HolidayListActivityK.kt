/*
 * Shows a company holiday list for one leave year, with a dialog for picking the year.
 * onCreateView reads the session values from shared preferences into a new LeaveViewModel and
 * binds the adapter to holidaymodelvalues. It then starts two requests: one for the year list and,
 * once the swipe layout has laid out, one for the holidays. onViewCreated observes the view
 * model's two live data holders. Each year reply refills the year choices and reloads the
 * holidays, and each list reply rebuilds the rows and switches between the list and the "no
 * records" view. onViewCreated relies on viewModel having been set in onCreateView.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave

import app.adapters.HolidayListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.HolidayListBinding
import common.AppConstants
import com.google.android.material.textfield.TextInputEditText
import model.HolidayEntry
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject

class HolidayListActivityK : Fragment() {

    lateinit var viewModel: LeaveViewModel
    var ls: ListView? = null
    /**
     * The only list the adapter reads; it is cleared and refilled in place and never reassigned,
     * so notifyDataSetChanged is enough for the adapter to see changes.
     */
    private val holidaymodelvalues = ArrayList<HolidayEntry>()
    var adapter: HolidayListAdapter? = null
    lateinit var binding: HolidayListBinding
    var editor: SharedPreferences.Editor? = null

    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var MobileUserId: String? = null
    private var swipeRefreshLayout_rejected: SwipeRefreshLayout? = null
    var norecordsfound: TextView? = null

    lateinit var modelnames: Array<HolidayEntry>

    var alert: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var selectyears: TextInputEditText? = null
    /**
     * Stays null until a year is picked in the dialog; holiday_list copies it into
     * viewModel.requestId before every request.
     */
    var selected_years: String? = null

    /**
     * Years in the order the year reply lists them; a dialog index i picks the entry at i.
     */
    var OpeningBalnace_Years: MutableList<String>? = null
    var holidaylistll: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HolidayListBinding.inflate(layoutInflater)

        val view = binding.root
        ls = binding.holidayListView

        // sharedPref lives in the companion object, so every instance shares it and each
        // onCreateView replaces it. Missing keys come back as "", so the !! checks below pass for
        // an absent key.
        sharedPref = activity!!.getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")

        viewModel = LeaveViewModel()
        viewModel.employeeId = EmployeeId!!
        viewModel.companyId = CompanyId!!
        // the user id must be present, though the view model does not keep it
        MobileUserId!!
        viewModel.sessionKey = Session_Key!!
        viewModel.context = context!!

        swipeRefreshLayout_rejected = binding.swipeRefreshLayout
        norecordsfound = binding.noRecordsFound
        selectyears = binding.selectYears
        holidaylistll = binding.holidayListLayout

        OpeningBalnace_Years = ArrayList()

        // onYearFieldTouch returns false, so the field still gets the touch after the dialog
        // opens.
        selectyears!!.setOnTouchListener { v, event -> onYearFieldTouch(this, v, event) }

        swipeRefreshLayout_rejected!!.setOnRefreshListener { holiday_list() }
        // post delays the first load until the layout has run, so the refresh spinner can be
        // shown.
        swipeRefreshLayout_rejected!!.post { startRefresh(this) }
        ls!!.setOnItemClickListener(null)
        ls!!.setOnItemLongClickListener(null)

        adapter = HolidayListAdapter(requireActivity(), holidaymodelvalues)
        ls!!.adapter = adapter

        // Runs alongside the first holiday load, so the years can arrive before or after that
        // list.
        year_balance()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel.detailLiveDataHolder.value as LiveData<Any?>).observe(viewLifecycleOwner, { response ->
            val years = (response as JSONObject).getJSONArray("requestDetails")
            // Years are appended here without clearing; year_balance clears them before each
            // request.
            for (i in 0..< years.length()) OpeningBalnace_Years!!.add(years.getJSONObject(i).getString("year"))
            // Reloads with selected_years, which is still null unless the user has already picked
            // a year.
            holiday_list() })

        (viewModel.listLiveDataHolder.value as LiveData<JSONObject>).observe(viewLifecycleOwner, { response: JSONObject ->


            val jArray = response.getJSONArray("requestDetails")
            // The first load and the one that the years' reply starts overlap: each reply's rows
            // replace what is listed.
            holidaymodelvalues.clear()
            for (i in 0..< jArray.length()) {
                val jresponses = jArray.getJSONObject(i)


                val model = HolidayEntry().apply {
                    date = jresponses.getString("holiDay").trim { it <= ' ' }
                    description = jresponses.getString("description").trim { it <= ' ' }
                    day = jresponses.getString("day").trim { it <= ' ' }
                    holidayType = jresponses.getString("holidayType").trim { it <= ' ' }
                    leaveYear = jresponses.getString("leaveYear").trim { it <= ' ' }
                    days = jresponses.getString("days").trim { it <= ' ' }
                }

                holidaymodelvalues.add(model)
            }

            // An empty reply hides the list layout and shows the "no records" text instead.
            if (holidaymodelvalues.size > 0) {
                adapter!!.notifyDataSetChanged()
                holidaylistll!!.visibility = View.VISIBLE
                norecordsfound!!.visibility = View.GONE
            } else {
                holidaylistll!!.visibility = View.GONE
                norecordsfound!!.visibility = View.VISIBLE
            }
            // Stops the spinner started by holiday_list or startRefresh once a reply has been
            // listed.
            swipeRefreshLayout_rejected!!.isRefreshing = false

        })
    }


    fun year_balance() {
        // Clearing first keeps a repeated call from listing each year twice.
        OpeningBalnace_Years!!.clear()
        val apiClient2 = ApiClient(viewModel.context)
        val url = AppConstants.baseUrl + AppConstants.YearBalanceUrl
        // The body starts from the versionapi string resource, which must parse as a JSON object.
        // If that text already had a key added below, accumulate would turn it into an array, for
        // example ["x", "19"].
        val jsonObject = JSONObject(
            viewModel.context.resources.getString(R.string.versionapi)
        )
        try {
            jsonObject.accumulate("moduleId", "19")
            jsonObject.accumulate("empId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Tag 1 marks the year request; holiday_list sends tag 0.
        apiClient2.postPinChange(url, jsonObject, LeaveLiveDataCallback(viewModel, viewModel.context, 1))
    }

    fun holiday_list() {
        // The old year's rows are removed and the spinner shown before the reply comes, so stale
        // holidays never sit under a new year.
        swipeRefreshLayout_rejected!!.isRefreshing = true
        holidaymodelvalues.clear()
        adapter?.notifyDataSetChanged()
        viewModel.requestId = selected_years
        val apiClient2 = ApiClient(viewModel.context)
        val url = AppConstants.baseUrl + AppConstants.HolidayListUrl
        val jsonObject = JSONObject(
            viewModel.context.resources.getString(R.string.versionapi)
        )
        try {
            jsonObject.accumulate("moduleId", "9")
            jsonObject.accumulate("empId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("year", viewModel.requestId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        apiClient2.postPinChange(url, jsonObject, LeaveLiveDataCallback(viewModel, viewModel.context, 0))
    }

    companion object {
        private var sharedPref: SharedPreferences? = null

        @JvmStatic
        fun onYearFieldTouch(fragment: HolidayListActivityK, v: View, event: MotionEvent): Boolean = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable, so the dialog opens
                // only while the field shows one.
                if (selectyears!!.compoundDrawables[2] != null) {
                    builder = AlertDialog.Builder(activity)
                    builder!!.setTitle("Years")
                    // -1 preselects no year; the dialog shows a copy of the years as they stand
                    // when it opens.
                    builder!!.setSingleChoiceItems(OpeningBalnace_Years!!.toTypedArray<CharSequence>(), -1) { di, i ->
                        onYearSelected(fragment, di, i)
                    }
                    alert = builder!!.create()
                    alert!!.show()
                }
            }

            false
        }

        @JvmStatic
        fun onYearSelected(fragment: HolidayListActivityK, di: android.content.DialogInterface, i: Int) = with(fragment) {
            // i indexes OpeningBalnace_Years, so the year list must not shrink while the dialog is
            // open.
            selectyears!!.setText(OpeningBalnace_Years!![i])
            di.dismiss()
            selected_years = OpeningBalnace_Years!![i]
            holiday_list()
        }

        @JvmStatic
        fun startRefresh(fragment: HolidayListActivityK) = with(fragment) {
            // holiday_list also sets refreshing to true, so the spinner stays on until the list
            // observer clears it.
            swipeRefreshLayout_rejected!!.setRefreshing(true)
            holiday_list()
        }
    }
}
