/*
 * Dispatches item clicks from three kinds of list, chosen by mode: the PWA screen's pending-menu
 * popup (0), the travel screen's drop-down popup (1), and an alert dialog's list for any other
 * mode. The holder and dialog objects are cast per mode. Mode 0 needs a PWAActivity and a
 * ListPopupWindow, mode 1 a TravelEmployeeFragment and a ListPopupWindow, and any other mode an
 * OnClickListener and an AlertDialog; a mismatch throws ClassCastException on the first click.
 * Menu choices open other screens with a slide transition or post a geo-fencing request.
 */
package app.pwa.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ApplicationKInformation;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning.QRCodeScanner;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelViewActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import app.network2.ApiClient;

import common.AppConstants;

import model.Pair;

import savedAttachmentList.MenuEntry;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PWAItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object holder;
    public final Object dialog;

    public PWAItemClickListener(int mode, Object holder, Object dialog) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapter, View v, int position, long id) {
        switch (mode) {
            default: {
                // list item of an alert dialog: notify the listener, close unless single choice
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) holder;
                AlertDialog alertDialog = (AlertDialog) dialog;
                // The position is passed straight through as the chosen item index, so the
                // listener runs while the dialog is still showing.
                listener.onClick(alertDialog, position);
                if (alertDialog.getListView().getChoiceMode() != AbsListView.CHOICE_MODE_SINGLE) {
                    alertDialog.dismiss();
                }
                break;
            }
            case 1: {
                ((ListPopupWindow) this.dialog).dismiss();
                TravelEmployeeFragment fragment = (TravelEmployeeFragment) holder;
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), TravelViewActivity.class);
                    // The position indexes dropdownItems, so the popup's adapter must list the
                    // same items in the same order. The Pair value becomes block_Id, and trfId is
                    // always sent as 0.
                    intent.putExtra("block_Id", ((Pair) fragment.dropdownItems.get(position)).value);
                    intent.putExtra("trfId", "0");
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            }
            case 0: {
                PWAActivity activity = (PWAActivity) holder;
                // The position indexes pendingList, which must match the popup adapter's order.
                // value is the module code the switch below dispatches on, and title is passed on
                // as link_description.
                String moduleCode = ((MenuEntry) activity.pendingList.get(position)).value;
                String linkDescription = ((MenuEntry) activity.pendingList.get(position)).title;
                ((ListPopupWindow) this.dialog).dismiss();
                Intent intent;
                // A code not listed here does nothing beyond closing the popup.
                switch (moduleCode) {
                    case "ATTENDANCE_CLOCK_IN_OUT":
                        intent = new Intent(activity, AttendanceClockinOut.class);
                        intent.putExtra("link_description", linkDescription);
                        activity.startActivity(intent);
                        // Called right after startActivity so the new screen slides in from the
                        // right while this one slides out to the left.
                        activity.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        break;
                    case "S_SETTINGS":
                        intent = new Intent(activity, SettingsKActivity.class);
                        intent.putExtra("from", "PWA");
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        break;
                    case "S_APP_INFO":
                        intent = new Intent(activity, ApplicationKInformation.class);
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        break;
                    case "S_QR_CODE_SCANNER":
                        intent = new Intent(activity, QRCodeScanner.class);
                        intent.putExtra("from", "PWA");
                        intent.putExtra("link_description", linkDescription);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_left);
                        break;
                    case "S_GEO_FENCING":
                        activity.getResources().getString(R.string.empty_json);
                        // Posts the employee, company and session key to the geo-fencing endpoint.
                        // LeaveCompOffResponseHandler with code 14 handles the reply and also
                        // receives the link description.
                        String url = AppConstants.baseUrl + AppConstants.geoFencingPath;
                        JSONObject jsonObject = new JSONObject();
                        // accumulate acts like put here because each key is new. A JSONException
                        // is only logged, and the request is still sent with whatever keys were
                        // added.
                        try {
                            jsonObject.accumulate("moduleId", "1");
                            jsonObject.accumulate("empId", activity.employeeId);
                            jsonObject.accumulate("companyId", activity.companyId);
                            jsonObject.accumulate("module", "ATTENDANCE");
                            jsonObject.accumulate("SessionKey", activity.sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient httpClient2 = new ApiClient(activity);
                        httpClient2.postRequest(url, jsonObject,new LeaveCompOffResponseHandler(activity, linkDescription, 14));

                        break;
                    case "AttendanceCheckInWithLocation":
                        // Both check-in codes open the same screen through openAttendanceCheckin
                        // and differ only in the Y or N flag passed as the third argument.
                        PWAActivity.openAttendanceCheckin(activity, linkDescription, "Y");
                        break;
                    case "AttendanceCheckIn":
                        PWAActivity.openAttendanceCheckin(activity, linkDescription, "N");
                        break;
                }
                break;
            }
        }
    }

}
