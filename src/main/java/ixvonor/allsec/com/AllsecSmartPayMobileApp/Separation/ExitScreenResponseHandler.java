/*
 * Handles the replies and errors of the exit screen's network requests, with `kind` choosing how a
 * reply is parsed and the shared FormExitEntry holding all lists, indices and views. Kind 0
 * rebuilds the action buttons and notes text, then posts a stages request whose reply goes to a
 * new kind-1 handler, which draws the stage timeline in the footer. Kind 2 loads the employee
 * data, header fields, tab list and date format, fills the header, clears the form state and, when
 * there are tabs, starts loadPendingForm. Any other kind stores one tab's fields as a group, then
 * either requests the next tab or calls buildFormFields once pendingIndex passes the end of
 * formItems. Every kind first checks responseCode "200"; otherwise it toasts the message and logs
 * out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import buttons.ButtonItem;
import app.leave.models.FileAttachment;
import app.leave.models.PendingItem;
import app.leave.models.PendingItemGroup;
import app.leave.models.QuadRecord;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;


import app.network2.ApiClient;
import app.employee.JsonResponse;
import app.util.StringUtils;
import common.AppConstants;
import app.insurance.response.ButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * One instance serves one request: kind is fixed at construction, and entry is the screen whose
 * state this handler reads and writes.
 */
public final class ExitScreenResponseHandler implements selectedValues.ResponseListener2 {
    public final int kind;
    public final FormExitEntry entry;

    public ExitScreenResponseHandler(FormExitEntry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    /**
     * Every kind, including kinds without a case, shows the message as a long toast using the
     * application context; no entry state changes, so a tab chain driven by pendingIndex stops at
     * the failed request.
     */
    @Override
    public void onError(String message, String code) {
        switch (this.kind) {
            case 0: {
                Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Keys are read with getJSONObject and getString, so a reply missing any expected key throws
     * JSONException out of this method; kind 0 has already emptied attachmentList by then.
     */
    @Override
    public void onResponse(JSONObject jSONObject) throws JSONException {
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 parses the field list of one tab, and relies on
            // pendingIndex still pointing at the tab whose request produced this reply.
            default: {
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONObject("requestDetails").getJSONArray("table");
                    ArrayList fields = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject row = jSONArray.getJSONObject(i);
                        String property = row.getString("vC_PROPERTY");
                        String attributeDesc = row.getString("vC_ATTRIBUTE_DESC");
                        String attributeCss = row.getString("vC_ATTRIBUTE_CSS");
                        String notes = row.getString("vC_NOTES");
                        String controlName = row.getString("vC_CONTROL_NAME");
                        String attributeName = row.getString("vC_ATTRIBUTE_NAME");
                        String dataSource = row.getString("vC_DATA_SOURCE");
                        // The seven columns are passed in the same order that kind 2 uses for
                        // headerFields, so both lists hold FileAttachment rows of the same shape.
                        fields.add(new FileAttachment(property, attributeDesc, attributeCss, notes, controlName, attributeName, dataSource));
                    }
                    ArrayList groups = this.entry.sectionGroups;
                    // The group header is the tab at the current pendingIndex, so pendingIndex
                    // must be inside formItems when the reply arrives; kind 2 sets it to 0 before
                    // the first request.
                    PendingItem tab = (PendingItem) this.entry.formItems.get(this.entry.pendingIndex);
                    PendingItemGroup group = new PendingItemGroup();
                    group.header = tab;
                    group.items = fields;
                    groups.add(group);
                    // Advancing before the size check keeps the requests sequential: with three
                    // tabs, the replies at indices 0 and 1 call loadPendingForm again, and the
                    // reply at 2 moves pendingIndex to 3 and builds the fields.
                    ++this.entry.pendingIndex;
                    if (this.entry.pendingIndex < this.entry.formItems.size()) {
                        this.entry.loadPendingForm();
                    } else {
                        this.entry.buildFormFields();
                    }
                } else {
                    // A failed code ends the tab chain here, so buildFormFields is not reached for
                    // this load.
                    Toast.makeText(this.entry, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
                break;
            }
            case 2: {
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("requestDetails");
                    JSONObject separationData = requestDetails.getJSONObject("separationDataAndEmployeeAttribute");
                    JSONArray jSONArray = separationData.getJSONArray("table");
                    // Cleared before refilling so a reload keeps no rows from an earlier reply.
                    this.entry.formResponses.clear();
                    // each row is copied with upper-case keys and "null" values blanked
                    JSONObject separationRow;
                    // The loop's update expression passes the row built in the body and
                    // formResponses to StringUtils.addRow, and its return value becomes the next
                    // index.
                    for (int i = 0; i < jSONArray.length(); i = StringUtils.addRow(separationRow, this.entry.formResponses, i, 1)) {
                        JSONObject row = jSONArray.getJSONObject(i);
                        Iterator<String> keys = row.keys();
                        separationRow = new JSONObject();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = row.getString(key);
                            if (value.equals("null")) {
                                value = "";
                            }
                            // The header loop below also upper-cases the attribute key before
                            // looking it up, so the two match whatever case the server used;
                            // accumulate turns the entry into an array if two source keys differ
                            // only in case.
                            separationRow.accumulate(key.toUpperCase(), value);
                        }
                    }
                    JSONArray attributeTable = separationData.getJSONArray("table1");
                    this.entry.fieldResponses.clear();
                    JSONObject attributeRow;
                    // Same copy pattern for table1 into fieldResponses; the header reads its
                    // EMPLOYEEATTRIBUTE values from the first of these rows.
                    for (int i = 0; i < attributeTable.length(); i = StringUtils.addRow(attributeRow, this.entry.fieldResponses, i, 1)) {
                        JSONObject row = attributeTable.getJSONObject(i);
                        Iterator<String> keys = row.keys();
                        attributeRow = new JSONObject();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = row.getString(key);
                            if (value.equals("null")) {
                                value = "";
                            }
                            attributeRow.accumulate(key.toUpperCase(), value);
                        }
                    }
                    JSONArray exitIdTable = separationData.getJSONArray("tblExitID");
                    // exitId is replaced only when tblExitID has a row; otherwise it keeps its
                    // earlier value, which kind 0 later sends as exitID.
                    if (exitIdTable.length() > 0) {
                        this.entry.exitId = exitIdTable.getJSONObject(0).getString("exitID");
                    }
                    JSONArray configTable = requestDetails.getJSONObject("employeeinfoConfig").getJSONArray("table");
                    this.entry.headerFields.clear();
                    for (int i = 0; i < configTable.length(); i++) {
                        JSONObject row = configTable.getJSONObject(i);
                        String property = row.getString("vC_PROPERTY");
                        String attributeDesc = row.getString("vC_ATTRIBUTE_DESC");
                        String attributeCss = row.getString("vC_ATTRIBUTE_CSS");
                        String notes = row.getString("vC_NOTES");
                        String controlName = row.getString("vC_CONTROL_NAME");
                        String attributeName = row.getString("vC_ATTRIBUTE_NAME");
                        String dataSource = row.getString("vC_DATA_SOURCE");
                        this.entry.headerFields.add(new FileAttachment(property, attributeDesc, attributeCss, notes, controlName, attributeName, dataSource));
                    }
                    JSONObject tabList = requestDetails.getJSONObject("tabList");
                    this.entry.formItems.clear();
                    JSONArray tabTable = tabList.getJSONArray("table");
                    for (int i = 0; i < tabTable.length(); i++) {
                        JSONObject row = tabTable.getJSONObject(i);
                        String formId = row.getString("i_FORM_ID");
                        String formName = StringUtils.readFields(row, "vC_FORM_NAME", "vC_FORM_CSS", "i_GRID_ROW", "vC_FORM_ICON");
                        ArrayList tabs = this.entry.formItems;
                        // Each tab is a PendingItem keyed by its form ID; the order of rows here
                        // sets the order in which tabs are requested and grouped.
                        PendingItem tab = new PendingItem();
                        tab.key = formId;
                        tab.value = formName;
                        tabs.add(tab);
                    }
                    JSONArray dateFormatTable = requestDetails.getJSONObject("dateformat").getJSONArray("table");
                    if (dateFormatTable.length() > 0) {
                        // datePattern is replaced only when the dateformat table has a row, and is
                        // used below to format DATE header values.
                        this.entry.datePattern = dateFormatTable.getJSONObject(0).getString("dateFormat");
                    }
                    // The header is rebuilt from scratch, and submitText returns to the "more"
                    // label with the expand icon, the collapsed state.
                    this.entry.headerContainer.removeAllViews();
                    this.entry.submitText.setText(R.string.more);
                    this.entry.submitText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
                    JsonResponse firstAttributes;
                    if (this.entry.fieldResponses.size() > 0) {
                        firstAttributes = (JsonResponse) this.entry.fieldResponses.get(0);
                    } else {
                        firstAttributes = null;
                    }
                    // columnCount sets how many header rows start visible, and the toggle shows
                    // only when there are more fields than that; with columnCount 4 and 6 fields,
                    // rows 0 to 3 are visible and rows 4 and 5 are hidden.
                    int visibleCount = this.entry.columnCount;
                    if (this.entry.headerFields.size() > visibleCount) {
                        this.entry.submitText.setVisibility(View.VISIBLE);
                    } else {
                        this.entry.submitText.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < this.entry.headerFields.size(); i++) {
                        FileAttachment fileAttachment = (FileAttachment) this.entry.headerFields.get(i);
                        String name = fileAttachment.name;
                        String fileName = fileAttachment.fileName;
                        // The -1 limit keeps trailing empty parts, so index 7 stays addressable
                        // when later parts are blank; name must hold at least eight separated
                        // parts.
                        String[] parts = name.split("\\\u00a5", -1);
                        String label = parts[2];
                        String source = parts[3];
                        String attributeKey = parts[7];
                        String valueType = parts[4];
                        View view = this.entry.getLayoutInflater().inflate(R.layout.row_exit_label_value, null);
                        TextView labelView = (TextView) view.findViewById(R.id.exitLabel);
                        TextView valueView = (TextView) view.findViewById(R.id.exitValue);
                        // With no table1 row, no values are read and each header row shows only
                        // its label.
                        if (firstAttributes != null) {
                            JSONObject attributes = firstAttributes.json;
                            try {
                                String value;
                                // EMPLOYEEATTRIBUTE reads the first table1 row by the upper-cased
                                // attribute key; any other source asks entry.getHeaderValue with
                                // the upper-cased fileName.
                                if (source.equals("EMPLOYEEATTRIBUTE")) {
                                    value = attributes.getString(attributeKey.toUpperCase());
                                } else {
                                    value = this.entry.getHeaderValue(fileName.toUpperCase());
                                }
                                // A non-date value that is empty hides the value view, so the row
                                // shows only its label.
                                if (!valueType.equals("DATE")) {
                                    valueView.setText(value);
                                    if (value.equals("")) {
                                        valueView.setVisibility(View.GONE);
                                    }
                                } else {
                                    try {
                                        if (!value.equals("")) {
                                            // Dates are parsed with the fixed pattern
                                            // yyyy-MM-dd'T'HH:mm:ss and reformatted with
                                            // datePattern; a parse or pattern failure is only
                                            // printed, and an empty date leaves the view with its
                                            // layout text.
                                            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value);
                                            valueView.setText(new SimpleDateFormat(this.entry.datePattern, Locale.US).format(date));
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            } catch (JSONException jSONException) {
                                // A missing attribute key is printed, and the row is still added
                                // with its label.
                                jSONException.printStackTrace();
                            }
                        }
                        labelView.setText(label);
                        view.setVisibility(i < visibleCount ? 0 : 8);
                        this.entry.headerContainer.addView(view);
                    }
                    // Form state is cleared before loading so that sectionGroups, rebuilt one
                    // group per tab, stays aligned by index with fieldViews;
                    // FieldValueResponseHandler walks both lists with the same indices.
                    this.entry.sectionGroups.clear();
                    this.entry.fieldViews.clear();
                    this.entry.optionsByField.clear();
                    this.entry.filteredOptions.clear();
                    this.entry.filteredLabels.clear();
                    this.entry.fieldValues.clear();
                    // With no tabs, nothing is requested and sectionContainer keeps its current
                    // views.
                    if (this.entry.formItems.size() > 0) {
                        this.entry.pendingIndex = 0;
                        this.entry.sectionContainer.removeAllViews();
                        this.entry.loadPendingForm();
                    }
                } else {
                    Toast.makeText(this.entry, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
                break;
            }
            // Rebuilds the stage timeline from the reply's table, one QuadRecord per row holding
            // employee name, stage name, update time and css class.
            case 1: {
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONObject("requestDetails").getJSONArray("table");
                    this.entry.itemList.clear();
                    for (int n = 0; n < jSONArray.length(); ++n) {
                        JSONObject row = jSONArray.getJSONObject(n);
                        String employeeName = row.getString("employeE_NAME").trim();
                        String stagingName = row.getString("vC_STAGING_NAME").trim();
                        String updatedOn = JsonFieldHelper.getTrimmedString(row, "i_LEVEL", "c_FLOW_TYPE", "dT_UPDATED_ON");
                        String css = row.getString("vC_CSS").trim();
                        row.getString("vC_IMAGE");
                        // The literal "null" from the server is blanked so no text appears for a
                        // stage without an update time.
                        if (updatedOn.equals("null")) {
                            updatedOn = "";
                        }
                        ArrayList stages = this.entry.itemList;
                        QuadRecord quadRecord = new QuadRecord();
                        quadRecord.first = employeeName;
                        quadRecord.second = stagingName;
                        quadRecord.third = updatedOn;
                        quadRecord.fourth = css;
                        stages.add(quadRecord);
                    }
                    // The footer is hidden when there are no stages, but the header row is still
                    // added to footerContainer below.
                    if (this.entry.itemList.size() == 0) {
                        this.entry.footerLayout.setVisibility(View.GONE);
                    } else {
                        this.entry.footerLayout.setVisibility(View.VISIBLE);
                    }
                    this.entry.footerContainer.removeAllViews();
                    View header = this.entry.getLayoutInflater().inflate(R.layout.layout_exit_stage_header, null);
                    this.entry.footerContainer.addView(header);
                    for (int i = 0; i < this.entry.itemList.size(); ++i) {
                        View stageView = this.entry.getLayoutInflater().inflate(R.layout.row_exit_stage, null);
                        TextView stageNameView = (TextView) stageView.findViewById(R.id.stageNameText);
                        TextView employeeNameView = (TextView) stageView.findViewById(R.id.employeeNameText);
                        TextView updatedOnView = (TextView) stageView.findViewById(R.id.updatedOnText);
                        View topLine = stageView.findViewById(R.id.topLine);
                        View icon = (ImageView) stageView.findViewById(R.id.stepIcon);
                        View bottomLine = stageView.findViewById(R.id.bottomLine);
                        // The first row hides topLine and the last makes bottomLine INVISIBLE so
                        // it keeps its space; a single stage takes only the first branch, so its
                        // bottomLine stays visible.
                        if (i == 0) {
                            topLine.setVisibility(View.GONE);
                        } else if (i == this.entry.itemList.size() - 1) {
                            bottomLine.setVisibility(View.INVISIBLE);
                        } else {
                            topLine.setVisibility(View.GONE);
                        }
                        stageNameView.setText(((QuadRecord) this.entry.itemList.get(i)).second);
                        employeeNameView.setText(((QuadRecord) this.entry.itemList.get(i)).first);
                        updatedOnView.setText(((QuadRecord) this.entry.itemList.get(i)).third);
                        String css = ((QuadRecord) this.entry.itemList.get(i)).fourth;
                        // The css class picks one of three tints, "downarrow done", "downarrow
                        // last current" or anything else, applied with SRC_ATOP to both lines and
                        // the icon backgrounds so their drawable shapes are kept.
                        if (css.equals("downarrow done")) {
                            topLine.getBackground().setColorFilter(-16711936, PorterDuff.Mode.SRC_ATOP);
                            bottomLine.getBackground().setColorFilter(-16711936, PorterDuff.Mode.SRC_ATOP);
                            icon.getBackground().setColorFilter(-16711936, PorterDuff.Mode.SRC_ATOP);
                        } else if (css.equals("downarrow last current")) {
                            topLine.getBackground().setColorFilter(-16776961, PorterDuff.Mode.SRC_ATOP);
                            bottomLine.getBackground().setColorFilter(-16776961, PorterDuff.Mode.SRC_ATOP);
                            icon.getBackground().setColorFilter(-16776961, PorterDuff.Mode.SRC_ATOP);
                        } else {
                            topLine.getBackground().setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                            bottomLine.getBackground().setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                            icon.getBackground().setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                        }
                        this.entry.footerContainer.addView(stageView);
                    }
                } else {
                    Toast.makeText(this.entry, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
                break;
            }
            // Builds the action buttons and the notes text, then chains to the stages request.
            case 0: {
                // Emptied before the code check, so even a failed reply leaves no button items,
                // while actionLayout keeps its previous views.
                this.entry.attachmentList.clear();
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("requestDetails");
                    JSONObject buttonList = requestDetails.getJSONObject("buttonList");
                    // A buttonList without a table adds no buttons, but the notes and the stages
                    // request still run.
                    if (buttonList.has("table")) {
                        JSONArray buttonTable = buttonList.getJSONArray("table");
                        for (int n = 0; n < buttonTable.length(); ++n) {
                            JSONObject row = buttonTable.getJSONObject(n);
                            String caption = row.getString("vC_BUTTON_CAPTION");
                            // action comes from JsonFieldHelper.getTrimmedString over the icon,
                            // action and argument columns of the row.
                            String action = JsonFieldHelper.getTrimmedString(row, "vC_BUTTON_ICON", "c_BUTTON_ACTION", "vC_COMMAND_ARGUMENT");
                            ArrayList buttonItems = this.entry.attachmentList;
                            ButtonItem buttonItem = new ButtonItem();
                            buttonItem.caption = caption;
                            buttonItem.action = action;
                            buttonItems.add(buttonItem);
                        }
                    }
                    JSONArray notesTable = requestDetails.getJSONObject("notes").getJSONArray("table");
                    this.entry.statusText = "";
                    // Notes are joined one at a time with ExtendedHoursUtils.appendTwo, starting
                    // from an empty string, and helpIcon is shown only when the result is not
                    // empty.
                    for (int n = 0; n < notesTable.length(); ++n) {
                        String note = notesTable.getJSONObject(n).getString("vC_NOTES").trim();
                        this.entry.statusText = ExtendedHoursUtils.appendTwo(new StringBuilder(), this.entry.statusText, note);
                    }
                    if (this.entry.statusText.equals("")) {
                        this.entry.helpIcon.setVisibility(View.GONE);
                    } else {
                        this.entry.helpIcon.setVisibility(View.VISIBLE);
                    }
                    this.entry.actionLayout.removeAllViews();
                    for (int n = 0; n < this.entry.attachmentList.size(); ++n) {
                        ButtonItem buttonItem = (ButtonItem) this.entry.attachmentList.get(n);
                        View buttonView = this.entry.getLayoutInflater().inflate(R.layout.layout_exit_button, null);
                        Button button = (Button) buttonView.findViewById(R.id.formSubmitButton);
                        button.setText(((ButtonItem) this.entry.attachmentList.get(n)).caption);
                        // Each click goes to ButtonClickListener with code 22, the entry and that
                        // button's item.
                        button.setOnClickListener(new ButtonClickListener(22, this.entry, buttonItem));
                        this.entry.actionLayout.addView(buttonView);
                    }
                    String url = AppConstants.baseUrl + AppConstants.exitStagesPath;
                    this.entry.getResources().getString(R.string.empty_json);
                    JSONObject request = new JSONObject();
                    // A JSONException here is printed, and the request is still sent with the
                    // fields added before it.
                    try {
                        request.accumulate("moduleId", "7");
                        request.accumulate("empId", this.entry.employeeId);
                        request.accumulate("exitEmpId", this.entry.exitEmpId);
                        request.accumulate("companyId", this.entry.companyId);
                        request.accumulate("stageID", this.entry.stageId);
                        request.accumulate("role", this.entry.role);
                        request.accumulate("exitID", this.entry.exitId);
                        request.accumulate("SessionKey", this.entry.sessionKey);
                    }
                    catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    // After each successful kind-0 reply the stages are fetched, so the footer
                    // refreshes whenever the buttons do; the reply goes to a new kind-1 handler.
                    new ApiClient(this.entry).postPinChange(url, request, new ExitScreenResponseHandler(this.entry, 1));
                } else {
                    Toast.makeText(this.entry, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
            }
        }
    }
}
