/*
 * Shows a form built at runtime from a list of FormField records passed in the launching Intent,
 * and returns the edited values to the caller. onCreate reads the fields, parses drop-down option
 * strings into optionLists and optionKeys, and adds one CheckBox or labelled EditText per field to
 * formLayout, keeping the views in inputViews in field order. Date fields open DatePickerFragment,
 * which writes the picked date back into its EditText through the shared static dateFormat.
 * onClick on the submit button checks the mandatory fields. If all are filled it packs the values
 * into ParcelQuad records, sets result code 500 and finishes; otherwise it toasts the first
 * missing field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import app.boxes.AppUtils;
import common.BaseActivity;
import model.ChoiceItem;
import model.FormField;
import model.NamedList;
import model.ParcelQuad;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TravelInputResult  extends BaseActivity implements  View.OnClickListener{

    /**
     * Holds one view per CHK, TXT or DDL field, added in the order of test. onClick reads view i
     * as the view of field i, which holds while every field has one of those three control types.
     */
    public final ArrayList<View> inputViews = new ArrayList<>();
    /**
     * Appended after a space to the hint of mandatory fields.
     */
    public final String requiredMarker ="*";
    public TextView title;
    public String designVersion,rowNo,tabName;
    public LinearLayout formContainer;
    /**
     * test holds the fields from the Intent and is sent back with the entered values written in.
     * rows is the items list of config at currentListPosition; onClick reads each field's type and
     * label from it.
     */
    public ArrayList<FormField> test, rows;
    /**
     * Parsed drop-down options per field index. Non-DDL fields, and DDL fields whose list parses
     * to nothing, keep an empty array.
     */
    public final ArrayList<ChoiceItem[]> optionLists = new ArrayList<>();
    /**
     * Option keys taken from the first part of each pair, parallel to optionLists.
     */
    public final ArrayList<String[]> optionKeys = new ArrayList<>();
    /**
     * Holds each field's userInputValue as received, captured in onCreate before any editing.
     * onClick stores it back for DDL fields and reports it as the old value.
     */
    public final ArrayList<String> initialValues =     new ArrayList<>();
    public static SharedPreferences prefs;
    /**
     * Both are read from the Intent (default 0) and returned unchanged in the result;
     * currentListPosition also picks the config entry for rows.
     */
    public int currentListPosition, selectedPosition;
    public ArrayList<NamedList> config;
    public Button submitButton;
    public Toolbar toolbar;
    /**
     * Theme-resolved colours for text and hints, and the drawable resource id used as the field
     * background.
     */
    public int textColor, hintColor, backgroundId;

    public LinearLayout formLayout;
    /**
     * Static so DatePickerFragment can format the picked date; onDateSet depends on onCreate
     * having assigned it.
     */
    public static SimpleDateFormat dateFormat;

    /**
     * Dialog that opens a date picker on the date already typed in an EditText and writes the
     * chosen date back into the view with the given id.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText date_picker_edtView;
        String datestring;

        /**
         * Captures the view's text at construction time, so a later change to the view is not seen
         * by onCreateDialog.
         */
        public DatePickerFragment(int id, EditText tv) {
            this.id = id;
            this.date_picker_edtView = tv;
            this.datestring = "";
            this.datestring = date_picker_edtView.getText().toString();
        }

        int id;
        @SuppressLint("SetTextI18n")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            int year=0,month=0,day=0;


            // Starts from today's date. The month from Calendar is zero-based, which is what
            // DatePickerDialog expects.
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            // Text in dd/MM/yyyy form overrides today; for example, text starting 15/08 opens on
            // day 15 with month index 7. Text that fails to parse is logged, and today's date is
            // kept.
            if (!datestring.equals("")) {
                SimpleDateFormat daterepresent = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date dateselected = null;
                try {
                    dateselected = daterepresent.parse(datestring);
                    cal = Calendar.getInstance();
                    cal.setTime(dateselected);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // This fragment receives the picked date through onDateSet.
            DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Builds a title view with 20 px padding and 20 dp text and hands it, with colour
            // strings and a numeric argument, to ExtendedHoursUtils.styleDatePicker.
            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, tv);

            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setText(getString(R.string.date_picker_title));
            ExtendedHoursUtils.styleDatePicker("#ff0000", tv, "#FFD2DAA7", dpDialog, 393216);
            dpDialog.setTitle(getString(R.string.date_picker_title));

            return dpDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Calendar.getInstance starts at the current time and set changes only year, month and
            // day, so the dd/MM/yyyy output depends only on those three values; day 5 with
            // monthOfYear 2 gives 05/03 followed by the year.
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            // Looks the EditText up again by id in the current activity rather than using the
            // captured reference, so the id must belong to a view of that activity. getActivity
            // returns null once the fragment is detached.
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            date_picker_edtView.setText(dateFormat.format(c.getTime()));

        }

    }

    // Applies the given colour to the floating label of the layout through reflection.
    public static void applyFocusedTextColor(int color, TextInputLayout layout) {
        try {
            // getDeclaredField only sees fields declared on the exact runtime class, so this
            // lookup depends on the layout being a plain TextInputLayout, as onCreate creates it.
            Field focusedTextColor = layout.getClass().getDeclaredField("mFocusedTextColor");
            focusedTextColor.setAccessible(true);
            // A state spec array holding one empty set matches every view state, so the single
            // colour applies whether the field is focused or not.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
            focusedTextColor.set(layout, colorStateList);
            Field defaultTextColor = TextInputLayout.class.getDeclaredField("mDefaultTextColor");
            defaultTextColor.setAccessible(true);
            defaultTextColor.set(layout, colorStateList);
            // Refreshing the label state with true redraws the label using the new colours.
            Method updateLabelState = layout.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            updateLabelState.setAccessible(true);
            updateLabelState.invoke(layout, Boolean.TRUE);
        } catch (SecurityException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the submit button is handled. Validation walks test in order and stops at the first
     * mandatory field that is empty (TXT or DDL) or unchecked (CHK); a second pass then repeats
     * the walk to toast that same field.
     */
    @Override
    public void onClick(View v) {

        boolean emptyfieldflag=true;


        switch (v.getId()) {
            case R.id.main_approval_submit_button:

                for (int i = 0; i < test.size(); i++) {

                    FormField input = test.get(i);

                    // Only fields whose mandatory flag is exactly Y are checked; any other value
                    // skips the field.
                    if (input.mandatory.equals("Y")) {


                        switch (input.ctrlType) {
                            case "TXT":
                            case "DDL":
                                String text = "";

                                // A view that is not an EditText leaves text empty, so the field
                                // counts as missing.
                                if (inputViews.get(i) instanceof EditText) {
                                    text = ((EditText) inputViews.get(i)).getText().toString();

                                }

                                if (input.ctrlType.equals("TXT")) {
                                    if (text.equals("")) {
                                        emptyfieldflag = false;
                                        // This break leaves only the inner switch; the check after
                                        // the switch is what ends the loop.
                                        break;
                                    }
                                } else if (input.ctrlType.equals("DDL")) {
                                    if (text.equals("")) {
                                        emptyfieldflag = false;
                                        break;
                                    }
                                }
                                break;
                            case "CHK":
                                // A view that is not a CheckBox is not checked at all and passes.
                                if (inputViews.get(i) instanceof CheckBox) {
                                    boolean isChecked = ((CheckBox) inputViews.get(i)).isChecked();
                                    if (!isChecked) {
                                        emptyfieldflag = false;
                                        break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    if (!emptyfieldflag) {

                        break;
                    }
                }

                // This pass runs over all views, builds one ParcelQuad per field and writes the
                // entered value back into the matching test entry.
                if (emptyfieldflag) {
                    ArrayList<ParcelQuad> changeditems = new ArrayList<>();
                    for (int i = 0; i < inputViews.size(); i++)
                    {
                        // Type and label are read from rows while values are stored into test at
                        // the same index, so rows, test and inputViews are expected to line up.
                        FormField input = rows.get(i);
                        String type=input.ctrlType;
                        String inputname=input.displayName;
                        String previousValue = "";
                        switch (type)
                        {
                            case "TXT":
                                if (inputViews.get(i) instanceof EditText)
                                {
                                    String text = ((EditText) inputViews.get(i)).getText().toString();
                                    inputname = input.displayName;
                                    test.get(i).userInputValue = text;
                                    String newValue = text;
                                    // TXT records are built as name, type, the new text, then an
                                    // empty previous value.
                                    changeditems.add(new ParcelQuad(inputname, type, newValue, previousValue));
                                }
                                break;
                            case "DDL":
                                if (inputViews.get(i) instanceof EditText)
                                {
                                    String text = ((EditText) inputViews.get(i)).getText().toString();
                                    // For DDL the stored value is the one kept in initialValues at
                                    // this index, not the label shown in the view. The record
                                    // carries that value first and the shown text second.
                                    test.get(i).userInputValue=initialValues.get(i);
                                    String oldValue = (String) initialValues.get(i);
                                    String newValue = text;
                                    changeditems.add(new ParcelQuad(inputname, type, oldValue, newValue));
                                }
                                break;
                            case "CHK":
                                if (inputViews.get(i) instanceof CheckBox)
                                {
                                    boolean isChecked = ((CheckBox) inputViews.get(i)).isChecked();
                                    // CHK stores true or false as text; the record holds that
                                    // state followed by an empty string.
                                    test.get(i).userInputValue = Boolean.toString(isChecked);
                                    String oldValue = Boolean.toString(isChecked);
                                    String newValue = "";
                                    changeditems.add(new ParcelQuad(inputname, type, oldValue, newValue));
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // The result carries the change records, the updated field list, and the row
                    // and position values received at start. Result code 500 is what the caller
                    // sees.
                    Intent resultIntent = new Intent();
                    resultIntent.putParcelableArrayListExtra("array", changeditems);
                    resultIntent.putParcelableArrayListExtra("test", test);
                    resultIntent.putExtra("rowno", rowNo);
                    resultIntent.putExtra("currentlistposition", currentListPosition);
                    resultIntent.putExtra("selected_position", selectedPosition);
                    setResult(500, resultIntent);
                    finish();
                } else {

                    // Error pass: repeats the checks to toast a message for the first missing
                    // mandatory field, then stops through invalidflag.
                    for (int i = 0; i < test.size(); i++)
                    {
                        String invalidflag = "N";
                        FormField input = test.get(i);
                        if (input.mandatory.equals("Y"))
                        {
                            switch (input.ctrlType)
                            {
                                case "TXT":
                                case "DDL":
                                    String text = "";

                                    if (inputViews.get(i) instanceof EditText)
                                    {
                                        text = ((EditText) inputViews.get(i)).getText().toString();
                                    }

                                    if (input.ctrlType.equals("TXT"))
                                    {
                                        if (text.equals(""))
                                        {
                                            invalidflag = "Y";
                                            String message;
                                            // The wording depends on dataType: Enter for Numeric
                                            // and Varchar, Choose for DateTime and Time.
                                            switch (input.dataType) {
                                                case "Numeric":
                                                case "Varchar":
                                                    message = "Please Enter " + input.displayName + "";
                                                    break;
                                                case "DateTime":
                                                case "Time":
                                                    message = "Please Choose " + input.displayName + "";
                                                    break;
                                                // Any other data type returns from onClick with no
                                                // message shown.
                                                default:
                                                    return;
                                            }
                                            Toast.makeText(TravelInputResult.this, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    else if (input.ctrlType.equals("DDL"))
                                    {
                                        if (text.equals(""))
                                        {
                                            invalidflag = "Y";
                                            String message = "Please Select " + input.displayName + "";
                                            Toast.makeText(TravelInputResult.this, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    break;
                                case "CHK":
                                    if (inputViews.get(i) instanceof CheckBox)
                                    {
                                        boolean isChecked = ((CheckBox) inputViews.get(i)).isChecked();
                                        if (!isChecked)
                                        {
                                            invalidflag = "Y";
                                            String message = "Please Check " + input.displayName + "";
                                            Toast.makeText(TravelInputResult.this, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (invalidflag.equals("Y")) {
                            break;
                        }
                    }

                }
                break;
            default:
                break;
        }


    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Reads the Intent extras, resolves theme values and wires the toolbar and logo. It then
     * builds the form in three passes: it seeds the per-field lists, parses the drop-down options
     * and creates the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView so whatever theme it applies is active
        // when the layout inflates.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_travel_design_input_result);

        Intent intent = getIntent();
        // Must be assigned before any date can be picked, since DatePickerFragment.onDateSet
        // formats with it.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        hintColor = ThemeUtils.resolveThemeColor(this, R.attr.selectableHintColor);
        textColor = ThemeUtils.resolveThemeColor(this, R.attr.textColor);
        ThemeUtils.resolveThemeColor(this, R.attr.editTextviewBorderColor);
        backgroundId = ThemeUtils.resolveThemeDrawable(this, R.attr.viewgenericborder);

        // The extras keys must match those the caller puts. An absent test or config list comes
        // back null, and the loops below would then throw.
        test = intent.getParcelableArrayListExtra("test");
        currentListPosition = intent.getIntExtra("currentlistposition", 0);
        selectedPosition = intent.getIntExtra("selected_position", 0);
        rowNo = intent.getStringExtra("rowno");
        config = intent.getParcelableArrayListExtra("config");
        tabName = intent.getStringExtra("tab_name");
        // Opens the encrypted preferences file. Of the values read here, only app_design_version
        // is stored, defaulting to V.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        prefs.getString("sessionKey", "");
        prefs.getString("companyId", "");
        prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        prefs.getString("mobileUserId", "");
        designVersion = prefs.getString("app_design_version", "V");
        title = (TextView) findViewById(R.id.main_approval_detail_txt_title);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.White));
        toolbar.setNavigationIcon(R.drawable.back_new);
        // 0 is passed to TravelInputResultClickListener for the navigation icon and 1 for the
        // logo.
        toolbar.setNavigationOnClickListener(new TravelInputResultClickListener(this, 0));

        title.setText(tabName);
        ImageView portalImage = (ImageView) findViewById(R.id.portal_logo_right);
        portalImage.setOnClickListener(new TravelInputResultClickListener(this, 1));

        // config must contain an entry at currentListPosition, or get throws
        // IndexOutOfBoundsException.
        rows = config.get(currentListPosition).items;

        for (int i = 0; i < test.size(); i++) {
        }

        submitButton = findViewById(R.id.main_approval_submit_button);
        formContainer = findViewById(R.id.scladle);
        submitButton.setOnClickListener(this);
        // Clearing both the container and inputViews keeps view indexes aligned with field indexes
        // from zero.
        formContainer.removeAllViews();



        inputViews.clear();
        formLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        formLayout.setLayoutParams(linearLayoutParams);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formContainer.addView(formLayout);

        // Seeds every index with empty option arrays and the received value, so the per-index
        // lists are as long as test before any set call.
        for (int i = 0; i < test.size(); i++) {
            optionLists.add(new ChoiceItem[0]);
            optionKeys.add(new String[0]);
            initialValues.add(test.get(i).userInputValue);

        }

        for (int i = 0; i < test.size(); i++) {
            FormField input = test.get(i);
            if (input.ctrlType.equals("DDL")) {
                // Y form: entries are separated by the yen sign character, and each entry is split
                // on the pipe into two parts. For example, A|1 yields a ChoiceItem built from A
                // and 1, with key A. An entry that does not split into exactly two parts leaves
                // its slot null in both arrays.
                if (input.listTableStatus.equals("Y")) {
                    String[] options = input.listValue.split("\u00a5");
                    String[] optionsLabels = new String[options.length];
                    ChoiceItem[] choiceItems = new ChoiceItem[options.length];
                    for (int j = 0; j < options.length; j++) {
                        String[] optionPair = options[j].split("\\|");
                        if (optionPair.length == 2) {
                            choiceItems[j] = new ChoiceItem(optionPair[0], optionPair[1]);
                            optionsLabels[j] = optionPair[0];
                        }
                    }
                    optionLists.set(i, choiceItems);
                    optionKeys.set(i, optionsLabels);
                } else if (input.listTableStatus.equals("N")) {
                    // N form: one flat pipe-separated list read two pieces at a time. A|1|B|2
                    // gives two items; an odd trailing piece is dropped by the integer division,
                    // so five pieces also give two.
                    String DropDownVal = input.listValue;
                    String[] optionPairs = DropDownVal.split("\\|");
                    String[] optionKeys1 = new String[optionPairs.length / 2];
                    ChoiceItem[] choiceItems = new ChoiceItem[optionPairs.length / 2];
                    int optionCount = optionPairs.length / 2;
                    // With no complete pair, the empty arrays seeded earlier stay in place.
                    if (optionCount > 0) {
                        for (int k = 0; k < optionCount; k++) {
                            int index = k * 2;
                            choiceItems[k] = new ChoiceItem(optionPairs[index], optionPairs[index + 1]);
                            optionKeys1[k] = optionPairs[index];
                        }
                        optionLists.set(i, choiceItems);
                        optionKeys.set(i, optionKeys1);
                    }
                }
            }
        }


        // Builds one view per field; types other than CHK, TXT and DDL add nothing.
        for (int i = 0; i < test.size(); i++) {
            FormField input = test.get(i);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            switch (input.ctrlType) {
                case "CHK":
                    LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(input.displayName);
                    checkBox.setLayoutParams(ll1);
                    // The box is checked only when the stored value is exactly true.
                    boolean b1 = input.userInputValue.equals("true");
                    if (b1) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    inputViews.add(checkBox);
                    // Margins are set on the params object the view already holds, so they apply
                    // when the view is added just after.
                    ll1.setMargins(20, 40, 20, 0);
                    formLayout.addView(checkBox);
                    break;
                case "TXT":
                    TextInputLayout textInputLayout = new TextInputLayout(this, null);
                    textInputLayout.setLayoutParams(ll);
                    EditText et = new EditText(this);
                    LinearLayout.LayoutParams llEditText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    et.setLayoutParams(llEditText);
                    et.setTextSize(16);
                    String hintText = input.displayName;
                    if (input.mandatory.equals("Y")) {
                        hintText =  UiHelper.concatThree(hintText, " ", requiredMarker);
                    }
                    et.setHint(hintText);
                    et.setHintTextColor(hintColor);

                    // The floating label colour follows the hint colour.
                    applyFocusedTextColor(hintColor, textInputLayout);
                    et.setTextColor(textColor);
                    et.setInputType(InputType.TYPE_CLASS_TEXT);
                    et.setLines(1);
                    et.setMaxLines(1);
                    // A generated id lets DatePickerFragment find this EditText again by id.
                    et.setId(View.generateViewId());
                    int maxlen;
                    switch (input.dataType) {
                        case "Numeric":
                            UiHelper.configureEditText(et, true, true, InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            break;
                        case "Time":
                            // Time and DateTime fields take no keyboard input; their value is set
                            // through the touch listener.
                            et.setFocusable(false);
                            et.setCursorVisible(false);
                            et.setInputType(InputType.TYPE_NULL);
                            et.setOnTouchListener(
                                    new AttendanceTouchListener(18, this));
                            et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                    R.drawable.ic_access_time_white_18dp_selected, 0);



                            break;
                        case "DateTime":
                            et.setFocusable(false);
                            et.setCursorVisible(false);
                            et.setInputType(InputType.TYPE_NULL);
                            // Touching the field goes through DatePickerTouchListener with this
                            // EditText.
                            et.setOnTouchListener(new DatePickerTouchListener(this, et));
                            et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                    R.drawable.ic_date_range_white_18dp_selected, 0);


                            break;
                        case "Varchar":
                            UiHelper.configureEditText(et, true, true, InputType.TYPE_CLASS_TEXT);
                            break;
                        default:
                            break;
                    }
                    // Every TXT field's length must be an integer string, or parseInt throws and
                    // onCreate fails. The filter caps the text at that many characters, including
                    // the initial value set just after.
                    maxlen = Integer.parseInt(input.length);

                    et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlen)});
                    et.setText(input.userInputValue);
                    textInputLayout.addView(et, llEditText);
                    et.setBackground(ResourcesCompat.getDrawable(getResources(), backgroundId, null));
                    inputViews.add(et);
                    ll.setMargins(20, 40, 20, 0);
                    formLayout.addView(textInputLayout);
                    break;
                case "DDL":
                    TextInputLayout textInputLayout1 = new TextInputLayout(this, null);
                    textInputLayout1.setLayoutParams(ll);
                    EditText et1 = new EditText(this);
                    LinearLayout.LayoutParams llEditTextDDL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    et1.setLayoutParams(llEditTextDDL);
                    et1.setTextSize(16);
                    String hintText1 = input.displayName;
                    if (input.mandatory.equals("Y")) {
                        hintText1 =UiHelper.concatThree(hintText1, " ", requiredMarker);
                    }
                    et1.setHint(hintText1);
                    et1.setHintTextColor(hintColor);

                    applyFocusedTextColor(hintColor, textInputLayout1);
                    et1.setTextColor(textColor);
                    et1.setInputType(InputType.TYPE_CLASS_TEXT);
                    et1.setLines(1);
                    et1.setMaxLines(1);
                    et1.setId(View.generateViewId());
                    // DDL fields are configured for no typed input; choices come through
                    // PickTypesTouchListener.
                    UiHelper.configureEditText(et1, false, false, InputType.TYPE_NULL);

                    // The Y form also requires a non-empty list. The shown label is the one whose
                    // value equals the stored value, with the last match winning, and the text
                    // stays empty when none match.
                    if (input.listTableStatus.equals("Y") && !input.listValue.equals("")) {
                        ChoiceItem[] opts1 = optionLists.get(i);

                        String selectedValue = input.userInputValue;
                        for (ChoiceItem opt : opts1) {
                            if (opt.value.equals(selectedValue)) {
                                et1.setText(opt.label);
                            }
                        }

                        // The third argument is 0 for the Y form and 1 for the N form. A DDL with
                        // any other status, or a Y form with an empty list, gets no picker
                        // listener.
                        et1.setOnTouchListener(new PickTypesTouchListener(this, i, 0));
                    } else if (input.listTableStatus.equals("N")) {
                        ChoiceItem[] opts1 = optionLists.get(i);

                        String selectedValue = input.userInputValue;
                        for (ChoiceItem opt : opts1) {
                            if (opt.value.equals(selectedValue)) {
                                et1.setText(opt.label);
                            }
                        }

                        et1.setOnTouchListener(new PickTypesTouchListener(this, i, 1));
                    }

                    et1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_drop_down_white_18dp_selected, 0);
                    textInputLayout1.addView(et1, llEditTextDDL);
                    et1.setBackground(ResourcesCompat.getDrawable(getResources(), backgroundId, null));
                    inputViews.add(et1);
                    ll.setMargins(20, 40, 20, 0);
                    formLayout.addView(textInputLayout1);
                    break;
                default:
                    break;
            }
        }
    }




    /**
     * Only passes the change to the superclass; the form is not rebuilt here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
