/*
 * Handles two kinds of click, chosen by which constructor built the listener. In mode 0 it runs a
 * form action for one section of InfoStoreGridItemDeclarationActivity: it parses the action
 * config, then either clears the section's EditText fields or validates each of its fields against
 * their descriptors. If all pass, it submits at once or after a confirm dialog. In mode 1 it
 * toggles one expandable row of CustomTravelFragment and hides or restores the fragment's fields
 * and buttons. Both modes read lists held by the owner.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.CustomTravelFragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import model.CategorySelection;
import model.ExpandState;
import model.NamedList;

import java.util.ArrayList;

public final class FormActionClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the first constructor and 1 by the second. onClick switches on it, and any value
     * other than 0 takes the fragment path.
     */
    public final int mode;
    /**
     * Held as Object and cast in onClick, to the activity in mode 0 or to the fragment otherwise,
     * so it must match the mode.
     */
    public final Object owner;
    /**
     * In mode 0 this is the section position whose fields are checked or cleared and which is
     * passed on to submission. In mode 1 it is the row position saved in ExpandState.
     */
    public final int index;
    /**
     * In mode 0 the three args are the action config, form name and department name. In mode 1
     * they are the row's detail layout, the layout holding all rows, and the row's arrow icon.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Mode-0 constructor. onClick reads the config as "|"-separated fields, with the action at
     * position 1, the confirm flag at 2 and the dialog message at 3.
     */
    public FormActionClickListener(int index, InfoStoreGridItemDeclarationActivity activity,
                                   String actionConfig, String formName,
                                   String deptName) {
        this.mode = 0;
        this.owner = activity;
        this.index = index;
        this.firstArg = actionConfig;
        this.secondArg = formName;
        this.thirdArg = deptName;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                InfoStoreGridItemDeclarationActivity act = (InfoStoreGridItemDeclarationActivity) owner;
                String actionConfig = (String) firstArg;
                String formName = (String) secondArg;
                String deptName = (String) thirdArg;

                String action = "";
                String confirmFlag = "";
                String dialogMessage = "";
                // The -1 limit keeps trailing empty parts, so "a|Submit|1|" still yields four
                // parts, with an empty message. Example: "a|Submit|1|Save now?" gives action
                // "Submit", confirmFlag "1" and the message "Save now?".
                String[] parts = actionConfig.split("\\|", -1);

                // With fewer than four parts the first missing index throws and is caught. Parts
                // already read are kept and the rest stay "". Example: "a|Clear" sets action to
                // "Clear" and leaves confirmFlag as "".
                try { //getting parts
                    action = parts[1];
                    confirmFlag = parts[2];
                    dialogMessage = parts[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the exact action "Clear" clears. Any other action, including an empty one
                // from a short config, runs validation.
                boolean shouldVerify = !action.equals("Clear");

                if (shouldVerify) {//verifying values
                    boolean isvalid = true;
                    // The label lets a failing field leave both loops at once, so only the first
                    // problem is reported.
                    loop:
                    for (int m = 0; m < act.sectionList.size(); m++) {
                        for (int j = 0; j < act.sectionList.get(m).entries.size(); j++) {
                            String fieldContent = act.sectionList.get(m).entries.get(j).text;
                            String[] entries = fieldContent.split("\u00A5", -1);

                            String indexId = entries[0];
                            String column = entries[1];
                            String label = entries[2];
                            String type = entries[3];
                            String dataType = entries[4];
                            String size = entries[5];
                            String isMandatory = entries[6];
                            String indexMin = entries[7];
                            String indexMax = entries[8];
                            String minRange = entries[9];
                            String maxRange = entries[10];
                            String loadOrder = entries[11];
                            String formatType = entries[12];
                            String defaultValue = entries[13];
                            String rowSpan = entries[14];
                            String isReadOnly = entries[15];
                            String parentId = entries[16];
                            String deviceId = entries[17];
                            String isVisible = entries[18];
                            String CancellationFlag = entries[19];
                            String dataSourceIndex = entries[20];
                            String dataSource = entries[21];
                            String dataSourceClickIndex = entries[22];
                            String AppInfoText = entries[23];
                            String IsParentDepend = entries[24];
                            String RuleId = entries[25];
                            String optionValue = entries[26];
                            String CancellationValue = " ";

                            // The 28th part is optional; without it CancellationValue keeps a
                            // single space.
                            if (entries.length >= 28) {
                                CancellationValue = entries[27];
                            }

                            // only the fields of the clicked section are checked
                            if (m == index) {
                                View getView = (act.viewRows.get(m)).get(j);
                                // A field with IsParentDepend "1" becomes required while its
                                // parent field holds a given value, even when isMandatory is not
                                // "1".
                                boolean optional = IsParentDepend.equals("1");
                                boolean isDependFalse = false;

                                if (optional) {
                                    // Every "ddl" is removed from dataSource, leaving "<parent
                                    // id>|<value>". Example: "ddl12|Yes" gives dType "12" and
                                    // dValues "Yes".
                                    String ddlIndex = dataSource.replace("ddl", "");
                                    // Without a limit, split drops trailing empty parts, so
                                    // "ddl12|" yields one part. Any count other than two skips the
                                    // dependency, and isDependFalse stays false.
                                    String[] ddlValues = ddlIndex.split("\\|");

                                    if (ddlValues.length == 2) {
                                        String dType = ddlValues[0];
                                        String dValues = ddlValues[1];
                                        String actionText = "";

                                        // Searches every section for entries whose indexId equals
                                        // dType. If several match, the value of the last one is
                                        // compared.
                                        for (int k = 0; k < act.sectionList.size(); k++) {
                                            for (int l = 0; l < act.sectionList.get(k).entries.size(); l++) {
                                                String nestContent = act.sectionList.get(k).entries.get(l).text;
                                                String[] item = nestContent.split("\u00A5", -1);

                                                String nestIndexId = item[0];
                                                String nestIndexColumn = item[1];
                                                String nestType = item[3];
                                                String nestDataType = item[4];
                                                String nestDataSourceIndex = item[20];

                                                if (dType.equals(nestIndexId)) {
                                                    if ((nestType.equals("DROPDOWNLIST") || nestType.equals("DROPDOWNLIST:DB")
                                                            || nestType.equals("BUTTON:DB") ||
                                                            nestType.equals("DATEPICKER") || nestType.equals("TEXTBOX") || nestType.equals("TEXTAREA"))
                                                            && (act.viewRows.get(k)).get(l) instanceof EditText) {
                                                        EditText editText = (EditText) (act.viewRows.get(k)).get(l);
                                                        // Dropdown-like parents are compared by their stored
                                                        // value from cellValues rather than the shown text.
                                                        // Date, textbox and textarea parents are compared by
                                                        // their visible text.
                                                        if (nestType.equals("DROPDOWNLIST") || nestType.equals("DROPDOWNLIST:DB") || nestType.equals("BUTTON:DB")) {
                                                            actionText = act.cellValues.get(k).get(l);
                                                        } else {
                                                            actionText = editText.getText().toString();
                                                        }
                                                    }

                                                    // An empty numeric parent counts as "0", so a
                                                    // dependency value of "0" also matches a blank
                                                    // number field.
                                                    if (nestDataType.equals("INT") || nestDataType.equals("BIGINT") || nestDataType.equals("NUMERIC")) {
                                                        if (actionText.equals("")) {
                                                            actionText = "0";
                                                        }
                                                    }
                                                    // A file-upload parent is compared through its
                                                    // filePathText view.
                                                    if (nestType.equals("FILEUPLOAD")) {
                                                        actionText = ((TextView) (act.viewRows.get(k)).get(l).findViewById(R.id.filePathText)).getText().toString();
                                                    }
                                                }
                                            }
                                        }
                                        // The field becomes required only on an exact,
                                        // case-sensitive match with the parent's current value.
                                        if (dValues.equals(actionText)) {
                                            isDependFalse = true;
                                        }
                                    }
                                }

                                // Each branch checks one field type. A passing check sets isvalid
                                // back to true, and a type not listed leaves isvalid unchanged.
                                if (type.equals("TEXTBOX")) {
                                    // A TEXTBOX whose view is not an EditText is not checked, and
                                    // it passes.
                                    if (getView instanceof EditText) {
                                        String text = ((EditText) getView).getText().toString();
                                        if (isMandatory.equals("1") || isDependFalse) {
                                            if (text.equals("")) {
                                                act.displayMessageWithClickListener("Please enter " + label);
                                                isvalid = false;
                                                break loop;
                                            } else {
                                                // Format is checked only when the field is required
                                                // and not empty, so an optional field is never
                                                // format-checked.
                                                if (formatType.equals("EMAIL") || formatType.equals("MOBILE")) {
                                                    if (!InfoStoreGridItemDeclarationActivity.isValidByType(text, formatType)) {
                                                        act.displayMessageWithClickListener("Invalid format (" + label + ")");
                                                        isvalid = false;
                                                        break loop;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    isvalid = true;
                                } else if (type.equals("DROPDOWNLIST")) {
                                    if (getView instanceof EditText) {
                                        EditText editText = (EditText) getView;
                                        String selectedText = editText.getText().toString();

                                        if (isMandatory.equals("1") || isDependFalse) {
                                            // "--" counts as the unselected placeholder, just like
                                            // empty text.
                                            if (selectedText.equals("--") || selectedText.equals("")) {
                                                act.displayMessageWithClickListener("Please select " + label);
                                                isvalid = false;
                                                break loop;
                                            }
                                        }
                                    }
                                    isvalid = true;
                                } else if (type.equals("TEXTAREA")) {
                                    // TEXTAREA follows the same rules as TEXTBOX, including the
                                    // email and mobile format check.
                                    if (getView instanceof EditText) {
                                        String text = ((EditText) getView).getText().toString();
                                        if (isMandatory.equals("1") || isDependFalse) {
                                            if (text.equals("")) {
                                                act.displayMessageWithClickListener("Please enter " + label);
                                                isvalid = false;
                                                break loop;
                                            } else {
                                                if (formatType.equals("EMAIL") || formatType.equals("MOBILE")) {
                                                    if (!InfoStoreGridItemDeclarationActivity.isValidByType(text, formatType)) {
                                                        act.displayMessageWithClickListener("Invalid format (" + label + ")");
                                                        isvalid = false;
                                                        break loop;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    isvalid = true;
                                } else if (type.equals("DROPDOWNLIST:DB") || type.equals("BUTTON:DB") || type.equals("AUTOCOMPLEDTEXT:DB") || type.equals("DATEPICKER")) {
                                    if (getView instanceof EditText) {
                                        EditText editText = (EditText) getView;
                                        String selectedText = editText.getText().toString();
                                        if (isMandatory.equals("1") || isDependFalse) {
                                            if (selectedText.equals("")) {
                                                act.displayMessageWithClickListener("Please select " + label);
                                                isvalid = false;
                                                break loop;
                                            }
                                        }
                                    }
                                    isvalid = true;
                                } else if (type.equals("FILEUPLOAD")) {
                                    // getView is a container here, and the path is read from its
                                    // filePathText child. This type reports a missing value with a
                                    // Toast instead of a dialog.
                                    TextView txtPreviousPathName = getView.findViewById(R.id.filePathText);
                                    String path = txtPreviousPathName.getText().toString();

                                    if (isMandatory.equals("1") || isDependFalse) {
                                        if (path.equals("")) {
                                            Toast.makeText(act, "Please select " + label, Toast.LENGTH_SHORT).show();
                                            isvalid = false;
                                            break loop;
                                        }
                                    }
                                    isvalid = true;
                                } else if (type.equals("RADIOBUTTONLIST")) {
                                    if (getView instanceof RadioGroup) {
                                        RadioGroup radioButton = (RadioGroup) getView;
                                        if (isMandatory.equals("1") || isDependFalse) {
                                            // getCheckedRadioButtonId returns -1 when no button in
                                            // the group is checked, which is the only failure for
                                            // this type.
                                            int selectedId = radioButton.getCheckedRadioButtonId();
                                            if (selectedId != -1) {
                                                RadioButton radioBtn = act.findViewById(selectedId);
                                                String selectedText = radioBtn.getText().toString();
                                                String selectedValue = radioBtn.getTag().toString();
                                            } else {
                                                act.displayMessageWithClickListener("Please select " + label);
                                                isvalid = false;
                                                break loop;
                                            }
                                        }
                                    }
                                    isvalid = true;
                                }
                            }
                        }
                    }

                    // With confirmFlag "1", submission waits for "Ok" in a dialog that cannot be
                    // dismissed any other way. ConfirmActionDialogListener receives the same arguments that
                    // submitStageValues would.
                    if (isvalid) {
                        boolean postalert = confirmFlag.equals("1");
                        if (postalert) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(act);
                            alert.setCancelable(false);
                            alert.setMessage(dialogMessage);
                            alert.setInverseBackgroundForced(true);
                            alert.setPositiveButton("Ok", new ConfirmActionDialogListener(index, act, actionConfig, formName, deptName));
                            alert.setNegativeButton("Cancel", new DismissClickListener(5));

                            AlertDialog alertDialog = alert.create();
                            alertDialog.show();
                        } else {
                            // Without confirmation the section is submitted at once, with the
                            // original unsplit action config.
                            act.submitStageValues(actionConfig, formName, deptName, index);
                        }
                    }
                } else { //clearing
                    // Only EditText views in the clicked section are emptied. Radio groups and
                    // file-upload containers keep their values, and nothing is validated or
                    // submitted.
                    for (int m = 0; m < act.sectionList.size(); m++) {
                        for (int j = 0; j < act.sectionList.get(m).entries.size(); j++) {
                            String fieldContent = act.sectionList.get(m).entries.get(j).text;
                            fieldContent.split("\u00A5", -1);

                            if (m == index) {
                                View editText = act.viewRows.get(m).get(j);
                                if (editText instanceof EditText) {
                                    ((EditText) editText).setText("");
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Mode 1 decides by the detail layout's current visibility. A layout that is
                // INVISIBLE matches neither branch, so the click then does nothing.
                LinearLayout detailLayout = (LinearLayout) firstArg;
                int visibility = detailLayout.getVisibility();
                if (visibility == View.GONE) {
                    // collapse all rows, then expand the clicked one
                    CustomTravelFragment fragment = (CustomTravelFragment) owner;
                    // The row count is the number of saved answers under the current section's
                    // key. itemsLayout must have at least that many children, each holding
                    // expandImg and rowLayout views.
                    for (int i = 0; i < ((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).size(); i++) {
                        View childAt = ((LinearLayout) secondArg).getChildAt(i);
                        AppCompatImageView arrowView = (AppCompatImageView) childAt.findViewById(R.id.expandImg);
                        LinearLayout childLayout = (LinearLayout) childAt.findViewById(R.id.rowLayout);
                        arrowView.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_expand_more, null));
                        childLayout.setVisibility(View.GONE);
                    }
                    detailLayout.setVisibility(View.VISIBLE);
                    // visibilityStates stores, per section position, which row was last opened ("O")
                    // or closed ("C").
                    fragment.visibilityStates.set(fragment.sectionIndex, new ExpandState(index, "O"));
                    ((AppCompatImageView) thirdArg)
                            .setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_expand_less, null));
                    // While a row is open, the entry fields and the add and next buttons are
                    // hidden.
                    fragment.fieldsLayout.setVisibility(View.GONE);
                    fragment.addButton.setVisibility(View.GONE);
                    fragment.nextButton.setVisibility(View.GONE);
                    return;
                }
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    detailLayout.setVisibility(View.GONE);
                    AppCompatImageView toggleIcon = (AppCompatImageView) thirdArg;
                    CustomTravelFragment fragment = (CustomTravelFragment) owner;
                    toggleIcon.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_expand_more, null));
                    fragment.visibilityStates.set(fragment.sectionIndex, new ExpandState(index, "C"));
                    // After closing, if fewer answers are saved than there are pages, the next
                    // page's fields are built. Example: with 2 answers and 5 pages the form is
                    // rebuilt from pages.get(2).items. With 5 answers nothing is rebuilt, but the
                    // fields and buttons are still shown again.
                    if (((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key)).size()
                            < fragment.pages.size()) {
                        fragment.buildFields(((NamedList) fragment.pages.get(((ArrayList) fragment.answersBySection.get(((CategorySelection) fragment.sections.get(fragment.sectionIndex)).key))
                                .size())).items);
                    }
                    fragment.fieldsLayout.setVisibility(View.VISIBLE);
                    fragment.addButton.setVisibility(View.VISIBLE);
                    fragment.nextButton.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Mode-1 constructor. Here the int index comes after the two layouts, unlike in the mode-0
     * constructor.
     */
    public FormActionClickListener(CustomTravelFragment fragment, LinearLayout detailLayout,
                                   LinearLayout itemsLayout, int index, AppCompatImageView toggleIcon) {
        this.mode = 1;
        this.owner = fragment;
        this.firstArg = detailLayout;
        this.secondArg = itemsLayout;
        this.index = index;
        this.thirdArg = toggleIcon;
    }
}
