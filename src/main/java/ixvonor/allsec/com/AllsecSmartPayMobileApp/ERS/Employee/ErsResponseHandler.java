/*
 * Turns server JSON replies for the expense-claim screens into screen state, and also serves as
 * their pull-to-refresh, tab-setup and permission-result callback. Each object holds an integer
 * kind and an untyped target; every callback switches on kind, casts target to the screen class
 * that branch expects and writes straight into that screen's public lists, adapters and views.
 * Reply branches share one shape: read authenticationResponse, and on responseCode "200" clear the
 * screen's lists, rebuild them in reply order and refresh adapters or views; otherwise toast
 * responseMessage and log out when redirectScreen is "Login". Each callback maps kind to screens
 * its own way.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import files.ClaimFile;
import crop.IconTypeface;
import app.model6.FormData;
import app.model6.UriRecord;
import app.actions.ItemClickListener;
import app.reimbursement.model.ApproverRow;
import app.reimbursement.model.ClaimItem;
import app.reimbursement.model.ClaimTypeItem;
import app.reimbursement.model.DropdownGroup;
import app.reimbursement.model.FormField;
import app.reimbursement.model.KeyValueItem;
import app.reimbursement.model.KeyValuePair;
import selectedValues.ResponseListener2;
import app.employee.CodePair;
import app.attachment2.ErsPagerAdapter;
import pdf.PermissionDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import expense.ExpenseItem;

/**
 * Every method assumes kind matches the runtime class of target, and a mismatch surfaces as a
 * ClassCastException at the first cast in the chosen branch. Nothing here is synchronized and
 * every branch touches Android views, so each callback has to run on the main thread.
 */
public final class ErsResponseHandler implements ResponseListener2, ItemBinder, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the branch in each switch and is final, so a handler keeps the same branches for its
     * whole life. onResponse has cases 0 to 6 plus a default, onRefresh has 1, 2 and 4 plus a
     * default, and handlePermissionResult only tells 3 apart from everything else.
     */
    public final int kind;
    /**
     * The screen this handler writes into, held as Object and cast in each branch. Its public
     * fields are read and replaced directly, so their names and types are part of the contract
     * between this class and each screen.
     */
    public final Object target;

    /**
     * Stores both values as given. Nothing checks that kind suits the class of target, so a wrong
     * pairing only fails later, when a callback casts target.
     */
    public ErsResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles the form reply for ERSDynamicFormActivity. It refills the activity's parallel lists
     * in a fixed order: formRows from requestDetails, then the split parts, selected values and
     * option arrays of those rows, then savedFiles from fileInfo, then headerFormRows and their
     * derived lists from requestConfigurationLevel1. Only after every list is rebuilt are
     * fileAdapter notified and buildFormFields called with formRows. A missing key throws
     * JSONException out of the method, and if that happens after the clears the lists stay partly
     * filled.
     */
    private void populateFormFields(JSONObject response) throws JSONException {
        // On Android, org.json getString returns the text "null" for a JSON null and throws
        // JSONException for a missing key, so all three keys must be present. The code here is
        // compared without trimming, so " 200" takes the error path.
        JSONObject data_SS = response.getJSONObject("authenticationResponse");
        String responseCode_SS = data_SS.getString("responseCode");
        String responseMessage_SS = data_SS.getString("responseMessage");
        String redirectScreen_SS = data_SS.getString("redirectScreen");
        // The fourteen clears must run first because every later step appends. selectedValues and
        // headerSelectedValues are filled with add(index, ...), which throws
        // IndexOutOfBoundsException once the index exceeds the list size, so they only line up
        // with their rows while they start empty.
        if (responseCode_SS.equals("200")) {
            ((ERSDynamicFormActivity) this.target).formRows.clear();
            ((ERSDynamicFormActivity) this.target).inputViews.clear();
            ((ERSDynamicFormActivity) this.target).headerDbOptions.clear();
            ((ERSDynamicFormActivity) this.target).headerListValues.clear();
            ((ERSDynamicFormActivity) this.target).selectedValues.clear();
            ((ERSDynamicFormActivity) this.target).reimbursementItems.clear();
            ((ERSDynamicFormActivity) this.target).fileUploadFields.clear();
            ((ERSDynamicFormActivity) this.target).headerFormRows.clear();
            ((ERSDynamicFormActivity) this.target).headerInputViews.clear();
            ((ERSDynamicFormActivity) this.target).dbOptions.clear();
            ((ERSDynamicFormActivity) this.target).listValues.clear();
            ((ERSDynamicFormActivity) this.target).headerSelectedValues.clear();
            ((ERSDynamicFormActivity) this.target).hiddenItems.clear();
            ((ERSDynamicFormActivity) this.target).dropdownParams.clear();
            // Each element becomes one FormField, in array order. That order is the row index
            // every parallel list built below relies on.
            JSONArray EntryArray_SS2 = response.getJSONArray("requestDetails");
            for (int index_SS = 0; index_SS < EntryArray_SS2.length(); index_SS++) {
                JSONObject c = EntryArray_SS2.getJSONObject(index_SS);
                // All fourteen fields are required, or getString throws. trim runs before the
                // "null" check, so " null " with spaces also ends up as an empty string.
                String s_ATTRIBUTE_PROPERTY_SS = c.getString("s_ATTRIBUTE_PROPERTY").trim();
                String s_DESCRIPTION_SS = c.getString("s_DESCRIPTION").trim();
                String s_LINE_TYPE_SS = c.getString("s_LINE_TYPE").trim();
                String s_DATA_TYPE_SS = c.getString("s_DATA_TYPE").trim();
                String n_ROW_NUM_SS = c.getString("roW_NUM").trim();
                String s_FORMULA_SS = c.getString("s_FORMULA").trim();
                String s_VALUE_SS = c.getString("s_VALUE").trim();
                String s_FORMULA_VALUE_SS = c.getString("s_FORMULA_VALUE").trim();
                String s_ISFREEZE_SS = c.getString("s_ISFREEZE").trim();
                String s_FREEZE_VALUE_SS = c.getString("s_FREEZE_VALUE").trim();
                String s_PROCESSED_DROP_DOWN_SS = c.getString("s_PROCESSED_DROP_DOWN").trim();
                String s_SELECTED_VALUE_SS = c.getString("s_SELECTED_VALUE").trim();
                String s_DBLIST_SELECTED_TEXT_SS = c.getString("s_DBLIST_SELECTED_TEXT").trim();
                String s_ENABLE_GMAPS_SS = c.getString("s_ENABLE_GMAPS").trim();
                // A JSON null arrives as the text "null". Each field maps it to an empty string so
                // that later equals checks and splits see "" instead.
                if (s_ATTRIBUTE_PROPERTY_SS.equals("null")) {
                    s_ATTRIBUTE_PROPERTY_SS = "";
                }
                if (s_DESCRIPTION_SS.equals("null")) {
                    s_DESCRIPTION_SS = "";
                }
                if (s_LINE_TYPE_SS.equals("null")) {
                    s_LINE_TYPE_SS = "";
                }
                if (s_DATA_TYPE_SS.equals("null")) {
                    s_DATA_TYPE_SS = "";
                }
                if (n_ROW_NUM_SS.equals("null")) {
                    n_ROW_NUM_SS = "";
                }
                if (s_FORMULA_SS.equals("null")) {
                    s_FORMULA_SS = "";
                }
                if (s_VALUE_SS.equals("null")) {
                    s_VALUE_SS = "";
                }
                if (s_FORMULA_VALUE_SS.equals("null")) {
                    s_FORMULA_VALUE_SS = "";
                }
                if (s_ISFREEZE_SS.equals("null")) {
                    s_ISFREEZE_SS = "";
                }
                if (s_FREEZE_VALUE_SS.equals("null")) {
                    s_FREEZE_VALUE_SS = "";
                }
                if (s_PROCESSED_DROP_DOWN_SS.equals("null")) {
                    s_PROCESSED_DROP_DOWN_SS = "";
                }
                if (s_SELECTED_VALUE_SS.equals("null")) {
                    s_SELECTED_VALUE_SS = "";
                }
                if (s_DBLIST_SELECTED_TEXT_SS.equals("null")) {
                    s_DBLIST_SELECTED_TEXT_SS = "";
                }
                if (s_ENABLE_GMAPS_SS.equals("null")) {
                    s_ENABLE_GMAPS_SS = "";
                }
                ((ERSDynamicFormActivity) this.target).formRows.add(new FormField(s_ATTRIBUTE_PROPERTY_SS, s_DATA_TYPE_SS, n_ROW_NUM_SS, s_FORMULA_SS, s_VALUE_SS, s_FORMULA_VALUE_SS, s_ISFREEZE_SS, s_FREEZE_VALUE_SS, s_PROCESSED_DROP_DOWN_SS, s_SELECTED_VALUE_SS, s_DBLIST_SELECTED_TEXT_SS, s_ENABLE_GMAPS_SS));
            }
            // reimbursementItems gets each row's attributeProperty split on a literal pipe, at the
            // row's own index. The pipe is escaped because split takes a regex, and a bare "|"
            // would split between every character. For example, "a|b|c" gives {"a","b","c"}.
            int KK0 = 0;
            while (KK0 < ((ERSDynamicFormActivity) this.target).formRows.size()) {
                ((ERSDynamicFormActivity) this.target).reimbursementItems.add(((ERSDynamicFormActivity) this.target).formRows.get(KK0).attributeProperty.split("\\|"));
                KK0++;
            }
            // selectedValues receives the fifth pipe-separated part of each row, inserted at the
            // row's own index. A row without one gets an empty string in its place, so the list
            // stays aligned with formRows. String.split also drops trailing empty parts, so
            // "a|b|c|d|" yields only four parts.
            for (int DD0 = 0; DD0 < ((ERSDynamicFormActivity) this.target).formRows.size(); DD0++) {
                // split cannot throw here, so the catch only guards add(DD0, ...). Because
                // selectedValues was cleared and grows by exactly one per row, DD0 always equals
                // its size and the insert lands at the end.
                try {
                    String[] parts = ((ERSDynamicFormActivity) this.target).formRows.get(DD0).attributeProperty.split("\\|");
                    ((ERSDynamicFormActivity) this.target).selectedValues.add(DD0, parts.length > 4 ? parts[4] : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Builds each form row's options from the third and fourth pipe-separated parts, both
            // comma-separated. Options for formRows go into headerDbOptions and headerListValues.
            // Options for headerFormRows, further down, go into dbOptions and listValues. Example:
            // attributeProperty "p|q|10,20|Ten,Twenty|10" gives CodePair("10","Ten") and
            // CodePair("20","Twenty"), list values {"10","20"}, and selected value "10". A row
            // lacking those parts gets empty arrays, so later entries still sit at their row's
            // index.
            for (int DD02 = 0; DD02 < ((ERSDynamicFormActivity) this.target).formRows.size(); DD02++) {
                // Only rows whose isFreeze is exactly "Y" have their options filtered against
                // freezeValue and value. Every other row, including one with "y" or an empty flag,
                // keeps all its options.
                if (((ERSDynamicFormActivity) this.target).formRows.get(DD02).isFreeze.equals("Y")) {
                    String[] attrParts_SS = ((ERSDynamicFormActivity) this.target).formRows.get(DD02).attributeProperty.split("\\|");
                    try {
                        String DatafromAPISDBAttributes_SS = attrParts_SS[2];
                        String DatafromAPISDesc_SS = attrParts_SS[3];
                        // Part 2 holds option codes and part 3 their labels, both comma-separated
                        // and matched by position. The loop below walks the labels, so a label
                        // without a matching code throws ArrayIndexOutOfBoundsException and sends
                        // the row to the catch. Codes past the last label are ignored.
                        String[] DBATTRIBUTES_SS = DatafromAPISDBAttributes_SS.split(",");
                        String[] DESC_SS = DatafromAPISDesc_SS.split(",");
                        String[] DBATTRIBUTES_SS2 = DatafromAPISDBAttributes_SS.split(",");
                        // freezeValue is split on commas into the frozen labels. The check below
                        // compares those entries with option labels, not option codes, and with
                        // the row's current value.
                        String[] G_SS = ((ERSDynamicFormActivity) this.target).formRows.get(DD02).freezeValue.split(",");
                        ArrayList<String> H_FILTER_DESC = new ArrayList<>();
                        ArrayList<String> H_FILTER_DBATTRIBUTES = new ArrayList<>();
                        for (int II = 0; II < DESC_SS.length; II++) {
                            String AA = DESC_SS[II];
                            String CC = DBATTRIBUTES_SS[II];
                            int EE = 0;
                            // Options listed as frozen are kept only when they match the current value
                            while (true) {
                                // Trace with labels "Ten,Twenty", codes "10,20", freezeValue
                                // "Twenty" and value "Ten". "Ten" is not in the frozen list, so EE
                                // runs past the end and the option is kept. "Twenty" is found and
                                // differs from "Ten", so the inner break skips it, and the row
                                // ends with one option, CodePair("10","Ten"). With value "Twenty"
                                // both options are kept, because the frozen match equals the value
                                // and falls through to the add.
                                if (EE < G_SS.length) {
                                    String H_ATT = G_SS[EE];
                                    String H_Value = ((ERSDynamicFormActivity) this.target).formRows.get(DD02).value;
                                    if (!H_ATT.equals(AA)) {
                                        EE++;
                                        continue;
                                    }
                                    if (!H_ATT.equals(H_Value)) {
                                        break;
                                    }
                                }
                                H_FILTER_DESC.add(AA);
                                H_FILTER_DBATTRIBUTES.add(CC);
                                break;
                            }
                        }
                        // The two filtered lists were appended together, so index KK pairs a code
                        // with its own label. CodePair takes the code first and the label second,
                        // and values_SS keeps just the codes, in the same order.
                        CodePair[] pairs = new CodePair[H_FILTER_DBATTRIBUTES.size()];
                        String[] values_SS = new String[H_FILTER_DBATTRIBUTES.size()];
                        for (int KK = 0; KK < H_FILTER_DBATTRIBUTES.size(); KK++) {
                            String DisplaName_SS = H_FILTER_DBATTRIBUTES.get(KK);
                            String valueNamekey_SS = H_FILTER_DESC.get(KK);
                            pairs[KK] = new CodePair(DisplaName_SS, valueNamekey_SS);
                            values_SS[KK] = DisplaName_SS;
                        }
                        ((ERSDynamicFormActivity) this.target).headerDbOptions.add(pairs);
                        ((ERSDynamicFormActivity) this.target).headerListValues.add(values_SS);
                    } catch (Exception e2) {
                        // Reached when attributeProperty has fewer than four pipe parts, as with
                        // "p|q", or when labels outnumber codes. Empty arrays are added instead of
                        // nothing, so the two option lists keep one entry per row and index DD02
                        // still finds its own row's options.
                        e2.printStackTrace();
                        ((ERSDynamicFormActivity) this.target).headerDbOptions.add(new CodePair[0]);
                        ((ERSDynamicFormActivity) this.target).headerListValues.add(new String[0]);
                    }
                } else {
                    // Unfrozen rows keep every option. This loop walks the codes instead of the
                    // labels, so a code without a label sends the whole row to the catch. For
                    // example, codes "A,B,C" with labels "x,y" fail at index 2 and the row gets
                    // empty arrays. Extra labels are ignored.
                    String[] attrParts_SS2 = ((ERSDynamicFormActivity) this.target).formRows.get(DD02).attributeProperty.split("\\|");
                    try {
                        String DatafromAPISDBAttributes_SS2 = attrParts_SS2[2];
                        String DatafromAPISDesc_SS2 = attrParts_SS2[3];
                        String[] DBATTRIBUTES_SS3 = DatafromAPISDBAttributes_SS2.split(",");
                        String[] DESCS = DatafromAPISDesc_SS2.split(",");
                        String[] DBATTRIBUTES_SS4 = DatafromAPISDBAttributes_SS2.split(",");
                        // DBATTRIBUTES_SS3 and DBATTRIBUTES_SS4 are two splits of the same text,
                        // so both arrays have the same length and contents, and values_SS2 ends up
                        // equal to the codes in order.
                        CodePair[] code1Values = new CodePair[DBATTRIBUTES_SS3.length];
                        String[] values_SS2 = new String[DBATTRIBUTES_SS4.length];
                        for (int II2 = 0; II2 < DBATTRIBUTES_SS3.length; II2++) {
                            String value_SS = DBATTRIBUTES_SS4[II2];
                            String DisplaName_SS2 = DBATTRIBUTES_SS3[II2];
                            String valueNamekey_SS2 = DESCS[II2];
                            code1Values[II2] = new CodePair(DisplaName_SS2, valueNamekey_SS2);
                            values_SS2[II2] = DisplaName_SS2;
                        }
                        ((ERSDynamicFormActivity) this.target).headerDbOptions.add(code1Values);
                        ((ERSDynamicFormActivity) this.target).headerListValues.add(values_SS2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        ((ERSDynamicFormActivity) this.target).headerDbOptions.add(new CodePair[0]);
                        ((ERSDynamicFormActivity) this.target).headerListValues.add(new String[0]);
                    }
                }
            }
            // fileInfo is required even when empty. savedFiles is cleared here rather than with
            // the other lists, but still before any append, so each successful reply replaces the
            // previous file list.
            JSONArray DetailsAPI_SS = response.getJSONArray("fileInfo");
            ((ERSDynamicFormActivity) this.target).savedFiles.clear();
            // Each record also takes the activity's claimId and entryId as they stand when the
            // reply is handled. n_ID, ersFile and ersFileName must all be present, or getString
            // throws partway through the list.
            for (int index_SS2 = 0; index_SS2 < DetailsAPI_SS.length(); index_SS2++) {
                JSONObject object_SS = DetailsAPI_SS.getJSONObject(index_SS2);
                String Id_SS = object_SS.getString("n_ID");
                String OriginalFileName_SS = object_SS.getString("ersFile");
                String name_SS = object_SS.getString("ersFileName");
                String ext_SS;
                try {
                    // The extension is the text after the last dot: "bill.final.pdf" gives "pdf",
                    // and a name without a dot gives the whole name. A name made only of dots
                    // splits to an empty array, so index -1 throws and the catch leaves the
                    // extension empty.
                    String[] parts_SS = name_SS.split("\\.");
                    ext_SS = parts_SS[parts_SS.length - 1];
                } catch (Exception e4) {
                    e4.printStackTrace();
                    ext_SS = "";
                }
                ((ERSDynamicFormActivity) this.target).savedFiles.add(new UriRecord(Id_SS, name_SS, ext_SS, OriginalFileName_SS, ((ERSDynamicFormActivity) this.target).claimId, ((ERSDynamicFormActivity) this.target).entryId));
            }
            // Header rows are optional. Without requestConfigurationLevel1, or without its table
            // array, headerFormRows stays empty, and so do hiddenItems, headerSelectedValues,
            // dbOptions and listValues, because their loops run over headerFormRows.
            if (response.has("requestConfigurationLevel1")) {
                JSONObject DetailsAPI_SS3 = response.getJSONObject("requestConfigurationLevel1");
                if (DetailsAPI_SS3.has("table")) {
                    JSONArray ConfigurationLevel1ArrayList_SS = DetailsAPI_SS3.getJSONArray("table");
                    for (int i_SS = 0; i_SS < ConfigurationLevel1ArrayList_SS.length(); i_SS++) {
                        JSONObject c_SS = ConfigurationLevel1ArrayList_SS.getJSONObject(i_SS);
                        String s_ATTRIBUTE_PROPERTY_SS2 = c_SS.getString("s_ATTRIBUTE_PROPERTY").trim();
                        // The description comes from JsonFieldHelper.getTrimmedString given three
                        // key names. Unlike the main rows, none of these values is mapped from
                        // "null" to empty, so a JSON null reaches FormField as the text "null".
                        String s_DESCRIPTION_SS2 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c_SS, "s_DESCRIPTION", "s_LINE_TYPE", "s_DATA_TYPE");
                        String n_ROW_NUM_SS2 = c_SS.getString("roW_NUM").trim();
                        String s_FORMULA_SS2 = c_SS.getString("s_FORMULA").trim();
                        String s_VALUE_SS2 = c_SS.getString("s_VALUE").trim();
                        String s_FORMULA_VALUE_SS2 = c_SS.getString("s_FORMULA_VALUE").trim();
                        String s_ISFREEZE_SS2 = c_SS.getString("s_ISFREEZE").trim();
                        String s_FREEZE_VALUE_SS2 = c_SS.getString("s_FREEZE_VALUE").trim();
                        String s_PROCESSED_DROP_DOWN_SS2 = c_SS.getString("s_PROCESSED_DROP_DOWN").trim();
                        String s_SELECTED_VALUE_SS2 = c_SS.getString("s_SELECTED_VALUE").trim();
                        String s_DBLIST_SELECTED_TEXT_SS2 = c_SS.getString("s_DBLIST_SELECTED_TEXT").trim();
                        String s_ENABLE_GMAPS_SS2 = c_SS.getString("s_ENABLE_GMAPS").trim();
                        ((ERSDynamicFormActivity) this.target).headerFormRows.add(new FormField(s_ATTRIBUTE_PROPERTY_SS2, s_DESCRIPTION_SS2, n_ROW_NUM_SS2, s_FORMULA_SS2, s_VALUE_SS2, s_FORMULA_VALUE_SS2, s_ISFREEZE_SS2, s_FREEZE_VALUE_SS2, s_PROCESSED_DROP_DOWN_SS2, s_SELECTED_VALUE_SS2, s_DBLIST_SELECTED_TEXT_SS2, s_ENABLE_GMAPS_SS2));
                    }
                }
            }
            // hiddenItems is to headerFormRows what reimbursementItems is to formRows: the
            // pipe-split parts of each row's attributeProperty, at the row's index.
            for (int KKK = 0; KKK < ((ERSDynamicFormActivity) this.target).headerFormRows.size(); KKK++) {
                ((ERSDynamicFormActivity) this.target).hiddenItems.add(((ERSDynamicFormActivity) this.target).headerFormRows.get(KKK).attributeProperty.split("\\|"));
            }
            // Same rule as for selectedValues: a header row without a fifth part gets an empty
            // string at its own index.
            for (int DKK = 0; DKK < ((ERSDynamicFormActivity) this.target).headerFormRows.size(); DKK++) {
                try {
                    String[] parts = ((ERSDynamicFormActivity) this.target).headerFormRows.get(DKK).attributeProperty.split("\\|");
                    ((ERSDynamicFormActivity) this.target).headerSelectedValues.add(DKK, parts.length > 4 ? parts[4] : "");
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            // Mirrors the formRows pass branch for branch, keyed by DD03, with the same freeze
            // filter and empty-array fallback. A change to either rule has to be made in both
            // passes, or header rows and main rows will build their options differently.
            for (int DD03 = 0; DD03 < ((ERSDynamicFormActivity) this.target).headerFormRows.size(); DD03++) {
                if (((ERSDynamicFormActivity) this.target).headerFormRows.get(DD03).isFreeze.equals("Y")) {
                    String[] attrParts_SS3 = ((ERSDynamicFormActivity) this.target).headerFormRows.get(DD03).attributeProperty.split("\\|");
                    try {
                        String DatafromAPISDBAttributes_SS3 = attrParts_SS3[2];
                        String DatafromAPISDesc_SS3 = attrParts_SS3[3];
                        String[] DBATTRIBUTES_SS5 = DatafromAPISDBAttributes_SS3.split(",");
                        String[] DESC_SS2 = DatafromAPISDesc_SS3.split(",");
                        String[] DBATTRIBUTES_SS6 = DatafromAPISDBAttributes_SS3.split(",");
                        String[] G_SS2 = ((ERSDynamicFormActivity) this.target).headerFormRows.get(DD03).freezeValue.split(",");
                        ArrayList<String> H_FILTER_DESC2 = new ArrayList<>();
                        ArrayList<String> H_FILTER_DBATTRIBUTES2 = new ArrayList<>();
                        for (int II3 = 0; II3 < DESC_SS2.length; II3++) {
                            String AA2 = DESC_SS2[II3];
                            String CC2 = DBATTRIBUTES_SS5[II3];
                            int EE2 = 0;
                            while (true) {
                                if (EE2 < G_SS2.length) {
                                    String H_ATT2 = G_SS2[EE2];
                                    String H_Value2 = ((ERSDynamicFormActivity) this.target).headerFormRows.get(DD03).value;
                                    if (!H_ATT2.equals(AA2)) {
                                        EE2++;
                                        continue;
                                    }
                                    if (!H_ATT2.equals(H_Value2)) {
                                        break;
                                    }
                                }
                                H_FILTER_DESC2.add(AA2);
                                H_FILTER_DBATTRIBUTES2.add(CC2);
                                break;
                            }
                        }
                        CodePair[] pairs2 = new CodePair[H_FILTER_DBATTRIBUTES2.size()];
                        String[] values_SS3 = new String[H_FILTER_DBATTRIBUTES2.size()];
                        for (int KK2 = 0; KK2 < H_FILTER_DBATTRIBUTES2.size(); KK2++) {
                            String DisplaName_SS3 = H_FILTER_DBATTRIBUTES2.get(KK2);
                            String valueNamekey_SS3 = H_FILTER_DESC2.get(KK2);
                            pairs2[KK2] = new CodePair(DisplaName_SS3, valueNamekey_SS3);
                            values_SS3[KK2] = DisplaName_SS3;
                        }
                        ((ERSDynamicFormActivity) this.target).dbOptions.add(pairs2);
                        ((ERSDynamicFormActivity) this.target).listValues.add(values_SS3);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        ((ERSDynamicFormActivity) this.target).dbOptions.add(new CodePair[0]);
                        ((ERSDynamicFormActivity) this.target).listValues.add(new String[0]);
                    }
                } else {
                    String[] attrParts_SS4 = ((ERSDynamicFormActivity) this.target).headerFormRows.get(DD03).attributeProperty.split("\\|");
                    try {
                        String DatafromAPISDBAttributes_SS4 = attrParts_SS4[2];
                        String DatafromAPISDesc_SS4 = attrParts_SS4[3];
                        String[] DBATTRIBUTES_SS7 = DatafromAPISDBAttributes_SS4.split(",");
                        String[] DESCS2 = DatafromAPISDesc_SS4.split(",");
                        String[] DBATTRIBUTES_SS8 = DatafromAPISDBAttributes_SS4.split(",");
                        CodePair[] code1Values2 = new CodePair[DBATTRIBUTES_SS7.length];
                        String[] values_SS4 = new String[DBATTRIBUTES_SS8.length];
                        for (int II4 = 0; II4 < DBATTRIBUTES_SS7.length; II4++) {
                            String value_SS2 = DBATTRIBUTES_SS8[II4];
                            String DisplaName_SS4 = DBATTRIBUTES_SS7[II4];
                            String valueNamekey_SS4 = DESCS2[II4];
                            code1Values2[II4] = new CodePair(DisplaName_SS4, valueNamekey_SS4);
                            values_SS4[II4] = DisplaName_SS4;
                        }
                        ((ERSDynamicFormActivity) this.target).dbOptions.add(code1Values2);
                        ((ERSDynamicFormActivity) this.target).listValues.add(values_SS4);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        ((ERSDynamicFormActivity) this.target).dbOptions.add(new CodePair[0]);
                        ((ERSDynamicFormActivity) this.target).listValues.add(new String[0]);
                    }
                }
            }
            ((ERSDynamicFormActivity) this.target).fileAdapter.notifyDataSetChanged();
            ((ERSDynamicFormActivity) this.target).buildFormFields(((ERSDynamicFormActivity) this.target).formRows);
            // Returning here keeps a successful reply from falling through to the toast and logout
            // below.
            return;
        }
        // On the error path the server's message is shown with the application context, and only
        // redirectScreen "Login" triggers a logout. The activity's lists keep their previous
        // contents, since the clears only run on success.
        Toast.makeText(((ERSDynamicFormActivity) this.target).getApplicationContext(), responseMessage_SS, Toast.LENGTH_LONG).show();
        if (redirectScreen_SS.equals("Login")) {
            new SlidingDrawer().userLogout((ERSDynamicFormActivity) this.target);
        }
    }

    /**
     * Handles the dashboard reply for the approved/rejected fragment: it updates the three tab
     * counts, rebuilds the claim list al, and either refreshes adapter or shows the no-records
     * view. The spinner is stopped before the code check, so it stops on both success and error
     * replies, but a missing authenticationResponse key throws before that point and leaves it
     * running.
     */
    private void populateApprovedRejectedTabs(JSONObject response) throws JSONException {
        JSONObject data_SS = response.getJSONObject("authenticationResponse");
        String responseCode_SS = data_SS.getString("responseCode").trim();
        String responseMessage_SS = data_SS.getString("responseMessage").trim();
        String redirectScreen_SS = data_SS.getString("redirectScreen").trim();
        ((ERSEmployee_ApprovedRejectedFragmet) this.target).swipeRefreshLayoutSS.setRefreshing(false);
        if (responseCode_SS.equals("200")) {
            // On success, requestDetails must hold both employeeDashboardDetails and
            // employeeDashboardCount, and the count object needs all three counts. All of these
            // are read before any tab changes, so a missing key throws before the screen is
            // touched.
            JSONObject requestDetails_SS = response.getJSONObject("requestDetails");
            JSONArray dashboardDetails_SS = requestDetails_SS.getJSONArray("employeeDashboardDetails");
            JSONObject tabCounts_SS = requestDetails_SS.getJSONObject("employeeDashboardCount");
            String n_FINALSUBMIT_SS = tabCounts_SS.getString("n_FINALSUBMIT");
            String n_PENDING_SS = tabCounts_SS.getString("n_PENDING");
            String n_APPROVEDREJECTED_SS = tabCounts_SS.getString("n_APPROVEDREJECTED");
            // Tab positions are fixed: 0 shows n_FINALSUBMIT, 1 shows n_PENDING, and 2 shows
            // n_APPROVEDREJECTED. Any further tab is left untouched. Each tab must already have a
            // custom view containing R.id.tab_subtitle (the count), or setText is called on null and throws.
            for (int IC0 = 0; IC0 < ((ERSEmployee_ApprovedRejectedFragmet) this.target).tabLayout.getTabCount(); IC0++) {
                TabLayout.Tab tab_SS = ((ERSEmployee_ApprovedRejectedFragmet) this.target).tabLayout.getTabAt(IC0);
                View customView_SS = tab_SS.getCustomView();
                TextView count_SS = (TextView) customView_SS.findViewById(R.id.tab_subtitle);
                if (IC0 == 0) {
                    count_SS.setText(n_FINALSUBMIT_SS);
                } else if (IC0 == 1) {
                    count_SS.setText(n_PENDING_SS);
                } else if (IC0 == 2) {
                    count_SS.setText(n_APPROVEDREJECTED_SS);
                }
            }
            ((ERSEmployee_ApprovedRejectedFragmet) this.target).al.clear();
            // al is cleared only on success and refilled in reply order, one ClaimItem per entry.
            // All eighteen fields are required, so one missing key throws after the clear and
            // leaves al partly filled.
            for (int i_SS = 0; i_SS < dashboardDetails_SS.length(); i_SS++) {
                JSONObject c = dashboardDetails_SS.getJSONObject(i_SS);
                String shorT_DISPLAY_NAME_SS = c.getString("shorT_DISPLAY_NAME").trim();
                String n_EXPENSE_MASTER_ID_SS = c.getString("n_EXPENSE_MASTER_ID").trim();
                String clainNO_SS = c.getString("claiM_NO").trim();
                String claiM_HEADER_SS = c.getString("claiM_HEADER").trim();
                String expensE_HEADER_SS = c.getString("expensE_HEADER").trim();
                String total_SS = c.getString("total").trim();
                String approvaL_STATUS_SS = c.getString("approvaL_STATUS").trim();
                String trfclaim_SS = c.getString("trF_CLAIM_ID").trim();
                String clearanceStatus_SS = c.getString("clearanceStatus").trim();
                String allsecRemarks_SS = c.getString("allsecRemarks").trim();
                String approvedAmount_SS = c.getString("approvedAmount").trim();
                String rejectedAmount_SS = c.getString("rejectedAmount").trim();
                String approvedDate_SS = c.getString("approvedDate").trim();
                String approverRemarks_SS = c.getString("approverRemarks").trim();
                String submitDate_SS = c.getString("submitDate").trim();
                String claimDate_SS = c.getString("claimDate").trim();
                String is_TRAVEL_SS = c.getString("iS_TRAVEL").trim();
                String trfDescription_SS = c.getString("trF_DESCRIPTION").trim();
                if (shorT_DISPLAY_NAME_SS.equals("null")) {
                    shorT_DISPLAY_NAME_SS = "";
                }
                if (n_EXPENSE_MASTER_ID_SS.equals("null")) {
                    n_EXPENSE_MASTER_ID_SS = "";
                }
                // Each _SS2 copy is taken right after its field's "null" mapping, so it always
                // holds the mapped value. trfDescription_SS is the only field passed to ClaimItem
                // directly.
                String n_EXPENSE_MASTER_ID_SS2 = n_EXPENSE_MASTER_ID_SS;
                if (clainNO_SS.equals("null")) {
                    clainNO_SS = "";
                }
                if (claiM_HEADER_SS.equals("null")) {
                    claiM_HEADER_SS = "";
                }
                String claiM_HEADER_SS2 = claiM_HEADER_SS;
                if (expensE_HEADER_SS.equals("null")) {
                    expensE_HEADER_SS = "";
                }
                String expensE_HEADER_SS2 = expensE_HEADER_SS;
                if (total_SS.equals("null")) {
                    total_SS = "";
                }
                String total_SS2 = total_SS;
                if (approvaL_STATUS_SS.equals("null")) {
                    approvaL_STATUS_SS = "";
                }
                String approvaL_STATUS_SS2 = approvaL_STATUS_SS;
                if (trfclaim_SS.equals("null")) {
                    trfclaim_SS = "";
                }
                String trfclaim_SS2 = trfclaim_SS;
                if (clearanceStatus_SS.equals("null")) {
                    clearanceStatus_SS = "";
                }
                String clearanceStatus_SS2 = clearanceStatus_SS;
                if (allsecRemarks_SS.equals("null")) {
                    allsecRemarks_SS = "";
                }
                String allsecRemarks_SS2 = allsecRemarks_SS;
                if (approvedAmount_SS.equals("null")) {
                    approvedAmount_SS = "";
                }
                String approvedAmount_SS2 = approvedAmount_SS;
                if (rejectedAmount_SS.equals("null")) {
                    rejectedAmount_SS = "";
                }
                String rejectedAmount_SS2 = rejectedAmount_SS;
                if (approvedDate_SS.equals("null")) {
                    approvedDate_SS = "";
                }
                String approvedDate_SS2 = approvedDate_SS;
                if (approverRemarks_SS.equals("null")) {
                    approverRemarks_SS = "";
                }
                String approverRemarks_SS2 = approverRemarks_SS;
                if (submitDate_SS.equals("null")) {
                    submitDate_SS = "";
                }
                String submitDate_SS2 = submitDate_SS;
                if (claimDate_SS.equals("null")) {
                    claimDate_SS = "";
                }
                String claimDate_SS2 = claimDate_SS;
                if (is_TRAVEL_SS.equals("null")) {
                    is_TRAVEL_SS = "";
                }
                String is_TRAVEL_SS2 = is_TRAVEL_SS;
                if (trfDescription_SS.equals("null")) {
                    trfDescription_SS = "";
                }
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).al.add(new ClaimItem(shorT_DISPLAY_NAME_SS, n_EXPENSE_MASTER_ID_SS2, clainNO_SS, claiM_HEADER_SS2, expensE_HEADER_SS2, total_SS2, approvaL_STATUS_SS2, trfclaim_SS2, clearanceStatus_SS2, allsecRemarks_SS2, approvedAmount_SS2, rejectedAmount_SS2, approvedDate_SS2, approverRemarks_SS2, submitDate_SS2, claimDate_SS2, is_TRAVEL_SS2, trfDescription_SS));
            }
            // When there are entries, only the adapter is notified. When there are none, the
            // no-records view is shown and the swipe layout is hidden, and this method never makes
            // them visible again.
            if (((ERSEmployee_ApprovedRejectedFragmet) this.target).al.size() > 0) {
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).adapter.notifyDataSetChanged();
                return;
            } else {
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).noricordfound.setVisibility(View.VISIBLE);
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).swipeRefreshLayoutSS.setVisibility(View.GONE);
                return;
            }
        }
        // A non-200 reply leaves al and the tab counts untouched. The toast uses the fragment's
        // activity, and a "Login" redirect logs out through that same activity.
        Toast.makeText(((ERSEmployee_ApprovedRejectedFragmet) this.target).getActivity(), responseMessage_SS, Toast.LENGTH_LONG).show();
        if (redirectScreen_SS.equals("Login")) {
            new SlidingDrawer().userLogout(((ERSEmployee_ApprovedRejectedFragmet) this.target).getActivity());
        }
    }

    /**
     * Reacts to the permission result passed on by onActivityResult. Kind 3 targets the
     * claim-details activity and every other kind the TRF dashboard. On a grant it calls
     * save_Pdf_files with the name and data fields the screen holds at that moment; on a denial it
     * shows PermissionDialog for that screen. Unboxing a null granted throws NullPointerException.
     */
    public void handlePermissionResult(Boolean granted) {
        switch (this.kind) {
            case 3:
                if (granted.booleanValue()) {
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).save_Pdf_files(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).attachmentName, ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).attachmentData);
                    return;
                } else {
                    new PermissionDialog((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).show();
                    return;
                }
            // Every kind other than 3 lands here, so a handler of any other kind used for
            // permission results needs an ERS_TRF_DashboardActivity as its target.
            default:
                if (granted.booleanValue()) {
                    ((ERS_TRF_DashboardActivity) this.target).save_Pdf_files(((ERS_TRF_DashboardActivity) this.target).pendingFileName, ((ERS_TRF_DashboardActivity) this.target).pendingFileData);
                    return;
                } else {
                    new PermissionDialog((ERS_TRF_DashboardActivity) this.target).show();
                    return;
                }
        }
    }

    /**
     * Both branches forward to handlePermissionResult, so the result object must be a Boolean for
     * every kind. Any other type throws ClassCastException at the cast.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3:
                handlePermissionResult((Boolean) obj);
                return;
            default:
                handlePermissionResult((Boolean) obj);
                return;
        }
    }

    /**
     * Reloads the list behind a pull-to-refresh: 1 is the approved/rejected fragment, 2 the
     * pending fragment, 4 the pending-to-submit fragment, and any other kind the TRF details
     * activity through its static loadDetails. The spinner is not stopped here;
     * setRefreshing(false) runs in the response and error branches that receive the reload's
     * reply.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 1:
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).loadApprovedRejectedData();
                return;
            case 2:
                ((ERSEmployee_PendingFragmet) this.target).loadPendingData();
                return;
            case 4:
                ((ERSEmployee_PendingtoSubmitFragmet) this.target).loadPendingData();
                return;
            default:
                // Default branch: loadDetails is static and takes the activity as its argument,
                // unlike the fragment branches, which call an instance method.
                ERS_TRF_Dashboard_Details_Activity.loadDetails((ERS_TRF_Dashboard_Details_Activity) this.target);
                return;
        }
    }

    /**
     * Called by the TabLayoutMediator attached in the kind 2 response branch, once for each tab it
     * creates. kind is ignored. The tab view from pagerAdapter is what provides tab_title and
     * tab_subtitle, which the color and count code later look up, so pagerAdapter must be set
     * before the mediator attaches.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tabItem, int i) {
        tabItem.setCustomView(((EmployeeTabFragment) this.target).pagerAdapter.getTabView(i));
    }

    /**
     * Shows the error text for kinds 0 to 7; kinds 0, 1 and 7 also stop the refresh spinner.
     * Anything above 7 shows nothing, and responseContent is not used.
     */
    @Override
    public void onError(String errorMessage_SS, String responseContent) {
        // Each case casts target to the same screen class its onResponse branch uses for that
        // kind, except case 7, which matches the default onResponse branch for the TRF details
        // activity.
        switch (this.kind) {
            case 2:
                Toast.makeText(((EmployeeTabFragment) this.target).getActivity(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(((ERSDynamicFormActivity) this.target).getApplicationContext(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getApplicationContext(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(((ERSNewClaimDashboard) this.target).getApplicationContext(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText((ERS_DropDownDBChooserActivity) this.target, errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 0:
                ((ERSEmployee_ApprovedRejectedFragmet) this.target).swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(((ERSEmployee_ApprovedRejectedFragmet) this.target).getActivity(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 1:
                ((ERSEmployee_PendingFragmet) this.target).swipeRefreshLayoutSS.setRefreshing(false);
                Toast.makeText(((ERSEmployee_PendingFragmet) this.target).getActivity(), errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            case 7:
                ((ERS_TRF_Dashboard_Details_Activity) this.target).refreshLayout.setRefreshing(false);
                Toast.makeText((ERS_TRF_Dashboard_Details_Activity) this.target, errorMessage_SS, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    /**
     * Dispatches a server reply by kind: 0 is the approved/rejected list, 1 the pending list, 2
     * the employee tab setup, 3 the dynamic form, 4 the claim details, 5 the new-claim grid, 6 the
     * dropdown chooser, and anything else the TRF details. JSONException from a missing key is not
     * caught, so it reaches the caller and can leave a screen partly rebuilt if it happens after a
     * clear.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONArray formItems_SS;
        switch (this.kind) {
            case 0:
                populateApprovedRejectedTabs(response);
                return;
            case 1:
                // Same flow as populateApprovedRejectedTabs, written inline against
                // ERSEmployee_PendingFragmet. The spinner stops before the code check, the counts
                // are written to tabs 0 to 2, and then the claim list is rebuilt.
                JSONObject data_SS = response.getJSONObject("authenticationResponse");
                String responseCode_SS = data_SS.getString("responseCode").trim();
                String responseMessage_SS = data_SS.getString("responseMessage").trim();
                String redirectScreen_SS = data_SS.getString("redirectScreen").trim();
                ((ERSEmployee_PendingFragmet) this.target).swipeRefreshLayoutSS.setRefreshing(false);
                if (responseCode_SS.equals("200")) {
                    JSONObject requestDetails_SS = response.getJSONObject("requestDetails");
                    JSONArray dashboardDetails_SS = requestDetails_SS.getJSONArray("employeeDashboardDetails");
                    JSONObject tabCounts_SS = requestDetails_SS.getJSONObject("employeeDashboardCount");
                    String n_FINALSUBMIT_SS = tabCounts_SS.getString("n_FINALSUBMIT");
                    String n_PENDING_SS = tabCounts_SS.getString("n_PENDING");
                    String n_APPROVEDREJECTED_SS = tabCounts_SS.getString("n_APPROVEDREJECTED");
                    // The pending fragment gets the same three count assignments as the
                    // approved/rejected one, so either screen refreshes every tab's count, not
                    // just its own.
                    for (int IC0 = 0; IC0 < ((ERSEmployee_PendingFragmet) this.target).tabLayout.getTabCount(); IC0++) {
                        TabLayout.Tab tab_SS = ((ERSEmployee_PendingFragmet) this.target).tabLayout.getTabAt(IC0);
                        View customView_SS = tab_SS.getCustomView();
                        TextView tca_SS = (TextView) customView_SS.findViewById(R.id.tab_subtitle);
                        if (IC0 == 0) {
                            tca_SS.setText(n_FINALSUBMIT_SS);
                        } else if (IC0 == 1) {
                            tca_SS.setText(n_PENDING_SS);
                        } else if (IC0 == 2) {
                            tca_SS.setText(n_APPROVEDREJECTED_SS);
                        }
                    }
                    ((ERSEmployee_PendingFragmet) this.target).al.clear();
                    // Unlike the approved/rejected branch, this one passes the mapped locals
                    // straight to ClaimItem. ClaimItem takes all eighteen strings by position, so
                    // the argument order here must match its constructor exactly.
                    for (int i_SS = 0; i_SS < dashboardDetails_SS.length(); i_SS++) {
                        JSONObject c = dashboardDetails_SS.getJSONObject(i_SS);
                        String shorT_DISPLAY_NAME_SS = c.getString("shorT_DISPLAY_NAME").trim();
                        String n_EXPENSE_MASTER_ID_SS = c.getString("n_EXPENSE_MASTER_ID").trim();
                        String clainNO_SS = c.getString("claiM_NO").trim();
                        String claiM_HEADER_SS = c.getString("claiM_HEADER").trim();
                        String expensE_HEADER_SS = c.getString("expensE_HEADER").trim();
                        String total_SS = c.getString("total").trim();
                        String approvaL_STATUS_SS = c.getString("approvaL_STATUS").trim();
                        String trfclaim_SS = c.getString("trF_CLAIM_ID").trim();
                        String clearanceStatus_SS = c.getString("clearanceStatus").trim();
                        String allsecRemarks_SS = c.getString("allsecRemarks").trim();
                        String approvedAmount_SS = c.getString("approvedAmount").trim();
                        String rejectedAmount_SS = c.getString("rejectedAmount").trim();
                        String approvedDate_SS = c.getString("approvedDate").trim();
                        String approverRemarks_SS = c.getString("approverRemarks").trim();
                        String submitDate_SS = c.getString("submitDate").trim();
                        String claimDate_SS = c.getString("claimDate").trim();
                        String is_TRAVEL_SS = c.getString("iS_TRAVEL").trim();
                        String trfDescription_SS = c.getString("trF_DESCRIPTION").trim();
                        if (shorT_DISPLAY_NAME_SS.equals("null")) {
                            shorT_DISPLAY_NAME_SS = "";
                        }
                        if (n_EXPENSE_MASTER_ID_SS.equals("null")) {
                            n_EXPENSE_MASTER_ID_SS = "";
                        }
                        if (clainNO_SS.equals("null")) {
                            clainNO_SS = "";
                        }
                        if (claiM_HEADER_SS.equals("null")) {
                            claiM_HEADER_SS = "";
                        }
                        if (expensE_HEADER_SS.equals("null")) {
                            expensE_HEADER_SS = "";
                        }
                        if (total_SS.equals("null")) {
                            total_SS = "";
                        }
                        if (approvaL_STATUS_SS.equals("null")) {
                            approvaL_STATUS_SS = "";
                        }
                        if (trfclaim_SS.equals("null")) {
                            trfclaim_SS = "";
                        }
                        if (clearanceStatus_SS.equals("null")) {
                            clearanceStatus_SS = "";
                        }
                        if (allsecRemarks_SS.equals("null")) {
                            allsecRemarks_SS = "";
                        }
                        if (approvedAmount_SS.equals("null")) {
                            approvedAmount_SS = "";
                        }
                        if (rejectedAmount_SS.equals("null")) {
                            rejectedAmount_SS = "";
                        }
                        if (approvedDate_SS.equals("null")) {
                            approvedDate_SS = "";
                        }
                        if (approverRemarks_SS.equals("null")) {
                            approverRemarks_SS = "";
                        }
                        if (submitDate_SS.equals("null")) {
                            submitDate_SS = "";
                        }
                        if (claimDate_SS.equals("null")) {
                            claimDate_SS = "";
                        }
                        if (is_TRAVEL_SS.equals("null")) {
                            is_TRAVEL_SS = "";
                        }
                        if (trfDescription_SS.equals("null")) {
                            trfDescription_SS = "";
                        }
                        ((ERSEmployee_PendingFragmet) this.target).al.add(new ClaimItem(shorT_DISPLAY_NAME_SS, n_EXPENSE_MASTER_ID_SS, clainNO_SS, claiM_HEADER_SS, expensE_HEADER_SS, total_SS, approvaL_STATUS_SS, trfclaim_SS, clearanceStatus_SS, allsecRemarks_SS, approvedAmount_SS, rejectedAmount_SS, approvedDate_SS, approverRemarks_SS, submitDate_SS, claimDate_SS, is_TRAVEL_SS, trfDescription_SS));
                    }
                    // An empty result shows noricordfound and hides the swipe layout. A later
                    // non-empty reply in this branch only notifies the adapter and does not change
                    // visibility.
                    if (((ERSEmployee_PendingFragmet) this.target).al.size() > 0) {
                        ((ERSEmployee_PendingFragmet) this.target).adapter.notifyDataSetChanged();
                        return;
                    } else {
                        ((ERSEmployee_PendingFragmet) this.target).noricordfound.setVisibility(View.VISIBLE);
                        ((ERSEmployee_PendingFragmet) this.target).swipeRefreshLayoutSS.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    // On a non-200 reply, al, the counts and visibility stay as before. The toast
                    // and any "Login" logout go through the fragment's getActivity().
                    Toast.makeText(((ERSEmployee_PendingFragmet) this.target).getActivity(), responseMessage_SS, Toast.LENGTH_LONG).show();
                    if (redirectScreen_SS.equals("Login")) {
                        new SlidingDrawer().userLogout(((ERSEmployee_PendingFragmet) this.target).getActivity());
                        return;
                    }
                    return;
                }
            // Builds the employee tab strip. The counts are trimmed and stored at tabCounts[0..2]
            // before the pager adapter is created, because the new ErsPagerAdapter receives that
            // array. tabCounts needs at least three slots.
            case 2:
                JSONObject data_SS2 = response.getJSONObject("authenticationResponse");
                String responseCode_SS2 = data_SS2.getString("responseCode");
                String responseMessage_SS2 = data_SS2.getString("responseMessage");
                String redirectScreen_SS2 = data_SS2.getString("redirectScreen");
                // No list is cleared in this branch. Each successful reply builds a new pager
                // adapter, mediator, page callback and tab listener.
                if (responseCode_SS2.equals("200")) {
                    JSONObject requestDetails_SS2 = response.getJSONObject("requestDetails");
                    JSONObject tabCounts_SS2 = requestDetails_SS2.getJSONObject("employeeDashboardCount");
                    String n_FINALSUBMIT_SS2 = tabCounts_SS2.getString("n_FINALSUBMIT").trim();
                    String n_PENDING_SS2 = tabCounts_SS2.getString("n_PENDING").trim();
                    String n_APPROVEDREJECTED_SS2 = tabCounts_SS2.getString("n_APPROVEDREJECTED").trim();
                    ((EmployeeTabFragment) this.target).tabCounts[0] = n_FINALSUBMIT_SS2;
                    ((EmployeeTabFragment) this.target).tabCounts[1] = n_PENDING_SS2;
                    ((EmployeeTabFragment) this.target).tabCounts[2] = n_APPROVEDREJECTED_SS2;
                    ((EmployeeTabFragment) this.target).pagerAdapter = new ErsPagerAdapter(((EmployeeTabFragment) this.target).getActivity().getSupportFragmentManager(), ((EmployeeTabFragment) this.target).getActivity(), ((EmployeeTabFragment) this.target).tabCounts, ((EmployeeTabFragment) this.target).selectedPosition, ((EmployeeTabFragment) this.target).tabLayout, ((EmployeeTabFragment) this.target).getLifecycle(), 1);
                    ((EmployeeTabFragment) this.target).pager.setAdapter(((EmployeeTabFragment) this.target).pagerAdapter);
                    ((EmployeeTabFragment) this.target).pager.setCurrentItem(((EmployeeTabFragment) this.target).selectedPosition);
                    ((EmployeeTabFragment) this.target).pager.setOffscreenPageLimit(3);
                    // Order matters here. The pager has its adapter before the mediator attaches,
                    // because TabLayoutMediator builds tabs from that adapter and calls
                    // onConfigureTab for each one. Only after attach do tabs with custom views
                    // exist for the lookup below. The handler given to the mediator has kind 0 and
                    // the same target.
                    new TabLayoutMediator(((EmployeeTabFragment) this.target).tabLayout, ((EmployeeTabFragment) this.target).pager, new ErsResponseHandler(0, this.target)).attach();
                    ((EmployeeTabFragment) this.target).pager.registerOnPageChangeCallback(new TabPageChangeListener(8, (EmployeeTabFragment) this.target));
                    // selectedPosition must be a valid tab index after attach, or getTabAt returns
                    // null. The selected tab's title is colored here because the
                    // TabSelectionListener is installed only afterward and so cannot color the tab
                    // that starts out selected.
                    View selectedTab_SS = ((EmployeeTabFragment) this.target).tabLayout.getTabAt(((EmployeeTabFragment) this.target).selectedPosition).getCustomView();
                    TextView tabText_SS = (TextView) selectedTab_SS.findViewById(R.id.tab_title);
                    tabText_SS.setTextColor(((EmployeeTabFragment) this.target).selectedTextColor);
                    TextView countView_SS = (TextView) selectedTab_SS.findViewById(R.id.tab_subtitle);
                    ((EmployeeTabFragment) this.target).tabLayout.setOnTabSelectedListener(new TabSelectionListener(0, (EmployeeTabFragment) this.target));
                    return;
                }
                Toast.makeText(((EmployeeTabFragment) this.target).getActivity(), responseMessage_SS2, Toast.LENGTH_LONG).show();
                if (redirectScreen_SS2.equals("Login")) {
                    new SlidingDrawer().userLogout(((EmployeeTabFragment) this.target).getActivity());
                    return;
                }
                return;
            case 3:
                // Delegates to populateFormFields, which shows the toast and handles the logout
                // for its own error case.
                populateFormFields(response);
                return;
            case 4:
                // Claim details: header, claimDetails, claimsummary and claimApproverInfo must all
                // be present in requestDetails. They are read before any list is cleared, so if
                // one is missing the screen keeps its previous contents.
                JSONObject data_SS3 = response.getJSONObject("authenticationResponse");
                String responseCode_SS3 = data_SS3.getString("responseCode");
                String responseMessage_SS3 = data_SS3.getString("responseMessage");
                String redirectScreen_SS3 = data_SS3.getString("redirectScreen");
                if (responseCode_SS3.equals("200")) {
                    JSONObject data_SS_A = response.getJSONObject("requestDetails");
                    JSONArray HEADERAPI_SS = data_SS_A.getJSONArray("header");
                    JSONArray DetailsAPI_SS = data_SS_A.getJSONArray("claimDetails");
                    JSONArray DetailsAPI_SS2 = data_SS_A.getJSONArray("claimsummary");
                    JSONArray DetailsAPIIIII_SS = data_SS_A.getJSONArray("claimApproverInfo");
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerItems.clear();
                    // Header pairs come from headerAttribute and value, each with "null" mapped to
                    // empty, and are kept in reply order.
                    for (int i_SS2 = 0; i_SS2 < HEADERAPI_SS.length(); i_SS2++) {
                        JSONObject c2 = HEADERAPI_SS.getJSONObject(i_SS2);
                        String s_DESCRIPTION_SS = c2.getString("headerAttribute").trim();
                        String s_VALUE_SS = c2.getString("value").trim();
                        if (s_DESCRIPTION_SS.equals("null")) {
                            s_DESCRIPTION_SS = "";
                        }
                        if (s_VALUE_SS.equals("null")) {
                            s_VALUE_SS = "";
                        }
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerItems.add(new KeyValueItem(s_DESCRIPTION_SS, s_VALUE_SS));
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.clear();
                    for (int index_SS = 0; index_SS < DetailsAPI_SS.length(); index_SS++) {
                        JSONObject c3 = DetailsAPI_SS.getJSONObject(index_SS);
                        String s_DESCRIPTION_SS2 = c3.getString("s_DESCRIPTION").trim();
                        String n_ERS_ENTRY_ID_SS = c3.getString("n_ERS_ENTRY_ID");
                        // Each claimDetails entry becomes one DropdownGroup named by its
                        // s_DESCRIPTION, with its ersDetails as key/value items and its file array
                        // as ClaimFile sub-items. Both arrays are required, even when empty.
                        JSONArray ersDetails_SS = c3.getJSONArray("ersDetails");
                        ArrayList items = new ArrayList();
                        for (int index_SS2 = 0; index_SS2 < ersDetails_SS.length(); index_SS2++) {
                            JSONObject cDetails_SS = ersDetails_SS.getJSONObject(index_SS2);
                            String s_DISPLAY_NAME_SS = cDetails_SS.getString("s_DISPLAY_NAME").trim();
                            String s_VALUE2_SS = cDetails_SS.getString("s_VALUE").trim();
                            if (s_DISPLAY_NAME_SS.equals("null")) {
                                s_DISPLAY_NAME_SS = "";
                            }
                            if (s_VALUE2_SS.equals("null")) {
                                s_VALUE2_SS = "";
                            }
                            items.add(new KeyValueItem(s_DISPLAY_NAME_SS, s_VALUE2_SS));
                        }
                        JSONArray fileUploadDetails_SS = c3.getJSONArray("fileIfo");
                        ArrayList subItems = new ArrayList();
                        for (int i_SS3 = 0; i_SS3 < fileUploadDetails_SS.length(); i_SS3++) {
                            JSONObject cDetails_SS2 = fileUploadDetails_SS.getJSONObject(i_SS3);
                            String n_ID_SS = cDetails_SS2.getString("n_ID");
                            String ersFile_SS = cDetails_SS2.getString("ersFile");
                            String ersFileName_SS = cDetails_SS2.getString("ersFileName");
                            subItems.add(new ClaimFile(ersFile_SS, ersFileName_SS));
                        }
                        DropdownGroup detailGroup_SS = new DropdownGroup();
                        detailGroup_SS.groupName = s_DESCRIPTION_SS2;
                        detailGroup_SS.items = items;
                        detailGroup_SS.subItems = subItems;
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.add(detailGroup_SS);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.clear();
                    // Summary rows become ApproverRecord objects: s_DESCRIPTION_HEADER goes to
                    // code, s_ATTIBUTE to label and s_VALUE to value. The render loop later puts
                    // code, label and value into the key, keyy and value views.
                    for (int DETAILAPI = 0; DETAILAPI < DetailsAPI_SS2.length(); DETAILAPI++) {
                        JSONObject c4 = DetailsAPI_SS2.getJSONObject(DETAILAPI);
                        String s_DESCRIPTION_HEADER_SS = c4.getString("s_DESCRIPTION_HEADER").trim();
                        String s_ATTIBUTE_SS = c4.getString("s_ATTIBUTE").trim();
                        String s_VALUE_SS2 = c4.getString("s_VALUE").trim();
                        if (s_DESCRIPTION_HEADER_SS.equals("null")) {
                            s_DESCRIPTION_HEADER_SS = "";
                        }
                        if (s_ATTIBUTE_SS.equals("null")) {
                            s_ATTIBUTE_SS = "";
                        }
                        if (s_VALUE_SS2.equals("null")) {
                            s_VALUE_SS2 = "";
                        }
                        ApproverRecord summaryRecord_SS = new ApproverRecord();
                        summaryRecord_SS.code = s_DESCRIPTION_HEADER_SS;
                        summaryRecord_SS.label = s_ATTIBUTE_SS;
                        summaryRecord_SS.value = s_VALUE_SS2;
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.add(summaryRecord_SS);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.clear();
                    // Approver entries keep their reply order, which becomes the top-to-bottom
                    // order of the cards on the right. All eight fields are required, and each is
                    // mapped from "null" to empty before use.
                    for (int i_SS4 = 0; i_SS4 < DetailsAPIIIII_SS.length(); i_SS4++) {
                        JSONObject c5 = DetailsAPIIIII_SS.getJSONObject(i_SS4);
                        String level_SS = c5.getString("level").trim();
                        String approverCode_SS = c5.getString("approverCode").trim();
                        String approverName_SS = c5.getString("approverName").trim();
                        String workLevel_SS = c5.getString("workLevel").trim();
                        String designation_SS = c5.getString("designation").trim();
                        String approvedDate_SS2 = c5.getString("approvedDate").trim();
                        String submittedDate_SS = c5.getString("submittedDate").trim();
                        String approvalStatus_SS = c5.getString("approvalStatus").trim();
                        if (level_SS.equals("null")) {
                            level_SS = "";
                        }
                        if (approverCode_SS.equals("null")) {
                            approverCode_SS = "";
                        }
                        if (approverName_SS.equals("null")) {
                            approverName_SS = "";
                        }
                        if (workLevel_SS.equals("null")) {
                            workLevel_SS = "";
                        }
                        if (designation_SS.equals("null")) {
                            designation_SS = "";
                        }
                        if (approvedDate_SS2.equals("null")) {
                            approvedDate_SS2 = "";
                        }
                        if (submittedDate_SS.equals("null")) {
                            submittedDate_SS = "";
                        }
                        if (approvalStatus_SS.equals("null")) {
                            approvalStatus_SS = "";
                        }
                        ApproverRow approverRow_SS = new ApproverRow();
                        approverRow_SS.approverName = approverName_SS;
                        approverRow_SS.workLevel = workLevel_SS;
                        approverRow_SS.designation = designation_SS;
                        approverRow_SS.submittedDate = submittedDate_SS;
                        approverRow_SS.approvedDate = approvedDate_SS2;
                        approverRow_SS.approvalStatus = approvalStatus_SS;
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.add(approverRow_SS);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerLayout.removeAllViews();
                    // Rendering starts only after all four lists are rebuilt. Each header pair
                    // inflates generic_a with a null parent, so the layout root's layout_
                    // attributes are not applied and headerLayout's defaults are used instead.
                    for (int i_SS5 = 0; i_SS5 < ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerItems.size(); i_SS5++) {
                        View view_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.generic_a, (ViewGroup) null);
                        TextView keyText_SS = (TextView) view_SS.findViewById(R.id.key);
                        TextView valueText_SS = (TextView) view_SS.findViewById(R.id.value);
                        keyText_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerItems.get(i_SS5).key);
                        valueText_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerItems.get(i_SS5).value);
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).headerLayout.addView(view_SS);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).leftLayout.removeAllViews();
                    // Collects distinct group names in first-seen order, so entries that share a
                    // name are merged. Names "Travel", "Food", "Travel" give two sections, and
                    // Travel holds the first and third entries' rows one after the other.
                    ArrayList<String> groupNames = new ArrayList<>();
                    for (int INC = 0; INC < ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.size(); INC++) {
                        String group = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.get(INC).groupName;
                        if (!groupNames.contains(group)) {
                            groupNames.add(group);
                        }
                    }
                    // Each section inflates generic_c. Its header click passes details_SS and
                    // toggle_SS to ItemClickListener with 8, and every matching entry's rows,
                    // optional attachment link and separator are added to details_SS.
                    for (int G_SSR = 0; G_SSR < groupNames.size(); G_SSR++) {
                        View view2_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.generic_c, (ViewGroup) null);
                        RelativeLayout header_SS = (RelativeLayout) view2_SS.findViewById(R.id.header_SS);
                        LinearLayout details_SS = (LinearLayout) view2_SS.findViewById(R.id.details_SS);
                        ImageView toggle_SS = (ImageView) view2_SS.findViewById(R.id.toggle_SS);
                        header_SS.setOnClickListener(new ItemClickListener((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target, details_SS, toggle_SS, 8));
                        TextView title_SS = (TextView) view2_SS.findViewById(R.id.title_SS);
                        title_SS.setText(groupNames.get(G_SSR));
                        // This inner pass rescans all of detailItems for each group name, so the
                        // order within a section follows detailItems and not the order in which
                        // the names were first seen.
                        for (int DATAAAA2 = 0; DATAAAA2 < ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.size(); DATAAAA2++) {
                            if (((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.get(DATAAAA2).groupName.equals(groupNames.get(G_SSR))) {
                                ArrayList<KeyValueItem> tableRows_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.get(DATAAAA2).items;
                                for (int ROWWWWW = 0; ROWWWWW < tableRows_SS.size(); ROWWWWW++) {
                                    View tableRow_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.generic_a, (ViewGroup) null);
                                    TextView key2Text_SS = (TextView) tableRow_SS.findViewById(R.id.key);
                                    TextView value2Text_SS = (TextView) tableRow_SS.findViewById(R.id.value);
                                    key2Text_SS.setText(tableRows_SS.get(ROWWWWW).key);
                                    value2Text_SS.setText(tableRows_SS.get(ROWWWWW).value);
                                    details_SS.addView(tableRow_SS);
                                }
                                ArrayList<ClaimFile> DATAA3 = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).detailItems.get(DATAAAA2).subItems;
                                // An attachment link is added only for entries with at least one
                                // file. Its expand text uses the bundled icon font, and
                                // DetailsActionListener receives that entry's own ClaimFile list,
                                // not the whole section's files.
                                if (DATAA3.size() > 0) {
                                    View view3_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.generic_b, (ViewGroup) null);
                                    TextView expandText_SSS = (TextView) view3_SS.findViewById(R.id.expand);
                                    expandText_SSS.setTypeface(Typeface.createFromAsset(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getAssets(), "fonts/fontawesome-webfont.ttf"));
                                    expandText_SSS.setOnClickListener(new DetailsActionListener((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target, DATAA3, 0));
                                    details_SS.addView(view3_SS);
                                }
                                // Every matching entry gets a separator after its rows, so a
                                // merged section shows one line between entries and one at its
                                // end.
                                View inv_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.invisible_line, (ViewGroup) null);
                                details_SS.addView(inv_SS);
                            }
                        }
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).leftLayout.addView(view2_SS);
                    }
                    // Summary rows are appended to leftLayout after all group sections, so they
                    // always render below the claim details. The single clear of leftLayout above
                    // also covers these rows on the next reply.
                    for (int i_SS6 = 0; i_SS6 < ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.size(); i_SS6++) {
                        View view_SS2 = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.generic_abc, (ViewGroup) null);
                        TextView keyText_SS2 = (TextView) view_SS2.findViewById(R.id.key);
                        TextView valueText_SS2 = (TextView) view_SS2.findViewById(R.id.value);
                        TextView keyyText_SS = (TextView) view_SS2.findViewById(R.id.keyy);
                        keyText_SS2.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.get(i_SS6).code);
                        keyyText_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.get(i_SS6).label);
                        valueText_SS2.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).footerItems.get(i_SS6).value);
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).leftLayout.addView(view_SS2);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).rightLayout.removeAllViews();
                    for (int i_SS7 = 0; i_SS7 < ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.size(); i_SS7++) {
                        // Each approver gets a rightsidelayout card. Its date block is hidden only
                        // when both the submitted and approved dates are empty, so a single date
                        // keeps the block visible with the other field blank.
                        View view_SS3 = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getLayoutInflater().inflate(R.layout.rightsidelayout, (ViewGroup) null);
                        TextView name_SS = (TextView) view_SS3.findViewById(R.id.name);
                        TextView status_SS = (TextView) view_SS3.findViewById(R.id.status);
                        TextView s_SS = (TextView) view_SS3.findViewById(R.id.s);
                        TextView a_SS = (TextView) view_SS3.findViewById(R.id.a);
                        TextView unit_SS = (TextView) view_SS3.findViewById(R.id.unit);
                        LinearLayout detailLayout_SS = (LinearLayout) view_SS3.findViewById(R.id.detailLayout);
                        String submitDate2_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).submittedDate;
                        String approveDate2_SS = ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).approvedDate;
                        if (submitDate2_SS.equals("") && approveDate2_SS.equals("")) {
                            detailLayout_SS.setVisibility(View.GONE);
                        } else {
                            detailLayout_SS.setVisibility(View.VISIBLE);
                        }
                        name_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).approverName);
                        status_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).approvalStatus);
                        s_SS.setText(submitDate2_SS);
                        a_SS.setText(approveDate2_SS);
                        // Work level and designation are joined only when both are present: "L2"
                        // and "Manager" show "L2 / Manager". If either one is empty after the
                        // "null" mapping, the unit text is cleared instead of showing a lone part.
                        if (!((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).workLevel.equals("") && !((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).designation.equals("")) {
                            unit_SS.setText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).workLevel + " / " + ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).extraItems.get(i_SS7).designation);
                        } else {
                            unit_SS.setText("");
                        }
                        ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).rightLayout.addView(view_SS3);
                    }
                    ((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).expandableAdapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target).getApplicationContext(), responseMessage_SS3, Toast.LENGTH_LONG).show();
                if (redirectScreen_SS3.equals("Login")) {
                    new SlidingDrawer().userLogout((ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.target);
                    return;
                }
                return;
            case 5:
                JSONObject data_SS4 = response.getJSONObject("authenticationResponse");
                String responseCode_SS4 = data_SS4.getString("responseCode");
                String responseMessage_SS4 = data_SS4.getString("responseMessage");
                String redirectScreen_SS4 = data_SS4.getString("redirectScreen");
                if (responseCode_SS4.equals("200")) {
                    ((ERSNewClaimDashboard) this.target).claimList.clear();
                    ((ERSNewClaimDashboard) this.target).dataMap.clear();
                    // claimList and dataMap were cleared above, on success only. Each entry gives
                    // one ClaimTypeItem whose status starts at "N", and its expenseHeader rows
                    // become a FormData list stored in dataMap under the entry's s_SHORT_NAME. A
                    // repeated short name replaces the earlier list in the map, while both items
                    // stay in claimList.
                    formItems_SS = response.getJSONArray("requestDetails");
                    for (int i_SS8 = 0; i_SS8 < formItems_SS.length(); i_SS8++) {
                        JSONObject c6 = formItems_SS.getJSONObject(i_SS8);
                        String n_EXPENSE_MASTER_ID_SS2 = c6.getString("n_EXPENSE_MASTER_ID").trim();
                        String shortname_SS = c6.getString("s_SHORT_NAME").trim();
                        String n_DESCRIPTION_SS = c6.getString("s_DESCRIPTION").trim();
                        String shortdescription_SS = c6.getString("s_SHORT_DESCRIPTION").trim();
                        String is_TRF_SS = c6.getString("vC_TRF_FLAG").trim();
                        ClaimTypeItem claimType_SS = new ClaimTypeItem();
                        claimType_SS.code = n_EXPENSE_MASTER_ID_SS2;
                        claimType_SS.name = shortname_SS;
                        claimType_SS.description = n_DESCRIPTION_SS;
                        claimType_SS.type = shortdescription_SS;
                        claimType_SS.category = is_TRF_SS;
                        claimType_SS.status = "N";
                        ((ERSNewClaimDashboard) this.target).claimList.add(claimType_SS);
                        JSONArray preFields_SS = c6.getJSONArray("expenseHeader");
                        ArrayList formRows = new ArrayList();
                        for (int i2_SS3 = 0; i2_SS3 < preFields_SS.length(); i2_SS3++) {
                            JSONObject formObj_SS = preFields_SS.getJSONObject(i2_SS3);
                            String n_EXPENSE_ID_SS = formObj_SS.getString("n_EXPENSE_ID").trim();
                            String s_ENTRY_TYPE_SS = formObj_SS.getString("s_ENTRY_TYPE").trim();
                            // label and value come from JsonFieldHelper.getTrimmedString given
                            // several key names. key and note are read directly from n_EXPENSE_ID
                            // and s_ENTRY_TYPE, which must exist.
                            String s_TOOLTIP_TEXT_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(formObj_SS, "s_TOOLTIP_TEXT", "s_AUTOAPPROVAL", "s_EXPENSE_DESCRIPTION");
                            String s_FIELD_VALUE_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(formObj_SS, "s_FIELD_VALUE", "s_FIELD_TEXT");
                            FormData formData_SS = new FormData();
                            formData_SS.key = n_EXPENSE_ID_SS;
                            formData_SS.note = s_ENTRY_TYPE_SS;
                            formData_SS.label = s_TOOLTIP_TEXT_SS;
                            formData_SS.value = s_FIELD_VALUE_SS;
                            formRows.add(formData_SS);
                        }
                        String c_str_SS = shortname_SS;
                        ((ERSNewClaimDashboard) this.target).dataMap.put(c_str_SS, formRows);
                    }
                    ArrayList<ClaimTypeItem> claimList_SS = ((ERSNewClaimDashboard) this.target).claimList;
                    HashMap<String, ArrayList<FormData>> dataMap_SS = ((ERSNewClaimDashboard) this.target).dataMap;
                    int cellCount_SS = claimList_SS.size();
                    // Gives the number of rows at two cells per row, rounding halves up: 5 types
                    // give 2.5, rounded to 3; 4 give 2; 1 gives 0.5, rounded to 1. Zero types
                    // still produce one empty row.
                    int rowCount_SS = Math.round(cellCount_SS / 2.0f);
                    if (rowCount_SS == 0) {
                        rowCount_SS = 1;
                    }
                    // Each row layout is added to claimsLayout as soon as it is created, before
                    // any cell exists, and after whatever claimsLayout already holds.
                    LinearLayout[] lls_row_SS = new LinearLayout[rowCount_SS];
                    for (int i_SS9 = 0; i_SS9 < lls_row_SS.length; i_SS9++) {
                        Context context_SS = ((ERSNewClaimDashboard) this.target).getApplicationContext();
                        lls_row_SS[i_SS9] = new LinearLayout(context_SS);
                        lls_row_SS[i_SS9].setOrientation(0);
                        LinearLayout.LayoutParams llp_SS = new LinearLayout.LayoutParams(-1, -1);
                        llp_SS.leftMargin = 10;
                        llp_SS.rightMargin = 10;
                        llp_SS.width = -1;
                        lls_row_SS[i_SS9].setLayoutParams(llp_SS);
                        ((ERSNewClaimDashboard) this.target).claimsLayout.addView(lls_row_SS[i_SS9]);
                    }
                    // One vertical cell per claim type, in claimList order. Each cell stacks a
                    // hidden id text, an icon and a description.
                    LinearLayout[] lls_cell_SS = new LinearLayout[cellCount_SS];
                    for (int j_int_SS = 0; j_int_SS < cellCount_SS; j_int_SS++) {
                        Context context_SS2 = ((ERSNewClaimDashboard) this.target).getApplicationContext();
                        lls_cell_SS[j_int_SS] = new LinearLayout(context_SS2);
                        // The view id is set to the cell's index in claimList, the same index
                        // FormTouchListener receives in its constructor.
                        lls_cell_SS[j_int_SS].setId(j_int_SS);
                        lls_cell_SS[j_int_SS].setOrientation(1);
                        lls_cell_SS[j_int_SS].setGravity(17);
                        // The text under the icon is the claim type's s_DESCRIPTION. The hidden
                        // idTV created below never gets any text.
                        String c_str_SS2 = claimList_SS.get(j_int_SS).description;
                        int backgroundResource_SS = ThemeUtils.getThemeResourceId((ERSNewClaimDashboard) this.target, R.attr.post_xml_background);
                        lls_cell_SS[j_int_SS].setBackground(ResourcesCompat.getDrawable(((ERSNewClaimDashboard) this.target).getResources(), backgroundResource_SS, null));
                        LinearLayout.LayoutParams tplp_SS = new LinearLayout.LayoutParams(-1, -1, 0.5f);
                        Context context_SS3 = ((ERSNewClaimDashboard) this.target).getApplicationContext();
                        TextView idTV_SS = new TextView(context_SS3);
                        idTV_SS.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        idTV_SS.setTextSize(15.0f);
                        idTV_SS.setSingleLine(false);
                        idTV_SS.setTextColor(-16777216);
                        idTV_SS.setTypeface(null, 0);
                        idTV_SS.setGravity(17);
                        idTV_SS.setPadding(5, 5, 5, 5);
                        Context context_SS4 = ((ERSNewClaimDashboard) this.target).getApplicationContext();
                        TextView descTV_SS = new TextView(context_SS4);
                        descTV_SS.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        descTV_SS.setText(c_str_SS2);
                        // IconTypeface is applied only on Android O and later. On older devices
                        // the description keeps the default typeface.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            descTV_SS.setTypeface(IconTypeface.create(((ERSNewClaimDashboard) this.target).getResources()));
                        }
                        descTV_SS.setSingleLine(false);
                        descTV_SS.setTextColor(ThemeUtils.getThemeColor((ERSNewClaimDashboard) this.target, R.attr.textcolor));
                        descTV_SS.setTypeface(descTV_SS.getTypeface(), 0);
                        descTV_SS.setGravity(17);
                        descTV_SS.setPadding(5, 10, 5, 5);
                        descTV_SS.setTextSize(13.0f);
                        String sdescription_SS = claimList_SS.get(j_int_SS).type;
                        Context icontext_SS = ((ERSNewClaimDashboard) this.target).getApplicationContext();
                        TextView iconTV_SS = new TextView(icontext_SS);
                        iconTV_SS.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        Typeface iconFont_SS = Typeface.createFromAsset(((ERSNewClaimDashboard) this.target).getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
                        iconTV_SS.setTypeface(iconFont_SS);
                        iconTV_SS.setTextSize(32.0f);
                        iconTV_SS.setTextColor(((ERSNewClaimDashboard) this.target).themeColor);
                        iconTV_SS.setPadding(20, 20, 20, 20);
                        // The icon is chosen by the claim's s_SHORT_DESCRIPTION code, compared
                        // exactly and case-sensitively. TRA, INT, LAT, CON, REL, COM, OTH and STF
                        // each have their own glyph string, and any other code, including an empty
                        // one, gets f_group.
                        if (sdescription_SS.equals("TRA")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_transport));
                        } else if (sdescription_SS.equals("INT")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_internet));
                        } else if (sdescription_SS.equals("LAT")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_laptop));
                        } else if (sdescription_SS.equals("CON")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_convenience));
                        } else if (sdescription_SS.equals("REL")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_reimbursement));
                        } else if (sdescription_SS.equals("COM")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_cat_communication_icon));
                        } else if (sdescription_SS.equals("OTH")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_other));
                        } else if (sdescription_SS.equals("STF")) {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_tea));
                        } else {
                            iconTV_SS.setText(((ERSNewClaimDashboard) this.target).getResources().getString(R.string.f_group));
                        }
                        iconTV_SS.setGravity(17);
                        // idTV is added first but hidden, so each cell visibly shows only the icon
                        // above the description, yet idTV still takes child position 0 for any
                        // code that walks the cell's children.
                        idTV_SS.setVisibility(View.GONE);
                        lls_cell_SS[j_int_SS].addView(idTV_SS);
                        lls_cell_SS[j_int_SS].addView(iconTV_SS);
                        lls_cell_SS[j_int_SS].addView(descTV_SS);
                        tplp_SS.leftMargin = 1;
                        tplp_SS.topMargin = 1;
                        tplp_SS.rightMargin = 1;
                        tplp_SS.bottomMargin = 1;
                        tplp_SS.width = -1;
                        tplp_SS.height = -1;
                        lls_cell_SS[j_int_SS].setLayoutParams(tplp_SS);
                        lls_cell_SS[j_int_SS].setPadding(0, 75, 0, 75);
                        // Cell j goes into row j / 2 by integer division, so cells 0 and 1 share
                        // row 0, and with 5 types cell 4 sits alone in row 2. Because the row
                        // count rounds halves up, the row array always has a slot for the last
                        // cell.
                        int r_int_SS = j_int_SS / 2;
                        String shortname2_SS = claimList_SS.get(j_int_SS).name;
                        // The touch listener receives the whole cell array, the cell's index,
                        // claimList, dataMap and the claim's short name. That short name is the
                        // key under which its FormData list was stored in dataMap.
                        lls_cell_SS[j_int_SS].setOnTouchListener(new FormTouchListener((ERSNewClaimDashboard) this.target, lls_cell_SS, j_int_SS, claimList_SS, j_int_SS, dataMap_SS, shortname2_SS));
                        lls_row_SS[r_int_SS].addView(lls_cell_SS[j_int_SS]);
                    }
                    return;
                }
                Toast.makeText(((ERSNewClaimDashboard) this.target).getApplicationContext(), responseMessage_SS4, Toast.LENGTH_LONG).show();
                if (redirectScreen_SS4.equals("Login")) {
                    new SlidingDrawer().userLogout((ERSNewClaimDashboard) this.target);
                    return;
                }
                return;
            case 6:
                JSONObject data_SS5 = response.getJSONObject("authenticationResponse");
                String responseCode_SS5 = data_SS5.getString("responseCode").trim();
                String responseMessage_SS5 = data_SS5.getString("responseMessage").trim();
                String redirectScreen_SS5 = data_SS5.getString("redirectScreen").trim();
                if (responseCode_SS5.equals("200")) {
                    JSONArray map_SS = response.getJSONArray("dDlList");
                    // selectedIndex starts at 0, which is the fallback when nothing matches. With
                    // no current selection, the last entry whose default flag is "Y" wins;
                    // otherwise the last entry whose valueField equals selectedValue wins.
                    // Example: an empty selection with defaults N, Y, Y selects index 2.
                    int selectedIndex_SS = 0;
                    for (int i_SS10 = 0; i_SS10 < map_SS.length(); i_SS10++) {
                        JSONObject obj_SS = map_SS.getJSONObject(i_SS10);
                        String key_SS = obj_SS.getString("textField").trim();
                        String value3_SS = obj_SS.getString("valueField").trim();
                        String defaultvalue_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(obj_SS, "defaultlist", "defaultValue");
                        if (((ERS_DropDownDBChooserActivity) this.target).selectedValue.equals("")) {
                            if (defaultvalue_SS.equals("Y")) {
                                selectedIndex_SS = i_SS10;
                            }
                        } else if (((ERS_DropDownDBChooserActivity) this.target).selectedValue.equals(value3_SS)) {
                            selectedIndex_SS = i_SS10;
                        }
                        KeyValuePair pair_SS = new KeyValuePair();
                        pair_SS.key = key_SS;
                        pair_SS.value = value3_SS;
                        ((ERS_DropDownDBChooserActivity) this.target).dataList.add(pair_SS);
                        ((ERS_DropDownDBChooserActivity) this.target).filteredList.add(key_SS);
                    }
                    // Entries are appended to dataList and filteredList, which this method does
                    // not clear. selectedIndex is counted from this reply alone, so it matches a
                    // list position only while both lists start empty. The adapter is given an
                    // array copied from filteredList, so later edits to filteredList do not reach
                    // it until a new adapter is built.
                    String[] listItems_SS = ((ERS_DropDownDBChooserActivity) this.target).filteredList.toArray(new String[((ERS_DropDownDBChooserActivity) this.target).filteredList.size()]);
                    // The new adapter is stored in listAdapter and set on itemList in one step.
                    // setItemChecked then marks selectedIndex, which has an effect only if
                    // itemList uses a choice mode.
                    ArrayAdapter listAdapter_SS = ((ERS_DropDownDBChooserActivity) this.target).listAdapter = new ArrayAdapter<>((ERS_DropDownDBChooserActivity) this.target, R.layout.simple_list_item, listItems_SS);
                    ((ERS_DropDownDBChooserActivity) this.target).itemList.setAdapter(listAdapter_SS);
                    ((ERS_DropDownDBChooserActivity) this.target).itemList.setItemChecked(selectedIndex_SS, true);
                    return;
                }
                Toast.makeText(((ERS_DropDownDBChooserActivity) this.target).getApplicationContext(), responseMessage_SS5, Toast.LENGTH_LONG).show();
                if (redirectScreen_SS5.equals("Login")) {
                    new SlidingDrawer().userLogout((ERS_DropDownDBChooserActivity) this.target);
                    return;
                }
                return;
            // Any kind without its own case is treated as the TRF detail list. As in kinds 0 and
            // 1, the spinner is stopped before the code check, so it stops on both success and
            // error replies.
            default:
                JSONObject data_SS6 = response.getJSONObject("authenticationResponse");
                String responseCode_SS6 = data_SS6.getString("responseCode").trim();
                String responseMessage_SS6 = data_SS6.getString("responseMessage").trim();
                String redirectScreen_SS6 = data_SS6.getString("redirectScreen").trim();
                ((ERS_TRF_Dashboard_Details_Activity) this.target).refreshLayout.setRefreshing(false);
                if (responseCode_SS6.equals("200")) {
                    formItems_SS = response.getJSONArray("requestDetails");
                    ((ERS_TRF_Dashboard_Details_Activity) this.target).items.clear();
                    // items is cleared only on success and refilled in reply order with one
                    // ExpenseItem per entry. Seven fields are read with getString and must exist;
                    // the other five go through JsonFieldHelper.getTrimmedString with several key
                    // names.
                    for (int i_SS11 = 0; i_SS11 < formItems_SS.length(); i_SS11++) {
                        JSONObject c7 = formItems_SS.getJSONObject(i_SS11);
                        // expenseId is filled from the helper called with n_EMPLOYEE_ID and
                        // n_EXPENSE_ID, and fromPlace from s_EXPENSE_HEAD and fromplace. No value
                        // in this branch is mapped from "null" to empty.
                        String n_EMPLOYEE_ID_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c7, "n_EMPLOYEE_ID", "n_EXPENSE_ID");
                        String n_CLAIM_ID_SS = c7.getString("n_CLAIM_ID").trim();
                        String trfno_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c7, "trfno", "n_TRFENTRY_ID");
                        String n_SECTOR_ID_SS = c7.getString("n_SECTOR_ID").trim();
                        String s_EXPENSE_HEAD_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c7, "s_EXPENSE_HEAD", "fromplace");
                        String toplace_SS = c7.getString("toplace").trim();
                        String fromdate_SS = c7.getString("fromdate").trim();
                        String fromtime_SS = c7.getString("fromtime").trim();
                        String todate_SS = c7.getString("todate").trim();
                        String totime_SS = c7.getString("totime").trim();
                        String purpose_SS = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c7, "s_OTHERCITY", "purpose");
                        String total_SS2 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(c7, "s_ENTRY_PROPERTIES", "total");
                        ExpenseItem expense_SS = new ExpenseItem();
                        expense_SS.expenseId = n_EMPLOYEE_ID_SS;
                        expense_SS.claimId = n_CLAIM_ID_SS;
                        expense_SS.trfEntryId = trfno_SS;
                        expense_SS.sectorId = n_SECTOR_ID_SS;
                        expense_SS.fromPlace = s_EXPENSE_HEAD_SS;
                        expense_SS.toPlace = toplace_SS;
                        expense_SS.fromDate = fromdate_SS;
                        expense_SS.fromTime = fromtime_SS;
                        expense_SS.toDate = todate_SS;
                        expense_SS.toTime = totime_SS;
                        expense_SS.purpose = purpose_SS;
                        expense_SS.total = total_SS2;
                        ((ERS_TRF_Dashboard_Details_Activity) this.target).items.add(expense_SS);
                    }
                    // As in the dashboard lists, an empty reply shows emptyText and hides
                    // refreshLayout. A non-empty reply only notifies adapter and leaves visibility
                    // as it was.
                    if (((ERS_TRF_Dashboard_Details_Activity) this.target).items.size() > 0) {
                        ((ERS_TRF_Dashboard_Details_Activity) this.target).adapter.notifyDataSetChanged();
                        return;
                    } else {
                        ((ERS_TRF_Dashboard_Details_Activity) this.target).emptyText.setVisibility(View.VISIBLE);
                        ((ERS_TRF_Dashboard_Details_Activity) this.target).refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                // The error toast uses the activity itself as its context, and on "Login" the
                // activity is passed to userLogout.
                Toast.makeText(((ERS_TRF_Dashboard_Details_Activity) this.target), responseMessage_SS6, Toast.LENGTH_LONG).show();
                if (redirectScreen_SS6.equals("Login")) {
                    new SlidingDrawer().userLogout((ERS_TRF_Dashboard_Details_Activity) this.target);
                    return;
                }
                return;
        }
    }
}
