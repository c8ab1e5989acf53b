/*
 * Turns server JSON replies into views on TravelEmployeeViewDetailsActivity, and the mode fixed at
 * construction picks the reply shape. Mode 0 reads an approval chain into the activity's entryList
 * and inflates one status-coloured row per approver into contentLayout. Any other mode reads tab
 * and field configuration into itemList as TabConfig objects. It then builds nested LinearLayouts
 * (tab block, section, row, cell) of label and value TextViews into listLayout. Both paths rebuild
 * only when the trimmed responseCode is "200". onError shows the message as a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import model.FormField;
import model.NamedList;
import model.Quad;
import model.TabConfig;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles one reply shape, since mode is checked on every callback. A reply of the
 * other shape fails at the first get call that meets the wrong JSON type, because requestDetails
 * is an array in one mode and an object in the other.
 */
public final class TravelEmployeeResponseHandler implements ResponseListener2 {
    /**
     * 0 selects approver-list parsing; every other value selects the tab and field layout parsing.
     */
    public final int mode;
    public final TravelEmployeeViewDetailsActivity activity;

    public TravelEmployeeResponseHandler(TravelEmployeeViewDetailsActivity travelEmployeeActivity, int mode) {
        this.mode = mode;
        this.activity = travelEmployeeActivity;
    }

    /**
     * Both modes react the same way: only the message is shown, as a long toast on the activity.
     */
    @Override
    public final void onError(String message, String interpretation) {
        int mode = this.mode;
        TravelEmployeeViewDetailsActivity activity = this.activity;
        switch (mode) {
            case 0:
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Each getJSONObject, getJSONArray and getString call throws JSONException when its key is
     * missing, and that ends the method at that point. Lists and layouts that were already cleared
     * or partly filled stay that way.
     */
    @Override
    public final void onResponse(JSONObject json) throws JSONException {
        int mode = this.mode;
        TravelEmployeeViewDetailsActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // All three envelope keys are required, so a missing one throws before the code is
                // checked; in this mode only the code is then used.
                JSONObject authJson = json.getJSONObject("authenticationResponse");
                String code = authJson.getString("responseCode").trim();
                String rMsg = authJson.getString("responseMessage").trim();
                String rDir = authJson.getString("redirectScreen").trim();

                // Success means the exact string "200" after trimming. Any other code leaves
                // entryList and contentLayout unchanged and shows nothing to the user.
                if(code.equals("200")) {
                    // In this mode requestDetails is an array holding one object per approver.
                    JSONArray reqDet = json.getJSONArray("requestDetails");


                    // Cleared first so that a repeated reply replaces the earlier approvers
                    // instead of appending to them.
                    activity.entryList.clear();

                    for(int j=0;j<reqDet.length();j++) {
                        JSONObject admEntry = reqDet.getJSONObject(j);

                        // Every approver needs all four keys. The trimmed values go into Quad in
                        // the order code, name, level, status, and the view code below depends on
                        // that order.
                        String appCode = admEntry.getString("approverCode").trim();
                        String appName = admEntry.getString("approverName").trim();
                        String appLevel = admEntry.getString("approvalLevel").trim();
                        String appStatus = admEntry.getString("approvalStatus").trim();

                        activity.entryList.add(new Quad(appCode, appName, appLevel, appStatus));
                    }

                    // Old rows are removed so the layout matches entryList one to one, in reply
                    // order.
                    activity.contentLayout.removeAllViews();

                    for (int list = 0; list < activity.entryList.size(); list++) {
                        // Inflated without a parent; the row is attached by addView at the end of
                        // this iteration.
                        View approverView = LayoutInflater.from(activity).inflate(R.layout.content_layout_sp, null, false);

                        TextView nameTxt, levelTxt, statusTxt, presetExtId;

                        nameTxt = approverView.findViewById(R.id.approverNameView);
                        levelTxt = approverView.findViewById(R.id.approverLevelView);
                        statusTxt = approverView.findViewById(R.id.approverStatusView);
                        presetExtId = approverView.findViewById(R.id.presetExtId);

                        // Quad slots map as follows: second goes to the name view, third to the
                        // level (level "2" shows as "Approver Level 2"), fourth to the status, and
                        // first to presetExtId.
                        nameTxt.setText(activity.entryList.get(list).second);
                        levelTxt.setText("Approver Level " + activity.entryList.get(list).third);
                        statusTxt.setText(activity.entryList.get(list).fourth);
                        presetExtId.setText(activity.entryList.get(list).first);

                        String sStatus = "";

                        // Status matching ignores case, so "approved" and "Approved" get the same
                        // colour. Any other status keeps the layout's default text colour.
                        if(activity.entryList.get(list).fourth.equalsIgnoreCase("Saved")) {
                            sStatus = "#3595D9";
                            statusTxt.setTextColor(Color.parseColor(sStatus));
                        } else if(activity.entryList.get(list).fourth.equalsIgnoreCase("Pending")) {
                            sStatus = "#FEA988";
                            statusTxt.setTextColor(Color.parseColor(sStatus));
                        } else if(activity.entryList.get(list).fourth.equalsIgnoreCase("Approved")) {
                            sStatus = "#169E16";
                            statusTxt.setTextColor(Color.parseColor(sStatus));
                        } else if(activity.entryList.get(list).fourth.equalsIgnoreCase("Rejected")) {
                            sStatus = "#F1692C";
                            statusTxt.setTextColor(Color.parseColor(sStatus));
                        }

                        activity.contentLayout.addView(approverView);
                    }
                }

                return;
            }
            default: {
                // Same envelope as mode 0, but here a failed code is reported to the user and may
                // lead to logout.
                JSONObject authJson = json.getJSONObject("authenticationResponse");
                String responseCode = authJson.getString("responseCode").trim();
                String rMsg = authJson.getString("responseMessage").trim();
                String rDir = authJson.getString("redirectScreen").trim();

                if(responseCode.equals("200")) {
                    // Here requestDetails is an object holding tabList (tab names and display
                    // names) and controlConfig (the fields per tab).
                    JSONObject reqDet = json.getJSONObject("requestDetails");

                    JSONArray tabList = reqDet.getJSONArray("tabList");

                    // Cleared before rebuilding so itemList holds only this reply's tabs.
                    activity.itemList.clear();

                    JSONArray configuration = reqDet.getJSONArray("controlConfig");

                    // One TabConfig is made per controlConfig entry, in controlConfig order;
                    // tabList is used only to look up display names.
                    for(int i = 0; i < configuration.length(); i++) {
                        JSONObject config = configuration.getJSONObject(i);

                        String tName = config.getString("tabName").trim();

                        // Linear search for the tabList entry whose taB_NAME equals tName. On a
                        // match, tName becomes that entry's taB_DISPLAY_NAME and the search stops;
                        // with no match the internal name is kept. All five keys are read from
                        // each entry visited, so every entry up to the match must carry them.
                        for(int j = 0; j < tabList.length(); j++) {
                            JSONObject tab = tabList.getJSONObject(j);

                            String cTName = tab.getString("taB_NAME").trim();
                            String sequence = tab.getString("taB_SEQUENCE").trim();
                            String columns = tab.getString("nO_OF_COLUMN").trim();
                            String style = tab.getString("griD_OR_PLAIN").trim();
                            String dispName = tab.getString("taB_DISPLAY_NAME").trim();

                            if(tName.equals(cTName)) {
                                tName = dispName;
                                break;
                            }
                        }

                        // Kept as a string; the layout code below handles only "1" and "2".
                        String cols = config.getString("noOfColumns").trim();

                        JSONArray fldConfigs = config.getJSONArray("config");

                        ArrayList<NamedList> sections = new ArrayList<NamedList>();

                        // Counts active fields across all of this tab's sections; a total of 0
                        // hides the whole tab later.
                        Integer visibleCounter = 0;

                        for(int k = 0; k < fldConfigs.length(); k++) {
                            JSONObject secConfig = fldConfigs.getJSONObject(k);

                            // Each config entry is one section, named by rowNo, with its fields in
                            // rowConfiguration.
                            String rowNo = secConfig.getString("rowNo").trim();

                            JSONArray fields = secConfig.getJSONArray("rowConfiguration");

                            ArrayList<FormField> controls = new ArrayList<FormField>();

                            for(int l = 0; l < fields.length(); l++) {
                                JSONObject fieldJson = fields.getJSONObject(l);

                                // All of these keys are read before the active check, so inactive
                                // fields must carry them too, or the whole reply fails with
                                // JSONException.
                                String blockId = fieldJson.getString("n_BLOCK_ID").trim();
                                String label = fieldJson.getString("vC_DISPLAY_NAME").trim();
                                String descr = fieldJson.getString("vC_DESCRIPTION").trim();
                                String header = fieldJson.getString("vC_REFERENCE").trim();
                                String type = fieldJson.getString("vC_DATA_TYPE").trim();
                                String decLen = fieldJson.getString("n_DECIMAL").trim();
                                String dataLen = fieldJson.getString("i_LENGTH").trim();
                                String options = fieldJson.getString("vC_LIST_VALUE").trim();
                                String mandatory = fieldJson.getString("c_MANDATORY").trim();
                                String ctrlType = fieldJson.getString("vC_CTRL_TYPE").trim();
                                String lTableStatus = fieldJson.getString("c_LIST_TABLE_STATUS").trim();
                                String ctrlId = fieldJson.getString("n_CONTROL_ID").trim();
                                String formula = fieldJson.getString("vC_FORMULA").trim();
                                String fFixed = fieldJson.getString("c_FORMULA_FIXED").trim();
                                String progLink = fieldJson.getString("i_LINK").trim();
                                String linkRef = fieldJson.getString("n_LINK_REFEER").trim();
                                String refField = fieldJson.getString("c_REFFER_FIELD").trim();
                                String primaryKey = fieldJson.getString("c_PRIMARY_KEY").trim();
                                String readOnly = fieldJson.getString("c_READONLY").trim();
                                String nextProceed = fieldJson.getString("c_PROCEED_NEXT").trim();
                                String relation = fieldJson.getString("vC_RELATION").trim();
                                String cellCss = fieldJson.getString("vC_TableCell_Css").trim();
                                String ctrlCss = fieldJson.getString("vC_TableCell_Ctrl_Css").trim();
                                String labelBold = fieldJson.getString("c_ControlLabel_Bold").trim();
                                String ctrlBold = fieldJson.getString("c_Control_Bold").trim();
                                String reneqRel = fieldJson.getString("n_LINK_REFEER_EREL").trim();
                                String entLink = fieldJson.getString("i_Entity_LINK").trim();
                                String colSpan = fieldJson.getString("i_Colspan").trim();
                                String autoPostback = fieldJson.getString("i_AUTOPOSTBACK").trim();
                                String replace = fieldJson.getString("replaceContent").trim();
                                String pListVal = fieldJson.getString("vC_PROC_LIST_VALUE").trim();
                                String tabModeImp = fieldJson.getString("s_TAB_MODE_IMPACT").trim();
                                String active = fieldJson.getString("c_ACTIVE").trim();
                                String userInputVal = fieldJson.getString("s_USER_INPUT_VALUE").trim();
                                String userInTxt = fieldJson.getString("s_USER_INPUT_DISPAY_TEXT").trim();
                                String autofillVal = fieldJson.getString("s_AUTOFILL_VALUE").trim();
                                String autofillText = fieldJson.getString("s_AUTOFILL_DISPAY_VALUE").trim();
                                String recordValue = fieldJson.getString("s_DB_VALUE").trim();
                                String dDropDown = fieldJson.getString("s_DERIVED_DROPDOWN").trim();
                                String searchableCombo = fieldJson.getString("vC_SEARCHABLE_COMBO").trim();
                                String searComboText = fieldJson.getString("vC_SEARCHABLE_COMBO_TEXT").trim();

                                // Only a c_ACTIVE of exactly "A" counts. Such fields are both
                                // counted and kept; all others are dropped here and never shown,
                                // so a section can end up empty.
                                if(active.equals("A")) {
                                    visibleCounter++;
                                }

                                if(active.equals("A"))
                                    controls.add(
                                            new FormField(blockId, label, descr, header, type, decLen, dataLen,
                                                    options, mandatory, ctrlType, lTableStatus, ctrlId,
                                                    formula, fFixed, progLink, linkRef, refField, primaryKey,
                                                    readOnly, nextProceed, relation, cellCss,
                                                    ctrlCss, labelBold, ctrlBold, reneqRel, entLink,
                                                    colSpan, autoPostback, replace, pListVal, tabModeImp,
                                                    active, userInputVal, userInTxt, autofillVal,
                                                    autofillText, recordValue, dDropDown, searchableCombo, searComboText));
                            }

                            // Sections are stored even when empty; the selection below skips empty
                            // ones, except the first.
                            sections.add(new NamedList(rowNo, controls));
                        }

                        // Read back below as tabName, noOfColumns, rows and activeRowCount.
                        activity.itemList.add(new TabConfig(tName, cols, sections, visibleCounter));
                    }

                    // One vertical block per tab, each added to listLayout after its own
                    // separator.
                    LinearLayout separateLayout[] = new LinearLayout[activity.itemList.size()];

                    for (int list = 0; list < activity.itemList.size(); list++) {
            /*Create LinearLayout Dynamically*/
                        separateLayout[list] = new LinearLayout(activity);
                        // Its margins are set after the title is added, and it is applied once all
                        // sections are in.
                        ViewGroup.MarginLayoutParams secParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        separateLayout[list].setOrientation(LinearLayout.VERTICAL);

          /*TEXTVIEW*/
                        TabConfig currentItem = activity.itemList.get(list);

                        TextView scheme = new TextView(activity);
                        scheme.setText(currentItem.tabName);
                        scheme.setTextSize(20);
                        scheme.setTextColor(activity.primaryColor);

                        // A tab with no active fields has its title and block set to GONE, but it
                        // is still built and added.
                        if(currentItem.activeRowCount == 0) {
                            scheme.setVisibility(LinearLayout.GONE);
                            separateLayout[list].setVisibility(LinearLayout.GONE);
                        } else {
                            scheme.setVisibility(LinearLayout.VISIBLE);
                            separateLayout[list].setVisibility(LinearLayout.VISIBLE);
                        }

                        // The arrow icon appears only for a non-empty name, whether that is the
                        // internal name or the looked-up one.
                        if (!currentItem.tabName.equals("")) {
                            scheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.right_arrow, 0, 0, 0);
                        }

                        separateLayout[list].addView(scheme);

            /*MARGIN*/
                        secParams.setMargins(25, 10, 25, 20);

                        LinearLayout subLayout[] = null;
                        // countedRows holds the indexes of the sections to show. Section 0 is
                        // taken whenever any section exists, even if it is empty. From index 1 on,
                        // empty sections are skipped. A section with a field whose primaryKey is
                        // "Y" is taken if its first field's userInputValue is neither "" nor "0",
                        // and is skipped otherwise. A section without such a field uses the same
                        // test, but failing it ends the scan. Example: with sections 0 to 3,
                        // section 2 keyless and its first value "0", the result is [0, 1] when 1
                        // passes, and 3 is never checked.
                        ArrayList<Integer> countedRows = new ArrayList<Integer>();
                        if(currentItem.rows.size() > 0)
                            countedRows.add(0);

                        // Starts at 1 because section 0 was already taken above.
                        for(int i = 1; i < currentItem.rows.size(); i++) {
                            if(currentItem.rows.get(i).items.size() > 0) {
                                boolean hasHeader = false;
                                for(int j = 0; j < currentItem.rows.get(i).items.size(); j++) {
                                    if(((FormField) currentItem.rows.get(i).items.get(j)).primaryKey.equals("Y")) {
                                        // The value test reads the section's first field, not the
                                        // key field found at j.
                                        if(!((FormField) currentItem.rows.get(i).items.get(0)).userInputValue.equals("") && !((FormField) currentItem.rows.get(i).items.get(0)).userInputValue.equals("0")) {
                                            countedRows.add(i);
                                        }

                                        hasHeader = true;
                                        break;
                                    }
                                }

                                // A section with no key field and no value stops the scan, so
                                // nothing after it is shown, even sections that are filled.
                                if(!hasHeader) {
                                    if(!((FormField) currentItem.rows.get(i).items.get(0)).userInputValue.equals("") && !((FormField) currentItem.rows.get(i).items.get(0)).userInputValue.equals("0")) {
                                        countedRows.add(i);
                                    } else
                                        break;
                                }
                            }
                        }

                        // One sub-layout per counted section. Sections are then taken by the
                        // indexes recorded while counting.
                        int subCount = countedRows.size();
                        subLayout = new LinearLayout[subCount];

                        for(int s = 0; s < subCount; s++) {
                            NamedList currentSec = currentItem.rows.get(countedRows.get(s));

                            subLayout[s] = new LinearLayout(activity);
                            ViewGroup.MarginLayoutParams subParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            subLayout[s].setOrientation(LinearLayout.VERTICAL);

                            ArrayList<FormField> fields = currentSec.items;

                            final LinearLayout rowLayouts[] = new LinearLayout[fields.size()];

                            // Row count for the two-column branch, rounded up: 5 fields give 5 / 2
                            // = 2 plus 5 % 2 = 1, so 3 rows.
                            Integer rows = fields.size() / 2;
                            rows = rows + (fields.size() % 2);

                            // Only "1" and "2" produce field views; any other column count still
                            // adds the section's empty sub-layout.
                            if (currentItem.noOfColumns.equals("1")) {

                                LinearLayout rowLayout[] = new LinearLayout[fields.size()];

                                for (int x = 0; x < fields.size(); x++) {
                                    FormField currentInput = fields.get(x);

                                    rowLayout[x] = new LinearLayout(activity);
                                    ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    rowLayout[x].setOrientation(LinearLayout.VERTICAL);

                                    // Each field becomes a label above a read-only value, coloured
                                    // with the activity's primary and accent colours.
                                    TextView label = new TextView(activity);
                                    label.setText(currentInput.displayName);
                                    label.setTextColor(activity.primaryColor);

                                    TextView field = new TextView(activity);

                                    // Dropdowns show a name, not a code. Derived ones use the
                                    // stored display text; the others look up userInputValue among
                                    // the codes in listValue. No match, an empty value, or a
                                    // listTableStatus other than "Y" or "N" leaves the value view
                                    // blank.
                                    if (currentInput.ctrlType.equals("DDL")) {
                                        if (currentInput.derivedDropdown.equals("Y"))
                                            field.setText(currentInput.userInputDisplayText);
                                        else if (currentInput.listTableStatus.equals("Y")) {
                                            // listValue entries are separated by "¥", each
                                            // written as name|code. Entries that do not split into
                                            // exactly two parts are skipped, and the first
                                            // matching code wins.
                                            String options[] = currentInput.listValue.split("¥");

                                            for (int i = 0; i < options.length; i++) {
                                                String pairs[] = options[i].split("\\|");

                                                if (pairs.length == 2) {
                                                    String name = pairs[0];
                                                    String code = pairs[1];

                                                    // Names may contain HTML markup or entities, and
                                                    // fromHtml reduces them to plain text, so "A &amp;
                                                    // B" shows as "A & B".
                                                    name = android.text.Html.fromHtml(name).toString();

                                                    if (!currentInput.userInputValue.equals("") && currentInput.userInputValue.equals(code)) {
                                                        field.setText(name);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if (currentInput.listTableStatus.equals("N")) {
                                            // Here listValue is a flat name|code|name|code
                                            // sequence, and halving the part count drops an odd
                                            // trailing part. Example: "Air|1|Rail|2" gives size 2,
                                            // and userInputValue "2" shows "Rail".
                                            String options[] = currentInput.listValue.split("\\|");
                                            int size = options.length / 2;

                                            if (size > 0) {
                                                for (int i = 0; i < size; i++) {
                                                    String name = options[i * 2];
                                                    String code = options[(i * 2) + 1];
                                                    name = android.text.Html.fromHtml(name).toString();

                                                    if (!currentInput.userInputValue.equals("") && currentInput.userInputValue.equals(options[(i * 2) + 1])) {
                                                        field.setText(name);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Other controls show the display text for "REE" controls
                                        // or derived dropdowns, and the raw stored value
                                        // otherwise.
                                        if (currentInput.ctrlType.equals("REE") || currentInput.derivedDropdown.equals("Y"))
                                            field.setText(currentInput.userInputDisplayText);
                                        else
                                            field.setText(currentInput.userInputValue);
                                    }

                                    field.setTextColor(activity.accentColor);

                                    rowLayout[x].addView(label);
                                    rowLayout[x].addView(field);

                                    // Leaves a 20px gap under each single-column field.
                                    rowParams.setMargins(0, 0, 0, 20);

                                    rowLayout[x].setLayoutParams(rowParams);

                                    subLayout[s].addView(rowLayout[x]);
                                }
                            } else if (currentItem.noOfColumns.equals("2")) {
                                // rLayouts are the horizontal rows, each weighted 1 with a 20px
                                // bottom gap; cLayouts holds one vertical cell per field.
                                LinearLayout rLayouts[] = new LinearLayout[rows];
                                LinearLayout cLayouts[] = new LinearLayout[fields.size()];

                                for (int i = 0; i < rows; i++) {
                                    rLayouts[i] = new LinearLayout(activity);
                                    ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                    rLayouts[i].setOrientation(LinearLayout.HORIZONTAL);

                                    rowParams.setMargins(0, 0, 0, 20);

                                    rLayouts[i].setLayoutParams(rowParams);

                                    subLayout[s].addView(rLayouts[i]);
                                }

                                for (int x = 0; x < fields.size(); x++) {
                                    FormField currentInput = fields.get(x);

                                    cLayouts[x] = new LinearLayout(activity);
                                    // Equal weights of 0.5 make the cells of one row share its
                                    // width evenly.
                                    LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT, .5f);
                                    cLayouts[x].setOrientation(LinearLayout.VERTICAL);

                                    TextView label = new TextView(activity);
                                    label.setText(currentInput.displayName);
                                    label.setTextColor(activity.primaryColor);

                                    TextView field = new TextView(activity);

                                    // Same value rules as the single-column branch above.
                                    if (currentInput.ctrlType.equals("DDL")) {
                                        if (currentInput.derivedDropdown.equals("Y"))
                                            field.setText(currentInput.userInputDisplayText);
                                        else if (currentInput.listTableStatus.equals("Y")) {
                                            String options[] = currentInput.listValue.split("¥");

                                            for (int i = 0; i < options.length; i++) {
                                                String pairs[] = options[i].split("\\|");

                                                if (pairs.length == 2) {
                                                    String name = pairs[0];
                                                    String code = pairs[1];

                                                    name = android.text.Html.fromHtml(name).toString();

                                                    if (!currentInput.userInputValue.equals("") && currentInput.userInputValue.equals(code)) {
                                                        field.setText(name);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if (currentInput.listTableStatus.equals("N")) {
                                            String options[] = currentInput.listValue.split("\\|");
                                            int size = options.length / 2;

                                            if (size > 0) {
                                                for (int i = 0; i < size; i++) {
                                                    String name = options[i * 2];
                                                    String code = options[(i * 2) + 1];
                                                    name = android.text.Html.fromHtml(name).toString();

                                                    if (!currentInput.userInputValue.equals("") && currentInput.userInputValue.equals(options[(i * 2) + 1])) {
                                                        field.setText(name);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else if (currentInput.ctrlType.equals("REE") || currentInput.derivedDropdown.equals("Y"))
                                        field.setText(currentInput.userInputDisplayText);
                                    else
                                        field.setText(currentInput.userInputValue);

                                    field.setTextColor(activity.accentColor);

                                    cLayouts[x].addView(label);
                                    cLayouts[x].addView(field);

                                    cLayouts[x].setLayoutParams(colParams);

                                    // Field x goes into row x / 2: fields 0 and 1 share row 0,
                                    // fields 2 and 3 share row 1, and an odd last field sits
                                    // alone.
                                    rLayouts[(int) (x / 2)].addView(cLayouts[x]);
                                }

                                // In two-column tabs a 3px grey line follows every counted section
                                // except the last.
                                if(s < (subCount - 1)) {
                                    View separator = new View(activity);
                                    ViewGroup.MarginLayoutParams sepParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            3, 1);

                                    sepParams.setMargins(0, 0, 0, 20);

                                    separator.setLayoutParams(sepParams);

                                    separator.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.line_separator_grey, null));

                                    subLayout[s].addView(separator);
                                }
                            }

                            // Sections are indented 70px on the left and 30px on the right within
                            // the tab block.
                            subParams.setMargins(70, 0, 30, 0);

                            subLayout[s].setLayoutParams(subParams);

                            separateLayout[list].addView(subLayout[s]);
                        }
            /*SETPARAM*/
                        separateLayout[list].setLayoutParams(secParams);

                        // Each tab block is preceded by its own 3px grey line with a 20px bottom
                        // gap, so listLayout alternates separator and block.
                        View separator = new View(activity);
                        ViewGroup.MarginLayoutParams sepParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                3, 1);

                        sepParams.setMargins(0, 0, 0, 20);

                        separator.setLayoutParams(sepParams);

                        separator.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.line_separator_grey, null));

                        activity.listLayout.addView(separator);

                        activity.listLayout.addView(separateLayout[list]);
                    }
                } else {
                    // On failure, responseMessage is shown to the user.
                    Toast.makeText(activity, rMsg, Toast.LENGTH_LONG).show();

                    // Compared exactly, so only "Login" logs out; the activity is passed to
                    // userLogout on a new SlidingDrawer instance.
                    if(rDir.equals("Login")) {
                        SlidingDrawer sliding = new SlidingDrawer();

                        sliding.userLogout(activity);
                    }
                }
            }
        }
    }
}
