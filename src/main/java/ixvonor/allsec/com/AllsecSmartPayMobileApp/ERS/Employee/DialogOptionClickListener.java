/*
 * Routes a dialog tap to one behaviour picked by operation, with 0 to 14 each having a case and
 * any other value taking the refund branch. Each branch casts owner and payload to its own types.
 * Several branches dismiss and, when payload is "Dashboard", open Menu_Container_Activity for
 * design version "V1" or SlidingDrawer for "V". Choice branches copy the tapped label into the
 * EditText found by the payload view's id and store a value at the owner's index in the activity's
 * selection list. Others open a saved claim for editing, pass on a photo source choice or hand a
 * claim number to the fragment's delete routine.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

// Dialog click handler shared by the ERS screens; operation selects the behaviour,
// owner is the listener or screen that opened the dialog and payload its extra argument.
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Creators must pass owner and payload of exactly the types the chosen branch casts to; a
     * mismatch throws ClassCastException when the button is tapped.
     */
    public final int operation;
    public final Object owner;
    public final Object payload;

    public DialogOptionClickListener(int operation, Object owner, Object payload) {
        this.operation = operation;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (operation) {
            // Built by EmployeeDashboardCallback after a delete reply; payload is the server's
            // redirect screen, and only "Dashboard" leads anywhere, other values just close the
            // dialog.
            case 0:
                d.dismiss();

                if (((String)payload).equals("Dashboard"))
                {
                    EmployeeDashboardCallback callback = (EmployeeDashboardCallback) this.owner;
                    ERSEmployee_PendingtoSubmitFragmet frag = callback.fragment;
                    if(frag.app_design_version.equals("V1"))
                    {
                        // The fragment may be detached by the time OK is tapped; with no activity
                        // there is nothing to start from, so the tap only closes the dialog.
                        if(frag.getActivity()==null)
                            return;
                        Intent intent  = new Intent(frag.getActivity(), Menu_Container_Activity.class);
                        // Page 9 is passed with the selected position as the String "0".
                        intent.putExtra("pageno",9);
                        intent.putExtra("claim_selectedposition_employee","0");
                        frag.startActivity(intent);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    else if(frag.app_design_version.equals("V"))
                    {
                        if(frag.getActivity()==null)
                            return;
                        Intent intent  = new Intent(frag.getActivity(), SlidingDrawer.class);
                        intent.putExtra("pageno",9);
                        intent.putExtra("claim_selectedposition_employee","0");
                        frag.startActivity(intent);
                        frag.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }

                return;
            // Header choice picker: the label comes from headerListValues and the value from
            // headerDbOptions, both at the listener's index and the tapped position, and the value
            // is written into selectedValues.
            case 1:
                DynamicChoiceTouchListener listener1 = (DynamicChoiceTouchListener) this.owner;
                // The field is looked up again by the payload view's id and kept in the listener's
                // first slot, so later code reaches it through choices[0].
                listener1.choices[0] = (EditText) listener1.activity.findViewById(((View) this.payload).getId());
                listener1.choices[0].setText(listener1.activity.headerListValues.get(listener1.index)[which]);
                String string1 = listener1.activity.headerDbOptions.get(listener1.index)[which].value;
                listener1.activity.selectedValues.set(listener1.index, string1);
                d.dismiss();
                // With label "1", a value different from fieldKey reruns collectFormulas in
                // "validate" mode; picking the fieldKey value skips it.
                if (listener1.label.equals("1")) {
                    if (!string1.equals(listener1.fieldKey)) listener1.activity.collectFormulas("validate");
                }
                // fieldValue is pipe-separated, and the bar is escaped because split takes a
                // regex; e.g. "A|B" with value "B" gives true, with "C" false.
                String[] array = listener1.fieldValue.split("\\|");
                boolean b = false;

                for (int i = 0; i < array.length; i++) {
                    if(string1.equals(array[i])) {
                        b = true;
                    }
                }
                // The result overwrites the previous google_places_search_distance flag; apply()
                // saves it without blocking the tap.
                listener1.activity.prefsEditor.putBoolean("google_places_search_distance", b);
                listener1.activity.prefsEditor.apply();
                return;
            // Same flow as the header picker, but labels come from listValues, values from
            // dbOptions, and the value lands in headerSelectedValues.
            case 2:
                DynamicChoiceTouchListener listener2 = (DynamicChoiceTouchListener) this.owner;
                listener2.choices[0] = (EditText) listener2.activity.findViewById(((View) this.payload).getId());
                listener2.choices[0].setText(listener2.activity.listValues.get(listener2.index)[which]);
                String string2 = listener2.activity.dbOptions.get(listener2.index)[which].value;
                listener2.activity.headerSelectedValues.set(listener2.index, string2);
                d.dismiss();
                if (listener2.label.equals("1")) {
                    if (!string2.equals(listener2.fieldKey)) listener2.activity.collectFormulas("validate");
                }
                String[] array2 = listener2.fieldValue.split("\\|");
                boolean b2 = false;

                for (int i = 0; i < array2.length; i++) {
                    if(string2.equals(array2[i])) {
                        b2 = true;
                    }
                }
                listener2.activity.prefsEditor.putBoolean("google_places_search_distance", b2);
                listener2.activity.prefsEditor.apply();
                return;
            // Attachment source list on ERSDynamicFormActivity; payload is the shown item array,
            // so the tapped text decides the action, and the choice is recorded in
            // attachmentAction before showCameraPreview runs with it.
            case 3:
                CharSequence[] items = (CharSequence[]) this.payload;
                if (items[which].equals("Take Photo")) {
                    ((ERSDynamicFormActivity) this.owner).attachmentAction = "Take Photo";
                    ((ERSDynamicFormActivity) this.owner).showCameraPreview("Take Photo");
                }
                else if (items[which].equals("Choose from Library")) {
                    ((ERSDynamicFormActivity) this.owner).attachmentAction = "Choose from Library";
                    ((ERSDynamicFormActivity) this.owner).showCameraPreview("Choose from Library");
                }
                else d.dismiss();
                return;
            // Opens ERSEmployeeEditSavedActivity in edit mode for the claim number in payload,
            // with position 0, the activity's expense master id and the listener's attributeName
            // as the expense header.
            case 4:
                d.dismiss();
                ERSDynamicFormResponseListener listener3 = (ERSDynamicFormResponseListener) this.owner;
                Intent intent3 = new Intent(listener3.activity.getApplicationContext(), ERSEmployeeEditSavedActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("status", "edit");
                bundle3.putInt("selectedposition", 0);
                bundle3.putString("claiM_NO", (String)payload);
                bundle3.putString("expenseMasterId", listener3.activity.expenseMasterId);
                bundle3.putString("expensE_HEADER", listener3.attributeName);
                intent3.putExtras(bundle3);
                listener3.activity.startActivity(intent3);
                listener3.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // Dashboard redirect for ERSEmployeeEditSavedResponseListener; an unknown design
            // version returns before the slide animation is applied, so no screen opens.
            case 5:
                d.dismiss();
                if (((String) this.payload).equals("Dashboard")) {
                    ERSEmployeeEditSavedResponseListener listener5 = (ERSEmployeeEditSavedResponseListener) this.owner;

                    if (listener5.activity.appDesignVersion.equals("V1")) {
                        Intent intent6 = new Intent(listener5.activity.getApplicationContext(), Menu_Container_Activity.class);
                        intent6.putExtra("pageno", 9);
                        listener5.activity.startActivity(intent6);
                    } else if (listener5.activity.appDesignVersion.equals("V")) {
                        Intent intent6 = new Intent(listener5.activity.getApplicationContext(), SlidingDrawer.class);
                        intent6.putExtra("pageno", 9);
                        listener5.activity.startActivity(intent6);
                    } else {
                        return;
                    }

                    listener5.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Same as the previous branch except the Intent uses the activity itself as context
            // and adds claim_selectedposition_employee as the int 0.
            case 6:
                d.dismiss();
                if (((String) this.payload).equals("Dashboard")) {
                    ERSEmployeeEditSavedResponseListener listener5 = (ERSEmployeeEditSavedResponseListener) this.owner;

                    if (listener5.activity.appDesignVersion.equals("V1")) {
                        Intent intent6 = new Intent(listener5.activity, Menu_Container_Activity.class);
                        intent6.putExtra("pageno", 9);
                        intent6.putExtra("claim_selectedposition_employee", 0);
                        listener5.activity.startActivity(intent6);
                    } else if (listener5.activity.appDesignVersion.equals("V")) {
                        Intent intent6 = new Intent(listener5.activity, SlidingDrawer.class);
                        intent6.putExtra("pageno", 9);
                        intent6.putExtra("claim_selectedposition_employee", 0);
                        listener5.activity.startActivity(intent6);
                    } else {
                        return;
                    }

                    listener5.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                break;
            // Picker on ERSEmployeeEditSavedActivity: the text at the tapped position in the
            // filtered list for the picker's index is shown, while the position itself, not the
            // text, goes into selectedList.
            case 7:
                View v7 = (View) this.payload;
                PickerTouchListener2 picker7 = (PickerTouchListener2) this.owner;
                ERSEmployeeEditSavedActivity target7 = (ERSEmployeeEditSavedActivity) picker7.target;
                EditText ediText = (EditText) target7.findViewById(v7.getId());
                ediText.setText(target7.filteredList.get(picker7.index).get(which));
                target7.selectedList.set(picker7.index, which);
                d.dismiss();
                break;
            // Delete confirmation from the pending-to-submit fragment; payload is the claim number
            // passed to delete_ClaimWithClaimID once the dialog is closed.
            case 8:
                    d.dismiss();
                    ((ERSEmployee_PendingtoSubmitFragmet) this.owner).delete_ClaimWithClaimID((String) this.payload);
                    break;
            // Dashboard redirect like the edit-saved one, for ERSDashboardResponseHandler, whose
            // activity reports its design version through designVersion.
            case 9:
                d.dismiss();
                if (((String) this.payload).equals("Dashboard")) {
                    ERSDashboardResponseHandler handler9 = (ERSDashboardResponseHandler) this.owner;

                    if (handler9.activity.designVersion.equals("V1")) {
                        Intent intent9 = new Intent(handler9.activity.getApplicationContext(), Menu_Container_Activity.class);
                        intent9.putExtra("pageno", 9);
                        handler9.activity.startActivity(intent9);
                    } else if (handler9.activity.designVersion.equals("V")) {
                        Intent intent9 = new Intent(handler9.activity.getApplicationContext(), SlidingDrawer.class);
                        intent9.putExtra("pageno", 9);
                        handler9.activity.startActivity(intent9);
                    } else {
                        return;
                    }

                    handler9.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Approver picker on ERS_TRF_DashboardActivity: shows the approver name at the tapped
            // position for the picker's index and stores that position in selectedIndexes.
            case 10:
                View v10 = (View) this.payload;
                PickerTouchListener2 picker10 = (PickerTouchListener2) this.owner;
                ERS_TRF_DashboardActivity target10 = (ERS_TRF_DashboardActivity) picker10.target;
                EditText ediText10 = (EditText) target10.findViewById(v10.getId());
                ediText10.setText(target10.approverNameLists.get(picker10.index).get(which));
                target10.selectedIndexes.set(picker10.index, which);
                d.dismiss();
                break;
            // Choice picker for ChoiceDialogTouchListener: label from the activity's listeners
            // list, value from fieldOptions; with label "1" submitFormulas("validate") runs on
            // every pick, with no comparison against a previous key.
            case 11:
                ChoiceDialogTouchListener listener11 = (ChoiceDialogTouchListener) this.owner;
                listener11.choices[0] = (EditText) listener11.activity.findViewById(((View) this.payload).getId());
                listener11.choices[0].setText(listener11.activity.listeners.get(listener11.index)[which]);
                String string11 = listener11.activity.fieldOptions.get(listener11.index)[which].value;
                listener11.activity.selectedValues.set(listener11.index, string11);
                d.dismiss();
                if (listener11.label.equals("1")) listener11.activity.submitFormulas("validate");
                break;
            case 12:
                ChoiceDialogTouchListener listener12 = (ChoiceDialogTouchListener) this.owner;
                listener12.choices[0] = (EditText) listener12.activity.findViewById(((View) this.payload).getId());
                // Shown text and stored value are the same string from choiceLabels.
                listener12.choices[0].setText(listener12.activity.choiceLabels.get(listener12.index).get(which));
                String string12 = listener12.activity.choiceLabels.get(listener12.index).get(which);
                listener12.activity.selectedValues.set(listener12.index, string12);
                d.dismiss();
                if (listener12.label.equals("1")) listener12.activity.submitFormulas("validate");
                break;
            // Photo source list on ERS_TRF_Employee_Dynamic_Form_Activity; the choice is kept in
            // pendingPhotoSource before handleSourceChoice runs, and only "Cancel" closes the
            // dialog in this branch.
            case 13:
                CharSequence[] items13 = (CharSequence[]) this.payload;
                if (items13[which].equals("Take Photo")) {
                    ((ERS_TRF_Employee_Dynamic_Form_Activity) this.owner).pendingPhotoSource = "Take Photo";
                    ((ERS_TRF_Employee_Dynamic_Form_Activity) this.owner).handleSourceChoice("Take Photo");
                }
                else if (items13[which].equals("Choose from Library")) {
                    ((ERS_TRF_Employee_Dynamic_Form_Activity) this.owner).pendingPhotoSource = "Choose from Library";
                    ((ERS_TRF_Employee_Dynamic_Form_Activity) this.owner).handleSourceChoice("Choose from Library");
                }
                else if (items13[which].equals("Cancel")) {
                    d.dismiss();
                }
                break;
            // Dashboard redirect for ERSDrataniaResponseListener: reopens
            // ERS_TRF_DashboardActivity with trfId as expenseId, the master id, menu title, claim
            // header, claim id and an empty from value; no transition animation is set.
            case 14:
                d.dismiss();
                if (((String) this.payload).equals("Dashboard")) {
                    ERSDrataniaResponseListener handler14 = (ERSDrataniaResponseListener) this.owner;
                    Intent intent14 = new Intent(handler14.activity, ERS_TRF_DashboardActivity.class);
                    intent14.putExtra("expenseId", handler14.activity.trfId);
                    intent14.putExtra("expenseMasterId", handler14.activity.expenseMasterId);
                    intent14.putExtra("menutitle", handler14.activity.menuTitle);
                    intent14.putExtra("claiM_HEADER", handler14.activity.claimHeader);
                    intent14.putExtra("claimId", handler14.activity.claimId);
                    intent14.putExtra("from", "");
                    handler14.activity.startActivity(intent14);
                }
                break;
            // Any other operation is the refund form redirect: like the previous branch but
            // sending only claim id, from, master id and trfId.
            default:
                d.dismiss();
                if (((String) payload).equals("Dashboard")) {
                    RefundFormResponseHandler handler15 = (RefundFormResponseHandler) this.owner;
                    Intent intent15 = new Intent(handler15.activity, ERS_TRF_DashboardActivity.class);
                    intent15.putExtra("claimId", handler15.activity.claimId);
                    intent15.putExtra("from", "");
                    intent15.putExtra("expenseMasterId", handler15.activity.expenseMasterId);
                    intent15.putExtra("expenseId", handler15.activity.trfId);
                    handler15.activity.startActivity(intent15);
                }
                break;
        }
    }
}
