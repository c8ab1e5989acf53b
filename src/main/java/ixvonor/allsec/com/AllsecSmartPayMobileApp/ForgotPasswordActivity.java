/*
 * Collects a user's identity details for a password reset, validates the visible fields and posts
 * them to the forgot-password endpoint. onCreate reads session values from encrypted preferences,
 * hides fields by the international flag and login method, and attaches watchers, focus listeners
 * and date pickers. The two pickers are static fragments that write the chosen date through the
 * static dojEditText and dobEditText fields, which onDestroy clears when they still point at this
 * instance's views. onClick runs the validators in a fixed order and sends one request per passing
 * tap, with the reply handled by ResponseHandler kind 2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.adapters2.ResponseHandler;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

/**
 * The activity is its own click listener; only the submit button is registered to it, and onClick
 * ignores other ids.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public TextInputEditText userIdEditText, mobileEditText;
    /**
     * These two fields are static so the static date-picker fragments can write the chosen date
     * into them. They point at the views of the most recently created instance until it is destroyed.
     */
    public static TextInputEditText dojEditText;
    public static TextInputEditText dobEditText;
    public TextInputLayout userIdLayout, mobileLayout, dojLayout,dobLayout;
    public String companyId;
    /**
     * Static so the picker fragments can format with it; onCreate sets it to the dd-MM-yyyy
     * pattern in US locale, the same pattern the pickers parse.
     */
    public static SimpleDateFormat dateFormat;
    public DatePickerFragments_dob dobPicker;
    /**
     * Static and reassigned by each onCreate, so it refers to the encrypted mypre store opened by
     * the latest instance.
     */
    public static SharedPreferences preferences;
    /**
     * Read from preferences; only the exact value Y hides the mobile field.
     */
    public String isInternational;

    /**
     * The value WEB_VIEW shows the mobile field, hides both date fields and switches the request
     * moduleId to 12.
     */
    public String mobileUserId, loginMethod;


    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Every value below defaults to an empty string when its key is absent, so the user id
        // field starts empty and the equality checks on isInternational and loginMethod simply
        // fail.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        String sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        String employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        isInternational = preferences.getString("isInternational","");
        loginMethod = preferences.getString("loginMethod","");

        //Top Header
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorpurewhite));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(14, ForgotPasswordActivity.this));

        userIdEditText     = (TextInputEditText) findViewById(R.id.user_id_input);
        // The user id field is prefilled with the stored mobileUserId, which validation still
        // checks for emptiness.
        userIdEditText.setText(mobileUserId);
        mobileEditText     = (TextInputEditText) findViewById(R.id.mobile_input);
        // This reassigns the static field, so an older instance's reference is replaced by this
        // instance's view.
        dojEditText        = (TextInputEditText) findViewById(R.id.doj_input);
        Button submitBtn    = (Button) findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(this);

        userIdLayout = (TextInputLayout) findViewById(R.id.user_id_layout);
        // Errors start off on every layout and are turned on only when a validator fails.
        userIdLayout.setErrorEnabled(false);

        dojLayout = (TextInputLayout) findViewById(R.id.doj_layout);
        dojLayout.setErrorEnabled(false);

        mobileLayout = (TextInputLayout) findViewById(R.id.mobile_layout);
        mobileLayout.setErrorEnabled(false);

        dobLayout = (TextInputLayout) findViewById(R.id.dob_layout);
        dobLayout.setErrorEnabled(false);

        dobEditText = (TextInputEditText) findViewById(R.id.dob_input);

        if(isInternational.equals("Y")){

            mobileLayout.setVisibility(View.GONE);

        }else{
            mobileLayout.setVisibility(View.VISIBLE);
        }

        // Checked after the international rule, so WEB_VIEW shows the mobile field even when
        // isInternational is Y.
        if(loginMethod.equals("WEB_VIEW")){
            mobileLayout.setVisibility(View.VISIBLE);
            dobLayout.setVisibility(View.GONE);
            dojLayout.setVisibility(View.GONE);
        }

        //Date of Joining field

        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // dateFormat is assigned just above, before the pickers are wired, because onDateSet
        // formats the chosen date with it.
        dojEditText.setOnTouchListener(new DatePickerTouchListener(this));

        dobEditText.setOnTouchListener(new DobPickerTouchListener(this));

        //Validation
        userIdEditText.addTextChangedListener(new FieldWatcher(this, userIdEditText));
        // The mobile watcher is attached only when the field is visible at this point, after both
        // visibility rules have run.
        if(mobileLayout.getVisibility() == View.VISIBLE) {
            mobileEditText.addTextChangedListener(new FieldWatcher(this, mobileEditText));
        }
        dojEditText.addTextChangedListener(new FieldWatcher(this, dojEditText));
        dobEditText.addTextChangedListener(new FieldWatcher(this, dobEditText));

        // Each field's focus listener gets its own index: 0 user id, 1 mobile, 2 joining date, 3
        // birth date.
        userIdEditText.setOnFocusChangeListener(new HintFocusListener(this, 0));
        mobileEditText.setOnFocusChangeListener(new HintFocusListener(this, 1));
        dojEditText.setOnFocusChangeListener(new HintFocusListener(this, 2));
        dobEditText.setOnFocusChangeListener(new HintFocusListener(this, 3));

    }

    //Date decalaration

    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Expected in dd-MM-yyyy form; the empty string means the dialog opens on today's date.
         */
        String datestring;

        /**
         * The framework recreates fragments through the no-argument constructor, so a recreated
         * picker gets an empty datestring and opens on today.
         */
        public DatePickerFragments(String datestring) {
            this.datestring = datestring;
        }

        /**
         * Delegates with an empty string, so this constructor never leaves datestring null.
         */
        public DatePickerFragments() {
            this("");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year, month, day;
            if (datestring.equals("")) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                // If the text does not parse, today is the value passed to the dialog.
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // Parsed with the same pattern onDateSet writes, so a date chosen earlier can be
                // reopened in the picker.
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                Date picker_doc;

                try {
                    // Example: a string with month 03 yields month index 2, because Calendar
                    // months start at 0 and the dialog expects that zero-based value.
                    picker_doc = format.parse(datestring);

                    Calendar picker_dateofleaving = Calendar.getInstance();
                    picker_dateofleaving.setTime(picker_doc);

                    year = picker_dateofleaving.get(Calendar.YEAR);
                    month = picker_dateofleaving.get(Calendar.MONTH);
                    day = picker_dateofleaving.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            datePickerDialog.updateDate(year, month, day);
            TextView tx = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,tx);
            // Padding
            tx.setPadding(20, 20, 20, 20);
            // Gravity
            tx.setGravity(Gravity.CENTER);

            // Size is in density-independent units, so the title scales with screen density.
            tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // Text
            tx.setText(getString(R.string.travel_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", tx,"#FFD2DAA7", datePickerDialog,
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS);


            // The title is set after styling, using the same travel_date string shown in tx.
            datePickerDialog.setTitle(getString(R.string.travel_date));

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar.set keeps the current time of day; only year, month and day change, and the
            // month arrives zero-based from the picker.
            final Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            // Writes through the static dojEditText, so the result lands in whichever activity
            // instance last assigned that field.
            ExtendedHoursUtils.setFormattedDate(c, dateFormat, dojEditText);

        }

    }

    @SuppressLint("ValidFragment")
    public static class DatePickerFragments_dob extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Same format and meaning as in DatePickerFragments; this fragment differs only in writing
         * to dobEditText.
         */
        String datestring;

        public DatePickerFragments_dob(String datestring) {
            this.datestring = datestring;
        }

        public DatePickerFragments_dob() {
            this("");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year, month, day;
            if (datestring.equals("")) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                Date picker_doc;

                try {
                    // An unparseable string, such as one in another pattern, leaves today's date
                    // in place.
                    picker_doc = format.parse(datestring);

                    Calendar picker_dateofleaving = Calendar.getInstance();
                    picker_dateofleaving.setTime(picker_doc);

                    year = picker_dateofleaving.get(Calendar.YEAR);
                    month = picker_dateofleaving.get(Calendar.MONTH);
                    day = picker_dateofleaving.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            datePickerDialog.updateDate(year, month, day);

            TextView tx = new TextView(getActivity());

            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,tx);
            // Padding
            tx.setPadding(20, 20, 20, 20);
            // Gravity
            tx.setGravity(Gravity.CENTER);

            tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // Text
            tx.setText(getString(R.string.travel_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", tx,"#FFD2DAA7", datePickerDialog,
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            datePickerDialog.setTitle(getString(R.string.travel_date));

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final Calendar c = Calendar.getInstance();

            c.set(year, month, day);
            // Writes through the static dobEditText, the only field this picker fills.
            ExtendedHoursUtils.setFormattedDate(c, dateFormat, dobEditText);
        }

    }

    /**
     * Fails only on an empty string, so whitespace-only input passes; on failure it shows the
     * error and moves focus to the field.
     */
    public final boolean validateUserId() {

        if (userIdEditText.getText().toString().length() == 0) {

            userIdLayout.setErrorEnabled(true);
            userIdLayout.setError(getString(R.string.user_id_validation));
            requestFieldFocus(userIdEditText);
            return false;
        } else {
            userIdLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule as validateUserId for the joining date; onClick calls it only while dojLayout is
     * visible.
     */
    public final boolean validateDoj() {

        if (dojEditText.getText().toString().length() == 0) {

            dojLayout.setErrorEnabled(true);
            dojLayout.setError(getString(R.string.dof_validation));
            requestFieldFocus(dojEditText);
            return false;
        } else {
            dojLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule for the birth date; called only while dobLayout is visible.
     */
    public final boolean validateDob() {

        if (dobEditText.getText().toString().length() == 0) {

            dobLayout.setErrorEnabled(true);
            dobLayout.setError(getString(R.string.dob_validation));
            requestFieldFocus(dobEditText);
            return false;
        } else {
            dobLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same emptiness rule for the mobile number, with no check on digits or length.
     */
    public final boolean validateMobile() {

        if (mobileEditText.getText().toString().length() == 0) {

            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError(getString(R.string.mobile_validation));
            requestFieldFocus(mobileEditText);
            return false;
        }
        else {
            mobileLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The soft keyboard is forced visible only when the focus request succeeds; a field that
     * cannot take focus leaves the input mode unchanged.
     */
    public final void requestFieldFocus(TextInputEditText editText) {

        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // The static fields are cleared only if they still hold this instance's views, so a newer
        // instance that already reassigned them keeps its references.
        if (dojEditText != null && dojEditText == findViewById(R.id.doj_input)) {
            dojEditText = null;
        }
        if (dobEditText != null && dobEditText == findViewById(R.id.dob_input)) {
            dobEditText = null;
        }
        super.onDestroy();
    }

    /**
     * Adds nothing to the base behaviour; the framework calls this only for configuration changes
     * the activity declares it handles itself.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.submit_button) {

            // Validation stops at the first failure, in the order user id, joining date, mobile,
            // birth date, so only that field shows its error and takes focus.
            if (validateUserId()) {
                // A hidden field counts as valid; with WEB_VIEW both date checks are skipped.
                if ((dojLayout.getVisibility() != View.VISIBLE) || validateDoj()) {

                    if ((mobileLayout.getVisibility() != View.VISIBLE) || validateMobile()){
                        if ((dobLayout.getVisibility() != View.VISIBLE) || validateDob()){

                            // Hidden fields are still read and sent with whatever text they hold.
                            String userId = userIdEditText.getText().toString();
                            String mobileNumber = mobileEditText.getText().toString();
                            String doj = dojEditText.getText().toString();
                            String dob = dobEditText.getText().toString();

                            final String url = AppConstants.baseUrl + AppConstants.forgotPasswordPath;
                            JSONObject json = new JSONObject();
                            String savingtxt = getResources().getString(R.string.saving);
                            try {
                                // Example: loginMethod WEB_VIEW sends moduleId 12; any other
                                // value, including empty, sends 2.
                                if(loginMethod.equals("WEB_VIEW")){
                                    json.accumulate("moduleId", "12");
                                }else{
                                    json.accumulate("moduleId", "2");
                                }
                                json.accumulate("companyId", companyId);
                                json.accumulate("mobileUserId", userId);
                                json.accumulate("mobileNumber", mobileNumber);
                                json.accumulate("doj", doj);
                                json.accumulate("dob", dob);

                            }  catch (JSONException e) {
                                // A JSONException is only logged; the request still goes out.
                                e.printStackTrace();
                            }
                            ApiClient apiClient = new ApiClient(this);

                            // The reply is handled by ResponseHandler kind 2. Every tap on
                            // submit that passes validation sends a new request.
                            apiClient.postWithVerifier(url,json, new ResponseHandler(2, this));

                        }
                    }
                }
            }
        }
    }
}
