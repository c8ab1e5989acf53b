/*
 * Handles one server reply for the EvsaVioSubmissionActivity screen, and the case index given at
 * construction decides what that reply is taken to be. The class is a Function1, so it can serve
 * as a one-argument callback. invoke(Any?) casts the payload and sends it either to
 * onDownloadResponse for streamed file replies or to invoke(JSONObject) for JSON replies. Both
 * paths read and write the activity's fields directly (its lists, flags, adapter, view model and
 * buttons) and call its display methods, so the lists and adapter it dereferences with !! must
 * already exist when a reply arrives. Every JSON case starts from the reply's "RequestDetails"
 * object and throws JSONException if that object is absent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.view.View
import com.android.volley.toolbox.StreamResponse
import common.AppConstants
import app.employee.JsonResponse
import app.employee.LabelPair
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.evsavio.model.EvsaVioFormButtons
import app.evsavio.model.EvsaVioTableDisplayOrder
import app.util.StringUtils

// caseIndex selects which server response this instance handles
class EvsaVioResponseHandler3(
    private val activity: EvsaVioSubmissionActivity,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Cases 7, 8, 9 and 14 must be given a StreamResponse (a download's reply) and every other index a JSONObject. A
     * payload of the other type throws ClassCastException here. Indexes not listed fall into the
     * JSONObject branch, so an unknown index never reaches onDownloadResponse.
     */
    override fun invoke(p1: Any?): Any? {
        // The explicit JSONObject branches for 0–6 and 10–13 behave exactly like the else branch.
        // Only indexes 7, 8, 9 and 14 take the stream path.
        when (caseIndex) {
            0 -> invoke(p1 as JSONObject)
            1 -> invoke(p1 as JSONObject)
            2 -> invoke(p1 as JSONObject)
            3 -> invoke(p1 as JSONObject)
            4 -> invoke(p1 as JSONObject)
            5 -> invoke(p1 as JSONObject)
            6 -> invoke(p1 as JSONObject)
            10 -> invoke(p1 as JSONObject)
            11 -> invoke(p1 as JSONObject)
            12 -> invoke(p1 as JSONObject)
            13 -> invoke(p1 as JSONObject)
            7 -> onDownloadResponse(p1 as StreamResponse)
            8 -> onDownloadResponse(p1 as StreamResponse)
            9 -> onDownloadResponse(p1 as StreamResponse)
            14 -> onDownloadResponse(p1 as StreamResponse)
            else -> invoke(p1 as JSONObject)
        }
        // The result is always Unit, whatever the case, so a caller gets no status back. A failure
        // shows up only as an exception thrown from a cast or a JSON lookup.
        return Unit
    }

    /**
     * Every branch follows the same steps: take the Content-Type header, save the body through
     * activity.save_Attachment unless it is JSON, and otherwise show a blocking "Unable to
     * download document" dialog. The branches differ only in the saved file name and in the number
     * passed to NpsDialogActionListener (16, 17, 18 or 19). invoke(Any?) only sends indexes 7, 8,
     * 9 and 14 here.
     */
    fun onDownloadResponse(response: StreamResponse) {
        // This local val shadows the constructor property with the same object, so behaviour is
        // the same as using the property directly.
        val activity = activity
        when (caseIndex) {
            7 -> { // Form12BB PDF
                var contentType = ""
                val responseHeaders = response.headers
                // The header name is matched ignoring case. If several headers
                // match, the last one wins. When nothing matches, contentType stays empty, which
                // is taken as file data.
                for (header in responseHeaders) {
                    if (header.name.equals("Content-Type", ignoreCase = true)) {
                        contentType = header.value
                    }
                }
                // This is a substring test, so parameters after the media type don't matter. For
                // example, "application/json; charset=utf-8" shows the dialog, while
                // "application/pdf" or a missing header saves the body as a file.
                if (!contentType.contains("application/json")) {
                    val fileDataStream = response.getContent()
                    // The file name comes from hdnFY, which case 0 of invoke(JSONObject) fills
                    // from the TaxElement section. For example, hdnFY "FY1" gives
                    // "Form12BB_FY1.pdf".
                    val file = "Form12BB_" + activity.hdnFY + ".pdf"
                    // The content stream is passed on unread, together with the headers and the
                    // reported content length. This method neither reads nor closes it.
                    activity.save_Attachment(responseHeaders, fileDataStream, response.contentLength, file)
                } else {
                    val alertDialog = android.app.AlertDialog.Builder(activity)
                    // A dialog that can't be cancelled can only be dismissed through its Ok
                    // button, and that button's click goes to NpsDialogActionListener with code
                    // 16.
                    alertDialog.setCancelable(false)
                    alertDialog.setMessage("Unable to download document")
                    alertDialog.setInverseBackgroundForced(true)
                    alertDialog.setPositiveButton("Ok", NpsDialogActionListener(16))
                    alertDialog.create().show()
                }
            }
            8 -> {
                var contentType = ""
                val responseHeaders = response.headers
                for (header in responseHeaders) {
                    if (header.name.equals("Content-Type", ignoreCase = true)) {
                        contentType = header.value
                    }
                }
                if (!contentType.contains("application/json")) {
                    val fileDataStream = response.getContent()
                    // Index 8 saves under the fixed name "Form.pdf", as indexes 9 and 14 do,
                    // whatever the server sends.
                    activity.save_Attachment(responseHeaders, fileDataStream, response.contentLength, "Form.pdf")
                } else {
                    val alertDialog = android.app.AlertDialog.Builder(activity)
                    alertDialog.setCancelable(false)
                    alertDialog.setMessage("Unable to download document")
                    alertDialog.setInverseBackgroundForced(true)
                    // This is the same failure dialog as in index 7, but the Ok button carries
                    // listener code 17.
                    alertDialog.setPositiveButton("Ok", NpsDialogActionListener(17))
                    alertDialog.create().show()
                }
            }
            9 -> {
                var contentType = ""
                val responseHeaders = response.headers
                for (header in responseHeaders) {
                    if (header.name.equals("Content-Type", ignoreCase = true)) {
                        contentType = header.value
                    }
                }
                if (!contentType.contains("application/json")) {
                    val fileDataStream = response.getContent()
                    // The file is saved as "Form.pdf" here too, so it is named the same as the
                    // files from indexes 8 and 14.
                    activity.save_Attachment(responseHeaders, fileDataStream, response.contentLength, "Form.pdf")
                } else {
                    val alertDialog = android.app.AlertDialog.Builder(activity)
                    alertDialog.setCancelable(false)
                    alertDialog.setMessage("Unable to download document")
                    alertDialog.setInverseBackgroundForced(true)
                    // On failure, the Ok button carries listener code 18.
                    alertDialog.setPositiveButton("Ok", NpsDialogActionListener(18))
                    alertDialog.create().show()
                }
            }
            else -> {
                // When the download arrives through invoke(Any?), only index 14 reaches this
                // branch. Any other index lands here only if onDownloadResponse is called
                // directly.
                var contentType = ""
                val responseHeaders = response.headers
                for (header in responseHeaders) {
                    if (header.name.equals("Content-Type", ignoreCase = true)) {
                        contentType = header.value
                    }
                }
                if (!contentType.contains("application/json")) {
                    val fileDataStream = response.getContent()
                    activity.save_Attachment(responseHeaders, fileDataStream, response.contentLength, "Form.pdf")
                } else {
                    val alertDialog = android.app.AlertDialog.Builder(activity)
                    alertDialog.setCancelable(false)
                    alertDialog.setMessage("Unable to download document")
                    alertDialog.setInverseBackgroundForced(true)
                    // On failure, the Ok button carries listener code 19.
                    alertDialog.setPositiveButton("Ok", NpsDialogActionListener(19))
                    alertDialog.create().show()
                }
            }
        }
    }

    /**
     * Because its argument is typed JSONObject, the calls in invoke(Any?) pick this overload
     * instead of calling themselves again. Every branch reads "RequestDetails" with getJSONObject,
     * which throws JSONException when the key is missing.
     */
    fun invoke(response: JSONObject) {
        val activity = activity
        when (caseIndex) {
            // The page-load reply is split into optional sections, and each one is handled only if
            // has() finds its key. The sections are handled in this order, and create_Chart and
            // form_button run last, after the activity's lists have been filled.
            0 -> { // initial page data
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("AcknowledgementContent")) {
                    val acknowledgementContent = requestDetails.getJSONObject("AcknowledgementContent")
                    // Both checks have to pass: an empty AcknowledgementContent object, or one
                    // without "Table", leaves the acknowledgement fields unchanged.
                    if (acknowledgementContent.length() > 0 && acknowledgementContent.has("Table")) {
                        val ackArray = acknowledgementContent.getJSONArray("Table")
                        if (ackArray.length() > 0) {
                            val ackRow = ackArray.getJSONObject(0)
                            // If the column is missing, the flag is stored as "" rather than
                            // keeping an older value.
                            val enableAlertSubmit: String = if (ackRow.has("C_ENABLE_ALERT_ON_TAX_PROOF_SUBMIT")) ackRow.getString("C_ENABLE_ALERT_ON_TAX_PROOF_SUBMIT") else ""
                            if (ackRow.has("VC_ACKNOWLEDGEMENT_CONTENT")) {
                                ackRow.getString("VC_ACKNOWLEDGEMENT_CONTENT")
                            }
                            if (ackRow.has("C_ENABLE_FORM12BB_IP_SIGN")) {
                                ackRow.getString("C_ENABLE_FORM12BB_IP_SIGN")
                            }
                            if (ackRow.has("VC_FORM12BB_UPLOAD_TEXT")) {
                                ackRow.getString("VC_FORM12BB_UPLOAD_TEXT")
                            }
                            if (ackRow.has("VC_FORM12BB_SYSGEN_TEXT")) {
                                ackRow.getString("VC_FORM12BB_SYSGEN_TEXT")
                            }
                            if (ackRow.has("VC_FORM12BB_SIGN_COMBINATION")) {
                                ackRow.getString("VC_FORM12BB_SIGN_COMBINATION")
                            }
                            val acknowledgementStatus: String = if (ackRow.has("C_ACKNOWLEDGEMENT_STATUS")) ackRow.getString("C_ACKNOWLEDGEMENT_STATUS") else ""
                            // Both acknowledgement fields are set only when the Table has at least
                            // one row. With an empty Table, whatever the activity already held is
                            // kept.
                            activity.cAcknowledgement_status = acknowledgementStatus
                            activity.cEnableAlertSubmit = enableAlertSubmit
                        }
                    }
                }
                if (requestDetails.has("InvestmentComponentList")) {
                    val investmentComponentList = requestDetails.getJSONObject("InvestmentComponentList")
                    if (investmentComponentList.length() > 0 && investmentComponentList.has("Table1")) {
                        // Unlike the other sections, Table1 is read at index 0 without checking
                        // its length, so an empty Table1 array throws JSONException and the rest
                        // of case 0 is skipped.
                        val component = investmentComponentList.getJSONArray("Table1").getJSONObject(0)
                        if (component.has("INACTIVE_EMPLOYEE")) {
                            // The comparison ignores case. For example, "Y" or "y" gives pageFlag
                            // "F", and "N" or "" gives "G". If the key is missing, pageFlag is
                            // left as it was.
                            activity.pageFlag = if (component.getString("INACTIVE_EMPLOYEE").equals("Y", ignoreCase = true)) "F" else "G"
                        }
                    }
                }
                // The key is matched exactly as spelled, "DashBoardDeatils". A reply using any
                // other spelling skips the dashboard grid.
                if (requestDetails.has("DashBoardDeatils")) {
                    val dashBoard = requestDetails.getJSONObject("DashBoardDeatils")
                    if (dashBoard.length() > 0) {
                        val displayOrderList = activity.tblDisplayOrderArrayList!!
                        // The header entry lists the displayed columns as one pipe-separated
                        // string. It is added whenever the dashboard object is non-empty, even if
                        // it has no "Table". The list is appended to, not cleared, so running case
                        // 0 again adds a second header entry.
                        displayOrderList.add(LabelPair("Table", "S_SUBCOMP_DESCRIPTION|IT_SECTION|N_DECLARED|N_PROOF|ACTION"))
                        if (dashBoard.has("Table")) {
                            val tableArray = dashBoard.getJSONArray("Table")
                            val count = tableArray.length()
                            for (index in 0 until count) {
                                val rowObject = tableArray.getJSONObject(index)
                                val donationId: String = if (rowObject.has("N_COMP_ID")) rowObject.getString("N_COMP_ID") else ""
                                val donationSubId: String = if (rowObject.has("N_SUBCOMP_ID")) rowObject.getString("N_SUBCOMP_ID") else ""
                                val localTaxElementId = if (rowObject.has("N_TAX_ELEMENT_ID")) rowObject.getString("N_TAX_ELEMENT_ID") else ""
                                val donationDescription: String = if (rowObject.has("S_SUBCOMP_DESCRIPTION")) rowObject.getString("S_SUBCOMP_DESCRIPTION") else ""
                                val itSection2: String = if (rowObject.has("N_DECLARED")) rowObject.getString("N_DECLARED") else ""
                                val itSection3: String = if (rowObject.has("N_PROOF")) rowObject.getString("N_PROOF") else ""
                                val itSection4: String = if (rowObject.has("N_CLEARED")) rowObject.getString("N_CLEARED") else ""
                                val itSection5: String = if (rowObject.has("N_REJECTED")) rowObject.getString("N_REJECTED") else ""
                                val itSection6: String = if (rowObject.has("S_REMARKS")) rowObject.getString("S_REMARKS") else ""
                                val itSection7: String = if (rowObject.has("N_PROOF_COUNT")) rowObject.getString("N_PROOF_COUNT") else ""
                                val itSection: String = if (rowObject.has("IT_SECTION")) rowObject.getString("IT_SECTION") else ""
                                val str4: String = if (rowObject.has("COMPONETPROPER")) rowObject.getString("COMPONETPROPER") else ""
                                // grid_table_data and grid_table_taxElement grow together, one
                                // entry each per row, so position i in one belongs to position i
                                // in the other. A missing N_TAX_ELEMENT_ID is stored as "" to keep
                                // them aligned.
                                activity.grid_table_data!!.add(JsonResponse(rowObject))
                                activity.grid_table_taxElement!!.add(localTaxElementId)
                            }
                            // The check uses the whole list, including rows added earlier, not
                            // just this reply's rows. So an empty Table still refreshes the
                            // adapter if the list already held data.
                            if (activity.grid_table_data!!.size > 0) {
                                activity.adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
                if (requestDetails.has("SubmitAlert")) {
                    val submitAlert = requestDetails.getJSONObject("SubmitAlert")
                    if (submitAlert.length() > 0 && submitAlert.has("Table")) {
                        val submitTable = submitAlert.getJSONArray("Table")
                        if (submitTable.length() > 0) {
                            val submitRow = submitTable.getJSONObject(0)
                            if (submitRow.has("SUBMIT_ALERT")) {
                                // Only the first row's SUBMIT_ALERT is kept. Rows after it are
                                // ignored.
                                activity.submitAlert = submitRow.getString("SUBMIT_ALERT")
                            }
                        }
                    }
                }
                if (requestDetails.has("EvsaVioSteps")) {
                    val evsaVioSteps = requestDetails.getJSONObject("EvsaVioSteps")
                    if (evsaVioSteps.length() > 0 && evsaVioSteps.has("Table")) {
                        val stepsTable = evsaVioSteps.getJSONArray("Table")
                        if (stepsTable.length() > 0) {
                            val stepsRow = stepsTable.getJSONObject(0)
                            if (stepsRow.has("Column1")) {
                                // stepVal is taken from the first row's "Column1". If that is
                                // missing, the previous value is kept.
                                activity.stepVal = stepsRow.getString("Column1")
                            }
                        }
                    }
                }
                if (requestDetails.has("TaxElement")) {
                    val taxElement = requestDetails.getJSONObject("TaxElement")
                    if (taxElement.length() > 0) {
                        if (taxElement.has("Table")) {
                            val tableArray = taxElement.getJSONArray("Table")
                            val count = tableArray.length()
                            for (index in 0 until count) {
                                val rowObject = tableArray.getJSONObject(index)
                                val localTaxElementId = if (rowObject.has("N_TAX_ELEMENT_ID")) rowObject.getString("N_TAX_ELEMENT_ID") else ""
                                val donationDescription: String = if (rowObject.has("CODE")) rowObject.getString("CODE") else ""
                                val donationId: String = if (rowObject.has("DESCRIPTION")) rowObject.getString("DESCRIPTION") else ""
                                // The IDs are joined with no separator: row 0 replaces the old
                                // value, and every later row is appended. For example, IDs "5" and
                                // "12" give "512", and a row with no ID adds nothing.
                                if (index == 0) {
                                    activity.form12bb_taxElementid = localTaxElementId
                                } else {
                                    activity.form12bb_taxElementid += localTaxElementId
                                }
                            }
                        }
                        if (taxElement.has("Table1")) {
                            val tableArray = taxElement.getJSONArray("Table1")
                            if (tableArray.length() > 0) {
                                val finYearRow = tableArray.getJSONObject(0)
                                if (finYearRow.has("VC_FINYEAR_1")) {
                                    // Both financial-year values come from the first row of
                                    // Table1. hdnFY later becomes part of the Form12BB file name
                                    // in onDownloadResponse index 7.
                                    activity.hdnFY1 = finYearRow.getString("VC_FINYEAR_1")
                                }
                                if (finYearRow.has("VC_FINYEAR")) {
                                    activity.hdnFY = finYearRow.getString("VC_FINYEAR")
                                }
                            }
                        }
                    }
                }
                if (requestDetails.has("FromButton")) {
                    val buttons = requestDetails.getJSONObject("FromButton")
                    if (buttons.length() > 0 && buttons.has("Table")) {
                        val buttonTable = buttons.getJSONArray("Table")
                        val count = buttonTable.length()
                        // One EvsaVioFormButtons entry is added per row. Missing fields become ""
                        // and the row is still added.
                        for (index in 0 until count) {
                            val rowObject = buttonTable.getJSONObject(index)
                            val donationId: String = if (rowObject.has("VC_FORM_NAME")) rowObject.getString("VC_FORM_NAME") else ""
                            val donationDescription: String = if (rowObject.has("VC_FORM_ICON")) rowObject.getString("VC_FORM_ICON") else ""
                            val localTaxElementId = if (rowObject.has("VC_COMMAND_ARGUMENT")) rowObject.getString("VC_COMMAND_ARGUMENT") else ""
                            // One entry is added to the activity's form_button_al for each row.
                            // Earlier entries are not removed, so form_button sees every row added
                            // so far.
                            val buttonList = activity.form_button_al!!
                            val formButton = EvsaVioFormButtons()
                            formButton.VC_FORM_NAME = donationId
                            formButton.VC_FORM_ICON = donationDescription
                            formButton.VC_COMMAND_ARGUMENT = localTaxElementId
                            buttonList.add(formButton)
                        }
                    }
                }
                if (requestDetails.has("MultiUpload")) {
                    requestDetails.getJSONObject("MultiUpload").length()
                }
                // These two calls always run, even when none of the sections above were present,
                // so they work with whatever the activity's lists and fields hold at this point.
                activity.create_Chart()
                activity.form_button()
            }
            1 -> { // file path of the requested form
                // If row 0 has no VC_FILEPATH, filePath stays "" and requestFileDownload is still
                // called with that empty path.
                var filePath: String = ""
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    // An empty Table array downloads nothing.
                    val row = requestDetails.getJSONArray("Table").optJSONObject(0) ?: return
                    if (row.has("VC_FILEPATH")) {
                        filePath = row.getString("VC_FILEPATH")
                    }
                    // When "Table" is missing altogether, no download is requested and nothing
                    // else happens.
                    activity.viewModel.requestFileDownload(filePath)
                }
            }
            2 -> { // FAQ alert
                val requestDetails = response.getJSONObject("RequestDetails")
                // Cases 2, 3 and 4 build their alerts the same way: each row is wrapped in a
                // JsonResponse, and a single EvsaVioTableDisplayOrder names the columns to show as
                // a pipe-separated string. An empty Table still opens the alert with no rows.
                if (requestDetails.has("Table")) {
                    val itemArray = requestDetails.getJSONArray("Table")
                    val items = ArrayList<JsonResponse>()
                    val count = itemArray.length()
                    for (index in 0 until count) {
                        items.add(JsonResponse(itemArray.getJSONObject(index)))
                    }
                    val displayOrderList = ArrayList<EvsaVioTableDisplayOrder>()
                    // FAQ rows show only the S_FAQ column.
                    displayOrderList.add(EvsaVioTableDisplayOrder("Table", "S_FAQ", items))
                    activity.display_Alert(displayOrderList, "FAQ")
                }
            }
            3 -> { // Document Library alert
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val itemArray = requestDetails.getJSONArray("Table")
                    val items = ArrayList<JsonResponse>()
                    val count = itemArray.length()
                    for (index in 0 until count) {
                        items.add(JsonResponse(itemArray.getJSONObject(index)))
                    }
                    val displayOrderList = ArrayList<EvsaVioTableDisplayOrder>()
                    // Document rows show three columns: ROWNUM, DISPLAY_NAME and DOWNLOAD.
                    displayOrderList.add(EvsaVioTableDisplayOrder("Table", "ROWNUM|DISPLAY_NAME|DOWNLOAD", items))
                    activity.display_Alert(displayOrderList, "Document Library")
                }
            }
            4 -> { // rejection code library
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val itemArray = requestDetails.getJSONArray("Table")
                    val items = ArrayList<JsonResponse>()
                    val count = itemArray.length()
                    for (index in 0 until count) {
                        items.add(JsonResponse(itemArray.getJSONObject(index)))
                    }
                    val displayOrderList = ArrayList<EvsaVioTableDisplayOrder>()
                    // Rejection codes show ROWNUM, S_SHORT_CODE and S_REMARKS, under the title
                    // "Rejection Code Library".
                    displayOrderList.add(EvsaVioTableDisplayOrder("Table", "ROWNUM|S_SHORT_CODE|S_REMARKS", items))
                    activity.display_Alert(displayOrderList, "Rejection Code Library")
                }
            }
            5 -> { // view uploaded files
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val itemArray = requestDetails.getJSONArray("Table")
                    val displayOrderList = ArrayList<EvsaVioTableDisplayOrder>()
                    val items = ArrayList<JsonResponse>()
                    var columnList = ""
                    val count = itemArray.length()
                    // The column list depends only on row 0, so every pass of this loop produces
                    // the same string. With an empty array the loop never runs, columnList stays
                    // "", and the alert opens with no columns.
                    for (index in 0 until count) {
                        val str6: String = if (itemArray.length() > 0) {
                            var columnStr: String = ""
                            val keysIterator = itemArray.getJSONObject(0).keys()
                            while (keysIterator.hasNext()) {
                                val column = keysIterator.next()
                                // The three ID columns are left out. Each other key is added in
                                // the order keys() returns it, and joinWithChar joins it to the
                                // previous ones with '|', the same pipe-separated form used by the
                                // fixed specs in cases 0, 3 and 4.
                                if (column != "N_TAX_ELEMENT_ID" && column != "N_COMP_ID" && column != "N_SUBCOMP_ID") {
                                    columnStr = if (columnStr == "") column else ExtendedHoursUtils.joinWithChar(columnStr, '|', column)
                                }
                            }
                            columnStr
                        } else ""
                        columnList = str6
                    }
                    val count2 = itemArray.length()
                    for (index2 in 0 until count2) {
                        items.add(JsonResponse(itemArray.getJSONObject(index2)))
                    }
                    // Every row is kept in items, including its ID columns. The column list only
                    // controls which fields are shown.
                    displayOrderList.add(EvsaVioTableDisplayOrder("Table", columnList, items))
                    activity.display_ViewUpload(displayOrderList, "View Uploaded Files")
                }
            }
            6 -> { // view selected proofs
                val requestDetails = response.getJSONObject("RequestDetails")
                // The reply is expected to hold one table per row in the adapter's allTransData.
                // The number of adapter rows, not the reply, sets how many table keys are tried.
                val allTransData = activity.adapter!!.allTransData
                val totalRows = allTransData.size
                val displayOrderList = ArrayList<EvsaVioTableDisplayOrder>()
                var tableKey = "Table"
                for (index in 0 until totalRows) {
                    // Index 0 reads "Table". Every later index uses the key that
                    // StringUtils.appendIndex builds from "Table" and the index.
                    if (index > 0) {
                        tableKey = StringUtils.appendIndex("Table", index)
                    }
                    if (requestDetails.has(tableKey)) {
                        val itemArray = requestDetails.getJSONArray(tableKey)
                        // Each table's columns come from its own first row, again leaving out the
                        // three ID columns. Missing or empty tables are skipped, so the alert may
                        // list fewer tables than there are adapter rows, or none at all.
                        if (itemArray.length() > 0) {
                            var columnStr: String = ""
                            val keysIterator = itemArray.getJSONObject(0).keys()
                            while (keysIterator.hasNext()) {
                                val column = keysIterator.next()
                                if (column != "N_TAX_ELEMENT_ID" && column != "N_COMP_ID" && column != "N_SUBCOMP_ID") {
                                    columnStr = if (columnStr == "") column else ExtendedHoursUtils.joinWithChar(columnStr, '|', column)
                                }
                            }
                            val items = ArrayList<JsonResponse>()
                            val count = itemArray.length()
                            for (index2 in 0 until count) {
                                items.add(JsonResponse(itemArray.getJSONObject(index2)))
                            }
                            displayOrderList.add(EvsaVioTableDisplayOrder(tableKey, columnStr, items))
                        }
                    }
                }
                // The alert opens even when no table matched, with this title, trailing space
                // included.
                activity.display_Alert(displayOrderList, "View Selected Proofs ")
            }
            10 -> { // submit result message
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Submit")) {
                    val submitObj = requestDetails.getJSONObject("Submit")
                    if (submitObj.has("Submit")) {
                        val submitArray = submitObj.getJSONArray("Submit")
                        if (submitArray.length() > 0) {
                            // The message sits at RequestDetails.Submit.Submit[0].Value. "Value"
                            // is read without a has() check, so a missing key throws
                            // JSONException.
                            val message = submitArray.getJSONObject(0).getString("Value")
                            // An empty message shows no dialog, and nothing else happens.
                            if (message != "") {
                                val alertDialog = android.app.AlertDialog.Builder(activity)
                                alertDialog.setCancelable(false)
                                alertDialog.setMessage(message)
                                alertDialog.setInverseBackgroundForced(true)
                                // The Ok button hands control to EvsaVioSubmissionDialogListener
                                // with code 1, and case 12 uses code 2.
                                alertDialog.setPositiveButton("Ok", EvsaVioSubmissionDialogListener(activity, 1))
                                alertDialog.create().show()
                            }
                        }
                    }
                }
            }
            11 -> { // form button visibility and form download
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val tableArray = requestDetails.getJSONArray("Table")
                    // The button is hidden only when the table has rows and formBtn_visibility is
                    // exactly "Y". For example, 2 rows with "Y" gives GONE, while 0 rows with "Y",
                    // or 2 rows with "y", gives VISIBLE.
                    if (tableArray.length() <= 0 || activity.formBtn_visibility != "Y") {
                        activity.form_button!!.setVisibility(View.VISIBLE)
                    } else {
                        activity.form_button!!.setVisibility(View.GONE)
                    }
                    // The download or preview below happens only when form_dataCount is the exact
                    // string "1". Any other value just sets the button's visibility.
                    if (activity.form_dataCount == "1") {
                        if (tableArray.length() > 0) {
                            val viewModel = activity.viewModel
                            val formFilename = activity.form_filename
                            val formVcCommand = activity.formBtn_vcCommand
                            // These are set on the view model before the request is built, because
                            // form_vcCommand is read back from it into VC_COMMAND_ARGUMENT below.
                            viewModel.formName = formFilename
                            viewModel.form_vcCommand = formVcCommand
                            val context = viewModel.context
                            // The URL is the base URL and the form download path joined with
                            // nothing in between, so any separator must already be part of one of
                            // the two constants.
                            val url = String.format("%s%s", AppConstants.baseUrl, AppConstants.formDownloadPath)
                            val json = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.fileparams2, "getString(...)")
                            try {
                                // org.json's accumulate stores a value as-is when the key is new,
                                // but turns it into an array if the key already exists. Any of
                                // these keys already present in the resource template would become
                                // an array.
                                json.accumulate("moduleId", "20")
                                json.accumulate("subModuleId", "1")
                                json.accumulate("companyId", viewModel.companyId)
                                json.accumulate("SessionKey", viewModel.session_Key)
                                json.accumulate("employeeId", viewModel.employeeId)
                                json.accumulate("companyCode", viewModel.companyCode)
                                json.accumulate("UPDATEDBY", viewModel.mobileUserId)
                                json.accumulate("downloadFileName", viewModel.fileName)
                                json.accumulate("VC_COMMAND_ARGUMENT", viewModel.form_vcCommand)
                            } catch (e: JSONException) {
                                // The stack trace is printed, and the request is still posted with
                                // whatever fields were added before the failure.
                                e.printStackTrace()
                            }
                            // The reply to this request goes to NetworkResponseCallback with the
                            // view model, the context and code 8, not back to this handler.
                            ApiClient(context).postPinChange(url, json, NetworkResponseCallback(viewModel, context, 8))
                        } else {
                            // When there are no rows, the preview alert is opened with an empty
                            // string.
                            activity.show_previewAlert("")
                        }
                    }
                }
            }
            12 -> { // alert message display
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("AlertMsg")) {
                    val alertMsgArray = requestDetails.getJSONArray("AlertMsg")
                    // Only the first AlertMsg row is used, and only if it has a "msg" key. Further
                    // rows are ignored.
                    if (alertMsgArray.length() > 0) {
                        val alertMsgRow = alertMsgArray.getJSONObject(0)
                        if (alertMsgRow.has("msg")) {
                            val message = alertMsgRow.getString("msg")
                            if (message != "") {
                                val alertDialog = android.app.AlertDialog.Builder(activity)
                                alertDialog.setCancelable(false)
                                alertDialog.setMessage(message)
                                alertDialog.setInverseBackgroundForced(true)
                                // The Ok button hands control to EvsaVioSubmissionDialogListener
                                // with code 2.
                                alertDialog.setPositiveButton("Ok", EvsaVioSubmissionDialogListener(activity, 2))
                                alertDialog.create().show()
                            }
                        }
                    }
                }
            }
            13 -> { // file HTML preview
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("FileHTML")) {
                    // The FileHTML value is passed to the preview exactly as received. If the key
                    // is missing, no preview opens.
                    val fileHtml = requestDetails.getString("FileHTML")
                    activity.show_previewAlert(fileHtml)
                }
            }
            else -> { // inactive-employee flag, then list load
                val requestDetails = response.getJSONObject("RequestDetails")
                // Here Table1 is read only if RequestDetails is non-empty and has the key. Its row
                // 0 is read without a length check, so an empty Table1 array throws before the
                // list load.
                if (requestDetails.length() > 0 && requestDetails.has("Table1")) {
                    val investmentTable = requestDetails.getJSONArray("Table1")
                    val investmentRow = investmentTable.getJSONObject(0)
                    if (investmentRow.has("INACTIVE_EMPLOYEE")) {
                        // The same rule as case 0 applies: "Y" in any case gives "F", and any
                        // other value gives "G".
                        activity.pageFlag = if (investmentRow.getString("INACTIVE_EMPLOYEE").equals("Y", ignoreCase = true)) "F" else "G"
                    }
                }
                // load_ListAdapter and then loadData run in this order every time this branch is
                // reached, whether or not pageFlag changed.
                activity.load_ListAdapter()
                activity.loadData()
            }
        }
    }
}
