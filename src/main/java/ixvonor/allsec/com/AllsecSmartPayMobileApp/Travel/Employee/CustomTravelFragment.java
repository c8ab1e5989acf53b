/*
 * Builds and checks one section of a travel form inside a TravelViewActivity, drawing each
 * FormField of the matching TabConfig as a text box, dropdown, search field or checkbox. The
 * fragment holds references to the activity's own collections, so saved rows, views, option lists
 * and chosen codes are shared with the activity and indexed by section key, then row, then field.
 * A plain ("P") section shows a single page. A grid ("G") section lists its saved rows through
 * renderSection and draws the open row, whose index equals the number of saved rows, through
 * buildFields. Button taps go through handleAction: isSectionComplete checks required fields, then
 * performAction copies entered values into the form fields and adds a row, moves on, or asks the
 * activity to save or submit. onCreateView must run before loadSection, because loadSection uses
 * the layouts, buttons and colors it sets.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxItemClickListener;

import app.adapters.CheckChangeListener;
import app.infostore.handlers.FormActionClickListener;
import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import model.CategorySelection;
import model.ChoiceItem;
import model.ExpandState;
import model.FieldValuePair;
import model.FormField;
import model.Item;
import model.NamedList;
import model.TabConfig;
import model.Triple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every getActivity() cast in this class needs the host to be a TravelViewActivity. The public
 * state below is filled from that activity in loadSection and from the theme and layout in
 * onCreateView.
 */
public class CustomTravelFragment extends Fragment {
    /**
     * Theme colors for text, hints and tints, read in onCreateView from the text_color,
     * label_color and primary attributes. Every control that buildFields and renderSection create
     * uses them, so they must be set before loadSection runs.
     */
    public int textColor;
    public int tintColor;
    public int hintColor;
    /**
     * The TabConfig whose tabName equals the current section's key, chosen by the first match in
     * loadSection; its rows become pages.
     */
    public TabConfig currentSectionGroup;
    /**
     * The activity's formSections list: every TabConfig, each holding pages of FormField
     * definitions. performAction and onActivityResult search it by tabName themselves instead of
     * using currentSectionGroup.
     */
    public ArrayList<TabConfig> sectionGroups;
    /**
     * Pages of the current group. Row i of a grid section is drawn from page i, and the open row
     * reads the page at the index given by the saved-row count.
     */
    public ArrayList<NamedList> pages;
    /**
     * The activity's list of sections. key links a section to its TabConfig and to every map
     * below, and gridOrPlain is "P" for a single page or "G" for repeated rows.
     */
    public ArrayList<CategorySelection> sections;
    /**
     * Passed with the label and a space to UiHelper.concatThree to build the hint of each field
     * whose mandatory flag is "Y".
     */
    public final String placeholder = "*";
    /**
     * Static, so every DatePickerFragment shares it. onCreateView sets it to the dd/MM/yyyy
     * pattern with Locale.US and onDateSet formats with it, so a date can only be written after
     * some instance has created its view.
     */
    public static SimpleDateFormat dateFormat;
    /**
     * The activity's pendingSections, indexed by section position rather than key. renderSection
     * reads position and status to decide which saved row starts expanded, and loadSection offers
     * a new row only when status is "C".
     */
    public ArrayList<ExpandState> visibilityStates;
    /**
     * Views per section key, per row, per field. This class only replaces entries with set and
     * never appends, so the activity must size each row list before buildFields or renderSection
     * writes to it.
     */
    public HashMap<String, ArrayList<ArrayList<View>>> viewsByRow;
    /**
     * Option lists per section key, row and field. Each ChoiceItem pairs a stored value with a
     * shown label, and dropdowns and checkboxes match their stored code against value.
     */
    public HashMap<String, ArrayList<ArrayList<ArrayList<ChoiceItem>>>> optionsByRow;
    /**
     * Chosen entries for searchable dropdowns and REE fields, per key, row and field. label holds
     * the stored code and detail the shown text, and a label of "" or "-1" counts as no choice
     * when required fields are checked.
     */
    public HashMap<String, ArrayList<ArrayList<Item>>> selectionValues;
    /**
     * Chosen codes for plain dropdowns and checkboxes, shaped like selectionValues. label is the
     * code, detail the matching option's label, and index the option's position when buildFields
     * finds a match in a managed list.
     */
    public HashMap<String, ArrayList<ArrayList<Item>>> codeValues;
    /**
     * Saved rows per section key, as title and detail pairs. The size of a key's list is the index
     * of the row under entry, which is why most lookups below use answersBySection.get(key).size()
     * as the row index.
     */
    public HashMap<String, ArrayList<FieldValuePair>> answersBySection;
    public HashMap<String, ArrayList<ArrayList<ArrayList<String>>>> extraValues;
    /**
     * Set in onCreateView. fieldsLayout holds the open row's controls, sectionsLayout the list of
     * saved rows, and navigationLayout is shown only for grid sections.
     */
    public LinearLayout fieldsLayout, sectionsLayout, navigationLayout;
    /**
     * Position of this section in sections, read from the EXTRA_MESSAGE argument; it also indexes
     * visibilityStates.
     */
    public int sectionIndex = 0;
    /**
     * Found in onCreateView; both receive their click listeners at the end of each loadSection
     * run.
     */
    public Button addButton, nextButton;
    public View rootView;

    /**
     * Fragments need a public no-argument constructor, because the framework uses it when it
     * recreates them.
     */
    public CustomTravelFragment() {
        new ArrayList<>();
    }

    /**
     * Returns whether every active ("A") and mandatory ("Y") field of the open row has a value,
     * without telling the user which one is missing; performAction walks the same rules again to
     * name it. Inactive or optional fields never make it fail, so a page with no such fields, or
     * no fields at all, returns true.
     */
    public final boolean isSectionComplete() {
        boolean isComplete = true;

        // The open row's views, at the index equal to the saved-row count. Field j of the page is
        // checked against view j, so the two lists must line up.
        ArrayList<View> currentRow = viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size());
        ArrayList<FormField> pageFields = pages.get(0).items;

        // A plain section always checks page 0, while a grid section checks the page of the open
        // row; with two saved rows, for example, a grid section checks page 2.
        if (sections.get(sectionIndex).gridOrPlain.equals("P")) {
            pageFields = pages.get(0).items;
        } else if (sections.get(sectionIndex).gridOrPlain.equals("G")) {
            pageFields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items;
        }

        for (int j = 0; j < pageFields.size(); j++) {
            FormField formField = pageFields.get(j);
            String fieldType = formField.ctrlType;
            String s_CAPTION_PLACEHOLDER = formField.mandatory;
            String s_DISPLAY_FLAG = formField.active;

            String s_value = "";
            if (s_DISPLAY_FLAG.equals("A") && s_CAPTION_PLACEHOLDER.equals("Y")) {
                if (fieldType.equals("TXT") || fieldType.equals("TXA")) {
                    // A TXT or TXA field whose view is not an EditText keeps s_value as "", so it
                    // counts as empty and fails.
                    if (currentRow.get(j) instanceof EditText) {
                        s_value = ((EditText) currentRow.get(j)).getText().toString();
                    }

                    if (fieldType.equals("TXT")) {
                        if (s_value.equals("")) {
                            isComplete = false;
                            break;
                        }

                    } else if (fieldType.equals("TXA")) {
                        if (s_value.equals("")) {
                            isComplete = false;
                            break;
                        }
                    }
                } else if (fieldType.equals("DDL")) {
                    // Dropdowns are judged by the stored code in codeValues, not by the shown
                    // text; both "" and "-1" mean nothing was chosen.
                    String value = codeValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label;
                    if (value.equals("") || value.equals("-1")) {
                        isComplete = false;
                        break;
                    }
                } else if (fieldType.equals("REE")) {
                    // REE fields read their choice from selectionValues and return false at once
                    // instead of breaking; the result is the same false.
                    String value = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label;
                    if (value.equals("") || value.equals("-1")) {
                        return false;
                    }
                } else if (fieldType.equals("CHK") && currentRow.get(j) instanceof CheckBox
                        && !((CheckBox) currentRow.get(j)).isChecked()) {
                    isComplete = false;
                    break;
                }
            }
        }
        return isComplete;
    }

    /**
     * Sets up this section: reads its position, takes the activity's shared collections, finds the
     * page list, and draws either a plain page or the grid of saved rows with the open row. It
     * runs from onCreateView and again each time the fragment becomes visible while resumed.
     */
    public final void loadSection() {
        // getArguments() must not be null; a bundle without EXTRA_MESSAGE gives section 0.
        sectionIndex = getArguments().getInt("EXTRA_MESSAGE", 0);

        // These assignments share the activity's objects, so every change this fragment makes to
        // the lists and maps is seen through the activity's fields too.
        sections = ((TravelViewActivity) getActivity()).blocks;
        sectionGroups = ((TravelViewActivity) getActivity()).formSections;
        answersBySection = ((TravelViewActivity) getActivity()).rowCounts;
        viewsByRow = ((TravelViewActivity) getActivity()).sectionViews;
        optionsByRow = ((TravelViewActivity) getActivity()).sectionTitles;
        extraValues = ((TravelViewActivity) getActivity()).sectionIds;
        codeValues = ((TravelViewActivity) getActivity()).defaultOptions;
        selectionValues = ((TravelViewActivity) getActivity()).selectedOptions;
        visibilityStates = ((TravelViewActivity) getActivity()).pendingSections;

        // The first TabConfig whose tabName equals the section key wins. A matching group must
        // exist, since pages is read from currentSectionGroup right after the loop.
        for (int g = 0; g < sectionGroups.size(); g++) {
            String sectionKey = sections.get(sectionIndex).key;
            String s_FORM_CODE_LIST = sectionGroups.get(g).tabName;
            if (sectionKey.equals(s_FORM_CODE_LIST)) {
                currentSectionGroup = sectionGroups.get(g);
                break;
            }

        }
        pages = currentSectionGroup.rows;
        // A plain section hides navigation and draws page 0 only; saved rows and expand states
        // play no part.
        if (sections.get(sectionIndex).gridOrPlain.equals("P")) {

            ArrayList<FormField> firstPageFields = pages.get(0).items;

            navigationLayout.setVisibility(View.GONE);
            buildFields(firstPageFields);
        } else if (sections.get(sectionIndex).gridOrPlain.equals("G")) {
            navigationLayout.setVisibility(View.VISIBLE);

            // This loop has no break, so if several groups share the name, the last one supplies
            // pages while currentSectionGroup keeps the first.
            for (int g = 0; g < sectionGroups.size(); g++) {
                String sectionKey = sections.get(sectionIndex).key;
                String s_FORM_CODE_LIST = sectionGroups.get(g).tabName;
                if (sectionKey.equals(s_FORM_CODE_LIST)) {
                    pages = sectionGroups.get(g).rows;
                }

            }

            ArrayList<FormField> mainFields = new ArrayList<FormField>();
            // count the leading pages that already carry a default value; empty pages are skipped
            int defGrid = 1;
            // For instance, if pages 1, 2 and 3 have first-field dbValues "A", "" and "B", the
            // count reaches 2 at page 1 and stops at page 2, so defGrid is 2. Page 0 is never
            // examined here; it is always the first row drawn.
            for (int i = 1; i < pages.size(); i++) {

                if (pages.get(i).items.size() > 0) {

                    String value = ((FormField) pages.get(i).items.get(0)).dbValue;

                    if (!value.equals("")) {

                        defGrid++;
                    } else {

                        break;
                    }
                }
            }

            // With saved rows, renderSection lists them, and what follows depends on how the saved
            // count compares with the page count.
            if (answersBySection.get(sections.get(sectionIndex).key).size() > 0) {
                if (answersBySection.get(sections.get(sectionIndex).key).size() == pages.size()) {

                    // Every page already has a saved row, so no open row is drawn and only moving
                    // on is offered.
                    renderSection();
                    fieldsLayout.removeAllViews();
                    addButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                } else if (answersBySection.get(sections.get(sectionIndex).key).size() < pages.size()) {

                    renderSection();
                    // A new row is drawn and add is shown only when this section's pending status
                    // is "C". Any other status hides add and leaves fieldsLayout holding whatever
                    // it held before.
                    String status = visibilityStates.get(sectionIndex).status;

                    if (status.equals("C")) {

                        buildFields(pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items);
                        addButton.setVisibility(View.VISIBLE);
                    } else {
                        addButton.setVisibility(View.GONE);
                    }
                }
            } else if (answersBySection.get(sections.get(sectionIndex).key).size() == 0) {
                // With nothing saved yet, page 0 becomes the open row.
                ArrayList<FormField> formFields = pages.get(0).items;
                buildFields(formFields);
                // Each pass takes the normal add path, so a row is saved only if its required
                // fields pass. With defGrid 3 and valid defaults, rows 0 and 1 are saved and page
                // 2 is left open. A failing row shows a message and keeps the count, so the next
                // pass checks the same row again.
                for (int i = 0; i < defGrid - 1; i++) {
                    String label = "addbtn";
                    handleAction(label);
                }
            }
        }

        // Each load sets new listeners, replacing earlier ones; add passes 0 and next passes 1 to
        // TravelRowClickListener.
        addButton.setOnClickListener(new TravelRowClickListener(this, 0));

        nextButton.setOnClickListener(new TravelRowClickListener(this, 1));
    }

    /**
     * Redraws the saved rows of a grid section. For each saved row k it inflates a card with the
     * pair's title and detail and fills the card's inner layout with controls for page k. Each
     * control is stored at viewsByRow[key][k][h], so later reads and activity results reach the
     * new views. The method also decides which card starts expanded and whether next is shown.
     */
    public final void renderSection() {
        sectionsLayout.removeAllViews();

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout rowLayouts = new LinearLayout(getActivity());
        rowLayouts.setLayoutParams(layoutParam);
        rowLayouts.setOrientation(LinearLayout.VERTICAL);

        // Only saved rows are drawn here; the open row at the index equal to the count is left to
        // buildFields.
        for (int k = 0; k < answersBySection.get(sections.get(sectionIndex).key).size(); k++) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View layoutView = layoutInflater.inflate(R.layout.travel_custom_row, null);

            TextView txtLabel = (TextView) layoutView.findViewById(R.id.title_travel_custom);
            TextView txtDetail = (TextView) layoutView.findViewById(R.id.detailTxt);
            AppCompatImageView expandImg = (AppCompatImageView) layoutView.findViewById(R.id.expandImg);
            // The pair's label becomes the card title and its value the detail text; performAction
            // builds that pair from the row's first controls.
            String title = answersBySection.get(sections.get(sectionIndex).key).get(k).label;
            String detail = answersBySection.get(sections.get(sectionIndex).key).get(k).value;
            txtLabel.setText(title);
            txtDetail.setText(detail);
            LinearLayout rowLayout = (LinearLayout) layoutView.findViewById(R.id.txtDetailLyt);
            LinearLayout InnerLayout = (LinearLayout) layoutView.findViewById(R.id.rowLayout);
            Button blocker = (Button) layoutView.findViewById(R.id.blockButton);
            // The blocker button and, further down, the expand image both get listeners that
            // receive the row index k and the card's inner layout.
            blocker.setOnClickListener(new TaxItemClickListener(this, k, InnerLayout, expandImg));
            rowLayout.removeAllViews();

            // Row k's fields come from page k, so pages must have at least as many entries as
            // there are saved rows.
            for (int h = 0; h < pages.get(k).items.size(); h++) {

                FormField formField = (FormField) pages.get(k).items.get(h);
                String label = formField.displayName;
                String fieldType = formField.ctrlType;
                String dataType = formField.dataType;
                String i_MAXLEN = formField.length;
                String s_TAB_MODE_IMPACT = formField.tabModeImpact;
                String s_CAPTION_PLACEHOLDER = formField.mandatory;
                String i_AUTOPOSTBACK = formField.autoPostBack;
                String s_READONLY_FLAG = formField.readOnly;
                String s_USE_SELECTION = formField.searchableCombo;
                String ddl_manager_mode = formField.listTableStatus;
                String ddl_optionlist_flag = formField.procListValue;
                String defaultValue = formField.dbValue;
                String altValue = formField.autofillValue;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                TextInputLayout textInputLayout = new TextInputLayout(getActivity(), null);
                Typeface hktFont = ResourcesCompat.getFont(getActivity(), R.font.hktgrotesk);

                textInputLayout.setTypeface(hktFont);
                // Margins go on the shared parameters before any control is built, whereas
                // buildFields sets them after adding the layout.
                layoutParams.setMargins(20, 40, 20, 0);

                // Only TXT, TXA, DDL and REE are drawn. Any other type, CHK included, creates no
                // control, adds nothing to the card and leaves that field's entry in viewsByRow
                // unchanged.
                switch (fieldType) {

                    case "TXT":
                        textInputLayout.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams txtLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        EditText txtEdit = new EditText(getActivity());
                        txtEdit.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                        // Saved rows show only formField.userInputValue, with no fallback to defaultValue
                        // as in buildFields. The text is set again further down, after the input
                        // type and filters are applied.
                        txtEdit.setText(formField.userInputValue);
                        txtEdit.setHintTextColor(hintColor);
                        txtEdit.setTextColor(textColor);

                        // The data type picks the editor. DateTime and Time open pickers through
                        // touch listeners and refuse typing, Varchar and Numeric accept text or
                        // digits unless read-only, and any other data type keeps the EditText
                        // defaults.
                        switch (dataType) {
                            case "DateTime":
                                txtEdit.setFocusable(false);
                                txtEdit.setCursorVisible(false);
                                txtEdit.setInputType(InputType.TYPE_NULL);
                                // The date listener gets both the row k and the field h, while the
                                // time listener below gets only the field and a mode number.
                                txtEdit.setOnTouchListener(new TravelDateFieldTouchListener(this, k, h, formField, txtEdit));
                                txtEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.calendar, 0);
                                break;

                            case "Varchar":
                                if (s_READONLY_FLAG.equals("Y")) {
                                    UiHelper.configureEditText(txtEdit, false, false, InputType.TYPE_NULL);
                                } else {
                                    txtEdit.setFocusable(true);
                                    txtEdit.setCursorVisible(true);
                                    txtEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                    // LengthFilter caps the text at the field's length.
                                    // Integer.parseInt throws NumberFormatException if length is
                                    // not a whole number, so an editable Varchar or Numeric field
                                    // needs a numeric length.
                                    txtEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});
                                    txtEdit.addTextChangedListener(new FieldTextWatcher(formField, 2));
                                    // An editor-action listener is attached only when the field
                                    // posts back ("1") or has a tabModeImpact value.
                                    if (i_AUTOPOSTBACK.equals("1") || !s_TAB_MODE_IMPACT.equals("")) {
                                        txtEdit.setOnEditorActionListener(new TravelEditorActionListener(this, formField, 2));
                                    }
                                }
                                break;
                            case "Numeric":
                                if (s_READONLY_FLAG.equals("Y")) {
                                    UiHelper.configureEditText(txtEdit, false, false, InputType.TYPE_NULL);
                                } else {
                                    txtEdit.setFocusable(true);
                                    txtEdit.setCursorVisible(true);
                                    txtEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    txtEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});

                                    if (i_AUTOPOSTBACK.equals("1") || !s_TAB_MODE_IMPACT.equals("")) {
                                        txtEdit.setOnEditorActionListener(new TravelEditorActionListener(this, formField, 3));

                                    }
                                }
                                break;
                            case "Time":
                                txtEdit.setFocusable(false);
                                txtEdit.setCursorVisible(false);
                                txtEdit.setInputType(InputType.TYPE_NULL);
                                txtEdit.setOnTouchListener(new TravelTimePickerTouchListener(this, formField, 1));
                                txtEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.alarm_clock_white, 0);
                                break;

                        }

                        txtEdit.setLayoutParams(txtLayout);

                        txtEdit.setTextSize(16);

                        if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                            txtEdit.setHint(UiHelper.concatThree(label, " ", placeholder));
                        } else {
                            txtEdit.setHint(label);
                        }
                        txtEdit.setLines(1);
                        txtEdit.setMaxLines(1);

                        txtEdit.setId(View.generateViewId());

                        txtEdit.setText(formField.userInputValue);
                        // set needs row k of viewsByRow to already hold an element at h. Replacing
                        // it makes later readers, such as onActivityResult, update this new
                        // control.
                        viewsByRow.get(sections.get(sectionIndex).key).get(k).set(h, txtEdit);
                        textInputLayout.addView(txtEdit, txtLayout);
                        rowLayout.addView(textInputLayout);
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                        textInputLayout.getEditText().setHintTextColor(hintColor);


                        break;

                    case "TXA":
                        textInputLayout.setLayoutParams(layoutParams);

                        EditText txtEdits = new EditText(getActivity());

                        LinearLayout.LayoutParams txtLayout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        txtEdits.setLayoutParams(txtLayout1);

                        txtEdits.setTextSize(16);

                        if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                            txtEdits.setHint(UiHelper.concatThree(label, " ", placeholder));
                        } else {
                            txtEdits.setHint(label);
                        }

                        txtEdits.setHintTextColor(hintColor);
                        txtEdits.setTextColor(textColor);
                        txtEdits.setLines(3);
                        txtEdits.setMaxLines(7);

                        txtEdits.setId(View.generateViewId());

                        // Only a Varchar area gets text input, the length filter and a watcher; an
                        // area of any other data type keeps the EditText defaults.
                        if (dataType.equals("Varchar")) {
                            txtEdits.setFocusable(true);
                            txtEdits.setCursorVisible(true);
                            txtEdits.setInputType(InputType.TYPE_CLASS_TEXT);
                            txtEdits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});
                            txtEdits.addTextChangedListener(new FieldTextWatcher(formField, 3));
                        }

                        txtEdits.setText(formField.userInputValue);

                        viewsByRow.get(sections.get(sectionIndex).key).get(k).set(h, txtEdits);
                        textInputLayout.addView(txtEdits, txtLayout1);
                        rowLayout.addView(textInputLayout);
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                        textInputLayout.getEditText().setHintTextColor(hintColor);


                        break;

                    case "DDL":
                        textInputLayout.setLayoutParams(layoutParams);

                        EditText textField2 = new EditText(getActivity());

                        LinearLayout.LayoutParams txtLayout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        textField2.setLayoutParams(txtLayout2);

                        textField2.setTextSize(16);

                        if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                            // Here the label itself receives the marker before setHint, which
                            // yields the same hint as in the other cases.
                            label = UiHelper.concatThree(label, " ", placeholder);
                        }
                        textField2.setHint(label);

                        textField2.setHintTextColor(hintColor);
                        textField2.setTextColor(textColor);
                        textField2.setLines(1);
                        textField2.setMaxLines(1);

                        textField2.setId(View.generateViewId());
                        textField2.setFocusable(false);
                        textField2.setCursorVisible(false);
                        textField2.setInputType(InputType.TYPE_NULL);

                        // For a searchable dropdown the stored choice comes first from
                        // userInputValue with its display text, then from autofillValue with
                        // autofillDisplayValue, and last from dbValue, which sets only the code
                        // and leaves the shown detail as it was.
                        if (s_USE_SELECTION.equals("Y")) {
                            if (!formField.userInputValue.equals("")) {
                                selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = formField.userInputValue;
                                selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail = formField.userInputDisplayText;
                            } else if (altValue.equals("")) {
                                if (!defaultValue.equals("")) {
                                    selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = defaultValue;
                                }
                            } else {
                                selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = altValue;
                                selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail = formField.autofillDisplayValue;
                            }

                            // The box shows the selection's detail, so a choice seeded only from
                            // dbValue shows whatever detail the entry already held.
                            textField2.setText(selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail);

                            textField2.setOnClickListener(new DropDownClickListener(this, formField, 0));

                        } else {
                            ArrayList<ChoiceItem> ddlList;

                            // A plain dropdown is shown by matching its stored code against the
                            // row's options. Which branch runs depends on derivedDropdown,
                            // listTableStatus and procListValue, and each passes a different last
                            // value to CategoryPickTouchListener. A managed list with no
                            // procListValue, or a status other than "Y" or "N", gets no text and
                            // no listener.
                            if (formField.derivedDropdown.equals("")) {
                                if (ddl_manager_mode.equals("Y") && !ddl_optionlist_flag.equals("")) {
                                    ddlList = optionsByRow.get(sections.get(sectionIndex).key).get(k).get(h);

                                    String value = codeValues.get(sections.get(sectionIndex).key).get(k).get(h).label;
                                    // There is no break, so if several options share the code, the
                                    // last one's label is shown.
                                    for (int s = 0; s < ddlList.size(); s++) {
                                        if (ddlList.get(s).value.equals(value)) {
                                            textField2.setText(ddlList.get(s).label);
                                        }
                                    }

                                    // This branch passes the row index k as the last argument,
                                    // where the other two pass 0 and 1.
                                    textField2.setOnTouchListener(new CategoryPickTouchListener(this, k, h, formField, k));

                                } else if (ddl_manager_mode.equals("N")) {

                                    // Mode "N" with no saved input takes the first option's value
                                    // as the code, so the box shows the first option whenever the
                                    // list is not empty.
                                    if (formField.userInputValue.equals("") && optionsByRow.get(sections.get(sectionIndex).key).get(k).get(h).size() > 0) {
                                        String optionCode = optionsByRow.get(sections.get(sectionIndex).key).get(k).get(h).get(0).value;
                                        codeValues.get(sections.get(sectionIndex).key).get(k).get(h).label = optionCode;
                                    }

                                    ddlList = optionsByRow.get(sections.get(sectionIndex).key).get(k).get(h);

                                    String value = codeValues.get(sections.get(sectionIndex).key).get(k).get(h).label;
                                    for (int s = 0; s < ddlList.size(); s++) {
                                        if (ddlList.get(s).value.equals(value)) {
                                            textField2.setText(ddlList.get(s).label);
                                        }
                                    }

                                    textField2.setOnTouchListener(new CategoryPickTouchListener(this, k, h, formField, 0));
                                }
                            } else {
                                // A derived dropdown shows the stored code's label without seeding
                                // any default.
                                ddlList = optionsByRow.get(sections.get(sectionIndex).key).get(k).get(h);

                                String value = codeValues.get(sections.get(sectionIndex).key).get(k).get(h).label;
                                for (int s = 0; s < ddlList.size(); s++) {
                                    if (ddlList.get(s).value.equals(value)) {
                                        textField2.setText(ddlList.get(s).label);
                                    }
                                }

                                textField2.setOnTouchListener(new CategoryPickTouchListener(this, k, h, formField, 1));
                            }


                            textField2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);


                        }
                        textField2.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                        viewsByRow.get(sections.get(sectionIndex).key).get(k).set(h, textField2);
                        textInputLayout.addView(textField2, txtLayout2);
                        rowLayout.addView(textInputLayout);
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                        textInputLayout.getEditText().setHintTextColor(hintColor);

                        break;

                    case "REE":
                        textInputLayout.setLayoutParams(layoutParams);

                        EditText textField3 = new EditText(getActivity());

                        LinearLayout.LayoutParams txtLayout3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        textField3.setLayoutParams(txtLayout3);

                        textField3.setTextSize(16);

                        if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                            textField3.setHint(UiHelper.concatThree(label, " ", placeholder));
                        } else {
                            textField3.setHint(label);
                        }

                        textField3.setHintTextColor(hintColor);
                        textField3.setTextColor(textColor);
                        textField3.setLines(1);
                        textField3.setMaxLines(1);
                        textField3.setId(View.generateViewId());
                        textField3.setFocusable(false);
                        textField3.setCursorVisible(false);
                        textField3.setInputType(InputType.TYPE_NULL);

                        // REE follows the same order as the searchable dropdown: userInputValue,
                        // then autofillValue, then dbValue, which sets only the code.
                        if (!formField.userInputValue.equals("")) {
                            selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = formField.userInputValue;
                            selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail = formField.userInputDisplayText;
                        } else if (altValue.equals("")) {
                            if (!defaultValue.equals("")) {
                                selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = defaultValue;
                            }
                        } else {
                            selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).label = altValue;
                            selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail = formField.autofillDisplayValue;
                        }

                        textField3.setText(selectionValues.get(sections.get(sectionIndex).key).get(k).get(h).detail);


                        textField3.setOnClickListener(new DropDownClickListener(this, formField, 1));
                        textField3.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

                        viewsByRow.get(sections.get(sectionIndex).key).get(k).set(h, textField3);
                        textInputLayout.addView(textField3, txtLayout3);
                        rowLayout.addView(textInputLayout);
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                        textInputLayout.getEditText().setHintTextColor(hintColor);


                        break;
                }
                // Fields whose active flag is not "A" stay in the card and in viewsByRow but are
                // hidden; validation and copying skip them too.
                if (formField.active.equals("A")) {
                    textInputLayout.setVisibility(View.VISIBLE);
                } else {
                    textInputLayout.setVisibility(View.GONE);
                }

            }
            // Only the row at the section's expand position with status "O" is opened. Other rows
            // are collapsed, and the row at that position keeps the layout's own visibility for
            // any status other than "O" or "C".
            if (visibilityStates.get(sectionIndex).position == k && !visibilityStates.get(sectionIndex).status.equals("C")) {
                if (visibilityStates.get(sectionIndex).status.equals("O")) {
                    InnerLayout.setVisibility(View.VISIBLE);
                }

            } else {

                InnerLayout.setVisibility(View.GONE);
            }

            // FormActionClickListener receives the whole list layout as well as this card's inner
            // layout, index and image.
            expandImg.setOnClickListener(new FormActionClickListener(this, InnerLayout, rowLayouts, k, expandImg));

            rowLayouts.addView(layoutView);

        }
        sectionsLayout.addView(rowLayouts);

        // With exactly one saved row next is hidden, otherwise shown; loadSection and
        // performAction may set it again right after calling this.
        if (answersBySection.get(sections.get(sectionIndex).key).size() == 1) {

            nextButton.setVisibility(View.GONE);
        } else {

            nextButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws the open row into fieldsLayout from the given fields, seeding each control, and the
     * shared codeValues and selectionValues entries, from userInputValue, autofillValue or
     * dbValue. It ends by storing the new views as that row's entry in viewsByRow, which
     * isSectionComplete, performAction and onActivityResult then read.
     */
    public final void buildFields(ArrayList<FormField> controlsList) {
        fieldsLayout.removeAllViews();
        // One view is added per field of type TXT, TXA, DDL, REE or CHK. A field of any other type
        // adds none, so view positions match field positions only while every field has one of
        // these types.
        ArrayList<View> rowViews = new ArrayList<>();

        for (int j = 0; j < controlsList.size(); j++) {


            FormField formField = controlsList.get(j);
            String label = formField.displayName;
            String fieldType = formField.ctrlType;
            String dataType = formField.dataType;
            String i_MAXLEN = formField.length;
            String s_TAB_MODE_IMPACT = formField.tabModeImpact;
            String s_CAPTION_PLACEHOLDER = formField.mandatory;
            String i_AUTOPOSTBACK = formField.autoPostBack;
            String s_READONLY_FLAG = formField.readOnly;
            String s_DISPLAY_FLAG = formField.active;
            String s_USE_SELECTION = formField.searchableCombo;
            String ddl_manager_mode = formField.listTableStatus;
            String ddl_optionlist_flag = formField.procListValue;
            String defaultValue = formField.dbValue;
            String altValue = formField.autofillValue;


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            TextInputLayout textInputLayout = new TextInputLayout(getActivity(), null);

            Typeface hktFont = ResourcesCompat.getFont(getActivity(), R.font.hktgrotesk);

            textInputLayout.setTypeface(hktFont);


            switch (fieldType) {

                case "TXT":
                    textInputLayout.setLayoutParams(layoutParams);

                    EditText txtEdit = new EditText(getActivity());

                    LinearLayout.LayoutParams txtLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    txtEdit.setLayoutParams(txtLayout);

                    if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                        txtEdit.setHint(UiHelper.concatThree(label, " ", placeholder));
                    } else {
                        txtEdit.setHint(label);
                    }

                    txtEdit.setLines(1);
                    txtEdit.setMaxLines(1);
                    txtEdit.setHintTextColor(hintColor);
                    txtEdit.setTextColor(textColor);

                    txtEdit.setId(View.generateViewId());
                    switch (dataType) {
                        case "DateTime":
                            txtEdit.setFocusable(false);
                            txtEdit.setCursorVisible(false);
                            txtEdit.setInputType(InputType.TYPE_NULL);
                            // This date listener gets the field position j and the box, but no row
                            // index.
                            txtEdit.setOnTouchListener(new TravelDatePickerTouchListener(this, j, formField, txtEdit));
                            txtEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.calendar, 0);
                            break;

                        case "Varchar":
                            if (s_READONLY_FLAG.equals("Y")) {
                                UiHelper.configureEditText(txtEdit, false, false, InputType.TYPE_NULL);
                            } else {
                                txtEdit.setFocusable(true);
                                txtEdit.setCursorVisible(true);
                                txtEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                                txtEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});
                                txtEdit.addTextChangedListener(new FieldTextWatcher(formField, 0));

                                if (i_AUTOPOSTBACK.equals("1") || !s_TAB_MODE_IMPACT.equals("")) {
                                    txtEdit.setOnEditorActionListener(new TravelEditorActionListener(this, formField, 0));
                                }
                            }
                            break;
                        case "Numeric":
                            if (s_READONLY_FLAG.equals("Y")) {
                                UiHelper.configureEditText(txtEdit, false, false, InputType.TYPE_NULL);
                            } else {
                                txtEdit.setFocusable(true);
                                txtEdit.setCursorVisible(true);
                                txtEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                txtEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});
                                txtEdit.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

                                if (i_AUTOPOSTBACK.equals("1") || !s_TAB_MODE_IMPACT.equals("")) {
                                    txtEdit.setOnEditorActionListener(new TravelEditorActionListener(this, formField, 1));
                                }
                            }

                            break;
                        case "Time":
                            txtEdit.setFocusable(false);
                            txtEdit.setCursorVisible(false);
                            txtEdit.setInputType(InputType.TYPE_NULL);
                            txtEdit.setOnTouchListener(new TravelTimePickerTouchListener(this, formField, 0));
                            txtEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.alarm_clock_white, 0);
                            break;

                    }

                    // The shown text prefers the value already entered and falls back to dbValue;
                    // when both are empty the box starts empty.
                    if (!formField.userInputValue.equals("")) {
                        txtEdit.setText(formField.userInputValue);
                    } else if (!formField.dbValue.equals("")) {
                        txtEdit.setText(formField.dbValue);
                    }
                    txtEdit.setLayoutParams(txtLayout);
                    txtEdit.setTextSize(16);

                    txtEdit.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    rowViews.add(txtEdit);
                    textInputLayout.addView(txtEdit, txtLayout);
                    fieldsLayout.addView(textInputLayout);

                    // A read-only text box and its layout get a transparent tint; editable ones
                    // get the theme tint.
                    if (s_READONLY_FLAG.equals("Y")) {
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        textInputLayout.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                    } else {
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                        textInputLayout.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    }

                    // Margins are changed on the same parameters object the layout already holds,
                    // so the change applies when the layout is next measured.
                    layoutParams.setMargins(20, 40, 20, 0);


                    break;

                case "TXA":
                    textInputLayout.setLayoutParams(layoutParams);

                    EditText txtEdits = new EditText(getActivity());

                    LinearLayout.LayoutParams txtLayout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    txtEdits.setLayoutParams(txtLayout1);

                    txtEdits.setTextSize(16);

                    if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                        txtEdits.setHint(UiHelper.concatThree(label, " ", placeholder));
                    } else {
                        txtEdits.setHint(label);
                    }

                    txtEdits.setHintTextColor(hintColor);
                    txtEdits.setTextColor(textColor);
                    txtEdits.setLines(3);
                    txtEdits.setMaxLines(7);

                    txtEdits.setId(View.generateViewId());

                    if (dataType.equals("Varchar")) {
                        txtEdits.setFocusable(true);
                        txtEdits.setCursorVisible(true);
                        txtEdits.setInputType(InputType.TYPE_CLASS_TEXT);
                        txtEdits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(i_MAXLEN))});
                        txtEdits.addTextChangedListener(new FieldTextWatcher(formField, 1));
                    }

                    if (!formField.userInputValue.equals("")) {
                        txtEdits.setText(formField.userInputValue);
                    } else if (!formField.dbValue.equals("")) {
                        txtEdits.setText(formField.dbValue);
                    }

                    rowViews.add(txtEdits);
                    txtEdits.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                    textInputLayout.addView(txtEdits, txtLayout1);
                    fieldsLayout.addView(textInputLayout);
                    textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    textInputLayout.getEditText().setHintTextColor(hintColor);

                    layoutParams.setMargins(20, 40, 20, 0);


                    break;

                case "DDL":


                    textInputLayout.setLayoutParams(layoutParams);

                    EditText textField2 = new EditText(getActivity());

                    LinearLayout.LayoutParams txtLayout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    textField2.setLayoutParams(txtLayout2);

                    textField2.setTextSize(16);

                    if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                        textField2.setHint(UiHelper.concatThree(label, " ", placeholder));
                    } else {
                        textField2.setHint(label);
                    }

                    textField2.setHintTextColor(hintColor);
                    textField2.setTextColor(textColor);
                    textField2.setLines(1);
                    textField2.setMaxLines(1);

                    textField2.setId(View.generateViewId());
                    textField2.setFocusable(false);
                    textField2.setCursorVisible(false);
                    textField2.setInputType(InputType.TYPE_NULL);

                    // Unlike renderSection, a non-empty autofillValue here overrides even a
                    // userInputValue, so an autofilled searchable dropdown always shows its
                    // autofill text.
                    if (s_USE_SELECTION.equals("Y")) {
                        if (!formField.userInputValue.equals("")) {
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = formField.userInputValue;
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.userInputDisplayText;
                            if (!altValue.equals("")) {
                                selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = altValue;
                                selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.autofillDisplayValue;
                            }
                        } else if (altValue.equals("")) {
                            if (!defaultValue.equals("")) {
                                selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = defaultValue;
                            }
                        } else {
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = altValue;
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.autofillDisplayValue;
                        }
                        textField2.setText(selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail);

                        // An autofilled field gets no click listener, and the box is not
                        // focusable, so tapping it opens nothing.
                        if (altValue.equals("")) {

                            textField2.setOnClickListener(new DropDownClickListener(this, formField, 2));
                        } else {
                            textField2.setOnTouchListener(null);
                        }

                    } else {

                        ArrayList<ChoiceItem> ddlList;

                        // The stored code comes from value, then autofillValue, then
                        // dbValue. When all three are empty, whatever code is already in
                        // codeValues is kept.
                        if (!formField.userInputValue.equals("")) {
                            codeValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).setLabel(formField.userInputValue);
                        } else if (!formField.autofillValue.equals("")) {
                            codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(formField.autofillValue);
                        } else if (!formField.dbValue.equals("")) {
                            codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(formField.dbValue);
                        }

                        TravelPickTypesTouchListener pickListener;
                        // For a managed list, the matching option's position and label are stored
                        // in codeValues as index and detail, besides being shown.
                        if (ddl_manager_mode.equals("Y") && !ddl_optionlist_flag.equals("")) {
                            ddlList = optionsByRow.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j);

                            String options = codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).label;
                            for (int s = 0; s < ddlList.size(); s++) {
                                ChoiceItem choice = ddlList.get(s);
                                if (choice.value.equals(options)) {
                                    textField2.setText(choice.label);
                                    codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).index = s;
                                    codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setDetail(choice.label);
                                }
                            }

                            // A field with an autofillValue gets no touch listener, so its option
                            // cannot be changed here.
                            if (formField.autofillValue.equals("")) {
                                pickListener = new TravelPickTypesTouchListener(this, j, formField, 0);
                            } else {
                                pickListener = null;
                            }
                            textField2.setOnTouchListener(pickListener);

                        } else if (ddl_manager_mode.equals("N")) {

                            // When userInputValue is empty and options exist, the first option's
                            // code becomes the selection. Such a field therefore never fails the
                            // "" or "-1" required check unless that first code is "-1".
                            if (formField.userInputValue.equals("") && optionsByRow.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).size() > 0) {
                                String optionCode = optionsByRow.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).get(0).value;
                                codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(optionCode);
                            }

                            // The list is read after the seeding step, so a code set from the
                            // first option is matched at once.
                            ddlList = optionsByRow.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j);

                            String options = codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).label;
                            for (int s = 0; s < ddlList.size(); s++) {
                                ChoiceItem choice = ddlList.get(s);
                                if (choice.value.equals(options)) {
                                    textField2.setText(choice.label);
                                    codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setDetail(choice.label);
                                }
                            }

                            // As with managed lists, an autofilled field gets no picker.
                            if (formField.autofillValue.equals("")) {
                                textField2.setOnTouchListener(new TravelPickTypesTouchListener(this, j, formField, 1));
                            } else {
                                pickListener = null;
                                textField2.setOnTouchListener(pickListener);
                            }
                        }

                        textField2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);

                    }

                    rowViews.add(textField2);
                    textInputLayout.addView(textField2, txtLayout2);
                    textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    textInputLayout.getEditText().setHintTextColor(hintColor);
                    fieldsLayout.addView(textInputLayout);

                    layoutParams.setMargins(20, 40, 20, 0);

                    break;

                case "REE":


                    textInputLayout.setLayoutParams(layoutParams);

                    EditText textField3 = new EditText(getActivity());

                    LinearLayout.LayoutParams txtLayout3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    textField3.setLayoutParams(txtLayout3);

                    textField3.setTextSize(16);

                    if (s_CAPTION_PLACEHOLDER.equals("Y")) {
                        textField3.setHint(UiHelper.concatThree(label, " ", placeholder));
                    } else {
                        textField3.setHint(label);
                    }

                    textField3.setHintTextColor(hintColor);
                    textField3.setTextColor(textColor);
                    textField3.setLines(1);
                    textField3.setMaxLines(1);
                    textField3.setId(View.generateViewId());
                    textField3.setFocusable(false);
                    textField3.setCursorVisible(false);
                    textField3.setInputType(InputType.TYPE_NULL);

                    if (!formField.userInputValue.equals("")) {
                        selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = formField.userInputValue;
                        selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.userInputDisplayText;
                        if (!altValue.equals("")) {
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = altValue;
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.autofillDisplayValue;
                        }
                    } else if (altValue.equals("")) {
                        if (!defaultValue.equals("")) {
                            selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = defaultValue;
                        }
                    } else {
                        selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label = altValue;
                        selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail = formField.autofillDisplayValue;
                    }

                    textField3.setText(selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).detail);

                    if (altValue.equals("")) {
                        textField3.setOnClickListener(new DropDownClickListener(this, formField, 3));
                    } else {
                        textField3.setOnTouchListener(null);
                    }

                    rowViews.add(textField3);
                    textInputLayout.addView(textField3, txtLayout3);
                    textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(tintColor));
                    textInputLayout.getEditText().setHintTextColor(hintColor);
                    fieldsLayout.addView(textInputLayout);
                    layoutParams.setMargins(20, 40, 20, 0);

                    break;

                case "CHK":
                    // Checkboxes skip the TextInputLayout and go straight into fieldsLayout.
                    CheckBox checkBox = new CheckBox(getActivity());
                    checkBox.setTypeface(hktFont);
                    checkBox.setText(label);
                    // The seeded code comes from userInputValue, then autofillValue, then
                    // dbValue.
                    if (!formField.userInputValue.equals("")) {
                        codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(formField.userInputValue);
                    } else if (!formField.autofillValue.equals("")) {
                        codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(formField.autofillValue);
                    } else if (!formField.dbValue.equals("")) {
                        codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).setLabel(formField.dbValue);
                    }
                    // The open row must have an option list for this field in optionsByRow, even
                    // when it is empty.
                    ArrayList<ChoiceItem> ddlList = optionsByRow.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j);

                    String value = codeValues.get(sections.get(sectionIndex).key()).get(answersBySection.get(sections.get(sectionIndex).key()).size()).get(j).label;

                    // The box starts checked when the stored code equals any option's value; with
                    // no options, or no match, it starts unchecked.
                    for (int s = 0; s < ddlList.size(); s++) {
                        if (ddlList.get(s).value.equals(value)) {

                            checkBox.setChecked(true);

                            break;
                        }
                    }

                    // CheckChangeListener gets the field position, the number 9 and this fragment.
                    checkBox.setOnCheckedChangeListener(new CheckChangeListener(j, 9, this));

                    rowViews.add(checkBox);
                    fieldsLayout.addView(checkBox);

                    break;
            }

            // The checkbox was added outside textInputLayout, so for CHK this step changes a
            // layout that is never shown and the box stays visible.
            if (s_DISPLAY_FLAG.equals("A")) {

                textInputLayout.setVisibility(View.VISIBLE);
            } else {
                textInputLayout.setVisibility(View.GONE);
            }
        }

        // Replaces the open row's entry in viewsByRow with the new list, so the outer list must
        // already have a slot at that index; that row's earlier views are dropped.
        viewsByRow.get(sections.get(sectionIndex).key()).set(answersBySection.get(sections.get(sectionIndex).key()).size(), rowViews);

    }


    /**
     * Numbers of 9 or less are passed with "0" to StringUtils.concat; larger ones become text
     * through String.valueOf, so 12 gives "12".
     */
    public final String checkDigit(int number) {
        return number <= 9 ? StringUtils.concat("0", number) : String.valueOf(number);
    }


    /**
     * Date picker dialog that writes the picked date into an EditText found by id and may make the
     * activity submit. The annotation silences the lint check that fragments have a public
     * no-argument constructor, which this class does not have.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        int id;
        String n_control_id;
        EditText date_picker_edtView;
        String datestring;
        int currentposition;
        String i_AUTOPOSTBACK;
        String s_TAB_MODE_IMPACT;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The dialog opens on today's date unless the field already holds text.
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
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date date = null;
                try {
                    // Existing text is parsed as dd/MM/yyyy with Locale.US, the pattern dateFormat
                    // writes, so a date picked earlier reopens on that day.
                    date = sdf.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            String fontcolor = "#ff0000";
            // This fragment is the date-set callback, so the user's choice arrives in onDateSet.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            TextView myMsg = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, myMsg);
            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            myMsg.setText(getString(R.string.date_picker));
            ExtendedHoursUtils.styleDatePicker(fontcolor, myMsg, "#FFD2DAA7", datePickerDialog, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            datePickerDialog.setTitle(getString(R.string.date_picker));

            return datePickerDialog;
        }

        /**
         * The field's text is read once here, so edits made after construction do not change the
         * date the dialog opens on.
         */
        public DatePickerFragment(int id, EditText edt, String autopostback, String tab_mode_impact, int currentposition, String n_control_id) {
            this.id = id;
            date_picker_edtView = edt;
            datestring = edt.getText().toString();
            this.i_AUTOPOSTBACK = autopostback;
            this.s_TAB_MODE_IMPACT = tab_mode_impact;
            this.currentposition = currentposition;
            this.n_control_id = n_control_id;
        }

        /**
         * Writes the picked date into the field and, when the field posts back, asks the activity
         * to submit for the stored position. DatePicker months are zero-based, as Calendar.set
         * expects.
         */
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {


            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);

            // The EditText is looked up again by id among the activity's views, so the id passed
            // in must belong to a view that is still attached.
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            date_picker_edtView.setText(dateFormat.format(c.getTime()));
            if (i_AUTOPOSTBACK.equals("1") || !s_TAB_MODE_IMPACT.equals("")) {
                ((TravelViewActivity) getActivity()).submitData(currentposition);
            }

        }

    }



    /**
     * Routes a button action by name. Add, save and submit are validated and passed on; previous
     * goes straight to the activity; next depends on the section type. Any other name does
     * nothing.
     */
    public final void handleAction(String type) {


        switch (type) {


            case "addbtn":
            case "savebtn":
            case "submitbtn":
                // All three share one path, and performAction decides what follows from the name.
                performAction(type, isSectionComplete());
                break;

            case "prevbtn":
                ((TravelViewActivity) getActivity()).goPrevious();
                break;

            // The section type is found by key among all sections, with "P" when none matches;
            // with unique keys this is the current section's own type.
            case "nextbtn":
                String tentativePageType = "P";
                String s_FORM_CODE = sections.get(sectionIndex).key;
                for (int i = 0; i < sections.size(); i++) {
                    String form_code = sections.get(i).key;
                    if (form_code.equals(s_FORM_CODE)) {
                        tentativePageType = sections.get(i).gridOrPlain;
                        break;
                    }
                }
                if (tentativePageType.equals("P")) {
                    performAction(type, isSectionComplete());
                } else if (tentativePageType.equals("G")) {
                    // For a grid section performAction only checks and copies values for next; the
                    // move itself comes from the confirmation dialog, which appears only when the
                    // check passed.
                    boolean isValidated = isSectionComplete();
                    performAction(type, isValidated);
                    if (isValidated) {

                        // Yes and No both use TravelDialogClickListener, with 0 for Yes and 1 for
                        // No.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setCancelable(true);
                        builder.setMessage("Are you sure want to move to next section ?");
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton(
                                "Yes",
                                new TravelDialogClickListener(this, 0));
                        builder.setNegativeButton(
                                "No",
                                new TravelDialogClickListener(this, 1));

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
                break;

        }

    }

    /**
     * Acts on a button after validation. When isFirstValidated is true, it copies the open row's
     * control values into the FormField objects of the matching group and then runs the action.
     * When false, it shows a Toast naming the first empty required field and returns.
     */
    public final void performAction(String actionType, boolean isFirstValidated) {
        if (isFirstValidated) {
            // The open row's views; each index h is paired with field h of the group's page at the
            // same row index.
            ArrayList<View> view = viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size());

            // copy the entered values of the current row back into its form fields
            for (int h = 0; h < view.size(); h++) {
                // Every group whose tabName matches receives the values, not only the first.
                for (int k = 0; k < sectionGroups.size(); k++) {
                    String sectionKey = sections.get(sectionIndex).key;
                    String s_FORM_CODE_LIST = sectionGroups.get(k).tabName;
                    if (sectionKey.equals(s_FORM_CODE_LIST)) {
                        FormField formField = (FormField) sectionGroups.get(k).rows.get(answersBySection.get(sections.get(sectionIndex).key).size()).items.get(h);
                        String s_OBJECT_TYPE = formField.ctrlType;
                        String s_USE_SELECTION = formField.searchableCombo;
                        String s_DISPLAY_FLAG = formField.active;
                        // Inactive fields keep their earlier userInputValue.
                        if (s_DISPLAY_FLAG.equals("A")) {
                            switch (s_OBJECT_TYPE) {

                                // A dropdown stores the code from selectionValues when searchable,
                                // otherwise from codeValues, and keeps the box text as
                                // userInputDisplayText.
                                case "DDL":
                                    String s_VALUE = "";
                                    String s_VALUES_EDIT = "";
                                    if (view.get(h) instanceof EditText) {
                                        EditText ddList = (EditText) view.get(h);

                                        s_VALUES_EDIT = ddList.getText().toString();

                                        if (s_USE_SELECTION.equals("Y")) {
                                            s_VALUE = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(h).label;
                                        } else {
                                            s_VALUE = codeValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(h).label;
                                        }

                                        // These writes change the FormField objects held in the
                                        // activity's formSections, since sectionGroups is that
                                        // same list.
                                        formField.userInputValue = s_VALUE;
                                        formField.userInputDisplayText = s_VALUES_EDIT;
                                    }

                                    break;

                                // REE takes its code from selectionValues and its display text
                                // from the box.
                                case "REE":
                                    String X_s_VALUES_EDIT = "";
                                    EditText txtDD;
                                    if (view.get(h) instanceof EditText) {
                                        txtDD = (EditText) view.get(h);
                                        X_s_VALUES_EDIT = txtDD.getText().toString();
                                        String s_VALUE1 = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(h).label;
                                        formField.userInputValue = s_VALUE1;
                                        formField.userInputDisplayText = X_s_VALUES_EDIT;

                                    }
                                    break;

                                case "TXA":
                                    if (view.get(h) instanceof EditText) {
                                        String name = ((EditText) view.get(h)).getText().toString();
                                        formField.userInputValue = name;
                                    }
                                    break;

                                case "CHK":
                                    CompoundButton chkEdit = null;
                                    if (view.get(h) instanceof CheckBox)
                                        chkEdit = (CheckBox) view.get(h);

                                    break;

                                case "TXT":
                                    if (view.get(h) instanceof EditText) {
                                        String name = ((EditText) view.get(h)).getText().toString();
                                        formField.userInputValue = name;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
            switch (actionType) {

                case "submitbtn":
                    ((TravelViewActivity) getActivity()).confirmAction("Submit ?", "SUBMIT");
                    break;


                // Saves the open row as a new grid row, then redraws the saved list and the next
                // open row.
                case "addbtn":

                    // The row's title comes from its first view, and its detail from the second,
                    // or the third when the second is empty. These views are cast to EditText, so
                    // those positions must hold text-based controls.
                    String contact = ((EditText) viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(0)).getText().toString();
                    String name = ((EditText) viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(1)).getText().toString();
                    if (name.equals("")) {
                        name = ((EditText) viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(2)).getText().toString();
                    }

                    ArrayList<FieldValuePair> sectionValues = answersBySection.get(sections.get(sectionIndex).key);
                    // Adding to the list held in the map raises the saved count by one, so below,
                    // size() points one past the row just saved and size() - 1 is that row.
                    sectionValues.add(new FieldValuePair(contact, name));

                    ArrayList<FormField> fields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).items;

                    for (int a = 0; a < fields.size(); a++) {
                        // Every view of the row just saved is cast to EditText, so each control in
                        // a row saved this way must be one.
                        String value = ((EditText) viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).get(a)).getText().toString();
                        FormField field = (FormField) pages.get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).items.get(a);
                        String fieldType = field.ctrlType;
                        String s_USE_SELECTION = field.searchableCombo;
                        switch (fieldType) {
                            case "TXT":
                                if (s_USE_SELECTION.equals("Y")) {
                                    // A searchable TXT field stores the selection's code and keeps
                                    // the typed text for display.
                                    field.userInputValue = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).get(a).label;
                                    field.userInputDisplayText = value;
                                } else {
                                    field.userInputValue = value;
                                }
                                break;
                            case "DDL":
                                // Dropdown codes come from selectionValues or codeValues as in the
                                // copy step above, with the box text as the display value.
                                if (s_USE_SELECTION.equals("Y")) {
                                    field.userInputValue = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).get(a).label;
                                } else {
                                    field.userInputValue = codeValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).get(a).label;
                                }
                                field.userInputDisplayText = value;
                                break;
                            case "REE":
                                field.userInputValue = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size() - 1).get(a).label;
                                field.userInputDisplayText = value;
                                break;
                        }
                    }

                    // The list is already in the map, so this put stores the same object again.
                    answersBySection.put(sections.get(sectionIndex).key, sectionValues);
                    // the last page stays the open row, which Submit, Save and Next read at the saved-row count
                    if (sectionValues.size() == pages.size()) {
                        // For example, with 3 pages and 1 saved row, an add makes 2 rows and page
                        // 2 opens. The next add makes 3, equal to pages.size(), so the pair just
                        // added is dropped, the count returns to 2 and page 2 is drawn again.
                        sectionValues.remove(pages.size() - 1);
                    }

                    // renderSection redraws the saved rows first, and the count check then either
                    // clears the entry area or draws the page at the new count.
                    renderSection();
                    if (answersBySection.get(sections.get(sectionIndex).key).size() == pages.size()) {
                        fieldsLayout.removeAllViews();
                        addButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                    } else if (answersBySection.get(sections.get(sectionIndex).key).size() < pages.size()) {

                        ArrayList<FormField> formFields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items;
                        buildFields(formFields);
                    }
                    break;

                // A plain section moves to the next section here, while a grid section waits for
                // the dialog opened in handleAction.
                case "nextbtn":

                    String tentativePageType = "P";
                    String s_FORM_CODE = sections.get(sectionIndex).key;
                    for (int i = 0; i < sections.size(); i++) {
                        String form_code = sections.get(i).key;
                        if (form_code.equals(s_FORM_CODE)) {
                            tentativePageType = sections.get(i).gridOrPlain;
                            break;
                        }
                    }


                    if (tentativePageType.equals("P")) {

                        ((TravelViewActivity) getActivity()).goNext();

                    }
                    break;

                case "savebtn":

                    ((TravelViewActivity) getActivity()).confirmAction("Save ?", "SAVE");
                    break;
            }

        } else {

            // Validation failed, so the same rules as isSectionComplete are walked to find the
            // first failing field and name it in a Toast. Here the page is always the one at the
            // open row's index, plain sections included.
            ArrayList<View> currentRows = viewsByRow.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size());
            ArrayList<FormField> pageFields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items;

            if (sections.get(sectionIndex).gridOrPlain.equals("P")) {
                pageFields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items;
            } else if (sections.get(sectionIndex).gridOrPlain.equals("G")) {
                pageFields = pages.get(answersBySection.get(sections.get(sectionIndex).key).size()).items;
            }

            for (int j = 0; j < pageFields.size(); j++) {
                FormField formField = pageFields.get(j);
                String label = formField.displayName;
                String fieldType = formField.ctrlType;
                String dataType = formField.dataType;
                String s_CAPTION_PLACEHOLDER = formField.mandatory;
                String s_DISPLAY_FLAG = formField.active;


                String s_value = "";
                if (s_DISPLAY_FLAG.equals("A") && s_CAPTION_PLACEHOLDER.equals("Y")) {
                    if (fieldType.equals("TXT") || fieldType.equals("TXA")) {
                        if (currentRows.get(j) instanceof EditText) {
                            s_value = ((EditText) currentRows.get(j)).getText().toString();
                        }

                        // An empty required text field gets "Please Enter" for Numeric and Varchar
                        // and "Please Choose" for Time and DateTime, followed by the field's
                        // label.
                        if (s_value.equals("")) {
                            switch (dataType) {

                                case "Numeric":
                                case "Varchar":
                                    Toast.makeText(this.getActivity(), "Please Enter " + label, Toast.LENGTH_LONG).show();
                                    return;

                                case "Time":
                                case "DateTime":
                                    Toast.makeText(this.getActivity(), "Please Choose " + label, Toast.LENGTH_LONG).show();
                                    return;

                                // Any other data type returns without a message.
                                default:
                                    return;
                            }
                        }
                    } else if (fieldType.equals("DDL")) {
                        // Dropdowns and REE fields whose code is "" or "-1" get "Please Select"
                        // with the field's label.
                        String value = codeValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label;
                        if (value.equals("") || value.equals("-1")) {
                            Toast.makeText(this.getActivity(), "Please Select " + label, Toast.LENGTH_LONG).show();
                            return;

                        }
                    } else if (fieldType.equals("REE")) {
                        String value = selectionValues.get(sections.get(sectionIndex).key).get(answersBySection.get(sections.get(sectionIndex).key).size()).get(j).label;
                        if (value.equals("") || value.equals("-1")) {
                            Toast.makeText(this.getActivity(), "Please Select " + label, Toast.LENGTH_LONG).show();
                            return;

                        }
                    } else if (fieldType.equals("CHK") && currentRows.get(j) instanceof CheckBox
                            && !((CheckBox) currentRows.get(j)).isChecked()) {
                        Toast.makeText(this.getActivity(), "Please Check " + label, Toast.LENGTH_LONG).show();
                        return;
                    }


                }
            }
        }

    }

    /**
     * Receives a search result and writes it into each matching field of this section's rows. Only
     * request code 235 with RESULT_OK and a non-null Triple under "ddrco_data_return" is handled;
     * anything else is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 235) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    Triple triple = (Triple) b.getSerializable("ddrco_data_return");
                    if (triple != null) {
                        // Walks the views of every row, both saved rows and the row under entry,
                        // so row i must have a page i in the matching group. triple.first is
                        // matched against each field's controlId. triple.second becomes the stored
                        // value and triple.third the shown text. Every matching field is updated,
                        // so one result can fill several fields.
                        ArrayList<ArrayList<View>> views = viewsByRow.get(sections.get(sectionIndex).key);
                        for (int s = 0; s < sectionGroups.size(); s++) {
                            String sectionKey = sectionGroups.get(s).tabName;
                            String s_FORM_CODE_LIST = sections.get(sectionIndex).key;
                            if (sectionKey.equals(s_FORM_CODE_LIST)) {
                                ArrayList<NamedList> rows = sectionGroups.get(s).rows;
                                String key_return = triple.first;
                                String obj_return = triple.third;
                                String value = triple.second;
                                for (int i = 0; i < views.size(); i++) {
                                    ArrayList<View> rowViews = views.get(i);
                                    for (int j = 0; j < rowViews.size(); j++) {

                                        FormField field = (FormField) rows.get(i).items.get(j);
                                        String fieldType = field.ctrlType;
                                        if (fieldType.equals("TXT") || fieldType.equals("DDL") || fieldType.equals("REE") || fieldType.equals("TXA")) {
                                            if (rowViews.get(j) instanceof EditText) {
                                                EditText etx = (EditText) rowViews.get(j);
                                                String s_USE_SELECTION = field.searchableCombo;
                                                String key = field.controlId;
                                                String tabModeImpact = field.tabModeImpact;
                                                String i_AUTOPOSTBACK = field.autoPostBack;
                                                // The value and detail are written into the
                                                // activity's objects directly. The form field is
                                                // taken from the group found by key above.
                                                if (s_USE_SELECTION.equals("Y")) {
                                                    if (key.equals(key_return)) {
                                                        etx.setText(obj_return);
                                                        ((FormField) ((TravelViewActivity) getActivity()).formSections.get(s).rows.get(i).items.get(j)).userInputValue = value;
                                                        ((FormField) ((TravelViewActivity) getActivity()).formSections.get(s).rows.get(i).items.get(j)).userInputDisplayText = obj_return;
                                                        ((TravelViewActivity) getActivity()).selectedOptions.get(sections.get(sectionIndex).key).get(i).get(j).label = value;
                                                        ((TravelViewActivity) getActivity()).selectedOptions.get(sections.get(sectionIndex).key).get(i).get(j).detail = obj_return;
                                                        // When the matched field posts back, the activity
                                                        // submits with this section's position rather than a
                                                        // row position.
                                                        if (i_AUTOPOSTBACK.equals("1") || !tabModeImpact.equals("")) {
                                                            ((TravelViewActivity) getActivity()).submitData(sectionIndex);
                                                        }

                                                    }
                                                }
                                                // An REE field is updated here even when it is not
                                                // searchable. A searchable REE passes both checks,
                                                // so its values are written twice and submitData may
                                                // run twice for one result.
                                                if (fieldType.equals("REE")) {
                                                    if (key.equals(key_return)) {
                                                        etx.setText(obj_return);

                                                        for (int k = 0; k < sectionGroups.size(); k++) {
                                                            String sectionKey1 = sections.get(sectionIndex).key;
                                                            String s_FORM_CODE_LIST1 = sectionGroups.get(k).tabName;
                                                            if (sectionKey1.equals(s_FORM_CODE_LIST1)) {
                                                                ((FormField) ((TravelViewActivity) getActivity()).formSections.get(k).rows.get(i).items.get(j)).userInputValue = value;
                                                                ((FormField) ((TravelViewActivity) getActivity()).formSections.get(k).rows.get(i).items.get(j)).userInputDisplayText = obj_return;
                                                                ((TravelViewActivity) getActivity()).selectedOptions.get(sections.get(sectionIndex).key).get(i).get(j).label = value;
                                                                ((TravelViewActivity) getActivity()).selectedOptions.get(sections.get(sectionIndex).key).get(i).get(j).detail = obj_return;

                                                                if (i_AUTOPOSTBACK.equals("1") || !tabModeImpact.equals("")) {
                                                                    ((TravelViewActivity) getActivity()).submitData(sectionIndex);
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }
    }
    /**
     * Reloads the section whenever it becomes visible while resumed, rebuilding from the shared
     * activity collections. Before the fragment is resumed, the load in onCreateView is the only
     * one.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadSection();
        }
    }

    /**
     * Reads theme colors, sets the shared date format, inflates the layout and finds its parts,
     * then loads the section. These steps come first because loadSection and the controls it
     * builds use every one of them.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        hintColor = ThemeUtils.getThemeColor(getActivity(), R.attr.label_color);
        textColor = ThemeUtils.getThemeColor(getActivity(), R.attr.text_color);
        tintColor = ThemeUtils.getThemeColor(getActivity(), R.attr.primary);
        ThemeUtils.applyTheme(getActivity(), R.attr.themeMain);
        // dateFormat is static, so each new view resets it, and every DatePickerFragment writes
        // through it.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        rootView = layoutInflater.inflate(R.layout.travel_customfragment, viewGroup, false);
        sectionsLayout = (LinearLayout) rootView.findViewById(R.id.table_lay);
        fieldsLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
        addButton = (Button) rootView.findViewById(R.id.addbtn);
        nextButton = (Button) rootView.findViewById(R.id.nextbtn);
        navigationLayout = (LinearLayout) rootView.findViewById(R.id.navLayout);

        // Runs last, once every layout, button and color field is set.
        loadSection();

        return rootView;
    }


}
