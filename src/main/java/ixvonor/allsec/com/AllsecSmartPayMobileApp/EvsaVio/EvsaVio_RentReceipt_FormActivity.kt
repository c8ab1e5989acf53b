/*
 * Shows a rent receipt form with one editable row per receipt (month, amount and two landlord
 * fields) and posts the edited rows back to the tax proof endpoint. The rows come from the intent
 * extras; if none arrive, the form requests them with load_Data. Session values are read from
 * encrypted preferences in onCreate and copied into the shared EvsaVioViewModel2, which load_Data
 * and the download path read, so onCreate must set them first. create_receiptDtl records each
 * row's views in allEds, and save_Or_Submit later reads them back by position. A separate path
 * checks storage or media permission, asks the view model for the form download, saves the
 * returned body under Download and offers to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import binding.RentReceiptBinding
import common.AppConstants
import common.BaseActivity
import http.HttpHeader
import app.evsavio.model.EvsaVioRentReceiptDetails
import app.network2.ApiClient
import pdf.PermissionDialog
import streams.StreamUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class EvsaVio_RentReceipt_FormActivity: BaseActivity() {

    /**
     * Receipts drawn by create_receiptDtl. onCreate replaces it with the list from the intent
     * extras, or with an empty list when none is passed, and load_Data empties it before each
     * request.
     */
    var rentReceipt_al: ArrayList<EvsaVioRentReceiptDetails>? = null
    var DROP_DOWN_CHOOSER_CODE = 234
    /**
     * Request code for the legacy permission request. onRequestPermissionsResult and
     * handleLeaveCamera act only on results carrying this code.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * These five theme values are resolved from theme attributes in onCreate, after
     * AppUtils.applyTheme has run.
     */
    var label_color: Int = 0
    var inside_text_color: Int = 0
    var hint_inside_text_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    var edittext_background_rectangle_theme: Int = 0

    /**
     * Session fields filled from the encrypted preferences in onCreate. A missing key yields an
     * empty string, not null, and the values are copied into viewModel.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var CompanyCode: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String

    /**
     * Chooses the home screen in onHomeNavigationClick. "V1" opens SlidingDrawer_New_K, the
     * default "V" opens SlidingDrawer, and any other value does nothing.
     */
    lateinit var app_design_version: String

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    var from: String? = null
    var link_description: String? = ""
    var temp_value: String? = ""
    var vcdefault: String? = ""
    /**
     * Holds one inner list per drawn row with exactly four views in a fixed order: month, amount,
     * landlord 1, landlord 2. save_Or_Submit reads them by the indexes 0 to 3, so this order must
     * match create_receiptDtl.
     */
    var allEds: ArrayList<ArrayList<View>>? = null

    /**
     * Taken from the extras. It is passed to viewModel.requestDownload together with vcCommand,
     * and load_Data also sends it as DESCRIPTION.
     */
    var form_filename: String? = ""
    var vcCommand: String? = ""

    lateinit var binding: RentReceiptBinding
    lateinit var tool_lay: Toolbar
    var submit: Button? = null
    var toolbar_title: TextView? = null

    var context: Context = this

    lateinit var viewModel: EvsaVioViewModel2
    var rentReceipt_ll: LinearLayout? = null
    var flag = ""


    /**
     * Clears the container, then inflates one line item per entry in rentReceipt_al, fills it and
     * appends its views to allEds. allEds must already exist, so onCreate creates it before
     * calling this. Row i in the layout, allEds[i] and rentReceipt_al[i] refer to the same
     * receipt.
     */
    fun create_receiptDtl() {
        rentReceipt_ll!!.removeAllViews()


        for (i in 0 until rentReceipt_al!!.size) {
            val ll_snack_row_View: View =
                layoutInflater.inflate(R.layout.income_line_item_rent_receipt_details, null)
            val rentMonth = ll_snack_row_View.findViewById<TextInputEditText>(R.id.rentMonth)
            val amount = ll_snack_row_View.findViewById<TextInputEditText>(R.id.rentamount)
            // These views are typed as TextView here, but the layout gives TextInputEditText, so
            // the EditText casts in save_Or_Submit still succeed.
            val landlordpan1: TextView = ll_snack_row_View.findViewById<TextInputEditText>(R.id.landlordpan1)
            val landlordpan2: TextView = ll_snack_row_View.findViewById<TextInputEditText>(R.id.landlordpan2)
            val ll_snack_row = ArrayList<View>()

            val _rentMonth = rentReceipt_al!![i].RENTMONTH
            val _amount = rentReceipt_al!![i].AMOUNT
            // Each landlord field shows the LANDLORD_AMOUNT value as its text and the
            // LANDLORD_NAME value as its hint, which is visible only while the text is empty.
            val landlordpan1_ = rentReceipt_al!![i].LANDLORD_AMOUNT1
            val landlordname1 = rentReceipt_al!![i].LANDLORD_NAME1
            val landlordpan2_ = rentReceipt_al!![i].LANDLORD_AMOUNT2
            val landlordname2 = rentReceipt_al!![i].LANDLORD_NAME2

            rentMonth.setText(_rentMonth)
            amount.setText(_amount)
            // Colour 0 is fully transparent, so SRC_IN makes the month and amount backgrounds draw
            // nothing. The landlord fields keep their backgrounds.
            rentMonth.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
            amount.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
            landlordpan1.setText(landlordpan1_)
            landlordpan1.hint = landlordname1
            landlordpan2.hint=landlordname2
            landlordpan2.setText(landlordpan2_)

            // The order these views are added in is the index order that save_Or_Submit relies on.
            ll_snack_row.add(rentMonth)
            ll_snack_row.add(amount)
            ll_snack_row.add(landlordpan1)
            ll_snack_row.add(landlordpan2)

            rentReceipt_ll!!.addView(ll_snack_row_View)
            allEds!!.add(ll_snack_row)
        }

    }

    /**
     * Stores vcDefault and btnName on the view model, builds the load request from the view
     * model's session fields and sends it with listener mode 0. It dereferences viewModel.activity
     * with !!, so it must only run after onCreate has set that field.
     */
    private fun load_Data(vcDefault: String, btnName: String) {
        rentReceipt_al!!.clear()
        viewModel.vc_Default = vcDefault
        viewModel.btnName = btnName
        val activity = viewModel.activity!!
        val url = AppConstants.BASE_URL + AppConstants.TAX_PROOF_URL
        val object_load = JSONObject()
        val loadingMessage = viewModel.activity!!.resources.getString(R.string.loading)
        // accumulate stores a plain value when the key is new, and each key is added only once
        // here. If a JSONException is thrown, it is logged and the request still goes out with
        // whatever keys were added before it.
        try {
            object_load.accumulate("moduleId", "19")
            object_load.accumulate("employeeId", viewModel.employeeId)
            object_load.accumulate("companyId", viewModel.companyId)
            object_load.accumulate("SessionKey", viewModel.sessionKey)
            object_load.accumulate("companyCode", viewModel.companyCode)
            object_load.accumulate("VCDefault", viewModel.vc_Default)
            object_load.accumulate("DESCRIPTION", viewModel.btnName)
            object_load.accumulate("UPDATEDBY", viewModel.mobileUserId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The last argument of AuthResponseListener selects the handling mode: 0 here, 2 in
        // save_Or_Submit.
        ApiClient(activity).sendRequest(url, object_load, AuthResponseListener(viewModel, activity, 0))
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflation and before the resolveColor calls, so the views and the theme
        // attributes both see the chosen theme.
        AppUtils.applyTheme(this)
        binding = RentReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)



        label_color = ThemeUtils.resolveColor(context, R.attr.expense_head_color)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.summary_item_text_color)
        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme =
            ThemeUtils.resolveDrawable(context, R.attr.edittext_background_rectangle_theme)



        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_home_tint)
        toolbar_title = binding.tvtoolbartitle

        val b: Bundle? = intent.extras
        rentReceipt_al = ArrayList<EvsaVioRentReceiptDetails>()
        if (b != null) {
            link_description = b.getString("link_description","")
            temp_value = b.getString("temp_value","")
            vcdefault = b.getString("vcdefault","")
            // A missing "rentReceipt_al" extra gives null, which becomes an empty list. An empty
            // list makes the end of onCreate request the data.
            rentReceipt_al = b.getParcelableArrayList<EvsaVioRentReceiptDetails>("rentReceipt_al") ?: ArrayList()

            form_filename =  b.getString("form_filename","")
            vcCommand = b.getString("vcCommand","")

        }
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        // getString returns the "" default for missing keys. The !! only narrows the platform type
        // to String.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        CompanyCode = sharedPref.getString("COMPANYCODE", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!



        app_design_version = sharedPref.getString("app_design_version", "V")!!


        // Writes false for this key every time the form opens.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        toolbar_title!!.text = "Rent Receipt";

        binding.profileImage.setOnClickListener(RentReceiptClickListener(this, 0))


        submit = binding.btnsubmit


        rentReceipt_ll = binding.rentReceiptLl

        allEds = ArrayList()

        // ViewModelProvider returns the same instance across configuration changes. The session
        // fields and the activity reference are reassigned on every onCreate, so they always point
        // at the current activity.
        viewModel = ViewModelProvider(this).get(EvsaVioViewModel2::class.java)
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.companyCode = CompanyCode
        viewModel.mobileUserId = mobileUserId
        viewModel.sessionKey = Session_Key
        // The cast always succeeds because context is initialised to this.
        viewModel.activity = context as EvsaVio_RentReceipt_FormActivity


        // The second argument of RentReceiptClickListener tells it which control it serves: 0 is
        // the profile image, 1 the toolbar navigation, 2 the submit button and 3 the print icon in
        // the preview dialog.
        tool_lay.setNavigationOnClickListener(RentReceiptClickListener(this, 1))


        // Draws rows only from the extras at this point. If none were passed, the container stays
        // empty until the load reply is handled.
        create_receiptDtl()

        submit!!.setOnClickListener(RentReceiptClickListener(this, 2))

        // Four LiveData streams are observed, each with its own RentReceiptResponseHandler index
        // from 0 to 3.
        viewModel.loginResultAlias.value.observe(
            this,
            ObserverAdapter(7, RentReceiptResponseHandler(this, 0))
        )
        viewModel.otpAlias.value.observe(this, ObserverAdapter(7, RentReceiptResponseHandler(this, 1)))
        viewModel.detailsAlias.value.observe(this, ObserverAdapter(7, RentReceiptResponseHandler(this, 2)))
        viewModel.authAlias.value.observe(this, ObserverAdapter(7, RentReceiptResponseHandler(this, 3)))
        // Opened without the receipts, the form asks for them (RentReceiptResponseHandler 0 draws them).
        if (rentReceipt_al!!.isEmpty()) load_Data(vcdefault!!, form_filename!!)
    }


    /**
     * Builds the details dialog. Non-empty notes are rendered as HTML in the WebView. Empty notes
     * show the plain text "No Details" instead, and the print icon is hidden in that case.
     */
    fun show_previewAlert(vc_Notes: String) {
        val li = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val detailsView = li.inflate(R.layout.tax_proof_details_alert_dialog, null, false)
        detailsView.setPadding(0, 0, 0, 0)

        val dialogLayout: LayoutInflater
        val dialogtemp: View
        val dialogBuilder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(this)

        val notes = detailsView.findViewById<TextView>(R.id.tv_Details1_Alert)

        val webview = detailsView.findViewById<WebView>(R.id.tv_Details_Alert)
        webview.loadData(
            vc_Notes,
            "text/html; charset=utf-8", "UTF-8"
        )
        // The TextView always receives the raw notes first. That text is overwritten with "No
        // Details" only when the notes are empty, and it is hidden otherwise.
        notes.setText(vc_Notes)

        if (vc_Notes == "") {
            notes.setText("No Details")

            notes.visibility = View.VISIBLE
            webview.visibility = View.GONE
        } else {
            notes.visibility = View.GONE
            webview.visibility = View.VISIBLE
        }

        dialogLayout = li
        dialogtemp = dialogLayout.inflate(R.layout.custom_title_view, null)
        dialogBuilder.setCustomTitle(dialogtemp)

        val image = dialogtemp.findViewById<ImageView>(R.id.tv_custom_title_img)


        val titleTxt = dialogtemp.findViewById<TextView>(R.id.tv_custom_title_text)
        val print = dialogtemp.findViewById<TextView>(R.id.tv_custom_title_print)
        // The print TextView uses the icon font from assets, so its text is drawn as a glyph.
        print.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        if (vc_Notes == "") {
            print.visibility = View.GONE
        } else {
            print.visibility = View.VISIBLE
        }

        val link_dis = "Rent Receipt"
        titleTxt.text =
            HtmlCompat.fromHtml("<b>$link_dis</b> Details", HtmlCompat.FROM_HTML_MODE_LEGACY)
        titleTxt.setTypeface(titleTxt.typeface, Typeface.BOLD)
        dialogBuilder.setView(detailsView)
        val alert = dialogBuilder.create()
        alert.show()

        // The listeners are attached after show(). The views already exist at that point, so
        // clicks are handled from the first frame.
        image.setOnClickListener(EvsaVioDialogClickListener2(alert, 1))
        print.setOnClickListener(RentReceiptClickListener(this, 3))

    }

    /**
     * On API 33 and above, it asks for READ_MEDIA_IMAGES through mediaActivityLauncher, and only
     * if that permission is not yet granted. On API 30 to 32, no request is made. Below API 30, it
     * makes the legacy request for both storage permissions under
     * REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS, whose result arrives in
     * onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    mediaActivityLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }


    /**
     * Builds the save payload from the current contents of the rows in allEds, not from
     * rentReceipt_al, so user edits are sent. The payload is stored on viewModel.Post_order and
     * posted with listener mode 2.
     */
    private fun save_Or_Submit() {


        var object_final_payroll_save = JSONObject()
        try {
            object_final_payroll_save.accumulate("moduleId", "21")
            object_final_payroll_save.accumulate("companyId", CompanyId)
            object_final_payroll_save.accumulate("employeeId", EmployeeId)
            object_final_payroll_save.accumulate("SessionKey", Session_Key)
            object_final_payroll_save.accumulate("UPDATEDBY", mobileUserId)
            object_final_payroll_save.accumulate("VCDefault", vcdefault)

            try {
                val dataArray = JSONArray() // Create JSONArray for "TB_TAX_RENTRECEIPT_DATA"

                // Loop through all rows of EditTexts and store their values
                for (i in 0 until allEds!!.size) {
                    // If any exception is thrown inside this loop, such as a failed cast, the
                    // inner catch skips TB_TAX_RENTRECEIPT_DATA entirely. The request is still
                    // posted with only the header keys.
                    val rentMonth = allEds!![i][0] as EditText
                    val rentAmount = allEds!![i][1] as EditText
                    val landlordpan1 = allEds!![i][2] as EditText
                    val landlordpan2 = allEds!![i][3] as EditText

                    // Get the text from the views
                    val rentMonthValue = rentMonth.text.toString()
                    var rentAmountValue = rentAmount.text.toString()
                    var landlordpan1Value = landlordpan1.text.toString()
                    var landlordpan2Value = landlordpan2.text.toString()

                    // Empty amount and landlord fields are sent as "0", while an empty month is
                    // sent as "". For example, month "Apr", amount "", landlord 1 "12000" and
                    // landlord 2 "" become VC_COLUMN_1 "Apr", VC_COLUMN_2 "0", VC_COLUMN_3 "12000"
                    // and VC_COLUMN_4 "0".
                    if (rentAmountValue == "") {
                        rentAmountValue = "0"
                    }
                    if (landlordpan1Value == "") {
                        landlordpan1Value = "0"
                    }
                    if (landlordpan2Value == "") {
                        landlordpan2Value = "0"
                    }

                    val exliwdata = JSONObject()
                    exliwdata.accumulate("N_EMPLOYEE_ID", EmployeeId)
                    exliwdata.accumulate("VC_COLUMN_1", rentMonthValue) // Month
                    exliwdata.accumulate("VC_COLUMN_2", rentAmountValue) // Amount
                    exliwdata.accumulate("VC_COLUMN_3", landlordpan1Value) // Landlord PAN 1
                    exliwdata.accumulate("VC_COLUMN_4", landlordpan2Value) // Landlord PAN 2
                    // VC_COLUMN_5 is sent as an empty string for every row.
                    exliwdata.accumulate("VC_COLUMN_5","")

                    dataArray.put(exliwdata)
                }

                object_final_payroll_save.accumulate("TB_TAX_RENTRECEIPT_DATA", dataArray)



            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e2: JSONException) {
            e2.printStackTrace()
        }


        // The payload is kept on the view model and read back from it for the request.
        viewModel.Post_order = object_final_payroll_save
        val activity = viewModel.activity!!
        val url = AppConstants.BASE_URL + AppConstants.TAX_PROOF_URL
        val postOrder = viewModel.Post_order
        val loadingMessage = activity.resources.getString(R.string.loading)
        ApiClient(activity).sendRequest(url, postOrder, AuthResponseListener(viewModel, activity, 2))


    }

    /**
     * This is registered as a property initialiser, so registration happens during construction.
     * The Activity Result API requires that registration to happen before the activity is started.
     */
    private val mediaActivityLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        EvsaVioResultCallback(1, this) as androidx.activity.result.ActivityResultCallback<Boolean>
    )

    /**
     * Picks the file name from the Content-Disposition header, writes the whole body into the
     * given directory and shows a dialog with "Ok" and "Open". The name defaults to "Testfile.pdf"
     * when no usable filename part is found.
     */
    private fun save_Post_File(
        path: File,
        headers: List<HttpHeader>,
        body: InputStream,
        contentLength: Int,
        fileName: String
    ) {
        var filename1 = "Testfile.pdf"
        for (h in headers) {
            // trim with it <= ' ' strips spaces and control characters from both ends.
            val name = h.name.trim { it <= ' ' }
            val value = h.value
            if (name.equals("Content-Disposition", ignoreCase = true)) {
                // extract the file name from the Content-Disposition header
                for (part in value.split(";")) {
                    // Only the text between the first and second '=' is kept. For example, the
                    // part ` filename="../x/Rent.pdf"` gives the key "filename" and, once the
                    // quotes are removed, the value "../x/Rent.pdf".
                    val pair = part.split("=")
                    if (pair.size > 1) {
                        val key = pair[0].trim { it <= ' ' }
                        val pval = pair[1].trim { it <= ' ' }.replace(Regex("\""), "")
                        if (key == "filename") {
                            // File(pval).name keeps only the last path segment, so "../x/Rent.pdf"
                            // becomes "Rent.pdf". Empty, "." and ".." results are rejected, which
                            // keeps the write inside path.
                            val baseName = File(pval).name
                            if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                                filename1 = baseName
                            }
                        }
                    }
                }
            } else if (name == "Content-Type") {
                // the content type is not used
            }
        }
        var file = File(path.toString() + "/" + filename1)
        // The file actually written is the one returned by AppUtils.uniqueFile.
        file = AppUtils.uniqueFile(file, path, filename1)
        // The whole body is read into memory before the file is opened.
        val bytes = StreamUtils.readAll(body)

        try {
            // use closes the stream even when write or flush throws.
            FileOutputStream(file).use { fos ->
                fos.write(bytes)
                fos.flush()
            }
            val escapeDialog = android.app.AlertDialog.Builder(this)

            // set the default message in the dialog.
            escapeDialog.apply {
                setCancelable(false)
                setTitle(resources.getString(R.string.save_document))
                setMessage("Attachment is saved to " + path.absolutePath + "/")
                setInverseBackgroundForced(true)

                escapeDialog.apply {
                    setPositiveButton(
                        "Ok", DialogClickListener(0)
                    )
                    // "Open" hands the dialog and the saved file to onFileDialogClick, which
                    // dismisses the dialog and opens the file on a background thread.
                    setNegativeButton("Open") { dialog, which ->
                        onFileDialogClick(this@EvsaVio_RentReceipt_FormActivity, file, dialog, which)
                    }

                }
            }
            val dialog = escapeDialog.create()
            dialog.show()
        } catch (e: IOException) {
            e.printStackTrace()
            // When writing fails, the partly written file is removed and a plain message dialog is
            // shown.
            file.delete()
            android.app.AlertDialog.Builder(this).setMessage("The attachment could not be saved.").setPositiveButton("Ok", null).show()
        }
    }

    /**
     * Targets the Download directory under the external storage root and creates it when it does
     * not exist. If it is missing and mkdir fails, nothing is saved and no message is shown.
     */
    fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String
    ) {
        val file = File(Environment.getExternalStorageDirectory(), "Download")
        if (file.exists()) {
            try {
                save_Post_File(file, headers, inputStream, length, temp_file_name)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (file.mkdir()) {
            try {
                save_Post_File(file, headers, inputStream, length, temp_file_name)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * openDocumentFile, including its startActivity call, runs on a newly started thread rather
     * than on the main thread.
     */
    private fun openDocument(dwldsPath: File) {
        Thread {
            openDocumentFile(this, dwldsPath)
        }.start()
    }


    /**
     * On API 33 and above, this checks READ_MEDIA_IMAGES. Below that, it checks
     * WRITE_EXTERNAL_STORAGE. The result decides whether onPreviewPermissionClick downloads
     * directly or requests permission first.
     */
    fun checkPermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) !== PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        } else {
            return true
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun insertDummyContactWrapper() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        } else {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList = java.util.ArrayList<String>()
            if (!addPermission(
                    permissionsList,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) permissionsNeeded.add("Write External Storage")

            if (permissionsList.size > 0) {

                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }


    /**
     * Only calls the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Forwards only results tagged with REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults);
        }
    }

    /**
     * Maps each returned permission to its result and starts the download only when
     * WRITE_EXTERNAL_STORAGE is granted; otherwise it shows PermissionDialog. For example,
     * permissions [WRITE, READ] with results [0, -1] map WRITE to PERMISSION_GRANTED (0), so the
     * download starts.
     */
    private fun handleLeaveCamera(
        RequestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {

        val perms = HashMap<String?, Int?>()

        if (RequestCode === REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {

            // WRITE_EXTERNAL_STORAGE is pre-seeded as denied, so a result that omits it (for
            // example, empty arrays from an interrupted request) shows the permission dialog.
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED

            var index = 0
            for (permission in permissions) {
                // Positions in grantResults match positions in permissions, so index pairs each
                // permission with its own result.
                perms[permission] = grantResults[index]
                index++
            }
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {


                viewModel.requestDownload(form_filename!!, vcCommand!!)
            } else {
                PermissionDialog(this).show()
            }
        }
    }


    /**
     * Static entry points that take the activity or dialog as an argument, so they can reach the
     * private members used below.
     */
    companion object {
        @JvmStatic
        fun onFileDialogClick(activity: EvsaVio_RentReceipt_FormActivity, file: java.io.File, dialog: android.content.DialogInterface, which: Int) {

            try {
                dialog.dismiss()
                activity.openDocument(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Opens the downloaded file in a viewer app; runs on the thread openDocument starts. */
        @JvmStatic
        fun openDocumentFile(activity: EvsaVio_RentReceipt_FormActivity, dwldsPath: File): Unit = with(activity) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The URI comes from the FileProvider registered under the given authority, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read it.
            val uri = FileProvider.getUriForFile(this, "com.allsec.AlsSmartPay.provider", dwldsPath)
            // The extension is derived from the resolver's MIME type. When that type is unknown,
            // extension is null and nothing is opened.
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
            if (extension != null) {
                var mimeType = "image/*"
                if (!extension.contains("png") && !extension.contains("jpg") && !extension.contains("jpeg")) {
                    if (extension.contains("pdf")) {
                        mimeType = "application/pdf"
                    } else if (extension == "doc") {
                        mimeType = "application/msword"
                    } else if (extension.contains("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (extension == "xls") {
                        mimeType = "application/vnd.ms-excel"
                    } else if (extension.contains("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                }
                intent.setDataAndType(uri, mimeType)
                // When no installed app handles the intent, resolveActivity returns null and
                // nothing is started.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun onMediaPermissionResult(
            rent_receipt_form: EvsaVio_RentReceipt_FormActivity,
            isGranted: Boolean
        ) {
            // Forwards to the private instance method, which the companion is allowed to call.
            rent_receipt_form.onMediaPermissionResult1(isGranted)
        }

        @JvmStatic

        fun onDismissSaveDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic

        fun onSubmitClick(activity: EvsaVio_RentReceipt_FormActivity, view: View) {
            activity.save_Or_Submit()
        }

        @JvmStatic

        fun onCloseClick(activity: EvsaVio_RentReceipt_FormActivity, view: View) {
            activity.finish()
        }

        @JvmStatic

        fun onDismissPreviewClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic

        fun onHomeNavigationClick(activity: EvsaVio_RentReceipt_FormActivity, view: View) {
            when {
                // An app_design_version that is neither "V1" nor "V" matches no branch, so nothing
                // happens.
                activity.app_design_version.equals("V1") -> {
                    val i = Intent(activity.applicationContext, SlidingDrawer_New_K::class.java)
                    activity.startActivity(i)
                    activity.overridePendingTransition(
                        R.anim.right_in,
                        R.anim.left_out
                    )
                }
                activity.app_design_version.equals("V") -> {
                    val i = Intent(activity.applicationContext, SlidingDrawer::class.java)
                    activity.startActivity(i)
                    activity.overridePendingTransition(
                        R.anim.right_in,
                        R.anim.left_out
                    )
                }
            }

        }

        @JvmStatic

        fun onPreviewPermissionClick(activity: EvsaVio_RentReceipt_FormActivity, view: View) {
            // Without the needed permission, the request flow runs first, and the permission
            // results then trigger the download. With it, the download is requested immediately.
            if (!activity.checkPermission()) {

                activity.insertDummyContactWrapper()
            } else
                activity.viewModel.requestDownload(activity.form_filename!!, activity.vcCommand!!)


        }

    }

    /**
     * Handles the result of the READ_MEDIA_IMAGES request: if granted, it requests the download;
     * if refused, it shows PermissionDialog.
     */
    private fun onMediaPermissionResult1(isGranted: Boolean){
        if (isGranted) {
            viewModel.requestDownload(form_filename!!, vcCommand!!)
        } else {
            PermissionDialog(this).show()
        }
    }

}
