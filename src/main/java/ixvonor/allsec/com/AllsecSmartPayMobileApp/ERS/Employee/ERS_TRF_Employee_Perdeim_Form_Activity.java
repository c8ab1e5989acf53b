/*
 * Loads and submits the per-diem lines of a travel request form. onCreate reads session values
 * from encrypted preferences and reads the trf id, expense master id, claim data, edit type and
 * travel type from the intent. It creates the vertical row container and posts a load request with
 * module id 24. Rows placed in that container are read back by position. updateTotal sums their
 * amounts, and submitDrataNia pairs each row's date and amount with the meal entry at the same
 * index in mealList and posts them with module id 25.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;
import app.employee.CodePair;

public class ERS_TRF_Employee_Perdeim_Form_Activity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Static, so all instances share it, and each onCreate reassigns it from the encrypted store
     * named mypre.
     */
    public static SharedPreferences prefs;
    public String appDesignVersion;
    public String userCode, sessionKey, companyId, employeeId;

    public Toolbar        toolbar;
    public LinearLayout   rowContainer, listContainer, editLayout;
    public TextView       totalLabel, totalText;
    public AppCompatImageView   attachImage;
    public Button         submitButton;

    public String trfId, editType = "", expenseMasterId = "",
            claimHeader = "", menuTitle = "",
            travelType = "", claimId, expenseId = "0", unusedText = "";
    public ArrayList<CodePair> currencyList;
    public ArrayList amountList, dateList, locationList;
    /**
     * Read by row position in submitDrataNia, so it needs at least one entry per child of
     * rowContainer, in the same order.
     */
    public ArrayList<String> mealList;

    public final String noteLabel = "Note";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.ers_trf_employee_perdeim_form_activity);

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey      = prefs.getString("sessionKey",     "");
        companyId       = prefs.getString("companyId",      "");
        employeeId      = prefs.getString("employeeId",     "");
        userCode        = prefs.getString("mobileUserId",   "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        ThemeUtils.applyThemeAttribute(this, R.attr.modulePrimaryVar);
        ThemeUtils.applyThemeAttribute(this, R.attr.moduleSecondaryVar);
        ThemeUtils.applyThemeAttribute(this, R.attr.moduleCardBackgroundVar);
        ThemeUtils.applyThemeAttribute(this, R.attr.mediumdarkgrayBlack);

        new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

        currencyList  = new ArrayList();
        amountList    = new ArrayList();
        dateList      = new ArrayList();
        locationList  = new ArrayList();
        mealList      = new ArrayList();
        totalLabel    = findViewById(R.id.ttlAmount);
        totalText     = findViewById(R.id.total_text);
        attachImage   = findViewById(R.id.attachImg_image);

        ImageView settingsIcon = findViewById(R.id.setting_image);
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        Bundle bundle  = getIntent().getExtras();
        String entryId = bundle.getString("trfEntryId", "");
        trfId          = bundle.getString("trfClaimId",   "");
        String sectorId = bundle.getString("sectorId",    "");
        expenseMasterId = bundle.getString("expenseMasterId", "");
        claimHeader    = bundle.getString("claiM_HEADER", "");
        // trfId and expenseMasterId default to empty strings and are sent unchanged in both
        // requests if their extras are missing.
        claimId        = bundle.getString("claimId",      "0");
        menuTitle      = bundle.getString("menutitle",    "0");
        String expenseHead = bundle.getString("n_EXPENSE_ID", "0");
        String editFlag    = bundle.getString("edit",     "0");
        travelType     = bundle.getString("travelType",   "");
        String fromScreen  = bundle.getString("from",     "");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        editType     = bundle.getString("edittype", "");
        listContainer = findViewById(R.id.mDrataniaList);
        editLayout    = findViewById(R.id.editLlayout);

        // rowContainer is built in code and is the only parent of rows. updateTotal and
        // submitDrataNia treat every child as a row holding amount_value, and submitDrataNia also
        // expects meal_date.
        rowContainer = new LinearLayout(this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the container spans the
        // list area and grows with each row.
        rowContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.addView(rowContainer);

        submitButton = findViewById(R.id.submit_button);

        // Only the exact values edit and view change editLayout; any other edittype, including the
        // empty default, keeps the visibility set in the layout file.
        if (editType.equals("edit")) {
            editLayout.setVisibility(View.VISIBLE);
        } else if (editType.equals("view")) {
            editLayout.setVisibility(View.GONE);
        }

        amountList = new ArrayList();
        submitButton.setOnClickListener(this);

        // The listener gets 1 here and 0 in submitDrataNia.
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        // The load body sends employeeId as both empId and accessEmpId, and it is the only request
        // here that carries TravelType.
        JSONObject body = new JSONObject();
        getResources().getString(R.string.progress_dialog_message);
        try {
            body.accumulate("moduleId",    "24");
            body.accumulate("empId",       employeeId);
            body.accumulate("accessEmpId", employeeId);
            body.accumulate("companyId",   companyId);
            body.accumulate("trfId",       trfId);
            body.accumulate("expenseMasterId", expenseMasterId);
            body.accumulate("userCode",    userCode);
            body.accumulate("SessionKey",  sessionKey);
            body.accumulate("TravelType",  travelType);
        } catch (JSONException e) { e.printStackTrace(); }
        new ApiClient(this).postPinChange(url, body, new ERSDrataniaResponseListener(this, 1));

        attachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Recomputes the total from the row views each time, so it reflects what every amount_value
     * view shows now. Each text goes through Double.parseDouble, so an empty or non-numeric amount
     * throws NumberFormatException, and with no rows the total reads 0.0. Example: rows showing
     * 120 and 45.5 give 165.5.
     */
    public final void updateTotal() {
        Double sum = 0.0;
        for (int i = 0; i < rowContainer.getChildCount(); i++) {
            View row = rowContainer.getChildAt(i);
            TextView amtText = row.findViewById(R.id.amount_value);
            sum += Double.parseDouble(amtText.getText().toString());
        }
        totalText.setText(Double.toString(sum));
    }

    /**
     * Builds one object per row with DT_DATE from the trimmed meal_date text, N_MEAL from mealList
     * at the row's index and N_AMOUNT from the trimmed amount_value text. It collects them in
     * changesArray and then posts module id 25 with the array as TY_PERDIEMCHANGES. A row lacking
     * either view, or a mealList shorter than the row count, throws before anything is posted.
     */
    public final void submitDrataNia() throws JSONException {
        JSONArray changesArray = new JSONArray();
        for (int i = 0; i < rowContainer.getChildCount(); ) {
            JSONObject changeObj = new JSONObject();
            View row = rowContainer.getChildAt(i);

            AppCompatEditText dateField   = row.findViewById(R.id.meal_date);
            TextView          amountView  = row.findViewById(R.id.amount_value);

            String date   = dateField.getText().toString().trim();
            String meal   = (String) mealList.get(i);
            String amount = amountView.getText().toString().trim();

            changeObj.accumulate("DT_DATE",  date);
            changeObj.accumulate("N_MEAL",   meal);
            // The loop header never increments i; the next index comes only from the value
            // accumulateAndPut returns, which also receives changesArray and the row object.
            i = ExtendedHoursUtils.accumulateAndPut(changeObj, "N_AMOUNT", amount, changesArray, changeObj, i, 1);
        }

        String url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject body = new JSONObject();
        getResources().getString(R.string.progress_dialog_message);
        try {
            // Unlike the load body, this one omits TravelType and carries the collected row
            // changes.
            body.accumulate("moduleId",    "25");
            body.accumulate("empId",       employeeId);
            body.accumulate("accessEmpId", employeeId);
            body.accumulate("companyId",   companyId);
            body.accumulate("trfId",       trfId);
            body.accumulate("expenseMasterId", expenseMasterId);
            body.accumulate("userCode",    userCode);
            body.accumulate("SessionKey",  sessionKey);
            body.accumulate("TY_PERDIEMCHANGES", changesArray);
        } catch (JSONException e) { e.printStackTrace(); }

        new ApiClient(this).postPinChange(url, body, new ERSDrataniaResponseListener(this, 0));
    }

    /**
     * Only the submit button is handled; a JSONException while building the rows is printed and
     * nothing is posted.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            try { submitDrataNia(); }
            catch (JSONException e) { e.printStackTrace(); }
        }
    }
}
