/*
 * Parses the JSON replies for the extended-hours request screen, with the integer mode given at
 * construction choosing which reply shape to expect. Mode 0 reads the date format and the shift
 * dropdown and selects the current shift. For an existing request it then posts a details query
 * whose reply goes to ExtendedHoursResponseListener. Mode 1 finds the row for the current request
 * id, mode 2 builds the display tables and the description, and every other mode handles the save
 * or submit validation result. Results reach the screen in two ways: by writing the screen's
 * fields and views directly, and by posting to its view model for the screen's observers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import android.content.Intent
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import app.approval.HtmlUtils
import common.AppConstants
import app.employee.CodePair
import app.employee.JsonResponse
import attendance.extendedhours.model.ExtendedHoursDisplayOrder
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.util.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
/**
 * Implements Function1<JSONObject, Unit>, so an instance can be passed wherever a (JSONObject) ->
 * Unit handler is expected. It holds the screen itself rather than a copy of its data, and writes
 * the screen's public fields and views directly. The mode stays fixed for the instance's life.
 */
class ExtendedHoursResponseCallback(private val request: ExtendedHours_NewRequest, private val mode: Int) :
    Function1<JSONObject, Unit> {

    /**
     * Every branch starts by reading RequestDetails with getJSONObject. In org.json that throws
     * JSONException when the key is missing, and nothing in this method catches it, so a reply
     * without RequestDetails ends the handling at once.
     */
    override fun invoke(response: JSONObject) {
        when (mode) {
            0 -> {
                // Only the first row of DateFormate.Table is used; any further rows are ignored.
                val reqDetails = response.getJSONObject("RequestDetails")
                if (reqDetails.has("DateFormate")) {
                    val dateFormateObject = reqDetails.getJSONObject("DateFormate")
                    if (dateFormateObject.has("Table")) {
                        val dateFormateTable = dateFormateObject.getJSONArray("Table")
                        if (dateFormateTable.length() > 0) {
                            val row1 = dateFormateTable.getJSONObject(0)
                            val dateString = row1.getString("DateFormat")
                            request.date_format = dateString
                            // The upper-case form is only used as the hint on the three date
                            // fields. For example, "dd/MM/yyyy" becomes "DD/MM/YYYY". The hints
                            // are set from the server text before the fallback below is applied.
                            request.date_format_upper_case = request.date_format.uppercase(Locale.getDefault())
                            request.attendance_date_tie!!.hint = request.date_format_upper_case
                            request.in_date_tie!!.hint = request.date_format_upper_case
                            request.out_date_tie!!.hint = request.date_format_upper_case
                            // org.json getString returns the text "null" for a JSON null, so both
                            // that and an empty value fall back to dd/MM/yyyy. dateFormatter is
                            // then built from the format in use.
                            if (request.date_format == "" || request.date_format == "null") {
                                request.date_format = "dd/MM/yyyy"
                            }
                            // Locale.US keeps the digits and month names of formatted dates the
                            // same whatever the device locale is.
                            request.dateFormatter = SimpleDateFormat(request.date_format, Locale.US)
                        }
                    }
                }
                if (reqDetails.has("ApplicableChecking")) {
                    val Applicable_object = reqDetails.getJSONObject("ApplicableChecking")
                    if (Applicable_object.has("Table")) {
                        val Applicable_details = Applicable_object.getJSONArray("Table")
                        if (Applicable_details.length() > 0) {
                            val row1 = Applicable_details.getJSONObject(0)
                        }
                    }
                }
                if (reqDetails.has("DropdownDetails")) {
                    val dropdowndetails_object = reqDetails.getJSONObject("DropdownDetails")
                    if (dropdowndetails_object.has("Table")) {
                        // Both lists are cleared before refilling, so a repeated reply replaces
                        // the entries instead of appending duplicates. The matching loop below
                        // expects shift_al and shiftDetailsArrayList to line up index by index:
                        // shift_al holds the display text and the other list holds the value.
                        request.shiftDetailsArrayList!!.clear()
                        request.shift_al!!.clear()
                        val dropdowndetails_shift = dropdowndetails_object.getJSONArray("Table")
                        var length = dropdowndetails_shift.length()
                        var i = 0
                        var status = ""
                        var value = ""
                        var temp: ArrayList<CodePair>? = null
                        while (i < length) {
                            val Status = dropdowndetails_shift.getJSONObject(i)
                            status = Status.getString("TEXTFIELD")
                            value = Status.getString("VALUEFIELD")
                            request.shift_al!!.add(status)
                            // temp is pointed at shiftDetailsArrayList itself, so the pair added
                            // by StringUtils lands in the screen's list rather than in a copy.
                            request.shiftDetailsArrayList!!.run { temp = this }
                            // Adds the text/value pair to the list and returns the next index
                            i = StringUtils.addPairAndAdvance(status, value, temp, i, 1)
                        }
                        // Posts the same list object the screen holds, not a snapshot of it.
                        request.viewModel.shiftListData.postValue(request.shiftDetailsArrayList)
                        length = request.shiftDetailsArrayList!!.size
                        var i1 = 0
                        // Looks for the entry whose value equals request.shiftId and shows the
                        // text at the same index in shift_al. For example, with shiftId "3" and
                        // values ["1","3"], the field shows shift_al[1]. The loop does not stop at
                        // the first hit, so if several entries match, the last one wins. If none
                        // match, the field is left unchanged.
                        while (i1 < length) {
                            if (request.shiftDetailsArrayList!!.get(i1)
                                    .getValue() == request.shiftId
                            ) {
                                request.shift_spinvalues_tie!!.setText(
                                    request.shift_al!!.get(i1)
                                )
                                request.shiftId = request.shiftDetailsArrayList!!.get(i1).getValue()
                            }
                            i1++
                        }

                    }
                }

                // A reqId of "0" skips the detail fetch. Any other id is copied, together with the
                // status and date, into the view model before the body is built, because the body
                // reads these values from the view model.
                if (request.reqId != "0") {
                    val vm = request.viewModel

                    vm.reqId = request.reqId
                    vm.status = request.status
                    vm.AttDate = request.date
                    val context = vm.hostActivity!!
                    val URL = AppConstants.baseUrl + AppConstants.requestDetailsPath
                    val label = vm.hostActivity!!.resources.getString(R.string.empty_json)

                    // Each key is added once to a fresh object, so accumulate behaves like put
                    // here. If a JSONException occurs, it is printed and the request is still sent
                    // with the keys added so far.
                    val postdata = JSONObject()
                    try {
                        postdata.accumulate("moduleId", "1")
                        postdata.accumulate("subModuleId", "2")
                        postdata.accumulate("employeeId", vm.EmployeeId)
                        postdata.accumulate("companyId", vm.CompanyId)
                        postdata.accumulate("SessionKey", vm.Session_Key)
                        postdata.accumulate("Status", vm.status)
                        postdata.accumulate("D_Date", vm.AttDate)
                        postdata.accumulate("requestId", vm.reqId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                      val ApiClient= ApiClient(context)
                      // The details reply is handled by ExtendedHoursResponseListener, which is
                      // given the view model, the host activity and the number 1.
                      ApiClient.postPinChange(URL, postdata,ExtendedHoursResponseListener(vm,context,1))

                }

            }
            1 -> {
                val reqDetails = response.getJSONObject("RequestDetails")
                if (reqDetails.has("Table")) {
                    val reqDetailsArray = reqDetails.getJSONArray("Table")
                    if (reqDetailsArray.length() > 0) {
                        var i = 0
                        var length = reqDetailsArray.length()
                        while (i < length) {
                            val objects = reqDetailsArray.getJSONObject(i)
                            // Only ids that contain "|" are considered, and the part before the
                            // first pipe is compared with request.reqId. For example, "105|2"
                            // gives "105", which matches a reqId of "105". Every matching row is
                            // posted in turn, so the last match is the value that stays.
                            val reqId = objects.getString("N_REGREQ_ID")

                            if (reqId.contains("|")) {
                                val reqIds = reqId.split("|")
                                val requestId = reqIds[0]
                                if (request.reqId == requestId) {
                                    val object1 = reqDetailsArray.getJSONObject(i)
                                    request.viewModel.countData.postValue(object1)
                                }

                            }
                            i++
                        }
                    }
                }
            }
            2 -> {
                val reqDetails= response.getJSONObject("RequestDetails")
                var description = ""

                var al= ArrayList<ExtendedHoursDisplayOrder>()
                // TBLDisplayOrder is read with getJSONArray before the tables are checked, so it
                // must be present even when neither Table1 nor Table2 exists.
                val jsonArray = reqDetails.getJSONArray("TBLDisplayOrder")
                if(reqDetails.has("Table1"))
                {
                    val objArray = reqDetails.getJSONArray("Table1")
                    val lists4 = ArrayList<JsonResponse>()
                    var headers=""
                    var i=0
                    var Length = objArray.length()

                    // Builds a header string from the keys of row 0, joined with '|' through
                    // ExtendedHoursUtils.joinWithChar. Row 0 is re-read on every pass, so each
                    // pass produces the same result. This value is only kept if TBLDisplayOrder
                    // has no entry for Table1.
                    while ( i<Length )
                    {
                        if (objArray.length() > 0)
                        {
                            val object1 = objArray.getJSONObject(0)
                            val keys = object1.keys()
                            headers=""
                            while ((keys.hasNext()))
                            {
                                val key = keys.next() as String
                                if(headers.equals(""))
                                {
                                    headers=key
                                }
                                else
                                {
                                    headers=ExtendedHoursUtils.joinWithChar(headers,'|',key)
                                }

                            }
                        }
                        else
                        {
                            headers=""
                        }
                        i++

                    }
                    //SETTING DATA TO TABLE1.
                    var index=0
                    // Wraps every row of Table1 in a JsonResponse, keeping the server's order.
                    Length = objArray.length()
                    while ( index<Length )
                    {
                        lists4.add(JsonResponse(objArray.getJSONObject(index)))
                        index++
                    }
                    var index2=0
                    // An entry named Table1 replaces the key-derived header with its
                    // DisplaySequence. If there are several such entries, the last one wins.
                    Length = jsonArray.length()
                    while ( index2<Length )
                    {

                        val obj = jsonArray.getJSONObject(index2)
                        val tableName = obj.getString("TableName")
                        if(tableName.equals("Table1"))
                        {
                            headers = obj.getString("DisplaySequence")
                        }
                        index2++
                    }
                    // Adds Table1 first, so when both tables are present the list order is Table1,
                    // then Table2.
                    al.add(ExtendedHoursDisplayOrder("Table1",headers,lists4))

                }

                if(reqDetails.has("Table2"))
                {
                    val objArray = reqDetails.getJSONArray("Table2")
                    val lists4 = ArrayList<JsonResponse>()
                    var headers=""
                    var i=0
                    var Length = objArray.length()

                    // Unlike the Table1 loop, this one reads row i on each pass, so the header
                    // left at the end comes from the keys of the last row, unless a
                    // DisplaySequence for Table2 replaces it below.
                    while ( i < Length )
                    {
                        if (objArray.length() > 0)
                        {
                            val object1 = objArray.getJSONObject(i)
                            val keys = object1.keys()
                            headers=""
                            while ((keys.hasNext()))
                            {
                                val key = keys.next() as String
                                if(headers.equals(""))
                                {
                                    headers=key
                                }
                                else
                                {
                                    headers=ExtendedHoursUtils.joinWithChar(headers,'|',key)
                                }

                            }
                        }
                        else
                        {
                            headers=""
                        }
                        i++

                    }
                    var index=0
                    // Wraps every row of Table2 in a JsonResponse, in the server's order.
                    Length = objArray.length()
                    while ( index<Length )
                    {
                        lists4.add(JsonResponse(objArray.getJSONObject(index)))
                        index++
                    }
                    var index2=0
                    Length = jsonArray.length()
                    while ( index2<Length )
                    {

                        val obj = jsonArray.getJSONObject(index2)
                        val tableName = obj.getString("TableName")
                        // Same rule as for Table1: the last TBLDisplayOrder entry named Table2
                        // decides the headers.
                        if(tableName.equals("Table2"))
                        {
                            headers = obj.getString("DisplaySequence")
                        }
                        index2++
                    }
                    al.add(ExtendedHoursDisplayOrder("Table2",headers,lists4))

                }




                // The description comes only from the first row of Table. org.json returns the
                // text "null" for a JSON null, so that text is treated as having no description
                // and the description stays empty.
                if (reqDetails.has("Table")) {
                    val tempObj = reqDetails.getJSONArray("Table")
                    if (tempObj.length() > 0) {
                          val obj=tempObj.getJSONObject(0)
                          if (obj.has("VC_DESCRIPTION")) {
                              if(obj.getString("VC_DESCRIPTION")!="null")
                               description = obj.getString("VC_DESCRIPTION")
                          }
                          if (obj.has("N_CLAMIED_OT_MINS")) {
                              if(obj.getString("N_CLAMIED_OT_MINS")!="null") {
                                  val     actual_hrs_wrkd = obj.getString("N_CLAMIED_OT_MINS")
                              }
                          }
                            // Runs whenever Table has at least one row, even when the description
                            // is still empty, so the label can be cleared by a row without
                            // VC_DESCRIPTION.
                            request.shift_details_label_tie!!.setText(description)


                    }

                }
                // The screen's observer shows the dialog when shiftAtt is "1". al may be empty if
                // neither Table1 nor Table2 was present.
                request.viewModel.shiftDetailsData.postValue(al)

            }
            else -> {
                val reqDetails = response.getJSONObject("RequestDetails")
                // Only the first ValidationInfo entry is read. An empty array leads to no toast,
                // no navigation and no message.
                val arraytemp = reqDetails.getJSONArray("ValidationInfo")
                if (arraytemp.length() > 0) {
                    val object1 = arraytemp.getJSONObject(0)
                    val `val` = object1.getString("result")
                    // An empty result means the save or submit succeeded. Any other text is a
                    // message given as HTML.
                    if (`val` == "") {
                        // A flag of "0" uses the save button and any other flag uses the submit
                        // button. Only the button's label is used, to build the toast; for a label
                        // "Save" the toast reads "Save was Successful".
                        var actionButton: TextView? = if (request.flag == "0") {
                            request.save
                        } else {
                            request.submit
                        }
                        var toast = actionButton!!.getText().toString()
                        Toast.makeText(
                            request.context,
                            toast + " was Successful",
                            Toast.LENGTH_LONG
                        ).show()
                        // After a success the screen opens Menu_Container_Activity with pageno 50.
                        // overridePendingTransition is called after startActivity so that the
                        // slide animations apply to that transition.
                        val i = Intent(request.getApplicationContext(), Menu_Container_Activity::class.java)
                        i.putExtra("pageno", 50)
                        request.startActivity(i)
                        request.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The screen's observer shows the message in an alert.
                        request.viewModel.saveOrSubmitData.postValue(HtmlUtils.toSpannedFromHtml(`val`).toString())
                    }
                }
            }


        }
    }
}
