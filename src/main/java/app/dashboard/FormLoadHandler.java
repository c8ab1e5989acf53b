/*
 * Loads an editable form into an InfoStoreEditActivity through two chained server responses,
 * choosing the branch by the step value. Step 0 reads the list of forms, resets the activity's
 * shared lists and posts a second request for the first form's data, with a new handler at step 1.
 * Any other step parses that form: it splits each field's property string into 27 attributes,
 * builds dropdown options and one input control per field, then builds footer buttons and any
 * multi-line approver rows. Both branches require an AuthenticationResponse; a code other than
 * "200" shows its message in a toast and logs the user out when RedirectScreen is "Login". All
 * results are written into the activity's lists and layouts, and the later listeners and
 * rule/upload calls read them from there.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.network2.ApiClient;
import app.util.StringUtils;
import app.actions.ActionClickListener;
import app.actions.ItemClickListener;
import app.forms.AttachmentItem;
import buttons.ButtonItem;
import app.forms.FieldData;
import app.forms.FormInfo;
import app.forms.FormRule;
import app.forms.FormSection;
import app.leave.models.OptionItem;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import common.AppConstants;
import form.PickerTouchListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves both requests of the chain. Only step 0 gets its own branch; every other step
 * value runs the form-detail branch. The step 0 branch creates the follow-up instance itself, so a
 * caller only ever needs to start the chain with step 0.
 */
public final class FormLoadHandler implements selectedValues.ResponseListener2 {
    /**
     * Branch selector: 0 runs the form-list branch, and every other value runs the form-detail
     * branch. The 1 passed for the second request is therefore not special-cased; any non-zero
     * value would behave the same.
     */
    public final int step;
    /**
     * Target of all side effects. Its lists (headerRows, sections, optionRows, dropdownValues,
     * fieldViews, attachments, formRows and others) and its layouts are read and replaced here.
     * The listeners created below hold references to it.
     */
    public final InfoStoreEditActivity activity;

    public FormLoadHandler(InfoStoreEditActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    /**
     * Both arguments are discarded. If the step 0 request fails, the detail request is never sent,
     * and the activity keeps whatever lists and views it already had.
     */
    @Override
    public final void onError(String requestNo, String fieldOrError) {
        // errors are ignored
    }

    /**
     * Every getJSONObject and getString call on a required key throws JSONException when the key
     * is missing, and that exception leaves this method. A response without RedirectScreen
     * therefore aborts handling even when its ResponseCode is "200".
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // The two cases read the same AuthenticationResponse header and share the same failure
        // path. They differ only in how they treat RequestDetails on success.
        switch (step) {
            case 0: {
                InfoStoreEditActivity a = this.activity;
                // ResponseCode, ResponseMessage and RedirectScreen are all read before the code is
                // checked, so each must be present whether the call succeeded or not.
                JSONObject AuthenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = AuthenticationResponse.getString("ResponseCode");
                String ResponseMessage = AuthenticationResponse.getString("ResponseMessage");
                String RedirectScreen = AuthenticationResponse.getString("RedirectScreen");
                // The success test is an exact string comparison with "200". Any other code,
                // including an empty one, goes to the toast and logout path.
                if (ResponseCode.equals("200")) {
                    JSONObject RequestDetails = response.getJSONObject("RequestDetails");
                    String I_FORM_ID = "", VC_FORM_NAME = "", C_MULTILINE_FORM = "";

                    // Without a "Table" array no rows are added. If headerRows was already empty,
                    // the size check below then stops the chain without sending a request.
                    if (RequestDetails.has("Table")) {
                        JSONArray jsonArray = RequestDetails.getJSONArray("Table");
                        // Each record is appended to headerRows, which this branch does not clear.
                        // Index 0, which picks the form id below, is therefore the earliest row
                        // added to the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject record = jsonArray.getJSONObject(i);
                            I_FORM_ID = record.getString("I_FORM_ID");
                            // formName takes whatever StringUtils.readFields returns for these
                            // four column names, not the raw VC_FORM_NAME value. That string
                            // becomes the form's header label in the detail branch.
                            VC_FORM_NAME = StringUtils.readFields(record, "VC_FORM_NAME", "VC_FORM_CSS", "I_GRID_ROW", "VC_FORM_ICON");
                            // C_MULTILINE_FORM is not stored anywhere, but getString still makes
                            // the key mandatory for every record.
                            C_MULTILINE_FORM = record.getString("C_MULTILINE_FORM");
                            FormInfo r = new FormInfo();
                            r.formId = I_FORM_ID;
                            r.formName = VC_FORM_NAME;
                            a.headerRows.add(r);
                        }
                    }
                    // All per-form lists and the header container are emptied before the detail
                    // request. The detail branch appends to sections, groupRows, optionRows and
                    // valueRows and reads their index 0. Without this reset, index 0 would still
                    // point at a previously loaded form.
                    a.buttonLayout.removeAllViews();
                    a.sections.clear();
                    a.fieldViews.clear();
                    a.groupRows.clear();
                    a.optionRows.clear();
                    a.valueRows.clear();
                    a.dropdownValues.clear();
                    // The request is sent only when at least one form row exists. With none,
                    // nothing further happens and no message is shown.
                    if (a.headerRows.size() > 0) {
                        a.buttonLayout.removeAllViews();
                        // The endpoint is the base URL concatenated with the form-data path from
                        // AppConstants.
                        String strentityUrl = AppConstants.baseUrl + AppConstants.formDataPath;
                        a.getResources().getString(R.string.formid);
                        JSONObject paramList = new JSONObject();
                        // Only the first row's form id is requested, even when the Table array
                        // listed several forms.
                        String formid = a.headerRows.get(0).formId;
                        // A JSONException raised while building the parameters is printed, and the
                        // request is still sent with whatever keys were added before the failure.
                        try {
                            paramList.accumulate("moduleId", "3");
                            paramList.accumulate("employeeId", a.employeeId);
                            paramList.accumulate("mobileUserId", a.mobileUserId);
                            // moduleName is upper-cased in the default locale. It must not be
                            // null, or a NullPointerException escapes before the request is sent.
                            paramList.accumulate("moduleName", a.moduleName.toUpperCase());
                            paramList.accumulate("stageId", a.stageId);
                            paramList.accumulate("formId", formid);
                            paramList.accumulate("requestId", a.requestId);
                            paramList.accumulate("level", a.level);
                            paramList.accumulate("flowType", a.flowType);
                            paramList.accumulate("requestType", a.requestType);
                            paramList.accumulate("role", a.role);
                            paramList.accumulate("sessionKey", a.sessionKey);
                            paramList.accumulate("companyId", a.companyId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A new ApiClient is created for each request, bound to the activity as
                        // its context.
                        ApiClient apiClient = new ApiClient(a);
                        // The callback is a fresh handler with step 1, so the response lands in
                        // the default branch and writes into the same activity.
                        apiClient.postPinChange(strentityUrl, paramList, new FormLoadHandler(a, 1));
                    }
                } else {
                    // The server's message is shown as it is, and the form lists cleared above are
                    // not touched because this path runs before the reset.
                    Toast.makeText(a, ResponseMessage, Toast.LENGTH_LONG).show();
                    // The logout happens only when RedirectScreen is exactly "Login". Any other
                    // value leaves the user on the screen with just the toast.
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer his = new SlidingDrawer();
                        his.userLogout(a);
                    }
                }
                break;
            }
            default: {
                InfoStoreEditActivity a = this.activity;
                JSONObject AuthenticationResponse = response.getJSONObject("AuthenticationResponse");

                String ResponseCode = AuthenticationResponse.getString("ResponseCode");
                String ResponseMessage = AuthenticationResponse.getString("ResponseMessage");
                String RedirectScreen = AuthenticationResponse.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject RequestDetails = response.getJSONObject("RequestDetails");
                    // FormControl and FormControlData are both required. A response missing either
                    // throws before any view is built.
                    JSONObject FormControl = RequestDetails.getJSONObject("FormControl");
                    JSONObject FormControlData = RequestDetails.getJSONObject("FormControlData");
                    // lookupData is cleared only when new Table rows arrive. Without a Table,
                    // getLookupValue keeps answering from the previous load.
                    if (FormControlData.has("Table")) {
                        JSONArray jsonArray = FormControlData.getJSONArray("Table");
                        a.lookupData.clear();
                        // The index advances only through the value StringUtils.addRow returns.
                        // That value must be greater than i, or this loop never ends.
                        for (int i = 0; i < jsonArray.length(); ) {
                            JSONObject record = jsonArray.getJSONObject(i);
                            JSONObject normalizedriderOrders = new JSONObject();
                            Iterator<String> keys = record.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // getString turns a JSON null into the text "null", which is
                                // replaced by an empty string. For example {"vc_name": null}
                                // becomes {"VC_NAME": ""}.
                                String valueToString = record.getString(key);
                                if (valueToString.equals("null")) {
                                    valueToString = "";
                                }
                                // Keys are upper-cased so that lookups by upper-case column names
                                // match. accumulate turns two keys that differ only in case, such
                                // as "Name" and "NAME", into a single JSON array value under
                                // "NAME".
                                normalizedriderOrders.accumulate(key.toUpperCase(), valueToString);
                            }
                            i = StringUtils.addRow(normalizedriderOrders, a.lookupData, i, 1);
                        }
                    }
                    // Of these values only VC_PROPERTY reaches the FieldData. The other getString
                    // calls still make each column mandatory on every row.
                    String VC_CONTROL_NAME = "", VC_PROPERTY = "", VC_ATTRIBUTE_NAME = "", VC_DATA_SOURCE, VC_SIZE;
                    if (FormControl.has("Table")) {
                        ArrayList<FieldData> itemArray = new ArrayList<>();
                        JSONArray jsonArray = FormControl.getJSONArray("Table");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            // The property string built by StringUtils.readFields from these four
                            // columns is what later splits into the 27 per-field attributes. Its
                            // layout decides every index read below.
                            VC_PROPERTY = StringUtils.readFields(jsonObject2, "VC_PROPERTY", "VC_ATTRIBUTE_DESC", "VC_ATTRIBUTE_CSS", "VC_NOTES");
                            VC_CONTROL_NAME = jsonObject2.getString("VC_CONTROL_NAME");
                            VC_ATTRIBUTE_NAME = jsonObject2.getString("VC_ATTRIBUTE_NAME");
                            VC_DATA_SOURCE = jsonObject2.getString("VC_DATA_SOURCE");
                            VC_SIZE = jsonObject2.getString("VC_SIZE");
                            FieldData item = new FieldData();
                            // FieldData carries only the property string. Everything else about a
                            // field is recovered by splitting it again.
                            item.property = VC_PROPERTY;

                            itemArray.add(item);

                        }
                        // All FormControl rows become the fields of one section. Because the step
                        // 0 branch cleared sections, this section sits at index 0, the only index
                        // read below.
                        ArrayList<FormSection> sectionFields = this.activity.sections;
                        FormInfo r = this.activity.headerRows.get(0);
                        FormSection f = new FormSection();
                        f.fields = itemArray;
                        sectionFields.add(f);
                        if (this.activity.sections.size() > 0) {
                            // These three lists run parallel to the fields. Entry i of each
                            // belongs to field i. subRowList2 and subRowList3 receive identical
                            // but separate OptionItem lists, and subRowList4 receives only the
                            // labels.
                            ArrayList<ArrayList<OptionItem>> subRowList2 = new ArrayList<>();
                            ArrayList<ArrayList<OptionItem>> subRowList3 = new ArrayList<>();
                            ArrayList<ArrayList<String>> subRowList4 = new ArrayList<>();
                            final ArrayList<FieldData> sectionFields2 = this.activity.sections.get(0).fields;
                            // rowList starts with each field's CURRENT_VALUE. For dropdowns, the
                            // view-building loop later overwrites entry i with the trimmed lookup
                            // value.
                            ArrayList<String> rowList = new ArrayList<>();

                            for (int i = 0; i < sectionFields2.size(); i++) {
                                String dropDownItems = sectionFields2.get(i).property;
                                // each property holds 27 attributes separated by the yen sign
                                String[] VC_ATTRIBUTE_LIST =
                                        dropDownItems.split("\\\u00a5", -1);
                                String I_CONTROL_ID = VC_ATTRIBUTE_LIST[0];
                                String COLUMN_NAME = VC_ATTRIBUTE_LIST[1];
                                String COLUMN_DESC = VC_ATTRIBUTE_LIST[2];
                                String CONTROL_TYPE = VC_ATTRIBUTE_LIST[3];
                                String C_DATA_TYPE = VC_ATTRIBUTE_LIST[4];
                                String I_SIZE = VC_ATTRIBUTE_LIST[5];
                                String C_MANDATORY = VC_ATTRIBUTE_LIST[6];
                                String DATA_SOURCE = VC_ATTRIBUTE_LIST[7];
                                String C_MAX_VALUE = VC_ATTRIBUTE_LIST[8];
                                String C_MIN_VALUE = VC_ATTRIBUTE_LIST[9];
                                String I_VALUE_FIELD = VC_ATTRIBUTE_LIST[10];
                                String CURRENT_VALUE = VC_ATTRIBUTE_LIST[11];
                                String C_UNIQUE_VALUE = VC_ATTRIBUTE_LIST[12];
                                String dependentField = VC_ATTRIBUTE_LIST[13];
                                String I_ROW_ID = VC_ATTRIBUTE_LIST[14];
                                String ERROR_MESSAGE = VC_ATTRIBUTE_LIST[15];
                                String I_COLUMN_ORDER = VC_ATTRIBUTE_LIST[16];
                                String C_VISIBLE = VC_ATTRIBUTE_LIST[17];
                                String FILE_EXTENSIONS = VC_ATTRIBUTE_LIST[18];
                                String FILE_SIZE = VC_ATTRIBUTE_LIST[19];
                                String C_SECURE = VC_ATTRIBUTE_LIST[20];
                                String C_HYPERNAME = VC_ATTRIBUTE_LIST[21];
                                String I_REF_VALUE = VC_ATTRIBUTE_LIST[22];
                                String C_NAVIGATE = VC_ATTRIBUTE_LIST[23];
                                String VC_HYPERLINK_URL = VC_ATTRIBUTE_LIST[24];
                                String TOOL_TIP = VC_ATTRIBUTE_LIST[25];
                                String I_HYPERLINK = VC_ATTRIBUTE_LIST[26];
                                // Inserting at position i while the list has exactly i entries is
                                // an append, so rowList stays aligned with the field order.
                                rowList.add(i, CURRENT_VALUE);

                                ArrayList<OptionItem> sRowList2 = new ArrayList<>();
                                ArrayList<OptionItem> sRowList3 = new ArrayList<>();

                                ArrayList<String> valueList = new ArrayList<>();
                                // A field without a data source still gets empty option lists
                                // below, which keeps positions aligned with the field index.
                                if (!DATA_SOURCE.equals("")) {
                                    // Entries are split on an escaped comma with limit -1, so
                                    // empty entries survive. For example "A:1," yields "A:1" and
                                    // "". The empty entry then becomes a "--" option with value
                                    // "".
                                    String[] DATA_SOURCE_LIST = DATA_SOURCE.split("\\" + ",", -1);
                                    for (int j = 0; j < DATA_SOURCE_LIST.length; j++) {
                                        // This split has no limit, so trailing empty parts are
                                        // dropped. "A:1:src" has 3 parts, ":1" has 2 with an empty
                                        // label, and "A:" collapses to the single part "A". An
                                        // entry with more than 3 parts matches no branch and is
                                        // skipped.
                                        String[] DROPDOWN_LIST_items = DATA_SOURCE_LIST[j].split(":");
                                        if (DROPDOWN_LIST_items.length == 3) {
                                            String text = DROPDOWN_LIST_items[0];
                                            String value = DROPDOWN_LIST_items[1];
                                            String datasource = DROPDOWN_LIST_items[2];
                                            // With three parts, an empty label and value can still
                                            // carry a source. For example "::X" gives the option
                                            // "--" with value "" and data source "X".
                                            if (text.equals("") && value.equals("")) {
                                                text = "--";
                                            }
                                            sRowList2.add(new OptionItem(text, value, datasource));
                                            sRowList3.add(new OptionItem(text, value, datasource));
                                            valueList.add(text);
                                        } else if (DROPDOWN_LIST_items.length == 2) {
                                            String text = DROPDOWN_LIST_items[0];
                                            String value = DROPDOWN_LIST_items[1];
                                            if (text.equals("") && value.equals("")) {
                                                text = "--";
                                            }
                                            sRowList2.add(new OptionItem(text, value, ""));
                                            sRowList3.add(new OptionItem(text, value, ""));
                                            valueList.add(text);
                                        } else if (DROPDOWN_LIST_items.length == 1) {
                                            // A one-part entry uses the same string as both label
                                            // and value. The empty entry produced by a trailing
                                            // comma becomes the label "--" with an empty value.
                                            String value = DROPDOWN_LIST_items[0];
                                            String text;
                                            if (value.equals("") && value.equals("")) {
                                                text = "--";
                                            } else {
                                                text = value;
                                            }
                                            sRowList2.add(new OptionItem(text, value, ""));
                                            sRowList3.add(new OptionItem(text, value, ""));
                                            valueList.add(text);
                                        }
                                    }
                                }
                                // The lists are added even when empty, so subRowList2, subRowList3
                                // and subRowList4 each hold exactly one entry per field.
                                subRowList2.add(sRowList2);
                                subRowList3.add(sRowList3);
                                subRowList4.add(valueList);
                            }
                            // Each wrapper list lands at index 0 because the step 0 branch emptied
                            // these lists. The dropdown branch depends on this when it reads
                            // optionRows.get(0).get(i).
                            this.activity.groupRows.add(subRowList2);
                            this.activity.optionRows.add(subRowList3);
                            this.activity.valueRows.add(subRowList4);
                            // rowList is inserted at the front of dropdownValues, so
                            // dropdownValues.get(0) is this form's per-field value list.
                            this.activity.dropdownValues.add(0, rowList);
                        }
                        if (this.activity.sections.size() > 0) {
                            final ArrayList<FieldData> sectionFields2 = this.activity.sections.get(0).fields;
                            final ArrayList<View> inputList = new ArrayList<>();
                            LayoutInflater vi;
                            vi = activity.getLayoutInflater();
                            // The header view is inflated with no parent, filled with the form
                            // name and added to buttonLayout, which the step 0 branch emptied.
                            // Field containers go into its external_fields_layout.
                            final View vir = vi.inflate(R.layout.grid_view_header_right2, null);
                            final TextView headerLbel = vir.findViewById(R.id.header_label);
                            headerLbel.setText(this.activity.headerRows.get(0).formName);
                            final LinearLayout linearLayout = vir.findViewById(R.id.external_fields_layout);
                            this.activity.buttonLayout.addView(vir);
                            // There is one vertical container per field. They are all created
                            // before any control exists, so field i's label and control can be
                            // placed into layouts[i] in field order.
                            int noofRows = (int) Math.round(sectionFields2.size());
                            final LinearLayout[] layouts = new LinearLayout[noofRows];
                            for (int i = 0; i < noofRows; i++) {
                                Context mContext = this.activity.getApplicationContext();
                                layouts[i] = new LinearLayout(mContext);
                                layouts[i].setOrientation(LinearLayout.VERTICAL);
                                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                params2.leftMargin = 10;
                                params2.rightMargin = 10;
                                params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                layouts[i].setLayoutParams(params2);
                                linearLayout.addView(layouts[i]);
                            }
                            // This pass splits each property again, with the same 27-attribute
                            // requirement, and builds exactly one control per field.
                            for (int i = 0; i < sectionFields2.size(); i++) {
                                String valueToString = "";
                                String s1 = sectionFields2.get(i).property;
                                String[] spl = s1.split("\\\u00a5", -1);
                                String I_CONTROL_ID = spl[0];
                                String COLUMN_NAME = spl[1];
                                String COLUMN_DESC = spl[2];
                                String CONTROL_TYPE = spl[3];
                                String C_DATA_TYPE = spl[4];
                                String I_SIZE = spl[5];
                                String C_MANDATORY = spl[6];
                                String DATA_SOURCE = spl[7];
                                String C_MAX_VALUE = spl[8];
                                String C_MIN_VALUE = spl[9];
                                String I_VALUE_FIELD = spl[10];
                                String CURRENT_VALUE = spl[11];
                                String C_UNIQUE_VALUE = spl[12];
                                String dependentField = spl[13];
                                String I_ROW_ID = spl[14];
                                String ERROR_MESSAGE = spl[15];
                                String I_COLUMN_ORDER = spl[16];
                                String C_VISIBLE = spl[17];
                                String FILE_EXTENSIONS = spl[18];
                                String FILE_SIZE = spl[19];
                                String C_SECURE = spl[20];
                                String C_HYPERNAME = spl[21];
                                String I_REF_VALUE = spl[22];
                                String C_NAVIGATE = spl[23];
                                String VC_HYPERLINK_URL = spl[24];
                                String TOOL_TIP = spl[25];
                                String I_HYPERLINK = spl[26];
                                // An empty or "0" size becomes a 500-character limit. A
                                // non-numeric size makes Integer.parseInt throw
                                // NumberFormatException, which is not a JSONException and leaves
                                // onResponse. The size is used only by the text-box and fallback
                                // controls.
                                if (I_SIZE.equals("") || I_SIZE.equals("0")) {
                                    I_SIZE = "500";
                                }
                                // Only fields with a dependent field produce a FormRule. Each rule
                                // keeps the column name, the dependent field and the full
                                // attribute array, and the rules are acted on after the loop.
                                if (!dependentField.equals("")) {
                                    FormRule obj = new FormRule(COLUMN_NAME, dependentField, spl);
                                    this.activity.formFields.add(obj);
                                }
                                if (CONTROL_TYPE.equals("TEXTBOX")) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout linLayout = new LinearLayout(this.activity);
                                    linLayout.setOrientation(LinearLayout.VERTICAL);
                                    LayoutInflater vi1;
                                    vi1 = activity.getLayoutInflater();
                                    final View vi2 = vi1.inflate(R.layout.lable_with_image, null);
                                    final TextView headerLbel1 = vi2.findViewById(R.id.label);
                                    final ImageView imgSpinner = vi2.findViewById(R.id.flag);
                                    // The flag image appears only for a mandatory value of exactly
                                    // "1". Any other value hides it with GONE, so it takes no
                                    // space.
                                    if (C_MANDATORY.equals("1")) {
                                        imgSpinner.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSpinner.setVisibility(View.GONE);
                                    }
                                    headerLbel1.setText(COLUMN_DESC);
                                    final EditText editText2 = new EditText(this.activity);
                                    // Each control gets a generated id so that views created at
                                    // run time do not clash with layout ids.
                                    editText2.setId(View.generateViewId());
                                    int maxLength = Integer.parseInt(I_SIZE);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // Only a C_SECURE of "W" makes a text box editable. Any other
                                    // value, including "R" or an empty string, yields a read-only
                                    // box.
                                    if (C_SECURE.equals("W")) {
                                        // INT, BIGINT and NUMERIC fields get a numeric keyboard
                                        // that also allows a decimal point and a sign. Every other
                                        // data type gets plain text input.
                                        if (C_DATA_TYPE.equals("INT") || C_DATA_TYPE.equals("BIGINT") || C_DATA_TYPE.equals("NUMERIC"))
                                            editText2.setInputType(InputType.TYPE_CLASS_NUMBER
                                                    | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                        else
                                            editText2.setInputType(InputType.TYPE_CLASS_TEXT);
                                        editText2.setFocusable(true);
                                        editText2.setCursorVisible(true);
                                        // The raw input type is set to the type just chosen, so
                                        // the keyboard matches the data type.
                                        editText2.setRawInputType(editText2.getInputType());
                                        editText2.setBackground(activity.getDrawable(this.activity.cornerRadius));
                                    } else {
                                        editText2.setFocusable(false);
                                        editText2.setCursorVisible(false);
                                        // TYPE_NULL together with no focus and no cursor keeps the
                                        // keyboard from opening. The transparent colour filter
                                        // hides the default underline so the box reads as a plain
                                        // value.
                                        editText2.setRawInputType(InputType.TYPE_NULL);
                                        editText2.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    }
                                    editText2.setTextSize(15.0F);
                                    editText2.setHintTextColor(activity.accentColor);
                                    editText2.setLayoutParams(params);
                                    editText2.setTextColor(activity.primaryColor);
                                    editText2.setPadding(15, 25, 15, 25);
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // setFilters replaces the whole filter array, so this second
                                    // call still leaves one LengthFilter of the same size.
                                    final int maxLength2 = Integer.parseInt(I_SIZE);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength2)});
                                    // The shown text comes from the lookup data for the column
                                    // name, not from the CURRENT_VALUE attribute.
                                    valueToString = this.activity.getLookupValue(COLUMN_NAME);
                                    editText2.setText(valueToString);
                                    editText2.setPadding(15, 25, 15, 25);
                                    // Every control branch adds exactly one view to inputList, so
                                    // entry i is field i's control.
                                    inputList.add(editText2);
                                    // This params object is already attached to the field, so
                                    // changing its margins here still takes effect at the next
                                    // layout.
                                    params.setMargins(20, 40, 20, 0);
                                    layouts[i].addView(vi2);
                                    layouts[i].addView(editText2);
                                } else if (CONTROL_TYPE.equals("DROPDOWNLIST")) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout linLayout = new LinearLayout(this.activity);
                                    linLayout.setOrientation(LinearLayout.VERTICAL);
                                    LayoutInflater vi1;
                                    vi1 = activity.getLayoutInflater();
                                    final View vi2 = vi1.inflate(R.layout.label_with_spinner_layout, null);
                                    final TextView headerLbel1 = vi2.findViewById(R.id.label);
                                    final ImageView imgSpinner = vi2.findViewById(R.id.flag);
                                    if (C_MANDATORY.equals("1")) {
                                        imgSpinner.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSpinner.setVisibility(View.GONE);
                                    }
                                    headerLbel1.setText(COLUMN_DESC);
                                    // The field is held in a one-element array, and that array,
                                    // not the view, is what PickerTouchListener receives.
                                    final EditText[] editText1 = new EditText[]{new EditText(activity)};
                                    editText1[0].setId(View.generateViewId());
                                    editText1[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    editText1[0].setRawInputType(InputType.TYPE_CLASS_TEXT);
                                    editText1[0].setTextSize(15.0F);
                                    editText1[0].setHintTextColor(activity.accentColor);
                                    editText1[0].setLayoutParams(params);
                                    editText1[0].setTextColor(activity.primaryColor);
                                    editText1[0].setBackground(activity.getDrawable(this.activity.cornerRadius));
                                    editText1[0].setPadding(15, 25, 15, 25);
                                    editText1[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // The trimmed lookup value replaces entry i of
                                    // dropdownValues.get(0), which until now held CURRENT_VALUE.
                                    // The box itself shows the matching option label.
                                    final String textToSetInSpinner = this.activity.getLookupValue(COLUMN_NAME).trim();
                                    this.activity.dropdownValues.get(0).set(i, textToSetInSpinner);
                                    final ArrayList<OptionItem> options = this.activity.optionRows.get(0).get(i);
                                    // The displayed label is found by matching option values. With
                                    // options ("Yes","Y") and ("No","N"), a lookup value "N" shows
                                    // "No". When several options share a value, the last one wins.
                                    // With no match, the box stays blank while dropdownValues
                                    // still holds the raw value.
                                    for (int j = 0; j < options.size(); j++) {
                                        String value = options.get(j).value;
                                        String text = options.get(j).label;
                                        if (textToSetInSpinner.equals(value)) {
                                            editText1[0].setText(text);
                                        }
                                    }
                                    editText1[0].setPadding(15, 25, 15, 25);
                                    // A dropdown is never typed into. Without focus its value
                                    // changes only through the picker listener.
                                    editText1[0].setFocusable(false);
                                    editText1[0].setCursorVisible(false);
                                    // Here only "R" makes the field read-only, unlike the text
                                    // box, where only "W" makes it editable. An empty C_SECURE
                                    // therefore gives an editable dropdown next to a read-only
                                    // text box.
                                    if (C_SECURE.equals("R")) {
                                        editText1[0].setOnTouchListener(null);
                                        editText1[0].getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        editText1[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                                        // The listener receives the field index i, so it can find
                                        // this field's entries in the activity's index-0 lists.
                                        editText1[0].
                                                setOnTouchListener(new PickerTouchListener(this.activity, i, editText1, 2));
                                    }
                                    inputList.add(editText1[0]);
                                    params.setMargins(20, 40, 20, 0);
                                    layouts[i].addView(vi2);
                                    layouts[i].addView(editText1[0]);
                                } else if (CONTROL_TYPE.equals("DATEPICKER")) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout linLayout = new LinearLayout(this.activity);
                                    linLayout.setOrientation(LinearLayout.VERTICAL);
                                    LayoutInflater vi1;
                                    vi1 = activity.getLayoutInflater();
                                    final View vi2 = vi1.inflate(R.layout.label_with_spinner_layout, null);
                                    final TextView headerLbel1 = vi2.findViewById(R.id.label);
                                    final ImageView imgSpinner = vi2.findViewById(R.id.flag);
                                    if (C_MANDATORY.equals("1")) {
                                        imgSpinner.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSpinner.setVisibility(View.GONE);
                                    }
                                    headerLbel1.setText(COLUMN_DESC);
                                    final EditText editText2 = new EditText(activity);
                                    editText2.setId(View.generateViewId());
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // CURRENT_VALUE is set first. A non-empty lookup value then
                                    // replaces it. When the lookup value is empty, CURRENT_VALUE
                                    // stays and the hint stays hidden behind any text it has.
                                    editText2.setText(CURRENT_VALUE);
                                    editText2.setTextSize(15.0F);
                                    editText2.setHintTextColor(activity.accentColor);
                                    editText2.setLayoutParams(params);
                                    editText2.setTextColor(activity.primaryColor);
                                    editText2.setPadding(15, 25, 15, 25);
                                    valueToString = this.activity.getLookupValue(COLUMN_NAME);
                                    if (valueToString.equals("")) {
                                        editText2.setHint("DD/MM/YYYY");
                                    } else {
                                        editText2.setText(valueToString);
                                    }
                                    // The stored value is reparsed from the
                                    // "yyyy-MM-dd'T'HH:mm:ss" pattern into the activity's
                                    // dateFormat. SimpleDateFormat.parse(String) ignores trailing
                                    // characters after the pattern, so a fractional-seconds suffix
                                    // still parses. A value not matching the pattern throws, is
                                    // printed, and leaves the raw text on screen.
                                    try {
                                        if (!valueToString.equals("")) {
                                            SimpleDateFormat readFrom = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                                            Date d = readFrom.parse(valueToString);
                                            SimpleDateFormat writeTo = new SimpleDateFormat(activity.dateFormat, Locale.US);
                                            String formatted = writeTo.format(d);
                                            editText2.setText(formatted);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // TYPE_NULL with no focus keeps the keyboard closed. The date
                                    // can change only through the picker listener attached when
                                    // the field is not read-only.
                                    editText2.setInputType(InputType.TYPE_NULL);
                                    editText2.setFocusable(false);
                                    editText2.setCursorVisible(false);
                                    // As with dropdowns, only "R" disables the date picker. The
                                    // calendar icon is added in both cases.
                                    if (C_SECURE.equals("R")) {
                                        editText2.setOnTouchListener(null);
                                        editText2.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        editText2.setBackground(activity.getDrawable(this.activity.cornerRadius));
                                        editText2.setOnTouchListener(new PickerTouchListener(this.activity, i, editText2, 3));
                                    }

                                    inputList.add(editText2);

                                    editText2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_today_black_24dp, 0);
                                    params.setMargins(20, 40, 20, 0);
                                    layouts[i].addView(vi2);
                                    layouts[i].addView(editText2);
                                } else if (CONTROL_TYPE.equals("FILEUPLOAD")) {

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout linLayout = new LinearLayout(this.activity);
                                    linLayout.setOrientation(LinearLayout.VERTICAL);
                                    LayoutInflater vi1;
                                    vi1 = activity.getLayoutInflater();
                                    final View vi2 = vi1.inflate(R.layout.label_with_spinner_layout, null);
                                    final TextView headerLbel1 = vi2.findViewById(R.id.label);
                                    final ImageView imgSpinner = vi2.findViewById(R.id.flag);
                                    if (C_MANDATORY.equals("1")) {
                                        imgSpinner.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSpinner.setVisibility(View.GONE);
                                    }
                                    headerLbel1.setText(COLUMN_DESC);
                                    // Each upload field gets its own attachment view. Its name
                                    // text, value text, icon and action buttons are wired below
                                    // according to C_SECURE.
                                    final View vi3 = activity.getLayoutInflater().inflate(R.layout.single_file_atachment, null);
                                    final LinearLayout fileUpload = vi3.findViewById(R.id.file_upload);
                                    final LinearLayout attachmentLayout = vi3.findViewById(R.id.attachment_layout);
                                    final ImageView fileImg = vi3.findViewById(R.id.file_image);
                                    final TextView documentName = vi3.findViewById(R.id.document_name);
                                    final TextView documentValue = vi3.findViewById(R.id.document_value);
                                    final ImageView deleteIcon = vi3.findViewById(R.id.delete_icon);
                                    final LinearLayout actionsLinearLayout = vi3.findViewById(R.id.actions_LinearLayout);
                                    final TextView downloadIcon = vi3.findViewById(R.id.download_attachment_icon);
                                    // The download icon is drawn as a glyph from the font asset,
                                    // and the font is loaded again for each upload field.
                                    Typeface font2 = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                                    downloadIcon.setTypeface(font2);
                                    final AppCompatImageView taskEdit = vi3.findViewById(R.id.task_edit);
                                    // Only "W" enables picking, deleting and editing an
                                    // attachment. Every other value shows the attachment read-only
                                    // with just the download icon.
                                    if (C_SECURE.equals("W")) {
                                        actionsLinearLayout.setVisibility(View.VISIBLE);
                                        // The picker listener receives the target views together
                                        // with the field's allowed extensions, maximum file size
                                        // and control id.
                                        fileUpload.setOnClickListener(new
                                                        DashboardClickListener(this.activity, documentName, documentValue, fileImg, attachmentLayout, FILE_EXTENSIONS, FILE_SIZE, I_CONTROL_ID, taskEdit, 0));
                                        // The fully qualified name selects the ActionClickListener
                                        // in app.ui3, a different class from the imported one used
                                        // for the edit, download and footer buttons.
                                        deleteIcon.setOnClickListener(new app.ui3.ActionClickListener(this.activity, documentName, documentValue, attachmentLayout, taskEdit, 6));
                                        downloadIcon.setVisibility(View.GONE);
                                        taskEdit.setOnClickListener(new
                                                        ActionClickListener(26, this.activity, taskEdit));

                                    } else {
                                        // The read-only path makes the attachment row visible
                                        // here, but an empty value hides it again further down.
                                        attachmentLayout.setVisibility(View.VISIBLE);
                                        deleteIcon.setVisibility(View.GONE);
                                        actionsLinearLayout.setVisibility(View.GONE);
                                        downloadIcon.setVisibility(View.VISIBLE);
                                        taskEdit.setVisibility(View.GONE);
                                        // The download listener receives the documentValue view,
                                        // which is filled with the stored value just below.
                                        downloadIcon.setOnClickListener(new
                                                        ActionClickListener(27, this.activity, documentValue));

                                    }
                                    // The same lookup value is shown in both the name and the
                                    // value text views.
                                    valueToString = this.activity.getLookupValue(COLUMN_NAME);
                                    documentName.setText(valueToString);
                                    documentValue.setText(valueToString);
                                    // Every upload field is recorded with its column, data source,
                                    // all 27 attributes and stored value. After the loop, a
                                    // non-empty list resets attachmentIndex to 0 and calls
                                    // uploadAttachment.
                                    final AttachmentItem item = new AttachmentItem();
                                    item.columnName = COLUMN_NAME;
                                    item.dataSource = DATA_SOURCE;
                                    item.attributes = spl;
                                    item.value = this.activity.getLookupValue(COLUMN_NAME);
                                    this.activity.attachments.add(item);
                                    // The icon is chosen from the text after the last dot,
                                    // ignoring case. "Report.PDF" gives "PDF" and the PDF icon,
                                    // "a.tar.xlsx" gives the spreadsheet icon, and a name without
                                    // a dot yields the whole name, which falls through to no icon.
                                    if (!valueToString.equals("")) {
                                        attachmentLayout.setVisibility(View.VISIBLE);
                                        String ss = valueToString;
                                        String[] parts = ss.split("\\.");
                                        String extn = parts[parts.length - 1];
                                        if (extn.equalsIgnoreCase("pdf")) {
                                            Drawable d = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_pdf_file, null);
                                            fileImg.setImageDrawable(d);
                                        } else if (extn.equalsIgnoreCase("doc")) {
                                            Drawable d = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_word_doc_file, null);
                                            fileImg.setImageDrawable(d);
                                        } else if (extn.equalsIgnoreCase("docx")) {
                                            Drawable d = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_word_docx_file, null);
                                            fileImg.setImageDrawable(d);
                                        } else if (extn.equalsIgnoreCase("xls") || extn.equalsIgnoreCase("xlsx")) {
                                            Drawable d = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_xlsx_file, null);
                                            fileImg.setImageDrawable(d);
                                        } else {
                                            fileImg.setImageBitmap(null);
                                        }
                                    } else {
                                        // With no stored file the attachment row is hidden,
                                        // overriding the VISIBLE set on the read-only path.
                                        attachmentLayout.setVisibility(View.GONE);
                                    }
                                    // Unlike the other branches, the whole attachment view goes
                                    // into inputList rather than an EditText. Code reading
                                    // fieldViews must expect that for upload fields.
                                    inputList.add(vi3);
                                    params.setMargins(20, 40, 20, 0);
                                    layouts[i].addView(vi2);
                                    layouts[i].addView(vi3);
                                } else {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout linLayout = new LinearLayout(this.activity);
                                    linLayout.setOrientation(LinearLayout.VERTICAL);
                                    LayoutInflater vi1;
                                    vi1 = activity.getLayoutInflater();
                                    final View vi2 = vi1.inflate(R.layout.lable_with_image, null);
                                    final TextView headerLbel1 = vi2.findViewById(R.id.label);
                                    final ImageView imgSpinner = vi2.findViewById(R.id.flag);
                                    if (C_MANDATORY.equals("1")) {
                                        imgSpinner.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSpinner.setVisibility(View.GONE);
                                    }
                                    headerLbel1.setText(COLUMN_DESC);
                                    final EditText editText2 = new EditText(this.activity);
                                    editText2.setId(View.generateViewId());
                                    valueToString = this.activity.getLookupValue(COLUMN_NAME);
                                    editText2.setText(valueToString);
                                    int maxLength = Integer.parseInt(I_SIZE);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    if (C_SECURE.equals("W")) {
                                        editText2.setFocusable(true);
                                        editText2.setCursorVisible(true);
                                        editText2.setRawInputType(InputType.TYPE_CLASS_TEXT);
                                        editText2.setBackground(activity.getDrawable(this.activity.cornerRadius));
                                    } else {
                                        editText2.setFocusable(false);
                                        editText2.setCursorVisible(false);
                                        editText2.setRawInputType(InputType.TYPE_NULL);
                                        editText2.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    }
                                    editText2.setTextSize(15.0F);
                                    editText2.setHintTextColor(activity.accentColor);
                                    editText2.setLayoutParams(params);
                                    editText2.setTextColor(activity.primaryColor);
                                    editText2.setPadding(15, 25, 15, 25);
                                    editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    final int maxLength3 = Integer.parseInt(I_SIZE);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength3)});
                                    editText2.setPadding(15, 25, 15, 25);
                                    inputList.add(editText2);
                                    params.setMargins(20, 40, 20, 0);
                                    layouts[i].addView(vi2);
                                    layouts[i].addView(editText2);
                                }
                            }
                            // inputList is inserted at index 0 of fieldViews, which pairs it with
                            // section 0 and dropdownValues index 0.
                            this.activity.fieldViews.add(0, inputList);
                        }
                        // Formula rules run only when at least one field declared a dependent
                        // field, and formIndex is reset to 0 before the call.
                        if (this.activity.formFields.size() > 0) {
                            this.activity.formIndex = 0;
                            this.activity.applyFormulaRules();
                        }
                        // Attachment handling starts only when the form has at least one upload
                        // field, and attachmentIndex is reset to 0 first.
                        if (this.activity.attachments.size() > 0) {
                            this.activity.attachmentIndex = 0;
                            this.activity.uploadAttachment();
                        }
                    }
                    // ButtonConfiguration is required even for forms without buttons. A missing
                    // key throws here, after all field views are already built.
                    JSONObject ButtonConfiguration = RequestDetails.getJSONObject("ButtonConfiguration");
                    String VC_BUTTON_CAPTION = "", VC_BUTTON_ICON = "", VC_COMMAND_ARGUMENT = "", C_BUTTON_ACTION = "", C_ACCESS = "";
                    // Rows with a caption become ButtonItems in formRows. Rows without one only
                    // supply C_ACCESS, so with several such rows the last one read wins.
                    if (ButtonConfiguration.has("Table")) {
                        JSONArray jsonArray = ButtonConfiguration.getJSONArray("Table");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject record = jsonArray.getJSONObject(i);
                            if (record.has("VC_BUTTON_CAPTION")) {
                                VC_BUTTON_CAPTION = record.getString("VC_BUTTON_CAPTION");
                                VC_BUTTON_ICON = record.getString("VC_BUTTON_ICON");
                                VC_COMMAND_ARGUMENT = record.getString("VC_COMMAND_ARGUMENT");
                                C_BUTTON_ACTION = record.getString("C_BUTTON_ACTION");
                                this.activity.formRows.add(new ButtonItem(VC_BUTTON_CAPTION, VC_BUTTON_ICON, VC_COMMAND_ARGUMENT, C_BUTTON_ACTION));
                            } else {
                                C_ACCESS = record.getString("C_ACCESS");
                            }
                        }
                        // The footer is rebuilt from formRows, one inflated button per ButtonItem
                        // in list order.
                        this.activity.footerLayout.removeAllViews();
                        for (int i = 0; i < this.activity.formRows.size(); i++) {
                            final ButtonItem option = this.activity.formRows.get(i);
                            final View view = activity.getLayoutInflater().inflate(R.layout.simple_button_layout, null);
                            final Button button = view.findViewById(R.id.item_button);
                            button.setText(this.activity.formRows.get(i).caption);
                            // Each footer button listener receives its ButtonItem, which carries
                            // the caption, icon, command argument and action code.
                            button.setOnClickListener(new ActionClickListener(29,
                                    this.activity, option));
                            this.activity.footerLayout.addView(view);
                        }
                    }
                    // When Table1 has a row, its C_ACCESS replaces any value taken from Table.
                    if (ButtonConfiguration.has("Table1")) {
                        JSONArray jsonArray = ButtonConfiguration.getJSONArray("Table1");
                        if (jsonArray.length() > 0) {
                            JSONObject record = jsonArray.getJSONObject(0);
                            C_ACCESS = record.getString("C_ACCESS");
                        }
                    }
                    // The approver block is optional. The key must match the server's spelling
                    // exactly, or the block is skipped.
                    if (RequestDetails.has("ApproverMulipleLineRequestData")) {
                        // attachmentViews is refilled with the same StringUtils.addRow loop as
                        // lookupData, so the same rule holds: the returned index must grow or the
                        // loop never ends.
                        this.activity.attachmentViews.clear();
                        JSONObject jsonObject1 = RequestDetails.getJSONObject("ApproverMulipleLineRequestData");
                        if (jsonObject1.has("Table")) {
                            JSONArray jsonArray2 = jsonObject1.getJSONArray("Table");
                            for (int i = 0; i < jsonArray2.length(); ) {
                                i = StringUtils.addRow(jsonArray2.getJSONObject(i), this.activity.attachmentViews, i, 1);
                            }
                        }
                        // TBLDisplayOrder is required whenever the approver block exists, even if
                        // its Table is missing.
                        JSONArray jsonArray2 = jsonObject1.getJSONArray("TBLDisplayOrder");
                        final ArrayList<LabelPair> displayList = new ArrayList<>();
                        // Only display-order entries whose TableName is "Table" are kept. Each
                        // LabelPair's second value holds the pipe-separated column sequence.
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject labelAndValueJsonObject = jsonArray2.getJSONObject(i);
                            String TableName = labelAndValueJsonObject.getString("TableName");
                            if (TableName.equals("Table")) {
                                TableName = labelAndValueJsonObject.getString("TableName");
                                final String DisplaySequence = labelAndValueJsonObject.getString("DisplaySequence");
                                final LabelPair p = new LabelPair(TableName, DisplaySequence);
                                displayList.add(p);
                            }
                        }
                        // Each element is cast to JsonResponse to get its JSON, so addRow must
                        // have stored that type. Any other type throws ClassCastException.
                        final ArrayList approveRequestListRows = this.activity.attachmentViews;
                        // The content area is cleared and then gets one form_section view per
                        // approver row. Each section holds a label/value line for every column in
                        // every kept display sequence.
                        this.activity.contentLayout.removeAllViews();
                        for (int i = 0; i < approveRequestListRows.size(); i++) {
                            final View vi2 = activity.getLayoutInflater().inflate(R.layout.form_section, null);
                            final LinearLayout infoStoreLL = vi2.findViewById(R.id.external_fields_layout);
                            final JSONObject jsonObject3 = ((JsonResponse) approveRequestListRows.get(i)).json;
                            for (int k = 0; k < displayList.size(); k++) {
                                final String sequence = displayList.get(k).second;
                                // The sequence is split on pipes with limit -1. "A||B" yields
                                // three names, and the empty middle name makes getString throw, so
                                // that line's value text is left unset.
                                final String[] spl = sequence.split("\\|", -1);
                                for (int l = 0; l < spl.length; l++) {
                                    final View vi1 = activity.getLayoutInflater().inflate(R.layout.label_with_hyperlink, null);
                                    vi1.findViewById(R.id.linear_layout_label);
                                    final TextView fieldLabel = vi1.findViewById(R.id.approve_lable);
                                    final TextView fieldValue = vi1.findViewById(R.id.approve_value);
                                    final AppCompatImageView info = vi1.findViewById(R.id.info);
                                    final AppCompatImageView imgHyperlink = vi1.findViewById(R.id.imageViewHyperLink);
                                    final String list = spl[l];
                                    // A VC_REF line is hidden, but it is still added and still
                                    // counts as a position, so the info icon placement can land on
                                    // a hidden line.
                                    if (list.equalsIgnoreCase("VC_REF"))
                                        vi1.setVisibility(View.GONE);
                                    else
                                        vi1.setVisibility(View.VISIBLE);
                                    imgHyperlink.setVisibility(View.GONE);
                                    fieldLabel.setText(list);
                                    String valueToString = "";
                                    // A column missing from the row throws JSONException, which is
                                    // printed. The line then shows its label with whatever the
                                    // layout's value text already holds.
                                    try {
                                        if (jsonObject3.getString(list).equals("null")) {
                                            valueToString = "";
                                        } else {
                                            valueToString = jsonObject3.getString(list);
                                        }
                                        // The ACTION column keeps its label but always gets a
                                        // blank value.
                                        if (list.equals("ACTION"))
                                            fieldValue.setText("");
                                        else
                                            fieldValue.setText(valueToString);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Only the last column of each sequence shows the info icon.
                                    // For "A|B|C", only C's line has it. The listener is attached
                                    // to every line, but hidden icons cannot be tapped.
                                    if (l == spl.length - 1)
                                        info.setVisibility(View.VISIBLE);
                                    else
                                        info.setVisibility(View.GONE);
                                    // The info listener receives the whole sequence string and the
                                    // row's JSON, so it can reach every column of that row.
                                    info.setOnClickListener(new
                                            ItemClickListener(this.activity, sequence, jsonObject3, 12));
                                    infoStoreLL.addView(vi1);
                                }
                            }
                            this.activity.contentLayout.addView(vi2);
                        }
                    }
                } else {
                    // The failure path matches the step 0 branch: the server's message is shown,
                    // and the logout happens only when RedirectScreen is "Login".
                    Toast.makeText(a, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer his = new SlidingDrawer();
                        his.userLogout(a);
                    }
                }
                break;
            }
        }

    }
}
