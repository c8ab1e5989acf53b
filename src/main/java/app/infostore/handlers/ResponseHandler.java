/*
 * Applies server replies to the grid item declaration screen, and caseId chooses how each reply is
 * read. Every reply is first checked through AuthenticationResponse: a code other than 200 shows
 * its message as a toast and logs the user out when RedirectScreen is Login. Cases 0, 1, 5 and the
 * default turn the first Output row into a message or a success dialog. Case 2 fills the matching
 * form section from header data, and cases 3 and 4 write a formula result into fields, then ask
 * the activity for the next request in its dependent or pending list. The handler reads and writes
 * the activity's lists and indices directly, so viewRows, optionLists, optionLabels and cellValues
 * must be indexed in parallel with sectionList and its entries.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;

import selectedValues.ResponseListener2;

import app.util.StringUtils;
import app.model.EntryBundle;
import app.model.StringHolder;
import app.model.StringTriple;
import app.leave.models.OptionItem;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ResponseListener2 {
    /**
     * Selects the branch in both onError and onResponse. Values 0 to 5 have their own handling,
     * and any other value takes the default branch.
     */
    public final int caseId;
    public final InfoStoreGridItemDeclarationActivity activity;
    /**
     * Appears in the success dialog text. It is also matched against form item codes in case 2,
     * descriptor part 1 in case 3 and descriptor part 0 in case 4.
     */
    public final String itemName;

    /**
     * caseId and itemName are fixed here, so each request needs its own handler instance.
     */
    public ResponseHandler(InfoStoreGridItemDeclarationActivity activity2, String str, int i) {
        this.caseId = i;
        this.activity = activity2;
        this.itemName = str;
    }

    @Override
    public final void onError(String str, String str2) {
        // Every error is reported to the user. Cases 3 and 4 also advance their indices, so an
        // error does not end their request chain.
        Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
        switch (this.caseId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                // The index is advanced before the bound check so that the chain moves past the
                // failed field. Once the index reaches the list size, nothing more is requested.
                this.activity.dependentIndex++;
                if (this.activity.dependentIndex < this.activity.dependentFields.size()) {
                    this.activity.refreshDependentFields();
                }
                return;
            case 4:
                // The pending list follows the same pattern: the next id is submitted, so one
                // failure skips only its own field.
                this.activity.pendingIndex++;
                if (this.activity.pendingIndex < this.activity.pendingFieldIds.size()) {
                    this.activity.submitInfoCapture((String) this.activity.pendingFieldIds.get(this.activity.pendingIndex));
                }
                return;
            case 5:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        // str2 and str4 hold an empty string, used as the no-message marker and as the replacement
        // for null text. str5 is the literal text null, and str3 is the RedirectScreen value that
        // triggers logout.
        String str2 = "";
        String str3 = "Login";
        String str4 = "";
        String str5 = "null";
        String str6;
        switch (this.caseId) {
            case 0:
                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception leaves onResponse to the caller, so a reply without these keys shows
                // nothing.
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String string = authResponse.getString("ResponseCode");
                String string2 = authResponse.getString("ResponseMessage");
                String string3 = authResponse.getString("RedirectScreen");
                // Only the exact string 200 counts as success. Any other code falls through to the
                // toast and a possible logout.
                if (string.equals("200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails.has("Output")) {
                        JSONArray jSONArray3 = requestDetails.getJSONArray("Output");
                        // A reply with no Output key or with an empty Output array ends silently,
                        // with no message and no dialog.
                        if (jSONArray3.length() > 0) {
                            JSONObject outputRow = jSONArray3.getJSONObject(0);
                            String string4 = outputRow.getString("ResponseMessage");
                            // ControlName must be present in the row, because getString throws
                            // when the key is missing.
                            outputRow.getString("ControlName");
                            // A non-empty ResponseMessage is shown to the user through the
                            // activity's message dialog. Only an empty message leads to the
                            // success dialog.
                            if (!string4.equals(str2)) {
                                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity = this.activity;
                                int i3 = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                                infoStoreGridItemDeclarationActivity.displayMessageWithClickListener(string4);
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            // The dialog cannot be cancelled, so its Ok button, handled by
                            // DialogClickHandler code 24 with this handler, is the only way to
                            // close it.
                            builder.setCancelable(false);
                            builder.setTitle(this.activity.getResources().getString(R.string.success));
                            // For example, with itemName Save the message reads Save  was
                            // successful, with two spaces before was.
                            builder.setMessage(this.itemName + "  was successful");
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DialogClickHandler(24, this));
                            builder.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string2, Toast.LENGTH_LONG).show();
                // Logout happens only when RedirectScreen equals Login exactly. Any other value
                // leaves the user on the screen with just the toast.
                if (string3.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // Case 1 follows case 0 step for step. It differs only in the DialogClickHandler code
            // 25 given to the Ok button.
            case 1:
                JSONObject authResponse2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string5 = authResponse2.getString("ResponseCode");
                String string6 = authResponse2.getString("ResponseMessage");
                String string7 = authResponse2.getString("RedirectScreen");
                if (string5.equals("200")) {
                    JSONObject requestDetails2 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails2.has("Output")) {
                        JSONArray jSONArray4 = requestDetails2.getJSONArray("Output");
                        if (jSONArray4.length() > 0) {
                            JSONObject outputRow2 = jSONArray4.getJSONObject(0);
                            String string8 = outputRow2.getString("ResponseMessage");
                            outputRow2.getString("ControlName");
                            if (!string8.equals(str2)) {
                                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity2 = this.activity;
                                int i4 = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                                infoStoreGridItemDeclarationActivity2.displayMessageWithClickListener(string8);
                                return;
                            }
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                            builder2.setCancelable(false);
                            builder2.setTitle(this.activity.getResources().getString(R.string.success));
                            builder2.setMessage(this.itemName + "  was successful");
                            builder2.setInverseBackgroundForced(true);
                            builder2.setPositiveButton("Ok", new DialogClickHandler(25, this));
                            builder2.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string6, Toast.LENGTH_LONG).show();
                if (string7.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // Case 2 loads a header record and copies its values into the widgets of the form
            // section whose item code equals itemName.
            case 2:
                JSONObject authResponse3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string9 = authResponse3.getString("ResponseCode");
                String string10 = authResponse3.getString("ResponseMessage");
                String string11 = authResponse3.getString("RedirectScreen");
                if (string9.equals("200")) {
                    // headerRows is cleared so that the rows from this reply replace those from
                    // any earlier load.
                    this.activity.headerRows.clear();
                    JSONObject requestDetails3 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails3.has("Table")) {
                        JSONArray jSONArray5 = requestDetails3.getJSONArray("Table");
                        int i5 = 0;
                        while (i5 < jSONArray5.length()) {
                            JSONObject tableRow = jSONArray5.getJSONObject(i5);
                            Iterator<String> keys = tableRow.keys();
                            JSONObject jSONObject2 = new JSONObject();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                String string12 = tableRow.getString(next);
                                // The literal text null sent by the server becomes an empty
                                // string, so it never appears in a field.
                                if (string12.equals(str5)) {
                                    string12 = str4;
                                }
                                // Keys are upper-cased, so keys that differ only in case collide.
                                // For example, Name and NAME both become NAME, and accumulate
                                // merges their two values into an array.
                                jSONObject2.accumulate(next.toUpperCase(), string12);
                            }
                            // The loop index comes from the return value of addAndAdvance, so the
                            // loop ends only if that call moves the index forward.
                            i5 = StringUtils.addAndAdvance(jSONObject2, this.activity.headerRows, i5, 1);
                        }
                    }
                    // i6 ends as the last index whose form item code equals itemName. If nothing
                    // matches it stays 0, so an unknown item fills section 0.
                    int i6 = 0;
                    int i7 = 0;
                    while (i7 < this.activity.formItems.size()) {
                        if (this.itemName.equals(((StringTriple) this.activity.formItems.get(i7)).code)) {
                            i6 = i7;
                        }
                        i7++;
                    }
                    int i8 = 0;
                    int i9 = 0;
                    while (i9 < this.activity.sectionList.size()) {
                        ArrayList arrayList4 = ((EntryBundle) this.activity.sectionList.get(i9)).entries;
                        while (i8 < arrayList4.size()) {
                            // Each entry's text is a ¥-separated descriptor. The limit of -1 keeps
                            // trailing empty parts, and the descriptor needs at least eight parts,
                            // or reading index 7 throws. Part 1 is the header key, part 3 the
                            // control type, and part 7 is stored as fieldTitle.
                            String[] split = ((StringHolder) arrayList4.get(i8)).text.split("\\¥", -1);
                            String str7 = split[0];
                            String str8 = split[1];
                            String str9 = split[3];
                            String str10 = split[7];
                            // Only the matched section is written, but every entry of every
                            // section is still split, so a short descriptor in any section makes
                            // the read throw.
                            if (i9 == i6) {
                                // Database-backed dropdowns and buttons get the raw header value
                                // and are queued in dropDownFormulas, which drives the formula
                                // chain started after the loop.
                                if (str9.equals("DROPDOWNLIST:DB") || str9.equals("BUTTON:DB")) {
                                    if (((ArrayList) this.activity.viewRows.get(i9)).get(i8) instanceof EditText) {
                                        ((EditText) ((ArrayList) this.activity.viewRows.get(i9)).get(i8)).setText(InfoStoreGridItemDeclarationActivity.getHeaderValue(this.activity, str8));
                                        this.activity.dropDownFormulas.add(new FormFieldValue(str8, str10, InfoStoreGridItemDeclarationActivity.getHeaderValue(this.activity, str8), split));
                                    }
                                }
                                // For a plain dropdown, the header value is compared with every
                                // entry of this section's optionLabels. At a match at position
                                // i12, i13, the text shows the label of the OptionItem at the same
                                // position in optionLists, and slot i12 of cellValues gets its
                                // value. Any other type, the DB types included, goes to the else
                                // branch and gets the raw header value as text.
                                if (str9.equals("DROPDOWNLIST")) {
                                    if (((ArrayList) this.activity.viewRows.get(i9)).get(i8) instanceof EditText) {
                                        EditText editText2 = (EditText) ((ArrayList) this.activity.viewRows.get(i9)).get(i8);
                                        String headerValue2 = InfoStoreGridItemDeclarationActivity.getHeaderValue(this.activity, str8);
                                        for (int i12 = 0; i12 < ((ArrayList) this.activity.optionLabels.get(i9)).size(); i12++) {
                                            ArrayList arrayList5 = (ArrayList) ((ArrayList) this.activity.optionLabels.get(i9)).get(i12);
                                            for (int i13 = 0; i13 < arrayList5.size(); i13++) {
                                                if (headerValue2.equals(arrayList5.get(i13))) {
                                                    String label = ((OptionItem) ((ArrayList) ((ArrayList) this.activity.optionLists.get(i9)).get(i12)).get(i13)).label;
                                                    String value = ((OptionItem) ((ArrayList) ((ArrayList) this.activity.optionLists.get(i9)).get(i12)).get(i13)).value;
                                                    editText2.setText(label);
                                                    ((ArrayList) this.activity.cellValues.get(i9)).set(i12, value);
                                                }
                                            }
                                        }
                                    }
                                } else if (((ArrayList) this.activity.viewRows.get(i9)).get(i8) instanceof EditText) {
                                    ((EditText) ((ArrayList) this.activity.viewRows.get(i9)).get(i8)).setText(InfoStoreGridItemDeclarationActivity.getHeaderValue(this.activity, str8));
                                }
                            }
                            i8++;
                        }
                        i9++;
                        // Resetting i8 after each section makes the next section's entries start
                        // at index 0.
                        i8 = 0;
                    }
                    // dropDownIndex is set to 0 before the chain starts, so processing begins with
                    // the first queued field.
                    if (this.activity.dropDownFormulas.size() > 0) {
                        this.activity.dropDownIndex = 0;
                        this.activity.replace_DropDownValues_Formula();
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string10, Toast.LENGTH_LONG).show();
                if (string11.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // Case 3 writes one formula result into every EditText whose descriptor part 1 equals
            // itemName, then moves on to the next dependent field.
            case 3:
                JSONObject authResponse4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string13 = authResponse4.getString("ResponseCode");
                String string14 = authResponse4.getString("ResponseMessage");
                String string15 = authResponse4.getString("RedirectScreen");
                if (string13.equals("200")) {
                    JSONObject requestDetails4 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails4.has("FormulaExecution")) {
                        JSONArray jSONArray6 = requestDetails4.getJSONArray("FormulaExecution");
                        if (jSONArray6.length() > 0) {
                            // Only the Result of the first FormulaExecution row is used. Later
                            // rows are ignored.
                            String string16 = jSONArray6.getJSONObject(0).getString("Result");
                            for (int i13 = 0; i13 < this.activity.sectionList.size(); i13++) {
                                for (int i14 = 0; i14 < ((EntryBundle) this.activity.sectionList.get(i13)).entries.size(); i14++) {
                                    String[] split2 = ((StringHolder) ((ArrayList) ((EntryBundle) this.activity.sectionList.get(i13)).entries).get(i14)).text.split("\\¥", -1);
                                    // A descriptor without a ¥ splits into one part, so reading
                                    // part 1 throws. The catch gives that entry an empty key, so
                                    // it simply does not match instead of ending the loop.
                                    try {
                                        str6 = split2[1];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        str6 = str2;
                                    }
                                    if (str6.equals(this.itemName) && ((ArrayList) this.activity.viewRows.get(i13)).get(i14) instanceof EditText) {
                                        ((EditText) ((ArrayList) this.activity.viewRows.get(i13)).get(i14)).setText(string16);
                                    }
                                }
                            }
                        }
                    }
                    // The dependent index moves on even when FormulaExecution is missing or empty,
                    // so the chain keeps going. A non-200 code returns before this point, so
                    // unlike onError it ends the chain.
                    this.activity.dependentIndex++;
                    if (this.activity.dependentIndex < this.activity.dependentFields.size()) {
                        this.activity.refreshDependentFields();
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string14, Toast.LENGTH_LONG).show();
                if (string15.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // Case 4 matches descriptor part 0 against itemName and writes the Result according to
            // the control type, then submits the next pending field.
            case 4:
                JSONObject authResponse5 = jSONObject.getJSONObject("AuthenticationResponse");
                String string17 = authResponse5.getString("ResponseCode");
                String string18 = authResponse5.getString("ResponseMessage");
                String string19 = authResponse5.getString("RedirectScreen");
                if (string17.equals("200")) {
                    JSONObject requestDetails5 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails5.has("FormulaExecution")) {
                        JSONArray jSONArray7 = requestDetails5.getJSONArray("FormulaExecution");
                        if (jSONArray7.length() > 0) {
                            String string20 = jSONArray7.getJSONObject(0).getString("Result");
                            for (int i15 = 0; i15 < this.activity.sectionList.size(); i15++) {
                                for (int i16 = 0; i16 < ((EntryBundle) this.activity.sectionList.get(i15)).entries.size(); i16++) {
                                    // Parts 0 to 26 are read unconditionally, so every descriptor
                                    // in every section must split into at least 27 parts, or
                                    // indexing throws. Part 27 is read only when it exists.
                                    String[] split3 = ((StringHolder) ((ArrayList) ((EntryBundle) this.activity.sectionList.get(i15)).entries).get(i16)).text.split("\\¥", -1);
                                    String str11 = split3[0];
                                    String str12 = split3[1];
                                    String str13 = split3[2];
                                    String str14 = split3[3];
                                    String str15 = split3[4];
                                    String str16 = split3[5];
                                    String str17 = split3[6];
                                    String str18 = split3[7];
                                    String str19 = split3[8];
                                    String str20 = split3[9];
                                    String str21 = split3[10];
                                    String str22 = split3[11];
                                    String str23 = split3[12];
                                    String str24 = split3[13];
                                    String str25 = split3[14];
                                    String str26 = split3[15];
                                    String str27 = split3[16];
                                    String str28 = split3[17];
                                    String str29 = split3[18];
                                    String str30 = split3[19];
                                    String str31 = split3[20];
                                    String str32 = split3[21];
                                    String str33 = split3[22];
                                    String str34 = split3[23];
                                    String str35 = split3[24];
                                    String str36 = split3[25];
                                    String str37 = split3[26];
                                    if (split3.length >= 28) {
                                        String str38 = split3[27];
                                    }
                                    // Matching uses part 0 here, while case 3 matches on part 1.
                                    if (this.itemName.equals(str11)) {
                                        // Text, text area, date picker and AUTOCOMPLEDTEXT:DB
                                        // controls get the result as text. A RADIOBUTTONLIST
                                        // checks each button whose tag equals the result. Any
                                        // other type is left unchanged.
                                        if (!str14.equals("TEXTBOX") && !str14.equals("TEXTAREA") && !str14.equals("DATEPICKER") && !str14.equals("AUTOCOMPLEDTEXT:DB")) {
                                            if (str14.equals("RADIOBUTTONLIST") && (((ArrayList) this.activity.viewRows.get(i15)).get(i16) instanceof RadioGroup)) {
                                                RadioGroup radioGroup = (RadioGroup) ((ArrayList) this.activity.viewRows.get(i15)).get(i16);
                                                // Every child of the group is cast to RadioButton,
                                                // and each one needs a tag, because toString is
                                                // called on it.
                                                for (int i17 = 0; i17 < radioGroup.getChildCount(); i17++) {
                                                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i17);
                                                    if (radioButton.getTag().toString().equals(string20)) {
                                                        radioButton.setChecked(true);
                                                    }
                                                }
                                            }
                                        } else if (((ArrayList) this.activity.viewRows.get(i15)).get(i16) instanceof EditText) {
                                            ((EditText) ((ArrayList) this.activity.viewRows.get(i15)).get(i16)).setText(string20);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The pending index advances whether or not a Result was found, so the next
                    // pending id is submitted. The chain stops once the index reaches the list
                    // size.
                    this.activity.pendingIndex++;
                    if (this.activity.pendingIndex < this.activity.pendingFieldIds.size()) {
                        this.activity.submitInfoCapture((String) this.activity.pendingFieldIds.get(this.activity.pendingIndex));
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string18, Toast.LENGTH_LONG).show();
                if (string19.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // Case 5 works like case 0, except that its message comes from
            // StringUtils.getFirstString over ResponseMessage and three redirect keys, and its Ok
            // button uses code 27.
            case 5:
                JSONObject authResponse6 = jSONObject.getJSONObject("AuthenticationResponse");
                String string21 = authResponse6.getString("ResponseCode");
                String string22 = authResponse6.getString("ResponseMessage");
                String string23 = authResponse6.getString("RedirectScreen");
                if (string21.equals("200")) {
                    JSONObject requestDetails6 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails6.has("Output")) {
                        JSONArray jSONArray8 = requestDetails6.getJSONArray("Output");
                        if (jSONArray8.length() > 0) {
                            String string24 = StringUtils.getFirstString(jSONArray8.getJSONObject(0), "ResponseMessage", "redirectToDashboard", "redirectToHome", "redirectToNextTab");
                            if (!string24.equals(str2)) {
                                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity3 = this.activity;
                                int i18 = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                                infoStoreGridItemDeclarationActivity3.displayMessageWithClickListener(string24);
                                return;
                            }
                            AlertDialog.Builder builder3 = new AlertDialog.Builder(this.activity);
                            builder3.setCancelable(false);
                            builder3.setTitle(this.activity.getResources().getString(R.string.success));
                            builder3.setMessage(this.itemName + "  was successful");
                            builder3.setInverseBackgroundForced(true);
                            builder3.setPositiveButton("Ok", new DialogClickHandler(27, this));
                            builder3.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string22, Toast.LENGTH_LONG).show();
                if (string23.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            // The default branch follows case 5, but the Output row must also contain
            // TemplateName, since getString throws without it. Its Ok button uses code 28.
            default:
                JSONObject authResponse7 = jSONObject.getJSONObject("AuthenticationResponse");
                String string25 = authResponse7.getString("ResponseCode");
                String string26 = authResponse7.getString("ResponseMessage");
                String string27 = authResponse7.getString("RedirectScreen");
                if (string25.equals("200")) {
                    JSONObject requestDetails7 = jSONObject.getJSONObject("RequestDetails");
                    if (requestDetails7.has("Output")) {
                        JSONArray jSONArray9 = requestDetails7.getJSONArray("Output");
                        if (jSONArray9.length() > 0) {
                            JSONObject outputRow7 = jSONArray9.getJSONObject(0);
                            String string28 = StringUtils.getFirstString(outputRow7, "ResponseMessage", "redirectToDashboard", "redirectToHome", "redirectToNextTab");
                            outputRow7.getString("TemplateName");
                            if (!string28.equals(str2)) {
                                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity4 = this.activity;
                                int i19 = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                                infoStoreGridItemDeclarationActivity4.displayMessageWithClickListener(string28);
                                return;
                            }
                            AlertDialog.Builder builder4 = new AlertDialog.Builder(this.activity);
                            builder4.setCancelable(false);
                            builder4.setTitle(this.activity.getResources().getString(R.string.success));
                            builder4.setMessage(this.itemName + "  was successful");
                            builder4.setInverseBackgroundForced(true);
                            builder4.setPositiveButton("Ok", new DialogClickHandler(28, this));
                            builder4.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity, string26, Toast.LENGTH_LONG).show();
                if (string27.equals(str3)) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
        }
    }
}
