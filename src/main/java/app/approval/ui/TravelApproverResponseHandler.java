/*
 * Turns a server JSON reply into views on the travel approver details screen: mode 0 builds the
 * request's form tab by tab, and any other mode lists the approval history. In mode 0 each
 * controlConfig entry is parsed into a TabConfig stored in the activity's pendency_firsts, then
 * laid out as one or two columns of labelled cells inside statusContainer. The value views of each
 * shown section are gathered into lists that go into pendency_seconds in the same tab order.
 * Read-only cells become TextViews and editable ones EditTexts, and dropdown cells turn a stored
 * code into its label from pipe-separated choice lists. A mode 0 reply whose code is not 200 shows
 * its message and logs the user out when the redirect is Login.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import model.ChoiceItem;
import model.FormField;
import model.NamedList;
import model.Quad;
import model.TabConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * One instance handles the reply to one request, and mode picks which parser runs. Nothing is
 * returned: every result is written into lists and containers owned by the activity passed in, so
 * the activity must already hold those fields and containers when a reply arrives.
 */
public final class TravelApproverResponseHandler implements ResponseListener2 {
    /**
     * 0 selects the form-details parsing in onResponse and every other value selects the
     * approval-history parsing; onError gives the same result for any value.
     */
    public final int mode;
    /**
     * Context for every view and toast made here, and owner of pendency_firsts, pendency_seconds,
     * entries, statusContainer, detailsContainer and the accentColor, textColor and strokeColor
     * values the cells use.
     */
    public final TravelApproverViewDetailsActivity activity;

    public TravelApproverResponseHandler(TravelApproverViewDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String message, String details) {
        int mode = this.mode;
        TravelApproverViewDetailsActivity travelApproverViewDetailsActivity = this.activity;
        switch (mode) {
            case 0:
                Toast.makeText(travelApproverViewDetailsActivity, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(travelApproverViewDetailsActivity, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int mode = this.mode;
        TravelApproverViewDetailsActivity activity = this.activity;
        // Scratch flag that the section scan below overwrites on each test; nothing reads it once
        // the scan ends.
        boolean visibleFlag = false;
        switch (mode) {
            case 0: {
                // responseCode, responseMessage and redirectScreen are all required keys, although
                // the message and redirect only matter when the code is not 200.
                JSONObject jsonAuthenticationResp = response.getJSONObject("authenticationResponse");
                String responseCode = jsonAuthenticationResp.getString("responseCode").trim();
                String responseMessage = jsonAuthenticationResp.getString("responseMessage").trim();
                String redirectScreen = jsonAuthenticationResp.getString("redirectScreen").trim();
                // Success is the trimmed string "200" exactly, so " 200 " passes after trim while
                // a code such as "201" takes the error branch.
                if (responseCode.equals("200")) {
                    JSONObject requestDetailsJsonObject = response.getJSONObject("requestDetails");
                    JSONArray tabListJsonArray = requestDetailsJsonObject.getJSONArray("tabList");
                    // Cleared first so the tabs parsed from this reply replace any earlier ones;
                    // the index of each TabConfig in this list is the tab index used when
                    // rendering.
                    activity.pendency_firsts.clear();
                    JSONArray controlConfigJsonArray = requestDetailsJsonObject.getJSONArray("controlConfig");
                    // One TabConfig per controlConfig entry, kept in reply order; tabList only
                    // supplies display names and does not set the order.
                    for (int configuredTabIndex = 0; configuredTabIndex < controlConfigJsonArray.length(); configuredTabIndex++) {
                        JSONObject controlConfigJsonObject = controlConfigJsonArray.getJSONObject(configuredTabIndex);
                        String tabName = controlConfigJsonObject.getString("tabName").trim();
                        int tabs = 0;
                        // Linear search of tabList for the entry whose taB_NAME equals this tab's
                        // name. The first match swaps in its taB_DISPLAY_NAME and stops the
                        // search; with no match the raw name is kept, so a tab "T1" with no
                        // matching entry is shown as "T1".
                        while (tabs < tabListJsonArray.length()) {
                            JSONObject tabListJsonObject = tabListJsonArray.getJSONObject(tabs);
                            String tab_name = tabListJsonObject.getString("taB_NAME").trim();
                            // These three values are read and dropped, but the reads still make
                            // each key mandatory in every tabList entry scanned, since getString
                            // throws when a key is absent.
                            tabListJsonObject.getString("taB_SEQUENCE");
                            tabListJsonObject.getString("nO_OF_COLUMN");
                            tabListJsonObject.getString("griD_OR_PLAIN");
                            String tab_display_name = tabListJsonObject.getString("taB_DISPLAY_NAME").trim();
                            if (tabName.equals(tab_name)) {
                                tabName = tab_display_name;
                                break;
                            }
                            tabs++;
                        }
                        // The column count stays a string; the layout below only knows "1" and
                        // "2", and any other value gives sections with no cells.
                        String tabName2 = controlConfigJsonObject.getString("noOfColumns").trim();
                        // config holds the tab's sections in order; each has a rowNo and a
                        // rowConfiguration array of fields.
                        JSONArray configJsonArray = controlConfigJsonObject.getJSONArray("config");
                        ArrayList<NamedList> firstNamedListOfArrayList_sectionsList = new ArrayList();
                        // Counts active fields over all sections of the tab, not per section; a
                        // tab that ends with 0 here is hidden when it is drawn.
                        int temporary_activeCount = 0;
                        for (int sr = 0; sr < configJsonArray.length(); sr++) {
                            JSONObject configJsonObject = configJsonArray.getJSONObject(sr);
                            String rowNo = configJsonObject.getString("rowNo").trim();
                            JSONArray rowConfigurationJsonArray = configJsonObject.getJSONArray("rowConfiguration");
                            ArrayList<FormField> secondNamedListOfArrayList = new ArrayList();
                            // Every key below is required and trimmed before use; one absent key
                            // in any field aborts the whole reply with JSONException, even for
                            // fields later dropped as inactive.
                            for (int r = 0; r < rowConfigurationJsonArray.length(); r++) {
                                JSONObject rowConfigurationJsonObject = rowConfigurationJsonArray.getJSONObject(r);
                                String n_BLOCK_ID = rowConfigurationJsonObject.getString("n_BLOCK_ID").trim();
                                String vC_DISPLAY_NAME = rowConfigurationJsonObject.getString("vC_DISPLAY_NAME").trim();
                                String vC_DESCRIPTION = rowConfigurationJsonObject.getString("vC_DESCRIPTION").trim();
                                String vC_REFERENCE = rowConfigurationJsonObject.getString("vC_REFERENCE").trim();
                                String vC_DATA_TYPE = rowConfigurationJsonObject.getString("vC_DATA_TYPE").trim();
                                String n_DECIMAL = rowConfigurationJsonObject.getString("n_DECIMAL").trim();
                                String i_LENGTH = rowConfigurationJsonObject.getString("i_LENGTH").trim();
                                String vC_LIST_VALUE = rowConfigurationJsonObject.getString("vC_LIST_VALUE").trim();
                                String c_MANDATORY = rowConfigurationJsonObject.getString("c_MANDATORY").trim();
                                String vC_CTRL_TYPE = rowConfigurationJsonObject.getString("vC_CTRL_TYPE").trim();
                                String c_LIST_TABLE_STATUS = rowConfigurationJsonObject.getString("c_LIST_TABLE_STATUS").trim();
                                String n_CONTROL_ID = rowConfigurationJsonObject.getString("n_CONTROL_ID").trim();
                                String vC_FORMULA = rowConfigurationJsonObject.getString("vC_FORMULA").trim();
                                String c_FORMULA_FIXED = rowConfigurationJsonObject.getString("c_FORMULA_FIXED").trim();
                                String i_LINK = rowConfigurationJsonObject.getString("i_LINK").trim();
                                String n_LINK_REFEER = rowConfigurationJsonObject.getString("n_LINK_REFEER").trim();
                                String c_REFFER_FIELD = rowConfigurationJsonObject.getString("c_REFFER_FIELD").trim();
                                String c_PRIMARY_KEY = rowConfigurationJsonObject.getString("c_PRIMARY_KEY").trim();
                                String c_READONLY = rowConfigurationJsonObject.getString("c_READONLY").trim();
                                String c_PROCEED_NEXT = rowConfigurationJsonObject.getString("c_PROCEED_NEXT").trim();
                                String vC_RELATION = rowConfigurationJsonObject.getString("vC_RELATION").trim();
                                String vC_TableCell_Css = rowConfigurationJsonObject.getString("vC_TableCell_Css").trim();
                                String vC_TableCell_Ctrl_Css = rowConfigurationJsonObject.getString("vC_TableCell_Ctrl_Css").trim();
                                String c_ControlLabel_Bold = rowConfigurationJsonObject.getString("c_ControlLabel_Bold").trim();
                                String c_Control_Bold = rowConfigurationJsonObject.getString("c_Control_Bold").trim();
                                String n_LINK_REFEER_EREL = rowConfigurationJsonObject.getString("n_LINK_REFEER_EREL").trim();
                                String i_Entity_LINK = rowConfigurationJsonObject.getString("i_Entity_LINK").trim();
                                String i_Colspan = rowConfigurationJsonObject.getString("i_Colspan").trim();
                                String i_AUTOPOSTBACK = rowConfigurationJsonObject.getString("i_AUTOPOSTBACK").trim();
                                String replaceContent = rowConfigurationJsonObject.getString("replaceContent").trim();
                                String vC_PROC_LIST_VALUE = rowConfigurationJsonObject.getString("vC_PROC_LIST_VALUE").trim();
                                String s_TAB_MODE_IMPACT = rowConfigurationJsonObject.getString("s_TAB_MODE_IMPACT").trim();
                                String c_ACTIVE = rowConfigurationJsonObject.getString("c_ACTIVE").trim();
                                String s_USER_INPUT_VALUE = rowConfigurationJsonObject.getString("s_USER_INPUT_VALUE").trim();
                                String s_USER_INPUT_DISPAY_TEXT = rowConfigurationJsonObject.getString("s_USER_INPUT_DISPAY_TEXT").trim();
                                String s_AUTOFILL_VALUE = rowConfigurationJsonObject.getString("s_AUTOFILL_VALUE").trim();
                                String s_AUTOFILL_DISPAY_VALUE = rowConfigurationJsonObject.getString("s_AUTOFILL_DISPAY_VALUE").trim();
                                String s_DB_VALUE = rowConfigurationJsonObject.getString("s_DB_VALUE").trim();
                                String s_DERIVED_DROPDOWN = rowConfigurationJsonObject.getString("s_DERIVED_DROPDOWN").trim();
                                String vC_SEARCHABLE_COMBO = rowConfigurationJsonObject.getString("vC_SEARCHABLE_COMBO").trim();
                                String vC_SEARCHABLE_COMBO_TEXT = rowConfigurationJsonObject.getString("vC_SEARCHABLE_COMBO_TEXT").trim();
                                // Only fields whose c_ACTIVE is exactly "A" are counted and kept;
                                // any other value, empty included, drops the field. For example,
                                // three fields flagged A, I, A give a section of two fields and
                                // add 2 to the tab's count.
                                if (c_ACTIVE.equals("A")) {
                                    temporary_activeCount++;
                                }
                                if (!c_ACTIVE.equals("A"))
                                    continue;
                                // All arguments are strings passed by position, so their order has
                                // to match the FormField constructor; a swap still compiles and
                                // only shows up as wrong values on screen.
                                secondNamedListOfArrayList.add(new FormField(n_BLOCK_ID, vC_DISPLAY_NAME, vC_DESCRIPTION, vC_REFERENCE, vC_DATA_TYPE, n_DECIMAL, i_LENGTH, vC_LIST_VALUE, c_MANDATORY, vC_CTRL_TYPE, c_LIST_TABLE_STATUS, n_CONTROL_ID, vC_FORMULA, c_FORMULA_FIXED, i_LINK, n_LINK_REFEER, c_REFFER_FIELD, c_PRIMARY_KEY, c_READONLY, c_PROCEED_NEXT, vC_RELATION, vC_TableCell_Css, vC_TableCell_Ctrl_Css, c_ControlLabel_Bold, c_Control_Bold, n_LINK_REFEER_EREL, i_Entity_LINK, i_Colspan, i_AUTOPOSTBACK, replaceContent, vC_PROC_LIST_VALUE, s_TAB_MODE_IMPACT, c_ACTIVE, s_USER_INPUT_VALUE, s_USER_INPUT_DISPAY_TEXT, s_AUTOFILL_VALUE, s_AUTOFILL_DISPAY_VALUE, s_DB_VALUE, s_DERIVED_DROPDOWN, vC_SEARCHABLE_COMBO, vC_SEARCHABLE_COMBO_TEXT));
                            }
                            // A section is added even when none of its fields is active, so
                            // section positions in the TabConfig match their order in config, and
                            // the renderer has to cope with empty sections.
                            firstNamedListOfArrayList_sectionsList.add(new NamedList(rowNo, secondNamedListOfArrayList));
                        }
                        // The tab's display name, column count, section list and total
                        // active-field count go into the TabConfig in that order.
                        activity.pendency_firsts.add(new TabConfig(tabName, tabName2,
                                firstNamedListOfArrayList_sectionsList,
                                temporary_activeCount));
                    }
                    // One vertical container per tab, indexed like pendency_firsts.
                    LinearLayout[] tabLayout = new LinearLayout[activity.pendency_firsts.size()];
                    for (int f = 0; f < activity.pendency_firsts.size(); f++) {
                        // Will hold one list per section index up to the last shown section, each
                        // the value views of that section, with empty lists for skipped sections;
                        // it is stored in pendency_seconds when the tab is done.
                        ArrayList<Object> cellListArrayList = new ArrayList();
                        tabLayout[f] = new LinearLayout(activity);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; orientation 1 is vertical,
                        // so header and sections stack.
                        LinearLayout.LayoutParams headerParam2 = new LinearLayout.LayoutParams(-1, -2);
                        tabLayout[f].setOrientation(1);
                        TabConfig tabConfig = (TabConfig) activity.pendency_firsts.get(f);
                        TextView tabHeaderTextView = new TextView(activity);
                        tabHeaderTextView.setText(tabConfig.tabName);
                        tabHeaderTextView.setTextSize(20f);
                        tabHeaderTextView.setTextColor(activity.accentColor);
                        // A tab with no active fields is hidden together with its header, but its
                        // sections are still built and added, and the divider placed above it in
                        // statusContainer stays visible.
                        if (tabConfig.activeRowCount == 0) {
                            tabHeaderTextView.setVisibility(View.GONE);
                            tabLayout[f].setVisibility(View.GONE);
                        } else {
                            tabHeaderTextView.setVisibility(View.VISIBLE);
                            tabLayout[f].setVisibility(View.VISIBLE);
                        }
                        String tab = tabConfig.tabName;
                        // The table icon sits left of the header only when the tab has a non-empty
                        // name.
                        if (!tab.equals("")) {
                            tabHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_table, 0, 0, 0);
                        }
                        tabLayout[f].addView(tabHeaderTextView);
                        // Margins are set now but the params reach the tab container only after
                        // all its sections are added.
                        headerParam2.setMargins(25, 10, 25, 20);
                        // Count the sections to show; stops at the first section that has neither a flagged field nor a stored value
                        int sectionSizeCheck = tabConfig.rows.isEmpty() ? 0 : 1;
                        // Indices of the counted sections, in list order.
                        ArrayList<Integer> shownSections = new ArrayList<>();
                        if (sectionSizeCheck > 0) {
                            shownSections.add(0);
                        }
                        // sectionSizeCheck starts at 1 when the tab has sections, so section 0 is
                        // always counted and the
                        // scan begins at section 1. Sections with no fields are passed over
                        // without ending the scan.
                        for (int l = 1; l < tabConfig.rows.size(); l++) {
                            NamedList sectionNamedList_tabConfig_sections = tabConfig.rows.get(l);
                            int itemIndexSectionNamedList_tabConfig_sections = sectionNamedList_tabConfig_sections.items.size();
                            if (itemIndexSectionNamedList_tabConfig_sections > 0) {
                                NamedList sectionNamedList1_tabConfig_sections = tabConfig.rows.get(l);
                                int secondItemIndexSectionNamedList_tabConfig_sections = sectionNamedList1_tabConfig_sections.items.size();
                                if (secondItemIndexSectionNamedList_tabConfig_sections > 0) {
                                    boolean flag1 = false;
                                    // Only the first field with primaryKey "Y" matters because of
                                    // the break. Once one is found the section is counted only if
                                    // its first field's value is neither "" nor "0"; otherwise it
                                    // is skipped and the scan moves on, so in this case the scan
                                    // never stops.
                                    for (int ctrl1 = 0; ctrl1 < tabConfig.rows.get(l).items.size(); ctrl1++) {
                                        FormField field = (FormField) tabConfig.rows.get(l).items.get(ctrl1);
                                        visibleFlag = field.primaryKey.equals("Y");
                                        if (visibleFlag) {
                                            flag1 = true;
                                            // The value tested is always that of item 0, not of
                                            // the primary-key field just found.
                                            FormField field1 = (FormField) tabConfig.rows.get(l).items.get(0);
                                            visibleFlag = field1.userInputValue.equals("");
                                            if (!visibleFlag) {
                                                FormField field2 = (FormField) tabConfig.rows.get(l).items.get(0);
                                                visibleFlag = field2.userInputValue.equals("0");
                                                if (!visibleFlag) {
                                                    sectionSizeCheck++;
                                                    shownSections.add(l);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // With no primary-key field the first field's value decides. A
                                    // value other than "" and "0" counts the section and moves on;
                                    // "" or "0" ends the whole scan. For example, sections 1 to 3
                                    // without primary keys and first values "5", "", "7" give
                                    // shownSections [0, 1] and a count of 2, so section 3 is never
                                    // shown.
                                    if (!flag1) {
                                        FormField field = (FormField) tabConfig.rows.get(l).items.get(0);
                                        visibleFlag = field.userInputValue.equals("");
                                        if (!visibleFlag) {
                                            FormField field1 = (FormField) tabConfig.rows.get(l).items.get(0);
                                            visibleFlag = field1.userInputValue.equals("0");
                                            if (!visibleFlag) {
                                                sectionSizeCheck++;
                                                shownSections.add(l);
                                                continue;
                                            }
                                        }
                                        // This break leaves the loop over sections, not the field
                                        // loop, which has already finished.
                                        break;
                                    }
                                }
                            }
                        }
                        // The sections that raised the count are built, in list order.
                        LinearLayout[] detailsLinearLayout = new LinearLayout[sectionSizeCheck];
                        // by counts rendered sections only; shownSections maps it back to the
                        // section's position in tabConfig.rows, so by and that position differ
                        // once a section has been skipped.
                        for (int by = 0; by < sectionSizeCheck; by++) {
                            // The rendered sections are exactly the counted ones.
                            NamedList sectionsNamedList = tabConfig.rows.get(shownSections.get(by));
                            // Collects only the value views of this section in the order they are
                            // built, never the labels; it ends up in the tab's list at the
                            // section's own index.
                            ArrayList<Object> tableCellArrayList = new ArrayList();
                            detailsLinearLayout[by] = new LinearLayout(activity);
                            LinearLayout.LayoutParams cParam = new LinearLayout.LayoutParams(-1, -2);
                            detailsLinearLayout[by].setOrientation(1);
                            ArrayList itemsArray = sectionsNamedList.items;
                            LinearLayout[] singleCell_detailsLinearLayout = new LinearLayout[itemsArray.size()];
                            // Rows needed to place cells two per row, i.e. half the cells rounded
                            // up: 5 cells give 5 / 2 + 5 % 2 = 3 rows, 4 cells give 2. It is built
                            // as a string and parsed back to an int, and only the two-column
                            // layout uses it.
                            String noOfRows = itemsArray.size() / 2 + itemsArray.size() % 2 + "";
                            int rows = Integer.parseInt(noOfRows);
                            String noOfColumn = tabConfig.noOfColumns;
                            // A column count of "1" stacks each cell under the previous one; "2"
                            // puts cells in pairs; any other value adds the section container with
                            // no cells and no value views.
                            if (noOfColumn.equals("1")) {
                                LinearLayout[] singleCell_detailsLinearLayout_linearLayouts = new LinearLayout[itemsArray.size()];
                                // Each field becomes its own vertical cell: the display name as a
                                // label in accentColor, then a value view chosen from readOnly and
                                // ctrlType.
                                for (int z = 0; z < itemsArray.size(); z++) {
                                    FormField cell = (FormField) itemsArray.get(z);
                                    singleCell_detailsLinearLayout_linearLayouts[z] = new LinearLayout(activity);
                                    LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                                    singleCell_detailsLinearLayout_linearLayouts[z]
                                            .setOrientation(1);
                                    TextView cellHeaderHeader = new TextView(activity);
                                    cellHeaderHeader.setText(cell.displayName);
                                    cellHeaderHeader
                                            .setTextColor(activity.accentColor);
                                    singleCell_detailsLinearLayout_linearLayouts[z].addView(cellHeaderHeader);
                                    // readOnly "Y" gives a plain TextView and "N" an EditText; any
                                    // other value leaves the cell with only its label and adds
                                    // nothing to tableCellArrayList.
                                    int editable = ((FormField) itemsArray.get(z)).readOnly.equals("Y") ? 1 : 0;
                                    String rawValues = cell.listValue;
                                    String delimitedValues = cell.procListValue;
                                    String derived = cell.derivedDropdown;
                                    String listMode = cell.listTableStatus;
                                    String value = cell.userInputValue;
                                    // Despite its name, readonly holds the control type: "DDL"
                                    // marks a dropdown, and for "REE" the display text is shown
                                    // instead of the stored value.
                                    String readonly = cell.ctrlType;
                                    if (editable != 0) {
                                        TextView cellControlEditText = new TextView(activity);
                                        String noList;
                                        String noList1;
                                        final String[] myRawValueStringArray;
                                        String noValueAbc;
                                        boolean noValueAbc1;
                                        String noValue;
                                        boolean noValue1;
                                        // Read-only dropdown: a derived dropdown shows
                                        // userInputDisplayText as is; otherwise listTableStatus
                                        // "Y" looks the value up in procListValue, "N" looks it up
                                        // in listValue, and any other status leaves the text
                                        // empty.
                                        if (readonly.equals("DDL")) {
                                            noList = "Y";
                                            if (!derived.equals(noList)) {
                                                noList1 = "Y";
                                                if (!listMode.equals(noList1)) {
                                                    noList = "N";
                                                    if (listMode.equals(noList)) {
                                                        // listValue is one flat pipe-separated run of label,
                                                        // value, label, value. length / 2 pairs are read, so
                                                        // an odd trailing token is ignored. For example,
                                                        // "Air|1|Rail|2" with value "2" shows "Rail"; an
                                                        // empty value, or one that matches no pair, leaves
                                                        // the TextView blank.
                                                        myRawValueStringArray = rawValues.split("\\|");
                                                        if (myRawValueStringArray.length / 2 > 0) {
                                                            for (int as = 0; as < myRawValueStringArray.length / 2; as++) {
                                                                // Html.fromHtml turns markup and entities in the
                                                                // label into plain text, so "&amp;" is shown as "&".
                                                                // The value token is compared exactly as received.
                                                                String tempValueABCDisplay = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                                String tempValueABCValue1 = myRawValueStringArray[as * 2 + 1];
                                                                noValue = "";
                                                                noValue1 = value.equals(noValue);
                                                                if (!noValue1 && tempValueABCValue1.equals(value)) {
                                                                    cellControlEditText.setText(tempValueABCDisplay);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // procListValue holds entries split on the U+00A5
                                                    // character, each written "label|value". Entries
                                                    // that do not split into exactly two parts are
                                                    // skipped, so a label that itself holds a pipe
                                                    // cannot be shown. For example, entries "Hotel|H"
                                                    // and "Own|O" with value "O" show "Own"; the first
                                                    // match wins.
                                                    myRawValueStringArray = delimitedValues.split("\u00a5");
                                                    for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                        String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                        if (tempKeyABCValue.length == 2) {
                                                            String tempValueABCDisplay = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                            String tempValueABCValue = tempKeyABCValue[1];
                                                            noValueAbc = "";
                                                            noValueAbc1 = value.equals(noValueAbc);
                                                            if (!noValueAbc1 && tempValueABCValue.equals(value)) {
                                                                cellControlEditText.setText(tempValueABCDisplay);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Derived dropdowns carry a ready display text, so
                                                // no list lookup is made.
                                                cellControlEditText.setText(cell.userInputDisplayText);
                                            }
                                        } else {
                                            // Non-dropdown read-only cells: "REE" and derived
                                            // cells show the display text, all others show the
                                            // stored value unchanged.
                                            if (readonly.equals("REE")) {
                                                cellControlEditText.setText(cell.userInputDisplayText);
                                            } else {
                                                noList = "Y";
                                                if (derived.equals(noList)) {
                                                    cellControlEditText.setText(cell.userInputDisplayText);
                                                } else {
                                                    cellControlEditText.setText(value);
                                                }
                                            }
                                        }
                                        // Every read-only value view gets the accent color and
                                        // joins the section's list before being placed in its
                                        // cell.
                                        cellControlEditText.setTextColor(activity.accentColor);
                                        tableCellArrayList.add(cellControlEditText);
                                        singleCell_detailsLinearLayout_linearLayouts[z].addView(cellControlEditText);
                                    } else {
                                        // n is "Y" only for readOnly "N", so this branch builds an
                                        // editable cell; any other readOnly value adds nothing
                                        // beyond the label.
                                        String n = ((FormField) itemsArray.get(z)).readOnly.equals("N") ? "Y" : "N";
                                        if (n.equals("Y")) {
                                            EditText cellControlEditText = new EditText(activity);
                                            // The raw value is shown first; a dropdown lookup
                                            // below may replace it with a label, and when no entry
                                            // matches, the raw code stays visible in the field.
                                            cellControlEditText.setText(value);
                                            cellControlEditText.getBackground().setColorFilter(activity.textColor, PorterDuff.Mode.SRC_IN);
                                            cellControlEditText.setBackgroundResource(activity.strokeColor);
                                            if (readonly.equals("DDL")) {
                                                cellControlEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                                                // TYPE_NULL with focus turned off keeps the keyboard
                                                // away, so the dropdown's text changes only through
                                                // its touch listener.
                                                cellControlEditText.setInputType(InputType.TYPE_NULL);
                                                cellControlEditText.setFocusable(false);
                                                String noList = "Y";
                                                if (derived.equals(noList)) {
                                                    cellControlEditText.setText(cell.userInputDisplayText);
                                                } else {
                                                    // The stored code is kept as the view's tag while
                                                    // the text shows the label, so code and label can be
                                                    // told apart later.
                                                    cellControlEditText.setTag(value);
                                                    String noList1 = "Y";
                                                    if (listMode.equals(noList1)) {
                                                        final String[] myRawValueStringArray = delimitedValues.split("\u00a5");
                                                        for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                            String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                            if (tempKeyABCValue.length == 2) {
                                                                String tempValueABCDisplay = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                                String tempValueABCValue = tempKeyABCValue[1];
                                                                String noValueAbc = "";
                                                                boolean noValueAbc1 = value.equals(noValueAbc);
                                                                if (!noValueAbc1) {
                                                                    if (tempValueABCValue.equals(value)) {
                                                                        cellControlEditText.setText(tempValueABCDisplay);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The picker's choices come from the same entries:
                                                        // display labels in one list and label/value
                                                        // ChoiceItems in the other, added in the same step
                                                        // so index i of both lists always refers to the same
                                                        // entry.
                                                        ArrayList<String> myDisplayValueArraylist = new ArrayList<>();
                                                        ArrayList<ChoiceItem> myChoiceItemArrayList = new ArrayList<>();
                                                        for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                            String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                            if (tempKeyABCValue.length == 2) {
                                                                String tempValueABCDisplay = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                                String tempValueABCValue = tempKeyABCValue[1];
                                                                myChoiceItemArrayList.add(new ChoiceItem(tempValueABCDisplay, tempValueABCValue));
                                                                myDisplayValueArraylist.add(Html.fromHtml(myRawValueStringArray[as].split("\\|")[0]).toString());
                                                            }
                                                        }
                                                        // The last argument differs by call site: 0 for
                                                        // procListValue here, 1 for listValue below, and 2
                                                        // and 3 for the same two cases in the two-column
                                                        // layout.
                                                        cellControlEditText.setOnTouchListener(new PickerTouchListener(activity, myDisplayValueArraylist, myChoiceItemArrayList, cellControlEditText, 0));
                                                    } else {
                                                        String noList2 = "N";
                                                        if (listMode.equals(noList2)) {
                                                            // The same pair reading as the read-only listValue
                                                            // path: the first loop sets the matching label, the
                                                            // second builds both picker lists in step, each
                                                            // reading length / 2 pairs.
                                                            String[] myRawValueStringArray = rawValues.split("\\|");
                                                            if (myRawValueStringArray.length / 2 > 0) {
                                                                for (int as = 0; as < myRawValueStringArray.length / 2; as++) {
                                                                    String tempValueABCDisplay = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                                    String tempValueABCValue1 = myRawValueStringArray[as * 2 + 1];
                                                                    String noValue = "";
                                                                    boolean noValue1 = value.equals(noValue);
                                                                    if (!noValue1 && tempValueABCValue1.equals(value)) {
                                                                        cellControlEditText.setText(tempValueABCDisplay);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            ArrayList<String> myDisplayValueArraylist = new ArrayList<>();
                                                            ArrayList<ChoiceItem> myChoiceItemArrayList = new ArrayList<>();
                                                            if (myRawValueStringArray.length / 2 > 0) {
                                                                for (int as = 0; as < myRawValueStringArray.length / 2; as++) {
                                                                    String tempValueABCDisplay = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                                    String tempValueABCValue = myRawValueStringArray[as * 2 + 1];
                                                                    myChoiceItemArrayList.add(new ChoiceItem(tempValueABCDisplay, tempValueABCValue));
                                                                    myDisplayValueArraylist.add(Html.fromHtml(myRawValueStringArray[as * 2]).toString());
                                                                }
                                                            }
                                                            cellControlEditText.setOnTouchListener(new PickerTouchListener(activity, myDisplayValueArraylist, myChoiceItemArrayList, cellControlEditText, 1));
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Editable non-dropdown cells: "REE" shows the
                                                // display text, and other controls get an input type
                                                // from dataType.
                                                String noList2 = "REE";
                                                if (readonly.equals(noList2)) {
                                                    cellControlEditText.setText(cell.userInputDisplayText);
                                                } else {
                                                    String myDataType = cell.dataType;
                                                    String noNumericDataType = "Numeric";
                                                    if (myDataType.equals(noNumericDataType)) {
                                                        // Input type 2 is the number class and 1 plain text.
                                                        // length must parse as an int: "10" caps input at 10
                                                        // characters, while an empty or non-numeric value
                                                        // throws NumberFormatException, which this method
                                                        // does not catch.
                                                        cellControlEditText.setInputType(2);
                                                        int inputLength = Integer.parseInt(cell.length);
                                                        cellControlEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
                                                    } else {
                                                        // In this single-column layout every data type other
                                                        // than Numeric, "Time" included, becomes plain text
                                                        // input.
                                                        cellControlEditText.setInputType(1);
                                                    }
                                                }
                                            }
                                            cellControlEditText.setTextColor(activity.accentColor);
                                            cellControlEditText.setLayoutParams(cellLayoutParams);
                                            tableCellArrayList.add(cellControlEditText);
                                            singleCell_detailsLinearLayout_linearLayouts[z].addView(cellControlEditText);
                                        }
                                    }
                                    // The bottom margin of 20 spaces stacked cells apart; the same
                                    // params object also sizes the EditText inside.
                                    cellLayoutParams.setMargins(0, 0, 0, 20);
                                    singleCell_detailsLinearLayout_linearLayouts[z].setLayoutParams(cellLayoutParams);
                                    detailsLinearLayout[by].addView(singleCell_detailsLinearLayout_linearLayouts[z]);
                                }
                            } else {
                                String noOfColumns = "2";
                                if (noOfColumn.equals(noOfColumns)) {
                                    LinearLayout[] rowLinearLayout = new LinearLayout[rows];
                                    LinearLayout[] cellLinearLayout = new LinearLayout[itemsArray.size()];
                                    // All rows are created and attached before any cell, so each
                                    // cell can go straight into row y / 2: cells 0 and 1 land in
                                    // row 0, and cell 4 in row 2.
                                    for (int cr = 0; cr < rows; cr++) {
                                        rowLinearLayout[cr] = new LinearLayout(activity);
                                        LinearLayout.LayoutParams rparam = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                                        // Orientation 0 is horizontal, so each row lays its two
                                        // cells side by side.
                                        rowLinearLayout[cr].setOrientation(0);
                                        rparam.setMargins(0, 0, 0, 20);
                                        rowLinearLayout[cr].setLayoutParams(rparam);
                                        detailsLinearLayout[by].addView(rowLinearLayout[cr]);
                                    }
                                    for (int y = 0; y < itemsArray.size(); y++) {
                                        FormField cell = (FormField) itemsArray.get(y);
                                        cellLinearLayout[y] = new LinearLayout(activity);
                                        // Each cell gets weight 0.5, so the two cells of a row
                                        // share its width.
                                        LinearLayout.LayoutParams celParam = new LinearLayout.LayoutParams(-1, -2, 0.5f);
                                        cellLinearLayout[y].setOrientation(1);
                                        TextView cellValueHeaderHeader = new TextView(activity);
                                        cellValueHeaderHeader.setText(cell.displayName);
                                        cellValueHeaderHeader.setTextColor(activity.accentColor);
                                        cellLinearLayout[y].addView(cellValueHeaderHeader);
                                        // Same rules as the single-column layout: q is 1 for
                                        // readOnly "Y", giving a TextView, and the editable branch
                                        // below runs only for "N".
                                        int q = ((FormField) itemsArray.get(y)).readOnly.equals("Y") ? 1 : 0;
                                        String rawValues = cell.listValue;
                                        String delimitedValues = cell.procListValue;
                                        String derived = cell.derivedDropdown;
                                        String listMode = cell.listTableStatus;
                                        String value = cell.userInputValue;
                                        String readonly = cell.ctrlType;
                                        if (q == 1) {
                                            TextView cellControlEditText = new TextView(activity);
                                            String q2;
                                            // The read-only dropdown order here gives the same
                                            // result as the one-column layout: derived shows the
                                            // display text, status "Y" looks in procListValue, "N"
                                            // in listValue, and anything else leaves the text
                                            // blank.
                                            if (readonly.equals("DDL")) {
                                                q2 = "Y";
                                                if (derived.equals(q2)) {
                                                    cellControlEditText.setText(cell.userInputDisplayText);
                                                } else if (listMode.equals("Y")) {
                                                    final String[] myRawValueStringArray = delimitedValues.split("\u00a5");
                                                    for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                        String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                        if (tempKeyABCValue.length == 2) {
                                                            String tempValueABCDisplay1 = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                            String tempValueABCValue = tempKeyABCValue[1];
                                                            String tempValueABCDisplay2 = "";
                                                            if (!value.equals(tempValueABCDisplay2)) {
                                                                if (tempValueABCValue.equals(value)) {
                                                                    cellControlEditText.setText(tempValueABCDisplay1);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (listMode.equals("N")) {
                                                    String[] myRawValueStringArray = rawValues.split("\\|");
                                                    // Whole pairs only: a listValue of five tokens gives
                                                    // 2 pairs and its last token is ignored.
                                                    int rawLengthDivide2 = myRawValueStringArray.length / 2;
                                                    if (rawLengthDivide2 > 0) {
                                                        for (int as = 0; as < rawLengthDivide2; as++) {
                                                            String tempValueABCDisplay1 = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                            String tempValueABCValue1 = myRawValueStringArray[as * 2 + 1];
                                                            if (!value.equals("")) {
                                                                if (tempValueABCValue1.equals(value)) {
                                                                    cellControlEditText.setText(tempValueABCDisplay1);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                q2 = "REE";
                                                if (readonly.equals(q2)) {
                                                    cellControlEditText.setText(cell.userInputDisplayText);
                                                } else {
                                                    String q3 = "Y";
                                                    if (derived.equals(q3)) {
                                                        cellControlEditText.setText(cell.userInputDisplayText);
                                                    } else {
                                                        cellControlEditText.setText(value);
                                                    }
                                                }
                                            }
                                            cellControlEditText.setTextColor(activity.accentColor);
                                            tableCellArrayList.add(cellControlEditText);
                                            cellLinearLayout[y].addView(cellControlEditText);
                                        } else {
                                            String n = "N";
                                            // Any readOnly value other than "Y" or "N" leaves this
                                            // cell with just its label and adds no value view.
                                            if (((FormField) itemsArray.get(y)).readOnly.equals(n)) {
                                                EditText cellEditText = new EditText(activity);
                                                cellEditText.setText(value);
                                                cellEditText.getBackground().setColorFilter(activity.textColor, PorterDuff.Mode.SRC_IN);
                                                cellEditText.setBackgroundResource(activity.strokeColor);
                                                // The editable dropdown setup matches the one-column
                                                // layout: no keyboard, code kept as the tag, label
                                                // shown, and picker lists built in step from
                                                // procListValue or listValue.
                                                if (readonly.equals("DDL")) {
                                                    cellEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                                                    cellEditText.setInputType(InputType.TYPE_NULL);
                                                    cellEditText.setFocusable(false);
                                                    String noListVisibleFlag = "Y";
                                                    if (derived.equals(noListVisibleFlag)) {
                                                        cellEditText.setText(cell.userInputDisplayText);
                                                    } else {
                                                        cellEditText.setTag(value);
                                                        String noList = "Y";
                                                        if (listMode.equals(noList)) {
                                                            final String[] myRawValueStringArray = delimitedValues.split("\u00a5");
                                                            for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                                String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                                if (tempKeyABCValue.length == 2) {
                                                                    String tempValueABCDisplay = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                                    String tempValueABCValue = tempKeyABCValue[1];
                                                                    String noValue_ABC = "";
                                                                    boolean c = value.equals(noValue_ABC);
                                                                    if (!c) {
                                                                        if (tempValueABCValue.equals(value)) {
                                                                            cellEditText.setText(tempValueABCDisplay);
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            ArrayList<String> myDisplayValueArraylist = new ArrayList<>();
                                                            ArrayList<ChoiceItem> myChoiceItemArrayList = new ArrayList<>();
                                                            for (int as = 0; as < myRawValueStringArray.length; as++) {
                                                                String[] tempKeyABCValue = myRawValueStringArray[as].split("\\|");
                                                                if (tempKeyABCValue.length == 2) {
                                                                    String tempValueABCDisplay = Html.fromHtml(tempKeyABCValue[0]).toString();
                                                                    String tempValueABCValue = tempKeyABCValue[1];
                                                                    myChoiceItemArrayList.add(new ChoiceItem(tempValueABCDisplay, tempValueABCValue));
                                                                    myDisplayValueArraylist.add(Html.fromHtml(myRawValueStringArray[as].split("\\|")[0]).toString());
                                                                }
                                                            }
                                                            // Picker mode 2 marks a procListValue dropdown in
                                                            // the two-column layout.
                                                            cellEditText.setOnTouchListener(new PickerTouchListener(activity, myDisplayValueArraylist, myChoiceItemArrayList, cellEditText, 2));
                                                        } else {
                                                            String noList2 = "N";
                                                            if (listMode.equals(noList2)) {
                                                                String[] myRawValueStringArray = rawValues.split("\\|");
                                                                if (myRawValueStringArray.length / 2 > 0) {
                                                                    for (int as = 0; as < myRawValueStringArray.length / 2; as++) {
                                                                        String tempValueABCDisplay = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                                        String tempValueABCValue1 = myRawValueStringArray[as * 2 + 1];
                                                                        String noValue = "";
                                                                        boolean noValue1 = value.equals(noValue);
                                                                        if (!noValue1 && tempValueABCValue1.equals(value)) {
                                                                            cellEditText.setText(tempValueABCDisplay);
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                ArrayList<String> myDisplayValueArraylist = new ArrayList<>();
                                                                ArrayList<ChoiceItem> myChoiceItemArrayList = new ArrayList<>();
                                                                if (myRawValueStringArray.length / 2 > 0) {
                                                                    for (int as = 0; as < myRawValueStringArray.length / 2; as++) {
                                                                        String tempValueABCDisplay = Html.fromHtml(myRawValueStringArray[as * 2]).toString();
                                                                        String tempValueABCValue = myRawValueStringArray[as * 2 + 1];
                                                                        myChoiceItemArrayList.add(new ChoiceItem(tempValueABCDisplay, tempValueABCValue));
                                                                        myDisplayValueArraylist.add(Html.fromHtml(myRawValueStringArray[as * 2]).toString());
                                                                    }
                                                                }
                                                                // Picker mode 3 marks a listValue dropdown in the
                                                                // two-column layout; a listTableStatus other than
                                                                // "Y" or "N" gets no listener, so the field cannot
                                                                // be changed.
                                                                cellEditText.setOnTouchListener(new PickerTouchListener(activity, myDisplayValueArraylist, myChoiceItemArrayList, cellEditText, 3));
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    String noRee = "REE";
                                                    if (readonly.equals(noRee)) {
                                                        cellEditText.setText(cell.userInputDisplayText);
                                                    } else {
                                                        String myDataType = cell.dataType;
                                                        String numericDataType = "Numeric";
                                                        // This layout tells apart more data types than the
                                                        // single-column one: Numeric gets the number class
                                                        // with a length cap, Varchar and unknown types plain
                                                        // text, and Time a picker.
                                                        if (myDataType.equals(numericDataType)) {
                                                            cellEditText.setInputType(2);
                                                            int inputLength = Integer.parseInt(cell.length);
                                                            cellEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
                                                        } else {
                                                            String varCharDataType = "Varchar";
                                                            if (myDataType.equals(varCharDataType)) {
                                                                cellEditText.setInputType(1);
                                                            } else {
                                                                String myTimeDataType = "Time";
                                                                if (myDataType.equals(myTimeDataType)) {
                                                                    // Time cells take no typed input and show no cursor;
                                                                    // the touch listener and the time icon are the only
                                                                    // way to set them.
                                                                    cellEditText.setInputType(InputType.TYPE_NULL);
                                                                    cellEditText.setFocusable(false);
                                                                    cellEditText.setCursorVisible(false);
                                                                    cellEditText.setOnTouchListener(new DialogPickerTouchListener(activity, cellEditText, 8));
                                                                    cellEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_time, 0);
                                                                } else {
                                                                    cellEditText.setInputType(1);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                cellEditText.setTextColor(activity.accentColor);
                                                cellEditText.setLayoutParams(celParam);
                                                tableCellArrayList.add(cellEditText);
                                                cellLinearLayout[y].addView(cellEditText);
                                            }
                                        }
                                        cellLinearLayout[y].setLayoutParams(celParam);
                                        // Cells are added in field order, so row y / 2 fills left
                                        // to right and a final odd cell sits alone in the last
                                        // row.
                                        rowLinearLayout[y / 2].addView(cellLinearLayout[y]);
                                    }
                                    // A divider follows every shown section except the last, and
                                    // only in the two-column layout; with three shown sections,
                                    // sections 0 and 1 each get one.
                                    if (by < sectionSizeCheck - 1) {
                                        View border = new View(activity);
                                        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(-1,
                                                3, 1.0f);
                                        vp.setMargins(0, 0, 0, 20);
                                        border.setLayoutParams(vp);
                                        Resources res = activity.getResources();
                                        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.divider_background, null);
                                        border.setBackground(drawable);
                                        detailsLinearLayout[by].addView(border);
                                    }
                                }
                            }
                            // Margins of 70 on the left and 30 on the right indent each section
                            // under its tab header.
                            cParam.setMargins(70, 0, 30, 0);
                            detailsLinearLayout[by].setLayoutParams(cParam);
                            tabLayout[f].addView(detailsLinearLayout[by]);
                            // One list per section up to the rendered one, a skipped section's
                            // empty, so the inner index matches the section index that the
                            // submit reads the fields by.
                            while (cellListArrayList.size() < shownSections.get(by)) {
                                cellListArrayList.add(new ArrayList<View>());
                            }
                            cellListArrayList.add(tableCellArrayList);
                        }
                        tabLayout[f].setLayoutParams(headerParam2);
                        // A divider goes into statusContainer above each tab, hidden tabs
                        // included, followed by the tab itself.
                        View border = new View(activity);
                        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(-1,
                                3, 1.0f);
                        vp.setMargins(0, 0, 0, 20);
                        border.setLayoutParams(vp);
                        Resources res = activity.getResources();
                        Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.divider_background, null);
                        border.setBackground(drawable);
                        activity.statusContainer.addView(border);
                        activity.statusContainer.addView(tabLayout[f]);
                        // One entry per tab, added in the same order as pendency_firsts, so index
                        // f pairs a tab's parsed config with its value views.
                        activity.pendency_seconds.add(cellListArrayList);
                    }
                } else {
                    // On failure the server's message is shown and no tab is built;
                    // pendency_firsts keeps whatever it held before.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    String loginString = "Login";
                    // Only an exact, case-sensitive "Login" redirect logs the user out; any other
                    // redirect just leaves the toast.
                    if (redirectScreen.equals(loginString)) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
                break;
            }
            default: {
                // Any mode other than 0 reads the approval history; on a code other than 200
                // nothing at all happens in this branch.
                JSONObject jsonObject_AuthenticationResponse = response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject_AuthenticationResponse.getString("responseCode").trim();
                // Message and redirect are read and dropped, so both keys are still required here.
                jsonObject_AuthenticationResponse.getString("responseMessage");
                jsonObject_AuthenticationResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    // Here requestDetails has to be an array, whereas mode 0 expects an object;
                    // the wrong shape throws JSONException.
                    JSONArray request_jsonArray = response.getJSONArray("requestDetails");
                    // The history list is rebuilt from scratch on every reply, one Quad per array
                    // entry, in reply order.
                    activity.entries.clear();
                    for (int counter = 0; counter < request_jsonArray.length(); counter++) {
                        JSONObject jsonObject_history = request_jsonArray.getJSONObject(counter);
                        String approverCode = jsonObject_history.getString("approverCode").trim();
                        String approverName = jsonObject_history.getString("approverName").trim();
                        String approvalLevel = jsonObject_history.getString("approvalLevel").trim();
                        String approvalStatus = jsonObject_history.getString("approvalStatus").trim();
                        activity.entries.add(new Quad(approverCode, approverName, approvalLevel, approvalStatus));
                    }
                    // Earlier history rows are removed so the container always mirrors entries
                    // exactly.
                    activity.detailsContainer.removeAllViews();
                    for (int counter = 0; counter < activity.entries.size(); counter++) {
                        // Inflated with a null parent and attachToRoot false, then added to
                        // detailsContainer once its fields are set.
                        View memberView = LayoutInflater.from(activity).inflate(R.layout.approver_layout, null, false);
                        TextView approverNsmeTextView = memberView.findViewById(R.id.approverName);
                        TextView approvalLevelTextView = memberView.findViewById(R.id.approverLevel);
                        // The view with id approvalDate receives the approval status.
                        TextView approvalStatusTextView = memberView.findViewById(R.id.approvalDate);
                        TextView approverCodeTextView = memberView.findViewById(R.id.approverCode);
                        approverNsmeTextView.setText(((Quad) activity.entries.get(counter)).second);
                        // The level is shown after the fixed prefix, so level "2" reads "Approver
                        // Level 2".
                        approvalLevelTextView.setText("Approver Level " + ((Quad) activity.entries.get(counter)).third);
                        approvalStatusTextView.setText(((Quad) activity.entries.get(counter)).fourth);
                        approverCodeTextView.setText(((Quad) activity.entries.get(counter)).first);
                        // Status matching ignores case, so "APPROVED" gets the same color as
                        // "Approved"; a status outside the four known ones keeps the text color
                        // from the layout.
                        if (((Quad) activity.entries.get(counter)).fourth.equalsIgnoreCase("Saved")) {
                            String myBlueColor = "#3595D9";
                            approvalStatusTextView.setTextColor(Color.parseColor(myBlueColor));
                        } else if (((Quad) activity.entries.get(counter)).fourth.equalsIgnoreCase("Pending")) {
                            String myLightOrangeColor = "#FEA988";
                            approvalStatusTextView.setTextColor(Color.parseColor(myLightOrangeColor));
                        } else if (((Quad) activity.entries.get(counter)).fourth.equalsIgnoreCase("Approved")) {
                            String myGreenColor = "#169E16";
                            approvalStatusTextView.setTextColor(Color.parseColor(myGreenColor));
                        } else if (((Quad) activity.entries.get(counter)).fourth.equalsIgnoreCase("Rejected")) {
                            String myRedColor = "#F1692C";
                            approvalStatusTextView.setTextColor(Color.parseColor(myRedColor));
                        }
                        activity.detailsContainer.addView(memberView);
                    }
                }
            }
        }
    }
}
