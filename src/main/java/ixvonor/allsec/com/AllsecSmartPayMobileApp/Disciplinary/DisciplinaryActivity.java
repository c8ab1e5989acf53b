/*
 * Drives a server-defined form screen, reading session values from shared preferences and launch
 * extras in onCreate, then posting the first form request. Every field is described by a
 * ¥-separated definition string. The request builders walk sectionList row by row and column by
 * column, taking the view from rowViewList and, for dropdowns, the stored value from valueList, so
 * these three lists must stay index-aligned. Formula and validation calls replace [fieldName]
 * placeholders with current values before posting. submitForm validates fields and then posts,
 * while saveDatatoServer posts without validating. Each request names a handler object plus a
 * small integer code that the handler receives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary;

import forms.FieldItem;
import forms.FormItem;
import forms.FormSection;
import formula.FormulaDetail;
import formula.FormulaParam;
import formula.ValidationRule;
import formula.ButtonModel;
import app.model.ControlConfig;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiRequest;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import streams.StreamUtils;
import pdf.PermissionDialog;
import common.AppConstants;
import common.BaseActivity;
import app.employee.JsonResponse;
import http.HttpHeader;
import app.dashboard.ClickListener;
import app.disciplinary.DialogOkListener;
import app.disciplinary.DisciplinaryResponseHandler;
import app.disciplinary.FormResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.PermissionResultCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class DisciplinaryActivity extends BaseActivity {

	public ArrayList rowTagList, rowExtraList;
	public ArrayList<ArrayList<ArrayList<String>>> rowHiddenList;
	/**
	 * Per section, holds the view for each field at the same column index as that section's
	 * fields. Readers check instanceof EditText or RadioGroup before casting, so any view type may
	 * sit in a slot.
	 */
	public ArrayList<ArrayList> rowViewList;
	/**
	 * Per section, holds the value string for each field at the same index. Dropdown fields read
	 * their value from here rather than from the EditText, which shows the display text
	 * (onActivityResult writes one to each).
	 */
	public ArrayList<ArrayList<String>> valueList;
	/**
	 * Only the first entry is ever read, by load_Employee_Data.
	 */
	public ArrayList<JsonResponse> employeeDataList;
	/**
	 * Indexed by formIndex in loadFormInfo, which copies the chosen entry's id and name into
	 * formId and formName.
	 */
	public ArrayList<FormItem> formInfoList;
	/**
	 * Each entry's fields list holds FieldItem definitions. Every method that builds a request
	 * walks these in row-then-column order.
	 */
	public ArrayList<FormSection> sectionList;
	/**
	 * Indexed by stepIndex; call_Server_Side_Validation takes its formula from the selected entry.
	 */
	public ArrayList<ValidationRule> stepList;
	public ArrayList<ButtonModel> formDataList;
	public ArrayList<ControlConfig> subFormList;

	/**
	 * Raw list whose entries are cast to FormulaDetail, selected by formulaIndex.
	 */
	public ArrayList formulaList;
	/**
	 * Refilled by parseRelations from a |-separated string of attribute ids.
	 */
	public ArrayList<String> relationList;

	public LinearLayout topSectionLayout, middleSectionLayout, footerSectionLayout, attachmentLayout, disclaimerLayout;
	public AppCompatImageView helpIcon, attachmentIcon;
	public CheckBox disclaimerCheckBox;

	public Toolbar toolbar;
	public TextView titleText;
	public ImageView headerImage;

	/**
	 * The empty defaults mean requests send "" for any of these that the launch extras do not
	 * supply. appDesignVersion is read from preferences and decides the screen onBackPressed
	 * opens.
	 */
	public String stageId = "", flowType = "", appDesignVersion, moduleName = "", formMode = "", linkDescription = "";

	/**
	 * Static, so it is shared by every instance of this activity; it is reassigned in each
	 * onCreate.
	 */
	public static SharedPreferences sharedPrefs;
	public String sessionKey;
	public String companyId;
	public String employeeId;
	public String userCode;
	public String role;
	/**
	 * Sent as refNo by the validation, formula, save and submit requests, and as requestId by
	 * loadFormInfo.
	 */
	public String refNo= "0";
	/**
	 * Fixed at "0"; only saveDatatoServer sends it.
	 */
	public final String subRefNo = "0";
	public String companyCode;

	public String formId = "", formName = "";

	/**
	 * The indexes pick the current entry: formIndex in formInfoList, formulaIndex in formulaList,
	 * stepIndex in stepList and relationIndex in relationList. The three attribute values are
	 * resolved from the theme in onCreate.
	 */
	public int formIndex = 0, formulaIndex = 0, stepIndex = 0, relationIndex = 0, dimenAttr, primaryColorAttr, accentColorAttr;

	/**
	 * Matched against the request code in onActivityResult; results with any other code are
	 * ignored.
	 */
	public final int requestCode = 234;

	public final String dateFormatPattern = "dd/MM/yyyy";

	/**
	 * Held as a field, so saveAttachment's finally block can close whatever stream it last opened.
	 */
	public FileOutputStream fileOutput;	

	public JSONObject responseJson;

	public String sub_ref_no = "";
	public String selectedValue = "", selectedText = "", showFooterButtons = "";
	public String stepId = "";
	/**
	 * Sent as refNo by downloadFile, which uses this field and not refNo.
	 */
	public String refNumber = "";

	/**
	 * Registered in a field initializer, so the registration happens before the activity starts,
	 * as the Activity Result API requires.
	 */
	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(10, this));

	/**
	 * Reparses a server timestamp into day/month/year, e.g. "yyyy-MM-dd'T'HH:mm:ss" input becomes
	 * "dd/MM/yyyy". Text after the seconds is ignored, because parse(String) reads only from the
	 * start. Only ParseException is caught, and it yields "".
	 */
	public static String toDisplayDate(String serverDateApi) {
		Date date = null;
		String formattedDate;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(serverDateApi);
			formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			formattedDate = "";
		}

		return formattedDate;
	}

	/**
	 * Full-string regex check. Any formatType other than EMAIL or MOBILE leaves the pattern empty,
	 * and an empty pattern matches only the empty string, so a nonempty input then fails.
	 */
	public static boolean matchesFormat(String input, String formatType) {
		String pattern = "";
		if (formatType.equals("EMAIL")) {
			pattern = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

		} else if (formatType.equals("MOBILE")) {
			// An optional + with a 1–3 digit code and an optional dash or space, then exactly ten
			// digits: "1234567890" matches, "12345" does not.
			pattern = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";
		}
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}

	/**
	 * Builds the current step's formula with field values substituted and posts it. The response
	 * goes to DisciplinaryResponseHandler with code 1.
	 */
	public final void call_Server_Side_Validation() {
		
		String url = AppConstants.baseUrl+ AppConstants.apiPath ;
		
		getResources().getString(R.string.empty_json);
		
		JSONObject jsonRequest = new JSONObject();
		ArrayList formulaParamsList;

		// stepIndex must lie inside stepList, or get throws.
		String formula = ((ValidationRule) stepList.get(stepIndex)).formula;

		formulaParamsList = new ArrayList<FormulaParam>();
		
		// Every field yields one FormulaParam, even one whose control supplies no value; such a
		// field contributes "" after the type rules below.
		for (int row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;

			for (int col = 0; col < itemList.size(); col++) {
				// Each field definition is a ¥-separated list of attributes
				String[] field = ((FieldItem) itemList.get(col)).definition
						.split("\\¥", -1);

				// The split uses limit -1, so trailing empty attributes keep their slots and these
				// fixed indexes stay aligned.
				String fieldName = field[1];
				String controlType = field[3];
				String dataType = field[4];

				String value = "";

				// Only these control types read a value; for every other type the value stays "".
				if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")
						|| controlType.equals("DATEPICKER") || controlType.equals("TEXTBOX")
						|| controlType.equals("AUTOCOMPLEDTEXT:DB") || controlType.equals("BUTTON:DB")) {
					
					// For dropdowns the stored code in valueList is used, not the text shown in
					// the EditText.
					if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						EditText txtBxValue = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);
						if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")) {
							value = ((String) ((ArrayList) valueList.get(row))
									.get(col));
						} else {
							value = txtBxValue.getText().toString();
						}

					}
				}

				// An empty numeric becomes "0", so a placeholder is never replaced by nothing. For
				// example, "[AMT]+1" with AMT empty becomes "0+1". Text and date types are wrapped
				// in double quotes (abc becomes "abc"), and any other type is inserted raw.
				if (dataType.equals("INT") || dataType.equals("BIGINT")
						|| dataType.equals("NUMERIC")) {

					if (value.equals("")) {
						value = "0";
					}

				} else if (dataType.equals("CHAR") || dataType.equals("VARCHAR")
						|| dataType.equals("NVARCHAR") || dataType.equals("DATE")
						|| dataType.equals("DATETIME") || dataType.equals("TIME")
						|| dataType.equals("BIT")) {
					value = "\"" + value + "\"";

				}

				formulaParamsList.add(new FormulaParam(fieldName, value));

			}
		}

		// replace swaps every occurrence literally. With A=5 and B="x", "[A]>[B]" becomes 5>"x".
		// If two fields share a name, the first one's value is used, because no placeholder is
		// left for the second.
		for (int cnt = 0; cnt < formulaParamsList.size(); cnt++) {

			String fieldName = "[" + ((FormulaParam) formulaParamsList.get(cnt)).name + "]";

			String fieldValue = ((FormulaParam) formulaParamsList.get(cnt)).value;

			formula = formula.replace(fieldName, fieldValue);

		}
		
		try {
			// Each key is new to this object, so accumulate acts as put; a repeated key would turn
			// into a JSON array.
			jsonRequest.accumulate("moduleId", "5");
			
			jsonRequest.accumulate("companyId", companyId);
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("SessionKey", sessionKey);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("userCode", userCode);
			jsonRequest.accumulate("os", "Andriod");
			jsonRequest.accumulate("moduleName", moduleName);

			jsonRequest.accumulate("formula", formula);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("refNo", refNo);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ApiRequest request = new ApiRequest(this);
		
		request.post(url,jsonRequest,new DisciplinaryResponseHandler(this, 1));

	}

	/**
	 * Finds the current value of the field named by the current formula. It then uses the
	 * formula's params to decide whether to call execute_Formula.
	 */
	public final void caluculate_Formula() {

		String fieldName1 = ((FormulaDetail) formulaList.get(formulaIndex)).fieldName;

		String field1value = "";

		// Every matching field overwrites field1value, so the last match wins. A match whose view
		// is not an EditText is skipped and keeps the earlier value.
		for (int row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;

			int rowCount = itemList.size();

			for (int col = 0; col < rowCount; col++) {
				String[] field = ((FieldItem) itemList.get(col)).definition
						.split("\\¥", -1);

				String fieldName = field[1];
				String fieldLabel = field[2];
				String controlType = field[3];
				String dataType = field[4];

				if (fieldName1.equals(fieldName)) {

					EditText txtBxValue;
					// For the listed types, dropdowns use the stored value and the rest use the
					// text. Any other control type also reads the text when its view is an
					// EditText.
					if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB") ||
							controlType.equals("DATEPICKER") || controlType.equals("TEXTBOX")) {
						if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
							txtBxValue = (EditText) ((ArrayList) rowViewList
									.get(row)).get(col);
							if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")) {
								field1value = ((String) ((ArrayList) valueList.get(row))
										.get(col));
							} else {

								field1value = txtBxValue.getText().toString();
							}
						} else
							continue;
					} else if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						txtBxValue = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);

						field1value = txtBxValue.getText().toString();
					} else
						continue;

				}

			}
		}

		// params must hold at least 27 entries; index 27 is read only when present.
		String[] sp = ((FormulaDetail) formulaList.get(formulaIndex)).params;

		String attributeId = sp[0];
		String fieldName = sp[1];
		String fieldLabel = sp[2];
		String controlType = sp[3];
		String dataType = sp[4];
		String length = sp[5];
		String required = sp[6];
		String validation = sp[7];
		String colSpan = sp[8];
		String rowSpan = sp[9];
		String min = sp[10];
		String max = sp[11];
		String formula = sp[12];
		String dependency = sp[13];
		String accessementType = sp[14];
		String rowNumber = sp[15];
		String sequence = sp[16];
		String mappedTo = sp[17];
		String rapidCode = sp[18];
		String errorMessage = sp[19];
		String c_access = sp[20];
		String ON_LOAD = sp[21];
		String ON_CHANGE = sp[22];
		String ON_CLICK = sp[23];
		String AUTO_CALCULATION = sp[24];
		String TIME_INTERVAL = sp[25];
		String STEP_ID = sp[26];
		String JavaScript = null;
		if (sp.length >= 28)
			JavaScript = sp[27];

		// The two checks are independent. ON_CHANGE "Y" alone posts once, and c_access "R" with a
		// nonempty dependency then posts a second time. An empty field value also posts, whatever
		// ON_CHANGE is.
		if (ON_CHANGE.equals("Y") || field1value.length() == 0) {
			execute_Formula();
		}

		if (c_access.equals("R") && dependency.length() > 0
				&& ON_CHANGE.equals("Y")) {
			execute_Formula();
		}

	}

	/**
	 * Same substitution as call_Server_Side_Validation, but the formula comes from formulaList and
	 * fewer control types are read. The response goes to FormResponseHandler with the target
	 * field's name and code 0.
	 */
	public final void execute_Formula() {
		
		String url = AppConstants.baseUrl+ AppConstants.apiPath ;
		
		getResources().getString(R.string.empty_json);
		
		JSONObject jsonRequest = new JSONObject();

		String formula = ((FormulaDetail) formulaList.get(formulaIndex)).formula;
		String field1Name = ((FormulaDetail) formulaList.get(formulaIndex)).fieldName;

		ArrayList formulaParamsList = new ArrayList<FormulaParam>();

		for (int row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;
			String[] field;
			for (int col = 0; col < itemList.size(); col++) {
				field = ((FieldItem) itemList.get(col)).definition.split("\\¥", -1);
				String fieldName = "";
				String fieldType = "";
				String dataType = "";

				// If the definition has too few parts, the names not yet read stay "". The field
				// then supplies no value and is added unquoted; if even the name is missing, its
				// placeholder is "[]".
				try {

					fieldName = field[1];

					fieldType = field[3];

					dataType = field[4];

				} catch (Exception e) {

					e.printStackTrace();
				}

				String value = "";

				if (fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB") ||
						fieldType.equals("DATEPICKER") || fieldType.equals("TEXTBOX")) {
					if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						EditText txtBxValue = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);

						if (fieldType.equals("DROPDOWNLIST") || fieldType.equals("DROPDOWNLIST:DB")) {
							value = ((String) ((ArrayList) valueList.get(row))
									.get(col));
						} else {
							value = txtBxValue.getText().toString();
						}

					}
				}

				if (dataType.equals("INT") || dataType.equals("BIGINT")
						|| dataType.equals("NUMERIC")) {
					if (value.equals("")) {
						value = "0";
					}
				} else if (dataType.equals("CHAR") || dataType.equals("VARCHAR")
						|| dataType.equals("NVARCHAR") || dataType.equals("DATE")
						|| dataType.equals("DATETIME") || dataType.equals("TIME")
						|| dataType.equals("BIT")) {
					value = "\"" + value + "\"";

				}

				formulaParamsList.add(new FormulaParam(fieldName, value));

			}
		}

		for (int cnt = 0; cnt < formulaParamsList.size(); cnt++) {

			String fieldName = "[" + ((FormulaParam) formulaParamsList.get(cnt)).name + "]";

			String fieldValue = ((FormulaParam) formulaParamsList.get(cnt)).value;

			formula = formula.replace(fieldName, fieldValue);

		}

		try {
			jsonRequest.accumulate("moduleId", "5");
			
			jsonRequest.accumulate("companyId", companyId);
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("SessionKey", sessionKey);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("userCode", userCode);
			jsonRequest.accumulate("os", "Andriod");
			jsonRequest.accumulate("moduleName", moduleName);

			jsonRequest.accumulate("formula", formula);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("refNo", refNo);
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ApiRequest request = new ApiRequest(this);

		request.post(url,jsonRequest,new FormResponseHandler(this, field1Name, 0));

	}

	/**
	 * Writes field1value into the EditText of each field whose attribute id (part 0) equals req.
	 * Every match is written, not only the first. The definition must have at least 33 parts,
	 * because part 32 is read without a guard.
	 */
	public final void findParentChildRelation(String req, String field1value) {

		for (int row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;

			int rowCount = itemList.size();

			for (int col = 0; col < rowCount; col++) {
				String[] field = ((FieldItem) itemList.get(col)).definition
						.split("\\¥", -1);

				String attributeId = field[0];
				String fieldName = field[1];
				String fieldLabel = field[2];
				String controlType = field[3];
				String dataType = field[4];
				String length = field[5];
				String required = field[6];
				String validation = field[7];
				String colSpan = field[8];
				String rowSpan = field[9];
				String min = field[10];
				String max = field[11];
				String formula = field[12];
				String dependency = field[13];
				String accessementType = field[14];
				String rowNumber = field[15];
				String sequence = field[16];
				String mappedTo = field[17];
				String rapidCode = field[18];
				String errorMessage = field[19];
				String c_access = field[20];
				String ON_LOAD = field[21];
				String PARENT_CHILD = field[22];
				String AUTO_CALCULATION = field[24];
				String TIME_INTERVAL = field[25];
				String STEP_ID = field[26];
				String ON_CHANGE = field[27];
				String APP_FIELD_TYPE = field[28];
				String CHILD_RECORD_ID = field[29];
				String GRID_VISIBLE = field[30];
				String PARENT_FIELD_NAME = field[31];
				String data_c_access = field[32];

				// Any control type is written when its view is an EditText; views of other types
				// are skipped.
				if (req.equals(attributeId)) {
					if (controlType.equals("TEXTBOX")) {
						EditText editTextView = null;
						if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
							editTextView = (EditText) ((ArrayList) rowViewList
									.get(row)).get(col);
						} else
							continue;
						editTextView.setText(field1value);
					} else if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						EditText editTextView = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);
						editTextView.setText(field1value);
					} else
						continue;

				}

			}
		}

	}

	/**
	 * Handles the picker launched with requestCode 234. Its extras carry the display text, the
	 * stored value, the target field name, and a relationship and date of birth for linked fields.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == this.requestCode) {
			if (resultCode == RESULT_OK) {
				Bundle b = data.getExtras();
				if (b != null) {
					String label_text = b.getString("label_text");
					String displaytext = b.getString("displaytext");
					String value = b.getString("value");
					String name = b.getString("name");
					String relationship = b.getString("relationship");
					String dob = b.getString("dob");
					
					for (int row = 0; row < sectionList.size(); row++) {
						ArrayList itemList = ((FormSection) sectionList.get(row)).fields;

						int rowCount = itemList.size();
						
						for (int col = 0; col < rowCount; col++) {
							
							String[] field = ((FieldItem) itemList.get(col)).definition
									.split("\\¥", -1);

							String attributeId = field[0];
							String fieldName = field[1];
							String fieldLabel = field[2];
							String controlType = field[3];
							String dataType = field[4];
							String length = field[5];
							String required = field[6];
							String validation = field[7];
							String colSpan = field[8];
							String rowSpan = field[9];
							String min = field[10];
							String max = field[11];
							String formula = field[12];
							String dependency = field[13];
							String accessementType = field[14];
							String rowNumber = field[15];
							String sequence = field[16];
							String mappedTo = field[17];
							String rapidCode = field[18];
							String errorMessage = field[19];
							String c_access = field[20];
							String ON_LOAD = field[21];
							String PARENT_CHILD = field[22];
							String ON_CLICK = field[23];
							String AUTO_CALCULATION = field[24];
							String TIME_INTERVAL = field[25];
							String STEP_ID = field[26];
							String ON_CHANGE = field[27];
							String APP_FIELD_TYPE = field[28];
							String CHILD_RECORD_ID = field[29];
							String GRID_VISIBLE = field[30];
							String PARENT_FIELD_NAME = field[31];
							String data_c_access = field[32];

							// The target is the DROPDOWNLIST:DB field whose name equals the
							// returned name. Its stored value goes into valueList, which later
							// requests send, and the display text goes into its EditText.
							if (fieldName.equals(name)
									&& controlType.equals("DROPDOWNLIST:DB")) {
								
								EditText txtBxValue;
								if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
									
									txtBxValue = (EditText) ((ArrayList) rowViewList
											.get(row)).get(col);

									((ArrayList) valueList.get(row)).set(col,  value);

									txtBxValue.setText(displaytext);
								}

								if (!PARENT_CHILD.equals("")) {
									try {
										// For example, "12|15" gives attribute 12 the relationship
										// and 15 the reformatted date. Ids after the second
										// receive nothing here, though parseRelations still takes
										// them all. The catch stops a short definition in
										// findParentChildRelation from failing the whole result.
										String[] parent = PARENT_CHILD
												.split("\\|");

										// First linked field gets the relationship, second the date of birth
										for (int i = 0; i < parent.length; i++) {

											if (i == 0) {
												findParentChildRelation(
														parent[i],
														relationship);
											} else if (i == 1) {
												String ddd = toDisplayDate(dob);
	
												findParentChildRelation(
														parent[i], ddd);
											}

										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
								// Runs after the linked fields are filled, so the capture data
								// that submitAttributes posts already carries the new values.
								if (!PARENT_CHILD.equals("")) {
									parseRelations(PARENT_CHILD);
								}

							}

						}
					}

				}
			}
		}
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initActivity(this);

        setContentView(R.layout.activity_disciplinary);
        
        ThemeUtils.resolveAttribute(this, R.attr.labelColor);
        primaryColorAttr = ThemeUtils.resolveAttribute(this, R.attr.primaryTextColor);
		accentColorAttr = ThemeUtils.resolveAttribute(this, R.attr.hintInsideTextColor);
        ThemeUtils.resolveAttribute(this, R.attr.editTextColor);
        dimenAttr = ThemeUtils.resolveDimension(this, R.attr.editTextBackground);
        
		// Session values come from the "mypre" preferences. Missing keys default to "", except
		// appDesignVersion, which defaults to "V".
		sharedPrefs = AppUtils.getSharedPreferences(this, "mypre");

		sharedPrefs.edit();

		sharedPrefs.getString("mobileUserName", "");
		sessionKey = sharedPrefs.getString("sessionKey", "");
		companyId = sharedPrefs.getString("companyId", "");
		employeeId = sharedPrefs.getString("employeeId", "");
		userCode = sharedPrefs.getString("mobileUserId", "");
		appDesignVersion = sharedPrefs.getString("app_design_version", "V");
		role = sharedPrefs.getString("role", "");
		companyCode = sharedPrefs.getString("COMPANYCODE", "");

		// Null when the activity is started without extras; the defaults then stay and the title
		// is not set.
		Bundle b = getIntent().getExtras();

		headerImage = (ImageView)findViewById(R.id.homeIcon);
		titleText = (TextView)findViewById(R.id.titleText);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		
		topSectionLayout = (LinearLayout)findViewById(R.id.topSectionLayout);
		middleSectionLayout = (LinearLayout)findViewById(R.id.middleSectionLayout);
		footerSectionLayout = (LinearLayout)findViewById(R.id.footerSectionLayout);
		
		LinearLayout detailedsegment = (LinearLayout)findViewById(R.id.actionsLayout);
		
		attachmentLayout = (LinearLayout)findViewById(R.id.disciplinaryAttachmentLayout);
		disclaimerLayout = (LinearLayout)findViewById(R.id.disclaimerLayout);
		disclaimerCheckBox = (CheckBox) findViewById(R.id.disclaimerCheckBox);
		
		helpIcon = (AppCompatImageView) findViewById(R.id.helpIcon); 
		attachmentIcon = (AppCompatImageView) findViewById(R.id.disciplinaryAttachmentIcon);
		
		if (b != null) {
			
			// May be replaced by the linkDescription extra in the branch without '&'.
			linkDescription = b.getString("link_description", "");

			String tempValues = b.getString("temp_value", "");

			// temp_value holds key=value pairs joined by '&'
			if (tempValues.contains("&")) {
				// This branch is used only when temp_value holds at least one '&'. A single
				// key=value pair with no '&' falls through to the separate extras below. A pair
				// without a value after '=' gives an empty value.
				String params[] = tempValues.split("&");

				for (int i = 0; i < params.length; i++) {

					// The inner loop repeats the same assignment once per part, which gives the
					// same result as one pass. For example, "mn=X&si=7" sets moduleName X and
					// stageId 7, and "mn=a=b" keeps only "a". Keys other than mn, si, ft and fm
					// are ignored.
					String valueArray[] = params[i].split("=");

					for (int j = 0; j < valueArray.length; j++) {

						String param_name = valueArray[0];
						String param_value = valueArray.length > 1 ? valueArray[1] : "";

						if (param_name.equals("mn")) {
							moduleName = param_value;
						} else if (param_name.equals("si")) {
							stageId = param_value;
						} else if (param_name.equals("ft")) {
							flowType = param_value;
						} else if (param_name.equals("fm")) {
							formMode = param_value;
						}

					}

				}

			} else {
				// getString returns null for a missing key; the checks keep the "" defaults in
				// that case.
				if (b.getString("stageID") != null) {
					stageId = b.getString("stageID");
				}

				if (b.getString("flowType") != null) {
					flowType = b.getString("flowType");
				}

				if (b.getString("formType") != null) {
					formMode = b.getString("formType");
				}

				if (b.getString("moduleName") != null) {
					moduleName = b.getString("moduleName");
				}

				if (b.getString("linkDescription") != null) {
					linkDescription = b.getString("linkDescription");
				}
			}
			
			titleText.setText(linkDescription);
			
		}

		// Created before getDataFromServer runs, so the methods that walk these lists never meet
		// null.
		employeeDataList = new ArrayList<JsonResponse>();
		formInfoList = new ArrayList<FormItem>();
		subFormList = new ArrayList<ControlConfig>();
		
		sectionList = new ArrayList<FormSection>();
		stepList = new ArrayList<ValidationRule>();
		formDataList = UiHelper.createArrayList();
		rowViewList = new ArrayList();
		rowTagList = new ArrayList();
		rowExtraList = new ArrayList();
		rowHiddenList = new ArrayList();
		valueList = new ArrayList();
		formulaList = UiHelper.createArrayList();
		relationList = new ArrayList<String>();
		
		toolbar.setTitleTextColor(ContextCompat.getColor(this,
				R.color.toolbar_title));
		
		// The integer tells ClickListener which control it serves: 2 for toolbar navigation, 3 for
		// the header image and 4 for the attachment icon.
		toolbar.setNavigationOnClickListener(new ClickListener(this, 2));

		headerImage.setOnClickListener(new ClickListener(this, 3));	

		getDataFromServer();
		
		attachmentIcon.setOnClickListener(new ClickListener(this, 4));

	}

	/**
	 * Clears the disclaimer checkbox, so each reload needs a new tick before
	 * validateDisclaimerAndSubmit will submit. Posts the stage and form mode, and the response
	 * goes to DisciplinaryResponseHandler with code 5.
	 */
	public final void getDataFromServer() {
		
		disclaimerCheckBox.setChecked(false);
		
		String url = AppConstants.baseUrl + AppConstants.apiPath;

		getResources().getString(R.string.empty_json);

		JSONObject jsonRequest = new JSONObject();

		try {
			jsonRequest.accumulate("moduleId", "1");
			jsonRequest.accumulate("companyId", companyId);
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("SessionKey", sessionKey);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("userCode", userCode);
			jsonRequest.accumulate("os", "Android");
			jsonRequest.accumulate("moduleName", moduleName);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("formMode", formMode);

		} catch (JSONException e) {

			e.printStackTrace();
		}
		
		ApiRequest request = new ApiRequest(this);
		
		request.post(url,jsonRequest,new DisciplinaryResponseHandler(this, 5));
			
	}

	/**
	 * Only request code 602 is handled; every other code falls through the switch.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
		case 602: {

			if (requestCode == 602) {

				// Empty results mean the request was interrupted; nothing is granted then.
				if (grantResults.length == 0) {
					return;
				}
				HashMap<String, Integer> permissionItems = new HashMap<String, Integer>();
				// Seeding the map with 0, which is PERMISSION_GRANTED, means that if the results
				// do not list the storage permission, the download still runs. Results that list
				// it as denied (-1) show PermissionDialog instead.
				permissionItems.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);

				for (int i = 0; i < permissions.length; i++)
					permissionItems.put(permissions[i], grantResults[i]);

				if (permissionItems.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {

					downloadFile();
				} else {
					new PermissionDialog(this).show();
				} 
			}
			break;
		}
		}
	}  

	/**
	 * Posts through postUserPin with refNumber and companyCode. The response goes to
	 * ResponseDispatcher with code 8.
	 */
	public final void downloadFile(){
		
		String url = AppConstants.baseUrl + AppConstants.apiPath ;
		
		JSONObject data = new JSONObject();
		try {
			
			data.accumulate("moduleId", "30");
			data.accumulate("employeeId", employeeId);
			data.accumulate("SessionKey", sessionKey);
			data.accumulate("companyId", companyId);
			data.accumulate("userCode", userCode);
			data.accumulate("role", role);
			data.accumulate("moduleName", moduleName);	
			data.accumulate("stageId", stageId);
			data.accumulate("refNo", refNumber);
			data.accumulate("companyCode", companyCode);	


		} catch (Exception exception) {
			exception.printStackTrace();
		} 

		getString(R.string.empty_json);
		
		ApiRequest request = new ApiRequest(this);
		
		request.postUserPin(url,data,new ResponseDispatcher(8, this));

	}
	
	/**
	 * Saves an attachment stream into folder. The list elements are cast to HttpHeader, and the
	 * file name defaults to "Testfile.pdf" unless a header supplies one.
	 */
	public final void saveAttachment(File folder, List parsingJsonArray, InputStream bufferInputStream){
		
		String description = "Testfile.pdf";	

		// The file name comes from the Content-Disposition header when present
		for (int index = 0; index < parsingJsonArray.size(); index++) {

			Object objectFromJsonArray = parsingJsonArray.get(index);

			objectFromJsonArray.toString();

			String name = ((HttpHeader) objectFromJsonArray).name.trim();
			String value = ((HttpHeader) objectFromJsonArray).value;

			// The header name is matched after trimming, without regard to case. For "attachment;
			// filename=\"a.pdf\"" the name becomes a.pdf. Only a key spelled exactly filename
			// counts, and if several headers carry one, the last wins.
			if (name.equalsIgnoreCase("Content-Disposition")) {

				// Splitting on '=' means a file name that itself contains '=' is cut at that
				// character. Double quotes are removed anywhere in the value.
				String[] pairs = value.split("\\;");

				for (int cntVal = 0; cntVal < pairs.length; cntVal++) {

					String tempParam = pairs[cntVal];
					String keyValue[] = tempParam.split("\\=");

					if (keyValue.length > 1) {

						String key = keyValue[0].trim();
						String itemVal = keyValue[1].trim();
						itemVal = itemVal.replaceAll("\"", "");

						if (key.equals("filename")) {
							description = itemVal;
						} 

					}

				}

			}

		}

		String loc = folder + "/" + description;

		File file = new File(loc);
		// The file written is the one resolveFile returns, which need not be loc.
		file = AppUtils.resolveFile(file, folder, description);

		byte[] buffer = new byte[0];

		try {
			
			// The whole stream is read into memory before any file is opened. A read failure
			// returns without writing anything or showing a dialog.
			buffer = StreamUtils.toByteArray(bufferInputStream);
		
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		try {
			// close runs here and again in finally. Closing an already closed FileOutputStream has
			// no effect, and the finally block also covers a write that throws.
			fileOutput = new FileOutputStream(file);

			fileOutput.write(buffer);
			fileOutput.flush();
			fileOutput.close();

			// Non-cancelable, so the user must press Ok, which is handled by DialogOkListener with
			// code 2. The message shows the folder, not the file name.
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			
			builder.setCancelable(false);			
			
			builder.setTitle(getResources().getString(R.string.alert));

			String alertMessage = "Attachment is saved to "
					+ folder.getAbsolutePath() + "/";

			builder.setMessage(alertMessage);

			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Ok", new DialogOkListener(this,2));

			builder.create().show();

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			if (fileOutput != null) {
				try {
					fileOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Replaces relationList with the |-separated ids and posts only the first one. An empty string
	 * still splits into one empty entry, so submitAttributes is then called with "".
	 */
	public final void parseRelations(String parent_child_relation){

		String parent[] = parent_child_relation.split("\\|");

		relationList.clear();

		relationList.addAll(Arrays.asList(parent));

		if (relationList.size() > 0) {
			relationIndex = 0;

			submitAttributes((String) relationList.get(0));

		}

	}

	/**
	 * Posts the id and value of every field with the triggering attributeId. The response goes to
	 * FormResponseHandler with that id and code 1.
	 */
	public final void submitAttributes(String attributeId) {

		String url = AppConstants.baseUrl + AppConstants.apiPath;

		getResources().getString(R.string.empty_json);
		
		JSONObject jsonRequest = new JSONObject();

		JSONArray jArrayResults = new JSONArray();

		for (int row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;
			for (int col = 0; col < itemList.size(); col++) {
				String[] field = ((FieldItem) itemList.get(col)).definition.split(
						"\\¥", -1);

				String fieldName = "";
				String attributeName = "";
				String controlType = "";
				String dataType = "";
				String c_access = "";

				// Guarded like execute_Formula, so a short definition keeps "" for the parts not
				// yet read instead of throwing.
				try {

					fieldName = field[0];
					attributeName = field[1];
					controlType = field[3];
					dataType = field[4];
					c_access = field[20];

				} catch (Exception e) {

					e.printStackTrace();
				}

				String value = "";

				// This list adds TEXTAREA and AUTOCOMPLEDTEXT:DB, which execute_Formula does not
				// read, and radio groups are handled below.
				if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")
						|| controlType.equals("DATEPICKER") || controlType.equals("TEXTBOX")
						|| controlType.equals("TEXTAREA") || controlType.equals("AUTOCOMPLEDTEXT:DB")) {
					if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						EditText txtBxValue = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);

						if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")) {
							value = ((String) ((ArrayList) valueList.get(row))
									.get(col));
						} else {
							value = txtBxValue.getText().toString();
						}

					}
				} else if (controlType.equals("RADIOBUTTONLIST")
						&& ((ArrayList) rowViewList.get(row)).get(col) instanceof RadioGroup) {
					RadioGroup radioBtn = (RadioGroup) ((ArrayList) rowViewList
							.get(row)).get(col);

					// The checked button's tag is sent as the value; -1 means none is checked.
					// findViewById searches the whole activity layout for the id.
					int radioId = radioBtn.getCheckedRadioButtonId();

					if (radioId != -1) {
						RadioButton chkBtnSelected = (RadioButton) findViewById(radioId);
						
						value = chkBtnSelected.getTag().toString();
					} else {
						value = "";
					}

				}

				// Only empty numerics become "0". No quoting is applied, unlike in the formula
				// methods, because values travel as JSON strings.
				if (dataType.equals("INT") || dataType.equals("BIGINT")
						|| dataType.equals("NUMERIC")) {

					if (value.equals("")) {
						value = "0";
					}

				}

				// fieldName holds part 0 of the definition here, which is sent as the attribute
				// id.
				JSONObject jObjectRequestValues = new JSONObject();

				try {
					jObjectRequestValues.accumulate("I_ATTRIBUTE_ID",
							fieldName);

					jObjectRequestValues.accumulate("VC_ATTRIBUTE_VALUE",
							value);

					jArrayResults.put(jObjectRequestValues);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		}

		try {

			jsonRequest.accumulate("moduleId", "12");
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("accessemployeeId", employeeId);
			jsonRequest.accumulate("mobileUserId", userCode);
			jsonRequest.accumulate("moduleName", moduleName);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("sessionKey", sessionKey);
			jsonRequest.accumulate("companyId", companyId);

			// requestId carries employeeId here, while loadFormInfo sends refNo under the same
			// key.
			jsonRequest.accumulate("requestId", employeeId);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("attributeId", attributeId);
			jsonRequest.accumulate("TY_HRM_CAPTURE_DATA", jArrayResults);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		ApiRequest request = new ApiRequest(this);
		
		request.post(url,jsonRequest,new FormResponseHandler(this, attributeId, 1));		
		
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		Intent intent = null;
		// "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer; any other version starts no
		// screen after super.onBackPressed.
		if (appDesignVersion.equals("V1"))
			intent = new Intent(getApplicationContext(),
					SlidingDrawer_New_K.class);
		else if (appDesignVersion.equals("V"))
			intent = new Intent(getApplicationContext(), SlidingDrawer.class);
		else {
			return;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
	}
	
	/**
	 * Looks up the uppercased field name in the first employee record, so "empName" reads key
	 * "EMPNAME". Returns "" when the list is empty, the key is absent or getString throws.
	 */
	public final String load_Employee_Data(String field){

    String value = "";


    if (employeeDataList.size() > 0) {

        JSONObject employeeJsonObj = ((JsonResponse) employeeDataList.get(0)).json;

        String key = field.toUpperCase();

        if (employeeJsonObj.has(key)) {
            try {
                value = employeeJsonObj.getString(key);
            } catch (JSONException e) {

                e.printStackTrace();
            }

        }

    }

    return value;

}

	/**
	 * Builds the same per-field rows as submitForm but skips validation and the disclaimer check.
	 * It adds subRefNo, and the response goes to DisciplinaryResponseHandler with code 2. Part 20
	 * is read unguarded, so each definition needs at least 21 parts.
	 */
	public final void saveDatatoServer() {	
		
		String url = AppConstants.baseUrl + AppConstants.apiPath;

		getResources().getString(R.string.empty_json);
		
		JSONObject jsonRequest = new JSONObject();

		JSONArray jArrayResults = new JSONArray();
		

		// seqNum numbers rows across all sections from 1: sections with 2 and 3 fields give 1 to
		// 5. A row whose JSON building throws is skipped without using up a number.
		int row, col, seqNum=1;
		
		for (row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;
			for (col = 0; col < itemList.size(); col++) {
				String[] field = ((FieldItem) itemList.get(col)).definition.split(
						"\\¥", -1);

				String fieldName = field[0];
				String attributeName = field[1];
				String controlType = field[3];
				String dataType = field[4];
				String c_access = field[20];
				
				String value = "";
				
				if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")
						|| controlType.equals("DATEPICKER") || controlType.equals("TEXTBOX")
						|| controlType.equals("TEXTAREA")) {
					if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
						EditText txtBxValue = (EditText) ((ArrayList) rowViewList
								.get(row)).get(col);

						if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")) {
							value = ((String) ((ArrayList) valueList.get(row))
									.get(col));
						} else {
							value = txtBxValue.getText().toString();
						}
					}
				}
				
				if (dataType.equals("INT") || dataType.equals("BIGINT")
						|| dataType.equals("NUMERIC")) {
					if (value.equals("")) {
						value = "0";
					}
				}
				
				JSONObject jObjectRequestValues = new JSONObject();

				try {	
					
					jObjectRequestValues.accumulate("I_ROW_NUM", Integer.toString(seqNum));
					jObjectRequestValues.accumulate("VC_ATTRIBUTE_NAME",
							attributeName);

					jObjectRequestValues.accumulate("VC_ATTRIBUTE_VALUE",
							value);
					jObjectRequestValues.accumulate("C_ACCESS",
							c_access);
					// formId stays "" until loadFormInfo has set it.
					jObjectRequestValues.accumulate("I_FORM_ID",
							formId);
					jArrayResults.put(jObjectRequestValues);
					seqNum= seqNum + 1;
				} catch (Exception e) {

					e.printStackTrace();
				}
				
			}
		}
		try {

			jsonRequest.accumulate("moduleId", "6");
			jsonRequest.accumulate("companyId", companyId);
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("SessionKey", sessionKey);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("userCode", userCode);
			jsonRequest.accumulate("refNo", refNo);			
			jsonRequest.accumulate("subRefNo", subRefNo);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("TY_HRM_FORM_DATA", jArrayResults);			

		} catch (JSONException e) {

			e.printStackTrace();
		}

		ApiRequest request = new ApiRequest(this);
		
		request.post(url,jsonRequest,new DisciplinaryResponseHandler(this, 2));

	}
	
	/**
	 * Runs in two passes. Validation stops at the first failing field and shows one dialog; only
	 * when every field passes is the payload built and posted.
	 */
	public final void submitForm(final String autoValue, String statusDescription) {
		
		boolean proceed = true;

		int row, col;

		String[] field;

		// Validate required fields and formats before posting the form
		for (row = 0; row < sectionList.size(); row++) {
			ArrayList itemList = ((FormSection) sectionList.get(row)).fields;
			for (col = 0; col < itemList.size(); col++) {

				// This pass reads parts 0 to 32, so a definition with fewer than 33 parts throws
				// here. The format type is taken from part 12.
				field = ((FieldItem) itemList.get(col)).definition.split("\\¥", -1);

				String fieldName = field[0];
				String attributeName = field[1];
				String fieldLabel = field[2];
				String fieldType = field[3];
				String dataType = field[4];
				String length = field[5];
				String isRequired = field[6];
				String validation = field[7];
				String col_span = field[8];
				String row_span = field[9];
				String min = field[10];
				String max = field[11];
				String formatType = field[12];
				String dependent_column = field[13];
				String default_value = field[14];
				String special_character = field[15];
				String application_field_type = field[16];
				String clientScript = field[17];
				String jsMode = field[18];
				String listType = field[19];
				String spName = field[20];
				String idColumn = field[21];
				String nameColumn = field[22];
				String mergeHead = field[23];
				String mergeHeadWd = field[24];
				String PARENT_CHILD = field[25];
				String CHILD_RECORD_ID = field[26];
				String GRID_VISIBLE = field[27];
				String PARENT_GRID_ID = field[28];
				String data_c_access = field[29];
				String R_NODE_ID = field[30];
				String AUTO_GEN_FLAG = field[31];
				String GRID_FORM_ID = field[32];

				View view = ((View) (((ArrayList) rowViewList.get(row))
						.get(col)));

				// A required empty TEXTBOX asks for input. A required nonempty one is checked only
				// when its format is EMAIL or MOBILE, and optional text boxes are never
				// format-checked.
				if (fieldType.equals("TEXTBOX")) {

					if (view instanceof EditText) {
						EditText txtValue = (EditText) view;
						String value = txtValue.getText().toString();
						if (isRequired.equals("1")) {

							if (value.equals("")) {
								proceed = false;
								String message = "Please enter "
										+ fieldLabel;

								show_Validation_Message(message);

								// break leaves only the column loop; the proceed check after it
								// leaves the row loop.
								break;
							} else if (formatType.equals("EMAIL")
									|| formatType.equals("MOBILE")) {

								boolean isValidFormat = matchesFormat(
										value, formatType);

								if (isValidFormat == false) {

									proceed = false;
									String message = "Invalid format ("
											+ fieldLabel + ")";

									show_Validation_Message(message);

									break;
								}

							} else {
								continue;
							}

						}
					}

				} else if (fieldType.equals("DROPDOWNLIST")) {
					// DROPDOWNLIST checks the displayed text, and "--" counts as no selection just
					// like "".
					if (view instanceof EditText) {
						EditText txtValue = (EditText) view;
						String value = txtValue.getText().toString();

						if (isRequired.equals("1")
								&& (value.equals("--") || value.equals(""))) {
							proceed = false;
							String message = "Please select " + fieldLabel;
							show_Validation_Message(message);
							break;
						}
					}
				} else if (fieldType.equals("DATEPICKER") || fieldType.equals("DROPDOWNLIST:DB")
						|| fieldType.equals("AUTOCOMPLEDTEXT:DB")) {
					// These types fail only when empty; no format check applies.
					if (view instanceof EditText) {
						EditText txtValue = (EditText) view;
						String value = txtValue.getText().toString();

						if (isRequired.equals("1") && value.equals("")) {
							proceed = false;
							String message = "Please select " + fieldLabel;

							show_Validation_Message(message);

							break;
						}
					}
				}
			}

			if (proceed == false) {
				break;
			}

		}
		if (proceed) {

			// Same row layout, numbering and numeric defaulting as saveDatatoServer.
			JSONArray jArrayResults = new JSONArray();

			int seqNum = 1;
			for (row = 0; row < sectionList.size(); row++) {
				ArrayList itemList = ((FormSection) sectionList.get(row)).fields;
				for (col = 0; col < itemList.size(); col++) {
					field = ((FieldItem) itemList.get(col)).definition.split("\\¥", -1);

					String fieldName = field[0];
					String attributeName = field[1];
					String controlType = field[3];
					String dataType = field[4];
					String c_access = field[20];

					String value = "";

					if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")
							|| controlType.equals("DATEPICKER") || controlType.equals("TEXTBOX")
							|| controlType.equals("TEXTAREA")) {
						if (((ArrayList) rowViewList.get(row)).get(col) instanceof EditText) {
							EditText txtBxValue = (EditText) ((ArrayList) rowViewList
									.get(row)).get(col);

							if (controlType.equals("DROPDOWNLIST") || controlType.equals("DROPDOWNLIST:DB")) {
								value = ((String) ((ArrayList) valueList
										.get(row)).get(col));
							} else {
								value = txtBxValue.getText().toString();
							}

						}
					}

					if (dataType.equals("INT") || dataType.equals("BIGINT")
							|| dataType.equals("NUMERIC")) {

						if (value.equals("")) {
							value = "0";
						}

					}

					JSONObject jObjectRequestValues = new JSONObject();

					try {
						jObjectRequestValues.accumulate("I_ROW_NUM",
								Integer.toString(seqNum));
						jObjectRequestValues.accumulate("VC_ATTRIBUTE_NAME",
								attributeName);

						jObjectRequestValues.accumulate("VC_ATTRIBUTE_VALUE",
								value);
						jObjectRequestValues.accumulate("C_ACCESS", c_access);
						jObjectRequestValues.accumulate("I_FORM_ID",
								formId);

						jArrayResults.put(jObjectRequestValues);
						seqNum = seqNum + 1;
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			}

			String url = AppConstants.baseUrl + AppConstants.apiPath;

			getResources().getString(R.string.empty_json);

			JSONObject jsonRequest = new JSONObject();

			try {

				jsonRequest.accumulate("moduleId", "11");
				jsonRequest.accumulate("companyId", companyId);
				jsonRequest.accumulate("employeeId", employeeId);
				jsonRequest.accumulate("sessionKey", sessionKey);
				jsonRequest.accumulate("role", role);
				jsonRequest.accumulate("userCode", userCode);

				jsonRequest.accumulate("refNo", refNo);

				jsonRequest.accumulate("TY_HRM_FORM_DATA", jArrayResults);

				jsonRequest.accumulate("moduleName", moduleName);
				jsonRequest.accumulate("level", "0");
				jsonRequest.accumulate("flowType", flowType);
				jsonRequest.accumulate("stageId", stageId);

				// The status and its description come straight from the caller. The response goes
				// to DisciplinaryResponseHandler with code 4.
				jsonRequest.accumulate("status", autoValue);

				jsonRequest.accumulate("statusDescription", statusDescription);

			} catch (JSONException e) {

				e.printStackTrace();
			}
			
			ApiRequest request = new ApiRequest(this);

			request.post(url, jsonRequest, new DisciplinaryResponseHandler(this,4));

		}
		

	}

	/**
	 * formIndex must lie inside formInfoList. formId set here is what later saves and submits send
	 * as I_FORM_ID, so this must run before them. The response goes to DisciplinaryResponseHandler
	 * with code 7.
	 */
	public final void loadFormInfo() {
		
		String url = AppConstants.baseUrl + AppConstants.apiPath ;
		
		getResources().getString(R.string.empty_json);
		
		JSONObject jsonRequest = new JSONObject();
		
		formId = ((FormItem) formInfoList.get(formIndex)).id;
		formName = ((FormItem) formInfoList.get(formIndex)).name;
		
		try {

			jsonRequest.accumulate("moduleId", "3");
			jsonRequest.accumulate("companyId", companyId);
			jsonRequest.accumulate("stageId", stageId);
			jsonRequest.accumulate("flowType", flowType);
			jsonRequest.accumulate("level", "0");
			jsonRequest.accumulate("employeeId", employeeId);
			jsonRequest.accumulate("SessionKey", sessionKey);
			jsonRequest.accumulate("role", role);
			jsonRequest.accumulate("userCode", userCode);
			jsonRequest.accumulate("os", "Android");
			jsonRequest.accumulate("moduleName", moduleName);
			jsonRequest.accumulate("formId", formId);
			jsonRequest.accumulate("requestId", refNo );
			
		} catch (JSONException e) {

			e.printStackTrace();
		}

		ApiRequest request = new ApiRequest(this);
		
		request.post(url,jsonRequest,new DisciplinaryResponseHandler(this, 7));

	}

	/**
	 * The checkbox gates submission only while the disclaimer layout is visible; when hidden, the
	 * form submits directly.
	 */
	public final void validateDisclaimerAndSubmit(String autoValue, String statusDescription) {
		if (disclaimerLayout.getVisibility() == View.VISIBLE) {

			if (disclaimerCheckBox.isChecked()) {
				submitForm(autoValue, statusDescription);
			}else{
				String message = "Select the Disclaimer";
				Toast.makeText(DisciplinaryActivity.this, message,
						Toast.LENGTH_SHORT).show();
			}

		} else {
			submitForm(autoValue, statusDescription);
		}
	}

	/**
	 * Cancelable alert with one button, handled by DialogOkListener with code 0. submitForm shows
	 * one per validation failure.
	 */
	public final void show_Validation_Message(String message) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.alert));
		builder.setMessage(message);
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Ok", new DialogOkListener(this,0));
		builder.create().show();
	}
	
}
