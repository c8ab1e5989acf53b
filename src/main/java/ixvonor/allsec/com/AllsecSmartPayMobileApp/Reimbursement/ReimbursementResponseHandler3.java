/*
 * Turns the JSON replies of several server requests into state and views on a
 * ReimbursementAllowanceDynamicActivity. The responseType given at construction picks one of five
 * parsers in onResponse: type 0 builds the dynamic form and prefills it, type 1 applies pay-period
 * status and upload availability, type 2 fills the bill list, type 3 sets the upload size limit,
 * and any other value fills the attachment list. Every parser first reads authenticationResponse;
 * on any code but "200" it shows responseMessage and logs out when redirectScreen is "Login". The
 * handler keeps no state of its own: lists are cleared and refilled, and views are built, directly
 * on the activity, so other activity code sees the results as soon as a branch returns.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.AttachmentAdapter;
import app.cache.BillEntry;
import app.cache.LanguageRecord;
import app.cache.ReimbursementModel;
import app.cache.TextEntry;
import utils.SharedPrefsHelper;
import reimbursement.ReimbursementAdapter;
import savedAttachmentList.AttachmentItem;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * A handler parses only the reply shape chosen by responseType, so the type passed in must match
 * the request it is attached to; the same number also decides whether onError shows anything.
 */
public final class ReimbursementResponseHandler3 implements ResponseListener2 {
    /**
     * 0 form fields, 1 pay period, 2 bills, 3 upload size; every other value, 4 or negative alike,
     * reaches the attachment parser in onResponse and is silent in onError.
     */
    public final int responseType;
    /**
     * Receives every parsed list, flag and built view; views are created with it as their Context.
     */
    public final ReimbursementAllowanceDynamicActivity activity;

    public ReimbursementResponseHandler3(ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity, int i) {
        this.responseType = i;
        this.activity = reimbursementAllowanceDynamicActivity;
    }

    /**
     * Only types 1, 2 and 3 surface a failure, as a long toast of the first argument; type 0, the
     * attachment type and any other value return without a message, so a failed form-field request
     * leaves the form exactly as it was.
     */
    @Override
    public final void onError(String str, String str2) {
        int i = this.responseType;
        ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity = this.activity;
        switch (i) {
            case 1:
                Toast.makeText(reimbursementAllowanceDynamicActivity, str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(reimbursementAllowanceDynamicActivity, str, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(reimbursementAllowanceDynamicActivity, str, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    /**
     * Each branch throws JSONException out of this method when a key it reads with getJSONObject
     * or getString is missing, and Integer.parseInt or Double.parseDouble throw the unchecked
     * NumberFormatException on non-numeric text; in both cases work stops at that row, and views
     * and list entries already made stay in place.
     */
    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        switch (this.responseType) {
            case 0: {
                // Field definitions: one label and one input per entry, chosen by control type and data type
                JSONObject jSONObject4 = jSONObject.getJSONObject("authenticationResponse");
                // responseCode is compared as text; org.json's getString turns a numeric 200 into
                // "200", so either form passes.
                String string = jSONObject4.getString("responseCode");
                String string2 = jSONObject4.getString("responseMessage");
                String str = jSONObject4.getString("redirectScreen");
                if (string.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("requestDetails");
                    // Both the input list and fieldDefinitions are emptied here. The prefill loop
                    // below pairs the two lists by index, so both must line up from index 0.
                    this.activity.inputFields.clear();
                    this.activity.fieldDefinitions.clear();
                    // i3 walks every row; i4 counts only dropdown rows and restarts at 0 for each
                    // reply.
                    int i3 = 0;
                    int i4 = 0;
                    while (i3 < jSONArray.length()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                        // s is the field's label text; it is used both for the label and as the
                        // input's hint.
                        String s = JsonFieldHelper.getTrimmedString(jSONObject2, "n_ID", "n_ID_REF", "s_DESCRIPTION");
                        // These four values go into activity fields rather than locals, so after
                        // the loop they hold the last row's control type, data type, data source
                        // and mandatory flag.
                        this.activity.statusText = jSONObject2.getString("s_DATA_TYPE").trim();
                        this.activity.pageTitle = jSONObject2.getString("s_CONTROL_TYPE").trim();
                        this.activity.filePath = jSONObject2.getString("s_DATASOURCE").trim();
                        String r = JsonFieldHelper.getTrimmedString(jSONObject2, "s_ACTIVE", "s_COLUMN_NAME");
                        this.activity.wildcard = jSONObject2.getString("s_MANDATORY").trim();
                        String r2 = JsonFieldHelper.getTrimmedString(jSONObject2, "s_INCLUDE_IN_TOTAL", "n_SIZE");
                        String trim = jSONObject2.getString("s_SHORT_NAME").trim();
                        JsonFieldHelper.readStrings(jSONObject2, "s_FORMULA", "s_VAL_MESSAGE", "s_ALLOW_DUPLICATE", "s_COMPOSITE_KEY");
                        // Each row must carry c_READONLY and n_DEFAULT_ROWS: getString throws
                        // JSONException when a key is absent, which ends the whole reply before
                        // the prefill step.
                        jSONObject2.getString("c_READONLY").trim();
                        jSONObject2.getString("n_DEFAULT_ROWS").trim();
                        ReimbursementModel reimbursementModel = new ReimbursementModel();
                        reimbursementModel.controlType = this.activity.pageTitle;
                        reimbursementModel.dataType = this.activity.statusText;
                        reimbursementModel.dataSource = this.activity.filePath;
                        reimbursementModel.description = s;
                        reimbursementModel.mandatory = this.activity.wildcard;
                        reimbursementModel.columnName = r;
                        reimbursementModel.shortName = trim;
                        reimbursementModel.size = r2;
                        // A definition is added for every row, and it is taken back below when the
                        // row matches none of the branches and so gets no input view.
                        this.activity.fieldDefinitions.add(reimbursementModel);
                        String trim2 = this.activity.pageTitle.trim();
                        String trim3 = this.activity.statusText.trim();
                        String dataSource = reimbursementModel.dataSource;
                        String mandatory = reimbursementModel.mandatory;
                        String shortName = reimbursementModel.shortName;
                        LinearLayout linearLayout;
                        String[] strArr;
                        EditText editText;
                        // Matching pairs of control type and data type are T/S plain text, T/D
                        // date, D/S dropdown with a non-empty source, T/I number and L/I a field
                        // the user cannot type into. Every matching branch adds exactly one
                        // EditText to inputFields and adds its label then its input to formLayout,
                        // which keeps inputFields aligned with fieldDefinitions.
                        if ("T".equals(trim2) && "S".equals(trim3)) {
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the same
                            // params object is given to the label and the input, so margins set at
                            // the end of the branch reach both.
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                            linearLayout = new LinearLayout(this.activity);
                            linearLayout.setOrientation(1);
                            linearLayout = new LinearLayout(this.activity);
                            linearLayout.setOrientation(0);
                            // Only an exact "Y" marks a field as mandatory; "y", "N" or an empty
                            // value all get the plain label.
                            if (mandatory.equals("Y")) {
                                this.activity.titleView = new TextView(this.activity);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                spannableStringBuilder.append(s);
                                // The colour span covers just the appended suffix: for the label
                                // "Amount" (6 chars) and a one-character suffix, i is 6 and i2 is
                                // 7, so only that character is drawn in opaque red (-65536 is
                                // 0xFFFF0000). Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                int i = spannableStringBuilder.length();
                                spannableStringBuilder.append(this.activity.requiredSuffix);
                                int i2 = spannableStringBuilder.length();
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(-65536), i, i2, 33);
                                this.activity.titleView.setLayoutParams(layoutParams2);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(spannableStringBuilder);
                            } else {
                                this.activity.titleView = new TextView(this.activity);
                                this.activity.titleView.setLayoutParams(layoutParams2);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(s);
                            }
                            // IME option 6 is IME_ACTION_DONE and raw input type 1 is
                            // TYPE_CLASS_TEXT, which sets the keyboard without changing how the
                            // text is shown.
                            editText = new EditText(this.activity);
                            editText.setId(View.generateViewId());
                            editText.setImeOptions(6);
                            editText.setRawInputType(1);
                            // Only the NBNO and BNO short names get filters, a length cap of size
                            // characters plus NumericInputFilter in mode 0 or 1; for these two a
                            // non-numeric size throws NumberFormatException, while other text
                            // fields never parse size.
                            if (shortName.equals("NBNO")) {
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size)), new NumericInputFilter(0)});
                            } else if (shortName.equals("BNO")) {
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size)), new NumericInputFilter(1)});
                            }
                            editText.setHint(s);
                            editText.setTextSize(15.0f);
                            editText.setHintTextColor(this.activity.accentColor);
                            editText.setLayoutParams(layoutParams2);
                            editText.setTextColor(this.activity.accentColor);
                            // The background is the drawable whose resource id is held in
                            // activity.textSize; every input branch uses the same one.
                            editText.setBackground(this.activity.getDrawable(this.activity.textSize));
                            editText.setPadding(15, 25, 15, 25);
                            // editable is checked against "1" and "0" only; any other value leaves
                            // the view's default focusability.
                            if (this.activity.editable.equals("1")) {
                                editText.setFocusable(true);
                            } else if (this.activity.editable.equals("0")) {
                                editText.setFocusable(false);
                            }
                            this.activity.inputFields.add(editText);
                            this.activity.titleView.setPadding(0, 20, 0, 0);
                            // Margins are set after setLayoutParams, but on the shared params
                            // object and before the views are added, so the label and input both
                            // get them once laid out.
                            layoutParams2.setMargins(20, 40, 20, 0);
                            this.activity.formLayout.addView(this.activity.titleView);
                            this.activity.formLayout.addView(editText);
                        } else if ("T".equals(trim2) && "D".equals(trim3)) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            LinearLayout linearLayout2 = new LinearLayout(this.activity);
                            linearLayout2.setOrientation(1);
                            if (mandatory.equals("Y")) {
                                this.activity.titleView = new TextView(this.activity);
                                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                                spannableStringBuilder2.append(s);
                                int i2 = spannableStringBuilder2.length();
                                spannableStringBuilder2.append(this.activity.requiredSuffix);
                                int i = spannableStringBuilder2.length();
                                spannableStringBuilder2.setSpan(new ForegroundColorSpan(-65536), i2, i, 33);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(spannableStringBuilder2);
                            } else {
                                this.activity.titleView = new TextView(this.activity);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(s);
                            }
                            // dateTargetField is a static field of the activity, so each date row
                            // replaces it; after the loop it points at the last date field, while
                            // inputFields still holds every one.
                            ReimbursementAllowanceDynamicActivity.dateTargetField = new EditText(this.activity);
                            // No cursor and no focus keep the keyboard from opening, so input
                            // comes through the touch listener; the editable check below turns
                            // focus back on when editable is "1".
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setCursorVisible(false);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setFocusable(false);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setId(View.generateViewId());
                            // The date listener receives this handler instance rather than the
                            // activity.
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setOnTouchListener(new DatePickerTouchListener(this));
                            this.activity.inputFields.add(ReimbursementAllowanceDynamicActivity.dateTargetField);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setHint(s);
                            // Date fields always parse size, so every T/D row needs a numeric
                            // n_SIZE value or NumberFormatException ends the reply.
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size))});
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setTextSize(15.0f);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setHintTextColor(this.activity.accentColor);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setTextColor(this.activity.accentColor);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setLines(1);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setBackground(this.activity.getDrawable(this.activity.textSize));
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setLayoutParams(layoutParams);
                            ReimbursementAllowanceDynamicActivity.dateTargetField.setPadding(15, 25, 15, 25);
                            if (this.activity.editable.equals("1")) {
                                ReimbursementAllowanceDynamicActivity.dateTargetField.setFocusable(true);
                            } else if (this.activity.editable.equals("0")) {
                                // In read-only mode the touch listener is removed as well as
                                // focus, so tapping the field no longer reaches
                                // DatePickerTouchListener.
                                ReimbursementAllowanceDynamicActivity.dateTargetField.setOnTouchListener(null);
                                ReimbursementAllowanceDynamicActivity.dateTargetField.setFocusable(false);
                            }
                            layoutParams.setMargins(20, 40, 20, 0);
                            this.activity.formLayout.addView(this.activity.titleView);
                            this.activity.formLayout.addView(ReimbursementAllowanceDynamicActivity.dateTargetField);
                        } else if ("D".equals(trim2) && "S".equals(trim3) && !dataSource.equals("")) {
                            // The comma split does not trim: "Cash,Card" gives ["Cash", "Card"],
                            // "Cash, Card" keeps the leading space in " Card", and String.split
                            // drops trailing empties, so "Cash,Card," also gives two options.
                            strArr = dataSource.split(",");
                            String[] strArr2 = new String[strArr.length];
                            for (int z = 0; z < strArr.length; z++) {
                                strArr2[z] = strArr[z];
                            }
                            // One option array per dropdown row is appended to unusedList5, in the
                            // same order as the i4 values handed to PickerTouchListener2.
                            this.activity.unusedList5.add(strArr2);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            LinearLayout linearLayout3 = new LinearLayout(this.activity);
                            linearLayout3.setOrientation(1);
                            if (mandatory.equals("Y")) {
                                this.activity.titleView = new TextView(this.activity);
                                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                                spannableStringBuilder3.append(s);
                                int length = spannableStringBuilder3.length();
                                spannableStringBuilder3.append(this.activity.requiredSuffix);
                                int i = spannableStringBuilder3.length();
                                spannableStringBuilder3.setSpan(new ForegroundColorSpan(-65536), length, i, 33);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(spannableStringBuilder3);
                            } else {
                                this.activity.titleView = new TextView(this.activity);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(s);
                            }
                            // The activity keeps only the latest dropdown in hiddenEditText;
                            // earlier ones stay reachable through inputFields.
                            this.activity.hiddenEditText = new EditText(this.activity);
                            this.activity.hiddenEditText.setId(View.generateViewId());
                            this.activity.hiddenEditText.getText().toString().trim();
                            this.activity.inputFields.add(this.activity.hiddenEditText);
                            this.activity.hiddenEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                            this.activity.hiddenEditText.setFocusable(false);
                            // The listener gets the dropdown ordinal, not the row index: rows T/S,
                            // D/S, T/D, D/S give ordinals 0 and 1 for rows 1 and 3; i4 advances
                            // straight after, so the next dropdown gets the next number.
                            this.activity.hiddenEditText.setOnTouchListener(new PickerTouchListener2(i4, 2, this));
                            i4++;
                            this.activity.hiddenEditText.setHint(s);
                            this.activity.hiddenEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size))});
                            this.activity.hiddenEditText.setTextSize(15.0f);
                            this.activity.hiddenEditText.setHintTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText.setTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText.setBackground(this.activity.getDrawable(this.activity.textSize));
                            this.activity.hiddenEditText.setLayoutParams(layoutParams);
                            this.activity.hiddenEditText.setPadding(15, 25, 15, 25);
                            if (this.activity.editable.equals("1")) {
                                this.activity.hiddenEditText.setFocusable(true);
                            } else if (this.activity.editable.equals("0")) {
                                // As with the date field, read-only mode drops the listener so a
                                // tap cannot open the picker.
                                this.activity.hiddenEditText.setOnTouchListener(null);
                                this.activity.hiddenEditText.setFocusable(false);
                            }
                            layoutParams.setMargins(20, 40, 20, 0);
                            this.activity.formLayout.addView(this.activity.titleView);
                            this.activity.formLayout.addView(this.activity.hiddenEditText);
                        } else if ("T".equals(trim2) && "I".equals(trim3)) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            linearLayout = new LinearLayout(this.activity);
                            linearLayout.setOrientation(1);
                            if (mandatory.equals("Y")) {
                                this.activity.titleView = new TextView(this.activity);
                                SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
                                spannableStringBuilder4.append(s);
                                int i2 = spannableStringBuilder4.length();
                                spannableStringBuilder4.append(this.activity.requiredSuffix);
                                int i = spannableStringBuilder4.length();
                                spannableStringBuilder4.setSpan(new ForegroundColorSpan(-65536), i2, i, 33);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(spannableStringBuilder4);
                            } else {
                                this.activity.titleView = new TextView(this.activity);
                                this.activity.titleView.setLayoutParams(layoutParams);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(s);
                            }
                            this.activity.hiddenEditText2 = new EditText(this.activity);
                            this.activity.hiddenEditText2.setId(View.generateViewId());
                            this.activity.hiddenEditText2.getText().toString().trim();
                            this.activity.hiddenEditText2.setHint(s);
                            this.activity.hiddenEditText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size))});
                            // setRawInputType(1) is followed by setInputType(2), and the later
                            // call decides: the field ends as TYPE_CLASS_NUMBER with a numeric
                            // keyboard.
                            this.activity.hiddenEditText2.setImeOptions(6);
                            this.activity.hiddenEditText2.setRawInputType(1);
                            this.activity.hiddenEditText2.setTextSize(15.0f);
                            this.activity.hiddenEditText2.setHintTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText2.setTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText2.setBackground(this.activity.getDrawable(this.activity.textSize));
                            this.activity.hiddenEditText2.setInputType(2);
                            this.activity.hiddenEditText2.setLayoutParams(layoutParams);
                            this.activity.hiddenEditText2.setPadding(15, 25, 15, 25);
                            if (this.activity.editable.equals("1")) {
                                this.activity.hiddenEditText2.setFocusable(true);
                            } else if (this.activity.editable.equals("0")) {
                                this.activity.hiddenEditText2.setFocusable(false);
                            }
                            this.activity.inputFields.add(this.activity.hiddenEditText2);
                            layoutParams.setMargins(20, 40, 20, 0);
                            this.activity.formLayout.addView(this.activity.titleView);
                            this.activity.formLayout.addView(this.activity.hiddenEditText2);
                        } else if ("L".equals(trim2) && "I".equals(trim3)) {
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                            linearLayout = new LinearLayout(this.activity);
                            linearLayout.setOrientation(1);
                            if (mandatory.equals("Y")) {
                                this.activity.titleView = new TextView(this.activity);
                                SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder();
                                spannableStringBuilder5.append(s);
                                int length2 = spannableStringBuilder5.length();
                                spannableStringBuilder5.append(this.activity.requiredSuffix);
                                int i2 = spannableStringBuilder5.length();
                                spannableStringBuilder5.setSpan(new ForegroundColorSpan(-65536), length2, i2, 33);
                                this.activity.titleView.setLayoutParams(layoutParams2);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(spannableStringBuilder5);
                            } else {
                                this.activity.titleView = new TextView(this.activity);
                                this.activity.titleView.setLayoutParams(layoutParams2);
                                this.activity.titleView.setTextColor(this.activity.primaryColor);
                                this.activity.titleView.setTextSize(14.0f);
                                this.activity.titleView.setText(s);
                            }
                            this.activity.hiddenEditText2 = new EditText(this.activity);
                            this.activity.hiddenEditText2.setId(View.generateViewId());
                            this.activity.hiddenEditText2.getText().toString().trim();
                            this.activity.hiddenEditText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(reimbursementModel.size))});
                            this.activity.hiddenEditText2.setImeOptions(6);
                            this.activity.hiddenEditText2.setRawInputType(1);
                            this.activity.hiddenEditText2.setTextSize(15.0f);
                            this.activity.hiddenEditText2.setHintTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText2.setTextColor(this.activity.accentColor);
                            this.activity.hiddenEditText2.setBackground(this.activity.getDrawable(this.activity.textSize));
                            // Input type 0 is TYPE_NULL, so no soft keyboard is attached to this
                            // field.
                            this.activity.hiddenEditText2.setInputType(0);
                            this.activity.hiddenEditText2.setLayoutParams(layoutParams2);
                            this.activity.hiddenEditText2.setPadding(15, 25, 15, 25);
                            // Focus is turned off here whatever editable holds, unlike the other
                            // branches.
                            this.activity.hiddenEditText2.setFocusable(false);
                            this.activity.inputFields.add(this.activity.hiddenEditText2);
                            layoutParams2.setMargins(20, 40, 20, 0);
                            this.activity.formLayout.addView(this.activity.titleView);
                            this.activity.formLayout.addView(this.activity.hiddenEditText2);
                        } else {
                            // Example: rows T/S, X/Y, T/I leave two definitions and two inputs at
                            // indexes 0 and 1, so the prefill step pairs the T/I definition with
                            // its own field.
                            this.activity.fieldDefinitions.remove(this.activity.fieldDefinitions.size() - 1);
                        }
                        i3++;
                    }
                    this.activity.inputFields.size();
                    // Prefill inputs with previously saved values whose name matches the field's column
                    for (int i = 0; i < this.activity.fieldDefinitions.size(); i++) {
                        // Every saved entry is checked against each definition's columnName, so
                        // when several entries share a name the last match in attributeList sets
                        // the text; definitions with no match keep an empty input, and an empty
                        // attributeList prefills nothing.
                        for (int i2 = 0; i2 < this.activity.attributeList.size(); i2++) {
                            if (((TextEntry) this.activity.attributeList.get(i2)).name.equals(((ReimbursementModel) this.activity.fieldDefinitions.get(i)).columnName)) {
                                ((EditText) this.activity.inputFields.get(i)).setText(((TextEntry) this.activity.attributeList.get(i2)).value);
                            }
                        }
                    }
                    return;
                }
                // On failure nothing was cleared, since clearing only happens after a "200", so
                // the previous form stays on screen behind the toast.
                Toast.makeText(this.activity.getApplicationContext(), string2, Toast.LENGTH_LONG).show();
                if (str.equals("Login")) {
                    // Logout is triggered only by an exact "Login" redirect; any other
                    // redirectScreen value just leaves the toast.
                    new SlidingDrawer().userLogout(this.activity);
                }
                return;
            }
            case 1: {
                // Pay period status and file upload availability
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String str5 = jSONObject5.getString("responseCode");
                String str = jSONObject5.getString("responseMessage");
                String string3 = jSONObject5.getString("redirectScreen");
                if (str5.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    // unusedList1 is emptied only after a "200", so a failed reply keeps the
                    // previous periods.
                    this.activity.unusedList1.clear();
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        String status = jSONObject2.getString("s_STATUS").trim();
                        String payDate = jSONObject2.getString("paydate").trim();
                        String fromDate = jSONObject2.getString("fromdate").trim();
                        String trim4 = jSONObject2.getString("todate").trim();
                        String periodDescription = JsonFieldHelper.getTrimmedString(jSONObject2, "paydatE_MONTH", "s_DESCRIPTION");
                        String trim5 = jSONObject2.getString("c_ENABLE_FILE_UPLOAD").trim();
                        String trim6 = jSONObject2.getString("s_MESSAGE").trim();
                        // Each row writes paydate, fromdate and todate and commits synchronously,
                        // so with several rows the stored values end as the last row's.
                        SharedPreferences.Editor edit = ReimbursementAllowanceDynamicActivity.preferences.edit();
                        this.activity.prefsEditor = edit;
                        edit.putString("paydate", payDate);
                        this.activity.prefsEditor.putString("fromdate", fromDate);
                        this.activity.prefsEditor.putString("todate", trim4);
                        this.activity.prefsEditor.commit();
                        // Only exact "OPEN" and "CLOSED" are handled; any other status changes no
                        // buttons and does not call loadPayElements.
                        if (status.equals("OPEN")) {
                            if (this.activity.editable.equals("1")) {
                                this.activity.addButton.setVisibility(View.VISIBLE);
                                this.activity.clearButton.setVisibility(View.VISIBLE);
                            } else if (this.activity.editable.equals("0")) {
                                this.activity.addButton.setVisibility(View.GONE);
                                this.activity.clearButton.setVisibility(View.GONE);
                            }
                            // loadPayElements runs once for each OPEN or CLOSED row, so a reply
                            // with several such rows calls it several times.
                            this.activity.loadPayElements();
                        } else if (status.equals("CLOSED")) {
                            // editable is forced to "0" before loadPayElements and before the
                            // upload check below, so both treat the screen as read-only and the
                            // file row is hidden; any adapter built after this also receives "0".
                            this.activity.editable = "0";
                            this.activity.addButton.setVisibility(View.GONE);
                            this.activity.clearButton.setVisibility(View.GONE);
                            this.activity.saveButton.setVisibility(View.GONE);
                            this.activity.loadPayElements();
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setTitle("Reimbursement Alert");
                            builder.setCancelable(true);
                            builder.setMessage(trim6);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DialogClickHandler(13, this));
                            builder.create().show();
                        }
                        // Upload flag "Y" shows the camera icon unless iconsTop is "1" and shows
                        // the file row only when editable is "1"; "N" hides both; any other value
                        // leaves them as they were.
                        if (trim5.equals("Y")) {
                            if (this.activity.iconsTop.equals("1")) {
                                this.activity.cameraIcon.setVisibility(View.GONE);
                            } else {
                                this.activity.cameraIcon.setVisibility(View.VISIBLE);
                            }
                            if (this.activity.editable.equals("0")) {
                                this.activity.fileRowLayout.setVisibility(View.GONE);
                            } else if (this.activity.editable.equals("1")) {
                                this.activity.fileRowLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (trim5.equals("N")) {
                            this.activity.fileRowLayout.setVisibility(View.GONE);
                            this.activity.cameraIcon.setVisibility(View.GONE);
                        }
                        // The model keeps only status, the three dates and the description; the
                        // upload flag and message are used only within this row.
                        ReimbursementModel reimbursementModel = new ReimbursementModel();
                        reimbursementModel.status = status;
                        reimbursementModel.payDate = payDate;
                        reimbursementModel.fromDate = fromDate;
                        reimbursementModel.toDate = trim4;
                        reimbursementModel.periodDescription = periodDescription;
                        this.activity.unusedList1.add(reimbursementModel);
                    }
                    // Each model is copied into the activity in turn, so the last row's dates and
                    // description win; for two periods, payDate ends as the second one. An empty
                    // requestDetails leaves the earlier values.
                    for (int i = 0; i < this.activity.unusedList1.size(); i++) {
                        this.activity.payDate = ((ReimbursementModel) this.activity.unusedList1.get(i)).payDate.trim();
                        this.activity.fromDate = ((ReimbursementModel) this.activity.unusedList1.get(i)).fromDate.trim();
                        this.activity.toDate = ((ReimbursementModel) this.activity.unusedList1.get(i)).toDate.trim();
                        this.activity.periodDescription = ((ReimbursementModel) this.activity.unusedList1.get(i)).periodDescription.trim();
                    }
                    return;
                }
                // Same failure handling as the form branch: the old period list and stored dates
                // stay as they were.
                Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                if (string3.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                }
                return;
            }
            case 2: {
                // Saved bill entries
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String str5 = jSONObject5.getString("responseCode");
                String str = jSONObject5.getString("responseMessage");
                String string3 = jSONObject5.getString("redirectScreen");
                if (str5.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    // Bills are rebuilt from scratch on every successful reply, so each reply
                    // replaces the list instead of adding to it.
                    this.activity.unusedList2.clear();
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                        String str4 = jSONObject2.getString("n_ID").trim();
                        String claimId = JsonFieldHelper.getTrimmedString(jSONObject2, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String trim7 = jSONObject2.getString("n_COMPONENT_ID").trim();
                        String trim8 = jSONObject2.getString("vC_SHORT_CODE").trim();
                        String str2 = JsonFieldHelper.getTrimmedString(jSONObject2, "d_PAY_DATE", "d_FROM_DATE");
                        String trim9 = jSONObject2.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String trim10 = jSONObject2.getString("d_TO_DATE").trim();
                        String s2 = JsonFieldHelper.getTrimmedString(jSONObject2, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String trim11 = jSONObject2.getString("s_ATTRIBUTE2").trim();
                        String trim12 = jSONObject2.getString("s_ATTRIBUTE3").trim();
                        String trim13 = jSONObject2.getString("s_ATTRIBUTE4").trim();
                        String trim14 = jSONObject2.getString("s_ATTRIBUTE5").trim();
                        String trim15 = jSONObject2.getString("s_ATTRIBUTE6").trim();
                        String trim16 = jSONObject2.getString("s_ATTRIBUTE7").trim();
                        String trim17 = jSONObject2.getString("s_ATTRIBUTE8").trim();
                        String trim18 = jSONObject2.getString("s_ATTRIBUTE9").trim();
                        String trim19 = jSONObject2.getString("s_ATTRIBUTE10").trim();
                        JsonFieldHelper.readStrings(jSONObject2, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        jSONObject2.getString("s_ENTRY_TYPE").trim();
                        // Each BillEntry takes the row's ids, dates and attributes 2 to 10, plus
                        // the display attribute, as trimmed strings.
                        BillEntry billEntry = new BillEntry();
                        billEntry.id = str4;
                        billEntry.claimId = claimId;
                        billEntry.componentId = trim7;
                        billEntry.shortCode = trim8;
                        billEntry.payDate = str2;
                        billEntry.toDate = trim10;
                        billEntry.updatedBy = s2;
                        billEntry.attribute2 = trim11;
                        billEntry.attribute3 = trim12;
                        billEntry.attribute4 = trim13;
                        billEntry.attribute5 = trim14;
                        billEntry.attribute6 = trim15;
                        billEntry.attribute7 = trim16;
                        billEntry.attribute8 = trim17;
                        billEntry.attribute9 = trim18;
                        billEntry.attribute10 = trim19;
                        billEntry.displayAttribute = trim9;
                        this.activity.unusedList2.add(billEntry);
                    }
                    // The list is copied into an array in list order because ReimbursementAdapter
                    // takes its rows as an array.
                    this.activity.optionDefinitions = new BillEntry[this.activity.unusedList2.size()];
                    int i3 = 0;
                    for (Object billEntry2 : this.activity.unusedList2) {
                        this.activity.optionDefinitions[i3] = (BillEntry) billEntry2;
                        i3++;
                    }
                    if (this.activity.optionDefinitions.length > 0) {
                        BillEntry[] optionDefinitions = this.activity.optionDefinitions;
                        String editable = this.activity.editable;
                        int adapterStyle = this.activity.nonLtaBack;
                        // After construction the adapter's fields are set directly, so data,
                        // layout, context, editableFlag and nonLtaBack end as the values read from
                        // the activity here.
                        ReimbursementAdapter reimbursementAdapter = new ReimbursementAdapter(this.activity, R.layout.row_reimbursement_option, optionDefinitions);
                        reimbursementAdapter.data = null;
                        reimbursementAdapter.entryList = UiHelper.createArrayList();
                        reimbursementAdapter.layoutResID = R.layout.row_reimbursement_option;
                        reimbursementAdapter.context = this.activity;
                        reimbursementAdapter.data = optionDefinitions;
                        reimbursementAdapter.editableFlag = editable;
                        reimbursementAdapter.nonLtaBack = adapterStyle;
                        (ReimbursementAdapter.preferences = SharedPrefsHelper.getPreferences(this.activity, "mypre")).edit();
                        ReimbursementAdapter.preferences.getString("mobileUserName", "");
                        reimbursementAdapter.sessionKey = ReimbursementAdapter.preferences.getString("sessionKey", "");
                        reimbursementAdapter.companyId = ReimbursementAdapter.preferences.getString("companyId", "");
                        reimbursementAdapter.empId = ReimbursementAdapter.preferences.getString("employeeId", "");
                        ReimbursementAdapter.preferences.getString("COMPANYCODE", "");
                        reimbursementAdapter.mobileUserId = ReimbursementAdapter.preferences.getString("mobileUserId", "");
                        // departmentName takes the app_design_version value, or "V" when the key
                        // is missing.
                        reimbursementAdapter.departmentName = ReimbursementAdapter.preferences.getString("app_design_version", "V");
                        this.activity.arrayAdapter = reimbursementAdapter;
                        // The new adapter replaces whatever rightListView showed before, and it is
                        // also kept in activity.arrayAdapter for later refreshes.
                        this.activity.rightListView.setAdapter(reimbursementAdapter);
                        this.activity.arrayAdapter.notifyDataSetChanged();
                        return;
                    }
                    // When there are no entries, the list is hidden and claimIdView is shown in its
                    // place.
                    this.activity.rightListView.setVisibility(View.GONE);
                    this.activity.claimIdView.setVisibility(View.VISIBLE);
                    return;
                }
                // On failure the previous bill list and adapter stay in place; only the toast and
                // possible logout happen.
                Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                if (string3.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                }
                return;
            }
            case 3: {
                // Allowed upload size
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String str5 = jSONObject5.getString("responseCode");
                String str = jSONObject5.getString("responseMessage");
                String string3 = jSONObject5.getString("redirectScreen");
                if (str5.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    this.activity.unusedList3.clear();
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                        // The limit string is kept in the code field of a LanguageRecord; it is
                        // the only value stored per row.
                        String obj = JsonFieldHelper.getTrimmedString(jSONObject2, "s_APPLICABLE", "n_ALLOWABLE_SIZE");
                        jSONObject2.getString("i_ALLOWED_UPLOAD_SIZE").trim();
                        LanguageRecord languageRecord = new LanguageRecord();
                        languageRecord.code = obj;
                        this.activity.unusedList3.add(languageRecord);
                    }
                    for (int i = 0; i < this.activity.unusedList3.size(); i++) {
                        // Each row overwrites maxFileSizeKb, so the last one decides. The text is
                        // parsed as a double and cast to long, truncating toward zero: "2048.75"
                        // becomes 2048. Non-numeric text throws NumberFormatException, and an
                        // empty requestDetails leaves the old limit.
                        this.activity.maxFileSizeKb = (long) Double.parseDouble(((LanguageRecord) this.activity.unusedList3.get(i)).code.trim().trim());
                    }
                    return;
                }
                // A failed reply leaves maxFileSizeKb at its previous value.
                Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                if (string3.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                }
                return;
            }
            default: {
                // Saved attachments
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String str5 = jSONObject5.getString("responseCode");
                String str = jSONObject5.getString("responseMessage");
                String string3 = jSONObject5.getString("redirectScreen");
                if (str5.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    // Attachments are rebuilt on each successful reply; a failed one keeps the old
                    // list.
                    this.activity.unusedList4.clear();
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                        String str4 = jSONObject2.getString("n_ID").trim();
                        String obj = jSONObject2.getString("vC_FILE_NAME").trim();
                        String str2 = JsonFieldHelper.getTrimmedString(jSONObject2, "vC_FILE_PATH", "i_FILE_SIZE");
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.id = str4;
                        attachmentItem.fileName = obj;
                        attachmentItem.fileSize = str2;
                        this.activity.unusedList4.add(attachmentItem);
                    }
                    // The list is copied to an array in list order for AttachmentAdapter, which
                    // takes its rows as an array.
                    this.activity.attributeDefinitions = new AttachmentItem[this.activity.unusedList4.size()];
                    int i3 = 0;
                    for (Object attachmentItem2 : this.activity.unusedList4) {
                        this.activity.attributeDefinitions[i3] = (AttachmentItem) attachmentItem2;
                        i3++;
                    }
                    if (this.activity.attributeDefinitions.length > 0) {
                        // The adapter is kept in activity.permissionHelper and receives the
                        // editable flag current at this moment; the activity is passed both as its
                        // context and as the fourth argument.
                        AttachmentAdapter attachmentAdapter = this.activity.permissionHelper = new AttachmentAdapter(this.activity, this.activity.attributeDefinitions, this.activity.editable, this.activity);
                        this.activity.attachmentListView.setAdapter(attachmentAdapter);
                        this.activity.permissionHelper.notifyDataSetChanged();
                        return;
                    }
                    // With no attachments, the attachment list is hidden and claimIdView is shown.
                    // This is the same view that the bill branch shows when it is empty.
                    this.activity.attachmentListView.setVisibility(View.GONE);
                    this.activity.claimIdView.setVisibility(View.VISIBLE);
                    return;
                }
                // Failure leaves attachmentListView and its adapter as they were before this
                // reply.
                Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                if (string3.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                }
                return;
            }
        }
    }
}
