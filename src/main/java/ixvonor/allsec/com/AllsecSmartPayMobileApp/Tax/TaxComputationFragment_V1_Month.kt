/*
 * Shows a month-by-month tax computation screen. The user picks a month, the view model fetches
 * that month's breakdown, and the fragment builds cards of titled rows and value columns from
 * JSON, plus an employee detail panel that can be collapsed. Session values come from encrypted
 * preferences and go to TaxSummaryViewModel before the month list is requested. Four LiveData
 * streams are observed through TaxResponseHandler2, and create_EmployeeDetails auto-selects the
 * first month. The download button checks the storage or media permission, asks for it if needed,
 * and then requests the PDF. save_Attachment writes a received stream to the Download folder and
 * offers to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.text.Html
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
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.TaxComputationBinding
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import app.model2.TaxComputationMonthMainComponents
import app.model2.TaxComputationMonthModel
import app.model2.TaxComputationMonthSubComponents
import http.HttpHeader
import org.json.JSONException
import org.json.JSONObject
import app.payslip.model.EmployeeConfig
import pdf.PermissionDialog
import app.employee.JsonResponse
import app.boxes.AppUtils

/**
 * The lists below are cleared by loadMonths and load_Details. They are read by
 * create_EmployeeDetails and create_list, which render whatever the lists hold at the moment they
 * are called.
 */
class TaxComputationFragment_V1_Month : Fragment() {

    /**
     * Reading this lateinit before a month is chosen or auto-selected throws
     * UninitializedPropertyAccessException. Download_pdf_files tests isInitialized first for that
     * reason.
     */
    lateinit var selectedmonth: String
    lateinit var viewModel: TaxSummaryViewModel
    lateinit var binding: TaxComputationBinding
    /**
     * Loaded from assets in onCreateView and applied only to the download button.
     */
    var type: Typeface? = null

    var employeename: TextView? = null
    var tax_month: com.google.android.material.textfield.TextInputEditText? = null

    lateinit var noricordfound: TextView
    var downloadbtn: TextView? = null
    lateinit var updteUndrPrcs: TextView
    lateinit var months_sv: ScrollView
    lateinit var tax_details_ll: LinearLayout
    lateinit var employee_details_layout_ll: LinearLayout
    var employee_details_info_rl: RelativeLayout? = null
    var open_close_icon: ImageView? = null
    lateinit var toolbar_title: TextView

    lateinit var currencynotes: TextView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Filled from encrypted preferences in onCreateView; a missing key yields an empty string
     * rather than null.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var CompanyCode: String
    /**
     * Month names shown in the picker. Dialog index i maps straight to months[i], and
     * create_EmployeeDetails takes element 0 as the default month.
     */
    var months: ArrayList<String>? = null

    var header_al: ArrayList<TaxComputationMonthModel>? = null

    var maincompList_al: ArrayList<TaxComputationMonthMainComponents>? = null
    var compList_al: ArrayList<TaxComputationMonthSubComponents>? = null
    /**
     * Only the first entry is read, as the source of employee detail values.
     */
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    /**
     * Each entry becomes one label/value row in the employee panel, looked up by its
     * S_COLUMN_NAME.
     */
    var employeeHeaderArrayList: ArrayList<EmployeeConfig>? = null
    var formatId: String = "0"

    /**
     * Wires views, reads session values, sets listeners and starts the month request. Every
     * lateinit view field is set here, so none may be read before this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaxComputationBinding.inflate(layoutInflater, container, false)
        // The asset is read on every view creation, before any view uses it.
        type = Typeface.createFromAsset(requireActivity().assets, "fonts/fontawesome-webfont.ttf")
        employeename = binding.employeename
        tax_month = binding.taxMonth
        noricordfound = binding.noricordfound
        updteUndrPrcs = binding.updteundrPrcs
        months_sv = binding.monthsSv
        downloadbtn = binding.downloadbtn

        downloadbtn!!.typeface = type

        tax_details_ll = binding.taxDetailsLl
        employee_details_layout_ll = binding.employeeDetailsLayoutLl
        employee_details_info_rl = binding.employeeDetailsInfoRl
        open_close_icon = binding.openCloseIcon

        // The toolbar title is looked up in the host activity, so the fragment fails at once if
        // that activity's layout has no R.id.title.
        toolbar_title = requireActivity().findViewById(R.id.title)

        currencynotes = binding.currencynotes


        // Each getString passes a non-null default, so an absent key gives an empty string and the
        // !! does not fire for a missing key.
        sharedPref = AppUtils.createEncryptedSharedPreferences(requireActivity(), "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        CompanyCode = sharedPref.getString("COMPANYCODE", "")!!

        employeename!!.text = MobileUserName


        // All lists are recreated on each view creation, so entries from an earlier view are
        // dropped.
        months = ArrayList<String>()

        header_al = ArrayList<TaxComputationMonthModel>()

        compList_al = ArrayList<TaxComputationMonthSubComponents>()

        maincompList_al = ArrayList<TaxComputationMonthMainComponents>()

        employeeInfo_al = ArrayList<JsonResponse>()

        employeeHeaderArrayList = ArrayList<EmployeeConfig>()


        // opens the month picker when the field is tapped
        tax_month!!.setOnTouchListener { view, motionEvent -> onMonthTouch(view, motionEvent) }


        // Tapping the info row collapses or expands the employee detail panel.
        employee_details_info_rl!!.setOnClickListener { view -> onToggleDetails(view) }

        // Scoped to this fragment, so the view model and its LiveData outlive the view and survive
        // configuration changes of the fragment.
        viewModel = ViewModelProvider(this)[TaxSummaryViewModel::class.java]

        // Session and company values are handed over before the first API call, which is why this
        // precedes loadMonths.
        viewModel.setListOfValues(
            EmployeeId,
            CompanyId,
            Session_Key,
            mobileUserId,
            CompanyCode,
            requireActivity()
        )

        // Starts the month request before observers are attached in onViewCreated. LiveData gives
        // its current value to an observer once it becomes active, so a result posted in between
        // still arrives.
        loadMonths()

        downloadbtn!!.setOnClickListener { view -> onDownloadClick(view) }
        return binding.root
    }


    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * attach again with a new view. Each TaxResponseHandler2 gets this fragment and a distinct
     * index: 0 for lazyLiveData3 down to 3 for lazyLiveData0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.lazyLiveData3.observe(
            viewLifecycleOwner,
            Observer(
                TaxResponseHandler2(
                    this,
                    0
                )
            )
        )
        viewModel.lazyLiveData2.observe(
            viewLifecycleOwner,
            Observer(
                TaxResponseHandler2(
                    this,
                    1
                )
            )
        )
        viewModel.lazyLiveData1.observe(
            viewLifecycleOwner,
            Observer(
                TaxResponseHandler2(
                    this,
                    2
                )
            )
        )
        viewModel.lazyLiveData0.observe(
            viewLifecycleOwner,
            Observer(
                TaxResponseHandler2(
                    this,
                    3
                )
            )
        )
    }


    /**
     * selectedmonth is assigned here and when the first month loads automatically, and
     * Download_pdf_files reads it.
     */
    fun onMonthSelected(di: DialogInterface, i: Int) {
        // The picker lists months in the same order, so i indexes months directly and the field
        // text matches selectedmonth.
        tax_month!!.setText(months!![i])
        di.dismiss()
        selectedmonth = months!![i]

        // Clears the component lists and requests the chosen month's breakdown.
        load_Details(selectedmonth)
    }

    /**
     * State is read from the panel's visibility, not kept in a field. Collapsed shows arrow_right
     * and expanded shows arrow_up; if the panel starts visible, the first tap collapses it.
     */
    private fun onToggleDetails(view: View) {
        if (employee_details_layout_ll.visibility == View.VISIBLE) {
            employee_details_layout_ll.visibility = View.GONE
            open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.arrow_right))
        } else {
            employee_details_layout_ll.visibility = View.VISIBLE
            open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
        }
    }

    private fun onMonthTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Acts only on ACTION_UP, so one tap opens one dialog rather than one for DOWN and one for
        // UP.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            builder = AlertDialog.Builder(activity)
            builder!!.setTitle(resources.getString(R.string.selectmonth))
            // -1 preselects no item; picking an item calls onMonthSelected, which dismisses the
            // dialog.
            builder!!.setSingleChoiceItems(months!!.toTypedArray<CharSequence>(), -1) { di, i ->
                onMonthSelected(di, i)
            }
            alert = builder!!.create()
            alert!!.show()
        }
        // Returning false leaves the event unconsumed, so the text field still handles the touch
        // itself.
        return false
    }

    /**
     * The last picker dialog and its builder; each tap replaces both.
     */
    var alert: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var TAG: String = "permision"

    /**
     * Callback of mediaActivityResultLauncher, used from API 33: a grant goes straight to the
     * download, a refusal shows PermissionDialog.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Download_pdf_files()
        } else {
            PermissionDialog(activity).show()
        }
    }

    /**
     * If the permission is already held, the download starts at once. Otherwise the request path
     * chosen by API level resumes the download from its result callback.
     */
    private fun onDownloadClick(view: View) {
        if (!checkPermission()) {
            insertDummyContactWrapper()
        } else {
            Download_pdf_files()
        }
    }

    /**
     * Request code for the pre-33 permission request; onRequestPermissionsResult and
     * handleLeaveCamera both ignore any other code.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int = 602
    /**
     * Registered in the property initializer, that is while the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created. Registering later,
     * for example in a click handler, fails at runtime.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    private fun Download_pdf_files() {
        if (!::selectedmonth.isInitialized) return
        // Example: toolbar text "Tax Computation" gives "TaxComputation.pdf". Only spaces are
        // removed; other characters are kept.
        val title = "${toolbar_title.text.toString().replace(" ", "")}.pdf"

        viewModel.download_pdf_api(selectedmonth, title)
    }

    /**
     * Clears the month and employee lists before the request, so entries from an earlier load are
     * not kept.
     */
    private fun loadMonths() {
        months!!.clear()
        employeeHeaderArrayList!!.clear()
        employeeInfo_al!!.clear()
        viewModel.MonthDetails_api()
    }


    /**
     * Empties the three component lists that create_list reads before asking for the new month.
     */
    private fun load_Details(monthname: String) {
        maincompList_al!!.clear()
        compList_al!!.clear()
        header_al!!.clear()
        viewModel.list_details_api(monthname)
    }

    /**
     * Rebuilds the employee panel with one row per EmployeeConfig. The label is S_DESCRIPTION, and
     * the value is looked up under S_COLUMN_NAME in the first JsonResponse's JSON. A key absent
     * from that JSON gives an empty value; with no employee info, the value view keeps its layout
     * text. It then selects months[0] and loads its details, so months must be non-empty or the
     * indexing throws.
     */
    @Throws(JSONException::class)
    internal fun create_EmployeeDetails() {
        // Old rows are removed first, so repeated calls do not stack duplicates.
        employee_details_layout_ll.removeAllViews()
        val employeeInfo: JsonResponse? =
            if (employeeInfo_al!!.size > 0) employeeInfo_al!![0] else null
        for (i in employeeHeaderArrayList!!.indices) {
            val employeeHeader: EmployeeConfig = employeeHeaderArrayList!![i]
            // Inflated without a parent, so the row's root layout_ attributes are ignored and
            // addView applies the container's default layout params.
            val employeeDetailLayout: View = layoutInflater.inflate(R.layout.row_tax_employee_detail, null)
            val labelTv: TextView = employeeDetailLayout.findViewById(R.id.detailLabel)
            val valueTv: TextView = employeeDetailLayout.findViewById(R.id.detailValue)
            if (employeeInfo != null) {
                val infoJson: JSONObject = employeeInfo.json
                val columnKey: String = employeeHeader.S_COLUMN_NAME
                valueTv.text = if (infoJson.has(columnKey)) infoJson.getString(columnKey) else ""
            }
            labelTv.text = employeeHeader.S_DESCRIPTION
            employee_details_layout_ll.addView(employeeDetailLayout)
        }
        selectedmonth = months!![0]
        load_Details(selectedmonth)
    }

    /**
     * Builds one card per main component into tax_details_ll from the first monthSubComponents
     * entry. displayOrder is a '|' separated list of JSON keys: the first names each row's title,
     * and the rest give its columns. hiddenColumns names columns that are added but hidden.
     * Example: displayOrder "VC_DESC|AMOUNT|VC_BOLD|REMARKS" with hiddenColumns "REMARKS" titles
     * rows from VC_DESC, shows AMOUNT, skips VC_BOLD and adds REMARKS as GONE. With an empty
     * maincompList_al nothing is touched, so earlier cards stay on screen.
     */
    internal fun create_list() {
        if (maincompList_al!!.size > 0) {
            // Old cards are cleared only when there is new data to show.
            tax_details_ll.removeAllViews()
            for (i in maincompList_al!!.indices) {
                val headerString: String = maincompList_al!!.get(i).header

                val hiddenColumns: String = maincompList_al!!.get(i).hiddenColumns

                val Visible: String = maincompList_al!!.get(i).visible

                // A string without '|' becomes a one-element array. An empty hiddenColumns gives
                // [""], which the hiddenColumns != "" check below skips.
                val notShowCol_arr: Array<String> =
                    if (hiddenColumns.contains("|")) {
                        hiddenColumns.split("|").toTypedArray()
                    } else {
                        arrayOf(hiddenColumns)
                    }

                // Only the first sub-component group is read; an empty monthSubComponents list
                // throws here.
                val s_subComponentsList: ArrayList<JsonResponse> =
                    maincompList_al!!.get(i).monthSubComponents.get(0).subComponents
                val displayOrderList: List<String> =
                    maincompList_al!!.get(i).monthSubComponents.get(0).displayOrder.split("|")

                val singlecomponentsLayout_subquestenLayout: View =
                    layoutInflater.inflate(R.layout.layout_tax_component_single, null)
                val subquestionDescTv: TextView =
                    singlecomponentsLayout_subquestenLayout.findViewById(R.id.componentName)

                subquestionDescTv.text = headerString

                val suqestion_desc_layout: LinearLayout =
                    singlecomponentsLayout_subquestenLayout.findViewById(R.id.container)

                // Shown instead of the row container when a card ends up with no rows.
                val suqestion_desc_not_found: View =
                    singlecomponentsLayout_subquestenLayout.findViewById<LinearLayout>(R.id.noricordfound)

                suqestion_desc_layout.removeAllViews()

                for (j in s_subComponentsList.indices) {
                    val componentsLayout_subquestenLayout: View =
                        layoutInflater.inflate(R.layout.layout_tax_component_group, null)
                    val subquestiontv: TextView =
                        componentsLayout_subquestenLayout.findViewById(R.id.tvKeyLabel)
                    val answertv: View =
                        componentsLayout_subquestenLayout.findViewById<TextView>(R.id.tvKeyValue)

                    val mjj: JSONObject = s_subComponentsList.get(j).json

                    // getString throws JSONException if a row lacks the title key. The title is
                    // parsed as HTML, using the flagged overload from API 24 and the older one
                    // below that.
                    val subquestion: String = mjj.getString(displayOrderList.get(0))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        subquestiontv.text = Html.fromHtml(subquestion, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        subquestiontv.text = Html.fromHtml(subquestion)
                    }
                    // The key/value slot of the group layout is hidden here; values go into the
                    // per-column rows below instead.
                    answertv.visibility = View.GONE

                    suqestion_desc_layout.addView(componentsLayout_subquestenLayout)

                    val columnsLayout: ViewGroup =
                        componentsLayout_subquestenLayout.findViewById<LinearLayout>(R.id.container)
                    columnsLayout.removeAllViews()

                    if (mjj.has("VC_DISPLAYZERO") == true) {
                        val vC_DISPLAYZERO: String = mjj.getString("VC_DISPLAYZERO")
                    }

                    // the first column is the row title; formatting flag columns are not shown
                    for (k in displayOrderList.indices) {
                        // The comparisons are exact and case-sensitive, so a differently spelled
                        // key is shown as an ordinary column.
                        if (k != 0 && displayOrderList[k] != "VC_TYPE" && displayOrderList[k] != "N_HEADER_ID"
                            && displayOrderList[k] != "VC_BOLD" && displayOrderList[k] != "VC_BEFORELINE"
                            && displayOrderList[k] != "VC_AFTERLINE"
                            && displayOrderList[k] != "VC_HIGHLIGHTS"
                            && displayOrderList[k] != "VC_DISPLAYZERO"
                        ) {
                            val columnLayout: View = layoutInflater.inflate(R.layout.row_tax_column, null)
                            val columnNameTv: TextView = columnLayout.findViewById(R.id.tvClaimDetails)
                            val columnValueTv: TextView = columnLayout.findViewById(R.id.tvClaimDetailValues)
                            // Every shown key must exist in the row JSON, or getString throws and
                            // aborts the whole render.
                            val columnValue: String = mjj.getString(displayOrderList[k])
                            // The column label is the raw JSON key.
                            columnNameTv.text = displayOrderList[k]
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                columnValueTv.text = Html.fromHtml(columnValue, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                columnValueTv.text = Html.fromHtml(columnValue)
                            }

                            // Hidden columns are still inflated and added, only with visibility
                            // GONE, so columnsLayout's child count includes them.
                            if (hiddenColumns != "") {
                                for (s in notShowCol_arr) {
                                    if (s == displayOrderList[k]) {
                                        columnLayout.visibility = View.GONE
                                    }
                                }
                            }

                            columnsLayout.addView(columnLayout)
                        }
                    }
                }


                // Counts rows, not visible columns: a card with at least one row shows its
                // container even if all of its columns are hidden.
                if (suqestion_desc_layout.childCount > 0) {
                    suqestion_desc_layout.visibility = View.VISIBLE
                    suqestion_desc_not_found.visibility = View.GONE
                } else {
                    suqestion_desc_layout.visibility = View.GONE
                    suqestion_desc_not_found.visibility = View.VISIBLE
                }


                // Cards whose Visible is "N" are built but never added; any other value, including
                // empty, shows the card.
                if (Visible.equals("N") == false) {
                    tax_details_ll.addView(singlecomponentsLayout_subquestenLayout)
                }
            }
            // If every card was flagged hidden, the under-process message replaces the details and
            // the currency note is hidden.
            if (tax_details_ll.childCount > 0) {
                updteUndrPrcs.visibility = View.GONE
                currencynotes.visibility = View.VISIBLE
                tax_details_ll.visibility = View.VISIBLE
            } else {
                updteUndrPrcs.visibility = View.VISIBLE
                currencynotes.visibility = View.GONE
                tax_details_ll.visibility = View.GONE
            }
        }
    }

    private fun requestPermission() {
        // From API 33, READ_MEDIA_IMAGES is requested through the launcher, whose result goes to
        // onPermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * Adds the permission to permissionsList only when it is not yet granted. Returns true when it
     * is granted; otherwise it returns whether the system advises showing a rationale.
     */
    private fun addPermission(
        permissionsList: ArrayList<String>,
        permission: String
    ): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(
                permission
            )
        }
        return true
    }

    /**
     * Below API 33 only WRITE_EXTERNAL_STORAGE is requested, through the fragment's own
     * requestPermissions, so the answer arrives in onRequestPermissionsResult with code 602. If
     * the permission is already granted, the list stays empty and no request is made.
     */
    private fun insertDummyContactWrapper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        } else {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: ArrayList<String> = ArrayList()
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                "Write External Storage"
            )

            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
                return
            }
        }
    }

    /**
     * Decides the download from the result of the pre-33 request. WRITE_EXTERNAL_STORAGE is preset
     * to denied, so a result without that entry, such as empty arrays from an interrupted request,
     * counts as refused. Example: permissions [WRITE_EXTERNAL_STORAGE] with grantResults [0] maps
     * to PERMISSION_GRANTED and starts the download, while grantResults [-1] shows
     * PermissionDialog.
     */
    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            val perms =
                HashMap<String, Int>()
            // Initial
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                PackageManager.PERMISSION_DENIED

            // The platform passes permissions and grantResults as parallel arrays of equal length.
            for (i in permissions.indices) {
                perms[permissions[i]] = grantResults[i]
            }
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Download_pdf_files()
            } else {
                PermissionDialog(requireActivity()).show()
            }
        }
    }

    /**
     * Names, writes and announces a downloaded file. The name comes from the filename parameter of
     * a Content-Disposition header, falling back to Testfile.pdf, and is cut to its last path
     * segment before AppUtils.uniqueFile gives the target in downloads_path. The whole stream is
     * read into memory, then written in one call.
     */
    private fun save_Post_File(downloads_path: File, headers: List<HttpHeader>, inputStream: InputStream, length: Int, tempFileName: String) {
        var fileName = "Testfile.pdf"
        for (i in headers.indices) {
            val header: String = headers.get(i).toString()
            val headerName: String = headers.get(i).name.trim()
            val headerValue: String = headers.get(i).value
            // take the file name from the Content-Disposition header
            if (headerName.equals("Content-Disposition", ignoreCase = true)) {
                // Example: attachment; filename="Tax_Apr.pdf" splits into "attachment", which has
                // no '=' and is skipped, and filename="Tax_Apr.pdf", which yields Tax_Apr.pdf
                // after trimming and removing quotes. Header names match ignoring case, but the
                // parameter name must be exactly filename. If several headers match, the last one
                // wins.
                val parts: Array<String> = headerValue.split(";").toTypedArray()
                for (j in parts.indices) {
                    val paramValue: Array<String> =
                        parts.get(j).split("=").toTypedArray()
                    if (paramValue.size > 1) {
                        val paramname: String = paramValue.get(0).trim()
                        val paramvalue: String = paramValue.get(1).trim().replace("\"".toRegex(), "")
                        if (paramname == "filename") fileName = paramvalue
                    }
                }
            } else if (headerName == "Content-Type") {
            }
        }

        // keep only the last path segment so the file stays in the download folder
        fileName = File(fileName).name
        // Example: ../../x.pdf has become x.pdf by now, while a value of just "/" gives an empty
        // name and falls back to the default here.
        if (fileName.isEmpty() || fileName == "." || fileName == "..") {
            fileName = "Testfile.pdf"
        }

        val savefile: File = AppUtils.uniqueFile(
            File(downloads_path.toString() + "/" + fileName), downloads_path, fileName
        )
        // Read before the try, so an IOException while reading the stream is not caught here. It
        // reaches the catch in save_Attachment, and no toast is shown.
        val bytes: ByteArray = inputStream.readBytes()


        // The completion dialog is built only after the write succeeds, so an IOException from
        // opening or writing skips it, prints the trace and tells the user.
        try {
            // use closes the stream even when write throws.
            FileOutputStream(savefile).use { outputStream ->
                outputStream.write(bytes)
                outputStream.flush()
            }

            val delete_confirmation_dialog: AlertDialog.Builder = AlertDialog.Builder(
                requireContext()
            )
            // Not cancelable, so the dialog closes only through one of its two buttons.
            delete_confirmation_dialog.setCancelable(false)
            delete_confirmation_dialog.setTitle(resources.getString(R.string.downloadcomplete))



            delete_confirmation_dialog.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")

            delete_confirmation_dialog.setInverseBackgroundForced(true)
            delete_confirmation_dialog.setPositiveButton("Ok") { di, i -> dismissSaveDialog(di, i) }
            // The negative button is labelled Open and hands the saved file to GetPdfDialog; the
            // positive Ok button only dismisses.
            delete_confirmation_dialog.setNegativeButton("Open") { di, i ->
                GetPdfDialog(savefile, di, i)
            }
            val delete_dialog: AlertDialog = delete_confirmation_dialog.create()
            delete_dialog.show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.errortryagain, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dismisses the save dialog before opening the file. The try covers only the dismiss and the
     * start of the worker thread in openDocument; exceptions thrown inside that thread are not
     * caught here.
     */
    fun GetPdfDialog(finalDwldsPath: File, dialogInterface: DialogInterface, i: Int) {
        try {
            dialogInterface.dismiss()
            openDocument(finalDwldsPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openDocument(dwldsPath: File) {
        // resolves the file type and opens it with a matching app, off the main thread
        Thread {
            val intent = Intent(Intent.ACTION_VIEW)
            // Lets the receiving app read the content URI without holding a storage permission.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The fragment may be detached by the time the thread runs; without an activity
            // nothing is opened.
            if (activity != null) {
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie in a path that provider exposes, or getUriForFile throws
                // IllegalArgumentException.
                val uriForFile: Uri =
                    FileProvider.getUriForFile(requireActivity(), "com.allsec.AlsSmartPay.provider", dwldsPath)
                val contentResolver: ContentResolver = requireActivity().contentResolver
                val extensionFromMimeType: String? =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile))
                if (extensionFromMimeType != null) {
                    var mimeType = "image/*"
                    if (!extensionFromMimeType.equals("png", ignoreCase = true)
                        && !extensionFromMimeType.equals("jpg", ignoreCase = true)
                        && !extensionFromMimeType.equals("jpeg", ignoreCase = true)
                    ) {
                        if (extensionFromMimeType.equals("pdf", ignoreCase = true)) {
                            mimeType = "application/pdf"
                        } else if (extensionFromMimeType.equals("doc", ignoreCase = true)) {
                            mimeType = "application/msword"
                        } else if (extensionFromMimeType.equals("docx", ignoreCase = true)) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        } else if (extensionFromMimeType.equals("xls", ignoreCase = true)) {
                            mimeType = "application/vnd.ms-excel"
                        } else if (extensionFromMimeType.equals("xlsx", ignoreCase = true)) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        }
                    }
                    intent.setDataAndType(uriForFile, mimeType)
                    val packageManager: PackageManager = requireActivity().packageManager
                    // Starts only if some app can handle the type, so no ActivityNotFoundException
                    // is thrown when none is installed.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }.start()
    }

    /**
     * Chooses the Download folder and hands the stream to save_Post_File. From API 33 the path is
     * built on the first storage volume's directory, and a null directory makes the !! throw;
     * below that it uses the external storage root. mkdir creates only the last folder, and if
     * that fails the method returns without saving or telling the user.
     */
    internal fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String
    ) {
        val downloads_path: File

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storage =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = storage.storageVolumes[0]
            downloads_path =
                File(volume.directory!!.path + "/Download")
        } else {
            downloads_path = File(Environment.getExternalStorageDirectory(), "Download")
        }

        if (!downloads_path.exists()) {
            if (!downloads_path.mkdir()) {
                return
            }
        }
        // Catches an IOException escaping save_Post_File, such as one from reading the stream, and
        // only prints it.
        try {
            save_Post_File(downloads_path, headers, inputStream, length, temp_file_name)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the same permission that the request path asks for on each API level:
     * READ_MEDIA_IMAGES from 33 and WRITE_EXTERNAL_STORAGE below. A grant from that request
     * therefore makes the next tap download directly.
     */
    fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
            )

            return (READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED)
        } else {
            val WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            return (WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Receives the result of the fragment's own requestPermissions call in
     * insertDummyContactWrapper; other codes go only to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * Static forwarders that take the fragment explicitly, so callers outside the class can reach
     * the private handlers. dismissSaveDialog backs the Ok button of the save dialog.
     */
    companion object {
        @JvmStatic
        fun dismissSaveDialog(di: DialogInterface, i: Int) = di.dismiss()

        @JvmStatic
        fun onMonthFieldTouch(v: TaxComputationFragment_V1_Month, view: View, motionEvent: MotionEvent): Boolean = v.onMonthTouch(view, motionEvent)

        @JvmStatic
        fun onMediaPermissionResult(v: TaxComputationFragment_V1_Month, isGranted: Boolean) = v.onPermissionResult(isGranted)

        @JvmStatic
        fun onPrimaryClick(v: TaxComputationFragment_V1_Month, view: View) = v.onToggleDetails(view)

        @JvmStatic
        fun onSecondaryClick(v: TaxComputationFragment_V1_Month, view: View) = v.onDownloadClick(view)
    }
}
