/*
 * Shows pages of comp-off leave records in a swipe-to-refresh list. The filter fields must be set
 * before onCreateView, which passes them to the adapter, and before onActivityCreated, which
 * passes them to the view model together with session values read from the "mypre" preferences.
 * The first page loads when the view is shown and again on each pull to refresh. Every emission of
 * the view model's dashboard data stops the spinner, and each non-null one fills the adapter and
 * attaches it to the list. The fragment also acts as the adapter's Leave_CompOff_Listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_Listener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_ListAdapter
import app.approval.PaginationScrollListener
import binding.RefreshListBinding
import state.CompOffEmployeeData
import app.employee.JsonResponse
import app.employee.LabelPair

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CompOffListFragment : Fragment(), Leave_CompOff_Listener {


    /**
     * Created fresh in onCreateView and handed to the adapter, which gets these same list objects.
     */
    lateinit var dashboardList: ArrayList<JsonResponse>
    lateinit var typeList: ArrayList<LabelPair>
    @JvmField var pageNo = 0
    @JvmField var pageSize = 0
    lateinit var adapter: Leave_Comp_Off_ListAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * isLoading is cleared on refresh; neither flag is changed anywhere else in this class.
     */
    @JvmField var isLoading = false
    @JvmField var isLastPage = false
    lateinit var viewModel: LeaveCompOffPendingEmloyeeViewModel

    /** Set by the pager adapter: the page's status filter, date range, leave type and paging. */
    @JvmField var scrollListener: PaginationScrollListener? = null
    /**
     * The adapter gets the string values current in onCreateView, and Kotlin strings are
     * immutable, so reassigning these fields later does not change what the adapter holds.
     */
    @JvmField var mode: String = ""
    @JvmField var fromDate: String = ""
    @JvmField var toDate: String = ""
    @JvmField var leaveType: String = ""
    @JvmField var searchText: String = ""
    @JvmField var autoLoad = false
    private lateinit var role :String
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var binding: RefreshListBinding
    @JvmField var noDataView: TextView? = null
    private lateinit var MobileUserName: String
    private lateinit var Session_Key: String
    private lateinit var CompanyId: String
    private lateinit var EmployeeId: String
    private lateinit var mobileUserId: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(layoutInflater, container, false)

        dashboardList = ArrayList()
        typeList = ArrayList()

        // Missing keys give empty strings; the !! calls throw if the fragment has no activity or a
        // stored value is null.
        val sp: SharedPreferences = activity?.getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
        MobileUserName = sp.getString("mobileUserName", "")!!
        Session_Key = sp.getString("sessionKey", "")!!
        CompanyId = sp.getString("companyId", "")!!
        EmployeeId = sp.getString("employeeId", "")!!
        mobileUserId = sp.getString("mobileUserId", "")!!
        role = sp.getString("role", "")!!
        var prefcompanyCode = sp.getString("COMPANYCODE", "")!!


        recyclerView = binding.recycler
        swipeRefreshLayout = binding.refresh
        noDataView = binding.label

        // Page 1 is used for the first request, and this value also reaches the view model through
        // sharedPrefValues.
        pageNo = 1
        adapter = Leave_Comp_Off_ListAdapter(
            activity,
            dashboardList,
            typeList,
            mode,
            searchText,
            fromDate,
            toDate,
            leaveType,
            this
        )
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LeaveCompOffPendingEmloyeeViewModel::class.java)

        // This runs before the first page is asked for, so the view model holds these values when
        // the first load starts.
        viewModel.sharedPrefValues(
            MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId,
            role,pageNo,mode,leaveType,fromDate,toDate,pageSize
        )
        viewModel.setContext(activity)

        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager = mLayoutManager

        // A pull resets the paging and loading state at once, and viewModel.pageNo is set to
        // INITIAL_VALUE. The posted block then sets pageNo back to 1 before it sends the request.
        swipeRefreshLayout!!.setOnRefreshListener {
            pageNo = INITIAL_VALUE
            viewModel.pageNo = INITIAL_VALUE
            isLoading = false

            swipeRefreshLayout!!.post(Runnable {
                swipeRefreshLayout!!.setRefreshing(true)
                pageNo = 1
                viewModel.getLeave_CompOff_Dashbord_Details(pageNo)
            })
        }
        // Initial load when the view is first shown, from the first page.
        swipeRefreshLayout!!.post(Runnable {
            swipeRefreshLayout!!.setRefreshing(true)
            viewModel.getLeave_CompOff_Dashbord_Details(pageNo)
        })


        // The spinner stops on every emission, including null. The adapter gets the page's rows
        // and columns only for non-null data, and the list shows it.
        viewModel.observeCompoffDashboardDetails().observe(viewLifecycleOwner, Observer { projectDetails ->
            swipeRefreshLayout!!.setRefreshing(false)
            if (projectDetails != null) {
                // The cast throws ClassCastException if the data is not CompOffEmployeeData. The
                // adapter and layout manager are attached again on each non-null emission.
                adapter.updateAdapter((projectDetails as CompOffEmployeeData).rows, projectDetails.displayOrder)
                recyclerView!!.adapter = adapter
                recyclerView!!.layoutManager = layoutManager
                adapter.notifyDataSetChanged()
            }
        })

        // If scrollListener has not been set before this runs, it is null and no scroll listener
        // is attached.
        recyclerView!!.setOnScrollListener(scrollListener)
    }

    companion object {
        /**
         * The page number used on refresh before the posted request sets it to 1.
         */
        const val INITIAL_VALUE = 0
        /** Rows asked for per page. */
        const val PAGE_SIZE = 10
    }
}
