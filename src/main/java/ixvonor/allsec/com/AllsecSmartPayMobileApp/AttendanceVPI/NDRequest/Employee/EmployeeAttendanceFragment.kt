package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Login
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.network2.ApiClient
import binding.ToolbarPagerBinding
import common.AppConstants
import boxes.getEncryptedPrefs
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EmployeeAttendanceFragment : Fragment() {
    private val fromDateStr: String = ""
    private val toDateStr: String = ""
    private val pageCount = 2
    private lateinit var MobileUserName: String
    private lateinit var binding: ToolbarPagerBinding
    private lateinit var EmployeeId: String
    private lateinit var CompanyId: String
    private lateinit var role: String
    private lateinit var Session_Key: String
    lateinit var tabTitles: ArrayList<String>
    lateinit var tabcount: ArrayList<String>
    private lateinit var mobileUserId: String
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var pagerAdapter: ExtendedHours_PagerAdapter

    private var primaryColor = 0
    private var accentColor = 0
    private var backgroundColor = 0
    private var cardColor = 0
    private var dividerColor = 0
    private var textColor = 0


    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var viewModel: NDRequestViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        tabcount = ArrayList()
        tabTitles = ArrayList()
        // Three placeholder counts fill indexes 0 to 2 so the tab labels and the Success loops can
        // index them before any response arrives.
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")

        primaryColor = ThemeUtils.getThemeColorValue(
            context,
            R.attr.colorPrimary
        )
        accentColor = ThemeUtils.getThemeColorValue(
            context,
            R.attr.colorAccent
        )
        backgroundColor = ThemeUtils.getThemeColor(
            activity,
            R.attr.backgroundColor
        )
        cardColor = ThemeUtils.getThemeColor(context, R.attr.cardBackgroundColor)
        dividerColor = ThemeUtils.getThemeColor(activity, R.attr.dividerColor)
        textColor = ThemeUtils.getThemeColor(activity, R.attr.textColor)

        val preferences = context.getEncryptedPrefs("mypre")

        MobileUserName = preferences?.getString("mobileUserName", "").toString()
        // getString returns "" when the key is missing. The !! only fails if the stored preference
        // itself is missing.
        Session_Key = preferences?.getString("sessionKey", "")!!
        CompanyId = preferences.getString("companyId", "")!!
        EmployeeId = preferences.getString("employeeId", "")!!
        mobileUserId = preferences.getString("mobileUserId", "")!!
        role = preferences.getString("role", "")!!


        // Scoped to this fragment, so the view model and its stored session values last across
        // view recreation but not beyond the fragment.
        viewModel =
            ViewModelProvider(this)[NDRequestViewModel::class.java]


        // The view model carries these values so the request built in onViewCreated can read them.
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.context = activity
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set from activity in onCreateView, which runs before this. The !! throws if the fragment
        // had no activity then.
        val requestContext = viewModel.context!!
        val url = StringBuilder().append(AppConstants.baseUrl)
            .append(AppConstants.endpoint).toString()
        val jsonInput = JSONObject(requestContext.getString(R.string.statusRequiredFields))
        try {
            // accumulate turns a key into an array if it already exists. Keys that are also in the
            // statusRequiredFields template would be sent as arrays, not replaced.
            jsonInput.accumulate(
                "moduleId",
                "1"
            )
            jsonInput.accumulate("subModuleId", "1")
            jsonInput.accumulate("employeeId", viewModel.employeeId)
            jsonInput.accumulate("companyId", viewModel.companyId)
            jsonInput.accumulate("SessionKey", viewModel.sessionKey)
            jsonInput.accumulate("status", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(requestContext)
        // The 1 identifies this request to NDRequestApiCallback, which reports results through the
        // view model's data sources.
        val apiCallback = NDRequestApiCallback(viewModel, requestContext, 1)
        apiClient.post(url, jsonInput, apiCallback)

        viewModel.secondaryDataSource.observe(
            viewLifecycleOwner, Observer { response ->
                if (response == null) {

                } else {
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            delay(500)
                        }
                    }
                }
            }
        )

        viewModel.primaryDataSource.observe(
            viewLifecycleOwner, Observer { response ->
                when (response) {
                    is NDRequestPrimaryDataSourceState.Error -> {
                        Snackbar.make(
                            view,
                            response.errorMessage,
                            Snackbar.LENGTH_LONG
                        )
                            .setAction("Retry", object : View.OnClickListener {

                                override fun onClick(v: View?) {
                                    // Retry reruns onViewCreated, which posts the same request
                                    // again and registers the observers again.
                                    onViewCreated(view, savedInstanceState)
                                }
                            })
                            .setTextColor(Color.WHITE)
                            .setBackgroundTint(Color.BLACK)
                            .show()
                    }

                    NDRequestPrimaryDataSourceState.Retry ->
                        Snackbar.make(
                            view,
                            "",
                            Snackbar.LENGTH_LONG
                        )
                            .setAction("Retry", object : View.OnClickListener {

                                override fun onClick(v: View?) {
                                    onViewCreated(view, savedInstanceState)
                                }
                            })
                            .setTextColor(Color.WHITE)
                            .setBackgroundTint(Color.BLACK)
                            .show()

                    NDRequestPrimaryDataSourceState.Loading -> {

                    }

                    NDRequestPrimaryDataSourceState.LoggedOut -> {
                        val intent = Intent(context, Login::class.java)
                        // CLEAR_TOP with NEW_TASK lets Login be started from a fragment context
                        // and removes activities above it if it is already in the stack.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        // Clearing the stored session keys means the next start of this screen
                        // reads empty values until login stores new ones.
                        context?.getEncryptedPrefs("mypre")?.edit()?.clear()?.apply()
                    }
                    //status to be successfully handled
                    is NDRequestPrimaryDataSourceState.Success -> {
                        // Only "EmployeeLeave" responses rebuild the tabs. Any other Success type
                        // leaves the pager unchanged.
                        if (response.type == "EmployeeLeave") {

                            // An empty response shows every tab with "0" as its count.
                            if (response.isEmpty) {

                                for (i in 0 until tabcount.size) {
                                    tabcount[i] = "0"
                                }
                            } else {
                                val jsonObj = JSONObject(response.data.toString())
                                val jsonArr =
                                    JSONArray(jsonObj.getString("employeeLeavesDetails"))

                                for (i in 0 until tabcount.size) {
                                    // Needs at least tabcount.size (3) entries in
                                    // employeeLeavesDetails, or JSONArray.get throws
                                    // JSONException. For [5,2,1] the counts become "(5)", "(2)"
                                    // and "(1)".
                                    tabcount[i] = "("+jsonArr[i].toString()+")"
                                }

                            }

                            // A new adapter is built on each Success so the pages and tab counts
                            // reflect the latest response.
                            pagerAdapter = ExtendedHours_PagerAdapter(
                                requireActivity(),
                                "ND_Req",tabcount
                            )
                            viewPager.setAdapter(pagerAdapter)
                            TabLayoutMediator(
                                tabLayout, viewPager
                            ) { tab, position: Int ->
                                when (position) {
                                    // The tab positions match the three tabcount entries. The
                                    // label is the enum text plus the count, for example the
                                    // pending text followed by "(2)".
                                    0 -> {
                                        tab.text =
                                            Html.fromHtml(Employee_Enum.AllRequest.value + tabcount[position])
                                    }

                                    1 -> {
                                        tab.text =
                                            Html.fromHtml(Employee_Enum.Pending.value + tabcount[position])
                                    }

                                    2 -> {
                                        tab.text =
                                            Html.fromHtml(Employee_Enum.Reject.value + tabcount[position])
                                    }

                                }
                            }.attach()
                        }
                    }
                }
            }
        )


    }

}
