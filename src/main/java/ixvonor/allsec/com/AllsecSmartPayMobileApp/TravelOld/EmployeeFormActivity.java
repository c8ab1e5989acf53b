/*
 * Runs a form for one travel sector: travel type, expense head, from and to places (picked from a
 * list or typed as another city), from and to date and time, purpose, and an optional group of
 * employees. onCreate reads the session values from preferences and wires the touch and check
 * listeners. It then uses the intent bundles to choose a blank form, an existing sector (editable
 * or read-only) or a new sector whose start is fixed. Each mode posts lookup requests whose
 * callbacks receive this activity. submitForm validates the fields, then posts one sector as a
 * moduleId "5" request. DatePickerFragment writes picked dates back through the static dateFormat,
 * which onCreate sets.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RadioCheckedListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import app.util.StringUtils;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.attachment2.JsonResponseHandler;
import app.adapters.CheckedChangeHandler;
import model.EmployeeItem;
import formFields.EmployeeListAdapter;
import reimbursement.TravelResponseCallback;

/**
 * Handles clicks itself for the save, save-and-add, group search and group view buttons; other
 * clicks go to helper listener objects that receive this activity.
 */
public class EmployeeFormActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Shared by the fragment's parser and by dateFormat, so a date written into a field can be
     * parsed back when its picker is reopened.
     */
    public static final String datePattern = "dd/MM/yyyy";

    /**
     * Filled in onCreate from the encrypted preferences and sent, with mobileUserId, as empId,
     * companyId, userCode and SessionKey in every request this activity builds.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    /**
     * Static, so it holds a view from the most recently created instance of this activity.
     */
    public static TextView titleView;

    public Toolbar toolbar;
    /**
     * Listeners are kept in fields, created once in onCreate, so the mode chosen there can attach
     * them again or detach them.
     */
    public RadioCheckedListener travelTypeListener;
    public EmployeeFormTouchListener fromTimeTouchListener;
    public EmployeeFormTouchListener toTimeTouchListener;
    public EmployeeFormTouchListener fromPlaceTouchListener;
    public EmployeeFormTouchListener descriptionTouchListener;
    public CheckedChangeHandler groupCheckListener;
    public EmployeeFormTouchListener toPlaceTouchListener;

    public DatePickerTouchListener fromDateTouchListener;
    public FromDatePickerTouchListener toDateTouchListener;

    /**
     * "0" means no travel type is chosen yet; submitForm stops with a toast while it is still "0".
     * Bundles passed to onCreate overwrite it with their n_EXPENSE_ID.
     */
    public String travelType = "0";
    /**
     * Set only from the intent bundles; submitForm sends it as VC_TRF_CODE.
     */
    public String trfNumber;
    /**
     * Sent as expenseMasterId in the moduleId "2" lookups that onCreate makes for an existing or
     * new sector.
     */
    public String expenseMasterId = "0";
    public ArrayList pendingList;
    public ArrayList sectorList;
    /**
     * Static and assigned in onCreate; DatePickerFragment.onDateSet reads it, so a picker used
     * before onCreate runs would have no format.
     */
    public static SimpleDateFormat dateFormat;
    public ArrayList itemList;

    /**
     * Static, so the selection is shared by every instance of this activity and outlives any one
     * of them. submitForm joins its employee codes, and the group dialog lists it in "view"
     * mode.
     */
    public static final ArrayList selectedGroups = new ArrayList();
    public ArrayList expenseList;
    public ArrayList cityNames;
    public ArrayList expenseItems;
    public int selectedPosition = -1;

    /**
     * "0" means no place was picked from the list; submitForm checks these ids, not the field
     * text, when the layout for typing another city is hidden.
     */
    public String fromPlaceId = "0";
    public String toPlaceId = "0";
    /**
     * Starts at "1" for a blank form; the bundles in onCreate replace it. It is sent as
     * N_SECTOR_ID.
     */
    public String sectorId = "1";
    /**
     * "0" for a blank form; it goes as claimId both at the top level of the request and as
     * N_CLAIM_ID inside the sector object.
     */
    public String claimId = "0";
    /**
     * onCreate reads it from the intent extras with "edit" as the default. The travelSummary
     * bundle then replaces it, and only the value "edit" keeps the form editable.
     */
    public String editType = "";

    public int groupSelectionIndex = 0;
    public int sectorIndex = 0;

    public SharedPreferences preferences;

    public AlertDialog.Builder dialogBuilder;
    public ImageView dialogCloseIcon;

    public LayoutInflater inflater;

    public LinearLayout containerLayout;

    public TextInputEditText descriptionInput;
    public RadioGroup travelTypeGroup;
    public Button saveButton;
    public Button saveAddButton;

    public TextInputEditText expenseHeadInput;
    public TextInputEditText fromPlaceInput;
    public TextInputEditText fromCityInput;
    public TextInputEditText toPlaceInput;
    public TextInputEditText toCityInput;
    public TextInputEditText fromDateInput;
    public TextInputEditText fromTimeInput;
    public TextInputEditText toDateInput;
    public TextInputEditText toTimeInput;
    public TextInputEditText purposeInput;
    public CheckBox selectGroupCheckBox;
    public LinearLayout fromOtherCityLayout;
    public LinearLayout toOtherCityLayout;
    public LinearLayout detailsLayout;
    public LinearLayout summaryLayout;
    public TextView totalAmountView;
    public Button groupButton;
    public Button searchButton;
    public ListView groupListView;
    public EmployeeListAdapter groupAdapter;
    public EditText searchEditText;
    public RadioButton outstationRadioButton;
    public RadioButton localRadioButton;
    public ImageView infoIcon;

    /**
     * Numbers up to 9 go through StringUtils.leftPad("0", number); numbers of 10 and up are turned
     * into text with String.valueOf, so 12 gives "12".
     */
    public final String checkDigit(int number) {
        return number <= 9 ? StringUtils.leftPad("0", number) : String.valueOf(number);
    }

    /**
     * Opens a date picker set to the date already in the field and writes the chosen date back
     * into that same field.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        String datestring;
        TextInputEditText edittext;

        /**
         * datestring is the text in the field when the picker opens; edittext is the field that
         * receives the result.
         */
        public DatePickerFragment(String datestring, TextInputEditText edittext) {

            this.datestring = datestring;
            this.edittext = edittext;

        }

        /**
         * Starts from today. It switches to the parsed field date only when the field holds more
         * than the "DD/MM/YYYY" placeholder and parses with datePattern.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = 0, month = 0, day = 0;
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            // "DD/MM/YYYY" is the same placeholder that submitForm treats as "no date chosen", so
            // an unset field opens on today.
            if (!datestring.equals("DD/MM/YYYY")) {
                // Locale.US keeps the digits and parsing of "dd/MM/yyyy" the same on any device
                // locale.
                SimpleDateFormat simpleDate = new SimpleDateFormat(datePattern, Locale.US);
                try {
                    final Date date = simpleDate.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    // On a parse failure the trace is logged and the dialog opens on today.
                    e.printStackTrace();
                }
            }

            // Calendar months are zero-based, as DatePickerDialog expects, so the month read above
            // can be passed on without adjustment.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // Dates older than 30 days cannot be picked
            Calendar twoMonthsAgo = Calendar.getInstance();
            twoMonthsAgo.setTime(new Date());
            twoMonthsAgo.add(Calendar.DATE, -30);
            // Milliseconds since the epoch for this moment minus 30 days, the form setMinDate
            // takes.
            long result = twoMonthsAgo.getTime().getTime();

            // Any exception from setMinDate is only logged, and the dialog is still returned
            // without the lower limit.
            try {
                dialog.getDatePicker().setMinDate(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This title view is built and given to the styling helper; the dialog's own title is
            // then set to the same string.
            TextView title = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, title);
            title.setPadding(20, 20, 20, 20);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setText(getString(R.string.SelectDate));
            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dialog, 393216);
            dialog.setTitle(getString(R.string.SelectDate));
            return dialog;
        }

        /**
         * Runs when the user confirms. Calendar.set takes the picker's zero-based month unchanged,
         * so choosing March passes month 2 and still gives March.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            Calendar c = Calendar.getInstance();
            c.set(year, month, day);

            // The helper is given the calendar, the activity-wide dateFormat and the target field,
            // so the result is in the same dd/MM/yyyy form the picker parses on reopening.
            ExtendedHoursUtils.setFormattedDate(c, dateFormat, edittext);

        }
    }

    /**
     * Cases are chosen by view id. onCreate registers this activity only on the save,
     * save-and-add, search and group buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both save buttons go through the same validation and request. Only the type string
            // differs, and it is passed on to the response callback.
            case R.id.savename:
                submitForm("save");
                break;

            case R.id.saveandadd:
                submitForm("saveadd");
                break;


            // Posts a moduleId "4" request with an empty searchText; EmployeeFormResponseListener
            // in mode 1 receives the answer.
            case R.id.groupSearch: {

                String URL = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject jsonObject = new JSONObject();
                getResources().getString(R.string.No_data_Found);
                try {
                    jsonObject.accumulate("moduleId", "4");
                    jsonObject.accumulate("empId", employeeId);
                    jsonObject.accumulate("companyId", companyId);
                    jsonObject.accumulate("searchText", "");
                    jsonObject.accumulate("userCode", mobileUserId);
                    jsonObject.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(this).postRequest(URL, jsonObject, new EmployeeFormResponseListener(this, 1));
                break;
            }

            // Shows the current selectedGroups in a dialog, for viewing only.
            case R.id.groupEmp: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.employee_list_view, null, false);
                groupListView = dialogView.findViewById(R.id.emplist);
                EditText searchField = dialogView.findViewById(R.id.editsearchfind);
                // The search box in the shared list layout is hidden, so this dialog only lists
                // what is already selected.
                searchField.setVisibility(View.GONE);
                // The adapter works on the static selectedGroups list in "view" mode, so it shows
                // whatever selection is held across instances.
                EmployeeListAdapter adapter = new EmployeeListAdapter(EmployeeFormActivity.this, selectedGroups, "view");
                groupListView.setAdapter(adapter);
                View customTitleView = inflater.inflate(R.layout.dialog_title_layout, null);
                builder.setCustomTitle(customTitleView);
                builder.setView(dialogView);
                TextView customTitle = customTitleView.findViewById(R.id.title);
                customTitle.setText("Group of Employee");
                customTitleView.setPadding(0, 0, 0, 0);
                dialogCloseIcon = customTitleView.findViewById(R.id.dialog_close_icon);
                // The close icon is wired after show() because the listener needs the AlertDialog
                // instance that show() returns.
                AlertDialog dialog = builder.show();
                dialogCloseIcon.setOnClickListener(new DialogDismissListener(dialog, 0));
                break;
            }

        }

    }

    /**
     * Collects the field values, checks them in a fixed order and posts them. The first failing
     * check shows a toast and returns without a request.
     */
    public final void submitForm(String type) {
        String n_travel_type = travelType;
        String trf_code = trfNumber;
        String s_expense_head = expenseHeadInput.getText().toString();
        String s_from_place = "";
        String s_from_othercity = "";
        // A visible "other city" layout means the city was typed, so its text is sent with flag
        // "Y". A gone layout means it was picked, with flag "N". Any other visibility leaves both
        // place and flag empty, and the place checks below are then skipped.
        if (fromOtherCityLayout.getVisibility() == View.VISIBLE) {
            s_from_place = fromCityInput.getText().toString();
            s_from_othercity = "Y";
        } else if (fromOtherCityLayout.getVisibility() == View.GONE) {
            s_from_place = fromPlaceInput.getText().toString();
            s_from_othercity = "N";
        }

        // The to side is decided the same way; s_to_place is also assigned "" in the else branch.
        String s_to_place;
        String s_othercity = "";
        if (toOtherCityLayout.getVisibility() == View.VISIBLE) {
            s_to_place = toCityInput.getText().toString();
            s_othercity = "Y";
        } else if (toOtherCityLayout.getVisibility() == View.GONE) {
            s_to_place = toPlaceInput.getText().toString();
            s_othercity = "N";
        } else {
            s_to_place = "";
        }

        String d_from_date = fromDateInput.getText().toString();
        String d_from_time = fromTimeInput.getText().toString();

        String d_to_date = toDateInput.getText().toString();
        String d_to_time = toTimeInput.getText().toString();

        String vc_travel_purpose = purposeInput.getText().toString();
        String resultstring = "";
        // When the box is checked, employeeCode values from selectedGroups are joined with commas.
        // For codes A1 and B2 the string is "A1,B2". An empty selection, or an unchecked box,
        // sends "".
        if (selectGroupCheckBox.isChecked()) {
            // Comma-separated codes of the selected employee groups
            ArrayList result = new ArrayList();
            for (int i = 0; i < selectedGroups.size(); i++) {
                result.add(((EmployeeItem) selectedGroups.get(i)).employeeCode);
            }
            for (int i = 0; i < result.size(); i++) {
                if (i > 0) {
                    resultstring = resultstring + ",";
                }
                resultstring = resultstring + result.get(i);
            }
        }
        String employeeGroup = resultstring;


        // Checks run in order: travel type, expense head, from place, to place, from date and
        // time, to date and time, purpose. Only the first failure is reported.
        if (travelType.equals("0")) {
            Toast.makeText(this, "Please Select Travel Type", Toast.LENGTH_LONG).show();
            return;
        }

        if (s_expense_head.equals("")) {
            Toast.makeText(this, "Please Enter TRF header", Toast.LENGTH_LONG).show();
            return;
        }

        // A typed city needs non-empty text. A picked place needs fromPlaceId set by the picker,
        // because the text alone is not checked.
        if (s_from_othercity.equals("Y")) {
            if (s_from_place.equals("")) {

                Toast.makeText(this, "Please Enter From Place", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (s_from_othercity.equals("N")) {

            if (fromPlaceId.equals("0")) {
                Toast.makeText(this, "Please Select From Place", Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (s_othercity.equals("Y")) {
            if (s_to_place.equals("")) {
                Toast.makeText(this, "Please Enter To Place", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (s_othercity.equals("N")) {
            if (toPlaceId.equals("0")) {
                Toast.makeText(this, "Please Select To Place", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // "DD/MM/YYYY" and "HH:MM" are the unset placeholders. Either one left in place stops the
        // save, with the date message even when only the time is missing.
        if (d_from_date.equals("DD/MM/YYYY") || d_from_time.equals("HH:MM")) {
            Toast.makeText(this, "Please Select From Date ", Toast.LENGTH_LONG).show();
            return;
        }
        if (d_to_date.equals("DD/MM/YYYY") || d_to_time.equals("HH:MM")) {
            Toast.makeText(this, "Please Select To Date ", Toast.LENGTH_LONG).show();
            return;
        }

        if (vc_travel_purpose.equals("")) {
            Toast.makeText(this, "Please Enter Purpose Of Travel", Toast.LENGTH_LONG).show();
            return;
        }


        String URL = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json accumulate stores a plain value when the key is new, and each key here is
            // added once, so it works like put.
            jsonObject.accumulate("moduleId", "5");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("employeeGroup", employeeGroup);
            jsonObject.accumulate("claimId", claimId);

            // The sector goes inside a one-element array under sectorInformation. The top-level
            // fields carry the session values, claim and employee group.
            JSONArray sectorArray = new JSONArray();
            JSONObject sectorObject = new JSONObject();
            sectorObject.accumulate("N_EMPLOYEE_ID", employeeId);
            sectorObject.accumulate("N_EXPENSE_ID", n_travel_type);
            sectorObject.accumulate("N_CLAIM_ID", claimId);
            sectorObject.accumulate("VC_TRF_CODE", trf_code);
            sectorObject.accumulate("N_SECTOR_ID", sectorId);
            sectorObject.accumulate("S_EXPENSE_HEAD", s_expense_head);
            sectorObject.accumulate("S_FROM_PLACE", s_from_place);
            sectorObject.accumulate("S_TO_PLACE", s_to_place);
            // Date and time are joined with one space, so the server gets "dd/MM/yyyy" text, a
            // space, then the time field's text.
            sectorObject.accumulate("D_FROM_DATE", d_from_date + " " + d_from_time);
            sectorObject.accumulate("D_TO_DATE", d_to_date + " " + d_to_time);
            sectorObject.accumulate("S_FROM_OTHERCITY", s_from_othercity);
            sectorObject.accumulate("S_TO_OTHERCITY", s_othercity);
            sectorObject.accumulate("VC_TRV_PURPOSE", vc_travel_purpose);
            sectorArray.put(sectorObject);
            jsonObject.accumulate("sectorInformation", sectorArray);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still posted with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        // The callback gets the save type and a subset of the values: travel type, head, the
        // to-city flag, the to place and the from date and time. The from-city flag is not passed.
        client.postRequest(URL, jsonObject, new TravelResponseCallback(this, type, n_travel_type, s_expense_head, s_othercity, s_to_place, d_from_date, d_from_time, 4));
    }

    /**
     * Sets up the views and listeners. It then picks a mode from the intent bundles and fires the
     * lookup requests, attaching the button click handlers last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.employeeform);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.fairlyblack));
        toolbar.setNavigationIcon(R.drawable.ic_cancel);
        toolbar.setNavigationOnClickListener(new EmployeeFormClickListener(this, 1));


        ImageView imageviewAdd = findViewById(R.id.addnew);
        imageviewAdd.setOnClickListener(new EmployeeFormClickListener(this, 2));

        // All session values come from the encrypted preferences file "mypre"; a missing key gives
        // "".
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();

        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");

        expenseHeadInput = findViewById(R.id.expenseHeadInput);
        fromPlaceInput = findViewById(R.id.fromPlaceInput);
        fromCityInput = findViewById(R.id.fromCityInput);
        toPlaceInput = findViewById(R.id.toPlaceInput);
        toCityInput = findViewById(R.id.toCityInput);
        fromDateInput = findViewById(R.id.fromDateInput);
        fromTimeInput = findViewById(R.id.fromTimeInput);
        toDateInput = findViewById(R.id.toDateInput);
        toTimeInput = findViewById(R.id.toTimeInput);
        purposeInput = findViewById(R.id.purposeInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        selectGroupCheckBox = findViewById(R.id.groupofempcheck);
        travelTypeGroup = findViewById(R.id.travelTypeGroup);
        saveButton = findViewById(R.id.savename);
        saveAddButton = findViewById(R.id.saveandadd);
        containerLayout = findViewById(R.id.container);
        fromOtherCityLayout = findViewById(R.id.fromOtherCityLayout);
        toOtherCityLayout = findViewById(R.id.toOtherCityLayout);
        detailsLayout = findViewById(R.id.detailsLayout);
        summaryLayout = findViewById(R.id.summaryLayout);
        totalAmountView = findViewById(R.id.total);
        groupButton = findViewById(R.id.groupEmp);
        searchButton = findViewById(R.id.groupSearch);
        titleView = findViewById(R.id.selgroup);
        // Assigned here, so the static format used by DatePickerFragment depends on this activity
        // having been created first.
        dateFormat = new SimpleDateFormat(datePattern, Locale.US);
        infoIcon = findViewById(R.id.infoIcon);

        // The lists start empty here, before any request is posted.
        sectorList = new ArrayList();
        expenseList = new ArrayList();
        cityNames = new ArrayList();
        expenseItems = new ArrayList();
        pendingList = new ArrayList();
        itemList = new ArrayList();

        expenseHeadInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        expenseHeadInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        purposeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        purposeInput.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Neither bundle gives a blank form. "travelSummary" opens an existing sector, and
        // "newSectorDefaultValues" starts a new sector from given values. When both are present,
        // both branches run and the new-sector values are applied last.
        Bundle newSectorData = getIntent().getBundleExtra("newSectorDefaultValues");
        Bundle travelSummaryBundle = getIntent().getBundleExtra("travelSummary");
        localRadioButton = findViewById(R.id.localRadio);
        outstationRadioButton = findViewById(R.id.outstationRadio);
        editType = getIntent().getExtras().getString("edittype", "edit");

        // Each listener is created and attached here in full. The bundle branches below then
        // attach them again or detach them, so they must run after this setup.
        descriptionTouchListener = new EmployeeFormTouchListener(this, 2);
        travelTypeListener = new RadioCheckedListener(this, 1);
        fromPlaceTouchListener = new EmployeeFormTouchListener(this, 3);
        fromDateTouchListener = new DatePickerTouchListener(this);
        fromTimeTouchListener = new EmployeeFormTouchListener(this, 4);
        toDateTouchListener = new FromDatePickerTouchListener(this);
        toTimeTouchListener = new EmployeeFormTouchListener(this, 5);
        groupCheckListener = new CheckedChangeHandler(14, this);
        toPlaceTouchListener = new EmployeeFormTouchListener(this, 0);

        descriptionInput.setOnTouchListener(descriptionTouchListener);
        travelTypeGroup.setOnCheckedChangeListener(travelTypeListener);
        fromPlaceInput.setOnTouchListener(fromPlaceTouchListener);
        fromDateInput.setOnTouchListener(fromDateTouchListener);
        fromTimeInput.setOnTouchListener(fromTimeTouchListener);
        travelTypeGroup.setOnCheckedChangeListener(travelTypeListener);
        selectGroupCheckBox.setOnCheckedChangeListener(groupCheckListener);
        toDateInput.setOnTouchListener(toDateTouchListener);
        toTimeInput.setOnTouchListener(toTimeTouchListener);
        toPlaceInput.setOnTouchListener(toPlaceTouchListener);

        expenseHeadInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        expenseHeadInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        expenseHeadInput.setFocusable(true);
        purposeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        purposeInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        purposeInput.setFocusable(true);

        // The summary is hidden by default and shown only for an existing sector with a total.
        summaryLayout.setVisibility(View.GONE);
        if (newSectorData == null && (travelSummaryBundle == null)) {
            summaryLayout.setVisibility(View.GONE);
        } else {
            // Fills every field and the total from the bundle and copies its ids into the fields
            // that submitForm sends.
            if (travelSummaryBundle != null) {
                summaryLayout.setVisibility(View.VISIBLE);
                String n_EXPENSE_ID = travelSummaryBundle.getString("n_EXPENSE_ID");
                String n_CLAIM_ID = travelSummaryBundle.getString("n_CLAIM_ID");
                String trfno = travelSummaryBundle.getString("trfno");
                travelSummaryBundle.getString("n_ERS_ENTRY_ID");
                travelSummaryBundle.getString("s_ENTRY_TYPE");
                String s_DESCRIPTION = travelSummaryBundle.getString("s_DESCRIPTION");
                travelSummaryBundle.getString("s_TOOLTIP_TEXT");
                String n_SECTOR_ID = travelSummaryBundle.getString("n_SECTOR_ID");
                String s_EXPENSE_HEAD = travelSummaryBundle.getString("s_EXPENSE_HEAD");
                String fromplace = travelSummaryBundle.getString("fromplace");
                String toplace = travelSummaryBundle.getString("toplace");
                String fromdate = travelSummaryBundle.getString("fromdate");
                String fromtime = travelSummaryBundle.getString("fromtime");
                String todate = travelSummaryBundle.getString("todate");
                String totime = travelSummaryBundle.getString("totime");
                travelSummaryBundle.getString("s_OTHERCITY");
                String purpose = travelSummaryBundle.getString("purpose");
                travelSummaryBundle.getString("s_ENTRY_PROPERTIES");
                String total = travelSummaryBundle.getString("total");
                String initialExpenseMasterId = travelSummaryBundle.getString("expenseMasterId");
                // The bundle's own edittype replaces the value read from the intent extras above.
                editType = travelSummaryBundle.getString("edittype");
                this.expenseMasterId = initialExpenseMasterId;
                this.claimId = n_CLAIM_ID;
                this.travelType = n_EXPENSE_ID;
                this.trfNumber = trfno;
                descriptionInput.setText(s_DESCRIPTION);
                this.sectorId = n_SECTOR_ID;
                expenseHeadInput.setText(s_EXPENSE_HEAD);
                fromPlaceInput.setText(fromplace);
                toPlaceInput.setText(toplace);
                fromDateInput.setText(fromdate);
                fromTimeInput.setText(fromtime);
                toDateInput.setText(todate);
                toTimeInput.setText(totime);
                purposeInput.setText(purpose);
                totalAmountView.setText(total);

                // The moduleId "2" lookup for this claim and expense master; JsonResponseHandler
                // in mode 11 also gets the from and to place names.
                String URL = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject jsonObject = new JSONObject();
                getResources().getString(R.string.No_data_Found);
                try {
                    jsonObject.accumulate("moduleId", "2");
                    jsonObject.accumulate("empId", employeeId);
                    jsonObject.accumulate("companyId", companyId);
                    jsonObject.accumulate("claimId", claimId);
                    jsonObject.accumulate("expenseMasterId", expenseMasterId);
                    jsonObject.accumulate("userCode", mobileUserId);
                    jsonObject.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(this);
                client.postRequest(URL, jsonObject, new JsonResponseHandler(this, fromplace, toplace, 11));
                // "edit" attaches the listeners again and shows Save. Any other value makes the
                // sector read-only.
                if (editType.equals("edit")) {
                    descriptionInput.setOnTouchListener(descriptionTouchListener);
                    travelTypeGroup.setOnCheckedChangeListener(travelTypeListener);
                    fromPlaceInput.setOnTouchListener(fromPlaceTouchListener);
                    fromDateInput.setOnTouchListener(fromDateTouchListener);
                    fromTimeInput.setOnTouchListener(fromTimeTouchListener);
                    travelTypeGroup.setOnCheckedChangeListener(travelTypeListener);
                    toDateInput.setOnTouchListener(toDateTouchListener);
                    toTimeInput.setOnTouchListener(toTimeTouchListener);
                    toPlaceInput.setOnTouchListener(toPlaceTouchListener);
                    saveButton.setVisibility(View.VISIBLE);
                    expenseHeadInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    expenseHeadInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    expenseHeadInput.setFocusable(true);
                    purposeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    purposeInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    purposeInput.setFocusable(true);
                    selectGroupCheckBox.setOnCheckedChangeListener(groupCheckListener);
                    selectGroupCheckBox.setClickable(true);
                } else {
                    // Read-only view: detach all editing listeners
                    descriptionInput.setOnTouchListener(null);
                    travelTypeGroup.setOnCheckedChangeListener(null);
                    fromPlaceInput.setOnTouchListener(null);
                    fromDateInput.setOnTouchListener(null);
                    fromTimeInput.setOnTouchListener(null);
                    travelTypeGroup.setOnCheckedChangeListener(null);
                    toDateInput.setOnTouchListener(null);
                    toTimeInput.setOnTouchListener(null);
                    toPlaceInput.setOnTouchListener(null);
                    selectGroupCheckBox.setOnCheckedChangeListener(null);
                    // With its listener removed and clicks disabled, the group box keeps its
                    // current state, so submitForm cannot run anyway because both save buttons are
                    // hidden.
                    selectGroupCheckBox.setClickable(false);
                    saveButton.setVisibility(View.GONE);
                    saveAddButton.setVisibility(View.GONE);
                    // TYPE_NULL with focus turned off stops the keyboard, so these two text fields
                    // cannot be typed into.
                    expenseHeadInput.setRawInputType(InputType.TYPE_NULL);
                    expenseHeadInput.setFocusable(false);
                    purposeInput.setRawInputType(InputType.TYPE_NULL);
                    purposeInput.setFocusable(false);
                }
            }


            // A new sector continues from fixed values: sector id, from place, from date and time,
            // head and description come from the bundle. The to side stays editable.
            if (newSectorData != null) {
                String n_SECTOR_ID = newSectorData.getString("new_n_SECTOR_ID");
                String fromplace = newSectorData.getString("new_fromplace");
                String fromdate = newSectorData.getString("new_fromdate");
                String fromtime = newSectorData.getString("new_fromtime");

                String initialExpenseMasterId = newSectorData.getString("expenseMasterId");
                String n_CLAIM_ID = newSectorData.getString("n_CLAIM_ID");
                String n_EXPENSE_ID = newSectorData.getString("n_EXPENSE_ID");
                String s_EXPENSE_HEAD = newSectorData.getString("s_EXPENSE_HEAD");
                String s_DESCRIPTION = newSectorData.getString("s_DESCRIPTION");
                // These overwrite any ids the travelSummary branch set, so when both bundles are
                // present this branch wins.
                this.trfNumber = newSectorData.getString("trfno");
                this.travelType = n_EXPENSE_ID;
                this.expenseMasterId = initialExpenseMasterId;
                this.claimId = n_CLAIM_ID;
                this.sectorId = n_SECTOR_ID;
                fromPlaceInput.setText(fromplace);
                fromDateInput.setText(fromdate);
                fromTimeInput.setText(fromtime);
                descriptionInput.setText(s_DESCRIPTION);
                expenseHeadInput.setText(s_EXPENSE_HEAD);
                // The from side, head and description are locked. Their listeners are removed and
                // the text fields are made unfocusable.
                expenseHeadInput.setFocusable(false);
                fromPlaceInput.setFocusable(false);
                fromPlaceInput.setOnTouchListener(null);
                fromDateInput.setOnTouchListener(null);
                fromTimeInput.setOnTouchListener(null);
                descriptionInput.setOnTouchListener(null);
                // Only the radio buttons are made unclickable; the listener on travelTypeGroup
                // stays attached.
                localRadioButton.setClickable(false);
                outstationRadioButton.setClickable(false);
                descriptionInput.setInputType(InputType.TYPE_NULL);

                String URL = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject jsonObject = new JSONObject();
                getResources().getString(R.string.No_data_Found);
                try {
                    jsonObject.accumulate("moduleId", "2");
                    jsonObject.accumulate("empId", employeeId);
                    jsonObject.accumulate("companyId", companyId);
                    jsonObject.accumulate("claimId", claimId);
                    jsonObject.accumulate("expenseMasterId", expenseMasterId);
                    jsonObject.accumulate("userCode", mobileUserId);
                    jsonObject.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(this);
                // The same moduleId "2" lookup as for an existing sector, but answered by
                // LeaveCompOffResponseHandler in mode 26 with only the from place.
                client.postRequest(URL, jsonObject, new ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler(this, fromplace, 26));
            }
        }

        // Sent in every mode after the branches above: a moduleId "1" request for this employee.
        String URL = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.No_data_Found);
        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", mobileUserId);
            // The status filter "SAVED" is the only field that sets this request apart from the
            // session-only fields.
            jsonObject.accumulate("status", "SAVED");

            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // EmployeeFormResponseListener in mode 3 receives this response; mode 1 of the same class
        // handles the group search.
        new ApiClient(this).postRequest(URL, jsonObject, new EmployeeFormResponseListener(this, 3));

        // Click handlers are attached after the form mode is set. Save is hidden in read-only mode
        // rather than detached.
        saveButton.setOnClickListener(this);
        saveAddButton.setOnClickListener(this);
        infoIcon.setOnClickListener(new EmployeeFormClickListener(this, 0));
        searchButton.setOnClickListener(this);
        groupButton.setOnClickListener(this);

    }
}
