/*
 * Routes a dialog button press to one of many fixed actions, chosen by the int kind given at
 * construction and applied to an untyped target that each case casts to the type it expects.
 * Several kinds only dismiss the dialog. Others reset and reload an insurance screen, copy a
 * picked list entry's label and code into a host screen, or set leave request state from a
 * pipe-separated record. Kinds 9 and 12 rebuild the dynamic leave request form, first for a picked
 * leave type and then for a picked sub-category, by clearing and refilling the static attribute
 * lists on LeaveRequestActivity and the activity's attachment lists; the listeners they create for
 * new fields receive this object, so later presses reach the activity through its target, and kind
 * 12 depends on state that kind 9 stores.
 */
package dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.DateFieldTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.DatePickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.DynamicDatePickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.DynamicRowClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveDialogTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveOptionPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveRequestTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.employee.CodePair;
import app.leave.LeaveDashboardConfigBuilder;
import app.leave.callbacks.DashboardFragment;
import app.insurance.response.ButtonClickListener;
import app.insurance.response.InsuranceResponseHandler;
import models.LeaveFormField;
import models.LeaveOption;
import models.LeaveRowInfo;
import savedAttachmentList.LeaveType;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Dialog click listener shared by several screens; {@code kind} selects the
 * action that is performed on {@code target}.
 */
public final class AlertOkListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch of onClick; 0, 4, 15, 17, 23 to 28 and any value without its own case do
     * nothing but dismiss the dialog.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the chosen kind expects, such as InsuranceResponseHandler for 1
     * to 3 or LeaveDialogTouchListener for 9 and 12; a target of another type makes that cast
     * throw ClassCastException when the button is pressed, not at construction.
     */
    public final Object target;
    // The leave form's field listeners read the target under this name.
    public final Object owner;

    /**
     * Stores both values unchanged; owner and target end up as the same reference, so either name
     * reaches the same object.
     */
    public AlertOkListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    /**
     * index is the position of the tapped item when the dialog shows a list, and it is used
     * directly as an index into the host's lists, so those lists must still hold at least index +
     * 1 entries when the press arrives. Kinds 0 to 5 and the dismiss-only kinds never read it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int kind = this.kind;
        Object o = this.target;
        switch (kind) {
            case 0: {
                // Kind 0 only closes the dialog.
                dialog.dismiss();
                return;
            }
            case 1: {
                // Kind 1 re-enables the insurance screen's submit button and closes its progress
                // dialog without reloading.
                resetAndDismiss(dialog);
                return;
            }
            case 2: {
                dialog.dismiss();
                // Kind 2 reaches the insurance screen through the handler's activity field;
                // activity3 and activity4 are the same field read twice.
                var handler2 = (InsuranceResponseHandler) o;
                var activity4 = handler2.activity;
                // requestId is reset to "0" before reloadData. Unlike case 3, this also
                // re-enables submit and closes the confirm dialog.
                activity4.requestId = "0";
                // setEnabled and setClickable are separate View flags, so both are set back to
                // true; the progress dialog is closed before reloadData starts the reload.
                activity4.draftButton.setEnabled(true);
                var activity3 = handler2.activity;
                activity3.draftButton.setClickable(true);
                activity3.progressDialog.dismiss();
                activity3.reloadData();
                return;
            }
            case 3: {
                dialog.dismiss();
                var handler = (InsuranceResponseHandler) o;
                var activity5 = handler.activity;
                // This resets requestId and reloads without touching the submit button or the
                // confirm dialog.
                activity5.requestId = "0";
                activity5.reloadData();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                // Kind 5 marks the row at the stored selectedPosition as checked in the language
                // list and notifies the adapter so the rows redraw with that check, then closes
                // the dialog; the tapped index is not read.
                var activity = (Language_Change_Activity) o;
                activity.listView.setItemChecked(activity.selectedPosition, true);
                activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            }
            case 6: {
                // Kind 6: the AttendanceTouchListener's own target is the DashboardFragment. The
                // tapped entry of summaryList is shown in searchInput and also stored as year, and
                // year is set before loadEmployeeDetails so the load uses the new value. Example:
                // a summaryList of "A" and "B" with index 1 shows and stores "B".
                var holder = ((AttendanceTouchListener) o).target;
                DashboardFragment holder2 = (DashboardFragment) holder;
                holder2.searchInput.setText((CharSequence) holder2.summaryList.get(index));
                dialog.dismiss();
                DashboardFragment holder3 = (DashboardFragment) holder;
                holder3.year = (String) holder3.summaryList.get(index);
                ((DashboardFragment) holder).loadEmployeeDetails();
                return;
            }
            case 7: {
                // Kind 7 follows the same steps as kind 6 on a LeaveListFragment: the tapped
                // yearList entry becomes both the search text and selectedYear, and selectedYear
                // is set before holiday_list runs so the list is loaded for it.
                var holder = ((AttendanceTouchListener) o).target;
                LeaveListFragment holder2 = (LeaveListFragment) holder;
                holder2.searchInput.setText((CharSequence) holder2.yearList.get(index));
                dialog.dismiss();
                LeaveListFragment holder3 = (LeaveListFragment) holder;
                holder3.selectedYear = (String) holder3.yearList.get(index);
                ((LeaveListFragment) holder).holiday_list();
                return;
            }
            case 8: {
                // Kind 8 handles a dropdown field built by kind 9: that PickTypeTouchListener
                // holds the building AlertOkListener as its target, whose own target is the
                // LeaveDialogTouchListener leading to the LeaveRequestActivity. Here position is
                // the field's slot, options holds its EditText and display its short code, while
                // kind 20 uses the same two fields for other types.
                var listener = (PickTypeTouchListener) o;
                ArrayList arrayList = ((LeaveDialogTouchListener) ((AlertOkListener) listener.target).target).leaveActivity.detailList;
                int i2 = listener.position;
                // detailList holds one option list per field slot, indexed like attributeValues;
                // the tapped option's value is stored and its label shown. Example: position 3 and
                // index 1 store detailList[3][1].value into attributeValues[3] and show
                // detailList[3][1].label.
                String str = ((LeaveOption) ((ArrayList) arrayList.get(i2)).get(index)).value;
                // set replaces an existing slot, so attributeValues must already hold more than
                // position entries; kind 9's loop adds one slot per fieldCache entry.
                LeaveRequestActivity.attributeValues.set(i2, str);
                ((EditText) listener.options).setText(((LeaveOption) ((ArrayList) ((LeaveDialogTouchListener) ((AlertOkListener) listener.target).target).leaveActivity.detailList.get(i2)).get(index)).label);
                // The field's definition is read from fieldCache at the same slot, and its
                // resetTarget is handed to clearFieldsFor before refreshLeaveRules runs with the
                // field's short code.
                LeaveRequestActivity.clearFieldsFor(((LeaveDialogTouchListener) ((AlertOkListener) listener.target).target).leaveActivity, ((LeaveFormField) ((LeaveDialogTouchListener) ((AlertOkListener) listener.target).target).leaveActivity.fieldCache.get(i2)).resetTarget);
                LeaveRequestActivity.refreshLeaveRules((String) listener.display);
                dialog.dismiss();
                return;
            }
            case 9: {
                // Kind 9 applies a newly picked leave type: it resets every entry on the form,
                // then rebuilds the dynamic fields and attachment rows that belong to that type.
                var holder = (LeaveDialogTouchListener) o;
                final LeaveRequestActivity activity = holder.leaveActivity;
                // requiredAttributes supplies the shown names and leaveTypes the records, both
                // read at the tapped index, so the two lists must stay in the same order.
                activity.leaveTypeField.setText((CharSequence) activity.requiredAttributes.get(index));
                LeaveRequestActivity.fromDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
                LeaveRequestActivity.toDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
                LeaveRequestActivity.incidentDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
                LeaveRequestActivity.subCategoryField.setText("Select");
                LeaveRequestActivity.halfDayField.setText("Select");
                activity.reasonField.setText("");
                // The date fields get their touch listeners back because selectLeaveType may have
                // set them to null for a previous sub-category.
                LeaveRequestActivity.fromDateField.setOnTouchListener(activity.fromDateTouch);
                LeaveRequestActivity.toDateField.setOnTouchListener(activity.toDateTouch);
                dialog.dismiss();
                // Stored before the loops below, which compare each definition against
                // leaveTypes.get(selectedLeaveIndex); setting it later would build fields for the
                // previously picked type.
                LeaveRequestActivity.selectedLeaveIndex = index;
                // These four values are kept for selectLeaveType, which reads attachmentFlag with
                // attachmentName and halfDayFlag with reasonValue to decide the attachment and
                // incident rows per sub-category, so a sub-category can only be applied after a
                // leave type has been picked here.
                activity.attachmentFlag = ((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).document;
                activity.attachmentName = ((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).subCategoryDocument;
                activity.halfDayFlag = ((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).incidentDate;
                activity.reasonValue = ((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).subCategoryIncidentDate;
                activity.headerLabel.setText(((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).subCategoryLabel);
                // document "Y" shows the attachment row; any other value also drops an attachment
                // already chosen by zeroing its size and clearing its file name and encoded data
                // before hiding the row and its preview.
                if (((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).document.equals("Y")) {
                    activity.attachmentRow.setVisibility(View.VISIBLE);
                } else {
                    activity.attachmentSizeKb = 0L;
                    activity.attachmentFileName = "";
                    activity.encodedPhoto = "";
                    activity.previewLayout.setVisibility(View.GONE);
                    activity.attachmentRow.setVisibility(View.GONE);
                }
                // A value other than "Y" only disables these views and does not hide them, so they
                // stay visible if an earlier leave type made them visible.
                if (((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).halfDayAllowed.equals("Y")) {
                    activity.subCategoryRow.setVisibility(View.VISIBLE);
                    activity.dateRow.setVisibility(View.VISIBLE);
                    LeaveRequestActivity.halfDayField.setEnabled(true);
                    activity.subCategoryRow.setEnabled(true);
                    LeaveRequestActivity.subCategoryField.setEnabled(true);
                    activity.dateRow.setEnabled(true);
                } else {
                    activity.subCategoryRow.setEnabled(false);
                    LeaveRequestActivity.subCategoryField.setEnabled(false);
                    LeaveRequestActivity.halfDayField.setEnabled(false);
                    activity.dateRow.setEnabled(false);
                }
                // 8 and 0 are View.GONE and View.VISIBLE; the leaveName check below sets
                // actionLayout again, so that check decides the final visibility.
                activity.actionLayout.setVisibility(((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).subCategoryLabel.equals("") ? 8 : 0);
                activity.leaveName = ((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).subCategory.trim();
                activity.optionalAttributes.clear();
                activity.subCategoryInput.setText("Select");
                if (activity.leaveName.equals("")) {
                    activity.actionLayout.setVisibility(View.GONE);
                } else {
                    // The sub-category options come from splitting on commas, so a subCategory of
                    // "A-1,B-2" gives the two options "A-1" and "B-2" that kind 12 later shows and
                    // indexes.
                    activity.optionalAttributes = new ArrayList<>(Arrays.asList(activity.leaveName.split(",")));
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }
                // Only "Y" and "N" change incidentLayout; any other value leaves it as the
                // previous leave type set it.
                if (((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).incidentDate.equals("Y")) {
                    activity.incidentLayout.setVisibility(View.VISIBLE);
                } else if (((LeaveType) LeaveRequestActivity.leaveTypes.get(index)).incidentDate.equals("N")) {
                    activity.incidentLayout.setVisibility(View.GONE);
                }
                // All views and the three static lists are cleared before rebuilding, so fields
                // from a previous leave type cannot stay on screen or shift positions.
                activity.fieldsContainer.removeAllViews();
                LeaveRequestActivity.attributeDefinitions.clear();
                LeaveRequestActivity.attributeFields.clear();
                LeaveRequestActivity.attributeValues.clear();
                for (int i6 = 0; i6 < activity.fieldCache.size(); i6++) {
                    // This adds one slot per definition, conditional or not and whether or not it
                    // matches the leave type, so a field's position i6 in fieldDefinitions is
                    // a valid index into attributeValues. Cases 8, 10 and 11 write the picked
                    // value at that position.
                    LeaveRequestActivity.attributeValues.add("");
                    // Only definitions not marked conditional "Y" are built here; conditional ones
                    // depend on a sub-category and are built by selectLeaveType.
                    if (!((LeaveFormField) activity.fieldCache.get(i6)).conditional.equals("Y")) {
                        // The limit of 2 keeps everything after the first "|" together, so
                        // "L1|X|Y" splits into "L1" and "X|Y"; a code without "|" yields one part
                        // and the definition is skipped. Only the first part is compared with the
                        // leave id.
                        String[] parts = ((LeaveFormField) activity.fieldCache.get(i6)).attributeCode.split("\\|", 2);
                        if (parts.length == 2) {
                            String str = parts[0];
                            if (str.equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId)) {
                                String str3 = ((LeaveFormField) activity.fieldCache.get(i6)).label;
                                String str4 = ((LeaveFormField) activity.fieldCache.get(i6)).mandatory;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                LinearLayout linearLayout = new LinearLayout(activity.getActivity());
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                View inflate = activity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                                TextView textView = inflate.findViewById(R.id.rowLabel);
                                AppCompatImageView imageView = inflate.findViewById(R.id.requiredLabel);
                                // mandatory "Y", in any letter case, shows the required marker
                                // next to the label.
                                if (str4.equalsIgnoreCase("Y")) {
                                    imageView.setVisibility(View.VISIBLE);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }
                                textView.setText(str3);
                                // Each generated field gets a fresh id from View.generateViewId so
                                // it does not clash with ids in the inflated layouts.
                                final EditText editTextDynamic = new EditText(activity.getActivity());
                                editTextDynamic.setId(View.generateViewId());
                                String str5 = ((LeaveFormField) activity.fieldCache.get(i6)).controlType;
                                String str6 = ((LeaveFormField) activity.fieldCache.get(i6)).shortCode;
                                editTextDynamic.setHintTextColor(activity.hintColor);
                                editTextDynamic.setTextColor(activity.hintColor);
                                editTextDynamic.setBackgroundTintList(ColorStateList.valueOf(activity.accentColor));
                                // "DDL" makes a non-focusable dropdown whose touch listener
                                // carries this object, the slot i6, the field and its short code;
                                // "Date" makes a non-focusable date field; any other control type
                                // stays a plain editable text field with no touch listener.
                                if (str5.equals("DDL")) {
                                    editTextDynamic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                                    editTextDynamic.setFocusable(false);
                                    editTextDynamic.setOnTouchListener(new PickTypeTouchListener(this, i6, editTextDynamic, str6, 2));
                                } else if (str5.equals("Date")) {
                                    editTextDynamic.setFocusable(false);
                                    editTextDynamic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_range, 0);
                                    editTextDynamic.setOnTouchListener(new DynamicDatePickerTouchListener(this, str6));
                                }
                                inflate.setPadding(13, 13, 13, 13);
                                layoutParams.setMargins(0, 40, 0, 0);
                                linearLayout.addView(inflate);
                                linearLayout.addView(editTextDynamic);
                                activity.fieldsContainer.addView(linearLayout);
                                // attributeFields and attributeDefinitions grow together and stay
                                // aligned with each other, but they are shorter than
                                // attributeValues whenever definitions are skipped. Example: five
                                // cached definitions of which two match give five value slots and
                                // two fields.
                                LeaveRequestActivity.attributeFields.add(editTextDynamic);
                                LeaveRequestActivity.attributeDefinitions.add((LeaveFormField) activity.fieldCache.get(i6));
                            }
                        }
                    }
                }
                // Attachment rows are rebuilt the same way, clearing the container and both lists
                // first.
                activity.attachmentsContainer.removeAllViews();
                activity.requiredAttachments.clear();
                activity.attachmentEntries.clear();
                for (int i8 = 0; i8 < activity.attachmentCache.size(); i8++) {
                    // As with fields, only definitions not marked conditional "Y" are handled
                    // here, and only those whose code's first part equals the picked leave id.
                    if (!((LeaveFormField) activity.attachmentCache.get(i8)).conditional.equals("Y")) {
                        String str7 = ((LeaveFormField) activity.attachmentCache.get(i8)).attributeCode;
                        String str8 = ((LeaveFormField) activity.attachmentCache.get(i8)).mandatory;
                        String str9 = ((LeaveFormField) activity.attachmentCache.get(i8)).label;
                        String[] split3 = str7.split("\\|", 2);
                        if (split3.length == 2 && split3[0].equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId)) {
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                            LinearLayout linearLayout2 = new LinearLayout(activity.getActivity());
                            linearLayout2.setOrientation(LinearLayout.VERTICAL);
                            View inflate2 = activity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                            TextView textView2 = inflate2.findViewById(R.id.rowLabel);
                            AppCompatImageView imageView2 = inflate2.findViewById(R.id.requiredLabel);
                            if (str8.equalsIgnoreCase("Y")) {
                                imageView2.setVisibility(View.VISIBLE);
                            } else {
                                imageView2.setVisibility(View.GONE);
                            }
                            textView2.setText(str9);
                            inflate2.setPadding(13, 13, 13, 13);
                            layoutParams2.setMargins(0, 40, 0, 0);
                            String str10 = ((LeaveFormField) activity.attachmentCache.get(i8)).controlType;
                            LinearLayout linearLayout3 = new LinearLayout(activity.getActivity());
                            linearLayout3.setOrientation(LinearLayout.VERTICAL);
                            // "FUP" adds an add_row button and an empty container below it; other
                            // control types get the label row only.
                            if (str10.equals("FUP")) {
                                final View inflate3 = activity.getActivity().getLayoutInflater().inflate(R.layout.add_row, (ViewGroup) null);
                                linearLayout3.addView(inflate3);
                                final LinearLayout linearLayout4 = new LinearLayout(activity.getActivity());
                                linearLayout4.setOrientation(LinearLayout.VERTICAL);
                                linearLayout4.setId(View.generateViewId());
                                // The tag is the size of requiredAttachments taken before this
                                // definition is appended below, so it equals the index this
                                // attachment gets in requiredAttachments and attachmentEntries.
                                // Example: with two rows already added the tag is 2, and both
                                // lists then receive their third entry at index 2.
                                linearLayout4.setTag(Integer.valueOf(activity.requiredAttachments.size()));
                                linearLayout3.addView(linearLayout4);
                                // The click listener receives this object and the tagged
                                // container.
                                inflate3.setOnClickListener(new ButtonClickListener(4, this, linearLayout4));
                            }
                            linearLayout2.addView(inflate2);
                            linearLayout2.addView(linearLayout3);
                            activity.attachmentsContainer.addView(linearLayout2);
                            // fupEntries is cleared and appended together with fupFields, so
                            // their indices stay aligned.
                            activity.attachmentEntries.add(new LeaveEntry(0L, "", ""));
                            activity.requiredAttachments.add((LeaveFormField) activity.attachmentCache.get(i8));
                        }
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 handles a dropdown field built by selectLeaveType: the picker's handler
                // is the AlertOkListener that built it, whose target leads to the
                // LeaveRequestActivity, and the picker's index is the slot in attributeValues and
                // detailList. It stores the option's value, shows its label, clears through the
                // definition's resetTarget and refreshes the rules with the field name.
                var listener = (LeaveOptionPickerTouchListener) o;
                ArrayList arrayList = ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.detailList;
                int i = listener.index;
                String str = ((LeaveOption) ((ArrayList) arrayList.get(i)).get(index)).value;
                LeaveRequestActivity.attributeValues.set(i, str);
                listener.field.setText(((LeaveOption) ((ArrayList) ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.detailList.get(i)).get(index)).label);
                LeaveRequestActivity.clearFieldsFor(((LeaveDialogTouchListener) listener.handler.target).leaveActivity, ((LeaveFormField) ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.fieldCache.get(i)).resetTarget);
                LeaveRequestActivity.refreshLeaveRules(listener.fieldName);
                dialog.dismiss();
                return;
            }
            case 11: {
                // Kind 11 runs the same steps as kind 10; selectLeaveType creates conditional and
                // non-conditional dropdowns with different last arguments, 0 and 1.
                var listener = (LeaveOptionPickerTouchListener) o;
                ArrayList arrayList = ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.detailList;
                int i = listener.index;
                String str = ((LeaveOption) ((ArrayList) arrayList.get(i)).get(index)).value;
                LeaveRequestActivity.attributeValues.set(i, str);
                listener.field.setText(((LeaveOption) ((ArrayList) ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.detailList.get(i)).get(index)).label);
                LeaveRequestActivity.clearFieldsFor(((LeaveDialogTouchListener) listener.handler.target).leaveActivity, ((LeaveFormField) ((LeaveDialogTouchListener) listener.handler.target).leaveActivity.fieldCache.get(i)).resetTarget);
                LeaveRequestActivity.refreshLeaveRules(listener.fieldName);
                dialog.dismiss();
                return;
            }
            case 12: {
                // Kind 12 applies a picked sub-category through selectLeaveType.
                selectLeaveType(dialog, index);
                return;
            }
            case 13: {
                // Kind 13 shows the tapped label from pendingLeaves and stores the code of
                // approvedLeaves at the same index as statusFilter, so the two lists must be
                // parallel. Nothing is reloaded here; the filter is only stored.
                var listener2 = (DialogPickerTouchListener) o;
                TextInputEditText input = (TextInputEditText) listener2.editText;
                Object host = listener2.host;
                input.setText((CharSequence) ((LeaveDashBoardApprover) host).pendingLeaves.get(index));
                dialog.dismiss();
                LeaveDashBoardApprover approver = (LeaveDashBoardApprover) host;
                approver.statusFilter = ((CodePair) approver.approvedLeaves.get(index)).value;
                return;
            }
            case 14: {
                // Kind 14 does the same for the employee dashboard, storing the matching code as
                // selectedStatus.
                var listener3 = (DialogPickerTouchListener) o;
                TextInputEditText input = (TextInputEditText) listener3.editText;
                Object host = listener3.host;
                input.setText((CharSequence) ((LeaveDashboardEmployee) host).pendingLeaves.get(index));
                dialog.dismiss();
                LeaveDashboardEmployee employee = (LeaveDashboardEmployee) host;
                employee.selectedStatus = ((CodePair) employee.approvedLeaves.get(index)).value;
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16: {
                // Kind 16 takes the label from pendingList and the code from historyList at the
                // same index, storing the code into leaveIdFilter.
                var listener4 = (DialogPickerTouchListener) o;
                TextInputEditText input = (TextInputEditText) listener4.editText;
                Object host = listener4.host;
                input.setText((CharSequence) ((Leave_V1PendingApprover) host).pendingList.get(index));
                dialog.dismiss();
                Leave_V1PendingApprover approver = (Leave_V1PendingApprover) host;
                approver.leaveIdFilter = ((CodePair) approver.historyList.get(index)).value;
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                // Kind 18 uses the LeaveListFragment from the Leave_V1 package, named in full
                // because a class of the same simple name is imported from the Leave package;
                // statusLabels gives the text and statusOptions the code.
                var listener5 = (DialogPickerTouchListener) o;
                TextInputEditText input = (TextInputEditText) listener5.editText;
                Object host = listener5.host;
                input.setText((CharSequence) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment) host).statusLabels.get(index));
                dialog.dismiss();
                var fragment = (ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment) host;
                fragment.leaveIdFilter = ((CodePair) fragment.statusOptions.get(index)).value;
                return;
            }
            case 19: {
                LeaveRequestTouchListener holder = (LeaveRequestTouchListener) o;
                // incidentDateNames and incidentDates are read at the same position, so they must stay
                // parallel.
                holder.activity.incidentPlaceInput.setText((CharSequence) holder.activity.incidentDateNames.get(index));
                holder.activity.incidentDateValue = ((CodePair) holder.activity.incidentDates.get(index)).value;
                dialog.dismiss();
                return;
            }
            case 20: {
                // Kind 20 uses PickTypeTouchListener with display holding the TextInputEditText
                // and options a String array of labels.
                var listener6 = (PickTypeTouchListener) o;
                ((TextInputEditText) listener6.display).setText(((String[]) listener6.options)[index]);
                dialog.dismiss();
                String halfLabel = ((TextInputEditText) listener6.display).getText().toString();
                // The label is read back from the field after setText and mapped to a day-type
                // code on the entry at position: "First Half" gives "FH", "Second Half" gives
                // "SH", and any other label gives "FD".
                if (halfLabel.equals("First Half")) {
                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(listener6.position)).description = "FH";
                } else if (halfLabel.equals("Second Half")) {
                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(listener6.position)).description = "SH";
                } else {
                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(listener6.position)).description = "FD";
                }
                return;
            }
            case 21: {
                // Kind 21 applies a picked leave type on the Leave_V1 request screen, clearing any
                // sub-leave chosen for the previous type.
                LeaveRequestTouchListener listener7 = (LeaveRequestTouchListener) o;
                // The shown text comes from leaveTypeNames and the record from leaveTypeIds, both read
                // at the tapped position.
                listener7.activity.leaveTypeInput.setText((CharSequence) listener7.activity.leaveTypeNames.get(index));
                listener7.activity.subLeaveId = "0";
                listener7.activity.subLeaveInput.setText("");
                dialog.dismiss();
                // The picked code is a "|"-separated record whose parts are all copied into
                // balanceList. String.split without a limit drops trailing empty parts, so the
                // array can be shorter than the record; each read below checks the length first
                // and falls back to "" when a part is absent.
                String str51 = ((CodePair) listener7.activity.leaveTypeIds.get(index)).value;
                listener7.activity.balanceList.clear();
                String[] split13 = str51.split("\\|");
                listener7.activity.balanceList.addAll(Arrays.asList(split13));
                // Length 0 only happens when every part is empty, such as a code of "||"; an empty
                // code still gives one empty part.
                if (split13.length > 0) {
                    // Part 0 is the leave id and part 1 the policy id; the locals below hold part
                    // 2 (attachment flag), 3 (accepted file types), 4 (maximum size), 5
                    // (incident-date flag), 6 (a number that shows leaveTypeLayout when above 0)
                    // and 8 (address flag).
                    Leave_V1RequestActivity.leaveId = split13[0];
                    listener7.activity.leavePolicyId = split13.length > 1 ? split13[1] : "";
                    String str52 = split13.length > 2 ? split13[2] : "";
                    String str53 = split13.length > 3 ? split13[3] : "";
                    String str54 = split13.length > 4 ? split13[4] : "";
                    String str55 = split13.length > 5 ? split13[5] : "";
                    String str56 = split13.length > 6 ? split13[6] : "";
                    String str57 = split13.length > 8 ? split13[8] : "";
                    // The size text defaults to "1 MB" and the add-date flag and label to "", so
                    // records with fewer than 17, 15 or 16 parts keep these values.
                    String str58 = "1 MB";
                    String str59 = "";
                    String str60 = "";
                    try {
                        // Parts 9 and 12 to 16 are read only when the record is long enough: part
                        // 9 sets defaultDayCount, a non-empty part 12 relabels the sub-leave
                        // field, part 13 equal to "1" allows multiple files, and parts 14 to 16
                        // fill the add-date flag, its label and the size text.
                        if (split13.length >= 10) {
                            Leave_V1RequestActivity.defaultDayCount = split13[9];
                        }
                        if (split13.length >= 13) {
                            String str62 = split13[12];
                            if (!str62.equals("")) {
                                listener7.activity.subLeaveLabel.setText(str62);
                            }
                        }
                        if (split13.length >= 14 && split13[13].equals("1")) {
                            listener7.activity.allowMultipleFiles = true;
                        }
                        if (split13.length >= 15) {
                            str59 = split13[14];
                        }
                        if (split13.length >= 16) {
                            str60 = split13[15];
                        }
                        if (split13.length >= 17) {
                            str58 = split13[16];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Part 4 must be a decimal number: a record with fewer than five parts leaves
                    // str54 as "", and parseLong then throws NumberFormatException after the
                    // dialog has already been dismissed. fetchLeavePolicy runs after leaveId and
                    // leavePolicyId are set.
                    listener7.activity.maxAttachmentSizeKb = Long.parseLong(str54);
                    Leave_V1RequestActivity.fetchLeavePolicy(listener7.activity);
                    if (str55.equals("1")) {
                        listener7.activity.incidentDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        listener7.activity.incidentDateLayout.setVisibility(View.GONE);
                    }
                    if (str57.equals("1")) {
                        listener7.activity.addressLayout.setVisibility(View.VISIBLE);
                    } else {
                        listener7.activity.addressLayout.setVisibility(View.GONE);
                    }
                    if (str52.equals("1")) {
                        // Example: a size text of "1 MB" and types "pdf,jpg" give "File should be
                        // <1 MB,accepted types pdf,jpg". In both branches the attached-file layout
                        // starts hidden.
                        listener7.activity.attachmentWarningTextView.setText("File should be <" + str58 + ",accepted types " + str53);
                        listener7.activity.allowedFileTypes = str53;
                        listener7.activity.attachmentLayout.setVisibility(View.VISIBLE);
                        listener7.activity.attachmentFileLayout.setVisibility(View.GONE);
                    } else {
                        listener7.activity.attachmentLayout.setVisibility(View.GONE);
                        listener7.activity.attachmentFileLayout.setVisibility(View.GONE);
                    }
                    // Part 14 equal to "1" shows the add-date row labelled with part 15.
                    if (str59.equals("1")) {
                        listener7.activity.addDateLayout.setVisibility(View.VISIBLE);
                        listener7.activity.addDateTextView.setText(str60);
                    } else {
                        listener7.activity.addDateLayout.setVisibility(View.GONE);
                    }
                    // A non-empty calendarSelectedDate keeps the from and to dates already entered; the
                    // other date inputs are reset regardless.
                    if (listener7.activity.calendarSelectedDate.equals("")) {
                        Leave_V1RequestActivity.fromDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                        Leave_V1RequestActivity.toDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                    }
                    // The incident date, add date and both day-type inputs reset on every leave
                    // type change, with the day types set back to "FD" to match the "Full Day"
                    // text.
                    Leave_V1RequestActivity.incidentDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                    Leave_V1RequestActivity.addDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                    Leave_V1RequestActivity.contactInput.setText("Full Day");
                    Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
                    Leave_V1RequestActivity.fromDayType = "FD";
                    Leave_V1RequestActivity.toDayType = "FD";
                    listener7.activity.address1Input.setText("");
                    // Only a blank part 6 defaults to "0"; a non-blank value is parsed untrimmed,
                    // so one with surrounding spaces makes parseInt throw. A value above 0 shows
                    // leaveTypeLayout and loads the leave master.
                    if (Integer.parseInt(str56.trim().equals("") ? "0" : str56) > 0) {
                        listener7.activity.leaveTypeLayout.setVisibility(View.VISIBLE);
                        Leave_V1RequestActivity.fetchLeaveMaster(listener7.activity);
                    } else {
                        listener7.activity.leaveTypeLayout.setVisibility(View.GONE);
                    }
                    // The date split switch is turned off and sub-leave details are fetched last,
                    // after every field above has been set for the new type.
                    Leave_V1RequestActivity.dateSplitSwitch.setChecked(false);
                    listener7.activity.fetchSubLeaveDetails();
                }
                return;
            }
            case 22: {
                // Kind 22 applies a picked sub-leave: subLeaveNames gives the shown text and
                // subLeaveIds, at the same index, a "|"-separated record copied part by part into
                // dayTypeList.
                LeaveRequestTouchListener activity = (LeaveRequestTouchListener) o;
                activity.activity.subLeaveInput.setText((CharSequence) activity.activity.subLeaveNames.get(index));
                dialog.dismiss();
                String str63 = ((CodePair) activity.activity.subLeaveIds.get(index)).value;
                activity.activity.dayTypeList.clear();
                String[] split14 = str63.split("\\|");
                activity.activity.dayTypeList.addAll(Arrays.asList(split14));
                // Part 0 becomes subLeaveId; part 7 "1" shows the incident date row with part 12
                // as its label, a non-empty part 9 relabels the sub-leave field, part 10 "1"
                // allows multiple files, part 11 sets defaultDayCount, and part 13 "1" shows the
                // add-date row with part 14 as its label. Each read checks the length first, so
                // absent flags count as "" and hide their row.
                if (split14.length > 0) {
                    activity.activity.subLeaveId = split14[0];
                    String str64 = split14.length > 6 ? split14[6] : "";
                    String str65 = split14.length > 7 ? split14[7] : "";
                    if (split14.length > 9 && !split14[9].equals("")) {
                        activity.activity.subLeaveLabel.setText(split14[9]);
                    }
                    if (split14.length > 10 && split14[10].equals("1")) {
                        activity.activity.allowMultipleFiles = true;
                    }
                    if (split14.length > 11) {
                        Leave_V1RequestActivity.defaultDayCount = split14[11];
                    }
                    String str67 = split14.length > 12 ? split14[12] : "";
                    String str68 = split14.length > 13 ? split14[13] : "";
                    String str69 = split14.length > 14 ? split14[14] : "";
                    if (str65.equals("1")) {
                        activity.activity.incidentDateLayout.setVisibility(View.VISIBLE);
                        activity.activity.incidentDateTextView.setText(str67);
                    } else {
                        activity.activity.incidentDateLayout.setVisibility(View.GONE);
                    }
                    if (str68.equals("1")) {
                        activity.activity.addDateLayout.setVisibility(View.VISIBLE);
                        activity.activity.addDateTextView.setText(str69);
                    } else {
                        activity.activity.addDateLayout.setVisibility(View.GONE);
                    }
                    // fetchSubLeaveDetails runs only when the record has at least one part; an
                    // empty array returns without it.
                    activity.activity.fetchSubLeaveDetails();
                    return;
                }
                return;
            }
            case 23: {
                dialog.dismiss();
                return;
            }
            case 24:
            case 25:
            case 26:
            case 27: {
                // Kinds 24 to 27 share one branch and only dismiss.
                dialog.dismiss();
                return;
            }
            case 28: {
                dialog.dismiss();
                return;
            }
            default: {
                // Any kind without its own case also just dismisses, so an unknown kind never
                // throws here.
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Re-enables submit and closes the confirm dialog before this one, with no reload and
     * requestId left unchanged. target must be an InsuranceResponseHandler.
     */
    private void resetAndDismiss(DialogInterface dialog) {
        var activity = ((InsuranceResponseHandler) this.target).activity;
        // setEnabled and setClickable are separate View flags, so both are restored.
        activity.draftButton.setEnabled(true);
        activity.draftButton.setClickable(true);
        activity.progressDialog.dismiss();
        dialog.dismiss();
    }

    /**
     * Applies a sub-category picked from optionalAttributes, which kind 9 filled for the current
     * leave type. It resets the dates and pickers, shows or hides the attachment and incident rows
     * from the sub-category's flag, rebuilds the dynamic fields and attachment rows for the leave
     * type and sub-category, and finally enables or blocks touch on the from and to dates. It
     * relies on selectedLeaveIndex, attachmentFlag, attachmentName, halfDayFlag and reasonValue
     * set by kind 9.
     */
    private void selectLeaveType(DialogInterface dialog, int index) {
        Object o = this.target;
        var listener = (LeaveDialogTouchListener) o;
        final LeaveRequestActivity activity = listener.leaveActivity;
        activity.subCategoryInput.setText((CharSequence) activity.optionalAttributes.get(index));
        LeaveRequestActivity.fromDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
        LeaveRequestActivity.toDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
        LeaveRequestActivity.subCategoryField.setText("Select");
        LeaveRequestActivity.halfDayField.setText("Select");
        listener.leaveActivity.reasonField.setText("");
        dialog.dismiss();
        String str = (String) listener.leaveActivity.optionalAttributes.get(index);
        // Stored before the loops below, which compare each conditional definition's second code
        // part against subCategory.
        LeaveRequestActivity.subCategory = str;
        // Runs only when the leave type has attachmentFlag "N" and a non-empty attachmentName,
        // read as comma-separated "code-flag" pairs; the picked option's part before "-" is looked
        // up. Example: attachmentName "A-Y,B-N" with option "B-N" matches key "B" with value "N",
        // so any chosen attachment is dropped and the row hidden, while option "A-Y" shows the
        // row.
        if (listener.leaveActivity.attachmentFlag.equals("N") && !listener.leaveActivity.attachmentName.equals("")) {
            try {
                String[] split5 = ((LeaveDialogTouchListener) o).leaveActivity.attachmentName.split(",");
                ArrayList arrayList2 = new ArrayList();
                for (int i11 = 0; i11 < split5.length; i11++) {
                    // A pair without "-" makes split6[1] throw; the catch below swallows it and no
                    // visibility change is made for any pair.
                    String[] split6 = split5[i11].split("-");
                    arrayList2.add(new CodePair(split6[0], split6[1]));
                }
                String[] split7 = str.split("-");
                String str21 = split7[0];
                // an option without a "-" part is rejected here
                String optionFlag = split7[1];
                // Every matching key is applied in order, so with duplicate keys the last pair
                // wins; a value other than "Y" or "N" changes nothing.
                for (int i12 = 0; i12 < arrayList2.size(); i12++) {
                    if (str21.equals(((CodePair) arrayList2.get(i12)).key)) {
                        if (((CodePair) arrayList2.get(i12)).value.equals("Y")) {
                            ((LeaveDialogTouchListener) o).leaveActivity.attachmentRow.setVisibility(View.VISIBLE);
                        }
                        if (((CodePair) arrayList2.get(i12)).value.equals("N")) {
                            ((LeaveDialogTouchListener) o).leaveActivity.attachmentSizeKb = 0L;
                            ((LeaveDialogTouchListener) o).leaveActivity.attachmentFileName = "";
                            ((LeaveDialogTouchListener) o).leaveActivity.encodedPhoto = "";
                            ((LeaveDialogTouchListener) o).leaveActivity.previewLayout.setVisibility(View.GONE);
                            ((LeaveDialogTouchListener) o).leaveActivity.attachmentRow.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
        // The same lookup decides incidentLayout when halfDayFlag is "N", using reasonValue as the
        // pair list; "Y" shows and "N" hides the incident row, and any parse failure leaves it as
        // it was.
        if (listener.leaveActivity.halfDayFlag.equals("N") && !listener.leaveActivity.reasonValue.equals("")) {
            try {
                String[] split8 = ((LeaveDialogTouchListener) o).leaveActivity.reasonValue.split(",");
                ArrayList arrayList3 = new ArrayList();
                for (int i13 = 0; i13 < split8.length; i13++) {
                    String[] split9 = split8[i13].split("-");
                    arrayList3.add(new CodePair(split9[0], split9[1]));
                }
                String[] split10 = str.split("-");
                String str22 = split10[0];
                // an option without a "-" part is rejected here
                String optionFlag = split10[1];
                for (int i14 = 0; i14 < arrayList3.size(); i14++) {
                    if (str22.equals(((CodePair) arrayList3.get(i14)).key)) {
                        if (((CodePair) arrayList3.get(i14)).value.equals("Y")) {
                            ((LeaveDialogTouchListener) o).leaveActivity.incidentLayout.setVisibility(View.VISIBLE);
                        }
                        if (((CodePair) arrayList3.get(i14)).value.equals("N")) {
                            ((LeaveDialogTouchListener) o).leaveActivity.incidentLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception unused2) {
            }
        }
        // The form is rebuilt from scratch, as in kind 9, so fields for the leave type alone are
        // rebuilt along with the sub-category ones.
        listener.leaveActivity.fieldsContainer.removeAllViews();
        LeaveRequestActivity.attributeDefinitions.clear();
        LeaveRequestActivity.attributeFields.clear();
        LeaveRequestActivity.attributeValues.clear();
        // A value slot is added only for definitions whose conditional is "Y" or "N"; any other
        // value gets no slot, so attributeValues matches fieldCache positions only while every
        // definition uses one of those two values.
        for (int i15 = 0; i15 < listener.leaveActivity.fieldCache.size(); i15++) {
            if (((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).conditional.equals("Y")) {
                LeaveRequestActivity.attributeValues.add("");
                // This split has no limit, so a code with two "|" yields three parts and is
                // skipped; "L1|S1" yields "L1" and "S1", and the field is built only when both
                // match the picked leave id and subCategory.
                String[] parts2 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).attributeCode.split("\\|");
                if (parts2.length == 2) {
                    String str23 = parts2[0];
                    String str24 = parts2[1];
                    if (str23.equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId) && str24.equals(LeaveRequestActivity.subCategory)) {
                        String str25 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).label;
                        String str26 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).mandatory;
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout8 = new LinearLayout(listener.leaveActivity.getActivity());
                        linearLayout8.setOrientation(LinearLayout.VERTICAL);
                        View inflate6 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                        TextView textView4 = inflate6.findViewById(R.id.rowLabel);
                        AppCompatImageView imageView4 = inflate6.findViewById(R.id.requiredLabel);
                        if (str26.equalsIgnoreCase("Y")) {
                            imageView4.setVisibility(View.VISIBLE);
                        } else {
                            imageView4.setVisibility(View.GONE);
                        }
                        textView4.setText(str25);
                        final EditText editText = new EditText(listener.leaveActivity.getActivity());
                        editText.setId(View.generateViewId());
                        String str27 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).controlType;
                        String str28 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).shortCode;
                        editText.setHintTextColor(listener.leaveActivity.hintColor);
                        editText.setTextColor(listener.leaveActivity.hintColor);
                        editText.setBackgroundTintList(ColorStateList.valueOf(listener.leaveActivity.accentColor));
                        // Dropdowns get a LeaveOptionPickerTouchListener carrying this object, the
                        // slot i15, the field, its short code and 0; date fields get a
                        // DateFieldTouchListener.
                        if (str27.equals("DDL")) {
                            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                            editText.setFocusable(false);
                            editText.setOnTouchListener(new LeaveOptionPickerTouchListener(AlertOkListener.this, i15, editText, str28, 0));
                        } else if (str27.equals("Date")) {
                            editText.setFocusable(false);
                            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_range, 0);
                            editText.setOnTouchListener(new DateFieldTouchListener(AlertOkListener.this, str28));
                        }
                        inflate6.setPadding(13, 13, 13, 13);
                        layoutParams4.setMargins(0, 40, 0, 0);
                        linearLayout8.addView(inflate6);
                        linearLayout8.addView(editText);
                        listener.leaveActivity.fieldsContainer.addView(linearLayout8);
                        LeaveRequestActivity.attributeFields.add(editText);
                        LeaveRequestActivity.attributeDefinitions.add((LeaveFormField) listener.leaveActivity.fieldCache.get(i15));
                    }
                }
            } else if (((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).conditional.equals("N")) {
                // Non-conditional definitions are built whenever the first code part matches the
                // leave id, whatever the sub-category.
                LeaveRequestActivity.attributeValues.add("");
                // Unlike kind 9, which splits with a limit of 2, this split needs exactly one "|"
                // in the code.
                String[] parts3 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).attributeCode.split("\\|");
                if (parts3.length == 2) {
                    String str29 = parts3[0];
                    if (str29.equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId)) {
                        String str31 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).label;
                        String str32 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).mandatory;
                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout9 = new LinearLayout(listener.leaveActivity.getActivity());
                        linearLayout9.setOrientation(LinearLayout.VERTICAL);
                        View inflate7 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                        TextView textView5 = inflate7.findViewById(R.id.rowLabel);
                        AppCompatImageView imageView5 = inflate7.findViewById(R.id.requiredLabel);
                        if (str32.equalsIgnoreCase("Y")) {
                            imageView5.setVisibility(View.VISIBLE);
                        } else {
                            imageView5.setVisibility(View.GONE);
                        }
                        textView5.setText(str31);
                        final EditText editText2 = new EditText(listener.leaveActivity.getActivity());
                        editText2.setId(View.generateViewId());
                        String str33 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).controlType;
                        String str34 = ((LeaveFormField) listener.leaveActivity.fieldCache.get(i15)).shortCode;
                        editText2.setHintTextColor(listener.leaveActivity.hintColor);
                        editText2.setTextColor(listener.leaveActivity.hintColor);
                        editText2.setBackgroundTintList(ColorStateList.valueOf(listener.leaveActivity.accentColor));
                        if (str33.equals("DDL")) {
                            editText2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                            editText2.setFocusable(false);
                            // These dropdowns pass 1 where conditional ones pass 0, and date
                            // fields get a DatePickerTouchListener instead.
                            editText2.setOnTouchListener(new LeaveOptionPickerTouchListener(AlertOkListener.this, i15, editText2, str34, 1));
                        } else if (str33.equals("Date")) {
                            editText2.setFocusable(false);
                            editText2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_date_range, 0);
                            editText2.setOnTouchListener(new DatePickerTouchListener(AlertOkListener.this, str34));
                        }
                        inflate7.setPadding(13, 13, 13, 13);
                        layoutParams5.setMargins(0, 40, 0, 0);
                        linearLayout9.addView(inflate7);
                        linearLayout9.addView(editText2);
                        listener.leaveActivity.fieldsContainer.addView(linearLayout9);
                        LeaveRequestActivity.attributeFields.add(editText2);
                        LeaveRequestActivity.attributeDefinitions.add((LeaveFormField) listener.leaveActivity.fieldCache.get(i15));
                    }
                }
            }
        }
        listener.leaveActivity.attachmentsContainer.removeAllViews();
        listener.leaveActivity.requiredAttachments.clear();
        listener.leaveActivity.attachmentEntries.clear();
        // Attachments follow the same rule as fields: conditional "Y" rows need both the leave id
        // and subCategory to match, "N" rows only the leave id. Here the split keeps a limit of 2,
        // so the second part may itself contain "|", and no value slots are added.
        for (int i16 = 0; i16 < listener.leaveActivity.attachmentCache.size(); i16++) {
            if (((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).conditional.equals("Y")) {
                String str35 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).attributeCode;
                String str36 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).mandatory;
                String str37 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).label;
                String[] split11 = str35.split("\\|", 2);
                if (split11.length == 2) {
                    String str38 = split11[0];
                    String str39 = split11[1];
                    if (str38.equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId) && str39.equals(LeaveRequestActivity.subCategory)) {
                        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout linearLayout10 = new LinearLayout(listener.leaveActivity.getActivity());
                        linearLayout10.setOrientation(LinearLayout.VERTICAL);
                        View inflate8 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                        TextView textView6 = inflate8.findViewById(R.id.rowLabel);
                        AppCompatImageView imageView6 = inflate8.findViewById(R.id.requiredLabel);
                        if (str36.equalsIgnoreCase("Y")) {
                            imageView6.setVisibility(View.VISIBLE);
                        } else {
                            imageView6.setVisibility(View.GONE);
                        }
                        textView6.setText(str37);
                        inflate8.setPadding(13, 13, 13, 13);
                        layoutParams6.setMargins(0, 40, 0, 0);
                        String str40 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).controlType;
                        final LinearLayout linearLayout11 = new LinearLayout(listener.leaveActivity.getActivity());
                        linearLayout11.setOrientation(LinearLayout.VERTICAL);
                        if (str40.equals("FUP")) {
                            final View inflate9 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.add_row, (ViewGroup) null);
                            linearLayout11.addView(inflate9);
                            final LinearLayout linearLayout12 = new LinearLayout(listener.leaveActivity.getActivity());
                            linearLayout12.setOrientation(LinearLayout.VERTICAL);
                            linearLayout12.setId(View.generateViewId());
                            // Tagged with the index this row will take in requiredAttachments, as
                            // in kind 9.
                            linearLayout12.setTag(Integer.valueOf(listener.leaveActivity.requiredAttachments.size()));
                            linearLayout11.addView(linearLayout12);
                            // The add button's listener gets this object, the row's container and
                            // 0; non-conditional rows below pass 1.
                            inflate9.setOnClickListener(new DynamicRowClickListener(this, linearLayout12, 0));
                        }
                        linearLayout10.addView(inflate8);
                        linearLayout10.addView(linearLayout11);
                        listener.leaveActivity.attachmentsContainer.addView(linearLayout10);
                        listener.leaveActivity.attachmentEntries.add(new LeaveEntry(0L, "", ""));
                        listener.leaveActivity.requiredAttachments.add((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16));
                    }
                }
            } else if (((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).conditional.equals("N")) {
                String str41 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).attributeCode;
                String str42 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).mandatory;
                String str43 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).label;
                String[] split12 = str41.split("\\|", 2);
                if (split12.length == 2 && split12[0].equals(((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId)) {
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                    LinearLayout linearLayout13 = new LinearLayout(listener.leaveActivity.getActivity());
                    linearLayout13.setOrientation(LinearLayout.VERTICAL);
                    final View inflate10 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.text_row, (ViewGroup) null);
                    TextView textView7 = inflate10.findViewById(R.id.rowLabel);
                    AppCompatImageView imageView7 = inflate10.findViewById(R.id.requiredLabel);
                    if (str42.equalsIgnoreCase("Y")) {
                        imageView7.setVisibility(View.VISIBLE);
                    } else {
                        imageView7.setVisibility(View.GONE);
                    }
                    textView7.setText(str43);
                    inflate10.setPadding(13, 13, 13, 13);
                    layoutParams7.setMargins(0, 40, 0, 0);
                    String str44 = ((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16)).controlType;
                    final LinearLayout linearLayout14 = new LinearLayout(listener.leaveActivity.getActivity());
                    linearLayout14.setOrientation(LinearLayout.VERTICAL);
                    if (str44.equals("FUP")) {
                        final View inflate11 = listener.leaveActivity.getActivity().getLayoutInflater().inflate(R.layout.add_row, (ViewGroup) null);
                        linearLayout14.addView(inflate11);
                        final LinearLayout linearLayout15 = new LinearLayout(listener.leaveActivity.getActivity());
                        linearLayout15.setOrientation(LinearLayout.VERTICAL);
                        linearLayout15.setId(View.generateViewId());
                        linearLayout15.setTag(Integer.valueOf(listener.leaveActivity.requiredAttachments.size()));
                        linearLayout14.addView(linearLayout15);
                        inflate11.setOnClickListener(new DynamicRowClickListener(this, linearLayout15, 1));
                    }
                    linearLayout13.addView(inflate10);
                    linearLayout13.addView(linearLayout14);
                    listener.leaveActivity.attachmentsContainer.addView(linearLayout13);
                    listener.leaveActivity.attachmentEntries.add(new LeaveEntry(0L, "", ""));
                    listener.leaveActivity.requiredAttachments.add((LeaveFormField) listener.leaveActivity.attachmentCache.get(i16));
                }
            }
        }
        // z records whether any row in attachments matches both the picked leave id and
        // subCategory; each matching row sets the date listeners, so with several matches the last
        // one decides.
        boolean z = false;
        for (int i17 = 0; i17 < listener.leaveActivity.attachments.size(); i17++) {
            String str45 = ((LeaveType) LeaveRequestActivity.leaveTypes.get(LeaveRequestActivity.selectedLeaveIndex)).leaveId;
            String str46 = ((LeaveRowInfo) listener.leaveActivity.attachments.get(i17)).leaveId;
            String str47 = LeaveRequestActivity.subCategory;
            String str48 = ((LeaveRowInfo) listener.leaveActivity.attachments.get(i17)).subCategory;
            String str49 = ((LeaveRowInfo) listener.leaveActivity.attachments.get(i17)).disableFromDate;
            String str50 = ((LeaveRowInfo) listener.leaveActivity.attachments.get(i17)).disableToDate;
            if (str45.equals(str46) && str47.equals(str48)) {
                // disableFromDate "Y" removes the touch listener so the from date can no longer be
                // picked by touch, and any other value restores the normal listener; the to date
                // follows disableToDate the same way.
                if (str49.equals("Y")) {
                    LeaveRequestActivity.fromDateField.setOnTouchListener(null);
                } else {
                    LeaveRequestActivity.fromDateField.setOnTouchListener(listener.leaveActivity.fromDateTouch);
                }
                if (str50.equals("Y")) {
                    LeaveRequestActivity.toDateField.setOnTouchListener(null);
                } else {
                    LeaveRequestActivity.toDateField.setOnTouchListener(listener.leaveActivity.toDateTouch);
                }
                z = true;
            }
        }
        // With no matching row both dates get their normal pickers back, undoing a block left by
        // an earlier sub-category.
        if (!z) {
            LeaveRequestActivity.fromDateField.setOnTouchListener(listener.leaveActivity.fromDateTouch);
            LeaveRequestActivity.toDateField.setOnTouchListener(listener.leaveActivity.toDateTouch);
        }
    }
}
