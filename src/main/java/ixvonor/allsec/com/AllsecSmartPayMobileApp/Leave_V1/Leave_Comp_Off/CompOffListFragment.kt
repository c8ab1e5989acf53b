package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_Listener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_ListAdapter
import app.approval.PaginationScrollListener
import binding.RefreshListBinding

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

/**
 * Lists comp-off entries. The fragment passes itself to the adapter as the Leave_CompOff_Listener.
 */
class CompOffListFragment : Fragment(), Leave_CompOff_Listener {


    lateinit var dashboardList: ArrayList<Any>
    lateinit var tblDisplayOrder: ArrayList<Any>
    private var pageIndex = 0
    var pageSize = 0
    private lateinit var adapter: Leave_Comp_Off_ListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var isLoadingMore = false
    private var isLastPage = false
    lateinit var viewModel: LeaveCompOffPendingEmloyeeViewModel

    private var scrollListener: PaginationScrollListener? = null
    private var sessionKey: String? = null
    private var companyId: String? = null
    private var employeeId: String? = null
    private var selectedUserId: String? = null
    private lateinit var role :String
    private var listMode: String? = null
    private var recycler: RecyclerView? = null
    private var refresh: SwipeRefreshLayout? = null
    private lateinit var binding: RefreshListBinding
    private var label: TextView? = null
    private lateinit var MobileUserName: String
    private lateinit var Session_Key: String
    private lateinit var CompanyId: String
    private lateinit var EmployeeId: String
    private lateinit var mobileUserId: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(layoutInflater, container, false)

        dashboardList = ArrayList()
        tblDisplayOrder = ArrayList()

        // The !! throws if the fragment has no activity. Missing preference keys fall back to "",
        // so the lateinit fields below always get a non-null value.
        val sp: SharedPreferences = activity?.getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
        MobileUserName = sp.getString("mobileUserName", "")!!
        Session_Key = sp.getString("sessionKey", "")!!
        CompanyId = sp.getString("companyId", "")!!
        EmployeeId = sp.getString("employeeId", "")!!
        mobileUserId = sp.getString("mobileUserId", "")!!
        role = sp.getString("role", "")!!
        var prefcompanyCode = sp.getString("COMPANYCODE", "")!!


        recycler = binding.recycler
        refresh = binding.refresh
        label = binding.label

        // The first view starts at page 1. A pull-to-refresh resets it to INITIAL_VALUE.
        pageIndex = 1
        adapter = Leave_Comp_Off_ListAdapter(
            activity,
            dashboardList,
            tblDisplayOrder,
            sessionKey,
            listMode,
            companyId,
            employeeId,
            selectedUserId,
            this
        )
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LeaveCompOffPendingEmloyeeViewModel::class.java)

        // This runs before either ProjectGetApi request is posted, so the view model holds these
        // values when the first load starts.
        viewModel.sharedPrefValues(
            MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId,
            role,pageIndex,sessionKey,selectedUserId,companyId,employeeId,pageSize
        )
        viewModel.setContext(activity)

        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager = mLayoutManager

        // A refresh goes back to the first page and clears the load-more flag before asking again,
        // so an unfinished page load can't carry over.
        refresh!!.setOnRefreshListener {
            pageIndex = INITIAL_VALUE
            viewModel.pageIndex = INITIAL_VALUE
            isLoadingMore = false

            // post() defers the work to a later main-thread pass, after the listener has returned,
            // and shows the spinner before the request.
            refresh!!.post(Runnable {
                refresh!!.setRefreshing(true)
                pageIndex = 0
                // requireArguments() throws if no arguments bundle was set. A missing "rCode"
                // falls back to "1".
                var rCode = requireArguments().getString("rCode")
                if (rCode != null) {
                    viewModel.ProjectGetApi(rCode)
                } else {
                    viewModel.ProjectGetApi("1")
                }
            })
        }
        // Initial load when the view is first shown. It uses the same rCode fallback as a refresh.
        refresh!!.post(Runnable {
            refresh!!.setRefreshing(true)
            var rCode = requireArguments().getString("rCode")
            if (rCode != null) {
                viewModel.ProjectGetApi(rCode)
            } else {
                viewModel.ProjectGetApi("1")
            }
        })


        // The spinner stops on every emission, including null. The adapter refreshes only for
        // non-null data.
        viewModel.observeCompoffDashboardDetails().observe(this, Observer { projectDetails ->
            refresh!!.setRefreshing(false)
            if (projectDetails != null) {
                // An absent key reads as "false". toBoolean() is true only for "true", ignoring
                // case.
                adapter.pendingClicked = requireArguments().getString(PendingList.pendingD , "false").toBoolean()
                adapter.notifyDataSetChanged()
            }
        })

        recycler!!.setOnScrollListener(scrollListener)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
