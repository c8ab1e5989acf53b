/*
 * Shows one rent tax declaration component and collects name, address and PAN for up to four
 * landlords, then posts the declaration to the server. onCreate reads the session values from
 * encrypted preferences and the component values from the launching intent, then fills the header.
 * It sends two fetch requests and attaches listener objects, each built with this activity and a
 * kind number. The static helpers check PANs against panPattern and show or reveal landlord
 * sections based on their text. submitDeclaration builds the save request, and its reply comes
 * back through TaxDeclarationRentResponseListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and request values are public fields because the separate listener classes constructed
 * with this activity are the code that reaches them.
 */
@SuppressWarnings("all")
public class TaxDeclarationRentActivity extends BaseActivity {
    public TextInputEditText startDateInput, endDateInput;

    /**
     * A PAN is ten characters: three letters, a fourth letter from A B C F G H L J P T, another
     * letter, four digits and a final letter. ABCHE1234F matches. ABCDE1234F fails at the fourth
     * character. abche1234f fails because matching is case-sensitive, which is why the PAN inputs
     * get an AllCaps filter and a length cap of 10.
     */
    public final String panPattern = "^[A-Z]{3}[ABCFGHLJPT][A-Z][0-9]{4}[A-Z]$";

    // Every non-empty PAN has to match panPattern; empty PANs are skipped, so four empty PANs pass.
    // For example, "", "ABCPE1234F", "x", "" returns false. Arguments must be non-null.
    public static boolean isLandlordPanValid(TaxDeclarationRentActivity activity, String s, String s2, String s3, String s4) {
        Pattern p = Pattern.compile(activity.panPattern);
        for (String pan : new String[]{s, s2, s3, s4}) {
            if (!pan.equals("") && !p.matcher(pan).matches()) return false;
        }
        return true;
    }

    /**
     * Applies the same rule as isLandlordPanValid but does not stop at the first bad PAN: it shows
     * one long toast for each failing landlord, numbered 1 to 4 by argument position. With "",
     * "ABCHE1234F", "x" and "AB", the second passes and landlords 3 and 4 each get a toast.
     * Whenever isLandlordPanValid returns false, at least one toast appears. Arguments must be
     * non-null, since equals is called on each.
     */
    public static void showInvalidPanToasts(TaxDeclarationRentActivity activity, String s, String s2, String s3, String s4) {
        final String pan1 = s;
        final String pan2 = s2;
        final String pan3 = s3;
        final String pan4 = s4;
        final String panPattern = activity.panPattern;
        if (!pan1.equals("") && !Pattern.compile(panPattern).matcher(pan1).matches()) {
            Toast.makeText(activity, "Invalid Pan of the landlord 1", Toast.LENGTH_LONG).show();
        }
        if (!pan2.equals("") && !Pattern.compile(panPattern).matcher(pan2).matches()) {
            Toast.makeText(activity, "Invalid Pan of the landlord 2", Toast.LENGTH_LONG).show();
        }
        if (!pan3.equals("") && !Pattern.compile(panPattern).matcher(pan3).matches()) {
            Toast.makeText(activity, "Invalid Pan of the landlord 3", Toast.LENGTH_LONG).show();
        }
        if (!pan4.equals("") && !Pattern.compile(panPattern).matcher(pan4).matches()) {
            Toast.makeText(activity, "Invalid Pan of the landlord 4", Toast.LENGTH_LONG).show();
        }
    }

    public TextInputEditText landlordOneName, landlordOneAddress, landlordOnePan, landlordOnePanInput;
    public TextInputEditText landlordTwoName, landlordTwoAddress, landlordTwoPan;
    public TextInputEditText landlordThreeName, landlordThreeAddress, landlordThreePan;
    public TextInputEditText landlordFourName, landlordFourAddress, landlordFourPan;

    public TextView landlordOneLabel, panHintLabel, landlordSectionLabel, landlordTwoLabel,
            landlordTwoPanLabel, landlordThreeLabel, landlordThreePanLabel, landlordThreeAddressLabel,
            landlordFourLabel, landlordFourPanLabel, landlordFourAddressLabel, landlordOnePanLabel,
            landlordOneAddressLabel, landlordTwoAddressLabel, landlordOneNameLabel;

    public LinearLayout landlordSectionLayout, landlordOneDetailsLayout,
            landlordTwoDetailsLayout, landlordThreeDetailsLayout, landlordFourDetailsLayout;

    public TextView taxCodeText, taxDescriptionText;

    public Switch landlordOneSwitch, landlordTwoSwitch, landlordThreeSwitch, landlordFourSwitch;
    public LinearLayout landlordOneLayout, landlordTwoLayout, landlordThreeLayout, landlordFourLayout;

    public CheckBox bulkCopyCheckBox;
    public Button submitButton;

    public String componentId, mainComponentId, subComponentId, taxCode, taxType;
    public String taxDescription;
    public TextView taxLimitText;
    public LinearLayout taxLimitLayout;
    public AppCompatImageView infoImage;

    @SuppressWarnings("rawtypes")
    public ArrayList pendingDeclarations;

    /**
     * Session values are copied from the encrypted preferences in onCreate. A missing key becomes
     * an empty string, except designVersion, which defaults to V.
     */
    public String landlordDetails, sessionKey, companyId, employeeId,
            userCode, designVersion, landlordTwoEnabled = "Y", landlordThreeEnabled = "Y", landlordFourEnabled = "N";

    public String limitAmount;

    /**
     * Static, so every instance shares it and each onCreate reassigns it.
     */
    public static SharedPreferences sharedPrefs;
    public Toolbar toolbar;
    public AlertDialog.Builder errorDialogBuilder;
    public AlertDialog.Builder confirmDialogBuilder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        // setContentView has to come before every findViewById below, or those lookups find no
        // views.
        setContentView(R.layout.tax_declaration_rent);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow_white);
        TextView toolbarText;
        toolbarText = findViewById(R.id.toolbar_title);
        // Every session value below is read from the encrypted preferences file named mypre.
        sharedPrefs = AppUtils.getEncryptedPrefs(TaxDeclarationRentActivity.this, "mypre");
        SharedPreferences.Editor editor = sharedPrefs.edit();
        String mobileUserName = sharedPrefs.getString("mobileUserName", "");
        sessionKey = sharedPrefs.getString("sessionKey", "");
        companyId = sharedPrefs.getString("companyId", "");
        employeeId = sharedPrefs.getString("employeeId", "");
        userCode = sharedPrefs.getString("mobileUserId", "");
        designVersion = sharedPrefs.getString("app_design_version", "V");


        // Navigation listener
        toolbar.setNavigationOnClickListener(new TaxDeclarationRentClickListener(this, 1));

        ImageView notifyImage = findViewById(R.id.notifyImage);
        notifyImage.setOnClickListener(new TaxDeclarationRentClickListener(this,2));

        // UI References
        startDateInput = findViewById(R.id.startDateInput);
        endDateInput = findViewById(R.id.endDateInput);
        landlordOneName = findViewById(R.id.landlordOneName);
        landlordOneAddress = findViewById(R.id.landlordOneAddress);
        landlordOnePan = findViewById(R.id.landlordOnePan);
        landlordOnePanInput = findViewById(R.id.landlordOnePanInput);
        landlordTwoName = findViewById(R.id.landlordTwoName);
        landlordTwoAddress = findViewById(R.id.landlordTwoAddress);
        landlordTwoPan = findViewById(R.id.landlordTwoPan);
        landlordThreeName = findViewById(R.id.landlordThreeName);
        landlordThreeAddress = findViewById(R.id.landlordThreeAddress);
        landlordThreePan = findViewById(R.id.landlordThreePan);
        landlordFourName = findViewById(R.id.landlordFourName);
        landlordFourAddress = findViewById(R.id.landlordFourAddress);
        landlordFourPan = findViewById(R.id.landlordFourPan);
        bulkCopyCheckBox = findViewById(R.id.bulkCopyCheckBox);

        // Uppercase PAN inputs, at most 10 characters
        landlordOnePanInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        landlordTwoPan.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        landlordThreePan.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        landlordFourPan.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});

        // Labels
        landlordOneLabel = findViewById(R.id.landlordOneLabel);
        panHintLabel = findViewById(R.id.panHintLabel);
        landlordSectionLabel = findViewById(R.id.landlordSectionLabel);
        landlordTwoLabel = findViewById(R.id.landlordTwoLabel);
        landlordTwoPanLabel = findViewById(R.id.landlordTwoPanLabel);
        landlordThreeLabel = findViewById(R.id.landlordThreeLabel);
        landlordThreePanLabel = findViewById(R.id.landlordThreePanLabel);
        landlordThreeAddressLabel = findViewById(R.id.landlordThreeAddressLabel);
        landlordFourLabel = findViewById(R.id.landlordFourLabel);
        landlordFourPanLabel = findViewById(R.id.landlordFourPanLabel);
        landlordFourAddressLabel = findViewById(R.id.landlordFourAddressLabel);
        landlordOnePanLabel = findViewById(R.id.landlordOnePanLabel);
        landlordOneAddressLabel = findViewById(R.id.landlordOneAddressLabel);
        landlordTwoAddressLabel = findViewById(R.id.landlordTwoAddressLabel);
        landlordOneNameLabel = findViewById(R.id.landlordOneNameLabel);

        // Layouts
        landlordSectionLayout = findViewById(R.id.landlordSectionLayout);
        landlordOneDetailsLayout = findViewById(R.id.landlordOneDetailsLayout);
        landlordTwoDetailsLayout = findViewById(R.id.landlordTwoDetailsLayout);
        landlordThreeDetailsLayout = findViewById(R.id.landlordThreeDetailsLayout);
        landlordFourDetailsLayout = findViewById(R.id.landlordFourDetailsLayout);

        // The header views have ids CODE, DESCRIPTION and TAXLIMIT and are filled from the intent
        // values read next.
        taxCodeText = findViewById(R.id.CODE);
        taxDescriptionText = findViewById(R.id.DESCRIPTION);
        taxLimitText = findViewById(R.id.TAXLIMIT);
        taxLimitLayout = findViewById(R.id.taxLimitLayout);

        // Extract intent data
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // s_CODE, N_LIMIT and s_DESCRIPTION must also be present, because they are trimmed or
        // compared with equals further down.
        componentId = bundle.getString("N_COMP_ID");
        String taxDescriptionValue = bundle.getString("S_COMP_DESCRIPTION");
        String limitFlag = bundle.getString("S_ALLOW_LIMIT");
        limitAmount = bundle.getString("N_LIMIT");
        taxCode = bundle.getString("s_CODE");
        taxDescription = bundle.getString("s_DESCRIPTION").trim();
        taxType = bundle.getString("taxType");

        // Web symbol font, loaded but not applied here
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/fontawesome-webfont.ttf");

        // References
        infoImage = findViewById(R.id.info);
        landlordOneSwitch = findViewById(R.id.landlordOneSwitch);
        landlordTwoSwitch = findViewById(R.id.landlordTwoSwitch);
        landlordOneLayout = findViewById(R.id.landlordOneLayout);
        landlordTwoLayout = findViewById(R.id.landlordTwoLayout);
        landlordThreeSwitch = findViewById(R.id.landlordThreeSwitch);
        landlordFourSwitch = findViewById(R.id.landlordFourSwitch);
        landlordThreeLayout = findViewById(R.id.landlordThreeLayout);
        landlordFourLayout = findViewById(R.id.landlordFourLayout);
        submitButton = findViewById(R.id.submitButton);

        taxCodeText.setText(taxCode);
        // An empty code hides the code view entirely rather than leaving a blank line above the
        // description.
        taxDescriptionText.setText(taxDescription);
        // Display logic
        if (taxCode.equals("")) {
            taxCodeText.setVisibility(View.GONE);
        } else {
            taxCodeText.setVisibility(View.VISIBLE);
        }
        // The limit is compared as text, so only the exact string 0 hides the limit row. A value
        // of 0.00 keeps the row visible and shows 0.00.
        if (limitAmount.equals("0")) {
            taxLimitLayout.setVisibility(View.GONE);
        } else {
            taxLimitLayout.setVisibility(View.VISIBLE);
        }
        taxLimitText.setText(limitAmount);
        pendingDeclarations = new ArrayList<>();

        // Fetch pending tax data
        if (true) {

            // First request, module 2, sends the component id together with the tax type.
            String url = AppConstants.baseUrl+AppConstants.apiPath;
            String responseString = getResources().getString(R.string.fetching);
            JSONObject jsonObject = new JSONObject();
            try {
                // On a fresh JSONObject, each accumulate call adds its key once, the same as put.
                jsonObject.accumulate("moduleId", "2");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("userCode", userCode);
                jsonObject.accumulate("componentId",componentId);
                jsonObject.accumulate("taxType",taxType);
                jsonObject.accumulate("SessionKey",sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The kind number given to TaxDeclarationRentResponseListener selects how the reply is
            // handled: 2 for this request, 0 for the next and 1 for submitDeclaration.
            new ApiClient(TaxDeclarationRentActivity.this).postPinChange(url,
                    jsonObject, new TaxDeclarationRentResponseListener(this, 2));
        }

        if (true) {
            // Second request, module 5, carries the same identifiers without taxType.
            String url = AppConstants.baseUrl + AppConstants.apiPath;
            String responseString = getResources().getString(R.string.fetching);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("moduleId", "5");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("userCode", userCode);
                jsonObject.accumulate("componentId",componentId);
                jsonObject.accumulate("SessionKey",sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(TaxDeclarationRentActivity.this).postPinChange(url,
                    jsonObject, new TaxDeclarationRentResponseListener(this, 0));
        }



        // Click kinds used on this screen are 1 for toolbar back, 2 for the notify icon, 3 for the
        // info icon and 0 for submit. Touch kinds 0 and 1 go to the start and end date inputs.
        infoImage.setOnClickListener(new TaxDeclarationRentClickListener(this, 3));
        startDateInput.setOnTouchListener(new TaxDeclarationRentTouchListener(this, 0));
        endDateInput.setOnTouchListener(new TaxDeclarationRentTouchListener(this, 1));
        // Each switch gets a TaxRentCheckListener whose kind is its landlord's position minus one:
        // 0 for landlord one through 3 for landlord four.
        landlordOneSwitch.setOnCheckedChangeListener(new TaxRentCheckListener(this, 0));
        landlordTwoSwitch.setOnCheckedChangeListener(new TaxRentCheckListener(this, 1));
        landlordThreeSwitch.setOnCheckedChangeListener(new TaxRentCheckListener(this, 2));
        landlordFourSwitch.setOnCheckedChangeListener(new TaxRentCheckListener(this, 3));
        submitButton.setOnClickListener(new TaxDeclarationRentClickListener(this,0));

    }

    /**
     * If name, PAN and address are all empty, the section is hidden and its switch turned off;
     * otherwise it is shown and switched on. setChecked notifies an attached
     * OnCheckedChangeListener when the state changes, so calling this after onCreate can trigger
     * that switch's TaxRentCheckListener. All three strings must be non-null.
     */
    public static void toggleLandlordSection(String landlordOneName, String LandlordOnePan, String LandLordOneAddress, LinearLayout landlordDetailsLayout, Switch landlordSwitch) {

        if (landlordOneName.isEmpty() && LandlordOnePan.isEmpty() && LandLordOneAddress.isEmpty()) {

            landlordDetailsLayout.setVisibility(View.GONE);
            landlordSwitch.setChecked(false);

        } else {
            landlordDetailsLayout.setVisibility(View.VISIBLE);
            landlordSwitch.setChecked(true);
        }

    }

    /**
     * The three strings are the previous landlord's details. If all are empty, a toast asks for
     * them, the switch is set back to off and landlordLayout keeps its visibility. Any one
     * non-empty value is enough: a previous landlord with only a name lets this section open and
     * become visible.
     */
    public static void enableLandlordSection(TaxDeclarationRentActivity activity, String landlordOneName, String LandlordOnePan, String LandLordOneAddress, LinearLayout landlordLayout, Switch landlordSwitch) {

        if (landlordOneName.isEmpty() && LandlordOnePan.isEmpty() && LandLordOneAddress.isEmpty()) {
            Toast.makeText(activity, "Please enter previous Landlord details", Toast.LENGTH_LONG).show();

            landlordSwitch.setChecked(false);

        } else {
            landlordLayout.setVisibility(View.VISIBLE);
            landlordSwitch.setChecked(true);
        }

    }
    public final ArrayList declarationDetails =new ArrayList<>();
    public final ArrayList declarationOptions =new ArrayList<>();
    public String taxValueText="";
    public final ArrayList selectedLandlords =new ArrayList<>();
    public final ArrayList selectedPans =new ArrayList<>();
    public final ArrayList selectedCities =new ArrayList<>();
    /**
     * submitDeclaration takes a parameter of the same name, and it sends that parameter, not this
     * field.
     */
    public String selectedCity ="";

    /**
     * Posts the save request as module 3 with confirm set to 0, and routes the reply to
     * TaxDeclarationRentResponseListener kind 1. All four landlords go as separate name, address
     * and PAN keys whatever values the caller passes. PAN validity is not checked here;
     * isLandlordPanValid is a separate step.
     */
    public final void submitDeclaration(String taxValue, String landlordOneName, String landlordOneAddress, String landlordOnePan, String landlordTwoName, String landlordTwoAddress, String landlordTwoPan, boolean bulkCopy, String selectedCity, String landlordThreeName, String landlordThreeAddress, String landlordThreePan, String landlordFourName, String landlordFourAddress, String landlordFourPan) {

        String url = AppConstants.baseUrl+AppConstants.apiPath;
        String responseString = getResources().getString(R.string.fetching);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray=new JSONArray();
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", userCode);
            // The component ids come from the mainComponentId and subComponentId fields, not from
            // the componentId read in onCreate. onCreate does not set these two, so they must be
            // assigned before a submit.
            jsonObject.accumulate("componentId",mainComponentId);
            jsonObject.accumulate("subComponentId",subComponentId);
            jsonObject.accumulate("confirm","0");
            // The same empty JSONArray is used for both the details and the options keys, so both
            // arrive as [].
            jsonObject.accumulate("taxDeclarationDetails",jsonArray);
            jsonObject.accumulate("taxDeclarationOptions",jsonArray);
            jsonObject.accumulate("city", selectedCity);
            jsonObject.accumulate("taxType", taxType);
            jsonObject.accumulate("value", taxValue);

            jsonObject.accumulate("landlordOneName", landlordOneName);
            jsonObject.accumulate("landlordOneAddress", landlordOneAddress);
            jsonObject.accumulate("landlordOnePan", landlordOnePan);
            jsonObject.accumulate("landlordTwoName", landlordTwoName);
            jsonObject.accumulate("landlordTwoAddress", landlordTwoAddress);
            jsonObject.accumulate("landlordTwoPan", landlordTwoPan);

            jsonObject.accumulate("landlordThreeName", landlordThreeName);
            jsonObject.accumulate("landlordThreeAddress", landlordThreeAddress);
            jsonObject.accumulate("landlordThreePan", landlordThreePan);

            jsonObject.accumulate("landlordFourName", landlordFourName);
            jsonObject.accumulate("landlordFourAddress", landlordFourAddress);
            jsonObject.accumulate("landlordFourPan", landlordFourPan);
            jsonObject.accumulate("SessionKey",sessionKey);
            // A true bulkCopy sends BulkCopy Y and false sends N.
            jsonObject.accumulate("BulkCopy", bulkCopy ? "Y" : "N");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(TaxDeclarationRentActivity.this).postPinChange(url,
                jsonObject, new TaxDeclarationRentResponseListener(this, 1));

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        Intent intent = null;
        if (designVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
        } else if (designVersion.equals("V")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            return;
        }
        intent.putExtra("pageno", 8);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


}
