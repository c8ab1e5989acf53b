/*
 * Turns the insurance screen's server replies into screen state and views. The kind number fixed
 * at construction decides which reply shape onResponse expects. Loading starts with the dashboard
 * reply, which posts the form configuration request to a new kind 6 handler. That handler sets up
 * the header controls and the form list. Saved-data replies then collect one section per form, and
 * the last one draws every section and ends with onFormsLoaded and loadButtons. Saving loads
 * validation rules, checks them one by one against formula results and then calls saveForm or
 * submitForm by actionType, all through the shared InsuranceActivity fields.
 */
package app.insurance.response;

import formula.ButtonModel;
import app.model.ControlConfig;
import forms.FieldItem;
import forms.FormItem;
import forms.FormSection;
import formula.FormulaDetail;
import formula.ParentChildItem;
import formula.ValidationRule;

import app.attachment.MultiActionClickListener;
import app.disciplinary.FieldTouchListener;
import app.disciplinary.DropDownClickListener;
import dashboard.AlertOkListener;
import app.dashboard.DashboardClickListener;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.actions.ItemClickListener;
import app.ui3.ActionClickListener;
import app.network2.ApiClient;
import app.util.StringUtils;
import common.AppConstants;
import selectedValues.ResponseListener2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.EditTextHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.JsonFieldHelper;

/**
 * Implements ResponseListener2 so a request can deliver either a parsed JSON reply or an error
 * string to the same object. handleDashboard, for one, creates a fresh kind 6 handler on the same
 * activity for its follow-up request, so several handlers may share one activity at a time.
 */
public final class InsuranceResponseHandler implements ResponseListener2 {

    /**
     * Picks the branch in onResponse and onError: 0 validation rules, 1 a formula result, 2 a save
     * or submit result, 3 the reply that ends in the "Delete was successful" dialog, 4 buttons, 5
     * dashboard counts, 6 form configuration. Any other value is one form's saved rows and field
     * configuration. It is fixed for the handler's life.
     */
    public final int kind;
    /**
     * Holds all shared state as public fields; every branch reads and changes them and builds
     * views with its inflater, so replies must be handled on its UI thread, as Android requires
     * for view changes.
     */
    public final InsuranceActivity activity;

    public InsuranceResponseHandler(InsuranceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        switch (kind) {
            case 0:
                handleValidationRules(result);
                return;
            case 1:
                handleFormulaResult(result);
                return;
            case 2:
                handleValidationInfo(result);
                return;
            case 3:
                {
                    // All four header fields are read before ResponseCode is checked, so a reply
                    // that lacks RedirectScreen throws even when it reports success.
                    JSONObject authenticationResponse = result.getJSONObject("AuthenticationResponse");
                    String code = authenticationResponse.getString("ResponseCode");
                    String msg = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    if (code.equals("200")) {
                        JSONObject requestDetails = result.getJSONObject("RequestDetails");
                        // A success reply without ValidationInfo, or with an empty array, ends
                        // here with no message and no dialog. Only the first row's Message is
                        // looked at.
                        if (requestDetails.has("ValidationInfo")) {
                            JSONArray table = requestDetails.getJSONArray("ValidationInfo");
                            if (table.length() > 0) {
                                JSONObject jsonObject = table.getJSONObject(0);
                                String notes = jsonObject.getString("Message");
                                // A non-empty Message is treated as the outcome text and shown
                                // through showMessageDialog. Only an empty Message counts as a
                                // plain success and gets the fixed dialog below.
                                if (!notes.equals("")) {
                                    activity.showMessageDialog(notes);
                                } else {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                    // The dialog cannot be dismissed by back or outside touch, so
                                    // the only way out is the Ok handler, AlertOkListener with
                                    // code 3.
                                    alertDialog.setCancelable(false);
                                    String title = activity.getResources().getString(R.string.app_name);
                                    alertDialog.setTitle(title);
                                    alertDialog.setMessage("Delete was successful");
                                    alertDialog.setInverseBackgroundForced(true);
                                    alertDialog.setPositiveButton("Ok", new AlertOkListener(3, this));
                                    alertDialog.create().show();
                                }
                            }
                        }
                    } else {
                        // The message is toasted first. Only a RedirectScreen of exactly "Login"
                        // logs the user out through a fresh SlidingDrawer; any other value leaves
                        // the user on this screen.
                        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            SlidingDrawer drawer = new SlidingDrawer();
                            drawer.userLogout(activity);
                        }
                    }
                    return;
                }
            case 4:
                handleButtons(result);
                return;
            case 5:
                handleDashboard(result);
                return;
            case 6:
                handleFormConfig(result);
                return;
            default:
                {
                    // Default kind, one form's reply. Each one adds a FormSection for
                    // formList.get(formIndex), so handleFormConfig must already have filled
                    // formList, reset formIndex and emptied the shared section lists before the
                    // first such reply arrives.
                    JSONObject authenticationResponse = result.getJSONObject("AuthenticationResponse");
                    String code = authenticationResponse.getString("ResponseCode");
                    String msg = authenticationResponse.getString("ResponseMessage");
                    String redirectScreen = authenticationResponse.getString("RedirectScreen");
                    if (code.equals("200")) {
                        JSONObject requestDetails = result.getJSONObject("RequestDetails");
                        // FormConfiguration and SavedData are both required objects; getJSONObject
                        // throws if either is missing, even when there would be no saved rows.
                        JSONObject formConfig = requestDetails.getJSONObject("FormConfiguration");
                        JSONObject savedData = requestDetails.getJSONObject("SavedData");
                        // Saved rows are redrawn only when SavedData has a Table; without it
                        // savedDataLayout keeps whatever it already showed.
                        if (savedData.has("Table")) {
                            List<JsonResponse> responseList = new ArrayList<>();
                            JSONArray jArrayConfigurationResponse = savedData.getJSONArray("Table");
                            activity.savedDataLayout.removeAllViews();
                            // A first row carrying VC_ERROR_MESSAGE marks the whole table as an
                            // error reply, so no rows are drawn, although the layout has already
                            // been cleared above. An empty table leaves it empty the same way.
                            if (jArrayConfigurationResponse.length() > 0
                                    && !jArrayConfigurationResponse.getJSONObject(0).has("VC_ERROR_MESSAGE")) {
                                for (int i = 0; i < jArrayConfigurationResponse.length(); i++) {
                                    JSONObject jResponseObj = jArrayConfigurationResponse.getJSONObject(i);
                                    JsonResponse jsonResponse = new JsonResponse(jResponseObj);
                                    responseList.add(jsonResponse);
                                }

                                List<LabelPair> listselectedPairs = new ArrayList<>();
                                String tablename = "Table";
                                // The default column order is VC_REF, two dependent columns and
                                // ACTION, joined by "|". A TBLDisplayOrder entry whose TableName
                                // is "Table" replaces it with its DisplaySequence; when several
                                // entries match, the last one wins.
                                String order = "VC_REF|Dependent Name|Dependent Relation|ACTION";
                                if (savedData.has("TBLDisplayOrder")) {
                                    JSONArray displayOrderArray = savedData.getJSONArray("TBLDisplayOrder");
                                    for (int i = 0; i < displayOrderArray.length(); i++) {
                                        JSONObject job = displayOrderArray.getJSONObject(i);
                                        String tbl = job.getString("TableName");
                                        if (tbl.equals(tablename)) {
                                            order = job.getString("DisplaySequence");
                                        }
                                    }
                                }
                                // Only one pair is ever added, so the j loop below runs once per
                                // saved row, and its second part is the order string.
                                listselectedPairs.add(new LabelPair("TableName", order));
                                activity.savedDataLayout.removeAllViews();
                                for (int i = 0; i < responseList.size(); i++) {

                                    // Each saved row gets one inflated block, and each column in
                                    // the order adds one label and value line inside it, so the
                                    // default four-column order yields four lines per row.
                                    View view = activity.getLayoutInflater().inflate(R.layout.layout_inflatevalues, null);
                                    LinearLayout llararrayvalues = view.findViewById(R.id.llform);
                                    JsonResponse jsonResponse = responseList.get(i);
                                    JSONObject claimsheetListData = jsonResponse.json;
                                    for (int j = 0; j < listselectedPairs.size(); j++) {
                                        String order2 = listselectedPairs.get(j).second;
                                        // The limit -1 keeps empty names, so "A||B" gives three
                                        // columns; the middle one has an empty label, and its
                                        // lookup fails and is caught below.
                                        String[] ordervalue = order2.split("\\|", -1);
                                        for (int k = 0; k < ordervalue.length; k++) {
                                            View layoutInflate = activity.getLayoutInflater().inflate(R.layout.layout_inflatedata, null);
                                            LinearLayout llpl = layoutInflate.findViewById(R.id.llmain);
                                            TextView txttracetext = layoutInflate.findViewById(R.id.txt_tracetext);
                                            TextView txttracedata = layoutInflate.findViewById(R.id.txt_tracedata);
                                            AppCompatImageView mOpenbutton = layoutInflate.findViewById(R.id.imgOpenButton);
                                            AppCompatImageView mDeleteButton = layoutInflate.findViewById(R.id.imgDeleteButton);
                                            String valueKey = ordervalue[k];
                                            // VC_REF holds the row reference and button flags
                                            // rather than display text, so its line is hidden. The
                                            // key matches in any letter case here, while ACTION
                                            // below must match exactly.
                                            if (valueKey.equalsIgnoreCase("VC_REF")) {
                                                layoutInflate.setVisibility(View.GONE);
                                            } else {
                                                layoutInflate.setVisibility(View.VISIBLE);
                                            }
                                            txttracetext.setText(valueKey);
                                            try {
                                                // getString returns the text "null" for a JSON null,
                                                // which is blanked here. A key the row lacks throws,
                                                // is caught and printed, and leaves the value text
                                                // as the layout inflated it while the label still
                                                // shows the key.
                                                String colname = claimsheetListData.getString(valueKey);
                                                if (colname.equals("null")) {
                                                    colname = "";
                                                } else {
                                                    colname = claimsheetListData.getString(valueKey);
                                                }
                                                // The ACTION column exists to carry the open and
                                                // delete buttons, so its value text is always blank.
                                                if (valueKey.equals("ACTION")) {
                                                    txttracedata.setText("");
                                                } else {
                                                    txttracedata.setText(colname);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Buttons can appear only on the last column's line,
                                            // and every other line hides both; with the default
                                            // order that is the ACTION line.
                                            if (k == ordervalue.length - 1) {
                                                try {
                                                    // VC_REF carries the open and delete flags as its second and third parts
                                                    String statusCode = claimsheetListData.getString("VC_REF");
                                                    // Trace: "R1|N|Y" splits into three parts, so open
                                                    // gets "N" and delete gets "Y". A split without a
                                                    // limit drops trailing empty parts, so "R1|N|" gives
                                                    // two parts and both flags fall back to "Y".
                                                    String[] splited = statusCode.split("\\|");
                                                    String openBt = "";
                                                    String deleteBt = "";
                                                    if (splited.length == 3) {
                                                        openBt = splited[1];
                                                        deleteBt = splited[2];
                                                    } else {
                                                        openBt = "Y";
                                                        deleteBt = "Y";
                                                    }
                                                    // A flag of "Y" hides its button and any other value
                                                    // shows it. The fallback "Y" for both therefore
                                                    // hides both buttons, and "R1|N|Y" shows open and
                                                    // hides delete.
                                                    if (openBt.equals("Y")) {
                                                        mOpenbutton.setVisibility(View.GONE);
                                                    } else {
                                                        mOpenbutton.setVisibility(View.VISIBLE);
                                                    }
                                                    if (deleteBt.equals("Y")) {
                                                        mDeleteButton.setVisibility(View.GONE);
                                                    } else {
                                                        mDeleteButton.setVisibility(View.VISIBLE);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                mOpenbutton.setVisibility(View.GONE);
                                                mDeleteButton.setVisibility(View.GONE);
                                            }
                                            // Listeners are set on every line, hidden buttons
                                            // included. Open gets ItemClickListener code 13 with
                                            // the row's JSON and the whole row list; delete gets
                                            // ButtonClickListener code 0 with the row.
                                            mOpenbutton.setOnClickListener(new ItemClickListener(activity, claimsheetListData, responseList, 13));
                                            mDeleteButton.setOnClickListener(new ButtonClickListener(0, activity, claimsheetListData));

                                            llararrayvalues.addView(layoutInflate);
                                        }
                                    }
                                    activity.savedDataLayout.addView(view);
                                }
                            }
                        }
                        // The field configuration Table is required. Each row yields one
                        // FieldItem, in table order, and that order becomes the field index k used
                        // everywhere later.
                        JSONArray table3 = formConfig.getJSONArray("Table");
                        ArrayList<FieldItem> fieldItems = new ArrayList<>();
                        for (int i = 0; i < table3.length(); i++) {
                            JSONObject fieldConfig = table3.getJSONObject(i);
                            // The definition is whatever StringUtils.getFirstString returns for
                            // these four columns; it is the string later split on ¥. The other
                            // getString calls still require their columns, since a missing key
                            // throws.
                            String fieldDet = StringUtils.getFirstString(fieldConfig, "VC_PROPERTY", "VC_ATTRIBUTE_DESC", "VC_ATTRIBUTE_CSS", "VC_NOTES");
                            String controlName = fieldConfig.getString("VC_CONTROL_NAME");
                            String attributeName = fieldConfig.getString("VC_ATTRIBUTE_NAME");
                            String dataSource = fieldConfig.getString("VC_DATA_SOURCE");
                            String size = fieldConfig.getString("VC_SIZE");
                            fieldItems.add(new FieldItem(fieldDet));
                        }
                        // Pairs the collected fields with the form at formIndex, which must be
                        // within formList. Because the index is then advanced, replies must arrive
                        // in the order the forms were requested.
                        activity.formSections.add(new FormSection(activity.formList.get(activity.formIndex), fieldItems));
                        activity.formIndex++;
                        // While forms remain, the next one is requested and this reply ends. Only
                        // the reply for the last form goes on to build every section's data and
                        // views at once; with three forms, the first two replies only store
                        // sections and the third draws all three.
                        if (activity.formIndex < activity.formList.size()) {
                            activity.loadNextForm();
                            return;
                        }
                        // First pass over all sections: for each field it parses the dropdown
                        // option string and keeps the saved value. It stores them in lists indexed
                        // by section and then by field, so dropdownItems.get(i).get(k) belongs to
                        // field k of section i.
                        for (int i = 0; i < activity.formSections.size(); i++) {
                            List<List<ParentChildItem>> sectionItems = new ArrayList<>();
                            List<List<ParentChildItem>> sectionItemsCopy = new ArrayList<>();
                            List<List<String>> sectionLabels = new ArrayList<>();
                            List<FieldItem> fields = activity.formSections.get(i).fields;
                            List<String> sectionValues = new ArrayList<>();
                            for (int j = 0; j < fields.size(); j++) {
                                // Each field's settings are packed into one ¥-separated property string
                                String[] attributes = fields.get(j).definition.split("\\¥", -1);
                                // Index 31 is read, so a definition needs at least 32 parts; a
                                // shorter one throws ArrayIndexOutOfBoundsException and stops the
                                // whole build. The limit -1 above keeps trailing empty parts, so
                                // empty last settings still count toward that total.
                                String propertyName = attributes[0];
                                String specifiedAttribute = attributes[1];
                                String labelText = attributes[2];
                                String type = attributes[3];
                                String dataType = attributes[4];
                                String maxLength = attributes[5];
                                String markerFlag = attributes[6];
                                String dropdownOptions = attributes[7];
                                String attributeName = attributes[8];
                                String dataSource = attributes[9];
                                String size = attributes[10];
                                String savedValue = attributes[11];
                                String segmentValue = attributes[12];
                                String formula = attributes[13];
                                String downloadFileName = attributes[14];
                                String uploadFileName = attributes[15];
                                String referenceId = attributes[16];
                                String referenceName = attributes[17];
                                String submittedValue = attributes[18];
                                String requiredValue = attributes[19];
                                String userFormAccess = attributes[20];
                                String requiredMessage = attributes[21];
                                String jsonColumn = attributes[22];
                                String generatedColumn = attributes[23];
                                String underlineFlag = attributes[24];
                                String redirectCode = attributes[25];
                                String redirectCase = attributes[26];
                                String column27 = attributes[27];
                                String column28 = attributes[28];
                                String column29 = attributes[29];
                                String column30 = attributes[30];
                                String hiddenFlag = attributes[31];
                                // One entry per field in field order, so inserting at j is the
                                // same as appending.
                                sectionValues.add(j, savedValue);
                                List<ParentChildItem> items = new ArrayList<>();
                                List<ParentChildItem> itemsCopy = new ArrayList<>();
                                List<String> labels = new ArrayList<>();
                                // A field without options still adds empty lists below, which
                                // keeps every per-field list aligned with the field positions.
                                if (!dropdownOptions.equals("")) {
                                    // Options are comma separated, each written as display:value
                                    // with an optional third part. Trace: "Male:M,Female:F" gives
                                    // two items, display Male with value M and display Female with
                                    // value F.
                                    String[] options = dropdownOptions.split(",", -1);
                                    for (int k = 0; k < options.length; k++) {
                                        // A split without a limit drops trailing empty parts: "A:"
                                        // gives one part, so both value and display become "A",
                                        // and "::" gives none. An option with no parts or more
                                        // than three adds no item at all.
                                        String[] optionParts = options[k].split(":");
                                        if (optionParts.length == 3) {
                                            String display = optionParts[0];
                                            String value = optionParts[1];
                                            String extra = optionParts[2];
                                            // Display "--" is used only when display and value are
                                            // both empty; the value stays empty. In ",Yes" the
                                            // leading empty option becomes display "--" with an
                                            // empty value.
                                            if (display.equals("") && value.equals("")) {
                                                display = "--";
                                            }
                                            // Only the first two parts go into the item, value
                                            // first and then display; the third part has no effect
                                            // on it.
                                            items.add(new ParentChildItem(value, display));
                                            // itemsCopy gets separate but equal objects in its own
                                            // list, so the filtered list stored below can be
                                            // changed without changing the full one.
                                            itemsCopy.add(new ParentChildItem(value, display));
                                            labels.add(display);
                                        } else if (optionParts.length == 2) {
                                            String display = optionParts[0];
                                            String value = optionParts[1];
                                            if (display.equals("") && value.equals("")) {
                                                display = "--";
                                            }
                                            items.add(new ParentChildItem(value, display));
                                            itemsCopy.add(new ParentChildItem(value, display));
                                            labels.add(display);
                                        } else if (optionParts.length == 1) {
                                            // A single part serves as both the stored value and
                                            // the text shown.
                                            String value = optionParts[0];
                                            String display = value;
                                            if (display.equals("") && value.equals("")) {
                                                display = "--";
                                            }
                                            items.add(new ParentChildItem(value, display));
                                            itemsCopy.add(new ParentChildItem(value, display));
                                            labels.add(display);
                                        }
                                    }
                                }
                                sectionItems.add(items);
                                sectionItemsCopy.add(itemsCopy);
                                sectionLabels.add(labels);
                            }
                            // The three dropdown lists grow by one per section in section order.
                            // fieldValues is inserted at i, which equals appending only while it
                            // started empty, as handleFormConfig leaves it.
                            activity.dropdownItems.add(sectionItems);
                            activity.dropdownFilteredItems.add(sectionItemsCopy);
                            activity.dropdownLabels.add(sectionLabels);
                            activity.fieldValues.add(i, sectionValues);
                        }
                        // Second pass builds the views: one section block per FormSection. One row
                        // container per field is created up front, so row k always sits at
                        // position k even when its field is hidden.
                        for (int i = 0; i < activity.formSections.size(); i++) {
                            List<View> controls = new ArrayList<>();
                            FormItem valueList = activity.formSections.get(i).formItem;
                            List<FieldItem> srlnoList = activity.formSections.get(i).fields;
                            View forminflate = activity.getLayoutInflater().inflate(R.layout.layout_forminflate, null);
                            TextView txt_section = forminflate.findViewById(R.id.txt_section);
                            // The heading is the name of the FormItem the section was paired with
                            // from formList.
                            txt_section.setText(valueList.name);
                            LinearLayout llform = forminflate.findViewById(R.id.llform);
                            llform.removeAllViews();
                            LinearLayout linearLayout = new LinearLayout(activity);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                            linearLayout.setLayoutParams(layoutParams);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            llform.addView(linearLayout);
                            final LinearLayout[] llformArray = new LinearLayout[srlnoList.size()];
                            for (int j = 0; j < llformArray.length; j++) {
                                llformArray[j] = new LinearLayout(activity.getApplicationContext());
                                llformArray[j].setOrientation(LinearLayout.VERTICAL);
                                LinearLayout.LayoutParams llformParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                // Side margins of 10 are raw pixels, not density-scaled units.
                                llformParams.leftMargin = 10;
                                llformParams.rightMargin = 10;
                                llformParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

                                llformArray[j].setLayoutParams(llformParams);
                                linearLayout.addView(llformArray[j]);
                            }
                            for (int k = 0; k < srlnoList.size(); k++) {
                                String[] attributes = srlnoList.get(k).definition.split("\\¥", -1);
                                String propertyName = attributes[0];
                                String specifiedAttribute = attributes[1];
                                String labelText = attributes[2];
                                String type = attributes[3];
                                String dataType = attributes[4];
                                String maxLength = attributes[5];
                                String markerFlag = attributes[6];
                                String dropdownOptions = attributes[7];
                                String attributeName = attributes[8];
                                String dataSource = attributes[9];
                                String size = attributes[10];
                                String savedValue = attributes[11];
                                String segmentValue = attributes[12];
                                String formula = attributes[13];
                                String downloadFileName = attributes[14];
                                String uploadFileName = attributes[15];
                                String referenceId = attributes[16];
                                String referenceName = attributes[17];
                                String submittedValue = attributes[18];
                                String requiredValue = attributes[19];
                                String userFormAccess = attributes[20];
                                String requiredMessage = attributes[21];
                                String jsonColumn = attributes[22];
                                String generatedColumn = attributes[23];
                                String underlineFlag = attributes[24];
                                String redirectCode = attributes[25];
                                String redirectCase = attributes[26];
                                String column27 = attributes[27];
                                String column28 = attributes[28];
                                String column29 = attributes[29];
                                String column30 = attributes[30];
                                String hiddenFlag = attributes[31];
                                // A field carrying a formula is queued on formFormulas with its
                                // attribute and full settings array; nothing in this method runs
                                // the formula.
                                if (!formula.equals("")) {
                                    activity.formFormulas.add(new FormulaDetail(specifiedAttribute, formula, attributes));
                                }
                                // Every branch below adds exactly one view to controls and puts a
                                // label block and that view in row k. controls.get(k) is therefore
                                // field k's view whatever its type.
                                if (type.equals("TEXTBOX")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    // markerFlag "1" shows the label block's img_underline image;
                                    // any other value hides it.
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    EditText vedIntext = new EditText(activity);
                                    vedIntext.setId(View.generateViewId());
                                    // Only "W" makes a text box editable. Any other access,
                                    // including an empty one, locks it and makes its background
                                    // transparent.
                                    if (userFormAccess.equals("W")) {
                                        // INT, BIGINT and NUMERIC get a signed decimal number
                                        // keyboard; every other data type gets plain text.
                                        if (dataType.equals("INT") || dataType.equals("BIGINT") || dataType.equals("NUMERIC")) {
                                            vedIntext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        } else {
                                            vedIntext.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                        vedIntext.setBackground(activity.getDrawable(activity.editTextBackground));
                                        vedIntext.setFocusable(true);
                                        vedIntext.setCursorVisible(true);
                                    } else {
                                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                                    }
                                    // underlineFlag "1" locks the field even after "W" made it
                                    // editable, so this flag wins over access.
                                    if (underlineFlag.equals("1")) {
                                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                                    }
                                    vedIntext.setTextSize(15.0F);
                                    vedIntext.setHintTextColor(activity.hintColor);
                                    vedIntext.setLayoutParams(layoutParams1);
                                    vedIntext.setTextColor(activity.textColor);
                                    vedIntext.setPadding(15, 25, 15, 25);
                                    vedIntext.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // The part before the first comma is the length limit. "18,2"
                                    // gives 18. An empty maximum, like any value that is not a
                                    // number, is caught, and no filter is set.
                                    String inlineSize = maxLength;
                                    if (inlineSize.contains(",")) {
                                        inlineSize = inlineSize.split(",")[0];
                                    }
                                    try {
                                        vedIntext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(inlineSize))});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    vedIntext.setPadding(15, 25, 15, 25);
                                    controls.add(vedIntext);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedIntext);
                                } else if (type.equals("TEXTAREA")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    EditText vedOutext = new EditText(activity);
                                    vedOutext.setId(View.generateViewId());
                                    // A text area is fixed at four visible lines, with text
                                    // starting at the top left.
                                    vedOutext.setSingleLine(false);
                                    vedOutext.setLines(4);
                                    vedOutext.setMinLines(4);
                                    vedOutext.setMaxLines(4);
                                    vedOutext.setGravity(Gravity.LEFT | Gravity.TOP);
                                    if (userFormAccess.equals("W")) {
                                        if (dataType.equals("INT") || dataType.equals("BIGINT") || dataType.equals("NUMERIC")) {
                                            vedOutext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        } else {
                                            // Non-numeric text areas set only the multi-line flag
                                            // as raw input type.
                                            vedOutext.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                        }
                                        vedOutext.setBackground(activity.getDrawable(activity.editTextBackground));
                                        vedOutext.setFocusable(true);
                                        vedOutext.setCursorVisible(true);
                                    } else {
                                        vedOutext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedOutext, false, false, 0);
                                    }
                                    if (underlineFlag.equals("1")) {
                                        vedOutext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedOutext, false, false, 0);
                                    }
                                    vedOutext.setTextSize(15.0F);
                                    vedOutext.setHintTextColor(activity.hintColor);
                                    vedOutext.setLayoutParams(layoutParams1);
                                    vedOutext.setTextColor(activity.textColor);
                                    vedOutext.setPadding(15, 25, 15, 25);
                                    vedOutext.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    // The same length rule as the text box applies: the part
                                    // before the first comma sets the limit.
                                    String inlineSize = maxLength;
                                    if (inlineSize.contains(",")) {
                                        inlineSize = inlineSize.split(",")[0];
                                    }
                                    try {
                                        vedOutext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(inlineSize))});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    vedOutext.setPadding(15, 25, 15, 25);
                                    controls.add(vedOutext);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedOutext);
                                } else if (type.equals("DATEPICKER")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    EditText vedDateOfJoin = new EditText(activity);
                                    vedDateOfJoin.setId(View.generateViewId());
                                    // Date fields never take typed input or focus, so only the
                                    // touch listener can change them.
                                    vedDateOfJoin.setInputType(InputType.TYPE_NULL);
                                    vedDateOfJoin.setFocusable(false);
                                    vedDateOfJoin.setCursorVisible(false);
                                    // The check here is the reverse of text boxes: only "R" locks.
                                    // Any other access, empty included, gets FieldTouchListener
                                    // code 3 with the section index i, field index k, the field
                                    // and generatedColumn.
                                    if (userFormAccess.equals("R")) {
                                        vedDateOfJoin.setOnTouchListener(null);
                                        vedDateOfJoin.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        vedDateOfJoin.setBackground(activity.getDrawable(activity.editTextBackground));
                                        vedDateOfJoin.setOnTouchListener(new FieldTouchListener(activity, i, k, vedDateOfJoin, generatedColumn, 3));
                                    }
                                    if (underlineFlag.equals("1")) {
                                        vedDateOfJoin.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedDateOfJoin, false, false, 0);
                                    }
                                    vedDateOfJoin.setTextSize(15.0F);
                                    vedDateOfJoin.setHintTextColor(activity.hintColor);
                                    vedDateOfJoin.setLayoutParams(layoutParams1);
                                    vedDateOfJoin.setTextColor(activity.textColor);
                                    vedDateOfJoin.setPadding(15, 25, 15, 25);
                                    vedDateOfJoin.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedDateOfJoin.setPadding(15, 25, 15, 25);
                                    // Draws a calendar icon at the end of the field.
                                    vedDateOfJoin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
                                    controls.add(vedDateOfJoin);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedDateOfJoin);
                                } else if (type.equals("DROPDOWNLIST")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    // The dropdown is kept in a one-element array, and the touch
                                    // listener (code 4) gets the array itself rather than the
                                    // EditText.
                                    final EditText[] vedDropDown = {new EditText(activity)};
                                    vedDropDown[0].setId(View.generateViewId());
                                    vedDropDown[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedDropDown[0].setRawInputType(InputType.TYPE_NULL);
                                    // Only dropdown fields are filled with the saved value in this
                                    // method; text boxes and dates start empty here.
                                    vedDropDown[0].setText(savedValue);
                                    vedDropDown[0].setTextSize(15.0F);
                                    vedDropDown[0].setHintTextColor(activity.hintColor);
                                    vedDropDown[0].setLayoutParams(layoutParams1);
                                    vedDropDown[0].setTextColor(activity.textColor);
                                    vedDropDown[0].setBackground(activity.getDrawable(activity.editTextBackground));
                                    vedDropDown[0].setPadding(15, 25, 15, 25);
                                    vedDropDown[0].setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedDropDown[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                                    vedDropDown[0].setFocusable(false);
                                    // As with dates, only "R" removes the listener and hides the
                                    // background; any other access keeps the listener.
                                    if (userFormAccess.equals("R")) {
                                        vedDropDown[0].setOnTouchListener(null);
                                        vedDropDown[0].getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        vedDropDown[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                                        vedDropDown[0].setOnTouchListener(new FieldTouchListener(activity, i, k, vedDropDown, generatedColumn, 4));
                                    }
                                    controls.add(vedDropDown[0]);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedDropDown[0]);
                                } else if (type.equals("DROPDOWNLIST:DB")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    EditText vedDropDown = new EditText(activity);
                                    vedDropDown.setId(View.generateViewId());
                                    vedDropDown.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedDropDown.setRawInputType(InputType.TYPE_NULL);
                                    vedDropDown.setText(savedValue);
                                    vedDropDown.setTextSize(15.0F);
                                    vedDropDown.setHintTextColor(activity.hintColor);
                                    vedDropDown.setLayoutParams(layoutParams1);
                                    vedDropDown.setTextColor(activity.textColor);
                                    vedDropDown.setBackground(activity.getDrawable(activity.editTextBackground));
                                    vedDropDown.setPadding(15, 25, 15, 25);
                                    vedDropDown.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedDropDown.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                                    vedDropDown.setFocusable(false);
                                    if (userFormAccess.equals("R")) {
                                        vedDropDown.setOnTouchListener(null);
                                        vedDropDown.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        vedDropDown.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                                        // Unlike the plain dropdown, this type uses a click
                                        // listener with the raw option string, specifiedAttribute,
                                        // the label, the section and field indexes, and code 2.
                                        vedDropDown.setOnClickListener(new DropDownClickListener(activity, dropdownOptions, specifiedAttribute, labelText, i, k, 2));
                                    }
                                    controls.add(vedDropDown);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedDropDown);

                                } else if (type.equals("FILEUPLOAD")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    }else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    View fileuploadlayout = activity.getLayoutInflater().inflate(R.layout.layout_fileupload, null);
                                    LinearLayout llbrowsefile = fileuploadlayout.findViewById(R.id.llbrowsefile);
                                    LinearLayout constllbrowsefile = fileuploadlayout.findViewById(R.id.constllbrowsefile);
                                    ImageView imgBrowseIcon = fileuploadlayout.findViewById(R.id.img_browseicon);
                                    TextView txtBrowsefilename = fileuploadlayout.findViewById(R.id.txt_browsefilename);
                                    TextView txtBrowsefilenameviewfile = fileuploadlayout.findViewById(R.id.txt_browsefilenameviewfile);
                                    ImageView imgBrowsefile = fileuploadlayout.findViewById(R.id.img_browsefile);
                                    LinearLayout llbrowseviewfile = fileuploadlayout.findViewById(R.id.llbrowseviewfile);
                                    TextView txtBrowseviewfile = fileuploadlayout.findViewById(R.id.txt_browseviewfile);
                                    // The icon font is loaded from assets once for each upload
                                    // field and applied to the view-file text.
                                    Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                                    txtBrowseviewfile.setTypeface(iconFont);
                                    AppCompatImageView imgRemovebrowsedfile = fileuploadlayout.findViewById(R.id.img_removebrowsedfile);
                                    // With "W" the row shows its browse controls. The container
                                    // gets DashboardClickListener code 1, the browse image
                                    // ActionClickListener code 7 and the remove image
                                    // ButtonClickListener code 1. Any other access leaves only the
                                    // name and a view link with InsuranceDateClickListener code 0.
                                    if (userFormAccess.equals("W")) {
                                        llbrowseviewfile.setVisibility(View.VISIBLE);
                                        constllbrowsefile.setOnClickListener(new DashboardClickListener(activity, txtBrowsefilename, txtBrowsefilenameviewfile, imgBrowseIcon, llbrowsefile, submittedValue, requiredValue, propertyName, imgRemovebrowsedfile, 1));
                                        imgBrowsefile.setOnClickListener(new ActionClickListener(activity, txtBrowsefilename, txtBrowsefilenameviewfile, llbrowsefile, imgRemovebrowsedfile, 7));
                                        txtBrowseviewfile.setVisibility(View.GONE);
                                        imgRemovebrowsedfile.setOnClickListener(new ButtonClickListener(1, activity, imgRemovebrowsedfile));
                                    } else {
                                        llbrowsefile.setVisibility(View.VISIBLE);
                                        imgBrowsefile.setVisibility(View.GONE);
                                        llbrowseviewfile.setVisibility(View.GONE);
                                        txtBrowseviewfile.setVisibility(View.VISIBLE);
                                        imgRemovebrowsedfile.setVisibility(View.GONE);
                                        txtBrowseviewfile.setOnClickListener(new InsuranceDateClickListener(activity, txtBrowsefilenameviewfile, 0));
                                    }

                                    txtBrowsefilename.setText(uploadFileName);
                                    txtBrowsefilenameviewfile.setText(uploadFileName);
                                    // The file row shows only for a non-empty name, overriding the
                                    // VISIBLE set above. The extension is the text after the last
                                    // dot and matches in any case, so "Claim.Form.PDF" gets the
                                    // PDF icon. xls and xlsx share an icon, and anything else,
                                    // including a name without a dot, clears it.
                                    if (!uploadFileName.equals("")) {
                                        llbrowsefile.setVisibility(View.VISIBLE);
                                        String[] nameParts = uploadFileName.split("\\.");
                                        String exten = nameParts[nameParts.length - 1];
                                        if (exten.equalsIgnoreCase("pdf")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.pdf_exten, null));
                                        } else if (exten.equalsIgnoreCase("doc")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.doc_exten, null));
                                        } else if (exten.equalsIgnoreCase("docx")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.docx_exten, null));
                                        } else if (exten.equalsIgnoreCase("xls") || exten.equalsIgnoreCase("xlsx")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.xls_exten, null));
                                        } else {
                                            imgBrowseIcon.setImageBitmap(null);
                                        }
                                    } else {
                                        llbrowsefile.setVisibility(View.GONE);
                                    }
                                    controls.add(fileuploadlayout);

                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(fileuploadlayout);
                                } else if (type.equals("FILEDOWNLOAD")) {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    View fileuploadlayout = activity.getLayoutInflater().inflate(R.layout.layout_fileupload, null);
                                    LinearLayout llbrowsefile = fileuploadlayout.findViewById(R.id.llbrowsefile);
                                    LinearLayout constllbrowsefile = fileuploadlayout.findViewById(R.id.constllbrowsefile);
                                    ImageView imgBrowseIcon = fileuploadlayout.findViewById(R.id.img_browseicon);
                                    TextView txtBrowsefilename = fileuploadlayout.findViewById(R.id.txt_browsefilename);
                                    TextView txtBrowsefilenameviewfile = fileuploadlayout.findViewById(R.id.txt_browsefilenameviewfile);
                                    TextView txtBrowsecaptionviewfile = fileuploadlayout.findViewById(R.id.txt_browsecaptionviewfile);
                                    ImageView imgBrowsefile = fileuploadlayout.findViewById(R.id.img_browsefile);
                                    LinearLayout llbrowseviewfile = fileuploadlayout.findViewById(R.id.llbrowseviewfile);
                                    TextView txtBrowseviewfile = fileuploadlayout.findViewById(R.id.txt_browseviewfile);
                                    Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                                    txtBrowseviewfile.setTypeface(iconFont);
                                    AppCompatImageView imgRemovebrowsedfile = fileuploadlayout.findViewById(R.id.img_removebrowsedfile);
                                    // Download fields are always view-only whatever the access.
                                    // Their view link gets InsuranceDateClickListener code 1 with
                                    // the caption view, which shows downloadFileName.
                                    llbrowsefile.setVisibility(View.VISIBLE);
                                    imgBrowsefile.setVisibility(View.GONE);
                                    llbrowseviewfile.setVisibility(View.GONE);
                                    txtBrowseviewfile.setVisibility(View.VISIBLE);
                                    imgRemovebrowsedfile.setVisibility(View.GONE);
                                    txtBrowseviewfile.setOnClickListener(new InsuranceDateClickListener(activity, txtBrowsecaptionviewfile, 1));
                                    txtBrowsefilename.setText(uploadFileName);
                                    txtBrowsefilenameviewfile.setText(uploadFileName);
                                    txtBrowsecaptionviewfile.setText(downloadFileName);
                                    // Here the download name decides visibility and the icon,
                                    // while the upload name still fills the two name views above.
                                    if (!downloadFileName.equals("")) {
                                        llbrowsefile.setVisibility(View.VISIBLE);
                                        String[] nameParts = downloadFileName.split("\\.");
                                        String exten = nameParts[nameParts.length - 1];
                                        if (exten.equalsIgnoreCase("pdf")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.pdf_exten, null));
                                        } else if (exten.equalsIgnoreCase("doc")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.doc_exten, null));
                                        } else if (exten.equalsIgnoreCase("docx")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.docx_exten, null));
                                        } else if (exten.equalsIgnoreCase("xls") || exten.equalsIgnoreCase("xlsx")) {
                                            imgBrowseIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.xls_exten, null));
                                        } else {
                                            imgBrowseIcon.setImageBitmap(null);
                                        }
                                    } else {
                                        llbrowsefile.setVisibility(View.GONE);
                                    }
                                    controls.add(fileuploadlayout);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(fileuploadlayout);
                                } else {
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                                    View cinflate = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                                    TextView txtControltext = cinflate.findViewById(R.id.txt_controltext);
                                    ImageView imgUnderline = cinflate.findViewById(R.id.img_underline);
                                    if (markerFlag.equals("1")) {
                                        imgUnderline.setVisibility(View.VISIBLE);
                                    } else {
                                        imgUnderline.setVisibility(View.GONE);
                                    }
                                    txtControltext.setText(labelText);
                                    EditText vedIntext = new EditText(activity);
                                    vedIntext.setId(View.generateViewId());
                                    if (userFormAccess.equals("W")) {
                                        if (dataType.equals("INT") || dataType.equals("BIGINT") || dataType.equals("NUMERIC")) {
                                            vedIntext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        } else {
                                            vedIntext.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                        vedIntext.setBackground(activity.getDrawable(activity.editTextBackground));
                                        vedIntext.setFocusable(true);
                                        vedIntext.setCursorVisible(true);
                                    } else {
                                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                                    }
                                    if (underlineFlag.equals("1")) {
                                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                                    }
                                    vedIntext.setTextSize(15.0F);
                                    vedIntext.setHintTextColor(activity.hintColor);
                                    vedIntext.setLayoutParams(layoutParams1);
                                    vedIntext.setTextColor(activity.textColor);
                                    vedIntext.setPadding(15, 25, 15, 25);
                                    vedIntext.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    vedIntext.setPadding(15, 25, 15, 25);
                                    controls.add(vedIntext);
                                    layoutParams1.setMargins(20, 40, 20, 0);
                                    llformArray[k].addView(cinflate);
                                    llformArray[k].addView(vedIntext);
                                }

                                // Hidden and DUMMYFIELD rows are set GONE but still keep their
                                // control in controls, so the indexes stay aligned with the
                                // fields.
                                if (hiddenFlag.equals("1")) {
                                    llformArray[k].setVisibility(View.GONE);
                                }

                                if (type.equals("DUMMYFIELD")) {
                                    llformArray[k].setVisibility(View.GONE);
                                }
                            }


                            // Sections are added to formLayout and formControls in formSections
                            // order, so formControls.get(i) holds section i's controls.
                            activity.formLayout.addView(forminflate);
                            activity.formControls.add(controls);
                        }
                        // Reached only once every section's controls exist; loadButtons follows
                        // onFormsLoaded.
                        activity.onFormsLoaded();
                        activity.loadButtons();
                    } else {
                        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            SlidingDrawer drawer = new SlidingDrawer();
                            drawer.userLogout(activity);
                        }
                    }
                    return;
                }

        }
    }

    @Override
    public void onError(String inputStream, String url) {
        switch (kind) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                activity.draftButton.setEnabled(true);
                activity.draftButton.setClickable(true);
                activity.progressDialog.dismiss();
                return;
            case 1:
                activity.draftButton.setEnabled(true);
                activity.draftButton.setClickable(true);
                activity.progressDialog.dismiss();
                return;
            case 2:
                activity.draftButton.setEnabled(true);
                activity.draftButton.setClickable(true);
                activity.progressDialog.dismiss();
                return;
            case 3:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                // break here ends the switch just as return does in the other cases, since nothing
                // follows it.
                break;
            case 4:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(), inputStream, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Starts a save or submit by loading its rules. A success reply without a Table goes no
     * further, so neither saveForm nor submitForm runs.
     */
    private void handleValidationRules(JSONObject result) throws JSONException {
        JSONObject response = result.getJSONObject("AuthenticationResponse");
        String code = response.getString("ResponseCode");
        String msg = response.getString("ResponseMessage");
        String redirectScreen = response.getString("RedirectScreen");
        if (code.equals("200")) {
            JSONObject jObjRequestDetails = result.getJSONObject("RequestDetails");
            if (jObjRequestDetails.has("Table")) {
                JSONArray jObjTable = jObjRequestDetails.getJSONArray("Table");

                // Rules from an earlier attempt are dropped first, so the list holds only this
                // reply's formula and message pairs.
                activity.validationRules.clear();
                for (int i = 0; i < jObjTable.length(); i++) {
                    JSONObject jObjDetail = jObjTable.getJSONObject(i);
                    String Rule = jObjDetail.getString("VC_SERVER_SIDE_VALIDATION_FORMULA");
                    String Message = jObjDetail.getString("VC_VALIDATION_MESSAGE");
                    ValidationRule arrayListValues = new ValidationRule(Rule, Message);
                    activity.validationRules.add(arrayListValues);
                }

                // validationIndex is reset to 0 before the first rule runs, because
                // handleFormulaResult advances the same index; without the reset a new attempt
                // would start part way through. With no rules the form goes straight to save or
                // submit.
                if (activity.validationRules.size() > 0) {
                    activity.validationIndex = 0;
                    activity.runValidationRule();
                } else {
                    // actionType must be exactly "save" or "submit"; any other value ends the
                    // chain with nothing sent.
                    if (activity.actionType.equals("save")) {
                        activity.saveForm();
                    }
                    if (activity.actionType.equals("submit")) {
                        activity.submitForm();
                    }
                }
            }
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

    /**
     * Handles the outcome of one rule. Only the first FormulaValue row is read, and an empty
     * FormulaValue array ends the chain silently.
     */
    private void handleFormulaResult(JSONObject result) throws JSONException {
        JSONObject response = result.getJSONObject("AuthenticationResponse");
        String code = response.getString("ResponseCode");
        String msg = response.getString("ResponseMessage");
        String redirectScreen = response.getString("RedirectScreen");
        if (code.equals("200")) {
            JSONObject jObjRequestDetails = result.getJSONObject("RequestDetails");
            JSONObject jObjFormulaexecution = jObjRequestDetails.getJSONObject("Formulaexecution");
            JSONArray jObjTable = jObjFormulaexecution.getJSONArray("FormulaValue");
            if (jObjTable.length() > 0) {
                JSONObject jObjDetail = jObjTable.getJSONObject(0);
                String result1 = jObjDetail.getString("Value");
                // "0" means the rule passed, so the index moves on. Trace with two rules: index 0
                // becomes 1 and rule 1 runs; on its pass the index becomes 2, equal to the size,
                // so saveForm or submitForm follows.
                if (result1.equals("0")) {
                    activity.validationIndex++;
                    if (activity.validationIndex < activity.validationRules.size()) {
                        activity.runValidationRule();
                    } else {
                        if (activity.actionType.equals("save")) {
                            activity.saveForm();
                        }
                        if (activity.actionType.equals("submit")) {
                            activity.submitForm();
                        }
                    }
                } else if (!result1.equals("")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(result1);
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("Ok", new AlertOkListener(1, this));
                    alertDialog.create().show();
                }

            }
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

    /**
     * Result of a save or submit. Only the first ValidationInfo row is read. A non-empty message
     * is shown and the draft button comes back, while an empty one shows the success dialog
     * handled by AlertOkListener code 2. Any other code brings the draft button back, shows
     * ResponseMessage and logs out when RedirectScreen is "Login".
     */
    private void handleValidationInfo(JSONObject result) throws JSONException {
        JSONObject response = result.getJSONObject("AuthenticationResponse");
        String code = response.getString("ResponseCode");
        String msg = response.getString("ResponseMessage");
        String redirectScreen = response.getString("RedirectScreen");
        if (code.equals("200")) {
            JSONObject jObjRequestDetails = result.getJSONObject("RequestDetails");
            if (jObjRequestDetails.has("ValidationInfo")) {
                JSONArray table = jObjRequestDetails.getJSONArray("ValidationInfo");
                if (table.length() > 0) {
                    JSONObject jsonObject = table.getJSONObject(0);
                    // An empty result from StringUtils.getFirstString over the first row's message
                    // and redirect columns is taken as success.
                    String notes = StringUtils.getFirstString(jsonObject, "Message", "RedirectDashboard", "RedirectHome", "RedirectNextTab");
                    if (!notes.equals("")) {
                        activity.showMessageDialog(notes);
                        activity.draftButton.setEnabled(true);
                        activity.draftButton.setClickable(true);
                        activity.progressDialog.dismiss();
                    } else {
                        // The success path does not restore the draft button or dismiss the
                        // progress dialog itself. The dialog cannot be cancelled, so closing it
                        // goes through AlertOkListener code 2.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                        alertDialog.setCancelable(false);
                        String title = activity.getResources().getString(R.string.app_name);
                        alertDialog.setTitle(title);
                        alertDialog.setMessage("Save  was successful");
                        alertDialog.setInverseBackgroundForced(true);
                        alertDialog.setPositiveButton("Ok", new AlertOkListener(2, this));
                        alertDialog.create().show();
                    }
                }
            }
        } else {
            // The draft button is restored and the progress dialog dismissed before the toast, so
            // they are reset even when the user is logged out below.
            activity.draftButton.setEnabled(true);
            activity.draftButton.setClickable(true);
            activity.progressDialog.dismiss();
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

    /**
     * Reads the dashboard counts, then always sends the form configuration request on success,
     * even when none of the optional tables is present.
     */
    private void handleDashboard(JSONObject result) throws JSONException {
        JSONObject response = result.getJSONObject("AuthenticationResponse");
        String code = response.getString("ResponseCode");
        String msg = response.getString("ResponseMessage");
        String redirectScreen = response.getString("RedirectScreen");
        if (code.equals("200")) {
            JSONObject jObjRequestDetails = result.getJSONObject("RequestDetails");
            JSONObject jObjDashboardcount = jObjRequestDetails.getJSONObject("DashboardCountAndFilter");
            if (jObjDashboardcount.has("Table1")) {
                JSONArray rows = jObjDashboardcount.getJSONArray("Table1");
                JSONObject json;
                // Each Table1 row is copied with its keys upper-cased. The loop's update hands the
                // copy just built, dashboardRows and the index to StringUtils.addAndAdvance, and
                // its return value becomes the next index.
                for (int i = 0; i < rows.length(); i = StringUtils.addAndAdvance(json, activity.dashboardRows, i, 1)) {
                    JSONObject jObjDetail = rows.getJSONObject(i);
                    Iterator<String> iterator = jObjDetail.keys();
                    json = new JSONObject();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String jsonValue = jObjDetail.getString(key);
                        // getString returns the text "null" for a JSON null, which is stored as an
                        // empty string instead.
                        if (jsonValue.equals("null")) {
                            jsonValue = "";
                        }
                        // accumulate on a fresh object stores a plain value. Two keys that differ
                        // only in case, such as "Name" and "NAME", meet on one upper-case key and
                        // become a JSON array of both values.
                        json.accumulate(key.toUpperCase(), jsonValue);
                    }
                }
            }

            if (jObjDashboardcount.has("ReferanceDetails")) {
                JSONArray refarray = jObjDashboardcount.getJSONArray("ReferanceDetails");
                if (refarray.length() > 0) {
                    JSONObject refjson = refarray.getJSONObject(0);
                    // referenceNo is set before the request below sends it as requestId; without
                    // ReferanceDetails, the activity's earlier value is sent.
                    activity.referenceNo = refjson.getString("refNo");
                }
            }
            if (jObjDashboardcount.has("Table3")) {
                JSONArray table3 = jObjDashboardcount.getJSONArray("Table3");
                if (table3.length() > 0) {
                    JSONObject jsonObject = table3.getJSONObject(0);
                    if (jsonObject.has("VC_TIMELINE_NOTES")) {
                        // The notes are trimmed and rendered as HTML, so notes made only of
                        // whitespace show nothing. This dialog can be cancelled, unlike the save
                        // and delete dialogs.
                        String notes = jsonObject.getString("VC_TIMELINE_NOTES").trim();
                        if (!notes.equals("")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                            alertDialog.setMessage(Html.fromHtml(notes));
                            alertDialog.setInverseBackgroundForced(true);
                            alertDialog.setPositiveButton("Ok", new AlertOkListener(4, this));
                            alertDialog.create().show();
                        }

                    }
                }
            }
            // The request is built from the activity's session fields, with moduleId fixed at "2"
            // and os at "Android".
            String formConfigCompURL = AppConstants.baseUrl + AppConstants.formConfigPath;
            String noInternet = activity.getResources().getString(R.string.nointernet);
            JSONObject mFormConfigRequest = new JSONObject();
            try {
                mFormConfigRequest.accumulate("moduleId", "2");
                mFormConfigRequest.accumulate("companyId", activity.companyId);
                mFormConfigRequest.accumulate("employeeId", activity.employeeId);
                mFormConfigRequest.accumulate("SessionKey", activity.sessionKey);
                mFormConfigRequest.accumulate("role", activity.role);
                mFormConfigRequest.accumulate("userCode", activity.userCode);
                mFormConfigRequest.accumulate("os", "Android");
                mFormConfigRequest.accumulate("flowType", activity.flowType);
                mFormConfigRequest.accumulate("stageId", activity.stageId);
                mFormConfigRequest.accumulate("requestId", activity.referenceNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(activity);
            // The reply goes to a new kind 6 handler on the same activity, so it is read by
            // handleFormConfig.
            apiClient.postPinChange(formConfigCompURL, mFormConfigRequest, new InsuranceResponseHandler(activity, 6));
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

    /**
     * Builds the action buttons and decides whether the draft and submit pair appears.
     * userFormAccess starts as "R", so without an access row the pair stays hidden.
     */
    private void handleButtons(JSONObject result) throws JSONException {
        JSONObject response = result.getJSONObject("AuthenticationResponse");
        String code = response.getString("ResponseCode");
        String msg = response.getString("ResponseMessage");
        String redirectScreen = response.getString("RedirectScreen");

        if (code.equals("200")) {
            JSONObject jObjRequestDetails = result.getJSONObject("RequestDetails");
            int len = jObjRequestDetails.length();
            String userFormAccess = "R";
            // Two reply shapes. With more than one key, Table holds buttons and Table1 the access
            // row; with one key, Table holds only the access row and the button layout is emptied.
            // Keys Table and Table1 take the first path, and a lone Table takes the second.
            if (jObjRequestDetails.length() > 1) {
                if (jObjRequestDetails.has("Table")) {
                    // The list is cleared only when Table is present, so a reply without it keeps
                    // the earlier entries in buttonList.
                    activity.buttonList.clear();
                    JSONArray table = jObjRequestDetails.getJSONArray("Table");

                    for (int i = 0; i < table.length(); i++) {
                        JSONObject jObjDetail = table.getJSONObject(i);
                        String caption = jObjDetail.getString("VC_BUTTON_CAPTION");
                        // The action string is what JsonFieldHelper.getTrimmedString returns for
                        // the icon, action and argument columns; it is later passed to
                        // ButtonClickListener code 2.
                        String functionality = JsonFieldHelper.getTrimmedString(jObjDetail, "VC_BUTTON_ICON", "C_BUTTON_ACTION", "VC_COMMAND_ARGUMENT");
                        ButtonModel arrayListValues = new ButtonModel(caption, functionality);
                        activity.buttonList.add(arrayListValues);

                    }

                }
                if (jObjRequestDetails.has("Table1")) {
                    JSONArray table = jObjRequestDetails.getJSONArray("Table1");
                    if (table.length() > 0) {

                        JSONObject jObj = table.getJSONObject(0);
                        // Only the first Table1 row sets access; an empty Table1 leaves it at "R".
                        userFormAccess = jObj.getString("C_ACCESS");
                    }
                }

                // Button views are rebuilt only when the list has entries; an empty list leaves
                // buttonLayout as it was.
                if (activity.buttonList.size() > 0) {
                    activity.buttonLayout.removeAllViews();
                    for (int i = 0; i < activity.buttonList.size(); i++) {
                        View view = activity.getLayoutInflater().inflate(R.layout.layout_buttoninflate, null);
                        Button btnSubmit = view.findViewById(R.id.btn_superviser);
                        String btnname = activity.buttonList.get(i).caption;
                        String buttonAction = activity.buttonList.get(i).action;
                        btnSubmit.setText(btnname);

                        // The listener gets this handler rather than the activity, along with the
                        // button's action string.
                        btnSubmit.setOnClickListener(new ButtonClickListener(2, this, buttonAction));
                        activity.buttonLayout.addView(view);
                    }
                }
            } else {
                if (jObjRequestDetails.has("Table")) {

                    JSONArray table = jObjRequestDetails.getJSONArray("Table");
                    if (table.length() > 0) {
                        JSONObject jObj = table.getJSONObject(0);
                        userFormAccess = jObj.getString("C_ACCESS");
                        activity.buttonLayout.removeAllViews();
                    }
                }
            }
            // The submit area is always emptied and is refilled only when editFlag is "Y" and
            // access is "W".
            activity.submitLayout.removeAllViews();
            if (activity.editFlag.equals("Y") && userFormAccess.equals("W")) {
                activity.submitLayout.removeAllViews();
                View view = activity.getLayoutInflater().inflate(R.layout.layout_submitbuttons, null);
                Button btnDraft = view.findViewById(R.id.btnDraft);
                Button btnSubmit = view.findViewById(R.id.btnSubmit);
                // draftButton is assigned here, and onError and handleValidationInfo re-enable it,
                // so they depend on this branch having run first.
                activity.draftButton = btnDraft;

                // Draft uses InsuranceClickListener code 2 and submit uses code 3, both with the
                // activity.
                btnDraft.setOnClickListener(new InsuranceClickListener(activity, 2));
                btnSubmit.setOnClickListener(new InsuranceClickListener(activity, 3));
                activity.submitLayout.addView(view);
            }
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

    /**
     * Sets up the header controls, form list and notes, then starts loading the forms one at a
     * time. formList is cleared before the code is checked, so even a failed reply leaves no
     * forms.
     */
    private void handleFormConfig(JSONObject response) throws JSONException {
        activity.formList.clear();
        JSONObject jObjResp = response.getJSONObject("AuthenticationResponse");
        String responseCode = jObjResp.getString("ResponseCode");
        String responseMsg = jObjResp.getString("ResponseMessage");
        String Redirectscreen = jObjResp.getString("RedirectScreen");
        if (responseCode.equals("200")) {
            JSONObject jObjReqDetails = response.getJSONObject("RequestDetails");
            JSONObject jObjCRCConfig = jObjReqDetails.getJSONObject("HeaderCtrlConfig");
            if (jObjCRCConfig.has("Table")) {
                JSONArray jArrayCRCConfig = jObjCRCConfig.getJSONArray("Table");

                // headerControls is rebuilt only when HeaderCtrlConfig has a Table; otherwise the
                // earlier controls are drawn again below. The HeaderCtrlConfig object itself is
                // required.
                activity.headerControls.clear();
                for (int i = 0; i < jArrayCRCConfig.length(); i++) {
                    JSONObject controlJson = jArrayCRCConfig.getJSONObject(i);
                    String property = controlJson.getString("VC_PROPERTY");
                    String attributeDesc = controlJson.getString("VC_ATTRIBUTE_DESC");
                    String attributeCss = controlJson.getString("VC_ATTRIBUTE_CSS");
                    String notesText = controlJson.getString("VC_NOTES");
                    String controlName = controlJson.getString("VC_CONTROL_NAME");
                    String attributeName = controlJson.getString("VC_ATTRIBUTE_NAME");
                    String dataSource = controlJson.getString("VC_DATA_SOURCE");
                    String formatId = controlJson.getString("I_FORM_ID");
                    String VC_SIZE = controlJson.getString("VC_SIZE");
                    // ControlConfig gets eight columns. VC_SIZE is read but not passed on, yet it
                    // must still exist, because getString throws on a missing key.
                    ControlConfig arrayListValues = new ControlConfig(property, attributeDesc, attributeCss, notesText, controlName, attributeName, dataSource, formatId);
                    activity.headerControls.add(arrayListValues);
                }
            }

            JSONObject jObjTabDetails = response.getJSONObject("RequestDetails");
            // The FormList object is required. Each Table row becomes a FormItem of id, the title
            // from getFirstString, and the multiline flag, in table order, which is the order the
            // forms load.
            JSONObject json = jObjTabDetails.getJSONObject("FormList");
            if (json.has("Table")) {
                JSONArray Table = json.getJSONArray("Table");

                for (int i = 0; i < Table.length(); i++) {

                    JSONObject jsonObject = Table.getJSONObject(i);
                    String formId = jsonObject.getString("I_FORM_ID");
                    String title = StringUtils.getFirstString(jsonObject, "VC_FORM_NAME", "VC_FORM_CSS", "I_GRID_ROW", "VC_FORM_ICON");
                    String multiline = jsonObject.getString("C_MULTILINE_FORM");
                    FormItem area = new FormItem(formId, title, multiline);
                    activity.formList.add(area);
                }
            }


            if (jObjTabDetails.has("NotesAndDisclaimer")) {
                JSONObject jObjNotesAndDisclaimer = jObjTabDetails.getJSONObject("NotesAndDisclaimer");
                if (jObjNotesAndDisclaimer.has("Table")) {
                    JSONArray notesarray = jObjNotesAndDisclaimer.getJSONArray("Table");
                    if (notesarray.length() > 0) {
                        JSONObject notesjson = notesarray.getJSONObject(0);
                        activity.htmlContent = notesjson.getString("VC_NOTES");
                        activity.disclaimer = notesjson.getString("VC_DISCLAIMER");
                        // A JSON null comes back as the text "null" and is blanked so that it
                        // counts as empty below.
                        activity.htmlContent = activity.htmlContent.equals("null") ? "" : activity.htmlContent;
                        activity.disclaimer = activity.disclaimer.equals("null") ? "" : activity.disclaimer;

                        // The notes button appears only when there are notes, and the disclaimer
                        // is rendered as HTML or hidden when empty. MultiActionClickListener code
                        // 18 is attached to the notes button either way.
                        if (!activity.htmlContent.equals("")) {
                            activity.notesButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.notesButton.setVisibility(View.GONE);
                        }
                        if (!activity.disclaimer.equals("")) {
                            activity.disclaimerLayout.setVisibility(View.VISIBLE);
                            activity.disclaimerText.setText(Html.fromHtml(activity.disclaimer));
                        } else {
                            activity.disclaimerLayout.setVisibility(View.GONE);
                        }
                        activity.notesButton.setOnClickListener(new MultiActionClickListener(18, this));
                    }
                }
            }

            // Header controls are redrawn from scratch. One container per control is created
            // first, so control i always fills container i.
            activity.headerLayout.removeAllViews();
            if (activity.dashboardRows.size() > 0) {
                JsonResponse jsonResponse = activity.dashboardRows.get(0);
            }
            List<View> llformArray = new ArrayList<>();


            LinearLayout[] dynamicView = new LinearLayout[activity.headerControls.size()];
            for (int i = 0; i < dynamicView.length; i++) {
                dynamicView[i] = new LinearLayout(activity);
                dynamicView[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dynamicView[i].setOrientation(LinearLayout.VERTICAL);

                activity.headerLayout.addView(dynamicView[i]);
            }

            for (int i = 0; i < activity.headerControls.size(); i++) {
                // Each header control's settings are packed into one ¥-separated property string
                String[] controlAttributes = activity.headerControls.get(i).raw.split("\\¥", -1);
                // Header settings use their own index map: 2 is the label, 3 picks the branch, 4
                // the data type, 7 the key for getHeaderValue, 13 the formula, 20 the access and
                // 24 the lock flag. At least 27 parts are needed, since index 26 is read.
                String SourceName = controlAttributes[2];
                String DBFieldName = controlAttributes[3];
                String ControlName = controlAttributes[7];
                String ActualFieldName = controlAttributes[4];


                String segmentvalue = controlAttributes[12];
                String userFormAccess = controlAttributes[20];
                String underlineFlag = controlAttributes[24];


                String PropertyName = controlAttributes[0];
                String SpecifiedAttribute = controlAttributes[1];
                String NotesHelp = controlAttributes[5];
                String Latitude = controlAttributes[6];
                String AttributeName = controlAttributes[8];
                String DataSource = controlAttributes[9];
                String Size = controlAttributes[10];
                String LoginAlias = controlAttributes[11];
                String formule = controlAttributes[13];
                String Cancellability = controlAttributes[14];
                String JsonValue = controlAttributes[15];
                String ReferenceID = controlAttributes[16];
                String ReferenceName = controlAttributes[17];
                String SubmitedValue = controlAttributes[18];
                String RequiredValue = controlAttributes[19];
                String RequiredMessage = controlAttributes[21];
                String JsonColumn = controlAttributes[22];
                String generatedColumn = controlAttributes[23];
                String RedirectCode = controlAttributes[25];
                String RedirectCase = controlAttributes[26];
                // Header formulas are queued here and run only after every header control has been
                // built.
                if (!formule.equals("")) {
                    activity.headerFormulas.add(new FormulaDetail(SpecifiedAttribute, formule, controlAttributes));
                }
                View view = activity.getLayoutInflater().inflate(R.layout.layout_maincontrol, null);
                TextView tvControltext = view.findViewById(R.id.txt_controltext);
                ImageView imgUnderline = view.findViewById(R.id.img_underline);
                // Header labels never show the marker image, unlike form fields.
                imgUnderline.setVisibility(View.GONE);
                // EMPLOYEEATTRIBUTE controls differ from the others only for dates. When the data
                // type is DATE, a non-empty value goes through InsuranceActivity.formatDate and an
                // empty one stays empty; other controls show getHeaderValue unchanged.
                if (DBFieldName.equals("EMPLOYEEATTRIBUTE")) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    tvControltext.setText(SourceName);
                    EditText vedIntext = new EditText(activity);
                    vedIntext.setId(View.generateViewId());
                    vedIntext.setTextSize(15.0F);
                    vedIntext.setHintTextColor(activity.hintColor);
                    vedIntext.setLayoutParams(layoutParams1);
                    vedIntext.setTextColor(activity.textColor);
                    vedIntext.setPadding(15, 25, 15, 25);
                    vedIntext.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    vedIntext.setPadding(15, 25, 15, 25);
                    String jsonFieldNameValue = activity.getHeaderValue(ControlName);
                    if (ActualFieldName.equals("DATE")) {
                        jsonFieldNameValue = !jsonFieldNameValue.equals("") ? InsuranceActivity.formatDate(jsonFieldNameValue) : "";
                    }
                    vedIntext.setText(jsonFieldNameValue);
                    // Access and lock rules match the form text boxes: only "W" makes the field
                    // editable, and underlineFlag "1" locks it anyway.
                    if (userFormAccess.equals("W")) {
                        if (ActualFieldName.equals("INT") || ActualFieldName.equals("BIGINT") || ActualFieldName.equals("NUMERIC")) {
                            vedIntext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            vedIntext.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        vedIntext.setBackground(activity.getDrawable(activity.editTextBackground));
                        vedIntext.setFocusable(true);
                        vedIntext.setCursorVisible(true);
                    } else {
                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                    }
                    if (underlineFlag.equals("1")) {
                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                    }
                    layoutParams1.setMargins(20, 40, 20, 0);
                    dynamicView[i].addView(view);
                    dynamicView[i].addView(vedIntext);
                } else {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    final LinearLayout linearLayout2 = new LinearLayout(activity);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    tvControltext.setText(SourceName);
                    EditText vedIntext = new EditText(activity);
                    vedIntext.setId(View.generateViewId());
                    vedIntext.setTextSize(15.0F);
                    vedIntext.setHintTextColor(activity.hintColor);
                    vedIntext.setLayoutParams(layoutParams1);
                    vedIntext.setTextColor(activity.textColor);
                    vedIntext.setPadding(15, 25, 15, 25);
                    vedIntext.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    vedIntext.setPadding(15, 25, 15, 25);
                    vedIntext.setText(activity.getHeaderValue(ControlName));
                    layoutParams1.setMargins(20, 40, 20, 0);
                    if (userFormAccess.equals("W")) {
                        if (ActualFieldName.equals("INT") || ActualFieldName.equals("BIGINT") || ActualFieldName.equals("NUMERIC")) {
                            vedIntext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            vedIntext.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        vedIntext.setBackground(activity.getDrawable(activity.editTextBackground));
                        vedIntext.setFocusable(true);
                        vedIntext.setCursorVisible(true);
                    } else {
                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                    }
                    if (underlineFlag.equals("1")) {
                        vedIntext.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        EditTextHelper.setEditable(vedIntext, false, false, 0);
                    }
                    dynamicView[i].addView(view);
                    dynamicView[i].addView(vedIntext);
                }

            }
            // Evaluation starts at index 0 once every header control exists.
            if (activity.headerFormulas.size() > 0) {
                activity.controlFormulaIndex = 0;
                activity.executeControlFormula();
            }
            // The form collections are emptied before the first form loads. The default branch
            // appends sections, dropdown lists and controls and inserts fieldValues at the section
            // index, and all of that assumes they start empty.
            activity.formSections.clear();
            activity.formControls.clear();
            activity.dropdownItems.clear();
            activity.dropdownFilteredItems.clear();
            activity.dropdownLabels.clear();
            activity.fieldValues.clear();

            // With no forms nothing is requested, so the form area keeps its old views and the
            // default branch never runs.
            if (activity.formList.size() > 0) {
                activity.formIndex = 0;
                activity.formLayout.removeAllViews();
                activity.loadNextForm();
            }
        } else {
            Toast.makeText(activity, responseMsg, Toast.LENGTH_LONG).show();
            if (Redirectscreen.equals("Login")) {
                SlidingDrawer drawer = new SlidingDrawer();
                drawer.userLogout(activity);
            }
        }
    }

}
