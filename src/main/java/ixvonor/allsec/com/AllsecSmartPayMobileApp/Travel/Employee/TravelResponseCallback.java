/*
 * Handles two server replies for TravelViewActivity, with the branch chosen by the action code.
 * For action 0 it turns the controlConfig tabs, rows and fields into TabConfig sections on the
 * activity. It then builds per-tab option lists keyed by tab name and builds the visible tab list
 * from tabList. Next it applies each field's relation to set a tab's grid or plain mode, and
 * finally it builds the step views, fragments and pager adapter in that order. For any other
 * action it shows each entry of a requestDetails array as a dialog. In both cases a code other
 * than "200" shows the message as a toast and logs out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.NonSwipeableViewPager;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;
import app.boxes.AppUtils;
import selectedValues.ResponseListener2;
import model.CategorySelection;
import model.ChoiceItem;
import model.ExpandState;
import model.FormField;
import model.Item;
import model.NamedList;
import model.TabConfig;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TravelResponseCallback implements ResponseListener2 {
    /**
     * 0 selects form parsing; any other value selects the submission-result path.
     */
    public final int action;
    public final TravelViewActivity activity;

    public TravelResponseCallback(TravelViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        // Both branches do the same thing, and each shows errorCode rather than errorMessage.
        switch (action) {
            case 0: {

                Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
                break;
            }

            default: {

                Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (action) {
            case 0: {
                JSONObject responseDetails2, requestDetails;
                String responseCode2, responseMessage2, redirectScreen2;
                String responseCode3, responseMessage3, redirectScreen3;

                responseDetails2 = response.getJSONObject("authenticationResponse");
                responseCode2 = responseDetails2.getString("responseCode");
                responseCode3 = responseCode2.trim();
                responseMessage2 = responseDetails2.getString("responseMessage");
                responseMessage3 = responseMessage2.trim();
                redirectScreen2 = responseDetails2.getString("redirectScreen");
                redirectScreen3 = redirectScreen2.trim();
                // Only the trimmed code "200" counts as success; any other code takes the
                // toast-and-maybe-logout path.
                if (responseCode3.equals("200")) {
                    requestDetails = response.getJSONObject("requestDetails");

                    JSONArray tabList = requestDetails.getJSONArray("tabList");

                    // formSections is rebuilt from scratch; each controlConfig entry becomes one
                    // TabConfig in the same order.
                    activity.formSections.clear();
                    JSONArray controlConfig = requestDetails.getJSONArray("controlConfig");

                    for(int a2 = 0; a2 < controlConfig.length(); ++a2) {
                        JSONObject controlConfigObj = controlConfig.getJSONObject(a2);
                        String tabName = controlConfigObj.getString("tabName");
                        String tabName3 = tabName.trim();
                        String noOfColumns1 = controlConfigObj.getString("noOfColumns");
                        String noOfColumns = noOfColumns1.trim();
                        JSONArray configArray = controlConfigObj.getJSONArray("config");
                        ArrayList<NamedList> rows = new ArrayList();
                        // k_5 counts the fields whose c_ACTIVE is "A" across all rows of this tab.
                        // For example, a tab with three fields of which two are "A" gets 2. Later
                        // a tab with 0 gets no entry in blocks.
                        int k_5 = 0;

                        for(int ab = 0; ab < configArray.length(); ++ab) {
                            JSONObject configArrayObj = configArray.getJSONObject(ab);
                            String rowNo = configArrayObj.getString("rowNo");
                            String rowNo1 = rowNo.trim();
                            JSONArray rowConfigArray = configArrayObj.getJSONArray("rowConfiguration");
                            // One list per row; FormFields keep the order of rowConfiguration.
                            ArrayList<FormField> items = new ArrayList();

                            for(int bc = 0; bc < rowConfigArray.length(); ++bc) {
                                JSONObject rowConfigArrayObj = rowConfigArray.getJSONObject(bc);
                                // Each of the following keys must be present, and every value is
                                // trimmed before use.
                                String n_BLOCK_ID = rowConfigArrayObj.getString("n_BLOCK_ID");
                                String n_BLOCK_ID1 = n_BLOCK_ID.trim();
                                String vC_DISPLAY_NAME = rowConfigArrayObj.getString("vC_DISPLAY_NAME");
                                String vC_DISPLAY_NAME1 = vC_DISPLAY_NAME.trim();
                                String vC_DESCRIPTION = rowConfigArrayObj.getString("vC_DESCRIPTION");
                                String vC_DESCRIPTION1 = vC_DESCRIPTION.trim();
                                String vC_REFERENCE = rowConfigArrayObj.getString("vC_REFERENCE");
                                String vC_REFERENCE1 = vC_REFERENCE.trim();
                                String vC_DATA_TYPE = rowConfigArrayObj.getString("vC_DATA_TYPE");
                                String vC_DATA_TYPE1 = vC_DATA_TYPE.trim();
                                String Decimal = rowConfigArrayObj.getString("n_DECIMAL");
                                String Decimal1 = Decimal.trim();
                                String LENGTH = rowConfigArrayObj.getString("i_LENGTH");
                                String LENGTH1 = LENGTH.trim();
                                String LIST_VALUE = rowConfigArrayObj.getString("vC_LIST_VALUE");
                                String LIST_VALUE1 = LIST_VALUE.trim();
                                String c_MANDATORY = rowConfigArrayObj.getString("c_MANDATORY");
                                String c_MANDATORY1 = c_MANDATORY.trim();
                                String CTRL_TYPE = rowConfigArrayObj.getString("vC_CTRL_TYPE");
                                String CTRL_TYPE1 = CTRL_TYPE.trim();
                                String vC_LIST_TABLE_STATUS = rowConfigArrayObj.getString("c_LIST_TABLE_STATUS");
                                String vC_LIST_TABLE_STATUS1 = vC_LIST_TABLE_STATUS.trim();
                                String vC_CONTROL_ID1 = rowConfigArrayObj.getString("n_CONTROL_ID");
                                String vC_CONTROL_ID = vC_CONTROL_ID1.trim();
                                String vC_FORMULA1 = rowConfigArrayObj.getString("vC_FORMULA");
                                String vC_FORMULA = vC_FORMULA1.trim();
                                String vC_FORMULA_FIXED1 = rowConfigArrayObj.getString("c_FORMULA_FIXED");
                                String vC_FORMULA_FIXED = vC_FORMULA_FIXED1.trim();
                                String vC_LINK1 = rowConfigArrayObj.getString("i_LINK");
                                String vC_LINK = vC_LINK1.trim();
                                String vC_LINK_REFEER1 = rowConfigArrayObj.getString("n_LINK_REFEER");
                                String vC_LINK_REFEER = vC_LINK_REFEER1.trim();
                                String REFFER_FIELD1 = rowConfigArrayObj.getString("c_REFFER_FIELD");
                                String REFFER_FIELD = REFFER_FIELD1.trim();
                                String PRIMARY_KEY1 = rowConfigArrayObj.getString("c_PRIMARY_KEY");
                                String PRIMARY_KEY = PRIMARY_KEY1.trim();
                                String vC_READONLY1 = rowConfigArrayObj.getString("c_READONLY");
                                String vC_READONLY = vC_READONLY1.trim();
                                String c_PROCEED_NEXT = rowConfigArrayObj.getString("c_PROCEED_NEXT");
                                String c_PROCEED_NEXT1 = c_PROCEED_NEXT.trim();
                                String c_RELATION = rowConfigArrayObj.getString("vC_RELATION");
                                String c_RELATION1 = c_RELATION.trim();
                                String vC_TableCell_Css = rowConfigArrayObj.getString("vC_TableCell_Css");
                                String vC_TableCell_Css1 = vC_TableCell_Css.trim();
                                String vC_TableCell_Ctrl_Css = rowConfigArrayObj.getString("vC_TableCell_Ctrl_Css");
                                String vC_TableCell_Ctrl_Css1 = vC_TableCell_Ctrl_Css.trim();
                                String c_ControlLabel_Bold = rowConfigArrayObj.getString("c_ControlLabel_Bold");
                                String c_ControlLabel_Bold1 = c_ControlLabel_Bold.trim();
                                String c_Control_Bold = rowConfigArrayObj.getString("c_Control_Bold");
                                String c_Control_Bold1 = c_Control_Bold.trim();
                                String vC_LINK_REFEER_EREL = rowConfigArrayObj.getString("n_LINK_REFEER_EREL");
                                String vC_LINK_REFEER_EREL1 = vC_LINK_REFEER_EREL.trim();
                                String vC_Entity_LINK = rowConfigArrayObj.getString("i_Entity_LINK");
                                String vC_Entity_LINK1 = vC_Entity_LINK.trim();
                                String vC_Colspan = rowConfigArrayObj.getString("i_Colspan");
                                String vC_Colspan1 = vC_Colspan.trim();
                                String vC_AUTOPOSTBACK = rowConfigArrayObj.getString("i_AUTOPOSTBACK");
                                String vC_AUTOPOSTBACK1 = vC_AUTOPOSTBACK.trim();
                                String vC_replaceContent = rowConfigArrayObj.getString("replaceContent");
                                String vC_replaceContent1 = vC_replaceContent.trim();
                                String vC_PROC_LIST_VALUE = rowConfigArrayObj.getString("vC_PROC_LIST_VALUE");
                                String vC_PROC_LIST_VALUE1 = vC_PROC_LIST_VALUE.trim();
                                String vC_TAB_MODE_IMPACT = rowConfigArrayObj.getString("s_TAB_MODE_IMPACT");
                                String vC_TAB_MODE_IMPACT1 = vC_TAB_MODE_IMPACT.trim();
                                String vC_ACTIVE1 = rowConfigArrayObj.getString("c_ACTIVE");
                                String vC_ACTIVE = vC_ACTIVE1.trim();
                                String vC_INPUT_VALUE1 = rowConfigArrayObj.getString("s_USER_INPUT_VALUE");
                                String vC_INPUT_VALUE = vC_INPUT_VALUE1.trim();
                                String vC_INPUT_DISPLAY_TEXT1 = rowConfigArrayObj.getString("s_USER_INPUT_DISPAY_TEXT");
                                String vC_INPUT_DISPLAY_TEXT = vC_INPUT_DISPLAY_TEXT1.trim();
                                String vC_AUTOFILL_VALUE1 = rowConfigArrayObj.getString("s_AUTOFILL_VALUE");
                                String vC_AUTOFILL_VALUE = vC_AUTOFILL_VALUE1.trim();
                                String vC_AUTOFILL_DISPAY_TEXT1 = rowConfigArrayObj.getString("s_AUTOFILL_DISPAY_VALUE");
                                String vC_AUTOFILL_DISPAY_TEXT = vC_AUTOFILL_DISPAY_TEXT1.trim();
                                String vC_DB_VALUE1 = rowConfigArrayObj.getString("s_DB_VALUE");
                                String vC_DB_VALUE = vC_DB_VALUE1.trim();
                                String vC_DERIVED_DROPDOWN1 = rowConfigArrayObj.getString("s_DERIVED_DROPDOWN");
                                String vC_DERIVED_DROPDOWN = vC_DERIVED_DROPDOWN1.trim();
                                String vC_SEARCHABLE_COMBO1 = rowConfigArrayObj.getString("vC_SEARCHABLE_COMBO");
                                String vC_SEARCHABLE_COMBO = vC_SEARCHABLE_COMBO1.trim();
                                String vC_SEARCHABLE_COMBO_TEXT1 = rowConfigArrayObj.getString("vC_SEARCHABLE_COMBO_TEXT");
                                String vC_SEARCHABLE_COMBO_TEXT = vC_SEARCHABLE_COMBO_TEXT1.trim();
                                String DB_VALUE;
                                if (vC_ACTIVE.equals("A")) {
                                    ++k_5;
                                }

                                // Only TXT controls with a non-empty DB value and a DateTime or
                                // Time type are reformatted; every other field keeps the raw
                                // trimmed DB value.
                                if (CTRL_TYPE1.equals("TXT")) {
                                    if (!vC_DB_VALUE.equals("")) {
                                        if (vC_DATA_TYPE1.equals("DateTime")) {
                                            // Parsing uses "dd MMM yyyy" with Locale.US, so month
                                            // names must be English abbreviations.
                                            DateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                            // An unparsable date ends up as 0/0/0
                                            int year = 0;
                                            int month = 0;
                                            int day = 0;
                                            try {
                                                Date date = formatter.parse(vC_DB_VALUE);
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(date);
                                                // Calendar fields 1, 2 and 5 are YEAR, zero-based
                                                // MONTH and DAY_OF_MONTH, so month index 2 becomes
                                                // 3. The output has no zero padding: day 5 stays
                                                // "5", not "05".
                                                year = calendar.get(1);
                                                month = calendar.get(2) + 1;
                                                day = calendar.get(5);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            String diiiisdate = day + "/" + month + "/" + year;
                                            // The input value is replaced only when it equals the
                                            // raw DB value, so an input that differs keeps its
                                            // original text.
                                            if (vC_DB_VALUE.equals(vC_INPUT_VALUE)) {
                                                vC_INPUT_VALUE = diiiisdate;
                                            }

                                            DB_VALUE = diiiisdate;
                                        } else if (vC_DATA_TYPE1.equals("Time")) {
                                            // Time values are read as 24-hour "HH:mm". A failed
                                            // parse leaves hour and minute at 0, and both parts go
                                            // through activity.checkDigit.
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);

                                            int mHour = 0, mMinute = 0;
                                            try {
                                                Date filldate = sdf.parse(vC_DB_VALUE);
                                                Calendar mcurrentTime = Calendar.getInstance();
                                                mcurrentTime.setTime(filldate);
                                                mHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                                mMinute = mcurrentTime.get(Calendar.MINUTE);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            DB_VALUE = activity.checkDigit(mHour) + ":" + activity.checkDigit(mMinute);
                                        } else {
                                            DB_VALUE = vC_DB_VALUE;
                                        }
                                    } else {
                                        DB_VALUE = vC_DB_VALUE;
                                    }
                                } else {
                                    DB_VALUE = vC_DB_VALUE;
                                }

                                // The FormField gets the trimmed values, with DB_VALUE possibly
                                // reformatted and vC_INPUT_VALUE possibly replaced above.
                                FormField classcorroi = new FormField(n_BLOCK_ID1, vC_DISPLAY_NAME1, vC_DESCRIPTION1, vC_REFERENCE1, vC_DATA_TYPE1, Decimal1, LENGTH1, LIST_VALUE1, c_MANDATORY1, CTRL_TYPE1, vC_LIST_TABLE_STATUS1, vC_CONTROL_ID, vC_FORMULA, vC_FORMULA_FIXED, vC_LINK, vC_LINK_REFEER, REFFER_FIELD, PRIMARY_KEY, vC_READONLY, c_PROCEED_NEXT1, c_RELATION1, vC_TableCell_Css1, vC_TableCell_Ctrl_Css1, c_ControlLabel_Bold1, c_Control_Bold1, vC_LINK_REFEER_EREL1, vC_Entity_LINK1, vC_Colspan1, vC_AUTOPOSTBACK1, vC_replaceContent1, vC_PROC_LIST_VALUE1, vC_TAB_MODE_IMPACT1, vC_ACTIVE, vC_INPUT_VALUE, vC_INPUT_DISPLAY_TEXT, vC_AUTOFILL_VALUE, vC_AUTOFILL_DISPAY_TEXT, DB_VALUE, vC_DERIVED_DROPDOWN, vC_SEARCHABLE_COMBO, vC_SEARCHABLE_COMBO_TEXT);
                                items.add(classcorroi);
                            }

                            // The row is labelled with its trimmed rowNo and keeps the order of
                            // the config array.
                            NamedList object = new NamedList(rowNo1, items);
                            rows.add(object);
                        }

                        // pendingSections is not cleared in this method, so each call appends one
                        // ExpandState(-1, "C") per tab on top of any already present.
                        activity.pendingSections.add(new ExpandState(-1, "C"));
                        // The active-field count goes into the TabConfig and later decides whether
                        // the tab appears in blocks.
                        TabConfig formSectionClass = new TabConfig(tabName3, noOfColumns, rows, k_5);
                        activity.formSections.add(formSectionClass);
                    }

                    // These five collections are rebuilt below under each section's tabName.
                    activity.sectionTitles.clear();
                    activity.sectionIds.clear();
                    activity.defaultOptions.clear();
                    activity.selectedOptions.clear();
                    activity.sectionViews.clear();


                    int s = 0;
                    // For each section, the lists built here are indexed [row][field], parallel to
                    // rows and their FormFields. They hold the picker options, the option display
                    // texts, a default Item("-1", ""), an initial selected Item, and one view list
                    // per row.
                    for (s = 0; s < activity.formSections.size(); s++) {
                        ArrayList<NamedList> rowList = ((TabConfig) activity.formSections.get(s)).rows;
                        ArrayList<ArrayList<ArrayList<ChoiceItem>>> tempCategoryTitles = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<String>>> tempCategoryIds = new ArrayList<>();
                        ArrayList<ArrayList<Item>> d_option = new ArrayList<>();
                        ArrayList<ArrayList<Item>> otp = new ArrayList<>();
                        ArrayList<ArrayList<View>> itoption = new ArrayList<>();
                        for (int r = 0; r < rowList.size(); r++) {
                            ArrayList<FormField> fieldList = rowList.get(r).items;
                            ArrayList<ArrayList<ChoiceItem>> tem1 = new ArrayList<>();
                            ArrayList<ArrayList<String>> tem2 = new ArrayList<>();
                            ArrayList<Item> rowDefaults = new ArrayList<>();
                            ArrayList<Item> ao = new ArrayList<>();
                            ArrayList<View> t_otpoption = new ArrayList<>();
                            for (int f = 0; f < fieldList.size(); f++) {
                                FormField formField_ = fieldList.get(f);
                                final ArrayList<ChoiceItem> options = new ArrayList<>();
                                final ArrayList<String> foli = new ArrayList<>();
                                String i_LINK_REFEER = formField_.linkRefer;
                                String vC_LINK_REFEER = formField_.linkRefeerErel;
                                String vC_CTRL_TYPE = formField_.ctrlType;
                                ChoiceItem choiceItem;

                                // Only DDL, CHK and REE controls get options. Every other field
                                // still adds empty lists below so the row and field indices stay
                                // aligned.
                                if (vC_CTRL_TYPE.equals("DDL") || vC_CTRL_TYPE.equals("CHK") || vC_CTRL_TYPE.equals("REE")) {
                                    String vC_PROC_LIST_VALUE_ = formField_.procListValue;
                                    // An empty procListValue means the full list from listValue is
                                    // offered; otherwise the procedure-list filter below applies.
                                    if (vC_PROC_LIST_VALUE_.equals("")) {
                                        String vC_LIST_TABLE_STATUS = formField_.listTableStatus;

                                        if (vC_LIST_TABLE_STATUS.equals("Y")) {
                                            // Entries are "text|value" pairs separated by ¥
                                            String vC_PICKER_VALUE = formField_.listValue;

                                            // For example, "A|1¥B|2" gives (A, 1) and (B, 2). An
                                            // entry that does not split into exactly two parts is
                                            // dropped, and Html.fromHtml turns HTML entities in
                                            // the text into plain characters.
                                            String[] splits = vC_PICKER_VALUE.split("¥");
                                            for (int k_6 = 0; k_6 < splits.length; k_6++) {
                                                String[] TT_splitValue = splits[k_6].split("\\|");
                                                if (TT_splitValue.length == 2) {
                                                    choiceItem = new ChoiceItem(Html.fromHtml(TT_splitValue[0]).toString(), TT_splitValue[1]);
                                                    options.add(choiceItem);
                                                    foli.add(Html.fromHtml(TT_splitValue[0]).toString());
                                                }
                                            }
                                        } else if (vC_LIST_TABLE_STATUS.equals("N")) {
                                            // Text and value alternate in one "|" separated list
                                            String DB_LIST_VALUE = formField_.listValue;

                                            // For example, "A|1|B|2" gives 4 parts and 2 options.
                                            // With an odd count the last part is dropped, because
                                            // length / 2 truncates: 5 parts give 2 options.
                                            String[] DB_LIST_VALUESplit = DB_LIST_VALUE.split("\\|");

                                            String[] TT_splitValue = new String[DB_LIST_VALUESplit.length / 2];
                                            ChoiceItem[] choiceItems = new ChoiceItem[DB_LIST_VALUESplit.length / 2];


                                            // An empty or single-part list gives no options.
                                            if (DB_LIST_VALUESplit.length / 2 > 0) {
                                                for (int k_7 = 0; k_7 < DB_LIST_VALUESplit.length / 2; k_7++) {
                                                    choiceItem = new ChoiceItem(Html.fromHtml(DB_LIST_VALUESplit[k_7 * 2]).toString(), DB_LIST_VALUESplit[k_7 * 2 + 1]);
                                                    options.add(choiceItem);
                                                    foli.add(Html.fromHtml(DB_LIST_VALUESplit[k_7 * 2]).toString());
                                                }
                                            }

                                        }
                                    } else {
                                        // Only the picker entries whose value is in the procedure list are offered
                                        String[] LISTValue_Split_new = vC_PROC_LIST_VALUE_.split("\\|");
                                        String vC_PICKER_VALUE = formField_.listValue;
                                        String[] PICKER_VALUE_split = vC_PICKER_VALUE.split("¥");
                                        // The outer loop runs over the procedure list, so options
                                        // follow its order and a value listed twice appears twice.
                                        // For example, procedure list "2|1" with picker "A|1¥B|2"
                                        // yields B then A, and a value with no picker match adds
                                        // nothing.
                                        for (int k_8 = 0; k_8 < LISTValue_Split_new.length; k_8++) {
                                            for (int k_9 = 0; k_9 < PICKER_VALUE_split.length; k_9++) {
                                                String[] TT_splitValue = PICKER_VALUE_split[k_9].split("\\|");
                                                if (TT_splitValue.length < 2) {
                                                    continue;
                                                }
                                                String options1 = Html.fromHtml(TT_splitValue[0]).toString();
                                                String options2 = TT_splitValue[1];
                                                if (options2.equals(LISTValue_Split_new[k_8])) {
                                                    choiceItem = new ChoiceItem(options1, options2);
                                                    options.add(choiceItem);
                                                    foli.add(options1);

                                                }
                                            }
                                        }
                                    }
                                }

                                tem1.add(options);
                                tem2.add(foli);
                                // Every field starts with the default Item("-1", "").
                                rowDefaults.add(new Item("-1", ""));
                                // The initial selection for each field is built from its linkRefer
                                // and linkRefeerErel values.
                                ao.add(new Item(i_LINK_REFEER, vC_LINK_REFEER));
                            }

                            tempCategoryTitles.add(tem1);
                            tempCategoryIds.add(tem2);
                            d_option.add(rowDefaults);
                            otp.add(ao);
                            // The row's view list is always empty at this point; a "P" relation
                            // below clears it again.
                            itoption.add(t_otpoption);
                        }

                        // All five collections are keyed by the same tabName, so a lookup by tab
                        // name returns lists with matching indices.
                        activity.sectionTitles.put(((TabConfig) activity.formSections.get(s)).tabName, tempCategoryTitles);
                        activity.sectionIds.put(((TabConfig) activity.formSections.get(s)).tabName, tempCategoryIds);
                        activity.defaultOptions.put(((TabConfig) activity.formSections.get(s)).tabName, d_option);
                        activity.selectedOptions.put(((TabConfig) activity.formSections.get(s)).tabName, otp);
                        activity.sectionViews.put(((TabConfig) activity.formSections.get(s)).tabName, itoption);


                    }

                    // blocks is rebuilt from tabList, so tabList decides both which tabs are shown
                    // and their order.
                    ArrayList<CategorySelection> cur_blocks = activity.blocks;
                    cur_blocks.clear();

                    for (int a_3 = 0; a_3 < tabList.length(); a_3++) {
                        JSONObject tabListObj = tabList.getJSONObject(a_3);
                        String tabName = tabListObj.getString("taB_NAME");
                        String tabName4 = tabName.trim();

                        String gridOrPlain = JsonFieldHelper.getTrimmedString(tabListObj, "taB_SEQUENCE", "nO_OF_COLUMN", "griD_OR_PLAIN");

                        String tab_display_name = tabListObj.getString("taB_DISPLAY_NAME");
                        String tab_display_name1 = tab_display_name.trim();

                        // Only tabs that have at least one active field are shown
                        for (int a_4 = 0; a_4 < activity.formSections.size(); a_4++) {
                            TabConfig categoryClassAlt = (TabConfig) activity.formSections.get(a_4);
                            // A tab named in tabList but missing from controlConfig gets no block.
                            // If several sections share the name, every one with active fields
                            // adds its own block.
                            if (tabName4.equals(categoryClassAlt.tabName)) {
                                if (categoryClassAlt.activeRowCount > 0) {
                                    CategorySelection curBlocks = new CategorySelection(tabName4, gridOrPlain, tab_display_name1);
                                    cur_blocks.add(curBlocks);
                                }
                            }
                        }
                    }

                    // This second pass runs after blocks exists, because relations change the mode
                    // of blocks that are already built.
                    for (int s2 = 0; s2 < activity.formSections.size(); s2++) {
                        ArrayList<NamedList> rowList_2 = ((TabConfig) activity.formSections.get(s2)).rows;

                        // Each tab gets a fresh empty list here, and nothing in this method adds
                        // to it.
                        activity.rowCounts.put(((TabConfig) activity.formSections.get(s2)).tabName, new ArrayList<>());

                        for (int r1 = 0; r1 < rowList_2.size(); r1++) {
                            ArrayList<FormField> fieldList = rowList_2.get(r1).items;

                            for (int f1 = 0; f1 < fieldList.size(); f1++) {
                                FormField formField = fieldList.get(f1);

                                // Relation is "tabName|G" (grid) or "tabName|P" (plain)
                                String i_PICKER_VALUE = formField.relation;
                                // A field with an empty relation leaves every block unchanged.
                                if (!i_PICKER_VALUE.equals("")) {
                                    String[] TT_split_txt = i_PICKER_VALUE.split("\\|");
                                    // A relation without "|" throws
                                    // ArrayIndexOutOfBoundsException, which is caught and printed,
                                    // so that field is skipped.
                                    try {
                                        String sec_bared = TT_split_txt[0];
                                        String action_pro = TT_split_txt[1];

                                        for (int k_10 = 0; k_10 < cur_blocks.size(); k_10++) {
                                            if (sec_bared.equals(cur_blocks.get(k_10).key)) {
                                                if (action_pro.equals("G")) {
                                                    // "G" only sets the mode. "P" also clears the view
                                                    // list at this field's row index r1 in the target
                                                    // tab's sectionViews; if that tab has fewer rows,
                                                    // the exception is caught and printed.
                                                    cur_blocks.get(k_10).gridOrPlain = action_pro;
                                                } else if (action_pro.equals("P")) {
                                                    cur_blocks.get(k_10).gridOrPlain = action_pro;
                                                    ((ArrayList) ((ArrayList) activity.sectionViews.get(sec_bared)).get(r1)).clear();
                                                }
                                                // The search stops at the first block with a
                                                // matching key. Any value other than "G" or "P"
                                                // leaves that block's mode as it was.
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    AppUtils[] applicationFees = new AppUtils[tabList.length()];

                    // Equals -1 when no tab has an active field.
                    activity.lastPageIndex = activity.blocks.size() - 1;

                    // This order matters: the step views and fragments are built from the blocks
                    // and collections filled above, and the new adapter wraps the new fragments
                    // list.
                    TravelViewActivity.buildStepViews(activity);
                    activity.fragments = TravelViewActivity.createFragments(activity);
                    activity.pagerAdapter = new TravelPagerAdapter(activity.getSupportFragmentManager(), activity.fragments);
                    // Replacing the adapter makes the pager show the rebuilt fragments.
                    NonSwipeableViewPager viewPager = activity.findViewById(R.id.pager);
                    viewPager.setAdapter(activity.pagerAdapter);

                } else {

                    // The server's message is shown first, then a "Login" redirect logs the user
                    // out through SlidingDrawer.
                    Toast.makeText(activity, responseMessage3, Toast.LENGTH_LONG).show();
                    if (redirectScreen3.equals("Login")) {
                        SlidingDrawer slidingdrawer = new SlidingDrawer();
                        slidingdrawer.userLogout(activity);
                    }

                }

                break;
            }

            default: {

                JSONObject responseDetails2;
                JSONArray requestDetails;
                String responseCode2, responseMessage2, redirectScreen2;
                String responseCode3, responseMessage3, redirectScreen3;

                responseDetails2 = response.getJSONObject("authenticationResponse");
                responseCode2 = responseDetails2.getString("responseCode");
                responseCode3 = responseCode2.trim();
                responseMessage2 = responseDetails2.getString("responseMessage");
                responseMessage3 = responseMessage2.trim();
                redirectScreen2 = responseDetails2.getString("redirectScreen");
                redirectScreen3 = redirectScreen2.trim();


                if (responseCode3.equals("200")) {

                    // In this branch requestDetails is an array, not the object that action 0
                    // reads.
                    requestDetails = response.getJSONArray("requestDetails");

                    for (int i_2 = 0; i_2 < requestDetails.length(); i_2++) {
                        JSONObject c = requestDetails.getJSONObject(i_2);

                        c.getString("responseCode");

                        String message = c.getString("responseMessage");

                        final String redirectscreen = c.getString("redirectScreen");

                        // One dialog is built per entry, so several entries show several dialogs.
                        // Back and outside taps cannot dismiss them, and only the Ok button closes
                        // them.
                        AlertDialog.Builder alertDialogBuilder5 = new AlertDialog.Builder(activity);
                        alertDialogBuilder5.setCancelable(false);
                        alertDialogBuilder5.setMessage(message);
                        // The title is fixed; only the message comes from the server entry.
                        alertDialogBuilder5.setTitle("Travel Request");
                        alertDialogBuilder5.setInverseBackgroundForced(true);

                        // Each entry's own redirectScreen is passed to DialogClickHandler with
                        // code 19, together with this callback.
                        alertDialogBuilder5.setPositiveButton("Ok",
                                new DialogClickHandler(19, this, redirectscreen));

                        AlertDialog alertDialog5 = alertDialogBuilder5
                                .create();
                        alertDialog5.show();


                    }

                } else {
                    // Unlike action 0, this toast uses the application context; the "Login" logout
                    // rule is the same.
                    Toast.makeText(activity.getApplicationContext(), responseMessage3, Toast.LENGTH_LONG).show();
                    if (redirectScreen3.equals("Login")) {
                        SlidingDrawer slidingdrawer = new SlidingDrawer();
                        slidingdrawer.userLogout(activity);
                    }
                }

                break;
            }
        }
    }
}
