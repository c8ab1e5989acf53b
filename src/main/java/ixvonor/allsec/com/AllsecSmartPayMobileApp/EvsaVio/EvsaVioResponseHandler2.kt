/*
 * Routes server replies for the view/edit screen to the activity, using a responseType that is
 * fixed when the handler is built. Codes 0–8 expect a JSON body, and each code reads its own part
 * of RequestDetails: a proof count before a reload, grid rows for the activity's adapter, a delete
 * confirmation, a file path passed to the view model's downloadFile, row lists shown through
 * display_Alert, or a remarks popup. Any other code expects a streamed download. It is saved
 * through save_Attachment when its Content-Type is PDF, and otherwise reported in a dialog. The
 * handler keeps no state of its own, so every result is written into the activity's fields or
 * shown as a dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.app.AlertDialog
import android.text.Html
import android.view.View
import app.employee.JsonResponse
import app.evsavio.model.EvsaVioTableDisplayOrder
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import com.android.volley.toolbox.StreamResponse
import org.json.JSONObject

/**
 * Dispatches on responseType. Types 0–8 must carry a JSONObject; any other type is cast to an
 * StreamResponse reply from a file download. A mismatched pairing throws ClassCastException.
 */
class EvsaVioResponseHandler2(
    private val activity: EvsaVio_ViewEdit_Activity,
    private val responseType: Int
) : (Any) -> Unit {

    /**
     * Serves as the (Any) -> Unit callback. The reply's type is not checked before the cast, so
     * whoever builds the handler must pair responseType with the right kind of reply.
     */
    override operator fun invoke(response: Any) {
        when (responseType) {
            // The cast makes this call resolve to the JSONObject overload below rather than to
            // this method again, so there is no recursion.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> invoke(response as JSONObject)
            else -> {
                val downloadFileResponse = response as StreamResponse
                // mContentType stays empty when no Content-Type header is present. The PDF check
                // then fails, so a reply without that header always ends in the error dialog.
                var mContentType = ""
                val headersList = downloadFileResponse.headers

                // The header name is matched ignoring case. If several headers
                // match, the last one wins.
                for (i in 0 until headersList.size) {
                    if (headersList[i].name.equals("Content-Type", ignoreCase = true)) {
                        mContentType = headersList[i].value
                    }
                }
                // Only the media type is compared, so a value with parameters such as
                // "application/pdf; charset=…" is still treated as a PDF.
                val isPdfFile = mContentType.substringBefore(';').trim().equals("application/pdf", ignoreCase = true)
                if (isPdfFile) {
                    // The body must be present, because the !! below throws NullPointerException
                    // when content is null instead of reaching save_Attachment.
                    val responseInputStream = downloadFileResponse.content
                    // The full header list and the reported length are passed on together with a
                    // fixed name, so every PDF saved from this branch is named Form.pdf.
                    activity.save_Attachment(
                        headersList,
                        responseInputStream!!,
                        downloadFileResponse.contentLength,
                        "Form.pdf"
                    )
                } else {
                    // With setCancelable(false), back presses and outside touches do not close
                    // this dialog; only its Ok button, handled by DialogClickListener(14), does.
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.setMessage("Unable to download document")
                    alertDialogBuilder.setInverseBackgroundForced(true)
                    alertDialogBuilder.setPositiveButton(
                        "Ok",
                        DialogClickListener(14)
                    )
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Reads a reply for codes 0–8, and each branch starts from RequestDetails. org.json's
     * getJSONObject and getJSONArray throw JSONException when a key is missing, so optional parts
     * are guarded with has() first.
     */
    fun invoke(response: JSONObject) {
        when (responseType) {
            // Code 0 leaves proofCount at its previous value when Count is missing or empty.
            // loadData is still called in every case, so a reload always follows this reply.
            0 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Count")) {
                    val object1 = requestDetailsObject.getJSONArray("Count")
                    if (object1.length() > 0) {
                        activity.proofCount = object1.getJSONObject(0).getString("Value")
                    }
                }
                activity.loadData()
            }

            // Code 1 first records a display order in tblDisplayOrderArrayList. It then loads grid
            // rows only when the final keyName is "Table". Nothing changes when GridDeatils is
            // missing or has no keys.
            1 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("GridDeatils")) {
                    val gridDetail = requestDetailsObject.getJSONObject("GridDeatils")
                    if (gridDetail.length() > 0) {
                        if (gridDetail.has("Table")) {
                            var keyName: String
                            // With TBLDisplayOrder, each entry gives a table name and a
                            // DisplaySequence prefixed with "ACTION|". keyName ends as the last
                            // entry's TableName, or stays "Table" when the array is empty.
                            if (gridDetail.has("TBLDisplayOrder")) {
                                val tableObjectArray =
                                    gridDetail.getJSONArray("TBLDisplayOrder")
                                keyName = "Table"
                                var i = 0
                                while (i < tableObjectArray.length()) {
                                    val rowObject: JSONObject = tableObjectArray.getJSONObject(i)
                                    keyName = rowObject.getString("TableName")
                                    val value = "ACTION|" + rowObject.getString("DisplaySequence")
                                    // The loop index is replaced by the value addPairAndSum
                                    // returns rather than incremented here, so that call decides
                                    // how many entries are visited.
                                    i = ExtendedHoursUtils.addPairAndSum(
                                        activity.tblDisplayOrderArrayList,
                                        keyName,
                                        value,
                                        i,
                                        1
                                    )
                                }
                            } else {
                                keyName = "Table"
                                var value: String
                                var i = 0
                                val tableObjectArray =
                                    gridDetail.getJSONArray("Table")
                                while (i < tableObjectArray.length()) {
                                    if (tableObjectArray.length() > 0) {
                                        // Display columns are taken from the keys of the first row
                                        val rowObject: JSONObject = tableObjectArray.getJSONObject(0)
                                        val tkeys = rowObject.keys()
                                        var displayColmns = ""
                                        while (tkeys.hasNext()) {
                                            val key = tkeys.next() as String
                                            // The three id keys are skipped, and the other keys of
                                            // the first row are joined in the order keys() yields
                                            // them. For example, keys N_COMP_ID, NAME, AMOUNT give
                                            // "ACTION|NAME|AMOUNT".
                                            if (key.equals("N_TAX_ELEMENT_ID") ||
                                                key.equals("N_COMP_ID") ||
                                                key.equals("N_SUBCOMP_ID")
                                            ) {
                                                continue
                                            }
                                            displayColmns = if (displayColmns.equals("")) {
                                                "ACTION|$key"
                                            } else {
                                                "$displayColmns|$key"
                                            }
                                        }
                                        value = displayColmns
                                    } else {
                                        value = ""
                                    }
                                    i = ExtendedHoursUtils.addPairAndSum(
                                        activity.tblDisplayOrderArrayList,
                                        keyName,
                                        value,
                                        i,
                                        1
                                    )
                                }
                            }

                            // Rows are loaded only when the display order ends on a table named
                            // "Table". Any other final TableName leaves both the grid and the
                            // no-record label unchanged.
                            if (keyName.equals("Table")) {
                                val tableGridObjectArray =
                                    gridDetail.getJSONArray("Table")
                                for (i in 0 until tableGridObjectArray.length()) {
                                    val rowGridObject: JSONObject =
                                        tableGridObjectArray.getJSONObject(i)
                                    val enquiryListObject = JsonResponse(rowGridObject)
                                    // Rows are appended to the existing grid_table_data list,
                                    // which must already be non-null because of the !! here.
                                    activity.grid_table_data!!.add(enquiryListObject)
                                }
                                // The adapter is notified only when the list holds rows. An empty
                                // list shows the no-record label instead.
                                if (activity.grid_table_data!!.size > 0) {
                                    activity.norecordfound.visibility = View.GONE
                                    activity.adapter!!.notifyDataSetChanged()
                                } else {
                                    activity.norecordfound.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            // A GridDeatils object that has keys but no Table key is treated as
                            // having no records.
                            activity.norecordfound.visibility = View.VISIBLE
                        }
                    }
                }

            }

            // Code 2 shows its fixed confirmation text only when the nested DeleteData array has
            // at least one entry. Any other shape of reply shows nothing.
            2 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("DeleteData")) {
                    val deleteDataObject = requestDetailsObject.getJSONObject("DeleteData")
                    if (deleteDataObject.has("DeleteData")) {
                        val object1 = deleteDataObject.getJSONArray("DeleteData")
                        if (object1.length() > 0) {
                            val object2 = object1.getJSONObject(0)
                            val alertDialogBuilder = AlertDialog.Builder(activity)
                            alertDialogBuilder.setCancelable(false)
                            alertDialogBuilder.setMessage("Deleted Successfully")
                            alertDialogBuilder.setInverseBackgroundForced(true)
                            // Ok is handled by EvsaVioViewEditDialogListener with code 1, while
                            // the drop-down picker in ViewModelObserver uses code 0.
                            alertDialogBuilder.setPositiveButton(
                                "Ok",
                                EvsaVioViewEditDialogListener(activity, 1)
                            )
                            val alertDialog = alertDialogBuilder.create()
                            alertDialog.show()
                        }
                    }
                }
            }

            // Code 3 takes VC_FILEPATH from the first Table row and passes it to the view model's
            // downloadFile. This branch shows nothing on screen itself.
            3 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectArray = requestDetailsObject.getJSONArray("Table")
                    // Only the first row's path is used. An empty Table array downloads
                    // nothing.
                    val rowObject = tableObjectArray.optJSONObject(0) ?: return
                    val filePath = rowObject.getString("VC_FILEPATH")

                    activity.viewModel.downloadFile(filePath)
                }
            }

            // Codes 4, 5 and 6 follow one pattern: every Table row is wrapped in a JsonResponse,
            // and the list goes to display_Alert as a single "Table" entry with a column string
            // fixed per code. Only that string and the title differ between them. A missing Table
            // key shows nothing, while an empty Table still opens the alert with no rows.
            4 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectArray = requestDetailsObject.getJSONArray("Table")
                    val enquiryListObjectArrayList: ArrayList<JsonResponse> = ArrayList()
                    for (i in 0 until tableObjectArray.length()) {
                        val rowObject = tableObjectArray.getJSONObject(i)
                        val enquiryListObject = JsonResponse(rowObject)
                        enquiryListObjectArrayList.add(enquiryListObject)
                    }

                    val evsaVioTableDisplayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder> = ArrayList()
                    evsaVioTableDisplayOrderArrayList.add(
                        EvsaVioTableDisplayOrder(
                            "Table",
                            "S_FAQ",
                            enquiryListObjectArrayList
                        )
                    )

                    activity.display_Alert(evsaVioTableDisplayOrderArrayList, "FAQ")

                }
            }

            5 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectArray = requestDetailsObject.getJSONArray("Table")
                    val enquiryListObjectArrayList: ArrayList<JsonResponse> = ArrayList()
                    for (i in 0 until tableObjectArray.length()) {
                        val rowObject = tableObjectArray.getJSONObject(i)
                        val enquiryListObject = JsonResponse(rowObject)
                        enquiryListObjectArrayList.add(enquiryListObject)
                    }

                    val evsaVioTableDisplayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder> = ArrayList()
                    evsaVioTableDisplayOrderArrayList.add(
                        EvsaVioTableDisplayOrder(
                            "Table",
                            "ROWNUM|DISPLAY_NAME|DOWNLOAD",
                            enquiryListObjectArrayList
                        )
                    )

                    activity.display_Alert(
                        evsaVioTableDisplayOrderArrayList,
                        "Document Library"
                    )

                }
            }

            6 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectArray = requestDetailsObject.getJSONArray("Table")
                    val enquiryListObjectArrayList: ArrayList<JsonResponse> = ArrayList()
                    for (i in 0 until tableObjectArray.length()) {
                        val rowObject = tableObjectArray.getJSONObject(i)
                        val enquiryListObject = JsonResponse(rowObject)
                        enquiryListObjectArrayList.add(enquiryListObject)
                    }

                    val evsaVioTableDisplayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder> = ArrayList()
                    evsaVioTableDisplayOrderArrayList.add(
                        EvsaVioTableDisplayOrder(
                            "Table",
                            "ROWNUM|S_SHORT_CODE|S_REMARKS",
                            enquiryListObjectArrayList
                        )
                    )

                    activity.display_Alert(
                        evsaVioTableDisplayOrderArrayList,
                        "Rejection Code Library"
                    )

                }
            }

            // Code 7 takes its columns from TBLDisplayOrder, which must be present whenever Table
            // is, or getJSONArray throws. Every display-order entry is paired with the same full
            // row list, so two entries show the same rows under different table names and
            // sequences.
            7 -> {
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectArray = requestDetailsObject.getJSONArray("Table")
                    val enquiryListObjectArrayList: ArrayList<JsonResponse> = ArrayList()
                    for (i in 0 until tableObjectArray.length()) {
                        val rowObject = tableObjectArray.getJSONObject(i)
                        val enquiryListObject = JsonResponse(rowObject)
                        enquiryListObjectArrayList.add(enquiryListObject)
                    }

                    val evsaVioTableDisplayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder> = ArrayList()
                    val tableObjectArrayTBL = requestDetailsObject.getJSONArray("TBLDisplayOrder")
                    for (i in 0 until tableObjectArrayTBL.length()) {
                        val rowObject = tableObjectArrayTBL.getJSONObject(i)
                        val tableName = rowObject.getString("TableName")
                        val displaySequence =
                            rowObject.getString("DisplaySequence")
                        evsaVioTableDisplayOrderArrayList.add(
                            EvsaVioTableDisplayOrder(
                                tableName,
                                displaySequence,
                                enquiryListObjectArrayList
                            )
                        )
                    }
                    activity.display_Alert(
                        evsaVioTableDisplayOrderArrayList,
                        "View Selected Proofs"
                    )

                }
            }


            else -> {
                // This branch serves code 8, and also any other code whose handler calls this
                // public overload directly with a JSON reply. Only the first row's S_REMARKS is
                // used.
                val requestDetailsObject = response.getJSONObject("RequestDetails")
                if (requestDetailsObject.has("Table")) {
                    val tableObjectRMArray = requestDetailsObject.getJSONArray("Table")
                    // Only the first row is read; an empty Table array shows nothing.
                    val rowObject = tableObjectRMArray.optJSONObject(0) ?: return
                    // Html.fromHtml turns the HTML remarks into plain text, so "<b>Missing</b>
                    // proof" becomes "Missing proof". Remarks that reduce to empty text show no
                    // dialog.
                    val s_remarks = Html.fromHtml(rowObject.getString("S_REMARKS")).toString()
                    if (!s_remarks.equals("")) {
                        val alertDialogBuilder = AlertDialog.Builder(activity)
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setMessage(s_remarks)
                        alertDialogBuilder.setInverseBackgroundForced(true)
                        alertDialogBuilder.setPositiveButton(
                            "Close",
                            DialogClickListener(13)
                        )
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()
                    }
                }
            }
        }
    }
}
