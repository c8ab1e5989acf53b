/*
 * Lets an associate mark which shifts they are available for in a chosen week, and submits those
 * choices. onCreateView reads the session values from encrypted preferences, sets up the view
 * model and calls its cycleData. The four observers registered in onViewCreated then drive the
 * screen in a chain. The week list picks a default week and requests its date range. The date
 * range, lock flag, notes and confirm text arrive next, and a non-empty range triggers the grid
 * load. The grid rows are arranged into arrangedTable_al and drawn as rows of check boxes. Each
 * tap rebuilds one row through replaceData. Submitting turns every cell into JSON for
 * sendSlotsRequest, and a success reply reloads the week.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import availability.ArrangedTable
import availability.TableCell
import binding.AssociateAvailabilityCaptureBinding
import app.approval.HtmlUtils
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import com.google.android.material.textfield.TextInputEditText

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * All screen state lives in fields of this instance. The companion's static handlers receive the
 * instance as displayCopyItem and reach into those fields directly.
 */
class  AssociateAvailabilityCapture_Fragment: Fragment() {

    /**
     * Assigned near the end of onCreateView. onViewCreated observes its LiveData, so it must
     * already be set by then.
     */
    private lateinit var viewModel: AssociateAvailabilityCaptureViewModel

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /**
     * A parallel list to value_field_al: position i in one matches position i in the other. Both
     * are filled by the week-list observer and indexed by onWeekSelected.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var ls: RecyclerView
    var MobileUserName: String? = null
    var MobileUserId: String? = null
    var CompanyId: String? = null
    private var CompanyCode: String? = null
    var EmployeeId: String? = null
    var role: String? = null
    lateinit var spinvalues: TextInputEditText
    private var submit: Button? = null
    private var search: Button? = null
    private var reset: Button? = null
    private var tablist_ll: LinearLayout? = null
    private var tablistchild_ll: LinearLayout? = null
    var index: Int = 0
    lateinit var info_image_view: AppCompatImageView
    /**
     * Holds HTML text for the notes dialog. The info icon is made visible only when this is
     * non-empty, and nothing here hides it again.
     */
    var Notes: String? = ""
    /**
     * Holds one record per row of the grid response's "Table". Each record supplies one cell to
     * every displayed row.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * Pairs each TableName with its "|"-separated DisplaySequence of record keys.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Holds one entry per displayed key. Entry i matches child i of tablistchild_ll, and
     * replaceData and loadChildView depend on that order.
     */
    lateinit var arrangedTable_al: ArrayList<ArrangedTable>
    private var checkbox_enableColor: Int = 0
    private var checkbox_disableColor: Int = 0
    /**
     * Gives a 14-digit stamp made of year, month, day, 24-hour hour, minutes and seconds. It is
     * used by generate_UTC_Time.
     */
    var time_format: String = "yyyyMMddHHmmss"
    var Session_Key: String? = null
    var noricordfound: TextView? = null
    var shiftAllEds: ArrayList<ArrayList<View>>? = null
    var spinvalue: String? = ""
    /**
     * An empty string means the date is not yet known. load_Data runs only when both fromDate and
     * toDate are non-empty.
     */
    var fromDate: String? = ""
    var toDate: String? = ""
    /**
     * The text of the submit confirmation. onCreateView sets a default, and the server's Table1
     * MSG replaces it when present.
     */
    private var saveText: String? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 0x25A

    lateinit var binding: AssociateAvailabilityCaptureBinding


    companion object{
        /**
         * Closes the notes dialog. It is wired to the title's cancel icon in showNotesDialog.
         */
        @JvmStatic fun dismissNotesDialog(
            dialog: AlertDialog,
            view: View,
        ) {
            dialog.dismiss()
        }

        /**
         * index selects the row in arrangedTable_al and rowIndx selects the cell inside it.
         * replaceData reads the cells fresh from arrangedTable_al, so a list captured when the
         * views were built does not decide the result.
         */
        @JvmStatic fun onRowCheckClick(
            displayCopyItem: AssociateAvailabilityCapture_Fragment,
            index: Int,
            rowIndx: Int,
            tabledtls: ArrayList<TableCell>,
            view: View,

            ) {
            displayCopyItem.replaceData(index, rowIndx,  displayCopyItem.tablistchild_ll!!, tabledtls )
        }

        /**
         * The dialog is not cancelable, so it closes only through OK or Cancel. OK leads on to
         * confirmSubmit and the upload.
         */
        @JvmStatic fun onSubmitClick(displayCopyItem: AssociateAvailabilityCapture_Fragment, view: View) {
            val builder = AlertDialog.Builder(displayCopyItem.getContext())
            builder.setCancelable(false)
            builder.setMessage(displayCopyItem.saveText)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("OK",
                DialogInterface.OnClickListener { di, i -> confirmSubmit(displayCopyItem, di, i) })
            builder.setNegativeButton("Cancel",
                DialogInterface.OnClickListener { di, i -> dismissConfirmDialog(di, i) })
            val dialog = builder.create()
            dialog.show()
        }


        /**
         * Closes the dialog first, then builds and sends the payload for every cell.
         */
        @JvmStatic fun confirmSubmit(displayCopyItem: AssociateAvailabilityCapture_Fragment,dialogInterface: DialogInterface, i: Int) {

            dialogInterface.dismiss()
            displayCopyItem.loadSavedData()
        }

        @JvmStatic fun dismissConfirmDialog(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }

        /**
         * position indexes both parallel week lists. After the new week id is stored, its date
         * range is requested. The date observer then clears and reloads the grid for that week.
         */
        @JvmStatic fun onWeekSelected(displayCopyItem: AssociateAvailabilityCapture_Fragment,dialograam:  DialogInterface,position: Int){
            displayCopyItem.spinvalues.setText(displayCopyItem.text_field_al[position])
            dialograam.dismiss()
            displayCopyItem.spinvalue = displayCopyItem.value_field_al[position].value
            displayCopyItem.load_FromTODateData(displayCopyItem.spinvalue!!)
        }

        /**
         * Inflates a custom body and title. Notes is shown twice: as HTML in the WebView and as
         * raw text in the TextView. The title reads "Notes" with its second heading hidden.
         */
        @JvmStatic fun showNotesDialog(displayCopyItem: AssociateAvailabilityCapture_Fragment,view: View) {

            val li = displayCopyItem.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = li.inflate(R.layout.customnotes_layout_text,
                null,
                false)
            view.setPadding(0, 0, 0, 0)

            val builder = AlertDialog.Builder(displayCopyItem.activity)
            val message = view.findViewById(R.id.customnotes_text) as TextView
            val webView = view.findViewById(R.id.custom_webview_v3) as WebView

            webView.loadData(displayCopyItem.Notes!!, "text/html; charset=utf-8", "UTF-8")
            message.text = displayCopyItem.Notes

            val LndAlertDailog = li.inflate(R.layout.custom_title_layout_v1, null)
            builder.setCustomTitle(LndAlertDailog)
            val twoHeadingsText = LndAlertDailog.findViewById(R.id.titlesubprofile) as TextView
            val controlRoomdetails = LndAlertDailog.findViewById(R.id.singletitle) as TextView
            controlRoomdetails.visibility = View.GONE
            twoHeadingsText.text = "Notes"
            val cancel = LndAlertDailog.findViewById(R.id.cancelicon) as ImageView

            builder.setView(view)
            val dialog: AlertDialog
            dialog = builder.create()
            dialog.show()

            // The listener is attached after show(). The lambda captures the dialog that was
            // already created.
            cancel.setOnClickListener(View.OnClickListener { dismissNotesDialog(dialog, it) })

        }

    }

    /**
     * Every response is expected to hold a "RequestDetails" object. getJSONObject throws a
     * JSONException when it is missing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Appends each week's VC_DESCRIPTION as the label and its I_MASTER_ID as the id. The lists
        // are not cleared here, so a further emission adds to what is already there.
        viewModel.secondLiveDataLazy.value.observe(viewLifecycleOwner, Observer { response ->
            val requestDetailsJson = response.getJSONObject("RequestDetails")

            if (requestDetailsJson.has("WeekDetails")) {
                val weekObj = requestDetailsJson.getJSONObject("WeekDetails")

                if (weekObj.has("Table")) {
                    val table = weekObj.getJSONArray("Table")
                    var WeekString = ""
                    var WeekIntString = ""
                    for (i in 0 until table.length()) {
                        val obj = table.getJSONObject(i)
                        WeekString = obj.getString("VC_DESCRIPTION")
                        WeekIntString = obj.getString("I_MASTER_ID")
                        text_field_al.add(WeekString)
                        value_field_al.add(CodePair(WeekString, WeekIntString))
                    }

                    // The first week becomes the default. With an empty table spinvalue stays "",
                    // and no date range is requested below.
                    if (value_field_al.size > 0) {
                        spinvalues.setText(text_field_al[0])
                        spinvalue = value_field_al[0].value
                    }
                }
            }

            // Open the week picker when the field is touched
            spinvalues.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    builder.setItems(text_field_al.toTypedArray(),
                        DialogInterface.OnClickListener { di, position -> onWeekSelected(this, di, position) })
                    builder.create().show()
                }
                false
            }

            // An empty spinvalue means no week is chosen yet.
            if (spinvalue != "") {
                load_FromTODateData(spinvalue!!)
            }
        })

        // Stores the week's date range and lock state, and the notes and confirm text. Once both
        // dates are known, it triggers the grid load.
        viewModel.thirdLiveDataLazy.value.observe(viewLifecycleOwner, Observer { response ->

            val dataObj = response.getJSONObject("RequestDetails")

            if (dataObj.has("WeekIDChange")) {
                val weekIdChange = dataObj.getJSONObject("WeekIDChange")

                if (weekIdChange.has("Table")) {
                    val table = weekIdChange.getJSONArray("Table")
                    if (table.length() > 0) {
                        val obj = table.getJSONObject(0)

                        if (obj.has("D_FROM_DATE")) {
                            // A JSON null read through getString comes back as the text "null", so
                            // it is mapped to "" here and for each field below.
                            fromDate = if (obj.getString("D_FROM_DATE") == "null") "" else obj.getString("D_FROM_DATE")
                        }

                        if (obj.has("D_TO_DATE")) {
                            toDate = if (obj.getString("D_TO_DATE") == "null") "" else obj.getString("D_TO_DATE")
                        }

                        if (obj.has("IS_LOCKED")) {
                            val isLocked = if (obj.getString("IS_LOCKED") == "null") "" else obj.getString("IS_LOCKED")
                            // "Y" hides the submit button; any other value, including "", shows
                            // it.
                            submit!!.visibility = if (isLocked == "Y") LinearLayout.GONE else LinearLayout.VISIBLE
                        }
                    }
                }
            }

            if (dataObj.has("ConformationMessage")) {
                val notifRes = dataObj.getJSONObject("ConformationMessage")

                if (notifRes.has("Table")) {
                    val notifTable = notifRes.getJSONArray("Table")
                    if (notifTable.length() > 0) {
                        val notifObj = notifTable.getJSONObject(0)
                        if (notifObj.has("Notes")) {
                            Notes = notifObj.getString("Notes")
                            Notes = if (Notes == "null") "" else Notes
                            if (Notes != "") {
                                info_image_view.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                if (notifRes.has("Table1")) {
                    val icTable = notifRes.getJSONArray("Table1")
                    if (icTable.length() > 0) {
                        val icObj = icTable.getJSONObject(0)
                        if (icObj.has("MSG")) {
                            saveText = icObj.getString("MSG")
                            saveText = if (saveText == "null") "" else saveText
                        }
                    }
                }
            }

            // Clears the previous week's records, display order and rows. Without this, the next
            // grid response would add onto stale data.
            if (fromDate != "" && toDate != "") {
                grid_table_data!!.clear()
                tblDisplayOrderArrayList!!.clear()
                arrangedTable_al.clear()
                load_Data(spinvalue!!, fromDate!!, toDate!!)
            }
        })



        // Both "Table" and "TBLDisplayOrder" are required, since getJSONArray throws when either
        // is missing. Records are used only when the first display entry, trimmed, is named
        // "Table".
        viewModel.firstLiveDataLazy.value.observe(viewLifecycleOwner, Observer { response ->

            val myDataObj = response.getJSONObject("RequestDetails")

            val jsonlist = myDataObj.getJSONArray("Table")


            val tbldisplyorder = myDataObj.getJSONArray("TBLDisplayOrder")

            var TableName = ""
            var DisplaySequence = ""
            for (i in 0 until tbldisplyorder.length()) {
                val jObj = tbldisplyorder.getJSONObject(i)

                TableName = jObj.getString("TableName")

                DisplaySequence = jObj.getString("DisplaySequence")
                tblDisplayOrderArrayList!!.add(LabelPair(
                    TableName,
                    DisplaySequence))

            }

            if (tbldisplyorder.length() > 0) {
                // trim { it <= ' ' } strips spaces and control characters from both ends before
                // the comparison.
                if (tbldisplyorder.getJSONObject(0).getString("TableName").trim { it <= ' ' } == "Table") {

                    for (i in 0 until jsonlist.length()) {

                        val jObj = jsonlist.getJSONObject(i)

                        val jr = JsonResponse(jObj)
                        grid_table_data!!.add(jr)
                    }

                    // On an empty result only the no-record text is shown, and tablist_ll keeps
                    // its current visibility.
                    if (grid_table_data!!.size > 0) {

                        noricordfound!!.visibility = View.GONE
                        tablist_ll!!.visibility = View.VISIBLE
                        load_arrangeData()
                        loadListDetails()


                    } else {
                        noricordfound!!.visibility = View.VISIBLE
                        noricordfound!!.visibility = View.VISIBLE
                    }
                }
            }
        })

        // A reply counts as success only when MSG is exactly "1" or contains "Successfully". Any
        // other MSG shows nothing.
        viewModel.fourthLiveDataLazy.value.observe(viewLifecycleOwner, Observer { response ->

            val requestDetailsJson = response.getJSONObject("RequestDetails")

            if(requestDetailsJson.has("InsertResult")){
                val insertObj = requestDetailsJson.getJSONObject("InsertResult")

                if(insertObj.has("Table")){
                    val insertTable = insertObj.getJSONArray("Table")
                    if(insertTable.length() > 0){
                        val insertTableobj = insertTable.getJSONObject(0)

                        if(insertTableobj.has("MSG")){
                            if (insertTableobj.getString("MSG") == "1" || insertTableobj.getString("MSG").contains(
                                    "Successfully")) {
                                val builder = AlertDialog.Builder(getActivity())
                                builder.setMessage(insertTableobj.getString("MSG"))
                                builder.setCancelable(true)

                                builder.setPositiveButton(
                                    "OK",
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(
                                            dialog: DialogInterface?,
                                            which: Int,
                                        ) {
                                            dialog!!.dismiss()
                                            // Reloading the dates for the current week re-runs the
                                            // date observer, which reloads the grid with the saved
                                            // state.
                                            load_FromTODateData(spinvalue!!)
                                        }
                                    }
                                )

                                val alert = builder.create()
                                alert.show()
                                // getButton is called after show(), because the dialog's buttons
                                // exist only once it is shown.
                                val pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                pbutton.setTextColor(AppUtils.getLeaveAllocatedColor(requireActivity()))
                            }

                        }
                    }
                }
            }

        })
    }



    private fun load_FromTODateData(strweek: String) {
        viewModel.load_FromTODateData(strweek)
    }



    /**
     * Rebuilds all row views from arrangedTable_al. Existing children are removed first, so child
     * i matches entry i, which replaceData and loadChildView rely on.
     */
    private fun loadListDetails() {

        tablistchild_ll!!.removeAllViews()

        for (i in arrangedTable_al.indices) {
            // Create the main table row for this set of slots
            val col = (getContext() as Activity).getLayoutInflater().inflate(
                R.layout.availablecapture_row_table,
                null
            )
            val childll = col.findViewById(R.id.availabilitylist_ll) as LinearLayout

            val label = col.findViewById(R.id.availability_label) as TextView

            // The first display order entry holds the sequence pattern
            var displaydata = ""
            if(tblDisplayOrderArrayList!!.size > 0){
                displaydata = tblDisplayOrderArrayList!!.get(0).displaySequence!!
            }

            val seqpattern = displaydata.split("|").toTypedArray()

            var row = arrangedTable_al[i]

            // Set the row label from its HTML text
            val htmlSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlUtils.toSpannedFromHtml(row.title)
            } else {
                Html.fromHtml(row.title)
            }
            label.setText(htmlSpanned)

            var tabledtls = row.cells

            if (tabledtls.size > 0) {

                for (n in tabledtls.indices) {
                    // Create each slot view
                    val tablerowcol = (getContext() as Activity).getLayoutInflater().inflate(
                        R.layout.availablecapture_row_table_child,
                        null
                    )


                    val checkbox_label_title = tablerowcol.findViewById(R.id.checkbox_label_title) as TextView
                    val checkbox_label_completed = tablerowcol.findViewById(R.id.checkbox_text_completed) as CheckBox
                    val checkbox_label_subtext = tablerowcol.findViewById(R.id.checkbox_label_subtext) as TextView
                    // Captured, together with i, by the click listener below, so each check box
                    // reports its own row and cell.
                    val index = n

                    checkbox_label_title.text = tabledtls.get(index).label

                    // A cell locked with "Y" is shown disabled and gets the disabled tint below.
                    checkbox_label_completed.isEnabled = tabledtls.get(index).locked != "Y"

                    checkbox_label_completed.isChecked = tabledtls.get(index).checked

                    checkbox_label_subtext.setText(tabledtls.get(index).sequence)

                    if (tabledtls.get(index).locked != "Y") {
                        checkbox_label_subtext.visibility = View.VISIBLE
                    } else {
                        checkbox_label_subtext.visibility = View.INVISIBLE
                    }

                    // Set the check box color based on its availability.
                    if (checkbox_label_completed.isEnabled) {
                        checkbox_label_completed.buttonTintList =
                            ColorStateList.valueOf(checkbox_enableColor)
                    } else {
                        checkbox_label_completed.buttonTintList =
                            ColorStateList.valueOf(checkbox_disableColor)
                    }

                    // This decision replaces the lock-based visibility set above: the count shows
                    // only when it is above zero. A locked cell with sequence "2" shows its count.
                    // A sequence that is not numeric throws a NumberFormatException from toInt().
                    if (tabledtls.get(index).sequence!!.toInt() <= 0) {
                        checkbox_label_subtext.visibility = View.INVISIBLE
                    } else {
                        checkbox_label_subtext.visibility = View.VISIBLE
                    }

                    // The check box flips itself on tap. replaceData then rewrites isChecked for
                    // every cell in the row from the data.
                    checkbox_label_completed.setOnClickListener(
                        View.OnClickListener {
                            onRowCheckClick(
                                this,
                                i,
                                index,
                                tabledtls,
                                it
                            )
                        }
                    )



                    childll.addView(tablerowcol)
                }
            }

            tablistchild_ll!!.addView(col)
        }
    }


    /**
     * Refreshes one row in place rather than inflating new views. It assumes child index1 of the
     * layout and its n-th cell view exist in the same order as tabledxls, as built by
     * loadListDetails. No listeners are touched, so those set in loadListDetails stay.
     */
    private fun loadChildView(
        index1: Int,
        tablistchild_ll: LinearLayout,
        tabledxls: ArrayList<TableCell>,
    ) {
        val col = tablistchild_ll.getChildAt(index1)

        val childll = col.findViewById(R.id.availabilitylist_ll) as LinearLayout

        for (n in tabledxls.indices) {
            val tablerowcol = childll.getChildAt(n)

            val checkbox_label_title = tablerowcol.findViewById(R.id.checkbox_label_title) as TextView
            val checkbox_label_completed = tablerowcol.findViewById(R.id.checkbox_text_completed) as CheckBox
            val checkbox_label_subtext = tablerowcol.findViewById(R.id.checkbox_label_subtext) as TextView

            var index = n

            checkbox_label_title.text = tabledxls.get(index).label

            checkbox_label_completed.isEnabled = tabledxls.get(index).locked != "Y"

            checkbox_label_completed.isChecked = tabledxls.get(index).checked

            checkbox_label_subtext.setText(tabledxls.get(index).sequence)

            if (tabledxls.get(index).locked != "Y") {
                checkbox_label_subtext.visibility = View.VISIBLE
            } else {
                checkbox_label_subtext.visibility = View.INVISIBLE
            }

            // Set the check box color based on its availability.
            if (checkbox_label_completed.isEnabled) {
                checkbox_label_completed.buttonTintList =
                    ColorStateList.valueOf(checkbox_enableColor)
            } else {
                checkbox_label_completed.buttonTintList =
                    ColorStateList.valueOf(checkbox_disableColor)
            }

            if (tabledxls.get(index).sequence!!.toInt() <= 0) {
                checkbox_label_subtext.visibility = View.INVISIBLE
            } else {
                checkbox_label_subtext.visibility = View.VISIBLE
            }
        }
    }

    private fun load_Data(weekId: String, startTime: String, endTime: String) {

        viewModel.load_Data(weekId,startTime, endTime)
    }

    /**
     * Each key in the "Table" display sequence, except the three metadata keys, becomes one row,
     * and every record adds one cell to it. For example,
     * "N_EMPLOYEE_ID|N_SHIFT_ID|SHIFTMASTER|K1|K2" with three records gives two rows of three
     * cells each.
     */
    private fun load_arrangeData() {
        // Exit early if there's no data to process
        if (tblDisplayOrderArrayList!!.size <= 0) {
            return
        }

        // --- Find the display sequence of the "Table" entry ---
        lateinit var tbleArray: Array<String>
        // When several entries are named "Table", the last one wins. When none is, tbleArray is
        // never assigned and reading it below throws UninitializedPropertyAccessException.
        for (i in tblDisplayOrderArrayList!!.indices) {
            val dataPair = tblDisplayOrderArrayList!!.get(i)
            if (dataPair.first == "Table") {
                val displayOrderStr = dataPair.displaySequence!!
                // Check if the separator exists before splitting
                tbleArray = if (displayOrderStr.contains("|")) {
                    // Kotlin's split(String) treats "|" as a literal character, not a regex.
                    displayOrderStr.split("|").toTypedArray()
                } else {
                    arrayOf(displayOrderStr)
                }
            }
        }

        if (tbleArray.isEmpty()) {
            return
        }

        // --- Iterate over the keys we want to display ---
        for (j in tbleArray.indices) {
            val key = tbleArray[j]
            // Skip metadata keys
            if (key == "N_EMPLOYEE_ID" || key == "N_SHIFT_ID" || key == "SHIFTMASTER" || grid_table_data!!.size <= 0) {
                continue
            }

            // --- Build the list of shift slots for this key ---
            val rows: ArrayList<TableCell> = ArrayList()
            for (i in grid_table_data!!.indices) {
                // 1. Retrieve all potential data points from the JSON object
                val json = grid_table_data!!.get(i).json
                // A missing or null shift id or shift name becomes "".
                val shiftId = if(json.has("N_SHIFT_ID") && json.getString("N_SHIFT_ID") != "null") json.getString("N_SHIFT_ID") else ""
                val shiftMaster = if(json.has("SHIFTMASTER") && json.getString("SHIFTMASTER") != "null") json.getString("SHIFTMASTER") else ""


                // A record without the key keeps the empty value.
                var temp_Str = ""
                if (json.has(key)) {
                    temp_Str = if (json.getString(key) == "null") "" else json.getString(key)
                }

                // A null, empty or undivided value keeps no parts, and the cell its defaults; one
                // with "|" must split into at least four parts, or the indexes below throw.
                // "Y|d|N|2" gives a checked cell with count "2" and lock flag "N".
                var temp_Arr = arrayOf<String>()
                if (temp_Str != "" && temp_Str.contains("|")) {
                    temp_Arr = temp_Str.split("|").toTypedArray()
                }

                // 2. The cell string holds select flag|date|lock flag|sequence order
                var selectCheck = ""
                var availabilityName = ""
                var availabilityTime = "0" // Default value
                var availabilityId = ""

                if (temp_Arr.isNotEmpty()) {
                    selectCheck = temp_Arr[0]
                    availabilityName = temp_Arr[1]
                    availabilityId = temp_Arr[2]

                    if (temp_Arr[3] != "") {
                        availabilityTime = temp_Arr[3]
                    }

                }

                // 3. Create a TableCell object and add it to our list for this key
                val isChecked = selectCheck == "Y"
                // The positional arguments place SHIFTMASTER as the cell's label, part 2 as its
                // lock flag, part 1 as its date and part 3 as its sequence. replaceData compares
                // that label with "Not Available".
                rows.add(
                    TableCell(
                        shiftMaster,
                        isChecked,
                        availabilityTime,
                        availabilityId,
                        availabilityName,
                        shiftId,
                        selectCheck
                    )
                )
            }

            // --- Add the completed row data to the main data structure for the UI ---
            arrangedTable_al.add(
                ArrangedTable(
                    key,
                    rows
                )
            )
        }
    }



    /**
     * Sends one JSON object per cell of every row. All objects share one instance id: a 10-digit
     * random number, "_" and the 14-digit time stamp, such as "1234567890_" followed by the stamp.
     * The same id is passed to sendSlotsRequest.
     */
    private fun loadSavedData() {
        val deviceId = generateSecureNumber() + "_" + generate_UTC_Time()
        val slots = JSONArray()

        // Iterate through all the data we collected from the UI
        for (i in arrangedTable_al.indices) {
            val row = arrangedTable_al.get(i)
            val tabledxls = row.cells

            var count = 0
            while (count < tabledxls.size) {
                // Get data specific to this single slot cell
                val d_date = tabledxls.get(count).date
                val n_shift_id = tabledxls.get(count).shiftId
                val isSelected = tabledxls.get(count).checked
                var n_sequence_order = tabledxls.get(count).sequence
                // A count of "0" means the cell is not ranked, and it is sent as an empty string.
                if (n_sequence_order == "0") n_sequence_order = ""

                val childobj = JSONObject()

                // Populate the JSON object with all the required fields
                childobj.accumulate("N_EMPLOYEE_ID", EmployeeId)
                childobj.accumulate("D_DATE", d_date)
                childobj.accumulate("N_SHIFT_ID", n_shift_id)
                // A Boolean becomes the text "true" or "false".
                childobj.accumulate("VC_SELECTCHECK", isSelected.toString())
                childobj.accumulate("VC_INSTANCE_ID", deviceId)
                childobj.accumulate("N_SEQUENCE_ORDER", n_sequence_order)

                slots.put(childobj)
                count++
            }
        }
        // Send the collected slots to the server
        viewModel.sendSlotsRequest(slots,deviceId)
    }



    /**
     * The row is rebuilt as a new ArrangedTable with new TableCell objects, and the old cell list
     * is not edited. For example, with A=1, B=2 and C unchecked: tapping A unchecks it with "0"
     * and B drops to "1". Tapping C instead gives it highestCount+1 = "3".
     */
    private fun replaceData(index: Int, rowIndx: Int, tablistchild_ll: LinearLayout, tabledxls: ArrayList<TableCell>) {
        // Get the current row of data
        val list = arrangedTable_al[index]
        val tabledtls = list.cells

        // Get the cell that was just clicked
        val clickedRow = tabledtls[rowIndx]

        // Create a new row object and a new list for its data
        val newList = ArrayList<TableCell>()
        val newTableRow = ArrangedTable(
            list.title,
            newList
        )

        // 1. Copy all the original data into our new list
        for (i in tabledtls.indices) {
            newList.add(tabledtls[i])
        }

        /*
         * Clicking an unchecked "Not Available" cell checks it alone and resets every count.
         * Clicking any other unchecked cell checks it and gives it the next count.
         * Clicking a checked cell unchecks it, clears its count and moves higher counts down.
         * Outside the first case "Not Available" never keeps a check or a count.
         */

        // Set when the clicked cell is about to be checked.
        var addCheck = false

        // Set when the clicked cell is an unchecked "Not Available".
        var isHandlingNotAvailable = false

        if (!clickedRow.checked) {
            addCheck = true
            isHandlingNotAvailable = clickedRow.label.equals("Not Available")
        }

        var highestCount = 0

        // A newly checked cell gets the next count, so find the current highest one.
        if (addCheck) {
            for (j in tabledtls.indices) {
                // Every sequence must parse as an integer, or toInt() throws. Unchecked cells hold
                // "0", so they never raise the maximum.
                if (highestCount < tabledtls[j].sequence!!.toInt()) {
                    highestCount = tabledtls[j].sequence!!.toInt()
                }
            }
        }


        // 2. Loop through the new list and apply the rules above.
        for (i in tabledtls.indices) {
            var isSelected: Boolean
            var recordCount: String

            // In this case every cell other than "Not Available" ends unchecked with count "0".
            if (isHandlingNotAvailable) {
                // Only "Not Available" stays checked.
                isSelected = tabledtls[i].label.equals("Not Available")
                recordCount = "0" // Reset all counts to zero.
            } else {
                // The check state is flipped only for the clicked cell.
                isSelected = tabledtls[i].checked
                if (rowIndx == i) {
                    isSelected = !isSelected
                }

                // The comparison uses the clicked cell's old count, so only counts above the
                // removed one shift down. Removing 2 from 1, 2, 3 gives 1, 0, 2.
                recordCount =
                    if (!addCheck && rowIndx == i) {
                        // The unchecked cell loses its count.
                        "0"
                    } else if (clickedRow.sequence!!.toInt() < tabledtls[i].sequence!!.toInt() && !addCheck) {
                        // Higher counts move down by one.
                        (tabledtls[i].sequence!!.toInt() - 1).toString()
                    } else {
                        // Otherwise, keep the original count.
                        tabledtls[i].sequence
                    }

                if (addCheck && rowIndx == i) {
                    // The newly checked cell gets the next count.
                    recordCount = (highestCount + 1).toString()
                }

                // If a count goes negative, reset it to zero.
                if (recordCount.toInt() <= 0) {
                    recordCount = "0"
                }

                // "Not Available" keeps neither a count nor a check here.
                if (tabledtls[i].label.equals("Not Available")) {
                    recordCount = "0"
                    isSelected = false
                }
            }

            // 3. Create the updated cell object with all the new data.
            val newitem =
                TableCell(
                    tabledtls[i].label,
                    isSelected,
                    recordCount,
                    tabledtls[i].locked,
                    tabledtls[i].date,
                    tabledtls[i].shiftId,
                    tabledtls[i].selectCheck
                )
            newList[i] = newitem
        }

        // Replace the old row in our data structure with the newly updated row.
        arrangedTable_al[index] = newTableRow


        // Refresh the views on the screen for this row.
        loadChildView(index, tablistchild_ll, arrangedTable_al[index].cells)
    }


    /**
     * The session fields, lists and views are prepared before the view model is set up. The
     * observers in onViewCreated use all of them once data arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Initialize binding
        binding = AssociateAvailabilityCaptureBinding.inflate(layoutInflater)

        noricordfound = binding.noRecordFound

        // Reads from encrypted preferences named "mypre". A missing key yields "" rather than
        // null.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")

        ls = binding.pendingList


        grid_table_data = java.util.ArrayList<JsonResponse>()

        tblDisplayOrderArrayList = java.util.ArrayList()

        text_field_al = ArrayList()
        value_field_al = ArrayList()
        arrangedTable_al = java.util.ArrayList()
        shiftAllEds = java.util.ArrayList()

        spinvalues = binding.spinvalues!!
        submit = binding.submit!!
        search = binding.search!!
        reset = binding.reset!!
        tablist_ll = binding.tablistLl!!
        tablistchild_ll = binding.tablistchildLl!!
        // The icon is looked up in the host activity's layout, not in this binding. With no
        // activity the lateinit field stays unset, and the click setup below fails.
        if (activity != null) {
            info_image_view = requireActivity().findViewById(R.id.customnoteslayout) as AppCompatImageView
        }

        checkbox_enableColor =
            ThemeUtils.getThemeColor(activity, R.attr.card_date_background)
        checkbox_disableColor =
            ThemeUtils.getThemeColor(activity, R.attr.card_sub_header)

        // Shows "--" and keeps an empty week id until the week list arrives.
        spinvalues.setText("--")
        spinvalue = ""

        saveText = "Are you sure you want to submit your availability? This week cannot be altered once you click confirm. Any changes will need to be edited in the \"Live Schedule"

        // Scopes the view model to this fragment. It receives the session values before cycleData
        // is called.
        viewModel = ViewModelProvider(this)[AssociateAvailabilityCaptureViewModel::class.java]
        viewModel.EmployeeId = EmployeeId!!
        viewModel.CompanyId = CompanyId!!
        // role and company code have to be present as well
        role!!
        viewModel.MobileUserId = MobileUserId!!
        CompanyCode!!
        viewModel.Session_Key = Session_Key!!
        viewModel.c = context!!

        info_image_view.setOnClickListener(View.OnClickListener { showNotesDialog(this, it) })

        submit!!.setOnClickListener(View.OnClickListener { onSubmitClick(this, it) })

        viewModel.cycleData()

        // Return the root view
        return binding.root

    }

    /**
     * nextInt(1410065408) returns 0 to 1410065407. The loop repeats until the value has 10 digits,
     * so the result falls between 1000000000 and 1410065407. substring(0, 10) returns the whole
     * string. getInstance throws NoSuchAlgorithmException when "SHA1PRNG" is not available.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun generateSecureNumber(): String {
        val random = SecureRandom.getInstance("SHA1PRNG")
        var securenumber: Int
        var securenumber_str = ""
        do {
            securenumber = random.nextInt(1410065408)
            if (securenumber.toString().length == 10) {

                securenumber_str = securenumber.toString().substring(0, 10)
            }
        } while (securenumber.toString().length != 10)

        return securenumber_str

    }

    /**
     * Formats the current time with time_format. Calendar.getInstance uses the device's default
     * time zone, and Locale.US keeps the digits ASCII.
     */
    private fun generate_UTC_Time(): String {
        val date = Calendar.getInstance().time
        val dft = SimpleDateFormat(time_format, Locale.US)

        val formattedDate = dft.format(date)
        return formattedDate
    }

}
