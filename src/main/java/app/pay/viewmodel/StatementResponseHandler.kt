/*
 * Runs as a callback on a network result, and the index fixed at construction decides how that
 * result is read. Indexes 0 to 3 cast the result to JSONObject, read its "RequestDetails" object
 * and write lists, flags and view visibility into the fragment. Index 0 ends by calling
 * requestProfileDetails with selectedmonth, and index 1 ends by calling
 * requestStatementlistdetails with formatId. Indexes 2 and 3 end by asking the fragment to build
 * its layouts. Any other index treats the result as a StreamResponse and saves it only when its
 * Content-Type is PDF.
 */
package app.pay.viewmodel

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment
import android.view.View
import android.widget.Toast
import com.android.volley.toolbox.StreamResponse
import app.employee.CodePair
import app.employee.JsonResponse
import app.payslip.model.EmployeeConfig
import app.payslip.model.StatementListDetailsModel
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The index must match the kind of result delivered: a JSON index given a StreamResponse, or the
 * reverse, throws ClassCastException at the cast.
 */
class StatementResponseHandler(
  private val fragment: CommonStatement_Fragment,
  private val index: Int,
) : (Any) -> Unit {
  override fun invoke(result: Any) {
    // indexes 0-3 handle JSON responses, any other index handles a downloaded document
    when(index) {
      0, 1, 2, 3 -> {
        // In every JSON branch, getJSONObject throws JSONException when "RequestDetails" is
        // absent, so nothing after it in that branch runs.
        val jObj = result as JSONObject

        var strVC_VALUE_FIELD: String
        var strVC_TEXT_FIELD: String
        when(index) {
          0 -> {
            val requestDetailsObj = jObj.getJSONObject("RequestDetails")
            if (requestDetailsObj.has("Table")) {
              val tableArr1 = requestDetailsObj.getJSONArray("Table")
              for (val1 in 0 until tableArr1.length()) {
                val Ressn_DataJObj = tableArr1.getJSONObject(val1)
                strVC_VALUE_FIELD = Ressn_DataJObj.getString("VC_VALUE_FIELD")
                strVC_TEXT_FIELD = Ressn_DataJObj.getString("VC_TEXT_FIELD")

                // A JSON null read with getString comes back as the text "null", so it is blanked
                // to an empty string here.
                if (strVC_VALUE_FIELD == "null") {
                  strVC_VALUE_FIELD = ""
                }
                if (strVC_TEXT_FIELD == "null") {
                  strVC_TEXT_FIELD = ""
                }
                // The text list and the pair list are appended together, so an index in one
                // matches the same index in the other.
                fragment.text_field_al.add(strVC_TEXT_FIELD)
                fragment.value_field_al.add(CodePair(strVC_TEXT_FIELD, strVC_VALUE_FIELD))

                // This runs inside the loop but always reads entry 0. With rows A and B,
                // selectedmonth ends as A's value. It is the first row of this response only if
                // the list was empty beforehand.
                fragment.selectedmonth = (fragment.value_field_al[0] as CodePair).value
              }
              // The visibility toggle runs only when "Table" exists. requestProfileDetails below
              // is called either way, using whatever selectedmonth already holds.
              if (fragment.value_field_al.size > 0) {
                fragment.noricordfound!!.visibility = View.GONE
                fragment.top_rl!!.visibility = View.VISIBLE
              } else {
                fragment.noricordfound!!.visibility = View.VISIBLE
                fragment.top_rl!!.visibility = View.GONE
              }
            }
            fragment.viewModel.requestProfileDetails(fragment.selectedmonth)
          }
          1 -> {
            val requestDetailsObj = jObj.getJSONObject("RequestDetails")
            if (requestDetailsObj.has("EmployeeDetails")) {
              val employeeDetailsObj = requestDetailsObj.getJSONObject("EmployeeDetails")
              if (employeeDetailsObj.has("Table")) {
                val tableArr2 = employeeDetailsObj.getJSONArray("Table")
                if (tableArr2.length() > 0) {
                  val tableObj = tableArr2.getJSONObject(0)
                  // Only the first row is read. Its keys are copied with uppercased names, and
                  // "null" values become empty. N_FORMAT_ID is matched on the original key with
                  // exact case and is read before that blanking, so formatId can become the text
                  // "null".
                  val keysItr = tableObj.keys()
                  var employeeDetailsTONObj1 = JSONObject()
                  while (keysItr.hasNext()) {
                    val key = keysItr.next() as String
                    if (key == "N_FORMAT_ID") {
                      fragment.formatId = tableObj.getString(key)
                    }
                    var value = tableObj.getString(key)
                    if (value == "null") {
                      value = ""
                    }
                    val cap_key = key.uppercase(Locale.getDefault())
                    // accumulate turns a repeated key into a JSONArray. For example, "Name" and
                    // "NAME" both become NAME and their values are kept together instead of one
                    // replacing the other.
                    employeeDetailsTONObj1.accumulate(cap_key, value)
                  }
                  fragment.employeeInfo_al!!.add(JsonResponse(employeeDetailsTONObj1))
                }
              }
              // Each flag is stored as received. Only exactly "Y" shows the download button or
              // hides the year dropdown, and any other value such as "y" does the opposite. A view
              // keeps its current visibility when its key is absent.
              if (employeeDetailsObj.has("Table1")) {
                val tableArr3 = employeeDetailsObj.getJSONArray("Table1")
                if (tableArr3.length() > 0) {
                  val employeeDetailsObj1 = tableArr3.getJSONObject(0)
                  val keysItr = employeeDetailsObj1.keys()
                  while (keysItr.hasNext()) {
                    val key = keysItr.next() as String
                    if (key == "PAGE_NAME") {
                      fragment.PAGE_NAME = employeeDetailsObj1.getString(key)
                    }
                    if (key == "C_ENABLE_DOWNLOAD") {
                      fragment.C_ENABLE_DOWNLOAD = employeeDetailsObj1.getString(key)
                      if (fragment.C_ENABLE_DOWNLOAD == "Y") {
                        fragment.statement_yearDownloadBtn.visibility = View.VISIBLE
                      } else {
                        fragment.statement_yearDownloadBtn.visibility = View.GONE
                      }
                    }
                    if (key == "C_ENABLE_EXPORT_TO_EXCEL") {
                      fragment.C_ENABLE_EXPORT_TO_EXCEL = employeeDetailsObj1.getString(key)
                    }
                    if (key == "C_HIDE_DROPDOWN") {
                      fragment.C_HIDE_DROPDOWN = employeeDetailsObj1.getString(key)
                      if (fragment.C_HIDE_DROPDOWN == "Y") {
                        fragment.statement_year_tv.visibility = View.GONE
                      } else {
                        fragment.statement_year_tv.visibility = View.VISIBLE
                      }
                    }
                    if (key == "C_ENABLE_NOTES") {
                      fragment.C_ENABLE_NOTES = employeeDetailsObj1.getString(key)
                    }
                  }
                }
              }
            }
            // This is called even when EmployeeDetails is missing, using the formatId set earlier.
            fragment.viewModel.requestStatementlistdetails(fragment.formatId)
          }
          2 -> {
            val requestDetailsObj = jObj.getJSONObject("RequestDetails")
            var tableArr4: JSONArray
            if (requestDetailsObj.has("Table")) {
              tableArr4 = requestDetailsObj.getJSONArray("Table")
              for (val1 in 0 until tableArr4.length()) {
                val tableObj = tableArr4.getJSONObject(val1)
                // getString throws if any of these eight keys is missing. That stops the loop with
                // earlier rows already added, and create_EmployeeDetails is not reached.
                val strN_ID = tableObj.getString("N_ID")
                val strN_FORMAT_ID = tableObj.getString("N_FORMAT_ID")
                val strS_COLUMN_NAME = tableObj.getString("S_COLUMN_NAME")
                val strS_DESCRIPTION = tableObj.getString("S_DESCRIPTION")
                val strS_STATUS = tableObj.getString("S_STATUS")
                val strN_ORDER_BY = tableObj.getString("N_ORDER_BY")
                val strVC_UPDATED_BY = tableObj.getString("VC_UPDATED_BY")
                val strDT_UPDATED_ON = tableObj.getString("DT_UPDATED_ON")
                fragment.employeeHeaderArrayList!!.add(
                  EmployeeConfig(strN_ID, strN_FORMAT_ID, strS_COLUMN_NAME,
                    strS_DESCRIPTION, strS_STATUS, strN_ORDER_BY,
                    strVC_UPDATED_BY, strDT_UPDATED_ON))
              }
            }
            // The count covers the whole list, including entries added before this response.
            if (fragment.employeeHeaderArrayList!!.size > 0) {
              fragment.top_rl!!.visibility = View.VISIBLE
              fragment.noricordfound!!.visibility = View.GONE
            } else {
              fragment.noricordfound!!.visibility = View.VISIBLE
              fragment.top_rl!!.visibility = View.GONE
            }
            fragment.create_EmployeeDetails()
          }
          3 -> {
            val requestDetailsObj = jObj.getJSONObject("RequestDetails")
            val responseArraylist = ArrayList<JsonResponse>()
            var tableArray: JSONArray
            var tableObj: JSONObject
            if (requestDetailsObj.has("Table")) {
              tableArray = requestDetailsObj.getJSONArray("Table")
              for (val1 in 0 until tableArray.length()) {
                tableObj = tableArray.getJSONObject(val1)
                responseArraylist.add(JsonResponse(tableObj))
              }
              var displaySequence = ""
              // When several TBLDisplayOrder entries name "Table", the last one's DisplaySequence
              // is kept. With no match, the sequence stays empty.
              if (requestDetailsObj.has("TBLDisplayOrder")) {
                tableArray = requestDetailsObj.getJSONArray("TBLDisplayOrder")
                for (val1 in 0 until tableArray.length()) {
                  tableObj = tableArray.getJSONObject(val1)
                  if (tableObj.has("TableName") && tableObj.getString("TableName") == "Table") {
                    displaySequence = tableObj.getString("DisplaySequence")
                  }
                }
              }
              // One model is appended per response, and only when "Table" exists. The layout is
              // rebuilt below in both cases.
              fragment.statementlist_al!!.add(StatementListDetailsModel(displaySequence, responseArraylist))
            }
            fragment.create_StatementList_Layout()
          }
        }
      }
      else -> {
        var response = result as StreamResponse
        var headerlist = response.headers
        var strContent_Type = ""
        for (x in headerlist.indices) {
          // The name is matched ignoring case, and the last matching header wins.
          if (headerlist[x].name.equals("Content-Type", ignoreCase = true)) {
            strContent_Type = headerlist[x].value // store the value of Content-Type key
          }
        }
        // Only the media type counts; parameters such as a charset are ignored.
        if (strContent_Type.substringBefore(';').trim().equals("application/pdf", ignoreCase = true)) {
          // The saved name is fixed and does not depend on any response header.
          var strFileName = "Confimation Letter.pdf"
          // The `!!` throws NullPointerException when the response carries no content stream.
          var inputStream = response.content!!
          fragment.save_Attachment(headerlist, inputStream, response.statusCode, strFileName)
        } else {
          // This also runs when no Content-Type header was found, because the empty string does
          // not match the PDF type.
          Toast.makeText(fragment.getContext(), "Unable to download document",
            Toast.LENGTH_LONG).show()
        }
      }
    }
  }
}
