/*
 * Runs the action for a tap in one of many choice dialogs by switching on an integer type fixed at
 * construction, then casting owner and argument to whatever that case expects. The caller that
 * builds the listener must pair the type with matching objects, or a ClassCastException is thrown
 * only when the dialog is clicked. File-open cases close the dialog and start an OpenFileTask on a
 * new thread. Photo-source cases compare the chosen label with fixed strings, store it on the
 * owner and call the owner's handler. Picker cases copy the chosen option into an edit field and
 * into the owner's stored values, then recalculate or refresh. Navigation cases start a drawer or
 * menu activity when the argument is "Dashboard".
 */
package app.insurance.response;

import app.actions.PickerTouchListener;
import app.employee.CodePair;
import app.leave.models.OptionItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.FormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.PickerTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.FlexiBasketFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.ResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfilePhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Profile_Contact_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseHandler3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ExitFormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * All three fields are final and set only in the constructor, so one instance always serves the
 * same dialog with the same owner and argument; which is the only input that varies between
 * clicks.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves; owner and argument are interpreted per type.
    public final int type;
    /**
     * The object whose state the chosen case updates or whose context it uses: an activity,
     * fragment, response handler or touch listener, depending on type.
     */
    public final Object owner;
    /**
     * Case-specific data: the label array for photo dialogs, the File to open for download
     * dialogs, the CodePair list for flexi pickers, the clicked View for form fields, or a string
     * such as the navigation target or the value passed to loadExitDetails.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a type that does not match the owner or
     * argument types is only detected at click time.
     */
    public DialogChoiceListener(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Called by the dialog with the tapped position in which, and cases that read which use it as
     * an index into their option list, so it must lie inside that list. Cases 0, 4, 24 and 27 call
     * dismiss only when the chosen label matches none of the known strings, so a matched choice
     * does not call dismiss here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any type without its own case, including negative values, falls to default.
        switch (this.type) {
            case 0:
                // Labels are compared with equals against fixed English strings, so a dialog built
                // with any other text, such as translated labels, always takes the else branch and
                // only closes.
                String[] options = (String[]) this.argument;
                // The choice is written to photoOption before handlePhotoOption runs, so the field
                // already holds it during that call.
                if (options[which].equals("Take Photo")) {
                    ((InsuranceActivity) this.owner).photoOption = "Take Photo";
                    ((InsuranceActivity) this.owner).handlePhotoOption("Take Photo");
                } else if (options[which].equals("Choose from Library")) {
                    ((InsuranceActivity) this.owner).photoOption = "Choose from Library";
                    ((InsuranceActivity) this.owner).handlePhotoOption("Choose from Library");
                } else {
                    dialog.dismiss();
                }
                break;
            case 1:
                // The catch covers only closing the dialog and starting the thread. An exception
                // thrown while the OpenFileTask runs happens on the new thread and is not caught here.
                try {
                    // The dialog closes before the thread starts, so opening the file runs off the
                    // UI thread after the dialog is gone, and this method returns without waiting
                    // for it.
                    dialog.dismiss();
                    // Each download branch passes its own fixed OpenFileTask code together with its
                    // owner. The code and the owner cast change together.
                    new Thread(new OpenFileTask(0, (Leave_V1PendingApprover) this.owner, (File) this.argument)).start();
                    // The break inside the try ends the switch, and the catch also breaks, so this
                    // case never falls through into case 2.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(1, (LeaveListFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 3:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(2, (Leave_V1RequestActivity) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 4:
                // Same label matching as case 0, but the choice is kept in pendingPermissionAction
                // on the leave request activity before handleAttachmentSource runs.
                String[] source = (String[]) this.argument;
                if (source[which].equals("Take Photo")) {
                    ((Leave_V1RequestActivity) this.owner).pendingPermissionAction = "Take Photo";
                    ((Leave_V1RequestActivity) this.owner).handleAttachmentSource("Take Photo");
                } else if (source[which].equals("Choose from Library")) {
                    ((Leave_V1RequestActivity) this.owner).pendingPermissionAction = "Choose from Library";
                    ((Leave_V1RequestActivity) this.owner).handleAttachmentSource("Choose from Library");
                } else {
                    dialog.dismiss();
                }
                break;
            case 5:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(3, (PostingLetterDownloadActivity) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 6:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(4, (PWAActivity) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // argument holds the CodePair list shown in the dialog; the edit field shows the
            // chosen key, while the chosen value is what gets stored for the row.
            case 7:
                ((AppCompatEditText) ((PickerTouchListener) this.owner).field)
                        .setText(((CodePair) ((ArrayList) this.argument)
                                .get(which)).key);
                // When the listener's owner string is "N", extra shows the chosen item's value
                // divided by 12 and rounded: "1200" gives 1200 / 12.0 = 100.0 and shows "100", and
                // "30" gives 2.5, which Math.round turns into 3. Otherwise extra shows the key.
                // This item comes from the listener's own items list rather than from argument, so
                // both lists must hold the same entries in the same order. A value that is not a
                // whole number makes parseLong throw NumberFormatException, which is not caught
                // here.
                if (((String) ((PickerTouchListener) this.owner).owner).equals("N"))
                    ((AppCompatEditText) ((PickerTouchListener) this.owner).extra).setText(Long.toString(
                            Math.round((double) (Long.parseLong(((CodePair) ((PickerTouchListener) this.owner).items
                                    .get(which)).value) / 12.0F))));
                else
                    ((AppCompatEditText) ((PickerTouchListener) this.owner).extra).setText(((CodePair) ((PickerTouchListener) this.owner).items
                            .get(which)).key);
                ((FlexiBasketFragment) ((PickerTouchListener) this.owner).target).selectedDropdownValues.set(((PickerTouchListener) this.owner).index,
                        ((CodePair) ((ArrayList) this.argument).get(which)).value);
                // The chosen value is already stored in selectedDropdownValues at the listener's
                // index before the dialog closes and the rows are recalculated. A JSONException
                // from the calculation is only printed, and the stored value and shown text stay
                // changed.
                dialog.dismiss();
                try {
                    // runCalculationForRows is static and takes the fragment plus the listener's
                    // extraField string. It is called only after the set above, so the updated
                    // entry is already in place when it runs.
                    FlexiBasketFragment.runCalculationForRows((FlexiBasketFragment) ((PickerTouchListener) this.owner).target, (String) ((PickerTouchListener) this.owner).extraField);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Same as case 7 without the identifier check. The key is shown, the value goes into
            // selectedSecondaryValues at the listener's position, and the rows are then
            // recalculated with the listener's display string.
            case 8:
                ((AppCompatEditText) ((PickTypeTouchListener) this.owner).options)
                        .setText(((CodePair) ((ArrayList) this.argument)
                                .get(which)).key);
                ((FlexiBasketFragment) ((PickTypeTouchListener) this.owner).target).selectedSecondaryValues.set(((PickTypeTouchListener) this.owner).position,
                        ((CodePair) ((ArrayList) this.argument).get(which)).value);
                dialog.dismiss();
                try {
                    // As in case 7, a JSONException from the recalculation is only printed, so the
                    // new key text and the stored secondary value stay in place.
                    FlexiBasketFragment.runCalculationForRows((FlexiBasketFragment) ((PickTypeTouchListener) this.owner).target, (String) ((PickTypeTouchListener) this.owner).display);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The dialog closes first on every path. Only an argument of "Dashboard" leads
            // anywhere, and any other string just closes it.
            case 9:
                dialog.dismiss();
                if (((String) this.argument).equals("Dashboard")) {
                    // designVersion picks the target: "V1" opens SlidingDrawer_New_K, "V" opens
                    // SlidingDrawer, and any other value opens nothing. equals is called on
                    // designVersion, so a null there throws NullPointerException.
                    if (((ResponseHandler) this.owner).fragment.designVersion.equals("V1")) {
                        // getActivity returns null when the fragment is not attached to an
                        // activity, and in that case no activity is started.
                        if (((ResponseHandler) this.owner).fragment.getActivity() == null) {
                            break;
                        } else {
                            Intent intent = new Intent(((ResponseHandler) this.owner).fragment.getActivity(), SlidingDrawer_New_K.class);
                            ((ResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                            ((ResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        }
                    } else if (!((ResponseHandler) this.owner).fragment.designVersion.equals("V")) {
                        break;
                    } else if (((ResponseHandler) this.owner).fragment.getActivity() == null) {
                        break;
                    } else {
                        Intent intent = new Intent(((ResponseHandler) this.owner).fragment.getActivity(), SlidingDrawer.class);
                        ((ResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                        ((ResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    }
                }
                // Also reached when argument is not "Dashboard", leaving only the dismiss at the
                // top of the case.
                break;
            // Same steps as case 9 with a ResponseHandler owner: "Dashboard" opens
            // SlidingDrawer_New_K for "V1" or SlidingDrawer for "V" when an activity is attached.
            case 10:
                dialog.dismiss();
                if (((String) this.argument).equals("Dashboard")) {
                    if (((ResponseHandler) this.owner).fragment.designVersion.equals("V1")) {
                        if (((ResponseHandler) this.owner).fragment.getActivity() == null) {
                            break;
                        } else {
                            Intent intent = new Intent(((ResponseHandler) this.owner).fragment.getActivity(), SlidingDrawer_New_K.class);
                            ((ResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                            ((ResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        }
                    } else if (!((ResponseHandler) this.owner).fragment.designVersion.equals("V")) {
                        break;
                    } else if (((ResponseHandler) this.owner).fragment.getActivity() == null) {
                        break;
                    } else {
                        Intent intent = new Intent(((ResponseHandler) this.owner).fragment.getActivity(), SlidingDrawer.class);
                        ((ResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                        ((ResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    }
                }
                break;
            case 11:
                try {
                    dialog.dismiss();
                    // PayslipFragment here and PaySlipFragment in case 12 are separate imported
                    // types, so each case needs an owner of exactly its own type.
                    new Thread(new OpenFileTask(5, (PayslipFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 12:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(6, (PaySlipFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 13:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(7, (PostingActivity) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 14:
                // Adds a third known label, "Remove photo". Each of the three is stored in
                // pendingAction on ProfilePhoto before handlePhotoAction runs, and only an unknown
                // label closes the dialog here.
                CharSequence[] items = (CharSequence[]) this.argument;
                if (items[which].equals("Take Photo")) {
                    ((ProfilePhoto) this.owner).pendingAction = "Take Photo";
                    ((ProfilePhoto) this.owner).handlePhotoAction("Take Photo");
                } else if (items[which].equals("Choose from Library")) {
                    ((ProfilePhoto) this.owner).pendingAction = "Choose from Library";
                    ((ProfilePhoto) this.owner).handlePhotoAction("Choose from Library");
                } else if (items[which].equals("Remove photo")) {
                    ((ProfilePhoto) this.owner).pendingAction = "Remove photo";
                    ((ProfilePhoto) this.owner).handlePhotoAction("Remove photo");
                } else {
                    dialog.dismiss();
                }
                break;
            case 15:
                CharSequence[] choices = (CharSequence[]) this.argument;
                if (choices[which].equals("Take Photo")) {
                    ((Profile_Contact_Activity) this.owner).pendingPhotoOption = "Take Photo";
                    ((Profile_Contact_Activity) this.owner).handlePhotoOption("Take Photo");
                } else if (choices[which].equals("Choose from Library")) {
                    ((Profile_Contact_Activity) this.owner).pendingPhotoOption = "Choose from Library";
                    ((Profile_Contact_Activity) this.owner).handlePhotoOption("Choose from Library");
                } else if (choices[which].equals("Remove photo")) {
                    dialog.dismiss();
                    ((Profile_Contact_Activity) this.owner).pendingPhotoOption = "Remove photo";
                    ((Profile_Contact_Activity) this.owner).handlePhotoOption("Remove photo");
                } else {
                    dialog.dismiss();
                }
                break;
            // The field is looked up in the activity by the id of the view passed as argument and
            // kept as hiddenEditText2. Its text becomes entry which of the option array stored for
            // the listener's index (unusedList5), so which must be in range for that array.
            case 16:
                ((ReimbursementResponseHandler3) ((PickerTouchListener2) this.owner).target).activity.hiddenEditText2 =
                        (EditText) ((ReimbursementResponseHandler3) ((PickerTouchListener2) this.owner).target).activity.findViewById(((View) this.argument)
                                .getId());
                ((ReimbursementResponseHandler3) ((PickerTouchListener2) this.owner).target).activity.hiddenEditText2.setText(
                        ((String[]) ((ReimbursementResponseHandler3) ((PickerTouchListener2) this.owner).target).activity.unusedList5
                                .get(((PickerTouchListener2) this.owner).index))[which]);
                // The dialog closes only after the text is set, so an index out of range or a view
                // id not found in the lookup above throws before dismiss runs.
                dialog.dismiss();
                break;
            case 17:
                // Only "Cancel" closes the dialog here. A label matching none of the three strings
                // leaves the dialog open and changes nothing. The two photo labels are stored in
                // pendingAction before proceedWithPermission runs.
                CharSequence[] actions = (CharSequence[]) this.argument;
                if (actions[which].equals("Take Photo")) {
                    ((ReimbursementAllowanceDynamicActivity) this.owner).pendingAction = "Take Photo";
                    ((ReimbursementAllowanceDynamicActivity) this.owner).proceedWithPermission("Take Photo");
                } else if (actions[which].equals("Choose from Library")) {
                    ((ReimbursementAllowanceDynamicActivity) this.owner).pendingAction = "Choose from Library";
                    ((ReimbursementAllowanceDynamicActivity) this.owner).proceedWithPermission("Choose from Library");
                } else if (actions[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            case 18:
                // Same rule as case 17: the two photo labels are stored in imageSourceValue before
                // handlePhotoSource runs, and only "Cancel" closes the dialog.
                CharSequence[] labels = (CharSequence[]) this.argument;
                if (labels[which].equals("Take Photo")) {
                    ((ReimbursementIndividualActvity) this.owner).imageSourceValue = "Take Photo";
                    ((ReimbursementIndividualActvity) this.owner).handlePhotoSource("Take Photo");
                } else if (labels[which].equals("Choose from Library")) {
                    ((ReimbursementIndividualActvity) this.owner).imageSourceValue = "Choose from Library";
                    ((ReimbursementIndividualActvity) this.owner).handlePhotoSource("Choose from Library");
                } else if (labels[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            // Like case 9, but the owner is a ReimbursementResponseHandler and "V1" opens
            // Menu_Container_Activity instead of a drawer.
            case 19:
                dialog.dismiss();
                if (((String) this.argument).equals("Dashboard")) {
                    if (((ReimbursementResponseHandler) this.owner).fragment.designVersion.equals("V1")) {
                        if (((ReimbursementResponseHandler) this.owner).fragment.getActivity() == null) {
                            break;
                        } else {
                            Intent intent = new Intent(((ReimbursementResponseHandler) this.owner).fragment.getActivity(), Menu_Container_Activity.class);
                            // Both targets get the extra pageno 7. It is put on the intent before
                            // startActivity, because extras added after the intent is sent are not
                            // delivered.
                            intent.putExtra("pageno", 7);
                            ((ReimbursementResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                            ((ReimbursementResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        }
                    } else if (!((ReimbursementResponseHandler) this.owner).fragment.designVersion.equals("V")) {
                        break;
                    } else if (((ReimbursementResponseHandler) this.owner).fragment.getActivity() == null) {
                        break;
                    } else {
                        Intent intent = new Intent(((ReimbursementResponseHandler) this.owner).fragment.getActivity(), SlidingDrawer.class);
                        intent.putExtra("pageno", 7);
                        ((ReimbursementResponseHandler) this.owner).fragment.getActivity().startActivity(intent);
                        ((ReimbursementResponseHandler) this.owner).fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    }
                }
                break;
            // The label and the stored value come from the same OptionItem at
            // filteredOptions[index][position][which] (group, item, choice). The value replaces
            // fieldValues[index][position], and the field found by the argument view's id is
            // kept in row[0].
            case 20: {
                FormTouchListener listener = (FormTouchListener) this.owner;
                ((EditText[]) listener.row)[0] = (EditText) ((FormExitEntry) listener.activity).findViewById(((View) this.argument).getId());
                FormExitEntry entry = (FormExitEntry) listener.activity;
                // Slot 0 is read back right after it is stored, so an id that findViewById cannot
                // find yields null here and a NullPointerException on setText.
                TextView view = ((EditText[]) listener.row)[0];
                view.setText(((OptionItem) ((ArrayList) ((ArrayList) entry.filteredOptions.get(listener.index))
                        .get(listener.position)).get(which)).label);
                String value = ((OptionItem) ((ArrayList) ((ArrayList) entry.filteredOptions.get(listener.index))
                        .get(listener.position)).get(which)).value;
                ((ArrayList) entry.fieldValues.get(listener.index)).set(listener.position, value);
                // An empty attribute id list skips loading the attribute ids.
                if (!listener.employeeType.equals(""))
                    entry.loadAttributeIds(listener.employeeType);
                // Dependent fields are cleared only when viewRows is "1". refreshFieldStates runs
                // after the value and any dependent fields are updated, and the dialog closes
                // last.
                if (((String) listener.viewRows).equals("1"))
                    entry.clearDependentFields((String) listener.extra, value);
                entry.refreshFieldStates();
                dialog.dismiss();
                break;
            }
            // Same steps as case 20 but with no loadAttributeIds call.
            case 21: {
                // Uses the form held by the listener instead of casting an activity field;
                // sectionIndex and itemIndex take the roles of index and position in case 20.
                ExitFormTouchListener listener = (ExitFormTouchListener) this.owner;
                FormExitEntry entry = listener.form;
                ((EditText[]) listener.extra)[0] = (EditText) entry.findViewById(((View) this.argument).getId());
                TextView view = ((EditText[]) listener.extra)[0];
                view.setText(((OptionItem) ((ArrayList) ((ArrayList) entry.filteredOptions.get(listener.sectionIndex))
                        .get(listener.itemIndex)).get(which)).label);
                String value = ((OptionItem) ((ArrayList) ((ArrayList) entry.filteredOptions.get(listener.sectionIndex))
                        .get(listener.itemIndex)).get(which)).value;
                ((ArrayList) entry.fieldValues.get(listener.sectionIndex)).set(listener.itemIndex, value);
                // labelText equal to "1" takes the role of viewRows in case 20, and description is
                // passed where case 20 passes extra.
                if (listener.labelText.equals("1"))
                    entry.clearDependentFields(listener.description, value);
                entry.refreshFieldStates();
                dialog.dismiss();
                break;
            }
            case 22:
                try {
                    dialog.dismiss();
                    // Here the owner is the FormExitEntry activity itself, while in cases 20 and
                    // 21 it is a touch listener that refers to the form.
                    new Thread(new OpenFileTask(11, (FormExitEntry) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 23:
                // which is ignored, so every entry of this dialog closes it and then calls
                // loadExitDetails with the same argument string.
                dialog.dismiss();
                ((FormExitEntry) this.owner).loadExitDetails((String) this.argument);
                break;
            // Same pattern as case 0, stored in pendingAction on the exit form.
            case 24:
                String[] options2 = (String[]) this.argument;
                if (options2[which].equals("Take Photo")) {
                    ((FormExitEntry) this.owner).pendingAction = "Take Photo";
                    ((FormExitEntry) this.owner).handlePickAction("Take Photo");
                } else if (options2[which].equals("Choose from Library")) {
                    ((FormExitEntry) this.owner).pendingAction = "Choose from Library";
                    ((FormExitEntry) this.owner).handlePickAction("Choose from Library");
                } else {
                    dialog.dismiss();
                }
                break;
            case 25:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(13, (SeparationListFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 26:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(14, (SurveyActivity) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 27:
                // Three labels are matched, "Choose Photo" as well as "Choose from Library", and
                // each is stored in photoSource before launchImageSource runs; only an unmatched
                // label closes the dialog.
                String[] items1 = (String[]) this.argument;
                if (items1[which].equals("Take Photo")) {
                    ((SurveyActivity) this.owner).photoSource = "Take Photo";
                    ((SurveyActivity) this.owner).launchImageSource("Take Photo");
                } else if (items1[which].equals("Choose Photo")) {
                    ((SurveyActivity) this.owner).photoSource = "Choose Photo";
                    ((SurveyActivity) this.owner).launchImageSource("Choose Photo");
                } else if (items1[which].equals("Choose from Library")) {
                    ((SurveyActivity) this.owner).photoSource = "Choose from Library";
                    ((SurveyActivity) this.owner).launchImageSource("Choose from Library");
                } else {
                    dialog.dismiss();
                }
                break;

            case 28:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(16, (TaxFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // default serves every type not listed above, so an unexpected type such as 29 or -1
            // is treated as a tax download and throws ClassCastException unless the owner is a
            // TaxDownloadFragment.
            default:
                try {
                    dialog.dismiss();
                    new Thread(new OpenFileTask(17, (TaxDownloadFragment) this.owner, (File) this.argument)).start();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }

    }
}
