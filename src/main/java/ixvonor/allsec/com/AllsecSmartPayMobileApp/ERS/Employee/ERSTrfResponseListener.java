/*
 * Turns two kinds of server JSON response into state on ERS_TRF_Employee_Dynamic_Form_Activity,
 * and also serves as the result callback that resumes attachment capture. Mode 0 reads the
 * expense-type list, picks the current type and triggers loadExpenseDetails. Any other mode clears
 * and refills the activity's per-field lists from requestDetails, rebuilds the saved attachments
 * from fileInfo, and calls buildFormFields last. In that rebuild every per-field list is filled in
 * formFields order, so position i in headerItems, selectedValues, fieldOptions, listeners and
 * choiceLabels describes the same field, which ChoiceDialogTouchListener reads by index. A
 * response code other than 200 shows the server message, and logs the user out when the redirect
 * screen is Login.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.widget.Toast;

import app.employee.CodePair;
import app.reimbursement.model.FormField;
import app.model6.LabelPair;
import app.model6.UriRecord;
import pdf.PermissionDialog;
import selectedValues.ResponseListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ERSTrfResponseListener  implements ResponseListener2, androidx.activity.result.ActivityResultCallback {

	/**
	 * Chooses the response being handled: 0 for the expense-type list, any other value for the
	 * form-detail response. handleResult treats both values alike.
	 */
	public final int mode;
	public final ERS_TRF_Employee_Dynamic_Form_Activity activity;

    public ERSTrfResponseListener(ERS_TRF_Employee_Dynamic_Form_Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onResponse(
        JSONObject response
    ) throws JSONException {
		switch (this.mode) {
			case 0:
				// A missing key makes getJSONObject or getString throw JSONException, which
				// onResponse passes on to its caller instead of catching.
				JSONObject jsonAuthResponse = response
					.getJSONObject("authenticationResponse");

				String responseCode, responseMessage, redirectScreenName;
				responseCode = jsonAuthResponse
					.getString("responseCode").trim();
				responseMessage = jsonAuthResponse
					.getString("responseMessage").trim();
				redirectScreenName = jsonAuthResponse
					.getString("redirectScreen").trim();

				if(responseCode.equals("200")) {
					JSONArray jsonExpenseTypeArrray = response
						.getJSONArray("trfExpense");

					// Each trfExpense entry adds an id/description LabelPair to typeList and its
					// description to typeOptions. Neither list is cleared first, so entries
					// already there stay.
					for(int i = 0; i < jsonExpenseTypeArrray
						.length(); i++) {
						JSONObject jsonObj = jsonExpenseTypeArrray
							.getJSONObject(i);

						String ref_code, ref_name;
						ref_code = jsonObj.getString("expensE_ID")
							.trim();
						ref_name = jsonObj.getString("s_DESCRIPTION")
							.trim();

						LabelPair labelPair = new LabelPair();
						labelPair.keyName = ref_code;
						labelPair.keyValue = ref_name;
						activity.typeList.add(labelPair);

						activity.typeOptions.add(ref_name);
					}

					if(jsonExpenseTypeArrray.length() > 0) {

						// Expense id "0" selects the first type. Example: entries ("12","Travel")
						// then ("15","Hotel") give selectedPos2 0, remarks text "Travel" and
						// trfExpenseId "12" before loadExpenseDetails runs.
						if(activity.expenseId.equals("0")) {
							activity.selectedPos2 = 0;
							activity.remarksEditText.setText(activity.typeList.get(0).keyValue);
							activity.trfExpenseId = activity.typeList.get(0).keyName;

							ERS_TRF_Employee_Dynamic_Form_Activity.loadExpenseDetails(activity);
						}
						else {
							// The loop does not stop at a match, so duplicate keys call
							// loadExpenseDetails once per match and the last match sets the
							// position. With no match the selection is left as it was.
							for(int i = 0; i < activity.typeList.size(); i++) {
								if(activity.expenseId.equals(activity.typeList
									.get(i).keyName)) {
									activity.trfExpenseId = activity.expenseId;
									activity.selectedPos2 = i;

									activity.remarksEditText.setText(activity.typeList
										.get(i).keyValue);

									ERS_TRF_Employee_Dynamic_Form_Activity.loadExpenseDetails(activity);
								}
							}
						}

					}

					// These two keys are read even when trfExpense is empty. The claimId kept here
					// is the one the other mode stamps on every attachment record.
					String perdeim_details;
					perdeim_details = response
						.getString("expenseTypeDesc").trim();

					activity.headerAmountText.setText(perdeim_details);

					activity.claimId = response
						.getString("claimId").trim();

				}
				else {
					Toast.makeText(activity, responseMessage,
						Toast.LENGTH_LONG).show();

					// A fresh SlidingDrawer is created only to run userLogout on this activity.
					if(redirectScreenName.equals("Login")) {
						SlidingDrawer po;
						po = new SlidingDrawer();
						po.userLogout(activity);
					}
				}

				break;

			default:
				JSONObject jsonAuthResponse2 = response
					.getJSONObject("authenticationResponse");

				String responseCode2, responseMessage2, redirectScreenName2;
				responseCode2 = jsonAuthResponse2
					.getString("responseCode").trim();
				responseMessage2 = jsonAuthResponse2
					.getString("responseMessage").trim();
				redirectScreenName2 = jsonAuthResponse2
					.getString("redirectScreen").trim();

				if(responseCode2.equals("200")) {
					// All eight lists are cleared before refilling, so a repeated response does
					// not shift field indexes. inputViews and pendingItems are only emptied here,
					// not refilled.
					activity.formFields.clear();
					activity.inputViews.clear();
					activity.fieldOptions.clear();
					activity.listeners.clear();
					activity.selectedValues.clear();
					activity.headerItems.clear();
					activity.pendingItems.clear();
					activity.choiceLabels.clear();

					JSONArray jsonExpenseTypeArrray = response
						.getJSONArray("requestDetails");

					for(int i = 0; i < jsonExpenseTypeArrray
						.length(); i++) {
						JSONObject jsonObj = jsonExpenseTypeArrray
							.getJSONObject(i);

						String ref_code, ref_name, ref_code1,
							ref_code2, ref_code3;

						ref_code = jsonObj
							.getString("s_ATTRIBUTE_PROPERTY")
							.trim();
						ref_name = jsonObj
							.getString("s_DESCRIPTION").trim();
						ref_code1 = jsonObj
							.getString("s_LINE_TYPE").trim();
						ref_code2 = jsonObj
							.getString("s_DATA_TYPE").trim();
						ref_code3 = jsonObj
							.getString("roW_NUM").trim();

						String str_formula, str_value,
							str_formula_value, str_isfreeze,
							str_freeze_value, str_processed_drop_down,
							str_selected_value;
						String str_dblist_selected_text,
							str_enable_gmaps;

						str_formula = jsonObj.getString("s_FORMULA")
							.trim();
						str_value = jsonObj.getString("s_VALUE")
							.trim();
						str_formula_value = jsonObj
							.getString("s_FORMULA_VALUE").trim();
						str_isfreeze = jsonObj.getString("s_ISFREEZE")
							.trim();
						str_freeze_value = jsonObj
							.getString("s_FREEZE_VALUE").trim();
						str_processed_drop_down = jsonObj
							.getString("s_PROCESSED_DROP_DOWN")
							.trim();
						str_selected_value = jsonObj
							.getString("s_SELECTED_VALUE").trim();
						str_dblist_selected_text = jsonObj
							.getString("s_DBLIST_SELECTED_TEXT")
							.trim();
						str_enable_gmaps = jsonObj
							.getString("s_ENABLE_GMAPS").trim();

						// org.json's getString returns the text "null" for a JSON null, so each
						// value equal to "null" becomes an empty string. A field whose real text
						// is "null" is blanked as well.
						ref_code = ref_code.equals("null") ? ""
							: ref_code;
						ref_name = ref_name.equals("null") ? ""
							: ref_name;
						ref_code1 = ref_code1.equals("null") ? ""
							: ref_code1;
						ref_code2 = ref_code2.equals("null") ? ""
							: ref_code2;
						ref_code3 = ref_code3.equals("null") ? ""
							: ref_code3;
						str_formula = str_formula.equals("null") ? ""
							: str_formula;
						str_value = str_value.equals("null") ? ""
							: str_value;
						str_formula_value = str_formula_value
							.equals("null") ? "" : str_formula_value;
						str_isfreeze = str_isfreeze.equals("null") ? ""
							: str_isfreeze;
						str_freeze_value = str_freeze_value
							.equals("null") ? "" : str_freeze_value;
						str_processed_drop_down = str_processed_drop_down
							.equals("null") ? ""
							: str_processed_drop_down;
						str_selected_value = str_selected_value
							.equals("null") ? "" : str_selected_value;
						str_dblist_selected_text = str_dblist_selected_text
							.equals("null") ? ""
							: str_dblist_selected_text;
						str_enable_gmaps = str_enable_gmaps
							.equals("null") ? "" : str_enable_gmaps;

						activity.formFields
							.add(new FormField(ref_code, ref_code2,
								ref_code3, str_formula, str_value,
								str_formula_value, str_isfreeze,
								str_freeze_value,
								str_processed_drop_down,
								str_selected_value,
								str_dblist_selected_text,
								str_enable_gmaps));

					}

					// Example: attributeProperty "x|y|K1,K2|A,B|Label" splits into five parts, and
					// that array is stored whole in headerItems.
					for(int j = 0; j < activity.formFields.size(); j++) {
						String[] parts = activity.formFields.get(j)
							.attributeProperty.split("\\|");
						activity.headerItems.add(parts);
					}

					// arrLabel.add(s1, …) needs arrLabel to hold exactly s1 entries. If a reportId
					// has fewer than five parts, an empty label is added for that field.
					for(int s1 = 0; s1 < activity.formFields.size(); s1++) {
						try {
							String str1 = activity.formFields.get(s1)
								.attributeProperty;
							// With the example above, selectedValues gets "Label" at this field's
							// index; a two-part property "x|y" gets "".
							String[] str_split = str1.split("\\|");
							activity.selectedValues.add(s1, str_split.length > 4 ? str_split[4] : "");//To add the arrLabel to the Arraylist from the key values.
						} catch(Exception e) {
							e.printStackTrace();
						}
					}

					// Each field adds one CodePair[] to rowIdList and one key array to
					// dropDownKeys. If parsing throws, both get an empty array for that field.
					for(int p = 0; p < activity.formFields.size(); p++) {

						/*When the field is frozen, a choice whose value is one of the freeze values is kept only if it is the current value.*/
						if(activity.formFields.get(p)
							.isFreeze.equals("Y")) {
							String str2 = activity.formFields.get(p)
								.attributeProperty;
							String[] str_split1 = str2.split("\\|");
							try {
								// Parts 2 and 3 are comma lists of option keys and option values.
								// A property with fewer than four parts throws here, and the catch
								// adds empty arrays.
								String keys = str_split1[2];
								String values = str_split1[3];

								String[] keysarray = keys.split(",");
								String[] valuesarray = values
									.split(",");

								String getKey[] = keys.split(",");
								String getVal[] = activity.formFields
									.get(p)
									.freezeValue
									.split(",");

								ArrayList<String> arrList = new
									ArrayList<String>();
								ArrayList<String> _arrList = new
									ArrayList<String>();

								// Example: keys "K1,K2,K3", values "A,B,C", freezeValue "B,C" and
								// current value "C". A is not a freeze value and stays, B is one
								// but not current and is dropped, and C is current and stays,
								// leaving K1/A and K3/C.
								for(int i = 0; i < valuesarray.length; i++) {
									String val = valuesarray[i];
									// keysarray must be at least as long as valuesarray, or this
									// index throws and the catch leaves the field with no options.
									String key = keysarray[i];

									boolean keep = true;
									for(int ii = 0; ii < getVal.length; ii++) {
										String def_val = getVal[ii];
										String current_val =
											activity.formFields.get(p)
												.value;

										// Only the first freeze value equal to this option
										// decides; keep then records whether that option is the
										// field's current value.
										if(def_val.equals(val)) {
											keep = def_val
												.equals(current_val);
											break;
										}
									}

									if(keep) {
										_arrList.add(val);
										arrList.add(key);
									}
								}

								// Each kept key and value form a CodePair in fieldOptions.
								// listeners gets the keys alone, and ChoiceDialogTouchListener
								// mode 0 shows them as dialog items.
								CodePair[] keyvalue = new
									CodePair[arrList.size()]; //To store the list in the array.
								String[] str_sort1 = new
									String[arrList.size()]; //To store the list in the array.

								for(int ii = 0; ii < arrList
									.size(); ii++) {
									String key = arrList.get(ii);
									String value = _arrList.get(
										ii);
									keyvalue[ii] = new CodePair(key,
										value);
									str_sort1[ii] = key;
								}

								activity.fieldOptions.add(keyvalue);
								activity.listeners.add(str_sort1);
							} catch(Exception e) {
								e.printStackTrace();
								activity.fieldOptions.add(new CodePair[0]);
								activity.listeners.add(new String[0]);
							}
						}
						else {
							String str2 = activity.formFields.get(p)
								.attributeProperty;
							String[] str_split1 = str2.split("\\|");
							try {
								String keys = str_split1[2];
								String values = str_split1[3];

								String[] keysarray = keys.split(",");
								String[] valuesarray = values
									.split(",");

								String getKey[] = keys.split(",");

								// Arrays are sized by the key count, so extra values are ignored.
								// Fewer values than keys throws at valuesarray[ii]; for example,
								// keys "K1,K2" with values "A" leave this field with empty arrays.
								CodePair[] keyvalue = new
									CodePair[keysarray.length];
								//To store the list in the array.
								String[] str_sort1 = new
									String[getKey.length]; //To store the list in the array.

								for(int ii = 0; ii < keysarray.length; ii++) {
									String key = keysarray[ii];
									String value =
										valuesarray[ii];
									keyvalue[ii] = new CodePair(key,
										value);
									str_sort1[ii] = getKey[ii];
								}
								activity.fieldOptions.add(keyvalue);
								activity.listeners.add(str_sort1);
							} catch(Exception e) {
								e.printStackTrace();
								activity.fieldOptions.add(new CodePair[0]);
								activity.listeners.add(new String[0]);
							}
						}
					}

					// Every field adds one list to choiceLabels. An empty listValues splits into a
					// single empty string, so that field's list holds one "" entry.
					for(int m = 0; m < activity.formFields.size(); m++) {
						String inputString = activity.formFields.get(m)
							.listValues;

						String[] temp = inputString.split(",");

						ArrayList<String> demoArray = new ArrayList<String>();

						for(int n = 0; n < temp.length; n++) {
							demoArray.add(temp[n]);

						}

						String getValue = activity.formFields.get(m)
							.selectedValue;

						activity.choiceLabels.add(demoArray);

						// Only fields with a non-empty listValues replace the label from the
						// earlier loop with the server's selectedValue.
						if(!inputString.equals("")) {

							activity.selectedValues.set(m, getValue); //To get the default value from the database.

						}
					}

					JSONArray fileInfo = response.getJSONArray(
						"fileInfo");

					// savedAttachments is cleared and rebuilt from fileInfo, each record carrying
					// the file id, full name, extension, path, claimId and trfEntryId.
					activity.savedAttachments.clear();

					for(int i = 0; i < fileInfo.length(); i++) {
						JSONObject jobj = fileInfo.getJSONObject(i);

						String fileid, filePath, fileTrueName, fileName;

						fileid = jobj.getString("n_ID");
						filePath = jobj.getString("ersFile");
						fileTrueName = jobj.getString(
							"ersFileName");
						String filesplit = "";
						try {
							// The extension is the text after the last dot: "bill.final.pdf" gives
							// "pdf", and "receipt" with no dot gives the whole name. "." splits
							// into no parts, so the index throws and the extension stays empty.
							String[] str_split2 = fileTrueName
								.split(
									"\\.");
							filesplit = str_split2[str_split2.length - 1];
						} catch(Exception e) {
							e.printStackTrace();
						}

						fileName = filesplit;

						activity.savedAttachments.add(new UriRecord(fileid,
							fileTrueName, fileName, filePath,
							activity.claimId, activity.trfEntryId));
					}

					// The adapter is notified after the list is rebuilt, and buildFormFields runs
					// last, once every per-field list has been refilled.
					activity.savedAttachmentAdapter.notifyDataSetChanged();

					activity.buildFormFields(activity.formFields);

				}
				else {
					Toast.makeText(activity, responseMessage2,
						Toast.LENGTH_LONG).show();

					if(redirectScreenName2.equals("Login")) {
						SlidingDrawer po;
						po = new SlidingDrawer();
						po.userLogout(activity);
					}
				}

				break;

		}
    }

	@Override
    public void onActivityResult(Object o) {
        // The callback result is cast to Boolean; a result of any other type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                handleResult((Boolean) o);
                break;
			default:
                handleResult((Boolean) o);
                break;
        }
    }

    /**
     * Errors are ignored: nothing is shown and no activity state changes.
     */
    @Override
    public void onError(
        String errorMsg, String errorCode
    ) {
    }

    /**
     * True calls handleSourceChoice with the activity's pendingPhotoSource, so that field must be
     * set before the request is launched. False shows PermissionDialog, and a null result throws
     * when it is unboxed in the if.
     */
    public void handleResult(
        Boolean isSuccess
    ) {
        switch (this.mode) {
			case 0:
				if(isSuccess) {
					activity.handleSourceChoice(activity.pendingPhotoSource);
				}
				else {
					new PermissionDialog(activity).show();
				}
				break;
			default:
				if(isSuccess) {
					activity.handleSourceChoice(activity.pendingPhotoSource);
				}
				else {
					new PermissionDialog(activity).show();
				}
		}
    }

}
