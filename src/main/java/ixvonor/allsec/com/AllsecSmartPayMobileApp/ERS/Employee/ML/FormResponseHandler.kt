/*
 * Routes each network reply of a form screen to handling code chosen by a fixed request type. It
 * reads JSON objects, or a raw Volley HttpResponse for downloads, and writes results back into the
 * activity's shared lists, indexes, dialogs and views. Several branches drive request chains: each
 * formula or save reply advances an index held on the activity and, while entries remain, calls
 * the activity for the next request. The activity must therefore fill those lists and reset the
 * indexes before the first request. Attribute definitions arrive as pipe-separated strings whose
 * second field, a short name, is matched against the activity's temp_shortName to pick the field
 * that receives a computed result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployeeEditSavedActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast

import com.android.volley.toolbox.HttpResponse

import com.google.android.material.textfield.TextInputEditText

import app.employee.CodePair
import dialogs.OkButtonListener
import app.activity.DialogClickDispatcher as ActivityDialogListener
import app.ers.model.ErsDropdownModel
import app.ers.model.ErsGridFormulaModel
import app.ers.model.ErsHeaderFormulaModel
import app.ers.model.ErsMlEditSavedValueModel
import app.ers.model.ErsMlFileListModel
import app.ers.model.FormProperties

import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the responses of the form screen's requests; [requestType] selects which response is expected.
 */
class FormResponseHandler(
	val activity: ERS_ML_FormActivity,
	val requestType: Int,
) : Function1<Any?, Unit> {
	/**
	 * The cast each branch makes must match what the request delivered: a JSONObject for every
	 * type except 4, which needs an HttpResponse. A mismatch throws ClassCastException.
	 */
	override fun invoke(response: Any?) {
		when (requestType) {
			0 -> handleHeaderFormula(response as JSONObject)
			1 -> handleGridFormula(response as JSONObject)
			// Handles a save reply. It records the claimID of every ActionStatus entry (the last
			// one wins) and concatenates all messages. It then saves the next grid, or, after the
			// last grid, shows the joined messages and opens the edit-saved screen.
			2 -> (response as JSONObject).apply {
				val requestDetails = getJSONObject("RequestDetails")
				if (requestDetails.has("ActionStatus")) {
					val responseArray = requestDetails.getJSONArray("ActionStatus")
					var lastError = ""
					for (i in 0 until responseArray.length()) {
						responseArray.getJSONObject(i).apply {
							if (has("claimID")) {
								var claimId = getString("claimID")
								// org.json returns a JSON null from getString as the text "null",
								// so it is mapped to "0".
								if (claimId == "null") {
									claimId = "0"
								}
								activity.claimId = claimId
							}

							if (has("entryId")) {
								getString("entryId")
							}

							var message = ""
							if (has("Message")) {
								message = getString("Message")
								if (message == "null") {
									message = ""
								}
							}

							// Messages are joined without a separator, so "Saved" and "Done" give
							// "SavedDone". Empty and null messages add nothing.
							lastError += message
						}
					}

					// saveGridPosition counts the grids already saved. With no_of_grids 3, the
					// reply for grid 0 moves the count to 1 and calls getFormData again. Only the
					// reply for grid 2 reaches the else branch.
					activity.saveGridPosition++
					if (activity.saveGridPosition < activity.no_of_grids) {
						activity.getFormData()
					} else {
						Toast.makeText(
							activity,
							lastError,
							Toast.LENGTH_SHORT
						).show()

						Intent(
							activity.applicationContext,
							ERSEmployeeEditSavedActivity::class.java
						).apply {
							// Keys such as "claiM_NO" and "expensE_HEADER" are exact,
							// case-sensitive Bundle keys, so respelling them changes the key.
							putExtras(Bundle().apply {
								putString("status", "edit")
								putInt("selectedposition", 0)
								putString("claiM_NO", activity.claimId)
								putString("expenseMasterId", activity.N_EXPENSE_MASTER_ID)
								putString("expensE_HEADER", activity.S_EXPENSE_HEADER)
							})
						}.let(activity::startActivity)

						activity.overridePendingTransition(
							R.anim.activity_main_leftt,
							R.anim.activity_second_left
						)
					}
				}
			}

			// Appends one file model per Table row to fileList_al without clearing the list first,
			// so the popup shows everything the list currently holds. With no rows at all, a toast
			// is shown instead.
			3 -> {

				val requestDetails = (response as JSONObject).getJSONObject("RequestDetails")
				if (requestDetails.has("Table")) {
					val responseArray = requestDetails.getJSONArray("Table")
					for (i in 0 until responseArray.length()) {
						responseArray.getJSONObject(i).apply {
							// A missing key and a JSON null both become an empty string.
							var filename = if (has("VC_FILE_NAME")) getString("VC_FILE_NAME") else ""
							var filepath = if (has("FILE_PATH")) getString("FILE_PATH") else ""
							if (filepath == "null") filepath = ""
							if (filename == "null") filename = ""

							ErsMlFileListModel().apply {
								this.filename = filename
								this.filepath = filepath
							}.let(activity.fileList_al::add)
						}
					}
				}

				if (activity.fileList_al.size > 0) {
					// popupWindow must already be set, or the !! throws NullPointerException.
					activity.popupWindow!!
						.let { activity.fileListPopup(it, activity.fileList_al) }
				} else {
					Toast.makeText(activity, "No Files Attached", Toast.LENGTH_SHORT).show()
				}
			}

			// Handles a download reply. A JSON content type is treated as a failed download and
			// shows a non-cancelable dialog. Any other type, including no type at all, is passed
			// to save_Attachment under the name "Form.pdf".
			4 -> {
				val headerHashMap = (response as HttpResponse).headers

				var value: String
				var i = 0
				val size = headerHashMap.size
				value = ""
				while (i < size) {
					// Header names are compared case-insensitively, and the last Content-Type header
					// wins. With no such header, value stays "" and the body is saved as a file.
					if (headerHashMap.get(i).name.equals("Content-Type", ignoreCase = true)) {
						value = headerHashMap.get(i).value
					}
					i++
				}
				response.also { data ->
					if (!value.contains("application/json")) {
						// The response content must be non-null, or the !! throws.
						activity.save_Attachment(
							headerHashMap,
							data.content!!,
							data.contentLength,
							"Form.pdf",
							data,
						)
					} else {
						AlertDialog.Builder(activity).apply {
							setCancelable(false)
							setMessage("Unable to download document")
							setInverseBackgroundForced(true)
							setPositiveButton("Ok", DialogClickDispatcher(8))
							create().show()
						}
					}
				}
			}

			// Shows the Message of the first Table row in a non-cancelable Delete dialog. With no
			// Table, an empty Table or a null message, the dialog still appears, with an empty
			// body.
			5 -> (response as JSONObject).let { responseObject ->
				var message = ""
				if (responseObject.has("Table")) {
					val jArray = responseObject.getJSONArray("Table")
					if (jArray.length() > 0) {
						val objJson = jArray.getJSONObject(0)
						if (objJson.has("Message")) {
							message = objJson.getString("Message")
							if (message == "null") message = ""
						}
					}
				}
				AlertDialog.Builder(activity).apply {
					setCancelable(false)
					setTitle("Delete")
					setMessage(message)
					setInverseBackgroundForced(true)
					setPositiveButton("OK", ActivityDialogListener(24, activity))
					create().show()
				}
			}

			// Unlike the other branches, this one reads the lowercase key "requestDetails". An
			// empty array shows nothing. A missing responseCode, responseMessage or redirectScreen
			// makes getString throw JSONException.
			6 -> (response as JSONObject).let { message ->

				val responseArray = message.getJSONArray("requestDetails")
				if (responseArray.length() > 0) {
					responseArray.getJSONObject(0).apply {

						val responseCode = getString("responseCode")
						val responseMessage = getString("responseMessage")
						val redirectScreen = getString("redirectScreen")
						// Tapping Ok hands redirectScreen and the activity to
						// DashboardNavigationListener.
						AlertDialog.Builder(activity).apply {

							setCancelable(false)
							setMessage(responseMessage)
							setInverseBackgroundForced(true)
							setPositiveButton(
								"Ok",
								DashboardNavigationListener(
									redirectScreen,
									activity
								)
							)
							create().show()
						}
					}
				}
			}

			// Handles the reply to one grid-dependent formula. The first ValidationInfo Result, or
			// "" when the array is empty, is written into the matching field of every grid row.
			// The chain then continues through grid_form_dev_formula_al.
			7 -> (response as JSONObject).apply {

				val claimHeader = getJSONArray("ValidationInfo")
				val currentClaimHeader = if (claimHeader.length() > 0) {
					claimHeader.getJSONObject(0).getString("Result")
				} else {
					""
				}


				activity.gridFormList.forEachIndexed { position, formProperty ->

					val name = formProperty.attributeProperty
						.split("|")

					// attributeProperty must hold at least 15 pipe-separated fields, or indexing
					// throws IndexOutOfBoundsException. For example, "N|AMT|..." gives DATA_TYPE
					// "N" and S_SHORT_NAME "AMT".
					val DATA_TYPE = name[0]
					val S_SHORT_NAME = name[1]
					val s_dropdown_keys = name[2]
					val s_dropdown_values = name[3]
					val attributeConfiguration = name[4]
					val s_default_value = name[5]
					val gripFormula = name[6]
					val s_MIN_VALUE = name[7]
					val S_MAX_VALUE = name[8]
					val n_ATTRIBUTE_ID = name[9]
					val s_ENTRY_MESSAGE = name[10]
					val s_PARENT_FORM_SHORT_NAME = name[11]
					val s_MANDATORY_ON_GRADE_ID = name[12]
					val s_COPY_FORMULA = name[13]
					val s_COPY_SHORT_NAME = name[14]

					// Walks every child of group_ll, with i as the row index used into allEds.
					for (i in 0 until activity.group_ll.childCount) {
						val View = activity.group_ll.getChildAt(i)

						activity.gridFormList.forEach {


							val name = activity.gridFormList[position].attributeProperty
								.split("|")

							val DATA_TYPE = name[0]
							val S_SHORT_NAME = name[1]
							val s_dropdown_keys = name[2]
							val s_dropdown_values = name[3]
							val attributeConfiguration = name[4]
							val s_default_value = name[5]
							val gripFormula = name[6]
							val s_MIN_VALUE = name[7]
							val S_MAX_VALUE = name[8]
							val n_ATTRIBUTE_ID = name[9]
							val s_ENTRY_MESSAGE = name[10]
							val s_PARENT_FORM_SHORT_NAME = name[11]
							val s_MANDATORY_ON_GRADE_ID = name[12]
							val s_COPY_FORMULA = name[13]
							val s_COPY_SHORT_NAME = name[14]
							// The comparison uses the entry at the outer position, so a match
							// targets field position in row i.
							if (activity.temp_shortName == S_SHORT_NAME) {

								// allEds is indexed by row and then by field. Only a
								// TextInputEditText receives the value; other view types are left
								// untouched.
								val temp_EditText = activity.allEds[i][position]
								if (temp_EditText is TextInputEditText) {
									(temp_EditText as EditText).setText(currentClaimHeader)
								}
							}
						}
					}
				}

				// With three dependent formulas, the replies for indexes 0 and 1 request the next
				// formula. The third reply moves on to executeGridFormFormula.
				activity.formula_gridDev_index++
				if (activity.formula_gridDev_index < activity.grid_form_dev_formula_al.size) {
					activity.executeGridDevFormFormula()
				} else {
					// The same pDialog instance is dismissed and then shown again before the plain
					// grid formulas run. It must be non-null.
					activity.pDialog!!.apply {
						dismiss()
						show()
					}
					activity.executeGridFormFormula()
				}
			}

			// Handles the form-load reply. Header Table rows become saved_data. Table1 rows marked
			// S_PRIMARY_KEY "Y" supply the duplicate short codes. Each saved row is mapped to
			// short-name/value pairs through Table1's VC_MAPPING_FIELD column.
			8 -> (response as JSONObject).let { message ->
				val saved = message.getJSONObject("RequestDetails")
				if (saved.has("objHeaderAttributeConfiguration")) {
					var objJsonHeaderDetails =
						saved.getJSONObject("objHeaderAttributeConfiguration")
					// Stays empty when Table or Table1 is absent, in which case no duplicate codes
					// or value pairs are produced. saved_data is left unchanged when Table is
					// absent.
					var JsontableScript = JSONArray()
					if (objJsonHeaderDetails.has("Table")) {
						activity.saved_data = objJsonHeaderDetails.getJSONArray("Table")
						if (objJsonHeaderDetails.has("Table1")) {
							JsontableScript = objJsonHeaderDetails.getJSONArray("Table1")
						}
					}
					// Only this list is cleared. savedValueList and entryId_al are appended to.
					activity.duplicate_shortcodes_al.clear()

					(0 until JsontableScript.length()).forEach { position ->
						val obj = JsontableScript.getJSONObject(position)
						if (obj.has("S_PRIMARY_KEY")) {
							if (obj.getString("S_PRIMARY_KEY") == "Y") {
								var val_shortname = ""
								if (obj.has("S_SHORT_NAME")) {
									val_shortname = obj.getString("S_SHORT_NAME")
								}
								// A primary-key row without S_SHORT_NAME adds an empty string.
								activity.duplicate_shortcodes_al.add(val_shortname)
							}
						}
					}
					(0 until activity.saved_data.length()).forEach { position ->
						var obj = activity.saved_data.getJSONObject(position)
						val tempList = ArrayList<ErsMlEditSavedValueModel>()
						// The entry id defaults to "0" when the key is missing, but a JSON null
						// becomes "". An id read as "12.0" becomes "12".
						var n_ERS_ENTRY_ID = "0"
						if (obj.has("N_ERS_ENTRY_ID")) {
							n_ERS_ENTRY_ID = obj.getString("N_ERS_ENTRY_ID")
							if (n_ERS_ENTRY_ID == "null") {
								n_ERS_ENTRY_ID = ""
							}
							n_ERS_ENTRY_ID = n_ERS_ENTRY_ID.removeSuffix(".0")
						}
						// Every column of the saved row is compared against every Table1 row, and
						// a pair is added for each Table1 row whose VC_MAPPING_FIELD equals the
						// column name. For example, a column "AMOUNT" mapped to short name "AMT"
						// with attribute id "7" adds (AMT, value, 7).
						val iter: MutableIterator<String> = obj.keys()
						while (iter.hasNext()) {
							val key = iter.next()
							var value = obj.getString(key)
							// Removes a trailing ".0" from the value, e.g. "150.0" becomes "150".
							value = value.removeSuffix(".0")
							(0 until JsontableScript.length()).forEach { position ->
								val obj = JsontableScript.getJSONObject(position)
								var VC_MAPPING_FIELD = ""
								var N_REIMB_ATTRIBUTE_ID = ""
								var S_SHORT_NAME = ""

								if (obj.has("VC_MAPPING_FIELD")) {
									VC_MAPPING_FIELD =
										obj.getString("VC_MAPPING_FIELD")
								}

								if (obj.has("N_REIMB_ATTRIBUTE_ID")) {
									N_REIMB_ATTRIBUTE_ID =
										obj.getString("N_REIMB_ATTRIBUTE_ID")
								}
								if (obj.has("S_SHORT_NAME")) {
									S_SHORT_NAME = obj.getString("S_SHORT_NAME")
									if (S_SHORT_NAME == "null") S_SHORT_NAME = ""
								}
								if (VC_MAPPING_FIELD == "null") VC_MAPPING_FIELD =
									""
								if (N_REIMB_ATTRIBUTE_ID == "null") {
									N_REIMB_ATTRIBUTE_ID = ""
								}
								// Unlike removeSuffix, replace strips every ".0" occurrence, so
								// "7.0" becomes "7".
								N_REIMB_ATTRIBUTE_ID =
									N_REIMB_ATTRIBUTE_ID.replace(".0", "")
								if (VC_MAPPING_FIELD == key) {
									tempList.add(
										ErsMlEditSavedValueModel(
											S_SHORT_NAME,
											value,
											N_REIMB_ATTRIBUTE_ID,
										)
									)
								}
							}
						}
						// Adds one list per saved row, in row order, and puts the row's entry id
						// at the same index, so both lists stay aligned by row. entryId_al must be
						// non-null.
						activity.savedValueList.add(tempList)
						activity.entryId_al!!.add(n_ERS_ENTRY_ID)
					}
				}

				// Attribute rows are split by S_LINE_TYPE. "S" rows are appended to headerList and
				// "M" rows to gridFormList; any other line type is dropped.
				if (saved.has("objAttributeConfiguration")) {
					val objJsonAttributeConfiguration =
						saved.getJSONObject("objAttributeConfiguration")
					if (objJsonAttributeConfiguration.has("Table")) {
						val arrAttributesValues =
							objJsonAttributeConfiguration.getJSONArray("Table")

						(0 until arrAttributesValues.length()).forEach { position ->
							val obj =
								arrAttributesValues.getJSONObject(position)
							// getString throws JSONException if any of these five keys is missing.
							val formProperty = obj.getString("S_ATTRIBUTE_PROPERTY")
							val gridName = obj.getString("S_DESCRIPTION")
							val lineType = obj.getString("S_LINE_TYPE")
							val dataType = obj.getString("S_DATA_TYPE")
							val rowNum = obj.getString("ROW_NUM")

							if (lineType == "S") {
								activity.headerList.add(
									FormProperties(
										formProperty,
										gridName,
										lineType,
										dataType,
										rowNum,
									)
								)
							} else if (lineType == "M") {
								activity.gridFormList.add(
									FormProperties(
										formProperty,
										gridName,
										lineType,
										dataType,
										rowNum,
									)
								)
							}
						}
					}
				}

				// These three header lists are rebuilt from scratch, while headerdowpdown_al and
				// dorpdown_db_values_al are only appended to.
				activity.header_dropdownvalue_al.clear()
				activity.header_formula_al.clear()
				activity.header_onload_formula_al.clear()
				(0 until activity.headerList.size).forEach { position ->

					var dropdownvalue = ""
					// Adds one empty placeholder per header, so every header index has an entry.
					activity.header_dropdownvalue_al.add(dropdownvalue)

					val name = activity.headerList[position].attributeProperty
						.split("|")

					// Header properties need a sixteenth field here, CONTROL_TYPE; with only 15
					// fields, name[15] throws.
					val DATA_TYPE = name[0]
					val S_SHORT_NAME = name[1]
					val s_dropdown_keys = name[2]
					val s_dropdown_values = name[3]
					val attributeConfiguration = name[4]
					val s_default_value = name[5]
					val gripFormula = name[6]
					val s_MIN_VALUE = name[7]
					val S_MAX_VALUE = name[8]
					val n_ATTRIBUTE_ID = name[9]
					val s_ENTRY_MESSAGE = name[10]
					val s_PARENT_FORM_SHORT_NAME = name[11]
					val s_MANDATORY_ON_GRADE_ID = name[12]
					val s_COPY_FORMULA = name[13]
					val s_COPY_SHORT_NAME = name[14]
					val CONTROL_TYPE = name[15]

					// Any non-empty formula is queued in header_formula_al. A formula without "["
					// is also queued for on-load evaluation. For example, "A+B" goes into both
					// lists, while "[AMT]*2" goes only into the first.
					if (gripFormula != "") {
						activity.header_formula_al.add(
							ErsHeaderFormulaModel(
								S_SHORT_NAME,
								DATA_TYPE,
								gripFormula
							)
						)

						if (!gripFormula.contains("[")) {
							activity.header_onload_formula_al.add(ErsHeaderFormulaModel(
								S_SHORT_NAME, DATA_TYPE, gripFormula
							))
						}
					}

					val list = ArrayList<CodePair>()

					// For types L and T, the comma-separated keys and values are paired by index:
					// keys "1,2" with values "Yes,No" give (1,Yes) and (2,No). Fewer values than
					// keys throws IndexOutOfBoundsException. Other types get an empty list, so
					// entries stay aligned with headerList.
					if (DATA_TYPE == "L" || DATA_TYPE == "T") {
						val array1 = s_dropdown_keys.split(",")
						val array2 = s_dropdown_values.split(",")
						(array1.indices).forEach {
							val temp1 = array1[it]
							val temp2 = array2[it]
							list.add(CodePair(temp1, temp2))
						}
					}
					activity.headerdowpdown_al.add(list)

					// A DROPDOWNLIST field is queued with its short name and attribute id. Header
					// fields and grid fields share dorpdown_db_values_al.
					if (CONTROL_TYPE == "DROPDOWNLIST") {
						val _array = ErsDropdownModel(
							S_SHORT_NAME,
							n_ATTRIBUTE_ID,
						)
						activity.dorpdown_db_values_al.add(_array)
					}
				}

				(0 until activity.gridFormList.size).forEach { position ->
					val name = activity.gridFormList[position].attributeProperty
						.split("|")

					val DATA_TYPE = name[0]
					val S_SHORT_NAME = name[1]
					val s_dropdown_keys = name[2]
					val s_dropdown_values = name[3]
					val attributeConfiguration = name[4]
					val s_default_value = name[5]
					val gripFormula = name[6]
					val s_MIN_VALUE = name[7]
					val S_MAX_VALUE = name[8]
					val n_ATTRIBUTE_ID = name[9]
					val s_ENTRY_MESSAGE = name[10]
					val s_PARENT_FORM_SHORT_NAME = name[11]
					val s_MANDATORY_ON_GRADE_ID = name[12]
					val s_COPY_FORMULA = name[13]
					val s_COPY_SHORT_NAME = name[14]
					val CONTROL_TYPE = name[15]
					if (CONTROL_TYPE == "DROPDOWNLIST") {
						val _array = ErsDropdownModel(
							S_SHORT_NAME,
							n_ATTRIBUTE_ID,
						)
						activity.dorpdown_db_values_al.add(_array)
					}
				}

				activity.dropdownvalue_al.clear()

				// A claimId of "0" gets one blank grid row. Any other claimId gets one row per
				// saved_data row, so three saved rows give three rows.
				val loop = when (activity.claimId) {
					"0" -> 1
					else -> activity.saved_data.length()
				}

				(0 until loop).forEach { position ->
					val temp_sublist = ArrayList<String>()
					val temp_sublist1 = ArrayList<ArrayList<CodePair>>()
					(0 until activity.gridFormList.size).forEach { position ->
						temp_sublist.add("")
						val name = activity.gridFormList[position].attributeProperty
							.split("|")

						val DATA_TYPE = name[0]
						val S_SHORT_NAME = name[1]
						val s_dropdown_keys = name[2]
						val s_dropdown_values = name[3]
						val attributeConfiguration = name[4]
						val s_default_value = name[5]
						val gripFormula = name[6]
						val s_MIN_VALUE = name[7]
						val S_MAX_VALUE = name[8]
						val n_ATTRIBUTE_ID = name[9]
						val s_ENTRY_MESSAGE = name[10]
						val s_PARENT_FORM_SHORT_NAME = name[11]
						val s_MANDATORY_ON_GRADE_ID = name[12]
						val s_COPY_FORMULA = name[13]
						val s_COPY_SHORT_NAME = name[14]

						val list = ArrayList<CodePair>()

						if (DATA_TYPE == "L" || DATA_TYPE == "T") {
							val array1 = s_dropdown_keys.split(",")
							val array2 = s_dropdown_values.split(",")
							(array1.indices).forEach {
								val temp1 = array1[it]
								val temp2 = array2[it]
								list.add(CodePair(temp1, temp2))
							}
						}

						temp_sublist1.add(list)
					}
					activity.dropdownvalue_al.add(temp_sublist)
					activity.formdowpdown_al.add(temp_sublist1)
				}

				// If any dropdown lookups are queued, the index is reset and executeDropdownDB is
				// called. Otherwise the headers and grid are built directly.
				if (activity.dorpdown_db_values_al.size > 0) {
					activity.dropdown_db_index = 0
					activity.executeDropdownDB()
				} else {
					activity.createHeaders()
					activity.createGridForm()
				}
			}

			else -> (response as JSONObject).let { message ->
				val jArrayValidationInfo = message.getJSONArray("ValidationInfo")
				var formula_value = ""
				if (jArrayValidationInfo.length() > 0) {
					val objJson = jArrayValidationInfo.getJSONObject(0)
					// A missing Result key makes getString throw. An empty ValidationInfo leaves
					// the value as "".
					formula_value = objJson.getString("Result")
				}
				(0 until activity.headerList.size).forEach { position ->


					val name = activity.headerList[position].attributeProperty
						.split("|")

					val DATA_TYPE = name[0]
					val S_SHORT_NAME = name[1]
					val s_dropdown_keys = name[2]
					val s_dropdown_values = name[3]
					val attributeConfiguration = name[4]
					val s_default_value = name[5]
					val gripFormula = name[6]
					val s_MIN_VALUE = name[7]
					val S_MAX_VALUE = name[8]
					val n_ATTRIBUTE_ID = name[9]
					val s_ENTRY_MESSAGE = name[10]
					val s_PARENT_FORM_SHORT_NAME = name[11]
					val s_MANDATORY_ON_GRADE_ID = name[12]
					val s_COPY_FORMULA = name[13]
					val s_COPY_SHORT_NAME = name[14]

					// Header views are matched by position: the child of header_details_ll at this
					// index is taken as the view for headerList[position]. The result goes into
					// its text_header_two field.
					val View = activity.header_details_ll.getChildAt(position)
					if (S_SHORT_NAME == activity.temp_shortName) {
						val temp_EditText =
							View.findViewById<TextInputEditText>(R.id.text_header_two)
						temp_EditText.setText(formula_value)
					}
				}
				// Requests the next on-load formula, or dismisses pDialog after the last one.
				// pDialog must be non-null.
				activity.header_onload_formula_index++
				if (activity.header_onload_formula_index < activity.header_onload_formula_al.size) {
					activity.executeOnLoadFormula()
				} else {
					activity.pDialog!!.dismiss()
				}
			}
		}
	}

	/**
	 * Handles one header formula reply and writes its result into the matching header field. After
	 * the last header formula, it sorts every grid field's formula into the dependent or plain
	 * grid queue for each group_ll row. It then starts the dependent queue if it has entries,
	 * otherwise the plain one.
	 */
	private fun handleHeaderFormula(message: JSONObject) {

		// takeIf and orEmpty turn an empty ValidationInfo into "". A missing Result key still
		// throws.
		val resultValue = message.getJSONArray("ValidationInfo")
			.takeIf { it.length() > 0 }
			?.getJSONObject(0)
			?.getString("Result")
			.orEmpty()

		activity.headerList.forEachIndexed { position, getHeaderFormula ->

			val name = getHeaderFormula.attributeProperty
				.split("|")

			val DATA_TYPE = name[0]
			val S_SHORT_NAME = name[1]
			val s_dropdown_keys = name[2]
			val s_dropdown_values = name[3]
			val attributeConfiguration = name[4]
			val s_default_value = name[5]
			val gripFormula = name[6]
			val s_MIN_VALUE = name[7]
			val S_MAX_VALUE = name[8]
			val n_ATTRIBUTE_ID = name[9]
			val s_ENTRY_MESSAGE = name[10]
			val s_PARENT_FORM_SHORT_NAME = name[11]
			val s_MANDATORY_ON_GRADE_ID = name[12]
			val s_COPY_FORMULA = name[13]
			val s_COPY_SHORT_NAME = name[14]

			val View = activity.header_details_ll.getChildAt(position)

			if (S_SHORT_NAME == activity.temp_shortName) {
				val temp_EditText =
					View.findViewById<TextInputEditText>(R.id.text_header_two)
				temp_EditText.setText(resultValue)
			}
		}
		activity.also {

			it.header_formula_index++
			if (it.header_formula_index < it.header_formula_al.size) {
				it.executeHeaderFormula()
			} else {
				it.pDialog!!.dismiss()

				// Each queued formula is tagged with its row index i. For example, two rows with
				// three formula fields add six models.
				for (i in 0 until activity.group_ll.childCount) {
					activity.gridFormList.forEach {


						val name = it.attributeProperty
							.split("|")

						val DATA_TYPE = name[0]
						val S_SHORT_NAME = name[1]
						val s_dropdown_keys = name[2]
						val s_dropdown_values = name[3]
						val attributeConfiguration = name[4]
						val s_default_value = name[5]
						val gripFormula = name[6]
						val s_MIN_VALUE = name[7]
						val S_MAX_VALUE = name[8]
						val n_ATTRIBUTE_ID = name[9]
						val s_ENTRY_MESSAGE = name[10]
						val s_PARENT_FORM_SHORT_NAME = name[11]
						val s_MANDATORY_ON_GRADE_ID = name[12]
						val s_COPY_FORMULA = name[13]
						val s_COPY_SHORT_NAME = name[14]

						// A field whose type is not "V" and that has no entry message goes to the
						// dependent list, but only if it has a formula; return@forEach skips to
						// the next field. Every type "V" field, and every field with an entry
						// message, goes to grid_form_formula_al even when its formula is empty.
						if (DATA_TYPE != "V" && s_ENTRY_MESSAGE.isEmpty()) {
							if (gripFormula.isEmpty())
								return@forEach
							activity.grid_form_dev_formula_al.add(
								ErsGridFormulaModel(
									S_SHORT_NAME,
									DATA_TYPE,
									gripFormula,
									i
								)
							)
						} else
							activity.grid_form_formula_al.add(
								ErsGridFormulaModel(
									S_SHORT_NAME,
									DATA_TYPE,
									gripFormula,
									i
								)
							)
					}
				}

				// Dependent formulas run first, and the reply for request type 7 starts the plain
				// grid formulas after the last of them. With both lists empty, no further request
				// is made and the dialog stays dismissed.
				if (activity.grid_form_dev_formula_al.size > 0) {
					activity.formula_gridDev_index = 0
					activity.pDialog!!.show()
					activity.executeGridDevFormFormula()
				} else if (activity.grid_form_formula_al.size > 0) {
					activity.formula_grid_index = 0
					activity.pDialog!!.show()
					activity.executeGridFormFormula()
				}
			}
		}
	}

	/**
	 * Handles the reply to a plain grid formula check. A result of "0" advances through
	 * grid_form_formula_al and, after the last entry, dismisses the dialog and calls getFormData.
	 * A result of "1" stops the chain.
	 */
	private fun handleGridFormula(message: JSONObject) {

		val resultValue = message.getJSONArray("ValidationInfo")
			.takeIf { it.length() > 0 }
			?.getJSONObject(0)
			?.getString("Result")
			.orEmpty()

		if (resultValue.toString() == "0") {
			activity.formula_grid_index++
			if (activity.formula_grid_index < activity.grid_form_formula_al.size) {
				activity.executeGridFormFormula()
			} else {
				activity.pDialog!!.dismiss()
				activity.getFormData()
			}
		} else if (resultValue.toString() == "1") {
			activity.pDialog!!.dismiss()
			activity.gridFormList.forEach {


				val name = it.attributeProperty
					.split("|")

				val DATA_TYPE = name[0]
				val S_SHORT_NAME = name[1]
				val s_dropdown_keys = name[2]
				val s_dropdown_values = name[3]
				val attributeConfiguration = name[4]
				val s_default_value = name[5]
				val gripFormula = name[6]
				val s_MIN_VALUE = name[7]
				val S_MAX_VALUE = name[8]
				val n_ATTRIBUTE_ID = name[9]
				val s_ENTRY_MESSAGE = name[10]
				val s_PARENT_FORM_SHORT_NAME = name[11]
				val s_MANDATORY_ON_GRADE_ID = name[12]
				val s_COPY_FORMULA = name[13]
				val s_COPY_SHORT_NAME = name[14]

				// Every grid field whose short name matches shows its own dialog with its entry
				// message, so duplicate short names produce several dialogs.
				if (activity.temp_shortName == S_SHORT_NAME) {
					// This dialog uses androidx AlertDialog built on activity.context, unlike the
					// framework AlertDialog built on the activity in the other branches.
					val context = activity.context
					androidx.appcompat.app.AlertDialog.Builder(context).apply {
						setCancelable(false)
						setMessage(s_ENTRY_MESSAGE)
						setPositiveButton(
							"OK",
							OkButtonListener()
						)
						create().show()
					}
				}
			}
		}
	}
}
