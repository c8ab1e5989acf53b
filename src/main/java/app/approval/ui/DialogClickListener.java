/*
 * Handles taps on items of list dialogs for several screens. The mode given at construction picks
 * the behaviour, and owner is cast to the type that mode expects. Modes 0 to 2 copy a
 * PickerTouchListener choice into its target field. Modes 5 and 8 set the to and from places on an
 * EmployeeFormTouchListener's activity, and mode 7 picks an expense row and requests its list.
 * Mode 10 moves to the notifications list, the default closes a FingerprintDialog's dialog, and
 * the remaining modes only dismiss. A mode paired with the wrong owner type throws a
 * ClassCastException at the first cast.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.FingerprintDialog;
import app.network2.ApiClient;
import callbacks.NotificationHolder;
import common.AppConstants;
import travel.CityItem;
import model.ExpenseItem;

import org.json.JSONException;
import org.json.JSONObject;

public final  class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Declared as Object because its real type depends on mode: PickerTouchListener,
     * EmployeeFormTouchListener, NotificationHolder or FingerprintDialog.
     */
    public final Object owner;



    /**
     * Fixed at construction; PickerTouchListener passes 0, 1 or 2 for its plain-list dialogs.
     */
    public final int mode;


    public DialogClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:
                // PickerTouchListener's mode 1 lands here. The plain dialog lists options in their
                // original order, so which indexes lookupItems directly. The label is set as text
                // without the HTML conversion the searchable path applies, and the value code
                // becomes the field's tag.
                String sLabel1 = ((PickerTouchListener)owner).lookupItems.get(which).label;
                String code1 = ((PickerTouchListener)owner).lookupItems.get(which).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel1);
                ((PickerTouchListener)owner).targetField.setTag(code1);
                dialog.dismiss();
                break;
            case 1:
                // Same steps as mode 0, reached from PickerTouchListener's mode 2.
                String sLabel2 = ((PickerTouchListener)owner).lookupItems.get(which).label;
                String code2 = ((PickerTouchListener)owner).lookupItems.get(which).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel2);
                ((PickerTouchListener)owner).targetField.setTag(code2);
                dialog.dismiss();
                break;
            case 2:
                // Same steps again, reached from PickerTouchListener's default mode.
                String sLabel3 = ((PickerTouchListener)owner).lookupItems.get(which).label;
                String code3 = ((PickerTouchListener)owner).lookupItems.get(which).value;
                ((PickerTouchListener)owner).targetField.setText(sLabel3);
                ((PickerTouchListener)owner).targetField.setTag(code3);
                dialog.dismiss();
                break;
            case 3:
                // Modes 3, 4, 6, 9 and 11 only close the dialog.
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            // Owner is an EmployeeFormTouchListener. The chosen position becomes sectorIndex, and
            // its CityItem value becomes toPlaceId, so the shown to-place text and the stored id
            // always come from the same index.
            case 5:

                // Only an item whose code is "11" shows the extra to-city layout; any other code
                // hides it. expenseList and cityNames must share positions.
                if(((CityItem)((EmployeeFormTouchListener)owner).activity.expenseList.get(which)).value.equals("11"))
                    ((EmployeeFormTouchListener)owner).activity.toOtherCityLayout.setVisibility(View.VISIBLE);
                else
                    ((EmployeeFormTouchListener)owner).activity.toOtherCityLayout.setVisibility(View.GONE);

                ((EmployeeFormTouchListener)owner).activity.sectorIndex=which;
                ((EmployeeFormTouchListener)owner).activity.toPlaceInput.setText((CharSequence) ((EmployeeFormTouchListener)owner).activity.cityNames.get(which));
                ((EmployeeFormTouchListener)owner).activity.toPlaceId=((CityItem)((EmployeeFormTouchListener)owner).activity.expenseList.get(which)).value;

                dialog.dismiss();

                break;

            case 6:
                dialog.dismiss();
                break;
            // Picking an expense row copies its master id, travel type and number into the
            // activity. It then resets both places to "-SELECT-" with ids "0", hides both
            // other-city inputs and clears their text, so no place chosen under the previous row
            // carries over.
            case 7:

                ((EmployeeFormTouchListener)owner).activity.selectedPosition=which;
                ((EmployeeFormTouchListener)owner).activity.descriptionInput.setText((CharSequence) ((EmployeeFormTouchListener)owner).activity.pendingList.get(which));
                ((EmployeeFormTouchListener)owner).activity.expenseMasterId=((ExpenseItem)((EmployeeFormTouchListener)owner).activity.sectorList.get(which)).expenseMasterId;
                ((EmployeeFormTouchListener)owner).activity.travelType=((ExpenseItem)((EmployeeFormTouchListener)owner).activity.sectorList.get(which)).travelType;
                ((EmployeeFormTouchListener)owner).activity.trfNumber=((ExpenseItem)((EmployeeFormTouchListener)owner).activity.sectorList.get(which)).trfNumber;
                dialog.dismiss();
                ((EmployeeFormTouchListener)owner).activity.fromPlaceInput.setText("-SELECT-");
                ((EmployeeFormTouchListener)owner).activity.toPlaceInput.setText("-SELECT-");
                ((EmployeeFormTouchListener)owner).activity.groupSelectionIndex=0;
                ((EmployeeFormTouchListener)owner).activity.sectorIndex=0;
                ((EmployeeFormTouchListener)owner).activity.fromPlaceId="0";
                ((EmployeeFormTouchListener)owner).activity.toPlaceId="0";

                ((EmployeeFormTouchListener)owner).activity.fromOtherCityLayout.setVisibility(View.GONE);
                ((EmployeeFormTouchListener)owner).activity.toOtherCityLayout.setVisibility(View.GONE);
                ((EmployeeFormTouchListener)owner).activity.fromCityInput.setText("");
                ((EmployeeFormTouchListener)owner).activity.toCityInput.setText("");

                // Read back after the assignment above, so the request carries the id of the row
                // just picked.
                String expenseMasterId=((EmployeeFormTouchListener)owner).activity.expenseMasterId;

                String url = AppConstants.baseUrl+AppConstants.expenseListPath;



                // The body sends module "2", the employee, company and claim, the chosen expense
                // master id and the session credentials. If an accumulate call throws, the trace
                // is printed and the request still goes out with the keys added so far.
                JSONObject obj = new JSONObject();
                ((EmployeeFormTouchListener)owner).activity.getResources().getString(R.string.lang);
                try {
                    obj.accumulate("moduleId","2");
                    obj.accumulate("empId", ((EmployeeFormTouchListener)owner).activity.employeeId);
                    obj.accumulate("companyId", ((EmployeeFormTouchListener)owner).activity.companyId);
                    obj.accumulate("claimId", ((EmployeeFormTouchListener)owner).activity.claimId);
                    obj.accumulate("expenseMasterId", expenseMasterId);

                    obj.accumulate("userCode", ((EmployeeFormTouchListener)owner).activity.mobileUserId);
                    obj.accumulate("SessionKey",((EmployeeFormTouchListener)owner).activity.sessionKey);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The reply goes to EmployeeFormResponseListener in its mode 2, built on the same
                // activity.
                new ApiClient(((EmployeeFormTouchListener)owner).activity)
                        .postPinChange(
                                url,
                                obj,
                                new EmployeeFormResponseListener(((EmployeeFormTouchListener)owner).activity,2)
                        );

                break;
            case 8:
                // Mirrors mode 5 for the from side: code "11" shows the from other-city layout,
                // and the position becomes groupSelectionIndex. Whenever the from place changes,
                // the to date and time return to their "DD/MM/YYYY" and "HH:MM" placeholders.
                if(((CityItem)((EmployeeFormTouchListener)owner).activity.expenseList.get(which)).value.equals("11"))
                    ((EmployeeFormTouchListener)owner).activity.fromOtherCityLayout.setVisibility(View.VISIBLE);
                else
                    ((EmployeeFormTouchListener)owner).activity.fromOtherCityLayout.setVisibility(View.GONE);
                ((EmployeeFormTouchListener)owner).activity.groupSelectionIndex=which;
                ((EmployeeFormTouchListener)owner).activity.fromPlaceInput.setText((CharSequence) ((EmployeeFormTouchListener)owner).activity.cityNames.get(which));
                ((EmployeeFormTouchListener)owner).activity.fromPlaceId=((CityItem)((EmployeeFormTouchListener)owner).activity.expenseList.get(which)).value;
                ((EmployeeFormTouchListener)owner).activity.toDateInput.setText("DD/MM/YYYY");
                ((EmployeeFormTouchListener)owner).activity.toTimeInput.setText("HH:MM");
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                // Owner is a NotificationHolder. After the dialog closes, its activity starts
                // NotificationsListActivity and finishes itself, so pressing back does not return
                // to it.
                dialog.dismiss();
                ((NotificationHolder)owner).activity.startActivity(new Intent(((NotificationHolder)owner).activity, NotificationsListActivity.class));
                ((NotificationHolder)owner).activity.finish();
                break;
            case 11:
                dialog.dismiss();
                break;
            default:
                // Any mode not listed treats owner as a FingerprintDialog. It closes that object's
                // own dialog field, not the dialog passed in, and skips a null field.
                AlertDialog alertDialog = ((FingerprintDialog)owner).dialog;
                if (alertDialog != null)
                {
                    alertDialog.dismiss();
                }
                break;
        }

    }
}
