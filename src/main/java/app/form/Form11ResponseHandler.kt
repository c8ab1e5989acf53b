/*
 * Turns replies from the Form 11 server calls into changes on a Form_11_Activity, choosing the
 * handling by the mode number given at construction. JSON replies do one of four things: chain a
 * follow-up format request (mode 0); load the whole employee payload into the activity's lists,
 * post_order map, flags and note texts (mode 1); record an uploaded file name and save the form
 * (mode 2); or toast a saved-data message (mode 3 and any other mode sent to the JSON overload).
 * Download replies (mode 4 and up) are saved as Form11.pdf, Form2.pdf or passbook.png unless their
 * Content-Type contains application/json, in which case a dialog reports the failure. The class
 * holds only the activity and the mode, so all shared state lives in the activity's fields, which
 * load_Employee_Details, saveData and save_Attachment then use. Mode 2 fills UniqueFileName only
 * when a mode 1 reply has already put that key into post_order, so the employee load has to come
 * before an upload.
 */
package app.form

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.DialogClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity
import android.app.AlertDialog
import android.view.Menu
import android.widget.Toast
import com.android.volley.Header
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.StreamResponse
import common.AppConstants
import app.employee.JsonResponse
import app.form11.model.EmployeePersonalAllowance
import app.form11.model.EmployeePersonalData
import app.form11.model.Form11EmpPersonalArray
import app.form11.model.Form11EmployeeFormData
import app.form11.model.Form11NomineeData
import app.network2.ApiClient
import app.form.AuthResponseListener as ApiResponseCallback2
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

/**
 * The handler writes straight into the activity it is given: fields, lists, menu items, toasts and
 * dialogs. Because it shows dialogs and changes menu items, each call has to run on the main
 * thread, as Android requires for view changes. mode is fixed at construction, so one instance
 * serves one kind of reply; an instance made with mode 1 parses every reply it gets as the
 * employee payload. As an (Any?) -> Unit it can be handed to any code that expects a one-argument
 * callback.
 */
class Form11ResponseHandler(
    val activity: Form_11_Activity,
    val mode: Int
) : (Any?) -> Unit {
    // Modes 0 to 3 receive JSON responses, the other modes receive file downloads.
    override fun invoke(args: Any?) {
        // The mode decides both the payload type and the branch. Modes 0 to 3 must be given a
        // JSONObject and every other mode a download (StreamResponse or HttpResponse), or the cast throws
        // ClassCastException.
        // Any mode above 5 takes the passbook download branch.
        when (mode) {
            // The cast makes the compiler pick the invoke(JSONObject) overload below. This line is
            // therefore a call into the JSON handling and not a recursive call into this same
            // method. Mode 0 reads the format column and sends a follow-up request.
            0 -> invoke(args as JSONObject)
            // Mode 1 hands the whole employee payload to parseEmployeeDetails through the same
            // JSON overload.
            1 -> invoke(args as JSONObject)
            // Mode 2 is the file upload reply, whose RequestDetails is an array rather than an
            // object.
            2 -> invoke(args as JSONObject)
            // Mode 3 shares the else branch of the JSON overload, which shows the first SavedData
            // message.
            3 -> invoke(args as JSONObject)
            // Modes 4, 5 and every other mode make the same call here. handleDownload then
            // switches on mode a second time to choose the file name and dialog id, so adding a
            // download mode means changing both when blocks.
            4 -> handleDownload(download(args))
            5 -> handleDownload(download(args))
            else -> handleDownload(download(args))
        }
    }

    /** The download as an HttpResponse: the download callbacks hand on the reply as StreamResponse. */
    private fun download(args: Any?): HttpResponse =
        if (args is StreamResponse) HttpResponse(args.statusCode, args.headers.map { Header(it.name, it.value) }, args.contentLength, args.content) else args as HttpResponse

    /**
     * Each branch finds the reply's Content-Type and then takes one of two paths. It either saves
     * the body through activity.save_Attachment, or, when the type holds "application/json", shows
     * a non-cancelable "Unable to download document" dialog instead. The three branches differ
     * only in the file name (Form11.pdf, Form2.pdf, passbook.png) and the number given to
     * DialogClickDispatcher (17, 18, 19). Because the method is public, a caller can also reach it
     * with mode 0 to 3, and those modes fall into the last branch.
     */
    fun handleDownload(response: HttpResponse) {
        when (mode) {
            4 -> {
                val headers = response.headers
                // Stays "" when no Content-Type header is present. Since "" does not contain
                // "application/json", such a body is saved as a file. The name match ignores case,
                // and if the header appears twice the last one wins.
                var contentType = "";
                // The scan walks all size headers by index and does not stop at a match. With
                // headers [Content-Type: a, X-Other: c, content-type: b], contentType ends as "b".
                var i = 0
                val size = headers.size
                while (i < size){
                    val header = headers[i]
                    // The header name is compared ignoring case.
                    if(header.name.equals("Content-Type", ignoreCase = true)){
                        // The whole header value is kept, parameters included. So
                        // "application/json; charset=utf-8" still passes the contains() test below
                        // and is handled as JSON.
                        contentType = header.value
                    }
                    i +=1
                }
                // contains() is a case-sensitive substring test. "application/pdf" and "image/png"
                // are saved, while "application/json" and "text/plain; application/json" bring up
                // the dialog instead.
                if(!contentType.contains("application/json")){
                    // content is forced non-null with !!, so a reply without a body stream throws
                    // NullPointerException here before anything is saved. The headers and
                    // contentLength are passed on unchanged, and "Form11.pdf" sets the name the
                    // Form 11 download is saved under.
                    activity.save_Attachment(headers, response.content!!, response.contentLength, "Form11.pdf")
                }else{
                    // A JSON body on a download call takes this path. The body itself is never
                    // read or shown; only the fixed message appears.
                    val alert  = AlertDialog.Builder(activity)
                    // With setCancelable(false), back presses and outside taps do not close the
                    // dialog. It closes only through the Ok button, whose clicks go to
                    // DialogClickDispatcher(17).
                    alert.setCancelable(false)
                    alert.setMessage("Unable to download document")
                    alert.setInverseBackgroundForced(true)
                    alert.setPositiveButton("Ok", DialogClickDispatcher(17))
                    alert.create().show()
                }
            }
            // Mode 5 repeats the mode 4 steps, changing only the saved name to Form2.pdf and the
            // listener id to 18.
            5 -> {
                val headers = response.headers
                var contentType = "";
                var i = 0
                val size = headers.size
                while (i < size){
                    val header = headers[i]
                    // As in mode 4, the name test ignores case and the last matching header wins,
                    // so both "content-type" and "CONTENT-TYPE" are picked up.
                    if(header.name.equals("Content-Type", ignoreCase = true)){
                        contentType = header.value
                    }
                    i +=1
                }
                // This is the same case-sensitive substring test as in mode 4: only a type
                // containing lower-case "application/json" blocks the save.
                if(!contentType.contains("application/json")){
                    // The !! on content throws on a reply without a body, exactly as in mode 4,
                    // and the file is stored under the name Form2.pdf.
                    activity.save_Attachment(headers, response.content!!, response.contentLength, "Form2.pdf")
                }else{
                    val alert  = AlertDialog.Builder(activity)
                    alert.setCancelable(false)
                    alert.setMessage("Unable to download document")
                    alert.setInverseBackgroundForced(true)
                    // The listener gets id 18 here, against 17 and 19 in the other two branches.
                    alert.setPositiveButton("Ok", DialogClickDispatcher(18))
                    alert.create().show()
                }
            }
            else -> {
                // Every mode other than 4 and 5 reaches this branch. That includes 6 and above
                // coming from invoke(Any?), and 0 to 3 when handleDownload is called directly.
                val headers = response.headers
                var contentType = "";
                var i = 0
                val size = headers.size
                while (i < size){
                    val header = headers[i]
                    if(header.name.equals("Content-Type", ignoreCase = true)){
                        contentType = header.value
                    }
                    i +=1
                }
                if(!contentType.contains("application/json")){
                    // The body is saved under the name passbook.png whatever type the server
                    // actually sent, as long as its Content-Type lacks "application/json".
                    activity.save_Attachment(headers, response.content!!, response.contentLength, "passbook.png")
                }else{
                    val alert  = AlertDialog.Builder(activity)
                    alert.setCancelable(false)
                    alert.setMessage("Unable to download document")
                    alert.setInverseBackgroundForced(true)
                    // DialogClickDispatcher(19) receives the Ok tap of this branch's failure
                    // dialog.
                    alert.setPositiveButton("Ok", DialogClickDispatcher(19))
                    alert.create().show()
                }
            }
        }
    }

    /**
     * None of the JSON reads in this method sits in a try block. A missing or mistyped key makes
     * getJSONObject, getJSONArray or getString throw JSONException out to whoever delivered the
     * reply. Modes 0 and 3 expect RequestDetails to be an object, mode 2 expects it to be an
     * array, and mode 1 passes the reply on to parseEmployeeDetails.
     */
    fun invoke(response: JSONObject) {
        when (mode) {
            0 -> {
                // Mode 0 reads the path RequestDetails.Table[0].Column1. Each level is checked
                // with has(), except RequestDetails itself, which must be present.
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val table = requestDetails.getJSONArray("Table")
                    // An empty Table skips the assignment, but the request below is still built
                    // and sent.
                    if (table.length() > 0) {
                        // Only the first row is read, and any further rows are ignored. When Table
                        // is empty or lacks Column1, activity.columnId keeps the value it held
                        // before, and that older value is what gets sent below.
                        val row = table.getJSONObject(0)
                        if (row.has("Column1")) {
                            val columnId = row.getString("Column1")
                            activity.columnId = columnId
                        }
                    }
                }
                // viewModel.formatId is set from activity.columnId before the request is built. So
                // FORMAT_ID below carries the Column1 just received, or the earlier one. Example:
                // a reply with Table [{"Column1":"7"}] sends FORMAT_ID "7".
                val viewModel = activity.viewModel
                val columnId = activity.columnId
                viewModel.formatId = columnId
                // viewModel.c serves as the Context both for building the request JSON and for
                // creating the ApiClient.
                val context = viewModel.c
                val url = AppConstants.BASE_URL + AppConstants.FORM11_FORMAT_URL
                // ExtendedHoursUtils.createRequestJson supplies the starting request object, which
                // the accumulate calls then extend.
                val requestJson = ExtendedHoursUtils.createRequestJson(context, R.string.empty_json, "getString(...)")
                try {
                    // accumulate, unlike put, turns a key that already exists into an array. If
                    // the starting object already had "moduleId":"5", the result would be
                    // ["5","1"]; for keys absent from it, accumulate acts like put. moduleId "1"
                    // and subModuleId "0" are fixed strings, and the other values come from the
                    // view model.
                    requestJson.accumulate("moduleId", "1")
                    requestJson.accumulate("subModuleId", "0")
                    requestJson.accumulate("companyId", viewModel.companyId)
                    requestJson.accumulate("empId", viewModel.employeeId)
                    requestJson.accumulate("SessionKey", viewModel.session_Key)
                    requestJson.accumulate("FORMAT_ID", viewModel.formatId)
                    // getCompanyCode() runs inside the try as well. If an accumulate call throws
                    // JSONException, the keys after it are not added.
                    requestJson.accumulate("companyCode", viewModel.getCompanyCode())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The reply to this follow-up request goes to the listener built from viewModel,
                // context and 0, not to this handler, so the returned format data is handled
                // there.
                ApiClient(context).postJson(url, requestJson, ApiResponseCallback2(viewModel, context, 0))
            }
            // Mode 1 fills nearly all of the activity's Form 11 data and ends by calling
            // load_Employee_Details.
            1 -> parseEmployeeDetails(response)
            2 -> {
                    // Mode 2 reads RequestDetails with getJSONArray, so an object-shaped
                    // RequestDetails throws JSONException here.
                    val RequestDetails = response.getJSONArray("RequestDetails");
                    // The flag is reset before any checks. Every path that finds no usable file
                    // name (empty array, missing FileName or empty FileName) therefore leaves
                    // fileUploaded false.
                    activity.fileUploaded = false;
                    // An empty RequestDetails array, or a first row without FileName, ends the
                    // branch with no toast and no save. Only the first row is looked at.
                    if (RequestDetails.length() > 0)
                    {
                        val objData = RequestDetails.getJSONObject(0);
                        if (objData.has("FileName"))
                        {
                            val upldFile = objData.getString("FileName");
                            // A non-empty FileName is kept as activity.upld_fileName and marks the
                            // upload as done. An empty one shows the "File Upload Unsuccessfull"
                            // toast and skips the save.
                            if (upldFile != "")
                            {
                                activity.upld_fileName = upldFile;
                                activity.fileUploaded = true;

                                // UniqueFileName is replaced only when post_order already holds
                                // the key. parseEmployeeDetails puts it there as "" for each
                                // personal row, so after a mode 1 reply the uploaded name is
                                // written in; without that reply, post_order is saved without the
                                // name.
                                if (activity.post_order.has("UniqueFileName"))
                                    activity.post_order.put("UniqueFileName",activity.upld_fileName);
                                // In this branch the save comes after a non-empty file name has
                                // been returned. The form data is therefore sent only once the
                                // server has reported the stored file.
                                activity.saveData(activity.post_order);
                            }
                            else Toast.makeText(
                                activity,
                                "File Upload Unsuccessfull",
                                Toast.LENGTH_LONG
                            ).show();
                        }
                    }
                }
            else -> {
                // Mode 3, and any other mode routed to this overload, lands here. It reads
                // RequestDetails.SavedData[0].message; a missing SavedData key or an empty array
                // shows nothing.
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("SavedData")) {
                    val savedData = requestDetails.getJSONArray("SavedData")
                    if (savedData.length() > 0) {
                       val json = savedData.getJSONObject(0)
                       // getString("message") throws JSONException when the first SavedData row
                       // has no message key. Rows after the first are ignored.
                       Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Fills the activity from one reply with four top-level objects, read in a fixed order.
     * RequestDetails.PERSONALDETAILS comes first, with Table for personal rows, Table1 for
     * settings rows, Table2 for the format id, Table4 for the server date, Table5 for note texts,
     * Table6 and Table7 for two nominee lists, and Table8 for raw rows. EmployeHeaders,
     * EmployeeDetails and DateFormat follow. All four top-level objects are read with
     * getJSONObject, so a missing one throws JSONException partway through, after the lists have
     * already been cleared.
     */
    private fun parseEmployeeDetails(response: JSONObject) {
        // Clearing first makes a repeated mode 1 reply replace the lists instead of adding to
        // them. employeeInfo_al and employeeHeaderArrayList are forced with !!, so the activity
        // has to create them before the first reply arrives.
        activity.employeeInfo_al!!.clear();
        activity.employeeHeaderArrayList!!.clear();
        activity.employee_personal_al.clear();
        activity.employee_personalData.clear();
        activity.employee_personalAllow_al.clear();
        activity.employee_nomineePf_al.clear();
        activity.employee_nomineeFm_al.clear();
        activity.employee_nomineedtls_al.clear();

        val objRequest = response.getJSONObject("RequestDetails");
        // Without PERSONALDETAILS, Table through Table8 are all skipped. The headers, employee
        // details and date format are still read below, and load_Employee_Details still runs.
        if (objRequest.has("PERSONALDETAILS"))
        {
            val objTable = objRequest.getJSONObject("PERSONALDETAILS");
            // Table1 through Table8 are checked on objTable further down whether or not Table is
            // present.
            if (objTable.has("Table")) {

                val arrTable = objTable.getJSONArray("Table");
                // Each Table row is handled on its own. Every field is read into a local, copied
                // into activity.post_order and wrapped in one EmployeePersonalData, and then one
                // Form11EmpPersonalArray entry is added.
                for (o in 0 until arrTable.length()) {

                    val objData = arrTable.getJSONObject(o);

                    // Every field in this method that uses has() follows the same rule. A missing
                    // key gives "", and a JSON null, which org.json's getString returns as the
                    // text "null", also becomes "". Example: {"FIRST_NAME": null} and {} both give
                    // firstName "", while {"FIRST_NAME": "A"} gives "A". Numbers come back as
                    // text, so 12 becomes "12".
                    var firstName: String;
                    if (objData.has("FIRST_NAME")) {
                        firstName = objData.getString("FIRST_NAME");
                        if (firstName == "null") firstName = "";
                    } else firstName = "";

                    var middleName: String;
                    if (objData.has("MIDDLE_NAME")) {
                        middleName = objData.getString("MIDDLE_NAME");
                        if (middleName == "null") middleName = "";
                    } else middleName = "";

                    var lastName: String;
                    if (objData.has("LAST_NAME")) {
                        lastName = objData.getString("LAST_NAME");
                        if (lastName == "null") lastName = "";
                    } else lastName = "";

                    var motherName: String;
                    if (objData.has("MOTHER_NAME")) {
                        motherName = objData.getString("MOTHER_NAME");
                        if (motherName == "null") motherName = "";
                    } else motherName = "";

                    var permanentAddress: String;
                    if (objData.has("PERMANENT_ADDRESS")) {
                        permanentAddress = objData.getString("PERMANENT_ADDRESS");
                        if (permanentAddress == "null") permanentAddress = "";
                    } else permanentAddress = "";

                    var currentAddress: String;
                    if (objData.has("CURRENT_ADDRESS")) {
                        currentAddress = objData.getString("CURRENT_ADDRESS");
                        if (currentAddress == "null") currentAddress = "";
                    } else currentAddress = "";

                    var currentState: String;
                    if (objData.has("CURRENT_STATE")) {
                        currentState = objData.getString("CURRENT_STATE");
                        if (currentState == "null") currentState = "";
                    } else currentState = "";

                    // residingState is read from the RESIDING_DATE key and is later stored in
                    // post_order under RESIDING_STATE.
                    var residingState: String;
                    if (objData.has("RESIDING_DATE")) {
                        residingState = objData.getString("RESIDING_DATE");
                        if (residingState == "null") residingState = "";
                    } else residingState = "";

                    var vcName: String;
                    if (objData.has("VC_NAME")) {
                        vcName = objData.getString("VC_NAME");
                        if (vcName == "null") vcName = "";
                    } else vcName = "";

                    var nameAsPan: String;
                    if (objData.has("VC_NAME_AS_PAN")) {
                        nameAsPan = objData.getString("VC_NAME_AS_PAN");
                        if (nameAsPan == "null") nameAsPan = "";
                    } else nameAsPan = "";

                    var fatherSpouseName: String;
                    if (objData.has("VC_FATHER_SPOUSE_NAME")) {
                        fatherSpouseName = objData.getString("VC_FATHER_SPOUSE_NAME");
                        if (fatherSpouseName == "null") fatherSpouseName = "";
                    } else fatherSpouseName = "";

                    var vcRelation: String;
                    if (objData.has("VC_RELATION")) {
                        vcRelation = objData.getString("VC_RELATION");
                        if (vcRelation == "null") vcRelation = "";
                    } else vcRelation = "";

                    var maritalStatus: String;
                    if (objData.has("VC_MARITAL_STATUS")) {
                        maritalStatus = objData.getString("VC_MARITAL_STATUS");
                        if (maritalStatus == "null") maritalStatus = "";
                    } else maritalStatus = "";

                    var mobileNo: String;
                    if (objData.has("VC_MOBILE_NO")) {
                        mobileNo = objData.getString("VC_MOBILE_NO");
                        if (mobileNo == "null") mobileNo = "";
                    } else mobileNo = "";

                    var qualification: String;
                    if (objData.has("VC_QUALIFICATION")) {
                        qualification = objData.getString("VC_QUALIFICATION");
                        if (qualification == "null") qualification = "";
                    } else qualification = "";

                    var isPhysicallyChallenged: String;
                    if (objData.has("C_PHYSICALLY_CHALLENGED")) {
                        isPhysicallyChallenged = objData.getString("C_PHYSICALLY_CHALLENGED");
                        if (isPhysicallyChallenged == "null") isPhysicallyChallenged = "";
                    } else isPhysicallyChallenged = "";

                    var ifsc: String;
                    if (objData.has("VC_IFSC")) {
                        ifsc = objData.getString("VC_IFSC");
                        if (ifsc == "null") ifsc = "";
                    } else ifsc = "";

                    var uan: String;
                    if (objData.has("VC_UAN")) {
                        uan = objData.getString("VC_UAN");
                        if (uan == "null") uan = "";
                    } else uan = "";

                    var uanExist: String;
                    if (objData.has("VC_UAN_EXIST")) {
                        uanExist = objData.getString("VC_UAN_EXIST");
                        if (uanExist == "null") uanExist = "";
                    } else uanExist = "";

                    var uanOption: String;
                    if (objData.has("VC_UAN_OPTION")) {
                        uanOption = objData.getString("VC_UAN_OPTION");
                        if (uanOption == "null") uanOption = "";
                    } else uanOption = "";

                    var aadhar: String;
                    if (objData.has("VC_AADHAR")) {
                        aadhar = objData.getString("VC_AADHAR");
                        if (aadhar == "null") aadhar = "";
                    } else aadhar = "";

                    var previousPfNumber: String;
                    if (objData.has("VC_PREVISOUS_PF_NO")) {
                        previousPfNumber = objData.getString("VC_PREVISOUS_PF_NO");
                        if (previousPfNumber == "null") previousPfNumber = "";
                    } else previousPfNumber = "";

                    // dateOfExist comes from DT_DATE_OF_EXIT and is stored in post_order as
                    // DateOfExit. Dates in this block are kept as the server's strings, with no
                    // parsing or reformatting.
                    var dateOfExist: String;
                    if (objData.has("DT_DATE_OF_EXIT")) {
                        dateOfExist = objData.getString("DT_DATE_OF_EXIT");
                        if (dateOfExist == "null") dateOfExist = "";
                    } else dateOfExist = "";

                    // overseasWorker feeds both InterNational_Worker in post_order and the chart
                    // choice further down. Only the value "Y" ticks the international worker box
                    // there.
                    var overseasWorker: String;
                    if (objData.has("C_OVERSEAS_WORKER")) {
                        overseasWorker = objData.getString("C_OVERSEAS_WORKER");
                        if (overseasWorker == "null") overseasWorker = "";
                    } else overseasWorker = "";

                    var passportName: String;
                    if (objData.has("VC_NAME_AS_PER_PASSPORT")) {
                        passportName = objData.getString("VC_NAME_AS_PER_PASSPORT");
                        if (passportName == "null") passportName = "";
                    } else passportName = "";

                    if (objData.has("VC_NAME_AS_PAN")) {
                        nameAsPan = objData.getString("VC_NAME_AS_PAN");
                        if (nameAsPan == "null") nameAsPan = "";
                    }
                    var passportNo: String;
                    if (objData.has("VC_PASSPORT_NO")) {
                        passportNo = objData.getString("VC_PASSPORT_NO");
                        if (passportNo == "null") passportNo = "";
                    } else passportNo = "";

                    var passportFromDate: String;
                    if (objData.has("DT_PASSPORT_FROM_DATE")) {
                        passportFromDate = objData.getString("DT_PASSPORT_FROM_DATE");
                        if (passportFromDate == "null") passportFromDate = "";
                    } else passportFromDate = "";

                    var passportToDate: String;
                    if (objData.has("DT_PASSPORT_TO_DATE")) {
                        passportToDate = objData.getString("DT_PASSPORT_TO_DATE");
                        if (passportToDate == "null") passportToDate = "";
                    } else passportToDate = "";

                    var countryOfOrigin: String;
                    if (objData.has("VC_COUNTRY_OF_ORIGIN")) {
                        countryOfOrigin = objData.getString("VC_COUNTRY_OF_ORIGIN");
                        if (countryOfOrigin == "null") countryOfOrigin = "";
                    } else countryOfOrigin = "";

                    var bankName: String;
                    if (objData.has("VC_BANK_NAME")) {
                        bankName = objData.getString("VC_BANK_NAME");
                        if (bankName == "null") bankName = "";
                    } else bankName = "";

                    var nameAsInBank: String;
                    if (objData.has("VC_EMPLOYEE_NAME_AS_PER_BANK")) {
                        nameAsInBank = objData.getString("VC_EMPLOYEE_NAME_AS_PER_BANK");
                        if (nameAsInBank == "null") nameAsInBank = "";
                    } else nameAsInBank = "";

                    var accountNo: String;
                    if (objData.has("VC_BANK_AC_NO")) {
                        accountNo = objData.getString("VC_BANK_AC_NO");
                        if (accountNo == "null") accountNo = "";
                    } else accountNo = "";

                    var micrCode: String;
                    if (objData.has("VC_MICR_CODE")) {
                        micrCode = objData.getString("VC_MICR_CODE");
                        if (micrCode == "null") micrCode = "";
                    } else micrCode = "";

                    var personalEmailId: String;
                    if (objData.has("VC_PERSONAL_EMAIL_ID")) {
                        personalEmailId = objData.getString("VC_PERSONAL_EMAIL_ID");
                        if (personalEmailId == "null") personalEmailId = "";
                    } else personalEmailId = "";

                    var vcPan1: String;
                    if (objData.has("VC_PAN")) {
                        vcPan1 = objData.getString("VC_PAN");
                        if (vcPan1 == "null") vcPan1 = "";
                    } else vcPan1 = "";

                    var prevPfStatus: String;
                    if (objData.has("C_PREVIOUS_PF_STATUS")) {
                        prevPfStatus = objData.getString("C_PREVIOUS_PF_STATUS");
                        if (prevPfStatus == "null") prevPfStatus = "";
                    } else prevPfStatus = "";

                    var prevPfWithdrawn: String;
                    if (objData.has("C_PREV_PF_WITHDRAWN")) {
                        prevPfWithdrawn = objData.getString("C_PREV_PF_WITHDRAWN");
                        if (prevPfWithdrawn == "null") prevPfWithdrawn = "";
                    } else prevPfWithdrawn = "";

                    var prevPfScheme: String;
                    if (objData.has("C_PREV_PF_SCHEME")) {
                        prevPfScheme = objData.getString("C_PREV_PF_SCHEME");
                        if (prevPfScheme == "null") prevPfScheme = "";
                    } else prevPfScheme = "";

                    // isAllowUpdate comes from C_ALLOW_UPDATE and goes to post_order as
                    // ALLOW_UPDATE. It is a separate value from activity.allow_Update, which is
                    // set from Table1 rows.
                    var isAllowUpdate: String;
                    if (objData.has("C_ALLOW_UPDATE")) {
                        isAllowUpdate = objData.getString("C_ALLOW_UPDATE");
                        if (isAllowUpdate == "null") isAllowUpdate = "";
                    } else isAllowUpdate = "";

                    var vcDob: String;
                    if (objData.has("DT_DOB")) {
                        vcDob = objData.getString("DT_DOB");
                        if (vcDob == "null") vcDob = "";
                    } else vcDob = "";

                    var schemeNo: String;
                    if (objData.has("VC_SCHEME_CER_NO")) {
                        schemeNo = objData.getString("VC_SCHEME_CER_NO");
                        if (schemeNo == "null") schemeNo = "";
                    } else schemeNo = "";

                    var penPayNo: String;
                    if (objData.has("VC_PENSION_PAY_NO")) {
                        penPayNo = objData.getString("VC_PENSION_PAY_NO");
                        if (penPayNo == "null") penPayNo = "";
                    } else penPayNo = "";

                    var estName: String;
                    if (objData.has("VC_PREVIOUS_ESTABLISHMENT_NAME")) {
                        estName = objData.getString("VC_PREVIOUS_ESTABLISHMENT_NAME");
                        if (estName == "null") estName = "";
                    } else estName = "";

                    var estAddress: String;
                    if (objData.has("VC_PREVIOUS_ESTABLISHMENT_ADDRESS")) {
                        estAddress = objData.getString("VC_PREVIOUS_ESTABLISHMENT_ADDRESS");
                        if (estAddress == "null") estAddress = "";
                    } else estAddress = "";

                    var doj: String;
                    if (objData.has("DT_PREVIOUS_EMPLOYMENT_DOJ")) {
                        doj = objData.getString("DT_PREVIOUS_EMPLOYMENT_DOJ");
                        if (doj == "null") doj = "";
                    } else doj = "";

                    var dateOfExist1: String;
                    if (objData.has("DT_PREVIOUS_EMPLOYMENT_DOL")) {
                        dateOfExist1 = objData.getString("DT_PREVIOUS_EMPLOYMENT_DOL");
                        if (dateOfExist1 == "null") dateOfExist1 = "";
                    } else dateOfExist1 = "";

                    // myPrevInfo holds VC_NCP_DAYS and is stored in post_order as NCP_DAYS.
                    var myPrevInfo: String;
                    if (objData.has("VC_NCP_DAYS")) {
                        myPrevInfo = objData.getString("VC_NCP_DAYS");
                        if (myPrevInfo == "null") myPrevInfo = "";
                    } else myPrevInfo = "";

                    var vcGender: String;
                    if (objData.has("VC_GENDER")) {
                        vcGender = objData.getString("VC_GENDER");
                        if (vcGender == "null") vcGender = "";
                    } else vcGender = "";

                    var permanentPin: String;
                    if (objData.has("VC_PERMANENT_PINCODE")) {
                        permanentPin = objData.getString("VC_PERMANENT_PINCODE");
                        if (permanentPin == "null") permanentPin = "";
                    } else permanentPin = "";

                    var currentPin: String;
                    if (objData.has("VC_CURRENT_PINCODE")) {
                        currentPin = objData.getString("VC_CURRENT_PINCODE");
                        if (currentPin == "null") currentPin = "";
                    } else currentPin = "";

                    var spouseName: String;
                    if (objData.has("VC_SPOUSE_NAME")) {
                        spouseName = objData.getString("VC_SPOUSE_NAME");
                        if (spouseName == "null") spouseName = "";
                    } else spouseName = "";

                    var isRpfcStatus: String;
                    if (objData.has("C_RPFC_STATUS")) {
                        isRpfcStatus = objData.getString("C_RPFC_STATUS");
                        if (isRpfcStatus == "null") isRpfcStatus = "";
                    } else isRpfcStatus = "";

                    var epsAccNo: String;
                    if (objData.has("VC_MEMBER_EPS_ACC_No")) {
                        epsAccNo = objData.getString("VC_MEMBER_EPS_ACC_No");
                        if (epsAccNo == "null") epsAccNo = "";
                    } else epsAccNo = "";

                    var isEpfTotast: String;
                    if (objData.has("C_EPF_EARLIER_TOTAST")) {
                        isEpfTotast = objData.getString("C_EPF_EARLIER_TOTAST");
                        if (isEpfTotast == "null") isEpfTotast = "";
                    } else isEpfTotast = "";

                    var isBeforeSep14: String;
                    if (objData.has("C_BEFORE_SEP_2014")) {
                        isBeforeSep14 = objData.getString("C_BEFORE_SEP_2014");
                        if (isBeforeSep14 == "null") isBeforeSep14 = "";
                    } else isBeforeSep14 = "";

                    var isFirstEmp: String;
                    if (objData.has("C_FIRST_EMPLOYMENT")) {
                        isFirstEmp = objData.getString("C_FIRST_EMPLOYMENT");
                        if (isFirstEmp == "null") isFirstEmp = "";
                    } else isFirstEmp = "";

                    // The two Aadhaar file fields, like the first, middle and last names, go only
                    // into EmployeePersonalData and are not written to post_order.
                    var aadhar_file_Name: String;
                    if (objData.has("VC_AADHAR_FILE")) {
                        aadhar_file_Name = objData.getString("VC_AADHAR_FILE");
                        if (aadhar_file_Name == "null") aadhar_file_Name = "";
                    } else aadhar_file_Name = "";

                    var aadhar_file_Path: String;
                    if (objData.has("VC_AADHAR_PATH")) {
                        aadhar_file_Path = objData.getString("VC_AADHAR_PATH");
                        if (aadhar_file_Path == "null") aadhar_file_Path = "";
                    } else aadhar_file_Path = "";

                    // Most post_order keys drop the VC_, C_ or DT_ prefix of the source key; for
                    // example, VC_NAME is stored as NAME. put replaces existing values, so a Table
                    // with several rows leaves post_order holding the last row's values, while
                    // each row still gets its own EmployeePersonalData.
                    activity.post_order.put("NAME", vcName)
                    activity.post_order.put("MOTHER_NAME", motherName)
                    activity.post_order.put("PERMANENT_ADDRESS", permanentAddress)
                    activity.post_order.put("CURRENT_ADDRESS", currentAddress)
                    activity.post_order.put("CURRENT_STATE", currentState)
                    activity.post_order.put("RESIDING_STATE", residingState)
                    activity.post_order.put("NAME_AS_PAN", nameAsPan)
                    activity.post_order.put("FATHER_SPOUSE_NAME", fatherSpouseName)
                    activity.post_order.put("RELATION", vcRelation)
                    activity.post_order.put("MARITAL_STATUS", maritalStatus)
                    activity.post_order.put("SPOUSE_NAME", spouseName)
                    activity.post_order.put("MOBILE_NO", mobileNo)
                    activity.post_order.put("GENDER", vcGender)
                    activity.post_order.put("PERMANENT_PINCODE", permanentPin)
                    activity.post_order.put("CURRENT_PINCODE", currentPin)
                    activity.post_order.put("QUALIFICATION", qualification)
                    activity.post_order.put("PHYSICALLY_CHALLENGED", isPhysicallyChallenged)
                    activity.post_order.put("IFSC", ifsc)
                    activity.post_order.put("UAN", uan)
                    activity.post_order.put("AADHAR", aadhar)
                    activity.post_order.put("PREVISOUS_PF_NO", previousPfNumber)
                    activity.post_order.put("DateOfExit", dateOfExist)
                    activity.post_order.put("InterNational_Worker", overseasWorker)
                    activity.post_order.put("NAME_AS_PER_PASSPORT", passportName)
                    activity.post_order.put("PASSPORT_NO", passportNo)
                    activity.post_order.put("PASSPORT_FROM_DATE", passportFromDate)
                    activity.post_order.put("PASSPORT_TO_DATE", passportToDate)
                    activity.post_order.put("COUNTRY_OF_PASSPORT", countryOfOrigin)
                    activity.post_order.put("BANK_NAME", bankName)
                    activity.post_order.put("EMPLOYEE_NAME_AS_PER_BANK", nameAsInBank)
                    activity.post_order.put("BANK_AC_NO", accountNo)
                    activity.post_order.put("MICR_CODE", micrCode)
                    activity.post_order.put("PERSONAL_EMAIL_ID", personalEmailId)
                    activity.post_order.put("PAN", vcPan1)
                    activity.post_order.put("ALLOW_UPDATE", isAllowUpdate)
                    activity.post_order.put("PREVIOUS_PF_STATUS", prevPfStatus)
                    activity.post_order.put("PREV_PF_WITHDRAWN", prevPfWithdrawn)
                    activity.post_order.put("PREV_PF_SCHEME", prevPfScheme)
                    activity.post_order.put("DOB", vcDob)
                    activity.post_order.put("txtSchemeNo", schemeNo)
                    activity.post_order.put("PENSION_PAY_NO", penPayNo)
                    activity.post_order.put("UAN_EXIST", uanExist)
                    activity.post_order.put("UAN_OPTION", uanOption)
                    activity.post_order.put("PREVIOUS_ESTABLISHMENT_NAME", estName)
                    activity.post_order.put("PREVIOUS_ESTABLISHMENT_ADDRESS", estAddress)
                    activity.post_order.put("PREVIOUS_EMPLOYMENT_DOJ", doj)
                    activity.post_order.put("PREVIOUS_EMPLOYMENT_DOL", dateOfExist1)
                    activity.post_order.put("NCP_DAYS", myPrevInfo)
                    activity.post_order.put("RPFC_STATUS", isRpfcStatus)
                    activity.post_order.put("EPSAccNo", epsAccNo)
                    activity.post_order.put("EPF_EARLIER_TOTAST", isEpfTotast)
                    activity.post_order.put("BEFORE_SEP_2014", isBeforeSep14)
                    activity.post_order.put("FIRST_EMPLOYMENT", isFirstEmp)
                    // UniqueFileName is reset to "" on every personal row, clearing any name from
                    // an earlier upload. The mode 2 branch writes the new name only because this
                    // key is present.
                    activity.post_order.put("UniqueFileName", "")
                    // All 58 arguments are Strings passed by position, so their order has to match
                    // EmployeePersonalData's parameters. A swap would still compile and would put
                    // values into the wrong fields.
                    activity.employee_personalData.add(
                        EmployeePersonalData(
                            firstName,
                            middleName,
                            lastName,
                            motherName,
                            permanentAddress,
                            currentAddress,
                            currentState,
                            residingState,
                            vcName,
                            nameAsPan,
                            fatherSpouseName,
                            vcRelation,
                            maritalStatus,
                            mobileNo,
                            qualification,
                            isPhysicallyChallenged,
                            ifsc,
                            uan,
                            uanExist,
                            uanOption,
                            aadhar,
                            previousPfNumber,
                            dateOfExist,
                            overseasWorker,
                            passportName,
                            passportNo,
                            passportFromDate,
                            passportToDate,
                            countryOfOrigin,
                            bankName,
                            nameAsInBank,
                            accountNo,
                            micrCode,
                            personalEmailId,
                            vcPan1,
                            prevPfStatus,
                            prevPfWithdrawn,
                            prevPfScheme,
                            isAllowUpdate,
                            vcDob,
                            schemeNo,
                            penPayNo,
                            estName,
                            estAddress,
                            doj,
                            dateOfExist1,
                            myPrevInfo,
                            vcGender,
                            permanentPin,
                            currentPin,
                            spouseName,
                            isRpfcStatus,
                            epsAccNo,
                            isEpfTotast,
                            isBeforeSep14,
                            isFirstEmp,
                            aadhar_file_Name,
                            aadhar_file_Path
                        )
                    )
                    // An empty Table1 turns the overseas worker option off
                    var overseas = overseasWorker
                    // Table1 is looked at here, inside the personal-row loop and before it is
                    // parsed further down, only to test whether it is empty. A missing Table1
                    // leaves overseas equal to overseasWorker.
                    if (objTable.has("Table1")) {
                        val arrApproverTable1 = objTable.getJSONArray("Table1");
                        if (arrApproverTable1.length() == 0) overseas = "N";
                    }
                    // The chart is built only when activity.reload is set. Example: overseasWorker
                    // "Y" with a non-empty Table1 ticks intrnlWrkr and builds chart 5, while "Y"
                    // with an empty Table1, or "N", builds chart 4. The box is not unticked here,
                    // so an earlier tick stays in place in the chart 4 case.
                    if (activity.reload) {
                        val chartType: Int
                        if (overseas == "Y") {
                            activity.intrnlWrkr.setChecked(true);
                            chartType = 5
                        } else chartType = 4

                        activity.create_Chart(chartType,1);
                    }

                    // Each Table row adds one Form11EmpPersonalArray built from the activity's
                    // employee_personalData list, which at that moment holds every personal row
                    // parsed so far.
                    activity.employee_personal_al.add(
                        Form11EmpPersonalArray(
                            activity.employee_personalData
                        )
                    )
                }
            }
            // c_table1Flag records the Table1 row count. It is 0 for an empty Table1 and keeps its
            // old value when Table1 is absent.
            if (objTable.has("Table1")) {
                val arrTable1 = objTable.getJSONArray("Table1");
                activity.c_table1Flag = arrTable1.length();
                // An empty Table1 shows the "Kindly Configure PF Details Page" alert instead of
                // filling employee_personalAllow_al. Parsing of the remaining tables carries on
                // either way.
                if (arrTable1.length() > 0) {

                    for (o in 0 until arrTable1.length()) {

                        val objData = arrTable1.getJSONObject(o);
                        // enbaleNomniee is reset to false for each row and set to true only when
                        // that row's C_ENABLE_NOMINEE is "Y". With several rows, the last row
                        // decides the value.
                        activity.enbaleNomniee = false;

                        // Table1 rows use their own C_-prefixed keys. This method writes none of
                        // their values to post_order; they go only into EmployeePersonalAllowance
                        // and a few activity fields.
                        var firstName: String;
                        if (objData.has("FIRST_NAME")) {
                            firstName = objData.getString("FIRST_NAME");
                            if (firstName == "null") firstName = "";
                        } else firstName = "";

                        var oneTimeEntry: String;
                        if (objData.has("C_ONE_TIME_ENTRY")) {
                            oneTimeEntry = objData.getString("C_ONE_TIME_ENTRY");
                            if (oneTimeEntry == "null") oneTimeEntry = "";
                        } else oneTimeEntry = "";

                        var allowUpdate: String;
                        // activity.allow_Update changes only when the key is present, and a JSON
                        // null stores "". Without the key the activity keeps its earlier value,
                        // while the local becomes "".
                        if (objData.has("C_ADMIN_UPDATE_CHECK")) {
                            allowUpdate = objData.getString("C_ADMIN_UPDATE_CHECK");
                            if (allowUpdate == "null") allowUpdate = "";
                            activity.allow_Update = allowUpdate
                        } else allowUpdate = "";

                        var cOverseasOptionDiable: String;
                        // This key yields two values. The activity field gets "N" when the value
                        // is empty or null, while the local passed to EmployeePersonalAllowance
                        // stays "". Example: C_OVERSEAS_OPTION_DISPLAY null gives activity "N" and
                        // local "", "Y" gives "Y" to both, and an absent key leaves the activity
                        // field unchanged.
                        if (objData.has("C_OVERSEAS_OPTION_DISPLAY")) {
                            cOverseasOptionDiable = objData.getString("C_OVERSEAS_OPTION_DISPLAY");
                            if (cOverseasOptionDiable == "null") cOverseasOptionDiable = "";
                            activity.c_Overseas_Option_Disable =
                                if (cOverseasOptionDiable == "") "N" else cOverseasOptionDiable
                        } else {
                            cOverseasOptionDiable = ""
                        }

                        var cOverseasOption: String;
                        // The same two-value rule applies to C_OVERSEAS_OPTION_ENABLE_ALL. Empty
                        // or null sets c_Overseas_Option_EnableAll to "N", and an absent key
                        // leaves it unchanged.
                        if (objData.has("C_OVERSEAS_OPTION_ENABLE_ALL")) {
                            cOverseasOption = objData.getString("C_OVERSEAS_OPTION_ENABLE_ALL");
                            if (cOverseasOption == "null") cOverseasOption = "";
                            activity.c_Overseas_Option_EnableAll =
                                if (cOverseasOption == "") "N" else cOverseasOption
                        } else {
                            cOverseasOption = ""
                        }

                        var enable_control: String;
                        if (objData.has("C_ENABLE_CONTROL")) {
                            enable_control = objData.getString("C_ENABLE_CONTROL");
                            if (enable_control == "null") enable_control = "";
                        } else enable_control = "";

                        var showPan: String;
                        if (objData.has("VC_PAN_ENABLE")) {
                            showPan = objData.getString("VC_PAN_ENABLE");
                            if (showPan == "null") showPan = "";
                        } else showPan = "";

                        var showAadhar: String;
                        if (objData.has("VC_AADHAR_ENABLE")) {
                            showAadhar = objData.getString("VC_AADHAR_ENABLE");
                            if (showAadhar == "null") showAadhar = "";
                        } else showAadhar = "";

                        var aadhar_name: String;
                        if (objData.has("C_AADHAAR_NAME")) {
                            aadhar_name = objData.getString("C_AADHAAR_NAME");
                            if (aadhar_name == "null") aadhar_name = "";
                        } else aadhar_name = "";

                        var aadhar_number: String;
                        if (objData.has("C_AADHAAR_NO")) {
                            aadhar_number = objData.getString("C_AADHAAR_NO");
                            if (aadhar_number == "null") aadhar_number = "";
                        } else aadhar_number = "";

                        var motherName: String;
                        if (objData.has("C_MOTHERS_NAME")) {
                            motherName = objData.getString("C_MOTHERS_NAME");
                            if (motherName == "null") motherName = "";
                        } else motherName = "";

                        var txtDob: String;
                        if (objData.has("C_DOB")) {
                            txtDob = objData.getString("C_DOB");
                            if (txtDob == "null") txtDob = "";
                        } else txtDob = "";

                        var husBandFatherName: String;
                        if (objData.has("C_FATHER_HUSBAND_NAME")) {
                            husBandFatherName = objData.getString("C_FATHER_HUSBAND_NAME");
                            if (husBandFatherName == "null") husBandFatherName = "";
                        } else husBandFatherName = "";

                        var xRelation: String;
                        if (objData.has("C_RELATIONSHIP")) {
                            xRelation = objData.getString("C_RELATIONSHIP");
                            if (xRelation == "null") xRelation = "";
                        } else xRelation = "";

                        var maritalStatus: String;
                        if (objData.has("C_MARITAL_STATUS")) {
                            maritalStatus = objData.getString("C_MARITAL_STATUS");
                            if (maritalStatus == "null") maritalStatus = "";
                        } else maritalStatus = "";

                        var qualification: String;
                        if (objData.has("C_HIGHEST_QUALIFICATION")) {
                            qualification = objData.getString("C_HIGHEST_QUALIFICATION");
                            if (qualification == "null") qualification = "";
                        } else qualification = "";

                        var personalAddress: String;
                        if (objData.has("C_PERMANENT_ADDRESS")) {
                            personalAddress = objData.getString("C_PERMANENT_ADDRESS");
                            if (personalAddress == "null") personalAddress = "";
                        } else personalAddress = "";

                        var currentAddress: String;
                        if (objData.has("C_CURRENT_ADDRESS")) {
                            currentAddress = objData.getString("C_CURRENT_ADDRESS");
                            if (currentAddress == "null") currentAddress = "";
                        } else currentAddress = "";

                        var currentYears: String;
                        if (objData.has("C_RESIDING_YRS")) {
                            currentYears = objData.getString("C_RESIDING_YRS");
                            if (currentYears == "null") currentYears = "";
                        } else currentYears = "";

                        var currentState: String;
                        if (objData.has("C_CURRENT_RESIDENCE")) {
                            currentState = objData.getString("C_CURRENT_RESIDENCE");
                            if (currentState == "null") currentState = "";
                        } else currentState = "";

                        var emailId: String;
                        if (objData.has("C_PERSONAL_EMAILID")) {
                            emailId = objData.getString("C_PERSONAL_EMAILID");
                            if (emailId == "null") emailId = "";
                        } else emailId = "";

                        var txtMobile: String;
                        if (objData.has("C_MOBILE_NO")) {
                            txtMobile = objData.getString("C_MOBILE_NO");
                            if (txtMobile == "null") txtMobile = "";
                        } else txtMobile = "";

                        var speAble: String;
                        if (objData.has("C_SPECIALLY_ABLED")) {
                            speAble = objData.getString("C_SPECIALLY_ABLED");
                            if (speAble == "null") speAble = "";
                        } else speAble = "";

                        var panNumber: String;
                        if (objData.has("C_PAN_NO")) {
                            panNumber = objData.getString("C_PAN_NO");
                            if (panNumber == "null") panNumber = "";
                        } else panNumber = "";

                        var panName: String;
                        if (objData.has("C_PAN_NAME")) {
                            panName = objData.getString("C_PAN_NAME");
                            if (panName == "null") panName = "";
                        } else panName = "";

                        var preMember: String;
                        if (objData.has("C_PF_MEMBER")) {
                            preMember = objData.getString("C_PF_MEMBER");
                            if (preMember == "null") preMember = "";
                        } else preMember = "";

                        var preWithDrawn: String;
                        if (objData.has("C_PF_WITHDRAWN")) {
                            preWithDrawn = objData.getString("C_PF_WITHDRAWN");
                            if (preWithDrawn == "null") preWithDrawn = "";
                        } else preWithDrawn = "";

                        var pfNumber: String;
                        if (objData.has("C_PF_NUMBER")) {
                            pfNumber = objData.getString("C_PF_NUMBER");
                            if (pfNumber == "null") pfNumber = "";
                        } else pfNumber = "";

                        var prevOrganization: String;
                        if (objData.has("C_PREVIOUS_ORGANIZATION")) {
                            prevOrganization = objData.getString("C_PREVIOUS_ORGANIZATION");
                            if (prevOrganization == "null") prevOrganization = "";
                        } else prevOrganization = "";

                        var schemePension: String;
                        if (objData.has("C_PENSION_SCHEME")) {
                            schemePension = objData.getString("C_PENSION_SCHEME");
                            if (schemePension == "null") schemePension = "";
                        } else schemePension = "";

                        var uan: String;
                        if (objData.has("C_UAN_NO")) {
                            uan = objData.getString("C_UAN_NO");
                            if (uan == "null") uan = "";
                        } else uan = "";

                        var schemeCer: String;
                        if (objData.has("C_SCHEME_CERTIFICATE")) {
                            schemeCer = objData.getString("C_SCHEME_CERTIFICATE");
                            if (schemeCer == "null") schemeCer = "";
                        } else schemeCer = "";

                        var pensionPay: String;
                        if (objData.has("C_PENSION_PAYMENT")) {
                            pensionPay = objData.getString("C_PENSION_PAYMENT");
                            if (pensionPay == "null") pensionPay = "";
                        } else pensionPay = "";

                        var uanOption: String;
                        if (objData.has("C_UAN_OPTION")) {
                            uanOption = objData.getString("C_UAN_OPTION");
                            if (uanOption == "null") uanOption = "";
                        } else uanOption = "";

                        var accBankName: String;
                        if (objData.has("C_BANK_NAME")) {
                            accBankName = objData.getString("C_BANK_NAME");
                            if (accBankName == "null") accBankName = "";
                        } else accBankName = "";

                        var nameBank: String;
                        if (objData.has("C_NAME_AS_PER_BANK")) {
                            nameBank = objData.getString("C_NAME_AS_PER_BANK");
                            if (nameBank == "null") nameBank = "";
                        } else nameBank = "";

                        var accBankNumber: String;
                        if (objData.has("C_ACC_NO")) {
                            accBankNumber = objData.getString("C_ACC_NO");
                            if (accBankNumber == "null") accBankNumber = "";
                        } else accBankNumber = "";

                        var ifscCode: String;
                        if (objData.has("C_IFSCCODE")) {
                            ifscCode = objData.getString("C_IFSCCODE");
                            if (ifscCode == "null") ifscCode = "";
                        } else ifscCode = "";

                        var txtMICR: String;
                        if (objData.has("C_MICR_CODE")) {
                            txtMICR = objData.getString("C_MICR_CODE");
                            if (txtMICR == "null") txtMICR = "";
                        } else txtMICR = "";

                        var PassportNumber: String;
                        if (objData.has("C_PASSPORT_NUMBER")) {
                            PassportNumber = objData.getString("C_PASSPORT_NUMBER");
                            if (PassportNumber == "null") PassportNumber = "";
                        } else PassportNumber = "";

                        var validityFrom: String;
                        if (objData.has("C_VALIDITY_FROM")) {
                            validityFrom = objData.getString("C_VALIDITY_FROM");
                            if (validityFrom == "null") validityFrom = "";
                        } else validityFrom = "";

                        var validtityTo: String;
                        if (objData.has("C_VALIDITY_TO")) {
                            validtityTo = objData.getString("C_VALIDITY_TO");
                            if (validtityTo == "null") validtityTo = "";
                        } else validtityTo = "";

                        var passportCountry: String;
                        if (objData.has("C_PASSPORT_COUNTRY")) {
                            passportCountry = objData.getString("C_PASSPORT_COUNTRY");
                            if (passportCountry == "null") passportCountry = "";
                        } else passportCountry = "";

                        var internalWorkers: String;
                        if (objData.has("C_INTERNATIONAL_WORKERS")) {
                            internalWorkers = objData.getString("C_INTERNATIONAL_WORKERS");
                            if (internalWorkers == "null") internalWorkers = "";
                        } else internalWorkers = "";

                        // C_NOTES picks built-in note texts. "Y" sets both form11Notes and
                        // form2Notes, "O" sets only form11Notes, and any other value, including
                        // "", leaves both as they were. Table5, read later, overwrites either text
                        // when it carries NOTES or Form2NOTES.
                        var notes: String;
                        if (objData.has("C_NOTES")) {

                            notes = objData.getString("C_NOTES");
                            if (notes == "null") notes = "";

                            if (notes == "Y") {
                                activity.form11Notes = "" +
                                        "•\tThis form is used as a declaration from employee and it will be submitted by the employee and retained by employer.\n" +
                                        "•\tEmployee has to submit his / her personal details, KYC (Know your customer) particulars, Present / Previous employment conditions – if any in this form. \n" +
                                        "•\tThe above declaration is also used for the purpose of categorising the above details pertaining to the member.\n";
                                activity.form2Notes = "\n" +
                                        "•\tIs a nomination and declaration form in which the employee provides his / her nominee’s particulars and declare that the mentioned nominee is eligible to obtain all the EPF & Pension amount available in the credit of the employee during the absence of the member.\n";

                            } else if (notes == "O") {
                                // In the "O" case form2Notes is left untouched, so it keeps its
                                // earlier value or the one Table5 sets.
                                activity.form11Notes = "\nGeneral Notes:\n" +
                                        "You are required to provide your UAN from the previous employer on the date of joining. \n" +
                                        "(a) If you do not provide the previous UAN on the date of joining, the PF dept (not Examplecorp) will automatically allot you a new UAN. \n\n" +
                                        "(b) If you provide your previous UAN on the date of joining, an attempt to link that to your new Examplecorp PF number will made during the first payroll cycle. If the linking is unsuccessful for any reason at the PF portal, the PF dept (not Examplecorp) will automatically allot you a new UAN. \n\n" +
                                        "Examplecorp/PF vendor has no role to play in the outcome of the UAN linking or the allotment of new UAN by the PF dept.\n\n" +
                                        "Per the recent notification from the PF dept, Aadhar card details are mandatorily to be captured and filed for the remittance of the monthly PF contribution in to the employees account by the employer." +
                                        "If you don’t have Aadhar card, you are requested to apply immediately and update the survey to enable us to remit the PF Contribution.\n"

                            }

                        } else notes = ""

                        // previousPfDisable comes from PREVIOUS_PF_CHECK and pfTrustDetails from
                        // C_PF_TRUST_DETAILS. Both are passed only into EmployeePersonalAllowance.
                        var previousPfDisable: String;
                        if (objData.has("PREVIOUS_PF_CHECK")) {
                            previousPfDisable = objData.getString("PREVIOUS_PF_CHECK");
                            if (previousPfDisable == "null") previousPfDisable = "";
                        } else previousPfDisable = "";

                        var pfTrustDetails: String;
                        if (objData.has("C_PF_TRUST_DETAILS")) {
                            pfTrustDetails = objData.getString("C_PF_TRUST_DETAILS");
                            if (pfTrustDetails == "null") pfTrustDetails = "";
                        } else pfTrustDetails = ""

                        var viewNominee: String;
                        if (objData.has("C_ENABLE_NOMINEE")) {
                            viewNominee = objData.getString("C_ENABLE_NOMINEE");
                            if (viewNominee == "null") viewNominee = "";


                            // The navigation menu changes only when the row has C_ENABLE_NOMINEE.
                            // "Y" shows the form2note and form2 items and sets enbaleNomniee,
                            // while any other value, a JSON null included, hides them. Without the
                            // key, the items keep their current visibility and enbaleNomniee stays
                            // false from the reset above.
                            var nav_Menu: Menu = activity.navigation_view.getMenu();
                            if (viewNominee == "Y") {
                                activity.enbaleNomniee = true;
                                nav_Menu!!.findItem(R.id.form2note).setVisible(true);
                                nav_Menu.findItem(R.id.form2).setVisible(true);
                            } else {
                                activity.enbaleNomniee = false;
                                nav_Menu!!.findItem(R.id.form2note).setVisible(false);
                                nav_Menu.findItem(R.id.form2).setVisible(false);
                            }
                        } else viewNominee = "";
                        // Each Table1 row adds one EmployeePersonalAllowance. Its 48 String
                        // arguments are positional, so their order has to follow the constructor's
                        // parameters.
                        activity.employee_personalAllow_al.add(
                            EmployeePersonalAllowance(
                                firstName,
                                oneTimeEntry,
                                allowUpdate,
                                cOverseasOptionDiable,
                                cOverseasOption,
                                enable_control,
                                showPan,
                                showAadhar,
                                aadhar_name,
                                aadhar_number,
                                motherName,
                                txtDob,
                                husBandFatherName,
                                xRelation,
                                maritalStatus,
                                qualification,
                                personalAddress,
                                currentAddress,
                                currentYears,
                                currentState,
                                emailId,
                                txtMobile,
                                speAble,
                                panNumber,
                                panName,
                                preMember,
                                preWithDrawn,
                                pfNumber,
                                prevOrganization,
                                schemePension,
                                uan,
                                schemeCer,
                                pensionPay,
                                uanOption,
                                accBankName,
                                nameBank,
                                accBankNumber,
                                ifscCode,
                                txtMICR,
                                PassportNumber,
                                validityFrom,
                                validtityTo,
                                passportCountry,
                                internalWorkers,
                                notes,
                                previousPfDisable,
                                pfTrustDetails,
                                viewNominee
                            )
                        )

                    }
                } else activity.alert("Kindly Configure PF Details Page");
            }
            // The FORMAT_ID in Table2's first row goes to activity.formatId, a different field
            // from the viewModel.formatId that mode 0 sets. This read has no "null" cleanup, so a
            // JSON null is stored as the text "null".
            if (objTable.has("Table2")) {
                val arrTable2 = objTable.getJSONArray("Table2");
                if (arrTable2.length() > 0) {
                    val objT2 = arrTable2.getJSONObject(0)
                    if (objT2.has("FORMAT_ID")) {
                        val formatId = objT2.getString("FORMAT_ID");
                        activity.formatId = formatId;
                    }
                }
            }
            if (objTable.has("Table3")) {
                objTable.getJSONArray("Table3");
            }
            // CURRENT_SYSDATE from Table4 is stored as the server's string, with no parsing. An
            // absent table, an empty table or a missing key leaves activity.currentDate unchanged.
            if (objTable.has("Table4")) {
                val currentDateTable = objTable.getJSONArray("Table4");
                if (currentDateTable.length() > 0) {
                    val objT4 = currentDateTable.getJSONObject(0)
                    if (objT4.has("CURRENT_SYSDATE")) {
                        val curentDate = objT4.getString("CURRENT_SYSDATE");
                        activity.currentDate = curentDate
                    }
                }
            }
            // Table5 is read after Table1, so its NOTES and Form2NOTES, when present, replace the
            // texts chosen from C_NOTES. Each key is checked on its own: a row with only NOTES
            // changes form11Notes and leaves form2Notes as it was.
            if (objTable.has("Table5")) {
                val notesTable = objTable.getJSONArray("Table5")
                if (notesTable.length() > 0) {
                    val objT5 = notesTable.getJSONObject(0)
                    if (objT5.has("NOTES")) {
                        val notePersonal = objT5.getString("NOTES");
                        activity.form11Notes = notePersonal;

                    }
                    if (objT5.has("Form2NOTES")) {
                        val form2Notes = objT5.getString("Form2NOTES");
                        activity.form2Notes = form2Notes;
                    }
                }
            }
            // Table6 rows fill employee_nomineePf_al and Table7 rows fill employee_nomineeFm_al.
            // Both use the same ten fields and the same rule that turns missing or "null" values
            // into "". N_AMOUNT_IN_SHARE stays a string, and share totals are not checked here.
            if (objTable.has("Table6")) {
                val arrNomineeTable6 = objTable.getJSONArray("Table6")
                for (o in 0 until arrNomineeTable6.length()) {

                    val objData = arrNomineeTable6.getJSONObject(o);

                    var employeeId: String;
                    if (objData.has("N_EMPLOYEE_ID")) {
                        employeeId = objData.getString("N_EMPLOYEE_ID");
                        if (employeeId == "null") employeeId = "";
                    } else employeeId = "";

                    var nRowNo: String;
                    if (objData.has("N_ROW_NO")) {
                        nRowNo = objData.getString("N_ROW_NO");
                        if (nRowNo == "null") nRowNo = "";
                    } else nRowNo = "";

                    var name: String;
                    if (objData.has("VC_NAME")) {
                        name = objData.getString("VC_NAME");
                        if (name == "null") name = "";
                    } else name = "";

                    var address: String;
                    if (objData.has("VC_ADDRESS")) {
                        address = objData.getString("VC_ADDRESS");
                        if (address == "null") address = "";
                    } else address = "";

                    var relation: String;
                    if (objData.has("VC_RELATIONSHIP")) {
                        relation = objData.getString("VC_RELATIONSHIP");
                        if (relation == "null") relation = "";
                    } else relation = "";

                    var date_Birth: String;
                    if (objData.has("D_DOB")) {
                        date_Birth = objData.getString("D_DOB");
                        if (date_Birth == "null") date_Birth = "";
                    } else date_Birth = "";

                    var amountInShare: String;
                    if (objData.has("N_AMOUNT_IN_SHARE")) {
                        amountInShare = objData.getString("N_AMOUNT_IN_SHARE");
                        if (amountInShare == "null") amountInShare = "";
                    } else amountInShare = "";

                    var guardianDetails: String;
                    if (objData.has("VC_GUARDIAN_DETAILS")) {
                        guardianDetails = objData.getString("VC_GUARDIAN_DETAILS");
                        if (guardianDetails == "null") guardianDetails = "";
                    } else guardianDetails = "";

                    var updatedBy: String;
                    if (objData.has("VC_UPDATED_BY")) {
                        updatedBy = objData.getString("VC_UPDATED_BY");
                        if (updatedBy == "null") updatedBy = "";
                    } else updatedBy = "";

                    var updatedOn: String;
                    if (objData.has("DT_UPDATED_DATE")) {
                        updatedOn = objData.getString("DT_UPDATED_DATE");
                        if (updatedOn == "null") updatedOn = "";
                    } else updatedOn = "";

                    // The ten positional String arguments run employee id, row number, name,
                    // address, relation, birth date, share, guardian, updated by and updated on.
                    // This order has to match Form11NomineeData.
                    activity.employee_nomineePf_al.add(
                        Form11NomineeData(
                            employeeId,
                            nRowNo,
                            name,
                            address,
                            relation,
                            date_Birth,
                            amountInShare,
                            guardianDetails,
                            updatedBy,
                            updatedOn
                        )
                    )
                }
            }

            // Table7 is parsed the same way as Table6 but appends to employee_nomineeFm_al. The
            // two lists stay separate even when their rows carry the same employee id.
            if (objTable.has("Table7")) {
                val arrNomineeTable7 = objTable.getJSONArray("Table7")
                for (o in 0 until arrNomineeTable7.length()) {

                    val objData = arrNomineeTable7.getJSONObject(o);

                    var employeeId: String;
                    if (objData.has("N_EMPLOYEE_ID")) {
                        employeeId = objData.getString("N_EMPLOYEE_ID");
                        if (employeeId == "null") employeeId = "";
                    } else employeeId = "";

                    var nRowNo: String;
                    if (objData.has("N_ROW_NO")) {
                        nRowNo = objData.getString("N_ROW_NO");
                        if (nRowNo == "null") nRowNo = "";
                    } else nRowNo = "";

                    var name: String;
                    if (objData.has("VC_NAME")) {
                        name = objData.getString("VC_NAME");
                        if (name == "null") name = "";
                    } else name = "";

                    var address: String;
                    if (objData.has("VC_ADDRESS")) {
                        address = objData.getString("VC_ADDRESS");
                        if (address == "null") address = "";
                    } else address = "";

                    var relation: String;
                    if (objData.has("VC_RELATIONSHIP")) {
                        relation = objData.getString("VC_RELATIONSHIP");
                        if (relation == "null") relation = "";
                    } else relation = "";

                    var date_Birth: String;
                    if (objData.has("D_DOB")) {
                        date_Birth = objData.getString("D_DOB");
                        if (date_Birth == "null") date_Birth = "";
                    } else date_Birth = "";

                    var amountInShare: String;
                    if (objData.has("N_AMOUNT_IN_SHARE")) {
                        amountInShare = objData.getString("N_AMOUNT_IN_SHARE");
                        if (amountInShare == "null") amountInShare = "";
                    } else amountInShare = "";

                    var guardianDetails: String;
                    if (objData.has("VC_GUARDIAN_DETAILS")) {
                        guardianDetails = objData.getString("VC_GUARDIAN_DETAILS");
                        if (guardianDetails == "null") guardianDetails = "";
                    } else guardianDetails = "";

                    var updateBy: String;
                    if (objData.has("VC_UPDATED_BY")) {
                        updateBy = objData.getString("VC_UPDATED_BY");
                        if (updateBy == "null") updateBy = "";
                    } else updateBy = "";

                    var updatedOn: String;
                    if (objData.has("DT_UPDATED_DATE")) {
                        updatedOn = objData.getString("DT_UPDATED_DATE");
                        if (updatedOn == "null") updatedOn = "";
                    } else updatedOn = "";

                    activity.employee_nomineeFm_al.add(
                        Form11NomineeData(
                            employeeId,
                            nRowNo,
                            name,
                            address,
                            relation,
                            date_Birth,
                            amountInShare,
                            guardianDetails,
                            updateBy,
                            updatedOn
                        )
                    )
                }
            }

            // Table8 rows are wrapped in JsonResponse as they arrive, with no key renaming and no
            // "null" cleanup, unlike the other tables.
            if (objTable.has("Table8")) {
                val arrNomineeTable8 = objTable.getJSONArray("Table8")

                for (o in 0 until arrNomineeTable8.length()) {

                    val objData = arrNomineeTable8.getJSONObject(o);
                    val email = JsonResponse(objData)
                    activity.employee_nomineedtls_al.add(email)
                }

            }
        }
        // EmployeHeaders is read outside the PERSONALDETAILS block and must exist. All eight keys
        // in each row are read with getString and no has() check, so one missing key throws
        // JSONException and stops everything after it, load_Employee_Details included. JSON nulls
        // here become the text "null".
        val objHeaders = response.getJSONObject("EmployeHeaders");
        if (objHeaders.has("Table")) {
            val EmployeHeaders = objHeaders.getJSONArray("Table");
            activity.employeeHeaderArrayList!!.clear();
            for (o in 0 until EmployeHeaders.length()) {

                val objData = EmployeHeaders.getJSONObject(o);
                val empId = objData.getString("N_ID");
                val formId = objData.getString("N_FORMAT_ID");
                val columnName = objData.getString("S_COLUMN_NAME");
                val columnDesc = objData.getString("S_DESCRIPTION");
                val cStatus = objData.getString("S_STATUS");
                val orderNumber = objData.getString("N_ORDER_BY");
                val updatedBy = objData.getString("VC_UPDATED_BY");
                val updatedOn = objData.getString("DT_UPDATED_ON");
                // The eight positional String arguments have to match the parameter order of
                // Form11EmployeeFormData, and rows are added in table order.
                activity.employeeHeaderArrayList!!.add(
                    Form11EmployeeFormData(
                        empId,
                        formId,
                        columnName,
                        columnDesc,
                        cStatus,
                        orderNumber,
                        updatedBy,
                        updatedOn
                    )
                )
            }
        }

        // EmployeeDetails.Table rows are copied key by key into new objects, with upper-case keys
        // and "null" turned into "", and then wrapped in JsonResponse. Example: {"emp_Name": null,
        // "Dept": "HR"} becomes {"EMP_NAME": "", "DEPT": "HR"}.
        val objTable = response.getJSONObject("EmployeeDetails")
        if (objTable.has("Table")) {
            val EmployeeTable = objTable.getJSONArray("Table");
            for (o in 0 until EmployeeTable.length()) {
                val objData = EmployeeTable.getJSONObject(o)

                val keyIterator: Iterator<*> = objData.keys()
                val json = JSONObject()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next() as String
                    // getString turns non-string values into text: 5 becomes "5", true becomes
                    // "true", and a nested object becomes its JSON text.
                    var value = objData.getString(key);
                    if (value == "null") value = "";

                    // accumulate merges keys that differ only in case. A row with "Name":"A" and
                    // "NAME":"B" ends with "NAME":["A","B"], in key iteration order, so a string
                    // value turns into an array. The upper-casing uses the device's default
                    // locale.
                    json.accumulate(key.uppercase(Locale.getDefault()), value)
                }

                activity.employeeInfo_al!!.add(JsonResponse(json))
            }
        }

        // DateFormat must exist. Its Table[0].Format becomes activity.date_format, and an empty
        // table or a missing key keeps the earlier value.
        val objDate = response.getJSONObject("DateFormat")
        if (objDate.has("Table")) {
            val dtFormatTable = objDate.getJSONArray("Table")
            if (dtFormatTable.length() > 0) {
                val objT = dtFormatTable.getJSONObject(0);

                if (objT.has("Format")) {
                    val dtFormat = objT.getString("Format");

                    activity.date_format = dtFormat;
                }

            }
        }
        // New_Design from the first Table1 row is stored as a raw string in newDesign_Flag, with
        // no mapping to a boolean. An empty table or a missing key keeps the earlier flag.
        if (objDate.has("Table1")) {
            val newDesignDtFormatTable1 = objDate.getJSONArray("Table1")
            if (newDesignDtFormatTable1.length() > 0) {
                val objT = newDesignDtFormatTable1.getJSONObject(0);

                if (objT.has("New_Design")) {
                    val newDesignFlag = objT.getString("New_Design");

                    activity.newDesign_Flag = newDesignFlag;
                }

            }
        }

        // This call comes after every list, flag and text above has been filled, so
        // load_Employee_Details sees the whole reply. getReloadFragment runs afterwards only when
        // activity.reload is set, the same flag that decides whether the chart above is built.
        activity.load_Employee_Details();
        if (activity.reload) activity.getReloadFragment()
    }
}
