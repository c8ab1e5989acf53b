/*
 * Loads one editable form from the server, checks what the user typed against each field's rules,
 * and posts the values back. It also sends formula and document requests to the server. onCreate
 * reads session values from encrypted preferences and request identifiers from the intent extras,
 * then posts a moduleId 3 body to the form URL. Field metadata sits in sections.get(0).fields as
 * ¥-separated property strings, paired by index with the views in fieldViews.get(0) and the
 * dropdown codes in dropdownValues.get(0); every method that reads values depends on that shared
 * order. Requests to the form URL differ only by moduleId: 4 submits values, 5 posts a stage
 * action and 6 evaluates a formula. uploadAttachment and uploadDocument call download on the
 * document URL, and saveAttachment writes a received stream to disk.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore;

import app.forms.AttachmentItem;
import model.FieldRule;
import app.forms.FieldData;
import app.forms.FormInfo;
import app.forms.FormSection;
import model.FormulaItem;
import model.NameValue;
import buttons.ButtonItem;
import app.leave.models.OptionItem;

import app.dashboard.ActionResponseListener;
import app.dashboard.ClickListener;
import app.dashboard.ConfirmListener;
import app.dashboard.DismissListener;
import app.dashboard.DocumentUploadListener;
import app.dashboard.FormLoadHandler;
import app.dashboard.SubmitResponseListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.employee.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import http.HttpHeader;
import app.network.ResponseDispatcher;
import app.attachment.DialogActionListener;
import app.boxes.AppUtils;
import streams.StreamUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * Methods here share state only through public fields, so a caller or listener must set the index
 * fields before calling the method that reads them.
 */
public class InfoStoreEditActivity extends BaseActivity {
    /**
     * Session values come from preferences and request values come from the intent extras, both in
     * onCreate. The request values stay null when the activity is started without extras.
     */
    public String sessionKey, companyId, employeeId, role, mobileUserId, appDesignVersion = "", companyCode, employeeCode,
            requestId, flowType, stageId, moduleName, level, requestType, linkDescription;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public ImageView reloadImage;
    public TextView titleText;
    public LinearLayout footerLayout, buttonLayout;
    /**
     * Every list starts empty in onCreate. The methods shown read only element 0 of sections,
     * fieldViews, dropdownValues, headerRows and lookupData, so those lists must be filled before
     * validation, submit, formula or document calls.
     */
    public ArrayList<FormInfo> headerRows;
    public ArrayList<JsonResponse> lookupData, attachmentViews;
    public ArrayList<FieldRule> formFields;
    public ArrayList<ButtonItem> formRows;
    public ArrayList<FormulaItem> formItems;
    public ArrayList<FormSection> sections;
    public ArrayList<ArrayList<ArrayList<OptionItem>>> groupRows, optionRows;
    public ArrayList<ArrayList<ArrayList<String>>> valueRows;
    public ArrayList<ArrayList<String>> dropdownValues;
    public ArrayList<ArrayList<View>> fieldViews;
    /**
     * Theme values resolved once in onCreate; cornerRadius holds a dimension from the
     * editTextBackground attribute, not a colour.
     */
    public int primaryColor, accentColor, cornerRadius;
    /**
     * Day, month, year, each separated by a slash, with a four-digit year.
     */
    public final String dateFormat = "dd/MM/yyyy";

    public static final int DEFAULT_CODE = 0;
    /**
     * formIndex picks the formFields entry used by applyFormulaRules and submitFormulaRequest,
     * sectionIndex picks the formItems entry used by submitFormula, and attachmentIndex picks the
     * attachments entry used by uploadAttachment; each must be a valid index when that method
     * runs.
     */
    public int formIndex = 0, sectionIndex = 0, attachmentIndex = 0;
    /**
     * Sent as DocumentName by the static uploadDocument, which sends whatever this holds at call
     * time.
     */
    public String documentName = "";

    /**
     * Created in the instance initializer so the launcher exists before onCreate runs.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    {
        // AndroidX requires registerForActivityResult to be called before the activity is started;
        // an instance initializer runs during construction, which meets that rule.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ResponseDispatcher(15, this));
    }

    public LinearLayout contentLayout;
    /**
     * Read by uploadAttachment at attachmentIndex for the column name, attribute array, data
     * source and document name.
     */
    public ArrayList<AttachmentItem> attachments;

    /**
     * Sets up the screen, reads the session and request values, then fires the form load request
     * as the last step.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the layout inflates with the theme's
        // attributes, and the ThemeUtils lookups below resolve against that same theme.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_edit_info_store);

        ThemeUtils.getThemeColor(this, R.attr.labelColor);
        primaryColor = ThemeUtils.getThemeColor(this, R.attr.primaryTextColor);
        accentColor = ThemeUtils.getThemeColor(this, R.attr.hintInsideTextColor);
        ThemeUtils.getThemeColor(this, R.attr.editTextColor);
        cornerRadius = ThemeUtils.getThemeDimension(this, R.attr.editTextBackground);

        // Every session key below falls back to an empty string when it is absent, so a missing
        // login still yields a request with empty values instead of nulls.
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        prefs.edit();
        prefs.getString("mobileUserName","");
        sessionKey = prefs.getString("sessionKey","");
        companyId = prefs.getString("companyId","");
        employeeId = prefs.getString("employeeId","");
        mobileUserId = prefs.getString("mobileUserId","");
        role = prefs.getString("role","");
        appDesignVersion = prefs.getString("app_design_version","");
        companyCode = prefs.getString("COMPANYCODE","");
        employeeCode = prefs.getString("employeeCode","");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        reloadImage = (ImageView) findViewById(R.id.img_reload);
        titleText = (TextView) findViewById(R.id.textview_link_title);
        footerLayout = (LinearLayout) findViewById(R.id.lnr_process);
        buttonLayout = (LinearLayout) findViewById(R.id.lnr_header);
        // Extras are captured here but read again through getIntent() further down; both refer to
        // the same bundle.
        Bundle extras = getIntent().getExtras();

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.White));
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        // The navigation icon and the reload image each get a ClickListener, told apart only by
        // the integers 0 and 1.
        toolbar.setNavigationOnClickListener(new ClickListener(this, 0));
        reloadImage.setOnClickListener(new ClickListener(this, 1));

        // All collections are created before the load request is posted at the end of this method.
        headerRows = new ArrayList();
        lookupData = new ArrayList();
        formFields = new ArrayList();
        formRows = new ArrayList();
        formItems = new ArrayList();
        sections = new ArrayList();
        fieldViews = new ArrayList();
        groupRows = new ArrayList();
        optionRows = new ArrayList();
        valueRows = new ArrayList();
        dropdownValues = new ArrayList();
        attachmentViews = new ArrayList();

        contentLayout = (LinearLayout) findViewById(R.id.lnr_sub_header);
        attachments = new ArrayList();

        // With no extras, moduleName stays null and the toUpperCase call in the request body
        // throws, so the launching intent must carry these keys.
        if(extras != null) {
            requestId = getIntent().getExtras().getString("requestId", "");
            stageId = getIntent().getExtras().getString("stageId", "");
            flowType = getIntent().getExtras().getString("flowType", "");
            moduleName = getIntent().getExtras().getString("moduleName", "");
            level = getIntent().getExtras().getString("level", "");
            // requestType is read from the "formType" extra, not from a key named requestType.
            requestType = getIntent().getExtras().getString("formType", "");
            linkDescription = getIntent().getExtras().getString("link_description", "");
        }

        titleText.setText(linkDescription);

        // Form load, submit, stage action and formula requests all post to this same URL and are
        // told apart by moduleId.
        String url = AppConstants.baseUrl + AppConstants.formPath;
        getResources().getString(R.string.txt_form_loading);

        JSONObject jsonObject=new JSONObject();

        // accumulate behaves like put for a new key; because each key is added once, every value
        // stays a single value and is not turned into an array.
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            // The module name is upper-cased in every request body in this class, so a mixed-case
            // extra such as "info" is sent as "INFO".
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("subModuleId", "1");
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("requestType", requestType);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // FormLoadHandler with mode 0 receives the response.
        new ApiClient(InfoStoreEditActivity.this).post(url, jsonObject, new FormLoadHandler(InfoStoreEditActivity.this, 0));
    }

    /**
     * Returns to the home drawer screen that matches the stored design version.
     */
    @Override
    public final void onBackPressed() {
        // super runs first, so the default back handling takes place before a replacement screen
        // is started.
        super.onBackPressed();
        Intent intent;
        // The comparison is exact: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any
        // other value, including an empty one, starts nothing after the default back handling.
        if (appDesignVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer_New_K.class);
            startActivity(intent);
            overridePendingTransition(R.anim.start,R.anim.end);
        }
        else if (appDesignVersion.equals("V")){
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
            startActivity(intent);
            overridePendingTransition(R.anim.start,R.anim.end);
        }
    }

    /**
     * Checks the fields of section 0 in order and stops at the first failure with an error dialog.
     * Only when every field passes does it hand s, s1 and button_next to showConfirmDialog.
     */
    public final void validateFields(String s, String s1, String button_next) {
        if(sections.size() > 0) {
            ArrayList ff = ((FormSection) sections.get(0)).fields;

            for(int l=0; l<ff.size(); l++) {
                // The limit -1 keeps trailing empty parts, so "a¥b¥¥" splits into four parts
                // instead of two; the property must still yield at least 27 parts or the indexing
                // below throws.
                String[] b = (((FieldData) ff.get(l)).property).split("\\\u00a5", -1);
                String rid = b[0];
                String al = b[1];
                String lb = b[2];
                String dt = b[3];
                String fs = b[4];
                String lk = b[5];
                String mandatory = b[6];
                String mn = b[7];
                String mi = b[8];
                String qr = b[9];
                String tt = b[10];
                String fm = b[11];
                String validation = b[12];
                String mc = b[13];
                String da = b[14];
                String ru = b[15];
                String hf = b[16];
                String iv = b[17];
                String hu = b[18];
                String rl = b[19];
                String access = b[20];
                String dependsOn = b[21];
                String ud = b[22];
                String cd = b[23];
                String dependent = b[24];
                String ml = b[25];
                String ll = b[26];

                // Views in fieldViews.get(0) line up one-to-one with the fields of section 0,
                // so index l addresses the view of field l. Every loop here relies on this shared
                // order.
                View v = (View) ((ArrayList) fieldViews.get(0)).get(l);
                String cph = "";

                // A dependent field becomes required when the referenced field holds the expected value
                boolean dp = false;
                // The dependency applies only when column 24 is exactly "1"; otherwise dp stays
                // false and only the mandatory flag counts.
                if(dependent.equals("1")) {
                    // Every "ddl" substring is removed before splitting on the pipe. For example,
                    // "ddlCITY|2" becomes "CITY|2", giving the referenced field id "CITY" and the
                    // expected value "2". Any other part count leaves dp false.
                    String[] cc = dependsOn.replace("ddl", "").split("\\|");

                    if(cc.length == 2) {
                        String cc0 = cc[0];
                        String cc1 = cc[1];

                        String v1 = "";
                        if(sections.size() > 0) {
                            ArrayList cf = ((FormSection) sections.get(0)).fields;

                            // The referenced field is found by its id in column 0, not by its
                            // attribute name in column 1.
                            for (int k2 = 0; k2 < cf.size(); k2++) {
                                String[] b1 = (((FieldData) cf.get(k2)).property).split("\\\u00a5", -1);
                                String rid2 = b1[0];
                                String al2 = b1[1];
                                String dt2 = b1[3];
                                String fs2 = b1[4];

                                if (cc0.equals(rid2)) {
                                    if ((dt2.equals("DROPDOWNLIST") || dt2.equals("DATEPICKER") || dt2.equals("TEXTBOX"))
                                            && ((ArrayList) fieldViews.get(0)).get(k2) instanceof EditText) {
                                        EditText t1 = (EditText) ((ArrayList) fieldViews.get(0)).get(k2);
                                        // A dropdown contributes its stored code from
                                        // dropdownValues, while date and text fields contribute
                                        // the displayed text.
                                        v1 = dt2.equals("DROPDOWNLIST") ? (String) ((ArrayList) dropdownValues.get(0)).get(k2) : t1.getText().toString();
                                    }

                                    // An empty numeric value counts as "0", so an expected value
                                    // of "0" matches an unfilled numeric field.
                                    if (fs2.equals("INT") || fs2.equals("BIGINT") || fs2.equals("NUMERIC")) {
                                        if (v1.equals(""))
                                            v1 = "0";
                                    }
                                }
                            }

                            // dp is first set true and then cleared unless the expected value
                            // matches, so the net result is dp = cc1.equals(v1). If no field has
                            // the referenced id, v1 stays empty and dp holds only when the
                            // expected value is empty too.
                            dp = true;
                        }
                        else {
                            dp = true;
                        }

                        if(!cc1.equals(v1))
                            dp = false;
                    }
                }

                String msg;
                // Text inputs are checked for presence and, when filled, for the EMAIL or MOBILE
                // format.
                if(dt.equals("TEXTBOX") || dt.equals("TEXTAREA")) {
                    if(!(v instanceof EditText))
                        continue;
                    String s2 = ((EditText) v).getText().toString();
                    // A field that is neither mandatory nor required by its dependency is skipped,
                    // even when it holds a badly formatted value.
                    if(!mandatory.equals("1") && !dp)
                        continue;
                    if(!s2.equals("")) {
                        // A filled field with any other validation code passes without a format
                        // check.
                        if(!validation.equals("EMAIL") && !validation.equals("MOBILE"))
                            continue;
                        if(validation.equals("EMAIL"))
                            cph = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
                        else if(validation.equals("MOBILE"))
                            cph = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";
                        // matches() needs the whole string to fit. The MOBILE pattern allows an
                        // optional "+" with one to three digits and an optional dash or space,
                        // then exactly ten digits, so "+44 " followed by ten digits passes and
                        // nine digits alone fail.
                        if(Pattern.compile(cph).matcher(s2).matches())
                            continue;
                        msg = "Invalid format (" + lb + ")";
                    }
                    else {
                        msg = "Please enter " + lb;
                    }
                }
                else {
                    // With Java precedence this reads (not dropdown and not datepicker) or not an
                    // EditText, so only dropdown and date pickers held in an EditText are checked
                    // here.
                    if(!dt.equals("DROPDOWNLIST") && !dt.equals("DATEPICKER") || !(v instanceof EditText))
                        continue;
                    String s2 = ((EditText) v).getText().toString();
                    // Read as (optional and not dependency-required) or already filled. A dropdown
                    // is judged by its displayed text, not by its stored code.
                    if(!mandatory.equals("1") && !dp || !s2.equals(""))
                        continue;
                    msg = "Please select " + lb;
                }
                // Only the first failing field is reported; the return keeps the confirm step from
                // running.
                showErrorDialog(msg);
                return;
            }
        }

        // Reached only when no field failed, including when section 0 has no fields or no section
        // exists.
        showConfirmDialog(s, s1, button_next);
    }

    /**
     * Posts the stage action with moduleId 5; the response goes to ActionResponseListener in mode
     * 1 together with button_next.
     */
    public final void submitStageAction(String button_next) {
        String url = AppConstants.baseUrl + AppConstants.formPath;
        getResources().getString(R.string.txt_form_loading);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId", "5");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            // This body spells the key "SessionKey", while the load and submit bodies use
            // "sessionKey".
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("stageId", stageId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new ApiClient(InfoStoreEditActivity.this).post(url, jsonObject, new ActionResponseListener(InfoStoreEditActivity.this, button_next, 1));
    }

    /**
     * Collects every field value of section 0 into TY_INFO_FORM_DATA rows and posts them with
     * moduleId 4, together with the status parts taken from s.
     */
    public final void submitFormData(String s) {
        // s must hold at least one pipe, or index 1 throws. For example, "A|Approved" gives status
        // "A" and description "Approved", and "A|x|y" gives description "x".
        String[] k_string = s.split("\\|", -1);
        String s1 = k_string[0];
        String s2 = k_string[1];
        String url = AppConstants.baseUrl + AppConstants.formPath;
        getResources().getString(R.string.txt_form_loading);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // headerRows must already hold the loaded form; otherwise get(0) throws before anything
        // is sent.
        String parentStackID = ((FormInfo) headerRows.get(0)).formId;

        if(sections.size() > 0) {
            ArrayList fields = ((FormSection) sections.get(0)).fields;
            // Row numbers start at 1 and follow field order.
            int k = 1;

            for(int j1=0; j1<fields.size(); j1++) {
                String[] b = (((FieldData) fields.get(j1)).property).split("\\\u00a5", -1);
                String al = b[1];
                String dt = b[3];
                String fs = b[4];
                String access = b[20];
                String f_id;

                // Dropdowns send their stored code, while date, text and text-area fields send
                // their displayed text. A view that is not an EditText sends an empty string.
                if(dt.equals("DROPDOWNLIST") || dt.equals("DATEPICKER") || dt.equals("TEXTBOX") || dt.equals("TEXTAREA")) {
                    if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                        EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j1);
                        f_id = dt.equals("DROPDOWNLIST") ? (String) ((ArrayList) dropdownValues.get(0)).get(j1) : ed2.getText().toString();
                    }
                    else {
                        f_id = "";
                    }
                }
                else if(dt.equals("FILEUPLOAD")) {
                    // Upload fields are row views, and the chosen file name is read from their
                    // document_value child rather than from an EditText.
                    TextView t = (TextView) ((View) ((ArrayList) fieldViews.get(0)).get(j1)).findViewById(R.id.document_value);
                    f_id = t.getText().toString();
                }
                else if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                    f_id = ((EditText) ((ArrayList) fieldViews.get(0)).get(j1)).getText().toString();
                }
                else {
                    f_id = "";
                }

                // Numeric fields never send an empty string; an unfilled INT, BIGINT or NUMERIC
                // field is sent as "0".
                if(fs.equals("INT") || fs.equals("BIGINT") || fs.equals("NUMERIC")) {
                    if(f_id.equals(""))
                        f_id = "0";
                }

                JSONObject jObj = new JSONObject();
                try {
                    // Each row carries the attribute name from column 1, its access flag from
                    // column 20 and the form id of the first header row.
                    jObj.accumulate("I_ROW_NUM", Integer.toString(k));
                    jObj.accumulate("VC_ATTRIBUTE_NAME", al);
                    jObj.accumulate("VC_ATTRIBUTE_VALUE", f_id);
                    jObj.accumulate("C_ACCESS", access);
                    jObj.accumulate("I_FORM_ID", parentStackID);
                    jsonArray.put(jObj);
                    // k advances only after a row is added, so a row that throws does not leave a
                    // gap in the numbering.
                    k++;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("level", level);
            jsonObject.accumulate("flowType", flowType);
            jsonObject.accumulate("requestType", requestType);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("status", s1);
            jsonObject.accumulate("statusDescription", s2);
            jsonObject.accumulate("companyCode", companyCode);
            // The whole row array is attached under one key after all rows are built.
            jsonObject.accumulate("TY_INFO_FORM_DATA", jsonArray);
        } catch(JSONException ex) {
            ex.printStackTrace();
        }

        // The listener gets the description and the status in that order, with mode 0.
        new ApiClient(InfoStoreEditActivity.this).post(url, jsonObject, new SubmitResponseListener(InfoStoreEditActivity.this, s2, s1, 0));
    }

    /**
     * Decides whether the formula of formFields[formIndex] should be sent to the server, based on
     * the rule's flags and the current value of its target field.
     */
    public final void applyFormulaRules() {
        // The target is matched against each field's attribute name in column 1; eVal stays empty
        // when nothing matches or the matching view is not an EditText.
        String eid = ((FieldRule) formFields.get(formIndex)).fieldName, eVal = "";
        if(sections.size() > 0) {
            ArrayList fields = ((FormSection) sections.get(0)).fields;
            for(int j1=0; j1<fields.size(); j1++) {
                String[] b = (((FieldData) fields.get(j1)).property).split("\\\u00a5", -1);

                String al = b[1], dt = b[3], fs = b[4];

                if(eid.equals(al)) {
                    if(dt.equals("DROPDOWNLIST") || dt.equals("DROPDOWNLIST:DB") || dt.equals("DATEPICKER") || dt.equals("TEXTBOX") || dt.equals("TEXTAREA")) {
                        if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                            EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j1);
                            eVal = dt.equals("DROPDOWNLIST") || dt.equals("DROPDOWNLIST:DB") ? (String) ((ArrayList) dropdownValues.get(0)).get(j1) : ed2.getText().toString();
                        }
                    }
                }
            }
        }

        // fieldParts must hold at least 27 entries. Position 13 is the formula text, 20 the rule
        // type and 22 the flag compared against "Y".
        String[] b1 = (((FieldRule) formFields.get(formIndex)).fieldParts);

        String tf = b1[0], bf = b1[1], lf = b1[2], nn = b1[3], st = b1[4], lh = b1[5], sv = b1[6], us = b1[7],
                ak = b1[8], dv = b1[9], bd = b1[10], fz = b1[11], cm = b1[12], formulaText = b1[13], ix = b1[14],
                rq = b1[15], he = b1[16], nu = b1[17], rt = b1[18], rp = b1[19], ruleType = b1[20], wi = b1[21],
                insFormula = b1[22], ds = b1[23], ap = b1[24], vp = b1[25], ps = b1[26];

        // The request is sent when the flag is "Y" or when the target field is still empty.
        if(insFormula.equals("Y") || eVal.length() == 0)
            submitFormulaRequest();
        // This check is independent of the one above, so a rule of type "R" with the flag "Y" and
        // a non-empty formula sends submitFormulaRequest twice.
        if(ruleType.equals("R")) {
            if(formulaText.length() > 0 && insFormula.equals("Y")) {
                submitFormulaRequest();
            }
        }
    }

    /**
     * Replaces each field placeholder in the rule's formula with the field's current value and
     * posts the result with moduleId 6. formIndex must point at a valid formFields entry.
     */
    public final void submitFormulaRequest() {
        String url = AppConstants.baseUrl + AppConstants.formPath;
        getResources().getString(R.string.txt_form_loading);

        JSONObject jsonObject=new JSONObject();
        String tmp_val;
        // The target attribute, fieldName, travels to ActionResponseListener so that the response
        // can be tied to that field.
        String formula = ((FieldRule) formFields.get(formIndex)).formula;
        String formulaStackID = ((FieldRule) formFields.get(formIndex)).fieldName;

        ArrayList rps = new ArrayList();

        if(sections.size() > 0) {
            ArrayList cf = ((FormSection) sections.get(0)).fields;

            for (int j1=0; j1<cf.size(); j1++) {
                String[] b = (((FieldData) cf.get(j1)).property).split("\\\u00a5", -1);
                String al = b[1], dty = b[3], fs = b[4];

                tmp_val = "";
                // Only dropdown, date and text-box values are read; text areas and other types
                // contribute an empty value before the type handling below.
                if(dty.equals("DROPDOWNLIST") || dty.equals("DATEPICKER") || dty.equals("TEXTBOX")) {
                    if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                        EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j1);
                        tmp_val = dty.equals("DROPDOWNLIST") || dty.equals("DROPDOWNLIST:DB") ? (String) ((ArrayList) dropdownValues.get(0)).get(j1) : ed2.getText().toString();
                    }
                }

                // Numeric values go in bare, with empty ones as 0, and text, date, time and bit
                // values are wrapped in double quotes. For example, an empty INT "BASIC" becomes 0
                // and a VARCHAR value of x becomes "x".
                if(fs.equals("INT") || fs.equals("BIGINT") || fs.equals("NUMERIC")) {
                    if(tmp_val.equals(""))
                        tmp_val = "0";
                }
                else if(fs.equals("CHAR") || fs.equals("VARCHAR") || fs.equals("NVARCHAR") || fs.equals("DATE") || fs.equals("DATETIME") ||
                        fs.equals("TIME") || fs.equals("BIT")) {
                    String mrk = "\"";
                    tmp_val = mrk + tmp_val + mrk;
                }

                NameValue t = new NameValue(al, tmp_val);
                rps.add(t);
            }
        }

        // Replace each [attribute] placeholder in the formula with the field's value
        String rp_st = "";
        // String.replace swaps every occurrence literally. For example, "[BASIC]*2" with BASIC
        // empty and numeric becomes "0*2". Placeholders whose names match no field stay in the
        // text.
        for (int i=0; i<rps.size(); i++) {
            rp_st = (i != rps.size()) ? "["+((NameValue) rps.get(i)).name+"]" : rp_st;
            formula = formula.replace(rp_st, ((NameValue) rps.get(i)).value);
        }

        try {
            // Same moduleId 6 body shape as submitFormula, including an empty stageIds value.
            jsonObject.accumulate("moduleId", "6");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("formula", formula);
            jsonObject.accumulate("stageIds", "");
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // ActionResponseListener mode 0 receives the response together with the target attribute.
        new ApiClient(InfoStoreEditActivity.this).post(url, jsonObject, new ActionResponseListener(InfoStoreEditActivity.this, formulaStackID, 0));
    }

    /**
     * Builds the same substituted moduleId 6 body as submitFormulaRequest, but takes its formula
     * from the formula items.
     */
    public final void submitFormula(String s) {
        String url = AppConstants.baseUrl + AppConstants.formPath;
        getResources().getString(R.string.txt_form_loading);

        JSONObject jsonObject=new JSONObject();
        String tmp_val;

        // This variant takes the formula from formItems at sectionIndex rather than from the
        // field rules. It reports through SubmitResponseListener mode 1, carrying s and the target
        // attribute.
        String formula = ((FormulaItem) formItems.get(sectionIndex)).formula;
        String formulaStackID = ((FormulaItem) formItems.get(sectionIndex)).message;

        ArrayList rps = new ArrayList();

        if(sections.size() > 0) {
            ArrayList cf = ((FormSection) sections.get(0)).fields;

            for (int j1=0; j1<cf.size(); j1++) {
                String[] b = (((FieldData) cf.get(j1)).property).split("\\\u00a5", -1);
                String al = b[1], dt = b[3], fs = b[4];

                tmp_val = "";
                if(dt.equals("DROPDOWNLIST") || dt.equals("DATEPICKER") || dt.equals("TEXTBOX")) {
                    if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                        EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j1);
                        tmp_val = dt.equals("DROPDOWNLIST") || dt.equals("DROPDOWNLIST:DB") ? (String) ((ArrayList) dropdownValues.get(0)).get(j1) : ed2.getText().toString();
                    }
                }

                if(fs.equals("INT") || fs.equals("BIGINT") || fs.equals("NUMERIC")) {
                    if(tmp_val.equals(""))
                        tmp_val = "0";
                }
                else if(fs.equals("CHAR") || fs.equals("VARCHAR") || fs.equals("NVARCHAR") || fs.equals("DATE") || fs.equals("DATETIME") ||
                        fs.equals("TIME") || fs.equals("BIT")) {
                    String mrk = "\"";
                    tmp_val = mrk + tmp_val + mrk;
                }

                NameValue t = new NameValue(al, tmp_val);
                rps.add(t);
            }
        }

        String rp_st = "";
        // Same literal [name] substitution as in submitFormulaRequest.
        for(int i=0; i<rps.size(); i++) {
            rp_st = (i != rps.size()) ? "["+((NameValue) rps.get(i)).name+"]" : rp_st;
            formula = formula.replace(rp_st, ((NameValue) rps.get(i)).value);
        }

        try {
            jsonObject.accumulate("moduleId", "6");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("formula", formula);
            jsonObject.accumulate("stageIds",  "");
            jsonObject.accumulate("stageId", stageId);
            jsonObject.accumulate("moduleName", moduleName.toUpperCase());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        new ApiClient(InfoStoreEditActivity.this).post(url, jsonObject, new SubmitResponseListener(InfoStoreEditActivity.this, s, formulaStackID, 1));
    }

    /**
     * Requests the attachment document for attachments[attachmentIndex], but only when the
     * matching FILEUPLOAD field is empty.
     */
    public final void uploadAttachment() {
        // attachmentIndex selects both the attachment entry and its target attribute. It must be
        // within attachments.
        String parentStackID = ((AttachmentItem) attachments.get(attachmentIndex)).columnName;
        String f_id = "";
        String[] b, c_tmp;

        if(sections.size() > 0) {
            ArrayList cf = ((FormSection) sections.get(0)).fields;

            // Finds the FILEUPLOAD field whose attribute name equals the attachment's column name
            // and reads its text when its view is an EditText.
            for(int j2=0; j2<cf.size(); j2++) {
                String[] b1 = (((FieldData) cf.get(j2)).property).split("\\\u00a5", -1);

                String rid = b1[0], al = b1[1], lb = b1[2], dt = b1[3], fs = b1[4], lk = b1[5],
                        mandatory = b1[6], mn = b1[7], mi = b1[8], qr = b1[9], tt = b1[10], fm = b1[11],
                        validation = b1[12], mc = b1[13], da = b1[14], ru = b1[15], hf = b1[16], iv = b1[17],
                        hu = b1[18], rl = b1[19], access = b1[20], dependsOn = b1[21], ud = b1[22], cd = b1[23],
                        dependent = b1[24], ml = b1[25], ll = b1[26];
                if(parentStackID.equals(al) && dt.equals("FILEUPLOAD")) {
                    if((((ArrayList) fieldViews.get(0)).get(j2)) instanceof EditText) {
                        EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j2);
                        f_id = dt.equals("FILEUPLOAD") ? ed2.getText().toString() : "";
                    }
                }
            }
        }

        // The attribute array must hold at least 27 entries for the reads below; a 28th is read
        // only when present.
        c_tmp = ((AttachmentItem) attachments.get(attachmentIndex)).attributes;
        String tf = c_tmp[0], bf = c_tmp[1], lf = c_tmp[2], nn = c_tmp[3], st = c_tmp[4], lh = c_tmp[5],
                sv = c_tmp[6], us = c_tmp[7], ak = c_tmp[8], dv = c_tmp[9], bd = c_tmp[10], fz = c_tmp[11],
                cm = c_tmp[12], ft = c_tmp[13], ix = c_tmp[14], rq = c_tmp[15], he = c_tmp[16], nu = c_tmp[17],
                rt = c_tmp[18], rp = c_tmp[19], ao = c_tmp[20], wi = c_tmp[21], hi = c_tmp[22], ds = c_tmp[23],
                ap = c_tmp[24], vp = c_tmp[25], ps = c_tmp[26];

        if(c_tmp.length >= 28) {
            String be = c_tmp[27];
        }

        // A non-empty file value, or a field view that is not an EditText, decides the request.
        // Only an empty value from a matched EditText, or no match at all, sends the request.
        if(f_id.length() == 0) {
            String url = AppConstants.baseUrl + AppConstants.documentPath;
            getResources().getString(R.string.txt_form_loading);
            JSONObject jsonObject = new JSONObject();
            String vl_s = ((AttachmentItem) attachments.get(attachmentIndex)).dataSource;
            // The attachment's value field is what the server receives as DocumentName.
            String dn = ((AttachmentItem) attachments.get(attachmentIndex)).value;
            String tmp_val;

            ArrayList rps = new ArrayList();

            if(sections.size() > 0) {
                ArrayList cf = ((FormSection) sections.get(0)).fields;

                for(int j1=0; j1<cf.size(); j1++) {
                    b = (((FieldData) cf.get(j1)).property).split("\\\u00a5", -1);
                    String rid = b[0], al = b[1], lb = b[2], dt = b[3], fs = b[4], lk = b[5],
                            mandatory = b[6], mn = b[7], mi = b[8], qr = b[9], tt = b[10], fm = b[11],
                            validation = b[12], mc = b[13], da = b[14], ru = b[15], hf = b[16], iv = b[17],
                            hu = b[18], rl = b[19], access = b[20], dependsOn = b[21], ud = b[22], cd = b[23],
                            dependent = b[24], ml = b[25], ll = b[26];

                    tmp_val = "";
                    // Only FILEUPLOAD fields provide a value here; every other field enters the
                    // list with an empty or default value.
                    if(dt.equals("FILEUPLOAD")) {
                        if((((ArrayList) fieldViews.get(0)).get(j1)) instanceof EditText) {
                            EditText ed2 = (EditText) ((ArrayList) fieldViews.get(0)).get(j1);
                            tmp_val = dt.equals("FILEUPLOAD") ? ed2.getText().toString() : "";
                        }
                    }

                    if(fs.equals("INT") || fs.equals("BIGINT") || fs.equals("NUMERIC")) {
                        if(tmp_val.equals(""))
                            tmp_val = "0";
                    }
                    else if(fs.equals("CHAR") || fs.equals("VARCHAR") || fs.equals("NVARCHAR") || fs.equals("DATE") || fs.equals("DATETIME") ||
                            fs.equals("TIME") || fs.equals("BIT")) {
                        String mrk = "\"";
                        tmp_val = mrk + tmp_val + mrk;
                    }

                    rps.add(new NameValue(al, tmp_val));
                }
            }

            String rp_st = "";
            for (int i=0; i<rps.size(); i++) {
                rp_st = (i != rps.size()) ? ((NameValue) rps.get(i)).name : rp_st;
                vl_s = vl_s.replace(rp_st, ((NameValue) rps.get(i)).value);
            }

            // Like submitFormData, this needs the first header row to exist.
            String stackID = ((FormInfo) headerRows.get(0)).formId;
            try {
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("requestId", requestId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("companyCode", companyCode);
                jsonObject.accumulate("employeeCode", employeeCode);
                jsonObject.accumulate("SessionKey", sessionKey);
                jsonObject.accumulate("DocumentName", dn);
                jsonObject.accumulate("stageId", stageId);
                jsonObject.accumulate("formId", stackID);
                jsonObject.accumulate("moduleName", moduleName.toUpperCase());
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            // download on the document URL, with DocumentUploadListener mode 0; the static
            // uploadDocument uses mode 1.
            new ApiClient(InfoStoreEditActivity.this).download(url, jsonObject, new DocumentUploadListener(this, 0));
        }
    }

    /**
     * When s is "1", shows s1 in a dialog that cannot be dismissed by tapping outside; Ok passes
     * button_next to ConfirmListener and Cancel goes to DismissListener. Any other s calls
     * submitStageAction at once.
     */
    public final void showConfirmDialog(String s, String s1, String button_next) {
        String m;
        if(s.equals("1")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InfoStoreEditActivity.this);
            alertDialogBuilder.setCancelable(false);
            m = s1;
            alertDialogBuilder.setMessage(m);
            alertDialogBuilder.setInverseBackgroundForced(true);
            alertDialogBuilder.setPositiveButton("Ok", new ConfirmListener(InfoStoreEditActivity.this, button_next, 1));
            alertDialogBuilder.setNegativeButton("Cancel", new DismissListener(1));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        else
            submitStageAction(button_next);
    }

    /**
     * Returns the string stored under the upper-cased key in the first lookup response, or an
     * empty string when there is no response, no such key or a JSON error.
     */
    public final String getLookupValue(String v) {
        String val1 = "";

        if(lookupData.size() > 0) {
            JSONObject jObj_tmp = ((JsonResponse) lookupData.get(0)).json;
            // Keys are matched in upper case only, so "city" looks up "CITY".
            if(jObj_tmp.has(v.toUpperCase())) {
                try {
                    val1 = jObj_tmp.getString(v.toUpperCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return val1;
    }

    /**
     * Picks a file name from the Content-Disposition header, writes the whole stream into
     * path_name, then offers to open the file. A read failure from the stream is passed on to the
     * caller, because the read happens before the try.
     */
    public final void saveAttachment(File path_name, List fileList, InputStream input) throws IOException {
        // Used as the file name when no usable filename parameter is found.
        String file_ext = "Testfile.pdf", hd, hdv;

        for(int j=0; j<fileList.size(); j++) {
            HttpHeader t = (HttpHeader) fileList.get(j);
            t.toString();
            hd = t.name;
            hd = hd.trim();
            hdv = t.value;
            // The header name "Content-Disposition" is matched in any case.
            if(hd.equalsIgnoreCase("Content-Disposition")) {
                // Take the file name from the header parameters
                String[] params = hdv.split("\\;");
                // For example, "attachment; filename=\"report.pdf\"" splits into "attachment" and
                // " filename=\"report.pdf\"", and the second part yields report.pdf.
                for (int k = 0; k < params.length; k++) {
                    String[] token = params[k].split("\\=");
                    if (token.length > 1) {
                        String t1 = token[0].trim();
                        // Only the text between the first and second "=" is taken, with all double
                        // quotes removed; a key such as "filename*" does not match.
                        String t2 = token[1].trim().replaceAll("\"", "");
                        if(t1.equals("filename")) {
                            // getName keeps only the last path segment, so "../docs/a.pdf" becomes
                            // "a.pdf". Empty names and "." or ".." are rejected, leaving the
                            // default.
                            String name = new File(t2).getName();
                            if(name.length() > 0 && !name.equals(".") && !name.equals(".."))
                                file_ext = name;
                        }
                    }
                }
            }
            else if(hd.equals("Content-Type")) {

            }
        }

        File path = new File(path_name+"/"+file_ext);

        // outFile, as returned by AppUtils.uniqueFile, is the file that gets written, offered for
        // opening and deleted on failure.
        File outFile = AppUtils.uniqueFile(path, path_name, file_ext);

        // The whole stream is read into memory before the output file is opened.
        byte[] contentBytes = StreamUtils.readBytes(input);
        try {
            // finally closes the stream even when write or flush throws, and the outer catch then
            // handles that failure.
            FileOutputStream outputStream = new FileOutputStream(outFile);
            try {
                outputStream.write(contentBytes);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // The confirmation appears only after a successful write. Ok dismisses it and Open
            // passes outFile to DialogActionListener.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            String msg = getResources().getString(R.string.title_alert);
            alertDialogBuilder.setTitle(msg);
            msg = "Attachment is saved to "+ path_name.getAbsolutePath()+"/";
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setInverseBackgroundForced(true);
            alertDialogBuilder.setPositiveButton("Ok",
                    new DismissListener(3));
            alertDialogBuilder.setNegativeButton("Open",new DialogActionListener(26, this, outFile));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (IOException e) {
            e.printStackTrace();
            outFile.delete();
            showErrorDialog("Attachment could not be saved");
        }
    }

    /**
     * Shows msg under the shared alert title with a single Ok button.
     */
    public final void showErrorDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Unlike the confirm dialog, this one can be dismissed by touching outside it.
        alertDialogBuilder.setCancelable(true);
        String m = getResources().getString(R.string.title_alert);
        alertDialogBuilder.setTitle(m);
        m = msg;
        alertDialogBuilder.setMessage(m);
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Ok", new DismissListener(2));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Static entry point that sends the document request for the whole form, using
     * activity.documentName. It requires the form to be loaded so that headerRows.get(0) exists.
     */
    public static void uploadDocument(InfoStoreEditActivity activity) {
        // Unlike uploadAttachment, this reads no field values and sends the request every time it
        // is called.
        String url = AppConstants.baseUrl + AppConstants.documentPath;
        String parentStackID = ((FormInfo) activity.headerRows.get(0)).formId;
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.accumulate("employeeId", activity.employeeId);
            jsonObject.accumulate("requestId", activity.requestId);
            jsonObject.accumulate("companyId", activity.companyId);
            jsonObject.accumulate("companyCode", activity.companyCode);
            jsonObject.accumulate("employeeCode", activity.employeeCode);
            jsonObject.accumulate("SessionKey", activity.sessionKey);
            jsonObject.accumulate("DocumentName", activity.documentName);
            jsonObject.accumulate("stageId", activity.stageId);
            jsonObject.accumulate("formId", parentStackID);
            // activity.moduleName must be set, as in the other request bodies.
            jsonObject.accumulate("moduleName", activity.moduleName.toUpperCase());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        activity.getString(R.string.txt_form_loading);
        // DocumentUploadListener mode 1 receives the response.
        new ApiClient(activity).download(url, jsonObject, new DocumentUploadListener(activity, 1));
    }
}
