/*
 * Handles server replies for the travel claim form in one of two modes fixed at construction. Mode
 * 0 treats the reply as the result of a submission and shows one dialog per returned entry; any
 * other mode treats it as the form definition and rebuilds the form. Both modes read
 * authenticationResponse first. A responseCode other than "200" shows its message as a toast, and
 * logs the user out when redirectScreen is "Login". In the build mode, rows are parsed into
 * FormAttribute objects, filtered, and turned into index-aligned value and option lists on the
 * activity. They are then rendered as title and field pairs appended to the activity's formLayout,
 * with the activity's titleView and editText fields reassigned for each row.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.approval.ui.DialogClickListener;
import model.FormAttribute;
import selectedValues.ResponseListener2;
import app.employee.CodePair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * One instance answers one request. The mode picks the branch in both callbacks, and every result
 * is written into the activity's shared lists and views.
 */
public final class FormResponseCallback implements ResponseListener2 {
    /**
     * 0 selects the submission branch of onResponse; every other value selects the form-building
     * branch.
     */
    public final int mode;
    /**
     * Owner of every list and view this callback fills. In the build branch its editType,
     * requiredMarker, colours and formLayout are read for every row, so they must be set before a
     * reply arrives.
     */
    public final Travel_Employee_Dynamic_Form_Activity activity;

    public FormResponseCallback(Travel_Employee_Dynamic_Form_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String message, String tag) {
        switch (mode) {
            case 0:
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int action = mode;
        Travel_Employee_Dynamic_Form_Activity activity = this.activity;
        switch (action) {
            case 0: {
                // The authentication block and its three keys are required; getString throws
                // JSONException when a key is absent, before any dialog is shown.
                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String responseCode = authObj.getString("responseCode");
                String responseMessage = authObj.getString("responseMessage");
                String redirectScreen = authObj.getString("redirectScreen");
                // Only the exact string "200" counts as success. These values are not trimmed in
                // this branch, unlike the build branch, so " 200" takes the failure path.
                if (responseCode.equals("200")) {
                    JSONArray requestDetailsArray = response.getJSONArray("requestDetails");
                    // Each entry in requestDetails produces its own dialog, so a reply with three
                    // entries stacks three dialogs, and an empty array shows none.
                    for (int i = 0; i < requestDetailsArray.length(); i++) {
                        JSONObject sectorObj = requestDetailsArray.getJSONObject(i);
                        String claimId = sectorObj.getString("claimId");
                        // The values of these reads are not kept, but getString still throws on a
                        // missing key, so each entry must carry them.
                        sectorObj.getString("sectorId");
                        sectorObj.getString("n_RESPONSE_CODE");
                        String vC_RESPONSE_MESSAGE = sectorObj.getString("vC_RESPONSE_MESSAGE");
                        sectorObj.getString("vC_RESPONSE_DESC");
                        String vC_REDIRECT_SCREEN = sectorObj.getString("vC_REDIRECT_SCREEN");
                        // Entries whose redirect is exactly "Dashboard" get a dialog that back or
                        // an outside touch cannot dismiss, so the OK button is the only way out.
                        if (vC_REDIRECT_SCREEN.equals("Dashboard")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage(vC_RESPONSE_MESSAGE);
                            builder.setInverseBackgroundForced(true);
                            // The button handler receives this callback and the claim id of this
                            // entry, so each stacked dialog carries its own id.
                            builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogClickHandler(21, this, claimId));
                            AlertDialog builder2 = builder.create();
                            builder2.show();
                        } else {
                            // Any other redirect value gets a cancelable dialog whose Close button
                            // is handled with this callback and the fixed code 9.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(true);
                            builder.setMessage(vC_RESPONSE_MESSAGE);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Close", new DialogClickListener(9, this));
                            AlertDialog builder2 = builder.create();
                            builder2.show();
                        }
                    }
                } else {
                    // The failure message is shown for every non-200 code. Only a redirectScreen
                    // of exactly "Login" also ends the session.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        // A new SlidingDrawer is created here just to run its logout with the
                        // activity as context.
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
                return;
            }
            default: {
                // This branch trims all three values, so spaces around the code or redirect in the
                // reply do not affect the comparisons below.
                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String responseCode = authObj.getString("responseCode").trim();
                String responseMessage = authObj.getString("responseMessage").trim();
                String redirectScreen = authObj.getString("redirectScreen").trim();
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    // Clearing these five lists first means their contents and indexes reflect
                    // only this reply's rows. inputViews is cleared separately, just before
                    // rendering.
                    activity.fieldRows.clear();
                    activity.labelViews.clear();
                    activity.viewList.clear();
                    activity.selectedValues.clear();
                    activity.attributes.clear();
                    // Every row in the reply becomes one FormAttribute in fieldRows, in reply
                    // order, whatever its data or control type.
                    for (int k = 0; k < requestDetails.length(); k++) {
                        JSONObject jsonObject = requestDetails.getJSONObject(k);
                        // These fields are read with getString and trimmed, so each key must exist
                        // in every row or the whole build stops with a JSONException.
                        String dataType = jsonObject.getString("s_DATA_TYPE").trim();
                        String shortName = jsonObject.getString("s_SHORT_NAME").trim();
                        String listText = jsonObject.getString("s_LIST_TEXT").trim();
                        String listValue = jsonObject.getString("s_LIST_VALUE").trim();
                        // The next four values come from a helper that is given two keys each; its
                        // result is stored on the attribute unchanged.
                        String size = JsonFieldHelper.getTrimmedString(jsonObject, "s_LIST_DEFAULT", "n_SIZE");
                        String mandatory = JsonFieldHelper.getTrimmedString(jsonObject, "s_FORMULA", "s_MANDATORY");
                        String reimbAttributeId = JsonFieldHelper.getTrimmedString(jsonObject, "s_INCLUDE_IN_TOTAL", "n_REIMB_ATTRIBUTE_ID");
                        String description = JsonFieldHelper.getTrimmedString(jsonObject, "s_VAIDATE_MESSAGE", "s_DESCRIPTION");
                        String value = jsonObject.getString("s_VALUE").trim();
                        // These values are not kept, but a missing key still throws here and stops
                        // the build.
                        jsonObject.getString("s_DROPDOWN_FREEZE");
                        jsonObject.getString("s_LINE");
                        jsonObject.getString("s_LINE_TYPE");
                        String controlType = jsonObject.getString("s_CONTROL_TYPE").trim();
                        // All values are copied onto a new FormAttribute. The size field stays a
                        // string and is only parsed when an input field is built from it.
                        FormAttribute attribute = new FormAttribute();
                        attribute.dataType = dataType;
                        attribute.shortName = shortName;
                        attribute.listText = listText;
                        attribute.listValue = listValue;
                        attribute.size = size;
                        attribute.mandatory = mandatory;
                        attribute.reimbAttributeId = reimbAttributeId;
                        attribute.description = description;
                        attribute.value = value;
                        attribute.controlType = controlType;
                        activity.fieldRows.add(attribute);
                    }
                    // Rows whose dataType is exactly "V" stay in fieldRows but are left out of
                    // attributes, so every later index i refers to attributes, not fieldRows. With
                    // fieldRows types C, V, N, attributes holds the first and third rows at
                    // indexes 0 and 1.
                    for (int i = 0; i < activity.fieldRows.size(); i++) {
                        if (!activity.fieldRows.get(i).dataType.equals("V")) {
                            activity.attributes.add(activity.fieldRows.get(i));
                        }
                    }
                    // selectedValues starts as each attribute's stored value at the same index.
                    // Because the list was just cleared, add(i, ...) simply appends. Dropdown rows
                    // may later overwrite their slot with a matched option code.
                    for (int i = 0; i < activity.attributes.size(); i++) {
                        activity.selectedValues.add(i, activity.attributes.get(i).value);
                    }
                    // For each attribute, one option array is built for labelViews and one for
                    // viewList, so both lists stay index-aligned with attributes, including rows
                    // that have no options.
                    for (int i = 0; i < activity.attributes.size(); i++) {
                        String listText = activity.attributes.get(i).listText;
                        String listValue = activity.attributes.get(i).listValue;
                        // split drops trailing empty strings but keeps inner ones. An empty
                        // listText yields a single empty element, which the count below ignores,
                        // giving an empty option array.
                        String[] texts = listText.split(",");
                        String[] values = listValue.split(",");
                        // Counts the non-empty labels so that loadGroups is sized exactly. For
                        // listText "Air,,Rail" the parts are Air, empty and Rail, so countList is
                        // 2.
                        int countList = 0;
                        for (int j = 0; j < texts.length; j++) {
                            if (!texts[j].equals("")) {
                                countList++;
                            }
                        }
                        CodePair[] loadGroups = new CodePair[countList];
                        // viewArrays is sized to all parts, so blank labels leave null slots at
                        // its end. In the example it holds Air, Rail, null.
                        String[] viewArrays = new String[texts.length];
                        int countV1 = 0;
                        // Each non-empty label is paired with the value at the same split
                        // position. listValue therefore needs at least as many parts as listText,
                        // or values[j] throws ArrayIndexOutOfBoundsException. In the example Rail
                        // pairs with the third value, not the second.
                        for (int j = 0; j < texts.length; j++) {
                            String text = texts[j];
                            String mValue = values[j];
                            if (!text.equals("")) {
                                loadGroups[countV1] = new CodePair(text, mValue);
                                viewArrays[countV1] = text;
                                countV1++;
                            }
                        }
                        // Both arrays are added even when empty, so labelViews.get(i) and
                        // viewList.get(i) exist for every attribute index.
                        activity.labelViews.add(loadGroups);
                        activity.viewList.add(viewArrays);
                    }
                    // Rendering walks attributes in order. Each row with a handled control type
                    // appends a title and a field to formLayout and adds one EditText to
                    // inputViews.
                    ArrayList<FormAttribute> rows = activity.attributes;
                    // inputViews gets one EditText per rendered row, so a skipped row leaves no
                    // entry and the entries for later rows move down by one.
                    activity.inputViews.clear();
                    for (int i = 0; i < rows.size(); i++) {
                        String description = rows.get(i).description;
                        String dataType = rows.get(i).dataType;
                        String mandatory = rows.get(i).mandatory;
                        String controlType = rows.get(i).controlType;
                        // LABEL rows render as a read-only field that shows the stored value: it
                        // has no keyboard, takes no focus and has a transparent underline.
                        if (controlType.equals("LABEL")) {
                            // One params object serves both the title and the field of this row,
                            // so the margins set at the end of the branch apply to both views.
                            ViewGroup.MarginLayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout layout = new LinearLayout(activity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            // Mandatory rows get the required marker after their description only
                            // in edit mode. In view mode they look the same as optional rows.
                            if (mandatory.equals("Y")) {
                                activity.titleView = new TextView(activity);
                                SpannableStringBuilder s = new SpannableStringBuilder();
                                s.append(description);
                                if (activity.editType.equals("edit")) {
                                    // The red span covers only the appended marker, from the text
                                    // length before appending it to the length after.
                                    int start = s.length();
                                    s.append(activity.requiredMarker);
                                    int end = s.length();
                                    s.setSpan(new ForegroundColorSpan(Color.RED), start, end, 33);
                                }
                                activity.titleView.setLayoutParams(labelParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(s);
                            } else {
                                activity.titleView = new TextView(activity);
                                activity.titleView.setLayoutParams(labelParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(description);
                            }

                            activity.editText = new EditText(activity);
                            // A generated id gives each built field its own id; the date listener
                            // later reads the touched field's id.
                            activity.editText.setId(View.generateViewId());
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                            activity.editText.setTextSize(15);
                            activity.editText.setHintTextColor(activity.textColor);
                            activity.editText.setLayoutParams(labelParams);
                            activity.editText.setTextColor(activity.secondaryColor);
                            activity.editText.setBackgroundTintList(ColorStateList.valueOf(activity.strokeColor));
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            // TYPE_NULL together with setFocusable(false) below keeps the keyboard
                            // closed, so the value can only be displayed.
                            activity.editText.setInputType(InputType.TYPE_NULL);
                            InputFilter[] FilterArray = new InputFilter[1];
                            // size must parse as an integer, or a NumberFormatException escapes
                            // onResponse. The filter also applies to setText, so with size "10" a
                            // 15-character stored value is shown cut to 10 characters.
                            FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(rows.get(i).size));
                            activity.editText.setFilters(FilterArray);
                            // SRC_IN with a transparent colour hides the underline, so the field
                            // reads as plain text.
                            activity.editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                            activity.editText.setFocusable(false);
                            activity.editText.setText(rows.get(i).value);
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.inputViews.add(activity.editText);
                            activity.titleView.setPadding(0, 20, 0, 0);
                            // Margins of 20 left and right and 40 above separate this row from the
                            // previous one; the title also gets 20 of top padding.
                            labelParams.setMargins(20, 40, 20, 0);
                        } else if (controlType.equals("TEXTBOX")) {
                            ViewGroup.MarginLayoutParams textBoxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout layout = new LinearLayout(activity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            if (mandatory.equals("Y")) {
                                activity.titleView = new TextView(activity);
                                SpannableStringBuilder s = new SpannableStringBuilder();
                                s.append(description);
                                if (activity.editType.equals("edit")) {
                                    int start = s.length();
                                    s.append(activity.requiredMarker);
                                    int end = s.length();
                                    s.setSpan(new ForegroundColorSpan(Color.RED), start, end, 33);
                                }
                                activity.titleView.setLayoutParams(textBoxParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(s);
                            } else {
                                activity.titleView = new TextView(activity);
                                activity.titleView.setLayoutParams(textBoxParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(description);
                            }

                            activity.editText = new EditText(activity);
                            activity.editText.setId(View.generateViewId());
                            InputFilter[] FilterArray = new InputFilter[1];
                            // The length filter is set before setText, so an over-long stored
                            // value is cut to size characters as soon as it is shown.
                            FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(rows.get(i).size));
                            activity.editText.setFilters(FilterArray);
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                            activity.editText.setTextSize(15);
                            activity.editText.setHintTextColor(activity.textColor);
                            activity.editText.setLayoutParams(textBoxParams);
                            activity.editText.setTextColor(activity.secondaryColor);
                            activity.editText.setBackgroundTintList(ColorStateList.valueOf(activity.strokeColor));
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setText(rows.get(i).value);
                            if (dataType.equals("N")) {
                                if (activity.editType.equals("edit")) {
                                    activity.editText.setFocusable(true);
                                    // In edit mode the underline is tinted with strokeColor,
                                    // unlike the transparent underline of read-only fields.
                                    activity.editText.getBackground().setColorFilter(activity.strokeColor, PorterDuff.Mode.SRC_IN);
                                    activity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                } else if (activity.editType.equals("view")) {
                                    activity.editText.setFocusable(false);
                                    activity.editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    activity.editText.setInputType(InputType.TYPE_NULL);
                                }
                                activity.editText.setPadding(2, 2, 2, 50);
                                activity.inputViews.add(activity.editText);
                                activity.titleView.setPadding(0, 20, 0, 0);
                                textBoxParams.setMargins(20, 40, 20, 0);
                            } else if (dataType.equals("I")) {
                                if (activity.editType.equals("edit")) {
                                    activity.editText.setFocusable(true);
                                    activity.editText.getBackground().setColorFilter(activity.strokeColor, PorterDuff.Mode.SRC_IN);
                                    activity.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else if (activity.editType.equals("view")) {
                                    activity.editText.setFocusable(false);
                                    activity.editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                    activity.editText.setInputType(InputType.TYPE_NULL);
                                }
                                activity.editText.setPadding(2, 2, 2, 50);
                                activity.inputViews.add(activity.editText);
                                activity.titleView.setPadding(0, 20, 0, 0);
                                textBoxParams.setMargins(20, 40, 20, 0);
                            } else if (dataType.equals("M")) {
                                // M rows show four lines, with text anchored to the top; C rows
                                // below show a single line.
                                activity.editText.setLines(4);
                                activity.editText.setGravity(Gravity.TOP);
                                activity.editText.setPadding(2, 2, 2, 50);
                                activity.inputViews.add(activity.editText);
                                activity.titleView.setPadding(0, 20, 0, 0);
                                textBoxParams.setMargins(20, 40, 20, 0);
                            } else if (dataType.equals("C")) {
                                activity.editText.setLines(1);
                                activity.editText.setPadding(2, 2, 2, 50);
                                activity.inputViews.add(activity.editText);
                                activity.titleView.setPadding(0, 20, 0, 0);
                                textBoxParams.setMargins(20, 40, 20, 0);
                            } else {
                                // The title and field just created for this row are not added to
                                // the layout or to inputViews.
                                continue;
                            }
                        } else if (controlType.equals("DATEPICKER")) {
                            ViewGroup.MarginLayoutParams dateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout layout = new LinearLayout(activity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            if (mandatory.equals("Y")) {
                                activity.titleView = new TextView(activity);
                                SpannableStringBuilder s = new SpannableStringBuilder();
                                s.append(description);
                                if (activity.editType.equals("edit")) {
                                    int start3 = s.length();
                                    s.append(activity.requiredMarker);
                                    int end4 = s.length();
                                    s.setSpan(new ForegroundColorSpan(Color.RED), start3, end4, 33);
                                }
                                activity.titleView.setLayoutParams(dateParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(s);
                            } else {
                                activity.titleView = new TextView(activity);
                                activity.titleView.setLayoutParams(dateParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(description);
                            }

                            activity.editText = new EditText(activity);
                            activity.editText.setId(View.generateViewId());
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setRawInputType(InputType.TYPE_NULL);
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(rows.get(i).size));
                            activity.editText.setFilters(FilterArray);
                            activity.editText.setTextSize(15);
                            activity.editText.setHintTextColor(activity.textColor);
                            activity.editText.setLayoutParams(dateParams);
                            activity.editText.setTextColor(activity.secondaryColor);
                            activity.editText.setBackgroundTintList(ColorStateList.valueOf(activity.strokeColor));
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setText(rows.get(i).value);
                            activity.editText.setFocusable(false);
                            if (activity.editType.equals("edit")) {
                                // The listener is given the attribute index i, which it uses to
                                // read the current text from inputViews when the picker opens.
                                activity.editText.setOnTouchListener(new DateFieldTouchListener(activity, i));
                                // The trailing icon and tinted underline appear only in edit mode.
                                // View mode clears all compound drawables and removes the touch
                                // listener.
                                activity.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_field, 0);
                                activity.editText.getBackground().setColorFilter(activity.strokeColor, PorterDuff.Mode.SRC_IN);
                                activity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                            } else if (activity.editType.equals("view")) {
                                activity.editText.setFocusable(false);
                                activity.editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                activity.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                                activity.editText.setInputType(InputType.TYPE_NULL);
                                activity.editText.setOnTouchListener(null);
                            }
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.inputViews.add(activity.editText);
                            activity.titleView.setPadding(0, 20, 0, 0);
                            dateParams.setMargins(20, 40, 20, 0);
                        } else if (controlType.equals("DROPDOWN")) {
                            ViewGroup.MarginLayoutParams dropdownParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout layout = new LinearLayout(activity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            if (mandatory.equals("Y")) {
                                activity.titleView = new TextView(activity);
                                SpannableStringBuilder s = new SpannableStringBuilder();
                                s.append(description);
                                if (activity.editType.equals("edit")) {
                                    int start3 = s.length();
                                    s.append(activity.requiredMarker);
                                    int end4 = s.length();
                                    s.setSpan(new ForegroundColorSpan(Color.RED), start3, end4, 33);
                                }
                                activity.titleView.setLayoutParams(dropdownParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(s);
                            } else {
                                activity.titleView = new TextView(activity);
                                activity.titleView.setLayoutParams(dropdownParams);
                                activity.titleView.setTextColor(activity.primaryColor);
                                activity.titleView.setTextSize(14);
                                activity.titleView.setText(description);
                            }

                            activity.editText = new EditText(activity);
                            activity.editText.setId(View.generateViewId());
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            activity.editText.setTextSize(15);
                            activity.editText.setHintTextColor(activity.textColor);
                            activity.editText.setLayoutParams(dropdownParams);
                            activity.editText.setTextColor(activity.secondaryColor);
                            activity.editText.setBackgroundTintList(ColorStateList.valueOf(activity.strokeColor));
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            // show the label of the option whose code matches the stored value
                            for (int j = 0; j < activity.labelViews.get(i).length; j++) {
                                // Every option is checked and a later match overwrites an earlier
                                // one, so with duplicate codes the last label wins. If nothing
                                // matches, the field stays empty and selectedValues keeps the raw
                                // stored value.
                                if (rows.get(i).value.equals(activity.labelViews.get(i)[j].value)) {
                                    activity.editText.setText(activity.labelViews.get(i)[j].key);
                                    // Storing the matched option's code makes selectedValues at
                                    // index i one of the codes in labelViews at index i.
                                    activity.selectedValues.set(i, activity.labelViews.get(i)[j].value);
                                }
                            }

                            if (activity.editType.equals("edit")) {
                                activity.editText.setRawInputType(InputType.TYPE_NULL);
                                // The picker listener gets the attribute index i, the fixed value
                                // 3 and the activity; it is attached only in edit mode.
                                activity.editText.setOnTouchListener(new PickerTouchListener2(i, 3, activity));
                                activity.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                                activity.editText.getBackground().setColorFilter(activity.strokeColor, PorterDuff.Mode.SRC_IN);
                            } else if (activity.editType.equals("view")) {
                                activity.editText.setRawInputType(InputType.TYPE_NULL);
                                activity.editText.setFocusable(false);
                                activity.editText.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                                activity.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                                activity.editText.setOnTouchListener(null);
                            }
                            // Focus is off in every mode, and together with TYPE_NULL this keeps
                            // the keyboard from opening on the field.
                            activity.editText.setFocusable(false);
                            activity.editText.setPadding(2, 2, 2, 50);
                            activity.inputViews.add(activity.editText);
                            activity.titleView.setPadding(0, 20, 0, 0);
                            dropdownParams.setMargins(20, 40, 20, 0);
                        } else {
                            // Any other control type is skipped entirely, with no views created
                            // for it and nothing added to inputViews.
                            continue;
                        }
                        // The title is added before its field, so each row appears as a label
                        // above its input in formLayout.
                        activity.formLayout.addView(activity.titleView);
                        activity.formLayout.addView(activity.editText);
                    }
                } else {
                    // Failure is handled the same way as in the submission branch, but with the
                    // trimmed message and redirect value.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
            }
        }
    }
}
