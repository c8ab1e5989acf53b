/*
 * Routes view clicks to one of many actions picked by an integer code set at construction, so one
 * listener class covers dialog dismissals, network requests, screen changes, permission checks and
 * image previews. Each instance holds the code, a target and an argument, and onClick casts both
 * objects to whatever types the chosen branch expects, so whoever creates the listener must pair
 * them correctly or a ClassCastException follows. Request branches build a JSON body from fields
 * of the target, post it through ApiClient and pass the reply to a response handler that carries
 * its own mode number. Navigation branches either start an activity with extras or replace the
 * fragment in R.id.fragmentContainer and then set the title on the hosting SlidingDrawer. The
 * attendance branches read and write static text fields of the dashboard classes, so that state is
 * shared across every instance of those classes.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceOptionsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV1ListFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV2ListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ApproverTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeTabFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.datepicker.ScreenSteps;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;
import app.network.ResponseDispatcher;
import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;
import app.attachment.FileViewTask;
import app.leave.callbacks2.ApprovalAdapter;
import app.leave.callbacks2.LeaveResponseHandler;
import app.leave.callbacks.DashboardFragment;
import app.leave2.ApproverHomeFragment;
import app.disciplinary.DisciplinaryResponseHandler;
import app.trf.attachment.TrfDialogClickListener;
import app.dashboard.ConfirmListener;
import app.dashboard.DismissListener;
import app.dashboard.DocumentUploadListener;
import app.directory.DirectoryFragment;
import app.directory.ResponseCallback;
import app.adapter.ItemViewHolder;
import app.adapter.ApproverTabSelectedListener;
import app.approval.ui.LeaveTabsFragment;
import reimbursement.ReimbursementExpandableAdapter;
import app.ui3.DetailsAdapter;
import app.ui.NotificationAdapter;
import eligibility.EligibilityGroup;
import eligibility.EligibilityItem;
import buttons.ButtonItem;
import app.model.TextItem;
import R.HelpDeskTabFragment;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 28 have their own cases, and any other value, negative
     * ones included, runs the default button-command branch.
     */
    public final int actionId;
    /**
     * Object the action works on, such as an adapter, fragment, activity or view holder; its
     * required type depends on actionId.
     */
    public final Object target;
    /**
     * Per-action payload, such as a dialog to dismiss, a request id, a view, a JSON object or a
     * bitmap; each branch casts it without checking.
     */
    public final Object argument;

    /**
     * Stores the values as given; no type check happens until onClick casts them for the chosen
     * action.
     */
    public ActionClickListener(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break or return, so one action runs per click.
        switch (actionId) {
            // Actions 0, 4, 7, 10, 16, 17, 22 and 25 dismiss an AndroidX AppCompat dialog, while
            // 2, 5, 11, 20 and 21 dismiss a platform android.app.AlertDialog, so the argument must
            // be of the class that case casts to.
            case 0: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;

                dialog.dismiss();
                break;
            }
            case 1: {
                // Asks for delete confirmation before anything is removed; the request id travels
                // on to the Ok handler.
                RequestAdapter adapter = (RequestAdapter) target;
                String requestId = (String) argument;

                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                // Not cancelable, so back or an outside tap cannot close it; the user has to press
                // Ok or cancel.
                builder.setCancelable(false);
                builder.setMessage("Do you want to Delete");
                builder.setInverseBackgroundForced(true);
                // Ok hands the adapter and request id to DialogActionListener action 3, where the
                // follow-up work lives; cancel goes to DialogClickListener action 4 with the
                // adapter only.
                builder.setPositiveButton("Ok",
                        new DialogActionListener(3, adapter, requestId));
                builder.setNegativeButton("cancel",
                        new DialogClickListener(4, adapter));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                break;
            }
            case 2: {
                AlertDialog alertDialog = (AlertDialog) argument;
                alertDialog.dismiss();
                break;
            }
            case 3: {

                // Posts a rectification request for one item to baseUrl plus rectificationUrl,
                // with the fixed module id "2", several adapter fields and the request id taken
                // from the argument.
                DetailsAdapter detailsAdapter = (DetailsAdapter) target;
                String positionId = (String) argument;
                String url = AppConstants.baseUrl + AppConstants.rectificationUrl;
                detailsAdapter.context.getString(R.string.empty_json);
                // Each key is added once, so accumulate acts like put here; a JSONException is
                // only printed, and the request is still sent with the keys added before it.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("moduleId", "2");
                    jsonObject.accumulate("employeeId", detailsAdapter.flowTypeName);
                    jsonObject.accumulate("mobileUserId", detailsAdapter.levelName);
                    jsonObject.accumulate("moduleName", detailsAdapter.moduleName);
                    jsonObject.accumulate("stageId", detailsAdapter.editLinkName);
                    jsonObject.accumulate("companyId", detailsAdapter.stageIdName);
                    jsonObject.accumulate("requestId", positionId);
                    jsonObject.accumulate("role", detailsAdapter.linkDescriptionName);
                    jsonObject.accumulate("sessionKey", detailsAdapter.requestIdName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ApiClient sends the post and ResponseDispatcher action 6 receives the reply
                // along with the adapter, so any screen update after the call happens there.
                ApiClient client = new ApiClient(detailsAdapter.context);
                client.postRequest(url,
                        jsonObject, new ResponseDispatcher(6, detailsAdapter));

                break;
            }
            case 4: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;
                dialog.dismiss();
                break;
            }
            case 5: {
                AlertDialog alertDialog = (AlertDialog) argument;
                alertDialog.dismiss();
                break;
            }
            case 6: {
                // Sends an approval request for one leave item, with module id "19", to baseUrl
                // plus approvalUrl.
                ApprovalAdapter adapter = (ApprovalAdapter) target;
                String requestId = (String) argument;
                String url = AppConstants.baseUrl + AppConstants.approvalUrl;
                JSONObject jsonObject = new JSONObject();
                Resources resources = adapter.context.getResources();
                resources.getString(R.string.empty_json);
                try {
                    jsonObject.accumulate("moduleId", "19");
                    jsonObject.accumulate("employeeId", adapter.employeeId);
                    jsonObject.accumulate("companyId", adapter.companyId);
                    jsonObject.accumulate("requestType", adapter.requestType);
                    jsonObject.accumulate("requestId", requestId);
                    // JSON keys are case-sensitive, so this body sends "SessionKey" while action 3
                    // sends "sessionKey"; keep each spelling as it is.
                    jsonObject.accumulate("SessionKey", adapter.sessionKey);
                    jsonObject.accumulate("role", adapter.role);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(adapter.context);
                // LeaveResponseHandler gets the adapter, the same request id and mode 1, so the
                // handler has the row's id when the reply arrives.
                client.postRequest(url,
                        jsonObject, new LeaveResponseHandler(adapter, requestId, 1));

                break;
            }
            case 7: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;
                dialog.dismiss();
                break;
            }
            case 8: {
                // Runs a directory search with the text of the tapped suggestion row, going from
                // the holder to its adapter and from the adapter's listener to the fragment that
                // owns the session fields.
                ItemViewHolder holder = (ItemViewHolder) target;
                NotificationAdapter adapter = holder.adapter;
                // The listener is cast first to ApproverTabSelectedListener and then to
                // DirectoryFragment, so it must be a DirectoryFragment for this action.
                ApproverTabSelectedListener listener = (ApproverTabSelectedListener)
                        adapter.listener;
                // getAdapterPosition gives the row's current place in the adapter, so the item
                // read matches the tapped row even after earlier rows moved; the row must still be
                // bound when clicked.
                TextItem item = (TextItem) adapter.items.get(holder.getAdapterPosition()
                );

                DirectoryFragment fragment = (DirectoryFragment) listener;

                // Trimmed so spaces around the displayed text are not sent, e.g. " Sales " is
                // searched as "Sales".
                String searchText = (item.text.trim());
                String url = AppConstants.baseUrl + AppConstants.searchUrl;
                Resources resources = fragment.getResources();
                resources.getString(R.string.empty_json);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("moduleId", "1");
                    jsonObject.accumulate("subModuleId", "1");
                    jsonObject.accumulate("companyId", fragment.companyId);
                    jsonObject.accumulate("employeeId", fragment.employeeId);
                    jsonObject.accumulate("SessionKey", fragment.sessionKey);
                    jsonObject.accumulate("userCode", fragment.userCode);
                    jsonObject.accumulate("role", fragment.userCode);
                    jsonObject.accumulate("searchText", searchText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The fragment's activity serves as the client context, and ResponseCallback mode
                // 2 handles the search reply on the same fragment.
                ApiClient client = new ApiClient(fragment.getActivity());
                client.postRequest(url,
                        jsonObject, new ResponseCallback(fragment, 2));

                break;
            }
            case 9: {

                int i;
                // Opens claim screens for an eligibility group; componentType is trimmed before
                // the comparison, so "NON_LTA " with a trailing space still matches.
                ReimbursementExpandableAdapter adapter = (ReimbursementExpandableAdapter) target;
                EligibilityGroup group = (EligibilityGroup) argument;

                if (group.componentType.trim().equals("NON_LTA")) {
                    // One activity starts per item, so a group with three items stacks three
                    // screens with the last one on top, and an empty group starts none.
                    for (i = 0; i < group.items.size(); i++) {
                        String componentId = ((EligibilityItem) group.items.get(i)).componentId;
                        String payElement = ((EligibilityItem) group.items.get(i)).payElement;
                        String shortName = ((EligibilityItem) group.items.get(i)).shortName;
                        String componentType = ((EligibilityItem) group.items.get(i)).componentType;

                        Intent intent = new Intent(adapter.context, ReimbursementAllowanceDynamicActivity.class);
                        // Only the component id, pay element, short name and type change per item;
                        // the other extras are fixed: claimId and n_id "0", editable and icons_top
                        // "1", non_lta_back 0 and saveaddbtnvisible "false".
                        Bundle extras = ScreenSteps.bundleOfStrings("componentId", componentId, "payelement", payElement);
                        extras.putString("shortname", shortName);
                        extras.putString("component_type", componentType);
                        extras.putString("claimId", "0");
                        extras.putString("n_id", "0");
                        extras.putString("icons_top", "1");
                        extras.putString("editable", "1");
                        extras.putInt("non_lta_back", 0);
                        extras.putString("saveaddbtnvisible", "false");
                        intent.putExtras(extras);
                        // The slide animation is set right after startActivity so it applies to
                        // that transition; adapter.context must be an Activity for the cast below.
                        adapter.context.startActivity(intent);
                        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else if (group.componentType.trim().equals("LTA")) {
                    // LTA items open ReimbursementIndividualActvity with the same per-item loop;
                    // any componentType other than NON_LTA or LTA opens nothing.
                    for (i = 0; i < group.items.size(); i++) {
                        String componentId = ((EligibilityItem) group.items.get(i)).componentId;
                        String payElement = ((EligibilityItem) group.items.get(i)).payElement;
                        String shortName = ((EligibilityItem) group.items.get(i)).shortName;

                        Intent intent = new Intent(adapter.context, ReimbursementIndividualActvity.class);
                        Bundle extras = ScreenSteps.bundleOfStrings("componentId", componentId, "payelement", payElement);
                        extras.putString("shortname", shortName);
                        // Next to the shared extras, LTA adds travel_id and journeyid "0" and an
                        // empty yearofentitlement, and it sends no component_type.
                        extras.putString("travel_id", "0");
                        extras.putString("yearofentitlement", "");
                        extras.putString("claimId", "0");
                        extras.putString("editable", "1");
                        extras.putString("icons_top", "1");
                        extras.putString("journeyid", "0");
                        extras.putInt("non_lta_back", 0);
                        extras.putString("saveaddbtnvisible", "false");
                        intent.putExtras(extras);
                        adapter.context.startActivity(intent);
                        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }

                break;
            }
            case 10: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;

                dialog.dismiss();
                break;
            }
            case 11: {
                AlertDialog alertDialog = (AlertDialog) argument;

                alertDialog.dismiss();
                break;
            }
            case 12: {
                String monthName = (String) argument;

                if (monthName.equals("January")) {

                } else if (monthName.equals("February")) {

                } else if (monthName.equals("March")) {

                } else if (monthName.equals("April")) {

                } else if (monthName.equals("May")) {

                } else if (monthName.equals("June")) {

                } else if (monthName.equals("July")) {

                } else if (monthName.equals("August")) {

                } else if (monthName.equals("September")) {

                } else if (monthName.equals("October")) {

                } else if (monthName.equals("November")) {

                } else if (monthName.equals("December")) {

                }

                break;
            }
            case 13: {
                String monthName = (String) argument;


                if (monthName.equals("January")) {


                } else if (monthName.equals("February")) {

                } else if (monthName.equals("March")) {


                } else if (monthName.equals("April")) {


                } else if (monthName.equals("May")) {


                } else if (monthName.equals("June")) {


                } else if (monthName.equals("July")) {


                } else if (monthName.equals("August")) {


                } else if (monthName.equals("September")) {


                } else if (monthName.equals("October")) {


                } else if (monthName.equals("November")) {


                } else if (monthName.equals("December")) {


                }
                break;
            }
            case 14: {
                // Resets the approver attendance filter and reopens the list; fromDateText,
                // toDateText and employeeCodesText are static on AttendanceDashBoardApprover, so
                // the reset reaches every user of those fields.
                AttendanceDashBoardApprover.fromDateText.setText(AttendanceDashBoardApprover.datePatternUpper);
                AttendanceDashBoardApprover.toDateText.setText(AttendanceDashBoardApprover.datePatternUpper);
                TextInputEditText employeeCodesTxt = (TextInputEditText) argument;
                employeeCodesTxt.setText("");
                AttendanceDashBoardApprover.employeeCodesText.setText("");
                AttendanceDashBoardApprover approver = (AttendanceDashBoardApprover) target;
                approver.searchLeaveTypeValue = "";
                // When either date field reads as the placeholder pattern, ignoring case, both are
                // blanked so that the pattern text does not go into the intent as a date.
                if (AttendanceDashBoardApprover.fromDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardApprover.datePatternUpper) ||
                        AttendanceDashBoardApprover.toDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardApprover.datePatternUpper)) {
                    AttendanceDashBoardApprover.fromDateText.setText("");
                    AttendanceDashBoardApprover.toDateText.setText("");
                }
                // Action 15 builds the same intent with pageno 18 instead of 19 and without the
                // employeeCodes extra.
                Intent intent = new Intent(approver.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 19);
                intent.putExtra("searchLeaveTypeValue", approver.searchLeaveTypeValue);
                intent.putExtra("fromDate", AttendanceDashBoardApprover.fromDateText.getText().toString());
                intent.putExtra("toDate", AttendanceDashBoardApprover.toDateText.getText().toString());
                intent.putExtra("employeeCodes", AttendanceDashBoardApprover.employeeCodesText.getText().toString());
                approver.startActivity(intent);
                break;
            }
            case 15: {
                // Same reset as action 14 for the employee dashboard, except that only the
                // argument field is cleared of codes and no employeeCodes extra is sent.
                AttendanceDashBoardEmployee.fromDateText.setText(AttendanceDashBoardEmployee.datePatternUpper);
                AttendanceDashBoardEmployee.toDateText.setText(AttendanceDashBoardEmployee.datePatternUpper);
                TextInputEditText employeeCodesTxt = (TextInputEditText) argument;
                employeeCodesTxt.setText("");
                AttendanceDashBoardEmployee employee = (AttendanceDashBoardEmployee) target;
                employee.searchLeaveTypeValue = "";
                if (AttendanceDashBoardEmployee.fromDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardEmployee.datePatternUpper) ||
                        AttendanceDashBoardEmployee.toDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardEmployee.datePatternUpper)) {
                    AttendanceDashBoardEmployee.fromDateText.setText("");
                    AttendanceDashBoardEmployee.toDateText.setText("");
                }
                Intent intent = new Intent(employee.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 18);
                intent.putExtra("searchLeaveTypeValue", employee.searchLeaveTypeValue);
                intent.putExtra("fromDate", AttendanceDashBoardEmployee.fromDateText.getText().toString());
                intent.putExtra("toDate", AttendanceDashBoardEmployee.toDateText.getText().toString());
                employee.startActivity(intent);
                break;
            }
            case 16: {
                // Dismisses the dialog and then destroys the drawer's speechRecognizer; a
                // destroyed SpeechRecognizer cannot be used again, so a new one is needed for the
                // next recognition.
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;
                dialog.dismiss();
                SlidingDrawer drawer = (SlidingDrawer) target;

                drawer.speechRecognizer.destroy();
                break;
            }
            case 17: {
                androidx.appcompat.app.AlertDialog dialog;
                dialog = (androidx.appcompat.app.AlertDialog) argument;
                dialog.dismiss();
                break;
            }
            case 18: {

                // Switches the home screen to the dashboard named by the argument string and shows
                // that dashboard's name as the SlidingDrawer title.
                Fragment fragment = (HomeDashboardFragment) target;

                // Skipped when the fragment is detached: with no FragmentManager or activity there
                // is nothing to replace or retitle, so the click does nothing.
                if (fragment.getFragmentManager() != null && fragment.getActivity() != null) {

                    androidx.fragment.app.FragmentTransaction ft;
                    String dashBoardType = (String) argument;

                    // Default title used by the three payslip branches, which never set their own,
                    // e.g. "Pay_Slip_V2" shows the title "Payslip".
                    String title = "Payslip";
                    if (dashBoardType.equals("MyLeaveDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        // Every branch replaces the same fragmentContainer, so only one dashboard
                        // is shown at a time.
                        ft = aFragmentMgr.beginTransaction();
                        DashboardFragment aFragment = new DashboardFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Leave Dashboard");

                        title = "Leave Dashboard";

                    } else if (dashBoardType.equals("LeaveApproverDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        ApproverHomeFragment fragments = new ApproverHomeFragment();
                        ft.replace(R.id.fragmentContainer, fragments,
                                "Approver Dashboard");

                        title = "Approver Dashboard";
                    } else if (dashBoardType.equals("AttendanceEmployeeDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        AttendanceOptionsFragment aFragment = new AttendanceOptionsFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Attendance Dashboard");
                        // The attendance, payslip and ERS branches commit and set the title
                        // themselves, then return before the shared commit at the end.
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle("Attendance Dashboard");
                        return;
                    } else if (dashBoardType.equals("AttendanceApproverDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        AttendanceApproverFragment aFragment = new AttendanceApproverFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Attendance Dashboard");
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle("Attendance Dashboard");
                        return;
                    } else if (dashBoardType.equals("ReimbursementDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        ReimbursementTabsFragment aFragment = new ReimbursementTabsFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Reimbursement Dashboard");

                        title = "Reimbursement Dashboard";

                    } else if (dashBoardType.equals("HelpdeskDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        HelpDeskTabFragment aFragment = new HelpDeskTabFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Help Desk");

                        title = "Help Desk";

                    } else if (dashBoardType.equals("Payslip")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        PayslipFragment aFragment = new PayslipFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Payslip");
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle(title);
                        return;
                    } else if (dashBoardType.equals("Pay_Slip_V1")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        PaySlipKV1ListFragmet aFragment = new PaySlipKV1ListFragmet();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Payslip");
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle(title);
                        return;
                    } else if (dashBoardType.equals("Pay_Slip_V2")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        PaySlipKV2ListFragment aFragment = new PaySlipKV2ListFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Payslip");
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle(title);
                        return;
                    } else if (dashBoardType.equals("TaxComputation")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        TaxFragment aFragment = new TaxFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Tax Computation");

                        title = "Tax Computation";

                    } else if (dashBoardType.equals("TRFEmployeeDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        TravelEmployeeFragment aFragment = new TravelEmployeeFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "TRF Dashboard");

                        title = "TRF Dashboard";

                    } else if (dashBoardType.equals("TRFApproverDashboard")) {
                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        LeaveTabsFragment aFragment = new LeaveTabsFragment();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "TRF Approval Dashboard");
                        title = "TRF Approval Dashboard";

                    } else if (dashBoardType.equals("ERSEMPLOYEEDASHBOARD_MY_PENDING") || dashBoardType.equals("ERSEMPLOYEEDASHBOARD_MY_APP_OR_REJ")) {
                        EmployeeTabFragment aFragment = new EmployeeTabFragment();
                        Bundle args = new Bundle();
                        // Maps the tile to the tab opened: MY_PENDING gives position 1 and
                        // MY_APP_OR_REJ gives 2.
                        int targetViewPager = dashBoardType.equals("ERSEMPLOYEEDASHBOARD_MY_PENDING") ? 1 : 2;
                        args.putInt("claim_selectedposition_employee", targetViewPager);
                        aFragment.setArguments(args);

                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Claim Dashboard");
                        title = "Claim Dashboard";
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle(title);
                        return;
                    } else if (dashBoardType.equals("ERSAPPROVERDASHBOARD_APP_PENDING") || dashBoardType.equals("ERSAPPROVERDASHBOARD_APP") || dashBoardType.equals("ERSAPPROVERDASHBOARD_REJ")) {
                        ApproverTabsFragment aFragment = new ApproverTabsFragment();
                        Bundle args = new Bundle();
                        // APP_PENDING gives tab 0, APP gives 1 and REJ gives 2; the enclosing test
                        // admits only these three values, so the final 2 always means REJ.
                        int targetViewPager = dashBoardType.equals("ERSAPPROVERDASHBOARD_APP_PENDING") ? 0 : dashBoardType.equals("ERSAPPROVERDASHBOARD_APP") ? 1 : 2;
                        args.putInt("claim_selectedposition_approver", targetViewPager);
                        aFragment.setArguments(args);

                        FragmentManager aFragmentMgr = fragment.getFragmentManager();
                        ft = aFragmentMgr.beginTransaction();
                        ft.replace(R.id.fragmentContainer, aFragment,
                                "Approve Claim");
                        title = "Approve Claim";
                        ft.commit();
                        ((SlidingDrawer)
                                fragment.getActivity()).updateTitle(title);
                        return;
                    } else {
                        // Unknown dashboard types return without starting a transaction, so the
                        // current screen and title stay as they are.
                        return;
                    }
                    // Shared commit for the branches that only set ft and title: leave, leave
                    // approver, reimbursement, help desk, tax and both TRF dashboards.
                    ft.commit();

                    ((SlidingDrawer)
                            fragment.getActivity()).updateTitle(title);
                }
                break;
            }
            case 19: {

                // Submits a disciplinary flow; the argument packs four pipe-separated fields: flow
                // type id, module name, a dialog flag and the dialog text.
                DisciplinaryResponseHandler disciplinaryAdapter = (DisciplinaryResponseHandler) target;
                DisciplinaryActivity disciplinaryActivity = disciplinaryAdapter.activity;
                String positionId = (String) argument;
                SharedPreferences sharedPrefs = DisciplinaryActivity.sharedPrefs;

                String flowTypeId = "";
                String moduleName = "";
                String dialogNeed = "";
                String dialogMessage = "";

                // The -1 limit keeps trailing empty fields, so "7|Case|0|" still gives four parts,
                // the last one empty.
                String[] arr = positionId.split("\\|", -1);

                // Fields are read in order, so a short value keeps what was read before the
                // failure: "7|Case" sets flowTypeId and moduleName, then arr[2] throws and is
                // caught, dialogNeed stays empty and the flow submits with no dialog.
                try {
                    flowTypeId = arr[0];
                    moduleName = arr[1];
                    dialogNeed = arr[2];
                    dialogMessage = arr[3];

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With dialogNeed "1" the message is shown first and Ok passes the ids to
                // TrfDialogClickListener mode 1; any other value submits right away.
                if (dialogNeed.equals("1")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(disciplinaryActivity);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle(disciplinaryActivity.getResources().getString(R.string.alert));
                    alertDialog.setMessage(dialogMessage);
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("Ok", new TrfDialogClickListener(flowTypeId, moduleName, 1, disciplinaryActivity));
                    alertDialog.create().show();
                } else {
                    disciplinaryActivity.validateDisclaimerAndSubmit(flowTypeId, moduleName);
                }

                break;
            }
            case 20:

                AlertDialog alertDialog20 = (AlertDialog) argument;
                alertDialog20.dismiss();
                break;
            case 21: {
                AlertDialog alertDialog1 = (AlertDialog) argument;

                alertDialog1.dismiss();
                break;
            }
            case 22: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument;

                dialog.dismiss();
                break;
            }
            case 23: {
                // Acts only when the JSON carries VC_REF; without it the click does nothing.
                JSONObject jsonObject = (JSONObject) argument;

                if (jsonObject.has("VC_REF")) {
                    try {
                        String arrValue = "";
                        String hrApprovalNeed = "";
                        InfoStoreGridItemDeclarationActivity declarationActivity = (InfoStoreGridItemDeclarationActivity) target;
                        declarationActivity.runningValue = jsonObject.getString("VC_REF");
                        // A plain split drops trailing empty fields: "12|Y" gives arrValue "12"
                        // and hrApprovalNeed "Y", but "12|" gives only "12", so reading
                        // afterSplit[1] throws, is caught, and hrApprovalNeed stays empty.
                        String[] afterSplit = declarationActivity.runningValue.split("\\|");
                        try {
                            arrValue = afterSplit[0];
                            hrApprovalNeed = afterSplit[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // runningValue holds the whole VC_REF string for the split and is then cut
                        // down to its first field before submitFormStatus runs.
                        declarationActivity.runningValue = arrValue;
                        InfoStoreGridItemDeclarationActivity.submitFormStatus(declarationActivity, arrValue, hrApprovalNeed);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                break;
            }
            case 24: {

                // The image view's tag carries the file URI as text and must be set before the
                // click; FileViewTask mode 12 opens the file on a new thread, so the click handler
                // returns without waiting on it.
                AppCompatImageView imageView = (AppCompatImageView) argument;
                Uri fileUri = Uri.parse(imageView.getTag().toString());
                new Thread(new FileViewTask(12, (InfoStoreGridItemDeclarationActivity) target, fileUri)).start();
                break;
            }
            case 25: {

                androidx.appcompat.app.AlertDialog alertDialog25 = (androidx.appcompat.app.AlertDialog) argument;
                alertDialog25.dismiss();

                break;
            }
            case 26: {

                AppCompatImageView imageView = (AppCompatImageView) argument;
                Uri fileUri = Uri.parse(imageView.getTag().toString());
                // Same as action 24, but for InfoStoreEditActivity with FileViewTask mode 14.
                new Thread(new FileViewTask(14, (InfoStoreEditActivity) target, fileUri)).start();
                break;
            }
            case 27: {

                InfoStoreEditActivity infoStoreEditActivity = (InfoStoreEditActivity) target;

                TextView textView = (TextView) argument;
                // The document name is saved before the permission check, so it is set before
                // either the upload or a permission request begins.
                infoStoreEditActivity.documentName = textView.getText().toString();
                // Android 13 (API 33, TIRAMISU) and later check READ_MEDIA_IMAGES, while older
                // versions check WRITE_EXTERNAL_STORAGE.
                boolean permissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(infoStoreEditActivity, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(infoStoreEditActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {

                    InfoStoreEditActivity.uploadDocument(infoStoreEditActivity);
                } else {
                    ArrayList<String> permissions = new ArrayList<>();
                    ArrayList<String> permissionsId = new ArrayList<>();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                            // The result of this request arrives through the activity's
                            // permissionLauncher.
                            infoStoreEditActivity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                        } else {
                            ActivityCompat.requestPermissions(infoStoreEditActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                        }
                    } else {
                        // On older versions the storage permission is requested with code 602, and
                        // the result arrives in the activity's permission callback under that
                        // code.
                        if (ContextCompat.checkSelfPermission((Activity) infoStoreEditActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            permissionsId.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!infoStoreEditActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                permissions.add("Write External Storage");
                        }

                        if (permissionsId.size() > 0) {
                            infoStoreEditActivity.requestPermissions(permissionsId.toArray(new String[permissionsId.size()]),
                                    602);
                        }
                    }
                }
                break;
            }
            case 28: {

                DocumentUploadListener documentUploadListener = (DocumentUploadListener) target;
                Bitmap bmp = (Bitmap) argument;
                // Shows the bitmap in a dialog built from dialog_image_preview, without a title
                // bar.
                Dialog dialog = new Dialog(documentUploadListener.activity);
                // requestWindowFeature must come before setContentView, because Android rejects
                // feature requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image_preview);
                ImageView imageView = dialog.findViewById(R.id.imgFullImage);
                imageView.setImageBitmap(bmp);
                dialog.show();
                break;
            }
            default:{
                // Every actionId without its own case ends up here, values above 28 included; the
                // target must be an InfoStoreEditActivity and the argument a ButtonItem whose
                // command reads REQUEST_NAME|hr_need|user_id_status|disclaimer.
                InfoStoreEditActivity storeEditActivity = (InfoStoreEditActivity) target;
            ButtonItem item = (ButtonItem) argument;
            String arg = item.command;
            // The -1 limit keeps empty trailing fields, so "S|0|0|" gives an empty disclaimer
            // instead of fewer parts; the command still needs at least three pipes for all four
            // reads.
            String[] splitArr = arg.split("\\|", -1);
            String REQUEST_NAME = splitArr[0];
            String hr_need = splitArr[1];
            String user_id_status = splitArr[2];
            String disclaimerText = splitArr[3];

            // C opens the tabs dashboard and passes the activity's stage id, flow type, request
            // type and module name as si, ft, fm and mn.
            if (REQUEST_NAME.equals("C")) {
                Intent intent = new Intent(storeEditActivity, InfoStoreTabsDashboardActivity.class);
                intent.putExtra("si", storeEditActivity.stageId);
                intent.putExtra("ft", storeEditActivity.flowType);
                intent.putExtra("fm", storeEditActivity.requestType);
                intent.putExtra("mn", storeEditActivity.moduleName);
                storeEditActivity.startActivity(intent);
            } else if (REQUEST_NAME.equals("A") || REQUEST_NAME.equals("R")) {
                // A, R and any code not listed here go to validateFields, while S and P go to
                // showConfirmDialog; all of them receive the full command string.
                storeEditActivity.validateFields(user_id_status, disclaimerText, arg);

            } else if (REQUEST_NAME.equals("S") || REQUEST_NAME.equals("P")) {
                storeEditActivity.showConfirmDialog(user_id_status, disclaimerText, arg);
            } else if (REQUEST_NAME.equals("W")) {
                // For W, a status of "1" asks for confirmation with the disclaimer, and Ok passes
                // the command to ConfirmListener; any other status submits the form at once.
                if (user_id_status.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(storeEditActivity);
                    builder.setCancelable(false);
                    builder.setMessage(disclaimerText);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new ConfirmListener(storeEditActivity, arg, 0));
                    builder.setNegativeButton("Cancel", new DismissListener(0));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    storeEditActivity.submitFormData(arg);
                }

            } else {
                storeEditActivity.validateFields(user_id_status, disclaimerText, arg);
            }
            break;
        }
        }
    }

}
