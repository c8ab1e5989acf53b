/*
 * Handles the choice made in many list and confirm dialogs through one
 * DialogInterface.OnClickListener, where an integer type picks a branch and two untyped objects,
 * target and extra, carry whatever that branch casts them to. The tax branches copy a picked code
 * into the form's row data, rebuild the row label with its limit, and reset or prefill the amount
 * widget held in the static TaxDeclarationFormActivity.editTexts list. The travel branches store a
 * picked option on the form model, post collected form values to the travel action endpoint, or
 * open a dashboard or details screen. Every branch calls dismiss, some first and some only after
 * their updates.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.CategoryPickTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.PickTypesTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelDashboardResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelPickTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelPickTypesTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelResponseCallback2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelViewActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.FormResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDetailsResponseListener;
import app.approval.ui.LeaveResponseHandler;
import common.AppConstants;
import model.FormField;
import model.Item;
import model.NamedList;
import model.TabConfig;
import app.network2.ApiClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Each instance is bound to one branch when it is built, and its fields are final, so a dialog
 * that needs another behaviour needs another instance. Nothing checks that type, target and extra
 * fit together: a mismatched set fails with a ClassCastException only when the user clicks.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch. Values 0 to 22 have their own cases and any other value runs the
     * default branch.
     */
    public final int type;
    /**
     * The listener, callback, activity or handler that the branch reads and writes. Each branch
     * casts it to the one class it expects.
     */
    public final Object target;
    /**
     * For picker branches, a View whose id is used to find the EditText to fill. For the confirm
     * and navigation branches, a String such as a status, a claim id or the marker "Dashboard".
     */
    public final Object extra;

    /**
     * Stores the three values as given. A null is accepted here and fails only when the chosen
     * branch dereferences it.
     */
    public DialogClickHandler(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the position the user tapped in the dialog's list. Picker branches use it as
        // the index into the option lists the dialog was built from, so those lists and the shown
        // items must be in the same order. The confirm and navigation branches ignore it.
        switch (type) {
            case 0:
            {
                // Second-level tax component picker. The listener carries the activity, the row it
                // belongs to (rowIndex), the option list key (optionKey) and the row's
                // configuration strings used below.
                TaxPickerTouchListener listener = (TaxPickerTouchListener) target;
                // Looks the EditText up again by the tapped view's id instead of casting the view,
                // and keeps it on the activity as secondValueEdit.
                listener.activity.secondValueEdit = (EditText) listener.activity.findViewById(
                        ((View) extra).getId());
                // The picked item's name is what the user sees. Its code, not its name, is what is
                // stored on the row.
                listener.activity.secondValueEdit.setText(listener.activity
                        .secondDropdownItems.get(listener.optionKey).get(which).name);
                // rowIndex selects the row's component entry; it must be a valid index into
                // rowDetails and labelViews.
                listener.activity.rowDetails.get(listener.rowIndex).label =
                        listener.activity.secondDropdownItems.get(listener.optionKey).get(which).code;
                // limits is a comma-separated list of code|limit pairs, for example "A|100,B|200";
                // picking code B makes total "(Limit 200)". An empty limits string skips this
                // block, so the label keeps its old text and the amount is left as it was. Every
                // pair whose code can match must have a limit after the bar, or cellalist[1]
                // throws ArrayIndexOutOfBoundsException.
                if (!listener.limits.equals("")) {
                    String[] alist = listener.limits.split(",");
                    int j;
                    for (j = 0; j < alist.length; j++) {
                        // The bar is escaped because split takes a regular expression, and a bare
                        // | would split between every character.
                        String[] cellalist = alist[j].split("\\|");
                        if (listener.activity.secondDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {
                            String total = "(Limit " + cellalist[1] + ")";
                            // The row label is rebuilt from listener.label on each match instead
                            // of being appended to, so repeated picks do not stack limit texts.
                            // The title part gets an absolute size of 45 pixels in the activity's
                            // titleColor, and the limit part gets 30 pixels in gray.
                            SpannableString ss1 = new SpannableString(listener.label);
                            ss1.setSpan(new AbsoluteSizeSpan(45), 0,
                                    listener.label.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(listener.activity.
                                            titleColor), 0,
                                    listener.label.length(), 0);
                            SpannableString ss2 = new SpannableString(total);
                            ss2.setSpan(new AbsoluteSizeSpan(30), 0,
                                    total.length(), Spanned
                                            .SPAN_INCLUSIVE_INCLUSIVE);
                            ss2.setSpan(new ForegroundColorSpan(Color.GRAY),
                                    0, total.length(), 0);
                            CharSequence concatenate;
                            // showLimit "0" drops the limit text but keeps the trailing space. Any
                            // other value shows it.
                            if (!listener.showLimit.equals("0")) {
                                concatenate = TextUtils.concat(ss1,
                                        " ", ss2);
                            } else {
                                concatenate = TextUtils.concat(ss1,
                                        " ");
                            }
                            ((TextView) listener.activity.labelViews.get(listener.rowIndex))
                                    .setText(concatenate);

                            // Position of the amount field after the dependent columns present in this row
                            int pos = listener.fieldIndex;

                            // A dependency counts as present unless it is the empty string or the
                            // literal text "null". Example: fieldIndex 3 with the first and second
                            // dependencies set and the other two empty gives 3 - 1 + 1 + 1 = 4, so
                            // editTexts entry 4 is set to "0".
                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            // The reset to "0" happens once for each matching pair. The default
                            // amounts applied next can overwrite it when the same code also
                            // appears there.
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText("0");

                        }
                    }
                }

                // defaultAmounts uses the same comma-separated code|amount layout as limits, and
                // it is read even when limits is empty. A matching code writes its amount into the
                // row's amount widget; for example "A|500" puts 500 there when code A is picked.
                // Because this block runs after the limit block, a default amount wins over the
                // "0" written above.
                String[] alist = listener.defaultAmounts.split(",");
                int i, j;
                for (j = 0; j < alist.length; j++) {
                    String[] cellalist = alist[j].split("\\|");
                    for (i = 0; i < cellalist.length; i++) {
                        if (listener.activity.secondDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {
                            // Derived by the same rule as in the limit block, so the reset and the
                            // default land on the same widget for a given row.
                            int pos = listener.fieldIndex;

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText(cellalist[1]);

                            // readOnly "Y" locks the prefilled amount against focus and typing.
                            // Any other value makes it focusable again, so picking a code that has
                            // a default but no lock undoes an earlier lock on that widget.
                            if (listener.readOnly.equals("Y")) {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (false);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(false);
                                }
                            } else {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (true);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(true);
                                }
                            }
                        }
                    }
                }
                // The dialog closes only after all updates, so an exception above leaves it open.
                dialog.dismiss();
            }
            break;
            // Third-level tax component picker. Same flow as the second level, but it reads
            // thirdDropdownItems and stores the third field's code on the row.
            case 1:
            {
                // Uses the same listener type as the second-level branch. Only the option list it
                // reads and the row field it writes differ.
                TaxPickerTouchListener listener = (TaxPickerTouchListener) target;
                // The located EditText is kept on the activity as thirdValueEdit.
                listener.activity.thirdValueEdit = (EditText) listener.activity.findViewById(
                        ((View) extra).getId());
                listener.activity.thirdValueEdit.setText(listener.activity
                        .thirdDropdownItems.get(listener.optionKey).get(which).name);
                // The code goes into the row's value field, while the second level writes label
                // and the fourth level writes extra.
                listener.activity.rowDetails.get(listener.rowIndex).value =
                        listener.activity.thirdDropdownItems.get(listener.optionKey).get(which).code;
                // Same code|limit format and the same empty-string skip as in the second-level
                // branch, matched against the third-level code.
                if (!listener.limits.equals("")) {
                    String[] alist = listener.limits.split(",");
                    int j;
                    for (j = 0; j < alist.length; j++) {
                        String[] cellalist = alist[j].split("\\|");
                        if (listener.activity.thirdDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {
                            String total = "(Limit " + cellalist[1] + ")";
                            SpannableString ss1 = new SpannableString(listener.label);
                            ss1.setSpan(new AbsoluteSizeSpan(45), 0,
                                    listener.label.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(listener.activity.
                                            titleColor), 0,
                                    listener.label.length(), 0);
                            SpannableString ss2 = new SpannableString(total);
                            ss2.setSpan(new AbsoluteSizeSpan(30), 0,
                                    total.length(), Spanned
                                            .SPAN_INCLUSIVE_INCLUSIVE);
                            ss2.setSpan(new ForegroundColorSpan(Color.GRAY),
                                    0, total.length(), 0);
                            CharSequence concatenate;
                            if (!listener.showLimit.equals("0")) {
                                concatenate = TextUtils.concat(ss1,
                                        " ", ss2);
                            } else {
                                concatenate = TextUtils.concat(ss1,
                                        " ");
                            }
                            ((TextView) listener.activity.labelViews.get(listener.rowIndex))
                                    .setText(concatenate);
                            // Here the first and second dependencies are each subtracted and then
                            // added back when present. Example: fieldIndex 5 with the first,
                            // second and third set and the fourth empty gives 5 - 1 - 1 + 1 + 1 +
                            // 1 = 6.
                            int pos = listener.fieldIndex;

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText("0");

                        }
                    }
                }

                // Prefills the amount from code|amount pairs after the limit reset, so a matching
                // default replaces the "0".
                String[] alist = listener.defaultAmounts.split(",");
                int i, j;
                for (j = 0; j < alist.length; j++) {
                    String[] cellalist = alist[j].split("\\|");
                    for (i = 0; i < cellalist.length; i++) {
                        if (listener.activity.thirdDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {

                            // Computed exactly as in the limit block above, so both writes hit the
                            // same widget.
                            int pos = listener.fieldIndex;

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText(cellalist[1]);

                            // Locks or unlocks the prefilled amount by readOnly, as in the
                            // second-level branch.
                            if (listener.readOnly.equals("Y")) {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (false);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(false);
                                }
                            } else {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (true);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(true);
                                }
                            }
                        }
                    }
                }

                // Closing last means a thrown exception above leaves the picker open.
                dialog.dismiss();
            }
            break;
            // Fourth-level tax component picker. Same flow, reading fourthDropdownItems and
            // storing the fourth field's code on the row.
            case 2:
            {
                // Fourth-level picker, sharing TaxPickerTouchListener with the other component
                // levels.
                TaxPickerTouchListener listener = (TaxPickerTouchListener) target;
                // The located EditText is kept on the activity as fourthValueEdit.
                listener.activity.fourthValueEdit = (EditText) listener.activity.findViewById(
                        ((View) extra).getId());
                listener.activity.fourthValueEdit.setText(listener.activity
                        .fourthDropdownItems.get(listener.optionKey).get(which).name);
                // Writes the picked code to the row's extra field.
                listener.activity.rowDetails.get(listener.rowIndex).extra =
                        listener.activity.fourthDropdownItems.get(listener.optionKey).get(which).code;
                // Limit pairs are matched against the fourth-level item's code.
                if (!listener.limits.equals("")) {
                    String[] alist = listener.limits.split(",");
                    int j;
                    for (j = 0; j < alist.length; j++) {
                        String[] cellalist = alist[j].split("\\|");
                        if (listener.activity.fourthDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {
                            String total = "(Limit " + cellalist[1] + ")";
                            SpannableString ss1 = new SpannableString(listener.label);
                            ss1.setSpan(new AbsoluteSizeSpan(45), 0,
                                    listener.label.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(listener.activity.
                                    titleColor), 0, listener.label.length(), 0);
                            SpannableString ss2 = new SpannableString(total);
                            ss2.setSpan(new AbsoluteSizeSpan(30), 0,
                                    total.length(), Spanned
                                            .SPAN_INCLUSIVE_INCLUSIVE);
                            ss2.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
                                    total.length(), 0);
                            CharSequence concatenate;
                            if (!listener.showLimit.equals("0")) {
                                concatenate = TextUtils.concat(ss1,
                                        " ", ss2);
                            } else {
                                concatenate = TextUtils.concat(ss1,
                                        " ");
                            }
                            ((TextView) listener.activity.labelViews.get(listener.rowIndex))
                                    .setText(concatenate);
                            // The first three dependencies are subtracted when present and all
                            // four are added back when present. Example: fieldIndex 6 with all
                            // four set gives 6 - 3 + 4 = 7; with none set it stays 6.
                            int pos = listener.fieldIndex;

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText("0");
                        }
                    }
                }

                // Default amounts for the fourth-level code, applied after and over any "0" reset.
                String[] alist = listener.defaultAmounts.split(",");
                int i, j;
                for (j = 0; j < alist.length; j++) {
                    String[] cellalist = alist[j].split("\\|");
                    for (i = 0; i < cellalist.length; i++) {
                        if (listener.activity.fourthDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {

                            // Same position as in the limit block of this branch.
                            int pos = listener.fieldIndex;

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos--;
                            }

                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText(cellalist[1]);

                            // readOnly decides whether the prefilled amount can be focused and
                            // edited.
                            if (listener.readOnly.equals("Y")) {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (false);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(false);
                                }
                            } else {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof
                                        EditText) {
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos)).setFocusable
                                            (true);
                                    ((EditText) TaxDeclarationFormActivity
                                            .editTexts.get(pos))
                                            .setFocusableInTouchMode(true);
                                }
                            }
                        }
                    }
                }

                // Closes the picker once the row, label and amount are updated.
                dialog.dismiss();
            }
            break;
            // Tax type picker. The label comes from spareListTwo and the code and limit from
            // dropdownOptions, both at the same optionIndex and which, so the two lists must stay
            // parallel.
            case 3:
            {
                // Tax type picker. The listener supplies optionIndex into the activity's option
                // lists, codeIndex into ageValues, rowIndex into labelViews and fieldIndex for the
                // amount widget.
                TaxTypePickerTouchListener listener = (TaxTypePickerTouchListener) target;
                // The located EditText is kept on the activity as selectEdit.
                listener.activity.selectEdit = (EditText) listener.activity.findViewById(
                        ((View) extra).getId());
                // spareListTwo holds untyped entries, each cast to a String[] of display texts.
                listener.activity.selectEdit.setText(((String[]) listener.activity
                        .spareListTwo.get(listener.optionIndex))[which]);
                // The option's label is the code that is stored; its value is what the limit text
                // shows below.
                String value = listener.activity.dropdownOptions.get(
                        listener.optionIndex)[which].label;
                // set replaces the code at codeIndex. codeIndex must be below the list's current
                // size, or it throws IndexOutOfBoundsException.
                listener.activity.ageValues.set(listener.codeIndex,
                        value);
                String total;

                // Records the picked position on the activity; each later pick in this branch
                // overwrites it.
                listener.activity.selectedOptionIndex = which;

                // Unlike the component pickers, the label is rebuilt on every pick with no limits
                // string to match. For example, an option whose value is 5000 gives "(Limit
                // 5000)".
                total = "(Limit " + listener.activity.dropdownOptions
                        .get(listener.optionIndex)[which].value + ")";
                SpannableString ss1 = new SpannableString(listener.label);

                ss1.setSpan(new AbsoluteSizeSpan(45), 0,
                        listener.label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss1.setSpan(new ForegroundColorSpan(listener.activity
                        .titleColor), 0, listener.label.length(), 0);
                SpannableString ss2 = new SpannableString(total);
                ss2.setSpan(new AbsoluteSizeSpan(30), 0, total.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss2.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
                        total.length(), 0);
                CharSequence concatenate;
                // showLimit "0" hides the limit text and keeps only the title and a space.
                if (!listener.showLimit.equals("0")) {
                    concatenate = TextUtils.concat(ss1,
                            " ", ss2);
                } else {
                    concatenate = TextUtils.concat(ss1,
                            " ");
                }
                ((TextView) listener.activity.labelViews.get(listener.rowIndex))
                        .setText(concatenate);
                // The dialog closes before the amount is reset. The amount field is the row's
                // last widget in editTexts.
                dialog.dismiss();
                ((EditText) TaxDeclarationFormActivity.editTexts.get(listener.activity.valueWidgetIndex(listener.fieldIndex))).setText("0");
            }
            break;
            case 4:
            {

                // Second tax type picker. Besides storing the code, it can hide or show rows, ask
                // the server for component details and push the value to linked fields, so it has
                // the widest side effects of the tax branches.
                TaxSecondTypePickerTouchListener listener = (TaxSecondTypePickerTouchListener) target;
                listener.activity.selectEdit = (EditText) listener.activity.findViewById(
                        ((View) extra).getId());
                // Display text comes from spareListTwo at optionIndex, as in the first tax type
                // picker.
                listener.activity.selectEdit.setText(((String[]) listener.activity
                        .spareListTwo.get(listener.optionIndex))[which]);
                String value = listener.activity.dropdownOptions.get(
                        listener.optionIndex)[which].label;
                // Stores the code in selectedKeys at codeIndex. set needs an existing entry there,
                // or it throws IndexOutOfBoundsException.
                listener.activity.selectedKeys.set(listener.codeIndex,
                        value);
                // Dismisses before the follow-up work, so the dialog is gone even if a later step
                // throws.
                dialog.dismiss();

                // Row visibility and the server request only happen when toggleVisibility is "Y".
                // The linked-value calls at the end run either way.
                if (listener.toggleVisibility.equals("Y")) {

                    // With an empty hiddenMapping, every row is made visible.
                    if (!listener.hiddenMapping.equals("")) {
                        // Entries are "componentId_subComponentId" separated by '|'
                        String[] mstArray = listener.hiddenMapping.split("\\|");
                        int i;
                        for (i = 0; i < mstArray.length; i++) {
                            // Every entry must contain an underscore, or reading mstArray1[1]
                            // throws ArrayIndexOutOfBoundsException.
                            String[] mstArray1 = mstArray[i].split("_");
                            String compId = mstArray1[0];
                            String subCompId = mstArray1[1];
                            // On the first entry whose component id equals the picked code, the
                            // inner loop walks all entries again and hides every row whose
                            // subComponent is listed for that code. Example: hiddenMapping
                            // "1_10|1_11|2_20" with code "1" hides the rows of sub-components 10
                            // and 11; code "2" hides only 20.
                            if (value.equals(compId)) {
                                for (int jk = 0; jk < mstArray.length; jk++) {
                                    String[] mstArray2 = mstArray[jk].split("_");
                                    compId = mstArray2[0];
                                    String subCompId2 = mstArray2[1];
                                    if (value.equals(compId)) {
                                        int j;
                                        // rowLayouts is indexed in step with components, so it
                                        // must hold at least components.size() layouts.
                                        for (j = 0; j < listener.activity.components.size(); j++) {
                                            if (subCompId2.equals(listener.activity.components
                                                    .get(j).subComponent)) {

                                                listener.activity.rowLayouts[j].setVisibility(View.GONE);

                                            }
                                        }
                                    }
                                }
                                // Leaving the loop early keeps i below the length, which is how
                                // the check after the loop knows that a match was found.
                                break;
                            }
                        }
                        // Only when no entry matched are all rows shown. Example: code "3" against
                        // the mapping "1_10|1_11|2_20" matches nothing, i reaches 3, and every row
                        // becomes visible.
                        if (i >= mstArray.length) {
                            for (int j = 0; j < listener.activity.components.size(); j++) {
                                listener.activity.rowLayouts[j].setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        int j;
                        for (j = 0; j < listener.activity.components.size(); j++) {
                            listener.activity.rowLayouts[j].setVisibility(View.VISIBLE);
                        }
                    }

                    // Mode "I" asks the server for component details for the chosen value. The
                    // reply is handled by TaxDeclarationResponseHandler.
                    if (listener.mode.equals("I")) {
                        // The request carries the session and identity values from the activity,
                        // module "6", an empty taxDeclarationDetails array, sub-component "0" and
                        // the picked code as selfLetout.
                        TaxDeclarationFormActivity activity = listener.activity;
                        String url = AppConstants.baseUrl + AppConstants.componentDetailsPath;
                        String requestFailureTitle = activity.getResources()
                                .getString(R.string.empty_json);
                        JSONObject actObj = new JSONObject();
                        // The object starts empty, so each accumulate call adds a single key. A
                        // JSONException is only printed, and the request is still sent with
                        // whatever keys were added.
                        try {
                            actObj.accumulate("moduleId", "6");
                            actObj.accumulate("empId", activity.employeeId);
                            actObj.accumulate("userCode", activity.userCode);
                            actObj.accumulate("companyId", activity.companyId);
                            actObj.accumulate("SessionKey", activity.sessionKey);
                            actObj.accumulate("taxDeclarationDetails", new JSONArray());
                            actObj.accumulate("subComponentId", "0");
                            actObj.accumulate("componentId", activity.componentId);
                            actObj.accumulate("selfLetout", value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clears every amount (each row's last widget) except the retained
                        // sub-component's.
                        for (int j = 0; j < activity.components.size(); j++) {
                            // Amounts are blanked before the request is sent. Only the row whose
                            // subComponent equals retainedSubComponentId keeps its amount.
                            if (!activity.components.get(j).subComponent.equals(listener.retainedSubComponentId)) {
                                ((EditText) TaxDeclarationFormActivity.editTexts.get(activity.valueWidgetIndex(j))).setText("");
                            }
                        }
                        ApiClient userFunctions = new ApiClient(activity);
                        // The reply goes to a TaxDeclarationResponseHandler built for this
                        // activity with code 0.
                        userFunctions.postPinChange(url, actObj, new TaxDeclarationResponseHandler(activity, 0));
                    }
                }

                // Runs whether or not toggleVisibility is "Y": a non-empty subComponentTarget
                // receives the picked code.
                if (!listener.subComponentTarget.equals("")) {
                    listener.activity.changeSubComponevalue(listener.subComponentTarget, value);
                }
                // A non-empty dependentTarget gets linked values applied from the picked code,
                // after the sub-component update.
                if (!listener.dependentTarget.equals("")) {
                    listener.activity.applyLinkedValues(listener.dependentTarget, value);
                }
            }
            break;
            case 5:
            {
                // First-level tax component picker. Same flow as the other levels, storing
                // the first field's code on the row.
                TaxPickerTouchListener listener = (TaxPickerTouchListener) target;
                // The located EditText is kept on the activity as firstValueEdit, and the code is
                // written to the row's key field.
                listener.activity.firstValueEdit = (EditText) listener.activity
                        .findViewById(((View) extra).getId());
                listener.activity.firstValueEdit.setText(listener.activity.
                        firstDropdownItems.get(listener.optionKey).get(which).name);
                listener.activity.rowDetails.get(listener.rowIndex).key =
                        listener.activity.firstDropdownItems.get(listener.optionKey)
                                .get(which).code;
                // Limit pairs are matched against the first-level code.
                if (!listener.limits.equals("")) {
                    String[] alist = listener.limits.split(",");
                    int j;
                    for (j = 0; j < alist.length; j++) {
                        String[] cellalist = alist[j].split("\\|");
                        if (listener.activity.firstDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {

                            String total = "(Limit " + cellalist[1] + ")";
                            SpannableString ss1 = new SpannableString(listener.label);
                            ss1.setSpan(new AbsoluteSizeSpan(45), 0,
                                    listener.label.length(), Spanned.
                                            SPAN_INCLUSIVE_INCLUSIVE);
                            ss1.setSpan(new ForegroundColorSpan(listener.activity.titleColor), 0,
                                    listener.label.length(), 0);
                            SpannableString ss2 = new SpannableString(total);
                            ss2.setSpan(new AbsoluteSizeSpan(30), 0,
                                    total.length(), Spanned.
                                            SPAN_INCLUSIVE_INCLUSIVE);
                            ss2.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
                                    total.length(), 0);
                            CharSequence concatenate;
                            if (!listener.showLimit.equals("0")) {
                                concatenate = TextUtils.concat(ss1,
                                        " ", ss2);
                            } else {
                                concatenate = TextUtils.concat(ss1,
                                        " ");
                            }
                            ((TextView) listener.activity.labelViews.get(listener.rowIndex))
                                    .setText(concatenate);
                            // At the first level nothing is subtracted; each present dependency
                            // only adds one. Example: fieldIndex 2 with the first and third set
                            // gives 2 + 1 + 1 = 4.
                            int pos = listener.fieldIndex;
                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText("0");

                        }
                    }
                }
                // Default amounts are matched against the first-level code and overwrite any reset
                // made above.
                String[] alist = listener.defaultAmounts.split(",");
                int i, j;
                for (j = 0; j < alist.length; j++) {
                    String[] cellalist = alist[j].split("\\|");
                    for (i = 0; i < cellalist.length; i++) {
                        if (listener.activity.firstDropdownItems.get(listener.optionKey).get(which)
                                .code.equals(cellalist[0])) {

                            int pos = listener.fieldIndex;
                            if (!listener.firstDependency.equals("") && !listener.firstDependency
                                    .equals("null")) {
                                pos++;
                            }

                            if (!listener.secondDependency.equals("") && !listener.secondDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.thirdDependency.equals("") && !listener.thirdDependency
                                    .equals("null")) {
                                pos++;
                            }
                            if (!listener.fourthDependency.equals("") && !listener.fourthDependency
                                    .equals("null")) {
                                pos++;
                            }
                            ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setText(cellalist[1]);

                            // readOnly "Y" locks the prefilled amount; other values unlock it.
                            if (listener.readOnly.equals("Y")) {
                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof EditText) {
                                    ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setFocusable(false);
                                    ((EditText) TaxDeclarationFormActivity.
                                            editTexts.get(pos)).
                                            setFocusableInTouchMode(false);
                                }
                            } else {

                                if (TaxDeclarationFormActivity.editTexts.get(pos) instanceof EditText) {
                                    ((EditText) TaxDeclarationFormActivity.editTexts.get(pos)).setFocusable(true);
                                    ((EditText) TaxDeclarationFormActivity.
                                            editTexts.get(pos)).
                                            setFocusableInTouchMode(true);
                                }
                            }
                        }
                    }
                }
                // Closes the picker after the row is updated.
                dialog.dismiss();
            }
            break;
            case 6:
            {
                // Closes first, so the dialog goes away even when no navigation follows.
                dialog.dismiss();

                // Only the extra value "Dashboard" navigates. Any other string just closes the
                // dialog, and a non-String extra fails the cast.
                if (((String) extra).equals("Dashboard")) {
                    LeaveResponseHandler handler = (LeaveResponseHandler) target;
                    Intent intent;

                    // appDesignVersion picks the host screen: "V1" opens Menu_Container_Activity,
                    // "V" opens SlidingDrawer, and anything else stays put. A fragment no longer
                    // attached to an activity returns early, because the Intent needs that
                    // activity as its context.
                    if (handler.fragment.appDesignVersion.equals("V1")) {
                        if (handler.fragment.getActivity() == null) {
                            return;
                        }
                        intent = new Intent(handler.fragment.getActivity(),
                                Menu_Container_Activity.class);
                    } else if (handler.fragment.appDesignVersion.equals("V")) {
                        if (handler.fragment.getActivity() == null) {
                            return;
                        }
                        intent = new Intent(handler.fragment.getActivity(),
                                SlidingDrawer.class);
                    } else {
                        return;
                    }
                    // The host screen receives pageno 12 and approver list position 0 as extras.
                    intent.putExtra("pageno", 12);
                    intent.putExtra("travel_selectedposition_approver", 0);
                    handler.fragment.startActivity(intent);
                    // Replaces the default transition with a slide from the right. It is called
                    // right after startActivity, which is when it takes effect.
                    handler.fragment.getActivity()
                            .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            }
            break;
            case 7:
            {
                // Dismisses first, then builds and posts the approver's decision together with the
                // approver's editable field values.
                dialog.dismiss();
                TravelApproverViewDetailsActivity activity = (TravelApproverViewDetailsActivity) target;
                // extra is the action: "Approve" sends APPROVED, and any other string sends
                // REJECTED.
                String type1 = (String) extra;
                final SharedPreferences prefs = TravelApproverViewDetailsActivity.prefs;
                // The tabs' sections and, per tab, the value views of each section, as the response
                // handler built them.
                ArrayList<TabConfig> firstItems = activity.pendency_firsts;
                ArrayList<ArrayList<ArrayList<View>>> secondItems = activity.pendency_seconds;
                String response;

                int k, i;

                JSONArray fields = new JSONArray();

                // sino numbers the sent fields from 1 in visit order across all tabs and sections,
                // not per section.
                int sino = 0;
                // The loops walk tabs, sections and views by position and read the field metadata
                // for the same tab, section and position, so pendency_firsts must match
                // pendency_seconds row for row.
                for (i = 0; i < secondItems.size(); i++) {
                    ArrayList<NamedList> activityObj = firstItems.get(i).rows;
                    for (k = 0; k < secondItems.get(i).size(); k++) {

                        ArrayList<FormField> objArrayList = activityObj.get(k).items;
                        for (int j = 0; j < secondItems.get(i).get(k).size(); j++) {
                            String controlType = objArrayList.get(j).ctrlType;

                            FormField mst_form = objArrayList.get(j);
                            String ismobile = mst_form.readOnly;
                            // Only fields with readOnly "N" are sent, and only when the view is
                            // an EditText.
                            if (ismobile.equals("N")) {
                                if (secondItems.get(i).get(k).get(j) instanceof EditText) {
                                    String controlvalue = "";

                                    // A DDL's value is its view tag, so the tag must have been set
                                    // when the field was built. Other controls send their typed
                                    // text.
                                    if (controlType.equals("DDL")) {
                                        controlvalue = (secondItems.get(i).get(k).get(j)).getTag().toString();

                                    } else {
                                        controlvalue = ((EditText) secondItems.get(i).get(k).get(j)).getText().toString();

                                    }

                                    sino = sino + 1;

                                    // Each sent field is one object with its sequence number,
                                    // control id, value and an empty display text.
                                    JSONObject empData = new JSONObject();
                                    try {

                                        empData.put("N_SLNO", sino);
                                        empData.put("N_CONTROL_ID", objArrayList.get(j).controlId);
                                        empData.put("S_VALUE", controlvalue);
                                        empData.put("S_DISPAY_TEXT", "");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    fields.put(empData);
                                }
                            }
                        }
                    }

                }


                // The status is fixed after the loop, so the fields are collected the same way for
                // approval and rejection.
                if (type1.equals("Approve")) {
                    response = "APPROVED";
                } else {
                    response = "REJECTED";
                }
                // The body uses module "12" and carries the activity's identity and session
                // values, the block and request ids, the status and the collected fields.
                String url = AppConstants.baseUrl + AppConstants.travelActionPath;
                JSONObject actObj = new JSONObject();
                // A JSONException is only printed; the post still goes out.
                try {
                    actObj.accumulate("moduleId", "12");
                    actObj.accumulate("empId", activity.Employee_Id);
                    actObj.accumulate("companyId", activity.company_Id);
                    actObj.accumulate("userCode", activity.userId);
                    actObj.accumulate("blockId", activity.blockId);
                    actObj.accumulate("trfId", activity.trfId);
                    actObj.accumulate("status", response);
                    actObj.accumulate("SessionKey", activity.sessionKey);
                    actObj.accumulate("TY_MOB_TRF_USER_INPUT", fields);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient userFunctions = new ApiClient(activity);
                // The reply is handled by a LeaveCompOffResponseHandler given the action string
                // and code 25.
                userFunctions.postPinChange(url, actObj, new LeaveCompOffResponseHandler(activity, type1, 25));
            }
            break;
            case 8:
            {

                // Closes first; navigation follows only for "Dashboard".
                dialog.dismiss();

                if (((String) extra).equals("Dashboard")) {
                    LeaveCompOffResponseHandler handler = (LeaveCompOffResponseHandler) target;
                    Intent intent;

                    // handler.host must be a TravelApproverViewDetailsActivity, and its
                    // app_design_version picks the host screen as in the leave dashboard branch;
                    // any other version returns without navigating. The activity itself is the
                    // context here, so there is no attached-activity check.
                    if (((TravelApproverViewDetailsActivity) handler.host).app_design_version.equals("V1")) {
                        intent = new Intent((TravelApproverViewDetailsActivity) handler.host,
                                Menu_Container_Activity.class);
                    } else if (((TravelApproverViewDetailsActivity) handler.host).app_design_version.equals("V")) {
                        intent = new Intent((TravelApproverViewDetailsActivity) handler.host,
                                SlidingDrawer.class);
                    } else {
                        return;
                    }
                    // Same extras as the leave dashboard branch: pageno 12 and approver position
                    // 0.
                    intent.putExtra("pageno", 12);
                    intent.putExtra("travel_selectedposition_approver", 0);
                    ((TravelApproverViewDetailsActivity) handler.host).startActivity(intent);
                    ((TravelApproverViewDetailsActivity) handler.host).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            }
            break;
            case 9:
            {
                // Travel picker for a field in a section's grid. Every lookup below uses the
                // current section's key, then the listener's group and child positions, then
                // which.
                TravelPickTouchListener travelPickTouchListener = (TravelPickTouchListener) target;
                EditText editText = (EditText) travelPickTouchListener.fragment.rootView
                        .findViewById(((View) extra).getId());
                // The option's label is shown, and its value is what is stored.
                String str = travelPickTouchListener.fragment
                        .optionsByRow.get(travelPickTouchListener.fragment.sections.get(travelPickTouchListener.fragment.sectionIndex).key).
                        get(travelPickTouchListener.group).get(travelPickTouchListener.child).get(which).label;
                String str2 = travelPickTouchListener.fragment.optionsByRow.get(travelPickTouchListener.fragment.
                        sections.get(travelPickTouchListener.fragment.sectionIndex).key).
                        get(travelPickTouchListener.group).get(travelPickTouchListener.child).get(which).value;

                // The option's text is shown and stored as detail and userInputDisplayText. Its value is
                // stored as label and userInputValue. Code that sends the form reads label as the
                // value.
                editText.setText(str);
                // index keeps the picked position on the stored entry, next to its value and text.
                travelPickTouchListener.fragment.codeValues.get(travelPickTouchListener.fragment.
                        sections.get(travelPickTouchListener.fragment.sectionIndex).key).
                        get(travelPickTouchListener.group).get(travelPickTouchListener.child).index = which;
                travelPickTouchListener.fragment.codeValues.get(travelPickTouchListener.fragment.
                        sections.get(travelPickTouchListener.fragment.sectionIndex).key).
                        get(travelPickTouchListener.group).get(travelPickTouchListener.child).label = str2;
                travelPickTouchListener.fragment.codeValues.get(travelPickTouchListener.fragment.
                        sections.get(travelPickTouchListener.fragment.sectionIndex).key).
                        get(travelPickTouchListener.group).get(travelPickTouchListener.child).detail = str;
                travelPickTouchListener.detail.userInputValue = str2;
                travelPickTouchListener.detail.userInputDisplayText = str;
                // autoPostBack and tabModeImpact are read from the field definition on the page at
                // the same group and child positions.
                String str4 = ((FormField) travelPickTouchListener.fragment.
                        pages.get(travelPickTouchListener.group).items.get(travelPickTouchListener.child)).autoPostBack;
                String str6 = ((FormField) travelPickTouchListener.fragment.pages.
                        get(travelPickTouchListener.group).items.get(travelPickTouchListener.child)).tabModeImpact;
                // Closes before any resubmission.
                dialog.dismiss();
                // A field with autoPostBack "1" or any non-empty tabModeImpact resubmits the
                // section at once. The fragment's activity must then be a TravelViewActivity, or
                // the cast fails.
                if (str4.equals("1") || !str6.equals("")) {
                    ((TravelViewActivity) travelPickTouchListener.fragment.getActivity()).
                            submitData(travelPickTouchListener.fragment.sectionIndex);
                }
            }
            break;
            case 10:
            {
                // Same steps as the grid picker branch, driven by a CategoryPickTouchListener with
                // its own group, child and detail.
                CategoryPickTouchListener categoryPickTouchListener = (CategoryPickTouchListener) target;
                EditText editText2 = (EditText) categoryPickTouchListener.fragment.rootView.
                        findViewById(((View) extra).getId());
                String str = categoryPickTouchListener.fragment.
                        optionsByRow.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).get(which).label;
                String str2 = categoryPickTouchListener.fragment.
                        optionsByRow.get(categoryPickTouchListener.fragment.
                                sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).get(which).value;
                editText2.setText(str);
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).index = which;
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.
                                sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).label = str2;
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).detail = str;
                categoryPickTouchListener.detail.userInputValue = str2;
                categoryPickTouchListener.detail.userInputDisplayText = str;
                String str4 = ((FormField) categoryPickTouchListener.fragment.
                        pages.get(categoryPickTouchListener.group).items.get(categoryPickTouchListener.child)).autoPostBack;
                String str6 = ((FormField) categoryPickTouchListener.fragment.
                        pages.get(categoryPickTouchListener.group).items.get(categoryPickTouchListener.child)).tabModeImpact;
                dialog.dismiss();
                // Resubmits the section under the same autoPostBack or tabModeImpact rule.
                if (str4.equals("1") || !str6.equals("")) {
                    ((TravelViewActivity) categoryPickTouchListener.fragment.getActivity()).
                            submitData(categoryPickTouchListener.fragment.sectionIndex);
                }
            }
            break;
            case 11:
            {
                // Identical to the previous branch; both types give the same result for a
                // CategoryPickTouchListener.
                CategoryPickTouchListener categoryPickTouchListener = (CategoryPickTouchListener) target;
                EditText editText2 = (EditText) categoryPickTouchListener.fragment.rootView.
                        findViewById(((View) extra).getId());
                String str = categoryPickTouchListener.fragment.
                        optionsByRow.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).get(which).label;
                String str2 = categoryPickTouchListener.fragment.
                        optionsByRow.get(categoryPickTouchListener.fragment.
                                sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).get(which).value;
                editText2.setText(str);
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).index = which;
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.
                                sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).label = str2;
                categoryPickTouchListener.fragment.
                        codeValues.get(categoryPickTouchListener.fragment.sections.get(categoryPickTouchListener.fragment.sectionIndex).key).
                        get(categoryPickTouchListener.group).get(categoryPickTouchListener.child).detail = str;
                categoryPickTouchListener.detail.userInputValue = str2;
                categoryPickTouchListener.detail.userInputDisplayText = str;
                String str4 = ((FormField) categoryPickTouchListener.fragment.
                        pages.get(categoryPickTouchListener.group).items.get(categoryPickTouchListener.child)).autoPostBack;
                String str6 = ((FormField) categoryPickTouchListener.fragment.
                        pages.get(categoryPickTouchListener.group).items.get(categoryPickTouchListener.child)).tabModeImpact;
                dialog.dismiss();
                if (str4.equals("1") || !str6.equals("")) {
                    ((TravelViewActivity) categoryPickTouchListener.fragment.getActivity()).
                            submitData(categoryPickTouchListener.fragment.sectionIndex);
                }
            }
            break;
            case 12:
            {
                // Picker for a field in a repeated row. The row position is not carried by the
                // listener: it is the number of answers already held for the section, so the pick
                // goes to the row after the last answered one. Example: with 2 answers, the
                // lookups use row 2, then optionIndex, then which.
                TravelPickTypesTouchListener travelPickTypesTouchListener2 = (TravelPickTypesTouchListener) target;
                EditText editText3 = (EditText) travelPickTypesTouchListener2.fragment.
                        rootView.findViewById(((View) extra).getId());
                String str = travelPickTypesTouchListener2.fragment.
                        optionsByRow.get(travelPickTypesTouchListener2.fragment.
                                sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener2.optionIndex).get(which).label;
                String str2 = travelPickTypesTouchListener2.fragment.
                        optionsByRow.get(travelPickTypesTouchListener2.fragment.
                                sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener2.optionIndex).get(which).value;
                // The shown label and the stored value go to the listener's field as well as to
                // the codeValues entry at the same row and optionIndex.
                editText3.setText(str);
                travelPickTypesTouchListener2.field.userInputValue = str2;
                travelPickTypesTouchListener2.field.userInputDisplayText = str;
                travelPickTypesTouchListener2.fragment.
                        codeValues.get(travelPickTypesTouchListener2.fragment.
                                sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener2.optionIndex).index = which;
                travelPickTypesTouchListener2.fragment.
                        codeValues.get(travelPickTypesTouchListener2.fragment.
                                sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener2.optionIndex).label = str2;
                travelPickTypesTouchListener2.fragment.
                        codeValues.get(travelPickTypesTouchListener2.fragment.
                                sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener2.optionIndex).detail = str;
                // The field definition is read from pages at the same row position, so pages must
                // already have an entry for it.
                String str4 = ((FormField) travelPickTypesTouchListener2.fragment.
                        pages.get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).items.get(travelPickTypesTouchListener2.optionIndex)).autoPostBack;
                String str6 = ((FormField) travelPickTypesTouchListener2.fragment.
                        pages.get(travelPickTypesTouchListener2.fragment.
                                answersBySection.get(travelPickTypesTouchListener2.fragment.
                                        sections.get(travelPickTypesTouchListener2.fragment.sectionIndex).key).
                                size()).items.get(travelPickTypesTouchListener2.optionIndex)).tabModeImpact;
                dialog.dismiss();
                // Resubmits the section under the autoPostBack or tabModeImpact rule.
                if (str4.equals("1") || !str6.equals("")) {
                    ((TravelViewActivity) travelPickTypesTouchListener2.fragment.getActivity()).
                            submitData(travelPickTypesTouchListener2.fragment.sectionIndex);
                }
            }
            break;
            case 13:
            {
                // Identical to the previous branch for the same listener type.
                TravelPickTypesTouchListener travelPickTypesTouchListener = (TravelPickTypesTouchListener) target;
                EditText editText4 = (EditText) travelPickTypesTouchListener.fragment.rootView
                        .findViewById(((View) extra).getId());
                String str = travelPickTypesTouchListener.fragment.
                        optionsByRow.get(travelPickTypesTouchListener.fragment.
                                sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener.optionIndex).get(which).label;
                String str2 = travelPickTypesTouchListener.fragment.
                        optionsByRow.get(travelPickTypesTouchListener.fragment.
                                sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener.optionIndex).get(which).value;
                editText4.setText(str);
                travelPickTypesTouchListener.field.userInputValue = str2;
                travelPickTypesTouchListener.field.userInputDisplayText = str;
                travelPickTypesTouchListener.fragment.
                        codeValues.get(travelPickTypesTouchListener.fragment.
                                sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener.optionIndex).index = which;
                travelPickTypesTouchListener.fragment.
                        codeValues.get(travelPickTypesTouchListener.fragment.
                                sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener.optionIndex).label = str2;
                travelPickTypesTouchListener.fragment.
                        codeValues.get(travelPickTypesTouchListener.fragment.
                                sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                        get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).get(travelPickTypesTouchListener.optionIndex).detail = str;
                String str4 = ((FormField) travelPickTypesTouchListener.fragment.
                        pages.get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).items.get(travelPickTypesTouchListener.optionIndex)).autoPostBack;
                String str6 = ((FormField) travelPickTypesTouchListener.fragment.
                        pages.get(travelPickTypesTouchListener.fragment.
                                answersBySection.get(travelPickTypesTouchListener.fragment.
                                        sections.get(travelPickTypesTouchListener.fragment.sectionIndex).key).
                                size()).items.get(travelPickTypesTouchListener.optionIndex)).tabModeImpact;
                dialog.dismiss();
                if (str4.equals("1") || !str6.equals("")) {
                    ((TravelViewActivity) travelPickTypesTouchListener.fragment.getActivity()).
                            submitData(travelPickTypesTouchListener.fragment.sectionIndex);
                }
            }
            break;
            case 14:
            {
                // Closes first; only "Dashboard" navigates.
                dialog.dismiss();
                TravelListFragment travelListFragment = null;
                if (((String) extra).equals("Dashboard")) {
                    // The list fragment comes from the TravelResponseCallback2 target.
                    travelListFragment = ((TravelResponseCallback2) target).fragment;
                    Intent intent = null;
                    // Every path either builds the intent or returns, so intent is never null when
                    // it is used. Version "V1" or "V" chooses the host screen, and a detached
                    // fragment returns.
                    if (travelListFragment.appDesignVersion.
                            equals("V1")) {
                        if (travelListFragment.
                                getActivity() != null) {
                            intent = new Intent(travelListFragment.getActivity(),
                                    Menu_Container_Activity.class);
                        } else {
                            return;
                        }
                    } else if (travelListFragment.
                            appDesignVersion.equals("V")) {

                        if (travelListFragment.
                                getActivity() != null) {
                            intent = new Intent(travelListFragment.getActivity(),
                                    SlidingDrawer.class);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    // Employee dashboard extras: pageno 11 and employee list position 0.
                    intent.putExtra("pageno", 11);
                    intent.putExtra("travel_selectedposition_employee", 0);
                    travelListFragment.startActivity(intent);
                    travelListFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
            break;
            case 15:
            {
                // Same navigation as the previous branch, reached through a
                // TravelDashboardResponseHandler's fragment.
                dialog.dismiss();

                if (((String) extra).equals("Dashboard")) {
                    TravelDashboardResponseHandler handler = (TravelDashboardResponseHandler) target;
                    Intent intent;

                    if (handler.fragment.appDesignVersion.equals("V1")) {
                        if (handler.fragment.getActivity() == null) {
                            return;
                        }
                        intent = new Intent(handler.fragment.getActivity(),
                                Menu_Container_Activity.class);
                    } else if (handler.fragment.appDesignVersion.equals("V")) {
                        if (handler.fragment.getActivity() == null) {
                            return;
                        }
                        intent = new Intent(handler.fragment.getActivity(),
                                SlidingDrawer.class);
                    } else {
                        return;
                    }
                    // Employee extras: pageno 11 and position 0.
                    intent.putExtra("pageno", 11);
                    intent.putExtra("travel_selectedposition_employee", 0);
                    handler.fragment.startActivity(intent);
                    handler.fragment.getActivity()
                            .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            }
            break;
            case 16:
            {
                // Type picker. The label comes from optionKeys and the value from optionLists at
                // the same position and which. set requires initialValues to already hold an
                // entry at position.
                PickTypesTouchListener pickTypesTouchListener = (PickTypesTouchListener) target;
                // Finds the EditText in the activity by the tapped view's id.
                EditText editText = (EditText) pickTypesTouchListener.activity
                        .findViewById(((View) extra).getId());
                editText.setText(
                        pickTypesTouchListener.activity.optionKeys.get(pickTypesTouchListener.position)[which]);
                // Stores the option's value, while the shown text comes from optionKeys.
                pickTypesTouchListener.activity.initialValues.set(
                        pickTypesTouchListener.position,
                        pickTypesTouchListener.activity.optionLists.get(pickTypesTouchListener.position)[which].value);
                dialog.dismiss();
            }
            break;
            case 17:
            {
                // Identical to the previous branch; both types store the chosen value at
                // position.
                PickTypesTouchListener pickTypesTouchListener = (PickTypesTouchListener) target;
                // Same lookup and storage as the previous branch.
                EditText editText = (EditText) pickTypesTouchListener.activity
                        .findViewById(((View) extra).getId());
                editText.setText(
                        pickTypesTouchListener.activity.optionKeys.get(pickTypesTouchListener.position)[which]);
                pickTypesTouchListener.activity.initialValues.set(
                        pickTypesTouchListener.position,
                        pickTypesTouchListener.activity.optionLists.get(pickTypesTouchListener.position)[which].value);
                dialog.dismiss();
            }
            break;
            case 18:
            {
                // Closes first, then gathers every active field of the travel form and posts it
                // with the status passed in extra.
                dialog.dismiss();

                TravelViewActivity travelViewActivity = (TravelViewActivity) target;
                String response = (String) extra;
                final SharedPreferences prefs = TravelViewActivity.preferences;

                int j, k;
                // sino numbers the sent fields from 1 in visit order over all blocks.
                int sino = 0;
                JSONArray exparray = new JSONArray();
                // Each block's key names a tab. Only form sections whose tabName matches it are
                // visited, and their views come from sectionViews under that tab.
                for (int p = 0; p < travelViewActivity.blocks.size(); p++) {
                    String tabs = travelViewActivity.blocks.get(p).key;
                    for (int q = 0; q < travelViewActivity.formSections.size(); q++) {
                        ArrayList viewArrayList = (ArrayList) travelViewActivity.
                                sectionViews.get(tabs);
                        String childs = travelViewActivity.formSections.get(q).tabName;
                        if (childs.equals(tabs)) {
                            // Visits one more row than rowCounts lists for the tab. Example: a
                            // rowCounts list of 2 entries visits rows 0, 1 and 2, so sectionViews
                            // and the section's rows must each hold at least that many.
                            for (j = 0; j < travelViewActivity.rowCounts.
                                    get(childs).size() + 1; j++) {

                                ArrayList<View> view = ((ArrayList<View>) viewArrayList.get(j));
                                for (k = 0; k < view.size(); k++) {

                                    // Field metadata is looked up by the same row and position as
                                    // the view, so rows and sectionViews must match in shape.
                                    FormField mst_form = (FormField) travelViewActivity.
                                            formSections.get(q)
                                            .rows.get(j).items.get(k);
                                    String ismobile = mst_form.active;
                                    // Only fields with active "A" are sent. Other control
                                    // types are skipped even when accessible.
                                    if (ismobile.equals("A")) {
                                        String controlType = mst_form.ctrlType;
                                        // Only TXT, DDL, TXA, CHK and REE controls are sent.
                                        if (controlType.equals("TXT")
                                                || controlType.equals("DDL")
                                                || controlType.equals("TXA")
                                                || controlType.equals("CHK") || controlType.equals("REE")) {
                                            String controlvalue = "";

                                            if (controlType.equals("TXT") || controlType.equals("DDL")
                                                    || controlType.equals("TXA") || controlType.equals("REE")) {
                                                // A view that is not an EditText leaves the value
                                                // empty. That skips TXT, DDL and REE fields below
                                                // but still sends a TXA field.
                                                if (view.get(k) instanceof EditText) {
                                                    controlvalue = ((EditText) view.
                                                            get(k)).getText().toString();
                                                }

                                            } else if (controlType.equals("CHK")) {
                                                // Unchecked boxes are skipped. A checked box gets
                                                // the placeholder "checkbox" only so it passes the
                                                // empty check, because the value it sends comes from
                                                // the option lists below.
                                                if (!(view.get(k) instanceof CheckBox) ||
                                                        !((CheckBox) (view.get(k))).isChecked()) {
                                                    continue;
                                                } else {
                                                    controlvalue = "checkbox";
                                                }
                                            } else {
                                                continue;
                                            }

                                            // A non-empty TXT is sent from its selected option
                                            // when it is a searchable combo, and as typed
                                            // otherwise.
                                            if (controlType.equals("TXT")) {
                                                if (controlvalue.equals("")) {
                                                    continue;
                                                } else if (mst_form.searchableCombo.equals("Y")) {
                                                    sino = sino + 1;

                                                    JSONObject empData = new JSONObject();
                                                    try {
                                                        // selectedOptions is keyed by tab and indexed by row
                                                        // and position like the views. Its label is the
                                                        // value and its detail is the display text.
                                                        String controlvaluetxt = ((Item) (travelViewActivity.selectedOptions.
                                                                get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).label;
                                                        String controlDetail = ((Item) (travelViewActivity.selectedOptions
                                                                .get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).detail;
                                                        // A label of "-1" is sent as an empty value.
                                                        if (controlvaluetxt.equals("-1")) {
                                                            controlvaluetxt = "";
                                                        }
                                                        empData.put("N_SLNO", sino);
                                                        empData.put("N_CONTROL_ID", mst_form.controlId);
                                                        empData.put("S_VALUE", controlvaluetxt);
                                                        empData.put("S_DISPAY_TEXT", controlDetail);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    exparray.put(empData);
                                                } else {
                                                    if (mst_form.dataType.equals("Numeric")) {
                                                        if (controlvalue.equals("")) {
                                                            controlvalue = "0";
                                                        }
                                                    }
                                                    sino = sino + 1;

                                                    JSONObject empData = new JSONObject();
                                                    try {
                                                        empData.put("N_SLNO", sino);
                                                        empData.put("N_CONTROL_ID", mst_form.controlId);
                                                        empData.put("S_VALUE", controlvalue);
                                                        empData.put("S_DISPAY_TEXT", "");

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    exparray.put(empData);
                                                }
                                            } else if (controlType.equals("TXA")) {
                                                // A TXA is sent as typed, even when empty.
                                                sino = sino + 1;

                                                JSONObject empData = new JSONObject();
                                                try {
                                                    empData.put("N_SLNO", sino);
                                                    empData.put("N_CONTROL_ID", mst_form.controlId);
                                                    empData.put("S_VALUE", controlvalue);
                                                    empData.put("S_DISPAY_TEXT", "");

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                exparray.put(empData);


                                            } else if (controlType.equals("DDL") || controlType.equals("CHK")) {
                                                // An empty DDL is skipped; a CHK reaches here only
                                                // when checked.
                                                if (controlvalue.equals("")) {
                                                    continue;
                                                } else if (mst_form.searchableCombo.equals("Y")) {
                                                    sino = sino + 1;

                                                    JSONObject empData = new JSONObject();
                                                    try {
                                                        String controlvaluetxt = ((Item) (travelViewActivity.selectedOptions
                                                                .get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).label;
                                                        String controlDetail = ((Item) (travelViewActivity.selectedOptions
                                                                .get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).detail;

                                                        if (controlvaluetxt.equals("-1")) {
                                                            controlvaluetxt = "";
                                                        }
                                                        empData.put("N_SLNO", sino);
                                                        empData.put("N_CONTROL_ID", mst_form.controlId);
                                                        empData.put("S_VALUE", controlvaluetxt);
                                                        empData.put("S_DISPAY_TEXT", controlDetail);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    exparray.put(empData);
                                                } else {
                                                    sino = sino + 1;

                                                    JSONObject empData = new JSONObject();
                                                    try {
                                                        String controlvaluetxt = ((Item) (travelViewActivity.defaultOptions.
                                                                get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).label;
                                                        String controlDetail = ((Item) (travelViewActivity.defaultOptions.
                                                                get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).detail;
                                                        // "-1" is sent as an empty value here too.
                                                        if (controlvaluetxt.equals("-1")) {
                                                            controlvaluetxt = "";
                                                        }
                                                        empData.put("N_SLNO", sino);
                                                        empData.put("N_CONTROL_ID", mst_form.controlId);
                                                        empData.put("S_VALUE", controlvaluetxt);
                                                        empData.put("S_DISPAY_TEXT", controlDetail);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    exparray.put(empData);
                                                }
                                            } else if (controlType.equals("REE")) {
                                                // A non-empty REE sends its selected option's label
                                                // and detail.
                                                if (!controlvalue.equals("")) {
                                                    sino = sino + 1;

                                                    JSONObject empData = new JSONObject();
                                                    try {
                                                        String controlvaluetxt = ((Item) (travelViewActivity.selectedOptions.
                                                                get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).label;
                                                        String controlDetail = ((Item) (travelViewActivity.selectedOptions
                                                                .get(travelViewActivity.formSections.get(q).tabName).
                                                                get(j).get(k))).detail;
                                                        if (controlvaluetxt.equals("-1")) {
                                                            controlvaluetxt = "";
                                                        }
                                                        empData.put("N_SLNO", sino);
                                                        empData.put("N_CONTROL_ID", mst_form.controlId);
                                                        empData.put("S_VALUE", controlvaluetxt);
                                                        empData.put("S_DISPAY_TEXT", controlDetail);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    exparray.put(empData);
                                                }
                                            }


                                        }
                                    }
                                }

                            }
                        }
                    }
                }


                String requestFailureTitle = travelViewActivity.getResources()
                        .getString(R.string.empty_json);

                // Posts to the same travel action path as the approver branch, with module "3",
                // the employee's ids and session, the block and request ids, the status string and
                // the collected fields.
                String url = AppConstants.baseUrl + AppConstants.travelActionPath;
                JSONObject actObj = new JSONObject();
                // A JSONException is only printed, and the request is still posted.
                try {
                    actObj.accumulate("moduleId", "3");
                    actObj.accumulate("empId", travelViewActivity.employeeId);
                    actObj.accumulate("companyId", travelViewActivity.companyId);
                    actObj.accumulate("userCode", travelViewActivity.mobileUserId);
                    actObj.accumulate("blockId", travelViewActivity.blockId);
                    actObj.accumulate("trfId", travelViewActivity.trfId);
                    actObj.accumulate("status", response);
                    actObj.accumulate("SessionKey", travelViewActivity.sessionKey);
                    actObj.accumulate("TY_MOB_TRF_USER_INPUT", exparray);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient userFunctions = new ApiClient(travelViewActivity);
                // The reply is handled by a TravelResponseCallback with code 1.
                userFunctions.postPinChange(url, actObj,
                        new TravelResponseCallback(travelViewActivity, 1));

            }
            break;
            case 19:
            {
                // Closes first; only "Dashboard" navigates.
                dialog.dismiss();

                if (((String) extra).equals("Dashboard")) {
                    TravelResponseCallback handler = (TravelResponseCallback) target;
                    Intent intent;

                    // The callback's activity is the context, so no attached check is needed. Both
                    // design versions get pageno 11 and employee position 0, and other versions
                    // return before the transition.
                    if (handler.activity.appDesignVersion.equals("V1")) {
                        intent = new Intent(handler.activity, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 11);
                        intent.putExtra("travel_selectedposition_employee", 0);
                        handler.activity.startActivity(intent);
                    } else if (handler.activity.appDesignVersion.equals("V")) {
                        intent = new Intent(handler.activity,
                                SlidingDrawer.class);
                        intent.putExtra("pageno", 11);
                        intent.putExtra("travel_selectedposition_employee", 0);
                        handler.activity.startActivity(intent);
                    } else {
                        return;
                    }
                    // Applies the slide transition right after either startActivity call.
                    handler.activity
                            .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            }
            break;
            case 20:
            {
                // Closes first, then acts on the saved claim whose id arrives in extra.
                dialog.dismiss();
                // The callback's obj must be an EmployeeFormActivity. travelId decides the
                // follow-up: "save" leaves the form, "saveadd" keeps it open for the next leg, and
                // any other value does nothing further.
                reimbursement.TravelResponseCallback callback = (reimbursement.TravelResponseCallback) target;

                // "save" opens the pending details screen in edit mode for the claim. It passes
                // the form's expense master id and trimmed description, and the callback's year
                // and leave type code as the expense id and head.
                if (callback.travelId.equals("save")) {
                    Intent intent = new Intent(((EmployeeFormActivity) callback.obj),
                            Travel_Employee_Pending_Details_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("expenseMasterId", ((EmployeeFormActivity) callback.obj).expenseMasterId);
                    bundle.putString("n_CLAIM_ID", (String) extra);
                    bundle.putString("n_EXPENSE_ID", callback.year);
                    bundle.putString("s_EXPENSE_HEAD", callback.leavetypecode);
                    bundle.putString("s_DESCRIPTION", ((EmployeeFormActivity) callback.obj).descriptionInput.getText().toString().trim());
                    bundle.putInt("selectedposition", 0);
                    bundle.putString("edittype", "edit");
                    intent.putExtras(bundle);
                    ((EmployeeFormActivity) callback.obj).startActivity(intent);
                } else if (callback.travelId.equals("saveadd")) {
                    ((EmployeeFormActivity) callback.obj).claimId = (String) extra;
                    ((EmployeeFormActivity) callback.obj).descriptionInput.setFocusable(false);
                    ((EmployeeFormActivity) callback.obj).expenseHeadInput.setFocusable(false);
                    // The previous leg's end becomes the new start. noofdays "N" hides the
                    // other-city layout and fills the place input with fromDate, "Y" shows it and
                    // fills the city input, and any other value changes neither. The place and
                    // sector move over, then reset to "0" and 0. The start date and time take the
                    // callback's toDate and components, and their touch listeners are removed so
                    // their pickers no longer open. The destination inputs go back to placeholder
                    // texts.
                    if (callback.noofdays.equals("N")) {
                        ((EmployeeFormActivity) callback.obj).fromOtherCityLayout.setVisibility(View.GONE);
                        ((EmployeeFormActivity) callback.obj).fromPlaceInput.setText(callback.fromDate);
                        ((EmployeeFormActivity) callback.obj).fromPlaceInput.setFocusable(false);
                    } else if (callback.noofdays.equals("Y")) {
                        ((EmployeeFormActivity) callback.obj).fromOtherCityLayout.setVisibility(View.VISIBLE);
                        ((EmployeeFormActivity) callback.obj).fromCityInput.setText(callback.fromDate);
                        ((EmployeeFormActivity) callback.obj).fromCityInput.setFocusable(false);
                    }


                    ((EmployeeFormActivity) callback.obj).fromPlaceId = ((EmployeeFormActivity) callback.obj).toPlaceId;
                    ((EmployeeFormActivity) callback.obj).groupSelectionIndex = ((EmployeeFormActivity) callback.obj).sectorIndex;
                    ((EmployeeFormActivity) callback.obj).toPlaceId = "0";
                    ((EmployeeFormActivity) callback.obj).sectorIndex = 0;

                    ((EmployeeFormActivity) callback.obj).fromDateInput.setText(callback.toDate);
                    ((EmployeeFormActivity) callback.obj).fromDateInput.setFocusable(false);
                    ((EmployeeFormActivity) callback.obj).fromDateInput.setOnTouchListener(null);

                    ((EmployeeFormActivity) callback.obj).fromTimeInput.setText(callback.components);
                    ((EmployeeFormActivity) callback.obj).fromTimeInput.setFocusable(false);
                    ((EmployeeFormActivity) callback.obj).fromTimeInput.setOnTouchListener(null);

                    ((EmployeeFormActivity) callback.obj).toPlaceInput.setText("-SELECT-");
                    ((EmployeeFormActivity) callback.obj).toCityInput.setText("");
                    ((EmployeeFormActivity) callback.obj).toDateInput.setText("DD/MM/YYYY");
                    ((EmployeeFormActivity) callback.obj).toTimeInput.setText("HH:MM");
                    ((EmployeeFormActivity) callback.obj).purposeInput.setText("");
                }
            }
            break;
            case 21:
            {
                // Closes, then opens the pending details screen in edit mode for the claim id in
                // extra, with the expense ids, head and description taken from the callback's
                // activity.
                dialog.dismiss();
                Intent intent = new Intent(((FormResponseCallback) target).activity,
                        Travel_Employee_Pending_Details_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("expenseMasterId", ((FormResponseCallback) target).activity.expenseMasterId);
                bundle.putString("n_CLAIM_ID", (String) extra);
                bundle.putString("n_EXPENSE_ID", ((FormResponseCallback) target).activity.expenseId);
                bundle.putString("s_EXPENSE_HEAD", ((FormResponseCallback) target).activity.expenseHeader);
                bundle.putString("s_DESCRIPTION", ((FormResponseCallback) target).activity.description);
                // selectedposition 0 and edittype "edit" match the extras of the save path in the
                // previous branch.
                bundle.putInt("selectedposition", 0);
                bundle.putString("edittype", "edit");
                intent.putExtras(bundle);
                ((FormResponseCallback) target).activity.startActivity(intent);
            }
            break;
            case 22:
            {
                // The listener's target must be a Travel_Employee_Dynamic_Form_Activity. index
                // selects both the String[] of shown texts in viewList and the options in
                // labelViews.
                PickerTouchListener2 pickerTouchListener2 = (PickerTouchListener2) target;
                ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.target).editText =
                        (EditText) ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.
                                target).findViewById(((View) extra).getId());
                ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.target).editText.setText(
                        ((String[]) ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.target).viewList.
                                get(pickerTouchListener2.index))[which]);
                // The option's value is the code kept. add inserts it at index and moves later
                // entries up, unlike the set used by the other pickers, so index must not exceed
                // the list's size.
                String code = ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.
                        target)
                        .labelViews.get(pickerTouchListener2.index)[which].value;
                ((Travel_Employee_Dynamic_Form_Activity) pickerTouchListener2.target)
                        .selectedValues.add(pickerTouchListener2.index,
                        code);
                // Closes the picker after the code is stored.
                dialog.dismiss();
            }
            break;
            default:
            {
                // Reached for any type without its own case. The String cast happens before the
                // dialog closes, so a non-String extra throws with the dialog still open.
                boolean isDashboard = ((String) extra).equals("Dashboard");
                dialog.dismiss();
                if (isDashboard) {
                    TravelDetailsResponseListener handler = (TravelDetailsResponseListener) target;

                    // Always opens SlidingDrawer, whatever the design version, builds the intent
                    // from the application context with pageno 11 as the page extra, and sets no
                    // transition.
                    Intent i = new Intent(handler.activity.
                            getApplicationContext(), SlidingDrawer.class);
                    i.putExtra("pageno", 11);
                    handler.activity.startActivity(i);
                }
            }
            break;
        }
    }
}
