/*
 * Turns server JSON replies for a tax declaration form into changes on a
 * TaxDeclarationFormActivity, choosing what to do from the integer handlerType fixed at
 * construction. Type 0 restores saved values into the form's text fields. Type 1 reports the
 * result of a submission and can move to another screen. Type 2 gathers tooltip text. Every other
 * type rebuilds the form's per-row model and then calls buildFormRows. Each branch first reads
 * authenticationResponse and goes on only when responseCode is "200"; otherwise it shows
 * responseMessage and logs the user out when redirectScreen is "Login". Type 0 indexes components,
 * dropdownOptions and spareListTwo by row position, so it works only after a default-type response
 * has filled those lists.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;


import app.leave.util.LeaveDateResponseHandler;
import app.model2.ComponentOption;
import app.model2.DataSourceItem;
import app.model2.DeclarationComponent;
import app.model2.PropertyRecord;
import app.model2.TaxRequestDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Response callback with no state of its own: every effect is written into the activity's fields
 * and lists. handlerType 0, 1 and 2 each have their own branch in onResponse, and any other value
 * takes the default branch.
 */
public final class TaxDeclarationResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * Set once in the constructor and never changed, so one instance always handles one kind of
     * reply; create a separate instance for each kind of request.
     */
    public final int handlerType;
    /**
     * The form the callbacks read from and write into, including its static editTexts and
     * dateValues lists, which are reached through the class rather than this reference.
     */
    public final TaxDeclarationFormActivity activity;

    /**
     * Stores both arguments as given; any int is accepted, and values other than 0, 1 and 2 select
     * the default branches.
     */
    public TaxDeclarationResponseHandler(TaxDeclarationFormActivity activity, int handlerType) {
        this.handlerType = handlerType;
        this.activity = activity;
    }

    @Override
    public final void onError(String str, String str2) {
        int i = this.handlerType;
        TaxDeclarationFormActivity taxDeclarationFormActivity = this.activity;
        switch (i) {
            case 0:
                Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String str;
        JSONObject jSONObject2;
        JSONArray jSONArray;
        int i = this.handlerType;
        TaxDeclarationFormActivity taxDeclarationFormActivity = this.activity;
        switch (i) {
            case 0:
                // Emptied before the response code is checked, so details from an earlier reply
                // are never applied again, even when this reply fails.
                taxDeclarationFormActivity.spareOptionsZero.clear();
                // authenticationResponse, responseCode, responseMessage and redirectScreen must
                // all be present, or getJSONObject/getString throws before anything else happens.
                JSONObject jSONObject3 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject3.getString("responseCode");
                String string2 = jSONObject3.getString("responseMessage");
                String string3 = jSONObject3.getString("redirectScreen");
                // The code is compared as a string, so only the exact text "200" counts as
                // success.
                if (string.equals("200")) {
                    // Each requestDetails entry must carry n_COMP_ID, n_SUBCOMP_ID and s_VALUE;
                    // all three are trimmed before being stored, so later matching ignores
                    // surrounding spaces.
                    jSONArray = jSONObject.getJSONArray("requestDetails");
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i2);
                        String trim = jSONObject4.getString("n_COMP_ID").trim();
                        String trim2 = jSONObject4.getString("n_SUBCOMP_ID").trim();
                        String trim3 = jSONObject4.getString("s_VALUE").trim();
                        ArrayList<TaxRequestDetail> arrayList = taxDeclarationFormActivity.spareOptionsZero;
                        TaxRequestDetail taxRequestDetail = new TaxRequestDetail();
                        taxRequestDetail.compId = trim;
                        taxRequestDetail.subCompId = trim2;
                        taxRequestDetail.value = trim3;
                        arrayList.add(taxRequestDetail);
                    }
                    // Applies the collected details by comparing every component against every
                    // detail, so the work grows with the number of components times the number of
                    // details.
                    ArrayList<TaxRequestDetail> arrayList = taxDeclarationFormActivity.spareOptionsZero;
                    // index into selectedKeys, counting only dropdown components
                    int i34 = 0;
                    // Walks the components in their list order, which is the order the default
                    // branch built them from subComponentDetails.
                    for (int i4 = 0; i4 < taxDeclarationFormActivity.components.size(); i4++) {
                        for (int i5 = 0; i5 < arrayList.size(); i5++) {
                            // Components are matched by list position, so components,
                            // dropdownOptions and spareListTwo share one index per row; editTexts
                            // is reached through the row's value widget (valueWidgetIndex). Every
                            // saved detail with the same component and sub-component ID is applied
                            // in turn, so with duplicates the last one in requestDetails sets the
                            // text.
                            if (((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).component.equals(((TaxRequestDetail) arrayList.get(i5)).compId) && ((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).subComponent.equals(((TaxRequestDetail) arrayList.get(i5)).subCompId)) {
                                // Only text rows whose valueFormat is "Date" are reformatted;
                                // every other matched row, dropdowns included, first gets the raw
                                // saved value as its text.
                                if (((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).controlType.equals("T") && ((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).valueFormat.equals("Date")) {
                                    // Locale.US makes the three-letter month names parse the same
                                    // way whatever the device language is.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                    String str1 = ((TaxRequestDetail) arrayList.get(i5)).value;
                                    try {
                                        // An empty saved value stays empty. A value that does not
                                        // match the "dd MMM yyyy" pattern is logged and also turns
                                        // into empty text, so an unreadable date clears the field
                                        // rather than failing the response.
                                        if (!str1.equals("")) {
                                            str1 = simpleDateFormat2.format(simpleDateFormat.parse(str1));
                                        } else {
                                            str1 = "";
                                        }
                                    } catch (ParseException parseException) {
                                        parseException.printStackTrace();
                                        str1 = "";
                                    }
                                    ArrayList<EditText> arrayList2 = TaxDeclarationFormActivity.editTexts;
                                    // valueWidgetIndex turns the component's row number into the
                                    // position of its value field in editTexts, because editTexts
                                    // is not indexed by component row.
                                    arrayList2.get(taxDeclarationFormActivity.valueWidgetIndex(i4)).setText(str1);
                                } else {
                                    ArrayList<EditText> arrayList2 = TaxDeclarationFormActivity.editTexts;
                                    arrayList2.get(taxDeclarationFormActivity.valueWidgetIndex(i4)).setText(((TaxRequestDetail) arrayList.get(i5)).value);
                                }
                                // For dropdowns, this replaces the raw text set just above with
                                // the option key whenever the saved value equals one of the option
                                // labels; if no label matches, the raw saved value stays in the
                                // field.
                                if (((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).controlType.equals("D")) {
                                    for (int i6 = 0; i6 < ((ComponentOption[]) taxDeclarationFormActivity.dropdownOptions.get(i4)).length; i6++) {
                                        // The saved value is compared with each option's label,
                                        // not its key; dropdownOptions and spareListTwo hold the
                                        // same row's options and keys at matching positions i6.
                                        if (((TaxRequestDetail) arrayList.get(i5)).value.equals(((ComponentOption[]) taxDeclarationFormActivity.dropdownOptions.get(i4))[i6].label)) {
                                            ((EditText) TaxDeclarationFormActivity.editTexts.get(taxDeclarationFormActivity.valueWidgetIndex(i4))).setText(((String[]) taxDeclarationFormActivity.spareListTwo.get(i4))[i6]);
                                            String str3 = ((ComponentOption[]) taxDeclarationFormActivity.dropdownOptions.get(i4))[i6].label;
                                            String str4 = ((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).controlCode;
                                            String str5 = ((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).refField;
                                            // controlCode and refField are acted on
                                            // only when non-empty.
                                            if (!str4.equals("")) {
                                                // Receives the control code and the matched label,
                                                // so rows that depend on this dropdown can be
                                                // updated as the saved choice is restored.
                                                taxDeclarationFormActivity.changeSubComponevalue(str4, str3);
                                            }
                                            if (!str5.equals("")) {
                                                // Passes refField together with the matched label,
                                                // so other fields tied to this row follow the
                                                // restored choice.
                                                taxDeclarationFormActivity.applyLinkedValues(str5, str3);
                                            }
                                            // Records the label in this dropdown's selectedKeys
                                            // slot. The slot number i34 assumes selectedKeys has
                                            // one entry per non-age dropdown, in component order,
                                            // as the default branch builds it.
                                            taxDeclarationFormActivity.selectedKeys.set(i34, str3);
                                        }
                                    }
                                }
                            }
                        }
                        // Counted after the inner loop, so i34 moves on for every non-age
                        // dropdown component, whether it matched a saved detail or not.
                        if (((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).controlType.equals("D") && !((DeclarationComponent) taxDeclarationFormActivity.components.get(i4)).ageFlag.equals("Y")) {
                            i34++;
                        }
                    }
                } else {
                    // On a failed code, the server's responseMessage is shown and no saved values
                    // are applied, although spareOptionsZero has already been cleared.
                    Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), string2, Toast.LENGTH_LONG).show();
                    if (string3.equals("Login")) {
                        // A new SlidingDrawer instance is created just to run userLogout with this
                        // activity; the same logout path is used by every branch on failure.
                        new SlidingDrawer().userLogout(taxDeclarationFormActivity);
                    }
                }
                break;
            case 1:
                // Submission result. After success, jSONObject2 is reused to hold requestDetails,
                // which carries its own responseMessage and redirectScreen that drive what happens
                // next.
                jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string4 = jSONObject2.getString("responseCode");
                String string5 = jSONObject2.getString("responseMessage");
                String string6 = jSONObject2.getString("redirectScreen");
                if (string4.equals("200")) {
                    jSONObject2 = jSONObject.getJSONObject("requestDetails");
                    String string7 = jSONObject2.getString("responseMessage");
                    String string8 = jSONObject2.getString("redirectScreen");
                    // The inner message is shown on every success, whether or not the screen
                    // changes afterwards.
                    Toast.makeText(taxDeclarationFormActivity, string7, Toast.LENGTH_LONG).show();
                    // The screen changes only when the inner redirectScreen is exactly
                    // "Dashboard"; any other value leaves the user on the form.
                    if (string8.equals("Dashboard")) {
                        // appDesignVersion chooses the target: "V1" opens Menu_Container_Activity
                        // and "V" opens SlidingDrawer. Any other value shows the toast but starts
                        // no activity.
                        if (taxDeclarationFormActivity.appDesignVersion.equals("V1")) {
                            str = "pageno";
                            Intent intent = new Intent(taxDeclarationFormActivity.getApplicationContext(), Menu_Container_Activity.class);
                            // Both targets receive the same "pageno" extra of 8, so they open the
                            // same page.
                            intent.putExtra(str, 8);
                            taxDeclarationFormActivity.startActivity(intent);
                            // Slide animations are applied immediately after startActivity, which
                            // is when overridePendingTransition takes effect.
                            taxDeclarationFormActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else if (taxDeclarationFormActivity.appDesignVersion.equals("V")) {
                            Intent intent2 = new Intent(taxDeclarationFormActivity.getApplicationContext(), SlidingDrawer.class);
                            intent2.putExtra("pageno", 8);
                            taxDeclarationFormActivity.startActivity(intent2);
                            // This path repeats the V1 navigation with a different target class;
                            // keep the extra and animations in step if one of them changes.
                            taxDeclarationFormActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                } else {
                    Toast.makeText(taxDeclarationFormActivity.getApplicationContext(), string5, Toast.LENGTH_LONG).show();
                    if (string6.equals("Login")) {
                        new SlidingDrawer().userLogout(taxDeclarationFormActivity);
                    }
                }
                break;
            case 2:
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String string9 = jSONObject5.getString("responseCode");
                String string10 = jSONObject5.getString("responseMessage");
                String string11 = jSONObject5.getString("redirectScreen");
                if (string9.equals("200")) {
                    JSONObject jSONObject6 = jSONObject.getJSONObject("requestDetails");
                    // The header text is overwritten on every successful reply of this type.
                    taxDeclarationFormActivity.pendingValueTwo = jSONObject6.getString("header");
                    JSONArray jSONArray2 = jSONObject6.getJSONArray("details");
                    // Each detail's tooltip is added to pendingValueOne with a "<br>" separator in
                    // front. Nothing here resets pendingValueOne, so repeated replies keep
                    // extending it; with tooltips "A" then JSON null, it grows by "<br>A<br>".
                    for (int i7 = 0; i7 < jSONArray2.length(); i7++) {
                        String string12 = jSONArray2.getJSONObject(i7).getString("s_TOOLTIP");
                        // org.json returns the text "null" for a JSON null, so that text is
                        // replaced by an empty string, while the "<br>" separator is still added.
                        if (string12.equals("null")) {
                            str = "";
                        } else {
                            str = string12;
                        }
                        taxDeclarationFormActivity.pendingValueOne = taxDeclarationFormActivity.pendingValueOne + "<br>" + str;
                    }
                } else {
                    // Unlike the other failure paths, this toast uses the activity itself as its
                    // context.
                    Toast.makeText(taxDeclarationFormActivity, string10, Toast.LENGTH_LONG).show();
                    if (string11.equals("Login")) {
                        new SlidingDrawer().userLogout(taxDeclarationFormActivity);
                    }
                }
                break;
            default:
                // Only these five lists are cleared, and this happens before the response code is
                // checked, so a failed reply leaves them empty. The other per-row lists below are
                // only appended to, so their row positions line up with components only when they
                // start out empty.
                taxDeclarationFormActivity.components.clear();
                taxDeclarationFormActivity.ageValues.clear();
                TaxDeclarationFormActivity.dateValues.clear();
                taxDeclarationFormActivity.selectedKeys.clear();
                taxDeclarationFormActivity.rowDetails.clear();
                JSONObject jSONObject7 = jSONObject.getJSONObject("authenticationResponse");
                String string13 = jSONObject7.getString("responseCode");
                String string14 = jSONObject7.getString("responseMessage");
                String string15 = jSONObject7.getString("redirectScreen");
                if (string13.equals("200")) {
                    // The widget lists are cleared only on success, so after a failed reload they
                    // still hold the previous widgets while components is already empty.
                    TaxDeclarationFormActivity.editTexts.clear();
                    taxDeclarationFormActivity.labelViews.clear();
                    JSONObject jSONObject8 = jSONObject.getJSONObject("requestDetails");
                    // For each ageConfig entry only s_DESCRIPTION is kept. n_LIMIT and s_VALE are
                    // read and discarded, but their reads still throw if either key is missing.
                    JSONArray jSONArray3 = jSONObject8.getJSONArray("ageConfig");
                    for (int i8 = 0; i8 < jSONArray3.length(); i8++) {
                        JSONObject jSONObject9 = jSONArray3.getJSONObject(i8);
                        String string16 = jSONObject9.getString("s_DESCRIPTION");
                        jSONObject9.getString("n_LIMIT");
                        jSONObject9.getString("s_VALE");
                        // pendingList and spareList each grow by one element per entry, so they
                        // stay the same length.
                        taxDeclarationFormActivity.pendingList.add(new LeaveDateResponseHandler());
                        taxDeclarationFormActivity.spareList.add(string16);
                    }
                    // subComponentDetails is walked twice in the same order. The first pass builds
                    // options, data sources, PropertyRecords and row layouts; the second builds
                    // DeclarationComponents, so position i means the same row in every list.
                    JSONArray jSONArray4 = jSONObject8.getJSONArray("subComponentDetails");
                    // Replaced with a new array sized to the row count on every successful load.
                    taxDeclarationFormActivity.rowLayouts = new LinearLayout[jSONArray4.length()];
                    for (int i9 = 0; i9 < jSONArray4.length(); i9++) {
                        // Every key read with getString must be present on each row, or
                        // JSONException aborts the load with only part of the lists filled.
                        JSONObject jSONObject10 = jSONArray4.getJSONObject(i9);
                        String trim4 = jSONObject10.getString("s_DDL_VALUE").trim();
                        String trim5 = jSONObject10.getString("s_AGE_FLAG").trim();
                        String trim6 = jSONObject10.getString("s_DATE_FLAG").trim();
                        String trim7 = jSONObject10.getString("s_AGEVALUE").trim();
                        String trim8 = jSONObject10.getString("s_CONTROL_TYPE").trim();
                        // s_DDL_VALUE holds comma-separated "key|label" pairs; it is split here
                        // but used only for rows without the age flag.
                        String[] split = trim4.split(",");
                        String trim9 = jSONObject10.getString("s_OPTION1_CONTROL_TYPE").trim();
                        String trim10 = jSONObject10.getString("s_OPTION2_CONTROL_TYPE").trim();
                        String trim11 = jSONObject10.getString("s_OPTION3_CONTROL_TYPE").trim();
                        String trim12 = jSONObject10.getString("s_OPTION4_CONTROL_TYPE").trim();
                        String trim13 = jSONObject10.getString("s_OPTION1_ATTRIBUTE").trim();
                        String trim14 = jSONObject10.getString("s_OPTION2_ATTRIBUTE").trim();
                        String trim15 = jSONObject10.getString("s_OPTION3_ATTRIBUTE").trim();
                        String trim16 = jSONObject10.getString("s_OPTION4_ATTRIBUTE").trim();
                        String str4 = trim13;
                        String str5 = trim14;
                        String trim17 = jSONObject10.getString("s_VALUE").trim();
                        String str14 = trim15;
                        String trim18 = jSONObject10.getString("s_VALUE_TWO").trim();
                        String str3 = trim16;
                        String trim19 = jSONObject10.getString("s_VALUE_THREE").trim();
                        String str15 = trim17;
                        String trim20 = jSONObject10.getString("s_VALUE__FOUR").trim();
                        String trim21 = jSONObject10.getString("i_AGE").trim();
                        String trim22 = jSONObject10.getString("s_SAVED_VALUE").trim();
                        // For "D" rows, age-flagged ones add "0" to ageValues and the others add
                        // "" to selectedKeys. This is why type 0 moves its selectedKeys index only
                        // for non-age dropdowns. Rows that are not "D" add "" to dateValues when
                        // their date flag is "Y".
                        if (trim8.equals("D")) {
                            if (trim5.equals("Y")) {
                                taxDeclarationFormActivity.ageValues.add("0");
                            } else {
                                taxDeclarationFormActivity.selectedKeys.add("");
                            }
                        } else if (trim6.equals("Y")) {
                            TaxDeclarationFormActivity.dateValues.add("");
                        }
                        // "D:DB" is a different string from "D", so these rows add s_VALUE to
                        // dbRefValues but nothing to selectedKeys or ageValues.
                        if (trim8.equals("D:DB")) {
                            taxDeclarationFormActivity.dbRefValues.add(str15);
                        }
                        if (trim5.equals("Y")) {
                            // Age rows list options as comma-separated "key|label|value" triples;
                            // "a|b|c,d|e|f" gives two options with keys a and d, labels b and e,
                            // and values c and f.
                            String[] split2 = trim7.split(",");
                            String[] strArr = new String[split2.length];
                            ComponentOption[] componentOptionArr = new ComponentOption[split2.length];
                            for (int i10 = 0; i10 < split2.length; i10++) {
                                // The pipe is escaped because String.split takes a regular
                                // expression, in which an unescaped "|" means alternation.
                                String[] split3 = split2[i10].split("\\|");
                                // An entry that does not split into exactly three parts leaves
                                // null at that position in both arrays, while the arrays keep
                                // their full length.
                                if (split3.length == 3) {
                                    String str6 = split3[0];
                                    String str7 = split3[1];
                                    String str8 = split3[2];
                                    ComponentOption componentOption = new ComponentOption();
                                    componentOption.key = str6;
                                    componentOption.label = str7;
                                    componentOption.value = str8;
                                    strArr[i10] = str6;
                                    componentOptionArr[i10] = componentOption;
                                }
                            }
                            // Exactly one array is added per row, whatever the control type, which
                            // keeps dropdownOptions and spareListTwo aligned with components by
                            // row.
                            taxDeclarationFormActivity.dropdownOptions.add(componentOptionArr);
                            taxDeclarationFormActivity.spareListTwo.add(strArr);
                        } else {
                            // Other rows use "key|label" pairs; "Y|Yes,N|No" gives keys {Y, N} and
                            // labels {Yes, No}. An empty s_DDL_VALUE splits into one empty string,
                            // which gives one-element arrays holding null.
                            String[] strArr2 = new String[split.length];
                            ComponentOption[] componentOptionArr2 = new ComponentOption[split.length];
                            for (int i11 = 0; i11 < split.length; i11++) {
                                String[] split4 = split[i11].split("\\|");
                                if (split4.length == 2) {
                                    String str9 = split4[0];
                                    String str10 = split4[1];
                                    ComponentOption componentOption2 = new ComponentOption();
                                    componentOption2.key = str9;
                                    componentOption2.label = str10;
                                    strArr2[i11] = str9;
                                    componentOptionArr2[i11] = componentOption2;
                                }
                            }
                            taxDeclarationFormActivity.dropdownOptions.add(componentOptionArr2);
                            taxDeclarationFormActivity.spareListTwo.add(strArr2);
                        }
                        // This value is not trimmed, unlike most fields. The text "null" counts as
                        // no data source, and an empty list pair is still added so row positions
                        // stay aligned.
                        String trim23 = jSONObject10.getString("s_OPTION1_DATASOURCE");
                        if (trim23.equals("null")) {
                            trim23 = "";
                        }
                        if (!trim23.equals("")) {

                            // Entries are comma-separated "code|text" pairs. Each entry needs a
                            // "|", since reading part [1] of an entry without one throws
                            // ArrayIndexOutOfBoundsException.
                            String[] split5 = trim23.split(",");
                            ArrayList<DataSourceItem> arrayList3 = new ArrayList<>();
                            ArrayList<String> arrayList4 = new ArrayList<>();
                            for (int i12 = 0; i12 < split5.length; i12++) {
                                String[] split6 = split5[i12].split("\\|");
                                arrayList3.add(new DataSourceItem(split6[0], split6[1]));
                                arrayList4.add(split6[0]);
                            }
                            taxDeclarationFormActivity.firstDropdownItems.add(arrayList3);
                            taxDeclarationFormActivity.optionListOne.add(arrayList4);
                        } else {
                            taxDeclarationFormActivity.firstDropdownItems.add(new ArrayList<>());
                            taxDeclarationFormActivity.optionListOne.add(new ArrayList<>());
                        }
                        // Option 2 follows the same rules as option 1 and fills
                        // secondDropdownItems and optionListTwo.
                        String trim24 = jSONObject10.getString("s_OPTION2_DATASOURCE");
                        if (trim24.equals("null")) {
                            trim24 = "";
                        }
                        if (!trim24.equals("")) {
                            String[] split7 = trim24.split(",");
                            ArrayList<DataSourceItem> arrayList5 = new ArrayList<>();
                            ArrayList<String> arrayList6 = new ArrayList<>();
                            for (int i13 = 0; i13 < split7.length; i13++) {
                                String[] split8 = split7[i13].split("\\|");
                                arrayList5.add(new DataSourceItem(split8[0], split8[1]));
                                arrayList6.add(split8[0]);
                            }
                            taxDeclarationFormActivity.secondDropdownItems.add(arrayList5);
                            taxDeclarationFormActivity.optionListTwo.add(arrayList6);
                        } else {
                            taxDeclarationFormActivity.secondDropdownItems.add(new ArrayList<>());
                            taxDeclarationFormActivity.optionListTwo.add(new ArrayList<>());
                        }
                        // Option 3 follows the same rules and fills thirdDropdownItems and
                        // optionListThree.
                        String trim25 = jSONObject10.getString("s_OPTION3_DATASOURCE");
                        if (trim25.equals("null")) {
                            trim25 = "";
                        }
                        if (!trim25.equals("")) {
                            String[] split9 = trim25.split(",");
                            ArrayList<DataSourceItem> arrayList7 = new ArrayList<>();
                            ArrayList<String> arrayList8 = new ArrayList<>();
                            for (int i14 = 0; i14 < split9.length; i14++) {
                                String[] split10 = split9[i14].split("\\|");
                                arrayList7.add(new DataSourceItem(split10[0], split10[1]));
                                arrayList8.add(split10[0]);
                            }
                            taxDeclarationFormActivity.thirdDropdownItems.add(arrayList7);
                            taxDeclarationFormActivity.optionListThree.add(arrayList8);
                        } else {
                            taxDeclarationFormActivity.thirdDropdownItems.add(new ArrayList<>());
                            taxDeclarationFormActivity.optionListThree.add(new ArrayList<>());
                        }
                        // Option 4 follows the same rules and fills fourthDropdownItems and
                        // optionListFour.
                        String trim26 = jSONObject10.getString("s_OPTION4_DATASOURCE");
                        if (trim26.equals("null")) {
                            trim26 = "";
                        }
                        if (!trim26.equals("")) {
                            String[] split11 = trim26.split(",");
                            ArrayList<DataSourceItem> arrayList9 = new ArrayList<>();
                            ArrayList<String> arrayList10 = new ArrayList<>();
                            for (int i15 = 0; i15 < split11.length; i15++) {
                                String[] split12 = split11[i15].split("\\|");
                                arrayList9.add(new DataSourceItem(split12[0], split12[1]));
                                arrayList10.add(split12[0]);
                            }
                            taxDeclarationFormActivity.fourthDropdownItems.add(arrayList9);
                            taxDeclarationFormActivity.optionListFour.add(arrayList10);
                        } else {
                            taxDeclarationFormActivity.fourthDropdownItems.add(new ArrayList<>());
                            taxDeclarationFormActivity.optionListFour.add(new ArrayList<>());
                        }
                        // This is true only when all four option control types are empty or
                        // "null"; in that case every PropertyRecord field for the row is set to
                        // empty.
                        boolean equals = (trim9.equals("") || trim9.equals("null")) && (trim10.equals("") || trim10.equals("null")) && ((trim11.equals("") || trim11.equals("null")) && (trim12.equals("") || trim12.equals("null")));
                        // str16 and str17 start out as the s_VALUE text. str15 also holds s_VALUE
                        // and is reused below as option 4's result.
                        String str16 = str15;
                        String str17 = str16;
                        // each option's attribute names the value field it shows
                        if (!equals) {
                            // Option 1's result goes to str16, which becomes the record key. An
                            // attribute naming one of the six value fields picks that field's
                            // text; for example "s_VALUE_TWO" picks s_VALUE_TWO. Any other name
                            // gives empty text.
                            if (trim9.equals("") || trim9.equals("null")) {
                                str16 = "";
                                str = "";
                            } else {
                                if (str4.equals("s_VALUE")) {
                                    str16 = str15;
                                } else if (str4.equals("s_VALUE_TWO")) {
                                    str16 = trim18;
                                } else if (str4.equals("s_VALUE_THREE")) {
                                    str16 = trim19;
                                } else if (str4.equals("s_VALUE__FOUR")) {
                                    str16 = trim20;
                                } else if (str4.equals("i_AGE")) {
                                    str16 = trim21;
                                } else if (str4.equals("s_SAVED_VALUE")) {
                                    str16 = trim22;
                                } else {
                                    str16 = "";
                                }
                            }
                            // Option 2's result goes to str, which becomes the record label, using
                            // the same field lookup as option 1.
                            if (trim10.equals("") || trim10.equals("null")) {
                                str = "";
                            } else {
                                if (str5.equals("s_VALUE")) {
                                    str = str15;
                                } else if (str5.equals("s_VALUE_TWO")) {
                                    str = trim18;
                                } else if (str5.equals("s_VALUE_THREE")) {
                                    str = trim19;
                                } else if (str5.equals("s_VALUE__FOUR")) {
                                    str = trim20;
                                } else if (str5.equals("i_AGE")) {
                                    str = trim21;
                                } else if (str5.equals("s_SAVED_VALUE")) {
                                    str = trim22;
                                } else {
                                    str = "";
                                }
                            }
                            // Option 3's result goes to str17, which becomes the record value.
                            if (trim11.equals("") || trim11.equals("null")) {
                                str17 = "";
                            } else {
                                if (str14.equals("s_VALUE")) {
                                    str17 = str15;
                                } else if (str14.equals("s_VALUE_TWO")) {
                                    str17 = trim18;
                                } else if (str14.equals("s_VALUE_THREE")) {
                                    str17 = trim19;
                                } else if (str14.equals("s_VALUE__FOUR")) {
                                    str17 = trim20;
                                } else if (str14.equals("i_AGE")) {
                                    str17 = trim21;
                                } else if (str14.equals("s_SAVED_VALUE")) {
                                    str17 = trim22;
                                } else {
                                    str17 = "";
                                }
                            }
                            // Option 4's result goes to str15, which becomes the record extra.
                            // When its attribute is "s_VALUE", nothing is assigned, because str15
                            // already holds the s_VALUE text.
                            if (!trim12.equals("") && !trim12.equals("null")) {
                                if (!str3.equals("s_VALUE")) {
                                    if (str3.equals("s_VALUE_TWO")) {
                                        str15 = trim18;
                                    } else if (str3.equals("s_VALUE_THREE")) {
                                        str15 = trim19;
                                    } else if (str3.equals("s_VALUE__FOUR")) {
                                        str15 = trim20;
                                    } else if (str3.equals("i_AGE")) {
                                        str15 = trim21;
                                    } else if (str3.equals("s_SAVED_VALUE")) {
                                        str15 = trim22;
                                    } else {
                                        str15 = "";
                                    }
                                }
                            } else {
                                str15 = "";
                            }
                        } else {
                            // None of the options has a control type, so all four record fields
                            // are empty.
                            str15 = "";
                            str17 = "";
                            str = "";
                            str16 = "";
                        }
                        // The four resolved option values are stored as key, label, value and
                        // extra, in option order 1 to 4, with one record per row in rowDetails.
                        PropertyRecord propertyRecord = new PropertyRecord();
                        propertyRecord.key = str16;
                        propertyRecord.label = str;
                        propertyRecord.value = str17;
                        propertyRecord.extra = str15;
                        taxDeclarationFormActivity.rowDetails.add(propertyRecord);
                        // Each row gets a fresh container: width -1 (MATCH_PARENT), height -2
                        // (WRAP_CONTENT), orientation 1 (vertical), visible. They are built here,
                        // before the components list is filled.
                        taxDeclarationFormActivity.rowLayouts[i9] = new LinearLayout(taxDeclarationFormActivity);
                        taxDeclarationFormActivity.rowLayouts[i9].setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                        taxDeclarationFormActivity.rowLayouts[i9].setOrientation(1);
                        taxDeclarationFormActivity.rowLayouts[i9].setVisibility(View.VISIBLE);
                    }
                    // The second pass reads the same rows again and adds exactly one
                    // DeclarationComponent for each, in the same order as the lists built in the
                    // first pass.
                    for (int i16 = 0; i16 < jSONArray4.length(); i16++) {
                        JSONObject jSONObject11 = jSONArray4.getJSONObject(i16);
                        String trim27 = jSONObject11.getString("n_COMP_ID").trim();
                        String trim28 = jSONObject11.getString("n_SUBCOMP_ID").trim();
                        String trim29 = jSONObject11.getString("s_COMP_SHORT_CODE").trim();
                        String trim30 = jSONObject11.getString("s_SUBCOMP_DESCRIPTION").trim();
                        String trim31 = jSONObject11.getString("n_LIMIT").trim();
                        String trim32 = jSONObject11.getString("s_LIMIT_APPLICABLE").trim();
                        String trim34 = jSONObject11.getString("n_SUBCOMP_LIMIT").trim();
                        String trim35 = jSONObject11.getString("s_ALLOW_LIMIT").trim();
                        String trim36 = jSONObject11.getString("s_AGE_FLAG").trim();
                        String valueOrNa = JsonFieldHelper.getTrimmedString(jSONObject11, "s_AGEVALUE", "s_CONTROL_TYPE");
                        String trim38 = jSONObject11.getString("s_DDL_VALUE").trim();
                        String trim39 = jSONObject11.getString("s_DATE_FLAG").trim();
                        String minDate = jSONObject11.getString("s_MIN_DATE").trim();
                        String maxDate = jSONObject11.getString("s_MAX_DATE").trim();
                        String postback = jSONObject11.getString("s_POSTBACK").trim();
                        String dependant = jSONObject11.getString("n_DEPENDANT").trim();
                        String exceptionList = jSONObject11.getString("s_EXCEPTION_LIST").trim();
                        String formula = JsonFieldHelper.getTrimmedString(jSONObject11, "s_FORMULA", "s_FORMULA_DESC", "s_SAVED_VALUE");
                        String trim47 = jSONObject11.getString("i_AGE").trim();
                        String trim48 = jSONObject11.getString("s_VALUE_TYPE").trim();
                        String trim49 = jSONObject11.getString("s_DEFAULT_VALUE").trim();
                        String trim50 = jSONObject11.getString("s_DATA_TYPE").trim();
                        String trim67 = jSONObject11.getString("s_NAME").trim();
                        String trim68 = jSONObject11.getString("s_PAN").trim();
                        String trim69 = jSONObject11.getString("s_ADDRESS").trim();
                        String trim70 = jSONObject11.getString("s_NAME2").trim();
                        String trim71 = jSONObject11.getString("s_PAN2").trim();
                        String trim72 = jSONObject11.getString("s_ADDRESS2").trim();
                        String string45 = JsonFieldHelper.getTrimmedString(jSONObject11, "s_DATE_DESCRIPTION", "s_AGE_DESCRIPTION", "s_DATE_VALUE");
                        // s_DATE_VALUE gets the same conversion as in type 0: "dd MMM yyyy"
                        // becomes "dd/MM/yyyy", and empty or unreadable text becomes empty.
                        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        try {
                            if (!string45.equals("")) {
                                string45 = simpleDateFormat4.format(simpleDateFormat3.parse(string45));
                            } else {
                                string45 = "";
                            }
                        } catch (ParseException parseException2) {
                            parseException2.printStackTrace();
                            string45 = "";
                        }
                        String string46 = jSONObject11.getString("s_VALUE").trim();
                        String trim89 = jSONObject11.getString("s_VALUE_TWO").trim();
                        String trim90 = jSONObject11.getString("s_VALUE_THREE").trim();
                        String trim91 = jSONObject11.getString("s_VALUE__FOUR").trim();
                        String trim92 = jSONObject11.getString("s_OPTION1_DISPLAY_TEXT").trim();
                        String trim93 = jSONObject11.getString("s_OPTION1_CONTROL_TYPE").trim();
                        String trim94 = jSONObject11.getString("s_OPTION1_DATATYPE").trim();
                        String trim95 = JsonFieldHelper.getTrimmedString(jSONObject11, "s_OPTION1_DATASOURCE", "s_OPTION1_MIN_DATE");
                        String maxDate1 = jSONObject11.getString("s_OPTION1_MAX_DATE").trim();
                        String attribute = jSONObject11.getString("s_OPTION1_ATTRIBUTE").trim();
                        String limitValue = jSONObject11.getString("s_OPTION1_LIMIT_VALUE").trim();
                        String declarationValue = jSONObject11.getString("s_OPTION1_DECLARATION_VALUE").trim();
                        String declarationReadonly = jSONObject11.getString("s_OPTION1_DECLARATION_READONLY").trim();
                        String displayText = jSONObject11.getString("s_OPTION2_DISPLAY_TEXT").trim();
                        String controlType1 = jSONObject11.getString("s_OPTION2_CONTROL_TYPE").trim();
                        String dataType1 = JsonFieldHelper.getTrimmedString(jSONObject11, "s_OPTION2_DATATYPE", "s_OPTION2_DATASOURCE", "s_OPTION2_MIN_DATE");
                        String maxDate2 = jSONObject11.getString("s_OPTION2_MAX_DATE").trim();
                        String attribute1 = jSONObject11.getString("s_OPTION2_ATTRIBUTE").trim();
                        String limitValue1 = jSONObject11.getString("s_OPTION2_LIMIT_VALUE").trim();
                        String declarationValue1 = jSONObject11.getString("s_OPTION2_DECLARATION_VALUE").trim();
                        String declarationReadonly1 = jSONObject11.getString("s_OPTION2_DECLARATION_READONLY").trim();
                        String displayText1 = jSONObject11.getString("s_OPTION3_DISPLAY_TEXT").trim();
                        String controlType2 = jSONObject11.getString("s_OPTION3_CONTROL_TYPE").trim();
                        String dataType2 = JsonFieldHelper.getTrimmedString(jSONObject11, "s_OPTION3_DATATYPE", "s_OPTION3_DATASOURCE", "s_OPTION3_MIN_DATE");
                        String maxDate3 = jSONObject11.getString("s_OPTION3_MAX_DATE").trim();
                        String attribute2 = jSONObject11.getString("s_OPTION3_ATTRIBUTE").trim();
                        String limitValue2 = jSONObject11.getString("s_OPTION3_LIMIT_VALUE").trim();
                        String declarationValue2 = jSONObject11.getString("s_OPTION3_DECLARATION_VALUE").trim();
                        String declarationReadonly2 = jSONObject11.getString("s_OPTION3_DECLARATION_READONLY").trim();
                        String displayText2 = jSONObject11.getString("s_OPTION4_DISPLAY_TEXT").trim();
                        String controlType3 = jSONObject11.getString("s_OPTION4_CONTROL_TYPE").trim();
                        String dataType3 = JsonFieldHelper.getTrimmedString(jSONObject11, "s_OPTION4_DATATYPE", "s_OPTION4_DATASOURCE", "s_OPTION4_MIN_DATE");
                        String maxDate4 = jSONObject11.getString("s_OPTION4_MAX_DATE").trim();
                        String attribute3 = jSONObject11.getString("s_OPTION4_ATTRIBUTE").trim();
                        String limitValue3 = jSONObject11.getString("s_OPTION4_LIMIT_VALUE").trim();
                        String declarationValue3 = jSONObject11.getString("s_OPTION4_DECLARATION_VALUE").trim();
                        String declarationReadonly3 = jSONObject11.getString("s_OPTION4_DECLARATION_READONLY").trim();
                        String trim122 = jSONObject11.getString("s_CITY_VALUE").trim();
                        String trim123 = jSONObject11.getString("s_SUBCOMP_IMPACT").trim();
                        String zeroOnNegative = jSONObject11.getString("s_ZERO_ON_NEGATIVE").trim();
                        String cOption = "";
                        // c_OPTION is optional. A JSON null (read as "null") is treated as empty.
                        if (jSONObject11.has("c_OPTION")) {
                            cOption = jSONObject11.getString("c_OPTION");
                        }
                        if (cOption.equals("null")) {
                            cOption = "";
                        }
                        // s_SUBCOMP_IMPACT is the only required field here whose "null" text is
                        // turned into empty; other required fields keep "null" as it is.
                        if (trim123.equals("null")) {
                            trim123 = "";
                        }
                        String trim125 = jSONObject11.getString("s_LIMIT_CHECKING").trim();
                        String trim126 = jSONObject11.getString("s_CALC_VALUE").trim();
                        String trim127 = jSONObject11.getString("s_CALC_VALUE_DEPENDANT_CONTROL").trim();
                        String trim128 = jSONObject11.getString("s_REFRESH_CHILD").trim();
                        // str2 is empty in both branches. It serves as the empty replacement for
                        // every "null" check that follows.
                        String str2;
                        if (trim126.equals("null")) {
                            str2 = "";
                            trim126 = str2;
                        } else {
                            str2 = "";
                        }
                        if (trim127.equals("null")) {
                            trim127 = str2;
                        }
                        if (trim128.equals("null")) {
                            trim128 = str2;
                        }
                        if (limitValue.equals("null")) {
                            limitValue = str2;
                        }
                        if (limitValue1.equals("null")) {
                            limitValue1 = str2;
                        }
                        if (limitValue2.equals("null")) {
                            limitValue2 = str2;
                        }
                        if (limitValue3.equals("null")) {
                            limitValue3 = str2;
                        }

                        // Optional keys follow one pattern: if absent, the default is used, and
                        // the text "null" also maps to the default. s_OPTION1_DISPLAY_HIDE
                        // defaults to "N"; the others default to empty.
                        String n_80EE_CONFIRM = "";
                        if(jSONObject11.has("n_80EE_CONFIRM")){
                            n_80EE_CONFIRM = jSONObject11.getString("n_80EE_CONFIRM");
                        }
                        if(n_80EE_CONFIRM.equals("null")){
                            n_80EE_CONFIRM = str2;
                        }
                        String s_OPTION1_DISPLAY_HIDE = "N";
                        if(jSONObject11.has("s_OPTION1_DISPLAY_HIDE")){
                            s_OPTION1_DISPLAY_HIDE = jSONObject11.getString("s_OPTION1_DISPLAY_HIDE");
                        }
                        if(s_OPTION1_DISPLAY_HIDE.equals("null")){
                            s_OPTION1_DISPLAY_HIDE = "N";
                        }
                        String string135 = "";
                        // s_NAME3/4, s_PAN3/4 and s_ADDRESS3/4 are optional and are read without
                        // trimming, unlike the required name, PAN and address fields above.
                        if (jSONObject11.has("s_NAME3")) {
                            string135 = jSONObject11.getString("s_NAME3");
                        }
                        if (string135.equals("null")) {
                            string135 = "";
                        }
                        String string136 = "";
                        if (jSONObject11.has("s_NAME4")) {
                            string136 = jSONObject11.getString("s_NAME4");
                        }
                        if (string136.equals("null")) {
                            string136 = "";
                        }
                        String string137 = "";
                        if (jSONObject11.has("s_PAN3")) {
                            string137 = jSONObject11.getString("s_PAN3");
                        }
                        if (string137.equals("null")) {
                            string137 = "";
                        }
                        String string138 = "";
                        if (jSONObject11.has("s_PAN4")) {
                            string138 = jSONObject11.getString("s_PAN4");
                        }
                        if (string138.equals("null")) {
                            string138 = "";
                        }
                        String string139 = "";
                        if (jSONObject11.has("s_ADDRESS3")) {
                            string139 = jSONObject11.getString("s_ADDRESS3");
                        }
                        if (string139.equals("null")) {
                            string139 = "";
                        }
                        String string140 = "";
                        if (jSONObject11.has("s_ADDRESS4")) {
                            string140 = jSONObject11.getString("s_ADDRESS4");
                        }
                        if (string140.equals("null")) {
                            string140 = "";
                        }

                        // The argument order must match the constructor. The last six are passed
                        // as NAME3, PAN3, ADDRESS3, then NAME4, PAN4, ADDRESS4, which is not the
                        // order they were read in.
                        taxDeclarationFormActivity.components.add(new DeclarationComponent(trim27, trim28, trim29, trim30, trim31, trim32, trim34, trim35, trim36, valueOrNa, trim38, trim39, minDate, maxDate, postback, dependant, exceptionList,
                                formula, trim47, trim48, trim49, trim50, trim67, trim68, trim69, trim70, trim71, trim72, string45,
                                string46, trim89, trim90, trim91, trim92, trim93, trim94, trim95, maxDate1, attribute, limitValue, declarationValue,
                                declarationReadonly, displayText, controlType1, dataType1, maxDate2, attribute1, limitValue1, declarationValue1,
                                declarationReadonly1, displayText1, controlType2, dataType2, maxDate3, attribute2, limitValue2, declarationValue2,
                                declarationReadonly2, displayText2, controlType3, dataType3, maxDate4, attribute3, limitValue3, declarationValue3,
                                declarationReadonly3, trim122, trim123, trim125, trim126, trim127, trim128, zeroOnNegative, n_80EE_CONFIRM, cOption, s_OPTION1_DISPLAY_HIDE, string135,
                                string137, string139, string136, string138, string140));

                    }
                    // The checkbox follows only the first component's checkedFlag: "1" sets i54 to
                    // -1, so setChecked(true); any other value leaves it at 0, so
                    // setChecked(false). With no components, the checkbox is left unchanged.
                    if (taxDeclarationFormActivity.components.size() > 0) {
                        int i54 = 0;
                        if (((DeclarationComponent) taxDeclarationFormActivity.components.get(0)).checkedFlag.equals("1")) {
                            i54 = -1;
                        }
                        taxDeclarationFormActivity.confirmCheckBox.setChecked(i54 != 0);
                    }
                    // Called only after both passes, so each per-row list has an entry for every
                    // component when the rows are built.
                    taxDeclarationFormActivity.buildFormRows();
                } else {
                    // On failure, the five lists cleared at the start of this branch stay empty,
                    // and buildFormRows is not called.
                    Toast.makeText(taxDeclarationFormActivity, string14, Toast.LENGTH_LONG).show();
                    if (string15.equals("Login")) {
                        new SlidingDrawer().userLogout(taxDeclarationFormActivity);
                    }
                }
                break;
        }
    }
}
