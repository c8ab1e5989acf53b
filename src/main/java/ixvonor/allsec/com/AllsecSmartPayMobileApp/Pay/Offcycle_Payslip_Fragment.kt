/*
 * Shows off-cycle payslips. The user picks a month, sees employee details and grouped pay
 * components for it, and can save and open the payslip file. onCreateView reads session values
 * from encrypted preferences, hands them to PaySlipViewModel and asks for the month list. The
 * observers added in onViewCreated turn each JSON result into list data and rebuilt rows. The
 * months result preselects the first month and requests its details. The download path checks a
 * version-dependent permission, asks the view model for the file, Base64-decodes it into the
 * Download folder and offers to open it through a FileProvider. The month list, the download dates
 * and the module code are shared fields: month selection writes them, and the download reads them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.FragmentOffcyclePayslipBinding
import app.payslip.model.PayslipComponents
import app.payslip.model.PayslipEmployeeDetails
import app.payslip.model.PayslipMainComponents
import app.payslip.model.PayslipMonthItem
import pdf.PermissionDialog
import app.boxes.AppUtils
import app.callbacks.DialogActionListener

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * The companion object holds the handlers for touches, clicks, dialogs and permission results,
 * each taking the fragment explicitly, so they can reach its private members and fields through
 * with(fragment).
 */
class Offcycle_Payslip_Fragment : Fragment()
{
    /**
     * The session fields are lateinit and are set only in onCreateView, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId : String
    var offcycle_payslip_month: TextInputEditText? = null
    var os: FileOutputStream? = null
    var alert: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    /**
     * al and offcycle_payslipmonths are filled together in the same loop, so index i in one
     * matches index i in the other; the position picked in the month dialog is used on both.
     */
    var al: ArrayList<PayslipMonthItem>? = null
    var months_sv: ScrollView? = null
    var noricordfound: TextView? = null
    var top_rl : RelativeLayout? = null
    var offcycle_payslipmonths: ArrayList<String>? = null
    var employeename : TextView? = null
    var employee_details_arraylist : ArrayList<PayslipEmployeeDetails>? = null
    /**
     * Each entry pairs one top-level pay component with the child components whose ParentGroup
     * equals its group code; create_Paylisp_Layout renders this list.
     */
    var offcycle_payslip_detailsArrayList : ArrayList<PayslipMainComponents>? = null
    var offcycle_payslipdownloadbtn: TextView? = null
    /**
     * This starts as "6", is copied into every month item when months load, and is then
     * overwritten from the selected item; Download_pdf_files passes it to loadDownloadFiles.
     */
    var offcycle_payslipdownloadmodule:String = "6"
    /**
     * The start and end of the selected month's range stay empty until the months result arrives
     * or a month is chosen, and the download request sends whatever they hold.
     */
    var downloadfromdate:String = ""
    var downloadtodate:String = ""
    /**
     * onRequestPermissionsResult and handleLeaveCamera act only on results carrying this request
     * code.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var TAG : String = "permision"
    var type: Typeface? = null
    var employee_details_layout_ll : LinearLayout? = null
    var  employee_details_info_rl : RelativeLayout? = null
    var open_close_icon : ImageView? = null
    var offcycle_paylsip_details_ll : LinearLayout? = null
    var net_pay_text : TextView? = null
    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * fragment is constructed, as the Activity Result API requires before the fragment is created;
     * it is launched only on the API 33 and later branch of requestPermission.
     */
    private val mediaActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        ActivityResultCallback { result ->
            onMediaPermissionResult(this, result == true)
        })
    lateinit var binding: FragmentOffcyclePayslipBinding
    lateinit var viewModel: PaySlipViewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // This inflates through the fragment's own layoutInflater rather than the inflater
        // parameter; the binding then wraps this same view.
        val view = layoutInflater.inflate(R.layout.fragment_offcycle_payslip, container, false)

        binding = FragmentOffcyclePayslipBinding.bind(view)
        months_sv = binding.monthsSv
        noricordfound = binding.noricordfound
        // The font comes from the app's assets and is applied only to the download button.
        type = Typeface.createFromAsset(requireActivity().assets, "fonts/fontawesome-webfont.ttf")
        employeename = binding.employeename

        offcycle_payslipdownloadbtn = binding.offcyclePayslipdownloadbtn
        offcycle_payslip_month = binding.offcyclePayslipMonth
        offcycle_payslipdownloadbtn!!.setTypeface(type)
        top_rl=binding.topRl

        employee_details_layout_ll = binding.employeeDetailsLayoutLl
        employee_details_info_rl = binding.employeeDetailsInfoRl
        open_close_icon = binding.openCloseIcon
        offcycle_paylsip_details_ll = binding.offcyclePaylsipDetailsLl
        net_pay_text = binding.netPayText

        // Keys missing from the preferences yield the "" default, so the !! on each read below
        // succeeds even before any login values are stored.
        sharedPref = AppUtils.createEncryptedSharedPreferences(requireActivity(), "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref?.getString("mobileUserName", "")!!
        Session_Key = sharedPref?.getString("sessionKey", "")!!
        CompanyId = sharedPref?.getString("companyId", "")!!
        EmployeeId = sharedPref?.getString("employeeId", "")!!
        mobileUserId = sharedPref?.getString("mobileUserId", "")!!


        employeename!!.setText(MobileUserName)


        // The lists are created before the listeners, the view model call and the observers, all
        // of which read, clear or fill them.
        al = arrayListOf()
        offcycle_payslipmonths = arrayListOf()
        employee_details_arraylist = arrayListOf()
        offcycle_payslip_detailsArrayList = arrayListOf()


        //listeners
        employee_details_info_rl!!.setOnClickListener(PayslipClickListener(this, 0))

        // Shows the month picker when the field is tapped
        offcycle_payslip_month!!.setOnTouchListener { view, event -> onPayslipMonthTouch(this, view, event) }

        // ViewModelProvider(this) scopes the model to this fragment, so it and its LiveData
        // outlive configuration changes of the view.
        viewModel = ViewModelProvider(
            this).get(PaySlipViewModel::class.java)

        val activity = requireActivity()
        // initialize runs before loadPaySlipMonths, so the first request already has the employee,
        // company, session and user ids.
        viewModel.initialize(EmployeeId, CompanyId, Session_Key, mobileUserId, activity)

        // The months request may finish before onViewCreated attaches its observer; LiveData hands
        // the latest value to an observer when it starts observing, so the result is not lost.
        loadPaySlipMonths()

        offcycle_payslipdownloadbtn!!.setOnClickListener(PayslipClickListener(this, 1))



        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both lists are cleared up front, so each new details result fully replaces the previous
        // employee rows and pay components.
        viewModel.employeeDetailsLiveData.observe(viewLifecycleOwner, { result ->
            try {
                offcycle_payslip_detailsArrayList!!.clear()
                employee_details_arraylist!!.clear()

                // getJSONObject throws when RequestDetails is absent, and the catch below rethrows
                // unchanged, so such a parse error still leaves the observer.
                val requestDetails = result.getJSONObject("RequestDetails")
                if  (requestDetails.has("EmployeeDetails") == true) {
                    val employeeDetails = requestDetails.getJSONObject("EmployeeDetails")
                    if  (employeeDetails.has("Table") == true) {
                        val Table_Array = employeeDetails.getJSONArray("Table")
                        for (i in 0 until Table_Array.length()) {
                            val Table_Obj = Table_Array.getJSONObject(i)
                            // trim { it <= ' ' } strips spaces and control characters from both
                            // ends, the same set String.trim removes.
                            var S_DESCRIPTION=Table_Obj.getString("S_DESCRIPTION").trim { it <= ' ' }
                            var Value=Table_Obj.getString("Value").trim { it <= ' ' }
                            var N_ORDER=Table_Obj.getString("N_ORDER").trim { it <= ' ' }

                            employee_details_arraylist!!.add(PayslipEmployeeDetails(S_DESCRIPTION, Value, N_ORDER))
                        }

                        // months_sv is shown only when at least one employee row came back;
                        // otherwise the no-record text replaces it.
                        if (employee_details_arraylist!!.size > 0) {
                            months_sv!!.visibility = View.VISIBLE
                            noricordfound!!.visibility = View.GONE
                        } else {
                            noricordfound!!.visibility = View.VISIBLE
                            months_sv!!.visibility = View.GONE
                        }
                        // Rows are drawn in the order the server sent them; N_ORDER is stored but
                        // not used for sorting here.
                        create_EmployeeDetails()
                    }
                }

                if  (requestDetails.has("PayslipData") == true) {
                    val PayslipData = requestDetails.getJSONObject("PayslipData")
                    if  (PayslipData.has("Table") == true) {
                        val Table_Array = PayslipData.getJSONArray("Table")
                        val  payslipComponentsList : ArrayList<PayslipComponents> = arrayListOf()
                        for (i in 0 until Table_Array.length()) {
                            val Table_Obj = Table_Array.getJSONObject(i)
                            var Component=Table_Obj.getString("Component").trim { it <= ' ' }
                            var Value=Table_Obj.getString("Value").trim { it <= ' ' }
                            var GroupOrder=Table_Obj.getString("GroupOrder").trim { it <= ' ' }
                            var DisplayOrder=Table_Obj.getString("DisplayOrder").trim { it <= ' ' }
                            var groupCode=Table_Obj.getString("groupCode").trim { it <= ' ' }
                            var ParentGroup=Table_Obj.getString("ParentGroup").trim { it <= ' ' }
                            var Bold=Table_Obj.getString("Bold")

                            payslipComponentsList.add(PayslipComponents(Component, Value, GroupOrder, DisplayOrder, groupCode, ParentGroup, Bold))
                        }

                        // For every row with a non-empty s_GRP_Code, the inner pass collects the
                        // rows whose s_ParentGroup equals that code and whose own code is empty.
                        // Example: A(code "E"), B(parent "E", code ""), C(parent "E", code ""),
                        // D(code "D") gives E with [B, C] and D with []. Rows with an empty code
                        // never head a group, and a repeated code yields repeated groups.
                        for (i in 0 until payslipComponentsList.size) {
                            val maincomponent = payslipComponentsList[i].s_GRP_Code
                            var subComponents: ArrayList<PayslipComponents> = arrayListOf()

                            for (j in 0 until payslipComponentsList.size) {
                                val subcomponent = payslipComponentsList[j].s_ParentGroup
                                val groupCode = payslipComponentsList[j].s_GRP_Code

                                if ((subcomponent == maincomponent) && (groupCode == "")){
                                    subComponents.add(payslipComponentsList[j])
                                }
                            }
                            // Rows without a group code are still scanned as mains, but they are
                            // discarded here and appear only as children.
                            if (maincomponent != ""){
                                offcycle_payslip_detailsArrayList!!.add(PayslipMainComponents(payslipComponentsList[i], subComponents))
                            }
                        }
                        create_Paylisp_Layout()
                    }
                }
            } catch (e: Throwable) {
                throw e
            }
        })


        // The lists are rebuilt only when Table has at least one row; an empty or missing Table
        // leaves al and the labels as they were.
        viewModel.payslipMonthsLiveData.observe(viewLifecycleOwner, { result ->
            try {

                val requestDetails = result.getJSONObject("RequestDetails")
                if  (requestDetails.has("Table") == true) {

                    val Table_Array = requestDetails.getJSONArray("Table")
                    if (Table_Array.length() > 0) {
                        al!!.clear()
                        offcycle_payslipmonths!!.clear()

                        for (i in 0 until Table_Array.length()) {
                            val Table_Obj = Table_Array.getJSONObject(i)
                            var N_PAYSLIP_FORMAT=Table_Obj.getString("N_PAYSLIP_FORMAT").trim { it <= ' ' }
                            var DISPLAY_ORDER=Table_Obj.getString("DISPLAY_ORDER").trim { it <= ' ' }
                            var DISPLAY_TEXT=Table_Obj.getString("DISPLAY_TEXT").trim { it <= ' ' }
                            var VALUE_TEXT=Table_Obj.getString("VALUE_TEXT").trim { it <= ' ' }
                            val Download_Permission = ""
                            var Downloadmodule ="";

                            if (Download_Permission == "" || Download_Permission == "null"){
                                Downloadmodule = offcycle_payslipdownloadmodule
                            } else{
                                Downloadmodule = ""
                            }

                            // Each item gets the trimmed VALUE_TEXT, an empty string and the
                            // current module code; dateRange and allowDownload are read from these
                            // items below and in onYearSelected.
                            al!!.add(PayslipMonthItem(VALUE_TEXT, "", Downloadmodule))

                            offcycle_payslipmonths!!.add(DISPLAY_TEXT)
                        }

                        // The first month is preselected: its label fills the field, and its range
                        // and module drive both the first details request and any download before
                        // the user picks another month.
                        offcycle_payslip_month!!.setText(offcycle_payslipmonths!! [0])
                        offcycle_payslipdownloadmodule = al!![0].s_DOWNLOAD_MODULE
                        // The range is split on "|": for "A|B" the dates become "A" and "B". A
                        // value without "|" makes index [1] throw, and a null range fails at !!.
                        var rang=al!![0].dateRange!!
                        var frmdate=rang.split("|")[0]
                        var todate=rang.split("|")[1]

                        downloadfromdate=frmdate
                        downloadtodate=todate

                        // Only "Y" shows the button. INVISIBLE here keeps the button's space in
                        // the layout, while onYearSelected uses GONE.
                        if (al!![0].allowDownload == "Y"){
                            offcycle_payslipdownloadbtn!!.visibility = View.VISIBLE

                        } else{
                            offcycle_payslipdownloadbtn!!.visibility = View.INVISIBLE
                        }
                        loadOffcyclePaySlipDetails(frmdate,todate)
                    }

                }

                // Because al is left untouched when Table is empty, a later empty result keeps
                // showing the earlier months; on the first load the empty list shows the no-record
                // text.
                if (al!!.size > 0) {
                    noricordfound!!.visibility = View.GONE
                    top_rl!!.visibility = View.VISIBLE
                } else if (al!!.size == 0) {
                    noricordfound!!.visibility = View.VISIBLE
                    top_rl!!.visibility = View.GONE
                }

            } catch (e: Throwable) {
                throw e
            }
        })


        viewModel.payslipFileLiveData.observe(viewLifecycleOwner, { result ->
            try {
                // This result uses the lowercase key "requestDetails", unlike the two observers
                // above.
                val requestDetails = result.getJSONObject("requestDetails")
                val fileloader = requestDetails.getString("file").trim { it <= ' ' }
                val fileName = requestDetails.getString("downloadFileName").trim { it <= ' ' }
                val downlods: File
                // On API 33 and later, the folder is built from the directory of the first volume
                // in getStorageVolumes plus "/Download"; getDirectory returns null for a volume
                // that is not mounted, which makes !! throw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val sm = requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val volume: StorageVolume = sm.getStorageVolumes().get(0)
                    val downloadPath = volume.getDirectory()!!.getPath()+"/Download"
                    downlods = File(downloadPath)
                } else {
                    downlods = File(Environment.getExternalStorageDirectory(), "Download")
                }

                // If the folder neither exists nor can be created, nothing is written and no
                // message is shown.
                if (downlods.exists() || downlods.mkdirs()) {
                    save_file(downlods, fileName, fileloader)
                }
            } catch (e: Throwable) {
                throw e
            }
        })

    }

    /**
     * removeAllViews runs first so that repeated results replace the rows instead of appending to
     * them; one key/value row is added per employee detail.
     */
    private fun create_EmployeeDetails(){
        employee_details_layout_ll!!.removeAllViews()
        for (i in 0 until employee_details_arraylist!!.size){
            val componets_layout = layoutInflater.inflate(R.layout.employee_details_row,null)
            val key = componets_layout.findViewById<TextView>(R.id.key)
            val value = componets_layout.findViewById<TextView>(R.id.value)

            key.setText(employee_details_arraylist!! [i].s_DESCRIPTION)
            value.setText(employee_details_arraylist!! [i].value)

            employee_details_layout_ll!!.addView(componets_layout)
        }
    }

    /**
     * Each group gets one main row, and its child rows go into that row's own ruleleander
     * container, so children stay nested under their group.
     */
    private fun create_Paylisp_Layout(){
        offcycle_paylsip_details_ll!!.removeAllViews()
        for (i in 0 until offcycle_payslip_detailsArrayList!!.size){
            val maincomponetsandvalue = layoutInflater.inflate(R.layout.offcycle_payslip_component_item,null)
            val key = maincomponetsandvalue.findViewById<TextView>(R.id.key_main)
            val value = maincomponetsandvalue.findViewById<TextView>(R.id.key_main_value)

            key.setText(offcycle_payslip_detailsArrayList!![i].Offcycle_Payslip_Main_Components.s_Component)
            value.setText(offcycle_payslip_detailsArrayList!![i].Offcycle_Payslip_Main_Components.s_Value)

            offcycle_paylsip_details_ll!!.addView(maincomponetsandvalue)

            val ruleleander = maincomponetsandvalue.findViewById<LinearLayout>(R.id.ruleleander)
            ruleleander.removeAllViews()

            for (j in 0 until offcycle_payslip_detailsArrayList!![i].Offcycle_Payslip_Sub_Components.size){
                val subcomponetsandvalue = layoutInflater.inflate(R.layout.offcycle_payslip_sub_componet_item, null)
                val key = subcomponetsandvalue.findViewById<TextView>(R.id.key_sub)
                val value = subcomponetsandvalue.findViewById<TextView>(R.id.key_sub_value)

                key.setText(offcycle_payslip_detailsArrayList!![i].Offcycle_Payslip_Sub_Components[j].s_Component)
                value.setText(offcycle_payslip_detailsArrayList!![i].Offcycle_Payslip_Sub_Components[j].s_Value)

                ruleleander.addView(subcomponetsandvalue)
            }
        }
    }

    private fun loadOffcyclePaySlipDetails(fromdate: String, todate: String) {
    /***********FOR OFFCYCLE PAYSLIP******/
        viewModel.loadPaySlip(fromdate, todate)
    }

    private fun loadPaySlipMonths(){
        viewModel.loadPaySlipMonths()
    }


    /**
     * ".pdf" is always appended to the server-supplied name. Base64.decode throws
     * IllegalArgumentException on malformed input, and neither catch below handles that.
     */
    private fun save_file(downloads_path: File, downloadFileName: String, file: String) {
        val outputFile = File(downloads_path.toString() + "/" + downloadFileName+".pdf")


        val filee = android.util.Base64.decode(file, android.util.Base64.DEFAULT)

        try {
            val basePath = downloads_path.canonicalPath
            // The write happens only when the canonical target lies inside the Download folder; a
            // name such as "../x" resolves outside it, and the method returns without writing or
            // telling the user.
            if (!outputFile.canonicalPath.startsWith(basePath + File.separator)) {
                return
            }
            // use closes the stream even when the write fails.
            os = FileOutputStream(outputFile)
            os!!.use {
                it.write(filee)
                it.flush()
            }
            // The file is already written at this point; the confirmation dialog is skipped only
            // if the fragment has lost its activity.
            if (activity == null) return
            val edlg: AlertDialog.Builder = AlertDialog.Builder(activity)
            edlg.setCancelable(false)
            edlg.setTitle(requireActivity().resources.getString(R.string.app_name))
            edlg.setMessage("Pay Slip is saved to ${downloads_path.getAbsolutePath()}/")
            edlg.setInverseBackgroundForced(true)
            edlg.setPositiveButton("Ok", PayDialogClickListener(3))
            // "Open" receives outputFile, the exact path just written, not the folder.
            edlg.setNegativeButton("Open", PayslipFileDialogListener(this, outputFile, 0))
            edlg.create().show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun openDocument(dwldsPath: File) {

        // Opening runs on a new thread built from this fragment and the file.
        Thread(PayslipFileRunnable(this, dwldsPath, 0)).start()


    }

    /**
     * The module code and dates come from whichever month was last selected or preselected.
     */
    private fun Download_pdf_files() {
    /***********FOR OFFCYCLE PAYSLIP******/
        viewModel.loadDownloadFiles(offcycle_payslipdownloadmodule, downloadfromdate, downloadtodate)

    }

    /**
     * Only the pre-API 33 request made through the fragment's requestPermissions in
     * insertDummyContactWrapper carries this code back here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS)
        {

            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * API 33 and later checks READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE,
     * matching the permission each branch of requestPermission asks for.
     */
    fun checkPermission(): Boolean
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        }
        else
        {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {

            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.isEmpty()) {
                return
            }
            // WRITE_EXTERNAL_STORAGE is preset to granted, so a result whose permissions array
            // omits it counts as granted and starts the download.
            val perms = HashMap<String, Int>()
            // Initial
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)

            // Fill with results
            var i = 0
            // permissions and grantResults are parallel arrays, so the shared index pairs each
            // name with its result.
            for (permission in permissions) {
                perms.put(permission, grantResults[i])
                i++
            }

            // 0 is the value of PackageManager.PERMISSION_GRANTED.
            if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)) {
                Download_pdf_files()
            } else {
                // Permission denied: show dialog for permission
                PermissionDialog(requireActivity()).show()

            }
        }
    }

    /**
     * On API 33 and later the result goes to onMediaPermissionResult through the launcher;
     * otherwise the activity-level request asks for both write and read storage.
     */
    private fun requestPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to
     * permissionsList and returns whether a rationale should be shown.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission!!)
        }
        return true

    }

    /**
     * Before API 33, only a missing WRITE_EXTERNAL_STORAGE is requested, through the fragment so
     * that onRequestPermissionsResult here receives the answer; if it is already granted, the list
     * stays empty and nothing is requested.
     */
    private fun insertDummyContactWrapper() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requestPermission()
        } else{
            val permissionsNeeded = ArrayList<String>()
            val permissionsList = ArrayList<String>()

            var writeExternalStorage = false

            writeExternalStorage = addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (!writeExternalStorage)
                permissionsNeeded.add("Write External Storage")


            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
                return
            }
        }


    }

    companion object {
        @JvmStatic
        fun onPayslipMonthTouch(fragment: Offcycle_Payslip_Fragment, view: View, event: MotionEvent): Boolean = with(fragment) {
            // The picker opens only when the finger lifts. Returning false leaves the touch for
            // the field's own handling.
            if (event.action == MotionEvent.ACTION_UP) {
                builder = AlertDialog.Builder(activity)
                builder!!.setTitle(resources.getString(R.string.select_month))
                // Checked item -1 preselects nothing; the labels come from offcycle_payslipmonths
                // in the same order as al.
                builder!!.setSingleChoiceItems(offcycle_payslipmonths!!.toTypedArray<CharSequence>(), -1, DialogActionListener(7, this))
                alert = builder!!.create()
                alert!!.show()
            }
            false
        }

        @JvmStatic
        fun onMediaPermissionResult(fragment: Offcycle_Payslip_Fragment, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                Download_pdf_files()
            } else {
                PermissionDialog(activity).show()
            }
        }

        @JvmStatic
        fun openSavedFile(fragment: Offcycle_Payslip_Fragment, outputFile: File, dialog: DialogInterface, which: Int) = with(fragment) {
            // The dialog is dismissed before opening, and any exception from either step is only
            // printed.
            try {
                dialog.dismiss()
                openDocument(outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onDocumentOpen(fragment: Offcycle_Payslip_Fragment, dwldsPath: File) = with(fragment) {
            // The view intent grants read access on the content URI, so the receiving app can open
            // a file it could not read by path.
            val target = Intent(Intent.ACTION_VIEW)
            target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (activity != null) {
                // The authority must match a FileProvider declared in the manifest, and
                // getUriForFile throws IllegalArgumentException for a path outside that provider's
                // configured roots.
                val photoURI = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    dwldsPath
                )
                val contentResolver = requireActivity().getContentResolver()
                val mime = MimeTypeMap.getSingleton()
                val type = contentResolver.getType(photoURI)
                val ext = mime.getExtensionFromMimeType(type)
                if (ext != null) {
                    val mimetype = if (ext.equals("png", ignoreCase = true) || ext.equals("jpg", ignoreCase = true) || ext.equals("jpeg", ignoreCase = true))
                        "image/*"
                    else if (ext.equals("pdf", ignoreCase = true))
                        "application/pdf"
                    else if (ext.equals("doc", ignoreCase = true))
                        "application/msword"
                    else if (ext.equals("docx", ignoreCase = true))
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    else if (ext.equals("xls", ignoreCase = true))
                        "application/vnd.ms-excel"
                    else if (ext.equals("xlsx", ignoreCase = true))
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    else
                        "image/*"
                    target.setDataAndType(photoURI, mimetype)
                    // If no installed app handles the type, nothing starts and the user gets no
                    // message.
                    if (target.resolveActivity(requireActivity().getPackageManager()) != null)
                    {
                        startActivity(target);
                    }
                }
            }
        }

        @JvmStatic
        fun onDownloadButtonClick(fragment: Offcycle_Payslip_Fragment, view: View) = with(fragment) {
            if (!checkPermission()){
                insertDummyContactWrapper()
            } else {
                Download_pdf_files()
            }

        }

        @JvmStatic
        fun onEmployeeDetailsToggleClick(fragment: Offcycle_Payslip_Fragment, view: View) = with(fragment) {
            if(employee_details_layout_ll!!.visibility == View.VISIBLE)
            {
                employee_details_layout_ll!!.visibility = View.GONE
                open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.plus))
            }
            else
            {
                employee_details_layout_ll!!.visibility = View.VISIBLE
                open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.minus))
            }
        }

        @JvmStatic
        fun onEditTextTouch(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onYearSelected(fragment: Offcycle_Payslip_Fragment, dialog: DialogInterface, which: Int) = with(fragment) {
            offcycle_payslip_month!!.setText(offcycle_payslipmonths!![which])
            dialog.dismiss()
            val dates = al!![which].dateRange!!.split("|").toTypedArray()
            val frmdate = dates[0]
            val todate = dates[1]
            downloadfromdate = frmdate
            downloadtodate = todate
            offcycle_payslipdownloadmodule = al!![which].s_DOWNLOAD_MODULE
            if (al!![which].allowDownload == "Y") {
                offcycle_payslipdownloadbtn!!.visibility = View.VISIBLE
            } else {
                offcycle_payslipdownloadbtn!!.visibility = View.GONE
            }
            loadOffcyclePaySlipDetails(frmdate, todate)
        }
    }
}
