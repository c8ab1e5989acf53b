/*
 * Lets the user enter refund lines for a travel request and compares their converted total with
 * the amount payable to the company. onCreate reads session values plus the trf id, payable
 * amount, location flag and expense master id from the intent, shows the payable amount as the
 * starting balance, and posts a load request with module id 27. Each addRow inflates a row and
 * appends one entry to currencyList, modeOfReturnList and locationIds, keeping those lists aligned
 * with the container's children. updateTotals converts each row's amount by the rate found in
 * rateList. The save button validates every row and asks for confirmation, and submitRefund posts
 * the rows with module id 28.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import common.BaseActivity;
import app.employee.CodePair;
import app.reimbursement.model.ErsRefundDetailsModel;
import app.reimbursement.model.ErsRefundLocation;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

public class ERS_TRF_Refund_Form_Activity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Static, so all instances share it, and each onCreate reassigns it from the encrypted store
     * named mypre.
     */
    public static SharedPreferences prefs;
    public String appDesignVersion;
    public String     userCode, sessionKey, companyId, employeeId;

    public Toolbar               toolbar;
    public LinearLayout          rowContainer, listContainer;
    public TextView              balanceText, totalText;
    public AppCompatImageView    attachImage;
    public Button                saveButton, addRowButton;

    /**
     * payableAmount stays as text and is parsed on every updateTotals call. showLocation is
     * compared with "Y" exactly, so any other value, including the default N, hides the location
     * and address inputs and skips their checks.
     */
    public String        trfId, claimId, expenseMasterId, payableAmount, showLocation;
    /**
     * Indexed by row position: addRow appends an empty currency, an empty mode of return and
     * location id "0" for each new row, and updateTotals and submitRefund read entry i for row i.
     */
    public ArrayList<String> currencyList, modeOfReturnList, locationIds;
    public ArrayList<ErsRefundDetailsModel> extraList;
    /**
     * rateList entries pair a currency key with a value whose second "|"-separated part is the
     * conversion rate read by updateTotals and submitRefund.
     */
    public ArrayList<CodePair> rateList, unusedList;
    public ArrayList<ErsRefundLocation> rowIds;
    public int           themeColor;

    /**
     * Pattern used to parse each row's date text in submitRefund.
     */
    public final String datePattern = "dd/MM/yyyy";
    public final String noteLabel   = "Note";
    /**
     * updateTotals compares the trimmed amount with this to count an empty field as zero.
     */
    public final String blankText   = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.ers_trf_refund_form_activity);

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
        themeColor = ThemeUtils.resolveThemeInt(this, R.attr.modulePrimaryDark);

        new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

        rowIds               = new ArrayList();
        locationIds          = new ArrayList();
        unusedList           = new ArrayList();
        modeOfReturnList     = new ArrayList();
        rateList             = new ArrayList();
        currencyList         = new ArrayList();
        extraList            = new ArrayList();
        TextView labelText   = findViewById(R.id.ttlAmount);
        totalText            = findViewById(R.id.total_text);
        attachImage          = findViewById(R.id.attachImg_image);
        balanceText          = findViewById(R.id.remaining_amount);

        ImageView settingsIcon = findViewById(R.id.setting_image);
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        Bundle bundle = getIntent().getExtras();
        claimId          = bundle.getString("claimId",          "0");
        trfId            = bundle.getString("trfId",             "0");
        // Defaults to "0.00"; updateTotals subtracts the converted total from it, so it must be
        // numeric text or Double.parseDouble throws.
        payableAmount    = bundle.getString("payableToCompany",  "0.00");
        showLocation     = bundle.getString("showLocation",      "N");
        expenseMasterId  = bundle.getString("expenseMasterId",  "0");

        // Before any row exists, the balance shows the payable amount exactly as passed,
        // unformatted.
        balanceText.setText(payableAmount);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        listContainer = findViewById(R.id.mDrataniaList);
        LinearLayout editLayout = findViewById(R.id.editLlayout);

        // Built in code as the only parent of refund rows. Every child must hold the currency,
        // amount, mode_of_return, date, location, address and tagTxt views that the loops here
        // look up.
        rowContainer = new LinearLayout(this);
        rowContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.addView(rowContainer);

        saveButton   = findViewById(R.id.submit_button);
        addRowButton = findViewById(R.id.add_button);
        saveButton.setOnClickListener(this);
        addRowButton.setOnClickListener(this);

        String url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject body = new JSONObject();
        getResources().getString(R.string.progress_dialog_message);
        try {
            body.accumulate("moduleId",    "27");
            body.accumulate("empId",       employeeId);
            body.accumulate("accessEmpId", employeeId);
            body.accumulate("companyId",   companyId);
            body.accumulate("trfId",       trfId);
            body.accumulate("userCode",    userCode);
            body.accumulate("SessionKey",  sessionKey);
        } catch (JSONException e) { e.printStackTrace(); }
        // The load reply goes to RefundFormResponseHandler with 1, while submitRefund passes 0 for
        // the save reply.
        new ApiClient(this).postPinChange(url, body, new RefundFormResponseHandler(this, 1));

        attachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The list entries are appended before the row is added, so list index i and child index i
     * name the same row as long as rows and entries are removed together.
     */
    public final void addRow() {
        View row = getLayoutInflater().inflate(R.layout.ers_trf_refund_form_activity_row, null);
        currencyList.add("");
        modeOfReturnList.add("");
        locationIds.add("0");

        TextView closeIcon      = row.findViewById(R.id.tagTxt);
        AppCompatEditText currencyBtn = row.findViewById(R.id.currency);
        AppCompatEditText amount      = row.findViewById(R.id.amount);
        AppCompatEditText modeButton  = row.findViewById(R.id.mode_of_return);
        AppCompatEditText date        = row.findViewById(R.id.date);
        AppCompatEditText location    = row.findViewById(R.id.location);
        AppCompatEditText address     = row.findViewById(R.id.address);
        TextView tagLabel             = row.findViewById(R.id.tagTxt);
        LinearLayout locationSection  = row.findViewById(R.id.ll_location);
        LinearLayout addressSection   = row.findViewById(R.id.ll_addressll);

        LinearLayout extraSection = row.findViewById(R.id.unused_section);

        // Focusable false plus input type 0 (TYPE_NULL) keeps the keyboard away, so the field
        // changes only through the picker its touch listener opens. The last argument, 0 here and
        // 1 for the mode field, is what differs between the two TypePickerTouchListener instances.
        currencyBtn.setFocusable(false);
        currencyBtn.setInputType(0);
        currencyBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_dropdown_circle_, 0);
        currencyBtn.setOnTouchListener(new TypePickerTouchListener(this, currencyBtn, tagLabel, 0));

        modeButton.setFocusable(false);
        modeButton.setInputType(0);
        modeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_dropdown_circle_, 0);
        modeButton.setOnTouchListener(new TypePickerTouchListener(this, modeButton, tagLabel, 1));

        // Input type 2 is the number class, so the amount field opens a numeric keyboard.
        amount.setInputType(2);
        amount.setOnEditorActionListener(new ERSRefundEditorActionListener(this, 1));
        amount.addTextChangedListener(new AmountTextWatcher(this, 1));
        amount.setOnKeyListener(new NoOpKeyListener());

        // Same picker-only setup as the currency field, with a date picker opened on touch.
        date.setFocusable(false);
        date.setInputType(0);
        date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_action_date_range, 0);
        date.setOnTouchListener(new DatePickerTouchListener2(this, date, 1));

        // Location and address are wired only when showLocation is Y; otherwise both sections are
        // hidden and the location field gets no picker.
        if (showLocation.equals("Y")) {
            locationSection.setVisibility(View.VISIBLE);
            addressSection.setVisibility(View.VISIBLE);
            location.setFocusable(false);
            location.setInputType(0);
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_dropdown_circle_, 0);
            location.setOnTouchListener(new PickerTouchListener(this, location, tagLabel, address, 1));
        } else {
            locationSection.setVisibility(View.GONE);
            addressSection.setVisibility(View.GONE);
        }

        // The tag view uses the bundled fontawesome-webfont font from assets, loaded again for
        // each row, and its clicks go to TagClickListener.
        tagLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf"));
        tagLabel.setOnClickListener(new TagClickListener(this, tagLabel, 1));

        rowContainer.addView(row);
        // Renumbering after each add keeps every row's tag equal to its current position.
        refreshRowTags();
    }

    /**
     * For each row, an empty amount counts as 0, and the amount is multiplied by the rate of every
     * rateList entry whose key equals the row's currency. A currency with no matching entry, or a
     * value without "|", adds nothing. The balance is payableAmount minus the total. Example:
     * payable 1000.00 and one row of 10 in currency K with rate value "K|82.5" give 825.0 and
     * 175.0.
     */
    public final void updateTotals() {
        Double total = 0.0;
        for (int i = 0; i < rowContainer.getChildCount(); i++) {
            View row = rowContainer.getChildAt(i);
            AppCompatEditText amountField = row.findViewById(R.id.amount);
            String amountVal = amountField.getText().toString().trim();
            if (amountVal.equals(blankText)) amountVal = "0";
            double amount = Double.parseDouble(amountVal);
            // Read by row index, so currencyList must hold an entry for every row or this throws
            // IndexOutOfBoundsException.
            String currency = (String) currencyList.get(i);
            for (int j = 0; j < rateList.size(); j++) {
                String rateKey  = ((CodePair) rateList.get(j)).key;
                String rateVal  = ((CodePair) rateList.get(j)).value;
                if (currency.equals(rateKey)) {
                    String[] parts = rateVal.split("\\|");
                    if (parts.length > 1) {
                        total += amount * Double.parseDouble(parts[1]);
                    }
                }
            }
        }
        totalText.setText(Double.toString(total));
        double remaining = Double.parseDouble(payableAmount) - total;
        balanceText.setText(Double.toString(remaining));
    }

    /**
     * Stores each row's position as an Integer tag on its tagTxt view, so a handler holding that
     * view can read which row it belongs to at the time this last ran.
     */
    public final void refreshRowTags() {
        for (int i = 0; i < rowContainer.getChildCount(); i++) {
            View row      = rowContainer.getChildAt(i);
            TextView tag  = row.findViewById(R.id.tagTxt);
            tag.setTag(null);
            tag.setTag(Integer.valueOf(i));
        }
    }

    /**
     * The dialog cannot be cancelled and has only an Ok button, so it closes only through Ok,
     * which hands the row index to RefundRowRemoveClickListener.
     */
    public static void confirmRowDelete(ERS_TRF_Refund_Form_Activity activity, int index) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setMessage("do you want to Delete");
        dialog.setInverseBackgroundForced(true);
        dialog.setPositiveButton("Ok", new RefundRowRemoveClickListener(activity, index));
        dialog.create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_button) {
            addRow();
        } else if (id == R.id.submit_button) {
            // Rows are checked in order and the first missing value stops the loop, so only one
            // message is shown. Within a row the checks run currency, trimmed amount, mode of
            // return, date, and then location and trimmed address when showLocation is Y.
            boolean valid = true;
            String errorMsg = "";
            for (int i = 0; i < rowContainer.getChildCount(); i++) {
                View row = rowContainer.getChildAt(i);
                AppCompatEditText currency = row.findViewById(R.id.currency);
                AppCompatEditText amount   = row.findViewById(R.id.amount);
                AppCompatEditText mode     = row.findViewById(R.id.mode_of_return);
                AppCompatEditText date     = row.findViewById(R.id.date);
                AppCompatEditText location = row.findViewById(R.id.location);
                AppCompatEditText address  = row.findViewById(R.id.address);

                if (currency.getText().toString().equals(""))      { errorMsg = "Select Currency";         valid = false; break; }
                else if (amount.getText().toString().trim().equals("")) { errorMsg = "Enter Amount";         valid = false; break; }
                else if (mode.getText().toString().equals(""))            { errorMsg = "Select Mode of Return"; valid = false; break; }
                else if (date.getText().toString().equals(""))            { errorMsg = "Select Date Of Return"; valid = false; break; }

                if (showLocation.equals("Y")) {
                    if (location.getText().toString().equals("")) {
                        errorMsg = "Select Location"; valid = false; break;
                    } else if (address.getText().toString().trim().equals("")) {
                        errorMsg = "Enter Address"; valid = false; break;
                    }
                }
            }

            // Any failure returns before the confirmation dialog is built.
            if (!valid) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                return;
            }

            // Saving goes through a non-cancellable confirmation whose Ok is handled by
            // DialogChoiceListener with code 9.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setMessage("do you want to Save");
            dialog.setInverseBackgroundForced(true);
            dialog.setPositiveButton("Ok", new DialogChoiceListener(9, this));
            dialog.create().show();
        }
    }

    /**
     * Builds one JSON object per row and posts them as TY_TRF_REFUNDDETAILS with module id 28. A
     * date that does not match dd/MM/yyyy makes parse throw ParseException, and that exception,
     * like a JSONException from the row objects, leaves the method before anything is posted.
     */
    public static void submitRefund(ERS_TRF_Refund_Form_Activity activity) throws ParseException, JSONException {
        JSONArray refundArray = new JSONArray();
        for (int i = 0; i < activity.rowContainer.getChildCount(); ) {
            JSONObject refundObj = new JSONObject();
            View row = activity.rowContainer.getChildAt(i);
            AppCompatEditText currency  = row.findViewById(R.id.currency);
            AppCompatEditText amount    = row.findViewById(R.id.amount);
            AppCompatEditText mode      = row.findViewById(R.id.mode_of_return);
            AppCompatEditText date      = row.findViewById(R.id.date);
            AppCompatEditText location  = row.findViewById(R.id.location);
            AppCompatEditText address   = row.findViewById(R.id.address);

            // The date is rewritten from day/month/year digits to day, three-letter English month
            // and year, the form sent as DT_RETURNDATE.
            Date dateVal = new SimpleDateFormat(activity.datePattern, Locale.US).parse(date.getText().toString());
            DateFormat outputSdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            String currencyVal = "";
            String formattedDate = dateVal != null ? outputSdf.format(dateVal) : "";

            String currencyKey = (String) activity.currencyList.get(i);
            // The loop does not stop at the first match, so if several rateList entries share the
            // key, N_CURRENCY gets the last one's rate; with no match it stays empty.
            for (int j = 0; j < activity.rateList.size(); j++) {
                String rKey = ((CodePair) activity.rateList.get(j)).key;
                String rVal = ((CodePair) activity.rateList.get(j)).value;
                if (rKey.equals(currencyKey)) {
                    String[] parts = rVal.split("\\|");
                    if (parts.length > 1) currencyVal = parts[1];
                }
            }

            String amountVal = amount.getText().toString();
            // N_ID is always "0", and N_AMOUNT carries the untrimmed amount text, unlike the
            // trimmed value updateTotals uses.
            refundObj.accumulate("N_ID",            "0");
            refundObj.accumulate("N_CURRENCY",       currencyVal);
            refundObj.accumulate("VC_CURRENCY",      currencyKey);
            refundObj.accumulate("DT_RETURNDATE",    formattedDate);
            refundObj.accumulate("N_AMOUNT",         amountVal);
            // Mode of return and location id come from the parallel lists at index i, not from the
            // visible field text.
            refundObj.accumulate("VC_MODEOFRETURN",  activity.modeOfReturnList.get(i));
            refundObj.accumulate("N_LOCATION",       activity.locationIds.get(i));
            // As in the per-diem form, i is advanced only by the value accumulateAndPut returns.
            i = ExtendedHoursUtils.accumulateAndPut(refundObj, "VC_ADDRESS",
                    address.getText().toString().trim(), refundArray, refundObj, i, 1);
        }

        String url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject body = new JSONObject();
        activity.getResources().getString(R.string.progress_dialog_message);
        try {
            body.accumulate("moduleId",         "28");
            body.accumulate("empId",            activity.employeeId);
            body.accumulate("accessEmpId",      activity.employeeId);
            body.accumulate("companyId",        activity.companyId);
            body.accumulate("trfId",            activity.trfId);
            body.accumulate("userCode",         activity.userCode);
            body.accumulate("SessionKey",       activity.sessionKey);
            body.accumulate("TY_TRF_REFUNDDETAILS", refundArray);
        } catch (JSONException e) { e.printStackTrace(); }

        new ApiClient(activity).postPinChange(url, body, new RefundFormResponseHandler(activity, 0));
    }
}
