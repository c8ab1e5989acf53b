/*
 * Turns two kinds of server JSON replies into shared state and views on the infoStore screen. With
 * tabKind 0 it reads the tab list, resets every per-section list and view, and starts loading at
 * tab 0. With any other tabKind it reads one tab's field configuration, appends it as a section
 * for the tab at currentTabIndex, and calls loadTabData again until every tab has a section. After
 * the last tab it builds per-section option lists and starting values, then inflates one block per
 * section with a title row and an input for each field. When the response code is not "200", both
 * paths show the server message and may log the user out.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreDeclarations;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import header.SectionHeader;
import app.leave.models.OptionItem;
import selectedValues.ResponseListener2;
import app.util.StringUtils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from its two final fields. Everything it produces is written into the infoStore
 * object, so several instances can cooperate through that shared state across successive
 * responses.
 */
public final class StageTabResponseHandler implements ResponseListener2 {
    /**
     * Used as the Context for toasts and new views, and holds the tab, section, option,
     * pending-value and view lists that both handlers clear and refill.
     */
    public final InfoStoreDeclarations infoStore;

    // 0 = stage tab list response, any other value = stage tab config response
    public final int tabKind;

    /**
     * The same class serves both request kinds; tabKind picks the branch in onResponse for every
     * response this instance receives.
     */
    public StageTabResponseHandler(InfoStoreDeclarations infoStore, int tabKind) {
        this.infoStore = infoStore;
        this.tabKind = tabKind;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Only the exact value 0 selects the tab-list path; 1, -1 or any other number all go to
        // the tab-config path.
        switch (tabKind) {
            case 0:
                deliverInfoStoreStagesTabsResponse(response);
                break;
            default:
                deliverTabDataFieldsResponse(response);
                break;
        }
    }

    /**
     * Failures reported through this callback leave every list, view and index on infoStore
     * exactly as they were.
     */
    @Override
    public final void onError(String errorMessage, String title) {
        // Errors are not handled here.
    }

    /**
     * Reads the stage tab list, rebuilds infoStore.tabs from it, wipes all per-section state, and
     * starts the per-tab config loading chain at index 0.
     */
    private void deliverInfoStoreStagesTabsResponse(JSONObject response) throws JSONException {
        InfoStoreDeclarations infoStoreDeclarations = this.infoStore;

        // All three authentication fields must be present; a missing key makes getString throw
        // JSONException, which propagates out of onResponse before any state is changed.
        final JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        // The code is compared as the string "200", so a numeric 200 in the JSON still matches
        // because getString converts it to text, while "0200" would not.
        if (responseCode.equals("200")) {
            final JSONObject responseObject = response.getJSONObject("RequestDetails");
            JSONObject stageTabList = responseObject.getJSONObject("StageTabList");
            // Without a "Table" array the old tabs list is kept as it was, not cleared, so a
            // reload with no table restarts loading over the previous tabs.
            if (stageTabList.has("Table")) {
                JSONArray tabTable = stageTabList.getJSONArray("Table");

                ArrayList<SectionHeader> tabs = infoStoreDeclarations.tabs;
                tabs.clear();
                for (int i = 0; i < tabTable.length(); i++) {
                    JSONObject tabRow = tabTable.getJSONObject(i);
                    String tabId = tabRow.getString("I_TAB_ID");
                    String tabName = StringUtils.readTabName(tabRow, "VC_TAB_NAME", "VC_DISPLAY_HEADER_NAME",
                            "VC_TAB_HEADER_NOTES", "VC_TAB_FOOTER_NOTES");
                    // The results of these reads are discarded, but getString throws if a key is
                    // absent, so every row must carry all five keys or the whole response fails
                    // partway through the tabs list.
                    tabRow.getString("VC_ICON_CSS");
                    tabRow.getString("N_DISPLAY_COLUMNS");
                    tabRow.getString("C_DISPLAY_TYPE");
                    tabRow.getString("VC_BLOCK_NOTES");
                    tabRow.getString("N_MAX_DISPLAY_COLUMNS");
                    // Only the id and the name read above are stored on each header; rows are
                    // appended in array order, which fixes the tab order used for sections later.
                    SectionHeader sectionHeader = new SectionHeader();
                    sectionHeader.tabId = tabId;
                    sectionHeader.tabName = tabName;
                    tabs.add(sectionHeader);
                }
            }
            // Every list indexed by section is emptied here, so the sections appended by later
            // config responses start again at index 0 and stay aligned with the tabs list.
            infoStoreDeclarations.container.removeAllViews();
            infoStoreDeclarations.sections.clear();
            infoStoreDeclarations.employeeList.clear();
            infoStoreDeclarations.fieldList.clear();
            infoStoreDeclarations.dropdownList.clear();
            infoStoreDeclarations.lookupList.clear();
            infoStoreDeclarations.pendingList.clear();
            // Loading starts only when at least one tab exists; with an empty list the container
            // stays blank and no config request chain begins.
            if (infoStoreDeclarations.tabs.size() > 0) {
                infoStoreDeclarations.currentTabIndex = 0;
                infoStoreDeclarations.container.removeAllViews();
                infoStoreDeclarations.loadTabData();
                return;
            }
            return;
        }
        // Reached for any code other than "200": the server message is always shown, and only a
        // RedirectScreen of exactly "Login" triggers logout.
        Toast.makeText(infoStoreDeclarations, responseMessage, Toast.LENGTH_LONG).show();
        if (redirectScreen.equals("Login")) {
            SlidingDrawer slidingDrawer = new SlidingDrawer();
            slidingDrawer.userLogout(infoStoreDeclarations);
        }
    }

    /**
     * Handles the config for the tab at currentTabIndex. It appends that tab's section and either
     * asks for the next tab or, after the last one, builds every section's option lists and views
     * in one pass.
     */
    private void deliverTabDataFieldsResponse(JSONObject response) throws JSONException {
        InfoStoreDeclarations infoStoreDeclarations = this.infoStore;

        final JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        if (responseCode.equals("200")) {
            final JSONObject requestDetails = response.getJSONObject("RequestDetails");
            JSONObject stageTabConfig = requestDetails.getJSONObject("StageTabConfig");

            // Each Table2 row is copied into infoItems with upper-cased keys and with JSON nulls
            // turned into empty strings; the list is replaced on every config response, so only
            // the last tab's Table2 remains.
            if (stageTabConfig.has("Table2")) {
                JSONArray table2Array = stageTabConfig.getJSONArray("Table2");

                ArrayList<JSONObject> infoItems = infoStoreDeclarations.infoItems;
                infoItems.clear();
                for (int i = 0; i < table2Array.length(); i++) {
                    JSONObject row = table2Array.getJSONObject(i);
                    Iterator<String> keys = row.keys();
                    JSONObject upperCaseRow = new JSONObject();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = row.getString(key);
                        // For a JSON null, getString returns the text "null", which is replaced
                        // here so consumers see an empty string instead of the word.
                        if (value.equals("null")) {
                            value = "";
                        }
                        // Accumulate turns repeated keys into an array, so two source keys
                        // differing only by case, such as "Name" and "NAME", end up as one "NAME"
                        // holding a JSONArray of both values.
                        upperCaseRow.accumulate(key.toUpperCase(), value);
                    }

                    infoItems.add(upperCaseRow);
                }
            }
            // A tab whose config has no Table1 still gets a section, with an empty field list, so
            // section indices keep matching tab indices.
            final ArrayList<FieldRecord> fieldRecords = new ArrayList<>();
            if (stageTabConfig.has("Table1")) {
                JSONArray table1Array = stageTabConfig.getJSONArray("Table1");
                for (int i = 0; i < table1Array.length(); i++) {
                    JSONObject fieldRow = table1Array.getJSONObject(i);
                    // Only S_PROPERTY is kept; it is a single separator-joined record that is
                    // split into columns later. The two following reads must succeed, or the
                    // response fails.
                    String property = fieldRow.getString("S_PROPERTY");
                    fieldRow.getString("S_DESCRIPTION");
                    fieldRow.getString("S_CONTROL_VALUE");
                    FieldRecord fieldRecord = new FieldRecord();
                    fieldRecord.data = property;
                    fieldRecords.add(fieldRecord);
                }
            }
            ArrayList<Section> sections = infoStoreDeclarations.sections;
            // Relies on currentTabIndex pointing at the tab this response belongs to; an empty
            // tabs list or an index past its end throws here.
            SectionHeader currentTab = (SectionHeader) infoStoreDeclarations.tabs.get(infoStoreDeclarations.currentTabIndex);
            Section section = new Section();
            section.header = currentTab;
            section.items = fieldRecords;
            sections.add(section);
            // Advancing the index before the check is what moves the chain along: with 3 tabs the
            // responses arrive for indices 0, 1 and 2, and only after the third does the index
            // reach 3 and fall through to rendering.
            int nextTabIndex = infoStoreDeclarations.currentTabIndex + 1;
            infoStoreDeclarations.currentTabIndex = nextTabIndex;
            if (nextTabIndex < infoStoreDeclarations.tabs.size()) {
                infoStoreDeclarations.loadTabData();
                return;
            }
            // First pass, building data only: for each section it fills four parallel lists
            // indexed [section][field], holding option items, dropdown items, lookup codes and
            // starting values.
            for (int sectionIndex = 0; sectionIndex < infoStoreDeclarations.sections.size(); sectionIndex++) {
                ArrayList<ArrayList<OptionItem>> sectionFieldOptions = new ArrayList<>();
                ArrayList<ArrayList<OptionItem>> sectionDropdownOptions = new ArrayList<>();
                ArrayList<ArrayList<String>> sectionLookupOptions = new ArrayList<>();
                ArrayList<FieldRecord> sectionFields = ((Section) infoStoreDeclarations.sections.get(sectionIndex)).items;
                ArrayList<String> sectionDefaultValues = new ArrayList<>();
                for (int fieldIndex = 0; fieldIndex < sectionFields.size(); fieldIndex++) {
                    // The -1 limit keeps trailing empty columns, so a record ending in blank
                    // fields still yields its full column count; without it, "a" plus two empty
                    // columns would give 1 element instead of 3.
                    final String[] columns = sectionFields.get(fieldIndex).data.split("\\¥", -1);
                    // Index 1 is the label, 2 the key for stored values, 3 the control type, 4 the
                    // data type, 5 the mandatory flag and 6 the access mode. Every record needs at
                    // least 51 columns, or reading index 50 throws ArrayIndexOutOfBoundsException.
                    String col0 = columns[0];
                    String label = columns[1];
                    String valueKey = columns[2];
                    String controlType = columns[3];
                    String dataType = columns[4];
                    String mandatory = columns[5];
                    String accessMode = columns[6];
                    String col7 = columns[7];
                    String col8 = columns[8];
                    String col9 = columns[9];
                    String col10 = columns[10];
                    String col11 = columns[11];
                    String col12 = columns[12];
                    String col13 = columns[13];
                    String col14 = columns[14];
                    String col15 = columns[15];
                    String col16 = columns[16];
                    String col17 = columns[17];
                    String col18 = columns[18];
                    String col19 = columns[19];
                    String col20 = columns[20];
                    String col21 = columns[21];
                    String col22 = columns[22];
                    String col23 = columns[23];
                    String col24 = columns[24];
                    String col25 = columns[25];
                    String col26 = columns[26];
                    String col27 = columns[27];
                    String defaultValue = columns[28];
                    String col29 = columns[29];
                    String col30 = columns[30];
                    String col31 = columns[31];
                    String col32 = columns[32];
                    String col33 = columns[33];
                    String col34 = columns[34];
                    String col35 = columns[35];
                    String col36 = columns[36];
                    String col37 = columns[37];
                    String options = columns[38];
                    String col39 = columns[39];
                    String col40 = columns[40];
                    String lookupKey = columns[41];
                    String col42 = columns[42];
                    String col43 = columns[43];
                    String col44 = columns[44];
                    String col45 = columns[45];
                    String col46 = columns[46];
                    String col47 = columns[47];
                    String col48 = columns[48];
                    String col49 = columns[49];
                    String col50 = columns[50];
                    // A 52nd column is optional and is bounds-checked; columns 0 to 50 are not.
                    if (columns.length >= 52) {
                        String col51 = columns[51];
                    }
                    // Adding at index fieldIndex equals appending here, because the list grows by
                    // exactly one per field from 0.
                    sectionDefaultValues.add(fieldIndex, defaultValue);
                    ArrayList<OptionItem> fieldOptions = new ArrayList<>();
                    ArrayList<OptionItem> dropdownOptions = new ArrayList<>();
                    ArrayList<String> lookupOptions = new ArrayList<>();
                    // An empty options column gives the field three empty lists, which are still
                    // added so that field positions stay aligned.
                    if (!options.equals("")) {
                        String[] optionTokens = options.split(",", -1);
                        for (int optionIndex = 0; optionIndex < optionTokens.length; optionIndex++) {
                            // Example: options "M:Male:1,A:,X:Y:Z:W" gives the tokens "M:Male:1",
                            // "A:" and "X:Y:Z:W". The first has 3 parts and becomes an item from
                            // all three. "A:" splits to just "A", because split without a limit
                            // drops trailing empties, and is used as both first and second
                            // argument. The 4-part token matches no branch and is skipped from all
                            // three lists.
                            String[] parts = optionTokens[optionIndex].split(":");
                            if (parts.length == 3) {
                                fieldOptions.add(new OptionItem(parts[0], parts[1], parts[2]));
                                dropdownOptions.add(new OptionItem(parts[0], parts[1], parts[2]));
                                // The lookup list holds only each token's first part, in the same
                                // order as the option items.
                                lookupOptions.add(parts[0]);
                            } else if (parts.length == 2) {
                                fieldOptions.add(new OptionItem(parts[0], parts[1], ""));
                                dropdownOptions.add(new OptionItem(parts[0], parts[1], ""));
                                lookupOptions.add(parts[0]);
                            } else if (parts.length == 1) {
                                fieldOptions.add(new OptionItem(parts[0], parts[0], ""));
                                dropdownOptions.add(new OptionItem(parts[0], parts[0], ""));
                                lookupOptions.add(parts[0]);
                            }
                        }
                    }
                    sectionFieldOptions.add(fieldOptions);
                    sectionDropdownOptions.add(dropdownOptions);
                    sectionLookupOptions.add(lookupOptions);
                }
                // Appending one entry per section keeps the outer index of these lists equal to
                // the section index used by the views and listeners below.
                infoStoreDeclarations.fieldList.add(sectionFieldOptions);
                infoStoreDeclarations.dropdownList.add(sectionDropdownOptions);
                infoStoreDeclarations.lookupList.add(sectionLookupOptions);
                // Adding at sectionIndex works only because pendingList was cleared before loading
                // and this loop fills it from 0 upward.
                infoStoreDeclarations.pendingList.add(sectionIndex, sectionDefaultValues);
            }
            // Second pass, building views: per section it inflates one block whose title is the
            // tab name, then one titled input per field, with its behaviour chosen by the control
            // type column.
            for (int sectionIndex = 0; sectionIndex < infoStoreDeclarations.sections.size(); sectionIndex++) {
                // Collects each section's input views in field order; added to employeeList at the
                // end, so employeeList[section][field] matches the other per-section lists.
                final ArrayList<View> sectionViews = new ArrayList<>();
                final SectionHeader sectionHeader = ((Section) infoStoreDeclarations.sections.get(sectionIndex)).header;
                ArrayList<FieldRecord> sectionFields = ((Section) infoStoreDeclarations.sections.get(sectionIndex)).items;
                final View inflate = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.fragment_attendence_radio_accordion_expand, null);
                ((TextView) inflate.findViewById(R.id.txtPayslipMonthName)).setText(sectionHeader.tabName);


                // The inflated layParent is emptied and given one vertical column that will hold a
                // row per field.
                LinearLayout linearLayout = inflate.findViewById(R.id.layParent);
                linearLayout.removeAllViews();

                LinearLayout linearLayout1 = new LinearLayout(infoStoreDeclarations);
                linearLayout1.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(linearLayout1);

                int size = Math.round(sectionFields.size());
                // One vertical holder per field, indexed like the fields, so each field's title
                // and input land in their own row in the original order whatever the control type.
                LinearLayout[] linearLayoutArr = new LinearLayout[size];
                for (int fieldIndex = 0; fieldIndex < size; fieldIndex++) {
                    linearLayoutArr[fieldIndex] = new LinearLayout(infoStoreDeclarations.getApplicationContext());
                    linearLayoutArr[fieldIndex].setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    // Margins on LayoutParams are in pixels, so these 10-pixel side insets look
                    // narrower on denser screens.
                    layoutParams.leftMargin = 10;
                    layoutParams.rightMargin = 10;
                    layoutParams.width = -1;
                    linearLayoutArr[fieldIndex].setLayoutParams(layoutParams);
                    linearLayout1.addView(linearLayoutArr[fieldIndex]);
                }
                for (int fieldIndex = 0; fieldIndex < sectionFields.size(); fieldIndex++) {
                    // The record is split again with the same rules as in the first pass, so the
                    // same 51-column minimum applies here.
                    String[] columns = sectionFields.get(fieldIndex).data.split("\\¥", -1);
                    String col0 = columns[0];
                    String label = columns[1];
                    String valueKey = columns[2];
                    String controlType = columns[3];
                    String dataType = columns[4];
                    String mandatory = columns[5];
                    String accessMode = columns[6];
                    String col7 = columns[7];
                    String col8 = columns[8];
                    String col9 = columns[9];
                    String col10 = columns[10];
                    String col11 = columns[11];
                    String col12 = columns[12];
                    String col13 = columns[13];
                    String col14 = columns[14];
                    String col15 = columns[15];
                    String col16 = columns[16];
                    String col17 = columns[17];
                    String col18 = columns[18];
                    String col19 = columns[19];
                    String col20 = columns[20];
                    String col21 = columns[21];
                    String col22 = columns[22];
                    String col23 = columns[23];
                    String col24 = columns[24];
                    String col25 = columns[25];
                    String col26 = columns[26];
                    String col27 = columns[27];
                    String defaultValue = columns[28];
                    String col29 = columns[29];
                    String col30 = columns[30];
                    String col31 = columns[31];
                    String col32 = columns[32];
                    String col33 = columns[33];
                    String col34 = columns[34];
                    String col35 = columns[35];
                    String col36 = columns[36];
                    String col37 = columns[37];
                    String options = columns[38];
                    String col39 = columns[39];
                    String col40 = columns[40];
                    String lookupKey = columns[41];
                    String col42 = columns[42];
                    String col43 = columns[43];
                    String col44 = columns[44];
                    String col45 = columns[45];
                    String col46 = columns[46];
                    String col47 = columns[47];
                    String col48 = columns[48];
                    String col49 = columns[49];
                    String col50 = columns[50];
                    if (columns.length >= 52) {
                        String col51 = columns[51];
                    }
                    // TEXTBOX, DATE, DROPDOWNLIST and DROPDOWNLIST:DB are matched exactly, case
                    // included; any other value, including an empty one, falls into the last
                    // branch and gets a plain input.
                    if (controlType.equals("TEXTBOX")) {
                        ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout2 = new LinearLayout(infoStoreDeclarations);
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        View inflateView = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.item_attendence_regularization, null);

                        TextView textView = inflateView.findViewById(R.id.txtRegularizationItemTitle);

                        ImageView imageView = inflateView.findViewById(R.id.imgRegularizationItemMandatory);
                        // Only the exact value "Y" shows the mandatory marker; "y", "N" or an
                        // empty value hide it.
                        if (mandatory.equals("Y")) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        textView.setText(label);

                        EditText editText = new EditText(infoStoreDeclarations);
                        editText.setId(View.generateViewId());
                        editText.setText(defaultValue);
                        // Access mode "R" makes the box read-only in look, with its background
                        // tinted transparent; any other mode gets the divider background and a
                        // keyboard chosen by data type.
                        if (accessMode.equals("R")) {
                            editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            UiHelper.configureEditText(editText, false, false, 0);
                        } else {
                            editText.setBackground(infoStoreDeclarations.getDrawable(infoStoreDeclarations.dividerColor));
                            // INT and NUMERIC both get a numeric keyboard that also accepts a sign
                            // and a decimal point; every other data type gets plain text.
                            if (dataType.equals("INT") || dataType.equals("NUMERIC")) {
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            } else {
                                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            editText.setFocusable(true);
                            editText.setCursorVisible(true);
                        }
                        editText.setTextSize(15.0f);
                        editText.setHintTextColor(infoStoreDeclarations.hintColor);
                        editText.setLayoutParams(layoutParams2);
                        editText.setTextColor(infoStoreDeclarations.textColor);
                        editText.setPadding(15, 25, 15, 25);
                        editText.setImeOptions(6);
                        // A stored value replaces the default text. When none is stored, the
                        // default text stays and the label becomes the hint, which shows only
                        // while the box is empty: default "5" with nothing stored shows "5", not
                        // the label.
                        String declarationValue = infoStoreDeclarations.getDeclarationValue(valueKey);
                        if (declarationValue.equals("")) {
                            editText.setHint(label);
                        } else {
                            editText.setText(declarationValue);
                        }


                        editText.setPadding(15, 25, 15, 25);
                        sectionViews.add(editText);
                        // The params object is the same one already set on the view, so changing
                        // its margins here still applies when the view is laid out.
                        layoutParams2.setMargins(20, 40, 20, 0);


                        // Title row first, then the input, both inside this field's own holder.
                        linearLayoutArr[fieldIndex].addView(inflateView);
                        linearLayoutArr[fieldIndex].addView(editText);

                    } else if (controlType.equals("DATE")) {
                        ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout3 = new LinearLayout(infoStoreDeclarations);
                        linearLayout3.setOrientation(LinearLayout.VERTICAL);
                        View inflateView = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.item_attendence_regularization, null);

                        TextView textView = inflateView.findViewById(R.id.txtRegularizationItemTitle);
                        ImageView imageView = inflateView.findViewById(R.id.imgRegularizationItemMandatory);
                        if (mandatory.equals("Y")) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        textView.setText(label);

                        EditText editText2 = new EditText(infoStoreDeclarations);
                        editText2.setId(View.generateViewId());
                        editText2.setImeOptions(6);
                        editText2.setText(defaultValue);
                        editText2.setTextSize(15.0f);
                        editText2.setHintTextColor(infoStoreDeclarations.hintColor);
                        editText2.setLayoutParams(layoutParams3);
                        editText2.setTextColor(infoStoreDeclarations.textColor);
                        editText2.setPadding(15, 25, 15, 25);
                        String declarationValue2 = infoStoreDeclarations.getDeclarationValue(valueKey);
                        if (declarationValue2.equals("")) {
                            // The date pattern hint appears only when nothing is stored; a default
                            // value set above still shows as the text.
                            editText2.setHint("DD/MM/YYYY");
                        } else {
                            editText2.setText(declarationValue2);
                        }
                        try {
                            // A stored value in the yyyy-MM-dd'T'HH:mm:ss pattern is reformatted
                            // with the screen's dateFormat. If parsing fails, the stack trace is
                            // printed and the raw stored text set above stays visible.
                            if (!declarationValue2.equals("")) {
                                Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(declarationValue2);
                                editText2.setText(new SimpleDateFormat(infoStoreDeclarations.dateFormat, Locale.US).format(parse));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // No keyboard, focus or cursor is allowed, so the field cannot be typed
                        // into directly.
                        editText2.setInputType(InputType.TYPE_NULL);
                        editText2.setFocusable(false);
                        editText2.setCursorVisible(false);
                        // Read-only fields drop any touch listener; writable ones get a
                        // FieldTouchListener carrying this section and field position, the view
                        // and mode 0.
                        if (accessMode.equals("R")) {
                            editText2.setOnTouchListener(null);
                            editText2.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        } else {
                            editText2.setBackground(infoStoreDeclarations.getDrawable(infoStoreDeclarations.dividerColor));
                            editText2.setOnTouchListener(new FieldTouchListener(infoStoreDeclarations, sectionIndex, fieldIndex, editText2, 0));
                        }
                        sectionViews.add(editText2);
                        // The calendar icon is set for both access modes, after the branch above.
                        editText2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.xicon_payslip_fromto_calendar, 0);
                        layoutParams3.setMargins(20, 40, 20, 0);
                        linearLayoutArr[fieldIndex].addView(inflateView);
                        linearLayoutArr[fieldIndex].addView(editText2);
                    } else if (controlType.equals("DROPDOWNLIST")) {
                        ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout4 = new LinearLayout(infoStoreDeclarations);
                        linearLayout4.setOrientation(LinearLayout.VERTICAL);
                        View inflateView = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.item_attendence_regularization, null);

                        TextView textView = inflateView.findViewById(R.id.txtRegularizationItemTitle);
                        ImageView imageView = inflateView.findViewById(R.id.imgRegularizationItemMandatory);
                        if (mandatory.equals("Y")) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        textView.setText(label);

                        // The input is held in a one-element array, and that array itself is what
                        // the touch listener receives for mode 1.
                        EditText[] editTextArr = {new EditText(infoStoreDeclarations)};

                        editTextArr[0].setId(View.generateViewId());
                        editTextArr[0].setImeOptions(6);
                        editTextArr[0].setRawInputType(InputType.TYPE_CLASS_TEXT);
                        editTextArr[0].setTextSize(15.0f);
                        editTextArr[0].setHintTextColor(infoStoreDeclarations.hintColor);
                        editTextArr[0].setLayoutParams(layoutParams4);
                        editTextArr[0].setTextColor(infoStoreDeclarations.textColor);
                        editTextArr[0].setBackground(infoStoreDeclarations.getDrawable(infoStoreDeclarations.dividerColor));
                        editTextArr[0].setPadding(15, 25, 15, 25);
                        editTextArr[0].setImeOptions(6);
                        // The stored code, trimmed, overwrites this field's starting value in
                        // pendingList, replacing the column-28 default stored by the first pass;
                        // pendingList was sized there, so set() is in range.
                        String selectedCode = infoStoreDeclarations.getDeclarationValue(valueKey).trim();
                        ((ArrayList<String>) infoStoreDeclarations.pendingList.get(sectionIndex)).set(fieldIndex, selectedCode);
                        ArrayList<OptionItem> dropdownOptions = ((ArrayList<ArrayList<OptionItem>>) infoStoreDeclarations.dropdownList.get(sectionIndex)).get(fieldIndex);
                        // The box shows the label of the option whose value equals the stored
                        // code. With options M→Male and F→Female and stored "F", it shows
                        // "Female"; if several match, the last one wins, and with no match the
                        // text stays empty and no hint is set.
                        for (int optionIndex = 0; optionIndex < dropdownOptions.size(); optionIndex++) {
                            String optionCode = dropdownOptions.get(optionIndex).value;
                            String optionLabel = dropdownOptions.get(optionIndex).label;
                            if (selectedCode.equals(optionCode)) {
                                editTextArr[0].setText(optionLabel);
                            }
                        }
                        editTextArr[0].setPadding(15, 25, 15, 25);

                        editTextArr[0].setFocusable(false);
                        editTextArr[0].setCursorVisible(false);
                        if (accessMode.equals("R")) {
                            editTextArr[0].setOnTouchListener(null);
                            editTextArr[0].getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        } else {
                            // The spinner icon and the touch listener, in mode 1, are added only
                            // for writable fields; read-only dropdowns show neither.
                            editTextArr[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.xicon_payslip_spinner, 0);
                            editTextArr[0].setOnTouchListener(new FieldTouchListener(infoStoreDeclarations, sectionIndex, fieldIndex, editTextArr, 1));
                        }
                        sectionViews.add(editTextArr[0]);
                        layoutParams4.setMargins(20, 40, 20, 0);

                        linearLayoutArr[fieldIndex].addView(inflateView);
                        linearLayoutArr[fieldIndex].addView(editTextArr[0]);

                    } else if (controlType.equals("DROPDOWNLIST:DB")) {
                        ViewGroup.MarginLayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout5 = new LinearLayout(infoStoreDeclarations);
                        linearLayout5.setOrientation(LinearLayout.VERTICAL);
                        View inflateView = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.item_attendence_regularization, null);

                        TextView textView = inflateView.findViewById(R.id.txtRegularizationItemTitle);
                        ImageView imageView = inflateView.findViewById(R.id.imgRegularizationItemMandatory);
                        if (mandatory.equals("Y")) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        textView.setText(label);

                        EditText editText3 = new EditText(infoStoreDeclarations);
                        editText3.setId(View.generateViewId());
                        editText3.setImeOptions(6);
                        editText3.setRawInputType(InputType.TYPE_NULL);
                        // The visible text is always the column-28 default; the stored value
                        // fetched below through column 41's key is written only to pendingList and
                        // is not shown.
                        editText3.setText(defaultValue);
                        editText3.setTextSize(15.0f);
                        editText3.setHintTextColor(infoStoreDeclarations.hintColor);
                        editText3.setLayoutParams(layoutParams5);
                        editText3.setTextColor(infoStoreDeclarations.textColor);
                        editText3.setBackground(infoStoreDeclarations.getDrawable(infoStoreDeclarations.dividerColor));
                        editText3.setPadding(15, 25, 15, 25);
                        editText3.setImeOptions(6);
                        editText3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.xicon_payslip_spinner, 0);
                        editText3.setFocusable(false);
                        // Unlike the other types, this one reads the stored value with the lookup
                        // key column, not the value key column.
                        String lookupValue = infoStoreDeclarations.getDeclarationValue(lookupKey).trim();
                        ((ArrayList<String>) infoStoreDeclarations.pendingList.get(sectionIndex)).set(fieldIndex, lookupValue);

                        editText3.setPadding(15, 25, 15, 25);
                        // Writable lookup fields react to clicks, not touches, through a
                        // LookupClickListener given the label and the field position. The spinner
                        // icon was already set above, so the second call here repeats the same
                        // icon.
                        if (accessMode.equals("R")) {
                            editText3.setOnTouchListener(null);
                            editText3.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                        } else {
                            editText3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.xicon_payslip_spinner, 0);
                            editText3.setOnClickListener(new LookupClickListener(infoStoreDeclarations, label, sectionIndex, fieldIndex));
                        }
                        linearLayoutArr[fieldIndex].addView(inflateView);
                        sectionViews.add(editText3);
                        layoutParams5.setMargins(20, 40, 20, 0);
                        linearLayoutArr[fieldIndex].addView(editText3);

                    } else {
                        ViewGroup.MarginLayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout6 = new LinearLayout(infoStoreDeclarations);
                        linearLayout6.setOrientation(LinearLayout.VERTICAL);
                        View inflateView = infoStoreDeclarations.getLayoutInflater().inflate(R.layout.item_attendence_regularization, null);

                        TextView textView = inflateView.findViewById(R.id.txtRegularizationItemTitle);
                        ImageView imageView = inflateView.findViewById(R.id.imgRegularizationItemMandatory);
                        if (mandatory.equals("Y")) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        textView.setText(label);

                        EditText editText4 = new EditText(infoStoreDeclarations);
                        editText4.setId(View.generateViewId());
                        // Behaves like TEXTBOX, except that the default text is applied after the
                        // input type is set.
                        if (accessMode.equals("R")) {
                            editText4.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            UiHelper.configureEditText(editText4, false, false, 0);
                        } else {
                            editText4.setBackground(infoStoreDeclarations.getDrawable(infoStoreDeclarations.dividerColor));
                            if (dataType.equals("INT") || dataType.equals("NUMERIC")) {
                                editText4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            } else {
                                editText4.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            editText4.setFocusable(true);
                            editText4.setCursorVisible(true);
                        }
                        editText4.setTextSize(15.0f);
                        editText4.setHintTextColor(infoStoreDeclarations.hintColor);
                        editText4.setLayoutParams(layoutParams6);
                        editText4.setTextColor(infoStoreDeclarations.textColor);
                        editText4.setPadding(15, 25, 15, 25);
                        editText4.setText(defaultValue);
                        editText4.setImeOptions(6);
                        String declarationValue3 = infoStoreDeclarations.getDeclarationValue(valueKey);
                        // As with TEXTBOX, a missing stored value makes the label the hint, not
                        // the text.
                        if (declarationValue3.equals("")) {
                            editText4.setHint(label);
                        } else {
                            editText4.setText(declarationValue3);
                        }
                        editText4.setPadding(15, 25, 15, 25);
                        sectionViews.add(editText4);
                        layoutParams6.setMargins(20, 40, 20, 0);

                        linearLayoutArr[fieldIndex].addView(inflateView);
                        linearLayoutArr[fieldIndex].addView(editText4);
                    }
                }
                // The section block joins the container in section order, and its input views are
                // recorded under the same index in employeeList.
                infoStoreDeclarations.container.addView(inflate);
                infoStoreDeclarations.employeeList.add(sectionViews);
            }
        } else {
            // Same failure path as the tab list: the message is always shown, and logout happens
            // only when RedirectScreen is exactly "Login". No section is added, and
            // currentTabIndex is not advanced.
            Toast.makeText(infoStoreDeclarations, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer2 = new SlidingDrawer();
                slidingDrawer2.userLogout(infoStoreDeclarations);
            }
        }
    }
}
