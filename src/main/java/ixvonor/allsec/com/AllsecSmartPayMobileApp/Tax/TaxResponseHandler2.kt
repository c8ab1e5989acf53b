/*
 * Handles the responses of the monthly tax computation screen, writing parsed values straight into
 * the fragment's fields and views and then calling its builder methods. The generic invoke routes
 * ids 0 to 2 to the JSONObject overload and reads every other id as a streamed download. Id 0
 * reads the configuration (format id, employee info, pay months, download flag) and, when months
 * exist, starts the monthly computation request through the view model. Id 1 fills the employee
 * header settings, and the remaining branch groups computation rows under their headers before
 * building the list. The handler only appends to the fragment's lists and never clears them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Application
import android.view.View
import android.widget.Toast
import app.employee.JsonResponse
import app.model2.TaxComputationMonthMainComponents
import app.model2.TaxComputationMonthModel
import app.model2.TaxComputationMonthSubComponents
import app.payslip.model.EmployeeConfig
import com.android.volley.toolbox.StreamResponse
import common.AppConstants
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

// Response callbacks of the monthly tax computation screen; x_id selects which response is handled.
class TaxResponseHandler2(
    @JvmField val myFragment: TaxComputationFragment_V1_Month,
    @JvmField val x_id: Int

) : Lambda<Unit>(
    1
), (Any) -> Unit {
    /**
     * Ids 0 to 2 carry a JSONObject and go to the overload below. Any other id is read as a file
     * download, so the payload must be a StreamResponse, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        // The overload checks x_id again, so id 2 lands in that overload's else branch, not in a
        // branch of its own.
        when (x_id) {
            0 -> invoke(p1 as JSONObject)
            1 -> invoke(p1 as JSONObject)
            2 -> invoke(p1 as JSONObject)
            else -> {
                // The download reads headers, a content stream and a length.
                val response = p1 as StreamResponse
                // If no Content-Type header is present, Type stays empty and split returns a
                // single empty string, so the toast branch runs.
                var Type = ""
                val header = response.headers
                // The header name is matched ignoring case, and a later
                // Content-Type replaces an earlier one.
                for (j in header.indices) {
                    if (header[j].name.equals("Content-Type", ignoreCase = true)) {
                        Type = header[j].value
                    }
                }
                // Only the media type counts; parameters such as a charset are ignored.
                if (Type.split(";")[0].trim().equals("application/pdf", ignoreCase = true)) {
                    // The content is asserted non-null. The stream, the headers and the reported
                    // length go to save_Attachment with a fixed file name, whatever name the
                    // headers may carry.
                    val `is`: InputStream = response.content!!
                    myFragment.save_Attachment(
                        header,
                        `is`,
                        response.contentLength,
                        "Confimation Letter.pdf"
                    )
                } else {
                    // Every media type other than a PDF, including a missing one, only shows this
                    // toast, and nothing is saved.
                    Toast.makeText(myFragment.context, "Unable to download document", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Every branch needs a "RequestDetails" object, because getJSONObject throws JSONException
     * when it is missing. Inner sections are checked with has() and skipped when absent.
     */
    operator fun invoke(response: JSONObject) {
        when (x_id) {

            // Id 0: the configuration response for the screen.
            0 -> {
                val object11 = response.getJSONObject("RequestDetails")
                if (object11.has("Configuration")) {
                    val object1 = object11.getJSONObject("Configuration")
                    if (object1.has("Table")) {
                        val TBL = object1.getJSONArray("Table")
                        for (i in 0 until TBL.length()) {
                            val `object` = TBL.getJSONObject(i)
                            // Each row overwrites formatId, so only the last row's Column1 is
                            // kept. A JSON null is read as the text "null" and is stored as "0".
                            var PARAM = `object`.getString("Column1")
                            myFragment.formatId = PARAM
                            myFragment.formatId =
                                if (myFragment.formatId == "null") "0" else myFragment.formatId
                        }
                    }
                    if (object1.has("Table1")) {
                        val TBL = object1.getJSONArray("Table1")
                        if (TBL.length() > 0) {
                            // Only the first row of Table1 is read.
                            val `object` = TBL.getJSONObject(0)
                            val keys = `object`.keys()
                            val searchresultj = JSONObject()
                            while (keys.hasNext()) {
                                var key = keys.next()
                                var `val` = `object`.getString(key)
                                // A JSON null value becomes an empty string.
                                `val` = if (`val` == "null") "" else `val`
                                // Keys are upper-cased with the default locale. If two keys differ
                                // only in case, such as "Name" and "NAME", accumulate stores both
                                // values under "NAME" as a JSON array.
                                key = key.uppercase(Locale.getDefault())
                                searchresultj.accumulate(key, `val`)
                            }
                            myFragment.employeeInfo_al!!.add(JsonResponse(searchresultj))
                        }
                    }
                    if (object1.has("Table2")) {
                        val TBL = object1.getJSONArray("Table2")
                        for (i in 0 until TBL.length()) {
                            val `object` = TBL.getJSONObject(i)
                            var PARAM = `object`.getString("D_PAY_DATE")
                            // Months are appended in response order, and index 0 becomes the
                            // selected month below.
                            myFragment.months!!.add(PARAM)
                        }
                        // An empty Table2 hides the month selector and shows the no-record view.
                        // If Table2 is missing, both views keep their current visibility.
                        if (TBL.length() == 0) {
                            myFragment.months_sv.visibility = View.GONE
                            myFragment.noricordfound.visibility = View.VISIBLE
                        } else {
                            // The first month is selected, and the format id is handed to the view
                            // model before the monthly request is issued.
                            myFragment.selectedmonth = myFragment.months!![0]
                            myFragment.viewModel.setFormatId(myFragment.formatId)
                            // The request goes to the base URL plus the monthly computation path,
                            // and the no-data string resource is passed along with it.
                            myFragment.viewModel.getFilerTaxChallanView(
                                myFragment.viewModel.getApplication<Application>(),
                                AppConstants.baseUrl + AppConstants.taxComputationMonthPath,
                                myFragment.viewModel.getApplication<Application>().resources.getString(R.string.no_data_found)
                            )
                            myFragment.tax_month!!.setText(myFragment.months!![0])
                            myFragment.months_sv.visibility = View.VISIBLE
                            myFragment.noricordfound.visibility = View.GONE
                        }
                    }
                }
                // The download button is shown only when the flag equals "Y" exactly. Any other
                // value hides it, and a missing field leaves its visibility unchanged.
                if (object11.has("DownloadFlag")) {
                    val object1 = object11.getJSONObject("DownloadFlag")
                    if (object1.has("Table")) {
                        val TBL = object1.getJSONArray("Table")
                        if (TBL.length() > 0) {
                            val `object` = TBL.getJSONObject(0)
                            if (`object`.has("PDF_Download_Flag")) {
                                if (`object`.getString("PDF_Download_Flag") == "Y") {
                                    myFragment.downloadbtn!!.visibility = View.VISIBLE
                                } else {
                                    myFragment.downloadbtn!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            // Id 1: each EmployeeHeaders row becomes one EmployeeConfig.
            1 -> {
                val object11 = response.getJSONObject("RequestDetails")
                if (object11.has("EmployeeHeaders")) {
                    val object1 = object11.getJSONObject("EmployeeHeaders")
                    if (object1.has("Table")) {
                        val TBL = object1.getJSONArray("Table")
                        for (i in 0 until TBL.length()) {
                            val `object` = TBL.getJSONObject(i)
                            // getString throws if any of these eight columns is missing from a
                            // row.
                            val PARAM1 = `object`.getString("N_ID")
                            val PARAM2 = `object`.getString("N_FORMAT_ID")
                            val PARAM3 = `object`.getString("S_COLUMN_NAME")
                            val PARAM4 = `object`.getString("S_DESCRIPTION")
                            val PARAM5 = `object`.getString("S_STATUS")
                            val PARAM6 = `object`.getString("N_ORDER_BY")
                            val PARAM7 = `object`.getString("VC_UPDATED_BY")
                            val PARAM8 = `object`.getString("DT_UPDATED_ON")

                            myFragment.employeeHeaderArrayList!!.add(
                                EmployeeConfig(
                                    PARAM1,
                                    PARAM2,
                                    PARAM3,
                                    PARAM4,
                                    PARAM5,
                                    PARAM6,
                                    PARAM7,
                                    PARAM8
                                )
                            )
                        }
                    }
                }
                // This runs even when the EmployeeHeaders section is missing, so details are built
                // from whatever the list already holds.
                myFragment.create_EmployeeDetails()
            }

            else -> {
                // Remaining ids: the computation for the selected month, which is rebuilt from the
                // configuration and component rows.
                var PARAM1: String
                var PARAM2: String
                var PARAM3: String
                var PARAM4: String
                // Existing detail views are removed before the new data is read.
                myFragment.tax_details_ll.removeAllViews()
                val object11 = response.getJSONObject("RequestDetails")
                if (object11.has("Headers")) {
                    val object1 = object11.getJSONObject("Headers")
                    if (object1.has("Table")) {
                        val TBL = object1.getJSONArray("Table")
                        if (TBL.length() > 0) {
                            val `object` = TBL.getJSONObject(0)
                        }
                    }
                    if (object1.has("Table1")) {
                        val TBL = object1.getJSONArray("Table1")
                        if (TBL.length() > 0) {
                            val `object` = TBL.getJSONObject(0)
                            // The currency note label is updated only when the first
                            // Headers.Table1 row has this field.
                            if (`object`.has("Currency_Notes")) {
                                val Currency_Notes = `object`.getString("Currency_Notes")
                                myFragment.currencynotes.text = Currency_Notes
                            }
                        }
                    }
                }
                if (object11.has("Configuration")) {
                    val object1 = object11.getJSONObject("Configuration")
                    if (object1.has("Table")) {
                        val TBL = object1.getJSONArray("Table")

                        for (i in 0 until TBL.length()) {
                            val `object` = TBL.getJSONObject(i)
                            // A missing column becomes an empty string, and so does a JSON null,
                            // which is read as "null" and then mapped to "".
                            PARAM1 =
                                if (`object`.has("N_ID")) `object`.getString("N_ID") else ""
                            PARAM2 =
                                if (`object`.has("VC_DESCRIPTION")) `object`.getString("VC_DESCRIPTION") else ""
                            PARAM3 =
                                if (`object`.has("NOTSHOWCOLUMNS")) `object`.getString("NOTSHOWCOLUMNS") else ""
                            PARAM4 =
                                if (`object`.has("SHOW")) `object`.getString("SHOW") else ""
                            PARAM1 = if (PARAM1 == "null") "" else PARAM1
                            PARAM2 = if (PARAM2 == "null") "" else PARAM2
                            PARAM3 = if (PARAM3 == "null") "" else PARAM3
                            PARAM4 = if (PARAM4 == "null") "" else PARAM4
                            // Each configuration row becomes one header holding its id,
                            // description, hidden columns and show value.
                            myFragment.header_al!!.add(
                                TaxComputationMonthModel(
                                    PARAM1,
                                    PARAM2,
                                    PARAM3,
                                    PARAM4
                                )
                            )
                        }
                    }
                    if (object1.has("Table1")) {
                        val TBL = object1.getJSONArray("Table1")

                        var displaysequence = ""
                        val subcomponenentslist: ArrayList<JsonResponse> = ArrayList()
                        // Every Table1 row is kept as its own JsonResponse in a single list.
                        for (i in 0 until TBL.length()) {
                            val `object` = TBL.getJSONObject(i)
                            val `object1` = TBL.getJSONObject(i)

                            val jsonResponse = JsonResponse(`object1`)
                            subcomponenentslist.add(jsonResponse)
                        }
                        // The display sequence is the one from the last TBLDisplayOrder entry
                        // whose TableName is "Table1". It stays empty if there is no such entry.
                        // The order table is only read when Table1 exists.
                        if (object1.has("TBLDisplayOrder")) {
                            val TBL1 = object1.getJSONArray("TBLDisplayOrder")
                            for (i in 0 until TBL1.length()) {
                                val `object` = TBL1.getJSONObject(i)
                                if (`object`.has("TableName")) {
                                    if (`object`.getString("TableName") == "Table1") {
                                        displaysequence = `object`.getString("DisplaySequence")
                                    }
                                }
                            }
                        }
                        // All of Table1 is stored as one sub-component group together with its
                        // display sequence.
                        myFragment.compList_al!!.add(
                            TaxComputationMonthSubComponents(
                                displaysequence,
                                subcomponenentslist
                            )
                        )
                    }
                }
                // Rows are grouped under headers by matching N_HEADER_ID with the header id as
                // strings. For example, headers "1" and "2" with rows whose N_HEADER_ID values are
                // 1, 1 and 2 give two rows under "1" and one under "2". A row without N_HEADER_ID
                // makes getString throw.
                for (i in myFragment.header_al!!.indices) {
                    val headerId: String = myFragment.header_al!![i].getModelId()
                    val headername: String = myFragment.header_al!![i].getDescription()
                    val hiddencolumns: String = myFragment.header_al!![i].getHiddencolumns()
                    val headorder: String = myFragment.header_al!![i].getVisible()
                    val subcomponent: ArrayList<TaxComputationMonthSubComponents> =
                        ArrayList()

                    for (j in myFragment.compList_al!!.indices) {
                        val mysubcomponent =
                            myFragment.compList_al!![j].subComponents
                        val JsonResponses = myFragment.compList_al!![j].displayOrder
                        val subcomponenet: ArrayList<JsonResponse> =
                            ArrayList()
                        for (k in mysubcomponent.indices) {
                            val subheaderid = mysubcomponent[k].json.getString("N_HEADER_ID")
                            if (subheaderid == headerId) {
                                subcomponenet.add(JsonResponse(mysubcomponent[k].json))
                            }
                        }
                        // Each group yields one entry per header, keeping the group's display
                        // order, even when no rows match.
                        subcomponent.add(
                            TaxComputationMonthSubComponents(
                                JsonResponses,
                                subcomponenet
                            )
                        )
                    }
                    // A header with no matching rows is still added, with empty groups.
                    myFragment.maincompList_al!!.add(
                        TaxComputationMonthMainComponents(
                            headerId,
                            headername,
                            hiddencolumns,
                            headorder,
                            subcomponent
                        )
                    )
                }
                // The list is built only after every header has been added to maincompList_al.
                myFragment.create_list()
            }
        }
    }
}
