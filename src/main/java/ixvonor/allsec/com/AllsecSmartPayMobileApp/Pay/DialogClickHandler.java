/*
 * Routes clicks from many list and confirmation dialogs back to the screen that opened them. Each
 * instance pairs an integer action with a target object. onClick casts the target to the type that
 * action expects and reads the fields that object exposes. Picker actions use the dialog's which
 * argument as an index into parallel lists on the owning fragment or activity. They set a text
 * field and one or more selection fields, dismiss the dialog, and often call a loader on the owner
 * so it refetches with the new selection. Other actions only dismiss the dialog or start a new
 * screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationRentActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationRentTouchListener;
import model.ChoiceItem;
import app.cache.PayDateItem;
import app.cache.Token;
import app.employee.CodePair;
import connect.ConnectionDialogHandler;
import model.MonthOption;
import app.payslip.model.PayslipMonthItem;
import app.approval.ui.PickerTouchListener;
import app.posting.ApprovalFragment;
import app.posting.ChoiceTouchListener;
import app.posting.PostingResponseCallback;
import app.model2.DeclarationComponent;
import app.model2.TaxItem;
import app.leave.models.TextHolder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

// Dialog click listener shared by several screens; the action id selects what a click does.
public class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; ids with no case of their own, such as 1, fall to the default
     * picker branch.
     */
    public final int action;
    /**
     * Its runtime type must match what the chosen action casts it to, or onClick throws
     * ClassCastException. For most pickers it is a touch listener whose field points back at the
     * owning screen.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing is checked until a click, so a wrong target type only
     * fails inside onClick.
     */
    public DialogClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // In picker branches, which is the tapped position, so the owner's label list and value
        // list must hold entries in the same order as the dialog items. An index past either list
        // throws IndexOutOfBoundsException.
        switch (this.action) {
    // Actions 0, 3, 4, 5, 9, 10, 12, 13, 16, 19, 20, 22, 23, 25 and 26 only close the dialog.
    case 0:
            dialog.dismiss();
            return;
    case 2:
            {
                // The target's owner must be a PayslipFragment.
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                PayslipFragment fragment = (PayslipFragment) listener.target;
                fragment.searchInput.setText((CharSequence) fragment.children.get(which));
                dialog.dismiss();
                // split takes a regular expression, so the bar is escaped; an unescaped bar would
                // split between every character. A range "A|B" gives fromDate "A" and toDate "B".
                // A range with no bar leaves a one-element array, so parts[1] throws.
                String[] parts = fragment.groups.get(which).dateRange.split("\\|");
                String month = parts[0];
                String year = parts[1];
                fragment.fromDate = month;
                fragment.toDate = year;
                fragment.moduleId = fragment.groups.get(which).s_DOWNLOAD_MODULE;
                // Any value other than exactly "Y" hides the icon with INVISIBLE, which keeps its
                // space in the layout.
                if (fragment.groups.get(which).allowDownload.equals("Y")) {
                    fragment.iconText.setVisibility(View.VISIBLE);
                } else {
                    fragment.iconText.setVisibility(View.INVISIBLE);
                }
                // Both loads get the parsed month and year as arguments, and run only after the
                // text, the period fields and moduleId are updated.
                fragment.fetchDeductionsForPeriod(month, year);
                PayslipFragment.fetchPayslipsForPeriod(fragment, month, year);
            }
            return;
    case 3:
            dialog.dismiss();
            return;
    case 4:
            dialog.dismiss();
            return;
    case 5:
            dialog.dismiss();
            return;
    case 6:
            {
                dialog.dismiss();
                PostingResponseCallback callback = (PostingResponseCallback) this.target;
                // Opens the menu container on page 23 with a right-to-left slide; the dialog is
                // closed before the new screen starts.
                Intent intent = new Intent(callback.activity, Menu_Container_Activity.class);
                intent.putExtra("pageno", 23);
                PostingActivity activity = callback.activity;
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            return;
    case 7:
            {
                ChoiceTouchListener listener = (ChoiceTouchListener) this.target;
                ApprovalFragment fragment = listener.owner;
                // The label goes to the field and the value to postingType. The list refreshes
                // only after both are set.
                fragment.typeField.setText(((CodePair) fragment.typeOptions.get(which)).key);
                fragment.postingType = ((CodePair) fragment.typeOptions.get(which)).value;
                dialog.dismiss();
                ApprovalFragment.loadStatuses(fragment);
            }
            return;
    case 8:
            {
                ChoiceTouchListener listener = (ChoiceTouchListener) this.target;
                ApprovalFragment fragment = listener.owner;
                // Period picker: the label is shown, and month and year are both stored before
                // loadStatuses runs, in the same order as action 7.
                fragment.periodField.setText(((MonthOption) fragment.monthOptions.get(which)).label);
                fragment.selectedMonth = ((MonthOption) fragment.monthOptions.get(which)).month;
                fragment.selectedYear = ((MonthOption) fragment.monthOptions.get(which)).year;
                dialog.dismiss();
                ApprovalFragment.loadStatuses(fragment);
            }
            return;
    case 9:
            dialog.dismiss();
            return;
    case 10:
            dialog.dismiss();
            return;
    case 11:
            // Closes the dialog first, then calls proceed on the listener reached through the
            // target's owner, so the next step starts with the dialog gone.
            dialog.dismiss();
            ((ConnectionDialogHandler) this.target).owner.listener.proceed();
            return;
    case 12:
            dialog.dismiss();
            return;
    case 13:
            dialog.dismiss();
            return;
    case 14:
            {
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                ReimbursementDependentActvity activity = (ReimbursementDependentActvity) listener.target;
                // Shows the relationship label, then stores in relation the trimmed value from
                // dependentTokens at the same index, so relationships and dependentTokens must
                // stay aligned.
                activity.member_relation.setText((CharSequence) activity.relationships.get(which));
                dialog.dismiss();
                ReimbursementDependentActvity current = (ReimbursementDependentActvity) listener.target;
                String label = (String) current.relationships.get(which);
                current.relation = ((Token) current.dependentTokens.get(which)).value.trim();
            }
            return;
    case 15:
            {
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) listener.target;
                // Same pattern as action 14: uploadQueue supplies the label shown in
                // travelModeField, and downloadQueue supplies the trimmed value stored in
                // journeyData.
                activity.travelModeField.setText((CharSequence) activity.uploadQueue.get(which));
                dialog.dismiss();
                ReimbursementIndividualActvity current = (ReimbursementIndividualActvity) listener.target;
                String label = (String) current.uploadQueue.get(which);
                current.journeyData = ((Token) current.downloadQueue.get(which)).value.trim();
            }
            return;
    case 16:
            dialog.dismiss();
            return;
    case 17:
            {
                ReimbursementResponseHandler handler = (ReimbursementResponseHandler) this.target;
                // designVersion "V1" opens Menu_Container_Activity and "V" opens SlidingDrawer,
                // both on page 7. Any other value, or a fragment no longer attached to an
                // activity, returns without navigating.
                boolean isVersion1 = handler.fragment.designVersion.equals("V1");
                ReimbursementListFragment2 fragment = handler.fragment;
                Intent intent;
                if (isVersion1) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                } else {
                    if (!fragment.designVersion.equals("V") || fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                }
                intent.putExtra("pageno", 7);
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            return;
    case 18:
            {
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                ReimbursementFragment fragment = (ReimbursementFragment) listener.target;
                // Shows the label, then loads details for the payDate at the same index in
                // payDates.
                fragment.searchField.setText((CharSequence) fragment.payDateLabels.get(which));
                dialog.dismiss();
                ReimbursementFragment.loadDetailsByPayDate(fragment, ((PayDateItem) fragment.payDates.get(which)).payDate);
            }
            return;
    case 19:
            dialog.dismiss();
            return;
    case 20:
            dialog.dismiss();
            return;
    case 21:
            {
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                SeparationTabsDashboardActivity activity = (SeparationTabsDashboardActivity) listener.target;
                // The label comes from tabIds and the stored stagingId from tabItems at the same
                // index; tab_count runs only after stagingId is set.
                activity.searchInput.setText((CharSequence) activity.tabIds.get(which));
                dialog.dismiss();
                SeparationTabsDashboardActivity current = (SeparationTabsDashboardActivity) listener.target;
                current.stagingId = ((TextHolder) current.tabItems.get(which)).text;
                current.tab_count();
            }
            return;
    case 22:
            dialog.dismiss();
            return;
    case 23:
            dialog.dismiss();
            return;
    case 24:
            {
                AttendanceTouchListener listener = (AttendanceTouchListener) this.target;
                Form16Fragment fragment = (Form16Fragment) listener.target;
                // Shows the label from configLabels, stores the value of the matching CodePair in
                // configItems, and then fetchPeriods runs with that selection.
                fragment.periodInput.setText((CharSequence) fragment.configLabels.get(which));
                dialog.dismiss();
                Form16Fragment current = (Form16Fragment) listener.target;
                current.selectedValue = ((CodePair) current.configItems.get(which)).value;
                Form16Fragment.fetchPeriods(current);
            }
            return;
    case 25:
            dialog.dismiss();
            return;
    case 26:
            dialog.dismiss();
            return;
    case 27:
            {
                TaxDeclarationRentTouchListener listener = (TaxDeclarationRentTouchListener) this.target;
                // Fills the whole form, including landlord slots 1 to 4, from the DeclarationComponent at
                // the clicked position.
                String houseLabel = (String) listener.activity.selectedLandlords.get(which);
                TaxDeclarationRentActivity activity = listener.activity;
                activity.startDateInput.setText((CharSequence) activity.selectedLandlords.get(which));
                // Every form field is read from the same pendingDeclarations entry, so
                // selectedLandlords and pendingDeclarations must line up by index.
                activity.mainComponentId = ((DeclarationComponent) activity.pendingDeclarations.get(which)).component;
                activity.subComponentId = ((DeclarationComponent) activity.pendingDeclarations.get(which)).subComponent;
                activity.landlordOneName.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).savedValue);
                activity.landlordOneAddress.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord1Name);
                activity.landlordOnePanInput.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord1Pan);
                activity.landlordOnePan.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord1Address);
                activity.landlordTwoName.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord2Name);
                activity.landlordTwoPan.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord2Pan);
                activity.landlordTwoAddress.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord2Address);
                activity.landlordThreeName.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord3Name);
                activity.landlordThreePan.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord3Pan);
                activity.landlordThreeAddress.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord3Address);
                activity.landlordFourName.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord4Name);
                activity.landlordFourPan.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord4Pan);
                activity.landlordFourAddress.setText(((DeclarationComponent) activity.pendingDeclarations.get(which)).landlord4Address);
                activity.selectedCity = ((DeclarationComponent) activity.pendingDeclarations.get(which)).cityCode;
                // Show the city whose code matches the selected rent entry; clear the code if none does.
                int matches = 0;
                for (int k = 0; k < activity.declarationDetails.size(); k++) {
                    if (activity.selectedCity.equals(((TaxItem) activity.declarationDetails.get(k)).title)) {
                        // If several entries share the code, each match overwrites the text, so
                        // the last one is shown; matches only needs to tell no match from some.
                        matches++;
                        activity.endDateInput.setText(((TaxItem) activity.declarationDetails.get(k)).subtitle);
                    }
                }
                // With no match, endDateInput keeps its earlier text and only the stored code is
                // cleared.
                if (matches == 0) {
                    activity.selectedCity = "";
                }
                ArrayList rentDetails = activity.pendingDeclarations;
                LinearLayout landlord1Layout = activity.landlordOneLayout;
                LinearLayout landlord2Layout = activity.landlordTwoLayout;
                LinearLayout landlord3Layout = activity.landlordThreeLayout;
                LinearLayout landlord4Layout = activity.landlordFourLayout;
                Switch landlord1Switch = activity.landlordOneSwitch;
                Switch landlord2Switch = activity.landlordTwoSwitch;
                Switch landlord3Switch = activity.landlordThreeSwitch;
                Switch landlord4Switch = activity.landlordFourSwitch;
                String landlord1Name = ((DeclarationComponent) rentDetails.get(which)).landlord1Name;
                String landlord1Pan = ((DeclarationComponent) rentDetails.get(which)).landlord1Pan;
                String landlord1Address = ((DeclarationComponent) rentDetails.get(which)).landlord1Address;
                String landlord2Name = ((DeclarationComponent) rentDetails.get(which)).landlord2Name;
                String landlord2Pan = ((DeclarationComponent) rentDetails.get(which)).landlord2Pan;
                String landlord2Address = ((DeclarationComponent) rentDetails.get(which)).landlord2Address;
                String landlord3Name = ((DeclarationComponent) rentDetails.get(which)).landlord3Name;
                String landlord3Pan = ((DeclarationComponent) rentDetails.get(which)).landlord3Pan;
                String landlord3Address = ((DeclarationComponent) rentDetails.get(which)).landlord3Address;
                String landlord4Name = ((DeclarationComponent) rentDetails.get(which)).landlord4Name;
                String landlord4Pan = ((DeclarationComponent) rentDetails.get(which)).landlord4Pan;
                String landlord4Address = ((DeclarationComponent) rentDetails.get(which)).landlord4Address;
                // Each slot's name, PAN and address go in with that slot's layout and switch, so
                // the helper works on each slot separately from its saved values. The dialog
                // closes only after all four slots are handled.
                TaxDeclarationRentActivity.toggleLandlordSection(landlord1Name, landlord1Pan, landlord1Address, landlord1Layout, landlord1Switch);
                TaxDeclarationRentActivity.toggleLandlordSection(landlord2Name, landlord2Pan, landlord2Address, landlord2Layout, landlord2Switch);
                TaxDeclarationRentActivity.toggleLandlordSection(landlord3Name, landlord3Pan, landlord3Address, landlord3Layout, landlord3Switch);
                TaxDeclarationRentActivity.toggleLandlordSection(landlord4Name, landlord4Pan, landlord4Address, landlord4Layout, landlord4Switch);
                dialog.dismiss();
            }
            return;
    case 28:
            {
                TaxDeclarationRentTouchListener listener = (TaxDeclarationRentTouchListener) this.target;
                TaxDeclarationRentActivity activity = listener.activity;
                // Stores the clicked city's code and shows its label from selectedCities.
                activity.selectedCity = ((TaxItem) activity.declarationDetails.get(which)).title;
                TaxDeclarationRentActivity current = listener.activity;
                // selectedCities supplies the label and declarationDetails supplies the code, so
                // both lists need the same order.
                current.endDateInput.setText((CharSequence) current.selectedCities.get(which));
                dialog.dismiss();
            }
            return;
    default:
            {
                // Generic picker for any action without its own case. The ChoiceItem label is
                // shown and its value is kept in the field's tag, so code that reads this field
                // should take the value from getTag, not from the text.
                PickerTouchListener listener = (PickerTouchListener) this.target;
                String label = ((ChoiceItem) listener.lookupItems.get(which)).label;
                String value = ((ChoiceItem) listener.lookupItems.get(which)).value;
                EditText field = listener.targetField;
                field.setText(label);
                field.setTag(value);
                dialog.dismiss();
            }
            return;
        }
    }
}
