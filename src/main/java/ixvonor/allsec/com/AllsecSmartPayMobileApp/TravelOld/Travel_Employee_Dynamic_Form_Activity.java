/*
 * Shows a dynamic travel expense entry form. onCreate reads the claim, expense and entry values
 * from intent extras and adds an empty vertical formLayout to the container. It then posts a
 * request with moduleId 3, whose reply goes to FormResponseCallback with code 1. Submit first
 * checks every mandatory attribute for non-blank text, then posts moduleId 6 with one
 * TRFAttributes element per input view, and that reply goes to FormResponseCallback with code 0.
 * attributes, inputViews and selectedValues are read as parallel lists by index, and
 * DatePickerFragment writes picked dates through the static dateFormat, which onCreate must set
 * first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;
import common.AppConstants;
import common.BaseActivity;
import model.FormAttribute;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

public class Travel_Employee_Dynamic_Form_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it and each onCreate reassigns it.
     */
    public static SharedPreferences preferences;

    /**
     * Entry i must belong to attributes.get(i): onClick casts each entry to EditText and pairs it
     * with that attribute.
     */
    public ArrayList inputViews; //All user input views
    /**
     * Read only for DROPDOWN attributes, at the attribute's index, and sent as stored.
     */
    public ArrayList selectedValues; //Selected dropdown values
    public LinearLayout container; //Parent view containing form fields

    public int primaryColor;   //Color configured by app
    public int secondaryColor; //Color configured by app
    public int textColor;      //Color configured by app
    public int strokeColor;    //Color configured by app

    public String sessionKey;
    public String employeeId,companyId,userCode;

    /**
     * onCreate leaves this empty. While it is empty, the mandatory check has nothing to test.
     */
    public ArrayList<FormAttribute> attributes;

    public ArrayList viewList;
    public ArrayList<app.employee.CodePair[]> labelViews;

    public TextView titleView;
    public EditText editText;
    public DatePickerFragment datePickerFragment;
    public final String requiredMarker = "*";

    public String claimId;
    public String expenseId;
    /**
     * Stays "0" unless entryproperties has at least three |-separated parts.
     */
    public String entryId = "0";
    public String expenseHeader = "";
    public Toolbar toolbar;
    public Button submitButton;
    public LinearLayout formLayout, editPanel;

    public ArrayList<FormAttribute> fieldRows;
    /**
     * editType "edit" shows editPanel and "view" hides it; any other value leaves the layout's
     * visibility as it is.
     */
    public String editType = "", entryProperties,returnType;
    /**
     * sectorId is replaced by the sectorId extra, which also defaults to "0".
     */
    public String sectorId = "0",description="";

    public int selectedPosition;
    public String expenseMasterId = "";
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onClick(View view) {
        // The activity is the listener only for submitButton, and any other view id does nothing.
        if (view.getId() == R.id.send_jr_submit) {

            //Check for all required input fields
            for (int i = 0; i < attributes.size(); i++) {
                FormAttribute details = ((FormAttribute) attributes.get(i));
                // Only the exact string "Y" marks a field as required.
                if (details.mandatory.equals("Y")) {
                    View v = ((EditText) inputViews.get(i));
                    if (((EditText) v).getText().toString().trim().equals("")) {
                        for (int res = 0; res < attributes.size(); res++) {
                            FormAttribute det = ((FormAttribute) attributes.get(res));
                            if (det.mandatory.equals("Y")) {
                                View vi = ((EditText) inputViews.get(res));
                                if (((EditText) vi).getText().toString().trim().equals("")) {
                                    Toast.makeText(this, "Enter " + det.description, Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }
            }
            String baseUrl = AppConstants.baseUrl + AppConstants.apiPath;

            JSONObject jsonObject = new JSONObject();



            try {
                jsonObject.accumulate("moduleId", "6");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("expenseId", expenseId);
                jsonObject.accumulate("claimId", claimId);
                jsonObject.accumulate("entryId", entryId);
                jsonObject.accumulate("sectorId", sectorId);
                jsonObject.accumulate("expenseHeader", expenseHeader);
                jsonObject.accumulate("userCode", userCode);
                jsonObject.accumulate("companyId", companyId);

                JSONArray arrayObj = new JSONArray();
                JSONObject elementObj;
                // One element per input view, taking its attribute id and short name from the
                // attribute at the same index.
                for (int i = 0; i < inputViews.size(); i++) {
                    elementObj = new JSONObject();
                    elementObj.accumulate("N_ATTRIBUTE_ID", ((FormAttribute) attributes.get(i)).reimbAttributeId);
                    elementObj.accumulate("S_SHOR_NAME", ((FormAttribute) attributes.get(i)).shortName);
                    Object value = null;
                    // A DROPDOWN sends the stored selection rather than any typed text, so
                    // selectedValues must have an entry at index i.
                    if (((FormAttribute) attributes.get(i)).controlType.equals("DROPDOWN")) {
                        value = selectedValues.get(i);
                    } else {
                        value = ((EditText) inputViews.get(i)).getText().toString().trim();
                        // A blank field whose dataType is "I" or "N" is sent as "0", while a blank
                        // field of any other type is sent as "". Example: an empty amount field of
                        // type "N" becomes "0".
                        if (value.equals("")) {
                            if (((FormAttribute) attributes.get(i)).dataType.equals("I") || ((FormAttribute) attributes.get(i)).dataType.equals("N")) {
                                value = "0";
                            }
                        }
                    }
                    // On a fresh object accumulate acts like put, because each key is added only
                    // once.
                    elementObj.accumulate("S_VALUE", value);
                    arrayObj.put(elementObj);
                }
                jsonObject.accumulate("TRFAttributes", arrayObj);
                jsonObject.accumulate("SessionKey",sessionKey );

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(this);
            apiClient.postPinChange(baseUrl, jsonObject, new FormResponseCallback(this,0));
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.travel_form_view);
        // Session values come from the encrypted preferences named mypre; a missing key gives "".
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();

        String mUsrName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userCode = preferences.getString("mobileUserId", "");

        primaryColor = ThemeUtils.resolveThemeColor(this, R.attr.colorPrimary);
        secondaryColor = ThemeUtils.resolveThemeColor(this, R.attr.colorAccent);
        textColor = ThemeUtils.resolveThemeColor(this, R.attr.colorText);
        strokeColor = ThemeUtils.resolveThemeColor(this, R.attr.colorDivider);
        // Set before any picker can open, because DatePickerFragment.onDateSet formats through
        // this static field.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

        ImageView profile=(ImageView)findViewById(R.id.profile);
        profile.setOnClickListener(new TravelDynamicFormClickListener(this,0));

        inputViews = new ArrayList();
        selectedValues = new ArrayList();
        viewList = new ArrayList();
        labelViews = new ArrayList();

        // Each string extra falls back to a default when absent: "" for most of them and "0" for
        // sectorId and returntype.
        Bundle res = getIntent().getExtras();

        claimId = res.getString("claimId", "");
        expenseId = res.getString("expenseId", "");
        entryProperties = res.getString("entryproperties", "");
        editType = res.getString("edittype", "");
        expenseHeader = res.getString("expenseHeader", "");
        description = res.getString("s_DESCRIPTION", "");
        expenseMasterId = res.getString("expenseMasterId", "");
        sectorId = res.getString("sectorId", "0");
        returnType = res.getString("returntype", "0");
        selectedPosition = res.getInt("selectedposition", 0);

        toolbar.setNavigationOnClickListener(new TravelDynamicFormClickListener(this,1));

        // The split uses the escaped pattern so that | is taken literally rather than as regex
        // alternation; the third part is the entry id. Example: "a|b|57" gives entryId "57".
        // "a|b", or an empty string, throws ArrayIndexOutOfBoundsException, which is caught, so
        // entryId stays "0".
        String[] properties = entryProperties.split("\\|");
        try {
            entryId = properties[2];
        } catch (Exception e) {
            //Entry Id not available
        }

        container = (LinearLayout) findViewById(R.id.formContainer);
        editPanel = (LinearLayout) findViewById(R.id.editPanel);
        // Built in code and added to the container while still empty; onCreate adds no fields to
        // it.
        formLayout = new LinearLayout(this);
        formLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        formLayout.setOrientation(LinearLayout.VERTICAL);

        container.addView(formLayout);


        submitButton = (Button) findViewById(R.id.send_jr_submit);
        if (editType.equals("edit")) {
            editPanel.setVisibility(View.VISIBLE);

        } else if (editType.equals("view")) {
            editPanel.setVisibility(View.GONE);
        }

        fieldRows = new ArrayList();
        attributes = new ArrayList();

        // The activity itself handles the click, which is why onClick checks the view id.
        submitButton.setOnClickListener(this);

        String baseUrl = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonObject = new JSONObject();
        String moduleId = getResources().getString(R.string.leaveapprovermoduleCode);

        try {
            // Asks for the entry's form with moduleId 3 and the entry, expense and claim ids; the
            // reply goes to FormResponseCallback with code 1.
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", userCode);
            jsonObject.accumulate("entryId", entryId);
            jsonObject.accumulate("expenseId", expenseId);
            jsonObject.accumulate("claimId", claimId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.postPinChange(baseUrl, jsonObject, new FormResponseCallback(this,1));
    }


    /**
     * Static and shared by every instance: onCreate sets it and DatePickerFragment.onDateSet reads
     * it, so it must be set before any date is picked.
     */
    public static SimpleDateFormat dateFormat; //Date format for picked dates

    /**
     * A date dialog for one form field. It opens at the date in its arguments and limits the range
     * only when both s_min_date and s_max_date hold dd MMM yyyy strings. The picked date goes to
     * the EditText whose id is in its arguments.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * View id of the target EditText, restored from the arguments in onCreateDialog.
         */
        int id;
        String datestring;
        EditText date_picker_edtView;
        EditText temp_edtView;

        /**
         * The constructor sets both to "", and the bounds are applied only when both are
         * non-empty.
         */
        String s_min_date="", s_max_date="";
        int finalDateflag_alindex;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Reads back what the constructor stored, so a re-created fragment gets the same id
            // and date.
            id = getArguments().getInt("id");
            datestring = getArguments().getString("date");

            final Calendar c = Calendar.getInstance();
            // An empty date string opens the picker at today. Otherwise the string is parsed as
            // dd/MM/yyyy; if parsing fails, the picker opens at today.
            int y = 0, mnth = 0, d = 0;

            y = c.get(Calendar.YEAR);
            mnth = c.get(Calendar.MONTH);
            d = c.get(Calendar.DAY_OF_MONTH);
            if(!datestring.equals("")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                try {
                    Date date = simpleDateFormat.parse(datestring);
                    Calendar gc = Calendar.getInstance();
                    gc.setTime(date);
                    y = gc.get(Calendar.YEAR);
                    mnth = gc.get(Calendar.MONTH);
                    d = gc.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, y, mnth, d);

            // Both bounds are parsed as dd MMM yyyy, which is not the dd/MM/yyyy format used for
            // the field's date. cal and cal2 are the same object as gc, so time1 must be read
            // before gc is moved to the max date. If the max date fails to parse, the min bound
            // has already been set.
            if(!s_min_date.equals("") && !s_max_date.equals("")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                try {
                    Date min_date = simpleDateFormat.parse(s_min_date);
                    Calendar gc = Calendar.getInstance();
                    gc.setTime(min_date);
                    Calendar cal = gc;
                    long time1 = cal.getTime().getTime();
                    // Each bound is set in its own try, so a rejected minimum still lets the
                    // maximum be tried.
                    try {
                        dialog.getDatePicker().setMinDate(time1);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    Date max_date = simpleDateFormat.parse(s_max_date);
                    gc.setTime(max_date);
                    Calendar cal2 = gc;
                    long time2 = cal2.getTime().getTime();

                    try {
                        dialog.getDatePicker().setMaxDate(time2);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            // A centred message view is built and passed with the dialog to
            // ExtendedHoursUtils.styleDatePicker along with colour strings; the same string
            // resource is also used as the dialog title.
            TextView myMsg = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, myMsg);
            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            myMsg.setText(getString(R.string.p_dialog_info));
            ExtendedHoursUtils.styleDatePicker("#ff0000", myMsg, "#FFD2DAA7", dialog, 393216);


            dialog.setTitle(getString(R.string.p_dialog_info));
            return dialog;
        }

        /**
         * The framework re-creates a shown picker (a turn of the screen) through this one; it then
         * reads the field's id and date back from the arguments.
         */
        public DatePickerFragment() {
            this(View.NO_ID, null, "");
        }

        /** The id and date also go into the arguments, which the framework keeps when it re-creates the picker. */
        public DatePickerFragment(int id, EditText v, String date) {
            this.id = id;
            temp_edtView = v;
            s_min_date = s_max_date = "";
            datestring=date;
            Bundle arguments = new Bundle();
            arguments.putInt("id", id);
            arguments.putString("date", date);
            setArguments(arguments);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is 0-based and passed straight to Calendar.set. The result goes
            // to the view found by id in the activity, formatted with the activity's static
            // dateFormat. After a turn the rebuilt form's fields have new ids, so none is found
            // and the date is written nowhere.
            calendar.set(year, month, day);
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            if (date_picker_edtView != null) date_picker_edtView.setText(dateFormat.format(calendar.getTime()));
        }
    }
}
