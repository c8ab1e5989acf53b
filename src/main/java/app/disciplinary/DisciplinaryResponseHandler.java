/*
 * Routes server JSON replies for the disciplinary screen and writes the results into shared fields
 * and views on a DisciplinaryActivity, with the integer mode chosen at construction picking the
 * branch. Every branch first reads AuthenticationResponse: a ResponseCode of "200" continues, and
 * other codes mostly toast ResponseMessage and log out when RedirectScreen is "Login". Mode 5
 * stores employee rows and a reference number, then posts a request answered by a mode 6 handler.
 * Mode 6 builds the header controls, the form list and the notes, then starts per-form loading.
 * The default branch collects one form's field configuration per call, calls loadFormInfo until
 * every form is collected, then builds the field views, runs formulas and posts a request answered
 * by a mode 3 handler that draws the action buttons. Modes 0 and 1 step through server-side
 * validation rules using stepIndex and end in saveDatatoServer, while modes 2 and 4 report save
 * outcomes.
 */
package app.disciplinary;

import app.model.ControlConfig;
import formula.ParentChildItem;
import formula.ValidationRule;
import formula.ButtonModel;
import formula.FormulaDetail;
import forms.FormSection;
import forms.FieldItem;
import forms.FormItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network2.ApiClient;

import app.util.StringUtils;

import app.attachment.MultiActionClickListener;

import app.actions.ActionClickListener;

import app.employee.JsonResponse;

import common.AppConstants;

import selectedValues.ResponseListener2;

import java.util.ArrayList;
import java.util.Iterator;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.JsonFieldHelper;

/**
 * One instance handles one kind of reply, fixed by mode. When a reply leads to the next request, a
 * new instance with the next mode is built rather than reusing this one, so a handler never
 * changes its own branch.
 */
public final class DisciplinaryResponseHandler implements ResponseListener2 {

    /**
     * Selects the branch in both onResponse and onError. Values 0 to 6 have their own branches,
     * and every other value falls through to the default branch, which reads a FormConfiguration
     * table.
     */
    public final int mode;
    /**
     * Target for all state and views this handler writes: lists, indices, layouts and request
     * parameters are read and changed directly on it. Android views may only be touched on the
     * main thread, so these callbacks must arrive there.
     */
    public final DisciplinaryActivity activity;

    /**
     * Keeps both values unchanged. Building a handler sends no request by itself.
     */
    public DisciplinaryResponseHandler(DisciplinaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Dispatches by mode. The org.json get methods used throughout throw JSONException when a key
     * is missing, so a malformed reply stops partway through a branch and the exception goes to
     * the caller.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {

            case 0:
                handleValidationRules(response);
                break;
            case 1:
                handleFormulaResult(response);
                break;
            case 2:
                handleValidationInfo(response);
                break;
            case 3:
                handleButtonConfig(response);
                break;
            case 4:
                handleSaveResult(response);
                break;
            case 5: {
                // All three keys are read with getString before the code is checked, so a reply
                // missing any of them throws before any activity state changes.
                JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject.getString("ResponseCode");
                String responseMessage = jsonObject.getString("ResponseMessage");
                String redirectScreen = jsonObject.getString("RedirectScreen");
                // The code is compared as text. org.json getString turns a numeric 200 into "200",
                // so both forms match.
                if (responseCode.equals("200")) {

                    String uId, value;
                    JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
                    JSONObject dashboardCountAndFilter = jsonObject1.getJSONObject("DashboardCountAndFilter");
                    // Each Table1 row is copied with its keys upper-cased. A JSON null comes back
                    // from getString as the text "null" and is stored as "", so {"doj": null}
                    // becomes {"DOJ": ""}, and later lookups by upper-case key never see "null".
                    if (dashboardCountAndFilter.has("Table1")) {
                        JSONArray jsonArray = dashboardCountAndFilter.getJSONArray("Table1");
                        // The loop header has no increment. The index moves only by the value that
                        // StringUtils.addRecordAndAdvance returns, so the loop ends only if that
                        // value grows toward the array length.
                        for (int i = 0; i < jsonArray.length(); ) {
                            JSONObject attendanceObject = jsonArray.getJSONObject(i);
                            Iterator<String> iterator = attendanceObject.keys();
                            JSONObject jsonObject2;
                            jsonObject2 = new JSONObject();
                            while (iterator.hasNext()) {
                                uId = iterator.next();
                                value = attendanceObject.getString(uId);
                                if (value.equals("null")) {
                                    value = "";
                                }
                                // accumulate on a fresh object acts like put for each new key. If
                                // two source keys differ only in case, such as "Doj" and "DOJ",
                                // both map to one upper-case key, and accumulate keeps both values
                                // as a JSONArray instead of overwriting.
                                jsonObject2.accumulate(uId.toUpperCase(), value);
                            }

                            i = StringUtils.addRecordAndAdvance(jsonObject2, activity.employeeDataList, i, 1);
                        }
                    }
                    // Only the first ReferanceDetails row is used. Its refNo becomes
                    // activity.refNo and is sent below as requestId. If the array is missing or
                    // empty, refNo keeps whatever value it already had.
                    if (dashboardCountAndFilter.has("ReferanceDetails")) {
                        JSONArray jsonArray = dashboardCountAndFilter.getJSONArray("ReferanceDetails");
                        if (jsonArray.length() > 0) {

                            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            activity.refNo = jsonObject2.getString("refNo");
                        }
                    }
                    SharedPreferences sharedPrefs = DisciplinaryActivity.sharedPrefs;
                    String baseUrl = AppConstants.BASE_URL;
                    String urlPath = AppConstants.COMMON_SERVICE_PATH;
                    // The endpoint is the base URL joined to the common service path, with no
                    // separator added, so the path constant must carry its own leading slash if
                    // one is needed.
                    String urlValue = baseUrl + urlPath;
                    String tag_json_obj11 = activity.getResources().getString(R.string.MAIN_APP_CONSTANTS);
                    JSONObject request = new JSONObject();
                    // A JSONException while building the request is only printed. The request is
                    // still posted with the keys added before the failure.
                    try {
                        request.accumulate("moduleId", "2");
                        request.accumulate("companyId", activity.companyId);
                        request.accumulate("employeeId", activity.employeeId);
                        request.accumulate("SessionKey", activity.sessionKey);
                        request.accumulate("role", activity.role);
                        request.accumulate("userCode", activity.userCode);
                        request.accumulate("os", "Android");
                        request.accumulate("flowType", activity.flowType);
                        request.accumulate("moduleName", activity.moduleName);
                        request.accumulate("stageId", activity.stageId);
                        request.accumulate("requestId", activity.refNo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener is a new handler in mode 6, so the reply to this request is
                    // processed by the case 6 branch below.
                    new ApiClient(activity).postPinChange(urlValue, request, new DisciplinaryResponseHandler(activity, 6));
                } else {
                    // Failure path shared by most branches: the server message is shown, and only
                    // a RedirectScreen of exactly "Login" logs the user out.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
            case 6:
                // The form list is cleared before the response code is checked, so even a failed
                // reply leaves formInfoList empty.
                activity.formInfoList.clear();
                JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject.getString("ResponseCode");
                String responseMessage = jsonObject.getString("ResponseMessage");
                String redirectScreen = jsonObject.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
                    JSONObject ctrlConfig = jsonObject1.getJSONObject("HeaderCtrlConfig");
                    // subFormList is cleared and rebuilt only when the Table key exists. Without
                    // it, entries from an earlier reply stay and are drawn again below.
                    if (ctrlConfig.has("Table")) {
                        JSONArray jsonArray = ctrlConfig.getJSONArray("Table");
                        activity.subFormList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                            String property = jsonObject3.getString("VC_PROPERTY");
                            String attributeDesc = jsonObject3.getString("VC_ATTRIBUTE_DESC");
                            String attributeCss = jsonObject3.getString("VC_ATTRIBUTE_CSS");
                            String notes = jsonObject3.getString("VC_NOTES");
                            String controlName = jsonObject3.getString("VC_CONTROL_NAME");
                            String attributeName = jsonObject3.getString("VC_ATTRIBUTE_NAME");
                            String dataSource = jsonObject3.getString("VC_DATA_SOURCE");
                            String iFormId = jsonObject3.getString("I_FORM_ID");
                            String size = jsonObject3.getString("VC_SIZE");
                            // Each header control keeps eight of the row's columns. The drawing
                            // loop below later splits the entry's raw text and reads positions up
                            // to 12 from it.
                            activity.subFormList.add(new ControlConfig(property, attributeDesc, attributeCss, notes, controlName, attributeName, dataSource, iFormId));
                        }
                    }

                    /**
                     * Top Form List
                     */
                    JSONObject formListObject = jsonObject1.getJSONObject("FormList");
                    // formInfoList is rebuilt here in server order. That order sets formIndex
                    // order, so forms are requested, collected and drawn in this sequence.
                    if (formListObject.has("Table")) {
                        JSONArray jsonArray = formListObject.getJSONArray("Table");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                            String iFormId = jsonObject4.getString("I_FORM_ID");
                            String formName = StringUtils.getFirstString(jsonObject4, "VC_FORM_NAME", "VC_FORM_CSS", "I_GRID_ROW", "VC_FORM_ICON");
                            String multiLineForm = jsonObject4.getString("C_MULTILINE_FORM");
                            activity.formInfoList.add(new FormItem(iFormId, formName, multiLineForm));
                        }
                    }
                    // Only the first row of NotesAndDisclaimer is read. The notes decide whether
                    // the screen help icon is visible, and the disclaimer decides whether the
                    // checkbox row is visible and what its text is.
                    if (jsonObject1.has("NotesAndDisclaimer")) {
                        JSONObject notesAndDisclaimer = jsonObject1.getJSONObject("NotesAndDisclaimer");
                        if (notesAndDisclaimer.has("Table")) {
                            JSONArray jsonArray = notesAndDisclaimer.getJSONArray("Table");
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                activity.selectedValue = jsonObject2.getString("VC_NOTES");
                                activity.selectedText = jsonObject2.getString("VC_DISCLAIMER");
                                // A JSON null comes back as "null" and becomes "" here, so a
                                // missing note hides the icon instead of showing the word null.
                                activity.selectedValue = activity.selectedValue.equals("null") ? "" : activity.selectedValue;
                                activity.selectedText = activity.selectedText.equals("null") ? "" : activity.selectedText;

                                if (!activity.selectedValue.equals("")) {
                                    activity.helpIcon.setVisibility(View.VISIBLE);
                                } else {
                                    activity.helpIcon.setVisibility(View.GONE);
                                }
                                if (!activity.selectedText.equals("")) {
                                    activity.disclaimerLayout.setVisibility(View.VISIBLE);
                                    activity.disclaimerCheckBox.setText(activity.selectedText);
                                } else {
                                    activity.disclaimerLayout.setVisibility(View.GONE);
                                }
                                // The help icon is bound to this handler with action code 11
                                // whether or not it is visible, so it is wired once a notes row
                                // exists.
                                activity.helpIcon.setOnClickListener(new MultiActionClickListener(11, this));
                            }
                        }
                    }
                    // The top section is emptied before it is rebuilt, so a repeated mode 6 reply
                    // replaces the header controls instead of stacking a second copy.
                    activity.topSectionLayout.removeAllViews();
                    if (activity.employeeDataList.size() > 0) {
                        JsonResponse jResponse = activity.employeeDataList.get(0);
                    }
                    ArrayList<String> valueList = new ArrayList<>();

                    // One vertical container is made per header control and added in order before
                    // any are filled, so container i always holds subFormList entry i even though
                    // each is filled later.
                    LinearLayout[] innerLinearLayout = new LinearLayout[activity.subFormList.size()];
                    for (int a = 0; a < innerLinearLayout.length; a++) {
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        innerLinearLayout[a] = new LinearLayout(activity);
                        innerLinearLayout[a].setLayoutParams(params1);
                        innerLinearLayout[a].setOrientation(LinearLayout.VERTICAL);
                        activity.topSectionLayout.addView(innerLinearLayout[a]);
                    }
                    for (int i = 0; i < activity.subFormList.size(); i++) {
                        // the attributes of a control are separated by the yen sign
                        String[] dataArray = activity.subFormList.get(i).raw.split("\\\u00A5", -1);
                        String vcPropery = dataArray[2];
                        String VC_CONTROL_NAME = dataArray[3];
                        String VC_DATA_SOURCE = dataArray[7];
                        String VC_ATTRIBUTE_NAME = dataArray[4];
                        String VC_NOTES = dataArray[12];
                        View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                        TextView titleView = view.findViewById(R.id.headerText);
                        ImageView helpIcon = view.findViewById(R.id.helpIcon);

                        helpIcon.setVisibility(View.GONE);

                        // EMPLOYEEATTRIBUTE controls get their value from load_Employee_Data using
                        // the data source as key, and a DOJ source is also reformatted with
                        // toDisplayDate. Every other control name gets the same field without the
                        // date conversion.
                        if (VC_CONTROL_NAME.equals("EMPLOYEEATTRIBUTE")) {

                            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            LinearLayout inputLayout = new LinearLayout(activity);
                            inputLayout.setOrientation(LinearLayout.VERTICAL);


                            titleView.setText(vcPropery);
                            EditText editText = new EditText(activity);
                            editText.setId(View.generateViewId());
                            editText.setTextSize(15);
                            editText.setHintTextColor(activity.accentColorAttr);
                            editText.setLayoutParams(inputParams);
                            editText.setTextColor(activity.primaryColorAttr);
                            editText.setPadding(15, 25, 15, 25);
                            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            editText.setPadding(15, 25, 15, 25);
                            String value = activity.load_Employee_Data(VC_DATA_SOURCE);
                            if (VC_DATA_SOURCE.equals("DOJ")) {
                                value = DisciplinaryActivity.toDisplayDate(value);
                            }
                            editText.setText(value);
                            // The margins are set after setLayoutParams but still take effect,
                            // because the EditText holds this same params object and reads it at
                            // its next layout pass.
                            inputParams.setMargins(20, 40, 20, 0);
                            innerLinearLayout[i].addView(view);
                            innerLinearLayout[i].addView(editText);
                        } else {

                            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            LinearLayout inputLayout = new LinearLayout(activity);
                            inputLayout.setOrientation(LinearLayout.VERTICAL);


                            titleView.setText(vcPropery);
                            EditText editText = new EditText(activity);
                            editText.setId(View.generateViewId());
                            editText.setTextSize(15);
                            editText.setHintTextColor(activity.accentColorAttr);
                            editText.setLayoutParams(inputParams);
                            editText.setTextColor(activity.primaryColorAttr);
                            editText.setPadding(15, 25, 15, 25);
                            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            editText.setPadding(15, 25, 15, 25);
                            editText.setText(activity.load_Employee_Data(VC_DATA_SOURCE));
                            inputParams.setMargins(20, 40, 20, 0);
                            innerLinearLayout[i].addView(view);
                            innerLinearLayout[i].addView(editText);
                        }

                    }

                    // The per-form lists are emptied before loading starts so the default branch
                    // appends from index 0. Position l in sectionList, rowTagList, rowExtraList,
                    // rowHiddenList, valueList and rowViewList must all refer to the same form.
                    activity.sectionList.clear();
                    activity.rowViewList.clear();
                    activity.rowTagList.clear();
                    activity.rowExtraList.clear();
                    activity.rowHiddenList.clear();
                    activity.valueList.clear();
                    /* Load the form informations */
                    if (activity.formInfoList.size() > 0) {
                        activity.formIndex = 0;
                        activity.middleSectionLayout.removeAllViews();
                        activity.loadFormInfo();
                    }

                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;

            default:
                // Default branch: handles one form's FormConfiguration per call, with the form
                // identified only by activity.formIndex.
                JSONObject jsonObject2 = response.getJSONObject("AuthenticationResponse");
                String respCode = jsonObject2.getString("ResponseCode");
                String respMessage = jsonObject2.getString("ResponseMessage");
                String screen = jsonObject2.getString("RedirectScreen");
                if (respCode.equals("200")) {
                    JSONObject requestObject = response.getJSONObject("RequestDetails");
                    JSONObject formConfig = requestObject.getJSONObject("FormConfiguration");
                    // The footer is emptied and rebuilt on every call of this branch, so one left
                    // and one right button remain even though it runs once per form. The left
                    // button gets code 0 and the right gets code 1.
                    if (activity.showFooterButtons.equals("Y")) {
                        activity.footerSectionLayout.removeAllViews();
                        View view = activity.getLayoutInflater().inflate(R.layout.tile_button_item_view, null);
                        Button button1 = view.findViewById(R.id.leftText);
                        Button button = view.findViewById(R.id.rightText);
                        button1.setOnClickListener(new ActionClickListener2(activity, 0));
                        button.setOnClickListener(new ActionClickListener2(activity, 1));
                        activity.footerSectionLayout.addView(view);
                    }

                    // getJSONArray throws when FormConfiguration has no Table, which stops loading
                    // of this and all later forms.
                    JSONArray jsonArray = formConfig.getJSONArray("Table");

                    ArrayList<FieldItem> list = new ArrayList<>();
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject formObject = jsonArray.getJSONObject(index);
                        // Each field keeps a single definition string. Both passes below split it
                        // on the yen sign and read 33 positions, indices 0 to 32.
                        String property = StringUtils.getFirstString(formObject,"VC_PROPERTY", "VC_ATTRIBUTE_DESC", "VC_ATTRIBUTE_CSS", "VC_NOTES");
                        String vcControlName = formObject.getString("VC_CONTROL_NAME");
                        String vcAttributeName = formObject.getString("VC_ATTRIBUTE_NAME");
                        String vcDataSource = formObject.getString("VC_DATA_SOURCE");
                        String vcSize = formObject.getString("VC_SIZE");
                        list.add(new FieldItem(property));
                    }
                    // The fields are paired with the form at the current formIndex, which assumes
                    // replies come back one at a time in request order. The next loadFormInfo call
                    // is made only after this reply is stored, so requests do not overlap.
                    activity.sectionList.add(new FormSection(activity.formInfoList.get(activity.formIndex), list));
                    activity.formIndex++;
                    // The index is raised before this test. With three forms, replies at index 0
                    // and 1 call loadFormInfo again, and the third raises formIndex to 3, equal to
                    // the size, so the views are built.
                    if (activity.formIndex < activity.formInfoList.size()) {
                        activity.loadFormInfo();

                    } else {

                        // First pass: for each form and each field, builds the option lists and
                        // default values that the touch and click listeners later look up by form
                        // index and field index.
                        for (int index = 0; index < activity.sectionList.size(); index++) {
                            ArrayList<ArrayList<ParentChildItem>> mainList = new ArrayList<>();
                            ArrayList<ArrayList<ParentChildItem>> mainExtraList = new ArrayList<>();
                            ArrayList<ArrayList<String>> mainHiddenList = new ArrayList<>();


                            ArrayList<FieldItem> stringItemList = activity.sectionList.get(index).fields;
                            ArrayList<String> stringArray = new ArrayList<>();
                            for (int a = 0; a < stringItemList.size(); a++) {
                                // Limit -1 keeps empty trailing columns. A definition with fewer
                                // than 33 fields throws ArrayIndexOutOfBoundsException, and the
                                // rest of the build stops.
                                String[] dataArray = stringItemList.get(a).definition.split("\\\u00A5", -1);
                                String vcPropery = dataArray[0];
                                String VC_ATTRIBUTE_NAME = dataArray[1];
                                String VC_ATTRIBUTE_DESC = dataArray[2];
                                String VC_CONTROL_NAME = dataArray[3];
                                String VC_CONTROL_CSS = dataArray[4];
                                String VC_SIZE = dataArray[5];
                                String C_SHOW_ICON = dataArray[6];
                                String VC_DATA_SOURCE = dataArray[7];
                                String VC_DATA_VALUE = dataArray[8];
                                String VC_JS_ONCHANGE = dataArray[9];
                                String VC_JS_FUNCTIONCALL = dataArray[10];
                                String VC_DEFAULT_VALUE = dataArray[11];
                                String VC_FIELD_ORDER = dataArray[12];
                                String VC_NOTES = dataArray[13];//formula
                                String vcServerValidation = dataArray[14];
                                String MAX_LENGTH = dataArray[15];
                                String vcRequired = dataArray[16];
                                String vcType = dataArray[17];
                                String vcRegularExpression = dataArray[18];
                                String vcErrorMsg = dataArray[19];
                                String vcAccessMode = dataArray[20];
                                String I_GRID_COLUMN_SIZE = dataArray[21];
                                String IconSize = dataArray[22];
                                String VC_DATE_FORMAT = dataArray[23];
                                String C_READONLYTEXTBOX = dataArray[24];
                                String VC_DEPENDENTSOURCE = dataArray[25];
                                String control_VC_DATA_VALUE = dataArray[26];
                                String accessKey = dataArray[27];
                                String MinDate = dataArray[28];
                                String MaxDate = dataArray[29];
                                String MinTime = dataArray[30];
                                String MaxTime = dataArray[31];
                                String reservedField = dataArray[32];

                                // Adding at position a appends, because a always equals the list's
                                // current size inside this loop.
                                stringArray.add(a, VC_DEFAULT_VALUE); // default value of each field
                                ArrayList<ParentChildItem> tagList = new ArrayList<>();
                                ArrayList<ParentChildItem> tagObjectList = new ArrayList<>();
                                ArrayList<String> tagValueList = new ArrayList<>();
                                // The data source is a comma-separated list of options, each split
                                // on ":". For example, "M:Male,F:Female" yields the pairs (M,
                                // Male) and (F, Female). An option with more than three parts adds
                                // nothing.
                                if (!VC_DATA_SOURCE.equals("")) {
                                    String[] data = VC_DATA_SOURCE.split(",", -1);
                                    for (int i = 0; i < data.length; i++) {
                                        // String.split without a limit drops trailing empty
                                        // strings. So "a:" gives one part ("a", stored as both tag
                                        // and value), and ":" gives zero parts and adds nothing.
                                        String[] info = data[i].split(":");
                                        if (info.length == 3) {
                                            String tagValue = info[0];
                                            String value = info[1];
                                            String vcTextNameDup = info[2];
                                            tagValue = (tagValue.equals("") && value.equals("")) ? "--" : tagValue;
                                            tagList.add(new ParentChildItem(tagValue, value));
                                            tagObjectList.add(new ParentChildItem(tagValue, value));
                                            tagValueList.add(tagValue);
                                        } else if (info.length == 2) {
                                            String tagValue = info[0];
                                            String value = info[1];

                                            tagValue = (tagValue.equals("") && value.equals("")) ? "--" : tagValue;

                                            tagList.add(new ParentChildItem(tagValue, value));

                                            tagObjectList.add(new ParentChildItem(tagValue, value));
                                            tagValueList.add(tagValue);
                                        } else if (info.length == 1) {
                                            String value = info[0];
                                            String tagValue = (value.equals("") && value.equals("")) ? "--" : value;

                                            tagList.add(new ParentChildItem(tagValue, value));

                                            tagObjectList.add(new ParentChildItem(tagValue, value));
                                            tagValueList.add(tagValue);
                                        }
                                    }
                                }
                                // Every field adds exactly one list, even when empty, so list
                                // position a in each of the three row lists always matches field
                                // position a.
                                mainList.add(tagList);
                                mainExtraList.add(tagObjectList);
                                mainHiddenList.add(tagValueList);
                            }
                            activity.rowTagList.add(mainList);
                            activity.rowExtraList.add(mainExtraList);
                            activity.rowHiddenList.add(mainHiddenList);
                            activity.valueList.add(index, stringArray);
                        }

                        // Second pass: draws each form as a sub-form view with its heading and one
                        // container per field. It also records the form's EditTexts in field
                        // order.
                        for (int l = 0; l < activity.sectionList.size(); l++) {
                            ArrayList<EditText> editTextArrayList = new ArrayList<>();
                            FormItem formInfo = activity.sectionList.get(l).formItem;
                            ArrayList<FieldItem> stringItemList = activity.sectionList.get(l).fields;
                            View subFormView = activity.getLayoutInflater().inflate(R.layout.form_sub_layout, null);
                            TextView textView = subFormView.findViewById(R.id.subFormHeading);
                            textView.setText(formInfo.name);
                            LinearLayout innerSubForm = subFormView.findViewById(R.id.innerSubForm);
                            innerSubForm.removeAllViews();
                            LinearLayout linearLayout = new LinearLayout(activity);
                            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            innerSubForm.addView(linearLayout);
                            int n = (int) Math.round(stringItemList.size());
                            LinearLayout[] innerLinearLayout1 = new LinearLayout[n];
                            // All containers are added before any field is drawn, so field a goes
                            // into container a no matter which branch below draws it.
                            for (int a = 0; a < n; a++) {
                                innerLinearLayout1[a] = new LinearLayout(activity.getApplicationContext());
                                innerLinearLayout1[a].setOrientation(LinearLayout.VERTICAL);
                                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                params1.leftMargin = 10;
                                params1.rightMargin = 10;
                                params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                innerLinearLayout1[a].setLayoutParams(params1);
                                linearLayout.addView(innerLinearLayout1[a]);
                            }


                            for (int a = 0; a < stringItemList.size(); a++) {
                                String[] dataArray = stringItemList.get(a).definition.split("\\\u00A5", -1);
                                String vcPropery = dataArray[0];
                                String VC_ATTRIBUTE_NAME = dataArray[1];
                                String VC_ATTRIBUTE_DESC = dataArray[2];
                                String VC_CONTROL_NAME = dataArray[3];
                                String VC_CONTROL_CSS = dataArray[4];
                                String VC_SIZE = dataArray[5];
                                String C_SHOW_ICON = dataArray[6];
                                String VC_DATA_SOURCE = dataArray[7];
                                String VC_DATA_VALUE = dataArray[8];
                                String VC_JS_ONCHANGE = dataArray[9];
                                String VC_JS_FUNCTIONCALL = dataArray[10];
                                String VC_DEFAULT_VALUE = dataArray[11];
                                String VC_FIELD_ORDER = dataArray[12];
                                String VC_NOTES = dataArray[13];//formula
                                String vcServerValidation = dataArray[14];
                                String MAX_LENGTH = dataArray[15];
                                String vcRequired = dataArray[16];
                                String vcType = dataArray[17];
                                String vcRegularExpression = dataArray[18];
                                String vcErrorMsg = dataArray[19];
                                String vcAccessMode = dataArray[20];
                                String I_GRID_COLUMN_SIZE = dataArray[21];
                                String IconSize = dataArray[22];
                                String VC_DATE_FORMAT = dataArray[23];
                                String C_READONLYTEXTBOX = dataArray[24];
                                String VC_DEPENDENTSOURCE = dataArray[25];
                                String control_VC_DATA_VALUE = dataArray[26];
                                String accessKey = dataArray[27];
                                String MinDate = dataArray[28];
                                String MaxDate = dataArray[29];
                                String MinTime = dataArray[30];
                                String MaxTime = dataArray[31];
                                String reservedField = dataArray[32];


                                // A non-empty VC_NOTES value is treated as a formula. Its field
                                // name, formula text and full field array are queued in
                                // formulaList for caluculate_Formula after all forms are drawn.
                                if (!VC_NOTES.equals("")) {
                                    activity.formulaList.add(new FormulaDetail(VC_ATTRIBUTE_NAME, VC_NOTES, dataArray));
                                }
                                if (VC_CONTROL_NAME.equals("TEXTBOX")) {

                                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    LinearLayout inputLayout = new LinearLayout(activity);
                                    inputLayout.setOrientation(LinearLayout.VERTICAL);

                                    View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                                    TextView titleView = view.findViewById(R.id.headerText);
                                    ImageView helpIcon = view.findViewById(R.id.helpIcon);

                                    if (C_SHOW_ICON.equals("1")) {
                                        helpIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        helpIcon.setVisibility(View.GONE);
                                    }

                                    titleView.setText(VC_ATTRIBUTE_DESC);
                                    EditText editText = new EditText(activity);
                                    editText.setId(View.generateViewId());
                                    // Access mode "W" makes the field editable. INT, BIGINT and
                                    // NUMERIC get a signed decimal number keyboard, and other
                                    // types get plain text. Any other mode gets a transparent
                                    // background and is set up by UiHelper.configureEditText with
                                    // false, false and 0.
                                    if (vcAccessMode.equals("W")) {
                                        if (vcType.equals("INT") || vcType.equals("BIGINT") || vcType.equals("NUMERIC")) {
                                            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        } else {
                                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                        editText.setBackground(activity.getDrawable(activity.dimenAttr));
                                        editText.setFocusable(true);
                                        editText.setCursorVisible(true);

                                    } else {
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        UiHelper.configureEditText(editText, false, false, 0);
                                    }
                                    // This check runs after the access-mode branch, so a read-only
                                    // flag of "1" overrides "W" and gives even a writable field
                                    // the read-only look.
                                    if (C_READONLYTEXTBOX.equals("1")) {
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        UiHelper.configureEditText(editText, false, false, 0);
                                    }

                                    editText.setTextSize(15);
                                    editText.setHintTextColor(activity.accentColorAttr);
                                    editText.setLayoutParams(inputParams);
                                    editText.setTextColor(activity.primaryColorAttr);
                                    editText.setPadding(15, 25, 15, 25);
                                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // VC_SIZE becomes the maximum length. "10,2" gives 10. An
                                    // empty value sets no length limit. A value that is not a
                                    // number throws
                                    // NumberFormatException, which is caught, and the field then
                                    // has no length limit.
                                    boolean noSizeLimit = VC_SIZE.equals("");
                                    VC_SIZE = VC_SIZE.equals("") ? "0" : VC_SIZE;
                                    VC_SIZE = VC_SIZE.contains(",") ? VC_SIZE.split(",")[0] : VC_SIZE;
                                    try {
                                        InputFilter[] FilterArray = new InputFilter[1];
                                        FilterArray[0] = new InputFilter.LengthFilter((Integer.parseInt(VC_SIZE)));
                                        if (!noSizeLimit) {
                                            editText.setFilters(FilterArray);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    editText.setPadding(15, 25, 15, 25);
                                    // Every control branch adds exactly one EditText, in field
                                    // order, so after this form rowViewList.get(l).get(a) is the
                                    // view for field a of form l.
                                    editTextArrayList.add(editText);

                                    inputParams.setMargins(20, 40, 20, 0);
                                    innerLinearLayout1[a].addView(view);
                                    innerLinearLayout1[a].addView(editText);
                                } else if (VC_CONTROL_NAME.equals("DATEPICKER")) {
                                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    LinearLayout inputLayout = new LinearLayout(activity);
                                    inputLayout.setOrientation(LinearLayout.VERTICAL);

                                    View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                                    TextView titleView = view.findViewById(R.id.headerText);
                                    ImageView helpIcon = view.findViewById(R.id.helpIcon);

                                    if (C_SHOW_ICON.equals("1")) {
                                        helpIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        helpIcon.setVisibility(View.GONE);
                                    }

                                    titleView.setText(VC_ATTRIBUTE_DESC);
                                    EditText editText = new EditText(activity);
                                    editText.setId(View.generateViewId());
                                    editText.setInputType(InputType.TYPE_NULL);
                                    editText.setFocusable(false);
                                    editText.setCursorVisible(false);
                                    if (vcAccessMode.equals("R")) {
                                        editText.setOnTouchListener(null);
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);

                                    } else {
                                        editText.setBackground(activity.getDrawable(activity.dimenAttr));
                                        editText.setOnTouchListener(new FieldTouchListener(activity, l, a, editText, VC_DATE_FORMAT, 0));
                                    }


                                    // As with text boxes, the read-only flag is applied last and
                                    // overrides an editable access mode.
                                    if (C_READONLYTEXTBOX.equals("1")) {
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        UiHelper.configureEditText(editText, false, false, 0);
                                    }


                                    editText.setTextSize(15);
                                    editText.setHintTextColor(activity.accentColorAttr);
                                    editText.setLayoutParams(inputParams);
                                    editText.setTextColor(activity.primaryColorAttr);
                                    editText.setPadding(15, 25, 15, 25);
                                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText.setPadding(15, 25, 15, 25);
                                    // The calendar icon is placed at the end edge, which is the
                                    // right side in left-to-right layouts, whether or not the
                                    // field is read-only.
                                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calender, 0);
                                    editTextArrayList.add(editText);
                                    inputParams.setMargins(20, 40, 20, 0);
                                    innerLinearLayout1[a].addView(view);
                                    innerLinearLayout1[a].addView(editText);
                                } else if (VC_CONTROL_NAME.equals("DROPDOWNLIST")) {

                                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    LinearLayout inputLayout = new LinearLayout(activity);
                                    inputLayout.setOrientation(LinearLayout.VERTICAL);

                                    View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                                    TextView titleView = view.findViewById(R.id.headerText);
                                    ImageView helpIcon = view.findViewById(R.id.helpIcon);

                                    if (C_SHOW_ICON.equals("1")) {
                                        helpIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        helpIcon.setVisibility(View.GONE);
                                    }

                                    titleView.setText(VC_ATTRIBUTE_DESC);
                                    EditText[] editText = new EditText[1];
                                    editText[0] = new EditText(activity);
                                    editText[0].setId(View.generateViewId());

                                    editText[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText[0].setRawInputType(InputType.TYPE_NULL);
                                    editText[0].setText(VC_DEFAULT_VALUE);
                                    editText[0].setTextSize(15);
                                    editText[0].setHintTextColor(activity.accentColorAttr);
                                    editText[0].setLayoutParams(inputParams);
                                    editText[0].setTextColor(activity.primaryColorAttr);
                                    editText[0].setBackground(activity.getDrawable(activity.dimenAttr));
                                    editText[0].setPadding(15, 25, 15, 25);
                                    editText[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                                    editText[0].setFocusable(false);
                                    editTextArrayList.add(editText[0]);
                                    if (vcAccessMode.equals("R")) {
                                        editText[0].setOnTouchListener(null);
                                        editText[0].getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        editText[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                                        editText[0].setOnTouchListener(new FieldTouchListener(activity, l, a, editText, VC_DATE_FORMAT, 1));

                                    }
                                    inputParams.setMargins(20, 40, 20, 0);
                                    innerLinearLayout1[a].addView(view);
                                    innerLinearLayout1[a].addView(editText[0]);
                                } else if (VC_CONTROL_NAME.equals("DROPDOWNLIST:DB")) {

                                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    LinearLayout inputLayout = new LinearLayout(activity);
                                    inputLayout.setOrientation(LinearLayout.VERTICAL);

                                    View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                                    TextView titleView = view.findViewById(R.id.headerText);
                                    ImageView helpIcon = view.findViewById(R.id.helpIcon);

                                    if (C_SHOW_ICON.equals("1")) {
                                        helpIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        helpIcon.setVisibility(View.GONE);
                                    }

                                    titleView.setText(VC_ATTRIBUTE_DESC);
                                    EditText editText = new EditText(activity);
                                    editText.setId(View.generateViewId());
                                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText.setRawInputType(InputType.TYPE_NULL);
                                    editText.setText(VC_DEFAULT_VALUE);
                                    editText.setTextSize(15);
                                    editText.setHintTextColor(activity.accentColorAttr);
                                    editText.setLayoutParams(inputParams);
                                    editText.setTextColor(activity.primaryColorAttr);
                                    editText.setBackground(activity.getDrawable(activity.dimenAttr));
                                    editText.setPadding(15, 25, 15, 25);
                                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                                    editText.setFocusable(false);
                                    editTextArrayList.add(editText);
                                    if (vcAccessMode.equals("R")) {
                                        editText.setOnTouchListener(null);
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                                        editText.setOnClickListener(new DropDownClickListener(activity, VC_DATA_SOURCE, VC_ATTRIBUTE_NAME, VC_ATTRIBUTE_DESC, l, a, 0));
                                    }
                                    inputParams.setMargins(20, 40, 20, 0);
                                    innerLinearLayout1[a].addView(view);
                                    innerLinearLayout1[a].addView(editText);

                                } else {
                                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                    LinearLayout inputLayout = new LinearLayout(activity);
                                    inputLayout.setOrientation(LinearLayout.VERTICAL);

                                    View view = activity.getLayoutInflater().inflate(R.layout.separator_header, null);
                                    TextView titleView = view.findViewById(R.id.headerText);
                                    ImageView helpIcon = view.findViewById(R.id.helpIcon);

                                    if (C_SHOW_ICON.equals("1")) {
                                        helpIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        helpIcon.setVisibility(View.GONE);
                                    }

                                    titleView.setText(VC_ATTRIBUTE_DESC);
                                    EditText editText = new EditText(activity);
                                    editText.setId(View.generateViewId());
                                    if (vcAccessMode.equals("W")) {
                                        if (vcType.equals("INT") || vcType.equals("BIGINT") || vcType.equals("NUMERIC")) {
                                            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        } else {
                                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                        editText.setBackground(activity.getDrawable(activity.dimenAttr));
                                        editText.setFocusable(true);
                                        editText.setCursorVisible(true);
                                    } else {
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        UiHelper.configureEditText(editText, false, false, 0);
                                    }
                                    if (C_READONLYTEXTBOX.equals("1")) {
                                        editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        UiHelper.configureEditText(editText, false, false, 0);

                                    }


                                    editText.setTextSize(15);
                                    editText.setHintTextColor(activity.accentColorAttr);
                                    editText.setLayoutParams(inputParams);
                                    editText.setTextColor(activity.primaryColorAttr);
                                    editText.setPadding(15, 25, 15, 25);
                                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText.setPadding(15, 25, 15, 25);
                                    editTextArrayList.add(editText);
                                    inputParams.setMargins(20, 40, 20, 0);
                                    innerLinearLayout1[a].addView(view);
                                    innerLinearLayout1[a].addView(editText);
                                }

                            }

                            // The sub-form is added after all its fields are drawn, and its
                            // EditText list is stored at the same position l as its section.
                            activity.middleSectionLayout.addView(subFormView);
                            activity.rowViewList.add(editTextArrayList);

                        }
                        // Formulas run only once every form is drawn, starting from the first
                        // queued formula, so caluculate_Formula can reach any field through
                        // rowViewList.
                        if (activity.formulaList.size() > 0) {
                            activity.formulaIndex = 0;
                            activity.caluculate_Formula();
                        }
                        String baseUrl = AppConstants.BASE_URL;
                        String urlPath = AppConstants.COMMON_SERVICE_PATH;
                        String urlValue = baseUrl + urlPath;
                        String tag_json_obj7 = activity.getResources().getString(R.string.MAIN_APP_CONSTANTS);

                        // Key spellings differ from the mode 5 request, for example "sessionKey"
                        // here and "SessionKey" there. JSON keys are case-sensitive, so each
                        // request must keep its own spelling.
                        JSONObject request7 = new JSONObject();

                        try {
                            request7.accumulate("moduleId", "9");
                            request7.accumulate("companyId", activity.companyId);
                            request7.accumulate("employeeId", activity.employeeId);
                            request7.accumulate("sessionKey", activity.sessionKey);
                            request7.accumulate("role", activity.role);
                            request7.accumulate("userCode", activity.userCode);
                            request7.accumulate("moduleName", activity.moduleName);
                            request7.accumulate("stageId", activity.stageId);
                            request7.accumulate("refNo", activity.refNo);
                            request7.accumulate("level", "0");
                            request7.accumulate("flowType", activity.flowType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply goes to a mode 3 handler, so handleButtonConfig draws the
                        // action buttons after the form fields exist.
                        new ApiClient(activity).postPinChange(urlValue, request7, new DisciplinaryResponseHandler(activity, 3));

                    }

                } else {
                    Toast.makeText(activity, respMessage, Toast.LENGTH_LONG).show();
                    if (screen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }


        }
    }

    /**
     * Handles mode 0. Rebuilds stepList from the Table rows as formula and message pairs, then
     * either starts validation at step 0 or, with no rules, saves at once. If the reply has no
     * Table, neither happens and the flow stops here.
     */
    private void handleValidationRules(JSONObject response) throws JSONException {
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        if (responseCode.equals("200")) {
            JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
            if (jsonObject1.has("Table")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("Table");
                activity.stepList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    String formula = jsonObject2.getString("VC_SERVER_SIDE_VALIDATION_FORMULA");
                    String message = jsonObject2.getString("VC_VALIDATION_MESSAGE");
                    activity.stepList.add(new ValidationRule(formula, message));
                }
                if (activity.stepList.size() > 0) {
                    activity.stepIndex = 0;
                    activity.call_Server_Side_Validation();
                } else {
                    activity.saveDatatoServer();
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }

        }
    }

    /**
     * Handles mode 1, the result of one validation step. The first FormulaValue row's Value of "0"
     * means the step passed. Any other non-empty value is shown in a dialog that cannot be
     * dismissed except by Ok, which goes to DialogClickHandler with code 11. An empty value or an
     * empty array shows nothing and the chain stops.
     */
    private void handleFormulaResult(JSONObject response) throws JSONException {
        JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject4.getString("ResponseCode");
        String responseMessage = jsonObject4.getString("ResponseMessage");
        String redirectScreen = jsonObject4.getString("RedirectScreen");

        if (responseCode.equals("200")) {
            JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
            JSONObject formulaExecution = jsonObject1.getJSONObject("Formulaexecution");
            JSONArray formulaValue = formulaExecution.getJSONArray("FormulaValue");

            if (formulaValue.length() > 0) {
                JSONObject jsonObject2 = formulaValue.getJSONObject(0);
                String message = jsonObject2.getString("Value");
                if (message.equals("0")) {
                    // The index is raised before it is compared. With three rules that all return
                    // "0", stepIndex goes 1, 2, 3, and at 3, equal to the list size, the data is
                    // saved.
                    activity.stepIndex++;
                    if (activity.stepIndex < activity.stepList.size()) {
                        activity.call_Server_Side_Validation();
                    } else {
                        activity.saveDatatoServer();
                    }
                } else if (!message.equals("") && !message.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    builder.setInverseBackgroundForced(true);

                    builder.setPositiveButton("Ok", new DialogClickHandler(11, this));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Handles mode 2. Only the first ValidationInfo row is read. A non-empty message goes to
     * show_Validation_Message, and an empty one shows a success dialog whose Ok goes to
     * DialogClickHandler with code 12. Replies with a non-200 code show nothing and do not log out
     * here.
     */
    private void handleValidationInfo(JSONObject response) throws JSONException {
        JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject4.getString("ResponseCode");
        String responseMessage = jsonObject4.getString("ResponseMessage");
        String redirectScreen = jsonObject4.getString("RedirectScreen");

        if (responseCode.equals("200")) {
            JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
            if (jsonObject1.has("ValidationInfo")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("ValidationInfo");
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                    String message = StringUtils.getFirstString(jsonObject2,"Message", "RedirectDashboard", "RedirectHome", "RedirectNextTab");
                    if (!message.equals("")) {
                        SharedPreferences sharedPrefs = DisciplinaryActivity.sharedPrefs;
                        activity.show_Validation_Message(message);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setTitle(activity.getResources().getString(R.string.SUCCESS));
                        builder.setMessage("Save  was successful");
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogClickHandler(12, this));
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }
    }

    /**
     * Handles mode 3, the button configuration. Each Table row becomes a ButtonModel, and each
     * model becomes a tile whose caption is shown and whose action value is passed to
     * ActionClickListener with code 19.
     */
    private void handleButtonConfig(JSONObject response) throws JSONException {
        JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject4.getString("ResponseCode");
        String responseMessage = jsonObject4.getString("ResponseMessage");
        String redirectScreen = jsonObject4.getString("RedirectScreen");

        if (responseCode.equals("200")) {
            JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
            int length = jsonObject1.length();

            // The number of keys picks the layout of the reply. For example,
            // {"Table":[...],"Table1":[...]} has two keys and draws buttons, while {"Table":[...]}
            // has one key, so only its first row's C_ACCESS is read and no buttons are drawn.
            if (jsonObject1.length() > 1) {
                if (jsonObject1.has("Table")) {
                    // formDataList is cleared only when Table exists. Without Table, models from
                    // an earlier reply stay and are drawn again below.
                    activity.formDataList.clear();
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("Table");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                        String caption = jsonObject2.getString("VC_BUTTON_CAPTION");
                        String icon = JsonFieldHelper.getTrimmedString(jsonObject2, "VC_BUTTON_ICON", "C_BUTTON_ACTION", "VC_COMMAND_ARGUMENT");
                        activity.formDataList.add(new ButtonModel(caption, icon));
                    }
                }
                if (jsonObject1.has("Table1")) {
                    JSONArray jsonArray2 = jsonObject1.getJSONArray("Table1");
                    if (jsonArray2.length() > 0) {
                        jsonArray2.getJSONObject(0).getString("C_ACCESS");
                    }
                }

                if (activity.formDataList.size() > 0) {
                    // The button area is emptied before drawing, so repeated replies replace the
                    // buttons. When formDataList is empty, the old buttons are left in place.
                    activity.attachmentLayout.removeAllViews();
                    for (int j = 0; j < activity.formDataList.size(); j++) {
                        View view = activity.getLayoutInflater().inflate(R.layout.action_view_tile_item_new, null);
                        Button actionView = view.findViewById(R.id.actionText);
                        String text = activity.formDataList.get(j).action;
                        String caption = activity.formDataList.get(j).caption;

                        actionView.setText(caption);
                        actionView.setOnClickListener(new ActionClickListener(19, this, text));
                        activity.attachmentLayout.addView(view);
                    }
                }

            } else if (jsonObject1.has("Table")) {
                JSONArray jsonArray3 = jsonObject1.getJSONArray("Table");
                if (jsonArray3.length() > 0) {
                    jsonArray3.getJSONObject(0).getString("C_ACCESS");
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }

    }

    /**
     * Handles mode 4, the save result. Each ValidationInfo row sets refNumber. An empty message
     * stores RequestDetails in responseJson and asks whether to download the letter, with Yes
     * going to DialogOkListener code 1, and a non-empty message is toasted.
     */
    private void handleSaveResult(JSONObject response) throws JSONException {
        JSONObject jsonObject4 = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject4.getString("ResponseCode");
        String responseMessage = jsonObject4.getString("ResponseMessage");
        String redirectScreen = jsonObject4.getString("RedirectScreen");

        if (responseCode.equals("200")) {
            JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
            if (jsonObject1.has("SaveResult")) {
                JSONObject jsonObject2 = jsonObject1.getJSONObject("SaveResult");
                if (jsonObject2.has("ValidationInfo")) {
                    JSONArray jsonArray = jsonObject2.getJSONArray("ValidationInfo");
                    // Rows are handled in order with no early exit. With several rows, refNumber
                    // ends as the last row's refNo, and one dialog or toast appears per row.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                        String message = StringUtils.getFirstString(jsonObject3, "Message", "RedirectDashboard", "RedirectHome", "RedirectNextTab");
                        // getString throws when a row lacks refNo, so rows after a malformed one
                        // are never handled.
                        activity.refNumber = jsonObject3.getString("refNo");

                        if (message.equals("")) {
                            activity.responseJson = jsonObject1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setTitle(activity.getResources().getString(R.string.SUCCESS));
                            builder.setMessage("Do you want to download the letter?");
                            builder.setInverseBackgroundForced(true);

                            builder.setPositiveButton("Yes", new DialogOkListener(activity, 1));
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Transport errors are toasted through the application context in every mode except 1 and 2,
     * which stay silent. The message argument is never shown in any mode.
     */
    @Override
    public void onError(String error, String message) {
        switch (mode) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            case 1:
            case 2:
                break;
            case 3:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;

            case 5:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
